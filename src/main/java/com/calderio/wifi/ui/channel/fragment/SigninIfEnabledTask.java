/*
 * Posted 500 ms after a new-user video closes without a verified reward; it opens the sign-in
 * dialog only when config enables sign-in.
 */
package com.calderio.wifi.ui.channel.fragment;

import com.calderio.wifi.utils.ConfigUtil;

/**
 * 按配置显示签到弹窗
 */
class SigninIfEnabledTask implements Runnable {
    SigninIfEnabledTask(NewUserRewardAdCallback newUserRewardAdCallback) {
        callback = newUserRewardAdCallback;
    }

    final NewUserRewardAdCallback callback;

    @Override
    public void run() {
        if (ConfigUtil.isSigninEnabled()) {
            callback.listener.owner.showSignInDialog();
        }
    }
}
