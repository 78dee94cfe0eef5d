/*
 * The one-way tab: isWf is false, so the return day stays hidden and unused.
 */
package com.velratro.tmc.plane.fragment;

/**
 * One-way flight search.
 */
public class PlaneHomeDCFragment extends BasePlaneHomeFragment2 {

    @Override
    protected boolean isWf() {
        return false;
    }
}
