/*
 * Requests device identifiers from the Mdid SDK and reports one of them through an AppIdsUpdater
 * callback. getDeviceIds initialises the SDK with this object as its listener, and the SDK then
 * calls OnSupport. OnSupport reads the identifiers, shuts the supplier down, and passes the VAID
 * to the stored listener, or an empty string when the VAID is blank.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.iolll.telvobex.niceutil.NiceUtil;

public class MiitHelper implements IIdentifierListener
{
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callBack) {
        _listener = callBack;
    }

    public void getDeviceIds(Context cxt) {
        // The SDK's return code is only logged here; identifiers reach the caller through
        // OnSupport.
        int ret = CallFromReflect(cxt);

        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(ret));
    }

    private int CallFromReflect(Context cxt) {

        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {

        return new MdidSdk().InitSdk(cxt, this);
    }

    /**
     * @param b 识别结果，true为成功，false为失败
     * @param _supplier
     */
    @Override
    public void OnSupport(boolean b, IdSupplier _supplier) {
        // With a null supplier the listener is never called, so callers must not wait on it.
        if (_supplier == null) {
            return;
        }
        _supplier.getOAID();
        String vaid = _supplier.getVAID();
        _supplier.getAAID();
        _supplier.getUDID();

        // shutDown comes after every read, so the supplier must not be used after this point.
        _supplier.shutDown();

        if (_listener != null) {
            if(NiceUtil.isEmpty(vaid)==false) {
                _listener.OnIdsAvalid(vaid);
            }else{
                _listener.OnIdsAvalid("");
            }
        }
    }



    public static interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
