/*
 * Handles WeChat's callback into the app after a WeChat login or share started elsewhere in the
 * app. For a share, it posts a share event and closes. For a login, it chains asynchronous calls:
 * it swaps the auth code for an access token, fetches the WeChat profile, and asks the app server
 * whether that openid is bound. A bound openid goes on to a third-party login, which copies the
 * returned user record into the "appSeeting" preferences and opens the next screen. All the
 * network callbacks share the spHelper preferences and this activity as the Toast and Intent
 * context.
 */
package com.zendabex.android.tuohui_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.zendabex.android.tuohui_android.EventBean.LoginFinish;
import com.zendabex.android.tuohui_android.EventBean.LoginFinishBean;
import com.zendabex.android.tuohui_android.EventBean.SharedMess;
import com.zendabex.android.tuohui_android.MainActivity;
import com.zendabex.android.tuohui_android.act.login.MajorActivity;
import com.zendabex.android.tuohui_android.act.login.WeiChatActivity;
import com.zendabex.android.tuohui_android.bean.LoginInfoBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.OkHttpUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as WeChat's entry point; most of the String fields are written only by the profile
 * callback in getAccessToken.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;
    private SPHelper spHelper;
    private String hxZhangHao, hxPWD;// 环信账号密码；
    private String access, openid, openId, nickName, headimgurl, unionid;

    public int temp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The third argument asks the SDK to check the app signature. handleIntent parses the
        // intent WeChat launched this activity with and calls onReq or onResp on this handler.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.handleIntent(getIntent(), this);
        // spHelper is assigned after handleIntent; it is only read later, from network callbacks.
        spHelper = new SPHelper(this, "appSeeting");
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode decides the outcome. Every branch, and the line after the switch, calls
        // finish(), so the activity never stays open after a response.
        Log.e("微信登录", "code::" + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A response of type 2 is handled as a share result. Any other successful response
                // is cast to SendAuth.Resp, so a successful response of another type would throw
                // ClassCastException here.
                if (baseResp.getType() == 2) {
                    Log.e("微信登录", "code::sss" + baseResp.errCode);
                    EventBus.getDefault().post(new SharedMess());
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    finish();
                    Log.e("微信登录", "code::fff" + baseResp.errCode);
                } else {
                    String code = ((SendAuth.Resp) baseResp).code;
                    String state = ((SendAuth.Resp) baseResp).state;
                    Log.e("返回信息", state);
                    // getAccessToken only queues the request and returns. finish() then runs
                    // before any reply arrives, yet the callbacks still show toasts and start
                    // activities from this instance.
                    getAccessToken(code);
                    finish();
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            default:
                finish();
                break;
        }
        finish();
    }

    /**
     * Trades a WeChat OAuth code for an access token and openid, then uses them in a second GET
     * for the user profile. The host defaults to the WeChat API and can be overridden by the
     * tuohui.wxApiHost system property.
     */
    private void getAccessToken(String code) {

        StringBuffer loginUrl = new StringBuffer();
        loginUrl.append(System.getProperty("tuohui.wxApiHost", "https://api.weixin.qq.com/") + "sns/oauth2/access_token").
                append("?appid=")
                .append("YOUR_WECHAT_APP_ID")
                .append("&secret=")
                .append("YOUR_WECHAT_APP_SECRET")
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        OkHttpUtils.ResultCallback<String> resultCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // getString throws JSONException when a key is missing, for example when WeChat
                // returns an error body without access_token. That case only shows a toast, and no
                // profile request is made.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String access = jsonObject.getString("access_token");
                    String openId = jsonObject.getString("openid");
                    Log.e("微信昵称sss", "走了吗");
                    String getUserInfo = System.getProperty("tuohui.wxApiHost", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + access + "&openid=" + openId;
                    OkHttpUtils.ResultCallback<String> reCallback = new OkHttpUtils.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String responses) {
                            try {
                                Log.e("微信昵称sss", responses + "");
                                JSONObject jsonObject = new JSONObject(responses);
                                // The four reads run before any write. If unionid is absent, the
                                // catch runs, nothing is stored in spHelper and yanOpenid is never
                                // called.
                                openid = jsonObject.getString("openid");
                                nickName = jsonObject.getString("nickname");
                                headimgurl = jsonObject.getString("headimgurl");
                                unionid = jsonObject.getString("unionid");
                                Log.e("微信昵称sss", nickName + headimgurl);
                                spHelper.put(Key.wxopenid, openid);
                                spHelper.put(Key.wxname, nickName);
                                spHelper.put(Key.wxhead, headimgurl);
                                // Passes the openid taken from the profile response, not the one
                                // from the token response.
                                yanOpenid(openid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    };
                    OkHttpUtils.get(getUserInfo, reCallback);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        OkHttpUtils.get(loginUrl.toString(), resultCallback);
    }

    /**
     * Asks the app server whether this WeChat openid is linked to an account. State 200 continues
     * to thridLogin. State 301 opens WeiChatActivity with type "2" so the user can bind. Any other
     * state does nothing.
     */
    private void yanOpenid(final String id) {

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("wxOpenId", id);
        NetUtils.getInstance().postDataAsynToNet(Urls.getUsersByOpenId, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in res before parsing.
                String res = response.body().string();

                try {
                    JSONObject json = new JSONObject(res);
                    // The message value is discarded, but the call still throws if the key is
                    // missing, which routes to showLoginFailed.
                    json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        //已绑定
                        thridLogin(id);
                    } else if (state == 301) {//去绑定
                        Intent intent = new Intent(WXEntryActivity.this, WeiChatActivity.class);
                        intent.setType("2");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    showLoginFailed();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                showLoginFailed();
            }
        });
    }

    /**
     * Network callbacks may run off the main thread, so the toast is posted through runOnUiThread.
     */
    private void showLoginFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs in with the openid and the stored pushid, which defaults to an empty string when none
     * has been saved.
     */
    private void thridLogin(final String id) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("wxOpenId", id);
        hashMap.put("pushid", (String) spHelper.getSharedPreference("pushid", ""));
        NetUtils.getInstance().postDataAsynToNet(Urls.thirdPartyLogin, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    final int state = json.getInt("state");
                    if (state == 200) {
                        Log.e("sssssssss", res);
                        // The same response text is parsed a second time with Gson into
                        // LoginInfoBean; getData() is assumed non-null when state is 200.
                        LoginInfoBean loginInfoBean = GsonUtil.GsonToBean(res, LoginInfoBean.class);
                        final int userid = loginInfoBean.getData().getId();
                        final int whetherVip = loginInfoBean.getData().getWhetherVip();
                        final int zhuyefangxiangselect = loginInfoBean.getData().getWhetherSelectDirection();
                        final String Vipdate = loginInfoBean.getData().getVipExpirationDate();
                        final String loginid = loginInfoBean.getData().getLoginId();
                        loginInfoBean.getData().getPushid();
                        final int xulixingzhiId = loginInfoBean.getData().getEducationalNaturesId();
                        final String xulixingzhiName = loginInfoBean.getData().getEducationalNaturesName();
                        final int cengciId = loginInfoBean.getData().getLevelsId();
                        final String cengciName = loginInfoBean.getData().getLevelsName();
                        final int gerenId = loginInfoBean.getData().getPersonalIdentitysId();
                        final String gerenName = loginInfoBean.getData().getPersonalIdentitysName();
                        final int zhuanyeId = loginInfoBean.getData().getProfessionalsId();
                        final String zhuanyeName = loginInfoBean.getData().getProfessionalsName();
                        final int shengfenId = loginInfoBean.getData().getProvincesId();
                        final String shengfenName = loginInfoBean.getData().getProvincesName();
                        final String xingming = loginInfoBean.getData().getName();
                        final String nickname = loginInfoBean.getData().getNickName();
                        final String headPic = loginInfoBean.getData().getHeadPortrait();
                        final String tel = loginInfoBean.getData().getTel();
                        spHelper.put(Key.login, true);
                        // Each name-like field falls back to the fixed text "待完善" when it is null
                        // or empty, so screens that read these keys always get a string.
                        if (xingming != null && !xingming.equals("")) {
                            spHelper.put(Key.xingming, xingming);
                        } else {
                            spHelper.put(Key.xingming, "待完善");
                        }
                        if (nickname != null && !nickname.equals("")) {
                            spHelper.put(Key.nickname, nickname);
                        } else {
                            spHelper.put(Key.nickname, "待完善");
                        }
                        spHelper.put(Key.userhead, headPic);
                        if (zhuanyeName != null && !zhuanyeName.equals("")) {
                            spHelper.put(Key.zhuanyeName, zhuanyeName);
                        } else {
                            spHelper.put(Key.zhuanyeName, "待完善");
                        }

                        if (xulixingzhiName != null && !xulixingzhiName.equals("")) {
                            spHelper.put(Key.shengxueleixing, xulixingzhiName);
                        } else {
                            spHelper.put(Key.shengxueleixing, "待完善");
                        }
                        if (shengfenName != null && !shengfenName.equals("")) {
                            spHelper.put(Key.cityName, shengfenName);
                            // cityKeFu is written only when a province name exists; otherwise its
                            // earlier value stays.
                            spHelper.put(Key.cityKeFu, shengfenName);
                        } else {
                            spHelper.put(Key.cityName, "待完善");
                        }

                        if (zhuanyeName != null && !zhuanyeName.equals("")) {
                            // Combines province and major, for example province "A" and major "B"
                            // give "A-B".
                            spHelper.put(Key.xuanzezhuanyeName, shengfenName + "-" + zhuanyeName);
                        } else {
                            spHelper.put(Key.xuanzezhuanyeName, "请选择专业");
                        }

                        spHelper.put(Key.xuanzezhuanyeid, zhuanyeId);
                        spHelper.put(Key.userhead, headPic);
                        spHelper.put(Key.userid, userid);
                        spHelper.put(Key.tel, tel);
                        spHelper.put(Key.youkeTemp, false);
                        spHelper.put(Key.viptemp, whetherVip);
                        spHelper.put(Key.zhuanyefangxiang, zhuyefangxiangselect);
                        spHelper.put(Key.vipExpirationDate, Vipdate);
                        spHelper.put(Key.loginId, loginid);
                        spHelper.put(Key.shengxueleixingId, xulixingzhiId);
                        spHelper.put(Key.cengciName, cengciName);
                        spHelper.put(Key.cengciId, cengciId);
                        // When gerenName is null, the previous gerenshenfenName stays in
                        // preferences.
                        if (gerenName != null) {
                            spHelper.put(Key.gerenshenfenName, gerenName);
                        }
                        spHelper.put(Key.gerenshenfenId, gerenId);
                        spHelper.put(Key.zhuanyeId, zhuanyeId);
                        spHelper.put(Key.shengfenId, shengfenId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // WhetherSelectDirection 0 means no direction has been chosen yet,
                                // so MajorActivity opens with type "1". Otherwise LoginFinishBean
                                // is also posted and MainActivity opens. Both paths post
                                // LoginFinish before starting the new screen.
                                if (zhuyefangxiangselect == 0) {
                                    EventBus.getDefault().post(new LoginFinish());
                                    Intent intent = new Intent(WXEntryActivity.this, MajorActivity.class);
                                    intent.setType("1");
                                    startActivity(intent);
                                } else {
                                    // LoginFinishBean closes LoginActivity, which opened WeChat.
                                    EventBus.getDefault().post(new LoginFinish());
                                    EventBus.getDefault().post(new LoginFinishBean());
                                    Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });

                    } else if (state == 301) {
                        //登录失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the server's own message for state 301. Other non-200
                                // states produce no feedback.
                                Toast.makeText(WXEntryActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    showLoginFailed();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                showLoginFailed();
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. handleIntent then dispatches the
        // response when WeChat reuses an existing instance instead of creating a new one.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }


    @Override
    protected void onPause() {
        // Turns off the transition animation as this activity leaves.
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
