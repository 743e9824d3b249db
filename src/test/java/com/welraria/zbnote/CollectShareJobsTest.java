/*
 * Drives the app's collect and share flows under Robolectric, from the writing screen through the
 * Collect tab, the Mine tab's share list and the WeChat SDK. Every test registers its own user,
 * adds a notebook, opens its writing screen from the home cover, then calls the collect or share
 * action directly and follows the result into the lists. The private step helpers at the end wrap
 * the repeated UI sequences and read list rows by view id. List loads and server calls finish
 * later, so results are polled with TestSupport.waitUntil or expectToast rather than asserted at
 * once. Steps share the app's stored token, local database and server records, so they must run in
 * the order written.
 */
package com.welraria.zbnote;

import static com.welraria.zbnote.TestSupport.addNotebook;
import static com.welraria.zbnote.TestSupport.chooseInCoverMenu;
import static com.welraria.zbnote.TestSupport.click;
import static com.welraria.zbnote.TestSupport.fragment;
import static com.welraria.zbnote.TestSupport.installWeChat;
import static com.welraria.zbnote.TestSupport.latestToastText;
import static com.welraria.zbnote.TestSupport.openMineTab;
import static com.welraria.zbnote.TestSupport.rowCount;
import static com.welraria.zbnote.TestSupport.rows;
import static com.welraria.zbnote.TestSupport.selectHomeTab;
import static com.welraria.zbnote.TestSupport.serverRequest;
import static com.welraria.zbnote.TestSupport.shownCover;
import static com.welraria.zbnote.TestSupport.shownDialog;
import static com.welraria.zbnote.TestSupport.tapGuardedToOpen;
import static com.welraria.zbnote.TestSupport.weChatRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.CollectListDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.NewShareActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.activity.SoundRecordingActivity;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import com.welraria.zbnote.mvp.ui.fragment.CollectFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyCollectFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyNewAudioShareFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyNewShareFragment;
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment;
import com.welraria.zbnote.mvp.ui.fragment.RecentCollectFragment;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;
import com.welraria.zbnote.widget.DialogCheckCollect;
import com.welraria.zbnote.widget.DialogShare;
import com.welraria.zbnote.widget.UpdateCollectNameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Against the server replacement: collecting the page being written and managing the
 * collections on the Collect tab, my shares from Mine, and sharing from the writing screen. The
 * writing screen's collect and share keys (19, 17) are printed on paper and read by the pen, which
 * the licence keeps from connecting: the tests call the actions those keys trigger
 * (PaintActivity.shouCangAction, shareAction), and add notebooks as the pen would
 * (AddNewActivity.addNewBook with a page address).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectShareJobsTest {

    /** First page of form 3001 (stubs/forms.json, 64 pages from 1536.0.0.0). */
    private static final String PAGE1 = "1536.0.0.0";

    @Test
    public void collectThePageWrittenAndFindItOnTheCollectTab() {
        // Each test registers under a different number, so the row counts asserted below come from
        // that account's data alone.
        HomeActivity home = TestSupport.registerNewUser("13911000001", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "读书");
        paint.finish();

        // Tab index 2 is the Collect tab; its CollectFragment holds the recent-collections list
        // and the folders list as child fragments.
        selectHomeTab(home, 2);
        CollectFragment collect = fragment(home, CollectFragment.class);
        RecyclerView recent = list(fragment(collect, RecentCollectFragment.class));
        RecyclerView folders = list(fragment(collect, MyCollectFragment.class));
        // Both lists fill from asynchronous loads, so the test polls until the single collected
        // page appears as page 1; an immediate assert could see an empty list.
        TestSupport.waitUntil("the recent collection", () -> texts(recent, R.id.tv_page).equals(Arrays.asList("第1页")));
        TestSupport.waitUntil("the folder", () -> texts(folders, R.id.tv_name).equals(Arrays.asList("读书")));
        // Once the folder name is shown, its row is bound, so its count of one item can be
        // asserted without waiting again.
        assertEquals(Arrays.asList("1个内容"), texts(folders, R.id.tv_num));

        // The folder's detail lists its pages; tapping one reopens a writing screen, and its
        // "currenPageAddress" extra proves it opened the same page.
        CollectListDetailActivity detail = tapRow(folders, 0, CollectListDetailActivity.class);
        RecyclerView pages = detail.findViewById(R.id.recycleview);
        TestSupport.waitUntil("the folder's page", () -> texts(pages, R.id.tv_page).equals(Arrays.asList("第1页")));
        PaintActivity again = tapRow(pages, 0, PaintActivity.class);
        assertEquals(PAGE1, again.getIntent().getStringExtra("currenPageAddress"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void mySharesCancelRestoreOpenAndDelete() throws Exception {
        HomeActivity home = TestSupport.registerNewUser("13911000002", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        // Calling shareAction and then dismissing the dialog with its cancel button is enough for
        // one page share to appear later under My shares, as the one-row wait below shows.
        paint.shareAction();
        click(shownDialog(DialogShare.class).findViewById(R.id.tv_cancle));
        String recordSfid = paint.getBean().getSfid();
        paint.finish();
        // The recording is posted to the server directly because the test cannot record. It must
        // come before shareTheRecordingFromItsPage, which waits for that recording to be listed.
        uploadRecording(recordSfid);
        shareTheRecordingFromItsPage(home);

        NewShareActivity shares = openMyShares(home);
        MyNewShareFragment pageTab = fragment(shares, MyNewShareFragment.class);
        MyNewAudioShareFragment audioTab = fragment(shares, MyNewAudioShareFragment.class);
        TestSupport.waitUntil("both lists", () -> texts(list(pageTab), R.id.tv_name).size() == 1
                && texts(list(audioTab), R.id.tv_name).size() == 1);

        // tv_right toggles manage mode: inside it a row tap selects the row, outside it a row tap
        // opens the share. This is why the same button is tapped again before opening a row and
        // before selecting the audio row.
        TestSupport.click(shares, R.id.tv_right);
        click(row(pageTab, 0));
        // The label under rl_cancle follows the selected share: the cancel text for a live share
        // and the restore text once it is expired. rl_cancle performs whichever one is shown.
        TextView cancel = pageTab.getView().findViewById(R.id.tv_cancle);
        assertEquals("取消分享", cancel.getText().toString());
        click(pageTab.getView().findViewById(R.id.rl_cancle));
        TestSupport.waitUntil("the share cancelled", () -> expired(row(pageTab, 0)));
        // The row is tapped again after the reload before the label is read, which must then show
        // the restore text.
        click(row(pageTab, 0));
        assertEquals("恢复分享", cancel.getText().toString());
        click(pageTab.getView().findViewById(R.id.rl_cancle));
        TestSupport.waitUntil("the share restored", () -> !expired(row(pageTab, 0)));

        TestSupport.click(shares, R.id.tv_right);
        // With manage mode off, tapping the row opens the share in a WebActivity, and the URL it
        // last loaded must lie under the server's share-view path.
        WebActivity web = tapRow(list(pageTab), 0, WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.pennotes.example/note/mobile/share/view/"));

        TestSupport.click(shares, R.id.tv_right);
        click(row(audioTab, 0));
        click(audioTab.getView().findViewById(R.id.rl_delete));
        // Deleting asks for confirmation first; only confirming with ll_queding empties the audio
        // list.
        click(shownDialog(DeleteCollectTipDialog.class).findViewById(R.id.ll_queding));
        TestSupport.waitUntil("the audio share deleted", () -> texts(list(audioTab), R.id.tv_name).isEmpty());
    }

    @Test
    public void shareThePageWrittenToWeChat() {
        HomeActivity home = TestSupport.registerNewUser("13911000003", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        paint.shareAction();
        DialogShare share = shownDialog(DialogShare.class);
        // The log is cleared just before the tap, so only lines written by this share are
        // examined.
        ShadowLog.clear();
        click(share.findViewById(R.id.ll_weixin));
        // Choosing WeChat closes the share dialog at once, whatever the SDK then does.
        assertFalse(share.isShowing());
        // The real WeChat SDK got the request; with no WeChat app installed it declines to send it.
        boolean declined = false;
        // Every item with that tag is OR-ed together, so neither the number nor the order of the
        // SDK's log lines matters; one line starting with "sendReq failed" is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            declined |= item.msg.startsWith("sendReq failed");
        }
        assertTrue(declined);
    }

    /** The collect key: a new folder needs a free name; a collected page is taken out; an existing folder. */
    @Test
    public void collectKey_takesACollectedPageOut_andNamesNewFoldersOnce() {
        HomeActivity home = TestSupport.registerNewUser("13911000004", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "甲");
        // The page was collected just before, so the same action now takes it out and shows only
        // the removal toast, with no folder picker.
        expectToast("已取消收藏", paint::shouCangAction);

        // With the page uncollected again, the action opens the picker, and tv_add asks for the
        // name of a new folder.
        paint.shouCangAction();
        click(shownDialog(DialogCheckCollect.class).findViewById(R.id.tv_add));
        UpdateCollectNameDialog name = shownDialog(UpdateCollectNameDialog.class);
        // An empty name is refused with a toast, and the naming dialog stays open for another try.
        expectToast("内容不能为空", () -> click(name.findViewById(R.id.tv_queding)));
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.et_name)).setText("甲");
        // The folder created by the first collection already has this name, so the same name is
        // refused as a duplicate.
        expectToast("已有同名收藏夹", () -> click(name.findViewById(R.id.tv_queding)));

        // The picker now lists only that existing folder; choosing its row collects the page
        // straight into it, with no naming step.
        paint.shouCangAction();
        RecyclerView folders = shownDialog(DialogCheckCollect.class).findViewById(R.id.recycleview);
        assertEquals(Arrays.asList("甲"), texts(folders, R.id.tv_name));
        expectToast("收藏成功", () -> click(rows(folders).get(0)));
    }

    /** Recent collections in manage mode: nothing selected is refused; share, then cancel, the selection. */
    @Test
    public void recentCollections_shareAndCancelTheSelection() {
        HomeActivity home = TestSupport.registerNewUser("13911000005", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "乙");
        paint.finish();
        selectHomeTab(home, 2);
        CollectFragment collect = fragment(home, CollectFragment.class);
        RecentCollectFragment recent = fragment(collect, RecentCollectFragment.class);
        RecyclerView folders = list(fragment(collect, MyCollectFragment.class));
        // The wait covers both lists because they load separately: one recent row, and the folder
        // counting one item.
        TestSupport.waitUntil("the collection", () -> texts(list(recent), R.id.tv_page).size() == 1
                && texts(folders, R.id.tv_num).equals(Arrays.asList("1个内容")));

        click(collect.getView().findViewById(R.id.tv_right));
        // With nothing selected, cancel and share in manage mode each only show a prompt toast.
        expectToast("请选择需要取消收藏的记录", () -> click(recent.getView().findViewById(R.id.tv_cancle)));
        expectToast("请选择需要分享的收藏记录", () -> click(recent.getView().findViewById(R.id.tv_share)));
        click(row(recent, 0));
        // After the single row is selected, share opens DialogShare; it is dismissed, and the same
        // selection is then cancelled out of the collections.
        click(recent.getView().findViewById(R.id.tv_share));
        click(shownDialog(DialogShare.class).findViewById(R.id.tv_cancle));
        click(recent.getView().findViewById(R.id.tv_cancle));
        // Cancelling removes the page from the recent list, and the folder stays listed but now
        // counts zero items.
        TestSupport.waitUntil("the page out of the collections", () -> texts(list(recent), R.id.tv_page).isEmpty()
                && texts(folders, R.id.tv_num).equals(Arrays.asList("0个内容")));
    }

    /** Folders in manage mode: rename needs exactly one; delete asks first only when the folder holds pages. */
    @Test
    public void folders_renameOneAndDeleteWithOrWithoutPages() {
        HomeActivity home = TestSupport.registerNewUser("13911000006", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "丙");
        paint.finish();
        selectHomeTab(home, 2);
        CollectFragment collect = fragment(home, CollectFragment.class);
        MyCollectFragment my = fragment(collect, MyCollectFragment.class);
        TestSupport.waitUntil("the folder", () -> texts(list(my), R.id.tv_name).equals(Arrays.asList("丙")));
        // tv_add on the folders list creates an empty folder through the same naming dialog; it is
        // listed after the existing folder.
        click(my.getView().findViewById(R.id.tv_add));
        UpdateCollectNameDialog add = shownDialog(UpdateCollectNameDialog.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("丁");
        click(add.findViewById(R.id.tv_queding));
        TestSupport.waitUntil("the new folder", () -> texts(list(my), R.id.tv_name).equals(Arrays.asList("丙", "丁")));

        click(collect.getView().findViewById(R.id.tv_right));
        expectToast("请选择需要删除的文件夹", () -> click(my.getView().findViewById(R.id.rl_delete)));
        // Row taps toggle selection. Rename is clickable only while exactly one folder is
        // selected, so selecting both disables it and unselecting the second enables it again.
        View rename = my.getView().findViewById(R.id.rl_mingming);
        click(row(my, 0));
        click(row(my, 1));
        assertFalse(rename.isClickable());
        click(row(my, 1));
        assertTrue(rename.isClickable());
        click(rename);
        UpdateCollectNameDialog name = shownDialog(UpdateCollectNameDialog.class);
        // The rename dialog opens pre-filled with the selected folder's current name.
        assertEquals("丙", ((EditText) name.findViewById(R.id.et_name)).getText().toString());
        ((EditText) name.findViewById(R.id.et_name)).setText("戊");
        expectToast("重命名成功", () -> click(name.findViewById(R.id.tv_queding)));
        // The list is checked without waiting: by the time the success toast shows, the renamed
        // folder is in place and keeps its position.
        assertEquals(Arrays.asList("戊", "丁"), texts(list(my), R.id.tv_name));

        // These taps leave only the empty folder selected, as the outcome shows: it alone is
        // deleted.
        click(row(my, 0));
        click(row(my, 1));
        // The latest dialog is captured first, so the assertSame below proves that deleting an
        // empty folder showed no confirmation dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(my.getView().findViewById(R.id.rl_delete));
        TestSupport.waitUntil("the empty folder deleted", () -> texts(list(my), R.id.tv_name).equals(Arrays.asList("戊")));
        assertSame(before, ShadowDialog.getLatestDialog());
        click(row(my, 0));
        click(my.getView().findViewById(R.id.rl_delete));
        // A folder that holds a page asks for confirmation before it is deleted.
        click(shownDialog(DeleteCollectTipDialog.class).findViewById(R.id.ll_queding));
        TestSupport.waitUntil("the folder deleted", () -> texts(list(my), R.id.tv_name).isEmpty());
        // Its pages went with it.
        ((SmartRefreshLayout) fragment(collect, RecentCollectFragment.class).getView().findViewById(R.id.smartfreshlayout)).autoRefresh();
        TestSupport.waitUntil("no recent collection", () -> texts(list(fragment(collect, RecentCollectFragment.class)), R.id.tv_page).isEmpty());
    }

    /** A collected page of a filed (archived) notebook opens the archive's reading screen. */
    @Test
    public void collectedPageOfAFiledNotebookOpensTheArchive() {
        HomeActivity home = TestSupport.registerNewUser("13911000007", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "己");
        paint.finish();
        // The cover menu's ll_guidang files the notebook. Filing finishes later, so the test polls
        // the local FormInfo table for a row with filing "1".
        chooseInCoverMenu(cover(home).getView().findViewById(R.id.iv_add), R.id.ll_guidang);
        TestSupport.waitUntil("the notebook filed", () -> !SQLite.select().from(FormInfo.class)
                .where(FormInfo_Table.filing.is("1")).queryList().isEmpty());

        selectHomeTab(home, 2);
        RecentCollectFragment recent = fragment(fragment(home, CollectFragment.class), RecentCollectFragment.class);
        TestSupport.waitUntil("the collection", () -> texts(list(recent), R.id.tv_page).size() == 1);
        // A recent row from a filed notebook shows the tv_guidang marker. Tapping it opens the
        // archive screen with a "pageAddress" extra instead of a writing screen.
        assertEquals(View.VISIBLE, row(recent, 0).findViewById(R.id.tv_guidang).getVisibility());
        FillingRecordDetailActivity archive = tapRow(list(recent), 0, FillingRecordDetailActivity.class);
        assertEquals(PAGE1, archive.getIntent().getStringExtra("pageAddress"));
    }

    /** Recent collections come ten at a time; a short page is the last. */
    @Test
    public void recentCollections_loadMoreUntilAShortPage() {
        HomeActivity home = TestSupport.registerNewUser("13911000008", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "庚");
        // Ten more pages are collected into the only folder, giving eleven collections in all, one
        // more than a single load returns.
        for (int i = 1; i <= 10; i++) {
            // Item i is the page after PAGE1 by i, so the last pass collects page 11. Passing
            // false turns off the smooth scroll, so the page switches at once.
            paint.viewpager.setCurrentItem(i, false);
            paint.shouCangAction();
            RecyclerView folders = shownDialog(DialogCheckCollect.class).findViewById(R.id.recycleview);
            expectToast("收藏成功", () -> click(rows(folders).get(0)));
        }
        paint.finish();
        selectHomeTab(home, 2);
        RecentCollectFragment recent = fragment(fragment(home, CollectFragment.class), RecentCollectFragment.class);
        TestSupport.waitUntil("the first ten", () -> texts(list(recent), R.id.tv_page).size() == 10);
        // The first load shows ten rows, newest first: page 11 is at the top and page 1 is left
        // out.
        assertEquals("第11页", texts(list(recent), R.id.tv_page).get(0));
        SmartRefreshLayout refresh = recent.getView().findViewById(R.id.smartfreshlayout);
        // autoLoadMore returns true when it starts a load. The second load brings only page 1, one
        // row short of ten, so no further load starts and the next call returns false.
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitUntil("the eleventh", () -> texts(list(recent), R.id.tv_page).size() == 11);
        assertEquals("第1页", texts(list(recent), R.id.tv_page).get(10));
        assertFalse(refresh.autoLoadMore());
    }

    /**
     * My shares: actions need a selection; the server keeps a share cancelled (it cannot be opened)
     * and restored again; delete; a failed load is shown.
     */
    @Test
    public void myShares_theServerKeepsCancelAndRestore_deleteAndAFailedLoad() {
        HomeActivity home = TestSupport.registerNewUser("13911000009", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        paint.shareAction();
        click(shownDialog(DialogShare.class).findViewById(R.id.tv_cancle));
        paint.finish();
        NewShareActivity shares = openMyShares(home);
        MyNewShareFragment pageTab = fragment(shares, MyNewShareFragment.class);
        TestSupport.waitUntil("the share", () -> texts(list(pageTab), R.id.tv_name).size() == 1);

        TestSupport.click(shares, R.id.tv_right);
        // With nothing selected, cancel and delete in manage mode each only show a prompt toast.
        expectToast("请选择需要取消分享的内容", () -> click(pageTab.getView().findViewById(R.id.rl_cancle)));
        expectToast("请选择需要删除的内容", () -> click(pageTab.getView().findViewById(R.id.rl_delete)));
        click(row(pageTab, 0));
        click(pageTab.getView().findViewById(R.id.rl_cancle));
        TestSupport.waitUntil("the share cancelled", () -> expired(row(pageTab, 0)));
        // Finishing and reopening the screen reloads the list from the server, so the expired mark
        // seen next must come from the server's records.
        shares.finish();

        MyNewShareFragment again = fragment(openMyShares(home), MyNewShareFragment.class);
        TestSupport.waitUntil("the share again", () -> texts(list(again), R.id.tv_name).size() == 1);
        assertTrue(expired(row(again, 0)));
        // Outside manage mode, an expired share only toasts when tapped, and the home activity's
        // shadow records no started activity.
        expectToast("分享已失效无法查看详情，请恢复后重试", () -> click(row(again, 0)));
        assertNull(shadowOf(home).getNextStartedActivity());
        TestSupport.click(again.getActivity(), R.id.tv_right);
        click(row(again, 0));
        click(again.getView().findViewById(R.id.rl_cancle));
        TestSupport.waitUntil("the share restored", () -> !expired(row(again, 0)));
        again.getActivity().finish();
        // A third reopening confirms that the server kept the restore as well.
        MyNewShareFragment restored = fragment(openMyShares(home), MyNewShareFragment.class);
        TestSupport.waitUntil("the restored share", () -> texts(list(restored), R.id.tv_name).size() == 1);
        assertFalse(expired(row(restored, 0)));
        TestSupport.click(restored.getActivity(), R.id.tv_right);
        click(row(restored, 0));
        click(restored.getView().findViewById(R.id.rl_delete));
        click(shownDialog(DeleteCollectTipDialog.class).findViewById(R.id.ll_queding));
        TestSupport.waitUntil("the share deleted", () -> texts(list(restored), R.id.tv_name).isEmpty());
        restored.getActivity().finish();

        // Overwriting the stored token makes the next list load fail. The failure is shown as a
        // toast starting with "HTTP 401", and the toast count is taken first so an older toast
        // cannot satisfy the wait.
        SharedPerferenceUtil.saveData(home, "token", "expired");
        int before = ShadowToast.shownToastCount();
        openMyShares(home);
        TestSupport.waitUntil("the failure shown", () -> ShadowToast.shownToastCount() > before
                && latestToastText().startsWith("HTTP 401"));
    }

    // ---------------------------------------------------------------- steps

    /**
     * Adds a notebook as the pen would (AddNewActivity.addNewBook with a page address) and opens
     * it from its cover on the home tab.
     */
    private static PaintActivity openNewNotebook(HomeActivity home, String pageAddress) {
        // The notebook must be added before the cover is looked up, because cover waits for a
        // notebook whose bean has an sfid.
        addNotebook(pageAddress);
        return tapGuardedToOpen(cover(home).getView().findViewById(R.id.iv_add), PaintActivity.class);
    }

    /** The home tab's cover of the (only) notebook. */
    private static NoteFragment cover(HomeActivity home) {
        // The predicate picks the shown cover whose bean already carries an sfid.
        return shownCover(home, "the notebook", b -> b.getSfid() != null);
    }

    /** The collect key on a page not collected yet: the folder picker, a new folder. */
    private static void collectIntoNewFolder(PaintActivity paint, String folder) {
        // This expects the page to be uncollected. On a collected page the action takes the page
        // out instead, and no folder picker appears.
        paint.shouCangAction();
        click(shownDialog(DialogCheckCollect.class).findViewById(R.id.tv_add));
        UpdateCollectNameDialog name = shownDialog(UpdateCollectNameDialog.class);
        ((EditText) name.findViewById(R.id.et_name)).setText(folder);
        expectToast("收藏成功", () -> click(name.findViewById(R.id.tv_queding)));
    }

    private static NewShareActivity openMyShares(HomeActivity home) {
        // tv_fenxiang on the Mine tab opens the My shares screen, which holds both the page-share
        // tab and the audio-share tab.
        return tapGuardedToOpen(openMineTab(home).getView().findViewById(R.id.tv_fenxiang), NewShareActivity.class);
    }

    /**
     * A recording of the notebook, sent as PaintActivity uploads it (recording through the app is
     * job 16's test), with the user's token.
     */
    private static void uploadRecording(String recordSfid) throws Exception {
        // The token is read from the same shared-preference key the app uses, with an empty string
        // as the default, and is sent as a Bearer credential.
        String auth = "Bearer " + SharedPerferenceUtil.getData(RuntimeEnvironment.getApplication(), "token", "");
        // Three bytes stand in as the audio/mp4 file. recordSfid ties the recording to the
        // notebook, with one page and a duration of 3.
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.m4a", RequestBody.create(MediaType.parse("audio/mp4"), new byte[]{1, 2, 3}))
                .addFormDataPart("recordSfid", recordSfid)
                .addFormDataPart("pages", "1")
                .addFormDataPart("duration", "3")
                .build();
        // The response is closed by try-with-resources, and only its 200 status is checked.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("https://www.pennotes.example/note/mobile/audio/upload")
                .header("Authorization", auth).post(upload).build()).execute()) {
            assertEquals(200, r.code());
        }
    }

    /**
     * Mine -> 有声笔迹 -> the recording's page, whose tv_right shares it: WeChat gets the server's
     * link, which plays the recording.
     */
    private static void shareTheRecordingFromItsPage(HomeActivity home) {
        // WeChat is installed before sharing so the SDK actually sends its request, which
        // weChatRequest then reads; with no WeChat installed the SDK declines instead, as the
        // WeChat share test shows.
        installWeChat();
        SoundRecordingActivity sounds = tapGuardedToOpen(openMineTab(home).getView().findViewById(R.id.tv_luyin),
                SoundRecordingActivity.class);
        RecyclerView recordings = sounds.findViewById(R.id.recycleview);
        // The recordings list loads from the server, so the test waits for exactly one row: the
        // recording uploaded above.
        TestSupport.waitUntil("the recording listed", () -> rowCount(recordings) == 1);
        WebActivity web = tapRow(recordings, 0, WebActivity.class);
        TestSupport.click(web, R.id.tv_right);
        click(shownDialog(DialogShare.class).findViewById(R.id.ll_weixin));
        // The link handed to WeChat must lie under the server's audio-share path, and fetching it
        // must return a page with an audio element.
        String url = weChatRequest().getStringExtra("_wxwebpageobject_webpageUrl");
        assertTrue(url, url.startsWith("https://www.pennotes.example/note/mobile/audioShare/view/"));
        assertTrue(serverRequest("GET", url, null).contains("<audio"));
        // Both screens are finished so that the next steps start again from the home activity's
        // tabs.
        web.finish();
        sounds.finish();
    }

    private static <T extends Activity> T tapRow(RecyclerView list, int position, Class<T> expected) {
        // The position must be within the bound rows, or the list lookup throws.
        return tapGuardedToOpen(rows(list).get(position), expected);
    }

    private static RecyclerView list(Fragment f) {
        // Every list fragment used here holds its list under the same recycleview id.
        return f.getView().findViewById(R.id.recycleview);
    }

    private static View row(Fragment f, int position) {
        return rows(list(f)).get(position);
    }

    /** The texts of the view with the id in each row (rows without it, like the empty view, are skipped). */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            View v = row.findViewById(id);
            // Rows without a TextView under the id are skipped, so an empty list or one showing
            // only its empty view yields an empty result; the order follows the rows.
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** A share row marked "expired" (tv_shixiao shown). */
    private static boolean expired(View row) {
        // Every share row is expected to hold tv_shixiao; a row without it would make this lookup
        // fail.
        return row.findViewById(R.id.tv_shixiao).getVisibility() == View.VISIBLE;
    }

    /** Runs the action and waits for a new toast with the text. */
    private static void expectToast(String text, Runnable action) {
        // The count is taken before the action so that a toast already shown cannot match; the
        // newest toast must equal the text exactly.
        int before = ShadowToast.shownToastCount();
        action.run();
        TestSupport.waitUntil("the toast " + text, () -> ShadowToast.shownToastCount() > before && text.equals(latestToastText()));
    }
}
