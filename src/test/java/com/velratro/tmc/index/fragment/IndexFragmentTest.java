/*
 * Robolectric tests of the home tab's content for two company accounts. open builds the home
 * screen through Screens.home and keeps the tile list. titles reads each laid-out tile's label in
 * screen order, and tile finds a tile's view by that position. The tests check the notices,
 * article, banner and tile set, and how a closed product tile behaves. They also check which
 * screens a notice, the notice list and an upcoming trip open, and that the day's tag card is
 * requested once across two visits.
 */
package com.velratro.tmc.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.WebActivity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.plane.activity.PlaneQueryActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    private IndexActivity home;
    /**
     * The tile list of the last screen open built; titles and tile both read it.
     */
    private RecyclerView tiles;

    private void open(String card, String account, String password) throws Exception {
        home = Screens.home(card, account, password);
        tiles = home.findViewById(R.id.modelsRV);
    }

    /**
     * Only tiles laid out as children are read, so the list is what is on screen, in order.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            titles.add(((TextView) tiles.getChildAt(i).findViewById(R.id.category_tv)).getText().toString());
        }
        return titles;
    }

    /**
     * A title that isn't shown gives index -1 to getChildAt.
     */
    private View tile(String title) {
        return tiles.getChildAt(titles().indexOf(title));
    }

    @Test
    public void showsTheServersContentAndTilesAndATileOpensItsScreen() throws Exception {
        open("XL0001", "zhangsan", "123456");
        ViewGroup notices = home.findViewById(R.id.index_fragment_marquee);
        // Notices arrive after setup, so the marquee is polled until it has children.
        Backend.waitUntil(() -> notices.getChildCount() > 0);

        assertEquals(asList("关于差旅标准调整的通知", "春节期间客服时间安排"), SignIn.texts(notices));
        assertEquals("出差报销小贴士", ((TextView) home.findViewById(R.id.index_fragment_article_content_first_tv)).getText().toString());
        // The banner pager is the first child of the banner view; one banner is expected.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.index_banner)).getChildAt(0);
        assertEquals(1, banners.getAdapter().getCount());
        assertEquals(asList("机票", "酒店", "火车票", "用车", "国际需求单", "出差申请", "报销单", "审批管理"), titles());

        Screens.click(SignIn.reached(tiles, "机票"));
        assertEquals(PlaneQueryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProductTheCompanyHasNotOpenedShowsClosedAndOnlyToasts() throws Exception {
        open("XL0002", "wangwu", "abc123");

        // This company's tile set is shorter than the first account's set of eight.
        assertEquals(asList("机票", "酒店", "火车票", "出差申请"), titles());
        // The closed marker is invisible on an opened product and visible on a closed one, which
        // also reads 未开启.
        assertEquals(View.INVISIBLE, tile("机票").findViewById(R.id.category_check_open).getVisibility());
        assertEquals(View.VISIBLE, tile("酒店").findViewById(R.id.category_check_open).getVisibility());
        assertTrue(SignIn.withText(tile("酒店"), "未开启").isShown());

        Screens.click(SignIn.reached(tiles, "酒店"));
        assertEquals("贵公司未开启酒店预订功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aNoticeOpensItsPage() throws Exception {
        open("XL0001", "zhangsan", "123456");
        ViewGroup notices = home.findViewById(R.id.index_fragment_marquee);
        Backend.waitUntil(() -> notices.getChildCount() > 1);

        notices.getChildAt(1).performClick();
        // The page start is read from the application's shadow, not the activity's.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        ContentManageDto notice = (ContentManageDto) page.getBundleExtra("bundle").getSerializable(ContentManageDto.class.getName());
        assertEquals("春节期间客服时间安排", notice.getTitle());
        // The jump URL is the base URL plus content/page/ plus the notice id, here n2 for the
        // second notice.
        assertEquals(Backend.start().baseUrl() + "content/page/n2", WebActivity.getJumpUrl(notice));

        Screens.click(SignIn.reached(home.getWindow().getDecorView(), "系统公告"));
        Bundle list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals("系统公告", list.getString(WebActivity.TOOLBAR_TITLE));
        // The list URL ends with an empty empId.
        assertEquals(Backend.start().baseUrl() + "basic/content/adsense/notifyList?type=2&source=APP&empId=", list.getString("url"));
    }

    @Test
    public void theDaysFirstVisitShowsTheDaysTagCardAndTheNextDoesNot() throws Exception {
        // The count is taken before the screen opens, so the last assertion measures only this
        // test's requests.
        int asked = Backend.start().requests("index/tag/day");
        open("XL0001", "zhangsan", "123456");
        Backend.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("centerShareDialog") != null);
        DialogFragment card = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("centerShareDialog");
        // The card shows today's day of the month in two digits: on the 5th it reads 05.
        String today = new SimpleDateFormat("dd", Locale.ROOT).format(new Date());
        assertEquals(today, ((TextView) card.getView().findViewById(R.id.share_center_date_day_tv)).getText().toString());
        Screens.click(SignIn.reached(card.getView(), "分享"));
        Backend.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("bottomShareDialog") != null);
        Screens.idle();
        SignIn.reached(((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("bottomShareDialog")).getView(), "微信好友");

        // A second home screen built from the same intent must load its tiles without asking for
        // the day's tag again.
        RecyclerView again = Robolectric.buildActivity(IndexActivity.class, home.getIntent()).setup().get().findViewById(R.id.modelsRV);
        Backend.waitUntil(() -> again.getChildCount() > 0);
        assertEquals(asked + 1, Backend.start().requests("index/tag/day"));
    }

    @Test
    public void anUpcomingTripOpensItsOrder() throws Exception {
        open("XL0002", "wangwu", "abc123");
        RecyclerView trips = home.findViewById(R.id.index_fragment_routes_rv);
        Backend.waitUntil(() -> trips.getChildCount() > 0);

        assertEquals(View.GONE, home.findViewById(R.id.index_fragment_no_routes_layout).getVisibility());
        // Tapping the trip row that shows 广州 must open that trip's train order with its order
        // number.
        Screens.click(SignIn.reached(trips, "广州"));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TR202401010004", next.getStringExtra("orderNo"));
    }
}
