package com.quavevia.gromoread.c;

import android.content.Context;

import com.calderio.wifi.utils.ScreenManager;

/**
 * The signed-in user's id, sent with rewarded ads so that rewards can be checked on the server.
 */
public class UserIdProvider {

    public static String getUserId(Context context) {
        // Returns the value ScreenManager holds as is. It is sent unchanged in ad requests.
        return ScreenManager.getUserId(context);
    }
}
