/*
 * Runs as a started foreground service that keeps one permanent toolbar notification posted and,
 * while it lives, listens for system events that open pages from outside the app. startToolNoti
 * starts it, onCreate registers the battery and outside receivers, and onDestroy unregisters both,
 * so the listening lasts as long as the service. Every start command passes through
 * onStartCommand, where most intents end in showToolbarNotification, including the action-less one
 * from startToolNoti and a null one. The outside receiver hands screen-on, unlock, Wi-Fi scan and
 * uninstall broadcasts to ScreenManager.
 */
package com.lannevo.notify;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import base.debug.app.log.Logger;
import com.calderio.wifi.network.WifiHelper;
import com.calderio.wifi.ui.channel.PowerConnectionReceiver;
import com.calderio.wifi.utils.ScreenManager;
import com.cytalia.uicommon.utils.DimensionUtils;

import java.io.Serializable;

/**
 * 通知栏服务
 */
public class NotifyService extends Service implements Serializable {
    public static final String TAG = "NotifyService";
    /** Battery changes reach the app only through a receiver registered at run time. */
    private final PowerConnectionReceiver powerReceiver = new PowerConnectionReceiver();
    /**
     * The other moments for a page from outside the app: the screen comes on unlocked, the phone
     * is unlocked (the unlock page, else the guide for a user who has not opened the app today),
     * a Wi-Fi scan finds networks to join, an app is uninstalled. ScreenManager decides whether
     * the page may show.
     */
    private final BroadcastReceiver outsideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                // A locked screen waits for the unlock, which has its own page.
                if (DimensionUtils.isReady(context)) {
                    ScreenManager.jumpToOnekeyCleanup(context);
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                ScreenManager.jumpToUnlockFinish(context);
                // The unlock page just shown stamps the shared gap, so only one page opens.
                if (ScreenManager.isOutsideIntervalElapsed(context)) {
                    ScreenManager.showOutsideGuidePopup(context);
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())
                    && !new WifiHelper(context).getScanResults().isEmpty()) {
                ScreenManager.jumpToFreewifiConnect(context);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                    && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                ScreenManager.jumpToUninstallCleanup(context);
            }
        }
    };

    /**
     * These are the actions onStartCommand checks; an intent with none of them falls through to
     * the toolbar notification.
     */
    public static final String ACTION_SHOW_NORMAL_NOTI = "action.SHOW_NORMAL_NOTI";
    public static final String ACTION_SHOW_PIC_NOTI = "action.SHOW_PIC_NOTI";
    public static final String ACTION_OPEN_FLASHLIGHT = "action.OPEN_FLASHLIGHT";
    public static final String ACTION_CLOSE_FLASHLIGHT = "action.CLOSE_FLASHLIGHT";



    public static void startNormalNoti(Context context) {
    }

    public static void startPicNoti(Context context, String picUrl) {
    }

    /**
     * The intent has no action, so onStartCommand takes the toolbar path. From Android O on,
     * startForegroundService is required, and the service must then call startForeground soon,
     * which showToolbarNotification does.
     */
    public static void startToolNoti(Context context) {
        Logger.log("startToolNoti");
        Intent intent = new Intent(context, NotifyService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started, so any attempt to bind ends in this exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("NotifyService onCreate");
        Logger.log("NotifyService onCreate, registerMyReceiver");
        registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Package removal gets its own filter: a filter with the package data scheme matches only
        // intents that carry such data, so adding the scheme here would stop the data-less screen
        // and scan actions from matching.
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_USER_PRESENT);
        screen.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // One receiver object is registered with two filters, and the single unregisterReceiver
        // call in onDestroy removes both.
        registerReceiver(outsideReceiver, screen);
        IntentFilter removed = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        removed.addDataScheme("package");
        registerReceiver(outsideReceiver, removed);
    }

    @Override
    public void onDestroy() {
        Logger.log("NotifyService onDestroy, unregisterMyReceiver");
        unregisterReceiver(powerReceiver);
        unregisterReceiver(outsideReceiver);
        Logger.log("NotifyService onDestroy");
        super.onDestroy();
    }





    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Normal-notification requests return without posting anything or calling startForeground.
        if (intent != null && ACTION_SHOW_NORMAL_NOTI.equals(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }

        // A picture request whose pic_url is missing or empty falls through to the toolbar
        // notification below.
        if (intent != null && ACTION_SHOW_PIC_NOTI.equals(intent.getAction()) && !TextUtils.isEmpty(intent.getStringExtra("pic_url"))) {
            showPicNotification(intent.getStringExtra("pic_url"));
            return super.onStartCommand(intent, flags, startId);
        }



        // Both flashlight actions call the same method and then still refresh the toolbar
        // notification.
        if (intent != null && ACTION_OPEN_FLASHLIGHT.equals(intent.getAction())) {
            sendClickFlashlight();
        }
        if (intent != null && ACTION_CLOSE_FLASHLIGHT.equals(intent.getAction())) {
            sendClickFlashlight();
        }
        showToolbarNotification();

        // For current target SDKs the base class returns START_STICKY, so the system may restart
        // the service with a null intent, which every check above rejects, leading back to the
        // toolbar notification.
        return super.onStartCommand(intent, flags, startId);
    }

    private void showNormalNotification(){

    }

    private void showPicNotification(String imgUrl){

    }

    private void showToolbarNotification() {
        Context context = getApplicationContext();
        Notification notification = NotifyUtil.getPermanentNotification(context);
        // startForeground and notify use the same id, so each call replaces the one notification
        // rather than adding another.
        startForeground(102, notification);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        notificationManagerCompat.notify(102, notification);
        Logger.log("showToolbarNotification");
    }

    private void sendClickFlashlight(){
    }




}
