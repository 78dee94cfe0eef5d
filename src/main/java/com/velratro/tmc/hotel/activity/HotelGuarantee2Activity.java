/*
 * Collects a credit card to guarantee a hotel booking and creates the order with it. initData
 * reads the booking from the intent, and onCommit dispatches taps by view id: ID type picker, two
 * help dialogs, or submit. submit checks the fields in order and builds the create request from
 * the booking's token and signature plus stored user data. It then adds the card as raw JSON and
 * sends the request with a sign. The response decides the next page: order detail on success, the
 * create-status page on failure or error, or the relogin handling.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.bean.HotelCreateParamBean;
import com.velratro.tmc.hotel.bean.HotelCreateResponseBean;
import com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;

/**
 * Credit-card guarantee for an eLong self-pay booking that needs one (extra "confirmBean": the
 * booking being confirmed). The card is checked, then the order is created with the card under
 * book.creditCard (number, cvv, holderName, idType, idNo, expirationYear, expirationMonth); on
 * success the order detail opens, otherwise the create-result page shows the failure.
 */
public class HotelGuarantee2Activity extends BaseActivity {

    /**
     * Parallel arrays indexed by idTypeIndex: the name shown and the code sent for a choice share
     * an index, so both arrays need the same order and length.
     */
    private static final String[] ID_TYPE_NAMES = {"身份证", "护照", "其他"};
    private static final String[] ID_TYPE_CODES = {"IdentityCard", "Passport", "Other"};

    ItemView card_num;
    ItemView name;
    TextView id_num;
    TextView id_type;
    ItemView valid_date;
    ItemView cvv;
    View cvv_rl;

    private HotelNewBookConfirmBean confirmBean;
    /**
     * Starts at the first entry and changes only through the picker in onCommit.
     */
    private int idTypeIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_guarantee2;
    }

    @Override
    protected void initData() {
        // Null when the extra is absent, in which case submit does nothing.
        confirmBean = (HotelNewBookConfirmBean) getIntent().getSerializableExtra("confirmBean");
    }

    @Override
    protected void initView() {
        setTitle("信用卡担保");
        // Shows the preselected ID type before the user picks one.
        id_type.setText(ID_TYPE_NAMES[idTypeIndex]);
    }

    @Override
    protected void setViews() {
    }

    public void onCommit(View v) {
        int id = v.getId();
        if (id == R.id.guarantee2_id_tv) {
            new AlertDialog.Builder(this)
                    .setItems(ID_TYPE_NAMES, (dialog, which) -> {
                        idTypeIndex = which;
                        id_type.setText(ID_TYPE_NAMES[which]);
                    })
                    .show();
        } else if (id == R.id.guarantee2_valid_wenhao) {
            showTip("有效期", "请填写信用卡正面的有效期，格式为 月/年，如 08/26。");
        } else if (id == R.id.guarantee2_valid_wenhao2) {
            showTip("安全码", "安全码是信用卡背面签名栏后的三位数字。");
        } else if (id == R.id.guarantee2_commit) {
            if (AppUtils.checkFastClick()) {
                submit();
            }
        }
    }

    private void showTip(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show();
    }

    /** Year and month of "MM/YY" (or "MM/YYYY"), or null when malformed. */
    private static int[] parseValidDate(String text) {
        if (text == null) return null;
        // Splits on a slash or a hyphen: "08/26" gives two parts, while "0826" gives one part and
        // returns null.
        String[] parts = text.trim().split("[/\\-]");
        if (parts.length != 2) return null;
        try {
            int month = Integer.parseInt(parts[0].trim());
            int year = Integer.parseInt(parts[1].trim());
            // Two-digit years are read as 20xx, so 26 becomes 2026; a four-digit 2026 is kept as
            // is.
            if (year < 100) year += 2000;
            // "13/26" returns null here; "8-2026" yields {2026, 8}.
            if (month < 1 || month > 12) return null;
            // Year first, month second; submit reads date[0] as expirationYear and date[1] as
            // expirationMonth.
            return new int[]{year, month};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void submit() {
        // Without a booking there is nothing to create, so it returns without a message.
        if (confirmBean == null) return;
        // Spaces are removed, so "1234 5678 9012" is sent as 12 digits and just meets the minimum
        // below. Null content becomes empty and fails the length check.
        String number = card_num.getContent() == null ? "" : card_num.getContent().replace(" ", "");
        String holder = name.getContent();
        String idNo = id_num.getText().toString().trim();
        String code = cvv.getContent();
        int[] date = parseValidDate(valid_date.getContent());
        // The checks run in this order and stop at the first failure, with a toast. The only rule
        // for the number is a length of at least 12.
        if (number.length() < 12) {
            ToastUtils.showTextToast("请输入正确的信用卡号");
            return;
        }
        if (TextUtils.isEmpty(holder)) {
            ToastUtils.showTextToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(idNo)) {
            ToastUtils.showTextToast("请输入证件号码");
            return;
        }
        if (date == null) {
            ToastUtils.showTextToast("请输入正确的有效期");
            return;
        }
        // The security code is required only while cvv_rl is visible, and must then be exactly
        // three characters after trimming. Otherwise any code given is sent trimmed, and a missing
        // one is sent as "".
        if (cvv_rl.getVisibility() == View.VISIBLE && (code == null || code.trim().length() != 3)) {
            ToastUtils.showTextToast("请输入三位安全码");
            return;
        }
        // With no stored user, createBy is left empty instead of failing.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        HotelCreateParamBean param = new HotelCreateParamBean();
        param.setVelratro_token(confirmBean.getVelratro_token());
        HotelCreateParamBean.BookBean book = new HotelCreateParamBean.BookBean();
        book.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        book.setCreateBy(user == null ? "" : "" + user.getId());
        // Without a book model the request carries no signature.
        if (confirmBean.getBookModel() != null) {
            book.setSignature(confirmBean.getBookModel().getSignature());
        }
        param.setBook(book);

        Gson gson = new Gson();
        // The card is added to the JSON tree rather than to the bean, so HotelCreateParamBean
        // needs no card fields. getAsJsonObject("book") expects the serialized param to hold its
        // BookBean under the key book.
        JsonObject root = gson.toJsonTree(param).getAsJsonObject();
        JsonObject card = new JsonObject();
        card.addProperty("number", number);
        card.addProperty("cvv", code == null ? "" : code.trim());
        card.addProperty("holderName", holder.trim());
        card.addProperty("idType", ID_TYPE_CODES[idTypeIndex]);
        card.addProperty("idNo", idNo);
        card.addProperty("expirationYear", date[0]);
        card.addProperty("expirationMonth", date[1]);
        root.getAsJsonObject("book").add("creditCard", card);
        // This exact string is both sent and passed to getSign, so any change to the JSON after
        // this point needs a new sign.
        String json = root.toString();

        RxRetrofitManager.getInstance()
                .setTag("hotelNewBookSubmit")
                .getApiService()
                .getNewHotelBookCreate(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<HotelCreateResponseBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelCreateResponseBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelCreateResponseBean> bean) {
                        // A relogin status goes to AppUtils.cxdl with the message and stops here,
                        // before any order data is read.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        HotelCreateResponseBean data = bean.getData();
                        // Without order data there is no order number to open, so the page stays
                        // as it is.
                        if (data == null || data.getData() == null) return;
                        Intent intent = new Intent(context, HotelOrderDetailActivity.class);
                        intent.putExtra("orderNo", data.getData().getOrderNo());
                        startActivity(intent);
                        // finish removes the card form, so going back from the order detail does
                        // not return to it.
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelCreateResponseBean> bean) {
                        // The form is not finished on failure, so returning from the status page
                        // allows another attempt.
                        Intent intent = new Intent(context, HotelCreateStatueActivity.class);
                        intent.putExtra("status", bean.getStatus());
                        intent.putExtra("message", bean.getMsg());
                        startActivity(intent);
                    }

                    @Override
                    public void onErrors(Throwable throwable) {
                        Intent intent = new Intent(context, HotelCreateStatueActivity.class);
                        // Errors without a server response carry no status, so 500 and a fixed
                        // message are passed instead.
                        intent.putExtra("status", 500);
                        intent.putExtra("message", "订单创建失败");
                        startActivity(intent);
                    }
                });
    }
}
