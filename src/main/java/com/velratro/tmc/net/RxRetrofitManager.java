package com.velratro.tmc.net;

import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.utils.RxGsonConfig;
import com.velratro.tmc.utils.Url;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of the backend and its ApiService. The address comes from
 * Url.getUrl, so the tmc.server property applies here too.
 */
public class RxRetrofitManager {
    private static volatile RxRetrofitManager instance;

    private ApiService apiService;

    /**
     * Double-checked locking. The field is volatile so no thread sees a half-built instance.
     */
    public static RxRetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RxRetrofitManager.class) {
                if (instance == null) {
                    instance = new RxRetrofitManager();
                }
            }
        }
        return instance;
    }

    private RxRetrofitManager() {
        // The client starts on the Url.using index until setUrl picks another.
        setUrl(Url.using);
    }

    /**
     * Rebuilds the client for the address of the given Url index.
     */
    public RxRetrofitManager setUrl(int position) {
        // Each call builds a new client and service. An ApiService fetched before the call keeps
        // the old address.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Url.getUrl(position))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(RxGsonConfig.createRxGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        apiService = retrofit.create(ApiService.class);
        return this;
    }

    /**
     * Tags the next request, so that ApiCancleManager.cancel(tag) can stop it.
     */
    public RxRetrofitManager setTag(String tag) {
        // The tag is kept in the shared ApiCancleManager, not in this client. Whichever request
        // subscribes next takes it.
        ApiCancleManager.getInstance().setTagValue(tag);
        return this;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
