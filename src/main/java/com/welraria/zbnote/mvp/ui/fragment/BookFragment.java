/*
 * Shows one book in a picker: the cover, title and update time of the record passed in through the
 * fragment arguments. Selection is shared between sibling instances through CheckBookEvent.
 * Selecting posts this fragment's position, clearing posts -1, and each receiver highlights itself
 * only when the posted position equals its own. Instances must be made with newInstance so the
 * arguments exist when initData runs.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.di.component.DaggerBookComponent;
import com.welraria.zbnote.event.CheckBookEvent;
import com.welraria.zbnote.mvp.contract.BookContract;
import com.welraria.zbnote.mvp.presenter.BookPresenter;
import com.welraria.zbnote.utls.TimeUtils;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BookFragment extends BaseFragment<BookPresenter> implements BookContract.View {
    @Inject
    ImageLoader imageLoader;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter and imageLoader, which initData needs before it loads the cover.
        DaggerBookComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book, container, false);
    }

    PageCoverBean.RecordsBean recordsBean;
    int position;
/**
 * Packs the record (as Serializable) and its position into the arguments, so both survive when the
 * system re-creates the fragment.
 */
public static BookFragment newInstance(PageCoverBean.RecordsBean bean,int postion){
        BookFragment bookFragment=new BookFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("recordBean",bean);
        bundle.putInt("position",postion);
        bookFragment.setArguments(bundle);
        return bookFragment;
}
    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the arguments set by newInstance, getArguments returns null and this line
        // throws.
        recordsBean = (PageCoverBean.RecordsBean) getArguments().getSerializable("recordBean");
        position=getArguments().getInt("position");
        // Loads the cover from the service path, showing bg_note until it arrives, with no circle
        // crop and no center crop.
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .placeholder(R.drawable.bg_note)
                .isCircle(false)
                .isCenterCrop(false)
                .url("https://www.notes-service.example"+recordsBean.getCoverUrl())
                .imageView(ivAdd)
                .build());
        tvName.setText(recordsBean.getTitle());
        // Every '-' in the formatted time becomes '.'.
        tvTime.setText(TimeUtils.getTime5(recordsBean.getUpdateTime()).replace("-", "."));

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
     * Runs on the main thread. A posted position equal to this fragment's marks it selected with
     * the green outline; any other value, including -1, clears it to grey.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateChecBox(CheckBookEvent event){
        if(event!=null){
            if(event.getPositon()==position){
                rlBg.setBackgroundResource(R.drawable.shape_green_stroken_25);
                checkbox.setChecked(true);
            }else{
                rlBg.setBackgroundResource(R.drawable.shape_gray_stroken_25);
                checkbox.setChecked(false);
            }
        }
    }

    /**
     * For the outer area the code flips the checkbox itself and posts the new choice.
     */
    @OnClick({R.id.rl_bg, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bg:
                if(checkbox.isChecked()){
                    checkbox.setChecked(false);
                    rlBg.setBackgroundResource(R.drawable.shape_gray_stroken_25);
                    // -1 tells the other pages that nothing is selected.
                    EventBus.getDefault().post(new CheckBookEvent(-1));
                }else{
                    checkbox.setChecked(true);
                    rlBg.setBackgroundResource(R.drawable.shape_green_stroken_25);
                    EventBus.getDefault().post(new CheckBookEvent(position));
                }
                break;
            // A CheckBox has already flipped its own state before this runs, so the branch reads
            // the new state and only syncs the background and posts the event.
            case R.id.checkbox:
                if(checkbox.isChecked()){
                    checkbox.setChecked(true);
                    rlBg.setBackgroundResource(R.drawable.shape_green_stroken_25);
                    EventBus.getDefault().post(new CheckBookEvent(position));
                }else{
                    checkbox.setChecked(false);
                    rlBg.setBackgroundResource(R.drawable.shape_gray_stroken_25);
                    EventBus.getDefault().post(new CheckBookEvent(-1));
                }
                break;
        }
    }

    /**
     * The binding calls this handler for rl_bg just before the View-taking one.
     */
    @OnClick(R.id.rl_bg)
    public void onViewClicked() {
    }
}
