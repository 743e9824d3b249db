/*
 * Settings screen that shows and changes the pen's automatic power-off time, opens the share style
 * screen, and logs the user out. The power-off time is kept in preferences under "blueDeviceTime",
 * with "20" minutes as the default. initData shows it, and confirming a choice in the time dialog
 * sends it to the pen, updates both labels and saves it. After the user confirms, logout closes
 * the activity stack down to the home screen, disconnects the current pen, wipes preferences while
 * keeping a few values, and starts the login screen.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tstudy.blepenlib.BlePenStreamManager;
import com.tstudy.blepenlib.callback.BlePenOffTimeoutCallback;
import com.welraria.zbnote.R;
import com.welraria.zbnote.di.component.DaggerSettingComponent;
import com.welraria.zbnote.mvp.contract.SettingContract;
import com.welraria.zbnote.mvp.presenter.SettingPresenter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.DialogLogout;
import com.welraria.zbnote.widget.DialogTime;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
// 自定义dialog
    DialogLogout dialogLogout;
    /**
     * Created on first use and then reused; its click listener is replaced every time the time row
     * is tapped.
     */
    DialogTime dialogTime;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.set_time)
    RelativeLayout setTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("设置");
        // 获取SharedPerferenceUtil中保存的关键参数blueDeviceTime，并添加文案显示在页面对应控件中
        tvContent.setText(SharedPerferenceUtil.getData(this,"blueDeviceTime","20")+"分钟智能笔不进行操作将自动关机");
        // With nothing saved, both labels show 20; a saved "15" gives "15分钟" here.
        tvTime.setText(SharedPerferenceUtil.getData(this,"blueDeviceTime","20")+"分钟");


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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @OnClick({R.id.rl_style, R.id.tv_change, R.id.tv_logout, R.id.set_time})
    public void onViewClicked(View view) {
        // Only taps on the views listed in the annotation reach this method. A case below runs
        // when the tapped view's id matches it; any other id passes through with no action.
        switch (view.getId()) {
            // 点击进入分享自定义页面
            case R.id.rl_style:
                // The share style screen opens only when ActivityUtils.isFastClick() returns true.
                if (ActivityUtils.isFastClick()) {
                    Intent integrateIntent = new Intent(this, ShareStyleActivity.class);
                    startActivity(integrateIntent);
                }
                break;
                // 点击安全退出
            case R.id.tv_logout:
                // There is no fast-click check here. logout only shows the confirmation dialog,
                // and nothing changes until the user confirms.
                logout();
                break;
            case R.id.set_time:
                // Choices in minutes. The dialog reports a position in this list, so position 2
                // means "15".
                List<String> list = new ArrayList<>();
                list.add("5");
                list.add("10");
                list.add("15");
                list.add("20");
                list.add("25");
                // The dialog is built only on first use, while the confirm handler reads its
                // choices from the list made on this tap, so both lists must hold the same values
                // in the same order.
                if(dialogTime==null){
                    dialogTime = new DialogTime(this, R.style.DialogStyle,list,"请选择自动关机时间",0);
                }
                dialogTime.show();
                // 设置自动关机弹框的点击监听，并进行蓝牙笔超时关机时间的设置
                dialogTime.setClicklistener(new DialogTime.ClickListenerInterface() {
                    @Override
                    public void doConfirm(int position) {
                        // Sends the chosen minutes to the pen, so position 0 sends 5. The callback
                        // treats status 0 as success, 1 as failure, and any other value as an
                        // invalid setting.
                        BlePenStreamManager.getInstance().setPowerOffTimeout(Integer.parseInt(list.get(position)), new BlePenOffTimeoutCallback() {
                            @Override
                            public void onPenOffTimeout(int status) {
                                if (status == 0) {
                                    ToastUtils.showShort("设置关机时间成功！");
                                } else if (status == 1) {
                                    Toast.makeText(getApplicationContext(), "设置关机时间失败！", Toast.LENGTH_LONG).show();
                                }else{
                                    Toast.makeText(getApplicationContext(), "非法设置值！", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        // The labels and the saved value change right away, without waiting for
                        // the pen's callback.
                        tvContent.setText(list.get(position)+"分钟智能笔不进行操作将自动关机");
                        tvTime.setText(list.get(position)+"分钟");
                        // 将自动关机时间保存到SharedPerferenceUtil中
                        SharedPerferenceUtil.saveData(SettingActivity.this,"blueDeviceTime",list.get(position));
                        dialogTime.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialogTime.dismiss();
                    }
                });


                break;
        }
    }

    /**
     * Shows a confirmation dialog that is built once and reused; its handlers are set again on
     * every call.
     */
    public void logout() {
        if (dialogLogout == null) {
            dialogLogout = new DialogLogout(this, R.style.DialogStyle);
        }
        dialogLogout.show();
        dialogLogout.setClicklistener(new DialogLogout.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Finishes every activity above HomeActivity and HomeActivity itself; this step is
                // skipped when HomeActivity is not in the stack.
                if(com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(HomeActivity.class)){
                    com.blankj.utilcode.util.ActivityUtils.finishToActivity(HomeActivity.class, true);
                }

                // Disconnects only when BluePenManager currently holds a pen.
                if(BluePenManager.getInstance().currentPen!=null){
                    BluePenManager.getInstance().disconnect(BluePenManager.getInstance().currentPen);
                }

                // 保存当前电量和当前蓝牙笔的名称，在退出登录之前，防止数据丢失
                String  tvBattery = SharedPerferenceUtil.getData(SettingActivity.this,"batteryPercent","")+"";
                // Appending "" turns whatever getData returns into a String, which is read before
                // clear wipes the stored value.
                String  blueDeviceName = SharedPerferenceUtil.getData(SettingActivity.this,"penName","")+"";
                // 保存当前电话号码
                String  mobile = SharedPerferenceUtil.getData(SettingActivity.this,"mobile","")+"";

                // SharedPerferenceUtil中的数据清除
                SharedPerferenceUtil.clear(SettingActivity.this);

                // 恢复电量数据
                SharedPerferenceUtil.saveData(SettingActivity.this,"batteryPercent",tvBattery);
                // 恢复蓝牙笔的名称
                SharedPerferenceUtil.saveData(SettingActivity.this,"penName",blueDeviceName);
                // 设置ifFirst标记
                SharedPerferenceUtil.saveData(SettingActivity.this,"ifFirst",true);
                // 设置isAgree标记
                SharedPerferenceUtil.saveData(SettingActivity.this,"isAgree",true);
                // 恢复手机号码
                SharedPerferenceUtil.saveData(SettingActivity.this,"mobile",mobile);

                // 跳转到登录页
                Intent intent = new Intent(SettingActivity.this, LoginOneActivity.class);
                startActivity(intent);

                dialogLogout.dismiss();
            }

            @Override
            public void doCancel() {
                dialogLogout.dismiss();
            }
        });
    }


}
