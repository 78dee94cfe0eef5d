// Stand-in for OkGo (com.lzy.okgo.OkGo), which Maven does not
// serve. Starts GET and POST requests that are sent for real with OkHttp. When the system property
// "tmc.server" is set (e.g. http://127.0.0.1:PORT/), every request goes to that server instead of
// the host written in its url: scheme, host and port are taken from the property, path and query
// are kept.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static volatile OkHttpClient client;

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkGo.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * The url a request is really sent to (see the class comment).
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty("tmc.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.get(server);
        HttpUrl target = HttpUrl.get(url);
        String basePath = base.encodedPath();
        if (basePath.endsWith("/")) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        return target.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(basePath + target.encodedPath())
                .build()
                .toString();
    }
}
