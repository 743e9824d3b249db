/*
 * Finds the layout views of FillingRecordDetailActivity, assigns them to its @BindView fields and
 * wires the tv_mode click to onViewClicked. unbind clears the fields and the listener again. The
 * constructor must run before the activity uses any of those fields, and unbind may run only once.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.PaintingViewPager;

public class FillingRecordDetailActivity_ViewBinding implements Unbinder {
  private FillingRecordDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the tv_mode view.
   */
  private View viewTvMode;

  @UiThread
  public FillingRecordDetailActivity_ViewBinding(FillingRecordDetailActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillingRecordDetailActivity_ViewBinding(final FillingRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    viewTvMode = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a rapid
    // double tap toggles the mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PaintingViewPager.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.llPager = Utils.findRequiredViewAsType(source, R.id.ll_pager, "field 'llPager'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FillingRecordDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.title = null;
    target.tvRight = null;
    target.toolBar = null;
    target.recycleview = null;
    target.tvPages = null;
    target.tvMode = null;
    target.viewpager = null;
    target.seekBar = null;
    target.llPager = null;

    viewTvMode.setOnClickListener(null);
    viewTvMode = null;
  }
}
