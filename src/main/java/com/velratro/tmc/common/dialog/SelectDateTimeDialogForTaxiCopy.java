/*
 * Shows a bottom-sheet picker with three vertical lists for day, hour and minute. The entries come
 * from a SelectDateTimeDialogModelCopy, and one BannerScaleHelper per list tracks which item is
 * current. Each list has a blank string at both ends, so helper positions are one more than model
 * positions. Picking a day stores it in the model and rebuilds the hour and minute lists; picking
 * an hour rebuilds the minutes and moves ahead when that hour has none. The model must be set
 * before onCreate runs, and submit passes on "yyyy-MM-dd HH:mm" text built from the items under
 * the helpers.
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

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import static com.velratro.tmc.utils.Utils.isNotNull;
import static com.iolll.telvobex.niceutil.NiceUtil.forEach;
import static com.iolll.telvobex.niceutil.NiceUtil.isEmpty;
import static com.telvobex.allforoneiolllkit.iolllfunction.ViewUtil.setVisibleOrGoneOfViews;

public class SelectDateTimeDialogForTaxiCopy<T> extends MyBottomSheetDialog {
    TextView titleTv;
    TextView infoTv;
    LinearLayout linearLayout2;
    BannerRecyclerView dayRecyclerView;
    BannerRecyclerView hourRecyclerView;
    BannerRecyclerView minRecyclerView;
    TextView cancelBtn;
    View selectLine1;
    TextView submitBtn;
    View selectLine2;
    View hourView;
    View dayView;
    View minView;
    View divider;
    private boolean showBottomBar = false;
    private static final String TAG = "SelectDateTimeDialog";
    /**
     * Parallel lists where index 0 is day, 1 is hour and 2 is minute. recyclerViews, itemss,
     * adapters and mBannerScaleHelpers must all keep that order, because onCreate, getSelectPos
     * and the show methods address them by these fixed indexes.
     */
    private ArrayList<BannerRecyclerView> recyclerViews = new ArrayList<>();
    private ArrayList<Items> itemss = new ArrayList<>();
    private ArrayList<MultiTypeAdapter> adapters = new ArrayList<>();
    private ArrayList<BannerScaleHelper> scaleHelpers = new ArrayList<>();
    /**
     * Filled in onCreate in day, hour, minute order; getSelectPos and the show methods read
     * positions from these helpers, so they are empty until the dialog has been created.
     */
    private ArrayList<BannerScaleHelper> mBannerScaleHelpers = new ArrayList<>();
    private Context context;
    private SelectDateTimeDialogModelCopy model;
    private long startTime;
    private long endTime;
    private String titleName;
    private String infoName;
    private OnItemAllClickListener onItemClick;

    public enum Type {DAY, HOUR, MIN}

    /**
     * Only stores the context, so the model stays null and onCreate fails its requireNonNull check
     * unless setModel is called before the dialog is shown.
     */
    public SelectDateTimeDialogForTaxiCopy(Builder builder, String temp) {
        super(builder.context);
        setContext(builder.context);
    }

    /**
     * Copies the builder's settings through the public setters; the text views are still null
     * here, so setTitleName and setInfoName only store their strings.
     */
    private SelectDateTimeDialogForTaxiCopy(Builder builder) {
        super(builder.context);
        setmCancelable(builder.mCancelable);
        setmCancelable(builder.mCancelable);
        setContext(builder.context);
        setTitleName(builder.titleName);
        setInfoName(builder.infoName);
        setListMaxHeight(builder.listMaxHeight);
        setOnItemClick(builder.onItemClick);
        setModel(builder.model);
        mIsBackGroudTransparent = true;
    }

    private int listMaxHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_date_time_for_taxi);
        ButterKnife.bind(this);

        recyclerViews.add(dayRecyclerView);
        recyclerViews.add(hourRecyclerView);
        recyclerViews.add(minRecyclerView);

        // Checked after the list views are collected but before any data is read, so a missing
        // model stops creation with this message.
        Objects.requireNonNull(model,"SelectDateTimeDialogModel can not be null");

        for (BannerRecyclerView recyclerView : recyclerViews) {
            Items items = new Items();
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // Blank strings are the padding entries that addDatas puts at each end of every list,
            // so each adapter needs a binder for String to render those pads.
            adapter.register(String.class,new EmptyItemViewHolder());
            adapters.add(adapter);
            itemss.add(items);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);

        }



        DayItemViewHolder dayViewHolder = new DayItemViewHolder(new OnItemClick<Long>() {
            @Override
            public void onClick(Long o) {
                super.onClick(o);

                setScrollView(dayRecyclerView);
            }
        });

        DefaultItemViewHolder hourViewHolder = new DefaultItemViewHolder("时", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer o) {
                super.onClick(o);
                setScrollView(hourRecyclerView);
            }
        });
        DefaultItemViewHolder minViewHolder = new DefaultItemViewHolder("分", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer o) {
                super.onClick(o);
                setScrollView(minRecyclerView);
            }
        });
        // Each helper watches one list and reports which item is current; the helpers are added to
        // mBannerScaleHelpers in the same day, hour, minute order as the lists.
        BannerScaleHelper dayScaleHelper = new BannerScaleHelper();
        dayScaleHelper.setTop(true);
        dayScaleHelper.attachToRecyclerView(recyclerViews.get(0));
        mBannerScaleHelpers.add(dayScaleHelper);

        BannerScaleHelper hourScaleHelper = new BannerScaleHelper();
        hourScaleHelper.setTop(true);
        hourScaleHelper.attachToRecyclerView(recyclerViews.get(1));
        mBannerScaleHelpers.add(hourScaleHelper);

        BannerScaleHelper minScaleHelper = new BannerScaleHelper();
        minScaleHelper.setTop(true);
        minScaleHelper.attachToRecyclerView(recyclerViews.get(2));
        mBannerScaleHelpers.add(minScaleHelper);


        // Days are held as Long values and hours and minutes as Integer values; getSelectPos and
        // showDialog(String) test with instanceof on these types to tell real entries from the
        // blank pads.
        adapters.get(0).register(Long.class,dayViewHolder);
        adapters.get(1).register(Integer.class,hourViewHolder);
        adapters.get(2).register(Integer.class,minViewHolder);


        // Each list gets its own LinearLayoutManager, since one layout manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerViews.get(0).setLayoutManager(linearLayoutManager);


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        recyclerViews.get(1).setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setAutoMeasureEnabled(true);
        recyclerViews.get(2).setLayoutManager(linearLayoutManager2);


        addDayDatas(itemss.get(0));
        addHourDatas(itemss.get(1));
        addMinDatas(itemss.get(2));


        // A list with fewer than three entries holds only its two blank pads, for example an hour
        // list of ["", ""], so that list and its touch overlay view are hidden.
        setVisibleOrGoneOfViews(itemss.get(0).size()<3?View.GONE:View.VISIBLE,dayRecyclerView,dayView);
        setVisibleOrGoneOfViews(itemss.get(1).size()<3?View.GONE:View.VISIBLE,hourRecyclerView,hourView);
        setVisibleOrGoneOfViews(itemss.get(2).size()<3?View.GONE:View.VISIBLE,minRecyclerView,minView);

        forEach(mBannerScaleHelpers,(helper) -> helper.setItemViewAnimeListener(BannerScaleHelper.ItemViewAnimeAlphaListener));

        // Refreshes all three adapters after the bulk loads above, which changed the Items without
        // item-level notifications.
        forEach(RecyclerView.Adapter::notifyDataSetChanged,adapters);
        // Reapplies the title and info text stored by the constructor; those earlier calls found
        // the text views null and did not update them.
        setTitleName(titleName);
        setInfoName(infoName);

        // Cancel and submit get click handlers here only when a listener was supplied; otherwise
        // no handler is set on them in this method.
        if (isNotNull(onItemClick)) {
            cancelBtn.setOnClickListener((v) -> {
                onItemClick.onCancelClick("").onClick(v);
                dismiss();
            });
        }


        if (isNotNull(onItemClick)) {
            submitBtn.setOnClickListener((v) -> {
                // The listener receives the selection text from getSelectPos before the dialog is
                // dismissed.
                onItemClick.onSubmitClick(getSelectPos()).onClick(v);
                dismiss();
            });
        }
        // Each overlay returns false from its touch listener, so the touch is not consumed and the
        // view's normal touch handling still runs after setScrollView.
        hourView.setOnTouchListener((v, event) -> {
            Log.i(TAG, "hour:");
            setScrollView(hourRecyclerView);
            return false;
        });
        minView.setOnTouchListener((v, event) -> {
            Log.i(TAG, "min:");
            setScrollView(minRecyclerView);
            return false;
        });
        dayView.setOnTouchListener((v, event) -> {
            Log.i(TAG, "day:");
            setScrollView(dayRecyclerView);
            return false;
        });

        // Helper positions include the leading blank pad, so position 1 is the first day and is
        // stored as model position 0. The day is stored before the hour and minute lists are
        // rebuilt from the model.
        dayScaleHelper.setCurrentItemCallBack((pos) -> {

            model.setDaySelectPosetion(pos - 1);


            addHourDatas(itemss.get(1));
            addMinDatas(itemss.get(2));

            adapters.get(1).notifyDataSetChanged();
            adapters.get(2).notifyDataSetChanged();

            // Visibility is recomputed because a rebuilt hour or minute list may now hold only its
            // pads.
            setVisibleOrGoneOfViews(itemss.get(0).size()<3?View.GONE:View.VISIBLE,dayRecyclerView,dayView);
            setVisibleOrGoneOfViews(itemss.get(1).size()<3?View.GONE:View.VISIBLE,hourRecyclerView,hourView);
            setVisibleOrGoneOfViews(itemss.get(2).size()<3?View.GONE:View.VISIBLE,minRecyclerView,minView);

        });

        hourScaleHelper.setCurrentItemCallBack((pos) -> {

            System.out.println("eeeeeeeeeeeeeee" + pos);

            model.setHourSelectPosetion(pos - 1);

            addMinDatas(itemss.get(2));
            // A size below three means the rebuilt minute list holds only the pads. The helper
            // then moves one item down and the model gets that item's position: with pos 3 the
            // helper goes to 4, the model stores 3, and the minutes are rebuilt.
            if (itemss.get(2).size()<3 ){
                //如果该小时没有可选的分钟，则自动选下一个小时
                hourScaleHelper.setCurrentItem(pos+1);
                model.setHourSelectPosetion(pos);
                addMinDatas(itemss.get(2));
                adapters.get(2).notifyDataSetChanged();

                setVisibleOrGoneOfViews(itemss.get(0).size()<3?View.GONE:View.VISIBLE,dayRecyclerView,dayView);
                setVisibleOrGoneOfViews(itemss.get(1).size()<3?View.GONE:View.VISIBLE,hourRecyclerView,hourView);
                setVisibleOrGoneOfViews(itemss.get(2).size()<3?View.GONE:View.VISIBLE,minRecyclerView,minView);
            }else {
                adapters.get(2).notifyDataSetChanged();

                setVisibleOrGoneOfViews(itemss.get(0).size()<3?View.GONE:View.VISIBLE,dayRecyclerView,dayView);
                setVisibleOrGoneOfViews(itemss.get(1).size()<3?View.GONE:View.VISIBLE,hourRecyclerView,hourView);
                setVisibleOrGoneOfViews(itemss.get(2).size()<3?View.GONE:View.VISIBLE,minRecyclerView,minView);
            }
        });
        // Stores the minute choice with the same one-item offset for the leading pad.
        minScaleHelper.setCurrentItemCallBack((pos) -> model.setMinSelectPosetion(pos - 1));
    }

    /**
     * Reads the entry under each helper's current position; a blank pad is neither Long nor
     * Integer, so that part stays empty. Single digits get a leading zero, so hour 9 and minute 5
     * give "yyyy-MM-dd 09:05". When hour and minute are both empty only the date is returned, and
     * when isEmpty returns true for the date and hour strings only the minute text is returned.
     */
    private String getSelectPos() {
        String result;
        String reData = "";
        String reHour = "";
        Object date = itemss.get(0).get(mBannerScaleHelpers.get(0).getCurrentItem());
        if (date instanceof Long) {
            reData = TimeUtils.date2Format(new Date((Long) date),"yyyy-MM-dd");
        }
        Object hour = itemss.get(1).get(mBannerScaleHelpers.get(1).getCurrentItem());
        if (hour instanceof Integer) {
            String temp = String.valueOf((Integer) hour);
            if (temp.length() < 2)
                temp = "0" + temp;
            reHour = temp;
        }
        Object min = itemss.get(2).get(mBannerScaleHelpers.get(2).getCurrentItem());
        String reMin = "";
        if (min instanceof Integer) {
            String temp = String.valueOf((Integer) min);
            if (temp.length() < 2)
                temp = "0" + temp;
            reMin = temp;
        }
        if (reHour.isEmpty() && reMin.isEmpty()) {
            result = reData;
        } else if (isEmpty(reData, reHour)) {
            result = reMin;
        } else
            result = reData + " " + reHour + ":" + reMin;
        return result;
    }


    /**
     * 添加每日数据
     */
    private <T extends Items> T addDayDatas(T items) {
        return addDatas(items, model.getDays());
    }

    /**
     * 添加每分钟数据
     */
    private <T extends Items> T addMinDatas(T items) {
        return addDatas(items, model.getMinsByRole());
    }

    /**
     * 添加每小时数据
     */
    private <T extends Items> T addHourDatas(T items) {
        return addDatas(items, model.getHoursByRole());
    }

    /**
     * Replaces the contents in place, so the adapter already holding this Items shows the change
     * after a notify. A blank string goes before and after the data, so entry i lands at index i +
     * 1 and the size is the data size plus two: five hours give seven items. Returns the same
     * instance it was given.
     */
    private <T extends Items,T2> T addDatas(T items, ArrayList<T2> datas) {
        items.clear();
        items.add("");
        items.addAll(datas);
        items.add("");
        Log.i(TAG, "addDatas: " + items.size());
        return items;
    }

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the window is set to fill the
     * screen in both directions; both show methods call this right after show().
     */
    public void refreshHight() {
        int width = -1;
        getScreenHeight(getContext());
        getWindow().setLayout(width, -1);
    }

    /**
     * 获得屏幕高度
     */
    public int getScreenHeight(Context context) {
        // Takes the default display's height from the WindowManager service; the private overload
        // below reads heightPixels from the resources' display metrics instead.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    /**
     * 获得屏幕高度
     */
    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获得状态栏高度
     */
    private int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        // Looks up the platform's status_bar_height dimension by name; a resource id of 0 means it
        // was not found, and the method then returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }



    //--------------------------------Builder-----------------------------------------

    public static final class Builder<T> {
        /**
         * Settings that the private constructor copies when build() is called; mCancelable starts
         * as false and listMaxHeight as 0, and each setter returns the builder so calls can be
         * chained.
         */
        private String titleName;
        private String infoName;
        private Context context;
        private boolean mCancelable = false;
        private int listMaxHeight = 0;
        private SelectDateTimeDialogModelCopy model;
        private long startTime;
        private long endTime;

        private OnItemClick onItemClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setModel(SelectDateTimeDialogModelCopy model) {
            this.model = model;
            return this;
        }

        public Builder setMCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        /**
         * Does not check for a model; a missing one is caught only when onCreate runs.
         */
        public SelectDateTimeDialogForTaxiCopy build() {
            return new SelectDateTimeDialogForTaxiCopy(this);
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

        public Builder<T> setOnItemClick(OnItemClick<T> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }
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

    /**
     * Stores the text and, once the title view exists, hides it for empty text and shows it
     * otherwise; before that only the field is set, and onCreate applies it later.
     */
    public void setTitleName(String titleName) {
        this.titleName = titleName;
        if (isNotNull(titleTv)) {

            if (isEmpty(titleName))
                titleTv.setVisibility(View.GONE);
            else
                titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleName);
        }
    }

    /**
     * Follows the same rule as setTitleName, applied to the info view.
     */
    public void setInfoName(String infoName) {
        this.infoName = infoName;
        if (isNotNull(infoTv)) {

            if (isEmpty(infoName))
                infoTv.setVisibility(View.GONE);
            else
                infoTv.setVisibility(View.VISIBLE);
            infoTv.setText(infoName);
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
     * Shows the dialog and stretches its window, then 250 ms later, on the day list's message
     * queue, asks every helper to move to position 2 with animation.
     */
    @Override
    public SelectDateTimeDialogForTaxiCopy showDialog() {
        System.out.println("weeeeee dialog2 ");
        show();
        refreshHight();
        dayRecyclerView.postDelayed(() -> {
            forEach(mBannerScaleHelpers,(helper) -> helper.setCurrentItem(2,true));
        },250);
        return this;
    }

    /**
     * selectDate must not be null, and an empty string falls back to showDialog(). Text shorter
     * than 16 characters, such as a bare "yyyy-MM-dd" of 10, gets " 00:00" appended so it fits
     * "yyyy-MM-dd HH:mm". The day, hour and minute searches are posted at 250, 300 and 350 ms in
     * that order. Choosing a day rebuilds the hour and minute lists and choosing an hour rebuilds
     * the minutes, and each later search reads its list as it is when it runs.
     */
    public SelectDateTimeDialogForTaxiCopy showDialog(String selectDate) {

        if (selectDate.isEmpty()) {
            return showDialog();
        }
        String temp = selectDate;
        if (selectDate.length() < 16)
            temp = selectDate + " 00:00";
        String finalTemp = temp;
        show();
        refreshHight();
        dayRecyclerView.postDelayed(() -> {
            com.velratro.tmc.utils.blankj.TimeUtils.string2Date(finalTemp, "yyyy-MM-dd HH:mm");
            String tempDate = com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalTemp, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            int index = -1;
            // There is no break, so if several days compare equal the last match is used; the hour
            // and minute searches stop at their first match.
            for (int i = 0; i < itemss.get(0).size(); i++) {
                Object o = itemss.get(0).get(i);
                if (o instanceof Long) {
                    int temp1 = com.velratro.tmc.utils.blankj.TimeUtils.compareDay(tempDate, com.velratro.tmc.utils.blankj.TimeUtils.date2Format(new Date((Long) o), "yyyy-MM-dd"));
                    if (temp1 == 0)
                        index = i;
                }
            }
            int index1 = index;
            // A value missing from the list leaves index at -1 and that list is not moved.
            // Otherwise getIndexForThree shifts the target one step past the wanted entry.
            if (index1 >= 0)
                mBannerScaleHelpers.get(0).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(0).getCurrentItem(), index1),true);

        }, 250);

        dayRecyclerView.postDelayed(() -> {
            // Integer.valueOf turns the "HH" text into a number, so "07" matches the Integer 7 in
            // the hour list.
            int tempHour = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalTemp, "yyyy-MM-dd HH:mm", "HH"));
            int index = -1;
            for (int i = 0; i < itemss.get(1).size(); i++) {
                Object o = itemss.get(1).get(i);
                if (o instanceof Integer) {
                    if (((Integer) itemss.get(1).get(i)) == tempHour) {
                        index = i;
                        break;
                    }
                }
            }
            System.out.println("hhhhindex " + index);
            int index1 = index;
            if (index1 >= 0)
                mBannerScaleHelpers.get(1).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(1).getCurrentItem(), index1),true);

        }, 300);
        dayRecyclerView.postDelayed(() -> {
            int tempMin = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalTemp, "yyyy-MM-dd HH:mm", "mm"));
            int index = -1;
            for (int i = 0; i < itemss.get(2).size(); i++) {
                Object o = itemss.get(2).get(i);
                if (o instanceof Integer) {
                    if (((Integer) itemss.get(2).get(i)) == tempMin) {
                        index = i;
                        break;
                    }
                }
            }
            int index1 = index;
            if (index1 >= 0)
                mBannerScaleHelpers.get(2).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(2).getCurrentItem(), index1),true);

        }, 350);

        return this;
    }

    public static SelectDateTimeDialogModel getDefaultModel() {
        return getDefaultModel(false);
    }
    /**
     * Builds a plain SelectDateTimeDialogModel whose days are TimeUtil.getNextDay(0), (1) and (2),
     * preceded by TimeUtil.getLastDay(1) when isOnlyOne is true. The double-brace initialiser
     * creates an anonymous ArrayList subclass to fill the list inline.
     */
    public static SelectDateTimeDialogModel getDefaultModel(boolean isOnlyOne) {
        SelectDateTimeDialogModel model = new SelectDateTimeDialogModel();
        model.setDays(new ArrayList<Long>() {{
            if (isOnlyOne){
                add(TimeUtil.getLastDay(1));
            }
            for (int i = 0; i < 3; i++) {
                add(TimeUtil.getNextDay(i));
            }

        }});
        return model;
    }

    /**
     * Shifts the current time by upTime milliseconds and compares hours. When the shifted minute
     * is above 50 the hour must be at least the next one, otherwise at least the current one. At a
     * shifted 14:55 hour 14 fails and 15 passes; at 14:30 hour 14 passes.
     */
    public static boolean isAfterNowForHour(int hour,long upTime){
        int nowHour=Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis()+upTime,"HH"));
        int min=Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis()+upTime,"mm"));
        if (min>50){
            if (nowHour+1>hour)
                return false;
        }else {
            if (nowHour>hour)
                return false;
        }
        return true;
    }
    public static boolean isAfterNowForMins(int minute,long upTime){
        return isAfterNowForMins(minute,upTime,false);
    }
    /**
     * With isUpMin, any minute earlier than the shifted current minute fails. Otherwise the given
     * value must first pass isAfterNowForHour. Then, when the shifted minute is 50 or less,
     * earlier minutes fail; when it is above 50 only minute 0 passes, so at a shifted xx:52 minute
     * 0 passes and 55 fails.
     */
    public static boolean isAfterNowForMins(int minute,long upTime,boolean isUpMin){
        int falseMinute;
        if (isUpMin) {
            falseMinute = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + upTime, "mm"))
                ;
            if (falseMinute > minute)
                return false;
        }
        else {
            if (isAfterNowForHour(minute,upTime)) {
                falseMinute = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + upTime, "mm"));
                if (falseMinute <= 50) {
                    if (falseMinute > minute)
                        return false;
                } else {
                    if (minute != 0)
                        return false;
                }
            }else {
                return false;
            }
        }


        return true;
    }
    /**
     * Returns one step past the wanted index in the direction of travel. From current 6 to needed
     * 4 it gives 3, from current 1 to needed 4 it gives 5, and when current equals needed it gives
     * needed + 1.
     */
    private int getIndexForThree(int currentIndex, int needIndex) {
        if (currentIndex > needIndex)
            return needIndex - 1;
        return needIndex + 1;
    }

    /**
     * Converts minutes to milliseconds, so 5 gives 300000.
     */
    public static long getLongForMins(int mins) {
        return mins * 60 * 1000;
    }
}
