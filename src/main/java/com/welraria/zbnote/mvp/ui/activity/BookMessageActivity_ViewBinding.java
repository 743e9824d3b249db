/*
 * Connects BookMessageActivity's fields to the inflated layout by id and routes taps on back to
 * onViewClicked. Every lookup is required, so a missing id fails inside the constructor with the
 * quoted field name. unbind clears the fields and detaches the listener.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

/**
 * Binds seven fields of BookMessageActivity. Only rlBack gets a click listener; the rest are
 * looked up and cast to their declared widget types.
 */
public class BookMessageActivity_ViewBinding implements Unbinder {
  private BookMessageActivity target;

  private View rlBackView;

  @UiThread
  public BookMessageActivity_ViewBinding(BookMessageActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMessageActivity_ViewBinding(final BookMessageActivity target, View source) {
    this.target = target;

    View view;
    // Kept in rlBackView so unbind can detach the listener after the target's field is cleared.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Taps pass through DebouncingOnClickListener, which drops a click that arrives before its
    // posted reset has run, and then go to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view of the wrong type fails here, and the message names the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFormName = Utils.findRequiredViewAsType(source, R.id.tv_form_name, "field 'tvFormName'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMessageActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvFormName = null;
    target.tvPage = null;
    target.tvTime = null;

    // Detaching the listener stops the back view from holding the target through the anonymous
    // listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
