package com.velratro.tmc.hotel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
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

    static HotelBookConfirmActivity submit(HotelBookActivity book) throws Exception {
        HotelSteps.pause();
        book.findViewById(R.id.hotel_book_commit).performClick();
        return HotelSteps.next(book, HotelBookConfirmActivity.class);
    }

    static HotelOrderDetailActivity order(HotelBookConfirmActivity confirm) throws Exception {
        return order(confirm, "订单已提交，等待酒店确认");
    }

    static HotelOrderDetailActivity order(HotelBookConfirmActivity confirm, String submitted) throws Exception {
        HotelSteps.pause();
        confirm.findViewById(R.id.hotel_order_detail_button1).performClick();
        HotelCreateStatueActivity result = HotelSteps.next(confirm, HotelCreateStatueActivity.class);
        assertEquals(submitted, ((TextView) result.findViewById(R.id.hotel_create_order_desc_tv)).getText().toString());
        result.findViewById(R.id.hotel_create_order_detail).performClick();
        HotelOrderDetailActivity detail = HotelSteps.next(result, HotelOrderDetailActivity.class);
        assertEquals(ApproveAllOrderListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        HotelSteps.until(() -> SignIn.texts(detail.getWindow().getDecorView()).contains("张三"));
        return detail;
    }

    @Test
    public void bookingARoomCreatesAnOrderWhoseDetailShowsTheGuestNightsAndTotal() throws Exception {
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(), "北京国贸商务酒店"), "协议价（无早） | 无早");
        assertEquals("¥520.00", ((TextView) book.findViewById(R.id.hotel_book_price)).getText().toString());

        HotelOrderDetailActivity detail = order(submit(book));
        List<String> shown = SignIn.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("北京国贸商务酒店"));
        assertTrue(shown.toString(), shown.contains("¥520.00"));
        assertTrue(shown.toString(), shown.contains("已确认"));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.endsWith("共1晚")));
    }

    @Test
    public void aLateArrivalIsGuaranteedByACreditCard() throws Exception {
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(true, HotelSteps.weekdays(8, 1), 1), "北京国贸商务酒店"), "协议价（无早） | 无早");
        HotelSteps.pause();
        book.findViewById(R.id.hotel_book_room_keep).performClick();
        RecyclerView hours = ((RecyclerBottomDialog<?>) ShadowDialog.getLatestDialog()).getBottomList();
        HotelSteps.until(() -> SignIn.rowWithText(hours, "18:00") != null);
        SignIn.rowWithText(hours, "18:00").performClick();
        assertEquals("¥520.00", ((TextView) book.findViewById(R.id.hotel_book_price_guarantee)).getText().toString());

        HotelBookConfirmActivity confirm = submit(book);
        TextView next = confirm.findViewById(R.id.hotel_order_detail_button1);
        assertEquals("去担保", next.getText().toString());
        HotelSteps.pause();
        next.performClick();
        HotelGuarantee2Activity guarantee = HotelSteps.next(confirm, HotelGuarantee2Activity.class);
        ((ItemView) guarantee.findViewById(R.id.guarantee2_card_number)).setContent("6222021234567890");
        ((ItemView) guarantee.findViewById(R.id.guarantee2_name)).setContent("张三");
        ((TextView) guarantee.findViewById(R.id.guarantee2_id_num)).setText("110101199001011234");
        ((ItemView) guarantee.findViewById(R.id.guarantee2_valid_date)).setContent("13/30");
        ((ItemView) guarantee.findViewById(R.id.guarantee2_cvv)).setContent("123");
        HotelSteps.pause();
        guarantee.findViewById(R.id.guarantee2_commit).performClick();
        assertEquals("请输入正确的有效期", ShadowToast.getTextOfLatestToast());
        ((ItemView) guarantee.findViewById(R.id.guarantee2_valid_date)).setContent("12/30");
        HotelSteps.pause();
        guarantee.findViewById(R.id.guarantee2_commit).performClick();
        HotelOrderDetailActivity detail = HotelSteps.next(guarantee, HotelOrderDetailActivity.class);
        HotelSteps.until(() -> SignIn.texts(detail.getWindow().getDecorView()).contains("张三"));
        assertEquals("¥520.00", ((TextView) detail.findViewById(R.id.hotel_order_detail_price_guarantee)).getText().toString());
    }

    @Test
    public void aPrepaidRoomGoesToTheCashierWhereTheCompanyAccountPaysIt() throws Exception {
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(true, HotelSteps.weekdays(29, 1), 1), "北京国贸商务酒店"), "协议价（含单早） | 单早");
        HotelBookConfirmActivity confirm = submit(book);
        HotelSteps.pause();
        confirm.findViewById(R.id.hotel_order_detail_button1).performClick();
        HotelSteps.next(confirm, ApproveAllOrderListActivity.class);
        PayListActivity cashier = HotelSteps.next(confirm, PayListActivity.class);
        // the night, breakfast included, and the service fee
        assertEquals("￥590.0", ((TextView) cashier.findViewById(R.id.pay_price)).getText().toString());

        cashier.findViewById(R.id.pay_qiankuan).performClick();
        PayResultActivity result = HotelSteps.next(cashier, PayResultActivity.class);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.statusTv)).getText().toString());
        result.findViewById(R.id.seeOldOrderDetailBtn).performClick();
        Intent intent;
        do {
            intent = shadowOf(result).getNextStartedActivity();
        } while (!intent.hasExtra("orderNo"));
        HotelOrderDetailActivity paid = Robolectric.buildActivity(HotelOrderDetailActivity.class, intent).setup().get();
        HotelSteps.until(() -> SignIn.texts(paid.getWindow().getDecorView()).contains("已确认"));
        List<String> shown = SignIn.texts(paid.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("在线预付", "¥590.00")));
        assertEquals(View.GONE, paid.findViewById(R.id.hotel_order_detail_button2).getVisibility());
    }

    @Test
    public void withoutAGuestTheRoomCannotBeBooked() throws Exception {
        HotelBookActivity book = HotelSteps.book(HotelSteps.detail(HotelSteps.search(false), "北京国贸商务酒店"), "协议价（无早） | 无早");
        HotelSteps.pause();
        book.findViewById(R.id.hotel_book_commit).performClick();
        assertEquals("请添加房间", ShadowToast.getTextOfLatestToast());

        HotelSteps.pause();
        book.findViewById(R.id.hotel_book_room_add).performClick();
        HotelSteps.pause();
        book.findViewById(R.id.hotel_book_commit).performClick();
        assertEquals("请选择入住人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(book).getNextStartedActivity());
    }
}
