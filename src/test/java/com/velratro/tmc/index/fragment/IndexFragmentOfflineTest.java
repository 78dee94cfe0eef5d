/*
 * Builds the home screen after sign-in with both HTTP clients pointed at a loopback port where
 * nothing listens. The tab must show the settings error dialog, hide the trips list for its
 * placeholder, and open no other screen. The After method restarts Backend and points both clients
 * back at Url.using, so later tests reach the server again.
 */
package com.velratro.tmc.index.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.Url;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab when the server can't be reached after the login.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentOfflineTest {

    @After
    public void backToTheServer() throws Exception {
        // Runs even when the test fails, so no later test is left with an unreachable server.
        Backend.start();
        RxRetrofitManager.getInstance().setUrl(Url.using);
        RetrofitUtil.setUrl(Url.using);
    }

    /**
     * True when any dialog that is still showing has a view with the text.
     */
    private static boolean shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && SignIn.withText(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theTabShowsItsPlaceholderAndTheSettingsErrorInsteadOfFailing() throws Exception {
        // Signing in before the server is switched lets the login itself succeed.
        Intent intent = SignIn.as("XL0001", "zhangsan", "123456");
        // Port 0 takes a free port; the socket closes at the end of the try, leaving the port with
        // no listener, so connections to it fail.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(Url.SERVER_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        // Both clients are given Url.using, so both network paths reach the dead port.
        RxRetrofitManager.getInstance().setUrl(Url.using);
        RetrofitUtil.setUrl(Url.using);

        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        View trips = home.findViewById(R.id.index_fragment_routes_rv);
        // Waits for both the error dialog and the hidden trips list, since they need not happen at
        // the same moment.
        Backend.waitUntil(() -> shown("公司配置信息获取失败") && trips.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, home.findViewById(R.id.index_fragment_no_routes_layout).getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
