/*
 * Keeps the certificate being edited and the list of ID card types fetched from the server.
 * setBirthDate formats a Date as yyyyMMdd, stores it on the held certificate and passes what
 * setBirthday returns on to the view. initIdCardTypes sends an empty signed request and caches the
 * returned list, which getIdCardTypes then exposes. setCertificate must be called before
 * setBirthDate, because that method uses the field directly.
 */
package com.velratro.tmc.personalcenter.presenter;

import android.os.Bundle;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.personalcenter.bean.Certificate;
import com.velratro.tmc.personalcenter.interfaces.CertificatesInfoContract;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

import me.drakeet.multitype.Items;

public class CertificatesInfoPresenter extends BasePresenter<CertificatesInfoContract.V> implements CertificatesInfoContract.p {
    private Certificate certificate, oldCertificate;
    private Items items = new Items();
    private ArrayList<Certificate> certificates;
    private ArrayList<IdCardType> idCardTypes;
    private boolean isDefult = true;
    private String type = "1";

    public CertificatesInfoPresenter() {

    }

    @Override
    public void setBirthDate(Date date) {
        // Throws a NullPointerException if no certificate has been set yet. The string sent to the
        // view is the return value of Certificate.setBirthday, not the formatted date itself.
        getMvpView().setBirthDate(certificate.setBirthday(TimeUtils.date2Format(date, "yyyyMMdd")));
    }


    @Override
    public void initDate(Bundle bundle) {

    }

    @Override
    public void initIdCardTypes() {
        Request request = new Request.Builder()
                .build();
        String rinfo = AppUtils.getJson(request);
        // The signature is computed from the same rinfo string that is sent, so the two must stay
        // in step if the request body changes.
        RxRetrofitManager.getInstance().setTag("getIdCardTypeList").getApiService().getIdCardTypeList(rinfo, "xinglvand", CommonRequestParams.getSign(rinfo), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<IdCardType>>>(getMvpView().getContext(), false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<IdCardType>> response) {
                        // When the data is null, any previously cached list is kept and a toast
                        // asks the user to try again later.
                        if (response.getData() != null) {
                            idCardTypes = response.getData();
                        } else {
                            Utils.toast("数据返回为空，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Returns null until initIdCardTypes has succeeded or setIdCardTypes has been called.
     */
    public ArrayList<IdCardType> getIdCardTypes() {
        return idCardTypes;

    }

    public Certificate getCertificate() {
        return certificate;
    }

    public void setCertificate(Certificate certificate) {
        this.certificate = certificate;
    }

    public void setIdCardTypes(ArrayList<IdCardType> idCardTypes) {
        this.idCardTypes = idCardTypes;
    }

    @Override
    public void initDateView(Certificate certificate) {
    }


}
