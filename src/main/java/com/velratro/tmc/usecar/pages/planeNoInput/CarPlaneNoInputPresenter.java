/*
 * Looks up a flight's stopovers for a flight number and date and hands them to the view. The
 * response is checked inside map before it reaches the observer, and successful data is passed
 * through CarAirPresenter.airStopoverDTOAddAirLine first. The results are kept in airportItems,
 * which the activity's selection dialog shows through airportAdapter. setDialogListener must
 * therefore register that adapter's binders before the list is displayed.
 */
package com.velratro.tmc.usecar.pages.planeNoInput;

import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.common.dialog.CarNewItemViewHolder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.PlaneNoDataViewBinder;
import com.velratro.tmc.usecar.bean.TaxiFlightModel;
import com.velratro.tmc.usecar.fragments.air.CarAirPresenter;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarPlaneNoInputPresenter<V> extends PresenterImpl<CarPlaneNoInputContrast.V> implements CarPlaneNoInputContrast.P {

    private static final String TAG = "CarTypePresenter";
    /**
     * Cleared and refilled on each successful query. The activity passes this same list to its
     * result dialog.
     */
    public Items airportItems = new Items();
    public MultiTypeAdapter airportAdapter = new MultiTypeAdapter();
    public Items terminalItems = new Items();
    public MultiTypeAdapter terminalAdapter = new MultiTypeAdapter();
    private TaxiFlightModel taxiFlightModel;


    /**
     * Registers both row types on airportAdapter. AirStopoverDTO rows get the caller's listener;
     * PlaneNoData rows get a binder built with null.
     */
    public void setDialogListener(OnItemClick<AirStopoverDTO> listener) {
        airportAdapter.register(AirStopoverDTO.class, new CarNewItemViewHolder(listener));
        airportAdapter.register(PlaneNoData.class, new PlaneNoDataViewBinder(null));

    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }


    @Override
    public void queryPlaneNo(PlaneNoData planeNoData) {
        DataManager.queryPlaneNo(planeNoData)
                .map((carPlaneNoData) -> {
                    // Status 44444 is passed through to onNext; any other status than 200 becomes an
                    // ApiException, so the response goes to onError rather than onNext.
                    if (carPlaneNoData.getStatus() == RxTransformer.STATUS_RELOGIN) {
                        return carPlaneNoData;
                    }
                    if (carPlaneNoData.getStatus() != 200) {
                        throw new ApiException(carPlaneNoData.getStatus(), carPlaneNoData.getMsg());
                    }
                    return CarAirPresenter.airStopoverDTOAddAirLine(carPlaneNoData);
                })
                .as(bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<PlaneNoData>>(v.getContext()) {
                    @Override
                    public void onNext(BaseResponseBean<PlaneNoData> Data) {
                        // The map above passes status 44444 through; other non-200 statuses go to
                        // onError.
                        if (Data.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), Data.getMsg(), Data.getAndDedicatedResult());
                            return;
                        }
                        if (Data.getStatus() == 200) {
                            // The list is cleared only when the data is non-null, so a 200
                            // response with no data leaves the previous results in place.
                            if (Utils.isNotNull(Data.getData())) {
                                airportItems.clear();
                                // The response's date is replaced by the first stopover's
                                // arridate. For example, content [A, B] takes A's arridate, while
                                // an empty list keeps the original date.
                                if (Data.getData().getContent() != null && Data.getData().getContent().size() > 0 &&
                                        Data.getData().getContent().get(0) != null) {
                                    Data.getData().setDate(Data.getData().getContent().get(0).getArridate());
                                }
                                airportItems.addAll(Data.getData().getContent());
                                v.getPlaneNoDataSuccess(Data.getData());
                            }
                        } else {
                            Utils.toast(Data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-200 statuses thrown in map arrive here as ApiException and show
                        // their display message in a long toast. Other errors are only logged,
                        // after the DialogObserver's own handling.
                        super.onError(e);
                        Log.e(TAG, "onError: " + e, null);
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

    @Override
    public void getTerminal(AirStopoverDTO stopoverDTO) {

    }


}
