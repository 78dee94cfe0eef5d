/*
 * Robolectric tests of the personal tab of the home screen. Before each test, openTheTab signs one
 * user in through Screens.home and opens the tab through Screens.personalTab, so every test starts
 * from a fresh signed-in home screen held in the two fields. The tests check what the tab shows
 * and which screen its entries start. Taps go through startedBy, which clicks after moving the
 * main looper's clock on, waits until the home activity has queued a started intent, and takes
 * that intent off the queue.
 */
package com.velratro.tmc.index.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.train.activity.Binding12306Activity;
import com.velratro.tmc.train.activity.UnBinding12306Activity;
import com.velratro.tmc.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersionalFragmentTest {

    private IndexActivity home;
    private View tab;

    @Before
    public void openTheTab() throws Exception {
        home = Screens.home("XL0001", "zhangsan", "123456");
        tab = Screens.personalTab(home);
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the tab has no view with that id.
     */
    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private Intent startedBy(View view) throws Exception {
        Screens.click(view);
        // peek only looks at the queued intent; the get on the next line removes it, so a second
        // startedBy call in the same test reads the next tap's intent, not this one again.
        Backend.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsTheStoredUserItsEntriesByNameAndAnOrderEntryOpensItsList() throws Exception {
        assertEquals("张三", text(R.id.persional_username));
        assertEquals("技术部", text(R.id.persional_dept_phone));
        // The phone number must show with its middle digits replaced by asterisks.
        assertEquals("138****0001", text(R.id.persional_phone));
        assertEquals("zhangsan@example.com", text(R.id.persional_email));
        for (String entry : asList("我的证件", "常用旅客", "差旅政策", "12306帐号绑定", "喜欢的文章", "每日好游票", "设置")) {
            assertTrue(entry, SignIn.withText(tab, entry).isShown());
        }

        RecyclerView orders = tab.findViewById(R.id.orders);
        // The order entries fill in after the tab is shown, so the row is awaited before it is
        // tapped.
        Backend.waitUntil(() -> SignIn.rowWithText(orders, "机票") != null);
        Intent next = startedBy(SignIn.rowWithText(orders, "机票"));
        assertEquals(ApproveAllOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("air", next.getStringExtra("class"));
    }

    @Test
    public void the12306EntryOpensBindingOrUnbindingByTheStoredAccount() throws Exception {
        Intent next = startedBy(SignIn.withText(tab, "12306帐号绑定"));
        assertEquals(Binding12306Activity.class.getName(), next.getComponent().getClassName());

        // Once both stored values exist, the same entry starts the unbinding screen instead; the
        // test writes them straight through SPUtils rather than through the binding screen.
        SPUtils.put(RuntimeEnvironment.getApplication(), "bindingaccount", "zhangsan12306");
        SPUtils.put(RuntimeEnvironment.getApplication(), "bindingpsw", "secret");
        next = startedBy(SignIn.withText(tab, "12306帐号绑定"));
        assertEquals(UnBinding12306Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theExpenseTileOpensTheExpenseFormAndTheEntryTheExpenseList() throws Exception {
        String server = Backend.start().baseUrl();
        H5Activity form = (H5Activity) Screens.tile(home, "报销单");
        Screens.waitFor(() -> shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        // The address must be the server's base URL, then the form path, then a token query; the
        // token's value is not checked.
        assertTrue(shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(server + "h5/expenseBook?token="));

        RecyclerView orders = tab.findViewById(R.id.orders);
        Backend.waitUntil(() -> SignIn.rowWithText(orders, "报销单") != null);
        H5Activity list = Screens.tap(home, SignIn.rowWithText(orders, "报销单"));
        Screens.waitFor(() -> shadowOf((WebView) list.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) list.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(server + "h5/expenseOrderList?token="));
    }
}
