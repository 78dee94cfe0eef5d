package com.velratro.tmc.usecar;

import android.os.Bundle;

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
 * car services the city offers for the chosen car mode (which also give the city's code, as a
 * located city has none) and turns them into the service tabs: now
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
    public LocationCity locationCity = new LocationCity();
    public ArrayList<BaseCarFragment> fragments = new ArrayList<>();
    public int selectFragmentPosetion;
    private String carMode = "市内用车";

    /**
     * A null mode keeps the previous one; the default is sent until a mode is set.
     */
    public void setCarMode(String carMode) {
        if (carMode != null) this.carMode = carMode;
    }

    /**
     * The services of the current city.
     */
    public void getService() {
        // Without a city DTO nothing is asked for, and the tabs stay as they are.
        if (city.getCityDTO() != null) getService(city.getCityDTO());
    }

    /**
     * The services of a located place, which becomes the current city.
     */
    public void getService(LocationCity who) {
        // Both fields now point to one object. getService(CityDTO) relies on that shared identity
        // to tell the located city apart.
        city = who;
        locationCity = who;
        getService(who.getCityDTO());
    }

    public void getService(CityDTO cityDTO) {
        if (cityDTO == null) return;
        // Only when the current city is the located one (the same object) and a different DTO is
        // asked for: a fresh holder is made, so setting the DTO below leaves the located city's
        // DTO as it was.
        if (city == locationCity && city.getCityDTO() != cityDTO) city = new LocationCity();
        city.setCityDTO(cityDTO);
        DataManager.getCarServices(cityDTO, carMode)
                .as(this.<BaseResponseBean<SupportService>>bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<SupportService>>(v.getContext()) {
                    @Override
                    public void onNext(BaseResponseBean<SupportService> res) {
                        super.onNext(res);
                        // A bad status also lands here, so the tabs of the previous city never
                        // stay on screen.
                        if (res.getStatus() != 200 || res.getData() == null || res.getData().getServices() == null) {
                            // A city without car services shows no tabs.
                            fragments.clear();
                            v.showToast(res.getMsg());
                            v.refreshFragments();
                            return;
                        }
                        // The answer supplies the city code, which a located city lacks. It is
                        // written into the asked DTO before refreshCity shows the city.
                        cityDTO.setCode(res.getData().getCityCode());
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
     * station (pick-up and drop-off together). Each tab's arguments carry its title, its tag and
     * service id and the services it offers ("types").
     */
    private void buildFragments(ArrayList<ServiceDTO> services) {
        fragments.clear();
        // Back to the first tab, since old positions no longer match the rebuilt list.
        selectFragmentPosetion = 0;
        ArrayList<ServiceDTO> air = new ArrayList<>();
        ArrayList<ServiceDTO> train = new ArrayList<>();
        for (ServiceDTO service : services) {
            // Tabs follow the order of the response. Unknown ids get no tab, and a repeated now or
            // reservation id adds a second tab.
            switch (service.getId()) {
                case SERVICE_NOW:
                    fragments.add(InstantFragment.newInstance(args(SERVICE_NOW, service.getId(), service.getName(), service)));
                    break;
                case SERVICE_APPOINTMENT:
                    fragments.add(AppointmentCarFragment.newInstance(args(SERVICE_APPOINTMENT, service.getId(), service.getName(), service)));
                    break;
                case SERVICE_AIR_PICK:
                case SERVICE_AIR_DROP:
                    // The airport tab is made on the first pick-up or drop-off met and takes the
                    // air list itself. The Bundle keeps that reference until it is parcelled, so a
                    // service added below still reaches the tab. Its tag is always
                    // SERVICE_AIR_PICK, and its select code is the first id met (3 or 4).
                    if (air.isEmpty()) fragments.add(CarAirFragment.newInstance(args(SERVICE_AIR_PICK, service.getId(), "接送机", air)));
                    air.add(service);
                    break;
                case SERVICE_TRAIN_PICK:
                case SERVICE_TRAIN_DROP:
                    // Same as the airport tab: one station tab for ids 5 and 6, tagged
                    // SERVICE_TRAIN_PICK.
                    if (train.isEmpty()) fragments.add(TrainStationFragment.newInstance(args(SERVICE_TRAIN_PICK, service.getId(), "接送站", train)));
                    train.add(service);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A single service is wrapped in a list so that every tab reads its services from the same
     * types key.
     */
    private static Bundle args(int tag, int selectCode, String title, ServiceDTO service) {
        ArrayList<ServiceDTO> types = new ArrayList<>();
        types.add(service);
        return args(tag, selectCode, title, types);
    }

    private static Bundle args(int tag, int selectCode, String title, ArrayList<ServiceDTO> types) {
        Bundle bundle = new Bundle();
        bundle.putInt(BaseCarFragment.BUNDLE_TAG, tag);
        bundle.putInt(BaseCarFragment.BUNDLE_SELECTCODE, selectCode);
        // This is a plain key, not a BaseCarFragment constant, so the fragments must read it by
        // this exact name.
        bundle.putString("title", title);
        bundle.putSerializable(BaseCarFragment.BUNDLE_TYPES, types);
        return bundle;
    }
}
