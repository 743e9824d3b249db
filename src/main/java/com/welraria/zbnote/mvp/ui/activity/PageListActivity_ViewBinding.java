/*
 * Binds PageListActivity's back button, title, right-hand text, toolbar and grid by id, and sets
 * them back to null on unbind.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class PageListActivity_ViewBinding implements Unbinder {
  private PageListActivity target;

  public PageListActivity_ViewBinding(PageListActivity target) {
    // With no explicit root, views are searched in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PageListActivity_ViewBinding(PageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PageListActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.recycleview = null;
  }
}
