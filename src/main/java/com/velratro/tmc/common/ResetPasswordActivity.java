/*
 * The screen picks once whether the code goes to the mobile or the email, and shows that contact.
 * The "get code" button is disabled for the whole request. A status of 200 starts a 60-second
 * countdown that relabels the button each second and re-enables it at the end; any other outcome
 * re-enables it at once. commit() checks the code and the twice-typed password before
 * submitNewPsw, and success clears back to the login screen. onDestroy cancels a running
 * countdown.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.bean.ForgetPswBean;
import com.velratro.tmc.model.ResetConfirmPswModel;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.NewTitleView;

import java.util.ArrayList;

/**
 * Second step of a password reset, for the account found by ForgetPswActivity ("pswBean"): a
 * verification code is sent to the account's mobile (or, without one, its email), and the code
 * with the new password, typed twice, sets the password. Success leads back to the login screen.
 */
public class ResetPasswordActivity extends MvpActivity {

    /**
     * 60 × 1000 = 60,000 ms between two code requests; the countdown below ticks every 1,000 ms.
     */
    private static final long CODE_INTERVAL = 60 * 1000L;

    private NewTitleView titleView;
    private TextView tvContact;
    private EditText etCode;
    private TextView tvObtainCode;
    private ItemView itemNewPassword;
    private ItemView itemNewPassword2;
    private View btnCommit;

    private ForgetPswBean pswBean;
    /**
     * Either "mobile" or "email", sent as the delivery channel with every code request. It stays
     * null without a pswBean, but obtainCode() returns before using it then.
     */
    private String outway;
    /**
     * Kept so onDestroy can stop it. The button stays disabled from a click until the countdown
     * ends or the request fails, so only one countdown runs at a time.
     */
    private CountDownTimer timer;
    private ResetConfirmPswModel model = new ResetConfirmPswModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        pswBean = (ForgetPswBean) getIntent().getSerializableExtra("pswBean");
    }

    @Override
    protected void initView() {
        super.initView();
        titleView = findViewById(R.id.title);
        tvContact = findViewById(R.id.find_psw_tel);
        etCode = findViewById(R.id.find_psw_code);
        tvObtainCode = findViewById(R.id.find_psw_obtain_code);
        itemNewPassword = findViewById(R.id.update_password_newPassword);
        itemNewPassword2 = findViewById(R.id.update_password_newPassword2);
        btnCommit = findViewById(R.id.find_psw_commit);
        titleView.setTitle("重置密码");
        if (pswBean != null) {
            // The mobile wins whenever it is non-empty. An account with neither mobile nor email
            // shows an empty contact and asks for "email".
            boolean byMobile = !TextUtils.isEmpty(pswBean.getMobile());
            outway = byMobile ? "mobile" : "email";
            tvContact.setText(byMobile ? pswBean.getMobile() : pswBean.getEmail());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvObtainCode.setOnClickListener(v -> obtainCode());
        btnCommit.setOnClickListener(v -> commit());
    }

    @Override
    protected void getData() {
    }

    private void obtainCode() {
        if (pswBean == null) return;
        // Disabled before the request goes out, so repeated taps cannot send several codes while
        // waiting for the answer.
        tvObtainCode.setEnabled(false);
        model.requestVerifyCode(context, outway, pswBean.getLoginId(), pswBean.getCid(), new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                if (status == 200) {
                    ToastUtils.showTextToast("验证码已发送");
                    startTimer();
                } else {
                    // A refused request frees the button at once, so the user can try again
                    // without waiting out a countdown.
                    tvObtainCode.setEnabled(true);
                    ToastUtils.showTextToast(msg);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // A failed request also frees the button, otherwise it would stay disabled for
                // good.
                tvObtainCode.setEnabled(true);
                return false;
            }
        });
    }

    private void startTimer() {
        timer = new CountDownTimer(CODE_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second; for example, 30,500 ms left shows
                // "30s后重新获取".
                tvObtainCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // The label and the enabled state are restored together, so a new code can be
                // requested.
                tvObtainCode.setText("获取验证码");
                tvObtainCode.setEnabled(true);
            }
        }.start();
    }

    private void commit() {
        if (pswBean == null) return;
        String code = etCode.getText().toString().trim();
        // Both passwords are trimmed, so spaces at either end are not part of the new password.
        String pwd = itemNewPassword.getContent().trim();
        String pwd2 = itemNewPassword2.getContent().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showTextToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showTextToast("请输入新密码");
            return;
        }
        // An empty first password was already rejected, so a match here means both entries are
        // non-empty and identical.
        if (!pwd.equals(pwd2)) {
            ToastUtils.showTextToast("两次输入的密码不一致");
            return;
        }
        model.submitNewPsw(context, code, pswBean.getLoginId(), pwd, pswBean.getCid(), new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                if (status == 200) {
                    ToastUtils.showTextToast("密码重置成功，请重新登录");
                    Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                    // CLEAR_TOP closes any screens above an existing login screen in the task, so
                    // back does not return into the reset flow. finish() also closes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showTextToast(msg);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the activity is torn down, so no tick updates the
        // button afterwards.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
