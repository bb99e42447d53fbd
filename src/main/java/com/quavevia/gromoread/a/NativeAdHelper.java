/*
 * Loads one native feed ad through the mediation SDK and places its view in a caller-supplied
 * FrameLayout, passing load, show, click and video events on to an AdEventListener. loadAd stores
 * its arguments in fields and calls requestAd at once if the SDK config is ready; otherwise it
 * registers configCallback, which later repeats requestAd from those stored fields. On a
 * successful load the last ad in the list becomes nativeAd and, if not yet shown, goes to
 * renderExpressAd or to renderLargeAd, which uses bindAdView. destroy unregisters the callback and
 * releases the ad and its loader.
 */
package com.quavevia.gromoread.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdDislike;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.calderio.wifi.R;
import com.quavevia.gromoread.b.AdEventListener;
import com.cytalia.uicommon.utils.DimensionUtils;
import base.debug.app.log.Logger;
import com.quavevia.gromoread.d.ScreenUtils;
import com.quavevia.gromoread.d.VideoOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("LongLogTag")
public class NativeAdHelper {
    /**
     * Held weakly so a pending config callback does not keep the Activity alive; configLoad skips
     * the request once the Activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Loader for the current request. requestAd destroys and replaces it on every call, and
     * destroy releases it.
     */
    private TTUnifiedNativeAd unifiedAd;
    /**
     * Last ad from the most recent successful load. It is not cleared when a new request starts or
     * fails, so it can still hold an ad from an earlier load.
     */
    private TTNativeAd nativeAd;
    private String slotId;
    /**
     * Assigned only here, so every loaded ad that has not been shown yet is rendered as soon as it
     * arrives.
     */
    private boolean showOnLoad = true;

    /**
     * Copies of the last loadAd arguments, read by configCallback when it repeats a deferred
     * request; bindAdView also reads layoutRes from here rather than from its callers.
     */
    AdEventListener eventListener;
    FrameLayout container;
    int layoutRes;

    /**
     * Registered only when loadAd finds no SDK config. configLoad takes no arguments, so it
     * requests with whatever the fields hold when it fires: a second loadAd before then changes
     * the slot and container it uses.
     */
    private TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            if (activityRef != null && activityRef.get() != null) {
                requestAd(activityRef.get(), slotId, container, layoutRes, eventListener);
            }
        }
    };

    /**
     * Used only on the large-ad path through bindAdView. It reports to the eventListener field,
     * which loadAd sets to the same listener it hands to the render methods.
     */
    TTNativeAdListener nativeAdListener = new TTNativeAdListener() {
        @Override
        public void onAdClick() {
            if (eventListener != null) {
                eventListener.onAdClick();
            }
        }

        @Override
        public void onAdShow() {
            if (eventListener != null) {
                eventListener.onAdShow();
            }
        }
    };

    /**
     * @param layoutRes 布局资源，为 0 表示使用默认布局
     */
    private void requestAd(Activity activity, String slotId, FrameLayout container, final int layoutRes, AdEventListener adEventListener) {
        // Every request replaces unifiedAd, destroying the one before. Only the latest one's load
        // infos are logged.
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        unifiedAd = new TTUnifiedNativeAd(activity, slotId);
        // Together with the slot below, the request asks for exactly one ad.
        TTVideoOption videoOption = VideoOptions.buildVideoOption();
        // Logo area for the GDT network: 40 by 13 dp, pinned to the bottom-right corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DimensionUtils.dp2px(activity, 40.0), DimensionUtils.dp2px(activity, 13.0), Gravity.BOTTOM | Gravity.RIGHT);
        // Image width is the screen width in dp less 40, height fixed at 340; for a 360 dp wide
        // screen the requested size is 320 by 340.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setAdStyleType(2)
                .setImageAdSize((int) (ScreenUtils.getScreenWidthDp(activity) - 40f), 340)
                .setAdCount(1)
                .setGdtNativeAdLogoParams(params)
                .build();
        // The callback runs after this method has returned. It uses this call's activity,
        // container, layoutRes and listener, but reads unifiedAd and nativeAd from the fields as
        // they are at that time.
        unifiedAd.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoadedFial(AdError adError) {
                // The failure is passed on before logging, and the logged load infos belong to
                // whichever loader the field holds by then.
                if (adEventListener != null) {
                    adEventListener.onAdLoadedFial(adError);
                }
                Logger.log("TTMediationSDKGNativeAdHellper", "load feed ad error : " + adError.code + ", " + adError.message);
                if (unifiedAd != null) {
                    Logger.log("TTMediationSDKGNativeAdHellper", "feed adLoadInfos: " + unifiedAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdLoaded(List<TTNativeAd> list) {
                // The listener gets the raw list, even when it is null or empty, before any
                // rendering happens.
                if (adEventListener != null) {
                    adEventListener.onAdLoaded(list);
                }
                if (list != null && !list.isEmpty()) {
                    // Each entry overwrites nativeAd, so with several results only the last one is
                    // kept and rendered.
                    for (TTNativeAd ad : list) {
                        Logger.log("TTMediationSDKGNativeAdHellper", "   ");
                        Logger.log("TTMediationSDKGNativeAdHellper", "adNetworkPlatformId: " + ad.getAdNetworkPlatformId() +
                                "   adNetworkRitId：" + ad.getAdNetworkRitId() + "   preEcpm: " + ad.getPreEcpm());
                        nativeAd = ad;

                    }
                    if (unifiedAd != null) {
                        Logger.log("TTMediationSDKGNativeAdHellper", nativeAd.isHasShown() + " feed adLoadInfos: " + unifiedAd.getAdLoadInfoList().toString());
                    }
                    // An ad already shown is not rendered again. Express ads reach the container
                    // only later, from onRenderSuccess; other ads are inflated and added during
                    // renderLargeAd.
                    if (showOnLoad && nativeAd != null && !nativeAd.isHasShown()) {
                        if (nativeAd.isExpressAd()) {
                            renderExpressAd(activity, container, layoutRes, nativeAd, adEventListener);
                        } else {
                            Logger.log("TTMediationSDKGNativeAdHellper", "adImageMode is " + nativeAd.getAdImageMode());
                            renderLargeAd(activity, container, layoutRes, nativeAd, adEventListener);
                        }
                    }
                } else {
                    Logger.log("TTMediationSDKGNativeAdHellper", "on FeedAdLoaded: ad is null!");
                }
            }
        });
    }

    /**
     * Null until the first successful load.
     */
    public TTNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * 加载广告
     *
     * @param container  展示广告的容器
     * @param layoutRes  自定义布局资源，为 0 时使用默认布局
     */
    public void loadAd(Activity activity, String slotId, FrameLayout container, int layoutRes, AdEventListener eventListener) {
        // The fields are set before the config check because configCallback has no arguments of
        // its own and rebuilds the request from them.
        this.activityRef = new WeakReference<>(activity);
        this.slotId = slotId;
        this.eventListener = eventListener;
        this.layoutRes = layoutRes;
        this.container = container;
        // In the other branch nothing loads until the SDK calls configLoad, and only if the
        // Activity is still alive then.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Logger.log("TTMediationSDKGNativeAdHellper", "load ad 当前config配置存在，直接加载广告");
            requestAd(activity, slotId, container, layoutRes, eventListener);
        } else {
            Logger.log("TTMediationSDKGNativeAdHellper", "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    private void renderExpressAd(Activity activity, FrameLayout container, int layoutRes, TTNativeAd nativeAd, AdEventListener eventListener) {
        try {
            // Inflated without a parent; its size is given only when it is added to the container
            // in onRenderSuccess.
            View expressAdContainer = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_native_express, null);
            ExpressViewHolder holder = new ExpressViewHolder();
            holder.container = expressAdContainer.findViewById(R.id.iv_listitem_express);
            // Picking a dislike reason clears the whole container passed in, not just this ad's
            // wrapper view.
            if (nativeAd.hasDislike()) {
                nativeAd.setDislikeCallback(activity, new TTDislikeCallback() {

                    @Override
                    public void onSelected(int position, String value) {
                        container.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }

                    @Override
                    public void onShow() {

                    }

                });
            }
            nativeAd.setTTNativeAdListener(new TTNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                    if (eventListener != null) {
                        eventListener.onAdClick();
                    }
                }

                @Override
                public void onAdShow() {
                    if (eventListener != null) {
                        eventListener.onAdShow();
                    }
                }

                // A render failure reaches the caller as a load failure, keeping the code and
                // prefixing the message.
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    String msgStr = "onRenderFail   code=" + code + ",msg=" + msg;
                    if (eventListener != null) {
                        eventListener.onAdLoadedFial(new AdError(code, msgStr));
                    }
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    // The inner frame is null if the layout has no such id, and then the rendered
                    // ad is never added.
                    if (holder.container == null) {
                        return;
                    }
                    View expressView = nativeAd.getExpressView();
                    int w = ViewGroup.LayoutParams.MATCH_PARENT;
                    int h = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // When both values are exactly -1 and -2 the view keeps MATCH_PARENT and
                    // WRAP_CONTENT. Otherwise it takes the screen width in pixels and a height
                    // scaled by the reported ratio: a 1080 px screen with a reported 300 by 150
                    // gives h = 1080 * 150 / 300 = 540.
                    if (width != -1 || height != -2) {
                        w = DimensionUtils.getScreenWidth(activity);
                        h = (int) (w * height / width);
                    }
                    if (expressView != null) {
                        // A view that still has a parent cannot be added elsewhere, so it is
                        // detached first, and the frame is emptied so only this view remains.
                        ScreenUtils.removeFromParent(expressView);
                        holder.container.removeAllViews();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
                        holder.container.addView(expressView, params);
                        int adHeight = DimensionUtils.dp2px(activity, 180.0);
                        // The wrapper gets a fixed size whatever size the inner view got: screen
                        // width less 40 dp, and 180 dp tall. If 40 dp is 120 px and 180 dp is 540
                        // px on a 1080 px screen, it is 960 by 540 px.
                        container.addView(expressAdContainer, new FrameLayout.LayoutParams(DimensionUtils.getScreenWidth(activity) - DimensionUtils.dp2px(activity, 40.0), adHeight));
                    }
                }
            });
            // Each video event goes straight to the caller's listener and is dropped when there is
            // none.
            nativeAd.setTTVideoListener(new TTVideoListener() {
                @Override
                public void onVideoError(AdError adError) {
                    if (eventListener != null) {
                        eventListener.onVideoError(adError);
                    }
                }

                @Override
                public void onVideoCompleted() {
                    if (eventListener != null) {
                        eventListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoPause() {
                    if (eventListener != null) {
                        eventListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    if (eventListener != null) {
                        eventListener.onVideoResume();
                    }
                }

                @Override
                public void onVideoStart() {
                    if (eventListener != null) {
                        eventListener.onVideoStart();
                    }
                }
            });
            // The listeners are attached before this call, so the render result has a listener to
            // reach.
            nativeAd.render();
        } catch (Exception e) {
            // Exceptions on this path are only printed; unlike renderLargeAd, the caller is not
            // told.
            e.printStackTrace();
        }
    }

    /**
     * A non-zero layoutRes selects a custom layout. It must use the same view ids as the default
     * layout, because lookups and the binder use those ids.
     */
    private void renderLargeAd(Activity activity, FrameLayout container, int layoutRes, TTNativeAd nativeAd, AdEventListener eventListener) {
        View adView = null;
        TTViewBinder viewBinder = null;
        try {
            if (layoutRes != 0) {
                adView = LayoutInflater.from(activity).inflate(layoutRes, null);
            } else {
                adView = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_video, null);
            }
            // Every lookup uses the default layout's ids. A view missing from the inflated layout
            // leaves a null field, so the visibility calls below or bindAdView throw, and the
            // catch reports that as a failed load.
            LargeViewHolder holder = new LargeViewHolder();
            holder.titleView = adView.findViewById(R.id.tv_listitem_ad_title);
            holder.sourceView = adView.findViewById(R.id.tv_listitem_ad_source);
            holder.descView = adView.findViewById(R.id.tv_listitem_ad_desc);
            holder.mediaView = adView.findViewById(R.id.iv_listitem_video);
            holder.imageView = adView.findViewById(R.id.iv_listitem_image);
            holder.iconView = adView.findViewById(R.id.iv_listitem_icon);
            holder.dislikeView = adView.findViewById(R.id.iv_listitem_dislike);
            holder.creativeButton = adView.findViewById(R.id.btn_listitem_creative);
            // The four branches differ only in the layout the binder names and in image mode. Mode
            // 3 binds the main image view, shows it and hides the media frame; any other mode
            // binds the media frame and hides the image view.
            if (layoutRes != 0) {
                if (nativeAd.getAdImageMode() == 3) {
                    viewBinder = new TTViewBinder.Builder(layoutRes)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mainImageId(R.id.iv_listitem_image)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    holder.mediaView.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    // Only in mode 3 is the main image loaded here; with a null URL the image view
                    // stays empty.
                    if (nativeAd.getImageUrl() != null) {
                        Glide.with(activity).load(nativeAd.getImageUrl()).into(holder.imageView);
                    }
                } else {
                    viewBinder = new TTViewBinder.Builder(layoutRes)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mediaViewIdId(R.id.iv_listitem_video)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    holder.mediaView.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                }
            } else {
                if (nativeAd.getAdImageMode() == 3) {
                    viewBinder = new TTViewBinder.Builder(R.layout.listitem_ad_large_video)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mainImageId(R.id.iv_listitem_image)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    holder.mediaView.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    if (nativeAd.getImageUrl() != null) {
                        Glide.with(activity).load(nativeAd.getImageUrl()).into(holder.imageView);
                    }
                } else {
                    viewBinder = new TTViewBinder.Builder(R.layout.listitem_ad_large_video)
                            .titleId(R.id.tv_listitem_ad_title)
                            .decriptionTextId(R.id.tv_listitem_ad_desc)
                            .mediaViewIdId(R.id.iv_listitem_video)
                            .callToActionId(R.id.btn_listitem_creative)
                            .iconImageId(R.id.iv_listitem_icon)
                            .build();
                    holder.mediaView.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                }
            }
            // The video listener is attached before bindAdView registers the view.
            nativeAd.setTTVideoListener(new TTVideoListener() {
                @Override
                public void onVideoError(AdError adError) {
                    if (eventListener != null) {
                        eventListener.onVideoError(adError);
                    }
                }

                @Override
                public void onVideoCompleted() {
                    if (eventListener != null) {
                        eventListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoPause() {
                    if (eventListener != null) {
                        eventListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    if (eventListener != null) {
                        eventListener.onVideoResume();
                    }
                }

                @Override
                public void onVideoStart() {
                    if (eventListener != null) {
                        eventListener.onVideoStart();
                    }
                }
            });
            bindAdView(activity, container, adView, holder, nativeAd, viewBinder);

            // Height depends only on whether a custom layout was given: 340 dp for a custom
            // layout, 250 dp for the default one. Both use the screen width less 40 dp.
            int h;
            if (layoutRes != 0) {
                h = DimensionUtils.dp2px(activity, 340.0);
            } else {
                h = DimensionUtils.dp2px(activity, 250.0);
            }
            // The container is not cleared here, so any views it already holds stay beneath this
            // one.
            container.addView(adView, new FrameLayout.LayoutParams(DimensionUtils.getScreenWidth(activity) - DimensionUtils.dp2px(activity, 40.0), h));
        } catch (Exception e) {
            e.printStackTrace();
            // The ad could not be placed, which the caller hears as a failed load.
            if (eventListener != null) {
                eventListener.onAdLoadedFial(new AdError(-1, String.valueOf(e)));
            }
        }
    }

    /**
     * Text, icon, dislike and action-button views of a large ad layout. Each field stays null if
     * the inflated layout lacks its id.
     */
    private static class ViewHolder {
        TextView titleView;
        TextView descView;
        TextView sourceView;
        ImageView iconView;
        ImageView dislikeView;
        Button creativeButton;

    }

    /**
     * Adds the media frame and main image view, one of which renderLargeAd hides according to
     * image mode.
     */
    private static class LargeViewHolder extends ViewHolder {
        FrameLayout mediaView;
        ImageView imageView;
    }

    /**
     * Holds the inner frame of the express wrapper that receives the rendered express view.
     */
    private static class ExpressViewHolder {
        FrameLayout container;
    }

    /**
     * Wires dislike, click areas, texts, icon and action button after renderLargeAd has built the
     * holder and picked the binder. The holder must be a LargeViewHolder, because its media and
     * image views are read through a cast below.
     */
    private void bindAdView(Activity activity, FrameLayout container, View adView, ViewHolder holder, TTNativeAd nativeAd, TTViewBinder viewBinder) {
        // With dislike support the icon is shown and a tap opens the dialog, whose chosen reason
        // empties the container. Without it the icon is hidden, if the layout has one.
        if (nativeAd.hasDislike()) {
            TTAdDislike dislikeDialog = nativeAd.getDislikeDialog(activity);
            holder.dislikeView.setVisibility(View.VISIBLE);
            holder.dislikeView.setOnClickListener(new DislikeClickListener(this, dislikeDialog, container));
        } else {
            if (holder.dislikeView != null) {
                holder.dislikeView.setVisibility(View.GONE);
            }
        }
        // Click and show events of large ads go through the shared nativeAdListener field.
        nativeAd.setTTNativeAdListener(nativeAdListener);
        // The whole ad view and each content view count as click areas, while the action button is
        // registered separately as a creative view. Views missing from the layout go in as null
        // entries.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        clickViews.add(holder.sourceView);
        clickViews.add(holder.titleView);
        clickViews.add(holder.descView);
        clickViews.add(holder.iconView);
        clickViews.add(((LargeViewHolder) holder).mediaView);
        clickViews.add(((LargeViewHolder) holder).imageView);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.creativeButton);
        nativeAd.registerView(activity, (ViewGroup) adView, clickViews, creativeViews, viewBinder);
        holder.titleView.setText(nativeAd.getTitle());
        holder.descView.setText(nativeAd.getDescription());
        // A null or empty source falls back to a fixed label.
        holder.sourceView.setText(TextUtils.isEmpty(nativeAd.getSource()) ? "广告来源" : nativeAd.getSource());
        String iconUrl = nativeAd.getIconUrl();
        if (iconUrl != null) {
            Glide.with(activity).load(iconUrl).into(holder.iconView);
        }
        Button creativeButton = holder.creativeButton;
        // The interaction type decides the button: types 4, 2 and 3 show the ad's action text or a
        // fixed fallback, 5 shows a fixed label, and any other value hides the button. For
        // example, type 3 with empty action text shows the fallback label.
        int interactionType = nativeAd.getInteractionType();
        switch (interactionType) {
            case 4:
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText(TextUtils.isEmpty(nativeAd.getActionText()) ? "立即下载" : nativeAd.getActionText());
                break;
            case 5:
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("立即拨打");
                break;
            case 2:
            case 3:
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText(TextUtils.isEmpty(nativeAd.getActionText()) ? "查看详情" : nativeAd.getActionText());
                break;
            default:
                creativeButton.setVisibility(View.GONE);
        }

        // This reads the field, not a parameter. Any non-zero layoutRes overrides the label
        // chosen above but leaves visibility unchanged.
        if (this.layoutRes!=0){
            creativeButton.setText("确定");
        }
    }

    /**
     * Unregistering stops a late config load from starting a request after teardown. Only the most
     * recently loaded ad is destroyed, with its loader.
     */
    public void destroy() {
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        if (nativeAd != null) {
            // The fields keep their references after this, so getNativeAd still returns the
            // destroyed ad.
            nativeAd.destroy();
        }
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }
}
