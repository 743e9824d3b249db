/*
 * The WeChat SDK's callback activity: WeChat starts it by this exact name after an authorization
 * or a share. It hands the intent to the IWXAPI of WXManager; an authorization that the user
 * granted (SendAuth.Resp with ERR_OK) is posted as a WXLoginEvent carrying the code and the
 * screen that asked, then the activity closes. WXManager sends the asking screen's simple class
 * name as the request's state, and WeChat returns it: LoginActivity -> 0, LoginOneActivity -> 1,
 * UserMessageActivity -> UserMessageActivity.WX_BIND (2); any other state -> -1, which no screen
 * acts on.
 */
package com.welraria.zbnote.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.welraria.zbnote.event.WXLoginEvent;
import com.welraria.zbnote.mvp.ui.activity.LoginActivity;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;
import com.welraria.zbnote.mvp.ui.activity.UserMessageActivity;
import com.welraria.zbnote.utls.WXManager;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent the SDK does not recognise closes the activity at once; otherwise onReq or onResp
     * closes it.
     */
    private void handle(Intent intent) {
        if (!WXManager.getInstance(this).getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            EventBus.getDefault().post(new WXLoginEvent(resp.code, asker(resp.state)));
        }
        finish();
    }

    private static int asker(String state) {
        if (LoginActivity.class.getSimpleName().equals(state)) {
            return 0;
        }
        if (LoginOneActivity.class.getSimpleName().equals(state)) {
            return 1;
        }
        if (UserMessageActivity.class.getSimpleName().equals(state)) {
            return UserMessageActivity.WX_BIND;
        }
        return -1;
    }
}
