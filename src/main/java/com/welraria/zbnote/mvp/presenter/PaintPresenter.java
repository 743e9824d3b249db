package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.PaintContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the Paint screen: collecting the shown page into a folder (or taking it out of
 * every folder) and sharing it. Failures only show the server's message.
 */
@ActivityScope
public class PaintPresenter extends AppPresenter<PaintContract.Model, PaintContract.View> {

    @Inject
    public PaintPresenter(PaintContract.Model model, PaintContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The user's collection folders.
     */
    public void queryList() {
        send(mModel.queryList(JsonBody.of(new HashMap<>())),
                r -> mRootView.queryListSuccess(r.getData()), ToastUtils::showShort);
    }

    /**
     * The favourite entries of the notebook's pages.
     */
    public void queryFavList(String recordSfid) {
        send(mModel.queryFavList(recordSfid), r -> mRootView.queryFavListSuccess(r.getData()), ToastUtils::showShort);
    }

    public void addFav(String favName) {
        Map<String, Object> map = new HashMap<>();
        map.put("favName", favName);
        send(mModel.addFav(JsonBody.of(map)), r -> mRootView.addFavSuccess(r.getData()), ToastUtils::showShort);
    }

    /**
     * Puts one page into the folder favSfid; the view decides from the code.
     */
    public void addFavourite(long favSfid, String recordSfid, String pageAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("favSfid", favSfid);
        map.put("recordSfid", recordSfid);
        map.put("pageAddress", pageAddress);
        mModel.addFavourite(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    mRootView.addFavourite(r.getMsg(), r.getCode());
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * Takes one page out of every folder (no favSfid).
     */
    public void cancleFav(String recordSfid, String pageAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("pages", pages(recordSfid, pageAddress));
        mModel.cancleFav(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    mRootView.cancleFav(r.getMsg(), r.getCode());
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * Shares one page of the notebook.
     */
    public void addRecordShare(String title, String recordSfid, String pageAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pages", pages(recordSfid, pageAddress));
        send(mModel.addRecordShare(JsonBody.of(map)),
                r -> mRootView.addRecordShareSuccess(r.getData()), ToastUtils::showShort);
    }

    /**
     * One {"recordSfid", "pageAddress"} item.
     */
    private static List<Map<String, Object>> pages(String recordSfid, String pageAddress) {
        Map<String, Object> page = new HashMap<>();
        page.put("recordSfid", recordSfid);
        page.put("pageAddress", pageAddress);
        List<Map<String, Object>> pages = new ArrayList<>();
        pages.add(page);
        return pages;
    }
}
