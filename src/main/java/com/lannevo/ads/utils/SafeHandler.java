/*
 * Handler that runs on the main looper or a given one and forwards each message to a callback held
 * through a weak reference, so pending messages do not keep the callback alive; once the callback
 * is collected, messages are dropped.
 */
package com.lannevo.ads.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SafeHandler<T extends Handler.Callback> extends Handler {

    public WeakReference<T> callbackRef;

    public SafeHandler(T callback) {
        super(Looper.getMainLooper());
        callbackRef = new WeakReference<T>(callback);
    }

    public SafeHandler(T callback, Looper looper) {
        super(looper);
        callbackRef = new WeakReference<T>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
