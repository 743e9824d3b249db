package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.SearchResultContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages through the pages whose tag, notebook title or page name contains the search text.
 */
@ActivityScope
public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View> {

    @Inject
    public SearchResultPresenter(SearchResultContract.Model model, SearchResultContract.View rootView) {
        super(model, rootView);
    }

    public void update(String text, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", text);
        map.put("current", page);
        map.put("size", 10);
        mModel.getTagList(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getTagSuccess(r.getData());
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
}
