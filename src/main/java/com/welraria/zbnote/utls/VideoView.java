/*
 * A RelativeLayout that inflates a player layout (a SurfaceView, top and bottom bars, a seek bar
 * and time labels) and plays one URL at a time with a MediaPlayer. setUrl releases any earlier
 * player, prepares a new one asynchronously and wires the controls. A one-second timer copies the
 * position into the seek bar, a three-second countdown hides the bars after the last interaction,
 * and taps toggle the bars or pause and resume. Both the surface callback and setUrl attach the
 * player to the display, whichever happens second. At the first rendered frame the surface is
 * resized to the video's aspect ratio.
 */
package com.welraria.zbnote.utls;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.http.App;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class VideoView extends RelativeLayout {

    @BindView(R.id.video_view)
    SurfaceView videoView;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_share1)
    RelativeLayout rlShare1;
    @BindView(R.id.rl_close1)
    RelativeLayout rlClose1;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_play1)
    ImageView ivPlay1;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.seekBar1)
    SeekBar seekBar1;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;


    /**
     * Set only by the two-argument constructor; setUrl passes it to the network check.
     */
    private Context context;

    private MediaPlayer mMediaPlayer;

    private SurfaceHolder mSurfaceHolder;//用于显示的surface
    /**
     * Recreated on each successful setUrl and cancelled in stopPlay.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private CountDownTimer timer;//如果3秒之内没有操作， 就隐藏工具栏

    /**
     * Inflates nothing and binds no views, so the bound fields and context stay unset with this
     * constructor.
     */
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated without a parent and then added as a child; binding runs after
        // addView so the id lookups can find the inflated views under this view.
        View v1 = LayoutInflater.from(context).inflate(R.layout.my_video_view, null);

        addView(v1);
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        mSurfaceHolder = videoView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // When the surface appears after setUrl created the player, the player is attached
                // here; setUrl covers the opposite order.
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

    }

    public void setUrl(String url) {

        // An empty URL is ignored; the current playback is left running.
        if (url.isEmpty()) {
            return;
        }

        try {

            // Any earlier player and position timer are released before the new one is built.
            stopPlay();
            String playUrl = App.getProxy().getProxyUrl(url);
            // Only URLs not starting with "file" need a connection; local files play offline.
            if (!playUrl.startsWith("file")) {
                if (!AppUtils.isNetworkConnected(context)) {
                    ToastUtils.showShort("当前网络不可用");
                    return;
                }
            }
            mMediaPlayer = new MediaPlayer();
            // Attach now only if the surface already exists and is valid; otherwise surfaceCreated
            // does it.
            if (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.setDataSource(playUrl);

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // If stopPlay ran before preparation finished, the field is null and nothing
                    // starts.
                    if(mMediaPlayer==null){
                        return;
                    }
                    mMediaPlayer.start();
                    // The seek bar range is the duration in ms, so progress values are positions
                    // in ms, the same unit seekTo and getTime use.
                    seekBar1.setMax(mMediaPlayer.getDuration());
                    tvTotal.setText("" + getTime(mMediaPlayer.getDuration()));
                    rlVideo.setVisibility(VISIBLE);
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() { // 播放中的状态回调
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            //开始渲染视频第一帧的时候回调
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                //隐藏该界面
                                tvLoad.setVisibility(View.GONE);
                                // Resizing waits for the first rendered frame, when the video
                                // dimensions are available.
                                changeVideoSize();
                            }

                            return false;
                        }
                    });
                }
            });
            mMediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            // A failing setDataSource releases the player and returns before the timer and the
            // listeners are set up.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            return;
        }

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        // Runs on the Timer thread; the catch covers a player released between the
                        // isPlaying check and the position read.
                        seekBar1.setProgress(mMediaPlayer.getCurrentPosition());
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        };
        // Starts at once and repeats every 1000 ms.
        mTimer.schedule(mTimerTask, 0, 1000);

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // Completion releases the player; playing again needs another setUrl.
                stopPlay();
            }
        });

        //倒计三秒
        timer = new CountDownTimer(3000, 1000) {
            // The countdown built here is not started in setUrl. It runs after a seek, a tap on
            // either bar, or a tap that reveals the bars, and each start restarts the 3 s.
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                llBottom.setVisibility(GONE);
                llTop.setVisibility(GONE);
            }
        };
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The label follows both the timer's updates and the user's dragging.
                tvStart.setText("" + getTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                int progress = seekBar.getProgress();

                if (mMediaPlayer != null) {
                    // The position in ms is applied only when the drag ends, not on every change.
                    mMediaPlayer.seekTo(progress);
                }
                seekBar1.setProgress(progress);
                if (timer != null) {
                    timer.start();
                }
            }
        });

        llBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timer != null) {
                    timer.start();
                }
            }
        });

        llTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timer != null) {
                    timer.start();
                }
            }
        });

        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the video shows both bars and starts the hide countdown, or hides them
                // at once.
                if (llBottom.getVisibility() == GONE) {
                    llBottom.setVisibility(VISIBLE);
                    llTop.setVisibility(VISIBLE);
                    if (timer != null) {
                        timer.start();
                    }
                } else {
                    llBottom.setVisibility(GONE);
                    llTop.setVisibility(GONE);

                }
            }
        });

        rlPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaPlayer != null) {
                    // The icon is switched together with the player state so that it matches pause
                    // or resume.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();

                        ivPlay1.setImageResource(R.mipmap.icon_videostop);
                    } else {
                        mMediaPlayer.start();

                        ivPlay1.setImageResource(R.mipmap.icon_videoplay);
                    }
                }
            }
        });

    }

    /**
     * Formats a duration in ms as minutes and seconds, in GMT so that no zone offset is added:
     * 125,000 ms gives "02:05". Hours are not shown.
     */
    public static String getTime(long t) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(t);
    }

    /**
     * 按视频尺寸调整SurfaceView的大小
     */
    public void changeVideoSize() {
        // Needs a non-null player; it is called only from the first-frame callback.
        int videoWidth = mMediaPlayer.getVideoWidth();
        int videoHeight = mMediaPlayer.getVideoHeight();

        int frameW = videoView.getWidth();
        int frameH = videoView.getHeight();
        //不同方向上的要缩放的倍数
        float proportionW;
        float proportionH;
        //需要缩放的倍数
        float scale;
        //正方形的surface在横竖屏下的表现应该是不一致的，所以需要进行判断
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            proportionW = videoWidth / (float) frameW;
            proportionH = videoHeight / (float) frameH;
            // The larger ratio is the tighter limit. A 1920x1080 video in a 1080x1920 frame gives
            // ratios 1.778 and 0.5625, so the scale is 1.778.
            scale = Math.max(proportionW, proportionH);
        } else {
            proportionW = videoWidth / (float) frameW;
            proportionH = videoHeight / (float) frameH;
            scale = Math.max(proportionW, proportionH);
        }

        // Dividing by that scale fits the video inside the frame with its aspect ratio kept:
        // 1920/1.778 = 1080 and 1080/1.778 = 607.5, rounded up to 608.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) Math.ceil((float) videoWidth / scale),
                (int) Math.ceil((float) videoHeight / scale));

        // Centers the resized surface vertically in its parent.
        params.addRule(RelativeLayout.CENTER_VERTICAL, rlVideo.getId());

        videoView.setLayoutParams(params);

    }

    public void stopPlay() {

        // Stops position polling before the player goes away.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mMediaPlayer != null) {
            try {

                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }catch (Exception ex){
                // If stop throws in a state where stopping is not allowed, the player is still
                // released and the field cleared.
                ex.printStackTrace();
                mMediaPlayer.release();
                mMediaPlayer=null;
            }

        }
    }
}
