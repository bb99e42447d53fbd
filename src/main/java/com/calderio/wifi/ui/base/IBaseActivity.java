package com.calderio.wifi.ui.base;

import android.widget.Toast;

import com.calderio.wifi.ui.fragment.dialog.CpNativeDialog;
import com.calderio.wifi.ui.fragment.dialog.RewardVideoNopaddingDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ToastUtil;
import com.cytalia.uicommon.base.BaseActivity;

/**
 * The app's screens: the common screen set-up of {@link BaseActivity}, and the ad steps that the
 * reward flows share.
 */
public abstract class IBaseActivity extends BaseActivity {

    /**
     * Tells the user that the reward comes once the video has been watched to its end.
     */
    public void showRedbagHint() {
        ToastUtil.makeText(this, "完整观看视频即可领取奖励", Toast.LENGTH_SHORT).show();
    }

    /**
     * When a reward video could not be had: a video ad in a dialog instead, with nothing to do on close.
     */
    public void showNopaddingDialog() {
        showNopaddingVideo(null);
    }

    public void showNopaddingVideo(RewardVideoNopaddingDialog.ClickListener listener) {
        // No dialog once the screen is finishing or no longer alive, since showing it then can
        // fail after the state was saved.
        if (!isAlive || isFinishing()) {
            return;
        }
        RewardVideoNopaddingDialog dialog = new RewardVideoNopaddingDialog();
        // A null listener is allowed, as showNopaddingDialog passes one.
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), "reward_video_nopadding");
    }

    /**
     * An interstitial ad after a reward: the native ad dialog, when ads are on.
     */
    public void loadInterstitialAd() {
        if (ConfigUtil.isAdEnabled() && isAlive && !isFinishing()) {
            new CpNativeDialog(this).showWhenLoaded(getSupportFragmentManager());
        }
    }

    /**
     * Leaves this screen for the screens where coins are earned.
     */
    public void goEarnCoins() {
        // Only finishes this screen, so whatever lies beneath it shows next.
        finish();
    }
}
