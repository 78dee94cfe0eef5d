/*
 * Hosts a web page inside a WebView and bridges it to native features. The static launch methods
 * ask the server for the page URL, then start this activity with that URL inside a "bundle" extra.
 * initData reads the URL and sets up swipe-to-close; initView configures the WebView, exposes the
 * JS bridge, writes the URL's token query value as a cookie for its host, and loads the page with
 * an extra Referer header. A file request from the page goes through a storage-permission check, a
 * bottom sheet offering a picker or the camera, and onActivityResult, then back to the stored
 * ValueCallback fields, each of which is answered and then set to null.
 */
package com.velratro.tmc.H5;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient.FileChooserParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.FileUtils;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.MyImageUtils;
import com.velratro.tmc.utils.PermissionUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.Utils;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.my.lib.util.SpUtil;

public class H5Activity extends MvpActivity {


    /**
     * Key for the page URL inside the "bundle" extra; launch writes it and initData reads it back.
     */
    public static final String H5URL = "H5Activity要打开的H5Url";
    @BindView(R.id.webView)
    MyWebView webView;
    /**
     * Start page URL; shouldOverrideUrlLoading compares each link's host against this one's host.
     */
    private String URL;
    private WebViewClient webViewClient;
    /**
     * Headers sent with every loadUrl made here: the start page and each same-host link.
     */
    private Map extraHeaders;
    /**
     * Pending single-Uri upload callback, set by openFileChooserCallBack and answered once by
     * onActivityResult or takePictureFromCamera, then cleared.
     */
    private ValueCallback<Uri> mUploadMsg;//5以下
    /**
     * Pending Uri-array upload callback; besides the result paths, the dialog's dismiss listener
     * and onReceiveValue answer it with null so the page is not left waiting.
     */
    private ValueCallback<Uri[]> mUploadMsgs;    //5以上
    private static final int REQUEST_FILE_CHOOSER_CODE = 0x65;//选择系统文件
    private static final int REQUEST_FILE_CAMERA_CODE = 0x66;//选择系统摄像
    public static final int REQUEST_SELECT_FILE_CODE = 0x64;//选择系统内容提供器
    /**
     * Params of the latest array-style request, or null for a single-Uri request;
     * onRequestPermissionsResult uses this to pick dialog mode 1 or 0.
     */
    FileChooserParams fileChooserParams;

    /**
     * These three values are passed unchanged to MyImageUtils.compressImage for each camera photo.
     */
    public static final int COMPRESS_MIN_WIDTH = 675;//至少的压缩尺寸
    public static final int COMPRESS_MIN_HEIGHT = 900;//至少的压缩尺寸
    public static final int IMAGE_COMPRESS_SIZE_DEFAULT = 400;//拍照后文件的大小

    private BottomSheetDialog selectPicDialog;//底部弹窗


    /**
     * Uses the activity's fromActivityName as the previous page and an empty param.
     */
    public static void launch(final MvpActivity activity, H5Route h5Route) {
        launch(activity, activity.fromActivityName, "", h5Route);
    }

    /**
     * Fetches the URL for the route's code; on the relogin status it hands the message and result
     * to AppUtils.cxdl and opens nothing, otherwise it starts this activity with the returned data
     * as the URL. An error from the request is dropped, so nothing opens.
     */
    public static void launch(final Context context, String lastPageName, String param, H5Route h5Route) {


        DataManager.getH5URL(param, h5Route.getCode())
                .subscribe(bean -> {
                    if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {//强制登录

                        AppUtils.cxdl(context,bean.getMsg(), bean.getAndDedicatedResult());

                        return;
                    }
                    Intent i = new Intent(context, H5Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(H5Activity.H5URL, bean.getData());
                    i.putExtra("bundle", bundle);
                    i.putExtra(ACTIVITY_FROM, lastPageName);
                    context.startActivity(i);
                }, throwable -> {
                });
    }

    /**
     * Same flow as the four-argument launch, with passengers also sent in the URL request.
     */
    public static void launch(final Context context, String lastPageName, String param, H5Route h5Route, String passengers) {
        DataManager.getH5URL(param, h5Route.getCode(), passengers)
                .subscribe(h5EntityBean -> {
                    if (h5EntityBean.getStatus() == RxTransformer.STATUS_RELOGIN) {//强制登录
                        AppUtils.cxdl(context,h5EntityBean.getMsg(), h5EntityBean.getAndDedicatedResult());
                        return;
                    }
                    Intent i = new Intent(context, H5Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(H5Activity.H5URL, h5EntityBean.getData());
                    i.putExtra("bundle", bundle);
                    i.putExtra(ACTIVITY_FROM, lastPageName);
                    context.startActivity(i);
                }, throwable -> {
                });
    }


    @Override
    protected void initData() {
        extraHeaders = new HashMap();
        extraHeaders.put("Referer", "https://open.es.xiaojukeji.com");
        // The "bundle" extra comes from launch; started without it, getBundleExtra returns null
        // and this line throws.
        URL = getIntent().getBundleExtra("bundle").getString(H5URL);

        // Lets the user close the activity by dragging from the left edge; edgeSize 0.18 limits
        // the start of the drag to the leftmost 18% of the screen, and the listener methods are
        // empty, so only the library's default closing happens.
        SlidrConfig config = new SlidrConfig.Builder()
                .position(SlidrPosition.LEFT)
                .sensitivity(1f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0.0f)
                .velocityThreshold(2400)
                .distanceThreshold(0.25f)
                .edge(true)
                .edgeSize(0.18f) // The % of the screen that counts as the edge
                .listener(new SlidrListener() {
                    @Override
                    public void onSlideStateChanged(int state) {

                    }

                    @Override
                    public void onSlideChange(float percent) {

                    }

                    @Override
                    public void onSlideOpened() {

                    }

                    @Override
                    public void onSlideClosed() {

                    }
                })
                .build();
        Slidr.attach(this, config);
    }

    @Override
    protected void initView() {
        super.initView();

        WebSettings webSettings = webView.getSettings();


        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode lays the page out at its own viewport width
        // and then zooms out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= 21) {//加载混合内容
            webView.getSettings().setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        if (Build.VERSION.SDK_INT >= 21) {//加载混合内容
            webView.getSettings().setMixedContentMode(WebSettings.LOAD_NORMAL);
        }


        // JavaScript must be on for the bridge and the messageHandlers object below to be
        // reachable from the page.
        webSettings.setJavaScriptEnabled(true);//是否支持javascript
        webSettings.setDatabaseEnabled(true);                 // 开启javascript数据库存储api的使用权限
        webSettings.setGeolocationEnabled(true);              // 开启使用定位的使用权限
        // Geolocation data goes into the app's private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", 0).getPath());//设置定位数据库存储位置
        webSettings.setDomStorageEnabled(true);               // 开启使用DOM存储API特性的功能权限

        // Registers the BridgeUtil functions with this activity; AndroidtoJs is then exposed to
        // pages under the global name messageHandlers.
        BridgeUtil.Companion.addBridgeFunction(webView,this);
        // 添加一个对象, 让JS可以访问该对象的方法, 该对象中可以调用JS中的方法
        webView.addJavascriptInterface(new AndroidtoJs(), "messageHandlers");


        // Both callbacks store the WebView's callback and only show the picker dialog once
        // PermissionUtil reports storage access; mode 0 serves the single-Uri form and mode 1 the
        // array form.
        webView.setOpenFileChooserCallBack(new MyWebChromeClient.OpenFileChooserCallBack() {

            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMsg = uploadMsg;
                // Null params make onRequestPermissionsResult reopen the dialog in mode 0 after a
                // grant.
                fileChooserParams = null;
                PermissionUtil.checkSTORAGEPermission(H5Activity.this, new PermissionUtil.PermissionNext() {
                    @Override
                    public void doNext() {
                        showSelectPictrueDialog(0, null);
                    }
                });
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {

                // An earlier array request still pending gets null first, so the WebView is not
                // left waiting on it when the new one replaces it.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = filePathCallback;
                H5Activity.this.fileChooserParams = fileChooserParams;

                PermissionUtil.checkSTORAGEPermission(H5Activity.this, new PermissionUtil.PermissionNext() {
                    @Override
                    public void doNext() {
                        //弹窗显示可选项
                        showSelectPictrueDialog(1, fileChooserParams);
                    }
                });
            }
        });

        webView.setWebViewClient(webViewClient = new BasicWebViewClientEx() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Always returns true, so the WebView never navigates on its own: each branch either
            // hands the URL to another app or reloads it here with extraHeaders. mailto and tel
            // links go to the system handlers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                Intent intent;

                if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                } else if (url.startsWith("weixin://wap/pay?")) {//微信
                    // Payment-app pay links are handed over as a plain view intent.
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {//  支付宝
                    // When no app accepts the payment scheme, the catch shows a dialog whose
                    // positive button opens the payment app's download page in another app.
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(URL).getHost())) {
                    // A page of another site opens in the browser, away from this view's bridges.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // A link on the same host as URL stays in this view and carries the Referer
                    // header along.
                    view.loadUrl(url, extraHeaders);
                }

                return true;
            }

        });

        // Reads the token query value from the start URL and sets it as a "token=value" cookie on
        // that host before loading, so the page's first request already carries it.
        String urlToken = getUrlToken(URL);
        syncCookie(getDomain(URL), new ArrayList<String>(){{
            add("token="+urlToken);
        }});


        // Loading after syncCookie matters: the cookie must be stored before the first request
        // goes out.
        webView.loadUrl(URL, extraHeaders);
        LogFactory.d("h5html", getDomain(URL));

    }
    /**
     * Returns "" only when parse gave no params map, which happens for a null or blank URL.
     */
    private String getUrlToken(String pageUrl) {
        UrlEntity urlEntity = parse(pageUrl);
        if (urlEntity != null && urlEntity.params != null) {
            return urlEntity.params.get("token");
        }
        return "";
    }

    public static UrlEntity parse(String strUrl) {
        UrlEntity entity = new UrlEntity();
        // Null or blank input returns an entity whose baseUrl and params are both null.
        if (strUrl == null) {
            return entity;
        }

        strUrl = strUrl.trim();
        if (strUrl.equals("")) {
            return entity;
        }
        String[] arrSplit = null;
        arrSplit = strUrl.split("[?]");

        entity.baseUrl = arrSplit[0];

        // From here params is non-null, and empty when the URL has no "?".
        entity.params = new HashMap<>();
        if (arrSplit.length == 1) {
            return entity;
        }
        String[] arrSplitEqual = arrSplit[1].split("&");
        for (String parm : arrSplitEqual) {
            String[] keyValue = parm.split("=");
            if (keyValue.length > 1)
                entity.params.put(keyValue[0], keyValue[1]);
        }
        return entity;
    }

    private String getDomain(String url) {
        if (url == null) {
            return "";
        }
        String domain = url.replace("http://", "").replace("https://", "");
        if (!domain.contains("/")) {
            return domain;
        }
        int firIndex = domain.indexOf('/');
        return domain.substring(0, firIndex);
    }

    /**
     * 同步Cookie 到H5 webView
     */
    private void syncCookie(String domain, ArrayList<String> cookieList) {

        // createInstance must run before CookieSyncManager.getInstance is used on older releases.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each entry is a "name=value" string set for the given domain.
        if (cookieList != null && cookieList.size() > 0) {
            for (String cookie : cookieList) {
                cookieManager.setCookie(domain, cookie);
            }
        }
        String newCookie = cookieManager.getCookie(domain);
        // flush from API 21 on, sync before that, so the cookie is written out before the page is
        // loaded.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // This activity uses no presenters.
        return null;
    }

    @Override
    public boolean keyBack() {
        // Steps back in the page history and returns false while there is one; returns true once
        // the first page is reached.
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    /**
     * 显示选择图片的Dialog
     */
    private void showSelectPictrueDialog(final int tag, final FileChooserParams fileChooserParams) {

        // A new dialog replaces the field on every call; onActivityResult dismisses whichever one
        // was created last.
        selectPicDialog = new BottomSheetDialog(this, R.style.Dialog_NoTitle);

        // Any dismissal (cancel, back, outside tap, or the dismiss in onActivityResult) answers a
        // still-pending array callback with null. onActivityResult clears the field before
        // dismissing, so a delivered result is not overwritten. The single-Uri callback is not
        // touched here.
        selectPicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                    mUploadMsgs = null;
                }
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select_pictrue, null);

        //选择器
        TextView tv_album = (TextView) view.findViewById(R.id.tv_select_pictrue_album);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_select_pictrue_camera);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_select_pictrue_cancel);

        tv_album.setOnClickListener(new View.OnClickListener() {  //选择从文件系统中打开
            @Override
            public void onClick(View v) {
                // Mode 0 opens a generic any-type picker answered under REQUEST_FILE_CHOOSER_CODE;
                // mode 1 builds the intent from the page's params so its accept types apply.
                if (tag == 0) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_FILE_CHOOSER_CODE);
                } else {
                    try {
                        Intent intent = fileChooserParams.createIntent();
                        startActivityForResult(intent, REQUEST_SELECT_FILE_CODE);
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle the intent, the field is cleared, so a later
                        // dismissal does not answer this callback.
                        mUploadMsgs = null;
                    }
                }
            }
        });

        tv_camera.setOnClickListener(new View.OnClickListener() {  //选择拍照 兼容android 7.0后ContentUri机制后文件类型FileProvider
            @Override
            public void onClick(View v) {
                //拍照后并拷贝文件 并压缩成事多大的文件 然后回调
                takeCameraPhoto();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {//关闭菜单
            @Override
            public void onClick(View v) {

                selectPicDialog.dismiss();
            }
        });
        selectPicDialog.setContentView(view);
        selectPicDialog.show();
    }

    private File mTakePhotoFile;

    public void takeCameraPhoto() {

        // Without a camera, only a toast is shown and the pending callbacks wait for the dialog to
        // be dismissed.
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)){
            Toast.makeText(this, "设备无摄像头", Toast.LENGTH_SHORT).show();
            return;
        }

        // Photos go into a "velratro" folder under the DCIM path when it exists or can be made,
        // otherwise into the DCIM path itself.
        String fileDir = FileUtils.getFilePath(context, Environment.DIRECTORY_DCIM).getAbsolutePath();   //拍照地址
        if (new File(fileDir + "/velratro/").exists()) {
            fileDir += "/velratro/";
        } else {
            File f = new File(fileDir + "/velratro/");
            if (f.mkdir()) {
                fileDir += "/velratro/";
            }
        }
        // nanoTime gives a name that differs between calls within one run.
        String name = String.valueOf(System.nanoTime());                          //图像名称
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mTakePhotoFile = new File(fileDir + "photo" + name + ".jpg");         //创建图像文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(mTakePhotoFile));

            this.startActivityForResult(intent, REQUEST_FILE_CAMERA_CODE);
        } else {
            try {
                mTakePhotoFile = File.createTempFile("photo" + name, ".jpg", new File(fileDir));
                Uri uriForFile = FileProvider.getUriForFile(this, "com.velratro.tmc.fileprovider", mTakePhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                this.startActivityForResult(intent, REQUEST_FILE_CAMERA_CODE);
            } catch (IOException e1) {

            }
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by request code; afterwards the dialog is dismissed, which answers
        // any array callback still pending with null. The two early returns leave before that
        // dismiss.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_FILE_CHOOSER_CODE:  //5.0以下
                if (mUploadMsg == null) {
                    return;
                }
                // A cancelled picker or a missing intent gives null to the page.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                mUploadMsg.onReceiveValue(result);
                mUploadMsg = null;
                break;

            case REQUEST_FILE_CAMERA_CODE: //拍照

                // The camera's resultCode is not checked; takePictureFromCamera decides by the
                // file's length, and a cancelled capture on N+ leaves the temp file empty, so null
                // is sent.
                takePictureFromCamera();
                break;

            case REQUEST_SELECT_FILE_CODE: //5.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(mUploadMsgs == null){
                        return  ;
                    }
                    // parseResult gives null for a non-OK result, otherwise the picked Uris.
                    mUploadMsgs.onReceiveValue(FileChooserParams.parseResult(resultCode, data)); //为H5传回了文件
                    mUploadMsgs = null;
                }
                break;
        }

        selectPicDialog.dismiss();
    }


    /**
     * 拍照后进行处理
     */
    private void takePictureFromCamera() {

        System.out.println("mFileFromCamera.exists() " + (mTakePhotoFile != null && mTakePhotoFile.exists()) + " mf " + mTakePhotoFile);
        // Only a non-empty photo is used. It is compressed and then announced to the media scanner
        // so galleries list it. The array callback gets the compressed file's Uri, while the
        // single-Uri callback gets Uri.parse of the original path, which has no scheme.
        if (mTakePhotoFile != null && mTakePhotoFile.exists() && 0 != mTakePhotoFile.length()) {
            String path = mTakePhotoFile.getAbsolutePath();
            File compressedFile = MyImageUtils.compressImage(this, path, COMPRESS_MIN_WIDTH, COMPRESS_MIN_HEIGHT, IMAGE_COMPRESS_SIZE_DEFAULT);
            Uri uri = Uri.fromFile(compressedFile);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Uri uri1 = Uri.fromFile(compressedFile);
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(Uri.parse(path));
                mUploadMsg = null;
            }
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(new Uri[]{uri1});
                mUploadMsgs = null;
            }
        } else {

            // An empty or missing photo answers both callbacks with null, so the page stops
            // waiting.
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }

            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
        }
    }


    public class AndroidtoJs {

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public String showToast(String toast) {
            // Shows a fixed toast and returns a fixed string; the argument is not used.
            Utils.toast("JS调用了Android的showToast方法");
            return "返回值测试";
        }

        @JavascriptInterface
        public String obtainUserInFoFromApp() {
            // Returns a JSON text with the card number stored under "cardnum" (default ""), the
            // current user's employee id, and orderSource "3".
            return "{\"from\":\"Android\",\"kahao\":\"" + SPUtils.get(context, "cardnum", "") + "\", \"empid\":\"" + DataManager.getUser().getEmployeeid() + "\",\"orderSource\":\"3\"}";
        }

        @JavascriptInterface
        public void backToNative() {
            Log.d("h5tag", "--------------backToNative---------------------");
            // Lets the page close this activity.
            H5Activity.this.finish();
        }

    }

    /**
     * Result of parse: baseUrl is the part before the first "?", and params holds the query pairs;
     * both are null for null or blank input.
     */
    public static class UrlEntity {
        public String baseUrl;

        public Map<String, String> params;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 145 is handled here. The first denied permission answers the pending
        // array callback with null, stores whether the system will no longer show a prompt, and
        // returns without the dialog; granted permissions store false.
        if (requestCode == 145) {
            int length = grantResults.length;
            for (int i = 0; i < length; i++) {
                final String permission = permissions[i];
                int grantResult = grantResults[i];
                if (grantResult == PackageManager.PERMISSION_DENIED) {//权限不允许
                    onReceiveValue();
                    //如果是不再提示  并且不再被允许就执行
                    final boolean noPrompt = !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    SpUtil.putBoolean(permission, noPrompt);
                    return;
                }
                SpUtil.putBoolean(permission, false);
            }
            // With every permission granted, the dialog reopens in the mode matching the pending
            // request.
            showSelectPictrueDialog(fileChooserParams != null ? 1 : 0, fileChooserParams);
        }
    }

    /**
     * Answers a pending array callback with null and clears it; the single-Uri callback is left as
     * is.
     */
    public void onReceiveValue() {
        //立即断开
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }
    }

}
