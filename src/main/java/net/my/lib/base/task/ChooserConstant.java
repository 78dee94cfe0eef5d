/*
 * Holds a fixed request code for the login task.
 */
package net.my.lib.base.task;

public class ChooserConstant {

    public static final int REQUEST_CODE_LOGIN_TASK = 671;
}
