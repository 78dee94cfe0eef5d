/*
 * Loads the certificate types from the server as soon as the screen starts and preselects the one
 * whose key is "1". The user can change the type in a bottom dialog, whose binder click stores the
 * pick in selectedType and closes the dialog. The confirm button checks the four fields and hands
 * the passenger back. Until the types have arrived, tapping the type row only asks for them again.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.common.dialog.IdCardTypeViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.TitleView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Adds a temporary passenger (临时乘客) to a booking: name, certificate type (picked among the
 * server's certificate types), certificate number and phone. The passenger goes back with
 * RESULT_OK as a UserBean in "psg".
 */
public class AddLsPsgActivity extends BaseActivity {

    ItemView name;
    ItemView id_type;
    ItemView cerno;
    ItemView tel;
    TitleView title;
    TextView tvDesc;

    /**
     * Null until the type list arrives; click relies on that to know whether the picker can be
     * shown yet.
     */
    private ArrayList<IdCardType> idCardTypes;
    /**
     * The type that submit writes into the passenger; the preselection or a pick must set it
     * before submit accepts the form.
     */
    private IdCardType selectedType;
    private Items typeItems = new Items();
    private MultiTypeAdapter typeAdapter = new MultiTypeAdapter();
    private RecyclerBottomDialogNoTitle dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ls_psg;
    }

    @Override
    protected void initData() {
        getIdCardTypes();
    }

    @Override
    protected void initView() {
        // One binder serves every dialog opened later, since each dialog is built over this same
        // adapter. Its click stores the pick, shows its name in the type row and closes whichever
        // dialog is current.
        typeAdapter.register(IdCardType.class, new IdCardTypeViewBinder(new OnItemClick<IdCardType>() {
            @Override
            public void onClick(IdCardType idCardType) {
                selectedType = idCardType;
                id_type.setContent(idCardType.getName());
                if (dialog != null) dialog.dismiss();
            }
        }));
    }

    @Override
    protected void setViews() {
    }

    private void getIdCardTypes() {
        String body = AppUtils.getJson(new Request.Builder().build());
        RxRetrofitManager.getInstance().setTag("getIdCardTypeList").getApiService()
                .getIdCardTypeList(body, "xinglvand", CommonRequestParams.getSign(body), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<IdCardType>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<IdCardType>> bean) {
                        // With no data the list stays null, so the next tap on the type row
                        // requests it again.
                        if (bean.getData() == null) return;
                        idCardTypes = bean.getData();
                        // Every type with key "1" is checked, so if several share that key the
                        // last one is the one preselected.
                        for (IdCardType type : idCardTypes) {
                            if ("1".equals(type.getKey())) {
                                selectedType = type;
                                id_type.setContent(type.getName());
                            }
                        }
                    }
                });
    }

    void click(View view) {
        switch (view.getId()) {
            case R.id.add_ls_idtype:
                if (idCardTypes == null) {
                    ToastUtils.showTextToast("请稍等，正在获取证件类型！");
                    getIdCardTypes();
                    return;
                }
                // Cleared before refilling because each new dialog reuses the same Items object;
                // without it every opening would add the types once more.
                typeItems.clear();
                typeItems.addAll(idCardTypes);
                dialog = new RecyclerBottomDialogNoTitle.Builder<IdCardType>(context)
                        .setItems(typeItems)
                        .setAdapter(typeAdapter)
                        .build();
                dialog.mIsBackGroudTransparent = true;
                dialog.showDialog();
                break;
            case R.id.add_ls_sure:
                submit();
                break;
        }
    }

    /**
     * Checks name, type, number and phone in that order and stops at the first gap with its own
     * message. Values are trimmed first, so blanks count as empty, and only emptiness is checked,
     * not format.
     */
    private void submit() {
        String psgName = name.getContent().trim();
        String certNo = cerno.getContent().trim();
        String phone = tel.getContent().trim();
        if (TextUtils.isEmpty(psgName)) {
            ToastUtils.showTextToast("请输入姓名");
            return;
        }
        if (selectedType == null) {
            ToastUtils.showTextToast("请选择证件类型");
            return;
        }
        if (TextUtils.isEmpty(certNo)) {
            ToastUtils.showTextToast("请输入证件号码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showTextToast("请输入手机号码");
            return;
        }
        UserBean psg = new UserBean();
        psg.setName(psgName);
        // The passenger carries both the type key and its display name, so the caller needs no
        // type list of its own.
        psg.setCerttype(selectedType.getKey());
        psg.setCerttypeName(selectedType.getName());
        psg.setCertno(certNo);
        psg.setMobile(phone);
        Intent data = new Intent();
        data.putExtra("psg", psg);
        setResult(RESULT_OK, data);
        finish();
    }
}
