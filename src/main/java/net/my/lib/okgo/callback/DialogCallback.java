package net.my.lib.okgo.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback that shows a progress dialog while the request runs and converts the body into
 * the callback's type argument: the text itself for String (or no type argument), else the JSON
 * parsed by Gson.
 */
public abstract class DialogCallback<T> extends AbsCallback<T> {
    private ProgressDialog dialog;

    /**
     * With a null activity no dialog is made; onStart and onFinish then do nothing and the request
     * still runs.
     */
    public DialogCallback(Activity activity) {
        if (activity != null) {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请求网络中...");
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // string() reads and closes the body, so it can be read only once.
        String text = body.string();
        Type type = String.class;
        // The type argument is visible only on a subclass that names it, such as new
        // DialogCallback<Foo>(this) {}; otherwise the text comes back as String.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        // String skips Gson, which would reject plain text that is not JSON.
        if (type == String.class) {
            return (T) text;
        }
        return new Gson().fromJson(text, type);
    }
}
