/*
 * Callbacks for a full-screen video ad: load, cache and load failure, then show or show failure,
 * click, skip, completion, error and close.
 */
package com.quavevia.gromoread.b;

import com.bytedance.msdk.api.AdError;

public interface FullVideoAdListener {
    void onFullVideoAdShow();

    //视频播放完成回调
    void onVideoComplete();

    void onFullVideoAdLoad();

    void onFullVideoCached();

    void onSkippedVideo();

    void onVideoError();

    //广告关闭回调
    void onFullVideoAdClosed();


    void onFullVideoAdShowFail(AdError adError);

    void onFullVideoLoadFail(AdError adError);


    void onFullVideoAdClick();
}
