/*
 * Exercises the notebook jobs on the home screen, in the archive and in tag search under
 * Robolectric, on a fixed 360x640dp screen. Each test first calls homeWith, which registers a
 * fresh user and adds notebooks by page address, waiting until home shows each one. The home and
 * first fields it sets are shared by every later step. Steps such as menu, archive, openArchive,
 * openSearch and tagPage drive the UI. The walkers texts, item and historyShown read what screens
 * show after a layout pass, so list rows are bound before they are inspected.
 */
package com.welraria.zbnote;

import static com.welraria.zbnote.TestSupport.addNotebook;
import static com.welraria.zbnote.TestSupport.chooseInCoverMenu;
import static com.welraria.zbnote.TestSupport.click;
import static com.welraria.zbnote.TestSupport.fragment;
import static com.welraria.zbnote.TestSupport.homeAddImage;
import static com.welraria.zbnote.TestSupport.installWeChat;
import static com.welraria.zbnote.TestSupport.latestToastText;
import static com.welraria.zbnote.TestSupport.layout;
import static com.welraria.zbnote.TestSupport.notebookOf;
import static com.welraria.zbnote.TestSupport.openMineTab;
import static com.welraria.zbnote.TestSupport.selectHomeTab;
import static com.welraria.zbnote.TestSupport.serverRequest;
import static com.welraria.zbnote.TestSupport.shownCover;
import static com.welraria.zbnote.TestSupport.shownCovers;
import static com.welraria.zbnote.TestSupport.startedActivity;
import static com.welraria.zbnote.TestSupport.startedIntent;
import static com.welraria.zbnote.TestSupport.tapGuarded;
import static com.welraria.zbnote.TestSupport.text;
import static com.welraria.zbnote.TestSupport.timesLogged;
import static com.welraria.zbnote.TestSupport.weChatRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A notebook's long-press menu on home, the archive and search by tag, each
 * from a user registered through the app, with notebooks added through
 * AddNewActivity.addNewBook(pageAddress) as BluePenManager calls it (the pen itself stays behind the
 * licence). Form 3001 "A5 商务笔记本" starts at 1536.0.0.0, form 3002 "A4 会议记录本" at 1536.0.1.0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotebookJobsTest {

    /**
     * Titles the server gives the two forms; home, the archive and details show them as the
     * notebooks' names.
     */
    private static final String A5 = "A5 商务笔记本";
    private static final String A4 = "A4 会议记录本";
    /**
     * Static, so each homeWith in the run registers a different number, whatever the test order.
     */
    private static int users = 0;

    /**
     * Set by homeWith; every step below reads home and first.
     */
    private HomeActivity home;
    private FirstFragment first;

    // ------------------------------------------------------------------ job 21

    @Test
    public void renameChangesTheTitleOnHome() {
        homeWith("1536.0.0.5");
        // menu long-presses the cover and taps the rename row, which opens the naming dialog.
        menu(A5, R.id.ll_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("周会记录");
        click(dialog.findViewById(R.id.tv_queding));
        // Renaming is answered asynchronously, so the title is polled rather than read at once.
        TestSupport.waitUntil("the new title on home", () -> "周会记录".equals(homeTitle()));
        // The server keeps it: home loads the list again when its tab is chosen again.
        selectHomeTab(home, 3);
        selectHomeTab(home, 0);
        // Exactly one cover after the reload shows the list was replaced, not added to.
        TestSupport.waitUntil("the list loaded again", () -> covers().size() == 1 && "周会记录".equals(homeTitle()));
    }

    @Test
    public void archiveLeavesHomeAndAppearsInTheArchive() {
        homeWith("1536.0.0.5");
        // Archiving through the menu row sends the request straight away, with no confirmation
        // dialog.
        menu(A5, R.id.ll_guidang);
        // homeEmpty holds only once the add button shows and the covers pager is hidden.
        TestSupport.waitUntil("home without notebooks",
                this::homeEmpty);
        InterfileActivity archive = openArchive();
        TestSupport.waitUntil("the notebook in the archive", () -> texts(archive).contains(A5));
    }

    @Test
    public void shareAsLinkSendsTheServersLinkToWeChat() {
        homeWith("1536.0.0.5");
        // Pretends WeChat is installed, so the share goes to WeChat's request instead of stopping.
        installWeChat();
        // Successful share requests are counted first, so the assertion below proves this share
        // added exactly one.
        int shares = timesLogged("POST /note/mobile/share/add -> 200");
        menu(A5, R.id.ll_share);
        // The link option first asks the server for a share; the dialog with the WeChat targets is
        // waited for after that.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_lianjie));
        TestSupport.waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin) != null
                && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin));
        Intent wx = weChatRequest();
        String url = wx.getStringExtra("_wxwebpageobject_webpageUrl");
        assertTrue(url, url.startsWith("https://www.pennotes.example/note/mobile/share/view/"));
        // Tapping the chat target sends scene 0; the moments target used in the PDF test sends
        // scene 1.
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(1, timesLogged("POST /note/mobile/share/add -> 200") - shares);
        // Fetching the link from the server returns a page that contains the notebook's title.
        assertTrue(serverRequest("GET", url, null).contains(A5));
    }

    @Test
    public void shareAsPdfFollowsTheShareStyle() {
        homeWith("1536.0.0.5");
        installWeChat();
        // The sfid is read from the cover before sharing, so the expected link can be built from
        // it.
        String sfid = cover(A5).getSfid();
        sharePdf(R.id.ll_weixin);
        Intent wx = weChatRequest();
        // The link is built from the form number 3001, the notebook's sfid and "false" for the
        // default style.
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
        // The link the second share sends serves a PDF body.
        assertTrue(serverRequest("GET", url, null).startsWith("%PDF"));
    }

    @Test
    public void deleteRemovesTheNotebook() {
        homeWith("1536.0.0.5");
        menu(A5, R.id.ll_delete);
        // Delete asks for confirmation first; the notebook is removed only after the confirm row
        // is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_queding));
        TestSupport.waitUntil("home without notebooks",
                this::homeEmpty);
        // The reload is proved by the list request count rising past this value.
        int before = timesLogged("POST /note/mobile/writingRecord/list");
        selectHomeTab(home, 3);
        selectHomeTab(home, 0);
        TestSupport.waitUntil("the list loaded again", () -> timesLogged("POST /note/mobile/writingRecord/list") > before);
        // Idling the main looper lets the reloaded answer be bound before home is checked for no
        // notebooks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(homeEmpty());
    }

    @Test
    public void detailsShowTheServersRecord() {
        homeWith("1536.0.0.5");
        // The details screen loads the record from the server; waiting for the detail request,
        // then idling, lets it fill its views.
        int before = timesLogged("GET /note/mobile/writingRecord/detail/");
        menu(A5, R.id.ll_detail);
        BookMessageActivity details = startedActivity(BookMessageActivity.class);
        TestSupport.waitUntil("the details", () -> timesLogged("GET /note/mobile/writingRecord/detail/") > before);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(A5, text(details, R.id.tv_name));
        assertEquals(A5, text(details, R.id.tv_form_name));
        // The page count comes from the server's record of form 3001.
        assertEquals("共64页", text(details, R.id.tv_page));
        assertFalse(text(details, R.id.tv_time).isEmpty());
    }

    // ------------------------------------------------------------------ job 22

    @Test
    public void archiveGroupsByFormRenamesAndUnarchives() {
        // Two forms, so the archive groups the two notebooks under two headings.
        homeWith("1536.0.0.5", "1536.0.1.3");
        archive(A5);
        archive(A4);
        InterfileActivity archive = openArchive();
        TestSupport.waitUntil("both notebooks", () -> texts(archive).contains(A5) && texts(archive).contains(A4));
        List<String> texts = texts(archive);
        // Each title shows twice: once as the group's form name and once as the notebook's name.
        assertEquals(2, count(texts, A5));   // the group's form name and the notebook's title
        assertEquals(2, count(texts, A4));

        // The right-hand button turns on manage mode, in which rows can be selected and the action
        // bar shows.
        click(archive.findViewById(R.id.tv_right));
        click(item(archive, R.id.tv_name, A5));
        click(archive.findViewById(R.id.ll_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("旧笔记");
        click(dialog.findViewById(R.id.tv_queding));
        TestSupport.waitUntil("the new name", () -> texts(archive).contains("旧笔记"));

        // This action unarchives the selected notebook: it leaves the archive list and returns to
        // home under its new name.
        click(archive.findViewById(R.id.ll_cancle));
        TestSupport.waitUntil("the archive without it", () -> !texts(archive).contains("旧笔记") && texts(archive).contains(A4));
        click(archive.findViewById(R.id.rl_back));
        assertTrue(archive.isFinishing());
        // Choosing the home tab again reloads the list, which is when the unarchived notebook
        // shows up.
        selectHomeTab(home, 0);
        TestSupport.waitUntil("the notebook back on home", () -> covers().size() == 1 && "旧笔记".equals(covers().get(0).getTitle()));
    }

    @Test
    public void archivedNotebookShowsItsPagesInGridAndFlipView() {
        homeWith("1536.0.0.5");
        archive(A5);
        InterfileActivity archive = openArchive();
        TestSupport.waitUntil("the notebook", () -> texts(archive).contains(A5));
        // Tapping an archived notebook opens its pages in a grid.
        tapGuarded(item(archive, R.id.tv_name, A5));
        FillingRecordDetailActivity detail = startedActivity(FillingRecordDetailActivity.class);
        assertEquals(A5, text(detail, R.id.title));
        assertEquals("共64页", text(detail, R.id.tv_pages));
        TestSupport.waitUntil("the grid", () -> texts(detail).contains("第1页"));

        ViewPager pager = detail.findViewById(R.id.viewpager);
        SeekBar seekBar = detail.findViewById(R.id.seekBar);
        // A tap on "第2页" in the grid switches to the flip view at index 1, since pages are 0-based
        // while their labels start at 1.
        tapGuarded(item(detail, R.id.tv_page, "第2页"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pager).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.recycleview).getVisibility());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, seekBar.getProgress());

        // setProgress alone does not turn the page; the stop-tracking callback is called by hand,
        // as a finger lifting off the bar would.
        seekBar.setProgress(9);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(9, pager.getCurrentItem());
        // The page shown: its form page from the server, with the strokes' SVG over it.
        String sfid = ((PageCoverBean.RecordsBean) detail.getIntent().getSerializableExtra("WritingRecordListBean")).getSfid();
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 9)).getView();
        // Each poll lays the screen out again so the loaded form image gets bound before the
        // drawable is checked.
        TestSupport.waitUntil("page 10 shown", () -> {
            layout(detail);
            return ((ImageView) page.findViewById(R.id.iv_cover_dp)).getDrawable() != null
                    && timesLogged("GET /note/mobile/pageStroke/getCompressSvg/" + sfid + "@1536.0.0.9.svg") > 0;
        });

        // The mode button switches back to the grid, and its text then offers flip mode.
        click(detail.findViewById(R.id.tv_mode));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.recycleview).getVisibility());
        assertEquals("按翻阅模式查看", text(detail, R.id.tv_mode));

        // Recreated as after a rotation, the pages are the system's copies of the fragments, and
        // page 2 opened from the grid shows its form page and strokes again.
        String page2Strokes = "GET /note/mobile/pageStroke/getCompressSvg/" + sfid + "@1536.0.0.1.svg";
        int strokeRequests = timesLogged(page2Strokes);
        // After the recreation the pager holds the restored fragments, which still have to load
        // their form page and strokes.
        FillingRecordDetailActivity again = TestSupport.recreate(detail);
        tapGuarded(item(again, R.id.tv_page, "第2页"));
        ViewPager pagerAgain = again.findViewById(R.id.viewpager);
        View pageAgain = ((Fragment) pagerAgain.getAdapter().instantiateItem(pagerAgain, 1)).getView();
        TestSupport.waitUntil("page 2 shown again", () -> {
            layout(again);
            return ((ImageView) pageAgain.findViewById(R.id.iv_cover_dp)).getDrawable() != null
                    && timesLogged(page2Strokes) > strokeRequests;
        });
    }

    // ------------------------------------------------------------------ job 28

    @Test
    public void searchByTagOpensTheTaggedPage() {
        homeWith("1536.0.0.5");
        // Pages are 0-based here, so index 2 shows in the results as "第3页" and opens PaintActivity
        // at item 2.
        tagPage(A5, 2, "项目周报");
        SearchActivity search = openSearch();
        ((TextView) search.findViewById(R.id.et_search)).setText("周报");
        tapGuarded(search.findViewById(R.id.tv_search));
        // The search just made is now the only entry in the history.
        assertEquals(Arrays.asList("周报"), historyShown(search));
        SearchResultActivity results = startedActivity(SearchResultActivity.class);
        TestSupport.waitUntil("the tagged page", () -> texts(results).contains("项目周报"));
        assertTrue(texts(results).contains("第3页"));
        click(item(results, R.id.tv_tag, "项目周报"));
        Intent intent = startedIntent(PaintActivity.class);
        // The result opens the notebook it belongs to, chosen by the notebook's sfid.
        assertEquals(cover(A5).getSfid(), intent.getStringExtra("recordSfid"));
        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        assertEquals(2, paint.viewpager.getCurrentItem());
    }

    @Test
    public void searchResultOfAnArchivedNotebookOpensItsPage() {
        homeWith("1536.0.0.5");
        // Tagging at index 4 before archiving, so the result belongs to an archived notebook.
        tagPage(A5, 4, "合同");
        archive(A5);
        SearchActivity search = openSearch();
        ((TextView) search.findViewById(R.id.et_search)).setText("合同");
        tapGuarded(search.findViewById(R.id.tv_search));
        SearchResultActivity results = startedActivity(SearchResultActivity.class);
        TestSupport.waitUntil("the tagged page", () -> texts(results).contains("合同"));
        // An archived notebook's result is marked as archived and opens
        // FillingRecordDetailActivity, not PaintActivity.
        assertTrue(texts(results).contains("已归档"));
        click(item(results, R.id.tv_tag, "合同"));
        FillingRecordDetailActivity detail = startedActivity(FillingRecordDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pager).getVisibility());
        // The archived notebook opens in the flip view at the tagged page's index.
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
    }

    // ------------------------------------------------------------------ rules and failures

    @Test
    public void emptyNewNameIsRefused() {
        homeWith("1536.0.0.5");
        // Rename requests are counted first, so the assertion below proves the blank name sent
        // none.
        int renames = timesLogged("writingRecord/rename");
        menu(A5, R.id.ll_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("   ");
        click(dialog.findViewById(R.id.tv_queding));
        assertEquals("内容不能为空", latestToastText());
        assertTrue(dialog.isShowing());
        assertEquals(0, timesLogged("writingRecord/rename") - renames);
        assertEquals(A5, homeTitle());
    }

    @Test
    public void searchRefusesEmptyTextAndKeepsItsHistoryNewestFirst() {
        // No notebooks are needed for the history; homeWith with no addresses only registers and
        // waits.
        homeWith();
        SearchActivity search = openSearch();
        // An empty search is refused with a toast; no results screen starts and no history shows.
        tapGuarded(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", latestToastText());
        assertNothingStarted(SearchResultActivity.class);
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());

        // Seven searches with six distinct words: the repeated "二" moves to the front instead of
        // being added twice, and only the newest five show, so "一" is hidden.
        for (String text : new String[]{"一", "二", "三", "四", "五", "六", "二"}) {
            ((TextView) search.findViewById(R.id.et_search)).setText(text);
            tapGuarded(search.findViewById(R.id.tv_search));
        }
        // Newest first, no repeats, five shown until the pull entry is tapped.
        assertEquals(Arrays.asList("二", "六", "五", "四", "三"), historyShown(search));
        // A new SearchActivity shows the same list, so the history is kept outside the activity.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Arrays.asList("二", "六", "五", "四", "三"), historyShown(again));
        RecyclerView history = again.findViewById(R.id.recycleview);
        layout(again);
        // Child 5, after the five entries, is the pull row; tapping it reveals the sixth, "一".
        click(history.getChildAt(5));
        assertEquals(Arrays.asList("二", "六", "五", "四", "三", "一"), historyShown(again));
        // Clearing the history hides the whole history area.
        click(again.findViewById(R.id.tv_clear));
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void searchWithoutMatchesShowsNothingAndAnEmptyTextListsEveryTaggedPage() {
        homeWith("1536.0.0.5");
        tagPage(A5, 2, "甲");
        tagPage(A5, 3, "乙");
        // The results screen can be opened directly, with the text in the "searchResult" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("searchResult", "不存在的标签");
        // Counting tag-list requests lets the test wait for the answer to a search that matches
        // nothing, then idle so it is bound.
        int before = timesLogged("POST /note/mobile/pageRecord/tagList");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        TestSupport.waitUntil("the answer", () -> timesLogged("POST /note/mobile/pageRecord/tagList") > before);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(results).contains("甲"));
        // The delete icon empties the text, and unlike SearchActivity the results screen searches
        // with empty text, listing every tagged page.
        tapGuarded(results.findViewById(R.id.iv_delete));
        tapGuarded(results.findViewById(R.id.tv_search));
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
        // Each action without a selected notebook only toasts; resetting the toasts first makes
        // each check read the toast from its own tap.
        for (int action : new int[]{R.id.ll_rename, R.id.ll_delete, R.id.ll_cancle}) {
            ShadowToast.reset();
            click(archive.findViewById(action));
            assertEquals("请选择本子", latestToastText());
        }
        click(item(archive, R.id.tv_name, A5));
        click(archive.findViewById(R.id.ll_delete));
        // Deleting the last archived notebook hides the manage button and the action bar.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_queding));
        TestSupport.waitUntil("an empty archive",
                () -> archive.findViewById(R.id.tv_right).getVisibility() == View.GONE && !texts(archive).contains(A5));
        assertEquals(View.GONE, archive.findViewById(R.id.ll_bianji).getVisibility());
    }

    @Test
    public void requestsRefusedByTheServerChangeNothing() {
        homeWith("1536.0.0.5");
        // The saved login is no longer valid: the server answers 401.
        SharedPerferenceUtil.saveData(RuntimeEnvironment.getApplication(), "token", "expired");
        ShadowToast.reset();
        menu(A5, R.id.ll_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("新名字");
        click(dialog.findViewById(R.id.tv_queding));
        // Both refusals show the 401 in a toast, and home keeps its title and its single notebook.
        TestSupport.waitUntil("the refused rename", () -> latestToastText() != null && latestToastText().contains("401"));
        ShadowToast.reset();
        menu(A5, R.id.ll_guidang);
        TestSupport.waitUntil("the refused archive", () -> latestToastText() != null && latestToastText().contains("401"));
        assertEquals(A5, homeTitle());
        assertEquals(1, covers().size());
    }

    // ------------------------------------------------------------------ steps

    /**
     * A new user on home with a notebook for each page address, added as BluePenManager does while
     * AddNewActivity is in front.
     */
    private void homeWith(String... pageAddresses) {
        // The counter makes a new number each time, e.g. users 1 gives "13910000001".
        users++;
        home = TestSupport.registerNewUser("13910" + String.format("%06d", users), "secret10");
        first = fragment(home, FirstFragment.class);
        // Home's first load (user, then notebooks) is over before a notebook is added.
        TestSupport.waitUntil("home's first load", this::homeEmpty);
        for (int i = 0; i < pageAddresses.length; i++) {
            addNotebook(pageAddresses[i]);
            // n is a final copy of the loop index, as the lambda needs; waiting for n covers keeps
            // each addition apart from the next.
            int n = i + 1;
            TestSupport.waitUntil("the notebook on home", () -> covers().size() == n);
        }
    }

    /** The notebooks home shows (its cover fragments, without the "add" tile). */
    private List<PageCoverBean.RecordsBean> covers() {
        layout(home);
        // Notebooks without a title are left out, which drops the add tile among the shown covers.
        List<PageCoverBean.RecordsBean> out = new ArrayList<>();
        for (NoteFragment f : shownCovers(home)) {
            PageCoverBean.RecordsBean bean = notebookOf(f);
            if (bean.getTitle() != null && !bean.getTitle().isEmpty()) {
                out.add(bean);
            }
        }
        return out;
    }

    private PageCoverBean.RecordsBean cover(String title) {
        return notebookOf(noteFragment(title));
    }

    private NoteFragment noteFragment(String title) {
        // Finds the shown cover whose notebook has this title.
        return shownCover(home, title, b -> title.equals(b.getTitle()));
    }

    /** Home without notebooks: its own "add" button instead of the pager of covers. */
    private boolean homeEmpty() {
        return homeAddImage(home).getVisibility() == View.VISIBLE
                && first.getView().findViewById(R.id.viewpager).getVisibility() == View.GONE;
    }

    private String homeTitle() {
        return text(first.getView(), R.id.tv_name);
    }

    /** Long-presses the notebook's cover and taps a row of its menu (DialogNoteEdit). */
    private void menu(String title, int row) {
        // iv_add is the view on a cover that is long-pressed for the menu and tapped to open the
        // notebook.
        chooseInCoverMenu(noteFragment(title).getView().findViewById(R.id.iv_add), row);
    }

    private void archive(String title) {
        // The count is read before archiving. Either condition ends the wait; homeEmpty covers the
        // last notebook leaving, when home swaps the pager for its add button.
        int before = covers().size();
        menu(title, R.id.ll_guidang);
        TestSupport.waitUntil("the notebook gone from home", () -> covers().size() == before - 1
                || homeEmpty());
    }

    private void sharePdf(int scene) {
        menu(A5, R.id.ll_share);
        // The PDF option opens a second dialog whose rows are the WeChat targets; scene is the row
        // tapped there.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pdf));
        click(ShadowDialog.getLatestDialog().findViewById(scene));
    }

    /** Mine tab, then its archive row. */
    private InterfileActivity openArchive() {
        // The archive row sits on the Mine tab, so that tab is opened first.
        tapGuarded(openMineTab(home).getView().findViewById(R.id.tv_guidang));
        return startedActivity(InterfileActivity.class);
    }

    private SearchActivity openSearch() {
        // The search box is on the first tab, so it is chosen before the tap.
        selectHomeTab(home, 0);
        tapGuarded(first.getView().findViewById(R.id.tv_search));
        return startedActivity(SearchActivity.class);
    }

    /** Opens the notebook from its home cover and tags one page (0-based) on the tag screen. */
    private void tagPage(String title, int page, String tag) {
        tapGuarded(noteFragment(title).getView().findViewById(R.id.iv_add));
        PaintActivity paint = startedActivity(PaintActivity.class);
        // Turning the page without animation makes the tag screen, opened next, act on that page
        // at once.
        paint.viewpager.setCurrentItem(page, false);
        click(paint.findViewById(R.id.tv_tag));
        NoteTagActivity noteTag = startedActivity(NoteTagActivity.class);
        ((TextView) noteTag.findViewById(R.id.et_tag)).setText(tag);
        click(noteTag.findViewById(R.id.tv_right));
        // The tag screen closes once the tag is saved; PaintActivity is then finished so it does
        // not stay open over the later steps.
        TestSupport.waitUntil("the tag saved", noteTag::isFinishing);
        paint.finish();
    }

    private static void assertNothingStarted(Class<?> type) {
        Intent i;
        // Drains every intent the application has started, failing on any of the given type; the
        // queue is empty afterwards.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(type.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** The texts the screen shows (not what is typed), after a layout pass (which binds the lists' rows). */
    private static List<String> texts(Activity activity) {
        // The layout pass binds list rows first, so their texts are included.
        layout(activity);
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        // Hidden views and everything under them are skipped, so only what the screen shows is
        // listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is left out so typed text, such as a search word, does not count as shown.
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
        // Fails the test at once when no list row shows the text, rather than returning null to
        // the caller.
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
            // Climbs from the matching text view to the ancestor that is a direct child of the
            // RecyclerView; a match outside any list gives null.
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        // Hidden groups are not searched, so rows of a hidden list are never returned.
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
            // Rows whose tv_search is not visible are skipped, which is how the five-entry history
            // leaves out the extra pull row the history test taps.
            if (t.getVisibility() == View.VISIBLE) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * Counts exact matches only, so a title that merely contains the text is not counted.
     */
    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            if (t.equals(text)) {
                n++;
            }
        }
        return n;
    }
}
