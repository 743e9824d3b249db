/*
 * Finds HishtoryFragment's seven annotated views in source and assigns them to its fields; unbind
 * sets them back to null. No click listeners are attached, so unbind only has to clear fields, and
 * a second call throws IllegalStateException.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.R;

public class HishtoryFragment_ViewBinding implements Unbinder {
  private HishtoryFragment target;

  @UiThread
  public HishtoryFragment_ViewBinding(HishtoryFragment target, View source) {
    this.target = target;

    // vStatusbar stays a plain View because the fragment only resizes it; the other views are cast
    // to their fields' types, and a missing id fails here.
    target.vStatusbar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'vStatusbar'");
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartfreshlayout = Utils.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HishtoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind fail at the check above.
    this.target = null;

    // Once smartfreshlayout is null, getList returns early for responses that arrive after
    // unbinding.
    target.vStatusbar = null;
    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.recycleview = null;
    target.smartfreshlayout = null;
  }
}
