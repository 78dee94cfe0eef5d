// Stand-in for OkGo (com.lzy.okgo.request.GetRequest), which Maven does not serve.
// A GET whose parameters go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(String resolvedUrl) {
        final HttpUrl.Builder builder = HttpUrl.get(resolvedUrl).newBuilder();
        forEachParam(new ParamVisitor() {
            @Override
            public void visit(String key, String value) {
                builder.addQueryParameter(key, value);
            }
        });
        return new okhttp3.Request.Builder().url(builder.build()).get().build();
    }
}
