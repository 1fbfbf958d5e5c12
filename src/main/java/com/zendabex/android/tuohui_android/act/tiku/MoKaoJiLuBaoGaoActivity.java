/*
 * Shows the answer card for one mock-exam record. initData reads the paper id and time from the
 * intent's "timeBundle" extra and sets up a RecyclerView whose MoNiJiLuAdapter starts with empty
 * lists, then calls getKaoTi, which posts to Urls.getAnswerCard. On success the response is split
 * into five question groups, joined into one list and given one heading per non-empty group, then
 * pushed to the adapter on the UI thread. EventBus registration lets FinshPager or FinshBaoGao
 * events close the screen, and a sticky ListAnswerBean supplies the answers that the analysis
 * button passes on to ZhentiMoKaoActivity.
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
import com.zendabex.android.tuohui_android.adapter.MoNiJiLuAdapter;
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

public class MoKaoJiLuBaoGaoActivity extends BaseActivity {

    /**
     * Headings, one for each non-empty group, in the order the groups are checked in getKaoTi, so
     * it can hold zero to five entries.
     */
    ArrayList<String> dataList = new ArrayList<>();
    /**
     * Concatenation of list1 to list5 in that order; for example, groups of 3, 0 and 2 items with
     * the rest empty give 5 entries.
     */
    ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list = new ArrayList<>();
    /**
     * list1 to list5 hold the five result groups exactly as parsed, and each is paired with the
     * heading added for it in getKaoTi.
     */
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list1 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list2 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list3 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list4 = new ArrayList<>();
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list5 = new ArrayList<>();
    @BindView(R.id.recy_datibaogao)
    RecyclerView recyBaoGao;
    @BindView(R.id.tv_timujiexi)
    TextView tvTiMuJieXi;
    @BindView(R.id.tv_jixumokao)
    TextView tvJiXuMoKao;
    @BindView(R.id.tv_tijiao_chakan)
    TextView tvJiaoJuan;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuTab;
    private MoNiJiLuAdapter adapter;
    /**
     * Set only by the sticky ListAnswerBean event, and posted again as sticky when the analysis
     * button is clicked.
     */
    private ArrayList<AnswersBean> listBean;
    /**
     * Taken from the intent's type field, not from an extra, and handed to the adapter unchanged.
     */
    private String type;
    private int shijuanId;
    /**
     * Read from the "time" key and forwarded only by the analysis button.
     */
    private int sumbitTime;
    /**
     * Preferences file "appSeeting", read for the user id and written for Key.commitTemp.
     */
    private SPHelper spHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ti_bao_gao;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registration is what lets the @Subscribe methods receive events, and a ListAnswerBean
        // already posted as sticky is delivered at this point.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitleColor(getResources().getColor(R.color.white));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("答题卡");
        type = getIntent().getType();
        // The "timeBundle" extra must be present: getBundleExtra returns null without it, and
        // getInt would then throw.
        shijuanId = getIntent().getBundleExtra("timeBundle").getInt("id");
        sumbitTime = getIntent().getBundleExtra("timeBundle").getInt("time");
        recyBaoGao.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty field lists; getKaoTi later supplies new list
        // instances through setDataLis instead of filling these ones.
        adapter = new MoNiJiLuAdapter(this, type, shijuanId, list, dataList, list1, list2, list3, list4, list5);
        recyBaoGao.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        Log.e("收到消息", "sssssssssss");
        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        tvJiaoJuan.setVisibility(View.GONE);
        tvJiXuMoKao.setVisibility(View.GONE);
        tvTiMuJieXi.setVisibility(View.GONE);
        tvJiaoJuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tvTiMuJieXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the exam screen in mode "2" with the submit time, posting the answers as
                // sticky first so the next screen can receive them when it registers, then closes
                // this one.
                Intent intent = new Intent(MoKaoJiLuBaoGaoActivity.this, ZhentiMoKaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("sizeNum", "0");
                bundle.putInt("time", sumbitTime);
                intent.putExtra("ebookBundle", bundle);
                EventBus.getDefault().postSticky(new ListAnswerBean(listBean));
                startActivity(intent);
                finish();
            }
        });
        tvJiXuMoKao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the commitTemp flag before reopening the exam in mode "1", which passes
                // no time.
                spHelper.put(Key.commitTemp, false);
                Intent intent = new Intent(MoKaoJiLuBaoGaoActivity.this, ZhentiMoKaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("sizeNum", "0");
                intent.putExtra("ebookBundle", bundle);
                startActivity(intent);
                finish();
            }
        });
        getKaoTi();
    }

    /**
     * This handler and the next differ only in event type, and either one closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshPager finshPager) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshBaoGao finshPager) {
        finish();
    }

    /**
     * Sticky delivery means the answers arrive even if they were posted before this activity
     * registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(ListAnswerBean listAnswerBean) {
        this.listBean = listAnswerBean.getListAnswer();
    }

    /**
     * Posts userId (1 when none is stored), the paper id and type "1"; the callbacks touch the UI
     * only through runOnUiThread.
     */
    private void getKaoTi() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("id", shijuanId + "");
        hashMap.put("type", "1");
        Log.e("模拟考试考题大数据",  spHelper.getSharedPreference(Key.userid, 1) + "***" +shijuanId );
        NetUtils.getInstance().postDataAsynToNet(Urls.getAnswerCard, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so the same string is logged and then parsed.
                String res = response.body().string();
                Log.e("模拟考试考题大数据", res + "");
                try {
                    Log.e("考题练习大数据", res + "");
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Any state other than 200 shows the server's message and leaves the adapter
                    // unchanged.
                    if (state == 200) {
                        // Fresh lists are built here and handed to the adapter on the UI thread
                        // through setDataLis below.
                        list = new ArrayList<>();
                        dataList = new ArrayList<>();
                        MoKaoJiLuBean zhentibean = GsonUtil.GsonToBean(res, MoKaoJiLuBean.class);
                        // These casts expect Gson to have built ArrayList instances, and a null
                        // group fails at addAll; either failure is caught below and shows the
                        // load-failure toast.
                        list1 = (ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean>) zhentibean.getData().getSimulatedtestresults1();
                        list2 = (ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean>) zhentibean.getData().getSimulatedtestresults2();
                        list3 = (ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean>) zhentibean.getData().getSimulatedtestresults3();
                        list4 = (ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean>) zhentibean.getData().getSimulatedtestresults4();
                        list5 = (ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean>) zhentibean.getData().getSimulatedtestresults5();
                        list.addAll(list1);
                        list.addAll(list2);
                        list.addAll(list3);
                        list.addAll(list4);
                        list.addAll(list5);
                        // Only non-empty groups get a heading; for example, sizes 10, 0, 5, 0, 0
                        // give 15 items with headings for groups one and three.
                        if (list1.size() > 0) {
                            dataList.add("单选题");
                        }
                        if (list2.size() > 0) {
                            dataList.add("多选题");
                        }
                        if (list3.size() > 0) {
                            dataList.add("填空题");
                        }
                        if (list4.size() > 0) {
                            dataList.add("解答题");
                        }
                        if (list5.size() > 0) {
                            dataList.add("判断题");
                        }
                        // The fields were reassigned on the callback thread, and the adapter reads
                        // them only here, on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setDataLis(shijuanId, dataList, list, list1, list2, list3, list4, list5);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MoKaoJiLuBaoGaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MoKaoJiLuBaoGaoActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MoKaoJiLuBaoGaoActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

}
