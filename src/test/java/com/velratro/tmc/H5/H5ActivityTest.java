package com.velratro.tmc.H5;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void theCarPageLoadsFromTheServerAndItsBridgeAnswersWithTheStoredAccount() throws Exception {
        String server = Backend.start().baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");

        Screens.tileView(home, "用车").performClick();
        Backend.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());

        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        WebView webView = h5.findViewById(R.id.webView);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server + "h5/taxi?token="));

        Acc bridge = (Acc) shadowOf(webView).getJavascriptInterface("ACC");
        assertEquals("zhangsan", bridge.getAcc());
        assertEquals("XL0001", bridge.getCode());
        H5Activity.AndroidtoJs handlers = (H5Activity.AndroidtoJs) shadowOf(webView).getJavascriptInterface("messageHandlers");
        JsonObject user = new JsonParser().parse(handlers.obtainUserInFoFromApp()).getAsJsonObject();
        assertEquals("XL0001", user.get("kahao").getAsString());
        assertEquals("10001", user.get("empid").getAsString());
        handlers.backToNative();
        assertTrue(h5.isFinishing());
    }
}
