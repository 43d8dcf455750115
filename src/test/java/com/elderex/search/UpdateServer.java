/*
 * A JUnit rule that serves answer as the body of /update on a loopback port and stores that
 * address in MMKV under MainActivity.UPDATE_URL_KEY. before() runs ahead of each test body, so the
 * URL is in place before any activity is built.
 */
package com.elderex.search;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/** A test rule: an update server on 127.0.0.1 that the start's update check asks; it answers with {@link #answer}. */
public final class UpdateServer extends ExternalResource {
    /**
     * volatile because the test thread writes it while the server's handler thread reads it.
     */
    public volatile String answer = "{}";
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 picks a free port; the actual port is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/update", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so Chinese text in
            // answer is sent in full.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode(MainActivity.UPDATE_URL_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/update");
    }

    @Override
    protected void after() {
        // stop(0) closes immediately without waiting for open exchanges.
        server.stop(0);
    }
}
