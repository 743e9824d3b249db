/*
 * Shows the pages of one filled-in record, passed in the "WritingRecordListBean" intent extra,
 * either as a two-column grid or as a ViewPager with a SeekBar that shows one page at a time.
 * initData builds both views from the same page list, so grid position i, fragment index i and
 * SeekBar progress i all point at the same page. Listeners on the ViewPager and the SeekBar keep
 * the two in step. A click on tv_mode switches between the two views through setFanyue and
 * setPingpu, and the label text records which view is active. gotoPaint rebuilds a record from
 * local FormInfo rows and opens PaintActivity.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.di.component.DaggerFillingRecordDetailComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.FillingRecordDetailContract;
import com.welraria.zbnote.mvp.presenter.FillingRecordDetailPresenter;
import com.welraria.zbnote.mvp.ui.adapter.FillingDetailAdapter;
import com.welraria.zbnote.mvp.ui.adapter.FragmentAdapter;
import com.welraria.zbnote.mvp.ui.fragment.FillingRecordFragment;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.PaintingViewPager;
import com.welraria.zbnote.widget.HorizontalStackTransformerWithRotation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     Description    : 填写记录详情页
 * </pre>
 */

public class FillingRecordDetailActivity extends BaseActivity<FillingRecordDetailPresenter> implements FillingRecordDetailContract.View {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.viewpager)
    PaintingViewPager viewpager;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * One FillingRecordFragment per page, in the same order as the page list, so it lines up with
     * the grid positions and the SeekBar progress.
     */
    private List<Fragment> fragments;
    FillingDetailAdapter adapter;


    @BindView(R.id.ll_pager)
    RelativeLayout llPager;
    /**
     * Read from the intent in initData; when it is null, initData returns before any view is set
     * up.
     */
    PageCoverBean.RecordsBean writingRecordListBean;
    FragmentAdapter fragmentAdapter;
    /**
     * Records which view setPingpu and setFanyue last showed: true means the grid.
     */
    boolean ispingpu = true;

    /**
     * Builds the Dagger component from the app component and this view, then injects the presenter
     * into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFillingRecordDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_filling_record_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        writingRecordListBean = (PageCoverBean.RecordsBean) getIntent().getSerializableExtra("WritingRecordListBean");
        // Returning here leaves the grid, the pager and their listeners unset.
        if (writingRecordListBean == null) {
            return;
        }
        title.setText(writingRecordListBean.getTitle());

        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FillingDetailAdapter(writingRecordListBean.getSfid(), writingRecordListBean.getPages());
        tvPages.setText("共" + writingRecordListBean.getPages().size() + "页");
        recycleview.setAdapter(adapter);
        // The empty view appears when the record has no pages.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The jump only happens when ActivityUtils.isFastClick() returns true. The pager
                // view is shown first, then the pager jumps to the same index without animation,
                // which works because the fragments were built in grid order.
                if (ActivityUtils.isFastClick()) {
                    setFanyue();
                    viewpager.setCurrentItem(position, false);
                }
            }
        });

        fragments = new ArrayList<>();
        for (PageCoverBean.RecordsBean.PagesBean item : writingRecordListBean.getPages()) {
            fragments.add(FillingRecordFragment.newInstance(writingRecordListBean.getSfid(), item));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(fragmentAdapter);
        viewpager.setPageTransformer(false, new HorizontalStackTransformerWithRotation(viewpager));
        // The max is the last pager index (count - 1), so dragging to the far end selects the
        // last page.
        seekBar.setMax(writingRecordListBean.getPages().size() - 1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The pager moves only when the finger is lifted, not on every progress change. The
            // comparison skips a jump to the page that is already showing.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("progress", "progress：" + seekBar.getProgress());
                if (seekBar.getProgress() != viewpager.getCurrentItem()) {
                    viewpager.setCurrentItem(seekBar.getProgress());
                }

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Moves the SeekBar to match swipes. This cannot loop back into the pager, because the
            // SeekBar listener acts only in onStopTrackingTouch, which a programmatic setProgress
            // does not fire.
            @Override
            public void onPageSelected(int position) {
                if (seekBar.getProgress() != position) {
                    seekBar.setProgress(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // An optional "pageAddress" extra opens the record straight in pager mode on the matching
        // page. With no such extra, the activity stays in its initial view.
        String pageAddress = getIntent().getStringExtra("pageAddress");
        //如果pageAddress为空
        if (TextUtils.isEmpty(pageAddress)) {
            return;
        }
        setFanyue();
        // Collects every page whose pageAddress equals the extra, and the first match is used.
        List<PageCoverBean.RecordsBean.PagesBean> single = writingRecordListBean.getPages().stream().filter(bean -> bean.getPageAddress().equals(pageAddress)).collect(Collectors.toList());
        if (single != null && single.size() > 0) {
            // Page numbers are 1-based and pager indices are 0-based, so page 3 maps to item 2.
            // This assumes page n sits at list index n-1.
            viewpager.setCurrentItem(single.get(0).getPage() - 1, false);
        }

    }

    /**
     * Finds the FormInfo row whose pageAddress is sfid and page joined by a comma (for example
     * page 3 gives "<sfid>,3"). It then loads every row that shares that row's sfid and builds a
     * RecordsBean from them, with one PagesBean per row. The intent carries only the record sfid
     * and the sfid argument as "currenPageAddress".
     */
    public void gotoPaint(String sfid, long page) {
        List<FormInfo> list = SQLite.select().from(FormInfo.class)
                .where(FormInfo_Table.pageAddress.is(sfid + "," + page))
                .queryList();
        // If no row matches, nothing is posted and no activity starts.
        if (list.size() == 0) {
            return;
        }
        List<FormInfo> lists = SQLite.select().from(FormInfo.class)
                .where(FormInfo_Table.sfid.is(list.get(0).getSfid()))
                .queryList();
        PageCoverBean.RecordsBean records = new PageCoverBean.RecordsBean();
        records.setRequireRegonize(list.get(0).getRequireRegonize());
        List<PageCoverBean.RecordsBean.PagesBean> pagesBeans = new ArrayList<>();
        records.setSfid(list.get(0).getSfid() + "");
        for (FormInfo item : lists) {
            PageCoverBean.RecordsBean.PagesBean pagesBean = new PageCoverBean.RecordsBean.PagesBean();
            // Keeps only the text before the first comma of the stored address.
            pagesBean.setPageAddress(item.getPageAddress().split(",")[0]);
            pagesBean.setPageUrl(item.getPageUrl());
            pagesBean.setPage(item.getPage());
            pagesBean.setPageName(item.getPageName());
            pagesBean.setTag(item.getTag());
            pagesBeans.add(pagesBean);
        }
        records.setPages(pagesBeans);

        records.setPrintHeight(list.get(0).getPrintHeight());
        records.setPrintWidth(list.get(0).getPrintWidth());
        records.setPageWidth(list.get(0).getPageWidth());
        records.setPageHeight(list.get(0).getPageHeight());
        records.setFiling(writingRecordListBean.getFiling());
        // Long.parseLong throws NumberFormatException if the stored formSfid is not a number.
        records.setFormSfid(Long.parseLong(list.get(0).getFormSfid()));
        // Posted before startActivity, so subscribers receive KILLING_PAINT before the new
        // PaintActivity is launched.
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.KILLING_PAINT));
        Intent intent = new Intent(App.getInstance(), PaintActivity.class);
        intent.putExtra("recordSfid", records.getSfid());
        intent.putExtra("currenPageAddress", sfid);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tv_mode click handler after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    /**
     * The label doubles as the mode flag. If it shows the text that setPingpu writes, the grid is
     * up, so the click switches to the pager. Any other text switches to the grid.
     */
    @OnClick({R.id.tv_mode})
    public void onViewClicked() {
        if (tvMode.getText().equals("按翻阅模式查看")) {
            setFanyue();
        } else {
            setPingpu();
        }
    }

    /**
     * Shows the grid and hides the pager. The label is set to the text that onViewClicked compares
     * against.
     */
    private void setPingpu() {
        tvMode.setText("按翻阅模式查看");
        tvMode.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_fanyue), null);
        ispingpu = true;
        llPager.setVisibility(View.GONE);
        recycleview.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the pager and hides the grid. The label is set to the other text, so the next click
     * returns to the grid.
     */
    private void setFanyue() {
        tvMode.setText("按平铺模式查看");
        tvMode.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_pingpu), null);
        ispingpu = false;
        llPager.setVisibility(View.VISIBLE);
        recycleview.setVisibility(View.GONE);
    }

    /**
     * Runs on every call, including from setPingpu and setFanyue. setToDefaults resets every field
     * of a fresh Configuration, fontScale to 1 among them, before it is applied to the activity's
     * resources.
     */
    @Override
    public Resources getResources() { //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//重置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
