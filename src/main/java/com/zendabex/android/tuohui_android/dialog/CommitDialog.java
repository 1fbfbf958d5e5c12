/*
 * Asks the user to confirm handing in a mock exam paper before time is up. On confirm it closes
 * itself and opens MoNiKaoBaoGaoActivity with the paper id and time, after posting the questions
 * and answers as a sticky EventBus event for that screen. It then marks Key.commitTemp and uploads
 * the answer string in the background. The report screen therefore opens without waiting for the
 * server, and a failed upload can only roll back the flag and show a toast.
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
import com.zendabex.android.tuohui_android.EventBean.MoNiListBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.tiku.MoNiKaoBaoGaoActivity;
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommitDialog extends Dialog {

    private TextView tvCancel, tvOk;
    private String url;

    /**
     * The retry budget. It is decremented on each network failure and never reset, so with 1 the
     * upload is attempted at most twice per dialog instance.
     */
    private int errorTime =1;

    private VideoView videoView;
    private Context context;
    /**
     * Questions and answers are not uploaded. They are only forwarded to the report screen through
     * EventBus, while answer is the string that is actually sent as "result".
     */
    List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti;
    int time;
    private int shijuanid;
    private SPHelper spHelper;
    private String answer;
    ArrayList<AnswersBean> listAnswer;
    /**
     * Each argument is only stored here. Nothing is inflated or sent until onCreate and the
     * confirm click.
     */
    public CommitDialog(Context context, int threm,List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti,
                        int time,int shijuanid,String answer,ArrayList<AnswersBean> listAnswer) {
        super(context, threm);
        this.context = context;
        this.listKaoti = listKaoti;
        this.shijuanid = shijuanid;
        this.answer = answer;
        this.time = time;
        this.listAnswer = listAnswer;
        spHelper = new SPHelper(context, "appSeeting");
    }

    protected CommitDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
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
        // The dialog can be closed only by the close icon or the confirm button.
        setCancelable(false);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的宽度
        // Derived from the width constant: MATCH_PARENT is -1, so -1 × 2 = -2, the value of
        // WRAP_CONTENT, and the window height follows its content.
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
                // Dismissing first means a second tap cannot reach this listener, so the report is
                // opened once per confirmation.
                dismiss();
                Intent intent;
                intent = new Intent(context, MoNiKaoBaoGaoActivity.class);
                // "2" travels as the intent's MIME type, not as an extra.
                intent.setType("2");
                Bundle bundle=new Bundle();
                bundle.putInt("id",shijuanid);
                bundle.putInt("time",time);
                intent.putExtra("timeBundle",bundle);
                // postSticky keeps the event held by EventBus, so the report activity started
                // below still receives it when it registers later. A plain post would reach only
                // subscribers that exist at this moment.
                EventBus.getDefault().postSticky(new MoNiListBean(listKaoti,listAnswer));
                // A plain post reaches only subscribers registered right now, before the report
                // activity is started.
                EventBus.getDefault().post(new FinshBaoGao());
                context.startActivity(intent);
                // commitTemp is set as soon as the user confirms, before any server reply; an
                // upload that still fails after its retries clears it again.
                spHelper.put(Key.commitTemp,true);
                addTiMuHandout();


            }
        });
    }
    /**
     * Posts the answers as a type "6" submission to Urls.submitMokao. The outcome is only logged;
     * after a network failure the request is sent again, up to errorTime times, then
     * the failure is shown to the user.
     */
    private void addTiMuHandout() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "6");
        map.put("zhentiexaminationId", shijuanid + "");
        // If no user id is stored, the default 0 is sent.
        map.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        map.put("result", answer);
        // The log tag reads as success, yet this line runs before anything is sent.
        Log.e("提交成功","shijuanid:"+shijuanid+"result:"+answer);
        NetUtils.getInstance().postDataAsynToNet(Urls.submitMokao, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // string() consumes the whole body, so the response can be read only once here.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    Log.e("提交成功",""+ res);
                    // getString and getInt throw JSONException when a key is missing. That
                    // exception and a non-JSON body both end in the catch, and commitTemp stays
                    // true in every such case.
                    String mess = json.getString("message");

                    int state = json.getInt("state");


                    // A state other than 200 is only logged. commitTemp is not cleared, so only
                    // network failures undo the flag.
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
                Log.e("提交成功还是失败", "" + e);
                // Trace with errorTime = 1: the first failure sees 1 > 0, drops it to 0 and
                // resends. A second failure takes the else branch.
                if (errorTime > 0) {
                    errorTime--;
                    addTiMuHandout();
                } else {
                    // The paper was not handed in, so it may be submitted again.
                    spHelper.put(Key.commitTemp, false);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The application context keeps the long toast independent of the
                            // activity, which may already have given way to the report screen.
                            Toast.makeText(context.getApplicationContext(), "网络异常，试卷提交失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        });
    }


}
