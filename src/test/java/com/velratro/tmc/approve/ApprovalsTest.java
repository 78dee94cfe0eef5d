/*
 * Drives the approval list of a signed-in approver against the test backend. One test refuses a
 * train order and the other approves a flight order, each with an opinion. Each order must then
 * leave the first tab and reappear in the second tab with the matching state text. The row helper
 * looks an order up in the list adapter rather than among drawn rows, and getView inflates a row
 * on demand to read its texts.
 */
package com.velratro.tmc.approve;

import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the lists show all their rows.
@Config(qualifiers = "w360dp-h1600dp")
public class ApprovalsTest {

    /**
     * Returns the adapter position whose bean has this order number, or -1 when none matches or
     * the adapter is not set yet; every item is cast to ApproveAllBean.ListBean.
     */
    private static int row(ListView list, String orderNo) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (orderNo.equals(((ApproveAllBean.ListBean) list.getAdapter().getItem(i)).getOrderno())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aTrainOrderIsRefusedWithAnOpinionAndMovesToTheApprovedTab() throws Exception {
        IndexActivity home = Screens.home("XL0001", "lisi", "654321");
        ApproveAllActivity approvals = (ApproveAllActivity) Screens.tile(home, "审批管理");
        ListView list = approvals.findViewById(R.id.approve_all_lv);
        // The list fills asynchronously, so the row's position is only used once the wait finds
        // it.
        Screens.waitFor(() -> row(list, "TR202401020011") >= 0);
        // getView with a null convert view inflates a fresh row, so its texts can be read whether
        // or not it is on screen.
        assertTrue(SignIn.texts(list.getAdapter().getView(row(list, "TR202401020011"), null, list)).contains("郑十"));

        // A null view still reaches the list's item click listener with this position.
        list.performItemClick(null, row(list, "TR202401020011"), 0);
        TrainApproveActivity order = Screens.next(approvals);
        // isShown needs the button and all its ancestors visible; the wait holds until the loaded
        // order screen reveals it.
        Screens.waitFor(() -> SignIn.withText(order.getWindow().getDecorView(), "拒绝").isShown());
        Screens.click(SignIn.withText(order.getWindow().getDecorView(), "拒绝"));
        Screens.opinion(order, "行程取消");
        Screens.answerDialog("已拒绝申请", "确定");
        assertTrue(order.isFinishing());

        // The list screen is resumed as on returning to it; the wait then expects the decided
        // order gone from the first tab.
        Screens.resume(approvals);
        Screens.waitFor(() -> row(list, "TR202401020011") < 0);
        ((RadioButton) ((ViewGroup) approvals.findViewById(R.id.home_approve_list_title_rg)).getChildAt(1)).setChecked(true);
        // The second radio button of the title group was checked just above to switch tabs; the
        // same order number must reappear there.
        Screens.waitFor(() -> row(list, "TR202401020011") >= 0);
        // The state is read from a freshly inflated row, as for the name at the start.
        TextView state = list.getAdapter().getView(row(list, "TR202401020011"), null, list).findViewById(R.id.tv_approve_state);
        assertEquals("审批否决", state.getText().toString());

        // Opened again from the approved tab: the refusal at its level, and no buttons to decide again.
        list.performItemClick(null, row(list, "TR202401020011"), 0);
        TrainApproveActivity decided = Screens.next(approvals);
        // The detail list holds one entry per approval level; the first level must be there before
        // its refusal state is checked.
        Screens.waitFor(() -> SignIn.texts(decided.findViewById(R.id.train_approve_detail_lv)).contains("第一级审批"));
        assertTrue(SignIn.texts(decided.findViewById(R.id.train_approve_detail_lv)).contains("审批否决"));
        // withText must still find both buttons in the layout, else the call on null throws; they
        // must exist but not be shown.
        assertFalse(SignIn.withText(decided.getWindow().getDecorView(), "同意").isShown());
        assertFalse(SignIn.withText(decided.getWindow().getDecorView(), "拒绝").isShown());
    }

    @Test
    public void aFlightOrderIsApprovedWithAnOpinionAndMovesToTheApprovedTab() throws Exception {
        IndexActivity home = Screens.home("XL0001", "lisi", "654321");
        ApproveAllActivity approvals = (ApproveAllActivity) Screens.tile(home, "审批管理");
        ListView list = approvals.findViewById(R.id.approve_all_lv);
        Screens.waitFor(() -> row(list, "AIR202401020012") >= 0);

        list.performItemClick(null, row(list, "AIR202401020012"), 0);
        PlaneApproveActivity order = Screens.next(approvals);
        // This time the agree button is awaited and clicked instead of the refusal.
        Screens.waitFor(() -> SignIn.withText(order.getWindow().getDecorView(), "同意").isShown());
        Screens.click(SignIn.withText(order.getWindow().getDecorView(), "同意"));
        Screens.opinion(order, "同意出行");
        Screens.answerDialog("已同意申请", "确定");
        assertTrue(order.isFinishing());

        Screens.resume(approvals);
        Screens.waitFor(() -> row(list, "AIR202401020012") < 0);
        ((RadioButton) ((ViewGroup) approvals.findViewById(R.id.home_approve_list_title_rg)).getChildAt(1)).setChecked(true);
        Screens.waitFor(() -> row(list, "AIR202401020012") >= 0);
        TextView state = list.getAdapter().getView(row(list, "AIR202401020012"), null, list).findViewById(R.id.tv_approve_state);
        // In the second tab this order's state must read as passed.
        assertEquals("审批通过", state.getText().toString());
    }
}
