package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.IdentificationContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Recognises one page and reads back the stored result; both take {"recordSfid", "pageAddress"}.
 * Any failure shows the message and ends in onError.
 */
@ActivityScope
public class IdentificationPresenter extends BasePresenter<IdentificationContract.Model, IdentificationContract.View> {

    @Inject
    public IdentificationPresenter(IdentificationContract.Model model, IdentificationContract.View rootView) {
        super(model, rootView);
    }

    public void recoginze(String recordSfid, String pageAddress) {
        mModel.recoginze(body(recordSfid, pageAddress))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.recoginzeSuccess(r.getData());
                    } else {
                        fail(r.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    public void query(String recordSfid, String pageAddress) {
        mModel.query(body(recordSfid, pageAddress))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.querySuccess(r.getData());
                    } else {
                        fail(r.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }

    private static RequestBody body(String recordSfid, String pageAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("recordSfid", recordSfid);
        map.put("pageAddress", pageAddress);
        return JsonBody.of(map);
    }
}
