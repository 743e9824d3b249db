/*
 * Drives the profile and update jobs through the real screens. Each test first registers a fresh
 * account through TestSupport and sets aside the pen prompt, then opens the mine tab. It moves on
 * with guarded taps and polls with waitUntil until the server's answer shows in a view, a toast, a
 * dialog or a preference. The screens share state through SharedPerferenceUtil preferences (token,
 * nikeName, shareSytle, isDownLoadSuccess) and the server replacement's current release. home()
 * must run before mine(), openProfile() or openAbout(). A test that changes the release must
 * restore it, because the server outlives the test.
 */
package com.welraria.zbnote;

import static com.welraria.zbnote.TestSupport.latestToastText;
import static com.welraria.zbnote.TestSupport.openMineTab;
import static com.welraria.zbnote.TestSupport.serverRequest;
import static com.welraria.zbnote.TestSupport.setAsidePenPrompt;
import static com.welraria.zbnote.TestSupport.tapGuarded;
import static com.welraria.zbnote.TestSupport.text;
import static com.welraria.zbnote.TestSupport.timesServed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.welraria.zbnote.mvp.ui.activity.AboutActivity;
import com.welraria.zbnote.mvp.ui.activity.ChangeUserActivity;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.NewMessageActivity;
import com.welraria.zbnote.mvp.ui.activity.SettingActivity;
import com.welraria.zbnote.mvp.ui.activity.ShareStyleActivity;
import com.welraria.zbnote.mvp.ui.activity.UserMessageActivity;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.CheckUpdateDialog;
import com.welraria.zbnote.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * From the app's start against the server replacement: the profile on the
 * mine tab and its editing, the share style, about and the app update, the messages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileJobsTest {

    /**
     * The sign the mine tab shows for a new user, and again once the sign is saved empty.
     */
    private static final String DEFAULT_SIGN = "书写美好生活";

    /** Closes the test's screens, so none stays subscribed to WXLoginEvent. */
    @After
    public void closeScreens() {
        // Runs even when a test's assertion fails, so a failed test leaves no screen behind for
        // the next one.
        TestSupport.closeScreens();
    }

    /** Nickname, sign and avatar edited on the profile show on the mine tab. */
    @Test
    public void profileEditsShowOnMine() throws Exception {
        // Every test registers its own phone number, so each starts with a fresh account. The
        // nickname check that follows expects the default nickname to carry the phone's last four
        // digits: 0001 here, and 0005 for 13913000005 in the empty-sign test.
        HomeActivity home = home("13913000001", "secret1");
        MineFragment mine = mine(home);
        assertEquals("用户0001", text(mine.getView(), R.id.tv_name));
        assertEquals(DEFAULT_SIGN, text(mine.getView(), R.id.tv_sign));

        UserMessageActivity profile = openProfile(home, mine);
        // The nickname is polled on mine and on the profile separately, since each refreshes on
        // its own after the save. It must also be written to the nikeName preference.
        change(profile, R.id.rl_name, "小笔记");
        TestSupport.waitUntil("the new nickname on mine", () -> "小笔记".equals(text(mine.getView(), R.id.tv_name)));
        TestSupport.waitUntil("the new nickname on the profile", () -> "小笔记".equals(text(profile, R.id.tv_name)));
        assertEquals("小笔记", SharedPerferenceUtil.getData(home, "nikeName", ""));
        change(profile, R.id.rl_sign, "天天写字");
        TestSupport.waitUntil("the new sign on mine", () -> "天天写字".equals(text(mine.getView(), R.id.tv_sign)));

        // The head row asks for an image with a result. receiveResult plays the gallery's answer
        // with the red PNG, which the profile then uploads. The wait ends only when the uploaded
        // image comes back and shows as mine's avatar.
        tapGuarded(profile, R.id.rl_head);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(redImage())));
        ImageView head = mine.getView().findViewById(R.id.iv_head);
        TestSupport.waitUntil("the uploaded avatar on mine", () -> isRed(head.getDrawable()));
        assertEquals("修改成功", latestToastText());
    }

    /** WeChat is bound with the code WeChat sends back, and unbound after the confirmation. */
    @Test
    public void weChatIsBoundAndUnboundOnTheProfile() {
        HomeActivity home = home("13913000002", "secret1");
        UserMessageActivity profile = openProfile(home, mine(home));
        assertEquals("未绑定", text(profile, R.id.tv_wx));

        tapGuarded(profile, R.id.rl_wx);
        // The state names the profile screen, so the profile takes this code and sends it to the
        // server to bind.
        weChatAnswers("wx-13913000002", "UserMessageActivity");
        TestSupport.waitUntil("the binding", () -> "已绑定".equals(text(profile, R.id.tv_wx)));
        assertEquals("绑定成功", latestToastText());

        // On a bound account the same row opens a confirmation dialog instead of WeChat. Its
        // confirm view is clicked directly, since a dialog sits outside the screens' double-tap
        // guard.
        tapGuarded(profile, R.id.rl_wx);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ll_queding).performClick();
        TestSupport.waitUntil("the unbinding", () -> "未绑定".equals(text(profile, R.id.tv_wx)));
        assertEquals("解绑成功", latestToastText());
    }

    /**
     * A code WeChat returns to another screen binds nothing here; a WeChat that belongs to another
     * account is refused with the server's message.
     */
    @Test
    public void weChatOfAnotherScreenOrAccountIsNotBound() {
        HomeActivity first = home("13913000003", "secret1");
        UserMessageActivity profile = openProfile(first, mine(first));
        tapGuarded(profile, R.id.rl_wx);
        weChatAnswers("wx-13913000003", "UserMessageActivity");
        TestSupport.waitUntil("the first binding", () -> "已绑定".equals(text(profile, R.id.tv_wx)));

        HomeActivity second = home("13913000004", "secret1");
        MineFragment mine = mine(second);
        UserMessageActivity other = openProfile(second, mine);
        // The first answer carries another screen's state, so the open profile must ignore it. The
        // second carries the code already bound to the first account, which the server refuses
        // with its own message.
        weChatAnswers("wx-13913000004", "LoginActivity");
        weChatAnswers("wx-13913000003", "UserMessageActivity");
        TestSupport.waitUntil("the refusal", () -> "该微信已绑定其他账号".equals(latestToastText()));
        assertEquals("未绑定", text(other, R.id.tv_wx));
        // A freshly opened profile reloads the account, so it proves the refusal was not saved on
        // the server either.
        assertEquals("未绑定", text(openProfile(second, mine), R.id.tv_wx));
    }

    /** An empty nickname is refused before any request; an empty sign is saved and mine shows the default. */
    @Test
    public void emptyNicknameIsRefusedAndEmptySignFallsBack() {
        HomeActivity home = home("13913000005", "secret1");
        MineFragment mine = mine(home);
        UserMessageActivity profile = openProfile(home, mine);
        change(profile, R.id.rl_sign, "临时签名");
        TestSupport.waitUntil("the sign on mine", () -> "临时签名".equals(text(mine.getView(), R.id.tv_sign)));

        tapGuarded(profile, R.id.rl_name);
        ChangeUserActivity name = TestSupport.next(profile, ChangeUserActivity.class);
        // Three spaces count as empty. The refusal comes as a toast while the edit screen stays
        // open, so nothing was sent.
        TestSupport.setText(name, R.id.et_content, "   ");
        tapGuarded(name, R.id.tv_right);
        assertEquals("昵称不能为空", latestToastText());
        assertFalse(name.isFinishing());

        // Unlike the nickname, an empty sign is accepted and saved, and mine falls back to
        // DEFAULT_SIGN. The nickname check shows that the sign edit left the nickname alone.
        change(profile, R.id.rl_sign, "");
        TestSupport.waitUntil("the default sign on mine", () -> DEFAULT_SIGN.equals(text(mine.getView(), R.id.tv_sign)));
        assertEquals("用户0005", text(mine.getView(), R.id.tv_name));
    }

    /** An expired login: the profile shows the server's 401 and its rows open nothing without a user. */
    @Test
    public void expiredLoginLeavesTheProfileRowsInert() {
        HomeActivity home = home("13913000006", "secret1");
        MineFragment mine = mine(home);
        // With this token every later request gets a 401 from the server replacement, including
        // the profile's load of the user.
        SharedPerferenceUtil.saveData(home, "token", "expired");
        tapGuarded(mine.getView().findViewById(R.id.rl_user));
        UserMessageActivity profile = TestSupport.next(home, UserMessageActivity.class);
        TestSupport.waitUntil("the 401", () -> latestToastText() != null && latestToastText().contains("401"));
        // With no user loaded, neither row starts the edit screen, so no activity is queued.
        tapGuarded(profile, R.id.rl_name);
        tapGuarded(profile, R.id.rl_sign);
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** Setting -> ShareStyle stores shareSytle, the preference NoteFragment's PDF share reads. */
    @Test
    public void shareStyleIsStoredForThePdfShare() {
        HomeActivity home = home("13913000007", "secret1");
        tapGuarded(mine(home).getView().findViewById(R.id.tv_shezhi));
        SettingActivity setting = TestSupport.next(home, SettingActivity.class);
        tapGuarded(setting, R.id.rl_style);
        ShareStyleActivity style = TestSupport.next(setting, ShareStyleActivity.class);
        assertEquals(View.VISIBLE, style.findViewById(R.id.tv_check_one).getVisibility());

        // The second style is stored as index 1. The default of 0 passed to getData matches the
        // first style, which shows as checked at first.
        TestSupport.click(style, R.id.rl_style_two);
        assertEquals(1, SharedPerferenceUtil.getData(home, "shareSytle", 0));
        assertEquals(View.VISIBLE, style.findViewById(R.id.tv_check_two).getVisibility());
        assertEquals(View.INVISIBLE, style.findViewById(R.id.tv_check_one).getVisibility());
        style.finish();

        // A new ShareStyleActivity reads the preference back, so the second check mark must show
        // from the start.
        tapGuarded(setting, R.id.rl_style);
        ShareStyleActivity again = TestSupport.next(setting, ShareStyleActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_check_two).getVisibility());
    }

    /**
     * The server offers a newer version; Home at start and About show CheckUpdateDialog,
     * whose download lands in the app's storage and is handed to the installer through the
     * FileProvider.
     */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        HomeActivity home = home("13913000008", "secret1");
        // Home asks for the version on its own at start, and the answer comes back later, hence
        // the poll.
        TestSupport.waitUntil("Home's update dialog", () -> ShadowDialog.getLatestDialog() instanceof CheckUpdateDialog);
        Dialog homeDialog = ShadowDialog.getLatestDialog();
        assertEquals("[发现新版本V1.1.0]", ((TextView) homeDialog.findViewById(R.id.tv_title)).getText().toString());
        homeDialog.findViewById(R.id.tv_quxiao).performClick();
        assertFalse(homeDialog.isShowing());

        AboutActivity about = openAbout(home);
        assertEquals("当前版本 V1.0", text(about, R.id.tv_version));
        // The latest dialog must be a new instance, or Home's dismissed dialog would satisfy the
        // wait.
        TestSupport.waitUntil("About's update dialog", () -> ShadowDialog.getLatestDialog() != homeDialog
                && ShadowDialog.getLatestDialog() instanceof CheckUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A file where the download's folder goes makes the download fail: the dialog says so and
        // offers the download again.
        File blocker = new File(Environment.getExternalStorageDirectory(), "zbnote");
        assertTrue(blocker.createNewFile());
        dialog.findViewById(R.id.tv_quding).performClick();
        TestSupport.waitUntil("the failed download", () -> "下载失败,请稍后再试".equals(latestToastText()));
        // After the failure the confirm button is clickable again and the progress bar is hidden,
        // so the same dialog can retry.
        assertTrue(dialog.findViewById(R.id.tv_quding).isClickable());
        assertEquals(View.GONE, dialog.findViewById(R.id.pb).getVisibility());
        assertTrue(blocker.delete());
        dialog.findViewById(R.id.tv_quding).performClick();
        // waitFor polls until the About screen has started an activity and returns that intent.
        Intent install = TestSupport.waitFor("the install intent", () -> shadowOf(about).getNextStartedActivity());

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("com.welraria.zbnote.provider.GenericFileProvider", apk.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(dialog.isShowing());
        assertEquals(true, SharedPerferenceUtil.getData(home, "isDownLoadSuccess", false));
        // The URI path holds the external-storage name that the FileProvider gives the file, not
        // the file path. The apk's name carries the offered version, 1.1.0.
        assertEquals("/external/zbnote/zbnote1.1.0.apk", apk.getPath());
        // The file is read back from disk, so the check covers the bytes that were downloaded and
        // not only the intent.
        try (InputStream in = new FileInputStream(new File(Environment.getExternalStorageDirectory(), "zbnote/zbnote1.1.0.apk"))) {
            assertTrue(versionNote(in).startsWith("zbnote 1.1.0"));
        }
    }

    /** With the app's own version on the server, Home stays quiet and About answers "latest". */
    @Test
    public void sameVersionIsTheLatest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // The server is made to offer exactly the installed versionName and versionCode. The
        // release it replaced is kept so it can be restored.
        JsonObject offered = release(installed.versionName, installed.versionCode);
        try {
            int asked = timesServed("POST /admin/mobile/version");
            HomeActivity home = home("13913000009", "secret1");
            AboutActivity about = openAbout(home);
            TestSupport.waitUntil("the latest answer", () -> "当前已是最新版本".equals(latestToastText()));
            // Two more version requests are expected: one from Home at start and one from About.
            // Only after both have answered does the loop below prove that neither showed an
            // update dialog.
            TestSupport.waitUntil("Home's and About's checks", () -> timesServed("POST /admin/mobile/version") == asked + 2);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertFalse(shown instanceof CheckUpdateDialog);
            }
            assertFalse(about.isFinishing());
        } finally {
            // Restores the release this test replaced, so tests that expect a newer version still
            // find it on the server.
            release(offered.get("versionName").getAsString(), offered.get("versionCode").getAsInt());
        }
    }

    /** Mine -> messages shows its list, which the code leaves empty. */
    @Test
    public void messagesShowTheEmptyList() {
        HomeActivity home = home("13913000010", "secret1");
        tapGuarded(mine(home).getView().findViewById(R.id.tv_xiaoxi));
        NewMessageActivity messages = TestSupport.next(home, NewMessageActivity.class);
        assertEquals("消息", text(messages, R.id.title));
        RecyclerView list = messages.findViewById(R.id.recycleview);
        // An empty list shows a single child, the empty view. Its text views are then joined to
        // read what it says.
        TestSupport.waitUntil("the empty view", () -> list.getChildCount() == 1);
        StringBuilder shown = new StringBuilder();
        texts(list.getChildAt(0), shown);
        assertEquals("暂无数据", shown.toString());
    }

    // ------------------------------------------------------------------ steps

    /**
     * A new user's HomeActivity, once its home tab has sent the user (who has no pen yet) to
     * ConnectActivity; that prompt is left aside.
     */
    private static HomeActivity home(String phone, String password) {
        HomeActivity home = TestSupport.registerNewUser(phone, password);
        // Each new user without a pen is sent to ConnectActivity; that prompt is set aside so the
        // mine tab can be used.
        setAsidePenPrompt(home);
        return home;
    }

    /** The mine tab, selected as the user taps it, once it shows the user. */
    private static MineFragment mine(HomeActivity home) {
        MineFragment mine = openMineTab(home);
        // The user is loaded asynchronously, so a non-empty nickname marks the tab as ready.
        TestSupport.waitUntil("the mine tab with the user", () -> text(mine.getView(), R.id.tv_name).length() > 0);
        return mine;
    }

    private static UserMessageActivity openProfile(HomeActivity home, MineFragment mine) {
        tapGuarded(mine.getView().findViewById(R.id.rl_user));
        UserMessageActivity profile = TestSupport.next(home, UserMessageActivity.class);
        // Waits for the profile's own load of the user. Without it, taps on its rows would start
        // nothing, as in the expired-login test.
        TestSupport.waitUntil("the profile", () -> text(profile, R.id.tv_name).length() > 0);
        return profile;
    }

    private static AboutActivity openAbout(HomeActivity home) {
        // Goes through mine() each time, so About opens from the mine tab whichever tab was
        // showing.
        tapGuarded(mine(home).getView().findViewById(R.id.tv_guanyu));
        return TestSupport.next(home, AboutActivity.class);
    }

    /** Opens ChangeUserActivity from the profile row, saves the text and waits until it closes. */
    private static void change(UserMessageActivity profile, int row, String content) {
        tapGuarded(profile, row);
        ChangeUserActivity change = TestSupport.next(profile, ChangeUserActivity.class);
        TestSupport.setText(change, R.id.et_content, content);
        tapGuarded(change, R.id.tv_right);
        // The edit screen finishes only once the server has accepted the change. A refusal would
        // leave it open and time out here.
        TestSupport.waitUntil("the saved change", change::isFinishing);
    }

    /** WeChat's answer to an authorization, which WXEntryActivity takes and closes. */
    private static void weChatAnswers(String code, String state) {
        // TestSupport returns the WXEntryActivity that took the answer. It must have finished
        // itself after passing the code on.
        assertTrue(TestSupport.weChatAnswers(BaseResp.ErrCode.ERR_OK, code, state).isFinishing());
    }

    /** The operator's release on the server replacement; returns the version it replaced. */
    private static JsonObject release(String versionName, int versionCode) {
        JsonObject body = new JsonObject();
        body.addProperty("versionName", versionName);
        body.addProperty("versionCode", versionCode);
        JsonObject reply = new Gson().fromJson(serverRequest("POST", "admin/app/release", body.toString()), JsonObject.class);
        // The reply's code must be "0" for the release to count as taken. Its data holds the
        // release that was offered before.
        assertEquals("0", reply.get("code").getAsString());
        return reply.getAsJsonObject("data");
    }

    /** The note the server's update package carries (assets/version.txt). */
    private static String versionNote(InputStream apk) throws Exception {
        ZipInputStream zip = new ZipInputStream(apk);
        // Walks the zip's entries in order. The loop stops at the first entry named
        // assets/version.txt.
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            if ("assets/version.txt".equals(e.getName())) {
                // The \A delimiter makes next() return the rest of the stream as one token.
                // ZipInputStream ends that stream at the end of the current entry, so only the
                // note is read.
                return new Scanner(zip, "UTF-8").useDelimiter("\\A").next();
            }
        }
        // Without the note the result is empty, and the caller's startsWith check fails.
        return "";
    }

    /** A red PNG in the app's cache, as the gallery would hand it over. */
    private static File redImage() throws Exception {
        // A 64 by 64 bitmap filled with pure red, so any pixel picked later is red.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 changes nothing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A drawable that is not a bitmap, such as a placeholder still showing, counts as not red.
     */
    private static boolean isRed(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        // Only the centre pixel is sampled. The margins (red over 200, green and blue under 50)
        // allow for scaling of the image, while pure red (255, 0, 0) passes.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 50 && Color.blue(c) < 50;
    }

    /**
     * Appends the text of every TextView under the view, depth first and in child order. Views
     * that are neither a TextView nor a ViewGroup add nothing.
     */
    private static void texts(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
