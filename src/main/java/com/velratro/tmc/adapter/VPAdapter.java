/*
 * FragmentPagerAdapter over a fixed list of fragments. The titles are kept in a separate list, so
 * setTitles can change them without touching the pages.
 */
package com.velratro.tmc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each.
 */
public class VPAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private List<String> titles;

    public VPAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Replaces the page titles and redraws the pages.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments only; titles never change it.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the pages, gives "". For example, three pages
        // with two titles leave the third page untitled.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
