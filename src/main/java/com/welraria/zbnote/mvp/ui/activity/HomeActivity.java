/*
 * The tab container the app shows after sign-in, and the root SettingActivity unwinds to on
 * logout. A NoScrollViewPager holds the four tabs (home, moments, collections, mine) and the
 * bottom TabLayout switches them. On start the presenter loads the user into
 * LoginInfoUtil.currentUser and asks for a newer app version, which CheckUpdateDialog offers.
 * The tabs draw under a translucent status bar and pad their v_statusbar to its height.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.di.component.DaggerHomeComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.HomeContract;
import com.welraria.zbnote.mvp.presenter.HomePresenter;
import com.welraria.zbnote.mvp.ui.adapter.FragmentAdapter;
import com.welraria.zbnote.mvp.ui.fragment.CollectFragment;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;
import com.welraria.zbnote.mvp.ui.fragment.HishtoryFragment;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;
import com.welraria.zbnote.widget.CheckUpdateDialog;
import com.welraria.zbnote.widget.NoScrollViewPager;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    private List<Fragment> fragments;
    FragmentAdapter adapter;
    CheckUpdateDialog checkUpdateDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The tabs size their v_statusbar to the status bar, so the content starts under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        fragments.add(FirstFragment.newInstance());
        fragments.add(HishtoryFragment.newInstance());
        fragments.add(CollectFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);

        tablayout.addTab(tablayout.newTab().setText("首页"));
        tablayout.addTab(tablayout.newTab().setText("时刻"));
        tablayout.addTab(tablayout.newTab().setText("收藏"));
        tablayout.addTab(tablayout.newTab().setText("我的"));
        // The pager does not swipe, so the tabs alone move it.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition(), false);
                // Back on the home tab the notebook list is loaded again, so notebooks added
                // meanwhile show up.
                if (tab.getPosition() == 0) {
                    EventBus.getDefault().post(new UpdateEvent(UpdateEvent.UPDATE_HOME_MSG));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mPresenter.getUserInfo();
        mPresenter.getUpdateVersion();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // The presenter has already kept the user in LoginInfoUtil.currentUser.
    }

    /**
     * A null bean means the installed version is the latest; otherwise the dialog offers the
     * download when the server's versionCode is higher than the installed one.
     */
    @Override
    public void getUpdateSuccess(UpdateVersionBean updateVersionBean) {
        if (updateVersionBean == null || isFinishing()) {
            return;
        }
        if (updateVersionBean.getVersionCode() <= com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
            return;
        }
        checkUpdateDialog = new CheckUpdateDialog(this, R.style.DialogStyle, updateVersionBean);
        checkUpdateDialog.setClicklistener(new CheckUpdateDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                checkUpdateDialog.dismiss();
            }

            @Override
            public void doCancel() {
                checkUpdateDialog.dismiss();
            }
        });
        checkUpdateDialog.show();
    }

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
