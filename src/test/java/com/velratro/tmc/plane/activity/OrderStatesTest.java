package com.velratro.tmc.plane.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flight order detail offers what the order's state (MUtils' numbering) allows, reached from
 * the home screen through 我的 → 机票 and the order's row.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderStatesTest {

    /**
     * Builds whatever screen the intent names. The cast is unchecked because Class.forName gives a
     * Class<?>.
     */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Taps the view: the intent of the screen it starts.
     */
    public static Intent started(Activity from, View tapped) throws Exception {
        tapped.performClick();
        // Peeks so the intent stays queued until it is there. Whichever screen is started next is
        // returned.
        Backend.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Taps the view and opens the screen it starts.
     */
    public static Activity next(Activity from, View tapped) throws Exception {
        return open(started(from, tapped));
    }

    /**
     * The home screen of zhangsan, signed in.
     */
    public static IndexActivity home() throws Exception {
        return Screens.home("XL0001", "zhangsan", "123456");
    }

    /**
     * Home → 我的 → the order entry of product (机票, 酒店) → the order's row: its detail page.
     */
    public static Activity orderDetail(IndexActivity home, String product, String orderNo) throws Exception {
        Activity list = next(home, Screens.ordersEntry(home, product));
        // The list's first fragment is taken as the page of orders.
        Fragment page = ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = page.getView().findViewById(R.id.list_view);
        // Rows load asynchronously, so the order's row is looked for only after some exist.
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return next(list, row(rows, orderNo));
    }

    /**
     * The row of the list that shows text, scrolled into view as a user scrolls to it.
     */
    private static View row(RecyclerView list, String text) {
        // Fails with the text rather than handing back null.
        View row = SignIn.scrolledToRowWithText(list, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The flight order's detail once it shows that state.
     */
    public static PlaneOrderDetailActivity flightOrder(IndexActivity home, String orderNo, String state) throws Exception {
        PlaneOrderDetailActivity detail = (PlaneOrderDetailActivity) orderDetail(home, "机票", orderNo);
        // The detail fills in asynchronously; the state text shows that the order has loaded.
        Backend.waitUntil(() -> state.equals(text(detail, R.id.plane_order_detail_ticket_status)));
        return detail;
    }

    @Test
    public void anUnpaidOrderOffersCancelAndPayAndAnIssuedOneRefundAndChange() throws Exception {
        IndexActivity home = home();
        PlaneOrderDetailActivity unpaid = flightOrder(home, "AIR202401060008", "待支付");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals("取消订单", text(unpaid, R.id.plane_order_detail_button1));
        assertEquals("去支付", text(unpaid, R.id.plane_order_detail_button2));

        PlaneOrderDetailActivity issued = flightOrder(home, "AIR202401060010", "已出票");
        assertEquals(View.VISIBLE, issued.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals("退票", text(issued, R.id.plane_order_detail_button1));
        assertEquals("改签", text(issued, R.id.plane_order_detail_button2));
        // From an issued order, 退票 starts the refund application.
        Intent refund = started(issued, issued.findViewById(R.id.plane_order_detail_button1));
        assertEquals(PlaneReturnApplyActivity.class.getName(), refund.getComponent().getClassName());
    }
}
