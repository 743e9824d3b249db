/*
 * Wires MainActivity's annotated fields to views in its layout and its click handler to the
 * button, then undoes all of that in unbind. The constructor must run after the activity's layout
 * is set, because each required lookup fails if its view is missing.
 */
package com.welraria.zbnote;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090052;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // One lookup serves both the field and the click handler, and the message names both uses in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_ceshi, "field 'btnCeshi' and method 'onViewClicked'");
    target.btnCeshi = Utils.castView(view, R.id.btn_ceshi, "field 'btnCeshi'", Button.class);
    view7f090052 = view;
    // The debouncing listener filters rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fire on later calls.
    this.target = null;

    target.rlBack = null;
    target.toolBar = null;
    target.btnCeshi = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
  }
}
