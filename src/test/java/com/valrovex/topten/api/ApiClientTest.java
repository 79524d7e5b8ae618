/*
 * Sends a real request from ApiClient to a local HTTP server and checks the path, the method, the
 * form body and the parsing of a canned JSON answer into BaseRespose and InformationBean. The
 * server's base URL is set through a system property, which tearDown clears again.
 */
package com.valrovex.topten.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valrovex.common.base.AppContextHolder;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.InformationBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class ApiClientTest {

    private HttpServer server;

    @After
    public void tearDown() {
        // Clearing the property keeps later tests from pointing at this test's stopped server.
        System.clearProperty(UrlConfig.URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void requestGoesToConfiguredHostAndBodyIsParsed() throws Exception {
        final String[] seen = new String[2];
        // Port 0 lets the system choose a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                seen[0] = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
                seen[1] = read(exchange.getRequestBody());
                // code "1" is what success() accepts here; data holds the session id and the user
                // fields the test checks.
                byte[] body = ("{\"code\":\"1\",\"desc\":\"ok\",\"data\":{\"sessionId\":\"s1\","
                        + "\"userExtend\":{\"user_id\":7,\"balance\":12.5}}}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // The port is known only after start, and the property is set before getApiService is
        // called.
        System.setProperty(UrlConfig.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        // toBlocking().first() waits until the answer is parsed.
        BaseRespose<InformationBean> respose = ApiClient.getApiService(Environment2.getPrimaryType())
                .getUserInformation("s1").toBlocking().first();

        assertEquals("POST /api/user/information", seen[0]);
        // The session id is sent as a form field, not in the path.
        assertEquals("sessionId=s1", seen[1]);
        assertEquals(true, respose.success());
        assertEquals("s1", respose.data.getSessionId());
        assertEquals(7, respose.data.getUserExtend().getUser_id());
        // A delta of 0 works because 12.5 is exact in binary.
        assertEquals(12.5, respose.data.getUserExtend().getBalance(), 0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Reads until the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
