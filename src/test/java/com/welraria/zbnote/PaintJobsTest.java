package com.welraria.zbnote;

import static com.welraria.zbnote.TestSupport.fragment;
import static com.welraria.zbnote.TestSupport.latestToastText;
import static com.welraria.zbnote.TestSupport.openNotebookFromHomeList;
import static com.welraria.zbnote.TestSupport.penStroke;
import static com.welraria.zbnote.TestSupport.rows;
import static com.welraria.zbnote.TestSupport.shownCover;
import static com.welraria.zbnote.TestSupport.startedActivity;
import static com.welraria.zbnote.TestSupport.startedIntent;
import static com.welraria.zbnote.TestSupport.takeStartedActivityNames;
import static com.welraria.zbnote.TestSupport.tapGuarded;
import static com.welraria.zbnote.TestSupport.tapGuardedToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.common.ZBStrokePoint;
import com.welraria.zbnote.common.ZBStrokeUtil;
import com.welraria.zbnote.functionkey.ZBFunctionAction;
import com.welraria.zbnote.functionkey.ZBFunctionButton;
import com.welraria.zbnote.functionkey.ZBFunctionKeyEnum;
import com.welraria.zbnote.functionkey.ZBFunctionKeyUtil;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;
import com.welraria.zbnote.mvp.ui.activity.ManyBookActivity;
import com.welraria.zbnote.mvp.ui.activity.NoteTagActivity;
import com.welraria.zbnote.mvp.ui.activity.OfflineDataActivity;
import com.welraria.zbnote.mvp.ui.activity.PageListActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.fragment.DrawPaintFragment;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.ZBPenColor;
import com.welraria.zbnote.utls.ZBRichStroke;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The writing screen (PaintActivity) and what leads to
 * it. The pen SDK has no licence, so the pen never connects and the SDK's stream callback
 * (BluePenManager's point handling: live drawing, page/notebook routing, function-key taps,
 * offline points) never runs; penConnectStopsAtTheLicence shows that. The other tests start
 * behind that gate through the app code the pen callback would call (AddNewActivity.addNewBook,
 * PaintActivity.drawCurrentStroke / addPageStroke / drawNull and BluePenManager's upload queue,
 * the screens BluePenManager opens with the extras it puts in), and go on through the real
 * screens, BluePenManager's 1 s upload timer and the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaintJobsTest {
    private static final String PWD = "secret9";
    /** Pages 1-3 of form 3001 ("A5 商务笔记本", 64 pages from 1536.0.0.0). */
    private static final String PAGE_1 = "1536.0.0.0";
    private static final String PAGE_2 = "1536.0.0.1";
    private static final String PAGE_3 = "1536.0.0.2";
    /** Page 1 of form 3002 ("A4 会议记录本", from 1536.0.1.0). */
    private static final String A4_PAGE_1 = "1536.0.1.0";

    /**
     * Home's add button asks for the pen (the gate); the screen it opens once a pen is
     * connected registers the notebook the pen writes on (addNewBook -> Api.addNote) and the home
     * tab shows it; its "+" cover then opens the same screen for a second notebook.
     */
    @Test
    public void writingOnANewNotebookAddsItToHome() {
        HomeActivity home = TestSupport.registerNewUser("13990000011", PWD);
        FirstFragment first = fragment(home, FirstFragment.class);
        View add = first.getView().findViewById(R.id.iv_add);
        TestSupport.waitUntil("the empty home", () -> add.getVisibility() == View.VISIBLE);
        tapGuarded(add);
        TestSupport.waitUntil("the request for a pen", () -> "请连接智能笔".equals(latestToastText()));
        assertFalse(takeStartedActivityNames().contains(AddNewActivity.class.getName()));

        addNotebook(PAGE_2, 2);
        TextView name = first.getView().findViewById(R.id.tv_name);
        assertEquals("A5 商务笔记本", name.getText().toString());
        assertEquals(View.GONE, add.getVisibility());
        PageCoverBean.RecordsBean book = BluePenManager.getInstance().bookList.get(0);
        assertEquals(64, book.getPages().size());
        assertEquals(PAGE_2, book.getPages().get(1).getPageAddress());

        addNotebook(tapGuardedToOpen(addCard(home).getView().findViewById(R.id.iv_add), AddNewActivity.class), A4_PAGE_1, 3);
        assertEquals(Arrays.asList("A4 会议记录本", "A5 商务笔记本"), titles());
    }

    /**
     * A stroke is drawn live while it is written, lands on its page at pen up, is uploaded
     * by BluePenManager's 1 s timer with the token, and comes back in the page's SVG.
     */
    @Test
    public void strokeIsDrawnUploadedAndBackInThePageSvg() {
        HomeActivity home = homeWithNotebook("13990000012");
        PaintActivity paint = openNotebookFromHomeList(home, 0);
        DrawPaintFragment page = paint.viewpager.getCurrentPaintFragment();
        assertEquals(1, page.pagesBean.getPage());
        TestSupport.waitUntil("the page's image", () -> page.ivCoverDp.getDrawable() != null);
        String sfid = paint.getBean().getSfid();

        ZBRichStroke stroke = penStroke(PAGE_1, 1000, 1000, 1300, 1200, 1500, 1100);
        BluePenManager.getInstance().currentStroke = stroke;
        paint.drawCurrentStroke();
        assertTrue(inked(page.currentStrokeBitmap) > 0);
        int uploads = uploads();
        penUp(paint, stroke);
        assertEquals(sfid, stroke.getRecordSfid());
        assertEquals(1, stroke.getPage());
        assertEquals(0, inked(page.currentStrokeBitmap));
        assertTrue(inked(page.pageStrokesBitmap) > 0);

        TestSupport.waitUntil("the timer's upload", () -> uploads() > uploads
                && BluePenManager.getInstance().uploadStrokesMap.get(sfid).isEmpty());
        paint.findViewById(R.id.rl_back).performClick();
        assertTrue(paint.isFinishing());
        PaintActivity again = openNotebookFromHomeList(home, 0);
        TestSupport.waitUntil("the page's SVG", () -> again.pageStrokes.size() == 1);
        ZBRichStroke saved = again.pageStrokes.get(0);
        assertEquals("#000000", saved.getC().toUpperCase());
        assertEquals(10, saved.getTn());
        assertEquals(points(stroke), points(saved));
        TestSupport.waitUntil("the SVG drawn", () -> inked(again.viewpager.getCurrentPaintFragment().pageStrokesBitmap) > 0);
    }

    /**
     * The screens BluePenManager's routing opens: with two notebooks sharing the page
     * written on, ManyBookActivity (with the extras BluePenManager gives it) lets the user pick one;
     * PaintActivity then shows that notebook at that page and draws and queues the strokes held
     * in undoStrokeList meanwhile. (The routing itself runs only in the pen's stream callback.)
     */
    @Test
    public void chosenNotebookOpensAtThePageWithTheHeldStrokes() {
        HomeActivity home = homeWithNotebook("13990000013");
        addNotebook(tapGuardedToOpen(addCard(home).getView().findViewById(R.id.iv_add), AddNewActivity.class), PAGE_3, 3);
        assertEquals(Arrays.asList("A5 商务笔记本", "A5 商务笔记本 (2)"), titles());
        List<PageCoverBean.RecordsBean> both = new ArrayList<>(BluePenManager.getInstance().bookList.subList(0, 2));

        ZBRichStroke held = penStroke(PAGE_3, 800, 900, 900, 950);
        held.setStrokePath(ZBStrokeUtil.getStrokePath(held.getP()));
        BluePenManager.getInstance().undoStrokeList = new ArrayList<>(Arrays.asList(held));
        int uploads = uploads();
        Intent chooser = new Intent(RuntimeEnvironment.getApplication(), ManyBookActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("bookList", (java.io.Serializable) both);
        extras.putString("pageAddress", PAGE_3);
        chooser.putExtras(extras);
        ManyBookActivity many = Robolectric.buildActivity(ManyBookActivity.class, chooser).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView books = dialog.findViewById(R.id.recyclerview);
        assertEquals(2, rows(books).size());
        rows(books).get(1).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(many.isFinishing());

        PaintActivity paint = startedActivity(PaintActivity.class);
        assertEquals(both.get(1).getSfid(), paint.getBean().getSfid());
        assertEquals(2, paint.viewpager.getCurrentItem());
        assertEquals(PAGE_3, paint.viewpager.getCurrentPaintFragment().pagesBean.getPageAddress());
        assertNull(BluePenManager.getInstance().undoStrokeList);
        assertEquals(3, held.getPage());
        assertTrue(paint.pageStrokes.contains(held));
        DrawPaintFragment page = paint.viewpager.getCurrentPaintFragment();
        TestSupport.waitUntil("the held stroke drawn", () -> inked(page.pageStrokesBitmap) > 0);
        TestSupport.waitUntil("the held stroke uploaded", () -> uploads() > uploads
                && BluePenManager.getInstance().uploadStrokesMap.get(held.getRecordSfid()).isEmpty());
    }

    /**
     * The page's printed keys come from zbform/findDesign and map to their actions; the
     * actions' PaintActivity ends: colour and width (initColor / initline with BluePenManager's
     * values), next page (the pager's page change), and tag / share opening their screens.
     */
    @Test
    public void functionKeysOfThePageAndPaintsActions() {
        PaintActivity paint = openNotebookFromHomeList(homeWithNotebook("13990000014"), 0);
        DrawPaintFragment page = paint.viewpager.getCurrentPaintFragment();
        TestSupport.waitUntil("the page's keys", () -> page.pagesBean.getFunctionList() != null);
        Map<String, ZBFunctionAction> keys = new HashMap<>();
        for (ZBFunctionButton button : page.pagesBean.getFunctionList()) {
            assertEquals(PAGE_1, button.getPageAddress());
            keys.put(button.getCommondName(), ZBFunctionKeyUtil.GetFunctionAction(button.getCommondType(), button.getCommondParams()));
        }
        assertEquals(ZBFunctionKeyEnum.ColorChange, keys.get("红色").getFunction());
        assertEquals("RED", keys.get("红色").getFunctionParam());
        assertEquals(1, keys.get("笔迹变粗").getFunctionParam());
        assertEquals(ZBFunctionKeyEnum.PageChange, keys.get("下一页").getFunction());
        assertEquals(ZBFunctionKeyEnum.Share, keys.get("分享").getFunction());
        assertEquals(ZBFunctionKeyEnum.Tag, keys.get("标签").getFunction());

        TextView pen = paint.findViewById(R.id.tv_pen);
        assertEquals(Color.BLACK, pen.getCurrentTextColor());
        assertEquals("● 粗细10", pen.getText().toString());
        BluePenManager manager = BluePenManager.getInstance();
        try {
            manager.setPenColor(ZBPenColor.paint_red);
            paint.initColor();
            manager.setPenSize(manager.getPenSize() + 5);
            paint.initline();
            assertEquals(Color.parseColor("#FE0000"), pen.getCurrentTextColor());
            assertEquals("● 粗细15", pen.getText().toString());
        } finally {
            manager.setPenColor(ZBPenColor.paint_black);
            manager.setPenSize(10);
        }

        paint.viewpager.setCurrentItem(page.pagesBean.getPage(), false);
        assertEquals(2, paint.viewpager.getCurrentPaintFragment().pagesBean.getPage());
        paint.tagAction();
        Intent tag = startedIntent(NoteTagActivity.class);
        assertEquals(PAGE_2, tag.getStringExtra("pageAddress"));
        assertEquals("2", tag.getStringExtra("page"));
        paint.shareAction();
        TestSupport.waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** PaintActivity's preview lists all pages; a tapped page is shown. */
    @Test
    public void pageListShowsTheTappedPage() {
        PaintActivity paint = openNotebookFromHomeList(homeWithNotebook("13990000019"), 0);
        TestSupport.click(paint, R.id.tv_preview);
        PageListActivity list = startedActivity(PageListActivity.class);
        RecyclerView pages = list.findViewById(R.id.recycleview);
        assertEquals(64, pages.getAdapter().getItemCount());
        rows(pages).get(3).performClick();
        assertTrue(list.isFinishing());
        assertEquals(3, paint.viewpager.getCurrentItem());
        assertEquals(4, paint.viewpager.getCurrentPaintFragment().pagesBean.getPage());
    }

    /**
     * Offline strokes (as BluePenManager collects them, then opens OfflineDataActivity)
     * are uploaded page by page, each result logged, and PaintActivity opens on the last page,
     * whose SVG holds them; a stroke of a page no notebook has is reported and left.
     */
    @Test
    public void offlineStrokesAreUploadedPageByPage() {
        HomeActivity home = homeWithNotebook("13990000020");
        PaintActivity open = openNotebookFromHomeList(home, 0);
        BluePenManager manager = BluePenManager.getInstance();
        manager.offlineStrokes.clear();
        manager.offlineStrokes.add(penStroke(PAGE_2, 500, 500, 700, 600));
        manager.offlineStrokes.add(penStroke(PAGE_3, 900, 900, 950, 990));
        manager.offlineStrokes.add(penStroke(PAGE_3, 1900, 1900, 1950, 1990));
        manager.offlineStrokes.add(penStroke(A4_PAGE_1, 100, 100, 200, 200));
        OfflineDataActivity offline = Robolectric.buildActivity(OfflineDataActivity.class).setup().get();

        PaintActivity paint = startedActivity(PaintActivity.class);
        String log = ((TextView) offline.findViewById(R.id.add_content)).getText().toString();
        assertTrue(log, log.contains("开始同步(A5 商务笔记本--A5 商务笔记本)"));
        assertTrue(log, log.contains("成功同步1条笔迹到第2页"));
        assertTrue(log, log.contains("成功同步2条笔迹到第3页"));
        assertTrue(log, log.contains("共1条笔迹未找到对应智能本,无法同步"));
        assertTrue(log, log.endsWith("离线同步完成，请继续书写！"));
        TestSupport.waitUntil("the sync screen closed", offline::isFinishing);
        assertTrue(open.isFinishing());
        String last = paint.getIntent().getStringExtra("currenPageAddress");
        assertEquals(last, paint.viewpager.getCurrentPaintFragment().pagesBean.getPageAddress());
        int expected = PAGE_3.equals(last) ? 2 : 1;
        TestSupport.waitUntil("the last page's SVG", () -> paint.pageStrokes.size() == expected);
        manager.offlineStrokes.clear();
    }

    /**
     * The pen path stops at the licence: with a pen in range and a replay that writes on the page
     * shown, connecting fails (SDK not initialised), so nothing is drawn or queued.
     */
    @Test
    public void penConnectStopsAtTheLicence() throws Exception {
        PaintActivity paint = openNotebookFromHomeList(homeWithNotebook("13990000021"), 0);
        assertTrue(ShadowToast.showedToast("智能笔sdk初始化失败"));
        File replay = File.createTempFile("replay", ".txt");
        try (FileOutputStream out = new FileOutputStream(replay)) {
            out.write((PAGE_1 + " 1000 1000 90 DOWN\n" + PAGE_1 + " 1100 1100 90 MOVE\n"
                    + PAGE_1 + " 1200 1200 90 UP\n").getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("pen.scan", "TDPEN001");
        System.setProperty("pen.replay", replay.getPath());
        try {
            BluePenManager manager = BluePenManager.getInstance();
            manager.connectByPenName("TDPEN001");
            TestSupport.waitUntil("the connect attempt", () -> !manager.isConnecting);
            assertFalse(manager.isConnected());
            assertEquals("智能笔连接失败", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(paint.pageStrokes.isEmpty());
            assertNull(manager.currentStroke);
            assertEquals(0, inked(paint.viewpager.getCurrentPaintFragment().currentStrokeBitmap));
        } finally {
            System.clearProperty("pen.scan");
            System.clearProperty("pen.replay");
            replay.delete();
        }
    }

    /** A 401 answer to the timer's upload ends the session: every screen closes, LoginOne opens. */
    @Test
    public void uploadAnswered401OpensLoginOne() {
        HomeActivity home = homeWithNotebook("13990000022");
        PaintActivity paint = openNotebookFromHomeList(home, 0);
        SharedPerferenceUtil.saveData(paint, "token", "expired");
        penUp(paint, penStroke(PAGE_1, 1000, 1000, 1100, 1100));
        TestSupport.waitUntil("the session ended", () -> LoginInfoUtil.currentUser == null);
        assertTrue(paint.isFinishing() && home.isFinishing());
        assertEquals("用户信息失效，请重新登录", latestToastText());
        assertTrue(takeStartedActivityNames().contains(LoginOneActivity.class.getName()));
    }

    /** A stroke the timer takes while the network is down stays queued and goes up once it is back. */
    @Test
    public void strokesQueuedWithoutNetworkAreUploadedWhenItReturns() {
        HomeActivity home = homeWithNotebook("13990000026");
        PaintActivity paint = openNotebookFromHomeList(home, 0);
        String sfid = paint.getBean().getSfid();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        int uploads = uploads();
        penUp(paint, penStroke(PAGE_1, 1000, 1000, 1100, 1100));
        TestSupport.waitUntil("a tick without network", () -> "请检查网络设置".equals(latestToastText()));
        shadowOf(network).setActiveNetworkInfo(online);
        TestSupport.waitUntil("the upload", () -> uploads() > uploads
                && BluePenManager.getInstance().uploadStrokesMap.get(sfid).isEmpty());
    }

    /**
     * addNewBook: a page of no form shows the server's reason and keeps the screen open; the same
     * address is not sent again; another page is.
     */
    @Test
    public void addNewBookOnAPageOfNoFormKeepsTheScreen() {
        TestSupport.registerNewUser("13990000023", PWD);
        AddNewActivity add = TestSupport.show(AddNewActivity.class);
        add.addNewBook("9.9.9.9");
        TestSupport.waitUntil("the server's reason", () -> "该页码不属于任何智能本".equals(latestToastText()));
        assertFalse(add.isFinishing());
        // Sent again, the address would hold the screen busy and drop the next page.
        add.addNewBook("9.9.9.9");
        addNotebook(add, PAGE_1, 2);
    }

    /**
     * PaintActivity's checks: home's "+" row carries no notebook, so the screen says there is none
     * and closes; a stroke on a page the notebook does not have is left out (not drawn or queued).
     */
    @Test
    public void paintRefusesWhatIsNotItsNotebook() {
        HomeActivity home = homeWithNotebook("13990000024");
        PaintActivity none = openNotebookFromHomeList(home, 1);
        assertTrue(none.isFinishing());
        assertEquals("没有对应的智能本", ShadowToast.getTextOfLatestToast());

        PaintActivity paint = openNotebookFromHomeList(home, 0);
        ZBRichStroke foreign = penStroke(A4_PAGE_1, 1000, 1000, 1100, 1100);
        paint.addPageStroke(foreign);
        assertNull(foreign.getRecordSfid());
        assertTrue(paint.pageStrokes.isEmpty());
        assertEquals(0, inked(paint.viewpager.getCurrentPaintFragment().pageStrokesBitmap));
    }

    /** An empty offline batch uploads nothing, reopens no notebook and closes the sync screen. */
    @Test
    public void emptyOfflineBatchOnlyClosesTheSyncScreen() {
        homeWithNotebook("13990000025");
        BluePenManager.getInstance().offlineStrokes.clear();
        int uploads = uploads();
        OfflineDataActivity offline = Robolectric.buildActivity(OfflineDataActivity.class).setup().get();
        TestSupport.waitUntil("the sync screen closed", offline::isFinishing);
        assertEquals("离线同步完成，请继续书写！", ((TextView) offline.findViewById(R.id.add_content)).getText().toString());
        assertFalse(takeStartedActivityNames().contains(PaintActivity.class.getName()));
        assertEquals(uploads, uploads());
    }

    // ------------------------------------------------------------------ shared steps

    /** A new user's home with one notebook of form 3001, added as the pen does (job 11). */
    private static HomeActivity homeWithNotebook(String phone) {
        HomeActivity home = TestSupport.registerNewUser(phone, PWD);
        addNotebook(PAGE_1, 2);
        return home;
    }

    /** Adds the notebook as the pen does (job 11) and waits until home lists that many entries (the notebooks and the "+" entry). */
    private static void addNotebook(String pageAddress, int entries) {
        addNotebook(TestSupport.show(AddNewActivity.class), pageAddress, entries);
    }

    private static void addNotebook(AddNewActivity add, String pageAddress, int entries) {
        TestSupport.addNotebook(add, pageAddress);
        TestSupport.waitUntil("the notebook on home", () -> BluePenManager.getInstance().bookList.size() == entries);
    }

    /** The titles of home's notebooks, sorted. */
    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (PageCoverBean.RecordsBean book : BluePenManager.getInstance().bookList) {
            if (book.getTitle() != null) {
                titles.add(book.getTitle());
            }
        }
        java.util.Collections.sort(titles);
        return titles;
    }

    /** The "+" cover (NoteFragment) of home's pager, which carries no notebook title. */
    private static NoteFragment addCard(HomeActivity home) {
        return shownCover(home, "the \"+\" card", b -> b.getTitle() == null || b.getTitle().isEmpty());
    }

    /**
     * What BluePenManager's pen up does with the stroke on the open PaintActivity: its path, then
     * addPageStroke and drawNull, then the upload queue under the notebook's sfid.
     */
    private static void penUp(PaintActivity paint, ZBRichStroke stroke) {
        BluePenManager manager = BluePenManager.getInstance();
        stroke.setStrokePath(ZBStrokeUtil.getStrokePath(stroke.getP()));
        paint.addPageStroke(stroke);
        paint.drawNull();
        stroke.setD(System.currentTimeMillis() - stroke.getT());
        if (!manager.uploadStrokesMap.containsKey(stroke.getRecordSfid())) {
            manager.uploadStrokesMap.put(stroke.getRecordSfid(), new ArrayList<>());
        }
        manager.uploadStrokesMap.get(stroke.getRecordSfid()).add(stroke);
        manager.currentStroke = null;
    }

    private static List<String> points(ZBRichStroke stroke) {
        List<String> points = new ArrayList<>();
        for (ZBStrokePoint p : stroke.getP()) {
            points.add(p.getX() + "," + p.getY());
        }
        return points;
    }

    /** Pixels with any ink. */
    private static int inked(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int inked = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) != 0) {
                inked++;
            }
        }
        return inked;
    }

    /** Stroke uploads the server answered with 200 so far (it logs each after answering). */
    private static int uploads() {
        return TestSupport.timesLogged("uploadWritingStrokeBatch -> 200");
    }
}
