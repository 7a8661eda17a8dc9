/*
 * Immutable holder for an HTTP status code, header list, content length and body stream. The
 * two-argument constructor stands for a response without a body, using -1 as the length and a null
 * stream.
 */
package a.a.b.a;

import com.android.volley.Header;

import java.io.InputStream;
import java.util.List;

public final class HttpResponse {
    public final int contentLength;
    public final InputStream body;
    public final List<Header> headers;
    public final int statusCode;

    public HttpResponse(int statusCode, List<Header> headers) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = -1;
        this.body = null;
    }

    public HttpResponse(int statusCode, List<Header> headers, int contentLength, InputStream body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.body = body;
    }
}
