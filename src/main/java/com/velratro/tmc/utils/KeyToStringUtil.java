/*
 * Maps a certificate type code to its Chinese display name, returning an empty string for any code
 * not listed below.
 */
package com.velratro.tmc.utils;

public class KeyToStringUtil {
    public static String getCertName(String code) {
        String name = "";

        // Switching on a String throws NullPointerException for a null code, so callers must pass
        // a non-null value; matching is case-sensitive, so "h" gives "".
        switch (code) {
            case "1":
                name = "身份证";
                break;
            case "H":
                name = "回乡证";
                break;
            case "C":
                name = "港澳通行证";
                break;
            case "T":
                name = "台胞证";
                break;
            case "G":
                name = "台湾通行证";
                break;
            case "B":
                name = "护照";
                break;
            case "J":
                name = "军官证";
                break;
            case "ID":
                name = "其他";
                break;
        }
        return name;
    }
}
