/*
 * Drives the filter bar of the two-hotel list that HotelSteps.search produces. A filter opens by
 * tapping its title in filter_title_bar; its entries are then drawn inside the bar. After each
 * choice the test waits on the list, as read by HotelQueryActivityTest.hotels. The first test
 * stacks a sort, a brand and a location on one list; the second picks a star level from the grid.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.GridView;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.velratro.tmc.hotel.activity.HotelQueryActivityTest.hotels;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotelListActivityTest {

    /**
     * Opens the filter of the bar's title and taps the entry that shows the text.
     */
    private static void choose(HotelListActivity list, String title, String entry) throws Exception {
        View bar = list.findViewById(R.id.filter_bar);
        HotelSteps.tap(bar.findViewById(R.id.filter_title_bar), title);
        // Entries only appear after the title is tapped, so the entry is waited for and then
        // looked up again to click it.
        HotelSteps.until(() -> SignIn.withText(bar, entry) != null);
        SignIn.withText(bar, entry).performClick();
    }

    @Test
    public void theFilterBarSortsAndNarrowsTheHotelsByBrandAndLocation() throws Exception {
        HotelListActivity list = HotelSteps.search();
        assertEquals(asList("北京国贸商务酒店", "北京首都机场快捷酒店"), hotels(list));
        // the titles show once
        assertEquals(1, HotelSteps.count(list.getWindow().getDecorView(), "星级价格"));

        choose(list, "推荐排序", "价格从低到高");
        // Sorting by ascending price puts the cheaper hotel first, and the chosen sort's text then
        // shows in the title bar.
        HotelSteps.until(() -> hotels(list).get(0).equals("北京首都机场快捷酒店"));
        View titles = list.findViewById(R.id.filter_title_bar);
        assertTrue(SignIn.texts(titles).contains("价格从低到高"));

        choose(list, "筛选", "国贸酒店集团");
        // The brand choice takes effect only after 确认 inside the bar is tapped.
        HotelSteps.tap(list.findViewById(R.id.filter_bar), "确认");
        HotelSteps.until(() -> hotels(list).equals(singletonList("北京国贸商务酒店")));

        choose(list, "位置", "首都国际机场");
        // Narrowing the brand-filtered list by location leaves no hotel. The empty view then shows
        // 暂无数据, and the bar shows the chosen place.
        HotelSteps.until(() -> hotels(list).isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertTrue(SignIn.texts(list.findViewById(R.id.empty_view)).contains("暂无数据"));
        assertTrue(SignIn.texts(titles).contains("首都国际机场"));
    }

    @Test
    public void theStarFilterOfTheBarNarrowsTheHotels() throws Exception {
        HotelListActivity list = HotelSteps.search();
        View bar = list.findViewById(R.id.filter_bar);
        HotelSteps.tap(bar.findViewById(R.id.filter_title_bar), "星级价格");
        HotelSteps.until(() -> bar.findViewById(R.id.hotel_query_dialog_star_gv) != null);
        GridView stars = bar.findViewById(R.id.hotel_query_dialog_star_gv);
        HotelSteps.click(stars, "经济");
        // Climbs from the star grid to the first ancestor holding hotel_query_dialog_confirm, so
        // the 确认 tapped is this dialog's and not another one in the bar.
        View content = stars;
        while (content.findViewById(R.id.hotel_query_dialog_confirm) == null) content = (View) content.getParent();
        HotelSteps.tap(content, "确认");
        HotelSteps.until(() -> hotels(list).equals(singletonList("北京首都机场快捷酒店")));
    }
}
