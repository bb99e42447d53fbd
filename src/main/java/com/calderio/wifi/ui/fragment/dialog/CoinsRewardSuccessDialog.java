/*
 * Non-cancelable dialog announcing a coin reward that shows the shared gold total and the rewarded
 * amount, and reports leave requests to a ClickListener. Mode 0 shows the withdraw button and no
 * close icon. Any other mode loads a native ad, hides that button and the thanks text, and reveals
 * the close icon after 3 seconds. amount and mode are read back from the fragment arguments before
 * use, so a re-created instance shows the same values.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalia.uicommon.view.SpacingTextView;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;
import com.calderio.wifi.ui.channel.WithdrawActivity;
import com.calderio.wifi.utils.ConfigUtil;

/**
 *描述： 领取金币成功对话框
 */
public class CoinsRewardSuccessDialog extends IBaseDialogFragment{

    @Override
    protected void onCloseRequested() {

        // A close request reaches the same listener.onClick as the button and the close icon, so
        // the caller cannot tell them apart.
        super.onCloseRequested();


        if (listener!=null){
            listener.onClick();
        }
    }
    @Override
    public int getLayoutId() {

        return R.layout.content_reward_coins_success_layout2;
    }

    public interface ClickListener{
        void onClick();
    }

    private int mode=0;
    private String  amount;
    public CoinsRewardSuccessDialog(String amount,int mode) {
        this.amount = amount;
        this.mode=mode;
        // Kept in the arguments too, for the copy that the system re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("amount", amount);
        arguments.putInt("mode", mode);
        setArguments(arguments);
    }

    /** Used when the system re-creates the dialog; amount and mode come from the arguments. */
    public CoinsRewardSuccessDialog() {
    }

    private ClickListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted only in the non-zero mode branch and removed in onDestroy, so it does not run against
     * a destroyed view.
     */
    private Runnable showCloseTask = new Runnable() {
        @Override
        public void run() {
            closeButton.setVisibility(View.VISIBLE);
        }
    };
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

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }


    ImageView closeButton;
    @Override
    protected void initView(View v) {
        // Arguments override the fields; this matters after re-creation, when the no-argument
        // constructor left them unset, and gives identical values on a fresh instance.
        if (getArguments() != null) {
            amount = getArguments().getString("amount");
            mode = getArguments().getInt("mode");
        }

        SpacingTextView withdrawButton=v.findViewById(R.id.btn_withdraw);
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) {
                    listener.onClick();
                }
            }
        });
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        ((TextView)v.findViewById(R.id.lblQhbNumber)).setText(String.valueOf(ConfigUtil.goldTotal));

        LinearLayout cardLayout=v.findViewById(R.id.parent_layout);
        closeButton=v.findViewById(R.id.img_close);
        TextView thanText=v.findViewById(R.id.thanText);
        // Mode 0 relies on the button for the callback and shows no ad; every other mode switches
        // to the ad layout with a delayed close icon.
        if(mode==0){
            withdrawButton.setText("去提现");
            withdrawButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }else {

            FrameLayout adRootView= v.findViewById(R.id.ad_container);
            adRootView.setTag("dismiss");
            loadNativeAd(getActivity(),"YOUR_NATIVE_AD_SLOT_ID",adRootView,R.layout.layout_native_ad_view3);

            withdrawButton.setText("知道了");
            withdrawButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null) {
                        listener.onClick();
                    }
                }
            });
            handler.postDelayed(showCloseTask, 3000);
        }
        TextView amountText=v.findViewById(R.id.txt_left);
        // amount must parse as a float or Float.parseFloat throws; the cast then truncates, so
        // "12.7" is shown as 12 in the resource's format string.
        amountText.setText(String.format(getResources().getString(R.string.you_got_xx_coins),""+(int)Float.parseFloat(amount)));
        if(mode!=0){
            thanText.setVisibility(View.GONE);
        }


        // Dismisses the dialog and opens WithdrawActivity with request code 2 through the host
        // activity, so the result arrives in the activity's onActivityResult rather than in this
        // fragment's.
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                getActivity().startActivityForResult(intent, 2);
            }
        });



    }
}
