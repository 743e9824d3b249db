/*
 * Binds the activity's view fields to views in its layout by id, and clears them again. The
 * constructor looks up the view for each field under a root view and casts it to the field's type.
 * unbind nulls the same fields and works once per binding.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class PenDetailActivity_ViewBinding implements Unbinder {
  private PenDetailActivity target;

  @UiThread
  public PenDetailActivity_ViewBinding(PenDetailActivity target) {
    // With no root given, the search runs over the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PenDetailActivity_ViewBinding(PenDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field text, when an id is
    // missing or the view has another type. A layout change that drops one of these ids therefore
    // fails here, at bind time.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recycleTwoCon = Utils.findRequiredViewAsType(source, R.id.recycle_two_con, "field 'recycleTwoCon'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.imagePenState = Utils.findRequiredViewAsType(source, R.id.image_penState, "field 'imagePenState'", ImageView.class);
    target.textPenState = Utils.findRequiredViewAsType(source, R.id.text_penState, "field 'textPenState'", TextView.class);
    target.bindNewpen = Utils.findRequiredViewAsType(source, R.id.bind_newpen, "field 'bindNewpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PenDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.recycleTwoCon = null;
    target.llList = null;
    target.imagePenState = null;
    target.textPenState = null;
    target.bindNewpen = null;
  }
}
