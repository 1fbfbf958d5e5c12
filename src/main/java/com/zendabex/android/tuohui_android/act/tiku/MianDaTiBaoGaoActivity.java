/*
 * Answer-card screen backed by MianDaTiAdapter. A sticky MianDatiKaListBean supplies five lists,
 * and only getSingleList decides the section title, 单选题. The adapter is built over empty lists
 * before EventBus registration, since registering can deliver a pending sticky event straight into
 * eventB, which calls the adapter. The floating button opens KeFuActivity through startAct.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.FinishMianFei;
import com.zendabex.android.tuohui_android.EventBean.MianDatiKaListBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.MianDaTiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述；答题卡接受数据处理页面
 */
public class MianDaTiBaoGaoActivity extends BaseActivity {

    private SPHelper spHelper;

    private String type;
    @BindView(R.id.recy_datibaogao)
    RecyclerView recyBaoGao;
    private MianDaTiAdapter adapter;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuTab;


    /**
     * Section titles; the adapter receives this instance, and eventB refills it in place.
     */
    ArrayList<String> zhuantiList = new ArrayList<>();
    ArrayList<EventKaotiList> panduanList = new ArrayList<>();
    ArrayList<EventKaotiList> jiedaList = new ArrayList<>();
    ArrayList<EventKaotiList> mulList = new ArrayList<>();
    ArrayList<EventKaotiList> tianList = new ArrayList<>();
    /**
     * Typed as KaoShiBean, unlike the other lists, to match what MianDatiKaListBean.getSingleList
     * returns and is assigned from.
     */
    private ArrayList<KaoShiBean> singleList = new ArrayList<>();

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
        setTvTitleColor(getResources().getColor(R.color.white));
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("答题卡");

        type = getIntent().getType();

        recyBaoGao.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MianDaTiAdapter(this, type, zhuantiList, singleList, mulList, tianList, jiedaList, panduanList);
        recyBaoGao.setAdapter(adapter);
        // Adapter first, then register: a pending sticky MianDatiKaListBean reaches eventB during
        // the register call on this thread.
        adapter.notifyDataSetChanged();
        //订阅事件
        EventBus.getDefault().register(this);


        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(MianDatiKaListBean userNameBean) {

        // Cleared so a repeated delivery yields at most one title.
        zhuantiList.clear();

        // Only singleList decides the titles. Five single items give just 单选题, whatever the other
        // counts are. An empty singleList gives no titles, though all five lists are still passed
        // on.
        if (userNameBean.getSingleList().size() > 0) {
            zhuantiList.add("单选题");
        }

        Log.e("信息输出ssss", "单选题singleList" + userNameBean.getSingleList().size());
        // The fields are repointed at the event's lists while the adapter still holds the
        // originals, so setDataList below hands over the new ones.
        singleList = userNameBean.getSingleList();
        mulList = userNameBean.getMulList();
        panduanList = userNameBean.getPanduanList();
        jiedaList = userNameBean.getJiedaList();
        tianList = userNameBean.getTianList();

        adapter.setDataList(zhuantiList, userNameBean.getSingleList(), userNameBean.getMulList(),
                userNameBean.getTianList(), userNameBean.getJiedaList(), userNameBean.getPanduanList());
        adapter.notifyDataSetChanged();
    }


    /**
     * A FinishMianFei event posted while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventc(FinishMianFei userNameBean) {
        finish();
    }

}
