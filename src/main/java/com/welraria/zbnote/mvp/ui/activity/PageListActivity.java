/*
 * Shows the pages of one notebook as a two-column grid; the notebook arrives in the intent as a
 * serialized RecordsBean. Tapping a page moves the open PaintActivity's pager to that position and
 * closes this screen. setupActivityComponent builds the Dagger component that injects the
 * presenter, and the optional "guidang" extra and the notebook sfid are passed on to
 * PageListAdapter.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.di.component.DaggerPageListComponent;
import com.welraria.zbnote.mvp.contract.PageListContract;
import com.welraria.zbnote.mvp.presenter.PageListPresenter;
import com.welraria.zbnote.mvp.ui.adapter.PageListAdapter;
import com.welraria.zbnote.utls.BluePenManager;

import java.util.ArrayList;
import java.util.List;

public class PageListActivity extends BaseActivity<PageListPresenter> implements PageListContract.View {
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

    /**
     * Notebook from the intent; its pages feed the grid.
     */
    PageCoverBean.RecordsBean bean;
    List<PageCoverBean.RecordsBean.PagesBean> list;
    PageListAdapter adapter;
    /**
     * Optional intent extra, handed unchanged to the adapter.
     */
    String guidang;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPageListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_page_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("预览");
        bean = (PageCoverBean.RecordsBean) getIntent().getSerializableExtra("RecordsBean");
        guidang = getIntent().getStringExtra("guidang");
        // Without a RecordsBean extra, the method returns before the list and adapter are set up,
        // so only the title shows.
        if (bean == null) return;
        list = new ArrayList<>();
        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        // The pages are copied into the list that the adapter displays.
        list.addAll(bean.getPages());
        adapter = new PageListAdapter(guidang, bean.getSfid() + "", list);
        recycleview.setAdapter(adapter);
        // The empty layout appears when the notebook has no pages.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid position is used directly as PaintActivity's pager index; if no
                // PaintActivity is registered, the screen just closes.
                PaintActivity paintActivity = BluePenManager.getInstance().getCurrentPaintActivity();
                if (paintActivity != null)
                    paintActivity.viewpager.setCurrentItem(position, false);
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {

    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为空
     */
    @Override
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent 跳转意图, 不能为空
     */
    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here before any launch.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every call resets the resource configuration to defaults, for example fontScale back to
        // 1, so the system font-size setting does not scale this screen.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
