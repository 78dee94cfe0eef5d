// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp: WeChat's answer to a
// request. The stand-in sends no request to WeChat, so it never makes one.
package com.tencent.mm.sdk.modelbase;

/**
 * Has no errCode, unlike WeChat's.
 */
public abstract class BaseResp {
}
