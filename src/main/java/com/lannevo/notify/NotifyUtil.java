/*
 * Builds the ongoing, low-priority tool notification. On Android O and later it first creates the
 * notification's channel. It then sets the app's icon and label, a tap on the body that opens the
 * home activity, and one action button per ACTIONS row. Every PendingIntent comes from open(),
 * which targets the home activity by class name and adds the row's key as the doaction extra.
 */
package com.lannevo.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The ongoing tool notification: it opens the home screen, and its actions open a tool there
 * through the home screen's "doaction" extra.
 */
public class NotifyUtil {
    static final String CHANNEL_ID = "tool_notification";
    private static final String HOME = ".ui.channel.MainAct";
    /**
     * Each row is {doaction key, button label}. A row's index plus one becomes its PendingIntent
     * request code.
     */
    private static final String[][] ACTIONS = {
            {"wifi_speedup", "WIFI加速"},
            {"junk_cleanup", "垃圾清理"},
            {"phone_speedup", "手机加速"},
            {"battery_major", "电池优化"},
    };

    public static Notification getPermanentNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists updates it instead of adding a
            // second one, so this can run on every call.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "常用工具", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("一键加速，清理垃圾，守护WIFI安全")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(open(context, null, 0));
        for (int i = 0; i < ACTIONS.length; i++) {
            // Distinct request codes keep the PendingIntents apart: 0 for the body and 1 to 4 for
            // the actions. Intents that differ only in their extras compare as equal, so with one
            // shared code FLAG_UPDATE_CURRENT would leave every button carrying the last row's
            // extra.
            builder.addAction(0, ACTIONS[i][1], open(context, ACTIONS[i][0], i + 1));
        }
        return builder.build();
    }

    private static PendingIntent open(Context context, String doaction, int requestCode) {
        // The class name is built from the package name, so HOME has to be the home activity's
        // name relative to the package.
        Intent intent = new Intent().setClassName(context, context.getPackageName() + HOME);
        // NEW_TASK is needed because the intent is started from outside an activity. SINGLE_TOP
        // lets a home screen that is already on top receive the intent rather than a second copy
        // being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (doaction != null) {
            intent.putExtra("doaction", doaction);
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
