/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
