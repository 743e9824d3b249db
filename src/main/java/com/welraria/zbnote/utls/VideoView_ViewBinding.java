/*
 * Binds and unbinds VideoView's views by resource id, using the class name ButterKnife.bind looks
 * for. The constructor fills each annotated field from the source view, and unbind clears them all
 * and may run only once.
 */
package com.welraria.zbnote.utls;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.zbnote.R;

public class VideoView_ViewBinding implements Unbinder {
  private VideoView target;

  public VideoView_ViewBinding(VideoView target) {
    // Uses the VideoView itself as the search root, which works because its constructor adds the
    // inflated layout as a child before binding.
    this(target, target);
  }

  public VideoView_ViewBinding(VideoView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class makes binding fail
    // instead of leaving a null field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SurfaceView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlShare1 = Utils.findRequiredViewAsType(source, R.id.rl_share1, "field 'rlShare1'", RelativeLayout.class);
    target.rlClose1 = Utils.findRequiredViewAsType(source, R.id.rl_close1, "field 'rlClose1'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'ivPlay1'", ImageView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar1'", SeekBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoView target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the VideoView is null, so its listeners and methods must
    // not run again.
    target.videoView = null;
    target.tvLoad = null;
    target.tvTitle = null;
    target.rlShare1 = null;
    target.rlClose1 = null;
    target.llTop = null;
    target.ivPlay1 = null;
    target.rlPlay = null;
    target.tvStart = null;
    target.seekBar1 = null;
    target.tvTotal = null;
    target.llBottom = null;
    target.rlVideo = null;
  }
}
