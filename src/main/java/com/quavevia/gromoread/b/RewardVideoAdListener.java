/*
 * Callbacks that RewardVideoLoader forwards one-to-one from the SDK's rewarded-ad load callback
 * and show listener, including onRewardVerify with the RewardItem and show failures with a
 * possibly null AdError.
 */
package com.quavevia.gromoread.b;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface RewardVideoAdListener {
    void onRewardedAdShow();

    //广告关闭回调
    void onRewardedAdClosed();

    void onRewardVideoLoadFail(AdError adError);

    void onRewardVideoCached();

    void onRewardVideoAdLoad();

    void onSkippedVideo();

    void onRewardClick();

    void onRewardedAdShowFail(AdError errorCode);

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);
}
