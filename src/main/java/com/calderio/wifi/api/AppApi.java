package com.calderio.wifi.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calderio.wifi.net.base.BaseResult;
import com.calderio.wifi.utils.ChannelUtil;

import java.util.HashMap;
import java.util.Map;

import common.util.app.base.AppVersion;

/**
 * Reports to the app server: installs, page and action events, ad shows and clicks, and coin
 * records. Only the install report tells its caller how it went.
 */
public class AppApi {
    /**
     * Every report path is appended to this host.
     */
    private static final String HOST = "http://api.example";

    public interface ResultCallback {
        void success();

        void onFailure();
    }

    /**
     * @param type "1" for a new user, "2" for an old one
     */
    public static void reportInstall(Context context, String type, final ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("package", context.getPackageName());
        params.put("version", String.valueOf(AppVersion.getVersionCode(context)));
        params.put("channel", ChannelUtil.getChannel(context));
        // The callback hears success only when the reply's status is "success". An error status, a
        // failed request or an unreadable reply all go to onFailure, on the main thread.
        HttpClient.getInstance().post(HOST + "/report/install", params, BaseResult.class, new HttpClient.HttpCallback<BaseResult>(context) {
            @Override
            public void onSuccess(BaseResult result) {
                if ("success".equals(result.getStatus())) {
                    callback.success();
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    public static void addCallbackEvent(Context context, String event, String tag, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        params.put("tag", tag);
        params.put("value", value);
        send(context, "/report/event", params);
    }

    /**
     * An ad shown ("ad_show_page") or clicked ("ad_click_action") at a scene of the app.
     */
    public static void addToponAdEvent(Context context, String event, String tag, String scene, String adUnitId,
                                       String adSource, String platform, String ritId, String count, String ecpm) {
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        params.put("tag", tag);
        params.put("scene", scene);
        params.put("ad_unit_id", adUnitId);
        params.put("ad_source", adSource);
        params.put("platform", platform);
        params.put("rit_id", ritId);
        params.put("count", count);
        params.put("ecpm", ecpm);
        send(context, "/report/ad-event", params);
    }

    /**
     * An ad event of a content network that names no ad unit details.
     */
    public static void addToponEvent(Context context, String event, String tag, String scene, String adUnitId,
                                     String adSource, String platform, String count) {
        // Leaves rit_id and ecpm empty. post would also send a null value as an empty string.
        addToponAdEvent(context, event, tag, scene, adUnitId, adSource, platform, "", count, "");
    }

    /**
     * Coins credited to the user, with the reason shown in the coin details.
     */
    public static void addGoldRecord(Context context, String name, int gold) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("gold", String.valueOf(gold));
        send(context, "/user/gold-record", params);
    }

    /**
     * Tells the server when this app was first installed, for ordering installs by campaign.
     */
    public static void checkPackageInstallOrder(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("package", context.getPackageName());
        try {
            // firstInstallTime is milliseconds since the epoch.
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            params.put("first_install_time", String.valueOf(installed));
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, "0" is sent in place of a time.
            params.put("first_install_time", "0");
        }
        send(context, "/report/install-order", params);
    }

    /**
     * The reply and any failure are dropped, so callers learn nothing about the outcome.
     */
    private static void send(Context context, String path, Map<String, String> params) {
        HttpClient.getInstance().post(HOST + path, params, BaseResult.class, new HttpClient.HttpCallback<BaseResult>(context) {
            @Override
            public void onSuccess(BaseResult result) {
            }
        });
    }
}
