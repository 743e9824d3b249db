package com.welraria.zbnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.CollectListDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;
import com.welraria.zbnote.mvp.ui.activity.NewShareActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import com.welraria.zbnote.mvp.ui.fragment.CollectFragment;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyCollectFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyNewAudioShareFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyNewShareFragment;
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment;
import com.welraria.zbnote.mvp.ui.fragment.RecentCollectFragment;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;
import com.welraria.zbnote.widget.DialogCheckCollect;
import com.welraria.zbnote.widget.DialogNoteEdit;
import com.welraria.zbnote.widget.DialogShare;
import com.welraria.zbnote.widget.UpdateCollectNameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Jobs 24-26 against the server replacement: collecting the page being written and managing the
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
    public void job24_collectThePageWrittenAndFindItOnTheCollectTab() {
        HomeActivity home = TestSupport.registerNewUser("13911000001", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "读书");
        paint.finish();

        selectTab(home, 2);
        CollectFragment collect = fragment(home, CollectFragment.class);
        RecyclerView recent = list(fragment(collect, RecentCollectFragment.class));
        RecyclerView folders = list(fragment(collect, MyCollectFragment.class));
        TestSupport.waitUntil("the recent collection", () -> texts(recent, R.id.tv_page).equals(list("第1页")));
        TestSupport.waitUntil("the folder", () -> texts(folders, R.id.tv_name).equals(list("读书")));
        assertEquals(list("1个内容"), texts(folders, R.id.tv_num));

        CollectListDetailActivity detail = tapRow(home, folders, 0, CollectListDetailActivity.class);
        RecyclerView pages = detail.findViewById(R.id.recycleview);
        TestSupport.waitUntil("the folder's page", () -> texts(pages, R.id.tv_page).equals(list("第1页")));
        PaintActivity again = tapRow(detail, pages, 0, PaintActivity.class);
        assertEquals(PAGE1, again.getIntent().getStringExtra("currenPageAddress"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void job25_myShares_cancelRestoreOpenAndDelete() throws Exception {
        HomeActivity home = TestSupport.registerNewUser("13911000002", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        paint.shareAction();
        click(dialog(DialogShare.class).findViewById(R.id.tv_cancle));
        seedAudioShare(paint.getBean().getSfid());
        paint.finish();

        NewShareActivity shares = openMyShares(home);
        MyNewShareFragment pageTab = fragment(shares, MyNewShareFragment.class);
        MyNewAudioShareFragment audioTab = fragment(shares, MyNewAudioShareFragment.class);
        TestSupport.waitUntil("both lists", () -> texts(list(pageTab), R.id.tv_name).size() == 1
                && texts(list(audioTab), R.id.tv_name).size() == 1);

        TestSupport.click(shares, R.id.tv_right);
        click(row(pageTab, 0));
        TextView cancel = pageTab.getView().findViewById(R.id.tv_cancle);
        assertEquals("取消分享", cancel.getText().toString());
        click(pageTab.getView().findViewById(R.id.rl_cancle));
        TestSupport.waitUntil("the share cancelled", () -> expired(row(pageTab, 0)));
        click(row(pageTab, 0));
        assertEquals("恢复分享", cancel.getText().toString());
        click(pageTab.getView().findViewById(R.id.rl_cancle));
        TestSupport.waitUntil("the share restored", () -> !expired(row(pageTab, 0)));

        TestSupport.click(shares, R.id.tv_right);
        WebActivity web = tapRow(shares, list(pageTab), 0, WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.pennotes.example/note/mobile/share/view/"));

        TestSupport.click(shares, R.id.tv_right);
        click(row(audioTab, 0));
        click(audioTab.getView().findViewById(R.id.rl_delete));
        click(dialog(DeleteCollectTipDialog.class).findViewById(R.id.ll_queding));
        TestSupport.waitUntil("the audio share deleted", () -> texts(list(audioTab), R.id.tv_name).isEmpty());
    }

    @Test
    public void job26_shareThePageWrittenToWeChat() {
        HomeActivity home = TestSupport.registerNewUser("13911000003", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        paint.shareAction();
        DialogShare share = dialog(DialogShare.class);
        ShadowLog.clear();
        click(share.findViewById(R.id.ll_weixin));
        assertFalse(share.isShowing());
        // The real WeChat SDK got the request; with no WeChat app installed it declines to send it.
        boolean declined = false;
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
        expectToast("已取消收藏", paint::shouCangAction);

        paint.shouCangAction();
        click(dialog(DialogCheckCollect.class).findViewById(R.id.tv_add));
        UpdateCollectNameDialog name = dialog(UpdateCollectNameDialog.class);
        expectToast("内容不能为空", () -> click(name.findViewById(R.id.tv_queding)));
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.et_name)).setText("甲");
        expectToast("已有同名收藏夹", () -> click(name.findViewById(R.id.tv_queding)));

        paint.shouCangAction();
        RecyclerView folders = dialog(DialogCheckCollect.class).findViewById(R.id.recycleview);
        assertEquals(list("甲"), texts(folders, R.id.tv_name));
        expectToast("收藏成功", () -> click(rows(folders).get(0)));
    }

    /** Recent collections in manage mode: nothing selected is refused; share, then cancel, the selection. */
    @Test
    public void recentCollections_shareAndCancelTheSelection() {
        HomeActivity home = TestSupport.registerNewUser("13911000005", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "乙");
        paint.finish();
        selectTab(home, 2);
        CollectFragment collect = fragment(home, CollectFragment.class);
        RecentCollectFragment recent = fragment(collect, RecentCollectFragment.class);
        RecyclerView folders = list(fragment(collect, MyCollectFragment.class));
        TestSupport.waitUntil("the collection", () -> texts(list(recent), R.id.tv_page).size() == 1
                && texts(folders, R.id.tv_num).equals(list("1个内容")));

        click(collect.getView().findViewById(R.id.tv_right));
        expectToast("请选择需要取消收藏的记录", () -> click(recent.getView().findViewById(R.id.tv_cancle)));
        expectToast("请选择需要分享的收藏记录", () -> click(recent.getView().findViewById(R.id.tv_share)));
        click(row(recent, 0));
        click(recent.getView().findViewById(R.id.tv_share));
        click(dialog(DialogShare.class).findViewById(R.id.tv_cancle));
        click(recent.getView().findViewById(R.id.tv_cancle));
        TestSupport.waitUntil("the page out of the collections", () -> texts(list(recent), R.id.tv_page).isEmpty()
                && texts(folders, R.id.tv_num).equals(list("0个内容")));
    }

    /** Folders in manage mode: rename needs exactly one; delete asks first only when the folder holds pages. */
    @Test
    public void folders_renameOneAndDeleteWithOrWithoutPages() {
        HomeActivity home = TestSupport.registerNewUser("13911000006", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "丙");
        paint.finish();
        selectTab(home, 2);
        CollectFragment collect = fragment(home, CollectFragment.class);
        MyCollectFragment my = fragment(collect, MyCollectFragment.class);
        TestSupport.waitUntil("the folder", () -> texts(list(my), R.id.tv_name).equals(list("丙")));
        click(my.getView().findViewById(R.id.tv_add));
        UpdateCollectNameDialog add = dialog(UpdateCollectNameDialog.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("丁");
        click(add.findViewById(R.id.tv_queding));
        TestSupport.waitUntil("the new folder", () -> texts(list(my), R.id.tv_name).equals(list("丙", "丁")));

        click(collect.getView().findViewById(R.id.tv_right));
        expectToast("请选择需要删除的文件夹", () -> click(my.getView().findViewById(R.id.rl_delete)));
        View rename = my.getView().findViewById(R.id.rl_mingming);
        click(row(my, 0));
        click(row(my, 1));
        assertFalse(rename.isClickable());
        click(row(my, 1));
        assertTrue(rename.isClickable());
        click(rename);
        UpdateCollectNameDialog name = dialog(UpdateCollectNameDialog.class);
        assertEquals("丙", ((EditText) name.findViewById(R.id.et_name)).getText().toString());
        ((EditText) name.findViewById(R.id.et_name)).setText("戊");
        expectToast("重命名成功", () -> click(name.findViewById(R.id.tv_queding)));
        assertEquals(list("戊", "丁"), texts(list(my), R.id.tv_name));

        click(row(my, 0));
        click(row(my, 1));
        Dialog before = ShadowDialog.getLatestDialog();
        click(my.getView().findViewById(R.id.rl_delete));
        TestSupport.waitUntil("the empty folder deleted", () -> texts(list(my), R.id.tv_name).equals(list("戊")));
        assertSame(before, ShadowDialog.getLatestDialog());
        click(row(my, 0));
        click(my.getView().findViewById(R.id.rl_delete));
        click(dialog(DeleteCollectTipDialog.class).findViewById(R.id.ll_queding));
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
        cover(home).getView().findViewById(R.id.iv_add).performLongClick();
        DialogNoteEdit menu = dialog(DialogNoteEdit.class);
        TestSupport.waitUntil("a tap on 归档 that goes through", () -> {
            click(menu.findViewById(R.id.ll_guidang));
            return !menu.isShowing();
        });
        TestSupport.waitUntil("the notebook filed", () -> !SQLite.select().from(FormInfo.class)
                .where(FormInfo_Table.filing.is("1")).queryList().isEmpty());

        selectTab(home, 2);
        RecentCollectFragment recent = fragment(fragment(home, CollectFragment.class), RecentCollectFragment.class);
        TestSupport.waitUntil("the collection", () -> texts(list(recent), R.id.tv_page).size() == 1);
        assertEquals(View.VISIBLE, row(recent, 0).findViewById(R.id.tv_guidang).getVisibility());
        FillingRecordDetailActivity archive = tapRow(home, list(recent), 0, FillingRecordDetailActivity.class);
        assertEquals(PAGE1, archive.getIntent().getStringExtra("pageAddress"));
    }

    /** Recent collections come ten at a time; a short page is the last. */
    @Test
    public void recentCollections_loadMoreUntilAShortPage() {
        HomeActivity home = TestSupport.registerNewUser("13911000008", "secret1");
        PaintActivity paint = openNewNotebook(home, PAGE1);
        collectIntoNewFolder(paint, "庚");
        for (int i = 1; i <= 10; i++) {
            paint.viewpager.setCurrentItem(i, false);
            paint.shouCangAction();
            RecyclerView folders = dialog(DialogCheckCollect.class).findViewById(R.id.recycleview);
            expectToast("收藏成功", () -> click(rows(folders).get(0)));
        }
        paint.finish();
        selectTab(home, 2);
        RecentCollectFragment recent = fragment(fragment(home, CollectFragment.class), RecentCollectFragment.class);
        TestSupport.waitUntil("the first ten", () -> texts(list(recent), R.id.tv_page).size() == 10);
        assertEquals("第11页", texts(list(recent), R.id.tv_page).get(0));
        SmartRefreshLayout refresh = recent.getView().findViewById(R.id.smartfreshlayout);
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
        click(dialog(DialogShare.class).findViewById(R.id.tv_cancle));
        paint.finish();
        NewShareActivity shares = openMyShares(home);
        MyNewShareFragment pageTab = fragment(shares, MyNewShareFragment.class);
        TestSupport.waitUntil("the share", () -> texts(list(pageTab), R.id.tv_name).size() == 1);

        TestSupport.click(shares, R.id.tv_right);
        expectToast("请选择需要取消分享的内容", () -> click(pageTab.getView().findViewById(R.id.rl_cancle)));
        expectToast("请选择需要删除的内容", () -> click(pageTab.getView().findViewById(R.id.rl_delete)));
        click(row(pageTab, 0));
        click(pageTab.getView().findViewById(R.id.rl_cancle));
        TestSupport.waitUntil("the share cancelled", () -> expired(row(pageTab, 0)));
        shares.finish();

        MyNewShareFragment again = fragment(openMyShares(home), MyNewShareFragment.class);
        TestSupport.waitUntil("the share again", () -> texts(list(again), R.id.tv_name).size() == 1);
        assertTrue(expired(row(again, 0)));
        expectToast("分享已失效无法查看详情，请恢复后重试", () -> click(row(again, 0)));
        assertNull(shadowOf(home).getNextStartedActivity());
        TestSupport.click(again.getActivity(), R.id.tv_right);
        click(row(again, 0));
        click(again.getView().findViewById(R.id.rl_cancle));
        TestSupport.waitUntil("the share restored", () -> !expired(row(again, 0)));
        again.getActivity().finish();
        MyNewShareFragment restored = fragment(openMyShares(home), MyNewShareFragment.class);
        TestSupport.waitUntil("the restored share", () -> texts(list(restored), R.id.tv_name).size() == 1);
        assertFalse(expired(row(restored, 0)));
        TestSupport.click(restored.getActivity(), R.id.tv_right);
        click(row(restored, 0));
        click(restored.getView().findViewById(R.id.rl_delete));
        click(dialog(DeleteCollectTipDialog.class).findViewById(R.id.ll_queding));
        TestSupport.waitUntil("the share deleted", () -> texts(list(restored), R.id.tv_name).isEmpty());
        restored.getActivity().finish();

        SharedPerferenceUtil.saveData(home, "token", "expired");
        int before = ShadowToast.shownToastCount();
        openMyShares(home);
        TestSupport.waitUntil("the failure shown", () -> ShadowToast.shownToastCount() > before
                && latestToast().startsWith("HTTP 401"));
    }

    // ---------------------------------------------------------------- steps

    /**
     * Adds a notebook as the pen would (AddNewActivity.addNewBook with a page address) and opens
     * it from its cover on the home tab.
     */
    private static PaintActivity openNewNotebook(HomeActivity home, String pageAddress) {
        AddNewActivity add = Robolectric.buildActivity(AddNewActivity.class).setup().get();
        add.addNewBook(pageAddress);
        TestSupport.waitUntil("the notebook added", add::isFinishing);
        return tap(home, cover(home).getView().findViewById(R.id.iv_add), PaintActivity.class);
    }

    /** The home tab's cover of the (only) notebook. */
    private static NoteFragment cover(HomeActivity home) {
        FirstFragment first = fragment(home, FirstFragment.class);
        NoteFragment[] cover = new NoteFragment[1];
        TestSupport.waitUntil("the notebook's cover", () -> {
            for (Fragment f : first.getChildFragmentManager().getFragments()) {
                PageCoverBean.RecordsBean b = f.getArguments() == null ? null
                        : (PageCoverBean.RecordsBean) f.getArguments().getSerializable("recordBean");
                if (f instanceof NoteFragment && f.getView() != null && b != null && b.getSfid() != null) {
                    cover[0] = (NoteFragment) f;
                    return true;
                }
            }
            return false;
        });
        return cover[0];
    }

    /** The collect key on a page not collected yet: the folder picker, a new folder. */
    private static void collectIntoNewFolder(PaintActivity paint, String folder) {
        paint.shouCangAction();
        click(dialog(DialogCheckCollect.class).findViewById(R.id.tv_add));
        UpdateCollectNameDialog name = dialog(UpdateCollectNameDialog.class);
        ((EditText) name.findViewById(R.id.et_name)).setText(folder);
        expectToast("收藏成功", () -> click(name.findViewById(R.id.tv_queding)));
    }

    private static NewShareActivity openMyShares(HomeActivity home) {
        selectTab(home, 3);
        return tap(home, fragment(home, MineFragment.class).getView().findViewById(R.id.tv_fenxiang), NewShareActivity.class);
    }

    /**
     * An audio share of a recording of the notebook: nothing in the app makes audio shares (nor can
     * a recording be made without a microphone), so the test sends the recording upload, as
     * PaintActivity does, and the share request itself, with the user's token.
     */
    private static void seedAudioShare(String recordSfid) throws Exception {
        String auth = "Bearer " + SharedPerferenceUtil.getData(RuntimeEnvironment.getApplication(), "token", "");
        OkHttpClient client = new OkHttpClient();
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.m4a", RequestBody.create(MediaType.parse("audio/mp4"), new byte[]{1, 2, 3}))
                .addFormDataPart("recordSfid", recordSfid)
                .addFormDataPart("pages", "1")
                .addFormDataPart("duration", "3")
                .build();
        String reply;
        try (Response r = client.newCall(new Request.Builder().url("https://www.pennotes.example/note/mobile/audio/upload")
                .header("Authorization", auth).post(upload).build()).execute()) {
            reply = r.body().string();
        }
        String audioSfid = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("Value").get("sfid").getAsString();
        try (Response r = client.newCall(new Request.Builder().url("https://www.pennotes.example/note/mobile/audioShare/add")
                .header("Authorization", auth)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"sfid\":\"" + audioSfid + "\"}")).build()).execute()) {
            assertTrue(r.body().string().contains("\"code\":\"0\""));
        }
    }

    /** Taps a view guarded by ActivityUtils.isFastClick (one tap a second) until its screen starts. */
    private static <T extends Activity> T tap(Activity host, View view, Class<T> expected) {
        while (shadowOf(host).getNextStartedActivity() != null) {
            // screens started earlier (all activities share the list)
        }
        TestSupport.waitUntil("a tap that goes through", () -> {
            click(view);
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        return TestSupport.next(host, expected);
    }

    private static <T extends Activity> T tapRow(Activity host, RecyclerView list, int position, Class<T> expected) {
        return tap(host, rows(list).get(position), expected);
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycleview);
    }

    private static View row(Fragment f, int position) {
        return rows(list(f)).get(position);
    }

    /** The list's rows, laid out on a tall screen so that all of them are there. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 10000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of the view with the id in each row (rows without it, like the empty view, are skipped). */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            View v = row.findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private static List<String> list(String... texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) {
            out.add(t);
        }
        return out;
    }

    /** A share row marked "expired" (tv_shixiao shown). */
    private static boolean expired(View row) {
        return row.findViewById(R.id.tv_shixiao).getVisibility() == View.VISIBLE;
    }

    /** Taps a view and lets the main looper run (ButterKnife's listeners take one tap a frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a tab of the home screen (its own TabLayout, with four tabs: the tabs' pages hold others). */
    private static void selectTab(HomeActivity home, int position) {
        List<View> tabs = new ArrayList<>();
        collect(home.getWindow().getDecorView(), TabLayout.class, tabs);
        for (View t : tabs) {
            if (((TabLayout) t).getTabCount() == 4) {
                ((TabLayout) t).getTabAt(position).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Object host, Class<T> type) {
        List<Fragment> all = host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments();
        for (Fragment f : all) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + all);
    }

    /** The dialog of the type shown last, waiting for it. */
    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T dialog(Class<T> type) {
        Dialog[] d = new Dialog[1];
        TestSupport.waitUntil("a " + type.getSimpleName(), () -> {
            d[0] = ShadowDialog.getLatestDialog();
            return type.isInstance(d[0]) && d[0].isShowing();
        });
        return (T) d[0];
    }

    /** Runs the action and waits for a new toast with the text. */
    private static void expectToast(String text, Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        TestSupport.waitUntil("the toast " + text, () -> ShadowToast.shownToastCount() > before && text.equals(latestToast()));
    }

    /** The latest toast's text: Toast.makeText's, or ToastUtils' (which sits in the toast's view). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
