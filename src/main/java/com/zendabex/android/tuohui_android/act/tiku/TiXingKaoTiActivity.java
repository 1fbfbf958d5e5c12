/*
 * Runs a practice screen for one question type of a book or course, showing ten questions per page
 * in a horizontal list that shows one item at a time. initData reads the launch bundle, sets the
 * type label and reaches getZhangjie, which fetches a page, numbers its questions, stores the page
 * JSON in SharedPreferences under id + type + page and hands the list to the adapter. Scroll
 * callbacks track the visible question. dispatchTouchEvent turns long horizontal swipes on the
 * first or last item into getData calls for the neighbouring page, and huandongTemp blocks a
 * second page load until the reply arrives. The collection and answer-card buttons read the same
 * shared fields, and onPause posts a learning record and blanks the stored pages.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.DatiKaListBean;
import com.zendabex.android.tuohui_android.EventBean.EventData;
import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.EventSave;
import com.zendabex.android.tuohui_android.EventBean.FinishPager;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.TiXingKaoTiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.TiXingKaoTibean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;
import com.zendabex.android.tuohui_android.weight.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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
 * Holds one page of questions at a time in listKaoti; adapterNowPos, pagerNum and mCount together
 * place the visible question within all questions of the type.
 */
public class TiXingKaoTiActivity extends BaseActivity {
    private static final String key = "11234";
    private String id;
    /**
     * String form of the question type code, parsed into tixingId and also passed to the adapter.
     */
    private String type;
    private String bookName;
    private SharedPreferences sp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kao_ti_lian_xi;
    }

    /**
     * Horizontal question list; its layout manager disables vertical scrolling and a
     * PagerSnapHelper snaps it one question at a time.
     */
    @BindView(R.id.recy_kaoti)
    HorizonSlideRecycleView recyKaoTi;
    /**
     * Shows the running question number of the visible item.
     */
    @BindView(R.id.tv_kaoti_yida)
    TextView tvMoNiYiDa;
    //模拟总数
    @BindView(R.id.tv_kaoti_zongshu)
    TextView tvMoNiYiZongShu;
    //题型
    @BindView(R.id.tv_kaoti_type)
    TextView tvKaoTiType;
    //收藏
    @BindView(R.id.tv_shoucang)
    TextView tvShouCang;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShouCang;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    /**
     * 1-based page of ten questions that the visible item belongs to; it is also part of the
     * SharedPreferences key and of the record sent in onPause.
     */
    private int pagerNum = 0;
    /**
     * Start position from the launch bundle, used as the scroll target of the first load.
     */
    private int sizeNum = 0;
    /**
     * Total number of questions of this type as reported by the server; it bounds forward paging
     * in dispatchTouchEvent.
     */
    private int mCount;
    private int afterId;
    private int beforId;
    private TiXingKaoTibean jiangyiBean;
    private TiXingKaoTiAdapter adapterKaoTi;//练习适配器
    /**
     * Set from findFirstVisibleItemPosition in onScrolled, so it indexes listKaoti within the
     * loaded page, from 0 to size - 1.
     */
    private int adapterNowPos = 0;//当前条目下标
    /**
     * Touch-down and latest move coordinates; their X difference decides whether a gesture counts
     * as a page swipe.
     */
    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;
    private LoadingDialog loadingdialog;
    private SPHelper spHelper;
    /**
     * With "1" the id is sent as courseId, with anything else as bookId; "0" also forces a fresh
     * download on start.
     */
    private String fromType;
    /**
     * Per-type totals. Only the one matching tixingId is set, from mCount, and the answer card
     * builds entries only for types whose total is above zero.
     */
    private int singleCount;
    private int multipleCount;
    private int completionCount;
    private int answerCount;
    private int judgementCount;
    /**
     * Book or course id of the last request, parsed to an int for every answer-card entry.
     */
    private String chushiid;
    /**
     * Server id of the visible question, used by the collection request and the learning record.
     */
    private int kaotiId;
    /**
     * 0 or 1 for the visible question, mirrored into the list item so that the stored page keeps
     * it.
     */
    private int isCollection;

    /**
     * Answer-card entries per question type, rebuilt on each answer-card click and posted together
     * as one sticky event.
     */
    ArrayList<EventKaotiList> panduanList = new ArrayList<>();
    ArrayList<EventKaotiList> jiedaList = new ArrayList<>();
    ArrayList<EventKaotiList> mulList = new ArrayList<>();
    ArrayList<EventKaotiList> singleList = new ArrayList<>();
    ArrayList<EventKaotiList> tianList = new ArrayList<>();

    /**
     * The answer-card button opens DaTiBaoGaoActivity, and the collection button sends the
     * collection request.
     */
    @OnClick({R.id.ll_datika, R.id.ll_shoucang})
    public void clicview(View view) {
        switch (view.getId()) {
            case R.id.ll_datika:
                Intent intent = new Intent(TiXingKaoTiActivity.this, DaTiBaoGaoActivity.class);
                intent.setType("2");
                Bundle bundle = new Bundle();
                bundle.putString("fromtype", fromType);
                intent.putExtra("bundle", bundle);
                //单选
                if (singleCount > 0) {
                    singleList.clear();
                    // Entries are numbered 1 to count with type code 1, so singleCount 3 gives
                    // numbers 1, 2 and 3; chushiid must hold a numeric string, or Integer.parseInt
                    // throws.
                    for (int i = 0; i < singleCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(1);
                        listbean.setJieId(Integer.parseInt(chushiid));
                        singleList.add(listbean);

                    }
                }
                //多选
                if (multipleCount > 0) {
                    mulList.clear();
                    for (int i = 0; i < multipleCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(2);
                        listbean.setJieId(Integer.parseInt(chushiid));
                        mulList.add(listbean);
                    }

                }
                if (completionCount > 0) {
                    tianList.clear();
                    //titype==3填空
                    for (int i = 0; i < completionCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(3);
                        listbean.setJieId(Integer.parseInt(chushiid));
                        tianList.add(listbean);
                    }
                }
                if (answerCount > 0) {
                    jiedaList.clear();
                    //titype==4解答
                    for (int i = 0; i < answerCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(4);
                        listbean.setJieId(Integer.parseInt(chushiid));
                        jiedaList.add(listbean);
                    }
                }
                if (judgementCount > 0) {
                    panduanList.clear();
                    //titype==5判断
                    for (int i = 0; i < judgementCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(5);
                        listbean.setJieId(Integer.parseInt(chushiid));
                        panduanList.add(listbean);
                    }
                }

                Log.e("答题卡数量", singleCount + "****" + singleList.size() + "多选" + mulList.size() + "tian" + tianList.size()
                        + "解答" + jiedaList.size());
                // databen feeds only the log line below; the posted event is a separate instance
                // built over the same lists.
                DatiKaListBean databen = new DatiKaListBean(singleList, mulList, tianList, jiedaList, panduanList);
                Log.e("答题卡数量", databen.getSingleList().size() + "****");
                // Posted sticky before startActivity so the answer-card screen can still receive
                // it when it registers after the post.
                EventBus.getDefault().postSticky(new DatiKaListBean(singleList, mulList, tianList, jiedaList, panduanList));
                startActivity(intent);
                break;
            case R.id.ll_shoucang:
                // Stays disabled until the request finishes, so repeated taps cannot send
                // overlapping requests; every response path enables it again.
                llShouCang.setEnabled(false);
                addTiMuHandout();
                break;
        }
    }

    /**
     * 加入收藏
     */
    private void addTiMuHandout() {
        // Sends the visible question id with collectionType 1; the user id defaults to 0 when none
        // is stored.
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("questionId", "" + kaotiId);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        hashMap.put("collectionType", "1");
        Log.e("questionId", "" + kaotiId);
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Only state 200 flips the local flag; the new value goes into the list item
                    // and then, through setDatas, into the stored page, so it survives a reload of
                    // that page from preferences.
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llShouCang.setEnabled(true);
                                if (isCollection == 0) {
                                    isCollection = 1;
                                    tvShouCang.setText("已收藏");
                                    listKaoti.get(adapterNowPos).setIsCollection(1);
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                                    setDatas(tixingId,adapterNowPos);
                                } else {
                                    isCollection = 0;
                                    tvShouCang.setText("收藏");
                                    listKaoti.get(adapterNowPos).setIsCollection(0);
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                    setDatas(tixingId,adapterNowPos);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llShouCang.setEnabled(true);
                                // Any other state only shows the server message.
                                Toast.makeText(TiXingKaoTiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A malformed reply only re-enables the button and leaves the collection state
                    // unchanged.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llShouCang.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llShouCang.setEnabled(true);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // The launch Intent must carry an "ebookBundle" whose type, sizeNum and pagerNum are
        // numeric strings, since they go straight into Integer.parseInt.
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        sizeNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        pagerNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));
        fromType = getIntent().getBundleExtra("ebookBundle").getString("fromType");
        // Starts from an empty list, so the adapter shows nothing until the first page arrives.
        listKaoti.clear();
        tixingId = Integer.parseInt(type);
        Log.e("题型ID", tixingId + "***" + tixingId);
        if (tixingId == 1) {//单选
            tvKaoTiType.setText("单选题");
        } else if (tixingId == 2) {//多选
            tvKaoTiType.setText("多选题");
        } else if (tixingId == 3) {//填空
            tvKaoTiType.setText("填空题");
        } else if (tixingId == 4) {//解答
            tvKaoTiType.setText("解答题");
        } else if (tixingId == 5) {//判断
            tvKaoTiType.setText("判断题");
        }

        // The dialog is created once and stays visible until a page reply or a failure dismisses
        // it.
        if (loadingdialog == null) {
            loadingDialog();

            loadingdialog.show();
        }
        // Registered here so that a FinishPager event can close the screen.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("题型练习");
        // Items fill the width and only horizontal movement is allowed, so each snap position
        // holds one question.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Runs on every scroll step: it reads the first visible item and refreshes the number,
        // total, collection icon and pagerNum from it, and it does nothing while listKaoti is
        // empty.
        recyKaoTi.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (listKaoti.size() > 0) {
                    adapterNowPos = l.findFirstVisibleItemPosition();
                    l.getItemCount();
                    kaotiId = listKaoti.get(adapterNowPos).getId();
                    isCollection= listKaoti.get(adapterNowPos).getIsCollection();
                    tvMoNiYiDa.setText("" + listKaoti.get(adapterNowPos).getTihao());
                    // This chain copies mCount into the counter of the current type, so the total
                    // shown in the chain below equals mCount.
                    if (tixingId == 1) {
                        tvKaoTiType.setText("单选题");
                        singleCount = mCount;
                    } else if (tixingId == 2) {
                        tvKaoTiType.setText("多选题");
                        multipleCount = mCount;
                    } else if (tixingId == 3) {
                        tvKaoTiType.setText("填空题");
                        completionCount = mCount;
                    } else if (tixingId == 4) {
                        tvKaoTiType.setText("解答题");
                        answerCount = mCount;
                    } else if (tixingId == 5) {
                        tvKaoTiType.setText("判断题");
                        judgementCount = mCount;
                    }
                    // On each scroll callback the item's flag is written back unchanged and the
                    // page is stored again through setDatas.
                    if (isCollection == 0) {
                        tvShouCang.setText("收藏");
                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                        listKaoti.get(adapterNowPos).setIsCollection(0);
                        setDatas(tixingId,adapterNowPos);
                    } else {

                        tvShouCang.setText("已收藏");
                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                        listKaoti.get(adapterNowPos).setIsCollection(1);
                        setDatas(tixingId,adapterNowPos);
                    }

                    if (tixingId == 1) {
                        tvKaoTiType.setText("单选题");
                        tvMoNiYiZongShu.setText("/" + singleCount);
                        singleCount = mCount;
                    } else if (tixingId == 2) {
                        tvKaoTiType.setText("多选题");
                        tvMoNiYiZongShu.setText("/" + multipleCount);
                        multipleCount = mCount;
                    } else if (tixingId == 3) {
                        tvKaoTiType.setText("填空题");
                        tvMoNiYiZongShu.setText("/" + completionCount);
                        completionCount = mCount;
                    } else if (tixingId == 4) {
                        tvKaoTiType.setText("解答题");
                        tvMoNiYiZongShu.setText("/" + answerCount);
                        answerCount = mCount;
                    } else if (tixingId == 5) {
                        tvKaoTiType.setText("判断题");
                        tvMoNiYiZongShu.setText("/" + judgementCount);
                        judgementCount = mCount;
                    }
                    // Page from the question number: 20 has 20 % 10 == 0, so page 2; 21 gives 21 /
                    // 10 + 1 = 3.
                    int ll = listKaoti.get(adapterNowPos).getTihao();
                    if (ll > 0 && ll % 10 == 0) {
                        pagerNum = ll / 10;
                    } else {
                        pagerNum = ll / 10 + 1;
                    }
                }
            }
        });

        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyKaoTi.setLayoutManager(llCengci);
        recyKaoTi.setItemViewCacheSize(1);
        // The adapter shares listKaoti at first; getZhangjie later swaps in each new list through
        // setDataList.
        adapterKaoTi = new TiXingKaoTiAdapter(this, listKaoti, type, id, pagerNum);
        recyKaoTi.setAdapter(adapterKaoTi);
        // Makes each fling stop on exactly one item, which keeps findFirstVisibleItemPosition
        // equal to the question on screen.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyKaoTi);
        adapterKaoTi.notifyDataSetChanged();

        // With fromType "0" the stored page is blanked first, so the check below goes to the
        // network. Keys are plain string concatenation: id "7", type 1 and page 2 give "712".
        if (fromType.equals("0")) {
            spHelper.put(id + tixingId + pagerNum, "");
        }

        String json = (String) spHelper.getSharedPreference(id + tixingId + pagerNum, "");
        Log.e("自考习题数量json", "" + json);
        // Both branches end in a getZhangjie request with sizeNum as the scroll target; getData
        // only logs the stored JSON before it asks.
        if (json.equals("")) {
            getZhangjie(id, sizeNum, tixingId, pagerNum);
        } else {
            getData(sizeNum, pagerNum);
        }
    }

    /**
     * 将当前题目列表写回该题所在页的缓存
     */
    private void setDatas(int tixingid, int posion) {


        // The page is derived from the item's question number, as in onScrolled, so the write goes
        // to the key of the page that item came from.
        int ll = listKaoti.get(posion).getTihao();
        int pagerNums = 1;
        if (ll > 0 && ll % 10 == 0) {
            pagerNums = ll / 10;
        } else {
            pagerNums = ll / 10 + 1;
        }
        String json = (String) spHelper.getSharedPreference(id + tixingid + pagerNums, "");
        // Nothing is written when that page has no stored JSON, for example after onPause blanked
        // it.
        if (json==null||json.equals("")){
            return;
        }
        Gson userGson = new Gson();
        TiXingKaoTibean jiangyiBean = userGson.fromJson(json, new TypeToken<TiXingKaoTibean>() {
        }.getType());

        // The loaded list replaces the stored page's question list; since listKaoti holds one
        // page, only that page's entry changes.
        if (jiangyiBean.getData()!=null){
            jiangyiBean.getData().setData(listKaoti);
        }

        Gson userGson2 = new Gson();
        String mjson = userGson2.toJson(jiangyiBean);
        spHelper.put(id + tixingid + pagerNums, mjson);
    }


    /**
     * Closes this screen whenever a FinishPager event is posted; delivery happens on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(FinishPager userNameBean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventF(EventSave userNameBean) {

    }

    /**
     * Question type code parsed from type; the labels cover 1 to 5, and other values leave the
     * label unset.
     */
    private int tixingId = 1;

    @Override
    protected void onPause() {
        super.onPause();
        // The record is posted first, with kaotiId, pagerNum and adapterNowPos as they stand when
        // the screen pauses.
        addXueXiJiLu();
        // Then every page from 1 to pagerNum is blanked: for pagerNum 3 the keys id+type+1, +2 and
        // +3 become empty strings, so setDatas skips them until getZhangjie stores a page again.
        for (int i = 0; i < pagerNum; i++) {
            int mNum = i + 1;
            spHelper.put(id + tixingId + mNum, "");
        }
    }

    /**
     * 保存学习记录
     */
    private void addXueXiJiLu() {
        // sizeNumber carries adapterNowPos, the index within the current page, not the running
        // question number; here the user id defaults to 1.
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", "" + kaotiId);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("pageNumber", "" + pagerNum);
        hashMap.put("sizeNumber", "" + adapterNowPos);
        NetUtils.getInstance().postDataAsynToNet(Urls.addTiXingLearningRecords, hashMap, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                // On success the reply is only logged and an EventData is posted for other
                // listeners; failures are ignored.
                Log.e("提醒记录保存成功", pagerNum + response.body().string() + adapterNowPos);
                EventBus.getDefault().post(new EventData());
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    /**
     * 按题型分页获取题目
     */
    private void getZhangjie(String id, final int posion, final int tixingId, final int pager) {
        // Requests page pager of ten questions of type tixingId. posion decides what follows the
        // load: -1 scrolls to the last item of the page, -2 to the first, and any other value is
        // used directly as the scroll position.
        HashMap hashMap = new HashMap<String, String>();

        if (fromType.equals("1")) {
            hashMap.put("courseId", "" + id);//课程ID
        } else {
            hashMap.put("bookId", "" + id);//书ID
        }
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("limit", "10");
        hashMap.put("itembankquestiontypeId", "" + tixingId);
        // Kept for the answer card, which parses it into each entry.
        chushiid = id;
        hashMap.put("page", "" + pager);
        Log.e("收藏", "id" + chushiid);
        NetUtils.getInstance().postDataAsynToNet(Urls.getContentByType, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, final Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("考题练习大数据水水水水水", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Both flags are restored before the state check, so any reply that parses
                    // allows the next page swipe.
                    temp = true;
                    huandongTemp = true;
                    if (state == 200) {
                        if ((loadingdialog != null) && (loadingdialog.isShowing())) {
                            loadingdialog.dismiss();
                        }
                        jiangyiBean = GsonUtil.GsonToBean(res, TiXingKaoTibean.class);
                        // mCount is the total for the type, not the size of this page.
                        mCount = jiangyiBean.getData().getCount();
                        Log.e("考题练习大数据题目数量", "" + mCount);
                        final List<TiXingKaoTibean.DataBeanX.DataBean> listJ = jiangyiBean.getData().getData();
                        for (int i = 0; i < listJ.size(); i++) {
                            // Running number across pages: page 3, index 4 gives (3 - 1) * 10 + 4
                            // + 1 = 25, which relies on the server paging by the limit of 10 sent
                            // above.
                            int tihao = (pager - 1) * 10 + i + 1;
                            listJ.get(i).setTihao(tihao);
                            Log.e("第一次进入题号", "****" + tihao + "****");
                        }
                        // The labels, counters and list are changed on the main thread only.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (tixingId == 1) {
                                    tvKaoTiType.setText("单选题");
                                    singleCount = mCount;
                                } else if (tixingId == 2) {
                                    tvKaoTiType.setText("多选题");
                                    multipleCount = mCount;
                                } else if (tixingId == 3) {
                                    tvKaoTiType.setText("填空题");
                                    completionCount = mCount;
                                } else if (tixingId == 4) {
                                    tvKaoTiType.setText("解答题");
                                    answerCount = mCount;
                                } else if (tixingId == 5) {
                                    tvKaoTiType.setText("判断题");
                                    judgementCount = mCount;
                                }
                                tvMoNiYiZongShu.setText("/" + mCount);

                                Gson userGson = new Gson();
                                String mjson = userGson.toJson(jiangyiBean);
                                // Stored under the pagerNum field rather than the pager argument;
                                // the swipe code sets pagerNum before it calls getData, so both
                                // agree for those loads.
                                spHelper.put(id + tixingId + pagerNum, mjson);
                                Log.e("sp存储数据", id + tixingId + pagerNum);
                                // An empty page leaves the list, the adapter and the collection
                                // display as they were.
                                if (listJ.size() > 0) {
                                    // The collection display starts from the first item of the
                                    // page, and onScrolled updates it as the user moves.
                                    isCollection = listJ.get(0).getIsCollection();
                                    if (isCollection == 1) {
                                        isCollection = 1;
                                        tvShouCang.setText("已收藏");
                                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                                    } else {
                                        isCollection = 0;
                                        tvShouCang.setText("收藏");
                                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);

                                    }
                                    if (posion == -1) {
                                        listKaoti = (ArrayList<TiXingKaoTibean.DataBeanX.DataBean>) listJ;
                                        Log.e("翻页设置", "看看看看***往前翻页");
                                        adapterKaoTi.setDataList(listKaoti, tixingId, id, pager);
                                        adapterKaoTi.notifyDataSetChanged();
                                        // -1 comes from a backward swipe, so the view lands on the
                                        // last question of the previous page.
                                        recyKaoTi.scrollToPosition(listJ.size() - 1);
                                    } else if (posion == -2) {
                                        Log.e("翻页设置", "看看看看***向后翻页");
                                        listKaoti = (ArrayList<TiXingKaoTibean.DataBeanX.DataBean>) listJ;
                                        adapterKaoTi.setDataList(listKaoti, tixingId, id, pager);
                                        // -2 comes from a forward swipe, so the view lands on the
                                        // first question of the next page.
                                        recyKaoTi.scrollToPosition(0);
                                    } else {
                                        listKaoti = (ArrayList<TiXingKaoTibean.DataBeanX.DataBean>) listJ;
                                        adapterKaoTi.setDataList(listKaoti, tixingId, id, pager);
                                        adapterKaoTi.notifyDataSetChanged();
                                        recyKaoTi.scrollToPosition(posion);
                                    }
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiXingKaoTiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparsable replies and network failures both release the paging flag and
                    // close the dialog through resetPaging.
                    resetPaging();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                resetPaging();
            }
        });
    }

    /**
     * Set to true together with huandongTemp whenever a page request finishes.
     */
    private boolean temp = false;

    /**
     * Posts to the main thread because its callers run on the network callback thread.
     */
    private void resetPaging() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                temp = true;
                huandongTemp = true;
                if ((loadingdialog != null) && (loadingdialog.isShowing())) {
                    loadingdialog.dismiss();
                }
            }
        });
    }

    /**
     * Sees every touch before the views do and always passes it on, so swipes still move the list;
     * paging depends on the item shown at ACTION_UP.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Move coordinates start equal to the down point, so a tap with no move has a
            // difference of zero and never pages.
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                Log.e("滑动距离mPosX", mPosX + "****" + mPosY);
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                Log.e("滑动距离ACTION_MOVE", mCurPosX + "****" + mCurPosY);
                break;

            case MotionEvent.ACTION_UP:
                Log.e("滑动距离ACTION_UP", mCurPosX + "****" + mCurPosY);
                // On the last item of the page, a leftward swipe longer than 400 px that ends past
                // x = 30 requests the next page.
                if (listKaoti.size() >= 1 && adapterNowPos == listKaoti.size() - 1) {//当页最后

                    if (mCurPosX - mPosX < 0
                            && (Math.abs(mCurPosX - mPosX) > 400)
                            && mCurPosX > 30 && huandongTemp) {//向左滑动了一大段距离，翻到下一页
                        huandongTemp = false;
                        // Last page when the pages so far cover mCount: with mCount 25 and page 3,
                        // 30 >= 25, so no request is made and the flag is released at once.
                        if (pagerNum * 10 >= mCount) {//已是最后一页
                            huandongTemp = true;
                            Toast.makeText(this, "已阅读至最后一题", Toast.LENGTH_SHORT).show();
                        } else {
                            int ll = listKaoti.get(adapterNowPos).getTihao();
                            for (int i = 0; i < listKaoti.size() - 1; i++) {
                                // Answers entered on this page, except on its last item, are
                                // cleared before leaving it.
                                listKaoti.get(i).setYouAnswer("");
                            }
                            // Next page from the current number: 20 gives 20 / 10 + 1 = 3, and 17
                            // gives 17 / 10 + 2 = 3.
                            if (ll > 0 && ll % 10 == 0) {
                                pagerNum = ll / 10 + 1;
                            } else {
                                pagerNum = ll / 10 + 2;
                            }
                            if ((loadingdialog != null) && (!loadingdialog.isShowing())) {
                                loadingdialog.show();
                            }
                            getData(-2, pagerNum);
                        }
                    }
                } else if (listKaoti.size() >= 1 && adapterNowPos != 0 && adapterNowPos != listKaoti.size() - 1) {//中间位置，刷新题型和页码

                    // Middle items never page; only the counter for the type and pagerNum are
                    // refreshed, by the same rule as onScrolled.
                    if (tixingId == 1) {
                        tvKaoTiType.setText("单选题");
                        singleCount = mCount;
                    } else if (tixingId == 2) {
                        tvKaoTiType.setText("多选题");
                        multipleCount = mCount;
                    } else if (tixingId == 3) {
                        tvKaoTiType.setText("填空题");
                        completionCount = mCount;
                    } else if (tixingId == 4) {
                        tvKaoTiType.setText("解答题");
                        answerCount = mCount;
                    } else if (tixingId == 5) {
                        tvKaoTiType.setText("判断题");
                        judgementCount = mCount;
                    }
                    int ll = listKaoti.get(adapterNowPos).getTihao();
                    if (ll > 0 && ll % 10 == 0) {
                        pagerNum = ll / 10;
                    } else {
                        pagerNum = ll / 10 + 1;
                    }
                } else if (listKaoti.size() >= 1 && adapterNowPos == 0) {
                    Log.e("华东测试", "1111111111");
                    // On the first item, a rightward swipe over 400 px requests the previous page
                    // unless pagerNum is already 1.
                    if (mCurPosX - mPosX > 0
                            && (Math.abs(mCurPosX - mPosX) > 400)
                            && mCurPosX > 30 && huandongTemp) {//向右滑动了一大段距离，翻到上一页
                        huandongTemp = false;
                        if (pagerNum == 1) {//当前已经是第一页

                            huandongTemp = true;
                            Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                        } else {
                            int ll = listKaoti.get(adapterNowPos).getTihao();
                            Log.e("华东测试", "++++++" + ll);
                            // The first item of page N has number (N - 1) * 10 + 1, so dividing by
                            // 10 gives the previous page: 11 / 10 = 1.
                            pagerNum = ll / 10;
                            for (int i = 0; i < listKaoti.size() - 1; i++) {
                                listKaoti.get(i).setYouAnswer("");
                            }
                            if ((loadingdialog != null) && (!loadingdialog.isShowing())) {
                                loadingdialog.show();
                            }
                            getData(-1, pagerNum);
                        }
                    }

                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * True while no page request is in flight; a swipe clears it, and a reply, a failure or the
     * boundary checks set it back.
     */
    private boolean huandongTemp = true;

    /**
     * Any exception from the dialog constructor is swallowed and leaves loadingdialog null; the
     * paging code checks for null before it shows or dismisses the dialog.
     */
    private void loadingDialog() {
        try {
            //创建自定义风格的Dialog
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {
        }
    }

    /**
     * Questions of the loaded page, replaced by the server list on every load.
     */
    private ArrayList<TiXingKaoTibean.DataBeanX.DataBean> listKaoti = new ArrayList<>();

    private void getData(int temp, int pagerN) {
        // The stored JSON for pagerNum is looked up only to be logged; the page is always fetched
        // again through getZhangjie, with temp as the position code.
        String json = (String) spHelper.getSharedPreference(id + tixingId + pagerNum, "");
        Log.e("sp存储数据", id + type + pagerNum);
        Log.e("自考习题数量ssss", "" + json);
        getZhangjie(id, temp, tixingId, pagerN);
    }
}
