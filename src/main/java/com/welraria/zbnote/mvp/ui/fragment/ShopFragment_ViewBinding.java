/*
 * Binds views from ShopFragment's inflated layout into its fields. The fragment has no @OnClick,
 * so no listeners are set. unbind clears the fields; a second unbind throws.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

/**
 * Keeps no View fields of its own because no view here gets a listener; unbind only has fields to
 * clear.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Takes the fragment's inflated root as source; there is no window-based constructor.
   */
  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each lookup is required: the first id missing from the layout, in this order, throws with
    // its quoted field name and leaves the earlier fields set.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // vStatusbar is taken as a plain View, so only a missing id can fail here.
    target.vStatusbar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'vStatusbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.title = null;
    target.tvRight = null;
    target.recycleview = null;
    target.rlBack = null;
    target.toolBar = null;
    target.vStatusbar = null;
  }
}
