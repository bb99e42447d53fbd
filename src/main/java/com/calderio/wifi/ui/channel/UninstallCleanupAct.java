package com.calderio.wifi.ui.channel;

/**
 * The prompt to clean what an uninstalled app left behind.
 */
public class UninstallCleanupAct extends OutsideGuideActivity {

    @Override
    protected String title() {
        return "卸载残留清理";
    }

    @Override
    protected String message() {
        return "检测到已卸载应用的残留文件";
    }

    @Override
    protected String actionText() {
        return "立即清理";
    }

    /**
     * Leftovers go to the same junk cleanup tool, through this value.
     */
    @Override
    protected String doaction() {
        return "junk_cleanup";
    }
}
