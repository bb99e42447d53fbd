package com.calderio.wifi.ui.channel;

/**
 * The prompt to connect to a free Wi-Fi nearby.
 */
public class FreewifiConnectAct extends OutsideGuideActivity {

    @Override
    protected String title() {
        return "免费WIFI";
    }

    @Override
    protected String message() {
        return "发现附近有可连接的免费WIFI";
    }

    @Override
    protected String actionText() {
        return "立即连接";
    }

    /**
     * The home screen opens the free Wi-Fi tool for this value.
     */
    @Override
    protected String doaction() {
        return "freewifi_connect";
    }
}
