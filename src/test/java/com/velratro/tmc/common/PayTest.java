/*
 * Drives unpaid orders through the cashier under Robolectric. Each test opens a flight or hotel
 * order's detail from home, follows its pay button into PayListActivity, picks a method and checks
 * statusTv on the result screen. It then reopens the detail through the result's order button and
 * waits for the status now reported. Most tests take these two hops through the helpers cashier
 * and detailAfter. Toasts are read from ShadowToast, so each check sees only the latest one.
 */
package com.velratro.tmc.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.velratro.tmc.plane.activity.OrderStatesTest.flightOrder;
import static com.velratro.tmc.plane.activity.OrderStatesTest.home;
import static com.velratro.tmc.plane.activity.OrderStatesTest.next;
import static com.velratro.tmc.plane.activity.OrderStatesTest.orderDetail;
import static com.velratro.tmc.plane.activity.OrderStatesTest.open;
import static com.velratro.tmc.plane.activity.OrderStatesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an unpaid order from its detail's 去支付: the company account and official cards are
 * settled by the backend and the detail then shows the order paid; WeChat Pay and Alipay leave it
 * unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * The cashier opened by the detail's pay button, once it shows the amount.
     */
    private static PayListActivity cashier(Activity detail, int payButton, String amount) throws Exception {
        // The screen started by the detail's pay button must be the cashier, or the cast fails.
        PayListActivity cashier = (PayListActivity) next(detail, detail.findViewById(payButton));
        // The amount is waited for rather than asserted once, so the caller only goes on after the
        // cashier shows the order's total, e.g. ￥1370.0 for the flight orders below.
        Backend.waitUntil(() -> amount.equals(text(cashier, R.id.pay_price)));
        return cashier;
    }

    /**
     * The result's 查看订单: the order list, then the order's detail on top of it.
     */
    private static Activity detailAfter(Activity result) throws Exception {
        result.findViewById(R.id.seeOldOrderDetailBtn).performClick();
        Intent intent;
        // The order button may start more than one screen, the list first. Started intents are
        // taken in turn, skipping those without orderNo. If none carries it, the queue runs dry
        // and hasExtra on null ends the test with an exception.
        do {
            intent = shadowOf(result).getNextStartedActivity();
        } while (!intent.hasExtra("orderNo"));
        return open(intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theCompanyAccountPaysAFlightOrderAndItsDetailShowsItPaid() throws Exception {
        PlaneOrderDetailActivity detail = flightOrder(home(), "AIR202401060007", "待支付");
        PayListActivity cashier = cashier(detail, R.id.plane_order_detail_button2, "￥1370.0");

        Activity result = next(cashier, cashier.findViewById(R.id.pay_qiankuan));
        assertEquals("支付成功", text(result, R.id.statusTv));
        // A successful payment closes the cashier; the failure test below shows that a failed one
        // keeps it open.
        assertTrue(cashier.isFinishing());

        PlaneOrderDetailActivity paid = (PlaneOrderDetailActivity) detailAfter(result);
        // Once paid, the status reads 待出票 instead of 待支付, and the whole layout_bottom is gone.
        Backend.waitUntil(() -> "待出票".equals(text(paid, R.id.plane_order_detail_ticket_status)));
        assertEquals(View.GONE, paid.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void theCompanyAccountPaysAHotelOrderAndItsDetailShowsItConfirmed() throws Exception {
        HotelOrderDetailActivity detail = (HotelOrderDetailActivity) orderDetail(home(), "酒店", "HT202401060009");
        // The hotel detail is checked through all texts of its window. It must read 待支付 and offer
        // 去支付 on button2 before the cashier is opened.
        Backend.waitUntil(() -> shown(detail).contains("待支付"));
        assertEquals("去支付", text(detail, R.id.hotel_order_detail_button2));
        PayListActivity cashier = cashier(detail, R.id.hotel_order_detail_button2, "￥430.0");

        Activity result = next(cashier, cashier.findViewById(R.id.pay_qiankuan));
        assertEquals("支付成功", text(result, R.id.statusTv));
        HotelOrderDetailActivity paid = (HotelOrderDetailActivity) detailAfter(result);
        Backend.waitUntil(() -> shown(paid).contains("已确认"));
        // Once 已确认 shows, no 去支付 is left anywhere in the window.
        assertFalse(shown(paid).contains("去支付"));
    }

    /**
     * Every text in the screen's window, as SignIn.texts collects it from the decor view.
     */
    private static List<String> shown(Activity screen) {
        return SignIn.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void weChatPayAndAlipayLeaveTheOrderUnpaid() throws Exception {
        // Its own unpaid order, distinct from the one the company account pays above.
        PlaneOrderDetailActivity detail = flightOrder(home(), "AIR202401060008", "待支付");
        PayListActivity cashier = cashier(detail, R.id.plane_order_detail_button2, "￥1370.0");

        Activity result = next(cashier, cashier.findViewById(R.id.pay_wxpay));
        assertEquals("支付失败", text(result, R.id.statusTv));
        // After a failure the cashier stays open. Closing the result with backBtn returns to it,
        // so Alipay is tried from the same cashier.
        assertFalse(cashier.isFinishing());
        result.findViewById(R.id.backBtn).performClick();
        assertTrue(result.isFinishing());

        Activity alipayResult = next(cashier, cashier.findViewById(R.id.pay_alipay));
        assertEquals("支付失败", text(alipayResult, R.id.statusTv));

        // Even after both failures the reopened detail still reads 待支付 and still offers 去支付.
        PlaneOrderDetailActivity unpaid = (PlaneOrderDetailActivity) detailAfter(alipayResult);
        Backend.waitUntil(() -> "待支付".equals(text(unpaid, R.id.plane_order_detail_ticket_status)));
        assertEquals("去支付", text(unpaid, R.id.plane_order_detail_button2));
    }

    @Test
    public void officialCardsPayOnceEachTravellersCardIsComplete() throws Exception {
        PlaneOrderDetailActivity detail = flightOrder(home(), "AIR202401060011", "待支付");
        // This order totals ￥1830.0. pay_union leads to PayGwkActivity, whose cjr shows the
        // traveller whose card must be filled in.
        PayListActivity cashier = cashier(detail, R.id.plane_order_detail_button2, "￥1830.0");
        PayGwkActivity cards = (PayGwkActivity) next(cashier, cashier.findViewById(R.id.pay_union));
        assertEquals("张三", text(cards, R.id.cjr));

        cards.findViewById(R.id.pay_gwk_ok).performClick();
        // With every field empty the toast is already there right after the click, without
        // waiting.
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());

        type(cards, R.id.kh, "6225 8801");
        type(cards, R.id.ckr, "张三");
        type(cards, R.id.fkh, "招商银行");
        type(cards, R.id.yxq, "12/28");
        type(cards, R.id.cvv, "123");
        cards.findViewById(R.id.pay_gwk_ok).performClick();
        // A complete form with a short number gets past the empty-field check but is refused by a
        // per-traveller message. That message is waited for, and the card screen stays open.
        Backend.waitUntil(() -> "张三的公务卡号有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cards.isFinishing());

        // Only kh changes; the other fields typed above are kept.
        type(cards, R.id.kh, "6225880112345678");
        cards.findViewById(R.id.pay_gwk_ok).performClick();
        Backend.waitUntil(cards::isFinishing);
        // The card screen finishes first. Running the main looper lets the cashier start the
        // result, which is then taken from the cashier's own queue rather than the card screen's.
        shadowOf(Looper.getMainLooper()).idle();
        Activity result = open(shadowOf(cashier).getNextStartedActivity());
        assertEquals("支付成功", text(result, R.id.statusTv));

        PlaneOrderDetailActivity paid = (PlaneOrderDetailActivity) detailAfter(result);
        Backend.waitUntil(() -> "待出票".equals(text(paid, R.id.plane_order_detail_ticket_status)));
    }

    @Test
    public void anOrderPastItsTimeToPayGetsNoPaymentOrder() throws Exception {
        PlaneOrderDetailActivity detail = flightOrder(home(), "AIR202401060012", "待支付");
        // Opened without the cashier helper: this order's amount is not waited for, only the
        // time-limit toast.
        PayListActivity cashier = (PayListActivity) next(detail, detail.findViewById(R.id.plane_order_detail_button2));
        Backend.waitUntil(() -> "订单已超过支付时限".equals(ShadowToast.getTextOfLatestToast()));

        cashier.findViewById(R.id.pay_qiankuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For the expired order, tapping pay_qiankuan only toasts that the payment information
        // could not be fetched, and nothing is started.
        assertEquals("订单支付信息获取失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }
}
