/*
 * Loads a native ad through a mediation SDK into a caller's FrameLayout and forwards load, click,
 * show, render and video events to an AdEventListener. load stores the request parameters in
 * fields. It then either requests at once or, while the SDK config isn't ready, registers
 * configCallback, which replays the request from those fields when the config arrives. On success,
 * requestAd keeps the ad in nativeAd. Unless shouldRender is false, it passes the ad to
 * renderExpressView for SDK-drawn template ads, or to renderFeedView and bindAdView for self-drawn
 * ones. The holder classes carry the views found in the inflated layouts.
 */
package com.calderio.wifi.ui.fragment.dialog.ad;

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
     * A new loader is created on every requestAd call; the load callbacks also read it to log the
     * load info list.
     */
    private TTUnifiedNativeAd unifiedAd;

    /**
     * Holds the last ad from the most recent successful load and stays null until then.
     * getNativeAd returns it even when rendering was skipped.
     */
    private TTNativeAd nativeAd;

    private String codeId;

    /**
     * Held weakly so a pending config callback doesn't keep the activity alive; if the activity is
     * collected first, configLoad makes no request.
     */
    private WeakReference<Activity> activityRef;

    /**
     * listener, container and layoutResId are saved by load so configCallback can replay the
     * request. listener also feeds adListener, and bindAdView reads layoutResId.
     */
    AdEventListener listener;
    FrameLayout container;
    int layoutResId;

    /**
     * When false, a load still fetches the ad, reports it and stores it in nativeAd, but nothing
     * is drawn into the container.
     */
    private boolean shouldRender = true;

    public void setShouldRender(boolean shouldRender) {
        this.shouldRender = shouldRender;
    }

    public TTNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * 设置配置回调，当配置未初始化的时候，需要等配置config初始化成功之后再去加载广告
     */
    private TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            // The request runs only if load has stored an activity and that activity still exists.
            if (activityRef != null && activityRef.get() != null) {
                requestAd(activityRef.get(), codeId, container, layoutResId, listener);
            }
        }
    };

    /**
     * Every call overwrites the stored parameters, so a later load replaces what a still-pending
     * config callback will request.
     */
    public void load(Activity activity, String codeId, FrameLayout mContainer, int
            layoutResId, final AdEventListener mAdEventListener) {

        activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.listener = mAdEventListener;
        this.layoutResId = layoutResId;
        this.container = mContainer;
        // If the config is already loaded, the ad is requested directly; otherwise the request
        // waits for configCallback.configLoad.
        if (TTMediationAdSdk.configLoadSuccess()) {
            //config当前存在，直接进行广告的加载
            Logger.log("TTMediationSDKCpNativeAd", "load ad 当前config配置存在，直接加载广告");
            requestAd(activity, codeId, mContainer, layoutResId, mAdEventListener);
        } else {
            //config当前不存在
            Logger.log("TTMediationSDKCpNativeAd", "load ad 当前config配置不存在，正在请求config配置....");
            //设置config回调监听callback
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }



    /**
     * 请求广告
     */
    private void requestAd(final Activity activity, String codeId, final FrameLayout container, final int
            layoutResId, final AdEventListener mAdEventListener) {
        //创建原生广告加载类
        unifiedAd = new TTUnifiedNativeAd(activity, codeId);
        //配置视频广告播放相关参数
        TTVideoOption videoOption = VideoOptions.buildVideoOption();

        // The network logo is placed in the bottom-right corner at 40 by 13 dp.
        FrameLayout.LayoutParams gdtNativeAdLogoParams = new FrameLayout.LayoutParams(
                DimensionUtils.dp2px(activity, 40.0), DimensionUtils.dp2px(activity, 13.0), Gravity.BOTTOM | Gravity
                .RIGHT);

        // One ad of style type 2 is requested. The image size is the screen width in dp less 30,
        // by 380, with the fraction dropped by the int cast. For example, a 360-dp-wide screen
        // asks for 330 by 380.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setAdStyleType(2)
                .setImageAdSize((int) (ScreenUtils.getScreenWidthDp(activity) - 30), 380)
                .setAdCount(1)
                .setGdtNativeAdLogoParams(gdtNativeAdLogoParams) //设置广点通平台广告logo位置自定义设置
                .build();
        unifiedAd.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {

                // The caller receives the raw list first, even when it is null or empty, before
                // the checks below.
                if (mAdEventListener != null) {
                    mAdEventListener.onAdLoaded(ads);
                }

                if (ads == null || ads.isEmpty()) {
                    Logger.log("TTMediationSDKCpNativeAd", "on FeedAdLoaded: ad is null!");
                    return;
                }
                // Each ad's network platform id, rit id and pre-ecpm are logged, and nativeAd is
                // overwritten on each pass, so it ends up as the last ad in the list.
                for (TTNativeAd ttNativeAd : ads) {
                    Logger.log("TTMediationSDKCpNativeAd", "   ");
                    Logger.log("TTMediationSDKCpNativeAd", "adNetworkPlatformId: " + ttNativeAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + ttNativeAd.getAdNetworkRitId() + "   preEcpm: " + ttNativeAd.getPreEcpm());
                    nativeAd = ttNativeAd;
                }
                if (unifiedAd != null) {
                    Logger.log("TTMediationSDKCpNativeAd", nativeAd.isHasShown() + " feed adLoadInfos: " + unifiedAd.getAdLoadInfoList().toString());
                }

                // Rendering happens only when shouldRender is set and the ad hasn't been shown
                // yet; isExpressAd then chooses SDK template rendering or the custom feed layout.
                if (shouldRender) {
                if (nativeAd != null && !nativeAd.isHasShown()) {
                    if (nativeAd.isExpressAd()) {
                        //模板
                        renderExpressView(activity, container, layoutResId, nativeAd, mAdEventListener);
                    } else {
                        //自渲染
                        Logger.log("TTMediationSDKCpNativeAd", "adImageMode is " + nativeAd.getAdImageMode());
                        renderFeedView(activity, container, layoutResId, nativeAd, mAdEventListener);
                    }
                    }
                }
            }

            @Override

            public void onAdLoadedFial(AdError adError) {
                // The failure is forwarded to the caller before it is logged along with the
                // loader's load info.
                if (mAdEventListener != null) {

                    mAdEventListener.onAdLoadedFial(adError);
                }
                Logger.log("TTMediationSDKCpNativeAd", "load feed ad error : " + adError.code + ", " + adError.message);
                if (unifiedAd != null) {
                    Logger.log("TTMediationSDKCpNativeAd", "feed adLoadInfos: " + unifiedAd.getAdLoadInfoList().toString());
                }
            }
        });
    }

    /**
     * Shared event listener for self-rendered ads. It forwards to the listener field set by load,
     * not to the listener passed to renderFeedView.
     */
    TTNativeAdListener adListener = new TTNativeAdListener() {
        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onAdShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }
    };

    /**
     * 自渲染广告
     * @param activity
     * @param container
     * @param layoutResId  渲染信息流广告的布局文件
     * @param ad
     * @param mAdEventListener
     */
    public void renderFeedView(Activity activity,
                               FrameLayout container,
                               int layoutResId,
                               TTNativeAd ad,
                               AdEventListener  mAdEventListener) {
        // Any exception while building or binding the view is only printed. Because addView is the
        // last step, a failure leaves the ad out of the container.
        try{
        View adView = null;
        //layoutResId为0时使用默认布局
        if (layoutResId != 0) {
                // A layoutResId of 0 selects the default layout_ad_feed. The view is inflated
                // without a parent, so the container supplies its layout params later.
                adView = LayoutInflater.from(activity).inflate(layoutResId, null);
        } else {
            adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_feed, null);
        }

        // Views are looked up by fixed ids, so a custom layout must contain ad_title, ad_source,
        // ad_desc, ad_media, ad_image, ad_app_icon and ad_call_to_action; later code calls methods
        // on them without null checks.
        MediaAdViewHolder viewHolder = new MediaAdViewHolder();

            viewHolder.titleView = adView.findViewById(R.id.ad_title);
            viewHolder.sourceView = adView.findViewById(R.id.ad_source);
            viewHolder.descView = adView.findViewById(R.id.ad_desc);
            viewHolder.mediaContainer = adView.findViewById(R.id.ad_media);
        viewHolder.imageView = adView.findViewById(R.id.ad_image);
        viewHolder.iconView = adView.findViewById(R.id.ad_app_icon);
        viewHolder.closeView = adView.findViewById(R.id.Close);
        viewHolder.actionButton = adView.findViewById(R.id.ad_call_to_action);

       // The binder must name the same layout that was inflated above, which is why each layout
       // branch builds its own binder.
       TTViewBinder binder;
        //按图片模式构建不同的viewBinder：图片模式3用大图控件，其余用媒体容器
        if (layoutResId != 0) {
            // Image mode 3 binds the main image view, shows it instead of the media container and
            // loads the image URL into it with Glide. Every other mode binds the media container
            // and hides the image view.
            if (ad.getAdImageMode() == 3) {
                binder = new TTViewBinder.Builder(layoutResId)
                        .titleId(R.id.ad_title)
                        .decriptionTextId(R.id.ad_desc)
                        .mainImageId(R.id.ad_image)
                        .callToActionId(R.id.ad_call_to_action)
                        .iconImageId(R.id.ad_app_icon)
                        .build();
                viewHolder.mediaContainer.setVisibility(View.GONE);
                viewHolder.imageView.setVisibility(View.VISIBLE);
                // Glide is used only when the ad supplies an image URL; otherwise the visible
                // image view stays empty.
                if (ad.getImageUrl() != null) {
                    Glide.with(activity)
                            .load(ad.getImageUrl())
                            .into(viewHolder.imageView);
                }

            } else {
                binder = new TTViewBinder.Builder(layoutResId)
                        .titleId(R.id.ad_title)
                        .decriptionTextId(R.id.ad_desc)
                        .mediaViewIdId(R.id.ad_media)
                        .callToActionId(R.id.ad_call_to_action)
                        .iconImageId(R.id.ad_app_icon)
                        .build();
                viewHolder.mediaContainer.setVisibility(View.VISIBLE);
                viewHolder.imageView.setVisibility(View.GONE);

            }
        } else {
            // Same split as above, with the binder built on the default layout id.
            if (ad.getAdImageMode() == 3) {
                binder = new TTViewBinder.Builder(R.layout.layout_ad_feed)
                        .titleId(R.id.ad_title)
                        .decriptionTextId(R.id.ad_desc)
                        .mainImageId(R.id.ad_image)
                        .callToActionId(R.id.ad_call_to_action)
                        .iconImageId(R.id.ad_app_icon)
                        .build();
                viewHolder.mediaContainer.setVisibility(View.GONE);
                viewHolder.imageView.setVisibility(View.VISIBLE);
                if (ad.getImageUrl() != null) {
                    Glide.with(activity)
                            .load(ad.getImageUrl())
                            .into(viewHolder.imageView);
                }
            } else {
                binder = new TTViewBinder.Builder(R.layout.layout_ad_feed)
                        .titleId(R.id.ad_title)
                        .decriptionTextId(R.id.ad_desc)
                        .mediaViewIdId(R.id.ad_media)
                        .callToActionId(R.id.ad_call_to_action)
                        .iconImageId(R.id.ad_app_icon)
                        .build();
                viewHolder.mediaContainer.setVisibility(View.VISIBLE);
                viewHolder.imageView.setVisibility(View.GONE);

            }

        }
        // Each video event is forwarded to the caller's listener when one was given.
        ad.setTTVideoListener(new TTVideoListener() {
            @Override
            public void onVideoCompleted() {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoCompleted();
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoError(adError);
                }
            }

            @Override
            public void onVideoPause() {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoResume();
                }
            }

            @Override
            public void onVideoStart() {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoStart();
                }
            }
        });
        // Views are registered with the SDK and filled with ad content before the ad view is
        // attached to the container.
        bindAdView(activity, container, adView, viewHolder, ad, binder);
        // The height is 250 dp for the default layout and 380 dp for a custom one, matching the
        // 380 used as image height in the ad slot. The width is the screen width less 30 dp.
        int dp =  250;
        if(layoutResId != 0){
             dp =  380;
        }

        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(DimensionUtils.
                getScreenWidth(activity)-DimensionUtils.dp2px(activity,30.0),DimensionUtils.dp2px(activity,dp));
        // The view is appended without clearing the container, so each render adds one more child.
        container.addView(adView,lp);
    }catch (Exception e){
        e.printStackTrace();
    }



    }

    /**
     * Inflates a wrapper, installs dislike, event and video listeners, then calls ad.render(). The
     * wrapper is added to the caller's container only in onRenderSuccess, so a render failure
     * leaves the container unchanged and is reported through onAdLoadedFial. The layoutResId
     * argument isn't read here.
     */
    public void renderExpressView(Activity activity,
                                  FrameLayout container,
                                  int layoutResId,
                                  TTNativeAd ad,
                                  AdEventListener mAdEventListener) {
        try {
            View adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_native_express, null);
            NativeExpressHolder viewHolder = new NativeExpressHolder();
            // Inner frame inside the wrapper that later receives the SDK-drawn view.
            viewHolder.container = adView.findViewById(R.id.ad_container);

            //dislike设置
        if (ad.hasDislike()){
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(activity, new TTDislikeCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value) {
                    // Choosing any dislike option removes all children of the caller's container,
                    // including the ad.
                    container.removeAllViews();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
        // The express listener receives the caller's listener directly, unlike the shared
        // adListener used for feed ads.
        ad.setTTNativeAdListener(new TTNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                if (mAdEventListener != null) {
                    mAdEventListener.onAdClick();
                }
            }

            @Override
            public void onAdShow() {
                if (mAdEventListener != null) {
                    mAdEventListener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures reach the caller through the same load-failure callback, as an
                // AdError built from the render code and a message containing both code and text.
                String err = "onRenderFail   code=" + code + ",msg=" + msg;
                if (mAdEventListener != null) {
                    mAdEventListener.onAdLoadedFial(new AdError(code, err));
                }
            }

            @Override
            public void onRenderSuccess(float width, float height) {

                // Without the inner frame there is nowhere to put the rendered view, so the
                // success is ignored.
                if (viewHolder.container == null) {
                    return;
                }

                // 获取SDK渲染好的view
                View expressView = ad.getExpressView();
                int viewHeight;
                int viewWidth;
                // If the SDK reports MATCH_PARENT by WRAP_CONTENT, those sizing flags pass through
                // unchanged. Otherwise the view is scaled to the screen width with its aspect
                // kept: a 600 by 300 render on a 1080-pixel screen becomes 1080 by 540.
                if (width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {

                    viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

                } else {
                    viewWidth = DimensionUtils.getScreenWidth(activity);
                    viewHeight = (int) (viewWidth * height / width);

                }
                if (expressView != null) {
                    // A view can have only one parent in Android, so the SDK view is detached
                    // before it is added to the inner frame.
                    ScreenUtils.removeFromParent(expressView);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
                    // The inner frame is cleared so a repeated render replaces the previous view
                    // instead of stacking.
                    viewHolder.container.removeAllViews();
                    viewHolder.container.addView(expressView, layoutParams);
                    // The wrapper gets a fixed 180 dp height and the screen width less 30 dp,
                    // regardless of the scaled size computed for the inner view.
                    FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(DimensionUtils.
                            getScreenWidth(activity)-DimensionUtils.dp2px(activity,30.0),DimensionUtils.dp2px(activity,180));
                    container.addView(adView,lp);
                }
            }
        });

        //设置video监听器
        ad.setTTVideoListener(new TTVideoListener() {
            @Override
            public void onVideoCompleted() {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoCompleted();
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoError(adError);
                }
            }

            @Override
            public void onVideoPause() {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoResume();
                }
            }

            @Override
            public void onVideoStart() {
                if (mAdEventListener != null) {
                    mAdEventListener.onVideoStart();
                }
            }
        });

            // Rendering happens asynchronously and ends in onRenderSuccess or onRenderFail.
            ad.render();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Wires the dislike close button, registers the clickable and creative views with the SDK and
     * fills the text, icon and action button. The holder must be a MediaAdViewHolder, because it
     * is cast to one below.
     */
    private void bindAdView(Activity activity, FrameLayout frameLayout, View rootView,
                            AdViewHolder viewHolder, TTNativeAd ad, TTViewBinder binder) {
        //dislike设置
        if (ad.hasDislike()) {
            //使用默认模板中默认dislike弹出样式

            TTAdDislike dislikeDialog =  ad.getDislikeDialog(activity);

            // When the ad supports dislike, the close view is shown and its click opens the
            // dislike dialog, which clears the given frame on a choice; otherwise the close view
            // is hidden if present.
            viewHolder.closeView.setVisibility(View.VISIBLE);
            viewHolder.closeView.setOnClickListener(new DislikeClickListener(this,dislikeDialog,frameLayout));
        } else {
            if (viewHolder.closeView != null) {
                viewHolder.closeView.setVisibility(View.GONE);
            }
        }
        //设置广告事件监听
        ad.setTTNativeAdListener(adListener);
        //可以被点击的view，比如标题、icon
        List<View> clickViews = new ArrayList<>();
        // The root, source, title, description, icon, media and image views count as click areas;
        // the action button is registered separately as the creative view for download or call
        // actions.
        clickViews.add(rootView);
        clickViews.add(viewHolder.sourceView);
        clickViews.add(viewHolder.titleView);
        clickViews.add(viewHolder.descView);
        clickViews.add(viewHolder.iconView);
        MediaAdViewHolder mediaViewHolder = (MediaAdViewHolder) viewHolder;
        clickViews.add(mediaViewHolder.mediaContainer);
        clickViews.add(mediaViewHolder.imageView);
        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(viewHolder.actionButton);
        //调用registerView以完成广告视图的注册，并告知SDK可点击的控件
        ad.registerView(activity, (ViewGroup) rootView, clickViews, creativeViews, binder);

        // Texts are filled after registration, from the ad's title and description.
        viewHolder.titleView.setText(ad.getTitle());
        viewHolder.descView.setText(ad.getDescription());
        // An empty source falls back to the fixed label "广告来源".
        viewHolder.sourceView.setText(TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource());

        String iconUrl = ad.getIconUrl();
        // The icon is loaded with Glide only when the ad supplies an icon URL.
        if (iconUrl != null) {
            Glide.with(activity)
                    .load(iconUrl)
                    .into(viewHolder.iconView);
        }

        Button action = viewHolder.actionButton;
        // Type 4 (download) shows the ad's action text or "立即下载", and type 5 (phone call) shows
        // "立即拨打". Types 2 and 3 show the action text or "查看详情", and any other type hides the
        // button.
        int type = ad.getInteractionType();
        switch (type) {
            case 4: //下载类广告
                action.setVisibility(View.VISIBLE);
                action.setText(
                        TextUtils.isEmpty(ad.getActionText()) ?
                                "立即下载" : ad.getActionText());
                break;
            case 5: //拨打电话
                action.setVisibility(View.VISIBLE);
                action.setText("立即拨打");
                break;
            case 3:
            case 2:
                action.setVisibility(View.VISIBLE);
                action.setText(
                        TextUtils.isEmpty(ad.getActionText()) ?
                                "查看详情" : ad.getActionText());
                break;
            default://其他交互类型
                action.setVisibility(View.GONE);
        }
        // This check reads the layoutResId field from load, not renderFeedView's argument. A
        // nonzero value replaces the label with "确定" but keeps the visibility from the switch, so
        // a type 4 ad in a custom layout shows "确定", while a hidden button stays hidden.
        if (layoutResId != 0){
            action.setText("确定");
        }

    }

    /**
     * 带媒体容器和大图的广告holder
     */
    private static class MediaAdViewHolder extends AdViewHolder {
        /**
         * Only one of these is visible at a time, chosen in renderFeedView by image mode 3.
         */
        FrameLayout mediaContainer;
        ImageView imageView;

        private MediaAdViewHolder() {
            super();
        }
    }


    /**
     * 自渲染广告的通用holder
     */
    static class AdViewHolder {
        TextView titleView;
        TextView sourceView;
        TextView descView;
        ImageView iconView;
        ImageView closeView;
        Button actionButton;

        /**
         * The private constructor limits creation to code inside NativeAdHelper, as the
         * MediaAdViewHolder subclass does.
         */
        private AdViewHolder() {}
    }

    /**
     * Captured by the render-success callback, which puts the SDK view into this frame.
     */
    private static class NativeExpressHolder {
        FrameLayout container;
    }
}
