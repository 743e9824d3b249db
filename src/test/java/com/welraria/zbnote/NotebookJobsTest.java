package com.welraria.zbnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.BookMessageActivity;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.InterfileActivity;
import com.welraria.zbnote.mvp.ui.activity.NoteTagActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.activity.SearchActivity;
import com.welraria.zbnote.mvp.ui.activity.SearchResultActivity;
import com.welraria.zbnote.mvp.ui.activity.ShareStyleActivity;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Jobs 21 (a notebook's long-press menu on home), 22 (the archive) and 28 (search by tag), each
 * from a user registered through the app, with notebooks added through
 * AddNewActivity.addNewBook(pageAddress) as BluePenManager calls it (the pen itself stays behind the
 * licence). Form 3001 "A5 商务笔记本" starts at 1536.0.0.0, form 3002 "A4 会议记录本" at 1536.0.1.0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotebookJobsTest {

    private static final String A5 = "A5 商务笔记本";
    private static final String A4 = "A4 会议记录本";
    private static int users = 0;

    private HomeActivity home;
    private FirstFragment first;

    // ------------------------------------------------------------------ job 21

    @Test
    public void renameChangesTheTitleOnHome() {
        homeWith("1536.0.0.5");
        menu(A5, R.id.ll_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("周会记录");
        click(dialog.findViewById(R.id.tv_queding));
        TestSupport.waitUntil("the new title on home", () -> "周会记录".equals(homeTitle()));
        // The server keeps it: home loads the list again when its tab is chosen again.
        selectTab(3);
        selectTab(0);
        TestSupport.waitUntil("the list loaded again", () -> covers().size() == 1 && "周会记录".equals(homeTitle()));
    }

    @Test
    public void archiveLeavesHomeAndAppearsInTheArchive() {
        homeWith("1536.0.0.5");
        menu(A5, R.id.ll_guidang);
        TestSupport.waitUntil("home without notebooks",
                this::homeEmpty);
        InterfileActivity archive = openArchive();
        TestSupport.waitUntil("the notebook in the archive", () -> texts(archive).contains(A5));
    }

    @Test
    public void shareAsLinkSendsTheServersLinkToWeChat() {
        homeWith("1536.0.0.5");
        installWeChat();
        int shares = requests("POST /note/mobile/share/add -> 200");
        menu(A5, R.id.ll_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_lianjie));
        TestSupport.waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin) != null
                && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin));
        Intent wx = weChatRequest();
        String url = wx.getStringExtra("_wxwebpageobject_webpageUrl");
        assertTrue(url, url.startsWith("https://www.pennotes.example/note/mobile/share/view/"));
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(1, requests("POST /note/mobile/share/add -> 200") - shares);
        assertTrue(get(url).contains(A5));
    }

    @Test
    public void shareAsPdfFollowsTheShareStyle() {
        homeWith("1536.0.0.5");
        installWeChat();
        String sfid = cover(A5).getSfid();
        sharePdf(R.id.ll_weixin);
        Intent wx = weChatRequest();
        assertEquals("https://www.pen-notes.example/note/mobile/strokePdf/3001/" + sfid + "/false",
                wx.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        // Style two, chosen on the settings' share style screen, makes the link end in "true".
        ShareStyleActivity style = Robolectric.buildActivity(ShareStyleActivity.class).setup().get();
        click(style.findViewById(R.id.rl_style_two));
        sharePdf(R.id.ll_pengyouquan);
        wx = weChatRequest();
        String url = wx.getStringExtra("_wxwebpageobject_webpageUrl");
        assertEquals("https://www.pen-notes.example/note/mobile/strokePdf/3001/" + sfid + "/true", url);
        assertEquals(1, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertTrue(get(url).startsWith("%PDF"));
    }

    @Test
    public void deleteRemovesTheNotebook() {
        homeWith("1536.0.0.5");
        menu(A5, R.id.ll_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_queding));
        TestSupport.waitUntil("home without notebooks",
                this::homeEmpty);
        int before = requests("POST /note/mobile/writingRecord/list");
        selectTab(3);
        selectTab(0);
        TestSupport.waitUntil("the list loaded again", () -> requests("POST /note/mobile/writingRecord/list") > before);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(homeEmpty());
    }

    @Test
    public void detailsShowTheServersRecord() {
        homeWith("1536.0.0.5");
        int before = requests("GET /note/mobile/writingRecord/detail/");
        menu(A5, R.id.ll_detail);
        BookMessageActivity details = started(home, BookMessageActivity.class);
        TestSupport.waitUntil("the details", () -> requests("GET /note/mobile/writingRecord/detail/") > before);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(A5, text(details, R.id.tv_name));
        assertEquals(A5, text(details, R.id.tv_form_name));
        assertEquals("共64页", text(details, R.id.tv_page));
        assertFalse(text(details, R.id.tv_time).isEmpty());
    }

    // ------------------------------------------------------------------ job 22

    @Test
    public void archiveGroupsByFormRenamesAndUnarchives() {
        homeWith("1536.0.0.5", "1536.0.1.3");
        archive(A5);
        archive(A4);
        InterfileActivity archive = openArchive();
        TestSupport.waitUntil("both notebooks", () -> texts(archive).contains(A5) && texts(archive).contains(A4));
        List<String> texts = texts(archive);
        assertEquals(2, count(texts, A5));   // the group's form name and the notebook's title
        assertEquals(2, count(texts, A4));

        click(archive.findViewById(R.id.tv_right));
        click(item(archive, R.id.tv_name, A5));
        click(archive.findViewById(R.id.ll_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("旧笔记");
        click(dialog.findViewById(R.id.tv_queding));
        TestSupport.waitUntil("the new name", () -> texts(archive).contains("旧笔记"));

        click(archive.findViewById(R.id.ll_cancle));
        TestSupport.waitUntil("the archive without it", () -> !texts(archive).contains("旧笔记") && texts(archive).contains(A4));
        archive.onBackPressed();
        assertTrue(archive.isFinishing());
        selectTab(0);
        TestSupport.waitUntil("the notebook back on home", () -> covers().size() == 1 && "旧笔记".equals(covers().get(0).getTitle()));
    }

    @Test
    public void archivedNotebookShowsItsPagesInGridAndFlipView() {
        homeWith("1536.0.0.5");
        archive(A5);
        InterfileActivity archive = openArchive();
        TestSupport.waitUntil("the notebook", () -> texts(archive).contains(A5));
        tap(item(archive, R.id.tv_name, A5));
        FillingRecordDetailActivity detail = started(archive, FillingRecordDetailActivity.class);
        assertEquals(A5, text(detail, R.id.title));
        assertEquals("共64页", text(detail, R.id.tv_pages));
        TestSupport.waitUntil("the grid", () -> texts(detail).contains("第1页"));

        ViewPager pager = detail.findViewById(R.id.viewpager);
        SeekBar seekBar = detail.findViewById(R.id.seekBar);
        tap(item(detail, R.id.tv_page, "第2页"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pager).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.recycleview).getVisibility());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, seekBar.getProgress());

        seekBar.setProgress(9);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(9, pager.getCurrentItem());

        click(detail.findViewById(R.id.tv_mode));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.recycleview).getVisibility());
        assertEquals("按翻阅模式查看", text(detail, R.id.tv_mode));
    }

    // ------------------------------------------------------------------ job 28

    @Test
    public void searchByTagOpensTheTaggedPage() {
        homeWith("1536.0.0.5");
        tagPage(A5, 2, "项目周报");
        SearchActivity search = openSearch();
        ((TextView) search.findViewById(R.id.et_search)).setText("周报");
        tap(search.findViewById(R.id.tv_search));
        assertEquals(listOf("周报"), historyShown(search));
        SearchResultActivity results = started(search, SearchResultActivity.class);
        TestSupport.waitUntil("the tagged page", () -> texts(results).contains("项目周报"));
        assertTrue(texts(results).contains("第3页"));
        click(item(results, R.id.tv_tag, "项目周报"));
        Intent intent = startedIntent(results, PaintActivity.class);
        assertEquals(cover(A5).getSfid(), intent.getStringExtra("recordSfid"));
        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        assertEquals(2, paint.viewpager.getCurrentItem());
    }

    @Test
    public void searchResultOfAnArchivedNotebookOpensItsPage() {
        homeWith("1536.0.0.5");
        tagPage(A5, 4, "合同");
        archive(A5);
        SearchActivity search = openSearch();
        ((TextView) search.findViewById(R.id.et_search)).setText("合同");
        tap(search.findViewById(R.id.tv_search));
        SearchResultActivity results = started(search, SearchResultActivity.class);
        TestSupport.waitUntil("the tagged page", () -> texts(results).contains("合同"));
        assertTrue(texts(results).contains("已归档"));
        click(item(results, R.id.tv_tag, "合同"));
        FillingRecordDetailActivity detail = started(results, FillingRecordDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pager).getVisibility());
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
    }

    // ------------------------------------------------------------------ rules and failures

    @Test
    public void emptyNewNameIsRefused() {
        homeWith("1536.0.0.5");
        int renames = requests("writingRecord/rename");
        menu(A5, R.id.ll_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("   ");
        click(dialog.findViewById(R.id.tv_queding));
        assertEquals("内容不能为空", toast());
        assertTrue(dialog.isShowing());
        assertEquals(0, requests("writingRecord/rename") - renames);
        assertEquals(A5, homeTitle());
    }

    @Test
    public void searchRefusesEmptyTextAndKeepsItsHistoryNewestFirst() {
        homeWith();
        SearchActivity search = openSearch();
        tap(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());

        for (String text : new String[]{"一", "二", "三", "四", "五", "六", "二"}) {
            ((TextView) search.findViewById(R.id.et_search)).setText(text);
            tap(search.findViewById(R.id.tv_search));
        }
        // Newest first, no repeats, five shown until the pull entry is tapped.
        assertEquals(listOf("二", "六", "五", "四", "三"), historyShown(search));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(listOf("二", "六", "五", "四", "三"), historyShown(again));
        RecyclerView history = again.findViewById(R.id.recycleview);
        layout(again);
        click(history.getChildAt(5));
        assertEquals(listOf("二", "六", "五", "四", "三", "一"), historyShown(again));
        click(again.findViewById(R.id.tv_clear));
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void searchWithoutMatchesShowsNothingAndAnEmptyTextListsEveryTaggedPage() {
        homeWith("1536.0.0.5");
        tagPage(A5, 2, "甲");
        tagPage(A5, 3, "乙");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("searchResult", "不存在的标签");
        int before = requests("POST /note/mobile/pageRecord/tagList");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        TestSupport.waitUntil("the answer", () -> requests("POST /note/mobile/pageRecord/tagList") > before);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(results).contains("甲"));
        tap(results.findViewById(R.id.iv_delete));
        tap(results.findViewById(R.id.tv_search));
        TestSupport.waitUntil("every tagged page", () -> texts(results).contains("甲") && texts(results).contains("乙"));
    }

    @Test
    public void archiveActionsNeedASelectionAndManageHidesWhenEmpty() {
        homeWith("1536.0.0.5");
        archive(A5);
        InterfileActivity archive = openArchive();
        TestSupport.waitUntil("the notebook", () -> texts(archive).contains(A5));
        click(archive.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, archive.findViewById(R.id.ll_bianji).getVisibility());
        for (int action : new int[]{R.id.ll_rename, R.id.ll_delete, R.id.ll_cancle}) {
            ShadowToast.reset();
            click(archive.findViewById(action));
            assertEquals("请选择本子", toast());
        }
        click(item(archive, R.id.tv_name, A5));
        click(archive.findViewById(R.id.ll_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_queding));
        TestSupport.waitUntil("an empty archive",
                () -> archive.findViewById(R.id.tv_right).getVisibility() == View.GONE && !texts(archive).contains(A5));
        assertEquals(View.GONE, archive.findViewById(R.id.ll_bianji).getVisibility());
    }

    @Test
    public void requestsRefusedByTheServerChangeNothing() {
        homeWith("1536.0.0.5");
        SharedPerferenceUtil.saveData(RuntimeEnvironment.getApplication(), "token", "expired");
        menu(A5, R.id.ll_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("新名字");
        click(dialog.findViewById(R.id.tv_queding));
        TestSupport.waitUntil("the refusal", () -> toast() != null
                && toast().contains("401"));
        menu(A5, R.id.ll_guidang);
        TestSupport.waitUntil("the refusal", () -> ShadowToast.shownToastCount() >= 2);
        assertEquals(A5, homeTitle());
        assertEquals(1, covers().size());
    }

    // ------------------------------------------------------------------ steps

    /**
     * A new user on home with a notebook for each page address, added as BluePenManager does while
     * AddNewActivity is in front.
     */
    private void homeWith(String... pageAddresses) {
        users++;
        home = TestSupport.registerNewUser("13910" + String.format("%06d", users), "secret10");
        TestSupport.waitUntil("the user", () -> LoginInfoUtil.currentUser != null);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstFragment) {
                first = (FirstFragment) f;
            }
        }
        for (int i = 0; i < pageAddresses.length; i++) {
            AddNewActivity add = Robolectric.buildActivity(AddNewActivity.class).setup().get();
            add.addNewBook(pageAddresses[i]);
            TestSupport.waitUntil("the notebook added", add::isFinishing);
            int n = i + 1;
            TestSupport.waitUntil("the notebook on home", () -> covers().size() == n);
        }
    }

    /** The notebooks home shows (its cover fragments, without the "add" tile). */
    private List<PageCoverBean.RecordsBean> covers() {
        layout(home);
        List<PageCoverBean.RecordsBean> out = new ArrayList<>();
        for (Fragment f : first.getChildFragmentManager().getFragments()) {
            if (shown(f)) {
                PageCoverBean.RecordsBean bean = (PageCoverBean.RecordsBean) f.getArguments().getSerializable("recordBean");
                if (bean.getTitle() != null && !bean.getTitle().isEmpty()) {
                    out.add(bean);
                }
            }
        }
        return out;
    }

    /** A cover fragment of home's pager as it is now (not one of a list replaced meanwhile). */
    private boolean shown(Fragment f) {
        return f instanceof NoteFragment && f.getView() != null && !f.isRemoving()
                && f.getView().getParent() == first.getView().findViewById(R.id.viewpager);
    }

    private PageCoverBean.RecordsBean cover(String title) {
        return (PageCoverBean.RecordsBean) noteFragment(title).getArguments().getSerializable("recordBean");
    }

    private NoteFragment noteFragment(String title) {
        NoteFragment[] note = new NoteFragment[1];
        TestSupport.waitUntil("the cover of " + title, () -> {
            for (Fragment f : first.getChildFragmentManager().getFragments()) {
                if (shown(f) && title.equals(
                        ((PageCoverBean.RecordsBean) f.getArguments().getSerializable("recordBean")).getTitle())) {
                    note[0] = (NoteFragment) f;
                    return true;
                }
            }
            return false;
        });
        return note[0];
    }

    /** Home without notebooks: its own "add" button instead of the pager of covers. */
    private boolean homeEmpty() {
        ViewGroup content = (ViewGroup) first.getView().findViewById(R.id.viewpager).getParent();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() == R.id.iv_add) {
                return content.getChildAt(i).getVisibility() == View.VISIBLE
                        && first.getView().findViewById(R.id.viewpager).getVisibility() == View.GONE;
            }
        }
        throw new AssertionError("no add button beside the pager");
    }

    private String homeTitle() {
        return ((TextView) first.getView().findViewById(R.id.tv_name)).getText().toString();
    }

    /** Long-presses the notebook's cover and taps a row of its menu (DialogNoteEdit). */
    private void menu(String title, int row) {
        noteFragment(title).getView().findViewById(R.id.iv_add).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(row));
    }

    private void archive(String title) {
        int before = covers().size();
        menu(title, R.id.ll_guidang);
        TestSupport.waitUntil("the notebook gone from home", () -> covers().size() == before - 1
                || homeEmpty());
    }

    private void sharePdf(int scene) {
        menu(A5, R.id.ll_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pdf));
        click(ShadowDialog.getLatestDialog().findViewById(scene));
    }

    /** Home's own tab bar (the Collect tab has a tab bar of the same id). */
    private void selectTab(int index) {
        ViewGroup content = (ViewGroup) home.findViewById(R.id.viewpager).getParent();
        TabLayout tabs = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TabLayout) {
                tabs = (TabLayout) content.getChildAt(i);
            }
        }
        tabs.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mine tab, then its archive row. */
    private InterfileActivity openArchive() {
        selectTab(3);
        MineFragment[] mine = new MineFragment[1];
        TestSupport.waitUntil("the Mine tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null;
        });
        tap(mine[0].getView().findViewById(R.id.tv_guidang));
        return started(home, InterfileActivity.class);
    }

    private SearchActivity openSearch() {
        selectTab(0);
        tap(first.getView().findViewById(R.id.tv_search));
        return started(home, SearchActivity.class);
    }

    /** Opens the notebook from its home cover and tags one page (0-based) on the tag screen. */
    private void tagPage(String title, int page, String tag) {
        tap(noteFragment(title).getView().findViewById(R.id.iv_add));
        PaintActivity paint = started(home, PaintActivity.class);
        paint.viewpager.setCurrentItem(page, false);
        click(paint.findViewById(R.id.tv_tag));
        NoteTagActivity noteTag = started(paint, NoteTagActivity.class);
        ((TextView) noteTag.findViewById(R.id.et_tag)).setText(tag);
        click(noteTag.findViewById(R.id.tv_right));
        TestSupport.waitUntil("the tag saved", noteTag::isFinishing);
        paint.finish();
    }

    /** The stand-in of the WeChat app: a package signed with the certificate the SDK checks. */
    private static void installWeChat() {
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
    private static Intent weChatRequest() {
        return startedIntent(RuntimeEnvironment.getApplication(),
                i -> i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName()), "WeChat");
    }

    private static <T extends Activity> T started(android.content.Context from, Class<T> type) {
        return Robolectric.buildActivity(type, startedIntent(from, type)).setup().get();
    }

    private static Intent startedIntent(android.content.Context from, Class<?> type) {
        return startedIntent(from, i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()),
                type.getSimpleName());
    }

    /** The next started activity's intent that matches, skipping others (e.g. the pen screen). */
    private static Intent startedIntent(android.content.Context from, Predicate<Intent> match, String what) {
        Intent[] found = new Intent[1];
        TestSupport.waitUntil(what + " started", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (match.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * A tap that the app's click guard lets through: ActivityUtils.isFastClick drops a tap within a
     * second (of real time) after the last one it let through, which may have been in an earlier
     * test. The guard is opened (a check counts as a tap), then a second is waited out.
     */
    private static void tap(View view) {
        TestSupport.waitUntil("the click guard", ActivityUtils::isFastClick);
        long opened = System.currentTimeMillis();
        TestSupport.waitUntil("a second after the guard", () -> System.currentTimeMillis() - opened >= 1000);
        click(view);
    }

    /** A tap where the app has no click guard. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (ToastUtils puts it in the toast's own message view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(android.R.id.message) != null) {
            return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The texts the screen shows (not what is typed), after a layout pass (which binds the lists' rows). */
    private static List<String> texts(Activity activity) {
        layout(activity);
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof android.widget.EditText)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The list row (a RecyclerView child) whose view of that id shows the text. */
    private static View item(Activity activity, int id, String text) {
        layout(activity);
        View row = item(activity.getWindow().getDecorView(), id, text);
        if (row == null) {
            fail("no row shows " + text);
        }
        return row;
    }

    private static View item(View view, int id, String text) {
        if (view instanceof TextView && view.getId() == id && view.getVisibility() == View.VISIBLE
                && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = item(((ViewGroup) view).getChildAt(i), id, text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static List<String> historyShown(SearchActivity search) {
        layout(search);
        List<String> out = new ArrayList<>();
        RecyclerView list = search.findViewById(R.id.recycleview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_search);
            if (t.getVisibility() == View.VISIBLE) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** How many requests on the path the server replacement has printed so far. */
    private static int requests(String path) {
        return TestSupport.log().split(java.util.regex.Pattern.quote(path), -1).length - 1;
    }

    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            if (t.equals(text)) {
                n++;
            }
        }
        return n;
    }

    private static List<String> listOf(String... items) {
        List<String> out = new ArrayList<>();
        for (String s : items) {
            out.add(s);
        }
        return out;
    }

    /** The body of a page the server serves (e.g. a shared link or the PDF). */
    private static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
