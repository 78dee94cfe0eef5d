/*
 * Lazily creates one shared instance that holds two Retrofit setups on the same base URL. The main
 * setup uses Gson and an OkHttp client whose interceptor logs each call and rewrites successful
 * and 404/406 bodies into a code/message/data envelope. Retrofit consults call adapter factories
 * in the order they were added, so ObserveOnMainCallAdapterFactory is tried before the RxJava2
 * factory, which subscribes on the io scheduler. The download setup uses a date-aware Gson and a
 * client that resolves names through CoinDns and wraps bodies in FileResponseBody.
 */
package net.my.lib.base.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.my.lib.base.http.up.CoinDns;
import net.my.lib.base.http.up.FileResponseBody;
import net.my.lib.http.ObserveOnMainCallAdapterFactory;
import net.my.lib.util.MyJson;

import com.velratro.tmc.utils.Url;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LibRetrofitUtil {

    private static LibRetrofitUtil sInstance;

    private final String BASE_URL = "http://192.168.1.72:8080/";
    private Retrofit mRetrofit = null;
    private Retrofit mDownloadRetrofit = null;

    private OkHttpClient mOkHttpClient = null;
    private OkHttpClient mDownloadOkHttpClient = null;

    /**
     * The first call builds both clients and both Retrofit instances through the constructor.
     */
    public static LibRetrofitUtil getInstance() {
        if (sInstance == null) {
            sInstance = new LibRetrofitUtil();
        }
        return sInstance;
    }

    private LibRetrofitUtil() {
        // Connect, read and write timeouts are 15 seconds each; the download client sets only a
        // 10-second connect timeout and keeps OkHttp's defaults for read and write.
        mOkHttpClient = getOkHttpClient("base", 15, 15, 15);
        mDownloadOkHttpClient = getDownloadOkHttpClient("down", 10);

        // RxJava2CallAdapterFactory, 在接口方法里定义返回 Observable<LibResponse<T>> 对象   = Observer<LibResponse<T>>
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Url.server(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ObserveOnMainCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(mOkHttpClient)
                .build();

        // Dates are read as yyyy-MM-dd HH:mm:ss only by the download instance.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // The plain RxJava2 factory sets no scheduler, so download calls run on whatever thread
        // subscribes.
        mDownloadRetrofit = new Retrofit.Builder()
                .baseUrl(Url.server(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mDownloadOkHttpClient)
                .build();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public Retrofit getDownloadRetrofit() {
        return mDownloadRetrofit;
    }


    private OkHttpClient getOkHttpClient(String name, int connectTimeout, int readTimeout, int writeTimeout) {
        // Only the main client gets TokenInterceptor, added as an application interceptor, so it
        // runs once per call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .build();
        return okHttpClient;
    }

    /**
     * Adds no credentials: it rebuilds the URL unchanged, logs the URL and raw response, and
     * returns the response as rewritten by proxyBaseBean.
     */
    private class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().build();

            Logger.i("OkGo:-> url ====" + url.toString());

            Response response = chain.proceed(request.newBuilder().url(url).build());

            Logger.i("OkGo:-> response ====" + response.toString());

            Response response1 = proxyBaseBean(response);

            Logger.i("OkGo:-> response proxyBaseBean====" + response1.toString());

            return response1;
        }

        /**
         * 响应bean二次处理
         */
        private Response proxyBaseBean(Response response) throws IOException {
            // A successful body is wrapped whole. For example, a 200 OK body of [1,2] becomes code
            // "200" (a string), message "OK" and data [1,2].
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // The whole body is buffered and a clone is read, so the original bytes stay
                // unconsumed before the body is replaced.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                // The body is decoded with the Content-Type charset when one is given, otherwise
                // with the platform default.
                Charset charset = Charset.defaultCharset();
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                String json = buffer.clone().readString(charset);
                Map<String, Object> baseBean = new HashMap<>();
                baseBean.put("code", "" + response.code());
                baseBean.put("message", response.message());
                // Malformed JSON makes the parser throw, which fails the call instead of returning
                // a response.
                baseBean.put("data", new JsonParser().parse(json));

                ResponseBody newResponseBody = ResponseBody.create(contentType, MyJson.toJson(baseBean));
                response = response.newBuilder().body(newResponseBody).build();

            } else if (response.code() == 404 || response.code() == 406) {
                // Only 404 and 406 error bodies are rewritten. Other failing statuses pass through
                // unchanged, and Retrofit reports them as HttpException.
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = Charset.defaultCharset();
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                String json = buffer.clone().readString(charset);
                // The error body is read as a JSON object. Its message field is kept if it is
                // non-empty; otherwise the fixed fallback text is used.
                Map baseBean = MyJson.fromJson(json, Map.class);

                String errMsg = (String) baseBean.get("message");
                errMsg = TextUtils.isEmpty(errMsg) ? "请求失败" : errMsg;
                baseBean = new HashMap<>();
                baseBean.put("code", "" + response.code());
                baseBean.put("message", errMsg);
                baseBean.put("data", null);

                ResponseBody newResponseBody = ResponseBody.create(contentType, MyJson.toJson(baseBean));
                // Forcing status 200 makes Retrofit parse the envelope as a normal result instead
                // of raising HttpException. The error then reaches onNext with code "404" or "406"
                // and null data.
                response = response.newBuilder()
                        .body(newResponseBody)
                        .code(200)
                        .build();

            }

            return response;
        }
    }


    /**
     * Static, so it needs no instance. It sets only a connect timeout, resolves names with CoinDns
     * and adds a network interceptor.
     */
    public static OkHttpClient getDownloadOkHttpClient(String name, int connectTimeout){
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        //拦截
                        Response response = chain.proceed(chain.request());
                        //将拦截的response的ResponseBody替换
                        Response build = response.newBuilder()
                                .body(new FileResponseBody(response))
                                .build();
                        // The response keeps its status and headers but carries a FileResponseBody
                        // built from the original response.
                        return build;
                    }
                })
                .dns(new CoinDns())
                .build();
    }

}
