package com.calderio.wifi.api;

/**
 * The client for WeChat's open API (user info after sign-in); it works as {@link HttpClient}.
 */
public class WechatHttpClient extends HttpClient {
    private static WechatHttpClient instance;

    /**
     * A separate instance from HttpClient.getInstance(), with the same settings.
     */
    public static synchronized WechatHttpClient getInstance() {
        if (instance == null) {
            instance = new WechatHttpClient();
        }
        return instance;
    }
}
