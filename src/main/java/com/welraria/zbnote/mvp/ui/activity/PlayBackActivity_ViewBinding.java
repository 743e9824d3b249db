/*
 * Connects PlayBackActivity's view fields to activity_play_back by id. The activity has no
 * @OnClick, so no listeners are set. unbind clears the fields; a second unbind throws.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welraria.zbnote.R;

public class PlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled at the start of unbind; unbind takes a null value as
   * proof that it already ran.
   */
  private PlayBackActivity target;

  /**
   * Looks views up under the window's decor view, so it must run after the activity's content view
   * is set; before that the lookups find nothing and throw.
   */
  @UiThread
  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBackActivity_ViewBinding(PlayBackActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with the id or the view is
    // not of the given class; the quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewWb = Utils.findRequiredViewAsType(source, R.id.view_wb, "field 'viewWb'", WebView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views means a repeated call fails at the check above rather
    // than clearing twice.
    this.target = null;

    // From here on, activity code that touches these fields gets null rather than a stale view.
    target.title = null;
    target.wb = null;
    target.tablayout = null;
    target.viewWb = null;
    target.rlBack = null;
    target.tvRight = null;
    target.toolBar = null;
  }
}
