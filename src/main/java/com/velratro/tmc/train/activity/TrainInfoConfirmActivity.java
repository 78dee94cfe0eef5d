/*
 * Confirms a train booking whose choices were made on an earlier screen and submits it as an
 * order. initData copies every choice from the launching Intent and the cached company settings,
 * and requests a resubmit token that is kept in resubmitToken. setViews fills the journey card and
 * shows each optional row only when its value is non-empty. Tapping submit starts the presenter's
 * repeat-order check. When the presenter reports a travel policy through TrainPolicySuccess, the
 * policy is cached, an over-standard seat may need confirming, and create builds and sends the
 * order request; the result callbacks then open the waiting screen or show a dialog.
 */
package com.velratro.tmc.train.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.common.bean.newModel.BottomDialogPrice;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.presenter.TrainInfoPresenterImpl;
import com.velratro.tmc.train.adapter.InfoConfirmApproveStateAdapter;
import com.velratro.tmc.train.adapter.TrainConfirmPsgAdapter;
import com.velratro.tmc.train.bean.ApproveLevelBean;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.NewTrainPolicyBean;
import com.velratro.tmc.train.bean.OrderNoBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.TrainPolicyBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.train.bean.requestbean.RequestCreateTrainOrderBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TitleView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.my.lib.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the MVP view that receives TrainInfoPresenterImpl's results, and as the click handler
 * for the price bar, the departure-time link and the submit button.
 */
public class TrainInfoConfirmActivity extends BaseMvpActivity<Contract.TrainInfoConfirmView, TrainInfoPresenterImpl>
        implements View.OnClickListener, Contract.TrainInfoConfirmView {


    private LinearLayout llPriceDialog;
    private TextView tvTotalPrices;
    private TitleView titleView;
    private TextView tvCardStartDate;
    private TextView tvCardStartTime;
    private TextView tvCardFromStation;
    private TextView tvCardTrainCode;
    private TextView tvCardTotalTime;
    private TextView tvCardEndDate;
    private TextView tvCardEndTime;
    private TextView tvCardToStation;
    private TextView tvCardClickTime;
    private MyExpandableListView psgExpandListView;
    private ItemView itemXuanZuo;
    private ItemView itemPeiSongAddress;
    private ItemView itemBaoXian;
    private ItemView itemApplyNo;
    private ItemView itemShiYou;
    private ItemView itemWeiLists;
    private ItemView itemWeiReason;
    private MyExpandableListView approveExpandListView;
    private ItemView itemContactName;
    private ItemView itemContactPhone;
    private ItemView itemContactEmail;
    private ItemView itemSendWay;

    /**
     * Copied into the order request as showServiceCharge; nothing on this screen uses it
     * otherwise.
     */
    private boolean isShowFuwufee;
    private TrainListBean.TrainsBean dBean;
    /**
     * Index into dBean.getSeatlist() that selects the booked seat class; create and
     * TrainPolicySuccess both read through it, so it must be a valid index for that list.
     */
    private int seattypeposition;
    private String trainDate;
    private InsuranceRoot insuranceRoot;
    private List<UserBean> psgList;
    private String seatInfos;
    private String applyNo;
    private String applyReason;
    private String weiLists;
    private String weiReason;
    /**
     * Approval levels from the Intent; approvePosition picks the level that is displayed and whose
     * id is sent as approveid.
     */
    private List<ApproveLevelBean> albs;
    private int approvePosition;
    private String contactName;
    private String contactPhone;
    private String contactEmail;
    /**
     * Per-passenger ticket price kept as text; showPriceDialog and create parse it, so it must be
     * numeric by the time either one runs.
     */
    private String price;
    /**
     * Per-passenger fee; the price dialog multiplies it by the passenger count.
     */
    private float peisongFei;
    /**
     * Shown in the bottom bar and split evenly across passengers in create, while totalPrices
     * below is sent as the order total.
     */
    private String totalPrice;
    private boolean isSendPhoneMsg;
    private boolean isSendEmailMsg;
    private String payType;
    private TextView tvSubmit;
    private String totalPrices;
    private String queryKey;
    private String bxCode;
    private String bxName;
    private String accountPwd;
    private String accountName;
    private String seatNum;
    private String acceptNoSeat;
    private long tripRouteId;
    private String chooseBeds;
    private TextView tvApproveName;
    private TextView tvChailvDesc;
    private ImageView ivChailvShandow;
    private LinearLayout llApproves;
    /**
     * Older-format travel policy; the booking-policy lookups fall back to it only when
     * mNewTrainPolicyBean is null.
     */
    private TrainPolicyBean rpb = null;
    private NewTrainPolicyBean mNewTrainPolicyBean;
    /**
     * Stays null until the token request returns code 200; create refuses to submit without it.
     */
    private String resubmitToken;
    private InfoConfirmApproveStateAdapter approveAdapter;
    private String approveId;
    /**
     * Loaded once in initData and read without a null check in showPriceDialog and create, so
     * company settings must already be cached.
     */
    private ComSettingBean mComSettingBean;
    private TrainConfirmPsgAdapter psgAdapter;

    @Override
    protected TrainInfoPresenterImpl createPresenter() {
        return new TrainInfoPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_info_confirm;
    }

    @Override
    protected void initData() {
        // Each extra key has to match, spelling included, the key the launching screen used; a
        // missing extra becomes null, false or 0 under the defaults given.
        Intent intent = getIntent();
        isShowFuwufee = intent.getBooleanExtra("isShowFuwufee", false);
        dBean = (TrainListBean.TrainsBean) intent.getSerializableExtra("dBean");
        seattypeposition = intent.getIntExtra("seattypeposition", 0);
        trainDate = intent.getStringExtra("trainDate");
        insuranceRoot = (InsuranceRoot) intent.getSerializableExtra("insuranceRoot");
        psgList = (List<UserBean>) intent.getSerializableExtra("psgList");
        seatInfos = intent.getStringExtra("seatInfos");
        applyNo = intent.getStringExtra("applyNo");
        applyReason = intent.getStringExtra("applyReason");
        weiLists = intent.getStringExtra("weiLists");
        weiReason = intent.getStringExtra("weiReason");
        albs = (List<ApproveLevelBean>) intent.getSerializableExtra("approveDatas");
        approvePosition = intent.getIntExtra("approvePosition", 0);
        contactName = intent.getStringExtra("contactName");
        contactPhone = intent.getStringExtra("contactPhone");
        contactEmail = intent.getStringExtra("contactEmail");
        price = intent.getStringExtra("price");
        peisongFei = intent.getFloatExtra("peisongFei", 0f);
        totalPrice = intent.getStringExtra("totalPrice");
        isSendPhoneMsg = intent.getBooleanExtra("sendPhoneMsg", false);
        isSendEmailMsg = intent.getBooleanExtra("sendEamilMsg", false);
        payType = intent.getStringExtra("payType");
        totalPrices = intent.getStringExtra("totalPrices");
        queryKey = intent.getStringExtra("queryKey");
        bxCode = intent.getStringExtra("bxCode");
        bxName = intent.getStringExtra("bxName");
        seatNum = intent.getStringExtra("seatNum");
        accountName = intent.getStringExtra("accountName");
        accountPwd = intent.getStringExtra("accountPwd");
        acceptNoSeat = intent.getStringExtra("acceptNoSeat");
        tripRouteId = intent.getLongExtra("tripRouteId", 0);
        chooseBeds = intent.getStringExtra("chooseBeds");
        // Caches the settings in a field so the price dialog and create read one shared copy
        // instead of reloading from storage.
        mComSettingBean = SpUtil.getObject(context, ComSettingBean.class);
        // The token request carries an empty JSON map as its body; the token it returns is
        // attached to the order in create.
        String json = AppUtils.dataToJson(new HashMap<String, Object>());
        RetrofitUtil.resubmitGetToken(context, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int what, String result, Object tag) {
                // Only code 200 stores the token. On any other code the text is shown as a toast
                // and the token stays null, which later blocks submission with a prompt to
                // re-enter the page.
                if (what == 200) {
                    resubmitToken = result;
                } else {
                    ToastUtil.show(result);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }

    @Override
    protected void findViews() {
        llPriceDialog = findViewById(R.id.train_info_confirm_price_dialog);
        tvTotalPrices = findViewById(R.id.train_info_confirm_allprice);
        tvSubmit = findViewById(R.id.train_info_confirm_commit);

        titleView = findViewById(R.id.train_info_confirm_title);

        tvCardStartDate = findViewById(R.id.train_detail_start_date);
        tvCardStartTime = findViewById(R.id.train_detail_start_time);
        tvCardFromStation = findViewById(R.id.train_detail_start_station);
        tvCardTrainCode = findViewById(R.id.plane_detail_airline);
        tvCardTotalTime = findViewById(R.id.train_detail_runtime);
        tvCardEndDate = findViewById(R.id.train_detail_end_date);
        tvCardEndTime = findViewById(R.id.train_detail_end_time);
        tvCardToStation = findViewById(R.id.train_detail_end_station);
        tvCardClickTime = findViewById(R.id.train_detail_time);

        psgExpandListView = findViewById(R.id.train_info_confirm_psg_lv);
        itemXuanZuo = findViewById(R.id.train_info_confirm_xuanzuo);
        itemPeiSongAddress = findViewById(R.id.train_info_confirm_peisong_addr);
        itemBaoXian = findViewById(R.id.train_info_confirm_baoxian);
        itemApplyNo = findViewById(R.id.train_info_confirm_applyNo);
        itemShiYou = findViewById(R.id.train_info_confirm_shiyou);
        itemWeiLists = findViewById(R.id.train_info_confirm_wei_shixiang);
        itemWeiReason = findViewById(R.id.train_info_confirm_wei_reason);
        llApproves = findViewById(R.id.train_order_detail_item_approveStatus);
        approveExpandListView = findViewById(R.id.train_approve_order_detail_lv);
        itemContactName = findViewById(R.id.train_info_confirm_contact_name);
        itemContactPhone = findViewById(R.id.train_info_confirm_contact_phone);
        itemContactEmail = findViewById(R.id.train_info_confirm_contact_email);
        itemSendWay = findViewById(R.id.train_info_confirm_contact_send_way);
        tvApproveName = findViewById(R.id.approve_deptname);
        tvChailvDesc = findViewById(R.id.chailv_info_tv);
        ivChailvShandow = findViewById(R.id.chailv_shandow_iv);

        // Runs after every view lookup, so itemWeiReason is already bound when it is passed on.
        NameByCardNumUtil.chaobiaoName(itemWeiReason);
    }

    @Override
    protected void initListener() {
        llPriceDialog.setOnClickListener(this);
        tvCardClickTime.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Makes the approver list an accordion: expanding one group collapses all the others.
        // approveAdapter is assigned in setViews before expandGroup(0) is called, so it is set
        // whenever a group can expand.
        approveExpandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        approveExpandListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.train_info_confirm_commit:
                // checkFastClick stops a double tap from starting two submissions; with an empty
                // or missing passenger list the tap does nothing.
                if (AppUtils.checkFastClick()) {
                    // 预订
                    if (psgList != null && psgList.size() > 0) {
                        MobclickAgent.onEvent(context, "train_place_order");
                        // Creates no order here: it starts the presenter's repeat-order check, and
                        // the booking continues in the presenter's callbacks such as
                        // TrainPolicySuccess.
                        getPresenter().checkRepeatOrder(context, dBean, trainDate, psgList);
                    }
                }
                break;
            case R.id.train_detail_time:
                if (dBean != null) {
                    // Opens a timetable popup for this train between its two stations on
                    // trainDate; the tap is ignored when there is no train bean.
                    MUtils.showTimePop(context, trainDate, dBean.getFromStationCode(), dBean.getToStationCode(), dBean.getTrainNo(),
                            dBean.getFromStation(), dBean.getToStation());
                }
                break;
            case R.id.train_info_confirm_price_dialog:
                // Opens the fare breakdown sheet.
                showPriceDialog(llPriceDialog.getHeight());
                break;
        }
    }

    /**
     * Builds the fare breakdown lazily: the lambda handed to BottomDialogUtil adds its rows to the
     * list it receives. psgList and price must be valid here, since both are read without checks.
     */
    public void showPriceDialog(int height) {

        DecimalFormat df = new DecimalFormat("0.00");
        int psgnum = psgList.size();
        float ticketprice = Float.parseFloat(price);
        double totalTicketPrice = Float.parseFloat(price) * psgnum;
        String totalPriceMidStr = AppUtils.keepNSecimal(totalTicketPrice + "", 1);
        String fuwuFeiMid = AppUtils.keepNSecimal(peisongFei * psgnum + "", 1);
        double basicSalePrice = 0;
        double recommendSalePrice = 0;
        // Adds up the sale prices of checked insurance items for one passenger, keeping basic and
        // recommended separate. Example: basic 20 checked and recommended 10 checked gives
        // totalBxPrice 30. With no insuranceRoot both sums stay 0 and no insurance row appears.
        if (insuranceRoot != null) {
            List<InsuranceBean> basics = insuranceRoot.getBasics();
            for (InsuranceBean i : basics) {
                if (i.isChecked()) {
                    basicSalePrice += i.getSalePrice();
                }
            }
            List<InsuranceBean> recommend = insuranceRoot.getRecommend();
            for (InsuranceBean i : recommend) {
                if (i.isChecked()) {
                    recommendSalePrice += i.getSalePrice();
                }
            }
        }
        double bxPriceTotal = basicSalePrice;
        double rbxPriceTotal = recommendSalePrice;
        double totalBxPrice = basicSalePrice + recommendSalePrice;
        BottomDialogUtil.showBottomDialogPrice(context, items -> {
            // Header row for the column labels, followed by the route rows that BottomDialogUtil
            // builds from the passenger count, ticket price, per-passenger fee and per-passenger
            // insurance total.
            items.add(new BottomDialogPrice("价格", "成人", "小计"));
            items.addAll(BottomDialogUtil.getRoutePrice(context, 0, psgList.size(), price, peisongFei, 0, totalBxPrice));

            // Picks one of three label forms according to which insurance group has a cost.
            // Example: basic 20, recommended 10, two passengers gives "20.0x2+10.0x2" with
            // subtotal 60.00. The added 0.000001 pushes sums that double arithmetic leaves just
            // below a .xx5 boundary upward before the "0.00" format applies its default half-even
            // rounding.
            if (bxPriceTotal != 0 && rbxPriceTotal != 0) {
                items.add(new BottomDialogPrice("保险", bxPriceTotal + "x" + psgList.size() + "+" +
                        rbxPriceTotal + "x" + psgList.size(), df.format(totalBxPrice * psgList.size() + 0.000001d)));
            } else if (bxPriceTotal != 0) {
                items.add(new BottomDialogPrice("保险", bxPriceTotal + "x" + psgList.size(), df.format((bxPriceTotal * psgList.size()) + 0.000001d)));
            } else if (rbxPriceTotal != 0) {
                items.add(new BottomDialogPrice("保险", rbxPriceTotal + "x" + psgList.size(), df.format((rbxPriceTotal * psgList.size()) + 0.000001d)));
            }

            // The expense row appears only when the product configuration exists, has train
            // expense set to 1, and the expense price is non-zero; for example an expense price of
            // 5 with three passengers gives a subtotal of 15.00.
            if (mComSettingBean.getProductSet() != null && mComSettingBean.getProductSet().getConf() != null) {
                if (mComSettingBean.getProductSet().getConf().getTrainexpense() == 1) {//设置是否打开了该功能
                    if (mComSettingBean.getExpensePrice() != 0) {
                        items.add(new BottomDialogPrice("代打金额", mComSettingBean.getExpensePrice() + "x" + psgList.size(), df.format(mComSettingBean.getExpensePrice() * psgList.size())));
                    }
                }
            }
            return items;
        });
    }




    /**
     * Works out a service fee from the cached settings. Type "order" returns the flat trainapp
     * amount. Otherwise, when trainpertype is "1", it takes trainper percent of the ticket price
     * plus checked insurance, rounded to two decimals; any other setting gives 0. Example: price
     * 100, insurance 30, trainper 5 gives 130 × 0.05 = 6.50. Each call reads the settings again
     * from storage, and traintype, trainpertype and trainper must be non-null.
     */
    private double getFuwufeiDatas() {
        String traintype = SpUtil.getObject(context, ComSettingBean.class).getFuwufei().getTraintype();
        String trainpertype = SpUtil.getObject(context, ComSettingBean.class).getFuwufei().getTrainpertype();
        String trainper = SpUtil.getObject(context, ComSettingBean.class).getFuwufei().getTrainper();
        double agentFree = 0;
        if (traintype.equals("order")) {
            agentFree = SpUtil.getObject(context, ComSettingBean.class).getFuwufei().getTrainapp();
        } else {
            // 按票价加所选保险的百分比计算
            if (trainpertype.equals("1")) {
                DecimalFormat df = new DecimalFormat("0.00");
                double basicSalePrice = 0;
                double recommendSalePrice = 0;
                if (insuranceRoot != null) {
                    List<InsuranceBean> basics = insuranceRoot.getBasics();
                    for (InsuranceBean i : basics) {
                        if (i.isChecked()) {
                            basicSalePrice += i.getSalePrice();
                        }
                    }
                    List<InsuranceBean> recommend = insuranceRoot.getRecommend();
                    for (InsuranceBean i : recommend) {
                        if (i.isChecked()) {
                            recommendSalePrice += i.getSalePrice();
                        }
                    }
                }
                // Formatting to "0.00" and parsing back rounds the fee to cents before it is
                // returned as a double.
                agentFree = Double.valueOf(df.format((Double.valueOf(price) + basicSalePrice + recommendSalePrice) * (Double.valueOf(trainper) / 100d)));
            } else {
                agentFree = 0;
            }
        }

        return agentFree;
    }

    @Override
    protected void setViews() {
        // Both card dates come from trainDate through the same helper; the arrival date also takes
        // dBean.getArrivalDays() into account, so an overnight train can show a later arrival
        // date.
        String headStartDate = TimeUtils.getDateByCostDays(trainDate, 0, "MM-dd");
        String headArriveDate = TimeUtils.getDateByCostDays(trainDate, dBean.getArrivalDays(), "MM-dd");
        tvCardStartDate.setText(headStartDate);
        tvCardStartTime.setText(dBean.getFromTime());
        tvCardFromStation.setText(dBean.getFromStation());
        tvCardTrainCode.setText(dBean.getTrainNo());
        tvCardTotalTime.setText(dBean.getRunTime());
        tvCardEndDate.setText(headArriveDate);
        tvCardEndTime.setText(dBean.getToTime());
        tvCardToStation.setText(dBean.getToStation());

        // The passenger adapter is attached only when there are passengers; otherwise the list
        // stays empty.
        if (psgList != null && psgList.size() > 0) {
            psgAdapter = new TrainConfirmPsgAdapter(context, psgList);
            psgExpandListView.setAdapter(psgAdapter);
        }

        if (!TextUtils.isEmpty(seatInfos)) {
            itemXuanZuo.setContent(seatInfos);
            itemXuanZuo.setVisibility(View.VISIBLE);
        } else {
            itemXuanZuo.setVisibility(View.GONE);
        }

        // Joins the names of checked insurance items, basic first and then recommended, with
        // commas in between, for example "A,B". insuranceRoot is expected to be present here,
        // because it is read without a check.
        StringBuilder builder = new StringBuilder();
        List<InsuranceBean> basics = insuranceRoot.getBasics();
        for (InsuranceBean i : basics) {
            if (i.isChecked()) {
                if (builder.length() != 0) {
                    builder.append(",");
                }
                builder.append(i.getName());
            }
        }
        List<InsuranceBean> recommend = insuranceRoot.getRecommend();
        for (InsuranceBean i : recommend) {
            if (i.isChecked()) {
                if (builder.length() != 0) {
                    builder.append(",");
                }
                builder.append(i.getName());
            }
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            itemBaoXian.setContent(builder.toString());
            itemBaoXian.setVisibility(View.VISIBLE);
        } else {
            itemBaoXian.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(applyNo)) {
            itemApplyNo.setContent(applyNo);
            itemApplyNo.setVisibility(View.VISIBLE);
        } else {
            itemApplyNo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(applyReason)) {
            itemShiYou.setContent(applyReason);
            itemShiYou.setVisibility(View.VISIBLE);
        } else {
            itemShiYou.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(weiLists)) {
            itemWeiLists.setContent(weiLists);
            itemWeiLists.setVisibility(View.VISIBLE);
        } else {
            itemWeiLists.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(weiReason)) {
            itemWeiReason.setContent(weiReason);
            itemWeiReason.setVisibility(View.VISIBLE);
        } else {
            itemWeiReason.setVisibility(View.GONE);
        }
        // The travel-info header and its shadow appear only when at least one of the four travel
        // fields has text.
        if (TextUtils.isEmpty(applyNo) && TextUtils.isEmpty(applyReason)
                && TextUtils.isEmpty(weiLists) && TextUtils.isEmpty(weiReason)) {

            tvChailvDesc.setVisibility(View.GONE);
            ivChailvShandow.setVisibility(View.GONE);
        } else {
            tvChailvDesc.setVisibility(View.VISIBLE);
            ivChailvShandow.setVisibility(View.VISIBLE);
        }

        // Shows the approval level chosen by approvePosition, groups its approvers through the
        // MUtils helper and expands the first group. If that level has no approvers, llApproves
        // keeps its visibility from the layout.
        if (albs != null && albs.size() > 0) {
            ApproveLevelBean alb = albs.get(approvePosition);
            if (alb != null) {
                tvApproveName.setText("审批级别 - " + alb.getName());
                if (alb.getShenpirens() != null && alb.getShenpirens().size() > 0) {
                    approveAdapter = new InfoConfirmApproveStateAdapter(context, MUtils.getInfoConfirmApproveMapUtil(alb.getShenpirens()));
                    approveExpandListView.setAdapter(approveAdapter);
                    approveExpandListView.expandGroup(0);
                    llApproves.setVisibility(View.VISIBLE);
                }
            }

        } else {
            llApproves.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactName)) {
            itemContactName.setContent(contactName);
            itemContactName.setVisibility(View.VISIBLE);
        } else {
            itemContactName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactPhone)) {
            itemContactPhone.setContent(contactPhone);
            itemContactPhone.setVisibility(View.VISIBLE);
        } else {
            itemContactPhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactEmail)) {
            itemContactEmail.setContent(contactEmail);
            itemContactEmail.setVisibility(View.VISIBLE);
        } else {
            itemContactEmail.setVisibility(View.GONE);
        }

        // Shows the total passed in from the earlier screen; it is not recalculated here.
        tvTotalPrices.setText(totalPrice);

        // Picks the notification label from the two flags. When both are false the text is cleared
        // and the next block hides the row.
        if (isSendPhoneMsg && isSendEmailMsg) {
            itemSendWay.setContent("短信和邮箱");
        } else if (isSendPhoneMsg && !isSendEmailMsg) {
            itemSendWay.setContent("短信");
        } else if (!isSendPhoneMsg && isSendEmailMsg) {
            itemSendWay.setContent("邮箱");
        } else {
            itemSendWay.setContent("");
        }

        if (!isSendPhoneMsg && !isSendEmailMsg) {
            itemSendWay.setVisibility(View.GONE);
        } else {
            itemSendWay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getData() {
    }


    /**
     * Builds the create-order request from this screen's state, serializes it and hands it to the
     * presenter. It runs only from TrainPolicySuccess, so rpb and mNewTrainPolicyBean already hold
     * the policy just received.
     */
    private void create() {
        // Decides over-standard status from the booked seat type, the train number and the
        // run-time span; it sets weibeiflag further down.
        boolean isSeatWei = MUtils.isSeatWei(dBean.getSeatlist().get(seattypeposition).getSeatType(), dBean.getTrainNo(), dBean.getRunTimeSpan());
        UserBean ub = SpUtil.getObject(context, UserBean.class);
        RequestCreateTrainOrderBean rcb = new RequestCreateTrainOrderBean();
        //将选中的保险添加到rcb中
        List<InsuranceBean> insuranceBeans = new ArrayList<>();
        List<InsuranceBean> recommend = insuranceRoot.getRecommend();
        for (InsuranceBean i : recommend) {
            if (i.isChecked()) {
                insuranceBeans.add(i);
            }
        }
        List<InsuranceBean> basics = insuranceRoot.getBasics();
        for (InsuranceBean i : basics) {
            if (i.isChecked()) {
                insuranceBeans.add(i);
            }
        }
        rcb.setInsurances(insuranceBeans);
        rcb.setCid(String.valueOf(ub.getCompanyid()));
        rcb.setShowServiceCharge(isShowFuwufee);
        rcb.setArriveStation(dBean.getToStation());
        rcb.setArriveStationCode(dBean.getToStationCode());
        rcb.setArriveTime(dBean.getToTime());
        rcb.setLoginuserid(String.valueOf(ub.getId()));
        rcb.setBookUserId(ub.getId());
        rcb.setBookUserName(ub.getName());
        rcb.setCompanyid(ub.getCompanyid());
        // Sends the id of the selected approval level, or an empty string when there are no
        // levels.
        approveId = String.valueOf(albs != null && albs.size() > 0 ? albs.get(approvePosition).getId() : "");
        rcb.setApproveid(approveId);
        rcb.setChailvitem(!TextUtils.isEmpty(applyReason) ? applyReason : "");
        rcb.setWbreason(!TextUtils.isEmpty(weiReason) ? weiReason : "");
        // The run-time span must be an integer string, because parseInt throws on anything else.
        rcb.setCosttime(Integer.parseInt(dBean.getRunTimeSpan()));
        rcb.setFromStation(dBean.getFromStation());
        rcb.setFromStationCode(dBean.getFromStationCode());
        // City codes and names come from shared preferences and default to empty strings when they
        // were never stored.
        rcb.setFromcitycode(((String) SPUtils.get(context, "fromcityfullp", "")));
        rcb.setArrivecitycode(((String) SPUtils.get(context, "tocityfullp", "")));
        rcb.setArrivecityname(((String) SPUtils.get(context, "ttocityname", "")));
        rcb.setFromcityname(((String) SPUtils.get(context, "tfromcityname", "")));
        rcb.setFromTime(dBean.getFromTime());
        rcb.setLinkEmail(contactEmail);
        rcb.setLinkName(contactName);
        rcb.setLinkPhone(contactPhone);
        rcb.setSend(isSendPhoneMsg);
        rcb.setSendEmail(isSendEmailMsg);
        rcb.setOrderFrom(3);
        rcb.setOrderLevel("0");
        rcb.setPayType(payType);
        rcb.setRunTime(dBean.getRunTime());
        rcb.setShenqingno(applyNo);
        // totalPrices must be numeric text, because Double.valueOf throws otherwise.
        rcb.setTotalprice(Double.valueOf(totalPrices));
        rcb.setTrainCode(dBean.getTrainNo());
        rcb.setTravelTime(TimeUtils.getDateByCostDays(trainDate, 0, "yyyy-MM-dd"));
        rcb.setArriveDays(String.valueOf(dBean.getArrivalDays()));
        rcb.setChooseBeds(chooseBeds);
        rcb.setQueryKey(queryKey);
        rcb.setArrivalTime(TimeUtils.getDateByCostDays(trainDate, dBean.getArrivalDays(), "yyyy-MM-dd"));
        rcb.setTicketGate("");
        rcb.setBaoxian(bxCode);
        rcb.setChooseSeat(seatNum);
        rcb.setAcceptNoSeat(acceptNoSeat);
        rcb.setTravelRouteId(tripRouteId);
        rcb.setBxCode(bxCode);
        rcb.setBxName(bxName);
        rcb.setBxPayMone("0");
        // weibeiflag is set to 1 only for an over-standard seat; otherwise the request keeps its
        // default.
        if (isSeatWei) {
            rcb.setWeibeiflag(1);
        }
        // Looks up the policy item from the first letter of the train number (for example "G" for
        // "G123"), using the new-format policy when it is loaded. TrainPolicySuccess uses the same
        // expression for its warning text, so the policy recorded matches the one the user was
        // shown.
        rcb.setBookpolicy(mNewTrainPolicyBean == null ? (MUtils.getWeibeiItemByTrainCode(dBean.getTrainNo().substring(0, 1), rpb))
                : (MUtils.getWeibeiItemByTrainCode(dBean.getTrainNo().substring(0, 1), mNewTrainPolicyBean, dBean.getRunTimeSpan())));
        List<RequestCreateTrainOrderBean.Order_psgBean> order_psg = new ArrayList<RequestCreateTrainOrderBean.Order_psgBean>();
        // Adds one passenger record per UserBean in list order, with sort equal to the list index.
        // Each record gets an equal share of totalPrice, so "300" over three passengers gives
        // 100.0, and its amount is the single ticket price.
        for (int i = 0; i < psgList.size(); i++) {
            RequestCreateTrainOrderBean.Order_psgBean op = new RequestCreateTrainOrderBean.Order_psgBean();
            UserBean ubb = psgList.get(i);
            op.setTotalprice(Double.valueOf(totalPrice) / psgList.size());
            op.setAccountName(accountName);
            op.setAccountPwd(accountPwd);
            op.setAmount(Double.valueOf(price));
            op.setBxPayMoney(0);
            op.setBxCode(bxCode);
            op.setBxName(bxName);
            op.setBxPayMone("0");
            op.setDeptid(ubb.getDeptid());
            op.setDeptname(ubb.getDeptname());
            // Certificate type "NI" is sent as "1", and every other type is passed on unchanged;
            // getCerttype must not be null.
            String certType = ubb.getCerttype();
            if (certType.equals("NI")) certType = "1";
            op.setIdsType(certType);
            // Seat code, name and class all come from the same seat entry chosen by
            // seattypeposition.
            op.setSeatCode(dBean.getSeatlist().get(seattypeposition).getSeatType());
            op.setSeatType(dBean.getSeatlist().get(seattypeposition).getSeatName());
            op.setSort(i);
            op.setTicketType(1);
            op.setUserId(String.valueOf(ubb.getId()));
            op.setUserIds(String.valueOf(ubb.getCertno()));
            op.setUserName(ubb.getCertName());
            op.setUserPhone(ubb.getMobile());
            op.setSeatClass(dBean.getSeatlist().get(seattypeposition).getSeatClass());
            op.setCostId("0");
            op.setCostName(ubb.getCostName());
            op.setCostCode(ubb.getCostCode());
            op.setItemNumberId(ubb.getItemNumberId());
            op.setItemNumber(ubb.getItemNumber());
            op.setItemNumberCode(ubb.getItemNumberCode());
            op.setItemCode(ubb.getItemCode());
            op.setSend(ubb.isSend());
            op.setSendEmail(ubb.isSendEmail());
            op.setShowCode(ubb.getShowCode());
            op.setEmail(ubb.getEmail());
            op.setEmptype(ubb.getEmptype());
            order_psg.add(op);
        }
        rcb.setUsers(order_psg);

        rcb.setShowServiceCharge(isShowFuwufee);

        // Both expense prices are always copied, but trainExpense is set only when the product
        // configuration exists.
        rcb.setExpensePrice(mComSettingBean.getExpensePrice());
        rcb.setCgExpensePrice(mComSettingBean.getCgExpensePrice());
        if (mComSettingBean.getProductSet() != null && mComSettingBean.getProductSet().getConf() != null) {
            rcb.setTrainExpense(mComSettingBean.getProductSet().getConf().getTrainexpense());
        }
        // The token check comes after the request is built but before anything is sent; without a
        // token nothing is submitted and the user is asked to re-enter the page, which runs
        // initData's token request again.
        if (resubmitToken == null) {
            ToastUtil.show("请重新进入当前页面");
            return;
        }
        rcb.setResubmitToken(resubmitToken);
        // The presenter receives the request as a JSON string.
        String dataJson = AppUtils.getJson(rcb);
        getPresenter().requestTrainSubmitOrder(context, dataJson);

    }

    @Override
    public void TrainSubmitOrderSuccess(Object json) {
        MobclickAgent.onEvent(context, "train_success_order");
        Intent intent = new Intent(context, WaitingActivity.class);
        OrderNoBean ob = (OrderNoBean) json;
        if (ob != null) {
            intent.putExtra("flag", 1);
            intent.putExtra("orderNo", ob.getOrderNo().get(0));
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    @Override
    public void TrainSubmitOrderPayFailed(String msg) {
        // Shows the failure message with a single acknowledge button.
        DialogUtil.showNoticeDialog(context, "温馨提示", "知道了", "", msg);
    }

    @Override
    public void error12306(final String status, String msg) {
        // Shows a dialog that cannot be dismissed by tapping outside or pressing back. Only the
        // left button acts: for the four listed status codes it opens Revise12306Activity with
        // isBook set to true, and any other status simply closes the dialog.
        Dialog dialog = DialogUtil.showDialog(context, "温馨提示", "知道了", "", msg, new MyDialog.OnButtonClickListener() {

            @Override
            public void onLeftClick() {
                if ("418".equals(status) || "425".equals(status) || "478".equals(status) || "472".equals(status)) {
                    Intent intent = new Intent();
                    intent.putExtra("isBook", true);
                    intent.setClass(context, Revise12306Activity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onRightClick() {
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void TrainSubmitOrderPayOtherFailed(String msg) {
        // Same notice as TrainSubmitOrderPayFailed except for the button label.
        DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", msg);
    }

    @Override
    public void TrainCheckRepeatOrderFail(String msg) {
        // A repeat-order failure only shows the message; neither button does anything, so the user
        // stays on this screen.
        DialogUtil.showDialog(context, "温馨提示", "", "知道了", msg, new MyDialog.OnButtonClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    @Override
    public void TrainPolicySuccess(ResponseOuterBean bean, int requestType, String outerData) {
        // The payload is either the text "null", one of the codes "201", "202" or "2021", or
        // policy JSON. "null" and the three codes clear rpb and remove both cached policy types.
        if (!bean.getData().equals("null")) {
            if (bean.getData().equals("201")) {
                rpb = null;
                SpUtil.removeObject(context, TrainPolicyBean.class);
                SpUtil.removeObject(context, NewTrainPolicyBean.class);
            } else if (bean.getData().equals("202")) {
                rpb = null;
                SpUtil.removeObject(context, TrainPolicyBean.class);
                SpUtil.removeObject(context, NewTrainPolicyBean.class);
            } else if (bean.getData().equals("2021")) {
                rpb = null;
                SpUtil.removeObject(context, TrainPolicyBean.class);
                SpUtil.removeObject(context, NewTrainPolicyBean.class);
            } else {
                // Parses the older policy with Gson and caches it. The new-format policy is parsed
                // and cached only when newData is non-empty.
                rpb = new Gson().fromJson(bean.getData(), TrainPolicyBean.class);
                SpUtil.putObject(context, rpb);
                if (StringUtils.isNotEmpty(bean.getNewData())) {
                    mNewTrainPolicyBean = new Gson().fromJson(bean.getNewData(), NewTrainPolicyBean.class);
                    SpUtil.putObject(context, mNewTrainPolicyBean);
                }
            }
        } else {
            rpb = null;
            SpUtil.removeObject(context, TrainPolicyBean.class);
            SpUtil.removeObject(context, NewTrainPolicyBean.class);
        }

        //当前舱位是否允许点击预订
        if (MUtils.isCanbook(dBean.getSeatlist().get(seattypeposition).getSeatType(), dBean.getTrainNo(), dBean.getRunTimeSpan())) {
            if (MUtils.isSeatWei(dBean.getSeatlist().get(seattypeposition).getSeatType(), dBean.getTrainNo(), dBean.getRunTimeSpan())) {
                String weibeiStandard = mNewTrainPolicyBean == null ? (MUtils.getWeibeiItemByTrainCode(dBean.getTrainNo().substring(0, 1), rpb))
                        : (MUtils.getWeibeiItemByTrainCode(dBean.getTrainNo().substring(0, 1), mNewTrainPolicyBean, dBean.getRunTimeSpan()));
                DialogUtil.showDialog(context, "超标提示",
                        "取消", "继续", "您超出了" + weibeiStandard + "的标准，请问继续预订吗？", new MyDialog.OnButtonClickListener() {

                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                create();
                            }
                        });
            } else {
                create();
            }
        } else {
            MUtils.bukydDialog(this, dBean);
        }
    }

    @Override
    public void TrainCommonRequestFail(String msg) {
        DialogUtil.showDialog(context, "温馨提示", "", "知道了", msg, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
            }
        });
    }
}
