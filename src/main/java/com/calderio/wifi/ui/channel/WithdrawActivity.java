/*
 * Lets the user exchange their gold balance for a WeChat cash withdrawal. On start the screen
 * shows the cached gold total, registers a receiver for the authorize broadcast, and loads the app
 * config (falling back to a JSON copy in preferences) and the user info. Tapping withdraw needs
 * WeChat installed and a stored open id; otherwise authorization starts and WithdrawReceiver
 * resumes the flow. startWithdraw checks the selected amount's rules, then checkWithdrawUnlock,
 * showRewardAd and showWithdrawLoading lead to submitWithdraw, whose response goes to
 * WithdrawResultCallback. The steps share the adapter, the static ConfigUtil.goldTotal and the
 * fields that startWithdraw fills.
 */
package com.calderio.wifi.ui.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.prefs.PreferenceHelper;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.NumberRollingView;
import com.calderio.wifi.MainApp;
import com.calderio.wifi.R;
import com.calderio.wifi.config.AdConfig;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.api.HttpClient;
import com.calderio.wifi.api.WechatHttpClient;
import com.calderio.wifi.base.BaseApp;
import com.calderio.wifi.entity.UInfo;
import com.calderio.wifi.net.base.BaseResult;
import com.calderio.wifi.ui.adapter.WithdrawRecycleAdapter;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.ui.click.DebouncedClickListener;
import com.calderio.wifi.ui.fragment.dialog.CouponRewardDialog;
import com.calderio.wifi.ui.fragment.dialog.LoadingDialog;
import com.calderio.wifi.ui.fragment.dialog.LoadingRewardAdDialog;
import com.calderio.wifi.ui.fragment.dialog.WithdrawCoinsNotEnoughDialog;
import com.calderio.wifi.ui.fragment.dialog.WithdrawCoinsUnlockDialog;
import com.calderio.wifi.ui.fragment.dialog.WithdrawLoadingDialog;
import com.calderio.wifi.ui.fragment.dialog.WithdrawRedbagUnlockDialog;
import com.calderio.wifi.ui.fragment.dialog.WithdrawSuccessDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.DateUtil;
import com.calderio.wifi.utils.MoneyFormat;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.ToastUtil;
import com.calderio.wifi.wxapi.WxAuthManager;
import com.calderio.wifi.wxapi.entity.UserInfo;
import com.google.gson.Gson;
import com.quavevia.gromoread.a.RewardVideoLoader;
import com.quavevia.gromoread.ad.BannerAdLoader;

import common.util.app.base.AppVersion;
import base.debug.app.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.lucasr.twowayview.widget.TwoWayView;

public class WithdrawActivity extends IBaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_withdraw)
    LinearLayout tv_withdraw;
    @BindView(R.id.ll_reward_detail)
    LinearLayout ll_reward_detail;
    @BindView(R.id.ll_rule_detail)
    LinearLayout ll_rule_detail;
    @BindView(R.id.twoWayView)
    TwoWayView twowayView;
    @BindView(R.id.tv_withdraw_record)
    TextView tv_withdraw_record;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cur_redbag)
    NumberRollingView tv_cur_redbag;

    /**
     * Created and registered once in registerWithdrawReceiver and unregistered in onDestroy; the
     * null check there keeps a second call from registering it twice.
     */
    WithdrawReceiver withdrawReceiver;

    WithdrawRecycleAdapter recycleAdapter;
    /**
     * Main-thread handler for the delayed steps (600 ms after the authorize broadcast, 1500 ms
     * before submitting); each posted runnable checks isAlive before it acts.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by startWithdraw from the selected option; later methods take parameters with the same
     * names, which hide these fields inside them.
     */
    int withdrawAmount = 0, conditionValue = 0;
    boolean rewardAdClicked = false;
    String rewardId, rewardType;
    private Map<String, Boolean> giftMap = new HashMap<>();

    boolean rewardVerified;
    RewardVideoLoader interstitialAd2;
    BannerAdLoader bannerAd;
    RewardVideoLoader rewardAd;
    private UInfo.DataBean userData;
    /**
     * A new dialog is created on every showWithdrawLoading call; the field holds the latest one.
     */
    WithdrawLoadingDialog withdrawLoadingDialog;

    @Override
    protected void initViews() {

        // The count first shows whatever ConfigUtil.goldTotal already holds; loadUserInfo replaces
        // it once the server answers.
        tv_title.setText(getResources().getString(R.string.withdraw_str));
        tv_cur_redbag.setContent(String.valueOf(ConfigUtil.goldTotal));
        registerWithdrawReceiver();
    }


    /**
     * Listens only for the "android.authorize.withdraw.action" action, the same string
     * WithdrawReceiver checks again in onReceive.
     */
    private void registerWithdrawReceiver() {
        if (withdrawReceiver == null) {
            withdrawReceiver = new WithdrawReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.authorize.withdraw.action");
            registerReceiver(withdrawReceiver, intentFilter);
        }
    }

    @Override
    protected void initData() {
        // Reports the page visit before the config and user info requests start; both requests run
        // at the same time and finish in any order.
        AppApi.addCallbackEvent(this, "take_page", "", "");
        loadAppConfig();
        loadUserInfo();
    }


    /**
     * Shows a loading dialog, requests the config for this package and version code, and on either
     * outcome sets BaseApp.commonConfig, the AdConfig flags and a new WithdrawRecycleAdapter
     * before dismissing the dialog.
     */
    private void loadAppConfig() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loading_fragment");
        HttpClient.getInstance().get(
                String.format("http://app-server.example/config-app/list?package=%1$s&version=%2$d", getPackageName(),
                        AppVersion.getVersionCode(this)), CommonConfig.class,
                new HttpClient.HttpCallback<CommonConfig>(this) {
                    @Override
                    public void onFailure() {
                        // Failure path: reuses the JSON that onSuccess saved under
                        // "sp_local_commonconfig". With no saved copy, no adapter is created, so
                        // recycleAdapter stays null and startWithdraw shows its "values not
                        // loaded" toast.
                        String cfStr = PreferenceHelper.getString(WithdrawActivity.this, "sp_local_commonconfig", "");
                        if (!TextUtils.isEmpty(cfStr)) {
                            BaseApp.commonConfig = new Gson().fromJson(cfStr, CommonConfig.class);
                            CommonConfig.DataBean.ActivityBean withDrawBean = ConfigUtil.getActivityConfig("10020");
                            if (withDrawBean != null && withDrawBean.getDetail() != null) {
                                // Detail entries 1, 2 and 3 of activity config "10020" feed flagA,
                                // flagB and flagC; each size check lets a shorter list leave the
                                // later flags untouched, and entry 0 is not read here.
                                if (withDrawBean.getDetail().size() > 1) {
                                    AdConfig.flagA = withDrawBean.getDetail().get(1).getNum();
                                }
                                if (withDrawBean.getDetail().size() > 2) {
                                    AdConfig.flagB = withDrawBean.getDetail().get(2).getNum();
                                }
                                if (withDrawBean.getDetail().size() > 3) {
                                    AdConfig.flagC = withDrawBean.getDetail().get(3).getNum();
                                }
                            }
                            // The adapter is replaced on every load and is only created after
                            // BaseApp.commonConfig has been assigned above.
                            twowayView.setHasFixedSize(true);
                            twowayView.setAdapter(recycleAdapter = new WithdrawRecycleAdapter(WithdrawActivity.this));
                        }
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonConfig config) {
                        if (config != null) {
                            BaseApp.commonConfig = config;
                            // Saved as JSON so that the next failed request can rebuild the same
                            // config in onFailure.
                            String jsonStr = new Gson().toJson(BaseApp.commonConfig);
                            Logger.log("test-----config-->" + jsonStr);
                            PreferenceHelper.putString(WithdrawActivity.this, "sp_local_commonconfig", jsonStr);
                            CommonConfig.DataBean.ActivityBean withDrawBean = ConfigUtil.getActivityConfig("10020");
                            if (withDrawBean != null && withDrawBean.getDetail() != null) {
                                if (withDrawBean.getDetail().size() > 1) {
                                    AdConfig.flagA = withDrawBean.getDetail().get(1).getNum();
                                }
                                if (withDrawBean.getDetail().size() > 2) {
                                    AdConfig.flagB = withDrawBean.getDetail().get(2).getNum();
                                }
                                if (withDrawBean.getDetail().size() > 3) {
                                    AdConfig.flagC = withDrawBean.getDetail().get(3).getNum();
                                }
                            }
                            twowayView.setHasFixedSize(true);
                            twowayView.setAdapter(recycleAdapter = new WithdrawRecycleAdapter(WithdrawActivity.this));
                        }
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void loadUserInfo() {
        // The callback is built with the application context, not the activity. Only a "success"
        // status with data updates state; failures and onFinish do nothing.
        HttpClient.getInstance().get("http://app-server.example/user/info", UInfo.class, new HttpClient.HttpCallback<UInfo>(MainApp.holder.getContext()) {
            @Override
            public void onSuccess(UInfo result) {
                if (result != null && result.getData() != null && result.getStatus().equals("success")) {
                    userData = result.getData();
                    // gold_total is parsed with Integer.valueOf, so a non-numeric value throws
                    // here before any of the saves below run.
                    ConfigUtil.goldTotal = Integer.valueOf(userData.getGold_total());
                    ScreenManager.saveRedbagTotal(WithdrawActivity.this, userData.getRed_total());
                    ScreenManager.saveInstallCampaign(WithdrawActivity.this, result.getData().getCampaign());
                    ScreenManager.saveCouponTotal(WithdrawActivity.this, result.getData().getCoupon_total());
                    ScreenManager.saveRedbagTotal(WithdrawActivity.this, result.getData().getRed_total());
                    ScreenManager.saveLastWithdraw(WithdrawActivity.this, result.getData().getLast_withdraw());
                    ScreenManager.saveClickId(WithdrawActivity.this, result.getData().getClickid());
                    ScreenManager.saveTkip(WithdrawActivity.this, result.getData().getTkip());
                    ScreenManager.saveUserId(WithdrawActivity.this, String.valueOf(result.getData().getId()));
                    ScreenManager.saveAgent(WithdrawActivity.this, result.getData().getAgent());
                    ScreenManager.saveMedia(WithdrawActivity.this, result.getData().getMedia());
                    // Redisplays the freshly parsed gold total.
                    refreshRedbagCount();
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

    @Override
    protected void initListeners() {

        // Leaves with RESULT_OK and an empty "senario" extra, the same result the back key and the
        // not-enough dialog's close button give.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("senario", "");
                setResult(RESULT_OK, intent);
                WithdrawActivity.this.finish();
            }
        });


        tv_withdraw_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openActivity(WithdrawRecordActivity.class, null);
            }
        });

        ll_rule_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openActivity(WithdrawRuleActivity.class, null);
            }
        });
        ll_reward_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RewardDetailActivity.class, null);
            }
        });
        //提现
        tv_withdraw.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                //是否安装微信
                if (!ScreenManager.hasWeChatInstalled(WithdrawActivity.this)) {
                    ToastUtil.makeText(WithdrawActivity.this, "未安装微信无法提现！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // After authorize() the flow does not continue here; WithdrawReceiver picks it up
                // when the authorize broadcast arrives.
                if (ScreenManager.getOpenId(WithdrawActivity.this).equals("")) {
                    try {
                        Logger.log((recycleAdapter != null ? recycleAdapter.getSelectedPosition() : -1) + "test-------------微信授权-->");
                        WxAuthManager.getInstance().authorize();
                    } catch (Exception e) {
                        ToastUtil.makeText(WithdrawActivity.this, "微信授权失败，请检查手机是否有微信，是否登录！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startWithdraw();
                }
            }
        });

    }

    /**
     * Resumes the withdraw flow after authorization. It waits 600 ms, then re-reads the open id:
     * still empty means authorize again, otherwise startWithdraw runs.
     */
    class WithdrawReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("android.authorize.withdraw.action")) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAlive) {
                            if (ScreenManager.getOpenId(WithdrawActivity.this).equals("")) {
                                try {
                                    WxAuthManager.getInstance().authorize();
                                } catch (Exception e) {
                                    ToastUtil.makeText(WithdrawActivity.this, "微信授权失败，请检查手机是否有微信，是否登录！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                startWithdraw();
                            }

                        }
                    }
                }, 600);
            }
        }
    }

    //开始兑换
    private void startWithdraw() {
        // Guards against a missing adapter or an empty detail list, which happens when neither the
        // config request nor the saved copy produced an adapter.
        if (recycleAdapter == null || recycleAdapter.getWithdrawBean() == null || recycleAdapter.getWithdrawBean().getDetail() == null || recycleAdapter.getWithdrawBean().getDetail().size() <= 0) {
            ToastUtil.makeText(WithdrawActivity.this, "提现数值未加载出来，请检查网络后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected position indexes the detail list directly, so it must lie within that list.
        CommonConfig.DataBean.WithdrawBean.DetailBean bean = recycleAdapter.getWithdrawBean().getDetail().get(recycleAdapter.getSelectedPosition());
        // withdrawAmount is assigned inside the event call; bean num is parsed as an integer and
        // formatted only for the event.
        AppApi.addCallbackEvent(WithdrawActivity.this, "take_action", "", MoneyFormat.format(withdrawAmount = Integer.valueOf(bean.getNum())));
        rewardType = bean.getType();
        conditionValue = Integer.valueOf(bean.getCondition1());
        rewardId = bean.getId();
        // Type "1" options: remaining count for this id, then the 24-hour check, then the gold
        // balance.
        if ("1".equals(rewardType)) {
            // A remaining count of zero or less for this id blocks the option.
            if (recycleAdapter.getLastNumMap() != null && recycleAdapter.getLastNumMap().get(rewardId) <= 0) {
                ToastUtil.makeText(WithdrawActivity.this, "该金额提现次数已用完，可尝试其他金额提现！", Toast.LENGTH_SHORT).show();
                return;
            }

            // The timeout map is consulted only when it is non-empty; a false entry for this id
            // gives the "already withdrawn within 24 hours" toast.
            if (recycleAdapter.getTimeoutMap().size() > 0 && !recycleAdapter.getTimeoutMap().get(rewardId)) {
                ToastUtil.makeText(WithdrawActivity.this, "该金额24小时内已提现，可尝试其他金额提现！", Toast.LENGTH_SHORT).show();
                return;
            }

            // Example: goldTotal 3000 with condition1 "5000" shows the not-enough dialog; with
            // goldTotal 6000 the unlock check runs with uckey 0.
            if (ConfigUtil.goldTotal < conditionValue) {
                showCoinsNotEnoughDialog(MoneyFormat.format(withdrawAmount), String.valueOf(conditionValue));
            } else {
                checkWithdrawUnlock(rewardId, rewardType, withdrawAmount, 0, String.valueOf(conditionValue), 0);
            }

        } else if ("2".equals(rewardType)) {
            // Type "2" options use condition2 as the number of consecutive app-open days, compared
            // with the "sp_openapp_day_count" preference (0 if unset).
            String conditionForOpenApp = bean.getCondition2();
            int openappDay = (Integer) PrefsHelper.get(WithdrawActivity.this, "sp_openapp_day_count", 0);
            Logger.log("test------------openappDay-->" + openappDay);
            //未提现，提示先提现最小值
            if (recycleAdapter.getSelectedPosition() > recycleAdapter.getNewUserStartPosition()) {
                // Checks run in order: a selection past the new-user start position is refused
                // with the smallest amount named, then gold is checked, then the open-day count.
                ToastUtil.makeText(WithdrawActivity.this, "请先提现最小提现数额" + MoneyFormat.format(Integer.valueOf(recycleAdapter.getWithdrawBean().getDetail().get(recycleAdapter.getNewUserStartPosition()).getNum())) + "元", Toast.LENGTH_SHORT).show();
            } else if (ConfigUtil.goldTotal < conditionValue) {
                showCoinsNotEnoughDialog(MoneyFormat.format(withdrawAmount), String.valueOf(conditionValue));
            } else if (openappDay < Integer.valueOf(conditionForOpenApp)) {
                // Example: condition2 "3" and openappDay 1 gives a toast asking for 2 more
                // consecutive days.
                ToastUtil.makeText(WithdrawActivity.this, "再连续" + (Integer.valueOf(conditionForOpenApp) - openappDay) + "天打开app即可提现此金额", Toast.LENGTH_SHORT).show();
            } else {
                // Same unlock path as type "1" but with uckey 1.
                checkWithdrawUnlock(rewardId, rewardType, withdrawAmount, 0, String.valueOf(conditionValue), 1);
            }
        } else {
            // Any type other than "1" or "2", including null, ends here.
            ToastUtil.makeText(WithdrawActivity.this, "提现配置出错，请检查网络后重启app再试！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows ConfigUtil.goldTotal; called after user info loads, on resume, when request 0 returns,
     * and after the success bonus is added.
     */
    final void refreshRedbagCount() {
        tv_cur_redbag.setContent(String.valueOf(ConfigUtil.goldTotal));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one showCoinsNotEnoughDialog uses to start
        // AnswerGetcouponActivity.
        if (resultCode == RESULT_OK && requestCode == 0) {
            //refresh red bag value
            refreshRedbagCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerWithdrawReceiver; the ad loaders are destroyed only if they were
        // created.
        if (withdrawReceiver != null) {
            unregisterReceiver(withdrawReceiver);
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd2 != null) {
            interstitialAd2.destroy();
        }
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same RESULT_OK result as the back button before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("senario", "");
            setResult(RESULT_OK, intent);
            WithdrawActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up changes made to the static gold total while another screen was in front.
        refreshRedbagCount();
    }


    /**
     * 展示激励视频广告
     */
    private void showRewardAd(final String rewardId, final String rewardType, final int withdrawAmount, final int coupon, final String conditionValue) {
        // When this dialog's countdown listener finishes, the flow moves on to
        // showWithdrawLoading; the same dialog is also handed to WithdrawRewardAdListener.
        final LoadingRewardAdDialog loadingAdDialog = new LoadingRewardAdDialog(3, new LoadingRewardAdDialog.OnCountdownListener() {
            @Override
            public void onFinish() {
                showWithdrawLoading(rewardId, rewardType, withdrawAmount, coupon, conditionValue);
            }
        });
        loadingAdDialog.show(getSupportFragmentManager(), "loading_fragment");
        // A new loader is stored on each call so that onDestroy can destroy the latest one.
        rewardAd = new RewardVideoLoader();
        rewardAd.load(this, "YOUR_REWARD_AD_UNIT_ID", new WithdrawRewardAdListener(this, loadingAdDialog, rewardId, rewardType, withdrawAmount, coupon, conditionValue));
    }


    /**
     * Shows the withdraw progress dialog, built from conditionValue parsed as an int. Without a
     * stored nickname it fetches WeChat user info with the stored access token and open id, and
     * UserInfoCallback continues. With a nickname it waits 1500 ms and submits.
     */
    final void showWithdrawLoading(final String rewardId, final String rewardType, final int withdrawAmount, final int coupon, final String conditionValue) {
        withdrawLoadingDialog = new WithdrawLoadingDialog(Integer.valueOf(conditionValue));
        withdrawLoadingDialog.show(WithdrawActivity.this.getSupportFragmentManager(), "withdraw_loading_fragment");
        if (ScreenManager.getNickname(WithdrawActivity.this).equals("")) {
            final String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + ScreenManager.getAccessToken(WithdrawActivity.this) + "&openid=" + ScreenManager.getOpenId(WithdrawActivity.this);
            Logger.log("test-----------wechat url->https://api.weixin.qq.com/sns/userinfo");
            WechatHttpClient.getInstance().get(userInfoUrl, UserInfo.class, new UserInfoCallback(this, MainApp.holder.getContext(), rewardId, rewardType, withdrawAmount, coupon, conditionValue));
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAlive) {
                        submitWithdraw(rewardId, rewardType, withdrawAmount, coupon, conditionValue);
                    }
                }
            }, 1500);
        }
    }


    /**
     * Cancel sends the user to the answer screen when today's count is below the limit in detail
     * entry 3 of config "10003", and otherwise calls goEarnCoins. Close finishes the activity with
     * RESULT_OK.
     */
    private void showCoinsNotEnoughDialog(String withdrawAmount, String needCoin) {
        final WithdrawCoinsNotEnoughDialog dialog = new WithdrawCoinsNotEnoughDialog(withdrawAmount, needCoin);
        dialog.setListener(new WithdrawCoinsNotEnoughDialog.NotEnoughListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                //试试答题赚红包

                //当日答题赚钱数
                CommonConfig.DataBean.ActivityBean answerExchangeCoupon = ConfigUtil.getActivityConfig("10003");
                if (answerExchangeCoupon != null && answerExchangeCoupon.getDetail() != null && answerExchangeCoupon.getDetail().size() > 3) {
                    // The key ends with today's date, so each day reads a fresh counter that
                    // starts at 0.
                    int getCouponToday = (Integer) PrefsHelper.get(WithdrawActivity.this, "sp_everyday_video_answer_getcoupon" + DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY), 0);
                    if (getCouponToday < Integer.valueOf(answerExchangeCoupon.getDetail().get(3).getCondition())) {
                        Intent intent = new Intent(WithdrawActivity.this, AnswerGetcouponActivity.class);
                        intent.putExtra("reward", answerExchangeCoupon.getDetail().get(3).getNum());
                        intent.putExtra("rewardLimitNum", answerExchangeCoupon.getDetail().get(3).getCondition());
                        intent.putExtra("card_type", -6);
                        intent.putExtra("card_type_name", "答题赚金币");
                        intent.putExtra("scenario", "");
                        // Request code 0 makes onActivityResult refresh the gold count when this
                        // screen returns RESULT_OK.
                        startActivityForResult(intent, 0);

                        return;
                    }

                }

                goEarnCoins();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("senario", "");
                setResult(RESULT_OK, intent);
                WithdrawActivity.this.finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "coins_not_enough_fragment");
    }

    /**
     * Shows the bonus amount; its button only dismisses the dialog.
     */
    private void showCouponRewardDialog(int coins) {
        final CouponRewardDialog dialog = new CouponRewardDialog("提现成功，奖励金币", coins);
        dialog.setListener(new CouponRewardDialog.RewardListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "withdraw_backcoupon_fragment");
    }

    private void checkWithdrawUnlock( final String rewardId, final String rewardType, final int withdrawAmount, final int coupon, final String conditionValue,
                            int uckey) {
        // Any flagB other than "0", including null when the config never set it, goes straight to
        // the reward ad; only "0" shows the unlock dialog first.
        if (AdConfig.flagB == null || !"0".equals(AdConfig.flagB)) {
            showRewardAd(rewardId, rewardType, withdrawAmount, coupon, conditionValue);
            return;
        }
        // uckey is passed through to the dialog unchanged: 0 for type "1" options, 1 for type "2".
        final WithdrawCoinsUnlockDialog dialog = new WithdrawCoinsUnlockDialog(MoneyFormat.format(Float.valueOf(withdrawAmount)), uckey);
        dialog.setUnlockListener(new WithdrawRedbagUnlockDialog.UnlockListener() {
            @Override
            public void onUnlockClick() {
                dialog.dismiss();
                showRewardAd(rewardId, rewardType, withdrawAmount, coupon, conditionValue);
            }

            @Override
            public void onWatchVideo(int count) {

            }
        });
        dialog.show(getSupportFragmentManager(), "withdrawad_dialog");
    }

    /**
     * Posts the withdrawal form. get_coupon is added only when detail 0 of config "10007" has a
     * non-empty num other than "0"; gold carries conditionValue, and config_type is always "2".
     * WithdrawResultCallback handles the response.
     */
    final void submitWithdraw(String rewardId, String rewardType, int withdrawAmount, int coupon, String conditionValue) {
        Map<String, String> subMap = new HashMap<>();
        subMap.put("id", rewardId);
        subMap.put("transfer_amount", String.valueOf(withdrawAmount));
        subMap.put("type", rewardType);
        subMap.put("coupon", String.valueOf(coupon));
        subMap.put("nickname", ScreenManager.getNickname(WithdrawActivity.this));

        //申请提现，赠送X个金币
        CommonConfig.DataBean.ActivityBean withdrawGiveBean = ConfigUtil.getActivityConfig("10007");
        if (withdrawGiveBean != null && withdrawGiveBean.getDetail() != null && withdrawGiveBean.getDetail().size() > 0) {
            String giveCoins = withdrawGiveBean.getDetail().get(0).getNum();
            if (giveCoins != null && !TextUtils.isEmpty(giveCoins) && !"0".equals(giveCoins)) {
                subMap.put("get_coupon", giveCoins);
            }
        }

        subMap.put("gold", conditionValue);
        subMap.put("config_type", "2");

        HttpClient.getInstance().post("http://app-server.example/withdraw/wechat", subMap, BaseResult.class, new WithdrawResultCallback(this, this, withdrawAmount, rewardType, rewardId, conditionValue));
    }

    /**
     * On click, the same "10007" bonus that submitWithdraw sent as get_coupon is added locally,
     * saved, redisplayed and announced with showCouponRewardDialog.
     */
    void showWithdrawSuccessDialog(String withDrawStr) {
        final WithdrawSuccessDialog withdrawSuccessDialog = new WithdrawSuccessDialog(withDrawStr);
        withdrawSuccessDialog.setClickListener(new WithdrawSuccessDialog.ClickListener() {
            @Override
            public void onClick() {
                CommonConfig.DataBean.ActivityBean withdrawGiveBean = ConfigUtil.getActivityConfig("10007");
                if (withdrawGiveBean != null && withdrawGiveBean.getDetail() != null && withdrawGiveBean.getDetail().size() > 0) {
                    String giveCoins = withdrawGiveBean.getDetail().get(0).getNum();
                    if (giveCoins != null && !TextUtils.isEmpty(giveCoins) && !"0".equals(giveCoins)) {
                        // The compound assignment updates the static total and the local copy
                        // together; example: goldTotal 1200 with giveCoins "100" saves and shows
                        // 1300.
                        int totalCoin = ConfigUtil.goldTotal += Integer.valueOf(giveCoins);
                        ScreenManager.saveGoldTotal(WithdrawActivity.this, totalCoin);
                        refreshRedbagCount();
                        //奖励优惠券（金币）弹框
                        showCouponRewardDialog(Integer.valueOf(giveCoins));
                    }
                }
            }
        });
        withdrawSuccessDialog.show(getSupportFragmentManager(), "withdraw_success_fragment");
    }

}
