/*
 * Shows the user's profile screen: a header with avatar, nickname and signature, plus a set of
 * entries that each open another screen or a notice. setupFragmentComponent injects the presenter
 * and image loader, and initData asks the presenter for user info. The result comes back through
 * getUserInfoSuccess or onError, and both end any running pull-to-refresh. The same fetch runs
 * again on pull-to-refresh and when an UpdateEvent tagged UPDATE_USER arrives on the event bus.
 * MineFragment_ViewBinding fills the view fields and its unbind clears them, so callbacks that can
 * arrive late check them for null.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.di.component.DaggerMineComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.MineContract;
import com.welraria.zbnote.mvp.presenter.MinePresenter;
import com.welraria.zbnote.mvp.ui.activity.AboutActivity;
import com.welraria.zbnote.mvp.ui.activity.InterfileActivity;
import com.welraria.zbnote.mvp.ui.activity.NewMessageActivity;
import com.welraria.zbnote.mvp.ui.activity.NewShareActivity;
import com.welraria.zbnote.mvp.ui.activity.SettingActivity;
import com.welraria.zbnote.mvp.ui.activity.SoundRecordingActivity;
import com.welraria.zbnote.mvp.ui.activity.UserMessageActivity;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.StatusBarUtils;
import com.welraria.zbnote.widget.NoticeTipDialog;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_guidang)
    TextView tvGuidang;
    @BindView(R.id.tv_licheng)
    TextView tvLicheng;
    @BindView(R.id.tv_ditu)
    TextView tvDitu;
    @BindView(R.id.tv_luyin)
    TextView tvLuyin;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.tv_bangzhu)
    TextView tvBangzhu;
    @BindView(R.id.tv_xiaoxi)
    TextView tvXiaoxi;
    @BindView(R.id.tv_shezhi)
    TextView tvShezhi;
    @BindView(R.id.tv_guanyu)
    TextView tvGuanyu;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    /**
     * Filled by MineFragment_MembersInjector during setupFragmentComponent, not by view binding.
     */
    @Inject
    ImageLoader imageLoader;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.tv_shangcheng)
    TextView tvShangcheng;
    @BindView(R.id.v_statusbar)
    View vStatusbar;

    /**
     * Takes no arguments and sets no argument Bundle, so every instance starts the same way.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes the app-wide component and this fragment as the view, then inject fills
        // mPresenter and imageLoader. initData and getUserInfoSuccess use both fields, so this
        // must run before them.
        DaggerMineComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params. The returned tree is
        // what the view binding searches.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast requires the v_statusbar spacer to sit directly in a LinearLayout; any other
        // parent makes this throw ClassCastException. The spacer gets the status bar's height so
        // the content starts below the bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vStatusbar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vStatusbar.setLayoutParams(params);

        mPresenter.getUserInfo();
        // Only the pull-down gesture is used; there is no paging to load.
        smartfreshlayout.setEnableLoadMore(false);
        // The refresh indicator stays until getUserInfoSuccess or onError calls finishRefresh.
        smartfreshlayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            mPresenter.getUserInfo();
        });

    }

    /**
     * No-op; this screen does not use these contract hooks.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * One handler for every bound click target. It dispatches on the clicked view's id, and an id
     * without a case does nothing.
     */
    @OnClick({R.id.tv_guidang, R.id.tv_licheng, R.id.tv_ditu, R.id.tv_luyin, R.id.tv_fenxiang, R.id.tv_bangzhu, R.id.tv_xiaoxi, R.id.tv_shezhi, R.id.tv_guanyu, R.id.rl_user,R.id.tv_shangcheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guidang:
                // Each case acts only when ActivityUtils.isFastClick() returns true, so taps it
                // rejects are dropped. This comes on top of the debouncing listener the binding
                // installs.
                if (ActivityUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), InterfileActivity.class));
                }
                break;
            case R.id.tv_licheng:
                if (ActivityUtils.isFastClick()) {

                    // Opens a notice dialog instead of a screen.
                    recordTip();
                }
                break;
            case R.id.tv_luyin:
                if (ActivityUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), SoundRecordingActivity.class));
                }
                break;
            case R.id.tv_fenxiang:
                if (ActivityUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), NewShareActivity.class));
                }
                break;
            case R.id.tv_bangzhu:
                if (ActivityUtils.isFastClick()) {
                    // The help and shop entries both open WebActivity, passing the page heading
                    // and address as the "title" and "url" extras.
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "使用帮助");
                    intent.putExtra("url", "https://www.pen-portal.example/?page_id=730");
                    startActivity(intent);
                }
                break;
            case R.id.tv_xiaoxi:
                if (ActivityUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), NewMessageActivity.class));
                }
                break;
            case R.id.tv_shezhi:
                if (ActivityUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }

                break;
            case R.id.tv_guanyu:
                if (ActivityUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                }
                break;
            case R.id.rl_user:
                if (ActivityUtils.isFastClick()) {
                    startActivity(new Intent(getActivity(), UserMessageActivity.class));
                }
                break;
            case R.id.tv_shangcheng:
                if (ActivityUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "商城");
                    intent.putExtra("url", "https://www.pen-portal.example/?page_id=3");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Created on the first recordTip call and reused by later calls.
     */
    NoticeTipDialog recordTipDialog;

    /**
     * The confirm listener is set after show and replaced on every call. Confirm only dismisses
     * this same instance, so the next call can show it again.
     */
    public void recordTip() {
        if (recordTipDialog == null) {
            recordTipDialog = new NoticeTipDialog(getActivity(), "当前功能开发中，敬请期待", R.style.DialogStyle);
        }
        recordTipDialog.show();
        recordTipDialog.setClicklistener(new NoticeTipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                recordTipDialog.dismiss();
            }
        });

    }

    /**
     * Delivered on the main thread. Events with any other tag are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateEvent event) {
        if (event.getTag().equals(UpdateEvent.UPDATE_USER)) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // A null bean leaves every view untouched.
        if (userInfoBean == null) {
            return;
        }
        // Refresh is ended before the tvName check, so even after unbind has nulled the text
        // views, a still-present layout stops spinning.
        if (smartfreshlayout != null) {
            smartfreshlayout.finishRefresh();
        }
        // tvName is null after MineFragment_ViewBinding.unbind, so a response that arrives after
        // the view is gone stops here.
        if (tvName == null) {
            return;
        }
        tvName.setText(userInfoBean.getNickName());
        // Persists the nickname under the key "nikeName" as well as showing it.
        SharedPerferenceUtil.saveData(getActivity(), "nikeName", userInfoBean.getNickName());
        // A null or empty signature shows the fixed default motto instead.
        if (TextUtils.isEmpty(userInfoBean.getSign())) {
            tvSign.setText("书写美好生活");
        } else {
            tvSign.setText(userInfoBean.getSign());
        }
        // Shown circle-cropped with ic_head as the placeholder. The URL is a fixed host prefix
        // with getAvatar() appended unchanged: an avatar of "/u/1.png" loads the prefix followed
        // directly by "/u/1.png".
        imageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_head)
                .isCenterCrop(true)
                .isCircle(true)
                .url("https://www.pen-cloud.example" + userInfoBean.getAvatar())
                .imageView(ivHead)
                .build());
    }

    @Override
    public void onError() {
        if (smartfreshlayout != null) {
            smartfreshlayout.finishRefresh();
        }
    }
}
