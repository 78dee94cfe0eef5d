/*
 * A fragment that inflates fragment_lmain_list with data binding and binds itself as self, so the
 * layout can call onItemClick with a position. Positions 0 to 3 each open one activity for result,
 * and any other position falls through the switch and does nothing.
 */
package net.my.lib.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.R;
import net.my.lib.base.LibBaseFragment;
import net.my.lib.databinding.FragmentLmainListBinding;
import net.my.lib.ui.activity.LHistoricalBillActivity;
import net.my.lib.ui.activity.LMindBillActivity;
import net.my.lib.ui.activity.LMindRecordActivity;
import net.my.lib.ui.activity.LPaySuccessActivity;
import net.my.lib.util.IntentUtil;

public class LMainListFragment extends LibBaseFragment {

    private FragmentLmainListBinding mBinding;

    /**
     * This factory returns an instance of this class, so the layout and click handling below are
     * used by instances it creates.
     */
    public static LibBaseFragment getInstance() {
        LibBaseFragment fragment = new LMainListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lmain_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mBinding is already assigned here.
        mBinding.setSelf(this);
        initView();
    }


    private void initView() {

    }

    /**
     * All four cases use request code 100, so a returning result cannot tell the activities apart
     * by request code alone.
     */
    public void onItemClick(int position){
        switch (position){
            case 0:
                IntentUtil.startForResult(this, LMindBillActivity.class, 100);
                break;
            case 1:
                IntentUtil.startForResult(this, LMindRecordActivity.class, 100);
                break;
            case 2:
                IntentUtil.startForResult(this, LHistoricalBillActivity.class, 100);
                break;
            case 3:
                IntentUtil.startForResult(this, LPaySuccessActivity.class, 100);
                break;
        }
    }
}
