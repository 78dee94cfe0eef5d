package com.velratro.tmc.utils;

/**
 * Checks of mainland identity card numbers.
 */
public class IdentityUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdentityUtils() {
    }

    /**
     * True for an 18-digit number whose birth date is real and whose last character matches its
     * check code, or for an old 15-digit number with a real birth date.
     */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Upper-casing lets a lower-case check character x pass as X.
        String id = idcard.trim().toUpperCase();
        if (id.matches("^\\d{15}$")) {
            // A 15-digit number has no check character, so only its birth date is tested.
            return TimeUtils.parse("19" + id.substring(6, 12)) != null;
        }
        // The first 17 characters must be digits, so charAt(i) - '0' below always lies in 0..9.
        if (!id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        if (TimeUtils.parse(id.substring(6, 14)) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the expected last character: remainder 0 needs '1' and
        // remainder 2 needs 'X'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
