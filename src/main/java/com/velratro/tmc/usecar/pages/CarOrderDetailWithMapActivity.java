/*
 * Shows one car order's details over a map and keeps the map, a bottom-sheet list, a price bar and
 * a countdown in step with the latest detail the presenter delivers. initData reads the order
 * number and requests the detail, and onResume and the refresh button request it again. Each
 * successful detail arrives in getOrderDetailSueccess, which fills the price bar and header card,
 * rebuilds the list items and dialog, and switches between countdown and list layouts. After a 500
 * ms delay it also places start and end markers and sets the driver-location polling interval. The
 * polling subscription and the countdown subscription live in carLocation and timer, and each is
 * disposed before it is replaced and in onDestroy.
 */
package com.velratro.tmc.usecar.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.usecar.pages.orderdetail.Helper;
import com.velratro.tmc.usecar.pages.orderdetail.TaxiOrderDiverCarLocation;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailApprovalViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailBottomViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCBViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCardViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailContactCardViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailPSGViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.presenter.CarOrderDetailPresenter;
import com.velratro.tmc.usecar.viewholder.TaxiBottomBarFilterBarViewBinder;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.Timers;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.cars.MapContract;
import com.velratro.tmc.views.cars.MapViewControl;
import com.velratro.tmc.views.dialog.DialogTaxiFragment;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.iolll.telvobex.niceutil.ValueUtils;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;
import com.telvobex.filterbar.FilterBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.lang3.StringUtils;

public class CarOrderDetailWithMapActivity extends MvpActivity implements CarOrderDetailContrast.V {

    /**
     * Used only as the Intent extra key under which the PageType travels. Its value is just the
     * key string, and initData reads it back with getSerializableExtra.
     */
    public static final String PAGE_TYPE = "用于区别是订单详情还是审批详情";
    FilterBar<HotelBottomBarData> bottomBar;
    LinearLayout cardLayout;
    CardView card;
    ImageView dateTimeIc;
    ImageView locationStartIc;
    ImageView locationEndIc;
    TextView carLocationStartTv;
    TextView carLocationEndTv;
    TextView carDateTimeTv;
    ImageView orderStatusImg;
    TextView carTypeNameTv;
    TextView dateTimeTv;
    NestedScrollView nestedScrollView;
    TextView carOrderTitleTv;
    TextView xingliTv;
    RecyclerView list;
    CardView countDownCard;
    TextView countDownShowTimeTv;
    TextView countDownShowInfoTv;
    View locationLineV;
    TextView bottomTopTitleTv;
    CoordinatorLayout root_layout;
    NewTitleView titleBar;
    View gBg;
    MapViewControl mapFragmentView;
    CardView scrollBackBtn;

    private String orderNo;
    /**
     * Animated car markers for the newest two driver positions. addCarLocation creates a fresh
     * ArrayList each time it animates, and the failure path in getCarLocation casts to ArrayList
     * on that basis.
     */
    private List<SmoothMoveMarker> smoothMarkers;
    /**
     * Static marker placed on the first reported driver position. addCarLocation removes it once a
     * second position arrives.
     */
    private Marker fristCarMarker;
    /**
     * Sliding window of at most the two newest driver positions, kept by addLatLng with the older
     * one at index 0.
     */
    private List<LatLng> driverLatLngs = new ArrayList<>();
    /**
     * Positions handed to zoomToSpan. Each setMapStartAndEnd call appends every marker in
     * showMarks to it.
     */
    private List<LatLng> showLatLngs = new ArrayList<>();

    /**
     * Handle of the periodic driver-location poll. getCarLocation disposes it before starting a
     * new one, so only the newest poll keeps running.
     */
    Disposable carLocation;
    private CarOrderDetailActivity.PageType pageType;
    private RecyclerBottomDialog<CarOrderDetail> dialog;
    private MapContract.In mapIn;
    /**
     * Start and end markers on the map. setMapStartAndEnd calls remove() on each of them before
     * adding new ones.
     */
    private List<Marker> showMarks;

    /**
     * 200 dp in pixels. onSlide uses it as its threshold, and it is the resting upward offset of
     * scrollBackBtn.
     */
    private int peekHeight = DensityUtils.dp2px(200);
    /**
     * Placeholder screen height, replaced in initView by the real display height before any slide
     * callback can run.
     */
    int heightPixels = 1980;
    /**
     * Set by scrollToTop to the opposite of its argument, so it is true after the header has been
     * pushed away.
     */
    private boolean isShow = false;


    /**
     * Defaults the page type to ORDER.
     */
    public static void launchByOrderNo(Context context, String orderNo, String from) {
        launchByOrderNo(context, orderNo, from, CarOrderDetailActivity.PageType.ORDER);
    }

    /**
     * The order number goes inside a nested Bundle under "bundle", which is where initData looks
     * for it. The page type and the caller name are top-level extras.
     */
    public static void launchByOrderNo(Context context, String orderNo, String from, CarOrderDetailActivity.PageType pageType) {
        Intent intent = new Intent(context, CarOrderDetailWithMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtra("bundle", bundle);
        intent.putExtra(PAGE_TYPE, pageType);
        intent.putExtra(ACTIVITY_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Passes the calling activity's meActivityName as the from value and opens the ORDER variant.
     */
    public static void launchByOrderNo(MvpActivity activity, String orderNo) {
        launchByOrderNo(activity, orderNo, activity.meActivityName, CarOrderDetailActivity.PageType.ORDER);
    }

    public static void launchByOrderNo(BaseMvpActivity activity, String orderNo) {
        launchByOrderNo(activity, orderNo, activity.meActivityName, CarOrderDetailActivity.PageType.ORDER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_detail_with_map;
    }


    /**
     * Assigned inside createPresenter, so every call to presenter relies on createPresenter having
     * run first.
     */
    private CarOrderDetailPresenter<CarOrderDetailContrast.V> presenter;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // An anonymous ArrayList subclass both stores the new presenter in the field and returns
        // it in the list.
        return new ArrayList<Presenter<CarOrderDetailContrast.V>>() {{
            add(presenter = new CarOrderDetailPresenter<>());
        }};
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
        // Without an order number only a toast is shown and no request is made.
        if (ValueUtils.isEmpty(orderNo)) {
            Utils.toast("请传入订单编号 orderNo");
        } else {
            presenter.getOrderDetail(orderNo);
        }

        // If the extra is missing, pageType stays null. Every later check compares it with ORDER,
        // so null takes the non-ORDER (approval) branches.
        pageType = (CarOrderDetailActivity.PageType) getIntent().getSerializableExtra(PAGE_TYPE);

    }

    /**
     * Acts only when root_layout's behaviour is an AppBarLayout.Behavior. true resets the offset
     * to 0, and false shifts it up by the view's full height.
     */
    public void scrollToTop(boolean scroll) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) root_layout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (scroll) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                appBarLayoutBehavior.setTopAndBottomOffset(-root_layout.getHeight());
            }
            isShow = !scroll;
        }
    }

    private MultiTypeAdapter adapter;
    private Items items;

    @Override
    protected void initView() {
        super.initView();
        // The same adapter and items are later given to the bottom dialog, so the inline list and
        // the dialog always show the same rows.
        adapter = new MultiTypeAdapter();
        items = new Items();
        adapter.setItems(items);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Real screen height, needed by onSlide to work out how much room is left above the sheet.
        heightPixels = getResources().getDisplayMetrics().heightPixels;
        // The back button starts raised by peekHeight, matching the value onSlide restores in its
        // default branch.
        scrollBackBtn.setTranslationY(-peekHeight);
        // The list itself is the bottom sheet, so its layout must give it a BottomSheetBehavior
        // inside a CoordinatorLayout.
        BottomSheetBehavior<RecyclerView> bottomSheetBehavior = BottomSheetBehavior.from(list);
        // Jumps back to the first row and collapses the sheet to its peek height.
        scrollBackBtn.setOnClickListener(view -> {
            list.scrollToPosition(0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Above the collapsed state the offset is scaled by the sheet's height, and below
                // it by the peek height. That makes y the pixels risen above collapse, which is
                // negative when the sheet is dragged below it.
                float slideHeight = (slideOffset > 0) ? bottomSheet.getHeight() : bottomSheetBehavior.getPeekHeight();
                // Example: a sheet 1800 px tall at slideOffset 0.5 gives y = 900.
                float y = slideHeight * slideOffset;
                if (y < 0f) {
                    return;
                } else if (y <= peekHeight) {
                    gBg.setAlpha(0);
                    return;
                } else if (heightPixels - y <= peekHeight) {
                    float translationY = heightPixels - y - peekHeight;
                    titleBar.setTranslationY(translationY);
                    scrollBackBtn.setTranslationY(-translationY - peekHeight);
                    gBg.setAlpha(Math.abs(translationY / peekHeight));
                } else {
                    gBg.setAlpha(0);
                    titleBar.setTranslationY(0);
                    scrollBackBtn.setTranslationY(-peekHeight);
                }
                System.out.println(" ccc " + (heightPixels - y) + " pe " + peekHeight + " eee " + (heightPixels - y - peekHeight));

            }
        });

        // The binder reports actions as strings, and "2" opens the cancel-reason screen for this
        // order. The last argument copies items with Utils.copyAs.
        bottomBar.ready(new TaxiBottomBarFilterBarViewBinder(new IFunction.Run<String>() {
                    @Override
                    public void run(String msg) {
                        if (msg.equals("2")) {
                            CancelReasonActivity.launch(CarOrderDetailWithMapActivity.this, orderNo);
                        }
                    }
                }),
                data -> {

                }, item -> Utils.copyAs(item, item.getClass()));
        bottomBar.register(HotelBottomBarData.class, new HotelBottomShowFilterBarViewBinder());

        // A single HotelBottomBarData instance is kept in bottomBarData. getOrderDetailSueccess
        // changes its fields and then calls notifyDataSetChanged instead of adding new data.
        bottomBar.addData(bottomBarData = new HotelBottomBarData());
        // getStartLocation parses presenter.detailBean's departure strings with Double.valueOf, so
        // it depends on a detail having been loaded with those coordinates set.
        mapIn = mapFragmentView.initMap(false, CarOrderDetailWithMapActivity.this, new MapContract.Out() {
            @Override
            public void mapChanged(LocationCity city) {

            }

            @Override
            public void LocationChanged(AMapLocation location) {

            }

            @Override
            public LatLng getStartLocation() {
                return new LatLng(Double.valueOf(presenter.detailBean.getRoutes().getDepartSlat()), Double.valueOf(presenter.detailBean.getRoutes().getDepartSlng()));
            }
        });
    }

    private HotelBottomBarData bottomBarData;

    @Override
    protected void initListener() {
        super.initListener();
        // A null pageType also gets the approval title.
        titleBar.setTitle(pageType == CarOrderDetailActivity.PageType.ORDER ? "订单详情" : "审批详情");
        titleBar.setTitleClickListener(new ClickListener(v -> {
            finish();
        }));
        // Taps while a request is in flight are ignored. getData sets the refreshing flag, and the
        // success or failure callback clears it.
        titleBar.setRightRefresh(new ClickListener(v -> {
            if (!titleBar.isRefreshing()) {
                getData();
            }
        }));
        // The dialog is built by each successful detail callback, so a tap before the first
        // success does nothing.
        cardLayout.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.showDialog();
            }
        });
    }

    @Override
    protected void getData() {
        // The spinner set here is cleared only by getOrderDetailFail or getOrderDetailSueccess.
        titleBar.setRefreshing(true);
        presenter.getOrderDetail(orderNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    Disposable timer;

    /**
     * The location poll and the countdown timer are both disposed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        if (carLocation != null) {
            if (!carLocation.isDisposed()) {
                carLocation.dispose();
            }
            carLocation = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example back from the cancel-reason screen, fetches the
        // detail again.
        getData();
    }

    /**
     * flag is handed to Timers.forever as its interval. getOrderDetailSueccess passes 10000, 30000
     * or 0. Any running poll is disposed first, so 0 just stops polling.
     */
    public void getCarLocation(int flag) {
        if (carLocation != null && !carLocation.isDisposed()) {
            carLocation.dispose();
        }
        if (flag == 0) {
            return;
        }
        Timers.forever(flag).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                carLocation = d;
            }

            @Override
            public void onNext(Integer integer) {
                // Each tick fires a separate location request, and these inner subscriptions are
                // not kept.
                DataManager.taxiOrderDriverLocation(orderNo).subscribe(new Observer<BaseResponseBean<TaxiOrderDiverCarLocation>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<TaxiOrderDiverCarLocation> taxiOrderDiverCarLocationBaseResponseBean) {
                        // A re-login status is handed to AppUtils.cxdl and the response is
                        // otherwise ignored.
                        if (taxiOrderDiverCarLocationBaseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, taxiOrderDiverCarLocationBaseResponseBean.getMsg(), taxiOrderDiverCarLocationBaseResponseBean.getAndDedicatedResult());
                            return;
                        }
                        if (taxiOrderDiverCarLocationBaseResponseBean.getStatus() == 200) {
                            // A position is used only when the data and both coordinates are
                            // non-empty.
                            if (taxiOrderDiverCarLocationBaseResponseBean.getData() != null && !ValueUtils.isEmpty(taxiOrderDiverCarLocationBaseResponseBean.getData().getLatitude()) && !ValueUtils.isEmpty(taxiOrderDiverCarLocationBaseResponseBean.getData().getLongitude())) {
                                addCarLocation(new LatLng(taxiOrderDiverCarLocationBaseResponseBean.getData().getLatitude(), taxiOrderDiverCarLocationBaseResponseBean.getData().getLongitude()));
                            }
                        } else {
                            // For any other status, the animated car markers are destroyed and
                            // removed from the map. The list itself is left as it is.
                            if (smoothMarkers != null && !smoothMarkers.isEmpty()) {
                                NiceUtil.forEach((ArrayList<SmoothMoveMarker>) smoothMarkers, item -> {
                                    item.destroy();
                                    if (item.getMarker() != null) {
                                        item.getMarker().remove();
                                    }
                                });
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

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The first position gets a static fading-in marker. From the second position on, the window
     * always holds two points, so each update replaces the static and animated markers with one
     * marker moving from the older point to the newer one.
     */
    private void addCarLocation(LatLng carLocation) {
        addLatLng(carLocation);

        if (driverLatLngs.size() == 2) {
            fristCarMarker.remove();
            if (smoothMarkers != null) {
                for (int i = 0; i < smoothMarkers.size(); i++) {
                    smoothMarkers.get(i).destroy();
                }
            }
            smoothMarkers = null;
            smoothMarkers = new ArrayList<>();
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.car_order_map_car_ic);

            // movePoint expects longitude before latitude for each point, hence this order.
            movePoint(bitmap, new double[]{
                    driverLatLngs.get(0).longitude,
                    driverLatLngs.get(0).latitude,
                    driverLatLngs.get(1).longitude,
                    driverLatLngs.get(1).latitude
            });
        } else {

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.car_driver_car_location_ic);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(driverLatLngs.get(0).latitude, driverLatLngs.get(0).longitude))
                    .icon(bitmap);
            fristCarMarker = mapFragmentView.mapView.getMap().addMarker(markerOption);
            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(600);
            fristCarMarker.setAnimation(animation);
            fristCarMarker.startAnimation();
        }
    }

    private void addLatLng(LatLng carLocation) {
        // When the window is full, the oldest point is dropped and the call repeats, which then
        // appends. Example: [A, B] plus C gives [B] and then [B, C].
        if (driverLatLngs.size() >= 2) {
            driverLatLngs.remove(0);
            addLatLng(carLocation);
        } else {
            driverLatLngs.add(carLocation);
        }
    }


    /**
     * Requires smoothMarkers to be non-null, and addCarLocation creates it just before calling.
     * The new marker is appended, so pos is its index.
     */
    public void movePoint(BitmapDescriptor bitmap, double[] array) {
        List<LatLng> points = readLatLngs(array);
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(mapFragmentView.mapView.getMap());
        //设置滑动的图标
        smoothMarkers.add(smoothMarker);
        int pos = smoothMarkers.size() - 1;
        smoothMarkers.get(pos).setDescriptor(bitmap);

        LatLng drivePoint = points.get(0);
        // pair.first is the index where the kept path starts. That vertex is replaced by the
        // driver point, and earlier vertices are cut off.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());

        //设置滑动的轨迹左边点
        smoothMarkers.get(pos).setPoints(subList);
        //设置滑动的总时间
        smoothMarkers.get(pos).setTotalDuration(10);
        //开始滑动
        smoothMarkers.get(pos).startSmoothMove();
    }


    // array holds longitude, latitude pairs
    private List<LatLng> readLatLngs(double[] array) {
        List<LatLng> points = new ArrayList<LatLng>();
        // Each pair is read as array[i] = longitude and array[i + 1] = latitude and swapped into
        // LatLng's latitude-first order. Example: {116.4, 39.9} becomes LatLng(39.9, 116.4). An
        // odd-length array would overrun on its last step.
        for (int i = 0; i < array.length; i += 2) {
            points.add(new LatLng(array[i + 1], array[i]));
        }
        return points;
    }


    @Override
    public void getMsgSuccess(String msg) {

    }

    @Override
    public void getOrderDetailFail() {
        // Only the spinner is cleared, and the page keeps whatever it showed before.
        titleBar.setRefreshing(false);
    }

    @Override
    public void approvalSuccess() {

    }


    @Override
    public void getOrderDetailSueccess(TaxiOrderDetail bean) {
        titleBar.setRefreshing(false);
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        bottomBarData.setType("TAXI");
        // The cancel label is set only when the order allows cancelling, and otherwise it is
        // cleared.
        if (bean.isShowCancel()) {
            bottomBarData.setNext2Name("取消订单");
        } else {
            bottomBarData.setNext2Name("");
        }
        // The service-charge detail needs both a price object and its flag, while the fee row
        // needs only the price object.
        bottomBarData.setCanShow(bean.getOrderPrice() != null && bean.getOrderPrice().getShowServiceCharge());
        bottomBarData.setShowFuwuFee(bean.getOrderPrice() != null);
        // These price strings are parsed with Double.parseDouble, so each must hold a number.
        bottomBarData.setFuwufee(Double.parseDouble(bean.getChargePrice()));
        bottomBarData.setPrice(Double.parseDouble(bean.getShowPrice()));
        bottomBarData.setBarePrice(Double.parseDouble(bean.getShowSalePrice()));
        bottomBarData.setPriceDesc(bean.getPriceDes());
        bottomBarData.setBarPriceDesc("总计");
        bottomBar.notifyDataSetChanged();
        // Map markers and the poll start 500 ms later on the UI thread through countDownCard's
        // handler.
        countDownCard.postDelayed(() -> setMapStartAndEnd(bean), 500);
        if (bean.getShowStatus() != null) {
            // Interval choice, traced: service type 1 with status 2 gives 10000, status 5 or 7
            // gives 10000, and status 8 gives 30000. Every other case gives 0, which only disposes
            // the current poll.
            countDownCard.postDelayed(() -> getCarLocation((bean.getServiceType() == 1 && bean.getShowStatus() == 2) || bean.getShowStatus() == 5 || bean.getShowStatus() == 7 ? 10000 : bean.getShowStatus() == 8 ? 30000 : 0), 500);
            // The empty branch covers the states that may poll. In every other state, with service
            // type not 1, the animated markers and the poll are cleared at once instead of waiting
            // for the delayed call.
            if (bean.getShowStatus() == null || bean.getShowStatus() == 5 || bean.getShowStatus() == 7 || bean.getShowStatus() == 8 || bean.getServiceType() == 1 || bean.getShowStatus() == 2) {
            } else {
                if (smoothMarkers != null && !smoothMarkers.isEmpty()) {
                    NiceUtil.forEach(smoothMarkers, item -> {
                        item.destroy();
                        if (item.getMarker() != null) {
                            item.getMarker().remove();
                        }
                    });
                }
                if (carLocation != null && !carLocation.isDisposed()) {
                    carLocation.dispose();
                }
            }
        }

        setCardInfo(bean);

        // The header text depends on whether a driver is assigned.
        bottomTopTitleTv.setText(bean.getDriver() == null ? "乘车人信息" : "用车信息");
        if (pageType == CarOrderDetailActivity.PageType.ORDER) {
            // The countdown card and the summary card take turns by showMsg. The countDown check
            // below can then override the countdown card.
            countDownCard.setVisibility(bean.getShowMsg() != null && bean.getShowMsg() ? View.VISIBLE : View.GONE);
            cardLayout.setVisibility(bean.getShowMsg() != null && bean.getShowMsg() ? View.GONE : View.VISIBLE);
            // With no countdown left, the map circle and countdown card are hidden, the list and
            // price bar are shown, and the timer is stopped.
            if (bean.getCountDown() == 0) {
                mapFragmentView.setShowScalecircle(false, null);
                countDownCard.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                if (timer != null) {
                    if (!timer.isDisposed()) {
                        timer.dispose();
                    }
                }
                timer = null;
            } else {
                // While counting down, the map circles the departure point, which is parsed with
                // Double.valueOf from the route strings, and the list and price bar are hidden.
                mapFragmentView.setShowScalecircle(true, new LatLng(Double.valueOf(bean.getRoutes().getDepartSlat()), Double.valueOf(bean.getRoutes().getDepartSlng())));
                countDownCard.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                countDown(bean.getCountDown());
            }
            // The right title button cancels the order during the countdown and refreshes
            // otherwise.
            if (bean.getCountDown() != 0) {
                titleBar.setRightTitle("取消订单");
                titleBar.setOnRightClickListener(new ClickListener(v -> CancelReasonActivity.launch(this, orderNo)));
            } else {
                titleBar.setRightRefresh(new ClickListener(v -> {
                    if (!titleBar.isRefreshing()) {
                        getData();
                    }
                }));
            }
        } else {
            // The non-ORDER layout has no right action and no cancel in the price bar, and always
            // shows the list without a countdown.
            titleBar.setRightTitle("");
            titleBar.setOnRightClickListener(v -> {
            });
            bottomBarData.setShowCancel(false);
            bottomBar.notifyDataSetChanged();
            mapFragmentView.setShowScalecircle(false, null);
            countDownCard.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            if (timer != null) {
                if (!timer.isDisposed()) {
                    timer.dispose();
                }
            }
            timer = null;
        }
        // Shared row click: it closes the dialog and opens a confirm dialog. The content comes
        // from the first customer's mobile, and the confirm action dials the driver's mobile
        // through AppUtils.callPhone.
        OnItemClick onClick = new OnItemClick<CarOrderDetail>() {
            @Override
            public void onClick(CarOrderDetail data) {
                super.onClick(data);
                if (dialog != null) {
                    dialog.dismiss();
                }
                new DialogTaxiFragment.Builder()
                        .setDialogTitle("温馨提示")
                        .setContentCallBack(() -> data.getDetailBean().getCustomers().get(0).getMobile())
                        .setDialogConfirmText("拨打")
                        .setDialogQita("取消")
                        .setDialogAnimationType(1)
                        .setDialogGravity(0)
                        .build()
                        .setQitaListener(() -> {
                        }).setViewsClickListener(() -> AppUtils.callPhone(getContext(), data.getDetailBean().getDriver().getDriverMobile()))
                        .show(getSupportFragmentManager(), "policyDialog");
            }

        };
        // One item class is split across six binders, and the linker below picks one binder per
        // row.
        adapter
                .register(CarOrderDetail.class)
                .to(new CarOrderDetailCardViewBinder(onClick),
                        new CarOrderDetailPSGViewBinder(onClick),
                        new CarOrderDetailContactCardViewBinder(onClick),
                        new CarOrderDetailCBViewBinder(onClick),
                        new CarOrderDetailBottomViewBinder(
                                new OnItemClick<CarOrderDetail>() {
                                    @Override
                                    public void onCancel(CarOrderDetail data) {
                                        super.onCancel(data);
                                        CancelReasonActivity.launch(CarOrderDetailWithMapActivity.this, orderNo);
                                        dialog.dismiss();
                                    }
                                }),
                        new CarOrderDetailApprovalViewBinder(onClick)
                )
                .withClassLinker(new ClassLinker<CarOrderDetail>() {

                    @Override
                    public Class<? extends ItemViewBinder<CarOrderDetail, ?>> index(int position, CarOrderDetail carOrderDetail) {
                        // Each ShowType maps to its binder, and any unlisted type falls back to
                        // the card binder.
                        switch (carOrderDetail.getShowType()) {
                            case CARD:
                                return CarOrderDetailCardViewBinder.class;
                            case PSG:
                                return CarOrderDetailPSGViewBinder.class;
                            case CB:
                                return CarOrderDetailCBViewBinder.class;
                            case BOTTOM:
                                return CarOrderDetailBottomViewBinder.class;
                            case APPROVAL:
                                return CarOrderDetailApprovalViewBinder.class;
                            case CONTACT:
                                return CarOrderDetailContactCardViewBinder.class;
                            default:
                                return CarOrderDetailCardViewBinder.class;
                        }
                    }
                });
        // The rows are rebuilt from the new detail in a fixed order: card, passenger, CB,
        // approval, an optional contact row, then the bottom row.
        items.clear();
        items.add(new CarOrderDetail(bean, CarOrderDetail.ShowType.CARD));
        items.add(new CarOrderDetail(bean, CarOrderDetail.ShowType.PSG));
        items.add(new CarOrderDetail(bean, CarOrderDetail.ShowType.CB));
        items.add(new CarOrderDetail(bean, CarOrderDetail.ShowType.APPROVAL));
        if (bean.getContact() != null) {
            items.add(new CarOrderDetail(bean, CarOrderDetail.ShowType.CONTACT));
        }
        items.add(new CarOrderDetail(bean, CarOrderDetail.ShowType.BOTTOM));
        // A new dialog is built on every success, sharing the adapter and items. Its fields are
        // set after build to give it transparent backgrounds and open it fully expanded.
        dialog = new RecyclerBottomDialog.Builder(getContext())
                .setAdapter(adapter)
                .setItems(items)
                .setShowBottomBar(false)
                .setShowItemDecoration(false)
                .build();
        dialog.mIsBackGroudTransparent=true;
        dialog.mIsRecyclerViewTransparent=true;
        dialog.mBehaviorStatus = BottomSheetBehavior.STATE_EXPANDED;
        adapter.notifyDataSetChanged();
        // Posted so the scroll to the first row runs after the list has laid out the new rows.
        list.post(new Runnable() {
            @Override
            public void run() {
                list.scrollToPosition(0);
            }
        });
    }

    /**
     * Runs from the delayed callback in getOrderDetailSueccess, so it must stay on the UI thread
     * with the map.
     */
    private void setMapStartAndEnd(TaxiOrderDetail bean) {
        if (showMarks == null) {
            showMarks = new ArrayList<>();
        }
        for (int i = 0; i < showMarks.size(); i++) {
            showMarks.get(i).remove();
        }
        // Each marker is added only when both of its coordinate strings are non-empty. The end
        // marker is added before the start marker.
        if (bean.getRoutes() != null && !ValueUtils.isEmpty(bean.getRoutes().getArriveSlat()) && !ValueUtils.isEmpty(bean.getRoutes().getArriveSlng())) {
            Marker marker_end = mapAddStartAndEnd(mapFragmentView.mapView.getMap(), new LatLng(Double.valueOf(bean.getRoutes().getArriveSlat()), Double.valueOf(bean.getRoutes().getArriveSlng())), R.drawable.car_route_end_ic);
            showMarks.add(marker_end);
        }
        if (bean.getRoutes() != null && !ValueUtils.isEmpty(bean.getRoutes().getDepartSlat()) && !ValueUtils.isEmpty(bean.getRoutes().getDepartSlng())) {
            Marker marker_start = mapAddStartAndEnd(mapFragmentView.mapView.getMap(), new LatLng(Double.valueOf(bean.getRoutes().getDepartSlat()), Double.valueOf(bean.getRoutes().getDepartSlng())), R.drawable.car_route_start_ic);
            showMarks.add(marker_start);
        }
        for (Marker item : showMarks
        ) {
            showLatLngs.add(item.getPosition());
        }
        // Fits the camera to showLatLngs with 200 padding. The hook raises the update's bottom
        // padding to 800 before zoomToSpan applies it.
        zoomToSpan(showLatLngs, mapFragmentView.mapView.getMap(), 200, new IFunction.Apply<CameraUpdate>() {
            @Override
            public CameraUpdate apply(CameraUpdate item) {
                item.getCameraUpdateFactoryDelegate().paddingBottom = 800;
                return item;
            }
        });
    }

    /**
     * Mirrors each point through centerPt so the bounds stay centred on it. Example: centre (30,
     * 120) and point (31, 121) add (29, 119), giving bounds 29–31 by 119–121.
     */
    private LatLngBounds getLatLngBounds(LatLng centerPt, List<LatLng> L) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (centerPt != null) {
            for (int i = 0; i < L.size(); i++) {
                LatLng p = L.get(i);
                LatLng np = new LatLng(centerPt.latitude * 2 - p.latitude, centerPt.longitude * 2 - p.longitude);
                b.include(p);
                b.include(np);
            }
        }
        return b.build();
    }

    /**
     * Smallest bounds containing every point in L.
     */
    public static LatLngBounds getLatLngBounds(List<LatLng> L) {
        LatLngBounds bounds = null;
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < L.size(); i++) {
            LatLng p = L.get(i);
            b.include(p);
        }
        bounds = b.build();
        return bounds;
    }

    public static void zoomToSpan(List<LatLng> pois, AMap aMap, int offsetY, IFunction.Apply<CameraUpdate> apply) {
        // A null or empty list, or a null map, leaves the camera unchanged.
        if (pois != null && pois.size() > 0) {
            if (aMap == null)
                return;
            LatLngBounds bounds = getLatLngBounds(pois);
            CameraUpdate update = CameraUpdateFactory
                    .newLatLngBounds(bounds, offsetY);
            int anchor = update.getCameraUpdateFactoryDelegate().anchorY;
            // The hook may change the update before it is applied, and moveCamera jumps without
            // animation.
            aMap.moveCamera(apply.apply(update));
        }
    }

    /**
     * Fills the header card. The status image follows the order status on ORDER pages and the
     * approval status on other pages.
     */
    private void setCardInfo(TaxiOrderDetail bean) {
        carOrderTitleTv.setText(bean.getOrderNo());
        if (bean.getShowStatus() != null) {
            orderStatusImg.setImageDrawable(pageType == CarOrderDetailActivity.PageType.ORDER ? Helper.getOrderStatus(bean.getShowStatus()) : Helper.getOrderApprovalStatus(bean.getCurrentApproStatus()));
        }
        // If either the car type or the platform is empty, only the platform label is shown, and
        // only when the platform is non-empty. Otherwise the platform label at 17 sp is followed
        // by the car type in brackets at 14 sp.
        if (StringUtils.isEmpty(bean.getCarTypeName()) || ValueUtils.isEmpty(bean.getPlatform())) {
            if (!StringUtils.isEmpty(bean.getPlatform())) {
                SpannableStringBuilder tit = new SpanUtils()
                        .append(AppUtils.getChannelType(bean.getPlatform()))
                        .setForegroundColor(Utils.getColor(R.color.color_666))
                        .setFontSize(17, true)
                        .create();
                carTypeNameTv.setText(tit);
            }
        } else {
            SpannableStringBuilder tit = new SpanUtils()
                    .append(AppUtils.getChannelType(bean.getPlatform()))
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .setFontSize(17, true)
                    .append("(" + bean.getCarTypeName() + ")")
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .setFontSize(14, true)
                    .create();
            carTypeNameTv.setText(tit);
        }
        // Service type is compared as text, so this works whether the getter returns a primitive
        // or a boxed number.
        if ("3".equals(String.valueOf(bean.getServiceType()))) {
            String army = NiceUtil.defaultString(bean.getRoutes().getRouteCode());
            // For service type 3, the title is replaced with platform, car type and route code,
            // and the time lines show the flight arrival and the pickup delay.
            String areaTime = CarOrderDetailCardViewBinder.getPlatform(bean.getPlatform()) + "（" + bean.getCarTypeName() + "）" + "  " + army;
            carTypeNameTv.setText(areaTime);
            String arriveTime = String.valueOf(NiceUtil.defaultString(bean.getRoutes().getFlightArrive()));
            SpannableStringBuilder succeedTime = new SpanUtils()
                    .append(arriveTime + " " + " 到达")
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .create();
            SpannableStringBuilder flightDelay = new SpanUtils()
                    .append("航班到达后" + bean.getRoutes().getFlightDelay() + "分钟")
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .setFontSize(14, true)
                    .append("上车")
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .create();
            dateTimeTv.setText(succeedTime);
            // The delay line and its icon are hidden when no delay value is given.
            if (bean.getRoutes().getFlightDelay() == null) {
                carDateTimeTv.setVisibility(View.GONE);
                dateTimeIc.setVisibility(View.GONE);
            } else {
                carDateTimeTv.setVisibility(View.VISIBLE);
                dateTimeIc.setVisibility(View.VISIBLE);
            }
            carDateTimeTv.setText(flightDelay);
        } else if ("4".equals(String.valueOf(bean.getServiceType()))) {
            if (bean.getRoutes() != null && !ValueUtils.isEmpty(bean.getRoutes().getFlightArrive())) {
                dateTimeTv.setText(bean.getRoutes().getFlightArrive());
            }
        } else {
            // For other service types, the route's depart date is used, falling back to the trip
            // date when it is 0. The delay line is hidden.
            dateTimeTv.setText(TimeUtils.longToString(bean.getRoutes().getDepartDate() == 0 ? bean.getTripDate() : bean.getRoutes().getDepartDate(), "yyyy-MM-dd HH:mm"));
            carDateTimeTv.setText("");
            carDateTimeTv.setVisibility(View.GONE);
            dateTimeIc.setVisibility(View.GONE);
        }
        carLocationStartTv.setText(NiceUtil.defaultString(bean.getDepart()));
        carLocationEndTv.setText(NiceUtil.defaultString(bean.getArrive()));
    }

    /**
     * countDown is in milliseconds and Timers.countdown gets whole seconds. Example: 90500 becomes
     * 90.
     */
    public void countDown(int countDown) {
        if (timer != null) {
            timer.dispose();
        }
        Timers.countdown(countDown / 1000).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                timer = d;
            }

            @Override
            public void onNext(Integer integer) {
                // Each tick's value is shown as seconds, so 75 becomes 01:15. Each tick also asks
                // the presenter for car wait info.
                countDownShowTimeTv.setText(TimeUtils.longToString(integer * 1000, "mm:ss"));
                presenter.getCarWaitInfo(orderNo);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // When the countdown ends, the detail is fetched again, and the next callback sets
                // the layout from the new state.
                presenter.getOrderDetail(orderNo);
            }
        });
    }

    /**
     * Adds a marker with the given icon and a 600 ms fade-in, and returns it so the caller can
     * remove it later.
     */
    public static Marker mapAddStartAndEnd(AMap map, LatLng latLng, int res) {
        BitmapDescriptor des = BitmapDescriptorFactory.fromResource(res);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng)
                .icon(des);
        Marker marker = map.addMarker(markerOptions);
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(600);
        marker.setAnimation(animation);
        marker.startAnimation();
        return marker;
    }
}
