/*
 * Shows the questions of a past mock exam record, one per page, in a horizontal snapping
 * RecyclerView. initData reads the paper id, start index and time from the "ebookBundle" extra,
 * builds the list, then calls getKaoTi, which posts to the answer-card endpoint. On success it
 * merges the reply's five result lists into listKaoti on the UI thread and jumps to the start
 * index. Scrolling keeps adapterNowPos, kaotiId and the page counter in step with the visible
 * page, and addTiMuHandout sends kaotiId when toggling a favourite. A self-reposting Handler
 * formats a seconds count as mm:ss, and EventBus delivers the answer list and the close signal.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.FinshPager;
import com.zendabex.android.tuohui_android.EventBean.ListAnswerBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.MoniKaoJiLuAdapter;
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

public class MoKaoJiuLuActivity extends BaseActivity {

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
    @BindView(R.id.view_ll)
    View viewll;
    /**
     * Zero-based index of the question to show first, kept as the bundle's text and parsed only
     * once the question list has arrived.
     */
    private String sizeNum;
    private SPHelper spHelper;
    private String type;
    private int pagerNum = 0;
    /**
     * 0 or 1; addTiMuHandout flips it after each successful request, and it decides which label
     * and icon the favourite button shows.
     */
    private int isCollection;
    /**
     * Index of the first visible page, refreshed on every scroll; the counter shows this plus one.
     */
    private int adapterNowPos;
    private int kaotiId;
    private int shijuanId;
    private int min, sec;
    /**
     * Remaining seconds; set from the bundle in initData and overwritten by each Handler message.
     */
    private int submitTime;
    /**
     * The single list instance handed to the adapter; getKaoTi clears and refills it in place, so
     * the adapter and the scroll listener read the same data.
     */
    List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> listKaoti = new ArrayList<>();
    private List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> list;
    private MoniKaoJiLuAdapter adapterKaoTi;
    private List<AnswersBean> listAnswer = new ArrayList<>();

    /**
     * Countdown loop: each message carries the seconds left, and handling it posts the next
     * message one second later.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            submitTime = msg.what;
            Log.e("模拟考试考题大数据aaaa", "" + msg.what);
            // One second is taken off before display, so a message whose what is 125 shows 124
            // seconds.
            submitTime--;

            // The binding nulls this view on unbind, so this check is the only thing that ends the
            // loop; inside it the next tick is posted whether or not the count is still positive.
            if (MoKaoJiuLuActivity.this.tvMoNiTime != null) {
                if (submitTime > 0) {
                    // Example: 124 gives min 2 and sec 4, which the third branch below renders as
                    // "02:04".
                    if (submitTime / 60 > 0) {
                        min = (submitTime / 60);
                        sec = (submitTime % 60);
                        // Each part gets a leading zero below 10; 754 seconds is 12 and 34 and
                        // takes this first branch as "12:34".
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
                        // Under a minute only seconds remain: 45 shows "00:45" and 7 shows
                        // "00:07".
                        sec = (submitTime % 60);
                        if (sec > 9) {
                            tvMoNiTime.setText("00:" + sec);

                        } else {
                            tvMoNiTime.setText("00:0" + sec);
                        }
                    }

                }
                // tick again in one second with the decremented remaining time
                Message messTime = new Message();
                messTime.what = submitTime;
                mHandler.sendMessageDelayed(messTime, 1000);
            }


            return true;
        }
    });
    private String BookName = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_zhenti_mo_kao;
    }

    @OnClick({R.id.ll_monikao_datika, R.id.ll_monikao_jiaojuan})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_monikao_datika:
                // Opens the report screen for this paper; the bundle key is "timeBundle", and time
                // is fixed at 1.
                Intent intent1 = new Intent(MoKaoJiuLuActivity.this, MoKaoJiLuBaoGaoActivity.class);
                intent1.setType("1");
                Bundle bundle = new Bundle();
                bundle.putInt("id", shijuanId);

                bundle.putInt("time", 1);
                intent1.putExtra("timeBundle", bundle);
                startActivity(intent1);


                break;
            case R.id.ll_monikao_jiaojuan:
                // Only reacts when the commitTemp flag is set; otherwise the click does nothing.
                // The container is also set to GONE in initData.
                if ((Boolean) spHelper.getSharedPreference(Key.commitTemp, false)) {
                    Toast.makeText(this, "试卷已提交", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Every preference read below and in both network methods goes through this helper, so it
        // must exist before any of them run.
        spHelper = new SPHelper(MoKaoJiuLuActivity.this, "appSeeting");
        // A sticky ListAnswerBean that is already posted is delivered during register, on this
        // main thread, so listAnswer is replaced before the adapter is built with it below.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("模拟考试");
        // The "type" string is parsed as the paper id; a missing or non-numeric value throws here
        // and stops setup.
        shijuanId = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("type"));
        sizeNum = getIntent().getBundleExtra("ebookBundle").getString("sizeNum");
        submitTime = getIntent().getBundleExtra("ebookBundle").getInt("time");
        // Replaces the fixed title set above with the stored name, falling back to the same text.
        setTvTitle((String) spHelper.getSharedPreference(Key.tikuname, "模拟考试"));


        // A missing key counts as a first visit, so the dialog shows until something stores false.
        boolean firstExam = (boolean) spHelper.getSharedPreference(Key.firstExam, true);
        if (firstExam) {
            new ExamDialog(MoKaoJiuLuActivity.this, R.style.MyDialogStyle).show();
        }
        // Children added without their own params get full width and wrapped height, so each page
        // spans the screen horizontally.
        LinearLayoutManager llCengci = new LinearLayoutManager(MoKaoJiuLuActivity.this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        recyMoniKao.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Because of the snap helper the first visible item is normally the current page;
                // kaotiId follows it for the favourite request.
                adapterNowPos = l.findFirstVisibleItemPosition();
                int count = l.getItemCount();

                kaotiId = listKaoti.get(adapterNowPos).getId();
                tvMoNiYiDa.setText("" + (adapterNowPos + 1));
            }
        });

        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyMoniKao.setLayoutManager(llCengci);
        recyMoniKao.setItemViewCacheSize(1);

        // The adapter keeps the current listKaoti and listAnswer references; eventB reassigns
        // listAnswer later but does not pass the new list to the adapter.
        adapterKaoTi = new MoniKaoJiLuAdapter(MoKaoJiuLuActivity.this, listKaoti, listAnswer);

        recyMoniKao.setAdapter(adapterKaoTi);
        // Snaps each fling to one page, so the list behaves like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyMoniKao);

        adapterKaoTi.notifyDataSetChanged();

        tvMoNiTime.setText("00:00");
        getKaoTi();

        llMoNiKaoShouCang.setVisibility(View.GONE);
        llMoNiKaoJiaoJuan.setVisibility(View.GONE);
        llMoNiKaoShouCang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        viewll.setVisibility(View.GONE);


    }

    @Subscribe
    (sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(ListAnswerBean listAnswerBean) {
        // Swaps the field for the event's list and does not copy it.
        listAnswer = listAnswerBean.getListAnswer();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from network callbacks, so the toast is posted to the UI thread.
     */
    private void showLoadError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MoKaoJiuLuActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a favourite toggle for the current question (collection type "2") and, on state 200,
     * flips isCollection and the button's look.
     */
    private void addTiMuHandout() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("questionId", "" + kaotiId);
        // The user id defaults to 0 here, while getKaoTi uses 1.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        hashMap.put("collectionType", "2");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();

                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The UI is flipped locally from its previous value rather than
                                // read back from the reply.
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
                                Toast.makeText(MoKaoJiuLuActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * Loads the answer-card record for shijuanId (type "1") and fills the pager; a non-200 state
     * shows the server's message, and transport or parse errors show the load-failed toast.
     */
    private void getKaoTi() {

        HashMap hashMap = new HashMap<>();
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("id", "" + shijuanId);
        hashMap.put("type", "1");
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
                    if (state == 200) {

                        // A null data object or a null list throws inside this try and ends in
                        // showLoadError; a null list inside the Runnable below would throw there
                        // instead.
                        MoKaoJiLuBean listBean = GsonUtil.GsonToBean(res, MoKaoJiLuBean.class);
                        final List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list1 = listBean.getData().getSimulatedtestresults1();
                        final List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list2 = listBean.getData().getSimulatedtestresults2();
                        final List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list3 = listBean.getData().getSimulatedtestresults3();
                        final List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list4 = listBean.getData().getSimulatedtestresults4();
                        final List<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list5 = listBean.getData().getSimulatedtestresults5();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The total is the sum of all five lists, for example 20+10+5+0+5
                                // shows "/40".
                                int mlist = list1.size() + list2.size() + list3.size() + list4.size() + list5.size();
                                tvMoNiZongShu.setText("/" + mlist + "");
                                // Sections are appended in order 1 to 5, so a page index counts
                                // across them; 22 with 20 in the first list lands on the third
                                // item of the second list.
                                listKaoti.clear();
                                listKaoti.addAll(list1);
                                listKaoti.addAll(list2);
                                listKaoti.addAll(list3);
                                listKaoti.addAll(list4);
                                listKaoti.addAll(list5);

                                adapterKaoTi.setDataList(listKaoti);
                                // sizeNum is parsed here in the UI Runnable, outside the try
                                // below, so bad text throws on the main thread.
                                recyMoniKao.scrollToPosition(Integer.parseInt(sizeNum));
                                adapterKaoTi.notifyDataSetChanged();


                            }
                        });


                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MoKaoJiuLuActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadError();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                showLoadError();
            }
        });
    }

    /**
     * Any posted FinshPager closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshPager finshPager) {
        finish();
    }

}
