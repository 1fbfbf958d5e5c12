/*
 * Shows a book's chapters in an ExpandableListView, requested by POST in pages of 30 and parsed
 * with Gson. initData reads the ebookBundle extras and, by titleType, builds one adapter: "0"
 * pairs getChapter with NormalExpandableListAdapter, and "1" pairs getKaoDianChapter with
 * KaoDianExpandableListAdapter. It then loads page 1 and makes a tap on a section open a reader
 * activity. An idle scroll that reaches the last row requests the next page until page times 30
 * reaches the server's count, and EventBus events reload page 1. Network callbacks parse the
 * response and apply it inside runOnUiThread, sharing page, count and the two lists with the
 * scroll handler.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.JiangYiBean;
import com.zendabex.android.tuohui_android.EventBean.KaoDianShua;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.KaoDianExpandableListAdapter;
import com.zendabex.android.tuohui_android.adapter.NormalExpandableListAdapter;
import com.zendabex.android.tuohui_android.adapter.OnGroupExpandedListener;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ChapterListBean;
import com.zendabex.android.tuohui_android.bean.KaoDianJie;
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

public class EbookZhangActivity extends BaseActivity {
    /**
     * Tapping this button opens KeFuActivity (set up at the end of initData).
     */
    @BindView(R.id.zixun_info_fab)
    ImageView ivKefuTab;
    @BindView(R.id.iv_ebook_zhang)
    ImageView ivBookZhang;//书籍章节封面
    @BindView(R.id.tv_ebook_zhang_name)
    TextView tvBookZhangName;//书籍章节名字
    @BindView(R.id.tv_ebook_zhang_info)
    TextView tvBookZhangInfo;//书籍章节简介
    @BindView(R.id.ll_exit_ebook)
    LinearLayout llExitBook;
    @BindView(R.id.expand_list_zhangjie)
    ExpandableListView expandList;//章节列表
    @BindView(R.id.tv_ebook_zhang_fenxiang)
    TextView tvEbookFenXiangShu;//分享数目
    private String isCollection;
    private NormalExpandableListAdapter adapter;
    private KaoDianExpandableListAdapter kaodianadapter;
    /**
     * Total chapter count from the latest successful response. It stays 0 until then, so a scroll
     * to the end before any response sees 1 * 30 >= 0 and only shows the no-more toast.
     */
    private int count = 0;
    /**
     * The same list instance is given to the handout adapter and changed in place by the response
     * handler, so the adapter always sees the current chapters.
     */
    private List<ChapterListBean.DataBeanX.ChapterBean.DataBean> listZhang = new ArrayList<>();
    /**
     * Exam point counterpart of listZhang, shared in the same way with
     * KaoDianExpandableListAdapter.
     */
    private List<KaoDianJie.DataBeanX.ChapterBean.DataBean> listKaoDian = new ArrayList<>();
    /**
     * Last page requested, 1-based. The response handlers replace on page 1 and append a later
     * page unless a reload has reset page below it.
     */
    private int page = 1;
    private SPHelper spHelper;
    private LoadingDialog loadingdialog;
    /**
     * Sent as the id parameter of both chapter requests.
     */
    private String type;
    private String bookName;
    /**
     * Chooses the adapter, the endpoint and the reader activity. It must be present in the extras,
     * because equals is called on it with no null check.
     */
    private String titleType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ebook_zhang;
    }

    /**
     * Every getBundleExtra read below assumes the intent carries an "ebookBundle" bundle; without
     * it the first read throws.
     */
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registration lets eventB and the two eventShuaXin handlers receive posted events on the
        // main thread.
        EventBus.getDefault().register(this);//在Activity中注册
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        isCollection = getIntent().getBundleExtra("ebookBundle").getString("isCollection");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        titleType = getIntent().getBundleExtra("ebookBundle").getString("titleType");
        setTvTitle(bookName);
        // Created before any request so the load-more path can show it. If creation throws, the
        // exception is swallowed and the field stays null, which each later use checks.
        loadingDialog();
        llExitBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        expandList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE://滑动停止
                        //获得最后一条数据的位置，判断是否滑动到最后一条。
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            // Example with count 75: at page 1, 30 < 75 so page 2 is requested; at
                            // page 2, 60 < 75 so page 3 is requested; at page 3, 90 >= 75 gives
                            // the no-more toast. With count 60, reaching page 2 already stops.
                            if (page * 30 >= count) {
                                Toast.makeText(EbookZhangActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();

                            } else {
                                // Incremented before the request is sent, so the request carries the
                                // new page and its response appends.
                                page++;
                                // Shown only if not already up, so a second scroll during a load
                                // does not show it twice.
                                if (loadingdialog != null) {
                                    if (!loadingdialog.isShowing()) {
                                        loadingdialog.show();
                                    }
                                }
                                // Any titleType other than "0" goes to the exam point request
                                // here.
                                if (titleType.equals("0")) {
                                    getChapter(page);
                                } else {
                                    getKaoDianChapter(page);
                                }

                                // This toast appears as soon as the request is sent, not when it
                                // completes.
                                Toast.makeText(EbookZhangActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        if (titleType.equals("0")) {
            adapter = new NormalExpandableListAdapter(listZhang);
            expandList.setAdapter(adapter);
            adapter.setOnGroupExpandedListener(new OnGroupExpandedListener() {
                @Override
                public void onGroupExpanded(int groupPosition) {
                    // Keeps at most one chapter group open at a time.
                    expandOnlyOne(groupPosition);
                }
            });
            // The first load asks for page 1, so its response replaces the list.
            getChapter(1);
            expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    if (listZhang.get(groupPosition).getHandoutsections().get(childPosition).getWhetherFree() == 0) {
                        Intent intent = new Intent(EbookZhangActivity.this, YueJiangyiBookActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", titleType);
                        bundle.putString("id", listZhang.get(groupPosition).getId() + "");
                        // The section position is split into pages of 10: childPosition 23 gives
                        // sizeNum 3 and pagerNum 3 (23 / 10 = 2, plus 1). The id passed is the
                        // chapter's (group's) id.
                        bundle.putString("sizeNum", (childPosition % 10) + "");
                        bundle.putString("pagerNum", (childPosition / 10 + 1) + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(EbookZhangActivity.this, YueJiangyiBookActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", titleType);
                        bundle.putString("id", listZhang.get(groupPosition).getId() + "");
                        bundle.putString("sizeNum", (childPosition % 10) + "");
                        bundle.putString("pagerNum", (childPosition / 10 + 1) + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }

                    // Returning true marks the child click as handled.
                    return true;
                }
            });
        } else if (titleType.equals("1")) {
            kaodianadapter = new KaoDianExpandableListAdapter(listKaoDian);
            expandList.setAdapter(kaodianadapter);
            kaodianadapter.setOnGroupExpandedListener(new OnGroupExpandedListener() {
                @Override
                public void onGroupExpanded(int groupPosition) {
                    expandOnlyOne(groupPosition);
                }
            });
            // The first exam point load; page 1 replaces listKaoDian.
            getKaoDianChapter(1);
            expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    if (listKaoDian.get(groupPosition).getExaminationpointsections().get(childPosition).getWhetherFree() == 0) {
                        Intent intent = new Intent(EbookZhangActivity.this, YueKaoDianActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", titleType);
                        bundle.putString("id", listKaoDian.get(groupPosition).getId() + "");
                        bundle.putString("sizeNum", (childPosition % 10) + "");
                        bundle.putString("pagerNum", (childPosition / 10 + 1) + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(EbookZhangActivity.this, YueKaoDianActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", titleType);
                        bundle.putString("id", listKaoDian.get(groupPosition).getId() + "");
                        bundle.putString("sizeNum", (childPosition % 10) + "");
                        bundle.putString("pagerNum", (childPosition / 10 + 1) + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }

                    return true;
                }
            });
        } else if (titleType.equals("2")) {
            adapter = new NormalExpandableListAdapter(listZhang);
            expandList.setAdapter(adapter);
        }

        // Returning false leaves group taps to the list's default expand and collapse.
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, final int groupPosition, long id) {
                return false;
            }
        });
        if(titleType.equals("0")){

        }
        ivKefuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {
        }
    }

    /**
     * Collapses every group other than expandedPosition and uses the current adapter's group
     * count. It returns true when every collapse it attempted reported a change, and also when no
     * other group was open. Only expanded groups are tried, so collapseGroup is never called on a
     * group that is already closed.
     */
    private boolean expandOnlyOne(int expandedPosition) {
        boolean result = true;
        int groupLength = expandList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupLength; i++) {
            if (i != expandedPosition) {
                if (expandList.isGroupExpanded(i)) {
                    result &= expandList.collapseGroup(i);
                }
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    /**
     * Reloads the first page when this event is posted, on the list of its kind only (an exam
     * point record for "1", a handout record for "0"; the other kind's adapter is null here).
     * page goes back to 1 first, so the response replaces the list instead of being appended
     * after a load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventShuaXin(KaoDianShua bean) {
        if (titleType.equals("1")) {
            page = 1;
            getKaoDianChapter(1);
        }
    }

    /**
     * Handout counterpart of the handler above: it acts only when titleType is "0" and resets page
     * before reloading for the same reason.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventShuaXin(JiangYiBean bean) {
        if (titleType.equals("0")) {
            page = 1;
            getChapter(1);
        }
    }

    /**
     * Posts id (the type extra), userId, page and a fixed limit of 30 to Urls.getChapter. On state
     * 200 it stores count and then, on the UI thread, fills the header from the handouts record
     * and merges the page into listZhang. Any other state shows the server's message, and a
     * network failure goes to loadFailed.
     */
    private void getChapter(final int mpage) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", type);
        // When no user id is saved, 0 is sent.
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("page", mpage + "");
        hashMap.put("limit", "30");
        NetUtils.getInstance().postDataAsynToNet(Urls.getChapter, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read once as text and parsed twice: as a JSONObject for state and
                // message, and by Gson for the data.
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        ChapterListBean problemBean = GsonUtil.GsonToBean(res, ChapterListBean.class);
                        final ChapterListBean.DataBeanX.HandoutsBean handoutsBean = problemBean.getData().getHandouts();
                        ChapterListBean.DataBeanX.ChapterBean chapterBean = problemBean.getData().getChapter();
                        // count is updated here, outside the UI runnable, so it changes even when
                        // the UI update below is skipped.
                        count = chapterBean.getCount();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // tvBookZhangName is null once the bindings are cleared, and then
                                // the whole update is skipped, including the dialog dismiss.
                                if (tvBookZhangName != null) {
                                    if (loadingdialog != null) {
                                        if (loadingdialog.isShowing()) {
                                            loadingdialog.dismiss();
                                        }
                                    }
                                    tvBookZhangName.setText(handoutsBean.getName());
                                    tvBookZhangInfo.setText(handoutsBean.getProvinceName() + "-" + handoutsBean.getProfessionalName());
                                    tvEbookFenXiangShu.setText(handoutsBean.getReadingTimes() + "");

                                    Glide.with(EbookZhangActivity.this).load(handoutsBean.getPic()).into(ivBookZhang);
                                    // Page 1 replaces the list, and a later page appends to it
                                    // unless a reload has reset page below it.
                                    if (mpage == 1) {
                                        listZhang.clear();
                                        List<ChapterListBean.DataBeanX.ChapterBean.DataBean> list = chapterBean.getData();
                                        listZhang.addAll(list);
                                    } else if (mpage <= page) {
                                        List<ChapterListBean.DataBeanX.ChapterBean.DataBean> list = chapterBean.getData();
                                        listZhang.addAll(list);
                                    }
                                    adapter.setGroupData(listZhang);
                                    setTvTitle(handoutsBean.getName());
                                    // refresh runs for every group, and then every group is
                                    // collapsed, so after each load, a load-more included, the
                                    // list shows all groups closed.
                                    for (int j = 0; j < listZhang.size(); j++) {
                                        adapter.refresh(expandList, j);
                                    }
                                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                                        expandList.collapseGroup(i);

                                    }
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server's message is shown as given for any state other than
                                // 200.
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks message or state, ends here with only
                    // a printed stack trace: the dialog is not dismissed and page is not stepped
                    // back.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Passes the requested page so loadFailed can decide whether to step page back.
                loadFailed(mpage);
            }
        });
    }

    /**
     * Exam point counterpart of getChapter. It posts the same parameters to
     * Urls.getexaminationpointsChapter and parses the reply as KaoDianJie. The header shows the
     * course name instead of province and profession, and pages merge into listKaoDian under the
     * same page rules.
     */
    private void getKaoDianChapter(final int mpage) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", type);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("page", mpage + "");
        hashMap.put("limit", "30");
        NetUtils.getInstance().postDataAsynToNet(Urls.getexaminationpointsChapter, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        KaoDianJie problemBean = GsonUtil.GsonToBean(res, KaoDianJie.class);
                        KaoDianJie.DataBeanX.ChapterBean chapterBean = problemBean.getData().getChapter();
                        // This is the same count field that getChapter writes. At most one of the
                        // two loaders ever runs in an instance: titleType never changes after
                        // initData, and for other values count stays 0, so load-more never sends a
                        // request.
                        count = chapterBean.getCount();
                        final KaoDianJie.DataBeanX.ExaminationpointsBean examination = problemBean.getData().getExaminationpoints();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvBookZhangName != null) {
                                    if (loadingdialog != null) {
                                        if (loadingdialog.isShowing()) {
                                            loadingdialog.dismiss();
                                        }
                                    }
                                    tvBookZhangName.setText(examination.getName());
                                    tvBookZhangInfo.setText(examination.getCourseName());
                                    tvEbookFenXiangShu.setText(examination.getReadingTimes() + "");

                                    Glide.with(EbookZhangActivity.this).load(examination.getPic()).into(ivBookZhang);
                                    // Same merge rule as in getChapter: page 1 replaces the list,
                                    // and a later page is added only while it is not above the
                                    // current page.
                                    if (mpage == 1) {
                                        listKaoDian.clear();
                                        List<KaoDianJie.DataBeanX.ChapterBean.DataBean> list = chapterBean.getData();
                                        listKaoDian.addAll(list);
                                    } else if (mpage <= page) {
                                        List<KaoDianJie.DataBeanX.ChapterBean.DataBean> list = chapterBean.getData();
                                        listKaoDian.addAll(list);
                                    }
                                    kaodianadapter.setGroupData(listKaoDian);
                                    setTvTitle(examination.getName());
                                    for (int j = 0; j < listKaoDian.size(); j++) {
                                        kaodianadapter.refresh(expandList, j);
                                    }
                                    // Closes every group after the data changes, as in getChapter.
                                    for (int i = 0; i < kaodianadapter.getGroupCount(); i++) {
                                        expandList.collapseGroup(i);
                                    }
                                    kaodianadapter.notifyDataSetChanged();
                                }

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
                // Network failures share the same dialog and page handling as getChapter.
                loadFailed(mpage);
            }
        });
    }

    /**
     * A failed load closes the dialog, steps a failed load-more back so the next scroll asks for
     * the same page, and says so.
     */
    private void loadFailed(final int mpage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                // Example: a scroll raised page to 3 and page 3 failed, so page drops to 2 and the
                // next scroll to the end asks for 3 again. A failed page 1, or a failed page that
                // is no longer the latest, leaves page unchanged.
                if (mpage > 1 && mpage == page) {
                    page--;
                }
                showToast("加载失败");
            }
        });
    }

}
