/*
 * Shows a finished mock exam for review. The screen reads a paper id, a start index and a time
 * from the "ebookBundle" extra, posts them to the answer-card URL, and merges seven result
 * sections into one list. That list is shown one question per page in a horizontal RecyclerView. A
 * scroll listener keeps the current question's index and id in fields, and the answer-card row
 * opens EngJiLuBaoGaoActivity for the same paper. Through EventBus, a sticky ListAnswerBean
 * replaces the answer list, and a FinshPager event closes the screen.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.FinshPager;
import com.zendabex.android.tuohui_android.EventBean.ListAnswerBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.EngMoniKaoJiLuAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.MoKaoJiLuBean;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.ExamDialog;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EngMoKaoJiuLuActivity extends BaseActivity {

    private int pagerNum = 0;
    /**
     * Index of the first visible question, set by the scroll listener; it is negative when no item
     * is visible.
     */
    private int adapterNowPos;
    @BindView(R.id.recy_monikao)
    RecyclerView recyMoniKao;
    @BindView(R.id.tv_time_monikao)
    TextView tvMoNiTime;
    @BindView(R.id.tv_monikao_yida)
    TextView tvMoNiYiDa;
    @BindView(R.id.tv_monikao_zongshu)
    TextView tvMoNiZongShu;
    @BindView(R.id.ll_monikao_datika)
    LinearLayout llMoNiKaoDaTi;
    @BindView(R.id.ll_monikao_jiaojuan)
    LinearLayout llMoNiKaoJiaoJuan;
    @BindView(R.id.ll_monikao_shoucang)
    LinearLayout llMoNiKaoShouCang;
    @BindView(R.id.tv_shoucang)
    TextView tvShouCang;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.view_fengge)
    View fengge;

    private EngMoniKaoJiLuAdapter adapterKaoTi;
    /**
     * Id of the question currently in view, which addTiMuHandout sends as questionId.
     */
    private int kaotiId;
    /**
     * 0 while the current question is not collected and 1 once it is; it is flipped locally after
     * each successful collection call.
     */
    private int isCollection;
    /**
     * Paper id parsed from the bundle's "type" string; a non-numeric value makes parseInt throw
     * during initData.
     */
    private int shijuanId;
    /**
     * The one list the adapter was built with; getKaoTi clears and refills it in place, so the
     * adapter's reference stays valid.
     */
    List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> listKaoti = new ArrayList<>();
    private List<AnswersBean> listAnswer = new ArrayList<>();
    private String type;
    private String sizeNum;
    private SPHelper spHelper;
    /**
     * Seconds remaining; the countdown handler also overwrites it with each message's what value.
     */
    private int submitTime;
    private List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> list;
    private int min;
    private int sec;


    // Counts submitTime down once per second and shows it as mm:ss
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The remaining count travels in msg.what, so each tick continues from the value its
            // own message carried.
            submitTime = msg.what;
            Log.e("模拟考试考题大数据aaaa", "" + msg.what);
            // The count is decremented before display, so a message holding 125 shows 02:04.
            submitTime--;
            // Reposting happens only inside this check, so once the bound views are cleared the
            // chain of messages stops.
            if (tvMoNiTime != null) {
                // At zero or below nothing is displayed, but the next message is still posted
                // while the view exists.
                if (submitTime > 0) {
                    if (submitTime / 60 > 0) {
                        // For example, 725 gives min 12 and sec 5, and the last branch shows
                        // "12:05".
                        min = submitTime / 60;
                        sec = submitTime % 60;
                        // Minutes and seconds are zero-padded independently; together the four
                        // branches cover every pair of min and sec values.
                        if (sec > 9 && min > 9) {
                            tvMoNiTime.setText(min + ":" + sec);
                        } else if (sec > 9 && min < 10) {
                            tvMoNiTime.setText("0" + min + ":" + sec);
                        } else if (sec < 10 && min < 10) {
                            tvMoNiTime.setText("0" + min + ":0" + sec);
                        } else if (sec < 10 && min > 9) {
                            tvMoNiTime.setText(min + ":0" + sec);
                        }
                    } else {
                        // Under one minute only the seconds vary: 45 shows "00:45" and 7 shows
                        // "00:07".
                        sec = submitTime % 60;
                        if (sec > 9) {
                            tvMoNiTime.setText("00:" + sec);
                        } else {
                            tvMoNiTime.setText("00:0" + sec);
                        }
                    }
                }
                // A fresh Message carries the new count, so the next tick, one second later,
                // starts from it.
                Message messTime = new Message();
                messTime.what = submitTime;
                mHandler.sendMessageDelayed(messTime, 1000);
            }
            return true;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhenti_mo_kao;
    }
    

    /**
     * Reached through the binding's debouncing listeners on the answer-card and hand-in rows.
     */
    @OnClick({R.id.ll_monikao_jiaojuan, R.id.ll_monikao_datika})
    public void clickView(View view) {

        switch (view.getId()) {
            case R.id.ll_monikao_datika:
                // The report screen receives this paper's id and a time flag of 1 in "timeBundle",
                // and the intent carries "1" as its type.
                Intent intent1 = new Intent(this, EngJiLuBaoGaoActivity.class);
                intent1.setType("1");
                Bundle bundle = new Bundle();
                bundle.putInt("id", shijuanId);
                bundle.putInt("time", 1);
                intent1.putExtra("timeBundle", bundle);
                startActivity(intent1);
                break;
            case R.id.ll_monikao_jiaojuan:
                // Only shows a notice when the stored commitTemp flag is true; otherwise the click
                // does nothing.
                if ((boolean)spHelper.getSharedPreference(Key.commitTemp,false)){
                    Toast.makeText(this,"试卷已提交",Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    private String BookName = "";

    @Override
    protected void initData() {

        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registering before the adapter is built below lets a sticky ListAnswerBean that was
        // already posted replace listAnswer before that list is passed to the adapter, provided
        // registration runs on the main thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("模拟考试");
        // All three values come from the "ebookBundle" extra, so that bundle must be present; an
        // absent "time" key leaves submitTime at 0.
        shijuanId = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("type"));
        sizeNum = getIntent().getBundleExtra("ebookBundle").getString("sizeNum");
        submitTime = getIntent().getBundleExtra("ebookBundle").getInt("time");

        setTvTitle((String) spHelper.getSharedPreference(Key.tikuname, "模拟考试"));

        // The exam dialog appears while the stored firstExam flag is true, which is its default
        // when nothing is stored.
        boolean firstExam = (boolean) spHelper.getSharedPreference(Key.firstExam, true);
        if (firstExam) {
            new ExamDialog(this, R.style.MyDialogStyle).show();
        }

        // Default item params are full width and wrap height, so together with the snap helper
        // below each question fills one page.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        fengge.setVisibility(View.GONE);


        // After every scroll, the first visible item becomes the current question: position 4 sets
        // kaotiId from listKaoti.get(4) and shows "5" as the answered counter.
        recyMoniKao.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterNowPos = l.findFirstVisibleItemPosition();
                l.getItemCount();
                // No visible item (e.g. empty list) gives an invalid position
                if (adapterNowPos < 0 || adapterNowPos >= listKaoti.size()) {
                    return;
                }
                kaotiId = listKaoti.get(adapterNowPos).getId();
                tvMoNiYiDa.setText("" + (adapterNowPos + 1));
            }
        });
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyMoniKao.setLayoutManager(llCengci);
        // Keeps only one off-screen page cached.
        recyMoniKao.setItemViewCacheSize(1);
        // The adapter receives the listKaoti and listAnswer references as they stand now; getKaoTi
        // fills listKaoti later.
        adapterKaoTi = new EngMoniKaoJiLuAdapter(this, listKaoti, listAnswer);
        recyMoniKao.setAdapter(adapterKaoTi);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyMoniKao);

        adapterKaoTi.notifyDataSetChanged();

        tvMoNiTime.setText("00:00");

        // The request starts only after the adapter and layout manager exist, because its callback
        // writes into both.
        getKaoTi();

        // The collect row and the hand-in row are hidden in this screen.
        llMoNiKaoShouCang.setVisibility(View.GONE);
        llMoNiKaoJiaoJuan.setVisibility(View.GONE);
        llMoNiKaoShouCang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * This handler is sticky, so it also receives a ListAnswerBean posted before registration; it
     * swaps in the event's list as listAnswer.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(ListAnswerBean bean) {
        listAnswer = bean.getListAnswer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the current question id, the stored user id (0 if none) and collection type 2 to
     * addCollections. On state 200 it flips isCollection together with the collect label and icon;
     * any other state toasts the server message. A JSON error is only printed, and a network
     * failure does nothing.
     */
    private void addTiMuHandout() {
        HashMap hashMap = new HashMap();
        hashMap.put("questionId", kaotiId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("collectionType", "2");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int i = json.getInt("state");
                    if (i == 200) {
                        // View changes are made only inside runOnUiThread, because the network
                        // callback does not touch views directly.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isCollection == 0) {
                                    isCollection = 1;
                                    tvShouCang.setText("已收藏");
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                                } else {
                                    isCollection = 0;
                                    tvShouCang.setText("收藏");
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngMoKaoJiuLuActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

    /**
     * Requests the answer card for shijuanId with the stored user id (1 if none) and type 2, then
     * rebuilds listKaoti from the seven sections of the response.
     */
    private void getKaoTi() {

        HashMap hashMap = new HashMap();
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("id", shijuanId + "");
        hashMap.put("type", 2 + "");

        Log.e("模拟考试考题大数据", spHelper.getSharedPreference(Key.userid, 1) + "***" + shijuanId);

        NetUtils.getInstance().postDataAsynToNet(Urls.getAnswerCard, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("模拟考试考题大数据", "" + res);

                try {

                    Log.e("考题练习大数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    // The body is mapped into MoKaoJiLuBean only when state is 200; any other
                    // state shows the message as a toast.
                    if (state == 200) {
                        MoKaoJiLuBean zhentibean = GsonUtil.GsonToBean(res, MoKaoJiLuBean.class);
                        List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list1 = zhentibean.getData().getSimulatedtestresults1();
                        List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list2 = zhentibean.getData().getSimulatedtestresults2();
                        List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list3 = zhentibean.getData().getSimulatedtestresults3();
                        List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list4 = zhentibean.getData().getSimulatedtestresults4();
                        List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list5 = zhentibean.getData().getSimulatedtestresults5();
                        List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list6 = zhentibean.getData().getSimulatedtestresults6();
                        List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list7 = zhentibean.getData().getSimulatedtestresults7();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The total is the sum of the section sizes; sections of 20, 10
                                // and 5 with the other four empty show "/35".
                                int mlist = list1.size() + list2.size() + list3.size() + list4.size() + list5.size() + list6.size() + list7.size();
                                tvMoNiZongShu.setText("/" + mlist);
                                // Sections are appended in order 1 to 7, so pager position i is
                                // the i-th question counted across all sections, which keeps the
                                // scroll listener's index valid.
                                listKaoti.clear();
                                listKaoti.addAll(list1);
                                listKaoti.addAll(list2);
                                listKaoti.addAll(list3);
                                listKaoti.addAll(list4);
                                listKaoti.addAll(list5);
                                listKaoti.addAll(list6);
                                listKaoti.addAll(list7);
                                adapterKaoTi.setDataList(listKaoti);
                                // Opens at the index passed in as sizeNum, so "12" starts on the
                                // 13th question; a non-numeric sizeNum throws here.
                                recyMoniKao.scrollToPosition(Integer.parseInt(sizeNum));
                                adapterKaoTi.notifyDataSetChanged();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngMoKaoJiuLuActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EngMoKaoJiuLuActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    /**
     * A FinshPager event closes this screen, but only while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshPager finshPager) {
        finish();
    }


}
