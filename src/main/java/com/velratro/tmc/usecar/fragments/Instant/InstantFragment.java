/*
 * Shows the car-booking form for immediate use. It reuses BaseCarFragment's screen but hides the
 * start-time row, and creates an InstantPresenter built from selectCode. The query button copies
 * selectCode into both the booking request and the price-estimate request before submitting them.
 * The factory methods set tag, selectCode, the title and the arguments.
 */
package com.velratro.tmc.usecar.fragments.Instant;

import android.os.Bundle;
import android.view.View;

import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;

import java.util.ArrayList;

public class InstantFragment extends BaseCarFragment<InstantPresenter<InstantContract.V>> implements InstantContract.V {

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<? extends BaseCarConstast.V>>() {
            {
                // Reads the fragment's selectCode, so selectCode must be set before presenters are
                // created; newInstance sets it on the new fragment before returning it.
                presenter = new InstantPresenter(selectCode);
                add(presenter);
            }
        };
    }

    public static InstantFragment newInstance(int tag, int selectCode, Bundle bundle) {
        InstantFragment f = new InstantFragment();
        f.tag = tag;
        f.selectCode = selectCode;
        // newInstance(int) passes no arguments, so fall back to the default title
        f.setTitle(bundle == null ? "现在用车" : bundle.getString("title", "现在用车"));
        f.setArguments(bundle);
        return f;
    }

    public static InstantFragment newInstance(int code) {
        return newInstance(code, code, null);
    }

    /**
     * Takes tag and selectCode from the bundle, where missing keys give 0; a null bundle throws
     * here.
     */
    public static InstantFragment newInstance(Bundle bundle) {
        return newInstance(bundle.getInt("tag"), bundle.getInt("selectCode"), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void fragmentReBuild(Bundle savedInstanceState) {
        super.fragmentReBuild(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Hides the start-time row inherited from the base layout, since this screen sets no start
        // time.
        carStartTimeLlFragment.setVisibility(View.GONE);
    }

    @Override
    public View.OnClickListener getQueryClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the service id again at click time, so both requests carry selectCode even
                // if they were changed after the presenter was constructed.
                presenter.bookBookRequest.setServiceId(selectCode);
                presenter.estimatePriceRequest.setServiceId(selectCode);
                submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
            }
        };
    }
}
