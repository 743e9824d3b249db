/*
 * Plays one media item from a ButtonTypeResult inside a full-width dialog, with a title, a seek
 * bar with elapsed-time text, a play/pause toggle, and close buttons that report doCancel. setPath
 * or the play text starts playback through setPlayVideo. That method first stops any earlier
 * player, builds a new MediaPlayer and, unless it returns early, prepares it asynchronously and
 * starts it once prepared. A Timer polls the player every 100 ms to move the seek bar, and the
 * seek bar, the toggle and the surface callback all act on the shared mMediaPlayer field. stopPlay
 * releases the player and timer, and it runs on cancel, dismiss, onStop and playback completion.
 */
package com.welraria.zbnote.widget;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.ButtonTypeResult;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.utls.AppUtils;
import com.welraria.zbnote.utls.DensityUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayDialog extends Dialog {

    LinearLayout ll_length;
    RelativeLayout ll_shipin;
    LinearLayout ll_yinpin;
    LinearLayout linearLayout;
    TextView textView;
    SeekBar seekBar;
    SurfaceView surfaceView;
    ImageView imageView;
    private int check = 0;
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer mMediaPlayer;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private boolean isChanging = false;
    Context mcontext;
    TextView tv_start;
    TextView tv_play;
    ImageView iv_close;
    ImageView iv_cancle;
    TextView tv_title;
    TextView tv_title1;
    LinearLayout ll_cancle;
    LinearLayout iv_music;
    /**
     * Kept from the constructor; setPlayVideo reads its command type to choose the layout, even
     * when setPath was given a different result.
     */
    ButtonTypeResult buttonTypeResult;

    public VideoPlayDialog(Context context, int themeResId, ButtonTypeResult buttonTypeResult) {
        super(context, themeResId);
        mcontext = context;
        this.buttonTypeResult = buttonTypeResult;
        init(buttonTypeResult);
    }

    public void init(ButtonTypeResult buttonTypeResult) {
        // Inflated from ActivityUtils.getTopActivity(), so an activity must be on top when the
        // dialog is constructed.
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.dialog_video_play, null);
        setContentView(view);

        surfaceView = view.findViewById(R.id.video_view);
        textView = view.findViewById(R.id.tv_length);
        tv_start = view.findViewById(R.id.tv_start);
        tv_play = view.findViewById(R.id.tv_play);
        seekBar = view.findViewById(R.id.seekBar);
        imageView = view.findViewById(R.id.iv_play);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title1 = view.findViewById(R.id.tv_title1);
        iv_music = view.findViewById(R.id.ll_music);
        ll_length = view.findViewById(R.id.ll_length);
        ll_shipin = view.findViewById(R.id.ll_shipin);
        ll_yinpin = view.findViewById(R.id.ll_yinpin);
        tv_title.setText(buttonTypeResult.getCommondName());
        ll_cancle = view.findViewById(R.id.ll_cancle);
        tv_title1.setText(buttonTypeResult.getCommondName());
        iv_cancle = view.findViewById(R.id.iv_cancle);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();

            }
        });
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();

            }
        });
        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_play.setVisibility(View.GONE);
                // Plays the path field, which setPath sets; before any setPath call it is still
                // null.
                setPlayVideo(path);
            }
        });

        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //设置surface生命周期的回调
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            // Attaches the new surface to the current mMediaPlayer, so a player must exist
            // whenever the surface is created; setPlayVideo makes the view visible right after
            // creating one.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                //视频设置到播放器
                mMediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口的宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 0 gives no side inset, so the content spans the full window width.
        int api = DensityUtil.dip2px(mcontext,0);
        dialogWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
        dialogWindow.getDecorView().setPadding(api, 0, api, 0); //设置左右边距
        dialogWindow.setAttributes(lp); //设置属性
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm(int check);

        void doCancel();
    }

    /**
     * cancel, dismiss and onStop all stop playback; stopPlay nulls the player, so running it more
     * than once does nothing further.
     */
    @Override
    public void cancel() {
        super.cancel();
        stopPlay();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlay();
    }

    String path;

    public void setPath(ButtonTypeResult result) {
        // A first call, with path still null, compares unequal, so the new source is stored and
        // playback restarts.
        if (!result.getCommondParams().equals(path)) {
            path = result.getCommondParams();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                stopPlay();
            }
            // Type "13" shows iv_music and hides the surface, and "14" does the reverse; any other
            // type leaves both as they were.
            if(result.getCommondType().equals("13")){
                iv_music.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.GONE);
            }else if(result.getCommondType().equals("14")){
                surfaceView.setVisibility(View.VISIBLE);
                iv_music.setVisibility(View.GONE);
            }
            tv_title.setText(result.getCommondName());
            tv_title1.setText(result.getCommondName());
            setPlayVideo(result.getCommondParams());
        } else {
            // For the same source, playback restarts only if the player is paused, finished or
            // absent; while it plays, the call changes nothing, not even the titles. For example,
            // calling it again with the same item while paused at 30 s starts a new player from 0
            // instead of resuming.
            if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                tv_title.setText(result.getCommondName());
                tv_title1.setText(result.getCommondName());
                setPlayVideo(result.getCommondParams());
            } else if(mMediaPlayer == null) {
                tv_title.setText(result.getCommondName());
                tv_title1.setText(result.getCommondName());
                setPlayVideo(result.getCommondParams());
            }
        }
    }

    private void setPlayVideo(String path) {
        // Releases any earlier player and timer, so each call leaves at most one player and one
        // Timer alive.
        stopPlay();

        try {
            mMediaPlayer = new MediaPlayer();
            //设置要播放的文件
            String proxyUrl = App.getProxy().getProxyUrl(path);
            // Non-file URLs need a connection. Without one, this shows a toast and returns,
            // leaving the new unprepared player in mMediaPlayer with no timer or listeners, and a
            // later stopPlay releases it.
            if(!proxyUrl.startsWith("file")&&
                    !AppUtils.isNetworkConnected(mcontext)){
                ToastUtils.showShort("当前网络不可用");
                return;
            }
            mMediaPlayer.setDataSource(proxyUrl);
            // Playback starts only once preparation finishes; the seek bar maximum becomes the
            // duration in milliseconds, the same unit as getCurrentPosition and seekTo.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //播放
                    mp.start();
                    //设置进度条的最大进度
                    seekBar.setMax(mp.getDuration());
                }
            });
            mMediaPlayer.prepareAsync();
            // The icon switches to pause right away, before preparation has finished.
            imageView.setImageResource(R.mipmap.mvideo_pause);
            // Reads the constructor's buttonTypeResult. "13" shows ll_yinpin and hides ll_shipin
            // and both cancel controls, and any other type does the reverse; the surface is set
            // GONE then VISIBLE in both branches.
            if(buttonTypeResult.getCommondType().equals("13")){
                surfaceView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
                ll_yinpin.setVisibility(View.VISIBLE);
                ll_shipin.setVisibility(View.GONE);
                iv_cancle.setVisibility(View.GONE);
                ll_cancle.setVisibility(View.GONE);
            }else{
                surfaceView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
                ll_yinpin.setVisibility(View.GONE);
                iv_cancle.setVisibility(View.VISIBLE);
                ll_cancle.setVisibility(View.VISIBLE);
                ll_shipin.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            // On an IOException from setDataSource, this returns before the completion listener,
            // timer and seek bar listener are set up.
            e.printStackTrace();
            return;
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player before doCancel, so the listener sees playback already
                // stopped.
                stopPlay();
                clickListenerInterface.doCancel();
            }
        });
        // A new Timer is made for each playback; stopPlay cancels it along with its task.
        mTimer = new Timer();

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (isChanging) {
                    //如果正在拖动的时候，不更新进度条
                    return;
                }
                //在子线程更新的ui
                try {
                    // Reads the field once into a local, because stopPlay can null it from another
                    // thread between the check and the call; an IllegalStateException from a
                    // released player is caught below.
                    MediaPlayer player = mMediaPlayer;
                    if (player != null && player.isPlaying()) {
                        //获取当前的播放位置
                        seekBar.setProgress(player.getCurrentPosition());
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        };

        //时间表
        //delay:多久执行，延迟时间
        //period:每隔多久执行
        mTimer.schedule(mTimerTask, 0, 100);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //进度变化的时候去更新text文本
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is in milliseconds, so 83000 shows as 01:23.
                textView.setText("" + getTime(progress));

            }

            //刚开始触碰
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //接触结束
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                //指定位置播放
                mMediaPlayer.seekTo(seekBar.getProgress());
                seekBar.setProgress(seekBar.getProgress());

            }
        });

        ll_length.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shared player and its icon; the null check covers taps after
                // stopPlay.
                if (mMediaPlayer == null)
                    return;
                //判断当前MediaPlayer正在播放
                if (mMediaPlayer.isPlaying()) {
                    //当前正在播放
                    mMediaPlayer.pause();
                    imageView.setImageResource(R.mipmap.mvideo_play);
                } else {
                    //当前已暂停
                    mMediaPlayer.start();
                    imageView.setImageResource(R.mipmap.mvideo_pause);
                }
            }
        });
    }

    private ClickListenerInterface clickListenerInterface;

    /**
     * Formats milliseconds as mm:ss in GMT, so no zone offset is added. 83000 gives 01:23, and the
     * minutes wrap each hour, so 3723000 (1 h 2 min 3 s) gives 02:03.
     */
    public static String getTime(long time) {
        //第一个参数是时间的格式
        //第二个参数是当前时间的毫秒值
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat.format(time);
    }

    public void stopPlay() {
        if (mMediaPlayer != null) {
            // stop can throw in some states, such as on an unprepared player, so the exception is
            // caught and release still runs.
            try {
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            // Timer and task are cancelled only here, inside the player check, so they share the
            // player's lifetime.
            if (mTimer != null) {
                mTimer.cancel();
                mTimerTask.cancel();
            }
            mTimer = null;
            mTimerTask = null;
        }
    }
}
