/*
 * Screen where a user enters a card number, a user name and a verification code to begin a
 * password reset. findViews binds the inputs, and setViews reads them, so it relies on findViews
 * having run first. Every edit recomputes the submit button's background. A submit tap passes the
 * inputs and the code drawn by codeView to the presenter's checkFormat. Results come back through
 * checkVerifyCode or onSuccess, and a 200 result opens ResetPasswordActivity with the returned
 * account details.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.ForgetPswBean;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.presenter.ResetPswPresenterImpl;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.VerifyCodeView;

import java.util.Map;

public class ForgetPswActivity extends BaseMvpActivity<Contract.ResetPswView, ResetPswPresenterImpl>
        implements Contract.ResetPswView, View.OnClickListener, TextWatcher {

    /**
     * These come from TextInputLayout.getEditText rather than their own ids, so they stay null
     * until findViews runs.
     */
    private EditText forget_username_et, forget_cardnum_et, forget_code;
    private TextInputLayout textInputLayoutUserName, textInputLayoutCardNum, textInputLayoutCode;
    private LinearLayout llSubmit;
    private VerifyCodeView codeView;

    @Override
    protected void findViews() {
        // Each layout gets its hint from a string resource, and its EditText is then taken from
        // that layout.
        textInputLayoutCardNum = (TextInputLayout) findViewById(R.id.password_cardNum_layout);
        textInputLayoutCardNum.setHint(context.getString(R.string.password_cardnum_et));
        forget_cardnum_et = textInputLayoutCardNum.getEditText();

        textInputLayoutUserName = (TextInputLayout) findViewById(R.id.password_name_layout);
        textInputLayoutUserName.setHint(context.getString(R.string.password_username_et));
        forget_username_et = textInputLayoutUserName.getEditText();

        textInputLayoutCode = (TextInputLayout) findViewById(R.id.password_code_layout);
        textInputLayoutCode.setHint(context.getString(R.string.password_code_et));
        forget_code = textInputLayoutCode.getEditText();

        llSubmit = (LinearLayout) findViewById(R.id.password_check_click);
        codeView = (VerifyCodeView) findViewById(R.id.password_code);
    }

    @Override
    protected void setViews() {
        setSureBg();
        // A TransformationMethod changes only how the text is drawn, so getText in onClick and
        // onSuccess still returns the text as typed.
        forget_cardnum_et.setTransformationMethod(new AppUtils.AllCapTransformationMethod());
    }

    /**
     * The background is the only effect here: the click listener stays attached, so a tap reaches
     * onClick even while the shape looks unclickable.
     */
    private void setSureBg() {

        String cardnum = forget_cardnum_et.getText().toString().trim();
        String username = forget_username_et.getText().toString().trim();
        String code = forget_code.getText().toString().trim();

        // Fields are trimmed first, so a field holding only spaces counts as empty. For example,
        // "AB12", "li" and "   " leave the unclickable shape.
        if (!TextUtils.isEmpty(cardnum) && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(code)) {
            llSubmit.setBackgroundResource(R.drawable.shape_submit_can_click);
        } else {
            llSubmit.setBackgroundResource(R.drawable.shape_submit_unclick);
        }
    }

    @Override
    public void noNetWork() {
        ToastUtils.showTextToast("确保您的网络畅通，请重新提交~");
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        // One listener serves both views, and onClick tells them apart by view id.
        codeView.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        // All three fields share this watcher, so any change in any of them rechecks the submit
        // background through afterTextChanged.
        forget_cardnum_et.addTextChangedListener(this);
        forget_username_et.addTextChangedListener(this);
        forget_code.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_check_click:

                String cardnum = forget_cardnum_et.getText().toString().trim();
                String username = forget_username_et.getText().toString().trim();
                String code = forget_code.getText().toString().trim();
                // The typed code and the code codeView currently shows go to the presenter
                // together. Validation errors return through checkVerifyCode as a message to
                // toast.
                getPresenter().checkFormat(context, cardnum, username, code, codeView.getCodeText());

                break;
            case R.id.password_code:
                // Tapping the code image draws a new code, so any code typed earlier no longer
                // matches.
                codeView.changeCode();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setSureBg();
    }

    @Override
    protected ResetPswPresenterImpl createPresenter() {
        return new ResetPswPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psw;
    }


    @Override
    public void onLoadSuccess(ResponseOuterBean responseOuterBean, int requestFeature, String result, Object object) {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void checkVerifyCode(String errorMsg) {
        ToastUtils.showTextToast(errorMsg);
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(BaseResponseBean<Map<String, String>> data, int oKey, String msg, Object extra) {

        // The result key picks the action: 200 opens the reset screen, 302 offers to call a phone
        // number, and 301 shows msg in a dialog. Any other key does nothing.
        if (oKey == 200) {
            Map<String, String> forgetMap = data.getData();
            // A null or empty map stops navigation even when the key is 200.
            if (forgetMap != null && !forgetMap.isEmpty()) {
                ForgetPswBean forgetPswBean = new ForgetPswBean();
                forgetPswBean.setLoginId(forgetMap.get("loginId"));
                forgetPswBean.setCid(forgetMap.get("cid"));
                forgetPswBean.setEmail(forgetMap.get("email"));
                forgetPswBean.setMobile(forgetMap.get("mobile"));
                forgetPswBean.setPhone(forgetMap.get("phone"));
                Intent intent = new Intent(ForgetPswActivity.this, ResetPasswordActivity.class);
                intent.putExtra("pswBean", forgetPswBean);
                // Card number and user name are read again from the fields when the response
                // arrives, so edits made after submitting are the values forwarded.
                intent.putExtra("cardnum", forget_cardnum_et.getText().toString().trim());
                intent.putExtra("username", forget_username_et.getText().toString().trim());

                startActivity(intent);
            }
        } else if (oKey == 302) {
            Map<String, String> forgetMap = data.getData();
            if (forgetMap != null && !forgetMap.isEmpty()) {
                String phone = forgetMap.get("phone");
                // The call dialog appears only when the map holds a non-empty phone value;
                // otherwise a 302 result has no visible effect.
                if (!TextUtils.isEmpty(phone)) {
                    DialogUtil.call(context, phone, msg);
                }
            }
        } else if (oKey == 301) {
            DialogUtil.showDialog(context, "提示", "确定", "", msg, null);
        }
    }
}
