package com.velratro.tmc.approve;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.train.TrainFlow;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velratro.tmc.train.TrainFlow.tap;

@RunWith(RobolectricTestRunner.class)
public class TrainApproveTest {

    @Test
    public void theApproverAgreesToATrainOrderOfTheApprovalListAndItIsTicketed() throws Exception {
        IndexActivity home = TrainFlow.home("zhangsan", "123456");
        RecyclerView tiles = home.findViewById(R.id.modelsRV);
        Backend.waitUntil(() -> tiles.getChildCount() > 0);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if ("审批管理".equals(((TextView) tiles.getChildAt(i).findViewById(R.id.category_tv)).getText().toString())) {
                tap(tiles.getChildAt(i));
            }
        }
        ApproveAllActivity approvals = TrainFlow.follow(home, ApproveAllActivity.class);
        ListView list = approvals.findViewById(R.id.approve_all_lv);
        Backend.waitUntil(() -> list.getAdapter() != null && TrainFlow.row(list, "广州南 - 长沙南") != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (SignIn.withText(list.getAdapter().getView(i, null, list), "广州南 - 长沙南") != null) {
                list.performItemClick(null, i, i);
            }
        }
        TrainApproveActivity approve = TrainFlow.follow(approvals, TrainApproveActivity.class);
        TrainFlow.waitForText(approve, "李四");
        Backend.waitUntil(() -> SignIn.withText(approve.getWindow().getDecorView(), "同意").isShown());
        tap(SignIn.withText(approve.getWindow().getDecorView(), "同意"));
        DialogFragment opinion = (DialogFragment) approve.getSupportFragmentManager().findFragmentByTag("去程");
        if (opinion != null) {
            ((EditText) opinion.getView().findViewById(R.id.content_tv)).setText("同意出行");
            tap(opinion.getView().findViewById(R.id.btn_submit));
        }
        Backend.waitUntil(() -> TrainFlow.dialogTexts().contains("已同意申请"));

        // approved and paid by the company: 12306 has issued the ticket when the order is next read
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainOrderDetailActivity.class);
        intent.putExtra("orderNo", "TR202402010014");
        TrainOrderDetailActivity detail = Robolectric.buildActivity(TrainOrderDetailActivity.class, intent).setup().get();
        TrainFlow.waitForText(detail, "已出票");
    }
}
