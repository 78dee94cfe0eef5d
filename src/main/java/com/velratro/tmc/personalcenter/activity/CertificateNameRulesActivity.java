/*
 * Shows the certificate name rules as plain text, fetched from the server when the screen opens,
 * and closes on a tap of the close image. initData first binds the two view fields, then sends a
 * signed, tagged request and sets the close listener. On a success status it flattens the returned
 * tree of rule messages into one string for the text view. The request tag is shared with
 * onDestroy, which cancels any call still running when the screen goes away.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.CertRuleDescribeModel;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;

public class CertificateNameRulesActivity extends BaseActivity {


    /**
     * Package-private so that the generated binding class in the same package can assign it; it
     * stays null until ButterKnife.bind runs.
     */
    TextView textView13;
    ImageView itemCertificateNameRulesClose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_name_rules;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Must come first, because both the click listener below and the response callback use the
        // bound fields.
        ButterKnife.bind(this);
        // The request carries no parameters; its JSON form is both the body and the input to the
        // signature, so the same json string must be passed to both.
        Request request = new Request.Builder().build();
        String json = AppUtils.getJson(request);
        // The tag set here is the key that onDestroy passes to ApiCancleManager; the two strings
        // must stay equal for the cancel to reach this call.
        RxRetrofitManager.getInstance().setTag("certRuleDescribe").getApiService()
                .certRuleDescribe(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<ArrayList<CertRuleDescribeModel>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<CertRuleDescribeModel>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<CertRuleDescribeModel>> bean) {
                        // A relogin status is handed to AppUtils.cxdl with the message and result.
                        // Only status 200 fills the text, and any other status leaves the view
                        // unchanged.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                        } else if (bean.getStatus() == 200) {
                            String desc = getDescText(bean.getData());
                            textView13.setText(desc);
                        }
                    }
                });
        itemCertificateNameRulesClose.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                finish();
            }
        });
    }

    /**
     * Walks the rule tree depth first and puts each node's message, followed by a newline, before
     * the text of its children. For example [A with child B, C] gives "A\nB\nC\n". A null or empty
     * list yields "", which also ends the recursion at leaf nodes.
     */
    private String getDescText(ArrayList<CertRuleDescribeModel> datas) {
        String text = "";
        if (Utils.isNotNull(datas) && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                text += datas.get(i).getMsg() + "\n";
                text += getDescText(datas.get(i).getChild());
            }
        }
        return text;
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the certificate rules request by its tag so that a late response does not write
        // into the views of a finished activity.
        ApiCancleManager.getInstance().cancel("certRuleDescribe");
    }
}
