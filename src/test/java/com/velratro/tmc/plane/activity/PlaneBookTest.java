/*
 * Drives the flight booking form under Robolectric. Each test signs in, searches a route, taps a
 * flight row and then a cabin row, and lands on PlaneBook2Activity. From there it checks the
 * totals, the price-detail panel, the confirm screen, order creation and the order detail that
 * follows. The helpers chain together: form walks from the search through the list and the cabins
 * to the form, book adds a wait for the insurance card, and addPassenger takes a round trip
 * through the passenger picker with openForResult and result. The four tests cover a two-passenger
 * order, an order issued straight from its result screen, a form with no passengers being refused,
 * and when an over-standard reason is demanded.
 */
package com.velratro.tmc.plane.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.views.ItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.velratro.tmc.plane.FlightScreens.clickRow;
import static com.velratro.tmc.plane.FlightScreens.flights;
import static com.velratro.tmc.plane.FlightScreens.idle;
import static com.velratro.tmc.plane.FlightScreens.next;
import static com.velratro.tmc.plane.FlightScreens.open;
import static com.velratro.tmc.plane.FlightScreens.openForResult;
import static com.velratro.tmc.plane.FlightScreens.result;
import static com.velratro.tmc.plane.FlightScreens.search;
import static com.velratro.tmc.plane.FlightScreens.barPrice;
import static com.velratro.tmc.plane.FlightScreens.tap;
import static com.velratro.tmc.plane.FlightScreens.untitled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so that a flight's cabins and the booking form show whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PlaneBookTest {

    /**
     * 张三's booking form of a cabin of a flight from Beijing tomorrow, once it offers his company's insurances.
     */
    private static PlaneBook2Activity book(String to, String flight, String cabin) throws Exception {
        // Card XL0001 and its first account, always departing Beijing, so callers vary only the
        // destination, the flight and the cabin.
        PlaneBook2Activity book = form("XL0001", "zhangsan", "123456", "北京", to, flight, cabin);
        // Callers click an insurance row or read totals right after this returns, so the insurance
        // card must already be visible.
        Backend.waitUntil(() -> book.findViewById(R.id.baoxianCard).getVisibility() == View.VISIBLE);
        return book;
    }

    /**
     * The steps must run in this order: each next(...) takes the screen that the previous tap
     * started. clickRow matches a row by a text it shows, such as a flight name or "经济舱 5折".
     */
    private static PlaneBook2Activity form(String card, String account, String password, String from, String to, String flight, String cabin) throws Exception {
        PlaneListActivity list = flights(search(card, account, password), from, to);
        clickRow(list.findViewById(R.id.plane_list_lv), flight);
        PlaneDetailActivity cabins = next(PlaneDetailActivity.class);
        clickRow(cabins.findViewById(R.id.plane_detail_lv), cabin);
        return next(PlaneBook2Activity.class);
    }

    /**
     * The leg's row of the 明细 panel just opened, shown with a size; its texts.
     */
    private static java.util.List<String> shownLeg(android.app.Activity screen) {
        // Exactly one child is expected, so a round-trip form, whose panel has two legs, would
        // fail here. The height check proves the panel actually opened rather than being laid out
        // with no size.
        RecyclerView legs = screen.findViewById(R.id.routePricesRecyclerView);
        assertEquals(1, legs.getChildCount());
        assertTrue(legs.getChildAt(0).isShown() && legs.getChildAt(0).getHeight() > 0);
        return SignIn.texts(legs.getChildAt(0));
    }

    /**
     * Adds this employee of 技术部 as a passenger, through the passenger picker.
     */
    private static void addPassenger(PlaneBook2Activity book, String name) throws Exception {
        // openForResult taps the add-passenger field and returns the picker. The department row is
        // opened first, and only then can the employee's name be matched.
        PassengerListNewActivity people = openForResult(book, book.findViewById(R.id.plane_book_click_addpsg), PassengerListNewActivity.class);
        ListView staff = people.findViewById(R.id.lv_passenger_new_list);
        clickRow(staff, "技术部");
        clickRow(staff, name);
        // Confirming sets the picker's result, and result delivers it to the form. The count check
        // after addPassenger shows that this is what grows the passenger list.
        people.findViewById(R.id.psg_list_sure).performClick();
        result(book, people);
    }

    /**
     * findViewById returning null, or a view that is not a TextView, makes this throw instead of
     * returning text.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The form starts with the signed-in traveller as its one passenger, so adding one more gives
     * the count of two checked below.
     */
    @Test
    public void bookingTwoPassengersCreatesAnOrderWhoseDetailShowsThemAndTheTotal() throws Exception {
        PlaneBook2Activity book = book("上海", "中国国际航空CA1501", "经济舱 5折");
        RecyclerView insurances = book.findViewById(R.id.basicInsuranceRv);
        // Ticking this insurance adds its premium to each passenger's share, so the total below
        // counts it twice.
        SignIn.rowWithText(insurances, "航空意外险").performClick();

        addPassenger(book, "李四");
        assertEquals(2, ((ListView) book.findViewById(R.id.plane_book_lv)).getAdapter().getCount());
        // The approval section becoming visible is the sign that the form has finished working out
        // the price for two passengers.
        Backend.waitUntil(() -> book.findViewById(R.id.layout_approve_chose).getVisibility() == View.VISIBLE);
        // (620 fare + 110 taxes + 20 insurance + 20 service fee) x 2
        assertEquals("¥1540.00", barPrice(book));

        // untitled must return an empty list on the form, on the confirm screen and on the order
        // detail alike.
        assertEquals(Collections.emptyList(), untitled(book.getWindow().getDecorView()));
        tap(book.findViewById(R.id.bottomBar), "明细");
        // The leg row shows the fare as 620.0x2 and the taxes as two items, 50.0x2+60.0x2; their
        // 50 + 60 make the 110 per head.
        assertTrue(shownLeg(book).containsAll(java.util.Arrays.asList("620.0x2", "50.0x2+60.0x2")));
        tap(book.findViewById(R.id.bottomBar), "下一步");
        // The confirm screen must carry the same ¥1540.00 total and the same breakdown as the
        // form.
        PlaneInfoConfirmActivity check = next(PlaneInfoConfirmActivity.class);
        assertEquals("¥1540.00", barPrice(check));
        tap(check.findViewById(R.id.bottomBar), "明细");
        assertTrue(shownLeg(check).containsAll(java.util.Arrays.asList("620.0x2", "50.0x2+60.0x2")));
        assertEquals(Collections.emptyList(), untitled(check.getWindow().getDecorView()));
        tap(check.findViewById(R.id.bottomBar), "提交订单");
        // Submitting leads to the create-status screen, whose 查看订单 button opens the detail of the
        // order just made.
        PlaneCreateStatusActivity created = next(PlaneCreateStatusActivity.class);
        tap(created.getWindow().getDecorView(), "查看订单");
        PlaneOrderDetailActivity detail = next(PlaneOrderDetailActivity.class);

        // The detail shows its total without the currency sign, so it is matched as 1540.00 rather
        // than ¥1540.00.
        Backend.waitUntil(() -> "1540.00".equals(text(detail, R.id.plane_order_detail_priceall)));
        // This order still needs approval, so its status reads 审批中 rather than an issued state.
        assertEquals("审批中", text(detail, R.id.plane_order_detail_ticket_status));
        assertTrue(SignIn.texts(detail.findViewById(R.id.plane_order_detail_psg_lv)).containsAll(java.util.Arrays.asList("张三", "李四")));
        assertEquals("航空意外险", ((ItemView) detail.findViewById(R.id.plane_order_detail_ensurance)).getContent());
        assertEquals(Collections.emptyList(), untitled(detail.getWindow().getDecorView()));
    }

    @Test
    public void aCompanyPaidOrderWithoutApprovalIsIssuedFromItsResult() throws Exception {
        // A different card and account departing Shanghai, with no passenger added, so the
        // traveller books alone.
        PlaneBook2Activity book = form("XL0002", "sunqi", "sq1234", "上海", "北京", "东方航空MU5101", "经济舱 7折");
        // Waiting on ¥980.00 lets the form's price settle before 下一步 is tapped.
        Backend.waitUntil(() -> "¥980.00".equals(barPrice(book)));
        tap(book.findViewById(R.id.bottomBar), "下一步");
        PlaneInfoConfirmActivity check = next(PlaneInfoConfirmActivity.class);
        tap(check.findViewById(R.id.bottomBar), "提交订单");
        PlaneCreateStatusActivity created = next(PlaneCreateStatusActivity.class);
        // Here the result screen offers 出票 itself, and the detail is then awaited until it reads
        // 已出票.
        tap(created.getWindow().getDecorView(), "出票");
        PlaneOrderDetailActivity detail = next(PlaneOrderDetailActivity.class);
        Backend.waitUntil(() -> "已出票".equals(text(detail, R.id.plane_order_detail_ticket_status)));
    }

    @Test
    public void aFormWithoutPassengersOnlyAsksForThem() throws Exception {
        PlaneBook2Activity book = book("上海", "中国国际航空CA1501", "经济舱 7折");
        ListView passengers = book.findViewById(R.id.plane_book_lv);
        // The first visible row is the passenger filled in on opening; idle lets the deletion
        // update the list before 下一步 is tapped.
        passengers.getChildAt(0).findViewById(R.id.item_train_book_psg_del).performClick();
        idle();

        tap(book.findViewById(R.id.bottomBar), "下一步");
        assertEquals("请添加乘机人", ShadowToast.getTextOfLatestToast());
        // A null next started activity means the refused tap opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Three forms are checked. The first two are the traveller's own, on two routes within his
     * standard, so no reason row shows. In the third a second employee books first class for both
     * of them, and the stricter standard makes the reason row appear and blocks 下一步.
     */
    @Test
    public void withinTheTravellersStandardNoReasonIsAskedAndFirstClassAsksItOfTheStrictest() throws Exception {
        // 1178 km: 张三's standard there is 经济舱全价以内, a 7折 fare keeps to it
        PlaneBook2Activity within = book("上海", "中国国际航空CA1501", "经济舱 7折");
        // The approval section is awaited first, so the GONE reading is not taken before the form
        // has judged the standard.
        Backend.waitUntil(() -> within.findViewById(R.id.layout_approve_chose).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, within.findViewById(R.id.plane_send_detail_item_weiReason).getVisibility());

        // 1945 km: 张三's standard there is 可乘坐公务舱
        PlaneBook2Activity economy = book("深圳", "中国国际航空CA1301", "经济舱 7折");
        Backend.waitUntil(() -> economy.findViewById(R.id.layout_approve_chose).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, economy.findViewById(R.id.plane_send_detail_item_weiReason).getVisibility());
        // With no reason needed, 下一步 goes straight on to the confirm screen.
        tap(economy.findViewById(R.id.bottomBar), "下一步");
        next(PlaneInfoConfirmActivity.class);

        // 李四 (不限舱位) books for himself and 张三: 张三's standard, the stricter, applies
        PlaneBook2Activity book = form("XL0001", "lisi", "654321", "北京", "深圳", "中国国际航空CA1301", "头等舱 全价");
        // Adding the first traveller as the second passenger brings in his standard, which the
        // stricter rule then applies.
        addPassenger(book, "张三");
        assertEquals(2, ((ListView) book.findViewById(R.id.plane_book_lv)).getAdapter().getCount());
        Backend.waitUntil(() -> book.findViewById(R.id.plane_send_detail_item_weiReason).getVisibility() == View.VISIBLE);
        // The standard shown is the first traveller's 可乘坐公务舱, and a first-class cabin is over it.
        assertEquals("可乘坐公务舱", ((ItemView) book.findViewById(R.id.plane_send_detail_weiItem)).getContent());

        tap(book.findViewById(R.id.bottomBar), "下一步");
        // With no reason chosen, the tap only gives this toast and opens nothing.
        assertEquals("请选择超标原因", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
