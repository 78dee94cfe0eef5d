/*
 * Tests the home screen's two layouts for the gift service. VipTab builds an included account's
 * home, and the test reads the fragment held under the find tag and the personal tab's entry.
 * personalTab taps the bottom bar and waits until the personal fragment is added before returning
 * its view. The excluded case first waits until the answer is stored in the shared preferences,
 * because checks made before that could see the layout from before the answer. The location test
 * passes its position through a system property that is cleared afterwards.
 */
package com.velratro.tmc.index;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.fragment.FindFragment;
import com.velratro.tmc.utils.SPUtils;

import net.my.lib.VipTab;
import net.my.lib.ui.activity.LMindBillActivity;
import net.my.lib.ui.fragment.LVIPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen asks the stand-in whether the company's card is included in the gift service
 * (getCService): included, the find tab is the VIP tab (心意选) and the personal tab offers 心意单.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityVipTest {

    /**
     * The fragment is added after the tap, not during it, so its view is read only once the tag
     * resolves.
     */
    private static View personalTab(IndexActivity home) throws Exception {
        home.findViewById(R.id.bottom_persional_ll).performClick();
        Backend.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG) != null);
        return home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG).getView();
    }

    @Test
    public void anIncludedCardGetsTheVipTabAndTheMindBillEntry() throws Exception {
        IndexActivity home = VipTab.showTab("zhangsan", "123456").get();

        Fragment find = home.getSupportFragmentManager().findFragmentByTag(IndexActivity.FIND_FRAGMENT_TAG);
        assertTrue(find instanceof LVIPFragment);
        View entry = personalTab(home).findViewById(R.id.persional_fragment_vip_order);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LMindBillActivity.class.getName(), next.getComponent().getClassName());
        // The bill screen gets the user id as a string extra.
        assertEquals("1", next.getStringExtra("userid"));
    }

    @Test
    public void aPositionInShanghaiSelectsShanghaiOnceFixed() throws Exception {
        // Cleared in finally, so a failing test leaves no position for the tests after it.
        System.setProperty("tmc.location", "31.2304,121.4737");
        try {
            VipTab tab = VipTab.open("zhangsan", "123456");
            RecyclerView products = tab.fragment.getView().findViewById(R.id.recycler_view);
            // Runs two seconds of main-looper time before the product list is polled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Backend.waitUntil(() -> SignIn.rowWithText(products, "奶糖礼罐") != null);
            // Once the position selects the city, a product of the other city must be gone from
            // the list.
            assertNull(SignIn.rowWithText(products, "北京烤鸭礼盒"));
        } finally {
            System.clearProperty("tmc.location");
        }
    }

    @Test
    public void anExcludedCardKeepsTheFindTab() throws Exception {
        Intent intent = SignIn.as("XL0002", "wangwu", "abc123");
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // The showcservice key appears once the answer is stored; the tab label is checked only
        // after that.
        Backend.waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences(SPUtils.FILE_NAME, 0).contains("showcservice"));

        assertEquals("发现", ((TextView) home.findViewById(R.id.bottom_find_tv)).getText().toString());
        home.findViewById(R.id.bottom_find_ll).performClick();
        // The find tab, once tapped, must hold a FindFragment, not the VIP fragment.
        Backend.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(IndexActivity.FIND_FRAGMENT_TAG) instanceof FindFragment);
        assertEquals(View.GONE, personalTab(home).findViewById(R.id.persional_fragment_vip_order).getVisibility());
    }
}
