package net.my.lib.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;

/**
 * The user agreement page. The committed data-binding code has no ActivityUserArrgementBinding
 * class, so the web view is built here directly.
 */
public class LUserArrgementActivity extends LibBaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        setTitle("用户协议");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(API.USER_ARRGEMTN);
    }

    public void onClick(int viewId) {
        if (viewId == 0) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
