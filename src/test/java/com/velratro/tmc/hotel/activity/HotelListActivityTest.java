package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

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
     * Opens the filter of the bottom title and taps the entry that shows the text.
     */
    private static void choose(HotelListActivity list, int title, String entry) throws Exception {
        View bar = list.findViewById(R.id.filter_bar);
        list.findViewById(title).performClick();
        HotelSteps.until(() -> SignIn.withText(bar, entry) != null);
        SignIn.withText(bar, entry).performClick();
    }

    @Test
    public void theFilterBarSortsAndNarrowsTheHotelsByBrandAndLocation() throws Exception {
        HotelListActivity list = HotelSteps.search();
        assertEquals(asList("北京国贸商务酒店", "北京首都机场快捷酒店"), hotels(list));

        choose(list, R.id.hotel_list_bottom_sort, "价格从低到高");
        HotelSteps.until(() -> hotels(list).get(0).equals("北京首都机场快捷酒店"));
        assertEquals("价格从低到高", ((TextView) list.findViewById(R.id.hotel_list_bottom_sort)).getText().toString());

        choose(list, R.id.hotel_list_bottom_filt, "国贸酒店集团");
        HotelSteps.tap(list.findViewById(R.id.filter_bar), "确认");
        HotelSteps.until(() -> hotels(list).equals(singletonList("北京国贸商务酒店")));

        choose(list, R.id.hotel_list_bottom_location, "首都国际机场");
        HotelSteps.until(() -> hotels(list).isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertTrue(SignIn.texts(list.findViewById(R.id.empty_view)).contains("暂无数据"));
        assertEquals("首都国际机场", ((TextView) list.findViewById(R.id.hotel_list_bottom_location)).getText().toString());
    }

    @Test
    public void theStarFilterOfTheBarNarrowsTheHotels() throws Exception {
        HotelListActivity list = HotelSteps.search();
        View bar = list.findViewById(R.id.filter_bar);
        list.findViewById(R.id.hotel_list_bottom_level).performClick();
        HotelSteps.until(() -> bar.findViewById(R.id.hotel_query_dialog_star_gv) != null);
        GridView stars = bar.findViewById(R.id.hotel_query_dialog_star_gv);
        HotelSteps.click(stars, "经济");
        View content = stars;
        while (content.findViewById(R.id.hotel_query_dialog_confirm) == null) content = (View) content.getParent();
        HotelSteps.tap(content, "确认");
        HotelSteps.until(() -> hotels(list).equals(singletonList("北京首都机场快捷酒店")));
    }
}
