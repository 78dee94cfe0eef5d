package net.my.lib.util;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness test shared by the lib pages: a value is empty when it is null, a blank string, an
 * empty collection or an empty map.
 */
public class StringUtil {

    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // The string is trimmed, so one holding only spaces or control characters counts as
            // empty.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Arrays and numbers never count as empty here, even with zero length or a zero value.
        return false;
    }
}
