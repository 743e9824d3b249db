/*
 * Connects InterfileActivity's annotated view fields to views in its layout and sends clicks on
 * five of them to onViewClicked. The constructor looks up each id in the source view, casts the
 * view to the field's type and assigns it; a missing view or a wrong type fails at bind time with
 * a message naming the field. The clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind clears every reference and may run only once.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class InterfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null value marks the bindings as cleared.
   */
  private InterfileActivity target;

  private View rlBackView;

  private View tvRightView;

  private View llRenameView;

  private View llDeleteView;

  private View llCancleView;

  public InterfileActivity_ViewBinding(InterfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InterfileActivity_ViewBinding(final InterfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives too soon after another, then passes the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display or hold content get a field but no listener, so they need no saved
    // reference for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_rename, "field 'llRename' and method 'onViewClicked'");
    target.llRename = Utils.castView(view, R.id.ll_rename, "field 'llRename'", LinearLayout.class);
    llRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBianji = Utils.findRequiredViewAsType(source, R.id.ll_bianji, "field 'llBianji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
    target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    llCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMimgming = Utils.findRequiredViewAsType(source, R.id.iv_mimgming, "field 'ivMimgming'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterfileActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.recycleview = null;
    target.llRename = null;
    target.llDelete = null;
    target.llBianji = null;
    target.llCancle = null;
    target.ivMimgming = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llRenameView.setOnClickListener(null);
    llRenameView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llCancleView.setOnClickListener(null);
    llCancleView = null;
  }
}
