/*
 * Routes a received response to the update check's handler.
 */
package network;

import app.net.HttpResponse;

/**
 * The update check's callback: an HttpCallback whose answer goes to handleUpdateResponse.
 */
public interface ResponseCallback extends HttpCallback {
    void handleUpdateResponse(HttpResponse httpResponse);

    @Override
    default void onResponse(HttpResponse httpResponse) {
        // The default sends every response to handleUpdateResponse, so an implementer writes only
        // that and onError. Overriding onResponse would bypass the handler.
        handleUpdateResponse(httpResponse);
    }
}
