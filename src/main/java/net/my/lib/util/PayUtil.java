package net.my.lib.util;

/**
 * Payment state shared with the WeChat payment callback: isLibPay tells the callback that the
 * payment it answers was started by the lib module.
 */
public enum PayUtil {
    INS;

    /**
     * This defaults to false, and the single enum instance makes it one process-wide flag.
     */
    public boolean isLibPay;
}
