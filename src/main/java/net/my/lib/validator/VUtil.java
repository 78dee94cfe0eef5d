/*
 * Formats a string resource through the application instance from SRApplication.
 */
package net.my.lib.validator;

import net.my.lib.base.SRApplication;

public class VUtil {

    public static String getString(int res, Object... args) {
        return SRApplication.getInstance().getString(res, args);
    }
}
