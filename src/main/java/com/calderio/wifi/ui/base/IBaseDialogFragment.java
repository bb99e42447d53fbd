package com.calderio.wifi.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.fragment.dialog.CpNativeDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cytalia.uicommon.timer.CountDownListener;
import com.cytalia.uicommon.timer.CountDownTimer;
import com.quavevia.gromoread.a.NativeAdHelper;
import com.quavevia.gromoread.b.AdEventListener;

import java.util.List;

/**
 * The app's dialogs: a native ad in a container, an interstitial after a reward, and a close button
 * that shows after a countdown. Closing with Back asks the dialog to close (onCloseRequested); an
 * ad in a container tagged "dismiss" that fails or is clicked ends it (onAdClosed).
 */
public abstract class IBaseDialogFragment extends BaseDialogFragment {
    /**
     * With a 1000 ms interval, the timer runs for 3000 ms.
     */
    static final int CLOSE_COUNTDOWN_SECONDS = 3;

    protected Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdHelper nativeAdHelper;
    private CountDownTimer closeTimer;

    protected void loadNativeAd(Activity activity, String slotId, final FrameLayout container, int layoutRes) {
        if (activity == null || container == null) {
            return;
        }
        // A second load destroys the first helper, so only one ad is held at a time.
        if (nativeAdHelper != null) {
            nativeAdHelper.destroy();
        }
        nativeAdHelper = new NativeAdHelper();
        nativeAdHelper.loadAd(activity, slotId, container, layoutRes, new AdEventListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
                endWithAd(container);
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                endWithAd(container);
            }

            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
            }

            @Override
            public void onVideoCompleted() {
            }

            @Override
            public void onVideoError(AdError adError) {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoStart() {
            }
        });
    }

    private void endWithAd(View container) {
        // Only containers tagged "dismiss" end the dialog. isAdded keeps a late ad event from
        // reaching a dialog already removed.
        if ("dismiss".equals(container.getTag()) && isAdded()) {
            onAdClosed();
        }
    }

    /**
     * An interstitial ad over the dialog: the native ad dialog, when ads are on.
     */
    protected void loadInterstitialAd() {
        FragmentActivity activity = getActivity();
        // getActivity is null once the dialog is detached, so no ad is shown then.
        if (ConfigUtil.isAdEnabled() && activity != null && !activity.isFinishing()) {
            new CpNativeDialog(activity).showWhenLoaded(activity.getSupportFragmentManager());
        }
    }

    /** The user asked to close the dialog with Back. */
    protected void onCloseRequested() {
        // Allows state loss so that closing still works after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    /** The dialog's ad was clicked or could not be loaded. */
    protected void onAdClosed() {
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back ends in onCancel. super runs first, then the subclass decides through
        // onCloseRequested, which dismisses by default.
        onCloseRequested();
    }

    /**
     * Hides the close button, counts the seconds down in the text view, then shows the button.
     */
    protected void startCloseCountdown(final TextView countdownText, final ImageView closeButton) {
        closeButton.setVisibility(View.GONE);
        countdownText.setVisibility(View.VISIBLE);
        closeTimer = new CountDownTimer(CLOSE_COUNTDOWN_SECONDS * 1000L, 1000);
        closeTimer.setListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left, so 2400 ms shows "2".
                countdownText.setText(getString(R.string.txt_count_down, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                countdownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        });
        closeTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so it cannot touch the views of a gone dialog, and the helper is
        // destroyed to release its ad.
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        if (nativeAdHelper != null) {
            nativeAdHelper.destroy();
        }
    }
}
