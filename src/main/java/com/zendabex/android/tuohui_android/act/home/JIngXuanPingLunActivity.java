/*
 * Shows the paged list of comments for one item, whose id arrives as the intent's type string, and
 * lets the user post a new comment to it. initData wires the views, loads page 1, and installs
 * pull-to-refresh plus a scroll listener that asks for the next page once the list is scrolled to
 * its end. getJingXuan receives each page on a network callback and moves to the UI thread to
 * replace or extend pingLunList, while onLoadFailed winds page back when a later page fails. The
 * fields page and count are shared by the scroll listener and the response handlers, and together
 * they decide whether another page exists.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.JingXuanPingLunAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.PingLunBean;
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

public class JIngXuanPingLunActivity extends BaseActivity {
    @BindView(R.id.recy_jingxuan)
    RecyclerView recyJingXuan;
    @BindView(R.id.et_jingxuan_shuru)
    EditText etJingXuan;
    @BindView(R.id.tv_jingxuan_fasong)
    TextView tvJingXuan;
    @BindView(R.id.near_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuFab;
    /**
     * Backing list handed to the adapter; it is only modified inside the runOnUiThread block of a
     * successful load.
     */
    List<PingLunBean.DataBeanX.DataBean> pingLunList = new ArrayList<>();
    private JingXuanPingLunAdapter adapter;
    /**
     * Item id read from the intent's type; it is sent as oftenaskId both when loading comments and
     * when posting one.
     */
    private String type;
    /**
     * Message 257 only stops the refresh spinner. It is sent after every load that ends,
     * including loads that did not start from a pull.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 257:
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };
    private SPHelper spHelper;
    /**
     * page is the last page requested (starting at 1), and count is the total from the latest
     * successful response. count stays 0 until then, so a scroll to the end before the first load
     * finishes sees 1*30 >= 0 and reports no more data.
     */
    private int page = 1, count;
    private LoadingDialog loadingdialog;
    //上滑下拉的高度
    private int scrollDy = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jing_xuan_ping_lun;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Preferences file that holds the guest flag, the user id and the full-screen flag read
        // further down.
        spHelper = new SPHelper(this, "appSeeting");
        // Subscribes this activity so that eventB receives UserNameBean posts on the main thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        loadingDialog();
        setTvTitle("精选评论");
        type = getIntent().getType();
        recyJingXuan.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JingXuanPingLunAdapter(this, pingLunList);
        recyJingXuan.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        ivKeFuFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        // Initial load; page already starts at 1, so no reset is needed here.
        getJingXuan(1);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page must be reset before fetching so paging restarts. The success handler clears
                // the list only when the requested page is 1; otherwise it would append page 1 again.
                page = 1;
                getJingXuan(1);
            }
        });
        recyJingXuan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取最后一个可见的ItemPosition
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging is checked only when scrolling settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功", lastVisiblePosition + "***" + layoutmanager.getItemCount());
                    // Passes when the last item is at least partly visible. Example: with 30
                    // items, a last visible position of 29 gives 29 >= 29.
                    if (lastVisiblePosition >= layoutmanager.getItemCount() - 1) {
                        // scrollDy holds the dy of the latest onScrolled call, so this passes only
                        // if the last movement before settling was downward by more than 2 px. It
                        // starts at 1, so reaching the end does nothing until the user has
                        // scrolled down, and an upward scroll never loads.
                        if (scrollDy > 2) {
                            // Each page holds up to 30 items, so page*30 is how many items are
                            // already covered. Example: with count 75, page 2 covers 60 < 75, so
                            // page 3 is requested; then 90 >= 75 and the toast says there is no
                            // more.
                            if ((page * 30) >= count) {
                                Toast.makeText(JIngXuanPingLunActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                            } else {
                                // page is advanced before the request, and onLoadFailed winds it
                                // back if that request fails.
                                page++;
                                if (null != loadingdialog) {
                                    if (!loadingdialog.isShowing()) {
                                        loadingdialog.show();
                                    }
                                }
                                Toast.makeText(JIngXuanPingLunActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                                getJingXuan(page);
                            }
                        }

                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps only the latest delta; the idle check above reads it.
                scrollDy = dy;
            }
        });

        tvJingXuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the guest flag is set, the user is sent to the login screen instead of
                // posting.
                Boolean youkeTemps = (Boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemps) {
                    startAct(LoginActivity.class);
                } else {
                    // Only a fully empty input is rejected; text made only of spaces is still
                    // posted.
                    if (etJingXuan.getText().toString().equals("")) {
                        showToast("请输入评论内容");
                    } else {
                        CommentOn();
                    }
                }

            }
        });
        etJingXuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the send button between its two backgrounds as the input becomes empty
                // or non-empty. Whether a click posts is still decided in the click handler.
                if (etJingXuan.getText().toString().equals("")) {
                    tvJingXuan.setBackgroundResource(R.drawable.btn_fasong_hui);
                } else {
                    tvJingXuan.setBackgroundResource(R.drawable.btn_fasong_luse);
                }
            }
        });

        // The keyboard padding listener is installed only when the stored full-screen flag is
        // false.
        if (!(Boolean) spHelper.getSharedPreference(Key.quanmianping, false)) {
            final View decorView = getWindow().getDecorView();
            final View contentView = findViewById(android.R.id.content);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        }
    }

    /**
     * Returns a listener that pads the bottom of the content view by the height the visible window
     * frame has lost, which keeps the input above the soft keyboard. It runs again on every global
     * layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                // diff is the gap between the screen height and the bottom of the visible frame.
                // Example: a 1920 px screen with the keyboard up and a visible bottom of 1100
                // gives diff 820, so the content gets 820 px of bottom padding; when the bottom
                // returns to 1920, diff 0 clears it.
                int diff = height - r.bottom;
                if (diff != 0) {
                    if (contentView.getPaddingBottom() != diff) {
                        // setPadding sets all four sides, so any left, top or right padding on the
                        // content view becomes 0 here.
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Posts the input text under oftenaskId=type. On state 200 it clears the input. In every
     * parsed case it shows the server message. The list is not reloaded afterwards. JSON errors
     * are only printed, and network failures show a toast.
     */
    private void CommentOn() {
        // Request body: the item id, the raw input text and the stored user id converted to a
        // string.
        HashMap hashMap = new HashMap<>();
        hashMap.put("oftenaskId", type);
        hashMap.put("content", etJingXuan.getText().toString());
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.faqiPinglun, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read on the callback thread; views are touched only inside
                // runOnUiThread.
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");

                    // Both branches show the server message, but only state 200 clears the input,
                    // so a rejected comment stays in the box for another try.
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                etJingXuan.setText("");
                                showToast(mess);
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
                        showToast("网络异常，评论发送失败");
                    }
                });
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

    /**
     * Requests one page of 30. Whether the result replaces or extends the list depends on
     * mpage, the page requested.
     */
    private void getJingXuan(final int mpage) {
        // All parameters are sent as strings. The limit of 30 matches the 30 used in the
        // end-of-list check in initData.
        HashMap hashMap = new HashMap<>();
        hashMap.put("limit", "30");
        hashMap.put("page", mpage + "");
        hashMap.put("oftenaskId", type + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getPingLun, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        // The body is parsed twice: first as a JSONObject for state and message,
                        // then by Gson into PingLunBean for the data.
                        final PingLunBean pingLunBean = GsonUtil.GsonToBean(res, PingLunBean.class);
                        // count is written on the callback thread and read by the scroll listener
                        // on the UI thread.
                        count = pingLunBean.getData().getCount();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1, whether from the initial load or a refresh, replaces the
                                // list; any other page is appended to it.
                                if (mpage == 1) {
                                    pingLunList.clear();
                                    List<PingLunBean.DataBeanX.DataBean> mList = pingLunBean.getData().getData();
                                    pingLunList.addAll(mList);
                                } else {
                                    List<PingLunBean.DataBeanX.DataBean> mList = pingLunBean.getData().getData();
                                    pingLunList.addAll(mList);
                                }
                                // Closes the dialog that the scroll listener opened for pages
                                // after 1.
                                if (null != loadingdialog) {
                                    if (loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }
                                }
                                handler.sendEmptyMessage(257);
                                adapter.setDataList(pingLunList);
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
                        // A non-200 state counts as a failure, so the dialog and spinner close and
                        // page is rolled back.
                        onLoadFailed(mpage);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body is handled like a failed request.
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
     * Shared cleanup for every failed load. It closes the dialog, stops the spinner and, for pages
     * after 1, restores page.
     */
    private void onLoadFailed(final int mpage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != loadingdialog && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                handler.sendEmptyMessage(257);
                // page is decremented only if no newer request has moved it since. Example: if
                // page 3 fails while page is still 3, page returns to 2 and the next scroll to the
                // end asks for page 3 again; a failure on page 1 leaves page at 1.
                if (mpage > 1 && page == mpage) {
                    page--;
                }
            }
        });
    }

    /**
     * Builds the loading dialog once. If construction throws, loadingdialog stays null, and every
     * use above checks for null first.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {

        }
    }
}
