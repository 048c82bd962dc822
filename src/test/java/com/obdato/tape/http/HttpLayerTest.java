/*
 * Exercises the response parser and the error-message mapping against a local echo server, so the
 * JSON a test posts comes back unchanged as the response the parser sees. parse runs a real OkHttp
 * call through ResponseParser, failure captures whatever that call throws, and msg turns a
 * throwable into ErrorInfo's user-facing message. The server is created before and stopped after
 * every test, so each test gets its own port and url.
 */
package com.obdato.tape.http;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonSyntaxException;
import com.obdato.tape.http.exception.ErrorInfo;
import com.obdato.tape.http.exception.OnError;
import com.obdato.tape.http.exception.OnError$_CC;
import com.obdato.tape.http.parser.ResponseParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.exception.ParseException;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private HttpServer server;
    private String url;

    @Before
    public void echo() throws IOException {
        // Port 0 asks the system for any free port, which is read back after start to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler writes the request body back as a 200 response with its exact length, so a
        // test controls the whole response through what it posts.
        server.createContext("/", ex -> {
            byte[] b = ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        // The context at "/" matches any path, so /api is just a label, but ErrorInfo's url check
        // compares against this exact string.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String parse(String json) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(json, null)).build();
        // execute() runs the call on the caller's thread, so the parsed value or the exception
        // reaches the test synchronously.
        return new ResponseParser<String>(String.class).onParse(new OkHttpClient().newCall(request).execute());
    }

    private Throwable failure(String json) {
        try {
            // fail throws AssertionError, which the catch below also takes, so a body that parses
            // unexpectedly returns that error, carrying the parsed text, and the later instanceof
            // checks fail.
            fail("parsed " + parse(json));
        } catch (Throwable t) {
            return t;
        }
        return null;
    }

    private String msg(Throwable t) {
        return new ErrorInfo(t).getErrorMsg();
    }

    @Test
    public void parsesDataOrMessageOrThrowsCode() throws IOException {
        // Code 0 means success: data is returned when present, and without data the message itself
        // becomes the String result.
        assertEquals("d", parse("{\"code\":0,\"message\":\"m\",\"data\":\"d\"}"));
        assertEquals("m", parse("{\"code\":0,\"message\":\"m\"}"));
        // A non-zero code throws ParseException even though data is present.
        assertTrue(failure("{\"code\":7,\"message\":\"bad\",\"data\":\"d\"}") instanceof ParseException);
        // A body that is not JSON surfaces Gson's JsonSyntaxException directly.
        assertTrue(failure("not json") instanceof JsonSyntaxException);
    }

    @Test
    public void errorInfoMessages() {
        assertEquals("网络链接不可用", msg(new UnknownHostException()));
        assertEquals("连接超时，请稍后重试", msg(new SocketTimeoutException()));
        assertEquals("连接超时，请稍后重试", msg(new TimeoutException()));
        assertEquals("网络不给力，请稍后重试", msg(new ConnectException()));
        assertEquals("数据解析失败，请稍后重试", msg(failure("not json")));
        assertEquals("other", msg(new IOException("other")));
        // ErrorInfo keeps the server code and the request url from the ParseException, and for an
        // unmapped code such as 7 it shows the server's message as-is.
        ErrorInfo info = new ErrorInfo(failure("{\"code\":7,\"message\":\"bad\"}"));
        assertEquals(7, info.getErrorCode());
        assertEquals(url, info.getErrorUrl());
        assertEquals("bad", info.getErrorMsg());
        // Codes 500 and 2102 map to fixed texts that replace the server's "x".
        assertEquals("内部错误，请检查网络后重试", msg(failure("{\"code\":500,\"message\":\"x\"}")));
        assertEquals("用户不存在", msg(failure("{\"code\":2102,\"message\":\"x\"}")));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same UnknownHostException yields a different text, so
        // ErrorInfo checks connectivity before choosing the host-lookup message.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("当前无网络，请检查您的网络设置", msg(new UnknownHostException()));
    }

    @Test
    public void onErrorDropsSilentCodes() throws Exception {
        List<Integer> seen = new ArrayList<>();
        // seen records every error code that reaches the lambda.
        OnError handler = e -> seen.add(e.getErrorCode());
        for (int code : new int[]{401, 2309, 3004, 2102}) {
            Throwable t = failure("{\"code\":" + code + "}");
            handler.accept(t);
            // Both the direct accept and the $default$accept call reach the lambda only for 2102,
            // which gives the two 2102 entries; 401, 2309 and 3004 never reach it.
            OnError$_CC.$default$accept(handler, t);
        }
        // A failure that is not a server response arrives with code 0.
        handler.accept(new ConnectException());
        assertEquals(List.of(2102, 2102, 0), seen);
    }
}
