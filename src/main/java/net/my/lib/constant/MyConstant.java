/*
 * Holds a shared integer request code with the value 100.
 */
package net.my.lib.constant;

public class MyConstant {

    public static final int INTENT_CODE = 100;

}
