/*
 * Static checks of text against fixed patterns; each needs the whole input to match, and a null
 * input gives false instead of throwing.
 */
package com.velratro.tmc.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    private RegexUtils() {
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches("^1[3-9]\\d{9}$", input);
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", input);
    }
}
