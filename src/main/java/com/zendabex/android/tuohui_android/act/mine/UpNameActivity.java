/*
 * Lets the signed-in user change their password. A tap on submit checks the fields in order: old
 * password not empty, new password 6 to 12 characters, new password not empty, and both new
 * entries equal. The first rule that fails shows its toast and stops the check. Only when every
 * rule passes does updatePwd post the user id with the old and new passwords. A 200 state toasts
 * the server's message and closes the screen, while other states, unparseable replies and network
 * failures each toast without closing. Any UserNameBean post also closes the screen.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.config.Key;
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

public class UpNameActivity extends BaseActivity {
    @BindView(R.id.tv_upname_commit)
    TextView tvUpdate;
    @BindView(R.id.seet_upname_fab)
    ImageView ivKefu;

    @BindView(R.id.et_yuan_pwd)
    EditText etYuanPwd;
    @BindView(R.id.et_xin1_pwd)
    EditText etXin1Pwd;
    @BindView(R.id.et_xin2_pwd)
    EditText etXin2Pwd;

    private SPHelper spHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_name;
    }

    @Override
    protected void initData() {
        setTiltleBarVisibility(true, true, false, false);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        setTvTitle("修改密码");
        setTitleBgColor(getResources().getColor(R.color.luise));
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a fully empty string fails here; spaces count as content.
                if (etYuanPwd.getText().toString().equals("")) {
                    Toast.makeText(UpNameActivity.this, "原密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Length is counted in chars: 5 or 13 characters stop here, while 6 through 12
                    // pass. An empty entry has length 0 and is also caught here.
                    if (etXin1Pwd.getText().toString().length() > 12 || etXin1Pwd.getText().toString().length() < 6) {
                        Toast.makeText(UpNameActivity.this, "请输入6到12位密码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (etXin1Pwd.getText().toString().equals("")) {
                            Toast.makeText(UpNameActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            // The confirmation must match the new password exactly, case included.
                            if (!etXin1Pwd.getText().toString().equals(etXin2Pwd.getText().toString())) {
                                Toast.makeText(UpNameActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                            } else {
                                //提交修改密码
                                updatePwd();
                            }
                        }
                    }
                }

            }
        });

        ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
    }

    /**
     * The user id is read from preferences with 0 as the fallback. The old and new passwords are
     * sent exactly as typed.
     */
    private void updatePwd() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + spHelper.getSharedPreference(Key.userid, 0));
        hashMap.put("oldPwd", etYuanPwd.getText().toString());
        hashMap.put("newPwd", etXin1Pwd.getText().toString());
        NetUtils.getInstance().postDataAsynToNet(Urls.editUsersPwd, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // The message is read before the state, so a reply without it goes to the
                    // JSONException branch and its generic failure toast.
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回", res);
                    if (state == 200) {
                        UpNameActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(UpNameActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                                // The screen closes only on success, after the server's message
                                // has been queued as a toast.
                                finish();
                            }
                        });

                    } else {
                        UpNameActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(UpNameActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    UpNameActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(UpNameActivity.this, "修改密码失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                UpNameActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UpNameActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Any UserNameBean post closes this screen, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
        finish();
    }
}
