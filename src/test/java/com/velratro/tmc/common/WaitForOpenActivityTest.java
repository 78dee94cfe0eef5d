/*
 * Checks that the 航班动态 entry on the flight search screen, reached after signing in, opens
 * WaitForOpenActivity. It also checks that both 敬请期待 and the longer 该功能暂未开通，敬请期待 are actually
 * shown, not just present in the layout.
 */
package com.velratro.tmc.common;

import com.velratro.tmc.SignIn;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.plane.FlightScreens;
import com.velratro.tmc.plane.activity.PlaneQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaitForOpenActivityTest {

    @Test
    public void theFlightStatusEntryShowsThatItIsNotOpenYet() throws Exception {
        PlaneQueryActivity query = FlightScreens.search("XL0001", "zhangsan", "123456");
        WaitForOpenActivity notice = Screens.tap(query, SignIn.withText(query.getWindow().getDecorView(), "航班动态"));
        assertTrue(SignIn.withText(notice.getWindow().getDecorView(), "敬请期待").isShown());
        assertTrue(SignIn.withText(notice.getWindow().getDecorView(), "该功能暂未开通，敬请期待").isShown());
    }
}
