/*
 * Recognition of one page ("recordSfid", "pageAddress", "page" from PaintActivity): the presenter
 * recognises the page (Api.recoginze), then reads the stored result back (Api.query), whose items
 * the list shows (IdentifyListAdapter). BluePenManager closes the screen when the pen writes.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.IdentificationDetail;
import com.welraria.zbnote.di.component.DaggerIdentificationComponent;
import com.welraria.zbnote.mvp.contract.IdentificationContract;
import com.welraria.zbnote.mvp.presenter.IdentificationPresenter;
import com.welraria.zbnote.mvp.ui.adapter.IdentifyListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别
 */
public class IdentificationActivity extends BaseActivity<IdentificationPresenter> implements IdentificationContract.View {

    /**
     * Read from the intent and passed unchanged first to recoginze and then to query, so both
     * requests address the same page.
     */
    String recordSfid;
    String pageAddress;
    /**
     * The same list object backs the adapter. querySuccess replaces its contents in place so the
     * adapter keeps a valid reference.
     */
    List<IdentificationDetail.BaseDatasBean> list = new ArrayList<>();
    IdentifyListAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as the view; initData starts the first request
        // through it.
        DaggerIdentificationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_identification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recordSfid = getIntent().getStringExtra("recordSfid");
        pageAddress = getIntent().getStringExtra("pageAddress");
        ((TextView) findViewById(R.id.title)).setText("第" + getIntent().getStringExtra("page") + "页识别");
        RecyclerView recycleview = findViewById(R.id.recycleview);
        // A vertical list of the recognised items, filled only by querySuccess.
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IdentifyListAdapter(list);
        recycleview.setAdapter(adapter);
        // Set after the adapter is attached. It shows whenever the list is empty: before the query
        // replies, or when the reply has no items.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        // Recognition starts right away. The list stays empty until recognise and the following
        // query have both replied.
        mPresenter.recoginze(recordSfid, pageAddress);
    }

    @Override
    public void recoginzeSuccess(IdentificationDetail detail) {
        // The recognise reply is not displayed. The query runs only after recognise succeeds, so
        // it reads back what recognise stored.
        mPresenter.query(recordSfid, pageAddress);
    }

    @Override
    public void querySuccess(IdentificationDetail detail) {
        // The list is cleared first, so a null detail or null baseDatas leaves it empty and the
        // empty view shows, not stale items.
        list.clear();
        if (detail != null && detail.getBaseDatas() != null) {
            list.addAll(detail.getBaseDatas());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A failure in either request leaves the list as it was.
     */
    @Override
    public void onError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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
}
