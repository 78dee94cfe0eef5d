/*
 * Runs the airport transfer form inside the car-booking screen, switching between a Jie mode
 * (selectCode 3) and a Song mode (selectCode 4) that share the base fragment's address, time and
 * map views. In Jie mode a flight is picked first, by typed number, imported flight list or saved
 * state; the presenter returns stopover candidates, and the chosen one sets the start address and
 * a pickup delay. In Song mode the start comes from the user's location and the end from a
 * terminal picked through the airport search screen or a terminal dialog. Picks and results end in
 * autoSubmit, which submits through queryListener unless Jie mode still lacks a flight. The
 * presenter's isJie flag and this fragment's selectCode are kept in step by setSelectCode, and
 * most branches read isJie.
 */
package com.velratro.tmc.usecar.fragments.air;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.base.mvp.RxLifecycleUtils;
import com.velratro.tmc.common.dialog.CarNoScrollRecyclerBottomDialog;
import com.velratro.tmc.common.dialog.CarRecyclerBottomDialog;
import com.velratro.tmc.common.dialog.MyBottomSheetDialog;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogForTaxi;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogForTaxiCopy;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModel;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModelCopy;
import com.velratro.tmc.usecar.activity.CarSearchForAirportActivity;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.usecar.bean.ServiceDTO;
import com.velratro.tmc.usecar.bean.TaxiFlightModel;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.usecar.pages.planeNoInput.CarPlaneNoInputActivity;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.utils.interfaces.OnMultiTypeListener;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.iolll.telvobex.niceutil.ValueUtils;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;
import com.telvobex.allforoneiolllkit.iolllfunction.ViewUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CarAirFragment extends BaseCarFragment<CarAirPresenter<CarAirContract.V>> implements CarAirContract.V {

    /**
     * Request code for the airport search screen; onActivityResult matches on it and
     * terminalOnClickListenner launches with it.
     */
    public static int CarSearchForAirportActivityRequestCode = 231;
    /**
     * Assigned an empty array in initView, and every show and hide call below passes this array.
     */
    private View[] controllViews;
    /**
     * The one bottom dialog currently shown: each new picker or list is stored here, replacing the
     * old one, so the later dismiss calls and isShowing checks act on the latest dialog.
     */
    public MyBottomSheetDialog dialog;
    /**
     * -1 until a tab is selected; selectJie sets 1 and selectSong sets 2, and selectJie uses the
     * -1 case to run textPlaneNo on the first selection only.
     */
    private int isFrist = -1;
    /**
     * Flight query data restored in fragmentReBuild and written back out by getBundle.
     */
    private PlaneNoData planeNoData;

    /**
     * Builds the fragment with no arguments Bundle, so the title falls back to the default.
     */
    public static CarAirFragment newInstance(int tag, int selectCode) {
        return newInstance(tag, selectCode, null);
    }

    /**
     * Reads the "tag" and "selectCode" ints from the bundle and keeps the bundle itself as the
     * fragment arguments.
     */
    public static CarAirFragment newInstance(Bundle bundle) {
        return newInstance(bundle.getInt("tag"), bundle.getInt("selectCode"), bundle);
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The anonymous subclass's initializer assigns the shared presenter field and adds it to
        // the list in one step, so the field is set by the time the list is returned.
        ArrayList<CarAirPresenter<CarAirContract.V>> carAirPresenters = new ArrayList<CarAirPresenter<CarAirContract.V>>() {
            {
                // Reads selectCode, which newInstance sets on the fragment right after
                // construction, so the presenter starts in the mode the caller asked for.
                presenter = new CarAirPresenter(selectCode);
                add((CarAirPresenter) presenter);
            }
        };
        return carAirPresenters;
    }

    public static CarAirFragment newInstance(int tag, int selectCode, Bundle bundle) {
        CarAirFragment showCarAirFragment = new CarAirFragment();
        // A null bundle or one with no "title" key both give the default title.
        String title = bundle == null ? "接送机" : bundle.getString("title", "接送机");
        showCarAirFragment.tag = tag;
        showCarAirFragment.selectCode = selectCode;
        showCarAirFragment.setTitle(title);
        showCarAirFragment.setArguments(bundle);
        return showCarAirFragment;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts empty, so the setVisibleOrGoneOfViews calls below receive no views.
        controllViews = new View[0];
        llPlaneType.setVisibility(View.VISIBLE);
        llEtFragment.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Asks the presenter for the user's flights; queryFlightSuccess is the view callback that
        // lists them.
        carMyPlaneTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                presenter.queryFlight();
            }
        });
        ((CarAirPresenter) presenter).setDialogListener(new OnItemClick<AirStopoverDTO>() {
            @Override
            public void onClick(AirStopoverDTO airStopoverDTO) {
                super.onClick(airStopoverDTO);
                // Carries over the flight model already held by the presenter, so a stopover
                // chosen here keeps the imported flight.
                airStopoverDTO.setTaxiFlightModel(presenter.getTaxiFlightModel());
                airStopoverDTOClick(airStopoverDTO);
            }

        }, new OnItemClick<TaxiFlightModel>() {
            @Override
            public void onClick(TaxiFlightModel taxiFlightModel) {
                super.onClick(taxiFlightModel);
                dialog.dismiss();
                presenter.setTaxiFlightModel(taxiFlightModel);
                // Queries stopovers by flight number and departure day; the date format call keeps
                // only the day part of the flight's departure value.
                presenter.queryPlaneNo(new PlaneNoData(taxiFlightModel.getFlightNo(), TimeUtils
                        .dateToFormat(taxiFlightModel.getDepartDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd")));
            }

        }, new OnItemClick<TerminalDTO>() {

            @Override
            public void onClick(TerminalDTO terminalDTO) {
                super.onClick(terminalDTO);
                // Only the destination (dst) fields are filled in Jie mode and only the origin
                // (org) fields otherwise, matching which end of the trip the terminal becomes.
                AirStopoverDTO airStopoverDTO = new AirStopoverDTO();
                if (((CarAirPresenter) presenter).isJie) {
                    airStopoverDTO.setDsttermlat(terminalDTO.getLat());
                    airStopoverDTO.setDsttermlng(terminalDTO.getLng());
                    airStopoverDTO.setDsttermname(terminalDTO.getTerminalName());
                    airStopoverDTO.setDsttermcode(terminalDTO.getTerminalCode());
                    carLocationTvFragment.setText(terminalDTO.getTerminalName());
                    searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
                    presenter.setStartAddress(searchGoAddressBean);
                    out.moveToLocation(searchGoAddressBean);
                } else {
                    airStopoverDTO.setOrgtermlat(terminalDTO.getLat());
                    airStopoverDTO.setOrgtermlng(terminalDTO.getLng());
                    airStopoverDTO.setOrgtermname(terminalDTO.getTerminalName());
                    airStopoverDTO.setOrgtermcode(terminalDTO.getTerminalCode());
                    carLeavePlaceFragment.setText(terminalDTO.getTerminalName());
                    // The extra true argument builds the bean from the origin terminal fields,
                    // mirroring airStopoverDTOClick's Song branch.
                    searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
                    presenter.setEndAddress(searchAddressBean);
                }
                autoSubmit();
                dialog.dismiss();
            }


        });
        planeTypeSongFragment.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                selectSong();
            }
        });

        planeTypeJieFragment.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                selectJie();
            }
        });


        // Picks one of three time pickers: Jie mode before a flight is known and Song mode use an
        // absolute pickup time, while Jie mode with a flight uses a minutes-after-arrival delay.
        carStartTimeLlFragment.setOnClickListener(v -> {
            if (((CarAirPresenter) presenter).isJie) {
                if (isQueryPlaneNo) {
                    // Hides the soft keyboard, when one is active and a view has focus, before the
                    // picker opens.
                    if (((InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                        if (getActivity().getCurrentFocus() != null)
                            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    SelectDateTimeDialogModel model = SelectDateTimeDialog.getDefaultModel();
                    // The earliest selectable time is 30 minutes from now.
                    model.setStartTime(System.currentTimeMillis() + SelectDateTimeDialogForTaxi.getLongForMins(30));
                    // Allows minute values 0, 10, 20, 30, 40 and 50; 5 or 60 is rejected.
                    model.setRole(SelectDateTimeDialogModel.DateTimeType.MIN, integer -> integer < 60 && (integer == 0 || (integer % 10 == 0)));
                    ((SelectDateTimeDialogForTaxi) (dialog = new SelectDateTimeDialogForTaxi.Builder<>(getContext())
                            .setTitleName("选择上车时间")
                            .setInfoName("(当地时间)")
                            .setOnItemClick(new OnItemClick<String>() {
                                @Override
                                public void onSubmit(String time) {
                                    super.onSubmit(time);
                                    carStartTimeTvFragment.setText(time);
                                    // The chosen absolute time goes to the presenter before
                                    // autoSubmit, so the submit uses it.
                                    presenter.setDepartureTime(time);
                                    autoSubmit();
                                    dialog.dismiss();
                                }
                            })
                            .setModel(model).build())).showDialog(carStartTimeTvFragment.getText().toString());
                } else {
                    if (((InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                        if (getActivity().getCurrentFocus() != null)
                            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    SelectDateTimeDialogModelCopy model = new SelectDateTimeDialogModelCopy();
                    // Delay choices are whole tens of minutes, with 0 excluded: 10 and 20 pass, 0
                    // and 15 fail; the hour and day rules reject every value, leaving minutes
                    // only.
                    model.setRole(SelectDateTimeDialogModelCopy.DateTimeType.MIN, integer -> (integer % 10 == 0) && integer != 0);
                    model.setRole(SelectDateTimeDialogModelCopy.DateTimeType.HOUR, integer -> false);
                    model.setRole(SelectDateTimeDialogModelCopy.DateTimeType.DAY, integer -> false);
                    ((SelectDateTimeDialogForTaxiCopy) (dialog = new SelectDateTimeDialogForTaxiCopy.Builder<>(getContext())
                            .setTitleName("请选择时间")
                            .setInfoName("若航班延误，我们也会免费等候")
                            .setOnItemClick(new OnItemClick<String>() {
                                @Override
                                public void onSubmit(String time) {
                                    super.onSubmit(time);
                                    carStartTimeTvFragment.setText(new SpanUtils()
                                            .append("航班到达后").setForegroundColor(Utils.getColor(R.color.color_333))
                                            .append(time + "分钟").setForegroundColor(Utils.getColor(R.color.appTheme2))
                                            .append("上车").setForegroundColor(Utils.getColor(R.color.color_333))
                                            .create());
                                    // Integer.valueOf needs the picked minute string to be
                                    // numeric; a non-numeric value throws NumberFormatException.
                                    presenter.setFlightDelayTime(Integer.valueOf(time));
                                    autoSubmit();
                                    dialog.dismiss();
                                }
                            }).setModel(model).build()))
                            .showDialog(carStartTimeTvFragment.getText().subSequence(5,7).toString());
                }
            } else {
                // Song mode uses the same absolute-time picker and rules as the Jie branch before
                // a flight is known.
                if (((InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                    if (getActivity().getCurrentFocus() != null)
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                SelectDateTimeDialogModel model = SelectDateTimeDialog.getDefaultModel();
                model.setStartTime(System.currentTimeMillis() + SelectDateTimeDialogForTaxi.getLongForMins(30));
                model.setRole(SelectDateTimeDialogModel.DateTimeType.MIN, integer -> integer < 60 && (integer == 0 || (integer % 10 == 0)));
                ((SelectDateTimeDialogForTaxi) (dialog = new SelectDateTimeDialogForTaxi.Builder<>(getContext())
                        .setTitleName("选择上车时间")
                        .setInfoName("(当地时间)")
                        .setOnItemClick(new OnItemClick<String>() {
                            @Override
                            public void onSubmit(String time) {
                                super.onSubmit(time);
                                carStartTimeTvFragment.setText(time);
                                presenter.setDepartureTime(time);
                                autoSubmit();
                                dialog.dismiss();
                            }
                        })
                        .setModel(model).build())).showDialog(carStartTimeTvFragment.getText().toString());
            }
        });
    }

    /**
     * Switches to Song mode; the full reset runs only when coming from Jie mode, otherwise only
     * the click targets are rebound.
     */
    private void selectSong() {
        if (llEtFragment != null) {
            if (((CarAirPresenter) presenter).isJie) {
                setSelectCode(false);
                llEtFragment.setVisibility(View.GONE);
                carStartTimeTvFragment.setText("");
                carStartTimeTvFragment.setHint("什么时候出发?");
                carStartTimeLlFragment.setVisibility(View.VISIBLE);
                carLeavePlaceFragment.setText("");
                // In Song mode the start row opens the location picker and the leave-place row
                // opens the airport search.
                carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
                carLocationLlFragment.setVisibility(View.VISIBLE);
                llLeavePlaceFragment.setOnClickListener(terminalOnClickListenner);
                ViewUtil.setVisibleOrGoneOfViews(View.VISIBLE, controllViews);
                carLocationTvFragment.setText(out.getCity().getName());


                // Clears every presenter value Jie mode may have set (delay, time, flight data,
                // both addresses) so no flight data leaks into the Song booking.
                presenter.setFlightDelayTime(0);
                presenter.setDepartureTime("");
                presenter.setAirData(new AirStopoverDTO());
                presenter.setEndAddress(new SearchAddressBean());
                presenter.setStartAddress(new SearchAddressBean());
                // setSelectCode(false) ran first, so isJie is already false and the refreshAddress
                // overrides forward both calls: the empty bean clears the address, then the
                // current location fills it.
                refreshAddress(new SearchAddressBean(""));
                refreshAddress(out.getLocation());

                // Only switches after the first one recenter the map on the user; the first one
                // just clears isNew.
                if (!isNew) {
                    out.moveToUserLocation();
                } else {
                    isNew = false;
                }
            } else {
                carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
                llLeavePlaceFragment.setOnClickListener(terminalOnClickListenner);
                llEtFragment.setVisibility(View.GONE);
                setSelectCode(false);
            }

        }
        isFrist = 2;
    }

    /**
     * onOneClick only calls super, so autoSubmit's Jie branch routed here does not call submit.
     */
    private View.OnClickListener queryPlaneNoListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
        }
    };

    /**
     * Switches to Jie mode; from Song mode it clears the flight, time and both addresses and hides
     * the time and start rows until a flight number is entered.
     */
    private void selectJie() {
        if (llEtFragment != null) {
            if (!(((CarAirPresenter) presenter).isJie)) {
                textPlaneNo();
                setSelectCode(true);
                llEtFragment.setVisibility(View.VISIBLE);
                // In Jie mode the start row opens the airport search and the leave-place row opens
                // the location picker, the reverse of Song mode.
                carLocationLlFragment.setOnClickListener(terminalOnClickListenner);
                carLocationLlFragment.setVisibility(View.GONE);
                llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);
                carStartTimeTvFragment.setText("");
                carStartTimeLlFragment.setVisibility(View.GONE);
                carStartTimeTvFragment.setHint("起飞日期");

                planeNoTv.setText("");
                planeNoTv.setHint("输入航班号，延误免费等待");
                planeDateTv.setVisibility(View.GONE);
                planeDateTv.setText("");

                carLocationTvFragment.setText("");
                carLeavePlaceFragment.setText("");

                presenter.setFlightDelayTime(0);
                presenter.setDepartureTime("");
                presenter.setAirData(new AirStopoverDTO());
                presenter.setEndAddress(new SearchAddressBean());
                presenter.setStartAddress(new SearchAddressBean());
                refreshAddress(new SearchAddressBean(""));
            } else {
                // Already in Jie mode: textPlaneNo runs only when no tab has been selected before.
                if (isFrist == -1)
                    textPlaneNo();
                setSelectCode(true);
            }
        }
        isFrist = 1;
    }


    /**
     * Fills the flight number in upper case, the arrival date and time, and a default 30-minute
     * delay label; setFlightDelayTime(30) keeps the presenter matching that label.
     */
    private void showPlaneNoData(AirStopoverDTO airStopoverDTO) {
        planeNoTv.setText(airStopoverDTO.getAirline().toUpperCase());
        planeDateTv.setVisibility(View.VISIBLE);
        planeDateTv.setText(String.format("%s %s 到达", airStopoverDTO.getArridate(), airStopoverDTO.getArritime()));
        carStartTimeTvFragment.setVisibility(View.VISIBLE);
        carStartTimeTvFragment.setText(new SpanUtils().append("航班到达后 ").setForegroundColor(Utils.getColor(R.color.color_333))
                .append("30分钟").setForegroundColor(Color.parseColor("#FE624B"))
                .append(" 上车").setForegroundColor(Color.parseColor("#383F4F"))
                .create());
        presenter.setFlightDelayTime(30);
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = super.getBundle();
        // Saves the restored flight query so a later rebuild can query it again.
        bundle.putSerializable(PlaneNoData.class.getName(), planeNoData);
        System.out.println(carStartTimeTvFragment.getText().toString() + "oooooooooooooooo");
        // Only Song mode keeps the time label; in Jie mode the time is derived again from the
        // flight.
        if (!((CarAirPresenter) presenter).isJie) {
            bundle.putString("carStartTimeTvFragment", carStartTimeTvFragment.getText().toString());
        }
        return bundle;
    }

    @Override
    protected void fragmentReBuild(Bundle savedInstanceState) {
        super.fragmentReBuild(savedInstanceState);
        // The saved "types" list decides which tabs show: id 3 shows the Jie tab and id 4 the Song
        // tab, each labelled by getName.
        ArrayList<ServiceDTO> list = (ArrayList)savedInstanceState.getSerializable("types");
        planeTypeJieFragment.setVisibility(initSupportTypes(list).contains(3)?View.VISIBLE:View.GONE);
        planeTypeSongFragment.setVisibility(getSupportTypes().contains(4)?View.VISIBLE:View.GONE);
        planeTypeJieFragment.setText(getName(list,3));
        planeTypeSongFragment.setText(getName(list,4));
        // With one supported type the mode is fixed to it and the tab row is hidden; e.g. a single
        // entry with id 4 sets isJie false and selectCode 4.
        if(list.size()==1){
            ((CarAirPresenter) presenter).isJie = list.get(0).getId()==3;
            llPlaneType.setVisibility(View.GONE);
            selectCode = list.get(0).getId();
        }else{
            llPlaneType.setVisibility(View.VISIBLE);
        }
        planeNoData = (PlaneNoData) savedInstanceState.getSerializable(PlaneNoData.class.getName());
        // Posted with a 10 ms delay on the view, so the selection runs after fragmentReBuild
        // returns rather than during it.
        planeTypeJieFragment.postDelayed(() -> {
            System.out.println("airfragment select + " + selectCode);
            if (selectCode == 3) {
                selectJie();
                // Repeats the flight query for the restored flight data, going through
                // queryPlaneNo's filter.
                if (planeNoData != null) {
                    queryPlaneNo(planeNoData);
                }
            } else {
                selectSong();
                String time = savedInstanceState.getString("carStartTimeTvFragment");
                if (!NiceUtil.isEmpty(time)) {
                    carStartTimeTvFragment.setText(time);
                    ((CarAirPresenter) presenter).setDepartureTime(time);
                } else {
                    ((CarAirPresenter) presenter).setDepartureTime("");
                }
            }
        }, 10);
        carLocationLlFragment.setOnClickListener(terminalOnClickListenner);
        // Both the flight number and date views open the flight number input screen, told the
        // current mode; its result returns under REQUEST_PLANE_NO.
        ClickListener.OneClickListener activityForResult = v -> {
            startActivityForResult(CarPlaneNoInputActivity.launchIntent(getContext(), ((CarAirPresenter) presenter).isJie), REQUEST_PLANE_NO);
        };
        planeNoTv.setOnClickListener(new ClickListener(activityForResult));
        planeDateTv.setOnClickListener(new ClickListener(activityForResult));
    }

    /**
     * The single place that changes mode: highlights the chosen tab, resets the other, and sets
     * isJie, selectCode (3 for Jie, 4 for Song) and the presenter's select code together.
     */
    private void setSelectCode(boolean is) {
        setSelect(is ? planeTypeJieFragment : planeTypeSongFragment, is ? taxiTabSelectJie : taxiTabSelectSong);
        setDefault(!is ? planeTypeJieFragment : planeTypeSongFragment, is ? taxiTabSelectSong : taxiTabSelectJie);
        ((CarAirPresenter) presenter).isJie = is;
        selectCode = is ? 3 : 4;
        ((CarAirPresenter) presenter).setSelectCode(selectCode);
    }

    private View.OnClickListener queryListener = new OnMultiTypeListener() {

        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            // Submits the presenter's booking and price estimate requests.
            submit(((CarAirPresenter) presenter).bookBookRequest, ((CarAirPresenter) presenter).estimatePriceRequest);
        }
    };

    /**
     * Overrides onClick rather than onOneClick, and opens the airport search with the start-point
     * label in Jie mode and the end-point label otherwise.
     */
    private OnMultiTypeListener terminalOnClickListenner = new OnMultiTypeListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (((CarAirPresenter) presenter).isJie)
                startActivityForResult(CarSearchForAirportActivity.launch(out.getCity(), "上车")
                        .setClass(getContext(), CarSearchForAirportActivity.class), CarSearchForAirportActivityRequestCode);
            else
                startActivityForResult(CarSearchForAirportActivity.launch(out.getCity(), "下车")
                        .setClass(getContext(), CarSearchForAirportActivity.class), CarSearchForAirportActivityRequestCode);
        }
    };

    /**
     * Passes the data on to the presenter only when NiceUtil.hFilter accepts both the airline and
     * the date; the subscription is tied to the lifecycle owner.
     */
    private void queryPlaneNo(PlaneNoData planeNoData) {
        Observable.just(planeNoData).filter(planeNoData1 ->
                NiceUtil.hFilter(planeNoData1.getAirline(), "") &&
                        NiceUtil.hFilter(planeNoData1.getDate(), ""))
                .as(RxLifecycleUtils.bindLifecycle(getLifecycleOwner()))
                .subscribe(((CarAirPresenter) presenter)::queryPlaneNo);
    }

    /**
     * Applies a chosen stopover: in Jie mode it becomes the start address and fills the flight
     * display, and in Song mode its origin terminal becomes the end address.
     */
    private void airStopoverDTOClick(AirStopoverDTO airStopoverDTO) {
        if (((CarAirPresenter) presenter).isJie) {
            searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
            presenter.setStartAddress(searchGoAddressBean);
            showPlaneNoData(airStopoverDTO);
            carLocationTvFragment.setText(airStopoverDTO.getDsttermname());
            presenter.setAirData(airStopoverDTO);
            // Moves the map with both the address and the stopover, so the flight data goes with
            // the location.
            out.moveToLocation(searchGoAddressBean, airStopoverDTO);
            ViewUtil.setVisibleOrGoneOfViews(View.VISIBLE, controllViews);
            // planeNoTv was just filled by showPlaneNoData, so this shows the time and start rows
            // and clears isQueryPlaneNo.
            textPlaneNo();
        } else {
            carLeavePlaceFragment.setText(airStopoverDTO.getOrgtermname());
            searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
            presenter.setEndAddress(searchAddressBean);
        }
        // dialog can be null here, for example when reached from onActivityResult before any
        // dialog was shown.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public View.OnClickListener getQueryClickListener() {
        return queryListener;
    }

    /**
     * True while Jie mode still needs a flight number; it chooses the time picker and blocks
     * autoSubmit from submitting.
     */
    private boolean isQueryPlaneNo = true;

    /**
     * Acts only when selectCode is 3: an empty flight number hides the time, date and start rows
     * and drops the presenter's flight model, a filled one shows them.
     */
    private void textPlaneNo() {
        if (selectCode == 3) {
            if (TextUtils.isEmpty(planeNoTv.getText())) {
                ViewUtil.setVisibleOrGoneOfViews(View.GONE, controllViews);
                carStartTimeTvFragment.setText("");
                planeNoTv.setHint("输入航班号，延误免费等待");
                carStartTimeLlFragment.setVisibility(View.GONE);
                planeDateTv.setVisibility(View.GONE);
                carLocationLlFragment.setVisibility(View.GONE);
                presenter.setTaxiFlightModel(null);
                isQueryPlaneNo = true;
            } else {
                planeNoTv.setHint("");
                ViewUtil.setVisibleOrGoneOfViews(View.VISIBLE, controllViews);
                carStartTimeLlFragment.setVisibility(View.VISIBLE);
                carLocationLlFragment.setVisibility(View.VISIBLE);
                planeDateTv.setVisibility(View.VISIBLE);
                isQueryPlaneNo = false;
            }
        }
    }

    @Override
    public void getPlaneNoDataSuccess(PlaneNoData planeNoData) {

        // An empty result or a null first entry ends without any dialog or change.
        if (planeNoData.getContent().isEmpty() || Utils.isNull(planeNoData.getContent().get(0))) {
            return;
        } else {
            // A single stopover is applied directly with the presenter's flight model and no
            // dialog.
            if (planeNoData.getContent().size() == 1) {
                AirStopoverDTO airStopoverDTO = planeNoData.getContent().get(0);
                airStopoverDTO.setTaxiFlightModel(presenter.getTaxiFlightModel());
                airStopoverDTOClick(airStopoverDTO);
                return;
            }
        }
        // A stopover list replaces any open dialog with a choice dialog built on the presenter's
        // adapter and items.
        if (Utils.isNotNull(dialog) && dialog.isShowing())
            dialog.dismiss();
        (dialog = new CarRecyclerBottomDialog.Builder<>(getContext())
                .setTitleName("选择起终点")
                .setInfoName("(起飞城市当地时间)")
                .setOnItemClick(new OnItemClick<AirStopoverDTO>() {
                    @Override
                    public void onSubmit(AirStopoverDTO airStopoverDTO) {
                        super.onSubmit(airStopoverDTO);
                        // A stopover picked from this list drops the flight model before it is
                        // applied.
                        airStopoverDTO.setTaxiFlightModel(null);
                        airStopoverDTOClick(airStopoverDTO);
                    }
                })
                .setAdapter(((CarAirPresenter) presenter).airportAdapter)
                .setItems(((CarAirPresenter) presenter).airportItems).build()).mIsBackGroudTransparent = true;
        dialog.showDialog();

    }


    @Override
    public void queryFlightSuccess(ArrayList<TaxiFlightModel> taxiFlightModels) {
        // A null list returns silently, while an empty one shows a no-data toast.
        if (Utils.isNull(taxiFlightModels))
            return;
        if (taxiFlightModels.size() < 1) {
            Utils.toast("没有数据");
            return;
        }

        if (Utils.isNotNull(dialog) && dialog.isShowing())
            dialog.dismiss();
        (dialog = new CarNoScrollRecyclerBottomDialog.Builder<>(getContext())
                .setTitleName("请选择航班")
                .setInfoName("（选择您要导入的航班订单）")
                .setOnItemClick(new OnItemClick() {
                    @Override
                    public void onSubmit(Object o) {
                        super.onSubmit(o);


                        // The dialog submits an Object; only an ArrayList is handled, and only its
                        // first flight is used.
                        if (o instanceof ArrayList) {
                            ArrayList<TaxiFlightModel> list = (ArrayList<TaxiFlightModel>) o;
                            if (ValueUtils.isEmpty(list))
                                return;
                            TaxiFlightModel taxiFlightModel = list.get(0);
                            presenter.setTaxiFlightModel(taxiFlightModel);
                            // Same query as the presenter's flight-pick callback, by flight number
                            // and departure day.
                            presenter.queryPlaneNo(new PlaneNoData(taxiFlightModel.getFlightNo(), TimeUtils
                                    .dateToFormat(taxiFlightModel.getDepartDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd")));
                        }
                    }

                })
                .setAdapter(((CarAirPresenter) presenter).taxiFlightModelAdapter).setItems(((CarAirPresenter) presenter).taxiFlightModelItems).build()).mIsBackGroudTransparent = true;
        dialog.showDialog();
    }

    @Override
    public void getTerminalSuccess(ArrayList<TerminalDTO> terminals) {
        if (Utils.isNull(terminals))
            return;
        if (terminals.size() < 1) {
            Utils.toast("没有数据");
            return;
        }

        // The terminal dialog is given no item click here; the items come from the presenter's
        // terminal adapter.
        if (Utils.isNotNull(dialog) && dialog.isShowing())
            dialog.dismiss();
        (dialog = new RecyclerBottomDialog.Builder<>(getContext())
                .setTitleName("选择机场")
                .setAdapter(((CarAirPresenter) presenter).terminalAdapter).setItems(((CarAirPresenter) presenter).terminalItems).build()).mIsBackGroudTransparent = true;
        dialog.showDialog();
    }

    @Override
    public void refreshAddress(LocationDTO location) {
        // Jie mode ignores location updates, since its start address comes from the flight; the
        // presenter check covers calls made before createPresenter has run.
        if (Utils.isNotNull(presenter) && !((CarAirPresenter) presenter).isJie)
            super.refreshAddress(location);
    }

    @Override
    public void refreshAddress(SearchAddressBean addressBean) {
        if (Utils.isNotNull(presenter) && !((CarAirPresenter) presenter).isJie)
            super.refreshAddress(addressBean);
    }

    /**
     * In Jie mode with no flight the click goes to the listener that does not submit; otherwise
     * the booking is submitted.
     */
    public void autoSubmit() {
        if (isQueryPlaneNo && ((CarAirPresenter) presenter).isJie)
            queryPlaneNoListener.onClick(carStartTimeTvFragment);
        else
            queryListener.onClick(carStartTimeTvFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same terminal handling as the presenter's terminal callback, but a null result is
        // ignored and no dialog is dismissed.
        if (requestCode == CarSearchForAirportActivityRequestCode) {
            if (data != null) {
                TerminalDTO model = (TerminalDTO) data.getSerializableExtra(TerminalDTO.class.getSimpleName());
                AirStopoverDTO airStopoverDTO = new AirStopoverDTO();
                if (((CarAirPresenter) presenter).isJie) {
                    airStopoverDTO.setDsttermlat(model.getLat());
                    airStopoverDTO.setDsttermlng(model.getLng());
                    airStopoverDTO.setDsttermname(model.getTerminalName());
                    airStopoverDTO.setDsttermcode(model.getTerminalCode());
                    carLocationTvFragment.setText(model.getTerminalName());
                    searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
                    presenter.setStartAddress(searchGoAddressBean);
                    out.moveToLocation(searchGoAddressBean);
                } else {
                    airStopoverDTO.setOrgtermlat(model.getLat());
                    airStopoverDTO.setOrgtermlng(model.getLng());
                    airStopoverDTO.setOrgtermname(model.getTerminalName());
                    airStopoverDTO.setOrgtermcode(model.getTerminalCode());
                    carLeavePlaceFragment.setText(model.getTerminalName());
                    searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
                    presenter.setEndAddress(searchAddressBean);
                }
                autoSubmit();
            }
        } else if (requestCode == REQUEST_PLANE_NO) {
            if (data != null) {
                // Stores the returned stopover in the airStopoverDTO field before applying it, and
                // only then sets the presenter's flight model from it.
                airStopoverDTO = (AirStopoverDTO) data.getSerializableExtra(AirStopoverDTO.class.getSimpleName());
                airStopoverDTOClick(airStopoverDTO);
                presenter.setTaxiFlightModel(airStopoverDTO.getTaxiFlightModel());
            }
        }
    }

    /**
     * True until the first switch from Jie to Song mode, which skips the map recenter once.
     */
    private boolean isNew = true;

    @Override
    public void reDoAir(AirStopoverDTO airStopoverDTO) {
        super.reDoAir(airStopoverDTO);
        airStopoverDTOClick(airStopoverDTO);
        presenter.setTaxiFlightModel(airStopoverDTO.getTaxiFlightModel());
    }

}
