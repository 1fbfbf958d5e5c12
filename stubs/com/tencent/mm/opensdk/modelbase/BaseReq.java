// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which only talks to the WeChat app (none here):
// the base of the requests the app sends with IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** 1 = sign-in (SendAuth), 2 = share (SendMessageToWX), 5 = pay (PayReq). */
    public abstract int getType();
}
