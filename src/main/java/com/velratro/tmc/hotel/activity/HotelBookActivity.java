/*
 * Drives the hotel booking form for one chosen rate plan, from reading the launch extras through
 * to handing a confirmed order to HotelBookConfirmActivity. initData turns the incoming guests
 * into totalRoomLists, with one inner list per room, and that list is the state nearly every
 * method reads or rewrites. getData starts a chain of requests: booking init fills initBookBean,
 * then the approval-rule request sets approveType, prices and reasons, and sometimes the approver
 * request follows. Changes to rooms, guests or arrival time re-run setRoomNumsAndPriceStr and
 * usually the approval lookup. Submitting runs prepareToCommit, then checkOrderComplete, an
 * optional over-standard dialog, checkHotelRepeatOrder, checkPriceValidate, getBookConfirmValidate
 * and finally hotelNewBookConfirm.
 */
package com.velratro.tmc.hotel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.MyList;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.ApplyNoChoseActivity;
import com.velratro.tmc.common.CommonCenterActivity;
import com.velratro.tmc.common.EditEmployeeInfoActivity;
import com.velratro.tmc.common.OrderContactsListActivity;
import com.velratro.tmc.common.OtherReasonActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.bean.ApplyNoBean;
import com.velratro.tmc.common.bean.DictionaryBean;
import com.velratro.tmc.common.bean.RequestApplyNoListBean;
import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.common.bean.newModel.NightlyRateReq;
import com.velratro.tmc.common.dialog.ItemSpace;
import com.velratro.tmc.common.dialog.ItemSpaceViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.common.dialog.SelectDate;
import com.velratro.tmc.common.dialog.SelectDateViewBinder;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.Func;
import com.velratro.tmc.hotel.ReadBean;
import com.velratro.tmc.hotel.ReadBeanDialogTitleViewBinder;
import com.velratro.tmc.hotel.ReadBeanDialogViewBinder;
import com.velratro.tmc.hotel.ReadBeanViewBinder;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.adapter.HotelBookPsgNewAdapter;
import com.velratro.tmc.hotel.adapter.HotelViolateAdapter;
import com.velratro.tmc.hotel.bean.HotelNewApproveBean;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean;
import com.velratro.tmc.hotel.bean.HotelNewBookInitBean;
import com.velratro.tmc.hotel.bean.HotelNewCheckPriceBean;
import com.velratro.tmc.hotel.bean.HotelNewInitBean;
import com.velratro.tmc.hotel.bean.HotelNewTimeBean;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;
import com.velratro.tmc.hotel.bean.SimilarityOrderModel;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RateDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RuleBookingDTO;
import com.velratro.tmc.hotel.viewbinder.SimilarityOrderModelViewBinder;
import com.velratro.tmc.hotel.viewbinder.hotel.BottomBarFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.CrmCompanyServiceFee;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.SelectionBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.KeyToStringUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.dialog.PlaneOneColorDialog;
import com.velratro.tmc.views.dialog.bean.DialogListBean;
import com.blankj.rxbus.RxBus;
import com.google.gson.reflect.TypeToken;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.filterbar.FilterBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity registers itself as the listener for the guest adapter, the approver adapter, the
 * radio group, the reason grid and the desensitisation-setting lookup, so all of those callbacks
 * land in methods of this class and share its fields.
 */
public class HotelBookActivity extends BaseActivity implements HotelBookPsgNewAdapter.OnPsgClickListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, HotelApproveLevelNewAdapter.OnCheckedClickListener, AdapterView.OnItemClickListener, Utils.GetDeseSetSuccess {

    /**
     * Request tag for the booking-init call, so onDestroy can cancel that call by the same name.
     */
    private static final String INIT_DATA = "hotelBookInit";
    @BindView(R.id.TitleLeftIV)
    ImageView TitleLeftIV;

    @BindView(R.id.room_info)
    TextView room_info;
    @BindView(R.id.hotel_name)
    TextView hotel_name;
    @BindView(R.id.hotel_book_click_pricedetail)
    LinearLayout hotelBookClickPricedetail;
    /**
     * Shows the approver choices returned by getApprovePsgs; initListener makes it an accordion in
     * which only one group stays open.
     */
    @BindView(R.id.expandableListView)
    MyExpandableListView expandableListView;

    /**
     * Shows totalRoomLists through HotelBookPsgNewAdapter, one group per room; every group is
     * expanded in initListener and group clicks are consumed.
     */
    @BindView(R.id.psg_expandable_listview)
    MyExpandableListView psgExpandableListView;

    /**
     * Shows the total to pay, room price times rooms plus service fee, as written by
     * setRoomNumsAndPriceStr.
     */
    @BindView(R.id.price_pay)
    TextView price_pay;
    /**
     * Payment label set in setRoomNumsAndPriceStr: online prepay for "Prepay", pay at hotel for
     * any other payment type.
     */
    @BindView(R.id.price_name)
    TextView price_name;
    @BindView(R.id.hotelBookPayTypeTv)
    TextView hotelBookPayTypeTv;
    @BindView(R.id.hotel_book_commit)
    TextView hotelBookCommit;

    /**
     * Its children are collected into rbs by initRbs, and updateCardViewInfo checks the first one.
     */
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Approver section; it is made visible only when getApprovePsgs returns a non-empty list.
     */
    @BindView(R.id.item_approve)
    LinearLayout itemApprove;
    /**
     * Container for the over-standard reason grid, toggled together with weiItem by setweiReason.
     */
    @BindView(R.id.item_wei_reason)
    LinearLayout itemWeiReason;
    @BindView(R.id.hotel_book_paytype)
    LinearLayout hotelBookPaytype;
    @BindView(R.id.hotel_book_send)
    LinearLayout btmSend;
    @BindView(R.id.contact)
    ItemView contact;
    @BindView(R.id.tel)
    ItemView tel;
    @BindView(R.id.email)
    ItemView email;
    /**
     * Travel application number; its text is read at submit as the travel number and is filled or
     * cleared through setApplyNo.
     */
    @BindView(R.id.hotel_book_applyNo)
    ItemViewCorner applyNo;
    /**
     * Shows the latest arrival hour chosen by the user (for example "18:00"); the same text is
     * sent as latestcheckInTime and latestCheckTime.
     */
    @BindView(R.id.keepTime)
    ItemViewCorner timeKeep;
    /**
     * Free-text travel purpose; it is hidden when a dictionary entry other than the "other" entry
     * is chosen, and its content is submitted as the travel reason.
     */
    @BindView(R.id.chuchaiReason)
    ItemViewCorner chuchaiReason;
    /**
     * Shows the over-standard description built by getWeiItem.
     */
    @BindView(R.id.weiItem)
    ItemViewCorner weiItem;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.rl_contentall)
    RelativeLayout contentLayout;
    /**
     * Grid of over-standard reasons backed by violateLists; clicks arrive in onItemClick.
     */
    @BindView(R.id.violate_gv)
    MyGridView violateGv;
    @BindView(R.id.title)
    NewTitleView title;
    @BindView(R.id.cb_send_msg)
    CheckBox cbSendMsg;
    @BindView(R.id.cb_send_email)
    CheckBox cbSendEmail;

    /**
     * Shows the chosen purpose from dictionaryBeans; clicking it opens showPop unless setApplyNo
     * or getDictionaryList has removed its listener.
     */
    @BindView(R.id.dictionary)
    TextView dictionary;


    @BindView(R.id.dictionary_arrow)
    ImageView dictionaryArrow;

    @BindView(R.id.price_guarantee)
    TextView price_guarantee;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.iv_minus)
    ImageView ivMinus;

    /**
     * Room count display; it is capped at roomNums.size() wherever it is refreshed from
     * totalRoomLists.
     */
    @BindView(R.id.tvRoomNum)
    TextView tvRoomNum;

    @BindView(R.id.hotel_book_location)
    ImageView ivLocation;

    @BindView(R.id.crl_checkIn_date)
    TextView tvCheckInDate;

    @BindView(R.id.crl_checkOut_date)
    TextView tvCheckOutDate;

    @BindView(R.id.tv_total_night)
    TextView tvTotalNight;


    @BindView(R.id.cbtoman_showall)
    TextView showAllBtn;

    @BindView(R.id.ll_guarantee)
    View guarantee_ll;

    /**
     * Bottom price bar; its single HotelBottomBarData item carries prices, fee and guarantee
     * state, and it needs notifyDataSetChanged after each change.
     */
    @BindView(R.id.titleLay)
    FilterBar<HotelBottomBarData> bottomFilterBar;

    /**
     * Inline list of hotel notices, limited to four items taken from rrs.
     */
    @BindView(R.id.readLv)
    RecyclerView readLv;


    /**
     * Duplicate-order dialog; it is held in a field so its own submit and cancel callbacks can
     * dismiss it.
     */
    RecyclerBottomDialog dialog;
    PlaneOneColorDialog planeMulitColorDialog;

    /**
     * Bottom dialog listing every notice, rebuilt on each tap of the show-all button.
     */
    RecyclerBottomDialogNoTitle noTitleDialog;

    /**
     * Latest-arrival hour picker; it is held in a field so the item click can dismiss it.
     */
    RecyclerBottomDialog timeDialog;

    /**
     * Reused item list for noTitleDialog; it is cleared and refilled on each open.
     */
    Items noTitleDialogItems = new Items();

    /**
     * Rate plan from the launch intent; many methods dereference it without a check, so it must be
     * present.
     */
    private RatePlanDTO roomRateBean;

    /**
     * Booking model from the init response; it stays null until the response arrives, and
     * setRoomNumsAndPriceStr and showPriceDialog must not run before then.
     */
    private BookModel initBookBean;
    private List<UserBean> psgs;
    private HotelDetailDTO initDetailBean;
    private List<HotelNewApprovePsgsBean> approvesLists;
    private List<DictionaryBean> dictionaryBeans = new ArrayList<>();
    private List<HotelNewWeiReasonBean> violateLists;
    /**
     * Booking rules keyed by platform plus "_" plus booking rule ids, as built in
     * getNewHotelBookInit.
     */
    private Map<String, RuleBookingDTO> bookRulesMap;
    /**
     * Sent unchanged as the over-standard rule in the init request.
     */
    private String weiFlag;
    private String minCheckIn;
    private String checkIn;
    private String checkOut;
    /**
     * Normalised in initData to "" or the value passed in; "0" and "1" select different price and
     * reason paths in the later methods.
     */
    private String overType;
    private HotelViolateAdapter violateAdapter;
    /**
     * Name of the selected over-standard reason; it is emptied by setweiReason when no reason is
     * needed.
     */
    private String checkWeiDesc;
    private String weiReasonId;
    private boolean isNeedApprove;
    /**
     * True whenever approveType is anything but "-1"; checkOrderComplete then requires a reason.
     */
    private boolean isWei;
    /**
     * Set from the init response when coerceApprove is "1"; it forces the approver lookup and
     * bypasses the block on approveType "0" in prepareToCommit.
     */
    private boolean checkNeedApprove;
    private boolean isXieyi;
    private String approveType;
    private String approveId = "";
    /**
     * Travel-standard entries from the approval rule response; AppUtils.getMinPriceWithMappring
     * turns them into the price limit used for over-standard checks.
     */
    private List<String> weiDescLists;
    /**
     * Raw init response; it holds the room name, the hotel detail, the city level and the
     * guarantee rule used by later methods.
     */
    private HotelNewBookInitBean bean;
    private String approveName;
    private int holdPersions;
    private String weiOtherReason;
    private String partnerSelectRange;
    private String costCenterflag;
    private String projectCenterflag;
    private String chuChaiReasonflag;
    private String costCenterId;
    private String costCenterName;
    private String projectId;
    private String projectName;
    private int costPosition;
    private int projectPosition;
    /**
     * The rooms being booked: the outer index is the room and each inner list holds that room's
     * occupants. Many callbacks read and rewrite it, and its size normally tracks mRoomNum.
     */
    private List<List<UserBean>> totalRoomLists;
    private HotelApproveLevelNewAdapter approveNewAdapter;
    private MultiTypeAdapter readsAdapter;
    private Items readsItems;

    /**
     * Base notices added once in updateCardViewInfo; setRoomNumsAndPriceStr copies them into rrs
     * before adding the price-dependent entries.
     */
    private ArrayList<ReadBean> reads = new ArrayList<>();
    /**
     * Upper bound on the room count, applied together with the rate plan's allotment.
     */
    private final int MAX_ROOM_NUM = 5;

    private List<UserBean> allPsgs;
    private String prepayPrice;
    private boolean isOpenEye;
    private HotelBookPsgNewAdapter adapter;
    /**
     * Index into dictionaryBeans of the chosen purpose, with -1 meaning none; showPop uses it as
     * the preselected row.
     */
    private int mCurrentPosition_weiReason = -1;
    private String guaraStartTime;
    /**
     * Room-count options from 1 up to the cap; its size is the maximum enforced by the add button
     * and by checkOrderComplete.
     */
    private List<SelectionBean> roomNums;

    /**
     * Latest arrival hour, 0 to 23; hours below 7 are treated as the following morning in
     * selectLastTime.
     */
    private int guaranteeTime;
    /**
     * Hour options for the arrival picker, built once by getHotelTime.
     */
    private ArrayList<SelectDate> hotelNewTimeBeenList;
    private TripRouteMergeBean routeBean;
    private String lastArriveTime = "";
    private double overPrice;
    private String overItem;
    /**
     * Indices of checked approvers; checkOrderComplete only tests whether it is empty.
     */
    private Map<Integer, Boolean> approveFlagMap = new HashMap<>();
    /**
     * Current room count; it is -1 until initData sets it to the number of guests.
     */
    private int mRoomNum = -1;
    private HotelBottomBarData bottomBarData;
    /**
     * Whether the chosen arrival time falls inside the guarantee window of the rate plan; it is
     * set by selectLastTime.
     */
    private boolean isSelectTimeInStartAndEnd = false;
    private int nights;
    private boolean isNeedGuarantee = false;
    /**
     * Order total including the service fee when one applies; it is sent as the total rate.
     */
    private double orderTotalPrices;
    /**
     * Room price for all rooms without the fee; it is sent as the order total.
     */
    private double totalPrices;
    /**
     * Sum of one room's nightly rates rounded to two decimals.
     */
    private double totalRatePrice;
    /**
     * Arrival time as "yyyy-MM-dd HH:mm", passed to the confirm screen.
     */
    private String guaranteeAllTime;
    /**
     * Over-standard flag sent with the order; the approval rule sets it to "1" and guest changes
     * under forced approval reset it to "0".
     */
    private String checkWeiFlag = "0";
    /**
     * Guarantee amount from getGuaranteePrices; setRoomNumsAndPriceStr resets it to zero when no
     * guarantee is required.
     */
    private double guaranteePrice;
    private boolean isShowFuwuFee = false;
    private double fuwuPrice;
    /**
     * Trip application record; it is read only when fromTripApply is set.
     */
    private CrmAppform.ItemsModel tripApproveBean;
    private boolean fromTripApply;
    /**
     * Service fee settings from the intent, or the admin default when the intent has none.
     */
    private CrmCompanyServiceFee hotelFee;
    /**
     * Application number currently applied; refreshApplyNo compares it with the server list.
     */
    private String applyNoStr;
    /**
     * Set when the intent's overType was "-1"; it changes the over-standard text and shows the
     * reason section.
     */
    private boolean isQHz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_book;
    }


    /**
     * Runs before getData. It reads every launch extra, builds one room per guest and creates the
     * adapters the views need, so nothing here may depend on the init response.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The casts assume the launcher put these exact serializable types under these keys.
        roomRateBean = (RatePlanDTO) intent.getSerializableExtra("ratePlanDTO");
        bookRulesMap = (Map<String, RuleBookingDTO>) intent.getSerializableExtra("BookingRules");
        weiFlag = intent.getStringExtra("weiFlag");
        minCheckIn = intent.getStringExtra("minCheckIn");
        checkIn = intent.getStringExtra("checkIn");
        checkOut = intent.getStringExtra("checkOut");
        overType = intent.getStringExtra("overType");
        hotelFee = (CrmCompanyServiceFee) intent.getSerializableExtra("hotelFee");
        // Falls back to the admin-configured hotel fee when the launcher passed none.
        if (hotelFee == null) {
            hotelFee = AdminViewRuleUtil.INS.getHotelFuWuFei();
        }
        // overType is forced non-null so the later equals checks and bottomBarData.setOverType see
        // a string.
        if (overType == null) {
            overType = "";
        }
        // "-1" is turned into the isQHz flag and then cleared, so every later overType comparison
        // treats this case as empty.
        if ("-1".equals(overType)) {
            isQHz = true;
            overType = "";
        }
        isXieyi = intent.getBooleanExtra("xieyi", false);
        allPsgs = (List<UserBean>) intent.getSerializableExtra("psgs");
        holdPersions = intent.getIntExtra("holdPersions", 0);
        fromTripApply = intent.getBooleanExtra("fromTripApply", false);
        tripApproveBean = (CrmAppform.ItemsModel) intent.getSerializableExtra("crmTripBean");
        routeBean = (TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean");
        standardTripPsgs = (List<UserBean>) intent.getSerializableExtra("standardTripPsgs");
        // Guests from a trip application come from standardTripPsgs; otherwise all passed guests
        // are used.
        psgs = fromTripApply ? standardTripPsgs : allPsgs;
        // For one specific platform the guest list is cut to three; removing from the end keeps
        // the lower indices stable, so five guests lose indices 4 and 3.
        if (psgs.size() > 3 && "DOSSEN".equals(roomRateBean.getPlatform())) {
            for (int i = psgs.size() - 1; i > 2; i--) psgs.remove(i);
        }
        // Each guest starts in a room of their own, so the room count equals the guest count.
        mRoomNum = psgs.size();
        // The current allotment caps the room options; it must be set before initRoomNumsData runs
        // on the next line.
        onlyRoomNums = roomRateBean.getCurrentalloment();
        roomNums = initRoomNumsData();
        totalRoomLists = new ArrayList<>();
        // Wraps each guest in a single-occupant room. setRz(true) marks them as original guests,
        // which qiehuanChuChaiDanHao keeps, and the default cost and item ids record the starting
        // values.
        for (int i = 0; i < psgs.size(); i++) {
            List<UserBean> inLists = new ArrayList<>();
            psgs.get(i).setRz(true);
            psgs.get(i).setDefaultCostId(psgs.get(i).getCostId());
            psgs.get(i).setDefaultItemNumberId(psgs.get(i).getItemNumberId());
            inLists.add(psgs.get(i));
            totalRoomLists.add(inLists);
        }
        // Fetches formatted guest data, with the callback in the second listener slot.
        // weiDescLists and initBookBean are still null at this point, since no server response has
        // arrived yet.
        AppUtils.getNewPsgsFormat(context, totalRoomLists, weiDescLists, initBookBean, null, new AppUtils.OnPsgsFormatListener() {
            @Override
            public void onPsgsFormatSuccess(List<CustomerReqModel> newPsg) {
                for (int a = 0; a < totalRoomLists.size(); a++) {
                    for (int b = 0; b < totalRoomLists.get(a).size(); b++) {
                        for (int c = 0; c < newPsg.size(); c++) {
                            // Guests are matched by comparing the int id, turned into a string,
                            // with the returned userId.
                            if (String.valueOf(totalRoomLists.get(a).get(b).getId()).equals(newPsg.get(c).getUserId())) {
                                // Prefers the certNo field and falls back to certno when it is
                                // empty.
                                if (!StringUtils.isEmpty(newPsg.get(c).getCertNo())) {
                                    totalRoomLists.get(a).get(b).setCertno(newPsg.get(c).getCertNo());
                                } else {
                                    totalRoomLists.get(a).get(b).setCertno(newPsg.get(c).getCertno());
                                }
                                // An empty certificate type defaults to "1".
                                totalRoomLists.get(a).get(b).setCerttype(NiceUtil.isEmpty(newPsg.get(c).getCertType()) ? "1" : newPsg.get(c).getCertType());
                                totalRoomLists.get(a).get(b).setCerttypeName(KeyToStringUtil.getCertName(newPsg.get(c).getCertType()));
                                totalRoomLists.get(a).get(b).setsCert(newPsg.get(c).getsCert());
                                totalRoomLists.get(a).get(b).setsMobile(newPsg.get(c).getsMobile());
                                // Prefers phone over mobile for the guest's mobile number.
                                if (!StringUtils.isEmpty(newPsg.get(c).getPhone())) {
                                    totalRoomLists.get(a).get(b).setMobile(newPsg.get(c).getPhone());
                                } else {
                                    totalRoomLists.get(a).get(b).setMobile(newPsg.get(c).getMobile());
                                }

                                // Cost centre data is copied only when the guest has no cost id
                                // yet, so a value the user already chose is never overwritten; the
                                // returned code is stored as cost id, cost code and default id
                                // alike.
                                if (StringUtils.isEmpty(totalRoomLists.get(a).get(b).getCostId())) {
                                    if (!StringUtils.isEmpty(newPsg.get(c).getCostCode())) {
                                        totalRoomLists.get(a).get(b).setCostCode(newPsg.get(c).getCostCode());
                                        totalRoomLists.get(a).get(b).setCostId(newPsg.get(c).getCostCode());
                                        totalRoomLists.get(a).get(b).setDefaultCostId(newPsg.get(c).getCostCode());
                                    }
                                }
                                if (StringUtils.isEmpty(totalRoomLists.get(a).get(b).getCostName())) {
                                    if (!StringUtils.isEmpty(newPsg.get(c).getCostName())) {
                                        totalRoomLists.get(a).get(b).setCostName(newPsg.get(c).getCostName());
                                    }
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Marks the phone verification state on every room before the adapter first draws them.
        NiceUtil.forEach(totalRoomLists, AppUtils::setTellVerifyTrue);
        adapter = new HotelBookPsgNewAdapter(context, totalRoomLists,fromTripApply);
        adapter.setRoomNum(mRoomNum);
        // Nights stay 0 unless both dates are present.
        if (!TextUtils.isEmpty(checkIn) && !TextUtils.isEmpty(checkOut)) {
            nights = TimeUtils.compareDay(checkIn, checkOut);
        }
        violateLists = new ArrayList<>();
        violateAdapter = new HotelViolateAdapter(this, violateLists);
        violateGv.setAdapter(violateAdapter);

        /**
         * 信息展示
         */
        readsAdapter = new MultiTypeAdapter();
        readsItems = new Items();
        // Inline notice rows have an empty click handler; details are reached through the show-all
        // dialog.
        readsAdapter.register(ReadBean.class, new ReadBeanViewBinder(new OnItemClick<ReadBean>() {

        }));
        readsAdapter.setItems(readsItems);
        readLv.setLayoutManager(new LinearLayoutManager(context));
        readLv.setAdapter(readsAdapter);
        // Starts the application-number lookup at once, so a single matching number can be filled
        // in before the init response arrives.
        refreshApplyNo();
        // The result comes back through onGetDeseSetSuccess, which refreshes the guest list.
        Utils.getDeseSet(this);
    }

    /**
     * Starts the request chain: init, then the approval rule, then possibly the approvers.
     */
    @Override
    protected void getData() {
        getNewHotelBookInit();
    }


    /**
     * Clamps the allotment to the range 1 to MAX_ROOM_NUM, with 0 or less meaning the maximum: 0
     * gives 5, 3 gives 3 and 8 gives 5. It then builds the options "1" to max and marks the one
     * equal to mRoomNum as selected.
     */
    private List<SelectionBean> initRoomNumsData() {
        List<SelectionBean> res = new ArrayList<>();
        int max = onlyRoomNums <= 0 ? MAX_ROOM_NUM : onlyRoomNums >= MAX_ROOM_NUM ? MAX_ROOM_NUM : onlyRoomNums;
        for (int i = 1; i <= max; i++) {
            res.add(new SelectionBean(i + "", i == mRoomNum));
        }
        return res;
    }


    private List<UserBean> standardTripPsgs;

    /**
     * Unregisters the EventBus subscriber and cancels the tagged requests listed below; requests
     * under other tags are not cancelled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ApiCancleManager.getInstance().cancel(INIT_DATA);
        ApiCancleManager.getInstance().cancel("getHotelNewApprovesRule");
        ApiCancleManager.getInstance().cancel("getNewHotelBookApprovePsgs");
        ApiCancleManager.getInstance().cancel("hotelcityCode");
    }

    /**
     * Builds rbs, labels the reason title through NameByCardNumUtil, wires the purpose picker and
     * starts loading the purpose dictionary.
     */
    @Override
    protected void findViews() {
        initRbs();
        NameByCardNumUtil.chaobiaoName(weiReasonTitle);
        dictionary.setOnClickListener(this);
        dictionaryArrow.setOnClickListener(this);
        getDictionaryList();
        chuchaiReason.titleLayGONE();

    }

    @BindView(R.id.tv_weiReason_title)
    TextView weiReasonTitle;


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < rbs.length; i++) {
            int id = rbs[i].getId();
        }
    }

    /**
     * Radio buttons taken from rg by initRbs; index 0 must exist, because updateCardViewInfo
     * checks it.
     */
    RadioButton[] rbs;

    /**
     * Casts every child of rg to RadioButton, so rg must hold only RadioButtons.
     */
    private void initRbs() {
        int childCount = rg.getChildCount();
        rbs = new RadioButton[childCount];
        for (int i = 0; i < childCount; i++) {
            rbs[i] = (RadioButton) rg.getChildAt(i);
        }
    }


    /**
     * Runs after initData, so the adapter and totalRoomLists already exist here.
     */
    @Override
    protected void initView() {
        tvRoomNum.setText(totalRoomLists.size() + "");
        // Each tap rebuilds the full notice dialog: a String header item followed by the filtered
        // rrs, with each item type bound to its own view binder.
        showAllBtn.setOnClickListener(v -> {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            noTitleDialogItems.clear();
            noTitleDialogItems.add("title");
            noTitleDialogItems.addAll(Func.Companion.filter(rrs));
            noTitleDialog = new RecyclerBottomDialogNoTitle.Builder<>(context)
                    .setItems(noTitleDialogItems)
                    .setAdapter(adapter)
                    .setTitleName("")
                    .build();
            noTitleDialog.mIsRecyclerViewTransparent = true;
            noTitleDialog.mIsBackGroudTransparent = true;
            // Tapping a notice row shows its title and text in a popup card.
            noTitleDialog.getAdapter().register(ReadBean.class, new ReadBeanDialogViewBinder(new OnItemClick<ReadBean>() {
                @Override
                public void onClick(ReadBean s) {
                    super.onClick(s);
                    ArrayList<PopupInfo> infos = new ArrayList<>();
                    infos.add(new PopupInfo(s.getTitle(), s.getInfo()));
                    Func.Companion.showHotelListInfoCardPopUp(context, infos);
                }
            }));

            noTitleDialog.getAdapter().register(String.class, new ReadBeanDialogTitleViewBinder(new OnItemClick<String>() {
                @Override
                public void onClick(String s) {
                }
            }));
            noTitleDialog.showDialog();
        });

        // The bottom bar's next button runs the same check as the commit button. When the rate
        // requires ID numbers, the names of guests without a certificate number are joined, and
        // any such name blocks submission with a notice.
        bottomFilterBar.ready(new BottomBarFilterBarViewBinder(s -> {
            if (AppUtils.checkFastClick()) {
                if (roomRateBean.isNeedIdNo()) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < totalRoomLists.size(); i++) {
                        for (int p = 0; p < totalRoomLists.get(i).size(); p++) {
                            if (NiceUtil.isEmpty(totalRoomLists.get(i).get(p).getCertno())) {
                                sb.append(totalRoomLists.get(i).get(p).getName());
                            }
                        }
                    }

                    if (NiceUtil.isEmpty(sb.toString())) {
                        prepareToCommit();
                    } else {
                        DialogUtil.showDialog(context, "温馨提示", "知道了", "", "预订该酒店需要身份证信息，请为" + sb.toString() + "添加信息后在预订", null);
                    }
                } else {
                    prepareToCommit();
                }

            }
        }), data -> {
        }, null);
        bottomFilterBar.register(HotelBottomBarData.class, new HotelBottomShowFilterBarViewBinder());
        bottomFilterBar.addData(bottomBarData = new HotelBottomBarData());
        // Before the bar expands, the price data is refreshed without opening the price dialog,
        // but only once the init response exists.
        bottomFilterBar.setShowBeforeCallBack(v -> {
            if (initBookBean != null) {
                showPriceDialog(false);
            }
        });
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setNextName("下一步");
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        bottomBarData.setOverType(overType);
        bottomBarData.setCofirm(true);
        bottomFilterBar.notifyDataSetChanged();
        // Hides the bottom bar while the soft keyboard is up so it does not cover the inputs.
        SoftHideKeyBoardUtil.assistActivity(this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                bottomFilterBar.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                bottomFilterBar.setVisibility(View.VISIBLE);
            }
        });
        psgExpandableListView.setAdapter(adapter);
        // Prefills the contact fields from the logged-in user. The SMS and email checkboxes start
        // checked and enabled only when a mobile number or email exists, and are otherwise greyed
        // out.
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        if (userBean != null) {
            tel.setNumOfEditText();
            contact.setContent(userBean.getName());
            tel.setContent(userBean.getMobile());
            email.setContent(userBean.getEmail());
            if (!TextUtils.isEmpty(userBean.getMobile())) {
                cbSendMsg.setChecked(true);
                cbSendMsg.setEnabled(true);
                cbSendMsg.setClickable(true);
                cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            } else {
                cbSendMsg.setChecked(false);
                cbSendMsg.setEnabled(false);
                cbSendMsg.setClickable(false);
                cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
            }
            //判断是否有邮箱，有默认发送邮件 内容为空不发送邮件
            if (!TextUtils.isEmpty(userBean.getEmail())) {
                cbSendEmail.setChecked(true);
                cbSendEmail.setEnabled(true);
                cbSendEmail.setClickable(true);
                cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            } else {
                cbSendEmail.setChecked(false);
                cbSendEmail.setEnabled(false);
                cbSendEmail.setClickable(false);
                cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
            }
        }
        // The shown room count never exceeds the number of room options.
        if (null != totalRoomLists && roomNums != null) {
            if (totalRoomLists.size() > roomNums.size()) {
                tvRoomNum.setText(roomNums.size() + "");
            } else {
                tvRoomNum.setText(totalRoomLists.size() + "");
            }
        }
        setApplyNoVisibleOrGone(applyNo);
        costCenterflag = setCostCenterFlag();
        projectCenterflag = setProjectCenterFlag();
        chuChaiReasonflag = setChuChaiReason();
        // A purpose flag of "1" marks the purpose as required, both in this hint and in
        // checkOrderComplete's -9 code.
        String travleDec = chuChaiReasonflag.equals("1") ? "请输入出差目的（必填）" : "请输入出差目的";
        chuchaiReason.setContentHint(travleDec);

        View dictionaryLay = findViewById(R.id.dictionaryLay);
        // The purpose row is hidden when the admin rule disables it, but a trip application with a
        // reason shows it again below.
        dictionaryLay.setVisibility(AdminViewRuleUtil.INS.isCloseApplyNoReason() ? View.GONE : View.VISIBLE);
        if (isXieyi) {
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }
        // A trip application's reason is fixed into the purpose field and cannot be edited.
        if (fromTripApply && !TextUtils.isEmpty(tripApproveBean.getTravelreason())) {
            dictionaryLay.setVisibility(View.VISIBLE);
            chuchaiReason.setNoFoucesTrip(tripApproveBean.getTravelreason());
            chuchaiReason.setContent(tripApproveBean.getTravelreason());
        }
    }


    /**
     * Builds the over-standard text only when the average nightly rate exceeds the lowest standard
     * d. For a rate of 520 and d of 450, approveType "1" or "2" names the 450 limit, and "0" with
     * isQHz also names the excess of 70. If the rate is within d, overItem keeps its previous
     * value.
     */
    private String getWeiItem() {
        double d = AppUtils.getMinPriceWithMappring(weiDescLists);
        if (roomRateBean.getAverageRate() > d) {
            if ("1".equals(approveType)) {
                overItem = "您超出了不得高于" + d + "元的差旅标准";
            } else if ("2".equals(approveType)) {
                overItem = "您超出了不得高于" + d + "元的差旅标准";
            } else if ("6".equals(approveType) || "7".equals(approveType)) {
                DialogListBean obj = SpUtil.getObject(DialogListBean.class);
                // For types "6" and "7" the stored city entry supplies the name in the text, and
                // the generic text is used when none is stored.
                overItem = obj != null ? "当前城市超出了" + new StringBuilder(obj.getName()).append("不得高于").append(d).append("元").toString() + "的差旅标准" : "您超出了不得高于" + d + "元的差旅标准";
            } else if ("0".equals(approveType)) {
                if (isQHz) {
                    overItem = "您超出了该城市不得高于" + d + "元的差旅政策，超标金额" + (roomRateBean.getAverageRate() - d) + "元，不允许预订";
                } else {
                    overItem = "您超出了差旅标准,不可预订";
                }
            } else {
                overItem = "";
            }
        }
        return overItem;
    }

    /**
     * The reason section appears only when is holds and overType is "1" or isQHz is set; the
     * reasons are then loaded into violateLists. Otherwise every reason field is cleared, so no
     * earlier choice is sent with the order.
     */
    private void setweiReason(boolean is) {
        if (is && ("1".equals(overType) || isQHz)) {
            weiItem.setVisibility(View.VISIBLE);
            weiItem.setContent(getWeiItem());
            weiItem.setContentColor();
            itemWeiReason.setVisibility(View.VISIBLE);
            MUtils.choseWeireasonNew(this, "hotel", new MUtils.OnWeibeiNewListener() {
                @Override
                public void onSureClick(List<HotelNewWeiReasonBean> violateLists) {
                    HotelBookActivity.this.violateLists.clear();
                    HotelBookActivity.this.violateLists.addAll(violateLists);
                    violateAdapter.notifyDataSetChanged();
                }
            });
        } else {
            weiItem.setVisibility(View.GONE);
            itemWeiReason.setVisibility(View.GONE);
            checkWeiDesc = "";
            weiReasonId = "";
            weiOtherReason = "";
            overItem = "";
        }
    }

    /**
     * Reads the company product settings, which must already be stored in SpUtil. A travelorder
     * value that is empty or "2" hides the application number row, partnerSelectRange is kept for
     * the shared-room rules, and the hint style is applied.
     */
    private void setApplyNoVisibleOrGone(ItemViewCorner applyNo) {
        ComSettingBean comSettingBean = SpUtil.getObject(context, ComSettingBean.class);
        MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> proconfvalueBeanList = comSettingBean.getProductSet().getProconfValue();
        String traveorder = proconfvalueBeanList.get("travelorder");
        if (TextUtils.isEmpty(traveorder) || traveorder.equals("2")) {
            applyNo.setVisibility(View.GONE);
        }
        partnerSelectRange = proconfvalueBeanList.get("partnerSelectRange");
        applyNoUI(context, applyNo, proconfvalueBeanList);
        // A trip application supplies a fixed application number and reason.
        if (fromTripApply && !TextUtils.isEmpty(tripApproveBean.getApprovalnoOrExternalOrderNo())) {
            applyNo.setNoFoucesTrip(tripApproveBean.getApprovalnoOrExternalOrderNo());
            applyNo.setContent(tripApproveBean.getApprovalnoOrExternalOrderNo());
            dictionary.setText(tripApproveBean.getTravelreason());
        }
    }

    /**
     * Listeners are attached after the views and adapter exist; the adapter set here is the guest
     * adapter created in initData.
     */
    @Override
    protected void initListener() {
        adapter.setListener(this);
        title.setTitleClickListener(this);
        rg.setOnCheckedChangeListener(this);
        violateGv.setOnItemClickListener(this);
        // The phone and email edit listeners enable their send checkboxes as the content changes.
        tel.setEditTextListener(context, "phone", tel.getContent().trim(), cbSendMsg);
        email.setEditTextListener(context, "email", email.getContent().trim(), cbSendEmail);
        expandableListView.setOnGroupExpandListener(groupPosition -> {
            if (approveNewAdapter != null) {
                int count = approveNewAdapter.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        // 伸缩其他不是自己点击的列表项
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        // The title's extra button returns to the trip application detail when launched from one,
        // and otherwise to the hotel search; both finish this screen.
        title.setMore(fromTripApply ? R.drawable.return_trip_detail_icon : R.drawable.toolbar_back_home_b_ic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromTripApply) {
                    Intent intent = new Intent(HotelBookActivity.this, ApplyNoDetailActivity.class);
                    intent.putExtra("orderNo", routeBean.getApprovalno());
                    intent.putExtra("listApprove", true);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(HotelBookActivity.this, HotelQueryActivity.class));
                    finish();
                }

            }
        });
        // Expands every room group, and the click listener below returns true so groups can never
        // be collapsed.
        int groupCount = psgExpandableListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            psgExpandableListView.expandGroup(i);
        }
        psgExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return true;
            }
        });
    }

    /**
     * Receives an edited employee through EventBus and replaces the guest whose id equals the old
     * id, at the same index in each room. oldID must be numeric, because Integer.parseInt throws
     * otherwise. Approval data is then fetched again for the new guest set.
     */
    @Subscribe
    public void onRefreshBookEvent(OrderEmpEvent event) {
        UserBean userBean = event.getInfo();
        String oldID = event.getOldInfo();
        if (null != userBean && null != oldID) {
            if (totalRoomLists.size() <= 0) return;
            for (int i = 0; i < totalRoomLists.size(); i++) {
                List<UserBean> inLists = totalRoomLists.get(i);
                if (null != inLists && inLists.size() > 0) {
                    for (int j = 0; j < inLists.size(); j++) {
                        int id = inLists.get(j).getId();
                        if (Integer.parseInt(oldID) == id) {
                            inLists.remove(j);
                            inLists.add(j, userBean);
                        }
                    }
                }
            }
            // Under forced approval the approvers are fetched directly with the flag reset to "0";
            // otherwise the rule lookup decides whether approvers are needed.
            if (checkNeedApprove) {
                checkWeiFlag = "0";
                getApprovePsgs(true);
            } else {
                getHotelNewApprovesRule();
            }
            NiceUtil.forEach(totalRoomLists, AppUtils::setTellVerifyTrue);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The guest list and the room plus and minus buttons are enabled only when isAllowBook returns
     * true.
     */
    @Override
    protected void setViews() {
        psgExpandableListView.setClickable(isAllowBook());
        ivMinus.setEnabled(isAllowBook());
        ivAdd.setEnabled(isAllowBook());

    }


    /**
     * The "other reason" item opens a text editor with request code 70 and the current text, and
     * the result comes back under result code 69. Any other item is selected alone, and its id and
     * name become the chosen reason.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HotelNewWeiReasonBean bean = violateLists.get(position);
        if (null != bean) {
            if (bean.getName().equals("其他原因")) {
                Intent intent = new Intent(this, OtherReasonActivity.class);
                intent.putExtra("reasonValue", weiOtherReason);
                intent.putExtra("reasonPosition", position);
                startActivityForResult(intent, 70);
            } else {
                for (HotelNewWeiReasonBean rs : violateLists) {
                    rs.setChecked(false);
                }
                bean.setChecked(true);
                violateAdapter.notifyDataSetChanged();
                weiReasonId = String.valueOf(bean.getId());
                checkWeiDesc = bean.getName();
            }
        }
    }


    /**
     * 获取预定前酒店初始化信息
     */
    private void getNewHotelBookInit() {
        String roomKey = roomRateBean.getPlatform() + "_" + roomRateBean.getBookingRuleIds();
        RuleBookingDTO book = bookRulesMap != null ? bookRulesMap.get(roomKey) : null;
        UserBean userBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
        HotelNewInitBean param = new HotelNewInitBean();
        param.setRoomNo(roomRateBean.getRoomNo());
        param.setRoomTypeId(roomRateBean.getRoomTypeId());
        param.setPaymentType(roomRateBean.getPaymentType());// 预付类型
        param.setRefundType(roomRateBean.getRefundType());// 退款类型
        param.setRefundRule(roomRateBean.getRefundDesc());// 退款规则
        param.setBreakfast(roomRateBean.getBreakfast());// 早餐类型
        param.setBruleType(book != null ? book.getTypeCode() : "");// 预定规则ID
        param.setBookRule(book != null ? book.getDescription() : "");// 预定规则
        param.setInvoiceType(roomRateBean.getProductGroup());
        param.setSettlement(roomRateBean.getSettlement());// 结算方式
        param.setPrepayRuleIds(roomRateBean.getPrepayRuleIds());
        param.setGuaranteeRuleIds(roomRateBean.getGuaranteeRuleIds());
        param.setValueAddIds(roomRateBean.getValueAddIds());// 增值服务IDS
        param.setPlandId(roomRateBean.getPlanId());
        param.setAverageDaily(roomRateBean.getAverageRate());
        param.setTotal(roomRateBean.getTotalRate());
        param.setSignature("");
        param.setCurrentalloment(roomRateBean.getCurrentalloment() + "");
        param.setGuarantee(roomRateBean.getIsGuarantee());
        param.setGuaranteeCost(roomRateBean.getGuaranteeCost());
        param.setGuaranteeType("");
        param.setStart(null);
        param.setStartTime(null);
        param.setEndTime(null);
        param.setRateUnit("");
        param.setViolateApruleRule(weiFlag);// 超标规则
        param.setOverMsgId("");
        param.setMinAmount(roomRateBean.getMinAmount());
        param.setMinDays(roomRateBean.getDaysMin());
        param.setMaxDays(roomRateBean.getDaysMax());
        // The logged-in user must be stored, because its id is read without a check.
        param.setCreateBy(String.valueOf(userBean.getId()));
        param.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        List<RateDTO> rates = roomRateBean.getRates();

        // Each nightly rate sends the member price as the rate together with the cost and rate
        // code.
        if (rates != null && rates.size() > 0) {
            List<HotelNewInitBean.RateBean> rateList = new ArrayList<>();
            for (RateDTO date : rates) {
                HotelNewInitBean.RateBean rateBean = new HotelNewInitBean.RateBean();
                rateBean.setDate(date.getDate());
                rateBean.setRate(date.getMember());
                rateBean.setCost(date.getCost());
                rateBean.setBreakFast("");
                rateBean.setRateCode(date.getRateCode());
                rateList.add(rateBean);
            }
            param.setRates(rateList);
        }
        param.setInstantConfirmation(roomRateBean.getInstantConfirmation());
        param.setPlatform(roomRateBean.getPlatform());// 渠道
        param.setHotelNo(roomRateBean.getHotelNo());
        param.setPlanCode(roomRateBean.getPlanCode());
        param.setPlanName(roomRateBean.getPlanName());
        param.setCheckIn(checkIn);
        param.setCheckOut(checkOut);
        param.setCustomerType(roomRateBean.getCustomerType());
        param.setCoverCharge(roomRateBean.getCoverCharge());
        param.setOrderSource("3");
        param.setSource("Android");
        String json = AppUtils.dataToJson(param);
        RxRetrofitManager.getInstance().setTag(INIT_DATA).getApiService().
                getNewHotelBookInit(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey).compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewBookInitBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewBookInitBean> res) {
                        // A re-login status hands off to AppUtils.cxdl and stops, so no state is
                        // updated.
                        if (res.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, res.getMsg(), res.getAndDedicatedResult());
                            return;
                        }
                        bean = res.getData();
                        if (bean != null) {
                            checkNeedApprove = "1".equals(bean.getCoerceApprove());
                            initDetailBean = bean.getDetail();
                            initBookBean = bean.getBookModel();
                            // Card details and the approval rule load only when the booking model
                            // is present; without it the screen shows no prices.
                            if (initBookBean != null) {
                                updateCardViewInfo();
                                getHotelNewApprovesRule();
                            }
                        } else {
                            // Missing data, a failed response or a network error all open the
                            // dialog that finishes the screen.
                            getApprovePsgsError("数据获取失败，请返回重试");
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelNewBookInitBean> res) {
                        getApprovePsgsError(res.getMsg());
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        getApprovePsgsError("数据获取失败，请返回重试");
                    }
                });
    }

    // 获取审批规则
    private void getHotelNewApprovesRule() {
        Map<String, String> params = new HashMap<>();
        params.put("empidLenvel", AppUtils.getIdAndZhiJiAndShareNew(totalRoomLists));
        params.put("geolevel", bean != null ? String.valueOf(bean.getCityLevel() == null ? "" : bean.getCityLevel()) : "");
        params.put("price", initBookBean != null ? ("" + initBookBean.getAverageDaily()) : "");
        if (StringUtil.isNotEmpty(overType)) {
            params.put("overType", overType);
        }
        String json = AppUtils.dataToJson(params);
        RxRetrofitManager.getInstance().setTag("getHotelNewApprovesRule").getApiService().
                getNewHotelBookApprove(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey).compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewApproveBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewApproveBean> res) {
                        if (res.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, res.getMsg(), res.getAndDedicatedResult());
                            return;
                        }
                        HotelNewApproveBean approveBean = res.getData();
                        if (approveBean != null) {
                            // Each price is stored twice: the plain value is later multiplied by
                            // nights in showPriceDialog, while the T copy keeps the per-night
                            // value.
                            bottomBarData.setGrfPrice(approveBean.getOverRate());
                            bottomBarData.setQyfPrice(approveBean.getCompanyPrice());
                            bottomBarData.setGrfPriceT(approveBean.getOverRate());
                            bottomBarData.setQyfPriceT(approveBean.getCompanyPrice());
                            approveType = approveBean.getApproveType();
                            isWei = "-1".equals(approveType) ? false : true;
                            weiDescLists = approveBean.getEmpApproveType();
                            setweiReason(!"-1".equals(approveType));
                            // Approvers are needed when approveType is "1", when it is "6" with
                            // overType "1", or when approval is forced; in those cases the order
                            // flag becomes "1".
                            if ("1".equals(approveType) || ("6".equals(approveType) && "1".equals(overType)) || checkNeedApprove) {
                                isNeedApprove = true;
                                checkWeiFlag = "1";
                                getApprovePsgs(true);
                            } else {
                                // Without approval the approver id is cleared and the section
                                // hidden, so no approver from an earlier rule is sent.
                                refreshApplyNo();
                                isNeedApprove = false;
                                approveId = "";
                                itemApprove.setVisibility(View.GONE);
                            }
                        }
                        // Prices are refreshed even when the response carried no data; this relies
                        // on initBookBean being set.
                        setRoomNumsAndPriceStr();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelNewApproveBean> res) {
                        // On failure the application number is cleared before the finishing error
                        // dialog opens.
                        setApplyNo("", "");
                        getApprovePsgsError(res.getMsg());
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        setApplyNo("", "");
                        getApprovePsgsError("差旅政策获取失败，请返回重试");
                    }
                });
    }

    /**
     * Joins every guest id with commas, so ids 12 and 34 give "12,34", and requests up to 1000
     * application numbers for the stay dates. If the current number is not in the returned list it
     * is cleared. When a number is required, none is set and exactly one exists, that one is
     * filled in.
     */
    private void refreshApplyNo() {
        String names = "";
        for (int i = 0; i < totalRoomLists.size(); i++) {
            List<UserBean> psgs = totalRoomLists.get(i);
            for (int j = 0; j < psgs.size(); j++) {
                UserBean userBean = psgs.get(j);
                if (names.isEmpty()) {
                    names += (userBean.getId());
                } else {
                    names += ("," + userBean.getId());
                }
            }
        }

        RequestApplyNoListBean requestApplyNoListBean = new RequestApplyNoListBean();
        requestApplyNoListBean.setUserid(String.valueOf(SpUtil.getObject(context, UserBean.class).getId()));
        requestApplyNoListBean.setCid(String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        requestApplyNoListBean.setFromdate(checkIn);
        requestApplyNoListBean.setPassIds(names);
        requestApplyNoListBean.setPageSize(String.valueOf(1000));
        requestApplyNoListBean.setPageNum(String.valueOf(0));
        requestApplyNoListBean.setBackdate(checkOut);
        requestApplyNoListBean.setFrom("order");
        RetrofitUtil.getApplyNoList(context, AppUtils.getJson(requestApplyNoListBean), ApplyNoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean res, int code, String data, Object obj) {
                if (code == 200) {
                    // A data value of the text "null" counts as no applications and clears the
                    // field.
                    if (res.getData().equals("null")) {
                        setApplyNo("", "");
                        return true;
                    }
                    ApplyNoBean applyNoBean = (ApplyNoBean) obj;
                    int pos = -1;
                    for (int i = 0; i < applyNoBean.getList().size(); i++) {
                        if (applyNoBean.getList().get(i).getNo().equals(applyNoStr)) {
                            pos = i;
                        }
                    }
                    // An empty applyNoStr never matches, so it is cleared here first and then may
                    // be filled by the single-candidate rule below.
                    if (pos == -1) {
                        setApplyNo("", "");
                    }
                    if (AdminViewRuleUtil.INS.isMustHaveApplyNoCode() && NiceUtil.isEmpty(applyNoStr) && applyNoBean.getList().size() == 1) {
                        setApplyNo(applyNoBean.getList().get(0).getNo(), applyNoBean.getList().get(0).getReason());
                    }
                    return false;
                } else {
                    setApplyNo("", "");
                    return true;
                }
            }

            @Override
            public boolean onFailed(Throwable t) {
                setApplyNo("", "");
                return false;
            }
        });
    }


    /**
     * Does nothing for trip applications, whose number is fixed. A non-empty reason selects the
     * matching dictionary row, falling back to a row named "其他", then locks the picker and hides
     * the free-text purpose. An empty reason unlocks the picker and clears its text.
     */
    private void setApplyNo(String applyNoName, String reasonName) {
        if (!fromTripApply) {
            applyNoStr = applyNoName;
            applyNo.setContent(applyNoName);
            chuchaiReason.setContent(reasonName);
            if (StringUtils.isNotEmpty(reasonName)) {
                int size = dictionaryBeans.size();
                // An exact name match stops the loop; a "其他" row only records its index, so a
                // later exact match still replaces it.
                for (int i = 0; i < size; i++) {
                    DictionaryBean dictionaryBean = dictionaryBeans.get(i);
                    if (reasonName != null && reasonName.equals(dictionaryBean.getName())) {
                        mCurrentPosition_weiReason = i;
                        break;
                    } else if ("其他".equals(dictionaryBean.getName())) {
                        mCurrentPosition_weiReason = i;
                    }
                }
                dictionary.setText(reasonName);
                dictionaryArrow.setVisibility(View.GONE);
                dictionary.setOnClickListener(null);
                dictionaryArrow.setOnClickListener(null);
                chuchaiReason.setVisibility(View.GONE);

            } else {
                dictionary.setOnClickListener(this);
                dictionaryArrow.setOnClickListener(this);
                dictionaryArrow.setVisibility(View.VISIBLE);
                dictionary.setText("");
            }
        }

    }

    /**
     * Requests the approvers for the domestic hotel module, sending the over-standard flag, the
     * average daily price and the guest ids. On success the first approver is preselected, so
     * approveId always holds a valid choice when the list is non-empty.
     */
    private void getApprovePsgs(boolean isWeiGui) {
        Map<String, String> params = new HashMap<>();
        params.put("module", "gnjd");
        params.put("webeiflage", isWeiGui ? "1" : "0");
        params.put("violatePrice", initBookBean != null ? ("" + initBookBean.getAverageDaily()) : "");
        params.put("empids", AppUtils.getApprovePsgsIdsParamNew(totalRoomLists));
        String json = AppUtils.dataToJson(params);
        RxRetrofitManager.getInstance().setTag("getNewHotelBookApprovePsgs").getApiService().
                getNewHotelBookApprovePsgs(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey).compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<HotelNewApprovePsgsBean>>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<HotelNewApprovePsgsBean>> res) {
                        if (res.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, res.getMsg(), res.getAndDedicatedResult());
                            return;
                        }
                        // The application number is re-checked on each successful approver lookup,
                        // because the guest set may have changed.
                        refreshApplyNo();
                        approvesLists = res.getData();
                        if (null != approvesLists && approvesLists.size() > 0) {
                            itemApprove.setVisibility(View.VISIBLE);
                            approvesLists.get(0).setCheck(true);
                            approveId = String.valueOf(approvesLists.get(0).getId());
                            approveName = approvesLists.get(0).getName();
                            approveNewAdapter = new HotelApproveLevelNewAdapter(context, approvesLists);
                            expandableListView.setAdapter(approveNewAdapter);
                            expandableListView.expandGroup(0);
                            approveNewAdapter.setOnCheckedClickListener(HotelBookActivity.this);
                        } else {
                            approveId = "";
                            itemApprove.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<List<HotelNewApprovePsgsBean>> res) {
                        approveId = "";
                        setApplyNo("", "");
                        getApprovePsgsError(res.getMsg());
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        approveId = "";
                        setApplyNo("", "");
                        getApprovePsgsError("获取审批人信息失败，请返回重试");
                    }
                });
    }

    /**
     * Makes the approver selection single-choice: all are unchecked, the tapped one is checked,
     * and its id and name become the ones sent with the order.
     */
    @Override
    public void onCheckedClick(int position) {
        if (null != approveNewAdapter) {
            List<HotelNewApprovePsgsBean> lists = approveNewAdapter.getList();
            if (null != lists && lists.size() > 0) {
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setCheck(false);
                }
                lists.get(position).setCheck(true);
                approveId = String.valueOf(lists.get(position).getId());
                approveName = lists.get(position).getName();
                approveNewAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 更新卡片信息
     */
    private void updateCardViewInfo() {

        if (null != initDetailBean) {
            hotel_name.setText(initDetailBean.getNameCn());
            if (!TextUtils.isEmpty(checkIn) && !TextUtils.isEmpty(checkOut)) {
                // For yyyy-MM-dd dates, substring(5) drops the year, the remaining dash becomes 月
                // and 日 is appended.
                tvCheckInDate.setText(checkIn.substring(5).replace("-", "月") + "日");
                tvCheckOutDate.setText(checkOut.substring(5).replace("-", "月") + "日");
                tvTotalNight.setText("共" + (TimeUtils.compareDay(checkIn, checkOut)) + "晚");
            }
        }
        if (null != initBookBean) {
            // The init response must contain a room, because its name is read without a check.
            room_info.setText(bean.getRoom().getRname() + "|" + initBookBean.getPlanName());
            String payType = AppUtils.getPaymentType(initBookBean.getPaymentType());
            hotelBookPayTypeTv.setVisibility(NiceUtil.isEmpty(payType) ? View.GONE : View.VISIBLE);
            hotelBookPayTypeTv.setText(payType);
            reads.add(new ReadBean(R.drawable.hotel_book_move_into_tips_ic, "入住提示", getMoveIntoTps(initBookBean)));
            if (!TextUtils.isEmpty(initBookBean.getInvoiceTypeDesc())) {
                reads.add(new ReadBean(R.drawable.nhotel_book_invoice, "发票提示", initBookBean.getInvoiceTypeDesc()));
            }
            reads.add(new ReadBean(R.drawable.hotel_book_leave_day_ic, "住/离日期", getLeaveDayString(this.initDetailBean)));
            if (!TextUtils.isEmpty(initBookBean.getBookRule())) {
                reads.add(new ReadBean(R.drawable.hotel_book_book_rule_ic, "预订规则", initBookBean.getBookRule()));
            }
            rbs[0].setChecked(true);

            if (bean.getBookModel().getIsGuarantee()) {
                isNeedGuarantee = true;
            }

            // The start value is an hour with minutes, such as 1400 or 900, and defaults to 1100.
            // A four-digit value keeps its first two digits and a three-digit value its first one,
            // so 1400 gives 14 and 900 gives 9.
            int start = initBookBean.getStart() != null ? initBookBean.getStart() : 1100;
            String firstArriveTime = String.valueOf(start);
            guaranteeTime = start;
            guaranteeTime = Integer.parseInt(firstArriveTime.substring(0, firstArriveTime.length() == 4 ? 2 : 1));
            // selectLastTime needs guaranteeTime set first, and it computes
            // isSelectTimeInStartAndEnd, which checkGuaranteeByGuaranteeType reads next.
            selectLastTime();
            guaraStartTime = firstArriveTime.substring(0, firstArriveTime.length() == 4 ? 2 : 1);
            hotelNewTimeBeenList = getHotelTime();
            timeKeep.setVisibility(View.VISIBLE);
            checkGuaranteeByGuaranteeType();
            setRoomNumsAndPriceStr();
        }

    }

    /**
     * Returns "" only when both the arrival and departure times are empty; otherwise both values
     * are put into the sentence.
     */
    public static String getLeaveDayString(HotelDetailDTO model) {
        if (NiceUtil.isEmpty(model.getArrivalTime()) && NiceUtil.isEmpty(model.getDepartureTime())) {
            return "";
        }
        return model.getArrivalTime() + "点之后允许客人入住；酒店离店的最晚" + model.getDepartureTime() + "点。";
    }

    /**
     * Maps the rate's customer type to the matching ID requirement notice; a null or unlisted type
     * gives "".
     */
    public static String getMoveIntoTps(BookModel model) {
        if (model.getCustomerType() == null) {
            return "";
        }
        switch (model.getCustomerType()) {
            case "FOREIGNER":
            case "OtherForeign":
                return "酒店要求入住人须持国外护照办理入住！";
            case "HongKong":
                return "酒店要求入住人须持港澳台身份证办理入住！";
            case "DOMESTIC":
                return "酒店要求入住人须持有效大陆身份证办理入住！";
            case "Japanese":
                return "酒店要求入住人须持日本护照入住办理入住！";
        }
        return "";
    }


    /**
     * FirstNightCost charges the first night's rate per room, so 300 for two rooms gives 600.
     * FullNightCost charges the sum of all nights per room, so 300 plus 320 for two rooms gives
     * 1240. Any other cost type, or an empty rate list, leaves guaranteePrice unchanged.
     */
    private double getGuaranteePrices() {
        if ("FirstNightCost".equals(initBookBean.getGuaranteeCost())) {
            List<NightlyRateReq> rates = initBookBean.getRates();
            if (rates != null && rates.size() > 0) {
                guaranteePrice = rates.get(0).getRate() * mRoomNum;
            }
        } else if ("FullNightCost".equals(initBookBean.getGuaranteeCost())) {
            List<NightlyRateReq> rates = initBookBean.getRates();
            if (rates != null && rates.size() > 0) {
                double allPrice = 0;
                for (NightlyRateReq n : rates) {
                    allPrice = allPrice + n.getRate();
                }
                guaranteePrice = allPrice * mRoomNum;
            }
        }
        return guaranteePrice;
    }

    /**
     * Decides whether a guarantee is required by guarantee type. OVER_TIME needs a defined window
     * containing the chosen arrival time, OVER_AMOUNT compares the number of room lists with the
     * rule amount (three rooms against an amount of 3 requires one), OVER_TIME_OR_AMOUNT accepts
     * either, and FORCE always requires it. Any other type keeps the earlier value, which may come
     * from isGuarantee.
     */
    private boolean checkGuaranteeByGuaranteeType() {
        if ("OVER_TIME".equals(initBookBean.getGuaranteeType())) {
            Integer startTime = initBookBean.getStartTime();
            Integer endTime = initBookBean.getEndTime();
            if (startTime != null && endTime != null) {
                if (isSelectTimeInStartAndEnd) {
                    isNeedGuarantee = true;
                    getGuaranteePrices();
                } else {
                    isNeedGuarantee = false;
                }
            } else {
                isNeedGuarantee = false;
            }
        } else if ("OVER_AMOUNT".equals(initBookBean.getGuaranteeType())) {
            HotelNewBookInitBean.GuranteeTimeBean guranteeRule = bean.getGuranteeRule();
            if (guranteeRule != null) {
                if (totalRoomLists.size() >= guranteeRule.getAmount()) {
                    isNeedGuarantee = true;
                    getGuaranteePrices();
                } else {
                    isNeedGuarantee = false;
                }
            } else {
                isNeedGuarantee = false;
            }
        } else if ("OVER_TIME_OR_AMOUNT".equals(initBookBean.getGuaranteeType())) {
            if (checkTimeOrAmount()) {
                isNeedGuarantee = true;
                getGuaranteePrices();
            } else {
                isNeedGuarantee = false;
            }
        } else if ("FORCE".equals(initBookBean.getGuaranteeType())) {
            isNeedGuarantee = true;
            getGuaranteePrices();
        }
        return isNeedGuarantee;
    }

    /**
     * The time rule wins first; otherwise it compares mRoomNum, not the room list size, with the
     * rule amount, and it is false when no rule exists.
     */
    private boolean checkTimeOrAmount() {
        Integer startTime = initBookBean.getStartTime();
        Integer endTime = initBookBean.getEndTime();
        if (startTime != null && endTime != null && isSelectTimeInStartAndEnd) {
            return true;
        }
        HotelNewBookInitBean.GuranteeTimeBean guranteeRule = bean.getGuranteeRule();
        if (guranteeRule != null) {
            return mRoomNum >= guranteeRule.getAmount();
        }
        return false;
    }

    /**
     * For one platform, shows a toast and returns true once three or more rooms are booked, which
     * blocks adding rooms and guests.
     */
    public boolean isDOSSEN() {
        if ("DOSSEN".equals(roomRateBean.getPlatform()) && mRoomNum >= 3) {
            ToastUtils.showTextToast("本酒店一次预订不可超过3间房");
            return true;
        }
        return false;
    }

    /**
     * Handles the card's own buttons. The commit case repeats the ID-number check of the bottom
     * bar, and the room and arrival-time cases each end by recomputing prices.
     */
    @OnClick({R.id.hotel_book_commit, R.id.hotel_book_click_pricedetail, R.id.hotel_book_applyNo, R.id.hotel_book_location, R.id.hotel_book_room_minus, R.id.hotel_book_room_add, R.id.hotel_book_room_keep})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.hotel_book_click_pricedetail:
                if (null != initBookBean) {
                    showPriceDialog();
                }
                break;
            case R.id.hotel_book_applyNo:
                // The picker opens only while the row shows its arrow; its result comes back
                // through onActivityResult.
                if (!applyNo.isRightArrowIconGONE()) {
                    Intent intent = new Intent(HotelBookActivity.this, ApplyNoChoseActivity.class);
                    intent.putExtra("fromdate", checkIn);
                    intent.putExtra("backdate", checkOut);
                    String names = "";
                    for (int i = 0; i < totalRoomLists.size(); i++) {
                        List<UserBean> psgs = totalRoomLists.get(i);
                        for (int j = 0; j < psgs.size(); j++) {
                            UserBean userBean = psgs.get(j);
                            if (names.isEmpty()) {
                                names += (userBean.getId());
                            } else {
                                names += ("," + userBean.getId());
                            }
                        }
                    }
                    intent.putExtra("passIds", names);
                    intent.putExtra("from", "order");
                    startActivityForResult(intent, 36);
                }
                break;
            case R.id.hotel_book_commit:
                if (AppUtils.checkFastClick()) {
                    if (roomRateBean.isNeedIdNo()) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < totalRoomLists.size(); i++) {
                            for (int p = 0; p < totalRoomLists.get(i).size(); p++) {
                                if (NiceUtil.isEmpty(totalRoomLists.get(i).get(p).getCertno())) {
                                    sb.append(totalRoomLists.get(i).get(p).getName());
                                }
                            }
                        }

                        if (NiceUtil.isEmpty(sb.toString())) {
                            prepareToCommit();
                        } else {
                            DialogUtil.showDialog(context, "温馨提示", "知道了", "", "预订该酒店需要身份证信息，请为" + sb.toString() + "添加信息后在预订", null);
                        }
                    } else {
                        prepareToCommit();
                    }

                }

                break;
            case R.id.hotel_book_location:
                if (bean != null) {
                    Intent intent = new Intent(this, HotelMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", String.valueOf(bean.getDetail().getLatitude()));
                    bundle.putString("lng", String.valueOf(bean.getDetail().getLongitude()));
                    bundle.putString("name", bean.getDetail().getNameCn());
                    bundle.putString("addr", bean.getDetail().getAddressCn());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.hotel_book_room_minus:
                // At least one room must remain; minusRoom then drops the last room list to match
                // the new count.
                if (mRoomNum == 1) {
                    ToastUtils.showTextToast("最少保留一间房");
                    return;
                }
                mRoomNum--;
                minusRoom();
                if (initBookBean != null) {
                    setRoomNumsAndPriceStr();
                }
                break;
            case R.id.hotel_book_room_add:
                if (isDOSSEN()) {
                    return;
                }
                // The room options cap the count, so with five options a fifth room blocks further
                // adds.
                if (mRoomNum >= roomNums.size()) {
                    ToastUtils.showTextToast("最多预订" + roomNums.size() + "间房！");
                    return;
                }
                mRoomNum++;
                addRoom();
                if (initBookBean != null) {
                    setRoomNumsAndPriceStr();
                }
                break;
            case R.id.hotel_book_room_keep:
                // The arrival picker needs the init response and a non-empty hour list.
                if (initBookBean == null || hotelNewTimeBeenList == null || hotelNewTimeBeenList.size() == 0) return;
                Items items = new Items();
                items.addAll(hotelNewTimeBeenList);
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                adapter.register(SelectDate.class, new SelectDateViewBinder(new OnItemClick<SelectDate>() {
                    @Override
                    public void onClick(SelectDate s) {
                        super.onClick(s);
                        timeDialog.dismiss();
                        // A chosen hour recomputes the arrival timestamp, the guarantee need and
                        // the prices, in that order, because each step reads the one before.
                        guaranteeTime = s.getTime();
                        selectLastTime();
                        checkGuaranteeByGuaranteeType();
                        setRoomNumsAndPriceStr();
                    }
                }));

                timeDialog = new RecyclerBottomDialog.Builder<>(context)
                        .setTitleName("请选择最晚到店时间")
                        .setItems(items)
                        .setAdapter(adapter)
                        .build();
                timeDialog.mIsBackGroudTransparent = true;
                timeDialog.showDialog();
                timeDialog.getTitle().setTextColor(Color.parseColor("#383F4F"));
                timeDialog.getTitle().setTextSize(AutoSizeUtils.mm2px(Utils.getContext(), 10));
                break;
        }
    }

    /**
     * Builds the arrival timestamp from the check-in date and the chosen hour. Hours below 10 are
     * zero-padded, and hours below 7 move to the next day, so hour 3 gives check-in plus one day
     * at 03:00:00 and hour 18 gives check-in at 18:00:00. The displayed text stays unpadded, such
     * as "3:00".
     */
    private void selectLastTime() {
        String lastTimeStr = String.valueOf(guaranteeTime);
        timeKeep.setContent(lastTimeStr + ":00");
        lastTimeStr = checkIn + " " + lastTimeStr + ":00:00";
        if (guaranteeTime < 10) {
            lastTimeStr = "0" + guaranteeTime;
            lastTimeStr = checkIn + " " + lastTimeStr + ":00:00";
            if (guaranteeTime < 7) {
                lastTimeStr = TimeUtil.dataAddDay(TimeUtil.string2Date(lastTimeStr), 1);
            }
        }
        guaranteeAllTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(TimeUtil.string2Date(lastTimeStr));
        // Whether the arrival falls inside the guarantee window; when the rule is absent, true is
        // passed for the next-day flag.
        isSelectTimeInStartAndEnd = TimeUtil.nowInStartAndEndOriginal(
                checkIn,
                lastTimeStr,
                initBookBean.getStartTime(),
                initBookBean.getEndTime(), bean.getGuranteeRule() != null ? bean.getGuranteeRule().getTomorrow() : true
        );
    }

    /**
     * Sends guest ids and dates to look for similar orders. No conflict continues to
     * checkPriceValidate. Status 601 with data lists the similar orders, and the company setting
     * resubmit equal to "0" hides the confirm button so the user can only cancel. Other failures
     * show the message.
     */
    private void checkHotelRepeatOrder() {
        Map<String, String> param = new HashMap<>();
        param.put("empids", AppUtils.getApprovePsgsIdsParamNew(totalRoomLists));
        param.put("checkIn", checkIn);
        param.put("checkOut", checkOut);
        String jsonStr = AppUtils.dataToJson(param);
        RxRetrofitManager.getInstance().setTag("checkHotelRepeatOrder").getApiService().
                checkHotelRepeatOrder(jsonStr, "xinglvand", CommonRequestParams.getSign(jsonStr), MyApplication.globalLoggedKey).compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<SimilarityOrderModel>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<SimilarityOrderModel>> res) {
                        if (res.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, res.getMsg(), res.getAndDedicatedResult());
                            return;
                        }
                        // 验证房价改动可能
                        checkPriceValidate();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<List<SimilarityOrderModel>> res) {
                        if (res.getStatus() == 601) {
                            List<SimilarityOrderModel> data = res.getData();
                            if (null != data && data.size() > 0) {
                                MultiTypeAdapter adapter = new MultiTypeAdapter();
                                adapter.register(SimilarityOrderModel.class, new SimilarityOrderModelViewBinder());
                                adapter.register(ItemSpace.class, new ItemSpaceViewBinder());
                                Items list = new Items();
                                list.addAll(data);
                                // A trailing spacer item keeps the last order clear of the
                                // dialog's bottom bar.
                                list.add(new ItemSpace());
                                /**
                                 * resubmit 	0/1	0  不允许 1允许
                                 */
                                String resultStr = "";
                                boolean noSure = false;
                                if ("0".equals(SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("resubmit"))) {
                                    resultStr = "已预订相同行程订单，不可重复提交。";
                                    noSure = true;
                                } else {
                                    resultStr = "查询有以下相似订单，是否继续预订？";
                                    noSure = false;
                                }

                                dialog = new RecyclerBottomDialog.Builder<>(context)
                                        .setTitleName(resultStr)
                                        .setAdapter(adapter)
                                        .setItems(list)
                                        .setShowBottomBar(true)
                                        .setHideYes(noSure)
                                        .setOnItemClick(new OnItemClick<String>() {
                                            @Override
                                            public void onSubmit(String s) {
                                                super.onSubmit(s);

                                                System.out.println(" 2222222     checkPriceValidate  ");
                                                checkPriceValidate();
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onCancel(String s) {
                                                super.onCancel(s);
                                                System.out.println(" 2222222       ");
                                                dialog.dismiss();
                                            }
                                        })
                                        .build();
                                dialog.mIsBackGroudTransparent = true;
                                dialog.showDialog();
                                dialog.getTitle().setBackgroundColor(Utils.getColor(R.color.white));
                                dialog.getTitle().setTextColor(Utils.getColor(R.color.textColorAccent));
                                dialog.getTitle().setGravity(Gravity.CENTER);
                            }
                        } else {
                            DialogUtil.errorDialog(context, res.getMsg());
                        }
                    }
                });
    }

    /**
     * Formats the guest data again, this time with the callback in the first listener slot, and
     * passes the result on to the price check.
     */
    private void checkPriceValidate() {
        if (initBookBean == null) return;
        AppUtils.getNewPsgsFormat(context, totalRoomLists, weiDescLists, initBookBean, new AppUtils.OnPsgsFormatListener() {
            @Override
            public void onPsgsFormatSuccess(List<CustomerReqModel> newPsg) {
                getBookConfirmValidate(newPsg);
            }
        }, null);
    }

    /***
     * 获取提交后的信息
     * @param newPsg
     */
    private void getBookConfirmValidate(List<CustomerReqModel> newPsg) {
        if (initBookBean == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("checkIn", checkIn);
        map.put("checkOut", checkOut);
        map.put("platform", initBookBean.getPlatform());
        map.put("hotelNo", initBookBean.getHotelNo());
        map.put("roomCount", mRoomNum + "");
        map.put("totalPrice", Double.parseDouble(AppUtils.keepNSecimal(String.valueOf(getRoomsDaysPrices()), 2)) * mRoomNum + "");
        map.put("planCode", initBookBean.getPlanCode());
        map.put("customerNo", initBookBean.getCustomerNo());
        map.put("latestcheckInTime", !TextUtils.isEmpty(timeKeep.getContent()) ? timeKeep.getContent() : "");
        map.put("customers", newPsg);
        String json = AppUtils.dataToJson(map);
        RxRetrofitManager.getInstance().setTag("getNewHotelCheckPrice").getApiService()
                .getNewHotelCheckPrice(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewCheckPriceBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewCheckPriceBean> res) {
                        if (res.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, res.getMsg(), res.getAndDedicatedResult());
                            return;
                        }
                        HotelNewCheckPriceBean checkPriceBeans = res.getData();
                        if (checkPriceBeans != null) {
                            if ("OK".equals(checkPriceBeans.getCode())) {
                                hotelNewBookConfirm(newPsg);
                            } else {
                                DialogUtil.showDialog(context, "温馨提示", "知道了", "", checkPriceBeans.getMsg(), new MyDialog.OnButtonClickListener() {
                                    @Override
                                    public void onLeftClick() {
                                        RxBus.getDefault().postSticky(HotelDetailActivity.class.getName(), "refresh");
                                        finish();
                                    }

                                    @Override
                                    public void onRightClick() {

                                    }
                                });

                            }
                        } else {
                            // A response without data shows the message and finishes the screen.
                            DialogUtil.showDialog(context, "温馨提示", "知道了", "", res.getMsg(), new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                    finish();
                                }

                                @Override
                                public void onRightClick() {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sets every customer's cost id to its cost code, then overwrites the cost id and F with those
     * of the matching guest. A customer with no matching guest keeps the code.
     */
    private void hotelNewBookConfirm(List<CustomerReqModel> newPsg) {
        NiceUtil.forEach(newPsg, model -> {
            model.setCostId(model.getCostCode());
        });

        NiceUtil.forEach(newPsg, model -> {
            NiceUtil.forEach(totalRoomLists, list -> {
                NiceUtil.forEach(list, model1 -> {
                    if (String.valueOf(model1.getId()).equals(model.getUserId())) {
                        model.setCostId(model1.getCostId());
                        model.setF(model1.getF());
                    }
                });
            });
        });
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        // This local BookModel hides the field bean, so later code reaches the init response
        // through HotelBookActivity.this.bean.
        BookModel bean = new BookModel();
        bean.setRoomNo(initBookBean.getRoomNo());
        bean.setRoomTypeId(initBookBean.getRoomTypeId());
        bean.setPaymentType(initBookBean.getPaymentType());
        bean.setRefundType(initBookBean.getRefundType());
        bean.setRefundRule(initBookBean.getRefundRule());
        bean.setBreakfast(initBookBean.getBreakfast());
        bean.setBruleType(initBookBean.getBruleType());
        bean.setBookRule(initBookBean.getBookRule());
        bean.setInvoiceType(initBookBean.getInvoiceType());
        bean.setSettlement(initBookBean.getSettlement());
        bean.setPrepayRuleIds(initBookBean.getPrepayRuleIds());
        bean.setGuaranteeRuleIds(initBookBean.getGuaranteeRuleIds());
        bean.setValueAddIds(initBookBean.getValueAddIds());
        bean.setPlandId(initBookBean.getPlandId());
        bean.setAverageDaily(initBookBean.getAverageDaily());
        // The total is the bare room price, while the total rate below includes the service fee.
        bean.setTotal(totalPrices);
        bean.setSignature(initBookBean.getSignature());
        bean.setCurrentalloment(initBookBean.getCurrentalloment());
        bean.setIsGuarantee(initBookBean.getIsGuarantee());
        bean.setGuaranteeCost(initBookBean.getGuaranteeCost());
        bean.setGuaranteeType(initBookBean.getGuaranteeType());
        bean.setStart(initBookBean.getStart());
        bean.setStartTime(initBookBean.getStartTime());
        bean.setEndTime(initBookBean.getEndTime());
        bean.setRateUnit(initBookBean.getRateUnit());
        bean.setCustomersModel(newPsg);
        bean.setViolateApruleRule(checkWeiFlag);
        bean.setOverMsgId(weiReasonId);
        bean.setMinAmount(initBookBean.getMinAmount());
        bean.setMinDays(initBookBean.getMinDays());
        bean.setMaxDays(initBookBean.getMaxDays());
        bean.setPlatform(initBookBean.getPlatform());
        bean.setCustomerNo(initBookBean.getCustomerNo());
        bean.setSupply(initBookBean.getSupply());
        bean.setHotelNo(initBookBean.getHotelNo());
        bean.setPlanCode(initBookBean.getPlanCode());
        bean.setPlanName(initBookBean.getPlanName());
        bean.setCheckIn(checkIn);
        bean.setCheckOut(checkOut);
        // The application number is read from the field as shown on screen, not from applyNoStr.
        bean.setTravelNo(applyNo.getContent().trim());
        bean.setCustOrderNo(initBookBean.getCustOrderNo());
        bean.setFeeType(initBookBean.getFeeType());
        bean.setIsDomc(initBookBean.getIsDomc());
        bean.setCustomerType(initBookBean.getCustomerType());
        bean.setRoomCount(mRoomNum);
        bean.setCapcity(initBookBean.getCapcity());
        bean.setEarliestCheckTime(initBookBean.getEarliestCheckTime());
        bean.setLatestCheckTime(timeKeep.getContent().trim());
        bean.setCurrency(initBookBean.getCurrency());
        bean.setTotalRate(orderTotalPrices);
        bean.setCoverCharge(fuwuPrice);
        bean.setChargeMode(initBookBean.getChargeMode());
        bean.setGuaranteeRate(guaranteePrice);
        bean.setApprule(approveId);
        bean.setAppRuleName(approveName);
        bean.setCreateDepId("" + userBean.getDeptid());
        bean.setIsApproved(isNeedApprove);
        bean.setApprStatus(initBookBean.getApprStatus());
        bean.setToApproveder(initBookBean.getToApproveder());
        // When the reason "其他原因" is chosen, the typed text is sent instead of the reason name.
        bean.setOverMsg("其他原因".equals(checkWeiDesc) ? weiOtherReason : checkWeiDesc);
        bean.setOrderSource(initBookBean.getOrderSource());
        bean.setRemark(initBookBean.getRemark());
        bean.setNote(initBookBean.getNote());
        bean.setCreateBy("" + userBean.getId());
        bean.setCustomerIPAddress(initBookBean.getCustomerIPAddress());
        bean.setIsPltform(initBookBean.getIsPltform());
        bean.setCompanyName(initBookBean.getCompanyName());
        bean.setCreater(userBean.getName());
        bean.setInvoiceMode(initBookBean.getInvoiceMode());
        bean.setLanguage(initBookBean.getLanguage());
        bean.setInstantConfirmation(initBookBean.getInstantConfirmation());
        bean.setContact(AppUtils.getContactModel(contact.getContent().trim(), tel.getContent().trim(), sendMessage(cbSendMsg), sendMessage(cbSendEmail), initBookBean));
        bean.setInvoice(initBookBean.getInvoice());
        bean.setRates(initBookBean.getRates());
        bean.setApprovedReqs(null);
        bean.setValueAdds(null);
        bean.setExtend(initBookBean.getExtend());
        bean.setTravelReason(chuchaiReason.getContent().trim());
        bean.setOverItem(overItem);
        bean.setOverRate(overPrice);
        bean.setRequestId(initBookBean.getRequestId());
        bean.setSource("Android");
        bean.setOverType(overType);

        // For overType "0" the company share includes the service fee and the personal share is
        // sent separately.
        if ("0".equals(overType)) {
            bean.setCompanyPrice(bottomBarData.getQyfPrice() + bottomBarData.getFuwufee());
            bean.setPersonagePrice(bottomBarData.getGrfPrice());
        }
        String json = AppUtils.getJson(bean);
        RxRetrofitManager.getInstance().setTag("hotelNewBookConfirm").getApiService().
                getNewHotelBookConfirm(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey).compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewBookConfirmBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewBookConfirmBean> res) {
                        if (res.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, res.getMsg(), res.getAndDedicatedResult());
                            return;
                        }
                        HotelNewBookConfirmBean data = res.getData();
                        if (null != data) {
                            // A successful confirm opens the confirm screen with display strings,
                            // the full models and the notices from rrs as JSON; this screen is not
                            // finished.
                            Intent next = new Intent(HotelBookActivity.this, HotelBookConfirmActivity.class);
                            next.putExtra("overType", overType);
                            next.putExtra("grf", "¥" + AppUtils.keepNSecimal(bottomBarData.getGrfPrice() + "", 2));
                            next.putExtra("qyf", "¥" + AppUtils.keepNSecimal((bottomBarData.getQyfPrice() + bottomBarData.getFuwufee()) + "", 2));
                            next.putExtra("hotelDetailDTO", initDetailBean);
                            next.putExtra("hotelBookModel", initBookBean);
                            next.putExtra("checkIn", checkIn);
                            next.putExtra("checkOut", checkOut);
                            next.putExtra("applyNo", applyNo.getContent().trim());
                            next.putExtra("keepTime", timeKeep.getContent().trim());
                            next.putExtra("chuchaiReason", chuchaiReason.getContent().trim());
                            next.putExtra("weiReason", "其他原因".equals(checkWeiDesc) ? weiOtherReason : checkWeiDesc);
                            next.putExtra("contact", contact.getContent().trim());
                            next.putExtra("tel", tel.getContent().trim());
                            next.putExtra("isNeedGuarantee", isNeedGuarantee);
                            next.putExtra("guaranteePrice", String.format("¥%s", AppUtils.keepNSecimal(String.valueOf(guaranteePrice), 2)));
                            next.putExtra("prepayPrice", prepayPrice);
                            next.putExtra("totalRatePrice", totalRatePrice);
                            next.putExtra("fuwuPrice", fuwuPrice);
                            next.putExtra("isShowFuwuFee", isShowFuwuFee);
                            next.putExtra("mRoomNum", mRoomNum);
                            next.putExtra("nights", nights);
                            next.putExtra("mGuaranteePrices", guaranteePrice);
                            next.putExtra("confirmBean", data);
                            next.putExtra("isXieyi", isXieyi);
                            next.putExtra("locationParam", HotelBookActivity.this.bean.getDetail());
                            next.putExtra("overItem", overItem);
                            next.putExtra("overRate", overPrice);
                            next.putExtra("keepAllTime", guaranteeAllTime);
                            next.putExtra("platform", roomRateBean != null ? roomRateBean.getPlatform() : "");
                            next.putExtra("sendPhone", sendMessage(cbSendMsg));
                            next.putExtra("sendEmail", sendMessage(cbSendEmail));
                            next.putExtra("email", email.getContent().trim());
                            next.putExtra("fapiao", "SelfPay".equals(initBookBean.getPaymentType()) ? "退房时酒店前台开取发票" : "由服务商代开增值税普通发票");
                            next.putExtra("bookRule", initBookBean.getBookRule());
                            next.putExtra("cancelRule", initBookBean.getRefundRule());
                            next.putExtra("cardRoomNum",tvRoomNum.getText().toString());
                            //酒店须知
                            next.putExtra("reads", Utils.gson.toJson(rrs));
                            if (fromTripApply) {
                                next.putExtra("tripRouteId", routeBean.getId());
                                next.putExtra("fromTripApply", true);
                                next.putExtra("crmTripRouteBean", routeBean);
                            }
                            startActivity(next);
                        }
                    }
                });
    }

    /**
     * Lists the hours from guaraStartTime up to 23, then 0 to 6 for the next morning, so "14"
     * gives 17 entries. An empty start returns an empty list, and the arrival picker then refuses
     * to open.
     */
    private ArrayList<SelectDate> getHotelTime() {
        ArrayList<SelectDate> hotelNewTimeBeenList = new ArrayList<>();
        List<HotelNewTimeBean> timeBeenList = new ArrayList<>();
        if (!TextUtils.isEmpty(guaraStartTime)) {
            for (int i = Integer.parseInt(guaraStartTime); i < 24; i++) {
                hotelNewTimeBeenList.add(new SelectDate(i));
                HotelNewTimeBean baseBean = new HotelNewTimeBean();
                baseBean.setTime(i);
                timeBeenList.add(baseBean);
            }
            for (int j = 0; j < 7; j++) {
                HotelNewTimeBean baseBean = new HotelNewTimeBean();
                baseBean.setTime(j);
                timeBeenList.add(baseBean);
                hotelNewTimeBeenList.add(new SelectDate(j));
            }
        }
        return hotelNewTimeBeenList;
    }

    private void showPriceDialog() {
        showPriceDialog(true);
    }

    /**
     * Computes the service fee for the price bar and optionally opens the price dialog. For
     * overType "0" the fee is based on nights times the company per-night price; otherwise on room
     * price times rooms. SelfPay rates never carry a fee. The company and personal prices are
     * re-scaled from their per-night copies, so 2 nights at 150 gives 300.
     */
    private void showPriceDialog(boolean show) {
        double keepGuaranteePrice = guaranteePrice;
        double roomPrice = Double.parseDouble(AppUtils.keepNSecimal(String.valueOf(getRoomsDaysPrices()), 2));
        // A one-element array lets the fee callback lambdas record whether the fee is shown.
        boolean[] isShowFuwuFee = {false};
        double fuwufee = "0".equals(overType) ? AdminViewRuleUtil.INS.getFuwufei(hotelFee, initBookBean.getRates().size() * bottomBarData.getQyfPriceT(), mRoomNum, initBookBean.getRates().size(), b -> {
            HotelBookActivity.this.isShowFuwuFee = b;
            return isShowFuwuFee[0] = b;
        }) : AdminViewRuleUtil.INS.getFuwufei(hotelFee, roomPrice * mRoomNum, mRoomNum, initBookBean.getRates().size(), b -> {
            HotelBookActivity.this.isShowFuwuFee = b;
            return isShowFuwuFee[0] = b;
        });
        boolean isPrepay = initBookBean.getPaymentType().equals("SelfPay");
        if (isPrepay) {
            isShowFuwuFee[0] = false;
            this.isShowFuwuFee = false;
            fuwufee = 0;
        }
        bottomBarData.setGuaranteePrice(keepGuaranteePrice);
        bottomBarData.setShowFuwuFee(isShowFuwuFee[0]);
        bottomBarData.setFuwufee(fuwufee);
        this.fuwuPrice = fuwufee;
        // The fee is added only when its visibility flag is set, so 620 for two rooms with a shown
        // fee of 20 gives 1260.
        double orderTotalPrices = roomPrice * mRoomNum + (isShowFuwuFee[0] ? fuwufee : 0);
        this.orderTotalPrices = orderTotalPrices;
        bottomBarData.setPrice(orderTotalPrices);
        bottomBarData.setNights((ArrayList<NightlyRateReq>) initBookBean.getRates());
        bottomBarData.setRoomNub(mRoomNum);
        bottomBarData.setShowGuarantee(isNeedGuarantee);
        int nights = initBookBean.getRates().size();
        bottomBarData.setQyfPrice(nights * bottomBarData.getQyfPriceT());
        bottomBarData.setGrfPrice(nights * bottomBarData.getGrfPriceT());
        if (show)
            DialogUtil.showHotelPriceDialogNew(isShowFuwuFee[0], this, isPrepay, roomPrice * mRoomNum, isNeedGuarantee ? keepGuaranteePrice : 0, isNeedGuarantee, fuwufee, mRoomNum, initBookBean.getRates());
    }


    /**
     * Runs the checks in a fixed order: the hard over-standard block, then phone checks, then
     * checkOrderComplete codes, then the minimum room count, and finally a price dialog or the
     * duplicate check. Every failure returns before any request is sent.
     */
    private void prepareToCommit() {
        // approveType "0" without forced approval blocks booking and shows the over-standard text
        // built by getWeiItem.
        if (!checkNeedApprove && "0".equals(approveType)) {
            DialogUtil.showDialog(this, "提示", "确定", "", overItem, null);
            return;
        }
        // The first check catches rooms where a phone is both missing and invalid; the next two
        // report each problem on its own.
        boolean isAbsNoPhone = AppUtils.isHaveNoPhoneForHotel(totalRoomLists, true);
        boolean isHavePhoneVerification = AppUtils.isHavePhoneVerificationForHotel(totalRoomLists, true);
        if (isAbsNoPhone && isHavePhoneVerification) {
            adapter.notifyDataSetChanged();
            Utils.toast("请填写手机号并且保证格式正确");
            return;
        }
        if (AppUtils.isHaveNoPhoneForHotel(totalRoomLists)) {
            adapter.notifyDataSetChanged();
            Utils.toast("请填写手机号，再提交");
            return;
        }
        if (AppUtils.isHavePhoneVerificationForHotel(totalRoomLists)) {
            adapter.notifyDataSetChanged();
            Utils.toast("请输入正确格式的手机号");
            return;
        }

        int result = checkOrderComplete();
        switch (result) {
            case -1:
                ToastUtils.showTextToast("请选择入住人");
                return;
            case -2:
                ToastUtils.showTextToast("请输入联系人姓名");
                return;
            case -3:
                ToastUtils.showTextToast("请输入联系电话");
                return;
            case -4:
                ToastUtils.showTextToast("房价校验错误，请返回重试");
                return;
            case -5:
                ToastUtils.showTextToast(applyNo.getHintStr().replace("（必填）", ""));
                return;
            case -6:
                ToastUtils.showTextToast("身份证号码不能相同！");
                return;
            case -8:
                DialogUtil.showNoticeDialog(context,
                        "温馨提示",
                        "确定",
                        "", AppUtils.isBiKeCom(context) ? ("所选入住人" + AppUtils.getProjectCenterDescByHotel(totalRoomLists) + "的SHOWNAME不能为空") : ("所选入住人" + AppUtils.getProjectCenterDescByHotel(totalRoomLists) + "的项目中心不能为空"));
                return;
            case -7:
                DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选入住人" + AppUtils.getCostCenterDescByHotel(totalRoomLists) + "的成本中心不能为空");
                return;
            case -33:
                ToastUtils.showTextToast("请填写联系人电话");
                return;
            case -9:
                ToastUtils.showTextToast("出差目的不能为空！");
                return;
            case -11:
                ToastUtils.showTextToast("请选择审批规则");
                return;
            case -13:
                ToastUtils.showTextToast("超出了所能预订的房间数");
                return;
            case -14:
                ToastUtils.showTextToast("请添加房间");
                return;
            case -16:
                ToastUtils.showTextToast("请填写" + NameByCardNumUtil.chaobiaoName());
                return;
            case -17:
                DialogUtil.showNoticeDialog(context,
                        "温馨提示",
                        "确定",
                        "", "所选入住人" + AppUtils.getShowCodeDescByHotel(totalRoomLists) + "的SHOWCODE不能为空");

                return;
            case -19:
                ToastUtils.showTextToast("请输入正确的邮箱");
                return;
            case -27:
                DialogUtil.showNoticeDialog(context,
                        "温馨提示",
                        "确定",
                        "", "请联系差旅负责人设置成本中心默认项，再预订。");
                return;
            case -37:
                DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选入住人" + AppUtils.getCostCenterDescByHotel(totalRoomLists) + "的成本中心不能为空");
                return;
            case -10:
                if ("1".equals(overType)) {
                    ToastUtils.showTextToast("请选择" + NameByCardNumUtil.chaobiaoName());
                    return;
                }
                // 非超标审批模式下继续后续校验
            default:
                // Rates with a minimum room count reject bookings below it; with a minimum of 2,
                // one room is rejected.
                if (null != initBookBean && initBookBean.getMinAmount() != null) {
                    if (mRoomNum < initBookBean.getMinAmount()) {
                        ToastUtils.showTextToast("最少入住" + initBookBean.getMinAmount() + "间房（含）以上");
                        return;
                    }
                }
                // Compares the average nightly rate with the lowest travel standard. With 520
                // against 450 the excess is 70.0, and the dialog text depends on approveType;
                // confirming continues to checkHotelRepeatOrder.
                double minPrice = AppUtils.getMinPriceWithMappring(weiDescLists);
                if (roomRateBean.getAverageRate() > minPrice) {
                    if ("1".equals(approveType)) {
                        planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                                .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                .setNewContents("您超出了不得高于" + minPrice + "元的差旅标准，" + "超标金额" + (roomRateBean.getAverageRate() - minPrice) + "元需要审批")
                                .setNewContents(new ArrayList<String>() {{
                                    add(minPrice + "元");
                                    add((roomRateBean.getAverageRate() - minPrice) + "元");
                                }})
                                .setType(1)
                                .setDialogConfirmText("继续预订")
                                .setDialogQita("取消预订")
                                .build()
                                .setQitaListener(() -> {
                                })
                                .setViewsClickListener(() -> {
                                    checkHotelRepeatOrder();
                                    if (planeMulitColorDialog != null) planeMulitColorDialog.dismiss();
                                });
                        planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                        // The excess and text are stored as soon as the dialog shows, before the
                        // user answers; hotelNewBookConfirm reads them later.
                        this.overPrice = roomRateBean.getAverageRate() - minPrice;
                        this.overItem = "您超出了不得高于" + minPrice + "元的差旅标准";
                    } else if ("2".equals(approveType) || "7".equals(approveType)) {
                        planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                                .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                .setNewContents("您超出了不得高于" + minPrice + "元的差旅标准，" +
                                        "超标金额" + (roomRateBean.getAverageRate() - minPrice) + "元,是否继续预订")
                                .setNewContents(new ArrayList<String>() {{
                                    add(minPrice + "元");
                                    add((roomRateBean.getAverageRate() - minPrice) + "元");
                                }})
                                .setType(1)
                                .setDialogConfirmText("继续预订")
                                .setDialogQita("取消预订")
                                .build()
                                .setQitaListener(() -> {
                                })
                                .setViewsClickListener(() -> {
                                    checkHotelRepeatOrder();
                                    if (planeMulitColorDialog != null) planeMulitColorDialog.dismiss();
                                });
                        planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                        this.overItem = "您超出了不得高于" + minPrice + "元的差旅标准";
                        this.overPrice = roomRateBean.getAverageRate() - minPrice;
                    } else if ("6".equals(approveType)) {
                        DialogListBean obj = SpUtil.getObject(DialogListBean.class);
                        if (null != obj) {
                            String tip = new StringBuilder(obj.getName()).append("不得高于").append(minPrice).append("元").toString();
                            if ("1".equals(overType)) {
                                overItem = "当前城市超出了" + tip + "的差旅标准";
                                planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                                        .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                        .setNewContents(overItem + "，超标金额" + (roomRateBean.getAverageRate() - minPrice) + "元需要审批，是否继续预订")
                                        .setNewContents(new ArrayList<String>() {{
                                            add(minPrice + "元");
                                            add((roomRateBean.getAverageRate() - minPrice) + "元");
                                        }})
                                        .setType(1)
                                        .setDialogConfirmText("继续预订")
                                        .setDialogQita("取消预订")
                                        .build()
                                        .setQitaListener(() -> {
                                        })
                                        .setViewsClickListener(() -> {
                                            checkHotelRepeatOrder();
                                            if (planeMulitColorDialog != null) planeMulitColorDialog.dismiss();
                                        });
                                planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                                this.overPrice = roomRateBean.getAverageRate() - minPrice;

                            } else if ("0".equals(overType)) {
                                overItem = "当前城市超出了" + tip + "的差旅标准";
                                planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                                        .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                        .setNewContents(overItem + "，您需要个人支付" + bottomBarData.getGrfPrice() + "元,是否继续预订")
                                        .setNewContents(new ArrayList<String>() {{
                                            add(minPrice + "元");
                                            add(bottomBarData.getGrfPrice() + "元");
                                        }})
                                        .setType(1)
                                        .setDialogConfirmText("继续预订")
                                        .setDialogQita("取消预订")
                                        .build()
                                        .setQitaListener(() -> {
                                        })
                                        .setViewsClickListener(() -> {
                                            checkHotelRepeatOrder();
                                            if (planeMulitColorDialog != null) planeMulitColorDialog.dismiss();
                                        });
                                planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                                this.overPrice = roomRateBean.getAverageRate() - minPrice;

                            } else {
                                if ("SelfPay".equals(roomRateBean.getPaymentType()) || "Prepay".equals(roomRateBean.getPaymentType())) {
                                    overItem = "当前城市超出了" + tip + "的差旅标准";
                                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                            .setNewContents(overItem + "，超标金额" + bottomBarData.getGrfPrice() + "元,是否继续预订")
                                            .setNewContents(new ArrayList<String>() {{
                                                add(minPrice + "元");
                                                add(bottomBarData.getGrfPrice() + "元");
                                            }})
                                            .setType(1)
                                            .setDialogConfirmText("继续预订")
                                            .setDialogQita("取消预订")
                                            .build()
                                            .setQitaListener(() -> {
                                            })
                                            .setViewsClickListener(() -> {
                                                checkHotelRepeatOrder();
                                                if (planeMulitColorDialog != null) planeMulitColorDialog.dismiss();
                                            });
                                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                                    this.overPrice = roomRateBean.getAverageRate() - minPrice;
                                } else {
                                    checkHotelRepeatOrder();
                                }
                            }
                        } else {
                            checkHotelRepeatOrder();
                        }
                    } else {
                        checkHotelRepeatOrder();
                    }
                } else {
                    checkHotelRepeatOrder();
                }
                break;
        }
    }


    /**
     * Shows a non-cancelable dialog whose right button continues to the duplicate-order check.
     */
    private void weiDoNext(String error) {
        final Dialog pop = DialogUtil.showDialog(
                this, "提示", "取消", "继续", error,
                new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onRightClick() {
                        checkHotelRepeatOrder();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
        pop.setCancelable(false);
        pop.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns the code of the first failed check, in the order written, or 0 when all pass;
     * prepareToCommit maps each code to a message.
     */
    private int checkOrderComplete() {
        if (psgsHasNull()) {
            return -1;
        }
        if (mRoomNum == 0) {
            return -14;
        }
        if (null != totalRoomLists && roomNums != null) {
            if (totalRoomLists.size() > roomNums.size()) {
                return -13;
            }
        }
        // The contact name allows only Chinese characters, Latin letters, dots, middle dots and
        // slashes, so "张三" passes and "Tom1" fails because of the digit.
        if (TextUtils.isEmpty(contact.getContent())
                || !Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z·•.／/]+$", contact.getContent())) {
            return -2;
        } else if (TextUtils.isEmpty(tel.getContent())) {
            return -33;
        } else if (!TextUtils.isEmpty(tel.getContent()) && !Pattern.matches("([\\s\\S]*)", tel.getContent())) {
            return -3;
        }
        if (!TextUtils.isEmpty(email.getContent()) && !Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$",email.getContent())) {
            return -19;
        }

        // A missing application number is reported only when the company setting code is "1"; that
        // branch skips the cost centre checks that follow.
        if (TextUtils.isEmpty(applyNo.getContent().trim()) && getApplyNoSettingCode().equals("1")) {
            return -5;
        } else if (AppUtils.getCostCenterWriteByHotel(totalRoomLists)) {
            if (costCenterflag.equals("1")) {
                return -7;
            }
            if (costCenterflag.equals("4")) {
                return -27;
            }
            // 开启check成本中心强制关联
            if (AdminViewRuleUtil.INS.isOpenCostControll()) {
                return -37;
            }
        }
        if (AppUtils.isBiKeCom(context)) {
            if (AppUtils.getProjectCenterWriteByHotel(totalRoomLists) && projectCenterflag.equals("1")) {
                return -8;
            }
        } else {
            if (AppUtils.getProjectCenterWriteByHotel(totalRoomLists) && projectCenterflag.equals("1")) {
                return -8;
            }
        }

        if (AppUtils.isBiKeCom(context) && AppUtils.getShowCodeWriteByHotel(totalRoomLists)) {
            return -17;
        }
        if (chuChaiReasonflag.equals("1") && TextUtils.isEmpty(chuchaiReason.getContent())) {
            return -9;
        }
        // A reason is required whenever the approval rule marked the booking over-standard, and
        // the "other reason" choice also needs typed text.
        if (isWei && TextUtils.isEmpty(checkWeiDesc)) {
            return -10;
        } else if ("其他原因".equals(checkWeiDesc) && TextUtils.isEmpty(weiOtherReason) && isWei) {
            return -16;
        }
        // At least one approver must be checked once an approver list exists.
        if (null != approvesLists && approvesLists.size() > 0) {
            for (int i = 0; i < approvesLists.size(); i++) {
                if (approvesLists.get(i).isCheck()) {
                    approveFlagMap.put(i, approvesLists.get(i).isCheck());
                }
            }
            if (approveFlagMap.size() <= 0) {
                return -11;
            }
        }
        return 0;
    }

    /**
     * 所有入住人数据check  不能为空
     *
     * @return
     */
    private boolean psgsHasNull() {
        for (int i = 0; i < mRoomNum; i++) {
            if (null != totalRoomLists && totalRoomLists.size() > 0) {
                for (int j = 0; j < totalRoomLists.size(); j++) {
                    List<UserBean> inLists = totalRoomLists.get(j);
                    if (null == inLists || inLists.size() == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sums one room's nightly rates, so 300 and 320 give 620; no rates give 0.
     */
    private double getRoomsDaysPrices() {
        double prices = 0;
        List<NightlyRateReq> rates = initBookBean.getRates();
        if (rates != null && rates.size() > 0) {
            for (NightlyRateReq n : rates) {
                prices = prices + n.getRate();
            }
        }
        return prices;
    }

    private boolean sendMessage(CheckBox cb) {
        if (cb.isChecked()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Recomputes everything that depends on rooms, dates and guarantee. The per-room sum is
     * rounded to two decimals and multiplied by rooms, so 620 for two rooms is 1240, and with a
     * fee of 20 the prepay text becomes ¥1260.00. It ends by rebuilding the notices and the bar.
     */
    private void setRoomNumsAndPriceStr() {
        checkGuaranteeByGuaranteeType();
        totalRatePrice = Double.valueOf(AppUtils.keepNSecimal(String.valueOf(getRoomsDaysPrices()), 2));
        double price = totalRatePrice * mRoomNum;
        boolean[] isShowFuwuFee = {false};
        double fuwufee = "0".equals(overType) ? AdminViewRuleUtil.INS.getFuwufei(hotelFee, initBookBean.getRates().size() * bottomBarData.getQyfPriceT(), mRoomNum, initBookBean.getRates().size(), b -> {
            return isShowFuwuFee[0] = b;
        }) : AdminViewRuleUtil.INS.getFuwufei(hotelFee, price, mRoomNum, initBookBean.getRates().size(), b -> {
            return isShowFuwuFee[0] = b;
        });
        // SelfPay removes the fee both here and in showPriceDialog.
        if (initBookBean.getPaymentType().equals("SelfPay")) {
            isShowFuwuFee[0] = false;
            this.isShowFuwuFee = false;
            fuwufee = 0;
        }
        price_guarantee.setText(String.format("¥%s", AppUtils.keepNSecimal(String.valueOf(guaranteePrice), 2)));
        bottomBarData.setGuaranteePrice(guaranteePrice);
        price_pay.setText(String.format("¥%s", AppUtils.keepNSecimal((price + fuwufee) + "", 2)));
        bottomBarData.setPrice(price + fuwufee);
        bottomBarData.setBarePrice(price);
        bottomBarData.setFuwufee(fuwufee);

        totalPrices = price;
        orderTotalPrices = price + fuwufee;
        prepayPrice = String.format("¥%s", AppUtils.keepNSecimal(orderTotalPrices + "", 2));
        this.fuwuPrice = fuwufee;
        if ("Prepay".equals(initBookBean.getPaymentType())) {
            price_name.setText("在线预付");
            bottomBarData.setPriceDesc("在线预付");
        } else {
            price_name.setText("到店付款");
            bottomBarData.setPriceDesc("到店付款");
        }
        if (null != totalRoomLists && roomNums != null) {
            if (totalRoomLists.size() > roomNums.size()) {
                tvRoomNum.setText(roomNums.size() + "");
            } else {
                tvRoomNum.setText(mRoomNum + "");
            }
        }
        bottomBarData.setShowGuarantee(isNeedGuarantee);
        // rrs is a deep copy of reads made through a Gson round trip, so the guarantee and cancel
        // entries added below never build up in reads across calls.
        rrs = (ArrayList<ReadBean>) Utils.gson.fromJson(Utils.gson.toJson(reads), new TypeToken<ArrayList<ReadBean>>() {
        }.getType());
        if (isNeedGuarantee) {
            guarantee_ll.setVisibility(View.VISIBLE);
            rrs.add(new ReadBean(R.drawable.hotel_book_baoxian_ic, "担保说明", String.format(getString(R.string.hotel_new_guarantee_rule), String.valueOf(guaranteePrice))));
        } else {
            // Zeroing the guarantee keeps the order and the confirm screen from sending an amount
            // left from an earlier room count or arrival time.
            guaranteePrice = 0;
            guarantee_ll.setVisibility(View.GONE);
        }
        if (null == initBookBean.getRefundRule()) {
            initBookBean.setRefundRule("");
        }
        // The cancel rule is always placed first, with a null rule turned into an empty string.
        rrs.add(0, new ReadBean(R.drawable.hotel_book_cancel_rule_ic, "取消规则", initBookBean.getRefundRule()));
        readsItems.clear();
        // Only the first four notices that pass the filter appear inline; the show-all dialog
        // lists all of them.
        readsItems.addAll(Func.Companion.take(Func.Companion.filter(rrs), 4));
        readsAdapter.notifyDataSetChanged();
        showPriceDialog(false);
        bottomFilterBar.notifyDataSetChanged();
    }

    /**
     * Appends an empty room after the caller increments mRoomNum; checkOrderComplete rejects the
     * booking until the room has a guest.
     */
    private void addRoom() {
        adapter.setRoomNum(mRoomNum);
        List<UserBean> userBeans = new ArrayList<>();
        totalRoomLists.add(userBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called after a one-step decrement, so the loop drops the last room once its index reaches
     * mRoomNum; three rooms with mRoomNum 2 remove the room at index 2.
     */
    private void minusRoom() {
        adapter.setRoomNum(mRoomNum);
        for (int i = 0; i < totalRoomLists.size(); i++) {
            if (i >= mRoomNum) {
                totalRoomLists.remove(totalRoomLists.size() - 1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the guest adapter with the new room count after a removal. Prices are refreshed
     * when allowed. If any room still has a guest the approval data is fetched again; otherwise
     * the application number is cleared.
     */
    @Override
    public void onDelClick(int roomNum) {
        if (isAllowBook()) {
            mRoomNum = roomNum;
            if (initBookBean != null) {
                setRoomNumsAndPriceStr();
            }
        }
        boolean haveSelectIn = false;
        if (null != totalRoomLists && totalRoomLists.size() > 0) {
            for (int j = 0; j < totalRoomLists.size(); j++) {
                List<UserBean> inLists = totalRoomLists.get(j);
                if (null != inLists && inLists.size() > 0) {
                    haveSelectIn = true;
                }
            }
            if (haveSelectIn) {
                if (checkNeedApprove) {
                    checkWeiFlag = "0";
                    getApprovePsgs(true);
                } else {
                    getHotelNewApprovesRule();
                }
            } else {
                setApplyNo("", "");
            }

        }
    }

    /**
     * Opens the cost centre picker for one guest with request code 66, passing the positions that
     * the result under result code 20 reads back.
     */
    @Override
    public void onCostCenterClick(int psgPosition, int costPosition) {
        UserBean userBean = totalRoomLists.get(psgPosition).get(costPosition);
        if (null != userBean) {
            Intent intent = new Intent(HotelBookActivity.this, CommonCenterActivity.class);
            intent.putExtra("selectUser", userBean);
            intent.putExtra("departmentid", "" + userBean.getDeptid());
            intent.putExtra("employeeid", "" + userBean.getId());
            intent.putExtra("type", "cost");
            intent.putExtra("costPosition", costPosition);
            intent.putExtra("costGroupPosition", psgPosition);
            startActivityForResult(intent, 66);
        }
    }

    /**
     * Opens the project picker for one guest with request code 67; the result under result code 19
     * reads back these positions.
     */
    @Override
    public void onProjectCenterClick(int psgPosition, int projectPosition) {
        UserBean userBean = totalRoomLists.get(psgPosition).get(projectPosition);
        if (null != userBean) {
            Intent intent = new Intent(HotelBookActivity.this, CommonCenterActivity.class);
            intent.putExtra("selectUser", userBean);
            intent.putExtra("departmentid", "" + userBean.getDeptid());
            intent.putExtra("employeeid", "" + userBean.getId());
            intent.putExtra("type", "project");
            intent.putExtra("projectPosition", projectPosition);
            intent.putExtra("projectGroupPosition", psgPosition);
            startActivityForResult(intent, 67);
        }
    }

    /**
     * Clears the guest's cost id and name so the cost centre checks see it as unset.
     */
    @Override
    public void onCostInputDel(int groupPosition, int childPosition) {
        UserBean userBean = totalRoomLists.get(groupPosition).get(childPosition);
        if (null != userBean) {
            userBean.setCostId("");
            userBean.setCostName("");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectInputDel(int groupPosition, int childPosition) {
        UserBean userBean = totalRoomLists.get(groupPosition).get(childPosition);
        if (null != userBean) {
            userBean.setItemNumberId("");
            userBean.setItemNumber("");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the employee editor for one guest in booking mode without asking for a result.
     */
    @Override
    public void onTotalItemClick(int psgPosition, int EmpPostion) {
        UserBean userBean = totalRoomLists.get(psgPosition).get(EmpPostion);
        Intent intent = new Intent(HotelBookActivity.this, EditEmployeeInfoActivity.class);
        intent.putExtra("bean", userBean);
        intent.putExtra("bookFlag", true);
        intent.putExtra("newHotel", true);
        startActivity(intent);
    }

    /**
     * Opens the contact picker for room i with the same room cap as initRoomNumsData, passing both
     * this room and all rooms; it uses request code 36.
     */
    @Override
    public void onAddLsPsgClick(int i) {
        if (isDOSSEN()) {
            return;
        }
        Intent intent = new Intent(context, OrderContactsListActivity.class);
        Bundle bundle = new Bundle();
        int max = onlyRoomNums <= 0 ? MAX_ROOM_NUM : onlyRoomNums >= MAX_ROOM_NUM ? MAX_ROOM_NUM : onlyRoomNums;
        bundle.putInt("nums", max);
        bundle.putString("from", "hotel");
        bundle.putInt("holdPersions", holdPersions);
        bundle.putBoolean("hotelbookpage", true);
        bundle.putInt("hotelRoomNo", i);
        bundle.putSerializable("hotelShareRoomLists", (Serializable) totalRoomLists.get(i));
        bundle.putSerializable("hotelTotalRoomDatas", (Serializable) totalRoomLists);
        intent.putExtra("bundle", bundle);
        ((Activity) context).startActivityForResult(intent, 36);
    }

    /**
     * Opens the passenger picker for one room. Adding a room-sharer first needs an application
     * number when partnerSelectRange is "2", and that number is passed on.
     */
    @Override
    public void onAddPsgClick(int roomNum, boolean isHeZhu) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("from", "hotel");
        int max = onlyRoomNums <= 0 ? MAX_ROOM_NUM : onlyRoomNums >= MAX_ROOM_NUM ? MAX_ROOM_NUM : onlyRoomNums;
        bundle.putInt("nums", max);
        bundle.putInt("holdPersions", holdPersions);
        bundle.putBoolean("hotelbookpage", true);
        bundle.putInt("hotelRoomNo", roomNum);
        bundle.putSerializable("hotelShareRoomLists", (Serializable) totalRoomLists.get(roomNum));
        bundle.putSerializable("hotelTotalRoomDatas", (Serializable) totalRoomLists);
        bundle.putBoolean("fromTripApply", fromTripApply);
        bundle.putSerializable("allHotelPersonLists", (Serializable) allPsgs);
        //有合住时判断是否需要先填写出差申请单号
        bundle.putBoolean("isHeZhu", isHeZhu);
        if (isHeZhu) {
            if ("2".equals(partnerSelectRange) && StringUtils.isEmpty(applyNo.getContent().trim())) {
                ToastUtils.showTextToast("请先填写出差申请单号");
                return;
            }
            bundle.putString("travleNo", applyNo.getContent().trim());
        }
        intent.setClass(this, PassengerListNewActivity.class);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 36);
    }

    /**
     * Branches on the result code rather than the request code, and each branch reads its extras
     * from data. Guest results 10 and 43 replace totalRoomLists, then refresh the room count,
     * prices and approval data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            List<List<UserBean>> psgs = (List<List<UserBean>>) data.getSerializableExtra("psgs");
            addToPsgListNew(psgs, 10);
            mRoomNum = totalRoomLists.size();
            tvRoomNum.setText(totalRoomLists.size() + "");
            int groupPosition = data.getIntExtra("groupPosition", 0);
            psgExpandableListView.expandGroup(groupPosition);
            adapter.setRoomNum(mRoomNum);
            if (initBookBean != null) {
                setRoomNumsAndPriceStr();
            }
            if (checkNeedApprove) {
                checkWeiFlag = "0";
                getApprovePsgs(true);
            } else {
                getHotelNewApprovesRule();
            }
            NiceUtil.forEach(totalRoomLists, AppUtils::setTellVerifyTrue);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 41) {
            String no = data.getStringExtra("no");
            qiehuanChuChaiDanHao(no);
            String reason = data.getStringExtra("reason");
            setApplyNo(no, reason);
        } else if (resultCode == 43) {
            List<List<UserBean>> psgs = (List<List<UserBean>>) data.getSerializableExtra("contactsLists");
            addToPsgListNew(psgs, 43);
            mRoomNum = totalRoomLists.size();
            tvRoomNum.setText(totalRoomLists.size() + "");
            int groupPosition = data.getIntExtra("groupPosition", 0);
            psgExpandableListView.expandGroup(groupPosition);
            adapter.setRoomNum(mRoomNum);
            if (initBookBean != null) {
                setRoomNumsAndPriceStr();
            }
            if (checkNeedApprove) {
                checkWeiFlag = "0";
                getApprovePsgs(true);
            } else {
                getHotelNewApprovesRule();
            }
            NiceUtil.forEach(totalRoomLists, AppUtils::setTellVerifyTrue);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 20) {
            costCenterId = data.getStringExtra("id");
            costCenterName = data.getStringExtra("name");
            costPosition = data.getIntExtra("costPosition", 0);
            int groupPosition = data.getIntExtra("costGroupPosition", 0);
            totalRoomLists.get(groupPosition).get(costPosition).setCostName(costCenterName);
            totalRoomLists.get(groupPosition).get(costPosition).setCostId(costCenterId);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 19) {
            projectId = data.getStringExtra("id");
            String projectCode = data.getStringExtra("code");
            projectName = data.getStringExtra("name");
            projectPosition = data.getIntExtra("projectPosition", 0);
            int groupPosition = data.getIntExtra("projectGroupPosition", 0);
            totalRoomLists.get(groupPosition).get(projectPosition).setItemNumber(projectName);
            totalRoomLists.get(groupPosition).get(projectPosition).setItemNumberId(projectId);
            totalRoomLists.get(groupPosition).get(projectPosition).setItemNumberCode(projectCode);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 69) {
            weiOtherReason = data.getStringExtra("otherReason");
            int reasonPosition = data.getIntExtra("reasonPosition", 0);
            for (HotelNewWeiReasonBean rs : violateLists) {
                rs.setChecked(false);
            }
            for (int i = 0; i < violateLists.size(); i++) {
                if (i == reasonPosition) {
                    HotelNewWeiReasonBean reasonBean = violateLists.get(reasonPosition);
                    reasonBean.setOtherReasonDesc(weiOtherReason);
                    reasonBean.setChecked(true);
                    checkWeiDesc = reasonBean.getName();
                    weiReasonId = "";
                    break;
                }
            }
            violateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false and copies the existing guest's F onto the incoming one when the id is already
     * present; returns true for a new guest.
     */
    private boolean isAdd(List<UserBean> tmps, UserBean userBean) {
        for (UserBean tmp : tmps) {
            if (tmp.getId() == userBean.getId()) {
                userBean.setF(tmp.getF());
                return false;
            }
        }
        return true;
    }

    /**
     * For result code 10, guests new to a room that already had occupants get F set to 1, so a
     * room holding A that returns A and B marks only B. The returned lists then become the room
     * lists, their default ids are reset and the guests are formatted again.
     */
    private void addToPsgListNew(List<List<UserBean>> newPsgs, int resultCode) {
        if (resultCode == 10) {
            int size = newPsgs.size();
            for (int i = 0; i < size; i++) {
                if (i < totalRoomLists.size()) {
                    List<UserBean> tmps = totalRoomLists.get(i);
                    if (tmps.size() > 0) {
                        for (UserBean userBean : newPsgs.get(i)) {
                            if (isAdd(tmps, userBean)) {
                                userBean.setF(1);
                            }
                        }
                    }
                }
            }
        }
        totalRoomLists.clear();
        totalRoomLists.addAll(newPsgs);
        for (int i = 0; i < totalRoomLists.size(); i++) {
            List<UserBean> inLists = totalRoomLists.get(i);
            if (null != inLists && inLists.size() > 0) {
                for (int j = 0; j < inLists.size(); j++) {
                    if (null != inLists.get(j)) {
                        inLists.get(j).setDefaultCostId(inLists.get(j).getCostId());
                        inLists.get(j).setDefaultItemNumberId(inLists.get(j).getItemNumberId());
                    }
                }
            }
            AppUtils.setTellVerifyTrue(inLists);
        }
        AppUtils.getNewPsgsFormat(context, totalRoomLists, weiDescLists, initBookBean, null, new AppUtils.OnPsgsFormatListener() {
            @Override
            public void onPsgsFormatSuccess(List<CustomerReqModel> newPsg) {
                for (int a = 0; a < totalRoomLists.size(); a++) {
                    for (int b = 0; b < totalRoomLists.get(a).size(); b++) {
                        for (int c = 0; c < newPsg.size(); c++) {
                            // This merge copies certno and mobile directly, without the fallbacks
                            // used in initData.
                            if (String.valueOf(totalRoomLists.get(a).get(b).getId()).equals(newPsg.get(c).getUserId())) {
                                totalRoomLists.get(a).get(b).setCertno(newPsg.get(c).getCertno());
                                totalRoomLists.get(a).get(b).setCerttype(NiceUtil.isEmpty(newPsg.get(c).getCertType()) ? "1" : newPsg.get(c).getCertType());
                                totalRoomLists.get(a).get(b).setCerttypeName(KeyToStringUtil.getCertName(newPsg.get(c).getCertType()));
                                totalRoomLists.get(a).get(b).setsMobile(newPsg.get(c).getsMobile());
                                totalRoomLists.get(a).get(b).setsCert(newPsg.get(c).getsCert());
                                totalRoomLists.get(a).get(b).setMobile(newPsg.get(c).getMobile());
                                if (StringUtils.isEmpty(totalRoomLists.get(a).get(b).getCostId())) {
                                    if (!StringUtils.isEmpty(newPsg.get(c).getCostCode())) {
                                        totalRoomLists.get(a).get(b).setCostCode(newPsg.get(c).getCostCode());
                                        totalRoomLists.get(a).get(b).setCostId(newPsg.get(c).getCostCode());
                                        totalRoomLists.get(a).get(b).setDefaultCostId(newPsg.get(c).getCostCode());
                                    }
                                }
                                if (StringUtils.isEmpty(totalRoomLists.get(a).get(b).getCostName())) {
                                    if (!StringUtils.isEmpty(newPsg.get(c).getCostName())) {
                                        totalRoomLists.get(a).get(b).setCostName(newPsg.get(c).getCostName());
                                    }
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The purpose row opens the picker. Every other view routed here, such as the title bar, asks
     * for confirmation before leaving.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dictionary:
            case R.id.dictionary_arrow:
                showPop();
                break;
            default:
                DialogUtil.showDialog(this, "提示", "取消", "确定", "订单尚未提交成功，您确定要离开当前页面吗？", new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onRightClick() {
                        HotelBookActivity.this.finish();
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
                break;
        }
    }

    /**
     * Returns true when any over-standard reason is checked.
     */
    private boolean checkIfHasCheckedOfWeiReason() {
        if (null != violateLists && violateLists.size() > 0) {
            for (HotelNewWeiReasonBean reasonBeans : violateLists) {
                if (reasonBeans.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first back press opens the leave confirmation and consumes the event; repeated key
     * events go to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            DialogUtil.showDialog(this, "提示", "取消", "确定", "订单尚未提交成功，您确定要离开当前页面吗？", new MyDialog.OnButtonClickListener() {
                @Override
                public void onRightClick() {
                    HotelBookActivity.this.finish();
                }

                @Override
                public void onLeftClick() {
                }
            });
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens a dialog that cannot be dismissed any other way and whose only button finishes the
     * screen; every failure to load required data ends here.
     */
    private void getApprovePsgsError(String error) {
        final Dialog pop = DialogUtil.showDialog(
                context, "温馨提示", "知道了", "", error,
                new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        HotelBookActivity.this.finish();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        pop.setCanceledOnTouchOutside(false);
        pop.setCancelable(false);
    }

    /**
     * Both parts get the same colour and size, so the result looks like one string.
     */
    public static SpannableStringBuilder getTwoColorString(String str1, String str2) {
        SpannableStringBuilder style = new SpanUtils()
                .append(str1)
                .setForegroundColor(Utils.getColor("#383F4F"))
                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                .append(str2)
                .setForegroundColor(Utils.getColor("#383F4F"))
                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                .create();

        return style;
    }

    public boolean isOpenEye() {
        return isOpenEye;
    }

    public void setOpenEye(boolean openEye) {
        isOpenEye = openEye;
    }

    /**
     * Allotment from the rate plan; 0 or less means the MAX_ROOM_NUM cap applies.
     */
    private int onlyRoomNums;

    /**
     * Loads the purpose list into dictionaryBeans, appending rather than replacing. A null or
     * empty list locks the picker to the "other" text and shows free input, and an "other" entry
     * is appended whenever the list lacks one.
     */
    public void getDictionaryList() {
        Map<String, String> params = new HashMap<>();
        String json = AppUtils.dataToJson(params);
        RxRetrofitManager.getInstance().setTag("dictionaryList").getApiService().
                getDictionaryList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey).compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<DictionaryBean>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<DictionaryBean>> res) {
                        if (res.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, res.getMsg(), res.getAndDedicatedResult());
                            return;
                        }
                        String other = getResources().getString(R.string.other);
                        if (res.getData() == null) {
                            res.setData(new ArrayList<DictionaryBean>());
                            dictionary.setOnClickListener(null);
                            dictionaryArrow.setVisibility(View.GONE);
                            dictionary.setText(other);
                            chuchaiReason.setVisibility(View.VISIBLE);
                        }
                        int size = res.getData().size();
                        boolean isHav = false;
                        if (size > 0) {
                            for (DictionaryBean dictionaryBean : res.getData()) {
                                if (other.equals(dictionaryBean.getName())) {
                                    isHav = true;
                                }
                            }
                            dictionaryBeans.addAll(res.getData());
                        } else {
                            dictionary.setOnClickListener(null);
                            dictionaryArrow.setVisibility(View.GONE);
                            dictionary.setText(other);
                            chuchaiReason.setVisibility(View.VISIBLE);
                        }
                        // 列表里没有“其他”时补上一项
                        if (!isHav) {
                            DictionaryBean otherBean = new DictionaryBean();
                            otherBean.setName(other);
                            dictionaryBeans.add(otherBean);
                        }
                    }
                });
    }

    /**
     * Opens a single-choice picker over dictionaryBeans, preselected at
     * mCurrentPosition_weiReason. Choosing "other" shows an empty free-text field; any other entry
     * copies its name into the hidden purpose field, so that name is submitted.
     */
    public void showPop() {
        new MyPickerView(context, null)
                .setTitle(getResources().getString(R.string.select_mude))
                .setPosition(mCurrentPosition_weiReason)
                .setSelections(dictionaryBeans, true)
                .setListener(new MyPickerView.OnPickerViewSure() {
                    @Override
                    public void onSingleSureClick(int currentPositionItem) {
                        String other = getResources().getString(R.string.other);
                        mCurrentPosition_weiReason = currentPositionItem;
                        DictionaryBean dictionaryBeans1 = dictionaryBeans.get(currentPositionItem);
                        if (other.equals(dictionaryBeans1.getName())) {
                            chuchaiReason.setVisibility(View.VISIBLE);
                            chuchaiReason.setContent("");
                        } else {
                            chuchaiReason.setVisibility(View.GONE);
                            chuchaiReason.setContent(dictionaryBeans1.getName());
                        }
                        dictionary.setText(dictionaryBeans1.getName());
                    }

                    @Override
                    public void onMultiSureClick(List<Integer> positions) {

                    }
                }).showSingleChoseExpandable();
    }

    /**
     * Stays null until the desensitisation setting arrives; getShowDeseButton treats null as
     * false.
     */
    private Boolean showDeseButton;


    /**
     * Notices for display and for the confirm screen, rebuilt from reads on each price refresh.
     */
    private ArrayList<ReadBean> rrs = new ArrayList<>();


    /**
     * Stores the setting and redraws the guest list so the adapter can show or hide the button.
     */
    @Override
    public void onGetDeseSetSuccess(Boolean show) {
        showDeseButton = show;
        adapter.notifyDataSetChanged();
    }

    public boolean getShowDeseButton() {
        if (null != showDeseButton) {
            return showDeseButton;
        }
        return false;
    }

    /**
     * Applies the hint style for the application number. With travelorderinput "1" typing is
     * allowed: travelorder "1" marks it required, "3" allows input only, and any other value is
     * optional. Otherwise the number can only be selected, and is required when travelorder is
     * "1". A null list is read from stored settings.
     */
    public static void applyNoUI(Context context, ItemViewCorner corner, MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list) {
        if (list == null) {
            list = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue();
        }
        String travelorder = list.get("travelorder");
        if ("1".equals(list.get("travelorderinput"))) {
            if ("1".equals(travelorder)) {
                corner.setContentHintInputAndSelect("请输入或选择出差单号（必填）");
            } else if ("3".equals(travelorder)) {
                corner.setHint(true, "请输入出差单号");
            } else {
                corner.setContentHintInputAndSelect("请输入或选择出差单号");
            }
        } else if ("1".equals(travelorder)) {
            corner.setCheckInput(false);
            corner.setHint(false, "请选择出差单号（必填）");
        } else {
            corner.setCheckInput(false);
            corner.setHint(false, "请选择出差单号");
        }
    }

    /**
     * Only a non-empty number different from the current one, with partnerSelectRange "2", removes
     * guests whose isRz is false from each room. The loop runs backwards so removals do not skip
     * entries.
     */
    private void qiehuanChuChaiDanHao(String no) {
        if (!StringUtil.isNotEmpty(no)) {
            return;
        }
        if (no.equals(applyNo.getContent())) {
            return;
        }
        if (!"2".equals(partnerSelectRange)) {
            return;
        }
        for (List<UserBean> psgPlaces : totalRoomLists) {
            for (int i = psgPlaces.size() - 1; i >= 0; i--) {
                if (!psgPlaces.get(i).isRz()) {
                    psgPlaces.remove(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
