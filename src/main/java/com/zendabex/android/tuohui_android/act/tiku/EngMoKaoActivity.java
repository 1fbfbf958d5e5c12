/*
 * Runs a timed mock exam as a horizontally paged list of questions and keeps the answers in
 * listAnswer, which is shared with the adapter, the report screen and the submit dialog. Questions
 * are fetched from the server when type is "1", or taken from a sticky MoNiKaoListBean when type
 * is "2". A Handler counts down the remaining seconds; at zero it posts the questions and answers,
 * opens the report, marks the paper handed in and uploads the answers. The preference flags
 * commitTemp and startExam outlive the screen and decide whether the timer runs and whether the
 * intro dialog appears. Other screens close this one or move its page through EventBus events.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zendabex.android.tuohui_android.EventBean.EventSaveBean;
import com.zendabex.android.tuohui_android.EventBean.FinshBaoGao;
import com.zendabex.android.tuohui_android.EventBean.FinshMokao;
import com.zendabex.android.tuohui_android.EventBean.FinshPager;
import com.zendabex.android.tuohui_android.EventBean.FishNum;
import com.zendabex.android.tuohui_android.EventBean.ListAnswerBean;
import com.zendabex.android.tuohui_android.EventBean.MoNiKaoListBean;
import com.zendabex.android.tuohui_android.EventBean.MoNiKaoListBeanCopy;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.EngMoniKaoAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.CommitEngDialog;
import com.zendabex.android.tuohui_android.dialog.ExamDialog;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.LoadingDialog;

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

public class EngMoKaoActivity extends BaseActivity {
    @BindView(R.id.recy_monikao)
    RecyclerView recyMoniKao;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.ll_monikao_shoucang)
    LinearLayout llMoNiKaoShouCang;
    @BindView(R.id.ll_monikao_datika)
    LinearLayout llMoNiKaoDaTi;

    @BindView(R.id.ll_monikao_jiaojuan)
    LinearLayout llMoNiKaoJiaoJuan;
    @BindView(R.id.tv_monikao_yida)
    TextView tvMoNiYiDa;
    @BindView(R.id.tv_time_monikao)
    TextView tvMoNiTime;
    @BindView(R.id.tv_monikao_zongshu)
    TextView tvMoNiZongShu;
    @BindView(R.id.tv_shoucang)
    TextView tvShouCang;
    /**
     * Index of the first visible page, set by the scroll listener; it selects the question whose
     * id and collection flag the collect button reads and patches.
     */
    private int adapterNowPos;

    /**
     * Id of the question on screen, sent as questionId by addTiMuHandout.
     */
    private int kaotiId;
    /**
     * Starts as the "id" extra; getKaoTi replaces it with the server's zhentiexaminationId before
     * it reaches the report, the dialog and the upload.
     */
    private int shijuanId;
    private SPHelper spHelper;


    /**
     * 0 means not collected; any other value is shown as collected.
     */
    private int isCollection;
    private EngMoniKaoAdapter adapterKaoTi;

    private int pagerNum = 0;
    /**
     * Remaining seconds: -1 until the intent or the server sets it, then overwritten by each timer
     * message.
     */
    private int submitTime = -1;
    private int min, sec;
    /**
     * One AnswersBean per question id; created in initData and replaced whenever a ListAnswerBean
     * sticky event arrives.
     */
    private List<AnswersBean> listAnswer;
    /**
     * The list handed to the adapter; getKaoTi, the type "2" start and MoNiKaoListBeanCopy refill
     * it with clear/addAll instead of swapping the reference.
     */
    List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti = new ArrayList<>();

    private LoadingDialog loadingdialog;
    private ExamDialog examDialog;
    private String type = "1";//1从网络获取考题，2使用传入的考题
    private String sizeNum;//type为2时要滚动到的位置

    /**
     * Last list received from a MoNiKaoListBean or MoNiKaoListBeanCopy event; the type "2" start
     * copies it into listKaoti.
     */
    private List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> list;
    private boolean commitTemp;//考试是否结束的标记
    private boolean startExam;//考试是否开始的标记(为了处理一开始的时候时间从其他界面返回的时候，不会重新计时)
    private int engGouMaiTemp;
    private int engTiKuid;
    /**
     * Each message carries the remaining seconds in what; the handler decrements, shows mm:ss and
     * reposts one second later, so a single chain ticks at a time. Example: what 125 gives 124,
     * min 2, sec 4, shown as "02:04".
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //拿到倒计时时间的秒数
            submitTime = msg.what;
            submitTime--;
            // With the timer view gone nothing is shown or reposted, so the chain stops.
            if (tvMoNiTime != null) {
                if (submitTime > 0) {
                    if (submitTime / 60 > 0) {
                        min = (submitTime / 60);
                        sec = submitTime % 60;
                        // Each part under 10 gets a leading zero, e.g. 605 seconds gives min 10,
                        // sec 5, shown as "10:05".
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
                        // Under one minute only seconds are shown: 42 gives "00:42" and 7 gives
                        // "00:07".
                        sec = submitTime % 60;
                        if (sec > 9) {
                            tvMoNiTime.setText("00:" + sec);
                        } else {
                            tvMoNiTime.setText("00:0" + sec);
                        }
                    }
                    // A fresh Message is built each tick because the Looper recycles a message
                    // once it has been handled.
                    Message messTime = new Message();
                    messTime.what = submitTime;
                    mHandler.sendMessageDelayed(messTime, 1000);
                } else if (submitTime == 0) {
                    tvMoNiTime.setText("00:00");
                    Intent intent = new Intent(EngMoKaoActivity.this, EngBaoGaoActivity.class);
                    // The intent type is "2" here and "1" on the answer-card path; both send the
                    // same id, time and name keys in "timeBundle".
                    intent.setType("2");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", shijuanId);
                    bundle.putInt("time", submitTime);
                    bundle.putString("name", name);
                    intent.putExtra("timeBundle", bundle);
                    // The report screen reads the question list and the answers from these sticky
                    // events, so they have to be posted before startActivity.
                    EventBus.getDefault().postSticky(new MoNiKaoListBean(listKaoti));
                    EventBus.getDefault().postSticky(new ListAnswerBean((ArrayList) listAnswer));
                    // A plain post reaches only subscribers registered now, including this
                    // activity's eventFinsh, which calls finish; the report opened next does not
                    // get it.
                    EventBus.getDefault().post(new FinshBaoGao());
                    startActivity(intent);
                    // The flag is saved to preferences so the submit button and later visits see
                    // the paper as already handed in; a failed upload clears it again.
                    spHelper.put(Key.commitTemp, true);
                    // The answers are serialised inside addCommitTimu, so the upload holds every
                    // change made up to this moment.
                    addCommitTimu();
                    finish();
                }
            }
            return true;
        }
    });
    private String name = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhenti_mo_kao;
    }

    @OnClick({R.id.ll_monikao_datika, R.id.ll_monikao_jiaojuan})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_monikao_datika:
                // The answer card opens the report in type "1" with the time still left, and the
                // sticky posts hand it the questions and answers as soon as it registers.
                Intent intent1 = new Intent(this, EngBaoGaoActivity.class);
                intent1.setType("1");
                Bundle bundle = new Bundle();
                bundle.putInt("time", submitTime);
                bundle.putInt("id", shijuanId);
                bundle.putString("name", name);
                intent1.putExtra("timeBundle", bundle);
                Log.e("答题卡数量", listKaoti.size() + "****" + listKaoti.size());
                // This activity is itself registered for these sticky events, so eventBd and
                // eventB also run here and get listKaoti and listAnswer back.
                EventBus.getDefault().postSticky(new MoNiKaoListBean(listKaoti));
                EventBus.getDefault().postSticky(new ListAnswerBean((ArrayList) listAnswer));
                startActivity(intent1);
                break;
            case R.id.ll_monikao_jiaojuan:
                // Read from preferences instead of the field, so a hand-in by the timer or a
                // dialog since startup is seen.
                boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                if (!commitTemp) {
                    // The dialog gets a string snapshot of the answers plus the remaining seconds,
                    // not the live list.
                    String answerStr = JSON.toJSONString(listAnswer);
                    // The report and its review read the answers from this sticky event, as after
                    // the answer card.
                    EventBus.getDefault().postSticky(new ListAnswerBean((ArrayList) listAnswer));
                    CommitEngDialog tishiDialog = new CommitEngDialog(this,
                            R.style.MyDialogStyle,
                            new MoNiKaoListBean(listKaoti),
                            submitTime, shijuanId, answerStr, name);
                    tishiDialog.show();
                } else {
                    Toast.makeText(this, "试卷已提交", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFin(FishNum finshPager) {
        // Jumps straight to the page index carried by the event; the layout manager blocks
        // vertical scrolling, but programmatic scrolling still works.
        recyMoniKao.scrollToPosition(finshPager.getPosi());
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registering on the main thread delivers any stored sticky MoNiKaoListBean and
        // ListAnswerBean at once. This sets list and listAnswer while type still holds its default
        // "1", before it is read below.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("" + spHelper.getSharedPreference(Key.tikuname, "模拟考试"));
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        String mId = getIntent().getBundleExtra("ebookBundle").getString("id");
        shijuanId = Integer.parseInt(mId);
        submitTime = getIntent().getBundleExtra("ebookBundle").getInt("time");
        sizeNum = getIntent().getBundleExtra("ebookBundle").getString("sizeNum");
        // A sticky answer list is kept only in type "2"; otherwise, or when none arrived, answers
        // start empty.
        if (!"2".equals(type) || listAnswer == null) {
            listAnswer = new ArrayList<>();
        }
        commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
        startExam = (boolean) spHelper.getSharedPreference(Key.startExam, false);
        //显示题库的集合
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Runs on every scroll step and updates the counter and the collect button from the
        // question at the first visible position. On the third page, adapterNowPos is 2 and "3" is
        // shown before "/N".
        recyMoniKao.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取第一个可见的ItemPosition
                adapterNowPos = l.findFirstVisibleItemPosition();
                l.getItemCount();
                Log.e("收到消息allItems", "frfffffff***" + adapterNowPos + "***" + listKaoti.size());
                kaotiId = listKaoti.get(adapterNowPos).getId();
                tvMoNiYiDa.setText("" + (adapterNowPos + 1));
                isCollection = listKaoti.get(adapterNowPos).getIsCollection();
                if (isCollection == 0) {
                    tvShouCang.setText("收藏");
                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                } else {
                    tvShouCang.setText("已收藏");
                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                }
            }
        });
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyMoniKao.setLayoutManager(llCengci);
        recyMoniKao.setItemViewCacheSize(1);//缓存一个item
        adapterKaoTi = new EngMoniKaoAdapter(this, listKaoti, listAnswer);
        recyMoniKao.setAdapter(adapterKaoTi);
        //snaphelper作用，是自动滚动到页面的居中位置，（并不是直接滑到最后一张）
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyMoniKao);

        adapterKaoTi.notifyDataSetChanged();
        // Type "1" shows the loading dialog and fetches; any other type shows the list delivered
        // during registration and jumps to sizeNum.
        if (type.equals("1")) {
            loadingDialog();
            if (loadingdialog != null) {
                if (!loadingdialog.isShowing()) {
                    loadingdialog.show();
                }
            }
            getKaoTi();
        } else {
            listKaoti.clear();
            listKaoti.addAll(list);
            adapterKaoTi.setDataList(listKaoti);
            tvMoNiZongShu.setText("/" + listKaoti.size());
            recyMoniKao.scrollToPosition(Integer.parseInt(sizeNum));
            adapterKaoTi.notifyDataSetChanged();
            // The countdown resumes from the intent's "time" only while the paper is not handed
            // in; otherwise the clock is frozen at "00:00".
            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
            if (!commitTemp) {
                Message messTime = new Message();
                messTime.what = submitTime;
                mHandler.sendMessageDelayed(messTime, 1000);
            } else {
                tvMoNiTime.setText("00:00");
            }
        }
        llMoNiKaoShouCang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTiMuHandout();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshBaoGao finshPager) {
        finish();
    }

    /**
     * Sticky: runs during registration and on every later post, including this activity's own
     * posts. In type "2" it shows the received list directly and scrolls to sizeNum.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBd(MoNiKaoListBean bean) {
        Log.e("收到消息", "frfffffff");
        list = bean.getListKaoti();
        Log.e("收到消息", "frfffffff" + list.size());
        if (recyMoniKao != null) {
            if (type.equals("2")) {
                Log.e("收到消息", "专业名称faesassssssssss");
                tvMoNiZongShu.setText("/" + list.size());
                adapterKaoTi.setDataList(list);
                recyMoniKao.scrollToPosition(Integer.parseInt(sizeNum));
                adapterKaoTi.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(ListAnswerBean bean) {
        // Replaces the field with the event's list; the adapter keeps the list it was built with.
        listAnswer = bean.getListAnswer();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBd(MoNiKaoListBeanCopy bean) {
        // A non-sticky refresh: the list is copied into listKaoti, so the adapter's reference
        // stays valid.
        list = bean.getListKaoti();
        listKaoti.clear();
        listKaoti.addAll(list);
        adapterKaoTi.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventSaveBean bean) {
        // Only shows a toast; nothing in this activity changes.
        Toast.makeText(EngMoKaoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBd(FinshMokao bean) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The request carries no add or remove flag. On state 200 the local state flips from whatever
     * isCollection holds and the current question's bean is updated to match.
     */
    private void
    addTiMuHandout() {//添加/取消收藏
        HashMap hashMap = new HashMap();
        hashMap.put("questionId", kaotiId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("collectionType", "2");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The result is applied with runOnUiThread because views may only be touched on
                // the main thread.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // A reply with no "message" throws JSONException here, so the state check is
                    // skipped and nothing changes.
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        //成功获取的数据
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isCollection == 0) {
                                    isCollection = 1;
                                    tvShouCang.setText("已收藏");
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                                    // Patched in place in every mode: reloading the paper (as type
                                    // "1" did) appended the answer slots again and dropped the
                                    // answers given so far.
                                    listKaoti.get(adapterNowPos).setIsCollection(1);

                                } else {
                                    isCollection = 0;
                                    tvShouCang.setText("收藏");
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                    listKaoti.get(adapterNowPos).setIsCollection(0);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngMoKaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

    //提交试卷(答案的字符串,要在结束时候转，否则，后面改动的就不被保存了)
    private void addCommitTimu() {
        // Type "7" is fixed; result is the JSON array of every answer slot at hand-in.
        String answerStr = JSON.toJSONString(listAnswer);
        HashMap hashMap = new HashMap();
        hashMap.put("type", "7");
        hashMap.put("zhentiexaminationId", shijuanId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("result", answerStr);
        NetUtils.getInstance().postDataAsynToNet(Urls.submitMokao, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    Log.e("提交成功", "" + res);

                    String mess = json.getString("message");
                    // Any reply from the server only logs, so commitTemp stays true whatever state
                    // comes back.
                    if (json.getInt("state") == 200) {
                        Log.e("提交成功", "" + mess);
                    } else {
                        Log.e("提交成功还是失败", "" + mess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // The paper was not handed in, so it may be submitted again.
                spHelper.put(Key.commitTemp, false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "网络异常，试卷提交失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private void loadingDialog() {
        try {
            // Any exception from construction is swallowed and leaves loadingdialog null, which is
            // why every caller checks it first.
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {

        }
    }

    //获取模拟考试的题目数据
    private void getKaoTi() {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("id", shijuanId + "");
        Log.e("模拟考试考题大数据", spHelper.getSharedPreference(Key.userid, 1) + "***" + shijuanId);
        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishQuestions, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("模拟考试考题大数据", "" + res);
                try {
                    Log.e("考题练习大数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        Log.e("qqqqqqqqqqqqqqqq", "*****" + listAnswer);
                        //成功获取的数据
                        MoNiKaoTiBean zhentibean = GsonUtil.GsonToBean(res, MoNiKaoTiBean.class);
                        // The server's remaining time replaces the intent's "time", so the
                        // countdown starts from the server value.
                        submitTime = zhentibean.getData().getSubmitTime();
                        Log.e("qqqqqqqqqqqqqqqq", "*****" + submitTime);

                        List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listJ = zhentibean.getData().getZhentiquestions();
                        shijuanId = zhentibean.getData().getZhentiexaminationId();
                        Log.e("qqqqqqqqqqqqqqqq", "*****" + listJ.size());
                        // Appends one slot per question in server order, each keyed by question id
                        // and holding a single empty string.
                        for (int i = 0; i < listJ.size(); i++) {
                            Log.e("qqqqqqqqqqqqqqqq", "*****id" + listJ.get(i).getId());
                            AnswersBean answerBean = new AnswersBean();
                            ArrayList<String> arrayList = new ArrayList<String>();
                            arrayList.add("");
                            answerBean.setAnswers(arrayList);
                            answerBean.setId(listJ.get(i).getId());
                            listAnswer.add(answerBean);
                            Log.e("qqqqqqqqqqqqqqqq", "*****" + i);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null) {
                                    if (loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }
                                }
                                Log.e("qqqqqqqqqqqqqqqq", "333333333333333333333333333333333333333333333");
                                // On the first entry the countdown starts when the exam dialog is
                                // dismissed. Once startExam is stored, the dialog is skipped and
                                // the countdown starts at once.
                                if (!commitTemp) {
                                    if (!startExam) {
                                        examDialog = new ExamDialog(EngMoKaoActivity.this, R.style.MyDialogStyle);
                                        examDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                Message messTime = new Message();
                                                messTime.what = submitTime;
                                                mHandler.sendMessageDelayed(messTime, 1000);
                                            }
                                        });
                                        examDialog.show();
                                        // Stored at once, so a return before dismissing skips the
                                        // dialog and starts counting immediately.
                                        spHelper.put(Key.startExam, true);
                                    } else {
                                        Message messTime = new Message();
                                        messTime.what = submitTime;
                                        mHandler.sendMessageDelayed(messTime, 1000);
                                    }
                                } else {
                                    // Clearing startExam after a hand-in means a later visit with
                                    // commitTemp false shows the intro dialog again.
                                    spHelper.put(Key.startExam, false);
                                }
                                // The list is refilled only now, on the main thread, because the
                                // adapter reads listKaoti during layout.
                                tvMoNiZongShu.setText("/" + listJ.size());
                                listKaoti.clear();
                                listKaoti.addAll(listJ);
                                adapterKaoTi.setDataList(listKaoti);
                                adapterKaoTi.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngMoKaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On network failure only the loading dialog is dismissed and a toast shown; the paper
            // stays empty and no timer starts.
            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingdialog != null) {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        Toast.makeText(EngMoKaoActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshPager finshPager) {
        finish();
    }
}
