/*
 * Each call sends the search text under "tag" with the requested page and a fixed size of 10. A
 * failed search also tells the view through onError.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.SearchResultContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Pages through the pages whose tag, notebook title or page name contains the search text.
 */
@ActivityScope
public class SearchResultPresenter extends AppPresenter<SearchResultContract.Model, SearchResultContract.View> {

    @Inject
    public SearchResultPresenter(SearchResultContract.Model model, SearchResultContract.View rootView) {
        super(model, rootView);
    }

    /**
     * text is sent as given, with no trimming or empty check here.
     */
    public void update(String text, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("tag", text);
        map.put("current", page);
        map.put("size", 10);
        send(mModel.getTagList(JsonBody.of(map)), r -> mRootView.getTagSuccess(r.getData()), this::fail);
    }

    /**
     * The toast comes first, then onError, but only if the view is still attached.
     */
    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}
