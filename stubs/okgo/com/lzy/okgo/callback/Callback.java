// Stand-in for OkGo (com.lzy.okgo.callback.Callback), which Maven does not serve.
// onStart runs on the calling thread before the request goes out; convertResponse runs on the
// network thread; onSuccess/onError and then onFinish run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
