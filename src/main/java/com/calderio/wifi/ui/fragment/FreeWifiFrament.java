/*
 * Shows nearby Wi-Fi networks, the current connection's status and signal icon, and entries to
 * three Wi-Fi tools. onViewCreated creates a WifiHelper, registers wifiReceiver for scan,
 * connectivity and Wi-Fi state broadcasts, wires the click handlers and asks for coarse location,
 * and onDestroyView unregisters the receiver. The three state broadcasts go through
 * updateWifiState, which either starts a scan or asks for Wi-Fi to be enabled. A scan-results
 * broadcast rebuilds scanResults, sorts it and hands it to a fresh WifiListAdapter together with
 * messageHandler, which updates the status line or shows toasts. Every view field is set by
 * initViews in onCreateView, so that must happen before bindClickListeners runs and before any
 * broadcast arrives.
 */
package com.calderio.wifi.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.debug.app.log.Logger;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.cytalia.uicommon.base.BaseFragment;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.calderio.wifi.network.WifiHelper;
import com.calderio.wifi.helper.util.SsidUtil;
import com.calderio.wifi.ui.AnquanMonitorAct;
import com.calderio.wifi.ui.MainActivity;
import com.calderio.wifi.ui.NetCesuActivity;
import com.calderio.wifi.ui.WifiSpeedupActivity;
import com.calderio.wifi.ui.adapter.WifiListAdapter;
import com.calderio.wifi.utils.ToastUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.calderio.wifi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import org.lucasr.twowayview.widget.TwoWayView;

public class FreeWifiFrament extends BaseFragment {

    /**
     * Set in onAttach only when the host is a MainActivity; every Wi-Fi call, receiver
     * registration, toast and intent in this fragment relies on it.
     */
    private MainActivity activity;

    private TwoWayView wifiListView;
    /**
     * Created in onViewCreated and null before that, which is why updateWifiState, the permission
     * callbacks and the click handlers check it first.
     */
    public WifiHelper wifiHelper;
    private WifiListAdapter wifiListAdapter;
    /**
     * Cleared and refilled on each scan-results broadcast, then passed to the new adapter, so the
     * connected network, when present, sits at the front.
     */
    private List<ScanResult> scanResults = new ArrayList<>();
    private LinearLayout netCheckLayout, speedupLayout, monitorLayout;

    ImageView switchButton;
    LinearLayout tipLayout;
    /**
     * RSSI of the connected network from the latest scan that contained it; it keeps its previous
     * value when a scan misses that network, and its starting 0 maps to the fallback icon in
     * getSignalIcon.
     */
    private int connectedLevel = 0;
    SpinKitView loadingView;
    private TextView safeModeText, statusText;
    private ImageView signalIcon;
    /**
     * Dedupe keys for one scan pass, SSID concatenated with the capabilities string, so one name
     * with two security setups shows twice; cleared at the start of every pass.
     */
    Map<String, String> seenSsids = new HashMap<>();

    public static FreeWifiFrament newInstance() {
        return new FreeWifiFrament();
    }


    /**
     * Starts a scan when Wi-Fi is on; otherwise it empties the current list and requests that
     * Wi-Fi be enabled, and a later Wi-Fi state broadcast re-enters here and scans once Wi-Fi
     * reports enabled.
     */
    private void updateWifiState() {
        if (wifiHelper != null && wifiHelper.isWifiEnabled(activity)) {
            wifiHelper.startScan(activity);
        } else {
            if (wifiListAdapter != null) {
                wifiListAdapter.clearResults();
            }

            if (wifiHelper != null) {
                wifiHelper.enableWifi(activity);
            }
        }
    }


    /**
     * Refreshes the header: with Wi-Fi on it shows the safe-mode label, then either the connected
     * SSID with a success suffix or a not-connected text when the SSID is null or empty, plus the
     * icon for connectedLevel; with Wi-Fi off it hides the label and shows wifi_icon_yichang.
     */
    private void updateSafeModeView() {
        if (wifiHelper == null) {
            return;
        }
        if (wifiHelper.isWifiEnabled(activity)) {
            safeModeText.setVisibility(View.VISIBLE);
            safeModeText.setText("已开启安全模式");
            if (SsidUtil.getSsid(activity) != null && !"".equals(SsidUtil.getSsid(activity))) {
                statusText.setText(SsidUtil.getSsid(activity) + "连接成功");
            } else {
                statusText.setText("未连接WIFI");
            }
            signalIcon.setBackgroundResource(getSignalIcon(connectedLevel));

        } else {
            safeModeText.setVisibility(View.INVISIBLE);
            safeModeText.setText("已开启安全模式");
            statusText.setText("未打开WIFI");
            signalIcon.setBackgroundResource(R.drawable.wifi_icon_yichang);
        }
    }

    /**
     * One receiver handles the four actions registered in onViewCreated: scan results rebuild the
     * list, and the three state actions all defer to updateWifiState.
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                List<ScanResult> results = wifiHelper.getScanResults();
                scanResults.clear();
                seenSsids.clear();
                int connectedCount = 0;
                // Compared against each result below so the connected network can be pulled to the
                // front.
                String connectedTo = SsidUtil.getSsid(activity);

                if (results != null && results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        ScanResult scanResult = results.get(i);
                        // Hidden networks report an empty SSID and are left out of the list.
                        if (!scanResult.SSID.isEmpty()) {
                            boolean isAdd = false;
                            // Example: two access points both named Cafe with identical
                            // capabilities produce one entry, while an open Cafe and a WPA2 Cafe
                            // produce two.
                            if (!seenSsids.containsKey(scanResult.SSID + scanResult.capabilities)) {
                                isAdd = true;
                                Logger.log("wifissid------>" + scanResult.SSID + scanResult.capabilities);
                                seenSsids.put(scanResult.SSID + scanResult.capabilities, scanResult.SSID);
                            }

                            if (isAdd) {
                                // Only the first unique entry matching the connected SSID is kept,
                                // inserted at index 0, and its level feeds the header icon; later
                                // entries with that SSID but other capabilities are dropped
                                // instead of appended.
                                if (connectedTo.equals(scanResult.SSID)) {
                                    if (connectedCount == 0) {
                                        connectedCount++;
                                        connectedLevel = scanResult.level;
                                        scanResults.add(0, scanResult);
                                    }
                                } else {
                                    scanResults.add(scanResult);
                                }
                            }
                        }
                    }
                }
                if (scanResults != null) {
                    // Sorts by descending level, with the connected network first.
                    Collections.sort(scanResults, signalComparator);

                    // The scanning tip, shown by initViews or by the scan button, is hidden as
                    // soon as results arrive.
                    if (tipLayout != null) {
                        tipLayout.setVisibility(View.GONE);
                    }

                    // The list is given a height of 68dp per row so every row is laid out at once;
                    // for example 5 networks give 340dp converted to pixels.
                    int height = DimensionUtils.dp2px(activity, 68.0) * scanResults.size();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    wifiListView.setLayoutParams(params);
                    wifiListView.setHasFixedSize(true);
                    // A new adapter is built on every scan, replacing the one updateWifiState
                    // clears, and it receives messageHandler.
                    wifiListView.setAdapter(wifiListAdapter = new WifiListAdapter(activity, scanResults, wifiHelper, messageHandler));
                    // Runs after the loop so the header uses the connectedLevel just taken from
                    // this scan.
                    updateSafeModeView();
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // Network, connectivity and Wi-Fi state changes all re-check whether to scan or to
                // request enabling.
                updateWifiState();
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                updateWifiState();
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                updateWifiState();
            }

        }
    };


    /**
     * Orders networks by descending signal level, after the connected network.
     */
    Comparator<ScanResult> signalComparator = new Comparator<ScanResult>() {

        @Override
        public int compare(ScanResult o1, ScanResult o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 != null && o2 != null) {
                // The current SSID is read again on each comparison; when exactly one side matches
                // it, that side sorts first.
                boolean connected = o1.SSID.equals(SsidUtil.getSsid(activity));
                if (connected != o2.SSID.equals(SsidUtil.getSsid(activity))) {
                    return connected ? -1 : 1;
                }
                // Descending level: for o1 at -65 and o2 at -40 the result is 25, so o1 is placed
                // after o2.
                return o2.level - o1.level;
            }
            // A single null side compares equal to anything.
            return 0;
        }
    };

    /**
     * Handed to each WifiListAdapter; msg.what 2 shows the SSID as connecting in the header with
     * more_wifi_icon, 1 shows a connecting toast, 0 a success toast, and other values are ignored.
     * Each handled case calls toString on msg.obj, so it must be non-null.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 2:
                    String ssid = msg.obj.toString();
                    statusText.setText(ssid + "正在连接中...");
                    signalIcon.setBackgroundResource(R.drawable.more_wifi_icon);
                    break;
                case 1:
                    Toast.makeText(activity, msg.obj.toString() + "连接中...", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(activity, msg.obj.toString() + "连接成功！", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves activity null.
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
        }
    }

    /**
     * 在{@link #onAttach(Context)} 之后调用，成对的方法是{@link #onDestroy()}
     *
     * @param savedInstanceState 如果Fragment是从之前保存的状态重新创建，
     *                           那么这个保存着Fragment上一次关闭时的状态数据
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 在Fragment创建时会在 {@link #onCreate(Bundle)} 之后调用，成对的方法是 {@link #onDestroyView()}
     * 或者在Fragment被重新带回的时候在{@link #onCreate(Bundle)} 之后调用，成对的方法也是{@link #onDestroyView()}
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, then bound by initViews so every view field is set before
        // onViewCreated uses them.
        View view = inflater.inflate(R.layout.fragment_frriend, null);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        activity.unregisterReceiver(wifiReceiver);
    }

    /**
     * 是在{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * 之后立即调用的，但{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} 的View
     * 不允许为null，所以该方法不需要进行判空处理
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only after the views exist, so the click handlers and permission callbacks below
        // find it ready.
        wifiHelper = new WifiHelper(activity);
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // From here on, scan and state broadcasts can arrive and touch the views set up by
        // initViews.
        activity.registerReceiver(wifiReceiver, filter);
        bindClickListeners();

        // Current Android returns Wi-Fi scan results only to apps with location permission, so
        // coarse location is requested before the first scan.
        List<PermissionItem> permissionItems=new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, getString(R.string.access_coarse_location), R.drawable.permission_ic_location));
        HiPermission.create(activity)
                .title(String.format(getString(R.string.permission_title), getString(R.string.app_name)))
                .permissions(permissionItems)
                .msg(String.format(getString(R.string.permission_msg), getString(R.string.app_name)))
                .style(R.style.PermissionDefaultGreenStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        if (wifiHelper != null) {
                            if (wifiHelper.isWifiEnabled(activity)) {
                                wifiHelper.startScan(activity);
                            } else {
                                if (tipLayout != null) {
                                    tipLayout.setVisibility(View.GONE);
                                }

                                wifiHelper.enableWifi(activity);
                            }
                        } else {
                            if (tipLayout != null) {
                                tipLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (wifiHelper != null) {
                            if (wifiHelper.isWifiEnabled(activity)) {
                                wifiHelper.startScan(activity);
                            } else {
                                if (tipLayout != null) {
                                    tipLayout.setVisibility(View.GONE);
                                }

                                wifiHelper.enableWifi(activity);
                            }
                        } else {
                            if (tipLayout != null) {
                                tipLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        // Only a coarse-location grant is forwarded, switching on the ads SDK's
                        // location flag.
                        if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)){
                            MobadsPermissionSettings.setPermissionLocation(true);
                        }
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }
                });
    }


    /**
     * Click handlers for the scan button and the three tool entries.
     */
    private void bindClickListeners() {

        // Manual rescan: with Wi-Fi on, the tip stays visible until the receiver hides it on the
        // next results; with Wi-Fi off, the tip is hidden and enabling is requested.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        tipLayout.setVisibility(View.VISIBLE);
                        wifiHelper.startScan(activity);
                    } else {
                        tipLayout.setVisibility(View.GONE);
                        wifiHelper.enableWifi(activity);
                    }
                } else {
                    tipLayout.setVisibility(View.GONE);
                }
            }
        });

        // The three tool entries share one gate: each opens its activity only when isWifiEnabled
        // is true and otherwise shows a toast asking the user to connect, including when
        // wifiHelper is null. Wi-Fi being enabled is enough, even with no network joined.
        netCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        startActivity(new Intent(activity, NetCesuActivity.class));
                    } else {
                        ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                }

            }
        });

        speedupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        startActivity(new Intent(activity, WifiSpeedupActivity.class));
                    } else {
                        ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                }

            }
        });
        monitorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        startActivity(new Intent(activity, AnquanMonitorAct.class));
                    } else {
                        ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Must run before bindClickListeners, which dereferences these fields, and before the
     * receiver's first broadcast; the spinner gets a circle sprite tinted yellow and the tip stays
     * visible until the first scan results hide it.
     */
    private void initViews(View view) {
        switchButton = view.findViewById(R.id.start_wifi);
        wifiListView = view.findViewById(R.id.wifi_list);

        loadingView = view.findViewById(R.id.loading_view);
        Sprite drawable = SpriteFactory.create(Style.CIRCLE);
        drawable.setColor(getResources().getColor(R.color.yellow));
        loadingView.setIndeterminateDrawable(drawable);
        loadingView.setVisibility(View.VISIBLE);

        tipLayout = view.findViewById(R.id.world_layout);
        tipLayout.setVisibility(View.VISIBLE);


        safeModeText = view.findViewById(R.id.safe_mode);
        statusText = view.findViewById(R.id.wifi_state);
        signalIcon = view.findViewById(R.id.siginal_icon);
        netCheckLayout = view.findViewById(R.id.wangluo_monitor);
        speedupLayout = view.findViewById(R.id.wifi_speedup);
        monitorLayout = view.findViewById(R.id.wifi_safe);



    }

    /**
     * Returns wifi_icon_simple above -50, more_wifi_icon between -50 and -70, wifi_icon_low
     * between -70 and -80 and wifi_icon_jiaoruo between -80 and -100, each bound exclusive.
     * Example: -65 gives more_wifi_icon, while exactly -50, -70 or -80, anything 0 or above, and
     * anything -100 or below give wifi_icon_yichang, as does the initial connectedLevel of 0.
     */
    private int getSignalIcon(int rssi) {
        if (rssi > -50 && rssi < 0) {
            return R.drawable.wifi_icon_simple;
        } else if (rssi > -70 && rssi < -50) {
            return R.drawable.more_wifi_icon;
        } else if (rssi > -80 && rssi < -70) {
            return R.drawable.wifi_icon_low;
        } else if (rssi > -100 && rssi < -80) {
            return R.drawable.wifi_icon_jiaoruo;
        } else {
            return R.drawable.wifi_icon_yichang;
        }
    }
}
