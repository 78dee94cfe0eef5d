package com.velratro.tmc.approve;

import android.content.Intent;

import com.velratro.tmc.train.TrainFlow;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrainApproveTest {

    @Test
    public void theApproverAgreesToATrainOrderOfTheApprovalListAndItIsTicketed() throws Exception {
        // The page is the approval screen for the order after the approver has agreed with this
        // opinion.
        TrainApproveActivity page = TrainFlow.approve("zhangsan", "123456", "火车票", "广州南 - 长沙南", "同意出行");
        // first class is 李四's standard: the row names it, and no breach is read
        assertTrue(TrainFlow.texts(page), TrainFlow.texts(page).contains("差旅标准, 一等座"));
        assertFalse(TrainFlow.texts(page).contains("违反政策"));

        // approved and paid by the company: 12306 has issued the ticket when the order is next read
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrderDetailActivity.class);
        // This must be the order that the flow above approved.
        intent.putExtra("orderNo", "TR202402010014");
        TrainOrderDetailActivity detail = Robolectric.buildActivity(TrainOrderDetailActivity.class, intent).setup().get();
        // Ticketing follows the approval on the backend, so the state is polled rather than read
        // once.
        TrainFlow.waitForText(detail, "已出票");
    }
}
