/*
 * Non-cancelable answer-tip dialog showing a title, body text and a confirm label, and reporting
 * taps to an IntCallback as 1 for confirm and 2 for close. Both taps play the same sound before
 * calling back. When ConfigUtil reports ads enabled, it hides the tip text, restyles the confirm
 * button and loads a native ad plus an interstitial. Otherwise it starts the base class's close
 * countdown on the tip text and close icon.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.view.FontsTextView;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;
import com.calderio.wifi.utils.AnswerSoundPlayer;
import com.calderio.wifi.utils.ConfigUtil;

public class AnswerResultDialog extends IBaseDialogFragment {


    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_answer_tip;
    }

    private IntCallback listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    String title="";
    String content="";
    String buttonText="";

    /**
     * Any of the three strings may be empty or null, since TextUtils.isEmpty treats both as empty;
     * initView then keeps the layout's text or, for the button, a string resource.
     */
    public AnswerResultDialog(String title, String content,String buttonText) {
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }
    FontsTextView titleText;
    FontsTextView contentText;
    FontsTextView confirmButton;
    ImageView closeButton;
    TextView tipText;

    ScrollView scrollView;
    FrameLayout adContainer;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            handler.removeCallbacks(emptyTask);
        }
    }

    private Runnable emptyTask=new Runnable() {
        @Override
        public void run() {

        }
    };

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View v) {

        titleText=v.findViewById(R.id.txt_title);
        contentText=v.findViewById(R.id.txt_ignore);
        confirmButton=v.findViewById(R.id.txt_title_tip);
        closeButton=v.findViewById(R.id.img_right);
        tipText=v.findViewById(R.id.tip_text);

        LinearLayout points_quesiton= v.findViewById(R.id.points_quesiton);
        scrollView=v.findViewById(R.id.scroll_view);
        // Anchors the scroll view below the title with a 25 dp top margin, which is 50 px at
        // density 2; the new params replace whatever rules the XML gave it.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW,R.id.txt_title);
        layoutParams.topMargin= DimensionUtils.dp2px(getActivity(),25);
        scrollView.setLayoutParams(layoutParams);

        if(!TextUtils.isEmpty(buttonText)){
             confirmButton.setText(buttonText);
        }else {
            confirmButton.setText(getResources().getString(R.string.answer_activit_yjgh));
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerSoundPlayer.play(1);
                // The dialog does not dismiss itself here; the callback receives 1 and decides
                // what happens next.
                if (listener!=null) {
                    listener.onSelect(1);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerSoundPlayer.play(1);
                if (listener!=null) {
                    // 2 marks the close icon, so one callback can tell the two taps apart.
                    listener.onSelect(2);
                }
            }
        });

        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }

        if(!TextUtils.isEmpty(content)){
            contentText.setText(content);
        }

        // The ad branch and the countdown branch are exclusive, so the countdown never starts when
        // ads are enabled.
        if(ConfigUtil.isAdEnabled()){

            tipText.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(R.drawable.answer_add_btn_bg);
            confirmButton.setTextColor(getResources().getColor(R.color.color_ffffffff));

            FrameLayout adRootView= v.findViewById(R.id.ad_container);
            loadNativeAd(getActivity(),"YOUR_NATIVE_AD_SLOT_ID",adRootView,R.layout.layout_native_ad_view3);
            loadInterstitialAd();

            adContainer= v.findViewById(R.id.plaque_container);
            adContainer.setVisibility(View.GONE);
        }else {
            startCloseCountdown(tipText,closeButton);
        }

    }

}
