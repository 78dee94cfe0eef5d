package com.iolll.telvobex.autoobserver;

/**
 * The same guarded click listener as com.telvobex.allforoneiolllkit.iolllfunction.ClickListener,
 * under the auto-observer package.
 */
public class ClickListener extends com.telvobex.allforoneiolllkit.iolllfunction.ClickListener {

    public interface OneClickListener extends com.telvobex.allforoneiolllkit.iolllfunction.ClickListener.OneClickListener {
    }

    /**
     * Adds no behaviour; the base class still ignores clicks within 500 ms of the last one that
     * passed.
     */
    public ClickListener(OneClickListener listener) {
        super(listener);
    }
}
