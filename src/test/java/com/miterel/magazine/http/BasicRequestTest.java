/*
 * Checks BasicRequest subclasses end to end. A call reaches the stub server, and its callback runs
 * on the main looper with either the answer or the network error code. Every callback appends to
 * results, and tests wait on its size. The first test waits after each call, so each index matches
 * call order. The second test's two answers may arrive in either order, but both must be the same
 * failure.
 */
package com.miterel.magazine.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.miterel.magazine.TestServer;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A request class's call reaches the server and its answer, or the failure, comes back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class BasicRequestTest {
    /**
     * Written by callbacks on the main looper; read by the test after waitUntil has pumped that
     * looper.
     */
    private final List<String> results = new ArrayList<>();

    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(String json) {
            // Fails the test if an answer is delivered on a background thread.
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            results.add(json);
        }

        @Override
        public void onFailure(String errCode, String errMsg, String data) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            results.add("failure " + errCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void requestSendsItsKeysAndHandsBackTheAnswer() throws Exception {
        // "139" plus nanoTime's last eight digits, zero-padded, always eleven digits. For example,
        // 123456789012 % 100000000 = 56789012 gives "13956789012".
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        new RegisterRequest().register(phone, "secret", "nick", "device", callback);
        TestServer.waitUntil(() -> results.size() == 1);
        new LoginRequest().login(phone, "wrong", "device", callback);
        TestServer.waitUntil(() -> results.size() == 2);
        new LoginRequest().login(phone, "secret", "device", callback);
        TestServer.waitUntil(() -> results.size() == 3);

        assertEquals("true", results.get(0));
        // A wrong password answers "false"; the right one answers data that contains the phone
        // number.
        assertEquals("false", results.get(1));
        assertTrue(results.get(2).contains(phone));
    }

    @Test
    public void unreachableServerAndErrorAnswerAreNetworkFailures() throws Exception {
        // An unknown path on the live server and a closed port (1) both end up as
        // ERROR_CODE_NETWORK.
        new PathRequest(TestServer.start() + "noSuchPath").send(callback);
        new PathRequest("http://127.0.0.1:1/magazine/login").send(callback);
        TestServer.waitUntil(() -> results.size() == 2);

        assertEquals("failure " + BasicRequest.ERROR_CODE_NETWORK, results.get(0));
        assertEquals("failure " + BasicRequest.ERROR_CODE_NETWORK, results.get(1));
    }

    /**
     * Exposes BasicRequest's setup so that any URL can be posted through startBLPostRequest.
     */
    private static class PathRequest extends BasicRequest {
        PathRequest(String url) {
            setPathName(url);
        }

        void send(RequestCallback callback) {
            startBLPostRequest(callback);
        }
    }
}
