/*
 * Two separate storage keys that differ only by an underscore.
 */
package net.my.lib.constant;

public class SpKey {
    public static final String KEY_USERINFO = "KEY_USERINFO";
    public static final String KEY_USER_INFO = "KEY_USER_INFO";
}
