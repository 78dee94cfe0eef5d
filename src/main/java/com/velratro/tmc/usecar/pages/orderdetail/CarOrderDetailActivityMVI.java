/*
 * Shows a taxi order's detail screen. The order number arrives in an intent bundle, and initData
 * asks the presenter for the order and builds an expandable passenger list. Listeners handle
 * pull-to-refresh, cancelling, polling wait info on each countdown tick and calling the driver.
 * The presenter answers through render, which passes a state to two static renderers for
 * visibility and text, starts the countdown when flagged, keeps the driver's phone and swaps the
 * list items. The static getDatas and getStatus turn a TaxiOrderDetail into those text and
 * visibility holders.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrastMVI;
import com.velratro.tmc.usecar.pages.orderdetail.presenter.CarOrderDetailPresenterMVI;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.dialog.ConfirmDialogFragment;
import com.iolll.telvobex.ifunction.AnyRun;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the V side of the MVI contract: it sends requests through the presenter and takes state
 * back only through render.
 */
public class CarOrderDetailActivityMVI extends MvpActivity implements CarOrderDetailContrastMVI.V {
    private static final String TAG = "CarTypeListActivity";
    /**
     * Read from the nested "bundle" extra in initData and stays null if that bundle is missing;
     * the listeners below pass it to the presenter without checking it again.
     */
    private String orderNo;


    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.orderDetailRefreshLayout)
    SwipeRefreshLayout orderDetailRefreshLayout;
    @BindView(R.id.showMsgTv)
    TextView showMsgTv;
    @BindView(R.id.showMsgLayout)
    LinearLayout showMsgLayout;

    @BindView(R.id.orderStatusImg)
    ImageView orderStatusImg;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.carOrderTitleTv)
    TextView carOrderTitleTv;
    @BindView(R.id.carInfoLayout)
    LinearLayout carInfoLayout;
    @BindView(R.id.carPlaneNoTv)
    TextView carPlaneNoTv;
    @BindView(R.id.carModelTv)
    TextView carModelTv;
    @BindView(R.id.carUserNameTv)
    TextView carUserNameTv;
    @BindView(R.id.carUserPhoneTv)
    TextView carUserPhoneTv;
    @BindView(R.id.card)
    CardView card;

    @BindView(R.id.dateTimeIc)
    ImageView dateTimeIc;
    @BindView(R.id.locationStartIc)
    ImageView locationStartIc;
    @BindView(R.id.locationEndIc)
    ImageView locationEndIc;
    @BindView(R.id.locationLineV)
    View locationLineV;
    @BindView(R.id.carDescribleRuleTv)
    TextView carDescribleRuleTv;
    @BindView(R.id.travelLayout)
    LinearLayout travelLayout;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    @BindView(R.id.recyclerViewExpend)
    RecyclerView recyclerViewExpend;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.carTypeNameTv)
    TextView carTypeNameTv;
    @BindView(R.id.dateTimeTv)
    TextView dateTimeTv;
    @BindView(R.id.carDateTimeTv)
    TextView carDateTimeTv;
    @BindView(R.id.carLocationStartTv)
    TextView carLocationStartTv;
    @BindView(R.id.carLocationEndTv)
    TextView carLocationEndTv;
    @BindView(R.id.overproofTv)
    TextView overproofTv;
    @BindView(R.id.overproofReasonTv)
    TextView overproofReasonTv;
    @BindView(R.id.overproofLayout)
    LinearLayout overproofLayout;
    @BindView(R.id.overproofReasonLayout)
    LinearLayout overproofReasonLayout;
    @BindView(R.id.contentScrollLayout)
    NestedScrollView contentScrollLayout;
    @BindView(R.id.createNameTv)
    TextView createNameTv;
    @BindView(R.id.createPhoneTv)
    TextView createPhoneTv;
    @BindView(R.id.applyNoTv)
    TextView applyNoTv;
    @BindView(R.id.applyNoReasonTv)
    TextView applyNoReasonTv;
    @BindView(R.id.applyNoLayout)
    LinearLayout applyNoLayout;
    @BindView(R.id.applyNoReasonLayout)
    LinearLayout applyNoReasonLayout;

    @BindView(R.id.xingliTv)
    TextView xingliTv;
    @BindView(R.id.createLayout)
    LinearLayout createLayout;


    //  ============================  展开 ===============================
    private ExpandHelper expandHelper = new ExpandHelper();
    /**
     * Gets one binder for passenger rows and one for label/value child rows in initData, and is
     * attached to recyclerViewExpend in initView.
     */
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    /**
     * This one instance is handed to the adapter and to expandHelper, so clearing and refilling it
     * in render changes what both of them work on.
     */
    private Items items = new Items();


    /**
     * Assigned only inside createPresenter, so it is null until the base class calls that method;
     * initData and every listener dereference it.
     */
    private CarOrderDetailPresenterMVI<CarOrderDetailContrast.V> presenter;


    /**
     * Puts the order number inside a nested Bundle under the key "bundle", which is exactly where
     * initData reads it back; the caller names the source screen.
     */
    public static void launchByOrderNo(Context context, String orderNo, String activityFrom) {
        Intent intent = new Intent(context, CarOrderDetailActivityMVI.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtra("bundle", bundle);
        intent.putExtra(ACTIVITY_FROM, activityFrom);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but the calling activity's own meActivityName is used as the
     * source.
     */
    public static void launchByOrderNo(MvpActivity context, String orderNo) {
        Intent intent = new Intent(context, CarOrderDetailActivityMVI.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtra("bundle", bundle);
        intent.putExtra(ACTIVITY_FROM, context.meActivityName);
        context.startActivity(intent);
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<CarOrderDetailContrastMVI.V>>() {
            {
                presenter = new CarOrderDetailPresenterMVI<>();
                add(presenter);
            }
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_detail;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }

        // An empty order number only shows a toast and sends no request, but the list setup below
        // still runs.
        if (NiceUtil.isEmpty(orderNo)) {
            Utils.toast("请传入订单编号 orderNo");
        } else {
            presenter.getOrderDetail(orderNo);
        }

        // Tapping a passenger row toggles the expansion at the clicked adapter position through
        // expandHelper.
        multiTypeAdapter.register(
                TaxiOrderCustomer.class,
                new ExpendUserViewHolder(
                        new OnItemClick<TaxiOrderCustomer>() {
                            @Override
                            public void onSet(TaxiOrderCustomer customer, int position) {
                                super.onSet(customer, position);

                                expandHelper.toggle(position);
                            }
                        }
                )
        );

        // Child rows carry a label and a value, and their click handler overrides nothing.
        multiTypeAdapter.register(
                ExpendOneStringViewHolder.OneString.class,
                new ExpendOneStringViewHolder(new OnItemClick<ExpendOneStringViewHolder.OneString>() {

                })
        );


        // Seed entries shown until render replaces the item list with the order's customers.
        List<ExpandHelper.IExpandBase>  list = new ArrayList<ExpandHelper.IExpandBase>(){
            {
                add(new TaxiOrderCustomer("王五"));
                TaxiOrderCustomer taxiOrderCustomer = new TaxiOrderCustomer("张三");
                taxiOrderCustomer.setCostName("研发部11123");
                taxiOrderCustomer.setMobile("");
                add(taxiOrderCustomer);
                add(new TaxiOrderCustomer("李四"));


            }
        };


        // changeDatas maps each entry, and each passenger gets child rows for mobile, cost center
        // and project center, skipping null or empty values. For example, the second entry has
        // mobile "" and so skips that row, gains a 成本中心 row, and gains a 项目中心 row only if its dept
        // name is non-empty.
        list = ExpandHelper.changeDatas(list, customerBase -> {
            if (customerBase instanceof TaxiOrderCustomer) {


                final TaxiOrderCustomer customer = (TaxiOrderCustomer) customerBase;

                customer.setChildren(
                        new ArrayList<ExpendOneStringViewHolder.OneString>() {
                            {
                                // whenNotNull drops nulls and NiceUtil.isEmpty drops empty
                                // strings; the unqualified add goes to the anonymous child list
                                // being built.
                                AnyRun.ins( customer.getMobile())
                                        .whenNotNull(new IFunction<String >() {
                                            @Override
                                            public void invoke(String mobile) {
                                                if (!NiceUtil.isEmpty(mobile)) {
                                                    add(new ExpendOneStringViewHolder.OneString("手机号", mobile));
                                                }
                                            }
                                        });
                                AnyRun.ins(customer.getCostName())
                                        .whenNotNull(new IFunction<String >() {
                                            @Override
                                            public void invoke(String costName) {
                                                if (!NiceUtil.isEmpty(costName)) {
                                                    add(new ExpendOneStringViewHolder.OneString("成本中心", costName));
                                                }
                                            }
                                        });
                                AnyRun.ins(customer.getCostDeptName())
                                        .whenNotNull(new IFunction<String>() {
                                            @Override
                                            public void invoke(String costDeptName) {
                                                if (!NiceUtil.isEmpty(costDeptName)) {
                                                    add(new ExpendOneStringViewHolder.OneString("项目中心", costDeptName));
                                                }
                                            }
                                        });




                            }});

            }

            return customerBase;
        });


        items.addAll(list);
        multiTypeAdapter.setItems(items);

        // expandHelper needs the adapter, a scroll action and the shared items; the scroll action
        // gets a position and smooth-scrolls the list to it.
        expandHelper.setmAdapter(multiTypeAdapter);
        expandHelper.setScrollAction(scrollY -> recyclerViewExpend.smoothScrollToPosition(scrollY));
        expandHelper.setItems(items);

    }

    @Override
    protected void initView() {

        // Gives a vertical list with a divider between rows.
        recyclerViewExpend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerViewExpend.addItemDecoration(new RecyclerViewDivider(context));
        recyclerViewExpend.setAdapter(multiTypeAdapter);


        // Shows the order number as the title text when the views are set up.
        carOrderTitleTv.setText(orderNo);
    }

    @Override
    protected void initListener() {
        super.initListener();


        orderDetailRefreshLayout.setColorSchemeResources(R.color.appTheme1);
        // A pull-to-refresh re-requests the detail only while the device reports a network
        // connection.
        orderDetailRefreshLayout.setOnRefreshListener(() -> {
            if (DeviceUtils.isNetworkConnected(context)) {
                presenter.getOrderDetail(orderNo);
            }
        });


        titleView.setTitleClickListener(new ClickListener(v -> getData()));

        // Opens the cancel-reason screen for this same order number.
        submitBtn.setOnClickListener(new ClickListener(v -> {
            CancelReasonActivity.launch(CarOrderDetailActivityMVI.this, orderNo);
        }));

        // While the countdown runs, the presenter is asked for car wait info every 1000 ms.
        countdownView.setOnCountdownIntervalListener(1000L, (countdownView, remainTime) -> {

            presenter.getCarWaitInfo(orderNo);
        });

        // When the countdown reaches zero, the full detail is requested again so the screen shows
        // the order's next state.
        countdownView.setOnCountdownEndListener(countdownView -> {
            presenter.getOrderDetail(orderNo);
        });

        // A tap on the driver phone text opens a confirm dialog. Confirming dials driverPhone as
        // it stands at that moment, which is the value render last stored.
        carUserPhoneTv.setOnClickListener(v -> {
            String dialogTitle = "客服电话";
            String dialogContent = "为保护您的隐私，已对双方手机号进行加密，请使用13000000000联系司机。";
            new ConfirmDialogFragment.Builder()
                    .setDialogTitle(dialogTitle)
                    .setContentBold(false)
                    .setDialogContent(dialogContent)
                    .setDialogConfirmText("拨打")
                    .setDialogGravity(0)
                    .setDialogAnimationType(1)
                    .build()
                    .setViewsClickListener(() -> {
                        AppUtils.callPhone(getContext(), driverPhone);
                    })
                    .show(getSupportFragmentManager(), "callDialog");
        });


    }


    /**
     * Puts the order number into a map that is not passed on, then requests car wait info.
     */
    private void getDatasByOrderno() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderno", orderNo);

        presenter.getCarWaitInfo(orderNo);
    }


    @Override
    protected void getData() {


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key triggers backGoto, so the matching up event does not
        // finish the activity a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {// 按下的如果是BACK
            backGoto();
        }
        // Returns false for every key, including back after finish, so the event is reported as
        // not consumed.
        return false;

    }

    private void backGoto() {
        finish();
    }





    //  ================================= MVI ====================================
    @Override
    public void render(CarOrderStatus state) {

        // Visibility is applied first, then the text data, both to this activity's bound views.
        CarOrderDetailViewStatus.render(this, state.getViewStatus());
        CarOrderDetailActViewDatas.render(this, state.getViewDatas());

        orderStatusImg.setImageDrawable(state.getOrderStatusDrawable());

        // The countdown starts only when the state sets isStartCountDown, using the detail's
        // getCountDown value.
        if (state.isStartCountDown) {
            countdownView.start(state.getDetail().getCountDown());
        }

        // Kept for the call dialog's confirm action.
        driverPhone = state.getDetail().getDriver().getDriverMobile();

        // The seed passengers are replaced by the detail's customers, and notifyDataSetChanged
        // redraws every row.
        items.clear();
        items.addAll(state.getDetail().getCustomers());
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the text for each view from the detail. The driver's fields pass through
     * defaultString, while creator, time and location values are used as they come.
     */
    public static CarOrderDetailActViewDatas getDatas(TaxiOrderDetail detail, String mDescribleRule){
        CarOrderDetailActViewDatas datas = new CarOrderDetailActViewDatas();
        datas.setCarDescribleRuleTvData(mDescribleRule);


        datas.setCarPlaneNoTvData(NiceUtil.defaultString(detail.getDriver().getPlateNo()));
        datas.setCarModelTvData(NiceUtil.defaultString(detail.getDriver().getCarModel()));
        datas.setCarUserNameTvData(NiceUtil.defaultString(detail.getDriver().getDriverName()));
        datas.setCarUserPhoneTvData(NiceUtil.defaultString(detail.getDriver().getDriverMobile()));
        datas.setCreateNameTvData(detail.getCreateName());
        datas.setCreatePhoneTvData(detail.getCreatePhone());
        // With both car type and platform set, the label is the platform's channel name at size 17
        // followed by "(type)" at size 14. With only the platform set, it is just the name. With
        // no platform, no car type text is set here.
        if (!StringUtils.isEmpty(detail.getCarTypeName()) && !NiceUtil.isEmpty(detail.getPlatform())) {
            datas.setCarTypeNameTvData( new SpanUtils().append(AppUtils.getChannelType(detail.getPlatform()))
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .setFontSize(17, true)
                    .append("(" + detail.getCarTypeName() + ")")
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .setFontSize(14, true)
                    .create());
        } else if (!StringUtils.isEmpty(detail.getPlatform())) {
            datas.setCarTypeNameTvData( new SpanUtils().append(AppUtils.getChannelType(detail.getPlatform()))
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .setFontSize(17, true)
                    .create());
        }

        // The service type is compared through String.valueOf, so a numeric or string value 3 both
        // match. For type 3 the car type text is overwritten with the airline.
        if ("3".equals(String.valueOf(detail.getServiceType()))) {  // 接机

            datas.setCarTypeNameTvData(detail.getAirline());


            // The format adds a space before " 到达", so an end time of 10:30 shows as "10:30  到达".
            // With a delay of 20 the next line reads "航班到达后20分钟上车".
            SpannableStringBuilder dateTimeTvData = new SpanUtils().append(String.format("%s %s", detail.getEndTime(), " 到达"))
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .create();

            SpannableStringBuilder carDateTimeTvData = new SpanUtils().append("航班到达后" + detail.getFlightDelayTime() + "分钟")
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .setFontSize(14, true)
                    .append("上车")
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .create();

            datas.setDateTimeTvData(dateTimeTvData);
            datas.setCarDateTimeTvData(carDateTimeTvData);


        } else if ("4".equals(String.valueOf(detail.getServiceType()))) { // 送机
            // For type 4 only the start time is set; the pick-up line keeps whatever default the
            // data holder has.
            SpannableStringBuilder dateTimeTvData = new SpanUtils().append(detail.getStartTime())
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .create();
            datas.setDateTimeTvData(dateTimeTvData);
        } else {
            // For every other type the start time is shown plain and the pick-up line is set to
            // empty.
            datas.setDateTimeTvData(detail.getStartTime());
            datas.setCarDateTimeTvData("");
        }

        datas.setCarLocationStartTvData(detail.getDepart());
        datas.setCarLocationEndTvData(detail.getArrive());

        return datas;
    }

    /**
     * Works out which views are visible from the detail and the rule text; render applies this
     * before the text data.
     */
    public static CarOrderDetailViewStatus getStatus(TaxiOrderDetail detail, String mDescribleRule){
        CarOrderDetailViewStatus status = new CarOrderDetailViewStatus();


        status.isShowCarDescribleRuleTv = !NiceUtil.isEmpty(mDescribleRule);

        // NiceUtil.defaultValue turns the detail's show-message flag into the layout's visibility.
        status.isShowShowMsgLayout = NiceUtil.defaultValue(detail.getShowMsg());

        // Any nonzero countdown value shows the countdown view, including negative ones.
        status.isShowCountdownView = detail.getCountDown()!=0;

        //        车牌信息
        status.isShowCarInfoLayout = detail.getDriver()!= null;

        // The car info layout stays visible only when a driver exists and NiceUtil.isEmpty over
        // the six driver fields returns false.
        if(status.isShowCarInfoLayout){
            status.isShowCarInfoLayout = !NiceUtil.isEmpty(
                    detail.getDriver().getCarColor()
                    , detail.getDriver().getCarModel()
                    , detail.getDriver().getDriverMobile()
                    , detail.getDriver().getDriverName()
                    , detail.getDriver().getOrderNo()
                    , detail.getDriver().getPlateNo()
            );
        }


        // Service types 3 and 4 show both the pick-up line and the date icon, and every other type
        // hides both.
        if ("3".equals(String.valueOf(detail.getServiceType()))) {
            status.isShowCarDateTimeTv = true;
            status.isShowDateTimeIc = true;
        } else if ("4".equals(String.valueOf(detail.getServiceType()))) {
            status.isShowCarDateTimeTv = true;
            status.isShowDateTimeIc = true;
        } else {

            status.isShowCarDateTimeTv = false;
            status.isShowDateTimeIc = false;
        }
        return status;
    }






    /**
     * Starts empty, is replaced on each render, and is read only when the call dialog is
     * confirmed.
     */
    public String driverPhone = "";


}
