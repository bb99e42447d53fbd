/*
 * Reacts to battery-changed broadcasts by turning the level and scale extras into a whole
 * percentage and, below 90, passing that percentage to ScreenManager.jumpToBatteryMajor.
 */
package com.calderio.wifi.ui.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import base.debug.app.log.Logger;

import com.calderio.wifi.utils.ScreenManager;

public class PowerConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            Logger.log("ScreenManager", "batteryReceiver ACTION_BATTERY_CHANGED");

            // 得到当前电量
            int level = intent.getIntExtra("level", 0);
            // 得到电量的总格数
            int scale = intent.getIntExtra("scale", 100);
            int curPower = 0;
            synchronized (this) {
                // Integer division truncates: level 45 with scale 50 gives 90 and no jump, while
                // level 44 gives 88 and jumps. Missing extras default to 0 and 100, giving 0
                // percent.
                curPower = level * 100 / scale;
            }
            Logger.log("ScreenManager", "mBatteryLevel = " + curPower + " %");
            if(curPower < 90){
                ScreenManager.jumpToBatteryMajor(context, curPower);
            }
        }
    }
}
