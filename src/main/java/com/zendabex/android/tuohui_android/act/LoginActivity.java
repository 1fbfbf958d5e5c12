/*
 * Runs the sign-in screen: phone and password login, a two-step phone registration (an SMS code,
 * then a password), guest entry, and QQ or WeChat authorization. One activity swaps its widgets
 * between three modes kept in actType (1 login, 2 enter SMS code, 3 set password), and the same
 * two EditTexts hold different values in each mode. Every backend request goes through
 * NetUtils.postDataAsynToNet, and the callbacks move view work onto the UI thread with
 * runOnUiThread. A successful login copies the returned profile into the "appSeeting" preferences,
 * posts LoginFinish, and opens MajorActivity or MainActivity. The EventBus registration made in
 * initData is undone in onDestroy, which also stops the SMS countdown.
 */
package com.zendabex.android.tuohui_android.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventSQBack;
import com.zendabex.android.tuohui_android.EventBean.LoginFinish;
import com.zendabex.android.tuohui_android.EventBean.LoginFinishBean;
import com.zendabex.android.tuohui_android.MainActivity;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.login.MajorActivity;
import com.zendabex.android.tuohui_android.act.login.WangPwdActivity;
import com.zendabex.android.tuohui_android.act.login.WeiChatActivity;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.LoginInfoBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.AgreDialog;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single screen whose meaning changes with actType. Any code that moves between modes has to
 * rewrite the hints, labels, button background, code row visibility and input masking together, as
 * clickView, the request callbacks, eventB and onKeyDown each do.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_wangji_pwd)
    TextView tvWangPwd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_vip_login)
    Button tvVipLogin;
    @BindView(R.id.iv_qqchat)
    ImageView ivQQChat;
    @BindView(R.id.iv_weichat)
    ImageView ivWeiChat;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_youke_login)
    TextView tvYouKeLogin;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Captcha key from the latest generatorCaptcha reply. sendCodeAction sends it along with the
     * text typed into etCode, so the two must come from the same image. It stays empty until the
     * first reply arrives.
     */
    private String messkey = "";

    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Created in initData. It receives the openid and access token in initOpenIdAndToken, and
     * getUserInfo reads them back through getQQToken.
     */
    private Tencent mTencent;
    /**
     * One listener instance is passed both to mTencent.login and to Tencent.onActivityResultData,
     * so the authorization result returned through onActivityResult reaches the same onComplete.
     */
    private QQLoginListener mListener;
    /**
     * Preferences file "appSeeting". It holds the login flag, profile fields, tel, the SMS code
     * and the pushid that the requests send.
     */
    private SPHelper spHelper;
    private UserInfo mInfo;
    /**
     * Filled only by getUserInfo from the QQ profile reply, then mirrored into the wxname and
     * wxhead preferences.
     */
    private String name, figureurl;
    private String openidString;
    // 1: 登录  2: 注册(填写验证码)  3: 注册(设置密码)
    private int actType = 1;
    /**
     * Rebuilt and re-registered on every WeChat icon tap. The authorization response is not
     * handled in this class.
     */
    private IWXAPI api;

    /**
     * Nothing is requested on start; initData issues the captcha request itself.
     */
    @Override
    protected void firstRequest() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Sets up in a fixed order: EventBus, the QQ SDK and preferences first, then the
     * already-logged-in shortcut, and only after that the dialog, captcha, mode layout and text
     * watchers.
     */
    @Override
    public void initData() {
        setTiltleBarVisibility(false, false, false, false);
        // The guard avoids registering twice, since EventBus rejects a second register call for
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The instance must exist before any QQ icon tap, because clickView calls mTencent.login
        // without a null check.
        mTencent = Tencent.createInstance("QQ_APP_ID", getApplicationContext());
        mListener = new QQLoginListener();
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // The saved avatar is read here but only used in an empty check below.
        String userHead = (String) spHelper.getSharedPreference(Key.userhead, "");
        boolean login = (boolean) spHelper.getSharedPreference(Key.login, false);
        // The login flag is set true by login() and thridLogin() on state 200. While it is true,
        // this screen resets the course selection to its "请选择课程" placeholder with id -1, then goes
        // straight on to MainActivity.
        if (login) {
            spHelper.put(Key.kemuName, "请选择课程");
            spHelper.put(Key.kechengName, "请选择课程");
            spHelper.put(Key.kechengId, -1);
            startAct(MainActivity.class);
            // finish() does not return, so initData returns here to skip the rest of the setup on
            // this closing instance.
            finish();
            return;
        }
        // The agreement dialog appears whenever the yinsi preference is missing or still "1".
        if (spHelper.getSharedPreference(Key.yinsi, "1").equals("1")) {
            AgreDialog agreDialog = new AgreDialog(LoginActivity.this, R.style.MyDialogStyle);
            agreDialog.show();
        }
        // The first captcha is loaded up front so messkey is filled before the user can ask for an
        // SMS code.
        generatorCaptcha();
        // A tap asks for a new captcha and disables the image until a reply arrives. Every outcome
        // of generatorCaptcha (success, bad JSON, network failure) turns it back on.
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generatorCaptcha();
                ivCode.setEnabled(false);
            }
        });
        if (userHead.equals("")) {
        }
        // Lays out the widgets for the current mode. Mode 1 hides the code row and masks etPwd.
        // Mode 2 shows the code row, shows etPwd in plain text, and greys the button until a code
        // is typed.
        if (actType == 1) {
            etPwd.setText("");
            llCode.setVisibility(View.GONE);
            etPhone.setHint("请输入手机号");
            etPwd.setHint("请输入登录密码");
            tvWangPwd.setText("忘记密码");
            tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
            tvVipLogin.setText("登录");
            tvReg.setText("新用户注册");
            setTiltleBarVisibility(false, false, false, false);
            tvWangPwd.setVisibility(View.VISIBLE);
            tvTitle.setText("登录");
            // The input type and the transformation method are set together so the password field
            // both masks its text and gets a password keyboard.
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (actType == 2) {
            llCode.setVisibility(View.VISIBLE);
            etPwd.setText("");
            etPhone.setHint("请输入手机号");
            etPwd.setHint("输入验证码");
            tvWangPwd.setText("获取验证码");
            tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
            tvVipLogin.setText("下一步");
            tvReg.setText("已有账号去登录");
            setTiltleBarVisibility(true, false, false, false);
            tvWangPwd.setVisibility(View.VISIBLE);
            tvTitle.setText("注册");
            // In mode 2, etPwd holds the SMS code, so its text is left readable.
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Only changes how the main button looks; clickView validates on its own. Mode 2 shows
        // btn_exit once any code is typed. Mode 3 shows btn_exit only when both fields are
        // non-empty and equal. For example, "abc123" in both gives btn_exit, while "abc123"
        // against "abc12" stays btn_exit_hui. Mode 1 leaves the background alone.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (actType == 2) {
                    if (etPwd.getText().toString().length() > 0) {
                        tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
                    } else {
                        tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                    }
                } else if (actType == 3) {
                    if (!etPwd.getText().toString().equals("")) {
                        if (etPwd.getText().toString().equals(etPhone.getText().toString())) {
                            tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
                        } else {
                            tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                        }
                    } else {
                        tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                    }
                }
            }
        });
        // Same rules as the etPwd watcher. In mode 3, etPhone holds the first password, so editing
        // either field has to re-check the match.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (actType == 2) {
                    if (etPwd.getText().toString().length() > 0) {
                        tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
                    } else {
                        tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                    }
                } else if (actType == 3) {
                    if (!etPwd.getText().toString().equals("")) {
                        if (etPwd.getText().toString().equals(etPhone.getText().toString())) {
                            tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
                        } else {
                            tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                        }
                    } else {
                        tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                    }
                }
            }
        });

    }

    /**
     * One handler for all six tappable views. Most branches first re-enable tvWangPwd; while the
     * countdown runs, its next onTick disables it again.
     */
    @OnClick({R.id.tv_youke_login, R.id.tv_reg, R.id.tv_vip_login, R.id.tv_wangji_pwd, R.id.iv_qqchat, R.id.iv_weichat})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_qqchat:
                // Clears the guest flag before authorization starts, so a later login is not taken
                // for a guest session.
                tvWangPwd.setEnabled(true);
                spHelper.put(Key.youkeTemp, false);
                // The SDK reports back through onActivityResult, which forwards to mListener, and
                // from there to initOpenIdAndToken and getUserInfo.
                mTencent.login(LoginActivity.this, "all", mListener);
                break;
            case R.id.iv_weichat:
                tvWangPwd.setEnabled(true);
                spHelper.put(Key.youkeTemp, false);
                // The app id passed to createWXAPI and registerApp must match. The request asks
                // for the snsapi_userinfo scope and carries a fixed state string.
                api = WXAPIFactory.createWXAPI(LoginActivity.this, "WECHAT_APP_ID", true);
                api.registerApp("WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.transaction = "WECHAT_APP_ID";
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_tuohui";
                api.sendReq(req);
                break;
            // Toggles between login and registration. From mode 1 it goes to mode 2. From mode 2
            // or mode 3 it returns to mode 1 and clears both fields.
            case R.id.tv_reg:
                tvWangPwd.setEnabled(true);
                if (actType == 1) {
                    etPwd.setText("");
                    // actType changes before the hints and text are set, so the watchers already
                    // apply the mode 2 rules.
                    actType = 2;
                    etPhone.setHint("请输入手机号");
                    etPwd.setHint("输入验证码");
                    tvWangPwd.setText("获取验证码");
                    tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                    tvVipLogin.setText("下一步");
                    tvReg.setText("已有账号去登录");
                    tvTitle.setText("注册");
                    llCode.setVisibility(View.VISIBLE);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    llCode.setVisibility(View.GONE);
                    // The countdown is cancelled first; otherwise its onTick and onFinish would
                    // overwrite the "忘记密码" label set below.
                    if (timer != null) {
                        timer.cancel();
                    }
                    actType = 1;
                    etPhone.setText("");
                    etPwd.setText("");
                    etPhone.setHint("请输入手机号");
                    etPwd.setHint("请输入登录密码");
                    tvWangPwd.setText("忘记密码");
                    tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
                    tvVipLogin.setText("登录");
                    tvReg.setText("新用户注册");
                    setTiltleBarVisibility(false, false, false, false);
                    tvWangPwd.setVisibility(View.VISIBLE);
                    tvTitle.setText("登录");
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Mode 3 masks etPhone because it holds a password there, so going back to
                    // login has to unmask it for the phone number.
                    etPhone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            // Validates and submits according to the mode: login in mode 1, code check in mode 2,
            // registration in mode 3.
            case R.id.tv_vip_login:
                tvWangPwd.setEnabled(true);
                if (actType == 1) {
                    llCode.setVisibility(View.GONE);
                    // The two bounds together require exactly 11 characters. For example, a
                    // 10-digit entry shows "手机号码输入有误". The empty check inside is reached only
                    // after the length check passes.
                    if (etPhone.getText().toString().length() <= 11 && etPhone.getText().toString().length() >= 11) {
                        if (etPhone.getText().toString().equals("")) {
                            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            if (etPwd.getText().toString().equals("")) {
                                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                // The button is disabled right after the request starts, to block
                                // repeat taps. Every reply path in login() and onPause turn it
                                // back on.
                                login();
                                spHelper.put(Key.youkeTemp, false);
                                tvVipLogin.setEnabled(false);
                            }
                        }
                    } else {
                        Toast.makeText(this, "手机号码输入有误", Toast.LENGTH_SHORT).show();
                    }
                } else if (actType == 2) {
                    // Uses the same exact-11-character rule as mode 1 before the code check is
                    // sent.
                    if (etPhone.getText().toString().length() <= 11 && etPhone.getText().toString().length() >= 11) {
                        if (etPhone.getText().toString().equals("")) {
                            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            if (etPwd.getText().toString().equals("")) {
                                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                // xiaoyanCode turns the button back on in each of its outcomes.
                                tvVipLogin.setEnabled(false);
                                xiaoyanCode();
                            }
                        }
                    } else {
                        Toast.makeText(this, "手机号码输入有误", Toast.LENGTH_SHORT).show();
                    }
                } else if (actType == 3) {
                    // In mode 3, etPhone holds the first password and etPwd holds the repeat.
                    // Focus moves back to the first field.
                    etPhone.setFocusable(true);
                    etPhone.requestFocus();
                    // Accepts a first password of 6 to 12 characters. For example, "abc12" (5
                    // characters) shows "请输入6到12位密码".
                    if (etPhone.getText().toString().length() <= 12 && etPhone.getText().toString().length() >= 6) {
                        if (etPhone.getText().toString().equals("")) {
                            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            // Both entries are trimmed before the comparison, so "abc123 " matches
                            // "abc123".
                            if (!etPwd.getText().toString().trim().equals(etPhone.getText().toString().trim())) {
                                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                            } else {
                                // regNum takes the phone number from the tel preference that
                                // xiaoyanCode saved, not from a field, because etPhone now holds a
                                // password.
                                regNum();
                                tvVipLogin.setEnabled(false);
                            }
                        }
                    } else {
                        Toast.makeText(this, "请输入6到12位密码", Toast.LENGTH_SHORT).show();
                    }
                }


                break;
            // The same view means "forgot password" in mode 1 and "get SMS code" in mode 2. It is
            // hidden in mode 3, so taps do nothing there.
            case R.id.tv_wangji_pwd:
                if (actType == 1) {
                    startAct(WangPwdActivity.class);
                } else if (actType == 2) {
                    if (etPhone.getText().toString().equals("")) {
                        showToast("手机号码不能为空");
                    } else if (etPhone.getText().toString().trim().length() != 11) {
                        showToast("手机号码不正确");
                    } else {
                        sendCodeAction();
                    }
                }
                break;
            // Guest entry. It posts LoginFinish, opens MajorActivity with type "1", and stores
            // youkeTemp true with userid 0. This screen does not call finish here.
            case R.id.tv_youke_login:
                tvWangPwd.setEnabled(true);
                EventBus.getDefault().post(new LoginFinish());
                Intent intent = new Intent(this, MajorActivity.class);
                intent.setType("1");
                startActivity(intent);
                spHelper.put(Key.youkeTemp, true);
                spHelper.put(Key.userid, 0);
                break;
        }
    }

    /**
     * QQ授权成功后保存openid和token并校验openid
     */
    private void initOpenIdAndToken(Object object) {
        // Expects the JSON reply from the QQ SDK. If openid, access_token or expires_in is
        // missing, the exception is only printed and no server check follows.
        JSONObject jb = (JSONObject) object;
        try {
            String openID = jb.getString("openid");
            String access_token = jb.getString("access_token");
            String expires = jb.getString("expires_in");
            mTencent.setOpenId(openID);
            // The token has to be set on mTencent before getUserInfo runs, because getUserInfo
            // reads it back with getQQToken.
            mTencent.setAccessToken(access_token, expires);
            spHelper.put(Key.qqOpenId, openID);
            // The openid is saved to preferences before the server check, so it stays saved
            // whatever the server answers.
            yanOpenid(openID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether the QQ openid belongs to an account. State 200 logs in with it, and 301 opens
     * WeiChatActivity with the openid in a bundle named "bundle". Any other state does nothing; a
     * parse error or a network failure shows "登录失败".
     */
    private void yanOpenid(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("qqOpenId", id);
        NetUtils.getInstance().postDataAsynToNet(Urls.getUsersByOpenId, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read once into res. Reading it again would fail, so every later
                // parse uses res.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // The value is discarded, but getString throws when "message" is absent, so
                    // such a reply ends in "登录失败".
                    json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        thridLogin(id);
                    } else if (state == 301) {
                        // State 301 leads to WeiChatActivity. The openid travels in a nested
                        // Bundle under the extra key "bundle", with the inner key "openid".
                        Intent intent = new Intent(LoginActivity.this, WeiChatActivity.class);
                        intent.setType("1");
                        Bundle bundle = new Bundle();
                        bundle.putString("openid", id);
                        intent.putExtra("bundle", bundle);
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
     * Wraps the toast in runOnUiThread so the network callbacks here can call it directly.
     */
    private void showLoginFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("登录失败");
            }
        });
    }

    /**
     * Logs in by QQ openid and caches the returned profile in preferences. State 301 shows the
     * server message; other states do nothing; parse errors and network failures show "登录失败".
     */
    private void thridLogin(String id) {
        // Sends the stored pushid, or "" if none is saved, along with the openid.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("qqOpenId", id);
        hashMap.put("pushid", (String) spHelper.getSharedPreference("pushid", ""));
        NetUtils.getInstance().postDataAsynToNet(Urls.thirdPartyLogin, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        // A second, typed parse of the same body. The getters below assume "data"
                        // is present once state is 200.
                        LoginInfoBean loginInfoBean = GsonUtil.GsonToBean(res, LoginInfoBean.class);
                        int userid = loginInfoBean.getData().getId();
                        int whetherVip = loginInfoBean.getData().getWhetherVip();
                        int zhuyefangxiangselect = loginInfoBean.getData().getWhetherSelectDirection();
                        String Vipdate = loginInfoBean.getData().getVipExpirationDate();
                        String loginid = loginInfoBean.getData().getLoginId();
                        loginInfoBean.getData().getPushid();
                        int xulixingzhiId = loginInfoBean.getData().getEducationalNaturesId();
                        String xulixingzhiName = loginInfoBean.getData().getEducationalNaturesName();
                        int cengciId = loginInfoBean.getData().getLevelsId();
                        String cengciName = loginInfoBean.getData().getLevelsName();
                        int gerenId = loginInfoBean.getData().getPersonalIdentitysId();
                        String gerenName = loginInfoBean.getData().getPersonalIdentitysName();
                        int zhuanyeId = loginInfoBean.getData().getProfessionalsId();
                        String zhuanyeName = loginInfoBean.getData().getProfessionalsName();
                        int shengfenId = loginInfoBean.getData().getProvincesId();
                        String shengfenName = loginInfoBean.getData().getProvincesName();
                        String xingming = loginInfoBean.getData().getName();
                        String nickname = loginInfoBean.getData().getNickName();
                        String headPic = loginInfoBean.getData().getHeadPortrait();
                        String tel = loginInfoBean.getData().getTel();
                        // Setting the login flag makes the next initData skip this screen.
                        spHelper.put(Key.login, true);

                        // Missing or empty text fields are stored as the placeholder "待完善" so
                        // later screens always find a string.
                        if (xingming == null || xingming.equals("")) {
                            spHelper.put(Key.xingming, "待完善");
                        } else {
                            spHelper.put(Key.xingming, xingming);
                        }

                        if (nickname == null || nickname.equals("")) {
                            spHelper.put(Key.nickname, "待完善");
                        } else {
                            spHelper.put(Key.nickname, nickname);
                        }

                        spHelper.put(Key.userhead, headPic);
                        if (zhuanyeName == null || zhuanyeName.equals("")) {
                            spHelper.put(Key.zhuanyeName, "待完善");
                        } else {
                            spHelper.put(Key.zhuanyeName, zhuanyeName);
                        }
                        if (xulixingzhiName == null || xulixingzhiName.equals("")) {
                            spHelper.put(Key.shengxueleixing, "待完善");
                        } else {
                            spHelper.put(Key.shengxueleixing, xulixingzhiName);
                        }
                        // cityKeFu is written only when a province name exists; otherwise its
                        // earlier value stays.
                        if (shengfenName == null || shengfenName.equals("")) {
                            spHelper.put(Key.cityName, "待完善");
                        } else {
                            spHelper.put(Key.cityName, shengfenName);
                            spHelper.put(Key.cityKeFu, shengfenName);
                        }
                        // The combined label is province, a hyphen, then major. For example,
                        // province "A" with major "B" is stored as "A-B". With no major it becomes
                        // "请选择专业".
                        if (zhuanyeName == null || zhuanyeName.equals("")) {
                            spHelper.put(Key.xuanzezhuanyeName, "请选择专业");
                        } else {
                            spHelper.put(Key.xuanzezhuanyeName, shengfenName + "-" + zhuanyeName);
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
                        // A null identity name leaves the previously stored name in place, while
                        // the id is always overwritten.
                        if (gerenName != null) {
                            spHelper.put(Key.gerenshenfenName, gerenName);
                        }
                        spHelper.put(Key.gerenshenfenId, gerenId);
                        spHelper.put(Key.zhuanyeId, zhuanyeId);
                        spHelper.put(Key.shengfenId, shengfenId);
                        // Navigation and finish run on the UI thread, after all preferences above
                        // have been written.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A value of 0 sends the user to MajorActivity, any other value
                                // opens MainActivity, both after posting LoginFinish. Either way
                                // this screen closes.
                                if (zhuyefangxiangselect == 0) {
                                    EventBus.getDefault().post(new LoginFinish());
                                    Intent intent = new Intent(LoginActivity.this, MajorActivity.class);
                                    intent.setType("1");
                                    startActivity(intent);
                                } else {
                                    EventBus.getDefault().post(new LoginFinish());
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                    } else if (state == 301) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LoginActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

    /**
     * Requests the QQ profile with the token set in initOpenIdAndToken. It stores the nickname and
     * the figureurl_qq_2 avatar URL under the wxname and wxhead keys. A missing key is only
     * printed, and errors or cancellation are ignored.
     */
    private void getUserInfo() {
        QQToken token = mTencent.getQQToken();
        mInfo = new UserInfo(this, token);
        mInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object object) {
                JSONObject jb = (JSONObject) object;
                try {
                    name = jb.getString("nickname");
                    figureurl = jb.getString("figureurl_qq_2");
                    spHelper.put(Key.wxname, name);
                    spHelper.put(Key.wxhead, figureurl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * onComplete first stores the token and checks the openid, then fetches the profile; that
     * order lets getUserInfo find the token. onError and onCancel leave the screen unchanged.
     */
    private class QQLoginListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            initOpenIdAndToken(object);
            getUserInfo();
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Hands the result of the QQ login flow to the SDK, which calls back into mListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    /**
     * Requests a new captcha with an empty form. The reply's "key" goes into messkey and its "url"
     * is loaded into ivCode with Glide.
     */
    private void generatorCaptcha() {
        HashMap<String, String> hashMap = new HashMap<>();
        NetUtils.getInstance().postDataAsynToNet(Urls.generatorCaptcha, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // messkey is set on the callback thread, before the image is shown on the UI
                    // thread, so an SMS request sent before the new image appears already uses the
                    // new key.
                    messkey = json.getString("key");
                    String url = json.getString("url");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null check keeps a late reply from touching a view that is no
                            // longer bound.
                            if (ivCode != null) {
                                ivCode.setEnabled(true);
                                Glide.with(LoginActivity.this).load(url).into(ivCode);
                            }
                        }
                    });
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ivCode != null) {
                                ivCode.setEnabled(true);
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                Log.e("图片返回", e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ivCode != null) {
                            ivCode.setEnabled(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Registers the account using the tel preference saved by xiaoyanCode, the repeated password
     * from etPwd, and the stored pushid. A raw HashMap is used because getSharedPreference returns
     * Object values.
     */
    private void regNum() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("tel", spHelper.getSharedPreference(Key.tel, ""));
        hashMap.put("repwd", etPwd.getText().toString());
        hashMap.put("pushid", spHelper.getSharedPreference("pushid", ""));
        NetUtils.getInstance().postDataAsynToNet(Urls.register, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    // On success it stops the countdown and rebuilds the mode 1 layout with both
                    // fields cleared; the user then logs in with the new password. Any other state
                    // shows the server message.
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                llCode.setVisibility(View.GONE);
                                // Each outcome turns the main button back on, undoing the disable
                                // done in clickView.
                                tvVipLogin.setEnabled(true);
                                actType = 1;
                                etPwd.setText("");
                                etPhone.setText("");
                                etPhone.setHint("请输入手机号");
                                etPwd.setHint("请输入登录密码");
                                tvWangPwd.setText("忘记密码");
                                tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
                                tvVipLogin.setText("登录");
                                tvReg.setText("新用户注册");
                                setTiltleBarVisibility(false, false, false, false);
                                tvWangPwd.setVisibility(View.VISIBLE);
                                tvTitle.setText("登录");
                                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                etPhone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvVipLogin.setEnabled(true);
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvVipLogin.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvVipLogin.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Phone and password login using the two fields as typed, plus the stored pushid.
     */
    private void login() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("tel", etPhone.getText().toString());
        hashMap.put("repwd", etPwd.getText().toString());
        hashMap.put("pushid", spHelper.getSharedPreference("pushid", ""));
        Log.e("pushiddddd", "" + spHelper.getSharedPreference("pushid", ""));
        NetUtils.getInstance().postDataAsynToNet(Urls.sanLogin, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("登录结果", "" + res);
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        // Past this point the code assumes "data" is present whenever state is
                        // 200.
                        LoginInfoBean loginInfoBean = GsonUtil.GsonToBean(res, LoginInfoBean.class);
                        int userid = loginInfoBean.getData().getId();
                        int whetherVip = loginInfoBean.getData().getWhetherVip();
                        int zhuyefangxiangselect = loginInfoBean.getData().getWhetherSelectDirection();
                        String Vipdate = loginInfoBean.getData().getVipExpirationDate();
                        String loginid = loginInfoBean.getData().getLoginId();
                        loginInfoBean.getData().getPushid();
                        int xulixingzhiId = loginInfoBean.getData().getEducationalNaturesId();
                        String xulixingzhiName = loginInfoBean.getData().getEducationalNaturesName();
                        int cengciId = loginInfoBean.getData().getLevelsId();
                        String cengciName = loginInfoBean.getData().getLevelsName();
                        int gerenId = loginInfoBean.getData().getPersonalIdentitysId();
                        String gerenName = loginInfoBean.getData().getPersonalIdentitysName();
                        int zhuanyeId = loginInfoBean.getData().getProfessionalsId();
                        String zhuanyeName = loginInfoBean.getData().getProfessionalsName();
                        int shengfenId = loginInfoBean.getData().getProvincesId();
                        String shengfenName = loginInfoBean.getData().getProvincesName();
                        String xingming = loginInfoBean.getData().getName();
                        String nickname = loginInfoBean.getData().getNickName();
                        String headPic = loginInfoBean.getData().getHeadPortrait();
                        spHelper.put(Key.login, true);
                        if (xingming == null || xingming.equals("")) {
                            spHelper.put(Key.xingming, "待完善");
                        } else {
                            spHelper.put(Key.xingming, xingming);
                        }

                        if (nickname == null || nickname.equals("")) {
                            spHelper.put(Key.nickname, "待完善");
                        } else {
                            spHelper.put(Key.nickname, nickname);
                        }

                        spHelper.put(Key.userhead, headPic);
                        if (zhuanyeName == null || zhuanyeName.equals("")) {
                            spHelper.put(Key.zhuanyeName, "待完善");
                        } else {
                            spHelper.put(Key.zhuanyeName, zhuanyeName);
                        }
                        if (xulixingzhiName == null || xulixingzhiName.equals("")) {
                            spHelper.put(Key.shengxueleixing, "待完善");
                        } else {
                            spHelper.put(Key.shengxueleixing, xulixingzhiName);
                        }
                        if (shengfenName == null || shengfenName.equals("")) {
                            spHelper.put(Key.cityName, "待完善");
                        } else {
                            spHelper.put(Key.cityName, shengfenName);
                            spHelper.put(Key.cityKeFu, shengfenName);
                        }
                        spHelper.put(Key.userhead, headPic);
                        spHelper.put(Key.userid, userid);
                        // tel comes from etPhone here, because in mode 1 that field holds the
                        // phone number.
                        spHelper.put(Key.tel, etPhone.getText().toString());
                        spHelper.put(Key.youkeTemp, false);
                        spHelper.put(Key.viptemp, whetherVip);
                        spHelper.put(Key.zhuanyefangxiang, zhuyefangxiangselect);
                        spHelper.put(Key.vipExpirationDate, Vipdate);
                        spHelper.put(Key.loginId, loginid);
                        spHelper.put(Key.shengxueleixingId, xulixingzhiId);
                        spHelper.put(Key.cengciName, cengciName);
                        spHelper.put(Key.cengciId, cengciId);
                        Log.e("cengciid", "" + cengciId);
                        // xueliCengci is "2" only when cengciId is 1. Any other id, for example 3,
                        // stores "1".
                        if (cengciId == 1) {
                            spHelper.put(Key.xueliCengci, "2");
                        } else {
                            spHelper.put(Key.xueliCengci, "1");
                        }
                        if (zhuanyeName == null || zhuanyeName.equals("")) {
                            spHelper.put(Key.xuanzezhuanyeName, "请选择专业");
                        } else {
                            spHelper.put(Key.xuanzezhuanyeName, shengfenName + "-" + zhuanyeName);
                        }
                        if (gerenName != null) {
                            spHelper.put(Key.gerenshenfenName, gerenName);
                        }
                        spHelper.put(Key.xuanzezhuanyeid, zhuanyeId);
                        spHelper.put(Key.gerenshenfenId, gerenId);
                        spHelper.put(Key.zhuanyeId, zhuanyeId);
                        spHelper.put(Key.shengfenId, shengfenId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stops the countdown before leaving, so no tick touches tvWangPwd
                                // after finish.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // A value of 0 goes to MajorActivity; any other value goes to
                                // MainActivity.
                                if (zhuyefangxiangselect == 0) {
                                    EventBus.getDefault().post(new LoginFinish());
                                    Intent intent = new Intent(LoginActivity.this, MajorActivity.class);
                                    intent.setType("1");
                                    startActivity(intent);
                                } else {
                                    EventBus.getDefault().post(new LoginFinish());
                                    startAct(MainActivity.class);
                                }
                                tvVipLogin.setEnabled(true);
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvVipLogin.setEnabled(true);
                                Toast.makeText(LoginActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvVipLogin.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvVipLogin.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Turns the main button back on whenever the screen is paused, so it is not left disabled by a
     * request still in progress.
     */
    @Override
    protected void onPause() {
        super.onPause();
        tvVipLogin.setEnabled(true);
    }

    /**
     * Checks the SMS code; etPwd holds the code in mode 2. On state 200 it saves tel and the code
     * to preferences and switches to mode 3. Other states show the server message. Every path
     * turns the button back on.
     */
    private void xiaoyanCode() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tel", etPhone.getText().toString());
        hashMap.put("code", etPwd.getText().toString());
        NetUtils.getInstance().postDataAsynToNet(Urls.verificationCode, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("哈哈一笑", "res**" + res);
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                llCode.setVisibility(View.GONE);

                                tvVipLogin.setEnabled(true);
                                tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                                // actType becomes 3 before the fields are cleared, so the watchers
                                // judge the empty fields by the mode 3 rules and keep the button
                                // grey.
                                actType = 3;
                                // These two preferences are read later by regNum (tel) and by
                                // onKeyDown when going back to mode 2 (tel and code).
                                spHelper.put(Key.tel, etPhone.getText().toString());
                                spHelper.put(Key.yanzhengma, etPwd.getText().toString());
                                etPhone.setText("");
                                etPwd.setText("");
                                etPhone.setHint("设置登录密码");
                                etPwd.setHint("再次设置登录密码");
                                tvWangPwd.setVisibility(View.GONE);
                                tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                // Setting the password input type can change the typeface, so it
                                // is reset to the default to keep both fields looking the same.
                                etPwd.setTypeface(Typeface.DEFAULT);
                                etPwd.setTransformationMethod(new PasswordTransformationMethod());
                                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                // In mode 3, etPhone holds the first password, so it is masked as
                                // well.
                                etPhone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                etPhone.setFocusable(true);
                                etPhone.requestFocus();
                                tvVipLogin.setText("确认密码");
                                tvReg.setText("已有账号去登录");
                                tvTitle.setText("注册");
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvVipLogin.setEnabled(true);
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvVipLogin.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvVipLogin.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Asks the server to text a code to the number in etPhone. It sends messkey and the captcha
     * typed into etCode. A network failure does nothing, and tvWangPwd stays as it was.
     */
    private void sendCodeAction() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tel", etPhone.getText().toString());
        hashMap.put("captchaKey", messkey);
        hashMap.put("captchaCode", etCode.getText().toString());
        NetUtils.getInstance().postDataAsynToNet(Urls.SendCode, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("dddddd", "" + res);
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    // After every parsed reply, whatever its state, a new captcha image and key
                    // are requested.
                    generatorCaptcha();
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                // Only state 200 starts the 60-second countdown that disables
                                // tvWangPwd.
                                timer.start();
                                tvWangPwd.setEnabled(true);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                tvWangPwd.setEnabled(true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    //60秒倒计时验证码
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Shows the whole seconds left, using integer division; for example, 45300 ms shows
        // "已发送(45)". The view is disabled again on every tick, which cancels the re-enabling done
        // by clickView.
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvWangPwd != null) {
                tvWangPwd.setEnabled(false);
                tvWangPwd.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }
        }

        // When the countdown ends, the button is turned back on with its "获取验证码" label.
        @Override
        public void onFinish() {
            tvWangPwd.setEnabled(true);
            tvWangPwd.setText("获取验证码");
        }
    };

    /**
     * Closes this screen when another screen posts LoginFinishBean on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(LoginFinishBean userNameBean) {
        finish();
    }

    /**
     * Returns the screen to login mode: it stops the countdown, hides the code row, resets labels
     * and hints, and re-enables tvWangPwd. The field contents are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventSQBack userNameBean) {
        actType = 1;
        if (actType == 1) {
            if (timer != null) {
                timer.cancel();
            }
            llCode.setVisibility(View.GONE);
            etPhone.setHint("请输入手机号");
            etPwd.setHint("请输入登录密码");
            tvWangPwd.setText("忘记密码");
            tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
            tvVipLogin.setText("登录");
            tvReg.setText("新用户注册");
            setTiltleBarVisibility(false, false, false, false);
            tvWangPwd.setVisibility(View.VISIBLE);
            tvTitle.setText("登录");
            tvWangPwd.setEnabled(true);
        } else if (actType == 2) {
            etPhone.setHint("请输入手机号");
            etPwd.setHint("输入验证码");
            tvWangPwd.setText("获取验证码");
            tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
            tvVipLogin.setText("下一步");
            tvReg.setText("已有账号去登录");
            setTiltleBarVisibility(true, false, false, false);
            tvWangPwd.setVisibility(View.VISIBLE);
            tvTitle.setText("注册");
            tvWangPwd.setEnabled(true);
        }
    }

    /**
     * Unregisters from EventBus and stops the countdown, so no tick or event reaches this activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Back steps through the registration flow: mode 3 goes to mode 2, mode 2 goes to mode 1, and
     * only mode 1 falls through to default handling. Returning false without calling super skips
     * the default back handling, so the screen stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (actType == 3) {
                actType = 2;
                llCode.setVisibility(View.VISIBLE);
                etCode.setText("");
                // Refills the phone number and the code saved by xiaoyanCode, so "下一步" can be
                // tapped again without retyping. The empty-string prefix turns the stored Object
                // into text.
                etPhone.setText("" + spHelper.getSharedPreference(Key.tel, ""));
                etPwd.setText("" + spHelper.getSharedPreference(Key.yanzhengma, ""));
                etPhone.setHint("请输入手机号");
                etPwd.setHint("输入验证码");
                tvWangPwd.setText("获取验证码");
                tvVipLogin.setBackgroundResource(R.drawable.btn_exit_hui);
                tvVipLogin.setText("下一步");
                tvReg.setText("已有账号去登录");
                setTiltleBarVisibility(true, false, false, false);
                tvWangPwd.setVisibility(View.VISIBLE);
                tvTitle.setText("注册");
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // The masking that mode 3 put on both fields is removed, so the number and the
                // code are readable again.
                etPhone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                return false;
            } else if (actType == 2) {
                llCode.setVisibility(View.GONE);
                if (timer != null) {
                    // Stops the countdown before its label is replaced with "忘记密码".
                    timer.cancel();
                }
                tvWangPwd.setEnabled(true);
                etCode.setText("");
                actType = 1;
                etPwd.setText("");
                etPhone.setText("");
                etPhone.setHint("请输入手机号");
                etPwd.setHint("请输入登录密码");
                tvWangPwd.setText("忘记密码");
                tvVipLogin.setBackgroundResource(R.drawable.btn_exit);
                tvVipLogin.setText("登录");
                tvReg.setText("新用户注册");
                setTiltleBarVisibility(false, false, false, false);
                tvWangPwd.setVisibility(View.VISIBLE);
                tvTitle.setText("登录");
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPhone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                return false;
            } else if (actType == 1) {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
