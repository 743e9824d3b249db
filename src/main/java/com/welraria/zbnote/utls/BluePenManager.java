/*
 * Connects to a Bluetooth smart pen, turns its dot-paper coordinates into strokes, and uploads
 * finished strokes to a server once per second. A single shared instance keeps the connected pen,
 * the open PaintActivity, the user's notebooks and the stroke being drawn. init registers one
 * stream callback with the pen SDK, and connect and connectByPenName hand that callback to every
 * connection. In real-time mode each point passes through special-page and function-key checks,
 * notebook and page matching, and then drawing; pen-up hands the stroke to the open page and to
 * uploadStrokesMap, which a Timer task drains. Offline points are collected into offlineStrokes
 * while OfflineDataActivity is shown.
 */
package com.welraria.zbnote.utls;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.tstudy.blepenlib.BlePenStreamManager;
import com.tstudy.blepenlib.callback.BleGattCallback;
import com.tstudy.blepenlib.callback.BlePenOffTimeoutCallback;
import com.tstudy.blepenlib.callback.BlePenStreamCallback;
import com.tstudy.blepenlib.callback.BleScanCallback;
import com.tstudy.blepenlib.data.BleDevice;
import com.tstudy.blepenlib.data.CoordinateInfo;
import com.tstudy.blepenlib.exception.BleException;
import com.welraria.zbnote.audio.ZBAudioAction;
import com.welraria.zbnote.audio.ZBAudioTask;
import com.welraria.zbnote.bean.MyPenInfoBean;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.PageStrokeListBean;
import com.welraria.zbnote.common.ZBEquipmentUtil;
import com.welraria.zbnote.common.ZBStrokePoint;
import com.welraria.zbnote.common.ZBStrokeUtil;
import com.welraria.zbnote.event.UpdatePenState;
import com.welraria.zbnote.functionkey.ZBFunctionAction;
import com.welraria.zbnote.functionkey.ZBFunctionButton;
import com.welraria.zbnote.functionkey.ZBFunctionKeyUtil;
import com.welraria.zbnote.functionkey.ZBSpecialPageUtil;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;
import com.welraria.zbnote.mvp.ui.activity.IdentificationActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;
import com.welraria.zbnote.mvp.ui.activity.ManyBookActivity;
import com.welraria.zbnote.mvp.ui.activity.NoteTagActivity;
import com.welraria.zbnote.mvp.ui.activity.OfflineDataActivity;
import com.welraria.zbnote.mvp.ui.activity.PageListActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.activity.PlayBackActivity;
import com.welraria.zbnote.mvp.ui.activity.VideoPlayActivity;
import com.welraria.zbnote.mvp.ui.fragment.DrawPaintFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import okio.Buffer;

import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Holds pen, page and stroke state shared by the SDK callbacks, the upload timer thread and the
 * UI. It is reached through getInstance, since the constructor is private.
 */
public class BluePenManager {
    /**
     * Connected means a device has been stored by onConnectSuccess and not yet cleared by
     * onConnectFail or onDisConnected. While a connection is still in progress this returns false,
     * and isConnecting is the flag for that case.
     */
    public boolean isConnected() {
        return currentPen != null;
    }

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls cheap, and the second
     * test inside the lock stops two threads that both saw null from creating two instances.
     */
    public static BluePenManager getInstance() {
        if (singleton == null) {
            synchronized (BluePenManager.class) {
                if (singleton == null) {
                    singleton = new BluePenManager();
                }
            }
        }
        return singleton;
    }

    /**
     * volatile lets a thread that reads the field outside the lock see a fully built instance.
     */
    private volatile static BluePenManager singleton = null;

    private BluePenManager() {
    }

    public Activity currentTask;

    int lastX;

    int lastY;

    /**
     * BluetoothAdapter.getDefaultAdapter returns null on hardware without Bluetooth, which is why
     * checkPermissions tests this field for null before using it.
     */
    public BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


    /**
     * Set only in onConnectSuccess and cleared on connect failure or disconnect. The battery,
     * session and upload-error handlers look the pen up by its name.
     */
    public BleDevice currentPen = null;

    /**
     * Set when connect or connectByPenName starts. It is cleared on success, on failure, or when a
     * name scan ends without finding the pen.
     */
    public boolean isConnecting = false;

    /**
     * True between the offline transfer point whose current size equals 8 and the point whose
     * current size equals the total size. While it is false, each offline point clears
     * offlineStrokes and opens OfflineDataActivity again.
     */
    public boolean isOfflineDataWorking = false;

    /**
     * Notebooks searched when the pen writes on a page address that the open PaintActivity does
     * not have. An empty list after a successful connection sends the user to AddNewActivity.
     */
    public List<PageCoverBean.RecordsBean> bookList = new ArrayList<>();

    /**
     * Color and thickness given to new real-time strokes. Function keys change them in steps of 5
     * between 5 and 20, starting from 10.
     */
    private ZBPenColor penColor = ZBPenColor.paint_black;
    private int penSize = 10;


    public ZBPenColor getPenColor() {
        return penColor;
    }

    public void setPenColor(ZBPenColor penColor) {
        this.penColor = penColor;
    }

    public int getPenSize() {
        return penSize;
    }

    public void setPenSize(int penSize) {
        this.penSize = penSize;
    }

    /**
     * Non-null while a recording is running. New points are then also fed to it, Media keys are
     * refused, and writing on a page of another notebook is blocked.
     */
    public ZBAudioTask currentAudioTask = null;

    /**
     * Drops the stored activity once it is finishing, so callers never draw on a closing page and
     * get null instead.
     */
    public PaintActivity getCurrentPaintActivity() {
        if (paintActivity != null && paintActivity.isFinishing())
            paintActivity = null;
        return paintActivity;
    }


    /**
     * Set on pen-down and cleared on pen-up. Move events add points to a stroke only while this is
     * true.
     */
    boolean isPenDown = false;

    /**
     * Page address of the last point that went through page matching. Setting it to null makes the
     * next point re-run the matching, even on the same page.
     */
    public String currentPageAddress = null;

    /**
     * Pen timestamp of the last drawn real-time point, copied from CoordinateInfo.timeLong.
     */
    public long lastWriteTime = -1;

    /**
     * Stroke under construction. The first move point after pen-down creates it, and doPenUp or a
     * new pen-down discards it.
     */
    public ZBRichStroke currentStroke = null;

    //撤销笔迹列表
    public List<ZBRichStroke> undoStrokeList = null;

    //离线笔迹列表
    public List<ZBRichStroke> offlineStrokes = new ArrayList<>();//已完成的笔迹数据

    /**
     * Record sfid mapped to finished strokes that still need uploading. The pen callback adds to
     * it and the timer thread drains it, so every access locks on the map itself.
     */
    public Map<String, List<ZBRichStroke>> uploadStrokesMap = new HashMap<>();//待上传笔迹

    /**
     * java.util.Timer runs its tasks on one background thread, separate from the thread that
     * delivers pen callbacks.
     */
    Timer mTimer = new Timer();
    /**
     * Created once in init and passed to every connect call, so all connections share the drawing
     * logic below.
     */
    BlePenStreamCallback mBlePenStreamCallback;

    /**
     * Set by the first point of a stroke that lands on a special page. The rest of that stroke is
     * then ignored until pen-up clears it.
     */
    boolean isGetSpecialPage = false;

    /**
     * Set when a function key is hit, so the rest of that stroke neither draws nor triggers more
     * keys. Pen-up clears it.
     */
    public boolean isGetPageFunctionKey = false;

    /**
     * Set once the "no notebook" or "recording" toast has been shown for this stroke, so it is not
     * repeated on every point. Pen-up clears it.
     */
    boolean isNoBook = false;


    /**
     * Closes the current stroke. It builds the path from the collected points, then either gives
     * the stroke to the open PaintActivity and queues it for upload, or parks it in undoStrokeList
     * when that list exists. currentStroke is always null afterwards.
     */
    private void doPenUp() {
        if (currentStroke != null) {
            currentStroke.setStrokePath(ZBStrokeUtil.getStrokePath(currentStroke.getP()));
        }
        if (currentStroke != null) {
            PaintActivity activity = getCurrentPaintActivity();
            // While undoStrokeList is non-null, strokes go there and not to the page. This covers
            // the time when a notebook switch has closed one PaintActivity and the next has not
            // opened yet.
            if (activity != null && undoStrokeList == null) {
                activity.addPageStroke(currentStroke);
                activity.drawNull();
                Log.e("currentStroke", "currentStroke:" + currentStroke.getRecordSfid() + "   " + currentStroke.getPage());
                //只上传有记录sfid的笔迹
                if (!TextUtils.isEmpty(currentStroke.getRecordSfid())) {
                    // The lock covers both the check-then-put of a new key and the append, so the
                    // timer cannot drain or requeue the list halfway through.
                    synchronized (uploadStrokesMap) {
                    if (!uploadStrokesMap.containsKey(currentStroke.getRecordSfid())) {
                        uploadStrokesMap.put(currentStroke.getRecordSfid(), new ArrayList<>());
                    }
                    currentStroke.setDe(ZBEquipmentUtil.getSystemDevice());
                    // The duration is the time since the stroke's start time T. For example, a
                    // stroke started 1200 ms ago gets D = 1200.
                    currentStroke.setD(System.currentTimeMillis() - currentStroke.getT());
                    uploadStrokesMap.get(currentStroke.getRecordSfid()).add(currentStroke);
                    }
                }
            } else if (undoStrokeList != null) {
                undoStrokeList.add(currentStroke);
            }
        }
        currentStroke = null;
    }

    TimerTask timerTask;


    /**
     * Resolved once when the singleton is built. It is used to start, find and close activities
     * from callbacks that have no Activity of their own.
     */
    AppManager appManager = ArmsUtils.obtainAppComponentFromContext(App.getInstance()).appManager();

    /**
     * Sets up the pen SDK with the licence bytes and builds the shared stream callback only if
     * that succeeds. The one-second upload task is scheduled either way, and each call to init
     * schedules one more task on mTimer.
     */
    public void init() {
        // 初始化智能笔sdk
        boolean result = BlePenStreamManager.getInstance().init(
                App.getInstance(),
                MyLicense.getBytes());
        if (!result) {
            Toast.makeText(App.getInstance(), "智能笔sdk初始化失败", Toast.LENGTH_SHORT).show();
        } else {
            // Every point, battery report, warning and session start from the pen arrives here.
            mBlePenStreamCallback = new BlePenStreamCallback() {
                //获取智能笔的电量信息
                @Override
                public void onRemainBatteryAndMemory(int battery, int memory, int byteNum) {
                    // Finds the user's pen record whose serial matches the connected pen's name
                    // and stores the battery level on it as text. The event is posted even when no
                    // record matches.
                    List<MyPenInfoBean> tempPen = LoginInfoUtil.currentUser.getPenInfos().stream().filter(bean -> bean.getTdSerial().equals(currentPen.getName())).collect(Collectors.toList());
                    if (tempPen.size() > 0) {
                        tempPen.get(0).setBatteryPercent(battery + "");
                    }
                    EventBus.getDefault().post(new UpdatePenState(PenStateEnum.BatteryPercent, battery));
                }

                //实时接收点阵信息
                @Override
                public void onCoordDraw(CoordinateInfo info) {
                    // Offline points replay strokes stored in the pen. They never draw on screen
                    // and are only collected into offlineStrokes for OfflineDataActivity.
                    if (info.isOFFLine) {
                        Log.e("offlineStrokes", "offlineStrokes:" + offlineStrokes.size());
                        Log.e("offLineDate", info.offLineDateCurrentSize + "     " + info.offLineDataAllSize + "    " + info.strokeNum);
                        // Any unfinished real-time stroke is closed first, so offline points
                        // cannot be appended to it.
                        if (!isOfflineDataWorking) {
                            offlineStrokes.clear();
                            doPenUp();
                            appManager.startActivity(OfflineDataActivity.class);
                        }
                        // The transfer bounds come only from the size counters. When current
                        // equals total, the finish event is posted.
                        if (info.offLineDateCurrentSize == 8) {
                            isOfflineDataWorking = true;
                            EventBus.getDefault().post(new UpdatePenState(PenStateEnum.OfflineDataStart, null));
                        }
                        if (info.offLineDateCurrentSize == info.offLineDataAllSize) {
                            isOfflineDataWorking = false;
                            EventBus.getDefault().post(new UpdatePenState(PenStateEnum.OfflineDataFinish, null));
                        }
                        //离线数据
                        switch (info.state) {
                            case -26://笔按下
                                isPenDown = true;
                                currentStroke = null;
                                break;
                            case -114://笔移动中
                                // Offline points on a special page are dropped one at a time.
                                // Pen-down and pen-up still pass through.
                                if (ZBSpecialPageUtil.IsSpecialPage(info.pageAddress)) {
                                    return;
                                }
                                //放到笔迹里面
                                if (currentStroke == null) {
                                    // Offline strokes always use black and thickness 10, whatever
                                    // penColor and penSize are set to.
                                    currentStroke = new ZBRichStroke();
                                    currentStroke.setPageAddress(info.pageAddress);
                                    currentStroke.setC(ZBPenColor.paint_black.getName());
                                    currentStroke.setTn(10);
                                    currentStroke.setT(System.currentTimeMillis());
                                }
                                ZBStrokePoint point = new ZBStrokePoint();
                                point.setX(info.coordX);
                                point.setY(info.coordY);
                                point.setF(info.coordForce);
                                currentStroke.getP().add(point);
                                break;
                            case -25://笔抬起
                                isPenDown = false;
                                // A pen-up with no move points creates no stroke, so empty taps
                                // are not collected.
                                if (currentStroke != null) {
                                    currentStroke.setDe(ZBEquipmentUtil.getSystemDevice());
                                    currentStroke.setD(System.currentTimeMillis() - currentStroke.getT());
                                    offlineStrokes.add(currentStroke);
                                }
                                break;
                        }
                    } else {
                        Log.e("点", "点阵地址：" + info.pageAddress + "          point:" + info.coordX + "  " + info.coordY + "   " + info.isOFFLine);
                        // Real-time points. Within one stroke a move point goes through these
                        // checks in order, and the first one that ends handling stops the rest:
                        // offline sync running, the add-notebook screen, a special page, a
                        // page-change key, page and notebook matching, other function keys, and
                        // then drawing.
                        switch (info.state) {
                            case -26://笔按下
                                // During offline sync the pen-down is refused, so isPenDown keeps
                                // its old value and the per-stroke flags are not reset.
                                if (appManager.activityClassIsLive(OfflineDataActivity.class)) {
                                    Toast.makeText(App.getInstance(), "正在进行离线笔记同步，请稍后操作", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                isPenDown = true;
                                // A new stroke starts with all per-stroke flags cleared, so the
                                // toasts and key checks can fire again.
                                currentStroke = null;
                                isNoBook = false;
                                isGetSpecialPage = false;
                                isGetPageFunctionKey = false;
                                break;
                            case -114: {//笔移动中
                                if (appManager.activityClassIsLive(OfflineDataActivity.class)) {
                                    return;
                                }
                                //添加智能本界面直接交给该界面处理
                                if (appManager.getCurrentActivity() != null && appManager.getCurrentActivity().getLocalClassName().contains("AddNewActivity")) {
                                    ((AddNewActivity) appManager.getCurrentActivity()).addNewBook(info.pageAddress);
                                    // On the add-notebook screen the page address goes to that
                                    // screen to register a notebook, and nothing is drawn.
                                    return;
                                }
                                String currenPageAddress = info.pageAddress;
                                // Only the first special-page point of a stroke is queued in
                                // ZBSpecialPageUtil.unDealPointList. The flag then makes every
                                // later point of the stroke return here.
                                if (!isGetSpecialPage && !TextUtils.isEmpty(currenPageAddress) && ZBSpecialPageUtil.IsSpecialPage(currenPageAddress)) {
                                    Log.e("彩页", "彩页" + currenPageAddress);
                                    ZBSpecialPageUtil.unDealPointList.add(info);
                                    isGetSpecialPage = true;
                                }

                                if (isGetSpecialPage) {
                                    return;
                                }
                                PaintActivity activity = getCurrentPaintActivity();
                                // First key check, on the page of the open notebook that has the
                                // pen's current address, which may differ from the page on screen.
                                // Only PageChange is handled here.
                                if (!isGetPageFunctionKey && activity != null) {
                                    List<PageCoverBean.RecordsBean.PagesBean> tempPage = activity.getBean().getPages().stream().filter(bean1 -> bean1.getPageAddress().equals(currenPageAddress)).collect(Collectors.toList());
                                    if (tempPage != null && tempPage.size() > 0 && tempPage.get(0).getFunctionList() != null && tempPage.get(0).getFunctionList().size() > 0) {
                                        List<ZBFunctionButton> tempFunctions = tempPage.get(0).getFunctionList().stream().filter(button1 -> {
                                            // The hit test includes the edges. A button at x=100,
                                            // y=200 with w=50, h=30 covers x 100..150 and y
                                            // 200..230, so a point at (150, 230) still counts as a
                                            // hit. When buttons overlap, the first one in the list
                                            // wins.
                                            if (button1.getX() <= info.coordX
                                                    && button1.getY() <= info.coordY
                                                    && button1.getX() + button1.getW() >= info.coordX
                                                    && button1.getY() + button1.getH() >= info.coordY) {
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }).collect(Collectors.toList());
                                        if (tempFunctions != null && tempFunctions.size() > 0) {
                                            Log.e("捕捉到功能键", "捕捉到功能键");
                                            ZBFunctionButton button = tempFunctions.get(0);
                                            ZBFunctionAction functionAction = ZBFunctionKeyUtil.GetFunctionAction(button.getCommondType(), button.getCommondParams());
                                            if (functionAction != null) {
                                                switch (functionAction.getFunction()) {
                                                    case PageChange:
                                                        // The sign of the parameter picks the direction.
                                                        // Negative goes back one page and anything else goes
                                                        // forward. Pages are numbered from 1, so page 1 and
                                                        // page count are the limits.
                                                        int pageInt = (int) functionAction.getFunctionParam();
                                                        Log.e("pageChange", "pageChange:" + pageInt);
                                                        DrawPaintFragment fragment = activity.viewpager.getCurrentPaintFragment();
                                                        if (pageInt < 0) {
                                                            if (fragment.pagesBean.getPage() == 1) {
                                                                Toast.makeText(App.getInstance(), "已经第一页", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                doChangePage(fragment.pagesBean.getPage() - 1);
                                                            }
                                                        } else {
                                                            if (fragment.pagesBean.getPage() == fragment.recordBean.getPages().size()) {
                                                                Toast.makeText(App.getInstance(), "已经最后一页", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                doChangePage(fragment.pagesBean.getPage() + 1);
                                                            }
                                                        }
                                                        // Only a recognised PageChange sets the flag. A key
                                                        // of another type found here falls through to the
                                                        // second check below.
                                                        isGetPageFunctionKey = true;
                                                        // Clearing the address makes the next stroke's first
                                                        // point run page matching again.
                                                        currentPageAddress = null;
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (isGetPageFunctionKey) {
                                    return;
                                }
                                // Page matching runs only when the address differs from the last
                                // one matched. Most points of a stroke on the same page skip this
                                // block.
                                if (!info.pageAddress.equals(currentPageAddress)) {
                                    Log.e("页码变化", "页码变化：" + info.pageAddress);
                                    currentPageAddress = info.pageAddress;
                                    boolean isFinish = false;
                                    if (activity != null) {
                                        // Any notebook picker is closed first. If the open
                                        // notebook has a page with this address, the view pager
                                        // just moves to it.
                                        appManager.killActivity(ManyBookActivity.class);
                                        List<PageCoverBean.RecordsBean.PagesBean> tempPage = activity.getBean().getPages().stream().filter(bean1 -> bean1.getPageAddress().equals(currentPageAddress)).collect(Collectors.toList());
                                        if (tempPage != null && tempPage.size() > 0) {
                                            doChangePage(tempPage.get(0).getPage());
                                            isFinish = true;
                                        }
                                    }
                                    if (!isFinish) {
                                        // The open notebook has no such page and a recording is
                                        // running, so switching notebooks is refused. The toast
                                        // and the address reset happen only on the first such
                                        // point of the stroke.
                                        if (activity != null && currentAudioTask != null) {
                                            if (!isNoBook) {
                                                Toast.makeText(App.getInstance(), "当前正在录音，请稍后操作", Toast.LENGTH_SHORT).show();
                                                currentPageAddress = null;
                                            }
                                            isNoBook = true;
                                            return;
                                        }
                                        List<PageCoverBean.RecordsBean> tempFormList = new ArrayList<>();
                                        Log.e("bookList", "bookList:" + bookList.size());
                                        // Collects every notebook in bookList that owns the
                                        // address. Notebooks with a null or empty page list are
                                        // skipped.
                                        for (PageCoverBean.RecordsBean bean : bookList) {
                                            if (bean.getPages() == null || bean.getPages().size() == 0) {
                                                continue;
                                            }
                                            List<PageCoverBean.RecordsBean.PagesBean> tempPage = bean.getPages().stream().filter(bean1 -> bean1.getPageAddress().equals(currentPageAddress)).collect(Collectors.toList());
                                            if (tempPage != null && tempPage.size() > 0) {
                                                tempFormList.add(bean);
                                                continue;
                                            }
                                        }
                                        Log.e("tempFormList", "tempFormList:" + tempFormList.size());
                                        // No notebook owns the page. The toast is shown once per
                                        // stroke, and the address is cleared so that each later
                                        // point checks again.
                                        if (tempFormList.size() == 0) {
                                            if (!isNoBook) {
                                                Toast.makeText(App.getInstance(), "没有对应的智能本,请尝试添加", Toast.LENGTH_SHORT).show();
                                                isNoBook = true;
                                            }
                                            currentPageAddress = null;
                                            return;
                                        } else if (tempFormList.size() == 1) {
                                            // Exactly one match. Screens tied to the old notebook
                                            // are closed, and a new PaintActivity is opened on
                                            // that notebook at this page address.
                                            appManager.killActivity(NoteTagActivity.class);
                                            appManager.killActivity(PageListActivity.class);
                                            appManager.killActivity(PlayBackActivity.class);
                                            appManager.killActivity(IdentificationActivity.class);
                                            appManager.killActivity(VideoPlayActivity.class);
                                            appManager.killActivity(ManyBookActivity.class);
                                            //跳转到唯一页
                                            if (activity != null) {
                                                // isNeedClearData is cleared before finish, which
                                                // PaintActivity presumably reads while closing.
                                                activity.isNeedClearData = false;
                                                Log.e("关闭activity", "关闭currentPaintActivity");
                                                activity.finish();
                                            }
                                            // The old stroke is closed before the switch, and
                                            // undoStrokeList is then created so strokes finished
                                            // before the new page is ready are kept and not drawn
                                            // on the closing activity.
                                            doPenUp();
                                            undoStrokeList = new ArrayList<>();
                                            Log.e("tempFormList", "tempFormList：" + new Gson().toJson(tempFormList.get(0)));
                                            //跳转到当前view页面


                                            Intent intent = new Intent(App.getInstance(), PaintActivity.class);
                                            // NEW_TASK is needed because the Intent is started
                                            // from the application context, not from an Activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra("recordSfid", tempFormList.get(0).getSfid());
                                            intent.putExtra("currenPageAddress", currentPageAddress);
                                            intent.putExtra("penStart", "1");
                                            appManager.startActivity(intent);
                                            Toast.makeText(App.getInstance(), "已切换到智能本[" + tempFormList.get(0).getTitle() + "]", Toast.LENGTH_SHORT).show();


                                        } else {
                                            // Several notebooks own the page, so the user picks
                                            // one in ManyBookActivity. An open picker is refreshed
                                            // when it already shows the same form, and otherwise
                                            // it is replaced.
                                            appManager.killActivity(VideoPlayActivity.class);

                                            Activity activity1 = appManager.findActivity(ManyBookActivity.class);
                                            if (activity1 != null) {
                                                ManyBookActivity manyBookActivity = (ManyBookActivity) activity1;
                                                //同一个智能本则直接刷新列表
                                                Log.e("manyBookActivity", "manyBookActivity:" + manyBookActivity.formSfid);
                                                if (manyBookActivity.formSfid == tempFormList.get(0).getFormSfid()) {
                                                    manyBookActivity.refreshList(info.pageAddress);
                                                } else {
                                                    // As in the single-match case, strokes are parked in
                                                    // undoStrokeList until a notebook is chosen.
                                                    undoStrokeList = new ArrayList<>();
                                                    manyBookActivity.isClearData = false;
                                                    manyBookActivity.finish();
                                                    Toast.makeText(App.getInstance(), "请选择智能本", Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent(App.getInstance(), ManyBookActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("bookList", (Serializable) tempFormList);
                                                    bundle.putString("pageAddress", info.pageAddress);
                                                    intent.putExtras(bundle);
                                                    appManager.startActivity(intent);
                                                }
                                            } else {
                                                undoStrokeList = new ArrayList<>();
                                                Toast.makeText(App.getInstance(), "请选择智能本", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(App.getInstance(), ManyBookActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("bookList", (Serializable) tempFormList);
                                                bundle.putString("pageAddress", info.pageAddress);
                                                intent.putExtras(bundle);
                                                App.getInstance().startActivity(intent);
                                            }
                                        }
                                        // The old activity is finishing or a picker covers it, so
                                        // the rest of this point neither draws on it nor runs its
                                        // function keys.
                                        activity = null;
                                    }
                                }
                                // A stroke that hit the no-notebook or recording case stops here
                                // on every point, so nothing is drawn for it.
                                if (isNoBook) {
                                    return;
                                }
                                // Second key check, on the page actually shown. Any hit sets
                                // isGetPageFunctionKey, even when no action is found for the key.
                                if (!isGetPageFunctionKey && activity != null) {
                                    DrawPaintFragment fragment = activity.viewpager.getCurrentPaintFragment();
                                    if (fragment != null && fragment.pagesBean.getFunctionList() != null && fragment.pagesBean.getFunctionList().size() > 0) {
                                        List<ZBFunctionButton> tempFunctions = fragment.pagesBean.getFunctionList().stream().filter(button1 -> {
                                            if (button1.getX() <= info.coordX
                                                    && button1.getY() <= info.coordY
                                                    && button1.getX() + button1.getW() >= info.coordX
                                                    && button1.getY() + button1.getH() >= info.coordY) {
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }).collect(Collectors.toList());
                                        if (tempFunctions != null && tempFunctions.size() > 0) {
                                            Log.e("捕捉到功能键", "捕捉到功能键");
                                            ZBFunctionButton button = tempFunctions.get(0);
                                            isGetPageFunctionKey = true;
                                            ZBFunctionAction functionAction = ZBFunctionKeyUtil.GetFunctionAction(button.getCommondType(), button.getCommondParams());
                                            if (functionAction != null) {
                                                switch (functionAction.getFunction()) {
                                                    case Media:
                                                        // Media keys play through ZBSpecialPageUtil only
                                                        // when no recording is running, since both would use
                                                        // audio.
                                                        if (currentAudioTask == null) {
                                                            ZBSpecialPageUtil.play(button);
                                                            break;
                                                        }
                                                        Toast.makeText(App.getInstance(), "当前正在录音，请稍后操作", Toast.LENGTH_SHORT).show();
                                                        break;
                                                    case ColorChange:
                                                        // Only BLACK, RED, BLUE and GREEN change the color.
                                                        // Any other value leaves penColor as it is but still
                                                        // refreshes the activity's color.
                                                        String newColor = (String) functionAction.getFunctionParam();
                                                        switch (newColor) {
                                                            case "BLACK":
                                                                penColor = ZBPenColor.paint_black;
                                                                Toast.makeText(App.getInstance(), "切换颜色", Toast.LENGTH_SHORT).show();
                                                                break;
                                                            case "RED":
                                                                penColor = ZBPenColor.paint_red;
                                                                Toast.makeText(App.getInstance(), "切换颜色", Toast.LENGTH_SHORT).show();
                                                                break;
                                                            case "BLUE":
                                                                penColor = ZBPenColor.paint_blue;
                                                                Toast.makeText(App.getInstance(), "切换颜色", Toast.LENGTH_SHORT).show();
                                                                break;
                                                            case "GREEN":
                                                                penColor = ZBPenColor.paint_green;
                                                                Toast.makeText(App.getInstance(), "切换颜色", Toast.LENGTH_SHORT).show();
                                                                break;
                                                        }
                                                        //更新画图颜色
                                                        if (activity != null) {
                                                            activity.initColor();
                                                        }
                                                        break;
                                                    case ThicknessChange:
                                                        int newSize = (int) functionAction.getFunctionParam();
                                                        // The sign of the parameter is the direction. For
                                                        // example, from 10 a negative key gives 5, and a
                                                        // second press only shows "已经最细". From 15 a positive
                                                        // key gives 20. Zero changes nothing.
                                                        if (newSize < 0) {
                                                            if (penSize == 5) {
                                                                Toast.makeText(App.getInstance(), "已经最细", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                penSize = penSize - 5;
                                                                Toast.makeText(App.getInstance(), "切换粗细", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else if (newSize > 0) {
                                                            if (penSize == 20) {
                                                                Toast.makeText(App.getInstance(), "已经最粗", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                penSize = penSize + 5;
                                                                Toast.makeText(App.getInstance(), "切换粗细", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                        //更新画笔粗细
                                                        if (activity != null) {
                                                            activity.initline();
                                                        }
                                                        break;
                                                    // These actions call methods on the activity, so
                                                    // they rely on the activity being non-null, as the
                                                    // outer check guarantees.
                                                    case AudioRecord:
                                                        appManager.killActivity(VideoPlayActivity.class);
                                                        appManager.killActivity(NoteTagActivity.class);
                                                        activity.audioAction();
                                                        break;
                                                    case Share:
                                                        appManager.killActivity(VideoPlayActivity.class);
                                                        appManager.killActivity(NoteTagActivity.class);
                                                        activity.shareAction();
                                                        break;
                                                    // The Tag key toggles: a second press closes an open
                                                    // NoteTagActivity and does not open it again.
                                                    case Tag:
                                                        appManager.killActivity(VideoPlayActivity.class);
                                                        if (appManager.activityClassIsLive(NoteTagActivity.class)) {
                                                            appManager.killActivity(NoteTagActivity.class);
                                                            break;
                                                        }
                                                        activity.tagAction();
                                                        break;
                                                    case Collect:
                                                        appManager.killActivity(VideoPlayActivity.class);
                                                        appManager.killActivity(NoteTagActivity.class);
                                                        activity.shouCangAction();
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Once a key has fired, the rest of the stroke is treated as a key
                                // press and not as ink.
                                if (isGetPageFunctionKey) {
                                    return;
                                }
                                if (isPenDown) {
                                    //画笔迹
                                    if (activity != null)
                                        activity.viewpager.resetScale();
                                    // Before the first point, screens that cover the page are
                                    // closed and the zoom is reset, so the user sees the ink where
                                    // it lands.
                                    lastWriteTime = info.timeLong;
                                    appManager.killActivity(NoteTagActivity.class);
                                    appManager.killActivity(PageListActivity.class);
                                    appManager.killActivity(PlayBackActivity.class);
                                    appManager.killActivity(IdentificationActivity.class);
                                    // The color and thickness are taken when the stroke starts, so
                                    // a key press during a stroke does not change it.
                                    if (currentStroke == null) {
                                        currentStroke = new ZBRichStroke();
                                        currentStroke.setC(getPenColor().getName());
                                        currentStroke.setTn(getPenSize());
                                        currentStroke.setT(System.currentTimeMillis());
                                        currentStroke.setPageAddress(info.pageAddress);
                                    }
                                    ZBStrokePoint point = new ZBStrokePoint();
                                    point.setX(info.coordX);
                                    point.setY(info.coordY);
                                    point.setF(info.coordForce);
                                    currentStroke.getP().add(point);

                                    // The recording gets a new stroke on its first point, with
                                    // size, color and position, and every later point is appended
                                    // to that stroke.
                                    if (currentAudioTask != null) {
                                        if (currentStroke.getP().size() == 1) {
                                            currentAudioTask.newStroke(currentStroke.getTn(), currentStroke.getC(), point.getX(), point.getY(), point.getF());
                                        } else {
                                            currentAudioTask.newStrokePoint(point.getX(), point.getY(), point.getF());
                                        }
                                    }
                                    // With no open page, points are still added to currentStroke,
                                    // and doPenUp later stores the stroke in undoStrokeList when
                                    // that list exists.
                                    if (activity != null) {
                                        activity.drawCurrentStroke();

                                    }
                                }
                                break;
                            }
                            // Pen-up clears every per-stroke flag before doPenUp, so the next
                            // stroke starts fresh even if this one was ignored.
                            case -25://笔抬起
                                if (appManager.activityClassIsLive(OfflineDataActivity.class)) {
                                    return;
                                }
                                isGetSpecialPage = false;
                                isGetPageFunctionKey = false;
                                isPenDown = false;
                                isNoBook = false;
                                doPenUp();
                                break;
                            // This state is only logged.
                            case -24:
                                Log.e("PEN_OTHER_MESSAGE", "PEN_OTHER_MESSAGE:" + info.pageAddress);
                                break;
                        }
                    }
                }


                @Override
                public void onWarnActiveReport(int i) { // 接收到智能笔的警告信息
                    // Only code 5 is handled. Any other warning code is ignored.
                    switch (i) {
                        case 5: // 电池电量警告
                            EventBus.getDefault().post(new UpdatePenState(PenStateEnum.WarnBattery, null));
                            ToastUtils.showShort("您的智能笔电量低，请及时充电");
                            break;
                        default:
                            break;
                    }
                }


                @Override
                public void onNewSession(String sessionId, String sessionTag, String penSerial) {
                    Log.e("onNewSession", sessionId + "   " + sessionTag + "   " + penSerial);
                    try {
                        // The usage record is sent only when the connected pen matches one of the
                        // user's pens. The server gets the session's pen serial together with that
                        // pen's zbSerial.
                        if (currentPen != null) {
                            List<MyPenInfoBean> tempPen = LoginInfoUtil.currentUser.getPenInfos().stream().filter(bean -> bean.getTdSerial().equals(currentPen.getName())).collect(Collectors.toList());
                            if (tempPen == null || tempPen.size() <= 0)
                                return;
                            Map<String, Object> sendMap = new HashMap<>();
                            sendMap.put("penSerial", penSerial);
                            sendMap.put("zbSerial", tempPen.get(0).getZbSerial());
                            Log.e("getZbSerial", "getZbSerial:" + tempPen.get(0).getZbSerial());
                            //记录笔使用记录
                            OkHttpUtils
                                    .postString()
                                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                    .addHeader("Authorization", "Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""))
                                    .content(new Gson().toJson(sendMap))
                                    .url("https://notes.example/admin/mobile/addPenUsageDetails")
                                    .build()
                                    .execute(new StringCallback() {
                                        // Before sending, the body is written into an okio Buffer
                                        // so it can be logged as text.
                                        @Override
                                        public void onBefore(Request request, int id) {
                                            Log.e("request.url()", request.url().toString());
                                            super.onBefore(request, id);
                                            if (request.body() != null) {
                                                // 请求体
                                                Buffer requestBuffer = new Buffer();
                                                try {
                                                    request.body().writeTo(requestBuffer);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                // The charset comes from the body's content type and
                                                // falls back to UTF-8 when none is given.
                                                Charset charset = Charset.forName("UTF-8");
                                                MediaType contentType = request.body().contentType();
                                                if (contentType != null) {
                                                    Log.e("contentType", "contentType:" + contentType.toString());
                                                    charset = contentType.charset(Charset.forName("UTF-8"));
                                                }

                                                String bodyString = requestBuffer.readString(charset);
                                                Log.e("requestBody", bodyString + "");

                                            }
                                        }

                                        // A failed usage record is only printed and is not
                                        // retried.
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Log.e("笔使用记录", "笔使用记录结果:" + response);
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onPenTimeOrPenOffTime(int i, long l) {
                }
            };

        }

        // 每秒上传一次待上传的笔迹
        timerTask = new TimerTask() {

            // Runs on the Timer thread once a second. It collects strokes under the lock, builds
            // one batch, and sends it outside the lock, so the pen callback is not blocked by
            // network work.
            @Override
            public void run() {
                // The keys are copied first so the map can be changed while this runs. Each
                // record's list is emptied after copying, and the taken strokes are put back if the
                // upload cannot be sent or gets no answer; a batch the server refuses is dropped.
                List<PageStrokeListBean> pageStrokeListBeans = new ArrayList<>();
                Map<String, List<ZBRichStroke>> takenStrokes = new HashMap<>();
                synchronized (uploadStrokesMap) {
                // Records whose list is empty are skipped, so an idle tick sends nothing.
                List<String> keys = new ArrayList<>(uploadStrokesMap.keySet());
                for (String key : keys) {
                    if (uploadStrokesMap.get(key).size() == 0)
                        continue;
                    List<ZBRichStroke> needUploadStrokes = new ArrayList<>();
                    needUploadStrokes.addAll(uploadStrokesMap.get(key));
                    uploadStrokesMap.get(key).clear();
                    takenStrokes.put(key, needUploadStrokes);
                    // Strokes of one record are grouped by page address. For example, record "42"
                    // with strokes on pages A, A and B becomes two entries: (42, A, 2 strokes) and
                    // (42, B, 1 stroke).
                    Map<String, List<ZBRichStroke>> pageStroke = new HashMap<>();
                    for (ZBRichStroke stroke : needUploadStrokes) {
                        if (!pageStroke.containsKey(stroke.getPageAddress())) {
                            pageStroke.put(stroke.getPageAddress(), new ArrayList<>());
                        }
                        pageStroke.get(stroke.getPageAddress()).add(stroke);
                    }
                    Set<String> pageSet = pageStroke.keySet();
                    for (String pageAddress : pageSet) {
                        PageStrokeListBean strokeListBean = new PageStrokeListBean();
                        // Keys are parsed as longs here, so a record sfid that is not a number
                        // makes Long.parseLong throw.
                        strokeListBean.setRecordSfid(Long.parseLong(key));
                        strokeListBean.setPageAddress(pageAddress);
                        strokeListBean.setStrokes(pageStroke.get(pageAddress));
                        // The page number comes from the first stroke in the group, so all strokes
                        // in a group are assumed to share it.
                        strokeListBean.setPage(pageStroke.get(pageAddress).get(0).getPage());
                        pageStrokeListBeans.add(strokeListBean);
                    }

                }
                }
                if (pageStrokeListBeans.size() == 0) {
                    return;
                }
                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("pageStrokeList", pageStrokeListBeans);
                // NetUtils.isNetWork is checked first. When it fails, the taken strokes are
                // requeued without a request being made.
                if (NetUtils.isNetWork(App.getInstance())) {
                    Log.e("pageStrokeList", "pageStrokeList:" + pageStrokeListBeans.size());

                    Log.e("笔迹上传", "笔迹上传:" + new Gson().toJson(sendMap));

                    // 笔迹上传
                    OkHttpUtils
                            .postString()
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .addHeader("Authorization", "Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""))
                            .url("https://notes.example/note/mobile/pageStroke/uploadWritingStrokeBatch")
                            .content(new Gson().toJson(sendMap))
                            .build()
                            .execute(new StringCallback() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    String errorMessage;
                                    e.printStackTrace();
                                    // Only a failure that is not an HttpException puts the strokes
                                    // back.
                                    if (!(e instanceof HttpException)) {
                                        requeueStrokes(takenStrokes);
                                    }
                                    if (e instanceof UnknownHostException) {
                                        errorMessage = "网络异常,请稍后再试";
                                    } else if (e instanceof SocketTimeoutException) {
                                        errorMessage = "请求网络超时,请稍后再试";
                                    } else if (e instanceof HttpException) {
                                        HttpException exception = (HttpException) e;
                                        // A 401 clears the logged-in user, disconnects the pen,
                                        // closes every activity and opens the login screen.
                                        if (exception.code() == 401) {
                                            LoginInfoUtil.currentUser = null;
                                            if (currentPen != null) {
                                                disconnect(currentPen);
                                            }
                                            appManager.killAll();
                                            appManager.startActivity(LoginOneActivity.class);
                                            errorMessage = "用户信息失效，请重新登录";
                                        } else {
                                            errorMessage = e.getMessage();
                                        }
                                    } else {
                                        errorMessage = "网络连接异常,请稍后再试";
                                    }
                                    ToastUtils.showShort(errorMessage);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("笔迹上传", "笔迹上传:" + response);
                                }
                            });
                } else {
                    // Without a network the strokes already taken out of the map in this tick are
                    // put back for a later tick.
                    requeueStrokes(takenStrokes);
                    ToastUtils.showShort("请检查网络设置");
                }
            }
        };
        // No delay and a 1000 ms period, so the first run comes right after init.
        mTimer.schedule(timerTask, 0, 1000);
    }


    /**
     * Puts taken strokes back under the map lock, ahead of any strokes added since, so a record's
     * upload order stays oldest first. A key removed in the meantime is created again.
     */
    private void requeueStrokes(Map<String, List<ZBRichStroke>> taken) {
        synchronized (uploadStrokesMap) {
            for (Map.Entry<String, List<ZBRichStroke>> entry : taken.entrySet()) {
                uploadStrokesMap.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(0, entry.getValue());
            }
        }
    }

    /**
     * Scan and connection events as a listener interface, with one method for each stage from scan
     * start to disconnect.
     */
    public interface BluePenMangerInterface {
        void initFail();

        void onScanStarted();


        void onScanning(BleDevice bleDevice);

        void onScanFinished();

        void onStartConnect(BleDevice bleDevice);

        void onConnectFail(BleDevice bleDevice);

        void onConnectSuccess(BleDevice bleDevice);

        void onDisConnected(boolean b, BleDevice p);
    }


    /**
     * Stored from outside this class and read through getCurrentPaintActivity, which forgets it
     * once the activity is finishing.
     */
    public PaintActivity paintActivity = null;

    /**
     * Non-null only while connectByPenName is scanning, from the start event until onScanFinished
     * clears it.
     */
    public UpdatePenState CurrentConnectByPenName = null;

    /**
     * Connects to a device with the shared stream callback. The connect callbacks move the
     * matching user pen record through states 1 (connecting), 2 (connected) and 0 (failed or
     * disconnected), and post an UpdatePenState event at each step.
     */
    public void connect(BleDevice bleDevice) {
        isConnecting = true;
        if (currentPen != null) {
            disconnect(currentPen);
        }
        // The user's pen record is found by comparing its serial with the device name. When none
        // matches, the state updates are skipped but the connection still goes ahead.
        List<MyPenInfoBean> tempPen = LoginInfoUtil.currentUser.getPenInfos().stream().filter(bean -> bean.getTdSerial().equals(bleDevice.getName())).collect(Collectors.toList());
        MyPenInfoBean finalTempPen = tempPen.size() > 0 ? tempPen.get(0) : null;

        BleGattCallback callback = new BleGattCallback() {

            @Override
            public void onStartConnect() { // 开始连接时被调用
                if (finalTempPen != null) {
                    finalTempPen.setPenState(1);
                }
                isConnecting = true;
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.StartConnect, bleDevice));
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException e) { // 连接失败被调用
                if (finalTempPen != null) {
                    finalTempPen.setPenState(0);
                }
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.ConnectFail, bleDevice));
                currentPen = null;
                isConnecting = false;
                Toast.makeText(App.getInstance(), "智能笔连接失败", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onConnectSuccess(BleDevice bleDevice) { // 连接成功被调用
                currentPen = bleDevice;
                // The address is cleared so the first point after connecting always runs page
                // matching.
                currentPageAddress = null;
                isConnecting = false;
                if (finalTempPen != null) {
                    finalTempPen.setPenState(2);
                }
                // The success toast is skipped on any screen whose class name contains
                // PenDetailActivity.
                if (appManager.getCurrentActivity() != null && appManager.getCurrentActivity().getLocalClassName().indexOf("PenDetailActivity") == -1) {
                    Toast.makeText(App.getInstance(), "智能笔连接成功", Toast.LENGTH_SHORT).show();
                }
                BlePenStreamManager.getInstance().setRealtimeMode();
                // The power-off timeout is read from preferences as text, with "20" as the
                // default, and parsed with Integer.parseInt, which throws NumberFormatException if
                // the stored value is not a whole number.
                int value = Integer.parseInt("" + SharedPerferenceUtil.getData(App.getInstance(), "blueDeviceTime", "20"));
                BlePenStreamManager.getInstance().setPowerOffTimeout(value,
                        new BlePenOffTimeoutCallback() {

                            // 设置休眠时间回调
                            @Override
                            public void onPenOffTimeout(int i) {
                            }
                        });
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.ConnectSuccess, bleDevice));
                // The connected pen's name is saved under "penName".
                SharedPerferenceUtil.saveData(ActivityUtils.getTopActivity(), "penName", bleDevice.getName() + "");
                // With no notebooks, pen input has nothing to match, so the add-notebook screen is
                // opened.
                if (bookList == null || bookList.size() == 0) {
                    // 如果当前没有智能本，则跳转到添加智能本界面
                    Intent intent = new Intent();
                    intent.setClass(App.getInstance(), AddNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getInstance().startActivity(intent);
                }
            }

            @Override
            public void onDisConnected(boolean b, BleDevice bleDevice) { // 断开连接回调
                if (finalTempPen != null) {
                    finalTempPen.setPenState(0);
                }
                // The page address is cleared with the pen, so the next connection starts page
                // matching fresh.
                currentPen = null;
                currentPageAddress = null;
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.DisConnected, bleDevice));
                if (appManager.getCurrentActivity() != null && appManager.getCurrentActivity().getLocalClassName().indexOf("PenDetailActivity") == -1) {
                    Toast.makeText(App.getInstance(), "智能笔断开连接", Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (currentPen != null) {
            BlePenStreamManager.getInstance().disconnect(currentPen);
        }
        // The stream callback is null when the SDK failed to initialise in init.
        BlePenStreamManager.getInstance().connect(bleDevice, callback, mBlePenStreamCallback);
    }


    /**
     * Shared between name scans. It tells onScanFinished that the wanted pen was found, so no
     * failure is reported, and it is reset at the end of every scan.
     */
    private boolean isGetDevice = false;

    /**
     * 根据SN自动连接智能笔
     */
    public void connectByPenName(String penName) {
        // Scans until a device's name equals penName, then connects to it unless the SDK already
        // reports it connected. A scan that ends without finding it reports ConnectFailByName.
        Log.e("connectByPenName", "connectByPenName");
        if (currentPen != null) {
            disconnect(currentPen);
        }
        isConnecting = true;
        List<MyPenInfoBean> tempPen = LoginInfoUtil.currentUser.getPenInfos().stream().filter(bean -> bean.getTdSerial().equals(penName)).collect(Collectors.toList());
        MyPenInfoBean tempBluePen = null;
        if (tempPen.size() > 0)
            tempBluePen = tempPen.get(0);
        // The start event is kept in CurrentConnectByPenName as well as posted, so the scan in
        // progress can be read later.
        CurrentConnectByPenName = new UpdatePenState(PenStateEnum.StartConnectByName, penName);
        if (tempBluePen != null) {
            tempBluePen.setPenState(1);
        }
        EventBus.getDefault().post(CurrentConnectByPenName);
        MyPenInfoBean finalTempBluePen = tempBluePen;
        BleScanCallback callback = new BleScanCallback() {

            @Override
            public void onScanStarted(boolean b) {
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.StartScan, null));

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.Scanning, bleDevice));
                // Every scanned device is posted. Only an exact name match stops the scan.
                if (bleDevice.getName().equals(penName)) {
                    //找到了启动连接
                    if (BlePenStreamManager.getInstance().isConnected(bleDevice)) {
                        // 此设备已是连接状态
                        if (finalTempBluePen != null) {
                            // A pen already connected elsewhere is not taken over. Its record goes
                            // back to state 0, and the toast is run on the UI thread of the
                            // current activity.
                            finalTempBluePen.setPenState(0);
                        }
                        if (appManager.getCurrentActivity() != null) {
                            appManager.getCurrentActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(App.getInstance(), "该智能笔已和其他设备连接", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        // The flag is set before connect, so the onScanFinished that follows
                        // cancelScan does not report a failure.
                        isGetDevice = true;
                        connect(bleDevice);
                    }
                    // The scan is cancelled after any match, connected or not.
                    BlePenStreamManager.getInstance().cancelScan();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                // A failure is reported only when no match started a connection. Both paths then
                // clear the flag and the stored start event.
                if (!isGetDevice) {
                    isConnecting = false;
                    if (finalTempBluePen != null) {
                        finalTempBluePen.setPenState(0);
                    }
                    EventBus.getDefault().post(new UpdatePenState(PenStateEnum.ConnectFailByName, penName));
                    Toast.makeText(App.getInstance(), "智能笔连接失败", Toast.LENGTH_SHORT).show();
                }
                isGetDevice = false;
                CurrentConnectByPenName = null;
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.FinishScan, list));
            }
        };

        BlePenStreamManager.getInstance().scan(callback);
    }

    /**
     * 搜索智能笔
     */
    public void startScan() {
        // Any scan already running is cancelled first. Errors from that cancel are ignored so a
        // new scan always starts.
        try {
            BlePenStreamManager.getInstance().cancelScan();
        } catch (Exception e) {

        }
        BleScanCallback callback = new BleScanCallback() {

            @Override
            public void onScanStarted(boolean b) {
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.StartScan, null));
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // 只通知未连接的设备
                if (!BlePenStreamManager.getInstance().isConnected(bleDevice)) {
                    // Devices the SDK reports as already connected are left out of the results.
                    EventBus.getDefault().post(new UpdatePenState(PenStateEnum.Scanning, bleDevice));
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                EventBus.getDefault().post(new UpdatePenState(PenStateEnum.FinishScan, list));
            }
        };

        BlePenStreamManager.getInstance().scan(callback);
    }


    /**
     * Disconnects through the SDK only. currentPen and the pen record are cleared later, in
     * onDisConnected of the callback given to connect.
     */
    public void disconnect(BleDevice p) {
        BlePenStreamManager.getInstance().disconnect(p);
    }

    public void cancelScan() {
        BlePenStreamManager.getInstance().cancelScan();
    }


    /**
     * Returns true only when the phone has Bluetooth, Bluetooth is on, and, on Android 6.0 and
     * later, coarse location is granted. Otherwise it starts the matching user action and returns
     * false, so the caller tries again afterwards.
     */
    public boolean checkPermissions(Activity context) {
        if (BluePenManager.getInstance().mBluetoothAdapter == null) {
            Toast.makeText(context.getApplication(), "手机不支持蓝牙", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Turning Bluetooth on is only requested here, and the result is not awaited, so this call
        // returns false.
        if (!BluePenManager.getInstance().mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivity(enableBtIntent);
            return false;
        }


        //判断定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context.getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//没有开启定位权限
                // After an earlier refusal the user is told to grant the permission by hand, and
                // no new request is made.
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {//之前拒绝过，还没有点不再提醒
                    Toast.makeText(App.getInstance(), "请手动打开云尚记事使用位置权限！", Toast.LENGTH_SHORT).show();
                } else {//第一次申请权限
                    // Coarse and fine location are asked for together with request code 2, which
                    // the calling activity receives in its permission result.
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Moves the open notebook to a 1-based page and closes the current stroke first, so it is not
     * carried onto the new page. For example, page 3 selects pager item 2, and nothing happens
     * when that item is already shown.
     */
    private void doChangePage(int page) {
        doPenUp();
        PaintActivity activity = getCurrentPaintActivity();
        if (activity == null)
            return;
        if (activity.viewpager.getCurrentItem() != (page - 1)) {
            Log.e("完成切页", "完成切页:" + page);
            activity.viewpager.setCurrentItem(page - 1, false);
            // During a recording, the first visit to a page adds it to the recording with an image
            // path built from the form sfid and page number, and a returned action is drawn on the
            // fragment. A page already in the recording is only switched to.
            if (BluePenManager.getInstance().currentAudioTask != null) {
                PageCoverBean.RecordsBean.PagesBean tempPageBean = activity.viewpager.getCurrentPaintFragment().pagesBean;
                if (currentAudioTask.getAudioPage(tempPageBean.getPageAddress()) == null) {
                    String imagePath = "/admin/sys-file/assets/" + activity.getBean().getFormSfid() + "@" + tempPageBean.getPage() + "@"
                            + "Medium" + ".jpg";
                    ZBAudioAction audioAction = currentAudioTask.newAndChangePage(tempPageBean.getPage(), tempPageBean.getPageAddress(), imagePath);
                    if (audioAction != null) {
                        activity.viewpager.getCurrentPaintFragment().addActionStrokes(audioAction);
                    }
                } else {
                    BluePenManager.getInstance().currentAudioTask.changePage(tempPageBean.getPageAddress());
                }
            }
            // Overlay screens are closed only when the page actually changed.
            appManager.killActivity(NoteTagActivity.class);
            appManager.killActivity(PageListActivity.class);
            appManager.killActivity(PlayBackActivity.class);
            appManager.killActivity(IdentificationActivity.class);
        }
    }


    /**
     * 画点
     */
    public interface OnCoordDrawListener {
        /**
         * Receives one point from the pen.
         */
        void line(CoordinateInfo info);
    }
}
