/* Stand-in for the UMeng analytics SDK: not the real SDK, nothing is sent; it lets the app's code run. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", eventId);
    }
}
