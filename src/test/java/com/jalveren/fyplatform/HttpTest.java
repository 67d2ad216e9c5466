/*
 * Runs a local HTTP server for each test and checks that JniComm's GET and POST requests answer
 * the native side by request id with the server's JSON. Each answer arrives from another thread,
 * so the tests wait with awaitNative. Failed requests and bodies that are not JSON still produce
 * an answer, carrying null.
 */
package com.jalveren.fyplatform;

import com.jalveren.fyplatform.jni.JniComm;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpTest extends LaunchedApp {
    private HttpServer server;
    private String url;

    /** /echo answers {"method":...,"body":...} as JSON; /text answers plain text; other paths 404. */
    @Before
    public void startServer() throws Exception {
        // Port 0 makes the system pick a free port, which is read back below into url, so no fixed
        // port is needed.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // Echoes the method and body inside a JSON string: a POST of a=1 answers
            // {"method":"POST","body":"a=1"}.
            reply(exchange, "{\"method\":\"" + exchange.getRequestMethod() + "\",\"body\":\"" + body + "\"}");
        });
        server.createContext("/text", exchange -> {
            reply(exchange, "plain text");
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The exact byte length is sent as the content length, so the client reads the whole body
        // and no more.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostReachNativeWithTheServersJson() throws Exception {
        JniComm.httpReqNativeGet("g1", "{\"url\":\"" + url + "/echo\"}");
        JniComm.httpReqNativePost("p1", "{\"url\":\"" + url + "/echo\",\"params\":\"a=1\",\"timeout\":3}");
        awaitNative("httpRespNative g1 {\"method\":\"GET\",\"body\":\"\"}");
        awaitNative("httpRespNative p1 {\"method\":\"POST\",\"body\":\"a=1\"}");
    }

    @Test
    public void postWithoutParamsGoesAsGet() throws Exception {
        // Without params the POST goes out as a GET, so the echo reports GET with an empty body.
        JniComm.httpReqNativePost("p2", "{\"url\":\"" + url + "/echo\"}");
        awaitNative("httpRespNative p2 {\"method\":\"GET\",\"body\":\"\"}");
    }

    @Test
    public void failedRequestsStillAnswerNative() throws Exception {
        // The text reply is not JSON and the missing path returns 404; both reach native as the
        // word null.
        JniComm.httpReqNativeGet("t1", "{\"url\":\"" + url + "/text\"}");
        JniComm.httpReqNativeGet("t2", "{\"url\":\"" + url + "/missing\"}");
        awaitNative("httpRespNative t1 null");
        awaitNative("httpRespNative t2 null");
    }
}
