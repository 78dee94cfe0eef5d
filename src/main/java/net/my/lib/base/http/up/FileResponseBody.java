package net.my.lib.base.http.up;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * The body the download client puts in place of a response's own; it reads from that body.
 */
public class FileResponseBody extends ResponseBody {
    private final ResponseBody responseBody;

    public FileResponseBody(Response response) {
        // response.body() must not be null, or every method below throws NullPointerException.
        this.responseBody = response.body();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        // Passes on the wrapped body's length, which is -1 when unknown.
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        return responseBody.source();
    }
}
