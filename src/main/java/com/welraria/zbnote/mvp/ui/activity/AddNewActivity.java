/*
 * "Write on the new notebook": while this screen is in front, BluePenManager hands every pen point
 * to addNewBook(pageAddress) instead of drawing it. The first address (one request at a time, each
 * address tried once) registers the notebook through the presenter (Api.addNote); on success the
 * home list is refreshed (UpdateEvent BOOKLIST) and the screen closes.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.di.component.DaggerAddNewComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.AddNewContract;
import com.welraria.zbnote.mvp.presenter.AddNewPresenter;

import org.simple.eventbus.EventBus;

/**
 * 添加智能本
 */
public class AddNewActivity extends BaseActivity<AddNewPresenter> implements AddNewContract.View {

    /**
     * True while a request is out; the pen sends many points per stroke.
     */
    boolean isAdding = false;
    /**
     * The address tried last, so a failing page is not sent again for each of its points.
     */
    String lastAddress;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("添加智能本");
    }

    /**
     * Called by BluePenManager (on the pen's thread) with the address of each point written.
     */
    public void addNewBook(String pageAddress) {
        if (isAdding || pageAddress == null || pageAddress.equals(lastAddress)) {
            return;
        }
        isAdding = true;
        lastAddress = pageAddress;
        mPresenter.addBook(pageAddress);
    }

    @Override
    public void addBookSuccess() {
        isAdding = false;
        ToastUtils.showShort("添加成功");
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.BOOKLIST));
        finish();
    }

    @Override
    public void showLoading() {

    }

    /**
     * The presenter's end of a failed request: the next address may be tried.
     */
    @Override
    public void hideLoading() {
        isAdding = false;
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
