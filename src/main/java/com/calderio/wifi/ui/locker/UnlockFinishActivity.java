package com.calderio.wifi.ui.locker;

import com.calderio.wifi.ui.channel.OutsideGuideActivity;

/**
 * The prompt after the screen is unlocked, to speed up the network.
 */
public class UnlockFinishActivity extends OutsideGuideActivity {

    @Override
    protected String title() {
        return "网络加速";
    }

    @Override
    protected String message() {
        return "解锁成功，一键加速当前网络";
    }

    @Override
    protected String actionText() {
        return "立即加速";
    }

    @Override
    protected String doaction() {
        return "wifi_speedup";
    }
}
