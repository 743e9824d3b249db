/*
 * ButterKnife view binding for ConnectActivity. The constructor finds each annotated view in the
 * source view and stores it on the activity. It also wires taps on the title and on the search
 * button to onViewClicked through DebouncingOnClickListener, which drops rapid repeat taps. unbind
 * reverses this: it clears the fields, removes both listeners, and can run only once per binding.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import com.welraria.zbnote.R;

public class ConnectActivity_ViewBinding implements Unbinder {
  private ConnectActivity target;

  private View titleView;

  private View linkNextButView;

  @UiThread
  public ConnectActivity_ViewBinding(ConnectActivity target) {
    // With no source given, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectActivity_ViewBinding(final ConnectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted text names the field in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    // The clickable views are kept here so that unbind can remove their listeners after the
    // activity's fields are cleared.
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.llPen = Utils.findRequiredViewAsType(source, R.id.ll_pen, "field 'llPen'", ImageView.class);
    target.recycleTwoCon = Utils.findRequiredViewAsType(source, R.id.recycle_two_con, "field 'recycleTwoCon'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.linkTexto = Utils.findRequiredViewAsType(source, R.id.link_texto, "field 'linkTexto'", TextView.class);
    target.linkTextt = Utils.findRequiredViewAsType(source, R.id.link_textt, "field 'linkTextt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_next_but, "field 'linkNextBut' and method 'onViewClicked'");
    target.linkNextBut = Utils.castView(view, R.id.link_next_but, "field 'linkNextBut'", Button.class);
    linkNextButView = view;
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
    ConnectActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.toolBar = null;
    target.llPen = null;
    target.recycleTwoCon = null;
    target.llList = null;
    target.linkTexto = null;
    target.linkTextt = null;
    target.linkNextBut = null;

    // Removing the listeners drops the inner classes that hold the activity, so the views no
    // longer reference it.
    titleView.setOnClickListener(null);
    titleView = null;
    linkNextButView.setOnClickListener(null);
    linkNextButView = null;
  }
}
