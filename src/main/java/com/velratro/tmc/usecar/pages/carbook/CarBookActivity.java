/*
 * The form reads everything through the presenter, which createPresenter creates and which
 * initData fills from the intent before initView draws the form. Changing the passengers asks the
 * presenter for the car policy, and getData asks for the approvers. Their replies arrive in
 * onCarBookPolicyInfoSuccess and onCarBookApprovePsgSuccess, which set the shared state
 * overPolicy, approveAdapter and approveId. submit checks that state and the form, chains the
 * booking parameter request into order creation with order(), then opens the new order.
 */
package com.velratro.tmc.usecar.pages.carbook;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvobex.filterbar.FilterBar;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.bean.BookBook;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.CreateOrderRoot;
import com.velratro.tmc.usecar.pages.carbook.contrast.CarBookContrast;
import com.velratro.tmc.usecar.pages.carbook.presenter.CarBookPresenter;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.usecar.viewholder.TaxiBottomBarFilterBarViewBinder;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.psg.PSGFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Car booking form: the car type and price chosen on the search page, the trip (departure time,
 * flight number, start and end), the passengers (whose phone ChangePersonInfoActivity edits), the
 * travel policy with the reason for going beyond it, the approvers when the booking needs
 * approval, the contact and the trip application number and reason. Submitting asks the booking
 * parameters and creates the car order, then opens it.
 */
public class CarBookActivity extends MvpActivity implements CarBookContrast.V {

    NewTitleView titleView;
    TextView carTypeNameTv;
    TextView carTypeNTv;
    TextView xingliTv;
    TextView dateTimeTv;
    TextView taxiPlaneNoTv;
    TextView carDateTimeTv;
    ImageView locationStartIc;
    ImageView locationEndIc;
    View locationLineV;
    TextView carLocationStartTv;
    TextView carLocationEndTv;
    CardView card;
    TextView callPhoneRuleTv;
    ConstraintLayout callPhoneRuleLayout;
    FrameLayout psgFragmentLayout;
    ItemViewCorner hotelBookApplyNo;
    ItemViewCorner hotelSendDetailReason;
    TextView cbPolicyTv;
    LinearLayout carBookCbPolicyItem;
    ItemViewCorner carBookCbReasonItem;
    MyExpandableListView approveChoseElv;
    CardView cardView5;
    NestedScrollView scrollView;
    TextView priceTv;
    Button submitBtn;
    LinearLayout bottomLayout;
    TextView carBookTag;
    FilterBar bottomFilterBar;
    TextView cardTitle;
    ImageView taxiPhoneRuleIc;
    TextView callPhoneRuleTitleTv;
    CardView card2;
    CardView card3;
    CardView card4;
    ItemViewCorner carContactsPhone;
    ItemViewCorner carContactsName;
    CardView card6;

    /**
     * Holds the booking data read from the intent and builds the requests; it is assigned only in
     * createPresenter.
     */
    private CarBookPresenter<CarBookContrast.V> presenter;
    private PSGFragment psgFragment;
    /**
     * Stays null until approvers are offered; once it is set, submit requires approveId.
     */
    private HotelApproveLevelNewAdapter approveAdapter;
    /**
     * The chosen approval rule's id as text; empty means none is chosen or none is offered.
     */
    private String approveId = "";
    /**
     * True while the trip goes beyond the travel policy, by the car group or by the price.
     */
    private boolean overPolicy;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        ArrayList<CarBookPresenter<CarBookContrast.V>> list = new ArrayList<>();
        // The instance is kept in presenter as it is handed to the base class, so this activity
        // and the base work on the same object.
        list.add(presenter = new CarBookPresenter<>());
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_book;
    }

    @Override
    protected void initData() {
        presenter.initData(getIntent());
    }

    @Override
    protected void initView() {
        titleView.setTitle("确认用车");
        titleView.setTitleClickListener(v -> finish());
        // Only an all-digit service id is parsed, e.g. "4" shows 送机; otherwise null is passed and
        // the tag is blank.
        carBookTag.setText(AppUtils.getTaxiServiceName(TextUtils.isDigitsOnly(presenter.getServiceId()) ? Integer.valueOf(presenter.getServiceId()) : null));
        if (presenter.getStaticCarGroupDTO() != null) {
            carTypeNameTv.setText(presenter.getStaticCarGroupDTO().getNameCn());
            // A seat value of "4" shows 可乘坐4人; no seat value leaves the line blank.
            xingliTv.setText(TextUtils.isEmpty(presenter.getStaticCarGroupDTO().getSeat()) ? "" : "可乘坐" + presenter.getStaticCarGroupDTO().getSeat() + "人");
        }
        carTypeNTv.setText(presenter.getBean() == null ? "" : presenter.getBean().getPlatformName());
        // A missing departure time means a ride now (现在出发).
        dateTimeTv.setText(TextUtils.isEmpty(presenter.getDepartureTime()) ? "现在出发" : presenter.getDepartureTime());
        // The flight number and its arrival are shown for an airport pick-up (service 3) only.
        if (TextUtils.isEmpty(presenter.getFlt())) {
            // Without a flight number, both flight lines are hidden.
            taxiPlaneNoTv.setVisibility(View.GONE);
            carDateTimeTv.setVisibility(View.GONE);
        } else {
            taxiPlaneNoTv.setText("航班号 " + presenter.getFlt());
            // An arrival of 10:30 with a delay of 20 shows "10:30 到达，落地后20分钟上车".
            carDateTimeTv.setText(presenter.getFlightArriveDate() + " 到达，落地后" + presenter.getFlightDelayTime() + "分钟上车");
        }
        carLocationStartTv.setText(presenter.getStartWhere());
        carLocationEndTv.setText(presenter.getEndWhere());
        // The settlement bar is the car bar of the order detail: the estimated price, its details
        // when tapped, and 提交订单.
        bottomFilterBar.ready(new TaxiBottomBarFilterBarViewBinder(name -> submit()), data -> {
        }, item -> Utils.copyAs(item, item.getClass()));
        // HotelBottomBarData items are drawn by HotelBottomShowFilterBarViewBinder; the TAXI item
        // built below is one of them, and its next button runs submit through the binder given to
        // ready.
        bottomFilterBar.register(HotelBottomBarData.class, new HotelBottomShowFilterBarViewBinder());
        HotelBottomBarData bar = new HotelBottomBarData();
        bar.setType("TAXI");
        bar.setNextName("提交订单");
        bar.setPriceDesc("预估价");
        // The price and the bare price are both the estimated sale price; without a chosen bean
        // the bar shows no price.
        if (presenter.getBean() != null) {
            bar.setPrice(presenter.getBean().getEstimatedSalePrice());
            bar.setBarePrice(presenter.getBean().getEstimatedSalePrice());
        }
        bottomFilterBar.addData(bar);
        bottomFilterBar.notifyDataSetChanged();
        // The stored user prefills the contact and is also the fallback passenger below.
        UserBean user = SpUtil.getObject(getContext(), UserBean.class);
        if (user != null) {
            carContactsName.setContent(user.getName());
            carContactsPhone.setContent(user.getMobile());
        }
        // Called with null so that, until the policy reply arrives, only the chosen price's
        // over-policy flag counts; the approvers stay hidden until they load.
        showPolicy(null);
        approveChoseElv.setVisibility(View.GONE);

        psgFragment = PSGFragment.newInstance(false);
        // Each change to the passengers asks for the car policy again, and the reply comes back
        // through onCarBookPolicyInfoSuccess.
        psgFragment.setPsgSizeChengeAction(psgs -> presenter.getCarPolicy(psgs));
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // setDatas is called.
        getSupportFragmentManager().beginTransaction().replace(R.id.psg_fragment_layout, psgFragment).commitNow();
        ArrayList<UserBean> passengers = new ArrayList<>();
        // Passengers chosen earlier in the app are used; if there are none, the user alone is the
        // passenger.
        if (MyApplication.getApplication().selectedPsgs != null) passengers.addAll(MyApplication.getApplication().selectedPsgs);
        if (passengers.isEmpty() && user != null) passengers.add(user);
        psgFragment.setDatas(passengers);
    }

    @Override
    protected void getData() {
        // The reply arrives in onCarBookApprovePsgSuccess.
        presenter.getApprovalPsg();
    }

    /**
     * Shows the policy part when the trip goes beyond the policy, by the car group (the reply of
     * the policy request) or by the estimated price (the chosen price).
     */
    private void showPolicy(BookMatchPolicyBean policy) {
        // The policy reply's reason counts only when its wbFlag is 1; a wbFlag of 0 gives an empty
        // reason and falls through to the price check.
        String reason = policy != null && policy.getWbFlag() == 1 ? policy.getWbReason() : "";
        // The chosen price's wbFlag is a nullable Integer, so it is checked for null before it is
        // compared with 1.
        if (TextUtils.isEmpty(reason) && presenter.getBean() != null && presenter.getBean().getWbFlag() != null
                && presenter.getBean().getWbFlag() == 1) {
            reason = presenter.getBean().getWbReason();
        }
        // overPolicy depends only on whether a reason was found; submit and order() both read it.
        overPolicy = !TextUtils.isEmpty(reason);
        cbPolicyTv.setText(reason);
        carBookCbPolicyItem.setVisibility(overPolicy ? View.VISIBLE : View.GONE);
        carBookCbReasonItem.setVisibility(overPolicy ? View.VISIBLE : View.GONE);
        // card4 holds both the policy parts and the approvers, so it stays shown while either of
        // them is visible.
        card4.setVisibility(overPolicy || approveChoseElv.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the car order for the trip and price chosen, then opens it.
     */
    private void submit() {
        // The checks run in this order: contact, over-policy reason, approver. The first failure
        // shows a toast and nothing is sent.
        if (TextUtils.isEmpty(carContactsName.getContent()) || TextUtils.isEmpty(carContactsPhone.getContent())) {
            showToast("请填写联系人");
            return;
        }
        if (overPolicy && TextUtils.isEmpty(carBookCbReasonItem.getContent())) {
            showToast("请填写超标原因");
            return;
        }
        // An approver is required only once approvers have been offered, that is, once
        // approveAdapter is set.
        if (approveAdapter != null && TextUtils.isEmpty(approveId)) {
            showToast("请选择审批人");
            return;
        }
        // Two requests run in sequence. A reply with a status other than 200 or with no data
        // throws inside flatMap, which turns into an error of the chain, so the order request is
        // never made.
        DataManager.getBookParameter(presenter.getBookBookRequest())
                .flatMap(res -> {
                    if (res.getStatus() != 200 || res.getData() == null) {
                        throw new IllegalStateException(res.getMsg());
                    }
                    return DataManager.createTaxiOrder(order(res.getData()));
                })
                .subscribe(new RxObserver<BaseResponseBean<CreateOrderRoot>>(getContext(), true) {
                    @Override
                    public void onSuccess(BaseResponseBean<CreateOrderRoot> res) {
                        // Only a reply that carries the order opens CarOrderDetailActivity and
                        // closes this form; otherwise the form stays open.
                        if (res.getData() != null && res.getData().getData() != null) {
                            CarOrderDetailActivity.launchByOrderNo(getContext(), res.getData().getData().getOrderNo(), meActivityName);
                            finish();
                        }
                    }
                });
    }

    private CarBookBean.OrderBean order(BookBook book) {
        // The presenter builds the base order from the booking model; the rest is filled from this
        // form.
        CarBookBean.OrderBean order = presenter.getOrder(book.getModel());
        Map<String, String> contact = new HashMap<>();
        contact.put("contactName", carContactsName.getContent());
        contact.put("contactPhone", carContactsPhone.getContent());
        order.setContact(contact);
        order.setPassenger(psgFragment.getDatas());
        order.setMaxCount(presenter.getCarPassengerNum());
        order.setApproveid(approveId);
        if (presenter.getBean() != null) order.setTotalprice(presenter.getBean().getEstimatedSalePrice());
        order.setOverweight(overPolicy);
        // The over-policy reason is sent only while overPolicy is true, otherwise an empty text.
        order.setOverMark(overPolicy ? carBookCbReasonItem.getContent() : "");
        order.setTravelNo(hotelBookApplyNo.getContent());
        order.setTravelReason(hotelSendDetailReason.getContent());
        // carUseType is 2 when the app's car mode name is 市内用车, otherwise 1.
        order.setCarUseType("市内用车".equals(MyApplication.carModeName) ? 2 : 1);
        if (!TextUtils.isEmpty(presenter.getServiceId())) order.setServiceId(Integer.parseInt(presenter.getServiceId()));
        if (presenter.getStaticCarGroupDTO() != null) order.setCarGroupId(presenter.getStaticCarGroupDTO().getId());
        // The departure time is sent as the presenter's long-time text parsed to a long, and is
        // left unset when that text is empty.
        if (!TextUtils.isEmpty(presenter.getDeparturelLongTime())) order.setDepartureTime(Long.parseLong(presenter.getDeparturelLongTime()));
        return order;
    }

    @Override
    public void onCarBookPolicyInfoSuccess(BookMatchPolicyBean bookMatchPolicyBean) {
        showPolicy(bookMatchPolicyBean);
    }

    /**
     * The approval rules the booking may go to; the first one is chosen until another is tapped.
     */
    @Override
    public void onCarBookApprovePsgSuccess(List<HotelNewApprovePsgsBean> approves) {
        // A missing or empty list clears approveId and hides the list.
        if (approves == null || approves.isEmpty()) {
            approveId = "";
            approveChoseElv.setVisibility(View.GONE);
            return;
        }
        // The first rule is checked and chosen by default, so submit passes the approver check
        // without a tap.
        approves.get(0).setCheck(true);
        approveId = String.valueOf(approves.get(0).getId());
        approveAdapter = new HotelApproveLevelNewAdapter(this, approves);
        // A tap unchecks every rule, checks the tapped one and stores its id; the adapter shows
        // the same approves list, so the refresh shows the new check.
        approveAdapter.setOnCheckedClickListener(position -> {
            for (HotelNewApprovePsgsBean approve : approves) {
                approve.setCheck(false);
            }
            approves.get(position).setCheck(true);
            approveId = String.valueOf(approves.get(position).getId());
            approveAdapter.notifyDataSetChanged();
        });
        approveChoseElv.setAdapter(approveAdapter);
        // Group 0 is expanded so the rules show without a tap.
        approveChoseElv.expandGroup(0);
        approveChoseElv.setVisibility(View.VISIBLE);
        // card4 is shown here directly, because showPolicy checks the list's visibility only when
        // it runs.
        card4.setVisibility(View.VISIBLE);
    }
}
