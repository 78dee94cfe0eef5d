/*
 * Drives the train search screen end to end. The user picks two stations and a passenger,
 * optionally a day from the calendar screen and a train type, then searches. The results are read
 * on the list screen, which can step one day forward or back. TrainFlow holds the shared steps
 * that reach each screen and follow the screens a tap starts. dayCell finds a calendar day among
 * the cells currently laid out.
 */
package com.velratro.tmc.train.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.train.TrainFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

import static com.velratro.tmc.train.TrainFlow.tap;
import static com.velratro.tmc.train.TrainFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainSearchTest {

    @Test
    public void theTrainsBetweenThePickedStationsAreListedDayByDayWithTheirSeats() throws Exception {
        TrainQueryActivity query = TrainFlow.query(TrainFlow.home("zhangsan", "123456"));
        TrainFlow.pickStation(query, R.id.train_home_click_from, "北京");
        TrainFlow.pickStation(query, R.id.train_home_click_to, "上海");
        TrainFlow.pickPassengers(query, "技术部", "张三");
        // The policy row only becomes visible once a passenger is picked, so the station,
        // passenger and policy texts are read after it appears.
        Backend.waitUntil(() -> query.findViewById(R.id.train_home_policy_ll).getVisibility() == View.VISIBLE);
        assertEquals("北京", text(query, R.id.train_home_from));
        assertEquals("上海", text(query, R.id.train_home_to));
        assertEquals("张三", text(query, R.id.train_home_persons));
        assertEquals("高铁/城际 二等座，动车 一等座，普快 硬卧", text(query, R.id.train_home_policy));

        tap(query, R.id.train_home_click_query);
        TrainListActivity list = TrainFlow.follow(query, TrainListActivity.class);
        ListView trains = list.findViewById(R.id.train_list_lv);
        // The list first opens on the searched day, and train_list_after moves it one day on,
        // which is why the calendar label is compared with tomorrow below.
        tap(list, R.id.train_list_after);
        // Three rows (G101, G1 and D311) are expected on that day. Waiting for the exact count
        // keeps the assertions from reading a list that is still loading.
        Backend.waitUntil(() -> trains.getAdapter().getCount() == 3);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("MM-dd", Locale.CHINA).format(tomorrow.getTime()), text(list, R.id.train_list_calendar));
        String rows = TrainFlow.rows(trains);
        // Checks the order of the rows, G101 before G1 before D311. All rows are passed as the
        // message so a failure shows the whole list.
        assertTrue(rows, rows.indexOf("G101,") < rows.indexOf("G1,") && rows.indexOf("G1,") < rows.indexOf("D311,"));
        // the fare is the distance times the seat's rate: 1318 km of second class on a G train
        assertTrue(rows, String.valueOf(SignIn.texts(TrainFlow.row(trains, "G1"))).contains("二等座 ¥606.5"));
        // the search is kept for the next time
        assertEquals(View.VISIBLE, query.findViewById(R.id.plane_home_lv).getVisibility());
    }

    @Test
    public void aSearchNeedsBothStationsAndAPassenger() throws Exception {
        TrainQueryActivity query = TrainFlow.query(TrainFlow.home("zhangsan", "123456"));
        tap(query, R.id.train_home_click_query);
        // With nothing picked, the station message is the one shown, ahead of the passenger
        // message.
        assertEquals("请选择出发站和到达站", ShadowToast.getTextOfLatestToast());

        TrainFlow.pickStation(query, R.id.train_home_click_from, "北京");
        TrainFlow.pickStation(query, R.id.train_home_click_to, "上海");
        tap(query, R.id.train_home_click_query);
        assertEquals("请选择乘车人", ShadowToast.getTextOfLatestToast());
        // Neither refused search started another screen.
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void theChosenDayAndTrainTypeAreSearchedAndTheListGoesBackNoFurtherThanToday() throws Exception {
        TrainQueryActivity query = TrainFlow.query(TrainFlow.home("zhangsan", "123456"));
        TrainFlow.pickStation(query, R.id.train_home_click_from, "北京");
        TrainFlow.pickStation(query, R.id.train_home_click_to, "武汉");
        TrainFlow.pickPassengers(query, "技术部", "张三");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        tap(query, R.id.train_home_click_date);
        CldActivity calendar = TrainFlow.follow(query, CldActivity.class);
        RecyclerView days = calendar.findViewById(R.id.cld_days);
        // A RecyclerView only has child views for the cells laid out, so the list is scrolled 300
        // pixels at a time, at most 20 times, until the cell for tomorrow exists.
        for (int i = 0; i < 20 && dayCell(days, tomorrow) == null; i++) {
            days.scrollBy(0, 300);
        }
        tap(dayCell(days, tomorrow));
        TrainFlow.back(query, calendar);
        // The query screen shows the picked day as MM月dd日, while the list screen uses MM-dd.
        assertEquals(tomorrow.format(DateTimeFormatter.ofPattern("MM月dd日")), text(query, R.id.train_home_date));
        TrainFlow.pickFromDialog(query, R.id.train_home_click_traintype, "普通列车");

        tap(query, R.id.train_home_click_query);
        TrainListActivity list = TrainFlow.follow(query, TrainListActivity.class);
        ListView trains = list.findViewById(R.id.train_list_lv);
        Backend.waitUntil(() -> trains.getAdapter().getCount() > 0);
        // G79 runs from 北京西 to 武汉 too, but it is a high-speed train
        assertEquals(1, trains.getAdapter().getCount());
        assertTrue(TrainFlow.rows(trains), TrainFlow.row(trains, "K511") != null);
        // The first step back goes from tomorrow to today. The second step would go before today,
        // so the list stays put and only shows the toast.
        tap(list, R.id.train_list_before);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")), text(list, R.id.train_list_calendar));
        tap(list, R.id.train_list_before);
        assertEquals("不能查询今天以前的车次", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Matches a cell whose content description equals the ISO form of the day, for example
     * yyyy-MM-dd from LocalDate.toString. It returns null when no laid-out cell has it, which is
     * what drives the scrolling loop above.
     */
    private static View dayCell(RecyclerView days, LocalDate day) {
        for (int c = 0; c < days.getChildCount(); c++) {
            if (day.toString().equals(String.valueOf(days.getChildAt(c).getContentDescription()))) {
                return days.getChildAt(c);
            }
        }
        return null;
    }
}
