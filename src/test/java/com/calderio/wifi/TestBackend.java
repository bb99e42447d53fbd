package com.calderio.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in backend and points the JVM's proxy at it, as a run of the app does.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        return start(Paths.get("stubs", "backend", "config.json"));
    }

    public static BackendServer start(Path configFile) throws Exception {
        // Port 0 lets the OS pick a free port; start() returns the port actually bound.
        BackendServer server = new BackendServer(0, configFile, Paths.get("stubs", "backend", "questions.json"));
        String port = String.valueOf(server.start());
        // Both schemes go through the backend, so https requests reach it too.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        // An empty list means no host bypasses the proxy.
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Returns quietly on timeout; the caller's assertions report the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle delivers callbacks posted during the final tick.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
