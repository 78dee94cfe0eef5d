/*
 * Collects official-card payment details for each passenger on an order and submits them. The
 * order bean comes in the intent, and its card list drives a ListView with one editable row per
 * card. Each row's fields write through TextWatcherImpl straight into the shared card beans, so
 * those beans always hold what is on screen. ok() then checks every card, sends the order number
 * and cards as signed JSON, and on status 200 posts a PayEvent and closes the screen.
 */
package com.velratro.tmc.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.PayOrderBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.Utils;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PayGwkActivity extends BaseActivity {
    /**
     * Set by ButterKnife.bind in onCreate through PayGwkActivity_ViewBinding, together with
     * pay_price.
     */
    ListView list_view;

    private BaseAdapter adapter;
    private PayOrderBean mPayOrderBean;
    TextView pay_price;

    public void cancel(View view) {
        finish();
    }

    /**
     * Runs only when every card is complete. The loop checks fields in a fixed order (card number,
     * holder, bank, expiry, CVV) and shows a toast for the first empty one it finds, then returns
     * without a request. For example, a second card that lacks only its bank gets the bank toast.
     * With an empty card list the loop does nothing and the request goes out.
     */
    public void ok(View view) {
        for (PayOrderBean.AirOrderOfficialCard airOrderOfficialCard : mPayOrderBean.getAirOrderOfficialCards()) {
            if (StringUtils.isEmpty(airOrderOfficialCard.getOfficialcardno())) {
                Utils.toast("请输入卡号");
                return;
            }
            if (StringUtils.isEmpty(airOrderOfficialCard.getCardholdername())) {
                Utils.toast("请输入持卡人");
                return;
            }
            if (StringUtils.isEmpty(airOrderOfficialCard.getIssuingbank())) {
                Utils.toast("请输入发卡行");
                return;
            }
            if (StringUtils.isEmpty(airOrderOfficialCard.getEffectivedate())) {
                Utils.toast("请输入有效期");
                return;
            }
            if (StringUtils.isEmpty(airOrderOfficialCard.getCvv())) {
                Utils.toast("请输入CVV");
                return;
            }
        }
        // Only the order number and the card list are set on the bean that is turned into JSON;
        // other fields of mPayOrderBean, such as the total price, are left out.
        PayOrderBean mBean = new PayOrderBean();
        mBean.setOrderNo(mPayOrderBean.getOrderNo());
        mBean.setAirOrderOfficialCards(mPayOrderBean.getAirOrderOfficialCards());

        // The sign is computed over this same json string, so the body must not change between
        // signing and sending.
        String json = AppUtils.getJson(mBean);
        RxRetrofitManager.getInstance().setTag("payOfficialCard") .
                getApiService().payOfficialCard(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<String>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        // The relogin status is tested before 200. It is handed to AppUtils.cxdl
                        // with the message and result, and the screen stays open.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(PayGwkActivity.this.context,bean.getMsg(),bean.getAndDedicatedResult());
                        } else if (200 == bean.getStatus()) {
                            // Listeners subscribed to PayEvent on the default EventBus learn that
                            // the payment went through before this screen finishes.
                            EventBus.getDefault().post(new PayEvent());
                            finish();
                        } else {
                            Utils.toast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_gwk;
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getData() {
        super.getData();
    }

    @Override
    protected void findViews() {
        // The intent must carry a PayOrderBean under "mPayOrderBean"; otherwise the next line
        // fails on null. list_view and pay_price must already be bound, because they are used
        // here.
        mPayOrderBean = (PayOrderBean) getIntent().getSerializableExtra("mPayOrderBean");

        // The price is shown with a yuan sign in front, for example a total of 1280 becomes
        // "￥1280".
        pay_price.setText(String.format("￥%s", mPayOrderBean.getTotalPrice()));
        View headerView = LayoutInflater.from(this).inflate(R.layout.pay_gwk_header, null);

        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        list_view.addHeaderView(headerView);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // There is one row per card, read live from the shared bean, so the list changes
                // whenever the bean's list does.
                return mPayOrderBean.getAirOrderOfficialCards().size();
            }

            @Override
            public Object getItem(int i) {
                return mPayOrderBean.getAirOrderOfficialCards().get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(PayGwkActivity.this).inflate(R.layout.pay_gwk_list_item, null);
                    holder = new ViewHolder();

                    holder.cjr = (TextView) convertView.findViewById(R.id.cjr);
                    holder.kh = (EditText) convertView.findViewById(R.id.kh);
                    holder.ckr = (EditText) convertView.findViewById(R.id.ckr);
                    holder.fkh = (EditText) convertView.findViewById(R.id.fkh);
                    holder.yxq = (EditText) convertView.findViewById(R.id.yxq);
                    holder.cvv = (EditText) convertView.findViewById(R.id.cvv);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // For order numbers starting with "AG", the card number, holder and bank fields
                // are read-only, but expiry and CVV stay editable.
                if (null != mPayOrderBean.getOrderNo() && mPayOrderBean.getOrderNo().startsWith("AG")) {
                    holder.kh.setEnabled(false);
                    holder.ckr.setEnabled(false);
                    holder.fkh.setEnabled(false);
                }

                PayOrderBean.AirOrderOfficialCard mAirOrderOfficialCard = mPayOrderBean.getAirOrderOfficialCards().get(i);
                holder.cjr.setText(mAirOrderOfficialCard.getName());
                // A freshly inflated holder has no watchers yet; a reused holder still carries the
                // ones for the card it showed before.
                if (holder.watchers != null) {
                    holder.kh.removeTextChangedListener(holder.watchers[0]);
                    holder.ckr.removeTextChangedListener(holder.watchers[1]);
                    holder.fkh.removeTextChangedListener(holder.watchers[2]);
                    holder.yxq.removeTextChangedListener(holder.watchers[3]);
                    holder.cvv.removeTextChangedListener(holder.watchers[4]);
                }
                holder.kh.setText(mAirOrderOfficialCard.getOfficialcardno());
                holder.ckr.setText(mAirOrderOfficialCard.getCardholdername());
                holder.fkh.setText(mAirOrderOfficialCard.getIssuingbank());
                holder.yxq.setText(mAirOrderOfficialCard.getEffectivedate());
                holder.cvv.setText(mAirOrderOfficialCard.getCvv());

                // The previous row's watchers are removed before setText and new ones for this
                // card are added after it, so setText fires no watcher and a recycled field only
                // writes into the card it currently shows.
                holder.watchers = new TextWatcherImpl[]{
                        new TextWatcherImpl(R.id.kh, mAirOrderOfficialCard),
                        new TextWatcherImpl(R.id.ckr, mAirOrderOfficialCard),
                        new TextWatcherImpl(R.id.fkh, mAirOrderOfficialCard),
                        new TextWatcherImpl(R.id.yxq, mAirOrderOfficialCard),
                        new TextWatcherImpl(R.id.cvv, mAirOrderOfficialCard)};
                holder.kh.addTextChangedListener(holder.watchers[0]);
                holder.ckr.addTextChangedListener(holder.watchers[1]);
                holder.fkh.addTextChangedListener(holder.watchers[2]);
                holder.yxq.addTextChangedListener(holder.watchers[3]);
                holder.cvv.addTextChangedListener(holder.watchers[4]);

                return convertView;
            }
        };
        list_view.setAdapter(adapter);
    }

    /**
     * Caches one row's views along with the watchers attached to them, so a reused row can detach
     * the old watchers before it is filled again.
     */
    class ViewHolder {
        TextView cjr;
        EditText kh;
        EditText ckr;
        EditText fkh;
        EditText yxq;
        EditText cvv;
        TextWatcherImpl[] watchers;
    }

    /**
     * Each instance is tied to one field id and one card. Every edit copies the field's whole
     * current text into the matching property of that card. An id outside the five handled ones
     * changes nothing.
     */
    public class TextWatcherImpl implements TextWatcher {
        private int id;
        private PayOrderBean.AirOrderOfficialCard mAirOrderOfficialCard;

        public TextWatcherImpl(int id, PayOrderBean.AirOrderOfficialCard mAirOrderOfficialCard) {
            this.id = id;
            this.mAirOrderOfficialCard = mAirOrderOfficialCard;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (id) {
                case R.id.kh:
                    mAirOrderOfficialCard.setOfficialcardno(s.toString());
                    break;
                case R.id.ckr:
                    mAirOrderOfficialCard.setCardholdername(s.toString());
                    break;
                case R.id.fkh:
                    mAirOrderOfficialCard.setIssuingbank(s.toString());
                    break;
                case R.id.yxq:
                    mAirOrderOfficialCard.setEffectivedate(s.toString());
                    break;
                case R.id.cvv:
                    mAirOrderOfficialCard.setCvv(s.toString());
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills list_view and pay_price through PayGwkActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * An empty marker posted on EventBus after a successful payment.
     */
    public class PayEvent {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
