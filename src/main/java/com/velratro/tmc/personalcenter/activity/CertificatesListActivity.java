/*
 * Shows the signed-in user's certificates in a RecyclerView and lets the user delete one, mark one
 * as default, edit one or add a new one, each through a signed request built with
 * RxRetrofitManager. onResume reloads both the certificate list and the list of certificate types.
 * The certificate list response goes through autoListObserver, which replaces datas and items and
 * copies the default certificate into the stored UserBean. The add button reads idCardTypes, which
 * getIdCardTypes fills, and opens a bottom dialog of types. Edit and add both open
 * CertificatesInfoActivity with one certificate plus the whole datas list as a JSON string.
 */
package com.velratro.tmc.personalcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.autoObserver.AutoLoadSirPageListener;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.common.dialog.IdCardTypeViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.personalcenter.bean.Certificate;
import com.velratro.tmc.personalcenter.bean.CertificatesViewBinder;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.CustomProgressDialog;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.google.gson.Gson;
import com.iolll.telvobex.autoobserver.AutoListObserver;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @function 人员证件列表页
 */
public class CertificatesListActivity extends BaseActivity {

    /**
     * Bound to R.id.list by CertificatesListActivity_ViewBinding; it shows one row for each
     * Certificate in items.
     */
    RecyclerView list;
    NewTitleView titleView;

    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();
    private AutoListObserver<BaseResponseBean<ArrayList<Certificate>>> autoListObserver;
    /**
     * Holds the last certificate list returned with status 200. Each load replaces it rather than
     * merging into it, and the add and edit paths read it for the duplicate check and the birthday
     * fallback.
     */
    private ArrayList<Certificate> datas = new ArrayList<>();
    /**
     * Stays null until a getIdCardTypes call returns data; while it is null, the add button only
     * fetches the types and does not open the dialog.
     */
    private ArrayList<IdCardType> idCardTypes;


    /**
     * createDialog rebuilds this on every add-button tap, but each new dialog shares the same
     * typeAdapter and typeItems.
     */
    private RecyclerBottomDialogNoTitle dialog;
    private MultiTypeAdapter typeAdapter = new MultiTypeAdapter();
    private Items typeItems = new Items();

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        adapter.setItems(items);
        // The binder's callbacks route each row action to a method of this activity; onClick is
        // empty, so tapping the row itself has no effect.
        adapter.register(Certificate.class, new CertificatesViewBinder(new OnItemClick<Certificate>() {
            @Override
            public void onDel(Certificate certificate) {
                delCertificate(String.valueOf(certificate.getId()));
            }

            @Override
            public void onSet(Certificate certificate) {
                setDefaultCertificates(certificate);
            }

            @Override
            public void onEdit(Certificate certificate) {
                editCertificate(certificate);
            }

            @Override
            public void onClick(Certificate certificate) {
            }
        }));
        list.setLayoutManager(new LinearLayoutManager(context));
        // Separates rows with a 24 mm gap, converted to pixels for the current screen.
        list.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                AutoSizeUtils.mm2px(context, 24), "#F6F7F9", 0, 0));
        list.setAdapter(adapter);

        // Must be built before getCertificatesList runs, because that method subscribes this
        // observer. The page listener retries by reloading the whole list and ignores page and
        // size.
        autoListObserver = new AutoListObserver.Builder<BaseResponseBean<ArrayList<Certificate>>>(getClass().getSimpleName())
                .setAutoSwitchStatusPageObserver(new AutoLoadSirPageListener(list, CertificatesListActivity.class.getSimpleName(),
                        (page, size) -> {
                            getCertificatesList();
                        }))
                .setAutoDialogObserver(CustomProgressDialog.createDialog(context, false, ""))
                .setItems(items)
                .onComplete((bean) -> {
                    // Any other status, or a null data list, leaves datas, items and the stored
                    // UserBean unchanged.
                    if (bean.getStatus() == 200 && bean.getData() != null) {
                        datas = bean.getData();
                        items.clear();
                        items.addAll(datas);
                        // The adapter reset is posted to the list's message queue, so it runs
                        // later, while the UserBean updates below run at once.
                        list.post(()->{
                            adapter.setItems(items);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        });

                        // Every certificate marked default is copied into the stored UserBean. If
                        // the server marks two, the later one in the list wins, because each write
                        // replaces the one before.
                        for(int i=0;i<datas.size();i++)//更新默认信息
                        {
                            if(datas.get(i).isDefult())
                            {
                                // Reads, edits and writes back the stored user for each default
                                // match; when no user is stored (null), the step is skipped.
                                UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
                                if(user != null){
                                    user.setCerttype(datas.get(i).getCerttype());
                                    user.setCerttypeName(datas.get(i).getCerttypeName());
                                    user.setCertno(datas.get(i).getCertificate());
                                    user.setBirthday(datas.get(i).getBirthday());
                                    user.setCertName(datas.get(i).getUsername());
                                    SpUtil.putObject(Utils.getContext(),user);
                                }
                            }
                        }
                        // An empty list clears all five certificate fields of the stored user, so
                        // no old default remains.
                        if(datas.isEmpty())//若无证件信息则清空默认证件
                        {
                            UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
                            if(user != null){
                                user.setCerttype("");
                                user.setCerttypeName("");
                                user.setCertno("");
                                user.setBirthday("");
                                user.setCertName("");
                                SpUtil.putObject(Utils.getContext(),user);
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * Opens CertificatesInfoActivity to edit the chosen certificate.
     */
    private void editCertificate(Certificate certificate) {
        Bundle bundle = new Bundle();
        // When the certificate has no birthday, it takes one from the last certificate in datas
        // whose type key is "1", or "" if there is none. This changes the row object itself, since
        // it is the same instance held in items.
        if(TextUtils.isEmpty(certificate.getBirthday()))
        {
            String birthday ="";
            for(Certificate cer:datas)
            {
                if(cer.getCerttype().equals("1"))
                {
                    birthday = cer.getBirthday() ;

                }
            }
            certificate.setBirthday(birthday);
        }
        bundle.putSerializable("certificate",certificate);
        // The whole list goes along as a JSON string under "certificates", not as a serialized
        // list.
        bundle.putSerializable("certificates", new Gson().toJson(datas));
        Utils.startAct(CertificatesInfoActivity.class, bundle);
    }

    /**
     * Marks the certificate as default on the server, then updates the flags locally without
     * reloading the list.
     */
    private void setDefaultCertificates(Certificate certificate) {
        // Stamps the stored user's id on the certificate before it is serialized as the request
        // body.
        certificate.setEmpid((long) SpUtil.getObject(Utils.getContext(), UserBean.class).getId());
        certificate.setDefult(true);
        String body = AppUtils.getJson(certificate);
        RxRetrofitManager.getInstance()
                .getApiService()
                .setDefultCertificate(body, "xinglvand",CommonRequestParams.getSign(body), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .as(AutoDispose.autoDisposable(getLifeOwner()))
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<Certificate>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<Certificate>> bean) {
                        // A re-login status passes the message to AppUtils.cxdl and returns,
                        // leaving the flags untouched.
                        if(bean.getStatus() == RxTransformer.STATUS_RELOGIN)
                        {
                            AppUtils.cxdl(CertificatesListActivity.this.context,bean.getMsg(),bean.getAndDedicatedResult());
                            return;
                        }

                        // Only the row whose id equals the chosen one stays default. For example,
                        // rows with ids 3, 7 and 9 and a chosen id of 7 end as false, true, false.
                        // The stored UserBean is not changed here, only on the next list load.
                        for(int i=0;i<items.size();i++){
                            if(items.get(i) instanceof Certificate)
                            {
                                Certificate certificate1 = (Certificate)items.get(i);
                                if(certificate1.getId().equals(certificate.getId())){
                                    certificate1.setDefult(true);
                                }else {
                                    certificate1.setDefult(false);
                                }
                            }

                        }
                        adapter.notifyDataSetChanged();
                        Utils.toast("更新成功！");

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificates;
    }

    @Override
    protected void initView() {
        titleView.setRightTitle("添加证件");
        titleView.setOnRightClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                //证件类型填充
                createDialog();
                // A tap made before the types arrive only shows a message and requests them again,
                // so the user must tap once more to get the dialog.
                if(idCardTypes==null)
                {
                    Utils.toast("请稍等，正在获取证件类型！");
                    getIdCardTypes();
                }else {
                    //证件类型选择
                    typeItems.clear();
                    typeItems.addAll(idCardTypes);
                    dialog.setItems(typeItems);
                    // Registering the binder on each tap replaces the earlier click handler for
                    // IdCardType on the shared adapter.
                    dialog.getAdapter().register(IdCardType.class, new IdCardTypeViewBinder(new OnItemClick<IdCardType>() {
                        @Override
                        public void onClick(IdCardType idCardType) {
                            // A type already present in datas is refused with a message naming
                            // that type, so each type appears at most once in the user's list.
                            for(Certificate certificate:datas){
                                if(certificate.getCerttype().equals(idCardType.getKey())){
                                    Utils.longToast(String.format("%s证件号已存在，请不要重复输入",certificate.getCerttypeName()));
                                    return;
                                }
                            }
                            // The new certificate copies the type's key, name and language flags,
                            // and takes the same birthday fallback as editCertificate.
                            Certificate certificate = new Certificate();
                            certificate.setBilingualism(idCardType.isBilingualism());
                            certificate.setCerttype(idCardType.getKey());
                            certificate.setCerttypeName(idCardType.getName());
                            certificate.setChinese(idCardType.isChinese());
                            String birthday="";
                            for(Certificate cer:datas)
                            {
                                if(cer.getCerttype().equals("1"))
                                {
                                    birthday=cer.getBirthday() ;
                                }
                            }
                            certificate.setBirthday(birthday);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("certificate",certificate);
                            bundle.putSerializable("certificates", new Gson().toJson(datas));
                            Utils.startAct(CertificatesInfoActivity.class, bundle);
                            dialog.dismiss();
                        }
                    }));
                    dialog.showDialog();
                }
            }
        });
    }

    @Override
    protected void setViews() {

    }


    /**
     * Reloads both lists each time the screen returns, so changes made in CertificatesInfoActivity
     * show up after it closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCertificatesList();
        getIdCardTypes();
    }


    /**
     * Asks for confirmation first; only the right-hand button deletes, and the left one just
     * closes the dialog.
     */
    public void delCertificate(String certId) {
        DialogUtil.showDialog(context, "确认删除该证件？",
                "取消", "确认", "", new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onRightClick() {
                        delCertificateDo(certId);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * Deletes by id, then reloads the full list on success.
     */
    private void delCertificateDo(String certId) {
        Request request = new Request.Builder().build();
        request.setCertId(certId);
        String body = AppUtils.getJson(request);
        RxRetrofitManager.getInstance()
                .getApiService()
                .delCertificate(body,"xinglvand",CommonRequestParams.getSign(body), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .as(AutoDispose.autoDisposable(getLifeOwner()))
                .subscribe(new RxObserver<BaseResponseBean<Boolean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<Boolean> bean) {
                        if(bean.getStatus() == RxTransformer.STATUS_RELOGIN)
                        {
                            AppUtils.cxdl(CertificatesListActivity.this.context,bean.getMsg(),bean.getAndDedicatedResult());
                            return;
                        }
                        // A true result reloads the list, false shows a failure message, and null
                        // data shows nothing.
                        if (bean.getData() != null) {
                            if (bean.getData().booleanValue()) {
                                getCertificatesList();
                            } else {
                                Utils.toast("删除失败！");
                            }
                        }
                    }
                });
    }

    public void getCertificatesList() {
        // The list request sends an empty built Request as its body.
        String body = AppUtils.getJson(new Request.Builder().build());
        RxRetrofitManager.getInstance()
                .getApiService()
                .getCertificateList(body,"xinglvand",CommonRequestParams.getSign(body), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .as(AutoDispose.autoDisposable(getLifeOwner()))
                .subscribe(autoListObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fetches the certificate types into idCardTypes; a null data list keeps any earlier value and
     * shows a message.
     */
    public void getIdCardTypes() {
        String body = AppUtils.getJson(new Request.Builder().build());
        RxRetrofitManager.getInstance()
                .setTag("getIdCardTypeList")
                .getApiService()
                .getIdCardTypeList(body, "xinglvand",CommonRequestParams.getSign(body), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<IdCardType>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<IdCardType>> bean) {
                        if(bean.getStatus() == RxTransformer.STATUS_RELOGIN)
                        {
                            AppUtils.cxdl(CertificatesListActivity.this.context,bean.getMsg(),bean.getAndDedicatedResult());
                            return;
                        }
                        if (bean.getData() != null) {
                            idCardTypes = bean.getData();
                        } else {
                            Utils.toast("数据返回为空，请稍后再试");
                        }
                    }
                });
    }


    /**
     * Builds a new bottom dialog with an empty title over the shared typeAdapter and typeItems,
     * with a transparent list and background.
     */
    private void createDialog() {
        dialog = new RecyclerBottomDialogNoTitle.Builder<IdCardType>(context)
                .setItems(typeItems)
                .setAdapter(typeAdapter)
                .setTitleName("")
                .build();
        dialog.mIsRecyclerViewTransparent = true;
        dialog.mIsBackGroudTransparent = true;
    }

}
