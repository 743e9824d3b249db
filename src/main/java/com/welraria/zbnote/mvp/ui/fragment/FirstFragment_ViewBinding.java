/*
 * Binds views from FirstFragment's inflated layout into its fields, and sends clicks on the search
 * text, the pen icon and the add icon to the fragment's single onViewClicked handler. The
 * constructor looks up each required view in source and casts it to its field's type. It also
 * keeps the three clickable views in fields so that unbind can later remove their listeners.
 * unbind clears the fragment's fields and those listeners, and a second call throws
 * IllegalStateException.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.R;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  /**
   * Clickable views are held here as well as in the fragment because unbind nulls the fragment's
   * fields first and still needs these views to detach their listeners.
   */
  private View view7f09020c;

  private View view7f0900cf;

  private View view7f0900c3;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup does not return null for an id missing from source; the quoted text names
    // the member concerned.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.vStatusbar = Utils.findRequiredView(source, R.id.v_statusbar, "field 'vStatusbar'");
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f09020c = view;
    // All three listeners call the same onViewClicked, which must tell the views apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen, "field 'ivPen' and method 'onViewClicked'");
    target.ivPen = Utils.castView(view, R.id.iv_pen, "field 'ivPen'", ImageView.class);
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.smartfreshlayout = Utils.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared even though this.target is set to null
    // straight after the check.
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.vStatusbar = null;
    target.tvSearch = null;
    target.ivPen = null;
    target.ivAdd = null;
    target.viewpager = null;
    target.tvName = null;
    target.smartfreshlayout = null;
    target.viewGroup = null;

    // Removing each listener drops the anonymous class's reference to target, so the view no
    // longer holds the fragment.
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
