// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface), which is not served here (a push service).
// init registers the device: it sends the app's own receiver the broadcast
// "cn.jpush.android.intent.REGISTRATION" (to the app package, category = the app package) with the extra
// "cn.jpush.android.REGISTRATION_ID" = this device's registration id (derived from ANDROID_ID, so it stays
// the same on the same device). setDebugMode is accepted.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.UUID;

public class JPushInterface {
    /** Accepted; the stand-in has no extra logging to turn on. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String registrationId = UUID.nameUUIDFromBytes(("jpush:" + device).getBytes())
                .toString().replace("-", "").substring(0, 19);
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
        context.sendBroadcast(intent);
    }
}
