// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Alipay is not reachable from here: a
// payment is never made, so every order stays unpaid and the answer says so.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays orderInfo; the answer's "resultStatus" is "9000" only for a payment made, which never
     * happens here.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored; Alipay's PayTask opens its payment flow.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用，订单未支付");
        return result;
    }
}
