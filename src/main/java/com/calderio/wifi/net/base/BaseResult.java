package com.calderio.wifi.net.base;

/**
 * A server reply that carries only its status ("success" when it worked) and a message.
 */
public class BaseResult {
    /**
     * Compared with "success". It is null when the reply has no status.
     */
    private String status;
    private String txt;

    public String getStatus() {
        return status;
    }

    public String getTxt() {
        return txt;
    }
}
