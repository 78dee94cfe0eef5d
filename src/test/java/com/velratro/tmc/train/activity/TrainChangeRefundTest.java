/*
 * Exercises changing and refunding an issued train order under Robolectric. apply signs in, opens
 * an order detail by number, waits for its issued state and taps the change or refund button,
 * returning the request screen. row finds an approval-list entry by order number. The change test
 * runs from the request through choosing a new train, the over-standard reason checks and
 * submission to the change detail. It then signs in as the approver, approves the change, reopens
 * the change by its number and cancels it. The refund test checks the request's validation toasts,
 * then submits the refund and cancels it from its detail.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.train.TrainFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.velratro.tmc.train.TrainFlow.tap;
import static com.velratro.tmc.train.TrainFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainChangeRefundTest {

    /**
     * The change (改签) or refund (退票) request of an issued order of the personal tab.
     */
    private static AlterReturnTrainApplyActivity apply(String orderNo, String button) throws Exception {
        // Each call signs in again, so both tests start from a fresh home screen; the change and
        // refund buttons are tapped only after the detail shows the issued state.
        TrainOrderDetailActivity detail = TrainFlow.order(TrainFlow.home("zhangsan", "123456"), orderNo, TrainOrderDetailActivity.class);
        TrainFlow.waitForText(detail, "已出票");
        TrainFlow.tapWord(detail, button);
        return TrainFlow.follow(detail, AlterReturnTrainApplyActivity.class);
    }

    /**
     * The row of the approval list for this order number, as its adapter makes it.
     */
    private static View row(ListView list, String orderNo) {
        // The adapter can still be null while the list loads, so the check sits in the loop
        // condition and the method returns null instead of failing; callers poll it with
        // waitUntil.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (orderNo.equals(((ApproveAllBean.ListBean) list.getAdapter().getItem(i)).getOrderno())) {
                // The row is built from the adapter with no recycled view, so it reflects the item
                // even if the list has not laid it out yet.
                return list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }

    @Test
    public void aChangeOverTheStandardKeepsItsReasonInsuranceAndApproverWhoAgreesThenItIsCancelled() throws Exception {
        AlterReturnTrainApplyActivity apply = apply("TR202402010011", "改签");
        TrainFlow.waitForText(apply, "申请改签");
        // 郑十, the order's other passenger, keeps his ticket: only 李四 changes
        ListView passengers = apply.findViewById(R.id.train_alter_confirm_lv);
        // Clicking position 1 marks the second passenger row, so only that passenger goes on to
        // the new train.
        passengers.performItemClick(null, 1, 1);
        // A change reason is picked from a dialog before the new-train button is pressed.
        TrainFlow.pickFromDialog(apply, R.id.train_order_detail_item_weiReason, "行程变更");
        TrainFlow.submit(apply, "选择新车次");

        // the trains of the same route, a day later than the ticket: business class on G1 is above
        // 李四's first-class standard, which his company allows with a reason
        TrainListActivity list = TrainFlow.follow(apply, TrainListActivity.class);
        TrainFlow.turnDay(list, R.id.train_list_after);
        ListView trains = list.findViewById(R.id.train_list_lv);
        // A non-empty list does not yet mean the G1 row is present, so the wait checks for both.
        Backend.waitUntil(() -> trains.getAdapter().getCount() > 0 && TrainFlow.row(trains, "G1") != null);
        // item_train_seat3 is the business-class column. Here it leads to the confirm screen with
        // a reason required, whereas the booking test's over-standard seat is refused on the list.
        tap(TrainFlow.row(trains, "G1").findViewById(R.id.item_train_seat3));
        TrainAlterConfirmActivity confirm = TrainFlow.follow(list, TrainAlterConfirmActivity.class);
        // The reason picked on the request screen is carried over, and the standard, approval line
        // and insurance appear as they load.
        assertEquals("行程变更", text(confirm, R.id.train_order_detail_alterReason));
        TrainFlow.waitForText(confirm, "差旅标准：一等座");
        TrainFlow.waitForText(confirm, "技术部差旅审批");
        TrainFlow.waitForText(confirm, "铁路意外险");
        // The first submission must fail with a toast asking for an over-standard reason to be
        // chosen.
        TrainFlow.submit(confirm, "确认改签");
        assertEquals("请选择超标原因", ShadowToast.getTextOfLatestToast());
        TrainFlow.tapWord(confirm, "超标原因");
        // The reason picker must be a showing AlertDialog before its list is read, so an earlier
        // dialog is not mistaken for it.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The option labelled "other" is found by its text rather than by its position.
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            if ("其他".equals(String.valueOf(reasons.getAdapter().getItem(i)))) {
                reasons.performItemClick(null, i, i);
            }
        }
        TrainFlow.tapDialog("确定");
        // Choosing "other" requires free text: this submission must toast that the reason be
        // filled in, and only after the text field is set does the next one go through.
        TrainFlow.submit(confirm, "确认改签");
        assertEquals("请填写超标原因", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.wei_reason_of_other_et)).setText("客户会议改期");
        // Ticks the insurance, which is part of the expected total: 1911.0 minus 606.5 is 1304.5,
        // and 1304.5 plus 10.0 is 1314.5.
        TrainFlow.tapWord(confirm, "¥10.0/份 x1");
        // 商务座 1911.0 less the 606.5 paid, and the insurance
        assertEquals("¥1314.5", text(confirm, R.id.alter_train_confirm_priceall));
        TrainFlow.submit(confirm, "确认改签");

        // The change detail opens as under approval with its own order number, which is kept to
        // find the change in the approver's list.
        AlterOrderDetailActivity change = TrainFlow.follow(confirm, AlterOrderDetailActivity.class);
        TrainFlow.waitForText(change, "审批中");
        String changeNo = text(change, R.id.alter_train_detail_orderNo);
        String texts = TrainFlow.texts(change);
        // Each of these fragments of the joined page text must carry over into the change detail,
        // including the bound 12306 account and the undecided approver.
        for (String kept : new String[]{"超标原因, 其他：客户会议改期", "差旅标准, 一等座", "保险, 铁路意外险", "12306账号, zhangsan12306", "李四  未审批", "张三"}) {
            assertTrue(kept + " in " + texts, texts.contains(kept));
        }
        // button2 stays hidden while the change awaits approval.
        assertEquals(View.GONE, change.findViewById(R.id.train_order_detail_button2).getVisibility());
        // 原车次 is the ticket booked, second class on G1 six days ahead; the card the new one
        String before = String.valueOf(SignIn.texts(change.findViewById(R.id.alter_train_detail_item_oldRouteInfo)));
        // The original ticket runs six days from today and is shown as MM-dd. The expected list is
        // the card's texts in view order, with departure and arrival on the same day.
        String day = LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("MM-dd"));
        assertEquals("[原车次, 09:00, 北京南, " + day + ", G1, 二等座, 13:28, 上海虹桥, " + day + "]", before);
        // The card for the new train must show the chosen business class.
        assertTrue(SignIn.texts(change.findViewById(R.id.alter_train_detail_cardView)).contains("商务座"));

        // 李四 approves the change from his approval list, whose row names the passenger changing;
        // it then waits to be made and is cancelled
        ApproveAllActivity approvals = (ApproveAllActivity) Screens.tile(TrainFlow.home("lisi", "654321"), "审批管理");
        ListView rows = approvals.findViewById(R.id.approve_all_lv);
        Backend.waitUntil(() -> row(rows, changeNo) != null);
        assertEquals("李四", ((TextView) row(rows, changeNo).findViewById(R.id.tv_persion_name)).getText().toString());
        // The approval step is given the approver's credentials, the item type, the route and the
        // remark. The page it returns must show the change reason, the standard, the over-standard
        // reason and the insurance.
        String page = TrainFlow.texts(TrainFlow.approve("lisi", "654321", "火车票改签", "北京南 - 上海虹桥", "同意改签"));
        for (String shown : new String[]{"改签原因, 行程变更", "差旅标准, 一等座", "超标原因, 其他：客户会议改期", "保险, 铁路意外险"}) {
            assertTrue(shown + " in " + page, page.contains(shown));
        }
        // The change is reopened by its number through the orderNo extra, so the detail loads the
        // approved state: awaiting the change, with the approver's agreement and remark.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterOrderDetailActivity.class);
        intent.putExtra("orderNo", changeNo);
        AlterOrderDetailActivity approved = Robolectric.buildActivity(AlterOrderDetailActivity.class, intent).setup().get();
        TrainFlow.waitForText(approved, "待改签");
        TrainFlow.waitForText(approved, "李四  审批通过：同意改签");
        // Cancelling asks for confirmation, after which the detail must show the cancelled state.
        TrainFlow.tapWord(approved, "取消改签");
        TrainFlow.tapDialog("确定");
        TrainFlow.waitForText(approved, "已取消");
    }

    @Test
    public void aRefundNeedsAPassengerAndAReasonThenReachesItsDetailWithTheFeeAndIsCancelled() throws Exception {
        AlterReturnTrainApplyActivity apply = apply("TR202402010012", "退票");
        TrainFlow.waitForText(apply, "申请退票");
        // The breakdown lists a single fare of 73.0 for one passenger, which is the base for the
        // refund fee checked below.
        TrainFlow.tapWord(apply, "订单金额：");
        assertTrue(TrainFlow.dialogTexts(), TrainFlow.dialogTexts().contains("票价, 73.0x1, 73.00"));
        ShadowDialog.getLatestDialog().dismiss();
        ListView passengers = apply.findViewById(R.id.train_alter_confirm_lv);
        // With the only passenger unchecked, submission must toast that a passenger be chosen.
        // Rechecking moves the complaint on to the missing refund reason, and neither attempt may
        // start a screen.
        passengers.setItemChecked(0, false);
        TrainFlow.submit(apply, "提交退票");
        assertEquals("请选择乘车人", ShadowToast.getTextOfLatestToast());
        passengers.setItemChecked(0, true);
        TrainFlow.submit(apply, "提交退票");
        assertEquals("请选择退票原因", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());

        TrainFlow.pickFromDialog(apply, R.id.train_order_detail_item_weiReason, "行程取消");
        TrainFlow.submit(apply, "提交退票");
        TrainReturnDetailActivity refund = TrainFlow.follow(apply, TrainReturnDetailActivity.class);
        TrainFlow.waitForText(refund, "待退票");
        // 4 days before departure 12306 keeps 5% of the 73.0 fare, in half yuan; the insurance is refunded
        assertEquals("3.5", text(refund, R.id.train_order_detail_price_pay));
        assertEquals("¥79.5", text(refund, R.id.alter_train_detail_price));
        String texts = TrainFlow.texts(refund);
        // The refund detail must show the refund reason, the bound 12306 account and the booker's
        // contact rows.
        for (String shown : new String[]{"退票原因, 行程取消", "12306账号, zhangsan12306", "姓名, 张三", "手机, 13800000001", "邮箱, zhangsan@example.com"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        TrainFlow.tapWord(refund, "取消退票");
        TrainFlow.tapDialog("确定");
        TrainFlow.waitForText(refund, "已取消");
    }
}
