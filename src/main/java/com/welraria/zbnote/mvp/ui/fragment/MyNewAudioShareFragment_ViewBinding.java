/*
 * Connects MyNewAudioShareFragment's annotated fields to views in the inflated layout and sends
 * clicks on the two bottom buttons to onViewClicked. The constructor looks up each id in source
 * and fails if a view is missing or has the wrong type. unbind reverses this by clearing the
 * fields and listeners, after which the fragment's null checks on smartfreshlayout drop late
 * callbacks.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.R;

public class MyNewAudioShareFragment_ViewBinding implements Unbinder {
  private MyNewAudioShareFragment target;

  private View rlDeleteView;
  private View rlCancleView;

  @UiThread
  public MyNewAudioShareFragment_ViewBinding(MyNewAudioShareFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartfreshlayout = Utils.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    // The two clickable views are kept so that unbind can remove their listeners.
    rlDeleteView = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancle, "field 'rlCancle' and method 'onViewClicked'");
    target.rlCancle = Utils.castView(view, R.id.rl_cancle, "field 'rlCancle'", RelativeLayout.class);
    rlCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyNewAudioShareFragment target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.smartfreshlayout = null;
    target.tvCancle = null;
    target.llBottom = null;
    target.tvDelete = null;
    target.rlDelete = null;
    target.rlCancle = null;

    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    rlCancleView.setOnClickListener(null);
    rlCancleView = null;
  }
}
