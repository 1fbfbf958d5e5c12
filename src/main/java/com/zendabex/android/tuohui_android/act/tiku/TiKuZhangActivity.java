/*
 * Shows one question bank's chapters as an expandable list, where each chapter is a group and its
 * sections are the children, and loads chapters from Urls.gettikuChapter 30 at a time. initData
 * wires the views and listeners and requests page 1. onResume requests page 1 again. Scrolling to
 * the bottom while the list is idle asks for the next page, as long as page * 30 is less than the
 * total count the server reported. getChapter writes count and page in the network callback, then
 * switches to the UI thread to fill the header and either replace or extend listZhang.
 * chapterLoadFailed steps page back and dismisses the loading dialog after a server error, a parse
 * error or a network error.
 */
package com.zendabex.android.tuohui_android.act.tiku;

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
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.home.KaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.KaoDianExpandableListAdapter;
import com.zendabex.android.tuohui_android.adapter.OnGroupExpandedListener;
import com.zendabex.android.tuohui_android.adapter.TiKuExpandableListAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.KaoDianJie;
import com.zendabex.android.tuohui_android.bean.TikuZhangBean;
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

//题库章
public class TiKuZhangActivity extends BaseActivity {
    @BindView(R.id.ll_exit_ebook)
    LinearLayout llExitBook;
    @BindView(R.id.iv_ebook_zhang)
    ImageView ivBookZhang;
    @BindView(R.id.tv_ebook_zhang_name)
    TextView tvBookZhangName;
    @BindView(R.id.tv_ebook_zhang_info)
    TextView tvBookZhangInfo;
    @BindView(R.id.tv_ebook_zhang_fenxiang)
    TextView tvEbookFenXiangShu;
    /**
     * Groups come from listZhang; the children of a group are that chapter's getItembanksections()
     * entries.
     */
    @BindView(R.id.expand_list_zhangjie)
    ExpandableListView expandList;


    @BindView(R.id.zixun_info_fab)
    ImageView ivKefuTab;

    private TiKuExpandableListAdapter adapter;
    private String isCollection;
    private String type;
    /**
     * Course id sent as courseId. It is read from the "type" key of the launch bundle.
     */
    private String kechengId;
    /**
     * Used as the first title and forwarded as "bookname" to the practice screen. The title is
     * replaced by the question bank's name once a page loads.
     */
    private String bookName;
    /**
     * Page to open in the practice screen, recomputed on each section click. It is 1 whenever the
     * section has no saved page.
     */
    private int pagerNum;
    private SPHelper spHelper;

    /**
     * Total chapter count from the last successful response. Together with page and the limit of
     * 30, it decides whether more pages exist.
     */
    private int count = 0;
    private LoadingDialog loadingdialog;
    /**
     * Chapters gathered across every loaded page. The list is cleared only when a response for
     * page 1 arrives.
     */
    private List<TikuZhangBean.DataBeanX.ChapterBean.DataBean> listZhang = new ArrayList<>();
    private List<KaoDianJie.DataBeanX.ChapterBean.DataBean> listKaoDian = new ArrayList<>();
    /**
     * Highest page requested or confirmed so far. A success overwrites it with the server's page
     * number, and a failure may step it back by one.
     */
    private int page = 1;
    private int mdy = 0;
    private String titleType;
    private KaoDianExpandableListAdapter kaodianadapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ebook_zhang;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Holds the stored user id and education type id that getChapter sends with every request.
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this); // 订阅EventBus
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        //接受传值

        kechengId = getIntent().getBundleExtra("ebookBundle").getString("type");
        setTvTitle(bookName);
        llExitBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        adapter = new TiKuExpandableListAdapter(listZhang);
        expandList.setAdapter(adapter);
        // Expanding any group collapses the others, so at most one chapter is open at a time.
        adapter.setOnGroupExpandedListener(new OnGroupExpandedListener() {
            @Override
            public void onGroupExpanded(int groupPosition) {
                expandOnlyOne(groupPosition);
            }
        });

        // The dialog is created before the first request so it can be shown. If construction
        // fails, loadingdialog stays null and the null checks skip every show and dismiss.
        loadingDialog();
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(TiKuZhangActivity.this, KaoTiLianXiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bookname", bookName);
                bundle.putString("fromType", "0");
                // The section id is sent as a string. Section data is indexed by group, then
                // child, so the indexes must still match listZhang when the click arrives.
                bundle.putString("id", listZhang.get(groupPosition).getItembanksections().get(childPosition).getId() + "");
                // A section last read by the user resumes its stored question type, size and page,
                // and a stored page of 0 becomes 1. For example, pageNumber 7 gives "7" and
                // pageNumber 0 gives "1". Any other section starts fresh with type "1", sizeNum
                // "0" and page 1.
                if (listZhang.get(groupPosition).getItembanksections().get(childPosition).getIsLastReading() == 1) {
                    bundle.putString("type", listZhang.get(groupPosition).getItembanksections().get(childPosition).getQuestionType() + "");
                    bundle.putString("sizeNum", listZhang.get(groupPosition).getItembanksections().get(childPosition).getSizeNumber() + "");
                    if (listZhang.get(groupPosition).getItembanksections().get(childPosition).getPageNumber() == 0) {
                        pagerNum = 1;
                    } else {
                        pagerNum = listZhang.get(groupPosition).getItembanksections().get(childPosition).getPageNumber();
                    }
                } else {
                    bundle.putString("type", "1");
                    bundle.putString("sizeNum", "0");
                    pagerNum = 1;
                }
                bundle.putString("pagerNum", pagerNum + "");
                intent.putExtra("ebookBundle", bundle);
                startActivity(intent);
                // Returning true marks the child click as handled.
                return
                        true;
            }
        });

        //获取章节信息
        if (loadingdialog != null && !loadingdialog.isShowing()) {
            loadingdialog.show();
        }
        getChapter(1);

        expandList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the moment scrolling stops is checked, so loading more happens at most once
                // per fling that ends at the bottom.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断是否滚动到底部
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            //加载更多功能的代码
                            if (page * 30 >= count) {
                                Toast.makeText(TiKuZhangActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                            } else {
                                // page is advanced before the request. If the request fails, page
                                // is stepped back so the same page is requested again.
                                page++;
                                if (loadingdialog != null && !loadingdialog.isShowing()) {
                                    loadingdialog.show();
                                }
                                getChapter(page);
                                Toast.makeText(TiKuZhangActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                            }

                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        ivKefuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });

    }

    /**
     * Any exception from the dialog constructor is swallowed, which leaves loadingdialog null.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the UI thread. The step back happens only if page still equals the failed request
     * and that request was beyond page 1. For example, a failed page 3 turns page 3 into 2, so the
     * next bottom scroll asks for 3 again. A failed page 1, or a page already changed by another
     * response, is left as it is.
     */
    private void chapterLoadFailed(final int mpage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page == mpage && mpage > 1) {
                    page = mpage - 1;
                }
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }

    /**
     * Collapses every expanded group except expandedPosition. The result is true only if every
     * collapse call returned true, and it is also true when nothing needed collapsing.
     */
    private boolean expandOnlyOne(int expandedPosition) {
        boolean flag = true;
        int groupLength = expandList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupLength; i++) {
            if (i != expandedPosition) {
                if (expandList.isGroupExpanded(i)) {
                    boolean out = expandList.collapseGroup(i);
                    flag &= out;
                }
            }
        }
        return flag;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    /**
     * Page 1 is requested on every resume. When that response arrives, the list is rebuilt from
     * its first page and page is reset to 1, so progress changed on the practice screen shows up
     * on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getChapter(1);
    }

    //获取题库章
    private void getChapter(final int mpage) {
        // A user id or education type id that was never stored is sent as "0". mpage is the page
        // asked for, and the server's reply decides the page that gets recorded.
        HashMap hashMap = new HashMap();
        hashMap.put("courseId", kechengId);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("page", mpage + "");
        hashMap.put("limit", "30");
        hashMap.put("educationalnaturesId", spHelper.getSharedPreference(Key.shengxueleixingId, 0) + "");
        Log.e("记录学习11111", kechengId + "::" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.gettikuChapter, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept for both the JSON check
                // and the Gson parse.
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("记录学习11111", "" + res);
                    // Only state 200 counts as success. Any other state shows the server's message
                    // and is handled as a failed load.
                    if (state == 200) {
                        // Once unbind has nulled the bound views, the response is dropped without
                        // parsing or touching the UI.
                        if (tvBookZhangName != null) {
                            final TikuZhangBean problemBean = GsonUtil.GsonToBean(res, TikuZhangBean.class);
                            final TikuZhangBean.DataBeanX.ItembankBean itembankBean = problemBean.getData().getItembank();
                            // count and page are written here, before the switch to the UI thread.
                            // page takes the server's page number, so the next bottom-scroll check
                            // works from what the server actually returned.
                            count = problemBean.getData().getChapter().getCount();
                            final int resPage = problemBean.getData().getChapter().getPage();
                            page = resPage;
                            //更新ui
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips view updates and the Glide load when the activity was
                                    // destroyed while the request was in flight.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    if (loadingdialog != null && loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }

                                    tvBookZhangName.setText(itembankBean.getName());
                                    tvBookZhangInfo.setText(itembankBean.getProvinceName() + "-" + itembankBean.getProfessionalName());
                                    tvEbookFenXiangShu.setText(itembankBean.getReadingTimes() + "");
                                    Glide.with(TiKuZhangActivity.this).load(itembankBean.getPic()).into(ivBookZhang);
                                    // A page 1 response replaces the whole list, and any later
                                    // page is appended after the chapters already held.
                                    if (resPage == 1) {
                                        listZhang.clear();
                                        List<TikuZhangBean.DataBeanX.ChapterBean.DataBean> list = problemBean.getData().getChapter().getData();
                                        listZhang.addAll(list);
                                    } else {
                                        List<TikuZhangBean.DataBeanX.ChapterBean.DataBean> list = problemBean.getData().getChapter().getData();
                                        listZhang.addAll(list);
                                    }
                                    // The adapter is given the full list, refresh is called for
                                    // each group index, and then the list is redrawn.
                                    adapter.setGroupData(listZhang);
                                    setTvTitle(itembankBean.getName());
                                    for (int j = 0; j < listZhang.size(); j++) {
                                        adapter.refresh(expandList, j);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        // The server message is shown first. chapterLoadFailed then posts its own
                        // runnable to adjust page and dismiss the dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                chapterLoadFailed(mpage);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and handled as a failed load.
                    Log.e("题库章节异常", "" + e);
                    e.printStackTrace();
                    chapterLoadFailed(mpage);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Network failures are logged and handled as a failed load.
                Log.e("题库章节异常", "" + e);
                chapterLoadFailed(mpage);
            }
        });
    }
}
