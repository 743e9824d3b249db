/*
 * Shows the signed-in user's smart pens in a list, next to the live connection state of the pen
 * manager singleton, and lets the user unbind a pen or go on to connect a new one. The adapter is
 * built over the pen list held by LoginInfoUtil.currentUser. Each of the three pen callbacks from
 * the presenter edits that list or its entries in place and then refreshes the adapter. Connection
 * changes arrive as UpdatePenState events on the main thread and swap the status icon and label.
 * onCreate seeds that status from BluePenManager before any event arrives.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tstudy.blepenlib.data.BleDevice;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyPenInfoBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.di.component.DaggerPenDetailComponent;
import com.welraria.zbnote.event.UpdatePenState;
import com.welraria.zbnote.mvp.contract.PenDetailContract;
import com.welraria.zbnote.mvp.presenter.PenDetailPresenter;
import com.welraria.zbnote.mvp.ui.adapter.PenDetailAdapter;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.DialogUnbundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements the MVP view contract for presenter results and the pen manager callback interface,
 * whose methods are all left empty here.
 */
public class PenDetailActivity extends BaseActivity<PenDetailPresenter> implements PenDetailContract.View, BluePenManager.BluePenMangerInterface {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycle_two_con)
    RecyclerView recycleTwoCon;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    /**
     * Staging copy used only by getUserInfoSuccess; it is not the list handed to the adapter.
     */
    List<MyPenInfoBean> list = new ArrayList<>();
    @BindView(R.id.image_penState)
    ImageView imagePenState;
    @BindView(R.id.text_penState)
    TextView textPenState;
    @BindView(R.id.bind_newpen)
    TextView bindNewpen;
    private PenDetailAdapter penDetailAdapter;
    private String penName = null;
    /**
     * Created on the first unbind request and reused for later ones.
     */
    private DialogUnbundle dialogUnbundle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPenDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pen_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Seeds the status row when the screen opens. A live connection shows the connected icon;
        // otherwise the last by-name connect state held by the manager, if any, is run through
        // updatePenState as if it had just arrived.
        if (BluePenManager.getInstance().isConnected()) {
            imagePenState.setImageResource(R.mipmap.icon_success);
            textPenState.setText("已连接");

        } else {
            if (BluePenManager.getInstance().CurrentConnectByPenName != null)
                updatePenState(BluePenManager.getInstance().CurrentConnectByPenName);
        }
     }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText("我的智能笔");
        String s = SharedPerferenceUtil.getData(this, "batteryPercent", "") + "";
        Log.e("笔电量",s+"");
        // The adapter is given the user's own pen list, which the callbacks below edit in place
        // before calling notifyDataSetChanged.
        penDetailAdapter = new PenDetailAdapter(LoginInfoUtil.currentUser.getPenInfos());
        penDetailAdapter.setPenDetailActivity(PenDetailActivity.this);
        recycleTwoCon.setLayoutManager(new LinearLayoutManager(this));
        recycleTwoCon.setAdapter(penDetailAdapter);
        penDetailAdapter.notifyDataSetChanged();
        bindNewpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the connect screen is refused with a toast while a connection attempt is
                // running. Otherwise this screen finishes itself after starting the connect
                // screen, so it is not left on the back stack.
                if (BluePenManager.getInstance().isConnecting) {
                    Toast.makeText(PenDetailActivity.this, "正在连接智能笔,请稍后...", Toast.LENGTH_SHORT).show();
                }else{
                    startActivity(new Intent(PenDetailActivity.this, ConnectActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Asks for confirmation before unbinding the pen with this zbSerial; only the confirm button
     * calls the presenter's deletePen. The listener is set again on every call, so the reused
     * dialog always acts on the latest serial.
     */
    public void updatePenRelation(String zbSerial) {
        Log.e("zb", zbSerial + " ");
        if (dialogUnbundle == null){
            dialogUnbundle = new DialogUnbundle(this,R.style.dialog_style);
        }
        dialogUnbundle.show();
        dialogUnbundle.setClicklistener(new DialogUnbundle.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialogUnbundle.dismiss();
                mPresenter.deletePen(zbSerial);
            }
            @Override
            public void doCancel() {
                dialogUnbundle.dismiss();
            }
        });
    }

    @Override
    public void deletePenSuccess(String penSerial) {
        // Removes every entry whose zbSerial equals the deleted serial. It goes through the
        // iterator's remove, because removing from the list inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<MyPenInfoBean> iterator = LoginInfoUtil.currentUser.getPenInfos().iterator();
        while (iterator.hasNext()) {
            MyPenInfoBean item = iterator.next();
            if (item.getZbSerial().equals(penSerial)) {
                iterator.remove();
                Log.e("======", item + "已经移除");
            }
        }
        penDetailAdapter.notifyDataSetChanged();

    }

    @Override
    public void updatePenRelationSuccess(String penSerial, String penName) {
        // Matches on penSerial rather than zbSerial and renames only the first match. If no pen
        // matches, the list is left unchanged and the adapter is still refreshed.
        List<MyPenInfoBean> collect = LoginInfoUtil.currentUser.getPenInfos().stream().filter(myPenInfoBean -> myPenInfoBean.getPenSerial().equals(penSerial)).collect(Collectors.toList());
        Log.e("名字", penSerial + "******" + penName);
        if (collect != null && collect.size() > 0) {
            collect.get(0).setPenName(penName);
        }
        penDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Copies the fresh pen list into list first, then clears and refills the user's list.
        // Going through the copy keeps the data even if userInfoBean returns that same list
        // object, and the user's list object is kept rather than replaced.
        list.clear();
        list.addAll(userInfoBean.getPenInfos());
        LoginInfoUtil.currentUser.getPenInfos().clear();
        LoginInfoUtil.currentUser.getPenInfos().addAll(list);

        // Logs only when the list is non-empty, since get(0) on an empty list would throw.
        if (!list.isEmpty()) {
            Log.e("list", list.get(0).getPenName());
            Log.e("userInfoBean", userInfoBean.getPenInfos().get(0).getPenName());
        }
        penDetailAdapter.notifyDataSetChanged();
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the rows on return, so battery or connection changes made while the screen was
        // hidden show up.
        penDetailAdapter.notifyDataSetChanged();
    }

    /**
     * 更新智能笔连接状态
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updatePenState(UpdatePenState updatePenState) {
        // ThreadMode.MAIN delivers the event on the main thread, so views are changed directly.
        // Both connect-start states show the connecting icon, and both fail states show the
        // unconnected icon.
        Log.e("shijian", "UpdatePenState" + updatePenState.getState());
        if (updatePenState != null) {
            switch (updatePenState.getState()) {
                case StartConnect:
                case StartConnectByName:
                    imagePenState.setImageResource(R.mipmap.icon_step_two);
                    textPenState.setText("正在连接...");
                    penDetailAdapter.notifyDataSetChanged();
                    break;
                case ConnectSuccess:
                    imagePenState.setImageResource(R.mipmap.icon_success);
                    textPenState.setText("已连接");
                    penDetailAdapter.notifyDataSetChanged();
                    break;
                case ConnectFailByName:
                case ConnectFail:
                    imagePenState.setImageResource(R.mipmap.icon_step_one);
                    textPenState.setText("未连接");
                    penDetailAdapter.notifyDataSetChanged();
                    break;
                case DisConnected:
                    // A disconnect during a running reconnect keeps the connecting label; only a
                    // disconnect with no attempt in progress shows unconnected.
                    if (!BluePenManager.getInstance().isConnecting) {
                        imagePenState.setImageResource(R.mipmap.icon_step_one);
                        textPenState.setText("未连接");
                    }
                    penDetailAdapter.notifyDataSetChanged();
                    break;
                // Battery updates refresh only the list rows; the status row stays as it was.
                case BatteryPercent:
                    penDetailAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Scan and connect callbacks do nothing here; this screen follows connection changes through
     * updatePenState instead.
     */
    @Override
    public void onScanStarted() {

    }

    @Override
    public void onScanning(BleDevice bleDevice) {

    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onStartConnect(BleDevice bleDevice) {

    }

    @Override
    public void onConnectFail(BleDevice bleDevice) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {

    }

    @Override
    public void onDisConnected(boolean b, BleDevice bleDevice) {

    }

    @Override
    public void initFail() {

    }

    /**
     * Returns true only when the device has a Bluetooth adapter, the adapter is switched on, and,
     * on Android 6.0 and later, coarse location is granted. Each failing check starts its own
     * remedy and returns false: a toast, the system enable-Bluetooth request with code 0, or a
     * location permission request with code 2. The caller therefore has to check again later.
     */
    public boolean checkPermissions() {
        // 检查本机是否有蓝牙
        if (BluePenManager.getInstance().mBluetoothAdapter == null) {
            Toast.makeText(this, "手机不支持蓝牙", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 请求打开蓝牙
        if (!BluePenManager.getInstance().mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            int REQUEST_ENABLE = 0;
            startActivityForResult(enableBtIntent, REQUEST_ENABLE);
            return false;
        }
        //需要打开位置权限才能搜索到Ble设备
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // If the user has already refused once, only a toast asks them to grant it by
                // hand. Otherwise coarse and fine location are requested together.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Toast.makeText(this, "请手动打开ZBnote使用位置权限！", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                            2);
                }
                return false;
            }
        }
        return true;
    }
}
