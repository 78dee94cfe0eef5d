/*
 * Robolectric tests of the trip-application flow, driven through real screens that Screens builds
 * from each started intent. A user fills the application form through calendar, city, reason,
 * traveller and cost-centre pickers and submits it. A second account then approves or refuses the
 * application from its pending approvals. Other tests check the form's refusals, the list's state
 * filter together with changing an approved application's end date, and adding a new employee as a
 * traveller. Each picker is opened with Screens.tap and driven on its own screen, and its result
 * is handed back with Screens.returnResult; the helpers read the form field, so openForm must run
 * before them.
 */
package com.velratro.tmc.personalcenter.activity;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the lists show all their rows.
@Config(qualifiers = "w360dp-h1600dp")
public class TripApplicationsTest {

    private ApplyChuChaiSubmitActivity form;

    private ApplyChuChaiSubmitActivity openForm() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        // Screens.tile builds whatever class the started intent names, so this cast holds only if
        // the tile starts the application form.
        form = (ApplyChuChaiSubmitActivity) Screens.tile(home, "出差申请");
        // The travellers' standard asks for an approval: the company's rule for their department is offered.
        Screens.waitFor(() -> form.findViewById(R.id.layout_approve_chose).getVisibility() == View.VISIBLE);
        return form;
    }

    /**
     * The field id is that of the TextInputLayout: the calendar is opened from its EditText, a day
     * is picked, and the calendar's result is handed back to the form.
     */
    private void pickDate(int field, LocalDate day) throws Exception {
        CldActivity calendar = Screens.tap(form, ((TextInputLayout) form.findViewById(field)).getEditText());
        pick(calendar, day);
        Screens.returnResult(form, calendar);
    }

    private static void pick(CldActivity calendar, LocalDate day) {
        RecyclerView days = calendar.findViewById(R.id.cld_days);
        View cell = null;
        // The day's cell is matched by a content description equal to LocalDate.toString, in
        // yyyy-MM-dd form. Each of up to 60 passes checks the cells laid out now and, if none
        // matches, scrolls down 300 px so later months come into view. If no pass finds it, cell
        // stays null and Screens.click throws a NullPointerException.
        for (int i = 0; i < 60 && cell == null; i++) {
            for (int c = 0; c < days.getChildCount() && cell == null; c++) {
                if (day.toString().equals(days.getChildAt(c).getContentDescription())) {
                    cell = days.getChildAt(c);
                }
            }
            if (cell == null) {
                days.scrollBy(0, 300);
            }
        }
        Screens.click(cell);
    }

    private void pickCity(int field, String name) throws Exception {
        Activity cities = Screens.tap(form, form.findViewById(field));
        ListView list = cities.findViewById(R.id.hotel_city_list_lv);
        // Waits for more than one entry because the loop below starts at position 1; each later
        // item is cast to a city bean.
        Screens.waitFor(() -> list.getAdapter().getCount() > 1);
        for (int p = 1; p < list.getAdapter().getCount(); p++) {
            if (name.equals(((HotelNewCityBean.CityListBean) list.getAdapter().getItem(p)).getNameCn())) {
                // Every row whose Chinese name equals the given name is clicked, not only the
                // first. The view is null because the click is dispatched by position.
                list.performItemClick(null, p, p);
            }
        }
        // The bottom bar confirms the choice; returnResult throws an AssertionError unless the
        // city screen is finishing by then.
        Screens.click(cities.findViewById(R.id.rl_Bottom));
        Screens.returnResult(form, cities);
    }

    private void pickReason(String reason) {
        Screens.click(form.findViewById(R.id.dictionary));
        // The reasons show in a dialog, and the first ListView under the dialog's window is taken
        // as the list of choices.
        ListView choices = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int p = 0; p < choices.getAdapter().getCount(); p++) {
            // A row matches either by its item's toString or by the first text its row view shows,
            // so plain string items and beans rendered by the adapter are both found.
            if (reason.equals(choices.getAdapter().getItem(p).toString()) || reason.equals(SignIn.texts(choices.getAdapter().getView(p, null, choices)).get(0))) {
                choices.performItemClick(null, p, p);
                return;
            }
        }
        throw new AssertionError("no reason " + reason);
    }

    /**
     * Depth-first search: returns root itself if it is of the type, else the first match among its
     * children in order, else null.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anApplicationIsSubmittedListedAndApprovedWithAnOpinion() throws Exception {
        openForm();
        pickDate(R.id.apply_trip_start_date_input_layout, LocalDate.now().plusDays(2));
        pickDate(R.id.apply_trip_end_date_input_layout, LocalDate.now().plusDays(4));
        pickCity(R.id.apply_trip_start_area_tv, "北京");
        pickCity(R.id.apply_trip_end_area_tv, "上海");
        pickReason("会议培训");
        ((EditText) form.findViewById(R.id.et_money)).setText("2600");
        // A second traveller from the company's departments.
        com.velratro.tmc.common.PassengerListNewActivity travellers = Screens.tap(form, form.findViewById(R.id.apply_trip_add_psg_iv));
        ListView people = travellers.findViewById(R.id.lv_passenger_new_list);
        Screens.waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0);
        // Departments come first in this list; clicking one loads its people into the same list,
        // so the person's row is awaited before it is clicked.
        Screens.clickRow(people, "技术部");
        Screens.waitFor(() -> Screens.hasRow(people, "李四"));
        Screens.clickRow(people, "李四");
        Screens.click(travellers.findViewById(R.id.psg_list_sure));
        Screens.returnResult(form, travellers);
        Screens.waitFor(() -> SignIn.withText(form.findViewById(R.id.apply_trip_psg_listview), "李四") != null);
        // Zhangsan's cost centre, from the company's cost centres.
        ListView rows0 = form.findViewById(R.id.apply_trip_psg_listview);
        // Row 0 is the signed-in user, whose cost centre is set here; getView with no convertView
        // builds a fresh row to tap in.
        View zhangsan = rows0.getAdapter().getView(0, null, rows0);
        com.velratro.tmc.common.CommonCenterActivity costs = Screens.tap(form, zhangsan.findViewById(R.id.ll_cost_center));
        RecyclerView centres = costs.findViewById(R.id.project_costcenter_lv);
        Screens.waitFor(() -> SignIn.rowWithText(centres, "市场推广") != null);
        Screens.click(SignIn.rowWithText(centres, "市场推广"));
        Screens.returnResult(form, costs);
        // The row is built again from the adapter, so it reflects the chosen centre after the
        // result is applied.
        assertTrue(SignIn.texts(rows0.getAdapter().getView(0, null, rows0)).contains("市场推广"));
        Screens.click(form.findViewById(R.id.submit_chuchai_apply));

        // Submitting starts two screens from the form; the detail's intent is queued before the
        // list's, and next takes them in that order.
        ApplyNoDetailActivity detail = Screens.next(form);
        ApplyNoListActivity list = Screens.next(form);
        // The new application's number comes from the detail intent's orderNo extra and must begin
        // with SQ.
        String number = detail.getIntent().getStringExtra("orderNo");
        assertTrue(number, number.startsWith("SQ"));
        RecyclerView rows = list.findViewById(R.id.carOrderRecyclerView);
        Screens.waitFor(() -> SignIn.rowWithText(rows, number) != null);
        assertTrue(SignIn.texts(SignIn.rowWithText(rows, number)).contains("会议培训"));
        // The list row names both travellers joined by a comma with no space.
        assertTrue(SignIn.texts(SignIn.rowWithText(rows, number)).contains("张三,李四"));
        Screens.waitFor(() -> SignIn.withText(detail.getWindow().getDecorView(), "单号：" + number) != null);
        View page = detail.getWindow().getDecorView();
        assertNotNull(SignIn.withText(page, "上海"));
        assertNotNull(SignIn.withText(page, "2600"));
        assertNotNull(SignIn.withText(page, "市场推广"));
        assertEquals("3", ((android.widget.TextView) detail.findViewById(R.id.trip_order_detail_total_num_tv)).getText().toString());

        // The approver finds it among the pending approvals and approves it with an opinion.
        decide(number, R.id.tv_approve_pass, "同意出差", "同意", "审批通过");
    }

    @Test
    public void aPendingApplicationIsRefusedWithAnOpinion() throws Exception {
        // Uses a fixed number expected among the approver's pending applications, so this test
        // does not depend on the submitting test having run.
        decide("SQ202312050002", R.id.tv_approve_no_pass, "行程有变", "拒绝", "审批否决");
    }

    /**
     * As lisi (the approver): opens the application from the pending approvals, taps the button,
     * gives the opinion and confirms; the application leaves the pending tab and the approved tab
     * shows it in this state.
     */
    private static void decide(String number, int button, String opinion, String verb, String state) throws Exception {
        // Screens.home first turns auto-login off, so this sign-in does not reuse the earlier
        // user's session.
        IndexActivity approverHome = Screens.home("XL0001", "lisi", "654321");
        ApproveAllActivity approvals = (ApproveAllActivity) Screens.tile(approverHome, "审批管理");
        ListView pending = approvals.findViewById(R.id.approve_all_lv);
        Screens.waitFor(() -> row(pending, number) >= 0);
        int at = row(pending, number);
        // row gives the position of the item with this order number, or -1; the item is clicked by
        // that position with a null view.
        pending.performItemClick(null, at, at);
        ApplyNoDetailActivity toApprove = Screens.next(approvals);
        // The buttons show before the application is read, and do nothing until it is: wait for it.
        Screens.waitFor(() -> SignIn.withText(toApprove.getWindow().getDecorView(), "单号：" + number) != null);
        assertEquals(View.VISIBLE, toApprove.findViewById(button).getVisibility());
        Screens.click(toApprove.findViewById(button));
        Screens.opinion(toApprove, opinion);
        // Two dialogs follow, built from the verb: for 同意 a confirmation reading 确定同意申请？, then the
        // notice 已同意申请; each one is answered with its 确定 button.
        Screens.answerDialog("确定" + verb + "申请？", "确定");
        Screens.answerDialog("已" + verb + "申请", "确定");
        assertTrue(toApprove.isFinishing());

        // The same ListView serves both tabs: the number must first leave the pending rows, and
        // only then does the second radio button switch the list to decided applications.
        Screens.waitFor(() -> row(pending, number) < 0);
        ((android.widget.RadioButton) ((ViewGroup) approvals.findViewById(R.id.home_approve_list_title_rg)).getChildAt(1)).setChecked(true);
        // The approved tab comes ten rows a page, and the other tests' approvals come first: the
        // user scrolls on (the list's load-more) until the application shows.
        int[] polls = {0};
        // polls is an array so the lambda can change the count. On every 40th check, that is after
        // 40 rounds of 50 ms looper time (2 s in all), onLoadMore is called with null to fetch the
        // next page.
        Screens.waitFor(() -> {
            if (row(pending, number) >= 0) {
                return true;
            }
            if (++polls[0] % 40 == 0) {
                approvals.onLoadMore(null);
            }
            return false;
        });
        // The row at the found position is built again to read its state label.
        View decided = pending.getAdapter().getView(row(pending, number), null, pending);
        assertEquals(state, ((android.widget.TextView) decided.findViewById(R.id.tv_approve_state)).getText().toString());
    }

    /**
     * True when the item's content is not blank; used to wait until the add form's defaults have
     * loaded.
     */
    private static boolean filled(Activity screen, int item) {
        return !((com.velratro.tmc.views.ItemViewNew) screen.findViewById(item)).getContent().trim().isEmpty();
    }

    /**
     * Each adapter item must be an ApproveAllBean.ListBean and is compared by its order number; a
     * list with no adapter yet counts as having no such row.
     */
    private static int row(ListView list, String number) {
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (number.equals(((ApproveAllBean.ListBean) list.getAdapter().getItem(i)).getOrderno())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theFormRefusesAnApplicationWithoutDatesOrReason() throws Exception {
        // The request count for the submit path is taken before the form opens, so the last check
        // shows that neither refused submit reached the server.
        int sent = Backend.start().requests("trip/apply/submit");
        openForm();
        Screens.click(form.findViewById(R.id.submit_chuchai_apply));
        // With no dates chosen, the dates check fires first; once dates and cities are set, the
        // missing reason is reported instead.
        assertEquals("您还未选择开始日期或者结束日期", ShadowToast.getTextOfLatestToast());

        pickDate(R.id.apply_trip_start_date_input_layout, LocalDate.now().plusDays(1));
        pickDate(R.id.apply_trip_end_date_input_layout, LocalDate.now().plusDays(2));
        pickCity(R.id.apply_trip_start_area_tv, "北京");
        pickCity(R.id.apply_trip_end_area_tv, "深圳");
        Screens.click(form.findViewById(R.id.submit_chuchai_apply));
        assertEquals("请填写出差原因", ShadowToast.getTextOfLatestToast());
        // The refused submit started no screen.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(sent, Backend.start().requests("trip/apply/submit"));
    }

    @Test
    public void theListFiltersByStateAndAnApprovedApplicationsEndIsChanged() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        RecyclerView entries = Screens.personalTab(home).findViewById(R.id.orders);
        Screens.waitFor(() -> SignIn.rowWithText(entries, "出差申请") != null);
        // The company settings' reply rebuilds these entries: find the row and tap it at once.
        Screens.aMomentLater();
        Screens.waitFor(() -> SignIn.rowWithText(entries, "出差申请") != null);
        SignIn.rowWithText(entries, "出差申请").performClick();
        ApplyNoListActivity list = Screens.next(home);
        RecyclerView rows = list.findViewById(R.id.carOrderRecyclerView);
        Screens.waitFor(() -> SignIn.rowWithText(rows, "SQ202312050002") != null);

        ApplyFilterActivity filter = Screens.tap(list, list.findViewById(R.id.title_orderlist_search));
        Screens.click(filter.findViewById(R.id.apply_filter_status_tv));
        // Lets the state dialog show before its first RecyclerView is searched for the state rows.
        Screens.idle();
        RecyclerView states = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        Screens.click(SignIn.rowWithText(states, "审批通过"));
        Screens.click(filter.findViewById(R.id.submit_btn));
        Screens.returnResult(list, filter);
        // Filtering by 审批通过 removes the pending application's row while the approved one stays.
        Screens.waitFor(() -> SignIn.rowWithText(rows, "SQ202312050002") == null);
        assertNotNull(SignIn.rowWithText(rows, "SQ202312010001"));

        ApplyNoDetailActivity detail = Screens.tap(list, SignIn.rowWithText(rows, "SQ202312010001"));
        // For the approved application the modify button shows and the pass button stays gone.
        Screens.waitFor(() -> detail.findViewById(R.id.modify).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_approve_pass).getVisibility());
        AlterApplyNoActivity alter = Screens.tap(detail, detail.findViewById(R.id.modify));
        // 70 days ahead lies past the calendar's first screens, so pick has to scroll to reach it.
        LocalDate end = LocalDate.now().plusDays(70);
        CldActivity calendar = Screens.tap(alter, ((TextInputLayout) alter.findViewById(R.id.apply_trip_end_date_input_layout)).getEditText());
        pick(calendar, end);
        Screens.returnResult(alter, calendar);
        Screens.click(SignIn.withText(alter.getWindow().getDecorView(), "提交修改"));
        // returnResult throws unless the alter screen is finishing, so the test waits for it to
        // finish after the submit.
        Screens.waitFor(alter::isFinishing);
        Screens.returnResult(detail, alter);
        // The detail shows the end as two-digit month and day: month 3 and day 7 give 03月07日. Only
        // the end of the date text is compared.
        String shown = end.getMonthValue() < 10 ? "0" + end.getMonthValue() : "" + end.getMonthValue();
        Screens.waitFor(() -> ((android.widget.TextView) detail.findViewById(R.id.trip_order_detail_date_tv)).getText().toString()
                .endsWith(shown + "月" + String.format("%02d", end.getDayOfMonth()) + "日"));
    }

    @Test
    public void aNewTravellerIsAddedWithTheDepartmentAndApprovalPickersAndGoesOnAnApplication() throws Exception {
        openForm();
        com.velratro.tmc.common.PassengerListNewActivity travellers = Screens.tap(form, form.findViewById(R.id.apply_trip_add_psg_iv));
        // Opened from the traveller list, so its result goes back to that list and not to the
        // form.
        com.velratro.tmc.common.AddEmployeeInfoActivity add = Screens.tap(travellers, travellers.findViewById(R.id.order_employee_add_iv));
        // The form's defaults (department, level, certificate type) come from the stand-in: wait for them.
        Screens.waitFor(() -> filled(add, R.id.add_employee_deptname) && filled(add, R.id.add_employee_zhiji) && filled(add, R.id.add_employee_idtype));
        assertEquals("技术部差旅审批", ((com.velratro.tmc.views.ItemViewNew) add.findViewById(R.id.add_employee_approve)).getContent());
        Screens.click(add.findViewById(R.id.add_employee_sure));
        // Saving with only the loaded defaults is refused with the missing-name prompt.
        assertEquals("请输入证件姓名", ShadowToast.getTextOfLatestToast());

        com.velratro.tmc.common.DeptnameActivity departments = Screens.tap(add, add.findViewById(R.id.add_employee_deptname));
        RecyclerView rows = departments.findViewById(R.id.deptname_vertical_rv);
        Screens.waitFor(() -> SignIn.rowWithText(rows, "市场部") != null);
        Screens.click(SignIn.rowWithText(rows, "市场部"));
        Screens.returnResult(add, departments);

        com.velratro.tmc.common.ApproveLevelActivity rules = Screens.tap(add, add.findViewById(R.id.add_employee_approve));
        android.widget.ExpandableListView groups = rules.findViewById(R.id.approve_level_expandable_listview);
        // More than one group must load before the search; each group view is built afresh, and
        // the check icon of the one showing the rule name is clicked.
        Screens.waitFor(() -> groups.getExpandableListAdapter().getGroupCount() > 1);
        for (int g = 0; g < groups.getExpandableListAdapter().getGroupCount(); g++) {
            View group = groups.getExpandableListAdapter().getGroupView(g, false, null, groups);
            if (SignIn.texts(group).contains("市场部差旅审批")) {
                Screens.click(group.findViewById(R.id.approve_group_check_iv));
            }
        }
        Screens.click(rules.findViewById(R.id.approve_level_sure));
        Screens.returnResult(add, rules);

        // The item views wrap their EditText, so Screens.find searches inside each one for it.
        Screens.find(add.findViewById(R.id.add_employee_name), EditText.class).setText("赵小明");
        EditText number = Screens.find(add.findViewById(R.id.add_employee_cerno), EditText.class);
        number.setText("12345");
        Screens.find(add.findViewById(R.id.add_employee_tel), EditText.class).setText("13600000008");
        Screens.click(SignIn.withText(add.getWindow().getDecorView(), "保存"));
        // A five-digit number is refused with the 18-digit prompt; after the 18-character number
        // the save goes through and the screen finishes.
        Screens.waitFor(() -> "身份证号码应为18位".equals(ShadowToast.getTextOfLatestToast()));
        number.setText("110101199808081234");
        Screens.click(SignIn.withText(add.getWindow().getDecorView(), "保存"));
        Screens.waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // An employee of the company now: listed in his department, picked and put on an application.
        ListView people = travellers.findViewById(R.id.lv_passenger_new_list);
        // the list reloads once he is saved: 市场部, empty before (so it would not open), counts him
        Screens.waitFor(() -> {
            for (int i = 0; i < people.getAdapter().getCount(); i++) {
                // The department row must show both its name and the count 1 before it is opened.
                if (SignIn.texts(people.getAdapter().getView(i, null, people)).containsAll(java.util.Arrays.asList("市场部", "1"))) {
                    return true;
                }
            }
            return false;
        });
        Screens.clickRow(people, "市场部");
        Screens.waitFor(() -> Screens.hasRow(people, "赵小明"));
        Screens.clickRow(people, "赵小明");
        // This list's confirm button is found by its text here, where the earlier test used its
        // id.
        Screens.click(SignIn.withText(travellers.getWindow().getDecorView(), "确定"));
        Screens.returnResult(form, travellers);
        Screens.waitFor(() -> SignIn.withText(form.findViewById(R.id.apply_trip_psg_listview), "赵小明") != null);
        pickDate(R.id.apply_trip_start_date_input_layout, LocalDate.now().plusDays(3));
        pickDate(R.id.apply_trip_end_date_input_layout, LocalDate.now().plusDays(5));
        pickCity(R.id.apply_trip_start_area_tv, "北京");
        pickCity(R.id.apply_trip_end_area_tv, "上海");
        pickReason("会议培训");
        ((EditText) form.findViewById(R.id.et_money)).setText("1800");
        Screens.click(form.findViewById(R.id.submit_chuchai_apply));
        ApplyNoDetailActivity detail = Screens.next(form);
        // The new employee must appear among the detail screen's travellers.
        Screens.waitFor(() -> SignIn.texts(detail.findViewById(R.id.trip_approve_detail_person_lv)).contains("赵小明"));
    }
}
