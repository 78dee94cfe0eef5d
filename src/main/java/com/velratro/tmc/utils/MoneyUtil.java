/*
 * Formats a price as a string with exactly two decimal places.
 */
package com.velratro.tmc.utils;

import java.text.DecimalFormat;

public class MoneyUtil {


    public static String getPrice(double price) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The tiny offset lifts doubles stored just below a half cent, so 1.005 (really
        // 1.00499...) prints 1.01, not 1.00.
        String strprice = df.format(price + 0.000001);

        return strprice;
    }
}
