/*
 * Wraps one shared OkHttpClient with a 15 s connect and a 30 s read timeout. get and post build a
 * request through newRequest, which adds the device-id header once the application object exists.
 * enqueue then runs the request asynchronously, parses a successful body into the given class with
 * Gson, and posts either onSuccess then onFinish, or onFailure then onFinish, to the main thread.
 * download skips both the parsing and the move to the main thread, and leaves the body to its
 * callback.
 */
package com.calderio.wifi.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calderio.wifi.MainApp;
import com.calderio.wifi.net.api.DownloadCallback;
import com.cytalia.uicommon.utils.DimensionUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client. Replies are parsed from JSON with Gson; callbacks run on the main thread.
 * Every request names the device in a "device-id" header, so the server knows whose coins it is.
 */
public class HttpClient {
    private static HttpClient instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so two threads calling it at once cannot each create an instance.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public <T> void get(String url, Class<T> cls, HttpCallback<T> callback) {
        enqueue(newRequest(url).get().build(), cls, callback);
    }

    /**
     * Sends the params as a form.
     */
    public <T> void post(String url, Map<String, String> params, Class<T> cls, HttpCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty string, since FormBody.Builder.add needs non-null
            // values.
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        enqueue(newRequest(url).post(form.build()).build(), cls, callback);
    }

    /**
     * Hands the body of a successful reply to the callback on the network thread.
     */
    public void download(String url, final DownloadCallback callback) {
        client.newCall(newRequest(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The response is left open here: the callback owns the body and must read and
                    // close it.
                    callback.onSuccess(response.body());
                } else {
                    // Closed here because the body is not handed on to anyone.
                    response.close();
                    callback.onError();
                }
            }
        });
    }

    private Request.Builder newRequest(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // MainApp.holder is null until the application's onCreate has run; requests sent before
        // that carry no header.
        if (MainApp.holder != null) {
            String deviceId = DimensionUtils.getAndroidId(MainApp.holder.getContext());
            // A null id is sent as empty, since OkHttp header values must be non-null.
            builder.header("device-id", deviceId == null ? "" : deviceId);
        }
        return builder;
    }

    private <T> void enqueue(Request request, final Class<T> cls, final HttpCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body into memory; an empty body makes Gson
                        // return null, and malformed JSON throws into the catch below.
                        result = gson.fromJson(response.body().string(), cls);
                    }
                } catch (Exception e) {
                    result = null;
                } finally {
                    // Closed in finally so the connection is released whether parsing worked or
                    // threw.
                    response.close();
                }
                // A non-2xx status, a missing body, a parse error and a JSON null all end up here
                // as one failure.
                if (result == null) {
                    deliverFailure(callback);
                    return;
                }
                final T parsed = result;
                // onSuccess and onFinish run together on the main thread, so they may touch views.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(parsed);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /**
     * Network errors arrive on OkHttp's thread; posting them here means get and post callbacks run
     * on the main thread on every path.
     */
    private void deliverFailure(final HttpCallback<?> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
                callback.onFinish();
            }
        });
    }

    /**
     * The outcome of a request: onSuccess with the parsed reply, or onFailure when the request
     * failed, the server answered with an error status or the reply did not parse; then onFinish.
     */
    public abstract static class HttpCallback<T> {
        protected final Context context;

        public HttpCallback(Context context) {
            this.context = context;
        }

        public abstract void onSuccess(T result);

        /**
         * Empty by default, so a caller that only needs the success case overrides onSuccess
         * alone.
         */
        public void onFailure() {
        }

        public void onFinish() {
        }
    }
}
