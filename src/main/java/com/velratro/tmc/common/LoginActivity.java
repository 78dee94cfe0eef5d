package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.constants.SPConstant;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.LoginDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Login with the company card number, the account and the password. The user the server returns is
 * kept where SpUtil.getObject(context, UserBean.class) and DataManager.getUser() read it, with the
 * preference keys the other screens read back, then the home screen opens. While the auto-login
 * flag stands, the home screen opens at once. Before the first login the consent dialog asks to
 * accept the privacy policy and the user agreement; a link opens the forgotten-password screen.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText cardnumEt;
    private EditText usernameEt;
    private EditText pswEt;
    private TextView msgTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logging out clears this flag, so the next launch asks for the password again.
        if ((boolean) SPUtils.get(this, "com.velratro.tmc.autologin", false)) {
            startActivity(new Intent(this, IndexActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        cardnumEt = findViewById(R.id.login_cardnum_et);
        usernameEt = findViewById(R.id.login_username_et);
        pswEt = findViewById(R.id.login_psw_et);
        msgTv = findViewById(R.id.login_msg_tv);
        // The card number and account of the last login are filled in, so only the password needs
        // typing.
        cardnumEt.setText((String) SPUtils.get(this, SPConstant.CARD_NUM, ""));
        usernameEt.setText((String) SPUtils.get(this, "userName", ""));
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
        findViewById(R.id.login_forget_psw).setOnClickListener(v -> startActivity(new Intent(this, ForgetPswActivity.class)));
        // The consent dialog stands before the first login; declining ends the app.
        if (!(boolean) SPUtils.get(this, "com.velratro.tmc.agreed", false)) {
            new LoginDialog(this, v -> SPUtils.put(this, "com.velratro.tmc.agreed", true)).show();
        }
    }

    private void login() {
        final String cardnum = cardnumEt.getText().toString().trim();
        final String username = usernameEt.getText().toString().trim();
        final String psw = pswEt.getText().toString().trim();
        // All three fields are trimmed first, so a field of spaces alone counts as empty.
        if (TextUtils.isEmpty(cardnum) || TextUtils.isEmpty(username) || TextUtils.isEmpty(psw)) {
            showMsg("请输入企业卡号、用户名和密码");
            return;
        }
        // A LinkedHashMap keeps the keys in insertion order in the JSON.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("username", username);
        // The same hash the password change sends: MD5 of account + upper-case card + password.
        map.put("password", AppUtils.getMD5(username + cardnum.toUpperCase() + psw).toUpperCase());
        map.put("kahao", cardnum);
        DataManager.doLogin(AppUtils.getJson(map))
                .subscribe(new RxObserver<BaseResponseBean<UserBean>>(this, true, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<UserBean> bean) {
                        onLoggedIn(bean.getData(), cardnum, username, psw);
                    }

                    @Override
                    public void onFailed(BaseResponseBean<UserBean> bean) {
                        showMsg(bean.getMsg());
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        // An ApiException carries a message meant for display. Any other error
                        // shows its own message.
                        showMsg(e instanceof ApiException ? ((ApiException) e).getDisplayMessage() : e.getMessage());
                    }
                });
    }

    private void onLoggedIn(UserBean user, String cardnum, String username, String psw) {
        // The user is stored before the home screen opens, because the screens there read it back
        // from storage.
        SpUtil.putObject(this, user);
        SPUtils.put(this, SPConstant.CARD_NUM, cardnum);
        SPUtils.put(this, "userName", username);
        SPUtils.put(this, "com.velratro.tmc.pswweb", psw);
        // The auto-login flag is set last and only after a successful login. While it stands,
        // onCreate skips this screen.
        SPUtils.put(this, "com.velratro.tmc.autologin", true);
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    private void showMsg(String msg) {
        // The message shows both in the form and as a toast.
        msgTv.setText(msg);
        ToastUtils.showTextToast(msg);
    }
}
