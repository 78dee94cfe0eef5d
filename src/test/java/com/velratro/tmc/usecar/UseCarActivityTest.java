/*
 * Runs the car booking screens end to end in Robolectric. Before each test the traveller signs in,
 * a location is given through a system property and fine-location permission is granted, and a
 * fresh UseCarActivity is built and held until its shown tab has an address. The helpers then
 * drive the flow: a place field's tap starts the address search, its result is handed back by
 * hand, a car type is confirmed, and the booking screen is built from the started intent. Booking,
 * order, map, cancel and approval screens are all built from the intents their callers started.
 * Waits run the main looper in 100 ms steps with short real sleeps, so background replies can land
 * between steps.
 */
package com.velratro.tmc.usecar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.usecar.activity.CarCityListActivity;
import com.velratro.tmc.usecar.activity.CarSearchForAirportActivity;
import com.velratro.tmc.usecar.activity.CarSearchForGDActivity;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.usecar.pages.CarOrderDetailWithMapActivity;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.carbook.CarBookActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.usecar.pages.planeNoInput.CarPlaneNoInputActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cars, as UseCarActivity opens when Android starts it, located at 天安门广场 in Beijing (the
 * Amap stand-in's tmc.location): a ride between two places found by the address search, priced by
 * the stand-in, booked, listed and cancelled; one beyond the travel policy goes to the approver.
 * The window is a phone's, 360x760 dp at 3 pixels a dp: the screens size their map paddings in
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class UseCarActivityTest {

    /**
     * The traveller's home screen from setup; the order list and the approver's sign-in start from
     * a home screen.
     */
    private IndexActivity home;
    /**
     * The car search under test; tab, forResult and the place helpers all read from it.
     */
    private UseCarActivity search;

    @Before
    public void locateAndSignIn() throws Exception {
        // Set before the search is built, as the screen built later in the Tianjin test takes a
        // new value; cleared in forgetLocation after each test.
        System.setProperty("tmc.location", "39.9055,116.3976");
        // Granted so the search does not find its location request refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home = Screens.home("XL0001", "zhangsan", "123456");
        // The home screen stores the company setting (the car use types) when its tiles come.
        Screens.tileView(home, "用车");
        search = Robolectric.buildActivity(UseCarActivity.class).setup().get();
        // Polled until the shown tab exists and its pick-up field has text, meaning the located
        // address has arrived.
        until(() -> tab() != null && tab().carLocationTvFragment.length() > 0);
        // The taps below are apart in time, as a user's are (the tap guards count taps per second).
        idle(15);
    }

    @After
    public void forgetLocation() {
        System.clearProperty("tmc.location");
    }

    /**
     * Each step moves the main looper's clock 100 ms and runs what falls due, then sleeps 30 ms of
     * real time for other threads; idle(15) is 1.5 s on the looper and about 0.45 s of real time.
     */
    static void idle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /**
     * Up to 300 steps (30 s on the looper) between checks, then one last check that fails with a
     * message if the condition still does not hold.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            idle(1);
        }
        assertTrue("condition not reached", condition.call());
    }

    /**
     * The next screen the activity started of that class (others started before it are passed).
     */
    static Intent next(Activity activity, Class<?> screen) throws Exception {
        // Screens of other classes are taken off the queue and lost; the loop only idles when the
        // queue is empty, so the 300 rounds count both kinds.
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
     * The next screen the search started for a result of that class (others before it are passed).
     */
    private ShadowActivity.IntentForResult forResult(Class<?> screen) {
        // Does not wait: the request must already be queued, and requests of other classes before
        // it are consumed.
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        while (!request.intent.getComponent().getClassName().equals(screen.getName())) {
            request = shadowOf(search).getNextStartedActivityForResult();
        }
        return request;
    }

    /**
     * The service tab shown.
     */
    private BaseCarFragment tab() {
        // Null until the pager has pages and the current fragment has a view, so callers can poll
        // it.
        android.support.v4.view.ViewPager pages = search.findViewById(R.id.car_index_viewpager);
        if (pages.getAdapter() == null || pages.getAdapter().getCount() == 0) {
            return null;
        }
        Fragment shown = ((CarQueryTabAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        return shown.getView() == null ? null : (BaseCarFragment) shown;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the field that this label shows, as a user does: the label must read a word (its text
     * or hint), and the view taken by the tap (the label or the group around it) must show with
     * a size.
     */
    private static void tap(TextView label) {
        // A field with neither text nor hint fails here before any tap.
        assertTrue("a blank field", label.length() > 0 || (label.getHint() != null && label.getHint().length() > 0));
        View taken = label;
        // Climbs to the first clickable ancestor, as a row's label is often not the clickable view
        // itself.
        while (!taken.isClickable() && taken.getParent() instanceof View) {
            taken = (View) taken.getParent();
        }
        // The message names the field by its text and hint; a hidden or zero-sized view fails as a
        // user could not tap it.
        assertTrue(label.getText() + " " + label.getHint(), taken.isShown() && taken.getWidth() > 0 && taken.getHeight() > 0);
        Screens.click(taken);
    }

    /**
     * Taps a place field, types the name into the address search and takes its first place.
     */
    private void place(TextView field, String name) throws Exception {
        tap(field);
        // The address search is started for a result, so its answer must come back through
        // receiveResult below.
        ShadowActivity.IntentForResult request = forResult(CarSearchForGDActivity.class);
        Activity places = Robolectric.buildActivity(CarSearchForGDActivity.class, request.intent).setup().get();
        ((EditText) places.findViewById(R.id.car_search_et)).setText(name);
        RecyclerView found = places.findViewById(R.id.search_content_rv);
        // The results list fills from the search reply, so it is polled rather than read at once.
        until(() -> found.getChildCount() > 0);
        found.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Robolectric does not link the two screens, so the search's result code and intent are
        // handed to the car search by hand.
        shadowOf(search).receiveResult(request.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // Lets the search reprice, and keeps the next tap apart from this one.
        idle(15);
    }

    /**
     * Books the ride between the two places with the car type the search offers first; answers
     * the booking screen.
     */
    private CarBookActivity book(String from, String to) throws Exception {
        // The pick-up field first, then the drop-off: the car types show only once both are set.
        place(tab().carLocationTvFragment, from);
        place(tab().carLeavePlaceFragment, to);
        until(() -> search.findViewById(R.id.car_type_card).getVisibility() == View.VISIBLE);
        return toBooking();
    }

    /**
     * Takes the car type offered first, going on past the policy's warning where one shows.
     */
    private CarBookActivity toBooking() throws Exception {
        Screens.click(SignIn.withText(search.findViewById(R.id.car_type_card), "确认用车"));
        idle(2);
        // The window is searched first, then each fragment's own view, which covers fragments
        // whose views are not under the activity's window.
        View goOn = SignIn.withText(search.getWindow().getDecorView().getRootView(), "继续预订");
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (goOn == null && fragment.getView() != null) {
                goOn = SignIn.withText(fragment.getView(), "继续预订");
            }
        }
        // No button means the ride is within the policy and the booking opens directly.
        if (goOn != null) {
            goOn.performClick();
        }
        // The booking screen is built from its started intent, then given time to load.
        CarBookActivity booking = Robolectric.buildActivity(CarBookActivity.class, next(search, CarBookActivity.class)).setup().get();
        idle(10);
        return booking;
    }

    /**
     * Taps 提交订单 on the booking's settlement bar.
     */
    private static void submit(CarBookActivity booking) {
        Screens.click(SignIn.withText(booking.findViewById(R.id.bottom_filter_bar), "提交订单"));
    }

    @Test
    public void aCarGroupAndPlatformTappedAreBookedAtThePriceShownListedAndCancelledWithAReason() throws Exception {
        place(tab().carLocationTvFragment, "天安门广场");
        place(tab().carLeavePlaceFragment, "北京站");
        until(() -> search.findViewById(R.id.car_type_card).getVisibility() == View.VISIBLE);
        // Another car group than the one the panel opens on: the panel turns to its prices.
        RecyclerView groups = search.findViewById(R.id.bannerRV);
        until(() -> SignIn.rowWithText(groups, "舒适型") != null);
        Screens.click(SignIn.rowWithText(groups, "舒适型"));
        RecyclerView prices = search.findViewById(R.id.services_recyclerView);
        // Both the title and the platform row must have changed before the price is read.
        until(() -> text(search, R.id.car_type_tv).equals("舒适型") && SignIn.texts(prices).contains("首汽专车-舒适型"));
        // Another platform than the first one.
        Screens.click(SignIn.rowWithText(prices, "首汽专车-舒适型"));
        // The row's price without the currency sign, used for the settlement bar, the map screen
        // and its two-decimal form.
        String price = ((TextView) SignIn.rowWithText(prices, "首汽专车-舒适型").findViewById(R.id.priceTV)).getText().toString().replace("¥", "");
        CarBookActivity booking = toBooking();
        assertEquals("舒适型", text(booking, R.id.car_type_name_tv));
        // The settlement bar shows the price shown for the group.
        assertEquals(Double.parseDouble(price), Double.parseDouble(text(booking, R.id.hotel_book_price).replace("¥", "").trim()), 0.001);
        assertEquals("天安门广场", text(booking, R.id.car_location_start_tv));
        assertEquals("北京站", text(booking, R.id.car_location_end_tv));
        submit(booking);
        Intent opened = next(booking, CarOrderDetailActivity.class);
        Activity detail = Robolectric.buildActivity(CarOrderDetailActivity.class, opened).setup().get();
        until(() -> text(detail, R.id.carOrderTitleTv).startsWith("订单号"));
        // The order number is the title less its 订单号： prefix, with its full-width colon.
        String orderNo = text(detail, R.id.carOrderTitleTv).replace("订单号：", "");
        assertEquals("首汽专车", text(detail, R.id.car_type_name_tv));

        // Opened from the home screen's orders entry, as a user would reach the list.
        Screens.ordersEntry(home, "用车").performClick();
        Activity list = Robolectric.buildActivity(CarOrderListActivity.class, next(home, CarOrderListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.carOrderRecyclerView);
        // The list is searched by the order number, since other orders of the run may share it.
        until(() -> SignIn.rowWithText(rows, orderNo) != null);
        List<String> row = SignIn.texts(SignIn.rowWithText(rows, orderNo));
        assertTrue(row.toString(), row.contains("天安门广场") && row.contains("北京站") && row.contains("张三"));

        SignIn.rowWithText(rows, orderNo).performClick();
        Intent onMap = next(list, CarOrderDetailWithMapActivity.class);
        Activity map = Robolectric.buildActivity(CarOrderDetailWithMapActivity.class, onMap).setup().get();
        until(() -> SignIn.withText(map.getWindow().getDecorView(), "取消订单") != null);
        // One of the stand-in's drivers, taken in turn by the orders of the run.
        List<String> shown = SignIn.texts(map.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("京A·D1234 · 大众帕萨特") || shown.contains("京B·T5678 · 丰田凯美瑞"));
        // The price is shown in two decimals, so 56 must appear as ¥56.00.
        assertTrue(SignIn.texts(map.getWindow().getDecorView()).contains("¥" + new java.text.DecimalFormat("0.00").format(Double.parseDouble(price))));
        // The map shows the ride, between 天安门广场 (39.906,116.398) and 北京站 (39.903,116.427).
        com.amap.api.maps.model.CameraPosition camera = ((com.velratro.tmc.views.cars.MapViewControl) map.findViewById(R.id.mapFragmentView)).mapView.getMap().getCameraPosition();
        assertTrue(camera.toString(), Math.abs(camera.target.latitude - 39.905) < 0.03 && Math.abs(camera.target.longitude - 116.41) < 0.03 && camera.zoom > 11);
        SignIn.withText(map.getWindow().getDecorView(), "取消订单").performClick();
        Activity cancel = Robolectric.buildActivity(CancelReasonActivity.class, next(map, CancelReasonActivity.class)).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.reason_rv);
        until(() -> SignIn.rowWithText(reasons, "司机距离太远") != null);
        SignIn.rowWithText(reasons, "司机距离太远").performClick();
        cancel.findViewById(R.id.submit_btn).performClick();
        // The cancel screen closes itself once the cancellation is accepted.
        until(cancel::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        // Rebuilt from the same intent, so the map screen loads the order again, now cancelled.
        Activity again = Robolectric.buildActivity(CarOrderDetailWithMapActivity.class, onMap).setup().get();
        until(() -> SignIn.texts(again.getWindow().getDecorView()).contains("总计"));
        assertNull(SignIn.withText(again.getWindow().getDecorView(), "取消订单"));
        // The plain order detail, rebuilt from its first intent, shows the reason picked and the
        // cancelled text.
        Activity cancelled = Robolectric.buildActivity(CarOrderDetailActivity.class, opened).setup().get();
        until(() -> text(cancelled, R.id.cancel_reason_tv).length() > 0 && text(cancelled, R.id.car_describle_rule_tv).length() > 0);
        assertEquals("取消原因：司机距离太远", text(cancelled, R.id.cancel_reason_tv));
        assertEquals("订单已取消。", text(cancelled, R.id.car_describle_rule_tv));
    }

    @Test
    public void theCurrentLocationShowsTheLocationIconOnItsPoint() throws Exception {
        // go_my_btn is passed to tap as a TextView, so it must be one with text or a hint.
        tap(search.findViewById(R.id.go_my_btn));
        MyLocationStyle style = ((MapView) search.findViewById(R.id.mapView)).getMap().getMyLocationStyle();
        // the icon's own anchor (MapContract.Config.createLocationIcon), not the coordinates
        assertEquals(0.5f, style.getAnchorU(), 0f);
        assertEquals(0.7f, style.getAnchorV(), 0f);
    }

    @Test
    public void aUserWithoutCarOrdersIsToldHisListIsEmpty() throws Exception {
        // A second user of the same company, with no car orders.
        IndexActivity other = Screens.home("XL0001", "zhengshi", "zs1234");
        Activity list = Screens.tap(other, Screens.ordersEntry(other, "用车"));
        until(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertTrue(SignIn.texts(list.findViewById(R.id.empty_view)).contains("暂无数据"));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.carOrderRecyclerView)).getChildCount());
    }

    @Test
    public void withoutADropOffPlaceNoCarTypeIsPriced() throws Exception {
        // The estimate request count before the pick; with only a pick-up place it must not
        // change.
        int estimates = com.velratro.tmc.Backend.start().requests("car/estimate/price");
        place(tab().carLocationTvFragment, "北京南站");
        assertEquals("北京南站", tab().carLocationTvFragment.getText().toString());
        assertEquals(estimates, com.velratro.tmc.Backend.start().requests("car/estimate/price"));
    }

    @Test
    public void aPlaceInACityWithoutCarServiceOffersNoService() throws Exception {
        // Overrides the setup's location for the screen built next; forgetLocation clears it
        // afterward.
        System.setProperty("tmc.location", "39.1363,117.2101");
        UseCarActivity tianjin = Robolectric.buildActivity(UseCarActivity.class).setup().get();
        until(() -> "当前城市暂未开通用车服务".equals(ShadowToast.getTextOfLatestToast()));
        android.support.v4.view.PagerAdapter tabs = ((android.support.v4.view.ViewPager) tianjin.findViewById(R.id.car_index_viewpager)).getAdapter();
        // A null adapter counts as no tabs.
        assertEquals(0, tabs == null ? 0 : tabs.getCount());
    }

    @Test
    public void aCityPickedFromTheCarCityListBecomesTheSearchCity() throws Exception {
        search.findViewById(R.id.car_index_change_city_tv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        Activity cities = Robolectric.buildActivity(CarCityListActivity.class, request.intent).setup().get();
        android.widget.ListView list = cities.findViewById(R.id.city_list_lv);
        until(() -> list.getCount() > 1);
        // Positions from 1 on are checked for the city name.
        for (int i = 1; i < list.getCount(); i++) {
            if ("上海".equals(((com.velratro.tmc.usecar.bean.CarCitiesBean.CityBean) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(search).receiveResult(request.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The old city's tab shows the new address before Shanghai's services come; the city name
        // is set by their reply, so that is what the test waits for.
        until(() -> !"上海".equals(text(search, R.id.car_index_change_city_tv)));
        assertEquals("上海市", text(search, R.id.car_index_change_city_tv));
        until(() -> tab() != null && "人民广场".equals(tab().carLocationTvFragment.getText().toString()));
    }

    @Test
    public void aCarBeyondThePolicyIsApprovedFromTheApprovalList() throws Exception {
        // Between these two places the ride's price goes beyond the traveller's policy.
        CarBookActivity booking = book("北京南站", "首都国际机场");
        assertEquals(View.VISIBLE, booking.findViewById(R.id.car_book_cb_policy_item).getVisibility());
        assertEquals("差旅标准单次用车不超过100元", text(booking, R.id.cb_policy_tv));
        assertEquals(View.VISIBLE, booking.findViewById(R.id.approve_chose_elv).getVisibility());
        com.velratro.tmc.views.ItemViewCorner contact = booking.findViewById(R.id.car_contacts_name);
        String name = contact.getContent();
        // Cleared so the first submit is refused for the contact; put back before the second.
        contact.setContent("");
        submit(booking);
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        contact.setContent(name);
        submit(booking);
        // With the contact filled, the over-standard reason is the next thing the submit asks for.
        assertEquals("请填写超标原因", ShadowToast.getTextOfLatestToast());
        ((com.velratro.tmc.views.ItemViewCorner) booking.findViewById(R.id.car_book_cb_reason_item)).setContent("赶航班");
        submit(booking);
        Activity detail = Robolectric.buildActivity(CarOrderDetailActivity.class, next(booking, CarOrderDetailActivity.class)).setup().get();
        until(() -> text(detail, R.id.carOrderTitleTv).startsWith("订单号") && text(detail, R.id.car_describle_rule_tv).length() > 0);
        String orderNo = text(detail, R.id.carOrderTitleTv).replace("订单号：", "");
        // An over-policy order waits for its approver before a car is sent.
        assertEquals("订单等待审批，审批通过后将为您派车。", text(detail, R.id.car_describle_rule_tv));

        // The traveller signs out (the login screen no longer skips to home) and the approver signs in.
        IndexActivity approverHome = Screens.home("XL0001", "lisi", "654321");
        View approvalsTile = Screens.tileView(approverHome, "审批管理");
        // Idles after the tile shows, so the click is apart from the sign-in's taps.
        idle(15);
        approvalsTile.performClick();
        Activity approvals = Robolectric.buildActivity(ApproveAllActivity.class, next(approverHome, ApproveAllActivity.class)).setup().get();
        android.widget.ListView rows = approvals.findViewById(R.id.approve_all_lv);
        until(() -> rows.getAdapter() != null && rows.getCount() > 0);
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItemAtPosition(i);
            // Only rows of the approval bean type are compared; the order number picks the row.
            if (row instanceof com.velratro.tmc.bean.ApproveAllBean.ListBean && orderNo.equals(((com.velratro.tmc.bean.ApproveAllBean.ListBean) row).getOrderno())) {
                rows.performItemClick(null, i, i);
            }
        }
        CarOrderDetailActivity approve = Robolectric.buildActivity(CarOrderDetailActivity.class, next(approvals, CarOrderDetailActivity.class)).setup().get();
        // The approve button shows once the approver's view of the order has loaded.
        until(() -> approve.findViewById(R.id.submit_btn).getVisibility() == View.VISIBLE);
        assertEquals("订单号：" + orderNo, text(approve, R.id.carOrderTitleTv));
        assertEquals(View.VISIBLE, SignIn.withText(approve.findViewById(R.id.bottom_layout), "拒绝").getVisibility());
        Screens.click(SignIn.withText(approve.findViewById(R.id.bottom_layout), "同意"));
        idle(2);
        // The 提交 button of the opinion is searched in each fragment's view.
        for (Fragment fragment : approve.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && SignIn.withText(fragment.getView(), "提交") != null) {
                SignIn.withText(fragment.getView(), "提交").performClick();
            }
        }
        until(approve::isFinishing);
        assertEquals("已通过申请", ShadowToast.getTextOfLatestToast());

        // Decided, the order opened from the approved tab offers no approval buttons.
        ((android.widget.RadioButton) ((android.view.ViewGroup) approvals.findViewById(R.id.home_approve_list_title_rg)).getChildAt(1)).setChecked(true);
        // A one-element array, so the lambda can count its polls; every 40th poll (4 s on the
        // looper) loads one more page.
        int[] polls = {0};
        until(() -> {
            if (approvedRow(rows, orderNo) >= 0) {
                return true;
            }
            if (++polls[0] % 40 == 0) {
                ((ApproveAllActivity) approvals).onLoadMore(null);
            }
            return false;
        });
        // Looked up three times, for the row and its position and id.
        rows.performItemClick(null, approvedRow(rows, orderNo), approvedRow(rows, orderNo));
        CarOrderDetailActivity decided = Robolectric.buildActivity(CarOrderDetailActivity.class, next(approvals, CarOrderDetailActivity.class)).setup().get();
        until(() -> ("订单号：" + orderNo).equals(text(decided, R.id.carOrderTitleTv)));
        idle(5);
        // A decided order shows no approval buttons at all.
        assertEquals(View.GONE, decided.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.GONE, decided.findViewById(R.id.submit_btn).getVisibility());
        assertEquals(View.GONE, decided.findViewById(R.id.veto_btn).getVisibility());
    }

    /**
     * The row of the order, decided, in the approval list; -1 while the list shows none.
     */
    private static int approvedRow(android.widget.ListView rows, String orderNo) {
        // A row counts only when it is of the approval bean type, has the order number and has an
        // approvestatus other than 0.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            Object row = rows.getAdapter().getItem(i);
            if (row instanceof com.velratro.tmc.bean.ApproveAllBean.ListBean && orderNo.equals(((com.velratro.tmc.bean.ApproveAllBean.ListBean) row).getOrderno())
                    && ((com.velratro.tmc.bean.ApproveAllBean.ListBean) row).getApprovestatus() != 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens the airport tab (接送机).
     */
    private void airportTab() throws Exception {
        tap((TextView) SignIn.withText(search.findViewById(R.id.car_index_tablayout), "接送机"));
        idle(15);
    }

    @Test
    public void aCarMeetsAFlightFoundByItsNumberAndIsBooked() throws Exception {
        airportTab();
        // The pick-up direction of the airport tab, then the flight number field.
        tap(tab().planeTypeJieFragment);
        idle(15);
        tap(tab().planeNoTv);
        ShadowActivity.IntentForResult request = forResult(CarPlaneNoInputActivity.class);
        Activity flight = Robolectric.buildActivity(CarPlaneNoInputActivity.class, request.intent).setup().get();
        ((EditText) flight.findViewById(R.id.plane_no_et)).setText("mu5101");
        flight.findViewById(R.id.plane_date_time_tv).performClick();
        idle(10);
        // Accepts the date dialog's preset value.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        until(flight::isFinishing);
        shadowOf(search).receiveResult(request.intent, shadowOf(flight).getResultCode(), shadowOf(flight).getResultIntent());
        idle(15);
        // The pick-up field takes the flight's terminal.
        assertTrue(tab().carLocationTvFragment.getText().toString(), tab().carLocationTvFragment.getText().toString().endsWith("T2航站楼"));
        // A short ride, within the policy (so that it waits for no approver).
        place(tab().carLeavePlaceFragment, "首都国际机场");
        until(() -> search.findViewById(R.id.car_type_card).getVisibility() == View.VISIBLE);
        CarBookActivity booking = toBooking();
        assertEquals("接机", text(booking, R.id.car_book_tag));
        assertEquals("航班号 MU5101", text(booking, R.id.taxi_plane_no_tv));
        submit(booking);
        Activity detail = Robolectric.buildActivity(CarOrderDetailActivity.class, next(booking, CarOrderDetailActivity.class)).setup().get();
        until(() -> text(detail, R.id.carOrderTitleTv).startsWith("订单号"));
        assertTrue(SignIn.texts(detail.getWindow().getDecorView()).contains("首都国际机场"));
    }

    @Test
    public void aCarToTheAirportTakesATerminalOfTheCityAndTheTimePicked() throws Exception {
        airportTab();
        tap(tab().planeTypeSongFragment);
        idle(15);
        tap(tab().carLeavePlaceFragment);
        ShadowActivity.IntentForResult request = forResult(CarSearchForAirportActivity.class);
        Activity airports = Robolectric.buildActivity(CarSearchForAirportActivity.class, request.intent).setup().get();
        RecyclerView terminals = airports.findViewById(R.id.search_content_rv);
        until(() -> SignIn.rowWithText(terminals, "T3航站楼") != null);
        // Each terminal row names its airport (two airports of Beijing have a terminal).
        assertTrue(SignIn.texts(SignIn.rowWithText(terminals, "T3航站楼")).contains("首都国际机场"));
        SignIn.rowWithText(terminals, "T3航站楼").performClick();
        // The terminal's result is handed back, then the start time is picked.
        shadowOf(search).receiveResult(request.intent, shadowOf(airports).getResultCode(), shadowOf(airports).getResultIntent());
        idle(15);
        tap(tab().carStartTimeTvFragment);
        idle(10);
        android.app.Dialog times = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        times.findViewById(R.id.submit_btn).performClick();
        // The car type shows 经济型 once the ride with the picked time is priced.
        until(() -> text(search, R.id.car_type_tv).equals("经济型"));
        String time = tab().carStartTimeTvFragment.getText().toString();
        CarBookActivity booking = toBooking();
        assertEquals("送机", text(booking, R.id.car_book_tag));
        assertEquals("T3航站楼", text(booking, R.id.car_location_end_tv));
        // The booking's time starts with the time the search showed; it may add more after it.
        assertEquals(time, text(booking, R.id.date_time_tv).substring(0, time.length()));
    }

    @Test
    public void aCarToTheStationTakesAStationOfTheCity() throws Exception {
        // The station tab reuses the terminal search screen, titled for stations.
        tap((TextView) SignIn.withText(search.findViewById(R.id.car_index_tablayout), "接送站"));
        idle(15);
        tap(tab().planeTypeSongFragment);
        idle(15);
        tap(tab().carLeavePlaceFragment);
        ShadowActivity.IntentForResult request = forResult(CarSearchForAirportActivity.class);
        Activity stations = Robolectric.buildActivity(CarSearchForAirportActivity.class, request.intent).setup().get();
        assertEquals("选择火车站", text(stations, R.id.title_view));
        RecyclerView rows = stations.findViewById(R.id.search_content_rv);
        until(() -> SignIn.rowWithText(rows, "北京南站") != null);
        SignIn.rowWithText(rows, "北京南站").performClick();
        shadowOf(search).receiveResult(request.intent, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        idle(15);
        tap(tab().carStartTimeTvFragment);
        idle(10);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        // Waits until the ride is priced before it is booked.
        until(() -> text(search, R.id.car_type_tv).equals("经济型"));
        CarBookActivity booking = toBooking();
        assertEquals("送站", text(booking, R.id.car_book_tag));
        assertEquals("北京南站", text(booking, R.id.car_location_end_tv));
    }
}
