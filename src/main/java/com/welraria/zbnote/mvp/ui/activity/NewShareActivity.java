/*
 * "My shares", started from the mine tab: two tabs, the page shares (MyNewShareFragment) and the
 * audio shares (MyNewAudioShareFragment). "管理" posts SHARE_BIANJI and "取消" posts SHARE_CANCLE,
 * which put both lists into and out of their edit mode; isbianji must stay in step with the
 * button text.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.di.component.DaggerNewShareComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.NewShareContract;
import com.welraria.zbnote.mvp.presenter.NewSharePresenter;
import com.welraria.zbnote.mvp.ui.adapter.FragmentAdapter;
import com.welraria.zbnote.mvp.ui.fragment.MyNewAudioShareFragment;
import com.welraria.zbnote.mvp.ui.fragment.MyNewShareFragment;
import com.welraria.zbnote.widget.NoScrollViewPager;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewShareActivity extends BaseActivity<NewSharePresenter> implements NewShareContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    private List<Fragment> fragments;
    FragmentAdapter adapter;
    /**
     * True while the lists are in edit mode and tvRight reads "取消"; only onViewClicked changes it,
     * together with the text and the event.
     */
    boolean isbianji = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_share;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText("我的分享");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        // The tabs are added in the same order as the fragments, so a tab's position is also its
        // page index in the pager.
        tablayout.addTab(tablayout.newTab().setText("动态笔迹分享"));
        tablayout.addTab(tablayout.newTab().setText("有声笔迹分享"));
        fragments = new ArrayList<>();
        // The adapters show the page-share look for type 0 and the audio-share look otherwise.
        fragments.add(MyNewShareFragment.newInstance(0));
        fragments.add(MyNewAudioShareFragment.newInstance(1));
        // FragmentAdapter takes the list in this order: index 0 is the page shares and index 1 is
        // the audio shares.
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // Only the tab-to-pager direction is wired; the pager is a NoScrollViewPager, so the tabs
        // are the only thing that changes the page.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The one-argument setCurrentItem keeps ViewPager's default scrolling, unlike
                // HomeActivity, which switches pages without animation.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * One handler serves both views, and the switch tells them apart by id.
     */
    @OnClick({R.id.rl_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // Example: on the first tap isbianji is false, so the text becomes "取消",
                // SHARE_BIANJI is posted and isbianji turns true; the second tap reverses all
                // three steps.
                if (isbianji) {
                    tvRight.setText("管理");
                    // The event goes to the default EventBus, so both fragments receive it, not
                    // only the one on screen.
                    EventBus.getDefault().post(new UpdateEvent(UpdateEvent.SHARE_CANCLE));
                    isbianji = false;
                } else {
                    tvRight.setText("取消");
                    EventBus.getDefault().post(new UpdateEvent(UpdateEvent.SHARE_BIANJI));
                    isbianji = true;
                }
                break;
        }
    }

    /**
     * The loading hooks are no-ops; this activity sends no request of its own.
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
