// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which only talks to the WeChat app (none here):
// the base of the responses IWXAPI.handleIntent hands to IWXAPIEventHandler.onResp. A response travels in
// the intent that starts the app's wxapi activity as extras: toBundle writes them, fromBundle reads them
// back ("wx_resp_type" = getType(), "wx_resp_errcode", "wx_resp_transaction", plus the subclass's own).
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String transaction;

    /** 1 = sign-in (SendAuth), 2 = share (SendMessageToWX), 5 = pay (PayResp). */
    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_resp_type", getType());
        bundle.putInt("wx_resp_errcode", errCode);
        bundle.putString("wx_resp_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_resp_errcode");
        transaction = bundle.getString("wx_resp_transaction");
    }
}
