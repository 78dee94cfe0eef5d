/*
 * Opens one hotel from a default search and checks its rooms, rate plans and review counts. It
 * then follows the detail's ways out: the picture to BigPicActivity, the address to
 * HotelLocationActivity, and a location row on to HotelMapActivity.
 */
package com.velratro.tmc.hotel.activity;

import android.widget.ListView;
import android.widget.RadioGroup;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotelDetailActivityTest {

    @Test
    public void showsTheRoomsWithTheirRatePlansAndOpensThePicturesAndTheMap() throws Exception {
        HotelDetailActivity detail = HotelSteps.detail(HotelSteps.search(), "北京国贸商务酒店");
        List<String> rooms = SignIn.texts(detail.findViewById(R.id.hotel_detail_lv));
        // The row texts are passed as the failure message. Each rate plan shows as its name and
        // breakfast joined by " | ", next to its price.
        assertTrue(rooms.toString(), rooms.containsAll(java.util.Arrays.asList("商务大床房", "协议价（无早） | 无早", "520.00",
                "协议价（含单早） | 单早", "560.00", "高级双床房")));
        // the reviews add up: 1216 good and 64 poor of 1280
        assertTrue(SignIn.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("4.6好评 · 1280条评论", "1216条好评", "64条差评")));

        detail.findViewById(R.id.hotel_detail_img).performClick();
        // Only the start of BigPicActivity is checked, not what it shows.
        HotelSteps.next(detail, BigPicActivity.class);

        detail.findViewById(R.id.hotel_detail_addr).performClick();
        HotelLocationActivity location = HotelSteps.next(detail, HotelLocationActivity.class);
        ListView lines = location.findViewById(R.id.hotel_location_lv);
        RadioGroup tabs = location.findViewById(R.id.hotel_location_rg);
        HotelSteps.tap(tabs, "交通");
        // The traffic rows load after the tab is tapped, so the test waits for one of them before
        // checking which radio button is checked.
        HotelSteps.until(() -> SignIn.rowWithText(lines, "距北京站约6公里") != null);
        assertEquals(R.id.hotel_location_traffic, tabs.getCheckedRadioButtonId());
        HotelSteps.tap(tabs, "位置");
        assertEquals(R.id.hotel_location_position, tabs.getCheckedRadioButtonId());
        HotelSteps.click(lines, "北京市朝阳区建国门外大街1号");
        HotelMapActivity map = HotelSteps.next(location, HotelMapActivity.class);
        // The map shows the hotel name and address as one text split by a newline.
        assertTrue(SignIn.texts(map.getWindow().getDecorView()).contains("北京国贸商务酒店\n北京市朝阳区建国门外大街1号"));
    }
}
