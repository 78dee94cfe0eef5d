/*
 * Shows a bottom sheet whose rows come from a caller-supplied MultiTypeAdapter and Items,
 * configured through the nested Builder. Builder setters store options, and build() passes them
 * all to the constructor, which copies each one. onCreate applies them once, when the sheet is
 * first shown: list layout and divider, transparency, list height, adapter and items, title, and
 * bottom-bar visibility. Cancel and submit taps go to the OnItemAllClickListener when one is set,
 * and otherwise dismiss the sheet. The title and items can still be changed afterwards through
 * setTitleName and setItems.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Bottom sheet with a title and a list of whatever the caller's adapter has registered. With the
 * bottom bar shown, cancel and submit report to onItemClick (setHideYes hides submit).
 */
public class RecyclerBottomDialog<T> extends MyBottomSheetDialog {

    TextView title;
    LinearLayout titleLayout;
    CoordinatorLayout coordinatirLayout;
    LinearLayout bottomLayout;
    TextView cancelBtn;
    TextView submitBtn;
    View divider;
    Button btnSubmit;
    Button btnCancel;
    FrameLayout myR;
    View wBg;
    LinearLayout bottomListLayout;
    RecyclerView bottomList;

    /**
     * 是否让列表背景透明
     */
    public boolean mIsRecyclerViewTransparent = false;

    private Context context;
    private String titleName;
    private Items items = new Items();
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private OnItemAllClickListener onItemClick;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Governs the back key, touches outside the sheet and the wBg tap alike.
     */
    private boolean mCancelable = true;
    private boolean showBottomBar = false;
    private boolean hideYes = false;
    private boolean isShowItemDecoration = true;
    /**
     * Height in pixels, applied to bottomListLayout in onCreate only when above 0. It is set as an
     * exact height, so a short list still takes up the full value.
     */
    private int listMaxHeight = 0;

    /**
     * Every field initializer above is overwritten here, so the Builder's defaults are the ones
     * that take effect.
     */
    protected RecyclerBottomDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.titleName = builder.titleName;
        this.items = builder.items;
        this.adapter = builder.adapter;
        this.onItemClick = builder.onItemClick;
        this.cancelListener = builder.cancelListener;
        this.mCancelable = builder.mCancelable;
        this.showBottomBar = builder.showBottomBar;
        this.hideYes = builder.hideYes;
        this.isShowItemDecoration = builder.isShowItemDecoration;
        this.listMaxHeight = builder.listMaxHeight;
    }

    protected int getLayoutId() {
        return R.layout.bottom_dialog_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which looks up views in the content
        // just set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
        // Replaces the listener only when one was given. Dialog.cancel, reached by the back key,
        // an outside touch or the wBg tap, triggers it; the dismiss calls below do not.
        if (cancelListener != null) setOnCancelListener(cancelListener);

        bottomList.setLayoutManager(new LinearLayoutManager(context));
        if (isShowItemDecoration) {
            bottomList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // mIsRecyclerViewTransparent is read only here, so it has to be set before the first show;
        // later changes have no effect.
        if (mIsRecyclerViewTransparent) {
            bottomList.setBackgroundColor(Color.TRANSPARENT);
            bottomListLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        if (listMaxHeight > 0) {
            bottomListLayout.getLayoutParams().height = listMaxHeight;
        }
        // Pushes whatever list is current, including one replaced through setItems before show.
        adapter.setItems(items);
        bottomList.setAdapter(adapter);

        // Reapplies the stored title now that the title view exists; an empty or null name hides
        // the title row.
        setTitleName(titleName);

        bottomLayout.setVisibility(showBottomBar ? View.VISIBLE : View.GONE);
        // hideYes hides both submit views, so only the cancel buttons remain in the bar.
        submitBtn.setVisibility(hideYes ? View.GONE : View.VISIBLE);
        btnSubmit.setVisibility(hideYes ? View.GONE : View.VISIBLE);

        // One cancel handler serves cancelBtn and btnCancel, and one submit handler serves
        // submitBtn and btnSubmit, so both button sets behave alike. onCancelClick(null) and
        // onSubmitClick(null) return the listener that receives the click. When a listener is set,
        // closing the sheet is left to it.
        View.OnClickListener cancel = v -> {
            if (onItemClick != null) {
                onItemClick.onCancelClick(null).onClick(v);
            } else {
                dismiss();
            }
        };
        View.OnClickListener submit = v -> {
            if (onItemClick != null) {
                onItemClick.onSubmitClick(null).onClick(v);
            } else {
                dismiss();
            }
        };
        cancelBtn.setOnClickListener(cancel);
        btnCancel.setOnClickListener(cancel);
        submitBtn.setOnClickListener(submit);
        btnSubmit.setOnClickListener(submit);
        // Unlike the buttons, this goes through cancel(), so the cancel listener fires. With
        // mCancelable false the tap is ignored.
        wBg.setOnClickListener(v -> {
            if (mCancelable) cancel();
        });
    }

    public TextView getTitle() {
        return title;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * An empty title hides the title row.
     */
    public void setTitleName(String titleName) {
        // Before onCreate, title is still null, so only the name is kept here and onCreate shows
        // it later.
        this.titleName = titleName;
        if (title != null) {
            title.setText(titleName);
            titleLayout.setVisibility(TextUtils.isEmpty(titleName) ? View.GONE : View.VISIBLE);
        }
    }

    public RecyclerView getBottomList() {
        return bottomList;
    }

    public Items getItems() {
        return items;
    }

    /**
     * Replaces the rows; a shown sheet redraws them.
     */
    public void setItems(Items items) {
        // Before show, onCreate sets these items again; once the sheet is shown,
        // notifyDataSetChanged redraws every row.
        this.items = items;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    /**
     * Takes effect on the next cancel or submit tap, because the handlers read the field when
     * clicked.
     */
    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerBottomDialog showDialog() {
        // Returns this so creating and showing can be chained, e.g. builder.build().showDialog();
        // subclasses override it to return their own type.
        show();
        return this;
    }

    /**
     * These initial values are the effective defaults: cancelable, no bottom bar, submit shown,
     * dividers on, no fixed list height, empty Items and a new MultiTypeAdapter on which nothing
     * is registered here.
     */
    public static class Builder<T> {
        Context context;
        String titleName;
        Items items = new Items();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        OnItemClick onItemClick;
        DialogInterface.OnCancelListener cancelListener;
        boolean mCancelable = true;
        boolean showBottomBar = false;
        boolean hideYes = false;
        boolean isShowItemDecoration = true;
        int listMaxHeight = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder setItems(Items items) {
            this.items = items;
            return this;
        }

        public Builder setAdapter(MultiTypeAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setOnItemClick(OnItemClick<T> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setMCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public Builder setShowBottomBar(boolean showBottomBar) {
            this.showBottomBar = showBottomBar;
            return this;
        }

        /**
         * true hides the submit button, leaving only cancel.
         */
        public Builder setHideYes(boolean hideYes) {
            this.hideYes = hideYes;
            return this;
        }

        public Builder setShowItemDecoration(boolean showItemDecoration) {
            this.isShowItemDecoration = showItemDecoration;
            return this;
        }

        /**
         * Pixels, applied as the list area's exact height only when above 0.
         */
        public Builder setListMaxHeight(int listMaxHeight) {
            this.listMaxHeight = listMaxHeight;
            return this;
        }

        /**
         * Each call creates a new dialog from the current settings, so one Builder can produce
         * several sheets.
         */
        public RecyclerBottomDialog<T> build() {
            return new RecyclerBottomDialog<>(this);
        }
    }
}
