/*
 * Shows a two-page record screen: the view pager holds two LMindRecordFragment instances for
 * positions 0 and 1, and the tab strip is bound to that pager. Page changes go from the pager
 * listener into doPageChange, which keeps the selected fragment in a field so it can be marked
 * unselected when another page is chosen. initView reads the pager and tab views from the binding,
 * so it must run after setContentView.
 */
package net.my.lib.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.databinding.ActivityLmindRecordBinding;
import net.my.lib.ui.fragment.LMindRecordFragment;

public class LMindRecordActivity extends LibBaseActivity{
    private ActivityLmindRecordBinding mBinding;
    private List<LMindRecordFragment> mFragmentList = new ArrayList<>();
    private LMindRecordFragment lMindRecordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lmind_record);
        mBinding.setSelf(this);
        initView();
        initData();
    }

    private void initView() {
        initToolbarBack("心意记录",null,false);
        mFragmentList.clear();
        mFragmentList.add(LMindRecordFragment.getInstance(0));
        mFragmentList.add(LMindRecordFragment.getInstance(1));
        net.my.lib.ui.adapter.LMindRecordAdapter adapter =  new net.my.lib.ui.adapter.LMindRecordAdapter(getSupportFragmentManager(), mFragmentList);
        // Removing earlier listeners first keeps a repeated initView from registering a second
        // callback.
        mBinding.viewPager.clearOnPageChangeListeners();
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                doPageChange(position);
            }
        });
        // The listener only fires on later changes, so the starting page is selected by hand here.
        doPageChange(mBinding.viewPager.getCurrentItem());
    }
    /**
     * 页面切换
     */
    private void doPageChange(int position) {
        // Null only on the first call; after that, the previous fragment is told it lost selection
        // before the field moves.
        if (lMindRecordFragment != null) {
            lMindRecordFragment.setPageSelected(false);
        }
        lMindRecordFragment = mFragmentList.get(position);
        lMindRecordFragment.setSelectedPosition(position);
        lMindRecordFragment.setPageSelected(true);
    }

    private void initData() {

    }
}
