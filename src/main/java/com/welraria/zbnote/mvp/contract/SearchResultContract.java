/*
 * Declares one model call, getTagList, that posts a request body and yields a SearchResultBean. It
 * pairs with view callbacks for that result and for an error that takes no arguments.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.SearchResultBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SearchResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getTagSuccess(SearchResultBean data);
        void onError();
    }

    interface Model extends IModel {
        Observable<BaseResponse<SearchResultBean>> getTagList(RequestBody param);
    }
}
