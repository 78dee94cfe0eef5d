/*
 * Supplies a two-tab pager for gift records, in progress and completed. Each tab's fragment comes
 * from LMindRecordFragment.getInstance with the tab position, and the titles come from the tabs
 * array, which setTabText can replace.
 */
package net.my.lib.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import net.my.lib.ui.fragment.LMindRecordFragment;

public class LMindRecordAdapter extends FragmentPagerAdapter {
    String[] tabs = new String[]{"赠送中", "已完成"};
    List<LMindRecordFragment> fragment;
    public LMindRecordAdapter(FragmentManager fm, List<LMindRecordFragment> data) {
        super(fm);
        this.fragment=data;
    }
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps created fragments in the FragmentManager, so this is called
        // only when no fragment exists yet for a position.
        return LMindRecordFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        // The page count follows the title array, so passing setTabText an array of another length
        // changes the number of pages.
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
    public void setTabText(String[] tabs){
        this.tabs=tabs;
        this.notifyDataSetChanged();
    }
}
