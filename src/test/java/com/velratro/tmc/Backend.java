package com.velratro.tmc;

import android.os.Looper;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one backend stand-in for the test JVM, with the app's clients pointed at it through
 * the tmc.server property, and a wait that runs the main looper until a condition holds.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() throws java.io.IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, and one server then serves every test in
            // the JVM.
            server = BackendServer.start(0);
        }
        // The property is set on every call, so it always names the running server.
        System.setProperty("tmc.server", server.baseUrl());
        return server;
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 60 s");
            }
            // Idling the main looper runs answers posted to it between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
