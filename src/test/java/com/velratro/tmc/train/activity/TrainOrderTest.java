/*
 * Opens order TR202402010013 from the home screen of user zhangsan while it shows 待支付, taps its
 * second button, and confirms the dialog with 确定. The test then expects the detail to show 已取消 and
 * that button to be hidden.
 */
package com.velratro.tmc.train.activity;

import android.view.View;

import com.velratro.tmc.R;
import com.velratro.tmc.train.TrainFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.velratro.tmc.train.TrainFlow.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TrainOrderTest {

    @Test
    public void anUnpaidOrderOfThePersonalTabIsCancelled() throws Exception {
        TrainOrderDetailActivity detail = TrainFlow.order(TrainFlow.home("zhangsan", "123456"), "TR202402010013", TrainOrderDetailActivity.class);
        TrainFlow.waitForText(detail, "待支付");

        tap(detail, R.id.train_order_detail_button2);
        TrainFlow.tapDialog("确定");
        TrainFlow.waitForText(detail, "已取消");
        assertEquals(View.GONE, detail.findViewById(R.id.train_order_detail_button2).getVisibility());
    }
}
