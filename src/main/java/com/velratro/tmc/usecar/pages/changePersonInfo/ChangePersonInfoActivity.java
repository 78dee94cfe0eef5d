/*
 * Edits the mobile number of a passed-in user. initData reads a UserBean from the launch intent
 * and fills the name label and phone field. The save button writes the edited number back into
 * that bean, returns it to the caller with ResultCode, and finishes. launchIntent, initData and
 * the save handler all use UserBean's simple class name as the extra key.
 */
package com.velratro.tmc.usecar.pages.changePersonInfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.MyEdittext;
import com.velratro.tmc.views.TitleView;
import com.iolll.telvobex.ifunction.Any;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ChangePersonInfoActivity extends MvpActivity {
    public static int ResultCode = 2323;

    /**
     * The extra key must match the one initData reads; initData reads it back with
     * getSerializableExtra and a cast, so the bean travels as a Serializable.
     */
    public static Intent launchIntent(Context context, UserBean userBean) {
        return Any.ins(new Intent(context, ChangePersonInfoActivity.class))

                .whenNotNull(intent -> {
                    intent.putExtra(UserBean.class.getSimpleName(), userBean);
                    return intent;
                })
                .it;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_person_info;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // No presenter is attached to this screen.
        return null;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initData() {
        userBean = (UserBean) getIntent().getSerializableExtra(UserBean.class.getSimpleName());
        // With no bean, only a toast is shown and the name and phone views stay unfilled.
        if (userBean == null) Utils.toast("\u60a8\u672a\u4f20\u5165\u8981\u66f4\u6362\u7684\u7528\u6237\u4fe1\u606f");
        else {
            userNameTv.setText(userBean.getName());
            userPhoneEt.setText(userBean.getMobile());

        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        saveBtn.setOnClickListener(new ClickListener(v -> {
            if (TextUtils.isEmpty(userPhoneEt.getText().toString())) {
                Utils.toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\uff01");
                return;
            }

            // The pattern matches any string, line breaks included, so any number that passed the
            // empty check gets through.
            if (!Pattern.matches("([\\s\\S]*)", userPhoneEt.getText().toString())) {
                Utils.toast("\u8bf7\u8f93\u5165\u6b63\u786e\u683c\u5f0f\u7684\u624b\u673a\u53f7\uff01");
                return;
            }

            // The same bean instance read in initData is updated in place and sent back under the
            // same key, so the caller reads it with UserBean's simple name.
            setResult(ResultCode, Any.ins(new Intent())
                    .whenNotNull(intent -> {
                        userBean.setMobile(userPhoneEt.getText().toString());
                        intent.putExtra(UserBean.class.getSimpleName(), userBean);
                        return intent;
                    }).it);
            finish();
        }));
    }

    private UserBean userBean;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_phone_et)
    MyEdittext userPhoneEt;
    @BindView(R.id.save_btn)
    Button saveBtn;
}
