package com.welraria.zbnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welraria.zbnote.common.ZBPrivateFileUtil;
import com.welraria.zbnote.functionkey.ZBFunctionButton;
import com.welraria.zbnote.functionkey.ZBSpecialPageUtil;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.AudioListActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.IdentificationActivity;
import com.welraria.zbnote.mvp.ui.activity.NoteTagActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.activity.PlayBackActivity;
import com.welraria.zbnote.mvp.ui.activity.SoundRecordingActivity;
import com.welraria.zbnote.mvp.ui.activity.VideoPlayActivity;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.DialogShare;
import com.welraria.zbnote.widget.DialogTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/**
 * Jobs 15-18, 27 and 29 (issue 12): recording the voice with the strokes, voice notes, playing a
 * page back, colour-page media, tagging and recognising a page, each from the app's start against
 * the server replacement. Pen input needs the SDK licence the first commit lacks, so the jobs
 * begin at the app code a pen key or a pen point would call (audioAction, tagAction,
 * ZBSpecialPageUtil's design fetch and play), and writing on a page is stored through the server's
 * own upload (what job 12's pen would send).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioMediaJobsTest {
    private static final String PWD = "secret12";
    /** Pages 1 and 2 of form 3001 (A5, no recognition) and page 1 of form 3002 (A4, recognition). */
    private static final String A5_PAGE_1 = "1536.0.0.0";
    private static final String A5_PAGE_2 = "1536.0.0.1";
    private static final String A4_PAGE_1 = "1536.0.1.0";
    /** The first colour page of the server's designs. */
    private static final String COLOUR_PAGE = "1713.562.21.61";

    private HomeActivity home;

    /**
     * Robolectric builds a new App for every test while the app's classes (and BluePenManager's
     * singleton) stay loaded: as in a new process, no recording runs.
     */
    @Before
    public void noRecordingRuns() {
        BluePenManager.getInstance().currentAudioTask = null;
    }

    // ------------------------------------------------------------------ job 16

    /** Job 16: key 20 records the voice with the page's strokes; the end uploads both to the server. */
    @Test
    public void recordAudioWithStrokesStoresARecordOfThePage() throws Exception {
        PaintActivity paint = openNotebook("13912000001", A5_PAGE_1, true);

        startRecording(paint);
        endRecording(paint, true);
        TestSupport.waitUntil("the upload", () -> "录音上传成功".equals(toast()));
        assertNull(BluePenManager.getInstance().currentAudioTask);

        JsonObject record = serverPost("note/mobile/audio/list", "{\"recordSfid\":\"" + sfid() + "\"}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("[1]", record.get("pages").toString());
        JsonObject data = new JsonParser().parse(serverGet(record.get("strokeUrl").getAsString())).getAsJsonObject();
        assertEquals(A5_PAGE_1, data.getAsJsonArray("PageList").get(0).getAsJsonObject().get("PageAddress").getAsString());
        JsonArray points = data.getAsJsonArray("StrokePointList");
        assertEquals(3, points.size());
        assertEquals("#FF0000", points.get(0).getAsJsonObject().getAsJsonObject("S").get("C").getAsString());
    }

    /** While recording, media keys and colour pages are refused; ending asks first (cancel goes on). */
    @Test
    public void mediaIsRefusedWhileRecording() throws Exception {
        PaintActivity paint = openNotebook("13912000002", A5_PAGE_1, false);
        startRecording(paint);

        ZBSpecialPageUtil.play(colourPageButtons().get(0));
        TestSupport.waitUntil("the refusal", () -> "当前正在录音，请稍后操作".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        endRecording(paint, false);
        assertNotNull(BluePenManager.getInstance().currentAudioTask);
        endRecording(paint, true);
        TestSupport.waitUntil("the upload", () -> "录音上传成功".equals(toast()));
    }

    /** Without the microphone permission nothing records; a failed upload says why. */
    @Test
    public void recordingNeedsThePermissionAndReportsAFailedUpload() throws Exception {
        PaintActivity paint = openNotebook("13912000003", A5_PAGE_1, false);
        paint.audioAction();
        TestSupport.waitUntil("the permission asked", () ->
                Manifest.permission.RECORD_AUDIO.equals(shadowOf(paint).getLastRequestedPermission().requestedPermissions[0]));
        paint.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有录音权限", toast());
        assertNull(BluePenManager.getInstance().currentAudioTask);

        // the microphone gave nothing: the server refuses the empty file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        paint.audioAction();
        TestSupport.waitUntil("the recording", () -> BluePenManager.getInstance().currentAudioTask != null);
        clickInDialog(R.id.tv_quding);
        new FileOutputStream(recorderOutput(paint)).close();
        endRecording(paint, true);
        TestSupport.waitUntil("the server's refusal", () -> "没有收到录音文件".equals(toast()));

        // the sign-in expired: 401
        SharedPerferenceUtil.saveData(paint, "token", "expired");
        startRecording(paint);
        endRecording(paint, true);
        TestSupport.waitUntil("the failed upload", () -> "录音上传失败".equals(toast()));
    }

    // ------------------------------------------------------------------ job 17

    /** Job 17 from Mine: the recordings are listed, one opens its play page, a rename is stored. */
    @Test
    public void voiceNotesFromMineOpenAndRename() throws Exception {
        PaintActivity paint = openNotebook("13912000004", A5_PAGE_1, false);
        record(paint);

        SoundRecordingActivity sounds = openSoundRecording();
        TestSupport.waitUntil("the recording listed", () -> rows(sounds) == 1);
        tapUntilStarted(sounds, rowView(sounds, 0));
        WebActivity web = started(sounds, WebActivity.class);
        assertEquals("http://audio.example:8050/playAudio.html?id=" + audioSfid(0),
                shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());

        TestSupport.click(sounds, R.id.tv_right);
        clickRow(sounds.findViewById(R.id.recycleview), 0);
        TestSupport.click(sounds, R.id.rl_mingming);
        setDialogText(R.id.et_name, "周一例会");
        clickInDialog(R.id.tv_queding);
        TestSupport.waitUntil("the rename shown", () -> "周一例会".equals(rowText(sounds, 0, R.id.tv_recordName)));
        assertEquals("周一例会", audio(0).get("title").getAsString());
    }

    /** Job 17 from writing: a page's voice notes only; the chosen ones are deleted on the server. */
    @Test
    public void voiceNotesOfAPageFromPaintAreDeleted() throws Exception {
        PaintActivity paint = openNotebook("13912000005", A5_PAGE_1, false);
        record(paint);
        paint.viewpager.setCurrentItem(1, false);
        record(paint);
        paint.viewpager.setCurrentItem(0, false);

        TestSupport.click(paint, R.id.tv_audio_list);
        AudioListActivity list = TestSupport.next(paint, AudioListActivity.class);
        TestSupport.waitUntil("the page's recording", () -> rows(list) == 1);
        assertEquals("第1页", rowText(list, 0, R.id.tv_page));
        tapUntilStarted(list, rowView(list, 0));
        WebActivity web = started(list, WebActivity.class);
        assertEquals("http://hd.notes.example:8050/playAudio.html?id=" + audioSfid(1),
                shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());

        TestSupport.click(list, R.id.tv_right);
        TestSupport.click(list, R.id.ll_check);
        TestSupport.click(list, R.id.rl_delete);
        TestSupport.waitUntil("the recording deleted", () -> rows(list) == 0);
        JsonArray left = serverPost("note/mobile/audio/list", "{}").getAsJsonObject("data").getAsJsonArray("records");
        assertEquals(1, left.size());
        assertEquals("[2]", left.get(0).getAsJsonObject().get("pages").toString());
    }

    /** Job 17 from Mine: the chosen recordings are deleted after the warning; with none chosen it asks. */
    @Test
    public void voiceNotesFromMineAreDeleted() throws Exception {
        PaintActivity paint = openNotebook("13912000006", A5_PAGE_1, false);
        record(paint);

        SoundRecordingActivity sounds = openSoundRecording();
        TestSupport.waitUntil("the recording listed", () -> rows(sounds) == 1);
        TestSupport.click(sounds, R.id.tv_right);
        TestSupport.click(sounds, R.id.ll_check);
        TestSupport.click(sounds, R.id.rl_delete);
        clickInDialog(R.id.ll_queding);
        TestSupport.waitUntil("the recording deleted", () -> rows(sounds) == 0);
        assertEquals(0, serverPost("note/mobile/audio/list", "{}").getAsJsonObject("data").getAsJsonArray("records").size());

        TestSupport.click(sounds, R.id.rl_delete);
        assertEquals("请选择要删除的录音", toast());
    }

    // ------------------------------------------------------------------ job 18

    /** Job 18: the strokes tab loads the playback page; the recordings tab plays the chosen one. */
    @Test
    public void playBackAPage() throws Exception {
        PaintActivity paint = openNotebook("13912000007", A5_PAGE_1, false);
        record(paint);

        TestSupport.click(paint, R.id.tv_playback);
        PlayBackActivity playBack = TestSupport.next(paint, PlayBackActivity.class);
        String token = SharedPerferenceUtil.getData(paint, "token", "") + "";
        assertEquals("https://www.playback.example/redirect.html?name=zbnotePlayback&recordSfid=" + sfid()
                        + "&token=" + token + "&page=1",
                shadowOf((WebView) playBack.findViewById(R.id.wb)).getLastLoadedUrl());

        String audio = audioSfid(0);
        TabLayout.Tab recordings = ((TabLayout) playBack.findViewById(R.id.tablayout)).getTabAt(1);
        TestSupport.waitUntil("the page's recordings", () -> {
            recordings.select();
            return ShadowDialog.getLatestDialog() instanceof DialogTime;
        });
        clickInDialog(R.id.tv_queding);
        assertEquals("http://audio.playback.example:8050/playAudio.html?id=" + audio,
                shadowOf((WebView) playBack.findViewById(R.id.view_wb)).getLastLoadedUrl());
    }

    /** A page without recordings: the recordings tab says so. */
    @Test
    public void playBackWithoutRecordings() {
        PaintActivity paint = openNotebook("13912000008", A5_PAGE_1, false);
        TestSupport.click(paint, R.id.tv_playback);
        PlayBackActivity playBack = TestSupport.next(paint, PlayBackActivity.class);
        selectTab(playBack, 1);
        assertEquals("当前页无录音数据", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogTime);
    }

    // ------------------------------------------------------------------ job 15

    /**
     * Job 15: a colour page's design is fetched and cached in the private file; its media key plays
     * the clip through App's proxy, shares through Api.getVideoShare, and the same key closes it.
     */
    @Test
    public void colourPageMediaPlaysSharesAndCloses() throws Exception {
        home = TestSupport.registerNewUser("13912000009", PWD);
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));

        ZBFunctionButton key = colourPageButtons().get(0);
        assertEquals(COLOUR_PAGE, key.getPageAddress());
        ZBSpecialPageUtil.play(key);
        VideoPlayActivity video = started(home, VideoPlayActivity.class);
        TestSupport.waitUntil("the clip playing", () -> "00:02".equals(text(video, R.id.tv_total)));
        assertEquals(DataSource.toDataSource(App.getProxy().getProxyUrl(key.getCommondParams())), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());

        int shares = count(TestSupport.log(), "POST /note/mobile/video/share ");
        TestSupport.click(video, R.id.rl_share1);
        TestSupport.waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogShare);
        assertEquals(shares + 1, count(TestSupport.log(), "POST /note/mobile/video/share "));
        ShadowDialog.getLatestDialog().dismiss();

        ZBSpecialPageUtil.play(key);
        TestSupport.waitUntil("the player closed", video::isFinishing);
    }

    /**
     * A video key (type 14; the server's colour pages carry sound keys only, so the key is given as
     * the code sends it, with a clip address the server serves) shows the video area and shares
     * through Api.getVideoShare1.
     */
    @Test
    public void videoKeySharesThroughTheSecondShare() {
        home = TestSupport.registerNewUser("13912000014", PWD);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        VideoPlayActivity video = openPlayer("{\"x\":600,\"y\":3000,\"w\":1800,\"h\":900,\"commondType\":\"14\","
                + "\"commondName\":\"第4页 视频\",\"commondParams\":\"https://www.pennotes.example/admin/sys-file/assets/tone-523.wav\","
                + "\"pageAddress\":\"1713.562.21.64\"}");
        TestSupport.waitUntil("the clip playing", () -> "01:05".equals(text(video, R.id.tv_total)));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.ll_yinpin).getVisibility());

        int shares = count(TestSupport.log(), "POST /note/mobile/video/share1 ");
        TestSupport.click(video, R.id.rl_share);
        TestSupport.waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogShare);
        assertEquals(shares + 1, count(TestSupport.log(), "POST /note/mobile/video/share1 "));
    }

    /** The player without a clip address only says so; without a key it closes. */
    @Test
    public void videoPlayWithoutAClip() {
        home = TestSupport.registerNewUser("13912000010", PWD);
        VideoPlayActivity video = openPlayer("{\"x\":1,\"y\":1,\"w\":9,\"h\":9,\"commondType\":\"13\","
                + "\"commondName\":\"无地址\",\"commondParams\":\"\",\"pageAddress\":\"" + COLOUR_PAGE + "\"}");
        assertEquals("音视频地址为空", toast());
        assertFalse(video.isFinishing());

        VideoPlayActivity none = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }

    // ------------------------------------------------------------------ job 27

    /** Job 27: key 18 opens the page's tag screen; the saved tag comes back with the notebook list. */
    @Test
    public void tagAPage() {
        PaintActivity paint = openNotebook("13912000011", A5_PAGE_1, false);
        paint.tagAction();
        NoteTagActivity tag = TestSupport.next(paint, NoteTagActivity.class);
        assertEquals("第1页标签", text(tag, R.id.title));
        TestSupport.setText(tag, R.id.et_tag, " 项目周报 ");
        TestSupport.click(tag, R.id.tv_right);
        TestSupport.waitUntil("the tag saved", tag::isFinishing);
        assertEquals("标签已保存", toast());

        homeTab(1);
        homeTab(0);
        TestSupport.waitUntil("the tag from the server", () -> {
            List<com.welraria.zbnote.bean.PageCoverBean.RecordsBean> books = BluePenManager.getInstance().bookList;
            return books.size() > 1 && "项目周报".equals(books.get(0).getPages().get(0).getTag()) && books.get(0) != paint.getBean();
        });
    }

    // ------------------------------------------------------------------ job 29

    /** Job 29: recognition of a written page lists the result's items. */
    @Test
    public void recogniseAPage() {
        PaintActivity paint = openNotebook("13912000012", A4_PAGE_1, true);
        assertEquals(View.VISIBLE, paint.findViewById(R.id.tv_identify).getVisibility());
        TestSupport.click(paint, R.id.tv_identify);
        IdentificationActivity identification = TestSupport.next(paint, IdentificationActivity.class);
        TestSupport.waitUntil("the recognition listed", () -> rows(identification) > 0);
        assertEquals("笔画数", rowText(identification, 2, R.id.tv_name));
        assertEquals("1", rowText(identification, 2, R.id.tv_content));
    }

    /** Recognition: a page without writing gets the server's message and an empty list. */
    @Test
    public void recogniseAnEmptyPage() {
        PaintActivity paint = openNotebook("13912000013", A4_PAGE_1, false);
        TestSupport.click(paint, R.id.tv_identify);
        IdentificationActivity identification = TestSupport.next(paint, IdentificationActivity.class);
        TestSupport.waitUntil("the refusal", () -> "该页还没有笔迹".equals(toast()));
        assertEquals(0, rows(identification));
    }

    // ------------------------------------------------------------------ shared steps

    /**
     * A new user with one notebook of the page's form, opened from the home list. The notebook is
     * added as BluePenManager does when the pen writes on a new notebook (AddNewActivity.addNewBook);
     * with written, page 1 holds one red stroke of three points first.
     */
    private PaintActivity openNotebook(String phone, String page, boolean written) {
        home = TestSupport.registerNewUser(phone, PWD);
        AddNewActivity add = Robolectric.buildActivity(AddNewActivity.class).setup().get();
        add.addNewBook(page);
        TestSupport.waitUntil("the notebook added", add::isFinishing);
        TestSupport.waitUntil("the notebook on home", () -> BluePenManager.getInstance().bookList.size() > 1);
        if (written) {
            writeOnPage(page);
        }
        FirstFragment first = fragment(home, FirstFragment.class);
        clickRow(first.getView().findViewById(R.id.recycleview), 0);
        PaintActivity paint = started(home, PaintActivity.class);
        if (written) {
            TestSupport.waitUntil("the page's stroke", () -> paint.pageStrokes.size() == 1);
        }
        return paint;
    }

    /** The page's earlier writing, stored through the server's stroke upload (job 12's pen sends it). */
    private static void writeOnPage(String page) {
        String sfid = sfid();
        serverPost("note/mobile/pageStroke/uploadWritingStrokeBatch", "{\"pageStrokeList\":[{\"recordSfid\":" + sfid
                + ",\"page\":1,\"pageAddress\":\"" + page + "\",\"strokes\":[{\"pageAddress\":\"" + page + "\",\"recordSfid\":"
                + sfid + ",\"page\":1,\"c\":\"#FF0000\",\"tn\":3,\"t\":1700000000000,\"d\":400,\"de\":\"test\","
                + "\"p\":[{\"x\":800,\"y\":900,\"f\":300},{\"x\":900,\"y\":950,\"f\":320},{\"x\":1000,\"y\":1000,\"f\":310}]}]}]}");
    }

    /** The open notebook's sfid. */
    private static String sfid() {
        return BluePenManager.getInstance().bookList.get(0).getSfid();
    }

    /** Key 20 pressed: the recording starts and its tip is closed. */
    private static void startRecording(PaintActivity paint) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        paint.audioAction();
        TestSupport.waitUntil("the recording", () -> BluePenManager.getInstance().currentAudioTask != null);
        clickInDialog(R.id.tv_quding);
        // Robolectric's MediaRecorder writes nothing: the test gives the bytes the microphone would.
        try (FileOutputStream out = new FileOutputStream(recorderOutput(paint))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        }
    }

    /** Key 20 pressed again: the end dialog, answered yes (upload) or no. */
    private static void endRecording(PaintActivity paint, boolean confirm) {
        paint.audioAction();
        TestSupport.waitUntil("the end dialog", () -> true);
        clickInDialog(confirm ? R.id.tv_quding : R.id.tv_cancle);
    }

    /** A whole recording of the page shown, uploaded. */
    private static void record(PaintActivity paint) throws Exception {
        ShadowToast.reset();
        startRecording(paint);
        endRecording(paint, true);
        TestSupport.waitUntil("the upload", () -> "录音上传成功".equals(toast()));
    }

    private static File recorderOutput(PaintActivity paint) throws Exception {
        Field field = PaintActivity.class.getDeclaredField("audioFile");
        field.setAccessible(true);
        return (File) field.get(paint);
    }

    /** The player started as ZBSpecialPageUtil.play starts it: the key in "currentFunctionButton". */
    private static VideoPlayActivity openPlayer(String keyJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        intent.putExtra("currentFunctionButton", new Gson().fromJson(keyJson, ZBFunctionButton.class));
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /** Mine tab -> 有声笔迹. */
    private SoundRecordingActivity openSoundRecording() {
        homeTab(3);
        MineFragment mine = fragment(home, MineFragment.class);
        tapUntilStarted(home, mine.getView().findViewById(R.id.tv_luyin));
        return started(home, SoundRecordingActivity.class);
    }

    /** Taps until a screen starts: these views take no second tap within a second (ActivityUtils.isFastClick). */
    private static void tapUntilStarted(Activity host, View view) {
        TestSupport.waitUntil("the tap taken", () -> {
            view.performClick();
            return shadowOf(host).peekNextStartedActivity() != null;
        });
    }

    /** The user's recordings on the server, newest first. */
    private static JsonObject audio(int index) {
        return serverPost("note/mobile/audio/list", "{}").getAsJsonObject("data").getAsJsonArray("records")
                .get(index).getAsJsonObject();
    }

    private static String audioSfid(int index) {
        return audio(index).get("playUrl").getAsString();
    }

    /** The design of the first colour page, fetched as the colour-page thread does, from its cache file. */
    private static List<ZBFunctionButton> colourPageButtons() {
        ZBSpecialPageUtil.getOnlinePageDesign(COLOUR_PAGE);
        String[] cached = new String[1];
        TestSupport.waitUntil("the design cached", () ->
                (cached[0] = ZBPrivateFileUtil.read(App.getInstance(), COLOUR_PAGE + "_function")) != null && !cached[0].isEmpty());
        return new Gson().fromJson(cached[0], new TypeToken<List<ZBFunctionButton>>() {
        }.getType());
    }

    private static void selectTab(Activity activity, int position) {
        select(((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(position));
    }

    /** A tab of home's own bar (the Collect tab holds a TabLayout with the same id). */
    private void homeTab(int position) {
        select(((TabLayout) tabBar(home.getWindow().getDecorView())).getTabAt(position));
    }

    private static View tabBar(View view) {
        if (view instanceof TabLayout && ((TabLayout) view).getTabCount() == 4) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tabBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void select(TabLayout.Tab tab) {
        tab.select();
        TestSupport.waitUntil("the tab shown", () -> true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out and clicks the row at the position. */
    private static void clickRow(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitUntil("the click handled", () -> true);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** The rows a screen's list shows (without its empty view). */
    private static int rows(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter();
        return adapter.getItemCount() > 0 && adapter.getItemViewType(0) == 0 ? adapter.getItemCount() : 0;
    }

    private static View rowView(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycleview);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity activity, int position, int id) {
        return ((TextView) rowView(activity, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity of that class started last (others started meanwhile are skipped), built and shown. */
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        TestSupport.waitUntil(expected.getSimpleName() + " started", () -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (expected.getName().equals(next.getComponent().getClassName())) {
                    intent[0] = next;
                }
            }
            return intent[0] != null;
        });
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(id).performClick();
        TestSupport.waitUntil("the dialog handled", () -> true);
    }

    private static void setDialogText(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** The text of the latest toast (Toast.makeText or utilcode's ToastUtils, which shows its own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    // ------------------------------------------------------------------ the server, read directly

    private static JsonObject serverPost(String path, String json) {
        return new JsonParser().parse(request("POST", path, json)).getAsJsonObject();
    }

    private static String serverGet(String path) {
        return request("GET", path.startsWith("/") ? path.substring(1) : path, null);
    }

    private static String request(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://www.pennotes.example/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""));
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            assertEquals(200, c.getResponseCode());
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
