package base.debug.app.log;

import android.util.Log;

/**
 * The app's debug log, imported by every module.
 */
public class Logger {
    private static final String TAG = "WifiApp";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log.d always gets a string.
        Log.d(tag, String.valueOf(msg));
    }
}
