/*
 * Follows hotel orders through their detail screen: opening one from the personal orders tab,
 * approving one that breaks the travel standard, cancelling an unpaid one and checking one out.
 * Orders are made through HotelSteps and HotelBookActivityTest. Each screen's content is read as
 * the list of texts in its window, and tests wait on that list before asserting. The approval test
 * switches the signed-in user to the approver midway, so its steps must run in the order written.
 */
package com.velratro.tmc.hotel.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.views.TextItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotelOrderDetailActivityTest {

    /**
     * All texts of the detail's window; tests look for labels and buttons in it rather than in
     * particular views.
     */
    private static List<String> shown(HotelOrderDetailActivity detail) {
        return SignIn.texts(detail.getWindow().getDecorView());
    }

    /**
     * The nights of 商务大床房 协议价（无早） (520 a weeknight) for 张三 from that day on: its order
     * detail.
     */
    private static HotelOrderDetailActivity booked(int fromDay, int nights) throws Exception {
        // Searches from fromDay for the given nights, opens the hotel, books the plan, submits and
        // returns the detail of the new order.
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(true, fromDay, nights), "北京国贸商务酒店"), "协议价（无早） | 无早");
        return HotelBookActivityTest.order(HotelBookActivityTest.submit(book));
    }

    @Test
    public void theHotelOrdersOfThePersonalTabOpenTheOrder() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        Screens.ordersEntry(home, "酒店").performClick();
        ApproveAllOrderListActivity orders = HotelSteps.next(home, ApproveAllOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.list_view);
        // Rows arrive after the list opens, so the row is clicked only once the adapter exists and
        // holds at least one item.
        HotelSteps.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        HotelSteps.clickRow(list, "HT202401010003");

        HotelOrderDetailActivity detail = HotelSteps.next(orders, HotelOrderDetailActivity.class);
        HotelSteps.until(() -> shown(detail).contains("深圳湾商务酒店"));
        // The texts go into the failure message. A confirmed order offers 取消订单, 退房 and 再次预订
        // together.
        assertTrue(shown(detail).toString(), shown(detail).containsAll(java.util.Arrays.asList("张三", "已确认", "取消订单", "退房", "再次预订")));

        HotelSteps.tap(detail.getWindow().getDecorView(), "再次预订");
        // 再次预订 leads back to the hotel search screen.
        HotelSteps.next(detail, HotelQueryActivity.class);
    }

    @Test
    public void aNightOverTheStandardWaitsForTheApproverWhoAgreesFromTheApprovalList() throws Exception {
        // Counts days from 36 on until one falls on a Friday, so the stay is 36 to 42 days away.
        // The loop ends within seven steps, since every week has a Friday.
        int friday = 36;
        while (HotelSteps.inDays(friday).get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) friday++;
        // a Friday night costs a fifth more: 624, over 张三's 600 in 北京, and his company's rule wants 李四's approval
        HotelDetailActivity hotel = HotelSteps.detail(HotelSteps.search(true, friday, 1), "北京国贸商务酒店");
        HotelSteps.tapBook(hotel, "协议价（无早） | 无早");
        HotelSteps.goOn(hotel);
        HotelBookActivity book = HotelSteps.booking(hotel);
        // The approver chooser becoming visible shows that the booking was judged over the
        // standard.
        HotelSteps.until(() -> book.findViewById(R.id.layout_approve_chose).getVisibility() == View.VISIBLE);
        HotelSteps.pause();
        HotelSteps.tap(book.getWindow().getDecorView(), "下一步");
        HotelSteps.goOn(book);
        HotelBookConfirmActivity confirm = HotelSteps.next(book, HotelBookConfirmActivity.class);
        HotelOrderDetailActivity detail = HotelBookActivityTest.order(confirm, "提交成功，请等待审批");
        HotelSteps.until(() -> shown(detail).contains("审批中"));

        // 张三 logs out (as the settings' 退出登录 does) and 李四 signs in
        IndexActivity home = Screens.home("XL0001", "lisi", "654321");
        Screens.tileView(home, "审批管理").performClick();
        ApproveAllActivity approvals = HotelSteps.next(home, ApproveAllActivity.class);
        ListView list = approvals.findViewById(R.id.approve_all_lv);
        HotelSteps.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        HotelSteps.click(list, "北京国贸商务酒店");
        HotelOrderDetailActivity approve = HotelSteps.next(approvals, HotelOrderDetailActivity.class);
        HotelSteps.until(() -> shown(approve).contains("张三"));
        assertTrue(shown(approve).toString(), shown(approve).containsAll(java.util.Arrays.asList("订单审批", "审批中", "拒绝", "同意")));
        HotelSteps.tap(approve.getWindow().getDecorView(), "同意");
        // Running the main looper lets any fragment added by 同意 attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment opinion = approve.getSupportFragmentManager().findFragmentByTag("去程");
        // An opinion screen tagged 去程 may come up. When it does, a reason is typed and submitted;
        // either way the test then waits for the dialog.
        if (opinion != null) {
            ((EditText) opinion.getView().findViewById(R.id.content_tv)).setText("同意入住");
            opinion.getView().findViewById(R.id.btn_submit).performClick();
        }
        // The outcome is read from the most recent dialog, not from a toast.
        HotelSteps.until(() -> SignIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已同意申请"));

        // the decided order, opened from the approved tab, offers no decision again
        RadioGroup tabs = approvals.findViewById(R.id.home_approve_list_title_rg);
        // Index 1 is the group's second tab.
        tabs.getChildAt(1).performClick();
        // A one-element array lets the lambda record the matching row. -1 means none found yet,
        // and if several rows match, the last index wins.
        int[] decided = {-1};
        HotelSteps.until(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                List<String> row = SignIn.texts(list.getAdapter().getView(i, null, list));
                if (row.contains("北京国贸商务酒店") && row.contains("审批通过")) decided[0] = i;
            }
            return decided[0] >= 0;
        });
        HotelSteps.pause();
        // The row is clicked through performItemClick with a view built by the adapter, its
        // position and its id, as a tap on that row would report.
        list.performItemClick(list.getAdapter().getView(decided[0], null, list), decided[0], list.getAdapter().getItemId(decided[0]));
        HotelOrderDetailActivity again = HotelSteps.next(approvals, HotelOrderDetailActivity.class);
        HotelSteps.until(() -> shown(again).contains("张三"));
        assertNull(HotelSteps.shown(again.getWindow().getDecorView(), "同意"));
        assertNull(HotelSteps.shown(again.getWindow().getDecorView(), "拒绝"));
        // The whole bottomLayout is hidden as well.
        assertEquals(View.GONE, again.findViewById(R.id.bottomLayout).getVisibility());
    }

    @Test
    public void cancellingTheOrderLeavesItCancelled() throws Exception {
        // an unpaid order of 协议价（含单早）, whose plan can't be cancelled once paid, left at the cashier
        HotelBookConfirmActivity confirm = HotelBookActivityTest.submit(HotelSteps.book(HotelSteps.detail(
                HotelSteps.search(true, HotelSteps.weekdays(22, 1), 1), "北京国贸商务酒店"), "协议价（含单早） | 单早"));
        HotelBookActivityTest.commit(confirm);
        // Committing starts two screens from the confirm screen, taken in order: the order list,
        // then the cashier, which is left unpaid.
        ApproveAllOrderListActivity orders = HotelSteps.next(confirm, ApproveAllOrderListActivity.class);
        HotelSteps.next(confirm, PayListActivity.class);
        RecyclerView list = orders.findViewById(R.id.list_view);
        // The orderNo read from HotelSteps.started right after the cashier is taken picks out the
        // new order's row.
        String orderNo = HotelSteps.started.getStringExtra("orderNo");
        HotelSteps.until(() -> HotelSteps.rows(list).stream().anyMatch(row -> row.contains(orderNo)));
        HotelSteps.clickRow(list, orderNo);
        HotelOrderDetailActivity detail = HotelSteps.next(orders, HotelOrderDetailActivity.class);
        HotelSteps.until(() -> shown(detail).contains("去支付"));
        // The cancel button is held before tapping, so its visibility can be checked after the
        // order changes.
        TextView cancel = detail.findViewById(R.id.hotel_order_detail_button1);
        HotelSteps.tap(detail.getWindow().getDecorView(), "取消订单");
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancelling asks first; the dialog's 确定 confirms it.
        SignIn.withText(ask.getWindow().getDecorView(), "确定").performClick();

        HotelSteps.until(() -> shown(detail).contains("已取消"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cancel.getVisibility());
    }

    /**
     * Checks the order's rooms out (all, from the first night) for 行程取消: the check-out's detail.
     */
    static HotelOrderDetailActivity checkOut(HotelOrderDetailActivity detail) throws Exception {
        HotelSteps.tap(detail.getWindow().getDecorView(), "退房");
        TuiFangActivity checkOut = HotelSteps.next(detail, TuiFangActivity.class);
        ((EditText) checkOut.findViewById(R.id.reason)).setText("行程取消");
        HotelSteps.shown(checkOut.getWindow().getDecorView(), "提交退房").performClick();
        TuiFangStatusActivity status = HotelSteps.next(checkOut, TuiFangStatusActivity.class);
        HotelSteps.tap(status.getWindow().getDecorView(), "查看退房单");
        HotelOrderDetailActivity refund = HotelSteps.next(status, HotelOrderDetailActivity.class);
        // The amount in shijiTv is filled in later, so the helper waits until it holds text before
        // returning.
        HotelSteps.until(() -> ((TextView) refund.findViewById(R.id.shijiTv)).length() > 0);
        return refund;
    }

    @Test
    public void checkingOutAnOrderPaidAtTheHotelRefundsNothingAndWantsAReason() throws Exception {
        HotelOrderDetailActivity detail = booked(HotelSteps.weekdays(15, 2), 2);
        HotelSteps.tap(detail.getWindow().getDecorView(), "退房");
        TuiFangActivity checkOut = HotelSteps.next(detail, TuiFangActivity.class);
        View ok = HotelSteps.shown(checkOut.getWindow().getDecorView(), "提交退房");
        ok.performClick();
        assertEquals("请填写退房原因", ShadowToast.getTextOfLatestToast());
        // Without a reason only the toast appears and no status screen starts. The same button is
        // clicked again once the reason is typed.
        assertNull(shadowOf(checkOut).getNextStartedActivity());

        ((EditText) checkOut.findViewById(R.id.reason)).setText("行程取消");
        ok.performClick();
        TuiFangStatusActivity status = HotelSteps.next(checkOut, TuiFangStatusActivity.class);
        HotelSteps.tap(status.getWindow().getDecorView(), "查看退房单");
        HotelOrderDetailActivity refund = HotelSteps.next(status, HotelOrderDetailActivity.class);
        TextView back = refund.findViewById(R.id.shijiTv);
        HotelSteps.until(() -> back.length() > 0);
        // paid at the hotel: nothing was paid, nothing is refunded
        assertEquals("0.00", back.getText().toString());
        assertEquals("0.00", ((TextView) refund.findViewById(R.id.shouxufeiTv)).getText().toString());
        // the reason in its row (退房原因) alone, and the order's contact
        View shown = refund.getWindow().getDecorView();
        assertEquals("行程取消", ((TextView) refund.findViewById(R.id.tuifangContext)).getText().toString());
        assertEquals(1, HotelSteps.count(shown, "行程取消"));
        assertTrue(SignIn.texts(HotelSteps.labelled(shown, "联系电话", TextItem.class)).contains("13800000001"));
        assertTrue(SignIn.texts(HotelSteps.labelled(shown, "邮箱", TextItem.class)).contains("zhangsan@example.com"));
    }
}
