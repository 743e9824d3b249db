package com.welraria.zbnote;

import static com.welraria.zbnote.TestSupport.addNotebook;
import static com.welraria.zbnote.TestSupport.clickInDialog;
import static com.welraria.zbnote.TestSupport.latestToastText;
import static com.welraria.zbnote.TestSupport.openMineTab;
import static com.welraria.zbnote.TestSupport.openNotebookFromHomeList;
import static com.welraria.zbnote.TestSupport.rowCount;
import static com.welraria.zbnote.TestSupport.rowView;
import static com.welraria.zbnote.TestSupport.selectHomeTab;
import static com.welraria.zbnote.TestSupport.serverRequest;
import static com.welraria.zbnote.TestSupport.shownDialog;
import static com.welraria.zbnote.TestSupport.startedActivity;
import static com.welraria.zbnote.TestSupport.tapGuardedToOpen;
import static com.welraria.zbnote.TestSupport.text;
import static com.welraria.zbnote.TestSupport.timesLogged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tstudy.blepenlib.data.CoordinateInfo;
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
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recording the voice with the strokes, voice notes, playing a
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
    /** What the microphone gives for a recording (Robolectric's MediaRecorder writes nothing). */
    private static final byte[] MICROPHONE = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};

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

    /** Key 20 records the voice with the page's strokes; the end uploads both to the server. */
    @Test
    public void recordAudioWithStrokesStoresARecordOfThePage() throws Exception {
        PaintActivity paint = openNotebook("13912000001", A5_PAGE_1, true);

        startRecording(paint);
        endRecording(paint, true);
        TestSupport.waitUntil("the upload", () -> "录音上传成功".equals(latestToastText()));
        assertNull(BluePenManager.getInstance().currentAudioTask);

        JsonObject record = serverPost("note/mobile/audio/list", "{\"recordSfid\":\"" + sfid() + "\"}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("[1]", record.get("pages").toString());
        JsonObject data = new JsonParser().parse(serverRequest("GET", record.get("strokeUrl").getAsString(), null)).getAsJsonObject();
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
        TestSupport.waitUntil("the refusal", () -> "当前正在录音，请稍后操作".equals(latestToastText()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        endRecording(paint, false);
        assertNotNull(BluePenManager.getInstance().currentAudioTask);
        endRecording(paint, true);
        TestSupport.waitUntil("the upload", () -> "录音上传成功".equals(latestToastText()));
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
        assertEquals("没有录音权限", latestToastText());
        assertNull(BluePenManager.getInstance().currentAudioTask);

        // the microphone gave nothing: the server refuses the empty file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        paint.audioAction();
        TestSupport.waitUntil("the recording", () -> BluePenManager.getInstance().currentAudioTask != null);
        clickInDialog(R.id.tv_quding);
        new FileOutputStream(recorderOutput(paint)).close();
        endRecording(paint, true);
        TestSupport.waitUntil("the server's refusal", () -> "没有收到录音文件".equals(latestToastText()));

        // the sign-in expired: 401
        SharedPerferenceUtil.saveData(paint, "token", "expired");
        startRecording(paint);
        endRecording(paint, true);
        TestSupport.waitUntil("the failed upload", () -> "录音上传失败".equals(latestToastText()));
    }

    // ------------------------------------------------------------------ job 17

    /** From Mine: the recordings are listed, one opens its play page, a rename is stored. */
    @Test
    public void voiceNotesFromMineOpenAndRename() throws Exception {
        PaintActivity paint = openNotebook("13912000004", A5_PAGE_1, false);
        record(paint);

        SoundRecordingActivity sounds = openSoundRecording();
        TestSupport.waitUntil("the recording listed", () -> rows(sounds) == 1);
        WebActivity web = tapGuardedToOpen(rowView(list(sounds), 0), WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl();
        assertEquals("http://audio.example:8050/playAudio.html?id=" + audioSfid(0), url);
        // the page names the recording, and its audio source is the file the app uploaded
        String page = serverRequest("GET", url, null);
        assertTrue(page, page.contains("<title>" + audio(0).get("title").getAsString() + "</title>"));
        Matcher source = Pattern.compile("<audio controls src=\"([^\"]+)\"").matcher(page);
        assertTrue(page, source.find());
        assertEquals(new String(MICROPHONE, StandardCharsets.UTF_8),
                serverRequest("GET", new URL(new URL(url), source.group(1)).toString(), null));

        TestSupport.click(sounds, R.id.tv_right);
        clickRow(list(sounds), 0);
        TestSupport.click(sounds, R.id.rl_mingming);
        setDialogText(R.id.et_name, "周一例会");
        clickInDialog(R.id.tv_queding);
        TestSupport.waitUntil("the rename shown", () -> "周一例会".equals(rowText(sounds, 0, R.id.tv_recordName)));
        assertEquals("周一例会", audio(0).get("title").getAsString());
    }

    /** From writing: a page's voice notes only; the chosen ones are deleted on the server. */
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
        WebActivity web = tapGuardedToOpen(rowView(list(list), 0), WebActivity.class);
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

    /** From Mine: the chosen recordings are deleted after the warning; with none chosen it asks. */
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
        assertEquals("请选择要删除的录音", latestToastText());
    }

    // ------------------------------------------------------------------ job 18

    /** The strokes tab loads the playback page; the recordings tab plays the chosen one. */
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
        ((TabLayout) playBack.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertEquals("当前页无录音数据", latestToastText());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogTime);
    }

    // ------------------------------------------------------------------ job 15

    /**
     * A colour page's design is fetched and cached in the private file; its media key plays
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
        VideoPlayActivity video = startedActivity(VideoPlayActivity.class);
        TestSupport.waitUntil("the clip playing", () -> "00:02".equals(text(video, R.id.tv_total)));
        assertEquals(DataSource.toDataSource(App.getProxy().getProxyUrl(key.getCommondParams())), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());

        int shares = timesLogged("POST /note/mobile/video/share ");
        TestSupport.click(video, R.id.rl_share1);
        shownDialog(DialogShare.class);
        assertEquals(shares + 1, timesLogged("POST /note/mobile/video/share "));
        ShadowDialog.getLatestDialog().dismiss();

        ZBSpecialPageUtil.play(key);
        TestSupport.waitUntil("the player closed", video::isFinishing);
    }

    /**
     * A point on a colour page the server gives no design for plays the key of the design saved
     * earlier; the saved design's Chinese text, read back in 1 KB pieces, comes back whole.
     */
    @Test
    public void colourPageKeyPlaysFromTheSavedDesign() throws Exception {
        home = TestSupport.registerNewUser("13912000015", PWD);
        String page = "1713.562.21.70";
        StringBuilder name = new StringBuilder();
        while (name.length() < 1200) {
            name.append("彩页第七十页的音频");
        }
        ZBFunctionButton key = new Gson().fromJson("{\"x\":100,\"y\":100,\"w\":500,\"h\":500,\"commondType\":\"13\","
                + "\"commondName\":\"" + name + "\",\"commondParams\":\"https://www.pennotes.example/admin/sys-file/assets/tone-523.wav\","
                + "\"pageAddress\":\"" + page + "\"}", ZBFunctionButton.class);
        try (FileOutputStream out = App.getInstance().openFileOutput(page + "_function", Context.MODE_PRIVATE)) {
            out.write(new Gson().toJson(Collections.singletonList(key)).getBytes());
        }
        ZBSpecialPageUtil.unDealPointList.add(new CoordinateInfo(-114, page, 300, 300, 100, 1, 1L, false, 0, 0));
        VideoPlayActivity video = startedActivity(VideoPlayActivity.class);
        assertEquals(name.toString(), text(video, R.id.tv_title));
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

        int shares = timesLogged("POST /note/mobile/video/share1 ");
        TestSupport.click(video, R.id.rl_share);
        shownDialog(DialogShare.class);
        assertEquals(shares + 1, timesLogged("POST /note/mobile/video/share1 "));
    }

    /** The player without a clip address only says so; without a key it closes. */
    @Test
    public void videoPlayWithoutAClip() {
        home = TestSupport.registerNewUser("13912000010", PWD);
        VideoPlayActivity video = openPlayer("{\"x\":1,\"y\":1,\"w\":9,\"h\":9,\"commondType\":\"13\","
                + "\"commondName\":\"无地址\",\"commondParams\":\"\",\"pageAddress\":\"" + COLOUR_PAGE + "\"}");
        assertEquals("音视频地址为空", latestToastText());
        assertFalse(video.isFinishing());

        VideoPlayActivity none = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }

    // ------------------------------------------------------------------ job 27

    /** Key 18 opens the page's tag screen; the saved tag comes back with the notebook list. */
    @Test
    public void tagAPage() {
        PaintActivity paint = openNotebook("13912000011", A5_PAGE_1, false);
        paint.tagAction();
        NoteTagActivity tag = TestSupport.next(paint, NoteTagActivity.class);
        assertEquals("第1页标签", text(tag, R.id.title));
        TestSupport.setText(tag, R.id.et_tag, " 项目周报 ");
        TestSupport.click(tag, R.id.tv_right);
        TestSupport.waitUntil("the tag saved", tag::isFinishing);
        assertEquals("标签已保存", latestToastText());

        selectHomeTab(home, 1);
        selectHomeTab(home, 0);
        TestSupport.waitUntil("the tag from the server", () -> {
            List<com.welraria.zbnote.bean.PageCoverBean.RecordsBean> books = BluePenManager.getInstance().bookList;
            return books.size() > 1 && "项目周报".equals(books.get(0).getPages().get(0).getTag()) && books.get(0) != paint.getBean();
        });
    }

    // ------------------------------------------------------------------ job 29

    /** Recognition of a written page lists the result's items. */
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
        TestSupport.waitUntil("the refusal", () -> "该页还没有笔迹".equals(latestToastText()));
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
        addNotebook(page);
        TestSupport.waitUntil("the notebook on home", () -> BluePenManager.getInstance().bookList.size() > 1);
        if (written) {
            writeOnPage(page);
        }
        PaintActivity paint = openNotebookFromHomeList(home, 0);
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
        try (FileOutputStream out = new FileOutputStream(recorderOutput(paint))) {
            out.write(MICROPHONE);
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
        TestSupport.waitUntil("the upload", () -> "录音上传成功".equals(latestToastText()));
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

    /** Mine tab -> 有声笔迹. */
    private SoundRecordingActivity openSoundRecording() {
        return tapGuardedToOpen(openMineTab(home).getView().findViewById(R.id.tv_luyin), SoundRecordingActivity.class);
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
        String cached = TestSupport.waitFor("the design cached", () -> {
            String design = ZBPrivateFileUtil.read(App.getInstance(), COLOUR_PAGE + "_function");
            return design == null || design.isEmpty() ? null : design;
        });
        return new Gson().fromJson(cached, new TypeToken<List<ZBFunctionButton>>() {
        }.getType());
    }

    /** The list of the screen (its recycleview). */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycleview);
    }

    /** Lays the list out and clicks the row at the position. */
    private static void clickRow(RecyclerView list, int position) {
        rowView(list, position).performClick();
        TestSupport.waitUntil("the click handled", () -> true);
    }

    /** The rows a screen's list shows (without its empty view). */
    private static int rows(Activity activity) {
        return rowCount(list(activity));
    }

    private static String rowText(Activity activity, int position, int id) {
        return text(rowView(list(activity), position), id);
    }

    private static void setDialogText(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    // ------------------------------------------------------------------ the server, read directly

    private static JsonObject serverPost(String path, String json) {
        return new JsonParser().parse(serverRequest("POST", path, json)).getAsJsonObject();
    }
}
