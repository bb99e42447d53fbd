/* Stand-in for the WeChat open SDK (sign-in): not the real SDK; the user is taken to have agreed, and the answer comes back to the app's WXEntryActivity as WeChat would send it. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
}
