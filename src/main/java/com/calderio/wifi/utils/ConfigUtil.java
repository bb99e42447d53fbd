package com.calderio.wifi.utils;

import com.calderio.wifi.MainApp;
import com.calderio.wifi.base.BaseApp;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.prefs.PrefsHelper;

/**
 * Reads the server config that the splash screen keeps in {@link BaseApp#commonConfig}. With no
 * config every switch is off and every lookup gives null, and the dialogs use their own delays.
 */
public class ConfigUtil {
    /** The user's coin balance, as /user/info last gave it plus what the app has credited since. */
    public static int goldTotal;

    private static final int DEFAULT_CLOSE_SECONDS = 3;

    /**
     * The first entry whose diy_id equals id wins, and no match gives null. id must not be null.
     */
    public static CommonConfig.DataBean.ActivityBean getActivityConfig(String id) {
        CommonConfig.DataBean data = data();
        if (data == null || data.getActivity() == null) {
            return null;
        }
        for (CommonConfig.DataBean.ActivityBean bean : data.getActivity()) {
            if (id.equals(bean.getDiy_id())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The same lookup over the withdraw list.
     */
    public static CommonConfig.DataBean.WithdrawBean getWithdrawBean(String id) {
        CommonConfig.DataBean data = data();
        if (data == null || data.getWithdraw() == null) {
            return null;
        }
        for (CommonConfig.DataBean.WithdrawBean bean : data.getWithdraw()) {
            if (id.equals(bean.getDiy_id())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * A switch is on only for the exact string "1". Any other value, or a missing config, means
     * off.
     */
    public static boolean isAdEnabled() {
        return switches() != null && "1".equals(switches().getAd());
    }

    public static boolean isPrivacyDialogEnabled() {
        return switches() != null && "1".equals(switches().getPrivacy_dialog());
    }

    public static boolean isWithdrawEnabled() {
        return switches() != null && "1".equals(switches().getWithdraw());
    }

    public static boolean isSigninEnabled() {
        return switches() != null && "1".equals(switches().getSignin());
    }

    public static boolean isGuideMode() {
        return switches() != null && "1".equals(switches().getGuide_mode());
    }

    public static boolean isOutsideEnabled() {
        return switches() != null && "1".equals(switches().getOutside());
    }

    public static boolean isNetEarnEnabled() {
        return switches() != null && "1".equals(switches().getNet_earn());
    }

    /** Seconds before the sign-in dialog's close button shows. */
    public static int getSigninCloseSeconds() {
        // A missing or non-positive value gives 3 seconds.
        return switches() != null && switches().getSignin_close_seconds() > 0 ? switches().getSignin_close_seconds() : DEFAULT_CLOSE_SECONDS;
    }

    /** Seconds before the new-user red bag dialog's close button shows. */
    public static int getRedbagCloseSeconds() {
        return switches() != null && switches().getRedbag_close_seconds() > 0 ? switches().getRedbag_close_seconds() : DEFAULT_CLOSE_SECONDS;
    }

    /** True until the new user has taken or declined the new-user red bag. */
    public static boolean isNewUser() {
        // Defaults to true, so a fresh install counts as a new user until sp_newuser_withdraw is
        // stored.
        return (boolean) PrefsHelper.get(MainApp.holder.getContext(), "sp_newuser_withdraw", true);
    }

    /** Leaving the app with Home changes nothing in the config. */
    public static void onHomePressed() {
    }

    /**
     * Read on every call, so a config that arrives later takes effect at once.
     */
    private static CommonConfig.DataBean data() {
        return BaseApp.commonConfig == null ? null : BaseApp.commonConfig.getData();
    }

    private static CommonConfig.DataBean.SwitchBean switches() {
        return data() == null ? null : data().getSwitches();
    }
}
