/*
 * Edits one profile field for UserMessageActivity: extra "type" 0 = nickname, 1 = signature, and
 * "content" = the current text. "保存" sends it through Api.updateInfo; an empty nickname is
 * refused. Success posts UPDATE_USER, which reloads the profile and the mine tab, and closes the
 * screen.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.di.component.DaggerChangeUserComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.ChangeUserContract;
import com.welraria.zbnote.mvp.presenter.ChangeUserPresenter;
import com.welraria.zbnote.utls.ActivityUtils;

import org.simple.eventbus.EventBus;

/**
 * ChangeUserPresenter.update sends the edit and calls updateSuccess only on success, which is the
 * only path that closes the screen apart from back.
 */
public class ChangeUserActivity extends BaseActivity<ChangeUserPresenter> implements ChangeUserContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * 0 = nickname, 1 = signature.
     */
    int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as the view, before the save tap can use it.
        DaggerChangeUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "type" defaults to 0, the nickname. Any value other than 0 is treated as the
        // signature in the title, the hint and the empty check.
        type = getIntent().getIntExtra("type", 0);
        title.setText(type == 0 ? "修改昵称" : "修改签名");
        etContent.setHint(type == 0 ? "请输入昵称" : "请输入个性签名");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // A null "content" leaves the field empty, so the hint shows instead.
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            etContent.setText(content);
            // Puts the cursor after the prefilled text; a five-character nickname puts it at
            // position 5.
            etContent.setSelection(etContent.getText().length());
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // Nothing is sent unless ActivityUtils.isFastClick() reports true.
                if (!ActivityUtils.isFastClick()) {
                    return;
                }
                String content = etContent.getText().toString().trim();
                // Only the nickname must have text. An empty signature passes this check and is
                // sent as "".
                if (type == 0 && TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("昵称不能为空");
                    return;
                }
                // The type is passed along with the trimmed text so the presenter knows which
                // field to change.
                mPresenter.update(type, content);
                break;
        }
    }

    @Override
    public void updateSuccess() {
        ToastUtils.showShort("修改成功");
        // Posted before finish, so subscribers get the event while this screen is closing.
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.UPDATE_USER));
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
