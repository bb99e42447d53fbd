/*
 * Non-cancelable reward dialog that loads a native ad, optionally shows a retry label and a
 * coin-amount line, and reveals its close icon 3 seconds after setup. Card taps, close-icon taps
 * and close requests all call the one RewardListener.onClick, so callers get a single signal for
 * leaving the dialog.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;

public class CouponRewardDialog extends IBaseDialogFragment {

    private RewardListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The close icon (img_close) appears 3 s after setup, and the task is
     * removed in onDestroy.
     */
    private Runnable showCloseTask = new Runnable() {
        @Override
        public void run() {
            closeImage.setVisibility(View.VISIBLE);
        }
    };
    @Override
    protected void onCloseRequested() {
        super.onCloseRequested();
        if(listener!=null){
            listener.onClick();
        }
    }


    @Override
    public int getLayoutId() {

        return R.layout.dialog_layout_reward_layout;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(showCloseTask);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    public void setListener(RewardListener listener){
        this.listener = listener;
    }
    ImageView closeImage;
    @Override
    protected void initView(View v) {

        View cardLayout=v.findViewById(R.id.challenge_failed_layout);
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){

                    listener.onClick();
                }
            }
        });


        TextView closeTextView=v.findViewById(R.id.btn_retry);
        // showHint is false unless the boolean constructor set it, so dialogs built with a title
        // never show this label.
        if(showHint){
            closeTextView.setVisibility(View.VISIBLE);
        }else {
            closeTextView.setVisibility(View.GONE);
        }

        TextView contentView=v.findViewById(R.id.txt_title_num);
        TextView lblTitle=v.findViewById(R.id.txt_title);
        // A zero or negative amount leaves the layout's own title and text; otherwise a non-empty
        // title replaces the heading and the amount fills the format string, so 50 gives the
        // resource text with "50".
        if(amount>0){
            if(!TextUtils.isEmpty(title)){
                lblTitle.setText(title);
            }
            contentView.setText(String.format(getResources().getString(R.string.you_got_xx_coins),String.valueOf(amount)));
        }


        FrameLayout adContainer= v.findViewById(R.id.ad_container);
        adContainer.setTag("dismiss");
        loadNativeAd(getActivity(),"YOUR_NATIVE_AD_SLOT_ID",adContainer,R.layout.layout_native_ad_view3);

        closeImage =v.findViewById(R.id.img_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick();
                }
            }
        });
        // Posted after closeImage is assigned, since the task reads that field when it runs.
        handler.postDelayed(showCloseTask, 3000);

    }

    public CouponRewardDialog(String title,int amount) {
        this.title = title;
        this.amount = amount;
    }

    /**
     * Leaves title null, which isEmpty treats as empty, so the layout's heading stays.
     */
    public CouponRewardDialog(boolean showHint,int amount) {
        this.showHint = showHint;
        this.amount = amount;
    }

    boolean showHint;
    String title;
    int amount=0;

    public interface RewardListener{

        void onClick();
    }

    /**
     * Leaves amount at 0 and showHint false, so no coin line is set and the retry label is hidden.
     */
    public CouponRewardDialog() {

    }
}
