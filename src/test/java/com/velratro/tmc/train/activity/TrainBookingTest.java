/*
 * Books train tickets end to end under Robolectric. trains signs in, picks the route and two
 * passengers on the query screen, and moves the result list a number of days ahead. Each test then
 * taps a seat on a named train and follows the screens it starts. The first test carries one order
 * through the confirm screen, its price breakdown, submission, the waiting screen and the order
 * detail, then books again from the same list to check the duplicate-order warning. The second
 * test checks that a seat above the travel standard is refused on the list itself.
 */
package com.velratro.tmc.train.activity;

import android.widget.ExpandableListView;
import android.widget.ListView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.train.TrainFlow;
import com.velratro.tmc.train.bean.ReturnOrderDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.velratro.tmc.train.TrainFlow.tap;
import static com.velratro.tmc.train.TrainFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainBookingTest {

    /**
     * The train list of 北京 - 上海 for 张三 and 李四, days after today.
     */
    private static TrainListActivity trains(int daysOn) throws Exception {
        TrainQueryActivity query = TrainFlow.query(TrainFlow.home("zhangsan", "123456"));
        TrainFlow.pickStation(query, R.id.train_home_click_from, "北京");
        TrainFlow.pickStation(query, R.id.train_home_click_to, "上海");
        TrainFlow.pickPassengers(query, "技术部", "张三", "李四");
        tap(query, R.id.train_home_click_query);
        TrainListActivity list = TrainFlow.follow(query, TrainListActivity.class);
        // Each tap of the next-day button moves the search one day later, so daysOn 2 searches two
        // days after today; the two tests use 2 and 3.
        for (int i = 0; i < daysOn; i++) {
            TrainFlow.turnDay(list, R.id.train_list_after);
        }
        ListView trains = list.findViewById(R.id.train_list_lv);
        // Callers look up train rows right after this returns, so it waits until the list has at
        // least one row.
        Backend.waitUntil(() -> trains.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * seat is the view id of one seat column inside the train's row; the row is found by train
     * number first.
     */
    private static void tapSeat(TrainListActivity list, String train, int seat) {
        tap(TrainFlow.row(list.findViewById(R.id.train_list_lv), train).findViewById(seat));
    }

    @Test
    public void bookingTwoPassengersWithInsuranceCreatesAnOrderWhoseDetailShowsBothAndTheTotal() throws Exception {
        TrainListActivity list = trains(2);
        // the insurance offered for trains is ticked below the list (its price: a tap on its name
        // opens its description)
        TrainFlow.waitForText(list, "铁路意外险");
        // Tapping the price text ticks the insurance, and the list's texts must then carry the
        // insurance row that the later screens repeat.
        TrainFlow.tapWord(list, "¥10.0/份 x1");
        assertTrue(TrainFlow.texts(list), TrainFlow.texts(list).contains("保险, 铁路意外险"));
        tapSeat(list, "G1", R.id.item_train_seat1);
        TrainInfoConfirmActivity confirm = TrainFlow.follow(list, TrainInfoConfirmActivity.class);
        // fare, insurance and the company's 5.0 service fee of both, the insurance named, approvers
        // of the passengers' department
        assertEquals("1243.00", text(confirm, R.id.train_info_confirm_allprice));
        assertTrue(TrainFlow.texts(confirm), TrainFlow.texts(confirm).contains("保险, 铁路意外险"));
        assertEquals("审批级别 - 技术部差旅审批", text(confirm, R.id.approve_deptname));
        // The order amount label opens a breakdown dialog whose rows read name, unit price x
        // count, subtotal. 10.0x2 and 5.0x2 give 20.00 and 10.00, which leaves 1213.00 of the
        // 1243.00 total for the two fares.
        TrainFlow.tapWord(confirm, "订单金额：");
        assertTrue(TrainFlow.dialogTexts(), TrainFlow.dialogTexts().contains("保险, 10.0x2, 20.00"));
        assertTrue(TrainFlow.dialogTexts(), TrainFlow.dialogTexts().contains("服务费, 5.0x2, 10.00"));
        ShadowDialog.getLatestDialog().dismiss();

        // Submission leads to a waiting screen showing the order as under approval, and its
        // view-order link opens the order detail.
        TrainFlow.submit(confirm, "提交订单");
        WaitingActivity waiting = TrainFlow.follow(confirm, WaitingActivity.class);
        TrainFlow.waitForText(waiting, "审批中");
        TrainFlow.tapWord(waiting, "查看订单");
        TrainOrderDetailActivity detail = TrainFlow.follow(waiting, TrainOrderDetailActivity.class);
        TrainFlow.waitForText(detail, "审批中");
        // the stand-in's total, the insurance and the approver who has not decided yet
        assertTrue(TrainFlow.texts(detail), TrainFlow.texts(detail).contains("保险, 铁路意外险"));
        // The approver is listed as undecided; in the joined text, two spaces separate the name
        // from the status.
        assertTrue(TrainFlow.texts(detail), TrainFlow.texts(detail).contains("李四  未审批"));
        ExpandableListView passengers = detail.findViewById(R.id.train_alter_order_psg_lv);
        // Passengers are the groups of the expandable list, in the order they were picked on the
        // query screen.
        assertEquals(2, passengers.getExpandableListAdapter().getGroupCount());
        assertEquals("张三", ((ReturnOrderDetailBean.TuipiaoUserBean)
                passengers.getExpandableListAdapter().getGroup(0)).getUserName());
        assertEquals("李四", ((ReturnOrderDetailBean.TuipiaoUserBean)
                passengers.getExpandableListAdapter().getGroup(1)).getUserName());
        // The detail must repeat the confirm screen's total, and its breakdown must keep the
        // service fee for both passengers.
        assertEquals("1243.00", text(detail, R.id.train_order_detail_price_pay));
        TrainFlow.tapWord(detail, "订单金额：");
        assertTrue(TrainFlow.dialogTexts(), TrainFlow.dialogTexts().contains("服务费, 5.0x2, 10.00"));
        ShadowDialog.getLatestDialog().dismiss();

        // the same passengers on the same day again: the existing order is named
        tapSeat(list, "G1", R.id.item_train_seat1);
        // Submitting the same passengers for the same day from the still-open list must be refused
        // by a dialog naming the existing order and the first passenger, and no further screen may
        // start.
        TrainInfoConfirmActivity again = TrainFlow.follow(list, TrainInfoConfirmActivity.class);
        TrainFlow.submit(again, "提交订单");
        Backend.waitUntil(() -> TrainFlow.dialogTexts().contains("已有火车票订单"));
        assertTrue(TrainFlow.dialogTexts(), TrainFlow.dialogTexts().contains("张三在"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aSeatOverThePassengersStandardIsRefused() throws Exception {
        TrainListActivity list = trains(3);
        // 张三's standard on G trains is second class; the company forbids booking above it
        tapSeat(list, "G1", R.id.item_train_seat2);
        // The refusal is a dialog on the list screen; the null next-started activity shows the
        // confirm screen never opened.
        assertTrue(TrainFlow.dialogTexts(), TrainFlow.dialogTexts().contains("所选坐席超出了G1次列车的差旅标准，不可预订"));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
