/*
 * Loads the train stations for a chosen city and sets the service id on the booking and
 * price-estimate requests. The constructor writes the service id into all three request objects
 * through setSelectCode. setTrainStationClick registers the row binder on the adapter.
 * getTrainStation refreshes trainStationItems and reports the result to the view.
 */
package com.velratro.tmc.usecar.fragments.trainStation;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTOViewBinder;
import com.velratro.tmc.usecar.fragments.base.BaseCarPresenter;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TrainStationPresenter<V extends TrainStationContract.V> extends BaseCarPresenter<V> implements TrainStationContract.P {
    private static final String TAG = "PickupStationPresenter";

    public boolean isJie = true;
    /**
     * Replaced on every successful getTrainStation reply: it is cleared first, then filled. It is
     * shared as a public field.
     */
    public Items trainStationItems = new Items();
    public MultiTypeAdapter trainStationAdapter = new MultiTypeAdapter();

    public TrainStationPresenter(int serviceId) {
        setSelectCode(serviceId);
    }

    /**
     * Writes the same id into the booking request, its route, and the price-estimate request so
     * the three do not disagree. Any new request that needs the service id must be set here too.
     */
    public void setSelectCode(int serviceId) {
        bookBookRequest.setServiceId(serviceId);
        bookBookRequest.getRoute().setServiceId(serviceId);
        estimatePriceRequest.setServiceId(serviceId);
    }

    /**
     * Until this runs, the adapter has no binder for TrainStraionDTO, so station rows cannot be
     * rendered.
     */
    public void setTrainStationClick(final OnItemClick<TrainStraionDTO> onItemClick) {
        trainStationAdapter.register(TrainStraionDTO.class, new TrainStraionDTOViewBinder(onItemClick));
    }

    @Override
    public void getTrainStation(CityDTO startCity) {
        // Fetches by the city's code, so startCity must not be null. The call is tied to this
        // presenter's lifecycle, and DialogObserver is built from the view's context.
        DataManager.getTrainStation(startCity.getCode()).as(this.<BaseResponseBean<ArrayList<TrainStraionDTO>>>bindLifecycle()).subscribe(new DialogObserver<BaseResponseBean<ArrayList<TrainStraionDTO>>>(v.getContext()) {
            @Override
            public void onNext(BaseResponseBean<ArrayList<TrainStraionDTO>> bean) {
                super.onNext(bean);
                // A relogin status is passed to AppUtils.cxdl and the method returns early,
                // leaving the current list untouched.
                if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                    AppUtils.cxdl(v.getContext(), bean.getMsg(), bean.getAndDedicatedResult());
                    return;
                }
                if (bean.getStatus() == 200) {
                    trainStationItems.clear();
                    // When the status is 200 but the data is null, the list stays empty and the
                    // view still receives null.
                    if (bean.getData() != null) trainStationItems.addAll(bean.getData());
                    v.getTrainStationSuccess(bean.getData());
                } else {
                    // Any status other than 200 or relogin only shows the server message.
                    v.showToast(bean.getMsg());
                }
            }
        });
    }
}
