/*
 * A fragment that inflates fragment_lmain with data binding and binds itself as self. It wires
 * llMyZd so that a tap opens LMindBillActivity with plain startActivity, with no result expected.
 */
package net.my.lib.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.R;
import net.my.lib.base.LibBaseFragment;
import net.my.lib.databinding.FragmentLmainBinding;
import net.my.lib.ui.activity.LMindBillActivity;

public class LMineFragment extends LibBaseFragment {

    private FragmentLmainBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lmain, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.setSelf(this);
        initView();
    }


    private void initView() {
        // The listener is attached in code after setSelf, so it depends only on mBinding having
        // been inflated in onCreateView.
        mBinding.llMyZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LMindBillActivity.class));
            }
        });
    }


}
