/*
 * Connects MineFragment's annotated fields and its click handler to the views of its inflated
 * layout. The constructor looks up each view in source, stores it in the matching fragment field,
 * and for every clickable view installs a listener that forwards to onViewClicked, keeping its own
 * reference to that view. unbind reverses this once: it clears the fragment's view fields and
 * removes each installed listener. A second unbind call throws.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * These fields hold each clickable view, one per click target and eleven in all. They let unbind
   * remove the listeners after the fragment's own fields have been nulled.
   */
  private View view2131296750;

  private View view2131296755;

  private View view2131296745;

  private View view2131296759;

  private View view2131296748;

  private View view2131296737;

  private View view2131296798;

  private View view2131296784;

  private View view2131296749;

  private View view2131296629;

  private View view2131296782;

  /**
   * source is the view tree that is searched. Every lookup below targets an id in it, and the
   * description strings name the field, and the method where one exists, for the lookup's failure
   * message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The status bar spacer only gets a field; it has no click handler.
    target.vStatusbar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'vStatusbar'");
    // Clickable views follow one pattern: find the view once, cast it to the field's declared
    // type, keep the raw view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_guidang, "field 'tvGuidang' and method 'onViewClicked'");
    target.tvGuidang = Utils.castView(view, R.id.tv_guidang, "field 'tvGuidang'", TextView.class);
    view2131296750 = view;
    // ButterKnife's debouncing listener passes the clicked view through, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_licheng, "field 'tvLicheng' and method 'onViewClicked'");
    target.tvLicheng = Utils.castView(view, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ditu, "field 'tvDitu' and method 'onViewClicked'");
    target.tvDitu = Utils.castView(view, R.id.tv_ditu, "field 'tvDitu'", TextView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luyin, "field 'tvLuyin' and method 'onViewClicked'");
    target.tvLuyin = Utils.castView(view, R.id.tv_luyin, "field 'tvLuyin'", TextView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onViewClicked'");
    target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bangzhu, "field 'tvBangzhu' and method 'onViewClicked'");
    target.tvBangzhu = Utils.castView(view, R.id.tv_bangzhu, "field 'tvBangzhu'", TextView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoxi, "field 'tvXiaoxi' and method 'onViewClicked'");
    target.tvXiaoxi = Utils.castView(view, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "field 'tvShezhi' and method 'onViewClicked'");
    target.tvShezhi = Utils.castView(view, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanyu, "field 'tvGuanyu' and method 'onViewClicked'");
    target.tvGuanyu = Utils.castView(view, R.id.tv_guanyu, "field 'tvGuanyu'", TextView.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are bound by type with no listener. These are the views
    // getUserInfoSuccess writes to.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.smartfreshlayout = Utils.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    // The shop entry is bound last; the order of these lookups has no effect, because each one is
    // independent.
    view = Utils.findRequiredView(source, R.id.tv_shangcheng, "field 'tvShangcheng' and method 'onViewClicked'");
    target.tvShangcheng = Utils.castView(view, R.id.tv_shangcheng, "field 'tvShangcheng'", TextView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared at once, making any later call hit the
    // exception above.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets MineFragment's null checks on tvName and smartfreshlayout
    // skip work when a response arrives after unbind.
    target.vStatusbar = null;
    target.tvGuidang = null;
    target.tvLicheng = null;
    target.tvDitu = null;
    target.tvLuyin = null;
    target.tvFenxiang = null;
    target.tvBangzhu = null;
    target.tvXiaoxi = null;
    target.tvShezhi = null;
    target.tvGuanyu = null;
    target.rlUser = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSign = null;
    target.smartfreshlayout = null;
    target.tvShangcheng = null;

    // Removing each listener stops these views from forwarding clicks to a fragment whose fields
    // are now null. It also drops the reference to the fragment that each listener held.
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
