/*
 * Shows the answer-sheet report for an English mock exam. The question list and the answer list
 * arrive as sticky EventBus events, and eventBd sorts the questions by questionclass 1–7 into
 * per-type lists plus a list of section titles, which it hands to EngMoNiDaTiAdapter. The intent
 * type and the saved commitTemp flag in the "appSeeting" preferences decide whether the submit
 * button or the analysis and continue buttons are shown. Submit opens CommitEngDialog with the
 * answers as JSON, analysis re-posts both lists as sticky events before opening EngMoKaoActivity,
 * and continue resets the saved flags and opens EngMokaoZhangActivity. Several non-sticky events
 * and back navigation close this screen or post FinshMokao, depending on commitTemp.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zendabex.android.tuohui_android.EventBean.FinshBaoGao;
import com.zendabex.android.tuohui_android.EventBean.FinshMokao;
import com.zendabex.android.tuohui_android.EventBean.FinshPager;
import com.zendabex.android.tuohui_android.EventBean.FishNum;
import com.zendabex.android.tuohui_android.EventBean.ListAnswerBean;
import com.zendabex.android.tuohui_android.EventBean.MoNiKaoListBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.EngMoNiDaTiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.dialog.CommitEngDialog;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 英语答题报表
 */

public class EngBaoGaoActivity extends BaseActivity {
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
    private SPHelper spHelper;
    private String type;
    private int time;
    /**
     * Answer list, set only by eventB; it stays null until a ListAnswerBean is delivered, and
     * submit and analysis read it as it is at click time.
     */
    private ArrayList<AnswersBean> listBean;
    private int shijuanId;
    private EngMoNiDaTiAdapter adapter;
    @BindView(R.id.viewLeft)
    View viewLeft;
    /**
     * Section titles, one per question type present, in the order each type first appears in list.
     */
    ArrayList<String> dataList = new ArrayList<>();
    /**
     * Per-type buckets; eventBd clears and refills them in place, so the adapter's references to
     * them stay valid.
     */
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> xiezuoList = new ArrayList<>();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> wanxingList = new ArrayList<>();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> tiankongList = new ArrayList<>();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> buquanList = new ArrayList<>();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> yLijieList = new ArrayList<>();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> yPanduanList = new ArrayList<>();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> gaikuoList = new ArrayList<>();
    /**
     * Full question list; eventBd replaces this reference rather than filling it, so the adapter
     * must be given the new one.
     */
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> list = new ArrayList<>();
    int listNum = 0;
    private String name;

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("答题卡");
        // The intent's MIME-type field is used as a mode flag; only "1" leads to the commitTemp
        // check below.
        type = getIntent().getType();
        // The caller must supply a "timeBundle" extra holding time, id and name; without it
        // getBundleExtra returns null and these reads throw.
        time = getIntent().getBundleExtra("timeBundle").getInt("time");
        shijuanId = getIntent().getBundleExtra("timeBundle").getInt("id");
        name = getIntent().getBundleExtra("timeBundle").getString("name");
        recyBaoGao.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the still-empty lists so that it exists before sticky events
        // are delivered.
        adapter = new EngMoNiDaTiAdapter(this, time, type, list, dataList, yPanduanList, yLijieList, gaikuoList, buquanList, tiankongList, wanxingList, xiezuoList);
        recyBaoGao.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // EventBus delivers any sticky ListAnswerBean or MoNiKaoListBean already posted during
        // this call, so the adapter must already exist when they arrive.
        EventBus.getDefault().register(this);
        Log.e("收到消息", "sssssssssss");

        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EngBaoGaoActivity.this, KeFuActivity.class));
            }
        });
        // Example: type "1" with commitTemp false shows only the submit button; any other type, or
        // a saved commit, shows analysis and continue instead.
        if (type.equals("1")) {
            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);

            //已提交
            if (commitTemp) {
                tvJiaoJuan.setVisibility(View.GONE);
                tvJiXuMoKao.setVisibility(View.VISIBLE);
                tvTiMuJieXi.setVisibility(View.VISIBLE);
            }
            //未提交
            else {
                tvJiaoJuan.setVisibility(View.VISIBLE);
                tvJiXuMoKao.setVisibility(View.GONE);
                tvTiMuJieXi.setVisibility(View.GONE);
            }
        } else {
            tvJiaoJuan.setVisibility(View.GONE);
            tvJiXuMoKao.setVisibility(View.VISIBLE);
            tvTiMuJieXi.setVisibility(View.VISIBLE);
        }


        // Back arrow: after a submitted exam it also posts FinshMokao so that subscribers to that
        // event can close, then finishes this screen either way.
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
                if (commitTemp) {
                    EventBus.getDefault().post(new FinshMokao());
                }
                finish();
            }
        });


        tvJiaoJuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answerStr = JSON.toJSONString(listBean);
                // The dialog gets a fresh MoNiKaoListBean around the current list, plus the time,
                // paper id, answer JSON and name.
                CommitEngDialog tishiDialog = new CommitEngDialog(EngBaoGaoActivity.this, R.style.MyDialogStyle, new MoNiKaoListBean(list), time, shijuanId, answerStr, name);
                tishiDialog.show();
            }
        });

        tvTiMuJieXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EngBaoGaoActivity.this, EngMoKaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", shijuanId+"");
                bundle.putString("type", "2");
                bundle.putString("sizeNum", "0");
                bundle.putString("name", name);
                bundle.putInt("time",time);
                intent.putExtra("ebookBundle", bundle);
                // Both lists are posted sticky before startActivity, so they are already held by
                // EventBus when the opened activity registers.
                EventBus.getDefault().postSticky(new MoNiKaoListBean(list));//发送list提醒。
                EventBus.getDefault().postSticky(new ListAnswerBean(listBean));//发送list提醒。
                startActivity(intent);

            }
        });

        tvJiXuMoKao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both saved flags are reset to false before the chapter screen opens, and this
                // screen then closes after posting FinshMokao.
                spHelper.put(Key.commitTemp,false);
                spHelper.put(Key.startExam,false);
                Intent intent = new Intent(EngBaoGaoActivity.this, EngMokaoZhangActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("type", "1");
                bundle.putString("bookname", "");
                bundle.putString("titleType", "6");
                bundle.putString("isCollection", "0");
                bundle.putString("name", name);
                intent.putExtra("ebookBundle", bundle);
                startActivity(intent);
                EventBus.getDefault().post(new FinshMokao());
                finish();

            }
        });
    }

    /**
     * Closes on FinshPager only while the exam is not submitted; a submitted report stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshPager finshPager) {
        boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
        if (!commitTemp) {
            finish();
        }
    }

    /**
     * Same rule as the FinshPager handler, for FinshBaoGao.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshBaoGao finshPager) {
        boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
        if (!commitTemp) {
            finish();
        }
    }

    /**
     * Closes on FishNum whatever the commitTemp flag says.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFin(FishNum finshPager) {
        finish();
    }

    /**
     * Runs for any key, not only back; when submitted it posts FinshMokao, and it always defers to
     * super so the default back handling still closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
        if (commitTemp) {
            EventBus.getDefault().post(new FinshMokao());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sticky, so an answer list posted before this activity registered is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(ListAnswerBean bean) {
        listBean = bean.getListAnswer();
    }

    /**
     * Buckets are cleared first so that a repeated delivery does not add duplicates. Example:
     * classes [2, 2, 1, 7] give two items in yLijieList and one each in yPanduanList and
     * xiezuoList, and dataList becomes ["阅读理解", "阅读判断", "写作"]. A class outside 1–7 matches no
     * case, so it stays in list but gets no bucket or title.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBd(MoNiKaoListBean bean) {

        dataList.clear();
        yPanduanList.clear();
        yLijieList.clear();
        gaikuoList.clear();
        buquanList.clear();
        tiankongList.clear();
        wanxingList.clear();
        xiezuoList.clear();
        // The adapter still points at the old list after this line, which is why setDataLis below
        // passes the new one.
        list = (ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean>) bean.getListKaoti();

        // One flag per type, set on the first question of that type so its title is added only
        // once.
        int singTemp = 0;
        int mulTemp = 0;
        int tianTemp = 0;
        int jiedaTemp = 0;
        int panduanTemp = 0;
        int wanxingTemp = 0;
        int xiezuoTemp = 0;
        //按题型分组，每种题型只添加一次标题
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getQuestionclass()) {
                case 1:
                    yPanduanList.add(list.get(i));
                    if (singTemp == 0) {
                        singTemp = 1;
                        dataList.add("阅读判断");
                    }
                    break;
                case 2:
                    yLijieList.add(list.get(i));
                    if (mulTemp == 0) {
                        mulTemp = 1;
                        dataList.add("阅读理解");
                        Log.e("收到消息", "提醒类型:" + list.get(i).getQuestionclass());
                    }
                    break;
                case 3:
                    gaikuoList.add(list.get(i));
                    if (tianTemp == 0) {
                        tianTemp = 1;
                        dataList.add("概括大意");
                        Log.e("收到消息", "提醒类型:" + list.get(i).getQuestionclass());
                    }
                    break;
                case 4:
                    buquanList.add(list.get(i));
                    if (jiedaTemp == 0) {
                        jiedaTemp = 1;
                        dataList.add("补全短文");
                        Log.e("收到消息", "提醒类型:" + list.get(i).getQuestionclass());
                    }
                    break;
                case 5:
                    tiankongList.add(list.get(i));
                    if (panduanTemp == 0) {
                        panduanTemp = 1;
                        dataList.add("阅读填空");
                        Log.e("收到消息", "提醒类型:" + list.get(i).getQuestionclass());
                    }
                    break;
                case 6:
                    wanxingList.add(list.get(i));
                    if (wanxingTemp == 0) {
                        wanxingTemp = 1;
                        dataList.add("完形填空");
                        Log.e("收到消息", "提醒类型:" + list.get(i).getQuestionclass());
                    }
                    break;
                case 7:
                    xiezuoList.add(list.get(i));
                    if (xiezuoTemp == 0) {
                        xiezuoTemp = 1;
                        dataList.add("写作");
                    }
                    break;
            }
        }
        // The adapter is refreshed once, after the loop, also for an empty list.
        adapter.setDataLis(time, list, dataList, yPanduanList, yLijieList, gaikuoList, buquanList, tiankongList, wanxingList, xiezuoList);
        adapter.notifyDataSetChanged();


    }


    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ti_bao_gao;
    }

}
