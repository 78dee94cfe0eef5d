/*
 * Shows one travel application, looked up by the "orderNo" extra, so that an approver can agree to
 * it or refuse it and the applicant can book its flight, train and hotel legs. requestData fetches
 * the detail into mBean, and updateViews binds it to the header, the people list, the route list,
 * the approval history and the certificate fragment. Later actions read the shared mBean. Approval
 * goes through a reason dialog, then a confirmation dialog, then commit. Booking a leg converts
 * the application's employees into passengers, fetches and caches the travel policy, and opens the
 * matching list screen with clamped dates. EventBus refresh events and the modify screen's result
 * both trigger a reload.
 */
package com.velratro.tmc.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.H5.H5Route;
import com.velratro.tmc.R;
import com.velratro.tmc.adapter.CommonAdapter;
import com.velratro.tmc.adapter.CommonViewHolder;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.approve.adapter.ApprovePersionChuchaiAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.MyFirstEvent;
import com.velratro.tmc.common.component.nine_pic.ImageLoadBean;
import com.velratro.tmc.common.component.nine_pic.NinePicModel;
import com.velratro.tmc.common.component.nine_pic.WxNinePicFragment;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.common.viewbinder.CrmAppformApproveViewBinder;
import com.velratro.tmc.hotel.activity.HotelListActivity;
import com.velratro.tmc.hotel.bean.HotelNewListParams;
import com.velratro.tmc.personalcenter.adapter.TripDetailRouteAdapter;
import com.velratro.tmc.personalcenter.bean.FreshTripOrderEvent;
import com.velratro.tmc.personalcenter.bean.RequestApplyNoDetailBean;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformApprove;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformEmployee;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformHotel;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformTravel;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.train.activity.TrainListActivity;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.NewTrainPolicyBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainPolicyBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.ApplyUtil;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.ParamsUtil;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyNoDetailActivity extends BaseActivity implements View.OnClickListener, TripDetailRouteAdapter.TripRouteListener {
    /**
     * Merged route rows in display order: flights, then trains, then hotels. bookRouteClick
     * indexes this list by adapter position, so it must be rebuilt together with routeAdapter.
     */
    private List<TripRouteMergeBean> tripRouteLists;
    @BindView(R.id.tv_reason)
    TextView tvTripReason;
    @BindView(R.id.tv_status)
    ImageView ivOrderApproveState;
    @BindView(R.id.title)
    TitleView topTitle;
    @BindView(R.id.tv_price)
    TextView tvTripPrice;
    @BindView(R.id.tv_person_name)
    TextView tvApplyPersonName;
    @BindView(R.id.tv_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.personlv)
    MyListView personLv;
    @BindView(R.id.tv_time)
    TextView tvTripDate;
    @BindView(R.id.tv_total_days)
    TextView tvTripTotalNum;
    @BindView(R.id.tv_end)
    TextView tvEndArea;
    @BindView(R.id.tv_begin)
    TextView tvStartArea;
    @BindView(R.id.trip_order_detail_route_num)
    TextView tvOrderNo;
    @BindView(R.id.tv_state)
    LinearLayout llBottom;
    @BindView(R.id.tv_other_desc)
    TextView tvTripOtherDesc;
    @BindView(R.id.ll_route_layout)
    LinearLayout llRouteLayout;
    @BindView(R.id.lv_route)
    MyListView routeLv;
    @BindView(R.id.certificate_layout)
    LinearLayout llCertificate;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.expandableListView)
    MyExpandableListView expandableListView;
    @BindView(R.id.approve_layout)
    LinearLayout approveLayout;
    @BindView(R.id.card_fragment_layout)
    FrameLayout cardFragmentLayout;
    @BindView(R.id.button_one)
    TextView modify;
    @BindView(R.id.button_two)
    TextView recall;
    @BindView(R.id.button_zero)
    TextView resubmit;
    @BindView(R.id.trip_order_detail_route_arrow)
    TextView tvExpand;

    /**
     * Application number read from the "orderNo" extra. It is the lookup key in requestData, is
     * sent as "orderno" in commit, and is passed on to the modify screen.
     */
    private String approvalno;


    private PlaneNewPolicyBean newPolicyBean;


    /**
     * Read from the "alapproved" extra. While true, checkState never returns 1, so the approve and
     * refuse buttons stay hidden even for an approver of the current level.
     */
    private boolean flag;

    private ApprovePersionChuchaiAdapter approveAdapter;
    /**
     * Detail of the last successful load, or null before the first response. The approve and
     * refuse handlers check for null, and it is mutated by the booking jumps when dates are
     * clamped.
     */
    private CrmAppform.ItemsModel mBean;
    @BindView(R.id.book_expense_btn)
    Button bookExpenseBtn;
    private TripDetailRouteAdapter routeAdapter;
    /**
     * Last flag received from a FreshTripOrderEvent; a reload happens only when it is true.
     */
    private boolean isFreshPage;
    private CommonAdapter personAdapter;
    /**
     * True while the route list is hidden; the arrow handler flips it on each tap.
     */
    private boolean isRouteExpand;
    /**
     * Reason text from the reason dialog, sent as both "reason" and "approveReason" in commit. If
     * the dialog returns null, the field keeps whatever it held before, which is null if it was
     * never set.
     */
    private String reason;
    /**
     * From the "listApprove" extra. When true, the screen is in list mode: the approve and refuse
     * buttons are hidden and the bottom bar follows ApplyUtil.showButton instead.
     */
    private boolean listApprove = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_no_detail;
    }

    @BindView(R.id.approve_reason_layout)
    LinearLayout approveReasonLayout;
    @BindView(R.id.approve_reason_rv)
    RecyclerView approveReasonRv;
    /**
     * Adapter for the approval-reason list. It is bound once in initData and then refreshed in
     * place by updateViews through the shared approveReasonItems list.
     */
    private MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    private Items approveReasonItems = new Items();

    /**
     * One-time setup from the launching Intent. The EventBus registration here is paired with the
     * unregister call in onDestroy.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();

        // Two item types are registered because the shared items list can hold either ApprovesBean
        // or CrmAppformApprove entries, and each needs its own binder.
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(null));
        approveReasonAdapter.register(CrmAppformApprove.class, new CrmAppformApproveViewBinder(null));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);

        // The certificate section starts hidden; updateViews shows it only when the loaded
        // application has certificates.
        findViewById(R.id.ll_certificate).setVisibility(View.GONE);

        approvalno = intent.getStringExtra("orderNo");
        listApprove = intent.getBooleanExtra("listApprove", false);
        // Read before any data arrives so that checkState sees the right value on the first load.
        flag = intent.getBooleanExtra("alapproved", false);
        if (listApprove) {//我的审批
            tvPass.setVisibility(View.GONE);
            tvNoPass.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        tvExpand.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

        // Approve path. If the dialog returns null, the code agrees without touching reason. If it
        // returns an empty string and the admin rule requires a reason, a prompt to fill in an
        // approval comment is shown and nothing is sent. In every other case the text is stored
        // and doAgree runs. Example: with the rule on, "" only shows the prompt, while "ok" stores
        // "ok" and opens the confirmation dialog.
        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBean != null) {
                    ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), s -> {
                        if (s == null) {
                            doAgree();
                        } else if (s.isEmpty()) {
                            if (AdminViewRuleUtil.INS.isMustHaveApproveReason()) {
                                Utils.toast("请填写审批意见！");
                            } else {
                                reason = s;
                                doAgree();
                            }
                        } else {
                            reason = s;
                            doAgree();
                        }
                    });
                }


            }
        });
        // Refuse path, with the same three-way handling of the dialog result as the approve
        // button, but ending in doRefuse.
        tvNoPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBean != null) {
                    ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), s -> {
                        if (s == null) {
                            doRefuse();
                        } else if (s.isEmpty()) {
                            if (AdminViewRuleUtil.INS.isMustHaveApproveReason()) {
                                Utils.toast("请填写审批意见！");
                            } else {
                                reason = s;
                                doRefuse();
                            }
                        } else {
                            reason = s;
                            doRefuse();
                        }
                    });
                }

            }
        });

        // The applicant changes the end date (AlterApplyNoActivity answers 200, see onActivityResult)
        // or sends the application again from the form, filled in from this one.
        modify.setOnClickListener(v -> startActivityForResult(new Intent(this, AlterApplyNoActivity.class).putExtra("approvalno", approvalno)
                .putExtra("startTime", mBean.getStartTime()).putExtra("endTime", mBean.getEndTime()), 888));
        // Passes the whole loaded bean, so tapping before the first response would send null.
        resubmit.setOnClickListener(v -> startActivity(new Intent(this, ApplyChuChaiSubmitActivity.class).putExtra("ApplyNoDetail", mBean)));
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {    // 展开一个父级时折叠其余父级
            @Override
            public void onGroupExpand(int i) {
                for (int m = 0; m < approveAdapter.getGroupCount(); m++) {
                    if (i != m)
                        expandableListView.collapseGroup(m);
                }
            }
        });
    }

    /**
     * Only the route arrow is handled. Tapping it toggles the route list between hidden and
     * visible and swaps the label and arrow icon to match.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trip_order_detail_route_arrow://展开收缩
                // Example: first tap, isRouteExpand false becomes true, the list is hidden and the
                // label becomes "展开" (expand); the next tap reverses this and shows "收起"
                // (collapse).
                if (!isRouteExpand) {
                    isRouteExpand = true;
                    tvExpand.setText("展开");
                    tvExpand.setCompoundDrawables(null, null, Utils.getDrawable(R.mipmap.public_arrow_upward_grey_icon), null);
                    routeLv.setVisibility(View.GONE);
                } else {
                    isRouteExpand = false;
                    routeLv.setVisibility(View.VISIBLE);
                    tvExpand.setText("收起");
                    tvExpand.setCompoundDrawables(null, null, Utils.getDrawable(R.mipmap.public_arrow_downward_grey_icon), null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * EventBus subscriber that other screens can post to. It reloads the detail only when the
     * event's flag is true.
     */
    @Subscribe
    public void refreshOrderDetailData(FreshTripOrderEvent event) {
        isFreshPage = event.isFreshDate();
        if (isFreshPage) requestData();
    }

    @Override
    protected void getData() {
        requestData();
    }

    @Override
    protected void setViews() {

    }

    /**
     * Fetches the application detail and redraws the screen. The request carries the "approve"
     * tag, the application number and the company id taken from the cached UserBean.
     */
    public void requestData() {
        RequestApplyNoDetailBean bean = new RequestApplyNoDetailBean();
        bean.setTag("approve");
        bean.setApprovalno(approvalno);
        bean.setCid(String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        RetrofitUtil.getApplyNoDetail(this, AppUtils.getJson(bean), CrmAppform.ItemsModel.class, new RetrofitUtil.OnResponse() {

            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object obj) {
                // Only code 200 with a non-null body updates the screen; any other outcome leaves
                // the current views and mBean as they were.
                if (code == 200) {
                    mBean = (CrmAppform.ItemsModel) obj;
                    if (mBean != null) {
                        updateViews();
                        // The approval group adapter is rebuilt only when there are approval
                        // records. It is grouped by level through getApproveMap, and group 0 is
                        // opened, after which the group-expand listener keeps the other groups
                        // closed.
                        if (mBean.getApproves() != null && mBean.getApproves().size() > 0) {
                            approveAdapter = new ApprovePersionChuchaiAdapter(ApplyNoDetailActivity.this, getApproveMap(mBean.getApproves()));
                            expandableListView.setAdapter(approveAdapter);
                            expandableListView.expandGroup(0);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {


                return false;
            }
        });
    }

    /**
     * Binds every section from mBean. It expects mBean to be non-null, and requestData only calls
     * it after that check.
     */
    private void updateViews() {
        // Clear, refill, then notify: the adapter holds this same list, so it must be told after
        // its contents are replaced.
        approveReasonItems.clear();
        approveReasonItems.addAll(ApproveReasonDialogUtil.getCrmAppformApproved(mBean.getApproves()));
        approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForCrmAppformApprove(mBean.getApproves()));
        approveReasonAdapter.notifyDataSetChanged();


        // The expense button appears only when the bean allows it, and it opens the H5
        // expense-booking page with the external order number.
        bookExpenseBtn.setVisibility(mBean.isBookExpense() ? View.VISIBLE : View.GONE);
        bookExpenseBtn.setOnClickListener(v -> {
            H5Activity.launch(this, getClass().getName(), mBean.getExternalOrderNo(), H5Route.EXPENSE_BOOK);
        });
        List<CrmAppformApprove> approves = mBean.getApproves();
        if (approves != null && approves.size() > 0) {
            approveLayout.setVisibility(View.VISIBLE);
        } else {
            approveLayout.setVisibility(View.GONE);
        }
        // 订单号
        tvOrderNo.setText("单号：" + mBean.getApprovalnoOrExternalOrderNo());
        topTitle.setTitle(mBean.getApprovalnoOrExternalOrderNo());
        // In list mode the button row comes from ApplyUtil.showButton, which receives recall,
        // modify and resubmit and returns the visibility for the bottom bar.
        if (listApprove) {
            tvPass.setVisibility(View.GONE);
            tvNoPass.setVisibility(View.GONE);
            int state = ApplyUtil.showButton(this, mBean, recall, modify, resubmit);
            llBottom.setVisibility(state);
            int approvestatus = mBean.getApprovestatus();
            AppUtils.getapproveStateOfTripApplyDetail(ivOrderApproveState, approvestatus);
        } else {
            // In approver mode checkState decides: 1 shows approve and refuse, -1 hides them.
            // setViewState then repeats the check to set the bottom bar as well.
            int i = checkState(mBean);
            tvPass.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            tvNoPass.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            AppUtils.getapproveStateOfTripApplyDetail(ivOrderApproveState, mBean.getApprovestatus());
            setViewState(mBean);
        }
        List<CrmAppformEmployee> appformEmployees = mBean.getAppformEmployees();
        if (appformEmployees != null && appformEmployees.size() > 0) {
            // People list: one row per employee on the application. An empty cost name or project
            // name shows "暂无" (none).
            personAdapter = new CommonAdapter<CrmAppformEmployee>(this, appformEmployees, R.layout.item_trip_approve_detail_person_layout) {
                @Override
                public void convert(CommonViewHolder holder, CrmAppformEmployee crmAppformEmployee, int position) {
                    holder.setText(R.id.item_trip_detail_person_name, crmAppformEmployee.getUsername());
                    holder.setText(R.id.item_trip_detail_person_deptname, crmAppformEmployee.getDeptname());
                    holder.setText(R.id.item_trip_detail_person_phone, crmAppformEmployee.getMobile());
                    holder.setText(R.id.item_trip_detail_person_costname, TextUtils.isEmpty(crmAppformEmployee.getCostName()) ? "暂无" : crmAppformEmployee.getCostName());
                    // When AppUtils.isBiKeCom is true, the project label becomes "SHOWNAME" and an
                    // extra show-code row is shown; otherwise that row is hidden and the label
                    // reads "项目" (project).
                    if (AppUtils.isBiKeCom(ApplyNoDetailActivity.this.context)) {
                        holder.setText(R.id.item_trip_detail_person_projectname, "SHOWNAME");
                        holder.setVisible(R.id.item_trip_showcode_ll, true);
                        holder.setText(R.id.item_trip_detail_person_showcode, TextUtils.isEmpty(crmAppformEmployee.getShowCode()) ? "暂无" : crmAppformEmployee.getShowCode());
                    } else {
                        holder.setText(R.id.item_trip_detail_person_projectname, "项目");
                        holder.setVisible(R.id.item_trip_showcode_ll, false);
                    }
                    holder.setText(R.id.item_trip_detail_person_projectcontent, !TextUtils.isEmpty(crmAppformEmployee.getItemNumberName()) ? crmAppformEmployee.getItemNumberName() : "暂无");
                }
            };
            personLv.setAdapter(personAdapter);
        }
        tvStartArea.setText(mBean.getDeparturePlace());
        tvEndArea.setText(mBean.getTargetwhere());
        // The trip date range is the start and end times, each passed through
        // TimeUtils.getMMddFormat and joined by " - ".
        tvTripDate.setText(TimeUtils.getMMddFormat(mBean.getStartTime()) + " - " + TimeUtils.getMMddFormat(mBean.getEndTime()));
        tvTripTotalNum.setText(String.valueOf(mBean.getTraveldays()));
        // approvaltime must be a numeric string, because Long.parseLong throws
        // NumberFormatException otherwise.
        tvApplyDate.setText(TimeUtils.getYYMMDDFormat(Long.parseLong(mBean.getApprovaltime())));
        tvApplyPersonName.setText(mBean.getEmpname());
        tvTripReason.setText(mBean.getTravelreason());
        tvTripPrice.setText(mBean.getBudgetfee());
        // 其它描述
        tvTripOtherDesc.setText(TextUtils.isEmpty(mBean.getRemark()) ? "暂无" : mBean.getRemark());
        //关联信息
        setRouteData(mBean);
        //证明信息
        if (mBean.getCertificatList().isEmpty()) {
            findViewById(R.id.ll_certificate).setVisibility(View.GONE);
        } else {
            showCertificate();
        }
    }


    /**
     * Builds the route rows from the travel and hotel records. Flights come first, then trains,
     * then hotels, and the order within each group follows the input. Example: travels [train A,
     * air B] and hotels [H] give [B, A, H]. Travel records whose travelby is neither "air" nor
     * "train" are skipped.
     */
    private void setRouteData(CrmAppform.ItemsModel body) {
        tripRouteLists = new ArrayList<>();
        List<TripRouteMergeBean> planeLists = new ArrayList<>();
        List<TripRouteMergeBean> trainLists = new ArrayList<>();
        List<TripRouteMergeBean> hotelLists = new ArrayList<>();
        List<CrmAppformTravel> appformTravels = body.getAppformTravels();
        List<CrmAppformHotel> appformHotels = body.getAppformHotels();
        if (appformTravels != null && appformTravels.size() > 0) {
            for (CrmAppformTravel bean : appformTravels) {
                if ("air".equals(bean.getTravelby())) {
                    planeLists.add(fillPlaneOrTrainDatas(bean));
                } else if ("train".equals(bean.getTravelby())) {
                    trainLists.add(fillPlaneOrTrainDatas(bean));
                }
            }
        }
        if (appformHotels != null && appformHotels.size() > 0) {
            for (CrmAppformHotel bean : appformHotels) {
                hotelLists.add(fillHotelDatas(bean));
            }
        }
        planeLists.addAll(trainLists);
        tripRouteLists.addAll(planeLists);
        tripRouteLists.addAll(hotelLists);
        if (tripRouteLists != null && tripRouteLists.size() > 0) {
            llRouteLayout.setVisibility(View.VISIBLE);
            // The route adapter also gets the approval status and list mode, and this activity
            // listens for its book taps through bookRouteClick.
            routeAdapter = new TripDetailRouteAdapter(tripRouteLists, body.getApprovestatus(), listApprove);
            routeLv.setAdapter(routeAdapter);
            routeAdapter.setTripRouteListener(this);
        } else {
            // With no usable legs, the whole route section is hidden.
            llRouteLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Handles a tap on a route row. Hotel rows carry sleepby and flight or train rows carry
     * travelby, so the non-empty one picks the case. A book value of "1" starts that booking flow;
     * any other value opens the order list filtered by the same class string.
     */
    @Override
    public void bookRouteClick(int position) {
        String bookType;
        TripRouteMergeBean routeBean = tripRouteLists.get(position);
        if (TextUtils.isEmpty(routeBean.getSleepby())) {
            bookType = routeBean.getTravelby();
        } else {
            bookType = routeBean.getSleepby();
        }
        switch (bookType) {
            case "air":
                if (!TextUtils.isEmpty(routeBean.getBook()) && "1".equals(routeBean.getBook())) {
                    jumpPlaneBook(routeBean);
                } else {
                    Intent intent = new Intent(this, ApproveAllOrderListActivity.class);
                    intent.putExtra("class", "air");
                    startActivity(intent);
                }
                break;
            case "train":
                if (!TextUtils.isEmpty(routeBean.getBook()) && "1".equals(routeBean.getBook())) {
                    // Converts the application's employees for this leg's busenissEmpId into
                    // passengers asynchronously. The policy request, and then the train list,
                    // start only once the conversion succeeds.
                    ParamsUtil.getConvertPsgLists(this, mBean.getAppformEmployees(), routeBean.getBusenissEmpId(), new ParamsUtil.ConverEmpListener() {
                        @Override
                        public void onConvertSuccess(List<UserBean> tripPsgLists) {
                            getTrainPolicy(tripPsgLists, routeBean);
                        }
                    });
                } else {
                    Intent intent = new Intent(this, ApproveAllOrderListActivity.class);
                    intent.putExtra("class", "train");
                    startActivity(intent);
                }
                break;
            case "hotel":
                if (!TextUtils.isEmpty(routeBean.getBook()) && "1".equals(routeBean.getBook())) {
                    // Same conversion as for trains, but hotels open their list directly, without
                    // a policy request.
                    ParamsUtil.getConvertPsgLists(this, mBean.getAppformEmployees(), routeBean.getBusenissEmpId(), new ParamsUtil.ConverEmpListener() {
                        @Override
                        public void onConvertSuccess(List<UserBean> tripPsgLists) {
                            jumpHotelPageWithParams(tripPsgLists, routeBean);
                        }
                    });
                } else {
                    Intent intent = new Intent(this, ApproveAllOrderListActivity.class);
                    intent.putExtra("class", "hotel");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Flight booking: converts the passengers first, then requests the flight policy, which in
     * turn opens the flight list.
     */
    private void jumpPlaneBook(TripRouteMergeBean routeBean) {

        ParamsUtil.getConvertPsgLists(this, mBean.getAppformEmployees(), routeBean.getBusenissEmpId(), new ParamsUtil.ConverEmpListener() {
            @Override
            public void onConvertSuccess(List<UserBean> tripPsgLists) {
                requestPlanePolicy(tripPsgLists, routeBean);
            }
        });
    }

    /**
     * Copies a flight or train record into a route row and leaves sleepby unset, so bookRouteClick
     * falls back to travelby for these rows.
     */
    private TripRouteMergeBean fillPlaneOrTrainDatas(CrmAppformTravel bean) {
        TripRouteMergeBean tripRouteMergeBean = new TripRouteMergeBean();
        tripRouteMergeBean.setId(bean.getId());
        tripRouteMergeBean.setApprovalno(bean.getApprovalno());
        tripRouteMergeBean.setTravelby(bean.getTravelby());
        tripRouteMergeBean.setBegincityname(bean.getBegincityname());
        tripRouteMergeBean.setStopcityname(bean.getStopcityname());
        tripRouteMergeBean.setTravelbegin(bean.getTravelbegin());
        tripRouteMergeBean.setTravelstop(bean.getTravelstop());
        tripRouteMergeBean.setBegintime(bean.getBegintime());
        tripRouteMergeBean.setStoptime(bean.getStoptime());
        tripRouteMergeBean.setCompanyid(bean.getCompanyid());
        tripRouteMergeBean.setBusinessOrderNo(bean.getBusinessOrderNo());
        tripRouteMergeBean.setBusenissEmpId(bean.getBusenissEmpId());
        tripRouteMergeBean.setBook(bean.getBook());
        tripRouteMergeBean.setBusinessOrderNo(bean.getBusinessOrderNo());
        return tripRouteMergeBean;
    }

    /**
     * Copies a hotel record into a route row. Its sleepby value is what bookRouteClick switches on
     * for hotel rows.
     */
    private TripRouteMergeBean fillHotelDatas(CrmAppformHotel bean) {
        TripRouteMergeBean tripRouteMergeBean = new TripRouteMergeBean();
        tripRouteMergeBean.setId(bean.getId());
        tripRouteMergeBean.setApprovalno(bean.getApprovalno());
        tripRouteMergeBean.setSleepby(bean.getSleepby());
        tripRouteMergeBean.setNights(bean.getNights());
        tripRouteMergeBean.setStarttime(bean.getStarttime());
        tripRouteMergeBean.setEndtime(bean.getEndtime());
        tripRouteMergeBean.setCitycode(bean.getCitycode());
        tripRouteMergeBean.setCityname(bean.getCityname());
        tripRouteMergeBean.setCompanyid(bean.getCompanyid());
        tripRouteMergeBean.setBusinessOrderNo(bean.getBusinessOrderNo());
        tripRouteMergeBean.setBusenissEmpId(bean.getBusenissEmpId());
        tripRouteMergeBean.setBook(bean.getBook());
        tripRouteMergeBean.setBusinessOrderNo(bean.getBusinessOrderNo());
        return tripRouteMergeBean;
    }


    /**
     * 显示获取证明的信息
     */
    private void showCertificate() {
        findViewById(R.id.ll_certificate).setVisibility(View.VISIBLE);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.card_fragment_layout, WxNinePicFragment.newInstance(new NinePicModel.Builder()
                        .setCardElevation(0)
                        .setCardRadius(5)
                        .setInfo("点击图片可看大图")
                        .setDatas(mBean.getCertificatList())
                        .setTitle("上传凭证")
                        .setTClass(ImageLoadBean.class)
                        .build()), WxNinePicFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        findViewById(R.id.ll_certificate).setVisibility(View.VISIBLE);
    }

    /**
     * Approver-mode visibility: approve, refuse and the bottom bar are shown or hidden together,
     * according to checkState.
     */
    private void setViewState(CrmAppform.ItemsModel body) {
        //当前用户不可审批
        int i = checkState(body);
        if (i < 0) {
            tvPass.setVisibility(View.GONE);
            tvNoPass.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            //审批
            tvPass.setVisibility(View.VISIBLE);
            tvNoPass.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 1 when the current user may act now, else -1. It groups the records by level and,
     * for each level whose first record has opstatus 5, looks for the user's employee id; a match
     * returns 1 unless flag is set. A null list returns -1. Example: levels {1:[a,b], 2:[c]},
     * where only c has opstatus 5 and is the user, give 1. Because any match returns at once, the
     * HashMap's iteration order does not change the result.
     */
    public int checkState(CrmAppform.ItemsModel approves) {
        if (approves.getApproves() == null) {
            return -1;
        }
        Map<Integer, List<CrmAppformApprove>> approveMap = getApproveMap(approves.getApproves());
        for (Map.Entry<Integer, List<CrmAppformApprove>> entry : approveMap.entrySet()) {
            List<CrmAppformApprove> books = entry.getValue();
            if (books.get(0).getOpstatus() == 5) {
                for (CrmAppformApprove bean : books) {
                    if (bean.getEmployeeid() == SpUtil.getObject(context, UserBean.class).getId()) {
                        if (!flag) {
                            return 1;
                        }
                    }
                }
            }
        }
        return -1;
    }


    /**
     * Confirmation step for approval; only the right button ("确定", confirm) sends the "Y" result.
     */
    private void doAgree() {
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定同意申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commit("Y", "");

            }
        });
    }

    /**
     * Confirmation step for refusal; only the right button sends the "N" result.
     */
    public void doRefuse() {
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commit("N", "");

            }
        });
    }

    /**
     * y:同意
     */
    private void commit(String y, String s) {
        Map<String, String> map = new LinkedHashMap<>();
        UserBean object = SpUtil.getObject(context, UserBean.class);
        map.put("cid", String.valueOf(object.getCompanyid()));
        map.put("empid", String.valueOf(object.getId()));
        map.put("orderno", approvalno);
        map.put("result", y);
        map.put("reason", this.reason);
        map.put("isApproveReason", AdminViewRuleUtil.INS.isMustHaveApproveReason() ? "1" : "0");
        map.put("approveReason", this.reason);

        RetrofitUtil.doChuChaiCommitApprove(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object obj) {
                if (code == 200) {
                    // On success a dialog that cannot be dismissed reports the result. Its only
                    // button is the left one; it posts MyFirstEvent("1") for other screens and
                    // closes this one. Any other code, or a failure, does nothing visible.
                    Dialog dialog = DialogUtil.showDialog(context, "提示", "确定", "", "已" + (y.equals("Y") ? "同意" : "拒绝") + "申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            Activity activity = (Activity) context;
                            EventBus.getDefault().post(new MyFirstEvent("1"));
                            activity.finish();
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }


    /**
     * Groups approval records by level, keeping their order within each level. Example: levels [1,
     * 1, 2] for a, b, c give {1:[a, b], 2:[c]}. The map is a HashMap, so the order of its levels
     * is not defined.
     */
    private Map<Integer, List<CrmAppformApprove>> getApproveMap(List<CrmAppformApprove> approves) {
        Map<Integer, List<CrmAppformApprove>> map = new HashMap<Integer, List<CrmAppformApprove>>();
        for (CrmAppformApprove bean : approves) {
            if (map.containsKey(bean.getLevel())) {
                map.get(bean.getLevel()).add(bean);
            } else {
                List<CrmAppformApprove> approveBeans = new ArrayList<CrmAppformApprove>();
                approveBeans.add(bean);
                map.put(bean.getLevel(), approveBeans);
            }
        }
        return map;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields after the base onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Fetches the flight policy for the converted passengers and caches it. A code of 200 with
     * data other than "null" opens the flight list: "201" or "202" first clear the cache, and any
     * other data is parsed and stored. Every other outcome shows a toast and opens nothing; only a
     * transport failure leaves the cache untouched.
     */
    private void requestPlanePolicy(List<UserBean> psgs, TripRouteMergeBean routeBean) {
        RetrofitUtil.getPlaneNewPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object obj) {
                if (code == 200) {
                    if (!body.getData().equals("null")) {
                        if (body.getData().equals("201")) {
                            SpUtil.removeObject(context, PlaneNewPolicyBean.class);
                        } else if (body.getData().equals("202")) {
                            SpUtil.removeObject(context, PlaneNewPolicyBean.class);
                        } else {
                            Gson gson = new Gson();
                            newPolicyBean = gson.fromJson(body.getData(), PlaneNewPolicyBean.class);
                            // The policy content arrives as a nested JSON string, so it is parsed
                            // a second time, through a TypeToken list type, before the bean is
                            // cached. An empty or "null" content clears the cache instead.
                            if (newPolicyBean != null && newPolicyBean.getChailvcontent() != null && !newPolicyBean.getChailvcontent().equals("null")) {
                                List<PlaneNewPolicyBean.PolicyContent> policyContentList = gson.fromJson(newPolicyBean.getChailvcontent(),
                                        new TypeToken<List<PlaneNewPolicyBean.PolicyContent>>() {
                                        }.getType());
                                newPolicyBean.setPolicycontent(policyContentList);
                                SpUtil.putObject(context, newPolicyBean);
                            } else {
                                SpUtil.removeObject(context, PlaneNewPolicyBean.class);
                            }
                        }
                        jumpPlanePageWithParams(psgs, routeBean);
                    } else {
                        SpUtil.removeObject(context, PlaneNewPolicyBean.class);
                        ToastUtils.showTextToast("获取差旅政策失败，请稍后重试！");
                    }
                } else {
                    SpUtil.removeObject(context, PlaneNewPolicyBean.class);
                    ToastUtils.showTextToast("获取差旅政策失败，请稍后重试！");
                }

                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("获取差旅政策失败，请稍后重试！");
                return true;
            }
        });
    }

    /**
     * Train policy request with the same structure as the flight one. The three codes "201", "202"
     * and "2021" clear both cached train policies. Otherwise the policy is stored, and newData,
     * when present, is stored as the new-format policy. The train list opens only on 200 with
     * non-"null" data; a non-200 code shows a toast without clearing the cache.
     */
    private void getTrainPolicy(List<UserBean> psgs, TripRouteMergeBean routeBean) {
        RetrofitUtil.getPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object obj) {
                if (200 == code) {
                    if (!body.getData().equals("null")) {
                        if (body.getData().equals("201")) {
                            SpUtil.removeObject(context, TrainPolicyBean.class);
                            SpUtil.removeObject(context, NewTrainPolicyBean.class);
                        } else if (body.getData().equals("202")) {
                            SpUtil.removeObject(context, TrainPolicyBean.class);
                            SpUtil.removeObject(context, NewTrainPolicyBean.class);
                        } else if (body.getData().equals("2021")) {
                            SpUtil.removeObject(context, TrainPolicyBean.class);
                            SpUtil.removeObject(context, NewTrainPolicyBean.class);
                        } else {
                            TrainPolicyBean trainPolicyBean = new Gson().fromJson(body.getData(), TrainPolicyBean.class);
                            if (trainPolicyBean != null)
                                SpUtil.putObject(context, trainPolicyBean);
                            if (StringUtils.isNotEmpty(body.getNewData())) {
                                NewTrainPolicyBean newTrainPolicyBean = new Gson().fromJson(body.getNewData(), NewTrainPolicyBean.class);
                                SpUtil.putObject(context, newTrainPolicyBean);
                            }
                        }
                        jumpTrainPageWithParams(psgs, routeBean);
                    } else {
                        SpUtil.removeObject(context, TrainPolicyBean.class);
                        SpUtil.removeObject(context, NewTrainPolicyBean.class);
                        ToastUtils.showTextToast("差旅政策获取失败，请稍后重试");
                    }
                } else {
                    ToastUtils.showTextToast("差旅政策获取失败，请稍后重试");
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("差旅政策获取失败，请稍后重试");
                return true;
            }
        });
    }


    /**
     * 携带参数跳转到火车票列表
     */
    private void jumpTrainPageWithParams(List<UserBean> tripPsgs, TripRouteMergeBean routeBean) {
        long startTime = Long.parseLong(routeBean.getBegintime());
        long bookStartDateTime = 0;
        if (!StringUtils.isEmpty(mBean.getStartTime())) {
            bookStartDateTime = TimeUtils.getDateToLong(mBean.getStartTime());
        }
        if (!TextUtils.isEmpty(mBean.getSysNewTime())) {
            long sysNewTime = Long.parseLong(mBean.getSysNewTime());
            if (startTime < sysNewTime) {
                startTime = sysNewTime;
            }
            if (bookStartDateTime < sysNewTime) {
                mBean.setStartTime(TimeUtils.getDateByCostDays(TimeUtils.getdetailTime(sysNewTime), 0, "yyyyMMdd"));
            }
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // The station code falls back to the city name when the leg has no code.
        bundle.putString("from", !TextUtils.isEmpty(routeBean.getTravelbegin()) ? routeBean.getTravelbegin() : routeBean.getBegincityname());
        bundle.putString("to", !TextUtils.isEmpty(routeBean.getTravelstop()) ? routeBean.getTravelstop() : routeBean.getStopcityname());
        bundle.putString("fromname", routeBean.getBegincityname());
        bundle.putString("toname", routeBean.getStopcityname());
        bundle.putString("seatType", "GCDZTKYLS0123456789");
        bundle.putString("startdate", TimeUtils.getDateByCostDays(TimeUtils.getdetailTime(startTime), 0, "yyyyMMdd"));
        bundle.putBoolean("fromTripApply", true);
        bundle.putSerializable("crmTripBean", mBean);
        bundle.putSerializable("crmTripRouteBean", routeBean);
        bundle.putSerializable("tripPsgs", (Serializable) tripPsgs);
        // At most five passengers are sent as the standard list; see getHotelNeedPersons.
        bundle.putSerializable("standardTripPsgs", (Serializable) getHotelNeedPersons(tripPsgs));
        intent.putExtra("bundle", bundle);
        // The same from/to values are also written to SPUtils under the train keys.
        SPUtils.put(context, "fromcityfullp", !TextUtils.isEmpty(routeBean.getTravelbegin()) ? routeBean.getTravelbegin() : routeBean.getBegincityname());
        SPUtils.put(context, "tocityfullp", !TextUtils.isEmpty(routeBean.getTravelstop()) ? routeBean.getTravelstop() : routeBean.getStopcityname());
        SPUtils.put(context, "tfromcityname", routeBean.getBegincityname());
        SPUtils.put(context, "ttocityname", routeBean.getStopcityname());
        intent.setClass(context, TrainListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 携带参数跳转到机票列表
     */
    private void jumpPlanePageWithParams(List<UserBean> tripPsgs, TripRouteMergeBean routeBean) {
        long startTime = Long.parseLong(routeBean.getBegintime());
        long bookStartDateTime = TimeUtils.getDateToLong(mBean.getStartTime());
        if (!TextUtils.isEmpty(mBean.getSysNewTime())) {
            long sysNewTime = Long.parseLong(mBean.getSysNewTime());
            if (startTime < sysNewTime) {
                startTime = sysNewTime;
            }
            if (bookStartDateTime < sysNewTime) {
                mBean.setStartTime(TimeUtils.getdetailTime(sysNewTime));
            }
        }
        Intent intent = new Intent(context, PlaneListActivity.class);
        intent.putExtra("fromCode", routeBean.getTravelbegin());
        intent.putExtra("toCode", routeBean.getTravelstop());
        intent.putExtra("fromName", routeBean.getBegincityname());
        intent.putExtra("toName", routeBean.getStopcityname());
        intent.putExtra("startDate", TimeUtils.getdetailTime(startTime));
        intent.putExtra("fromTripApply", true);
        intent.putExtra("crmTripBean", mBean);
        intent.putExtra("crmTripRouteBean", routeBean);
        intent.putExtra("tripPsgs", (Serializable) tripPsgs);

        SPUtils.put(context, "fromcityname", routeBean.getBegincityname());
        SPUtils.put(context, "ptocityname", routeBean.getStopcityname());
        SPUtils.put(context, "fromcitycode", routeBean.getTravelbegin());
        SPUtils.put(context, "ptocitycode", routeBean.getTravelstop());
        SPUtils.put(context, "isWF", false);
        // The stored "planesingdate" uses the leg's original begintime, not the clamped startTime
        // sent in the intent.
        SPUtils.put(context, "planesingdate",
                TimeUtils.getdetailTime(Long.parseLong(routeBean.getBegintime())));
        startActivity(intent);
    }

    /**
     * 携带参数跳转到酒店列表
     */
    private void jumpHotelPageWithParams(List<UserBean> tripPsgs, TripRouteMergeBean routeBean) {
        long startTime = Long.parseLong(routeBean.getStarttime());
        long bookStartDateTime = mBean.getBookStartDateTime();
        if (!TextUtils.isEmpty(mBean.getSysNewTime())) {
            long sysNewTime = Long.parseLong(mBean.getSysNewTime());
            if (startTime < sysNewTime) {
                startTime = sysNewTime;
            }
            if (bookStartDateTime < sysNewTime) {
                mBean.setStartTime(TimeUtils.getdetailTime(sysNewTime));
            }
        }
        SPUtils.put(context, "mHotelCityId", routeBean.getCitycode());//目的地cityCode
        SPUtils.put(context, "mHotelCityName", routeBean.getCityname());//目的地cityName
        SpUtil.putObject(context, tripPsgs, new TypeToken<List<UserBean>>() {
        }.getType());
        Intent intent = new Intent(this, HotelListActivity.class);
        HotelNewListParams params = new HotelNewListParams();
        // The customer number comes from the "cardnum" preference, defaulting to an empty string.
        params.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        params.setSupply("");
        params.setCheckIn(TimeUtils.getdetailTime(startTime));
        params.setCheckOut(TimeUtils.getdetailTime(Long.parseLong(routeBean.getEndtime())));
        params.setGeoCode(routeBean.getCitycode());
        params.setGeoName(routeBean.getCityname());
        params.setKeyValue("");
        params.setQueryType("");
        params.setLanguage("cn");
        params.setScene("APP");
        params.setRangePrice("");
        params.setLongitude(null);
        params.setLatitude(null);
        params.setCategory(null);
        params.setSource("Android");
        intent.putExtra("bean", params);
        intent.putExtra("minCheckIn", "");
        intent.putExtra("cityname", routeBean.getCityname());
        intent.putExtra("fromTripApply", true);
        intent.putExtra("crmTripBean", mBean);
        intent.putExtra("crmTripRouteBean", routeBean);
        intent.putExtra("standardTripPsgs", (Serializable) getHotelNeedPersons(tripPsgs));
        startActivity(intent);
    }

    /**
     * Returns a new list holding at most the first five passengers; the input list is not changed.
     * Example: seven passengers have indices 6 and 5 removed, leaving indices 0 to 4. Null or
     * empty input gives an empty list.
     */
    private List<UserBean> getHotelNeedPersons(List<UserBean> tripPsgs) {
        List<UserBean> standardTripPsgs = new ArrayList<>();
        if (tripPsgs != null && tripPsgs.size() > 0) {
            standardTripPsgs.addAll(tripPsgs);
            if (standardTripPsgs.size() > 0) {
                for (int i = standardTripPsgs.size() - 1; i >= 0; i--) {
                    if (i > 4) {
                        standardTripPsgs.remove(i);
                    }
                }
            }
        }
        return standardTripPsgs;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so that the refresh subscriber stops receiving
        // events once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 888 is the modify screen started from the modify button; a result code of 200
        // means the dates changed, so the detail is reloaded.
        if (requestCode == 888 && resultCode == 200) {
            requestData();
        }
    }

}
