/*
 * Robolectric tests of the VIP tab on the home screen, each signing in through VipTab and reading
 * the fragment's views. They cover the gifts listed for the first city, the toast shown when
 * permissions are refused (with no new "esb" request), and the 500-yuan quota a new account claims
 * after agreeing to the terms. They also cover picking a city by location and opening the
 * introduction page. The location tests give AMapLocationClient its position through the
 * tmc.location system property and clear it in a finally block, so later tests run with no
 * position.
 */
package net.my.lib.ui.fragment;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;

import net.my.lib.VipTab;
import net.my.lib.ui.activity.LIntroduceActivity;
import net.my.lib.ui.activity.LMindBillActivity;
import net.my.lib.ui.activity.LSelectCityActivity;
import net.my.lib.ui.activity.LUserArrgementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LVIPFragmentTest {

    /**
     * Looked up anew from the fragment's view on each call rather than kept, so each check reads
     * the list as it is at that moment.
     */
    private static RecyclerView products(VipTab tab) {
        return tab.fragment.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void signingInShowsTheFirstCitysGiftsOnSale() throws Exception {
        VipTab tab = VipTab.open("zhangsan", "123456");

        assertNotNull(SignIn.rowWithText(products(tab), "北京烤鸭礼盒"));
        assertNotNull(SignIn.rowWithText(products(tab), "京味糕点礼盒"));
        assertNull(SignIn.rowWithText(products(tab), "景泰蓝书签"));
        assertEquals("已有 1名差旅人选此表达心意",
                ((TextView) tab.fragment.getView().findViewById(R.id.lib_lvip_send_num)).getText().toString());
    }

    @Test
    public void refusedPermissionsSignNobodyIn() throws Exception {
        IndexActivity home = VipTab.showTab("zhangsan", "123456").get();
        // The "esb" request count is taken before the refusal, so the count afterwards can be
        // compared with it.
        int requests = Backend.start().requests("esb");

        VipTab.answerPermissions(home, false);
        assertEquals("你必须同意权限才能使用本软件！", ShadowToast.getTextOfLatestToast());
        // Leaves 300 ms for any request the refusal might still start. An unchanged count after it
        // shows that no new "esb" request was sent.
        Thread.sleep(300);
        assertEquals(requests, Backend.start().requests("esb"));
    }

    @Test
    public void aNewAccountClaimsItsQuotaOnceTheTermsAreAgreed() throws Exception {
        VipTab tab = VipTab.open("lisi", "654321");
        // The popup comes up later than open returns, so the test waits until the application has
        // shown a popup window before reading it.
        Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View award = popup.getContentView();
        assertEquals("500.00元", ((TextView) award.findViewById(R.id.tv_lib_amount)).getText().toString());

        ImageView agree = award.findViewById(R.id.lib_aggrement_check);
        // After one click on the check box the terms count as not agreed, as the toast that
        // follows shows. The second click further down makes them agreed and lets the claim go
        // through.
        agree.performClick();
        award.findViewById(R.id.lib_button).performClick();
        assertEquals("请先同意用户协议！", ShadowToast.getTextOfLatestToast());
        LUserArrgementActivity terms = VipTab.follow(tab.home, award.findViewById(R.id.lib_aggrement_link), LUserArrgementActivity.class);
        assertTrue(VipTab.page(terms.findViewById(R.id.webview)).contains("心意选用户协议"));

        agree.performClick();
        VipTab.tap(award.findViewById(R.id.lib_button), 1);
        // The popup closing marks the claim as done. Only then is the balance looked up through
        // the personal tab.
        Backend.waitUntil(() -> !popup.isShowing());
        tab.home.findViewById(R.id.bottom_persional_ll).performClick();
        // The personal fragment is not there at once after the click, so it is looked up by tag
        // only after waiting for it.
        Backend.waitUntil(() -> tab.home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG) != null);
        View entry = tab.home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG)
                .getView().findViewById(R.id.persional_fragment_vip_order);
        LMindBillActivity bill = VipTab.follow(tab.home, entry, LMindBillActivity.class);
        TextView balance = bill.findViewById(R.id.lib_tv_ed);
        // Waits for the balance to have any text before comparing it with 500.0.
        Backend.waitUntil(() -> balance.length() > 0);
        assertEquals("500.0", balance.getText().toString());
        assertEquals("总余额：500.0元", ((TextView) bill.findViewById(R.id.lib_tv_total_ed)).getText().toString());
    }

    @Test
    public void theLocatedCityPickedShowsItsGifts() throws Exception {
        VipTab tab = VipTab.open("zhangsan", "123456");
        // Gives AMapLocationClient a position in 上海. The finally block clears it even when an
        // assertion fails, so no later test inherits the position.
        System.setProperty("tmc.location", "31.2304,121.4737");
        try {
            LSelectCityActivity cities = VipTab.follow(tab.home, SignIn.withText(tab.fragment.getView(), "选择城市"), LSelectCityActivity.class);
            TextView located = cities.findViewById(R.id.location);
            // Runs the main looper's clock 2 s ahead so that the client's first fix, posted with a
            // 2000 ms delay, is delivered. Without this the located view never fills.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Backend.waitUntil(() -> "上海".contentEquals(located.getText()));
            located.performClick();
            // Picking a located city that has gifts closes the picker.
            assertTrue(cities.isFinishing());
        } finally {
            System.clearProperty("tmc.location");
        }
        // Pausing and resuming the home activity is the step after which the list shows the picked
        // city's 奶糖礼罐 in place of 北京烤鸭礼盒.
        tab.controller.pause().resume();
        Backend.waitUntil(() -> SignIn.rowWithText(products(tab), "奶糖礼罐") != null);
        assertNull(SignIn.rowWithText(products(tab), "北京烤鸭礼盒"));
        // The home screen's fix (上海 as well) asked for the same gifts: let that answer come too.
        VipTab.settle();
    }

    @Test
    public void aLocatedCityWithoutGiftsCannotBePicked() throws Exception {
        VipTab tab = VipTab.open("zhangsan", "123456");
        System.setProperty("tmc.location", "23.1291,113.2644");
        try {
            LSelectCityActivity cities = VipTab.follow(tab.home, SignIn.withText(tab.fragment.getView(), "选择城市"), LSelectCityActivity.class);
            TextView located = cities.findViewById(R.id.location);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Here the located name is 广州市. Clicking it only toasts 该城市暂未开通 and leaves the picker
            // open.
            Backend.waitUntil(() -> "广州市".contentEquals(located.getText()));
            located.performClick();
            assertEquals("该城市暂未开通", ShadowToast.getTextOfLatestToast());
            assertFalse(cities.isFinishing());
        } finally {
            System.clearProperty("tmc.location");
        }
    }

    @Test
    public void theIntroductionIsTheStandInsPage() throws Exception {
        VipTab tab = VipTab.open("zhangsan", "123456");

        LIntroduceActivity intro = VipTab.follow(tab.home, SignIn.withText(tab.fragment.getView(), "介绍"), LIntroduceActivity.class);
        // Opening 介绍 starts LIntroduceActivity, whose web view must contain 心意选介绍.
        assertTrue(VipTab.page(intro.findViewById(R.id.webview)).contains("心意选介绍"));
    }
}
