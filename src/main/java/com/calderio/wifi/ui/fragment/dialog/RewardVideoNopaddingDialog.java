/*
 * Shows a video native ad in a dialog whose close button appears after 3.5 seconds. initView hides
 * the button, schedules showCloseRunnable on the inherited handler and loads the ad into
 * adContainer through the base class. The close button and the base class's onAdClosed callback
 * both dismiss the dialog and then call ClickListener.onClick, so the listener can be reached by
 * either path.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytalia.uicommon.utils.LottieLoader;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;

public class RewardVideoNopaddingDialog extends IBaseDialogFragment {
    private ClickListener listener;
    /**
     * Assigned in initView; showCloseRunnable reads it, so the runnable must not run before
     * initView.
     */
    ImageView closeButton;

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        dismiss();
        if (listener != null)
            listener.onClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only the close reveal, so it cannot touch the button after destroy.
        if (handler != null)
            handler.removeCallbacks(showCloseRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);//点击屏幕是否隐藏
        setupWindow();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View contentView) {
        closeButton = contentView.findViewById(R.id.closeImage);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null)
                    listener.onClick();
            }
        });

        // Scheduled before the ad load starts, so the button appears 3500 ms after setup whether
        // or not the ad has loaded.
        handler.postDelayed(showCloseRunnable, 3500);

        FrameLayout adContainer = contentView.findViewById(R.id.adContainer);
        adContainer.setTag("dismiss");

        loadNativeAd(getActivity(), "YOUR_VIDEO_AD_ID", adContainer, R.layout.ad_cp_video_container);
    }

    private Runnable showCloseRunnable = new Runnable() {
        @Override
        public void run() {
            closeButton.setVisibility(View.VISIBLE);
            LottieLoader.animateShow(closeButton, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rewardvideo_nopadding;
    }

    public interface ClickListener {
        public void onClick();

    }
}
