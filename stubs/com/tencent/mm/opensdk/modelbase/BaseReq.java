/* Stand-in for the WeChat open SDK (sign-in): not the real SDK; the user is taken to have agreed, and the answer comes back to the app's WXEntryActivity as WeChat would send it. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
