/*
 * Connects AudioListActivity's annotated fields to views found under a root view and wires five
 * click targets to its onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type, keeping the clickable views so unbind can later detach their listeners. unbind
 * nulls every field and listener and may run only once; a second call throws
 * IllegalStateException.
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

import com.welraria.zbnote.R;

public class AudioListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private AudioListActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can remove them.
   */
  private View tvRightClickView;
  private View checkboxClickView;
  private View rlMingmingClickView;
  private View rlDeleteClickView;
  private View llCheckClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public AudioListActivity_ViewBinding(AudioListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioListActivity_ViewBinding(final AudioListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the string
    // names the field in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it, and passes the clicked view to onViewClicked, whose id picks the switch
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMingming = Utils.findRequiredViewAsType(source, R.id.tv_mingming, "field 'tvMingming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mingming, "field 'rlMingming' and method 'onViewClicked'");
    target.rlMingming = Utils.castView(view, R.id.rl_mingming, "field 'rlMingming'", RelativeLayout.class);
    rlMingmingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    llCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a second unbind fails at the check above.
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.recycleview = null;
    target.checkbox = null;
    target.tvMingming = null;
    target.rlMingming = null;
    target.rlDelete = null;
    target.llBottom = null;
    target.llCheck = null;

    // Removing the listeners drops their references to the activity.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    rlMingmingClickView.setOnClickListener(null);
    rlMingmingClickView = null;
    rlDeleteClickView.setOnClickListener(null);
    rlDeleteClickView = null;
    llCheckClickView.setOnClickListener(null);
    llCheckClickView = null;
  }
}
