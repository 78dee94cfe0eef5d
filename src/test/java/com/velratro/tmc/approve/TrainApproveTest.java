package com.velratro.tmc.approve;

import android.content.Intent;

import com.velratro.tmc.train.TrainFlow;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrainApproveTest {

    @Test
    public void theApproverAgreesToATrainOrderOfTheApprovalListAndItIsTicketed() throws Exception {
        TrainFlow.approve("zhangsan", "123456", "火车票", "广州南 - 长沙南", "同意出行");

        // approved and paid by the company: 12306 has issued the ticket when the order is next read
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrderDetailActivity.class);
        intent.putExtra("orderNo", "TR202402010014");
        TrainOrderDetailActivity detail = Robolectric.buildActivity(TrainOrderDetailActivity.class, intent).setup().get();
        TrainFlow.waitForText(detail, "已出票");
    }
}
