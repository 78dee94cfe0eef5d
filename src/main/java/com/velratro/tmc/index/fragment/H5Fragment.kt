/*
 * Hosts a web page in fragmentWebView, loading the URL passed in the fragment arguments and
 * sending most link clicks to H5ActivityForH5 instead of loading them in place. Pages can ask for
 * a file in two ways: the older single-Uri callback is kept in mUploadMsg and the array callback
 * in mUploadMsgs. Each request opens a bottom sheet offering album or camera, and the pending
 * callback is answered in onActivityResult, in takePictureFromCamera or when the sheet is
 * dismissed. A JavaScript-callable EveryDayDialog.show() fetches a daily tag bean and opens a
 * share dialog, whose bitmap can then be shared through the Umeng ShareAction. onStop stores a
 * timestamp on the application object, and onResume reloads the page if more than thirty minutes
 * have passed since then.
 */
package com.velratro.tmc.index.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.Fragment
import android.support.v4.content.FileProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import com.velratro.tmc.H5.BasicWebViewClientEx
import com.velratro.tmc.H5.BridgeUtil
import com.velratro.tmc.H5.H5ActivityForH5
import com.velratro.tmc.H5.MyWebChromeClient
import com.velratro.tmc.H5.MyWebView
import com.velratro.tmc.MyApplication
import com.velratro.tmc.R
import com.velratro.tmc.base.bean.BaseResponseBean
import com.velratro.tmc.index.IndexActivity
import com.velratro.tmc.index.bean.EveryDayTagBean
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxObserver
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import com.velratro.tmc.utils.FileUtils
import com.velratro.tmc.utils.MyImageUtils
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.views.dialog.BottomShareDialogFragment
import com.velratro.tmc.views.dialog.CenterShareDialogFragment
import com.iolll.telvobex.ifunction.IFunction
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_h5.*
import java.io.File
import java.io.IOException
import java.util.HashMap

class H5Fragment : Fragment() {

    /**
     * Temp image created by takeCameraPhoto for the camera to write into; takePictureFromCamera
     * reads it once the REQUEST_FILE_CAMERA_CODE result arrives, and it is not cleared afterwards.
     */
    private var mTakePhotoFile: File? = null
    /**
     * Set only by openFileChooserCallBack; answered and nulled by the REQUEST_FILE_CHOOSER_CODE
     * result or by takePictureFromCamera.
     */
    private var mUploadMsg: ValueCallback<Uri>? = null//文件

    /**
     * Set by showFileChooserCallBack; answered and nulled by the REQUEST_SELECT_FILE_CODE result,
     * by takePictureFromCamera or by the bottom sheet's dismiss listener.
     */
    private var mUploadMsgs: ValueCallback<Array<Uri>>? = null


    companion object {
        /**
         * Argument key read in onActivityCreated; the value under it must be a non-null String,
         * because the cast there throws otherwise.
         */
        val PAGE_URL = "page_url"
    }

    /**
     * A new sheet is built on every showSelectPictrueDialog call, and onActivityResult dismisses
     * the latest one.
     */
    private var selectPicDialog: BottomSheetDialog? = null
    /**
     * These three request codes pick the branch taken in onActivityResult.
     */
    private val REQUEST_FILE_CHOOSER_CODE = 101
    private val REQUEST_FILE_CAMERA_CODE = 102
    val REQUEST_SELECT_FILE_CODE = 100
    /**
     * The three values below are passed to MyImageUtils.compressImage in the order width, height,
     * size.
     */
    val IMAGE_COMPRESS_SIZE_DEFAULT = 400
    val COMPRESS_MIN_HEIGHT = 900
    val COMPRESS_MIN_WIDTH = 675

    /**
     * Empty means no page: both loadUrl calls are skipped while it stays "".
     */
    var url = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_h5, container, false)
    }

    /**
     * Setup runs here because both the inflated fragmentWebView and a non-null activity are
     * needed, and the bridge objects are added before the first loadUrl.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (arguments != null) {
            url = arguments!!.get(PAGE_URL) as String
        }
        System.out.println("呃呃呃呃呃" + url)
        // Refers to the same WebSettings object as fragmentWebView.settings, so the writes through
        // either name below act on one settings object.
        val mWebSettings = fragmentWebView.settings
        fragmentWebView.settings.defaultTextEncodingName = "utf-8"

        //自适应屏幕,缩放多少倍
        fragmentWebView.settings.loadWithOverviewMode = true
        //自适应屏幕
        fragmentWebView.settings.useWideViewPort = true


        fragmentWebView.settings.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。

        fragmentWebView.settings.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放

        fragmentWebView.settings.displayZoomControls = false //隐藏原生的缩放控件

        fragmentWebView.isVerticalScrollBarEnabled = true
        fragmentWebView.isHorizontalScrollBarEnabled = false//去掉横向节后条


        fragmentWebView.settings.blockNetworkImage = false


        //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragmentWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        //5.0以上开启混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            fragmentWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }


        mWebSettings!!.domStorageEnabled = true
        mWebSettings!!.setDefaultTextEncodingName("UTF-8")
        mWebSettings!!.allowContentAccess = true// 是否可访问Content Provider的资源，默认值 true
        mWebSettings!!.allowFileAccess = true    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        mWebSettings!!.allowFileAccessFromFileURLs = false
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        mWebSettings!!.allowUniversalAccessFromFileURLs = false
        // JavaScript objects added to a WebView only appear after the next page load, so these
        // registrations must come before loadUrl near the end of this method.
        BridgeUtil.addBridgeFunction(fragmentWebView, activity!!)
        // Page script calls EveryDayDialog.show(), which leads to getTagByEveryDay.
        // JavascriptInterface methods run on a WebView background thread, so the request result is
        // moved back to the main thread before any dialog is shown.
        fragmentWebView.addJavascriptInterface(EveryDayDialog(IFunction.Run<String> { getTagByEveryDay() }), "EveryDayDialog")
        // JS交互
        mWebSettings!!.javaScriptEnabled = true

        fragmentWebView.webViewClient = object : BasicWebViewClientEx() {

            // The WebView calls this overload on API 24 and above. Returning true cancels the
            // in-place load, and false lets the WebView load the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request?.url?.toString()?.startsWith("tel:") == true) {
                    val uri = request?.url
                    val mIntent = Intent(Intent.ACTION_VIEW, uri);
                    startActivity(mIntent);
                    return true
                } else {
                    val url = request?.url?.path.toString()
                    if (url != "/index" && url.indexOf("crm/procenter/tocenter") != -1) {
                        return false
                    } else {
                        H5ActivityForH5.launch(activity!!, IndexActivity::class.java.name.toString(), request?.url.toString())
                        return true
                    }
                }
            }

            // This is the older String overload. The !! on startsWith requires url to be non-null.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url)
                //如果是要跳转到拨号界面
                if (url?.startsWith("tel:")!!) {
                    //直接跳转到拨号界面   直接赋值
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)) //直接赋值
                    startActivity(intent)
                    return true
                } else {
                    //页面跳转跟随webview
                    val path = uri.path
                    // Unlike the request overload, a null path here, as with opaque URIs, ends at
                    // return false, so the WebView loads the link itself.
                    if (path != null) {
                        if (path != "/index" && path.indexOf("crm/procenter/tocenter") != -1) {
                            return false
                        } else {
                            H5ActivityForH5.launch(activity!!, IndexActivity::class.java.name.toString(), url)
                            return true
                        }
                    }
                }
                return false
            }
        }


        fragmentWebView.setOpenFileChooserCallBack(object : MyWebChromeClient.OpenFileChooserCallBack {
            // Tag 0 tells showSelectPictrueDialog to use the single-Uri album path.
            override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                mUploadMsg = uploadMsg
                showSelectPictrueDialog(0, null);
            }

            override fun showFileChooserCallBack(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
                // A previous array request that is still pending gets null first, so that request
                // is closed before its callback is replaced.
                if (mUploadMsgs != null) {
                    mUploadMsgs?.onReceiveValue(null)
                }
                mUploadMsgs = filePathCallback
                showSelectPictrueDialog(1, fileChooserParams);
            }
        })

        if (url != "") {
            fragmentWebView.loadUrl(url)
        }

        System.out.println("呃呃呃呃呃" + url == null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        // The application object holds this time so that onResume can measure how long the app was
        // away.
        Utils.getMyApp().onStop = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        //刷新
        if (Utils.getMyApp().onStop != null) {
            // 30 * 60 * 1000 = 1,800,000 ms. A stop at time t followed by a resume at t + 31
            // minutes reloads the page, and a resume at t + 29 minutes does not. No reload happens
            // before the first onStop, since the stored time is still null then.
            if (System.currentTimeMillis() - Utils.getMyApp().onStop!!
                    > 30 * 60 * 1000
            ) {
                if (url != "") {
                    fragmentWebView.loadUrl(url)
                }

                System.out.println("重新加载url" + url == null)
            }
        }
    }


    /**
     * Builds a JSON body from the current user's id and company id, signs it with
     * CommonRequestParams.getSign and sends it on the io scheduler. The result is observed on the
     * main thread, because this method is reached from the JavaScript bridge thread.
     */
    fun getTagByEveryDay() {
        val map = HashMap<String, String>()
        map["loginuserid"] = DataManager.getUser().id.toString()
        map["cid"] = DataManager.getUser().companyid.toString()
        val json = AppUtils.dataToJson(map)

        RxRetrofitManager.getInstance().apiService.getTagByEveryDay(
            json, "xinglvand",
            CommonRequestParams.getSign(json), MyApplication.globalLoggedKey
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                RxObserver<BaseResponseBean<EveryDayTagBean>>(
                    context,
                    false
                ) {
                override fun onFailed(response: BaseResponseBean<EveryDayTagBean>?) {
                    // Shows the server's msg, or whatever ToastUtils does with null when the
                    // response itself is null.
                    ToastUtils.showTextToast(response?.msg)
                }

                override fun onSuccess(response: BaseResponseBean<EveryDayTagBean>?) {
                    val tagBean = response?.data
                    // The is-check also rejects null, so a success that carries no data shows
                    // nothing.
                    if (tagBean is EveryDayTagBean) {
                        shareEveryDayTagDialog(tagBean)
                    }
                }
            })

    }

    /**
     * 显示每日好游票分享弹框
     * @param tagBean 每日好游票bean
     */
    private fun shareEveryDayTagDialog(
        tagBean: EveryDayTagBean
    ) {
        // The dialog renders the tag image, date and text. Its confirm callback supplies a Bitmap,
        // which goes on to the second-stage share sheet.
        CenterShareDialogFragment.Builder()
            .setDialogImageUrl(tagBean.imgUrl)
            .setDialogDayOfDate(tagBean.getDayTagDay())
            .setDialogMonthOfDate(tagBean.getDayMonth())
            .setDialogContentText(tagBean.content)
            .setDialogGravity(0)
            .setDialogAnimationType(1)
            .build()
            .setViewsClickListener(object : CenterShareDialogFragment.OnViewsClickListener {
                override fun onConfirmListener(bitmap: Bitmap) {
                    //分享每日好游票到微信
                    sharePictureToWX(bitmap)
                }
            })
            .show(fragmentManager, "centerShareDialog")
    }

    /**
     * 分享到微信
     */
    private fun sharePictureToWX(bitmap: Bitmap) {
        // A second sheet offers two targets, and both share the same bitmap.
        BottomShareDialogFragment.Builder()
            .setDialogGravity(1)
            .setDialogAnimationType(0)
            .build()
            .setViewsClickListener(object : BottomShareDialogFragment.OnViewsClickListener {
                override fun onShareWXFriend() {
                    //微信好友
                    if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        val image = UMImage(activity, bitmap)
                        // The same bitmap serves as both the image and its thumbnail.
                        image.setThumb( UMImage(activity,  bitmap))
                        //微信
                        ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image)
                            .share()
                    }
                }

                override fun onShareWXCircle() {
                    //微信朋友圈
                    if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        // Same steps as the friend share, except that the platform is
                        // WEIXIN_CIRCLE.
                        val image = UMImage(activity, bitmap)
                        image.setThumb(UMImage(activity, bitmap))
                        //微信朋友圈
                        ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(image).share()
                    }
                }

            })
            .show(fragmentManager, "bottomShareDialog")
    }

    /**
     * The instance is exposed to page script under the name "EveryDayDialog". show() passes an
     * empty string to the callback, whose lambda ignores it.
     */
    class EveryDayDialog(var callback: IFunction.Run<String>) {
        @JavascriptInterface
        fun show() {
            System.out.println("呜呜呜呜 ")
            callback.run("")
        }
    }

    private fun showSelectPictrueDialog(tag: Int, fileChooserParams: WebChromeClient.FileChooserParams?) {
        // tag 0 serves the single-Uri callback; any other value serves the array callback together
        // with fileChooserParams.
        selectPicDialog = BottomSheetDialog(context!!, R.style.Dialog_NoTitle)
        //点击dialog外部，dialog消失的监听
        selectPicDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
            // Closing the sheet answers a pending array request with null. onActivityResult
            // answers the callbacks before it dismisses the sheet, so on that path the listener
            // finds mUploadMsgs already null and sends nothing.
            if (mUploadMsgs != null) {
                mUploadMsgs?.onReceiveValue(null)
                mUploadMsgs = null
            }
        })

        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_bottom_select_pictrue, null)

        val item_select_pictrue_album = contentView.findViewById<TextView>(R.id.tv_select_pictrue_album)
        val item_select_pictrue_camera = contentView
            .findViewById<TextView>(R.id.tv_select_pictrue_camera)
        val item_select_pictrue_cancel = contentView
            .findViewById<TextView>(R.id.tv_select_pictrue_cancel)

        //选取相册
        item_select_pictrue_album.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The legacy path opens a generic chooser for any openable type, and its result is
                // matched by REQUEST_FILE_CHOOSER_CODE.
                if (tag == 0) {
                    val intent: Intent = Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.type = "*/*";
                    startActivityForResult(
                        Intent.createChooser(intent, "File Browser"),
                        REQUEST_FILE_CHOOSER_CODE
                    );
                } else {
                    try {
                        // createIntent applies the page's accept types; fileChooserParams is only
                        // used on API 21 and above.
                        val intent = if (Build.VERSION.SDK_INT >= 21 && fileChooserParams != null) {
                            fileChooserParams!!.createIntent()
                        } else {
                            null
                        }
                        //跳转到文件浏览器
                        startActivityForResult(intent, REQUEST_SELECT_FILE_CODE)
                    } catch (e: ActivityNotFoundException) {
                        // If no activity can handle the intent, the array callback is cleared
                        // here.
                        mUploadMsgs = null
                    }

                }
            }
        })

        //选取照相
        item_select_pictrue_camera.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The camera serves both tags, and takePictureFromCamera answers whichever
                // callback is currently set.
                takeCameraPhoto()
            }
        })

        //取消选择照片
        item_select_pictrue_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                selectPicDialog!!.dismiss()
            }
        })

        selectPicDialog!!.setContentView(contentView)
        selectPicDialog!!.show()
    }

    /**
     * 拍照获取图片
     */
    fun takeCameraPhoto() {
        // 判断设备是否支持相机
        if (!context!!.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // Without a camera, only a toast is shown and no capture is started.
            Toast.makeText(context, "设备无摄像头", Toast.LENGTH_SHORT).show();
            return
        }

        // 获取储存路径
        val photoPath = FileUtils.getFilePath(
            context, Environment.DIRECTORY_DCIM
        )

        // 创建目录
        var cameraPath = photoPath.absolutePath
        // Uses a subfolder under the DCIM path. If mkdir fails, cameraPath stays on the parent
        // directory, so the photo is still saved there.
        val outDir = File("$cameraPath/velratro/")
        if (!outDir.exists()) {
            val b = outDir.mkdir()
            if (b) {
                cameraPath = "$cameraPath/velratro/"
            }
        } else {
            cameraPath = "$cameraPath/velratro/"
        }

        // 获取时间戳，降低重复率
        val timestamp = System.nanoTime().toString()

        // 调用相机拍照
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                // On IOException this returns without starting the camera.
                mTakePhotoFile = File.createTempFile("velratro" + timestamp, ".jpg", File(cameraPath));
            } catch (e: IOException) {
                // 无法创建照片文件时不拍照
                return
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTakePhotoFile));
            startActivityForResult(takePictureIntent, REQUEST_FILE_CAMERA_CODE);
        } else {
            try {
                mTakePhotoFile = File.createTempFile("velratro" + timestamp, ".jpg", File(cameraPath));
                val contentUri = FileProvider.getUriForFile(context!!, "com.velratro.tmc.fileprovider", mTakePhotoFile!!);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, REQUEST_FILE_CAMERA_CODE);
            } catch (e: IOException) {
                // 无法创建照片文件时不拍照
            }
        }
    }

    /**
     * Dispatches the result by request code; the sheet is dismissed only after each callback has
     * been answered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_FILE_CODE) {
            // parseResult turns a cancel into null and a pick into a Uri array. Below API 21 a
            // select-file result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsgs == null) {
                    return;
                }
                mUploadMsgs?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mUploadMsgs = null;

            }
        } else if (requestCode == REQUEST_FILE_CHOOSER_CODE) {
            if (mUploadMsg == null) {
                return;
            }
            var result: Uri? = null
            // 注意：对于某些设备，当响应码Activity.RESULT_OK时，这个data有可能为null
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            mUploadMsg!!.onReceiveValue(result)
            mUploadMsg = null
        } else if (requestCode == REQUEST_FILE_CAMERA_CODE) {
            // resultCode is not checked here. A cancelled capture leaves the zero-length file made
            // by createTempFile, which takePictureFromCamera treats as no photo.
            takePictureFromCamera()
        }
        selectPicDialog!!.dismiss()
    }

    private fun takePictureFromCamera() {
        println("mFileFromCamera.exists() " + (mTakePhotoFile?.exists()) + " mf " + mTakePhotoFile);
        // A missing file, a file that does not exist or a zero-length file all count as no photo,
        // and every pending callback gets null.
        if (mTakePhotoFile == null || !mTakePhotoFile!!.exists() || (mTakePhotoFile!!.length() == 0L)) {
            if (mUploadMsg != null) {
                mUploadMsg?.onReceiveValue(null)
                mUploadMsg = null
            }
            if (mUploadMsgs != null) {
                mUploadMsgs!!.onReceiveValue(null)
                mUploadMsgs = null
            }
            //onReceiveValue方法能且只能调用一次，否则重新设置为空，下次用户再次请求的时候重新获取
            //设为空，如果此次没有取消，那么再次获取的时候就不为空
        } else {
            val fileName = mTakePhotoFile!!.absolutePath
            // The compressed file, not the original capture, is what gets scanned and sent to the
            // page.
            val compressedFile = MyImageUtils.compressImage(
                context, fileName,
                COMPRESS_MIN_WIDTH, COMPRESS_MIN_HEIGHT, IMAGE_COMPRESS_SIZE_DEFAULT
            )
            val imageUri = Uri.fromFile(compressedFile)
            //更新系统相册
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri)
            context!!.sendBroadcast(mediaScanIntent)
            val fileUri = Uri.fromFile(compressedFile)
            // Both the single-Uri callback and the array callback receive the compressed file's Uri.
            if (mUploadMsg != null) {
                //5.0以下获如果是上传图片，上传单张图片
                mUploadMsg!!.onReceiveValue(fileUri);
                mUploadMsg = null;
            }
            if (mUploadMsgs != null) {
                // The array callback expects an array, so the single Uri is wrapped as a
                // one-element array.
                val uris = arrayOf(fileUri)
                mUploadMsgs!!.onReceiveValue(uris)
                mUploadMsgs = null
            }
        }
    }
}
