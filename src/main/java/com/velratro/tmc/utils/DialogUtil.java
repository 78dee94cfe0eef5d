package com.velratro.tmc.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.newModel.NightlyRateReq;
import com.velratro.tmc.views.CustomPlaneDialog;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyPickerView;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The app's prompts: two-button messages, call prompts, pickers and the hotel price breakdown.
 */
public class DialogUtil {

    private DialogUtil() {
    }

    /**
     * Shows a message with a left and a right button (an empty text hides that button) and
     * returns the dialog.
     */
    public static Dialog showDialog(Context context, String title, String leftText, String rightText, String content,
                                    MyDialog.OnButtonClickListener listener) {
        MyDialog dialog = new MyDialog(context, title, leftText, rightText, content, listener);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showDialog, but it can only be closed with its buttons.
     */
    public static Dialog showDialog1(Context context, String title, String leftText, String rightText, String content,
                                     MyDialog.OnButtonClickListener listener) {
        MyDialog dialog = new MyDialog(context, title, leftText, rightText, content, listener);
        // The back key and touches outside both leave this dialog open, so only a button closes
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * A message whose buttons only close it.
     */
    public static Dialog showNoticeDialog(Context context, String title, String leftText, String rightText, String content) {
        return showDialog(context, title, leftText, rightText, content, null);
    }

    public static Dialog errorDialog(Context context, String msg) {
        // The right text is empty, so, per showDialog, only the left button shows.
        return showDialog(context, "提示", "确定", "", msg, null);
    }

    /**
     * A message with a picture and two buttons.
     */
    public static Dialog showDialogWithPicture(Context context, String content, String leftText, String rightText,
                                               CustomPlaneDialog.Builder.OnBottomClickListener listener) {
        CustomPlaneDialog dialog = new CustomPlaneDialog.Builder(context)
                .setPicture(R.mipmap.ic_launcher)
                .setContent(content)
                .setLeftText(leftText)
                .setRightText(rightText)
                .setOnBottomClickListener(listener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Offers to call the service number.
     */
    public static Dialog call(Context context) {
        String phone = context.getString(R.string.base_phone_number);
        // The service number is both the number dialled and the text of the prompt.
        return call(context, phone, phone);
    }

    /**
     * Shows msg and offers to call phone.
     */
    public static Dialog call(final Context context, final String phone, String msg) {
        // Only the right button dials phone. The left one runs no action of its own.
        return showDialog(context, "提示", "取消", "拨打", msg, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                AppUtils.callPhone(context, phone);
            }
        });
    }

    /**
     * Dims the activity's window (for a popup shown over it) and returns the window, whose alpha
     * the caller sets back to 1 when the popup closes.
     */
    public static Window dimWindows(Context context) {
        // context must be an Activity, or this cast throws ClassCastException.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0.7 dims the whole window. It stays dimmed until the caller sets alpha back to 1.
        lp.alpha = 0.7f;
        window.setAttributes(lp);
        return window;
    }

    /**
     * A date picker that opens on date ("yyyy-MM-dd"), or on today when date cannot be read.
     */
    public static Dialog showDatePicker(Context context, String date, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        Date d = TimeUtils.parse(date);
        // When date cannot be read, the calendar keeps the current time, so the picker opens on
        // today.
        if (d != null) {
            calendar.setTime(d);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }

    /**
     * A bottom chooser of the selections with the entry at position marked.
     */
    public static void showExpandablePickDialog(Activity activity, String title, int position,
                                                List<? extends MyPickerView.Selection> selections,
                                                MyPickerView.OnPickerViewSure listener) {
        new MyPickerView(activity, null)
                .setTitle(title)
                .setPosition(position)
                .setSelections(selections, false)
                .setListener(listener)
                .showSingleChoseExpandable();
    }

    /**
     * The price breakdown of a hotel booking: each night's rate, the room count, the guarantee,
     * the service fee (when shown) and the total.
     */
    public static Dialog showHotelPriceDialogNew(boolean isShowFuwuFee, Context context, boolean isPrepay, double roomPrice,
                                                 double guaranteePrice, boolean isNeedGuarantee, double fuwufee, int roomNum,
                                                 List<NightlyRateReq> rates) {
        // Amounts always show two decimals, so 268.5 prints as "268.50".
        DecimalFormat df = new DecimalFormat("0.00");
        StringBuilder sb = new StringBuilder();
        // A null rates list leaves out the nightly lines only.
        if (rates != null) {
            for (NightlyRateReq rate : rates) {
                // One line per night, e.g. "¥268.50 x 2间". The rate and the room count are shown
                // side by side, not multiplied.
                sb.append(rate.getDate()).append("  ¥").append(df.format(rate.getRate()))
                        .append(" x ").append(roomNum).append("间\n");
            }
        }
        sb.append(isPrepay ? "房费（在线支付）" : "房费（到店支付）").append("  ¥").append(df.format(roomPrice)).append("\n");
        if (isNeedGuarantee) {
            // The guarantee is listed but never added to the total.
            sb.append("担保金额  ¥").append(df.format(guaranteePrice)).append("\n");
        }
        // Only roomPrice and the shown service fee add up to the total. With roomPrice 536,
        // guarantee 268 and a shown fee of 20, the total reads "合计 ¥556.00".
        double total = roomPrice;
        if (isShowFuwuFee) {
            sb.append("服务费  ¥").append(df.format(fuwufee)).append("\n");
            total += fuwufee;
        }
        sb.append("合计  ¥").append(df.format(total));
        // The left text is empty, so the dialog has the single button "知道了".
        return showDialog(context, "费用明细", "", "知道了", sb.toString(), null);
    }
}
