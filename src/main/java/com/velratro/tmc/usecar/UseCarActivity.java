/*
 * Runs a car-hailing screen that combines a map, a tab pager of car-request fragments and a
 * car-type selection panel. On start it turns the stored carUseType setting into the shared
 * MyApplication.modes list and selects the first mode. It binds the map and reacts to map moves
 * and location fixes, either asking CarQueryPresenterText for a new city's services or pushing the
 * new location into the selected fragment. The presenter's fragments list and
 * selectFragmentPosetion are the shared state behind the tabs, and initFragment rebuilds the pager
 * from them. A fragment's car-type request flows through startTypeList to CarTypePresenter and
 * back into getCarTypeSueccess, which swaps the layout to the second ConstraintSet and fills the
 * banner and service lists; the submit button then checks that exactly one price is chosen before
 * opening CarBookActivity.
 */
package com.velratro.tmc.usecar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.MyList;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.CarProblemBean;
import com.velratro.tmc.common.dialog.CarProblemBeanViewBinder;
import com.velratro.tmc.common.dialog.EmptyItemViewHolder;
import com.velratro.tmc.common.dialog.TaxiRecyclerBottomDialog;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.usecar.activity.CarCityListActivity;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.PriceDTO;
import com.velratro.tmc.usecar.bean.PriceDTOViewBinder;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTOViewBinder;
import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.usecar.pages.carbook.CarBookActivity;
import com.velratro.tmc.usecar.pages.cartype.presenter.CarTypePresenter;
import com.velratro.tmc.usecar.viewholder.PolicyViewBinder;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.cars.MapContract;
import com.velratro.tmc.views.cars.MapViewControl;
import com.velratro.tmc.views.cars.NoScrollViewPager;
import com.velratro.tmc.views.dialog.DialogTaxiFragment;
import com.velratro.tmc.views.dialog.bean.DialogListBean;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelperX;
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter;
import com.iolll.telvobex.ifunction.Any;
import com.iolll.telvobex.ifunction.AnyRun;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the view callback for both presenters and as the Out callback that every fragment
 * receives through setOut in initFragment.
 */
public class UseCarActivity extends MvpActivity implements CarQueryConstast.V, BaseCarConstast.Out {


    private static final String TAG = "UseCarActivity";
    @BindView(R.id.car_index_back)
    ImageView carIndexBack;
    @BindView(R.id.car_index_change_city)
    LinearLayout carIndexChangeCity;
    @BindView(R.id.car_index_change_city_tv)
    TextView carIndexChangeCityTv;
    @BindView(R.id.car_model_tv)
    TextView carModelTv;
    @BindView(R.id.car_index_tablayout)
    TabLayout carIndexTablayout;
    @BindView(R.id.car_index_viewpager)
    NoScrollViewPager carIndexViewpager;
    @BindView(R.id.car_nav)
    LinearLayout navigationBar;
    @BindView(R.id.go_my_btn)
    TextView goMyBtn;
    @BindView(R.id.go_btn)
    TextView goBtn;
    @BindView(R.id.map_fragment_view)
    MapViewControl mapFragmentView;
    @BindView(R.id.btn_back2)
    CardView btnBack2;
    @BindView(R.id.btn_submit2)
    Button btnSubmit2;
    @BindView(R.id.car_type_header)
    ConstraintLayout carTypeHeader;
    @BindView(R.id.bannerRV)
    BannerRecyclerView bannerRV;
    @BindView(R.id.services_recyclerView)
    RecyclerView servicesRecyclerView;
    @BindView(R.id.car_type_footer)
    ConstraintLayout carTypeFooter;
    @BindView(R.id.type_list_card)
    CardView typeListCard;
    @BindView(R.id.car_type_tv)
    TextView carTypeTv;
    @BindView(R.id.car_type_psg_size_tv)
    TextView carTypePsgSizeTv;
    @BindView(R.id.need_time_tv)
    TextView needTimeTv;
    @BindView(R.id.car_type_card_name_first)
    TextView xingchengTv;

    @BindView(R.id.car_type_card)
    CardView carTypeCard;

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.indicator_container)
    RecyclerView indicatorContainer;
    @BindView(R.id.lat_et)
    EditText latEt;
    @BindView(R.id.lng_et)
    EditText lngEt;
    @BindView(R.id.space)
    Space space;

    /**
     * Holds the state the whole screen reads: city, locationCity, the fragment list and the
     * selected tab index.
     */
    private CarQueryPresenterText<CarQueryConstast.V> presenter;
    /**
     * True while the car-type panel is showing; keyBack and btnBack2 check it to close the panel
     * instead of leaving.
     */
    private boolean isTwo = false;
    /**
     * showSet holds the constraints of the inflated activity_use_car layout, and hideSet those of
     * activity_use_car_2; useSetContent switches between them.
     */
    private ConstraintSet showSet, hideSet;
    /**
     * Set by startTypeList and completed with the chosen price in gotoBook, so booking needs a
     * car-type request to have arrived first.
     */
    BookBookRequest bookBookRequest;
    private CarTypePresenter<CarQueryConstast.V> carTypePresenter;
    private EstimatePriceRequest request;
    /**
     * Banner adapter over items, which holds the car groups with an empty-string padding entry at
     * each end.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();
    private BannerScaleHelperX mBannerScaleHelper;
    /**
     * Centred banner position counted in items, so it includes the leading padding; position 1 is
     * the first car group.
     */
    private int isShowIndex = 0;
    /**
     * Lets the first initFragment pass show content even when no fragment exists yet; later passes
     * show the empty state in that case.
     */
    private boolean isFrist;
    private MapContract.In mapIn;
    /**
     * Airport stop handed over by moveToLocation and held until initFragment passes it to the
     * current fragment.
     */
    private AirStopoverDTO airStopoverDTO;
    private CarQueryTabAdapter tabAdapter;
    private IndicatorAdapter indicatorAdapter;

    /**
     * The sets are created here so that initView can clone constraints into them.
     */
    public UseCarActivity() {
        showSet = new ConstraintSet();
        hideSet = new ConstraintSet();
    }


    /**
     * The anonymous list fills carTypePresenter and presenter as a side effect of building the
     * list, so both fields are set once the base class has created its presenters.
     */
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<CarQueryConstast.V>>() {
            {
                add(carTypePresenter = new CarTypePresenter<>());
                add(presenter = new CarQueryPresenterText<>());
            }
        };
    }

    @Override
    protected void getData() {

    }

    /**
     * An existing passenger list is only emptied, with no user added back; only a newly created
     * list starts with DataManager.getUser().
     */
    @Override
    protected void initData() {
        if (MyApplication.getApplication().selectedPsgs != null) {
            MyApplication.getApplication().selectedPsgs.clear();
        } else {
            MyApplication.getApplication().selectedPsgs = new ArrayList<>();
            MyApplication.getApplication().selectedPsgs.add(DataManager.getUser());
        }
    }

    /**
     * Clears the destination in every fragment each time the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null && presenter.fragments != null) {
            NiceUtil.forEach(presenter.fragments, BaseCarFragment::clearEndAddress);
        }
    }

    @Override
    protected void initView() {
        // Marks the first pass so the first initFragment call shows the success state.
        isFrist = true;
        super.initView();

        // Both constraint sets must be ready before the car-type panel can switch layouts.
        showSet.clone(constraintLayout);
        hideSet.clone(this, R.layout.activity_use_car_2);

        initViewForCarType();


        // Codes 1, 2 and 3 map to one, the other or both mode names; any other code leaves modes
        // empty, so setCarMode selects no mode.
        String carTypeStr = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("carUseType");

        if (MyApplication.modes == null) {
            MyApplication.modes = new ArrayList<>();
        }
        // Emptied first so that running initView again does not append the mode names twice.
        MyApplication.modes.clear();

        //1.只开启出差用车 2.只启用市内用车 3.启用两种用车 4.都未开启

        switch (carTypeStr) {
            case "1":
                MyApplication.modes.add("出差用车");
                break;
            case "2":
                MyApplication.modes.add("市内用车");
                break;
            case "3":
                MyApplication.modes.add("出差用车");
                MyApplication.modes.add("市内用车");
                break;
        }

        setCarMode(MyApplication.modes);


        // mapIn is the control handle for the map; the Out callbacks below feed map moves and
        // location fixes back into the presenter.
        if (Utils.isNotNull(mapFragmentView)) {
            mapIn = mapFragmentView.initMap(this, new MapContract.Out() {

                @Override
                public void mapChanged(LocationCity who) {
                    System.out.println("开始Fragment  map");
                    AnyRun.ins(presenter.city.getCityDTO())
                            .whenNull(() -> presenter.getService(who.getCityDTO()))
                            .whenNotNull(cityDTO -> {

                                System.out.println("开始Fragment  whenNotNull");
                                if (!MvpActivity.cityNameIsEquals(cityDTO.getName(), who.getCityDTO().getName())) {
                                    Log.d(TAG, "mapChanged: pre get service" + who.toString());
                                    presenter.getService(who);
                                    goBtn.postDelayed(() -> {
                                        if (presenter.fragments.size() > 0) {
                                            presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO());
                                        } else {
                                            System.out.println("   eeeeee size" + presenter.fragments.size());
                                        }
                                    }, 100L);
                                    System.out.println("开始Fragment  城市不一样");
                                } else {
                                    if (!presenter.fragments.isEmpty()) {
                                        if (presenter.locationCity != null) {
                                            presenter.locationCity.setLocationDTO(who.getLocationDTO());
                                        }
                                        System.out.println("开始Fragment  setLocationDTO");

                                        presenter.city.setLocationDTO(who.getLocationDTO());
                                        presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO());
                                    } else {
                                        Log.d(TAG, "mapChanged:  get service  fragments  isEmpty");
                                        System.out.println("开始Fragment  fragments 是空");
                                        presenter.getService(who);
                                    }
                                }
                                // Returning the DTO passes it along unchanged; the branches above
                                // act only through side effects.
                                return cityDTO;
                            });
                }

                @Override
                public void LocationChanged(AMapLocation aMapLocation) {
                    LocationCity who = new LocationCity(aMapLocation);
                    System.out.println(" 开始Fragment  location");
                    AnyRun.ins(presenter.city.getCityDTO())
                            .whenNull(() -> presenter.getService(who.getCityDTO()))
                            .whenNotNull(cityDTO -> {
                                if (!MvpActivity.cityNameIsEquals(cityDTO.getName(), who.getCityDTO().getName())) {
                                    presenter.getService(who);
                                } else if (!presenter.fragments.isEmpty()) {
                                    if (presenter.locationCity != null) {
                                        presenter.locationCity.setLocationDTO(who.getLocationDTO());
                                    }
                                    presenter.city.setLocationDTO(who.getLocationDTO());
                                    goBtn.post(() -> presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO()));

                                    goBtn.postDelayed(() -> {
                                        presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO());
                                    }, 1000);

                                }
                                return cityDTO;
                            });
                }

                // Gives the map no start location.
                @Override
                public LatLng getStartLocation() {
                    return null;
                }
            });
        }

        // Posted so the tabs are built only after initView has returned.
        carIndexTablayout.post(() -> {
            initFragment();
        });


        // The pair of listeners keeps both views in step: a swipe moves the tab indicator and a
        // tap moves the pager.
        carIndexViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(carIndexTablayout));
        carIndexTablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(carIndexViewpager) {

            // Sets the pager page itself and styles the custom TextView tab created in
            // initFragment bold and dark; non-TextView tabs keep their look.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                carIndexViewpager.setCurrentItem(tab.getPosition());

                View tabView = tab.getCustomView();
                if (tabView != null && tabView instanceof TextView) {
                    TextView tv1 = (TextView) tabView;
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv1.setTextColor(Color.parseColor("#383F4F"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView1 = tab.getCustomView();
                if (tabView1 != null && tabView1 instanceof TextView) {
                    TextView tv2 = (TextView) tabView1;
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv2.setTextColor(Color.parseColor("#ADB7C9"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_car;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // setOnClickListener marks the bar clickable even with a null listener, so taps on the bar
        // are consumed instead of reaching views behind it.
        navigationBar.setOnClickListener(null);

        // Toggling works only with two modes. The current mode's index from MyList.get is flipped,
        // e.g. 0 selects 1; -1 means the current name was not found, and the tap is ignored.
        carModelTv.setOnClickListener((view) -> {

            if (MyApplication.modes.size() == 2) {
                int size2 = MyList.get((ArrayList) MyApplication.modes, MyApplication.carModeName);
                if (size2 == -1)
                    return;
                selectCarMode(size2 == 0 ? 1 : 0);
            }
        });

        // Leaves the car-type panel the same way keyBack does.
        btnBack2.setOnClickListener(view -> {
            isTwo = false;
            useSetContent(constraintLayout, showSet);
            carTypeCard.setVisibility(View.GONE);
        });

        carIndexBack.setOnClickListener(v -> finish());

        // Request code 22 is matched in onActivityResult.
        carIndexChangeCityTv.setOnClickListener(v -> {
            startActivityForResult(new Intent(UseCarActivity.this, CarCityListActivity.class),
                    22);
        });

        goMyBtn.setOnClickListener(view ->

                mapIn.moveToUserLocation());

        // Re-issues the coordinates held in latEt and lngEt, which moveToLocation fills in.
        goBtn.setOnClickListener(view -> {
            LatLng latLng = new LatLng(Double.parseDouble(latEt.getText().toString()), Double.parseDouble(lngEt.getText().toString()));
            mapIn.moveToLocation(new SearchAddressBean(latLng));
        });

    }

    /**
     * Results without data are ignored. For the city picker, the move is flagged as a user choice
     * before the label is set and the map moves to the chosen city.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (requestCode == 22) {
            mapIn.setUserSelect(true);
            Serializable object = data.getSerializableExtra(CarCityListActivity.RESULT_LOCATION);
            if (object != null) {
                CityDTO obj = (CityDTO) object;
                carIndexChangeCityTv.setText(obj.getName());
                mapIn.moveToLocation(new SearchAddressBean(obj));
            }
        }
    }

    // /////////////////////////////////////////////////////////////////////
    // //////////////////////////////V 方法/////////////////////////////////
    // /////////////////////////////////////////////////////////////////////


    /**
     * 刷新Fragments
     */
    @Override
    public void refreshFragments() {
        // Rebuilds the tabs and pager from the presenter's current fragment list.
        initFragment();
    }


    /**
     * 刷新城市名称
     */
    @Override
    public void refreshCity() {
        // Updates the label only when the presenter has a city.
        Any.ins(presenter.city.getCityDTO()).whenNotNull(cityDTO -> {

            carIndexChangeCityTv.setText(cityDTO.getName());

            return cityDTO;
        });
    }


    @Override
    public void refreshCity(LocationCity locationCity) {
        // Like refreshCity, but also pushes the current mode and location into the selected
        // fragment.
        Any.ins(presenter.city.getCityDTO()).whenNotNull(cityDTO -> {
            carIndexChangeCityTv.setText(cityDTO.getName());
            refreshFragmentAddress(presenter.selectFragmentPosetion);

            return cityDTO;
        });
    }

    @Override
    public void moveToUserLocation() {
        // Ignored until initView has bound the map.
        if (mapIn != null)
            mapIn.moveToUserLocation();
    }

    @Override
    public CityDTO getCity() {
        return presenter.city.getCityDTO();
    }

    @Override
    public LocationDTO getLocation() {
        return presenter.city.getLocationDTO();
    }


    /**
     * Mirrors the target coordinates into the edit fields so that goBtn can move there again.
     */
    @Override
    public void moveToLocation(SearchAddressBean addressBean) {
        Log.i(TAG, "moveToLocation: " + addressBean);
        latEt.setText(String.valueOf(addressBean.getLatitude()));
        lngEt.setText(String.valueOf(addressBean.getLongitude()));
        if (mapIn != null)
            mapIn.moveToLocation(addressBean);
    }

    @Override
    public void startMyOrder() {
        Utils.startAct(CarOrderListActivity.class);
    }

    @Override
    public void startTypeList(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> zip) {
        bookBookRequest = Utils.copyAs(zip.t1, BookBookRequest.class);
        request = Utils.copyAs(zip.t2, EstimatePriceRequest.class);

        request.setCarUseType("市内用车".equals(MyApplication.carModeName) ? 2 : 1);
        getDataForCarType();
    }

    /**
     * Shows a bottom dialog holding a single CarProblemBean row.
     */
    @Override
    public void startProblem() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items list = new Items();
        adapter.register(CarProblemBean.class, new CarProblemBeanViewBinder());
        list.add(new CarProblemBean());
        adapter.setItems(list);
        TaxiRecyclerBottomDialog dialog = new TaxiRecyclerBottomDialog.Builder<>(context).setAdapter(adapter).setItems(list).setTitleName("常见问题").build();
        dialog.mIsBackGroudTransparent = true;
        dialog.showDialog();
    }

    /**
     * The dialog is built around the same Items object that the policies are added to afterwards,
     * so they appear once it is shown. Tapping a policy closes the dialog.
     */
    @Override
    public void showTravelPolicy(ArrayList<CarPolicy> policys) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items list = new Items();
        adapter.register(CarProblemBean.class, new CarProblemBeanViewBinder());

        adapter.setItems(list);
        TaxiRecyclerBottomDialog dialog = new TaxiRecyclerBottomDialog.Builder<>(context).setAdapter(adapter).setShowItemDecoration(false).setItems(list).setTitleName("差旅标准").build();
        dialog.mIsBackGroudTransparent = true;
        adapter.register(CarPolicy.class, new PolicyViewBinder(new OnItemClick<CarPolicy>() {
            @Override
            public void onClick(CarPolicy carPolicy) {
                super.onClick(carPolicy);
                dialog.dismiss();
            }
        }));
        list.addAll(policys);
        dialog.showDialog();

    }

    /**
     * Keeps the airport stop so the next initFragment can pass it to the current fragment.
     */
    @Override
    public void moveToLocation(SearchAddressBean start, AirStopoverDTO airStopoverDTO) {
        moveToLocation(start);
        this.airStopoverDTO = airStopoverDTO;
    }


    @Override
    public void getService() {
        presenter.getService();
    }


    /**
     * Wires every fragment back to this activity, rebuilds the tabs as custom TextViews and
     * restores the selected page. It then refreshes that page's address, hands over any pending
     * airport stop and pushes the current mode into all fragments.
     */
    void initFragment() {

        for (BaseCarFragment carFragmentBase : presenter.fragments) {
            carFragmentBase.setOut(this);
        }
        carIndexTablayout.removeAllTabs();
        tabAdapter = new CarQueryTabAdapter(getSupportFragmentManager(), presenter.fragments);
        carIndexViewpager.setAdapter(tabAdapter);
        //to add custom view
        for (int i = 0; i < presenter.fragments.size(); i++) {
            TextView tv = new TextView(context);
            tv.setText(presenter.fragments.get(i).getTitle());
            tv.setTextSize(14f);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextColor(Color.parseColor("#979797"));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            carIndexTablayout.addTab(carIndexTablayout.newTab().setCustomView(tv));

        }
        // Keeps up to three pages on either side alive, so switching tabs does not recreate
        // fragments.
        carIndexViewpager.setOffscreenPageLimit(3);


        carIndexViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                carIndexChangeCity.post(() -> {
                    if (mapFragmentView.getMyLocation() != null) {
                        System.out.println("【【【【presenter.city.getCityDTO().getName()" + presenter.city.getCityDTO().getName());
                        System.out.println("【【【【mapFragmentView.getLocation().getCity()" + mapFragmentView.getLocation().getCity());
                        System.out.println("【【【【" + presenter.city.getCityDTO().getName().equals(mapFragmentView.getLocation().getCity()));
                        if (presenter.city.getCityDTO().getName().equals(mapFragmentView.getLocation().getCity())) {
                            mapIn.moveToLocation(new LatLng(mapFragmentView.getMyLocation().getLatitude(), mapFragmentView.getMyLocation().getLongitude()));
                        } else {
                            mapIn.moveToLocation(new LatLng(Double.parseDouble(presenter.city.getCityDTO().getLat()), Double.parseDouble(presenter.city.getCityDTO().getLng())));
                        }
                    }
                });

                presenter.selectFragmentPosetion = i;
                refreshFragmentAddress(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Clamps a stale selection; e.g. index 2 with two fragments falls back to 0. Index 0 is
        // the pager's default, so only non-zero indexes need setCurrentItem.
        if (presenter.fragments.size() <= presenter.selectFragmentPosetion)
            presenter.selectFragmentPosetion = 0;
        if (presenter.selectFragmentPosetion != 0) {
            carIndexViewpager.setCurrentItem(presenter.selectFragmentPosetion);
        }

        // Posted so the refresh runs after the adapter change and page switch above.
        carIndexViewpager.post(() -> refreshFragmentAddress(presenter.selectFragmentPosetion));

        //把待处理的机场信息交给当前页面
        if (airStopoverDTO != null) {
            // Delivered 120 ms later to the page selected at that time, then cleared so the stop
            // is handed over once.
            carIndexViewpager.postDelayed(() -> {
                presenter.fragments.get(presenter.selectFragmentPosetion).reDoAir(airStopoverDTO);
                airStopoverDTO = null;
            }, 120);
        }


        // After the first pass, an empty fragment list switches to the empty state.
        if (isFrist) {
            showSuccess();
            isFrist = false;
        } else if (presenter.fragments.size() == 0) {
            showEmpty();
        } else {
            showSuccess();
        }

        if (presenter != null && presenter.fragments != null) {
            NiceUtil.forEach(presenter.fragments, t -> t.setCarMode(MyApplication.carModeName));

        }
    }

    /**
     * Does nothing for an index past the list. Otherwise it sets the mode and, when the presenter
     * has a location, refreshes that fragment's address.
     */
    void refreshFragmentAddress(int i) {
        if (presenter.fragments.size() > i) {
            presenter.fragments.get(i).setCarMode(MyApplication.carModeName);

            AnyRun.ins(presenter.city.getLocationDTO())
                    .whenNotNull(locationDTO -> presenter.fragments.get(i).refreshAddress(locationDTO));
        }
    }


    /**
     * Returns false when it only closed the car-type panel and true otherwise.
     */
    @Override
    public boolean keyBack() {
        if (isTwo) {
            isTwo = false;
            useSetContent(constraintLayout, showSet);
            carTypeCard.setVisibility(View.GONE);
            return false;
        }

        return true;
    }

    // ------------------cartype------------------

    public void initViewForCarType() {

        adapter.register(String.class, new EmptyItemViewHolder());
        adapter.register(StaticCarGroupDTO.class, new StaticCarGroupDTOViewBinder(new OnItemClick<StaticCarGroupDTO>() {
            @Override
            public void onClick(StaticCarGroupDTO staticCarGroupDTO, int position) {
                super.onClick(staticCarGroupDTO, position);
                carTypePresenter.setSelected(staticCarGroupDTO);
                if (mBannerScaleHelper != null) mBannerScaleHelper.setCurrentItem(position, true);
            }
        }));
        adapter.setItems(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bannerRV.setLayoutManager(layoutManager);
        bannerRV.setAdapter(adapter);

        mBannerScaleHelper = new BannerScaleHelperX();
        mBannerScaleHelper.setItemViewAnimeListenerDefault(BannerScaleHelperX.DefaultItemViewAnimeListener);
        mBannerScaleHelper.attachToRecyclerView(bannerRV);


        initRecyclerViewIndicator();

        servicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        servicesRecyclerView.setAdapter(carTypePresenter.serviceAdapter);
        servicesRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(5f), R.color.transparent, 0, 0));
        carTypePresenter.serviceAdapter.register(PriceDTO.class, new PriceDTOViewBinder(new OnItemClick<PriceDTO>() {
            @Override
            public void onClick(PriceDTO priceDTO) {
                super.onClick(priceDTO);
            }
        }));


        // Collects every selected PriceDTO from the service list. None shows a prompt, and more
        // than one shows a prompt with the second choice; exactly one proceeds.
        btnSubmit2.setOnClickListener(new ClickListener(view -> {

            ArrayList checkList = NiceUtil.arrayListOfAccord(carTypePresenter.serviceItems, o -> {
                if (o instanceof PriceDTO) {

                    return ((PriceDTO) o).isSelect();
                } else {
                    return false;
                }
            });
            if (checkList.size() == 0) {
                Utils.toast("请选择用车");
                return;
            } else if (checkList.size() != 1) {
                Utils.toast("只可选择一个车型" + checkList.get(1));
                return;
            }

            PriceDTO priceDTO = (PriceDTO) checkList.get(0);

            // continueFlag 1 only shows the reason with a dismiss button and never books.
            // remindType 1 shows the reason and books only through the confirm button. Anything
            // else books at once.
            if (priceDTO.getContinueFlag() == 1) {
                DialogTaxiFragment dialogTaxiFragment = new DialogTaxiFragment.Builder()
                        .setDialogTitle("提示")
                        .setDialogDatas(new ArrayList<DialogListBean>() {{
                            add(new DialogListBean("", priceDTO.getWbReason()));
                        }})
                        .setDialogConfirmText("")
                        .setDialogQita("知道了")
                        .setDialogAnimationType(1)
                        .setDialogGravity(0)
                        .build();
                dialogTaxiFragment.setQitaListener(() -> {

                }).setViewsClickListener(() -> {
                });
                dialogTaxiFragment.show(getSupportFragmentManager(), "policyDialog");
            } else if (priceDTO.getRemindType() != null && priceDTO.getRemindType() == 1) {
                DialogTaxiFragment dialogTaxiFragment = new DialogTaxiFragment.Builder()
                        .setDialogTitle("提示")
                        .setDialogDatas(new ArrayList<DialogListBean>() {{
                            add(new DialogListBean("", priceDTO.getWbReason()));
                        }})
                        .setDialogConfirmText("继续预订")
                        .setDialogQita("取消预订")
                        .setDialogAnimationType(1)
                        .setDialogGravity(0)
                        .build();
                dialogTaxiFragment.setQitaListener(() -> {

                }).setViewsClickListener(() -> {
                    gotoBook(priceDTO);
                });
                dialogTaxiFragment.show(getSupportFragmentManager(), "policyDialog");
            } else {
                gotoBook(priceDTO);
            }
        }));

    }

    /**
     * Sends the chosen price, the estimate request and the latest estimate to CarBookActivity. It
     * first fills bookBookRequest with the price's channel, amount and estimate id and the
     * estimate's distance and duration.
     */
    private void gotoBook(PriceDTO priceDTO) {
        Intent intent = new Intent(context, CarBookActivity.class);
        intent.putExtra(PriceDTO.class.getName(), priceDTO);
        intent.putExtra(EstimatePriceRequest.class.getName(), request);
        intent.putExtra(EstimatePriceDTO.class.getName(), carTypePresenter.estimatePriceDTO);
        bookBookRequest.setChannel(priceDTO.getPlatform());
        bookBookRequest.getRoute().setPrice(priceDTO.getPrice());
        bookBookRequest.setEstimateId(priceDTO.getEstimateId());
        bookBookRequest.getRoute().setDistance(carTypePresenter.estimatePriceDTO.getDistance());
        bookBookRequest.getRoute().setDuration(carTypePresenter.estimatePriceDTO.getDuration());
        intent.putExtra(BookBookRequest.class.getName(), bookBookRequest);
        startActivity(intent);
    }


    /**
     * Does nothing until startTypeList has stored a request.
     */
    protected void getDataForCarType() {
        if (request != null)
            carTypePresenter.getCarType(request);
    }

    /**
     * Shows the indicator dots and tracks which banner item is centred. It recomputes the index
     * each time the scroll state changes and selects that car group.
     */
    private void initRecyclerViewIndicator() {

        indicatorContainer.setVisibility(View.VISIBLE);
        bannerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int position2 = 0;
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;

                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (lastPosition != firstPosition) {
                        // Three visible items pick the middle one, e.g. first 3 and last 5 give 4.
                        // Two visible items pick the first at the list start (0 and 1 give 0) and
                        // otherwise the last (4 and 5 give 5).
                        position2 = lastPosition - firstPosition == 2 ? firstPosition + 1 : firstPosition == 0 ? firstPosition : lastPosition;
                    } else {
                        position2 = lastPosition;
                    }
                }

                if (isShowIndex != position2) {

                    isShowIndex = position2;
                }
                // Passing true makes the centred group the selected one.
                refreshIndicator(true);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        indicatorContainer.setLayoutManager(layoutManager1);
        indicatorAdapter = new IndicatorAdapter(IndicatorAdapter.getInRangePosition);
        indicatorContainer.setAdapter(indicatorAdapter);
    }

    /**
     * The indicator counts only car groups, so the two padding entries are subtracted and the
     * banner index shifted down by one. The shifted index is mapped into carTypeItems through
     * IndicatorAdapter.getInRangePosition to find the group whose name, seat count and prices are
     * shown.
     */
    protected synchronized void refreshIndicator(boolean isChangeSelect) {
        indicatorAdapter.setSize(items.size() - 2);

        indicatorAdapter.setPosition(isShowIndex - 1);
        indicatorAdapter.notifyDataSetChanged();

        StaticCarGroupDTO currentItem = (StaticCarGroupDTO) carTypePresenter.carTypeItems.get(IndicatorAdapter.getInRangePosition(isShowIndex - 1, carTypePresenter.carTypeItems.size(), 1));
        // Only a user scroll changes the selection; getCarTypeSueccess passes false and keeps the
        // preset choice.
        if (isChangeSelect) {
            carTypePresenter.setSelected(currentItem);
        }

        carTypeTv.setText(currentItem.getNameCn());

        // Builds the seat label in three coloured runs, with the seat count in the accent colour
        // between two grey text parts.
        SpannableStringBuilder builder = new SpanUtils()
                .append("(可乘坐")
                .setForegroundColor(Color.parseColor("#ADB7C9"))
                .append(currentItem.getSeat())
                .setForegroundColor(Color.parseColor("#FE624B"))
                .append("人)")
                .setForegroundColor(Color.parseColor("#ADB7C9"))
                .create();

        carTypePsgSizeTv.setText(builder);

        // The displayed group's prices replace the service list, with the first one preselected.
        refreshService((ArrayList<PriceDTO>) currentItem.getPrices());
    }


    @Override
    public void useSetContent(ConstraintLayout layout, ConstraintSet constraintSet) {
        super.useSetContent(layout, constraintSet);
    }


    /**
     * Opens the car-type panel for a new estimate and replaces the presenter's car-group list with
     * the estimate's groups.
     */
    @Override
    public void getCarTypeSueccess(final EstimatePriceDTO priceDTO) {
        isTwo = true;

        useSetContent(constraintLayout, hideSet);
        carTypeCard.setVisibility(View.VISIBLE);
        refreshShowText(priceDTO);

        carTypePresenter.carTypeItems.clear();
        carTypePresenter.carTypeItems.addAll(priceDTO.getCarGroups());


        // items is empty only before the first estimate, so the banner preset happens once. A
        // group named 经济型 at index i is centred at banner position i+1 because of the leading
        // padding; e.g. index 2 gives 3. Without one, fewer than three groups centre position 1,
        // otherwise 2.
        if (items.isEmpty()) {
            // true while no economy group has been found
            boolean isHasEconomyType = true;
            for (int i = 0; i < priceDTO.getCarGroups().size(); i++) {
                final int i2 = i;
                if (priceDTO.getCarGroups().get(i).getNameCn().equals("经济型")) {
                    isHasEconomyType = false;
                    if (mBannerScaleHelper != null)
                        bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(i2 + 1, true));
                    break;
                }
            }
            if (isHasEconomyType && mBannerScaleHelper != null) {
                if (priceDTO.getCarGroups().size() < 3) {
                    bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(1, true));
                } else
                    bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(2, true));
            }
        }

        // Rebuilds the banner with a padding entry at each end, so the first and last groups can
        // be centred.
        items.clear();
        items.add("");
        items.addAll(priceDTO.getCarGroups());
        items.add("");
        adapter.notifyDataSetChanged();
        carTypePresenter.carTypeAdapter.notifyDataSetChanged();
        refreshIndicator(false);

    }


    /**
     * Shows metres as kilometres with two decimals and the duration rounded to whole minutes.
     */
    private void refreshShowText(EstimatePriceDTO priceDTO) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The small nudge lets exact half values round up under DecimalFormat's half-even
        // rounding; e.g. 1005 m becomes 1.005001 and shows 1.01 instead of 1.00.
        String km = df.format(priceDTO.getDistance() / 1000d + 0.000001);
        km = km.startsWith(".") ? "0" : km;
        xingchengTv.setText(String.format("里程约%s公里", km));
        needTimeTv.setText(String.format("时长约%s分钟", new DecimalFormat("#").format(priceDTO.getDuration())));
    }


    /**
     * Clears every selection and selects the first price, so submit finds exactly one choice by
     * default. An empty list leaves none selected, and submit then shows its prompt.
     */
    private void refreshService(ArrayList<PriceDTO> prices) {
        NiceUtil.forEach(prices, priceDTO -> priceDTO.setSelect(false));
        if (prices.size() > 0) {
            prices.get(0).setSelect(true);
        }
        carTypePresenter.serviceItems.clear();
        carTypePresenter.serviceItems.addAll(prices);
        carTypePresenter.serviceAdapter.notifyDataSetChanged();


    }

    /**
     * Stores the chosen mode globally and in the presenter and shows it. Services are reloaded
     * only when a city is already known, and every fragment receives the new mode.
     */
    private void selectCarMode(int i) {

        MyApplication.carModeName = MyApplication.modes.get(i);
        carModelTv.setText(MyApplication.carModeName);

        this.presenter.setCarMode(MyApplication.carModeName);

        if (this.presenter.locationCity.getCityDTO() != null) {
            this.presenter.getService();
        }

        if (presenter != null && presenter.fragments != null) {
            NiceUtil.forEach(this.presenter.fragments, t -> {
                t.setCarMode(MyApplication.carModeName);
            });
        }
    }

    /**
     * One mode shows no switch icon and two modes show the switch icon that marks carModelTv as a
     * toggle. Both cases select the first mode; an empty list selects nothing and leaves
     * carModeName as it was.
     */
    private void setCarMode(List<String> list) {


        MyApplication.modes = list;

        if (!list.isEmpty()) {
            if (list.size() == 1) {
                Utils.setDrawaleRight(carModelTv, null);
                selectCarMode(0);
            } else if (list.size() == 2) {
                Utils.setDrawaleRight(carModelTv, Utils.getDrawable(R.drawable.car_mode_switch_ic));
                selectCarMode(0);
            }
        }

    }

}
