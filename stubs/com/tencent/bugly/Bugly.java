// Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report and upgrade service whose servers can't be had
// here; its real AAR can't run under Robolectric either (its old bytecode fails verification once instrumented).
// init starts Beta's upgrade check as the settings in Beta ask.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Beta.init(context);
    }
}
