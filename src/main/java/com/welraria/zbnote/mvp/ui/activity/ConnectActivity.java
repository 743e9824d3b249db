/*
 * Scans for Bluetooth pens, asks the presenter which of the found pens the server knows, lists the
 * ones the current user has not bound, and binds the one the user chooses. Scanning starts from
 * checkPermissions and the search button through BluePenManager.startScan. Progress comes back as
 * UpdatePenState events, and on FinishScan the collected device names go to mPresenter.getPenInfo,
 * whose reply fills the adapter in getPenInfoSuccess. bindPen shows a name dialog that calls
 * addPenRelation, and addPenRelationSuccess records the pen on the current user, opens
 * PenDetailActivity and connects to the pen. searchPenList and list are shared by the event
 * handler and the presenter callbacks.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tstudy.blepenlib.data.BleDevice;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyPenInfoBean;
import com.welraria.zbnote.bean.QueryPenInfo;
import com.welraria.zbnote.di.component.DaggerConnectComponent;
import com.welraria.zbnote.event.UpdatePenState;
import com.welraria.zbnote.mvp.contract.ConnectContract;
import com.welraria.zbnote.mvp.presenter.ConnectPresenter;
import com.welraria.zbnote.mvp.ui.adapter.ConnectAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.PenCashData;
import com.welraria.zbnote.widget.CheckLocationDialog;
import com.welraria.zbnote.widget.DialogCheckPremission;
import com.welraria.zbnote.widget.DialogNumber;
import com.welraria.zbnote.widget.DialogPenBind;
import com.welraria.zbnote.widget.DialogPenName;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ConnectActivity extends BaseActivity<ConnectPresenter> implements ConnectContract.View {

    boolean b;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    Button btn_connect;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Holds the devices reported by Scanning events in the current scan. Each StartScan replaces
     * it with a new list, and it is read by getPenInfoSuccess and by the connect step after a
     * bind.
     */
    private List<BleDevice> searchPenList = new ArrayList<>();
    private ConnectAdapter mDeviceAdapter;
    DialogPenName dialogPenName;
    private DialogNumber dialogNumber;
    private DialogPenBind dialogPenBind;
    @BindView(R.id.recycle_two_con)
    RecyclerView recycleTwoCon;
    @BindView(R.id.ll_pen)
    ImageView llPen;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.link_next_but)
    Button linkNextBut;
    CheckLocationDialog dialog;
    DialogCheckPremission dialogCheckPremission;
    @BindView(R.id.link_texto)
    TextView linkTexto;
    @BindView(R.id.link_textt)
    TextView linkTextt;
    /**
     * Request code that onActivityResult matches to re-check location; its value is 1.
     */
    private int GPS_REQUEST_CODE = 0x01;
    /**
     * Holds the rows shown by mDeviceAdapter, which is built around this same instance. It is
     * therefore cleared and refilled in place, followed by notifyDataSetChanged, and never
     * reassigned after initData.
     */
    private List<QueryPenInfo> list;

    public static String penSerial;

    @SuppressLint("MissingPermission")
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, then injects the
        // presenter into this activity.
        DaggerConnectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_connect;
    }


    @SuppressLint("MissingPermission")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        linkTexto = findViewById(R.id.link_texto);
        linkTextt = findViewById(R.id.link_textt);
        title.setText("绑定智能笔");
        recycleTwoCon = findViewById(R.id.recycle_two_con);
        list = new ArrayList<>();
        //搜索到的设备列表

        mDeviceAdapter = new ConnectAdapter(list);
        mDeviceAdapter.setConnectActivity(this);
        recycleTwoCon.setLayoutManager(new LinearLayoutManager(this));
        recycleTwoCon.setAdapter(mDeviceAdapter);
        // Asks for Bluetooth or the location permission as soon as the screen opens. The result is
        // ignored here, because a scan only starts from the search button.
        checkPermissions();
    }

    /**
     * One DialogPenName is created lazily and reused. Each call replaces its listener, so the
     * confirm sends this call's bean serial (getZbSerial) along with the typed name.
     */
    public void bindPen(QueryPenInfo bean) {
        if (dialogPenName == null) {
            dialogPenName = new DialogPenName(this, R.style.dialog_style);
        }
        dialogPenName.show();
        dialogPenName.setClicklistener(new DialogPenName.ClickListenerInterface() {
            @Override
            public void doConfirm(String otherPenName) {
                dialogPenName.dismiss();
                // The dialog is dismissed on every confirm, but the request is sent only when
                // ActivityUtils.isFastClick lets the tap through.
                if (ActivityUtils.isFastClick()) {
                    mPresenter.addPenRelation("" + otherPenName, bean.getZbSerial());
                }

            }

            @Override
            public void doCancel() {
                dialogPenName.dismiss();
            }
        });

    }

    /**
     * Creates the DialogNumber on first use and shows the same instance on later calls.
     */
    public void authorizationPen() {
        if (this.dialogNumber == null) {
            this.dialogNumber = new DialogNumber(this, R.style.dialog_style);
        }
        this.dialogNumber.show();
    }

    @Override
    public void addPenRelationSuccess(MyPenInfoBean qryPenInfo) {
        // A null bean from the presenter counts as a failed bind. A toast is shown, and the bind
        // dialog is closed if it was ever created.
        if (qryPenInfo == null) {
            Toast.makeText(ConnectActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
            if (dialogPenBind != null) {
                dialogPenBind.dismiss();
            }
        } else {
            // The new pen is appended to the user's pen list, creating the list if needed. Later
            // getPenInfoSuccess calls then skip this pen as already owned.
            if (LoginInfoUtil.currentUser.getPenInfos() == null) {
                LoginInfoUtil.currentUser.setPenInfos(new ArrayList<>());
            }
            LoginInfoUtil.currentUser.getPenInfos().add(qryPenInfo);
            if (dialogPenBind == null) {
                dialogPenBind = new DialogPenBind(ConnectActivity.this, R.style.dialog_style);
            }
            dialogPenBind.show();
            // After 1500 ms the success dialog closes, PenDetailActivity opens and this activity
            // finishes, and then the connect runs. It prefers a device from this scan whose name
            // equals the pen's tdSerial and otherwise connects by name. For example, if the scan
            // found "A1" and "B2" and tdSerial is "B2", it calls connect with the B2 device.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    dialogPenBind.dismiss();
                    startActivity(new Intent(ConnectActivity.this, PenDetailActivity.class));
                    finish();
                    List<BleDevice> devices = searchPenList.stream().filter(x -> x.getName().equals(qryPenInfo.getTdSerial())).collect(Collectors.toList());
                    if (devices != null && devices.size() > 0) {
                        BluePenManager.getInstance().connect(devices.get(0));
                    } else {
                        BluePenManager.getInstance().connectByPenName(qryPenInfo.getTdSerial());
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void getPenInfoSuccess(List<QueryPenInfo> rep) {
        // The list is filled in two passes. Server entries whose tdSerial the user already owns
        // are skipped. Then each scanned device whose name matches no entry in rep gets a
        // placeholder with only tdSerial set. For example, with a scan of A, B and C, rep holding
        // A and B, and the user owning A, the list becomes B plus a placeholder for C. Because the
        // second pass checks rep and not list, the owned A is not added back as a placeholder.
        list.clear();
        for (QueryPenInfo bean : rep) {
            if (!isEmptyObject(LoginInfoUtil.currentUser.getPenInfos())) {
                List<MyPenInfoBean> rs = LoginInfoUtil.currentUser.getPenInfos().stream().filter(x -> x.getTdSerial().equals(bean.getTdSerial())).collect(Collectors.toList());
                if (rs != null && rs.size() > 0) {
                    continue;
                }
            }
            list.add(bean);
        }
        for (BleDevice device : searchPenList) {
            List<QueryPenInfo> rs = rep.stream().filter(x -> x.getTdSerial().equals(device.getName())).collect(Collectors.toList());
            if (rs == null || rs.size() <= 0) {
                QueryPenInfo info = new QueryPenInfo();
                info.setTdSerial(device.getName());
                list.add(info);
            }
        }
        mDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only for null or for an object equal to the empty String, so any List, even an
     * empty one, gives false.
     */
    public static boolean isEmptyObject(Object object) {
        return (null == object || "".equals(object));
    }

    /**
     * Before KitKat, location counts as on when the allowed-providers string is non-empty. From
     * KitKat on, it counts as on for any mode other than LOCATION_MODE_OFF, and a missing setting
     * counts as off.
     */
    private boolean checkGpsIsOpen() {
        boolean isOpen;
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            String locationProviders = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isOpen = !TextUtils.isEmpty(locationProviders);
        } else {
            try {
                int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                isOpen = locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                isOpen = false;
            }
        }
        return isOpen;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only GPS_REQUEST_CODE results are handled. The Bluetooth-enable request uses code 0, so
        // after enabling Bluetooth the user has to tap search again.
        if (requestCode == GPS_REQUEST_CODE) {
            checkGpsIsOpen();
        }
    }

    @OnClick({R.id.title, R.id.link_next_but})
    public void onViewClicked(View view) {
        // ActivityUtils.isFastClick gates both buttons, and a tap it rejects is dropped.
        if (!ActivityUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title://返回
                this.finish();
                break;
            case R.id.link_next_but://开始搜索
                // The button text acts as the screen state. The start and rescan labels begin a
                // scan, and "智能笔信息" opens the details. While scanning, the text is "正在扫描，请稍后...",
                // which matches neither branch, so taps do nothing.
                if (linkNextBut.getText().equals("开始搜索") || linkNextBut.getText().equals("重新搜索")) {
                    if (checkPermissions()) {
                        list.clear();
                        mDeviceAdapter.notifyDataSetChanged();
                        BluePenManager.getInstance().startScan();
                    }
                } else if (linkNextBut.getText().equals("智能笔信息")) {
                    this.finish();
                    startActivity(new Intent(this, PenDetailActivity.class));
                }
                break;
        }
    }

    //蓝牙搜索逻辑回调
    @Subscriber(mode = ThreadMode.MAIN)
    public void updatePenState(UpdatePenState state) {
        Log.e("shijian", "UpdatePenState" + state.getState());
        if (state != null) {
            switch (state.getState()) {
                // A new scan hides the old results, shows the hint texts and starts a fresh device
                // list.
                case StartScan:
                    linkTexto.setVisibility(View.VISIBLE);
                    linkTextt.setVisibility(View.VISIBLE);
                    list.clear();
                    mDeviceAdapter.notifyDataSetChanged();
                    searchPenList = new ArrayList<>();
                    linkNextBut.setText("正在扫描，请稍后...");
                    break;
                case Scanning:
                    // Scanning events with no info are ignored. Repeated reports of the same
                    // device are not filtered out, so a name can appear more than once in the
                    // query.
                    if (state.getInfo() != null) {
                        BleDevice device = (BleDevice) state.getInfo();
                        searchPenList.add(device);
                    }
                    break;
                case FinishScan:
                    linkNextBut.setText("重新搜索");
                    llPen.setVisibility(View.GONE);
                    llList.setVisibility(View.VISIBLE);
                    linkTexto.setVisibility(View.GONE);
                    linkTextt.setVisibility(View.GONE);
                    // An empty scan leaves the list empty and skips the presenter query.
                    if (searchPenList.size() == 0) {
                        return;
                    }
                    List<String> pens = new ArrayList<>();
                    for (int i = 0; i < searchPenList.size(); i++) {
                        pens.add(searchPenList.get(i).getName());
                        Log.e("查询到笔的名字", "" + searchPenList.get(i).getName());
                    }
                    // The device names are sent in scan order, and the reply comes back through
                    // getPenInfoSuccess.
                    mPresenter.getPenInfo(pens);
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns true only when BluePenManager's adapter exists and is enabled and, on API 23 and
     * above, coarse location is granted. Each false path shows a toast, opens the Bluetooth-enable
     * screen or requests permission, so callers should treat false as "not yet" and not start a
     * scan.
     */
    @SuppressLint("MissingPermission")
    public boolean checkPermissions() {

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 设备是否支持蓝牙
        if (BluePenManager.getInstance().mBluetoothAdapter == null) {
            Toast.makeText(this, "手机不支持蓝牙", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 打开蓝牙
        if (!BluePenManager.getInstance().mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 0);
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(ConnectActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // When Android says a rationale should be shown, only a toast appears and no
                // request is made. Otherwise both location permissions are requested with code 2,
                // and onRequestPermissionsResult only forwards to super, so no scan follows
                // automatically.
                if (ActivityCompat.shouldShowRequestPermissionRationale(ConnectActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Toast.makeText(ConnectActivity.this, "请手动打开ZBnote使用位置权限！", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(ConnectActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                            , Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                }
                return false;
            }
        }
        return true;
    }


    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // The message must be non-null and is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭自己
     */
    @Override
    public void killMyself() {
        // The activity is closed only when PenCashData reports that no dialog is showing.
        if (!PenCashData.getInstance().isShowDialog()) {
            this.finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, and true is returned even when finish() is skipped. Other
        // keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Only the key-down event acts, and it uses the same dialog guard as killMyself.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!PenCashData.getInstance().isShowDialog()) {
                this.finish();
            }
        }
        return true;
    }
}
