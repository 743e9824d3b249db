/*
 * Declares a model call named addBook that posts a request body and yields a list of Book. It
 * pairs with a view callback, getList, that receives such a list.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.Book;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface Test11Contract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getList(List<Book> books);

    }

    interface Model extends IModel {
        Observable<BaseResponse<List<Book>>> addBook(RequestBody param);
    }
}
