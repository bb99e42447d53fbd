/*
 * Shows a non-cancelable overlay that repeatedly demonstrates a swipe gesture near the bottom of
 * the screen. initView pins the hand image, the title and the swipe image to the bottom of their
 * parent. It then starts a background thread that, about every 2600 ms while running is true,
 * posts showHandTask, and hideHandTask 2500 ms later, to a main-looper handler, so all view
 * changes happen on the UI thread. showHandTask grows the hand image's height and moves the swipe
 * image upward over 2500 ms, and hideHandTask hides the hand, leaving a short gap before the next
 * cycle. onDestroy clears running and removes both pending tasks.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.utils.LottieLoader;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;

public class SwipeVideoGuideDialog extends IBaseDialogFragment {

    ImageView handImage;
    ImageView swipeImage;

    /**
     * Loop flag for the background thread; only onDestroy clears it, and the loop exits at its
     * next check after that.
     */
    private boolean running = true;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.dialog_swipe_video_guide;
    }

    @Override
    protected void initView(View view) {

        handImage = view.findViewById(R.id.handImage);
        // Replacing the layout params assumes the parent is a RelativeLayout; the hand starts 200
        // dp above the bottom, 50 dp higher than the title and the swipe image.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);   // 相对于父布局底部对齐
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);   // 相对于父布局水平居中
        layoutParams.bottomMargin = DimensionUtils.dp2px(getActivity(), 200);
        handImage.setLayoutParams(layoutParams);
        TextView tvSwipeTitle = view.findViewById(R.id.tvS);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);   // 相对于父布局底部对齐
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);   // 相对于父布局水平居中
        titleParams.bottomMargin = DimensionUtils.dp2px(getActivity(), 150);
        tvSwipeTitle.setLayoutParams(titleParams);

        swipeImage = view.findViewById(R.id.swipeImage);
        RelativeLayout.LayoutParams swipeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        swipeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);   // 相对于父布局底部对齐
        swipeParams.bottomMargin = DimensionUtils.dp2px(getActivity(), 150);
        // Puts the swipe image's left edge 9 dp left of the horizontal center, e.g. 540 - 27 = 513
        // px on a 1080 px wide screen at density 3.
        swipeParams.leftMargin = DimensionUtils.getScreenWidth(getActivity()) / 2 - DimensionUtils.dp2px(getActivity(), 9);
        swipeImage.setLayoutParams(swipeParams);

        RelativeLayout closeLayout = view.findViewById(R.id.closeLayout);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass schedules one show/hide pair and sleeps 2600 ms, so the hide at 2500
                // ms lands before the next show; an interrupt only prints the trace, and the loop
                // goes on.
                while (running) {
                    try {
                        handler.post(showHandTask);
                        handler.postDelayed(hideHandTask, 2500);
                        Thread.sleep(2600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    // 定义Runnable来处理UI更新
    private Runnable showHandTask = new Runnable() {
        @Override
        public void run() {
            handImage.setVisibility(View.VISIBLE);
            // Height animates from 0 to 180 dp while LottieLoader.translate gets a -175 dp
            // vertical offset and the same 2500 ms, so both motions run side by side.
            ValueAnimator animator = createHeightAnimator(handImage, 0, DimensionUtils.dp2px(getActivity(), 180));
            animator.setDuration(2500);
            animator.start();
            LottieLoader.translate(swipeImage, 0, 0f, 0, -DimensionUtils.dp2px(getActivity(), 175), 2500);

        }
    };

    private Runnable hideHandTask = new Runnable() {
        @Override
        public void run() {
            handImage.setVisibility(View.GONE);
        }
    };


    /**
     * 创建高度变化的 ValueAnimator
     *
     * @param view         要改变高度的视图
     * @param startHeight  开始的高度
     * @param endHeight    结束的高度
     * @return ValueAnimator实例
     */
    private ValueAnimator createHeightAnimator(final ImageView view, final int startHeight, final int endHeight) {
        // The animator only supplies the animated fraction, and interpolate computes the height,
        // so the single int value given here has no effect on the result.
        ValueAnimator animator = ValueAnimator.ofInt(1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fractionAnim = animation.getAnimatedFraction();
                Integer evaluate = interpolate(fractionAnim, startHeight, endHeight);
                view.getLayoutParams().height = evaluate;
                view.requestLayout(); // 触发视图重新布局
            }
        });
        return animator;
    }

    private Integer interpolate(float fraction, Integer startValue, Integer endValue) {
        // Linear blend truncated to int: with start 0, end 540 px and fraction 0.5, the result is
        // 270 px; the fraction already includes the animator's interpolator.
        return (int) (startValue + fraction * (endValue - startValue));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (handler != null) {
            handler.removeCallbacks(showHandTask);
            handler.removeCallbacks(hideHandTask);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }
}
