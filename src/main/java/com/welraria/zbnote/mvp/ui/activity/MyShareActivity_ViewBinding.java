/*
 * Connects MyShareActivity's view fields to activity_my_share by id and routes clicks on the
 * select-all checkbox, the cancel text, the back button, the right title text and the bottom bar
 * to onViewClicked.
 * unbind clears the fields and detaches the listeners; a second unbind throws.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.R;

/**
 * Holds the activity and each view that got a click listener; once unbind runs, target is null,
 * and that null is what marks the binding as cleared.
 */
public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  /**
   * Each of these keeps the exact view a listener was set on, so unbind can detach it even after
   * the matching activity field has been set to null.
   */
  private View rlBackView;

  private View tvRightView;

  private View checkboxView;

  private View tvCancleView;

  /**
   * Keeps the ll_bottom view for its click listener; the activity's llBottom field refers to the
   * same view but is assigned by a separate lookup.
   */
  private View view2131296497;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // Binds against the window's decor view, so it can only find the ids after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used for both the field and the listener; castView fails with
    // the field name if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All five listeners call the same onViewClicked, so the activity has to tell the views apart
    // by p0's id; the debouncing base drops taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title and toolBar are only fields and get no listener.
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
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    // Tapping the CheckBox toggles its own checked state before onViewClicked runs, so the
    // activity sees the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.smartfreshlayout = Utils.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Only the method is named here because llBottom was already assigned above; this second
    // lookup exists to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    view2131296497 = view;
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
    MyShareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; target is cleared first, so an
    // exception later in this method still leaves the binding marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.checkbox = null;
    target.tvCancle = null;
    target.llBottom = null;
    target.smartfreshlayout = null;
    target.recycleview = null;

    // These views cannot be null here, because every lookup in the constructor was required and a
    // failed lookup would have thrown before this object existed.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
