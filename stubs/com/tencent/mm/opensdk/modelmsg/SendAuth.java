/* Stand-in for the WeChat open SDK (sign-in): not the real SDK; the user is taken to have agreed, and the answer comes back to the app's WXEntryActivity as WeChat would send it. */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
