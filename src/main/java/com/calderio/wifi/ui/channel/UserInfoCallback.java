/*
 * Receives the user-info response during a withdrawal and carries that withdrawal's reward id,
 * type, amount, coupon and condition value for the next step. On success it logs and stores the
 * nickname through ScreenManager, then posts a WithdrawRetryTask built from this callback to the
 * activity's main handler. On failure it posts LoadRunnable after 1000 ms, which calls
 * submitWithdraw again with the same fields. onFinish does nothing.
 */
package com.calderio.wifi.ui.channel;

import android.content.Context;

import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.wxapi.entity.UserInfo;

import base.debug.app.log.Logger;

class UserInfoCallback extends HttpClient.HttpCallback<UserInfo> {
    final WithdrawActivity activity;
    final String rewardId;
    final int withdrawAmount;
    final String conditionValue;
    final int coupon;
    final String rewardType;

    UserInfoCallback(WithdrawActivity activity, Context context, String rewardId, String rewardType, int withdrawAmount, int coupon, String conditionValue) {
        super(context);
        this.activity = activity;
        this.rewardId = rewardId;
        this.rewardType = rewardType;
        this.withdrawAmount = withdrawAmount;
        this.coupon = coupon;
        this.conditionValue = conditionValue;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        Logger.log("test------nickname-->" + userInfo.getNickname());
        ScreenManager.saveNickname(this.activity, userInfo.getNickname());
        this.activity.mainHandler.post(new WithdrawRetryTask(this));
    }

    @Override
    public void onFailure() {
        this.activity.mainHandler.postDelayed(new LoadRunnable(this), 1000L);
    }

    @Override
    public void onFinish() {
    }
}
