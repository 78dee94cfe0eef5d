/*
 * Each test reaches the flight booking form through bookingForm, which signs in, searches a route
 * and picks one flight and one cabin. It then waits until the view baoxianCard is visible, as a
 * sign the form has loaded. From the form a picker is opened for result and a choice is made in
 * it. FlightScreens.result then carries the picker's result back to the form, whose passenger
 * list, applyNo item or texts are checked. The traveller test goes on through confirmation and
 * order creation to see both travellers on the order detail.
 */
package com.velratro.tmc.common;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.plane.FlightScreens;
import com.velratro.tmc.plane.activity.PlaneBook2Activity;
import com.velratro.tmc.plane.activity.PlaneCreateStatusActivity;
import com.velratro.tmc.plane.activity.PlaneDetailActivity;
import com.velratro.tmc.plane.activity.PlaneInfoConfirmActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.views.ItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pickers that the flight booking form opens hand back what the form reads (a tall screen, so
 * that a flight's cabins and the form show whole).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BookingPickersTest {

    private static PlaneBook2Activity bookingForm() throws Exception {
        PlaneListActivity flights = FlightScreens.flights(FlightScreens.search("XL0001", "zhangsan", "123456"), "北京", "上海");
        FlightScreens.clickRow(flights.findViewById(R.id.plane_list_lv), "中国国际航空CA1501");
        PlaneDetailActivity cabins = FlightScreens.next(PlaneDetailActivity.class);
        FlightScreens.clickRow(cabins.findViewById(R.id.plane_detail_lv), "经济舱 5折");
        PlaneBook2Activity book = FlightScreens.next(PlaneBook2Activity.class);
        // The form is handed out only after baoxianCard becomes visible, so every test starts from
        // a loaded form.
        Screens.waitFor(() -> book.findViewById(R.id.baoxianCard).getVisibility() == View.VISIBLE);
        return book;
    }

    /**
     * The booking form's contact picker, with 赵六 ticked.
     */
    private static OrderContactsListActivity contactsWithZhaoLiuTicked(PlaneBook2Activity book) throws Exception {
        // openForResult clicks the add button and returns the started picker; its list loads
        // asynchronously, hence the wait before the row is clicked.
        OrderContactsListActivity contacts = FlightScreens.openForResult(book, book.findViewById(R.id.plane_book_click_addLSpsg), OrderContactsListActivity.class);
        ListView rows = contacts.findViewById(R.id.order_constacts_refresh_listview);
        Screens.waitFor(() -> Screens.hasRow(rows, "赵六"));
        Screens.clickRow(rows, "赵六");
        return contacts;
    }

    @Test
    public void aContactPickedJoinsThePassengers() throws Exception {
        PlaneBook2Activity book = bookingForm();
        OrderContactsListActivity contacts = contactsWithZhaoLiuTicked(book);
        Screens.click(contacts.findViewById(R.id.psg_list_sure));
        assertTrue(contacts.isFinishing());
        // The finished picker's result is delivered to the form here; until then the form's
        // passenger list does not hold the pick.
        FlightScreens.result(book, contacts);

        ListView passengers = book.findViewById(R.id.plane_book_lv);
        // Two rows: the passenger the form starts with, plus the picked contact at position 1.
        assertEquals(2, passengers.getAdapter().getCount());
        assertTrue(SignIn.texts(passengers.getAdapter().getView(1, null, passengers)).contains("赵六"));
    }

    @Test
    public void aPickedContactIsEditedFromTheSheetOfPickedContacts() throws Exception {
        PlaneBook2Activity book = bookingForm();
        OrderContactsListActivity contacts = contactsWithZhaoLiuTicked(book);
        // The picked-person bar shows a popup window; idling lets it show before its content is
        // read through the application's latest popup.
        Screens.click(contacts.findViewById(R.id.ll_person_click_show_dialog));
        FlightScreens.idle();
        ListView picked = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_selected_person);
        // The edit icon inside the contact's row of the popup list opens the edit screen for that
        // contact.
        Screens.click(Screens.row(picked, "赵六").findViewById(R.id.constacts_edit_iv));

        EditEmployeeInfoActivity edit = FlightScreens.next(EditEmployeeInfoActivity.class);
        assertEquals("赵六", ((ItemView) edit.findViewById(R.id.add_employee_name)).getContent());
    }

    @Test
    public void theTravellerPickerTicksTheSignedInUserOnceAndAColleagueFoundByNameIsNamedOnTheOrder() throws Exception {
        PlaneBook2Activity book = bookingForm();
        PassengerListNewActivity people = FlightScreens.openForResult(book, book.findViewById(R.id.plane_book_click_addpsg), PassengerListNewActivity.class);
        ListView staff = people.findViewById(R.id.lv_passenger_new_list);
        TextView chosen = people.findViewById(R.id.selected_person_num);
        // The picker opens with one traveller already counted, the signed-in user.
        assertEquals("已选择(1)", chosen.getText().toString());
        // Clicking the department row expands its staff; the user's row inside it must carry the
        // ticked drawable while the count stays at one.
        FlightScreens.clickRow(staff, "技术部");
        Screens.waitFor(() -> SignIn.rowWithText(staff, "张三") != null);
        ImageView tick = SignIn.rowWithText(staff, "张三").findViewById(R.id.contacts_psg_sub_check);
        // getCreatedFromResId gives the resource the drawable was loaded from, so the tick is
        // compared by resource id.
        assertEquals(R.drawable.checked_state_with_corner_icon, shadowOf(tick.getDrawable()).getCreatedFromResId());

        EditText search = people.findViewById(R.id.et_psg_list_search);
        search.setText("郑十");
        // An ENTER release on the search field runs the search by name; clicking the found
        // colleague raises the count to two.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        FlightScreens.clickRow(staff, "郑十");
        assertEquals("已选择(2)", chosen.getText().toString());
        Screens.click(SignIn.withText(people.getWindow().getDecorView(), "确定"));
        FlightScreens.result(book, people);
        ListView passengers = book.findViewById(R.id.plane_book_lv);
        assertEquals(2, passengers.getAdapter().getCount());
        assertTrue(SignIn.texts(passengers.getAdapter().getView(1, null, passengers)).contains("郑十"));

        // layout_approve_chose must be shown before the commit; the confirmation screen's total
        // price must then fill before the order is submitted.
        Screens.waitFor(() -> book.findViewById(R.id.layout_approve_chose).getVisibility() == View.VISIBLE);
        PlaneInfoConfirmActivity check = FlightScreens.open(book.findViewById(R.id.plane_book_commit), PlaneInfoConfirmActivity.class);
        Screens.waitFor(() -> ((TextView) check.findViewById(R.id.plane_book_allprice)).length() > 0);
        check.findViewById(R.id.plane_book_commit).performClick();
        PlaneCreateStatusActivity created = FlightScreens.next(PlaneCreateStatusActivity.class);
        PlaneOrderDetailActivity detail = FlightScreens.open(created.findViewById(R.id.plane_create_order_detail), PlaneOrderDetailActivity.class);
        // The order detail loads asynchronously; once the colleague appears there, the signed-in
        // user must be on it too.
        Screens.waitFor(() -> SignIn.texts(detail.findViewById(R.id.plane_order_detail_psg_lv)).contains("郑十"));
        assertTrue(SignIn.texts(detail.findViewById(R.id.plane_order_detail_psg_lv)).contains("张三"));
    }

    @Test
    public void anApprovedTripApplicationIsPickedWithItsReason() throws Exception {
        PlaneBook2Activity book = bookingForm();
        ApplyNoChoseActivity applications = FlightScreens.openForResult(book, book.findViewById(R.id.plane_book_applyNo), ApplyNoChoseActivity.class);
        ListView rows = applications.findViewById(R.id.apply_no_chose_lv);
        // The application list loads asynchronously; clicking the row finishes the picker at once.
        Screens.waitFor(() -> Screens.hasRow(rows, "SQ202312010001"));
        Screens.clickRow(rows, "SQ202312010001");
        assertTrue(applications.isFinishing());
        FlightScreens.result(book, applications);

        assertEquals("SQ202312010001", ((ItemView) book.findViewById(R.id.plane_book_applyNo)).getContent());
        // After the result, the form shows the application number in its item and the
        // application's reason among its texts.
        assertTrue(SignIn.texts(book.getWindow().getDecorView()).contains("客户拜访"));
    }
}
