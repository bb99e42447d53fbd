/*
 * Builds the earn-coins tab of MainAct. It shows five coin boxes set up from activity config
 * "10001" (with fixed fallbacks), task rows driven by config "10003", a sign-in dialog and a feed
 * ad. The sign-in and daily-video flows each open a loading dialog, load a full-screen or rewarded
 * video through an ad helper, and report show and click events through AppApi. They then credit
 * coins through ScreenManager.addBonusAndReport and refresh the view. Sign-in day counts, per-day
 * task counts and the claim cooldown persist through PrefsHelper. Delayed runnables on mainHandler
 * check MainAct.earnTabAlive before touching dialogs; onCreate sets that flag and onDestroy clears
 * it.
 */
package com.calderio.wifi.ui.channel.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import base.debug.app.log.Logger;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cytalia.uicommon.timer.CountDownListener;
import com.cytalia.uicommon.timer.CountDownTimer;
import com.cytalia.uicommon.base.BaseFragment;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.utils.LottieLoader;
import com.cytalia.uicommon.utils.ResFormatter;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.TipUtils;
import com.cytalia.uicommon.view.material.JudgeNestedScrollView;
import com.calderio.wifi.MainApp;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.entity.UInfo;
import com.calderio.wifi.ui.channel.AnswerGetcouponActivity;
import com.calderio.wifi.ui.channel.CouponCenterNewsActivity;
import com.calderio.wifi.ui.channel.CouponCenterSwipeVideoAct;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.channel.WithdrawActivity;
import com.calderio.wifi.ui.fragment.dialog.CoinsRewardSuccessDialog;
import com.calderio.wifi.ui.fragment.dialog.CouponRewardDialog;
import com.calderio.wifi.ui.fragment.dialog.LoadingDialog;
import com.calderio.wifi.ui.fragment.dialog.LoadingRewardAdDialog;
import com.calderio.wifi.ui.fragment.dialog.NewuserRedbagDialog;
import com.calderio.wifi.ui.fragment.dialog.SigninDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.DateUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.quavevia.gromoread.a.FullVideoAdManager;
import com.quavevia.gromoread.a.NativeAdHelper;
import com.quavevia.gromoread.a.RewardVideoLoader;
import com.quavevia.gromoread.b.AdEventListener;
import com.quavevia.gromoread.b.FullVideoAdListener;
import com.quavevia.gromoread.b.RewardVideoAdListener;

import java.util.List;

public class EarnMoneyFragment extends BaseFragment {
    /**
     * A single Animation loaded in setupCoinTasks and started on all five coin boxes, so they
     * share one animation instance.
     */
    private Animation coinAnimation;
    LinearLayout couponLayout;
    /**
     * Besides its text, this view's tag is the claim gate for the daily-video task. The string
     * "false" blocks the click handler, which then shows a wait tip. The string "true" or a null
     * tag lets it proceed.
     */
    TextView couponCountdownText;
    JudgeNestedScrollView scrollContainer;
    FrameLayout feedAdContainer;

    /**
     * Set in onAttach only when the host is a MainAct. onCreate and many other methods dereference
     * it without a null check, so the fragment must be hosted by MainAct.
     */
    MainAct mainActivity;
    /**
     * Replaced on every call to showNewUserRedbagDialog, which dismisses the previous instance
     * before building a new one.
     */
    NewuserRedbagDialog newUserRedbagDialog;
    /**
     * Kept as a field because the runnables posted after a sign-in ad closes refresh and then
     * dismiss this dialog.
     */
    public SigninDialog signinDialog;
    /**
     * Holds the most recent dialog from showCoinsRewardDialog. The click listeners dismiss through
     * this field, so a tap dismisses whichever dialog was shown last.
     */
    CoinsRewardSuccessDialog coinsRewardDialog;

    /**
     * taskConfig comes from config "10003", and its detail indexes are fixed: 0 is the daily
     * video, 1 the news task, 2 the swipe-video task, 3 the answer task. getNum holds a reward or
     * loop count and getCondition a daily limit or total. coinBoxConfig comes from "10001", with
     * indexes 0 to 4 for the five boxes.
     */
    CommonConfig.DataBean.ActivityBean taskConfig, coinBoxConfig;
    NativeAdHelper feedAdHelper;
    FullVideoAdManager fullVideoAdHelper;
    /**
     * topRedbagRewardHelper is created in startRewardAd for coin boxes, everydayVideoAdHelper in
     * showEverydayVideoAd, and superRewardAdHelper on each doubled sign-in click. onDestroy
     * destroys all four if set.
     */
    RewardVideoLoader topRedbagRewardHelper, everydayVideoAdHelper, rewardVideoHelper, superRewardAdHelper;
    private UInfo.DataBean userData;
    /**
     * Set in onCreate; setUserVisibleHint returns early until then, so a visibility change before
     * creation does not fetch user info.
     */
    private boolean created = false;

    /**
     * Bound to the main looper, so every delayed step posted here runs on the UI thread. onDestroy
     * removes showCouponRewardRunnable from its queue by reference.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only when a daily-video reward is verified. The close callback uses it to choose between
     * the reward dialog and a plain cooldown.
     */
    private boolean everydayVideoRewarded = false;
    /** Set when the loading countdown ends first; an ad that loads later then stays unshown. */
    private boolean everydayVideoExpired = false;

    /**
     * Claim cooldown in milliseconds, 5000 by default. initViews overrides it with detail 0 of
     * config "10010" when that value is present, so "30000" there gives a 30-second wait.
     */
    int couponCountdownMillis=5000;
    /**
     * The reward of the current daily-video run, kept so showCouponRewardDialog can display it
     * after the ad closes.
     */
    int everydayVideoReward = 0;

    /**
     * Reset to false each time a coin-box ad flow starts in startRewardAd.
     */
    boolean topRedbagRewarded = false;
    boolean signinAdRewarded = false;
    int nextDetailIndex = 5;

    LinearLayout withdrawLayoutOne;
    TextView goldTotalText;
    LinearLayout signinLayout;
    LottieAnimationView withdrawLayoutTwo;
    RelativeLayout coinBoxOne;
    RelativeLayout coinBoxTwo;
    RelativeLayout coinBoxThree;
    RelativeLayout coinBoxFour;
    RelativeLayout coinBoxFive;
    LottieAnimationView coinAnimOne;
    LottieAnimationView coinAnimTwo;
    LottieAnimationView coinAnimThree;
    LottieAnimationView coinAnimFour;
    LottieAnimationView coinAnimFive;
    TextView coinValueOne;
    TextView coinValueTwo;
    TextView coinValueThree;
    TextView coinValueFour;
    TextView coinValueFive;
    TextView goldTotalTextTwo;

    LinearLayout newsLayout;
    LinearLayout swipeVideoLayout;
    LinearLayout taskLayoutFour;
    TextView everydayVideoText;
    TextView redbagTotalText;
    TextView campaignTotalText;
    TextView couponTotalText;
    /**
     * Reset when the sign-in dialog opens and set when the full-screen ad shows. The close
     * callback credits the sign-in only when it is true, so a close without a show credits
     * nothing.
     */
    boolean fullVideoAdShown = false;
    /**
     * Reset on each doubled sign-in click and set on a verified reward. The close callback shows
     * the doubled coins dialog only when it is true.
     */
    boolean superRewardVerified = false;
    /**
     * The base daily sign-in reward read at verification time, kept so the close callback can show
     * the same doubled amount that was credited. It starts as "0" until a verified reward sets it.
     */
    String signinRewardText = "0";
    /** The cooldown countdown, cancelled in onDestroy. */
    CountDownTimer countDownTimer;

    /**
     * Plain factory with no arguments or bundle, so the fragment keeps no state across recreation
     * except through PrefsHelper and config.
     */
    public static EarnMoneyFragment newInstance() {
        return new EarnMoneyFragment();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a MainAct host is stored; any other host leaves mainActivity null, and onCreate
        // then fails when it sets earnTabAlive.
        if (context instanceof MainAct) {
            mainActivity = (MainAct) context;
        }
    }

    /**
     * Picks at most one popup per call. A new user gets the red-bag dialog and is never offered
     * sign-in in the same call. Any other user gets the sign-in dialog only when MainAct is
     * active, sign-in is enabled and no sign-in is recorded for today.
     */
    public void checkPopups() {
        if (ConfigUtil.isNewUser()) {
            showNewUserRedbagDialog();
        } else if (mainActivity.isActive && ConfigUtil.isSigninEnabled() && !ScreenManager.isSigninToday()) {
            showSignInDialog();
        }
    }

    /**
     * Opens the sign-in dialog, which offers two paths. The normal path plays a full-screen video
     * and credits detail[dayCount] of config "10005" on close. The doubled path plays a rewarded
     * video and credits twice that amount on verification. The dialog's close delay comes from
     * ConfigUtil.getSigninCloseSeconds.
     */
    public void showSignInDialog() {
        AppApi.addCallbackEvent(mainActivity, "sign_page", "", "");
        fullVideoAdShown = false;
        // Re-arms earnTabAlive so that the refresh and dismiss runnables posted after either
        // sign-in ad closes will run.
        mainActivity.earnTabAlive = true;
        signinDialog = new SigninDialog(ConfigUtil.getSigninCloseSeconds());
        signinDialog.setListener(new SigninDialog.SigninListener() {
            @Override
            public void onSigninClick() {
                AppApi.addCallbackEvent(mainActivity, "sign_action", "", "1");
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(mainActivity.getSupportFragmentManager(), "sign_commonreward_loading");
                // A new loader is created on every click, and the previous one is destroyed.
                if (fullVideoAdHelper != null) {
                    fullVideoAdHelper.destroy();
                }
                fullVideoAdHelper = new FullVideoAdManager();
                // The same slot id string is passed to the show and click reports below, so both
                // reports match the loaded slot.
                fullVideoAdHelper.loadAd(mainActivity, "946732559", new FullVideoAdListener() {
                    @Override
                    public void onFullVideoAdLoad() {
                        // On a successful load only the loading dialog is closed; showing the ad
                        // is left to FullVideoAdManager.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFullVideoLoadFail(AdError adError) {
                        // 关闭loading对话框
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // 通知广告加载失败
                        if (mainActivity != null) {
                            mainActivity.showNopaddingDialog();
                        }
                    }

                    @Override
                    public void onFullVideoCached() {

                    }

                    @Override
                    public void onFullVideoAdShow() {
                        // Marks that the ad was really shown, so onFullVideoAdClosed may record
                        // the sign-in.
                        fullVideoAdShown = true;
                        // 上报展示
                        if (fullVideoAdHelper != null && fullVideoAdHelper.getFullVideoAd() != null) {
                            // The literal "4" tags this full-screen sign-in slot in reports; the
                            // other flows use "5", "8" and "13". The ad's network platform id is
                            // converted to a string by ScreenManager.intToString, and the rit id
                            // and pre-ecpm of the loaded ad are passed along.
                            AppApi.addToponAdEvent(mainActivity, "ad_show_page", "", "4", "946732559", "", ScreenManager.intToString(fullVideoAdHelper.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdHelper.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdHelper.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {

                    }

                    @Override
                    public void onFullVideoAdClick() {
                        // 上报点击
                        if (fullVideoAdHelper != null && fullVideoAdHelper.getFullVideoAd() != null) {
                            AppApi.addToponAdEvent(mainActivity, "ad_click_action", "", "4", "946732559", "", ScreenManager.intToString(fullVideoAdHelper.getFullVideoAd().getAdNetworkPlatformId()), fullVideoAdHelper.getFullVideoAd().getAdNetworkRitId(), "1", fullVideoAdHelper.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        // Crediting happens on close, not on show, and only after a show. A load
                        // that never shows leaves the day count and last-day time untouched.
                        if (fullVideoAdShown) {
                            // 记录签到
                            PrefsHelper.put(mainActivity, "sp_signin_lastday", System.currentTimeMillis());
                            // 获取天数
                            int dayCount = (int) PrefsHelper.get(mainActivity, "sp_signin_day_count", 0);
                            // The count is read before it is incremented and used as the detail
                            // index. For example, a first sign-in reads 0, stores 1 and credits
                            // detail[0]; the next one reads 1 and credits detail[1].
                            PrefsHelper.put(mainActivity, "sp_signin_day_count", dayCount + 1);
                            // 解析奖励值
                            CommonConfig.DataBean.ActivityBean signinConfig = ConfigUtil.getActivityConfig("10005");
                            // Once dayCount reaches the number of detail entries, the day is still
                            // recorded and the count still grows, but no coins are added and no
                            // dialog follows.
                            if (dayCount < signinConfig.getDetail().size()) {
                                String rewardText = signinConfig.getDetail().get(dayCount).getNum();
                                // addCoins parses rewardText as a float, credits it with this
                                // action label and refreshes the gold totals and box visibility.
                                addCoins("普通签到奖励", rewardText);
                                // Two timed steps follow. At 500 ms the sign-in dialog refreshes;
                                // at 1300 ms it is dismissed and the coins dialog appears, so the
                                // refresh always comes before the dismissal.
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // earnTabAlive is cleared in onDestroy, which makes these
                                        // delayed runnables skip once the fragment is gone.
                                        if (mainActivity.earnTabAlive) {
                                            signinDialog.refreshView();
                                        }
                                    }
                                }, 500);
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mainActivity.earnTabAlive) {
                                            // 关闭签到弹窗
                                            signinDialog.dismiss();
                                            // 显示奖励对话框
                                            showCoinsRewardDialog(rewardText, 1, new CoinsRewardSuccessDialog.ClickListener() {
                                                // The listener dismisses through the
                                                // coinsRewardDialog field, which
                                                // showCoinsRewardDialog has just set to this dialog.
                                                @Override
                                                public void onClick() {
                                                    coinsRewardDialog.dismiss();
                                                }
                                            });
                                        }
                                    }
                                }, 1300);
                            }
                        }
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardClick() {
                AppApi.addCallbackEvent(mainActivity, "sign_action", "", "2");
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(mainActivity.getSupportFragmentManager(), "sign_superreward_loading");
                // A new loader is made per click, and the previous one is destroyed.
                if (superRewardAdHelper != null) {
                    superRewardAdHelper.destroy();
                }
                // Cleared before loading, so a verification left over from an earlier click cannot
                // trigger the doubled dialog for this one.
                superRewardVerified = false;
                superRewardAdHelper = new RewardVideoLoader();
                // Uses a rewarded slot tagged "5" in reports. The daily-video flow loads the same
                // slot id but reports it with "8".
                superRewardAdHelper.load(mainActivity, "946732562", new RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoad() {
                        if (loadingDialog!= null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRewardVideoLoadFail(AdError adError) {
                        // 关闭loading对话框
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // 通知广告加载失败
                        if (mainActivity != null) {
                            mainActivity.showNopaddingDialog();
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardedAdShow() {
                        if (mainActivity != null) {
                            // 上报展示
                            if (superRewardAdHelper != null && superRewardAdHelper.getRewardAd() != null) {
                                AppApi.addToponAdEvent(mainActivity, "ad_show_page", "", "5", "946732562", "", ScreenManager.intToString(superRewardAdHelper.getRewardAd().getAdNetworkPlatformId()), superRewardAdHelper.getRewardAd().getAdNetworkRitId(), "1", superRewardAdHelper.getRewardAd().getPreEcpm());
                            }
                            // After reporting the show, MainAct.showRedbagHint is called for the
                            // rewarded video.
                            mainActivity.showRedbagHint();
                        }
                    }

                    @Override
                    public void onRewardedAdShowFail(AdError adError) {

                    }

                    @Override
                    public void onRewardClick() {
                        if (superRewardAdHelper != null && superRewardAdHelper.getRewardAd() != null) {
                            AppApi.addToponAdEvent(mainActivity, "ad_click_action", "", "5", "946732562", "", ScreenManager.intToString(superRewardAdHelper.getRewardAd().getAdNetworkPlatformId()), superRewardAdHelper.getRewardAd().getAdNetworkRitId(), "1", superRewardAdHelper.getRewardAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        // A RewardItem whose rewardVerify is false changes nothing: no sign-in is
                        // recorded and the close callback shows nothing.
                        if (rewardItem.rewardVerify()) {
                            // 验证通过
                            superRewardVerified = true;
                            // 记录签到
                            PrefsHelper.put(mainActivity, "sp_signin_lastday", System.currentTimeMillis());
                            // 获取天数
                            int dayCount = (int) PrefsHelper.get(mainActivity, "sp_signin_day_count", 0);
                            // Same read-then-increment as the normal path, so both paths share one
                            // day counter and one detail index.
                            PrefsHelper.put(mainActivity, "sp_signin_day_count", dayCount + 1);
                            // 解析奖励值
                            CommonConfig.DataBean.ActivityBean signinConfig = ConfigUtil.getActivityConfig("10005");
                            if (dayCount < signinConfig.getDetail().size()) {
                                // The config text must be an integer string here, because
                                // Integer.valueOf parses it. A value such as "30" credits "60",
                                // while a value like "30.5" throws NumberFormatException.
                                signinRewardText = signinConfig.getDetail().get(dayCount).getNum();
                                String reward = String.valueOf(Integer.valueOf(signinRewardText) * 2);
                                addCoins("签到加倍奖励", reward);
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Only a verified reward leads to the dialog updates. The 500 ms refresh
                        // and 1300 ms dismissal mirror the normal path, and the displayed amount
                        // is doubled again from signinRewardText to match what was credited.
                        if (superRewardVerified) {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mainActivity.earnTabAlive) {
                                        signinDialog.refreshView();
                                    }
                                }
                            }, 500);
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mainActivity.earnTabAlive) {
                                        // 关闭签到弹窗
                                        signinDialog.dismiss();
                                        // 显示奖励对话框
                                        String doubleReward = String.valueOf(Integer.valueOf(signinRewardText) * 2);
                                        showCoinsRewardDialog(doubleReward, 1, new CoinsRewardSuccessDialog.ClickListener() {
                                            @Override
                                            public void onClick() {
                                                coinsRewardDialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }, 1300);
                        }
                    }
                });
            }

            @Override
            public void onClose() {
                // Closing the sign-in dialog only reports the action; no sign-in is recorded.
                AppApi.addCallbackEvent(mainActivity, "sign_action", "", "3");
            }
        });
        signinDialog.show(mainActivity.getSupportFragmentManager(), "signin_fragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read by setUserVisibleHint, which ignores calls made before this point.
        created = true;
        // earnTabAlive tells delayed runnables that this fragment is alive. It is set here and
        // cleared in onDestroy.
        mainActivity.earnTabAlive = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root gets no LayoutParams from the container.
        View view =  inflater.inflate(R.layout.fragment_earnmoney, null);
        // initViews must run first, because bindClickListeners attaches listeners to the views it
        // finds.
        initViews(view);
        bindClickListeners();
        return view;
    }

    // 初始化视图
    private void initViews(View view) {
        // Finds every view, sets sign-in and cooldown state, and then fills the gold totals and
        // coin boxes. This runs before onActivityCreated, so taskConfig is still null here.
        withdrawLayoutTwo = view.findViewById(R.id.top_msg_layout_two);
        goldTotalTextTwo = view.findViewById(R.id.tv_top_coin_two);
        scrollContainer = view.findViewById(R.id.scrollView);
        feedAdContainer = view.findViewById(R.id.feed_native_container);
        withdrawLayoutOne = view.findViewById(R.id.layout_key);
        goldTotalText = view.findViewById(R.id.tv_coin_total);
        signinLayout = view.findViewById(R.id.ll_qiandao_layout);
        // 签到显示
        if(ConfigUtil.isSigninEnabled()) {
            signinLayout.setVisibility(View.VISIBLE);
        } else {
            signinLayout.setVisibility(View.INVISIBLE);
        }
        coinBoxOne = view.findViewById(R.id.coin_box_one);
        coinBoxTwo = view.findViewById(R.id.coin_box_two);
        coinBoxThree = view.findViewById(R.id.coin_box_three);
        coinBoxFour = view.findViewById(R.id.coin_box_four);
        coinBoxFive = view.findViewById(R.id.coin_box_five);
        // 初始化 coins
        coinAnimOne = view.findViewById(R.id.coin_anim_one);
        coinAnimTwo = view.findViewById(R.id.coin_anim_two);
        coinAnimThree = view.findViewById(R.id.coin_anim_three);
        coinAnimFour = view.findViewById(R.id.coin_anim_four);
        coinAnimFive = view.findViewById(R.id.coin_anim_five);

        coinValueOne = view.findViewById(R.id.coin_value_one);
        coinValueTwo = view.findViewById(R.id.coin_value_two);
        coinValueThree = view.findViewById(R.id.coin_value_three);
        coinValueFour = view.findViewById(R.id.coin_value_four);
        coinValueFive = view.findViewById(R.id.coin_value_five);

        couponLayout = view.findViewById(R.id.coupon_task_layout);
        newsLayout = view.findViewById(R.id.news_task_layout);
        swipeVideoLayout = view.findViewById(R.id.swipe_video_task_layout);
        taskLayoutFour = view.findViewById(R.id.task_layout_four);

        everydayVideoText = view.findViewById(R.id.everyday_video);
        couponCountdownText = view.findViewById(R.id.coupon_countdown);
        redbagTotalText = view.findViewById(R.id.redbag_total);
        campaignTotalText = view.findViewById(R.id.campaign_total);
        couponTotalText = view.findViewById(R.id.coupon_total);

        CommonConfig.DataBean.ActivityBean config =  ConfigUtil.getActivityConfig("10010");
        // Each guard in order protects the next access; an empty num string keeps the 5000 ms
        // default. A non-numeric num still reaches Integer.valueOf and throws.
        if(config != null && config.getDetail() != null && config.getDetail().size() > 0 && !TextUtils.isEmpty(config.getDetail().get(0).getNum())){
            couponCountdownMillis = Integer.valueOf(config.getDetail().get(0).getNum());
        }

        // Holds the remaining milliseconds that startCountdown writes on each tick as an int, so
        // the cast matches what is stored.
        int remainingMillis = (int) PrefsHelper.get(mainActivity, "couponcenter_everyday_video", 0);
        // Resumes a cooldown cut short by recreation. With 3000 stored and a 5000 ms cooldown, the
        // countdown runs 3 more seconds. A stored 0, which onFinish writes, or any value at or
        // above the cooldown makes the task claimable at once.
        if (remainingMillis < couponCountdownMillis && remainingMillis > 0) {
            couponCountdownText.setTag("false");
            startCountdown("couponcenter_everyday_video", couponCountdownText, remainingMillis);
        } else {
            couponCountdownText.setText("马上领");
            couponCountdownText.setTag("true");
        }

        // 更新任务显示
        updateTaskVisibility();
        // 设置金币任务
        setupCoinTasks();
    }

    private void bindClickListeners() {
        // 兑换
        withdrawLayoutOne.setOnClickListener(v -> {
            if (mainActivity != null) {
                startActivityForResult(new Intent(mainActivity, WithdrawActivity.class), 2);
            }
        });

        // 兑换
        withdrawLayoutTwo.setOnClickListener(v -> {
            if (mainActivity != null) {
                startActivityForResult(new Intent(mainActivity, WithdrawActivity.class), 2);
            }
        });
        // 签到
        signinLayout.setOnClickListener(v -> showSignInDialog());
        // 每日任务
        couponLayout.setOnClickListener(v -> {
            AppApi.addCallbackEvent(mainActivity, "ticket_tacke_action", "", "1");
            // A running cooldown or a freshly loaded daily ad leaves the tag at "false", so the
            // tap only shows the wait tip.
            if (couponCountdownText.getTag()!= null && couponCountdownText.getTag().equals("false")) {
                TipUtils.showLong(couponCountdownText, "频繁领取，倒计时结束后再继续领取！");
            } else {
                // taskConfig is set in onActivityCreated, so a tap before that, or an empty
                // config, ends in the no-video toast.
                if (taskConfig == null || taskConfig.getDetail() == null || taskConfig.getDetail().size() <= 0) {
                    Toast.makeText(mainActivity, "暂无可观看的视频!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 判断是否达到限制
                int taskCount = (int) PrefsHelper.get(mainActivity, "sp_everyday_video" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
                // With condition "5", counts 0 to 4 start an ad and a count of 5 shows the limit
                // toast. num is passed as the reward.
                if (taskCount < Integer.valueOf(taskConfig.getDetail().get(0).getCondition())) {
                    showEverydayVideoAd(Integer.valueOf(taskConfig.getDetail().get(0).getNum()));
                } else {
                    Toast.makeText(mainActivity, "今日看视频领金币已达上线，请明日再领！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 答题赚金币
        taskLayoutFour.setOnClickListener(v -> {
            AppApi.addCallbackEvent(mainActivity, "ticket_tacke_action", "", "4");
            // The answer task reads detail index 3, so at least four entries are required.
            if (taskConfig == null || taskConfig.getDetail() == null || taskConfig.getDetail().size() <= 3) {
                Toast.makeText(mainActivity, "暂无可观看的视频!", Toast.LENGTH_SHORT).show();
                return;
            }
            // 判断是否达到限制
            int taskCount = (int) PrefsHelper.get(mainActivity, "sp_everyday_video_answer_getcoupon" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
            // The answer task keeps its own per-day counter key, separate from the daily-video
            // one, and compares it with detail[3].getCondition().
            if (taskCount < Integer.valueOf(taskConfig.getDetail().get(3).getCondition())) {
                Intent intent =new Intent(mainActivity, AnswerGetcouponActivity.class);
                intent.putExtra("reward",taskConfig.getDetail().get(3).getNum());
                intent.putExtra("rewardLimitNum",taskConfig.getDetail().get(3).getCondition());
                intent.putExtra("card_type", -6);
                intent.putExtra("card_type_name", "答题赚金币");
                intent.putExtra("scenario", "");
                // Request code 0. The reward and the limit are passed as their raw config strings.
                startActivityForResult(intent, 0);
            } else {
                Toast.makeText(mainActivity, "今日答题赚金币已达上线，请明日再领！", Toast.LENGTH_SHORT).show();
            }
        });
        // 推荐视频
        swipeVideoLayout.setOnClickListener(v -> {
            // The swipe-video task reads index 2, so at least three entries are required. Its num
            // becomes loopNum and its condition becomes couponTotal, both parsed as integers.
            if (taskConfig  == null|| taskConfig.getDetail() == null || taskConfig.getDetail().size() <= 2) {
                Toast.makeText(mainActivity, "抱歉，配置数据丢失，请关闭应用重新打开再使用！", Toast.LENGTH_SHORT).show();
                return;
            }
            AppApi.addCallbackEvent(mainActivity, "ticket_tacke_action", "", "2");
            Bundle bundle = new Bundle();
            bundle.putInt("loopNum", Integer.valueOf(taskConfig.getDetail().get(2).getNum()));
            bundle.putInt("couponTotal", Integer.valueOf(taskConfig.getDetail().get(2).getCondition()));
            mainActivity.openActivity(CouponCenterSwipeVideoAct.class, bundle);
        });
        // 涨知识
        newsLayout.setOnClickListener(v -> {
            // The news task reads index 1, so at least two entries are required, with the same
            // num-to-loopNum and condition-to-couponTotal mapping.
            if (taskConfig == null|| taskConfig.getDetail() == null || taskConfig.getDetail().size() <= 1) {
                Toast.makeText(mainActivity, "抱歉，配置数据丢失，请关闭应用重新打开再使用！", Toast.LENGTH_SHORT).show();
                return;
            }
            AppApi.addCallbackEvent(mainActivity, "ticket_tacke_action", "", "3");
            Bundle bundle = new Bundle();
            bundle.putInt("loopNum", Integer.valueOf(taskConfig.getDetail().get(1).getNum()));
            bundle.putInt("couponTotal", Integer.valueOf(taskConfig.getDetail().get(1).getCondition()));
            mainActivity.openActivity(CouponCenterNewsActivity.class, bundle);
        });
        scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The target is the maximum scroll offset, the child's height minus the view's
                // height. For example, content of 3000 px in an 1800 px view fires at scrollY
                // 1200. Every arrival at the bottom starts a new feed ad load, which destroys the
                // previous helper.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // 到底部
                    Logger.log("scrollview","BOTTOM SCROLL");
                    loadFeedAd(mainActivity,"946732557", feedAdContainer,R.layout.feed_native_ad_item);
                }
            }
        });
    }

    private void setupCoinTasks() {
        // 加载配置
        coinBoxConfig = ConfigUtil.getActivityConfig("10001");
        // All five boxes are configured only when at least five entries exist; otherwise every box
        // falls back to coin type "2" with 50, 60, 80, 70 and 90.
        if(coinBoxConfig != null && coinBoxConfig.getDetail() != null && coinBoxConfig.getDetail().size() >= 5) {
            // 如果第一个是金币
            if(coinBoxConfig.getDetail().get(0).getType().equals("2")) {
                LottieLoader.load(mainActivity, coinAnimOne, "lottie/single_coin_rotate.json");
                coinValueOne.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template, coinBoxConfig.getDetail().get(0).getNum()));
            }
            if(coinBoxConfig.getDetail().get(1).getType().equals("2")) {
                LottieLoader.load(mainActivity, coinAnimTwo, "lottie/single_coin_rotate.json");
                coinValueTwo.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template, coinBoxConfig.getDetail().get(1).getNum()));
            }
            if(coinBoxConfig.getDetail().get(2).getType().equals("2")) {
                LottieLoader.load(mainActivity, coinAnimThree, "lottie/single_coin_rotate.json");
                coinValueThree.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template, coinBoxConfig.getDetail().get(2).getNum()));
            }
            if(coinBoxConfig.getDetail().get(3).getType().equals("2")) {
                LottieLoader.load(mainActivity, coinAnimFour, "lottie/single_coin_rotate.json");
                coinValueFour.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template, coinBoxConfig.getDetail().get(3).getNum()));
            }
            if(coinBoxConfig.getDetail().get(4).getType().equals("2")) {
                LottieLoader.load(mainActivity, coinAnimFive, "lottie/single_coin_rotate.json");
                coinValueFive.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template, coinBoxConfig.getDetail().get(4).getNum()));
            }
            // The click handlers read these tags, not the visible text, so the type and amount
            // tags must stay in step with the config.
            coinValueOne.setTag(R.id.type, coinBoxConfig.getDetail().get(0).getType());
            coinValueOne.setTag(R.id.num, coinBoxConfig.getDetail().get(0).getNum());
            coinValueTwo.setTag(R.id.type, coinBoxConfig.getDetail().get(1).getType());
            coinValueTwo.setTag(R.id.num, coinBoxConfig.getDetail().get(1).getNum());
            coinValueThree.setTag(R.id.type, coinBoxConfig.getDetail().get(2).getType());
            coinValueThree.setTag(R.id.num, coinBoxConfig.getDetail().get(2).getNum());
            coinValueFour.setTag(R.id.type, coinBoxConfig.getDetail().get(3).getType());
            coinValueFour.setTag(R.id.num, coinBoxConfig.getDetail().get(3).getNum());
            coinValueFive.setTag(R.id.type, coinBoxConfig.getDetail().get(4).getType());
            coinValueFive.setTag(R.id.num, coinBoxConfig.getDetail().get(4).getNum());
        } else {
            LottieLoader.load(mainActivity, coinAnimOne, "lottie/single_coin_rotate.json");
            LottieLoader.load(mainActivity, coinAnimTwo, "lottie/single_coin_rotate.json");
            LottieLoader.load(mainActivity, coinAnimThree, "lottie/single_coin_rotate.json");
            LottieLoader.load(mainActivity, coinAnimFour, "lottie/single_coin_rotate.json");
            LottieLoader.load(mainActivity, coinAnimFive, "lottie/single_coin_rotate.json");
            coinValueOne.setTag(R.id.type, "2");
            coinValueOne.setTag(R.id.num, "50");
            coinValueOne.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template,"50"));
            coinValueTwo.setTag(R.id.type, "2");
            coinValueTwo.setTag(R.id.num, "60");
            coinValueTwo.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template,"60"));
            coinValueThree.setTag(R.id.type, "2");
            coinValueThree.setTag(R.id.num, "80");
            coinValueThree.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template,"80"));
            coinValueFour.setTag(R.id.type, "2");
            coinValueFour.setTag(R.id.num, "70");
            coinValueFour.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template,"70"));
            coinValueFive.setTag(R.id.type, "2");
            coinValueFive.setTag(R.id.num, "90");
            coinValueFive.setText(ResFormatter.format(mainActivity, R.string.redbag_gold_template,"90"));
        }

        // 预先隐藏宝箱
        coinBoxOne.setVisibility(View.INVISIBLE);
        coinBoxTwo.setVisibility(View.INVISIBLE);
        coinBoxThree.setVisibility(View.INVISIBLE);
        coinBoxFour.setVisibility(View.INVISIBLE);
        coinBoxFive.setVisibility(View.INVISIBLE);

        // 金币宝箱组Animation
        coinAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.coin_container_anim);
        // 1号
        coinBoxOne.startAnimation(coinAnimation);
        // Each box gets its own playTimed duration (3500, 4100, 3700, 4300 and 3900 ms) while
        // sharing coinAnimation.
        LottieLoader.playTimed(coinBoxOne, 3500);
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 0)) {
            coinBoxOne.setVisibility(View.VISIBLE);
        }

        // 2号
        coinBoxTwo.startAnimation(coinAnimation);
        LottieLoader.playTimed(coinBoxTwo, 4100);
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 1)) {
            coinBoxTwo.setVisibility(View.VISIBLE);
        }

        // 3号
        coinBoxThree.startAnimation(coinAnimation);
        LottieLoader.playTimed(coinBoxThree, 3700);
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 2)) {
            coinBoxThree.setVisibility(View.VISIBLE);
        }

        // 4号
        coinBoxFour.startAnimation(coinAnimation);
        LottieLoader.playTimed(coinBoxFour, 4300);
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 3)) {
            coinBoxFour.setVisibility(View.VISIBLE);
        }

        // 5号
        coinBoxFive.startAnimation(coinAnimation);
        LottieLoader.playTimed(coinBoxFive, 3900);
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 4)) {
            coinBoxFive.setVisibility(View.VISIBLE);
        }

        coinBoxOne.setOnClickListener(view -> {
            // Only boxes tagged type 2 react to a tap. The amount tag is parsed as a float, so
            // "60" becomes 60.0f; a null tag would throw here.
            int type = Integer.valueOf(coinValueOne.getTag(R.id.type).toString());
            if (type == 2) {
                startRewardAd(0, type, Float.valueOf(coinValueOne.getTag(R.id.num).toString()));
            }
        });

        coinBoxTwo.setOnClickListener(view -> {
            int type = Integer.valueOf(coinValueTwo.getTag(R.id.type).toString());
            if (type == 2) {
                startRewardAd(1, type, Float.valueOf(coinValueTwo.getTag(R.id.num).toString()));
            }
        });

        coinBoxThree.setOnClickListener(view -> {
            int type = Integer.valueOf(coinValueThree.getTag(R.id.type).toString());
            if (type == 2) {
                startRewardAd(2, type, Float.valueOf(coinValueThree.getTag(R.id.num).toString()));
            }
        });

        coinBoxFour.setOnClickListener(view -> {
            int type = Integer.valueOf(coinValueFour.getTag(R.id.type).toString());
            if (type == 2) {
                startRewardAd(3, type, Float.valueOf(coinValueFour.getTag(R.id.num).toString()));
            }
        });

        coinBoxFive.setOnClickListener(view -> {
            int type = Integer.valueOf(coinValueFive.getTag(R.id.type).toString());
            if (type == 2) {
                startRewardAd(4, type, Float.valueOf(coinValueFive.getTag(R.id.num).toString()));
            }
        });
    }

    private void startRewardAd(int position, int type, float reward) {
        // Creates a new loader on every call. When the loading dialog's countdown ends,
        // setShouldShow(false) is called on the loader so a late ad is not shown.
        topRedbagRewarded = false;
        topRedbagRewardHelper = new RewardVideoLoader();
        LoadingRewardAdDialog loadingRewardAdDialog = new LoadingRewardAdDialog(type, new LoadingRewardAdDialog.OnCountdownListener() {
            @Override
            public void onFinish() {
                topRedbagRewardHelper.setShouldShow(false);
            }
        });
        loadingRewardAdDialog.show(mainActivity.getSupportFragmentManager(), "top_redbag_loading_fragment");
        // The load itself is deferred 1000 ms through RewardAdLoadTask, which receives this
        // fragment, the dialog, the reward, the box position and the type.
        mainHandler.postDelayed(new RewardAdLoadTask(EarnMoneyFragment.this, loadingRewardAdDialog, reward, position, type), 1000L);
    }

    final void addCoins(String action,String value) {
        // The value must parse as a float, so "30" gives 30.0f and a non-numeric string throws
        // NumberFormatException before anything is credited.
        float reward = Float.valueOf(value);
        // 增加到全局
        ScreenManager.addBonusAndReport(mainActivity, action, reward);
        // 刷新
        updateTaskVisibility();
    }
    /**
     * 处理宝箱要不要显示
     */
    final void updateTaskVisibility() {
        // Re-reads ConfigUtil.goldTotal into both gold labels and sets each box visible exactly
        // when ScreenManager.isTopFloatViewShown is false for its index, so a box stays hidden
        // once that check turns true.
        goldTotalText.setText(String.valueOf(ConfigUtil.goldTotal));
        goldTotalTextTwo.setText(String.valueOf(ConfigUtil.goldTotal));
        // 显示 1号
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 0)) {
            coinBoxOne.setVisibility(View.VISIBLE);
        } else {
            coinBoxOne.setVisibility(View.INVISIBLE);
        }
        // 显示 2号
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 1)) {
            coinBoxTwo.setVisibility(View.VISIBLE);
        } else {
            coinBoxTwo.setVisibility(View.INVISIBLE);
        }
        // 显示 3号
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 2)) {
            coinBoxThree.setVisibility(View.VISIBLE);
        } else {
            coinBoxThree.setVisibility(View.INVISIBLE);
        }
        // 显示 4号
        if(!ScreenManager.isTopFloatViewShown(mainActivity, 3)) {
            coinBoxFour.setVisibility(View.VISIBLE);
        } else {
            coinBoxFour.setVisibility(View.INVISIBLE);
        }
        // 显示 5号
        if(!ScreenManager.isTopFloatViewShown(mainActivity,4)) {
            coinBoxFive.setVisibility(View.VISIBLE);
        } else {
            coinBoxFive.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 通用金币加码弹窗
     */
    void showCoinsRewardDialog(String amount, int mode, final CoinsRewardSuccessDialog.ClickListener listener) {
        // Stores the new dialog in coinsRewardDialog before showing it, so listeners can dismiss
        // it through the field. Without a mainActivity the dialog is built but never shown;
        // otherwise MainAct.loadInterstitialAd runs right after the show.
        coinsRewardDialog = new CoinsRewardSuccessDialog(amount, mode);
        coinsRewardDialog.setListener(listener);
        if (mainActivity != null){
            coinsRewardDialog.show(mainActivity.getSupportFragmentManager(), "newuser_radbag_reward_fragment");
            mainActivity.loadInterstitialAd();
        }
    }

    /**
     * taskConfig ("10003") is loaded here, after onCreateView, so the task click handlers
     * treat it as null until this runs. The order is config, then texts, then user info, then
     * popups.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 加载活动配置
        taskConfig = ConfigUtil.getActivityConfig("10003");
        // 更新文本
        updateRewardTexts();
        // 加载用户信息
        loadUserInfo();
        // 判断是否显示弹窗
        checkPopups();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the withdraw and answer screens are only logged; any refresh relies on
        // onResume and the user-info calls.
        Logger.log("onActivityResult:earnmoney");
    }
    @Override
    public void onResume() {
        super.onResume();
        // 延迟刷新宝箱显示
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && mainActivity != null && mainActivity.earnTabAlive) {
                    updateTaskVisibility();
                }
            }
        }, 500L);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!created) {
            return;
        }
        // Each time the tab becomes visible after onCreate, the user info is fetched again, and
        // updateTaskVisibility then rewrites the gold labels.
        if (isVisibleToUser) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // The callback gets the application context from MainApp.holder, not the fragment's host.
        // Failure and finish are ignored, so earlier values in ConfigUtil and ScreenManager stay
        // as they were.
        HttpClient.getInstance().get("http://api.example/user/info", UInfo.class, new HttpClient.HttpCallback<UInfo>(MainApp.holder.getContext()) {
            @Override
            public void onSuccess(UInfo model) {
                // The response is applied only when it has data and its status is exactly
                // "success"; a null status here would throw.
                if (model != null && model.getData() != null && model.getStatus().equals("success")) {
                    userData = model.getData();
                    // 设置值
                    ConfigUtil.goldTotal = Integer.valueOf(userData.getGold_total());
                    ScreenManager.saveRedbagTotal(mainActivity,userData.getRed_total());
                    ScreenManager.saveInstallCampaign(mainActivity, model.getData().getCampaign());
                    ScreenManager.saveCouponTotal(mainActivity, model.getData().getCoupon_total());
                    ScreenManager.saveRedbagTotal(mainActivity, model.getData().getRed_total());
                    ScreenManager.saveLastWithdraw(mainActivity, model.getData().getLast_withdraw());
                    ScreenManager.saveClickId(mainActivity, model.getData().getClickid());
                    ScreenManager.saveTkip(mainActivity, model.getData().getTkip());
                    ScreenManager.saveUserId(mainActivity, String.valueOf(model.getData().getId()));
                    ScreenManager.saveAgent(mainActivity, model.getData().getAgent());
                    ScreenManager.saveMedia(mainActivity, model.getData().getMedia());
                    // 更新视图
                    updateTaskVisibility();
                    Logger.log("test------main getOpenid->" + model.getData().getOpenid());
                    Logger.log("test------main getCampaign->" + model.getData().getCampaign());
                    Logger.log("test------main getCoupon_total->" + model.getData().getCoupon_total());
                    Logger.log("test------main getRed_total->" + model.getData().getRed_total());
                    Logger.log("test------main getLast_withdraw->" + model.getData().getLast_withdraw());
                    Logger.log("test------main getClickid->" + model.getData().getClickid());
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 更新任务领取的奖励
     */
    private void updateRewardTexts() {
        // Returns early without config. Each row's text is written only when its detail index
        // exists, so a config with two entries fills the daily-video and news rows only.
        if(taskConfig == null || taskConfig.getDetail() == null || taskConfig.getDetail().size() <= 0) {
            return;
        }
        if (taskConfig.getDetail().size() > 0) {
            int everydayVideo = (int) PrefsHelper.get(mainActivity, "sp_everyday_video" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
            // Shows today's watch count against the daily limit from detail[0].getCondition(),
            // both formatted into the watch-video template.
            everydayVideoText.setText(String.format(getResources().getString(R.string.watchvideo_reward_template), String.valueOf(everydayVideo), taskConfig.getDetail().get(0).getCondition()));
        }
        if (taskConfig.getDetail().size() > 3) {
            // 答题赚金币
            int rewardRedbag = Integer.valueOf(taskConfig.getDetail().get(3).getNum());
            int redbagLimit = Integer.valueOf(taskConfig.getDetail().get(3).getCondition());
            // Row totals are num × condition. For example, num "10" with condition "20" shows 200
            // in the gold template. The same rule applies to indexes 2 and 1 below.
            redbagTotalText.setText(String.format(getResources().getString(R.string.redbag_gold_template), String.valueOf(rewardRedbag * redbagLimit)));
        }
        if (taskConfig.getDetail().size() > 2) {
            // 推荐视频
            int rewardCampaign = Integer.valueOf(taskConfig.getDetail().get(2).getNum());
            int campaignLimit = Integer.valueOf(taskConfig.getDetail().get(2).getCondition());
            campaignTotalText.setText(String.format(getResources().getString(R.string.redbag_gold_template), String.valueOf(rewardCampaign * campaignLimit)));
        }
        if (taskConfig.getDetail().size() > 1) {
            // 涨知识
            int rewardCoupon = Integer.valueOf(taskConfig.getDetail().get(1).getNum());
            int couponLimit = Integer.valueOf(taskConfig.getDetail().get(1).getCondition());
            couponTotalText.setText(String.format(getResources().getString(R.string.redbag_gold_template), String.valueOf(rewardCoupon * couponLimit)));
        }
    }

    /**
     * 新人红包弹窗
     */
    private void showNewUserRedbagDialog() {
        // Reports the page and replaces any previous red-bag dialog, whose close delay comes from
        // ConfigUtil.getRedbagCloseSeconds. The click handling lives in NewUserRedbagListener,
        // which receives this fragment.
        AppApi.addCallbackEvent(mainActivity, "newer_page", "", "");
        if (newUserRedbagDialog != null) {
            newUserRedbagDialog.dismiss();
        }
        newUserRedbagDialog = new NewuserRedbagDialog(ConfigUtil.getRedbagCloseSeconds());
        newUserRedbagDialog.setListener(new NewUserRedbagListener(this));
        newUserRedbagDialog.show(mainActivity.getSupportFragmentManager(), "newuser_radbag_fragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first, so delayed sign-in and daily-video runnables still queued on mainHandler
        // skip their dialog work.
        mainActivity.earnTabAlive = false;
        // 移除handler
        if(mainHandler != null) {
            mainHandler.removeCallbacks(showCouponRewardRunnable);
        }
        if (countDownTimer != null) {
            // Cancelling stops later ticks from writing the remaining time to PrefsHelper and
            // touching a destroyed view; the last written value lets initViews resume the
            // cooldown.
            countDownTimer.cancel();
        }
        // 关闭其它资源
        if (feedAdHelper != null) {
            feedAdHelper.destroy();
        }
        if (fullVideoAdHelper != null) {
            fullVideoAdHelper.destroy();
        }
        if (topRedbagRewardHelper != null) {
            topRedbagRewardHelper.destroy();
        }
        if (everydayVideoAdHelper != null) {
            everydayVideoAdHelper.destroy();
        }
        if (rewardVideoHelper != null) {
            rewardVideoHelper.destroy();
        }
        if (superRewardAdHelper != null) {
            superRewardAdHelper.destroy();
        }
    }

    /**
     * 加载feed信息流
     */
    public void loadFeedAd(Activity activity, String codeId, FrameLayout feedContainer, int layoutId) {
        // Each call destroys the previous helper and loads into the given container. The container
        // becomes visible on load and GONE on failure. Reports use the "13" tag with the codeId
        // passed in, and go through getActivity rather than mainActivity.
        Logger.log("test------------>earnmoney:load");
        if (feedAdHelper != null) {
            feedAdHelper.destroy();
        }
        feedAdHelper =new NativeAdHelper();
        feedAdHelper.loadAd(activity,codeId, feedContainer, layoutId,new AdEventListener() {

            @Override
            public void onAdLoaded(List<TTNativeAd> ad) {
                feedContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                feedContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
                if (feedAdHelper != null && feedAdHelper.getNativeAd() != null) {
                    String platformName = ScreenManager.intToString(feedAdHelper.getNativeAd().getAdNetworkPlatformId());
                    AppApi.addToponAdEvent(getActivity(), "ad_show_page", "", "13", codeId, "", platformName, feedAdHelper.getNativeAd().getAdNetworkRitId(), "1", feedAdHelper.getNativeAd().getPreEcpm());
                }
            }

            @Override
            public void onAdClick() {
                if (feedAdHelper != null && feedAdHelper.getNativeAd() != null) {
                    String platformName = ScreenManager.intToString(feedAdHelper.getNativeAd().getAdNetworkPlatformId());
                    AppApi.addToponAdEvent(getActivity(), "ad_click_action", "", "13", codeId, "", platformName, feedAdHelper.getNativeAd().getAdNetworkRitId(), "1", feedAdHelper.getNativeAd().getPreEcpm());
                }
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoResume() {

            }

            @Override
            public void onVideoCompleted() {

            }

            @Override
            public void onVideoError(AdError error) {

            }
        });
    }

    private void showEverydayVideoAd(int reward) {
        // Stores the reward for the dialog and resets both flags, so each run starts unrewarded
        // and unexpired. earnTabAlive is re-armed so the delayed load below can proceed.
        everydayVideoReward = reward;
        mainActivity.earnTabAlive = true;
        everydayVideoRewarded = false;
        everydayVideoExpired = false;
        everydayVideoAdHelper =new RewardVideoLoader();
        // The loading dialog uses type 2. When its countdown ends first, the run is marked expired
        // and the loader is told not to show, so a late load neither shows nor locks the button.
        LoadingRewardAdDialog loadingRewardAdDialog = new LoadingRewardAdDialog(2, new LoadingRewardAdDialog.OnCountdownListener() {
            @Override
            public void onFinish() {
                everydayVideoExpired = true;
                everydayVideoAdHelper.setShouldShow(false);
            }
        });
        loadingRewardAdDialog.show(mainActivity.getSupportFragmentManager(), "loading_reward_fragment");
        // The load starts after 1000 ms, and only while earnTabAlive is still true; otherwise the
        // loading dialog is left for its own countdown to end.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mainActivity.earnTabAlive) {
                    everydayVideoAdHelper.load(mainActivity, "946732562", new RewardVideoAdListener() {
                        @Override
                        public void onRewardVideoAdLoad() {
                            // 关闭loading弹窗
                            if(loadingRewardAdDialog!=null) {
                                loadingRewardAdDialog.dismiss();
                            }
                            // 标记为不可领取, unless the ad is no longer going to show
                            if (!everydayVideoExpired) {
                                // Locks the claim button from load until close, so a second tap
                                // cannot start another run while the ad is up.
                                couponCountdownText.setTag("false");
                            }
                        }

                        @Override
                        public void onRewardVideoCached() {

                        }

                        @Override
                        public void onRewardVideoLoadFail(AdError adError) {
                            // 关闭loading弹窗
                            if(loadingRewardAdDialog!=null) {
                                loadingRewardAdDialog.dismiss();
                            }
                            // 通知广告加载失败
                            if(mainActivity != null) {
                                mainActivity.showNopaddingDialog();
                            }
                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardedAdShow() {
                            // 上报展示
                            if (everydayVideoAdHelper != null && everydayVideoAdHelper.getRewardAd() != null) {
                                // Reported with the "8" tag, although the slot id is the same one
                                // the doubled sign-in uses with "5".
                                AppApi.addToponAdEvent(mainActivity, "ad_show_page", "", "8", "946732562", "", ScreenManager.intToString(everydayVideoAdHelper.getRewardAd().getAdNetworkPlatformId()), everydayVideoAdHelper.getRewardAd().getAdNetworkRitId(), "1", everydayVideoAdHelper.getRewardAd().getPreEcpm());
                            }
                            if(mainActivity != null) {
                                mainActivity.showRedbagHint();
                            }
                        }

                        @Override
                        public void onRewardedAdShowFail(AdError adError) {
                            // No close follows, so the button is free again.
                            couponCountdownText.setTag("true");
                        }

                        @Override
                        public void onRewardClick() {
                            // 上报点击
                            if (everydayVideoAdHelper != null && everydayVideoAdHelper.getRewardAd() != null) {
                                AppApi.addToponAdEvent(mainActivity, "ad_click_action", "", "8", "946732562", "", ScreenManager.intToString(everydayVideoAdHelper.getRewardAd().getAdNetworkPlatformId()), everydayVideoAdHelper.getRewardAd().getAdNetworkRitId(), "1", everydayVideoAdHelper.getRewardAd().getPreEcpm());
                            }
                            Logger.log("test--------onRewardedVideoAdPlayClicked-->");
                        }

                        @Override
                        public void onRewardVerify(RewardItem rewardItem) {
                            if (rewardItem.rewardVerify()) {
                                // 验证通过
                                everydayVideoRewarded = true;
                                // 累加看视频的次数
                                int videoCount = (int) PrefsHelper.get(mainActivity, "sp_everyday_video" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
                                // Increments the same date-keyed counter that the click handler
                                // checks against the daily limit and that updateRewardTexts
                                // displays.
                                PrefsHelper.put(mainActivity, "sp_everyday_video" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), videoCount + 1);
                                // 增加到全局
                                ScreenManager.addBonusAndReport(mainActivity, "每日任务看视频奖励", reward);
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // A verified run refreshes the boxes and texts and then posts the
                            // reward dialog after 500 ms; the cooldown starts only when that
                            // dialog is tapped. An unverified run starts the cooldown after 500 ms
                            // anyway, which also unlocks the tag when it finishes.
                            if (everydayVideoRewarded) {
                                // 刷新任务显示
                                updateTaskVisibility();
                                // 刷新任务文本
                                updateRewardTexts();
                                // 显示金币加码奖励弹窗
                                mainHandler.postDelayed(showCouponRewardRunnable, 500);
                            } else {
                                // 未完成时
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startCountdown("couponcenter_everyday_video", couponCountdownText, couponCountdownMillis);
                                    }
                                }, 500);
                            }
                        }
                    });
                }
            }
        }, 1000);
    }

    /**
     * 开始领取按钮的倒数计时器
     */
    private void startCountdown(final String key, final TextView countDownTextView, int milliseconds) {
        // 开启倒计时, in place of any countdown still running
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Any running timer is cancelled first, so only one countdown updates the label and key.
        // On each tick the label shows the remaining seconds, truncated by integer division (4999
        // ms shows 4), and the remaining milliseconds are persisted. onFinish writes 0 so
        // initViews treats the task as claimable.
        countDownTimer = new CountDownTimer(milliseconds, 1000);
        countDownTimer.setListener(new CountDownListener() {
            @Override
            public void onTick(long countMilliseconds) {
                countDownTextView.setText(((int) (countMilliseconds / 1000)) + "秒");
                countDownTextView.setTag("false");
                // 记录时间点
                PrefsHelper.put(mainActivity, key, (int) countMilliseconds);
            }

            @Override
            public void onFinish() {
                countDownTextView.setText("马上领");
                countDownTextView.setTag("true");
                PrefsHelper.put(mainActivity, key, 0);
            }
        });
        countDownTimer.start();
    }

    private void showCouponRewardDialog() {
        // Passes an empty first argument and the reward stored by showEverydayVideoAd; the
        // cooldown starts only after the user taps the dialog.
        CouponRewardDialog couponRewardDialog = new CouponRewardDialog("", everydayVideoReward);
        couponRewardDialog.setListener(new CouponRewardDialog.RewardListener() {
            @Override
            public void onClick() {
                couponRewardDialog.dismiss();
                // 进行倒计时
                startCountdown("couponcenter_everyday_video", couponCountdownText, couponCountdownMillis);
            }
        });
        if (mainActivity != null){
            // Without a mainActivity the dialog is never shown, so its click, and with it the
            // cooldown, never happens.
            couponRewardDialog.show(mainActivity.getSupportFragmentManager(), "coupon_success_fragment");
            mainActivity.loadInterstitialAd();
        }
    }

    /**
     * Kept as a field so onDestroy can remove this exact runnable from mainHandler if the fragment
     * is destroyed within the 500 ms delay.
     */
    private Runnable showCouponRewardRunnable = new Runnable() {
        @Override
        public void run() {
            showCouponRewardDialog();
        }
    };




}
