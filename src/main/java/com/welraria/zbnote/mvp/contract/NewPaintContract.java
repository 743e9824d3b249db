/*
 * Declares empty View and Model interfaces extending IView and IModel.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface NewPaintContract {
    interface View extends IView {

    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {
    }
}
