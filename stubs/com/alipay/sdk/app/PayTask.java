// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which waits for the Alipay app or its web page
// (none here). Billing answers unpaid: payV2 returns at once the result map of a payment the user cancelled,
// {resultStatus "6001", memo, result ""}, the keys the app's utils.alipay.PayResult reads.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
