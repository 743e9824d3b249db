/*
 * Shows a shop screen with a title bar and a two-column grid. initData hides the back button while
 * keeping its space, sets the title, and sizes the status bar spacer to the device's status bar
 * height. It then fills ShopListAdapter with four default-constructed ShopBean entries. The other
 * view methods only show messages or start activities, and the rest are empty.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.ShopBean;
import com.welraria.zbnote.di.component.DaggerShopComponent;
import com.welraria.zbnote.mvp.contract.ShopContract;
import com.welraria.zbnote.mvp.presenter.ShopPresenter;
import com.welraria.zbnote.mvp.ui.adapter.ShopListAdapter;
import com.welraria.zbnote.utls.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.v_statusbar)
    View vStatusbar;
    ShopListAdapter adapter;
    List<ShopBean> list;

    public static ShopFragment newInstance() {
        ShopFragment fragment = new ShopFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, and injects mPresenter
        // through ShopFragment_MembersInjector.
        DaggerShopComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // INVISIBLE keeps the back button's space in the toolbar, unlike GONE.
        rlBack.setVisibility(View.INVISIBLE);
        title.setText("ZBNote智能书写商城");
        // The cast needs vStatusbar's parent to be a LinearLayout; under any other parent it
        // throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vStatusbar.getLayoutParams();
        linearParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vStatusbar.setLayoutParams(linearParams);


        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        list = new ArrayList<>();
        // Four entries in a two-span grid give two rows of two.
        list.add(new ShopBean());
        list.add(new ShopBean());
        list.add(new ShopBean());
        list.add(new ShopBean());
        adapter = new ShopListAdapter(list);

        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message, then shows it as a snackbar.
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

    @Override
    public void setData(Object data) {

    }


}
