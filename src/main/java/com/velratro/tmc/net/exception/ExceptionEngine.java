/*
 * Converts any Throwable from a request into an ApiException with a numeric code and a display
 * message. The checks run in order and the first match wins: an HTTP failure gets 1003, a
 * ServerException keeps its own code and message, JSON or parse failures get 1001, timeout,
 * unknown-host and connect failures get 1002, and anything else gets 1000. Every branch passes the
 * original throwable to the ApiException constructor.
 */
package com.velratro.tmc.net.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @Description: 异常信息转换类
 */
public class ExceptionEngine {
    public static ApiException handleException(Throwable e) {
        ApiException apiException;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiException = new ApiException(e, 1003);
            httpException.code();
            apiException.setDisplayMessage("网络错误");
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // Unlike the other branches, the code and message here come from the server's
            // exception rather than fixed values.
            apiException = new ApiException(serverException, serverException.getCode());
            apiException.setDisplayMessage(serverException.getMsg());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            apiException = new ApiException(e, 1001);
            apiException.setDisplayMessage("解析错误");
        } else if (e instanceof SocketTimeoutException
                || e instanceof UnknownHostException
                || e instanceof ConnectException) {
            apiException = new ApiException(e, 1002);
            apiException.setDisplayMessage("连接失败");
        } else {
            // Fallback for every other type. Observers in this package send code 1000 to onFailed
            // as well as onErrors.
            apiException = new ApiException(e, 1000);
            apiException.setDisplayMessage("未知错误");
        }
        return apiException;
    }
}
