/*
 * Collects a new employee's department, rank, approval level, document name, ID document and
 * contact details, checks them, and posts them to the server as one JSON map with a nested
 * certificate object. The base-class hooks divide the work: initData reads the entry type,
 * initView binds the rows and listeners, setViews sets which rows show and loads the cached
 * approval level, and getData fetches the default department and rank. ID types arrive
 * asynchronously and fill idCardTypes, while the picker screens report back through
 * onActivityResult. The results are held in fields (deptId, value, approveId, countryCode,
 * qfdCode, mPosition, genderPosition) that save and requestSubmit read when the user confirms.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.AddEmpZhijiBean;
import com.velratro.tmc.common.bean.ApproveLevelEmpBean;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.common.bean.CrmEmployeeCert;
import com.velratro.tmc.common.bean.DeptnameBean;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.common.dialog.IdCardTypeViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.personalcenter.activity.CertificateNameRulesActivity;
import com.velratro.tmc.personalcenter.bean.EditContastsEvent;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.SelectionBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.IdcardInfoExtractorUtil;
import com.velratro.tmc.utils.IdentityUtils;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.ItemViewNew;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyPickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.util.StringUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class AddEmployeeInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Accepts either exactly 15 digits or 17 digits followed by one digit or an upper- or
     * lower-case X, so an 18-character number ending in "x" passes but a 16-digit one fails.
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)";
    /**
     * 字母(大小写)+数字
     */
    public static final String REGEX_data_CARD = "^[A-Za-z0-9]+$";
    /**
     * Request code for the nationality picker; onActivityResult compares requestCode against it to
     * tell nationality from place of issue, since both open CountriesActivity.
     */
    public static int RESULT_CODE_NATIONALITY = 1001;
    /**
     * Request code for the place-of-issue picker, the counterpart of RESULT_CODE_NATIONALITY.
     */
    public static int RESULT_CODE_PLACE_OF_ISSUE = 1002;
    private ItemViewNew itemEmployeeDeptname;
    private ItemViewNew itemEmployeeZhiji;
    private ItemViewNew itemEmployeeName;
    private ItemViewNew itemEmployeeIdType;
    private ItemViewNew itemEmployeeZjnum;
    private ItemViewNew itemEmployeeTel;
    private TextView tvSubmit;
    /**
     * Sent as the "pid" parameter of the department query; nothing in this class changes it from
     * 0.
     */
    private int pid=0;
    /**
     * Rank list from the latest requestZhiji response; each response replaces it.
     */
    private List<AddEmpZhijiBean> lists;
    private List<DeptnameBean> deptBeanLists;
    /**
     * Preselected row of the rank picker; it starts at 0 and follows the user's last pick.
     */
    private int zhijiPosition;
    /**
     * Rank value sent as "zhiwei": the first rank's value by default, then whatever is picked in
     * setPop; null if no rank list has arrived.
     */
    private String value;
    /**
     * 审批级别相关
     */
    private ItemViewNew itemEmployeeApprove;
    /**
     * Comma-free copy of whatever the cache or ApproveLevelActivity returns; set to "0" when the
     * cached user has no approval ids, and sent as "approves".
     */
    private String approveId;
    private String approveName;
    /**
     * Passed to ApproveLevelActivity as the current selection and replaced by its "selectedList"
     * result, so reopening the picker shows the previous choice.
     */
    private List<ApproveLevelEmpBean.ListBean> approveLists= new ArrayList<>();
    /**
     * The "type" intent extra; only the value "hotel" changes behaviour, hiding the top notice.
     */
    private String fromFlag;
    /**
     * Mirrors the name row's Chinese/English toggle; save re-reads it from the row before the
     * certificate is built, so it is current at submit time.
     */
    private boolean isCn =true;
    private TextView tvTopNotice;
    private ItemViewNew itemBirthday;

    private ItemViewNew itemExpiryDate;
    private ItemViewNew itemGuoJi;
    private ItemViewNew itemPlaceOfIssue;
    private ItemViewNew itemGender;
    private List<SelectionBean> genderLists;
    /**
     * Index into genderLists; -1 means no gender chosen, which makes the certificate's sex an
     * empty string.
     */
    private int genderPosition = -1;
    /**
     * 签发地编码（码值方式传递）
     */
    private String qfdCode;
    private ItemViewNew itemEmail;
    /**
     * 证件类型
     */
    private String idTypesValue = "1";// 1为身份证
    /**
     * 国籍码值
     */
    private String countryCode;


    @Override
    protected void initData() {
        // May be null when the extra is missing; the "hotel".equals check in setViews tolerates
        // that.
        fromFlag = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        itemEmployeeDeptname = findViewById(R.id.add_employee_deptname);
        itemEmployeeZhiji = findViewById(R.id.add_employee_zhiji);
        itemEmployeeName = findViewById(R.id.add_employee_name);
        itemEmployeeIdType = findViewById(R.id.add_employee_idtype);
        itemEmployeeZjnum = findViewById(R.id.add_employee_cerno);
        itemEmployeeTel = findViewById(R.id.add_employee_tel);
        tvSubmit = findViewById(R.id.add_employee_sure);
        itemEmployeeApprove = findViewById(R.id.add_employee_approve);
        tvTopNotice = findViewById(R.id.top_notice_tv);
        itemBirthday = findViewById(R.id.edit_employee_birthday);
        itemExpiryDate = findViewById(R.id.edit_employee_expiry_date);
        itemGuoJi = findViewById(R.id.edit_employee_guoji);
        itemPlaceOfIssue = findViewById(R.id.edit_employee_place_of_issue);
        itemGender = findViewById(R.id.edit_employee_gender);
        itemEmail = findViewById(R.id.edit_employee_email);

        itemEmployeeTel.setNumOfEditText();
        itemEmployeeDeptname.setOnClickListener(this);
        itemEmployeeZhiji.setOnClickListener(this);
        itemEmployeeIdType.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        itemEmployeeApprove.setOnClickListener(this);
        itemBirthday.setOnClickListener(this);
        itemExpiryDate.setOnClickListener(this);
        itemGuoJi.setOnClickListener(this);
        itemPlaceOfIssue.setOnClickListener(this);
        itemGender.setOnClickListener(this);

        //中文英文切换
        this.itemEmployeeName.getRightIcon().setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                isCn = itemEmployeeName.toggleRight();
            }
        });

        /*******
         * 监听证件信息输入框焦点监听事件
         *****/
        itemEmployeeZjnum.getEtRight().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The check runs only on focus loss; an empty or invalid number leaves the
                // birthday row unchanged rather than clearing it.
                if (!hasFocus) {
                    // 此处为失去焦点时的处理内容
                    String idContent = itemEmployeeZjnum.getContent();
                    if (StringUtils.isNotEmpty(idContent) && IdentityUtils.isValidatedAllIdcard(idContent)) {
                        // The birthday string is derived from the number itself, so birthday is
                        // filled even for type "1", where the row is hidden.
                        IdcardInfoExtractorUtil idcardInfoExtractorUtil = new IdcardInfoExtractorUtil(idContent);
                        // 回写出生日期
                        itemBirthday.setContent(idcardInfoExtractorUtil.getBirthdayStr());
                    }
                }
            }
        });

    }

    @Override
    protected void setViews() {
        // Starts the ID type request and builds the gender list before the listeners below can use
        // them.
        initTypes();
        itemEmployeeName.getTitleRightIcon().setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // Fetches the page URL for the name help screen: a relogin status hands off to
                // AppUtils.cxdl, 200 opens WebActivity with it, any other status does nothing, and
                // a network error shows a notice whose buttons have empty handlers.
                DataManager.getH5Url().subscribe(bean -> {
                            if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                                AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            } else if (bean.getStatus() == 200) {
                                WebActivity.launchActivity(context, bean.getData(), "证件姓名说明", false, false);
                            }

                        }
                        , e -> DialogUtil.showDialog(context, "温馨提示", "确定", "", context.getString(R.string.error_msg),
                                new MyDialog.OnButtonClickListener() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {

                                    }
                                })
                );
            }
        });

        // The comparison is written constant-first so a null fromFlag falls to the else branch and
        // shows the notice.
        if ("hotel".equals(fromFlag)) {
            // 酒店入口不显示顶部证件姓名提醒
            tvTopNotice.setVisibility(View.GONE);
        } else {
            // 其他入口显示顶部证件姓名提醒
            tvTopNotice.setVisibility(View.VISIBLE);
        }

        // With the initial value "1", the first case runs: the extra document rows are hidden and
        // the name is forced to Chinese mode with its language icon hidden. "T" and "H" show the
        // rows except place of issue, and any other key shows everything.
        switch (idTypesValue) {
            case "1":
                itemBirthday.setVisibility(View.GONE);
                itemExpiryDate.setVisibility(View.GONE);
                itemPlaceOfIssue.setVisibility(View.GONE);
                itemGender.setVisibility(View.GONE);
                itemGuoJi.setVisibility(View.GONE);
                if (!this.itemEmployeeName.isCN())
                    this.itemEmployeeName.toggleRight();
                this.itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                break;
            case "T":
                showSome();
                itemPlaceOfIssue.setVisibility(View.GONE);
                this.itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                break;
            case "H":
                showSome();
                itemPlaceOfIssue.setVisibility(View.GONE);
                this.itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                break;
            case "J":
                itemBirthday.setVisibility(View.GONE);
                itemExpiryDate.setVisibility(View.GONE);
                itemPlaceOfIssue.setVisibility(View.GONE);
                itemGender.setVisibility(View.GONE);
                itemGuoJi.setVisibility(View.VISIBLE);
                if (!this.itemEmployeeName.isCN())
                    this.itemEmployeeName.toggleRight();
                this.itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                break;
            default:
                showSome();
                break;
        }

        /*****获取审批级别缓存信息*****/
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        itemEmployeeApprove.setContent(TextUtils.isEmpty(userBean.getApprovenames()) ? "无需审批" : userBean.getApprovenames());
        approveId = TextUtils.isEmpty(userBean.getApproveids()) ? "0" : userBean.getApproveids();
    }

    /**
     * Each gender entry pairs a display name with a one-letter code; the code ("M" or "F") is what
     * setEmployeeCertInfo sends as sex.
     */
    private void initTypes() {
        getIdCardTypes();
        genderLists = new ArrayList<>();
        genderLists.add(new SelectionBean("男", "M"));
        genderLists.add(new SelectionBean("女", "F"));
    }

    /** 获取证件类型 */
    public void getIdCardTypes() {
        // The body is an empty Request serialised to JSON, and its signature is computed from that
        // exact string, so the two must stay in step.
        String strRequest = AppUtils.getJson(new Request.Builder().build());
        RxRetrofitManager.getInstance().setTag("getIdCardTypeList").getApiService().
                getIdCardTypeList(strRequest
                        , "YOUR_APP_KEY"
                        , CommonRequestParams.getSign(strRequest)
                        , MyApplication.globalLoggedKey
                )
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<IdCardType>>>(context, false) {
                            @Override
                            public void onSuccess(BaseResponseBean<ArrayList<IdCardType>> bean) {
                                // Relogin responses stop here without touching idCardTypes, which
                                // keeps the empty list and makes save ask the user to wait.
                                if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                                    AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                                    return;
                                }
                                if (bean.getData() != null) {
                                    // This replaces the list built at field declaration; until the
                                    // response arrives the list is empty, and save stops early.
                                    idCardTypes = bean.getData();
                                    for (IdCardType idCardType : idCardTypes){
                                        // Only the key "1" is marked checked and shown as the
                                        // default type, and mPosition points at it; getKey must be
                                        // non-null or equals throws here.
                                        if (idCardType.getKey().equals("1")){
                                            mPosition = idCardTypes.indexOf(idCardType);
                                            itemEmployeeIdType.setContent(idCardType.getName());
                                            idCardType.setChecked(true);
                                        }
                                    }
                                } else {
                                    // A null payload leaves the previous list in place and only
                                    // shows a toast.
                                    Utils.toast("数据返回为空，请稍后再试");
                                }
                            }
                        }
                );
    }

    @Override
    protected void getData() {
        // The two requests are independent and may finish in either order; each fills its own row.
        getDeptDefaultName();
        requestZhiji(true);
    }

    /**
     * 根据所选公司id获取公司部门列表
     * 来获取默认的部门名称
     * */
    private void getDeptDefaultName() {
        // The department query is keyed by the cached user's company id plus pid.
        Map<String, String> map = new HashMap<>();
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("pid", String.valueOf(pid));
        String json = AppUtils.getJson(map);
        RetrofitUtil.getDeptnameByCompany(this, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean resp, int code, String msg, Object tag) {
                if (code == 200) {
                    // The server signals "no departments" with the literal string "null" in data,
                    // in which case nothing is filled.
                    if (resp.getData().equals("null")) {
                        //数据为空
                    } else {
                        deptBeanLists = new Gson().fromJson(resp.getData(), new TypeToken<List<DeptnameBean>>() {}.getType());
                        if (deptBeanLists != null && deptBeanLists.size() > 0) {
                            DeptnameBean deptnameBean;
                            // Every entry is scanned, so if several are named "临时部门" the last
                            // one's name and id win; when none matches, the row stays empty and
                            // deptId stays 0 until the user picks one.
                            for (int i =0;i <  deptBeanLists.size();i++) {
                                deptnameBean = deptBeanLists.get(i);
                                if (deptnameBean != null){
                                    DeptnameBean.DataBean deptnameDataBean = deptnameBean.getData();
                                    if (deptnameDataBean != null && "临时部门".equals(deptnameDataBean.getName())) {
                                        // 只显示和回传 "临时部门"
                                        itemEmployeeDeptname.setContent(deptnameDataBean.getName());//部门名称
                                        deptId = deptnameDataBean.getId();//部门ID
                                    }
                                }
                            }

                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Request codes 61 and 58 here are the ones onActivityResult checks to route the approval
        // and department results.
        switch (v.getId()) {
            case R.id.add_employee_approve:
                Intent intent1 = new Intent(this, ApproveLevelActivity.class);
                // The list is sent as a Serializable extra; it starts as an ArrayList, and later
                // it is whatever ApproveLevelActivity returned.
                intent1.putExtra("approveLists", (Serializable) approveLists);
                startActivityForResult(intent1, 61);
                break;
            case R.id.add_employee_deptname:
                startActivityForResult(new Intent(this, DeptnameActivity.class), 58);
                break;
            case R.id.add_employee_zhiji:
                requestZhiji(false);
                break;
            case R.id.add_employee_sure:
                save();
                break;
            case R.id.add_employee_idtype:
                // createDialog builds a fresh dialog with the previous items object; the new Items
                // created next is handed to it through setItems before it is shown.
                createDialog();
                items = new Items();
                if (idCardTypes == null) {
                    Utils.toast("请稍等，正在获取证件类型！");
                    getIdCardTypes();
                    break;
                }
                items.addAll(idCardTypes);
                dialog.setItems(items);
                // A binder is registered on the dialog's adapter each time the row is tapped; its
                // click handler records the chosen index in mPosition, which save and
                // requestSubmit later read.
                dialog.getAdapter().register(IdCardType.class, new IdCardTypeViewBinder(new OnItemClick<IdCardType>() {
                    @Override
                    public void onClick(IdCardType idCardType, int index) {
                        mPosition = index;
                        idTypesValue = idCardTypes.get(index).getKey();
                        itemEmployeeIdType.setContent(idCardTypes.get(index).getName());
                        // Clears every check mark and re-checks only entries whose key equals the
                        // tapped one, so exactly the tapped key shows as selected.
                        for (IdCardType idCardType1 : idCardTypes){
                            idCardType1.setChecked(false);
                            if(idCardType1.getKey().equals(idCardType.getKey())){
                                idCardType1.setChecked(true);
                            }
                        }
                        // "1" and "J" force Chinese name mode and hide the birth, expiry and
                        // gender rows, with "J" also showing nationality and place of issue; "T",
                        // "H" and other keys show all extra rows and set the name mode to the
                        // type's isChinese flag.
                        switch (idCardType.getKey()) {
                            case "1":
                                if (idCardType.isChinese() && itemEmployeeName.isCN() != idCardType.isChinese()) {
                                    itemEmployeeName.toggleRight();
                                }
                                itemBirthday.setVisibility(View.GONE);
                                itemExpiryDate.setVisibility(View.GONE);
                                itemPlaceOfIssue.setVisibility(View.GONE);
                                itemGender.setVisibility(View.GONE);
                                itemGuoJi.setVisibility(View.GONE);
                                if (!itemEmployeeName.isCN()) {
                                    itemEmployeeName.toggleRight();
                                }
                                itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                                break;
                            case "T":
                                if (itemEmployeeName.isCN() != idCardType.isChinese()) {
                                    itemEmployeeName.toggleRight();
                                }
                                showSome();
                                itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                                break;
                            case "H":
                                if (itemEmployeeName.isCN() != idCardType.isChinese()) {
                                    itemEmployeeName.toggleRight();
                                }
                                showSome();
                                itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                                break;
                            case "J":
                                if (idCardType.isChinese() && itemEmployeeName.isCN() != idCardType.isChinese()) {
                                    itemEmployeeName.toggleRight();
                                }
                                itemBirthday.setVisibility(View.GONE);
                                itemExpiryDate.setVisibility(View.GONE);
                                itemPlaceOfIssue.setVisibility(View.VISIBLE);
                                itemGender.setVisibility(View.GONE);
                                itemGuoJi.setVisibility(View.VISIBLE);
                                if (!itemEmployeeName.isCN()) {
                                    itemEmployeeName.toggleRight();
                                }
                                itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                                break;
                            default:
                                if (itemEmployeeName.isCN() != idCardType.isChinese()) {
                                    itemEmployeeName.toggleRight();
                                }
                                showSome();
                                break;
                        }

                        // Runs after the switch and overrides the icon visibility each case set,
                        // so a bilingual type always gets the language icon regardless of key.
                        itemEmployeeName.getRightIcon().setVisibility(idCardType.isBilingualism() ? View.VISIBLE : View.GONE);
                        dialog.dismiss();
                    }
                }));
                dialog.showDialog();
                break;
            case R.id.edit_employee_birthday:
                getTime(itemBirthday);
                break;
            case R.id.edit_employee_expiry_date:
                getTime(itemExpiryDate);
                break;
            case R.id.edit_employee_place_of_issue:
                Intent placeOfIssueIntent = new Intent(context, CountriesActivity.class);
                startActivityForResult(placeOfIssueIntent, RESULT_CODE_PLACE_OF_ISSUE);
                break;
            case R.id.edit_employee_guoji:
                Intent guoJiIntent = new Intent(context, CountriesActivity.class);
                startActivityForResult(guoJiIntent, RESULT_CODE_NATIONALITY);
                break;
            case R.id.edit_employee_gender:
                getGenderDialog();
                break;
        }
    }

    /**
     * Only changes visibility; values already entered in these rows are kept.
     */
    private void showSome() {
        itemBirthday.setVisibility(View.VISIBLE);
        itemExpiryDate.setVisibility(View.VISIBLE);
        itemPlaceOfIssue.setVisibility(View.VISIBLE);
        itemGender.setVisibility(View.VISIBLE);
        itemGuoJi.setVisibility(View.VISIBLE);
        itemEmployeeName.getRightIcon().setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showSome, it also clears the five rows' contents, forces Chinese mode, and points the
     * title icon at CertificateNameRulesActivity instead of the web help page.
     */
    private void hideSome() {
        itemBirthday.setVisibility(View.GONE);
        itemExpiryDate.setVisibility(View.GONE);
        itemPlaceOfIssue.setVisibility(View.GONE);
        itemGender.setVisibility(View.GONE);
        itemGuoJi.setVisibility(View.GONE);
        itemBirthday.setContent("");
        itemExpiryDate.setContent("");
        itemGuoJi.setContent("");
        itemPlaceOfIssue.setContent("");
        itemGender.setContent("");
        if(!itemEmployeeName.isCN())itemEmployeeName.toggleRight();
        itemEmployeeName.getRightIcon().setVisibility(View.GONE);
        itemEmployeeName.getTitleRightIcon().setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                Utils.startAct(CertificateNameRulesActivity.class);
            }
        });
    }

    /**
     * 根据所选公司id获取员工职级列表
     *
     * @param flag true 时取第一项作为默认职级，false 时弹出职级选择框
     */
    private void requestZhiji(final boolean flag) {
        // With flag true the first returned rank becomes the default; with false the picker opens
        // on the fresh list. The same flag is returned from both callbacks.
        Map<String, String> map = new HashMap<>();
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        String json = AppUtils.getJson(map);
        RetrofitUtil.getZhijiByCompany(context, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean resp, int code, String msg, Object tag) {
                if (code == 200) {
                    // The literal "null" in data means no ranks; the row and value stay as they
                    // were.
                    if (resp.getData().equals("null")) {
                    } else {
                        Gson gson = new Gson();
                        lists = gson.fromJson(resp.getData(), new TypeToken<List<AddEmpZhijiBean>>() {}.getType());
                        if (lists != null && lists.size() > 0) {
                            if (flag) {
                                itemEmployeeZhiji.setContent(lists.get(0).getName());
                                value = lists.get(0).getValue();
                            } else {
                                setPop(lists);
                            }
                        }
                    }

                }
                return flag;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return flag;
            }
        });
    }

    private void getGenderDialog() {
        // If the row's current text equals an entry's code, that entry becomes the preselected
        // index; otherwise the last picked index, or -1 before any pick, is used.
        for (int i = 0; i < genderLists.size(); i++) {
            if (genderLists.get(i).getExtra().equals(itemGender.getContent())) {
                genderPosition = i;
                break;
            }
        }
        DialogUtil.showExpandablePickDialog(this, "性别", genderPosition, genderLists, new MyPickerView.OnPickerViewSure() {
            @Override
            public void onMultiSureClick(List<Integer> nums) {

            }

            @Override
            public void onSingleSureClick(int num) {
                // The row shows the display name while genderPosition keeps the index, which
                // setEmployeeCertInfo turns into the code.
                genderPosition = num;
                itemGender.setContent(genderLists.get(num).getName());
            }
        });
    }

    /**
     * 弹出窗口选员工职级
     */
    private void setPop(List<AddEmpZhijiBean> lists) {
        // Opens at zhijiPosition, and a confirmed pick updates the index, the row text and value
        // together so the three stay consistent.
        DialogUtil.showExpandablePickDialog(this, "员工职级", zhijiPosition, lists, new MyPickerView.OnPickerViewSure() {
            @Override
            public void onMultiSureClick(List<Integer> nums) {

            }

            @Override
            public void onSingleSureClick(int num) {
                zhijiPosition = num;
                itemEmployeeZhiji.setContent(lists.get(num).getName());
                value = lists.get(num).getValue();
            }
        });
    }


    /**
     * 保存前对员工信息查验
     */
    private void save() {

        // Checked first, before the ID type list, so a visible nationality row without a selected
        // code blocks saving even when other fields are empty.
        if (itemGuoJi.getVisibility() == View.VISIBLE && StringUtils.isEmpty(countryCode)) {
            Utils.longToast("请重新选择国籍");
            return;
        }
        isCn = itemEmployeeName.isCN();
        // The list starts empty and is filled only by getIdCardTypes, so saving before it arrives
        // retries the request instead of indexing into it.
        if (idCardTypes.isEmpty()) {
            Utils.toast("请稍等，正在获取证件类型！");
            getIdCardTypes();
            return;
        }
        // The selected type is read by mPosition, which points at the "1" entry after loading and
        // changes when a row is tapped in the type dialog.
        String idType = idCardTypes.get(mPosition).getKey();
        String cardId = itemEmployeeZjnum.getContent().trim();

        // Required fields are checked in on-screen order and only the first missing one is
        // reported; the number check tests only for emptiness, whatever the toast text says.
        if (TextUtils.isEmpty(itemEmployeeDeptname.getContent().trim())) {
            ToastUtils.showTextToast("请选择部门");
        } else if (TextUtils.isEmpty(itemEmployeeZhiji.getContent().trim())) {
            ToastUtils.showTextToast("请选择员工职级");
        }else if (TextUtils.isEmpty(itemEmployeeApprove.getContent().trim())) {
            ToastUtils.showTextToast("请选择审批级别");
        } else if (TextUtils.isEmpty(itemEmployeeName.getContent().trim())) {
            ToastUtils.showTextToast("请输入证件姓名");
        } else if (TextUtils.isEmpty(itemEmployeeZjnum.getContent().trim())) {
            ToastUtils.showTextToast("请填写5-15位正确的证件号码");
        } else {
            // Every type other than "1" needs a place-of-issue code, which is set only when the
            // chosen place came back with a code.
            if (!idType.equals("1")) {
                if(StringUtils.isEmpty(qfdCode)){
                    ToastUtils.showTextToast("请选择签发地");
                    return;
                }
            }

            // The phone number is required; an empty value reaches the final else and asks for it.
            if (!TextUtils.isEmpty(itemEmployeeTel.getContent().trim())) {
                //验证手机号是否合法

                if (!Pattern.matches("([\\s\\S]*)", itemEmployeeTel.getContent().trim())) {
                    ToastUtils.showTextToast("输入的手机号码格式不正确");
                    return;
                } else {
                    if (!TextUtils.isEmpty(itemEmail.getContent().trim())) {
                        //验证邮箱是否合法
                        if (!Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$", itemEmail.getContent().trim())) {
                            ToastUtils.showTextToast("输入的邮箱格式不正确");
                            return;
                        }
                    }
                    requestSubmit();
                }
            } else {
                ToastUtils.showTextToast("请输入手机号码");
            }
        }
    }

    /**
     * 提交新增员工信息
     */
    private void requestSubmit() {
        // Each SpUtil.getObject call reads the cached user again; deptId is 0 if no department was
        // defaulted or picked.
        Map<Object, Object> params = new HashMap<>();
        params.put("cid", SpUtil.getObject(context, UserBean.class).getCompanyid());
        params.put("loginuserid", SpUtil.getObject(context, UserBean.class).getId());//登录用户ID
        params.put("deptid", deptId);//选择的部门ID
        params.put("zhiwei", value);//选择的员工职级
        params.put("name", itemEmployeeName.getContent().trim());//员工名字
        params.put("certtype", idCardTypes.get(mPosition).getKey());//证件类型
        params.put("certno", itemEmployeeZjnum.getContent().trim());//证件号码
        params.put("mobile", itemEmployeeTel.getContent().trim());//手机号码
        // A null empid marks this as a new employee rather than an edit.
        params.put("empid", null);//员工id,新增时传null
        params.put("approves", TextUtils.isEmpty(approveId) ? "" : approveId);
        params.put("email", itemEmail.getContent().trim());//邮箱
        // The certificate is a nested object inside the map, built from the same mPosition type as
        // "certtype" so the two agree.
        params.put("cert", setEmployeeCertInfo());



        String json = AppUtils.getJson((Object) params);
        RetrofitUtil.getAddOrEditEmpInfo(context, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean resp, int code, String msg, Object tag) {
                // On 200 an EditContastsEvent("1") is posted so subscribers can refresh, then the
                // screen closes; 410 opens the call dialog, and every other code shows the server
                // message.
                if (code == 200) {
                    ToastUtils.showTextToast("保存成功");
                    EventBus.getDefault().post(new EditContastsEvent("1"));
                    finish();
                } else if (code == 410) {
                    showDialog();
                } else if (code == 499) {
                    ToastUtils.showTextToast(msg);
                } else if (code == 498) {
                    ToastUtils.showTextToast(msg);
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

    /**
     * 设置证件信息
     */
    private CrmEmployeeCert setEmployeeCertInfo() {
        // For type "1" nationality is fixed to 中国/CN and expiry date is empty; other types take
        // the nationality row with "/code" stripped, so "日本/JP" with countryCode "JP" becomes
        // "日本".
        CrmEmployeeCert employeeCert = new CrmEmployeeCert();
        employeeCert.setCompanyid((long) SpUtil.getObject(context, UserBean.class).getCompanyid());
        employeeCert.setEmpid(null);
        employeeCert.setCerttype(idCardTypes.get(mPosition).getKey());
        employeeCert.setCertificate(itemEmployeeZjnum.getContent().trim());
        employeeCert.setGuoji("1".equals(idCardTypes.get(mPosition).getKey()) ? "中国" : itemGuoJi.getContent().trim().replace("/" + countryCode, ""));
        employeeCert.setCountryCode("1".equals(idCardTypes.get(mPosition).getKey()) ? "CN" : countryCode);
        employeeCert.setIsdefault(1);
        employeeCert.setPassportdate("1".equals(idCardTypes.get(mPosition).getKey()) ? "" : itemExpiryDate.getContent().trim());
        employeeCert.setUsername(itemEmployeeName.getContent().trim());
        // Birthday is always taken from its row, including for type "1", where it holds the value
        // extracted from the number on focus loss.
        employeeCert.setBirthday(itemBirthday.getContent().trim());
        employeeCert.setPlaceIssue(qfdCode);
        // genderPosition -1 sends an empty sex; otherwise the chosen entry's code.
        employeeCert.setSex(genderPosition != -1 ? genderLists.get(genderPosition).getExtra() : "");
        employeeCert.setChinese(isCn);
        return employeeCert;
    }

    private void showDialog() {
        // Cancel does nothing; the right button dials the number stored in R.string.callPhone.
        DialogUtil.showDialog(context, "提示", "取消", "拨打", Utils.getString(R.string.not_support_children), new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                AppUtils.callPhone(context, Utils.getString(R.string.callPhone));
            }
        });
    }

    /**
     * Department id sent as "deptid": set by the "临时部门" default or by the department picker's
     * "deptid" extra (0 if absent).
     */
    private int deptId;
    /**
     * Index of the selected ID type in idCardTypes; it stays at the int default 0, the first type,
     * if no key "1" came back and nothing was tapped.
     */
    private int mPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Routing is by result code first, then request code: 59 carries department (request 58)
        // or approval (request 61) results, and 68 carries a country for either picker. Both
        // branches read data without a null check.
        switch (resultCode) {
            case 59:
                if (requestCode == 58) {//获取部门返回数据
                    String deptname = data.getStringExtra("deptname");
                    deptId = data.getIntExtra("deptid", 0);
                    itemEmployeeDeptname.setContent(deptname);
                } else if (requestCode == 61) {//审批级别返回数据
                    approveName = data.getStringExtra("approveName");
                    approveId = data.getStringExtra("approveId");
                    approveLists = (List<ApproveLevelEmpBean.ListBean>) data.getSerializableExtra("selectedList");
                    itemEmployeeApprove.setContent(approveName);
                }

                break;
            case 68://国籍、签发地

                Bundle bundle = data.getBundleExtra("bundle");
                if (requestCode == RESULT_CODE_NATIONALITY) {
                    County countryObj = (County) bundle
                            .getSerializable("county");
                    // A country without a code shows only its name and leaves countryCode at its
                    // previous value; one with a code shows "name/code", e.g. "中国/CN", which
                    // setEmployeeCertInfo later strips back to the name.
                    if (StringUtil.isNullOrEmpty(countryObj
                            .getCountryCode())) {
                        itemGuoJi.setContent(countryObj
                                .getCountryNameCn());
                    } else {
                        countryCode = countryObj
                                .getCountryCode();
                        itemGuoJi
                                .setContent(new StringBuilder(countryObj
                                        .getCountryNameCn()).append("/").append(countryObj
                                        .getCountryCode()).toString());
                    }
                } else if (requestCode == RESULT_CODE_PLACE_OF_ISSUE) {
                    County countryObj = (County) bundle
                            .getSerializable("county");
                    // Same rule as nationality: qfdCode changes only when the chosen place has a
                    // code, and save's place-of-issue check reads qfdCode, not the row text.
                    if (StringUtil.isNullOrEmpty(countryObj
                            .getCountryCode())) {
                        itemPlaceOfIssue.setContent(countryObj
                                .getCountryNameCn());
                    } else {
                        qfdCode = countryObj
                                .getCountryCode();
                        itemPlaceOfIssue.setContent(new StringBuilder(countryObj
                                .getCountryNameCn()).append("/").append(countryObj
                                .getCountryCode()).toString());
                    }
                }
                break;
        }
    }

    /**
     * The picked date is written to the given row as a four-digit year, two-digit month and
     * two-digit day joined by hyphens; both date rows share this picker.
     */
    private void getTime(final ItemViewNew itemView) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                itemView.setContent(TimeUtils.date2Format(date, "yyyy-MM-dd"));
            }
        }).build();
        timePickerView.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_employee_info;
    }

    /**
     * Replaced by createDialog every time the ID type row is tapped.
     */
    private RecyclerBottomDialog dialog;
    /**
     * Starts empty rather than null, and is replaced only by a non-null server list; mPosition
     * indexes into it.
     */
    private ArrayList<IdCardType> idCardTypes = new ArrayList<>();
    /**
     * Created once and handed to every dialog built by createDialog.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private me.drakeet.multitype.Items items = new me.drakeet.multitype.Items();

    /**
     * Titled for ID type selection; the caller replaces its items and registers the binder before
     * showing it.
     */
    private void createDialog() {
        dialog = new RecyclerBottomDialog.Builder<>(context)
                .setItems(items)
                .setAdapter(adapter)
                .setTitleName("请选择证件类型")
                .build();
    }

    private void showPickerDialog(){
    }


}
