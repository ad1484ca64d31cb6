/*
 * Exercises HttpClient's synchronous get, post and download calls, its asynchronous form and
 * upload posts, its per-call timeouts and tag cancellation. Targets are the stub server and a bare
 * socket that accepts connections but never answers. Asynchronous results go through one
 * AbsCallback into results, where a failure is recorded as its exception class name or as
 * "canceled". The timeout test also checks that the shared OkHttpEngine client's read timeout
 * stays at 10000 ms afterwards.
 */
package com.miterel.magazine.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miterel.magazine.TestServer;
import com.miterel.magazine.http.basic.HttpClient;
import com.pridador.android.http.OkHttpEngine;
import com.pridador.android.http.callback.AbsCallback;
import com.pridador.android.http.model.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private String base;
    private final List<String> results = new ArrayList<>();

    private final AbsCallback callback = new AbsCallback() {
        @Override
        public void onSuccess(Call call, String response) {
            results.add(response);
        }

        @Override
        public void onFailure(Call call, Exception e) {
            // isCanceled is checked first, so a cancelled call is recorded as "canceled" whatever
            // exception reports it.
            results.add("failure " + (call.isCanceled() ? "canceled" : e.getClass().getSimpleName()));
        }
    };

    @Before
    public void setUp() throws Exception {
        base = TestServer.start();
    }

    @Test
    public void syncCallsAndDownloadReturnTheAnswer() throws Exception {
        // try-with-resources closes each Response, which releases its connection.
        try (Response get = HttpClient.get(base + "images/page_a.png");
             Response post = HttpClient.post(base + "getFreeBook");
             Response download = HttpClient.download(base + "images/cover_free.png", "tag", null, 5000)) {
            assertEquals(200, get.code());
            assertTrue(post.body().string().contains("m_16_01"));
            // The downloaded bytes must equal the file the stub server serves from
            // stubs/server/data.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/images/cover_free.png")), download.body().bytes());
        }
    }

    @Test
    public void formAndUploadPostTheirParts() throws Exception {
        RequestParams params = new RequestParams();
        params.put("from", "android");
        HttpClient.form(base + "getFreeBook", "form", params, callback);
        HttpClient.upload(base + "getFreeBook", "upload", params, 5000, callback);
        TestServer.waitUntil(() -> results.size() == 2);
        // The server reads url-encoded forms only; a multipart body reaches it as one unknown key.
        assertTrue(results.get(0).startsWith("["));
        assertTrue(results.get(1).startsWith("["));
    }

    @Test
    public void readTimeoutAndCancelTagEndSilentCalls() throws Exception {
        // A socket that accepts but never writes leaves every call waiting on its read.
        try (ServerSocket silent = new ServerSocket(0)) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            List<Socket> accepted = new ArrayList<>();
            Thread acceptor = new Thread(() -> {
                try {
                    // The loop ends when closing the socket makes accept() throw. Accepted sockets
                    // stay referenced in the list, so they remain open.
                    while (true) {
                        accepted.add(silent.accept());
                    }
                } catch (IOException ignored) {
                }
            });
            acceptor.start();

            // One per-call timeout is only 300 ms, so against the silent socket the call fails
            // with SocketTimeoutException instead of hanging.
            HttpClient.post(url, "slow", new RequestParams(), null, 300, 20000, 5000, callback);
            TestServer.waitUntil(() -> results.size() == 1);
            assertEquals("failure SocketTimeoutException", results.get(0));

            HttpClient.get(url, "cancelled", callback);
            // The wait until the call is running makes sure cancelTag finds it, rather than the
            // call staying stuck until its timeout.
            TestServer.waitUntil(() -> OkHttpEngine.getInstance().getClient().dispatcher().runningCallsCount() == 1);
            OkHttpEngine.getInstance().cancelTag("cancelled");
            TestServer.waitUntil(() -> results.size() == 2);
            assertEquals("failure canceled", results.get(1));
            // The shared client still has 10000 ms, so the per-call values did not change it.
            assertEquals(10000, OkHttpEngine.getInstance().getClient().readTimeoutMillis());
        }
    }
}
