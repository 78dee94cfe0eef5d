/*
 * Builds the appointment car screen on top of BaseCarFragment. The factory methods set tag,
 * selectCode and title, and createPresenter then builds an AppointmentCarPresenter from selectCode
 * and stores it in presenter. The query button submits that presenter's booking and price
 * requests, and on rebuild the saved departure time is put back into the start time view.
 */
package com.velratro.tmc.usecar.fragments.appointment;

import android.os.Bundle;
import android.view.View;

import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.iolll.telvobex.ifunction.Any;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;

public class AppointmentCarFragment extends BaseCarFragment<AppointmentCarPresenter<AppointmentCarContract.V>> implements AppointmentCarContract.V {


    /**
     * tag and selectCode are set before the presenter is created, which createPresenter relies on.
     * The title comes from the bundle's "title" entry, or from a fixed default when the bundle or
     * the entry is missing.
     */
    public static AppointmentCarFragment newInstance(int tag, int selectCode, Bundle data) {
        AppointmentCarFragment baseCarFragment=new AppointmentCarFragment();
        baseCarFragment.tag = tag;
        baseCarFragment.selectCode = selectCode;
        baseCarFragment.setTitle(data == null ? "预约用车" : data.getString("title", "预约用车"));
        baseCarFragment.setArguments(data);
        return baseCarFragment;
    }

    public static AppointmentCarFragment newInstance(int everywhereCar, int appointmentCar) {
        return newInstance(everywhereCar, appointmentCar, null);
    }



    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The anonymous list also assigns the presenter field as a side effect, so presenter can
        // be used only after this runs.
        return new ArrayList<Presenter<? extends BaseCarConstast.V>>() {{
            presenter = new AppointmentCarPresenter<>(selectCode);
            add(presenter);
        }};
    }

    @Override
    public Bundle getBundle() {
        return Any.ins(super.getBundle()).whenNotNull(insOut -> insOut).it;
    }

    /**
     * args must be non-null; a missing "tag" or "selectCode" reads as 0.
     */
    public static AppointmentCarFragment newInstance(Bundle args ) {
        return newInstance(args.getInt("tag"),args.getInt("selectCode"), args);
    }

    @Override
    protected void fragmentReBuild(Bundle savedInstanceState) {
        super.fragmentReBuild(savedInstanceState);
        //tip: fragment重建 时 恢复view的值
        Any.whenNotEmpty(presenter.estimatePriceRequest.getDepartureTime(), s -> dateToView(s));
    }

    private void dateToView(String departureTime) {
        // Drops the seconds, turning "HH:mm:ss" into "HH:mm"; an empty result leaves the text view
        // unchanged.
        Any.whenNotEmpty(TimeUtils.dateToFormat(departureTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"), it -> carStartTimeTvFragment.setText(it));
    }

    /**
     * Created with the fragment, but presenter is read only when the button is clicked, so it uses
     * the presenter that createPresenter set.
     */
    private View.OnClickListener queryClickListener = new ClickListener(v -> submit(presenter.bookBookRequest, presenter.estimatePriceRequest));

    @Override
    public View.OnClickListener getQueryClickListener() {
        return queryClickListener;
    }
}
