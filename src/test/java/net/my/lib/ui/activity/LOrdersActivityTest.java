/*
 * Robolectric tests that drive the gift cart from the VIP tab: each test signs in through
 * VipTab.open, fills the cart by tapping list rows or by calling the server directly, and opens
 * the cart screen. It then checks counts and totals, or submits to the pay dialog and follows it
 * to the next screen. The esb helper reads and changes server state with the signed-in user's
 * token, so it only works after sign-in.
 */
package net.my.lib.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;

import net.my.lib.VipTab;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.PayUtil;
import net.my.lib.view.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The cart (心意订单) from the VIP tab: counts and totals as the stand-in keeps them, and ordering
 * the cart with either way to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class LOrdersActivityTest {

    /** Adds the gift of the VIP tab's list to the cart, as its 加入购物车 does. */
    private static void addToCart(VipTab tab, String gift) throws Exception {
        // The list is looked up in the fragment's current view, so the VIP tab must already be
        // showing its products.
        RecyclerView products = tab.fragment.getView().findViewById(R.id.recycler_view);
        VipTab.tap(SignIn.rowWithText(products, gift).findViewById(R.id.lib_ll_add_to_cart), 2);
    }

    private static LOrdersActivity cart(VipTab tab) throws Exception {
        // Tapping the view labelled "订单" on the tab must start LOrdersActivity, which is returned
        // for the checks.
        LOrdersActivity cart = VipTab.follow(tab.home, SignIn.withText(tab.fragment.getView(), "订单"), LOrdersActivity.class);
        RecyclerView lines = cart.findViewById(R.id.lib_rv_orders);
        // Waits until at least one cart line is bound, so callers never read an empty list before
        // the server's answer arrives.
        Backend.waitUntil(() -> lines.getChildCount() > 0);
        return cart;
    }

    /** The stand-in's answer to the module's request gn=operation, sent with the user's token and one parameter. */
    private static String esb(String operation, String name, String value) throws Exception {
        // The operation is concatenated unescaped, so a value such as "gwc&cz=jrgwc" yields two
        // query parameters, gn=gwc and cz=jrgwc; only the token and the named parameter are
        // encoded by the builder.
        HttpUrl url = HttpUrl.get(Backend.start().baseUrl() + "esb?gn=" + operation).newBuilder()
                .addQueryParameter("token", LUserInfoUtils.getInstance().getToken())
                .addQueryParameter(name, value)
                .build();
        // try-with-resources closes the response once the whole body has been read into a string.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return answer.body().string();
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The cart's total in cents. */
    private static long total(LOrdersActivity cart) {
        // Rounding absorbs floating error: "145.80" parses to 145.8, which times 100 can fall just
        // under 14580, and Math.round gives back exactly 14580.
        return Math.round(Double.parseDouble(text(cart, R.id.lib_tv_orders_total_price)) * 100);
    }

    private static PayDialog submit(LOrdersActivity cart) throws Exception {
        VipTab.tap(cart.findViewById(R.id.lib_btn_add), 1);
        // Waits both for the latest dialog to be a PayDialog and for it to be showing, because an
        // earlier dialog may still be the latest one.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Each change is awaited through the total rather than the field, because the total is what
     * the order is charged at.
     */
    @Test
    public void linesCountUpDownAndToATypedNumberPaidAtTheTotalShown() throws Exception {
        VipTab tab = VipTab.open("lisi", "654321");
        addToCart(tab, "京味糕点礼盒");
        LOrdersActivity cart = cart(tab);
        View line = SignIn.rowWithText(cart.findViewById(R.id.lib_rv_orders), "京味糕点礼盒");
        EditText count = line.findViewById(R.id.lib_tv_orders_goods_num);
        int n = Integer.parseInt(count.getText().toString());
        // Takes out this line's share at 66.00 a piece, so the waits below check only this line: a
        // total of 154.00 with n = 1 leaves others = 15400 - 6600 = 8800.
        long others = total(cart) - n * 6600L;

        VipTab.tap(line.findViewById(R.id.lib_tv_orders_goods_add), 2);
        Backend.waitUntil(() -> total(cart) == others + (n + 1) * 6600L);
        VipTab.settle();
        VipTab.tap(line.findViewById(R.id.lib_tv_orders_goods_subtract), 2);
        Backend.waitUntil(() -> total(cart) == others + n * 6600L);
        VipTab.settle();

        // The row is looked up again, not reused, since the list may have rebound its views after
        // the changes above.
        View typed = SignIn.rowWithText(cart.findViewById(R.id.lib_rv_orders), "京味糕点礼盒");
        EditText number = typed.findViewById(R.id.lib_tv_orders_goods_num);
        number.setText("0");
        // A count of 0 is rejected with a toast, and the total is not waited on here.
        assertEquals("数量至少为1", ShadowToast.getTextOfLatestToast());
        number.setText("8");
        // Typing 8 sets the count outright: the total becomes others + 52800, and 528.00 alone is
        // already above the 500 quota used below.
        Backend.waitUntil(() -> total(cart) == others + 8 * 6600L);
        VipTab.settle();

        // Above any quota (500): asked at the total shown, without 余额支付.
        PayDialog pay = submit(cart);
        assertEquals("应付金额：¥" + text(cart, R.id.lib_tv_orders_total_price), ((TextView) pay.findViewById(R.id.lib_pay_amount)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.lib_pay_balance).getVisibility());
    }

    /**
     * 154.00 is 66.00 for the pastry box plus 88.00 for the roast duck box, at one of each.
     */
    @Test
    public void twoGiftsPaidFromTheBalanceBecomeAnOrderOfTheirTotal() throws Exception {
        VipTab tab = VipTab.open("zhangsan", "123456");
        addToCart(tab, "北京烤鸭礼盒");
        addToCart(tab, "京味糕点礼盒");
        LOrdersActivity cart = cart(tab);
        // The count label must read 2 before the total is checked, so both lines have loaded.
        Backend.waitUntil(() -> "2".equals(text(cart, R.id.lib_tv_gwcfs)));
        assertEquals("154.00", text(cart, R.id.lib_tv_orders_total_price));
        ((EditText) cart.findViewById(R.id.edit_zfy)).setText("一路平安");

        PayDialog pay = submit(cart);
        assertEquals("应付金额：¥154.00", ((TextView) pay.findViewById(R.id.lib_pay_amount)).getText().toString());
        // Paying from the balance is expected to open LPaySuccessActivity, which shows the message
        // typed into the cart.
        LPaySuccessActivity paid = VipTab.follow(cart, pay.findViewById(R.id.lib_pay_balance), LPaySuccessActivity.class);
        assertEquals("一路平安", text(paid, R.id.lib_tv_zfy));
        assertEquals("北京的心意\n从一份烤鸭开始", text(paid, R.id.lib_tv_csmc));
        // The order number carried by the success screen is compared with the order detail further
        // down.
        String number = paid.getIntent().getStringExtra("ddbh");

        View entry = tab.home.findViewById(R.id.bottom_persional_ll);
        entry.performClick();
        // The personal fragment is attached only after its bottom tab is tapped, so the test waits
        // for it by tag.
        Backend.waitUntil(() -> tab.home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG) != null);
        LMindBillActivity bill = VipTab.follow(tab.home, tab.home.getSupportFragmentManager()
                .findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG).getView().findViewById(R.id.persional_fragment_vip_order), LMindBillActivity.class);
        RecyclerView orders = bill.findViewById(R.id.mind_bill_rv);
        // The bill lists amounts with one decimal, 154.0, unlike the cart's 154.00.
        Backend.waitUntil(() -> SignIn.rowWithText(orders, "154.0") != null);
        LOrderDetailsActivity detail = VipTab.follow(bill, SignIn.rowWithText(orders, "154.0").findViewById(R.id.ll_item), LOrderDetailsActivity.class);
        assertEquals(number, text(detail, R.id.lib_activity_order_detail_id));
        assertEquals("赠送中", text(detail, R.id.lib_activity_order_detail_status));
        assertEquals("154.0", text(detail, R.id.lib_activity_order_detail_sum));
        // A gift is given within the seven days after its payment: all of them are left.
        Backend.waitUntil(() -> text(detail, R.id.lib_tv_sysj_day).length() > 0);
        // Day and hour come from two views and are joined for one comparison.
        assertEquals("6天23时", text(detail, R.id.lib_tv_sysj_day) + "天" + text(detail, R.id.lib_tv_sysj_hour) + "时");
    }

    @Test
    public void aLineTakenOutLeavesTheOtherLinesAsTheyWere() throws Exception {
        VipTab tab = VipTab.open("zhangsan", "123456");
        addToCart(tab, "北京烤鸭礼盒");
        addToCart(tab, "京味糕点礼盒");
        // Two 奶糖礼罐 of 上海, as that city's list adds them.
        assertTrue(esb("gwc&cz=jrgwc", "rows", "{\"spid\":201,\"spsl\":2}").contains("\"success\":true"));
        LOrdersActivity cart = cart(tab);
        // 4 counts one duck, one pastry box and two candy jars.
        Backend.waitUntil(() -> "4".equals(text(cart, R.id.lib_tv_gwcfs)));
        VipTab.settle();

        View duck = SignIn.rowWithText(cart.findViewById(R.id.lib_rv_orders), "北京烤鸭礼盒");
        // Subtracting the duck's only piece removes its line from the cart.
        VipTab.tap(duck.findViewById(R.id.lib_tv_orders_goods_subtract), 2);
        VipTab.settle();

        // One 京味糕点礼盒 (66.00) and two 奶糖礼罐 (39.90) are left, and so ordered.
        assertEquals("3", text(cart, R.id.lib_tv_gwcfs));
        // 66.00 + 2 × 39.90 = 145.80.
        assertEquals("145.80", text(cart, R.id.lib_tv_orders_total_price));
        PayDialog pay = submit(cart);
        assertEquals("应付金额：¥145.80", ((TextView) pay.findViewById(R.id.lib_pay_amount)).getText().toString());
    }

    @Test
    public void aBalancePaymentThatTheServerRefusesLeavesTheCartOpen() throws Exception {
        VipTab tab = VipTab.open("zhangsan", "123456");
        addToCart(tab, "京味糕点礼盒");
        LOrdersActivity cart = cart(tab);
        PayDialog pay = submit(cart);

        // Meanwhile the new order is paid from elsewhere, so the server refuses the second payment.
        String id = esb("dd&cz=list", "orderBy", "[{\"property\":\"dingDanDM\",\"dir\":\"DESC\"}]")
                .replaceFirst("(?s).*?\"dingDanDM\":(\\d+).*", "$1");
        // Pays that order with zffs 1 directly on the server, before the app tries to pay it.
        assertTrue(esb("dd&cz=ddzf", "rows", "{\"zffs\":1,\"ddid\":" + id + "}").contains("\"success\":true"));

        VipTab.tap(pay.findViewById(R.id.lib_pay_balance), 1);
        VipTab.settle();
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        // The refusal must not open a success screen, and the cart must stay open.
        assertNull(VipTab.started(cart));
        assertTrue(!cart.isFinishing());
    }

    @Test
    public void anOrderPaidWithWeChatStaysUnpaid() throws Exception {
        VipTab tab = VipTab.open("zhangsan", "123456");
        addToCart(tab, "京味糕点礼盒");
        LOrdersActivity cart = cart(tab);

        PayDialog pay = submit(cart);
        VipTab.tap(pay.findViewById(R.id.lib_pay_wx), 1);
        // The WeChat path saves the order number in the "zf" preferences, so the test waits for
        // that write before reading it.
        Backend.waitUntil(() -> cart.getSharedPreferences("zf", 0).contains("ddbh"));
        String number = cart.getSharedPreferences("zf", 0).getString("ddbh", "");
        assertTrue(PayUtil.INS.isLibPay);
        // No success screen is started; the order's state is checked on the server instead.
        assertNull(VipTab.started(cart));

        // The order is looked up by its number and must still be in the daizhifu state.
        assertTrue(esb("dd&cz=list", "query", "[{\"property\":\"dingDanBH\",\"operator\":\"=\",\"value\":\"" + number + "\"}]")
                .contains("\"pinYinQM\":\"daizhifu\""));
    }
}
