/*
 * Binds SoundRecordingActivity's view fields and click handling. The constructor finds each view
 * by id under the given root, casts it into the matching activity field, and sends clicks on five
 * views to onViewClicked, which switches on the id. Every lookup is required, so a missing or
 * wrongly typed view throws a message naming the field. unbind reverses all of it, clearing the
 * activity's fields and detaching the listeners from the views kept here.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.R;

public class SoundRecordingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what detects a second unbind.
   */
  private SoundRecordingActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  private View viewTvRight;

  private View viewCheckbox;

  private View viewRlMingming;

  private View viewRlDelete;

  private View viewLlCheck;

  public SoundRecordingActivity_ViewBinding(SoundRecordingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SoundRecordingActivity_ViewBinding(final SoundRecordingActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Found as a plain View for the listener and cast separately for the field; a view of the
    // wrong type throws with the field name.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // Suppresses a rapid repeat click before passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartfreshlayout = Utils.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMingming = Utils.findRequiredViewAsType(source, R.id.tv_mingming, "field 'tvMingming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mingming, "field 'rlMingming' and method 'onViewClicked'");
    target.rlMingming = Utils.castView(view, R.id.rl_mingming, "field 'rlMingming'", RelativeLayout.class);
    viewRlMingming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    viewRlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    viewLlCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SoundRecordingActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these is what makes the smartfreshlayout null checks in getList and onError return
    // early.
    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.recycleview = null;
    target.smartfreshlayout = null;
    target.checkbox = null;
    target.tvMingming = null;
    target.rlMingming = null;
    target.rlDelete = null;
    target.llBottom = null;
    target.llCheck = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewRlMingming.setOnClickListener(null);
    viewRlMingming = null;
    viewRlDelete.setOnClickListener(null);
    viewRlDelete = null;
    viewLlCheck.setOnClickListener(null);
    viewLlCheck = null;
  }
}
