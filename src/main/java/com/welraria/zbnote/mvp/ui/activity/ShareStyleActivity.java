/*
 * Chooses the share style that NoteFragment reads when it shares a notebook as PDF: the Integer
 * preference "shareSytle" (spelling as stored), 0 (the default) or 1. The two rows show the
 * current choice with a mark; tapping a row stores it. ShareStyleContract declares nothing and
 * there is no component, so this is a plain activity bound with ButterKnife.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.zbnote.R;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

public class ShareStyleActivity extends AppCompatActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_style_one)
    RelativeLayout rlStyleOne;
    @BindView(R.id.rl_style_two)
    RelativeLayout rlStyleTwo;
    @BindView(R.id.tv_check_one)
    TextView tvCheckOne;
    @BindView(R.id.tv_check_two)
    TextView tvCheckTwo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_style);
        ButterKnife.bind(this);
        title.setText("分享样式");
        showStyle((int) SharedPerferenceUtil.getData(this, "shareSytle", 0));
    }

    @OnClick({R.id.rl_back, R.id.rl_style_one, R.id.rl_style_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_style_one:
                SharedPerferenceUtil.saveData(this, "shareSytle", 0);
                showStyle(0);
                break;
            case R.id.rl_style_two:
                SharedPerferenceUtil.saveData(this, "shareSytle", 1);
                showStyle(1);
                break;
        }
    }

    /**
     * Marks the row of the given style; any value other than 1 marks the first row.
     */
    private void showStyle(int style) {
        tvCheckOne.setVisibility(style == 1 ? View.INVISIBLE : View.VISIBLE);
        tvCheckTwo.setVisibility(style == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
