/*
 * initData works out the address, the title and the share flag, taking them from a "bundle" extra
 * when there is one and from the plain extras otherwise. initView sets up the title bar and the
 * WebView, and getData loads the address only when it is non-empty. When no title was given, the
 * loaded page's own title fills the bar after each page finishes. Back first steps through the
 * WebView's history, and destroying the screen destroys the WebView.
 */
package com.velratro.tmc.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.views.NewTitleView;

import java.util.ArrayList;

/**
 * Shows a web page under a title bar: either a ContentManageDto (banner, notice, article) handed
 * over as a Serializable under its class name, or a plain "url". TOOLBAR_TITLE sets the title,
 * otherwise the content's title is used; IS_SHOW_SHARE_BTN adds a share action for the page.
 */
public class WebActivity extends MvpActivity {

    public static final String TOOLBAR_TITLE = "toolbar_title";
    public static final String IS_SHOW_SHARE_BTN = "is_show_share_btn";
    public static final String IS_SHOW_STAR_BTN = "is_show_star_btn";
    public static final String URL = "url";

    private NewTitleView titleView;
    private WebView webView;

    /**
     * An empty url means getData loads nothing and the screen stays blank.
     */
    protected String url;
    protected String title;
    private boolean isShowShareBtn;

    /**
     * The address a content item opens; empty when it has none.
     */
    public static String getJumpUrl(ContentManageDto dto) {
        // A missing item or address yields "", which getData treats as "no page".
        if (dto == null || dto.getUrl() == null) return "";
        return dto.getUrl().trim();
    }

    /**
     * These extras go straight on the intent, not in a "bundle", so initData reads them through
     * getExtras().
     */
    public static void launchActivity(Context context, String url, String title, boolean isShowShareBtn, boolean isShowStarBtn) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TOOLBAR_TITLE, title);
        intent.putExtra(IS_SHOW_SHARE_BTN, isShowShareBtn);
        intent.putExtra(IS_SHOW_STAR_BTN, isShowStarBtn);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Pages opened through Utils.startAct carry their values in the "bundle" extra.
        Bundle extras = getIntent().getBundleExtra("bundle");
        // An empty Bundle as the last fallback lets the reads below return their defaults instead
        // of failing on null.
        if (extras == null) extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ContentManageDto dto = (ContentManageDto) extras.getSerializable(ContentManageDto.class.getName());
        // A content item takes precedence: when one is present, a plain URL extra is ignored.
        url = dto != null ? getJumpUrl(dto) : extras.getString(URL, "");
        title = extras.getString(TOOLBAR_TITLE);
        // An explicit TOOLBAR_TITLE beats the content's own title; only an empty or missing one
        // falls back.
        if (TextUtils.isEmpty(title) && dto != null) {
            title = dto.getTitle();
        }
        isShowShareBtn = extras.getBoolean(IS_SHOW_SHARE_BTN, false);
    }

    @Override
    protected void initView() {
        super.initView();
        titleView = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        titleView.setTitle(title == null ? "" : title);
        if (isShowShareBtn) {
            titleView.setRightTitle("分享");
            titleView.setOnRightClickListener(v -> sharePage());
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        // Wide viewport plus overview mode lays the page out at its own width and then zooms it to
        // fit the screen.
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // The title field stays empty in this case, so each page loaded later replaces the
                // bar's title again.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    titleView.setTitle(view.getTitle());
                }
            }
        });
    }

    @Override
    protected void getData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Hands the page's title and address to the system share sheet.
     */
    private void sharePage() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A title "A" gives "A " followed by the address; a null title gives the address alone.
        intent.putExtra(Intent.EXTRA_TEXT, (title == null ? "" : title + " ") + url);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public boolean keyBack() {
        // Returns false after stepping back a page inside the WebView, and true only when the
        // WebView has no history left.
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown, so it releases its resources along
        // with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
