/*
 * Calls two models through RetrofitUtil with a shared OnResponse and checks three outcomes. A 200
 * answer is parsed into a bean, a non-200 status arrives as its message, and a 404 path reaches
 * onFailed as an HttpException. The callback writes into the atomic fields, which the tests poll
 * from the test thread. Each test signs in first. Afterwards the client is pointed back at
 * Url.using, because one test redirects it.
 */
package com.velratro.tmc.utils;

import android.content.Context;

import com.velratro.tmc.Backend;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.model.IndexFmModel;
import com.velratro.tmc.model.ResetConfirmPswModel;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older client (RetrofitUtil with its OnResponse) as the models use it.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stays 0 until onSuccess runs. Waiting for a nonzero value therefore means an answer arrived,
     * and a 0 after a failure shows onSuccess never ran.
     */
    private final AtomicInteger status = new AtomicInteger();
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();

    /**
     * Records what arrives and leaves the message to RetrofitUtil, as most callers do.
     */
    private final RetrofitUtil.OnResponse onResponse = new RetrofitUtil.OnResponse() {
        @Override
        public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object ext) {
            // Keeps the parsed ext object for status 200 and the server's message otherwise, so
            // result holds a ComSettingBean or a String.
            result.set(code == 200 ? ext : msg);
            status.set(code);
            return false;
        }

        @Override
        public boolean onFailed(Throwable e) {
            error.set(e);
            return false;
        }
    };

    @Before
    public void signIn() throws Exception {
        SignIn.as("XL0001", "zhangsan", "123456");
    }

    @After
    public void backToTheServer() throws Exception {
        // Re-applies Url.using to RetrofitUtil after every test, since the 404 test points the
        // client at a path under gone/.
        Backend.start();
        RetrofitUtil.setUrl(Url.using);
    }

    @Test
    public void aSuccessIsParsedIntoTheGivenClass() throws Exception {
        new IndexFmModel().getCompanySetting(context, onResponse);
        Backend.waitUntil(() -> status.get() != 0);

        assertEquals(200, status.get());
        ComSettingBean setting = (ComSettingBean) result.get();
        // proconfvalue is a string of JSON text, so the test looks for the quoted key "kaiqiair"
        // with contains instead of parsing it.
        assertTrue(setting.getProductSet().getProconfvalue().contains("\"kaiqiair\""));
        assertTrue(setting.getServiceMap().containsKey("train"));
    }

    @Test
    public void aFailedStatusReachesTheCallerAndTheUserAsTheServersMessage() throws Exception {
        // The code "no-code" is not a valid verification code, so the server answers status 300
        // with 验证码错误.
        new ResetConfirmPswModel().submitNewPsw(context, "no-code", "1", "newpass", "1001", onResponse);
        Backend.waitUntil(() -> status.get() != 0);

        assertEquals(300, status.get());
        assertEquals("验证码错误", result.get());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPathTheServerDoesNotServeReachesTheCallerAsAnError() throws Exception {
        // Appending gone/ to the base URL puts every request path where the server answers 404.
        System.setProperty(Url.SERVER_PROPERTY, Backend.start().baseUrl() + "gone/");
        RetrofitUtil.setUrl(Url.using);

        new IndexFmModel().getCompanySetting(context, onResponse);
        Backend.waitUntil(() -> error.get() != null);

        assertEquals(404, ((HttpException) error.get()).code());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status.get());
    }
}
