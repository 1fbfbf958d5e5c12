/*
 * Shows the answer sheet of a mock exam. A RecyclerView lists the paper's questions grouped into
 * sections by question type, and three buttons lead to submitting the paper, reviewing the
 * questions or starting a new attempt. The paper id and time come from the launching Intent. The
 * question list and the user's answers arrive as sticky EventBus events once initData registers
 * the activity. The shared preference Key.commitTemp decides which buttons show and whether
 * leaving posts FinshMokao, and several finishing events close the screen, some only while that
 * flag is false.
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
import com.zendabex.android.tuohui_android.EventBean.MoNiListBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.MoNiDaTiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.dialog.CommitDialog;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoNiKaoBaoGaoActivity extends BaseActivity {
    @BindView(R.id.recy_datibaogao)
    RecyclerView recyBaoGao;
    @BindView(R.id.tv_timujiexi)
    TextView tvTiMuJieXi;
    @BindView(R.id.tv_jixumokao)
    TextView tvJiXuMoKao;
    @BindView(R.id.tv_tijiao_chakan)
    TextView tvJiaoJuan;
    @BindView(R.id.viewLeft)
    View viewLeft;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuTab;
    private String type;
    private MoNiDaTiAdapter adapter;
    /**
     * Section labels, one per question type present, in the order in which each type first
     * appears; eventBd fills it and the adapter reads it.
     */
    ArrayList<String> dataList = new ArrayList<>();
    /**
     * Per-type buckets of the questions in list, rebuilt together by eventBd; the adapter receives
     * these same list objects at construction, so clearing and refilling them keeps its references
     * valid.
     */
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> panduanList = new ArrayList();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> jiedaList = new ArrayList();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> mulList = new ArrayList();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> singleList = new ArrayList();
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> tianList = new ArrayList();
    /**
     * All questions of the paper; eventBd replaces this reference with the list from the event,
     * which is why it passes the new list to adapter.setDataLis and why the click handlers read
     * the field only when clicked.
     */
    ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> list = new ArrayList();
    int listNum=0;
    /**
     * Answers given so far, set by whichever sticky event, ListAnswerBean or MoNiListBean, was
     * delivered last; it is serialized on submit and forwarded on review.
     */
    private ArrayList<AnswersBean> listBean;
    private int shijuanId;
    private int sumbitTime;
    private SPHelper spHelper;
    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ti_bao_gao;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(MoNiKaoBaoGaoActivity.this, "appSeeting");
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitleColor(getResources().getColor(R.color.white));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("答题卡");

        // The mode is read from the Intent's type field rather than from an extra; "1" lets
        // commitTemp pick the buttons below, and any other value shows the review and continue
        // buttons.
        type = getIntent().getType();
        // Both values come from the "timeBundle" extra; a missing int key yields 0.
        shijuanId = getIntent().getBundleExtra("timeBundle").getInt("id");
        sumbitTime = getIntent().getBundleExtra("timeBundle").getInt("time");
        recyBaoGao.setLayoutManager(new LinearLayoutManager(MoNiKaoBaoGaoActivity.this));

        // The adapter starts with the still-empty lists and must exist before register below,
        // because registering on the main thread delivers pending sticky events at once, and
        // eventBd calls the adapter.
        adapter = new MoNiDaTiAdapter(MoNiKaoBaoGaoActivity.this,type,sumbitTime,list,dataList, singleList, mulList, tianList, jiedaList, panduanList);
        recyBaoGao.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().register(this);
        Log.e("收到消息","sssssssssss");
        // Only mode "1" with commitTemp false shows the submit button alone; every other
        // combination hides it and shows review and continue.
        if(type.equals("1")){
            boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
            if(commitTemp){
                tvJiaoJuan.setVisibility(View.GONE);
                tvJiXuMoKao.setVisibility(View.VISIBLE);
                tvTiMuJieXi.setVisibility(View.VISIBLE);

            }else {
                tvJiaoJuan.setVisibility(View.VISIBLE);
                tvJiXuMoKao.setVisibility(View.GONE);
                tvTiMuJieXi.setVisibility(View.GONE);

            }
        }else {
            tvJiaoJuan.setVisibility(View.GONE);
            tvJiXuMoKao.setVisibility(View.VISIBLE);
            tvTiMuJieXi.setVisibility(View.VISIBLE);

        }

        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });

        tvJiaoJuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listBean is serialized at click time, so the dialog gets the answers from the
                // latest event.
                String answerStr = JSON.toJSONString(listBean);
                CommitDialog tishiDialog = new CommitDialog( MoNiKaoBaoGaoActivity.this, R.style.MyDialogStyle,
                        list,sumbitTime,shijuanId,answerStr,listBean);
                tishiDialog.show();
            }
        });
        tvTiMuJieXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MoNiKaoBaoGaoActivity.this, ZhentiMoKaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("sizeNum", "0");
                bundle.putInt("time", sumbitTime);
                bundle.putInt("id", shijuanId);
                intent.putExtra("ebookBundle", bundle);
                // The questions and answers are reposted as a sticky event so the review screen
                // receives them when it registers; the sticky copy stays until it is removed or
                // replaced.
                EventBus.getDefault().postSticky(new MoNiListBean(list,listBean));
                if (((boolean) spHelper.getSharedPreference(Key.commitTemp, false))) {
                    EventBus.getDefault().post(new FinshMokao());
                }
                startActivity(intent);

            }
        });
        tvJiXuMoKao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are reset before the new attempt is launched, which gets no time or
                // id in its bundle.
                spHelper.put(Key.commitTemp, false);
                spHelper.put(Key.startExam, false);
                if (((boolean) spHelper.getSharedPreference(Key.commitTemp, false))) {
                    EventBus.getDefault().post(new FinshMokao());
                }
                Intent intent=new Intent(MoNiKaoBaoGaoActivity.this, ZhentiMoKaoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("sizeNum", "0");
                intent.putExtra("ebookBundle", bundle);
                startActivity(intent);

                // FinshMokao is posted unconditionally here before this screen closes.
                EventBus.getDefault().post(new FinshMokao());
                finish();
            }
        });
        // The title-bar view and the hardware back key in onKeyDown follow one rule: post
        // FinshMokao only when commitTemp is true, then close.
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((boolean) spHelper.getSharedPreference(Key.commitTemp, false))) {
                    EventBus.getDefault().post(new FinshMokao());
                }

                finish();
            }
        });
     }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && ((boolean) spHelper.getSharedPreference(Key.commitTemp, false))) {
            EventBus.getDefault().post(new FinshMokao());
        }

        // Returning the superclass result keeps normal back handling, so the activity still
        // finishes after the event is posted.
        return super.onKeyDown(keyCode, event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshPager finshPager) {
        boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
        if(!commitTemp){
            finish();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFin(FishNum finshPager) {
            finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshBaoGao finshPager) {
        boolean commitTemp = (boolean) spHelper.getSharedPreference(Key.commitTemp, false);
        if(!commitTemp){
            finish();
        }

    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventB(ListAnswerBean bean) {
        listBean = bean.getListAnswer();
        Log.e("收到消息","listBean"+listBean.size());
    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventBd(MoNiListBean bean) {
        // One flag per type makes sure each section label is added only once, at the first
        // question of that type.
        int singTemp=0;
        int mulTemp=0;
        int tianTemp=0;
        int jiedaTemp=0;
        int panduanTemp=0;
        listBean = bean.getListAnswer();
        Log.e("收到消息","listBean"+listBean.size());
                // Clearing instead of reallocating keeps the list objects the adapter already
                // holds.
                dataList.clear();
                singleList.clear();
                mulList.clear();
                tianList.clear();
                jiedaList.clear();
                panduanList.clear();
                Log.e("收到消息", "frfffffff");
                list = (ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean>) bean.getListKaoti();
                Log.e("收到消息", "frfffffff" + list.size());

                // Example: type ids 2, 1, 2 give mulList two questions and singleList one, and
                // dataList gets the type-2 label followed by the type-1 label; an id outside 1 to
                // 5 matches no case and stays only in list.
                for (int i = 0; i < list.size(); i++) {
                    switch (list.get(i).getItembankquestiontypeId()) {
                        case 1:

                            singleList.add(list.get(i));
                            if (singTemp == 0) {
                                singTemp = 1;
                                dataList.add("单选题");
                            }
                            break;

                        case 2:
                            mulList.add(list.get(i));
                            if (mulTemp == 0) {
                                mulTemp = 1;
                                dataList.add("多选题");
                            }
                            break;

                        case 3:
                            tianList.add(list.get(i));
                            if (tianTemp == 0) {
                                tianTemp = 1;
                                dataList.add("填空题");
                            }
                            break;
                        case 4:
                            jiedaList.add(list.get(i));
                            if (jiedaTemp == 0) {
                                jiedaTemp = 1;
                                dataList.add("解答题");
                            }
                            break;
                        case 5:
                            panduanList.add(list.get(i));
                            if (panduanTemp == 0) {
                                panduanTemp = 1;
                                dataList.add("判断题");
                            }
                            break;
                    }
                }
                // The adapter is refreshed once, after the loop, also for an empty question list.
                /**设置Adapter*/
                adapter.setDataLis(sumbitTime,dataList, list, singleList, mulList, tianList, jiedaList, panduanList);
                adapter.notifyDataSetChanged();

    }
}
