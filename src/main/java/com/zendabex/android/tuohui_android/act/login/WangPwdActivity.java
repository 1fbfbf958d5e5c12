/*
 * Drives the forgot-password screen. When the screen opens it fetches an image captcha: the server
 * returns a key, which is kept in messkey, and an image URL, which is loaded into ivCode. The user
 * enters a phone number and the captcha text, and sendCode sends both with the key to request an
 * SMS code. After each reply to that request a new captcha is fetched, and on success a 60-second
 * countdown locks the code button. updatePwd then submits the phone number, the SMS code and the
 * new password, and closes the screen when the server answers with state 200.
 */
package com.zendabex.android.tuohui_android.act.login;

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
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.config.Urls;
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
 *  找回密码
 */
public class WangPwdActivity extends BaseActivity {
    /**
     * These views are assigned by WangPwdActivity_ViewBinding and set to null again by its unbind,
     * so they must stay non-private for the generated class to reach them.
     */
    @BindView(R.id.tv_updatepwd_title)
    TextView tvTitle;
    //手机号
    @BindView(R.id.et_updatepwd_phone)
    EditText etPhone;
    //验证码
    @BindView(R.id.et_update_code)
    EditText etCode;
    //新密码
    @BindView(R.id.et_updatepwd_pwd)
    EditText etPwd;
    //获取验证码
    @BindView(R.id.tv_update_wangji_pwd)
    TextView tvYanZhengCode;
    //再次输入新密码
    @BindView(R.id.et_agin_pwd)
    EditText etAginPwd;
    //返回登录
    @BindView(R.id.tv_back_login)
    TextView tvBackLogin;
    //提交
    @BindView(R.id.tv_commit_update)
    Button tvCommit;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    /**
     * Text typed for the image captcha, sent as captchaCode in sendCode together with messkey.
     */
    @BindView(R.id.et_code)
    EditText etCodeTu;
    /**
     * Shows the captcha image. Tapping it reloads the image, and it stays disabled until the load
     * callback re-enables it.
     */
    @BindView(R.id.iv_code)
    ImageView ivCode;
    private SPHelper spHelper;
    /**
     * Key of the captcha image now shown, set by generatorCaptcha and sent as captchaKey so the
     * server can match the typed text to that image. It stays empty until the first captcha
     * response arrives.
     */
    private String  messkey = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_wang_pwd;
    }

    @Override
    protected void initData() {
        setTiltleBarVisibility(true, false, false, false);
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // once. eventB is the @Subscribe method that register requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this,"appSeeting");
        // Loads the first captcha at once, so an image and key exist before the user asks for a
        // code.
        generatorCaptcha();
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the image blocks overlapping captcha requests. Every path in
                // generatorCaptcha's callback enables it again.
                ivCode.setEnabled(false);
                generatorCaptcha();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

    @OnClick({R.id.viewLeft,R.id.tv_update_wangji_pwd,R.id.tv_commit_update,R.id.tv_back_login})
    public void clickView(View view){
        switch (view.getId()){
            //获取验证码
            case R.id.tv_update_wangji_pwd:
                // Only the length is checked: any length other than 11 is rejected, e.g. a
                // 10-character number such as 1380013800 shows the error. Digits are not checked.
                if(etPhone.getText().toString().length()>11||etPhone.getText().toString().length()<11){
                    Toast.makeText(this,"手机号码输入有误",Toast.LENGTH_SHORT).show();
                }else {
                    if(etPhone.getText().toString().equals("")){
                        Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
                    }else {
                        sendCode();
                    }
                }
                break;
                //返回登录
            case R.id.tv_back_login:
                finish();
                break;
                //提交
            case R.id.tv_commit_update:
                // Checks run in a fixed order: phone not empty, phone length 11, SMS code not
                // empty, both passwords not empty, passwords equal, length 6 to 12. The first
                // failure shows its toast and stops. For example, "abc12" typed twice passes the
                // equality check but fails the length check.
                if(etPhone.getText().toString().equals("")){
                    Toast.makeText(this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    if(etPhone.getText().toString().length()>11||etPhone.getText().toString().length()<11){
                        Toast.makeText(this,"手机号码输入有误",Toast.LENGTH_SHORT).show();
                    }else {
                        if(etCode.getText().toString().equals("")){
                            Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                        }else {
                            if(etPwd.getText().toString().equals("")){
                                Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
                            }else {
                                if(etAginPwd.getText().toString().equals("")){
                                    Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
                                }else {
                                    if(!etAginPwd.getText().toString().equals(etPwd.getText().toString())){
                                        Toast.makeText(this,"两次密码输入不一致",Toast.LENGTH_SHORT).show();
                                    }else {
                                        if(etPwd.getText().toString().length()<6||etPwd.getText().toString().length()>12){
                                            Toast.makeText(this,"请输入6到12位密码",Toast.LENGTH_SHORT).show();
                                        }else {
                                            if(etAginPwd.getText().toString().length()<6||etAginPwd.getText().toString().length()>12){
                                                Toast.makeText(this,"请输入6到12位密码",Toast.LENGTH_SHORT).show();
                                            }else {
                                                updatePwd();
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
                break;
            case R.id.viewLeft:
                finish();
                break;
        }
    }

    /**
     * Posts an empty parameter map and expects JSON with "key" and "url". On a JSON error or a
     * network failure it only re-enables the image, so the previous key and image stay in use.
     */
    private void generatorCaptcha() {
        HashMap<String,String> hashMap = new HashMap<>();
        NetUtils.getInstance().postDataAsynToNet(Urls.generatorCaptcha, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // OkHttp's body string() consumes the stream, so the body is read once into res
                // and parsed from there.
                String res = response.body().string();
                Log.e("图片返回",res);
                try {
                    JSONObject json = new JSONObject(res);
                    messkey = json.getString("key");
                    String url = json.getString("url");
                    Log.e("图片返回",res);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The response can arrive after the screen has closed, and Glide
                            // refuses to start a load for a destroyed activity.
                            if (isDestroyed()) {
                                return;
                            }
                            ivCode.setEnabled(true);
                            Glide.with(WangPwdActivity.this).load(url).into(ivCode);
                        }
                    });
                } catch (JSONException e) {
                    Log.e("图片返回",e.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCode.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                Log.e("图片返回",e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivCode.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Cancelling the countdown stops tick callbacks from updating the button of a closed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
    /**
     * Sends the phone number with the captcha key and the typed captcha text. The reply is JSON
     * with "message" and "state", and its message is shown as a toast either way.
     */
    private void sendCode() {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("tel",etPhone.getText().toString());
        hashMap.put("captchaKey",messkey);
        hashMap.put("captchaCode",etCodeTu.getText().toString());
        NetUtils.getInstance().postDataAsynToNet(Urls.retrievePwdSendCode, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    final String mess = jsonObject.getString("message");
                    int state = jsonObject.getInt("state");
                    // A new captcha is requested after every parsed reply, whether it succeeded or
                    // not, so each captcha is sent at most once.
                    generatorCaptcha();
                    if(state==200){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The countdown starts only when state is 200, so a rejected
                                // request leaves the button usable at once.
                                timer.start();
                                showToast(mess);
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // If the reply is not valid JSON or lacks a field, nothing is shown. When
                    // parsing fails before the refresh line, no new captcha is fetched.
                    e.printStackTrace();
                }
            }
            @Override
            public void failed(Call call, IOException e) {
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
     * Counts 60 seconds in 1-second ticks and disables the code button meanwhile. Integer division
     * truncates the label, e.g. 59400 ms left shows 已发送(59). onFinish re-enables the button and
     * restores its text.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        //计时器的方法
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvYanZhengCode != null) {
                tvYanZhengCode.setEnabled(false);
                tvYanZhengCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }
        }

        //计时完毕时的触发
        @Override
        public void onFinish() {
            tvYanZhengCode.setEnabled(true);
            tvYanZhengCode.setText("获取验证码");
        }
    };

    /**
     * Posts tel, repwd (the new password) and code (the SMS code); the captcha is not sent. State
     * 200 shows the message and closes the screen, and any other state shows the message and keeps
     * the input.
     */
    private void updatePwd() {
        HashMap<String,String> map = new HashMap<>();
        map.put("tel",etPhone.getText().toString());
        map.put("repwd",etPwd.getText().toString());
        map.put("code",etCode.getText().toString());
        NetUtils.getInstance().postDataAsynToNet(Urls.retrievePwd, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    final String mess = jsonObject.getString("message");
                    int state = jsonObject.getInt("state");
                    if(state==200){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
                            }
                        });
                    }else {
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
}
