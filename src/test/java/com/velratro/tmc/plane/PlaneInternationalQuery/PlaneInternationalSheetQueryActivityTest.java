/*
 * Drives the international flight request sheet end to end under Robolectric, starting from the
 * signed-in home screen that the setup opens before each test. Pickers for cities, countries, the
 * calendar and fellow travellers are each built by hand from the for-result intent the sheet
 * queued, and their result is fed back to the sheet through receiveResult. Time moves in small
 * slices of the main looper's clock plus short real sleeps, so replies from the backend can arrive
 * between checks. until and next poll with the same bounded loop, and the field accessors always
 * read the first row of a list.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.common.CountriesActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.InterNationalCityActivity;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.plane.FlightScreens;
import com.velratro.tmc.train.bean.CitiesBean;
import com.velratro.tmc.utils.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * International flight requests, from the home tile 国际需求单: filled in (cities from the city
 * list, the traveller's nationality from the country list), submitted, listed on the personal
 * tab and one of the stand-in's quotations for it confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaneInternationalSheetQueryActivityTest {

    /**
     * Kept for the second test, which reaches the order list from the same home screen.
     */
    private IndexActivity home;
    private PlaneInternationalSheetQueryActivity sheet;

    /**
     * Runs before every test, so each one starts on a freshly built request sheet.
     */
    @Before
    public void openTheRequestFromTheHomeTile() throws Exception {
        home = Screens.home("XL0001", "zhangsan", "123456");
        View tile = Screens.tileView(home, "国际需求单");
        // Lets the home screen finish loading before its tile is tapped. That is 1.5 seconds of
        // looper time.
        idle(15);
        tile.performClick();
        // The sheet is built from the exact intent the tile started, so its extras match what the
        // app sent.
        sheet = Robolectric.buildActivity(PlaneInternationalSheetQueryActivity.class, next(home, PlaneInternationalSheetQueryActivity.class)).setup().get();
        idle(10);
    }

    /**
     * Each step moves the main looper's clock 100 ms and then sleeps 30 ms of real time so work on
     * other threads can post back. For example, idle(10) is one second of looper time and about
     * 300 ms of wall time.
     */
    static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /**
     * Polls up to 300 single steps (30 s of looper time). Then it checks once more and fails the
     * test if the condition still is not met.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            idle(1);
        }
        assertTrue("condition not reached", condition.call());
    }

    /**
     * Pops started intents off the activity's queue until one names the wanted class. Intents for
     * other screens are thrown away without idling, and only an empty queue spends a time step. It
     * gives up after 300 polls.
     */
    static Intent next(Activity activity, Class<?> screen) throws Exception {
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
            if (intent == null) {
                idle(1);
            }
        }
        throw new AssertionError("not started: " + screen);
    }

    /**
     * The text shown by one of the activity's dialog fragments, or null.
     */
    static View shown(FragmentActivity activity, String text) {
        // Searches each fragment's own view first, then the window of any dialog fragment. It
        // returns the first match found.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && SignIn.withText(fragment.getView(), text) != null) {
                return SignIn.withText(fragment.getView(), text);
            }
            if (fragment instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) fragment).getDialog() != null) {
                View found = SignIn.withText(((android.support.v4.app.DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a field that opens the city or country list and picks the row of that name there.
     */
    private void pick(View field, Class<? extends Activity> list, String name) throws Exception {
        // The click must queue a request for the named list. The loop below skips other requests
        // but has no exit if that request is missing.
        field.performClick();
        ShadowActivity.IntentForResult request = shadowOf(sheet).getNextStartedActivityForResult();
        while (!request.intent.getComponent().getClassName().equals(list.getName())) {
            request = shadowOf(sheet).getNextStartedActivityForResult();
        }
        Activity picker = Robolectric.buildActivity(list, request.intent).setup().get();
        ListView rows = picker.findViewById(R.id.hotel_city_list_lv);
        // Waits for more than one row, so a list that is still loading is not scanned too early.
        until(() -> rows.getCount() > 1);
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItemAtPosition(i);
            // City rows match on their name and country rows on their Chinese name. Only the first
            // match is clicked.
            if (row instanceof CitiesBean.CityBean && name.equals(((CitiesBean.CityBean) row).getName())
                    || row instanceof County && name.equals(((County) row).getCountryNameCn())) {
                rows.performItemClick(null, i, i);
                break;
            }
        }
        // Delivers whatever result the picker set, under the sheet's original request intent, as
        // the system would on finish.
        shadowOf(sheet).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(2);
    }

    /**
     * Taps the route's date, which opens the calendar, and picks that day there.
     */
    private void pickRouteDay(String day) throws Exception {
        // Does not tap anything itself. The caller's tap, or the sheet after an earlier pick, must
        // already have queued the calendar request.
        ShadowActivity.IntentForResult request = shadowOf(sheet).getNextStartedActivityForResult();
        while (!request.intent.getComponent().getClassName().equals(CldActivity.class.getName())) {
            request = shadowOf(sheet).getNextStartedActivityForResult();
        }
        CldActivity calendar = Robolectric.buildActivity(CldActivity.class, request.intent).setup().get();
        RecyclerView days = calendar.findViewById(R.id.cld_days);
        RecyclerView.Adapter adapter = days.getAdapter();
        // Builds and binds a holder for every position rather than reading laid-out children, so
        // days off screen are reachable too. Cells are matched by their content description
        // against the day string.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder cell = adapter.createViewHolder(days, adapter.getItemViewType(i));
            adapter.bindViewHolder(cell, i);
            if (day.equals(cell.itemView.getContentDescription())) {
                cell.itemView.performClick();
                break;
            }
        }
        shadowOf(sheet).receiveResult(request.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        idle(2);
    }

    /**
     * Expects the latest dialog to be an AlertDialog and accepts its preset date with the positive
     * button.
     */
    private static void confirmDate() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(2);
    }

    private View route(int id) {
        // The routes list lives in the fragment hosted in routesFrameLayout. Only its first route
        // row is read, and that row must already be laid out.
        RecyclerView routes = sheet.getSupportFragmentManager().findFragmentById(R.id.routesFrameLayout).getView().findViewById(R.id.listView);
        return routes.getChildAt(0).findViewById(id);
    }

    private View traveller(int id) {
        // The first traveller row, which the sheet fills before any traveller is added.
        return ((RecyclerView) sheet.findViewById(R.id.psg_rv)).getChildAt(0).findViewById(id);
    }

    private void submit() throws Exception {
        sheet.findViewById(R.id.plane_international_submit_ll).performClick();
        idle(3);
    }

    /**
     * Submits three times with the sheet only partly filled. Each time a different prompt is
     * expected: cities in a fragment or dialog, nationality as a toast, and the date as a prompt
     * again. The create count read before and after proves that no request reached the backend.
     */
    @Test
    public void aRequestWantsItsCitiesTheTravellersNationalityAndAClosingDate() throws Exception {
        int sent = Backend.start().requests("air/inquiry/create");
        submit();
        assertNotNull(shown(sheet, "请选择出发/到达城市，以便我们更好的为您预订"));

        pick(route(R.id.plane_home_from), InterNationalCityActivity.class, "上海");
        pick(route(R.id.plane_home_to), InterNationalCityActivity.class, "新加坡");
        submit();
        assertEquals("请选择出行人国籍", ShadowToast.getTextOfLatestToast());

        pick(traveller(R.id.nationalityTv), CountriesActivity.class, "中国");
        traveller(R.id.validityTv).performClick();
        confirmDate();
        submit();
        // The closing-date field is left untouched here, unlike in the full submit below.
        assertNotNull(shown(sheet, "请选择询价单有效期"));
        assertEquals(sent, Backend.start().requests("air/inquiry/create"));
    }

    /**
     * Fills every field, including the closing date, submits, and then follows the request through
     * the order list, its detail and the quotation list.
     */
    @Test
    public void aSubmittedRequestIsListedAndOneOfItsQuotationsConfirmed() throws Exception {
        pick(route(R.id.plane_home_from), InterNationalCityActivity.class, "北京");
        pick(route(R.id.plane_home_to), InterNationalCityActivity.class, "东京");
        pick(traveller(R.id.nationalityTv), CountriesActivity.class, "中国");
        traveller(R.id.validityTv).performClick();
        confirmDate();
        sheet.findViewById(R.id.plane_international_closing_date_tv).performClick();
        confirmDate();
        submit();
        String orderNo = next(sheet, SubmitResultActivity.class).getStringExtra("orderNo");
        // New request numbers begin with INQ.
        assertTrue(orderNo, orderNo.startsWith("INQ"));

        Screens.ordersEntry(home, "国际需求单").performClick();
        Activity list = Robolectric.buildActivity(PlaneInterSheetListActivity.class, next(home, PlaneInterSheetListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.interSheetRecyclerView);
        until(() -> SignIn.rowWithText(rows, orderNo) != null);
        // The listed row shows both cities and the traveller's name.
        assertTrue(SignIn.texts(SignIn.rowWithText(rows, orderNo)).containsAll(java.util.Arrays.asList("北京", "东京", "张三")));

        SignIn.rowWithText(rows, orderNo).performClick();
        Intent opened = next(list, PlaneInterNationalDetailActivity.class);
        Activity detail = Robolectric.buildActivity(PlaneInterNationalDetailActivity.class, opened).setup().get();
        // The bottom bar with the quotation button only appears once the detail has loaded.
        until(() -> detail.findViewById(R.id.bottomLayout).getVisibility() == View.VISIBLE);
        FlightScreens.tap(detail.getWindow().getDecorView(), "选择报价方案");
        Activity prices = Robolectric.buildActivity(PlaneInterNationalPriceListActivity.class, next(detail, PlaneInterNationalPriceListActivity.class)).setup().get();
        RecyclerView quotations = prices.findViewById(R.id.priceListView);
        until(() -> quotations.getChildCount() > 0);
        assertTrue(SignIn.texts(quotations).contains("北京 首都国际机场"));
        FlightScreens.tap(prices.getWindow().getDecorView(), "确认报价方案");
        // Confirming with no quotation selected only shows a toast and starts nothing.
        assertEquals("请您选择报价方案！", ShadowToast.getTextOfLatestToast());
        quotations.getChildAt(0).performClick();
        FlightScreens.tap(prices.getWindow().getDecorView(), "确认报价方案");
        // A confirmed quotation opens the result screen with type 2.
        assertEquals("2", next(prices, SubmitResultActivity.class).getStringExtra("type"));

        // Rebuilt from the same intent so that it loads the order's new state. The order number
        // line serves as the signal that loading is done.
        Activity chosen = Robolectric.buildActivity(PlaneInterNationalDetailActivity.class, opened).setup().get();
        until(() -> SignIn.texts(chosen.getWindow().getDecorView()).contains("订单编号：" + orderNo));
        // Once a quotation is confirmed, the bottom bar is hidden and the chosen price card is
        // shown.
        assertEquals(View.GONE, chosen.findViewById(R.id.bottomLayout).getVisibility());
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.priceCard).getVisibility());
    }

    @Test
    public void aOneWayRouteKeepsItsDepartureDateWhenALaterReturnDateIsPicked() throws Exception {
        // The departure is three days from today and the return ten days, so the return always
        // falls after the departure.
        String departure = TimeUtils.getLaterDay(TimeUtils.getToday(), 3);
        route(R.id.plane_home_date_start).performClick();
        pickRouteDay(departure);
        // the calendar opens again for the return date
        pickRouteDay(TimeUtils.getLaterDay(TimeUtils.getToday(), 10));
        // The start field shows the departure in the form MM月dd日, not the later return date.
        assertEquals(TimeUtils.get(departure, "MM月dd日"), ((TextView) route(R.id.plane_home_date_start)).getText().toString());
    }

    /**
     * Adds a second staff member through the passenger picker, then switches that person's
     * document type to 护照.
     */
    @Test
    public void anotherTravellersDocumentTypeDoesNotTakeTheSignedInUsersNumber() throws Exception {
        sheet.findViewById(R.id.add_people_btn).performClick();
        // Skips any other queued requests until the one for the passenger list.
        ShadowActivity.IntentForResult request = shadowOf(sheet).getNextStartedActivityForResult();
        while (!request.intent.getComponent().getClassName().equals(PassengerListNewActivity.class.getName())) {
            request = shadowOf(sheet).getNextStartedActivityForResult();
        }
        Activity people = Robolectric.buildActivity(PassengerListNewActivity.class, request.intent).setup().get();
        ListView staff = people.findViewById(R.id.lv_passenger_new_list);
        until(() -> staff.getCount() > 0);
        // The department row is tapped first, apparently to open its staff, before the person's
        // row is tapped.
        FlightScreens.clickRow(staff, "技术部");
        FlightScreens.clickRow(staff, "李四");
        people.findViewById(R.id.psg_list_sure).performClick();
        shadowOf(sheet).receiveResult(request.intent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        idle(3);
        RecyclerView travellers = sheet.findViewById(R.id.psg_rv);
        assertNotNull(SignIn.scrolledToRowWithText(travellers, "李四"));

        // the first tap fetches 李四's document types, the second shows them; 张三 holds a 护照
        SignIn.scrolledToRowWithText(travellers, "李四").findViewById(R.id.certTypeTv).performClick();
        idle(5);
        SignIn.scrolledToRowWithText(travellers, "李四").findViewById(R.id.certTypeTv).performClick();
        idle(2);
        // Picks 护照 from the document type dialog shown by the second tap.
        FlightScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "护照");
        idle(2);
        // The row is looked up again after the pick, since the list may have rebound its views.
        View lisi = SignIn.scrolledToRowWithText(travellers, "李四");
        assertEquals("护照", ((TextView) lisi.findViewById(R.id.certTypeTv)).getText().toString());
        // The number field stays empty, so the signed-in user's passport number is not copied onto
        // the added traveller.
        assertEquals("", ((TextView) lisi.findViewById(R.id.certNoTv)).getText().toString());
    }
}
