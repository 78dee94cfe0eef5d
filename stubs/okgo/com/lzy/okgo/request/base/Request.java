// Stand-in for OkGo (com.lzy.okgo.request.base.Request), which Maven does not serve.
// Collects the url and parameters of one call, sends it with OkHttp when executed and hands the
// outcome to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Adds a parameter; unless isReplace is given as false, it replaces earlier values of the key.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    /**
     * The OkHttp request to send, built from the url (redirected by OkGo) and the parameters.
     */
    protected abstract okhttp3.Request generateRequest(String resolvedUrl);

    protected void forEachParam(ParamVisitor visitor) {
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                visitor.visit(entry.getKey(), value == null ? "" : value);
            }
        }
    }

    protected interface ParamVisitor {
        void visit(String key, String value);
    }

    /**
     * Sends the request. 404 and 5xx answers, network failures and conversion failures go to
     * onError; other answers are converted and go to onSuccess. onFinish follows either.
     */
    @SuppressWarnings("unchecked")
    public <C> void execute(final Callback<C> callback) {
        callback.onStart((Request<C, ? extends Request>) (Request) this);
        okhttp3.Request request;
        try {
            request = generateRequest(OkGo.resolveUrl(url));
        } catch (final RuntimeException e) {
            deliverError(callback, e, null);
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                int code = raw.code();
                if (code == 404 || code >= 500) {
                    raw.close();
                    deliverError(callback, new IOException("HTTP " + code + " " + raw.message()), raw);
                    return;
                }
                final C body;
                try {
                    body = callback.convertResponse(raw);
                } catch (Throwable t) {
                    deliverError(callback, t, raw);
                    return;
                }
                final Response<C> response = Response.success(body, raw);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static <C> void deliverError(final Callback<C> callback, Throwable t, okhttp3.Response raw) {
        final Response<C> response = Response.error(t, raw);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
