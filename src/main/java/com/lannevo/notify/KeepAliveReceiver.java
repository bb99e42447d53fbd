/*
 * Starts NotifyService, and with it the permanent toolbar notification, when a broadcast with the
 * keep-alive action arrives, and logs every action it receives under the ScreenManager tag.
 */
package com.lannevo.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import base.debug.app.log.Logger;

public class KeepAliveReceiver extends BroadcastReceiver {

    public static final String TAG = "KeepAliveReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("ScreenManager", "KeepAliveReceiver onReceive: true");
        // A null intent or any other action skips the start and only reaches the log below.
        if(intent != null && "com.lannevo.wifi.keepalive".equals(intent.getAction())){
            NotifyService.startToolNoti(context);
        }

        if(intent != null){
            Logger.log("ScreenManager", "KeepAliveReceiver onReceive:" + intent.getAction());
        }
    }



}
