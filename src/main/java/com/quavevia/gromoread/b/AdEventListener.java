/*
 * Callbacks for native ads: a loaded list of TTNativeAd or a load AdError, then show, click and
 * video start, pause, resume, end or error.
 */
package com.quavevia.gromoread.b;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;

import java.util.List;

public interface AdEventListener {
    void onAdShow();

    void onAdClick();

    //加载不到广告 或 请求广告失败回调
    void onAdLoadedFial(AdError adError);

    void onAdLoaded(List<TTNativeAd> ads);

    void onVideoCompleted();

    void onVideoError(AdError adError);

    void onVideoPause();

    void onVideoResume();

    void onVideoStart();
}
