/*
 * Connects UserMessageActivity's fields to the inflated layout by id and routes taps on back and
 * the avatar, nickname, signature and WeChat rows to onViewClicked. Every lookup is required, so
 * a missing id fails inside the constructor with the quoted field name. unbind clears the fields
 * and detaches the listeners.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

/**
 * Holds the target and the five clickable views from construction until unbind, which can run only
 * once; a second call throws.
 */
public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View rlBackView;

  private View rlHeadView;

  private View rlNameView;

  private View rlSignView;

  private View rlWxView;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    // The target is stored first; if a later lookup throws, the fields bound so far stay set on
    // the activity and no Unbinder is returned, so nothing clears them.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView fails with the quoted field name when the view under rl_back is not a
    // RelativeLayout; the untyped view is still kept for the listener.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the activity's single onViewClicked can tell the back,
        // avatar, nickname, signature and WeChat rows apart by its id.
        target.onViewClicked(p0);
      }
    });
    // title, ivHead, tvName, tvSign and tvWx only get typed lookups; they take no clicks, so no
    // View is kept for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second unbind throw at the check above
    // instead of touching the fields again.
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.rlHead = null;
    target.ivHead = null;
    target.rlName = null;
    target.tvName = null;
    target.rlSign = null;
    target.tvSign = null;
    target.rlWx = null;
    target.tvWx = null;

    // Listeners are removed through the kept views, since the activity's fields are already null
    // here.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
  }
}
