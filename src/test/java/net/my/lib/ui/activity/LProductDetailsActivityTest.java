/*
 * Signs in as lisi, opens the 北京烤鸭礼盒 gift from the VIP tab's product list and checks its details
 * page. It then adds the gift to the cart and follows the cart icon to LOrdersActivity, where the
 * gift must be listed. Each asynchronous step is awaited with Backend.waitUntil before its result
 * is read.
 */
package net.my.lib.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;

import net.my.lib.VipTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LProductDetailsActivityTest {

    @Test
    public void aGiftOfTheListOpensItsPageAndGoesIntoTheCart() throws Exception {
        VipTab tab = VipTab.open("lisi", "654321");
        RecyclerView products = tab.fragment.getView().findViewById(R.id.recycler_view);
        LProductDetailsActivity detail = VipTab.follow(tab.home,
                SignIn.rowWithText(products, "北京烤鸭礼盒").findViewById(R.id.lib_ll_main_commodity), LProductDetailsActivity.class);
        TextView title = detail.findViewById(R.id.lib_tv_product_title);
        // The exact title check runs only once the title has some text, so it is never made
        // against a view that is still empty.
        Backend.waitUntil(() -> title.length() > 0);
        assertEquals("北京烤鸭礼盒", title.getText().toString());
        assertEquals("¥88.0", ((TextView) detail.findViewById(R.id.lib_tv_product_price)).getText().toString());
        RecyclerView pictures = detail.findViewById(R.id.lib_rc_product_detail);
        assertEquals(2, pictures.getAdapter().getItemCount());

        VipTab.tap(detail.findViewById(R.id.lib_rc_product_detail_add), 1);
        TextView added = detail.findViewById(R.id.lib_rc_product_detail_add_tv);
        // The label turning to 已加入购物车 marks the add as done. The cart is opened only after that,
        // so its list can already hold the gift.
        Backend.waitUntil(() -> "已加入购物车".contentEquals(added.getText()));
        LOrdersActivity cart = VipTab.follow(detail, detail.findViewById(R.id.lib_iv_details_cart), LOrdersActivity.class);
        RecyclerView lines = cart.findViewById(R.id.lib_rv_orders);
        // Passes once a row of the cart list carries the gift's name; rowWithText gives null while
        // no such row exists.
        Backend.waitUntil(() -> SignIn.rowWithText(lines, "北京烤鸭礼盒") != null);
    }
}
