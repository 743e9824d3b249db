package com.welraria.zbnote;

import static com.welraria.zbnote.TestSupport.latestToastText;
import static com.welraria.zbnote.TestSupport.layout;
import static com.welraria.zbnote.TestSupport.openClickGuard;
import static com.welraria.zbnote.TestSupport.selectHomeTab;
import static com.welraria.zbnote.TestSupport.setAsidePenPrompt;
import static com.welraria.zbnote.TestSupport.text;
import static com.welraria.zbnote.TestSupport.timesLogged;
import static com.welraria.zbnote.TestSupport.waitForPenPrompt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welraria.zbnote.bean.MyPenInfoBean;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.PenDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.SettingActivity;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.DialogNumber;
import com.welraria.zbnote.widget.DialogPenBind;
import com.welraria.zbnote.widget.DialogPenName;
import com.welraria.zbnote.widget.DialogTime;
import com.welraria.zbnote.widget.DialogUnbundle;
import com.welraria.zbnote.widget.OpenBlueDailog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Binding a pen; connecting it, seeing its state, unbinding it; its power-off time, from the
 * app's start, against the server replacement and the pen stand-in, and the checks they rest on.
 * The pen SDK's licence is missing (MyLicense has no bytes), so the stand-in refuses init and
 * every connect fails: the tests show where each job stops at that check.
 */
@RunWith(RobolectricTestRunner.class)
public class PenJobsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        LoginInfoUtil.currentUser = null;
        System.clearProperty("pen.scan");
        bluetooth(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Lets the stand-in finish what it has queued, so the next test starts with no scan or
        // connect running; the screens of this test close.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.closeScreens();
        System.clearProperty("pen.scan");
    }

    /** Home opens Connect -> scan -> queryPenIno -> name -> addPenRelation -> PenDetail, connecting. */
    @Test
    public void bindNewPen() {
        // The App's start already told that the pen SDK refused init (no licence).
        assertEquals("智能笔sdk初始化失败", latestToastText());
        ConnectActivity connect = TestSupport.next(home("13980000001"), ConnectActivity.class);
        System.setProperty("pen.scan", "TDPEN001");
        scan(connect, 1);
        View row = row(connect, 0);
        assertEquals("ZB20240001", text(row, R.id.tv_name));
        assertEquals("TDPEN001", text(row, R.id.pen_name));
        assertEquals("绑定", text(row, R.id.btn_connect));

        name(row, " 我的笔 ");
        TestSupport.waitUntil("the pen bound", () -> LoginInfoUtil.currentUser.getPenInfos().size() == 1);
        MyPenInfoBean pen = LoginInfoUtil.currentUser.getPenInfos().get(0);
        assertEquals("我的笔", pen.getPenName());
        assertEquals("ZB20240001", pen.getZbSerial());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogPenBind);

        // 1.5 s later Connect gives way to PenDetail and connects the scanned pen.
        PenDetailActivity detail = penDetailAfterBind(connect);
        assertEquals("我的笔", text(row(detail, 0), R.id.tv_name));
        assertEquals("TDPEN001", text(row(detail, 0), R.id.pen_name));
        TestSupport.stepUntil("PenDetail connecting", () -> "正在连接...".equals(text(detail, R.id.text_penState)));
        // Licence: the stand-in's init refused, so the connect fails, and PenDetail shows it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未连接", text(detail, R.id.text_penState));
        assertEquals("智能笔连接失败", latestToastText());
        assertEquals("连接", text(row(detail, 0), R.id.btn_connect));
        assertFalse(BluePenManager.getInstance().isConnected());
    }

    /**
     * At the next start Home connects the bound pen by name; PenDetail connects it again
     * from its list; both stop at the licence. Then the pen is unbound (DialogUnbundle ->
     * Api.deletePen) and gone from the list.
     */
    @Test
    public void connectBoundPenThenUnbindIt() {
        System.setProperty("pen.scan", "TDPEN002");
        bindPen(TestSupport.next(home("13980000002"), ConnectActivity.class), "笔二");

        // The next start: launcher -> Home, which loads the user and connects his (one) pen by name.
        LoginInfoUtil.currentUser = null;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main, R.id.btn_ceshi);
        HomeActivity home = TestSupport.next(main, HomeActivity.class);
        ImageView icon = home.findViewById(R.id.iv_pen);
        TestSupport.stepUntil("the pen icon connecting", () -> icon(icon) == R.mipmap.pen_connecting);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.connect_fail, icon(icon));
        assertEquals("智能笔连接失败", latestToastText());

        // The pen icon opens PenDetail and connects again: shown connecting, then not connected.
        tap(icon);
        PenDetailActivity detail = penDetail(shadowOf(home).getNextStartedActivity());
        assertEquals("正在连接...", text(detail, R.id.text_penState));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未连接", text(detail, R.id.text_penState));

        // Its row's "连接" tries once more. No battery comes: it would come from the connected pen.
        View row = row(detail, 0);
        assertEquals("笔二", text(row, R.id.tv_name));
        tap(row.findViewById(R.id.btn_connect));
        assertEquals(1, LoginInfoUtil.currentUser.getPenInfos().get(0).getPenState());
        TestSupport.stepUntil("PenDetail connecting", () -> "正在连接...".equals(text(detail, R.id.text_penState)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未连接", text(detail, R.id.text_penState));
        assertNull(LoginInfoUtil.currentUser.getPenInfos().get(0).getBatteryPercent());

        tap(row(detail, 0).findViewById(R.id.link_but));
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertTrue(unbind instanceof DialogUnbundle);
        tap(unbind.findViewById(R.id.tv_sure));
        TestSupport.waitUntil("the pen gone", () -> rows(detail) == 0);
        assertTrue(LoginInfoUtil.currentUser.getPenInfos().isEmpty());
        assertTrue(TestSupport.log().contains("DELETE /admin/mobile/deletePen/ZB20240002 -> 200"));
    }

    /**
     * Mine -> Setting -> DialogTime, the wheel turned to 15 -> setPowerOffTimeout(15) and
     * the preference kept. With no pen connected (licence) the pen answers that it was not set.
     */
    @Test
    public void setPowerOffTime() {
        HomeActivity home = home("13980000003");
        setAsidePenPrompt(home);
        selectHomeTab(home, 3);
        tap(home.findViewById(R.id.tv_shezhi));
        SettingActivity setting = TestSupport.next(home, SettingActivity.class);
        assertEquals("20分钟", text(setting, R.id.tv_time));

        tap(setting.findViewById(R.id.set_time));
        idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogTime);
        View wheel = dialog.findViewById(R.id.wheel);
        assertTrue(wheel.getHeight() > 0);
        // A tap two rows below the middle turns the wheel to the third choice.
        float y = wheel.getHeight() / 2f + wheel.getHeight() * 2f / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y, 0));
        idleFor(1000);
        tap(dialog.findViewById(R.id.tv_queding));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("15分钟", text(setting, R.id.tv_time));
        assertEquals("15分钟智能笔不进行操作将自动关机", text(setting, R.id.tv_content));
        assertEquals("15", SharedPerferenceUtil.getData(setting, "blueDeviceTime", "20"));
        // Licence: no pen is connected, so the stand-in answers status 1.
        assertEquals("设置关机时间失败！", latestToastText());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("15分钟", text(again, R.id.tv_time));
    }

    /** Bluetooth off: Home's pen icon offers the Bluetooth settings, Connect asks to switch it on and scans nothing. */
    @Test
    public void bluetoothOffPrompts() {
        bluetooth(false);
        HomeActivity home = home("13980000004");
        ConnectActivity connect = TestSupport.next(home, ConnectActivity.class);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(connect).getNextStartedActivity().getAction());
        System.setProperty("pen.scan", "TDPEN001");
        tap(connect.findViewById(R.id.link_next_but));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(connect).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始搜索", text(connect, R.id.link_next_but));
        assertEquals(0, rows(connect));

        tap(home.findViewById(R.id.iv_pen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OpenBlueDailog);
        tap(dialog.findViewById(R.id.tv_queding));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** A scan with no pens asks the server nothing; a pen the server has no serial for offers only a licence request. */
    @Test
    public void penWithoutSerialOffersLicenceRequest() {
        ConnectActivity connect = TestSupport.next(home("13980000005"), ConnectActivity.class);
        int queries = timesLogged("queryPenInfo");
        scan(connect, 0);
        assertEquals(queries, timesLogged("queryPenInfo"));

        System.setProperty("pen.scan", "TDNOSERIAL9");
        scan(connect, 1);
        View row = row(connect, 0);
        assertEquals("TDNOSERIAL9", text(row, R.id.tv_name));
        assertEquals("获得许可", text(row, R.id.btn_connect));
        tap(row.findViewById(R.id.btn_connect));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogNumber);
    }

    /** An empty (blank) pen name is refused in DialogPenName; nothing is bound. */
    @Test
    public void emptyPenNameIsRefused() {
        ConnectActivity connect = TestSupport.next(home("13980000006"), ConnectActivity.class);
        System.setProperty("pen.scan", "TDPEN003");
        scan(connect, 1);
        int binds = timesLogged("addPenRelation");
        Dialog naming = name(row(connect, 0), "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(naming.isShowing());
        assertEquals("名字不能为空", latestToastText());
        tap(naming.findViewById(R.id.tv_cancle));
        assertFalse(naming.isShowing());
        assertTrue(LoginInfoUtil.currentUser.getPenInfos().isEmpty());
        assertEquals(binds, timesLogged("addPenRelation"));
    }

    /**
     * Refusals leave the lists as they were: an unbind with an expired token (401) keeps the pen;
     * a pen bound to another account is not bound ("绑定失败").
     */
    @Test
    public void refusedUnbindAndBindChangeNothing() {
        System.setProperty("pen.scan", "TDPEN003");
        PenDetailActivity detail = bindPen(TestSupport.next(home("13980000007"), ConnectActivity.class), "笔三");
        shadowOf(Looper.getMainLooper()).idle();
        SharedPerferenceUtil.saveData(detail, "token", "expired");
        tap(row(detail, 0).findViewById(R.id.link_but));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        TestSupport.waitUntil("the refusal shown", () -> String.valueOf(latestToastText()).startsWith("HTTP 401"));
        assertTrue(TestSupport.log().contains("DELETE /admin/mobile/deletePen/ZB20240003 -> 401"));
        assertEquals(1, rows(detail));
        assertEquals(1, LoginInfoUtil.currentUser.getPenInfos().size());

        ConnectActivity other = TestSupport.next(home("13980000008"), ConnectActivity.class);
        scan(other, 1);
        name(row(other, 0), "别人的笔");
        TestSupport.waitUntil("the bind refused", () -> "绑定失败".equals(latestToastText()));
        assertTrue(LoginInfoUtil.currentUser.getPenInfos().isEmpty());
        assertFalse(other.isFinishing());
    }

    // ---------------------------------------------------------------- shared steps

    /**
     * A new user's HomeActivity once the user is loaded and the start's own step (0.5 s later:
     * ConnectActivity for a user without pens) has run.
     */
    private static HomeActivity home(String phone) {
        HomeActivity home = TestSupport.registerNewUser(phone, "secret8");
        waitForPenPrompt(home);
        return home;
    }

    /** Binds the one scanned pen under the name and returns the PenDetailActivity that follows. */
    private static PenDetailActivity bindPen(ConnectActivity connect, String penName) {
        scan(connect, 1);
        name(row(connect, 0), penName);
        TestSupport.waitUntil("the pen bound", () -> LoginInfoUtil.currentUser.getPenInfos() != null
                && LoginInfoUtil.currentUser.getPenInfos().size() == 1);
        return penDetailAfterBind(connect);
    }

    /** Taps the row's "绑定", types the name in DialogPenName and confirms; returns the dialog. */
    private static Dialog name(View row, String penName) {
        tap(row.findViewById(R.id.btn_connect));
        Dialog naming = ShadowDialog.getLatestDialog();
        assertTrue(naming instanceof DialogPenName);
        ((TextView) naming.findViewById(R.id.et_name)).setText(penName);
        tap(naming.findViewById(R.id.tv_sure));
        return naming;
    }

    /**
     * Runs the bind's 1.5 s step (Connect finishes, starts PenDetail and the connect) and builds
     * PenDetail before the connect's callbacks run.
     */
    private static PenDetailActivity penDetailAfterBind(ConnectActivity connect) {
        idleFor(1499);
        TestSupport.stepUntil("Connect finished", connect::isFinishing);
        Intent intent = shadowOf(connect).getNextStartedActivity();
        assertEquals(PenDetailActivity.class.getName(), intent.getComponent().getClassName());
        return penDetail(intent);
    }

    /**
     * PenDetailActivity built from the intent and resumed, before the main looper runs (setup()
     * would run it, and with it the pen's callbacks already queued).
     */
    private static PenDetailActivity penDetail(Intent intent) {
        return Robolectric.buildActivity(PenDetailActivity.class, intent).create().start().postCreate(null).resume().get();
    }

    /** Taps "开始搜索"/"重新搜索" and waits for the scan's end and the list of pens that follows it. */
    private static void scan(ConnectActivity connect, int pens) {
        tap(connect.findViewById(R.id.link_next_but));
        TestSupport.waitUntil("the scan's end", () -> "重新搜索".equals(text(connect, R.id.link_next_but)));
        TestSupport.waitUntil(pens + " pens listed", () -> rows(connect) == pens);
    }

    /**
     * A tap past the screens' double-tap guard (TestSupport.openClickGuard), with the click's
     * listener asserted. What the tap posts stays queued; what was due before it runs first.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        openClickGuard();
        assertTrue(view.performClick());
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        // BluePenManager is a JVM-wide singleton and keeps the adapter of the first test.
        shadowOf(BluePenManager.getInstance().mBluetoothAdapter).setEnabled(on);
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Row i of the screen's pen list (recycle_two_con), laid out. */
    private static View row(Activity activity, int i) {
        RecyclerView rv = activity.findViewById(R.id.recycle_two_con);
        layout(rv);
        assertTrue("row " + i + " of " + rv.getChildCount(), i < rv.getChildCount());
        return rv.getChildAt(i);
    }

    private static int rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycle_two_con);
        return rv.getAdapter().getItemCount();
    }
}
