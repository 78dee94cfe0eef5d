/*
 * Activity implementing the WeChat SDK event-handler interface; its request and response callbacks
 * both ignore what they receive.
 */
package net.my.lib.wxapi;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

    }

}
