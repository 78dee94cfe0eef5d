/*
 * Opens 心意单 from the personal tab of zhangsan once the home screen shows the 心意选 label. It then
 * checks the screens reached from the bill: an order's detail, the repayment dialog, past bills,
 * messages and gift records. Each step uses VipTab.follow, which taps a view and builds the screen
 * the tap started from its intent. The helpers read a TextView's text, the bill's order list and a
 * record page by its type. Expected amounts and counts are fixed values the server returns for
 * this user.
 */
package net.my.lib.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;

import net.my.lib.VipTab;
import net.my.lib.ui.fragment.LMindRecordFragment;
import net.my.lib.view.PayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 心意单, from the personal tab of a traveller whose card is included: the latest bill and its
 * repayment, the gifts being sent and their detail, past bills, messages and gift records.
 */
@RunWith(RobolectricTestRunner.class)
public class LMindBillActivityTest {

    private LMindBillActivity bill;
    /**
     * The bill shown is the previous month's. Its due date is day 10 of the month after it: for a
     * bill of month 5, the last repayment day is day 10 of month 6, printed by LocalDate.toString.
     */
    private final YearMonth lastMonth = YearMonth.now().minusMonths(1);

    @Before
    public void openTheMindBill() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        TextView findTab = home.findViewById(R.id.bottom_find_tv);
        Backend.waitUntil(() -> "心意选".contentEquals(findTab.getText()));
        View entry = Screens.personalTab(home).findViewById(R.id.persional_fragment_vip_order);
        bill = VipTab.follow(home, entry, LMindBillActivity.class);
        // Setup ends only once both the bill sum and at least one order row are shown, so tests
        // never read a half-loaded screen.
        Backend.waitUntil(() -> text(bill, R.id.lib__bill_sum).length() > 0 && orders().getChildCount() > 0);
    }

    private RecyclerView orders() {
        return bill.findViewById(R.id.mind_bill_rv);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aGiftBeingSentOpensItsDetailWithItsReceivers() throws Exception {
        // Orders that other tests gave 张三 may come first.
        View row = SignIn.scrolledToRowWithText(orders(), "220.0");
        assertNotNull(SignIn.withText(row, "赠送中"));
        assertNotNull(SignIn.withText(row, "共3件"));

        // The tap goes to the row's ll_item view, not to the row itself.
        LOrderDetailsActivity detail = VipTab.follow(bill, row.findViewById(R.id.ll_item), LOrderDetailsActivity.class);
        assertEquals("北京", text(detail, R.id.lib_activity_order_detail_city));
        assertEquals("XY00000001", text(detail, R.id.lib_activity_order_detail_id));
        assertEquals("已领取1份心意", text(detail, R.id.lib_activity_order_detail_shuoming));
        // Each line shows its unit price and count (two 京味糕点礼盒 at 66 each).
        RecyclerView lines = detail.findViewById(R.id.linb_order_details_rv);
        Backend.waitUntil(() -> SignIn.rowWithText(lines, "京味糕点礼盒") != null);
        // The row's texts are compared in order: name, currency sign, unit price, multiplication
        // sign, count.
        assertEquals(java.util.Arrays.asList("京味糕点礼盒", "¥", "66.0", "×", "2"), SignIn.texts(SignIn.rowWithText(lines, "京味糕点礼盒")));
        RecyclerView receivers = detail.findViewById(R.id.reveive_rv);
        Backend.waitUntil(() -> SignIn.rowWithText(receivers, "王小明") != null);
    }

    @Test
    public void theDueBillRepaidWithWeChatStaysDue() throws Exception {
        assertEquals(lastMonth.getMonthValue() + "月账单", text(bill, R.id.lin_bill_name));
        assertEquals("259.9", text(bill, R.id.lib__bill_sum));
        assertEquals("最后还款日 " + lastMonth.plusMonths(1).atDay(10), text(bill, R.id.lib_last_repay_date));

        // The repay tap is expected to send one request to the module before the PayDialog shows.
        VipTab.tap(bill.findViewById(R.id.lib_btu_repay), 1);
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        // The dialog prints the amount with two decimals (259.90), while the bill shows 259.9.
        assertEquals("应付金额：¥259.90", ((TextView) pay.findViewById(R.id.lib_pay_amount)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.lib_pay_balance).getVisibility());
        VipTab.tap(pay.findViewById(R.id.lib_pay_wx), 1);
        // The WeChat tap is taken as handled once an entry ddbh is saved in the preferences file
        // zf.
        Backend.waitUntil(() -> bill.getSharedPreferences("zf", 0).contains("ddbh"));

        // A fresh screen built from the same intent still shows last month's bill with repay
        // clickable, so starting a WeChat payment did not settle the bill.
        LMindBillActivity again = Robolectric.buildActivity(LMindBillActivity.class, bill.getIntent()).setup().get();
        Backend.waitUntil(() -> text(again, R.id.lib__bill_sum).length() > 0);
        assertEquals(lastMonth.getMonthValue() + "月账单", text(again, R.id.lin_bill_name));
        assertTrue(again.findViewById(R.id.lib_btu_repay).isClickable());
    }

    @Test
    public void aPastBillOpensItsCharges() throws Exception {
        LHistoricalBillActivity bills = VipTab.follow(bill, VipTab.described(bill.getWindow().getDecorView(), "历史账单"), LHistoricalBillActivity.class);
        String name = lastMonth.getYear() + "年" + lastMonth.getMonthValue() + "月账单";
        // Past bills are split into this year's and last year's lists. When last month falls in
        // the previous year, as it does in January, the bill is looked for in the last-year list.
        RecyclerView list = lastMonth.getYear() == YearMonth.now().getYear()
                ? bills.findViewById(R.id.linb_activity_historical_bill_this_rv) : bills.findViewById(R.id.linb_activity_historical_bill_last_rv);
        Backend.waitUntil(() -> SignIn.rowWithText(list, name) != null);
        View row = SignIn.rowWithText(list, name);
        assertNotNull(SignIn.withText(row, "未还清"));

        LMonthlyBillDetailActivity detail = VipTab.follow(bills, row, LMonthlyBillDetailActivity.class);
        Backend.waitUntil(() -> text(detail, R.id.lib_bill_detail_size).length() > 0);
        assertEquals("本月账单明细共2笔", text(detail, R.id.lib_bill_detail_size));
        assertEquals("259.90", text(detail, R.id.tv_lib_unpaid));
        assertEquals(name, text(detail, R.id.lib_bill_detail_month));
    }

    @Test
    public void messagesListTheTravellersNotices() throws Exception {
        LMessageActivity messages = VipTab.follow(bill, VipTab.described(bill.getWindow().getDecorView(), "消息通知"), LMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.lib_message_rv);
        Backend.waitUntil(() -> SignIn.rowWithText(list, "账单提醒") != null);
        assertNotNull(SignIn.withText(list, "您上月的心意账单已出，\n请在还款日前还款。"));
    }

    @Test
    public void giftRecordsListSentAndFinishedGifts() throws Exception {
        // The text 心意记录 › sits inside a row, and its parent is the view tapped.
        LMindRecordActivity records = VipTab.follow(bill, (View) SignIn.withText(bill.getWindow().getDecorView(), "心意记录 ›").getParent(), LMindRecordActivity.class);
        // Both record pages must be attached before their lists are looked up.
        Backend.waitUntil(() -> records.getSupportFragmentManager().getFragments().size() >= 2);
        RecyclerView sending = list(records, 0);
        RecyclerView finished = list(records, 1);
        Backend.waitUntil(() -> SignIn.rowWithText(sending, "220.0") != null && SignIn.rowWithText(finished, "39.9") != null);
        // 99.0 is listed as finished along with 39.9.
        assertNotNull(SignIn.rowWithText(finished, "99.0"));

        LOrderDetailsActivity detail = VipTab.follow(records, SignIn.rowWithText(finished, "39.9").findViewById(R.id.ll_item), LOrderDetailsActivity.class);
        assertEquals("订单已领取完成", text(detail, R.id.lib_activity_order_detail_shuoming));
        assertEquals("已完成", text(detail, R.id.lib_activity_order_detail_status));
    }

    /**
     * Returns the list of the LMindRecordFragment whose type argument matches: 0 for gifts being
     * sent and 1 for finished ones. It throws an AssertionError when no page has that type.
     */
    private static RecyclerView list(LMindRecordActivity records, int type) {
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LMindRecordFragment && fragment.getArguments().getInt("type") == type) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no list of type " + type);
    }
}
