/*
 * Shares one stub server across every test class in the run and gives tests helpers to drive the
 * app's asynchronous calls. start() launches the server lazily and publishes its base address in
 * the "magazine.server" system property, so the app has to read that property after start() has
 * run. waitUntil() pumps the Robolectric main looper, because answers are posted there.
 * intercepted() swaps the OkHttpEngine singleton's client for one with an extra interceptor and
 * always puts the original back. offlineToast() combines both with OFFLINE to capture the toast
 * the app shows when the network fails.
 */
package com.miterel.magazine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridador.android.http.OkHttpEngine;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Starts the stub server once, on a free port of 127.0.0.1, and points the app at it; call
 * start() before the app's first request. Server state lasts for the whole run, so tests use
 * accounts of their own.
 */
public final class TestServer {
    /**
     * Null until the first start(), then kept for every later test in the same JVM.
     */
    private static StubServer server;

    /** Fails every call as a network that is down does. */
    public static final Interceptor OFFLINE = chain -> {
        throw new IOException("network down");
    };

    /**
     * Like Runnable but allowed to throw, so a step can call waitUntil() and assertions directly.
     */
    public interface Step {
        void run() throws Exception;
    }

    /**
     * Synchronized so that two first calls can never start two servers or set the property twice.
     */
    public static synchronized String start() throws java.io.IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("magazine.server", server.base());
        }
        return server.base();
    }

    /** Runs the main looper (answers arrive there) until the condition holds, at most 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds of real time. Each round advances the looper 250 ms of
        // virtual time, then sleeps 20 ms so that network threads get to post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // fail() throws AssertionError, which ends the loop and the test.
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    /** Runs step with every call of the app passing through interceptor first. */
    public static void intercepted(Interceptor interceptor, Step step) throws Exception {
        OkHttpClient client = OkHttpEngine.getInstance().getClient();
        // The field is replaced by reflection with a client built from the current one plus the
        // interceptor. The current client is kept in a local for restoring.
        ReflectionHelpers.setField(OkHttpEngine.getInstance(), "mClient", client.newBuilder().addInterceptor(interceptor).build());
        try {
            step.run();
        } finally {
            // Restored in finally, so a failing step can never leave later tests running with the
            // interceptor.
            ReflectionHelpers.setField(OkHttpEngine.getInstance(), "mClient", client);
        }
    }

    /** Runs step with the network down and gives the toast that it leads to. */
    public static String offlineToast(Step step) throws Exception {
        // Cleared first, so a toast left over from an earlier step is never returned as this
        // one's.
        ShadowToast.reset();
        intercepted(OFFLINE, () -> {
            step.run();
            // The wait happens inside the intercepted block, so the client stays offline until the
            // failure toast has actually appeared.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        return ShadowToast.getTextOfLatestToast();
    }
}
