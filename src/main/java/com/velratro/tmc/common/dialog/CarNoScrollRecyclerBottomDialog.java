/*
 * A bottom-sheet dialog that lists items in a BannerRecyclerView through a MultiTypeAdapter, with
 * a title, an info line and cancel and submit buttons. Callers configure it through Builder, and
 * build() hands the builder to the private constructor, which copies every setting through the
 * dialog's setters before any view exists. The views are bound only in onCreate, which runs on the
 * first show(), so onCreate re-applies the title and info and attaches the button handlers. Submit
 * passes the result of getSelectPos to the onItemClick callback.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.pages.cancelreason.SelectModel;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelper;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarNoScrollRecyclerBottomDialog<T> extends MyBottomSheetDialog {

    /**
     * These view fields are filled by the generated binding when onCreate calls ButterKnife.bind,
     * and they stay null until then.
     */
    TextView cancelBtn;
    TextView titleTv;
    TextView infoTv;
    LinearLayout linearLayout2;
    View divider;
    TextView submitBtn;
    LinearLayout bottomLayout;
    public BannerRecyclerView bottomList;
    private String titleName;
    private String infoName;
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * The dialog owns this list; setItems copies into it rather than keeping the caller's list,
     * and onCreate points the adapter at it.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Context context;
    private OnItemClickListener<SelectDate> listener;
    private boolean mCancelable;
    private int listMaxHeight;
    private boolean showBottomBar = false;
    private BannerScaleHelper mBannerScaleHelper;

    /**
     * The screen height is computed but not kept; the window is then sized -1 by -1, which is
     * MATCH_PARENT in both directions.
     */
    public void refreshHight() {
        getScreenHeight(getContext());
        getWindow().setLayout(-1, -1);
    }

    /**
     * Asks the "window" system service for the default display's height in pixels.
     */
    public int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getHeight();
    }

    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private int getStatusBarHeight() {
        return 0;
    }

    /**
     * show() runs first so that onCreate builds and binds the views before the window layout is
     * changed.
     */
    @Override
    public CarNoScrollRecyclerBottomDialog showDialog() {
        show();
        refreshHight();
        return this;
    }

    /**
     * Collects settings without touching any view; the private constructor reads each of its
     * fields directly.
     */
    public static final class Builder<T> {
        private BannerRecyclerView bottomList;
        private Items items = new Items();
        private MultiTypeAdapter adapter = new MultiTypeAdapter();
        private DialogInterface.OnCancelListener cancelListener;
        private boolean mCancelable;
        private Context context;
        private OnItemClickListener<SelectDate> listener;
        private String titleName;
        private String infoName;
        private int listMaxHeight = 0;
        private boolean showBottomBar = false;
        private OnItemClick onItemClick;
        private boolean isShowItemDecoration = true;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setShowItemDecoration(boolean showItemDecoration) {
            isShowItemDecoration = showItemDecoration;
            return this;
        }

        public Builder setMCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setBottomList(BannerRecyclerView bottomList) {
            this.bottomList = bottomList;
            return this;
        }

        /**
         * Replaces the builder's list with the caller's object, so a later setData appends into
         * the caller's list and entries from an earlier setData are dropped.
         */
        public Builder setItems(Items items) {
            this.items = items;
            return this;
        }

        public Builder setAdapter(MultiTypeAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }


        public CarNoScrollRecyclerBottomDialog build() {
            return new CarNoScrollRecyclerBottomDialog(this);
        }


        /**
         * Appends to whatever list the builder holds at this moment; the dialog later copies these
         * entries into its own list.
         */
        public Builder setData(ArrayList<SelectDate> data) {
            this.items.addAll(data);
            return this;
        }


        public Builder setListener(OnItemClickListener<SelectDate> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder setInfoName(String infoName) {
            this.infoName = infoName;
            return this;
        }

        public Builder setListMaxHeight(int listMaxHeight) {
            this.listMaxHeight = listMaxHeight;
            return this;
        }

        public Builder setShowBottomBar(boolean showBottomBar) {
            this.showBottomBar = showBottomBar;
            return this;
        }

        public Builder setOnItemClick(OnItemClick<T> mOnItemClick) {
            this.onItemClick = mOnItemClick;
            return this;
        }

    }


    /**
     * setItems runs before setAdapter, so its setItems and notifyDataSetChanged reach the dialog's
     * default adapter. The builder's adapter is pointed at the dialog's list only in onCreate.
     * Title and info are only stored here because the views are not bound yet.
     */
    private CarNoScrollRecyclerBottomDialog(Builder builder) {
        super(builder.context);
        setmCancelable(builder.mCancelable);
        setBottomList(builder.bottomList);
        setItems(builder.items);
        setAdapter(builder.adapter);
        setCancelListener(builder.cancelListener);
        setmCancelable(builder.mCancelable);
        setContext(builder.context);
        setListener(builder.listener);
        setTitleName(builder.titleName);
        setInfoName(builder.infoName);
        setListMaxHeight(builder.listMaxHeight);
        setShowBottomBar(builder.showBottomBar);
        setOnItemClick(builder.onItemClick);
        setShowItemDecoration(builder.isShowItemDecoration);
    }


    public boolean isShowItemDecoration() {
        return isShowItemDecoration;
    }

    public void setShowItemDecoration(boolean showItemDecoration) {
        isShowItemDecoration = showItemDecoration;
    }

    private boolean isShowItemDecoration = true;

    public TextView getTitle() {
        return titleTv;
    }

    public void setTitle(TextView title) {
        this.titleTv = title;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * The view is touched only when Utils.isNotNull accepts titleTv. An empty or null name hides
     * the view, but a non-empty name never makes it visible again; the text is set either way.
     */
    public void setTitleName(String titleName) {
        this.titleName = titleName;
        if (Utils.isNotNull(titleTv)) {
            if (TextUtils.isEmpty(titleName)) {
                titleTv.setVisibility(View.GONE);
            }
            titleTv.setText(titleName);
        }
    }

    /**
     * Follows the same rule as setTitleName, applied to infoTv.
     */
    public void setInfoName(String infoName) {
        this.infoName = infoName;
        if (Utils.isNotNull(infoTv)) {
            if (TextUtils.isEmpty(infoName)) {
                infoTv.setVisibility(View.GONE);
            }
            infoTv.setText(infoName);
        }
    }

    public OnItemAllClickListener<T> getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    private OnItemAllClickListener onItemClick;

    public OnItemClickListener<SelectDate> getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener<SelectDate> listener) {
        this.listener = listener;
    }


    public boolean ismCancelable() {
        return mCancelable;
    }

    public void setmCancelable(boolean mCancelable) {
        this.mCancelable = mCancelable;
    }


    public int getListMaxHeight() {
        return listMaxHeight;
    }

    public void setListMaxHeight(int listMaxHeight) {
        this.listMaxHeight = listMaxHeight;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Unlike the private constructor, this one passes the cancelable flag and cancel listener to
     * the superclass and copies only the settings up to infoName. listMaxHeight, showBottomBar,
     * onItemClick and the decoration flag keep their defaults, so onCreate attaches no button
     * handlers.
     */
    public CarNoScrollRecyclerBottomDialog(Builder builder, String formType) {
        super(builder.context, builder.mCancelable, builder.cancelListener);
        setmCancelable(builder.mCancelable);
        setBottomList(builder.bottomList);
        setItems(builder.items);
        setAdapter(builder.adapter);
        setCancelListener(builder.cancelListener);
        setmCancelable(builder.mCancelable);
        setContext(builder.context);
        setListener(builder.listener);
        setTitleName(builder.titleName);
        setInfoName(builder.infoName);
    }

    public RecyclerView getBottomList() {
        return bottomList;
    }

    public boolean isShowBottomBar() {
        return showBottomBar;
    }

    public void setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
    }

    public void setBottomList(BannerRecyclerView bottomList) {
        this.bottomList = bottomList;
    }


    public Items getItems() {
        return items;
    }

    /**
     * Clears and refills the dialog's own list, then gives the passed list, not the copy, to the
     * current adapter and refreshes it. Passing getItems() itself empties it, because clear and
     * addAll then act on the same object.
     */
    public void setItems(Items items) {
        this.items.clear();
        this.items.addAll(items);
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    public boolean mIsRecyclerViewTransparent = false;
    private int titleBG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_car_new_no_scroll);
        // The generated binding searches the window's decor view, so this must come after
        // setContentView.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);//点击外部不取消请设为false
        // Cancellation is forced off here whatever mCancelable holds, so neither the back key nor
        // an outside touch closes the dialog; the buttons call dismiss themselves.
        setCancelable(false);
        LinearLayoutManagerX linearLayoutManager = new LinearLayoutManagerX(context);
        bottomList.setLayoutManager(linearLayoutManager);
        // String entries in the list are drawn by EmptyItemViewHolder; binders for any other item
        // type have to be registered on the adapter by the caller.
        adapter.register(String.class, new EmptyItemViewHolder());
        adapter.setItems(items);
        bottomList.setAdapter(adapter);


        // The views exist from this point, so the title and info stored earlier are applied now.
        setTitleName(titleName);
        setInfoName(infoName);


        // Each button gets a handler only when onItemClick is set. A handler calls the listener
        // returned by the callback with the clicked view and then dismisses; the cancel callback
        // receives an empty string.
        if (Utils.isNotNull(onItemClick)) {
            cancelBtn.setOnClickListener(v -> {
                onItemClick.onCancelClick("").onClick(v);
                dismiss();
            });
        }

        if (Utils.isNotNull(onItemClick)) {
            submitBtn.setOnClickListener(v -> {
                onItemClick.onSubmitClick(getSelectPos()).onClick(v);
                dismiss();
            });
        }


    }

    /**
     * Passes the dialog's list to NiceUtil.arrayListOfAccord with a test that accepts only
     * SelectModel entries whose isSelect() is true; strings and other types never match.
     */
    private Object getSelectPos() {
        return NiceUtil.arrayListOfAccord(items, item -> {

            if (item instanceof SelectModel) {
                return ((SelectModel) item).isSelect();
            }

            return false;
        });
    }


}
