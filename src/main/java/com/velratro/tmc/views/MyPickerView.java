/*
 * When shown, the picker takes itself out of any layout parent and becomes the content of a new
 * Dialog pinned to the bottom of the screen. That dialog is full width and wraps its content.
 * Which entry is chosen lives in the Selection objects themselves. check rewrites every entry's
 * flag in the caller's own list, and PickerListAdapter2 reads those flags when redrawing.
 * setSelections has to run before showing or before any tap, because check walks that list. Of the
 * listener's two methods, only onSingleSureClick is called here.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.adapter.PickerListAdapter2;

import java.util.List;

/**
 * Bottom chooser: a title over the list of selections, the entry at the given position marked.
 * Built with the setters in a chain and shown by showSingleChoseExpandable; tapping an entry marks
 * it, closes the chooser and hands its position to onSingleSureClick.
 */
public class MyPickerView extends LinearLayout {

    private TextView titleTv;
    private ListView listView;
    private PickerListAdapter2 adapter;
    /**
     * The caller's list itself; check writes checked flags into its items.
     */
    private List<? extends Selection> selections;
    private boolean isShowFlag;
    /**
     * -1 by default, so check(-1) on show clears every flag, since no index equals -1.
     */
    private int position = -1;
    private OnPickerViewSure listener;
    /**
     * A new Dialog is made on every show; an item tap dismisses the most recent one.
     */
    private Dialog dialog;

    public MyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Truncated to a whole pixel: at density 1.5 this is 1, so the title row below is 50px
        // tall rather than 75.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setTextColor(Color.parseColor("#383F4F"));
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER);
        addView(titleTv, new LayoutParams(LayoutParams.MATCH_PARENT, 50 * dp));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E6E6E6"));
        // One raw pixel high, not scaled by density.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clicked, long id) {
                // The list has no header views, so clicked is directly the index into selections.
                // Entries are re-marked first, then the dialog closes, then the listener gets that
                // same index.
                check(clicked);
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onSingleSureClick(clicked);
                }
            }
        });
    }

    public MyPickerView setTitle(String title) {
        // Each setter returns this, so a picker is configured in one chain before
        // showSingleChoseExpandable.
        titleTv.setText(title);
        return this;
    }

    /**
     * The entry marked when the chooser opens; -1 marks none.
     */
    public MyPickerView setPosition(int position) {
        // Not checked against the list size; a value out of range simply marks no entry.
        this.position = position;
        return this;
    }

    /**
     * isShowFlag true marks the chosen entry by its colour only, without the check icon.
     */
    public MyPickerView setSelections(List<? extends Selection> selections, boolean isShowFlag) {
        this.selections = selections;
        this.isShowFlag = isShowFlag;
        return this;
    }

    public MyPickerView setListener(OnPickerViewSure listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE to hide the title row.
     */
    public void showTitle(int visibility) {
        titleTv.setVisibility(visibility);
    }

    /**
     * Only the entry whose index equals checked ends up true. With three entries and checked 1,
     * the flags become false, true, false. Before the first show there is no adapter, so only the
     * flags change.
     */
    private void check(int checked) {
        for (int i = 0; i < selections.size(); i++) {
            selections.get(i).setChecked(i == checked);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the chooser at the bottom of the screen for picking one entry.
     */
    public void showSingleChoseExpandable() {
        // A fresh adapter on every show picks up the current list and flag.
        adapter = new PickerListAdapter2(getContext(), selections, isShowFlag);
        listView.setAdapter(adapter);
        // Runs after setAdapter, so notifyDataSetChanged reaches the adapter the list now uses.
        check(position);

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, and setContentView would throw if this view were still
        // inside an inflated layout or an earlier dialog. Removing it first lets the same picker
        // be shown again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    /**
     * One entry of the chooser: the list shows getName, and checked marks the chosen one.
     */
    public abstract static class Selection {
        /**
         * Set only through check or by the caller; the adapter reads it back through isChecked.
         */
        private boolean checked;

        public abstract String getName();

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public interface OnPickerViewSure {
        void onSingleSureClick(int position);

        /**
         * Never called from this class; implementers still have to provide it.
         */
        void onMultiSureClick(List<Integer> positions);
    }
}
