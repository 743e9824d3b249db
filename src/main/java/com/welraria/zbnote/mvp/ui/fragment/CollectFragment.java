/*
 * Favourites screen. It sizes a spacer to the status bar height, sets the title and a "管理" action,
 * and links two tabs to a pager holding the recent and the folder pages. Tab selection drives the
 * pager position. The right-hand action toggles isbianji and posts UpdateEvent with COLLECT_BIANJI
 * or COLLECT_CANCLE, so the child pages can enter or leave manage mode.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.di.component.DaggerCollectComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.CollectContract;
import com.welraria.zbnote.mvp.presenter.CollectPresenter;
import com.welraria.zbnote.utls.StatusBarUtils;
import com.welraria.zbnote.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CollectFragment extends BaseFragment<CollectPresenter> implements CollectContract.View {
    @BindView(R.id.v_statusbar)
    View vStatusbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    FragmentAdapter adapter;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCollectComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect, container, false);
    }
    public static CollectFragment newInstance() {
        return new CollectFragment();
    }
    private List<Fragment> fragments;
    /**
     * Tracks manage mode; it starts false to match the initial "管理" label.
     */
    boolean isbianji=false;
    @Override
    public void initData(Bundle savedInstanceState) {
        rlBack.setVisibility(View.INVISIBLE);
        title.setText("收藏");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        //    --tablayout--
        tablayout.addTab(tablayout.newTab().setText("近期收藏"));
        tablayout.addTab(tablayout.newTab().setText("我的收藏夹"));
        // The cast requires the spacer's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vStatusbar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vStatusbar.setLayoutParams(params);
        fragments = new ArrayList<>();
        fragments.add(RecentCollectFragment.newInstance());
        fragments.add(MyCollectFragment.newInstance());
        // The child fragment manager ties the two pages to this fragment's lifecycle.
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //tablayout切换
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index maps straight to the page index, so tab order must match the order
                // of the fragments list.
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

    @Override
    public void setData(@Nullable Object data) {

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

    }

    /**
     * Serves fixed pages from the given list. After notifyDataSetChanged, the next getCount()
     * calls to getItemPosition return POSITION_NONE so the pager rebuilds its pages. With 2 pages,
     * the first two queries return NONE and later ones fall back to the default.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        public FragmentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list=list;
        }
        private int mChildCount = 0;
        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount --;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Each tap flips the mode, swaps the label between "管理" and "取消", and posts the matching
        // event.
        if(isbianji){
            tvRight.setText("管理");
            EventBus.getDefault().post(new UpdateEvent(UpdateEvent.COLLECT_CANCLE));
            isbianji=false;
        }else{
            tvRight.setText("取消");
            EventBus.getDefault().post(new UpdateEvent(UpdateEvent.COLLECT_BIANJI));
            isbianji=true;
        }
    }
}
