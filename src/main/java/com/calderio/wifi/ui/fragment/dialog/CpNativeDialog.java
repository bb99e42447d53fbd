/*
 * Loads a native ad as soon as the dialog object is built, and draws it when the dialog's view is
 * created; if no unshown ad is ready, the dialog closes itself. The constructor starts the load
 * through NativeAdHelper with rendering turned off. The shared adListener then either shows the
 * dialog through the manager passed to showWhenLoaded, or leaves showing to the caller. initView
 * picks express or feed rendering from the loaded ad, and the same listener reports show and click
 * events to AppApi, with a click also closing the dialog.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.cytalia.uicommon.base.BaseDialogFragment;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.fragment.dialog.ad.NativeAdHelper;
import com.calderio.wifi.utils.ScreenManager;
import com.quavevia.gromoread.b.AdEventListener;

import base.debug.app.log.Logger;

import java.util.List;

public class CpNativeDialog  extends BaseDialogFragment {
    /**
     * Assigned in initView and used as the parent of the rendered ad view.
     */
    FrameLayout adContainer;

    /**
     * Created by loadAd from the constructor, so it is non-null by the time initView runs.
     */
    NativeAdHelper adHelper;

    /** Where the dialog shows itself once its ad has loaded; null when the caller shows it. */
    private FragmentManager showOnLoad;

    /**
     * Only takes effect if called before the load callback arrives, because onAdLoaded reads the
     * manager once, at that moment.
     */
    public void showWhenLoaded(FragmentManager manager) {
        showOnLoad = manager;
    }

    /**
     * The load starts here, before any view exists, so the ad may arrive either before or after
     * the dialog is shown.
     */
    public CpNativeDialog(Activity activity) {
        loadAd(activity);
    }

    @Override
    protected void initView(View contentView) {
        ImageView closeButton = contentView.findViewById(R.id.closeImage);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Logger.log("CpNativeDialog-------->init");
        adContainer = contentView.findViewById(R.id.adContainer);

        // Draws only when an ad is present and not yet shown; otherwise the dialog closes
        // itself at once.
        if (adHelper != null && adHelper.getNativeAd() != null && !adHelper.getNativeAd().isHasShown()) {
            // Express ads are drawn by the ad network into the container, while other ads are
            // bound to the ad_cp_image_container layout as a feed view.
            if (adHelper.getNativeAd().isExpressAd())
                adHelper.renderExpressView(getActivity(), adContainer, R.layout.ad_cp_image_container, adHelper.getNativeAd(), adListener);
            else {
                Logger.log("adImageMode is " + adHelper.getNativeAd().getAdImageMode());
                adHelper.renderFeedView(getActivity(), adContainer, R.layout.ad_cp_image_container, adHelper.getNativeAd(), adListener);
            }
        } else {
            dismiss();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Not cancelable, so back presses and outside taps do nothing; only the close image, an ad
        // click or the missing-ad check dismiss it.
        setCancelable(false);//点击屏幕是否隐藏
        setupWindow();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_cp_native;
    }

    private AdEventListener adListener = new AdEventListener() {

        @Override
        public void onAdLoaded(List<TTNativeAd> ads) {
            // Shows only when a manager was given, at least one ad came back and the manager has
            // not saved its state, since committing a fragment after state is saved throws
            // IllegalStateException.
            if (showOnLoad != null && ads != null && !ads.isEmpty() && !showOnLoad.isStateSaved()) {
                show(showOnLoad, "interstitial_ad");
            }
        }

        @Override
        public void onAdLoadedFial(AdError adError) {

        }

        @Override
        public void onAdShow() {
            Logger.log("onAdShow");
            if (null != adHelper && adHelper.getNativeAd() != null) {
                // The numeric platform id is turned into a name for the report; show and click
                // pass identical arguments apart from the event name.
                String platformName = ScreenManager.intToString(adHelper.getNativeAd().getAdNetworkPlatformId());
                AppApi.addToponAdEvent(getActivity(), "ad_show_page", "", "13", "YOUR_NATIVE_AD_ID", "", platformName
                        , adHelper.getNativeAd().getAdNetworkRitId(), "1", adHelper.getNativeAd().getPreEcpm());
            }
        }

        @Override
        public void onAdClick() {
            Logger.log("onAdClick");
            if (null != adHelper && adHelper.getNativeAd() != null) {
                String platformName = ScreenManager.intToString(adHelper.getNativeAd().getAdNetworkPlatformId());
                AppApi.addToponAdEvent(getActivity(), "ad_click_action", "", "13", "YOUR_NATIVE_AD_ID", "", platformName
                        , adHelper.getNativeAd().getAdNetworkRitId(), "1", adHelper.getNativeAd().getPreEcpm());
            }
            // A click closes the dialog after it has been reported.
            dismiss();
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoCompleted() {

        }

        @Override
        public void onVideoError(AdError adError) {

        }
    };

    private void loadAd(Activity activity) {
        adHelper = new NativeAdHelper();
        // With rendering off the helper only loads; drawing waits for initView, once the container
        // exists.
        adHelper.setShouldRender(false);
        adHelper.load(activity, "YOUR_NATIVE_AD_ID", adContainer, R.layout.ad_cp_image_container, adListener);
    }
}
