package com.velratro.tmc.hotel.activity;

import android.widget.ListView;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotelDetailActivityTest {

    @Test
    public void showsTheRoomsWithTheirRatePlansAndOpensThePicturesAndTheMap() throws Exception {
        HotelDetailActivity detail = HotelSteps.detail(HotelSteps.search(), "北京国贸商务酒店");
        List<String> rooms = SignIn.texts(detail.findViewById(R.id.hotel_detail_lv));
        assertTrue(rooms.toString(), rooms.containsAll(java.util.Arrays.asList("商务大床房", "协议价（无早） | 无早", "520.00",
                "协议价（含单早） | 单早", "560.00", "高级双床房")));

        detail.findViewById(R.id.hotel_detail_img).performClick();
        HotelSteps.next(detail, BigPicActivity.class);

        detail.findViewById(R.id.hotel_detail_addr).performClick();
        HotelLocationActivity location = HotelSteps.next(detail, HotelLocationActivity.class);
        ListView lines = location.findViewById(R.id.hotel_location_lv);
        HotelSteps.click(lines, "北京市朝阳区建国门外大街1号");
        HotelMapActivity map = HotelSteps.next(location, HotelMapActivity.class);
        assertTrue(SignIn.texts(map.getWindow().getDecorView()).contains("北京国贸商务酒店\n北京市朝阳区建国门外大街1号"));
    }
}
