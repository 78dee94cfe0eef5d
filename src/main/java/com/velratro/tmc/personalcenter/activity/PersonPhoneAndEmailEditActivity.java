/*
 * Lets the user edit their mobile number and email, starting from values in the "bundle" extra.
 * The save button is enabled only while at least one field is non-blank. Save validates the
 * trimmed inputs and sends them with the company and employee ids of the stored UserBean through
 * DataManager.updatePCInfo under the tag "updatePCInfo". On success it closes the screen.
 * onDestroy cancels that same tag, so a request still pending when the screen goes away is
 * dropped.
 */
package com.velratro.tmc.personalcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RegexUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnMultiTypeListener;
import com.velratro.tmc.views.ItemViewYCEdit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public class PersonPhoneAndEmailEditActivity extends BaseActivity {
    /**
     * Package-private so the generated ViewBinding can assign them directly.
     */
    ItemViewYCEdit phoneItem;
    ItemViewYCEdit emailItem;
    Button save;
    private String phone;
    private String email;

    @Override
    protected void initData() {
        // Fills the view fields; initView dereferences them, so this must happen first.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Launching without the "bundle" extra fails here with a NullPointerException. A missing
        // "phone" or "email" key still leaves that field null.
        Objects.requireNonNull(bundle, "PersonPhoneAndEmailEditActivity  bundle");
        phone = bundle.getString("phone");
        email = bundle.getString("email");
    }

    @Override
    protected void initView() {
        phoneItem.setContent(phone);
        emailItem.setContent(email);
        // One watcher is shared by both inputs, and only afterTextChanged acts, re-evaluating the
        // button after every edit.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSaveBtnStatus();
            }
        };
        emailItem.getEt().addTextChangedListener(textWatcher);
        phoneItem.getEt().addTextChangedListener(textWatcher);
        // The watcher fires only on later edits, so this call sets the button for the prefilled
        // values.
        refreshSaveBtnStatus();
        save.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // All checks use the trimmed contents. For example, phone "  " and email "" both
                // count as empty, so a toast is shown and nothing is sent. The button is also
                // disabled in that state.
                if (TextUtils.isEmpty(phoneItem.getContent().trim()) && TextUtils.isEmpty(emailItem.getContent().trim())) {
                    Utils.toast("手机号和邮箱必须填写一项！");
                    return;
                }
                // The phone is optional and is validated only when non-blank, using an exact
                // mobile pattern.
                if (!TextUtils.isEmpty(phoneItem.getContent().trim()) && !RegexUtils.isMobileExact(phoneItem.getContent().trim())) {
                    Utils.toast("请输入正确的手机号！");
                    return;
                }
                // A non-blank email must be at most 50 characters and match the email pattern. A
                // 51-character address is rejected even if it is well formed.
                if (!TextUtils.isEmpty(emailItem.getContent().trim()) && (emailItem.getContent().trim().length() > 50 || !RegexUtils.isEmail(emailItem.getContent().trim()))) {
                    Utils.toast("请输入正确的邮箱！");
                    return;
                }
                // Requires a UserBean in SpUtil storage; a null result would throw on
                // getCompanyid.
                UserBean info = SpUtil.getObject(Utils.getContext(), UserBean.class);
                // LinkedHashMap keeps the insertion order cid, empid, mobile, email. A blank input
                // is sent as an empty string, which lets the user clear one of the two.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("cid", String.valueOf(info.getCompanyid()));
                params.put("empid", String.valueOf(info.getId()));
                params.put("mobile", phoneItem.getContent().trim());
                params.put("email", emailItem.getContent().trim());
                // The tag "updatePCInfo" is the one cancelled in onDestroy.
                DataManager.updatePCInfo("updatePCInfo", params)
                        .flatMap(new Function<BaseResponseBean<String>, ObservableSource<BaseResponseBean<String>>>() {
                            @Override
                            public ObservableSource<BaseResponseBean<String>> apply(BaseResponseBean<String> baseResponseBean) throws Exception {
                                if (baseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                                    AppUtils.cxdl(context, baseResponseBean.getMsg(), baseResponseBean.getAndDedicatedResult());
                                    return Observable.just(baseResponseBean);
                                } else if ("token过期".equals(baseResponseBean.getStatus())) {
                                    return Observable.just("").flatMap(new Function<String, ObservableSource<BaseResponseBean<String>>>() {
                                        @Override
                                        public ObservableSource<BaseResponseBean<String>> apply(String s) throws Exception {
                                            return Observable.just(baseResponseBean);
                                        }
                                    });
                                } else {
                                    return Observable.just(baseResponseBean);
                                }
                            }
                        })
                        .subscribe(new RxObserver<BaseResponseBean<String>>(context, false) {
                            @Override
                            public void onSuccess(BaseResponseBean<String> response) {
                                finish();
                                Utils.toast("保存成功");
                            }
                        });
            }
        });
    }

    private void refreshSaveBtnStatus() {
        if (TextUtils.isEmpty(phoneItem.getContent().trim()) && TextUtils.isEmpty(emailItem.getContent().trim())) {
            save.setEnabled(false);
        } else {
            save.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending save so its callback does not run finish on a destroyed activity.
        ApiCancleManager.getInstance().cancel("updatePCInfo");
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_phone_and_email_edit;
    }

    private boolean isCheck(String phone) {
        return false;
    }
}
