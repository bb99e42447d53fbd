/*
 * Loads a rewarded video ad through the mediation SDK and, by default, shows it as soon as it
 * loads, forwarding every load and playback event to one RewardVideoAdListener. load stores the
 * activity (weakly), the code id and the listener. If the SDK config is already fetched it calls
 * loadRewardAd at once; otherwise it registers configCallback, which runs loadRewardAd with those
 * stored values once the config arrives. loadRewardAd builds the request, and its load callback
 * decides whether to show; destroy unregisters the config callback and releases the current ad.
 */
package com.quavevia.gromoread.a;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.quavevia.gromoread.b.RewardVideoAdListener;
import com.quavevia.gromoread.c.UserIdProvider;
import base.debug.app.log.Logger;
import com.quavevia.gromoread.d.VideoOptions;

import java.lang.ref.WeakReference;

public class RewardVideoLoader {
    private static final String TAG = "TTMediationSDK" + RewardVideoLoader.class.getCanonicalName();


    /**
     * Set true by either the load or the cached callback and false by a load failure; it is read
     * only in the show condition.
     */
    private boolean adLoaded;
    private TTRewardAd rewardAd;
    /**
     * Defaults to true, so an ad is shown on load unless this is switched off before
     * onRewardVideoAdLoad fires.
     */
    private boolean shouldShow = true;
    private String codeId;
    /**
     * Held weakly so a pending config wait does not keep the activity alive; configCallback skips
     * loading if the activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private RewardVideoAdListener callback;

    /**
     * Null until loadRewardAd has run at least once.
     */
    public TTRewardAd getRewardAd() {
        return rewardAd;
    }

    /**
     * Read inside the load callback, so a change made after load but before the ad arrives still
     * decides whether it is shown.
     */
    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }



    /**
     * Each call overwrites the stored activity, code id and listener, so if several calls happen
     * before the config arrives, configCallback loads only with the last ones.
     */
    public void load(Activity activity, String codeId, RewardVideoAdListener callback) {
        activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.callback = callback;
        boolean configLoadSuccess = TTMediationAdSdk.configLoadSuccess();
        //如果 config 配置已拉取，直接进行广告加载，
        //如果没有拉取 config配置，先拉取 config，回调成功后在 loadAd()
        if (configLoadSuccess) {
            Logger.log(TAG, "load ad \u5f53\u524dconfig\u914d\u7f6e\u5b58\u5728\uff0c\u76f4\u63a5\u52a0\u8f7d\u5e7f\u544a");
            loadRewardAd(activity, codeId, callback);
        } else {
            Logger.log(TAG, "load ad \u5f53\u524dconfig\u914d\u7f6e\u4e0d\u5b58\u5728\uff0c\u6b63\u5728\u8bf7\u6c42config\u914d\u7f6e....");
            // configCallback reads activityRef, codeId and callback when the config is fetched,
            // not the arguments of this call.
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Each call destroys and replaces rewardAd, so getRewardAd and destroy only ever see the most
     * recent ad.
     */
    private void loadRewardAd(Activity activity, String codeId, RewardVideoAdListener callback) {
        //创建激励广告请求类, in place of the previous one
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAd = new TTRewardAd(activity ,codeId);
        //创建广告请求参数AdSlot
        TTVideoOption videoOption = VideoOptions.buildVideoOption();

        // The request combines the shared video options from VideoOptions with a user id derived
        // from this activity.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(videoOption) //获取视频播放配置
                .setUserID(UserIdProvider.getUserId(activity)) //用户id
                .setAdStyleType(1)
                .setOrientation(1) //期望的视频播放方向：竖屏
                .build();

        //请求广告，对请求回调的广告作渲染处理
        rewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {


            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // Clearing the flag here means a failed reload leaves adLoaded false even if an
                // earlier ad had loaded.
                adLoaded = false;

                Logger.log(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (rewardAd != null) {
                    Logger.log(TAG, "reward ad loadinfos: "+rewardAd.getAdLoadInfoList());
                }

                // This is the listener passed to loadRewardAd, captured by the anonymous class,
                // not a later value of the field.
                if (callback != null) {
                    callback.onRewardVideoLoadFail(adError);
                }

            }


            @Override
            public void onRewardVideoAdLoad() {

                // The listener hears about the load before adLoaded is set and before any show
                // attempt.
                if (callback != null) {
                    callback.onRewardVideoAdLoad();
                }

                adLoaded = true;
                Logger.log(TAG, "load RewardVideo ad success !"+rewardAd.isReady());

                if (rewardAd != null) {
                    Logger.log(TAG, "reward ad loadinfos: "+rewardAd.getAdLoadInfoList());
                }

                // Shows only when shouldShow is still true and the SDK reports the ad ready; if
                // isReady is false here, the ad stays loaded but unshown, since
                // onRewardVideoCached does not show it either.
                if (shouldShow && adLoaded && rewardAd != null && rewardAd.isReady()) {
                    // Shown on the activity passed to loadRewardAd, held strongly by this
                    // callback, not via activityRef.
                    rewardAd.showRewardAd(activity, new TTRewardedAdListener() {
                        @Override
                        public void onVideoComplete() {
                            Logger.log(TAG, "onVideoComplete");

                            if (callback != null) {
                                callback.onVideoComplete();
                            }

                        }

                        @Override
                        @SuppressLint("LongLogTag")
                        public void onVideoError() {
                            Logger.log(TAG, "onVideoError");

                            if (callback != null) {
                                callback.onVideoError();
                            }

                        }

                        @Override
                        public void onRewardVerify(RewardItem rewardItem) {
                            Logger.log(TAG, "onRewardVerify");

                            if (callback != null) {
                                callback.onRewardVerify(rewardItem);
                            }

                        }

                        @Override
                        public void onRewardedAdClosed() {
                            Logger.log(TAG, "onRewardedAdClosed");


                            if (callback != null) {
                                callback.onRewardedAdClosed();
                            }

                        }

                        @Override
                        public void onRewardClick() {
                            Logger.log(TAG, "onRewardClick");

                            if (callback != null) {
                                callback.onRewardClick();
                            }

                        }

                        @Override
                        public void onRewardedAdShow() {
                            Logger.log(TAG, "onRewardedAdShow");


                            if (callback != null) {
                                callback.onRewardedAdShow();
                            }

                        }

                        // Unlike the other events, a skip is forwarded without a log line.
                        @Override
                        public void onSkippedVideo() {

                            if (callback != null) {
                                callback.onSkippedVideo();
                            }

                        }

                        @Override
                        public void onRewardedAdShowFail(AdError adError) {
                            // A null adError logs as code 0 and an empty message, but is still
                            // passed on to the listener as null.
                            int errCode = 0;
                            String errMsg = "";
                            if (adError != null) {
                                errCode = adError.thirdSdkErrorCode;
                                errMsg = adError.thirdSdkErrorMessage;
                            }
                            Logger.log(TAG, "onRewardedAdShowFail, errCode: "+errCode+", errMsg: "+errMsg);

                            if (callback != null) {
                                callback.onRewardedAdShowFail(adError);
                            }

                        }
                    });

                    //广告展示后，获取Mediation广告平台ID、代码位ID、本次广告的ECPM
                    com.bytedance.msdk.adapter.util.Logger.e(TAG, "adNetworkPlatformId: " + rewardAd.getAdNetworkPlatformId()
                            + "   adNetworkRitId\uff1a" + rewardAd.getAdNetworkRitId()
                            + "   preEcpm: " + rewardAd.getPreEcpm());

                }
            }

            @Override
            public void onRewardVideoCached() {

                Logger.log(TAG, "onRewardVideoCached....\u7f13\u5b58\u6210\u529f"+rewardAd.isReady());
                // Caching only updates the flag and notifies the listener; it does not trigger
                // showing.
                adLoaded = true;

                if (callback != null) {
                    callback.onRewardVideoCached();
                }
            }
        });


    }



    /**
     * Runs loadRewardAd with the fields saved by the last load call once the SDK config is
     * fetched.
     */
    private TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            //在config 回调中加载广告
            Logger.log(TAG, "load ad \u5728config \u56de\u8c03\u4e2d\u52a0\u8f7d\u5e7f\u544a");
            // If the activity was collected while waiting, no ad is requested and the listener
            // gets no callback.
            if (activityRef != null && activityRef.get() != null) {
                loadRewardAd(activityRef.get(), codeId, callback);
            }
        }
    };

    /**
     * Unregistering first keeps a config fetch that is still pending from starting a new load
     * after this teardown; rewardAd itself is not cleared.
     */
    public void destroy() {
        //取消注册config回调并销毁广告
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

}
