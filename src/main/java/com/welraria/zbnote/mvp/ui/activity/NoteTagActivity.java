/*
 * Tags one page of a notebook ("recordSfid", "pageAddress", "page" and its current "tag" from
 * PaintActivity.tagAction). tv_right saves the text through the presenter (Api.addTag; "" clears
 * the tag); on success the page of the open writing screen takes the new tag and the screen
 * closes. BluePenManager closes it when the pen writes or presses the Tag key again.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.di.component.DaggerNoteTagComponent;
import com.welraria.zbnote.mvp.contract.NoteTagContract;
import com.welraria.zbnote.mvp.presenter.NoteTagPresenter;
import com.welraria.zbnote.utls.BluePenManager;

/**
 * 页面标签
 */
public class NoteTagActivity extends BaseActivity<NoteTagPresenter> implements NoteTagContract.View {

    EditText etTag;
    /**
     * The tag field is read twice: once to send the text when Save is tapped, and again in
     * addTagSuccess to copy it into the writing screen.
     */
    String recordSfid;
    String pageAddress;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoteTagComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_note_tag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // recordSfid and pageAddress are kept from the intent because addTagSuccess still needs
        // pageAddress after the request returns, to find the page in the writing screen.
        recordSfid = getIntent().getStringExtra("recordSfid");
        pageAddress = getIntent().getStringExtra("pageAddress");
        ((TextView) findViewById(R.id.title)).setText("第" + getIntent().getStringExtra("page") + "页标签");
        etTag = findViewById(R.id.et_tag);
        // A missing tag extra leaves the field empty; otherwise the current tag is shown so it can
        // be edited.
        String tag = getIntent().getStringExtra("tag");
        if (tag != null) {
            etTag.setText(tag);
        }
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // The text is trimmed before sending, so input of only spaces is sent as "" and clears the
        // tag.
        tvRight.setOnClickListener(v -> mPresenter.addTag(recordSfid, pageAddress, etTag.getText().toString().trim()));
    }

    @Override
    public void addTagSuccess() {
        // The page beans of the open writing screen are changed in place, so its pages show the
        // new tag without loading again. When no writing screen is registered, or it has no
        // notebook, only the toast and finish happen.
        PaintActivity paintActivity = BluePenManager.getInstance().getCurrentPaintActivity();
        if (paintActivity != null && paintActivity.getBean() != null) {
            for (PageCoverBean.RecordsBean.PagesBean page : paintActivity.getBean().getPages()) {
                // Every page whose address equals pageAddress gets the tag, because the loop does
                // not stop at the first match. The field is trimmed again here, the same way as
                // when the text was sent.
                if (page.getPageAddress().equals(pageAddress)) {
                    page.setTag(etTag.getText().toString().trim());
                }
            }
        }
        ToastUtils.showShort("标签已保存");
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
