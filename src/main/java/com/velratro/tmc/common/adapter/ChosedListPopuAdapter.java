package com.velratro.tmc.common.adapter;

import android.content.Context;

import com.velratro.tmc.train.bean.UserBean;

import java.util.List;

/**
 * The contacts picked so far, in the sheet over the order contact picker; the same list as
 * PsgChosedListViewAdapter.
 */
public class ChosedListPopuAdapter extends PsgChosedListViewAdapter {

    /**
     * Adds nothing: rows, the edit button and its listener all come from PsgChosedListViewAdapter.
     */
    public ChosedListPopuAdapter(Context context, List<UserBean> lists) {
        super(context, lists);
    }
}
