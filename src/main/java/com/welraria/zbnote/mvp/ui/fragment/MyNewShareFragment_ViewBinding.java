/*
 * Connects MyNewShareFragment's annotated fields and click handler to the views of an inflated
 * layout, and later undoes that. The constructor looks up each id in source, casts it to the
 * field's type and assigns it, and gives rl_delete and rl_cancle a debouncing click listener that
 * calls onViewClicked. References to those two views are kept so unbind can detach their listeners
 * after clearing every field.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.R;

public class MyNewShareFragment_ViewBinding implements Unbinder {
  private MyNewShareFragment target;

  private View rlDeleteView;

  private View rlCancleView;

  public MyNewShareFragment_ViewBinding(final MyNewShareFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error message.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartfreshlayout = Utils.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The description names both the field and the handler, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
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
    MyNewShareFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.smartfreshlayout = null;
    target.tvCancle = null;
    target.llBottom = null;
    target.tvDelete = null;
    target.rlDelete = null;
    target.rlCancle = null;

    // Detaching the listeners stops the kept views from calling back into a fragment whose fields
    // are already null.
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    rlCancleView.setOnClickListener(null);
    rlCancleView = null;
  }
}
