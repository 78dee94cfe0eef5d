package com.velratro.tmc.plane.fragment;

/**
 * Round-trip flight search: it also asks the return day.
 */
public class PlaneHomeWFFragment extends BasePlaneHomeFragment2 {

    /**
     * Round-trip tab: shows the return row, chains the return calendar and stores "returndate".
     */
    @Override
    protected boolean isWf() {
        return true;
    }
}
