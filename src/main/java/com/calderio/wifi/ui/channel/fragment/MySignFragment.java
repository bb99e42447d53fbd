/*
 * Shows the user's sign-in page: a daily sign-in button, a day counter, the coin total and a
 * native ad strip, plus buttons that open the withdrawal and settings screens. Tapping sign-in
 * when today is not yet signed opens SigninDialog, which offers a normal sign-in backed by a
 * full-screen video ad or a doubled reward backed by a rewarded video ad. On either path, once the
 * ad qualifies, the code stores the sign-in time, increments the day counter in preferences,
 * credits that day's coin amount from activity config "10005" through addCoins, then uses the
 * main-thread handler to refresh the dialog after 500 ms and show a reward dialog after 1300 ms.
 * Each ad helper is kept in a field so that the next load and onDestroy can release the previous
 * instance.
 */
package com.calderio.wifi.ui.channel.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cytalia.uicommon.base.BaseFragment;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.SpacingTextView;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.ui.adapter.SigninTwowayRecycleAdapter;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.channel.SettingsActivity;
import com.calderio.wifi.ui.channel.WithdrawActivity;
import com.calderio.wifi.ui.fragment.dialog.CoinsRewardSuccessDialog;
import com.calderio.wifi.ui.fragment.dialog.LoadingDialog;
import com.calderio.wifi.ui.fragment.dialog.SigninDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.quavevia.gromoread.a.FullVideoAdManager;
import com.quavevia.gromoread.a.NativeAdHelper;
import com.quavevia.gromoread.a.RewardVideoLoader;
import com.quavevia.gromoread.b.AdEventListener;
import com.quavevia.gromoread.b.FullVideoAdListener;
import com.quavevia.gromoread.b.RewardVideoAdListener;

import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

public class MySignFragment extends BaseFragment {
    /**
     * Set in onCreate; setUserVisibleHint checks it to ignore visibility changes delivered before
     * the fragment is created, when adContainer does not exist yet.
     */
    protected boolean created = false;
    /**
     * Reset to false by showSignin and set to true only by onFullVideoAdShow. onFullVideoAdClosed
     * credits the normal sign-in only when it is true, so a load that closes without being
     * displayed grants nothing.
     */
    boolean adShown;
    TextView signButton;
    SpacingTextView dayCountText;
    TextView coinsText;
    TextView withdrawButton;
    ImageView avatarImage;
    ImageView settingsButton;
    TextView titleText;
    FrameLayout adContainer;
    /**
     * Each of the three ad helpers is destroyed before it is replaced and again in onDestroy, so
     * at most one instance of each is held at a time.
     */
    NativeAdHelper nativeAd;
    FullVideoAdManager fullVideoAd;
    RewardVideoLoader rewardVideoAd;
    public TwoWayView signinList;
    /**
     * Assigned only when the host is MainAct. Click handlers, dialogs, preference writes and event
     * reports all go through it.
     */
    private MainAct mainAct;
    SigninDialog signinDialog;
    CoinsRewardSuccessDialog rewardDialog;
    /**
     * Bound to the main looper, so the delayed refresh and dialog runnables run on the UI thread
     * whichever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Base coin amount for the day. onRewardVerify writes it and onRewardedAdClosed reads it again
     * to compute the doubled figure for the dialog. It starts at "0".
     */
    String rewardNum = "0";
    /**
     * Reset before each rewarded load and set only by a verified reward; it gates the closing
     * refresh and dialog.
     */
    boolean rewardVerified = false;

    public MySignFragment() {
    }

    public static MySignFragment newInstance() {
        MySignFragment mainSignFragment = new MySignFragment();
        return mainSignFragment;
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
        created = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run initViews by this point, so adContainer is assigned before
        // the native ad load uses it.
        loadNativeAd(getActivity(), "YOUR_NATIVE_AD_SLOT_ID", adContainer, R.layout.native_ad_container);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout parameters are not resolved
        // against the container.
        View contentView = inflater.inflate(R.layout.fragment_main_sign, null);

        // Must come before bindClickListeners, which dereferences the buttons that initViews looks
        // up.
        initViews(contentView);

        bindClickListeners();

        return contentView;
    }


    /**
     * Finds the views and sets their initial state. The button look comes from
     * ScreenManager.isSigninToday, the day count is the "sp_signin_day_count" preference (default
     * 0) formatted into signin_count_msg, and the coin figure is ConfigUtil.goldTotal.
     */
    private void initViews(View contentView) {
        avatarImage = contentView.findViewById(R.id.img_avater);
        avatarImage.setVisibility(View.INVISIBLE);
        titleText = contentView.findViewById(R.id.tv_headertitle);
        titleText.setText("我的");

        signinList = contentView.findViewById(R.id.dragGridView);
        signinList.setHasFixedSize(true);
        signinList.setAdapter(new SigninTwowayRecycleAdapter(getActivity()));

        signButton = contentView.findViewById(R.id.top_sign_btn);
        dayCountText = contentView.findViewById(R.id.tv_signcount);
        // Chooses between two button states. refreshSignState repeats the background choice but
        // leaves the text as set here.
        if (!ScreenManager.isSigninToday()) {
            signButton.setBackgroundResource(R.drawable.ico_sign_sof);
            signButton.setText("签到");
        } else {
            signButton.setBackgroundResource(R.drawable.ico_sign_hard);
            signButton.setText("已签到");
        }
        // This is the same preference key that both sign-in paths increment after a qualifying ad.
        int dayCount = (int) PrefsHelper.get(getActivity(),
                "sp_signin_day_count", 0);

        dayCountText.setText(String.format(getResources().getString(R.string.signin_count_msg),
                String.valueOf(dayCount)));

        coinsText = contentView.findViewById(R.id.tv_mywallet);
        coinsText.setText(String.valueOf(ConfigUtil.goldTotal));
        withdrawButton = contentView.findViewById(R.id.tv_sign_toexchange);

        adContainer = contentView.findViewById(R.id.feed_layout_container);

        settingsButton = contentView.findViewById(R.id.img_setting);
    }

    /**
     * Releases whichever ad helpers exist. The null checks cover ads that were never loaded, for
     * example when sign-in was never tapped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    private void bindClickListeners() {
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in state is checked at click time rather than inferred from the button
                // look set in initViews.
                if (!ScreenManager.isSigninToday()) {
                    showSignin();
                } else {
                    Toast.makeText(mainAct, "今日已签到", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.openActivity(WithdrawActivity.class, null);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainAct.openActivity(SettingsActivity.class, null);
            }
        });
    }

    /**
     * Logs a "sign_page" event and builds a SigninDialog whose close delay comes from ConfigUtil.
     * It wires three choices, each logged as "sign_action" with a code: "1" for a normal sign-in
     * through a full-screen video, "2" for a doubled reward through a rewarded video, and "3" for
     * closing the dialog.
     */
    public void showSignin() {
        AppApi.addCallbackEvent(mainAct, "sign_page", "", "");
        // Cleared for each dialog, so a display from an earlier attempt cannot count toward this
        // one.
        adShown = false;
        signinDialog = new SigninDialog(ConfigUtil.getSigninCloseSeconds());
        signinDialog.setListener(new SigninDialog.SigninListener() {
            @Override
            public void onSigninClick() {
                signinDialog.dismiss();
                AppApi.addCallbackEvent(mainAct, "sign_action", "", "1");
                // Covers the ad load. Both the load and the failure callbacks dismiss it.
                final LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(mainAct.getSupportFragmentManager(),
                        "sign_commonreward_loading");

                // Releases the previous full-screen manager before replacing the field.
                if (fullVideoAd != null) {
                    fullVideoAd.destroy();
                }
                fullVideoAd = new FullVideoAdManager();
                fullVideoAd.loadAd(mainAct, "YOUR_FULL_VIDEO_AD_SLOT_ID", new FullVideoAdListener() {
                    @Override
                    public void onFullVideoCached() {

                    }

                    @Override
                    public void onFullVideoAdLoad() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFullVideoLoadFail(AdError adError) {
                        // On a load failure, no sign-in is recorded; the loading dialog closes and
                        // the host's showNopaddingDialog is shown instead.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (mainAct != null) {
                            mainAct.showNopaddingDialog();
                        }
                    }

                    @Override
                    public void onFullVideoAdShow() {
                        adShown = true;
                        // Guarded because the manager may hold no ad object. The report carries ad
                        // type "4", the slot, the platform name from intToString, the rit id and
                        // preEcpm.
                        if (fullVideoAd != null && fullVideoAd.getFullVideoAd() != null) {
                            String platformName = ScreenManager.intToString(fullVideoAd.getFullVideoAd().getAdNetworkPlatformId());
                            AppApi.addToponAdEvent(mainAct, "ad_show_page", "", "4",
                                    "YOUR_FULL_VIDEO_AD_SLOT_ID", "", platformName,
                                    fullVideoAd.getFullVideoAd().getAdNetworkRitId(), "1",
                                    fullVideoAd.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {

                    }

                    @Override
                    public void onFullVideoAdClick() {
                        if (fullVideoAd != null && fullVideoAd.getFullVideoAd() != null) {
                            String platformName = ScreenManager.intToString(fullVideoAd.getFullVideoAd().getAdNetworkPlatformId());
                            AppApi.addToponAdEvent(mainAct, "ad_click_action", "", "4",
                                    "YOUR_FULL_VIDEO_AD_SLOT_ID", "", platformName,
                                    fullVideoAd.getFullVideoAd().getAdNetworkRitId(), "1",
                                    fullVideoAd.getFullVideoAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        // Credits the sign-in only if onFullVideoAdShow fired for this load.
                        // Closing an ad that never displayed does nothing.
                        if (adShown) {
                            //签到成功
                            PrefsHelper.put(mainAct,
                                    "sp_signin_lastday",
                                    System.currentTimeMillis());
                            // The count read before the increment acts as a 0-based index into the
                            // reward table. For example, the first sign-in reads 0, stores 1 and
                            // pays detail.get(0).
                            int dayCount = (int) PrefsHelper.get(mainAct,
                                    "sp_signin_day_count", 0);

                            PrefsHelper.put(mainAct,
                                    "sp_signin_day_count", dayCount + 1);
                            CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityConfig("10005");
                            // Past the end of the table, the counter and timestamp are still
                            // written, but no coins are credited and neither delayed step is
                            // posted.
                            if (dayCount < activityBean.getDetail().size()) {
                                final String coinsCount = activityBean.getDetail().get(dayCount).getNum();
                                // addCoins also calls refreshSignState, so the page shows the new
                                // count and total before the delayed dialogs appear.
                                addCoins("普通签到奖励", coinsCount);
                                //延迟500ms刷新签到UI
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mainAct.isActive) {
                                            signinDialog.refreshView();
                                        }
                                    }
                                }, 500);
                                //延迟1.3s后弹窗
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mainAct.isActive) {
                                            showRewardDialog(coinsCount,
                                                    1, new CoinsRewardSuccessDialog.ClickListener() {
                                                        @Override
                                                        public void onClick() {
                                                            // The reward dialog's only action is to close
                                                            // itself, through the rewardDialog field set by
                                                            // showRewardDialog.
                                                            rewardDialog.dismiss();
                                                        }
                                                    });
                                        }
                                    }
                                }, 1300);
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
                    public void onVideoError() {

                    }
                });
            }

            @Override
            public void onRewardClick() {
                // Mirrors onSigninClick but uses a rewarded video. Bookkeeping waits for
                // onRewardVerify rather than for the ad to close.
                signinDialog.dismiss();
                AppApi.addCallbackEvent(mainAct, "sign_action", "", "2");
                final LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(mainAct.getSupportFragmentManager(),
                        "sign_superreward_loading");
                // Releases the previous rewarded loader before replacing it.
                if (rewardVideoAd != null) {
                    rewardVideoAd.destroy();
                }
                // Cleared before loading, so onRewardedAdClosed reflects only this playback's
                // verification.
                rewardVerified = false;
                rewardVideoAd = new RewardVideoLoader();
                rewardVideoAd.load(mainAct, "YOUR_REWARD_VIDEO_AD_SLOT_ID", new RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoad() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoLoadFail(AdError adError) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (mainAct != null) {
                            mainAct.showNopaddingDialog();
                        }
                    }

                    @Override
                    public void onRewardedAdShow() {
                        if (mainAct != null) {
                            // Reports the show as ad type "5" when an ad object exists.
                            // showRedbagHint is called whenever mainAct is set, even if no report
                            // is sent.
                            if (rewardVideoAd != null && rewardVideoAd.getRewardAd() != null) {
                                String platformName = ScreenManager.intToString(rewardVideoAd.getRewardAd().getAdNetworkPlatformId());
                                AppApi.addToponAdEvent(mainAct, "ad_show_page", "", "5",
                                        "YOUR_REWARD_VIDEO_AD_SLOT_ID", "", platformName,
                                        rewardVideoAd.getRewardAd().getAdNetworkRitId(), "1",
                                        rewardVideoAd.getRewardAd().getPreEcpm());
                            }
                            mainAct.showRedbagHint();
                        }
                    }

                    @Override
                    public void onRewardedAdShowFail(AdError adError) {

                    }

                    @Override
                    public void onRewardClick() {
                        if (rewardVideoAd != null && rewardVideoAd.getRewardAd() != null) {
                            String platformName = ScreenManager.intToString(rewardVideoAd.getRewardAd().getAdNetworkPlatformId());
                            AppApi.addToponAdEvent(mainAct, "ad_click_action", "", "5",
                                    "YOUR_REWARD_VIDEO_AD_SLOT_ID", "", platformName,
                                    rewardVideoAd.getRewardAd().getAdNetworkRitId(), "1",
                                    rewardVideoAd.getRewardAd().getPreEcpm());
                        }
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        // Records the sign-in and credits coins only when the reward item reports
                        // verification. The UI updates are deferred to onRewardedAdClosed.
                        if (rewardItem.rewardVerify()) {
                            //签到成功
                            rewardVerified = true;
                            PrefsHelper.put(mainAct,
                                    "sp_signin_lastday",
                                    System.currentTimeMillis());
                            int dayCount = (int) PrefsHelper.get(mainAct,
                                    "sp_signin_day_count", 0);
                            PrefsHelper.put(mainAct,
                                    "sp_signin_day_count", dayCount + 1);
                            CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityConfig("10005");
                            if (dayCount < activityBean.getDetail().size()) {
                                rewardNum = activityBean.getDetail().get(dayCount).getNum();
                                // Doubles the day's amount. For example, rewardNum "30" is parsed
                                // by Integer.valueOf to 30 and passed on as "60". Here rewardNum
                                // must parse as an integer, while addCoins parses it as a float.
                                String coins = String.valueOf(Integer.valueOf(rewardNum) * 2);
                                addCoins("签到加倍奖励", coins);
                            }
                        }
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Runs the same 500 ms refresh and 1300 ms dialog sequence as the normal
                        // path, but only after a verified reward.
                        if (rewardVerified) {
                            //延迟500ms刷新签到UI
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mainAct.isActive) {
                                        signinDialog.refreshView();
                                    }
                                }
                            }, 500);
                            //延迟1.3s后弹窗
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mainAct.isActive) {
                                        // Recomputes the doubled amount from rewardNum as stored
                                        // by onRewardVerify. The value is read when the runnable
                                        // runs, not when it is posted.
                                        String coins = String.valueOf(Integer.valueOf(rewardNum) * 2);
                                        showRewardDialog(coins,
                                                1, new CoinsRewardSuccessDialog.ClickListener() {
                                                    @Override
                                                    public void onClick() {
                                                        rewardDialog.dismiss();
                                                    }
                                                });
                                    }
                                }
                            }, 1300);
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onClose() {
                // Closing the dialog only logs the event; nothing is stored.
                AppApi.addCallbackEvent(mainAct, "sign_action", "", "3");
            }
        });
        // Shown through the host's fragment manager, so mainAct must be set at this point.
        signinDialog.show(mainAct.getSupportFragmentManager(), "signin_fragment");
    }

    /**
     * Sets a fresh adapter so the sign-in list is rebuilt from current state. It then re-reads the
     * button background, the day-count preference and ConfigUtil.goldTotal.
     */
    private void refreshSignState() {
        signinList.setAdapter(new SigninTwowayRecycleAdapter(getActivity()));

        if (!ScreenManager.isSigninToday()) {
            signButton.setBackgroundResource(R.drawable.ico_sign_sof);
        } else {
            signButton.setBackgroundResource(R.drawable.ico_sign_hard);
        }
        int dayCount = (int) PrefsHelper.get(getActivity(),
                "sp_signin_day_count", 0);

        dayCountText.setText(String.format(getResources().getString(R.string.signin_count_msg),
                String.valueOf(dayCount)));
        coinsText.setText(String.valueOf(ConfigUtil.goldTotal));
    }

    /**
     * Parses the amount as a float (for example, "30" becomes 30.0f) and hands it to
     * ScreenManager.addBonusAndReport. It then refreshes the page so the visible total reflects
     * the result.
     */
    private void addCoins(String userDesc, String coinsCount) {
        float coins = Float.valueOf(coinsCount);
        ScreenManager.addBonusAndReport(mainAct, userDesc, coins);
        refreshSignState();
    }

    /**
     * Keeps the dialog in rewardDialog so the listener can dismiss it. Showing the dialog and
     * loading the host's interstitial both happen only when mainAct is set.
     */
    private void showRewardDialog(String coinsCount, int rewardType, CoinsRewardSuccessDialog.ClickListener listener) {
        rewardDialog = new CoinsRewardSuccessDialog(coinsCount, rewardType);
        rewardDialog.setListener(listener);
        if (mainAct != null) {
            rewardDialog.show(mainAct.getSupportFragmentManager(), "newuser_radbag_reward_fragment");
            mainAct.loadInterstitialAd();
        }
    }

    /**
     * Replaces any current native ad with a new load into container. Clicks and shows are reported
     * as ad type "13" with the given slot. The container is shown when an ad loads and hidden on
     * failure. Called from onActivityCreated and each time the fragment becomes visible.
     */
    public void loadNativeAd(Activity activity, final String csjSlotId, final FrameLayout container, int layoutId) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = new NativeAdHelper();
        nativeAd.loadAd(activity, csjSlotId, container, layoutId, new AdEventListener() {
            @Override
            public void onAdClick() {
                if (nativeAd != null && nativeAd.getNativeAd() != null) {
                    String platformName = ScreenManager.intToString(nativeAd.getNativeAd().getAdNetworkPlatformId());
                    AppApi.addToponAdEvent(getActivity(), "ad_click_action", "", "13",
                            csjSlotId, "", platformName,
                            nativeAd.getNativeAd().getAdNetworkRitId(), "1",
                            nativeAd.getNativeAd().getPreEcpm());
                }
            }

            @Override
            public void onAdShow() {
                if (nativeAd != null && nativeAd.getNativeAd() != null) {
                    String platformName = ScreenManager.intToString(nativeAd.getNativeAd().getAdNetworkPlatformId());
                    AppApi.addToponAdEvent(getActivity(), "ad_show_page", "", "13",
                            csjSlotId, "", platformName,
                            nativeAd.getNativeAd().getAdNetworkRitId(), "1",
                            nativeAd.getNativeAd().getPreEcpm());
                }
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                // Hiding the container on failure keeps an empty ad area off the page.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(List<TTNativeAd> list) {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoCompleted() {
            }

            @Override
            public void onVideoError(AdError adError) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before onCreate; until then, nothing is loaded.
        if (!created) {
            return;
        }

        if (isVisibleToUser) {
            // Reloads the native ad each time the page becomes visible; loadNativeAd destroys the
            // previous helper first.
            loadNativeAd(getActivity(), "YOUR_NATIVE_AD_SLOT_ID", adContainer, R.layout.native_ad_container);
        }
    }
}
