/*
 * Supplies the outside prompt's texts; its action opens the home screen with doaction
 * "phone_speedup".
 */
package com.calderio.wifi.ui.channel;

/**
 * The phone speed-up prompt.
 */
public class OneKeyCleanupAct extends OutsideGuideActivity {

    @Override
    protected String title() {
        return "手机加速";
    }

    @Override
    protected String message() {
        return "手机运行缓慢，检测到多个应用占用内存";
    }

    @Override
    protected String actionText() {
        return "立即加速";
    }

    @Override
    protected String doaction() {
        return "phone_speedup";
    }
}
