/*
 * Checks which actions the train order detail offers for two order states, reusing the navigation
 * and polling helpers of the plane order-state test. trainOrder opens an order by number from the
 * train order list and waits until its state label reads the expected text. The test then checks
 * the button labels and the intents the buttons start: payment for the unpaid order, and the
 * change/refund request screen for the issued one.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.view.View;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.velratro.tmc.plane.activity.OrderStatesTest.home;
import static com.velratro.tmc.plane.activity.OrderStatesTest.orderDetail;
import static com.velratro.tmc.plane.activity.OrderStatesTest.started;
import static com.velratro.tmc.plane.activity.OrderStatesTest.text;
import static org.junit.Assert.assertEquals;

/**
 * The train order detail offers what the order's state (MUtils' numbering) allows, reached from
 * the home screen through 我的 → 火车票 and the order's row.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderStatesTest {

    /**
     * Waiting on the state label, not only on the screen, means the buttons are checked after the
     * order has loaded.
     */
    private static TrainOrderDetailActivity trainOrder(IndexActivity home, String orderNo, String state) throws Exception {
        TrainOrderDetailActivity detail = (TrainOrderDetailActivity) orderDetail(home, "火车票", orderNo);
        Backend.waitUntil(() -> state.equals(text(detail, R.id.alter_train_detail_state)));
        return detail;
    }

    @Test
    public void anUnpaidOrderOffersPayAndCancelAndAnIssuedOneChangeAndRefund() throws Exception {
        IndexActivity home = home();
        TrainOrderDetailActivity unpaid = trainOrder(home, "TR202401060013", "待支付");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.train_order_detail_button1).getVisibility());
        assertEquals("去支付", text(unpaid, R.id.train_order_detail_button1));
        assertEquals("取消订单", text(unpaid, R.id.train_order_detail_button2));
        // The intent the pay button starts must name the pay list screen, mark the source as train
        // and carry the amount as a string.
        Intent pay = started(unpaid, unpaid.findViewById(R.id.train_order_detail_button1));
        assertEquals(PayListActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("train", pay.getStringExtra("fromFlag"));
        assertEquals("553.00", pay.getStringExtra("price"));

        TrainOrderDetailActivity issued = trainOrder(home, "TR202312150005", "已出票");
        assertEquals(View.VISIBLE, issued.findViewById(R.id.train_order_detail_button2).getVisibility());
        assertEquals("改签", text(issued, R.id.train_order_detail_button1));
        assertEquals("退票", text(issued, R.id.train_order_detail_button2));
        // On an issued order, button1 is change and button2 is refund; the refund button's request
        // screen receives type tp.
        Intent refund = started(issued, issued.findViewById(R.id.train_order_detail_button2));
        assertEquals(AlterReturnTrainApplyActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("tp", refund.getStringExtra("type"));
    }
}
