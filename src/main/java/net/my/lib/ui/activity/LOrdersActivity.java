/*
 * Shows the user's cart as a list, lets them change item quantities, then submits an order and
 * pays for it. Each quantity change posts to the shop endpoint and then calls requestCharNum,
 * which reloads the whole cart and recomputes the count sl and total spjg shown in the footer.
 * Submitting through onItemClick(0) calls addDingdan, whose ddid and ddbh feed a PayDialog seeded
 * with spjg and the quota ed fetched by addEd. The dialog's choice runs payDingdan with zffs 1,
 * which opens LPaySuccessActivity, or zffs 2, which passes a WxPayBean through the handler to
 * handlerMessage for the WeChat SDK. A second path shows a popup that claims an amount and then
 * refreshes the stored user info.
 */
package net.my.lib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.databinding.ActivityLordersBinding;
import net.my.lib.model.DdtjBean;
import net.my.lib.model.LCartBean;
import net.my.lib.model.LRequestLimitBean;
import net.my.lib.model.LibOpenBean;
import net.my.lib.model.PayBean;
import net.my.lib.model.QuotaBean;
import net.my.lib.model.WxPayBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.CartChange;
import net.my.lib.ui.adapter.LOrdersItemAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.AppUtils;
import net.my.lib.util.MyJson;
import net.my.lib.util.PayUtil;
import net.my.lib.util.StringUtil;
import net.my.lib.util.ToastUtil;
import net.my.lib.util.handler.WeakReferenceHandler;
import net.my.lib.view.PayDialog;
import net.my.lib.view.SPopupWindow;
import net.my.lib.view.SpaceItemDecoration;

/**
 * Implements three callbacks: handler messages arrive in handlerMessage, the popup builder calls
 * getChildView, and the cart adapter reports quantity changes through change.
 */
public class LOrdersActivity
        extends LibBaseActivity
        implements WeakReferenceHandler.OnReceiveMessageListener, SPopupWindow.ViewInterface, CartChange {
    ActivityLordersBinding mBinding;

    /**
     * Created in initData and used only by handlerMessage, so initData must run before any WeChat
     * payment message is handled.
     */
    private IWXAPI api;
    LOrdersItemAdapter ordersItemAdapter;
    private LibOpenBean libOpenBean;
    private PayBean payBean;
    private WxPayBean wxPayBean;
    private DdtjBean ddtjBean;
    private QuotaBean quotaBean;

    /**
     * Starts as an empty bean and is replaced by each cart-list response; the item click handlers
     * index its rows by adapter position, so its rows and the adapter's data must stay in step.
     */
    private LCartBean lCartBean = new LCartBean();
    /**
     * ddid and ddbh are set only when an addDingdan response arrives; until then they stay 0 and
     * null, and the pay dialog passes whatever they hold.
     */
    private int ddid;
    private String ddbh;

    /**
     * sl is the summed item count and spjg the summed price; requestCharNum resets and recomputes
     * both, and change() overwrites them from the adapter.
     */
    int sl = 0;
    /**
     * Quota from addEd; it is passed to PayDialog together with spjg.
     */
    private double ed;
    private SPopupWindow popupWindow;
    private LRequestLimitBean lRequestLimitBean = new LRequestLimitBean();

    private static final String TAG = "yff";
    double spjg = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Panning instead of resizing keeps the focused input, such as the zfy edit field, in view
        // when the soft keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lorders);
        // Exposes this activity to the layout's data-binding expressions.
        mBinding.setSelf(this);
        // initView must come first, because initData attaches its click listener to the adapter
        // that initView creates.
        initView();
        initData();

    }

    private void initView() {
        initToolbar("心意订单");
        // userid is sent as accid by requestLimit and updateUser.
        userid = getIntent().getStringExtra("userid");
        mBinding.libRvOrders.setLayoutManager(new LinearLayoutManager(this));
        // Passing this as the CartChange lets the adapter push count and price updates back
        // through change().
        ordersItemAdapter = new LOrdersItemAdapter(getContext(), new ArrayList<LCartBean.RowsBean>(), this);
        mBinding.libRvOrders.setAdapter(ordersItemAdapter);
        mBinding.libRvOrders.addItemDecoration(new SpaceItemDecoration(1.0f));
    }

    WeakReferenceHandler.HandlerHolder handler;


    private void initData() {
        // Must exist before payDingdan posts a zffs 2 result, because that path sends its message
        // through this handler.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Cart reload and quota fetch start together at startup and do not depend on each other.
        requestCharNum();
        ordersItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The position indexes lCartBean rows, which match the adapter because onFinish of
                // the cart request hands those same rows to replaceData.
                if (id == R.id.lib_tv_orders_goods_subtract) {
                    Log.d(TAG, "onItemChildClick:  减少");
                    productNumReduceOne(lCartBean.getRows().get(position).getGouWuCDM());
                } else if (id == R.id.lib_tv_orders_goods_add) {
                    Log.d(TAG, "onItemChildClick: 增加");
                    productNumAddOne(lCartBean.getRows().get(position).getGouWuCDM());
                }
            }
        });
        addEd();
    }

    private void requestCharNum() {
        // Cart list request; the token travels in the query string, and the response replaces
        // lCartBean.
        OkGo.<String>post("https://shop.example/esb?gn=gwc&cz=list&token=" + LUserInfoUtils.getInstance().getToken())
                .execute(new DialogCallback<String>(LOrdersActivity.this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body().toString());
                        lCartBean = MyJson.fromJson(response.body().toString(), LCartBean.class);
                        // Both totals are reset before summing, so reloading the cart does not add
                        // to the previous figures.
                        spjg = 0.00;
                        String spjgs = String.valueOf(spjg);
                        sl = 0;
                        if (!StringUtil.isNullOrEmpty(lCartBean.getRows()) && lCartBean.getRows().size() > 0) {
                            for (int i = 0; i < lCartBean.getRows().size(); i++) {
                                // Each row adds ShuLiang times the unit price; for rows {2 at 9.5}
                                // and {1 at 3} this gives spjg 22.0 and sl 3.
                                spjg = spjg + lCartBean.getRows().get(i).getShuLiang() * (lCartBean.getRows().get(i).getShangPin().getShangPinJG());
                                sl = sl + lCartBean.getRows().get(i).getShuLiang();
                            }
                        }
                        // Fixed two-decimal pattern, so 22.0 shows as "22.00" and an empty cart
                        // shows "0.00".
                        DecimalFormat df = new DecimalFormat("0.00");
                        spjgs = df.format(spjg);
                        mBinding.libTvGwcfs.setText(sl + "");
                        mBinding.libTvOrdersTotalPrice.setText(spjgs + "");
                        // An empty cart disables and greys the add button and swaps which
                        // continue-adding layout is visible.
                        if (sl == 0) {
                            mBinding.libBtnAdd.setEnabled(false);
                            mBinding.libBtnAdd.setBackgroundResource(R.drawable.lib_button_corner_uncheck);
                            mBinding.libLlContinueAdd.setVisibility(View.GONE);
                            mBinding.libLlContinueAdds.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the adapter is refreshed
                        // only when the parsed bean reports success; after an error lCartBean
                        // keeps its last parsed value.
                        if (!StringUtil.isNullOrEmpty(lCartBean) && lCartBean.isSuccess()) {
                            Log.d(TAG, "onFinish: " + lCartBean.getRows().toString());
                            ordersItemAdapter.replaceData(lCartBean.getRows());
                        }
                    }

                });
    }

    /**
     * Posts the cart row id as JSON in the rows form field; onFinish reloads the cart whatever the
     * outcome, so the count and total always come from the server.
     */
    private void productNumAddOne(int gouWuCDM) {
        Map<String, Object> map = new HashMap<>();
        map.put("gwcid", gouWuCDM);
        String rows = MyJson.toJson(map);
        PostRequest<String> request = OkGo.<String>post("https://shop.example/esb?gn=gwc&cz=slzj&token=" + LUserInfoUtils.getInstance().getToken())
                .params("rows", rows);
        request.execute(new DialogCallback<String>(LOrdersActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println(response.body().toString());

            }

            @Override
            public void onFinish() {
                super.onFinish();
                requestCharNum();
            }
        });
    }

    /**
     * Mirrors productNumAddOne with the decrement operation; the reload in onFinish also
     * recomputes sl, which can trigger the empty-cart state in requestCharNum.
     */
    private void productNumReduceOne(int gouWuCDM) {
        Map<String, Object> map = new HashMap<>();
        map.put("gwcid", gouWuCDM);
        String rows = MyJson.toJson(map);
        PostRequest<String> request = OkGo.<String>post("https://shop.example/esb?gn=gwc&cz=sljs&token=" + LUserInfoUtils.getInstance().getToken())
                .params("rows", rows);
        request.execute(new DialogCallback<String>(LOrdersActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println(response.body().toString());

            }

            @Override
            public void onFinish() {
                super.onFinish();
                requestCharNum();
            }
        });
    }

    /**
     * Pays order id with method zffs and posts both as JSON; ddbh is passed in only so the success
     * screen can show it.
     */
    private void payDingdan(final int zffs, final int id, final String ddbh) {
        Map<String, Object> map = new HashMap<>();
        map.put("zffs", zffs);
        map.put("ddid", id);
        String rows = MyJson.toJson(map);
        PostRequest<String> request = OkGo.<String>post("https://shop.example/esb?gn=dd&cz=ddzf&token=" + LUserInfoUtils.getInstance().getToken())
                .params("rows", rows);
        request.execute(new DialogCallback<String>(LOrdersActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println(response.body().toString());
                Log.d(TAG, "onSuccess: --->" + response.body().toString());
                // For zffs 1 the response is a PayBean; a failed bean shows its message and keeps
                // the user on this screen.
                if (zffs == 1) {
                    payBean = MyJson.fromJson(response.body().toString(), PayBean.class);
                    if (!payBean.isSuccess()) {
                        ToastUtil.show(payBean.getMsg());
                        return;
                    }
                    Log.d("tt", "onSuccess:付款成功了 ======》" + payBean.toString());
                    Intent intent = new Intent(LOrdersActivity.this, LPaySuccessActivity.class);
                    intent.putExtra("ddbh", ddbh);
                    intent.putExtra("slr", payBean.getLuRuRen());
                    intent.putExtra("cstp", payBean.getCstp());
                    intent.putExtra("csmc", payBean.getCsmc());
                    // Turns the HTML line breaks in csxcy into newlines for plain-text display.
                    intent.putExtra("csxcy", payBean.getCsxcy().replace("<br>", "\n"));
                    String zfy = payBean.getZfy();
                    // An empty zfy from the server falls back to the fixed default message, and
                    // input_zfy does the same with the edit field's text.
                    intent.putExtra("zfy", StringUtil.isNullOrEmpty(zfy) ? "我在出差途中，牵挂你！快填写地址收下我的心意吧！" : zfy);
                    intent.putExtra("input_zfy", !StringUtil.isNullOrEmpty(mBinding.editZfy.getText().toString()) ? mBinding.editZfy.getText().toString() : "我在出差途中，牵挂你！快填写地址收下我的心意吧！");
                    startActivity(intent);
                    // Finishing removes this screen, so Back from the success screen does not
                    // return to the paid cart.
                    finish();

                } else if (zffs == 2) {
                    wxPayBean = MyJson.fromJson(response.body().toString(), WxPayBean.class);
                    // what = 1 is the only value handlerMessage acts on.
                    Message message = new Message();
                    message.obj = wxPayBean;
                    message.what = 1;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Submits the order with the edit field's message as zfy; the response supplies ddid and ddbh
     * for payDingdan.
     */
    private void addDingdan() {
        Map<String, Object> map = new HashMap<>();
        // Appending "" turns the Editable into a String, and an empty field gives an empty zfy.
        map.put("zfy", mBinding.editZfy.getText() + "");
        String rows = MyJson.toJson(map);

        GetRequest<String> request = OkGo.<String>get("https://shop.example/esb?gn=dd&cz=ddtj&token=" + LUserInfoUtils.getInstance().getToken())
                .params("rows", rows);
        request.execute(new DialogCallback<String>(LOrdersActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println(response.body().toString());
                Log.d(TAG, "onSuccess: --->" + response.body().toString());
                ddtjBean = MyJson.fromJson(response.body().toString(), DdtjBean.class);
                ddid = ddtjBean.getDdid();
                ddbh = ddtjBean.getDdbh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                // The pay dialog opens in onFinish, so it appears even after a failed submission,
                // carrying whatever ddid and ddbh hold.
                super.onFinish();
                PayDialog payDialog = new PayDialog(LOrdersActivity.this);
                payDialog.setData(spjg, ed)
                        .setListener(new PayDialog.OnPayClickListener() {
                            @Override
                            public void onPayClick(int code) {
                                // Dialog code 0 maps to zffs 2 and code 2 to zffs 1; any other
                                // code does nothing.
                                switch (code) {
                                    case 0:
                                        payDingdan(2, ddid, ddbh);
                                        break;
                                    case 2:
                                        payDingdan(1, ddid, ddbh);
                                        break;
                                }
                            }
                        }).show();
            }
        });
    }

    private String userid;

    /**
     * Loads the quota ed that the pay dialog shows; if this fails, ed stays 0.0.
     */
    private void addEd() {
        OkGo.<String>post("https://shop.example/esb?gn=yh&cz=syed" + "&token=" + LUserInfoUtils.getInstance().getToken())
                .execute(new DialogCallback<String>(LOrdersActivity.this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body().toString());
                        Log.d(TAG, "onSuccess: --->" + response.body().toString());
                        quotaBean = MyJson.fromJson(response.body().toString(), QuotaBean.class);
                        ed = quotaBean.getEd();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }


    /**
     * Position 0 submits an order only when LUserInfoUtils already holds user info; position 1
     * closes the screen; other values are ignored.
     */
    public void onItemClick(int pos) {
        switch (pos) {
            case 0:
                if (!StringUtil.isNullOrEmpty(LUserInfoUtils.getInstance().getUserInfo())) {
                    addDingdan();
                }
                break;
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        if (msg.what == 1) {
            WxPayBean wx = (WxPayBean) msg.obj;
            // The order number is saved under "zf" with commit, which writes synchronously, before
            // the payment request is sent, so it is stored by the time the SDK call is made.
            SharedPreferences read = getSharedPreferences("zf", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = read.edit();
            editor.putString("ddbh", wx.getDdbh());
            editor.commit();
            // The PayReq fields come from the server's WxPayBean, apart from the app and partner
            // ids and the fixed packageValue "Sign=WXPay".
            PayReq request = new PayReq();
            request.appId = "YOUR_WX_APP_ID";
            request.partnerId = "YOUR_WX_PARTNER_ID";
            request.prepayId = wx.getPrepayid();
            request.nonceStr = wx.getNoncestr();
            request.timeStamp = wx.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = wx.getSign();
            api.sendReq(request);
            // PayUtil's flag is set right after the request is handed to the SDK.
            PayUtil.INS.isLibPay = true;
            Log.i("------wxzf", wx.getPrepayid() + "---" + wx.getNoncestr() + "--" + wx.getTimestamp() + "-----" + wx.getSign());
        }
    }

    /**
     * 请求开通，成功后保存用户信息
     */
    private void requestLimit() {

        Log.d(TAG, "requestLimit: --->开通-->" + "IMEI=" + AppUtils.getIMEI(getContext()) + "-->用户ID=" + userid);
        // Login payload: accid from userid, device type fixed to "android", and the IMEI from
        // AppUtils as uuid; unlike the other requests, no token is added to the URL.
        Map<String, String> map = new HashMap<>();
        map.put("accid", userid);
        map.put("sb", "android");
        map.put("uuid", AppUtils.getIMEI(getContext()));
        String rows = MyJson.toJson(map);
        Log.d(TAG, "requestLimit: --->开通-->地址= http://shop.example/esb?gn=yh&cz=yhdl");
        GetRequest<String> request = OkGo.<String>get("https://shop.example/esb?gn=yh&cz=yhdl")
                .params("rows", rows);
        request.execute(new DialogCallback<String>(LOrdersActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess: --->开通-->请求成功->body结果" + response.body().toString());
                // The body is parsed only when the HTTP response itself succeeded; otherwise
                // libOpenBean keeps its previous value.
                if (response.getRawResponse().isSuccessful()) {
                    libOpenBean = MyJson.fromJson(response.body().toString(), LibOpenBean.class);
                    Log.d(TAG, "requestLimit: --->开通-->请求成功->bean结果 " + libOpenBean.toString());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // User info is stored only when a non-empty bean reports success, so a failed call
                // leaves the stored user info unchanged.
                if (!StringUtil.isNullOrEmpty(libOpenBean)) {
                    Log.d(TAG, "requestLimit: --->开通-->请求结束--》结果不为空 " + libOpenBean.toString());
                    if (libOpenBean.isSuccess()) {
                        Log.d(TAG, "requestLimit: --->开通-->请求结束--》结果不为空-》成功-》储存token");
                        LUserInfoUtils.getInstance().setUserInfo(libOpenBean);
                        Log.d(TAG, "requestLimit: 当前用户信息（打开APP第一次请求）===============》= " + LUserInfoUtils.getInstance().getUserInfo().toString());
                    }
                }
            }
        });
    }

    /**
     * 领取余额弹窗
     */
    public void showReceivingAmount() {
        Log.d(TAG, "showReceivingAmount: ====>弹窗显示余额");
        // Returns while a popup is already showing, so repeated calls do not stack windows.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // setViewOnclickListener(this) is how the builder reaches getChildView to wire the
        // inflated popup layout.
        popupWindow = new SPopupWindow.Builder(this)
                .setView(R.layout.lib_popup_receive_award)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.lib_AnimMid)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER, 0, 0);
    }

    /**
     * Being static, the agreement tick is shared by all instances and kept for the life of the
     * process; it starts ticked.
     */
    private static boolean is_check_arrgement = true;

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the receive-award layout is wired here; any other layout id is left untouched.
        if (layoutResId == R.layout.lib_popup_receive_award) {
            ImageView iv_lib_back = view.findViewById(R.id.iv_lib_back);
            Button lib_button = view.findViewById(R.id.lib_button);
            ImageView lib_aggrement_check = view.findViewById(R.id.lib_aggrement_check);
            TextView lib_aggrement_link = view.findViewById(R.id.lib_aggrement_link);
            iv_lib_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            lib_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The claim request is sent only while the agreement is ticked; otherwise a
                    // toast asks the user to accept it first.
                    if (is_check_arrgement) {
                        requestReceive();
                    } else {
                        ToastUtil.show("请先同意用户协议！");
                    }

                }
            });

            lib_aggrement_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the flag and restyles the checkbox and button to match the
                    // new state.
                    if (is_check_arrgement) {
                        lib_aggrement_check.setImageResource(R.mipmap.lib_uncheck);
                        lib_button.setBackgroundColor(getResources().getColor(R.color.edu_fause));
                        lib_button.setTextColor(getResources().getColor(R.color.lib_white));
                        is_check_arrgement = !is_check_arrgement;
                    } else {
                        lib_aggrement_check.setImageResource(R.mipmap.lib_check);
                        lib_button.setBackgroundColor(getResources().getColor(R.color.edu_true));
                        lib_button.setTextColor(getResources().getColor(R.color.edu_text_check));
                        is_check_arrgement = !is_check_arrgement;
                    }
                }
            });
            lib_aggrement_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LOrdersActivity.this, LUserArrgementActivity.class);
                    startActivity(intent);
                }
            });
            TextView tv_lib_amount = view.findViewById(R.id.tv_lib_amount);
            // The amount text is libOpenBean's ed followed by the unit suffix.
            tv_lib_amount.setText(libOpenBean.getEd() + "元");
        }
    }

    /**
     * 领取余额
     */
    private void requestReceive() {
        Log.d(TAG, "requestReceive: --->开始领取余额--》地址=http://shop.example/esb?gn=yh&cz=lqed&token=");
        // Claim request with the token in the query; a body is parsed only on an HTTP success.
        OkGo.<String>get("https://shop.example/esb?gn=yh&cz=lqed" + "&token=" + LUserInfoUtils.getInstance().getToken())
                .execute(new DialogCallback<String>(LOrdersActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d(TAG, "requestReceive: 开始领取余额 ---> 请求成功-->body结果=" + response.body().toString());
                        if (response.getRawResponse().isSuccessful()) {
                            lRequestLimitBean = MyJson.fromJson(response.body().toString(), LRequestLimitBean.class);
                            Log.d(TAG, "requestReceive: 开始领取余额 ---> 请求成功-->结果不为空-》bean结果=" + lRequestLimitBean.toString());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.d(TAG, "requestReceive: 开始领取余额---> 请求结束，弹窗取消");
                        // The popup closes once the request ends, whether or not it succeeded;
                        // user info is refreshed only when the parsed bean reports success.
                        popupWindow.dismiss();
                        if (!StringUtil.isNullOrEmpty(lRequestLimitBean)) {
                            Log.d(TAG, "onFinish: --->开始领取余额---> 请求结束--> 余额是否领取" + lRequestLimitBean.isSuccess());
                            if (lRequestLimitBean.isSuccess()) {
                                updateUser();
                            }
                        }
                    }
                });
    }

    /**
     * 更新用户信息
     */
    private void updateUser() {
        Log.d(TAG, "updateUser: ---》更新用户信息");
        // Same login endpoint as requestLimit, but uuid comes from AppUtils.getIMEIS.
        Map<String, String> map = new HashMap<>();
        map.put("accid", userid);
        map.put("sb", "android");
        map.put("uuid", AppUtils.getIMEIS(getContext()));
        String rows = MyJson.toJson(map);
        GetRequest<String> request = OkGo.<String>get("https://shop.example/esb?gn=yh&cz=yhdl")
                .params("rows", rows);
        request.execute(new DialogCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "onSuccess: ---》更新用户信息-->请求成功->body结果" + response.body().toString());
                if (response.getRawResponse().isSuccessful()) {
                    libOpenBean = MyJson.fromJson(response.body().toString(), LibOpenBean.class);
                    Log.d(TAG, "onSuccess: ---》更新用户信息-->请求成功->bean结果" + libOpenBean.toString());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // On success the refreshed bean replaces the stored user info, so later requests
                // use the updated data.
                if (!StringUtil.isNullOrEmpty(libOpenBean)) {
                    Log.d(TAG, "onSuccess: ---》更新用户信息-->请求结束->结果不为空" + libOpenBean.toString());
                    if (libOpenBean.isSuccess()) {
                        Log.d(TAG, "requestLimit: --->更新用户信息-->请求结束--》结果不为空-》成功-》更新用户信息= " + libOpenBean.toString());
                        LUserInfoUtils.getInstance().setUserInfo(libOpenBean);
                        Log.d(TAG, "requestLimit: 当前用户信息（更新后）===============》= " + LUserInfoUtils.getInstance().getUserInfo().toString());
                    }
                }
            }
        });
    }

    @Override
    public void change(int sl, String spjg) {
        this.spjg = Double.parseDouble(spjg);
        mBinding.libTvGwcfs.setText(sl + "");
        mBinding.libTvOrdersTotalPrice.setText(spjg + "");
    }
}
