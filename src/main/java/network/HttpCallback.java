/*
 * The callback contract for HttpClient.get: one method for a response, one for an IOException.
 */
package network;

import app.net.HttpResponse;

import java.io.IOException;

/**
 * Receives the answer of an asynchronous HttpClient.get on OkHttp's worker thread.
 */
public interface HttpCallback {
    void onResponse(HttpResponse httpResponse);

    void onError(IOException iOException);
}
