/*
 * Plays an audio or video clip described by a ZBFunctionButton, which arrives either in the
 * launching intent or later through a VideoUpdateEvent. setPlayVideo either closes the screen,
 * when the same button is pressed again, or starts a new playback. For a new playback, a
 * background thread releases any previous MediaPlayer through stopPlay, builds a fresh one and
 * prepares it asynchronously. onPrepared then wires up the seek bars, the play toggles, a 100 ms
 * progress poll and the controls that hide themselves. The SurfaceHolder callback, that thread and
 * the lifecycle methods all share mMediaPlayer, mediaPlayerHolder, both timers and isMediaPause.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.VideoShareBean;
import com.welraria.zbnote.db.VideoInfom;
import com.welraria.zbnote.di.component.DaggerVideoPlayComponent;
import com.welraria.zbnote.event.VideoUpdateEvent;
import com.welraria.zbnote.functionkey.ZBFunctionButton;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.VideoPlayContract;
import com.welraria.zbnote.mvp.presenter.VideoPlayPresenter;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.widget.DialogShare;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The view side of VideoPlayContract: the presenter injected in setupActivityComponent answers
 * share requests by calling getShareContent, and it can also call getButtonListSuccess or onError,
 * which do nothing here.
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayPresenter> implements VideoPlayContract.View {


    /**
     * Every bound view is null until ButterKnife.bind runs in onCreate. ll_top and ll_bottom hold
     * the video controls, and ll_yinpin is the layout shown for command type "13".
     */
    @BindView(R.id.video_view)
    SurfaceView videoView;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_length)
    LinearLayout llLength;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.rl_close1)
    RelativeLayout rlClose1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_play1)
    ImageView ivPlay1;
    @BindView(R.id.seekBar1)
    SeekBar seekBar1;
    @BindView(R.id.rl_share1)
    RelativeLayout rlShare1;
    @BindView(R.id.ll_yinpin)
    LinearLayout llYinpin;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * The button whose clip was last accepted by setPlayVideo; its page address and geometry
     * decide whether a new request is the same button pressed again.
     */
    ZBFunctionButton currentFunctionButton;
    /**
     * onPause sets this to true and onResume clears it. onPrepared auto-starts only
     * while it is false, and onResume restarts playback only while it is true.
     */
    boolean isMediaPause = false;
    /**
     * At most one player exists at a time; stopPlay releases it and sets the field back to null,
     * and every caller null-checks it first.
     */
    private MediaPlayer mMediaPlayer = null;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Filled only by the surface callbacks, so it stays null if the player thread reaches
     * setDisplay before the surface has been created.
     */
    private SurfaceHolder mediaPlayerHolder = null;
    /**
     * A new Timer is created in every onPrepared, because a cancelled Timer cannot be scheduled
     * again; stopPlay cancels the current one.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Replaced each time share content arrives; its listener dismisses this latest dialog.
     */
    DialogShare dialogShare;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects
        // mPresenter.
        DaggerVideoPlayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout resource id handed back to BaseActivity.
        return R.layout.activity_video_play;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    int totolTime;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message before ArmsUtils shows it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any bound view is used below, including inside setPlayVideo.
        ButterKnife.bind(this);

        videoView.setBackgroundColor(Color.TRANSPARENT);
        // Keeping the holder lets the callback below hand the surface to whichever player
        // currently exists.
        mSurfaceHolder = videoView.getHolder();
        //设置Surface不维护自己的缓冲区，而是等待屏幕的渲染引擎将内容推送到用户面前
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Creating or resizing the surface re-attaches it to the current player. This covers the
        // case where the player was built before the surface existed and so got a null display.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayerHolder = holder;
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(mediaPlayerHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mediaPlayerHolder = holder;
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(mediaPlayerHolder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        // A missing extra makes setPlayVideo call finish.
        setPlayVideo((ZBFunctionButton) getIntent().getSerializableExtra("currentFunctionButton"));

        // Width fills the screen while height wraps the content, so the activity does not cover
        // the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Cancels the progress Timer and the hide-controls countdown, then stops the player if it is
     * playing, resets it, releases it and sets it to null. It runs before each new clip is loaded,
     * on completion, on a repeated button and in onDestroy.
     */
    public synchronized void stopPlay() {
        try {
            if (mTimer != null) mTimer.cancel();
            if (timer != null) timer.cancel();

            if (mMediaPlayer != null) {

                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                // Reset comes before release so the player returns to its idle state before its
                // resources are freed.
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (timer != null) timer.cancel();
            if (mTimer != null) mTimer.cancel();
        }
    }


    private void setPlayVideo(ZBFunctionButton mzb) {
        // A missing button closes the screen immediately.
        if (mzb == null) {//没有该按钮功能
            finish();
            return;
        }

        // The same button is recognised by an equal page address plus equal x, y, w and h;
        // pressing it again stops playback and closes the screen instead of restarting the clip.
        if (currentFunctionButton != null &&//同一功能键再次触发时停止播放并关闭
                currentFunctionButton != null && currentFunctionButton.getPageAddress().equals(mzb.getPageAddress())
                && currentFunctionButton.getX() == mzb.getX() && currentFunctionButton.getY() == mzb.getY()
                && currentFunctionButton.getW() == mzb.getW() && currentFunctionButton.getH() == mzb.getH()) {

            Log.e("相同功能键", "相同功能键");
            stopPlay();
            finish();
        } else {
            currentFunctionButton = mzb;
            tvLoad.setVisibility(View.VISIBLE);
            tvTitle.setText(currentFunctionButton.getCommondName());
            tvTitle1.setText(currentFunctionButton.getCommondName());
            // With an empty clip address only a toast appears; the title is still set, but no
            // player is built.
            if (TextUtils.isEmpty(currentFunctionButton.getCommondParams())) {
                Toast.makeText(this, "音视频地址为空", Toast.LENGTH_SHORT).show();
            } else {
                ivPlay.setImageResource(R.mipmap.mvideo_pause);
                ivPlay1.setImageResource(R.mipmap.icon_videoplay);

                // Type "13" shows the audio layout and no loading text. Any other type shows the
                // video area, with the loading text until onPrepared hides it.
                if (currentFunctionButton.getCommondType().equals("13")) {//音频


                    videoView.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    llYinpin.setVisibility(View.VISIBLE);

                    ivCancle.setVisibility(View.GONE);
                    llCancle.setVisibility(View.GONE);


                    tvLoad.setVisibility(View.GONE);

                } else {
                    rlVideo.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.VISIBLE);
                    tvLoad.setVisibility(View.VISIBLE);
                    ivCancle.setVisibility(View.GONE);
                    llCancle.setVisibility(View.GONE);
                    llYinpin.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.VISIBLE);


                }

                // Player setup runs off the main thread. This includes the optional 500 ms sleep
                // and setDataSource for the proxied address.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (VideoPlayActivity.this) {
                        try {
                            // The previous player and its timers must go first, otherwise its
                            // Timer would keep moving the seek bars and the old player would never
                            // be released.
                            stopPlay();
                            seekBar1.setProgress(0);
                            seekBar.setProgress(0);
                            tvStart.post(new Runnable() {
                                @Override
                                public void run() {
                                    tvStart.setText("00:00");
                                }
                            });
                            mMediaPlayer = new MediaPlayer();
                            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    synchronized (VideoPlayActivity.this) {
                                    // Preparation finishes asynchronously, so a pause that
                                    // happened meanwhile leaves the clip prepared but not started.
                                    if (!isMediaPause) {
                                        mMediaPlayer.start();
                                    }

                                    tvLoad.setVisibility(View.GONE);

                                    try {
                                        // Both bars take the duration in milliseconds as their
                                        // range, so progress values are playback positions. For a
                                        // 200000 ms clip the bars run from 0 to 200000.
                                        seekBar.setMax(mMediaPlayer.getDuration());
                                        seekBar1.setMax(mMediaPlayer.getDuration());
                                        tvTotal.setText("" + getTime(mMediaPlayer.getDuration()));
                                        totolTime = mMediaPlayer.getDuration();
                                        // Polls every 100 ms and copies the player position to
                                        // both bars only while playing, so a paused clip leaves
                                        // the bars where they stopped.
                                        mTimer = new Timer();
                                        mTimerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (mp.isPlaying()) {
                                                        seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                                                        seekBar1.setProgress(mMediaPlayer.getCurrentPosition());
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        };
                                        mTimer.schedule(mTimerTask, 0, 100);


                                        // The audio-layout bar: dragging shows the elapsed time in
                                        // tvStart, and releasing seeks to that position and syncs
                                        // both bars.
                                        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar1, int progress, boolean b) {
                                                tvStart.setText("" + getTime(progress));
                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar1) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar1) {
                                                Log.i("bofang", seekBar1.getProgress() + "");
                                                int a = seekBar1.getProgress();
                                                mMediaPlayer.seekTo(a);
                                                seekBar1.setProgress(a);
                                                seekBar.setProgress(a);
                                            }
                                        });
                                        // The video-layout bar shows the remaining time, totolTime
                                        // minus progress. For example, 200000 − 50000 = 150000 ms,
                                        // which is shown as "02:30".
                                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                                                tvLength.setText("" + getTime(totolTime - progress));
                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {
                                                int a = seekBar.getProgress();
                                                mMediaPlayer.seekTo(a);
                                                seekBar1.setProgress(a);
                                                seekBar.setProgress(a);
                                            }
                                        });

                                        // Toggles pause and play from the video controls and swaps
                                        // ivPlay's icon; rlPlay below does the same for the audio
                                        // layout's ivPlay1.
                                        llLength.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (mMediaPlayer.isPlaying()) {
                                                    mMediaPlayer.pause();
                                                    ivPlay.setImageResource(R.mipmap.mvideo_play);
                                                } else {
                                                    mMediaPlayer.start();
                                                    ivPlay.setImageResource(R.mipmap.mvideo_pause);
                                                }
                                            }
                                        });

                                        rlPlay.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (mMediaPlayer.isPlaying()) {
                                                    mMediaPlayer.pause();
                                                    ivPlay1.setImageResource(R.mipmap.icon_videostop);
                                                } else {
                                                    mMediaPlayer.start();
                                                    ivPlay1.setImageResource(R.mipmap.icon_videoplay);

                                                }
                                            }
                                        });


                                        // The video controls start hidden once playback is ready;
                                        // tapping the video shows them.
                                        llBottom.setVisibility(View.GONE);
                                        llTop.setVisibility(View.GONE);


                                        // Only type "14" gets a countdown: 3000 ms with 1000 ms
                                        // ticks, and ticks are ignored. When it finishes it hides
                                        // both control bars, with null checks in case the views
                                        // are already gone.
                                        if (currentFunctionButton.getCommondType().equals("14")) {
                                            timer = new CountDownTimer(3000, 1000) {
                                                @Override
                                                public void onTick(long l) {

                                                }

                                                @Override
                                                public void onFinish() {
                                                    if (llBottom != null)
                                                        llBottom.setVisibility(View.GONE);
                                                    if (llTop != null)
                                                        llTop.setVisibility(View.GONE);
                                                }
                                            };
                                        }

                                        // A tap shows hidden controls and restarts the countdown
                                        // so they hide again after 3 s; a tap while they are
                                        // visible hides them at once.
                                        videoView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                if (llBottom.getVisibility() == View.GONE) {
                                                    llBottom.setVisibility(View.VISIBLE);
                                                    llTop.setVisibility(View.VISIBLE);
                                                    if (timer != null) {
                                                        timer.start();
                                                    }
                                                } else {
                                                    llBottom.setVisibility(View.GONE);
                                                    llTop.setVisibility(View.GONE);

                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    }

                                }
                            });

                            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                @Override
                                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                    switch (what) {
                                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:// 视频开始渲染
                                            // Once the first frame renders, type "14" clips are
                                            // resized to fit the view; by then the video size is
                                            // known.
                                            if (currentFunctionButton.getCommondType().equals("14")) {
                                                changeVideoSize();
                                            }
                                            break;
                                    }
                                    // Every info event is reported as handled.
                                    return true;
                                }
                            });


                            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // The end of the clip releases the player and closes the
                                    // screen.
                                    stopPlay();
                                    finish();
                                }
                            });

                            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                                @Override
                                public void onSeekComplete(MediaPlayer mp) {
                                }
                            });


                            // The clip address is passed through App's proxy. When the result
                            // starts with "file", the thread waits 500 ms before setting it as the
                            // data source.
                            String proxyUrl = App.getProxy().getProxyUrl(currentFunctionButton.getCommondParams());
                            if (proxyUrl.startsWith("file")) {
                                Thread.sleep(500);
                            }
                            mMediaPlayer.setDataSource(proxyUrl);
                            Log.e("proxyUrl", "proxyUrl：" + proxyUrl);
                            // Only type "14" attaches a display. If the surface is not ready yet,
                            // the surface callback attaches it when it is created.
                            if (currentFunctionButton.getCommondType().equals("14")) {
                                mMediaPlayer.setDisplay(mediaPlayerHolder);
                            }
                            mMediaPlayer.prepareAsync();//异步加载数据
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        }
                    }
                });
                thread.start();
            }
        }
    }

    /**
     * @param s 毫秒
     * @return mm:ss 格式的时间
     */
    public static String getTime(long s) {
        // Formats the millisecond value as a time of day in GMT, so no local offset shifts it. For
        // example, 125000 ms gives "02:05". An hour or more shows only the minutes and seconds
        // past the hour, so 3725000 ms gives "02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // 和时区有关系  所以下面必须设置时区
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(s);
    }


    /**
     * Runs on the main thread, so a newly pressed button replaces the clip, or closes the screen
     * if it is the current one.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateVideo(VideoUpdateEvent bean) {
        setPlayVideo(bean.getFunctionButton());
    }

    @Override
    public void getShareContent(VideoShareBean shareResultBean) {
        // Called back by the presenter with the share data; the chosen dialog index decides the
        // last argument to shareToWX.
        dialogShare = new DialogShare(VideoPlayActivity.this, R.style.DialogStyle);
        dialogShare.show();
        dialogShare.setClicklistener(new DialogShare.ClickListenerInterface() {
            @Override
            public void doConfirm(int i) {
                // Index 0 passes 0 to shareToWX; any other index passes 1.
                if (i == 0) {
                    WXManager.getInstance(VideoPlayActivity.this).shareToWX(shareResultBean.getUrl(),
                            shareResultBean.getTitle(), shareResultBean.getDescription(), 0);
                } else {
                    WXManager.getInstance(VideoPlayActivity.this).shareToWX(shareResultBean.getUrl(),
                            shareResultBean.getTitle(), shareResultBean.getDescription(), 1);

                }
                dialogShare.dismiss();
            }

            @Override
            public void doCancel() {
                dialogShare.dismiss();
            }
        });
    }

    @Override
    public void getButtonListSuccess(List<VideoInfom> videoList) {
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        // Releases the player and both timers before the activity is torn down, so no poll touches
        // destroyed views.
        stopPlay();
        super.onDestroy();
    }


    @OnClick({R.id.rl_close, R.id.rl_share, R.id.rl_close1, R.id.rl_share1, R.id.iv_close})
    public void onViewClicked(View view) {
        // Both close buttons finish the activity, and onDestroy releases the player. Both share
        // buttons pause playback, then ask the presenter for share content.
        switch (view.getId()) {
            case R.id.rl_close:
            case R.id.rl_close1:
                finish();
                break;
            case R.id.rl_share:
            case R.id.rl_share1:
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                    ivPlay.setImageResource(R.mipmap.mvideo_play);
                    ivPlay1.setImageResource(R.mipmap.icon_videostop);
                }

                // Type "13" uses getShareContent and every other type uses getShareContent1, both
                // with the button's name and address.
                if (currentFunctionButton.getCommondType().equals("13")) {
                    mPresenter.getShareContent(currentFunctionButton.getCommondName(), currentFunctionButton.getCommondParams());
                } else {
                    mPresenter.getShareContent1(currentFunctionButton.getCommondName(), currentFunctionButton.getCommondParams());
                }

                break;


        }
    }

    /**
     * 始终使用默认配置返回资源.
     */
    @Override
    public Resources getResources()
    {
        // Every call resets the shared Resources configuration to the defaults before returning
        // it, so system-level settings never apply to this screen; changeVideoSize reads
        // orientation through this same method.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a player that onPause paused, and sets both play icons back to the playing
        // state.
        synchronized (this) {
            if (mMediaPlayer != null && isMediaPause) {
                mMediaPlayer.start();
                ivPlay.setImageResource(R.mipmap.mvideo_pause);
                ivPlay1.setImageResource(R.mipmap.icon_videoplay);

            }
            isMediaPause = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always pauses an existing player and records that in isMediaPause.
        synchronized (this) {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
                isMediaPause = true;
                ivPlay1.setImageResource(R.mipmap.icon_videostop);
                ivPlay.setImageResource(R.mipmap.mvideo_play);
            }
        }
    }


    /**
     * Null unless the current clip has type "14"; stopPlay cancels it along with the progress
     * Timer.
     */
    private CountDownTimer timer;

    /**
     * 播放视频自适应屏幕.
     */
    public void changeVideoSize() {
        // 取得视频的长度(width)跟高度(height)
        int videoWidth = mMediaPlayer.getVideoWidth();
        // The scale is the larger ratio of video size to view size, and dividing by it fits the
        // whole video inside the view. Example in portrait, with a 1920×1080 video and a 1080×600
        // view: the ratios are 1.78 and 1.8, so max is 1.8 and the result is 1067×600. A view with
        // zero size gives an infinite ratio, so the result is 0×0.
        int videoHeight = mMediaPlayer.getVideoHeight();
        // 取得当前的视窗尺寸
        int windowWidth = videoView.getWidth();
        int windowHeight = videoView.getHeight();
        // 取得缩放的比例
        float max;

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏模式
            max = Math.max((float)videoWidth / (float) windowWidth, (float)videoHeight / (float)windowHeight);
        } else {
            // In this branch too, each video dimension is divided by the matching view dimension.
            max = Math.max(((float) videoWidth / (float) windowWidth), (float) videoHeight / (float)windowHeight);
        }
        // 计算出取得缩放比例后,在画面显示的大小.
        int width = (int) Math.ceil((float) videoWidth / max);
        int height = (int) Math.ceil((float) videoHeight / max);
        // 修正surface的大小
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // The resized surface is centred vertically in its RelativeLayout parent.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, rlVideo.getId());
        videoView.setLayoutParams(layoutParams);
    }


}
