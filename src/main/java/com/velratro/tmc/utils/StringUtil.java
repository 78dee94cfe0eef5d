/*
 * Formats prices as styled SpannableStringBuilder text through SpanUtils, with a small currency
 * sign before a larger amount and an optional title or grey remark. Also turns a seconds count
 * into minutes-and-seconds text. Converts between full-width and half-width characters by a fixed
 * code offset, and tests strings for signed-integer form or non-blank content.
 */
package com.velratro.tmc.utils;

import android.text.SpannableStringBuilder;

import com.velratro.tmc.R;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Currency sign placed before every formatted price in this class.
     */
    public final static String UNIT = "\u00a5";

    // 人民币符号与价格使用同一颜色
    public static SpannableStringBuilder getPriceForColor(String price, int color) {
        // The sign is set at size 11 and the price at size 20, each with the flag true, and both
        // use the caller's color.
        SpanUtils spanUtils = new SpanUtils();
        return spanUtils.append(UNIT)
                .setForegroundColor(color)
                .setFontSize(11, true)
                .append(price)
                .setForegroundColor(color)
                .setFontSize(20, true)
                .create();
    }

    /**
     * Same layout as getPriceForColor, but both parts use the appTheme2 color.
     */
    public static SpannableStringBuilder getPrice(String price) {
        SpanUtils spanUtils = new SpanUtils();
        return spanUtils.append(UNIT)
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSize(11, true)
                .append(price)
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSize(20, true)
                .create();
    }

    /**
     * The amount is written with String.valueOf(double), so 12.5 shows as "12.5" and 100 as
     * "100.0". The title and sign share size 11.
     */
    public static SpannableStringBuilder getPrice(String title, double price) {
        SpanUtils spanUtils = new SpanUtils();
        return spanUtils.append(title + " ")
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSize(11, true)
                .append(UNIT)
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSize(11, true)
                .append(String.valueOf(price))
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSize(20, true)
                .create();
    }

    /**
     * A null price shows as the text "null", because String.valueOf is applied to the string.
     */
    public static SpannableStringBuilder getPrice(String title, String price) {
        SpanUtils spanUtils = new SpanUtils();
        return spanUtils.append(title + " ")
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSize(11, true)
                .append(UNIT)
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSize(11, true)
                .append(String.valueOf(price))
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSize(20, true)
                .create();
    }

    /**
     * Sizes go through setFontSizeMM: 40 for the sign, 52 for the padded price, and 20 for the
     * remark. The remark, which follows two spaces, is the only part in color_888.
     */
    public static SpannableStringBuilder getCarTypePrice(String priceText, String remarkText) {
        SpanUtils spanUtils = new SpanUtils();
        return spanUtils.append(UNIT)
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSizeMM(40)
                .append(" " + priceText + " ")
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSizeMM(52)
                .append("  " + remarkText)
                .setForegroundColor(Utils.getColor(R.color.color_888))
                .setFontSizeMM(20)
                .create();
    }

    /**
     * Same as the two-argument version without the remark span.
     */
    public static SpannableStringBuilder getCarTypePrice(String priceText) {
        SpanUtils spanUtils = new SpanUtils();
        return spanUtils.append(UNIT)
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSizeMM(40)
                .append(" " + priceText + " ")
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSizeMM(52)
                .create();
    }

    /**
     * Splits seconds with integer division: 125 gives "2分5秒", and values under 60 still show "0分".
     * Negative input keeps its sign in both parts, so -65 gives "-1分-5秒".
     */
    public static String getTime(int time) {
        int m = time / 60;
        int s = time % 60;
        String mStr = m + "分";
        String sStr = s + "秒";
        return mStr + sStr;
    }

    /**
     * Full-width and half-width space need their own pair, because the space lies outside both
     * printable ranges below.
     */
    private static final char FULL_SPACE = 12288;

    private static final char HALF_SPACE = 32;

    /**
     * Full-width printable range; each char here is its half-width counterpart plus
     * CONVERT_OFFSET.
     */
    static final char FULL_CHAR_START = 65281;

    static final char FULL_CHAR_END = 65374;

    static final char HALF_CHAR_START = 33;

    static final char HALF_CHAR_END = 126;

    /**
     * Distance between the two printable ranges: 65281 − 33 = 65248, and 65374 − 126 = 65248.
     */
    private static final char CONVERT_OFFSET = 65248;

    /**
     * @param input 待转的符号
     * @des 全角转半角
     */
    public static String full2HalfChange(String input) {
        // Null and empty input both give "", never null.
        if (input == null || input.length() <= 0) {
            return "";
        }
        char[] inputCharArray = input.toCharArray();
        for (int i = 0; i < inputCharArray.length; i++) {
            if (inputCharArray[i] >= FULL_CHAR_START && inputCharArray[i] <= FULL_CHAR_END) {
                // For example, char 65281 becomes 65281 − 65248 = 33. Chars outside the range and
                // not the full-width space pass through unchanged.
                inputCharArray[i] -= CONVERT_OFFSET;
            } else if (inputCharArray[i] == FULL_SPACE) {
                // 12288 − (12288 − 32) leaves 32, the half-width space.
                inputCharArray[i] -= (FULL_SPACE - HALF_SPACE);
            }
        }
        return new String(inputCharArray);
    }

    /**
     * @param input 待转的符号
     * @des 半角转全角
     */
    public static String half2FullChange(String input) {
        if (input == null || input.length() <= 0) {
            return "";
        }
        char[] inputCharArray = input.toCharArray();
        for (int i = 0; i < inputCharArray.length; i++) {
            // Char 33 becomes 33 + 65248 = 65281. The space, 32, is below this range, so it is
            // handled by the else branch.
            if (inputCharArray[i] >= HALF_CHAR_START && inputCharArray[i] <= HALF_CHAR_END) {
                inputCharArray[i] += CONVERT_OFFSET;
            } else if (inputCharArray[i] == HALF_SPACE) {
                // 32 + (12288 − 32) gives 12288, the full-width space.
                inputCharArray[i] += (FULL_SPACE - HALF_SPACE);
            }
        }
        return new String(inputCharArray);
    }

    /**
     * @return 是否是整形数据
     */
    public static boolean isNumber(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        // Accepts an optional sign followed by digits of any length, with no length limit. Because
        // digits may be absent, a lone "+" or "-" also matches. "1.5" and " 12" do not match.
        String reg = "^[-\\+]?[\\d]*$";
        Pattern pattern = Pattern.compile(reg);
        return pattern.matcher(str).matches();
    }

    public static boolean isNotEmpty(String str) {
        // Whitespace-only strings count as empty, because the check trims first.
        return str != null && !"".equals(str.trim());
    }

    public static boolean isInteger(String value) {
        if (value == null || "".equals(value)) {
            return false;
        }
        // Same pattern as isNumber, so the same strings pass, including a lone sign. The pattern
        // is compiled again on every call.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(value).matches();
    }
}
