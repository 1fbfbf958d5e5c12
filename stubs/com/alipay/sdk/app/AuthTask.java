// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which waits for the Alipay app or its web page
// (none here). authV2 returns at once the result map of a sign-in the user cancelled,
// {resultStatus "6001", memo, result ""}, the keys the app's utils.alipay.AuthResult reads.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
