/*
 * The writing screen of one notebook: its pages are DrawPaintFragments in a PaintingViewPager, and
 * BluePenManager draws the pen's strokes through it (drawCurrentStroke while the pen moves,
 * addPageStroke and drawNull at pen up) and calls the function-key actions (initColor, initline,
 * audioAction, shareAction, tagAction, shouCangAction). The notebook comes from
 * BluePenManager.bookList by the "recordSfid" extra; "currenPageAddress" picks the page shown
 * first, and "penStart" ("1") marks a start by the pen, whose strokes written meanwhile wait in
 * BluePenManager.undoStrokeList. Finishing clears BluePenManager.currentPageAddress unless
 * isNeedClearData was set false (a switch to another notebook by the pen).
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.audio.ZBAudioAction;
import com.welraria.zbnote.audio.ZBAudioTask;
import com.welraria.zbnote.bean.FavListBean;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.RecordResult;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.common.ZBEquipmentUtil;
import com.welraria.zbnote.common.ZBFormUtil;
import com.welraria.zbnote.common.ZBStrokeUtil;
import com.welraria.zbnote.di.component.DaggerPaintComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.PaintContract;
import com.welraria.zbnote.mvp.presenter.PaintPresenter;
import com.welraria.zbnote.mvp.ui.adapter.FragmentAdapter;
import com.welraria.zbnote.mvp.ui.fragment.DrawPaintFragment;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.PaintingViewPager;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.utls.ZBRichStroke;
import com.welraria.zbnote.widget.DialogCheckCollect;
import com.welraria.zbnote.widget.DialogShare;
import com.welraria.zbnote.widget.RecordEndTipDialog;
import com.welraria.zbnote.widget.RecordTipDialog;
import com.welraria.zbnote.widget.UpdateCollectNameDialog;
import com.welraria.zbnote.widget.UploadDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 书写界面
 */
public class PaintActivity extends BaseActivity<PaintPresenter> implements PaintContract.View, View.OnClickListener {

    /**
     * drawCurrentStroke and drawNull draw on this pager's current paint fragment. That fragment is
     * set in initData and again on each page change.
     */
    public PaintingViewPager viewpager;
    /**
     * Strokes of every page of the notebook (saved ones from the page SVGs and new ones); each
     * carries its page number. Written from the pen's thread and read on the main thread.
     */
    public List<ZBRichStroke> pageStrokes = new CopyOnWriteArrayList<>();
    /**
     * When true, finishing clears BluePenManager.currentPageAddress so the next stroke looks its
     * page up again.
     */
    public boolean isNeedClearData = true;

    /**
     * This is the notebook from BluePenManager.bookList whose sfid equals recordSfid. When none
     * matches or it has no pages, the screen finishes in initData.
     */
    PageCoverBean.RecordsBean bean;
    String recordSfid;
    /**
     * Holds one DrawPaintFragment per page, in the order of bean.getPages(). Pager position i is
     * therefore page i of the list, which currentPage and onPageSelected rely on.
     */
    List<Fragment> fragments = new ArrayList<>();
    TextView title;
    TextView tvPen;
    TextView tvRecord;
    /**
     * This list is replaced on each queryListSuccess. The position returned by DialogCheckCollect
     * indexes into it.
     */
    List<MyCollectBean> collectList = new ArrayList<>();
    DialogCheckCollect dialogCheckCollect;
    UpdateCollectNameDialog nameDialog;
    DialogShare dialogShare;
    UploadDialog uploadDialog;
    /**
     * Set while a recording runs (audioAction), together with BluePenManager.currentAudioTask.
     */
    MediaRecorder recorder;
    /**
     * startRecord sets this file; endRecord sets it to null when stopping fails, and stopRecord
     * then reports a failed recording and uploads nothing.
     */
    File audioFile;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPaintComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_paint;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = findViewById(R.id.title);
        tvPen = findViewById(R.id.tv_pen);
        tvRecord = findViewById(R.id.tv_record);
        viewpager = findViewById(R.id.viewpager);
        findViewById(R.id.rl_back).setOnClickListener(this);
        for (int id : new int[]{R.id.tv_preview, R.id.tv_playback, R.id.tv_record, R.id.tv_audio_list,
                R.id.tv_tag, R.id.tv_collect, R.id.tv_share, R.id.tv_identify}) {
            findViewById(id).setOnClickListener(this);
        }
        // If several notebooks share the sfid, the last one wins. A null recordSfid matches none.
        recordSfid = getIntent().getStringExtra("recordSfid");
        for (PageCoverBean.RecordsBean book : BluePenManager.getInstance().bookList) {
            if (recordSfid != null && recordSfid.equals(book.getSfid())) {
                bean = book;
            }
        }
        // This check guarantees at least one page, so index 0 and fragments.get(index) below are
        // valid.
        if (bean == null || bean.getPages() == null || bean.getPages().size() == 0) {
            Toast.makeText(this, "没有对应的智能本", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The screen registers itself with BluePenManager only after the notebook check passes.
        BluePenManager.getInstance().paintActivity = this;
        title.setText(bean.getTitle());
        // The identify button is made visible only when requireRegonize is 1.
        if (bean.getRequireRegonize() == 1) {
            findViewById(R.id.tv_identify).setVisibility(View.VISIBLE);
        }

        // When the address is null or names no page, index stays 0 and the first page opens. For
        // pages with addresses A, B, C and an extra of "B", index becomes 1.
        String pageAddress = getIntent().getStringExtra("currenPageAddress");
        int index = 0;
        for (int i = 0; i < bean.getPages().size(); i++) {
            fragments.add(DrawPaintFragment.newInstance(this, bean, bean.getPages().get(i)));
            if (bean.getPages().get(i).getPageAddress().equals(pageAddress)) {
                index = i;
            }
        }
        // FragmentAdapter only hides pages that leave the pager, so each page loads once.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On each page change the zoom is reset and the new fragment becomes the one the
                // pen draws on.
                viewpager.resetScale();
                viewpager.setCurrentPaintFragment((DrawPaintFragment) fragments.get(position));
            }
        });
        viewpager.setCurrentItem(index, false);
        // setCurrentItem does not fire onPageSelected when the item does not change (index 0 on a
        // new pager), so the paint fragment is set here as well.
        viewpager.setCurrentPaintFragment((DrawPaintFragment) fragments.get(index));
        // These calls show the pen's colour and width as the screen opens.
        initColor();
        initline();

        // Strokes written while the pen switched to this notebook are drawn and queued for upload
        // now, as BluePenManager does at pen up.
        List<ZBRichStroke> undoStrokes = BluePenManager.getInstance().undoStrokeList;
        if ("1".equals(getIntent().getStringExtra("penStart")) && undoStrokes != null) {
            // The shared list is detached before it is used, so a later start does not draw or
            // queue the same strokes again.
            BluePenManager.getInstance().undoStrokeList = null;
            for (ZBRichStroke stroke : undoStrokes) {
                addPageStroke(stroke);
                // addPageStroke sets the record sfid only on strokes whose address is a page of
                // this notebook. Strokes it skipped are queued only if they already had a record
                // sfid.
                if (!TextUtils.isEmpty(stroke.getRecordSfid())) {
                    // uploadStrokesMap groups the queued strokes by record sfid; each group's list
                    // is made on its first stroke.
                    if (!BluePenManager.getInstance().uploadStrokesMap.containsKey(stroke.getRecordSfid())) {
                        BluePenManager.getInstance().uploadStrokesMap.put(stroke.getRecordSfid(), new ArrayList<>());
                    }
                    stroke.setDe(ZBEquipmentUtil.getSystemDevice());
                    stroke.setD(System.currentTimeMillis() - stroke.getT());
                    BluePenManager.getInstance().uploadStrokesMap.get(stroke.getRecordSfid()).add(stroke);
                }
            }
        }
    }

    /**
     * The notebook shown.
     */
    public PageCoverBean.RecordsBean getBean() {
        return bean;
    }

    /**
     * The page shown.
     */
    PageCoverBean.RecordsBean.PagesBean currentPage() {
        // This works because the fragment order matches the page order, so the pager's current
        // item indexes bean.getPages() directly.
        return bean.getPages().get(viewpager.getCurrentItem());
    }

    // ---------------------------------------------------------------- drawing

    /**
     * Adds a finished stroke to its page (found by the stroke's page address): it gets the record
     * sfid and page number, which BluePenManager needs to upload it, and is drawn on that page.
     * A stroke whose address is no page of this notebook is left out.
     */
    public void addPageStroke(ZBRichStroke stroke) {
        // If several fragments match the address, the last one is used. Every page bean needs a
        // non-null address, since equals is called on it.
        DrawPaintFragment fragment = null;
        for (Fragment f : fragments) {
            if (((DrawPaintFragment) f).pagesBean.getPageAddress().equals(stroke.getPageAddress())) {
                fragment = (DrawPaintFragment) f;
            }
        }
        if (fragment == null) {
            return;
        }
        stroke.setRecordSfid(bean.getSfid());
        stroke.setPage(fragment.pagesBean.getPage());
        // The stroke is kept even when the page's bitmap does not exist yet, so drawPageStrokes
        // can draw it on that page later.
        pageStrokes.add(stroke);
        // Only the new stroke is drawn onto the page layer, not a full redraw. postInvalidate is
        // used because it also works off the main thread.
        if (fragment.pageStrokesBitmap != null) {
            drawStroke(new Canvas(fragment.pageStrokesBitmap), stroke);
            fragment.drawUrlSvg.postInvalidate();
        }
    }

    /**
     * Clears the layer of the stroke in progress.
     */
    public void drawNull() {
        DrawPaintFragment fragment = viewpager.getCurrentPaintFragment();
        if (fragment == null || fragment.currentStrokeBitmap == null) {
            return;
        }
        // Called at pen up, after addPageStroke has put the finished stroke on the page layer, so
        // it no longer shows twice.
        fragment.currentStrokeBitmap.eraseColor(Color.TRANSPARENT);
        fragment.ivStrokeDp.postInvalidate();
    }

    /**
     * Draws the stroke in progress (BluePenManager.currentStroke) on the page shown.
     */
    public void drawCurrentStroke() {
        DrawPaintFragment fragment = viewpager.getCurrentPaintFragment();
        ZBRichStroke stroke = BluePenManager.getInstance().currentStroke;
        if (fragment == null || fragment.currentStrokeBitmap == null || stroke == null) {
            return;
        }
        // The whole stroke so far is drawn on each call, so the layer is erased first. Without the
        // erase, every partial path would stay under the next one.
        fragment.currentStrokeBitmap.eraseColor(Color.TRANSPARENT);
        drawStroke(new Canvas(fragment.currentStrokeBitmap), stroke);
        fragment.ivStrokeDp.postInvalidate();
    }

    /**
     * Draws again, on every loaded page, all strokes of that page.
     */
    public void drawPageStrokes() {
        for (Fragment f : fragments) {
            DrawPaintFragment fragment = (DrawPaintFragment) f;
            if (fragment.pageStrokesBitmap == null) {
                continue;
            }
            fragment.pageStrokesBitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(fragment.pageStrokesBitmap);
            for (ZBRichStroke stroke : pageStrokes) {
                // Pages are matched by page number, not by address. A stroke with page 3 is drawn
                // only on the fragment whose page bean has page 3.
                if (stroke.getPage() == fragment.pagesBean.getPage()) {
                    drawStroke(canvas, stroke);
                }
            }
            fragment.drawUrlSvg.postInvalidate();
        }
    }

    /**
     * Pen coordinates and width scale by ZBFormUtil.Scale, as the page bitmaps and SvgUtil do.
     */
    private void drawStroke(Canvas canvas, ZBRichStroke stroke) {
        // A path the stroke already holds is reused; otherwise ZBStrokeUtil builds one from the
        // stroke's points. When no path results, nothing is drawn.
        Path path = stroke.getStrokePath() != null ? stroke.getStrokePath() : ZBStrokeUtil.getStrokePath(stroke.getP());
        if (path == null) {
            return;
        }
        Paint paint = new Paint();
        // The stroke's colour string must be one that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        paint.setColor(Color.parseColor(stroke.getC()));
        // For a stroke width of 2 and a Scale of 1.5, the paint is 3 pixels wide.
        paint.setStrokeWidth((float) (stroke.getTn() * ZBFormUtil.Scale));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        canvas.drawPath(path, paint);
    }

    /**
     * Shows the pen colour (BluePenManager) in tv_pen.
     */
    public void initColor() {
        // runOnUiThread lets these be called from threads other than the main one, because the
        // view is changed only on the main thread.
        runOnUiThread(() -> tvPen.setTextColor(Color.parseColor(BluePenManager.getInstance().getPenColor().getName())));
    }

    /**
     * Shows the pen width (BluePenManager) in tv_pen.
     */
    public void initline() {
        runOnUiThread(() -> tvPen.setText("● 粗细" + BluePenManager.getInstance().getPenSize()));
    }

    // ---------------------------------------------------------------- actions

    @Override
    public void onClick(View v) {
        // The page shown is looked up before the switch, for every button including back.
        PageCoverBean.RecordsBean.PagesBean page = currentPage();
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_preview:
                intent = new Intent(this, PageListActivity.class);
                intent.putExtra("RecordsBean", bean);
                // "guidang" is "1" only when the notebook's filing is "1"; any other value, null
                // included, sends "0".
                intent.putExtra("guidang", "1".equals(bean.getFiling()) ? "1" : "0");
                startActivity(intent);
                break;
            case R.id.tv_playback:
                intent = pageIntent(PlayBackActivity.class, page);
                intent.putExtra("pageUrl", page.getPageUrl());
                startActivity(intent);
                break;
            case R.id.tv_audio_list:
                startActivity(pageIntent(AudioListActivity.class, page));
                break;
            case R.id.tv_identify:
                startActivity(pageIntent(IdentificationActivity.class, page));
                break;
            case R.id.tv_record:
                audioAction();
                break;
            case R.id.tv_tag:
                tagAction();
                break;
            case R.id.tv_collect:
                shouCangAction();
                break;
            case R.id.tv_share:
                shareAction();
                break;
        }
    }

    /**
     * An intent for a screen about the page shown: "recordSfid", "pageAddress" and "page" (text).
     */
    private Intent pageIntent(Class<?> screen, PageCoverBean.RecordsBean.PagesBean page) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("recordSfid", recordSfid);
        intent.putExtra("pageAddress", page.getPageAddress());
        intent.putExtra("page", page.getPage() + "");
        return intent;
    }

    /**
     * Opens the tag screen of the page shown (the Tag key closes it again, in BluePenManager).
     */
    public void tagAction() {
        // Run on the main thread because the pen's Tag key can call this. The page shown at that
        // moment is the one tagged.
        runOnUiThread(() -> {
            PageCoverBean.RecordsBean.PagesBean page = currentPage();
            Intent intent = pageIntent(NoteTagActivity.class, page);
            intent.putExtra("tag", page.getTag());
            startActivity(intent);
        });
    }

    /**
     * Shares the page shown: the server makes a link, DialogShare sends it to WeChat.
     */
    public void shareAction() {
        // The reply arrives in addRecordShareSuccess.
        runOnUiThread(() -> mPresenter.addRecordShare(bean.getTitle(), recordSfid, currentPage().getPageAddress()));
    }

    @Override
    public void addRecordShareSuccess(ShareResultBean result) {
        // A null reply shows no dialog.
        if (result == null) return;
        dialogShare = new DialogShare(this, R.style.DialogStyle);
        dialogShare.show();
        dialogShare.setClicklistener(new DialogShare.ClickListenerInterface() {
            @Override
            public void doConfirm(int type) {
                // A type of 0 is passed on as 0, and any other type as 1.
                WXManager.getInstance(PaintActivity.this).shareToWX(result.getUrl(), result.getTitle(), result.getDescription(), type == 0 ? 0 : 1);
                dialogShare.dismiss();
            }

            @Override
            public void doCancel() {
                dialogShare.dismiss();
            }
        });
    }

    /**
     * Collects the page shown, or takes it out of its folders when it is collected already: the
     * notebook's favourite entries decide (queryFavListSuccess).
     */
    public void shouCangAction() {
        runOnUiThread(() -> mPresenter.queryFavList(recordSfid));
    }

    @Override
    public void queryFavListSuccess(List<FavListBean> content) {
        // The page shown when the reply arrives is the one checked. If any favourite entry has its
        // address, the page is uncollected; otherwise the folder list is fetched for the user to
        // pick one.
        String pageAddress = currentPage().getPageAddress();
        if (content != null) {
            for (FavListBean fav : content) {
                if (pageAddress.equals(fav.getPageAddress())) {
                    mPresenter.cancleFav(recordSfid, pageAddress);
                    return;
                }
            }
        }
        mPresenter.queryList();
    }

    /**
     * The folders: the user picks one, or makes a new one (position -1).
     */
    @Override
    public void queryListSuccess(List<MyCollectBean> content) {
        collectList = new ArrayList<>();
        if (content != null) {
            collectList.addAll(content);
        }
        // The address is taken now, so a pick in the dialog acts on the page shown when the list
        // arrived.
        String pageAddress = currentPage().getPageAddress();
        dialogCheckCollect = new DialogCheckCollect(collectList, this, R.style.DialogStyle);
        dialogCheckCollect.show();
        dialogCheckCollect.setClicklistener(new DialogCheckCollect.ClickListenerInterface() {
            @Override
            public void doConfirm(int position) {
                dialogCheckCollect.dismiss();
                // A folder pick adds the page directly. A position of -1 asks for a folder name;
                // addFav then leads to addFavSuccess, which adds the page to the new folder.
                if (position >= 0) {
                    mPresenter.addFavourite(collectList.get(position).getSfid(), recordSfid, pageAddress);
                    return;
                }
                nameDialog = new UpdateCollectNameDialog(PaintActivity.this, R.style.DialogStyle, 0);
                nameDialog.setEt_name("");
                nameDialog.show();
                nameDialog.setClicklistener(new UpdateCollectNameDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String name) {
                        nameDialog.dismiss();
                        mPresenter.addFav(name);
                    }

                    @Override
                    public void doCancel() {
                        nameDialog.dismiss();
                    }
                });
            }

            @Override
            public void doCancel() {
                dialogCheckCollect.dismiss();
            }
        });
    }

    /**
     * A new folder: the page shown goes into it.
     */
    @Override
    public void addFavSuccess(MyCollectBean result) {
        if (result != null) {
            mPresenter.addFavourite(result.getSfid(), recordSfid, currentPage().getPageAddress());
        }
    }

    @Override
    public void addFavourite(String message, String code) {
        // A code of "0" means success; any other code shows the server's message.
        ToastUtils.showShort("0".equals(code) ? "收藏成功" : message);
    }

    @Override
    public void cancleFav(String message, String code) {
        ToastUtils.showShort("0".equals(code) ? "已取消收藏" : message);
    }

    /**
     * Starts a recording of the voice with the strokes (BluePenManager.currentAudioTask), or, while
     * one runs, asks whether to end it; an ended recording is uploaded.
     */
    public void audioAction() {
        runOnUiThread(() -> {
            // A null recorder means no recording is running. It is set in startRecord and cleared
            // in endRecord and on a failed start.
            if (recorder == null) {
                startRecord();
                return;
            }
            RecordEndTipDialog endDialog = new RecordEndTipDialog(this, R.style.DialogStyle);
            endDialog.setClicklistener(new RecordEndTipDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    endDialog.dismiss();
                    stopRecord();
                }

                @Override
                public void doCancle() {
                    endDialog.dismiss();
                }
            });
            endDialog.show();
        });
    }

    private void startRecord() {
        // Without permission the request is made with code 1, and onRequestPermissionsResult calls
        // startRecord again once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        File dir = new File(getFilesDir(), "audio");
        // mkdirs returns false when the folder already exists; that is not checked, because only
        // the file path below matters.
        dir.mkdirs();
        // The file is named by the start time in milliseconds, for example 1700000000000.m4a.
        audioFile = new File(dir, System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // The recorder is released and cleared on failure, so recorder stays null and the next
            // tap tries a fresh start.
            recorder.release();
            recorder = null;
            ToastUtils.showShort("录音失败");
            return;
        }
        // The task measures the page in pen dots and starts on the page shown.
        PageCoverBean.RecordsBean.PagesBean page = currentPage();
        // The task is given the page size times FormChangeSize.
        ZBAudioTask task = ZBAudioTask.startTask(bean.getPageWidth() * ZBFormUtil.FormChangeSize, bean.getPageHeight() * ZBFormUtil.FormChangeSize);
        BluePenManager.getInstance().currentAudioTask = task;
        ZBAudioAction action = task.newAndChangePage(page.getPage(), page.getPageAddress(),
                "/admin/sys-file/assets/" + bean.getFormSfid() + "@" + page.getPage() + "@Medium.jpg");
        if (action != null && viewpager.getCurrentPaintFragment() != null) {
            viewpager.getCurrentPaintFragment().addActionStrokes(action);
        }
        tvRecord.setText("结束录音");
        RecordTipDialog tipDialog = new RecordTipDialog(this, R.style.DialogStyle);
        tipDialog.setClicklistener(tipDialog::dismiss);
        tipDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was cancelled, which counts as refused and shows
        // the toast.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else if (requestCode == 1) {
            ToastUtils.showShort("没有录音权限");
        }
    }

    /**
     * Ends the recorder and the task and returns the task's JSON (null when there was none).
     */
    private ZBAudioTask endRecord() {
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was received, as
            // after a very short recording. The file is then deleted and cleared.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            audioFile.delete();
            audioFile = null;
        }
        // The recorder is released and cleared whether or not stop succeeded, so audioAction
        // starts a new recording on the next tap.
        recorder.release();
        recorder = null;
        ZBAudioTask task = BluePenManager.getInstance().currentAudioTask;
        // The shared task is cleared before stopTask, so BluePenManager no longer hands it
        // strokes.
        BluePenManager.getInstance().currentAudioTask = null;
        if (task != null) {
            task.stopTask();
        }
        tvRecord.setText("录音");
        return task;
    }

    /**
     * Uploads the recording: multipart note/mobile/audio/upload with the audio "file", the
     * "recordSfid", the recorded "pages" ("1,2"), the "duration" in seconds and the task's JSON
     * "strokeData"; the reply is a RecordResult.
     */
    private void stopRecord() {
        // The recorder is ended first so the file is complete before it is uploaded.
        ZBAudioTask task = endRecord();
        if (audioFile == null) {
            ToastUtils.showShort("录音失败");
            return;
        }
        StringBuilder pages = new StringBuilder();
        // The task's JSON object has a PageList array whose items carry PageNum. Items with
        // PageNum 1 and then 2 give "1,2"; with no data, "pages" is sent empty.
        String data = task == null ? null : task.AudioTaskData;
        if (data != null) {
            for (JsonElement page : new JsonParser().parse(data).getAsJsonObject().getAsJsonArray("PageList")) {
                pages.append(pages.length() > 0 ? "," : "").append(page.getAsJsonObject().get("PageNum").getAsInt());
            }
        }
        // Integer division drops the fraction, so 65,900 ms gives 65 seconds. With no task the
        // duration is 0.
        long duration = task == null ? 0 : (task.EndTime - task.StartTime) / 1000;
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", audioFile.getName(), RequestBody.create(MediaType.parse("audio/mp4"), audioFile))
                .addFormDataPart("recordSfid", recordSfid)
                .addFormDataPart("pages", pages.toString())
                .addFormDataPart("duration", duration + "");
        // "strokeData" is added only when the task produced JSON.
        if (data != null) {
            body.addFormDataPart("strokeData", data);
        }
        // The token is read from shared preferences under "token".
        Request request = new Request.Builder()
                .url("https://www.pennotes.example/note/mobile/audio/upload")
                .addHeader("Authorization", "Bearer " + SharedPerferenceUtil.getData(this, "token", ""))
                .post(body.build())
                .build();
        uploadDialog = new UploadDialog(this, R.style.DialogStyle);
        uploadDialog.show();
        // OkHttp runs the callbacks off the main thread, so both paths move to the main thread
        // before the dialog and toasts.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> uploadEnd(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                RecordResult result = null;
                try {
                    // If the body cannot be read or parsed, result stays null and the upload is
                    // reported as failed.
                    result = new Gson().fromJson(response.body().string(), RecordResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A parsed result from a non-successful HTTP reply is dropped as well.
                RecordResult finalResult = response.isSuccessful() ? result : null;
                runOnUiThread(() -> uploadEnd(finalResult));
            }
        });
    }

    private void uploadEnd(RecordResult result) {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        // A returnStatus of 0 is success. Otherwise the server's message is shown, or the generic
        // text when there is none.
        if (result != null && result.getReturnStatus() == 0) {
            ToastUtils.showShort("录音上传成功");
        } else {
            ToastUtils.showShort(result != null && result.getMessage() != null ? result.getMessage() : "录音上传失败");
        }
    }

    /**
     * Closes this screen before another notebook's writing screen opens.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void killPaint(UpdateEvent event) {
        // Only events with the KILLING_PAINT tag close the screen; other UpdateEvents are ignored.
        if (UpdateEvent.KILLING_PAINT.equals(event.getTag())) {
            finish();
        }
    }

    /**
     * A running recording is ended (and uploaded) before the screen closes.
     */
    @Override
    public void onBackPressed() {
        // Back first opens the end-recording dialog instead of closing. Confirming uploads the
        // recording, and a second back then closes the screen.
        if (recorder != null) {
            audioAction();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // The clearing happens on each finish path: back, killMyself and the KILLING_PAINT event.
        if (isNeedClearData) {
            BluePenManager.getInstance().currentPageAddress = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Closed by another screen while recording: the recording is dropped.
        if (recorder != null) {
            // Here the recorder and the task are stopped but nothing is uploaded, and the file
            // stays in the audio folder.
            endRecord();
        }
        // The registration is cleared only when it is still this screen, so a newer writing screen
        // that has registered itself keeps its place.
        if (BluePenManager.getInstance().paintActivity == this) {
            BluePenManager.getInstance().paintActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
