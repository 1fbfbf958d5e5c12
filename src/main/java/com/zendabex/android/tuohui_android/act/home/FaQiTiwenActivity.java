/*
 * Lets the user submit a question with a title and body, then tells other screens to refresh. A
 * button check requires a non-empty body and then a non-empty title before askWenti sends title,
 * problem and stored user id through NetUtils. The network callbacks route every toast and finish
 * through runOnUiThread, so the UI work runs on the main thread whichever thread NetUtils calls
 * back on. A success state of 200 posts ShuaXinData and closes the screen, and so does the back
 * view.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.ShuaXinData;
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

public class FaQiTiwenActivity extends BaseActivity {

    @BindView(R.id.viewLeft)
    View viewLeft;

    @BindView(R.id.et_tiwen_info)
    EditText etInfo;

    @BindView(R.id.et_tiwen_title)
    EditText etTitle;

    @BindView(R.id.btn_tiwen)
    Button btnTiwen;

    private SPHelper spHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fa_qi_tiwen;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("提问详情");

        btnTiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body is checked before the title, so when both are empty only the body
                // prompt appears.
                if (etInfo.getText().toString().equals("")) {
                    showToast("请输入提问内容");
                } else if (etTitle.getText().toString().equals("")){
                    showToast("请输入提问标题");
                }else {
                    askWenti();
                }
            }
        });
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving via the back view also posts ShuaXinData, so listeners refresh even when
                // nothing was submitted.
                EventBus.getDefault().post(new ShuaXinData());
                finish();
            }
        });
    }

    private void askWenti() {//提交问题
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("title", etTitle.getText().toString());
        hashMap.put("problem", etInfo.getText().toString());
        // The second argument is the default used when no user id is stored; the value is turned
        // into a string, e.g. 1 becomes "1".
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        NetUtils.getInstance().postDataAsynToNet(Urls.faqiWenti, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // Reads the whole response body as text; the body can be consumed only once.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // A missing field, or a body that is not JSON, lands in the catch below, which
                    // only prints the trace, so no toast appears.
                    final String mess = json.getString("message");
                    // Only state 200 counts as success; both branches show the server's message
                    // text.
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                EventBus.getDefault().post(new ShuaXinData());
                                finish();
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Transport failures get a fixed retry prompt and leave the form open for
                        // another attempt.
                        showToast("网络请求失败，请稍后重试");
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }
}
