/* Stand-in for the WeChat open SDK (sign-in): not the real SDK; the user is taken to have agreed, and the answer comes back to the app's WXEntryActivity as WeChat would send it. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
