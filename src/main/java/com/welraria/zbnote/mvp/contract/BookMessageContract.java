/*
 * Fetches one PageCoverBean.RecordsBean by its book id string. The Model wraps it in BaseResponse,
 * and the View's getDetail receives the bare record.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

public interface BookMessageContract {
    interface View extends IView {

        void getDetail(PageCoverBean.RecordsBean recordsBean);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<PageCoverBean.RecordsBean>> getDetail(String bookId);

    }
}
