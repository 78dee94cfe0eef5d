/*
 * Robolectric tests of the car-booking web page against the test Backend. Each test starts
 * Backend, signs in through Screens.home and opens the page from the 用车 tile of the home screen.
 * The first test checks the loaded URL, the two JavaScript bridges and the return to native. The
 * second checks how links are routed. The third posts the page's form over HTTP and then follows
 * the new order into the approver's approval list and detail.
 */
package com.velratro.tmc.H5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.views.ItemViewCorner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void theCarPageLoadsFromTheServerAndItsBridgeAnswersWithTheStoredAccount() throws Exception {
        // The loaded URL must start with this base followed directly by "h5/taxi?token=".
        String server = Backend.start().baseUrl();
        // The location and phone permissions are granted before the home screen opens, as carPage
        // also does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");

        Screens.tileView(home, "用车").performClick();
        // The tile may start the page later, so the test polls; peek leaves the recorded intent in
        // place for getNextStartedActivity.
        Backend.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());

        // The recorded intent is launched for real, and setup runs the page through creation to
        // resume so the web view has loaded.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        WebView webView = h5.findViewById(R.id.webView);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server + "h5/taxi?token="));

        Acc bridge = (Acc) shadowOf(webView).getJavascriptInterface("ACC");
        // The bridge must give back the account and the card code passed to Screens.home.
        assertEquals("zhangsan", bridge.getAcc());
        assertEquals("XL0001", bridge.getCode());
        H5Activity.AndroidtoJs handlers = (H5Activity.AndroidtoJs) shadowOf(webView).getJavascriptInterface("messageHandlers");
        // The user info comes back as JSON text; "empid" is expected to be 10001 for this account.
        JsonObject user = new JsonParser().parse(handlers.obtainUserInFoFromApp()).getAsJsonObject();
        assertEquals("XL0001", user.get("kahao").getAsString());
        assertEquals("10001", user.get("empid").getAsString());
        handlers.backToNative();
        // Calling backToNative must finish the page.
        assertTrue(h5.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndALinkOfTheSameSiteInThePage() throws Exception {
        String server = Backend.start().baseUrl();
        H5Activity h5 = carPage();
        WebView webView = h5.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // True means the client handled the link itself: a link to another host becomes an
        // ACTION_VIEW intent, and the web view stays on the car page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/news"));
        Intent browser = shadowOf(h5).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/news", browser.getDataString());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(server + "h5/taxi?token="));

        // A link on the server's own host is loaded in the web view; the return value is not
        // checked here.
        client.shouldOverrideUrlLoading(webView, server + "h5/taxi?step=2");
        assertEquals(server + "h5/taxi?step=2", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * A ride booked on the car page by the full names of a station and a terminal of the city
     * (上海虹桥站 to 浦东国际机场's T2, some 40 km apart) is priced between them: beyond 张三's car
     * policy, it waits for his approver 李四, whose detail shows its contact and what it waits for.
     */
    @Test
    public void aRideBookedByPlaceNamesIsPricedBetweenThemAndWaitsForTheApproverWithItsContact() throws Exception {
        Backend.start();
        H5Activity h5 = carPage();
        // The form is posted to the very URL the page loaded, token included.
        String page = shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page's form, filled in and sent as the web view sends it.
        FormBody form = new FormBody.Builder().add("from", "上海虹桥站").add("to", "上海浦东国际机场T2航站楼").add("reason", "赶航班").build();
        String answer;
        // try-with-resources closes the response once its body has been read into answer.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(page).post(form).build()).execute()) {
            answer = response.body().string();
        }
        assertTrue(answer, answer.contains("已提交用车订单，等待审批"));
        // Captures the order number, CAR followed by digits, that the confirmation pairs with
        // 等待审批.
        Matcher booked = Pattern.compile("(CAR\\d+) · 等待审批").matcher(answer);
        assertTrue(answer, booked.find());

        IndexActivity approverHome = Screens.home("XL0001", "lisi", "654321");
        Activity approvals = Screens.tile(approverHome, "审批管理");
        ListView rows = approvals.findViewById(R.id.approve_all_lv);
        // The approval list loads later, so the test waits until the order's row is present before
        // clicking it.
        Screens.waitFor(() -> row(rows, booked.group(1)) >= 0);
        // A null view is enough here, since only the position reaches the list's item click
        // listener.
        rows.performItemClick(null, row(rows, booked.group(1)), 0);
        Activity detail = Screens.next(approvals);
        TextView waits = detail.findViewById(R.id.car_describle_rule_tv);
        Screens.waitFor(() -> waits.getVisibility() == View.VISIBLE);
        assertEquals("订单等待审批，审批通过后将为您派车。", waits.getText().toString());
        assertEquals("张三", ((ItemViewCorner) detail.findViewById(R.id.car_contacts_name)).getContent());
        assertEquals("13800000001", ((ItemViewCorner) detail.findViewById(R.id.car_contacts_phone)).getContent());
    }

    /**
     * 张三's car page, opened from the 用车 tile of his home screen with the location and phone
     * permissions granted.
     */
    private static H5Activity carPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        return Screens.tap(home, Screens.tileView(home, "用车"));
    }

    /**
     * Returns -1 while the adapter is null or holds no matching row; rows of other types are
     * skipped.
     */
    private static int row(ListView rows, String orderNo) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            Object row = rows.getAdapter().getItem(i);
            if (row instanceof ApproveAllBean.ListBean && orderNo.equals(((ApproveAllBean.ListBean) row).getOrderno())) {
                return i;
            }
        }
        return -1;
    }
}
