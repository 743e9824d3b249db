/*
 * ButterKnife binding for DrawPaintFragment: the constructor looks up five views by id in the
 * given source view and assigns them to the target's fields, and unbind clears the same fields and
 * drops the target.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class DrawPaintFragment_ViewBinding implements Unbinder {
  private DrawPaintFragment target;

  public DrawPaintFragment_ViewBinding(DrawPaintFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here rather than
    // leaving a null field.
    target.ivCoverDp = Utils.findRequiredViewAsType(source, R.id.iv_cover_dp, "field 'ivCoverDp'", ImageView.class);
    target.drawUrlSvg = Utils.findRequiredViewAsType(source, R.id.draw_url_svg, "field 'drawUrlSvg'", ImageView.class);
    target.ivStrokeDp = Utils.findRequiredViewAsType(source, R.id.iv_stroke_dp, "field 'ivStrokeDp'", ImageView.class);
    target.slPage = Utils.findRequiredViewAsType(source, R.id.sl_page, "field 'slPage'", CardView.class);
    target.rlVover = Utils.findRequiredViewAsType(source, R.id.rl_vover, "field 'rlVover'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrawPaintFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverDp = null;
    target.drawUrlSvg = null;
    target.ivStrokeDp = null;
    target.slPage = null;
    target.rlVover = null;
  }
}
