/*
 * Handles the server's reply to a withdrawal request for WithdrawActivity. Success and failure
 * both first dismiss the activity's withdrawal loading dialog. A null or non-success reply shows
 * the server's text or a fixed fallback toast. A success reply reports an event, records the
 * withdrawal in preferences by reward type and deducts the condition value from the stored bonus.
 * It then refreshes the reward list and posts WithdrawSuccessRunnable to the main handler.
 */
package com.calderio.wifi.ui.channel;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.net.base.BaseResult;
import com.calderio.wifi.utils.MoneyFormat;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.ToastUtil;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.view.TipUtils;

import base.debug.app.log.Logger;

class WithdrawResultCallback extends HttpClient.HttpCallback<BaseResult> {
    final WithdrawActivity activity;
    final String conditionValue;
    final int withdrawAmount;
    final String rewardType;
    final String rewardId;

    WithdrawResultCallback(WithdrawActivity activity, Context context, int withdrawAmount, String rewardType, String rewardId, String conditionValue) {
        super(context);
        this.activity = activity;
        this.withdrawAmount = withdrawAmount;
        this.rewardType = rewardType;
        this.rewardId = rewardId;
        this.conditionValue = conditionValue;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        DialogFragment dialogFragment = this.activity.withdrawLoadingDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        if (baseResult == null || !baseResult.getStatus().equals("success")) {
            Logger.log("test--------提现失败-->");
            // The server's txt is shown only when it is non-null and non-empty. In every other
            // case, including a null reply, the fixed network-error toast is used.
            if (baseResult == null || baseResult.getTxt() == null || "".equals(baseResult.getTxt())) {
                ToastUtil.makeText(this.activity, "提现失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                TipUtils.showShort(this.activity.tv_withdraw, baseResult.getTxt());
                return;
            }
        }
        Logger.log("test--------提现成功-->");
        // The type argument reads the activity's rewardType field, not this callback's copy: "1"
        // stays "1", and any other value is sent as "2".
        AppApi.addCallbackEvent(this.activity, "take_success_page", this.activity.rewardType.equals("1") ? "1" : "2", MoneyFormat.format(this.withdrawAmount));
        // Type "2" stores a per-rewardId flag and refreshes withdrawn amounts. Type "1" stores the
        // current time and lowers the remaining count.
        if (this.rewardType.equals("2")) {
            PrefsHelper.put(this.activity, "sp_withdrawed_money" + this.rewardId, this.rewardId);
            this.activity.recycleAdapter.loadData();
        } else if (this.rewardType.equals("1")) {
            PrefsHelper.put(this.activity, "sp_nowday_withdrawed_money_timestamp" + this.rewardId, System.currentTimeMillis());
            // rewardId must already have an entry, because the Integer is unboxed into int. For
            // example, 3 becomes 2, while 0 is left at 0, so the count never goes below zero.
            int lastNum = this.activity.recycleAdapter.getLastNumMap().get(this.rewardId);
            if (lastNum > 0) {
                this.activity.recycleAdapter.getLastNumMap().put(this.rewardId, lastNum - 1);
            }
        }
        // conditionValue must parse as a float, e.g. "0.3". Otherwise Float.valueOf throws after the
        // prefs above are already written.
        ScreenManager.deductBonus(this.activity, Float.valueOf(this.conditionValue));
        // Redraws the list rows after the count or data changes above.
        this.activity.recycleAdapter.notifyDataSetChanged();
        // Posted rather than run inline, so the count refresh and the success dialog run after
        // this callback returns.
        this.activity.mainHandler.post(new WithdrawSuccessRunnable(this));
    }

    @Override
    public void onFailure() {
        DialogFragment dialogFragment = this.activity.withdrawLoadingDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onFinish() {
    }
}
