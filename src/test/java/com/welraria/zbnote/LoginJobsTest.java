/*
 * Drives the sign-in screens end to end under Robolectric against the test server. Each test sets
 * fields and taps views on LoginOne, Login, Register, BindPhone, Setting or the WeChat callback.
 * It then checks the toasts, the saved preferences, how often the server served a route, and which
 * screen opened next. Most jobs first call register so that a later checkPhone finds an account.
 * tick has to run before a tap that should send a request, or the agreement dialog appears
 * instead. assertSignedIn checks the saved token, number and nickname, then waits for the user
 * that the token loads.
 */
package com.welraria.zbnote;

import static com.welraria.zbnote.TestSupport.clickInDialog;
import static com.welraria.zbnote.TestSupport.latestToastText;
import static com.welraria.zbnote.TestSupport.openMineTab;
import static com.welraria.zbnote.TestSupport.show;
import static com.welraria.zbnote.TestSupport.tapGuarded;
import static com.welraria.zbnote.TestSupport.tapGuardedToOpen;
import static com.welraria.zbnote.TestSupport.text;
import static com.welraria.zbnote.TestSupport.timesServed;
import static com.welraria.zbnote.TestSupport.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.welraria.zbnote.mvp.ui.activity.BindPhoneActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;
import com.welraria.zbnote.mvp.ui.activity.RegisterActivity;
import com.welraria.zbnote.mvp.ui.activity.SettingActivity;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Password, SMS and WeChat login, register, password reset, logout and
 * the agreement pages, driven through the login screens against the server replacement; then the
 * checks those screens make. Phones of this class: 1397xxxxxxx.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** The LoginOne screen where the last sign-up began. */
    private LoginOneActivity signUpStart;

    @Before
    public void startServer() {
        // A fresh server for every test, so numbers registered by another test do not change what
        // checkPhone answers here.
        TestSupport.startServer();
        // Clearing the log keeps sdkLogged to this test's own messages; the check that no sendReq
        // was logged would otherwise see an earlier test's WeChat attempt.
        ShadowLog.clear();
    }

    /** Closes the test's screens, so none stays subscribed to WXLoginEvent. */
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    // ------------------------------------------------------------------ the jobs

    /** LoginOne -> checkPhone -> Login -> loginPwd -> token and user saved -> HomeActivity. */
    @Test
    public void passwordLoginSavesTheTokenAndOpensHome() {
        // Registering first makes checkPhone find an account, so LoginOne sends the number on to
        // LoginActivity rather than Register.
        register("13970000101", "secret1");
        LoginActivity login = loginScreen("13970000101");
        TestSupport.setText(login, R.id.et_pwd, "secret1");
        // Without the tick the tap would open the agreement dialog instead of sending loginPwd, as
        // the login checks below show.
        tick(login);
        TestSupport.click(login, R.id.btn_login);
        // The home screen returned is not needed; assertSignedIn reads the preferences through the
        // application.
        TestSupport.next(login, HomeActivity.class);
        assertSignedIn("13970000101");
    }

    /** Login in code mode: sendCode, the code from the server's log, loginCode -> HomeActivity. */
    @Test
    public void smsCodeLoginOpensHome() {
        register("13970000201", "secret2");
        LoginActivity login = loginScreen("13970000201");
        TestSupport.click(login, R.id.login_code);
        TestSupport.click(login, R.id.tv_code);
        // Waiting for the countdown text means the code request has been answered, so the server's
        // log holds the code that smsCode reads next.
        TestSupport.waitUntil("the countdown", () -> text(login, R.id.tv_code).startsWith("已发送"));
        TestSupport.setText(login, R.id.et_pwd, TestSupport.smsCode("13970000201"));
        tick(login);
        // The count is read just before the tap, so the last assertion proves this tap made
        // exactly one SMS login request, e.g. 2 before and 3 after.
        int smsLogins = timesServed("POST /auth/mobile/token/sms");
        TestSupport.click(login, R.id.btn_login);
        TestSupport.next(login, HomeActivity.class);
        assertSignedIn("13970000201");
        assertEquals(smsLogins + 1, timesServed("POST /auth/mobile/token/sms"));
    }

    /**
     * WeChat login from LoginOne. The SDK's auth request stops at the missing WeChat app;
     * WeChat's answer starts WXEntryActivity, LoginOne (m == 1) signs in with the code, the server
     * asks for a phone, BindPhone binds one -> HomeActivity. The bound identity then signs in at
     * once, from LoginActivity (m == 0).
     */
    @Test
    public void weChatLoginBindsAPhoneThenSignsInDirectly() {
        LoginOneActivity loginOne = show(LoginOneActivity.class);
        tick(loginOne);
        TestSupport.click(loginOne, R.id.login_wx);
        // With no WeChat app present, the SDK logs this failure from sendReq; the test depends on
        // the log cleared in startServer.
        assertTrue(sdkLogged("sendReq failed for wechat app signature check failed"));
        // The answer names the screen it is for; LoginOne acts on it because it is the screen
        // named.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxBindCode", "LoginOneActivity");
        BindPhoneActivity bind = TestSupport.next(loginOne, BindPhoneActivity.class);
        // LoginOne keeps WeChat's code under "wxcode" before opening BindPhone, which uses it when
        // it binds the number.
        assertEquals("wxBindCode", SharedPerferenceUtil.getData(bind, "wxcode", ""));
        TestSupport.setText(bind, R.id.et_mobile, "13970000301");
        TestSupport.click(bind, R.id.tv_code);
        TestSupport.setText(bind, R.id.et_code, TestSupport.smsCode("13970000301"));
        // The bind button ignores fast repeated clicks, hence the guarded tap that waits for
        // HomeActivity to open.
        tapGuardedToOpen(bind.findViewById(R.id.btn_bind), HomeActivity.class);
        assertSignedIn("13970000301");

        // An empty token stands for signed out, so the second WeChat login has to sign in again
        // rather than reuse the first.
        SharedPerferenceUtil.saveData(bind, "token", "");   // signed out again
        // LoginActivity takes the number from the "phone" extra.
        LoginActivity login = show(LoginActivity.class, new Intent().putExtra("phone", "13970000301"));
        tick(login);
        TestSupport.click(login, R.id.login_wx);
        // The same code is now bound to a number, so the server signs in at once and no BindPhone
        // screen opens in between.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxBindCode", "LoginActivity");
        TestSupport.next(login, HomeActivity.class);
        assertSignedIn("13970000301");
    }

    /**
     * LoginOne with a new number -> Register: code, password twice, agreement -> HomeActivity;
     * no sign-in screen stays under home.
     */
    @Test
    public void registerANewNumberOpensHome() {
        register("13970000401", "secret4");
        assertSignedIn("13970000401");
        // signUpStart was set inside register; LoginOne finishing proves no sign-in screen is left
        // under home.
        assertTrue(signUpStart.isFinishing());
    }

    /** Login's forgot-password link -> Register in reset mode -> resetPwd -> back to Login. */
    @Test
    public void resetPasswordReturnsToLogin() {
        register("13970000501", "secret5");
        LoginActivity login = loginScreen("13970000501");
        // The forgot-password link is guarded against fast clicks, so it is tapped through the
        // helper that waits for RegisterActivity.
        RegisterActivity reset = tapGuardedToOpen(login.findViewById(R.id.forgot_pwd), RegisterActivity.class);
        // The button's text is how reset mode shows itself; register mode shows a different text,
        // as the Register check asserts.
        assertEquals("重置", text(reset, R.id.btn_login));
        TestSupport.click(reset, R.id.tv_code);
        TestSupport.waitUntil("the countdown", () -> text(reset, R.id.tv_code).startsWith("已发送"));
        TestSupport.setText(reset, R.id.et_code, TestSupport.smsCode("13970000501"));
        TestSupport.setText(reset, R.id.et_pwd, "newpass5");
        TestSupport.setText(reset, R.id.et_pwd_two, "newpass5");
        TestSupport.click(reset, R.id.btn_login);
        // The reset screen closes only after the server accepts the new password; the success
        // toast is checked after that.
        TestSupport.waitUntil("the reset", reset::isFinishing);
        assertEquals("重置密码成功", latestToastText());
        // Login stays open under the reset screen, so the test can continue on the same screen
        // with the new password.
        assertFalse(login.isFinishing());

        // The number is still on the screen, so only the new password is typed.
        TestSupport.setText(login, R.id.et_pwd, "newpass5");
        tick(login);
        TestSupport.click(login, R.id.btn_login);
        TestSupport.next(login, HomeActivity.class);
        assertSignedIn("13970000501");
    }

    /**
     * Home -> Mine -> Setting -> logout. Cancel keeps the user; confirm closes Home, clears
     * the preferences but the kept ones, and shows LoginOne. The pen never connected (licence), so
     * there is none to disconnect.
     */
    @Test
    public void logoutClearsThePreferencesAndShowsLoginOne() {
        HomeActivity home = register("13970000601", "secret6");
        // A pen name is saved so the test can show that logout keeps it while clearing the rest.
        SharedPerferenceUtil.saveData(home, "penName", "TDPEN001");
        View mine = openMineTab(home).getView();
        SettingActivity setting = tapGuardedToOpen(mine.findViewById(R.id.tv_shezhi), SettingActivity.class);

        TestSupport.click(setting, R.id.tv_logout);
        // Cancel only closes the dialog; the token is still saved afterwards.
        clickInDialog(R.id.tv_cancle);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Prefixing with "" turns whatever getData returns into a string, so a null becomes text
        // and isEmpty cannot throw.
        assertFalse(("" + SharedPerferenceUtil.getData(setting, "token", "")).isEmpty());

        TestSupport.click(setting, R.id.tv_logout);
        // Confirming logs out, which closes both Home and Setting.
        clickInDialog(R.id.tv_sure);
        assertTrue(home.isFinishing() && setting.isFinishing());
        // The pen SDK reports that it failed to start, because the licence is missing in tests.
        assertTrue(ShadowToast.showedToast("智能笔sdk初始化失败"));
        // With no current pen, logout has no connection to close.
        assertNull(BluePenManager.getInstance().currentPen);
        // Token and nickname are cleared, while the number, pen name, the first-run flag and the
        // agreement flag are kept.
        assertEquals("", SharedPerferenceUtil.getData(setting, "token", ""));
        assertEquals("", SharedPerferenceUtil.getData(setting, "nikeName", ""));
        assertEquals("13970000601", SharedPerferenceUtil.getData(setting, "mobile", ""));
        assertEquals("TDPEN001", SharedPerferenceUtil.getData(setting, "penName", ""));
        assertEquals(true, SharedPerferenceUtil.getData(setting, "ifFirst", false));
        assertEquals(true, SharedPerferenceUtil.getData(setting, "isAgree", false));
        // LoginOne opens with the kept number already filled in.
        LoginOneActivity loginOne = TestSupport.next(setting, LoginOneActivity.class);
        assertEquals("13970000601", text(loginOne, R.id.et_mobile));
    }

    /** The agreement and privacy links of LoginOne, Login and Register load their pages. */
    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginOneActivity loginOne = show(LoginOneActivity.class);
        // Both links on one screen load the same address; only the page title tells them apart.
        assertPage(loginOne, R.id.tv_service, "软件许可及服务协议", "https://www.cloudnotes.example/?page_id=748");
        assertPage(loginOne, R.id.tv_provicy, "隐私政策", "https://www.cloudnotes.example/?page_id=748");
        LoginActivity login = show(LoginActivity.class, new Intent());
        // LoginActivity links to its own site address, different from LoginOne's, and Register
        // below to a third one.
        assertPage(login, R.id.tv_service, "软件许可及服务协议", "https://www.notes.example/?page_id=748");
        assertPage(login, R.id.tv_provicy, "隐私政策", "https://www.notes.example/?page_id=748");
        // "pwd" "0" opens RegisterActivity in register mode; "1" opens it in reset mode.
        RegisterActivity register = show(RegisterActivity.class, new Intent().putExtra("pwd", "0"));
        assertPage(register, R.id.tv_service, "软件许可及服务协议", "https://www.notes-site.example/?page_id=748");
        assertPage(register, R.id.tv_provicy, "隐私政策", "https://www.notes-site.example/?page_id=748");
    }

    // ------------------------------------------------------------------ the checks

    /** LoginOne: empty and malformed numbers, the agreement dialog (cancel, confirm), WeChat unticked. */
    @Test
    public void loginOneChecksTheNumberAndTheAgreement() {
        LoginOneActivity loginOne = show(LoginOneActivity.class);
        // The empty and malformed numbers are refused on the screen before any request is sent.
        TestSupport.click(loginOne, R.id.btn_login);
        assertEquals("手机号不能为空", latestToastText());
        TestSupport.setText(loginOne, R.id.et_mobile, "12345");
        TestSupport.click(loginOne, R.id.btn_login);
        assertEquals("请输入正确的手机号", latestToastText());

        TestSupport.setText(loginOne, R.id.et_mobile, "13970001001");
        // Checks are counted from here, so the assertion below shows that only the confirmed tap
        // reached checkPhone.
        int checks = timesServed("GET /admin/mobile/checkPhone");
        TestSupport.click(loginOne, R.id.btn_login);
        // Cancelling the agreement dialog leaves the box unticked and sends nothing.
        clickInDialog(R.id.tv_cancle);
        assertFalse(((CheckBox) loginOne.findViewById(R.id.checkbox)).isChecked());
        TestSupport.click(loginOne, R.id.btn_login);
        // Confirming ticks the box and goes on to checkPhone; the new number has no account, so
        // Register opens.
        clickInDialog(R.id.tv_sure);
        assertTrue(((CheckBox) loginOne.findViewById(R.id.checkbox)).isChecked());
        RegisterActivity register = TestSupport.next(loginOne, RegisterActivity.class);
        assertEquals("注册", text(register, R.id.btn_login));
        assertEquals(checks + 1, timesServed("GET /admin/mobile/checkPhone"));

        ((CheckBox) loginOne.findViewById(R.id.checkbox)).setChecked(false);
        TestSupport.click(loginOne, R.id.login_wx);
        assertEquals("登录需要同意云上记事相关协议", latestToastText());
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
        // No password typed, so the screen's own check answers and nothing reaches the server.
        TestSupport.click(login, R.id.btn_login);
        assertEquals("请输入密码", latestToastText());
        TestSupport.setText(login, R.id.et_pwd, "wrong11");
        // Counting from here proves that the cancelled tap sent nothing and the confirmed one sent
        // exactly one request.
        int logins = timesServed("POST /auth/mobile/token/password");
        TestSupport.click(login, R.id.btn_login);
        clickInDialog(R.id.tv_cancle);
        assertFalse(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        TestSupport.click(login, R.id.btn_login);
        clickInDialog(R.id.tv_sure);
        TestSupport.waitUntil("the server's answer", () -> "账号或密码错误".equals(latestToastText()));
        assertEquals(logins + 1, timesServed("POST /auth/mobile/token/password"));

        // Code mode uses the same field as the password, so an empty field now gives the
        // empty-code toast.
        TestSupport.click(login, R.id.login_code);
        TestSupport.click(login, R.id.btn_login);
        assertEquals("请输入验证码", latestToastText());
        // This number has no account, so the server refuses to send a code.
        TestSupport.setText(login, R.id.et_mobile, "13970001199");
        TestSupport.click(login, R.id.tv_code);
        TestSupport.waitUntil("the server's answer", () -> "该手机号尚未注册".equals(latestToastText()));
        // After the refusal the code button is clickable again, so the user can ask again.
        assertTrue(login.findViewById(R.id.tv_code).isClickable());
        TestSupport.setText(login, R.id.et_mobile, "13970001101");
        // A code the server never sent; unticking the box makes the confirm dialog send it.
        TestSupport.setText(login, R.id.et_pwd, "000000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        TestSupport.click(login, R.id.btn_login);
        clickInDialog(R.id.tv_sure);
        TestSupport.waitUntil("the server's answer", () -> "验证码错误或已过期".equals(latestToastText()));
        // The refused code opens no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Register: a number that has an account, then empty code, empty, short, unconfirmed and
     * different passwords, a wrong code (server error), and the agreement dialog confirmed.
     */
    @Test
    public void registerChecksCodePasswordsAndAgreement() {
        register("13970001201", "secret12");
        RegisterActivity register = show(RegisterActivity.class, new Intent().putExtra("pwd", "0"));
        TestSupport.setText(register, R.id.et_mobile, "13970001201");
        TestSupport.click(register, R.id.tv_code);
        // Asking for a code for a number that already has an account is refused by the server.
        TestSupport.waitUntil("the server's answer", () -> "该手机号已注册".equals(latestToastText()));

        TestSupport.setText(register, R.id.et_mobile, "13970001202");
        // Each tap fails on the first empty or wrong field, in this order: code, password, length,
        // confirmation, match. Fixing one field reaches the next check.
        TestSupport.click(register, R.id.btn_login);
        assertEquals("请输入收到的手机验证码 ", latestToastText());
        TestSupport.setText(register, R.id.et_code, "123456");
        TestSupport.click(register, R.id.btn_login);
        assertEquals("请输入密码", latestToastText());
        TestSupport.setText(register, R.id.et_pwd, "12345");
        // Five characters are refused, while the six in the next step pass the length check.
        TestSupport.click(register, R.id.btn_login);
        assertEquals("密码长度不能小于6位", latestToastText());
        TestSupport.setText(register, R.id.et_pwd, "123456");
        TestSupport.click(register, R.id.btn_login);
        assertEquals("请输入确认密码", latestToastText());
        TestSupport.setText(register, R.id.et_pwd_two, "654321");
        TestSupport.click(register, R.id.btn_login);
        assertEquals("两次输入密码不一致", latestToastText());
        TestSupport.setText(register, R.id.et_pwd_two, "123456");
        // Every local check now passes, so the request reaches the server, which refuses a code it
        // did not send.
        tick(register);
        TestSupport.click(register, R.id.btn_login);
        TestSupport.waitUntil("the server's answer", () -> "验证码错误或已过期".equals(latestToastText()));

        TestSupport.click(register, R.id.tv_code);
        TestSupport.waitUntil("the countdown", () -> text(register, R.id.tv_code).startsWith("已发送"));
        TestSupport.setText(register, R.id.et_code, TestSupport.smsCode("13970001202"));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(false);
        TestSupport.click(register, R.id.btn_login);
        clickInDialog(R.id.tv_sure);
        TestSupport.next(register, HomeActivity.class);
        assertSignedIn("13970001202");
    }

    /** Reset mode: short and different passwords; a number without an account (code and reset refused). */
    @Test
    public void resetChecksPasswordsAndTheServer() {
        // Reset mode for a number that was never registered in this test.
        RegisterActivity reset = show(RegisterActivity.class, new Intent().putExtra("pwd", "1"));
        TestSupport.setText(reset, R.id.et_mobile, "13970001301");
        TestSupport.click(reset, R.id.tv_code);
        TestSupport.waitUntil("the server's answer", () -> "该手机号尚未注册".equals(latestToastText()));
        // A local code, so the password checks can be reached without the server sending one.
        TestSupport.setText(reset, R.id.et_code, "123456");
        TestSupport.setText(reset, R.id.et_pwd, "12345");
        TestSupport.click(reset, R.id.btn_login);
        assertEquals("密码长度不能小于6位", latestToastText());
        TestSupport.setText(reset, R.id.et_pwd, "123456");
        TestSupport.setText(reset, R.id.et_pwd_two, "1234567");
        TestSupport.click(reset, R.id.btn_login);
        assertEquals("两次输入密码不一致", latestToastText());
        TestSupport.setText(reset, R.id.et_pwd_two, "123456");
        // The local checks pass, and the server refuses the reset for a number without an account,
        // so the screen stays open.
        TestSupport.click(reset, R.id.btn_login);
        TestSupport.waitUntil("the server's answer", () -> "该手机号尚未注册".equals(latestToastText()));
        assertFalse(reset.isFinishing());
    }

    /**
     * WeChat's answers: a refused authorisation and an answer for the other login screen change
     * nothing; an intent that does not come from WeChat closes the callback at once.
     */
    @Test
    public void weChatAnswersReachOnlyTheScreenThatAsked() {
        LoginOneActivity loginOne = show(LoginOneActivity.class);
        // A denied authorisation closes the callback and saves no code.
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, "wxI7denied", "LoginOneActivity").isFinishing());
        assertEquals("", SharedPerferenceUtil.getData(loginOne, "wxcode", ""));
        // An answer named for LoginActivity while only LoginOne is open is ignored: no code is
        // saved and nothing starts.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxI7other", "LoginActivity");
        assertEquals("", SharedPerferenceUtil.getData(loginOne, "wxcode", ""));
        assertNull(shadowOf(loginOne).getNextStartedActivity());
        // LoginOne is closed so it cannot take the next answer, which names it.
        TestSupport.close(loginOne);   // LoginOne closes

        LoginActivity login = show(LoginActivity.class, new Intent());
        // Now only LoginActivity is open, and an answer for LoginOne changes nothing on it.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxI7other", "LoginOneActivity");
        assertEquals("", SharedPerferenceUtil.getData(login, "wxcode", ""));
        assertNull(shadowOf(login).getNextStartedActivity());

        // An intent that does not come from WeChat makes the callback finish at once.
        assertTrue(show(WXEntryActivity.class, new Intent()).isFinishing());
    }

    /** BindPhone: empty and malformed numbers, an empty code, a wrong code (server error). */
    @Test
    public void bindPhoneChecksNumberAndCode() {
        LoginOneActivity loginOne = show(LoginOneActivity.class);
        // A WeChat answer is the only way to reach BindPhone here.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxI7checks", "LoginOneActivity");
        BindPhoneActivity bind = TestSupport.next(loginOne, BindPhoneActivity.class);
        // Asking for a code with no number typed is refused at once on the screen.
        TestSupport.click(bind, R.id.tv_code);
        assertEquals("手机号不能为空", latestToastText());
        TestSupport.setText(bind, R.id.et_mobile, "1397000");
        // The bind button is guarded against fast clicks, so each tap waits for its toast before
        // the next field is set.
        tapGuardedAndWaitForToast(bind, R.id.btn_bind, "请输入正确的手机号");
        TestSupport.setText(bind, R.id.et_mobile, "13970001401");
        tapGuardedAndWaitForToast(bind, R.id.btn_bind, "请输入验证码");
        TestSupport.setText(bind, R.id.et_code, "123456");
        // A code the server never sent: the server refuses it and the screen stays open.
        tapGuardedAndWaitForToast(bind, R.id.btn_bind, "验证码错误或已过期");
        assertFalse(bind.isFinishing());
    }

    // ------------------------------------------------------------------ steps

    /** Registers the number through LoginOne and Register (job 4) and returns the HomeActivity shown. */
    private HomeActivity register(String phone, String password) {
        // The LoginOne used here is kept in signUpStart for the register job's check that it
        // finished.
        LoginOneActivity loginOne = signUpStart = show(LoginOneActivity.class);
        TestSupport.setText(loginOne, R.id.et_mobile, phone);
        tick(loginOne);
        TestSupport.click(loginOne, R.id.btn_login);
        RegisterActivity register = TestSupport.next(loginOne, RegisterActivity.class);
        // Register receives the number from LoginOne already filled in.
        assertEquals(phone, text(register, R.id.et_mobile));
        TestSupport.click(register, R.id.tv_code);
        // smsCode reads the code that the tv_code tap made the server send.
        TestSupport.setText(register, R.id.et_code, TestSupport.smsCode(phone));
        TestSupport.setText(register, R.id.et_pwd, password);
        TestSupport.setText(register, R.id.et_pwd_two, password);
        tick(register);
        TestSupport.click(register, R.id.btn_login);
        return TestSupport.next(register, HomeActivity.class);
    }

    /** LoginOne with a number that has an account -> LoginActivity showing it. */
    private LoginActivity loginScreen(String phone) {
        LoginOneActivity loginOne = show(LoginOneActivity.class);
        // The number must already have an account, or checkPhone would open Register instead of
        // LoginActivity.
        TestSupport.setText(loginOne, R.id.et_mobile, phone);
        tick(loginOne);
        TestSupport.click(loginOne, R.id.btn_login);
        LoginActivity login = TestSupport.next(loginOne, LoginActivity.class);
        assertEquals(phone, text(login, R.id.et_mobile));
        return login;
    }

    /** The token, nickname and number were saved, and the server takes the token (Home loads the user). */
    private static void assertSignedIn(String phone) {
        // Reading through the application context means no particular screen needs to be alive for
        // these checks.
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(("" + SharedPerferenceUtil.getData(app, "token", "")).isEmpty());
        assertEquals(phone, SharedPerferenceUtil.getData(app, "mobile", ""));
        // The default nickname is the prefix plus the last four digits, e.g.
        // "13970000101".substring(7) gives "0101".
        assertEquals("用户" + phone.substring(7), SharedPerferenceUtil.getData(app, "nikeName", ""));
        // Home requests the user with the saved token; waiting for that user's name proves the
        // server accepts the token.
        TestSupport.waitUntil("the user behind the token", () -> LoginInfoUtil.currentUser != null
                && phone.equals(LoginInfoUtil.currentUser.getUsername()));
    }

    /** Taps a guarded view (ActivityUtils.isFastClick) and waits for the given toast. */
    private static void tapGuardedAndWaitForToast(Activity activity, int id, String toast) {
        // A guarded view ignores fast repeated clicks, so the helper taps it and the toast is
        // waited for rather than read at once.
        tapGuarded(activity, id);
        TestSupport.waitUntil("the toast " + toast, () -> toast.equals(latestToastText()));
    }

    /** Ticks the agreement box. */
    private static void tick(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
    }

    private void assertPage(Activity from, int link, String title, String url) {
        // Tapping the link opens WebActivity; the title view and the WebView shadow's last loaded
        // URL show which page it is.
        WebActivity web = tapGuardedToOpen(from.findViewById(link), WebActivity.class);
        assertEquals(title, text(web, R.id.title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());
    }

    private static boolean sdkLogged(String text) {
        // Searches every message this test logged, since ShadowLog is cleared before each test;
        // entries with a null message are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
