/*
 * Resolves a pen tap on a printed page to the action region under it. getVideo first looks in the
 * local VideoInfom table for rows with the tap's page address. When rows exist it hands the tap to
 * gotoPlay; otherwise it fetches the page's regions over HTTP through getHttpUtils and remembers
 * the page address and tap coordinates in fields. DBPlay stores buttonTypeResults as VideoInfom
 * rows for a page and then calls gotoPlay, and isInner and isInner1 test whether a point lies
 * inside a region rectangle. The instance is a lazily created singleton, so the remembered page,
 * coordinates, results and loading dialog are shared by every caller.
 */
package com.welraria.zbnote.widget;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;
import com.tstudy.blepenlib.data.CoordinateInfo;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.ButtonTypeResult;
import com.welraria.zbnote.bean.VideoResultBean;
import com.welraria.zbnote.db.DBFlowDataBase;
import com.welraria.zbnote.db.VideoInfom;
import com.welraria.zbnote.db.VideoInfom_Table;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoTools {
    /**
     * Coordinates of the last tap that started a fetch, written together with pageAddress just
     * before each request.
     */
    int coordx = 0, coordy = 0;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile VideoTools singleton;
    LoadingDialog loadingDialog;
    /**
     * Page address of the most recent fetch, compared in getVideo with the tap's page to choose
     * between the new-page and same-page branches.
     */
    String pageAddress = "";
    VideoResultBean resultBean, videoResultBean;
    List<ButtonTypeResult> buttonTypeResults = new ArrayList<>();

    public static VideoTools getInstance() {
        if (singleton == null) {
            synchronized (VideoTools.class) {
                if (singleton == null) {
                    singleton = new VideoTools();
                }
            }
        }
        return singleton;
    }

    //点击Note本做的操作 先判断本地数据库是否已经存在页码指定的坐标信息，如果不存在，请求http服务器获取坐标信息
    //如果前面已经保存有当前页码的坐标信息，就判断点击的坐标是否在信息中，如果是就执行当前坐标方法的动作
    public void getVideo(CoordinateInfo coordinateInfo) {
        // This query runs on every tap, on the caller's thread; an empty list means no regions are
        // stored for this page yet.
        List<VideoInfom> videoInfoms = SQLite.select().from(VideoInfom.class).where(VideoInfom_Table.pageAddress.is(coordinateInfo.pageAddress)).queryList();
        if (videoInfoms.size() == 0) {
            // The page differs from the last fetch, so only a tap whose state is -114 starts a
            // request; taps in other states are dropped.
            if (!pageAddress.equals(coordinateInfo.pageAddress)) {
                if (coordinateInfo.state == -114) {
                    pageAddress = coordinateInfo.pageAddress;
                    coordx = coordinateInfo.coordX;
                    coordy = coordinateInfo.coordY;
                    getHttpUtils(coordinateInfo);
                }
            } else {
                // Same page as the last fetch: a non-null resultBean lets the tap be matched
                // without another request, while a null one means another request for the same
                // page.
                if (resultBean != null) {
                    //如果resultBean不为空就继续判断坐标点是否在缓存的坐标信息中，如何是就执行信息中的动作
                    gotoPlay(coordinateInfo);
                } else {
                    //如果resultBean为空则执行请求网络的动作
                    if (coordinateInfo.state == -114) {
                        pageAddress = coordinateInfo.pageAddress;
                        coordx = coordinateInfo.coordX;
                        coordy = coordinateInfo.coordY;
                        getHttpUtils(coordinateInfo);
                    }
                }
            }
        } else {
            //如果前面已经保存有当前页码的坐标信息，就判断点击的坐标是否在信息中，如果是就执行当前坐标方法的动作
            if (coordinateInfo.state == -114) {
                gotoPlay(coordinateInfo);
            }
        }
    }

    //网络请求获取坐标信息
    public void getHttpUtils(final CoordinateInfo coordinateInfo) {
        // The dialog is built on the current foreground activity and reused until a callback
        // dismisses it and clears the field, so the next request builds a new one on whichever
        // activity is current then.
        AppManager mAppManager = ArmsUtils.obtainAppComponentFromContext(App.getInstance()).appManager();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mAppManager.getCurrentActivity(), R.style.DialogStyle);
        }
        loadingDialog.show();
        loadingDialog.setMcontext(mAppManager.getCurrentActivity());
        // GET with the page address as a query parameter and a bearer token read from shared
        // preferences under "token".
        OkHttpUtils.get().addParams("pageAddress", coordinateInfo.pageAddress + "")
                .addHeader("Authorization", "Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""))
                .url("https://notes.example/note/mobile/findColorPageDesign").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Both callbacks dismiss and clear the dialog first, so a failed request also
                // removes it; the error path then shows a network-error snackbar.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                ArmsUtils.snackbarText("网络连接异常,请稍后再试");
            }

            @Override
            public void onResponse(String s, int i) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                Gson gson = new Gson();
            }
        });
    }

    //数据库预先保存坐标点信息，后面需要使用时可在本地获取信息进行判断动作
    public void DBPlay(final CoordinateInfo coordinateInfo) {
        //现将坐标信息保存在本地
        if (buttonTypeResults.size() == 0) return;
        // Nothing is written when buttonTypeResults is empty. The rows are saved in a DBFlow async
        // transaction, and success calls gotoPlay so the tap is checked after the regions are
        // stored; the error callback takes no action.
        FlowManager.getDatabase(DBFlowDataBase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                for (ButtonTypeResult buttonTypeResult : buttonTypeResults) {
                    VideoInfom videoInfom = new VideoInfom();
                    videoInfom.setCommondCode(buttonTypeResult.getCommondCode());
                    videoInfom.setCommondName(buttonTypeResult.getCommondName());
                    videoInfom.setCommondType(buttonTypeResult.getCommondType());
                    videoInfom.setCommondParams(buttonTypeResult.getCommondParams());
                    videoInfom.setH(buttonTypeResult.getH());
                    videoInfom.setX(buttonTypeResult.getX());
                    videoInfom.setY(buttonTypeResult.getY());
                    videoInfom.setW(buttonTypeResult.getW());
                    // Every row is tagged with the tap's page address, the key getVideo queries
                    // on.
                    videoInfom.setPageAddress(coordinateInfo.pageAddress);
                    videoInfom.save();
                }
            }
        }).success(new Transaction.Success() {
            @Override
            public void onSuccess(Transaction transaction) {
                gotoPlay(coordinateInfo);
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(Transaction transaction, Throwable error) {
            }
        }).build().execute();
    }

    //这个接口主要用来判断坐标是否在指定的坐标集合中
    public boolean isInner(ButtonTypeResult rect, CoordinateInfo coordinateInfo) {
        // Strict inequalities put edge points outside: for x=10 and w=20, coordX 11 through 29
        // match but 10 and 30 do not.
        return (rect.getX() < coordinateInfo.coordX) && (coordinateInfo.coordX < rect.getX() + rect.getW()) && (rect.getY() < coordinateInfo.coordY) && (coordinateInfo.coordY < rect.getY() + rect.getH());
    }

    //这个接口主要用来判断坐标是否在指定的坐标集合中
    public boolean isInner1(VideoInfom rect, CoordinateInfo coordinateInfo) {
        // Same test as isInner but against a stored VideoInfom row, so stored and fetched regions
        // treat edges alike.
        return (rect.getX() < coordinateInfo.coordX) && (coordinateInfo.coordX < rect.getX() + rect.getW()) && (rect.getY() < coordinateInfo.coordY) && (coordinateInfo.coordY < rect.getY() + rect.getH());
    }

    //供子类重写，执行坐标对应的动作
    public void gotoPlay(CoordinateInfo coordinateInfo) {
    }
}
