/* Stand-in for the WeChat open SDK (sign-in): not the real SDK; the user is taken to have agreed, and the answer comes back to the app's WXEntryActivity as WeChat would send it. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class IWXAPI {
    private final Context context;

    IWXAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean registerApp(String appId) {
        return true;
    }

    /** A sign-in request is answered at once with an authorization code. */
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof SendAuth.Req)) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("_wxapi_command_type", 1);
        intent.putExtra("_wxapi_sendauth_resp_token", UUID.randomUUID().toString().replace("-", ""));
        intent.putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != 1) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
        resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
        handler.onResp(resp);
        return true;
    }
}
