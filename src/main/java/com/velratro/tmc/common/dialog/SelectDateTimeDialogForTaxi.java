/*
 * Shows a bottom sheet with three scrolling columns for day, hour and minute, each filled from a
 * SelectDateTimeDialogModel and driven by a BannerScaleHelper that reports which row sits in the
 * selection slot. Each column's list is wrapped in an empty-string row at both ends, so adapter
 * position p maps to model index p - 1 throughout. Picking a day rebuilds the hour and minute
 * columns, and picking an hour rebuilds the minute column; the chosen index is written into the
 * model before its lists are read again. The submit button formats the selected rows into one
 * string for the listener, and showDialog can preselect a time by searching each column after
 * staggered delays. A Builder collects the model, texts, cancel flag and listener, and the model
 * has to be set before the dialog is created.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import static com.velratro.tmc.utils.blankj.TimeUtils.compareDay;
import static com.velratro.tmc.utils.blankj.TimeUtils.date2Format;
import static com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat;
import static com.velratro.tmc.utils.blankj.TimeUtils.longToString;
import static com.velratro.tmc.utils.blankj.TimeUtils.string2Date;
import static com.iolll.telvobex.niceutil.NiceUtil.forEach;
import static com.iolll.telvobex.niceutil.NiceUtil.isEmpty;
import static com.telvobex.allforoneiolllkit.iolllfunction.ViewUtil.setVisibleOrGoneOfViews;

/**
 * The type parameter only types the listener passed to setOnItemClick.
 */
public class SelectDateTimeDialogForTaxi<T> extends MyBottomSheetDialog {

    private static final String TAG = "SelectDateTimeDialog";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.selectLine1)
    View selectLine1;
    @BindView(R.id.selectLine2)
    View selectLine2;


    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    private Context context;

    private int listMaxHeight = 0;

    private String titleName;
    private String infoName;

    View divider;

    private boolean showBottomBar = false;

    private OnItemAllClickListener onItemClick;

    /**
     * Source of every column's rows and holder of the selected day, hour and minute indexes;
     * onCreate requires it to be non-null.
     */
    private SelectDateTimeDialogModel model;

    private long startTime;
    private long endTime;
    @BindView(R.id.day_recycler_view)
    BannerRecyclerView dayRecyclerView;
    @BindView(R.id.hour_recyclerView)
    BannerRecyclerView hourRecyclerView;
    @BindView(R.id.min_recyclerView)
    BannerRecyclerView minRecyclerView;
    @BindView(R.id.target_min_view)
    View minView;
    @BindView(R.id.target_hour_view)
    View hourView;
    @BindView(R.id.target_day_view)
    View dayView;

    private ArrayList<BannerRecyclerView> recyclerViews = new ArrayList<>();  //三个recyclerview


    //存放 MultiAdater 的data数据
    private ArrayList<Items> itemss = new ArrayList<>();

    //三个Adapter
    private ArrayList<MultiTypeAdapter> adapters = new ArrayList<>();
    private ArrayList<BannerScaleHelper> scaleHelpers = new ArrayList<>();
    /**
     * Helpers in column order day, hour, minute, so indexes 0, 1 and 2 line up with recyclerViews,
     * itemss and adapters; getSelectPos and both showDialog overloads read positions from these by
     * that index.
     */
    private ArrayList<BannerScaleHelper> mBannerScaleHelpers = new ArrayList<>();

    /**
     * Copies the builder's settings in. Title and info are only stored here because the text views
     * are not bound until onCreate, which applies them again.
     */
    private SelectDateTimeDialogForTaxi(Builder builder) {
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


    /**
     * Sets only the context, so a dialog made this way has no model and onCreate's non-null check
     * throws unless setModel is called before the dialog is created.
     */
    public SelectDateTimeDialogForTaxi(SelectDateTimeDialogForTaxi.Builder builder, String name) {
        super(builder.context);
        setContext(builder.context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_date_time_for_taxi);
        ButterKnife.bind(this);


        recyclerViews.add(dayRecyclerView);
        recyclerViews.add(hourRecyclerView);
        recyclerViews.add(minRecyclerView);

        // Checked after the column lists exist but before any list reads the model, so a missing
        // model fails here with this message rather than inside addDayDatas.
        Objects.requireNonNull(model, "SelectDateTimeDialogModel can not be null");

        for (RecyclerView rcv : recyclerViews) {
            Items items = new Items();
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // Renders the empty strings that addDatas puts at the head and tail of each list; the
            // typed holders for real rows are registered further down.
            adapter.register(String.class, new EmptyItemViewHolder());
            adapters.add(adapter);
            itemss.add(items);
            adapter.setItems(items);
            rcv.setAdapter(adapter);
        }


        // Tapping a day row hands the day column to setScrollView; the hour and minute holders
        // below do the same for their own columns.
        DayItemViewHolder dayItemViewHolder = new DayItemViewHolder(new OnItemClick<Long>() {
            @Override
            public void onClick(Long t) {
                super.onClick(t);
                setScrollView(dayRecyclerView);
            }
        });
        DefaultItemViewHolder hourItemViewHolder = new DefaultItemViewHolder("时", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer t) {
                super.onClick(t);
                setScrollView(hourRecyclerView);
            }
        });
        DefaultItemViewHolder minItemViewHolder = new DefaultItemViewHolder("分", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer t) {
                super.onClick(t);
                setScrollView(minRecyclerView);
            }
        });

        BannerScaleHelper dayScaleHelper = new BannerScaleHelper();
        BannerScaleHelper hourScaleHelper = new BannerScaleHelper();
        BannerScaleHelper minScaleHelper = new BannerScaleHelper();

        dayScaleHelper.setTop(true);
        dayScaleHelper.attachToRecyclerView(recyclerViews.get(0));
        mBannerScaleHelpers.add(dayScaleHelper);


        hourScaleHelper.setTop(true);
        hourScaleHelper.attachToRecyclerView(recyclerViews.get(1));
        mBannerScaleHelpers.add(hourScaleHelper);


        minScaleHelper.setTop(true);
        minScaleHelper.attachToRecyclerView(recyclerViews.get(2));
        mBannerScaleHelpers.add(minScaleHelper);

        // Days are stored as Long values and hours and minutes as Integer values; getSelectPos and
        // showDialog rely on these types to tell real rows from the string placeholders.
        adapters.get(0).register(Long.class,
                dayItemViewHolder);
        adapters.get(1).register(Integer.class,
                hourItemViewHolder);
        adapters.get(2).register(Integer.class,
                minItemViewHolder);

        LinearLayoutManager daymanager = new LinearLayoutManager(context);
        daymanager.setAutoMeasureEnabled(true);
        recyclerViews.get(0).setLayoutManager(daymanager);

        LinearLayoutManager hourManager = new LinearLayoutManager(context);
        hourManager.setAutoMeasureEnabled(true);
        recyclerViews.get(1).setLayoutManager(hourManager);

        LinearLayoutManager minManager = new LinearLayoutManager(context);
        minManager.setAutoMeasureEnabled(true);
        recyclerViews.get(2).setLayoutManager(minManager);

        // Day first, then hour, then minute, the same order the selection callbacks below use when
        // they refill the later columns.
        addDayDatas(itemss.get(0));
        addHourDatas(itemss.get(1));
        addMinDatas(itemss.get(2));

        // A list of fewer than three rows holds only the two placeholders, so a column and its
        // target view are hidden when the model gives it no entries: zero hours give size 2 and
        // GONE, one hour gives size 3 and VISIBLE.
        setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
        setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
        setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);

        forEach(mBannerScaleHelpers, scaleHelper -> {
            scaleHelper.setItemViewAnimeListener(BannerScaleHelper.ItemViewAnimeAlphaListener);
        });

        // The adapters were attached before their items were filled, so one refresh per adapter
        // shows the initial data.
        forEach(RecyclerView.Adapter::notifyDataSetChanged, adapters);

        setTitleName(titleName);
        setInfoName(infoName);


        // Without a listener neither button gets a click handler.
        if (Utils.isNotNull(onItemClick))
            cancelBtn.setOnClickListener(v -> {
                // Cancel passes an empty string and submit passes the formatted selection; both
                // close the dialog after the listener's handler runs.
                onItemClick.onCancelClick("").onClick(v);
                dismiss();
            });
        if (Utils.isNotNull(onItemClick))
            submitBtn.setOnClickListener(v -> {
                onItemClick.onSubmitClick(getSelectPos()).onClick(v);
                dismiss();
            });

        // Returning false leaves the touch unconsumed, so it still reaches the views beneath after
        // the column is handed to setScrollView.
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
        // pos is the adapter position in the selection slot; subtracting one skips the head
        // placeholder, so pos 1 selects the model's first day. The hour and minute lists are then
        // refilled for the new day and visibility rechecked, since the new day can leave a column
        // empty.
        dayScaleHelper.setCurrentItemCallBack(pos -> {
            model.setDaySelectPosetion(pos - 1);
            addHourDatas(itemss.get(1));
            addMinDatas(itemss.get(2));
            adapters.get(1).notifyDataSetChanged();
            adapters.get(2).notifyDataSetChanged();

            setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
            setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
            setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
        });
        hourScaleHelper.setCurrentItemCallBack(pos -> {
            System.out.println("eeeeeeeeeeeeeee" + pos);
            // Same pos - 1 mapping as the day column; the minute list is refilled for the new hour
            // before checking whether it is empty.
            model.setHourSelectPosetion(pos - 1);
            addMinDatas(itemss.get(2));

            // When the centred hour leaves only the two placeholders, the helper moves one row
            // down and the model is set to pos, the index of that next hour, before the minutes
            // are refilled. Example: pos 3 (index 2) has no minutes, so the column moves to pos 4
            // and index 3 is used.
            if (itemss.get(2).size() < 3) {
                hourScaleHelper.setCurrentItem(pos + 1);
                model.setHourSelectPosetion(pos);
                addMinDatas(itemss.get(2));
                adapters.get(2).notifyDataSetChanged();
                setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
                setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
                setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
            } else {
                adapters.get(2).notifyDataSetChanged();
                setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
                setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
                setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
            }


        });
        // The minute column changes no other column, so it only records its index.
        minScaleHelper.setCurrentItemCallBack(pos -> model.setMinSelectPosetion(pos - 1));

    }

    /**
     * Reads the row in each column's selection slot and joins them as "yyyy-MM-dd HH:mm"; rows
     * that are not Long or Integer, such as the placeholders, give an empty part. Hours and
     * minutes are zero-padded, so hour 9 and minute 5 give "09:05". When both are empty only the
     * date is returned; if exactly one is empty the colon stays with one side blank.
     */
    private String getSelectPos() {
        String date = "";
        Object obj1 = itemss.get(0).get(mBannerScaleHelpers.get(0).getCurrentItem());
        if (obj1 instanceof Long) {
            long data = (long) obj1;
            date = TimeUtils.date2Format(new Date(data), "yyyy-MM-dd");
        }
        String hour = "";
        Object obj2 = itemss.get(1).get(mBannerScaleHelpers.get(1).getCurrentItem());
        if (obj2 instanceof Integer ) {
            hour = String.valueOf( obj2);
            if (hour.length()<2) {
                hour = "0" + hour;
            }
        }
        String min = "";
        Object obj3 = itemss.get(2).get(mBannerScaleHelpers.get(2).getCurrentItem());
        if(obj3 instanceof  Integer){
            min= String.valueOf(obj3);
            if(min.length()<2){
                min = "0" + min;
            }
        }
        String targetTime = "";
        if (hour.isEmpty() && min.isEmpty()){
            targetTime= date;
        }else{
            targetTime =date +" "+hour+":"+min;
        }
        return targetTime;
    }

    private <T extends Items> T addDayDatas(T items) {
        return addDatas(items, model.getDays());
    }


    private <T extends Items> T addMinDatas(T items) {
        return addDatas(items, model.getMinsByRole());
    }

    private <T extends Items> T addHourDatas(T items) {
        return addDatas(items, model.getHoursByRole());
    }

    /**
     * Clears the list in place because each adapter holds this same Items object; a model list of
     * n entries gives n + 2 rows with placeholders at indexes 0 and n + 1.
     */
    private <T extends Items, T2> T addDatas(T items, ArrayList<T2> obj) {
        items.clear();
        items.add(""); //头部占位
        items.addAll(obj);
        items.add(""); //尾部占位
        Log.i(TAG, "addDatas: " + items.size());
        return items;
    }


    /**
     * -1 is MATCH_PARENT, so the dialog window is stretched to full width and height.
     */
    public void refreshHight() {
        int screenH = getScreenHeight(getContext());


        getWindow().setLayout(-1, -1);

    }

    /**
     * Asks the window service's default display for its height; the private overload below reads
     * heightPixels from the resources' display metrics instead.
     */
    public int getScreenHeight(Context activity) {
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    private int getScreenHeight() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when no such
     * resource id is found.
     */
    private int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }




    public SelectDateTimeDialogModel getModel() {
        return model;
    }

    public void setModel(SelectDateTimeDialogModel model) {
        this.model = model;
    }

    public String getTitleName() {
        return titleName;
    }

    /**
     * Can be called before onCreate: with no bound view it only stores the text, and once bound an
     * empty title hides the view while a non-empty one shows it.
     */
    public void setTitleName(String titleName) {
        this.titleName = titleName;
        if (Utils.isNotNull(titleTv)) {
            if (isEmpty(titleName)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
            }
            titleTv.setText(titleName);
        }
    }

    /**
     * Same rule as setTitleName, applied to the info line.
     */
    public void setInfoName(String infoName) {
        this.infoName = infoName;
        if (Utils.isNotNull(infoTv)) {
            if (isEmpty(infoName)) {
                infoTv.setVisibility(View.GONE);
            } else {
                infoTv.setVisibility(View.VISIBLE);
            }
            infoTv.setText(infoName);
        }
    }

    /**
     * onCreate wires this listener's cancel and submit handlers to the buttons, so it has to be
     * set before the dialog is created to take effect.
     */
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
     * Shows the window, stretches it to full size, then 250 ms later scrolls every column to
     * adapter position 2, which is the second real entry after the head placeholder.
     */
    @Override
    public SelectDateTimeDialogForTaxi showDialog() {
        System.out.println("weeeeee dialog2 ");
        show();
        refreshHight();
        dayRecyclerView.postDelayed(() -> forEach(mBannerScaleHelpers, helper -> helper.setCurrentItem(2, true)), 250);


        return this;
    }

    /**
     * targetTime must not be null; an empty string falls back to the plain showDialog. A value
     * shorter than 16 characters, the length of "yyyy-MM-dd HH:mm", is treated as a date and gets
     * " 00:00" appended, so a "yyyy-MM-dd" value selects midnight of that day.
     */
    public SelectDateTimeDialogForTaxi showDialog(String targetTime) {
        if(targetTime.isEmpty()){
            return showDialog();
        }
        show();
        refreshHight();
        String targetTimeWithAllstr = "";
        if (targetTime.length() < 16) {
            targetTimeWithAllstr = targetTime + " " + "00:00";
        } else {
            targetTimeWithAllstr =targetTime;
        }
        final String finalTargetTime = targetTimeWithAllstr;
        // The three searches run at 250, 300 and 350 ms so the day moves first and the hour next;
        // a day move refills the hour and minute lists and an hour move refills the minutes, so
        // each later search is delayed until the earlier move has had time to refill its rows.
        dayRecyclerView.postDelayed(() -> {
            string2Date(finalTargetTime, "yyyy-MM-dd HH:mm");
            String day = dateToFormat(finalTargetTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            int target = -1;
            // No break here, so if several Long rows fall on the same day the last one wins;
            // target is an adapter index, placeholders included.
            for (int i = 0; i < itemss.get(0).size(); i++) {
                Object targetDay = itemss.get(0).get(i);
                if (targetDay instanceof Long) {
                    if (compareDay(day, date2Format(new Date((long) targetDay), "yyyy-MM-dd")) == 0) {
                        target = i;
                    }
                }
            }

            // A negative target means no day matched and the column stays put; otherwise the index
            // is adjusted by getIndexForThree against the helper's current position.
            if (target >= 0)
                mBannerScaleHelpers.get(0).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(0).getCurrentItem(), target), true);

        }, 250);
        dayRecyclerView.postDelayed(() -> {
            String hourTime = dateToFormat(finalTargetTime, "yyyy-MM-dd HH:mm", "HH");
            // Integer.valueOf accepts the zero-padded form, so "09" gives 9; the first row equal
            // to it is taken, and with no match the column is left where it is.
            int hour = Integer.valueOf(hourTime);
            int target = -1;
            for (int i = 0; i < itemss.get(1).size(); i++) {
                Object h = itemss.get(1).get(i);

                if (h instanceof Integer && (Integer) h == hour) {
                    target = i;
                    break;
                }
            }
            System.out.println("hhhhindex " + target);

            if (target >= 0)
                mBannerScaleHelpers.get(1).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(1).getCurrentItem(), target), true);

        }, 300);
        dayRecyclerView.postDelayed(() -> {
            String minTime = dateToFormat(finalTargetTime, "yyyy-MM-dd HH:mm", "mm");
            int min = Integer.valueOf(minTime);

            int target = -1;
            for (int i = 0; i < itemss.get(2).size(); i++) {
                Object m = itemss.get(2).get(i);
                if (m instanceof Integer && (Integer) m == min) {
                    target = i;
                    break;
                }


            }

            if (target >= 0)
                mBannerScaleHelpers.get(2).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(2).getCurrentItem(), target), true);

        }, 350);
        return this;
    }

    public static SelectDateTimeDialogModel getDefaultModel() {
        return getDefaultModel(false);
    }

    /**
     * Builds a model holding only days: TimeUtil.getNextDay(0), (1) and (2), preceded by
     * TimeUtil.getLastDay(1) when isOnlyOne is true, giving four entries instead of three. Hours
     * and minutes are not set here.
     */
    public static SelectDateTimeDialogModel getDefaultModel(boolean isOnlyOne) {
        SelectDateTimeDialogModel model = new SelectDateTimeDialogModel();
        model.setDays(new ArrayList<Long>() {
            {
                if (isOnlyOne)
                    add(TimeUtil.getLastDay(1));
                int size1 = 3;
                for (int i = 0; i < size1; i++) {
                    add(TimeUtil.getNextDay(i));
                }
            }
        });
        return model;
    }

    /**
     * @param hourInt    判断的hour
     * @param offsetTime 相当当前的时间偏移量
     */
    public static boolean isAfterNowForHour(int hourInt, long offsetTime) {
        // Reads hour and minute of now plus offsetTime. Past minute 50 the current hour counts as
        // used up, so hourInt must be at least the next hour: at 14:55 hour 14 gives false and 15
        // true, while at 14:30 hour 14 already gives true.
        int hour = Integer.valueOf(longToString(System.currentTimeMillis() + offsetTime, "HH"));
        int min = Integer.valueOf(longToString(System.currentTimeMillis() + offsetTime, "mm"));
        if (min > 50) {
            if (hour + 1 <= hourInt) {
                return true;
            }
        } else if (hour <= hourInt) {
            return true;
        }
        return false;
    }


    /**
     * @param offsetTime 毫秒
     */
    public static boolean isAfterNowForMins(int mins, long offsetTime) {
        return isAfterNowForMins(mins, offsetTime, false);
    }

    /**
     * With onlyMin the check uses the minute alone: false when the current minute plus offset is
     * past mins, so at xx:20 mins 20 passes and 15 fails. Otherwise isAfterNowForHour must pass
     * for mins first; then past minute 50 only mins 0 passes, and below it mins must not be under
     * the current minute.
     */
    public static boolean isAfterNowForMins(int mins, long offsetTime, boolean onlyMin) {
        if (onlyMin) {
            int minute = Integer.valueOf(longToString(System.currentTimeMillis() + offsetTime, "mm"));
            if (minute > mins) {
                return false;
            }
        } else if (isAfterNowForHour(mins, offsetTime)) {
            int minute = Integer.valueOf(longToString(System.currentTimeMillis() + offsetTime, "mm"));
            if (minute > 50) {
                if (mins != 0) {
                    return false;
                }
            } else if (minute > mins) {
                return false;
            }

        } else {
            return false;
        }
        return true;
    }

    /**
     * 判断是否应该第三个位置第几个item ,只受前item是否隐藏影响
     */
    private int getIndexForThree(int begin, int target) {
        // Shifts the target one row up when the helper sits past it and one row down otherwise:
        // from current 5 to target 2 gives 1, from current 2 to target 4 gives 5.
        if (begin > target) {//首item隐藏
            return target - 1;
        } else {
            return target + 1;
        }
    }


    public static long getLongForMins(int mins) {
        // Converts minutes to milliseconds, so 15 gives 15 * 60 * 1000 = 900000.
        long time = mins * 60 * 1000;
        return time;
    }

    public enum Type {
        DAY,
        HOUR,
        MIN,
    }

    /**
     * Each setter returns the builder for chaining; build hands the whole builder to the private
     * constructor, which reads the model, texts, max height, cancel flag and listener from it.
     */
    public static final class Builder<T> {
        private boolean mCancelable = false;
        private int listMaxHeight = 0;
        private Context context;
        private String titleName;
        private String infoName;
        private OnItemClick onItemClick;
        private SelectDateTimeDialogModel model;
        private long startTime;
        private long endTime;


        public Builder(Context ctx) {
            context = ctx;
        }

        public Builder setStartTime(long time) {
            startTime = time;
            return this;
        }

        public Builder setEndTime(long time) {
            endTime = time;
            return this;
        }

        public Builder setModel(SelectDateTimeDialogModel model) {
            this.model = model;
            return this;
        }

        public Builder setMCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }


        public SelectDateTimeDialogForTaxi build() {
            return new SelectDateTimeDialogForTaxi(this);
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
}
