/*
 * Drives the flight change of an issued order through its screens, from the order detail's 改签 to
 * the change's own detail, and checks prices, approval, payment, cancellation and the
 * over-standard rule. The confirm and submit helpers carry a change from the order number to its
 * detail, and each test then follows one branch: approver then cancel, direct payment, refusal for
 * a missing reason, or a search by cabin class. Screens are reached by taps and by the
 * started-screen helpers, with each wait polling the screen until the backend's reply shows.
 */
package com.velratro.tmc.plane.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.approve.PlaneApproveActivity;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.views.ItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.velratro.tmc.plane.FlightScreens.clickRow;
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
 * Changing an issued flight order to another flight: the confirm screen, the change's approval
 * and payment. A tall screen, so that the forms show whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PlaneChangeTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView in the shown layout, or the
     * cast throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Order detail → 改签 → the change search → CA1501 → the cabin: the change's confirm screen.
     */
    private static PlaneAlterConfirmActivity confirm(String orderNo, String cabin) throws Exception {
        PlaneOrderDetailActivity detail = orderDetail(orderNo);
        // Waits until the order shows as issued, so the 改签 tap below acts on the loaded detail
        // rather than on its empty layout.
        Backend.waitUntil(() -> "已出票".equals(text(detail, R.id.plane_order_detail_ticket_status)));
        tap(detail.getWindow().getDecorView(), "改签");
        // Each next call takes the screen just started by the tap before it, so the taps and the
        // screens must stay in this order.
        PlaneAlterQueryActivity query = next(PlaneAlterQueryActivity.class);
        tap(query.getWindow().getDecorView(), "查询航班");
        PlaneListActivity list = next(PlaneListActivity.class);
        // Picks the flight row by its text, not by position, so the order of the list does not
        // matter.
        clickRow(list.findViewById(R.id.plane_list_lv), "中国国际航空CA1501");
        PlaneDetailActivity cabins = next(PlaneDetailActivity.class);
        clickRow(cabins.findViewById(R.id.plane_detail_lv), cabin);
        PlaneAlterConfirmActivity confirm = next(PlaneAlterConfirmActivity.class);
        // The insurance card showing is what marks the confirm screen as loaded; callers rely on
        // the screen being filled when it is returned.
        Backend.waitUntil(() -> confirm.findViewById(R.id.baoxianCard).getVisibility() == View.VISIBLE);
        return confirm;
    }

    /**
     * Confirms the change with the reason 行程改变: its detail.
     */
    private static PlaneAlterDetailActivity submit(PlaneAlterConfirmActivity confirm, String state) throws Exception {
        // Keeps this commit more than a second after the taps before it, and the second commit
        // more than a second after the first.
        Thread.sleep(1100);
        confirm.findViewById(R.id.plane_alter_confirm_commit).performClick();
        Screens.idle();
        // A first commit with no reason is refused with a toast, and the screen stays open for the
        // reason pick.
        assertEquals("请选择改签原因", ShadowToast.getTextOfLatestToast());
        pick("行程改变");
        Thread.sleep(1100);
        confirm.findViewById(R.id.plane_alter_confirm_commit).performClick();
        PlaneAlterDetailActivity change = next(PlaneAlterDetailActivity.class);
        // The state passed in depends on the order: 审批中 where an approver must act, 待支付 where none
        // does.
        Backend.waitUntil(() -> state.equals(text(change, R.id.plane_alter_detail_status)));
        return change;
    }

    /**
     * Returns the approval list's row index for the order number, or -1 while the adapter is null
     * or holds no such row; the adapter is rechecked each round, so a null one simply yields -1.
     */
    private static int row(ListView list, String orderNo) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (orderNo.equals(((ApproveAllBean.ListBean) list.getAdapter().getItem(i)).getOrderno())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aCompanyPaidChangeWaitsForItsApproverThenForPaymentAndCanBeCancelled() throws Exception {
        // A company order whose change goes to an approver; the 5折 economy cabin keeps the new
        // fare under the fare already paid.
        PlaneAlterConfirmActivity confirm = confirm("AIR202401020008", "经济舱 5折");
        // The passenger list is checked at once, without a wait, since confirm returns only after
        // the screen has loaded.
        assertTrue(SignIn.texts(confirm.findViewById(R.id.plane_alter_confirm_psgs_lv)).contains("张三"));
        Backend.waitUntil(() -> confirm.findViewById(R.id.layout_approve_chose).getVisibility() == View.VISIBLE);
        assertTrue(SignIn.texts(confirm.findViewById(R.id.approve_chose_elv)).contains("技术部差旅审批"));
        SignIn.rowWithText(confirm.findViewById(R.id.basicInsuranceRv), "航空意外险").performClick();
        // no fare difference (620 is below the 870 paid), the 20 insurance
        assertEquals("¥20", text(confirm, R.id.plane_alter_confirm_price_all));
        // Within the standard, so no over-standard reason is asked.
        assertEquals(View.GONE, confirm.findViewById(R.id.plane_alter_confirm_item_weiReason).getVisibility());
        assertEquals(Collections.emptyList(), untitled(confirm.getWindow().getDecorView()));

        // Company-paid with an approver chosen, so the change waits in 审批中.
        PlaneAlterDetailActivity change = submit(confirm, "审批中");
        // The change's own number is what the approver's list is searched by below.
        String changeNo = text(change, R.id.plane_alter_detail_orderno);
        // + change fee 5% of 870 and the change service fee of 10
        assertEquals("74.00", text(change, R.id.plane_alter_detail_priceall));
        assertEquals("航空意外险", ((ItemView) change.findViewById(R.id.plane_alter_detail_insurance)).getContent());
        // The second button stays hidden while the change waits for its approver.
        assertEquals(View.GONE, change.findViewById(R.id.plane_alter_detail_bt2).getVisibility());
        assertEquals(Collections.emptyList(), untitled(change.getWindow().getDecorView()));

        // Signs in as the approver and opens the approvals from the home tile.
        ApproveAllActivity approvals = (ApproveAllActivity) Screens.tile(Screens.home("XL0001", "lisi", "654321"), "审批管理");
        ListView list = approvals.findViewById(R.id.approve_all_lv);
        Screens.waitFor(() -> row(list, changeNo) >= 0);
        // The row is looked up again at click time, since the list may have reloaded since the
        // wait.
        list.performItemClick(null, row(list, changeNo), 0);
        PlaneApproveActivity approve = Screens.next(approvals);
        Screens.waitFor(() -> changeNo.equals(text(approve, R.id.plane_order_detail_orderNo)));
        // The approve button, then the opinion and the dialog's confirmation, in this order.
        Screens.click(approve.findViewById(R.id.plane_order_detail_button2));
        Screens.opinion(approve, "同意改签");
        Screens.answerDialog("已同意申请", "确定");

        // Signs the traveller back in before the detail reloads, so the detail is fetched as the
        // traveller.
        Screens.home("XL0001", "zhangsan", "123456");
        // the traveller comes back to the change's detail
        PlaneAlterDetailActivity approved = Robolectric.buildActivity(PlaneAlterDetailActivity.class, change.getIntent()).setup().get();
        Backend.waitUntil(() -> "待支付".equals(text(approved, R.id.plane_alter_detail_status)));
        // The first button cancels; the dialog's 确定 confirms it.
        approved.findViewById(R.id.plane_alter_detail_bt1).performClick();
        Screens.idle();
        press("确定");
        Backend.waitUntil(() -> "已取消".equals(text(approved, R.id.plane_alter_detail_status)));
    }

    @Test
    public void aPersonalOrdersChangeFeeIsPaidFromItsDetailWithTheCompanyAccount() throws Exception {
        // A personal order: no approver and no insurance picked.
        PlaneAlterConfirmActivity confirm = confirm("AIR202401020014", "经济舱 5折");
        Backend.waitUntil(() -> SignIn.texts(confirm.findViewById(R.id.plane_alter_confirm_psgs_lv)).contains("张三"));
        // The approver chooser stays hidden, so the change goes straight to 待支付.
        assertEquals(View.GONE, confirm.findViewById(R.id.layout_approve_chose).getVisibility());
        PlaneAlterDetailActivity change = submit(confirm, "待支付");
        // change fee 5% of 870 and the change service fee of 10
        assertEquals("54.00", text(change, R.id.plane_alter_detail_priceall));

        change.findViewById(R.id.plane_alter_detail_bt2).performClick();
        // waitStarted gives the cashier's intent, and OrderStatesTest.open builds its screen.
        PayListActivity cashier = (PayListActivity) OrderStatesTest.open(
                waitStarted(change));
        Backend.waitUntil(() -> text(cashier, R.id.pay_price).contains("54"));
        // Taps the pay_qiankuan view and takes the result screen it opens.
        Activity result = OrderStatesTest.next(cashier, cashier.findViewById(R.id.pay_qiankuan));
        assertEquals("支付成功", text(result, R.id.statusTv));

        result.findViewById(R.id.seeOldOrderDetailBtn).performClick();
        Intent intent;
        // Started screens without an orderNo extra are passed over until the change's detail
        // comes.
        do {
            intent = shadowOf(result).getNextStartedActivity();
        } while (!intent.hasExtra("orderNo"));
        PlaneAlterDetailActivity paid = (PlaneAlterDetailActivity) OrderStatesTest.open(intent);
        // Once paid, the change reads 待改签 and the pay button is gone.
        Backend.waitUntil(() -> "待改签".equals(text(paid, R.id.plane_alter_detail_status)));
        assertEquals(View.GONE, paid.findViewById(R.id.plane_alter_detail_bt2).getVisibility());
    }

    /**
     * Peeks without taking until a screen has been started, then takes it, so the intent is
     * consumed once and returned.
     */
    private static Intent waitStarted(Activity from) throws Exception {
        Backend.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aCabinOverTheStandardAsksTheReasonBeforeTheChange() throws Exception {
        // The full-fare first-class cabin is over the traveller's standard.
        PlaneAlterConfirmActivity confirm = confirm("AIR202401020007", "头等舱 全价");
        Backend.waitUntil(() -> confirm.findViewById(R.id.plane_alter_confirm_item_weiReason).getVisibility() == View.VISIBLE);
        assertEquals("经济舱全价以内", ((ItemView) confirm.findViewById(R.id.plane_alter_confirm_weiItem)).getContent());
        // The first commit only opens the change reason; the second has the reason but no
        // over-standard reason.
        Thread.sleep(1100);
        confirm.findViewById(R.id.plane_alter_confirm_commit).performClick();
        Screens.idle();
        pick("行程改变");
        Thread.sleep(1100);
        confirm.findViewById(R.id.plane_alter_confirm_commit).performClick();

        // The commit is refused and no screen opens anywhere in the application.
        assertEquals("请选择超标原因", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aChangeToAnotherCabinClassShowsEachFlightFromItsLowestFareOfThatClass() throws Exception {
        // Searches by cabin class rather than from the confirm helper, as no cabin is picked here.
        PlaneOrderDetailActivity detail = orderDetail("AIR202401020007");
        Backend.waitUntil(() -> "已出票".equals(text(detail, R.id.plane_order_detail_ticket_status)));
        tap(detail.getWindow().getDecorView(), "改签");
        PlaneAlterQueryActivity query = next(PlaneAlterQueryActivity.class);
        // Taps the class filter, which offers the class choice picked next.
        tap(query.getWindow().getDecorView(), "不限");
        pick("公务舱/头等舱");
        tap(query.getWindow().getDecorView(), "查询航班");
        PlaneListActivity list = next(PlaneListActivity.class);
        // 1240 × 1.8 is 2232, yet the row is expected to read ¥2230起.
        Backend.waitUntil(() -> SignIn.rowWithText(list.findViewById(R.id.plane_list_lv), "中国国际航空CA1501") != null);
        // CA1501's 公务舱 (1240 × 1.8), not its 经济舱 5折 (620)
        assertTrue(SignIn.texts(SignIn.rowWithText(list.findViewById(R.id.plane_list_lv), "中国国际航空CA1501")).contains("¥2230起"));
    }
}
