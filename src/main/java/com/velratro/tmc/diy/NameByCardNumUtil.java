/*
 * Picks the label for a reason field from a card number read from preferences: "DXGJ" selects one
 * wording, and any other value selects the other. Each overload applies that label, and sometimes
 * a matching hint, to a different view type.
 */
package com.velratro.tmc.diy;

import android.widget.TextView;

import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.TextItem;

public class NameByCardNumUtil {
    /**
     * Read once when the class is loaded, so a stored value saved later is not seen by these
     * methods in the same process.
     */
    public static String cardNum = (String) SPUtils.get(Utils.getContext(), "cardnum", "");

    public static String chaobiaoName() {

        return cardNum.equals("DXGJ") ? "异常原因" : "超标原因";
    }

    public static String chaobiaoName(TextView textView) {

        String name = chaobiaoName();
        textView.setText(name);
        return name;
    }

    public static String chaobiaoName(ItemView itemView) {

        String name = chaobiaoName();
        itemView.setTitle(name);
        itemView.setHint(cardNum.equals("DXGJ") ? "请选择异常原因" : "请选择超标原因");
        return name;
    }

    public static void chaobiaoName(ItemViewCorner itemViewCorner) {

        itemViewCorner.setTitle(chaobiaoName());
        itemViewCorner.setHint(true, "请输入" + chaobiaoName());
    }

    public static void chaobiaoName(TextItem textItem) {

        textItem.setLeftText(chaobiaoName());
    }

}
