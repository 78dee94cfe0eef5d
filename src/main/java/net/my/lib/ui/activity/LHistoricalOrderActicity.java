/*
 * Puts two LMindRecordFragment pages, of kinds 0 and 1, into the view pager through
 * LMindRecordAdapter; id 0 from the layout closes the screen.
 */
package net.my.lib.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.databinding.ActivityHistoricalOrderBinding;
import net.my.lib.ui.adapter.LMindRecordAdapter;
import net.my.lib.ui.fragment.LMindRecordFragment;

import java.util.ArrayList;
import java.util.List;

/** Past orders, paged by kind (the two lists of LMindRecordFragment). */
public class LHistoricalOrderActicity extends LibBaseActivity {

    private ActivityHistoricalOrderBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_historical_order);
        mBinding.setSelf(this);
        initToolbar("历史订单");
        List<LMindRecordFragment> fragments = new ArrayList<>();
        fragments.add(LMindRecordFragment.getInstance(0));
        // List order sets page order: kind 0 is the first page and kind 1 the second.
        fragments.add(LMindRecordFragment.getInstance(1));
        mBinding.libHistoricalViewpager.setAdapter(new LMindRecordAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * Any id other than 0 is ignored.
     */
    public void onClick(int viewId) {
        if (viewId == 0) {
            finish();
        }
    }
}
