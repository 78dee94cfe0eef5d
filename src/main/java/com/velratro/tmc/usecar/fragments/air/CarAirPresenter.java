/*
 * Drives the flight-based car booking form. It looks up flights by number, lists frequently used
 * flights and resolves arrival terminals from coordinates, each through a DataManager request
 * bound to the lifecycle and observed with a DialogObserver. Results are copied into public Items
 * lists that feed three MultiTypeAdapters, whose binders setDialogListener must register first.
 * The selectCode given at construction sets isJie and the service id on both requests, and
 * setAirData later writes a stop the user picked into the booking route and the price estimate.
 */
package com.velratro.tmc.usecar.fragments.air;

import android.util.Log;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.dialog.CarNewItemViewHolder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.PlaneNoDataViewBinder;
import com.velratro.tmc.usecar.bean.TaxiFlightModel;
import com.velratro.tmc.usecar.bean.TaxiFlightModelViewBinder;
import com.velratro.tmc.usecar.bean.TaxiOrderRoute;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.bean.TerminalDTOViewBinder;
import com.velratro.tmc.usecar.fragments.base.BaseCarPresenter;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.iolll.telvobex.niceutil.NiceUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import static com.iolll.telvobex.niceutil.ValueUtils.vDefault;

public class CarAirPresenter<V extends CarAirContract.V> extends BaseCarPresenter<V> implements CarAirContract.P {
    private static final String TAG = "CarAirPresenter";

    /**
     * Each Items list is cleared before it is refilled, so its adapter shows only the latest
     * response.
     */
    public Items airportItems = new Items();
    public MultiTypeAdapter airportAdapter = new MultiTypeAdapter();
    public Items taxiFlightModelItems = new Items();
    public MultiTypeAdapter taxiFlightModelAdapter = new MultiTypeAdapter();
    public Items terminalItems = new Items();
    public MultiTypeAdapter terminalAdapter = new MultiTypeAdapter();
    /**
     * Remembered selection; queryFlight flags the entries whose toString equals it.
     */
    private TaxiFlightModel taxiFlightModel;
    /**
     * True only for service type 3, as set in setSelectCode; it picks type "1" or "0" for the
     * flight number query and gates setAirData.
     */
    public boolean isJie = true;


    /**
     * Going through setSelectCode keeps isJie and the three service ids consistent from the start.
     */
    public CarAirPresenter(int selectCode) {
        setSelectCode(selectCode);
    }

    /**
     * 航班编号查询
     */
    public void queryPlaneNo(PlaneNoData data) {
        data.setType(isJie ? "1" : "0");
        DataManager.queryPlaneNo(data)
                .map(planeNoDataBaseResponseBean -> {
                    // Status is checked inside map, so any non-200 response, including the relogin
                    // case after cxdl runs, becomes an ApiException and reaches onError instead of
                    // onNext.
                    if (planeNoDataBaseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                        AppUtils.cxdl(v.getContext(), planeNoDataBaseResponseBean.getMsg(), planeNoDataBaseResponseBean.getAndDedicatedResult());
                        throw new ApiException(planeNoDataBaseResponseBean.getStatus(), planeNoDataBaseResponseBean.getMsg());
                    } else if (planeNoDataBaseResponseBean.getStatus() != 200) {
                        throw new ApiException(planeNoDataBaseResponseBean.getStatus(), planeNoDataBaseResponseBean.getMsg());
                    }
                    // Only successful responses get here, so the airline is copied onto each stop
                    // before onNext sees them.
                    return airStopoverDTOAddAirLine(planeNoDataBaseResponseBean);
                })
                .as(bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<PlaneNoData>>(v.getContext()) {
                    @Override
                    public void onNext(BaseResponseBean<PlaneNoData> planeNoDataBaseResponseBean) {
                        if (planeNoDataBaseResponseBean.getStatus() == 200) {
                            // An empty payload returns before the clear, so airportItems keeps its
                            // old contents.
                            if (!Utils.isNotNull(planeNoDataBaseResponseBean.getData()))
                                return;
                            airportItems.clear();
                            // The response date is taken from the first stop's arrival date, but
                            // only when there is at least one non-null stop.
                            if (planeNoDataBaseResponseBean.getData().getContent() != null && planeNoDataBaseResponseBean.getData().getContent().size() > 0
                                    && planeNoDataBaseResponseBean.getData().getContent().get(0) != null) {
                                planeNoDataBaseResponseBean.getData().setDate(planeNoDataBaseResponseBean.getData().getContent().get(0).getArridate());
                            }
                            airportItems.addAll(planeNoDataBaseResponseBean.getData().getContent());
                            v.getPlaneNoDataSuccess(planeNoDataBaseResponseBean.getData());
                        } else {
                            Utils.toast(planeNoDataBaseResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: " + e, null);
                        // Only an ApiException has its display message shown as a long toast;
                        // other errors are only logged here after the base handling.
                        if (e instanceof ApiException) {
                            Utils.longToast(((ApiException) e).getDisplayMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    // 给每个经停信息补上航司
    public static BaseResponseBean<PlaneNoData> airStopoverDTOAddAirLine(BaseResponseBean<PlaneNoData> data) {

        // Precondition: data and its content list must be non-null, because fromIterable rejects a
        // null source. The subscription runs synchronously, so newA is complete before setContent,
        // and what gets stored is whatever setAirline returns for each stop.
        final String airline = data.getData().getAirline();
        final ArrayList<AirStopoverDTO> newA = new ArrayList<>();

        Observable.fromIterable(data.getData().getContent()).subscribe(new Consumer<AirStopoverDTO>() {
            @Override
            public void accept(AirStopoverDTO dto) throws Exception {
                newA.add(dto.setAirline(airline));
            }
        });
        data.getData().setContent(newA);
        return data;
    }

    /**
     * 获取航站楼信息
     */
    @Override
    public void getTerminal(final AirStopoverDTO airStopoverDTO) {

        // Two chained requests. The destination coordinates first resolve a city code, and then
        // that code and the destination airport code fetch the terminal list; the second call
        // starts only after the first one emits.
        DataManager.getCityCode(new CityDTO(airStopoverDTO.getDsttermlat(), airStopoverDTO.getDsttermlng()))
                .flatMap(cityDTOBaseResponseBean ->
                        DataManager.getTerminal(cityDTOBaseResponseBean.getData().getCode() ,airStopoverDTO.getDstcode()))
                .as(bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<ArrayList<TerminalDTO>>>(v.getContext()) {
                    @Override
                    public void onNext(BaseResponseBean<ArrayList<TerminalDTO>> arrayListBaseResponseBean) {
                        super.onNext(arrayListBaseResponseBean);

                        // Unlike queryPlaneNo, status is checked here in onNext. A relogin returns
                        // without touching terminalItems, and a 200 with an empty payload also
                        // leaves the list alone and calls nothing back.
                        if (arrayListBaseResponseBean.getStatus()==RxTransformer.STATUS_RELOGIN){
                            AppUtils.cxdl(v.getContext(), arrayListBaseResponseBean.getMsg(), arrayListBaseResponseBean.getAndDedicatedResult());
                            return;
                        }else if (arrayListBaseResponseBean.getStatus() ==200){
                            if (Utils.isNotNull(arrayListBaseResponseBean.getData())){
                                terminalItems.clear();
                                terminalItems.addAll(arrayListBaseResponseBean.getData());
                                v.getTerminalSuccess(arrayListBaseResponseBean.getData());
                            }
                        }else {
                            v.showToast(arrayListBaseResponseBean.getMsg());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: "+e.toString(), null);
                    }
                });
    }

    /**
     * 设置弹框
     */
    public void setDialogListener(OnItemClick<AirStopoverDTO> onItemClick1, OnItemClick<TaxiFlightModel> onItemClick2, OnItemClick<TerminalDTO> onItemClick3) {
        // Must run before the adapters bind items. PlaneNoData rows get a binder with no click
        // handler, while stops, frequent flights and terminals each get their own listener.
        airportAdapter.register(AirStopoverDTO.class, new CarNewItemViewHolder(onItemClick1));
        airportAdapter.register(PlaneNoData.class, new PlaneNoDataViewBinder(null));
        taxiFlightModelAdapter.register(TaxiFlightModel.class, new TaxiFlightModelViewBinder(onItemClick2));
        terminalAdapter.register(TerminalDTO.class, new TerminalDTOViewBinder(onItemClick3));
    }


    public void setAirData(AirStopoverDTO data) {

        // Mutates the route held by bookBookRequest in place; setRoute at the end writes the same
        // object back.
        TaxiOrderRoute route = bookBookRequest.getRoute();
        // Only the isJie case fills the route; for any other service type the route is written
        // back unchanged.
        if (this.isJie) {
            // Date and time are joined with no separator to match "yyyy-MM-ddHH:mm" and then
            // reformatted to "yyyy-MM-dd HH:mm:ss". For example, a date followed by "09:30"
            // becomes that date, a space and "09:30:00". The literal passed to vDefault is the
            // fallback.
            route.setArriveTime(TimeUtils.dateToFormat(
                    vDefault(vDefault(data.getArridate()) + vDefault(data.getArritime()), "1970-01-0108:00"),

                    "yyyy-MM-ddHH:mm", "yyyy-MM-dd HH:mm:ss"));
            // The car's departure time is set equal to the flight's arrival time.
            setDepartureTime(route.getArriveTime());
            route.setRouteCode(vDefault(data.getAirline()));
            route.setAirCode(vDefault(data.getDstcode()));
            route.setArrAirCode(data.getOrgcode());
            route.setDepCode(data.getOrgcode());

            route.setArrCode(data.getDstcode());


            route.setFlightDepart(TimeUtils.dateToFormat(
                    vDefault(vDefault(data.getDepdate()) + vDefault(data.getDepttime()), "1970-01-0108:00"),
                    "yyyy-MM-ddHH:mm", "yyyy-MM-dd HH:mm:ss"));
            // The price estimate gets the same airline, flight departure time and airport codes,
            // so the estimate and the booking describe one flight.
            estimatePriceRequest.setFlt(vDefault(data.getAirline()));
            estimatePriceRequest.setFlighDeptTime(route.getFlightDepart());
            estimatePriceRequest.setAirCode(vDefault(data.getDstcode()));
            estimatePriceRequest.setArrAirCode(vDefault(data.getOrgcode()));
        }
        bookBookRequest.setRoute(route);
    }


    /**
     * 设置 接机 送机
     */
    public void setSelectCode(int serviceType) {
        // Service type 3 is the only value that sets isJie. The id is written to the booking, its
        // route and the price estimate.
        this.isJie = serviceType == 3;
        bookBookRequest.setServiceId(serviceType);
        bookBookRequest.getRoute().setServiceId(serviceType);
        estimatePriceRequest.setServiceId(serviceType);
    }

    /**
     * 常用航班查询
     */
    @Override
    public void queryFlight() {
        // Status is checked in onNext, as in getTerminal: a relogin returns early, 200 refills
        // taxiFlightModelItems with selection flags, and any other status shows a toast with the
        // message.
        DataManager.queryFlight()
                .as(bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<ArrayList<TaxiFlightModel>>>(v.getContext()) {
                    // This empty override replaces the base onSubscribe handling, and onComplete
                    // below is empty as well.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<ArrayList<TaxiFlightModel>> arrayListBaseResponseBean) {
                        if (arrayListBaseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), arrayListBaseResponseBean.getMsg(), arrayListBaseResponseBean.getAndDedicatedResult());
                            return;
                        } else if (arrayListBaseResponseBean.getStatus() == 200) {
                            taxiFlightModelItems.clear();
                            // addSelect calls setSelect on the model objects from the response
                            // before they are listed, so the callback sees the same flagged
                            // objects.
                            taxiFlightModelItems.addAll(addSelect(arrayListBaseResponseBean.getData()));
                            v.queryFlightSuccess(arrayListBaseResponseBean.getData());
                        } else {
                            Utils.toast(arrayListBaseResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private ArrayList<TaxiFlightModel> addSelect(ArrayList<TaxiFlightModel> taxiFlightModelItems) {
        // With no remembered model, every entry is returned unchanged. Otherwise select is true
        // only where toString matches, so the match depends entirely on TaxiFlightModel.toString.
        return NiceUtil.forEachApply(taxiFlightModelItems, model -> {
            if (taxiFlightModel == null)
                return model;
            model.setSelect(model.toString().equals(taxiFlightModel.toString()));
            return model;
        });
    }

    @Override
    public void setTaxiFlightModel(TaxiFlightModel taxiFlightModel) {
        // Only stored here; it takes effect at the next queryFlight.
        this.taxiFlightModel = taxiFlightModel;
    }

    @Override
    public TaxiFlightModel getTaxiFlightModel() {
        return taxiFlightModel;
    }

}
