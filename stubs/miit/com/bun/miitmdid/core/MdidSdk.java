// Stand-in for MIIT MSA's com.bun.miitmdid.core.MdidSdk: no device here offers MSA ids, so the
// listener is told at once that they are not supported, with a supplier whose ids are empty, and
// INIT_ERROR_DEVICE_NOT_SUPPORTED is returned.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdk {

    public static final int INIT_ERROR_DEVICE_NOT_SUPPORTED = 1;

    public int InitSdk(Context context, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, new UnsupportedIdSupplier());
        return INIT_ERROR_DEVICE_NOT_SUPPORTED;
    }
}
