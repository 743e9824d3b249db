package com.welraria.zbnote;

import static com.welraria.zbnote.TestSupport.addNotebook;
import static com.welraria.zbnote.TestSupport.chooseInCoverMenu;
import static com.welraria.zbnote.TestSupport.fragment;
import static com.welraria.zbnote.TestSupport.homeAddImage;
import static com.welraria.zbnote.TestSupport.latestToastText;
import static com.welraria.zbnote.TestSupport.penStroke;
import static com.welraria.zbnote.TestSupport.rowCount;
import static com.welraria.zbnote.TestSupport.rowView;
import static com.welraria.zbnote.TestSupport.selectHomeTab;
import static com.welraria.zbnote.TestSupport.takeStartedActivityNames;
import static com.welraria.zbnote.TestSupport.tapGuarded;
import static com.welraria.zbnote.TestSupport.tapGuardedToOpen;
import static com.welraria.zbnote.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;
import com.welraria.zbnote.mvp.ui.fragment.HishtoryFragment;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.ZBRichStroke;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The notebooks on the home tab and the writing history tab, from a user who signed up
 * through the app. Notebooks are made with AddNewActivity.addNewBook(pageAddress), the call
 * BluePenManager makes for a pen point behind the licence gate; pages are written through
 * PaintActivity's "penStart" path (the strokes BluePenManager held while it switched notebooks),
 * which queues them for BluePenManager's 1 s upload timer. Page addresses are those of
 * stubs/forms.json: form 3001 "A5 商务笔记本" (64 pages from 1536.0.0.0) and 3002 "A4 会议记录本"
 * (48 pages from 1536.0.1.0).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    private static final String PWD = "secret6";
    private static final String A5 = "A5 商务笔记本";
    private static final String A4 = "A4 会议记录本";

    /**
     * The covers and dots of the user's notebooks plus the trailing "add" card (which opens
     * AddNewActivity), the FormInfo table rewritten with one row per page, and a cover opening
     * PaintActivity with its notebook.
     */
    @Test
    public void homeShowsTheNotebooksAndOpensOneInPaint() {
        HomeActivity home = emptyHome("13960000001");
        addNotebook("1536.0.0.3");
        TestSupport.waitUntil("the first cover", () -> covers(home) == 2);
        addNotebook(tapGuardedToOpen(cover(home, 1).findViewById(R.id.iv_add), AddNewActivity.class), "1536.0.1.7");
        TestSupport.waitUntil("the second cover", () -> covers(home) == 3);

        FirstFragment first = fragment(home, FirstFragment.class);
        assertEquals(A4, text(first.getView(), R.id.tv_name));
        assertEquals(3, ((ViewGroup) first.getView().findViewById(R.id.viewGroup)).getChildCount());
        assertEquals(View.GONE, homeAddImage(home).getVisibility());
        List<PageCoverBean.RecordsBean> books = BluePenManager.getInstance().bookList;
        assertEquals(A4, books.get(0).getTitle());
        assertEquals(A5, books.get(1).getTitle());
        assertNull(books.get(2).getTitle());
        for (int i = 0; i < 3; i++) {
            assertTrue("cover " + i + " shown", cover(home, i).isShown());
            assertTrue("cover " + i + " drawn", ((ImageView) cover(home, i).findViewById(R.id.iv_add)).getDrawable() != null);
        }

        String a4 = books.get(0).getSfid();
        TestSupport.waitUntil("the FormInfo rows", () -> SQLite.select().from(FormInfo.class).where().queryList().size() == 64 + 48);
        FormInfo row = formRow("1536.0.1.7," + a4);
        assertEquals(8, row.getPage());
        assertEquals("1536.0.1.7", row.getMpageAddress());
        assertEquals(A4, row.getName());
        assertEquals("0", row.getFiling());
        assertEquals("3002", row.getFormSfid());

        PaintActivity paint = tapGuardedToOpen(cover(home, 0).findViewById(R.id.iv_add), PaintActivity.class);
        assertEquals(a4, paint.getIntent().getStringExtra("recordSfid"));
        assertEquals(A4, text(paint.getWindow().getDecorView(), R.id.title));
        assertEquals(48, paint.getBean().getPages().size());
    }

    /**
     * The cover list is loaded again on pull to refresh (the pager is rebuilt at the first
     * notebook) and on the UpdateBookListEvent an archive posts, after which the archived notebook
     * is left out of the covers but its pages stay in FormInfo as filed.
     */
    @Test
    public void pullToRefreshAndTheArchiveEventReloadTheCovers() {
        HomeActivity home = emptyHome("13960000002");
        addNotebook("1536.0.0.0");
        TestSupport.waitUntil("one cover", () -> covers(home) == 2);
        addNotebook("1536.0.1.0");
        TestSupport.waitUntil("two covers", () -> covers(home) == 3);
        FirstFragment first = fragment(home, FirstFragment.class);
        ViewPager pager = first.getView().findViewById(R.id.viewpager);

        pager.setCurrentItem(1);
        assertEquals(A5, text(first.getView(), R.id.tv_name));
        assertTrue(((SmartRefreshLayout) first.getView().findViewById(R.id.smartfreshlayout)).autoRefresh());
        TestSupport.waitUntil("the list reloaded", () -> pager.getCurrentItem() == 0 && A4.equals(text(first.getView(), R.id.tv_name)));

        String a4 = BluePenManager.getInstance().bookList.get(0).getSfid();
        archive(home, 0);
        TestSupport.waitUntil("the archived cover gone", () -> covers(home) == 2);
        assertEquals(A5, text(first.getView(), R.id.tv_name));
        assertEquals(A5, BluePenManager.getInstance().bookList.get(0).getTitle());
        TestSupport.waitUntil("the filed rows", () -> filed("1536.0.1.0," + a4));
    }

    /**
     * A user with no notebooks: no covers, the single "add" image, whose tap needs a connected pen
     * (which the missing licence keeps away), no FormInfo rows, and an empty history.
     */
    @Test
    public void userWithNoNotebooksSeesOnlyTheAddImage() {
        HomeActivity home = emptyHome("13960000003");
        View view = fragment(home, FirstFragment.class).getView();
        assertEquals(View.GONE, view.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.viewGroup).getVisibility());
        assertEquals("", text(view, R.id.tv_name));
        assertTrue(BluePenManager.getInstance().bookList.isEmpty());
        assertTrue(SQLite.select().from(FormInfo.class).where().queryList().isEmpty());

        takeStartedActivityNames();
        tapGuarded(homeAddImage(home));
        assertEquals("请连接智能笔", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        HishtoryFragment history = historyTab(home);
        SmartRefreshLayout refresh = history.getView().findViewById(R.id.smartfreshlayout);
        assertTrue(refresh.autoRefresh());
        // While the refresh runs neither can start; after an empty page load-more stays off.
        TestSupport.waitUntil("the empty first page", () -> !refresh.autoLoadMore() && refresh.autoRefresh());
        assertEquals(0, rows(history));
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(history, 0)).getChildAt(0)).getText().toString());
    }

    /**
     * The history lists the written pages 10 at a time (load more fetches the rest and ends
     * the paging); a page opens PaintActivity at that page, a page of an archived notebook opens
     * FillingRecordDetailActivity there.
     */
    @Test
    public void historyListsWrittenPagesPagedAndOpensThem() {
        HomeActivity home = emptyHome("13960000004");
        addNotebook("1536.0.0.0");
        TestSupport.waitUntil("the A5 cover", () -> covers(home) == 2);
        String a5 = BluePenManager.getInstance().bookList.get(0).getSfid();
        addNotebook("1536.0.1.0");
        TestSupport.waitUntil("the A4 cover", () -> covers(home) == 3);
        String a4 = BluePenManager.getInstance().bookList.get(0).getSfid();
        List<String> a5Pages = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            a5Pages.add("1536.0.0." + i);
        }
        write(a5, a5Pages);
        write(a4, Collections.singletonList("1536.0.1.4"));
        TestSupport.waitUntil("12 strokes stored", () -> uploaded() == 12);
        archive(home, indexOf(a4));
        TestSupport.waitUntil("the A4 rows filed", () -> filed("1536.0.1.4," + a4));

        HishtoryFragment history = historyTab(home);
        SmartRefreshLayout refresh = history.getView().findViewById(R.id.smartfreshlayout);
        pullUntil(refresh, () -> rows(history) == 10);
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitUntil("the second page", () -> rows(history) == 12);
        assertFalse("no more pages", refresh.autoLoadMore());

        int archived = rowOf(history, A4, "第5页");
        assertEquals(View.VISIBLE, row(history, archived).findViewById(R.id.tv_guidang).getVisibility());
        assertEquals(A4, text(row(history, archived), R.id.tv_name));
        int written = rowOf(history, A5, "第8页");
        assertEquals(View.GONE, row(history, written).findViewById(R.id.tv_guidang).getVisibility());

        PaintActivity paint = tapGuardedToOpen(row(history, written), PaintActivity.class);
        assertEquals(a5, paint.getIntent().getStringExtra("recordSfid"));
        assertEquals(7, paint.viewpager.getCurrentItem());

        FillingRecordDetailActivity detail = tapGuardedToOpen(row(history, archived), FillingRecordDetailActivity.class);
        PageCoverBean.RecordsBean bean = (PageCoverBean.RecordsBean) detail.getIntent().getSerializableExtra("WritingRecordListBean");
        assertEquals("1", bean.getFiling());
        assertEquals(a4, bean.getSfid());
        assertEquals("1536.0.1.4", detail.getIntent().getStringExtra("pageAddress"));
        assertEquals(A4, text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("共48页", text(detail.getWindow().getDecorView(), R.id.tv_pages));
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * With every notebook archived the home shows only the "add" image, yet the FormInfo rewrite
     * keeps the filed pages, so a history page of them still opens FillingRecordDetailActivity.
     */
    @Test
    public void historyOpensPagesWhenEveryNotebookIsArchived() {
        HomeActivity home = emptyHome("13960000006");
        addNotebook("1536.0.1.0");
        TestSupport.waitUntil("the cover", () -> covers(home) == 2);
        String a4 = BluePenManager.getInstance().bookList.get(0).getSfid();
        write(a4, Collections.singletonList("1536.0.1.2"));
        TestSupport.waitUntil("the stroke stored", () -> uploaded() == 1);
        archive(home, 0);
        TestSupport.waitUntil("no cover left", () -> homeAddImage(home).getVisibility() == View.VISIBLE && covers(home) == 0);
        TestSupport.waitUntil("the filed rows", () -> filed("1536.0.1.2," + a4));

        HishtoryFragment history = historyTab(home);
        pullUntil(history.getView().findViewById(R.id.smartfreshlayout), () -> rows(history) == 1);
        FillingRecordDetailActivity detail = tapGuardedToOpen(row(history, 0), FillingRecordDetailActivity.class);
        assertEquals(A4, text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * A failed request (the session expired: the server answers 401) ends the home refresh and the
     * history refresh and load-more, shows the reason and keeps what was shown.
     */
    @Test
    public void failedRequestsEndTheRefreshAndKeepTheLists() {
        HomeActivity home = emptyHome("13960000005");
        addNotebook("1536.0.0.0");
        TestSupport.waitUntil("the cover", () -> covers(home) == 2);
        String a5 = BluePenManager.getInstance().bookList.get(0).getSfid();
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            pages.add("1536.0.0." + i);
        }
        write(a5, pages);
        TestSupport.waitUntil("11 strokes stored", () -> uploaded() == 11);
        HishtoryFragment history = historyTab(home);
        SmartRefreshLayout historyRefresh = history.getView().findViewById(R.id.smartfreshlayout);
        pullUntil(historyRefresh, () -> rows(history) == 10);

        Object token = SharedPerferenceUtil.getData(home, "token", "");
        SharedPerferenceUtil.saveData(home, "token", "expired");
        ShadowToast.reset();
        FirstFragment first = fragment(home, FirstFragment.class);
        SmartRefreshLayout homeRefresh = first.getView().findViewById(R.id.smartfreshlayout);
        assertTrue(homeRefresh.autoRefresh());
        TestSupport.waitUntil("the home refresh ended", () -> latestToastText() != null);
        assertTrue(latestToastText(), latestToastText().contains("401"));
        assertEquals(2, covers(home));
        assertEquals(A5, text(first.getView(), R.id.tv_name));
        ShadowToast.reset();
        assertTrue("the refresh ended", homeRefresh.autoRefresh());
        TestSupport.waitUntil("the second failure", () -> latestToastText() != null);

        ShadowToast.reset();
        assertTrue(historyRefresh.autoLoadMore());
        TestSupport.waitUntil("the load-more failure", () -> latestToastText() != null);
        assertEquals(10, rows(history));
        ShadowToast.reset();
        assertTrue("the load-more ended", historyRefresh.autoRefresh());
        TestSupport.waitUntil("the refresh failure", () -> latestToastText() != null);
        assertEquals(10, rows(history));
        ShadowToast.reset();
        assertTrue("the refresh ended", historyRefresh.autoLoadMore());
        TestSupport.waitUntil("the last failure", () -> latestToastText() != null);

        // Signed in again, load more asks for the page that failed.
        SharedPerferenceUtil.saveData(home, "token", token);
        assertTrue("the load-more ended", historyRefresh.autoLoadMore());
        TestSupport.waitUntil("the second page", () -> rows(history) == 11);
    }

    /** Home left within half a second of showing the covers opens no pen prompt from the closed screen. */
    @Test
    public void homeLeftBeforeThePenPromptOpensNothing() {
        HomeActivity home = emptyHome("13960000007");
        TestSupport.close(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(takeStartedActivityNames().contains(ConnectActivity.class.getName()));
    }

    // ------------------------------------------------------------------ steps

    /** A new user's HomeActivity once its home tab has shown the empty cover list. */
    private static HomeActivity emptyHome(String phone) {
        HomeActivity home = TestSupport.registerNewUser(phone, PWD);
        View add = homeAddImage(home);
        TestSupport.waitUntil("the empty cover list", () -> add.getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * Writes one stroke on each page: BluePenManager holds strokes in undoStrokeList while it opens
     * PaintActivity with "penStart" 1 for the notebook of the page written; PaintActivity adds them
     * to their pages and queues them for the upload timer.
     */
    private static void write(String recordSfid, List<String> pageAddresses) {
        List<ZBRichStroke> strokes = new ArrayList<>();
        for (String address : pageAddresses) {
            strokes.add(penStroke(address, 1000, 1000, 1200, 1100));
        }
        BluePenManager.getInstance().undoStrokeList = strokes;
        Intent intent = new Intent(App.getInstance(), PaintActivity.class);
        intent.putExtra("recordSfid", recordSfid);
        intent.putExtra("currenPageAddress", pageAddresses.get(0));
        intent.putExtra("penStart", "1");
        Robolectric.buildActivity(PaintActivity.class, intent).setup().get().finish();
    }

    /** Strokes the server stored, from the upload replies BluePenManager logs. */
    private static int uploaded() {
        int stored = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("笔迹上传")) {
            String msg = item.msg.substring(item.msg.indexOf(':') + 1);
            if (item.type == Log.ERROR && msg.contains("上传成功")) {
                JsonObject reply = new JsonParser().parse(msg).getAsJsonObject();
                stored += reply.get("data").getAsInt();
            }
        }
        return stored;
    }

    /** Pulls to refresh (again whenever the last refresh has ended) until the condition holds. */
    private static void pullUntil(SmartRefreshLayout refresh, BooleanSupplier condition) {
        TestSupport.waitUntil("a refresh showing what was written", () -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            refresh.autoRefresh();
            return false;
        });
    }

    /** Archives the notebook of the cover: long press, then "归档" in the DialogNoteEdit menu. */
    private static void archive(HomeActivity home, int cover) {
        chooseInCoverMenu(cover(home, cover).findViewById(R.id.iv_add), R.id.ll_guidang);
    }

    private static int indexOf(String sfid) {
        List<PageCoverBean.RecordsBean> books = BluePenManager.getInstance().bookList;
        for (int i = 0; i < books.size(); i++) {
            if (sfid.equals(books.get(i).getSfid())) {
                return i;
            }
        }
        throw new AssertionError("no cover for notebook " + sfid);
    }

    /** The number of pages of the home cover pager (notebooks plus the "add" card). */
    private static int covers(HomeActivity home) {
        ViewPager pager = fragment(home, FirstFragment.class).getView().findViewById(R.id.viewpager);
        return pager.getAdapter() == null || pager.getVisibility() != View.VISIBLE ? 0 : pager.getAdapter().getCount();
    }

    /** The view of the pager's NoteFragment at the position. */
    private static View cover(HomeActivity home, int position) {
        ViewPager pager = fragment(home, FirstFragment.class).getView().findViewById(R.id.viewpager);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static HishtoryFragment historyTab(HomeActivity home) {
        selectHomeTab(home, 1);
        return fragment(home, HishtoryFragment.class);
    }

    private static RecyclerView list(HishtoryFragment history) {
        return history.getView().findViewById(R.id.recycleview);
    }

    /** The number of rows the history list shows (the empty view is no row). */
    private static int rows(HishtoryFragment history) {
        return rowCount(list(history));
    }

    /** The position of the history row showing the form name and page. */
    private static int rowOf(HishtoryFragment history, String formName, String page) {
        for (int i = 0; i < rows(history); i++) {
            View row = row(history, i);
            if (formName.equals(text(row, R.id.tv_type)) && page.equals(text(row, R.id.tv_page))) {
                return i;
            }
        }
        throw new AssertionError("no history row for " + formName + " " + page);
    }

    /** The history row's view, scrolled into the list. */
    private static View row(HishtoryFragment history, int position) {
        return rowView(list(history), position);
    }

    /** Whether FormInfo holds the page under the key, marked as filed. */
    private static boolean filed(String key) {
        List<FormInfo> rows = SQLite.select().from(FormInfo.class).where(FormInfo_Table.pageAddress.is(key)).queryList();
        return rows.size() == 1 && "1".equals(rows.get(0).getFiling());
    }

    private static FormInfo formRow(String key) {
        List<FormInfo> rows = SQLite.select().from(FormInfo.class).where(FormInfo_Table.pageAddress.is(key)).queryList();
        assertEquals(key, 1, rows.size());
        return rows.get(0);
    }
}
