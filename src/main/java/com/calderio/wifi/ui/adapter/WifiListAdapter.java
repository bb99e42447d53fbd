/*
 * Binds Wi-Fi scan results into rows of a RecyclerView laid out by the two-way-view
 * StaggeredGridLayoutManager, and handles taps on those rows. Tapping a row connects through
 * WifiConnector if a password is stored under the SSID plus "wifi_password". Otherwise it opens a
 * password dialog, which passes the entered key to the same connector. In guide mode, rows 1 to 5
 * that are not the connected network show a free-Wi-Fi button, which starts unlockFreeWifi: an
 * unlock dialog, then a reward video loaded 1500 ms later. Three outcomes each raise the stored
 * "freewifi_unlock_times" count: the dialog finishing, a failed ad load, and a verified-reward ad
 * closing. Below 3 the adapter offers a retry dialog; at 3 it resets the count and shows a failure
 * toast.
 */
package com.calderio.wifi.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.cytalia.uicommon.prefs.PreferenceHelper;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.calderio.wifi.R;
import com.calderio.wifi.api.AppApi;
import com.calderio.wifi.network.WifiConnector;
import com.calderio.wifi.network.WifiHelper;
import com.calderio.wifi.helper.util.SsidUtil;
import com.calderio.wifi.ui.MainActivity;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.fragment.dialog.AgainUnlcokFreewifiDialog;
import com.calderio.wifi.ui.fragment.dialog.FreewifiUnlockDialog;
import com.calderio.wifi.ui.fragment.dialog.WifiPasswprdDialog;
import com.calderio.wifi.utils.ConfigUtil;
import com.calderio.wifi.utils.ScreenManager;
import com.calderio.wifi.utils.ToastUtil;
import com.quavevia.gromoread.a.RewardVideoLoader;
import com.quavevia.gromoread.b.RewardVideoAdListener;
import base.debug.app.log.Logger;

import java.util.List;
import java.util.Random;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so clearResults empties the caller's own list object.
     */
    private List<ScanResult> scanResults;
    private WifiHelper wifiHelper;
    Context context;
    WifiConnector wifiConnector;
    /**
     * A new loader replaces this one on each unlockFreeWifi call, and all callbacks read the field
     * rather than a captured value, so callbacks from an earlier attempt act on the newest loader.
     */
    RewardVideoLoader adManager;

    /**
     * Main-looper handler for the 1500 ms ad delay and the 150 ms retry-dialog delays, so those
     * runnables run on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Cleared by disableAdLoading and by the unlock dialog finishing, and set back to true by every
     * unlockFreeWifi call, so clearing it only cancels a load still waiting out its 1500 ms delay.
     */
    boolean adEnabled = true;

    /**
     * Set once in the constructor from ConfigUtil.isGuideMode(). Only when it is true can a row
     * show the free-Wi-Fi button and success rate.
     */
    boolean guideMode = false;

    /**
     * Gets the WifiManager through the application context. The given context is kept for prefs,
     * toasts and dialogs, and the dialogs only show if it is a MainActivity or a MainAct.
     */
    public WifiListAdapter(Context context,List<ScanResult> scanResults, WifiHelper wifiHelper, Handler handler) {
        this.context = context;
        this.scanResults = scanResults;
        this.wifiHelper = wifiHelper;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiConnector = new WifiConnector(wifiManager, handler);
        if(ConfigUtil.isGuideMode()){
            guideMode = true;
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so a null list shows as an empty screen.
        return scanResults != null && scanResults.size() > 0 ? scanResults.size() : 0;
    }//首页-免费wifi-item数据显示

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Runs before any content is set, so every row gets the fixed 68 dp height and span 2.
        setupLayoutParams(holder, position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.ssidText.setText(scanResults.get(position).SSID);//ssid名字
        //有加密方式时显示加密图标
        if (scanResults.get(position).capabilities != null && !"".equals(scanResults.get(position).capabilities)) {
            myHolder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            myHolder.lockIcon.setVisibility(View.INVISIBLE);
        }
        Logger.log("wifi_log: " + scanResults.get(position).capabilities);//指的是当前ssid的加密模式
        // In guide mode rows fall into three cases: the connected network, positions 1 to 5, and
        // the rest. Outside guide mode only the first and last cases exist. Every branch sets all
        // four views because holders are recycled and would otherwise keep a previous row's
        // visibility.
        if(guideMode){
            // A row counts as connected when its non-empty SSID equals SsidUtil.getSsid(context).
            // This test runs first, so a connected network at positions 1 to 5 still gets no
            // free-Wi-Fi button.
            if(scanResults.get(position).SSID != null && !"".equals(scanResults.get(position).SSID) && scanResults.get(position).SSID.equals(SsidUtil.getSsid(context))) {
                //当前已连接的wifi
                myHolder.speedIcon.setVisibility(View.GONE);
                myHolder.connectTypeText.setVisibility(View.VISIBLE);
                myHolder.freeWifiButton.setVisibility(View.GONE);//开启免费wifi按钮
                myHolder.successRateText.setVisibility(View.GONE);//连接成功率
                myHolder.ssidText.setMaxEms(10);
            }else if(position < 6 && position > 0){
                //第1~5条显示开启免费wifi按钮和连接成功率
                myHolder.freeWifiButton.setVisibility(View.VISIBLE);//开启免费wifi按钮
                // Only positions 1 through 5 reach this branch; position 0 falls to the default
                // branch. The SSID is narrowed to 4 ems while the button and rate are visible,
                // instead of the 10 used elsewhere.
                myHolder.speedIcon.setVisibility(View.GONE);
                myHolder.connectTypeText.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.VISIBLE);
                myHolder.ssidText.setMaxEms(4);

            }else{
                myHolder.speedIcon.setVisibility(View.VISIBLE);
                myHolder.connectTypeText.setVisibility(View.GONE);
                myHolder.freeWifiButton.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.GONE);
                myHolder.ssidText.setMaxEms(10);//默认最长为10
            }
        }else{
            if(scanResults.get(position).SSID != null && !"".equals(scanResults.get(position).SSID) && scanResults.get(position).SSID.equals(SsidUtil.getSsid(context))) {
                myHolder.speedIcon.setVisibility(View.GONE);
                myHolder.connectTypeText.setVisibility(View.VISIBLE);
                myHolder.freeWifiButton.setVisibility(View.GONE);
                myHolder.successRateText.setVisibility(View.GONE);
                myHolder.ssidText.setMaxEms(10);
            }else{
                myHolder.speedIcon.setVisibility(View.VISIBLE);
                myHolder.connectTypeText.setVisibility(View.GONE);
                myHolder.freeWifiButton.setVisibility(View.GONE);//免费wifi按钮
                myHolder.successRateText.setVisibility(View.GONE);//连接率
                myHolder.ssidText.setMaxEms(10);
            }
        }
//*************************************************连接成功率*************************************************//
        //显示的连接成功率为70~94之间的随机数
        int successRate = new Random().nextInt(25)+70;
        // nextInt(25) returns 0 to 24, so adding 70 gives 70 to 94. A new Random is drawn on every
        // bind, so one row can show a different rate each time it is rebound, and the text is set
        // even when the view is hidden.
        myHolder.successRateText.setText("连接成功率"+ successRate+"%");

        // Runs on every bind of position 1 in either mode, overwriting the previously stored SSID.
        if (position == 1) {
            //保存第二条wifi的ssid
            PreferenceHelper.putString(
                    context, "outside_guide_freewifi_connect_ssid",
                    scanResults.get(position).SSID);
        }
//*************************************************开启免费wifi*************************************************//
        myHolder.freeWifiButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Resetting here makes each button tap start the three-attempt cycle from zero.
                // Retries from showRetryUnlockDialog call unlockFreeWifi directly and keep the
                // count.
                PrefsHelper.put(context, "freewifi_unlock_times", 0);
                unlockFreeWifi(scanResults.get(position).SSID);
            }
        });

        //最后一条不显示分割线
        if (scanResults.size() - 1 == position) {
            // The else branch restores the divider because a recycled holder may come from the
            // last row.
            myHolder.divider.setVisibility(View.GONE);
        } else {
            myHolder.divider.setVisibility(View.VISIBLE);
        }
//***************************************************************************************//
        myHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // wifiHelper is only tested for null here. When it is null, the "turn on Wi-Fi"
                // toast is shown instead of connecting.
                if (wifiHelper != null) {
                    //已保存密码则直接连接，否则弹出密码输入框
                    String password = (String) PrefsHelper.get(context, scanResults.get(position).SSID + "wifi_password", "");
                    if (!TextUtils.isEmpty(password)) {
                        // The security type is looked up by SSID through WifiConnector on each
                        // tap, not taken from this scan result's capabilities.
                        wifiConnector.connect(scanResults.get(position).SSID,
                                password,
                                WifiConnector.getSecurityType(context, scanResults.get(position).SSID));
                    } else {
                        // The key entered in this dialog is not written to prefs here, so the next
                        // tap on this row asks again unless something else stores it.
                        WifiPasswprdDialog dialog = new WifiPasswprdDialog(scanResults.get(position).SSID, "", 1);
                        dialog.setPasswordListener(new WifiPasswprdDialog.PasswordListener() {
                            @Override
                            public void onPasswordEntered(String ssid, String key) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                Logger.log("test---------SSID-->"+ssid);
                              // Connects with the SSID the dialog reports, but looks up the
                              // security type by the row's SSID.
                              wifiConnector.connect(
                                        ssid, key, WifiConnector.getSecurityType(WifiListAdapter.this.context, scanResults.get(position).SSID));
                            }
                        });
                        // If the context is neither of these two activities, the dialog is never
                        // shown and the tap has no visible effect.
                        if (context instanceof MainActivity) {
                            dialog.show(((MainActivity) context).getSupportFragmentManager(), "wifi_password");
                        }
                        if (context instanceof MainAct) {
                            dialog.show(((MainAct) context).getSupportFragmentManager(), "wifi_password");
                        }
                    }
                } else {
                    ToastUtil.makeText(context, "请先打开WIFI，并点击右上角按钮刷新列表！", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wifi_item, parent, false));
    }

    /**
     * Empties the list in place and redraws; a null list only triggers the redraw.
     */
    public void clearResults() {
        if (scanResults != null) {
            scanResults.clear();
        }
        notifyDataSetChanged();
    }
    public void disableAdLoading() {
        adEnabled = false;
    }


    /**
     * Looks up the row's views once per inflated layout, so binding does no findViewById calls.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView lockIcon;
        public TextView ssidText;
        public ImageView speedIcon;
        public TextView connectTypeText;
        public View divider;
        //**************************************************//
        public TextView freeWifiButton;//免费wifi开启
        public TextView successRateText;//连接成功率设置
        public MyHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView.findViewById(R.id.rl_root);
            this.lockIcon = itemView.findViewById(R.id.iv_signal);
            this.ssidText = itemView.findViewById(R.id.tv_ssid);
            this.speedIcon = itemView.findViewById(R.id.iv_speed);
            this.connectTypeText = itemView.findViewById(R.id.tv_connect_type);
            this.divider = itemView.findViewById(R.id.view_line);

            this.freeWifiButton = itemView.findViewById(R.id.linear_fuse_freewifi_connect);//免费wifi开启
            this.successRateText = itemView.findViewById(R.id.linear_fuse_freewifi_connect_speed);//连接率

        }
    }
    //统一item高度和跨度
    private void setupLayoutParams(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // The cast requires the RecyclerView to use the two-way-view StaggeredGridLayoutManager;
        // other layout managers' params would throw ClassCastException. span 2 makes each row
        // cover two lanes.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.height = DimensionUtils.dp2px(context, 68.0);
        layoutParams.span = 2;
        view.setLayoutParams(layoutParams);
    }
    //再次解锁的弹窗
    final void showRetryUnlockDialog(String ssid) {
        AgainUnlcokFreewifiDialog dialog = new AgainUnlcokFreewifiDialog(ssid);
        dialog.setListener(new AgainUnlcokFreewifiDialog.ConfirmListener() {
            @Override
            public void onConfirm(String ssid) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                unlockFreeWifi(ssid);
            }
        });
        dialog.show(((MainAct) context).getSupportFragmentManager(), "tryagain_unlock_dialog");
    }

    /**
     * Reset at the start of each unlockFreeWifi call and set by onRewardVerify. onRewardedAdClosed
     * reads it to choose between the counted retry path and an immediate failure toast.
     */
    boolean rewardVerified = false;

    /**
     * Does nothing unless the context is a MainAct. Shows the unlock dialog, creates a new loader,
     * and posts the ad load 1500 ms later. The load is skipped if adEnabled was cleared in the
     * meantime.
     */
    public void unlockFreeWifi(String ssid) {
        if (context instanceof MainAct) {
            rewardVerified = false;
            adEnabled = true;
            FreewifiUnlockDialog dialog = new FreewifiUnlockDialog(ssid);
            dialog.setOnUnlockListener(new FreewifiUnlockDialog.OnUnlockListener() {
                @Override
                public void onUnlocked() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    adManager.setShouldShow(false);
                    adEnabled = false;

                    int count = (int)PrefsHelper.get(context, "freewifi_unlock_times", 0);
                    count++;
                    PrefsHelper.put(context, "freewifi_unlock_times", count);
                    // Worked example from a fresh button tap, with the count at 0: the first
                    // outcome makes it 1 and offers a retry, and the second makes it 2 and offers
                    // another. The third makes it 3, resets it to 0 and shows the failure toast.
                    if (count < 3) {
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showRetryUnlockDialog(ssid);
                            }
                        }, 150);
                    } else {
                        PrefsHelper.put(context, "freewifi_unlock_times", 0);
                        Toast.makeText(context, ssid + "连接失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            dialog.show(((MainAct) context).getSupportFragmentManager(), "unlock_wifi_dialog");

            adManager = new RewardVideoLoader();
            //延迟加载激励视频
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adEnabled) {
                        // The unit id passed here is also the one sent with the show and click
                        // events below.
                        adManager.load((MainAct)context, "REWARD_AD_UNIT_ID", new RewardVideoAdListener() {
                            @Override
                            public void onRewardVideoAdLoad() {
                                // A loaded ad only dismisses the unlock dialog. The count is left
                                // for onRewardedAdClosed to decide.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onRewardVideoCached() {

                            }

                            @Override
                            public void onRewardVideoLoadFail(AdError error) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                // A failed load counts as one attempt and follows the same below-3
                                // retry rule as onUnlocked.
                                int count = (int)PrefsHelper.get(context, "freewifi_unlock_times", 0);
                                count++;
                                PrefsHelper.put(context, "freewifi_unlock_times", count);
                                if (count < 3) {
                                    mainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showRetryUnlockDialog(ssid);
                                        }
                                    }, 150);
                                } else {
                                    PrefsHelper.put(context, "freewifi_unlock_times", 0);
                                    Toast.makeText(context, ssid + "连接失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onRewardedAdShow() {
                                // Reports a show event with the ad's network platform id, rit id
                                // and pre-eCPM, and only while the loader holds an ad object.
                                if (adManager != null && adManager.getRewardAd() != null) {
                                    AppApi.addToponAdEvent(context,
                                            "ad_show_page",
                                            "",
                                            "40",
                                            "REWARD_AD_UNIT_ID",
                                            "",
                                            ScreenManager.intToString(adManager.getRewardAd().getAdNetworkPlatformId()),
                                            adManager.getRewardAd().getAdNetworkRitId(),
                                            "1",adManager.getRewardAd().getPreEcpm());
                                }
                            }

                            @Override
                            public void onRewardedAdShowFail(AdError error) {

                            }

                            @Override
                            public void onSkippedVideo() {
                                //点击跳过
                            }

                            @Override
                            public void onRewardClick() {
                                if (adManager != null && adManager.getRewardAd() != null) {
                                    // Same report as on show, under the click event name.
                                    AppApi.addToponAdEvent(context,
                                            "ad_click_action",
                                            "",
                                            "40",
                                            "REWARD_AD_UNIT_ID",
                                            "",
                                            ScreenManager.intToString(adManager.getRewardAd().getAdNetworkPlatformId()),
                                            adManager.getRewardAd().getAdNetworkRitId(),
                                            "1",adManager.getRewardAd().getPreEcpm());
                                }
                            }
                            @Override
                            public void onVideoComplete() {
                                //完整播放
                            }

                            @Override
                            public void onVideoError() {
                                //播放失败
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                // Only a closed ad with a verified reward counts as an attempt and
                                // may offer a retry. A closed unverified ad just shows the failure
                                // toast and leaves the count unchanged.
                                if (rewardVerified) {
                                    int count = (int)PrefsHelper.get(context, "freewifi_unlock_times", 0);
                                    count++;
                                    PrefsHelper.put(context, "freewifi_unlock_times", count);
                                    if (count < 3) {
                                        mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showRetryUnlockDialog(ssid);
                                            }
                                        }, 150);
                                    } else {
                                        PrefsHelper.put(context, "freewifi_unlock_times", 0);
                                        Toast.makeText(context, ssid + "连接失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(context, ssid + "连接失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onRewardVerify(RewardItem rewardItem) {
                                // This is the only place the flag becomes true; unlockFreeWifi
                                // clears it before the next attempt.
                                if (rewardItem.rewardVerify()) {//激励视频的奖励已验证
                                    rewardVerified = true;
                                }
                            }
                        });
                    }
                }
            }, 1500);

        }
    }
}
