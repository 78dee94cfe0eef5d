/*
 * Shows a list of plain strings with one marked as checked and an optional title, and reports the
 * string the user taps. The Builder's list, checked index and title travel through the arguments
 * Bundle into onCreate. findViews wires the list and adapter, and setViews shows or hides the
 * title. onItemClick marks the choice, notifies the listener and closes the dialog.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.views.dialog.adapter.DialogStringListAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 选项列表浮层
 * Use the {@link DialogStringListFragment.Builder} to
 * create an instance of this fragment.
 */
public class DialogStringListFragment extends BaseDialog implements AdapterView.OnItemClickListener {
    private static final String DIALOG_LIST_DATA = "list_data";
    private static final String DIALOG_LIST_CHECK_POSITION = "item_position";
    private static final String DIALOG_LIST_TITLE = "item_title";

    private List<String> mDatas;
    private ListView listView;
    private DialogStringListAdapter listAdapter;
    private int checkedPosition;
    private TextView tvTitle;
    private View titleLine;
    /**
     * Optional; when it is null or empty, both the title and its divider line are hidden.
     */
    private String titleName;

    public static DialogStringListFragment newInstance(Builder b) {
        DialogStringListFragment fragment = new DialogStringListFragment();
        Bundle args = getArgumentsBundle(b);
        args.putSerializable(DIALOG_LIST_DATA, (Serializable) b.lists);
        args.putInt(DIALOG_LIST_CHECK_POSITION, b.position);
        args.putString(DIALOG_LIST_TITLE, b.titleName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDatas = (List<String>) getArguments().getSerializable(DIALOG_LIST_DATA);
            // Defaults to 0, the first row, when the key is missing.
            checkedPosition = getArguments().getInt(DIALOG_LIST_CHECK_POSITION, 0);
            titleName = getArguments().getString(DIALOG_LIST_TITLE);
        }
    }

    @Override
    protected void findViews(View view) {
        tvTitle = view.findViewById(R.id.title_type_name);
        titleLine = view.findViewById(R.id.title_line);
        listView = view.findViewById(R.id.dialog_list_lv);
        listView.setOnItemClickListener(this);
        listAdapter = new DialogStringListAdapter(getActivity(), mDatas, checkedPosition);
        listView.setAdapter(listAdapter);
    }

    @Override
    protected void setViews() {
        // TextUtils.isEmpty covers both null and a zero-length string; for example, a Builder
        // without setTitle hides both tvTitle and titleLine and returns early.
        if (TextUtils.isEmpty(titleName)) {
            tvTitle.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
            return;
        }
        // Set back to visible explicitly so the result does not depend on the layout's initial
        // visibility.
        tvTitle.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.VISIBLE);
        tvTitle.setText(titleName);
    }

    private OnItemSortListener listener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the string in the same list the adapter shows, so position maps directly. The
        // checked mark moves before the listener runs, and the dialog closes even when no listener
        // is set.
        String item = mDatas.get(position);
        listAdapter.setCheckedPosition(position);
        if (listener != null) {
            listener.onSortData(item, position);
        }
        closeDialogWithAnimation();
    }

    public DialogStringListFragment setSortDataListener(OnItemSortListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_dialog_string_list;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private List<String> lists;
        private int position;
        private String titleName;

        public Builder setTitle(String title) {
            this.titleName = title;
            return this;
        }

        public Builder setDatas(List<String> lists) {
            this.lists = lists;
            return this;
        }

        /**
         * Not range-checked here; it is handed unchanged to DialogStringListAdapter.
         */
        public Builder setCheckedPosition(int position) {
            this.position = position;
            return this;
        }

        public DialogStringListFragment build() {
            DialogStringListFragment dialog = DialogStringListFragment.newInstance(this);
            return dialog;
        }
    }

    /**
     * item is the tapped string itself, and position is its index in the list.
     */
    public interface OnItemSortListener {
        void onSortData(String item, int position);
    }
}
