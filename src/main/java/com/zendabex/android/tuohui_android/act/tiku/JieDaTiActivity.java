/*
 * Shows exam questions one per page in a horizontal, snapping list and keeps a current-question
 * counter in step as the user swipes. initData sets up the title bar, registers with EventBus, and
 * builds the layout manager, adapter and snap helper over listData. When the intent type is "1",
 * it jumps to the question index carried in the intent flags. Tapping the answer card posts a
 * sticky list of question numbers and opens DaTiBaoGaoActivity, which can still read that list
 * after it starts. MoveToPosition is a standalone static helper for scrolling a list to a given
 * index.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.KaoTiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：解答题考题练习
 */
public class JieDaTiActivity extends BaseActivity {
    @BindView(R.id.tv_kaoti_yida)
    TextView tvMoNiYiDa;
    @BindView(R.id.tv_kaoti_zongshu)
    TextView tvMoNiYiZongShu;
    @BindView(R.id.recy_kaoti)
    HorizonSlideRecycleView recyKaoTi;
    private KaoTiAdapter adapterKaoTi;
    //第几题
    private int adapterNowPos;
    private SPHelper spHelper;
    /**
     * Intent type used as a mode flag rather than a MIME type; "1" makes initData scroll to the
     * page named by the intent flags.
     */
    private String type;
    private ArrayList<EventKaotiList> questionList;
    /**
     * The single list instance handed to KaoTiAdapter; the total counter also reads its size.
     */
    ArrayList<KaoShiBean> listData = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_kao_ti_lian_xi;
    }

    /**
     * Receives clicks from both ll_datika and ll_shoucang, but only ll_datika has a case in this
     * switch.
     */
    @OnClick({R.id.ll_datika, R.id.ll_shoucang})
    public void clicview(View view) {
        switch (view.getId()) {
            //答题卡
            case R.id.ll_datika:
                Intent intent = new Intent(this, DaTiBaoGaoActivity.class);
                // The mode "1" travels as the intent type, the same channel this activity reads
                // its own mode from in initData.
                intent.setType("1");
                EventKaotiList bean1 = new EventKaotiList();
                bean1.setTihao(1);
                EventKaotiList bean2 = new EventKaotiList();
                bean2.setTihao(2);
                EventKaotiList bean3 = new EventKaotiList();
                bean3.setTihao(3);
                // Each tap builds a fresh list numbered 1, 2 and 3 and assigns it to questionList,
                // so repeated taps post equal lists instead of growing one.
                questionList = new ArrayList<>();
                questionList.add(bean1);
                questionList.add(bean2);
                questionList.add(bean3);
                // postSticky keeps this list as the latest ArrayList event, so a subscriber that
                // registers after startActivity still receives it.
                EventBus.getDefault().postSticky(questionList);
                startActivity(intent);
                break;
        }


    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");

        type = getIntent().getType();
        if ("1".equals(type)) {
        }
        // Registration lets eventB receive UserNameBean posts on the main thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("考题练习");
        // The total is written once from listData's size at this moment, and nothing here rewrites
        // it later; an empty list shows "/0".
        tvMoNiYiZongShu.setText("/" + listData.size());


        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //子View默认宽度占满，高度自适应
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };


        //获取当前位置
        recyKaoTi.setOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动发生改变
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取第一个可见view的位置
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With no items, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
                // (-1), so the counter reads "0"; on the third page it returns 2 and the counter
                // reads "3".
                adapterNowPos = linearLayoutManager.findFirstVisibleItemPosition();
                //获得最大i也就是 position的最大取值
                int max = linearLayoutManager.getItemCount();
                tvMoNiYiDa.setText("" + (adapterNowPos + 1));
            }
        });


        // Horizontal orientation plus the full-width item params above make each question one
        // screen wide, which gives PagerSnapHelper whole pages to settle on.
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyKaoTi.setLayoutManager(llCengci);
        //预加载个数
        recyKaoTi.setItemViewCacheSize(1);
        adapterKaoTi = new KaoTiAdapter(this, listData, type);
        recyKaoTi.setAdapter(adapterKaoTi);
        //按页吸附滑动
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // After a swipe or fling, the list settles on a single page, and onScrolled updates the
        // counter while it moves.
        snapHelper.attachToRecyclerView(recyKaoTi);
        adapterKaoTi.notifyDataSetChanged();

        // Only in mode "1" does the list jump, to the zero-based index in the intent flags; for
        // example, flags 4 opens on the fifth question.
        if (type != null) {
            if (type.equals("1")) {
                Log.e("打印数据", "*****走了没");
                //移动到Intent flags指定的题号
                recyKaoTi.scrollToPosition(getIntent().getFlags());
            }
        }
    }

    /**
     * 指定移动位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // The target n is compared with the visible range. At or before the first visible item, or
        // past the last, it falls back to scrollToPosition. Inside the range, it scrolls
        // vertically by that child's top offset; for example, first 2, last 4 and n 3 take child
        // 1.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }
}
