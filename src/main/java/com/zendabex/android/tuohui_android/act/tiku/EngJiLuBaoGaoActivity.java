/*
 * Shows a finished mock-exam answer card: initData reads the paper id and elapsed time from the
 * "timeBundle" extra, attaches an EngMoNiJiLuAdapter built on empty lists, then calls getKaoTi to
 * load the card. getKaoTi posts to the answer-card URL, splits the reply into seven question
 * groups plus one label per non-empty group, and hands them to the adapter on the UI thread.
 * Answers arrive separately as a sticky ListAnswerBean event and are stored in listBean, which the
 * analysis button re-posts for ZhentiMoKaoActivity. FinshPager and FinshBaoGao events close the
 * screen.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.FinshBaoGao;
import com.zendabex.android.tuohui_android.EventBean.FinshPager;
import com.zendabex.android.tuohui_android.EventBean.ListAnswerBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.EngMoNiJiLuAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.MoKaoJiLuBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//模拟记录报告

public class EngJiLuBaoGaoActivity extends BaseActivity {


    @BindView(R.id.recy_datibaogao)
    RecyclerView recyBaoGao;

    private EngMoNiJiLuAdapter adapter;

    /**
     * Filled only by the sticky eventB subscriber; stays null if no ListAnswerBean was ever
     * posted.
     */
    private ArrayList<AnswersBean> listBean;

    private String type;
    private SPHelper spHelper;
    /**
     * Both come from the "timeBundle" extra: shijuanId keys the request and the adapter, and
     * sumbitTime is forwarded as "time" by the analysis button.
     */
    private int shijuanId, sumbitTime;

    @BindView(R.id.tv_timujiexi)
    TextView tvTiMuJieXi;
    @BindView(R.id.tv_jixumokao)
    TextView tvJiXuMoKao;
    @BindView(R.id.tv_tijiao_chakan)
    TextView tvJiaoJuan;

    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ti_bao_gao;
    }


    ArrayList<String> dataList = new ArrayList<>();
    /**
     * Holds every group's entries in order, groups 1 through 7; list1 to list7 keep each group
     * separately. getKaoTi replaces all of these references on a network thread and passes them to
     * the adapter on the UI thread.
     */
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list1 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list2 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list3 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list4 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list5 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list6 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list7 = new ArrayList<>();
    int listNum = 0;

    @Override
    protected void initData() {

        setStatusBarFullTransparent();
        // Preferences under "appSeeting" supply the user id for the request and take the
        // commitTemp flag.
        spHelper = new SPHelper(this, "appSeeting");
        // Registration has to come before any sticky ListAnswerBean can reach eventB; EventBus
        // delivers a pending sticky event during this call.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("答题卡");
        type = getIntent().getType();

        // The bundle must carry "id" and "time"; getInt returns 0 for a key that is absent.
        shijuanId = getIntent().getBundleExtra("timeBundle").getInt("id");
        sumbitTime = getIntent().getBundleExtra("timeBundle").getInt("time");

        recyBaoGao.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with these empty lists, so the card is blank until getKaoTi calls
        // setDataLis.
        adapter = new EngMoNiJiLuAdapter(this, type, shijuanId, list, dataList, list1, list2, list3, list4, list5, list6, list7);
        recyBaoGao.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        Log.e("收到消息", "sssssssssss");
        // All three bottom buttons start hidden, and nothing in this class makes them visible
        // again; their listeners are still attached below.
        tvJiaoJuan.setVisibility(View.GONE);
        tvJiXuMoKao.setVisibility(View.GONE);
        tvTiMuJieXi.setVisibility(View.GONE);

        tvJiaoJuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EngJiLuBaoGaoActivity.this, KeFuActivity.class));
            }
        });


        tvTiMuJieXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EngJiLuBaoGaoActivity.this, ZhentiMoKaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("sizeNum", "0");
                // 传递考试所用时间
                bundle.putInt("time", sumbitTime);
                intent.putExtra("ebookBundle", bundle);
                // Sticky posting keeps the answers available, so ZhentiMoKaoActivity can receive
                // them even if it registers after this post; the screen then closes.
                EventBus.getDefault().postSticky(new ListAnswerBean(listBean));
                startActivity(intent);
                EngJiLuBaoGaoActivity.this.finish();
            }
        });

        tvJiXuMoKao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the commitTemp preference before a new attempt starts in mode "1".
                spHelper.put(Key.commitTemp, false);

                Intent intent = new Intent(EngJiLuBaoGaoActivity.this, ZhentiMoKaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("sizeNum", "0");
                intent.putExtra("ebookBundle", bundle);
                startActivity(intent);
                EngJiLuBaoGaoActivity.this.finish();

            }
        });


        getKaoTi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshPager finshPager) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshBaoGao finshPager) {
        finish();
    }

    /**
     * 单项订阅接收答案
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(ListAnswerBean listAnswerBean) {
        listBean = listAnswerBean.getListAnswer();

    }

    private void getKaoTi() {
        HashMap<String, String> map = new HashMap<>();
        // Uses 1 as the user id when none is stored; type "2" is sent with every request from this
        // screen.
        map.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        map.put("id", "" + shijuanId);
        map.put("type", "2");
        Log.e("模拟考试考题大数据", "" + spHelper.getSharedPreference(Key.userid, 1) + "***" + shijuanId);
        // The callback runs off the UI thread, so every adapter update and Toast below goes
        // through runOnUiThread.
        NetUtils.getInstance().postDataAsynToNet(Urls.getAnswerCard, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("模拟考试考题大数据", "" + res);

                try {
                    Log.e("考题练习大数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    // Any state other than 200 shows the server's message and leaves the card
                    // unchanged.
                    int state = json.getInt("state");
                    if (state == 200) {
                        // Fresh lists are built here and handed to the adapter on the UI thread
                        // through setDataLis below.
                        list = new ArrayList<>();
                        dataList = new ArrayList<>();
                        MoKaoJiLuBean zhentibean = GsonUtil.GsonToBean(res, MoKaoJiLuBean.class);
                        list1 = (ArrayList) zhentibean.getData().getSimulatedtestresults1();
                        list2 = (ArrayList) zhentibean.getData().getSimulatedtestresults2();
                        list3 = (ArrayList) zhentibean.getData().getSimulatedtestresults3();
                        list4 = (ArrayList) zhentibean.getData().getSimulatedtestresults4();
                        list5 = (ArrayList) zhentibean.getData().getSimulatedtestresults5();
                        list6 = (ArrayList) zhentibean.getData().getSimulatedtestresults6();
                        list7 = (ArrayList) zhentibean.getData().getSimulatedtestresults7();
                        Log.e("报错异常信息", "*****22222");

                        // Concatenation order fixes the order on the card: if groups 1 and 3 hold
                        // 2 and 4 entries and the others are empty, list has 6 entries, group 1
                        // first.
                        list.addAll(list1);
                        list.addAll(list2);
                        list.addAll(list3);
                        list.addAll(list4);
                        list.addAll(list5);
                        Log.e("报错异常信息", "*****111111111111");

                        // A group that comes back null makes addAll throw; the catch below then
                        // shows the load-failure Toast and leaves the adapter unchanged.
                        list.addAll(list6);
                        list.addAll(list7);

                        Log.e("报错异常信息", "*****111111111111");


                        // Labels are added only for non-empty groups, in the same order as the
                        // concatenation. With the example above, dataList gets two labels, for
                        // groups 1 and 3, while list1 to list7 still hold all seven groups.
                        if (list1.size() > 0) {
                            dataList.add("阅读判断");
                        }
                        if (list2.size() > 0) {
                            dataList.add("阅读理解");
                        }
                        if (list3.size() > 0) {
                            dataList.add("概括大意");
                        }
                        if (list4.size() > 0) {
                            dataList.add("补全短文");
                        }
                        if (list5.size() > 0) {
                            dataList.add("阅读填空");
                        }
                        if (list6.size() > 0) {
                            dataList.add("完形填空");
                        }
                        if (list7.size() > 0) {
                            dataList.add("写作");
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // setDataLis swaps the adapter's data for the fresh lists;
                                // notifyDataSetChanged then redraws the card.
                                adapter.setDataLis(shijuanId, dataList, list, list1, list2, list3, list4, list5, list6, list7);
                                adapter.notifyDataSetChanged();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngJiLuBaoGaoActivity.this, ""+mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("报错异常信息", "*****" + e.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(EngJiLuBaoGaoActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            // A network failure shows a short message; the card stays empty.
            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EngJiLuBaoGaoActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}
