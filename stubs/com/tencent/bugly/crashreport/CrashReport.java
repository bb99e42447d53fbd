/* Stand-in for the Bugly crash reporter: not the real SDK, nothing is sent; it lets the app's code run. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /**
     * The body is empty here, so nothing is set up, unlike Bugly, which starts catching crashes.
     */
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
