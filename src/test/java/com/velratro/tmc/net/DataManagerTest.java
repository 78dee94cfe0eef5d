/*
 * Exercises the Rx network client the screens use: each test subscribes a recording observer to a
 * DataManager call and waits until the answer lands in one of three fields. The observer stores a
 * success's data, a failure's message or the thrown error, and passes failures and errors on to
 * RxObserver so its toasts can be checked too. A session is signed in before each test. After each
 * test the backend is started again and the client's base URL reset, which undoes the
 * unreachable-server test's redirect. The last test checks cancelling by tag with hand-driven
 * subjects instead of requests.
 */
package com.velratro.tmc.net;

import android.content.Context;

import com.velratro.tmc.Backend;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.contract.BannerType;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.net.exception.ExceptionEngine;
import com.velratro.tmc.utils.Url;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.subjects.PublishSubject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The Rx client (RxRetrofitManager, DataManager, RxObserver) as the screens use it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Atomic holders, since the callbacks may run off the test thread while Backend.waitUntil
     * polls them; each test waits on whichever holder its outcome fills.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<String> failed = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();

    private <T> RxObserver<BaseResponseBean<T>> observer() {
        // onSuccess does not call super, while onFailed and onErrors do, so the client's own
        // handling, including its toasts, still runs for them.
        return new RxObserver<BaseResponseBean<T>>(context, false) {
            @Override
            public void onSuccess(BaseResponseBean<T> bean) {
                success.set(bean.getData());
            }

            @Override
            public void onFailed(BaseResponseBean<T> bean) {
                failed.set(bean.getMsg());
                super.onFailed(bean);
            }

            @Override
            public void onErrors(Throwable e) {
                error.set(e);
                super.onErrors(e);
            }
        };
    }

    @Before
    public void signIn() throws Exception {
        SignIn.as("XL0001", "zhangsan", "123456");
    }

    @After
    public void backToTheServer() throws Exception {
        Backend.start();
        RxRetrofitManager.getInstance().setUrl(Url.using);
    }

    @Test
    public void aSuccessIsParsedIntoItsBeans() throws Exception {
        DataManager.getBanner(BannerType.air).subscribe(this.<ArrayList<ContentManageDto>>observer());
        Backend.waitUntil(() -> success.get() != null);

        ArrayList<?> banners = (ArrayList<?>) success.get();
        assertEquals(1, banners.size());
        ContentManageDto banner = (ContentManageDto) banners.get(0);
        assertEquals("机票特惠", banner.getTitle());
        // Image paths come back absolute, prefixed with the backend's base URL.
        assertEquals(Backend.start().baseUrl() + "img/content/air-1.png", banner.getImgPath());
    }

    @Test
    public void aFailedStatusReachesTheCallerAsTheServersMessage() throws Exception {
        // An unknown page name makes the server answer with a failed status; its message reaches
        // both onFailed and the toast.
        DataManager.getH5URL("", "noSuchPage").subscribe(this.<String>observer());
        Backend.waitUntil(() -> failed.get() != null);

        assertEquals("页面不存在", failed.get());
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
        assertNull(success.get());
    }

    @Test
    public void aServerThatCannotBeReachedReachesTheCallerAsAnError() throws Exception {
        int closed;
        // Port 0 asks the system for a free loopback port; the socket closes when the try ends, so
        // nothing listens there and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // Points the client at that port through the server property, then rebuilds it from
        // Url.using.
        System.setProperty(Url.SERVER_PROPERTY, "http://127.0.0.1:" + closed + "/");
        RxRetrofitManager.getInstance().setUrl(Url.using);

        DataManager.getH5URL("", "taxi").subscribe(this.<String>observer());
        Backend.waitUntil(() -> error.get() != null);

        ApiException shown = ExceptionEngine.handleException(error.get());
        // ExceptionEngine maps the refused connection to code 1002, which the toast shows as 连接失败.
        assertEquals(1002, shown.getCode());
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        assertNull(success.get());
    }

    @Test
    public void aTagStillCancelsItsRunningRequestAfterAnotherOfTheTagEnded() {
        PublishSubject<BaseResponseBean<String>> first = PublishSubject.create();
        PublishSubject<BaseResponseBean<String>> second = PublishSubject.create();
        // Both subjects are subscribed under the same tag, which is set again before each
        // subscription.
        RxRetrofitManager.getInstance().setTag("twice");
        first.subscribe(observer());
        RxRetrofitManager.getInstance().setTag("twice");
        second.subscribe(observer());
        // The first ending must not drop the tag, so cancelling it afterwards still disposes the
        // second subscription.
        first.onComplete();
        ApiCancleManager.getInstance().cancel("twice");
        assertFalse(second.hasObservers());
    }
}
