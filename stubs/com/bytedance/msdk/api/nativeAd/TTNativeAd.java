/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.StandInAd;
import com.bytedance.msdk.api.TTAdDislike;
import com.bytedance.msdk.api.TTDislikeCallback;

import java.util.List;

/**
 * A self-rendered ad with a title, a description and a "details" action; it has not been shown
 * until its views are registered (or, as an express ad, rendered).
 */
public class TTNativeAd extends StandInAd {
    private final Activity activity;
    private boolean hasShown;
    private TTNativeAdListener listener;
    private TextView expressView;

    TTNativeAd(Activity activity, String ritId) {
        super(ritId);
        this.activity = activity;
    }

    public boolean isHasShown() {
        return hasShown;
    }

    /**
     * Always false in this stub; the SDK answers per loaded ad, true for express ads.
     */
    public boolean isExpressAd() {
        return false;
    }

    /** 3: a large image. */
    public int getAdImageMode() {
        return 3;
    }

    public boolean hasDislike() {
        return true;
    }

    public String getTitle() {
        return "示例广告";
    }

    public String getDescription() {
        return "这是一条用于运行测试的广告";
    }

    public String getSource() {
        return "";
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getActionText() {
        return "";
    }

    /** 3: opens a details page. */
    public int getInteractionType() {
        return 3;
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        getDislikeDialog(activity).setDislikeCallback(callback);
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    public void setTTNativeAdListener(TTNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so no video events reach it here, unlike the SDK, which reports
     * playback to it.
     */
    public void setTTVideoListener(TTVideoListener listener) {
    }

    public View getExpressView() {
        if (expressView == null) {
            expressView = new TextView(activity);
            expressView.setText(getTitle());
            expressView.setGravity(Gravity.CENTER);
            expressView.setBackgroundColor(Color.parseColor("#FFF3E0"));
        }
        return expressView;
    }

    public void render() {
        later(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof TTNativeExpressAdListener) {
                    ((TTNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
                }
                shown();
            }
        }, 0);
    }

    /** Clicks on the given views count as ad clicks; the ad counts as shown once registered. */
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, TTViewBinder binder) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        };
        for (View v : clickViews) {
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
        for (View v : creativeViews) {
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
        later(new Runnable() {
            @Override
            public void run() {
                shown();
            }
        }, 0);
    }

    private void shown() {
        if (!hasShown && !destroyed) {
            hasShown = true;
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }
}
