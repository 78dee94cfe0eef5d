/*
 * Checks that the city picker of a hotel stay on a trip application offers only the trip's
 * destinations. The application form is opened from a home tile, and one destination is chosen
 * from the full city list and returned to the form. A hotel stay row is then added and its city
 * picker opened; its grid must hold exactly one entry. Clicking that entry and returning the
 * result puts the city into the stay row.
 */
package com.velratro.tmc.common;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.personalcenter.activity.ApplyChuChaiSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChuchaiHotelNewCityListActivityTest {

    @Test
    public void aHotelStayOfATripApplicationTakesOneOfTheTripsDestinations() throws Exception {
        ApplyChuChaiSubmitActivity form = (ApplyChuChaiSubmitActivity) Screens.tile(Screens.home("XL0001", "zhangsan", "123456"), "出差申请");
        android.app.Activity destinations = Screens.tap(form, form.findViewById(R.id.apply_trip_end_area_tv));
        ListView all = destinations.findViewById(R.id.hotel_city_list_lv);
        Screens.waitFor(() -> all.getAdapter().getCount() > 1);
        // Position 0 is skipped; every item whose Chinese name matches is clicked, with its
        // position passed as the id too.
        for (int p = 1; p < all.getAdapter().getCount(); p++) {
            if ("上海".equals(((HotelNewCityBean.CityListBean) all.getAdapter().getItem(p)).getNameCn())) {
                all.performItemClick(null, p, p);
            }
        }
        // rl_Bottom confirms the choice, and returnResult hands the picker's result to the form.
        Screens.click(destinations.findViewById(R.id.rl_Bottom));
        Screens.returnResult(form, destinations);

        Screens.click(form.findViewById(R.id.trip_hotel_route_add));
        RecyclerView stays = form.findViewById(R.id.apply_trip_route_hotel_rv);
        // The stay row appears in the RecyclerView only after layout, so its first child is
        // awaited.
        Screens.waitFor(() -> stays.getChildCount() > 0);
        TextView city = stays.getChildAt(0).findViewById(R.id.item_trip_route_hotel_start_city);
        ChuchaiHotelNewCityListActivity picker = Screens.tap(form, city);
        GridView trip = picker.findViewById(R.id.gv_city_hot);
        Screens.waitFor(() -> trip.getAdapter().getCount() > 0);
        // Exactly one entry shows the picker is limited to the single destination chosen above.
        assertEquals(1, trip.getAdapter().getCount());
        trip.performItemClick(null, 0, 0);
        Screens.returnResult(form, picker);

        Screens.waitFor(() -> "上海".equals(((TextView) stays.getChildAt(0).findViewById(R.id.item_trip_route_hotel_start_city)).getText().toString()));
    }
}
