/*
 * Answer-result dialog that shows a title, subtitle, a description label, the answer's score and
 * the shared gold total from ConfigUtil.goldTotal. When showAnimation is set and the score is
 * non-zero, three star images fly up and to the left on a staggered timeline, and the total is
 * refreshed only as they land. Otherwise the total is refreshed at once. Taps and close requests
 * reach a DialogActionListener as onConfirm, onClose or onSelect(0), and every timeline step sits
 * on one main-thread Handler that onDestroy clears.
 */
package com.calderio.wifi.ui.fragment.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytalia.uicommon.utils.DimensionUtils;
import com.cytalia.uicommon.utils.LottieLoader;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.SpacingTextView;
import com.calderio.wifi.R;
import com.calderio.wifi.ui.base.IBaseDialogFragment;
import com.calderio.wifi.utils.AnswerSoundPlayer;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;

public class ChannelAnswerResultDialog extends IBaseDialogFragment {

    FontsTextView titleText;
    FontsTextView subtitleText;
    SpacingTextView descText;
    ImageView closeButton;
    TextView scoreText;
    FrameLayout adFrame;
    FrameLayout hiddenAdFrame;
    FrameLayout rewardAdFrame;
    RelativeLayout contentLayout;
    boolean showAnimation=false;

    ScrollView scrollView;

    private DialogActionListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    String title="";
    String subtitle="";
    String description="";
    /**
     * showAnimation only takes effect together with a non-zero score set through setScore before
     * the view is built.
     */
    public ChannelAnswerResultDialog(String title, String subtitle, String description,boolean showAnimation,int version) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.showAnimation=showAnimation;
    }
    /**
     * Shown in the header as a whole number, so 3.9 shows as 3; a value of 0 also means no star
     * animation and no early gold-total text.
     */
    private float score=0;
    public void setScore(float score) {
        this.score = score;
    }

    @Override
    protected void onCloseRequested() {
        super.onCloseRequested();

        if (listener!=null){
            listener.onSelect(0);
        }
    }

    /**
     * Reads the process-wide ConfigUtil.goldTotal and loads it from ScreenManager only while it is
     * 0, so a stored total of 0 is re-read on every call; must run after initView has found
     * scoreText.
     */
    public void updateScore() {

        if(ConfigUtil.goldTotal==0){
            ConfigUtil.goldTotal= ScreenManager.getGoldTotal(getActivity());
        }
        scoreText.setText(String.valueOf(ConfigUtil.goldTotal));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing all callbacks rather than one task cancels the star steps pending at 400,
            // 800 and 1800 ms, so none of them touches views or plays sound after the dialog is
            // gone.
            handler.removeCallbacksAndMessages(null);
        }
    }
    private Runnable emptyTask = new Runnable() {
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

    private void startAnimation(View view){
        final ImageView mImageView1 = view.findViewById(R.id.btn_star1);
        RelativeLayout.LayoutParams starParams1=new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);
        starParams1.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        // Each star starts horizontally centred with a top margin of half the screen height minus
        // 100 dp; at 2000 px height and density 3 that is 1000 - 300 = 700 px.
        starParams1.topMargin=DimensionUtils.getScreenHeight(getActivity())/2-DimensionUtils.dp2px(getActivity(),100);
        mImageView1.setLayoutParams(starParams1);
        mImageView1.setVisibility(View.VISIBLE);

        final ImageView mImageView2 = view.findViewById(R.id.btn_star2);
        RelativeLayout.LayoutParams starParams2=new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);
        starParams2.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        starParams2.topMargin=DimensionUtils.getScreenHeight(getActivity())/2-DimensionUtils.dp2px(getActivity(),100);
        mImageView2.setLayoutParams(starParams2);
        mImageView2.setVisibility(View.VISIBLE);

        final ImageView mImageView3 = view.findViewById(R.id.btn_star3);
        RelativeLayout.LayoutParams starParams3=new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);
        starParams3.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        starParams3.topMargin=DimensionUtils.getScreenHeight(getActivity())/2-DimensionUtils.dp2px(getActivity(),100);
        mImageView3.setLayoutParams(starParams3);
        mImageView3.setVisibility(View.VISIBLE);


        // x is half the screen width minus 25 dp and y is half the height minus 130 dp, both
        // negated so the stars move left and up; at 1080 x 2000 px and density 3, x = 540 - 75 =
        // 465 and y = 1000 - 390 = 610.
        int xcoord =DimensionUtils.getScreenWidth(getActivity())/2;
        int x=xcoord-DimensionUtils.dp2px(getActivity(),25);
        int y=DimensionUtils.getScreenHeight(getActivity())/2-DimensionUtils.dp2px(getActivity(),130);
        LottieLoader.startTranslateAnimation(mImageView1,0,-x,0,-y,1,0f,1200,new DecelerateInterpolator());
        // Star 2 launches 400 ms after star 1 and star 3 at 800 ms, each with a stronger
        // decelerating ease, giving a trail; a sound plays as star 2 starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnswerSoundPlayer.play(7);
                LottieLoader.startTranslateAnimation(mImageView2,0,-x,0,-y,1,0.1f,1200,new DecelerateInterpolator(1f));
            }
        },400);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LottieLoader.startTranslateAnimation(mImageView3,0,-x,0,-y,1,0.2f,1200,new DecelerateInterpolator(2f));
            }
        },800);
        // At 1800 ms the stars are hidden, a second sound plays and the gold total is refreshed,
        // so the number changes as the stars land.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnswerSoundPlayer.play(6);
                mImageView1.setVisibility(View.GONE);
                mImageView2.setVisibility(View.GONE);
                mImageView3.setVisibility(View.GONE);
                updateScore();
            }
        },1800);
    }

    public void setListener(DialogActionListener listener){
        this.listener=listener;
    }
    @Override
    public int getLayoutId() {

        return R.layout.dialog_layout_answer;
    }



    @Override
    protected void initView(View v) {

        ((TextView)v.findViewById(R.id.txt_title_num)).setText(String.valueOf((int)score));
        adFrame= v.findViewById(R.id.ad_container);
        hiddenAdFrame= v.findViewById(R.id.ad_container_hidden);

        LinearLayout confirmRow=v.findViewById(R.id.txt_times);

        TextView closeTextView=v.findViewById(R.id.txt_left);
        scoreText=v.findViewById(R.id.txt_right);
        titleText=v.findViewById(R.id.txt_title);
        subtitleText=v.findViewById(R.id.txt_ignore);
        descText=v.findViewById(R.id.txt_title_tip);
        closeButton=v.findViewById(R.id.img_right);

        LinearLayout points_quesiton= v.findViewById(R.id.points_quesiton);
        scrollView=v.findViewById(R.id.scroll_view);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW,R.id.txt_title);
        layoutParams.topMargin=DimensionUtils.dp2px(getActivity(),25);
        scrollView.setLayoutParams(layoutParams);

        // With a non-zero score the current shared total is shown at once, before the animation or
        // updateScore refreshes it.
        if(score!=0){
            scoreText.setText(String.valueOf(ConfigUtil.goldTotal));
        }
        if(!TextUtils.isEmpty(description)){
            descText.setText(description);
        }else {
            descText.setText(getResources().getString(R.string.answer_activit_yjgh));
        }
        // The confirm row and the close icon both play the same click sound before calling the
        // listener; neither dismisses the dialog here.
        confirmRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerSoundPlayer.play(1);
                if(listener!=null) {
                    listener.onConfirm();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerSoundPlayer.play(1);
                if(listener!=null) {
                    listener.onClose();
                }
            }
        });
        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }
        if(!TextUtils.isEmpty(subtitle)){
            subtitleText.setText(subtitle);
        }
        contentLayout=v.findViewById(R.id.rl_parent);
        // The header row is 40 dp high and 10 dp from the left, with its top margin reduced by the
        // status bar height; at density 3 with a 72 px bar, 135 - 72 = 63 px.
        RelativeLayout.LayoutParams headerParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dp2px(getActivity(),40));
        headerParams.topMargin=DimensionUtils.dp2px(getActivity(),45)-ScreenManager.getStatusBarHeight(getActivity());
        headerParams.leftMargin=DimensionUtils.dp2px(getActivity(),10);
        contentLayout.setLayoutParams(headerParams);

        // Both paths end in updateScore, the animated one after 1800 ms unless the dialog is
        // destroyed first.
        if(showAnimation){
            if(score!=0){
                startAnimation(v);
            }else {
                updateScore();
            }
        }else {
            updateScore();
        }

        TextView tipText=v.findViewById(R.id.tip_text);
        rewardAdFrame= v.findViewById(R.id.plaque_container);


        // The ad area is set up whatever ConfigUtil says: the hidden frame stays gone, the native
        // ad goes into ad_container, the close icon and tip text are hidden, and the plaque
        // container is made visible before the interstitial load.
        hiddenAdFrame.setVisibility(View.GONE);
        loadNativeAd(getActivity(),"YOUR_NATIVE_AD_SLOT_ID",adFrame,R.layout.layout_native_ad_view3);
        closeButton.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);

        rewardAdFrame.setVisibility(View.VISIBLE);
        loadInterstitialAd();
    }
}
