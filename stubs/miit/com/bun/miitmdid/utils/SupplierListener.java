// Stand-in for MIIT MSA's com.bun.miitmdid.utils.SupplierListener: told by an IdSupplier whether
// it supports this device.
package com.bun.miitmdid.utils;

import com.bun.miitmdid.supplier.IdSupplier;

public interface SupplierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
