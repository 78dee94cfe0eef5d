/*
 * Registers an Acc bound to the given activity on the WebView under the JavaScript name ACC.
 */
package com.velratro.tmc.H5

import android.app.Activity

class BridgeUtil {
    companion object {
        fun addBridgeFunction(webView: MyWebView, context: Activity) {
            webView.addJavascriptInterface(Acc(context), "ACC")
        }
    }
}
