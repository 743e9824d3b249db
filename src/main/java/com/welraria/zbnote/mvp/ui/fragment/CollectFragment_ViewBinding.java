/*
 * Binds views from CollectFragment's inflated layout into its fields and sends clicks on the right
 * title text to the fragment's no-argument onViewClicked. unbind clears the fields and detaches
 * the listener; a second unbind throws.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welraria.zbnote.R;
import com.welraria.zbnote.widget.NoScrollViewPager;

/**
 * Created with the fragment's inflated root as source; unlike the activity binding, there is no
 * window-based constructor.
 */
public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Only tv_right takes clicks, so it is the one view kept for detaching in unbind.
   */
  private View tvRightView;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    // vStatusbar is a plain View, so it needs no cast and can fail only on a missing id, not on
    // type.
    target.vStatusbar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'vStatusbar'");
    // rlBack is bound without a listener; taps on it are not routed anywhere from this class.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the tapped view p0 is dropped; only tv_right
        // can reach it.
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second unbind throws at the check above.
    this.target = null;

    target.vStatusbar = null;
    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.viewpager = null;
    target.tablayout = null;

    // Detached through the kept view because target.tvRight is already null at this point.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
