/*
 * Connects ShareStyleActivity's fields to the inflated layout by id and routes taps on back and
 * the two style rows to onViewClicked. Every lookup is required, so a missing id fails inside the
 * constructor with the quoted field name. unbind clears the fields and detaches the listeners.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

/**
 * ButterKnife.bind(this) in ShareStyleActivity.onCreate creates this binder, so the layout must be
 * inflated before it runs.
 */
public class ShareStyleActivity_ViewBinding implements Unbinder {
  private ShareStyleActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View rlBackView;

  private View rlStyleOneView;

  private View rlStyleTwoView;

  @UiThread
  public ShareStyleActivity_ViewBinding(ShareStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws here with the quoted field name, so onCreate never
   * reaches showStyle with a null check mark.
   */
  @UiThread
  public ShareStyleActivity_ViewBinding(final ShareStyleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener forwards the tap to onViewClicked unless it follows another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title and both check marks get no listener; onCreate writes title's text and showStyle
    // toggles the marks, and both need these lookups done first.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_style_one, "field 'rlStyleOne' and method 'onViewClicked'");
    target.rlStyleOne = Utils.castView(view, R.id.rl_style_one, "field 'rlStyleOne'", RelativeLayout.class);
    rlStyleOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style_two, "field 'rlStyleTwo' and method 'onViewClicked'");
    target.rlStyleTwo = Utils.castView(view, R.id.rl_style_two, "field 'rlStyleTwo'", RelativeLayout.class);
    rlStyleTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckOne = Utils.findRequiredViewAsType(source, R.id.tv_check_one, "field 'tvCheckOne'", TextView.class);
    target.tvCheckTwo = Utils.findRequiredViewAsType(source, R.id.tv_check_two, "field 'tvCheckTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareStyleActivity target = this.target;
    // A second unbind throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.rlStyleOne = null;
    target.rlStyleTwo = null;
    target.tvCheckOne = null;
    target.tvCheckTwo = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlStyleOneView.setOnClickListener(null);
    rlStyleOneView = null;
    rlStyleTwoView.setOnClickListener(null);
    rlStyleTwoView = null;
  }
}
