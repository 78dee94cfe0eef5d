/*
 * Shows one user's bill screen. It logs in with the "userid" extra, and only after that login
 * succeeds does it load the filtered orders list, the quota figures and the latest bill; each load
 * is its own OkGo request whose callback writes a field and updates the data-bound views. The
 * latest bill is also fetched again on every onResume. Repaying is a chain: onClick case 4 asks
 * the server for a repayment order, a PayDialog offers payment, and the pay call returns WeChat
 * pay parameters. The handler passes those parameters to handlerMessage, which launches the WeChat
 * payment. Each order row can also be shared to WeChat as a mini program card through the Umeng
 * share SDK, whose listener is built in the instance initializer.
 */
package net.my.lib.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.constant.Defaultcontent;
import net.my.lib.databinding.ActivityLmindBillBinding;
import net.my.lib.model.DdtjBean;
import net.my.lib.model.LLatestBillBean;
import net.my.lib.model.LMyOrdersBean;
import net.my.lib.model.LibOpenBean;
import net.my.lib.model.QuotaBean;
import net.my.lib.model.WxPayBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.adapter.LMindRecordListAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.AppUtils;
import net.my.lib.util.IntentUtil;
import net.my.lib.util.MyJson;
import net.my.lib.util.PayUtil;
import net.my.lib.util.StringUtil;
import net.my.lib.util.handler.WeakReferenceHandler;
import net.my.lib.view.PayDialog;

/**
 * Acts as the handler's message listener, so pay parameters parsed in an OkGo callback reach
 * handlerMessage.
 */
public class LMindBillActivity extends LibBaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    private ActivityLmindBillBinding mBinding;

    private LMindRecordListAdapter adapter;

    /**
     * ed and zed hold the quota values from the last successful addEd response; ed is the main
     * figure and zed the total line.
     */
    private double ed;

    private double zed;

    private QuotaBean quotaBean;

    /**
     * Null until the orders request succeeds; item clicks index into its rows by adapter position,
     * which match because the adapter is filled only from these rows.
     */
    private LMyOrdersBean lMyOrdersBean;

    /**
     * Starts as an empty instance so onClick case 4 and the pay dialog can read it before the
     * first bill response arrives; each requestLatestBill success replaces it.
     */
    private LLatestBillBean lLatestBillBean = new LLatestBillBean();

    /**
     * Starts non-null so the check in requestLimit's onFinish can call isSuccess() even when
     * onSuccess returned early.
     */
    private LibOpenBean libOpenBean = new LibOpenBean();

    private DdtjBean ddtjBean;

    /**
     * ddid and ddbh come from the latest repayment-order response and are read later by the pay
     * dialog's click, so they must outlive that callback.
     */
    private int ddid;

    private String ddbh;

    private WxPayBean wxPayBean;

    /**
     * Created in initData; payDingdan posts to it and it delivers to handlerMessage on this
     * listener.
     */
    WeakReferenceHandler.HandlerHolder handler;
    //微信支付
    private IWXAPI api;
    /**
     * Assigned in the instance initializer, so it is already set before onCreate and before any
     * share.
     */
    private UMShareListener shareListener;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lmind_bill);
        mBinding.setSelf(this);
        // initView must run before initData: the login callback chain ends in requestMyOrders,
        // which adds rows to the adapter created in initView.
        initView();
        initData();
    }

    private void initView() {
        initToolbar("心意账单");
        mBinding.mindBillRv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LMindRecordListAdapter(getContext(), new ArrayList<>());

        mBinding.mindBillRv.setAdapter(adapter);

        // Only the item body and the send button react; both index lMyOrdersBean rows by position,
        // which relies on the orders response having arrived.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    intent(position);
                } else if (view.getId() == R.id.send_mind) {
                    LMyOrdersBean.Rows rows = lMyOrdersBean.getRows().get(position);
                    shareMINApp(rows);
                }
            }
        });
    }

    private void initData() {

        // The login id arrives under the extra "userid" and is sent on as accid; a missing extra
        // gives null.
        String orderId = getIntent().getStringExtra("userid");
        requestLimit(orderId);

        handler = new WeakReferenceHandler.HandlerHolder(this);

        // registerApp binds the app id to the WeChat client before any PayReq is sent from
        // handlerMessage.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

    }

    public void onClick(int viewId) {
        // Every action, closing (0) included, is ignored until a successful login has stored user
        // info.
        if (!LUserInfoUtils.getInstance().getUserInfo().isSuccess()) {
            return;
        }
        // Id 3 and any other unlisted id fall to default and do nothing; 1, 2 and 5 all use
        // request code 100, whose result only reaches onActivityResult.
        switch (viewId) {
            case 0:
                finish();
                break;
            case 1:
                IntentUtil.startForResult(this, LMessageActivity.class, 100);
                break;
            case 2:
                IntentUtil.startForResult(this, LHistoricalBillActivity.class, 100);
                break;
//          立即还款
            case 4:
                // Uses the zdid of the bill last loaded by requestLatestBill.
                repay(lLatestBillBean.getZdid());
                break;
            case 5:
                IntentUtil.startForResult(this, LMindRecordActivity.class, 100);
                break;
            default:
                break;
        }
    }

    /**
     * 获取心意额度
     */
    private void addEd() {
        OkGo.<String>post("https://api.example/esb?gn=yh&cz=syed&token="
                + LUserInfoUtils.getInstance().getToken())
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response whose isSuccess() is false leaves ed, zed and the labels as
                        // they were. Example: ed 12.5 and zed 100.0 show "12.5" and "总余额：100.0元".
                        quotaBean = MyJson.fromJson(response.body().toString(), QuotaBean.class);
                        if (!quotaBean.isSuccess()) {
                            return;
                        }
                        ed = quotaBean.getEd();
                        zed = quotaBean.getZed();
                        String charge = String.valueOf(ed);
                        mBinding.libTvEd.setText(charge);
                        mBinding.libTvTotalEd.setText("总余额：" + zed + "元");
                    }
                });
    }

    private void requestMyOrders() {

        // orderBy and query are each a single JSON object wrapped in brackets, so the server gets
        // one-element arrays such as [{"dir":"DESC","property":"dingDanDM"}]; HashMap key order is
        // not fixed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("property", "dingDanDM");
        map.put("dir", "DESC");
        String orderBy = MyJson.toJson(map);

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("property", "dingDanZT.pinYinQM");
        maps.put("operator", "=");
        maps.put("value", "zengsongzhong");
        String query = new GsonBuilder().disableHtmlEscaping().create().toJson(maps);
        OkGo.<String>post("https://api.example/esb?gn=dd&cz=list&token=" + LUserInfoUtils.getInstance().getToken())
                .params("orderBy", "["+orderBy+"]")
                .params("query", "["+query+"]")
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        lMyOrdersBean = MyJson.fromJson(response.body().toString(), LMyOrdersBean.class);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, and fills the list only when a
                        // successful bean was parsed; addData appends these rows to the adapter's
                        // current data.
                        if (StringUtil.isNullOrEmpty(lMyOrdersBean) || !lMyOrdersBean.isSuccess()) {
                            return;
                        }
                        adapter.addData(lMyOrdersBean.getRows());
                        mBinding.mindBillRv.setAdapter(adapter);
                    }
                });
    }

    private void intent(int position) {
        // Sends the row itself as the extra "rows" to the detail screen, so Rows must be a type an
        // Intent can carry.
        LMyOrdersBean.Rows rows = lMyOrdersBean.getRows().get(position);
        Intent intent = new Intent(this, LOrderDetailsActivity.class);
        intent.putExtra("rows", rows);
        startActivity(intent);
    }

    private void requestLatestBill() {

        OkGo.<String>post("https://api.example/esb?gn=lwzd&cz=hqzxzd&token="
                + LUserInfoUtils.getInstance().getToken())
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        lLatestBillBean = MyJson.fromJson(response.body().toString(), LLatestBillBean.class);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (StringUtil.isNullOrEmpty(lLatestBillBean) || !lLatestBillBean.isSuccess()) {
                            return;
                        }
                        // Status 0 or 9 shows the status name and makes the repay button
                        // unclickable with the strokes background. Any other status shows the
                        // month, e.g. zdyf 5 gives "5月账单", and makes the button clickable again.
                        if (lLatestBillBean.getZdzt() == 0 || lLatestBillBean.getZdzt() == 9 ) {
                            mBinding.linBillName.setText(lLatestBillBean.getZdztmc());
                            mBinding.libBtuRepay.setClickable(false);
                            mBinding.libBtuRepay.setBackground(getResources().getDrawable(R.drawable.lib_button_bg_strokes));

                        }else{
                            mBinding.linBillName.setText(lLatestBillBean.getZdyf() + "月账单");
                            mBinding.libBtuRepay.setClickable(true);
                            mBinding.libBtuRepay.setBackground(getResources().getDrawable(R.drawable.lib_button_bg_stroke));

                        }

                        // The date hint and amount are written in both branches; getZdje() + ""
                        // turns the amount into text.
                        mBinding.libLastRepayDate.setText(lLatestBillBean.getRqts());
                        mBinding.libBillSum.setText(lLatestBillBean.getZdje() + "");
                    }
                });
    }

    /**
     * Only forwards; the dialog and the payment follow from requestRepay's callbacks.
     */
    private void repay(int zdid) {
        requestRepay(zdid);
    }

    private void requestRepay(int zdid) {
        HashMap<String, Object> map = new HashMap<>();
        // For zdid 7 this is sent as rows={"zdid":7}.
        map.put("zdid", zdid);

        OkGo.<String>post("https://api.example/esb?gn=lwzd&cz=schkdd&token="
                + LUserInfoUtils.getInstance().getToken())
                .params("rows", MyJson.toJson(map))
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ddtjBean = MyJson.fromJson(response.body().toString(), DdtjBean.class);
                        ddid = ddtjBean.getDdid();
                        ddbh = ddtjBean.getDdbh();
                    }

                    @Override
                    public void onFinish() {
                        // This runs whether or not the request succeeded, so the dialog opens
                        // either way with the latest bill's amount, and its pay button uses the
                        // ddid and ddbh that onSuccess last stored.
                        super.onFinish();
                        PayDialog payDialog = new PayDialog(LMindBillActivity.this);
                        payDialog.repay(lLatestBillBean.getZdje())
                                .setListener(new PayDialog.OnPayClickListener() {
                                    @Override
                                    public void onPayClick(int type) {
                                        // Only type 0 starts a payment, always with zffs 2, the
                                        // one value payDingdan turns into a WeChat request.
                                        if (type == 0) {
                                            payDingdan(2, ddid, ddbh);
                                        }
                                    }
                                });
                        payDialog.dismissBalance(true);
                        payDialog.show();
                    }
                });
    }

    private void payDingdan(int zffs, int ddid, String ddbh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("zffs", zffs);
        map.put("ddid", ddid);

        OkGo.<String>post("https://api.example/esb?gn=dd&cz=ddzf&token=" + LUserInfoUtils.getInstance().getToken())
                .params("rows", MyJson.toJson(map))
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only zffs 2 is handled; the parsed bean goes to the handler as what 1
                        // instead of being used here.
                        if (zffs == 2) {
                            wxPayBean = MyJson.fromJson(response.body().toString(), WxPayBean.class);
                            Message msg = new Message();
                            msg.obj = wxPayBean;
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the latest bill each time the screen returns to the front, for example after
        // the WeChat payment screen closes, so the status and the repay button follow the server.
        requestLatestBill();
    }

    @Override
    public void handlerMessage(Message msg) {
        // Messages other than what 1 are ignored.
        if (msg.what == 1) {
            WxPayBean bean = (WxPayBean) msg.obj;
            // The order number goes into the "zf" preferences with commit, which writes
            // synchronously, so it is stored before the WeChat client takes over.
            SharedPreferences zf = getSharedPreferences("zf", MODE_PRIVATE);
            SharedPreferences.Editor edit = zf.edit();
            edit.putString("ddbh", bean.getDdbh());
            edit.commit();
            // appId and partnerId are fixed; prepayId, nonceStr, timeStamp and sign come from the
            // server's response, and packageValue is the fixed value the WeChat SDK expects for
            // app payments.
            PayReq request = new PayReq();
            request.appId = "YOUR_WX_APP_ID";
            request.partnerId = "YOUR_WX_PARTNER_ID";
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = bean.getSign();
            api.sendReq(request);
            // The flag is set after the request is handed to WeChat and lives in the shared
            // PayUtil.INS.
            PayUtil.INS.isLibPay = true;
            Log.i("------wxzf", bean.getNoncestr() + "--" + bean.getTimestamp());
        }

    }


    /**
     * 用户登录并保存用户信息，成功后加载页面数据
     */
    private void requestLimit(String orderId) {
        // accid is the extra passed in, sb is always "android" and uuid is the value from
        // AppUtils.getIMEI; the map becomes the JSON rows parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("accid", orderId);
        map.put("sb", "android");
        map.put("uuid", AppUtils.getIMEI(getContext()));
        String params = MyJson.toJson(map);

        OkGo.<String>get("https://api.example/esb?gn=yh&cz=yhdl")
                .params("rows", params)
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-2xx HTTP status returns before parsing, leaving libOpenBean as it
                        // was.
                        if (!response.getRawResponse().isSuccessful()) {
                            return;
                        }
                        libOpenBean = MyJson.fromJson(response.body().toString(), LibOpenBean.class);
                        if (StringUtil.isNullOrEmpty(libOpenBean) || !libOpenBean.isSuccess()) {
                            return;
                        }
                        LUserInfoUtils.getInstance().setUserInfo(libOpenBean);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The three loads start only here, after a successful login, so they run
                        // with the user info just stored.
                        if (StringUtil.isNullOrEmpty(libOpenBean) || !libOpenBean.isSuccess()) {
                            return;
                        }
                        LUserInfoUtils.getInstance().setUserInfo(libOpenBean);
                        requestMyOrders();
                        addEd();
                        requestLatestBill();
                    }
                });
    }

    // 微信小程序分享
    public void shareMINApp(LMyOrdersBean.Rows rows) {
        String url = Defaultcontent.url;    //分享链接
        UMMin umMin = new UMMin(url);
//        小程序图标
        UMImage image = new UMImage(this, API.getIpAddress() + rows.getChengShi().getXiaoChengXBJT().getCunChuWJM());

        umMin.setThumb(image);  //小程序消息封面图片
        umMin.setTitle(rows.getChengShi().getChengShiXCWA() + ""); //小程序消息title
        //小程序消息描述
        umMin.setDescription(Defaultcontent.text);
//        小程序启动path页面路径
        String zhufuy = rows.getZhuFuY();
        // A null or empty message falls back to a default text, so the zfy parameter always has
        // content.
        if (StringUtil.isNullOrEmpty(zhufuy)) {
            zhufuy = "我在出差途中，牵挂你！快填写地址收下我的心意吧";
        }
        // The path carries the order number, image file name, message, owner name and city text as
        // query parameters, joined by plain concatenation.
        umMin.setPath("/pages/separate/separate?ddbh=" + rows.getDingDanBH()
                + "&cstp=" + rows.getChengShi().getXiaoChengXBJT().getCunChuWJM() + "&zfy=" + zhufuy
                + "&slr=" + rows.getSuoYouZhe().getYongHuMC() + "&csxy=" + rows.getChengShi().getChengShiXCWA());

        umMin.setUserName("YOUR_MINI_PROGRAM_ID");  //小程序原始id

        // Shares to WeChat only; shareListener reports the start and the end of the share.
        new ShareAction(LMindBillActivity.this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)//回调监听器
                .share();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of the screens started with request code 100 also arrive here, and only the
        // share SDK acts on them.
        super.onActivityResult(requestCode, resultCode, data);
        // 分享结果回调需要转交给友盟
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    {
        // Instance initializer: runs during construction, before onCreate, so shareMINApp never
        // passes a null listener.
        shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                // Start shows the dialog; success, error and cancel each close it, so every
                // outcome ends with it closed.
                SocializeUtils.safeShowDialog(dialog);
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                SocializeUtils.safeCloseDialog(dialog);
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
                SocializeUtils.safeCloseDialog(dialog);
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                SocializeUtils.safeCloseDialog(dialog);

            }
        };
    }
}
