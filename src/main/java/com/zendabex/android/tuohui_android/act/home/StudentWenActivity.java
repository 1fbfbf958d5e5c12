/*
 * Shows a screen of frequently asked student questions: a horizontal row of question types above a
 * vertical list of questions loaded from the server 30 at a time. Picking a type, pulling to
 * refresh and scrolling to the bottom all call getProblemNum. It posts the page number, plus the
 * selected type id unless the first "all" entry is chosen, and merges the reply into listProblem.
 * The fields page, typeTemp, typeId and count tie these paths together, and a reply whose page no
 * longer matches the current page is dropped. Network callbacks hand their results to the UI
 * thread through runOnUiThread before touching lists or views.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.content.Intent;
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
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.ChangwenInfoAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.ProblemTypeAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ProblemType;
import com.zendabex.android.tuohui_android.bean.WenTiBean;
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

public class StudentWenActivity extends BaseActivity {
    ArrayList<String> zhuantiList = new ArrayList<>();
    @BindView(R.id.recy_xuesheng_heng)
    RecyclerView recyclerViewHeng;
    @BindView(R.id.recy_xuesheng_shu)
    RecyclerView recyclerViewShu;
    @BindView(R.id.near_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuFab;
    @BindView(R.id.tvMsgCounts)
    public TextView tvVoice;
    @BindView(R.id.ivNotice)
    ImageView ivVoice;
    private ChangwenInfoAdapter adapter;
    private ProblemTypeAdapter adapterChangwen;

    /**
     * Question types for the horizontal list. After loading, index 0 holds the inserted "all
     * questions" entry, so positions here match adapter positions. getProblemType replaces the
     * list as a whole.
     */
    private List<ProblemType.DataBean> listType = new ArrayList<>();
    /**
     * True while the "all questions" entry is selected, which makes getProblemNum leave out the
     * type filter; typeId is only sent while this is false.
     */
    private boolean typeTemp = true;
    private LoadingDialog loadingdialog;
    private SPHelper spHelper;
    private int typeId;
    /**
     * Page currently shown or being loaded, starting at 1. Reply handlers also compare against it
     * to discard replies that are out of date.
     */
    private int page = 1;
    /**
     * Total number of questions the server reports for the current filter. With 30 per page, more
     * pages exist while page * 30 < count, so count 75 allows pages 1 to 3.
     */
    private int count = 0;
    /**
     * The same list instance is given to ChangwenInfoAdapter; a page-1 reply replaces its contents
     * and later pages append to it.
     */
    private List<WenTiBean.DataBeanX.DataBean> listProblem = new ArrayList<>();
    /**
     * Message 0X101 is sent after each list load, successful or failed, to stop the pull-to-refresh spinner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0X101:
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_wen;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registers this activity so eventB receives UserNameBean events on the main thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("学生常问");
        zhuantiList.add("");
        zhuantiList.add("");
        zhuantiList.add("");

        recyclerViewShu.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty listProblem; rows appear once getProblemNum fills it.
        adapter = new ChangwenInfoAdapter(this, listProblem);

        recyclerViewShu.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        tvVoice.setVisibility(View.GONE);
        ivVoice.setImageResource(R.mipmap.tiwen);
        ivVoice.setVisibility(View.VISIBLE);

        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(StudentWenActivity.this, WenTiInfoActivity.class);
                // The question id is passed as the Intent's type string rather than as an extra.
                intent.setType(listProblem.get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Creates the dialog shown while loading more; if construction throws, loadingdialog stays
        // null, and every use checks for that.
        loadingDialog();
        // 问题类型的横向列表
        LinearLayoutManager llchangwen = new LinearLayoutManager(this);
        llchangwen.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeng.setLayoutManager(llchangwen);
        adapterChangwen = new ProblemTypeAdapter(this, listType);
        recyclerViewHeng.setAdapter(adapterChangwen);
        adapterChangwen.notifyDataSetChanged();
        adapterChangwen.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapterChangwen.setPosion(position);
                adapterChangwen.notifyDataSetChanged();

                // Position 0 is the inserted "all questions" entry, which has no id, so it clears
                // the filter instead of reading one. Resetting page to 1 makes the reply replace
                // the list rather than append.
                if (position == 0) {
                    typeTemp = true;
                } else {
                    typeTemp = false;
                    typeId = listType.get(position).getId();
                }
                page = 1;
                getProblemNum(1);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        ivKeFuFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });

        // 获取类型
        getProblemType();
        // Runs alongside the type request; typeTemp starts true, so the first page is unfiltered.
        page = 1;
        getProblemNum(1);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getProblemNum(1);
            }
        });
        recyclerViewShu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging is checked only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见的ItemPosition
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    int totalItemCount = layoutmanager.getItemCount();
                    Log.e("上拉加载成功", lastVisiblePosition + "***" + totalItemCount);
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisiblePosition >= totalItemCount - 1 && scrollDy > 2) {
                        //加载更多功能的代码
                        if (page * 30 >= count) {
                            Toast.makeText(StudentWenActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // page is raised before the request so that the reply's check mpage ==
                            // page accepts it; the failure handler lowers it again.
                            page++;
                            // Only shown if not already showing; it is dismissed when the next
                            // load finishes.
                            if (loadingdialog != null && loadingdialog.isShowing() == false) {
                                loadingdialog.show();
                            }
                            Toast.makeText(StudentWenActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                            getProblemNum(page);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDy = dy;
            }
        });
    }

    /**
     * Vertical distance of the latest onScrolled call. It starts at 1, below the threshold of 2
     * used in onScrollStateChanged.
     */
    private int scrollDy = 1;

    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.ivNotice)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivNotice:
                // When the Key.youkeTemp preference is true, the ask icon opens LoginActivity
                // instead of FaQiTiwenActivity; if the preference is missing it counts as false.
                boolean youkeTemps = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemps) {
                    startAct(LoginActivity.class);
                } else {
                    startAct(FaQiTiwenActivity.class);
                }

                break;
            default:
        }

    }

    /**
     * Receives UserNameBean events on the main thread; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    // 获取列表数据
    private void getProblemNum(final int mpage) {
        // Requests page mpage of questions, 30 per page. On a state of 200 it updates count and,
        // on the UI thread, either replaces listProblem (page 1) or appends to it, then closes the
        // dialog and stops the refresh spinner. Any other state shows the server's message.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("limit", "30");
        hashMap.put("page", mpage + "");
        // With typeTemp true, no oftenAskTypeId is sent, so the reply is not limited to one type.
        if (typeTemp) {

        } else {
            hashMap.put("oftenAskTypeId", typeId + "");
        }
        NetUtils.getInstance().postDataAsynToNet(
                Urls.getChangWenShuJu, hashMap, new NetUtils.MyNetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject json = new JSONObject(res);
                            final String mess = json.getString("message");
                            int code = json.getInt("state");
                            if (code == 200) {
                                final WenTiBean problemBean = GsonUtil.GsonToBean(res, WenTiBean.class);
                                // count is updated here, before the page check, so it changes even
                                // when this reply is later dropped as out of date.
                                count = problemBean.getData().getCount();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the user picks a type while page 3 is loading, page
                                        // is reset to 1 and the late page-3 reply is ignored here.
                                        if (mpage != page) {
                                            return;
                                        }
                                        if (mpage == 1) {
                                            listProblem.clear();
                                            List<WenTiBean.DataBeanX.DataBean> mLIst = problemBean.getData().getData();
                                            listProblem.addAll(mLIst);
                                        } else {
                                            List<WenTiBean.DataBeanX.DataBean> mLIst = problemBean.getData().getData();
                                            listProblem.addAll(mLIst);
                                        }
                                        if (loadingdialog != null && loadingdialog.isShowing()) {
                                            loadingdialog.dismiss();
                                        }
                                        // Message 0X101 stops the pull-to-refresh spinner through
                                        // the handler.
                                        handler.sendEmptyMessage(0X101);
                                        adapter.setDataList(listProblem);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(mess);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An out-of-date failure changes nothing. Otherwise page is rolled
                                // back so the next bottom scroll asks for the same page again: if
                                // page 3 fails, page returns to 2 and the next attempt requests 3.
                                if (mpage != page) {
                                    return;
                                }
                                if (page > 1) {
                                    page--;
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                handler.sendEmptyMessage(0X101);
                            }
                        });
                    }
                });
    }

    // 问题类型列表
    private void getProblemType() {

        // Fetches the question types with no parameters. On success the server list gets an "all
        // questions" entry at index 0 and is handed to the type adapter. A failed request leaves
        // the type row empty.
        NetUtils.getInstance().postDataAsynToNet(Urls.studentProblemType, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int code = json.getInt("state");
                    if (code == 200) {
                        final ProblemType problemBean = GsonUtil.GsonToBean(res, ProblemType.class);
                        final List<ProblemType.DataBean> data = problemBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list parsed from the reply becomes listType itself, and the
                                // entry without an id is inserted into it at position 0.
                                listType = data;
                                ProblemType.DataBean ptBean = new ProblemType.DataBean();
                                ptBean.setName("全部问题");
                                listType.add(0, ptBean);
                                adapterChangwen.setDataList(listType);
                                adapterChangwen.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }
}
