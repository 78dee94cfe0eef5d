/*
 * Shows a hotel booking summary built from the previous screen's intent extras and submits the
 * order. initData copies every extra into fields, and initView uses those fields to fill the hotel
 * card, the reading-notes list, the reason and contact rows, the approval list, the passenger list
 * and the bottom price bar, so it needs initData to have run first. The action button either opens
 * HotelGuarantee2Activity or calls getorderSubmit. That posts the create request, then
 * getOrderDetail fetches the new order and either goes through getPayOrder and gotoPaylist to
 * PayListActivity or opens HotelCreateStatueActivity. A failed or erroring create call also ends
 * on HotelCreateStatueActivity, carrying a status and a message.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.bean.PayOrderBean;
import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.Func;
import com.velratro.tmc.hotel.ReadBean;
import com.velratro.tmc.hotel.ReadBeanDialogTitleViewBinder;
import com.velratro.tmc.hotel.ReadBeanDialogViewBinder;
import com.velratro.tmc.hotel.ReadBeanViewBinder;
import com.velratro.tmc.hotel.adapter.HotelConfirmPersionStateAdapter;
import com.velratro.tmc.hotel.adapter.HotelConfirmPsgAdapter;
import com.velratro.tmc.hotel.bean.HotelCreateParamBean;
import com.velratro.tmc.hotel.bean.HotelCreateResponseBean;
import com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot;
import com.velratro.tmc.hotel.viewbinder.hotel.BottomBarFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.google.gson.reflect.TypeToken;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.filterbar.FilterBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Implements View.OnClickListener so that onClick can handle the location icon, the price-detail
 * strip and the action button, all of which initListener registers with this activity.
 */
public class HotelBookConfirmActivity extends BaseActivity implements View.OnClickListener {
    TextView tvContactName;
    MyExpandableListView expandableListView;
    ItemViewCorner timeKeep;
    ItemView applyNo_iv;
    ItemView reason_iv;
    ItemView weiReason_iv;
    ItemView over_item;
    ItemView tel_item;
    ItemView email_item;
    ItemView itemSendMesg;
    MyExpandableListView psgs_lv;
    LinearLayout llOther;
    LinearLayout llChaiLv;
    View numLineV;
    /**
     * Holds exactly one HotelBottomBarData item, created in initView. Its price, room count,
     * nights and button label are all filled from the extras.
     */
    FilterBar<HotelBottomBarData> bottomBarDataFilterBar;
    TextView tvTotalNight;
    TextView tvCardRoomNums;
    TextView tvCheckInDate;
    TextView tvCheckOutDate;
    ImageView ivLocation;
    ConstraintLayout activityHotelOrderDetail;
    NewTitleView titleView;
    TextView button1_tv;
    LinearLayout hotelOrderDetailApproveLl;
    ScrollView scrollView;
    RecyclerView readLv;
    TextView mark;
    LinearLayout line2;
    LinearLayout line1;
    TextView hotel_name;
    TextView room_info;
    TextView price_name;
    TextView price_pay;
    TextView price_guarantee;
    View guarantee_ll;
    TextView hotelBookPayTypeTv;
    LinearLayout llBottomPrice;
    TextView chailvInfoTv;
    View approveStatus_vg;
    TextView tvApprovename;
    RecyclerBottomDialogNoTitle noTitleDialog;
    /**
     * Reused by every tap on the show-all button: it is cleared, then refilled with a title string
     * followed by the filtered reads.
     */
    Items noTitleDialogItems = new Items();
    private Items readsItems;
    private MultiTypeAdapter readsAdapter;
    private HotelConfirmPsgAdapter psgAdapter;
    private HotelConfirmPersionStateAdapter approveAdapter;
    /**
     * totalRatePrice is multiplied by mRoomNum wherever a room total is needed. fuwuPrice is added
     * only when isShowFuwuFee is set. mGuaranteePrices reaches the price dialog only when
     * isNeedGuarantee is true.
     */
    private double totalRatePrice, fuwuPrice, mGuaranteePrices;
    private boolean isSendPhoneMsg;
    private boolean isSendEmailMsg;
    private boolean isShowFuwuFee = false;

    private String contact;
    private String phone;
    private String applyNo;
    private String chuchaiReason;
    private String weiReason;
    private String email;
    private boolean isNeedGuarantee, isXieyi;
    private String guaranteePrice;
    private String prepayPrice;
    private HotelDetailDTO locationBean;
    private int mRoomNum, nights;
    private HotelNewBookConfirmBean confirmBean;
    private String keepTime;
    private String keepAllTime;
    private String projectName;
    private String costName;
    private String fpText;
    private String grf;
    private String qyf;
    private String overItem;
    /**
     * Compared with "0" in initView to pick the action-button label and to hide the over-standard
     * and reason rows. initData turns a missing extra into an empty string, so these checks never
     * see null.
     */
    private String overType;
    private String platform;
    private HotelDetailDTO initDetailBean;
    private BookModel initBookBean;
    private String checkIn, checkOut;
    private String cancelRuleText, bookRuleText;
    private String cardRoomNum;
    private double overRate;
    HotelBottomBarData bottomBarData;
    /**
     * Replaced in initData by the list parsed from the "reads" JSON extra. Gson returns null when
     * that extra is absent.
     */
    private ArrayList<ReadBean> reads = new ArrayList<>();
    private boolean fromTripApply;
    /**
     * Defaults to 0 when the extra is absent, and is sent unchanged as the travel route id in the
     * create request.
     */
    private long tripRouteId;
    private TripRouteMergeBean routeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_book_confirm;
    }


    @Override
    protected void initData() {
        //用于初始化butterknife
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing overType becomes an empty string so that the equals checks against "0" behave
        // the same whether or not the extra was sent.
        overType = intent.getStringExtra("overType");
        if (overType == null) overType = "";
        grf = intent.getStringExtra("grf");
        qyf = intent.getStringExtra("qyf");
        initDetailBean = (HotelDetailDTO) intent.getSerializableExtra("hotelDetailDTO");
        initBookBean = (BookModel) intent.getSerializableExtra("hotelBookModel");
        checkIn = intent.getStringExtra("checkIn");
        checkOut = intent.getStringExtra("checkOut");
        applyNo = intent.getStringExtra("applyNo");
        // 是否显示服务费
        isShowFuwuFee = intent.getBooleanExtra("isShowFuwuFee", false);
        keepTime = intent.getStringExtra("keepTime");
        costName = intent.getStringExtra("costName");
        projectName = intent.getStringExtra("projectName");
        chuchaiReason = intent.getStringExtra("chuchaiReason");
        weiReason = intent.getStringExtra("weiReason");
        contact = intent.getStringExtra("contact");
        phone = intent.getStringExtra("tel");
        isNeedGuarantee = intent.getBooleanExtra("isNeedGuarantee", false);
        guaranteePrice = intent.getStringExtra("guaranteePrice");
        prepayPrice = intent.getStringExtra("prepayPrice");
        isXieyi = intent.getBooleanExtra("isXieyi", false);
        locationBean = (HotelDetailDTO) intent.getSerializableExtra("locationParam");
        // Numeric extras fall back to 0, so a missing room count or rate gives a bottom-bar price
        // of 0 rather than failing.
        totalRatePrice = intent.getDoubleExtra("totalRatePrice", 0);
        fuwuPrice = intent.getDoubleExtra("fuwuPrice", 0);
        mRoomNum = intent.getIntExtra("mRoomNum", 0);
        nights = intent.getIntExtra("nights", 0);
        mGuaranteePrices = intent.getDoubleExtra("mGuaranteePrices", 0);
        confirmBean = (HotelNewBookConfirmBean) intent.getSerializableExtra("confirmBean");
        overItem = intent.getStringExtra("overItem");
        overRate = intent.getDoubleExtra("overRate", 0);
        keepAllTime = intent.getStringExtra("keepAllTime");
        platform = intent.getStringExtra("platform");
        isSendPhoneMsg = intent.getBooleanExtra("sendPhone", false);
        isSendEmailMsg = intent.getBooleanExtra("sendEmail", false);
        email = intent.getStringExtra("email");
        fpText = intent.getStringExtra("fapiao");
        bookRuleText = intent.getStringExtra("bookRule");
        cancelRuleText = intent.getStringExtra("cancelRule");
        cardRoomNum = intent.getStringExtra("cardRoomNum");
        fromTripApply = intent.getBooleanExtra("fromTripApply", false);
        tripRouteId = intent.getLongExtra("tripRouteId", 0L);
        String readJson = intent.getStringExtra("reads");
        // The anonymous TypeToken subclass keeps the generic ArrayList<ReadBean> type at runtime,
        // so Gson builds ReadBean objects instead of plain maps.
        reads = Utils.gson.fromJson(readJson, new TypeToken<ArrayList<ReadBean>>() {
        }.getType());
        routeBean = (TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean");
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initView() {
        // Each tap builds a fresh bottom dialog. It registers a binder for the String title row
        // and another for the ReadBean rows, and sets both transparency flags before showDialog so
        // they take effect when the dialog is shown.
        findViewById(R.id.showAllBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MultiTypeAdapter mAdapter = new MultiTypeAdapter();
                noTitleDialogItems.clear();
                noTitleDialogItems.add("title");
                noTitleDialogItems.addAll(Func.Companion.filter(reads));

                noTitleDialog = new RecyclerBottomDialogNoTitle.Builder<String>(context)
                        .setItems(noTitleDialogItems)
                        .setAdapter(mAdapter)
                        .setTitleName("")
                        .build();
                noTitleDialog.mIsRecyclerViewTransparent = true; //设置Recyclerview背景透明
                noTitleDialog.mIsBackGroudTransparent = true;//设置背景透明
                noTitleDialog.getAdapter().register(
                        ReadBean.class,
                        new ReadBeanDialogViewBinder(new OnItemClick<ReadBean>() {
                        }));

                noTitleDialog.getAdapter().register(
                        String.class,
                        new ReadBeanDialogTitleViewBinder(new OnItemClick<String>() {
                        }));
                noTitleDialog.showDialog();
            }
        });
        setCardInfo();

        readsAdapter = new MultiTypeAdapter();
        readsItems = new Items();
        // The inline list gets Func.Companion.take of the filtered reads with a count of 3, while
        // the show-all dialog above gets the whole filtered list.
        readsItems.addAll(Func.Companion.take(Func.Companion.filter(reads), 3));

        readsAdapter.register(ReadBean.class,
                new ReadBeanViewBinder(new OnItemClick<ReadBean>()));

        readsAdapter.setItems(readsItems);
        readLv.setLayoutManager(new LinearLayoutManager(context));
        readLv.setAdapter(readsAdapter);

        // Each optional row from here on is shown with its text only when that text is non-empty.
        // Otherwise it is set to GONE, so empty rows take no space.
        if (!TextUtils.isEmpty(keepAllTime)) {
            timeKeep.setContent(keepAllTime);
            timeKeep.setVisibility(View.VISIBLE);
        } else {
            timeKeep.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(applyNo)) {
            applyNo_iv.setContent(applyNo);
            applyNo_iv.setVisibility(View.VISIBLE);
        } else {
            applyNo_iv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(chuchaiReason)) {
            reason_iv.setContent(chuchaiReason);
            reason_iv.setVisibility(View.VISIBLE);
        } else {
            reason_iv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(overItem)) {
            over_item.setContent(overItem);
            over_item.setVisibility(View.VISIBLE);
        } else {
            over_item.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(weiReason)) {
            weiReason_iv.setContent(weiReason);
            weiReason_iv.setVisibility(View.VISIBLE);
        } else {
            weiReason_iv.setVisibility(View.GONE);
        }
        NameByCardNumUtil.chaobiaoName(weiReason_iv);

        // The "other" block is hidden when all four reason-type texts are empty. The travel-policy
        // block still appears if the book model carries at least one approval request. This reads
        // confirmBean without a null check, so confirmBean must be present.
        if (TextUtils.isEmpty(applyNo) && TextUtils.isEmpty(chuchaiReason) && TextUtils.isEmpty(overItem) && TextUtils.isEmpty(weiReason)) {
            llOther.setVisibility(View.GONE);
            if (confirmBean.getBookModel() != null && confirmBean.getBookModel().getApprovedReqs() != null && confirmBean.getBookModel().getApprovedReqs().size() > 0) {
                llChaiLv.setVisibility(View.VISIBLE);
            } else {
                llChaiLv.setVisibility(View.GONE);
            }
        } else {
            llChaiLv.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.VISIBLE);
        }
        setApprovePsgs();

        if (!TextUtils.isEmpty(contact)) {
            tvContactName.setText(contact);
            tvContactName.setVisibility(View.VISIBLE);
        } else {
            tvContactName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(phone)) {
            tel_item.setContent(phone);
            tel_item.setVisibility(View.VISIBLE);
        } else {
            tel_item.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(email)) {
            email_item.setContent(email);
            email_item.setVisibility(View.VISIBLE);
        } else {
            email_item.setVisibility(View.GONE);
        }

        // Maps the two notify flags to one label: both flags give the combined SMS-and-email text,
        // only phone gives SMS, only email gives email, and neither gives an empty string. The
        // check below then hides the row in that last case.
        if (isSendPhoneMsg && isSendEmailMsg) {
            itemSendMesg.setContent("短信和邮箱");
        } else if (isSendPhoneMsg && !isSendEmailMsg) {
            itemSendMesg.setContent("短信");
        } else if (!isSendPhoneMsg && isSendEmailMsg) {
            itemSendMesg.setContent("邮箱");
        } else {
            itemSendMesg.setContent("");
        }

        if (!isSendPhoneMsg && !isSendEmailMsg) {
            itemSendMesg.setVisibility(View.GONE);
        } else {
            itemSendMesg.setVisibility(View.VISIBLE);
        }

        // The bottom bar's action follows the same rule as the button1 case in onClick. With a
        // guarantee needed, platform "ELONG" and payment type "SelfPay", it opens
        // HotelGuarantee2Activity with confirmBean. Otherwise it submits the order.
        // AppUtils.checkFastClick gates both branches.
        bottomBarDataFilterBar.ready(new BottomBarFilterBarViewBinder(hotelBottomBarData -> {
            if (AppUtils.checkFastClick()) {
                if (isNeedGuarantee && "ELONG".equalsIgnoreCase(platform) && "SelfPay".equals(initBookBean.getPaymentType())) {
                    Intent intent = new Intent(HotelBookConfirmActivity.this, HotelGuarantee2Activity.class);
                    intent.putExtra("confirmBean", confirmBean);
                    startActivity(intent);
                } else {
                    getorderSubmit();
                }
            }
        }), data -> {
        }, null);
        bottomBarDataFilterBar.register(HotelBottomBarData.class, new HotelBottomShowFilterBarViewBinder());
        bottomBarData = new HotelBottomBarData();
        bottomBarDataFilterBar.addData(bottomBarData);
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        bottomBarDataFilterBar.notifyDataSetChanged();

        //底部价格item
        bottomBarData.setGuaranteePrice(mGuaranteePrices);
        bottomBarData.setOverType(overType);
        bottomBarData.setGrf(grf);
        bottomBarData.setQyf(qyf);

        price_guarantee.setText(guaranteePrice);
        guarantee_ll.setVisibility(isNeedGuarantee ? View.VISIBLE : View.GONE);

        // Only the payment type "Prepay" gets the online-prepay label. Every other type, "SelfPay"
        // included, gets the pay-at-hotel label on both the card and the bottom bar.
        if ("Prepay".equals(initBookBean.getPaymentType())) {
            bottomBarData.setPriceDesc("在线预付");
            price_name.setText("在线预付");
        } else {
            price_name.setText("到店付款");
            bottomBarData.setPriceDesc("到店付款");
        }
        price_pay.setText(prepayPrice);
        // The first character of prepayPrice is dropped before parsing, so a string such as "X600"
        // becomes 600.0.
        bottomBarData.setPrice(Double.parseDouble(prepayPrice.substring(1)));
        bottomBarData.setRoomNub(mRoomNum);
        bottomBarData.setShowGuarantee(isNeedGuarantee);
        bottomBarData.setShowFuwuFee(isShowFuwuFee);
        bottomBarData.setFuwufee(fuwuPrice);
        // The bar price is the room total plus the service fee when it is shown. For example,
        // totalRatePrice 300, mRoomNum 2 and fuwuPrice 20 give 620 with the fee shown and 600
        // without it. The bare price below is always the 600.
        bottomBarData.setPrice(totalRatePrice * mRoomNum + (isShowFuwuFee ? fuwuPrice : 0));
        bottomBarData.setBarePrice(totalRatePrice * mRoomNum);
        bottomBarData.setNights((ArrayList) initBookBean.getRates());

        // The label starts as "submit order" unless overType is "0" or settlement is "Personage",
        // in which case it becomes "go to pay". For example, overType "1" with settlement
        // "Company" gives submit, and overType "0" gives pay. Payment type "SelfPay" then forces
        // submit whatever the first step chose.
        String payType = !"0".equals(overType) && !"Personage".equals(initBookBean.getSettlement()) ? "提交订单" : "去支付";
        payType = "SelfPay".equals(initBookBean.getPaymentType()) ? "提交订单" : payType;
        // The guarantee label wins over both of the labels above, and it uses the same three-part
        // test as the click handlers so that the label matches the action.
        if (isNeedGuarantee && "ELONG".equalsIgnoreCase(platform) && "SelfPay".equals(initBookBean.getPaymentType())) {
            button1_tv.setText("去担保");
            bottomBarData.setNextName("去担保");
        } else {
            button1_tv.setText(payType);
            bottomBarData.setNextName(payType);
        }
        bottomBarDataFilterBar.notifyDataSetChanged();

        if (confirmBean != null && confirmBean.getBookModel() != null) {
            List<CustomerReqModel> psgsLise = confirmBean.getBookModel().getCustomersModel();
            // Sorts the book model's passenger list in place, in ascending order of getMappring.
            // For example, values 2 and 1 give 2 − 1 = 1, which puts the second passenger first.
            // The confirmBean later passed to HotelGuarantee2Activity therefore carries this
            // order.
            Collections.sort(psgsLise, new Comparator<CustomerReqModel>() {
                @Override
                public int compare(CustomerReqModel o1, CustomerReqModel o2) {
                    return o1.getMappring() - o2.getMappring();
                }
            });
            psgAdapter = new HotelConfirmPsgAdapter(context, psgsLise);
            psgs_lv.setAdapter(psgAdapter);
        }
        // When overType is "0", the over-standard and reason rows are hidden even if they have
        // text, which can leave every row in the other block hidden.
        if ("0".equals(overType)){
            over_item.setVisibility(View.GONE);
            weiReason_iv.setVisibility(View.GONE);
        }
        // This is checked again because the overType step above may have hidden rows after the
        // earlier text-based decision. If all four rows are now GONE, the whole block goes too.
        if (applyNo_iv.getVisibility() == View.GONE && reason_iv.getVisibility() == View.GONE && over_item.getVisibility() == View.GONE && weiReason_iv.getVisibility() == View.GONE) {
            llOther.setVisibility(View.GONE);
        }
    }

    private void setCardInfo() {
        // Leaves the card untouched when either the hotel detail or the book model extra is
        // missing. Below this guard, confirmBean.getRoom() is read unchecked.
        if (initDetailBean == null || initBookBean == null) return;
        /**
         * 设置酒店信息
         **/
        hotel_name.setText(initDetailBean.getNameCn());
        if (isXieyi) {
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }
        // The room line joins the room name and the rate plan name with a "|" separator.
        room_info.setText(confirmBean.getRoom().getRname() + "|" + initBookBean.getPlanName());
        String paymentType = AppUtils.getPaymentType(initBookBean.getPaymentType());
        hotelBookPayTypeTv.setVisibility(!NiceUtil.isEmpty(paymentType) ? View.VISIBLE : View.GONE);
        hotelBookPayTypeTv.setText(paymentType);

        /**
         * 设置入住离店时间
         **/
        if (!TextUtils.isEmpty(checkIn) && !TextUtils.isEmpty(checkOut)) {
            // Expects dates in "yyyy-MM-dd" form: substring(5) drops the year and its dash, the
            // remaining month–day dash becomes the month character, and the day character is
            // appended.
            tvCheckInDate.setText(checkIn.substring(5).replace("-", "月") + "日");
            tvCheckOutDate.setText(checkOut.substring(5).replace("-", "月") + "日");
            tvTotalNight.setText("共" + TimeUtils.compareDay(checkIn, checkOut) + "晚");
        }

        // cardRoomNum is the raw string extra, shown with the rooms suffix. It is separate from
        // the numeric mRoomNum used in the price sums.
        tvCardRoomNums.setText(cardRoomNum + "间");


    }

    private void setApprovePsgs() {

        // Hides the approval section and stops when the book model or its approval list is missing
        // or empty. approveAdapter stays null in that case.
        if (confirmBean.getBookModel() == null || confirmBean.getBookModel().getApprovedReqs() == null || confirmBean.getBookModel().getApprovedReqs().size() <= 0) {
            approveStatus_vg.setVisibility(View.GONE);
            return;
        }
        tvApprovename.setText("审批级别 - " + confirmBean.getBookModel().getAppRuleName());
        //这里处理展开的字段
        approveAdapter = new HotelConfirmPersionStateAdapter(this, MUtils.getHotelConfirmApproveMapUtils(confirmBean.getBookModel().getApprovedReqs()));
        expandableListView.setAdapter(approveAdapter);

        // Opens the first approval group, then scrolls back to the top, since the expansion can
        // shift the scroll position.
        expandableListView.expandGroup(0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void initListener() {
        llBottomPrice.setOnClickListener(this);
        button1_tv.setOnClickListener(this);
        ivLocation.setOnClickListener(this);

        // The passenger list and the approval list share one accordion behavior. The flag selects
        // which adapter's group count bounds the collapse loop.
        setExpandableListView(psgs_lv, true);

        setExpandableListView(expandableListView, false);

    }

    /**
     * Installs an expand listener that collapses every other group, so at most one group stays
     * open. For example, expanding group 2 of 4 collapses groups 0, 1 and 3.
     */
    private void setExpandableListView(final MyExpandableListView expandableListView, final boolean isFromPsg) {
        /**
         * 展开一组时收起其他组
         */
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (isFromPsg) {
                    // Uses psgAdapter, which initView sets only when confirmBean and its book
                    // model exist.
                    for (int i = 0; i < psgAdapter.getGroupCount(); i++) {
                        if (groupPosition != i) {
                            expandableListView.collapseGroup(i);
                        }
                    }
                } else {
                    // Uses approveAdapter, which setApprovePsgs sets only when approval requests
                    // exist.
                    for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                        if (groupPosition != i) {
                            expandableListView.collapseGroup(i);
                        }
                    }
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_book_location:
                // The map screen is opened only when a location extra was passed. It receives
                // latitude and longitude as strings plus the name and address, all inside a Bundle
                // stored under the "bundle" key.
                if (locationBean != null) {
                    Intent intentLocation = new Intent(this, HotelMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", String.valueOf(locationBean.getLatitude()));
                    bundle.putString("lng", String.valueOf(locationBean.getLongitude()));
                    bundle.putString("name", locationBean.getNameCn());
                    bundle.putString("addr", locationBean.getAddressCn());
                    intentLocation.putExtra("bundle", bundle);
                    startActivity(intentLocation);
                }
                break;
            case R.id.hotel_order_detail_click_pricedetail:
                //点击展示明细
                showPriceDialog();
                break;
            case R.id.hotel_order_detail_button1:
                if (AppUtils.checkFastClick()) {
                    // Same decision as the bottom-bar action: guarantee first for "ELONG" self-pay
                    // bookings that need one, otherwise order submission. The fast-click check
                    // drops rapid repeat taps.
                    if (isNeedGuarantee && "ELONG".equalsIgnoreCase(platform) && "SelfPay".equals(initBookBean.getPaymentType())) {
                        Intent intent = new Intent(this, HotelGuarantee2Activity.class);
                        intent.putExtra("confirmBean", confirmBean);
                        startActivity(intent);
                    } else {
                        getorderSubmit();
                    }
                }

                break;

        }
    }

    private void showPriceDialog() {
        // Passes the room total, i.e. the per-room rate total times the room count, and the
        // guarantee amount only when a guarantee is needed, else 0. It also passes whether the
        // payment type is "SelfPay", which reads getPaymentType without a null check.
        DialogUtil.showHotelPriceDialogNew(isShowFuwuFee, this, initBookBean.getPaymentType().equals("SelfPay"), totalRatePrice * mRoomNum, isNeedGuarantee ? mGuaranteePrices : 0d, isNeedGuarantee, fuwuPrice, mRoomNum, initBookBean.getRates());
    }

    /**
     * 获取订单详情后跳转支付或下单结果页
     *
     * @param bean
     */
    public void getOrderDetail(final HotelCreateResponseBean bean) {
        // The order-detail request needs the stored user for its user id and company id. With no
        // stored user, only the re-login toast below is shown.
        final UserBean userBean = SpUtil.getObject(context, UserBean.class);
        if (userBean != null) {
            Request request = new Request.Builder()
                    .setOrderNo(bean.getData().getOrderNo())
                    .setLoginuserid(String.valueOf(userBean.getId()))
                    .setCid(String.valueOf(userBean.getCompanyid()))
                    .setTag("per")
                    .build();
            // The JSON body is signed by CommonRequestParams.getSign and sent with the "xinglvand"
            // value and the global login key, the same pattern used by the other two calls in this
            // activity.
            String json = AppUtils.getJson(request);
            RxRetrofitManager.getInstance()
                    .setTag("getNewHotelOrderDetail")
                    .getApiService()
                    .getNewHotelOrderDetail(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                    .map(new Function<BaseResponseBean<HotelOrderDetailRoot>, BaseResponseBean<HotelOrderDetailRoot>>() {
                        @Override
                        public BaseResponseBean<HotelOrderDetailRoot> apply(BaseResponseBean<HotelOrderDetailRoot> hotelOrderDetailBaseResponseBean) throws Exception {
                            // Before the observer runs, copies the root's cancel flag (true only
                            // for the string "1") and its invoice mode into the nested order
                            // detail, so later screens read them from the detail object alone.
                            if (Utils.isNotNull(hotelOrderDetailBaseResponseBean.getData())
                                    && Utils.isNotNull(hotelOrderDetailBaseResponseBean.getData().getOrderDetail())) {
                                HotelOrderDetail orderDetail = hotelOrderDetailBaseResponseBean.getData().getOrderDetail();
                                orderDetail.setCancelOrder("1".equals(hotelOrderDetailBaseResponseBean.getData().getCancelOrder()));
                                orderDetail.setInvoiceMode(hotelOrderDetailBaseResponseBean.getData().getInvoiceMode());
                                hotelOrderDetailBaseResponseBean.getData().setOrderDetail(orderDetail);
                            }
                            return hotelOrderDetailBaseResponseBean;
                        }
                    })
                    .compose(RxTransformer.<BaseResponseBean<HotelOrderDetailRoot>>transformer())
                    .subscribe(new RxObserver<BaseResponseBean<HotelOrderDetailRoot>>(context, false) {
                        @Override
                        public void onSuccess(BaseResponseBean<HotelOrderDetailRoot> detailResp) {
                            // A re-login status goes to AppUtils.cxdl with the server message, and
                            // nothing else happens.
                            if (detailResp.getStatus() == RxTransformer.STATUS_RELOGIN) {
                                AppUtils.cxdl(HotelBookConfirmActivity.this.context, detailResp.getMsg(), detailResp.getAndDedicatedResult());
                            } else {
                                // An isShowPay value of 1 first calls jumpToOrderList with
                                // "hotel", then loads the pay order with a last-pay time of 0. Any
                                // other value opens the result screen with the create response,
                                // status and message.
                                if (detailResp.getData().getIsShowPay() == 1) {
                                    jumpToOrderList("hotel");
                                    getPayOrder(detailResp.getData().getOrderDetail(), HotelBookConfirmActivity.this, bean.getData().getOrderNo(), "newHotel", 0L);
                                } else {
                                    Intent intent = new Intent(HotelBookConfirmActivity.this, HotelCreateStatueActivity.class);
                                    intent.putExtra("createResponseBean", bean);
                                    intent.putExtra("status", detailResp.getStatus());
                                    intent.putExtra("message", detailResp.getMsg());
                                    // Trip-apply context is forwarded only when this screen was
                                    // opened from a trip application, so the result screen can
                                    // carry the route bean onward.
                                    if (fromTripApply) {
                                        intent.putExtra("fromTripApply", true);
                                        intent.putExtra("crmTripRouteBean", routeBean);
                                    }
                                    startActivity(intent);
                                }
                            }

                        }

                        @Override
                        public void onFailed(BaseResponseBean<HotelOrderDetailRoot> mBean) {
                            super.onFailed(mBean);
                        }

                        @Override
                        public void onErrors(Throwable throwable) {
                            super.onErrors(throwable);
                        }
                    });
        } else {
            ToastUtils.showTextToast("登陆状态过期，请退出重新登录！");
        }

    }

    public void getPayOrder(final HotelOrderDetail mBean, final Context context, final String orderNo, final String fromFlag, final Long lastPaytime) {
        HashMap<String, String> payOrderParams = new HashMap<>();
        // A null order number is sent as an empty string, so the request body always contains the
        // orderNo key.
        payOrderParams.put("orderNo", orderNo == null ? "" : orderNo);
        String json = AppUtils.dataToJson(payOrderParams);
        RxRetrofitManager.getInstance()
                .setTag("getPayOrder1")
                .getApiService()
                .getPayOrder1(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<PayOrderBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<PayOrderBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<PayOrderBean> bean) {
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                        } else {
                            // Hands the server's pay-order data, together with the order detail
                            // and the original arguments, to gotoPaylist.
                            gotoPaylist(mBean, context, orderNo, fromFlag, lastPaytime, bean.getData());
                        }

                    }

                });
    }

    /**
     * Both the pay order and the order detail are stored under their class names as extra keys.
     * The pay order's total price becomes the "price" extra and is also written into the detail.
     */
    public void gotoPaylist(HotelOrderDetail detail, Context context, String orderNo, String fromFlag, Long lastPaytime, PayOrderBean bean) {
        Intent intent = new Intent(context, PayListActivity.class);
        intent.putExtra(PayOrderBean.class.getName(), bean);
        intent.putExtra(HotelOrderDetail.class.getName(), detail);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("fromFlag", fromFlag);
        intent.putExtra("price", bean.getTotalPrice());
        detail.setTotalPrice(bean.getTotalPrice());
        intent.putExtra("lastPaytime", lastPaytime);
        // Only the flags "traingq" and "train" switch on the last-pay-time display. This screen
        // passes "newHotel", so the flag is not set on this path.
        if (fromFlag.equals("traingq") || fromFlag.equals("train")) {
            intent.putExtra("showLastPayTime", true);
        }
        context.startActivity(intent);
    }

    /**
     * 提交下单
     **/
    private void getorderSubmit() {
        // Nothing is sent without a confirm bean. The stored user read below is dereferenced
        // without a check, so a logged-in user is assumed.
        if (confirmBean == null) return;
        MobclickAgent.onEvent(context, "hotel_place_order");
        final UserBean bean = SpUtil.getObject(context, UserBean.class);
        HotelCreateParamBean createParamNewBean = new HotelCreateParamBean();
        // The create request carries the token and signature from the confirm bean. The only data
        // taken from this screen is the customer number from shared preferences ("cardnum",
        // default empty), the user id, overRate, the route id, the service-fee flag and overType.
        createParamNewBean.setVelratro_token(confirmBean.getVelratro_token());

        HotelCreateParamBean.BookBean bookBean = new HotelCreateParamBean.BookBean();
        bookBean.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        bookBean.setCreateBy("" + bean.getId());
        bookBean.setSignature(confirmBean.getBookModel().getSignature());
        bookBean.setOverRate(overRate);
        createParamNewBean.setBook(bookBean);
        // tripRouteId is 0 unless the trip-apply extra supplied a route.
        createParamNewBean.setTravelRouteId(tripRouteId);
        //增加服务费
        createParamNewBean.setShowServiceCharge(isShowFuwuFee);
        createParamNewBean.setOverType(overType);

        String json = AppUtils.getJson(createParamNewBean);
        RxRetrofitManager.getInstance()
                .setTag("hotelNewBookSubmit")
                .getApiService()
                .getNewHotelBookCreate(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<HotelCreateResponseBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelCreateResponseBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelCreateResponseBean> bean) {
                        // A re-login status goes to AppUtils.cxdl. Success with no data stops
                        // silently. Otherwise a success analytics event is logged and
                        // getOrderDetail decides between payment and the result screen.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(HotelBookConfirmActivity.this.context, bean.getMsg(), bean.getAndDedicatedResult());
                        } else {
                            //获取下单成功后的数据
                            HotelCreateResponseBean data = bean.getData();
                            if (data == null) return;
                            MobclickAgent.onEvent(HotelBookConfirmActivity.this.context, "hotel_success_order");
                            getOrderDetail(data);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelCreateResponseBean> bean) {
                        // A failed response opens the result screen with the server's own status
                        // and message.
                        Intent intentFailed = new Intent(HotelBookConfirmActivity.this, HotelCreateStatueActivity.class);
                        intentFailed.putExtra("status", bean.getStatus());
                        intentFailed.putExtra("message", bean.getMsg());
                        startActivity(intentFailed);
                    }

                    @Override
                    public void onErrors(Throwable throwable) {
                        // A transport or parsing error opens the result screen with a fixed status
                        // of 500 and a generic order-creation failure message.
                        Intent intentException = new Intent(HotelBookConfirmActivity.this, HotelCreateStatueActivity.class);
                        intentException.putExtra("status", 500);
                        intentException.putExtra("message", "订单创建失败");
                        startActivity(intentException);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels through ApiCancleManager whatever was registered under the "hotelNewBookSubmit"
        // tag, the tag set on the create call. The other two calls use different tags.
        ApiCancleManager.getInstance().cancel("hotelNewBookSubmit");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the base activity's creation first, then binds the annotated view fields to this
        // activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
