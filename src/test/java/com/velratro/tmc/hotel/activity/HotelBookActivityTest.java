package com.velratro.tmc.hotel.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.views.ItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        HotelSteps.pause();
        confirm.findViewById(R.id.hotel_order_detail_button1).performClick();
        HotelCreateStatueActivity result = HotelSteps.next(confirm, HotelCreateStatueActivity.class);
        assertEquals("订单已提交，等待酒店确认", ((TextView) result.findViewById(R.id.hotel_create_order_desc_tv)).getText().toString());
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
        ((ItemView) guarantee.findViewById(R.id.guarantee2_valid_date)).setContent("12/30");
        ((ItemView) guarantee.findViewById(R.id.guarantee2_cvv)).setContent("123");
        HotelSteps.pause();
        guarantee.findViewById(R.id.guarantee2_commit).performClick();
        HotelOrderDetailActivity detail = HotelSteps.next(guarantee, HotelOrderDetailActivity.class);
        HotelSteps.until(() -> SignIn.texts(detail.getWindow().getDecorView()).contains("张三"));
        assertEquals("¥520.00", ((TextView) detail.findViewById(R.id.hotel_order_detail_price_guarantee)).getText().toString());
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
