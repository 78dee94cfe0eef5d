/*
 * Routes the page's file-picker requests from WebView to a single OpenFileChooserCallBack set from
 * outside, and grants geolocation to any origin that asks. The three openFileChooser overloads
 * funnel into the two-argument one. onShowFileChooser passes the multi-file callback straight
 * through. With no callback set, both paths do nothing, but onShowFileChooser still returns true.
 */
package com.velratro.tmc.H5;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

    /**
     * Null until setOpenFileChooserCallBack runs; every chooser path checks it before calling.
     */
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (null != mOpenFileChooserCallBack)
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadFile, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (null != mOpenFileChooserCallBack)
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        return true;
    }

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack mOpenFileChooserCallBack) {
        this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Allows the origin for this request only: the third argument, false, means the grant is
        // not retained.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);
        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
