package com.velratro.tmc.plane;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.hotel.activity.HotelNewCityListActivity;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.personalcenter.fragment.PlaneOrderListFragment;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneQueryActivity;
import com.velratro.tmc.views.ItemView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the steps a user takes through the flight screens, from the home screen on, each
 * screen built from the intent the app started.
 */
public final class FlightScreens {

    private FlightScreens() {
    }

    /**
     * The screen the app started last, built from its intent.
     */
    public static <T extends Activity> T next(Class<T> screen) throws Exception {
        Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Reading the started intent also removes it, so each started screen is handed out once
        // only.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails when a different screen was started first.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so its views are ready on
        // return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks the view and hands back the screen it opens.
     */
    public static <T extends Activity> T open(View view, Class<T> screen) throws Exception {
        view.performClick();
        // Runs work posted to the main looper by the click before the started screen is looked
        // for.
        idle();
        return next(screen);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen caller started for a result, built from its intent; result(...) returns it.
     */
    public static <T extends Activity> T openForResult(Activity caller, View view, Class<T> screen) throws Exception {
        view.performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(request);
        // A start for a result is also recorded among the application's started screens. Draining
        // it here keeps a later next() from returning this same screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, request.intent).setup().get();
        REQUESTS.put(opened, request.intent);
        return opened;
    }

    /**
     * Keeps the request intent of each screen opened for a result. Weak keys let an entry go once
     * its screen is no longer held.
     */
    private static final Map<Activity, Intent> REQUESTS = new WeakHashMap<>();

    /**
     * Hands the result the finished screen set back to the screen that opened it.
     */
    public static void result(Activity caller, Activity finished) {
        // The finished screen must have come from openForResult(), so that its request intent is
        // known. receiveResult pairs the result with the caller's request by that intent.
        Intent request = REQUESTS.get(finished);
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Lets the caller act on the result before the test goes on.
        idle();
    }

    /**
     * Signs in and opens the flight search from the home screen's 机票 tile.
     */
    public static PlaneQueryActivity search(String card, String account, String password) throws Exception {
        return open(Screens.tileView(Screens.home(card, account, password), "机票"), PlaneQueryActivity.class);
    }

    /**
     * Picks a hot city in the city picker the view opens.
     */
    public static void pickCity(PlaneQueryActivity query, int field, String city) throws Exception {
        // Only the hot-city grid is searched, so the city must be one of the hot cities.
        HotelNewCityListActivity picker = openForResult(query, query.findViewById(field), HotelNewCityListActivity.class);
        GridView hot = picker.findViewById(R.id.gv_city_hot);
        Backend.waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            if (city.equals(((HotelNewCityBean.CityListBean) hot.getAdapter().getItem(i)).getNameCn())) {
                hot.performItemClick(null, i, i);
                // The picker finishes on the click, and its result is handed back at once.
                result(query, picker);
                return;
            }
        }
        throw new AssertionError("no hot city " + city);
    }

    /**
     * Searches from one city to another on the tab shown and opens the flight list.
     */
    public static PlaneListActivity flights(PlaneQueryActivity query, String from, String to) throws Exception {
        pickCity(query, R.id.plane_home_from_tv, from);
        pickCity(query, R.id.plane_home_to_tv, to);
        PlaneListActivity list = open(query.findViewById(R.id.plane_home_query_tv), PlaneListActivity.class);
        ListView flights = list.findViewById(R.id.plane_list_lv);
        // Waits for laid-out rows, not for an adapter count, so that callers can read the rows
        // straight away.
        Backend.waitUntil(() -> flights.getChildCount() > 0);
        return list;
    }

    /**
     * Clicks the row of a list (ListView) that shows the text.
     */
    public static void clickRow(AdapterView<?> list, String text) throws Exception {
        Backend.waitUntil(() -> SignIn.rowWithText(list, text) != null);
        View row = SignIn.rowWithText(list, text);
        // The position comes from the row's view. The id passed is always 0.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    /**
     * The texts of the rows of a list.
     */
    public static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" ", SignIn.texts(list.getChildAt(i))));
        }
        return rows;
    }

    /**
     * Opens the detail of a flight order from the personal tab's order list.
     */
    public static PlaneOrderDetailActivity orderDetail(String orderNo) throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        ApproveAllOrderListActivity list = open(Screens.ordersEntry(home, "机票"), ApproveAllOrderListActivity.class);
        Backend.waitUntil(() -> orderRow(list, orderNo) != null);
        return open(orderRow(list, orderNo), PlaneOrderDetailActivity.class);
    }

    /**
     * The row of the order in the first page of the list, scrolled into view.
     */
    private static View orderRow(ApproveAllOrderListActivity list, String orderNo) {
        // Every plane order fragment with a view is searched. The result is null until one of them
        // shows the order.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlaneOrderListFragment && fragment.getView() != null) {
                View row = SignIn.scrolledToRowWithText(fragment.getView().findViewById(R.id.list_view), orderNo);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Picks an entry of the project's bottom picker shown last.
     */
    public static void pick(String name) {
        ListView choices = null;
        // Only dialogs still showing are searched, and the first that shows the name wins.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View found = SignIn.withText(dialog.getWindow().getDecorView(), name);
                // Climbs from the text to the row that is a direct child of the ListView, because
                // the item click needs that row's position.
                while (found != null && !(found.getParent() instanceof ListView)) {
                    found = (View) found.getParent();
                }
                if (found != null) {
                    choices = (ListView) found.getParent();
                    choices.performItemClick(found, choices.getPositionForView(found), 0);
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no picker shows " + name);
    }

    /**
     * Taps the view under root that shows the word, as a finger does: the view, or the group
     * around it that takes the tap.
     */
    public static View tap(View root, String word) {
        View view = SignIn.withText(root, word);
        assertNotNull("no view shows " + word, view);
        // Fails unless the view is shown and laid out with a size, as a finger could not tap it
        // otherwise.
        assertTrue("no room for " + word, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // Climbs to the nearest clickable ancestor. When none is clickable, the top view reached
        // is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        return view;
    }

    /**
     * The ids of the title/content rows (ItemView) shown under root without a title.
     */
    public static List<String> untitled(View root) {
        List<String> untitled = new ArrayList<>();
        // Every ItemView counted here needs an id, because its resource entry name is looked up.
        if (root instanceof ItemView && root.isShown() && ((ItemView) root).getTitle().isEmpty()) {
            untitled.add(root.getResources().getResourceEntryName(root.getId()));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                untitled.addAll(untitled(((ViewGroup) root).getChildAt(i)));
            }
        }
        return untitled;
    }

    /**
     * The total that the bottom bar of the booking form or the order check shows.
     */
    public static String barPrice(Activity screen) {
        // The price is looked up inside the bottom bar only, so a hotel_book_price elsewhere on
        // the screen is never read.
        return ((TextView) screen.findViewById(R.id.bottomBar).findViewById(R.id.hotel_book_price)).getText().toString();
    }

    /**
     * Presses the button with the text in the dialog shown last.
     */
    public static void press(String text) {
        // Only the dialog shown last is searched.
        View button = SignIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        idle();
    }
}
