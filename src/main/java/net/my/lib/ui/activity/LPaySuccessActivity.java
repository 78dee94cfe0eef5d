/*
 * Shows a result screen built from intent extras and lets the user either close it or share it to
 * WeChat as a mini program card. initView reads the extras, renders csxcy as HTML in libTvCsmc,
 * shows input_zfy, loads the cstp image and requests runtime permissions. initData runs after it
 * and sets libTvCsmc again to the raw csxcy string. The layout gets the activity as self, and
 * onItemClick chooses the action by index. shareMINApp builds the card from the stored extras and
 * the current libTvCsmc text, and shareListener shows or closes the progress dialog around the
 * share.
 */
package net.my.lib.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.utils.SocializeUtils;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.constant.Defaultcontent;
import net.my.lib.databinding.ActivityLpaySuccessBinding;

public class LPaySuccessActivity extends LibBaseActivity {

    private ActivityLpaySuccessBinding mBinding;
    private String ddbh;
    private String cstp;
    private String csmc;
    private SHARE_MEDIA share_media;
    private ProgressDialog dialog;
    private String input_zfy;
    private String zfy;
    private String csxcy;
    private String slr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lpay_success);
        mBinding.setSelf(this);
        initView();
        initData();
    }

    private void initView() {
        initToolbar("心意选");
        Intent intent = getIntent();
        ddbh = intent.getStringExtra("ddbh");
        cstp = intent.getStringExtra("cstp");
        csmc = intent.getStringExtra("csmc");
        csxcy = intent.getStringExtra("csxcy");
        zfy = intent.getStringExtra("zfy");
        slr = intent.getStringExtra("slr");
        // The csxcy extra must be present, because a missing extra gives null and this call
        // throws. Each <br> is turned into <br/> before the text is parsed as HTML.
        String replace = csxcy.replace("<br>","<br/>");
        input_zfy = intent.getStringExtra("input_zfy");
        mBinding.libTvCsmc.setText(Html.fromHtml(replace));
        // Adding an empty string means a missing input_zfy is shown as the text null instead of
        // failing.
        mBinding.libTvZfy.setText("" + input_zfy);
        // The image URL is the server address from API with cstp appended directly, and no
        // separator is added.
        Glide.with(this).load(API.getIpAddress() + cstp).into(mBinding.libImgFx);
        // Runtime permission requests exist only from API 23 up. The result callback will carry
        // 123 as the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS}
                    , 123);
        }
    }

    private void initData() {
        mBinding.libTvCsmc.setText(csxcy);
    }

    public void onItemClick(int index) {
        switch (index) {
            case 0:
                // Index 0 sets the static ResutlObj of LProductDetailsActivity to 1 and closes
                // this screen. Any index other than 0 or 1 does nothing.
                LProductDetailsActivity.ResutlObj = 1;
                finish();
                break;
            case 1:
                shareMINApp();
                break;

        }
    }

    //分享到小程序
    public void shareMINApp() {
        UMMin umMin = new UMMin(Defaultcontent.url);
        umMin.setThumb(new UMImage(this, API.getIpAddress() + cstp));
        // The title is whatever libTvCsmc holds at this moment, which after initData is the raw
        // csxcy string.
        umMin.setTitle(""+mBinding.libTvCsmc.getText().toString());
        umMin.setDescription(Defaultcontent.text);
        // The values are joined as they are, and the zfy parameter carries input_zfy, not the zfy
        // field. For example, ddbh A1, cstp /p.png, input_zfy 5, slr s and csxcy t give
        // /pages/separate/separate?ddbh=A1&cstp=/p.png&zfy=5&slr=s&csxcy=t.
        umMin.setPath("/pages/separate/separate?ddbh=" + ddbh + "&cstp=" + cstp + "&zfy=" + input_zfy + "&slr=" + slr + "&csxcy=" + csxcy);
        //绑定小程序
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(LPaySuccessActivity.this).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * The dialog opens when a share starts and is closed on success, error or cancel, so every
     * outcome ends with it dismissed.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
        }
    };

    /**
     * After the base class has handled it, every result is also passed to the share SDK instance
     * for this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
