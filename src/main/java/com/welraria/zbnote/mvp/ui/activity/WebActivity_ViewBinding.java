/*
 * Binds WebActivity's back layout, title, toolbar and WebView fields from its layout, and routes
 * taps on the tv_right text view to the activity's no-argument onViewClicked. unbind clears those
 * fields and the one listener, and may be called only once.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view7f09020b;

  /**
   * Looks views up under the window's decor view, so the layout must already be set.
   */
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only tv_right is clickable here, so it alone is kept in view7f09020b for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, unlike the video screen, because there is a single clickable
        // view to tell apart.
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.wb = null;

    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
  }
}
