/*
 * Shows a list of airport terminals or train stations for one city and returns the tapped entry to
 * the calling activity. initData reads the city, the type and useSpace from the launching intent,
 * sets type to "plane" when it is missing, then fetches either terminals (a city code lookup
 * chained into a terminal request) or train stations. Both fetches replace the shared
 * terminalItems list behind terminalAdapter and switch the page between its success and empty
 * states. Tapping the city name can open CarCityListActivity with request code 159; the picked
 * city comes back in onActivityResult, updates cityDTO in place and reruns the same fetch. Tapping
 * a row puts the item into an intent under its class's simple name and finishes with result code
 * 231.
 */
package com.velratro.tmc.usecar.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.bean.TerminalDTOViewBinder;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTOViewBinder;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

//在机场、在市内 选择机场 火车站之后的 页面
public class CarSearchForAirportActivity extends MvpActivity {

    private static final String TAG = "CarSearchForGDActivity";
    /**
     * Backing list shared by both fetches; it holds TerminalDTO or TrainStraionDTO items, the two
     * classes registered on terminalAdapter in initView.
     */
    public Items terminalItems = new Items();
    /**
     * Adapter over terminalItems; each item class is mapped to its own row binder and click
     * handler in initView.
     */
    public MultiTypeAdapter terminalAdapter = new MultiTypeAdapter();
    @BindView(R.id.car_search_cityname)
    TextView carSearchCityname;
    @BindView(R.id.search_content_rv)
    RecyclerView searchContentRv;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title_view)
    TextView titleView;
    CityDTO cityDTO;
    /**
     * Any value other than exactly "plane" selects the train-station path; a null or empty extra
     * is reset to "plane" in initData.
     */
    private String type = "plane";//plane机场，否则火车站
    /**
     * Taken from the intent; when it equals the literal checked in initListener, tapping the city
     * name does nothing.
     */
    private String useSpace = "";


    /**
     * Builds an intent carrying the extras initData reads, with the city stored under CityDTO's
     * simple class name; the returned intent names no target component.
     */
    public static Intent launch(CityDTO cityDTO, String type, String useSpace) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("useSpace", useSpace);
        intent.putExtra(CityDTO.class.getSimpleName(), cityDTO);
        return intent;
    }

    /**
     * Fixes type to "plane", so the activity lists airport terminals.
     */
    public static Intent launch(CityDTO cityDTO, String useSpace) {
        return launch(cityDTO, "plane", useSpace);
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // Returns no presenters; the network calls go straight through DataManager.
        return null;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_search_for_airport;
    }

    @Override
    protected void initData() {
        // Fills the @BindView fields through the generated
        // CarSearchForAirportActivity_ViewBinding, so later steps can use them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        cityDTO = (CityDTO) intent.getSerializableExtra(CityDTO.class.getSimpleName());
        type = intent.getStringExtra("type");
        useSpace = intent.getStringExtra("useSpace");
        System.out.println("CarSearchForGDActivity：" + type);
        // Runs before any type.equals call: launching without a "type" extra gives null here,
        // which becomes "plane" instead of throwing.
        if (NiceUtil.isEmpty(type)) {
            type = "plane";
        }
        // With no city extra nothing is fetched and the list stays empty.
        if (cityDTO != null) {
            if (type.equals("plane")) {
                getAirportData(cityDTO);
            } else {
                getTrainStation(cityDTO);
            }
        }
    }


    @Override
    protected void initListener() {
        super.initListener();

        // The title depends only on whether type is exactly "plane".
        titleView.setText(type.equals("plane") ? "选择机场" : "选择火车站");

        backBtn.setOnClickListener(v -> finish());

        carSearchCityname.setText(cityDTO.getName());
        carSearchCityname
                .setOnClickListener(new ClickListener(v -> {
                    // City switching is disabled when useSpace equals this literal; otherwise the
                    // picker starts with request code 159, which onActivityResult matches.
                    if (!useSpace.equals("上车")) {
                        Intent intent = new Intent(this, CarCityListActivity.class);
                        intent.putExtra("taxiGYS", "");
                        intent.putExtra("serviceId", 4);
                        startActivityForResult(intent, 159);
                    }
                }));
    }

    @Override
    protected void initView() {
        // Sets up the load-state view around rootLayout with an empty error callback.
        initLoadSir(rootLayout, TAG, (error_iv, error_tv) -> {
        });
        terminalAdapter.setItems(terminalItems);
        // A tapped station is returned under TrainStraionDTO's simple class name with result code
        // 231, and the activity closes.
        terminalAdapter.register(TrainStraionDTO.class, new TrainStraionDTOViewBinder(new OnItemClick<TrainStraionDTO>() {
            @Override
            public void onClick(TrainStraionDTO data) {
                super.onClick(data);
                Intent intent = new Intent();
                intent.putExtra(TrainStraionDTO.class.getSimpleName(), data);
                setResult(231, intent);
                finish();
            }
        }));
        // Terminal rows return the same way but keyed by TerminalDTO's simple class name, so the
        // caller can tell the two apart by the key.
        terminalAdapter.register(TerminalDTO.class, new TerminalDTOViewBinder(new OnItemClick<TerminalDTO>() {
            @Override
            public void onClick(TerminalDTO data) {
                super.onClick(data);
                Intent intent = new Intent();
                intent.putExtra(TerminalDTO.class.getSimpleName(), data);
                setResult(231, intent);
                finish();
            }
        }));
        searchContentRv.setLayoutManager(new LinearLayoutManager(this));
        searchContentRv.addItemDecoration(new RecyclerViewDivider(context));
        searchContentRv.setAdapter(terminalAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to result code 8 from the picker started with request 159; all other results
        // are ignored.
        if (resultCode == 8
                && requestCode == 159) {
            // The existing cityDTO is changed in place rather than replaced, taking name, code and
            // coordinates from the picker's extras, so later fetches use the new city.
            cityDTO.setName(data.getStringExtra("name"));
            cityDTO.setCode(data.getStringExtra("code"));
            cityDTO.setLat(data.getStringExtra("lat"));
            cityDTO.setLng(data.getStringExtra("lng"));
            carSearchCityname.setText(cityDTO.getName());
            // Refetches with the unchanged type, replacing the list for the new city.
            if (type.equals("plane")) {
                getAirportData(cityDTO);
            } else {
                getTrainStation(cityDTO);
            }
        }
    }

    //获取火车站
    public void getTrainStation(CityDTO cityDTO) {
        // Requests stations by city code alone; each DialogObserver callback below calls super
        // before its own handling.
        DataManager.getTrainStation(cityDTO.getCode())
                .subscribe(new DialogObserver<BaseResponseBean<ArrayList<TrainStraionDTO>>>(context) {
                    @Override
                    public void onNext(BaseResponseBean<ArrayList<TrainStraionDTO>> bean) {
                        super.onNext(bean);
                        // A relogin status is handed to AppUtils.cxdl with the message and result,
                        // and the list is left untouched.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(CarSearchForAirportActivity.this.context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        // Only status 200 with non-null data replaces the list: clear then addAll
                        // swaps the whole content and notifyDataSetChanged redraws it; any other
                        // status, or null data, shows the empty state.
                        if (bean.getStatus() == 200 && Utils.isNotNull(bean.getData())) {//默认请求成功
                            terminalItems.clear();
                            terminalItems.addAll(bean.getData());
                            terminalAdapter.notifyDataSetChanged();
                            // showSuccess runs first and is then overridden by showEmpty when zero
                            // items came back, for example a city with no stations.
                            showSuccess();
                            if (terminalItems.size() == 0) {
                                showEmpty();
                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Log.e with a null throwable logs only the message string.
                        Log.e(TAG, "onError: " + e.toString(), null);
                        showEmpty();
                    }
                });
    }

    //根据城市获取航站楼
    private void getAirportData(CityDTO city) {
        // Two chained requests: getCityCode resolves the city, and flatMap passes the code from
        // its response to getTerminal with an empty second argument; the observer sees only the
        // terminal response.
        DataManager.getCityCode(city)
                .flatMap(cityDTOBaseResponseBean -> DataManager.getTerminal(cityDTOBaseResponseBean.getData().getCode(), ""))
                .subscribe(new DialogObserver<BaseResponseBean<ArrayList<TerminalDTO>>>(context) {
            @Override
            public void onNext(BaseResponseBean<ArrayList<TerminalDTO>> bean) {
                super.onNext(bean);
                if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(CarSearchForAirportActivity.this.context, bean.getMsg(), bean.getAndDedicatedResult());
                    return;
                }
                // Unlike the station path, status 200 with null data leaves the current list and
                // state as they are; any non-200 status shows empty.
                if (bean.getStatus() == 200) {//默认请求成功
                    if (Utils.isNotNull(bean.getData())) {
                        terminalItems.clear();
                        terminalItems.addAll(bean.getData());
                        terminalAdapter.notifyDataSetChanged();
                        showSuccess();
                        if (terminalItems.size() == 0) {
                            showEmpty();
                        }
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure in either chained request ends here and shows the empty state.
                showEmpty();
                Log.e(TAG, "onError: " + e.toString(), null);
            }
        });
    }
}
