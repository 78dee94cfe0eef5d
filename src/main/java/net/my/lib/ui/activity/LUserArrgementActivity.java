/*
 * Loads the agreement address in an in-app web view and lets back navigation step through the page
 * history before the page closes.
 */
package net.my.lib.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebViewClient;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.databinding.ActivityUserArrgementBinding;

/**
 * The user agreement page, shown in a web view.
 */
public class LUserArrgementActivity extends LibBaseActivity {

    private ActivityUserArrgementBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_arrgement);
        mBinding.setSelf(this);
        initToolbar("用户协议");
        // Without a WebViewClient, followed links would open in an outside browser instead of this
        // view.
        mBinding.webview.setWebViewClient(new WebViewClient());
        mBinding.webview.loadUrl(API.USER_ARRGEMTN);
    }

    /**
     * Id 0 closes the page; other ids are ignored.
     */
    public void onClick(int viewId) {
        if (viewId == 0) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the web view's history first and only leaves the page when there is none.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
