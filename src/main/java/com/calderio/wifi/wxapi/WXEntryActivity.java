/*
 * Handles the intent that WeChat delivers. A successful SendAuth reply's one-time code is posted
 * to the app server. On a "success" answer, the openid and access token are saved and a broadcast
 * is sent to this app's package. A cancelled or failed reply shows a toast and closes the activity
 * at once.
 */
package com.calderio.wifi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.ToastUtil;
import com.calderio.wifi.wxapi.entity.WxLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives WeChat's sign-in answer. The app server turns its code into the user's openid and
 * access token, which are saved; the withdraw screen then hears "android.authorize.withdraw.action".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    static final String LOGIN_URL = "http://app-server.example/user/wechat-login";
    static final String AUTHORIZED_ACTION = "android.authorize.withdraw.action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent hands the intent to this handler; when it returns false there is nothing to
        // handle and the activity closes right away.
        if (!WxAuthManager.getInstance().getApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that come from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A reply of another type, or any error code such as a user cancel, takes this branch and
        // gets the same cancel toast.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.makeText(this, "微信授权已取消", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The check above guarantees the reply is a SendAuth.Resp here; its code is the only
        // parameter sent.
        params.put("code", ((SendAuth.Resp) resp).code);
        HttpClient.getInstance().post(LOGIN_URL, params, WxLogin.class, new HttpClient.HttpCallback<WxLogin>(this) {
            @Override
            public void onSuccess(WxLogin result) {
                // Both a "success" status and a non-null data block are needed; anything else goes
                // to onFailure.
                if ("success".equals(result.getStatus()) && result.getData() != null) {
                    ScreenManager.saveOpenId(WXEntryActivity.this, result.getData().getOpenid());
                    ScreenManager.saveAccessToken(WXEntryActivity.this, result.getData().getAccess_token());
                    // setPackage limits delivery to receivers inside this app's package.
                    sendBroadcast(new Intent(AUTHORIZED_ACTION).setPackage(getPackageName()));
                } else {
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.makeText(WXEntryActivity.this, "微信授权失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // The activity is closed here, in onFinish, rather than in onSuccess or onFailure.
                finish();
            }
        });
    }
}
