// Stand-in for MIIT MSA's com.bun.miitmdid.supplier.IdSupplier: what a device-id supplier offers
// (support, the four identifiers, shutting down). The members b and a keep the names the
// committed IdentifierSupplier overrides; a hands the supplier's outcome to a SupplierListener.
package com.bun.miitmdid.supplier;

import com.bun.miitmdid.utils.SupplierListener;

public interface IdSupplier {

    boolean b();

    boolean isSupported();

    void shutDown();

    void a(SupplierListener listener);

    String getOAID();

    String getUDID();

    String getVAID();

    String getAAID();
}
