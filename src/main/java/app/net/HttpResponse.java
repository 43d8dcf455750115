/*
 * Wraps an OkHttp Response as its status code and body, both read once in the constructor and kept
 * in final fields.
 */
package app.net;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An answer of the project's HttpClient: the status code and the OkHttp body (read it once with
 * body.string()).
 */
public class HttpResponse {
    public final int code;
    public final ResponseBody body;

    public HttpResponse(Response response) {
        this.code = response.code();
        this.body = response.body();
    }
}
