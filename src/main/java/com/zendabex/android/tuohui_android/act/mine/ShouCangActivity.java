/*
 * Shows the user's collected items in one vertical list that a horizontal title strip switches
 * between three tabs, and loads each tab from its own POST endpoint in pages of 30. titleType
 * picks the tab and page tracks the highest page requested for it. Tab clicks, pull-to-refresh,
 * onResume and the scroll-to-bottom check all call the loader that matches titleType. Each loader
 * parses the reply on the network thread, then on the UI thread drops it if the tab has changed or
 * its page is above page; otherwise it replaces or extends listJiangyi and redraws the adapter.
 * Item clicks open a detail screen whose bundle depends on the active tab.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;
import com.zendabex.android.tuohui_android.act.home.FaQiTiwenActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiKuJieShaoActivity;
import com.zendabex.android.tuohui_android.adapter.LiebiaoTitleAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.ShoucangAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ShouCangBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.LoadingDialog;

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

public class ShouCangActivity extends BaseActivity {

    /**
     * Horizontal strip of tab names, filled from titleList; tapping a name switches titleType and
     * reloads the list.
     */
    @BindView(R.id.recy_zixun_heng)
    RecyclerView recyclerViewHeng;
    /**
     * Vertical list of collected items backed by listJiangyi; its scroll listener triggers loading
     * of the next page.
     */
    @BindView(R.id.recy_zixun_shu)
    RecyclerView recyclerViewShu;


    //语音图片
    @BindView(R.id.tvMsgCounts)
    public TextView	tvVoice;


    //刷新控件
    @BindView(R.id.near_srl)
    SwipeRefreshLayout swipeRefreshLayout;


    //咨询icon
    @BindView(R.id.zixun_info_fab)
    ImageView ivMineInfo;
    private LoadingDialog loadingdialog;

    /**
     * Tab labels in display order; a label's index is the position the strip's click listener
     * receives, and it becomes titleType.
     */
    ArrayList<String> titleList = new ArrayList<>();

    private LiebiaoTitleAdapter adapterChangwen;
    private ShoucangAdapter adapter;
    /**
     * Highest page requested for the active tab, starting at 1. Tab switches, refresh and onResume
     * reset it to 1, scroll paging increments it, and onLoadFailed steps it back when the failed
     * request was the latest. Every loader compares its reply's page against it.
     */
    private int page =1;
    /**
     * Created on the main thread, so handleMessage runs there. Every successful or failed load
     * sends 0x0101 to stop the pull-to-refresh spinner. The isRefreshing check makes the message
     * harmless when no refresh is active.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0x0101:
                    //刷新成功
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };
    /**
     * Backing list for the vertical adapter. Every tab's loader replaces or appends into this same
     * list, so it holds whatever the last accepted reply for the active tab wrote.
     */
    List<ShouCangBean.DataBeanX.DataBean> listJiangyi= new ArrayList<>();
    private SPHelper spHelper;
    /**
     * Active tab: 0 for handouts, 1 for exam points, 2 for exam questions. It selects the loader
     * and the item click target, and each reply checks it so that replies for another tab are
     * ignored.
     */
    private int titleType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zixun_list;
    }

    @Override
    protected void initData() {
        super.setStatusBarFullTransparent();
        // Preferences file from which every request reads the user id, with a default of 0 when
        // none is stored.
        spHelper = new SPHelper(this,"appSeeting");
        EventBus.getDefault().register(this);//注册
        setTiltleBarVisibility(true,true,false,false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("收藏夹");

        titleList.add("讲义");
        titleList.add("考点");
        titleList.add("考题");

        recyclerViewShu.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over listJiangyi itself, so the loaders change that list in place
        // and then call setDataList and notifyDataSetChanged.
        adapter = new ShoucangAdapter(ShouCangActivity.this,listJiangyi);
        recyclerViewShu.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tab 2 opens TiKuJieShaoActivity, and tabs 0 and 1 open BookJieShaoActivity.
                // Every branch passes the row's bookId as id and isCollection "1" inside the
                // "ebookBundle" extra. position indexes listJiangyi directly, so the adapter must
                // be showing this list.
                if (titleType  == 2) {
                    Intent intent = new Intent(ShouCangActivity.this, TiKuJieShaoActivity.class);
                    Bundle bundle = new Bundle();
                    intent.setType("1");
                    bundle.putString("kaotiType","2");
                    bundle.putString("lianxiType","1");
                    bundle.putString("titleType", "");
                    bundle.putString("id", "" + listJiangyi.get(position).getBookId());
                    bundle.putString("isCollection","1");
                    intent.putExtra("ebookBundle", bundle);
                    startActivity(intent);
                } else if (titleType == 1) {

                    Intent intent = new Intent(ShouCangActivity.this,BookJieShaoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("kaotiType","1");
                    bundle.putString("titleType", "1");
                    bundle.putString("id", "" + listJiangyi.get(position).getBookId());
                    bundle.putString("isCollection","1");
                    intent.putExtra("ebookBundle", bundle);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(ShouCangActivity.this,BookJieShaoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("kaotiType","1");
                    // In tab 0 the row's own type sets titleType: type 1 gives "0", type 4 gives
                    // "2", and any other value leaves titleType out of the bundle.
                    int mtype = listJiangyi.get(position).getType();
                    if (mtype == 1) {
                        bundle.putString("titleType", "0");
                    }else if (mtype  == 4) {
                        bundle.putString("titleType", "2");
                    }
                    bundle.putString("id", "" + listJiangyi.get(position).getBookId());
                    bundle.putString("isCollection","1");
                    intent.putExtra("ebookBundle", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        LinearLayoutManager llchangwen = new LinearLayoutManager(this);
        // Horizontal orientation turns the title RecyclerView into a single scrolling row of tabs.
        llchangwen.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeng.setLayoutManager(llchangwen);
        adapterChangwen = new LiebiaoTitleAdapter(ShouCangActivity.this,titleList);
        recyclerViewHeng.setAdapter(adapterChangwen);
        adapterChangwen.notifyDataSetChanged();
        adapterChangwen.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped tab as selected through setPosion before any reload, so the
                // highlight changes at once.
                adapterChangwen.setPosion(position);
                adapterChangwen.notifyDataSetChanged();

                switch (position)
                {
                    case 0:
                        // The request only starts here. The setDataList and notify calls that
                        // follow run before the reply arrives, so the rows of the previous tab
                        // stay visible until the page-1 reply clears and refills the list.
                        titleType = 0;
                        page = 1;
                        getJiangYi(page);
                        adapter.setDataList(listJiangyi);
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        //考点
                        titleType = 1;
                        page = 1;
                        getExamination(page);
                        adapter.setDataList(listJiangyi);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        //考题
                        titleType = 2;
                        page = 1;
                        // Only the exam-question tab clears the list before loading, so its old
                        // rows disappear at once. Tabs 0 and 1 keep the previous rows until their
                        // reply arrives.
                        listJiangyi.clear();
                        getKaotiData(page);
                        adapter.setDataList(listJiangyi);
                        adapter.notifyDataSetChanged();
                        break;

                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        ivMineInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating icon opens KeFuActivity through the base class helper startAct.
                startAct(KeFuActivity.class);
            }
        });


        // Pull-to-refresh reloads page 1 of the current tab. The spinner is cleared through the
        // handler after a response with state 200 or a failed load.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                page = 1;
                if (titleType == 0) {
                    getJiangYi(page);
                }else if (titleType == 1) {
                    getExamination(page);
                }else if (titleType == 2) {
                    getKaotiData(page);
                }

            }
        });


        recyclerViewShu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging is checked only once scrolling has come to rest, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功",""+lastVisiblePosition + "***"+layoutmanager.getItemCount());
                        // mdy holds the dy of the last onScrolled call, so a load also needs the
                        // final movement before stopping to have been downward by more than 2
                        // pixels. Example: with 30 items and the last visible position 29, a
                        // downward fling that ends at the bottom passes, while a tap or an upward
                        // scroll does not.
                        if (lastVisiblePosition >= layoutmanager.getItemCount() - 1  && mdy > 2) {
                            // 30 must match the limit sent by the loaders. Example: page 1 with
                            // count 45 gives 30 < 45, so page 2 loads; after that, 60 >= 45 shows
                            // the no-more-data toast. With count 30, page 1 already gives 30 >=
                            // 30.
                            if (page * 30 >= count) {
                                Toast.makeText(ShouCangActivity.this,"暂无更多数据",Toast.LENGTH_SHORT).show();
                            }else {
                                // page is raised before the request, so a reply for the new page
                                // has mpage == page and passes the loader's guard. A failure steps
                                // page back through onLoadFailed.
                                page++;
                                if (loadingdialog != null && !loadingdialog.isShowing()) {
                                    loadingdialog.show();
                                }
                                Toast.makeText(ShouCangActivity.this,"数据加载中",Toast.LENGTH_SHORT).show();
                                if(titleType == 0){
                                    getJiangYi(page);
                                }else if (titleType == 1) {
                                    //考点
                                    getExamination(page);

                                }else if (titleType == 2) {
                                    //考题
                                    getKaotiData(page);

                                }
                            }

                        }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the last vertical delta; it is positive when the content scrolls toward
                // later items, and the idle check reads it.
                mdy = dy;
            }
        });

    }

    // 右侧按钮进入发起提问页面
    @OnClick({R.id.viewRight})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.viewRight:
                startAct(FaQiTiwenActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Last dy reported by onScrolled, read when scrolling becomes idle; it starts at 0, which
     * blocks paging until the list has been scrolled.
     */
    private int mdy;

    /**
     * Runs on first display after initData, so this is the initial load. On later returns it
     * reloads the current tab from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts the active tab at page 1, so the page-1 reply replaces any pages
        // loaded before.
        page = 1;
        if(titleType == 0){
            getJiangYi(page);
        }else if (titleType == 1) {
            //考点
            getExamination(page);

        }else if (titleType == 2) {
            //考题
            getKaotiData(page);

        }

    }

    /**
     * Receives UserNameBean events on the main thread because initData registers the activity with
     * EventBus; the body does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    /**
     * Called from the network thread for IOExceptions and JSON errors; all its work is posted to
     * the UI thread because it touches page, views and toasts.
     */
    private void onLoadFailed(final int mpage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Steps back only when the failed page is still the latest and above 1. Example:
                // page 3 fails while page is 3, so page becomes 2 and the next scroll asks for
                // page 3 again. If a refresh has meanwhile reset page to 1, then 3 != 1 and page
                // stays.
                if (page == mpage && mpage > 1) {
                    page--;
                }
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                // The spinner is cleared and the failure toast shown even when the user has
                // switched tabs in the meantime.
                handler.sendEmptyMessage(0x0101);
                Toast.makeText(ShouCangActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取讲义收藏数据
    private int count = 0;
    /**
     * count holds the total from the latest accepted response of the active tab.
     * Paging compares against it. This method POSTs page mpage of 30 handout collections. The
     * reply is handled on the network thread and the list is changed only inside runOnUiThread.
     */
    private void getJiangYi(final int mpage) {
        // limit 30 must stay equal to the 30 in the scroll listener's page * 30 check, or paging
        // stops early or asks for empty pages.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit","30");
        hashMap.put("page",""+mpage);
        hashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getHandoutCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read on the network thread. An IOException here leaves success
                // through its throws clause and is not passed to onLoadFailed.
                final String res = response.body().string();
                String mess;
                try {
                    Log.e("讲义数据", res+"");
                    JSONObject json = new JSONObject(res);
                    // message is read before state, so a reply without message raises
                    // JSONException and counts as a failed load even when state is 200.
                    mess = json.getString("message");
                    int code = json.getInt("state");
                    // Success is the JSON field state == 200, not the HTTP status. Other states
                    // show the server message, and a JSON parse error is handled as a failed load.
                    if (code == 200) {
                        // The full reply is parsed into ShouCangBean on the network thread; only
                        // the list and view updates are posted to the UI thread.
                        final ShouCangBean jiangyiBean = GsonUtil.GsonToBean(res,ShouCangBean.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                    // Drops the reply if the user has left tab 0, or if its page
                                    // is above the current one, for example a page-3 reply that
                                    // arrives after a refresh reset page to 1. Replies for a page
                                    // at or below page still pass.
                                    if (titleType != 0 || mpage > page) {
                                        return;
                                    }
                                    // Sets count before the list changes, so the next paging check
                                    // uses the total from this reply.
                                    count = jiangyiBean.getData().getCount();
                                    // Reads mpage, the page this request asked for.
                                    // Page 1 replaces the list; any other page appends.
                                    if (mpage == 1) {
                                        listJiangyi.clear();
                                        List<ShouCangBean.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                        listJiangyi.addAll(mList);
                                    }else {
                                        List<ShouCangBean.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                        listJiangyi.addAll(mList);
                                    }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                // Clears the spinner only after the list has its new rows.
                                handler.sendEmptyMessage(0x0101);
                                // setDataList receives the same list object; notifyDataSetChanged
                                // then redraws every row.
                                adapter.setDataList(listJiangyi);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // When state is not 200, only the server's message is shown. The
                                // list, page, count and spinner are left as they were.
                                Toast.makeText(ShouCangActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is handled like a network failure, so page steps back as
                    // described in onLoadFailed.
                    onLoadFailed(mpage);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A transport failure from NetUtils follows the same path as a parse failure.
                onLoadFailed(mpage);
            }
        });


    }


    /**
     * Follows the same flow as getJiangYi, but posts to the exam-point collection endpoint and
     * accepts replies only while titleType is 1.
     */
    private void getExamination(final int mpage) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit","30");
        hashMap.put("page",""+mpage);
        hashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getExaminationpointsCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                String mess;
                try {
                    Log.e("讲义数据", res+"");
                    JSONObject json = new JSONObject(res);
                    mess = json.getString("message");
                    int code = json.getInt("state");
                    if (code == 200) {
                        final ShouCangBean jiangyiBean = GsonUtil.GsonToBean(res,ShouCangBean.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Drops replies once the user has left tab 1, or when mpage is
                                // above the current page.
                                if (titleType != 1 || mpage > page) {
                                    return;
                                }
                                // count is shared with the other tabs, so it is overwritten here
                                // even when a different tab last set it.
                                count = jiangyiBean.getData().getCount();

                                // Page 1 replaces the list and later pages append, decided by the
                                // requested page mpage.
                                if (mpage == 1) {
                                    listJiangyi.clear();
                                    List<ShouCangBean.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    listJiangyi.addAll(mList);
                                }else {
                                    List<ShouCangBean.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    listJiangyi.addAll(mList);
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                handler.sendEmptyMessage(0x0101);
                                adapter.setDataList(listJiangyi);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(ShouCangActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onLoadFailed(mpage);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                onLoadFailed(mpage);
            }
        });


    }


    /**
     * Follows the same flow as getJiangYi, but posts to the item-bank collection endpoint and
     * accepts replies only while titleType is 2.
     */
    private void getKaotiData(final int mpage) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit","30");
        hashMap.put("page",""+mpage);
        hashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getItembanksCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                String mess;
                try {
                    Log.e("讲义数据", res+"");
                    JSONObject json = new JSONObject(res);
                    mess = json.getString("message");
                    int code = json.getInt("state");
                    if (code == 200) {
                        final ShouCangBean jiangyiBean = GsonUtil.GsonToBean(res,ShouCangBean.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Drops replies once the user has left tab 2, or when mpage is
                                // above the current page.
                                if (titleType != 2 || mpage > page) {
                                    return;
                                }
                                // Sets the shared count first, so the scroll check pages against
                                // the exam-question total.
                                count = jiangyiBean.getData().getCount();

                                // Page 1 replaces the list and later pages append, decided by the
                                // requested page mpage.
                                if (mpage == 1) {
                                    listJiangyi.clear();
                                    List<ShouCangBean.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    listJiangyi.addAll(mList);
                                }else {
                                    List<ShouCangBean.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    listJiangyi.addAll(mList);
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                handler.sendEmptyMessage(0x0101);
                                adapter.setDataList(listJiangyi);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(ShouCangActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onLoadFailed(mpage);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                onLoadFailed(mpage);
            }
        });


    }



}
