/*
 * Binds MyCollectFragment's annotated view fields to ids found in a source view and routes clicks
 * on the rename, delete and add views to onViewClicked. The constructor fills the fragment's
 * fields and keeps the three clickable views so that unbind can detach their listeners. Unbind
 * nulls every field, and a second call throws IllegalStateException.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  private View rlMingmingView;

  private View rlDeleteView;

  private View tvAddView;

  public MyCollectFragment_ViewBinding(final MyCollectFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, and the message names the
    // field involved.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_mingming, "field 'rlMingming' and method 'onViewClicked'");
    target.rlMingming = Utils.castView(view, R.id.rl_mingming, "field 'rlMingming'", RelativeLayout.class);
    rlMingmingView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has already passed on,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvMingming = Utils.findRequiredViewAsType(source, R.id.tv_mingming, "field 'tvMingming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.rlMingming = null;
    target.rlDelete = null;
    target.llBottom = null;
    target.tvMingming = null;
    target.tvAdd = null;

    // The saved view references are needed here because the fragment's own fields were already
    // nulled above.
    rlMingmingView.setOnClickListener(null);
    rlMingmingView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
