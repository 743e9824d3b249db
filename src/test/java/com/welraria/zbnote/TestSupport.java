package com.welraria.zbnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.common.ZBStrokePoint;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.activity.RegisterActivity;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.ZBRichStroke;
import com.welraria.zbnote.widget.DialogNoteEdit;
import com.welraria.zbnote.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared steps of the job tests: the server replacement, waiting, a user made through the app,
 * and the steps the screens need (taps past the click guard, the screens the app starts, toasts,
 * dialogs, lists, home's tabs and covers, WeChat's answers).
 */
public final class TestSupport {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    /** Where the app's Retrofit calls go (http.App's base URL). */
    private static final String SERVER = "https://www.pennotes.example/";
    /** The screens show() built, oldest first, for closeScreens. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    private TestSupport() {
    }

    // ------------------------------------------------------------------ the server and waiting

    /** Starts the server replacement (once per JVM) and keeps a copy of what it prints. */
    public static synchronized void startServer() {
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
        backend.Server.start();
    }

    /** Runs the main looper until the condition holds; background requests finish meanwhile. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper until the search finds something (not null), and returns it. */
    @SuppressWarnings("unchecked")
    public static <T> T waitFor(String what, Supplier<T> search) {
        Object[] found = new Object[1];
        waitUntil(what, () -> (found[0] = search.get()) != null);
        return (T) found[0];
    }

    /**
     * Runs the main looper's tasks one at a time, delayed ones too (the simulated clock moves to
     * each), until the condition holds, so a state the next task would change can be seen;
     * meanwhile background requests finish.
     */
    public static void stepUntil(String what, BooleanSupplier condition) {
        BooleanSupplier stepping = () -> {
            for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            return condition.getAsBoolean();
        };
        if (!stepping.getAsBoolean()) {
            waitUntil(what, stepping);
        }
    }

    /** The last SMS code the server printed for the phone, waiting for it to appear. */
    public static String smsCode(String phone) {
        Pattern p = Pattern.compile("SMS code for " + Pattern.quote(phone) + ": (\\d+)");
        String[] code = new String[1];
        waitUntil("the SMS code for " + phone, () -> {
            Matcher m = p.matcher(log());
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        return code[0];
    }

    static synchronized String log() {
        return LOG.toString();
    }

    /** How many times the server replacement has printed the text so far. */
    public static int timesLogged(String text) {
        String log = log();
        int n = 0;
        for (int i = log.indexOf(text); i >= 0; i = log.indexOf(text, i + 1)) {
            n++;
        }
        return n;
    }

    /** How many times the server has answered the request (its log line "[backend] METHOD /path -> status"). */
    public static int timesServed(String methodAndPath) {
        return timesLogged("[backend] " + methodAndPath + " -> ");
    }

    /**
     * Sends a request straight to the server replacement, with the saved login token when there
     * is one, and returns the reply's body; fails unless the server answers 200.
     *
     * @param url  a whole URL, or a path on the app's server (the base URL)
     * @param json the JSON body, or null for none
     */
    public static String serverRequest(String method, String url, String json) {
        String whole = url.startsWith("http") ? url : SERVER + (url.startsWith("/") ? url.substring(1) : url);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(whole).openConnection();
            c.setRequestMethod(method);
            String token = "" + SharedPerferenceUtil.getData(RuntimeEnvironment.getApplication(), "token", "");
            if (!token.isEmpty()) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            assertEquals(whole, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ screens

    /** The screen built and shown (setup) without an intent; closeScreens closes it. */
    public static <T extends Activity> T show(Class<T> type) {
        return show(type, null);
    }

    /** The screen built from the intent and shown (setup); closeScreens closes it. */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        synchronized (SCREENS) {
            SCREENS.add(screen);
        }
        return screen.get();
    }

    /** Destroys a screen show() built, as the system does when it closes it. */
    public static void close(Activity activity) {
        ActivityController<? extends Activity> screen = screenOf(activity);
        if (screen != null && !activity.isDestroyed()) {
            screen.destroy();
        }
    }

    /** Recreates a screen show() built, as the system does after a rotation; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        return (T) screenOf(activity).recreate().get();
    }

    /** The controller show() built the screen with, or null. */
    private static ActivityController<? extends Activity> screenOf(Activity activity) {
        synchronized (SCREENS) {
            for (ActivityController<? extends Activity> screen : SCREENS) {
                if (screen.get() == activity) {
                    return screen;
                }
            }
        }
        return null;
    }

    /**
     * Closes the test's screens, so none stays subscribed to the (JVM-wide) event bus or takes a
     * late server reply in a later test: those show() built are destroyed, newest first; others
     * still open (built otherwise) and their fragments stop listening to the event bus.
     */
    public static void closeScreens() {
        synchronized (SCREENS) {
            for (int i = SCREENS.size() - 1; i >= 0; i--) {
                if (!SCREENS.get(i).get().isDestroyed()) {
                    SCREENS.get(i).destroy();
                }
            }
            SCREENS.clear();
        }
        for (Activity a : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            EventBus.getDefault().unregister(a);
            if (a instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                    EventBus.getDefault().unregister(f);
                }
            }
        }
    }

    /** The next activity the given one started, built and shown; fails if it is of another class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextStarted("an activity started by " + from.getLocalClassName(), expected, false);
    }

    /**
     * The next activity the app started, built and shown; fails if it is of another class. With
     * skipPenPrompt, a ConnectActivity (the pen prompt home starts by itself, see waitForPenPrompt)
     * is passed over unless it is the one expected.
     */
    private static <T extends Activity> T nextStarted(String what, Class<T> expected, boolean skipPenPrompt) {
        Intent intent = waitFor(what, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            boolean penPrompt = next != null && next.getComponent() != null
                    && ConnectActivity.class.getName().equals(next.getComponent().getClassName());
            return skipPenPrompt && penPrompt && expected != ConnectActivity.class ? null : next;
        });
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        return show(expected, intent);
    }

    /**
     * The intent of the next activity the app started that matches, waiting for it; those started
     * before it are skipped (e.g. the pen screen home opens for a user without a pen).
     */
    public static Intent startedIntent(Predicate<Intent> match, String what) {
        return waitFor(what + " started", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (match.test(i)) {
                    return i;
                }
            }
            return null;
        });
    }

    /** The intent of the next activity of that class the app started (others before it skipped). */
    public static Intent startedIntent(Class<? extends Activity> type) {
        return startedIntent(i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()),
                type.getSimpleName());
    }

    /** The stand-in of the WeChat app: a package signed with the certificate the SDK checks. */
    public static void installWeChat() {
        try {
            Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            f.setAccessible(true);
            PackageInfo wx = new PackageInfo();
            wx.packageName = "com.tencent.mm";
            wx.signatures = new Signature[]{new Signature((String) f.get(null))};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The request the WeChat SDK handed to WeChat's entry activity. */
    public static Intent weChatRequest() {
        return startedIntent(i -> i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName()), "WeChat");
    }

    /** The next activity of that class the app started (others before it skipped), built from its intent and shown. */
    public static <T extends Activity> T startedActivity(Class<T> type) {
        return show(type, startedIntent(type));
    }

    /**
     * Takes the activities started so far off Robolectric's list (one list for all screens) and
     * returns their class names.
     */
    public static List<String> takeStartedActivityNames() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next.getComponent() == null ? String.valueOf(next.getAction()) : next.getComponent().getClassName());
        }
        return started;
    }

    /**
     * Waits until the ConnectActivity that FirstFragment starts 0.5 s after home has loaded a user
     * without pens is started (the simulated clock moves on to it); it stays on the list.
     */
    public static void waitForPenPrompt(HomeActivity home) {
        stepUntil("Connect opened at the start", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ConnectActivity.class.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for home's pen prompt (see waitForPenPrompt) and leaves it aside. */
    public static void setAsidePenPrompt(HomeActivity home) {
        waitForPenPrompt(home);
        shadowOf(home).getNextStartedActivity();
    }

    // ------------------------------------------------------------------ taps and texts

    public static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap where the app has no click guard; the main looper runs what it posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the screens' click guard: ActivityUtils.isFastClick drops a tap within a second (of
     * real time, kept in a static) after the last one it let through, which may have been in an
     * earlier test; the time of that tap is cleared, so the next tap goes through.
     */
    public static void openClickGuard() {
        try {
            Field last = ActivityUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view guarded by ActivityUtils.isFastClick (what was due runs first, what the tap posts after). */
    public static void tapGuarded(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        openClickGuard();
        click(view);
    }

    public static void tapGuarded(Activity activity, int id) {
        tapGuarded(activity.findViewById(id));
    }

    /**
     * Taps a guarded view and returns the screen the tap started, built from its intent and shown;
     * activities started before the tap are dropped, and the tap's must be of that class (home's
     * pen prompt, which may come at any time, is passed over).
     */
    public static <T extends Activity> T tapGuardedToOpen(View view, Class<T> expected) {
        takeStartedActivityNames();
        tapGuarded(view);
        return nextStarted("a tap to open " + expected.getSimpleName(), expected, true);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The latest toast's text, or null: Toast.makeText's, or utilcode ToastUtils' (which
     * ShadowToast cannot read: its text sits in the toast's own view).
     */
    public static String latestToastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        if (toast.getView() == null) {
            return text;
        }
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : firstText(toast.getView());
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

    /** The latest dialog of that type, once it is showing. */
    public static <T extends Dialog> T shownDialog(Class<T> type) {
        return waitFor("a " + type.getSimpleName(), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
        });
    }

    /** Taps the view of that id in the dialog shown last. */
    public static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ fragments and lists

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /** A fragment of that type among the parent's child fragments. */
    public static <T extends Fragment> T fragment(Fragment parent, Class<T> type) {
        return find(parent.getChildFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    /** Measures and lays the view out on a 720 x 1280 screen (which binds its lists' rows). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Lays the whole screen out (see layout(View)). */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** The list's rows, laid out on a tall screen so that all of them are there. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 10000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The view of the list's row at the position, scrolled into the list. */
    public static View rowView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of rows the list shows (BRVAH's empty view is no row). */
    public static int rowCount(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter.getItemCount() == 1 && adapter.getItemViewType(0) != 0 ? 0 : adapter.getItemCount();
    }

    // ------------------------------------------------------------------ the app's steps

    /**
     * Registers a new user through the app's own screens (LoginOne, Register with the SMS code the
     * server printed) and returns the HomeActivity the app opens.
     */
    public static HomeActivity registerNewUser(String phone, String password) {
        startServer();
        LoginOneActivity loginOne = show(LoginOneActivity.class);
        setText(loginOne, R.id.et_mobile, phone);
        ((android.widget.CheckBox) loginOne.findViewById(R.id.checkbox)).setChecked(true);
        click(loginOne, R.id.btn_login);
        RegisterActivity register = next(loginOne, RegisterActivity.class);
        setText(register, R.id.et_mobile, phone);
        click(register, R.id.tv_code);
        setText(register, R.id.et_code, smsCode(phone));
        setText(register, R.id.et_pwd, password);
        setText(register, R.id.et_pwd_two, password);
        ((android.widget.CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.btn_login);
        return next(register, HomeActivity.class);
    }

    /** Home's own tab bar (the Collect tab holds a TabLayout with the same id). */
    public static TabLayout homeTabBar(HomeActivity home) {
        ViewGroup content = (ViewGroup) home.findViewById(R.id.viewpager).getParent();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TabLayout) {
                return (TabLayout) content.getChildAt(i);
            }
        }
        throw new AssertionError("no tab bar beside home's pager");
    }

    /** Selects a tab of home's own tab bar, as the user taps it. */
    public static void selectHomeTab(HomeActivity home, int position) {
        homeTabBar(home).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects home's Mine tab and returns its MineFragment once it has its view. */
    public static MineFragment openMineTab(HomeActivity home) {
        selectHomeTab(home, 3);
        return waitFor("the Mine tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    return (MineFragment) f;
                }
            }
            return null;
        });
    }

    /** The home tab's own "add" image (the covers in the pager have an iv_add too). */
    public static View homeAddImage(HomeActivity home) {
        ViewGroup frame = (ViewGroup) fragment(home, FirstFragment.class).getView().findViewById(R.id.viewpager).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getId() == R.id.iv_add) {
                return frame.getChildAt(i);
            }
        }
        throw new AssertionError("no add image beside the pager");
    }

    /** The covers (NoteFragments) home's pager shows now (not those of a list replaced meanwhile). */
    public static List<NoteFragment> shownCovers(HomeActivity home) {
        FirstFragment first = fragment(home, FirstFragment.class);
        View pager = first.getView().findViewById(R.id.viewpager);
        List<NoteFragment> covers = new ArrayList<>();
        for (Fragment f : first.getChildFragmentManager().getFragments()) {
            if (f instanceof NoteFragment && f.getView() != null && !f.isRemoving()
                    && f.getView().getParent() == pager && f.getArguments() != null) {
                covers.add((NoteFragment) f);
            }
        }
        return covers;
    }

    /** The notebook a cover shows (its "recordBean" argument; the "add" card's has no title). */
    public static PageCoverBean.RecordsBean notebookOf(NoteFragment cover) {
        return (PageCoverBean.RecordsBean) cover.getArguments().getSerializable("recordBean");
    }

    /** The cover home's pager shows for the notebook that matches, waiting for it. */
    public static NoteFragment shownCover(HomeActivity home, String what, Predicate<PageCoverBean.RecordsBean> notebook) {
        return waitFor("the cover of " + what, () -> {
            for (NoteFragment f : shownCovers(home)) {
                if (notebookOf(f) != null && notebook.test(notebookOf(f))) {
                    return f;
                }
            }
            return null;
        });
    }

    /** Long-presses a notebook's cover image and taps a row of its menu (DialogNoteEdit). */
    public static void chooseInCoverMenu(View coverImage, int row) {
        openClickGuard();
        coverImage.performLongClick();
        tapGuarded(shownDialog(DialogNoteEdit.class).findViewById(row));
    }

    /** Taps the row of home's notebook list (the "+" entry is last): the PaintActivity it opens. */
    public static PaintActivity openNotebookFromHomeList(HomeActivity home, int row) {
        RecyclerView books = fragment(home, FirstFragment.class).getView().findViewById(R.id.recycleview);
        tapGuarded(rowView(books, row));
        return startedActivity(PaintActivity.class);
    }

    /** Opens AddNewActivity and adds the notebook of the page written on (see addNotebook(AddNewActivity, String)). */
    public static void addNotebook(String pageAddress) {
        addNotebook(show(AddNewActivity.class), pageAddress);
    }

    /**
     * What BluePenManager does for a pen point written while AddNewActivity is in front (the pen
     * itself stays behind the licence); waits until the notebook is added and the screen closes.
     */
    public static void addNotebook(AddNewActivity add, String pageAddress) {
        add.addNewBook(pageAddress);
        waitUntil("the notebook on " + pageAddress, add::isFinishing);
    }

    /**
     * A stroke as BluePenManager builds it from a pen's moves: the pen's colour and width, the
     * time, the page address, the points (x, y pairs, in pen dots).
     */
    public static ZBRichStroke penStroke(String pageAddress, int... xy) {
        ZBRichStroke stroke = new ZBRichStroke();
        stroke.setC(BluePenManager.getInstance().getPenColor().getName());
        stroke.setTn(BluePenManager.getInstance().getPenSize());
        stroke.setT(System.currentTimeMillis());
        stroke.setPageAddress(pageAddress);
        for (int i = 0; i < xy.length; i += 2) {
            stroke.getP().add(new ZBStrokePoint(xy[i], xy[i + 1], 90));
        }
        return stroke;
    }

    /**
     * WeChat answering an auth request as its SDK does: a SendAuth.Resp in a bundle, sent by
     * MMessageActV2 (which adds the checksum) from WeChat's package to this app's WXEntryActivity;
     * returns that activity, started with the intent sent. The state is what the request carried
     * and WeChat hands back: WXManager sends the simple class name of the screen that asked.
     */
    public static WXEntryActivity weChatAnswers(int errCode, String code, String state) {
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
        args.targetClassName = WXEntryActivity.class.getName();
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
        WXEntryActivity entry = show(WXEntryActivity.class, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    private static final class Tee extends PrintStream {
        Tee(OutputStream out) {
            super(out, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            synchronized (TestSupport.class) {
                LOG.write(buf, off, len);
            }
        }
    }
}
