/*
 * Serves pages from a loopback HTTP server and drives the app into its search screen, as a base
 * for search tests. startServer gives each test a fresh server, sets up MMKV and LitePal, and
 * points the app's update and suggestion URLs at that server; stopServer shuts it down. The server
 * thread records each request's headers and raw query by path in concurrent maps, which tests read
 * back. Through answers a test can script a redirect, a download or a fixed body for a path. The
 * helpers store rules pointing at the server, type searches and run the main looper until a
 * condition holds.
 */
package com.elderex.search.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elderex.search.MainActivity;
import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pages on a loopback server, and the way into the search screen from the app's start.
 * Every served path answers an HTML page titled with the path, unless answers holds something
 * else for it; each request's headers are kept by path.
 */
public abstract class SearchTestBase {
    protected HttpServer server;
    protected String base;
    /**
     * Keyed by request path. A value starting with "REDIRECT " or "DOWNLOAD " is taken as a
     * command; any other value is sent as the body unchanged.
     */
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Only the latest request per path is kept, so a second request to the same path replaces the
     * first one's headers.
     */
    protected final Map<String, com.sun.net.httpserver.Headers> requests = new ConcurrentHashMap<>();
    /**
     * Holds the raw, still-encoded query, or an empty string when there was none. An absent key
     * means the path was never requested.
     */
    protected final Map<String, String> queries = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and the real port is read back after start.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LitePal.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode(MainActivity.UPDATE_URL_KEY, base + "/update");
        app.search.web.SuggestTask.SUGGEST_URL = base + "/sugrec?wd=";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        // Recorded before the answer is chosen, so redirected and download requests also show up
        // here.
        queries.put(path, query != null ? query : "");
        requests.put(path, exchange.getRequestHeaders());
        String answer = answers.get(path);
        // "REDIRECT " and "DOWNLOAD " are both 9 characters, so substring(9) is what follows. For
        // example, "REDIRECT /b" sends Location "/b".
        if (answer != null && answer.startsWith("REDIRECT ")) {
            exchange.getResponseHeaders().add("Location", answer.substring(9));
            // A length of -1 tells HttpExchange there is no body, so the exchange closes without
            // writing one.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        if (answer != null && answer.startsWith("DOWNLOAD ")) {
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + answer.substring(9) + "\"");
            exchange.getResponseHeaders().add("Content-Type", "application/zip");
            answer = "0123456789";
        }
        // Only a path with no scripted answer gets the HTML default and its content type. For
        // example, "/x" returns a page titled and reading "/x"; scripted bodies carry no
        // Content-Type.
        if (answer == null) {
            answer = "<html><head><title>" + path + "</title></head><body>" + path + "</body></html>";
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the app, stores consent and opens the search screen from the home page's card. */
    protected searchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MMKV.defaultMMKV().encode("policy", 1);
        main.findViewById(2131296401).performClick();
        // Robolectric only records the started intent, so the search screen is built by hand from
        // it, keeping its extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        searchActivity search = Robolectric.buildActivity(searchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return search;
    }

    protected static ruleGroup storeGroup(String groupID, String title, int sort) {
        ruleGroup group = new ruleGroup(groupID, title);
        group.setSort(sort);
        group.save();
        return group;
    }

    /**
     * The address is base plus path, so the rule targets this test's server. The ID joins group
     * and title, so group "g" and title "News" give "g-News", and two rules with the same title in
     * one group share an ID.
     */
    protected rule storeRule(String groupID, String title, String path, long sort) {
        rule r = new rule(groupID, title, base + path);
        r.setRuleID(groupID + "-" + title);
        r.setSort(sort);
        r.save();
        return r;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before any wait, so one that already holds returns at once
        // without idling the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Types a keyword and submits it with the IME action. */
    protected static void search(searchActivity activity, String keyword) {
        activity.binding.searchInput.setText(keyword);
        activity.binding.searchInput.onEditorAction(6);
        ShadowLooper.idleMainLooper();
    }

    /** The result page at the pager's current position, once its page has finished loading. */
    protected static app.search.web.WebSearchFragment currentPage(searchActivity activity) {
        return (app.search.web.WebSearchFragment) activity.fragments.get(activity.binding.viewPager.getCurrentItem());
    }
}
