/*
 * Message list started from the mine tab. NewMessageContract declares no request and MessageBean
 * carries no data, so the list starts empty and shows the empty view.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MessageBean;
import com.welraria.zbnote.di.component.DaggerNewMessageComponent;
import com.welraria.zbnote.mvp.contract.NewMessageContract;
import com.welraria.zbnote.mvp.presenter.NewMessagePresenter;
import com.welraria.zbnote.mvp.ui.adapter.MessageListAdpater;

import java.util.ArrayList;
import java.util.List;

/**
 * Its presenter is injected but never called from here.
 */
public class NewMessageActivity extends BaseActivity<NewMessagePresenter> implements NewMessageContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * The adapter is built on this list instance, so any items added to it reach the screen only
     * through the same object; nothing in this class adds to it.
     */
    List<MessageBean> list;
    MessageListAdpater adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set in code; this screen passes no text to the layout.
        title.setText("消息");
        list = new ArrayList<>();
        adapter = new MessageListAdpater(list);
        // The layout manager is set before the adapter, so the RecyclerView can lay out its first
        // pass.
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // layout_empty is what the user sees while list is empty, which is always the case with
        // the code shown.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        recycleview.setAdapter(adapter);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Only rl_back is bound to this method, so it finishes without checking view's id.
        finish();
    }

    /**
     * The loading hooks stay empty because this screen sends no request.
     */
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
