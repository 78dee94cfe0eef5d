// Stand-in for ImmersionBar's com.gyf.immersionbar.components.ImmersionFragment (Support Library
// flavour): a Fragment that has its subclass set up the window's bars (initImmersionBar) when it
// comes into view: once its activity is created, and again each time it is shown after being
// hidden or made the visible page.
package com.gyf.immersionbar.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class ImmersionFragment extends Fragment {

    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) initImmersionBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && !isHidden()) initImmersionBar();
    }
}
