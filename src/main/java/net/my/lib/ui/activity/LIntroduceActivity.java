/*
 * Shows API.INTRODUCE in a web view with JavaScript on, keeps link navigation inside that view,
 * and lets Back step through the page history before it closes the screen.
 */
package net.my.lib.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebViewClient;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.databinding.ActivityLintroduceBinding;

/** The service's introduction page, shown in a web view. */
public class LIntroduceActivity extends LibBaseActivity {

    private ActivityLintroduceBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lintroduce);
        mBinding.setSelf(this);
        initToolbar("服务介绍");
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link clicks load in this view instead of being handed to an
        // outside browser.
        mBinding.webview.setWebViewClient(new WebViewClient());
        mBinding.webview.loadUrl(API.INTRODUCE);
    }

    /**
     * Only id 0 closes the screen; any other id is ignored.
     */
    public void onClick(int viewId) {
        if (viewId == 0) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes one page back while history exists; the usual finish runs only from the first
        // page.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
