/*
 * Runs a phone registration screen reached after a third-party sign-in. The user enters a phone
 * number, an image captcha, an SMS code and a password typed twice, and the screen registers them
 * together with the third-party profile saved in preferences. initData reads the intent type,
 * which picks the QQ branch for "1" and the WeChat branch otherwise, and loads the first captcha;
 * generatorCaptcha stores the captcha key in messkey, and sendCodeAction later sends that key with
 * the typed captcha text. Each network callback parses JSON off the UI thread and returns to it
 * with runOnUiThread before touching views or toasts. A successful registration is copied into
 * SPHelper preferences, EventBus events are posted, and the user moves on to MajorActivity or
 * MainActivity.
 */
package com.zendabex.android.tuohui_android.act.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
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
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.MainActivity;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.LoginInfoBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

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
 * 微信登录
 */
public class WeiChatActivity extends BaseActivity {

    @BindView(R.id.tv_shouquan_wangji_pwd)
    TextView tvYanZhengCode;
    @BindView(R.id.tv_back_shouquan)
    TextView tvBackLogin;
    @BindView(R.id.tv_commit_shouquan)
    Button tvCommit;
    @BindView(R.id.tv_youke_shouquan)
    TextView tvYouke;
    @BindView(R.id.et_shouquan_phone)
    EditText etPhone;
    @BindView(R.id.et_shouquan_pwd)
    EditText etPwd;
    @BindView(R.id.et_shouquan_agin_pwd)
    EditText etAginPwd;
    @BindView(R.id.et_shouquan_code)
    EditText etCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCodeTu;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Preferences file "appSeeting", created in initData; regNum and the visitor button both write
     * to it, so they depend on initData having run.
     */
    private SPHelper spHelper;
    /**
     * Overwritten on the network thread by each generatorCaptcha response and read by
     * sendCodeAction as captchaKey, so it must belong to the image whose text the user types into
     * etCodeTu.
     */
    private String messkey = "";
    /**
     * Read from the intent's "bundle" extra only when type is "1"; regNum sends the qqOpenId value
     * from preferences, not this field.
     */
    private String qqopenid;
    /**
     * Intent type copied in initData; "1" selects the QQ branch in initData and regNum, and any
     * other value selects the WeChat branch.
     */
    private String type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wei_chat;
    }

    @Override
    protected void initData() {
        setTiltleBarVisibility(true, false, false, false);
        // The isRegistered check stops a repeated initData call from registering again, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The caller passes the login kind through Intent.setType rather than through an extra.
        type = getIntent().getType();
        setStatusBarFullTransparent();
        spHelper = new SPHelper(WeiChatActivity.this, "appSeeting");
        // For type "1" the caller must supply a Bundle under "bundle" that holds "openid".
        if(type.equals("1")){
            qqopenid = getIntent().getBundleExtra("bundle").getString("openid");
        }

        // Loads a captcha right away so etCodeTu has an image to match before any code is
        // requested.
        generatorCaptcha();
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image stays disabled until generatorCaptcha re-enables it on success, on a
                // bad body or on failure, so repeated taps cannot stack captcha requests.
                ivCode.setEnabled(false);
                generatorCaptcha();
            }
        });
    }
    /**
     * Any UserNameBean posted on the bus closes this screen; ThreadMode.MAIN makes the call to
     * finish run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
        finish();
    }

    /**
     * Requests an SMS code for the typed phone number and proves the image captcha with messkey
     * plus the typed text. Only state 200 starts the 60-second timer; any other state shows the
     * server's message. Success, rejection and network failure all fetch a new captcha, so each
     * code request needs a fresh image.
     */
    private void sendCodeAction() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tel", etPhone.getText().toString());
        hashMap.put("captchaKey", messkey);
        hashMap.put("captchaCode", etCodeTu.getText().toString());

        NetUtils.getInstance().postDataAsynToNet(Urls.SendCode, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Called before the state check, so a new captcha loads whether the server
                    // accepted or rejected the request.
                    generatorCaptcha();
                    // Only an accepted request locks the code button for the countdown.
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                timer.start();
                                showToast(mess);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A network failure also replaces the captcha before the error toast appears.
                generatorCaptcha();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络异常，请稍后重试");
                    }
                });
            }
        });
    }
    /**
     * Posts an empty form to get a captcha, stores its key in messkey and loads its image url into
     * ivCode with Glide. Every path ends with ivCode enabled again, which undoes the disable done
     * by the image click listener.
     */
    private void generatorCaptcha() {

        HashMap<String, String> hashMap = new HashMap<>();
        NetUtils.getInstance().postDataAsynToNet(Urls.generatorCaptcha, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {

                String res = response.body().string();
                Log.e("图片返回", res);
                try {
                    JSONObject json = new JSONObject(res);
                    // messkey is set on the callback thread before the new image is shown.
                    messkey = json.getString("key");
                    final String url = json.getString("url");
                    Log.e("图片返回", res);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // ivCode is null once the bindings are cleared, so a response that
                            // arrives after the screen is gone is dropped.
                            if (ivCode != null) {
                                ivCode.setEnabled(true);
                                Glide.with(WeiChatActivity.this).load(url).into(ivCode);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body still re-enables the image so the user can tap for another
                    // try.
                    enableCaptchaImage();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                Log.e("图片返回", e.toString());
                enableCaptchaImage();
            }
        });
    }

    /**
     * Re-enables the captcha image on the UI thread, skipping it once the bindings are cleared.
     */
    private void enableCaptchaImage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ivCode != null) {
                    ivCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * Registers the phone number with the SMS code and password, and attaches the nickname,
     * avatar, push id and openid that earlier screens saved in preferences, each read with an
     * empty default. On state 200 the response fills many preference keys, and
     * zhuyefangxiangselect then picks the next screen.
     */
    private void regNum() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("tel", etPhone.getText().toString());
        // Only etPwd is sent, as repwd; clickView has already checked that etAginPwd matches it.
        hashMap.put("repwd", etPwd.getText().toString());
        hashMap.put("code", etCode.getText().toString());
        hashMap.put("pushid", spHelper.getSharedPreference("pushid", ""));
        hashMap.put("nickName", spHelper.getSharedPreference(Key.wxname, ""));
        hashMap.put("headPortrait", spHelper.getSharedPreference(Key.wxhead, ""));
        // Exactly one openid field is sent: qqOpenId for type "1", wxOpenId otherwise.
        if (type.equals("1")) {
            hashMap.put("qqOpenId", spHelper.getSharedPreference(Key.qqOpenId, ""));
        } else {
            hashMap.put("wxOpenId", spHelper.getSharedPreference(Key.wxopenid, ""));
        }


        NetUtils.getInstance().postDataAsynToNet(Urls.register, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("res","" + res);
                    if (state == 200) {
                        // The same body is parsed a second time with Gson; every value below is
                        // read from its data object.
                        LoginInfoBean loginInfoBean = GsonUtil.GsonToBean(res, LoginInfoBean.class);
                        final int userid = loginInfoBean.getData().getId();
                        final int whetherVip = loginInfoBean.getData().getWhetherVip();
                        final int zhuyefangxiangselect = loginInfoBean.getData().getWhetherSelectDirection();
                        final String Vipdate = loginInfoBean.getData().getVipExpirationDate();
                        final String loginid = loginInfoBean.getData().getLoginId();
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
                        // Null or empty text fields are stored as the placeholder "待完善" instead of
                        // being left blank.
                        spHelper.put(Key.login, true);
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

                        // The avatar is stored as returned, with no placeholder.
                        spHelper.put(Key.userhead, headPic);

                        if (zhuanyeName != null && !zhuanyeName.equals("")) {
                            spHelper.put(Key.zhuanyeName, zhuanyeName);
                            // Joins province and major, so province "A" and major "B" give "A-B";
                            // without a major the value becomes "请选择专业".
                            spHelper.put(Key.xuanzezhuanyeName, shengfenName + "-" + zhuanyeName);
                        } else {
                            spHelper.put(Key.zhuanyeName, "待完善");
                            spHelper.put(Key.xuanzezhuanyeName, "请选择专业");
                        }
                        if (xulixingzhiName != null && !xulixingzhiName.equals("")) {
                            spHelper.put(Key.shengxueleixing, xulixingzhiName);
                        } else {
                            spHelper.put(Key.shengxueleixing, "待完善");
                        }


                        if (shengfenName != null && !shengfenName.equals("")) {
                            spHelper.put(Key.cityName, shengfenName);
                            // cityKeFu is written only when a province name exists; otherwise it
                            // keeps its earlier value.
                            spHelper.put(Key.cityKeFu, shengfenName);
                        } else {
                            spHelper.put(Key.cityName, "待完善");
                        }
                        spHelper.put(Key.userid, userid);
                        // The phone number saved is the typed one, not a value from the response.
                        spHelper.put(Key.tel, etPhone.getText().toString());
                        // False marks a registered user, replacing the true value that the visitor
                        // button sets.
                        spHelper.put(Key.youkeTemp, false);
                        spHelper.put(Key.viptemp, whetherVip);
                        spHelper.put(Key.zhuanyefangxiang, zhuyefangxiangselect);
                        spHelper.put(Key.vipExpirationDate, Vipdate);
                        spHelper.put(Key.loginId, loginid);
                        spHelper.put(Key.shengxueleixingId, xulixingzhiId);
                        spHelper.put(Key.cengciName, cengciName);
                        spHelper.put(Key.cengciId,cengciId);
                        // Only a null name is skipped; an empty name is stored as it is, unlike
                        // the fields above.
                        if (gerenName != null) {
                            spHelper.put(Key.gerenshenfenName, gerenName);
                        }

                        spHelper.put(Key.gerenshenfenId, gerenId);
                        spHelper.put(Key.xuanzezhuanyeid, zhuanyeId);
                        spHelper.put(Key.zhuanyeId, zhuanyeId);
                        spHelper.put(Key.shengfenId, shengfenId);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // 0 means no direction is chosen yet, so the user goes to
                                // MajorActivity with type "1" first. Any other value opens the
                                // main screen directly and closes LoginActivity (LoginFinishBean).
                                EventBus.getDefault().post(new LoginFinish());
                                if(zhuyefangxiangselect == 0){
                                    Intent intent = new Intent(WeiChatActivity.this, MajorActivity.class);
                                    intent.setType("1");
                                    startActivity(intent);
                                }else{
                                    EventBus.getDefault().post(new LoginFinishBean());
                                    startAct(MainActivity.class);
                                }
                                // finish runs in both branches, so this screen never stays behind
                                // the next one.
                                finish();

                            }
                        });
                    } else {
                        // Any non-200 state shows the server's message and leaves the form filled
                        // in for another attempt.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络异常，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Handles all four bound buttons. The code button and the register button both require the
     * phone input to be exactly 11 characters long before any request is sent.
     */
    @OnClick({R.id.tv_shouquan_wangji_pwd, R.id.tv_back_shouquan, R.id.tv_commit_shouquan, R.id.tv_youke_shouquan})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_shouquan_wangji_pwd:
                if (etPhone.getText().toString().equals("")) {
                    Toast.makeText(WeiChatActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (etPhone.getText().toString().length() > 11 || etPhone.getText().toString().length() < 11) {
                    Toast.makeText(WeiChatActivity.this, "手机号码输入有误", Toast.LENGTH_SHORT).show();
                } else {
                    sendCodeAction();

                }
                break;
            case R.id.tv_back_shouquan:
                EventBus.getDefault().post(new EventSQBack());
                WeiChatActivity.this.finish();
                break;
            case R.id.tv_commit_shouquan:
                // Checks run in order and stop at the first failure: phone empty, phone length,
                // SMS code, both passwords present, passwords equal, then a length of 6 to 12
                // characters; a 5-character password reaches the length message only after both
                // entries match.
                if (etPhone.getText().toString().equals("")) {
                    Toast.makeText(WeiChatActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (etPhone.getText().toString().length() > 11 || etPhone.getText().toString().length() < 11) {
                    Toast.makeText(WeiChatActivity.this, "手机号码输入有误", Toast.LENGTH_SHORT).show();
                } else if (etCode.getText().toString().equals("")) {
                    Toast.makeText(WeiChatActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (etPwd.getText().toString().equals("")) {
                    Toast.makeText(WeiChatActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (etAginPwd.getText().toString().equals("")) {
                    Toast.makeText(WeiChatActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!etAginPwd.getText().toString().equals(etPwd.getText().toString())) {
                    Toast.makeText(WeiChatActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                } else if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 12) {
                    Toast.makeText(WeiChatActivity.this, "请输入6到12位密码", Toast.LENGTH_SHORT).show();
                } else if (etAginPwd.getText().toString().length() < 6 || etAginPwd.getText().toString().length() > 12) {
                    Toast.makeText(WeiChatActivity.this, "请输入6到12位密码", Toast.LENGTH_SHORT).show();
                } else {
                    regNum();
                }
                break;
            case R.id.tv_youke_shouquan:
                // The visitor path skips registration and opens MajorActivity with type "1", the
                // same screen a new user gets with no direction chosen, and it sets youkeTemp to
                // true.
                Intent intent = new Intent(WeiChatActivity.this, MajorActivity.class);
                intent.setType("1");
                startActivity(intent);
                spHelper.put(Key.youkeTemp, true);
                finish();
                break;
        }
    }

    // 60-second countdown before a new verification code may be requested
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips ticks after the bindings are cleared; integer division shows
            // whole seconds, so 59500 ms left displays 59.
            if (tvYanZhengCode != null) {
                tvYanZhengCode.setEnabled(false);
                tvYanZhengCode.setText("已发送(" + (millisUntilFinished / 1000) + ")");
            }

        }

        @Override
        public void onFinish() {
            // Restores the button so another code can be requested.
            tvYanZhengCode.setEnabled(true);
            tvYanZhengCode.setText("获取验证码");


        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish does not reach the unbound tvYanZhengCode.
        timer.cancel();
    }
}
