/*
 * Shows a bottom sheet with one scrolling list of minute values taken from a
 * SelectDateTimeDialogModelCopy, and reports the picked value to a listener as a zero-padded
 * string. The Builder collects the context, title, cancel flag, model and listener, and build
 * hands them to the private constructor. onCreate then binds the views, fills the list through
 * addDatas and wires the cancel and submit buttons. showDialog displays the dialog, sizes the
 * window to the screen below the status bar and, 250 ms later, moves the BannerScaleHelper to a
 * default or requested entry.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelper;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SelectMinsDialog<T> extends MyBottomSheetDialog {
    private static final String TAG = "SelectDateTimeDialog";
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.min_recyclerView)
    BannerRecyclerView minRecyclerView;
    @BindView(R.id.end_tv)
    TextView endTv;
    @BindView(R.id.select_line1)
    View selectLine1;
    @BindView(R.id.select_line2)
    View selectLine2;
    private boolean showBottomBar = false;

    private int listMaxHeight;
    /**
     * recyclerViews, itemss and adapters are parallel lists: the entries at the same index belong
     * to the same list view, and mBannerScaleHelpers follows that order. Here each holds one
     * entry, at index 0.
     */
    private ArrayList<BannerRecyclerView> recyclerViews = new ArrayList<>();
    private ArrayList<Items> itemss = new ArrayList<>();
    private ArrayList<MultiTypeAdapter> adapters = new ArrayList<>();
    private ArrayList<BannerScaleHelper> scaleHelpers = new ArrayList<>();
    private OnItemAllClickListener onItemClick;
    private String titleName;
    private SelectDateTimeDialogModelCopy model;
    private Context context;
    private ArrayList<BannerScaleHelper> mBannerScaleHelpers = new ArrayList<>();


    /**
     * Copies the Builder settings into the dialog. setTitleName runs before the views are bound,
     * so at this point it only stores the name; onCreate applies it to the title view later.
     */
    private SelectMinsDialog(Builder builder) {
        super(builder.context);
        setmCancelable(builder.mCancelable);
        setmCancelable(builder.mCancelable);
        setContext(builder.context);
        setTitleName(builder.titleName);
        setListMaxHeight(builder.listMaxHeight);
        setOnItemClick(builder.onItemClick);
        setModel(builder.model);
        this.mIsBackGroudTransparent = true;

    }

    /**
     * Records only the context. The model, title and listener stay unset, so onCreate throws
     * unless setModel is called before the dialog is created.
     */
    public SelectMinsDialog(SelectMinsDialog.Builder builder, String mins) {
        super(builder.context);
        setContext(builder.context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_date_mins);
        ButterKnife.bind(this);

        recyclerViews.add(minRecyclerView);

        // The model supplies the minute values used below, so creation stops with an exception
        // when no model was given.
        if (getModel() == null) {
            throw new NullPointerException("SelectDateTimeDialogModel can not be null");
        }

        /**
         * 初始化recyclerview数据
         */
        for (BannerRecyclerView itemModels : recyclerViews) {
            final Items items = new Items();
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(String.class, new EmptyItemViewHolder());
            adapters.add(adapter);
            itemss.add(items);
            adapter.setItems(items);
            itemModels.setAdapter(adapter);
        }

        // Integer entries, which are the real minute values, use this holder. Tapping one calls
        // setScrollView on the minute list, the same call the touch listener below makes.
        DefaultItemViewHolder holder = new DefaultItemViewHolder("", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer integer) {
                super.onClick(integer);
                setScrollView(minRecyclerView);
            }
        });
        BannerScaleHelper scaleHelper = new BannerScaleHelper();
        scaleHelper.setTop(true);
        scaleHelper.setHightAction(n -> n / 5);
        scaleHelper.setIsShowCount(5);
        scaleHelper.attachToRecyclerView(recyclerViews.get(0));
        mBannerScaleHelpers.add(scaleHelper);
        adapters.get(0).register(Integer.class, holder);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        recyclerViews.get(0).setLayoutManager(manager);
        // The values go into the Items list the adapter already holds, and the
        // notifyDataSetChanged pass below tells each adapter that its contents changed.
        addMinDatas(itemss.get(0));

        NiceUtil.forEach(mBannerScaleHelpers,
                bannerScaleHelper -> bannerScaleHelper.setItemViewAnimeListenerDefault(BannerScaleHelper.ItemViewAnimeAlphaListenerDefault));
        NiceUtil.forEach(RecyclerView.Adapter::notifyDataSetChanged, adapters);
        // Reapplies the stored title now that titleTv is bound.
        setTitleName(getTitleName());
        if (Utils.isNotNull(onItemClick)) {
            cancelBtn.setOnClickListener(v -> {
                onItemClick.onCancelClick("").onClick(v);
                dismiss();
            });
        }
        if (Utils.isNotNull(onItemClick)) {
            submitBtn.setOnClickListener(v -> {
                // The submit listener gets the value from getSelectPos, which is an empty string
                // when the current item is a blank entry.
                onItemClick.onSubmitClick(getSelectPos()).onClick(v);
                dismiss();
            });
        }

        // Returning false leaves the touch unconsumed, so the list still scrolls after
        // setScrollView is called with it.
        NiceUtil.forEach(recyclerViews, recyclerView -> recyclerView.setOnTouchListener((view, motionEvent) -> {
            setScrollView(recyclerView);
            return false;
        }));
    }

    /**
     * Reads the entry at the helper's current index and pads an Integer to at least two digits: 5
     * becomes 05 and 30 stays 30. A blank padding entry yields an empty string.
     */
    private String getSelectPos() {
        String item = "";
        Object data = itemss.get(0).get(mBannerScaleHelpers.get(0).getCurrentItem());
        if (data instanceof Integer) {
            item = String.valueOf(data);
            if (item.length() < 2) item = "0" + item;
        }
        return item;
    }


    private <T extends Items> T addDayDatas(T items) {
        return addDatas(items, getModel().getDays());
    }

    private <T extends Items> T addMinDatas(T items) {
        return addDatas(items, getModel().getMinsByRole());
    }

    private <T extends Items> T addHourDatas(T items) {
        return addDatas(items, getModel().getHoursByRole());
    }

    /**
     * Clears the list and puts two blank strings on each side of the values, so even the first and
     * last value have two entries around them. For example, 12 values give a logged size of 16.
     */
    private <T extends Items, T2> T addDatas(T items, ArrayList<T2> items2) {
        items.clear();
        items.add("");
        items.add("");
        items.addAll(items2);
        items.add("");
        items.add("");
        Log.i(TAG, "addDatas: " + items.size());
        return items;
    }

    public void refreshHight() {
        // Width -1 is MATCH_PARENT. The height is the display height minus the status bar, falling
        // back to MATCH_PARENT when that comes out as 0.
        int screenHeight = getScreenHeight(getContext());
        getWindow().setLayout(-1, screenHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : screenHeight);
    }

    public int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - getStatusBarHeight();
    }

    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private int getStatusBarHeight() {
        int result = 0;
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public SelectDateTimeDialogModelCopy getModel() {
        return model;
    }

    public void setModel(SelectDateTimeDialogModelCopy model) {
        this.model = model;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
        if (Utils.isNotNull(titleTv)) {
            if (NiceUtil.isEmpty(titleName)) titleTv.setVisibility(View.GONE);
            else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(titleName);
            }
        }

    }

    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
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

    public boolean isShowBottomBar() {
        return showBottomBar;
    }

    public void setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
    }


    /**
     * Moves the found index two places: if the current index max is above target it returns target
     * minus 2, otherwise target plus 2. With current 6 and target 10 the result is 12; with
     * current 15 and target 10 it is 8.
     */
    private int getIndexForThree(int max, int target) {
        return max > target ? target - 2 : target + 2;
    }

    /**
     * Empty text falls back to the default position. Text must not be null, and non-empty text
     * must parse as an integer after trimming, or the delayed task throws.
     */
    public SelectMinsDialog showDialog(String text) {
        if (text.isEmpty()) {
            return showDialog();
        } else {
            show();
            refreshHight();
            // Runs 250 ms after showing and finds the first Integer entry equal to the parsed
            // value. For example, with values 0, 5 and 10, text 10 is found at index 4 behind the
            // two blanks. When no entry matches, the position is left unchanged.
            minRecyclerView.postDelayed(() -> {
                int pos = Integer.valueOf(text.trim());
                int p = -1;
                for (int i = 0; i < itemss.get(0).size(); i++) {
                    Object data = itemss.get(0).get(i);
                    if (data instanceof Integer && ((Integer) data).intValue() == pos) {
                        p = i;
                        break;
                    } else {
                        p = -1;
                    }
                }
                if (p >= 0)
                    mBannerScaleHelpers.get(0).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(0).getCurrentItem(), p), true);

            }, 250);
            return this;
        }
    }

    /**
     * After 250 ms each helper moves to index 6, which is the fifth value once the two leading
     * blanks are counted.
     */
    @Override
    public SelectMinsDialog showDialog() {
        show();
        refreshHight();
        minRecyclerView.postDelayed(() -> NiceUtil.forEach(mBannerScaleHelpers,
                bannerScaleHelper -> bannerScaleHelper.setCurrentItem(6, true)), 250);
        return this;
    }

    public final static class Builder<T> {
        private Context context;
        private boolean mCancelable = false;
        private int listMaxHeight = 0;
        private String titleName;
        private SelectDateTimeDialogModelCopy model;
        private OnItemClick onItemClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setModel(SelectDateTimeDialogModelCopy model) {
            this.model = model;
            return this;
        }

        public Builder setMCancelable(boolean CMmCancelable) {
            this.mCancelable = CMmCancelable;
            return this;
        }

        public SelectMinsDialog build() {
            SelectMinsDialog dialog = new SelectMinsDialog(this);
            return dialog;
        }

        public Builder setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder setListMaxHeight(int listMaxHeight) {
            this.listMaxHeight = listMaxHeight;
            return this;
        }

        public Builder setOnItemClick(OnItemClick<T> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

    }
}
