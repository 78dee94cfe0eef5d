/*
 * Fills the four fields from the passed bean when the screen is built, and the submit button runs
 * save(), which checks the input and sends it with the logged-in user's company and id. Only a
 * response code of 200 writes the typed values back into the bean, posts both events and returns
 * the bean as the result. Any other code shows the server's message and keeps the screen open. A
 * failed request changes nothing here.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.personalcenter.bean.EditContastsEvent;
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits a traveller's booking details (the UserBean handed over as "bean"): name, certificate
 * number, mobile and email. Saving sends them with the person's id (getAddOrEditEmpInfo); the
 * edited person is then posted (OrderEmpEvent with the old id, EditContastsEvent) so the lists
 * showing it refresh, and returned under UserBean's simple class name.
 */
public class EditEmployeeInfoActivity extends MvpActivity {

    /**
     * Request code of a person edit started from a passenger card.
     */
    public static final int RESULT_CODE = 69;

    LinearLayout bottomBar;

    private ItemView itemName;
    private ItemView itemCertno;
    private ItemView itemTel;
    private ItemView itemEmail;
    private TextView tvSubmit;

    /**
     * Null when the opener passed no "bean" extra; the fields then stay blank and save() returns
     * at once.
     */
    private UserBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_employee_info;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // No presenter: the request goes straight through RetrofitUtil in save().
        return null;
    }

    @Override
    protected void initData() {
        bean = (UserBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        super.initView();
        itemName = findViewById(R.id.add_employee_name);
        itemCertno = findViewById(R.id.add_employee_cerno);
        itemTel = findViewById(R.id.add_employee_tel);
        itemEmail = findViewById(R.id.edit_employee_email);
        tvSubmit = findViewById(R.id.add_employee_sure);
        // Without a bean the fields are left empty rather than failing on a null.
        if (bean != null) {
            itemName.setContent(bean.getName());
            itemCertno.setContent(bean.getCertno());
            itemTel.setContent(bean.getMobile());
            itemEmail.setContent(bean.getEmail());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void getData() {
    }

    private void save() {
        // Nothing can be saved without a person to edit, because the request needs the bean's id
        // and certificate type.
        if (bean == null) return;
        final String name = itemName.getContent().trim();
        final String certno = itemCertno.getContent().trim();
        final String mobile = itemTel.getContent().trim();
        final String email = itemEmail.getContent().trim();
        // Only name and mobile are required; an empty certificate number or email is sent as an
        // empty string.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showTextToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showTextToast("请输入手机号码");
            return;
        }
        // The logged-in user stored at login supplies the company id ("cid") and the acting user
        // ("loginuserid"), while "empid" names the person being edited.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        Map<Object, Object> params = new HashMap<>();
        params.put("cid", user.getCompanyid());
        params.put("loginuserid", user.getId());
        params.put("empid", bean.getId());
        params.put("name", name);
        // The certificate type is sent back unchanged, because this screen has no field for it.
        params.put("certtype", bean.getCerttype());
        params.put("certno", certno);
        params.put("mobile", mobile);
        params.put("email", email);
        // The map goes out as one JSON string, with no request tag.
        RetrofitUtil.getAddOrEditEmpInfo(context, AppUtils.getJson((Object) params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean resp, int code, String msg, Object tag) {
                if (code == 200) {
                    // The id is taken as a string for OrderEmpEvent, which carries it next to the
                    // edited bean.
                    String oldId = String.valueOf(bean.getId());
                    // The edits are copied into the bean only after the server accepted them, so a
                    // refused save leaves it as it was.
                    bean.setName(name);
                    bean.setCertno(certno);
                    bean.setMobile(mobile);
                    bean.setEmail(email);
                    ToastUtils.showTextToast("保存成功");
                    EventBus.getDefault().post(new OrderEmpEvent(bean, oldId));
                    EventBus.getDefault().post(new EditContastsEvent("1"));
                    Intent data = new Intent();
                    // The result extra's key is UserBean's simple class name, "UserBean".
                    data.putExtra(UserBean.class.getSimpleName(), bean);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    ToastUtils.showTextToast(msg);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // On a failed request the screen stays open with the typed values, and nothing is
                // posted.
                return false;
            }
        });
    }
}
