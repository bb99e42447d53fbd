package com.calderio.wifi.entity;

/**
 * App-store channels, by the code the build writes into the manifest.
 */
public enum ChannelEnum {
    /**
     * Each constant's code is the same lower-case text as its name.
     */
    xiaomi("xiaomi"),
    huawei("huawei");

    private final String channelCode;

    ChannelEnum(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
