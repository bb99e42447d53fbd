/* Stand-in for the UMeng analytics SDK: not the real SDK, nothing is sent; it lets the app's code run. */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class UMConfigure {
    /** Hands the device's advertising id (here the Android id) to the listener on the main thread. */
    public static void getOaid(final Context context, final OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetOaid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            }
        });
    }

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }
}
