package com.calderio.wifi.net.api;

import okhttp3.ResponseBody;

/**
 * A download's outcome. onSuccess runs on the network thread, so the body can be read there.
 */
public interface DownloadCallback {
    /**
     * The callback owns the body and has to close it.
     */
    void onSuccess(ResponseBody body);

    void onError();
}
