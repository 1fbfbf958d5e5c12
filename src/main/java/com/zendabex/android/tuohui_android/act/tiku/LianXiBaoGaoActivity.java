/*
 * Answer-card screen that waits for a sticky DatiKaListBean, turns its five question lists into
 * section titles and hands everything to DaTiAdapter. initData builds the adapter over empty lists
 * before registering with EventBus, because registering delivers a pending sticky event at once
 * and eventB then calls adapter methods. A FinishPager event closes the screen while it is
 * registered, and the floating button opens KeFuActivity.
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

/**
 * 描述；答题卡接受数据处理页面
 */
public class LianXiBaoGaoActivity extends BaseActivity {

    private SharedPreferences sp;

    private SPHelper spHelper;

    private ListDataSave dataSave;

    private String type;
    @BindView(R.id.recy_datibaogao)
    RecyclerView recyBaoGao;
    @BindView(R.id.lld)
    LinearLayout ll;
    private static final String key = "11234";
    private DaTiAdapter adapter;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuTab;


    /**
     * Section titles in display order; the adapter receives this same instance, and eventB refills
     * it in place.
     */
    ArrayList<String> zhuantiList = new ArrayList<>();
    ArrayList<EventKaotiList> panduanList = new ArrayList<>();
    ArrayList<EventKaotiList> jiedaList = new ArrayList<>();
    ArrayList<EventKaotiList> mulList = new ArrayList<>();
    ArrayList<EventKaotiList> singleList = new ArrayList<>();
    ArrayList<EventKaotiList> tianList = new ArrayList<>();
    ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> mList = new ArrayList<>();

    int listNum = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ti_bao_gao;
    }


    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitleColor(getResources().getColor(R.color.white));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("答题卡");

        type = getIntent().getType();

        recyBaoGao.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DaTiAdapter(this, "1", type, zhuantiList, singleList, mulList, tianList, jiedaList, panduanList);
        recyBaoGao.setAdapter(adapter);
        // The adapter must exist before the register call below, because a sticky DatiKaListBean
        // that was already posted reaches eventB during registration, on this main thread.
        adapter.notifyDataSetChanged();
        //订阅事件
        EventBus.getDefault().register(this);


        // The lld layout stays hidden on this screen whatever data arrives.
        ll.setVisibility(View.GONE);

        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LianXiBaoGaoActivity.this, KeFuActivity.class);
                startActivity(intent);
            }
        });
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventB(DatiKaListBean userNameBean) {
        // Cleared first, so a repeated delivery does not duplicate titles.
        zhuantiList.clear();
        // Titles keep a fixed order and appear only for nonempty lists; for example, sizes single
        // 2, mul 0, tian 0, jieda 1 and panduan 0 give 单选题 then 解答题.
        if (userNameBean.getSingleList().size() > 0) {
            zhuantiList.add("单选题");
            Log.e("题型ID", "单选题");
        }
        if (userNameBean.getMulList().size() > 0) {
            zhuantiList.add("多选题");
            Log.e("题型ID", "多选题");
        }
        if (userNameBean.getTianList().size() > 0) {
            zhuantiList.add("填空题");
            Log.e("题型ID", "填空题");
        }
        if (userNameBean.getJiedaList().size() > 0) {
            zhuantiList.add("解答题");
            Log.e("题型ID", "解答题");
        }
        if (userNameBean.getPanduanList().size() > 0) {
            zhuantiList.add("判断题");
            Log.e("题型ID", "判断题");
        }
        // The fields now point at the event's own lists, while the adapter was built with the
        // original empty ones; that is why setDataList passes the new lists explicitly.
        singleList = userNameBean.getSingleList();
        mulList = userNameBean.getMulList();
        panduanList = userNameBean.getPanduanList();
        jiedaList = userNameBean.getJiedaList();
        tianList = userNameBean.getTianList();

        adapter.setDataList(type, zhuantiList, userNameBean.getSingleList(), userNameBean.getMulList(),
                userNameBean.getTianList(), userNameBean.getJiedaList(), userNameBean.getPanduanList());
        adapter.notifyDataSetChanged();
    }


    /**
     * This subscription is not sticky, so only a FinishPager posted while this screen is
     * registered closes it; one posted earlier is not replayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(FinishPager userNameBean) {
        Log.e("多选题bug", "22222");
        finish();
    }

}
