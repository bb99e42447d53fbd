/*
 * Shows a free Wi-Fi screen inside MainAct. The screen has a list of nearby networks built from
 * scan broadcasts, a header with the connection status, and tiles that open speed test, Wi-Fi
 * speedup, security, cleanup, CPU, phone speedup and battery screens. onViewCreated creates a
 * WifiHelper, registers the receiver and asks for coarse location. The permission callbacks then
 * start a scan or turn Wi-Fi on, and each scan-results broadcast rebuilds the list, sets a fresh
 * WifiListAdapter and refreshes the header. The adapter reports connection progress back through
 * messageHandler, while a per-day counter in preferences picks which tile shows a guide animation.
 */
package com.calderio.wifi.ui.channel.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.cytalia.uicommon.base.BaseFragment;
import com.cytalia.uicommon.prefs.PrefsHelper;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.calderio.wifi.network.WifiHelper;
import com.calderio.wifi.helper.util.SsidUtil;
import com.calderio.wifi.ui.AnquanMonitorAct;
import com.calderio.wifi.ui.NetCesuActivity;
import com.calderio.wifi.ui.WifiSpeedupActivity;
import com.calderio.wifi.ui.adapter.WifiListAdapter;
import com.calderio.wifi.ui.channel.BatteryMajorActivity;
import com.calderio.wifi.ui.channel.CpuJwActivity;
import com.calderio.wifi.ui.channel.JunkCleanupAct;
import com.calderio.wifi.ui.channel.MainAct;
import com.calderio.wifi.ui.channel.PhoneSpeedupAct;
import com.calderio.wifi.utils.DateUtil;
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

/**
 * Fragment hosted by MainAct. Nearly every handler dereferences the activity field and the view
 * fields, so they rely on onAttach having received a MainAct and on onCreateView having run first.
 */
public class FreeWifiAdFragment extends BaseFragment {
    //传给WifiListAdapter,实现wifi连接
    public WifiHelper wifiHelper;
    /**
     * Set only in onAttach when the host is a MainAct; any other host leaves it null.
     */
    private MainAct activity;
    private TwoWayView wifiListView;
    /**
     * Replaced by a new adapter on every scan-results broadcast, so code that holds it must read
     * the field again. It stays null until the first scan broadcast, which is why onDestroy and
     * refreshWifiState check it.
     */
    public WifiListAdapter adapter;
    ImageView wifiSwitch;
    SpinKitView loadingView;
    LinearLayout progressLayout;
    private TextView statusText;
    private TextView safeModeText;
    private ImageView signalIcon;
    private LinearLayout speedTestLayout;
    private LinearLayout wifiSpeedupLayout;
    private LinearLayout securityLayout;
    private LottieAnimationView guideAnim0;
    private LottieAnimationView guideAnim1;
    private LottieAnimationView guideAnim2;
    private LinearLayout junkCleanLayout;
    private LinearLayout cpuLayout;
    private LinearLayout phoneSpeedupLayout;
    private LinearLayout batteryLayout;
    private LottieAnimationView guideAnim3;
    private LottieAnimationView guideAnim4;
    private LottieAnimationView guideAnim5;
    /**
     * Filtered, de-duplicated scan list. The same list object is handed to each new adapter and is
     * cleared and refilled on every scan broadcast.
     */
    private List<ScanResult> scanResults = new ArrayList<>();
    /**
     * Level of the connected network from the latest scan that contained it. It keeps its old
     * value when a scan lacks the connected SSID, and it starts at 0, which getSignalIcon maps to
     * wifi_icon_yichang.
     */
    private int signalLevel = 0;
    /**
     * Keys are the SSID concatenated with the capabilities string, and values are the SSID; the
     * map only serves to skip repeats within one scan.
     */
    Map<String, String> seenNetworks = new HashMap<>();
    private LottieAnimationView batteryAnim;

    /**
     * Handles four broadcasts. Scan results rebuild the list, while network state, connectivity
     * and Wi-Fi on/off changes all go through refreshWifiState, which starts another scan or turns
     * Wi-Fi back on.
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // Results are read through the helper rather than from the intent, so they are
                // whatever the helper returns at delivery time.
                List<ScanResult> results = wifiHelper.getScanResults();

                // Both collections are reset so that each broadcast reflects only the latest scan
                // instead of accumulating entries.
                scanResults.clear();
                seenNetworks.clear();

                //连接ssid
                String connectedSsid = SsidUtil.getSsid(activity);
                // Ensures only the first scan entry matching the connected SSID is kept. Later
                // entries with that SSID are dropped entirely, even when their capabilities
                // differ.
                boolean connectedSsidExists = false;
                // A null or empty scan leaves the list empty, yet the code below still runs: it
                // hides the spinner, sets a zero-height list with an empty adapter and refreshes
                // the header.
                if (results != null && results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        ScanResult result = results.get(i);
                        // Entries with an empty SSID are not listed.
                        if (result.SSID.isEmpty()) {
                            continue;
                        }

                        // For a network other than the connected one, two entries with the same
                        // SSID and identical capabilities collapse to one row. The same SSID with
                        // different capabilities forms two distinct keys and gives two rows.
                        if (seenNetworks.containsKey(result.SSID + result.capabilities)){
                            //如果一个Wifi（含名称和加密类型）已经存在，就不重复了
                            continue;
                        }

                        Logger.log("wifissid------>" + result.SSID + result.capabilities);
                        seenNetworks.put(result.SSID + result.capabilities, result.SSID);
                        if (connectedSsid.equals(result.SSID)) {
                            //如果是此时连接的Wifi
                            if (!connectedSsidExists){
                                //且只把第一个Wifi显示为当前连接的Wifi
                                connectedSsidExists = true;//标记
                                //更新信号强度，要在排序前显示
                                signalLevel = result.level;
                                // Inserted at the front; the sort below keeps it there because the
                                // comparator ranks the connected SSID ahead of everything else.
                                scanResults.add(0, result);
                            }
                        } else {
                            scanResults.add(result);
                        }
                    }
                }

                // 排序
                if (scanResults != null) {
                    // The connected SSID stays first; every other network is ordered by signal
                    // strength, strongest first.
                    Collections.sort(scanResults, scanResultComparator);
                    // The spinner is hidden once any scan result has been processed.
                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.GONE);
                    }

                    // The height is set explicitly to one 68dp row per network, so all rows are
                    // laid out without the list scrolling by itself. For example, five networks
                    // give five times the pixel size of 68dp, and zero networks give height 0.
                    int listHeight = scanResults.size() * DimensionUtils.dp2px(activity, 68.0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT, listHeight
                    );
                    wifiListView.setLayoutParams(params);
                    wifiListView.setHasFixedSize(true);//RecyclerView如果事先知道Adapter的改变不会影响Recyclerview的大小，则可以提高性能
                    // The adapter receives messageHandler so it can post connection progress codes
                    // back to this fragment.
                    wifiListView.setAdapter(adapter = new WifiListAdapter(activity, scanResults, wifiHelper, messageHandler));

                    // Runs after the loop has updated signalLevel, so the header icon matches this
                    // scan.
                    updateWifiStatus();
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // Network state, connectivity and Wi-Fi state changes are handled identically.
                refreshWifiState();
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                refreshWifiState();
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                refreshWifiState();
            }
        }
    };

    /**
     * Orders by descending level. Example: levels -40 and -70 give -70 - (-40) = -30, so the -40
     * network comes first. The connected SSID sorts before every other network. A null on either
     * side yields 0.
     */
    Comparator<ScanResult> scanResultComparator = new Comparator<ScanResult>() {
        @Override
        public int compare(ScanResult scanResult, ScanResult other) {
            if (scanResult == null && other == null) {
                return 0;
            }
            if (scanResult == null || other == null) {
                return 0;
            }

            // SsidUtil.getSsid is called for both sides on every comparison. When exactly one side
            // is the connected network, that alone decides the order.
            boolean connected = scanResult.SSID.equals(SsidUtil.getSsid(activity));
            if (connected != other.SSID.equals(SsidUtil.getSsid(activity))) {
                return connected ? -1 : 1;
            }

            // Levels are small negative dBm values, so this subtraction stays far from int
            // overflow.
            return other.level - scanResult.level;
        }
    };

    //供WifiListAdapter使用
    private Handler messageHandler = new Handler() {
        // Created at field initialisation, so the handler is bound to the looper of the thread
        // that constructs the fragment. Codes 0 and 1 toast the network name taken from obj, code
        // 2 rewrites the header, and other codes are ignored. Every handled case calls toString on
        // obj, so senders must supply a non-null obj.
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // WiFi连接成功
                    Toast.makeText(activity, message.obj.toString()
                            + "连接成功！", Toast.LENGTH_SHORT).show();
                    break;

                case 1:
                    // WiFi连接中
                    Toast.makeText(activity, message.obj.toString()
                            + "连接中...", Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    // WiFi正在连接
                    statusText.setText(message.obj.toString() + "正在连接中...");
                    signalIcon.setBackgroundResource(R.drawable.more_wifi_icon);
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainAct) {
            activity = (MainAct) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without a parent, so the layout's root params are not applied by the inflater. It
     * then binds the view fields before onViewCreated uses them.
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_freewifi_ad, null);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        activity.unregisterReceiver(wifiReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only once a scan broadcast has arrived.
        if (adapter != null)
            adapter.disableAdLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads today's guide counter, so a tile tapped before leaving moves the highlight to
        // the next tile on return.
        updateGuideAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //构造WifiHelper
        wifiHelper = new WifiHelper(activity);
        // The helper is created before the receiver is registered, because every broadcast path
        // calls it.
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);//SCAN_RESULTS_AVAILABLE_ACTION 搜索结果可用的广播(wfis改变后接受的广播)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//CONNECTIVITY_ACTION  网络状态改变
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//WIFI_STATE_CHANGED_ACTION  开启wifi和关闭wifi接受的广播
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//NETWORK_STATE_CHANGED_ACTION  网络状态变化的广播。
        // Registered on the activity rather than the fragment, and removed again in onDestroyView.
        activity.registerReceiver(wifiReceiver, filter);

        // Relies on initViews having filled the view fields during onCreateView.
        setClickListeners();
        // The first scan is started from the permission callbacks, not here.
        requestLocationPermission();
    }

    /**
     * Builds a one-item permission request for coarse location, with a title and message formatted
     * with the app name and a green dialog style.
     */
    private void requestLocationPermission() {
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, getString(R.string.access_coarse_location), R.drawable.permission_ic_location));

        HiPermission permissionRequest = HiPermission.create(activity);
        permissionRequest.title(String.format(getString(R.string.permission_title), getString(R.string.app_name)));
        permissionRequest.permissions(permissionItems);
        permissionRequest.msg(String.format(getString(R.string.permission_msg), getString(R.string.app_name)));
        permissionRequest.style(R.style.PermissionDefaultGreenStyle);

        // onClose and onFinish run the same logic: scan if Wi-Fi is on, otherwise hide the spinner
        // and turn Wi-Fi on. In the second case, the resulting Wi-Fi state broadcast reaches
        // refreshWifiState, which starts the scan.
        permissionRequest.checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        wifiHelper.startScan(activity);
                    } else {
                        if (progressLayout != null) {
                            progressLayout.setVisibility(View.GONE);
                        }
                        wifiHelper.enableWifi(activity);
                    }
                }else {
                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFinish() {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        wifiHelper.startScan(activity);
                    } else {
                        if (progressLayout != null) {
                            progressLayout.setVisibility(View.GONE);
                        }
                        wifiHelper.enableWifi(activity);
                    }
                }else {
                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDeny(String permission, int position) {
            }

            @Override
            public void onGuarantee(String permission, int position) {
                // Tells the ad SDK it may use location once coarse location is granted.
                if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    //打开百度广告位获取权限
                    MobadsPermissionSettings.setPermissionLocation(true);
                }
            }
        });
    }

    private void setClickListeners() {
        // A rescan shows the spinner again; the next scan-results broadcast hides it. When Wi-Fi
        // is off, the tap turns it on instead.
        wifiSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        progressLayout.setVisibility(View.VISIBLE);
                        wifiHelper.startScan(activity);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        wifiHelper.enableWifi(activity);
                    }
                }else {
                    progressLayout.setVisibility(View.GONE);
                }
            }
        });
        // When a tile's own guide animation is visible, tapping it increments today's counter so
        // that onResume highlights the next tile. The first three tiles check only that Wi-Fi is
        // enabled, not that a network is connected, and otherwise show a toast prompt.
        speedTestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        if (guideAnim0.getVisibility() == View.VISIBLE) {
                            // The key is today's date in ONLY_DAY format plus a fixed suffix, so a
                            // new day reads a fresh key and starts again at 0. Example: with the
                            // counter at 0, guideAnim0 is visible, and tapping the speed test tile
                            // stores 1.
                            int index = (int) PrefsHelper.get(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", 0);
                            PrefsHelper.put(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", index + 1);
                        }
                        startActivity(new Intent(activity, NetCesuActivity.class));
                    } else {
                        ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                }
            }
        });
        wifiSpeedupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {
                        if (guideAnim1.getVisibility() == View.VISIBLE) {
                            int index = (int) PrefsHelper.get(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", 0);
                            PrefsHelper.put(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", index + 1);
                        }
                        startActivity(new Intent(activity, WifiSpeedupActivity.class));
                    } else {
                        ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                }
            }
        });
        securityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiHelper != null) {
                    if (wifiHelper.isWifiEnabled(activity)) {

                        if (guideAnim2.getVisibility() == View.VISIBLE) {
                            int index = (int) PrefsHelper.get(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", 0);
                            PrefsHelper.put(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", index + 1);
                        }
                        startActivity(new Intent(activity, AnquanMonitorAct.class));
                    } else {
                        ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtil.makeText(activity, "请先连接WIFI", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The four device tiles open their screens whatever the Wi-Fi state.
        junkCleanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guideAnim3.getVisibility() == View.VISIBLE) {
                    int index = (int) PrefsHelper.get(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", 0);
                    PrefsHelper.put(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", index + 1);
                }
                startActivity(new Intent(activity, JunkCleanupAct.class));
            }
        });
        cpuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (guideAnim4.getVisibility() == View.VISIBLE) {
                    int index = (int) PrefsHelper.get(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", 0);
                    PrefsHelper.put(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", index + 1);
                }

                startActivity(new Intent(activity, CpuJwActivity.class));
            }
        });
        phoneSpeedupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guideAnim5.getVisibility() == View.VISIBLE) {
                    int index = (int) PrefsHelper.get(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", 0);
                    PrefsHelper.put(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", index + 1);
                }
                startActivity(new Intent(activity, PhoneSpeedupAct.class));
            }
        });
        batteryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // batteryAnim is the seventh guide step, shown at counter 6. Tapping it stores 7,
                // after which no guide appears for the rest of that day.
                if (batteryAnim.getVisibility() == View.VISIBLE) {
                    int index = (int) PrefsHelper.get(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", 0);
                    PrefsHelper.put(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", index + 1);
                }
                startActivity(new Intent(activity, BatteryMajorActivity.class));
            }
        });
    }

    /**
     * Creates the fragment with no arguments; all state is built in the lifecycle callbacks.
     */
    public static FreeWifiAdFragment newInstance() {
        FreeWifiAdFragment fragment = new FreeWifiAdFragment();
        return fragment;
    }

    /**
     * With Wi-Fi on, it starts a scan whose results arrive as a new broadcast. With Wi-Fi off, it
     * empties the current list and asks the helper to enable Wi-Fi again.
     */
    private void refreshWifiState() {
        if (wifiHelper != null && wifiHelper.isWifiEnabled(activity)) {
            wifiHelper.startScan(activity);
        } else {
            if (adapter != null) {
                adapter.clearResults();
            }
            if (wifiHelper != null) {
                wifiHelper.enableWifi(activity);
            }
        }
    }

    /**
     * Does nothing before wifiHelper exists. Otherwise it sets the header text and signal icon
     * from the current SSID and the cached signalLevel.
     */
    private void updateWifiStatus() {
        if (wifiHelper != null) {
            if (wifiHelper.isWifiEnabled(activity)) {
                safeModeText.setVisibility(View.VISIBLE);
                safeModeText.setText("已开启安全模式");

                // A null or empty SSID from SsidUtil counts as not connected.
                if (SsidUtil.getSsid(activity) != null && !"".equals(SsidUtil.getSsid(activity))) {
                    statusText.setText(SsidUtil.getSsid(activity) + "连接成功");
                } else {
                    statusText.setText("未连接WIFI");
                }
                // Uses the level cached during the latest scan; for example, -65 selects
                // more_wifi_icon.
                signalIcon.setBackgroundResource(getSignalIcon(signalLevel));
            } else {
                // INVISIBLE keeps the text's space in the layout so the header does not shift when
                // Wi-Fi is off.
                safeModeText.setVisibility(View.INVISIBLE);
                safeModeText.setText("已开启安全模式");
                statusText.setText("未打开WIFI");
                signalIcon.setBackgroundResource(R.drawable.wifi_icon_yichang);
            }
        }
    }

    private void updateGuideAnimation() {
        // A counter from 0 to 6 makes exactly one of the seven animations visible, in tile order.
        // Any other value, such as 7 after the battery tile, hides all of them.
        int index = (int) PrefsHelper.get(activity, DateUtil.formatNow(DateUtil.DateFormat.ONLY_DAY) + "sz_guide_index", 0);
        if (index == 0) {
            guideAnim0.setVisibility(View.VISIBLE);
            guideAnim1.setVisibility(View.INVISIBLE);
            guideAnim2.setVisibility(View.INVISIBLE);
            guideAnim3.setVisibility(View.INVISIBLE);
            guideAnim4.setVisibility(View.INVISIBLE);
            guideAnim5.setVisibility(View.INVISIBLE);
            batteryAnim.setVisibility(View.INVISIBLE);
        }else if (index == 1) {
            guideAnim0.setVisibility(View.INVISIBLE);
            guideAnim1.setVisibility(View.VISIBLE);
            guideAnim2.setVisibility(View.INVISIBLE);
            guideAnim3.setVisibility(View.INVISIBLE);
            guideAnim4.setVisibility(View.INVISIBLE);
            guideAnim5.setVisibility(View.INVISIBLE);
            batteryAnim.setVisibility(View.INVISIBLE);
        }else if (index == 2) {
            guideAnim0.setVisibility(View.INVISIBLE);
            guideAnim1.setVisibility(View.INVISIBLE);
            guideAnim2.setVisibility(View.VISIBLE);
            guideAnim3.setVisibility(View.INVISIBLE);
            guideAnim4.setVisibility(View.INVISIBLE);
            guideAnim5.setVisibility(View.INVISIBLE);
            batteryAnim.setVisibility(View.INVISIBLE);
        }else if (index == 3) {
            guideAnim0.setVisibility(View.INVISIBLE);
            guideAnim1.setVisibility(View.INVISIBLE);
            guideAnim2.setVisibility(View.INVISIBLE);
            guideAnim3.setVisibility(View.VISIBLE);
            guideAnim4.setVisibility(View.INVISIBLE);
            guideAnim5.setVisibility(View.INVISIBLE);
            batteryAnim.setVisibility(View.INVISIBLE);
        }else if (index == 4) {
            guideAnim0.setVisibility(View.INVISIBLE);
            guideAnim1.setVisibility(View.INVISIBLE);
            guideAnim2.setVisibility(View.INVISIBLE);
            guideAnim3.setVisibility(View.INVISIBLE);
            guideAnim4.setVisibility(View.VISIBLE);
            guideAnim5.setVisibility(View.INVISIBLE);
            batteryAnim.setVisibility(View.INVISIBLE);
        }else if (index == 5) {
            guideAnim0.setVisibility(View.INVISIBLE);
            guideAnim1.setVisibility(View.INVISIBLE);
            guideAnim2.setVisibility(View.INVISIBLE);
            guideAnim3.setVisibility(View.INVISIBLE);
            guideAnim4.setVisibility(View.INVISIBLE);
            guideAnim5.setVisibility(View.VISIBLE);
            batteryAnim.setVisibility(View.INVISIBLE);
        }else if (index == 6) {
            guideAnim0.setVisibility(View.INVISIBLE);
            guideAnim1.setVisibility(View.INVISIBLE);
            guideAnim2.setVisibility(View.INVISIBLE);
            guideAnim3.setVisibility(View.INVISIBLE);
            guideAnim4.setVisibility(View.INVISIBLE);
            guideAnim5.setVisibility(View.INVISIBLE);
            batteryAnim.setVisibility(View.VISIBLE);
        }else {
            guideAnim0.setVisibility(View.INVISIBLE);
            guideAnim1.setVisibility(View.INVISIBLE);
            guideAnim2.setVisibility(View.INVISIBLE);
            guideAnim3.setVisibility(View.INVISIBLE);
            guideAnim4.setVisibility(View.INVISIBLE);
            guideAnim5.setVisibility(View.INVISIBLE);
            batteryAnim.setVisibility(View.INVISIBLE);
        }
    }

    private void initViews(View view) {
        wifiSwitch = view.findViewById(R.id.wifiswitch2);
        wifiListView = view.findViewById(R.id.wifi_list2);
        loadingView = view.findViewById(R.id.spin_kit2);
        // The spinner drawable uses the circle style, tinted with the yellow colour resource.
        Sprite spinKitDrawable = SpriteFactory.create(Style.CIRCLE);
        spinKitDrawable.setColor(getResources().getColor(R.color.yellow));
        loadingView.setIndeterminateDrawable(spinKitDrawable);
        loadingView.setVisibility(View.VISIBLE);
        progressLayout = view.findViewById(R.id.progress_layout);
        // Stays visible until a scan result is processed or a permission callback finds Wi-Fi off.
        progressLayout.setVisibility(View.VISIBLE);
        safeModeText = view.findViewById(R.id.status_tv1);
        statusText = view.findViewById(R.id.status_tv2);

        signalIcon = view.findViewById(R.id.signal_view);
        speedTestLayout = view.findViewById(R.id.speed_test_layout);
        wifiSpeedupLayout = view.findViewById(R.id.wifi_speedup_layout);
        securityLayout = view.findViewById(R.id.security_layout);
        guideAnim0 = view.findViewById(R.id.guide_anim_0);
        guideAnim1 = view.findViewById(R.id.guide_anim_1);
        guideAnim2 = view.findViewById(R.id.guide_anim_2);
        junkCleanLayout = view.findViewById(R.id.junk_clean_layout);
        cpuLayout = view.findViewById(R.id.cpu_layout);
        phoneSpeedupLayout = view.findViewById(R.id.phone_speedup_layout);
        batteryLayout = view.findViewById(R.id.battery_layout);
        guideAnim3 = view.findViewById(R.id.guide_anim_3);
        guideAnim4 = view.findViewById(R.id.guide_anim_4);
        guideAnim5 = view.findViewById(R.id.guide_anim_5);
        batteryAnim = view.findViewById(R.id.battery_anim);


    }

    //根据信号强度选择图片
    private int getSignalIcon(int level) {
        // Higher levels are stronger: -50 to -1 gives wifi_icon_simple, -70 to -51 more_wifi_icon,
        // -80 to -71 wifi_icon_low, and -99 to -81 wifi_icon_jiaoruo. Zero and above, or -100 and
        // below, fall through to wifi_icon_yichang. Example: -75 lies between -80 and -70 and
        // returns wifi_icon_low.
        if (level >= -50 && level < 0)
            return R.drawable.wifi_icon_simple;
        else if (level >= -70 && level < -50)
            return R.drawable.more_wifi_icon;
        else if (level >= -80 && level < -70)
            return R.drawable.wifi_icon_low;
        else if (level > -100 && level < -80)
            return R.drawable.wifi_icon_jiaoruo;
        else
            return R.drawable.wifi_icon_yichang;
    }
}
