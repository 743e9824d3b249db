package com.welraria.zbnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Jobs 30, 31, 32 and 34 from the app's start against the server replacement: the profile on the
 * mine tab and its editing, the share style, about and the app update, the messages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileJobsTest {

    private static final String DEFAULT_SIGN = "书写美好生活";

    /** Job 30: nickname, sign and avatar edited on the profile show on the mine tab. */
    @Test
    public void profileEditsShowOnMine() throws Exception {
        HomeActivity home = home("13913000001", "secret1");
        MineFragment mine = mine(home);
        assertEquals("用户0001", text(mine, R.id.tv_name));
        assertEquals(DEFAULT_SIGN, text(mine, R.id.tv_sign));

        UserMessageActivity profile = openProfile(home, mine);
        change(profile, R.id.rl_name, "小笔记");
        TestSupport.waitUntil("the new nickname on mine", () -> "小笔记".equals(text(mine, R.id.tv_name)));
        TestSupport.waitUntil("the new nickname on the profile", () -> "小笔记".equals(text(profile, R.id.tv_name)));
        assertEquals("小笔记", SharedPerferenceUtil.getData(home, "nikeName", ""));
        change(profile, R.id.rl_sign, "天天写字");
        TestSupport.waitUntil("the new sign on mine", () -> "天天写字".equals(text(mine, R.id.tv_sign)));

        tap(profile, R.id.rl_head);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(redImage())));
        ImageView head = mine.getView().findViewById(R.id.iv_head);
        TestSupport.waitUntil("the uploaded avatar on mine", () -> isRed(head.getDrawable()));
        assertEquals("修改成功", toast());
    }

    /** Job 30: WeChat is bound with the code WeChat sends back, and unbound after the confirmation. */
    @Test
    public void weChatIsBoundAndUnboundOnTheProfile() {
        HomeActivity home = home("13913000002", "secret1");
        UserMessageActivity profile = openProfile(home, mine(home));
        assertEquals("未绑定", text(profile, R.id.tv_wx));

        tap(profile, R.id.rl_wx);
        weChatAnswers("wx-13913000002", "UserMessageActivity");
        TestSupport.waitUntil("the binding", () -> "已绑定".equals(text(profile, R.id.tv_wx)));
        assertEquals("绑定成功", toast());

        tap(profile, R.id.rl_wx);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ll_queding).performClick();
        TestSupport.waitUntil("the unbinding", () -> "未绑定".equals(text(profile, R.id.tv_wx)));
        assertEquals("解绑成功", toast());
    }

    /**
     * A code WeChat returns to another screen binds nothing here; a WeChat that belongs to another
     * account is refused with the server's message.
     */
    @Test
    public void weChatOfAnotherScreenOrAccountIsNotBound() {
        HomeActivity first = home("13913000003", "secret1");
        UserMessageActivity profile = openProfile(first, mine(first));
        tap(profile, R.id.rl_wx);
        weChatAnswers("wx-13913000003", "UserMessageActivity");
        TestSupport.waitUntil("the first binding", () -> "已绑定".equals(text(profile, R.id.tv_wx)));

        HomeActivity second = home("13913000004", "secret1");
        MineFragment mine = mine(second);
        UserMessageActivity other = openProfile(second, mine);
        weChatAnswers("wx-13913000004", "LoginActivity");
        weChatAnswers("wx-13913000003", "UserMessageActivity");
        TestSupport.waitUntil("the refusal", () -> "该微信已绑定其他账号".equals(toast()));
        assertEquals("未绑定", text(other, R.id.tv_wx));
        assertEquals("未绑定", text(openProfile(second, mine), R.id.tv_wx));
    }

    /** An empty nickname is refused before any request; an empty sign is saved and mine shows the default. */
    @Test
    public void emptyNicknameIsRefusedAndEmptySignFallsBack() {
        HomeActivity home = home("13913000005", "secret1");
        MineFragment mine = mine(home);
        UserMessageActivity profile = openProfile(home, mine);
        change(profile, R.id.rl_sign, "临时签名");
        TestSupport.waitUntil("the sign on mine", () -> "临时签名".equals(text(mine, R.id.tv_sign)));

        tap(profile, R.id.rl_name);
        ChangeUserActivity name = TestSupport.next(profile, ChangeUserActivity.class);
        TestSupport.setText(name, R.id.et_content, "   ");
        tap(name, R.id.tv_right);
        assertEquals("昵称不能为空", toast());
        assertFalse(name.isFinishing());

        change(profile, R.id.rl_sign, "");
        TestSupport.waitUntil("the default sign on mine", () -> DEFAULT_SIGN.equals(text(mine, R.id.tv_sign)));
        assertEquals("用户0005", text(mine, R.id.tv_name));
    }

    /** An expired login: the profile shows the server's 401 and its rows open nothing without a user. */
    @Test
    public void expiredLoginLeavesTheProfileRowsInert() {
        HomeActivity home = home("13913000006", "secret1");
        MineFragment mine = mine(home);
        SharedPerferenceUtil.saveData(home, "token", "expired");
        tap(mine.getView().findViewById(R.id.rl_user));
        UserMessageActivity profile = TestSupport.next(home, UserMessageActivity.class);
        TestSupport.waitUntil("the 401", () -> toast().contains("401"));
        tap(profile, R.id.rl_name);
        tap(profile, R.id.rl_sign);
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** Job 31: Setting -> ShareStyle stores shareSytle, the preference NoteFragment's PDF share reads. */
    @Test
    public void shareStyleIsStoredForThePdfShare() {
        HomeActivity home = home("13913000007", "secret1");
        tap(mine(home).getView().findViewById(R.id.tv_shezhi));
        SettingActivity setting = TestSupport.next(home, SettingActivity.class);
        tap(setting, R.id.rl_style);
        ShareStyleActivity style = TestSupport.next(setting, ShareStyleActivity.class);
        assertEquals(View.VISIBLE, style.findViewById(R.id.tv_check_one).getVisibility());

        TestSupport.click(style, R.id.rl_style_two);
        assertEquals(1, SharedPerferenceUtil.getData(home, "shareSytle", 0));
        assertEquals(View.VISIBLE, style.findViewById(R.id.tv_check_two).getVisibility());
        assertEquals(View.INVISIBLE, style.findViewById(R.id.tv_check_one).getVisibility());
        style.finish();

        tap(setting, R.id.rl_style);
        ShareStyleActivity again = TestSupport.next(setting, ShareStyleActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_check_two).getVisibility());
    }

    /**
     * Job 32: the server offers a newer version; Home at start and About show CheckUpdateDialog,
     * whose download lands in the app's storage and is handed to the installer through the
     * FileProvider.
     */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        HomeActivity home = home("13913000008", "secret1");
        TestSupport.waitUntil("Home's update dialog", () -> ShadowDialog.getLatestDialog() instanceof CheckUpdateDialog);
        Dialog homeDialog = ShadowDialog.getLatestDialog();
        assertEquals("[发现新版本V1.1.0]", ((TextView) homeDialog.findViewById(R.id.tv_title)).getText().toString());
        homeDialog.findViewById(R.id.tv_quxiao).performClick();
        assertFalse(homeDialog.isShowing());

        AboutActivity about = openAbout(home);
        assertEquals("当前版本 V1.0", text(about, R.id.tv_version));
        TestSupport.waitUntil("About's update dialog", () -> ShadowDialog.getLatestDialog() != homeDialog
                && ShadowDialog.getLatestDialog() instanceof CheckUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_quding).performClick();
        Intent[] install = new Intent[1];
        TestSupport.waitUntil("the install intent", () -> (install[0] = shadowOf(about).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri apk = install[0].getData();
        assertEquals("com.welraria.zbnote.provider.GenericFileProvider", apk.getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(dialog.isShowing());
        assertEquals(true, SharedPerferenceUtil.getData(home, "isDownLoadSuccess", false));
        assertEquals("/external/zbnote/zbnote1.1.0.apk", apk.getPath());
        try (InputStream in = new FileInputStream(new File(Environment.getExternalStorageDirectory(), "zbnote/zbnote1.1.0.apk"))) {
            assertTrue(versionNote(in).startsWith("zbnote 1.1.0"));
        }
    }

    /** Job 32: with the app's own version on the server, Home stays quiet and About answers "latest". */
    @Test
    public void sameVersionIsTheLatest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        JsonObject offered = release(installed.versionName, installed.versionCode);
        try {
            int asked = requests("POST /admin/mobile/version");
            HomeActivity home = home("13913000009", "secret1");
            AboutActivity about = openAbout(home);
            TestSupport.waitUntil("the latest answer", () -> "当前已是最新版本".equals(toast()));
            TestSupport.waitUntil("Home's and About's checks", () -> requests("POST /admin/mobile/version") == asked + 2);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertFalse(shown instanceof CheckUpdateDialog);
            }
            assertFalse(about.isFinishing());
        } finally {
            release(offered.get("versionName").getAsString(), offered.get("versionCode").getAsInt());
        }
    }

    /** Job 34: Mine -> messages shows its list, which the code leaves empty. */
    @Test
    public void messagesShowTheEmptyList() {
        HomeActivity home = home("13913000010", "secret1");
        tap(mine(home).getView().findViewById(R.id.tv_xiaoxi));
        NewMessageActivity messages = TestSupport.next(home, NewMessageActivity.class);
        assertEquals("消息", text(messages, R.id.title));
        RecyclerView list = messages.findViewById(R.id.recycleview);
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
        Intent[] started = new Intent[1];
        TestSupport.waitUntil("the pen prompt", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started[0] = shadowOf(home).getNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(ConnectActivity.class.getName(), started[0].getComponent().getClassName());
        return home;
    }

    /** The mine tab, selected as the user taps it, once it shows the user. */
    private static MineFragment mine(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.tablayout);
        tabs.getTabAt(3).select();
        MineFragment[] mine = new MineFragment[1];
        TestSupport.waitUntil("the mine tab with the user", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null && text(mine[0], R.id.tv_name).length() > 0;
        });
        return mine[0];
    }

    private static UserMessageActivity openProfile(HomeActivity home, MineFragment mine) {
        tap(mine.getView().findViewById(R.id.rl_user));
        UserMessageActivity profile = TestSupport.next(home, UserMessageActivity.class);
        TestSupport.waitUntil("the profile", () -> text(profile, R.id.tv_name).length() > 0);
        return profile;
    }

    private static AboutActivity openAbout(HomeActivity home) {
        tap(mine(home).getView().findViewById(R.id.tv_guanyu));
        return TestSupport.next(home, AboutActivity.class);
    }

    /** Opens ChangeUserActivity from the profile row, saves the text and waits until it closes. */
    private static void change(UserMessageActivity profile, int row, String content) {
        tap(profile, row);
        ChangeUserActivity change = TestSupport.next(profile, ChangeUserActivity.class);
        TestSupport.setText(change, R.id.et_content, content);
        tap(change, R.id.tv_right);
        TestSupport.waitUntil("the saved change", change::isFinishing);
    }

    /**
     * WeChat's answer to an authorization: a SendAuth.Resp sent with the SDK's own channel
     * (MMessageActV2, which adds the checksum) from the WeChat package to the app's
     * WXEntryActivity, which is then started with that intent.
     */
    private static void weChatAnswers(String code, String state) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        ContextWrapper weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        Intent sent = shadowOf(app).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
    }

    /** The operator's release on the server replacement; returns the version it replaced. */
    private static JsonObject release(String versionName, int versionCode) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.pennotes.example/admin/app/release").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        JsonObject body = new JsonObject();
        body.addProperty("versionName", versionName);
        body.addProperty("versionCode", versionCode);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            assertEquals("0", reply.get("code").getAsString());
            return reply.getAsJsonObject("data");
        }
    }

    /** How many requests the server replacement has printed as "[backend] METHOD /path". */
    private static int requests(String methodAndPath) {
        Matcher m = Pattern.compile("\\[backend\\] " + Pattern.quote(methodAndPath) + " -> ").matcher(TestSupport.log());
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    /** The note the server's update package carries (assets/version.txt). */
    private static String versionNote(InputStream apk) throws Exception {
        ZipInputStream zip = new ZipInputStream(apk);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            if ("assets/version.txt".equals(e.getName())) {
                return new Scanner(zip, "UTF-8").useDelimiter("\\A").next();
            }
        }
        return "";
    }

    /** A red PNG in the app's cache, as the gallery would hand it over. */
    private static File redImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean isRed(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 50 && Color.blue(c) < 50;
    }

    /** When the test's last tap went through. */
    private static long lastTap;

    /**
     * Taps as a user does, a second after the last tap: the screens drop taps closer together
     * than that (ActivityUtils.isFastClick, on the wall clock).
     */
    private static void tap(View view) {
        TestSupport.waitUntil("a second since the last tap", () -> System.currentTimeMillis() - lastTap >= 1000);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        lastTap = System.currentTimeMillis();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        String shadowText = ShadowToast.getTextOfLatestToast();
        if (shadowText != null && !shadowText.isEmpty()) {
            return shadowText;
        }
        StringBuilder sb = new StringBuilder();
        texts(t.getView(), sb);
        return sb.toString();
    }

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
