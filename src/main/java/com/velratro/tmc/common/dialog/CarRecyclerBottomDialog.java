/*
 * A bottom-sheet dialog that shows a banner-style list of items between a title, an info line and
 * cancel and submit buttons, configured through the nested Builder. The Builder collects settings,
 * and build() passes it to the private constructor, which copies them into the dialog. Work that
 * needs views waits for onCreate, after ButterKnife has filled the view fields. The item list is
 * padded with a blank String at each end, which EmptyItemViewHolder draws. A BannerScaleHelper
 * attached to the list supplies the current index, and submit reports the item at that index
 * through onItemClick.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelper;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarRecyclerBottomDialog<T> extends MyBottomSheetDialog {
    /**
     * ButterKnife.bind in onCreate assigns this field, replacing whatever the constructors set
     * from the Builder.
     */
    public BannerRecyclerView bottomList;
    TextView submitBtn;

    TextView cancelBtn;
    LinearLayout bottomLayout;
    LinearLayout linearLayout2;
    View divider;


    TextView titleTv;
    TextView infoTv;
    private DialogInterface.OnCancelListener cancelListener;
    private OnItemAllClickListener onItemClick;
    private OnItemClickListener<SelectDate> listener;

    private String titleName, infoName;
    private int titleBG;
    private int listMaxHeight;
    private boolean mCancelable;
    /**
     * The dialog's own padded list. setItems rebuilds it in place, so the adapter and getSelectPos
     * always read the same instance.
     */
    private Items items = new Items();

    /**
     * The constructors replace this default with the Builder's adapter.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();

    private Context context;


    private boolean showBottomBar = false;

    private boolean isShowItemDecoration = true;

    public boolean isShowItemDecoration() {
        return isShowItemDecoration;
    }

    public void setShowItemDecoration(boolean showItemDecoration) {
        isShowItemDecoration = showItemDecoration;
    }

    public void setTitle(TextView titleTv) {
        this.titleTv = titleTv;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * Views are null until onCreate binds them, so a call from a constructor only stores the name,
     * and onCreate calls this again to push it into titleTv. An empty or null name hides the view.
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
     * Works the same way as setTitleName, but for infoTv.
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
     * The stored list always ends up two longer than the input, e.g. 3 entries become 5 with "" at
     * index 0 and 4. The adapter is handed this padded list as well.
     */
    public void setItems(Items items) {
        // Because the list is cleared first, passing the result of getItems() empties the source
        // before addAll runs, leaving only the two blanks. A null argument fails at addAll.
        this.items.clear();
        // blank placeholders at both ends so the first and last entries can be centred
        this.items.add("");
        this.items.addAll(items);
        this.items.add("");
        // The padded list goes to whichever adapter is current. When a constructor calls this,
        // that is still the default adapter. onCreate later hands the list to the adapter supplied
        // by the Builder.
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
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

    /**
     * Also passes cancelability and the cancel listener to the parent constructor. listMaxHeight,
     * showBottomBar, onItemClick and isShowItemDecoration are not copied and keep their field
     * defaults, so the buttons get no click handlers. The String argument is not read.
     */
    public CarRecyclerBottomDialog(@NonNull Builder builder, String s) {
        super(builder.context, builder.mCancelable, builder.cancelListener);
        this.setmCancelable(builder.mCancelable);
        this.setBottomList(builder.bottomList);
        this.setItems(builder.items);
        this.setAdapter(builder.adapter);
        this.setCancelListener(builder.cancelListener);
        this.setmCancelable(builder.mCancelable);
        this.setContext(builder.context);
        this.setListener(builder.listener);
        this.setTitleName(builder.titleName);
        this.setInfoName(builder.infoName);
    }

    /**
     * Used by Builder.build(). setItems runs before setAdapter, so the padding lands in this.items
     * first, and the list is attached to the Builder's adapter in onCreate.
     */
    private CarRecyclerBottomDialog(@NonNull Builder builder) {
        super(builder.context);
        this.setmCancelable(builder.mCancelable);
        this.setBottomList(builder.bottomList);
        this.setItems(builder.items);
        this.setAdapter(builder.adapter);
        this.setCancelListener(builder.cancelListener);
        this.setmCancelable(builder.mCancelable);
        this.setContext(builder.context);
        this.setListener(builder.listener);
        this.setTitleName(builder.titleName);
        this.setInfoName(builder.infoName);
        this.setListMaxHeight(builder.listMaxHeight);
        this.setShowBottomBar(builder.showBottomBar);
        this.setOnItemClick(builder.onItemClick);
        this.setShowItemDecoration(builder.isShowItemDecoration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before bind, which looks up the view fields by id in the
        // window.
        setContentView(R.layout.bottom_dialog_car_new);
        ButterKnife.bind(this);
        // Neither an outside touch nor back closes the dialog, whatever mCancelable holds;
        // dismissal happens in the button handlers below.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        LinearLayoutManagerX manager = new LinearLayoutManagerX(context);
        manager.setAutoMeasureEnabled(true);
        bottomList.setLayoutManager(manager);
        // The blank padding entries are Strings, so this binder draws them. Every other item class
        // in the list needs its own binder registered on the adapter, or MultiTypeAdapter cannot
        // bind it.
        adapter.register(String.class, new EmptyItemViewHolder());
        adapter.setItems(items);
        bottomList.setAdapter(adapter);

        // Now that the views are bound, the stored texts are applied and the views hidden if the
        // texts are empty.
        setTitleName(titleName);
        setInfoName(infoName);
        // The helper only exists from this point on, so getSelectPos must not run before onCreate.
        mBannerScaleHelper = new BannerScaleHelper();
        mBannerScaleHelper.setTop(true);
        mBannerScaleHelper.attachToRecyclerView(bottomList);
        mBannerScaleHelper.setItemViewAnimeListener(BannerScaleHelper.ItemViewAnimeAlphaListener);


        // onCancelClick and onSubmitClick each return a click listener, which runs with the tapped
        // view before the dialog closes. The cancel path always passes an empty string.
        if (Utils.isNotNull(onItemClick)) {
            String s = "";
            cancelBtn.setOnClickListener(v -> {
                onItemClick.onCancelClick(s).onClick(v);
                dismiss();
            });
        }
        if (Utils.isNotNull(onItemClick)) {
            submitBtn.setOnClickListener(v -> {
                    onItemClick.onSubmitClick(getSelectPos()).onClick(v);
                    dismiss();
            });
        }
        mBehaviorStatus = BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * The helper's current index is used directly on the padded list. With 3 real entries the list
     * holds 5: index 1 gives the first real entry, while 0 or 4 would give a blank.
     */
    private Object getSelectPos() {
        return items.get(mBannerScaleHelper.getCurrentItem());

    }

    /**
     * -1 is MATCH_PARENT, so the window is stretched to full width and height.
     */
    public void refreshHight() {
        getScreenHeight(getContext());
        getWindow().setLayout(-1, -1);//调节dialog高度
    }

    /**
     * Reads the height of the default display in pixels through WindowManager.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private int getStatusBarHeight() {
        return 0;
    }

    public TextView getTitle() {
        return titleTv;
    }

    /**
     * Shows the dialog first, then resizes the window, and returns this for chaining.
     */
    @Override
    public CarRecyclerBottomDialog showDialog() {
        show();
        refreshHight();
        return this;
    }

    private BannerScaleHelper mBannerScaleHelper;
    /**
     * 是否让item透明
     */
    public boolean mIsRecyclerViewTransparent = false;

    /**
     * Collects settings for build(). The constructor's defaults are an empty Items, a fresh
     * MultiTypeAdapter, no maximum height, no bottom bar and item decoration on.
     */
    public static final class Builder<T> {
        private BannerRecyclerView bottomList;
        private Items items;
        private MultiTypeAdapter adapter;
        private DialogInterface.OnCancelListener cancelListener;
        private OnItemClickListener<SelectDate> listener;
        private boolean mCancelable;
        private Context context;
        private String titleName;
        private String infoName;
        private int listMaxHeight;
        private boolean showBottomBar;
        private OnItemClick onItemClick;
        private boolean isShowItemDecoration;

        public Builder(Context context) {
            this.items = new Items();
            this.adapter = new MultiTypeAdapter();
            this.listMaxHeight = 0;
            this.showBottomBar = false;
            this.isShowItemDecoration = true;
            this.context = context;
        }

        public Builder setShowItemDecoration(boolean showItemDecoration) {
            this.isShowItemDecoration = showItemDecoration;
            return this;
        }

        public Builder setMCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public Builder setBottomList(BannerRecyclerView bottomList) {
            this.bottomList = bottomList;
            return this;
        }

        /**
         * Replaces the list object. setData, by contrast, appends to the current one, so calling
         * setData after this adds into the caller's Items instance.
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

        /**
         * Each call creates a new dialog from the current fields. The items are copied into the
         * dialog's own padded list, while the adapter instance is shared.
         */
        public CarRecyclerBottomDialog build() {
            return new CarRecyclerBottomDialog(this);
        }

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

        public Builder setOnItemClick(OnItemClick<T> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

    }
}
