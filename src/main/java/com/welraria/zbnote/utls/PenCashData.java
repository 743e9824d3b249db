/*
 * Collects offline pen data reported by the pen library, shows its progress, and groups the points
 * into strokes that are written to the DBFlow database. getOffLineData is the entry point. While
 * the app is in the foreground, it updates a progress dialog that cannot be cancelled and closes
 * it a second after the last item, then calls the saveSuccess callback. It then dispatches on
 * result.state to open a stroke, add a point or close the stroke. The open stroke, its point list
 * and its start time are guarded by mSyncObject, and each closed stroke goes through a queue to
 * saveCoordDrawStroke, which stores it in the background.
 */
package com.welraria.zbnote.utls;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;
import com.tstudy.blepenlib.data.CoordinateInfo;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.ZBHPenPoint;
import com.welraria.zbnote.bean.ZBHPenPointDetail;
import com.welraria.zbnote.db.DBFlowDataBase;
import com.welraria.zbnote.db.FormOfflineMessageInfo;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.widget.DialogSaveOfflineDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 笔的坐标点存储缓存
 */
public class PenCashData {

    static List<ZBHPenPointDetail> list = new ArrayList<>();
    private static PenCashData instance = null;

    /**
     * Created on first call, so every caller shares the stroke state and dialog held here.
     */
    public static PenCashData getInstance() {
        if (instance == null)
            instance = new PenCashData();
        return instance;
    }

    /**
     * 离线数据同步锁
     */
    private Object mSyncObject = new Object();

    private List<ZBHPenPointDetail> zbhPenPointDetails = new ArrayList<>();


    private long mOffLineBeginTime;
    private String mInitPageAddress = "0.0.0.0";

    int m = 0;

    private ZBHPenPointDetail offLinePointDetail;
    private List<ZBHPenPoint> offLinePointList;

    public static void setList(List<ZBHPenPointDetail> list) {
        PenCashData.list = list;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    boolean isShowDialog = false;
    DialogSaveOfflineDialog  saveOfflineDialog;

    //离线数据队列，用于绘制和存储
    private LinkedBlockingQueue<ZBHPenPointDetail> mOffLineCoordDrawQueue = new LinkedBlockingQueue<>();

    public void getOffLineData(CoordinateInfo result) {
        android.content.Context app = App.getInstance();
        AppManager appManager = ArmsUtils.obtainAppComponentFromContext(app).appManager();
        // The dialog is only touched while the app is in the foreground; the state dispatch below
        // runs either way.
        if (!ToolUtils.isRunBackground(App.getInstance())) {

            if (saveOfflineDialog == null) {
                saveOfflineDialog = new DialogSaveOfflineDialog(appManager.getCurrentActivity(), R.style.DialogStyle);
            }
            if (!saveOfflineDialog.isShowing()){
                saveOfflineDialog.show();
            }
            isShowDialog = true;
            saveOfflineDialog.setCanceledOnTouchOutside(false);
            saveOfflineDialog.setCancelable(false);
            // Percent done, using integer arithmetic: 30 of 120 gives 25. offLineDataAllSize must
            // not be 0, since integer division by zero throws.
            int l = (result.offLineDateCurrentSize * 100) / result.offLineDataAllSize;
            saveOfflineDialog.updateProgeress(l);
            if (result.offLineDateCurrentSize == result.offLineDataAllSize) {
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one. isShowDialog stays true until the delayed close.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveOfflineDialog.dismiss();
                        isShowDialog = false;
                        saveOfflineDialog = null;
                        if (saveSuccess != null) {
                            saveSuccess.saveSuccess();
                        }
                    }
                }, 1000);
            }

        }
        // The state code picks the step: -26 opens a fresh stroke, -114 adds a point and -25
        // closes and saves the stroke. Other codes change nothing here.
        switch (result.state) {
            case -26:
                //开始保存数据
                initPenDownMessage(result);
                break;
            case -114:
                //收到坐标
                doPenCoodinatMessage(result);
                break;

            case -25:
                //保存结束
                doPenUpMessage(result);
                break;
            default:
                break;
        }
    }

    /**
     * 收到保存启动消息
     */
    private void initPenDownMessage(CoordinateInfo result) {
        // Drops any stroke still open and starts an empty one. It stamps the stroke's time and
        // records the start time that doPenUpMessage later turns into the duration.
        synchronized (mSyncObject) {
            if (offLinePointDetail != null)
                offLinePointDetail = null;
            if (offLinePointList != null) {
                offLinePointList = null;
            }
            offLinePointList = new ArrayList<>();
            //开始创建一笔完整数据
            offLinePointDetail = new ZBHPenPointDetail();
            offLinePointDetail.setT(ToolUtils.convertCurrentTime(ToolUtils.getTimeStamp()));
            mOffLineBeginTime = System.currentTimeMillis();
        }
    }

    /**
     * 收到坐标消息
     *
     * @param result
     */
    private void doPenCoodinatMessage(CoordinateInfo result) {
        synchronized (mSyncObject) {
            if (!TextUtils.isEmpty(result.pageAddress)) {
                mInitPageAddress = result.pageAddress;
            }

            // Points that arrive with no preceding start message still get a stroke, created here
            // the same way.
            if (offLinePointDetail == null) {
                offLinePointDetail = new ZBHPenPointDetail();
                offLinePointDetail.setT(ToolUtils.convertCurrentTime(ToolUtils.getTimeStamp()));
                mOffLineBeginTime = System.currentTimeMillis();
            }
            if (offLinePointList == null) {
                offLinePointList = new ArrayList<>();
            }
            // The stroke's page address follows every point, even an empty one, while
            // mInitPageAddress keeps only the last non-empty value.
            offLinePointDetail.setPageAddress(result.pageAddress);
            ZBHPenPoint zbhPenPoint = new ZBHPenPoint();
            zbhPenPoint.setX(result.coordX);
            zbhPenPoint.setY(result.coordY);
            zbhPenPoint.setF(result.coordForce);
            if (offLinePointList != null) {
                offLinePointList.add(zbhPenPoint);
            }
        }
    }

    /**
     * 收到抬笔消息
     *
     * @param result
     */
    private void doPenUpMessage(CoordinateInfo result) {
        Log.e("OFFLine", "up");
        synchronized (mSyncObject) {
            // Time in milliseconds since the stroke began, cast to int for setD.
            long offLineOneStrokeTime = System.currentTimeMillis() - mOffLineBeginTime;
            //保存一笔数据
            if (offLinePointDetail != null) {
                //设置每一笔的时间戳


                offLinePointDetail.setD((int) offLineOneStrokeTime);
                offLinePointDetail.setP(offLinePointList);
                zbhPenPointDetails.add(offLinePointDetail);
                // m counts closed strokes and becomes part of each saved row's id.
                m++;
                try {
                    // offLinePointDetail is non-null inside this block, so the loop passes each
                    // queued stroke to saveCoordDrawStroke until the queue is empty.
                    mOffLineCoordDrawQueue.put(offLinePointDetail);
                    //取出当前队列中的点

                    while (!mOffLineCoordDrawQueue.isEmpty()) {
                        Log.e("mOffLineQueue", "mmm");
                        if (offLinePointDetail != null) {
                            //进行存储
                            Log.e("mOffLineQueue", "save");
                            saveCoordDrawStroke(mOffLineCoordDrawQueue.poll(), m);
                        } else {
                            //去除后丢弃
                            mOffLineCoordDrawQueue.poll();
                            Log.e("mOffLineQueue", "失败");
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // With the stroke cleared, an up with nothing open saves nothing, and the next
                // point opens a new stroke.
                offLinePointDetail = null;
                offLinePointList = null;

            }

        }
    }

    Gson gson = new Gson();

    /**
     * Called on the main handler's thread after the progress dialog closes at the end of a
     * transfer; set through setSaveSuccess.
     */
    public interface saveSuccess {
        void saveSuccess();
    }

    saveSuccess saveSuccess;

    public saveSuccess getSaveSuccess() {
        return saveSuccess;
    }

    public void setSaveSuccess(saveSuccess s) {
        saveSuccess = s;
    }

    /**
     * 异步执行数据存储执行器
     * 参数1：要执行的任务
     * 参数2：延迟时间
     * 参数3：时间单位
     */
    private final ScheduledExecutorService executorService = Executors.newScheduledThreadPool(2);

    /**
     * 存储一笔笔数据，耗时操作交给线程池异步处理
     */
    public synchronized void saveCoordDrawStroke(final ZBHPenPointDetail zbhPenPointDetail, int m) {
        //先将json存储成字符串

        executorService.schedule(new Runnable() {
            @Override
            public void run() {
                // The work is scheduled with zero delay on a two-thread pool and then written in a
                // DBFlow async transaction, so the caller returns before anything is stored. The
                // synchronized lock covers only the scheduling.
                FlowManager.getDatabase(DBFlowDataBase.class).beginTransactionAsync(


                        new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                List<ZBHPenPoint> p = zbhPenPointDetail.getP();
                                // Strokes with no points or only one point are not stored.
                                if (p == null || p.size() == 0 || p.size() == 1) {
                                    return;
                                }
                                FormOfflineMessageInfo mFormOfflineMessageInfo = new FormOfflineMessageInfo();
                                // Every offline row gets the same colour text and Tn value 2.
                                mFormOfflineMessageInfo.setC("#000000");
                                mFormOfflineMessageInfo.setT(
                                        zbhPenPointDetail.getT());
                                mFormOfflineMessageInfo.setD(
                                        zbhPenPointDetail.getD());
                                mFormOfflineMessageInfo.setF(
                                        zbhPenPointDetail.getF());
                                mFormOfflineMessageInfo.setTn(2);
                                mFormOfflineMessageInfo.setPage(
                                        zbhPenPointDetail
                                                .getPage());
                                // The whole point list is stored as one Gson JSON string.
                                mFormOfflineMessageInfo.setStrokePoint(gson.toJson(zbhPenPointDetail.getP()));
                                // The id joins the page address, the current milliseconds, the
                                // stroke counter m and the TimeUtils.getTime text, so strokes
                                // saved in the same millisecond still differ when their m differs.
                                mFormOfflineMessageInfo.setMsfid(zbhPenPointDetail.getPageAddress() + System.currentTimeMillis() + m + TimeUtils.getTime(System.currentTimeMillis()));
                                mFormOfflineMessageInfo.setPageAddress(
                                        zbhPenPointDetail.getPageAddress());

                                mFormOfflineMessageInfo.save();

                            }
                        }
                )
                        .success(
                                new Transaction.Success() {

                                    @Override
                                    public void onSuccess(@NonNull Transaction transaction) {


                                    }
                                }
                        )
                        .error(
                                new Transaction.Error() {
                                    @Override
                                    public void onError(
                                            @NonNull Transaction transaction, @NonNull Throwable error
                                    ) {

                                    }
                                }
                        )
                        .build()
                        .execute();

            }
        }, 0, TimeUnit.MILLISECONDS);

    }
}
