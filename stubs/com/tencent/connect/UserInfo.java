// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo), which is not served here.
// getUserInfo answers the listener on the main thread with the signed-in user's nickname and picture
// (figureurl_qq_2); the picture URL is the JVM system property "qq.figureUrl", by default a file on the
// local backend replacement, so no outside host is called.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject answer = new JSONObject();
        try {
            String openId = token.getOpenId();
            answer.put("ret", 0);
            answer.put("nickname", "QQ用户" + openId.substring(0, Math.min(6, openId.length())));
            answer.put("figureurl_qq_2", System.getProperty("qq.figureUrl", "http://127.0.0.1:8080/files/img/qq_avatar.png"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }
}
