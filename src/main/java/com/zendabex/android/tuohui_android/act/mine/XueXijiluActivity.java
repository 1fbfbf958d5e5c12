/*
 * Shows a user's study history in three tabs (handouts, key points, question bank), loads it from
 * the server 30 records at a time, and opens the matching reader or practice screen when a record
 * is tapped. initData wires up the tab strip, the record list with its tap handler,
 * pull-to-refresh and scroll-to-end paging, and onResume reloads the selected tab from page 1.
 * getJiangYi, getKaoDian and getTiKu post asynchronously, parse the reply on the network callback
 * thread, then switch to the UI thread to fill lisXueXi or listTiKu. The fields titleType, page
 * and count are shared by all of these: a reply is dropped when its tab no longer matches
 * titleType, and count decides whether another page exists. Failed requests go through
 * onLoadFailed, which stops the spinner and may step page back.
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
import com.zendabex.android.tuohui_android.act.Ebook.YueEngBookActivity;
import com.zendabex.android.tuohui_android.act.Ebook.YueJiangyiBookActivity;
import com.zendabex.android.tuohui_android.act.Ebook.YueKaoDianActivity;
import com.zendabex.android.tuohui_android.act.home.FaQiTiwenActivity;
import com.zendabex.android.tuohui_android.act.home.KaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.tiku.EngMoKaoJiuLuActivity;
import com.zendabex.android.tuohui_android.act.tiku.MoKaoJiuLuActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiXingKaoTiActivity;
import com.zendabex.android.tuohui_android.adapter.LiebiaoTitleAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.XueXiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.TiKuJiLuBean;
import com.zendabex.android.tuohui_android.bean.XueXiData;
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

/**
 * Supplies its layout through getLayoutId and does all view wiring in initData, both overrides of
 * BaseActivity.
 */
public class XueXijiluActivity extends BaseActivity {
    /**
     * Pull-to-refresh container; its spinner is turned off only by the handler's 0x0101 message.
     */
    @BindView(R.id.near_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Vertical record list shared by all three tabs through the single XueXiAdapter.
     */
    @BindView(R.id.recy_zixun_shu)
    RecyclerView recyclerViewShu;
    /**
     * Horizontal tab strip whose labels come from zhuantiList.
     */
    @BindView(R.id.recy_zixun_heng)
    RecyclerView recyclerViewHeng;
    @BindView(R.id.tvMsgCounts)
    public TextView tvVoice;
    /**
     * Floating button that opens the customer-service screen.
     */
    @BindView(R.id.zixun_info_fab)
    ImageView ivKeFu;
    /**
     * Built with both record lists and titleType, then refreshed through setDataList or
     * setTiKuList after each successful load.
     */
    private XueXiAdapter adapter;
    private LiebiaoTitleAdapter adapterChangwen;
    /**
     * Tab labels; each index equals the titleType value it selects: 0 handouts, 1 key points, 2
     * question bank.
     */
    ArrayList<String> zhuantiList = new ArrayList<>();
    /**
     * One-based page of the selected tab, reset to 1 on tab change, refresh and resume, raised by
     * scroll paging and lowered again by onLoadFailed.
     */
    private int page = 1;//数据页码
    /**
     * Records for tabs 0 and 1, which share the XueXiData shape; replaced on page 1 and appended
     * to on later pages.
     */
    private List<XueXiData.DataBeanX.DataBean> lisXueXi = new ArrayList<>();
    /**
     * Records for tab 2, handled the same way as lisXueXi.
     */
    private List<TiKuJiLuBean.DataBeanX.DataBean> listTiKu = new ArrayList<>();
    /**
     * Preference store that supplies userId (default 0) and receives commitTemp and tikuname
     * before the mock-exam record screens open.
     */
    private SPHelper spHelper;
    /**
     * Every use is null-checked; only loadingDialog() assigns it.
     */
    private LoadingDialog loadingdialog;
    /**
     * Total record count from the last successful reply, for whichever tab made it. More pages
     * exist while page * 30 < count: with count 75, page 2 gives 60 < 75 so page 3 loads, and at
     * page 3, 90 >= 75 shows the no-more-data toast.
     */
    private int count;
    /**
     * Last vertical scroll delta; a value above 2 means the list was last moving toward its end.
     */
    private int mdy = 0;
    /**
     * Selected tab index, 0 to 2; it picks which fetch runs, which list a tap reads, and whether a
     * late reply is applied.
     */
    private int titleType = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zixun_list;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Opens the preference file under the name "appSeeting", which must match the name used
        // wherever userId is stored.
        spHelper = new SPHelper(this, "appSeeting");
        // Registers for EventBus so eventB receives UserNameBean events on the main thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("学习记录");
        // Inserted at fixed indexes so that a tab's position equals its titleType.
        zhuantiList.add(0, "讲义");
        zhuantiList.add(1, "考点");
        zhuantiList.add(2, "题库");
        recyclerViewShu.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list fields that the fetch callbacks later clear and fill.
        adapter = new XueXiAdapter(this, lisXueXi, listTiKu, titleType);
        recyclerViewShu.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Tap handler: branches first on titleType to choose the list, then on the record's type
        // code to choose the destination; every target gets its arguments as a Bundle under the
        // key "ebookBundle".
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            // Set to 0 for a handout and 1 for a key point, then passed on as the string extra
            // "type".
            public int type;

            @Override
            public void onItemClick(View view, int position) {
                // The question-bank tab reads listTiKu and the other two tabs read lisXueXi, so
                // position must index the list of the current tab.
                if (titleType == 2) {
                    // Type 4 opens exam practice with fromType "1" and the record's section id as
                    // "id".
                    if (listTiKu.get(position).getType() == 4) {
                        Intent intent = new Intent(XueXijiluActivity.this, KaoTiLianXiActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", "");
                        bundle.putString("fromType", "1");
                        bundle.putString("type", listTiKu.get(position).getItembankquestiontypeId() + "");
                        bundle.putString("id", listTiKu.get(position).getSectionId() + "");
                        bundle.putString("sizeNum", listTiKu.get(position).getSizeNumber() + "");
                        bundle.putString("pagerNum", listTiKu.get(position).getPageNumber() + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else if (listTiKu.get(position).getType() == 5) {
                        Intent intent = new Intent(XueXijiluActivity.this, TiXingKaoTiActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", "");
                        bundle.putString("fromType", "2");
                        bundle.putString("type", listTiKu.get(position).getItembankquestiontypeId() + "");
                        bundle.putString("id", listTiKu.get(position).getBookId() + "");
                        bundle.putString("sizeNum", listTiKu.get(position).getSizeNumber() + "");
                        bundle.putString("pagerNum", listTiKu.get(position).getPageNumber() + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else if (listTiKu.get(position).getType() == 6) {
                        //开启模考记录页面
                        spHelper.put(Key.commitTemp, true);
                        Intent intent = new Intent(XueXijiluActivity.this, MoKaoJiuLuActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "" + listTiKu.get(position).getBookId());
                        bundle.putString("sizeNum", 0 +  "");
                        bundle.putInt("time",0);
                        spHelper.put(Key.tikuname, listTiKu.get(position).getBookName());
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else if (listTiKu.get(position).getType() == 7) {
                        //开启英语模考记录页面
                        spHelper.put(Key.commitTemp, true);
                        Intent intent = new Intent(XueXijiluActivity.this, EngMoKaoJiuLuActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("time",0);
                        bundle.putString("type", listTiKu.get(position).getBookId() + "");
                        bundle.putString("sizeNum", 0 + "");
                        spHelper.put(Key.tikuname,listTiKu.get(position).getBookName());
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }
                } else {
                    //跳转阅读器 讲义  考点
                    if (lisXueXi.get(position).getType() == 1) {
                        type = 0;
                        Intent intent = new Intent(XueXijiluActivity.this, YueJiangyiBookActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", lisXueXi.get(position).getBookName());
                        bundle.putString("type", String.valueOf(type));
                        bundle.putString("id", lisXueXi.get(position).getChapterId() + "");
                        bundle.putString("sizeNum", lisXueXi.get(position).getSizeNumber() + "");
                        bundle.putString("pagerNum", lisXueXi.get(position).getPageNumber() + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else if (lisXueXi.get(position).getType() == 2) {
                        type = 1;
                        Intent intent = new Intent(XueXijiluActivity.this, YueKaoDianActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", lisXueXi.get(position).getBookName());
                        bundle.putString("type", String.valueOf(type));
                        bundle.putString("id", lisXueXi.get(position).getChapterId() + "");
                        bundle.putString("sizeNum", lisXueXi.get(position).getSizeNumber() + "");
                        bundle.putString("pagerNum", lisXueXi.get(position).getPageNumber() + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else if (lisXueXi.get(position).getType() == 3) {
                        switch (lisXueXi.get(position).getChapterId()) {
                            case 1:
                                Intent intent = new Intent(XueXijiluActivity.this, YueEngBookActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", lisXueXi.get(position).getBookName());
                                bundle.putString("type", "2");
                                bundle.putString("id", lisXueXi.get(position).getBookId() + "");
                                bundle.putString("sizeNum", lisXueXi.get(position).getSizeNumber() + "");
                                bundle.putString("pagerNum", lisXueXi.get(position).getPageNumber() + "");
                                intent.putExtra("ebookBundle", bundle);
                                startActivity(intent);
                                break;
                            case 2:
                                Intent intent1 = new Intent(XueXijiluActivity.this, YueEngBookActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("bookname", lisXueXi.get(position).getBookName());
                                bundle1.putString("type", "3");
                                bundle1.putString("id", lisXueXi.get(position).getBookId() + "");
                                bundle1.putString("sizeNum", lisXueXi.get(position).getSizeNumber() + "");
                                bundle1.putString("pagerNum", lisXueXi.get(position).getPageNumber() + "");
                                intent1.putExtra("ebookBundle", bundle1);
                                startActivity(intent1);
                                break;
                            case 3:
                                Intent intent2 = new Intent(XueXijiluActivity.this, YueEngBookActivity.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("bookname", lisXueXi.get(position).getBookName());
                                bundle2.putString("type", "4");
                                bundle2.putString("id", lisXueXi.get(position).getBookId() + "");
                                bundle2.putString("sizeNum", lisXueXi.get(position).getSizeNumber() + "");
                                bundle2.putString("pagerNum", lisXueXi.get(position).getPageNumber() + "");
                                intent2.putExtra("ebookBundle", bundle2);
                                startActivity(intent2);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Resetting page to 1 makes the reply replace the list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if (titleType == 0) {
                    getJiangYi(page);
                } else if (titleType == 1) {
                    getKaoDian(page);
                } else if (titleType == 2) {
                    getTiKu(page);
                }

            }
        });
        ivKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启客服页面
                startAct(KeFuActivity.class);
            }
        });
        // Horizontal layout so the three tabs sit in one row.
        LinearLayoutManager llchangwen = new LinearLayoutManager(this);
        llchangwen.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeng.setLayoutManager(llchangwen);
        adapterChangwen = new LiebiaoTitleAdapter(this, zhuantiList);
        recyclerViewHeng.setAdapter(adapterChangwen);
        adapterChangwen.notifyDataSetChanged();
        // Tab tap: highlights the tab, sets titleType, resets page, and empties both lists with a
        // notify before fetching, so the old tab's rows are gone while the new request is in
        // flight.
        adapterChangwen.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapterChangwen.setPosion(position);
                adapterChangwen.notifyDataSetChanged();
                titleType = position;
                page = 1;
                if (titleType == 0) {
                    lisXueXi.clear();
                    listTiKu.clear();
                    adapter.notifyDataSetChanged();
                    getJiangYi(page);
                } else if (titleType == 1) {
                    lisXueXi.clear();
                    listTiKu.clear();
                    adapter.notifyDataSetChanged();
                    getKaoDian(page);
                } else if (titleType == 2) {
                    listTiKu.clear();
                    lisXueXi.clear();
                    adapter.notifyDataSetChanged();
                    getTiKu(page);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Scroll-to-end paging; onScrolled records the direction and onScrollStateChanged acts
        // when scrolling stops.
        recyclerViewShu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mdy = dy;
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Checks only once scrolling has stopped, so one fling asks for at most one page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功", lastVisiblePosition + "***" + layoutmanager.getItemCount());
                    // Requires the last item to be visible and the last movement to be toward the
                    // end; with 30 rows, last visible position 29 >= 29 passes.
                    if (lastVisiblePosition >= layoutmanager.getItemCount() - 1 && mdy > 2) {
                        if (page * 30 >= count) {
                            Toast.makeText(XueXijiluActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // page is raised before the request, so a successful reply appends
                            // (page is no longer 1) and a failed one is undone by onLoadFailed.
                            page++;//页码加1
                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                loadingdialog.show();
                            }
                            Toast.makeText(XueXijiluActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                            if (titleType == 0) {
                                getJiangYi(page);
                            } else if (titleType == 1) {
                                getKaoDian(page);
                            } else if (titleType == 2) {
                                getTiKu(page);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles clicks on the title-bar view with id viewRight by opening the question-asking
     * screen.
     */
    @OnClick(R.id.viewRight)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.viewRight:
                startAct(FaQiTiwenActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the selected tab from page 1.
        page = 1;
        if (titleType == 0) {
            getJiangYi(page);
        } else if (titleType == 1) {
            getKaoDian(page);
        } else if (titleType == 2) {
            getTiKu(page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

    /**
     * Created with the default constructor on the activity's thread, so handleMessage runs on the
     * main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 0x0101 is sent from the success and failure paths to stop the pull-to-refresh spinner.
                // The null check guards the bound view.
                case 0x0101:
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;

            }
        }
    };

    /**
     * 获取讲义学习记录
     *
     * @param mpage
     */
    private void getJiangYi(final int mpage) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", "30");
        hashMap.put("page", "" + mpage);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so the text is kept in res for
                // both the JSON check and the Gson parse.
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    // Only state 200 is treated as success; any other state shows the server's
                    // message. A body without "message" or "state" ends in the catch block with no
                    // UI update.
                    if (json.getInt("state") == 200) {
                        final XueXiData jiangyiBean = GsonUtil.GsonToBean(res, XueXiData.class);
                        // Written on the callback thread before the switch to the UI thread, and
                        // written even if the tab has since changed.
                        count = jiangyiBean.getData().getCount();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Sent before the tab check, so a reply for a tab the user has
                                // left still stops the refresh spinner.
                                handler.sendEmptyMessage(0x0101);
                                // Drops the reply if the user has switched tabs since the request
                                // was sent.
                                if (titleType != 0) {
                                    return;
                                }
                                // The first page replaces the list and later pages are appended;
                                // for example page 2 adds rows 31 to 60 after the first 30.
                                if (page == 1) {
                                    lisXueXi.clear();
                                    List<XueXiData.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    lisXueXi.addAll(mList);
                                } else {
                                    List<XueXiData.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    lisXueXi.addAll(mList);
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                adapter.setDataList(lisXueXi, titleType);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(XueXijiluActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Reports the failure as belonging to tab 0 so that onLoadFailed can decide
                // whether to step page back.
                onLoadFailed(mpage, 0);
            }
        });
    }

    /**
     * 获取考点学习记录
     *
     * @param mpage
     */
    private void getKaoDian(final int mpage) {
        // Same flow as getJiangYi but against Urls.getKaoDianLearningRecords, and it fills the
        // same lisXueXi list for tab 1.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", "30");
        hashMap.put("page", "" + mpage);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getKaoDianLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        final XueXiData jiangyiBean = GsonUtil.GsonToBean(res, XueXiData.class);
                        count = jiangyiBean.getData().getCount();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0x0101);
                                // Applies the reply only while the key-point tab is still
                                // selected.
                                if (titleType != 1) {
                                    return;
                                }
                                if (page == 1) {
                                    lisXueXi.clear();
                                    List<XueXiData.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    lisXueXi.addAll(mList);
                                } else {
                                    List<XueXiData.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    lisXueXi.addAll(mList);
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                adapter.setDataList(lisXueXi, titleType);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(XueXijiluActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Reports the failure as belonging to tab 1.
                onLoadFailed(mpage, 1);
            }
        });
    }

    /**
     * 获取题库学习记录
     *
     * @param mpage
     */
    private void getTiKu(final int mpage) {
        // Same flow as getJiangYi, but it also sends questionType "0", parses a TiKuJiLuBean and
        // fills listTiKu.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", "30");
        hashMap.put("page", "" + mpage);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        hashMap.put("questionType", "0");
        NetUtils.getInstance().postDataAsynToNet(Urls.getTiKuLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("题库学习记录", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        final TiKuJiLuBean jiangyiBean = GsonUtil.GsonToBean(res, TiKuJiLuBean.class);
                        count = jiangyiBean.getData().getCount();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0x0101);
                                // Applies the reply only while the question-bank tab is still
                                // selected.
                                if (titleType != 2) {
                                    return;
                                }
                                if (page == 1) {
                                    listTiKu.clear();
                                    List<TiKuJiLuBean.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    listTiKu.addAll(mList);
                                } else {
                                    List<TiKuJiLuBean.DataBeanX.DataBean> mList = jiangyiBean.getData().getData();
                                    listTiKu.addAll(mList);
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                // Question-bank records reach the adapter through setTiKuList
                                // rather than setDataList.
                                adapter.setTiKuList(listTiKu, titleType);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(XueXijiluActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Reports the failure as belonging to tab 2.
                onLoadFailed(mpage, 2);
            }
        });
    }

    /**
     * Runs on the UI thread: it stops the spinner, hides the dialog and shows a failure toast.
     * page steps back only when the failed request was a later page of the tab still shown and
     * page has not moved since. Example: a scroll raised page to 3 and the page-3 request failed,
     * so page returns to 2 and the next scroll retries page 3. If a refresh has set page to 1 in
     * the meantime, page != mpage and page stays unchanged; a failed page 1 is never stepped back.
     */
    private void onLoadFailed(final int mpage, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0x0101);
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                if (titleType == type && mpage > 1 && page == mpage) {
                    page--;
                }
                Toast.makeText(XueXijiluActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates the loading dialog and shows it; any exception from building or showing it is caught
     * and ignored.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
            if (loadingdialog != null && !loadingdialog.isShowing()) {
                loadingdialog.show();
            }
        } catch (Exception ex) {
        }
    }
}
