// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), which is not served here (QQ sign-in and share).
// login answers the listener on the main thread with a JSONObject carrying this device's openid,
// access_token and expires_in (derived from ANDROID_ID, so the same device always signs in as the same QQ
// user); shareToQQ answers complete ({"ret":0}); onActivityResultData hands a QQ answer carried in a result
// intent (string extra "key_response", a JSON object) to the listener, and returns false for any other result.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context;
        this.token = new QQToken();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context.getApplicationContext());
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", hex("qq-openid:" + device));
            answer.put("access_token", hex("qq-token:" + device));
            answer.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    /** Nothing here reads the token: UserInfo needs only the openid. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onComplete(new JSONObject().put("ret", 0));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (data == null || data.getStringExtra("key_response") == null) {
            return false;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (JSONException e) {
            listener.onError(new UiError("bad response: " + data.getStringExtra("key_response")));
        }
        return true;
    }

    /** 32 upper-case hex digits, the same for the same text. */
    static String hex(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes()).toString().replace("-", "").toUpperCase();
    }
}
