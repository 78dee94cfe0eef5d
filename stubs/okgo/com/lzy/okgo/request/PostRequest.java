// Stand-in for OkGo (com.lzy.okgo.request.PostRequest), which Maven does not serve.
// A POST whose parameters go in a form-encoded body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(String resolvedUrl) {
        final FormBody.Builder body = new FormBody.Builder();
        forEachParam(new ParamVisitor() {
            @Override
            public void visit(String key, String value) {
                body.add(key, value);
            }
        });
        return new okhttp3.Request.Builder().url(resolvedUrl).post(body.build()).build();
    }
}
