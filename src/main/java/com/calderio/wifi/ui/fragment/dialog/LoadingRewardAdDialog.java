/*
 * Shows a loading notice before a rewarded ad and closes itself after a fixed 8 seconds, calling
 * OnCountdownListener.onFinish just before dismissing. initView picks the notice text from
 * activity config 10020 and schedules dismissRunnable on a main-looper handler. onDestroy removes
 * that runnable, so the listener is not called after the dialog is gone.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.calderio.wifi.R;
import com.calderio.wifi.utils.ConfigUtil;

import base.debug.app.log.Logger;

public class LoadingRewardAdDialog extends BaseDialogFragment {
    private OnCountdownListener listener;
    /**
     * Bound to the main looper, so dismissRunnable runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    String rewardNum = "";

    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null)
                listener.onFinish();
            dismiss();
        }
    };

    public LoadingRewardAdDialog(int countdownSeconds, final OnCountdownListener onCountdownListener) {
        this.listener = onCountdownListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isVisible())
            dismiss();
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        Logger.log("test-----------dialog---onDestroy->");
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);//点击屏幕是否隐藏
        setupWindow();
    }

    @Override
    protected void initView(View contentView) {
        TextView loadingTitle = contentView.findViewById(R.id.loadingTitle);

        CommonConfig.DataBean.ActivityBean activityConfig = ConfigUtil.getActivityConfig("10020");
        // Reads the second detail entry; with fewer than two entries rewardNum stays empty and the
        // second text is used.
        if (null != activityConfig && null != activityConfig.getDetail() && activityConfig.getDetail().size() > 1) {
            rewardNum = activityConfig.getDetail().get(1).getNum();
        }
        // Only the exact value "0" picks the first text; an empty, null or any other value picks
        // the second.
        if (rewardNum != null && "0".equals(rewardNum)) {
            loadingTitle.setText("观看视频并点击下载获取奖励");
        } else {
            loadingTitle.setText("观看完整视频后，可获取奖励");
        }

        // The delay is fixed here at 8000 ms rather than taken from the constructor.
        handler.postDelayed(dismissRunnable, 8000L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading_rewardad;
    }

    public static interface OnCountdownListener {
        public void onFinish();
    }
}
