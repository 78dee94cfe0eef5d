/*
 * Wraps Retrofit's next call adapter for methods returning Observable, so each adapted Observable
 * delivers its results on the Android main thread. Other return types are left to later factories.
 */
package net.my.lib.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Wraps the next call adapter for Observable return types so that results are delivered on the
 * main thread.
 */
public class ObserveOnMainCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class) {
            // Returning null tells Retrofit that this factory does not handle the type.
            return null;
        }
        // nextCallAdapter skips this factory, so the delegate must come from a factory registered
        // after it, or Retrofit fails to build the adapter.
        final CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Observable<?> observable = (Observable<?>) delegate.adapt(call);
                return observable.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
