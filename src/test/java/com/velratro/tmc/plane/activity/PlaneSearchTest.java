/*
 * Exercises the flight search under Robolectric. The tests cover the one-way list for tomorrow
 * with its airline filter and changes of day, the seats of each cabin over eight days, a search
 * without cities, a round trip booked as two legs at one total, and a cabin's refund and change
 * rules. Each test signs in through search, reaches PlaneListActivity through flights, and follows
 * later screens with next. The round-trip test also reads the backend's orders JSON before and
 * after submitting, to count the orders made.
 */
package com.velratro.tmc.plane.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.velratro.tmc.plane.FlightScreens.clickRow;
import static com.velratro.tmc.plane.FlightScreens.flights;
import static com.velratro.tmc.plane.FlightScreens.idle;
import static com.velratro.tmc.plane.FlightScreens.next;
import static com.velratro.tmc.plane.FlightScreens.open;
import static com.velratro.tmc.plane.FlightScreens.barPrice;
import static com.velratro.tmc.plane.FlightScreens.tap;
import static com.velratro.tmc.plane.FlightScreens.rows;
import static com.velratro.tmc.plane.FlightScreens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so that a flight's cabins and the booking form show whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PlaneSearchTest {

    /**
     * findViewById returning null, or a view that is not a TextView, makes this throw.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aOneWaySearchListsTheDaysFlightsSortedAndFilteredAndMovesDay() throws Exception {
        PlaneQueryActivity query = search("XL0001", "zhangsan", "123456");
        PlaneListActivity list = flights(query, "北京", "上海");
        ListView flights = list.findViewById(R.id.plane_list_lv);

        // A new list starts on the date TimeUtils.getTomorrow gives.
        assertEquals(TimeUtils.getTomorrow(), text(list, R.id.date_list_top_tv));
        // Two flights in the order asserted: CA1501 first with ¥620起, then MU5138.
        assertEquals(2, flights.getAdapter().getCount());
        assertTrue(rows(flights).get(0).contains("中国国际航空CA1501"));
        assertTrue(rows(flights).get(0).contains("¥620起"));
        assertTrue(rows(flights).get(1).contains("东方航空MU5138"));

        list.findViewById(R.id.plane_list_filt).performClick();
        ListView airlines = list.findViewById(R.id.plane_list_filter_lv);
        // Position 1 of the airline filter is clicked; after confirming, only the MU5138 row is
        // left.
        airlines.performItemClick(null, 1, 1);
        list.findViewById(R.id.plane_list_filter_sure).performClick();
        idle();
        assertEquals(1, flights.getAdapter().getCount());
        assertTrue(rows(flights).get(0).contains("东方航空MU5138"));

        list.findViewById(R.id.plane_list_after).performClick();
        // plane_list_after moves from tomorrow to today + 2. The wait also needs rows on screen,
        // so the count is not read from the day before.
        Backend.waitUntil(() -> TimeUtils.getLaterDay(TimeUtils.getToday(), 2).equals(text(list, R.id.date_list_top_tv)) && flights.getChildCount() > 0);
        // The filter survives the change of day: still one flight.
        assertEquals(1, flights.getAdapter().getCount());

        // the strip of days around the day shown: a day tapped is searched
        String later = TimeUtils.getLaterDay(TimeUtils.getToday(), 4);
        // The air/list request count before the tap; the wait below needs it exceeded, which
        // proves a new search went out.
        int searches = Backend.start().requests("air/list");
        // The cell for the day is tapped by the date string from index 8 on.
        tap(list.findViewById(R.id.dateSelectView), later.substring(8));
        Backend.waitUntil(() -> Backend.start().requests("air/list") > searches && flights.getChildCount() > 0);
        assertEquals(later, text(list, R.id.date_list_top_tv));
        // The date button opens the calendar screen.
        tap(list.findViewById(R.id.selectDateBtn), "选择日期");
        next(CldActivity.class);
    }

    @Test
    public void eachCabinOfferedOverAWeekHasASeat() throws Exception {
        PlaneListActivity list = flights(search("XL0001", "zhangsan", "123456"), "北京", "上海");
        ListView flights = list.findViewById(R.id.plane_list_lv);
        // a week from tomorrow, each day's search read whole (its loading dialog gone)
        for (int day = 1; day <= 8; day++) {
            String shown = TimeUtils.getLaterDay(TimeUtils.getToday(), day);
            Backend.waitUntil(() -> shown.equals(text(list, R.id.date_list_top_tv)) && !ShadowDialog.getLatestDialog().isShowing());
            clickRow(flights, "中国国际航空CA1501");
            ListView cabins = next(PlaneDetailActivity.class).findViewById(R.id.plane_detail_lv);
            for (int i = 0; i < cabins.getAdapter().getCount(); i++) {
                // Each row is built with the adapter's getView, so cabins below the visible part
                // of the list are checked too.
                TextView seats = cabins.getAdapter().getView(i, null, cabins).findViewById(R.id.item_plane_detail_seatnum);
                // On failure, the message names the day and the seat text of the failing cabin.
                assertFalse(shown + " " + seats.getText(), seats.getText().toString().startsWith("0"));
            }
            // The day moves on only after it has been read, so the next pass waits for the
            // following date.
            list.findViewById(R.id.plane_list_after).performClick();
        }
    }

    @Test
    public void aSearchWithoutCitiesOnlyAsksForThem() throws Exception {
        PlaneQueryActivity query = search("XL0001", "zhangsan", "123456");
        query.findViewById(R.id.plane_home_query_tv).performClick();

        // Tapping search with no cities chosen only shows this toast and starts nothing.
        assertEquals("请选择出发和到达城市", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRoundTripPicksTheReturnFlightAfterTheOutboundCabinAndBooksBothAtOneTotal() throws Exception {
        PlaneQueryActivity query = search("XL0001", "zhangsan", "123456");
        // Switches to round trip; idle lets the change apply before flights runs the search.
        query.findViewById(R.id.plane_home_wf_rb).performClick();
        idle();
        PlaneListActivity out = flights(query, "北京", "上海");
        clickRow(out.findViewById(R.id.plane_list_lv), "中国国际航空CA1501");
        PlaneDetailActivity outCabins = next(PlaneDetailActivity.class);
        clickRow(outCabins.findViewById(R.id.plane_detail_lv), "经济舱 5折");

        // After the outbound cabin, a second list opens for the return, labelled 返程 and dated
        // today + 2, the day after the outbound.
        PlaneListActivity back = next(PlaneListActivity.class);
        ListView backFlights = back.findViewById(R.id.plane_list_lv);
        Backend.waitUntil(() -> backFlights.getChildCount() > 0);
        assertEquals("返程", text(back, R.id.type_tv));
        assertEquals(TimeUtils.getLaterDay(TimeUtils.getToday(), 2), text(back, R.id.date_list_top_tv));
        assertTrue(rows(backFlights).get(0).contains("东方航空MU5101"));
        clickRow(backFlights, "东方航空MU5101");
        PlaneDetailActivity backCabins = next(PlaneDetailActivity.class);
        clickRow(backCabins.findViewById(R.id.plane_detail_lv), "经济舱 5折");

        PlaneBook2Activity book = next(PlaneBook2Activity.class);
        // Both legs appear on the form, each on its own card.
        assertTrue(SignIn.texts(book.findViewById(R.id.plane_book_cardview1)).contains("中国国际航空CA1501"));
        assertTrue(SignIn.texts(book.findViewById(R.id.plane_book_cardview2)).contains("东方航空MU5101"));
        // a direct flight at a plain fare: no low-fare label, no shared-flight row
        assertFalse(SignIn.withText(book.findViewById(R.id.plane_book_cardview1), "低价").isShown());
        assertFalse(book.findViewById(R.id.plane_book_cardview1).findViewById(R.id.plane_detail_share_ll).isShown());
        // 620 + 620 fares, 110 + 110 taxes and 20 + 20 service fee (one a ticket) for the one passenger
        Backend.waitUntil(() -> "¥1500.00".equals(barPrice(book)));
        // 明细 lists one price row per leg, two here.
        tap(book.findViewById(R.id.bottomBar), "明细");
        assertEquals(2, ((RecyclerView) book.findViewById(R.id.routePricesRecyclerView)).getAdapter().getItemCount());

        tap(book.findViewById(R.id.bottomBar), "下一步");
        PlaneInfoConfirmActivity check = next(PlaneInfoConfirmActivity.class);
        assertEquals("¥1500.00", barPrice(check));
        // The order count before submitting. Afterwards it must have grown by exactly two, and the
        // two new totalPrice values must add to 1500.0 within 0.001.
        int before = JsonParser.parseString(Backend.start().backend().ordersJson()).getAsJsonArray().size();
        tap(check.findViewById(R.id.bottomBar), "提交订单");
        next(PlaneCreateStatusActivity.class);
        // the stand-in books each leg as an order
        JsonArray orders = JsonParser.parseString(Backend.start().backend().ordersJson()).getAsJsonArray();
        assertEquals(before + 2, orders.size());
        assertEquals(1500.0, orders.get(before).getAsJsonObject().get("totalPrice").getAsDouble()
                + orders.get(before + 1).getAsJsonObject().get("totalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void aCabinsRulesShowTheRefundAndChangeFeesOfItsFare() throws Exception {
        PlaneListActivity list = flights(search("XL0001", "zhangsan", "123456"), "北京", "上海");
        clickRow(list.findViewById(R.id.plane_list_lv), "中国国际航空CA1501");
        PlaneDetailActivity cabins = next(PlaneDetailActivity.class);
        // The tap lands on the 7折 row's 退改签说明 link rather than the row, since a row click opens
        // the booking form.
        tap(SignIn.rowWithText(cabins.findViewById(R.id.plane_detail_lv), "经济舱 7折"), "退改签说明");
        PlanTuiGaiQianActivity rules = next(PlanTuiGaiQianActivity.class);

        ListView refund = rules.findViewById(R.id.plane_rule_refund_lv);
        ListView change = rules.findViewById(R.id.plane_rule_change_lv);
        // Both lists must hold two rows each before their texts are read.
        Backend.waitUntil(() -> refund.getChildCount() == 2 && change.getChildCount() == 2);
        // 10% and 20% of the 870 fare to refund, 5% and 10% to change
        assertTrue(rows(refund).get(0).contains("¥87.0/人"));
        assertTrue(rows(refund).get(1).contains("¥174.0/人"));
        assertTrue(rows(change).get(0).contains("¥43.5/人"));
        // This discounted cabin reads 不得签转, where the full-fare order detail shows 可签转.
        assertEquals("不得签转", text(rules, R.id.tv_change_condition));
    }
}
