/*
 * Holds an Android context and four identifier strings, and implements IdSupplier with native
 * methods, so support checks, listener handling, shutdown and the identifier values returned all
 * come from native code.
 */
package com.bun.miitmdid.supplier.identifiers;

import com.bun.miitmdid.supplier.IdSupplier;
import com.bun.miitmdid.utils.SupplierListener;

public class IdentifierSupplier implements IdSupplier 
{
    private android.content.Context context;
    private java.lang.String aaid;
    private java.lang.String oaid;
    private java.lang.String vaid;
    private java.lang.String udid;
    
    /**
     * Each identifier field starts as an empty string, so none is null after construction; the
     * context is stored as given, with no null check.
     */
    public IdentifierSupplier(android.content.Context context) {
        this.aaid = "";
        this.oaid = "";
        this.vaid = "";
        this.udid = "";
        this.context = context;
    }
    
    // Accessors used by nested classes, implemented in native code
    static native android.content.Context access$8600(IdentifierSupplier supplier);
    
    static native String access$8900(IdentifierSupplier supplier, String value);
    
    static native String access$9000(IdentifierSupplier supplier);
    
    @Override
    public native boolean b();
    
    @Override
    public native boolean isSupported();
    
    @Override
    public native void shutDown();
    
    /**
     * The listener is handed to native code, which decides whether and when it is called.
     */
    @Override
    public native void a(final SupplierListener listener);
    
    @Override
    public native String getOAID();
    
    @Override
    public native String getUDID();
    
    @Override
    public native String getVAID();
    
    @Override
    public native String getAAID();
}
