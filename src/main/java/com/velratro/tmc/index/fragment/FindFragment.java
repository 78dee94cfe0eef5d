/*
 * Inflates the tab layout. Once the activity exists, it places a PostedShowMsgFragment into
 * card_posted_show_layout, using the fragment's class name as its tag.
 */
package com.velratro.tmc.index.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velratro.tmc.R;
import com.velratro.tmc.livinglaw.PostedShowMsgFragment;

/**
 * The "发现" tab of the home screen: the posted content the server publishes for the company,
 * shown through PostedShowMsgFragment.
 */
public class FindFragment extends Fragment {

    /**
     * No arguments are set, so every instance starts the same.
     */
    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tag check avoids adding a second copy when the child fragment manager has restored
        // the earlier one, for example after a configuration change.
        if (getChildFragmentManager().findFragmentByTag(PostedShowMsgFragment.class.getName()) == null) {
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved. In that case the added child is not part of that saved state.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.card_posted_show_layout, PostedShowMsgFragment.newInstance(), PostedShowMsgFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }
}
