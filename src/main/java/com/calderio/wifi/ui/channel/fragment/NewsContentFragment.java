/*
 * Shows a content feed view, CpuAdView, for the channel in channelId, with a spinner while loading
 * and a retry panel on error. loadAd gets or creates a 16-character user id, builds request
 * parameters, destroys the previous feed view and installs a new one. That view's status listener
 * switches between the spinner, the error panel and the feed. loadAd runs on view creation, on a
 * retry tap and each time the fragment becomes visible after onCreate. onPause and onResume are
 * forwarded to the current feed view.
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

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.cytalia.uicommon.base.BaseFragment;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.utils.ScreenManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.umeng.analytics.MobclickAgent;
import base.debug.app.log.Logger;

import java.util.UUID;

public class NewsContentFragment extends BaseFragment {
    protected boolean created = false;
    /**
     * Public with a default of 1022. loadAd reads it on every call, so a change takes effect at
     * the next load.
     */
    public int channelId = 1022;
    View rootView;
    RelativeLayout adLayout;
    SpinKitView loadingView;
    RelativeLayout errorLayout;
    TextView retryButton;
    private MainAct mainAct;
    /**
     * Replaced on every loadAd; the pause and resume forwarding always targets the latest
     * instance.
     */
    public CpuAdView cpuAdView;

    public NewsContentFragment() {

    }

    public static NewsContentFragment newInstance() {
        NewsContentFragment newsContentFragment = new NewsContentFragment();
        return newsContentFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainAct) {
            mainAct = (MainAct) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUserVisibleHint ignores visibility changes until this flag is set.
        created = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_content, container, false);
        loadingView = rootView.findViewById(R.id.spin_kit);
        Sprite drawable = SpriteFactory.create(Style.CIRCLE);
        drawable.setColor(getResources().getColor(R.color.fe4764));
        loadingView.setIndeterminateDrawable(drawable);

        errorLayout = rootView.findViewById(R.id.ll_ad_error);
        retryButton = rootView.findViewById(R.id.btn_ad_reload);
        // Retry reruns the whole load, which also replaces the feed view.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rootView != null) {
                    loadAd(rootView);
                }
            }
        });
        // The first load happens as soon as the spinner and error views are found, because loadAd
        // uses those fields.
        loadAd(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!created) {
            return;
        }

        if (isVisibleToUser) {
            // rootView is null until onCreateView runs, so a visible hint arriving earlier loads
            // nothing.
            if (rootView != null) {
                loadAd(rootView);
            }
        }
    }

    private void loadAd(View rootView) {
        // Every load starts from the spinner, with the error panel hidden.
        loadingView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        String outerId = ScreenManager.getOuterId(mainAct);
        if (TextUtils.isEmpty(outerId)) {
            // A dashless UUID has 32 hex characters, of which the first 16 are kept. The id is
            // saved so later loads reuse the same one.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0,
                    16);
            ScreenManager.saveOuterId(mainAct, outerId);
        }
        CPUWebAdRequestParam requestParameters = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(false)
                .setCustomUserId(outerId) // 自定义用户Id
                .build();
        Logger.log("cpuad:", "mChannelId: " + channelId);
        // The feed view that this one replaces is released.
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        cpuAdView = new CpuAdView(mainAct, "YOUR_BAIDU_APP_ID", channelId,
                requestParameters, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String errorMsg) {
                Logger.log("cpuad:", "loadDataError: " + errorMsg);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // On error, the spinner and feed are hidden and the retry panel is shown.
                errorLayout.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onContentImpression(String impressionContentNums) {
                Logger.log("cpuad:", "impressionContentNums =  "
                        + impressionContentNums);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                // The first content impression is what swaps the spinner for the feed.
                errorLayout.setVisibility(View.GONE);
                adLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onContentClick() {
                Logger.log("cpuad:", "onContentClick: ");
            }

            @Override
            public void onAdImpression(String impressionAdNums) {
                Logger.log("cpuad:", "impressionAdNums =  " + impressionAdNums);
                // The analytics call is wrapped so any exception is printed instead of leaving the
                // callback.
                try {
                    MobclickAgent.onEvent(mainAct, "baiduinfo_ad_impression");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClick() {
                Logger.log("cpuad:", "onAdClick: ");
                // Feed ad clicks are reported as ad type "11".
                AppApi.addToponEvent(mainAct, "ad_click_action", "", "11", "baiduxinxiliu", "", "", "2");
            }
        });

        adLayout = rootView.findViewById(R.id.ll_cpuad_layout);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The new feed takes the place of the last one.
        adLayout.removeAllViews();
        adLayout.addView(cpuAdView, lp);
        // The feed stays INVISIBLE, still taking up space, until onContentImpression makes it
        // visible.
        adLayout.setVisibility(View.INVISIBLE);
        // 请求广告
        cpuAdView.requestData();
    }
}
