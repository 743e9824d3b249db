/*
 * Connects NoteFragment's fields to views in its inflated layout and routes taps on five of them
 * to onViewClicked. The constructor looks up each view by id, fails with a message naming the
 * field when one is missing, casts it to the field's type and, for clickable views, installs a
 * debouncing listener. unbind reverses all of this and may run only once, so fields are usable
 * only between the two calls.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class NoteFragment_ViewBinding implements Unbinder {
  private NoteFragment target;

  /**
   * These five references keep the clickable views so unbind can still remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View view7f0900c3;

  private View view7f090168;

  private View view7f090162;

  private View view7f090161;

  private View view7f0900f9;

  public NoteFragment_ViewBinding(final NoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the quoted text to name the
    // field and method; the cast then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBg and tvMsg get no listener, so they are looked up and cast in one step.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.rlBg = null;
    target.tvMsg = null;
    target.rlMsg = null;
    target.rlEdit = null;
    target.rlDetail = null;
    target.llEdit = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
