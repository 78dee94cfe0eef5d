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
import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.CreateOrderRoot;
import com.velratro.tmc.usecar.pages.carbook.contrast.CarBookContrast;
import com.velratro.tmc.usecar.pages.carbook.presenter.CarBookPresenter;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Car booking form: the car type and price chosen on the search page, the trip (departure time,
 * start and end), the contact and the trip application number and reason. Submitting creates the
 * car order and opens it.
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

    private CarBookPresenter<CarBookContrast.V> presenter;
    private String approveId = "";

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        ArrayList<CarBookPresenter<CarBookContrast.V>> list = new ArrayList<>();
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
        bottomFilterBar.setVisibility(View.GONE);
        psgFragmentLayout.setVisibility(View.GONE);
        callPhoneRuleLayout.setVisibility(View.GONE);
        carBookCbPolicyItem.setVisibility(View.GONE);
        carBookCbReasonItem.setVisibility(View.GONE);
        approveChoseElv.setVisibility(View.GONE);
        taxiPlaneNoTv.setVisibility(View.GONE);
        if (presenter.getStaticCarGroupDTO() != null) {
            carTypeNameTv.setText(presenter.getStaticCarGroupDTO().getNameCn());
            xingliTv.setText(TextUtils.isEmpty(presenter.getStaticCarGroupDTO().getSeat()) ? "" : "可乘坐" + presenter.getStaticCarGroupDTO().getSeat() + "人");
        }
        dateTimeTv.setText(presenter.getDepartureTime());
        carDateTimeTv.setText(presenter.getDepartureTime());
        if (presenter.getBookBookRequest() != null && presenter.getBookBookRequest().getRoute() != null) {
            carLocationStartTv.setText(presenter.getBookBookRequest().getRoute().getDepart());
            carLocationEndTv.setText(presenter.getBookBookRequest().getRoute().getArrive());
        }
        if (presenter.getBean() != null) {
            priceTv.setText("¥" + AppUtils.keepNSecimal(String.valueOf(presenter.getBean().getEstimatedSalePrice()), 2));
        }
        UserBean user = SpUtil.getObject(getContext(), UserBean.class);
        if (user != null) {
            carContactsName.setContent(user.getName());
            carContactsPhone.setContent(user.getMobile());
        }
        submitBtn.setOnClickListener(v -> submit());
    }

    @Override
    protected void getData() {
        presenter.getApprovalPsg();
    }

    /**
     * Creates the car order for the trip and price chosen, then opens it.
     */
    private void submit() {
        if (TextUtils.isEmpty(carContactsName.getContent()) || TextUtils.isEmpty(carContactsPhone.getContent())) {
            showToast("请填写联系人");
            return;
        }
        UserBean user = SpUtil.getObject(getContext(), UserBean.class);
        CarBookBean.OrderBean order = new CarBookBean.OrderBean();
        Map<String, String> contact = new HashMap<>();
        contact.put("name", carContactsName.getContent());
        contact.put("mobile", carContactsPhone.getContent());
        order.setContact(contact);
        order.setApproveid(approveId);
        order.setLoginuserid(user == null ? "" : String.valueOf(user.getId()));
        order.setCid(user == null ? "" : String.valueOf(user.getCompanyid()));
        if (presenter.getBean() != null) order.setTotalprice(presenter.getBean().getEstimatedSalePrice());
        order.setTravelNo(hotelBookApplyNo.getContent());
        order.setTravelReason(hotelSendDetailReason.getContent());
        if (presenter.getBookBookRequest() != null) order.setRoute(presenter.getBookBookRequest().getRoute());
        if (!TextUtils.isEmpty(presenter.getServiceId())) order.setServiceId(Integer.parseInt(presenter.getServiceId()));
        if (presenter.getStaticCarGroupDTO() != null) order.setCarGroupId(presenter.getStaticCarGroupDTO().getId());
        if (!TextUtils.isEmpty(presenter.getDeparturelLongTime())) order.setDepartureTime(Long.parseLong(presenter.getDeparturelLongTime()));
        DataManager.createTaxiOrder(order).subscribe(new RxObserver<BaseResponseBean<CreateOrderRoot>>(getContext(), true) {
            @Override
            public void onSuccess(BaseResponseBean<CreateOrderRoot> res) {
                if (res.getData() != null && res.getData().getData() != null) {
                    CarOrderDetailActivity.launchByOrderNo(getContext(), res.getData().getData().getOrderNo(), meActivityName);
                    finish();
                }
            }
        });
    }

    @Override
    public void onCarBookPolicyInfoSuccess(BookMatchPolicyBean bookMatchPolicyBean) {
    }

    @Override
    public void onCarBookApprovePsgSuccess(List<HotelNewApprovePsgsBean> hotelBookApprovePsgBeans) {
        if (hotelBookApprovePsgBeans != null && !hotelBookApprovePsgBeans.isEmpty()) {
            approveId = String.valueOf(hotelBookApprovePsgBeans.get(0).getId());
        }
    }
}
