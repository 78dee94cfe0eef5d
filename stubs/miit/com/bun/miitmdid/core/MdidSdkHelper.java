// Stand-in for MIIT MSA's com.bun.miitmdid.core.MdidSdkHelper: the same answer as MdidSdk (device
// ids not supported); the logging switch is taken and not used.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(context, listener);
    }
}
