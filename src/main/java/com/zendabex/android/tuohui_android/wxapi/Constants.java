/*
 * Holds the WeChat app ID and app secret as public string constants.
 */
package com.zendabex.android.tuohui_android.wxapi;

public class Constants {
    /**
     * 微信 AppID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 微信 AppSecret
     */
    public static final String APP_SECRET = "wxxxxxxx";

}
