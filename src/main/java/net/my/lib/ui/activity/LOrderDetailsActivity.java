/*
 * Shows one order passed as a serializable "rows" extra. initView reads the order, and initData,
 * which must run after it, fills the header, starts a countdown from the payment time, sets up the
 * item list and an empty receiver list, then branches on the status code. The "zengsongzhong" and
 * "yiwancheng" statuses each reveal the receiving section and fetch the order's receiver records
 * over POST, appending them to the receiver list; other statuses leave the layout unchanged. A
 * button shares the order as a WeChat mini-program card through the UMeng SDK, whose activity
 * results are forwarded here.
 */
package net.my.lib.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.utils.SocializeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.constant.CountDownUtil;
import net.my.lib.constant.Defaultcontent;
import net.my.lib.databinding.ActivityOrderDetailBinding;
import net.my.lib.model.LMyOrdersBean;
import net.my.lib.model.LReceiveBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.adapter.LMindReceiverAdapter;
import net.my.lib.ui.adapter.LOrderDetailAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.MyJson;
import net.my.lib.util.StringUtil;

public class LOrderDetailsActivity extends LibBaseActivity {
    private static final String TAG = "yff";
    ActivityOrderDetailBinding mBinding;
    private ProgressDialog dialog;
    LOrderDetailAdapter lOrderDetailAdapter;
    LMyOrdersBean.Rows row;
    LReceiveBean receiveBean;
    LMindReceiverAdapter receiverAdapter;
    /**
     * Held in a field so onDestroy can cancel it; a running timer would otherwise keep updating
     * views after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        mBinding.setSelf(this);
        initView();
        initData();
    }

    private void initView() {
        initToolbar("订单详情");
        // row is null if the extra is missing, and initData dereferences it without a check.
        row = (LMyOrdersBean.Rows) getIntent().getSerializableExtra("rows");
    }

    private void initData() {
        Log.d(TAG, "initData: ===>" + row.toString());
        mBinding.libBtnDdxqScxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMINApp();
            }
        });
        mBinding.libActivityOrderDetailCity.setText(row.getChengShi().getChengShiMC());
        mBinding.libActivityOrderDetailStatus.setText("" + row.getDingDanZT().getDingDanZTMC());
        mBinding.libActivityOrderDetailId.setText(row.getDingDanBH());
        String zhifuqian = row.getZhiFuSJ();
        // split takes a regex, so the dot is escaped; a time such as "12:30:45.0" is shown as
        // "12:30:45".
        String[] strings = zhifuqian.split("\\.");
        mBinding.libActivityOrderDetailDate.setText(strings[0]);
        mBinding.libActivityOrderDetailSum.setText("" + row.getDingDanJE());

        String date = row.getZhiFuSJ();
        String s1 = null;
        try {
            // dateToStamp's result is parsed as a long and used as the timer's total length in
            // milliseconds. A ParseException skips the timer, but the rest of initData still runs.
            s1 = CountDownUtil.dateToStamp(date);
            Log.d("sj", s1);
            long l = Long.parseLong(s1);//转long类型
            //计算时间
            countDownTimer = new CountDownTimer(l, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds remaining are broken into clock fields. For 93784 seconds:
                    // days 93784/86400 = 1, hours 26 % 24 = 2, minutes 1563 % 60 = 3, seconds 4.
                    Long mss = (Long) millisUntilFinished / 1000;

                    if (mss < 0) {
                        mBinding.libActivityOrderDetailClock.setVisibility(View.GONE);
                    }
                    Long days = mss / 60 / 60 / 24;
                    Long hours = (mss / 60 / 60) % 24;
                    Long minutes = mss / 60 % 60;
                    Long seconds = mss % 60;
                    mBinding.libTvSysjDay.setText(days + "");
                    mBinding.libTvSysjHour.setText(hours + "");
                    mBinding.libTvSysjMin.setText(minutes + "");
                    mBinding.libTvSysjSec.setText(seconds + "");
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The item list uses the order's own detail rows. The receiver adapter starts empty and is
        // filled by requestReceiver, so it must exist before the status branch below triggers that
        // request.
        lOrderDetailAdapter = new LOrderDetailAdapter(this, row.getDingDanMX());
        mBinding.linbOrderDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.linbOrderDetailsRv.setAdapter(lOrderDetailAdapter);
        receiverAdapter = new LMindReceiverAdapter(getContext(), new ArrayList<LReceiveBean.RowsBean>());
        mBinding.reveiveRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.reveiveRv.setAdapter(receiverAdapter);

        Log.d(TAG, "initData: " + " ===结果" + row.toString());
        // Only these two status codes fetch receivers, and at most one branch runs, so rows are
        // appended once per screen.
        if (row.getDingDanZT().getPinYinQM().equals("zengsongzhong")) {
            orderWaiting();//赠送中
            Log.d(TAG, "initData: 赠送中");
        } else if (row.getDingDanZT().getPinYinQM().equals("yiwancheng")) {
            orderFinish();//已完成
            Log.d(TAG, "initData: 已完成");
        }
    }

    /**
     * Hides the past section, shows the receiving section, and builds the caption from getLingQuJD
     * as the number of shares claimed so far.
     */
    private void orderWaiting() {
        mBinding.libActivityOrderDetailPast.setVisibility(View.GONE);
        mBinding.libActivityOrderDetailReceiving.setVisibility(View.VISIBLE);
        mBinding.libActivityOrderDetailShuoming.setText("已领取" + row.getLingQuJD() + "份心意");
        mBinding.libActivityOrderDetailShuoming.setVisibility(View.VISIBLE);//显示
        requestReceiver(row.getDingDanDM());//接收心意人
    }

    /**
     * Works like orderWaiting but also hides the countdown clock and shows a fixed completion
     * message instead of the claimed count.
     */
    private void orderFinish() {
        mBinding.libActivityOrderDetailPast.setVisibility(View.GONE);
        mBinding.libActivityOrderDetailReceiving.setVisibility(View.VISIBLE);
        mBinding.libActivityOrderDetailClock.setVisibility(View.GONE);
        mBinding.libActivityOrderDetailShuoming.setVisibility(View.VISIBLE);
        mBinding.libActivityOrderDetailShuoming.setText("订单已领取完成");
        requestReceiver(row.getDingDanDM());
    }


    /**
     * Shows the progress dialog when a share starts and closes it on result, error or cancel, so
     * each outcome ends the dialog.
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

    //分享到小程序
    public void shareMINApp() {

        // The thumbnail URL is the server address from API plus the city's stored image file name.
        UMMin umMin = new UMMin(Defaultcontent.url);
        umMin.setThumb(new UMImage(this, API.getIpAddress()+row.getChengShi().getXiaoChengXBJT().getCunChuWJM()));
        umMin.setTitle(""+row.getChengShi().getChengShiXCWA());
        umMin.setDescription(Defaultcontent.text);
        // An empty blessing falls back to a default message before it goes into the path.
        String s = row.getZhuFuY();
        if (StringUtil.isNullOrEmpty(s)) {
            s = "我在出差途中，牵挂你！快填写地址收下我的心意吧";
        }
        // The path's query string carries the order number, image file name, blessing, owner name
        // and city text, concatenated as they are.
        umMin.setPath("/pages/separate/separate?ddbh=" + row.getDingDanBH() + "&cstp=" + row.getChengShi().getXiaoChengXBJT().getCunChuWJM() + "&zfy=" + s + "&slr=" + row.getSuoYouZhe().getYongHuMC() + "&csxy=" + row.getChengShi().getChengShiXCWA());
        //绑定小程序
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        // Sends the card to WeChat, and shareListener reports the outcome.
        new ShareAction(LOrderDetailsActivity.this).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are also passed to the share SDK so it can finish a WeChat share and call
        // shareListener.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Null when dateToStamp failed and no timer was created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    private void requestReceiver(int id) {
        HashMap<String, Object> dir = new HashMap<>();
        dir.put("property", "liWuLQJLDM");
        dir.put("dir", "ASC");
        HashMap<String, Object> value = new HashMap<>();
        value.put("property", "dingDan.id");
        value.put("operator", "=");
        value.put("value", id);
        // The filter reads, for example, {"property":"dingDan.id","operator":"=","value":42}, and
        // results are sorted by liWuLQJLDM ascending. Disabling HTML escaping keeps "=" literal.
        String valuenew = new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(value);

        PostRequest mOkGO = (PostRequest) ((PostRequest) (OkGo.<String>post("https://service.example/esb?gn=lwlqjl&cz=listvalid&token=" + LUserInfoUtils.getInstance().getToken()))
                .params("orderBy", "[" + MyJson.toJson(dir) + "]", new boolean[0]))
                .params("query", "[" + valuenew + "]", new boolean[0]);
        mOkGO.execute(new DialogCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed only on a successful HTTP status; its rows are then appended
                // to the receiver list.
                if (response.getRawResponse().isSuccessful()) {
                    Log.d(TAG, "onSuccess: 结果0" + response.body().toString());
                    receiveBean = MyJson.fromJson(response.body().toString(), LReceiveBean.class);
                    Log.d(TAG, "onSuccess: 结果" + receiveBean.toString());
                    receiverAdapter.addData(receiveBean.getRows());
                    mBinding.reveiveRv.setAdapter(receiverAdapter);
                }
            }
        });
    }

}
