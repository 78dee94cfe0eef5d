/*
 * Exercises the hotel search screen. It covers choosing city, dates, star level and guest and
 * reading back what the screen shows, refusing a search without a city, taking the city from the
 * phone's position, and keyword suggestions that either narrow the search or open a hotel.
 * Positions are set through the system property tmc.location, which the @After method clears so a
 * value cannot carry into later tests in the same JVM. hotels is shared with
 * HotelListActivityTest.
 */
package com.velratro.tmc.hotel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.CldActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotelQueryActivityTest {

    @After
    public void noPosition() {
        System.clearProperty("tmc.location");
    }

    static List<String> hotels(HotelListActivity list) {
        // The first text of each row is taken as the hotel name, so a row with no text would
        // throw.
        List<String> names = new ArrayList<>();
        for (List<String> row : HotelSteps.rows(list.findViewById(R.id.hotel_list_lv))) names.add(row.get(0));
        return names;
    }

    @Test
    public void aSearchForCityDatesStarsAndGuestListsTheMatchingHotels() throws Exception {
        HotelQueryActivity query = HotelSteps.query();
        HotelSteps.city(query, "北京");
        HotelSteps.tap(query.getWindow().getDecorView(), "入住");
        CldActivity calendar = HotelSteps.next(query, CldActivity.class);
        // Check-in is two days ahead and check-out four, which the screen shows as 共2晚 (4 − 2 = 2
        // nights).
        HotelSteps.pickDay(calendar, HotelSteps.inDays(2));
        HotelSteps.pickDay(calendar, HotelSteps.inDays(4));
        // The calendar's choice reaches the query screen only through HotelSteps.answer, given the
        // calendar and HotelSteps.started.
        HotelSteps.answer(query, calendar, HotelSteps.started);
        HotelSteps.tap(query.getWindow().getDecorView(), "不限");
        // The price dialog is a fragment tagged hotelPriceDialog. The test waits until it is added
        // and its view is built before reaching into its star grid.
        HotelSteps.until(() -> query.getSupportFragmentManager().findFragmentByTag("hotelPriceDialog") != null
                && query.getSupportFragmentManager().findFragmentByTag("hotelPriceDialog").getView() != null);
        View dialog = query.getSupportFragmentManager().findFragmentByTag("hotelPriceDialog").getView();
        HotelSteps.click((GridView) dialog.findViewById(R.id.hotel_query_dialog_star_gv), "四星/高档");
        HotelSteps.tap(dialog, "确定");
        // The guest is picked through the view labelled 请选择入住人.
        HotelSteps.guest(query, HotelSteps.labelled(query.getWindow().getDecorView(), "请选择入住人", TextView.class));

        // Dates are formatted with the China locale to match the screens: MM月dd日 on the search
        // screen, and MM-dd after "住 " on the list.
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(HotelSteps.inDays(2).getTime()),
                ((TextView) query.findViewById(R.id.hotel_query_inDate_tv)).getText().toString());
        assertEquals("共2晚", ((TextView) query.findViewById(R.id.hotel_query_totalDays_tv)).getText().toString());
        assertEquals("四星/高档", ((TextView) query.findViewById(R.id.hotel_query_level_tv)).getText().toString());
        assertEquals("张三", ((TextView) query.findViewById(R.id.hotel_query_psgs_tv)).getText().toString());
        HotelSteps.tap(query.getWindow().getDecorView(), "查询");
        HotelListActivity list = HotelSteps.next(query, HotelListActivity.class);
        HotelSteps.until(() -> !hotels(list).isEmpty());
        // The 四星/高档 level leaves one of the two Beijing hotels.
        assertEquals(singletonList("北京国贸商务酒店"), hotels(list));
        assertEquals("住 " + new SimpleDateFormat("MM-dd", Locale.CHINA).format(HotelSteps.inDays(2).getTime()),
                ((TextView) list.findViewById(R.id.hotel_list_checkin_tv)).getText().toString());
    }

    @Test
    public void withoutACityNothingIsSearched() throws Exception {
        HotelQueryActivity query = HotelSteps.query();
        HotelSteps.tap(query.getWindow().getDecorView(), "查询");

        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // Without a city only the toast shows, and no list screen is started.
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void theLocatedCityIsTheHotelCityOfThePhonesPosition() throws Exception {
        // A position the app resolves to 北京.
        System.setProperty("tmc.location", "39.9087,116.4605");
        HotelQueryActivity query = HotelSteps.query();
        HotelSteps.tap(query.getWindow().getDecorView(), "我的位置");
        TextView city = query.findViewById(R.id.hotel_query_city_tv);
        HotelSteps.until(() -> "北京".equals(city.getText().toString()));

        HotelSteps.tap(query.getWindow().getDecorView(), "查询");
        HotelListActivity list = HotelSteps.next(query, HotelListActivity.class);
        HotelSteps.until(() -> !hotels(list).isEmpty());
        // No other filter is set, so both Beijing hotels come back.
        assertEquals(2, hotels(list).size());
    }

    @Test
    public void noPositionOrOneOutsideTheHotelCitiesLeavesTheCityUnchosen() throws Exception {
        HotelQueryActivity query = HotelSteps.query();
        TextView city = query.findViewById(R.id.hotel_query_city_tv);
        String unchosen = city.getText().toString();
        HotelSteps.tap(query.getWindow().getDecorView(), "我的位置");
        // No tmc.location is set at this point, so locating fails first.
        HotelSteps.until(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));

        // A position with no hotel city leaves the city text as it was before either attempt.
        System.setProperty("tmc.location", "34.3416,108.9398");
        HotelSteps.tap(query.getWindow().getDecorView(), "我的位置");
        HotelSteps.until(() -> "当前城市暂无酒店".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unchosen, city.getText().toString());
    }

    @Test
    public void aPlaceSuggestionNarrowsTheSearchAndAHotelSuggestionOpensItsDetail() throws Exception {
        HotelQueryActivity query = HotelSteps.query();
        HotelSteps.city(query, "北京");
        HotelSteps.tap(query.getWindow().getDecorView(), "关键字");
        HotelKeywordActivity keyword = HotelSteps.next(query, HotelKeywordActivity.class);
        ((EditText) keyword.findViewById(R.id.hotel_keyword_et)).setText("首都");
        RecyclerView suggestions = keyword.findViewById(R.id.hotel_keyword_lv);
        HotelSteps.until(() -> SignIn.rowWithText(suggestions, "首都国际机场") != null);
        SignIn.rowWithText(suggestions, "首都国际机场").performClick();
        // Picking a place returns to the query screen and fills the keyword field.
        HotelSteps.answer(query, keyword, HotelSteps.started);
        assertEquals("首都国际机场", ((TextView) query.findViewById(R.id.hotel_query_keyword_tv)).getText().toString());
        HotelSteps.tap(query.getWindow().getDecorView(), "查询");
        HotelListActivity list = HotelSteps.next(query, HotelListActivity.class);
        HotelSteps.until(() -> !hotels(list).isEmpty());
        assertEquals(singletonList("北京首都机场快捷酒店"), hotels(list));

        // The keyword field reopens the keyword screen for a second search.
        query.findViewById(R.id.hotel_query_keyword_tv).performClick();
        keyword = HotelSteps.next(query, HotelKeywordActivity.class);
        ((EditText) keyword.findViewById(R.id.hotel_keyword_et)).setText("国贸");
        RecyclerView hotelSuggestions = keyword.findViewById(R.id.hotel_keyword_lv);
        HotelSteps.until(() -> SignIn.rowWithText(hotelSuggestions, "北京国贸商务酒店") != null);
        SignIn.rowWithText(hotelSuggestions, "北京国贸商务酒店").performClick();
        // A hotel suggestion starts a screen of its own with hotelNo H1001, rather than being
        // handed back to the query screen.
        assertEquals("H1001", shadowOf(keyword).getNextStartedActivity().getStringExtra("hotelNo"));
    }
}
