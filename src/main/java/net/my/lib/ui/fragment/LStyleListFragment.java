/*
 * A fragment that inflates fragment_lstyle_list and binds itself as self for the layout. Beyond
 * that it does nothing, since initView and onItemClick have empty bodies.
 */
package net.my.lib.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.my.lib.R;
import net.my.lib.base.LibBaseFragment;
import net.my.lib.databinding.FragmentLstyleListBinding;

/**
 * getInstance returns an instance of this class, and the item click handler does nothing.
 */
public class LStyleListFragment extends LibBaseFragment {

    private FragmentLstyleListBinding mBinding;

    /**
     * The declared return type is LibBaseFragment, and the empty Bundle means getArguments returns
     * a non-null value for instances made here.
     */
    public static LibBaseFragment getInstance() {
        LibBaseFragment fragment = new LStyleListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lstyle_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mBinding was assigned in onCreateView, which runs before this callback, so it is not
        // null here.
        mBinding.setSelf(this);
        initView();
    }


    private void initView() {

    }

    public void onItemClick(int position){

    }

}
