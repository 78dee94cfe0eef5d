/*
 * Form screen for one certificate: initData takes the certificate from the launching bundle, or a
 * new one, and hands it to the presenter; initView copies its fields into the rows and hides the
 * extra rows for type "1"; initListener wires the date pickers, the country picker and saving.
 * Picked values are written onto the certificate as they come, except the birthday, which goes
 * through the presenter and comes back by setBirthDate. save checks and copies the typed name,
 * number and sex, adds the stored user's ids and posts the certificate as signed JSON, closing the
 * screen when the server accepts it.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.CountriesActivity;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.personalcenter.bean.Certificate;
import com.velratro.tmc.personalcenter.interfaces.CertificatesInfoContract;
import com.velratro.tmc.personalcenter.presenter.CertificatesInfoPresenter;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.views.ItemViewYCCertificates;
import com.velratro.tmc.views.NewTitleView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Date;

/**
 * Edits one certificate of the user (bundle "certificate"): the name on it, the number, and for
 * certificates other than the ID card (type "1") birthday, expiry date, sex, nationality and place
 * of issue; whether it is the default certificate. Saving sends the certificate to the server;
 * the certificate list reloads when shown again.
 */
public class CertificatesInfoActivity extends BaseMvpActivity<CertificatesInfoContract.V, CertificatesInfoPresenter> implements CertificatesInfoContract.V {

    /**
     * Request codes for opening CountriesActivity; onActivityResult tells the nationality pick
     * from the place-of-issue pick by them.
     */
    public static int RESULT_CODE_NATIONALITY = 1001;
    public static int RESULT_CODE_PLACE_OF_ISSUE = 1002;

    /**
     * Form rows; save reads the name, number and sex back from their content.
     */
    ItemViewYCCertificates idCardNameItem;
    ItemViewYCCertificates idCardTypeItem;
    ItemViewYCCertificates idCardItem;
    ItemViewYCCertificates brithDateItem;
    ItemViewYCCertificates idCardValidityItem;
    ItemViewYCCertificates sexItem;
    ItemViewYCCertificates nationalityItem;
    ItemViewYCCertificates placeOfIssueItem;
    SwitchButton setDefultBtn;
    Button saveBtn;
    NewTitleView titleTv;
    ImageView isDefaultImg;
    /**
     * Summary of the certificate as it was loaded; editing the rows doesn't update these views.
     */
    TextView nameTv;
    TextView idCardTypeTv;
    TextView idCardTv;
    CardView card;
    LinearLayout bottomBar;
    LinearLayout setDefultLayout;

    /**
     * The certificate being edited; never null after initData, and the pickers and save all write
     * onto this same object.
     */
    private Certificate certificate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificates_info;
    }

    @Override
    protected CertificatesInfoPresenter createPresenter() {
        return new CertificatesInfoPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            certificate = (Certificate) bundle.getSerializable("certificate");
        }
        // Without a bundle or a certificate in it, an empty certificate is edited, which initView
        // treats as adding because its id is null.
        if (certificate == null) certificate = new Certificate();
        getPresenter().setCertificate(certificate);
        // The presenter gets the bundle as it is, which may be null.
        getPresenter().initDate(bundle);
        getPresenter().initIdCardTypes();
    }

    @Override
    protected void initView() {
        // A null id gives the add title, any id the edit title.
        titleTv.setTitle(certificate.getId() == null ? "添加证件" : "编辑证件");
        boolean isIdCard = "1".equals(certificate.getCerttype());
        nameTv.setText(certificate.getUsername());
        idCardTypeTv.setText(certificate.getCerttypeName());
        idCardTv.setText(certificate.getCertificate());
        isDefaultImg.setVisibility(certificate.isDefult() ? View.VISIBLE : View.GONE);

        idCardNameItem.setContent(certificate.getUsername());
        idCardTypeItem.setContent(certificate.getCerttypeName());
        // The type can't be changed on this screen; the rows filled from pickers are marked
        // setNoEdit too, and their clicks are wired in initListener.
        idCardTypeItem.setNoEdit();
        idCardItem.setContent(certificate.getCertificate());
        brithDateItem.setContent(certificate.getBirthday());
        brithDateItem.setNoEdit();
        idCardValidityItem.setContent(certificate.getPassportdate());
        idCardValidityItem.setNoEdit();
        sexItem.setContent(certificate.getSex());
        nationalityItem.setContent(certificate.getGuoji());
        nationalityItem.setNoEdit();
        placeOfIssueItem.setContent(certificate.getPlaceIssue());
        placeOfIssueItem.setNoEdit();

        // Type "1" hides these five rows; save still sends whatever values the certificate has for
        // them, and still reads sex from its hidden row.
        int others = isIdCard ? View.GONE : View.VISIBLE;
        brithDateItem.setVisibility(others);
        idCardValidityItem.setVisibility(others);
        sexItem.setVisibility(others);
        nationalityItem.setVisibility(others);
        placeOfIssueItem.setVisibility(others);

        // The switch starts at the stored default flag; save writes its state back.
        setDefultBtn.setChecked(certificate.isDefult());
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initListener() {
        // The picked birthday goes to the presenter, which fills the row through setBirthDate.
        brithDateItem.setOnClickListener(v -> pickDate(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                getPresenter().setBirthDate(date);
            }
        }));
        idCardValidityItem.setOnClickListener(v -> pickDate(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Stored and shown in yyyy-MM-dd form straight away, without going through the
                // presenter.
                String validity = TimeUtils.date2Format(date, "yyyy-MM-dd");
                certificate.setPassportdate(validity);
                idCardValidityItem.setContent(validity);
            }
        }));
        // Both rows open the same country list; only the request code tells their results apart.
        nationalityItem.setOnClickListener(v -> startActivityForResult(new Intent(this, CountriesActivity.class), RESULT_CODE_NATIONALITY));
        placeOfIssueItem.setOnClickListener(v -> startActivityForResult(new Intent(this, CountriesActivity.class), RESULT_CODE_PLACE_OF_ISSUE));
        saveBtn.setOnClickListener(v -> save());
    }

    private void pickDate(OnTimeSelectListener listener) {
        // A new picker is built on each click; its listener decides where the date goes.
        new TimePickerBuilder(this, listener).build().show();
    }

    @Override
    public void setBirthDate(String birthDate) {
        brithDateItem.setContent(birthDate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without the "bundle" extra or its county, changes nothing.
        if (data == null || data.getBundleExtra("bundle") == null) return;
        County county = (County) data.getBundleExtra("bundle").getSerializable("county");
        if (county == null) return;
        // Nationality keeps both the Chinese name and the country code; place of issue keeps only
        // the code on the certificate while its row shows the name.
        if (requestCode == RESULT_CODE_NATIONALITY) {
            certificate.setGuoji(county.getCountryNameCn());
            certificate.setCountryCode(county.getCountryCode());
            nationalityItem.setContent(county.getCountryNameCn());
        } else if (requestCode == RESULT_CODE_PLACE_OF_ISSUE) {
            certificate.setPlaceIssue(county.getCountryCode());
            placeOfIssueItem.setContent(county.getCountryNameCn());
        }
    }

    private void save() {
        // Name and number are trimmed and required; an empty one stops with a toast before the
        // certificate is changed.
        String name = idCardNameItem.getContent().trim();
        String number = idCardItem.getContent().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showTextToast("请输入证件姓名");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showTextToast("请输入证件号码");
            return;
        }
        // Expects a stored user: its id and company id are cast to long onto the certificate.
        UserBean user = SpUtil.getObject(this, UserBean.class);
        certificate.setEmpid((long) user.getId());
        certificate.setCompanyid((long) user.getCompanyid());
        certificate.setUsername(name);
        certificate.setCertificate(number);
        // Birthday, expiry and the countries were written onto the certificate when picked, so
        // only the typed fields are copied here.
        certificate.setSex(sexItem.getContent().trim());
        certificate.setDefult(setDefultBtn.isChecked());
        // The body and its signature come from the same JSON string.
        String body = AppUtils.getJson(certificate);
        // Shows the progress dialog; a failed status or an error shows RxObserver's default toast
        // and leaves the screen open.
        RxRetrofitManager.getInstance().setTag("saveCertificate").getApiService()
                .saveCertificate(body, "xinglvand", CommonRequestParams.getSign(body), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<Certificate>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<Certificate>> bean) {
                        // A relogin reply passes RxObserver's status check, so it is handed to
                        // AppUtils.cxdl and the screen stays open.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(CertificatesInfoActivity.this, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        ToastUtils.showTextToast("保存成功");
                        finish();
                    }
                });
    }
}
