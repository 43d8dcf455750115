/*
 * Wraps one lazily created OkHttpClient, so every request shares its connection pool and threads.
 * get(url) blocks and returns the response, while get(url, callback) queues the call and reports
 * either onResponse or onError. In the queued path a malformed URL also becomes an IOException, so
 * callers handle a single error type.
 */
package app.http;

import android.content.Context;

import app.browser.BrowserHelper;
import app.net.HttpResponse;

import java.io.IOException;

import network.HttpCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client, one OkHttp client shared by the whole process.
 */
public class HttpClient {
    private static HttpClient instance;

    public final OkHttpClient client = new OkHttpClient();

    /**
     * Synchronized so that two threads asking at once cannot each create a client.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * GET on the calling thread.
     */
    public HttpResponse get(String url) throws IOException {
        // Blocks the caller, so it cannot run on Android's main thread. A malformed URL here
        // throws IllegalArgumentException from Request.Builder rather than IOException.
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        return new HttpResponse(response);
    }

    /**
     * GET on OkHttp's worker thread; the callback runs there too.
     */
    public void get(String url, final HttpCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onError(new IOException(e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Every response that arrives goes here, whatever its HTTP status; only transport
                // failures reach onFailure.
                callback.onResponse(new HttpResponse(response));
            }
        });
    }

    /**
     * Opens the URL in a browser.
     */
    public static void openUrl(Context context, String url) {
        BrowserHelper.openUrl(context, url);
    }
}
