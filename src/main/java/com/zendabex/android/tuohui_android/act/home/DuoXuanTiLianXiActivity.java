/*
 * Shows a horizontally paged list of multiple-choice practice questions with a "current / total"
 * counter, and opens the answer report screen with a question list passed over EventBus. initData
 * sets up the title bar and registers with EventBus. It gives the RecyclerView a horizontal layout
 * manager and a PagerSnapHelper, so each swipe lands on exactly one card. A scroll listener copies
 * the first visible position into adapterNowPos and the counter. An intent type of "1" is passed
 * to the adapter and also makes the list jump to the index carried in the intent's flags.
 */
package com.zendabex.android.tuohui_android.act.home;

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
import com.zendabex.android.tuohui_android.act.tiku.DaTiBaoGaoActivity;
import com.zendabex.android.tuohui_android.adapter.DuoXuanAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DuoXuanTiLianXiActivity extends BaseActivity {

    @BindView(R.id.tv_kaoti_yida)
    TextView tvMoNiYiDa;

    @BindView(R.id.tv_kaoti_zongshu)
    TextView tvMoNiYiZongShu;

    @BindView(R.id.recy_kaoti)
    HorizonSlideRecycleView recyKaoTi;

    private DuoXuanAdapter adapterKaoTi;

    /**
     * Given to the adapter as the same list object; the total counter reads its size only once,
     * during initData.
     */
    ArrayList<KaoShiBean> listData = new ArrayList<>();
    /**
     * Zero-based index of the first visible card, rewritten on every scroll callback.
     */
    private int adapterNowPos;
    /**
     * Intent type string: "1" selects the jump-to-position path in initData and is also handed to
     * the adapter.
     */
    private String type;

    private ArrayList<EventKaotiList> questionList;
    private SPHelper spHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_duoxuan_ti_lian_xi;
    }

    @OnClick({R.id.ll_datika, R.id.ll_shoucang})
    public void clicview(View view) {
        switch (view.getId()) {
            case R.id.ll_datika:
                Intent intent = new Intent(DuoXuanTiLianXiActivity.this, DaTiBaoGaoActivity.class);
                // The type slot of the intent carries the plain flag "1" to the report screen, the
                // same slot initData reads on this screen.
                intent.setType("1");

                //测试数据
                EventKaotiList beanTest = new EventKaotiList();
                beanTest.setTihao(1);
                EventKaotiList beanTest2 = new EventKaotiList();
                beanTest2.setTihao(2);
                EventKaotiList beanTest3 = new EventKaotiList();
                beanTest3.setTihao(3);

                questionList = new ArrayList<>();
                questionList.add(beanTest);
                questionList.add(beanTest2);
                questionList.add(beanTest3);

                // A sticky post keeps this list as the latest event of its type, so the report
                // activity still receives it when it subscribes after being started.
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
        // Registration makes the eventB subscriber reachable; EventBus throws if the same instance
        // is registered twice.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("考题练习");
        // Shows the total as "/N", e.g. "/3" for three questions, next to the current number.
        tvMoNiYiZongShu.setText("/" + listData.size());
        // Default params of full width and wrapped height make each card span the page width that
        // PagerSnapHelper snaps to.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyKaoTi.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when nothing is visible, which makes the counter show "0"; after
                // swiping to the third card it returns 2 and the counter shows "3".
                adapterNowPos = l.findFirstVisibleItemPosition();
                l.getItemCount();
                tvMoNiYiDa.setText("" + (adapterNowPos + 1));
            }
        });
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyKaoTi.setLayoutManager(llCengci);
        // Keeps only one off-screen card view cached for reuse.
        recyKaoTi.setItemViewCacheSize(1);
        adapterKaoTi = new DuoXuanAdapter(DuoXuanTiLianXiActivity.this, listData, type);
        recyKaoTi.setAdapter(adapterKaoTi);
        //设置滑动像卡片一样
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Once attached, each fling settles so that a single card is centred.
        snapHelper.attachToRecyclerView(recyKaoTi);
        adapterKaoTi.notifyDataSetChanged();

        if (type != null && type.equals("1")) {
            Log.e("打印数据", "*****走了没");
            // The intent's flags are read as a zero-based card index, e.g. flags 4 jumps straight
            // to the fifth card without animation.
            recyKaoTi.scrollToPosition(getIntent().getFlags());
        }
    }

    //滑动到指定位置
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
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
