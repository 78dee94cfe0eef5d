/*
 * Shows a bottom-sheet picker with three scrolling wheels for day, hour and minute, and reports
 * the centred values to a listener. The Builder hands over a SelectDateTimeDialogModel, which
 * supplies the day, hour and minute lists and receives the selected positions; onCreate refuses to
 * run without it. Each wheel shows its model list padded with an empty string at both ends, and a
 * BannerScaleHelper per wheel reports the centred item. Picking a day rebuilds the hour and minute
 * lists, and picking an hour rebuilds the minutes, so the wheels must be set up in day, hour,
 * minute order. The submit button formats the chosen values as "yyyy-MM-dd HH:mm", or as the day
 * alone. Static helpers build a default one-week model and compare hours and minutes against the
 * current time shifted by an offset.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelper;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SelectDateTimeDialog<T> extends MyBottomSheetDialog {
    private static final String TAG = "SelectDateTimeDialog";

    private String titleName;   //标题
    private Context context;

    /**
     * setTitleName null-checks this view because the constructor calls it before onCreate has
     * bound the layout.
     */
    TextView titleTv;   //标题TextView
    TextView cancelBtn; //取消按钮
    TextView submitBtn; //确定按钮
    /**
     * Supplies all three wheel lists and stores the selected positions that later rebuilds read;
     * it must be set before onCreate runs.
     */
    private SelectDateTimeDialogModel model;
    private OnItemAllClickListener onItemClick; //取消和确定点击事件
    LinearLayout linearLayout2;
    View divider;
    private boolean showBottomBar = false;

    BannerRecyclerView dayRecyclerView;
    BannerRecyclerView hourRecyclerView;
    BannerRecyclerView minRecyclerView;
    View selectLine1, selectLine2;
    private long startTime;
    private long endTime;
    View dayView;
    View hourView;
    View minView;

    /**
     * Copies the builder's settings into the dialog; the model copied here is what onCreate later
     * requires.
     */
    private SelectDateTimeDialog(Builder builder) {
        super(builder.context);
        setmCancelable(builder.mCancelable);
        setmCancelable(builder.mCancelable);
        setContext(builder.context);
        setTitleName(builder.titleName);
        setListMaxHeight(builder.listMaxHeight);
        setOnItemClick(builder.onItemClick);
        setModel(builder.model);
        mIsBackGroudTransparent = true;
    }

    /**
     * Copies only the context, so model stays null and onCreate throws unless setModel is called
     * before the dialog is shown.
     */
    public SelectDateTimeDialog(Builder builder, String title) {
        super(builder.context);
        setContext(builder.context);
    }

    /**
     * These parallel lists all use index 0 for day, 1 for hour and 2 for minute, which is the
     * order the recyclers are added in onCreate.
     */
    private ArrayList<BannerRecyclerView> recyclerViews = new ArrayList<>();
    private ArrayList<Items> itemss = new ArrayList<>();
    private ArrayList<MultiTypeAdapter> adapters = new ArrayList<>();
    private ArrayList<BannerScaleHelper> scaleHelpers = new ArrayList<>();
    private ArrayList<BannerScaleHelper> mBannerScaleHelpers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog_date_time);

        // Runs after setContentView so the bound views exist in the window.
        ButterKnife.bind(this);


        // This add order fixes the 0/1/2 indexing that every later get(0), get(1) and get(2)
        // relies on.
        recyclerViews.add(dayRecyclerView);
        recyclerViews.add(hourRecyclerView);
        recyclerViews.add(minRecyclerView);

        // The check must come before the addDayDatas, addHourDatas and addMinDatas calls below,
        // which read the model's lists.
        Objects.requireNonNull(model, "SelectDateTimeDialogModel can not be null");

        // Each wheel gets its own Items list and adapter; String is registered on every adapter so
        // the empty padding entries have a view.
        for (BannerRecyclerView recyclerView : recyclerViews) {
            Items items = new Items();
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(String.class, new EmptyItemViewHolder());
            adapters.add(adapter);
            itemss.add(items);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }

        // Tapping a day item passes the day wheel to setScrollView; the hour and minute holders
        // below do the same for their own wheels.
        DayItemViewHolder dayItemViewHolder = new DayItemViewHolder(new OnItemClick<Long>() {
            @Override
            public void onClick(Long Long) {
                super.onClick(Long);
                setScrollView(dayRecyclerView);
            }
        });

        DefaultItemViewHolder hourItemViewHolder = new DefaultItemViewHolder("时", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer Integer) {
                super.onClick(Integer);
                setScrollView(hourRecyclerView);
            }
        });
        DefaultItemViewHolder minItemViewHolder = new DefaultItemViewHolder("分", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer Integer) {
                super.onClick(Integer);
                setScrollView(minRecyclerView);
            }
        });

        // One helper per wheel; it reports the centred position and is the source getSelectPos
        // reads from.
        BannerScaleHelper helper = new BannerScaleHelper();
        helper.setTop(true);
        helper.attachToRecyclerView(recyclerViews.get(0));
        mBannerScaleHelpers.add(helper);
        BannerScaleHelper helper2 = new BannerScaleHelper();
        helper2.setTop(true);
        helper2.attachToRecyclerView(recyclerViews.get(1));
        mBannerScaleHelpers.add(helper2);
        BannerScaleHelper helper3 = new BannerScaleHelper();
        helper3.setTop(true);
        helper3.attachToRecyclerView(recyclerViews.get(2));
        mBannerScaleHelpers.add(helper3);

        // Real entries are told apart from the "" padding by class: days are Long millisecond
        // times, while hours and minutes are Integers.
        adapters.get(0).register(Long.class, dayItemViewHolder);

        adapters.get(1).register(Integer.class, hourItemViewHolder);

        adapters.get(2).register(Integer.class, minItemViewHolder);

        // Each recycler needs its own LayoutManager because RecyclerView does not allow one
        // manager to be attached to two views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerViews.get(0).setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setAutoMeasureEnabled(true);
        recyclerViews.get(1).setLayoutManager(linearLayoutManager2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setAutoMeasureEnabled(true);
        recyclerViews.get(2).setLayoutManager(linearLayoutManager3);

        addDayDatas(itemss.get(0));
        addHourDatas(itemss.get(1));
        addMinDatas(itemss.get(2));

        // Fewer than 3 entries means only the two padding strings are present, so the model list
        // is empty and the wheel and its view are hidden. Example: no minutes gives ["", ""], size
        // 2, so the minute wheel becomes GONE.
        ViewUtil.setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
        ViewUtil.setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
        ViewUtil.setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
        NiceUtil.forEach(mBannerScaleHelpers, item -> item.setItemViewAnimeListener(BannerScaleHelper.ItemViewAnimeAlphaListener));
        NiceUtil.forEach(MultiTypeAdapter::notifyDataSetChanged, adapters);
        setTitleName(titleName);
        // Without a listener neither button gets a click handler, so neither one dismisses the
        // dialog.
        if (Utils.isNotNull(onItemClick))
            cancelBtn.setOnClickListener(v -> {
                onItemClick.onCancelClick("").onClick(v);
                dismiss();
            });

        if (Utils.isNotNull(onItemClick))
            submitBtn.setOnClickListener(v -> {
                onItemClick.onSubmitClick(getSelectPos()).onClick(v);
                dismiss();
            });

        // Returning false leaves the touch unconsumed, so the wheel still scrolls; the listener
        // only passes the touched wheel to setScrollView first.
        hourView.setOnTouchListener((view, motionEvent) -> {
            Log.i(TAG, "hour:");
            setScrollView(hourRecyclerView);
            return false;
        });
        minView.setOnTouchListener((view, motionEvent) -> {
            Log.i(TAG, "min:");
            setScrollView(minRecyclerView);
            return false;
        });
        dayView.setOnTouchListener((view, motionEvent) -> {
            Log.i(TAG, "day:");
            setScrollView(dayRecyclerView);
            return false;
        });
        // The helper's position counts the leading padding, so subtracting 1 gives the model
        // index; for example, position 1 is the first real day, model index 0. The hour and minute
        // lists are then rebuilt from the model, and the visibility checks run again.
        helper.setCurrentItemCallBack(currentItem -> {
            model.setDaySelectPosetion(currentItem - 1);
            addHourDatas(itemss.get(1));
            addMinDatas(itemss.get(2));
            adapters.get(1).notifyDataSetChanged();
            adapters.get(2).notifyDataSetChanged();
            ViewUtil.setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
            ViewUtil.setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
            ViewUtil.setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
        });
        // After the minutes are rebuilt for the new hour, an empty minute list makes the wheel
        // jump one hour on and record currentItem as the new index. Example: position 3 with no
        // minutes moves to position 4 and records index 3, then rebuilds the minutes again.
        helper2.setCurrentItemCallBack(currentItem -> {
            System.out.println("eeeeeeeeeeeeeee" + currentItem);
            model.setHourSelectPosetion(currentItem - 1);
            addMinDatas(itemss.get(2));
            if (itemss.get(2).size() < 3) {
                helper2.setCurrentItem(currentItem + 1);
                model.setHourSelectPosetion(currentItem);
                addMinDatas(itemss.get(2));
                adapters.get(2).notifyDataSetChanged();
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
            } else {
                adapters.get(2).notifyDataSetChanged();
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
            }
        });
        // The minute wheel affects no other list, so it only records its index.
        helper3.setCurrentItemCallBack(currentItem -> {
            model.setMinSelectPosetion(currentItem - 1);
        });
    }

    /**
     * Reads each wheel's centred entry directly by helper position, so a padding string leaves
     * that part empty. Hours and minutes below 10 get a leading zero, for example 7 becomes "07".
     * Only when both hour and minute are empty is the day returned alone; otherwise the result is
     * "day HH:mm".
     */
    private String getSelectPos() {
        Object selectDay = itemss.get(0).get(mBannerScaleHelpers.get(0).getCurrentItem());
        String day = "";
        if (selectDay instanceof Long) {
            day = TimeUtils.date2Format(new Date((Long) selectDay), "yyyy-MM-dd");
        }
        Object selectHour = itemss.get(1).get(mBannerScaleHelpers.get(1).getCurrentItem());
        String hour = "";
        if (selectHour instanceof Integer) {
            hour = String.valueOf(selectHour);
            if (hour.length() < 2) {
                hour = "0" + hour;
            }
        }
        Object selectMin = itemss.get(2).get(mBannerScaleHelpers.get(2).getCurrentItem());
        String min = "";
        if (selectMin instanceof Integer) {
            min = String.valueOf(selectMin);
            if (min.length() < 2) {
                min = "0" + min;
            }
        }
        if (hour.isEmpty() && min.isEmpty()) {
            return day;
        } else {
            return day + " " + hour + ":" + min;
        }
    }

    /**
     * Each fill helper pulls one model list: getDays here, getMinsByRole and getHoursByRole in the
     * next two.
     */
    private <T extends Items> T addDayDatas(T dayList) {
        return addDatas(dayList, model.getDays());
    }

    private <T extends Items> T addMinDatas(T minList) {
        return addDatas(minList, model.getMinsByRole());
    }

    private <T extends Items> T addHourDatas(T hoursList) {
        return addDatas(hoursList, model.getHoursByRole());
    }

    // Pads the list with an empty entry at both ends so the first and last real items can sit in the middle
    private <T extends Items, T2> T addDatas(T datas, ArrayList<T2> model) {
        // The list is cleared first, so a refill replaces the old entries; its size is always the
        // model size plus 2, for example 7 days give 9 entries.
        datas.clear();
        datas.add("");
        datas.addAll(model);
        datas.add("");
        Log.i(TAG, "addDatas: " + datas.size());
        return datas;
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int i = display.getHeight();
        return i;
    }

    public void refreshHight() {
        getScreenHeight(getContext());

        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
    }

    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns 0 when the platform does not define the status_bar_height dimension.
     */
    private int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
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
     * The value is stored even before the view exists, and onCreate applies it again later; a null
     * or empty title hides the title view.
     */
    public void setTitleName(String titleName) {
        this.titleName = titleName;
        if (Utils.isNotNull(titleTv)) {
            if (NiceUtil.isEmpty(titleName)) {
                titleTv.setVisibility(View.GONE);
            } else {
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

    private int listMaxHeight;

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
     * The dialog must be shown before the window layout is changed. The scroll is posted 250 ms
     * later on the day wheel's queue and moves every wheel to position 2, the second real entry
     * after the leading padding.
     */
    @Override
    public SelectDateTimeDialog showDialog() {
        show();
        refreshHight();
        dayRecyclerView.postDelayed(() -> {
            NiceUtil.forEach(mBannerScaleHelpers, item -> item.setCurrentItem(2, true));
        }, 250);
        return this;
    }

    /**
     * dateText must not be null, since isEmpty is called on it. A date without a time, such as
     * "yyyy-MM-dd" (10 characters, under 16), gets " 00:00" appended so it matches "yyyy-MM-dd
     * HH:mm".
     */
    public SelectDateTimeDialog showDialog(String dateText) {
        if (dateText.isEmpty()) return showDialog();
        show();
        refreshHight();
        if (dateText.length()<16) dateText=dateText+" "+"00:00";
        String finalDateText = dateText;
        dayRecyclerView.postDelayed(() -> {
            com.velratro.tmc.utils.blankj.TimeUtils.string2Date(finalDateText, "yyyy-MM-dd HH:mm");
            String dayFormatText = com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalDateText, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            // There is no break here, so if several days compare equal to the target the last
            // match wins.
            int index = -1;
            for (int i = 0; i < itemss.get(0).size(); i++) {
                Object o = itemss.get(0).get(i);
                if (o instanceof Long) {
                    Object o1 = itemss.get(0).get(i);
                    if (com.velratro.tmc.utils.blankj.TimeUtils.compareDay(dayFormatText, com.velratro.tmc.utils.blankj.TimeUtils.date2Format(new Date((Long) o1), "yyyy-MM-dd")) == 0) {
                        index = i;
                    }
                }
            }
            if (index >= 0)
                mBannerScaleHelpers.get(0).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(0).getCurrentItem(), index), true);
        }, 250);
        // The wheels are positioned at 250, 300 and 350 ms in day, hour, minute order, matching
        // the order in which a day change rebuilds the hour and minute lists.
        dayRecyclerView.postDelayed(() -> {
            // Integer.valueOf parses the two-digit field, so "09" becomes 9, which matches the
            // Integer entries in the hour list.
            int h = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalDateText, "yyyy-MM-dd HH:mm", "HH"));
            int index = -1;
            for (int i = 0; i < itemss.get(1).size(); i++) {
                if (itemss.get(1).get(i) instanceof Integer) {
                    if ((Integer) itemss.get(1).get(i) == h) {
                        index = i;
                        break;
                    }
                }
            }
            System.out.println("hhhhindex " + index);
            if (index >= 0)
                mBannerScaleHelpers.get(1).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(1).getCurrentItem(), index), true);
        }, 300);
        dayRecyclerView.postDelayed(() -> {
            int i = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalDateText, "yyyy-MM-dd HH:mm", "mm"));
            int index = -1;
            for (int j = 0; j < itemss.get(2).size(); j++) {
                Object o = itemss.get(2).get(j);
                if (o instanceof Integer) {
                    if ((Integer) o == i) {
                        index = j;
                        break;
                    }
                }
            }
            if (index >= 0)
                mBannerScaleHelpers.get(2).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(2).getCurrentItem(), index), true);
        }, 350);
        return this;
    }

    /**
     * Moves the target one step further in the direction of travel. Examples: current 2 and index
     * 5 gives 6; current 6 and index 3 gives 2; equal values count as moving forward, so current 4
     * and index 4 gives 5.
     */
    private int getIndexForThree(int currentItem, int index) {
        return currentItem > index ? index - 1 : index + 1;
    }

    /**
     * Collects the constructor settings and build() passes it to the private constructor; setModel
     * must be called, or onCreate will throw.
     */
    public static final class Builder<T> {
        private String titleName;   //标题
        private OnItemClick<T> onItemClick; //取消和确定点击事件
        private boolean mCancelable = false;
        private int listMaxHeight = 0;
        private long startTime;
        private long endTime;
        private Context context;
        private SelectDateTimeDialogModel model;

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setModel(SelectDateTimeDialogModel model) {
            this.model = model;
            return this;
        }

        public Builder setMCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public SelectDateTimeDialog build() {

            return new SelectDateTimeDialog(this);
        }


        public Builder setTitleName(String titleName) {
            this.titleName = titleName;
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

    public static SelectDateTimeDialogModel getDefaultModel() {
        return getDefaultModel(false);
    }

    /**
     * The double-brace list is an anonymous ArrayList subclass whose initializer adds
     * getNextDay(0) to getNextDay(6), preceded by getLastDay(1) when the flag is set, so the model
     * holds 7 or 8 days. Only the day list is set here.
     */
    public static SelectDateTimeDialogModel getDefaultModel(boolean isAddCurrentOfDay) {
        SelectDateTimeDialogModel model = new SelectDateTimeDialogModel();
        model.setDays(new ArrayList<Long>() {
            {
                if (isAddCurrentOfDay)
                    add(TimeUtil.getLastDay(1));
                for (int i = 0; i < 7; i++) {
                    add(TimeUtil.getNextDay(i));
                }
            }
        });
        return model;
    }

    /**
     * The comparison uses the current time shifted by min milliseconds. Past minute 50 that hour
     * no longer counts: at a shifted 14:55 only hours of 15 or more pass, and at 14:30 hours of 14
     * or more pass.
     */
    public static boolean isAfterNowForHour(int hour, long min) {
        int h = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + min, "HH"));
        int i = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + min, "mm"));
        if (i > 50) {
            return h + 1 <= hour;
        } else {
            return h <= hour;
        }
    }

    public static boolean isAfterNowForMins(int mins, long min) {
        return isAfterNowForMins(mins, min, false);
    }

    /**
     * With isCurrentMin set, only the minute field of the shifted time is compared: a minute value
     * passes when it is at or after that minute.
     */
    public static boolean isAfterNowForMins(int mins, long min, boolean isCurrentMin) {
        if (isCurrentMin) {
            return Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + min, "mm")) <= mins;
        }
        if (isAfterNowForHour(mins, min)) {
            int i = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + min, "mm"));
            if (i > 50) {
                return mins == 0;
            } else {
                return i <= mins;
            }
        }
        return false;
    }

    /**
     * The product is computed in int and then widened, so the result is correct only up to 35791
     * minutes; for example, 30 gives 1,800,000 ms.
     */
    public static long getLongForMins(int mins) {
        return mins * 60 * 1000;
    }

    public enum Type {
        DAY, HOUR, MIN
    }


}
