package com.velratro.tmc.utils;

/**
 * Reads the birth date out of an identity card number (15 or 18 digits).
 */
public class IdcardInfoExtractorUtil {

    private String birthdayStr = "";

    public IdcardInfoExtractorUtil(String idcard) {
        if (idcard == null) {
            return;
        }
        String id = idcard.trim();
        String digits = null;
        if (id.length() == 18) {
            // Characters 7 to 14 of an 18-digit number hold yyyyMMdd.
            digits = id.substring(6, 14);
        } else if (id.length() == 15) {
            // A 15-digit number holds only yyMMdd at characters 7 to 12, and the century is taken
            // as 19.
            digits = "19" + id.substring(6, 12);
        }
        // Only digits that TimeUtils.parse accepts become the birthday, e.g. 19900307 gives
        // "1990-03-07". Otherwise birthdayStr stays "".
        if (digits != null && TimeUtils.parse(digits) != null) {
            birthdayStr = digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
        }
    }

    /**
     * The birth date as "yyyy-MM-dd"; "" when the number holds none.
     */
    public String getBirthdayStr() {
        return birthdayStr;
    }
}
