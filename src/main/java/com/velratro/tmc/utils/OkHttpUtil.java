/*
 * Sends HTTP requests through OkHttp. The blocking helpers return the body as a string, and the
 * callback helpers pass the raw Call and Response to an HttpResponse. post and get add the
 * caller's headers and send parameters either as a form body or as a hand-built query string.
 * checkHotelOrder and checkCqMember build the standard header set and the signed appkey, sign,
 * data and globalLoggedKey parameters on a new thread, then call post or get. Every request builds
 * its own client through getOkHttpClient, so no client is shared between calls, and enqueued
 * callbacks arrive on OkHttp worker threads rather than the Android main thread.
 */
package com.velratro.tmc.utils;

import android.content.Context;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.train.bean.UserBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtil {

    /**
     * Relative paths appended to Url.getUrl(1); the hotel path holds the literal text orderNo,
     * which checkHotelOrder replaces with the real order number.
     */
    public static final String checkCqMember = "air/checkCqMember";
    public static final String checkHotelOrder = "new/hotel/order/create/refund/order/page/orderNo/check";

    /**
     * Sends the map as a form-encoded POST and returns at once; the given Callback receives the
     * outcome later on an OkHttp worker thread.
     */
    public static void postDataAsynToNet(String strUrl, Map<String, String> paramsMap, Callback callback) {
        //创建一个Request
        RequestBody requestBody = setRequestBody(paramsMap);
        Request.Builder builder = new Request.Builder();
        Request request = builder.post(requestBody).url(strUrl).build();
        OkHttpClient okHttpClient = getOkHttpClient(strUrl);
        //new call
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(callback);
    }


    /**
     * Blocking form POST, so it must not run on the main thread. It returns the body text only for
     * a 2xx status; both a non-2xx status and an IOException give null, so callers cannot tell
     * them apart.
     */
    public static String postDataAsynToNet(String strUrl, Map<String, String> paramsMap) {
        //创建一个Request
        RequestBody requestBody = setRequestBody(paramsMap);
        Request.Builder builder = new Request.Builder();
        Request request = builder.post(requestBody).url(strUrl).build();
        OkHttpClient okHttpClient = getOkHttpClient(strUrl);
        //new call
        Call call = okHttpClient.newCall(request);
        try {
            //请求加入调度
            Response response = call.execute();

            if (response.isSuccessful())
                return response.body().string();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * 获得请求客户端 设置连接时长 读写时长 等等
     *
     * @param strUrl
     * @return
     */
    public static OkHttpClient getOkHttpClient(String strUrl) {
        //创建okHttpClient对象
        return new OkHttpClient.Builder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(300000, TimeUnit.MILLISECONDS)
                .writeTimeout(300000, TimeUnit.MILLISECONDS)
                .build();

    }

    /**
     * get请求从服务器获得数据
     *
     * @param strUrl
     * @return
     */
    public static String getDataAsynToNet(String strUrl) {

        // Blocking GET that, unlike the POST variant, returns the body for any status code, error
        // pages included; only an IOException yields null.
        Request request = new Request.Builder()
                .url(strUrl)
                .build();
        OkHttpClient okHttpClient = getOkHttpClient(strUrl);
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;
    }






    /**
     * 自定义一个接口返回数据
     */
    public interface HttpResponse {
        /**
         * Called when the request could not complete, for example on a timeout or network error,
         * on an OkHttp worker thread.
         */
        void onFailure(Call call, IOException e);

        /**
         * Receives every response that arrives, whatever its status code; the implementation owns
         * the Response and must read or close its body.
         */
        void onResponse(Call call, Response response);
    }

    /**
     * Post请求服务器
     *
     * @param context
     * @param strUrl
     * @param paramsMap 参数
     * @param mHeader header
     * @param mHttpResponse 自定义的OkHttpUtil.HttpResponse
     */
    public static void post(Context context, String strUrl, Map<String, String> paramsMap, Map<String, String> mHeader, HttpResponse mHttpResponse) {
        // Only the URL is logged; parameters and headers are not.
        LogFactory.d("duanzhibo", strUrl);
        //创建一个Request
        RequestBody requestBody = setRequestBody(paramsMap);
        Request.Builder builder = new Request.Builder();
        
        OkHttpClient okHttpClient = getOkHttpClient(strUrl);
        builder.post(requestBody).url(strUrl);
        // mHeader must not be null because it is iterated without a check.
        for (String key : mHeader.keySet()) {
            String value = mHeader.get(key);
            builder.addHeader(key, value);
        }
        Request request = builder.build();
        //new call
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null mHttpResponse means the outcome is simply ignored.
                if (mHttpResponse != null) {
                    mHttpResponse.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (mHttpResponse != null) {
                    mHttpResponse.onResponse(call, response);
                }
            }
        });
    }
    /**
     * Gathers the header values on a new thread, then hands off to post, whose result reaches
     * mHttpResponse on an OkHttp worker thread.
     */
    public static void checkHotelOrder(final Context context, final String orderNo, final HttpResponse mHttpResponse) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> mHeader = new HashMap<>();
                mHeader.put("version", AppUtils.getVersionName(Utils.getContext()));
                mHeader.put("token", MyApplication.tokenCode);
                mHeader.put("os", AppDeviceUtils.getSDKVersionName());
                mHeader.put("from", "android");
                mHeader.put("serverNo", "");
                mHeader.put("screen", AppDeviceUtils.getScreenWidth() + "x" + AppDeviceUtils.getAllScreenHeight());
                mHeader.put("model", AppDeviceUtils.getModel());
                mHeader.put("net", AppDeviceUtils.getNetworkType().name());

                Map<String, String> mQuery = new HashMap<>();
                mQuery.put("appkey", "YOUR_APP_KEY");
                // The signature is computed over the same "{}" string that is sent as data, so the
                // two must change together.
                mQuery.put("sign", CommonRequestParams.getSign("{}"));
                mQuery.put("data", "{}");
                mQuery.put("globalLoggedKey", MyApplication.globalLoggedKey);
                // replace turns .../page/orderNo/check into .../page/123/check for order 123.
                post(context, Url.getUrl(1) + checkHotelOrder.replace("orderNo", orderNo), mQuery, mHeader, mHttpResponse);
            }
        }).start();

    }


    /**
     * Get请求服务器
     *
     * @param context
     * @param strUrl
     * @param paramsMap 参数
     * @param mHeader header
     * @param mHttpResponse 自定义的OkHttpUtil.HttpResponse
     */
    public static void get(Context context, String strUrl, Map<String, String> paramsMap, Map<String, String> mHeader, HttpResponse mHttpResponse) {
        setRequestBody(paramsMap);
        Request.Builder builder = new Request.Builder();

        OkHttpClient okHttpClient = getOkHttpClient(strUrl);
        // The query is built by hand and values are appended without URL encoding, so callers must
        // pass values that are already encoded, as checkCqMember does for data; paramsMap must not
        // be null here.
        String reallyStrUrl = strUrl + "?";
        int index = 0;
        for (String key : paramsMap.keySet()) {
            reallyStrUrl = reallyStrUrl + key + "=" + paramsMap.get(key);
            // Adds & after every pair but the last, so {a=1, b=2} gives url?a=1&b=2 and an empty
            // map leaves url?. Pair order follows the map's iteration order.
            if (index < paramsMap.size() - 1) {
                reallyStrUrl = reallyStrUrl + "&";
            }

            index += 1;
        }
        // only the base url is logged, the query carries the login key
        LogFactory.d("daunzhibo", strUrl);

        builder.get().url(reallyStrUrl);
        for (String key : mHeader.keySet()) {
            String value = mHeader.get(key);
            builder.addHeader(key, value);
        }
        Request request = builder.build();
        //new call
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mHttpResponse != null) {
                    mHttpResponse.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (mHttpResponse != null) {
                    mHttpResponse.onResponse(call, response);
                }
            }
        });
    }



    /**
     * Sends the stored user's id together with empids as a signed GET, building the headers on a
     * new thread first. The user is read from SpUtil, so one must be stored before this call or
     * getId fails.
     */
    public static void checkCqMember(final Context context, final int empids, final HttpResponse mHttpResponse) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> mHeader = new HashMap<>();
                mHeader.put("version", AppUtils.getVersionName(Utils.getContext()));
                mHeader.put("token", MyApplication.tokenCode);
                mHeader.put("os", AppDeviceUtils.getSDKVersionName());
                mHeader.put("from", "android");
                mHeader.put("serverNo", "");
                mHeader.put("screen", AppDeviceUtils.getScreenWidth() + "x" + AppDeviceUtils.getAllScreenHeight());
                mHeader.put("model", AppDeviceUtils.getModel());
                mHeader.put("net", AppDeviceUtils.getNetworkType().name());

                UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
                Map<String, Object> mData = new HashMap<>();
                // For user 7 and empids 42 this gives {"empids":"7,42"} before encoding.
                mData.put("empids", user.getId() + "," + empids);
                String mQueryData = null;
                try {
                    // Encoded here because get appends query values verbatim; the sign below is
                    // then computed over this encoded text.
                    mQueryData = URLEncoder.encode(new Gson().toJson(mData), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Map<String, String> mQuery = new HashMap<>();
                mQuery.put("appkey", "YOUR_APP_KEY");
                mQuery.put("sign", CommonRequestParams.getSign(mQueryData));//注意此处是mQuery 并非 mData
                mQuery.put("data", mQueryData);//注意此处是mQuery 并非 mData
                mQuery.put("globalLoggedKey", MyApplication.globalLoggedKey);
                OkHttpUtil.get(context, Url.getUrl(1) + checkCqMember, mQuery, mHeader, mHttpResponse);
            }
        }).start();

    }

    /**
     * @param paramsMap 添加请求参数
     * @return
     */
    public static RequestBody setRequestBody(Map<String, String> paramsMap) {
        // Adds every map entry as a form field; a null map yields an empty form body rather than
        // null.
        RequestBody requestBody = null;
        FormBody.Builder builder = new FormBody.Builder();
        if (paramsMap != null) {
            for (String key : paramsMap.keySet()) {
                String value = paramsMap.get(key);
                builder.add(key, value);
            }
        }
        requestBody = builder.build();
        return requestBody;
    }

    /**
     * @param paramsMap 添加请求参数
     * @param files 需要上传的文件
     * @return
     */
    public static RequestBody setFileRequestBody(Map<String, String> paramsMap, File[] files) {

        // Each file becomes a part named file with type image/jpg whatever its real format, and
        // the text fields follow the files; files must not be null since it is iterated directly.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        }

        if (paramsMap != null) {
            for (String key : paramsMap.keySet()) {
                String value = paramsMap.get(key);
                builder.addFormDataPart(key, value);
            }
        }

        return builder.build();
    }
}
