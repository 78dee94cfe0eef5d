/*
 * WebView that installs its own MyWebChromeClient and a fixed set of settings in every
 * constructor. It then exposes that client's file-chooser hook, so callers never handle the chrome
 * client directly.
 */
package com.velratro.tmc.H5;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyWebView extends WebView {

    /**
     * Created in initWebView, which all three constructors call, so setOpenFileChooserCallBack
     * always finds a client.
     */
    private MyWebChromeClient webChromeClient;

    public MyWebView(Context context) {
        super(context);
        initWebView();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private void initWebView() {
        webChromeClient = new MyWebChromeClient();
        setWebChromeClient(webChromeClient);

        WebSettings settings = getSettings();
        //不支持webview缩放
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCachePath(getContext().getFilesDir().getAbsolutePath()+"cache/");
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // 1024*1024*8 is 8,388,608 bytes, an 8 MiB app cache limit.
        settings.setAppCacheMaxSize(1024*1024*8);
        // Loads skip the HTTP cache and always go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    public void setOpenFileChooserCallBack(MyWebChromeClient.OpenFileChooserCallBack openFileChooserCallBack) {
        webChromeClient.setOpenFileChooserCallBack(openFileChooserCallBack);
    }

}
