package com.velratro.tmc.hotel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the steps of a hotel booking as a user takes them, from the home screen's 酒店 tile
 * to the booking page, each screen built from the intent its opener started.
 */
final class HotelSteps {

    /**
     * The intent that started the screen next() built last.
     */
    static Intent started;

    /**
     * Holds only static steps and is never instantiated.
     */
    private HotelSteps() {
    }

    /**
     * Runs the main looper, with its frames, until the condition holds.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        // Each check first runs 20 ms of main-looper time, so posted work and delayed frames land
        // before the condition is read. waitShown relies on a timeout surfacing as an
        // AssertionError.
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /**
     * Lets a second go by, as between two taps of a user (the screens ignore faster taps, by the
     * wall clock).
     */
    static void pause() throws InterruptedException {
        // Both clocks must move. The looper's runs posted work, and the real sleep is needed
        // because the tap guard reads the wall clock. Without the sleep, the next tap would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
    }

    /**
     * The view under root that shows the word (its text, or its hint while empty, or its
     * description) as a user sees it: shown, with a size; null when none does.
     */
    static View shown(View root, String word) {
        // A view that is not shown, or has no size yet, counts as absent. That is why callers wait
        // with until rather than look once.
        if (!root.isShown() || root.getWidth() == 0 || root.getHeight() == 0) return null;
        // An empty TextView matches by its hint and a filled one only by its text, so a typed
        // field no longer matches its hint.
        CharSequence text = root instanceof TextView ? ((TextView) root).length() > 0 ? ((TextView) root).getText() : ((TextView) root).getHint() : null;
        if (word.equals(String.valueOf(text)) || word.equals(String.valueOf(root.getContentDescription()))) return root;
        // Depth first: the first match in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * How many views under root show the word as a user sees it.
     */
    static int count(View root, String word) {
        // A ViewGroup never counts itself, only its descendants, so a container is not counted
        // alongside the child that shows the word.
        int n = root instanceof ViewGroup || shown(root, word) == null ? 0 : 1;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) n += count(((ViewGroup) root).getChildAt(i), word);
        return n;
    }

    /**
     * Re-throws with the word so a timeout names what was missing. The view is searched again
     * after the wait and returned.
     */
    private static View waitShown(View root, String word) throws Exception {
        try {
            until(() -> shown(root, word) != null);
        } catch (AssertionError e) {
            throw new AssertionError(word + " not shown", e);
        }
        return shown(root, word);
    }

    /**
     * The view of that type that the word labels (the word's view or the row holding it).
     */
    static <T extends View> T labelled(View root, String word, Class<T> type) throws Exception {
        View view = waitShown(root, word);
        while (!type.isInstance(view)) view = (View) view.getParent();
        return type.cast(view);
    }

    /**
     * Taps what shows the word, as a user does: the view itself, or the row it labels.
     */
    static void tap(View root, String word) throws Exception {
        View view = waitShown(root, word);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * The screen that from started last, as that intent builds it.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // Peeking leaves the intent in place while waiting. The get below consumes it, so the next
        // call sees only a later start.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Recorded before the asserts, so a picker's caller can hand it to answer as the request.
        started = intent;
        assertNotNull(screen.getSimpleName() + " not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start, resume and visible, as a real launch
        // does.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Hands a picker's result back to the screen that opened it.
     */
    static void answer(Activity caller, Activity picker, Intent request) {
        // The request must be the intent the caller started, since the request code is looked up
        // from it. Pass started, not a new intent.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static HotelQueryActivity query() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        Screens.tileView(home, "酒店").performClick();
        return next(home, HotelQueryActivity.class);
    }

    /**
     * Picks the city in the hotel city list.
     */
    static void city(HotelQueryActivity query, String name) throws Exception {
        // The city field's label is the current city, not a fixed word, so its present text is
        // what gets tapped.
        tap(query.getWindow().getDecorView(), ((TextView) query.findViewById(R.id.hotel_query_city_tv)).getText().toString());
        HotelNewCityListActivity picker = next(query, HotelNewCityListActivity.class);
        // Copied at once: the next call to next overwrites started.
        Intent request = started;
        ListView cities = picker.findViewById(R.id.hotel_city_list_lv);
        // The count includes the hot-city header, so more than one means real city rows have
        // arrived.
        until(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 1);
        click(cities, name);
        answer(query, picker, request);
    }

    /**
     * Picks 张三 of 技术部 in the passenger list the view opens.
     */
    static void guest(Activity screen, View opener) throws Exception {
        opener.performClick();
        PassengerListNewActivity picker = next(screen, PassengerListNewActivity.class);
        Intent request = started;
        ListView people = picker.findViewById(R.id.lv_passenger_new_list);
        until(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0);
        click(people, "技术部");
        // Tapping the department loads its people, so the person's row appears only afterwards.
        until(() -> row(people, "张三") >= 0);
        click(people, "张三");
        // The confirm button sets the picker's result, and answer must come after it.
        picker.findViewById(R.id.psg_list_sure).performClick();
        answer(screen, picker, request);
    }

    private static int row(AdapterView<?> list, String text) {
        // a list's header (the city list's hot cities) is no row
        for (int i = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0; i < list.getAdapter().getCount(); i++) {
            // getView with no view to reuse builds a fresh row, so rows off screen are found too.
            if (SignIn.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps the row of the list that shows the text.
     */
    static void click(AdapterView<?> list, String text) {
        int row = row(list, text);
        // Fails with "<text> not listed" when no row shows the text.
        assertNotNull(text + " not listed", row >= 0 ? text : null);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
    }

    /**
     * The texts of each item of the list, as its adapter shows them.
     */
    @SuppressWarnings("unchecked")
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each item is bound into a fresh holder, so items off screen are included and the
            // list's own views are left untouched.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(SignIn.texts(holder.itemView));
        }
        return rows;
    }

    /**
     * 北京 (for 张三 withGuest) for the first weeknight, searched: the hotel list with its hotels
     * loaded.
     */
    static HotelListActivity search() throws Exception {
        return search(true);
    }

    static HotelListActivity search(boolean withGuest) throws Exception {
        // The first day from today whose single night is Sunday to Thursday. Example: run on a
        // Friday, this is 2, the Sunday.
        return search(withGuest, weekdays(0, 1), 1);
    }

    /**
     * As search(withGuest), for the nights from that day on (today and one night: as the screen
     * starts).
     */
    static HotelListActivity search(boolean withGuest, int fromDay, int nights) throws Exception {
        HotelQueryActivity query = query();
        city(query, "北京");
        // The query screen starts at today for one night, so only other dates open the calendar.
        if (fromDay != 0 || nights != 1) {
            tap(query.getWindow().getDecorView(), "入住");
            CldActivity calendar = next(query, CldActivity.class);
            Intent request = started;
            pickDay(calendar, inDays(fromDay));
            // Check-in, then check-out. Example: fromDay 2 with nights 3 taps the days 2 and 5
            // days from today.
            pickDay(calendar, inDays(fromDay + nights));
            answer(query, calendar, request);
        }
        // The guest field reads 请选择入住人 until a guest is picked.
        if (withGuest) guest(query, labelled(query.getWindow().getDecorView(), "请选择入住人", TextView.class));
        tap(query.getWindow().getDecorView(), "查询");
        HotelListActivity list = next(query, HotelListActivity.class);
        RecyclerView hotels = list.findViewById(R.id.hotel_list_lv);
        until(() -> hotels.getChildCount() > 0);
        return list;
    }

    /**
     * The detail of the listed hotel with its rooms loaded.
     */
    static HotelDetailActivity detail(HotelListActivity list, String hotel) throws Exception {
        RecyclerView hotels = list.findViewById(R.id.hotel_list_lv);
        until(() -> SignIn.rowWithText(hotels, hotel) != null);
        tap(hotels, hotel);
        HotelDetailActivity detail = next(list, HotelDetailActivity.class);
        ViewGroup rooms = detail.findViewById(R.id.hotel_detail_lv);
        until(() -> rooms.getChildCount() > 0);
        return detail;
    }

    /**
     * Books the rate plan of that name: the booking page with its booking loaded.
     */
    static HotelBookActivity book(HotelDetailActivity detail, String plan) throws Exception {
        tapBook(detail, plan);
        return booking(detail);
    }

    static void tapBook(HotelDetailActivity detail, String plan) throws Exception {
        ViewGroup rooms = detail.findViewById(R.id.hotel_detail_lv);
        View row = SignIn.rowWithText(rooms, plan);
        assertNotNull(plan + " not shown", row);
        // A second between the previous tap and 预订, or the tap is ignored.
        pause();
        // Tapping within the plan's row reaches that plan's 预订, not another row's.
        tap(row, "预订");
    }

    /**
     * The booking page that the detail opens, with its booking loaded.
     */
    static HotelBookActivity booking(HotelDetailActivity detail) throws Exception {
        // Counted before the page opens, so the wait below sees an approve request made by this
        // page.
        int policies = Backend.start().requests("hotel/book/approve");
        HotelBookActivity book = next(detail, HotelBookActivity.class);
        until(() -> Backend.start().requests("hotel/book/approve") > policies);
        // Lets the first tap on the booking page through the tap guard.
        pause();
        return book;
    }

    /**
     * Taps 继续预订 (or the confirming button) of the over-standard dialog the screen shows.
     */
    static void goOn(android.support.v4.app.FragmentActivity screen) throws Exception {
        // The fragment is added before its view exists, so both must be present before the button
        // can be reached.
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("去程") != null
                && screen.getSupportFragmentManager().findFragmentByTag("去程").getView() != null);
        screen.getSupportFragmentManager().findFragmentByTag("去程").getView().findViewById(R.id.btn_submit).performClick();
    }

    /**
     * The first day, that many days on or later, from which that many nights are all Sunday to
     * Thursday nights (nights within 张三's travel standard, at the plans' weekday rates).
     */
    static int weekdays(int from, int nights) {
        // nights must be at most 5. No longer run of Sunday-to-Thursday nights exists, so a larger
        // value never returns. A night belongs to the day it starts on.
        for (int day = from; ; day++) {
            boolean weekday = true;
            for (int night = day; night < day + nights; night++) {
                int week = inDays(night).get(Calendar.DAY_OF_WEEK);
                weekday &= week != Calendar.FRIDAY && week != Calendar.SATURDAY;
            }
            if (weekday) return day;
        }
    }

    static Calendar inDays(int days) {
        // From the current moment in the default time zone, so the time of day is kept.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /**
     * Taps the day in the calendar's month, as its cell shows it.
     */
    static void pickDay(CldActivity calendar, Calendar day) {
        // The first RecyclerView, depth first, is taken to be the month grid.
        RecyclerView days = firstList(calendar.findViewById(android.R.id.content));
        RecyclerView.Adapter adapter = days.getAdapter();
        // Calendar.MONTH is zero-based, hence +1. The month is written without padding.
        String month = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月";
        boolean inMonth = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder cell = adapter.createViewHolder(days, adapter.getItemViewType(i));
            adapter.bindViewHolder(cell, i);
            String text = ((TextView) cell.itemView).getText().toString();
            // A cell containing 年 is a month header and decides whether the day cells after it are
            // in the wanted month. A day cell's number is on its first line.
            inMonth = text.contains("年") ? text.equals(month) : inMonth;
            if (inMonth && text.split("\n")[0].equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                // A day not listed taps nothing and raises no error.
                cell.itemView.performClick();
                return;
            }
        }
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the item of the list that shows the text, as its adapter shows it.
     */
    @SuppressWarnings("unchecked")
    static void clickRow(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (SignIn.texts(holder.itemView).contains(text)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }
}
