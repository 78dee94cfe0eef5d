package com.velratro.tmc.index.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.train.activity.Binding12306Activity;
import com.velratro.tmc.train.activity.UnBinding12306Activity;
import com.velratro.tmc.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersionalFragmentTest {

    private IndexActivity home;
    private View tab;

    @Before
    public void openTheTab() throws Exception {
        Intent intent = SignIn.as("XL0001", "zhangsan", "123456");
        home = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        home.findViewById(R.id.bottom_persional_ll).performClick();
        Backend.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG) != null);
        tab = home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG).getView();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private Intent startedBy(View view) throws Exception {
        view.performClick();
        Backend.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsTheStoredUserAndAnOrderEntryOpensItsList() throws Exception {
        assertEquals("张三", text(R.id.persional_username));
        assertEquals("技术部", text(R.id.persional_dept_phone));
        assertEquals("138****0001", text(R.id.persional_phone));
        assertEquals("zhangsan@example.com", text(R.id.persional_email));

        RecyclerView orders = tab.findViewById(R.id.orders);
        Backend.waitUntil(() -> SignIn.rowWithText(orders, "机票") != null);
        Intent next = startedBy(SignIn.rowWithText(orders, "机票"));
        assertEquals(ApproveAllOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("air", next.getStringExtra("class"));
    }

    @Test
    public void the12306EntryOpensBindingOrUnbindingByTheStoredAccount() throws Exception {
        Intent next = startedBy(tab.findViewById(R.id.persional_fragment_12306_account));
        assertEquals(Binding12306Activity.class.getName(), next.getComponent().getClassName());

        SPUtils.put(RuntimeEnvironment.getApplication(), "bindingaccount", "zhangsan12306");
        SPUtils.put(RuntimeEnvironment.getApplication(), "bindingpsw", "secret");
        next = startedBy(tab.findViewById(R.id.persional_fragment_12306_account));
        assertEquals(UnBinding12306Activity.class.getName(), next.getComponent().getClassName());
    }
}
