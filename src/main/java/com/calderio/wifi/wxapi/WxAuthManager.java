package com.calderio.wifi.wxapi;

import com.calderio.wifi.MainApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in. WeChat answers in {@link WXEntryActivity}, which signs the user in with the
 * app server and then sends "android.authorize.withdraw.action".
 */
public class WxAuthManager {
    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WxAuthManager instance;
    private final IWXAPI api;

    private WxAuthManager() {
        // The application context keeps the singleton from holding an activity.
        api = WXAPIFactory.createWXAPI(MainApp.holder.getContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * This is synchronized so two threads cannot create and register two API instances.
     */
    public static synchronized WxAuthManager getInstance() {
        if (instance == null) {
            instance = new WxAuthManager();
        }
        return instance;
    }

    IWXAPI getApi() {
        return api;
    }

    public void authorize() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "withdraw";
        api.sendReq(req);
    }
}
