// Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta): the settings the app gives, and the
// upgrade check that Bugly.init starts after initDelay when autoInit and autoCheckUpgrade are on. With no upgrade
// service here, the check finds no newer version, so no upgrade dialog is shown on any screen.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long initDelay = 3000;
    public static File storageDir;
    public static boolean showInterruptedStrategy = true;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static boolean enableNotification = true;
    /** How many upgrade checks have run. */
    public static int checks;

    public static void init(Context context) {
        if (autoInit && autoCheckUpgrade) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    checks++;
                    Log.i("Beta", "upgrade check: no newer version");
                }
            }, initDelay);
        }
    }
}
