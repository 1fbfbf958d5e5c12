/*
 * Asks the user to confirm handing in an English mock paper before time is up. On confirm it
 * closes, posts the caller's MoNiKaoListBean as a sticky EventBus event and a FinshBaoGao event,
 * then opens EngBaoGaoActivity with the time, name and paper id. It then sets Key.commitTemp and
 * uploads answerStr as a type "7" submission in the background. The report screen opens before the
 * upload resolves, and only a network failure that survives the retry clears the flag again.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zendabex.android.tuohui_android.EventBean.FinshBaoGao;
import com.zendabex.android.tuohui_android.EventBean.MoNiKaoListBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.tiku.EngBaoGaoActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommitEngDialog extends Dialog {

    private TextView tvCancel, tvOk;
    private String url;
    private String type, youhuiid;

    /**
     * The retry budget. It is decremented on each network failure and never reset, so 1 allows at
     * most one resend, two attempts in all, per dialog instance.
     */
    private int errorTime =1;

    private VideoView videoView;
    private Context context;
    private MoNiKaoListBean bean;
    int time;
    String answerStr;
    private int shijuanid;
    private SPHelper spHelper;
    String name;
    /**
     * bean is forwarded unchanged to the report screen. answerStr is what gets uploaded, and name
     * is passed only as an extra for the report screen.
     */
    public CommitEngDialog(Context context, int threm, MoNiKaoListBean bean,
                           int time, int shijuanid, String answerStr, String name) {
        super(context, threm);
        this.context = context;
        this.bean = bean;
        this.time = time;
        this.answerStr = answerStr;
        this.shijuanid = shijuanid;
        this.name = name;
        spHelper = new SPHelper(context, "appSeeting");
    }

    protected CommitEngDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.exam_tongyi_dialog, null, false);
        setContentView(view);
        // Back and outside taps are ignored, so the close icon and the confirm button are the only
        // ways out.
        setCancelable(false);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的宽度
        // MATCH_PARENT is -1, and -1 × 2 gives -2, which is WRAP_CONTENT, so the height follows
        // the inflated layout.
        params.height = params.width*2;
        window.setAttributes(params);
        TextView tvTishi1 = (TextView) view.findViewById(R.id.tv_tishi1);
        TextView tvTishi2 = (TextView) view.findViewById(R.id.tv_tishi2);
        Button btnStart = (Button) view.findViewById(R.id.tv_kaishidati);
        ImageView ivCloseDialog = (ImageView) view.findViewById(R.id.iv_close_dialog);
        tvTishi1.setText("考试暂未结束");
        tvTishi2.setText("确认提交试卷？");
        btnStart.setText("确认交卷");
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first stops a second tap from starting another report or another
                // upload.
                dismiss();
                Intent intent;
                intent = new Intent(context, EngBaoGaoActivity.class);
                // "2" is set as the intent's MIME type, not as an extra.
                intent.setType("2");
                Bundle bundle=new Bundle();
                bundle.putInt("time",time);
                bundle.putString("name",name);
                bundle.putInt("id",shijuanid);
                intent.putExtra("timeBundle",bundle);
                // Sticky so that EngBaoGaoActivity, which registers only after startActivity
                // below, still receives the bean. It is posted before the activity starts so that
                // it is already there.
                EventBus.getDefault().postSticky(bean);
                // A non-sticky post, delivered only to subscribers registered at this moment.
                EventBus.getDefault().post(new FinshBaoGao());
                context.startActivity(intent);
                // Set on confirmation, not on a successful upload; an upload that still fails after
                // its retries clears it again.
                spHelper.put(Key.commitTemp,true);
                addTiMuHandout();

            }
        });
    }


    /**
     * type "7" separates these submissions from the type "6" ones sent to the same
     * Urls.submitMokao. Replies are only logged; a failure is retried errorTime times, then
     * shown to the user.
     */
    private void addTiMuHandout() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "7");
        map.put("zhentiexaminationId", shijuanid + "");
        // If no user id is stored, the default 0 is sent.
        map.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        map.put("result", answerStr);
        Log.e("提交成功","shijuanid:"+shijuanid+"result:"+answerStr);
        NetUtils.getInstance().postDataAsynToNet(Urls.submitMokao, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // Reads and consumes the whole response body in one call.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    Log.e("提交成功",""+ res);
                    // A missing "message" or "state" key, or a body that is not JSON, ends in the
                    // catch below. Like a non-200 state, this leaves commitTemp set to true.
                    String mess = json.getString("message");

                    int state = json.getInt("state");


                    // Both branches only log. The server's state never changes commitTemp.
                    if (state == 200) {
                        Log.e("提交成功",""+ mess);

                    } else {
                        Log.e("提交成功还是失败",""+ mess);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Trace with errorTime = 1: the first failure drops it to 0 and resends. A second
                // failure reaches the else branch. The IOException itself is not logged here.
                if (errorTime > 0) {
                    errorTime--;
                    addTiMuHandout();
                } else {
                    // The paper was not handed in, so it may be submitted again.
                    spHelper.put(Key.commitTemp, false);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context.getApplicationContext(), "网络异常，试卷提交失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

}
