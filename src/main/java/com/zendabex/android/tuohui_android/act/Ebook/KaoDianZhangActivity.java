/*
 * Shows a book's chapter list in one of two modes, handouts or exam points, chosen by titleType
 * from the launching intent's "ebookBundle". initData reads the extras, attaches the matching
 * expandable adapter that keeps only one group open, and starts an asynchronous POST. The response
 * callback parses the JSON, checks for state 200, and posts the header, cover image and group data
 * to the UI thread. Tapping a child opens a reader activity with a bundle of ids for that chapter
 * or section. The two list fields are shared by the network callbacks and the click listeners, so
 * each click indexes whichever list was assigned last.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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

public class KaoDianZhangActivity extends BaseActivity {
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
    @BindView(R.id.expand_list_zhangjie)
    ExpandableListView expandList;
    @BindView(R.id.zixun_info_fab)
    ImageView ivKefuTab;


    private SPHelper spHelper;
    /**
     * Sent as the "id" parameter by all three chapter requests below, so it names the book on the
     * server side.
     */
    private String type;
    private String bookName;
    //列表类型："0"、"1"、"2"
    private String titleType;
    private int count = 0;
    /**
     * Group data for modes "0" and "2". getChapter replaces this reference instead of filling it,
     * so the click listeners read the field at click time rather than a captured copy.
     */
    private List<ChapterListBean.DataBeanX.ChapterBean.DataBean> listZhang = new ArrayList<>();
    /**
     * Group data for mode "1". The exam-point requests replace this reference the same way
     * getChapter does for listZhang.
     */
    private List<KaoDianJie.DataBeanX.ChapterBean.DataBean> listKaoDian = new ArrayList<>();

    /**
     * Created only for titleType "0" or "2", and kaodianadapter only for "1". Whichever adapter
     * the mode does not use stays null.
     */
    private NormalExpandableListAdapter adapter;
    private KaoDianExpandableListAdapter kaodianadapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ebook_zhang;
    }

    private String isCollection;
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Preferences file that holds the logged-in user id read by the requests.
        spHelper = new SPHelper(this, "appSeeting");
        // Registration requires eventB below. EventBus rejects a class that has no @Subscribe
        // method.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false
                , false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        // Each extra is read from the same nested bundle. The intent must carry "ebookBundle" with
        // these keys, and titleType must be non-null because it is compared with equals.
        isCollection = getIntent().getBundleExtra("ebookBundle").getString("isCollection");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        titleType = getIntent().getBundleExtra("ebookBundle").getString("titleType");
        setTvTitle(bookName);
        llExitBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Any titleType other than "0", "1" or "2" attaches no adapter, but the shared setup after
        // this chain still runs.
        if (titleType.equals("0")) {
            adapter = new NormalExpandableListAdapter(listZhang);
            //配置适配器
            expandList.setAdapter(adapter);

            //实现一次只允许展开一组
            adapter.setOnGroupExpandedListener(new OnGroupExpandedListener() {
                @Override
                public void onGroupExpanded(int groupPosition) {
                    // For example, with groups 0 and 2 open, expanding group 3 collapses 0 and 2
                    // and leaves only 3 open.
                    expandOnlyOne(groupPosition);
                }
            });
            // Data arrives later through the asynchronous callback. Until then the adapter shows
            // the empty listZhang.
            getChapter(1);

            //点击子条目处理
            expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {//子条目点击事件
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                            long id) {
                    Log.e("讲义章的id", "" + listZhang.get(groupPosition).getId());
                    // Both outcomes open the handout reader with the group's chapter id plus the
                    // tapped section's size and page numbers. For group 1, child 2, it sends
                    // listZhang[1]'s id and section 2's numbers.
                    if (listZhang.get(groupPosition).getHandoutsections().get(childPosition).getWhetherFree() == 0) {
                        Intent intent = new Intent(KaoDianZhangActivity.this, YueJiangyiBookActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", titleType);
                        bundle.putString("id", listZhang.get(groupPosition).getId() + "");
                        bundle.putString("sizeNum", listZhang.get(groupPosition).getHandoutsections().get(childPosition).getSizeNumber() + "");
                        bundle.putString("pagerNum", listZhang.get(groupPosition).getHandoutsections().get(childPosition).getPageNumber() + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(KaoDianZhangActivity.this, YueJiangyiBookActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", titleType);
                        bundle.putString("id", listZhang.get(groupPosition).getId() + "");
                        bundle.putString("sizeNum", listZhang.get(groupPosition).getHandoutsections().get(childPosition).getSizeNumber() + "");
                        bundle.putString("pagerNum", listZhang.get(groupPosition).getHandoutsections().get(childPosition).getPageNumber() + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }
                    // Returning true marks the click as consumed, so the list does no further
                    // default handling.
                    return true;
                }
            });
        } else if (titleType.equals("1")) {//考点
            kaodianadapter = new KaoDianExpandableListAdapter(listKaoDian);
            expandList.setAdapter(kaodianadapter);
            kaodianadapter.setOnGroupExpandedListener(new OnGroupExpandedListener() {
                @Override
                public void onGroupExpanded(int groupPosition) {
                    expandOnlyOne(groupPosition);
                }
            });
            getKaoDianChapter(1);

            //点击子条目处理
            expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {//子条目点击事件
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                            long id) {
                    //whetherFree 为 0 时传章 id，否则传节 id
                    if (listKaoDian.get(groupPosition).getExaminationpointsections().get(childPosition).getWhetherFree() == 0) {
                        Intent intent = new Intent(KaoDianZhangActivity.this, YueKaoDianActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", titleType);
                        // Here the chapter (group) id is sent. For example, group 0's id is sent
                        // whatever child was tapped.
                        bundle.putString("id", listKaoDian.get(groupPosition).getId() + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(KaoDianZhangActivity.this, YueKaoDianActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", titleType);
                        // Here the tapped section's own jie id is sent, so two children of one
                        // group lead to different readers.
                        bundle.putString("id", listKaoDian.get(groupPosition).getExaminationpointsections().get(childPosition).getJieid() + "");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }
                    return true;
                }
            });
        } else if (titleType.equals("2")) {
            // No request is made for this mode, so listZhang keeps its initial empty contents
            // here.
            adapter = new NormalExpandableListAdapter(listZhang);
            //配置适配器
            expandList.setAdapter(adapter);
        }
        //展开第一组
        expandList.expandGroup(0);
        //设置分组项的点击监听事件
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning false lets ExpandableListView do its normal expand or collapse on a
                // header tap.
                return false;
            }
        });
        if (titleType.equals("0")) {
        }
        ivKefuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating button opens the customer-service screen in every mode.
                startAct(KeFuActivity.class);
            }
        });
    }

    //收起其它已展开的组，实现一次只允许展开一组
    private boolean expandOnlyOne(int expandedPosition) {
        boolean result = true;
        final int groupLength =
                expandList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupLength; i++) {
            if (i != expandedPosition && expandList.isGroupExpanded(i))
                result &= expandList.collapseGroup(i);
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

    /**
     * Fetches handout chapters for the book in type. On success it updates the header views,
     * points the adapter at the new list, refreshes each group and expands the first one. On state
     * other than 200 it shows the server's message.
     */
    private void getChapter(int mpage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", type);
        // If no user id is stored, the default 0 is sent as "0".
        map.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        Log.e("章节传参", "节id***" + type);
        NetUtils.getInstance().postDataAsynToNet(Urls.getChapter, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // OkHttp lets a response body be read only once, so the text is kept in res for
                // both the JSONObject check and the Gson parse.
                String res = response.body().string();
                JSONObject json;
                try {
                    json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("建议", res + "");
                    // Only state 200 is treated as success. Any other value goes to the toast
                    // branch with the server's message.
                    if (state == 200) {
                        ChapterListBean problemBean = GsonUtil.GsonToBean(res, ChapterListBean.class);
                        final ChapterListBean.DataBeanX.HandoutsBean handoutsBean = problemBean.getData().getHandouts();
                        final ChapterListBean.DataBeanX.ChapterBean chapterBean = problemBean.getData().getChapter();
                        count = chapterBean.getCount();
                        // The UI runnable replaces the field with the parsed list instead of copying
                        // into it. The adapter is then handed the same reference via setGroupData.
                        final List<ChapterListBean.DataBeanX.ChapterBean.DataBean> data = chapterBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The response can arrive after the screen has closed. Glide.with
                                // rejects a destroyed activity, and the views would no longer be
                                // shown.
                                if (isDestroyed()) {
                                    return;
                                }
                                listZhang = data;
                                tvBookZhangName.setText(handoutsBean.getName());
                                // Shows the province and profession names joined by a dash, for
                                // example "ProvinceA-ProfessionB".
                                tvBookZhangInfo.setText(handoutsBean.getProvinceName() + "-" + handoutsBean.getProfessionalName());
                                tvEbookFenXiangShu.setText("" + handoutsBean.getReadingTimes());
                                //更新数据
                                Glide.with(KaoDianZhangActivity.this).load(handoutsBean.getPic()).into(ivBookZhang);
                                adapter.setGroupData(listZhang);
                                setTvTitle(handoutsBean.getName());
                                // Calls refresh once for each group index 0 to size−1, so with 5
                                // chapters it calls refresh(expandList, 0) through
                                // refresh(expandList, 4).
                                for (int j = 0; j < listZhang.size(); j++) {
                                    adapter.refresh(expandList, j);
                                }

                                expandList.expandGroup(0);
                                // Tells the list the adapter's data changed after the new groups
                                // are set.
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {    //失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread because a toast is shown from the network
                                // callback.
                                showToast(mess);
                            }
                        });
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only logged. The screen keeps its current contents and no
                    // message is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    //获取考点的章节
    private void getKaoDianChapter(int mpage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", type);
        map.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        Log.e("章节传参", "节id***" + type);
        NetUtils.getInstance().postDataAsynToNet(Urls.getexaminationpointsChapter, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                JSONObject json;
                try {
                    json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("建议", res + "");
                    if (state == 200) {
                        KaoDianJie problemBean = GsonUtil.GsonToBean(res, KaoDianJie.class);
                        KaoDianJie.DataBeanX.ChapterBean chapterBean = problemBean.getData().getChapter();
                        count = chapterBean.getCount();
                        // The field is reassigned in the callback itself, before the UI runnable
                        // runs. The runnable then hands this list to kaodianadapter.
                        listKaoDian = chapterBean.getData();
                        final KaoDianJie.DataBeanX.ExaminationpointsBean examination = problemBean.getData().getExaminationpoints();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) {
                                    return;
                                }
                                tvBookZhangName.setText(examination.getName());
                                // Exam points show the course name where handouts show province
                                // and profession.
                                tvBookZhangInfo.setText(examination.getCourseName());
                                tvEbookFenXiangShu.setText("" + examination.getReadingTimes());
                                //更新数据
                                Glide.with(KaoDianZhangActivity.this).load(examination.getPic()).into(ivBookZhang);
                                kaodianadapter.setGroupData(listKaoDian);
                                setTvTitle(examination.getName());
                                for (int j = 0; j < listKaoDian.size(); j++) {
                                    kaodianadapter.refresh(expandList, j);
                                }

                                expandList.expandGroup(0);
                                kaodianadapter.notifyDataSetChanged();
                            }
                        });
                    } else {    //失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });
                    }

                } catch (JSONException e) {
                    // A parse failure leaves the exam-point list as it was, with no message to the
                    // user.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Posts to the same exam-points endpoint with the same parameters as getKaoDianChapter, and
     * parses and displays the result identically. Its UI step calls kaodianadapter, which initData
     * creates only for titleType "1".
     */
    private void getEngChapter(int mpage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", type);
        map.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        Log.e("章节传参", "节id***" + type);
        // Uses the same URL as getKaoDianChapter, so the response is read as KaoDianJie.
        NetUtils.getInstance().postDataAsynToNet(Urls.getexaminationpointsChapter, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                JSONObject json;
                try {
                    json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("建议", res + "");
                    if (state == 200) {
                        KaoDianJie problemBean = GsonUtil.GsonToBean(res, KaoDianJie.class);
                        KaoDianJie.DataBeanX.ChapterBean chapterBean = problemBean.getData().getChapter();
                        count = chapterBean.getCount();
                        listKaoDian = chapterBean.getData();
                        final KaoDianJie.DataBeanX.ExaminationpointsBean examination = problemBean.getData().getExaminationpoints();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) {
                                    return;
                                }
                                tvBookZhangName.setText(examination.getName());
                                tvBookZhangInfo.setText(examination.getCourseName());
                                tvEbookFenXiangShu.setText("" + examination.getReadingTimes());
                                //更新数据
                                Glide.with(KaoDianZhangActivity.this).load(examination.getPic()).into(ivBookZhang);
                                kaodianadapter.setGroupData(listKaoDian);
                                setTvTitle(examination.getName());
                                for (int j = 0; j < listKaoDian.size(); j++) {
                                    kaodianadapter.refresh(expandList, j);
                                }

                                expandList.expandGroup(0);
                                kaodianadapter.notifyDataSetChanged();
                            }
                        });
                    } else {    //失败
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });
                    }

                } catch (JSONException e) {
                    // A parse failure is only printed, as in the other two requests.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }
}
