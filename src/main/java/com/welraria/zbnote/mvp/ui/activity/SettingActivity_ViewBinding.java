/*
 * Connects SettingActivity's view fields to activity_setting by id, and the clicks on rl_style,
 * tv_change, tv_logout and set_time to onViewClicked. unbind clears the fields and detaches the
 * listeners; a second unbind throws.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

/**
 * The four clickable rows are looked up twice: once typed into their fields, and once plainly for
 * the click listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind; a second call finds null and throws.
   */
  private SettingActivity target;

  /**
   * Holds the rl_style view that the constructor assigns to it, so unbind can detach its listener
   * after the target's fields are already nulled.
   */
  private View view2131296626;

  /**
   * Holds the tv_change view for the same reason.
   */
  private View view2131296739;

  /**
   * Holds the tv_logout view for the same reason.
   */
  private View view2131296758;

  /**
   * Holds the set_time view, although it is declared last and used last, after tv_logout.
   */
  private View view2131296664;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks in the whole window, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws with its quoted field name if the id is missing or the view has
    // another type; rlBack, toolBar, title, tvRight, ivTime, tvContent and tvTime get no listener
    // here, so this binder sends no tap on rl_back to the activity.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlStyle = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.setTime = Utils.findRequiredViewAsType(source, R.id.set_time, "field 'setTime'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A second lookup of the view already stored in rlStyle, this time for the click; its message
    // names only the method.
    view = Utils.findRequiredView(source, R.id.rl_style, "method 'onViewClicked'");
    view2131296626 = view;
    // All four listeners call the same onViewClicked, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_time, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.rlStyle = null;
    target.tvChange = null;
    target.tvLogout = null;
    target.ivTime = null;
    target.setTime = null;
    target.tvContent = null;
    target.tvTime = null;

    // Listeners are removed before the references are dropped, because these anonymous classes
    // capture the activity.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
