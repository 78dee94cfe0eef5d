// Part of the MIIT MSA stand-in (no MSA class of this name): the supplier of a device whose ids
// cannot be had. It supports nothing and every identifier is empty.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;
import com.bun.miitmdid.utils.SupplierListener;

final class UnsupportedIdSupplier implements IdSupplier {

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void shutDown() {
    }

    @Override
    public void a(SupplierListener listener) {
        listener.OnSupport(false, this);
    }

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public String getUDID() {
        return "";
    }

    @Override
    public String getVAID() {
        return "";
    }

    @Override
    public String getAAID() {
        return "";
    }
}
