/*
 * Failure codes for error beans; LibNetObserver uses the server and unknown ones.
 */
package net.my.lib.base.http;

public class HttpConstant {
    public static final int CODE_FAIL_NETWORK = 1;

    /**
     * 网络请求响应失败
     */
    public static final int CODE_FAIL_SERVER = 2;
    /**
     * 未知错误
     */
    public static final int CODE_FAIL_UNKNOWN = 3;
}
