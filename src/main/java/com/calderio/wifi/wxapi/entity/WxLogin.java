/*
 * WXEntryActivity accepts a sign-in only when status equals "success" and data is not null, then
 * saves DataBean's openid and access token.
 */
package com.calderio.wifi.wxapi.entity;

/**
 * The app server's answer to a WeChat sign-in code.
 */
public class WxLogin {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String openid;
        private String access_token;

        public String getOpenid() {
            return openid;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
