package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.ChangeUserContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Saves one profile field, the nickname or the signature; a failure only shows the message.
 */
@ActivityScope
public class ChangeUserPresenter extends AppPresenter<ChangeUserContract.Model, ChangeUserContract.View> {

    @Inject
    public ChangeUserPresenter(ChangeUserContract.Model model, ChangeUserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * @param type 0 = nickname, 1 = signature
     */
    public void update(int type, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put(type == 0 ? "nickName" : "sign", content);
        send(mModel.update(JsonBody.of(map)), r -> mRootView.updateSuccess(), ToastUtils::showShort);
    }
}
