/*
 * Drives the hotel booking flow end to end under Robolectric, from a search and a chosen hotel and
 * room plan, through the booking form and the confirming screen, to what follows it: the order
 * detail, a card guarantee or the cashier. The static helpers chain one screen to the next. submit
 * leads from the form to the confirming screen, commit taps that screen's main button, and order
 * follows the result screen to a loaded order detail. Each test checks what the screens show, the
 * toasts they raise and which activity each tap starts.
 */
package com.velratro.tmc.hotel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.PayResultActivity;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.views.ItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotelBookActivityTest {

    /**
     * Taps the form's 下一步 and returns the confirming screen it starts; the form must already be
     * valid, since a refused form starts nothing.
     */
    static HotelBookConfirmActivity submit(HotelBookActivity book) throws Exception {
        HotelSteps.pause();
        HotelSteps.tap(book.getWindow().getDecorView(), "下一步");
        return HotelSteps.next(book, HotelBookConfirmActivity.class);
    }

    /**
     * Uses the usual submission message; a test whose order ends with different wording passes it
     * to the two-argument form.
     */
    static HotelOrderDetailActivity order(HotelBookConfirmActivity confirm) throws Exception {
        return order(confirm, "订单已提交，等待酒店确认");
    }

    static HotelOrderDetailActivity order(HotelBookConfirmActivity confirm, String submitted) throws Exception {
        commit(confirm);
        HotelCreateStatueActivity result = HotelSteps.next(confirm, HotelCreateStatueActivity.class);
        assertEquals(submitted, ((TextView) result.findViewById(R.id.hotel_create_order_desc_tv)).getText().toString());
        HotelSteps.tap(result.getWindow().getDecorView(), "查看订单");
        HotelOrderDetailActivity detail = HotelSteps.next(result, HotelOrderDetailActivity.class);
        // Besides the detail, the 查看订单 tap also starts the order list, read here as the result
        // screen's next started activity.
        assertEquals(ApproveAllOrderListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // The detail fills in after its data loads, so the helper waits for the guest's name
        // before returning it; callers can then read its texts at once.
        HotelSteps.until(() -> SignIn.texts(detail.getWindow().getDecorView()).contains("张三"));
        return detail;
    }

    /**
     * Taps the confirming screen's button (提交订单, 去担保 or 去支付, as the order wants).
     */
    static void commit(HotelBookConfirmActivity confirm) throws Exception {
        HotelSteps.pause();
        // Taps by the button's current label, so one helper serves whichever label the order gives
        // it.
        HotelSteps.tap(confirm.getWindow().getDecorView(), ((TextView) confirm.findViewById(R.id.hotel_order_detail_button1)).getText().toString());
    }

    @Test
    public void bookingARoomCreatesAnOrderWhoseDetailShowsTheGuestNightsAndTotal() throws Exception {
        // Books the no-breakfast plan from the default search.
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(), "北京国贸商务酒店"), "协议价（无早） | 无早");
        View form = book.getWindow().getDecorView();
        // the form's own price row, and one 下一步 (the bottom bar's)
        assertEquals("¥520.00", ((TextView) HotelSteps.labelled(form, "到店付款", LinearLayout.class).findViewById(R.id.hotel_book_price)).getText().toString());
        // Exactly one view reads 下一步, so the tap in submit cannot land on a second button.
        assertEquals(1, HotelSteps.count(form, "下一步"));
        // The contact fields come prefilled with the signed-in user's name, phone and email.
        assertEquals("张三", HotelSteps.labelled(form, "联系人", ItemView.class).getContent());
        assertEquals("13800000001", HotelSteps.labelled(form, "联系电话", ItemView.class).getContent());
        assertEquals("zhangsan@example.com", HotelSteps.labelled(form, "邮箱", ItemView.class).getContent());

        HotelOrderDetailActivity detail = order(submit(book));
        List<String> shown = SignIn.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("北京国贸商务酒店"));
        assertTrue(shown.toString(), shown.contains("¥520.00"));
        assertTrue(shown.toString(), shown.contains("已确认"));
        // A one-night stay ends its date line with 共1晚.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.endsWith("共1晚")));
    }

    @Test
    public void aLateArrivalIsGuaranteedByACreditCard() throws Exception {
        // a night after 张三's stored stays (in 6 and 9 days), which would ask about a similar order
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(true, HotelSteps.weekdays(10, 1), 1), "北京国贸商务酒店"), "协议价（无早） | 无早");
        HotelSteps.pause();
        HotelSteps.tap(book.getWindow().getDecorView(), "最晚到店时间");
        // 最晚到店时间 opens a bottom dialog whose list of hours fills in later, hence the wait for the
        // 18:00 row.
        RecyclerView hours = ((RecyclerBottomDialog<?>) ShadowDialog.getLatestDialog()).getBottomList();
        HotelSteps.until(() -> SignIn.rowWithText(hours, "18:00") != null);
        SignIn.rowWithText(hours, "18:00").performClick();
        // Choosing 18:00 makes the form ask for a guarantee equal to the room price, ¥520.00.
        assertEquals("¥520.00", ((TextView) HotelSteps.labelled(book.getWindow().getDecorView(), "担保金额", LinearLayout.class).findViewById(R.id.hotel_book_price_guarantee)).getText().toString());

        HotelBookConfirmActivity confirm = submit(book);
        // With a guarantee due, the main button reads 去担保 instead of 提交订单, and commit then opens
        // the card form.
        assertEquals("去担保", ((TextView) confirm.findViewById(R.id.hotel_order_detail_button1)).getText().toString());
        commit(confirm);
        HotelGuarantee2Activity guarantee = HotelSteps.next(confirm, HotelGuarantee2Activity.class);
        View form = guarantee.getWindow().getDecorView();
        HotelSteps.labelled(form, "信用卡号", ItemView.class).setContent("6222021234567890");
        HotelSteps.labelled(form, "持卡人姓名", ItemView.class).setContent("张三");
        HotelSteps.labelled(form, "请输入证件号码", TextView.class).setText("110101199001011234");
        // Month 13 does not exist, so this expiry must be refused with a toast and the form kept.
        HotelSteps.labelled(form, "有效期", ItemView.class).setContent("13/30");
        HotelSteps.labelled(form, "安全码", ItemView.class).setContent("123");
        HotelSteps.pause();
        HotelSteps.tap(form, "提交");
        assertEquals("请输入正确的有效期", ShadowToast.getTextOfLatestToast());
        // 12/30 is accepted, and submitting then opens the order detail directly.
        HotelSteps.labelled(form, "有效期", ItemView.class).setContent("12/30");
        HotelSteps.pause();
        HotelSteps.tap(form, "提交");
        HotelOrderDetailActivity detail = HotelSteps.next(guarantee, HotelOrderDetailActivity.class);
        HotelSteps.until(() -> SignIn.texts(detail.getWindow().getDecorView()).contains("张三"));
        // The detail carries the guaranteed amount from the card form.
        assertEquals("¥520.00", ((TextView) detail.findViewById(R.id.hotel_order_detail_price_guarantee)).getText().toString());
    }

    @Test
    public void aPrepaidRoomGoesToTheCashierWhereTheCompanyAccountPaysIt() throws Exception {
        // A two-night search; here the plan with breakfast is booked.
        HotelDetailActivity hotel = HotelSteps.detail(HotelSteps.search(true, HotelSteps.weekdays(29, 2), 2), "北京国贸商务酒店");
        // the plan's cancel rule: 不可取消 on the detail, its words on the form and the order
        String rule = "预付房价，订单确认后不可取消或变更";
        // Before booking, the detail list already flags the plan as 不可取消.
        assertTrue(SignIn.texts(SignIn.rowWithText(hotel.findViewById(R.id.hotel_detail_lv), "协议价（含单早） | 单早")).contains("不可取消"));
        HotelBookActivity book = HotelSteps.book(hotel, "协议价（含单早） | 单早");
        assertTrue(SignIn.texts(book.findViewById(R.id.readLv)).contains(rule));
        HotelBookConfirmActivity confirm = submit(book);
        commit(confirm);
        // Committing a prepaid order starts the order list and then the cashier, taken in that
        // order.
        HotelSteps.next(confirm, ApproveAllOrderListActivity.class);
        PayListActivity cashier = HotelSteps.next(confirm, PayListActivity.class);
        // the nights, breakfast included, and the service fee
        assertEquals("￥1150.0", ((TextView) cashier.findViewById(R.id.pay_price)).getText().toString());

        // Pays with the cashier's pay_qiankuan option; the result screen must then report 支付成功.
        cashier.findViewById(R.id.pay_qiankuan).performClick();
        PayResultActivity result = HotelSteps.next(cashier, PayResultActivity.class);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.statusTv)).getText().toString());
        result.findViewById(R.id.seeOldOrderDetailBtn).performClick();
        Intent intent;
        // Skips started activities until the one carrying orderNo, which is the order detail to
        // open.
        do {
            intent = shadowOf(result).getNextStartedActivity();
        } while (!intent.hasExtra("orderNo"));
        // the order list that opens under it
        while (shadowOf(result).getNextStartedActivity() != null) ;
        // Robolectric does not launch started activities, so the detail is built by hand from the
        // captured intent.
        HotelOrderDetailActivity paid = Robolectric.buildActivity(HotelOrderDetailActivity.class, intent).setup().get();
        HotelSteps.until(() -> SignIn.texts(paid.getWindow().getDecorView()).contains("已确认"));
        List<String> shown = SignIn.texts(paid.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("在线预付", "¥1150.00", rule)));
        // A paid order that cannot be cancelled offers neither action button.
        assertEquals(View.GONE, paid.findViewById(R.id.hotel_order_detail_button2).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.hotel_order_detail_button1).getVisibility());

        // checking out before the stay gives nothing back of a plan that can't be cancelled
        HotelOrderDetailActivity refund = HotelOrderDetailActivityTest.checkOut(paid);
        // Nothing is refunded and 1120.00 is kept as the fee, while the price name stays 在线预付.
        assertEquals("0.00", ((TextView) refund.findViewById(R.id.shijiTv)).getText().toString());
        assertEquals("1120.00", ((TextView) refund.findViewById(R.id.shouxufeiTv)).getText().toString());
        assertEquals("在线预付", ((TextView) refund.findViewById(R.id.hotel_order_detail_price_name)).getText().toString());
    }

    @Test
    public void withoutAGuestTheRoomCannotBeBooked() throws Exception {
        // search(false) leaves the form without a preset room or guest.
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(false), "北京国贸商务酒店"), "协议价（无早） | 无早");
        View form = book.getWindow().getDecorView();
        HotelSteps.pause();
        HotelSteps.tap(form, "下一步");
        // With no room the form refuses with 请添加房间; once a room is added, it refuses next with
        // 请选择入住人.
        assertEquals("请添加房间", ShadowToast.getTextOfLatestToast());

        HotelSteps.pause();
        HotelSteps.tap(form, "增加房间");
        HotelSteps.pause();
        HotelSteps.tap(form, "下一步");
        assertEquals("请选择入住人", ShadowToast.getTextOfLatestToast());
        // Neither refused tap may start the confirming screen.
        assertNull(shadowOf(book).getNextStartedActivity());
    }

    @Test
    public void aRoomTakesNoMoreGuestsThanItHolds() throws Exception {
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(false), "北京国贸商务酒店"), "协议价（无早） | 无早");
        HotelSteps.pause();
        HotelSteps.tap(book.getWindow().getDecorView(), "增加房间");
        HotelSteps.pause();
        HotelSteps.tap(book.getWindow().getDecorView(), "+入住人");
        com.velratro.tmc.common.PassengerListNewActivity picker = HotelSteps.next(book, com.velratro.tmc.common.PassengerListNewActivity.class);
        android.widget.ListView people = picker.findViewById(R.id.lv_passenger_new_list);
        // The passenger list loads after the picker opens, so nothing can be clicked until it has
        // rows.
        HotelSteps.until(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0);
        // Opens the department so that its people show as rows.
        HotelSteps.click(people, "技术部");
        HotelSteps.until(() -> SignIn.rowWithText(people, "李四") != null);
        HotelSteps.click(people, "张三");
        HotelSteps.click(people, "李四");
        android.widget.EditText search = picker.findViewById(R.id.et_psg_list_search);
        search.setText("郑十");
        // An Enter key-up event runs the search for the typed name.
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        HotelSteps.until(() -> SignIn.rowWithText(people, "郑十") != null);
        HotelSteps.click(people, "郑十");

        // the stand-in's rooms hold two
        assertTrue(SignIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("每间房最多可住2人"));
        // The third pick raises the dialog and is not added, so the count stays at two.
        assertEquals("已选择(2)", ((TextView) picker.findViewById(R.id.selected_person_num)).getText().toString());
    }
}
