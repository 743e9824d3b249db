package com.welraria.zbnote.utls;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and link sharing through the WeChat SDK. Requests go to the WeChat app; the login
 * answer comes back through the WeChat callback activity, which posts a WXLoginEvent. Without the
 * WeChat app installed sendReq just returns false.
 */
public class WXManager {

    /**
     * The same app id LoginActivity (WX_APP_ID) and LoginOneActivity put into the login credential.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    private static WXManager instance;

    private final IWXAPI api;

    /**
     * Simple class name of the screen that asked last; sent as the auth request's state, which
     * WeChat hands back in SendAuth.Resp.state so the callback knows which login screen started it.
     */
    private String caller;

    private WXManager(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WXManager getInstance(Context context) {
        if (instance == null) {
            instance = new WXManager(context);
        }
        instance.caller = context.getClass().getSimpleName();
        return instance;
    }

    /**
     * The SDK handle; WXEntryActivity hands WeChat's callback intents to it.
     */
    public IWXAPI getApi() {
        return api;
    }

    /**
     * Asks WeChat for a login code (scope snsapi_userinfo).
     */
    public void regToWx() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = caller;
        api.sendReq(req);
    }

    /**
     * Shares a web page link.
     *
     * @param scene 0 = a chat (WXSceneSession), 1 = moments (WXSceneTimeline)
     */
    public void shareToWX(String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
