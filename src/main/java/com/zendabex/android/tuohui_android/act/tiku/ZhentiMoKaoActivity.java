/*
 * Runs a timed exam screen. Questions come either from the server or from a sticky MoNiListBean,
 * and show one per page in a horizontal RecyclerView snapped by PagerSnapHelper. listKaoti and
 * listAnswer go to the adapter, the answer card, the commit dialog and the report screen. A
 * Handler counts the remaining seconds down by reposting a message every second; at zero it opens
 * the report, submits the answers and closes the screen. Whether the paper was handed in and
 * whether the exam had started are kept in SharedPreferences across visits.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.app.Dialog;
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
import com.zendabex.android.tuohui_android.EventBean.MoNiKaoListBeanCopy;
import com.zendabex.android.tuohui_android.EventBean.MoNiListBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.MoniKaoAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.CommitDialog;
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

/**
 * EventBus subscribers below let other screens close this one, jump to a question or swap in new
 * lists; registration happens in initData before the adapter exists.
 */
public class ZhentiMoKaoActivity extends BaseActivity {
    @BindView(R.id.recy_monikao)    RecyclerView recyMoniKao;
    /**
     * tvMoNiYiDa shows the 1-based number of the page in view, tvMoNiZongShu the "/total" suffix
     * and tvMoNiTime the mm:ss countdown.
     */
    @BindView(R.id.tv_monikao_yida) TextView tvMoNiYiDa;
    @BindView(R.id.tv_monikao_zongshu) TextView tvMoNiZongShu;
    @BindView(R.id.tv_time_monikao)    TextView tvMoNiTime;
    @BindView(R.id.ll_monikao_datika) LinearLayout llMoNiKaoDaTi;
    @BindView(R.id.ll_monikao_shoucang) LinearLayout llMoNiKaoShouCang;
    @BindView(R.id.ll_monikao_jiaojuan)LinearLayout llMoNiKaoJiaoJuan;
    @BindView(R.id.tv_shoucang)TextView tvShouCang;
    @BindView(R.id.iv_shoucang) ImageView ivShouCang;
    /*是否收藏（0未收藏，其他为已收藏）*/
    private int isCollection;
    /*题目id*/
    private int kaotiId;
    private MoniKaoAdapter adapterKaoTi;
    private int pagerNum = 0;
    /*交卷时间*/
    private int submitTime = -1;
    /**
     * Paper id, read from the intent and replaced by the server's zhentiexaminationId after a
     * fetch; it is sent with the submission and to the report screen.
     */
    private int shijuanId;
    /*当前可见的第一道题的位置*/
    private int adapterNowPos;
    /**
     * Questions shown by the pager. After a server fetch it is filled in place, so the adapter
     * keeps the same object; when a delivered paper is reused it is pointed at list.
     */
    List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti = new ArrayList<>();
    /**
     * Questions from the latest MoNiListBean or MoNiKaoListBeanCopy event.
     */
    private List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> list;
    /**
     * One AnswersBean per question, matched by question id; serialised to JSON when the paper is
     * handed in.
     */
    private ArrayList<AnswersBean> listAnswer = new ArrayList<>();
    /**
     * Preferences file "appSeeting" holding the commit and start flags, user id, course id and
     * title.
     */
    private SPHelper spHelper;
    /*是否已交卷*/
    private boolean commitTemp;
    /*是否已开始考试*/
    private boolean startExam;
    private Dialog examDialog;
    /**
     * Scratch values used only while formatting the countdown text.
     */
    private int min ;
    private int sec ;
    private LoadingDialog loadingdialog;

    /**
     * Each message carries the remaining seconds in what; every sendMessageDelayed call elsewhere
     * starts a new chain, and each chain copies its own count into submitTime.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // Copying what back into the field makes submitTime the live remaining time that the
            // answer card and commit dialog read.
            submitTime = msg.what;
            /*没有交卷就一直减*/

            submitTime--;

            // If the view is gone the chain simply stops, since nothing is reposted.
            if (tvMoNiTime != null) {
                // A count already below zero, e.g. a start time of 0 that becomes -1, matches
                // neither branch and stops the chain without submitting.
                if (submitTime > 0) {
                    // Example: what 125 becomes 124, giving min 2 and sec 4, shown as 02:04; the
                    // four branches pad whichever part is below ten.
                    if (submitTime / 60 > 0) {
                        min = submitTime / 60;
                        sec = submitTime % 60;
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
                        // Under a minute, e.g. 7 seconds left, the text reads 00:07.
                        sec = submitTime % 60;
                        if (sec > 9) {
                            tvMoNiTime.setText("00:" + sec);
                        } else {
                            tvMoNiTime.setText("00:0" + sec);
                        }
                    }
                    Message messTime = new Message();
                    messTime.what = submitTime;
                    Log.e("时间线",""+submitTime);
                    // Reposting with the new count one second later keeps the countdown going.
                    mHandler.sendMessageDelayed(messTime, 1000);
                } else if (submitTime == 0) {
                    /*时间到，自动交卷*/
                    tvMoNiTime.setText("00:00");
                    // Time is up: the report screen opens as type "2" with time 0, and the current
                    // lists go to it through a sticky event.
                    Intent intent = new Intent(ZhentiMoKaoActivity.this, MoNiKaoBaoGaoActivity.class);
                    intent.setType("2");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", shijuanId);
                    bundle.putInt("time", submitTime);
                    intent.putExtra("timeBundle", bundle);
                    EventBus.getDefault().postSticky(new MoNiListBean(listKaoti, listAnswer));
                    // Posted from the main thread, FinshBaoGao is delivered at once, including to
                    // this activity's own subscriber, which finishes it.
                    EventBus.getDefault().post(new FinshBaoGao());
                    startActivity(intent);
                    // The commit flag is stored before the request; addCommitTimu clears it again
                    // if the network call fails.
                    spHelper.put(Key.commitTemp, true);
                    addCommitTimu();
                    finish();
                }

            }
            return true;
        }
    });


    /**
     * Launch mode from the intent: "1" fetches a fresh paper, "3" loads nothing, and any other
     * value reuses the paper delivered by MoNiListBean.
     */
    private String type;
    private String name = "";
    /**
     * Page index as a string. It goes through Integer.parseInt, so it must hold an integer
     * whenever a delivered paper is reused or a MoNiListBean arrives.
     */
    private String sizeNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhenti_mo_kao;
    }

    /**
     * The answer card opens the report screen as type "1" with the live remaining time. Hand-in
     * opens CommitDialog unless the stored commit flag says the paper is already in.
     */
    @OnClick({R.id.ll_monikao_datika, R.id.ll_monikao_jiaojuan})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_monikao_datika:
                Intent intent1 = new Intent(ZhentiMoKaoActivity.this, MoNiKaoBaoGaoActivity.class);
                intent1.setType("1");
                Bundle bundle = new Bundle();
                bundle.putInt("id", shijuanId);
                bundle.putInt("time",submitTime);
                intent1.putExtra("timeBundle", bundle);
                Log.e("答题卡数量", (listKaoti.size()) + "****" + (listKaoti.size()));
                // Sticky, so the report screen still receives the lists although it registers
                // after this post.
                EventBus.getDefault().postSticky(new MoNiListBean(listKaoti, listAnswer));
                startActivity(intent1);
                break;
            case R.id.ll_monikao_jiaojuan:
                // Reads the persisted flag rather than commitTemp, so a submission made during
                // this visit is noticed.
                if (!(boolean) spHelper.getSharedPreference(Key.commitTemp, false)) {
                    // The answers are serialised now, so the dialog gets a string snapshot
                    // alongside the live list.
                    String answerStr = JSON.toJSONString(listAnswer);
                    CommitDialog tishiDialog;
                    tishiDialog = new CommitDialog(ZhentiMoKaoActivity.this, R.style.MyDialogStyle, listKaoti, submitTime,shijuanId,answerStr,listAnswer);
                    tishiDialog.show();
                } else {
                    Toast.makeText(ZhentiMoKaoActivity.this, "试卷已提交", Toast.LENGTH_LONG).show();

                }
                break;

        }
    }

    @Override
    protected void initData() {
        //设置导航栏沉浸
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // On registration any pending sticky MoNiListBean is delivered at once and fills list. The
        // branch that reuses an earlier paper reads that field; the adapter is made after it.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("" + spHelper.getSharedPreference(Key.tikuname, "模拟考试"));
        // The launching intent must carry an "ebookBundle" with "type", "sizeNum" and "time".
        // "time" is the starting number of seconds; "id", the paper, comes with a review.
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        sizeNum = getIntent().getBundleExtra("ebookBundle").getString("sizeNum");
        submitTime = getIntent().getBundleExtra("ebookBundle").getInt("time");
        shijuanId = getIntent().getBundleExtra("ebookBundle").getInt("id");
        Log.e("收到消息", "专业名称：" + type +"____"+ sizeNum);
        // Both flags are read once here; getKaoTi uses them to choose between showing the exam
        // dialog, starting the timer at once or resetting the start flag.
        commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
        startExam = (boolean) spHelper.getSharedPreference(Key.startExam, false);
        // Forcing each item to full width makes PagerSnapHelper snap exactly one question per
        // screen.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        // On each scroll the first visible page becomes the current question. Its id feeds the
        // favourite request and its isCollection sets the favourite button.
        recyMoniKao.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                //拿到当前能见的第一个元素的角标adapterNowPos 也就是下标

                adapterNowPos = l.findFirstVisibleItemPosition();

                l.getItemCount();
                kaotiId = listKaoti.get(adapterNowPos).getId();
                // Shows the 1-based page number, e.g. position 4 reads 5.
                tvMoNiYiDa.setText("" + (adapterNowPos + 1));
                /*收藏*/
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
        recyMoniKao.setItemViewCacheSize(1);
        // The adapter gets the same listKaoti and listAnswer objects, so filling them in place and
        // calling notifyDataSetChanged updates the pages.
        adapterKaoTi = new MoniKaoAdapter(this, listKaoti,listAnswer);
        recyMoniKao.setAdapter(adapterKaoTi);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyMoniKao);
        adapterKaoTi.notifyDataSetChanged();
        // type must not be null, since equals is called on it.
        if (type.equals("1")) {
            loadingDialog();
            getKaoTi();
        } else if (type.equals("3")) {
        } else {
            // list was set by the sticky MoNiListBean delivered during register above; listKaoti
            // now points at that object.
            listKaoti = list;
            adapterKaoTi.setDataList(listKaoti, listAnswer);
            tvMoNiZongShu.setText("/" + listKaoti.size());
            // Opens on the page named by sizeNum, e.g. "3" shows the fourth question.
            recyMoniKao.scrollToPosition(Integer.parseInt(sizeNum));
            adapterKaoTi.notifyDataSetChanged();
            /*未提交试卷，计时*/
            if (!(boolean) spHelper.getSharedPreference(Key.commitTemp, false)) {
                Message messTime = new Message();
                messTime.what = submitTime;
                mHandler.sendMessageDelayed(messTime, 1000);
            } else {
                tvMoNiTime.setText("00:00");
            }
        }

        llMoNiKaoShouCang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTiMuHandout();
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(ListAnswerBean bean) {
    }

    /**
     * Any failure to create or show the dialog is swallowed; later dismissals first check that
     * loadingdialog exists and is showing.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(ZhentiMoKaoActivity.this);
            loadingdialog.show();
        } catch (Exception e) {

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBd(MoNiListBean bean) {
        // The lists this screen posts to its own answer card come back here too; they must not
        // move the page back to sizeNum.
        if (bean.getListKaoti() == listKaoti) {
            return;
        }
        list = bean.getListKaoti();
        listAnswer = bean.getListAnswer();
        Log.e("收到消息", "frfffffff" + list.size());
        // During registration in initData the adapter does not exist yet, so only the fields are
        // stored and initData applies them; later deliveries refresh the pager directly.
        if (recyMoniKao != null && adapterKaoTi != null) {
            Log.e("收到消息", "listAnswerlistAnswer"+listAnswer.size());
            tvMoNiZongShu.setText("/" + list.size());
            adapterKaoTi.setDataList(list,listAnswer);
            recyMoniKao.scrollToPosition(Integer.parseInt(sizeNum));
            adapterKaoTi.notifyDataSetChanged();
        }

    }

    /**
     * Lets other screens close the exam.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBd(FinshMokao bean) {
       finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventSaveBean bean) {
        Toast.makeText(ZhentiMoKaoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBd(MoNiKaoListBeanCopy bean) {
        // Replaces both list and listKaoti with the event's questions and redraws; listAnswer
        // keeps its current entries.
        list = bean.getListKaoti();
        listKaoti = list;
        adapterKaoTi.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*收藏题目*/
    private void addTiMuHandout() {
        // Sends the current page's question as a type 2 favourite for the stored user; kaotiId
        // comes from the latest scroll callback.
        HashMap hashMap = new HashMap();
        hashMap.put("questionId", "" + kaotiId);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        /*收藏类型 2题目*/
        hashMap.put("collectionType", "2");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Each successful reply is treated as a toggle of the current state, so the
                    // same request serves for adding and removing.
                    if (state == 200) {
                        // UI changes from the network callback go through runOnUiThread.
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
                                // Written back to the question so the scroll listener shows the
                                // right state when this page comes round again.
                                listKaoti.get(adapterNowPos).setIsCollection(isCollection);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ZhentiMoKaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(ZhentiMoKaoActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Fetches a random paper for the stored user and course, both defaulting to 1, then sets up
     * the answers, the paper id and the timer from it.
     */
    private void getKaoTi() {
        HashMap hashMap = new HashMap();
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("courseId", "" + spHelper.getSharedPreference(Key.kechengId, 1));
        Log.e("模拟考试考题大数据", (spHelper.getSharedPreference(Key.userid, 1)) + "***" +
                (spHelper.getSharedPreference(Key.kechengId, 1)));
        NetUtils.getInstance().postDataAsynToNet(Urls.getRandQuestions, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                Log.e("模拟考试考题大数据", "" + res);
                try {
                    Log.e("考题练习大数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        final MoNiKaoTiBean zhentibean = GsonUtil.GsonToBean(res, MoNiKaoTiBean.class);
                        // The server's time replaces the start time taken from the intent.
                        submitTime = zhentibean.getData().getSubmitTime();
                        final List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listJ = zhentibean.getData().getZhentiquestions();
                        shijuanId = zhentibean.getData().getZhentiexaminationId();
                        // listAnswer is rebuilt with one entry per question, each holding a single
                        // empty answer and the question id; e.g. 20 questions give 20 entries in
                        // the same order.
                        listAnswer.clear();
                        for (int i = 0; i < listJ.size(); i++) {
                            AnswersBean answerBean = new AnswersBean();
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add("");
                            answerBean.setAnswers(arrayList);
                            answerBean.setId(listJ.get(i).getId());
                            listAnswer.add(answerBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null) {
                                    if (loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }
                                }
                                /*是否提交了*/
                                if (!commitTemp) {
                                    // On a first visit ExamDialog is shown, and the countdown
                                    // starts only when it is dismissed, marking the exam as
                                    // started. A started exam resumes counting at once; after a
                                    // hand-in no timer starts and the start flag is cleared, so
                                    // the next visit shows the dialog again.
                                    if (!startExam) {
                                        examDialog = new ExamDialog(ZhentiMoKaoActivity.this, R.style.MyDialogStyle);
                                        examDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialogInterface) {
                                                /*dialog消失，开始答题*/
                                                Message messTime = new Message();
                                                messTime.what = submitTime;
                                                mHandler.sendMessageDelayed(messTime, 1000);
                                                spHelper.put(Key.startExam, true);
                                            }
                                        });
                                        examDialog.show();
                                    } else {
                                        Message messTime = new Message();
                                        messTime.what = submitTime;
                                        mHandler.sendMessageDelayed(messTime, 1000);
                                    }
                                } else {/*已提交*/
                                    /*再次考试*/
                                    spHelper.put(Key.startExam, false);
                                }
                                tvMoNiZongShu.setText("/" + listJ.size());
                                // Filled in place rather than replaced, keeping the list object
                                // that the adapter holds.
                                listKaoti.clear();
                                listKaoti.addAll(listJ);
                                adapterKaoTi.setDataList(listKaoti,listAnswer);
                                adapterKaoTi.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Non-200 replies show the server's message; parse errors and network
                        // failures show a generic one.
                        showLoadFailed("" + mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadFailed("加载失败");
                }
            }
            @Override
            public void failed(Call call, IOException e) {
                showLoadFailed("加载失败");
            }
        });
    }

    private void showLoadFailed(final String message) {
        // Posts to the UI thread, so network callbacks can call it directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                Toast.makeText(ZhentiMoKaoActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Closes the exam when another screen posts FinshPager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshPager finshPager) {
        finish();
    }
    /*交卷后关闭考试（计时随之停止）*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshBaoGao finshBaoGao) {
        finish();
    }
    /*跳转到指定题目*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFin(FishNum finshPager) {
        recyMoniKao.scrollToPosition(finshPager.getPosi());
    }
    /*提交试卷数据*/
    private void addCommitTimu() {
        // Submits the whole answer list as JSON with type 6, the paper id and the stored user; the
        // auto-submit in the handler is its only caller.
        String answerStr = JSON.toJSONString(listAnswer);
        HashMap hashMap = new HashMap();
        hashMap.put("type", "6");
        /*真题试卷id*/
        hashMap.put("zhentiexaminationId",""+shijuanId);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        /*答案的集合*/
        hashMap.put("result", answerStr);
        NetUtils.getInstance().postDataAsynToNet(Urls.submitMokao, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    Log.e("提交成功",""+res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Only a 200 reply finishes here. Other states are just logged and the commit
                    // flag stays set, while a network failure clears it below.
                    if (state == 200) {
                        Log.e("提交成功",""+mess);
                        finish();
                    } else {
                        Log.e("提交成功还是失败",""+mess);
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
}
