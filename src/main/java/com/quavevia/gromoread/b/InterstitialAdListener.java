/*
 * Callbacks for an interstitial ad's load or load failure, show or show failure, click, open,
 * close and the user leaving the application.
 */
package com.quavevia.gromoread.b;

import com.bytedance.msdk.api.AdError;

public interface InterstitialAdListener {

    void onInterstitialLoad();

    void onInterstitialLoadFail(AdError adError);

    void onInterstitialShow();

    void onInterstitialShowFail(AdError adError);

    void onInterstitialClosed();

    void onInterstitialAdClick();

    void onAdOpened();

    void onAdLeftApplication();
}
