/*
 * Exercises the login screen against the test backend. Each test starts the server, builds a fresh
 * LoginActivity, fills the three fields through login, and checks the outcome. A good login must
 * start the home screen, store the user and card number, turn on auto-login and finish. A wrong
 * password must show the server's message and stay on the screen. An empty field must show a local
 * message, with no login request reaching the server.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.utils.SPUtils;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server is kept so a test can count the requests it received.
        server = Backend.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(String card, String account, String password) {
        ((EditText) activity.findViewById(R.id.login_cardnum_et)).setText(card);
        ((EditText) activity.findViewById(R.id.login_username_et)).setText(account);
        ((EditText) activity.findViewById(R.id.login_psw_et)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.login_msg_tv)).getText().toString();
    }

    @Test
    public void aUserTheServerHoldsReachesTheHomeScreen() throws Exception {
        login("XL0001", "zhangsan", "123456");
        // The login completes asynchronously; peek waits without taking the intent, which
        // getNextStartedActivity then takes.
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zhangsan", DataManager.getUser().getUsername());
        assertEquals("XL0001", SPUtils.get(activity, "cardnum", ""));
        // true is boxed to Boolean and compared with what SPUtils returns, where false is the
        // default when nothing was stored.
        assertEquals(true, SPUtils.get(activity, "com.velratro.tmc.autologin", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordStaysWithTheServersMessage() throws Exception {
        login("XL0001", "zhangsan", "wrong");
        Backend.waitUntil(() -> message().length() > 0);

        assertEquals("用户名或密码错误", message());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        // Counting login requests before and after shows the empty password is rejected before any
        // request.
        int before = server.requests("login");
        login("XL0001", "zhangsan", "");

        // The local check needs no wait; idling the main looper runs any posted work before the
        // message is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入企业卡号、用户名和密码", message());
        assertEquals(before, server.requests("login"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
