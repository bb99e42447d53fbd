/* Stand-in for the Baidu mobads SDK: not the real SDK, no network; it lets the app's code run. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The content feed: a plain view naming its channel, reported as one content impression. */
public class CpuAdView extends RelativeLayout {
    /** Set only by tests: requestData then reports this error. */
    public static String standInLoadError;
    private final int channel;
    private final CpuAdViewInternalStatusListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CpuAdView(Context context, String appsid, int channel, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channel = channel;
        this.listener = listener;
    }

    public void requestData() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (standInLoadError != null) {
                    listener.loadDataError(standInLoadError);
                    return;
                }
                TextView content = new TextView(getContext());
                content.setText("资讯频道 " + channel);
                content.setTextColor(Color.DKGRAY);
                content.setGravity(Gravity.CENTER);
                removeAllViews();
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onContentImpression("1");
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String error);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);
    }
}
