// Stand-in for MIIT MSA's com.bun.miitmdid.core.IIdentifierListener: receives whether device ids
// are supported, and the supplier to read them from.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
