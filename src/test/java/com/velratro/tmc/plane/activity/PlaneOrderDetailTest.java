/*
 * Checks the flight order detail screen, and what starts from it, under Robolectric. The tests
 * cover opening an order by its number, applying for a refund, having it approved and then
 * cancelling it, cancelling an order not yet issued, reaching a detail from the home screen's trip
 * card, and reading a leg's fare rules. loaded opens an order through orderDetail and waits for a
 * given status text, and row finds an approval-list position by order number. The refund test
 * signs in as the approver, then signs the traveller back in before rebuilding the refund's
 * detail, so those steps must keep their order.
 */
package com.velratro.tmc.plane.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.approve.PlaneApproveActivity;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.velratro.tmc.plane.FlightScreens.idle;
import static com.velratro.tmc.plane.FlightScreens.next;
import static com.velratro.tmc.plane.FlightScreens.open;
import static com.velratro.tmc.plane.FlightScreens.orderDetail;
import static com.velratro.tmc.plane.FlightScreens.pick;
import static com.velratro.tmc.plane.FlightScreens.press;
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
public class PlaneOrderDetailTest {

    /**
     * findViewById returning null, or a view that is not a TextView, makes this throw.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits on the status text itself, so a caller expecting the wrong state fails inside
     * waitUntil rather than later.
     */
    private static PlaneOrderDetailActivity loaded(String orderNo, String state) throws Exception {
        PlaneOrderDetailActivity detail = orderDetail(orderNo);
        Backend.waitUntil(() -> state.equals(text(detail, R.id.plane_order_detail_ticket_status)));
        return detail;
    }

    @Test
    public void anIssuedOrderShowsItsLegAndItsRefundIsApprovedThenCancelled() throws Exception {
        // The issued order's flight row and its 1000.00 total are checked before the refund path
        // begins.
        PlaneOrderDetailActivity detail = loaded("AIR202401020007", "已出票");
        assertTrue(SignIn.texts(detail.findViewById(R.id.bannerRV)).contains("中国国际航空CA1501"));
        assertEquals("1000.00", text(detail, R.id.plane_order_detail_priceall));

        tap(detail.getWindow().getDecorView(), "退票");
        PlaneReturnApplyActivity apply = next(PlaneReturnApplyActivity.class);
        // 选择 opens the reason chooser, and two picks follow in order: first 自愿退票, then 行程改变.
        tap(apply.getWindow().getDecorView(), "选择");
        pick("自愿退票");
        pick("行程改变");
        // 提交申请 is guarded by AppUtils.checkFastClick (1 s, wall clock): the test before taps it too
        Thread.sleep(1100);
        apply.findViewById(R.id.plane_alter_return_confirm_tv3).performClick();

        PlaneReturnDetailActivity asked = next(PlaneReturnDetailActivity.class);
        // A new refund sits in 审批中 until the approver agrees.
        Backend.waitUntil(() -> "审批中".equals(text(asked, R.id.plane_return_detail_status)));
        // 10% of the 870 fare more than two hours before departure
        assertEquals("¥87.00", text(asked, R.id.plane_tui_price_new));
        assertEquals("自愿退票", text(asked, R.id.plane_return_detail_tuipiao_reason));
        // The approval-status block is awaited so that it is part of the tree untitled inspects.
        Backend.waitUntil(() -> asked.findViewById(R.id.plane_return_detail_approveStatus_ll).isShown());
        assertEquals(Collections.emptyList(), untitled(asked.getWindow().getDecorView()));
        // The refund's own number, read from the screen, is what the approver's list is searched
        // by.
        String refundNo = text(asked, R.id.plane_return_detail_orderno);

        // the approver of the order's rule agrees in 审批管理
        ApproveAllActivity approvals = (ApproveAllActivity) Screens.tile(Screens.home("XL0001", "lisi", "654321"), "审批管理");
        // The list may fill after it opens, so waitFor keeps calling row until the refund appears;
        // that position is then clicked.
        android.widget.ListView list = approvals.findViewById(R.id.approve_all_lv);
        Screens.waitFor(() -> row(list, refundNo) >= 0);
        list.performItemClick(null, row(list, refundNo), 0);
        PlaneApproveActivity approve = Screens.next(approvals);
        Screens.waitFor(() -> refundNo.equals(text(approve, R.id.plane_order_detail_orderNo)));
        // Tapping the agree button, entering the opinion, then answering the 已同意申请 dialog is the
        // sequence this approval screen expects.
        Screens.click(approve.findViewById(R.id.plane_order_detail_button2));
        Screens.opinion(approve, "同意退票");
        Screens.answerDialog("已同意申请", "确定");

        // Signs the traveller back in before the refund detail is rebuilt, so that its requests
        // are made as that account.
        Screens.home("XL0001", "zhangsan", "123456");
        // the traveller comes back to the refund's detail
        PlaneReturnDetailActivity refund = Robolectric.buildActivity(PlaneReturnDetailActivity.class, asked.getIntent()).setup().get();
        // Rebuilt from the same intent as before, the detail must now read 待退票 after the approval.
        Backend.waitUntil(() -> "待退票".equals(text(refund, R.id.plane_return_detail_status)));
        // The cancel button asks for confirmation first: idle lets the dialog appear before press
        // taps 确定.
        refund.findViewById(R.id.plane_return_detail_cancle).performClick();
        idle();
        press("确定");
        Backend.waitUntil(() -> "已取消".equals(text(refund, R.id.plane_return_detail_status)));
        // Once the refund is cancelled, its cancel button is hidden.
        assertEquals(View.GONE, refund.findViewById(R.id.plane_return_detail_cancle).getVisibility());
    }

    /**
     * Scans the adapter's items in order, comparing order numbers. It returns -1 while the adapter
     * is null or the number is absent, which keeps waitFor polling; with rows [other, refundNo] it
     * returns 1.
     */
    private static int row(android.widget.ListView list, String orderNo) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (orderNo.equals(((ApproveAllBean.ListBean) list.getAdapter().getItem(i)).getOrderno())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aRefundWithoutReasonOnlyAsksForIt() throws Exception {
        PlaneOrderDetailActivity detail = loaded("AIR202401020007", "已出票");
        // The same issued order, but the refund screen is opened through the detail's first button
        // instead of by its word.
        PlaneReturnApplyActivity apply = open(detail.findViewById(R.id.plane_order_detail_button1), PlaneReturnApplyActivity.class);

        // The sleep clears the one-second fast-click guard described in the refund test, in case
        // another test tapped the same button less than a second ago.
        Thread.sleep(1100);
        apply.findViewById(R.id.plane_alter_return_confirm_tv3).performClick();
        idle();
        assertEquals("请选择退票原因", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancellingAnOrderNotIssuedMarksItCancelled() throws Exception {
        PlaneOrderDetailActivity detail = orderDetail("AIR202401020009");
        // This order is not issued. The first button is awaited until it reads 取消订单, so the click
        // hits the cancel action.
        Backend.waitUntil(() -> "取消订单".equals(text(detail, R.id.plane_order_detail_button1)));

        detail.findViewById(R.id.plane_order_detail_button1).performClick();
        Backend.waitUntil(() -> "已取消".equals(text(detail, R.id.plane_order_detail_ticket_status)));
        // After cancelling, the whole bottom bar is hidden, not just the button.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void anUpcomingFlightOnTheHomeCardOpensItsDetail() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        RecyclerView trips = home.findViewById(R.id.index_fragment_routes_rv);
        // The trip cards are a RecyclerView that lays out only the positions on screen. Each
        // position is scrolled to in turn, and the visible children are searched for the
        // Shanghai–Shenzhen 14:30 card.
        Backend.waitUntil(() -> trips.getChildCount() > 0);
        View trip = null;
        for (int card = 0; trip == null && card < trips.getAdapter().getItemCount(); card++) {
            trips.scrollToPosition(card);
            idle();
            for (int i = 0; i < trips.getChildCount(); i++) {
                if (SignIn.texts(trips.getChildAt(i)).containsAll(Arrays.asList("上海", "深圳", "14:30"))) {
                    trip = trips.getChildAt(i);
                }
            }
        }

        // If no card matched, trip is still null and this line throws.
        PlaneOrderDetailActivity detail = open(trip.findViewById(R.id.route_item_fl), PlaneOrderDetailActivity.class);
        Backend.waitUntil(() -> "审批中".equals(text(detail, R.id.plane_order_detail_ticket_status)));
        // The card opens that flight's own order, checked by order number, flight and 1280.00
        // total.
        assertEquals("AIR202401010002", text(detail, R.id.plane_order_detail_orderNo));
        assertTrue(SignIn.texts(detail.findViewById(R.id.bannerRV)).contains("中国国际航空CA1831"));
        assertEquals("1280.00", text(detail, R.id.plane_order_detail_priceall));
    }

    /**
     * NATIVE graphics mode makes text measurement and laid-out widths come from real fonts, which
     * the distance check below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLegOfAnOrderShowsTheRulesOfItsFare() throws Exception {
        // CZ3101 is no flight of the search: the order carries its discount and distance
        PlaneOrderDetailActivity detail = loaded("AIR202401060010", "已出票");
        RecyclerView legs = detail.findViewById(R.id.bannerRV);
        // The order's own discount and distance appear on the leg card as Y/经济舱 全价 and 1890KM.
        assertTrue(SignIn.texts(legs.getChildAt(0)).containsAll(Arrays.asList("Y/经济舱 全价", "1890KM")));
        // on a narrow card too (text measured as drawn), the distance has the room to read on one line
        TextView distance = legs.getChildAt(0).findViewById(R.id.plane_detail_card_distance);
        // The measured width of "1890KM" must fit within the view's width minus both paddings,
        // that is, within its text area.
        assertTrue(distance.getPaint().measureText("1890KM") <= distance.getWidth() - distance.getTotalPaddingLeft() - distance.getTotalPaddingRight());
        tap(legs.getChildAt(0), "退改签");
        PlaneOrderReturnAlterRuleActivity rules = next(PlaneOrderReturnAlterRuleActivity.class);

        // The rules screen is headed with the cabin and a ¥1700.0 face price.
        assertEquals("经济舱: 票面价¥1700.0", text(rules, R.id.tv_detail));
        android.widget.ListView refund = rules.findViewById(R.id.plane_rule_refund_lv);
        // Two refund rows are awaited before their texts are read.
        Backend.waitUntil(() -> refund.getChildCount() == 2);
        // a full fare refunds and changes free
        assertTrue(SignIn.texts(refund).containsAll(Arrays.asList("起飞前2小时以外", "免费")));
        assertEquals("可签转", text(rules, R.id.tv_change_condition));
    }
}
