// Stand-in for the QQ open SDK (com.tencent.connect.auth), which is not served here:
// the openid a Tencent instance holds after login.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
