/*
 * Shows the line items of one bill. The bill id, a paid flag and a heading text arrive as intent
 * extras, and a POST to the bill-detail service lists that bill's items. The callback then fills
 * the list and the summary views. initView starts the request before the adapter exists; the
 * response is handled later on the main thread, after initView has returned. The paid flag chooses
 * which of two status cards is made visible.
 */
package net.my.lib.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.databinding.ActivityMonthlyBillDetailBinding;
import net.my.lib.model.LBillDetailBean;
import net.my.lib.model.LHistorialBillBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.adapter.LBillDetailAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.MyJson;
import net.my.lib.util.StringUtil;

public class LMonthlyBillDetailActivity extends LibBaseActivity {

    ActivityMonthlyBillDetailBinding mBinding;
    private LHistorialBillBean.Row row;
    private int id;
    private boolean shiFouHK;
    private String zdxq;
    /**
     * Stays null until a response parses, so onFinish skips every view update after a failed first
     * request.
     */
    LBillDetailBean lBillDetailBean;
    private LBillDetailAdapter lBillDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_monthly_bill_detail);
        mBinding.setSelf(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing "id" extra falls back to 0, which is still sent as the filter value.
        id = intent.getIntExtra("id", 0);
        shiFouHK = intent.getBooleanExtra("ishk", false);
        zdxq = intent.getStringExtra("zdxq");
        requestBillDetails(id);
        lBillDetailAdapter = new LBillDetailAdapter(new ArrayList<LBillDetailBean.Row>());
        mBinding.libBillDetailRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.libBillDetailRv.setAdapter(lBillDetailAdapter);
        mBinding.libBillDetailMonth.setText(zdxq);
    }

    /**
     * Called from the layout through the binding set in onCreate. Only index 0 is handled, which
     * closes the screen; other values do nothing.
     */
    public void onClick(int index) {
        switch (index) {
            case 0:
                finish();
                break;
        }
    }

    /**
     * 账单详情
     */
    private void requestBillDetails(int id) {
        HashMap<String, Object> dir = new HashMap<>();
        dir.put("property", "zhangDanMXDM");
        dir.put("dir", "ASC");
        HashMap<String, Object> value = new HashMap<>();
        value.put("property", "zhangDan.id");
        value.put("operator", "=");
        value.put("value", id);
        String valuenew = new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(value);

        PostRequest mOkGO = (PostRequest) ((PostRequest) (OkGo.<String>post("https://service.example/esb?gn=zdmx&cz=list&token=" + LUserInfoUtils.getInstance().getToken()))
                .params("orderBy", "[" + MyJson.toJson(dir) + "]", new boolean[0]))
                .params("query", "[" + valuenew + "]", new boolean[0]);
        mOkGO.execute(new DialogCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println(response.body().toString());
                lBillDetailBean = MyJson.fromJson(response.body().toString(), LBillDetailBean.class);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the null and success checks
                // keep a failed or rejected request from touching the views.
                if (!StringUtil.isNullOrEmpty(lBillDetailBean) && lBillDetailBean.isSuccess()) {

                    if (shiFouHK) {
                        repayFinish();//已还款
                    } else {
                        repayNot();
                        if (lBillDetailBean.getRows().size() > 0) {
                            // The amount comes from the first row's bill, with a literal "0"
                            // appended to its text, so 12.5 is shown as 12.50. The due date keeps
                            // only its first 11 characters, so that string must be at least that
                            // long.
                            mBinding.tvLibUnpaid.setText(lBillDetailBean.getRows().get(0).getZhangDan().getZhangDanJE() + "0");
                            mBinding.tvLibUnpaidDay.setText("最后还款日" + lBillDetailBean.getRows().get(0).getZhangDan().getHaiKuanR().substring(0, 11));
                        }


                    }
                    // addData appends to the adapter, and the count text reports only the rows of
                    // this response.
                    lBillDetailAdapter.addData(lBillDetailBean.getRows());
                    mBinding.libBillDetailRv.setAdapter(lBillDetailAdapter);
                    mBinding.libBillDetailSize.setText("本月账单明细共" + lBillDetailBean.getRows().size() + "笔");
                }
            }
        });
    }

    private void repayFinish() {
        mBinding.libCardFinishRepay.setVisibility(View.VISIBLE);
    }

    private void repayNot() {
        mBinding.libCardNotRepay.setVisibility(View.VISIBLE);
    }
}
