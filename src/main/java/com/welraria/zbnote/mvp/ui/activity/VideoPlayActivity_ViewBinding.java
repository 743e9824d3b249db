/*
 * Binds the views of the video player layout to VideoPlayActivity's fields and wires its click
 * handling, following ButterKnife's Unbinder contract. The constructor looks up every view under a
 * root view and casts it to the field's type. For five clickable views it also installs a
 * debouncing listener that passes the tapped View to target.onViewClicked, so the activity tells
 * them apart by id. Those five views are also kept in this object's own fields, because unbind
 * needs them to detach the listeners after the activity's fields are cleared. The binding must be
 * created after the layout is set, and unbind may run only once.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private VideoPlayActivity target;

    /**
     * Kept only so unbind can clear the listener on the iv_cancle view; the other four View fields
     * below play the same role for their clickable layouts.
     */
    private View view7f0900c4;

    private View view7f090170;

    private View view7f09015d;

    private View view7f090171;

    private View view7f09015e;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must already have run or
     * every required lookup fails.
     */
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException when the id is missing
        // from source or the view is not of the requested class, and the error names the field
        // from the description string; the binding then stops partway, and fields assigned before
        // it stay set.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SurfaceView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        // Clickable views take two steps, findRequiredView then castView, so the same View object
        // can both fill the typed field and receive the listener.
        view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
        target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        view7f0900c4 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still being dispatched, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.llLength = Utils.findRequiredViewAsType(source, R.id.ll_length, "field 'llLength'", LinearLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.llYinpin = Utils.findRequiredViewAsType(source, R.id.ll_yinpin, "field 'llYinpin'", LinearLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.llCancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        view7f090170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onViewClicked'");
        target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        view7f09015d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share1, "field 'rlShare1' and method 'onViewClicked'");
        target.rlShare1 = Utils.castView(view, R.id.rl_share1, "field 'rlShare1'", RelativeLayout.class);
        view7f090171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close1, "field 'rlClose1' and method 'onViewClicked'");
        target.rlClose1 = Utils.castView(view, R.id.rl_close1, "field 'rlClose1'", RelativeLayout.class);
        view7f09015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are display-only and get no listener.
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'ivPlay1'", ImageView.class);
        target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar1'", SeekBar.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field first, so any later unbind call hits
        // the null check and throws instead of clearing twice.
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree once the binding
        // ends.
        target.videoView = null;
        target.tvTitle = null;
        target.llTop = null;
        target.llBottom = null;
        target.tvLoad = null;
        target.rlVideo = null;
        target.ivCancle = null;
        target.ivPlay = null;
        target.llLength = null;
        target.tvStart = null;
        target.seekBar = null;
        target.tvLength = null;
        target.ivClose = null;
        target.llYinpin = null;
        target.tvTitle1 = null;
        target.ivShare = null;
        target.llCancle = null;
        target.rlShare = null;
        target.rlClose = null;
        target.rlShare1 = null;
        target.rlClose1 = null;
        target.rlPlay = null;
        target.tvTotal = null;
        target.ivPlay1 = null;
        target.seekBar1 = null;

        // Each listener captures the target, so it is removed from its view before the view
        // reference is dropped, leaving no path from a later click to the activity.
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f090170.setOnClickListener(null);
        view7f090170 = null;
        view7f09015d.setOnClickListener(null);
        view7f09015d = null;
        view7f090171.setOnClickListener(null);
        view7f090171 = null;
        view7f09015e.setOnClickListener(null);
        view7f09015e = null;
    }
}
