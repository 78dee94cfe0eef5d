package com.velratro.tmc.train.activity;

import android.widget.ListView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.train.TrainFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.velratro.tmc.train.TrainFlow.tap;
import static com.velratro.tmc.train.TrainFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainChangeRefundTest {

    /**
     * The change (button 1) or refund (button 2) request of an issued order of the personal tab.
     */
    private static AlterReturnTrainApplyActivity apply(String orderNo, int button) throws Exception {
        TrainOrderDetailActivity detail = TrainFlow.order(TrainFlow.home("zhangsan", "123456"), orderNo, TrainOrderDetailActivity.class);
        TrainFlow.waitForText(detail, "已出票");
        tap(detail, button);
        return TrainFlow.follow(detail, AlterReturnTrainApplyActivity.class);
    }

    @Test
    public void aChangeToAnotherDayReachesItsDetailAndIsCancelled() throws Exception {
        AlterReturnTrainApplyActivity apply = apply("TR202402010011", R.id.train_order_detail_button1);
        TrainFlow.waitForText(apply, "申请改签");
        TrainFlow.pickFromDialog(apply, R.id.train_order_detail_item_weiReason, "行程变更");
        TrainFlow.submit(apply, R.id.train_alter_confirm_tv3);

        // the trains of the same route, a day later than the ticket
        TrainListActivity list = TrainFlow.follow(apply, TrainListActivity.class);
        TrainFlow.turnDay(list, R.id.train_list_after);
        ListView trains = list.findViewById(R.id.train_list_lv);
        Backend.waitUntil(() -> trains.getAdapter().getCount() > 0 && TrainFlow.row(trains, "G1") != null);
        tap(TrainFlow.row(trains, "G1").findViewById(R.id.item_train_seat1));
        TrainAlterConfirmActivity confirm = TrainFlow.follow(list, TrainAlterConfirmActivity.class);
        assertEquals("行程变更", text(confirm, R.id.train_order_detail_alterReason));
        TrainFlow.submit(confirm, R.id.alter_train_confirm_commit);

        AlterOrderDetailActivity change = TrainFlow.follow(confirm, AlterOrderDetailActivity.class);
        TrainFlow.waitForText(change, "待改签");
        assertTrue(TrainFlow.texts(change), TrainFlow.texts(change).contains("李四"));
        tap(change, R.id.train_order_detail_button2);
        TrainFlow.tapDialog("确定");
        TrainFlow.waitForText(change, "已取消");
    }

    @Test
    public void aRefundNeedsAPassengerAndAReasonThenReachesItsDetailWithTheFeeAndIsCancelled() throws Exception {
        AlterReturnTrainApplyActivity apply = apply("TR202402010012", R.id.train_order_detail_button2);
        TrainFlow.waitForText(apply, "申请退票");
        ListView passengers = apply.findViewById(R.id.train_alter_confirm_lv);
        passengers.setItemChecked(0, false);
        TrainFlow.submit(apply, R.id.train_alter_confirm_tv3);
        assertEquals("请选择乘车人", ShadowToast.getTextOfLatestToast());
        passengers.setItemChecked(0, true);
        TrainFlow.submit(apply, R.id.train_alter_confirm_tv3);
        assertEquals("请选择退票原因", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());

        TrainFlow.pickFromDialog(apply, R.id.train_order_detail_item_weiReason, "行程取消");
        TrainFlow.submit(apply, R.id.train_alter_confirm_tv3);
        TrainReturnDetailActivity refund = TrainFlow.follow(apply, TrainReturnDetailActivity.class);
        TrainFlow.waitForText(refund, "待退票");
        // 4 days before departure 12306 keeps 5% of the 73.0 fare, in half yuan; the insurance is refunded
        assertEquals("3.5", text(refund, R.id.train_order_detail_price_pay));
        assertEquals("¥79.5", text(refund, R.id.alter_train_detail_price));
        tap(refund, R.id.train_order_detail_button2);
        TrainFlow.tapDialog("确定");
        TrainFlow.waitForText(refund, "已取消");
    }
}
