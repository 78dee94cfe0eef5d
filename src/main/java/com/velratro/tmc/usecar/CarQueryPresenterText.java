package com.velratro.tmc.usecar;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.ServiceDTO;
import com.velratro.tmc.usecar.bean.SupportService;
import com.velratro.tmc.usecar.fragments.Instant.InstantFragment;
import com.velratro.tmc.usecar.fragments.air.CarAirFragment;
import com.velratro.tmc.usecar.fragments.appointment.AppointmentCarFragment;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.usecar.fragments.trainStation.TrainStationFragment;

import java.util.ArrayList;

/**
 * Presenter of the car search page. It holds the current city (city, and the located one), asks the
 * car services the city offers for the chosen car mode and turns them into the service tabs: now
 * (1), reservation (2), airport (3 pick-up, 4 drop-off) and station (5 pick-up, 6 drop-off).
 */
public class CarQueryPresenterText<V> extends PresenterImpl<CarQueryConstast.V> {

    public static final int SERVICE_NOW = 1;
    public static final int SERVICE_APPOINTMENT = 2;
    public static final int SERVICE_AIR_PICK = 3;
    public static final int SERVICE_AIR_DROP = 4;
    public static final int SERVICE_TRAIN_PICK = 5;
    public static final int SERVICE_TRAIN_DROP = 6;

    public LocationCity city = new LocationCity();
    public LocationCity locationCity;
    public ArrayList<BaseCarFragment> fragments = new ArrayList<>();
    public int selectFragmentPosetion;
    private String carMode = "市内用车";

    public void setCarMode(String carMode) {
        if (carMode != null) this.carMode = carMode;
    }

    /**
     * The services of the current city.
     */
    public void getService() {
        if (city.getCityDTO() != null) getService(city.getCityDTO());
    }

    /**
     * The services of a located place, which becomes the current city.
     */
    public void getService(LocationCity who) {
        city = who;
        locationCity = who;
        getService(who.getCityDTO());
    }

    public void getService(CityDTO cityDTO) {
        if (cityDTO == null) return;
        city.setCityDTO(cityDTO);
        DataManager.getCarServices(cityDTO, carMode)
                .as(this.<BaseResponseBean<SupportService>>bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<SupportService>>(v.getContext()) {
                    @Override
                    public void onNext(BaseResponseBean<SupportService> res) {
                        super.onNext(res);
                        if (res.getData() == null || res.getData().getServices() == null) return;
                        buildFragments(res.getData().getServices());
                        if (v != null) {
                            v.refreshCity();
                            v.refreshFragments();
                        }
                    }
                });
    }

    /**
     * One tab per kind of service: now, reservation, airport (pick-up and drop-off together) and
     * station (pick-up and drop-off together).
     */
    private void buildFragments(ArrayList<ServiceDTO> services) {
        fragments.clear();
        selectFragmentPosetion = 0;
        boolean air = false, train = false;
        for (ServiceDTO service : services) {
            switch (service.getId()) {
                case SERVICE_NOW:
                    fragments.add(InstantFragment.newInstance(SERVICE_NOW));
                    break;
                case SERVICE_APPOINTMENT:
                    fragments.add(AppointmentCarFragment.newInstance(SERVICE_APPOINTMENT, SERVICE_APPOINTMENT));
                    break;
                case SERVICE_AIR_PICK:
                case SERVICE_AIR_DROP:
                    if (!air) fragments.add(CarAirFragment.newInstance(SERVICE_AIR_PICK, service.getId()));
                    air = true;
                    break;
                case SERVICE_TRAIN_PICK:
                case SERVICE_TRAIN_DROP:
                    if (!train) fragments.add(TrainStationFragment.newInstance(SERVICE_TRAIN_PICK, service.getId(), null));
                    train = true;
                    break;
                default:
                    break;
            }
        }
    }
}
