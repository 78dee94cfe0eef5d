/*
 * Shows a bottom sheet with a title over a vertical list. The constructor only stores the title,
 * items and adapter. onCreate inflates the layout and binds the views, then hands the items to the
 * adapter before attaching it to the list. showDialog shows the sheet and returns it for chaining.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Sheet listing the latest arrival times of a hotel booking under a title.
 */
public class HotelBookLastTimeBottomDialog extends MyBottomSheetDialog {

    TextView title;
    RecyclerView bottomList;

    private String titleName;
    private Items items;
    private MultiTypeAdapter adapter;

    public HotelBookLastTimeBottomDialog(Context context, String titleName, Items items, MultiTypeAdapter adapter) {
        super(context);
        this.titleName = titleName;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through MyBottomSheetDialog.setContentView, which records the view so that
        // getBottomSheet and onStart can find the sheet frame.
        setContentView(R.layout.bottom_dialog_recycler);
        ButterKnife.bind(this);
        title.setText(titleName);
        bottomList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The items are set before the adapter is attached, so the first layout already draws
        // them. Every item type in the list needs a binder registered on the caller's adapter.
        adapter.setItems(items);
        bottomList.setAdapter(adapter);
    }

    @Override
    public HotelBookLastTimeBottomDialog showDialog() {
        show();
        return this;
    }
}
