/*
 * Robolectric tests of the home screen, each built from the intent SignIn.as returns for an
 * account. Before the screen is built, signIn can overwrite the stored user's service phone
 * setting, so the 客服 tab reads the test's value. The tab test checks that switching hides and
 * shows one kept fragment instead of making a new one. The customer service tests read the shown
 * IOSRecyclerBottomDialog or the latest toast. The push tests place a JpushJumpInfo on the
 * application first, then read its flag after start to see whether it was consumed.
 */
package com.velratro.tmc.index;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.bean.JpushJumpInfo;
import com.velratro.tmc.common.dialog.IOSRecyclerBottomDialog;
import com.velratro.tmc.debug.IOSBottomData;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * The intent from the last signIn; every test calls signIn first and builds IndexActivity from
     * this.
     */
    private Intent home;

    /**
     * With serviceTel null the stored user is left as signed in; otherwise its show config gets
     * the new number list before any screen is built.
     */
    private void signIn(String card, String account, String password, String serviceTel) throws Exception {
        home = SignIn.as(card, account, password);
        if (serviceTel != null) {
            UserBean user = DataManager.getUser();
            user.getShowConfig().setServiceTel(serviceTel);
            // Saves the changed user with SpUtil, not just the object DataManager returned, so the
            // screen built next starts from the new setting.
            SpUtil.putObject(RuntimeEnvironment.getApplication(), user);
        }
    }

    /** Taps the tab of the bottom bar that reads this word. */
    private static void tab(IndexActivity activity, String word) throws Exception {
        // Lets pending main-thread work run before the tap and again after it, so the assertions
        // see the tab already switched.
        Screens.idle();
        // The search starts at the bottom bar's parent, so the word may sit in any tab of the bar.
        Screens.click(SignIn.reached((View) activity.findViewById(R.id.bottom_index_ll).getParent(), word));
        Screens.idle();
    }

    /**
     * The first shown dialog of that type, or null when none was shown; the toast test relies on
     * the null.
     */
    private static IOSRecyclerBottomDialog<?> serviceDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof IOSRecyclerBottomDialog) {
                return (IOSRecyclerBottomDialog<?>) dialog;
            }
        }
        return null;
    }

    /**
     * The info must be set on the application before the screen is built, because the jump happens
     * during setup; it is returned so the test can read its flag afterwards.
     */
    private static JpushJumpInfo push(int flag, String orderNo, String type) {
        JpushJumpInfo info = new JpushJumpInfo(flag);
        info.extra1 = orderNo;
        info.extra2 = type;
        MyApplication.getApplication().setjInfo(info);
        return info;
    }

    @Test
    public void aTabChosenAgainIsTheSameTabShownAgain() throws Exception {
        signIn("XL0001", "zhangsan", "123456", null);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, home).setup().windowFocusChanged(true).get();
        FragmentManager tabs = activity.getSupportFragmentManager();
        Fragment index = tabs.findFragmentByTag(IndexActivity.INDEX_FRAGMENT_TAG);

        tab(activity, "我的");
        // 我的 only hides the home fragment, which is why the same instance can come back.
        assertTrue(index.isHidden());
        tab(activity, "首页");

        // assertSame proves the tab reuses the kept fragment rather than adding a new one.
        assertSame(index, tabs.findFragmentByTag(IndexActivity.INDEX_FRAGMENT_TAG));
        assertFalse(index.isHidden());
        assertTrue(tabs.findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG).isHidden());
        assertTrue(activity.findViewById(R.id.bottom_index_tv).isSelected());
    }

    @Test
    public void customerServiceOffersEachNumberOfTheSetting() throws Exception {
        // Two comma-separated numbers; the dialog must list both, split at the comma and in this
        // order.
        signIn("XL0001", "zhangsan", "123456", "400-600-1234,010-88886666");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, home).setup().windowFocusChanged(true).get();

        tab(activity, "客服");

        IOSRecyclerBottomDialog<?> dialog = serviceDialog();
        assertTrue(dialog.isShowing());
        List<String> numbers = new ArrayList<>();
        for (Object row : dialog.getItems()) {
            numbers.add(((IOSBottomData) row).getPhoneNumber());
        }
        assertEquals(asList("400-600-1234", "010-88886666"), numbers);
    }

    @Test
    public void anEmptyServiceSettingShowsAToastInsteadOfTheDialog() throws Exception {
        // A setting of a single space counts as empty: the toast is shown and no dialog appears.
        signIn("XL0001", "zhangsan", "123456", " ");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, home).setup().windowFocusChanged(true).get();

        tab(activity, "客服");

        assertEquals("暂无客服电话", ShadowToast.getTextOfLatestToast());
        assertNull(serviceDialog());
    }

    @Test
    public void aPushOpensItsOrderOnceWhenTheHomeScreenStarts() throws Exception {
        signIn("XL0001", "zhangsan", "123456", null);
        JpushJumpInfo info = push(1, "AIR202401010002", "air");
        // Only setup is run, with no window focus, so the order screen is started by setup alone.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, home).setup();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PlaneOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AIR202401010002", next.getStringExtra("orderNo"));
        // A flag of -1 after the jump marks the push as consumed.
        assertEquals(-1, info.flag);

        // A full stop and restart of the same screen must not start the order a second time.
        controller.pause().stop().restart().start().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void anApprovalPushToAUserWithoutApprovalRightsOpensNothing() throws Exception {
        signIn("XL0002", "wangwu", "abc123", null);
        JpushJumpInfo info = push(0, "HT202401010003", "hotel");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, home).setup().windowFocusChanged(true).get();

        assertEquals("您暂无审批权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With the jump refused, the flag keeps its value 0 rather than being marked -1.
        assertEquals(0, info.flag);
    }
}
