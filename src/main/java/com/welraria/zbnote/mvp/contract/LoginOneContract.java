/*
 * Declares loginByWXCode and checkPhone, both returning their bean directly with no BaseResponse
 * wrapper. The View receives a LoginBean via Login or a CheckPhoneBean via checkPhone, and also
 * has bindPhone and onError callbacks.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.CheckPhoneBean;
import com.welraria.zbnote.bean.LoginBean;

import io.reactivex.Observable;

public interface LoginOneContract {
    interface View extends IView {

        void Login(LoginBean loginBean);

        void bindPhone();

        void checkPhone(CheckPhoneBean checkPhoneBean);

        void onError();

    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {



        Observable<LoginBean> loginByWXCode(String info, String opendId);

        Observable<CheckPhoneBean> checkPhone(String phone);
    }
}
