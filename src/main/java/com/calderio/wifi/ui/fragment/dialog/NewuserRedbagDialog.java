/*
 * Shows a new-user red packet whose amount comes from activity config 10004, with a close button
 * that appears after a delay. initView reads config 10020 to decide whether the extra reward row
 * is shown, formats the packet amount into the text, and schedules the close button on the
 * inherited handler. Tapping the reward text hides the close button, plays a sound and passes
 * redbagNum to RedbagListener.onRedbagReward without dismissing. The close button dismisses and
 * calls onClose. onDestroy clears the handler, so a pending close reveal does not run.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.utils.LottieLoader;
import com.cytalia.uicommon.utils.ResFormatter;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;
import com.calderio.wifi.utils.AnswerSoundPlayer;
import com.calderio.wifi.utils.ConfigUtil;

import base.debug.app.log.Logger;

public class NewuserRedbagDialog extends IBaseDialogFragment {
    private RedbagListener listener;
    LinearLayout rewardLayout;
    /**
     * The amount handed to onRedbagReward; it falls back to "0" when config 10004 has no detail
     * entry.
     */
    public String redbagNum = "0";
    private int closeDelaySeconds = 0;

    /**
     * Cleared by a reward tap, so a reveal still waiting on the handler leaves the close button
     * hidden.
     */
    public boolean closeEnabled = true;

    /**
     * A negative closeSeconds value keeps the close button hidden for good.
     */
    public NewuserRedbagDialog(int closeSeconds) {
        this.closeDelaySeconds = closeSeconds;
        Logger.log("test----------closeSeconds--->" + closeSeconds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message on the inherited handler, including the
        // delayed close reveal.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);//点击屏幕是否隐藏
        setupWindow();
    }

    public void setListener(RedbagListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View contentView) {
        int marginVertical = (DimensionUtils.getScreenHeight(getActivity()) - DimensionUtils.dp2px(getActivity(), 520.0)) / 2;
        TextView getrewardText = contentView.findViewById(R.id.getrewardText);
        LinearLayout redbagLayout = contentView.findViewById(R.id.redbagLayout);
        rewardLayout = contentView.findViewById(R.id.rewardLayout);
        CommonConfig.DataBean.ActivityBean activityConfig = ConfigUtil.getActivityConfig("10020");
        // The extra reward row shows only when the first 10020 detail has num "0"; a missing
        // config, an empty detail list or any other value hides it.
        if (null != activityConfig && null != activityConfig.getDetail() && activityConfig.getDetail().size() > 0) {
            String rewardNum = activityConfig.getDetail().get(0).getNum();
            if (rewardNum != null && "0".equals(rewardNum)) {
                rewardLayout.setVisibility(View.VISIBLE);
            } else {
                rewardLayout.setVisibility(View.GONE);
            }
        } else {
            rewardLayout.setVisibility(View.GONE);
        }

        TextView redbagText = contentView.findViewById(R.id.redbagText);
        activityConfig = ConfigUtil.getActivityConfig("10004");
        if (null != activityConfig && null != activityConfig.getDetail() && activityConfig.getDetail().size() > 0) {
            redbagNum = activityConfig.getDetail().get(0).getNum();
            redbagText.setText(ResFormatter.format(getActivity(), R.string.text_redbag_reward, redbagNum));
        } else {
            redbagNum = "0";
            redbagText.setText(ResFormatter.format(getActivity(), R.string.text_redbag_reward, redbagNum));
        }
        RelativeLayout checkLayout = contentView.findViewById(R.id.checkLayout);
        checkLayout.measure(0, 0);
        ImageView closeButton = contentView.findViewById(R.id.closeLayout2);
        // Zero still posts, so the button appears on the next pass of the handler's queue; a value
        // of 3, for example, delays it by 3000 ms.
        if (closeDelaySeconds >= 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (closeEnabled) {
                        LottieLoader.animateShow(closeButton, 1000);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                }
            }, closeDelaySeconds * 1000);


        } else {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then notifies the listener.
                dismiss();
                if (listener != null)
                    listener.onClose();
            }
        });
        getrewardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before anything else, so a reveal still waiting on the handler does nothing.
                closeEnabled = false;
                AnswerSoundPlayer.play(1);
                // Only a visible button is faded; the fade starts and the view is set to GONE in
                // the same step.
                if (closeButton != null && closeButton.getVisibility() == View.VISIBLE) {
                    LottieLoader.animateAlpha(closeButton, 1f, 0, 1000);
                    closeButton.setVisibility(View.GONE);
                }
                if (listener != null)
                    listener.onRedbagReward(redbagNum);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_newuser_redbag;
    }


    public interface RedbagListener {
        void onRedbagReward(String redbagNum);

        void onClose();
    }

}
