/*
 * Maps numeric order states to status badge drawables. getOrderStatus picks one of ten images for
 * states 1 to 10, and getOrderApprovalStatus picks an approval badge for states 0 to 2. Both load
 * their images through Utils.getDrawable.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.graphics.drawable.Drawable;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;

public class Helper {
    /**
     * The switch unboxes status, so it must not be null. Any value outside 1 to 10 leaves the
     * drawable null, so callers must handle a missing image.
     */
    public static Drawable getOrderStatus(Integer status) {
        Drawable drawable = null;
        switch (status) {
            case 1:
                drawable = Utils.getDrawable(R.drawable.car_order_status_1);
                break;
            case 2:
                drawable = Utils.getDrawable(R.drawable.car_order_status_2);
                break;
            case 3:
                drawable = Utils.getDrawable(R.drawable.car_order_status_3);
                break;
            case 4:
                drawable = Utils.getDrawable(R.drawable.car_order_status_4);
                break;
            case 5:
                drawable = Utils.getDrawable(R.drawable.car_order_status_5);
                break;
            case 6:
                drawable = Utils.getDrawable(R.drawable.car_order_status_6);
                break;
            case 7:
                drawable = Utils.getDrawable(R.drawable.car_order_status_7);
                break;
            case 8:
                drawable = Utils.getDrawable(R.drawable.car_order_status_8);
                break;
            case 9:
                drawable = Utils.getDrawable(R.drawable.car_order_status_9);
                break;
            case 10:
                drawable = Utils.getDrawable(R.drawable.car_order_status_10);
                break;
        }
        return drawable;
    }

    public static Drawable getOrderApprovalStatus(Integer state) {
        Drawable drawable = null;
        // Null is treated as state 0. States 0, null and any unknown value through default all get
        // the same image; only 1 and 2 select different ones.
        if (state == null) state = 0;
        switch (state) {
            case 0:
                drawable = Utils.getDrawable(R.drawable.car_order_status_1);
                break;
            case 1:
                drawable = Utils.getDrawable(R.drawable.car_order_status_32);
                break;
            case 2:
                drawable = Utils.getDrawable(R.drawable.car_order_status_31);
                break;
            default:
                drawable = Utils.getDrawable(R.drawable.car_order_status_1);

        }
        return drawable;
    }
}
