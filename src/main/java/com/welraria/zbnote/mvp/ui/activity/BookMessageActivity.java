/*
 * Notebook details, started from the long-press menu of a notebook cover (NoteFragment, item 5)
 * with the notebook as the Bundle extra "RecordsBean". The passed notebook is shown at once and
 * shown again from Api.getDetail once the server answers.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.di.component.DaggerBookMessageComponent;
import com.welraria.zbnote.mvp.contract.BookMessageContract;
import com.welraria.zbnote.mvp.presenter.BookMessagePresenter;
import com.welraria.zbnote.utls.ImageLoader;
import com.welraria.zbnote.utls.TimeUtils;

/**
 * Both ways of filling the screen, the Intent extra and the presenter's reply, pass through
 * getDetail, so both render the same way.
 */
public class BookMessageActivity extends BaseActivity<BookMessagePresenter> implements BookMessageContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_form_name)
    TextView tvFormName;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as the view; initData uses it to request the
        // details.
        DaggerBookMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText("智能本详情");
        // The extra must be a PageCoverBean.RecordsBean stored as Serializable. Without it, the
        // screen keeps only its title and sends no request.
        PageCoverBean.RecordsBean recordsBean = (PageCoverBean.RecordsBean) getIntent().getSerializableExtra("RecordsBean");
        if (recordsBean == null) {
            return;
        }
        // Renders the local copy first, then asks for the details by sfid. The reply passes
        // through the same method and overwrites the fields.
        getDetail(recordsBean);
        mPresenter.getDetail(recordsBean.getSfid());
    }

    @Override
    public void getDetail(PageCoverBean.RecordsBean recordsBean) {
        // A reply after the views are unbound, or without data, changes nothing.
        if (tvName == null || recordsBean == null) {
            return;
        }
        tvName.setText(recordsBean.getTitle());
        tvFormName.setText(recordsBean.getFormName());
        // A null page list counts as zero. For example, three pages give "共3页", while null gives
        // "共0页".
        tvPage.setText("共" + (recordsBean.getPages() == null ? 0 : recordsBean.getPages().size()) + "页");
        // An updateTime of 0 is treated as unset, so the label is left empty instead of formatted.
        tvTime.setText(recordsBean.getUpdateTime() == 0 ? "" : TimeUtils.getTime(recordsBean.getUpdateTime()));
        // coverUrl is a path on the server; the host goes in front, as for the covers elsewhere.
        ImageLoader.getInstance().loadImage(this, "https://www.notes-service.example" + recordsBean.getCoverUrl(),
                R.mipmap.bg_note, R.mipmap.bg_note, ivCover);
    }

    /**
     * Only the back view is bound, so the view argument is not inspected.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        finish();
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
