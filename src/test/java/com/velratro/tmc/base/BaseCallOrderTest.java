/*
 * Checks that an account stored in preferences before a screen is built reaches the screen's field
 * and leaves its clear buttons visible. OrderStatesTest.home signs in and gives the home screen,
 * and SPUtils writes the account and password. The personal tab is then opened, and two taps, each
 * made through OrderStatesTest.next, lead through an intermediate screen to Revise12306Activity.
 */
package com.velratro.tmc.base;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.train.activity.Revise12306Activity;
import com.velratro.tmc.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velratro.tmc.plane.activity.OrderStatesTest.home;
import static com.velratro.tmc.plane.activity.OrderStatesTest.next;
import static org.junit.Assert.assertEquals;

/**
 * BaseActivity runs initListener before getData: the watchers a screen sets in initListener see
 * what its getData fills in. (PlaneBookTest opens PlaneInfoConfirmActivity, whose BaseMvpActivity
 * runs the same steps, from the home screen.)
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCallOrderTest {

    @Test
    public void theStored12306AccountFilledInByGetDataShowsItsClearButtons() throws Exception {
        IndexActivity home = home();
        // The values are written after home exists but before the revise screen is built, so its
        // getData reads them.
        SPUtils.put(RuntimeEnvironment.getApplication(), "bindingaccount", "zhangsan12306");
        SPUtils.put(RuntimeEnvironment.getApplication(), "bindingpsw", "secret");
        home.findViewById(R.id.bottom_persional_ll).performClick();
        // The personal tab's fragment is added asynchronously; its view is read only once the
        // fragment is found by its tag.
        Backend.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG) != null);
        View tab = home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG).getView();

        Activity unbinding = next(home, tab.findViewById(R.id.persional_fragment_12306_account));
        Revise12306Activity revise = (Revise12306Activity) next(unbinding, unbinding.findViewById(R.id.train_revise_click_confirm));

        assertEquals("zhangsan12306", ((EditText) revise.findViewById(R.id.revise_12306_account_et)).getText().toString());
        // Visible clear buttons show that the watchers set in initListener saw the text getData
        // filled in.
        assertEquals(View.VISIBLE, revise.findViewById(R.id.item_account_del).getVisibility());
        assertEquals(View.VISIBLE, revise.findViewById(R.id.item_password_del).getVisibility());
    }
}
