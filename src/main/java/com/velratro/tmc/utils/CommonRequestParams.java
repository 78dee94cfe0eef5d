package com.velratro.tmc.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Parameters every backend request carries besides its data.
 */
public class CommonRequestParams {

    /**
     * The sign sent with a request: the lower-case hex MD5 of the exact data string that is sent,
     * so the body and its sign must come from the same string.
     */
    public static String getSign(String data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The bytes are always UTF-8, so the sign does not change with the device's default
            // charset. String.valueOf turns a null data into "null", so a null still gets a sign,
            // the MD5 of those four characters.
            byte[] digest = md5.digest(String.valueOf(data).getBytes(Charset.forName("UTF-8")));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and "%02x" give two digits per byte (0x05 becomes "05"), so
                // the sign is always 32 characters.
                sign.append(String.format("%02x", b & 0xff));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
