/*
 * Collects and submits a business-trip application form: trip dates, departure and destination
 * cities, travellers, reason, budget, remark, optional plane, train and hotel legs, an approval
 * rule and optional certificate images. When an existing form arrives as the "ApplyNoDetail"
 * extra, its fields, legs, travellers and reason pre-fill the screen. Each picker is another
 * activity started for a result, and onActivityResult routes the reply first by result code and
 * then by request code into the lists that the route and traveller adapters display. Changing the
 * travellers re-runs the policy lookup, which decides whether an approval rule must be chosen. The
 * submit button validates the form step by step, uploads certificate images one at a time when the
 * upload setting asks for it, and then posts the form.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.RxLifecycleUtils;
import com.velratro.tmc.common.ChuchaiCityListActivity;
import com.velratro.tmc.common.ChuchaiHotelNewCityListActivity;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.common.CommonCenterActivity;
import com.velratro.tmc.common.EditEmployeeInfoActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.bean.DictionaryBean;
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;
import com.velratro.tmc.common.component.nine_pic.ImageLoadBean;
import com.velratro.tmc.common.component.nine_pic.NinePicModel;
import com.velratro.tmc.common.component.nine_pic.UploadPath;
import com.velratro.tmc.common.component.nine_pic.WxNinePicFragment;
import com.velratro.tmc.hotel.adapter.HotelBookPsgAdapter;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.ImgLoad;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.personalcenter.adapter.ApplyAddHotelRvAdapter;
import com.velratro.tmc.personalcenter.adapter.ApplyAddPlaneRvAdapter;
import com.velratro.tmc.personalcenter.adapter.ApplyAddTrainRvAdapter;
import com.velratro.tmc.personalcenter.adapter.ChoseApproveLevelNewAdapter;
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformEmployee;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformHotel;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformTravel;
import com.velratro.tmc.train.bean.ApproveLevelBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.dialog.ConfirmThreeDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iolll.telvobex.niceutil.NiceUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the click listener for the area, traveller, add-leg and reason views, and as the
 * approval adapter's checked callback, so one approval rule stays selected.
 */
public class ApplyChuChaiSubmitActivity extends BaseActivity implements View.OnClickListener, ChoseApproveLevelNewAdapter.OnCheckedClickListener {

    /**
     * Used as hint text. iniViews resizes characters 3 to 13, which is the whole bracketed part
     * after the three-character label, so changing either text means changing that range too.
     */
    public static final String START_AREA_DESC = "出发地（可多选，最多五个）";
    public static final String END_AREA_DESC = "目的地（可多选，最多五个）";

    private static final String TAG = "ApplyChuChaiSubmitActiv";
    TextView tvFromArea, tvToArea, dictionary;
    ImageView ivAddTripPerson;
    EditText etReason;
    private EditText etStartDateInput, etEndDateInput;
    private String startTime;
    private String endTime;
    /**
     * The form being edited, read in initData. Null means a blank new form; when it is set,
     * getPersonList, getData and getDictionaryBean copy its contents into the screen.
     */
    private CrmAppform.ItemsModel ApplyNoDetail;
    private MyExpandableListView expandableListView;
    /**
     * Today's date, sent as the preselected day when the trip start or end calendar is opened.
     */
    private String date = TimeUtils.getToday();
    private UserBean userBean;
    /**
     * Destination cities chosen through request 51. They are passed to the arrival-city pickers
     * for plane and train legs and to the hotel city picker, and getMudidiCityNames joins them
     * into tvToArea.
     */
    private ArrayList<HotelNewCityBean.CityListBean> cityName;
    /**
     * Departure cities chosen through request 66. They are passed to the departure-city pickers
     * for plane and train legs, and getMudidiCityNames joins them into tvFromArea.
     */
    private ArrayList<HotelNewCityBean.CityListBean> fromCityName;
    private String startCityAirCode, endCityAirCode;
    private String fromCityCode = "", toCityCode = "";

    private String startCityTrainCode, endCityTrainCode;
    private String fromTrainCityCode = "", toTrainCityCode = "";
    /**
     * Day difference between end and start, worked out when the end date is picked. Only a
     * negative value is acted on.
     */
    private int totalTime;
    EditText etMoney;
    private HotelBookPsgAdapter tripPsgAdapter;
    private List<UserBean> personList;
    /**
     * Filled during submit validation with the index of each checked approval rule. If it is still
     * empty after that loop, submission stops with a prompt.
     */
    private Map<Integer, Boolean> approveFlagMap = new HashMap<>();
    /**
     * Id of the selected approval rule. It is set to the first rule when rules load and changed in
     * onCheckedClick; submit sends it only while albs is non-empty.
     */
    private int approveId;
    private ChoseApproveLevelNewAdapter approveNewAdapter;
    private String projectId, costCenterId;
    private int costPosition;
    private String projectName, costCenterName;
    private int projectPosition;
    private String startCityTrainName;
    private String endCityTrainName;
    private String endCityAirName;
    private String startCityAirName;
    private List<CrmAppformTravel> planeRouteLists;
    private ApplyAddPlaneRvAdapter planeRouteAdapter;
    private List<CrmAppformTravel> trainRouteLists;
    private ApplyAddTrainRvAdapter trainRouteAdapter;
    private List<CrmAppformHotel> hotelRouteLists;
    private ApplyAddHotelRvAdapter hotelRouteAdapter;
    /**
     * Reused buffer that getPsgDatas clears and refills on every submit.
     */
    private List<CrmAppformEmployee> psgLists;

    private ArrayList<String> userIds = new ArrayList<>();
    private ArrayList<String> deptIds = new ArrayList<>();
    /**
     * True only when the "bookroute" preference is "1". Submit then refuses a form that has no
     * plane, train or hotel leg.
     */
    private boolean isRouteNeed;

    /**
     * Each flag is true only when its preference ("showair", "showtrain", "showhotel") is "1". A
     * flag shows its route block and turns on that block's checks at submit.
     */
    private boolean isShowPlaneRoute, isShowTrainRoute, isShowHotelRoute;
    /**
     * Labels given to the hotel range calendar for its first and second date: check-in and
     * check-out.
     */
    private String FIRSTTAG = "入住";
    private String SECONDTAG = "离店";

    /**
     * Approval rules from getPolicyApprove. It is set to null when that lookup fails or returns
     * nothing, and submit treats null or empty as "no rules obtained" while approval is required.
     */
    private List<ApproveLevelBean> albs;
    private LinearLayout llApproveLayout;
    /**
     * Set by getPolicy: false when the policy's control model is 2, otherwise true. While it is
     * true, submit requires loaded rules with one checked.
     */
    private boolean isMustApprove = false;

    /**
     * Certificate mode read in setViews. "1" shows the image section as required, "3" shows it as
     * optional, and "2" or any other value keeps it hidden and submits without uploading.
     */
    private String uploadControll = "2";
    /**
     * Assigned only through setCertifiesFragment when showCertificate runs, so it stays null in
     * modes that hide the certificate section.
     */
    private WxNinePicFragment<ImageLoadBean> ninePicFragment;

    EditText etBeiZhu;
    MyListView tripPsgListView;
    LinearLayout llSubmitChuChaiApply;

    RecyclerView planeRouteRv;
    RecyclerView trainRouteRv;
    RecyclerView hotelRouteRv;
    LinearLayout planeRouteLayout, trainRouteLayout, hotelRouteLayout, routeTotalLayout, llYusuan;

    TextInputLayout startDateInpute, endDateInpute;
    /**
     * Subscription of the image upload in flight. uploadImageBegin disposes it before starting a
     * new pass.
     */
    Disposable uploadDisposable;
    ImageView ivPlaneRouteAdd, ivTrainRouteAdd, ivHotelRouteAdd;

    /**
     * Last check-in and check-out pair returned by the hotel calendar (request 54) before being
     * written into the hotel leg.
     */
    private String hotelStartTime;
    private String hotelEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_chu_chai_submit;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Registration lets onRefreshUpdateEmpEvent receive OrderEmpEvent posts; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // setBaseDatas, getData and getDictionaryBean read this value. It is null when the screen
        // opens for a new form.
        ApplyNoDetail = (CrmAppform.ItemsModel) getIntent().getSerializableExtra("ApplyNoDetail");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setViews() {
        // The logged-in user. submit uses it as the applicant, company and department of the form,
        // whoever the travellers are.
        userBean = SpUtil.getObject(this, UserBean.class);
        // Hidden by default. The switch in iniViews shows it again for modes "1" and "3".
        findViewById(R.id.ll_certificate).setVisibility(View.GONE);
        // Must be read before iniViews, because iniViews decides from it whether to build the
        // certificate fragment.
        uploadControll = (String) SPUtils.get(this, "APPLY_UPLOD_CERTIFICATE", "2");
        // Order matters. iniViews fetches the date fields, setBaseDatas creates the adapters that
        // initListeners attaches to, and setBaseDatas fills personList, which the policy lookup
        // sends.
        iniViews();
        setBaseDatas();
        SpUtil.getObject(this, UserBean.class).getName();
        initListeners();
        // The first policy lookup, run for the travellers loaded by setBaseDatas. It decides
        // whether an approval rule is needed.
        getChuChaiApprove();
        isRouteNeed = SPUtils.get(this, "bookroute", "").equals("1");
        isShowPlaneRoute = SPUtils.get(this, "showair", "").equals("1");
        isShowTrainRoute = SPUtils.get(this, "showtrain", "").equals("1");
        isShowHotelRoute = SPUtils.get(this, "showhotel", "").equals("1");
        planeRouteLayout.setVisibility(isShowPlaneRoute ? View.VISIBLE : View.GONE);
        trainRouteLayout.setVisibility(isShowTrainRoute ? View.VISIBLE : View.GONE);
        hotelRouteLayout.setVisibility(isShowHotelRoute ? View.VISIBLE : View.GONE);
        // The budget row is hidden only when "showyusuan" is "2". The submit check requires a
        // budget only when the value is "1", so other values show the row without requiring it.
        llYusuan.setVisibility(SPUtils.get(this, "showyusuan", "").equals("2") ? View.GONE : View.VISIBLE);
        // With none of the three leg types enabled, the whole route block is hidden as well as
        // each part.
        if (!isShowPlaneRoute && !isShowTrainRoute && !isShowHotelRoute) {
            routeTotalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Gives each route adapter the list instance this activity keeps, so later add, remove and
     * edit calls on the lists followed by a notify update the views. It then loads the travellers
     * and starts the reason dictionary request.
     */
    private void setBaseDatas() {
        planeRouteLists = new ArrayList<>();
        planeRouteAdapter = new ApplyAddPlaneRvAdapter(this, planeRouteLists);
        planeRouteRv.setLayoutManager(new LinearLayoutManager(this));
        planeRouteRv.setAdapter(planeRouteAdapter);
        trainRouteLists = new ArrayList<>();
        trainRouteAdapter = new ApplyAddTrainRvAdapter(this, trainRouteLists);
        trainRouteRv.setLayoutManager(new LinearLayoutManager(this));
        trainRouteRv.setAdapter(trainRouteAdapter);
        hotelRouteLists = new ArrayList<>();
        hotelRouteAdapter = new ApplyAddHotelRvAdapter(this, hotelRouteLists);
        hotelRouteRv.setLayoutManager(new LinearLayoutManager(this));
        hotelRouteRv.setAdapter(hotelRouteAdapter);
        albs = new ArrayList<>();

        psgLists = new ArrayList<>();
        personList = new ArrayList<>();
        // Fills personList from the edited form's employees, or with the logged-in user alone,
        // before the adapter is built on the same list.
        getPersonList();
        tripPsgAdapter = new HotelBookPsgAdapter(this, personList);
        // Row callbacks for the traveller list. Cost-centre and project pickers send the row index
        // out and read it back from the result, because onActivityResult matches their replies by
        // result code only (20 and 19).
        tripPsgAdapter.setListener(new HotelBookPsgAdapter.OnPsgClickListener() {
            @Override
            public void onPsgDelClick() {
                // Deleting a traveller can change the policy and the approval rules, so both
                // lookups run again.
                getChuChaiApprove();
            }

            @Override
            public void onCostCenterClick(int pos) {
                if (personList.get(pos) != null) {
                    UserBean bean = personList.get(pos);
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CommonCenterActivity.class);
                    intent.putExtra("selectUser", bean);
                    intent.putExtra("departmentid", bean.getDeptid() + "");
                    intent.putExtra("employeeid", bean.getId() + "");
                    intent.putExtra("type", "cost");
                    intent.putExtra("costPosition", pos);
                    // The reply comes back under result code 20, and "costPosition" tells
                    // onActivityResult which traveller row to update.
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void onProjectCenterClick(int pos) {
                if (personList.get(pos) != null) {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CommonCenterActivity.class);
                    intent.putExtra("selectUser", personList.get(pos));
                    intent.putExtra("departmentid", personList.get(pos).getDeptid() + "");
                    intent.putExtra("employeeid", personList.get(pos).getId() + "");
                    intent.putExtra("type", "project");
                    intent.putExtra("projectPosition", pos);
                    // The reply comes back under result code 19, and "projectPosition" identifies
                    // the row to update.
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public void onTotalItemClick(int pos) {
                if (personList.get(pos) == null) {
                    return;
                }
                Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, EditEmployeeInfoActivity.class);
                intent.putExtra("bean", personList.get(pos));
                intent.putExtra("bookFlag", true);
                // Started without a result. Changed data is taken in by onRefreshUpdateEmpEvent.
                startActivity(intent);
            }
        });

        tripPsgListView.setAdapter(tripPsgAdapter);
        dictionary.setOnClickListener(this);
        dictionaryArrow.setOnClickListener(this);
        // Loads reason options asynchronously. When they arrive, getDictionaryBean matches the
        // edited form's reason against them.
        getDictionaryList();
    }

    /**
     * For an edited form, finds the dictionary entry whose name equals the stored reason, keeping
     * the last match if several are equal. If none matches, "other" is selected and the free-text
     * field shows the stored reason. Example: options [A, B, other] and stored reason "visit" give
     * position 2 with the text field visible; stored reason "B" gives position 1 with the field
     * hidden.
     */
    private void getDictionaryBean() {
        if (ApplyNoDetail != null) {
            String other = ApplyChuChaiSubmitActivity.this.getResources().getString(R.string.other);
            int size = dictionaryBeans.size();
            int otherPosition = -1;
            for (int i = 0; i < size; i++) {
                DictionaryBean dictionaryBean = dictionaryBeans.get(i);
                if (ApplyNoDetail.getTravelreason().equals(dictionaryBean.getName())) {
                    mCurrentPosition_weiReason = i;
                }
                // An "other" entry is always present here, because getDictionaryList appends one
                // when the server list lacks it.
                if (other.equals(dictionaryBean.getName())) otherPosition = i;
            }

            if(mCurrentPosition_weiReason == -1) {
                mCurrentPosition_weiReason = otherPosition;
                etReason.setVisibility(View.VISIBLE);
                etReason.setText(ApplyNoDetail.getTravelreason());
                dictionary.setText(other);
            }else {
                etReason.setVisibility(View.GONE);
                // The text is kept even though the field is hidden, because submit takes the
                // reason only from etReason.
                etReason.setText(ApplyNoDetail.getTravelreason());
                dictionary.setText(ApplyNoDetail.getTravelreason());
            }

        }
    }

    @Override
    protected void getData() {
        super.getData();
        if (ApplyNoDetail != null) {
            startTime = ApplyNoDetail.getStartTime();
            etStartDateInput.setText(startTime);
            endTime = ApplyNoDetail.getEndTime();
            etEndDateInput.setText(endTime);
            tvFromArea.setText(ApplyNoDetail.getDeparturePlace());
            tvToArea.setText(ApplyNoDetail.getTargetwhere());
            etMoney.setText(ApplyNoDetail.getBudgetfee());
            etBeiZhu.setText(ApplyNoDetail.getRemark());

            if (ApplyNoDetail.getAppformHotels() != null && !ApplyNoDetail.getAppformHotels().isEmpty()) {
                for (CrmAppformHotel hotel : ApplyNoDetail.getAppformHotels()) {
                    // The server may send times as numeric millisecond strings. These are turned
                    // into formatted dates so every time in a hotel leg has the same form.
                    if (StringUtil.isNumber(hotel.getStarttime()))
                        hotel.setStarttime(TimeUtil.date2String1(new Date(Long.parseLong(hotel.getStarttime()))));
                    if (StringUtil.isNumber(hotel.getEndtime()))
                        hotel.setEndtime(TimeUtil.date2String1(new Date(Long.parseLong(hotel.getEndtime()))));
                }

                // These are the same leg objects as in ApplyNoDetail, so any later edit changes
                // both.
                hotelRouteLists.addAll(ApplyNoDetail.getAppformHotels());
                hotelRouteAdapter.notifyDataSetChanged();

            }

            if (ApplyNoDetail.getAppformTravels() != null && !ApplyNoDetail.getAppformTravels().isEmpty()) {
                for (CrmAppformTravel travel : ApplyNoDetail.getAppformTravels()) {
                    // Legs are sorted by travelby. A leg with any value other than "air" or
                    // "train" goes into neither list, so it is left out of the resubmitted form.
                    if ("air".equals(travel.getTravelby())) {
                        planeRouteLists.add(travel);
                    } else if ("train".equals(travel.getTravelby())) {
                        trainRouteLists.add(travel);
                    }
                    // Converting after the add still takes effect, because the list holds the same
                    // object.
                    if (StringUtil.isNumber(travel.getBegintime()))
                        travel.setBegintime(TimeUtil.date2String1(new Date(Long.parseLong(travel.getBegintime()))));
                }
                planeRouteAdapter.notifyDataSetChanged();
                trainRouteAdapter.notifyDataSetChanged();
            }
        }
    }

    /*修改出差申请人信息，刷新人员接收EventBus接收到的*/
    @Subscribe
    public void onRefreshUpdateEmpEvent(OrderEmpEvent event) {
        UserBean info = event.getInfo();
        String oldInfo = event.getOldInfo();
        if (info == null || oldInfo == null) return;
        if (personList.size() <= 0) return;
        for (int i = 0; i < personList.size(); i++) {
            if (Integer.parseInt(oldInfo) == personList.get(i).getId()) {
                // Removing and then inserting at the same index keeps the size and order, so the
                // loop index stays valid.
                personList.remove(i);
                personList.add(i, info);
            }
        }
        tripPsgAdapter.notifyDataSetChanged();
    }

    /**
     * Sends each traveller's accno to the policy service. Control model 2 hides the approval block
     * and makes approval optional; any other model makes it required and loads the rules. A
     * non-200 status or an error leaves isMustApprove at its previous value.
     */
    private void getPolicy() {
        // The anonymous ArrayList takes a snapshot of personList at call time, in its initializer
        // block.
        DataManager.getTravailOrderMatchesPolicy(new ArrayList<String>() {{
            for (UserBean userBean : personList) {
                add(String.valueOf(userBean.getAccno()));
            }
        }}).subscribe(new Observer<BaseResponseBean<DataManager.TravailOrderMatchesPolicyRequest>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponseBean<DataManager.TravailOrderMatchesPolicyRequest> travailOrderMatchesPolicyRequestBaseResponseBean) {
                // A relogin status is passed to AppUtils.cxdl and nothing else is updated.
                if (travailOrderMatchesPolicyRequestBaseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(context, travailOrderMatchesPolicyRequestBaseResponseBean.getMsg(), travailOrderMatchesPolicyRequestBaseResponseBean.getAndDedicatedResult());
                    return;
                }
                if (travailOrderMatchesPolicyRequestBaseResponseBean.getStatus() == 200) {
                    if (travailOrderMatchesPolicyRequestBaseResponseBean.getData().getControlModel() == 2) {
                        llApproveLayout.setVisibility(View.GONE);
                        isMustApprove = false;
                    } else {
                        isMustApprove = true;
                        getPolicyApprove();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts the company id with parallel lists of traveller ids and department ids. Index i in
     * both lists refers to the same traveller.
     */
    private void getPolicyApprove() {
        List<String> userIdList = new ArrayList<>();
        List<String> deptIdList = new ArrayList<>();
        for (int i = 0; i < personList.size(); i++) {
            userIdList.add("" + personList.get(i).getId());
            deptIdList.add("" + personList.get(i).getDeptid());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cid", String.valueOf(SpUtil.getObject(this, UserBean.class).getCompanyid()));
        map.put("userids", userIdList);
        map.put("deptids", deptIdList);

        RetrofitUtil.approveChuChaiApply(this, AppUtils.getJson((Object) map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int code, String msg, Object json) {
                if (code == 200) {
                    // The payload is a JSON string. A null payload or the literal "[]" counts as
                    // "no rules", which clears albs and hides the block.
                    if (response.getData() != null && !response.getData().equals("[]")) {
                        Type type = new TypeToken<List<ApproveLevelBean>>() {
                        }.getType();
                        List<ApproveLevelBean> approveList = new Gson().fromJson(response.getData(), type);
                        if (approveList != null && approveList.size() > 0) {
                            if (albs == null) albs = new ArrayList<>();
                            albs.clear();
                            albs.addAll(approveList);
                            // The first rule is checked, and its id is stored, so a valid choice
                            // exists before the user touches the list.
                            albs.get(0).setCheck(true);
                            approveId = (int) albs.get(0).getId();
                            llApproveLayout.setVisibility(View.VISIBLE);
                            approveNewAdapter = new ChoseApproveLevelNewAdapter(ApplyChuChaiSubmitActivity.this, albs);
                            expandableListView.setAdapter(approveNewAdapter);
                            approveNewAdapter.setOnCheckedClickListener(ApplyChuChaiSubmitActivity.this);// 注册回调接口
                            // Expanding group 0 triggers the group-expand listener from iniViews,
                            // which collapses the other groups.
                            expandableListView.expandGroup(0);
                        }
                    } else {
                        albs = null;
                        llApproveLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing albs on a non-200 code makes a required-approval submit stop with
                    // "no approval rule obtained".
                    albs = null;
                    llApproveLayout.setVisibility(View.GONE);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                albs = null;
                llApproveLayout.setVisibility(View.GONE);
                return false;
            }
        });

    }

    /**
     * 是否需要审批
     */
    private void getChuChaiApprove() {
        // Approval rules are fetched only through getPolicy, and only when the policy requires
        // approval.
        getPolicy();
    }


    private void iniViews() {
        // Only the hint follows this rule. The submit check requires a non-blank reason in either
        // case.
        etReason.setHint(AdminViewRuleUtil.INS.isMustHaveApplyNoReason() ? "请填写出差原因（必填），最多可输入200个汉字" : "请填写出差原因，最多可输入200个汉字");
        ivPlaneRouteAdd.setOnClickListener(this);
        ivTrainRouteAdd.setOnClickListener(this);
        ivHotelRouteAdd.setOnClickListener(this);
        // 提示词
        SpannableString spanString = new SpannableString(START_AREA_DESC);
        // With dip false the size is 30 pixels. It shrinks the bracketed part of the hint.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30, false);
        spanString.setSpan(ass, 3, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvFromArea.setHint(spanString);
        SpannableString spanString2 = new SpannableString(END_AREA_DESC);
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(30, false);
        spanString2.setSpan(ass2, 3, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvToArea.setHint(spanString2);

        //TextInputLayout
        startDateInpute.setHint("开始日期");
        // The date fields come from the TextInputLayouts, so they must be fetched before the
        // listeners below and before getData writes to them.
        etStartDateInput = startDateInpute.getEditText();

        endDateInpute.setHint("结束日期");
        etEndDateInput = endDateInpute.getEditText();


        etStartDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                intent.putExtra("KEY_SELECTED_DATE_1", date);
                // Request 49 comes back under result code 9 and sets startTime from
                // "KEY_RESULT_FIRST".
                startActivityForResult(intent, 49);
            }
        });
        etEndDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                intent.putExtra("KEY_SELECTED_DATE_1", date);
                // Request 50 comes back under result code 9 and sets endTime; the picker is not
                // limited to dates after the start.
                startActivityForResult(intent, 50);
            }
        });

        // Fetched here, before getPolicyApprove or the expand listener below can use them.
        expandableListView = findViewById(R.id.approve_chose_elv);
        llApproveLayout = findViewById(R.id.layout_approve_chose);

        // Turned off so the lists scroll with the outer page rather than on their own.
        planeRouteRv.setNestedScrollingEnabled(false);
        trainRouteRv.setNestedScrollingEnabled(false);
        hotelRouteRv.setNestedScrollingEnabled(false);

        tvToArea.setOnClickListener(this);
        tvFromArea.setOnClickListener(this);
        ivAddTripPerson.setOnClickListener(this);
        // The submit button checks, in this order: dates, date order, travellers, cost centre,
        // project, area fields, reason, budget, legs, whether a leg is needed, and approval. The
        // first failure shows its message and returns. Uploading and submitting start only after
        // all checks pass.
        llSubmitChuChaiApply.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // Reads the visible fields, while the order check below reads startTime and
                // endTime. These can differ after onActivityResult clears a field that was out of
                // order.
                if (TextUtils.isEmpty(etStartDateInput.getText().toString()) || TextUtils.isEmpty(etEndDateInput.getText().toString())) {
                    ToastUtils.showTextToast("您还未选择开始日期或者结束日期");
                    return;
                }
                // Only the sign of days is used. A negative value means the end date is before the
                // start date.
                long l = TimeUtils.getDateFormatToLong(endTime) - TimeUtils.getDateFormatToLong(startTime);
                int days = (int) l / (3600 * 24);
                if (days < 0) {
                    ToastUtils.showTextToast("出差申请的开始日期不能大于结束日期");
                    return;
                } else if (personList.size() <= 0) {
                    ToastUtils.showTextToast("请选择出差人");
                    return;
                } else if (AppUtils.getCostCenterWrite(personList) && ((BaseActivity) context).setCostCenterFlag().equals("1")) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getCostCenterDesc(personList) + "的成本中心不能为空");
                    return;
                }  else if (!AppUtils.isBiKeCom(context) && AppUtils.getProjectCenterWrite(personList) && ((BaseActivity) context).setProjectCenterFlag().equals("1")) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getProjectCenterDesc(personList) + "的项目不能为空");
                    return;
                } else if (AppUtils.isBiKeCom(context) && AppUtils.getProjectCenterWrite(personList) && ((BaseActivity) context).setProjectCenterFlag().equals("1")) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getProjectCenterDesc(personList) + "的SHOWNAME不能为空");
                    return;
                } else if (AppUtils.isBiKeCom(context) && AppUtils.getShowCodeWrite(personList)) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getShowCodeDesc(personList) + "的SHOWCODE不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvFromArea.getText().toString())) {
                    ToastUtils.showTextToast("请选择出发地");
                    return;
                } else if (TextUtils.isEmpty(tvToArea.getText().toString())) {
                    ToastUtils.showTextToast("请选择目的地");
                    return;
                } else if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                    ToastUtils.showTextToast("请填写出差原因");
                    return;
                } else if (TextUtils.isEmpty(etMoney.getText().toString().trim()) && ((String) SPUtils.get(ApplyChuChaiSubmitActivity.this, "showyusuan", "")).equals("1")) {
                    ToastUtils.showTextToast("请填写预算费用");
                    return;
                }
                // Each shown leg must have both cities and a date, and the date must fall within
                // the trip, both ends included. With trip start S and end E, a leg dated E passes
                // and a leg dated the day before S fails.
                if (isShowPlaneRoute && planeRouteLists.size() > 0) {
                    for (CrmAppformTravel travel : planeRouteLists) {
                        String begincityname = travel.getBegincityname();
                        String stopcityname = travel.getStopcityname();
                        String begintime = travel.getBegintime();
                        if (TextUtils.isEmpty(begincityname) || TextUtils.isEmpty(stopcityname) || TextUtils.isEmpty(begintime)) {
                            ToastUtils.showTextToast("请将机票行程填写完整或者删除后，再提交");
                            return;
                        }
                        long start = TimeUtils.getDateFormatToLong(startTime);
                        long end = TimeUtils.getDateFormatToLong(endTime);
                        long planeStart = TimeUtils.getDateFormatToLong(begintime);
                        if (planeStart < start || planeStart > end) {
                            ToastUtils.showTextToast("飞机的出发日期不在出差日期范围内，请重新选择");
                            return;
                        }
                    }
                }
                if (isShowTrainRoute && trainRouteLists.size() > 0) {
                    for (CrmAppformTravel travel : trainRouteLists) {
                        String begincityname = travel.getBegincityname();
                        String stopcityname = travel.getStopcityname();
                        String begintime = travel.getBegintime();
                        if (TextUtils.isEmpty(begincityname) || TextUtils.isEmpty(stopcityname) || TextUtils.isEmpty(begintime)) {
                            ToastUtils.showTextToast("请将火车票行程填写完整或者删除后，再提交");
                            return;
                        }
                        long start = TimeUtils.getDateFormatToLong(startTime);
                        long end = TimeUtils.getDateFormatToLong(endTime);
                        long planeStart = TimeUtils.getDateFormatToLong(begintime);
                        if (planeStart < start || planeStart > end) {
                            ToastUtils.showTextToast("火车的出发日期不在出差日期范围内，请重新选择");
                            return;
                        }
                    }
                }
                // Check-in and check-out must each lie within the trip, both ends included. Either
                // one falling outside gives the same message.
                if (isShowHotelRoute && hotelRouteLists.size() > 0) {
                    for (CrmAppformHotel hotel : hotelRouteLists) {
                        String starttime = hotel.getStarttime();
                        String endtime = hotel.getEndtime();
                        String cityname = hotel.getCityname();
                        if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime) || TextUtils.isEmpty(cityname)) {
                            ToastUtils.showTextToast("请将酒店行程填写完整或者删除后，再提交");
                            return;
                        }
                        long start = TimeUtils.getDateFormatToLong(startTime);
                        long end = TimeUtils.getDateFormatToLong(endTime);
                        long hotelStart = TimeUtils.getDateFormatToLong(starttime);
                        long hotelEnd = TimeUtils.getDateFormatToLong(endtime);

                        if (hotelStart < start || hotelStart > end) {
                            ToastUtils.showTextToast("酒店的入住日期或离店日期不在出差日期范围内，请重新选择");
                            return;
                        }
                        if (hotelEnd < start || hotelEnd > end) {
                            ToastUtils.showTextToast("酒店的入住日期或离店日期不在出差日期范围内，请重新选择");
                            return;
                        }
                    }
                }
                // When legs are required, at least one leg of any type is needed, and legs in
                // hidden blocks still count.
                if (isRouteNeed && planeRouteLists.size() == 0 && trainRouteLists.size() == 0 && hotelRouteLists.size() == 0) {
                    ToastUtils.showTextToast("请填写行程信息，再提交");
                    return;
                }
                // Approval is checked only when the policy asked for it. Loaded rules must exist
                // and at least one must be checked.
                if (isMustApprove) {
                    if (albs == null || albs.size() <= 0) {
                        ToastUtils.showTextToast("未获取到审批规则，无法提交");
                        return;
                    }
                    if (albs.size() > 0) {
                        for (int i = 0; i < albs.size(); i++) {
                            if (albs.get(i).isCheck()) {
                                approveFlagMap.put(i, albs.get(i).isCheck());
                            }
                        }
                        if (approveFlagMap.size() <= 0) {
                            ToastUtils.showTextToast("请选择审批规则");
                            return;
                        }
                    }
                }
                // Continues into the certificate upload step, which ends in submit.
                uploadImageStart();
            }
        });


        // Hides the submit bar while the soft keyboard is open and shows it again when the
        // keyboard closes.
        SoftHideKeyBoardUtil.assistActivity(this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                llSubmitChuChaiApply.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                llSubmitChuChaiApply.setVisibility(View.VISIBLE);
            }
        });
        // Keeps at most one approval group open by collapsing every other group when one expands.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (approveNewAdapter == null) return;
                for (int i = 0; i < approveNewAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });


        //上传凭证
        switch (uploadControll) {
            // Modes "1" and "3" build the image section. Putting default between the cases does
            // not change matching, so "2" and unknown values keep it hidden.
            case "1":
                showCertificate();
                break;
            default:
                findViewById(R.id.ll_certificate).setVisibility(View.GONE);
                break;
            case "3":
                showCertificate();
                break;
        }

    }

    /**
     * Builds the image picker fragment, titled as required when the mode is "1".
     * setCertifiesFragment stores it in ninePicFragment while the transaction is being built, so
     * the clear-listener line below finds it assigned.
     */
    private void showCertificate() {
        findViewById(R.id.ll_certificate).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.card_fragment_layout, setCertifiesFragment(WxNinePicFragment.newInstance(new NinePicModel.Builder().
                setCardElevation(0f).
                setCardRadius(5f).
                setIsManagement(true).
                setInfo("可上传多个图片（仅支持JPG/JPEG/PNG，大小不超过4M）").
                setTitle(uploadControll.equals("1") ? "上传凭证（必填）" : "上传凭证").
                setTClass(ImageLoadBean.class).build()))
                , WxNinePicFragment.class.getSimpleName()).commitAllowingStateLoss();
        // When the fragment clears its images, the upload bookkeeping is reset as well.
        ninePicFragment.setclearListener(() -> clearUpload());
    }


    /**
     * Countdown for the current upload pass, with one placeholder per image still to send. The
     * next image index is items.size() - copys.size(); with 3 images, 3 placeholders give index 0,
     * and after one removal 2 placeholders give index 1.
     */
    private ArrayList<BigPicActivity.Model> copys = new ArrayList<>();
    /**
     * Countdown for a retry pass. Indexing into errors uses errors.size() - copyEs.size() in the
     * same way.
     */
    private ArrayList<BigPicActivity.Model> copyEs = new ArrayList<>();
    /**
     * Image indexes that failed in the last upload pass. showUploadErrorDialog counts them, and
     * errorUpload retries them.
     */
    private ArrayList<Integer> errors = new ArrayList<>();
    /**
     * Indexes that failed again during a retry pass. copyEsRemove moves them into errors when the
     * pass ends.
     */
    private ArrayList<Integer> errorEs = new ArrayList<>();
    /**
     * Server paths of uploaded images, appended in upload order and sent as the form's certificate
     * list.
     */
    private ArrayList<UploadPath> uploadUrls = new ArrayList<>();

    /**
     * Mode "1" passes the empty-image check and its prompt to NiceUtil.handleFilter and uploads
     * when that returns true. Mode "2" submits at once. Mode "3" submits directly without images
     * and uploads otherwise. Any other value does nothing.
     */
    private void uploadImageStart() {
        switch (uploadControll) {
            case "1":
                if (NiceUtil.handleFilter(ninePicFragment.getItems().isEmpty(), "请上传凭证！")) {
                    uploadImageBegin();
                }
                break;
            case "2":
                submit();
                break;
            case "3":
                if (ninePicFragment.getItems().isEmpty()) {
                    submit();
                } else {
                    uploadImageBegin();
                }
                break;
        }
    }

    /**
     * Starts a fresh pass. It cancels a running upload, clears earlier results, adds one
     * placeholder per image, and sends the first image. Later images are chained from copysRemove.
     */
    private void uploadImageBegin() {
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        clearUpload();
        for (int i = 0; i < ninePicFragment.getItems().size(); i++) {
            copys.add(new ImageLoadBean());
        }
        uploadImage();
    }

    /**
     * errors and uploadUrls get new list objects, while the other lists are emptied in place.
     * Paths from an earlier pass are dropped either way, so a new pass uploads every image again.
     */
    private void clearUpload() {
        errorEs.clear();
        copyEs.clear();
        copys.clear();
        errors = new ArrayList<>();
        uploadUrls = new ArrayList<>();
        ninePicFragment.allOffLine();
    }

    /**
     * Uploads one image per call. A reply with data adds its paths and marks that image uploaded.
     * Missing data or an error records the index in errors. Each outcome then calls copysRemove,
     * which sends the next image or ends the pass.
     */
    private void uploadImage() {
        if (!ninePicFragment.getItems().isEmpty()) {
            DataManager.uploadImg(new ArrayList<BigPicActivity.Model>() {{
                Log.e(TAG, "instance initializer: " + ninePicFragment.getItems().size() + " ccc " + copys.size());
                // The initializer block picks the image whose turn it is, as the first
                // not-yet-sent item, using the countdown formula on copys.
                add(ninePicFragment.getItems().get(ninePicFragment.getItems().size() - copys.size()));
            }}).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new Observer<BaseResponseBean<ImgLoad>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so that uploadImageBegin can dispose this upload if a new pass starts.
                    uploadDisposable = d;
                    MyApplication.getApplication().startProgressDialog(ApplyChuChaiSubmitActivity.this, false, "");
                }

                @Override
                public void onNext(BaseResponseBean<ImgLoad> returnModelBaseResponseBean) {
                    // On relogin the chain stops here: copysRemove is not called, so the pass does
                    // not advance.
                    if (returnModelBaseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                        AppUtils.cxdl(context, returnModelBaseResponseBean.getMsg(), returnModelBaseResponseBean.getAndDedicatedResult());
                        return;
                    }
                    MyApplication.getApplication().stopProgressDialog();
                    if (returnModelBaseResponseBean.getData() != null) {
                        System.out.println("iiiii" + returnModelBaseResponseBean.getData().getUploadPath());
                        for (String s : returnModelBaseResponseBean.getData().getUploadPath()) {
                            uploadUrls.add(new UploadPath(s));
                        }
                        // Tells the fragment which item succeeded, using the same index formula as
                        // the request.
                        ninePicFragment.setUpLoadREsult(ninePicFragment.getItems().size() - copys.size());
                        copysRemove();
                    } else {
                        errors.add(ninePicFragment.getItems().size() - copys.size());
                        copysRemove();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    errors.add(ninePicFragment.getItems().size() - copys.size());
                    MyApplication.getApplication().stopProgressDialog();
                    copysRemove();
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Retries one failed image per call. The index comes from errors at position errors.size() -
     * copyEs.size(). With errors [1, 4] and 2 placeholders it sends image 1, then image 4. Images
     * that fail again go into errorEs, and copyEsRemove advances the pass.
     */
    private void errorUploadImage() {
        if (!errors.isEmpty()) {
            DataManager.uploadImg(new ArrayList<BigPicActivity.Model>() {{
                Log.e(TAG, "instance initializer:EEEEE " + errors.size() + " ccc " + copyEs.size());
                add(ninePicFragment.getItems().get(errors.get(errors.size() - copyEs.size())));
            }}).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new Observer<BaseResponseBean<ImgLoad>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    uploadDisposable = d;
                    MyApplication.getApplication().startProgressDialog(ApplyChuChaiSubmitActivity.this, false, "");
                }

                @Override
                public void onNext(BaseResponseBean<ImgLoad> returnModelBaseResponseBean) {
                    if (returnModelBaseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                        AppUtils.cxdl(context, returnModelBaseResponseBean.getMsg(), returnModelBaseResponseBean.getAndDedicatedResult());
                        return;
                    }
                    MyApplication.getApplication().stopProgressDialog();
                    if (returnModelBaseResponseBean.getData() != null) {
                        System.out.println("iiiii" + returnModelBaseResponseBean.getData().getUploadPath());
                        for (String s : returnModelBaseResponseBean.getData().getUploadPath()) {
                            uploadUrls.add(new UploadPath(s));
                        }
                        // Marks the retried item as uploaded. The index is looked up in errors,
                        // not used directly, because the retry list holds item indexes.
                        ninePicFragment.setUpLoadREsult(errors.get(errors.size() - copyEs.size()));
                        copyEsRemove();
                    } else {
                        errorEs.add(errors.get(errors.size() - copyEs.size()));
                        copyEsRemove();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MyApplication.getApplication().stopProgressDialog();
                    errorEs.add(errors.get(errors.size() - copyEs.size()));
                    copyEsRemove();
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * While more than one placeholder remains, one is dropped and the next failed image is sent.
     * At the last one, the pass ends: it submits if nothing failed again, or otherwise reports the
     * images that are still failing.
     */
    private void copyEsRemove() {
        Log.e(TAG, "copyEsRemove: " + copyEs.size() + " err " + errorEs.size());
        if (copyEs.size() != 1) {
            copyEs.remove(0);
            errorUploadImage();
        } else {
            if (errorEs.isEmpty()) {
                submit();
            } else {
                // Only the images that failed again become the target of the next retry, and
                // errorEs starts empty for it.
                errors = errorEs;
                errorEs = new ArrayList<>();
                showUploadErrorDialog();
            }
        }
    }

    /**
     * Reports how many images failed. The first listener retries them through errorUpload, and the
     * third submits with the paths uploaded so far; in mode "1", submit still stops if none were
     * uploaded.
     */
    private void showUploadErrorDialog() {
        new ConfirmThreeDialogFragment.Builder()
                .setDialogTitle("上传失败")
                .setDialogContent("您有" + errors.size() + "张图片上传失败，图片过大或者网络不佳，请重新上传")
                .setDialogGravity(0)
                .setDialogAnimationType(1)
                .setNoCloseDialog(true)
                .build().setBtnTitle1("重新上传").setBtnTitle2("重新编辑").setBtnTitle3("提交申请")
                .setViewsClickListener(this::errorUpload).setViews3ClickListener(this::submit).show(getSupportFragmentManager(), "callDialog");
    }

    /**
     * Same pass ending as copyEsRemove, but for the first upload pass. It submits when no index
     * was recorded in errors, and otherwise shows the failure dialog.
     */
    private void copysRemove() {
        Log.e(TAG, "copysRemove: " + copys.size() + " err " + errors.size());
        if (copys.size() != 1) {
            copys.remove(0);
            uploadImage();
        } else {
            if (errors.isEmpty()) {
                submit();
            } else {
                showUploadErrorDialog();
            }
        }
    }

    /**
     * Builds one placeholder per failed index and resets errorEs, then starts the chained retry
     * with the first failed image.
     */
    private void errorUpload() {
        copyEs.clear();
        for (int i = 0; i < errors.size(); i++) {
            copyEs.add(new ImageLoadBean());
        }
        errorEs.clear();
        errorUploadImage();
    }

    /**
     * Stores the fragment in ninePicFragment and returns it, so the call can sit inside the
     * fragment transaction.
     */
    private WxNinePicFragment setCertifiesFragment(WxNinePicFragment certifiesFragment) {
        ninePicFragment = certifiesFragment;
        return certifiesFragment;
    }

    /**
     * Leg row callbacks. For plane and train, type 0 picks the departure city, 1 the arrival city
     * and anything else the date. For hotel, types 0 and 1 pick the stay range and anything else
     * the city. Every picker receives the row position and returns it, so onActivityResult updates
     * that same row.
     */
    private void initListeners() {
        planeRouteAdapter.setOnTextViewClickListener(new ApplyAddPlaneRvAdapter.OnTextViewClickListener() {
            @Override
            public void onContent(int pos, int type) {
                if (type == 0) {
                    // A departure city for a leg can be chosen only after trip departure cities
                    // exist, because the picker is limited to fromCityName.
                    if (TextUtils.isEmpty(tvFromArea.getText().toString())) {
                        ToastUtils.showTextToast("请先选择出发地");
                    } else {
                        Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, ChuchaiCityListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        bundle.putString("from", "air");
                        bundle.putSerializable("cityNames", fromCityName);
                        bundle.putString("cityCode", "");
                        bundle.putInt("position", pos);
                        bundle.putBoolean("isMutiChose", false);
                        intent.putExtra("bundle", bundle);
                        // Request 47 is also used by the traveller picker. The city reply arrives
                        // under result code 8 and the traveller reply under 10, so the two do not
                        // collide.
                        startActivityForResult(intent, 47);
                    }
                } else if (type == 1) {
                    if (TextUtils.isEmpty(tvToArea.getText().toString())) {
                        ToastUtils.showTextToast("请先选择目的地");
                    } else {
                        Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, ChuchaiCityListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        bundle.putString("from", "air");
                        bundle.putSerializable("cityNames", cityName);
                        bundle.putString("cityCode", "");
                        bundle.putInt("position", pos);
                        bundle.putBoolean("isMutiChose", false);
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 47);
                    }
                } else {
                    if (TextUtils.isEmpty(etStartDateInput.getText().toString()) || TextUtils.isEmpty(etEndDateInput.getText().toString())) {
                        ToastUtils.showTextToast("请先选择开始日期和结束日期");
                        return;
                    }
                    String dateValue = "";
                    // The calendar opens on the leg's own date if it has one, or else on the trip
                    // start.
                    if (!TextUtils.isEmpty(planeRouteLists.get(pos).getBegintime())) {
                        dateValue = planeRouteLists.get(pos).getBegintime();
                    } else {
                        dateValue = etStartDateInput.getText().toString();
                    }
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                    // The two interval dates limit the picker to the trip range, which matches the
                    // range check at submit.
                    intent.putExtra("KEY_INTERVAL_DAY_FIRST", etStartDateInput.getText().toString()); // 区间开始
                    intent.putExtra("KEY_INTERVAL_DAY_SECOND", etEndDateInput.getText().toString()); // 区间结束
                    intent.putExtra("KEY_SELECTED_DATE_1", dateValue); // 已选日期
                    intent.putExtra("position", pos); // 位置
                    startActivityForResult(intent, 48);
                }
            }

            @Override
            public void onDelPlaneItem(int pos, List<CrmAppformTravel> list) {
                // Removes the row only when the index lies inside the list given by the adapter.
                if (pos >= 0 && pos < list.size()) {
                    list.remove(pos);
                    planeRouteAdapter.notifyDataSetChanged();
                }
            }
        });
        trainRouteAdapter.setOnTrainTextViewClickListener(new ApplyAddTrainRvAdapter.OnTrainTextViewClickListener() {
            @Override
            public void onContent(int pos, int type) {
                if (type == 0) {
                    if (TextUtils.isEmpty(tvFromArea.getText().toString())) {
                        ToastUtils.showTextToast("请先选择出发地");
                    } else {
                        Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, ChuchaiCityListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        bundle.putString("from", "train");
                        bundle.putSerializable("cityNames", fromCityName);
                        bundle.putString("cityCode", "");
                        bundle.putInt("position", pos);
                        intent.putExtra("bundle", bundle);
                        // Train city replies use request 52, and the station code comes back as
                        // "fullp" instead of "code".
                        startActivityForResult(intent, 52);
                    }
                } else if (type == 1) {
                    if (TextUtils.isEmpty(tvToArea.getText().toString())) {
                        ToastUtils.showTextToast("请先选择目的地");
                    } else {
                        Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, ChuchaiCityListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        bundle.putString("from", "train");
                        bundle.putSerializable("cityNames", cityName);
                        bundle.putString("cityCode", "");
                        bundle.putInt("position", pos);
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 52);
                    }
                } else {
                    if (TextUtils.isEmpty(etStartDateInput.getText().toString()) || TextUtils.isEmpty(etEndDateInput.getText().toString())) {
                        ToastUtils.showTextToast("请先选择开始日期和结束日期");
                        return;
                    }
                    String dateValue = "";
                    if (!TextUtils.isEmpty(trainRouteLists.get(pos).getBegintime())) {
                        dateValue = trainRouteLists.get(pos).getBegintime();
                    } else {
                        dateValue = etStartDateInput.getText().toString();
                    }
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                    intent.putExtra("KEY_INTERVAL_DAY_FIRST", etStartDateInput.getText().toString()); // 区间开始
                    intent.putExtra("KEY_INTERVAL_DAY_SECOND", etEndDateInput.getText().toString()); // 区间结束
                    intent.putExtra("KEY_SELECTED_DATE_1", dateValue); // 已选日期
                    intent.putExtra("position", pos); // 位置
                    startActivityForResult(intent, 53);
                }
            }

            @Override
            public void onDelTrainItem(int pos, List<CrmAppformTravel> list) {
                if (pos >= 0 && pos < list.size()) {
                    list.remove(pos);
                    trainRouteAdapter.notifyDataSetChanged();
                }
            }
        });
        hotelRouteAdapter.setOnHotelTextViewClickListener(new ApplyAddHotelRvAdapter.OnHotelTextViewClickListener() {
            @Override
            public void onContent(int pos, int type) {
                if (type == 0) {
                    if (TextUtils.isEmpty(etStartDateInput.getText().toString()) || TextUtils.isEmpty(etEndDateInput.getText().toString())) {
                        ToastUtils.showTextToast("请先选择开始日期和结束日期");
                        return;
                    }
                    String singleDateValue = "";
                    String secondDateValue = "";
                    if (!TextUtils.isEmpty(hotelRouteLists.get(pos).getStarttime())) {
                        singleDateValue = hotelRouteLists.get(pos).getStarttime();
                    } else {
                        singleDateValue = etStartDateInput.getText().toString();
                    }

                    if (!TextUtils.isEmpty(hotelRouteLists.get(pos).getEndtime())) {
                        secondDateValue = hotelRouteLists.get(pos).getEndtime();
                    } else {
                        secondDateValue = etEndDateInput.getText().toString();
                    }
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                    // A non-single calendar returns two dates, labelled with FIRSTTAG and
                    // SECONDTAG, as check-in and check-out.
                    intent.putExtra("KEY_ISSINGLE", false);
                    intent.putExtra("KEY_INTERVAL_DAY_FIRST", etStartDateInput.getText().toString()); // 区间开始
                    intent.putExtra("KEY_INTERVAL_DAY_SECOND", etEndDateInput.getText().toString()); // 区间结束
                    intent.putExtra("KEY_SELECTED_DATE_1", singleDateValue); // 已选日期
                    intent.putExtra("KEY_SELECTED_DATE_2", secondDateValue); // 已选日期
                    intent.putExtra("KEY_FIRST_TAG", FIRSTTAG);  // 第一个标签
                    intent.putExtra("KEY_SECOND_TAG", SECONDTAG);
                    intent.putExtra("position", pos); // 位置
                    startActivityForResult(intent, 54);
                } else if (type == 1) {

                    // Type 1 opens the same range picker as type 0, so tapping either date edits
                    // both.
                    if (TextUtils.isEmpty(etStartDateInput.getText().toString()) || TextUtils.isEmpty(etEndDateInput.getText().toString())) {
                        ToastUtils.showTextToast("请先选择开始日期和结束日期");
                        return;
                    }
                    String singleDateValue = "";
                    String secondDateValue = "";
                    if (!TextUtils.isEmpty(hotelRouteLists.get(pos).getStarttime())) {
                        singleDateValue = hotelRouteLists.get(pos).getStarttime();
                    } else {
                        singleDateValue = etStartDateInput.getText().toString();
                    }

                    if (!TextUtils.isEmpty(hotelRouteLists.get(pos).getEndtime())) {
                        secondDateValue = hotelRouteLists.get(pos).getEndtime();
                    } else {
                        secondDateValue = etEndDateInput.getText().toString();
                    }
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                    intent.putExtra("KEY_ISSINGLE", false);
                    intent.putExtra("KEY_INTERVAL_DAY_FIRST", etStartDateInput.getText().toString()); // 区间开始
                    intent.putExtra("KEY_INTERVAL_DAY_SECOND", etEndDateInput.getText().toString()); // 区间结束
                    intent.putExtra("KEY_SELECTED_DATE_1", singleDateValue); // 已选日期
                    intent.putExtra("KEY_SELECTED_DATE_2", secondDateValue); // 已选日期
                    intent.putExtra("KEY_FIRST_TAG", FIRSTTAG);  // 第一个标签
                    intent.putExtra("KEY_SECOND_TAG", SECONDTAG);
                    intent.putExtra("position", pos); // 位置
                    startActivityForResult(intent, 54);

                } else {
                    if (TextUtils.isEmpty(tvToArea.getText().toString())) {
                        ToastUtils.showTextToast("请先选择目的地");
                    } else {
                        // The hotel city picker is limited to the trip destinations in cityName,
                        // and its reply comes back under request 56.
                        Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, ChuchaiHotelNewCityListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        bundle.putSerializable("cityNames", cityName);
                        bundle.putString("from", "hotelnew");
                        bundle.putString("cityCode", "");
                        bundle.putInt("position", pos);
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 56);
                    }
                }
            }

            @Override
            public void onDelHotelItem(int pos, List<CrmAppformHotel> list) {
                if (pos >= 0 && pos < list.size()) {
                    list.remove(pos);
                    hotelRouteAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onCheckedClick(int p) {
        if (approveNewAdapter == null) return;
        List<ApproveLevelBean> list = approveNewAdapter.getList();
        if (list == null || list.size() <= 0) return;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
        }
        list.get(p).setCheck(true);
        approveId = (int) list.get(p).getId();
        approveNewAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_trip_start_area_tv://出发地点击
                Intent intent1 = new Intent(ApplyChuChaiSubmitActivity.this, TripBaseCityListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "hotelnew");
                bundle.putString("cityCode", "");
                bundle.putBoolean("isMutiChose", true);
                bundle.putString("fromTripApplyBase", "fromTripApplyBase");
                intent1.putExtra("bundle", bundle);
                startActivityForResult(intent1, 66);
                break;
            case R.id.apply_trip_end_area_tv://目的地点击
                Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, TripBaseCityListActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("index", 0);
                bundle2.putString("from", "hotelnew");
                bundle2.putString("cityCode", "");
                bundle2.putBoolean("isMutiChose", true);
                bundle2.putString("fromTripApplyBase", "fromTripApplyBase");
                intent.putExtra("bundle", bundle2);
                startActivityForResult(intent, 51);
                break;
            case R.id.apply_trip_add_psg_iv://添加人员
                Intent psgIntent = new Intent(ApplyChuChaiSubmitActivity.this, PassengerListNewActivity.class);
                Bundle psgBundle = new Bundle();
                // The current travellers go to the picker. Its reply under result code 10 replaces
                // the whole list.
                psgBundle.putSerializable("commonPsgsLists", (Serializable) personList);
                psgBundle.putBoolean("chuchaiNum", true);
                psgIntent.putExtra("bundle", psgBundle);
                startActivityForResult(psgIntent, 47);
                break;
            case R.id.trip_plane_route_add://添加机票行程
                // A new leg is refused while any existing plane leg lacks a city or date. The new
                // leg starts with empty fields, which the submit check rejects until they are
                // filled.
                boolean flagPlane = false;
                for (CrmAppformTravel travel : planeRouteLists) {
                    String begincityname = travel.getBegincityname();
                    String stopcityname = travel.getStopcityname();
                    String begintime = travel.getBegintime();
                    if (TextUtils.isEmpty(begincityname) || TextUtils.isEmpty(stopcityname) || TextUtils.isEmpty(begintime)) {
                        flagPlane = true;
                        break;
                    }
                }
                if (flagPlane) {
                    ToastUtils.showTextToast("请将上一段行程填写完整后，再添加新行程");
                    return;
                }
                CrmAppformTravel travelTemp = new CrmAppformTravel();
                travelTemp.setBegincityname("");
                travelTemp.setStopcityname("");
                travelTemp.setBegintime("");
                travelTemp.setTravelbegin("");
                travelTemp.setTravelstop("");
                travelTemp.setTravelby("air");
                planeRouteLists.add(travelTemp);
                planeRouteAdapter.setRefreshDatas(planeRouteLists);
                planeRouteAdapter.notifyDataSetChanged();
                break;
            case R.id.trip_train_route_add://添加火车票行程
                // Same rule as for plane legs, applied to train legs.
                boolean flagTrain = false;
                for (CrmAppformTravel travel : trainRouteLists) {
                    String begincityname = travel.getBegincityname();
                    String stopcityname = travel.getStopcityname();
                    String begintime = travel.getBegintime();
                    if (TextUtils.isEmpty(begincityname) || TextUtils.isEmpty(stopcityname) || TextUtils.isEmpty(begintime)) {
                        flagTrain = true;
                        break;
                    }
                }
                if (flagTrain) {
                    ToastUtils.showTextToast("请将上一段行程填写完整后，再添加新行程");
                    return;
                }
                CrmAppformTravel travelTemp2 = new CrmAppformTravel();
                travelTemp2.setBegincityname("");
                travelTemp2.setStopcityname("");
                travelTemp2.setBegintime("");
                travelTemp2.setTravelbegin("");
                travelTemp2.setTravelstop("");
                travelTemp2.setTravelby("train");
                trainRouteLists.add(travelTemp2);
                trainRouteAdapter.setRefreshDatas(trainRouteLists);
                trainRouteAdapter.notifyDataSetChanged();
                break;
            case R.id.trip_hotel_route_add://添加酒店行程
                // A hotel leg counts as incomplete while its city, check-in or check-out is empty.
                boolean flagHotel = false;
                for (CrmAppformHotel hotel : hotelRouteLists) {
                    String starttime = hotel.getStarttime();
                    String endtime = hotel.getEndtime();
                    String cityname = hotel.getCityname();
                    if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime) || TextUtils.isEmpty(cityname)) {
                        flagHotel = true;
                        break;
                    }
                }
                if (flagHotel) {
                    ToastUtils.showTextToast("请将上一段行程填写完整后，再添加新行程");
                    return;
                }
                CrmAppformHotel hotelTemp = new CrmAppformHotel();
                hotelTemp.setCityname("");
                hotelTemp.setStarttime("");
                hotelTemp.setEndtime("");
                hotelTemp.setSleepby("hotel");
                hotelRouteLists.add(hotelTemp);
                hotelRouteAdapter.setRefreshDatas(hotelRouteLists);
                hotelRouteAdapter.notifyDataSetChanged();
                break;
            // Both the reason text and its arrow open the reason picker. getDictionaryList removes
            // the text's listener when no options exist.
            case R.id.dictionary:
            case R.id.dictionary_arrow:
                showPop();
                break;
        }
    }

    /**
     * In mode "1" at least one uploaded path is required. The form is built from the logged-in
     * user as applicant and the current screen values. On code 200 it opens the form list, then
     * the new form's detail, and closes this screen.
     */
    private void submit() {
        if (uploadControll.equals("1")) {
            if (!NiceUtil.handleFilter(uploadUrls.isEmpty(), "请上传凭证！")) return;
        }
        //参数
        CrmAppform.ItemsModel bean = new CrmAppform.ItemsModel();
        bean.setCompanyid((long) userBean.getCompanyid());
        bean.setEmployeeid((long) userBean.getId());
        bean.setEmpname(userBean.getName());
        String reason = "";
        if (!TextUtils.isEmpty(etReason.getText().toString())) {
            reason = etReason.getText().toString();
        }
        bean.setTravelreason(reason);
        bean.setDeparturePlace(tvFromArea.getText().toString());
        bean.setTargetwhere(tvToArea.getText().toString());
        bean.setBudgetfee(etMoney.getText().toString());
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        // No approval id is sent when no rules were loaded, even if one was selected earlier.
        bean.setApproveid(albs != null && albs.size() > 0 ? (long) approveId : null);
        bean.setOrderFrom(3);
        bean.setRemark(TextUtils.isEmpty(etBeiZhu.getText().toString().trim()) ? "" : etBeiZhu.getText().toString().trim());
        bean.setDepId(userBean.getDeptid() + "");
        bean.setDepName(userBean.getDeptname());
        // Plane and train legs are sent together in one list. The hotel list is sent as it is.
        bean.setAppformTravels(getTravels());
        bean.setAppformHotels(hotelRouteLists);
        bean.setAppformEmployees(getPsgDatas());
        bean.setCertificatList(uploadUrls);
        //接口
        RetrofitUtil.submitChuChaiApply(this, AppUtils.getJson(bean), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int code, String msg, Object json) {
                if (code == 200) {
                    ToastUtils.showTextToast("提交申请单成功");
                    startActivity(new Intent(ApplyChuChaiSubmitActivity.this, ApplyNoListActivity.class));
                    Intent intent2 = new Intent(ApplyChuChaiSubmitActivity.this, ApplyNoDetailActivity.class);
                    // The response data is passed on as the new form's number for the detail
                    // screen.
                    intent2.putExtra("orderNo", response.getData());
                    intent2.putExtra("listApprove", true);
                    startActivity(intent2);
                    finish();
                } else {
                    ToastUtils.showTextToast("提交申请单失败");
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }

    //返回乘机人
    private Serializable getPsg() {
        // Skips null rows and travellers whose id is 0.
        List psgList = new ArrayList<>();
        for (int i = 0; i < personList.size(); i++) {
            UserBean bean = personList.get(i);
            if (bean == null) {
                continue;
            } else {
                if (bean.getId() != 0) {
                    psgList.add(bean);
                }
            }
        }
        return (Serializable) psgList;
    }


    /**
     * Replaces the contents in place, because the adapter keeps this same list instance.
     */
    public void setPsgList(List<UserBean> list) {
        personList.clear();
        personList.addAll(list);
        tripPsgAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 8:

                if (requestCode == 47) {
                    // A missing position defaults to row 0, and a missing index counts as the
                    // departure side.
                    int pos = data.getIntExtra("position", 0);
                    int index = data.getIntExtra("index", 0);
                    if (index == 0) {
                        startCityAirName = data.getStringExtra("name");
                        startCityAirCode = data.getStringExtra("code");
                        // For air legs the city code goes into travelbegin or travelstop and the
                        // name goes into the city name field.
                        planeRouteLists.get(pos).setBegincityname(startCityAirName);
                        planeRouteLists.get(pos).setTravelbegin(startCityAirCode);
                        planeRouteLists.get(pos).setTravelby("air");
                        planeRouteAdapter.notifyDataSetChanged();
                        fromCityCode = startCityAirCode;
                    } else {
                        endCityAirName = data.getStringExtra("name");
                        endCityAirCode = data.getStringExtra("code");
                        planeRouteLists.get(pos).setTravelstop(endCityAirCode);
                        planeRouteLists.get(pos).setStopcityname(endCityAirName);
                        planeRouteLists.get(pos).setTravelby("air");
                        planeRouteAdapter.notifyDataSetChanged();
                        toCityCode = endCityAirCode;
                    }
                }
                if (requestCode == 52) {
                    int pos = data.getIntExtra("position", 0);
                    int index = data.getIntExtra("index", 0);
                    if (index == 0) {
                        startCityTrainName = data.getStringExtra("name");
                        startCityTrainCode = data.getStringExtra("fullp");
                        trainRouteLists.get(pos).setBegincityname(startCityTrainName);
                        trainRouteLists.get(pos).setTravelbegin(startCityTrainCode);
                        trainRouteLists.get(pos).setTravelby("train");
                        trainRouteAdapter.notifyDataSetChanged();
                        fromTrainCityCode = startCityTrainCode;
                    } else {
                        endCityTrainName = data.getStringExtra("name");
                        endCityTrainCode = data.getStringExtra("fullp");
                        trainRouteLists.get(pos).setStopcityname(endCityTrainName);
                        trainRouteLists.get(pos).setTravelstop(endCityTrainCode);
                        trainRouteLists.get(pos).setTravelby("train");
                        toTrainCityCode = endCityTrainCode;
                        trainRouteAdapter.notifyDataSetChanged();
                    }
                }

                if (requestCode == 56) {
                    String code = data.getStringExtra("code");
                    String name = data.getStringExtra("name");
                    int pos = data.getIntExtra("position", 0);
                    int index = data.getIntExtra("index", 0);
                    // The guard checks only that the list is not empty before writing to the row
                    // at pos.
                    if (hotelRouteLists.size() > 0) {
                        hotelRouteLists.get(pos).setCityname(name);
                        hotelRouteLists.get(pos).setCitycode(code);
                        hotelRouteLists.get(pos).setSleepby("hotel");
                    }
                    hotelRouteAdapter.notifyDataSetChanged();
                    System.out.println("wwwww" + code);

                }
                if (requestCode == 51) {
                    String code = data.getStringExtra("code");
                    String name = data.getStringExtra("name");
                    // Replaces the destination selection. Cities already set on legs are kept even
                    // if they are no longer among the destinations.
                    cityName = (ArrayList<HotelNewCityBean.CityListBean>) data.getSerializableExtra("citys");
                    for (int i = 0; i < cityName.size(); i++) {
                        System.out.println("wwwww" + cityName.get(i).getCityCode());
                    }
                    getMudidiCityNames(false);
                }
                if (requestCode == 66) {
                    fromCityName = (ArrayList<HotelNewCityBean.CityListBean>) data.getSerializableExtra("citys");

                    // Replaces the departure selection and rewrites tvFromArea from it.
                    getMudidiCityNames(true);
                }
                break;
            case 9:
                if (requestCode == 48) {
                    String mStartTime = data.getStringExtra("KEY_RESULT_FIRST"); // 已选日期
                    int position = data.getIntExtra("position", 0);
                    planeRouteLists.get(position).setBegintime(mStartTime);
                    // A leg's stop time is set to the trip end date that applies when the leg date
                    // is picked.
                    planeRouteLists.get(position).setStoptime(endTime);
                    planeRouteAdapter.notifyDataSetChanged();
                }

                if (requestCode == 53) {
                    String mStartTime = data.getStringExtra("KEY_RESULT_FIRST"); // 已选日期
                    int position = data.getIntExtra("position", 0);
                    trainRouteLists.get(position).setBegintime(mStartTime);
                    trainRouteLists.get(position).setStoptime(endTime);
                    trainRouteAdapter.notifyDataSetChanged();
                }

                if (requestCode == 54) {
                    hotelStartTime = data.getStringExtra("KEY_RESULT_FIRST"); // 已选日期
                    hotelEndTime = data.getStringExtra("KEY_RESULT_SECOND"); // 已选日期
                    int position = data.getIntExtra("position", 0);
                    hotelRouteLists.get(position).setStarttime(hotelStartTime);
                    hotelRouteLists.get(position).setEndtime(hotelEndTime);
                    hotelRouteAdapter.notifyDataSetChanged();
                }

                if (requestCode == 49) {
                    // startTime keeps the picked value even when the field is cleared below. The
                    // submit check reads the field for emptiness before it compares the stored
                    // times.
                    startTime = data.getStringExtra("KEY_RESULT_FIRST"); // 已选日期
                    etStartDateInput.setText(startTime);
                    if (!TextUtils.isEmpty(etEndDateInput.getText().toString())) {
                        long l = TimeUtils.getDateFormatToLong(endTime) - TimeUtils.getDateFormatToLong(startTime);
                        int days = (int) l / (3600 * 24);
                        if (days < 0) {
                            etStartDateInput.setText("");
                            ToastUtils.showTextToast("出差申请的开始日期不能大于结束日期");
                        }
                    }
                }
                if (requestCode == 50) {
                    endTime = data.getStringExtra("KEY_RESULT_FIRST"); // 已选日期
                    etEndDateInput.setText(endTime);
                    // With no start chosen yet, the end is stored without any order check.
                    if (startTime == null || endTime == null) return;
                    long l = TimeUtils.getDateFormatToLong(endTime) - TimeUtils.getDateFormatToLong(startTime);
                    totalTime = (int) l / (3600 * 24);
                    if (totalTime < 0) {
                        ToastUtils.showTextToast("出差申请的结束日期不能小于开始日期");
                        etEndDateInput.setText("");
                    }
                }
                break;
            case 10:
                // The new traveller list can change the policy, so both lookups run again.
                List<UserBean> list = (List<UserBean>) data.getSerializableExtra("psgs");
                setPsgList(list);
                getChuChaiApprove();
                break;
            case 19:
                projectId = data.getStringExtra("id");
                projectName = data.getStringExtra("name");
                String codes = data.getStringExtra("code");
                projectPosition = data.getIntExtra("projectPosition", 0);
                // The project name is stored as itemNumber, with its id and code stored
                // separately. getPsgDatas later sends the code as itemNumber and the name as
                // itemNumberName.
                personList.get(projectPosition).setItemNumber(projectName);
                personList.get(projectPosition).setItemNumberId(projectId);
                personList.get(projectPosition).setItemNumberCode(codes);
                tripPsgAdapter.notifyDataSetChanged();
                break;
            case 20:
                costCenterId = data.getStringExtra("id");
                costCenterName = data.getStringExtra("name");
                costPosition = data.getIntExtra("costPosition", 0);
                personList.get(costPosition).setCostName(costCenterName);
                personList.get(costPosition).setCostId(costCenterId);
                tripPsgAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Joins the Chinese names of the chosen cities with "、" into the departure or destination
     * field. Example: cities A and B give "A、B". An empty or null selection clears the field, and
     * the submit's area check then rejects the form.
     */
    private void getMudidiCityNames(boolean isFromArea) {
        if (isFromArea) {
            if (fromCityName != null && fromCityName.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < fromCityName.size(); i++) {
                    sb.append(fromCityName.get(i).getNameCn());
                    sb.append("、");
                }
                // Every name is followed by the separator, so for a non-empty list this removes
                // exactly the last one.
                if (sb.toString().endsWith("、")) {//去掉最后的中文、
                    sb.deleteCharAt(sb.length() - 1);
                }
                tvFromArea.setText(sb.toString());
            } else {
                tvFromArea.setText("");
            }
        } else {
            if (cityName != null && cityName.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < cityName.size(); i++) {
                    sb.append(cityName.get(i).getNameCn());
                    sb.append("、");
                }
                if (sb.toString().endsWith("、")) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                tvToArea.setText(sb.toString());
            } else {
                tvToArea.setText("");
            }
        }

    }

    /**
     * Turns each traveller into a form employee. Cost centre and project are copied only when the
     * admin rules show them, so values entered while hidden are not sent.
     */
    private List<CrmAppformEmployee> getPsgDatas() {
        psgLists.clear();
        for (int i = 0; i < personList.size(); i++) {
            UserBean bean = personList.get(i);
            CrmAppformEmployee emp = new CrmAppformEmployee();
            emp.setCompanyid((long) bean.getCompanyid());
            emp.setUsername(bean.getName());
            emp.setEmployeeid((long) bean.getId());
            emp.setMobile(bean.getMobile());
            emp.setDeptname(bean.getDeptname());
            emp.setDeptid((long) bean.getDeptid());
            emp.setLevel(bean.getZhiwei());
            emp.setIsCompanyEmp(1); // 1代码公司内部
            //成本中心和项目
            if (AdminViewRuleUtil.INS.isMustShowCostCenter()) {
                emp.setCostId(bean.getCostId());
                emp.setCostName(bean.getCostName());
            }
            if (AdminViewRuleUtil.INS.isMustShowProjectCenter()) {
                // This is the reverse of getPersonList: the form's itemNumber holds the project
                // code and itemNumberName holds its name.
                emp.setItemNumber(bean.getItemNumberCode());
                emp.setItemNumberName(bean.getItemNumber());
            }
            emp.setEmployeeno(bean.getAccno());
            emp.setShowCode(bean.getShowCode());
            psgLists.add(emp);
        }
        return psgLists;
    }

    /**
     * An edited form's employees are turned back into traveller beans, with Long ids narrowed
     * through intValue. Otherwise the logged-in user is the only traveller.
     */
    private void getPersonList() {
        if (ApplyNoDetail != null && ApplyNoDetail.getAppformEmployees() != null && !ApplyNoDetail.getAppformEmployees().isEmpty()) {
            personList.clear();
            for (CrmAppformEmployee employee : ApplyNoDetail.getAppformEmployees()) {
                UserBean bean = new UserBean();
                bean.setCompanyid(employee.getCompanyid().intValue());
                bean.setName(employee.getUsername());
                bean.setId(employee.getEmployeeid().intValue());
                bean.setMobile(employee.getMobile());
                bean.setDeptname(employee.getDeptname());
                bean.setDeptid(employee.getDeptid().intValue());
                bean.setZhiwei(employee.getLevel());
                bean.setCostId(employee.getCostId());
                bean.setCostName(employee.getCostName());
                bean.setItemNumber(employee.getItemNumberName());
                bean.setItemNumberCode(employee.getItemNumber());
                bean.setAccno(employee.getEmployeeno());
                bean.setShowCode(employee.getShowCode());
                // Certificate type is left blank, because the form's employees do not carry it.
                bean.setCerttype("");
                personList.add(bean);
            }
        } else {
            personList.add(SpUtil.getObject(this, UserBean.class));
        }


    }

    /**
     * The plane legs followed by the train legs, which submit() sends together as appformTravels.
     * Each leg keeps its travelby value ("air" or "train") to tell them apart. The plane list
     * itself is left as it is, so a failed submit leaves no train leg among the plane legs.
     */
    private List<CrmAppformTravel> getTravels() {
        List<CrmAppformTravel> travels = new ArrayList<>(planeRouteLists);
        travels.addAll(trainRouteLists);
        return travels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels requests tagged "hotelcityCode". The dictionary request is tagged
        // "dictionaryList" instead.
        ApiCancleManager.getInstance().cancel("hotelcityCode");

    }

    /**
     * Reason options for the picker. After getDictionaryList runs, an entry named like
     * R.string.other is always present.
     */
    List<DictionaryBean> dictionaryBeans = new ArrayList<>();

    ImageView dictionaryArrow;

    /**
     * Requests the reason dictionary with an empty signed body. A null or empty result fixes the
     * reason to "other", turns off the picker and shows the free-text field. The "other" entry is
     * appended when missing, and then the edited form's reason is matched.
     */
    public void getDictionaryList() {

        String jsonStr;
        HashMap<String, String> map = new HashMap<>();
        jsonStr = AppUtils.dataToJson(map);
        RxRetrofitManager.getInstance().setTag("dictionaryList")
                .getApiService()
                .getDictionaryList(jsonStr, "xinglvand", CommonRequestParams.getSign(jsonStr), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<DictionaryBean>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<DictionaryBean>> result) {
                        if (result.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, result.getMsg(), result.getAndDedicatedResult());
                            return;
                        }
                        String other = ApplyChuChaiSubmitActivity.this.getResources().getString(R.string.other);

                        if (result.getData() == null) {
                            result.setData(new ArrayList<>());
                            dictionary.setOnClickListener(null);
                            dictionaryArrow.setVisibility(View.GONE);
                            dictionary.setText(other);
                            etReason.setVisibility(View.VISIBLE);
                        }

                        boolean haveOther = false;

                        if (result.getData().size() > 0) {
                            for (DictionaryBean dictionaryBean : result.getData()) {
                                if (other.equals(dictionaryBean.getName())) haveOther = true;
                            }
                            // Appends rather than replaces, so the list builds up if this request
                            // is made again.
                            dictionaryBeans.addAll(result.getData());
                        } else {
                            dictionary.setOnClickListener(null);
                            dictionaryArrow.setVisibility(View.GONE);
                            dictionary.setText(other);
                            etReason.setVisibility(View.VISIBLE);
                        }

                        if (!haveOther) {
                            DictionaryBean dictionaryBean = new DictionaryBean();
                            dictionaryBean.setName(other);
                            dictionaryBeans.add(dictionaryBean);
                        }

                        getDictionaryBean();
                    }
                });
    }

    /**
     * Index of the chosen reason, or -1 when none is chosen. It is passed to the picker as the
     * starting position.
     */
    private int mCurrentPosition_weiReason = -1;

    /**
     * Picking "other" shows an empty free-text field. Picking any other entry hides the field but
     * writes the entry's name into it, because submit reads the reason only from etReason.
     */
    public void showPop() {
        new MyPickerView(context, null).setTitle(getResources().getString(R.string.select_mude))
                .setPosition(mCurrentPosition_weiReason)
                .setSelections(dictionaryBeans, true).setListener(new MyPickerView.OnPickerViewSure() {
            @Override
            public void onSingleSureClick(int position) {
                String other = ApplyChuChaiSubmitActivity.this.getResources().getString(R.string.other);

                mCurrentPosition_weiReason = position;

                DictionaryBean dictionaryBean = dictionaryBeans.get(position);
                if (other.equals(dictionaryBean.getName())) {
                    etReason.setVisibility(View.VISIBLE);
                    etReason.setText("");
                } else {
                    etReason.setVisibility(View.GONE);
                    etReason.setText(dictionaryBean.getName());
                }
                dictionary.setText(dictionaryBean.getName());
            }

            @Override
            public void onMultiSureClick(List<Integer> pos) {

            }
        }).showSingleChoseExpandable();
    }

    /**
     * Passes permission results on to the image fragment, which needs them for picking images.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ninePicFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
