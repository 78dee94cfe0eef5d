/*
 * Shows a personal profile as a column of labelled rows and opens other screens from some of them.
 * The activity creates a PersonInfoPresenter, binds its row views with ButterKnife in initData,
 * and asks the presenter for data on every onResume. Because of that, the data is requested again
 * each time the user returns from the screens it opens. updateView writes a PersonalInfoBean into
 * the rows, maps numeric codes to Chinese labels, uses prompts in place of empty text, and hides
 * the cost-center and project rows depending on flags.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.bean.PersonalInfoBean;
import com.velratro.tmc.personalcenter.interfaces.PersonInfoContract;
import com.velratro.tmc.personalcenter.presenter.PersonInfoPresenter;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnMultiTypeListener;
import com.velratro.tmc.views.ItemViewYC;

public class PersonInfoActivity extends BaseMvpActivity<PersonInfoContract.V, PersonInfoPresenter> implements PersonInfoContract.V {

    @BindView(R.id.activity_person_info)
    LinearLayout activityPersonInfo;
    @BindView(R.id.person_info_no)
    ItemViewYC personInfoNo;
    @BindView(R.id.person_info_name)
    ItemViewYC personInfoName;
    @BindView(R.id.person_info_id)
    ItemViewYC personInfoId;
    @BindView(R.id.person_info_depart)
    ItemViewYC personInfoDepart;
    @BindView(R.id.person_info_cost_center)
    ItemViewYC personInfoCostCenter;
    @BindView(R.id.person_info_project_center)
    ItemViewYC personInfoProjectCenter;
    @BindView(R.id.person_info_book_range)
    ItemViewYC personInfoBookRange;
    @BindView(R.id.person_info_approve_rule)
    ItemViewYC personInfoApproveRule;
    @BindView(R.id.person_info_tel)
    ItemViewYC personInfoTel;
    @BindView(R.id.person_info_email)
    ItemViewYC personInfoEmail;
    @BindView(R.id.person_info_approve)
    ItemViewYC personInfoApprove;
    @BindView(R.id.person_info_addr)
    ItemViewYC personInfoAddr;
    @BindView(R.id.person_info_level)
    ItemViewYC personInfoLevel;

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // The ID row opens CertificatesListActivity directly, without going through the presenter.
        personInfoId.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                Utils.startAct(CertificatesListActivity.class);
            }
        });

        // The phone and email rows share one presenter action, so tapping either one opens the
        // same editing screen.
        personInfoTel.setOnClickListener(new com.velratro.tmc.utils.OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                getPresenter().startPersonPhoneAndEmailEditActivity();
            }
        });
        personInfoEmail.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                getPresenter().startPersonPhoneAndEmailEditActivity();
            }
        });
    }

    /**
     * Left empty, along with setViews and getData: views are found by the ButterKnife bind in
     * initData, and loading starts from onResume.
     */
    @Override
    protected void findViews() {

    }


    @Override
    protected void setViews() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh data on every resume. This includes the first show and each return from
        // the certificate or phone/email screens.
        getPresenter().getData();
    }

    @Override
    public void updateView(PersonalInfoBean bean) {
        // bean must be non-null, since its fields are read without checks.
        personInfoNo.setContent(bean.getAccno());
        personInfoName.setContent(bean.getName());

        personInfoId.setTitle("证件信息");
        // TextUtils.isEmpty is true for both null and "". A missing certificate number therefore
        // shows a prompt asking to add one instead of a blank row.
        personInfoId.setContent(TextUtils.isEmpty(bean.getCertno()) ? "请添加证件信息" : bean.getCertno());
        personInfoDepart.setContent(bean.getDeptname());
        // An ifapprove of 0 shows "none". Any other value, for example 1 or 2, shows "has".
        personInfoApprove.setContent((bean.getIfapprove() == 0) ? "无" : "有");
        String bookRange;
        // Maps the booking-range code: 0 is the whole company, 1 is the user's own department, and
        // 2 is specified departments. Any other value, such as 3 or -1, falls to booking only for
        // oneself.
        switch (bean.getBookrange()) {
            case 0:
                bookRange = "全公司";
                break;
            case 1:
                bookRange = "本部门";
                break;
            case 2:
                bookRange = "指定部门";
                break;
            default:
                bookRange = "仅为自己预订";
                break;
        }
        personInfoLevel.setContent(bean.getLevelName());
        personInfoBookRange.setContent(bookRange);
        // A row is hidden only when its flag string equals "2". A null flag compares false through
        // "2".equals and leaves the row visible. Content is still set below even when the row is
        // hidden.
        personInfoCostCenter.setVisibility("2".equals(setCostCenterFlag()) ? View.GONE : View.VISIBLE);
        personInfoProjectCenter.setVisibility("2".equals(setProjectCenterFlag()) ? View.GONE : View.VISIBLE);

        personInfoCostCenter.setContent(bean.getCostName());
        personInfoProjectCenter.setContent(bean.getItemNumber());
        personInfoApproveRule.setContent(bean.getApproveName());
        // A null or empty phone number or email shows an input prompt instead, which fits these
        // rows opening the editor on tap.
        personInfoTel.setContent(TextUtils.isEmpty(bean.getMobile()) ? "请输入手机号" : bean.getMobile());
        personInfoEmail.setContent(TextUtils.isEmpty(bean.getEmail()) ? "请输入邮箱" : bean.getEmail());

    }

    @Override
    public Context getContext() {
        // Returns the context field inherited from the base activity.
        return context;
    }
}
