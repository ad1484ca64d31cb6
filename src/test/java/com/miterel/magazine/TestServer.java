package com.miterel.magazine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the stub server once, on a free port of 127.0.0.1, and points the app at it; call
 * start() before the app's first request. Server state lasts for the whole run, so tests use
 * accounts of their own.
 */
public final class TestServer {
    private static StubServer server;

    public static synchronized String start() throws java.io.IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("magazine.server", server.base());
        }
        return server.base();
    }

    /** Runs the main looper (answers arrive there) until the condition holds, at most 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }
}
