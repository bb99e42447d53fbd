/*
 * Holds the reply's openid and nickname; a getter returns null when its field was never set.
 */
package com.calderio.wifi.wxapi.entity;

/**
 * WeChat's sns/userinfo reply.
 */
public class UserInfo {
    private String openid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
