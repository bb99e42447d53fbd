/*
 * Click handler for the fallback dialog shown when the new-user video fails to load. It opens the
 * sign-in dialog only when config enables sign-in, the same as the unrewarded-close path.
 */
package com.calderio.wifi.ui.channel.fragment;

import com.calderio.wifi.ui.fragment.dialog.RewardVideoNopaddingDialog;
import com.calderio.wifi.utils.ConfigUtil;

/**
 * 点击后按配置显示签到弹窗
 */
class SigninOnClickListener implements RewardVideoNopaddingDialog.ClickListener {
    SigninOnClickListener(NewUserRewardAdCallback newUserRewardAdCallback) {
        callback = newUserRewardAdCallback;
    }

    final NewUserRewardAdCallback callback;

    @Override
    public void onClick() {
        if (ConfigUtil.isSigninEnabled()) {
            callback.listener.owner.showSignInDialog();
        }
    }
}
