/*
 * Connects NewMessageActivity's fields to the inflated layout by id and routes taps on back to
 * onViewClicked. Every lookup is required, so a missing id fails inside the constructor with the
 * quoted field name. unbind clears the fields and detaches the listener.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  private View rlBackView;

  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageActivity_ViewBinding(final NewMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.recycleview = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
