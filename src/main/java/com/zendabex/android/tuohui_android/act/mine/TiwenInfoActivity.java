/*
 * Shows one question's title, problem text and answer as read-only fields, fetched from the server
 * by the question's id. initData sets up the title bar and reads the id from the launching
 * intent's type field, where TiwenJiluActivity puts it. It then calls getInfo, which posts the id
 * asynchronously. The callback parses the JSON reply and moves to the UI thread with runOnUiThread
 * before it fills the three fields or toasts the server's message. The input fields are made
 * unfocusable and the commit button is hidden, so this layout acts only as a display.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.TiWenInfoBean;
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

public class TiwenInfoActivity extends BaseActivity {
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.et_huifu)
    EditText etHuiFu;
    @BindView(R.id.et_neirong)
    EditText etNeiRong;
    @BindView(R.id.et_biaoti)
    EditText etTitle;
    @BindView(R.id.tv_tiwen_xiangqing_add)
    Button btnCommit;
    private SPHelper spHelper;

    /**
     * The question id as a string, taken from the intent's type and sent as the "id" request
     * parameter.
     */
    private String typeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiwen_info;
    }


    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registers with EventBus so that eventB receives UserNameBean posts on the main thread;
        // the handler ignores them.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("提问详情");
        // The id travels in the intent's MIME type slot rather than in an extra. TiwenJiluActivity
        // sets it with setType(id + ""), so a launch without setType leaves this null.
        typeId = getIntent().getType();
        getInfo();
        // With focus turned off, the three fields cannot open a keyboard or accept edits, and the
        // hidden button removes the submit path.
        etTitle.setFocusable(false);
        etNeiRong.setFocusable(false);
        etHuiFu.setFocusable(false);
        btnCommit.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

    /**
     * Posts {id: typeId} to the question-detail URL. A state of 200 maps the whole body to
     * TiWenInfoBean and shows its title, problem and answer. Any other state toasts the server's
     * message, and a network failure shows a fixed toast.
     */
    private void getInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", typeId);
        NetUtils.getInstance().postDataAsynToNet(Urls.getQuestionDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read once into res because an OkHttp body can be consumed only once;
                // the JSON check and the Gson mapping both reuse this string.
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    // The message is read before the state is checked, so a reply without it
                    // throws JSONException and lands in the catch, which only prints the stack
                    // trace and shows no toast.
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        TiWenInfoBean tiwenBean = GsonUtil.GsonToBean(res, TiWenInfoBean.class);
                        TiWenInfoBean.DataBean resBean = tiwenBean.getData();
                        // Views may only be changed on the UI thread, so the setText calls are
                        // posted there.
                        TiwenInfoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                etTitle.setText(resBean.getTitle());
                                etNeiRong.setText(resBean.getProblem());
                                etHuiFu.setText(resBean.getAnswer());
                            }
                        });


                    } else {
                        TiwenInfoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiwenInfoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                e.printStackTrace();
                TiwenInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TiwenInfoActivity.this, "请求失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}
