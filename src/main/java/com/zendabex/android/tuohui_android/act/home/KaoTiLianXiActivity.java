/*
 * Shows practice questions of one type for one id, ten per page, in a horizontal pager where each
 * item fills the width and snaps into place. Pages come from a POST request in getZhangjie or from
 * a JSON copy that SPHelper keeps under a key made of id, type number and page number; getData
 * uses the cached copy when one exists and calls getZhangjie otherwise. A scroll listener tracks
 * which question is on screen, and dispatchTouchEvent watches for long swipes past the first or
 * last question to load the neighbouring page or, at the end of a type, another type that has
 * questions. Other handlers toggle the favourite flag, open an answer card and send a learning
 * record when the screen pauses.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.DatiKaListBean;
import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.EventSave;
import com.zendabex.android.tuohui_android.EventBean.FinishPager;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.tiku.DaTiBaoGaoActivity;
import com.zendabex.android.tuohui_android.adapter.KaoItemAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.KaoTiLianXiBean;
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
 * Most state is shared through fields: the five per-type counts, mCount, pagerNum and tixingId are
 * rewritten by each load and read by the swipe logic, so a page change must finish before the next
 * one starts, which huandongTemp enforces. View changes that start in network callbacks are posted
 * with runOnUiThread.
 */
public class KaoTiLianXiActivity extends BaseActivity {
    /**
     * Preference store for the user id and for the cached pages; it is created in initData before
     * any read, so no method may touch it earlier.
     */
    private SPHelper spHelper;
    @BindView(R.id.tv_kaoti_type)
    TextView tvKaoTiType;
    @BindView(R.id.tv_kaoti_zongshu)
    TextView tvMoNiYiZongShu;
    @BindView(R.id.tv_kaoti_yida)
    TextView tvMoNiYiDa;
    @BindView(R.id.recy_kaoti)
    HorizonSlideRecycleView recyKaoTi;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.tv_shoucang)
    TextView tvShouCang;
    private LoadingDialog loadingdialog;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShouCang;
    /**
     * Index in listKaoti of the first visible item, set by the scroll listener. The favourite
     * button, the record sent in onPause and the swipe checks all treat this item as the question
     * on screen.
     */
    private int adapterNowPos;
    private KaoItemAdapter adapterKaoTi;
    private String id;
    private String type;
    private String bookName;
    /**
     * Position inside the first page to scroll to once that page has loaded, read as text from the
     * launch bundle.
     */
    private int sizeNum = 0;
    /**
     * Id of the last loaded set, as a string. getZhangjie and the cache path of getData set it,
     * and the answer card parses it to an int.
     */
    private String chushiid;
    /**
     * Launch flag; the value 0 empties the cache entry of the first page so it is fetched from the
     * network.
     */
    private String fromType;
    /**
     * Per-type question counts from the last loaded reply: singleCount goes with type 1,
     * multipleCount with 2, completionCount with 3, answerCount with 4 and judgementCount with 5.
     * They decide how many pages a type has and which type a swipe or an empty reply moves to.
     */
    private int completionCount;
    private int judgementCount;
    private int answerCount;
    private int multipleCount;
    private int singleCount;
    /**
     * Question count of the type on screen; it is shown after the slash and compared with pagerNum
     * * 10 to tell whether the current page is the last one of that type.
     */
    private int mCount;
    /**
     * Last loaded reply. Before paging away it is serialized back into the cache under the page
     * being left.
     */
    private KaoTiLianXiBean jiangyiBean;
    /**
     * 1-based page of ten questions within the current type; it is also the last part of the cache
     * key.
     */
    private int pagerNum = 0;
    /**
     * One list per question type for the answer card, rebuilt from the counts when that button is
     * tapped.
     */
    ArrayList<EventKaotiList> panduanList = new ArrayList<>();
    ArrayList<EventKaotiList> jiedaList = new ArrayList<>();
    ArrayList<EventKaotiList> mulList = new ArrayList<>();
    ArrayList<EventKaotiList> singleList = new ArrayList<>();
    ArrayList<EventKaotiList> tianList = new ArrayList<>();
    /**
     * Questions of the page on screen. Loads usually swap in a new list object rather than filling
     * this one, so no other code should hold on to an old reference.
     */
    private ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> listKaoti = new ArrayList<>();
    private ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> listLinShi = new ArrayList<>();

    /**
     * Neighbour ids taken from each reply; beforId 0 together with type 1 stops a backward move on
     * page 1.
     */
    private int afterId;
    private int beforId;
    /**
     * Favourite flag of the question on screen, 1 when collected and 0 otherwise; the scroll
     * listener reads it from the item and addTiMuHandout toggles it.
     */
    private int isCollection;

    private SharedPreferences sp;
    /**
     * Touch positions: mPosX and mPosY at finger down, mCurPosX and mCurPosY at the latest move or
     * up event.
     */
    private float mCurPosX = -1;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;
    /**
     * Question type 1 to 5 now shown; it picks the type label, the count copied into mCount and
     * the middle part of the cache key.
     */
    private int tixingId = 1;
    /**
     * Id of the question on screen, -1 until the scroll listener has read one from a loaded page;
     * the record sent in onPause is skipped while it is -1.
     */
    private int kaotiId = -1;
    private boolean temp = false;
    /**
     * True while a swipe may start a page change. It is cleared when one starts and set again when
     * that load finishes or a toast branch ends the attempt.
     */
    private boolean huandongTemp = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kao_ti_lian_xi;
    }

    /**
     * Handles the two buttons bound by ButterKnife. The favourite button is disabled until
     * addTiMuHandout gets an outcome, so a second tap cannot start a second request meanwhile. The
     * answer-card branch builds one list of numbered entries per question type and hands the five
     * lists over in a sticky EventBus event before starting the next screen.
     */
    @OnClick({R.id.ll_shoucang, R.id.ll_datika})
    public void clicview(View view) {
        switch (view.getId()) {
            case R.id.ll_shoucang:
                llShouCang.setEnabled(false);
                addTiMuHandout();
                break;
            case R.id.ll_datika:
                Intent intent = new Intent(this, DaTiBaoGaoActivity.class);
                intent.setType("1");
                // Each list is rebuilt only when its count is above zero; a list whose count is
                // zero is not cleared here. Entries are numbered from 1 and tagged with the type
                // number, so singleCount 3 gives tihao 1, 2 and 3, each with tixing 1.
                if (singleCount > 0) {
                    singleList.clear();
                    for (int i = 0; i < singleCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(1);
                        // chushiid must already hold numeric text, which a page load sets;
                        // Integer.parseInt throws NumberFormatException on null or other text.
                        listbean.setJieId(Integer.parseInt(chushiid));
                        singleList.add(listbean);
                    }
                }
                // Same rebuild for type 2, driven by multipleCount.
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
                // Same rebuild for type 3, driven by completionCount.
                if (completionCount > 0) {
                    tianList.clear();
                    for (int i = 0; i < completionCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(3);
                        listbean.setJieId(Integer.parseInt(chushiid));
                        tianList.add(listbean);
                    }
                }
                // Same rebuild for type 4, driven by answerCount.
                if (answerCount > 0) {
                    jiedaList.clear();
                    for (int i = 0; i < answerCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(4);
                        listbean.setJieId(Integer.parseInt(chushiid));
                        jiedaList.add(listbean);
                    }
                }
                // Same rebuild for type 5, driven by judgementCount.
                if (judgementCount > 0) {
                    panduanList.clear();
                    for (int i = 0; i < judgementCount; i++) {
                        EventKaotiList listbean = new EventKaotiList();
                        listbean.setTihao(i + 1);
                        listbean.setTixing(5);
                        listbean.setJieId(Integer.parseInt(chushiid));
                        panduanList.add(listbean);
                    }
                }
                Log.e("答题卡数量", singleCount + "****" + singleList.size());
                DatiKaListBean databen = new DatiKaListBean(singleList, mulList, tianList, jiedaList, panduanList);
                Log.e("答题卡数量", databen.getSingleList().size() + "****");
                // postSticky keeps the event stored after posting, so a sticky subscriber that
                // registers later, after startActivity below, still receives it.
                EventBus.getDefault().postSticky(new DatiKaListBean(singleList, mulList, tianList, jiedaList, panduanList));
                startActivity(intent);
                break;
        }
    }


    /**
     * Sends the shown question's id to the collection endpoint and, on state 200, flips the local
     * favourite flag instead of reading one back from the reply, so the request is identical
     * whether the question is being added or removed. The flip updates the label, the icon, the
     * item in listKaoti and, through setDatas, the cached page, so the flag survives a reload from
     * cache. The button disabled in clicview is enabled again on a 200 reply, a non-200 reply, a
     * JSON error and a network failure.
     */
    private void addTiMuHandout() {
        HashMap hashMap = new HashMap();
        // kaotiId is filled in by the scroll listener; until that has run it is -1 and that value
        // is what gets sent.
        hashMap.put("questionId", "" + kaotiId);
        // A missing user id falls back to 0 here, while the record and page requests fall back to
        // 1.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        hashMap.put("collectionType", "1");
        Log.e("questionId", "" + kaotiId);
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(res);
                    // getString throws JSONException when message is absent, which jumps to the
                    // catch below and re-enables the button before state is even looked at.
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        // Each outcome posts its view changes with runOnUiThread so they run on
                        // the main thread whichever thread NetUtils calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llShouCang.setEnabled(true);
                                // Example: isCollection 0 before the tap becomes 1 with the
                                // collected label and icon; any other value becomes 0 with the
                                // uncollected ones.
                                if (isCollection == 0) {
                                    isCollection = 1;
                                    tvShouCang.setText("已收藏");
                                    // Writing the flag into the item keeps the scroll listener,
                                    // which reads getIsCollection whenever this item comes to rest
                                    // again, showing the same state.
                                    listKaoti.get(adapterNowPos).setIsCollection(1);
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                                    // setDatas writes the page, now carrying this flag, back into
                                    // its cache entry if that entry exists.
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
                                Toast.makeText(KaoTiLianXiActivity.this, mess + "", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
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


    /**
     * Reads the launch arguments, prepares the pager and its scroll listener, then loads the first
     * page. The ebookBundle extra must be present, because getBundleExtra returns null when it is
     * missing and every getString below would then fail. sizeNum is the position inside the page
     * to scroll to once the page arrives, and pagerNum is the 1-based page of ten to load.
     */
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // The same preferences hold the user id and the cached pages keyed by id, type and page.
        spHelper = new SPHelper(this, "appSeeting");
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        // sizeNum, pagerNum and, further down, type must be numeric text, or Integer.parseInt
        // throws NumberFormatException.
        sizeNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        pagerNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));
        fromType = getIntent().getBundleExtra("ebookBundle").getString("fromType");
        Log.e("自考习题数量mmmmsizeNum", fromType + "***" + fromType);
        // The dialog is created and shown once here; the loaders dismiss it when a page has
        // arrived or a request has failed, and the swipe handlers show it again before they load.
        if (loadingdialog == null) {
            loadingDialog();
            loadingdialog.show();
        }
        // Starting empty matters because the first load through the cache prepends its page to
        // this list; with the list empty, it ends up holding only that page.
        listKaoti.clear();
        // tixingId 1 to 5 selects the matching type label; any other value leaves the label as it
        // is but still goes into the cache key.
        tixingId = Integer.parseInt(type);
        if (tixingId == 1) {
            tvKaoTiType.setText("单选题");
        } else if (tixingId == 2) {
            tvKaoTiType.setText("多选题");
        } else if (tixingId == 3) {
            tvKaoTiType.setText("填空题");
        } else if (tixingId == 4) {
            tvKaoTiType.setText("解答题");
        } else if (tixingId == 5) {
            tvKaoTiType.setText("判断题");
        }
        // Registering lets eventB close this screen when a FinishPager event is posted.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("考题练习");
        // The list is still empty, so this shows /0 until a load sets the real total.
        tvMoNiYiZongShu.setText("/" + listKaoti.size());
        // Items get full width, so together with PagerSnapHelper below the pager settles on one
        // question at a time; vertical scrolling is turned off so only horizontal movement changes
        // the question.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Runs on every scroll step and keeps the shared state in step with the question now on
        // screen: adapterNowPos, kaotiId, isCollection, the shown number and pagerNum. The
        // favourite button, the record sent in onPause and the swipe logic in dispatchTouchEvent
        // all read these values later.
        recyKaoTi.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With no items, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
                // (-1), so nothing is read from the list until a page has loaded.
                if (listKaoti.size() > 0) {
                    adapterNowPos = l.findFirstVisibleItemPosition(); // 获取可视的第一个view
                    int lastItemPosition = l.getItemCount();    // 获取Item的总个数
                    kaotiId = listKaoti.get(adapterNowPos).getId();
                    Log.e("考题id", "kaoti" + kaotiId);
                    isCollection = listKaoti.get(adapterNowPos).getIsCollection();
                    tvMoNiYiDa.setText(listKaoti.get(adapterNowPos).getTihao() + "");
                    mCurPosX = 0;
                    // The flag is written back unchanged, and setDatas rewrites the cached page
                    // from listKaoti on each scroll callback, whichever branch runs.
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
                    // The page is derived from the question number as the ceiling of tihao / 10:
                    // tihao 7 gives page 1, 20 gives 2 and 21 gives 3. A tihao of 0 gives page 1.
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
        // The adapter starts with the empty listKaoti; each load later hands it a list through
        // setDataList.
        adapterKaoTi = new KaoItemAdapter(this, listKaoti, type, id, pagerNum);
        recyKaoTi.setAdapter(adapterKaoTi);
        // PagerSnapHelper stops each fling on a single item, so the first visible position read by
        // the listener after a swipe is the question that settled in view.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyKaoTi);
        adapterKaoTi.notifyDataSetChanged();
        // fromType 0 empties the entry of the first page so the check below goes to the network;
        // any other value reuses a cached copy when there is one.
        if (fromType.equals("0")) {
            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
        }
        // The cache key is plain string concatenation: id 12, type 3 and page 2 give the key 1232.
        if (((String) spHelper.getSharedPreference(id + "" + tixingId + "" + pagerNum, "")).equals("")) {
            // sizeNum travels as the position to scroll to once the page has arrived.
            getZhangjie(id, sizeNum, tixingId, pagerNum);
        } else {
            getData(sizeNum, pagerNum);
        }
    }

    /**
     * 初始化加载条
     */
    private void loadingDialog() {
        // A failure while building the dialog is caught and ignored, which leaves loadingdialog
        // null.
        try {
            loadingdialog = new LoadingDialog(KaoTiLianXiActivity.this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Copies the page in memory back into its cache entry, so later loads from cache see changes
     * such as the favourite flag. The page is found from the question number at posion: tihao 14
     * gives page 2 and the key id + tixingid + 2. Nothing is written when that page has no cached
     * JSON; when it has, the cached counts and ids stay and only the item list is replaced by the
     * whole of listKaoti. posion must be a valid index, or get throws IndexOutOfBoundsException.
     */
    private void setDatas(int tixingid,int posion) {
        int ll = listKaoti.get(posion).getTihao();
        int pagerNums;
        if (ll > 0 && ll % 10 == 0) {
            pagerNums = ll / 10;
        } else {
            pagerNums = ll / 10 + 1;
        }
        String json = (String) spHelper.getSharedPreference(id + "" + tixingid + "" + pagerNums, "");
        if (json != null && !json.equals("")) {
            Gson userGson = new Gson();
            // This local jiangyiBean hides the field of the same name, so the field is not changed
            // here.
            KaoTiLianXiBean jiangyiBean = userGson.fromJson(json, new TypeToken<KaoTiLianXiBean>() {
            }.getType());
            jiangyiBean.getData().getItembanks().setData(listKaoti);
            Gson userGsons = new Gson();
            String mjson = userGsons.toJson(jiangyiBean);
            spHelper.put(id + "" + tixingid + "" + pagerNums, mjson);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(FinishPager userNameBean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventF(EventSave userNameBean) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        addXueXiJiLu();
    }

    /**
     * 添加记录
     */
    private void addXueXiJiLu() {
        // Posts the id of the question on screen with its page, its place in the page and its
        // type. Nothing is sent while kaotiId is still -1, that is, before the scroll listener has
        // seen a loaded page. sizeNumber is adapterNowPos % 10, so position 3 on page 2 sends
        // pageNumber 2 and sizeNumber 3. The reply is only logged and a failure is ignored, so a
        // lost record is not sent again.
        if (kaotiId != -1) {
            HashMap hashMap = new HashMap();
            hashMap.put("id", "" + kaotiId);
            hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
            hashMap.put("pageNumber", "" + pagerNum);
            hashMap.put("sizeNumber", "" + adapterNowPos % 10);
            hashMap.put("questionType", "" + tixingId);
            Log.e("提醒记录保存成功", "id" + kaotiId + "userId" + spHelper.getSharedPreference(Key.userid, 0) + "pageNumber" + pagerNum + "sizeNumber" + adapterNowPos % 10 + "questionType" + tixingId);
            NetUtils.getInstance().postDataAsynToNet(Urls.addTiKuLearningRecords, hashMap, new NetUtils.MyNetCall() {
                @Override
                public void success(Call call, Response response) throws IOException {
                    Log.e("提醒记录保存成功", response.body().string() + "");
                }

                @Override
                public void failed(Call call, IOException e) {
                }
            });
        }
    }

    /**
     * @param id     表传过来的id
     */
    private void getZhangjie(String id, int posion, int tixingId, int pager) {
        // Fetches one page of ten questions of type tixingId for id and shows it. The parameters
        // id and tixingId hide the fields, so inside this method and its callbacks those names
        // mean the requested values; the field tixingId is set only near the end, and only when
        // the page has items. posion tells the UI step where to land: -1 on the last item, -2 on
        // the first, any other value on that position.
        HashMap hashMap = new HashMap();
        hashMap.put("id", "" + id);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        // Pages hold ten items; the tihao numbering below and every page calculation in this class
        // rely on this limit.
        hashMap.put("limit", "10");
        hashMap.put("questionType", "" + tixingId);
        // chushiid takes the requested id before the request goes out, so the answer card has it
        // even if the request fails.
        chushiid = id;
        hashMap.put("page", "" + pager);
        Log.e("收藏", "id" + tixingId + "***" + pager + "***" + sizeNum);
        NetUtils.getInstance().postDataAsynToNet(Urls.addTiKugetContent, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                JSONObject json = null;
                try {
                    Log.e("考题练习大数据水水水水水", res + "");
                    json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Both flags are set on the main thread once the reply has been parsed,
                    // whatever the state, so a non-200 reply also reopens swiping.
                    if (state == 200) {
                       if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                       }
                        // The reply is read twice: as a JSONObject above for state and message,
                        // and here into KaoTiLianXiBean for the page itself.
                        KaoTiLianXiBean bean = GsonUtil.GsonToBean(res, KaoTiLianXiBean.class);
                        // listJ is the item list inside bean; the UI step makes it listKaoti and
                        // stores bean as jiangyiBean, so all three then share one list object.
                        List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> listJ = bean.getData().getItembanks().getData();

                        // The flag is taken from the first item, which is the one shown when
                        // posion is 0; the scroll listener later sets it from whichever item comes
                        // to rest.
                        if (listJ.size() > 0) {
                            isCollection = listJ.get(0).getIsCollection();
                        }
                        // Numbers run on across pages: pager 3 gives tihao 21 for i = 0 up to 30
                        // for i = 9. The scroll listener turns these numbers back into a page
                        // number.
                        for (int i = 0; i < listJ.size(); i++) {
                            int tihao = (pager - 1) * 10 + i + 1;
                            listJ.get(i).setTihao(tihao);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                temp = true;
                                huandongTemp = true;
                                jiangyiBean = bean;
                                afterId = jiangyiBean.getData().getAfterId();
                                beforId = jiangyiBean.getData().getBeforId();
                                // pagerNum and the counts now come from the reply, replacing what
                                // the swipe handler set before it called.
                                pagerNum = jiangyiBean.getData().getItembanks().getPage();
                                // mCount is first the itembanks count and is replaced below by the
                                // count of the requested type.
                                mCount = jiangyiBean.getData().getItembanks().getCount();
                                answerCount = jiangyiBean.getData().getAnswerCount();
                                judgementCount = jiangyiBean.getData().getJudgementCount();
                                completionCount = jiangyiBean.getData().getCompletionCount();
                                singleCount = jiangyiBean.getData().getSingleCount();
                                multipleCount = jiangyiBean.getData().getMultipleCount();
                                Log.e("考题练习大数据题目数量", mCount + "");
                                // When recyKaoTi is null the bound views are gone, and the whole
                                // UI step, caching included, is skipped.
                                if (recyKaoTi != null) {
                                    if (isCollection == 1) {
                                        isCollection = 1;
                                        tvShouCang.setText("已收藏");
                                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                                    } else {
                                        isCollection = 0;
                                        tvShouCang.setText("收藏");
                                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                    }
                                    // When the requested type has no questions, page 1 of another
                                    // type is requested instead, trying later types in the order 1
                                    // to 5 before earlier ones; a later type opens on its first
                                    // item (posion 0), an earlier one on the last item of its page
                                    // 1 (posion -1). Example: tixingId 2 with multipleCount 0,
                                    // completionCount 0 and answerCount 4 calls
                                    // getZhangjie(chushiid, 0, 4, 1). With all five counts at zero
                                    // only a toast is shown.
                                    if (tixingId == 1) {
                                        tvKaoTiType.setText("单选题");
                                        mCount = singleCount;
                                        if (singleCount < 1 && multipleCount > 0) {
                                            getZhangjie(chushiid, 0, 2, 1);
                                        } else if (singleCount < 1 && multipleCount < 1 && completionCount > 0) {
                                            getZhangjie(chushiid, 0, 3, 1);
                                        } else if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && answerCount > 0) {
                                            getZhangjie(chushiid, 0, 4, 1);
                                        } else if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && judgementCount > 0) {
                                            getZhangjie(chushiid, 0, 5, 1);
                                        } else if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && judgementCount < 1) {
                                            Toast.makeText(KaoTiLianXiActivity.this, "暂无题目", Toast.LENGTH_SHORT).show();
                                        }

                                    } else if (tixingId == 2) {
                                        tvKaoTiType.setText("多选题");
                                        mCount = multipleCount;
                                        if (multipleCount < 1 && completionCount > 0) {
                                            getZhangjie(chushiid, 0, 3, 1);
                                        } else if (multipleCount < 1 && completionCount < 1 && answerCount > 0) {
                                            getZhangjie(chushiid, 0, 4, 1);
                                        } else if (multipleCount < 1 && completionCount < 1 && judgementCount > 0) {
                                            getZhangjie(chushiid, 0, 5, 1);
                                        } else if (multipleCount < 1 && singleCount > 0) {
                                            getZhangjie(chushiid, -1, 1, 1);
                                        } else if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && judgementCount < 1 && answerCount < 1) {
                                            Toast.makeText(KaoTiLianXiActivity.this, "暂无题目", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (tixingId == 3) {
                                        tvKaoTiType.setText("填空题");
                                        mCount = completionCount;
                                        if (completionCount < 1 && answerCount > 0) {
                                            getZhangjie(chushiid, 0, 4, 1);
                                        } else if (completionCount < 1 && answerCount < 1 && judgementCount > 0) {
                                            getZhangjie(chushiid, 0, 5, 1);
                                        } else if (completionCount < 1 && multipleCount > 0) {
                                            getZhangjie(chushiid, -1, 2, 1);
                                        } else if (completionCount < 1 && singleCount > 0) {
                                            getZhangjie(chushiid, -1, 1, 1);
                                        } else if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && judgementCount < 1 && answerCount < 1) {
                                            Toast.makeText(KaoTiLianXiActivity.this, "暂无题目", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (tixingId == 4) {
                                        tvKaoTiType.setText("解答题");
                                        mCount = answerCount;
                                        if (answerCount < 1 && judgementCount > 0) {
                                            getZhangjie(chushiid, 0, 5, 1);
                                        } else if (answerCount < 1 && completionCount > 0) {
                                            getZhangjie(chushiid, -1, 3, 1);
                                        } else if (answerCount < 1 && multipleCount > 0) {
                                            getZhangjie(chushiid, -1, 2, 1);
                                        } else if (answerCount < 1 && singleCount > 0) {
                                            getZhangjie(chushiid, -1, 1, 1);
                                        } else if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && judgementCount < 1 && answerCount < 1) {
                                            Toast.makeText(KaoTiLianXiActivity.this, "暂无题目", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (tixingId == 5) {
                                        mCount = judgementCount;
                                        tvKaoTiType.setText("判断题");
                                        if (judgementCount < 1 && answerCount > 0) {
                                            getZhangjie(chushiid, -1, 4, 1);
                                        } else if (judgementCount < 1 && completionCount > 0) {
                                            getZhangjie(chushiid, -1, 3, 1);
                                        } else if (judgementCount < 1 && multipleCount > 0) {
                                            getZhangjie(chushiid, -1, 2, 1);
                                        } else if (judgementCount < 1 && singleCount > 0) {
                                            getZhangjie(chushiid, -1, 1, 1);
                                        } else if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && judgementCount < 1 && answerCount < 1) {
                                            Toast.makeText(KaoTiLianXiActivity.this, "暂无题目", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // A fallback request above has only been started, so the count
                                    // of the empty requested type is shown until that reply
                                    // arrives.
                                    tvMoNiYiZongShu.setText("/" + mCount);
                                    // The reply is cached under the requested id and type with the
                                    // page number from the reply, even when it holds no items.
                                    Gson userGson = new Gson();
                                    String mjson = userGson.toJson(jiangyiBean);
                                    spHelper.put(id + "" + tixingId + "" + pagerNum, mjson);
                                    // An empty page changes neither the list nor the field
                                    // tixingId, so the previous page stays on screen while any
                                    // fallback request runs.
                                    if (listJ.size() > 0) {
                                        // Copies the requested type into the field, which the
                                        // parameter of the same name hides here.
                                        KaoTiLianXiActivity.this.tixingId = tixingId;
                                        if (posion == -1) {
                                            // Backward moves land on the last question of the new
                                            // page.
                                            listKaoti = (ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean>) listJ;
                                            Log.e("翻页设置", "***往前翻页");
                                            adapterKaoTi.setDataList(listKaoti, tixingId, id, pager);
                                            adapterKaoTi.notifyDataSetChanged();
                                            recyKaoTi.scrollToPosition(listJ.size() - 1);
                                        } else if (posion == -2) {
                                            // Forward moves land on the first question of the new
                                            // page.
                                            listKaoti = (ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean>) listJ;
                                            Log.e("翻页设置", "***往后翻页" + posion);
                                            adapterKaoTi.setDataList(listKaoti, tixingId, id, pager);
                                            adapterKaoTi.notifyDataSetChanged();
                                            recyKaoTi.scrollToPosition(0);
                                        } else {
                                            // Any other posion, such as sizeNum from initData or 0
                                            // from a fallback, scrolls straight to that position.
                                            listKaoti = (ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean>) listJ;
                                            adapterKaoTi.setDataList(listKaoti, tixingId, id, pager);
                                            recyKaoTi.scrollToPosition(posion);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                temp = true;
                                huandongTemp = true;
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                // The message from the server is shown as it came.
                                Toast.makeText(KaoTiLianXiActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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
                        huandongTemp = true;
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }
                });
            }
        });
    }


    /**
     * Sees each touch before the views do, so it can measure a gesture from down to up without
     * taking it from the pager. A swipe counts only when the horizontal distance passes a
     * threshold and the finger is lifted more than 30 px from the left edge. Left swipes on the
     * last question move forward; right swipes on the first question move back. huandongTemp lets
     * only one such move start until the load it triggered resets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {//获得这个事件发生的时候是哪个事件
            case MotionEvent.ACTION_DOWN://获得这个事件的X和Y坐标

                mPosX = event.getX();
                mPosY = event.getY();
                Log.e("滑动距离mPosX", mPosX + "****" + mPosY);
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                Log.e("滑动距离ACTION_MOVE", mCurPosX + "****" + mCurPosY);

                break;
            case MotionEvent.ACTION_UP:
                Log.e("滑动距离ACTION_UP", mCurPosX + "****" + mPosX);

                // The up position replaces whatever the last move stored, so only the down and up
                // points decide the swipe.
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                // Taken whenever the last item of the page is shown, for example adapterNowPos 9
                // on a page of 10; on a one-question page that item is also the first.
                if (listKaoti.size() >= 1 && adapterNowPos == listKaoti.size() - 1) {
                    // On a one-question page, the finger moved right by more than 300 px and was
                    // lifted more than 30 px from the left edge, so go back. Example: down at x=100
                    // and up at x=450 gives +350. On a longer page it only scrolls to the question
                    // before.
                    if (adapterNowPos == 0 && (mCurPosX - mPosX) > 0 && (Math.abs(mCurPosX - mPosX) > 300) && (mCurPosX > 30)) {
                        Log.e("联系测试", "左滑1111");
                        // Clearing the flag blocks further moves until the page load resets it, or
                        // until a toast branch resets it at once.
                        if (huandongTemp) {
                            huandongTemp = false;
                            // On page 1 there is no earlier page of this type, so the move goes to
                            // the last page of the nearest earlier type that has questions; from
                            // type 1 it only shows a toast.
                            if (pagerNum == 1) {
                                if (beforId == 0 && tixingId == 1) {
                                    Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                    huandongTemp = true;
                                } else {
                                    // The switch may change tixingId and pagerNum, and getData
                                    // reads both right away to build its cache key.
                                    switch (tixingId) {
                                        case 1:
                                            Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                            huandongTemp = true;
                                            break;
                                        case 2:
                                            if (singleCount < 1) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                huandongTemp = true;
                                                break;
                                            } else {
                                                // The last page is the ceiling of count / 10:
                                                // singleCount 25 gives page 3, and 30 also gives 3.
                                                tixingId = 1;
                                                if (singleCount != 0 && singleCount % 10 == 0) {
                                                    pagerNum = singleCount / 10;
                                                } else {
                                                    pagerNum = singleCount / 10 + 1;
                                                }
                                                // Every page of the earlier type is emptied so each
                                                // is fetched again when reached; the put after the
                                                // loop writes the last page's key once more.
                                                for (int i = 0; i < pagerNum; i++) {
                                                    int mNum = i + 1;
                                                    spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                }
                                                spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                // Shown only when not already showing; the load
                                                // hides it again when it ends.
                                                if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                    loadingdialog.show();
                                                }
                                                // -1 makes the load land on the last question of
                                                // that page.
                                                getData(-1, pagerNum);
                                            }
                                            break;
                                        case 3:
                                            if (singleCount < 1 && multipleCount < 1) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                huandongTemp = true;
                                                break;
                                            } else {
                                                // The nearest earlier type with questions is taken:
                                                // type 2 when multipleCount is above zero, otherwise
                                                // type 1.
                                                if (multipleCount < 1) {
                                                    tixingId = 1;
                                                    if (singleCount != 0 && singleCount % 10 == 0) {
                                                        pagerNum = singleCount / 10;
                                                    } else {
                                                        pagerNum = singleCount / 10 + 1;
                                                    }
                                                    for (int i = 0; i < pagerNum; i++) {
                                                        int mNum = i + 1;
                                                        spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                    }
                                                    spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                        loadingdialog.show();
                                                    }
                                                    getData(-1, pagerNum);
                                                } else {
                                                    tixingId = 2;
                                                    if (multipleCount != 0 && multipleCount % 10 == 0) {
                                                        pagerNum = multipleCount / 10;
                                                    } else {
                                                        pagerNum = multipleCount / 10 + 1;
                                                    }
                                                    for (int i = 0; i < pagerNum; i++) {
                                                        int mNum = i + 1;
                                                        spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                    }
                                                    spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                        loadingdialog.show();
                                                    }
                                                    getData(-1, pagerNum);
                                                }
                                            }
                                            break;
                                        case 4:
                                            if (singleCount < 1 && multipleCount < 1 && completionCount < 1) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                huandongTemp = true;
                                                break;
                                            } else {
                                                // Picks type 3 when completionCount is above zero,
                                                // else type 2 when multipleCount is, else type 1.
                                                if (multipleCount < 1 && completionCount < 1) {
                                                    tixingId = 1;
                                                    if (singleCount != 0 && singleCount % 10 == 0) {
                                                        pagerNum = singleCount / 10;
                                                    } else {
                                                        pagerNum = singleCount / 10 + 1;
                                                    }
                                                    for (int i = 0; i < pagerNum; i++) {
                                                        int mNum = i + 1;
                                                        spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                    }
                                                    spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                        loadingdialog.show();
                                                    }
                                                    getData(-1, pagerNum);
                                                } else {
                                                    if (completionCount < 1) {
                                                        tixingId = 2;
                                                        if (multipleCount != 0 && multipleCount % 10 == 0) {
                                                            pagerNum = multipleCount / 10;
                                                        } else {
                                                            pagerNum = multipleCount / 10 + 1;
                                                        }
                                                        for (int i = 0; i < pagerNum; i++) {
                                                            int mNum = i + 1;
                                                            spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                        }
                                                        spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                        if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                            loadingdialog.show();
                                                        }
                                                        getData(-1, pagerNum);
                                                    } else {
                                                        if (completionCount != 0 && completionCount % 10 == 0) {
                                                            pagerNum = completionCount / 10;
                                                        } else {
                                                            pagerNum = completionCount / 10 + 1;
                                                        }
                                                        tixingId = 3;
                                                        for (int i = 0; i < pagerNum; i++) {
                                                            int mNum = i + 1;
                                                            spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                        }
                                                        spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                        if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                            loadingdialog.show();
                                                        }
                                                        getData(-1, pagerNum);
                                                    }
                                                }
                                            }
                                            break;
                                        case 5:
                                            if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && answerCount < 1) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                huandongTemp = true;
                                                break;
                                            } else {
                                                // Picks type 4 when answerCount is above zero, else
                                                // 3 when completionCount is, else 2 when
                                                // multipleCount is, else 1.
                                                if (multipleCount < 1 && completionCount < 1 && answerCount < 1) {
                                                    tixingId = 1;
                                                    if (singleCount != 0 && singleCount % 10 == 0) {
                                                        pagerNum = singleCount / 10;
                                                    } else {
                                                        pagerNum = singleCount / 10 + 1;
                                                    }
                                                    for (int i = 0; i < pagerNum; i++) {
                                                        int mNum = i + 1;
                                                        spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                    }
                                                    spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                        loadingdialog.show();
                                                    }
                                                    getData(-1, pagerNum);
                                                } else {
                                                    if (completionCount < 1 && answerCount < 1) {
                                                        tixingId = 2;
                                                        if (multipleCount != 0 && multipleCount % 10 == 0) {
                                                            pagerNum = multipleCount / 10;
                                                        } else {
                                                            pagerNum = multipleCount / 10 + 1;
                                                        }
                                                        for (int i = 0; i < pagerNum; i++) {
                                                            int mNum = i + 1;
                                                            spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                        }
                                                        spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                        if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                            loadingdialog.show();
                                                        }
                                                        getData(-1, pagerNum);
                                                    } else {
                                                        if (answerCount < 1) {
                                                            if (completionCount != 0 && completionCount % 10 == 0) {
                                                                pagerNum = completionCount / 10;
                                                            } else {
                                                                pagerNum = completionCount / 10 + 1;
                                                            }
                                                            tixingId = 3;
                                                            for (int i = 0; i < pagerNum; i++) {
                                                                int mNum = i + 1;
                                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                            }
                                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                                loadingdialog.show();
                                                            }
                                                            getData(-1, pagerNum);
                                                        } else {
                                                            if (answerCount != 0 && answerCount % 10 == 0) {
                                                                pagerNum = answerCount / 10;
                                                            } else {
                                                                pagerNum = answerCount / 10 + 1;
                                                            }
                                                            tixingId = 4;
                                                            for (int i = 0; i < pagerNum; i++) {
                                                                int mNum = i + 1;
                                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                            }
                                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                                loadingdialog.show();
                                                            }
                                                            getData(-1, pagerNum);
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                }
                                // Label and mCount follow tixingId as the switch left it; the
                                // counts themselves are still those of the page being left until
                                // the new reply replaces them.
                                if (tixingId == 1) {
                                    tvKaoTiType.setText("单选题");
                                    mCount = singleCount;
                                } else if (tixingId == 2) {
                                    mCount = multipleCount;
                                    tvKaoTiType.setText("多选题");
                                } else if (tixingId == 3) {
                                    mCount = completionCount;
                                    tvKaoTiType.setText("填空题");
                                } else if (tixingId == 4) {
                                    mCount = answerCount;
                                    tvKaoTiType.setText("解答题");
                                } else if (tixingId == 5) {
                                    mCount = judgementCount;
                                    tvKaoTiType.setText("判断题");
                                }
                            } else {
                                // Saves the page being left before stepping back one page. When
                                // listKaoti is the list inside jiangyiBean, as after each
                                // getZhangjie load, changes made on screen are saved with it.
                                // getData then shows page pagerNum - 1 from cache or the network,
                                // landing on its last question.
                                Gson userGson = new Gson();
                                String mjson = userGson.toJson(jiangyiBean);
                                spHelper.put(id + "" + tixingId + "" + pagerNum, mjson);
                                pagerNum = pagerNum - 1;
                                if (tixingId == 1) {
                                    tvKaoTiType.setText("单选题");
                                    mCount = singleCount;
                                } else if (tixingId == 2) {
                                    mCount = multipleCount;
                                    tvKaoTiType.setText("多选题");
                                } else if (tixingId == 3) {
                                    mCount = completionCount;
                                    tvKaoTiType.setText("填空题");
                                } else if (tixingId == 4) {
                                    mCount = answerCount;
                                    tvKaoTiType.setText("解答题");
                                } else if (tixingId == 5) {
                                    mCount = judgementCount;
                                    tvKaoTiType.setText("判断题");
                                }
                                if (loadingdialog != null && !loadingdialog.isShowing()) {
                                    loadingdialog.show();
                                }
                                getData(-1, pagerNum);
                            }

                        }
                    }

                    // Forward move: a left swipe of more than 300 px on the last question.
                    // Example: down at x=800 and up at x=300 gives -500.
                    if ((mCurPosX - mPosX) < 0 && (Math.abs(mCurPosX - mPosX) > 300) && (mCurPosX > 30)) {
                        Log.e("联系测试", "右滑1111");
                        if (huandongTemp) {
                            huandongTemp = false;
                            // pagerNum * 10 >= mCount marks the last page of the type: with mCount
                            // 23, page 3 gives 30 and is the last, while page 2 gives 20 and loads
                            // page 3. On the last page the move opens page 1 of the next type that
                            // has questions, or shows a toast when none does.
                            if (pagerNum * 10 >= mCount) {
                                switch (tixingId) {
                                    case 1:
                                        // Type 1 tries type 2 first and moves on to 3, 4 and 5
                                        // while their counts are zero.
                                        if (multipleCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 2;
                                            // Only page 1 of the new type is emptied, so getData
                                            // fetches it fresh.
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            // -2 makes the load land on the first question of the
                                            // page.
                                            getData(-2, pagerNum);
                                            Log.e("20190301", "pagerNum" + pagerNum + "****" + tixingId);
                                            break;
                                        } else if (multipleCount < 1 && completionCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 3;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else if (multipleCount < 1 && completionCount < 1 && answerCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 4;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else if (multipleCount < 1 && completionCount < 1 && answerCount < 1 && judgementCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 5;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else {
                                            // No later type has questions: swiping is reopened at
                                            // once and a toast is shown.
                                            huandongTemp = true;
                                            if (afterId == 0) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();

                                            } else {
                                                Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        }
                                    case 2:
                                        // Type 2 moves on to 3, 4 or 5, whichever comes first with
                                        // questions.
                                        if (completionCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 3;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else if (completionCount < 1 && answerCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 4;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else if (completionCount < 1 && answerCount < 1 && judgementCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 5;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else {
                                            huandongTemp = true;
                                            if (afterId == 0) {

                                                Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();


                                            } else {
                                                Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();

                                            }
                                            break;
                                        }
                                    case 3:
                                        // Type 3 moves on to 4, else to 5.
                                        if (answerCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 4;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else if (answerCount < 1 && judgementCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 5;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else {
                                            huandongTemp = true;
                                            if (afterId == 0) {

                                                Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        }
                                    case 4:
                                        // Type 4 can only move on to 5.
                                        if (judgementCount > 0) {
                                            pagerNum = 1;
                                            tixingId = 5;
                                            for (int i = 0; i < pagerNum; i++) {
                                                int mNum = i + 1;
                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                            }
                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                loadingdialog.show();
                                            }
                                            getData(-2, pagerNum);
                                            break;
                                        } else {
                                            huandongTemp = true;
                                            if (afterId == 0) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        }
                                    case 5:
                                        // Type 5 is the last type, so a forward move from its last
                                        // page only shows a toast and reopens swiping.
                                        huandongTemp = true;
                                        if (afterId == 0) {
                                            Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(KaoTiLianXiActivity.this, "已阅读至本章最后一题", Toast.LENGTH_SHORT).show();
                                        }
                                        break;


                                }
                                // Label and mCount follow tixingId after the switch above.
                                if (tixingId == 1) {
                                    tvKaoTiType.setText("单选题");
                                    mCount = singleCount;
                                } else if (tixingId == 2) {
                                    mCount = multipleCount;
                                    tvKaoTiType.setText("多选题");
                                } else if (tixingId == 3) {
                                    mCount = completionCount;
                                    tvKaoTiType.setText("填空题");
                                } else if (tixingId == 4) {
                                    mCount = answerCount;
                                    tvKaoTiType.setText("解答题");
                                } else if (tixingId == 5) {
                                    mCount = judgementCount;
                                    tvKaoTiType.setText("判断题");
                                }
                            } else {
                                // Saves the page being left, then loads the next page of the same
                                // type and lands on its first question.
                                Gson userGson = new Gson();
                                String mjson = userGson.toJson(jiangyiBean);
                                spHelper.put(id + "" + tixingId + "" + pagerNum, mjson);
                                pagerNum = pagerNum + 1;
                                getData(-2, pagerNum);
                                if (tixingId == 1) {
                                    tvKaoTiType.setText("单选题");
                                    mCount = singleCount;
                                } else if (tixingId == 2) {
                                    mCount = multipleCount;
                                    tvKaoTiType.setText("多选题");
                                } else if (tixingId == 3) {
                                    mCount = completionCount;
                                    tvKaoTiType.setText("填空题");
                                } else if (tixingId == 4) {
                                    mCount = answerCount;
                                    tvKaoTiType.setText("解答题");
                                } else if (tixingId == 5) {
                                    mCount = judgementCount;
                                    tvKaoTiType.setText("判断题");
                                }
                            }

                        }

                    }

                } else if (listKaoti.size() >= 1 && (adapterNowPos == 0 || adapterNowPos == (listKaoti.size() - 1))) {
                    if ((mCurPosX - mPosX) > 0 && (Math.abs(mCurPosX - mPosX) > 600) && (mCurPosX > 30)) {
                        Log.e("联系测试", "左滑2222");
                        if (huandongTemp) {
                            huandongTemp = false;
                            // Same choice of earlier type and last page as in the one-question
                            // case above.
                            if (pagerNum == 1) {
                                if (beforId == 0 && tixingId == 1) {
                                    Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                    huandongTemp = true;
                                } else {
                                    switch (tixingId) {
                                        case 1:
                                            Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                            huandongTemp = true;
                                            break;
                                        case 2:
                                            if (singleCount < 1) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                huandongTemp = true;
                                                break;
                                            } else {
                                                // Moves to the last page of type 1, emptying its
                                                // cached pages first.
                                                tixingId = 1;
                                                if (singleCount != 0 && singleCount % 10 == 0) {
                                                    pagerNum = singleCount / 10;
                                                } else {
                                                    pagerNum = singleCount / 10 + 1;
                                                }
                                                for (int i = 0; i < pagerNum; i++) {
                                                    int mNum = i + 1;
                                                    spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                }
                                                spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                    loadingdialog.show();
                                                }
                                                getData(-1, pagerNum);
                                            }
                                            break;
                                        case 3:
                                            if (singleCount < 1 && multipleCount < 1) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                huandongTemp = true;
                                                break;
                                            } else {
                                                // Type 2 when multipleCount is above zero, otherwise
                                                // type 1.
                                                if (multipleCount < 1) {
                                                    tixingId = 1;
                                                    if (singleCount != 0 && singleCount % 10 == 0) {
                                                        pagerNum = singleCount / 10;
                                                    } else {
                                                        pagerNum = singleCount / 10 + 1;
                                                    }
                                                    for (int i = 0; i < pagerNum; i++) {
                                                        int mNum = i + 1;
                                                        spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                    }
                                                    spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                        loadingdialog.show();
                                                    }
                                                    getData(-1, pagerNum);
                                                } else {
                                                    tixingId = 2;
                                                    if (multipleCount != 0 && multipleCount % 10 == 0) {
                                                        pagerNum = multipleCount / 10;
                                                    } else {
                                                        pagerNum = multipleCount / 10 + 1;
                                                    }
                                                    for (int i = 0; i < pagerNum; i++) {
                                                        int mNum = i + 1;
                                                        spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                    }
                                                    spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                        loadingdialog.show();
                                                    }
                                                    getData(-1, pagerNum);
                                                }
                                            }
                                            break;
                                        case 4:
                                            if (singleCount < 1 && multipleCount < 1 && completionCount < 1) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                huandongTemp = true;
                                                break;
                                            } else {
                                                // Type 3 when completionCount is above zero, else 2
                                                // when multipleCount is, else 1.
                                                if (multipleCount < 1 && completionCount < 1) {
                                                    tixingId = 1;
                                                    if (singleCount != 0 && singleCount % 10 == 0) {
                                                        pagerNum = singleCount / 10;
                                                    } else {
                                                        pagerNum = singleCount / 10 + 1;
                                                    }
                                                    for (int i = 0; i < pagerNum; i++) {
                                                        int mNum = i + 1;
                                                        spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                    }
                                                    spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                        loadingdialog.show();
                                                    }
                                                    getData(-1, pagerNum);
                                                } else {
                                                    if (completionCount < 1) {
                                                        tixingId = 2;
                                                        if (multipleCount != 0 && multipleCount % 10 == 0) {
                                                            pagerNum = multipleCount / 10;
                                                        } else {
                                                            pagerNum = multipleCount / 10 + 1;
                                                        }
                                                        for (int i = 0; i < pagerNum; i++) {
                                                            int mNum = i + 1;
                                                            spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                        }
                                                        spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                        if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                            loadingdialog.show();
                                                        }
                                                        getData(-1, pagerNum);
                                                    } else {
                                                        if (completionCount != 0 && completionCount % 10 == 0) {
                                                            pagerNum = completionCount / 10;
                                                        } else {
                                                            pagerNum = completionCount / 10 + 1;
                                                        }
                                                        tixingId = 3;
                                                        for (int i = 0; i < pagerNum; i++) {
                                                            int mNum = i + 1;
                                                            spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                        }
                                                        spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                        if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                            loadingdialog.show();
                                                        }
                                                        getData(-1, pagerNum);
                                                    }
                                                }
                                            }
                                            break;
                                        case 5:
                                            if (singleCount < 1 && multipleCount < 1 && completionCount < 1 && answerCount < 1) {
                                                Toast.makeText(KaoTiLianXiActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                huandongTemp = true;
                                                break;
                                            } else {
                                                // Type 4 when answerCount is above zero, else 3,
                                                // else 2, else 1, skipping types whose count is
                                                // zero.
                                                if (multipleCount < 1 && completionCount < 1 && answerCount < 1) {
                                                    tixingId = 1;
                                                    if (singleCount != 0 && singleCount % 10 == 0) {
                                                        pagerNum = singleCount / 10;
                                                    } else {
                                                        pagerNum = singleCount / 10 + 1;
                                                    }
                                                    for (int i = 0; i < pagerNum; i++) {
                                                        int mNum = i + 1;
                                                        spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                    }
                                                    spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                    if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                        loadingdialog.show();
                                                    }
                                                    getData(-1, pagerNum);
                                                } else {
                                                    if (completionCount < 1 && answerCount < 1) {
                                                        tixingId = 2;
                                                        if (multipleCount != 0 && multipleCount % 10 == 0) {
                                                            pagerNum = multipleCount / 10;
                                                        } else {
                                                            pagerNum = multipleCount / 10 + 1;
                                                        }
                                                        for (int i = 0; i < pagerNum; i++) {
                                                            int mNum = i + 1;
                                                            spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                        }
                                                        spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                        if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                            loadingdialog.show();
                                                        }
                                                        getData(-1, pagerNum);
                                                    } else {
                                                        if (answerCount < 1) {
                                                            if (completionCount != 0 && completionCount % 10 == 0) {
                                                                pagerNum = completionCount / 10;
                                                            } else {
                                                                pagerNum = completionCount / 10 + 1;
                                                            }
                                                            tixingId = 3;
                                                            for (int i = 0; i < pagerNum; i++) {
                                                                int mNum = i + 1;
                                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                            }
                                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                                loadingdialog.show();
                                                            }
                                                            getData(-1, pagerNum);
                                                        } else {
                                                            if (answerCount != 0 && answerCount % 10 == 0) {
                                                                pagerNum = answerCount / 10;
                                                            } else {
                                                                pagerNum = answerCount / 10 + 1;
                                                            }
                                                            tixingId = 4;
                                                            for (int i = 0; i < pagerNum; i++) {
                                                                int mNum = i + 1;
                                                                spHelper.put(id + "" + tixingId + "" + mNum, "");
                                                            }
                                                            spHelper.put(id + "" + tixingId + "" + pagerNum, "");
                                                            if (loadingdialog != null && !loadingdialog.isShowing()) {
                                                                loadingdialog.show();
                                                            }
                                                            getData(-1, pagerNum);
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                }
                                if (tixingId == 1) {
                                    tvKaoTiType.setText("单选题");
                                    mCount = singleCount;
                                } else if (tixingId == 2) {
                                    mCount = multipleCount;
                                    tvKaoTiType.setText("多选题");
                                } else if (tixingId == 3) {
                                    mCount = completionCount;
                                    tvKaoTiType.setText("填空题");
                                } else if (tixingId == 4) {
                                    mCount = answerCount;
                                    tvKaoTiType.setText("解答题");
                                } else if (tixingId == 5) {
                                    mCount = judgementCount;
                                    tvKaoTiType.setText("判断题");
                                }
                            } else {
                                // Saves the page being left and loads the previous page of the
                                // same type, landing on its last question.
                                Gson userGson = new Gson();
                                String mjson = userGson.toJson(jiangyiBean);
                                spHelper.put(id + "" + tixingId + "" + pagerNum, mjson);
                                pagerNum = pagerNum - 1;
                                getData(-1, pagerNum);
                            }
                            // Runs after both branches above, so label and mCount are refreshed
                            // here once more.
                            if (tixingId == 1) {
                                tvKaoTiType.setText("单选题");
                                mCount = singleCount;
                            } else if (tixingId == 2) {
                                mCount = multipleCount;
                                tvKaoTiType.setText("多选题");
                            } else if (tixingId == 3) {
                                mCount = completionCount;
                                tvKaoTiType.setText("填空题");
                            } else if (tixingId == 4) {
                                mCount = answerCount;
                                tvKaoTiType.setText("解答题");
                            } else if (tixingId == 5) {
                                mCount = judgementCount;
                                tvKaoTiType.setText("判断题");
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Passing each event on keeps normal scrolling and taps working; the checks above only
        // watch the gesture.
        return super.dispatchTouchEvent(event);
    }


    /**
     * Shows page pagerN of the current tixingId from the cache when it holds JSON, otherwise
     * passes the same temp and page to getZhangjie. The key is built from the fields id, tixingId
     * and pagerNum rather than from pagerN, so callers set pagerNum to the wanted page first, as
     * every call in this class does. temp works like posion in getZhangjie: -2 lands on the first
     * question, -1 on the last, any other value is a position after prepending the page to
     * listKaoti.
     */
    private void getData(int temp, int pagerN) {
        String json = (String) spHelper.getSharedPreference(id + "" + tixingId + "" + pagerNum, "");
        Log.e("自考习题数量ddd", json + "");
        if (json.equals("")) {
            // On the network path, huandongTemp and the dialog are reset by getZhangjie's
            // callbacks.
            getZhangjie(id, temp, tixingId, pagerN);
        } else {
            Gson userGson = new Gson();
            // Gson builds List fields as ArrayList, which the casts to ArrayList below rely on.
            jiangyiBean = userGson.fromJson(json, new TypeToken<KaoTiLianXiBean>() {
            }.getType());
            afterId = jiangyiBean.getData().getAfterId();
            beforId = jiangyiBean.getData().getBeforId();
            // Page and counts now come from the cached reply, which an earlier load saved.
            pagerNum = jiangyiBean.getData().getItembanks().getPage();
            mCount = jiangyiBean.getData().getItembanks().getCount();
            answerCount = jiangyiBean.getData().getAnswerCount();
            judgementCount = jiangyiBean.getData().getJudgementCount();
            completionCount = jiangyiBean.getData().getCompletionCount();
            singleCount = jiangyiBean.getData().getSingleCount();
            multipleCount = jiangyiBean.getData().getMultipleCount();
            chushiid = id;
            Log.e("新页码数据", "" + pagerNum + "***" + adapterNowPos);

            List<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> listJ = jiangyiBean.getData().getItembanks().getData();
            Log.e("自考习题数量ssss", "" + mCount);
            // Page 2 gives the items numbers 11 to 20, the same numbering getZhangjie uses.
            for (int i = 0; i < listJ.size(); i++) {
                int tihao = (pagerNum - 1) * 10 + i + 1;
                listJ.get(i).setTihao(tihao);
            }
            if (loadingdialog != null && loadingdialog.isShowing()) {
                loadingdialog.dismiss();
            }
            // Swiping is reopened as soon as the cached page has been read, since no request is
            // pending.
            huandongTemp = true;
            // getData is called from the main thread in this class, and there runOnUiThread runs
            // the block at once, so the list is in place before getData returns.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // mCount is reset from the per-type count, replacing the itembanks count read
                    // above.
                    if (tixingId == 1) {
                        tvKaoTiType.setText("单选题");
                        mCount = singleCount;
                    } else if (tixingId == 2) {
                        tvKaoTiType.setText("多选题");
                        mCount = multipleCount;
                    } else if (tixingId == 3) {
                        tvKaoTiType.setText("填空题");
                        mCount = completionCount;
                    } else if (tixingId == 4) {
                        tvKaoTiType.setText("解答题");
                        mCount = answerCount;
                    } else if (tixingId == 5) {
                        tvKaoTiType.setText("判断题");
                        mCount = judgementCount;
                    }
                    tvMoNiYiZongShu.setText("/" + mCount);

                    if (listJ.size() > 0) {
                        if (temp == -2) {
                            int ss = listKaoti.size();
                            listKaoti = (ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean>) listJ;
                            adapterKaoTi.setDataList(listKaoti, tixingId, id, pagerN);
                            recyKaoTi.setAdapter(adapterKaoTi);
                            adapterKaoTi.notifyDataSetChanged();
                            recyKaoTi.scrollToPosition(0);
                        } else if (temp == -1) {
                            listKaoti = (ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean>) listJ;
                            adapterKaoTi.setDataList(listKaoti, tixingId, id, pagerN);
                            recyKaoTi.setAdapter(adapterKaoTi);
                            adapterKaoTi.notifyDataSetChanged();
                            recyKaoTi.scrollToPosition(listKaoti.size() - 1);
                        } else {
                            // Other temp values come only from initData with sizeNum; listKaoti
                            // was cleared there, so after prepending it holds just this page and
                            // temp is the position to show.
                            listKaoti.addAll(0, listJ);
                            adapterKaoTi.setDataList(listKaoti, tixingId, id, pagerN);
                            adapterKaoTi.notifyDataSetChanged();
                            recyKaoTi.scrollToPosition(temp);
                        }
                    }
                }
            });
            // The block above has already run on the main thread, so this sets the same total
            // again.
            tvMoNiYiZongShu.setText("/" + mCount);

        }
    }
}
