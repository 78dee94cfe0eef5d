/*
 * Serves the car service fragments as pager pages, with each page's tab titled by that fragment's
 * getTitle.
 */
package com.velratro.tmc.usecar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;

import java.util.List;

/**
 * Pages of the car search: one car service fragment per tab, titled by the fragment.
 */
public class CarQueryTabAdapter extends FragmentStatePagerAdapter {

    /**
     * The list passed in is kept by reference, not copied. getCount treats a null list as zero
     * pages, but getItem and getPageTitle index it directly.
     */
    private final List<BaseCarFragment> fragments;

    public CarQueryTabAdapter(FragmentManager fm, List<BaseCarFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
