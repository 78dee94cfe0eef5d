/*
 * Shows a list of HotelCheckedBean options with one marked as checked and reports the option the
 * user taps. The Builder's list and checked index go through the arguments Bundle into onCreate.
 * findViews builds the DialogListAdapter from them, and onItemClick marks the new choice, notifies
 * the listener and closes the dialog.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.adapter.DialogListAdapter;
import com.velratro.tmc.hotel.bean.HotelCheckedBean;

import java.io.Serializable;
import java.util.List;

/**
 * 选项列表浮层
 * Use the {@link DialogListFragment.Builder} to
 * create an instance of this fragment.
 */
public class DialogListFragment extends BaseDialog implements AdapterView.OnItemClickListener {
    private static final String DIALOG_LIST_DATA = "list_data";
    private static final String DIALOG_LIST_CHECK_POSITION = "item_position";

    private List<HotelCheckedBean> mDatas;
    private ListView listView;
    private DialogListAdapter listAdapter;
    /**
     * Index into mDatas of the option marked at start; it is 0 when the arguments lack it, and the
     * Builder's int field also starts at 0.
     */
    private int checkedPosition;

    public static DialogListFragment newInstance(Builder b) {
        DialogListFragment fragment = new DialogListFragment();
        Bundle args = getArgumentsBundle(b);
        // The list must be Serializable, such as an ArrayList, for this cast to succeed.
        args.putSerializable(DIALOG_LIST_DATA, (Serializable) b.lists);
        args.putInt(DIALOG_LIST_CHECK_POSITION, b.position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDatas = (List<HotelCheckedBean>) getArguments().getSerializable(DIALOG_LIST_DATA);
            checkedPosition = getArguments().getInt(DIALOG_LIST_CHECK_POSITION, 0);
        }
    }

    @Override
    protected void findViews(View view) {
        listView = view.findViewById(R.id.dialog_list_lv);
        listView.setOnItemClickListener(this);
        listAdapter = new DialogListAdapter(getActivity(), mDatas, checkedPosition);
        listView.setAdapter(listAdapter);
    }

    private OnItemSortListener listener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HotelCheckedBean item = mDatas.get(position);
        listAdapter.setCheckedPosition(position);
        if (listener != null) {
            listener.onSortData(item.getRealValue(), position);
        }
        closeDialogWithAnimation();
    }

    public DialogListFragment setSortDataListener(OnItemSortListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_dialog_list;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private List<HotelCheckedBean> lists;
        private int position;

        public Builder setDatas(List<HotelCheckedBean> lists) {
            this.lists = lists;
            return this;
        }

        public Builder setCheckedPosition(int position) {
            this.position = position;
            return this;
        }

        public DialogListFragment build() {
            DialogListFragment dialog = DialogListFragment.newInstance(this);
            return dialog;
        }
    }

    /**
     * Receives the chosen bean's getRealValue() rather than the bean itself, along with its index.
     */
    public interface OnItemSortListener {
        void onSortData(String item, int position);
    }
}
