/*
 * Car-booking screen for train stations with two modes, jie (service code 5) and song (service
 * code 6), which decide whether the chosen station becomes the trip's start or its end. Switching
 * mode clears the form, swaps which address row opens the station search and which opens the
 * location picker, and keeps the presenter's isJie and selectCode in step. A station picked from
 * the search activity or the bottom dialog is written into the presenter's requests and submitted
 * straight away. getBundle saves the selected station and time, and fragmentReBuild restores them
 * after it applies the mode.
 */
package com.velratro.tmc.usecar.fragments.trainStation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.usecar.activity.CarSearchForAirportActivity;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.usecar.bean.ServiceDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.fragments.air.CarAirFragment;
import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;

public class TrainStationFragment extends BaseCarFragment<TrainStationPresenter<TrainStationContract.V>> implements TrainStationContract.V {
    /**
     * Bottom list of stations; it is rebuilt on each getTrainStationSuccess and dismissed when an
     * item is clicked.
     */
    public RecyclerBottomDialog dialog;
    /**
     * Station currently chosen; it is reset to null whenever the mode changes and is saved through
     * getBundle.
     */
    private TrainStraionDTO straionDTD;
    /**
     * Opens the station search activity with the city from out and the "train" type. The chosen
     * station comes back in onActivityResult under CarAirFragment's request code.
     */
    View.OnClickListener trainStationOnClickListenner = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            startActivityForResult(CarSearchForAirportActivity.launch(out.getCity(), "train", "").setClass(getContext(), CarSearchForAirportActivity.class), CarAirFragment.CarSearchForAirportActivityRequestCode);
        }
    };


    /**
     * The initializer block assigns the inherited presenter field and adds it to the list, so
     * selectCode must already be set, as newInstance does before this runs.
     */
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<? extends BaseCarConstast.V>>() {{
            presenter = new TrainStationPresenter<TrainStationContract.V>(selectCode);
            add(presenter);
        }};
    }

    public TrainStationFragment() {
    }

    /**
     * tag and selectCode are set directly on the new instance. With no arguments the title falls
     * back to the default; otherwise the bundle's "title" is used, with the same fallback, and the
     * bundle is attached.
     */
    public static TrainStationFragment newInstance(int tag, int selectCode, Bundle arguments) {
        TrainStationFragment trainStationFragment = new TrainStationFragment();
        trainStationFragment.tag = tag;
        trainStationFragment.selectCode = selectCode;
        if (arguments == null) {
            trainStationFragment.setTitle("接送站");
        } else {
            trainStationFragment.setTitle(arguments.getString("title", "接送站"));
            trainStationFragment.setArguments(arguments);
        }
        return trainStationFragment;
    }

    /**
     * The single value serves as both tag and selectCode.
     */
    public static TrainStationFragment newInstance(int type) {
        return newInstance(type, type, null);
    }

    /**
     * arguments must not be null; missing "tag" or "selectCode" keys read as 0.
     */
    public static TrainStationFragment newInstance(Bundle arguments) {

        return newInstance(arguments.getInt("tag"), arguments.getInt("selectCode"), arguments);
    }

    @Override
    public Bundle getBundle() {
        // Adds the selected station, under the class's full name, and the displayed start time to
        // the base bundle; fragmentReBuild reads them back under the same keys.
        Bundle bundle = super.getBundle();
        bundle.putSerializable(TrainStraionDTO.class.getName(), straionDTD);
        bundle.putString("carStartTimeTvFragment", carStartTimeTvFragment.getText().toString());
        return bundle;
    }

    @Override
    protected void fragmentReBuild(Bundle arguments) {
        super.fragmentReBuild(arguments);
        // "types" lists the services offered; ids 5 and 6 control whether the jie tab and the song
        // tab are shown.
        ArrayList<ServiceDTO> serviceDTDS = (ArrayList<ServiceDTO>) arguments.getSerializable("types");

        ArrayList<Integer> serviceDTOS = initSupportTypes(serviceDTDS);
        planeTypeJieFragment.setVisibility(serviceDTOS.contains(5) ? View.VISIBLE : View.GONE);
        planeTypeSongFragment.setVisibility(getSupportTypes().contains(6) ? View.VISIBLE : View.GONE);
        planeTypeJieFragment.setText(getName(serviceDTDS, 5));
        planeTypeSongFragment.setText(getName(serviceDTDS, 6));
        // With exactly one service type the tab bar is hidden and the mode is forced to it. For
        // example, a single type with id 6 gives isJie false and selectCode 6, so the posted task
        // runs selectSong.
        if (serviceDTDS.size() == 1) {
            ((TrainStationPresenter) presenter).isJie = serviceDTDS.get(0).getId() == 5;
            llPlaneType.setVisibility(View.GONE);
            selectCode = serviceDTDS.get(0).getId();
        } else {
            llPlaneType.setVisibility(View.VISIBLE);
        }

        textPlaneNo();

        // Runs about 10 ms later. selectJie and selectSong clear the time and station, so the
        // saved values are applied only after the mode has been set.
        planeTypeJieFragment.postDelayed(() -> {
            if (selectCode == 5) {
                selectJie();
            } else {
                selectSong();
            }

            String time = arguments.getString("carStartTimeTvFragment");
            if (time != null) {
                ((TrainStationPresenter) presenter).setDepartureTime(time);
                carStartTimeTvFragment.setText(time);
            }
            straionDTD = (TrainStraionDTO) arguments.getSerializable(TrainStraionDTO.class.getName());
            // No saved station resets the end address to empty. A saved station is reapplied only
            // in jie mode, where it becomes the start and triggers a submit.
            if (straionDTD == null) {
                ((TrainStationPresenter) presenter).setEndAddress(new SearchAddressBean());
            } else if (((TrainStationPresenter) presenter).isJie) {
                setStraion(straionDTD);
            }
        }, 10);

    }

    /**
     * Highlights the chosen tab and card, restores the other pair, and pushes isJie and the
     * matching code, 5 or 6, to the presenter.
     */
    private void setSelectCode(boolean isJie) {
        setSelect(isJie ? planeTypeJieFragment : planeTypeSongFragment, isJie ? taxiTabSelectJie : taxiTabSelectSong);
        setDefault(isJie ? planeTypeSongFragment : planeTypeJieFragment, isJie ? taxiTabSelectSong : taxiTabSelectJie);
        ((TrainStationPresenter) presenter).isJie = isJie;
        selectCode = isJie ? 5 : 6;
        ((TrainStationPresenter) presenter).setSelectCode(selectCode);

    }

    /**
     * Song mode: the start is the current location and the end is empty. The location row opens
     * the location picker and the leave-place row opens the station search.
     */
    private void selectSong() {
        straionDTD = null;
        setSelectCode(false);
        if (carLocationTvFragment != null)
            carLocationTvFragment.setText(out.getLocation().getPoiName());
        if (carLeavePlaceFragment != null) carLeavePlaceFragment.setText("");
        if (carStartTimeTvFragment != null) carStartTimeTvFragment.setText("");
        presenter.setDepartureTime("");

        presenter.setStartAddress(new SearchAddressBean(out.getLocation()));
        presenter.setEndAddress(new SearchAddressBean());
        if (carLocationLlFragment != null)
            carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
        if (llLeavePlaceFragment != null)
            llLeavePlaceFragment.setOnClickListener(trainStationOnClickListenner);

    }

    /**
     * Jie mode: both addresses are empty and the row roles are swapped, so the location row opens
     * the station search and the leave-place row opens the end-location picker.
     */
    private void selectJie() {
        straionDTD = null;
        setSelectCode(true);
        if (carLocationTvFragment != null) carLocationTvFragment.setText("");
        if (carLeavePlaceFragment != null) carLeavePlaceFragment.setText("");
        if (carStartTimeTvFragment != null) carStartTimeTvFragment.setText("");
        presenter.setDepartureTime("");

        presenter.setStartAddress(new SearchAddressBean());
        presenter.setEndAddress(new SearchAddressBean());

        if (llLeavePlaceFragment != null)
            llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);
        if (carLocationLlFragment != null)
            carLocationLlFragment.setOnClickListener(trainStationOnClickListenner);

    }

    private void textPlaneNo() {
    }


    @Override
    protected void initView() {
        super.initView();
        // The tab bar is shown by default; fragmentReBuild hides it when only one service type
        // exists.
        llPlaneType.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        ((TrainStationPresenter) presenter).setTrainStationClick(new OnItemClick<TrainStraionDTO>() {
            @Override
            public void onClick(TrainStraionDTO straionDTD) {
                super.onClick(straionDTD);
                // The field and the applied station are the same object, so getBundle saves what
                // was last applied.
                setStraion(TrainStationFragment.this.straionDTD = straionDTD);
                dialog.dismiss();
            }
        });
        planeTypeJieFragment.setOnClickListener(new ClickListener(v -> {
            selectJie();
        }));
        planeTypeSongFragment.setOnClickListener(new ClickListener(v -> {
            selectSong();
        }));
    }


    /**
     * In jie mode the station becomes the start address, shown in the location row and kept in
     * searchGoAddressBean. Otherwise it becomes the end address, shown in the leave-place row and
     * kept in searchAddressBean. Both paths submit at once.
     */
    private void setStraion(TrainStraionDTO straionDTD) {
        SearchAddressBean bean = new SearchAddressBean(straionDTD);
        if (((TrainStationPresenter) presenter).isJie) {
            presenter.setStartAddress(searchGoAddressBean = bean);
            carLocationTvFragment.setText(bean.getTitle());
            autoSubmit();
        } else {
            presenter.setEndAddress(searchAddressBean = bean);
            carLeavePlaceFragment.setText(bean.getTitle());
            autoSubmit();
        }
    }

    @Override
    public View.OnClickListener getQueryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TrainStationPresenter) presenter).bookBookRequest.setServiceId(selectCode);
                ((TrainStationPresenter) presenter).estimatePriceRequest.setServiceId(selectCode);
                // Submits the presenter's own requests after stamping the current service code on
                // both.
                submit(((TrainStationPresenter) presenter).bookBookRequest, ((TrainStationPresenter) presenter).estimatePriceRequest);
            }
        };
    }

    @Override
    public void getTrainStationSuccess(ArrayList<TrainStraionDTO> trainStraionDTDS) {
        // A null list is ignored without any message, while an empty list shows a toast; neither
        // opens a dialog.
        if (Utils.isNull(trainStraionDTDS)) return;
        if (trainStraionDTDS.size() < 1) {
            Utils.toast("没有数据");
            return;
        }
        // Any dialog still showing is closed before a new one replaces the field, so only one
        // stays open.
        if (Utils.isNotNull(dialog) && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The adapter and items come from the presenter, which fills them before calling back.
        dialog = new RecyclerBottomDialog.Builder<>(getContext()).setTitleName("选择火车站")
                .setAdapter(((TrainStationPresenter) presenter).trainStationAdapter).setItems(((TrainStationPresenter) presenter).trainStationItems).build();
        dialog.showDialog();
    }

    @Override
    public void refreshAddress(LocationDTO locationDTO) {
        // Location updates reach the base class only in song mode, where the current location is
        // the start address; in jie mode they are dropped.
        if (Utils.isNotNull(presenter) && !((TrainStationPresenter) presenter).isJie)
            super.refreshAddress(locationDTO);
    }

    @Override
    public void refreshAddress(SearchAddressBean bean) {
        if (Utils.isNotNull(presenter) && !((TrainStationPresenter) presenter).isJie)
            super.refreshAddress(bean);
    }

    /**
     * Uses the presenter's current requests, so the addresses set just before are included.
     */
    public void autoSubmit() {
        submit(((TrainStationPresenter) presenter).bookBookRequest, ((TrainStationPresenter) presenter).estimatePriceRequest);
    }

    @Override
    public void submit(BookBookRequest bookBookRequest, EstimatePriceRequest estimatePriceRequest) {
        ((TrainStationPresenter) presenter).bookBookRequest.setServiceId(selectCode);
        ((TrainStationPresenter) presenter).bookBookRequest.getRoute().setServiceId(selectCode);
        ((TrainStationPresenter) presenter).estimatePriceRequest.setServiceId(selectCode);
        super.submit(bookBookRequest, estimatePriceRequest);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the station extra is read under
        // the class's simple name.
        if (requestCode == CarAirFragment.CarSearchForAirportActivityRequestCode && data != null) {
            straionDTD = (TrainStraionDTO) data.getSerializableExtra(TrainStraionDTO.class.getSimpleName());
            setStraion(straionDTD);
        }
    }
}
