/*
 * Tests HttpManager's request setup against the local gateway. A logged-in request carries the
 * session headers and query parameters, requests sent from several threads each reach their own
 * route, and a refused connection comes back as an RxException with the net-error code and the
 * request path. Routes are registered on gw before the call, and the API is called synchronously
 * through blockingFirst.
 */
package com.zalnenor.tjxs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.http.config.HttpApi;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The interceptors of HttpManager against a local server: the common headers and query of a
 * logged-in request, and a connection failure reaching the screens with its path.
 */
public class HttpManagerTest extends AppTestCase {

    @Test
    public void loggedInRequestCarriesTheSessionHeadersAndQuery() {
        UserInfo user = loginAs("13800000001");
        Map<String, String> seen = new HashMap<>();
        // Replaces the handler for GET /user/info with one that records the headers and query
        // parameters and still answers with the user's info, so the call completes normally.
        gw.route("GET", "/user/info", req -> {
            for (String name : new String[]{"KXD-DEV", "KXD-VER", "KXD-BID", "KXD-UID", "KXD-JWT"}) {
                seen.put(name, req.header(name));
            }
            seen.put("uid", req.str("uid"));
            seen.put("bid", req.str("bid"));
            return req.user().info();
        });

        HttpManager.getInstance().getGsonHttpApi().USER_INFO().blockingFirst();

        // The device and version headers carry fixed values, 2 and 23.
        assertEquals("2", seen.get("KXD-DEV"));
        assertEquals("23", seen.get("KXD-VER"));
        assertEquals(user.getJwt(), seen.get("KXD-JWT"));
        assertEquals(String.valueOf(user.getUid()), seen.get("KXD-UID"));
        // uid and bid are sent both as headers and as query parameters.
        assertEquals(String.valueOf(user.getUid()), seen.get("uid"));
        assertEquals(String.valueOf(user.getBid()), seen.get("bid"));
    }

    /** One client's requests run on several threads at once: each reaches its own path. */
    @Test
    public void requestsAtOnceEachReachTheirOwnPath() throws Exception {
        loginAs("13800000001");
        HttpApi api = HttpManager.getInstance().getGsonHttpApi();
        ExecutorService threads = Executors.newFixedThreadPool(8);
        try {
            List<Future<String>> infos = new ArrayList<>();
            // 50 of each call gives 100 requests on 8 threads. Only the user-info results are
            // checked; the agreement calls interleave a second path, so a response reaching the
            // wrong request would show up as a wrong account.
            for (int i = 0; i < 50; i++) {
                threads.submit(() -> api.AGREE_DETAIL().blockingFirst());
                infos.add(threads.submit(() -> api.USER_INFO().blockingFirst().getData().getUser().getAccount()));
            }
            for (Future<String> info : infos) {
                assertEquals("13800000001", info.get());
            }
        } finally {
            // shutdownNow in finally stops the pool even when an assertion fails.
            threads.shutdownNow();
        }
    }

    @Test
    public void connectionFailureBecomesNetErrorWithThePath() throws Exception {
        loginAs("13800000001");
        // Port 0 makes the socket bind a free port. Closing the socket at the end of this block
        // leaves nothing listening there, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("tjxs.api.base", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            HttpManager.getInstance().getGsonHttpApi().USER_INFO().blockingFirst();
            // Reaching this line means the call succeeded, which fails the test.
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            // blockingFirst throws a RuntimeException whose cause is the RxException.
            assertTrue(e.getCause() instanceof RxException);
            RxException error = (RxException) e.getCause();
            assertEquals(TjxsCodes.HTTP_NET_ERROR, error.getErrorCode());
            assertEquals("/user/info", error.getUrl());
        }
    }
}
