/*
 * Shows a channel's content feed in a CpuAdView and switches between a loading spinner, the feed,
 * and an error panel with a reload button. Each loadAd call gets a stored or new custom user ID
 * and destroys the previous ad view. It then builds a new one for the current channelId, puts it
 * hidden in the container and requests data. The view's listener shows the feed on a content
 * impression or the error panel on a load failure. Loads start when the view is created, when
 * reload is tapped, and each time the fragment becomes visible after onCreate, and pause and
 * resume go to the current ad view.
 */
package com.calderio.wifi.ui.channel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.channel.CouponCenterNewsActivity;
import com.calderio.wifi.utils.ScreenManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import java.util.UUID;

import base.debug.app.log.Logger;

public class NewsCpuAdFragment extends Fragment {
    /**
     * Inflated root, set in onCreateView; the reload button and the visibility hint pass it to
     * loadAd, and both skip the load while it is null.
     */
    View rootView;

    /**
     * Null until the first loadAd call, then replaced by every later call.
     */
    public CpuAdView adView;
    /**
     * Read afresh on each loadAd call, so a new value takes effect on the next load; it is 1022
     * until a caller changes it.
     */
    public int channelId = 1022;

    /**
     * Set in onCreate so that a visibility hint arriving before the fragment is created does not
     * start a load.
     */
    protected boolean isCreated = false;

    CouponCenterNewsActivity newsActivity;
    SpinKitView loadingView;
    RelativeLayout errorLayout;
    TextView buttonReloadAd;
    /**
     * Assigned inside loadAd rather than onCreateView, before requestData is called.
     */
    RelativeLayout adContainer;


    public NewsCpuAdFragment() {

    }

    public static NewsCpuAdFragment newInstance() {
        NewsCpuAdFragment fragment = new NewsCpuAdFragment();
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // newsActivity stays null under any other host. loadAd passes it as the Context for
        // ScreenManager and CpuAdView.
        if (context instanceof CouponCenterNewsActivity) {
            newsActivity = (CouponCenterNewsActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isCreated = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cpuad_layout, container, false);
        // 网络加载动画
        loadingView =  rootView.findViewById(R.id.spin_kit);
        Sprite circle = SpriteFactory.create(Style.CIRCLE);
        circle.setColor(getResources().getColor(R.color.resCouponTitle));
        loadingView.setIndeterminateDrawable(circle);

        errorLayout = rootView.findViewById(R.id.layout_error);
        buttonReloadAd = rootView.findViewById(R.id.button_reload_ad);
        buttonReloadAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootView != null) {
                    loadAd(rootView);
                }
            }
        });
        // The first load starts as soon as the views are bound, before the view is handed back to
        // the fragment manager.
        loadAd(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the current ad view is paused; each one it replaced was destroyed in loadAd.
        if (adView != null)
            adView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null)
            adView.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isCreated)
            return;

        // loadAd runs again on every switch to visible, so each return to this page builds a fresh
        // feed view and shows the spinner again.
        if (isVisibleToUser) {
            // 可见
            if (rootView != null) {
                loadAd(rootView);
            }
        }
    }

    private void loadAd(View rootView) {
        loadingView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        // The ID stored through ScreenManager is reused, so repeated loads send the same custom
        // user ID.
        String customUserID = ScreenManager.getOuterId(newsActivity);
        if (TextUtils.isEmpty(customUserID)) {
            // With none stored, one is made from a random UUID: dropping the four dashes leaves 32
            // hex digits and the first 16 are kept, so 123e4567-e89b-12d3-a456-426614174000 gives
            // 123e4567e89b12d3; it is then saved for later loads.
            customUserID = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            ScreenManager.saveOuterId(newsActivity, customUserID);
        }
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR) // 着陆页文字大小
                .setLpDarkMode(false) // 着陆页深色模式
                .setCustomUserId(customUserID) // 自定义用户ID
                .build();
        Logger.log("cpuad:", "mChannelId: " + channelId);
        // The feed view that this one replaces is released.
        if (adView != null) {
            adView.onDestroy();
        }
        adView = new CpuAdView(newsActivity, "YOUR_BAIDU_APP_ID", channelId, requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onContentImpression(String impressionContentNums) {
                // 成功展示激励文章后调用
                Logger.log("cpuad:", "impressionContentNums =  " + impressionContentNums);
                // The first content impression reveals the container, which loadAd left INVISIBLE.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                errorLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                // pageVisible is set only when the host is a CouponCenterNewsActivity.
                if (newsActivity != null) {
                    newsActivity.pageVisible = true;
                }
            }

            @Override
            public void onContentClick() {
                // 点击激励文章后调用
                Logger.log("cpuad:", "onContentClick: " );
            }

            @Override
            public void onAdClick() {
                // 点击激励文章中的广告后调用
                Logger.log("cpuad:", "onAdClick: " );
            }

            @Override
            public void loadDataError(String errorMsg) {
                Logger.log("cpuad:", "loadDataError: " + errorMsg );
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // On failure the error panel with its reload button replaces the feed; tapping
                // reload calls loadAd, which hides the panel and shows the spinner again.
                errorLayout.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdImpression(String impressionAdNums) {
                // 激励文章中的广告展示后调用
                Logger.log("cpuad:", "impressionAdNums =  " + impressionAdNums);
            }
        });

        // adContainer is set here, before requestData, because both listener callbacks change its
        // visibility.
        adContainer = rootView.findViewById(R.id.ad_view_container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Each loadAd call puts a new CpuAdView in place of the last one. It is kept in adView and
        // gets onPause and onResume.
        adContainer.removeAllViews();
        adContainer.addView(adView, params);

        // INVISIBLE keeps the new view laid out but unseen until onContentImpression or
        // loadDataError sets the container's visibility.
        adContainer.setVisibility(View.INVISIBLE);

        // The request is made last, once the view is in the container and every field the
        // callbacks use has been assigned.
        adView.requestData();
    }
}
