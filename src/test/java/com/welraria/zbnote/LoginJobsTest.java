package com.welraria.zbnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welraria.zbnote.mvp.ui.activity.BindPhoneActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;
import com.welraria.zbnote.mvp.ui.activity.RegisterActivity;
import com.welraria.zbnote.mvp.ui.activity.SettingActivity;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 7, jobs 1-6 and 36: password, SMS and WeChat login, register, password reset, logout and
 * the agreement pages, driven through the login screens against the server replacement; then the
 * checks those screens make. Phones of this class: 1397xxxxxxx.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** Every screen a test opens; closed after it, so no screen stays subscribed to WXLoginEvent. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startServer() {
        TestSupport.startServer();
        ShadowLog.clear();
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).destroy();
            }
        }
    }

    // ------------------------------------------------------------------ the jobs

    /** Job 1: LoginOne -> checkPhone -> Login -> loginPwd -> token and user saved -> HomeActivity. */
    @Test
    public void job1_passwordLoginSavesTheTokenAndOpensHome() {
        register("13970000101", "secret1");
        LoginActivity login = loginScreen("13970000101");
        TestSupport.setText(login, R.id.et_pwd, "secret1");
        tick(login);
        TestSupport.click(login, R.id.btn_login);
        next(login, HomeActivity.class);
        assertSignedIn("13970000101");
    }

    /** Job 2: Login in code mode: sendCode, the code from the server's log, loginCode -> HomeActivity. */
    @Test
    public void job2_smsCodeLoginOpensHome() {
        register("13970000201", "secret2");
        LoginActivity login = loginScreen("13970000201");
        TestSupport.click(login, R.id.login_code);
        TestSupport.click(login, R.id.tv_code);
        TestSupport.waitUntil("the countdown", () -> text(login, R.id.tv_code).startsWith("已发送"));
        TestSupport.setText(login, R.id.et_pwd, TestSupport.smsCode("13970000201"));
        tick(login);
        int smsLogins = served("POST /auth/mobile/token/sms");
        TestSupport.click(login, R.id.btn_login);
        next(login, HomeActivity.class);
        assertSignedIn("13970000201");
        assertEquals(smsLogins + 1, served("POST /auth/mobile/token/sms"));
    }

    /**
     * Job 3: WeChat login from LoginOne. The SDK's auth request stops at the missing WeChat app;
     * WeChat's answer starts WXEntryActivity, LoginOne (m == 1) signs in with the code, the server
     * asks for a phone, BindPhone binds one -> HomeActivity. The bound identity then signs in at
     * once, from LoginActivity (m == 0).
     */
    @Test
    public void job3_weChatLoginBindsAPhoneThenSignsInDirectly() {
        LoginOneActivity loginOne = open(LoginOneActivity.class, null);
        tick(loginOne);
        TestSupport.click(loginOne, R.id.login_wx);
        assertTrue(sdkLogged("sendReq failed for wechat app signature check failed"));
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxI7job3", "LoginOneActivity");
        BindPhoneActivity bind = next(loginOne, BindPhoneActivity.class);
        assertEquals("wxI7job3", SharedPerferenceUtil.getData(bind, "wxcode", ""));
        TestSupport.setText(bind, R.id.et_mobile, "13970000301");
        TestSupport.click(bind, R.id.tv_code);
        TestSupport.setText(bind, R.id.et_code, TestSupport.smsCode("13970000301"));
        tapToOpen(bind, bind.findViewById(R.id.btn_bind), HomeActivity.class);
        assertSignedIn("13970000301");

        SharedPerferenceUtil.saveData(bind, "token", "");   // signed out again
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("phone", "13970000301"));
        tick(login);
        TestSupport.click(login, R.id.login_wx);
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxI7job3", "LoginActivity");
        next(login, HomeActivity.class);
        assertSignedIn("13970000301");
    }

    /** Job 4: LoginOne with a new number -> Register: code, password twice, agreement -> HomeActivity. */
    @Test
    public void job4_registerANewNumberOpensHome() {
        register("13970000401", "secret4");
        assertSignedIn("13970000401");
    }

    /** Job 5: Login's forgot-password link -> Register in reset mode -> resetPwd -> back to Login. */
    @Test
    public void job5_resetPasswordReturnsToLogin() {
        register("13970000501", "secret5");
        LoginActivity login = loginScreen("13970000501");
        RegisterActivity reset = tapToOpen(login, login.findViewById(R.id.forgot_pwd), RegisterActivity.class);
        assertEquals("重置", text(reset, R.id.btn_login));
        TestSupport.click(reset, R.id.tv_code);
        TestSupport.waitUntil("the countdown", () -> text(reset, R.id.tv_code).startsWith("已发送"));
        TestSupport.setText(reset, R.id.et_code, TestSupport.smsCode("13970000501"));
        TestSupport.setText(reset, R.id.et_pwd, "newpass5");
        TestSupport.setText(reset, R.id.et_pwd_two, "newpass5");
        TestSupport.click(reset, R.id.btn_login);
        TestSupport.waitUntil("the reset", reset::isFinishing);
        assertEquals("重置密码成功", lastToast());
        assertFalse(login.isFinishing());

        TestSupport.setText(login, R.id.et_pwd, "newpass5");
        tick(login);
        TestSupport.click(login, R.id.btn_login);
        next(login, HomeActivity.class);
        assertSignedIn("13970000501");
    }

    /**
     * Job 6: Home -> Mine -> Setting -> logout. Cancel keeps the user; confirm closes Home, clears
     * the preferences but the kept ones, and shows LoginOne. The pen never connected (licence), so
     * there is none to disconnect.
     */
    @Test
    public void job6_logoutClearsThePreferencesAndShowsLoginOne() {
        HomeActivity home = register("13970000601", "secret6");
        SharedPerferenceUtil.saveData(home, "penName", "TDPEN001");
        TabLayout tabs = home.findViewById(R.id.tablayout);
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = fragment(home, MineFragment.class).getView();
        SettingActivity setting = tapToOpen(home, mine.findViewById(R.id.tv_shezhi), SettingActivity.class);

        TestSupport.click(setting, R.id.tv_logout);
        clickInDialog(R.id.tv_cancle);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(("" + SharedPerferenceUtil.getData(setting, "token", "")).isEmpty());

        TestSupport.click(setting, R.id.tv_logout);
        clickInDialog(R.id.tv_sure);
        assertTrue(home.isFinishing() && setting.isFinishing());
        assertTrue(ShadowToast.showedToast("智能笔sdk初始化失败"));
        assertNull(BluePenManager.getInstance().currentPen);
        assertEquals("", SharedPerferenceUtil.getData(setting, "token", ""));
        assertEquals("", SharedPerferenceUtil.getData(setting, "nikeName", ""));
        assertEquals("13970000601", SharedPerferenceUtil.getData(setting, "mobile", ""));
        assertEquals("TDPEN001", SharedPerferenceUtil.getData(setting, "penName", ""));
        assertEquals(true, SharedPerferenceUtil.getData(setting, "ifFirst", false));
        assertEquals(true, SharedPerferenceUtil.getData(setting, "isAgree", false));
        LoginOneActivity loginOne = next(setting, LoginOneActivity.class);
        assertEquals("13970000601", text(loginOne, R.id.et_mobile));
    }

    /** Job 36: the agreement and privacy links of LoginOne, Login and Register load their pages. */
    @Test
    public void job36_agreementAndPrivacyLinksOpenTheirPages() {
        LoginOneActivity loginOne = open(LoginOneActivity.class, null);
        assertPage(loginOne, R.id.tv_service, "软件许可及服务协议", "https://www.cloudnotes.example/?page_id=748");
        assertPage(loginOne, R.id.tv_provicy, "隐私政策", "https://www.cloudnotes.example/?page_id=748");
        LoginActivity login = open(LoginActivity.class, new Intent());
        assertPage(login, R.id.tv_service, "软件许可及服务协议", "https://www.notes.example/?page_id=748");
        assertPage(login, R.id.tv_provicy, "隐私政策", "https://www.notes.example/?page_id=748");
        RegisterActivity register = open(RegisterActivity.class, new Intent().putExtra("pwd", "0"));
        assertPage(register, R.id.tv_service, "软件许可及服务协议", "https://www.notes-site.example/?page_id=748");
        assertPage(register, R.id.tv_provicy, "隐私政策", "https://www.notes-site.example/?page_id=748");
    }

    // ------------------------------------------------------------------ the checks

    /** LoginOne: empty and malformed numbers, the agreement dialog (cancel, confirm), WeChat unticked. */
    @Test
    public void loginOneChecksTheNumberAndTheAgreement() {
        LoginOneActivity loginOne = open(LoginOneActivity.class, null);
        TestSupport.click(loginOne, R.id.btn_login);
        assertEquals("手机号不能为空", lastToast());
        TestSupport.setText(loginOne, R.id.et_mobile, "12345");
        TestSupport.click(loginOne, R.id.btn_login);
        assertEquals("请输入正确的手机号", lastToast());

        TestSupport.setText(loginOne, R.id.et_mobile, "13970001001");
        int checks = served("GET /admin/mobile/checkPhone");
        TestSupport.click(loginOne, R.id.btn_login);
        clickInDialog(R.id.tv_cancle);
        assertFalse(((CheckBox) loginOne.findViewById(R.id.checkbox)).isChecked());
        TestSupport.click(loginOne, R.id.btn_login);
        clickInDialog(R.id.tv_sure);
        assertTrue(((CheckBox) loginOne.findViewById(R.id.checkbox)).isChecked());
        RegisterActivity register = next(loginOne, RegisterActivity.class);
        assertEquals("注册", text(register, R.id.btn_login));
        assertEquals(checks + 1, served("GET /admin/mobile/checkPhone"));

        ((CheckBox) loginOne.findViewById(R.id.checkbox)).setChecked(false);
        TestSupport.click(loginOne, R.id.login_wx);
        assertEquals("登录需要同意云上记事相关协议", lastToast());
        assertFalse(sdkLogged("sendReq"));
    }

    /**
     * Login: an empty password; the agreement dialog cancelled (nothing sent), then confirmed with a
     * wrong password (server error); in code mode an empty code, a code asked for a number without
     * an account (server error frees the code button), and a wrong code sent from the dialog.
     */
    @Test
    public void loginChecksPasswordCodeAndAgreement() {
        register("13970001101", "secret11");
        LoginActivity login = loginScreen("13970001101");
        TestSupport.click(login, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        TestSupport.setText(login, R.id.et_pwd, "wrong11");
        int logins = served("POST /auth/mobile/token/password");
        TestSupport.click(login, R.id.btn_login);
        clickInDialog(R.id.tv_cancle);
        assertFalse(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        TestSupport.click(login, R.id.btn_login);
        clickInDialog(R.id.tv_sure);
        TestSupport.waitUntil("the server's answer", () -> "账号或密码错误".equals(lastToast()));
        assertEquals(logins + 1, served("POST /auth/mobile/token/password"));

        TestSupport.click(login, R.id.login_code);
        TestSupport.click(login, R.id.btn_login);
        assertEquals("请输入验证码", lastToast());
        TestSupport.setText(login, R.id.et_mobile, "13970001199");
        TestSupport.click(login, R.id.tv_code);
        TestSupport.waitUntil("the server's answer", () -> "该手机号尚未注册".equals(lastToast()));
        assertTrue(login.findViewById(R.id.tv_code).isClickable());
        TestSupport.setText(login, R.id.et_mobile, "13970001101");
        TestSupport.setText(login, R.id.et_pwd, "000000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        TestSupport.click(login, R.id.btn_login);
        clickInDialog(R.id.tv_sure);
        TestSupport.waitUntil("the server's answer", () -> "验证码错误或已过期".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Register: a number that has an account, then empty code, empty, short, unconfirmed and
     * different passwords, a wrong code (server error), and the agreement dialog confirmed.
     */
    @Test
    public void registerChecksCodePasswordsAndAgreement() {
        register("13970001201", "secret12");
        RegisterActivity register = open(RegisterActivity.class, new Intent().putExtra("pwd", "0"));
        TestSupport.setText(register, R.id.et_mobile, "13970001201");
        TestSupport.click(register, R.id.tv_code);
        TestSupport.waitUntil("the server's answer", () -> "该手机号已注册".equals(lastToast()));

        TestSupport.setText(register, R.id.et_mobile, "13970001202");
        TestSupport.click(register, R.id.btn_login);
        assertEquals("请输入收到的手机验证码 ", lastToast());
        TestSupport.setText(register, R.id.et_code, "123456");
        TestSupport.click(register, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        TestSupport.setText(register, R.id.et_pwd, "12345");
        TestSupport.click(register, R.id.btn_login);
        assertEquals("密码长度不能小于6位", lastToast());
        TestSupport.setText(register, R.id.et_pwd, "123456");
        TestSupport.click(register, R.id.btn_login);
        assertEquals("请输入确认密码", lastToast());
        TestSupport.setText(register, R.id.et_pwd_two, "654321");
        TestSupport.click(register, R.id.btn_login);
        assertEquals("两次输入密码不一致", lastToast());
        TestSupport.setText(register, R.id.et_pwd_two, "123456");
        tick(register);
        TestSupport.click(register, R.id.btn_login);
        TestSupport.waitUntil("the server's answer", () -> "验证码错误或已过期".equals(lastToast()));

        TestSupport.click(register, R.id.tv_code);
        TestSupport.waitUntil("the countdown", () -> text(register, R.id.tv_code).startsWith("已发送"));
        TestSupport.setText(register, R.id.et_code, TestSupport.smsCode("13970001202"));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(false);
        TestSupport.click(register, R.id.btn_login);
        clickInDialog(R.id.tv_sure);
        next(register, HomeActivity.class);
        assertSignedIn("13970001202");
    }

    /** Reset mode: short and different passwords; a number without an account (code and reset refused). */
    @Test
    public void resetChecksPasswordsAndTheServer() {
        RegisterActivity reset = open(RegisterActivity.class, new Intent().putExtra("pwd", "1"));
        TestSupport.setText(reset, R.id.et_mobile, "13970001301");
        TestSupport.click(reset, R.id.tv_code);
        TestSupport.waitUntil("the server's answer", () -> "该手机号尚未注册".equals(lastToast()));
        TestSupport.setText(reset, R.id.et_code, "123456");
        TestSupport.setText(reset, R.id.et_pwd, "12345");
        TestSupport.click(reset, R.id.btn_login);
        assertEquals("密码长度不能小于6位", lastToast());
        TestSupport.setText(reset, R.id.et_pwd, "123456");
        TestSupport.setText(reset, R.id.et_pwd_two, "1234567");
        TestSupport.click(reset, R.id.btn_login);
        assertEquals("两次输入密码不一致", lastToast());
        TestSupport.setText(reset, R.id.et_pwd_two, "123456");
        TestSupport.click(reset, R.id.btn_login);
        TestSupport.waitUntil("the server's answer", () -> "该手机号尚未注册".equals(lastToast()));
        assertFalse(reset.isFinishing());
    }

    /**
     * WeChat's answers: a refused authorisation and an answer for the other login screen change
     * nothing; an intent that does not come from WeChat closes the callback at once.
     */
    @Test
    public void weChatAnswersReachOnlyTheScreenThatAsked() {
        LoginOneActivity loginOne = open(LoginOneActivity.class, null);
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, "wxI7denied", "LoginOneActivity").isFinishing());
        assertEquals("", SharedPerferenceUtil.getData(loginOne, "wxcode", ""));
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxI7other", "LoginActivity");
        assertEquals("", SharedPerferenceUtil.getData(loginOne, "wxcode", ""));
        assertNull(shadowOf(loginOne).getNextStartedActivity());
        screens.get(0).destroy();   // LoginOne closes

        LoginActivity login = open(LoginActivity.class, new Intent());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxI7other", "LoginOneActivity");
        assertEquals("", SharedPerferenceUtil.getData(login, "wxcode", ""));
        assertNull(shadowOf(login).getNextStartedActivity());

        assertTrue(open(WXEntryActivity.class, new Intent()).isFinishing());
    }

    /** BindPhone: empty and malformed numbers, an empty code, a wrong code (server error). */
    @Test
    public void bindPhoneChecksNumberAndCode() {
        LoginOneActivity loginOne = open(LoginOneActivity.class, null);
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxI7checks", "LoginOneActivity");
        BindPhoneActivity bind = next(loginOne, BindPhoneActivity.class);
        TestSupport.click(bind, R.id.tv_code);
        assertEquals("手机号不能为空", lastToast());
        TestSupport.setText(bind, R.id.et_mobile, "1397000");
        tapUntilToast(bind, R.id.btn_bind, "请输入正确的手机号");
        TestSupport.setText(bind, R.id.et_mobile, "13970001401");
        tapUntilToast(bind, R.id.btn_bind, "请输入验证码");
        TestSupport.setText(bind, R.id.et_code, "123456");
        tapUntilToast(bind, R.id.btn_bind, "验证码错误或已过期");
        assertFalse(bind.isFinishing());
    }

    // ------------------------------------------------------------------ steps

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The next activity the app started, built from its intent (TestSupport.next, kept for closing). */
    private <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        TestSupport.waitUntil("an activity started by " + from.getLocalClassName(), () -> {
            intent[0] = shadowOf(from).getNextStartedActivity();
            return intent[0] != null;
        });
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return open(expected, intent[0]);
    }

    /** Registers the number through LoginOne and Register (job 4) and returns the HomeActivity shown. */
    private HomeActivity register(String phone, String password) {
        LoginOneActivity loginOne = open(LoginOneActivity.class, null);
        TestSupport.setText(loginOne, R.id.et_mobile, phone);
        tick(loginOne);
        TestSupport.click(loginOne, R.id.btn_login);
        RegisterActivity register = next(loginOne, RegisterActivity.class);
        assertEquals(phone, text(register, R.id.et_mobile));
        TestSupport.click(register, R.id.tv_code);
        TestSupport.setText(register, R.id.et_code, TestSupport.smsCode(phone));
        TestSupport.setText(register, R.id.et_pwd, password);
        TestSupport.setText(register, R.id.et_pwd_two, password);
        tick(register);
        TestSupport.click(register, R.id.btn_login);
        return next(register, HomeActivity.class);
    }

    /** LoginOne with a number that has an account -> LoginActivity showing it. */
    private LoginActivity loginScreen(String phone) {
        LoginOneActivity loginOne = open(LoginOneActivity.class, null);
        TestSupport.setText(loginOne, R.id.et_mobile, phone);
        tick(loginOne);
        TestSupport.click(loginOne, R.id.btn_login);
        LoginActivity login = next(loginOne, LoginActivity.class);
        assertEquals(phone, text(login, R.id.et_mobile));
        return login;
    }

    /** The token, nickname and number were saved, and the server takes the token (Home loads the user). */
    private static void assertSignedIn(String phone) {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(("" + SharedPerferenceUtil.getData(app, "token", "")).isEmpty());
        assertEquals(phone, SharedPerferenceUtil.getData(app, "mobile", ""));
        assertEquals("用户" + phone.substring(7), SharedPerferenceUtil.getData(app, "nikeName", ""));
        TestSupport.waitUntil("the user behind the token", () -> LoginInfoUtil.currentUser != null
                && phone.equals(LoginInfoUtil.currentUser.getUsername()));
    }

    /**
     * WeChat answering an auth request as its SDK does: a SendAuth.Resp in a bundle, sent by
     * MMessageActV2 from WeChat's package to this app's WXEntryActivity; returns that activity.
     * The state is what the request carried and WeChat hands back: WXManager sends the simple class
     * name of the screen that asked.
     */
    private WXEntryActivity weChatAnswers(int errCode, String code, String state) {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = open(WXEntryActivity.class, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    /**
     * Taps a view that ActivityUtils.isFastClick guards (a tap within a second of the last one is
     * dropped), again until it opens the expected screen.
     */
    private <T extends Activity> T tapToOpen(Activity from, View view, Class<T> expected) {
        Intent[] intent = new Intent[1];
        TestSupport.waitUntil("a tap to open " + expected.getSimpleName(), () -> {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            intent[0] = shadowOf(from).getNextStartedActivity();
            return intent[0] != null;
        });
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return open(expected, intent[0]);
    }

    /** Taps a guarded view (see tapToOpen) again until the given toast shows. */
    private static void tapUntilToast(Activity activity, int id, String toast) {
        TestSupport.waitUntil("the toast " + toast, () -> {
            TestSupport.click(activity, id);
            return toast.equals(lastToast());
        });
    }

    /** Ticks the agreement box. */
    private static void tick(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertPage(Activity from, int link, String title, String url) {
        WebActivity web = tapToOpen(from, from.findViewById(link), WebActivity.class);
        assertEquals(title, text(web, R.id.title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());
    }

    /** The text of the latest toast (ToastUtils shows its own TextView). */
    private static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        return toast.getView() == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** How many times the server has answered the request (its log line "[backend] METHOD /path -> status"). */
    private static int served(String request) {
        String log = TestSupport.log();
        int count = 0;
        for (int i = log.indexOf("[backend] " + request + " -> "); i >= 0;
                i = log.indexOf("[backend] " + request + " -> ", i + 1)) {
            count++;
        }
        return count;
    }

    private static boolean sdkLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
