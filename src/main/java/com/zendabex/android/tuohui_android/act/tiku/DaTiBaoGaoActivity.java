/*
 * Shows an answer-sheet list grouped by question type, filled from a DatiKaListBean delivered
 * through EventBus rather than from the Intent. initData sets up the title bar, reads the Intent
 * type, and for type "2" also the fromtype value from the "bundle" extra. It then builds a
 * DaTiAdapter over empty lists and registers, which lets the sticky event arrive and replace the
 * headings and per-type lists. A FinishPager event posted while registered closes the screen, and
 * the floating button opens KeFuActivity.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.DatiKaListBean;
import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.FinishPager;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.DaTiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.KaoTiLianXiBean;
import com.zendabex.android.tuohui_android.bean.ListDataSave;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaTiBaoGaoActivity extends BaseActivity  {

    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuTab;

    @BindView(R.id.recy_datibaogao)
    RecyclerView recyBaoGao;
    @BindView(R.id.lld)
    LinearLayout ll;


    private DaTiAdapter adapter;


    private String type;



    ArrayList<String> zhuantiList = new ArrayList<>();
    ArrayList<EventKaotiList> panduanList = new ArrayList<>();

    ArrayList<EventKaotiList> jiedaList = new ArrayList<>();


    ArrayList<EventKaotiList> mulList = new ArrayList<>();
    ArrayList<EventKaotiList> singleList = new ArrayList<>();
    ArrayList<EventKaotiList> tianList = new ArrayList<>();
    ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> mList = new ArrayList<>();
    private SharedPreferences sp;
    private static final String key = "11234";
    /**
     * Defaults to "1" and is replaced only when the Intent type is "2"; it is read once, before
     * the adapter is built.
     */
    private String fromtype = "1";
    private ListDataSave dataSave;

    private SPHelper spHelper;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;;
    int listNum = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ti_bao_gao_lx;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitleColor(getResources().getColor(R.color.white));

        setTvTitle("答题卡");
        type = getIntent().getType();


        // Throws a NullPointerException here if the launching Intent has no type, so callers must
        // set one; for type "2" a "bundle" extra carrying fromtype is also required.
        if (type.equals("2")){
            fromtype = getIntent().getBundleExtra("bundle").getString("fromtype");
        }


        recyBaoGao.setLayoutManager(new LinearLayoutManager(this));
        // All five per-type lists and the heading list are still empty here; they are filled only
        // when eventB runs.
        adapter = new DaTiAdapter(this,fromtype,type, zhuantiList,singleList, mulList, tianList, jiedaList, panduanList);
        recyBaoGao.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Registering delivers any pending sticky DatiKaListBean to eventB straight away, on the
        // main thread, so the adapter and type must already be set.
        EventBus.getDefault().register(this);
      // The lld layout starts hidden and nothing in this class shows it again.
      ll.setVisibility(View.GONE);


        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DaTiBaoGaoActivity.this, KeFuActivity.class));
            }
        });


    }

    /**
     * Because the subscription is sticky, it also receives the last DatiKaListBean posted before
     * this activity registered. A heading is added only for a type with at least one question, in
     * the fixed order single, multiple, fill-in, answer, judgment. zhuantiList is cleared first, so
     * each delivery replaces the headings.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventB(DatiKaListBean userNameBean){
        zhuantiList.clear();
        if(userNameBean.getSingleList().size()>0){
            zhuantiList.add("单选题");
            Log.e("题型ID","单选题");
        }
        if(userNameBean.getMulList().size()>0){
            zhuantiList.add("多选题");
            Log.e("题型ID","多选题");
        }
        if(userNameBean.getTianList().size()>0){
            zhuantiList.add("填空题");
            Log.e("题型ID","填空题");
        }
        if(userNameBean.getJiedaList().size()>0){
            zhuantiList.add("解答题");
            Log.e("题型ID","解答题");
        }
        if( userNameBean.getPanduanList().size()>0){
            zhuantiList.add("判断题");
            Log.e("题型ID","判断题");
        }
        // The fields are pointed at the event's lists, while the adapter receives them directly in
        // setDataList; fromtype is not changed by an event.
        singleList = userNameBean.getSingleList();
        mulList = userNameBean.getMulList();
        panduanList = userNameBean.getPanduanList();
        jiedaList = userNameBean.getJiedaList();
        tianList = userNameBean.getTianList();

        adapter.setDataList(type,zhuantiList,userNameBean.getSingleList(),userNameBean.getMulList(),userNameBean.getTianList(),userNameBean.getJiedaList(),userNameBean.getPanduanList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Not sticky, so a FinishPager posted before this activity registered is not delivered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(FinishPager userNameBean){
        Log.e("多选题bug","22222");
        finish();
    }


}
