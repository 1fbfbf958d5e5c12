/*
 * Shows the user's saved exam questions of one question type, ten per page, in a horizontal list
 * that snaps to one question at a time. From that list the user can page through the questions,
 * save or unsave the current one, or remove it from the wrong-question list. initData reads the
 * type, start page and start position from the launching bundle, wires the list, and fetches a
 * page through getZhangjie. The scroll listener tracks the visible index, question id and saved
 * flag in shared fields. The touch dispatcher turns long horizontal swipes at page edges into page
 * fetches, and the save and remove callbacks decrement the total, realign page and position, then
 * refetch.
 */
package com.zendabex.android.tuohui_android.act.tiku;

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

import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.ShouCangKaoItemAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.TiXingKaoTibean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;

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
 * Paging state is shared by every callback. pagerNum is the page number the server last reported,
 * adapterNowPos is the index within the current page (0 to 9), and mCount is the server's total
 * for this type. The number shown to the user is (pagerNum - 1) * 10 + adapterNowPos + 1.
 */
public class ShouCangKaoTiLianXiActivity extends BaseActivity {


    @BindView(R.id.recy_kaoti)
    HorizonSlideRecycleView recyKaoTi;
    @BindView(R.id.tv_shoucang)
    TextView tvShouCang;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    private ShouCangKaoItemAdapter adapterKaoTi;
    /**
     * Read from the launching bundle. getZhangjie stores it in chushiid and hands it to the
     * adapter, but does not put it in the request body.
     */
    private String id;
    @BindView(R.id.tv_kaoti_zongshu)
    TextView tvMoNiYiZongShu;
    @BindView(R.id.tv_kaoti_yida)
    TextView tvMoNiYiDa;

    @BindView(R.id.tv_kaoti_type) TextView tvKaoTiType;//题型
    /**
     * Each counter below is set to mCount when a page of the matching type arrives in getZhangjie.
     */
    private int singleCount;//单选题数量
    private int multipleCount;//多选题数量
    private int completionCount;//填空题数量
    private int answerCount;//解答题数量
    private int judgementCount;//判断题数量

    /**
     * Written by the scroll listener from the first visible item. Because the snap helper shows
     * one item at a time, this is the question on screen.
     */
    private int adapterNowPos = 0;//适配器当前位置
    /**
     * Starts from the bundle's pagerNum string. A value of 0 is sent as page 1, and every
     * successful fetch overwrites it with the page the server reports.
     */
    private int pagerNum = 0;//当前页数

    private SPHelper spHelper;
    private int mCount;//题库总数量
    ArrayList<EventKaotiList> panduanList = new ArrayList<>();
    ArrayList<EventKaotiList> jiedaList = new ArrayList<>();
    ArrayList<EventKaotiList> mulList = new ArrayList<>();
    ArrayList<EventKaotiList> singleList = new ArrayList<>();
    ArrayList<EventKaotiList> tianList = new ArrayList<>();
    /**
     * Question type as a numeric string from the bundle, parsed with Integer.parseInt in several
     * places. A non-numeric value throws NumberFormatException.
     */
    private String type;
    private String bookName;
    /**
     * Index within the first fetched page to land on; passed as Posion to the first getZhangjie
     * call.
     */
    private int sizeNum = 0;

    /**
     * The current page of questions, shared with the adapter. It is cleared and refilled in place,
     * so the adapter's reference stays valid.
     */
    private ArrayList<TiXingKaoTibean.DataBeanX.DataBean> listKaoti = new ArrayList<>();
    private int tixingId = 1;
    /**
     * Copy of id kept for the swipe handler, which pages with it after the first fetch.
     */
    private String chushiid;
    private int isCollection;//是否收藏 0未收藏 1已收藏


    @Override
    public int getLayoutId() {
        return R.layout.activity_shoucang_ti_lian_xi;
    }

    /**
     * Back closes the screen. The answer-sheet item removes the current question from the
     * wrong-question list. The save item toggles saving only when the page holds questions, and
     * otherwise shows a "no saved questions" toast.
     */
    @OnClick({R.id.viewLeft, R.id.ll_datika, R.id.ll_shoucang})
    public void clicview(View view) {
        switch (view.getId()) {
            case R.id.viewLeft:
                finish();
                break;
            case R.id.ll_datika:
                removeCuoti();
                break;
            case R.id.ll_shoucang:
                if (listKaoti.size() > 0) {
                    // Disabled until the request finishes. Each outcome of addTiMuHandout
                    // (success, non-200 state, JSON error, network failure) re-enables it, so a
                    // second tap cannot send a duplicate request.
                    llShoucang.setEnabled(false);
                    addTiMuHandout();
                } else {
                    Toast.makeText(ShouCangKaoTiLianXiActivity.this, "暂无收藏考题", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }
    /**
     * Id of the question on screen, set by the scroll listener and after each page fetch. The save
     * and remove requests send it.
     */
    private int kaotiId;
    //收藏
    private void addTiMuHandout() {
        // Sends the current question id, the stored user id (default 0) and collectionType "1" to
        // the collections endpoint. The toast text is chosen from the isCollection flag held
        // before the request.
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("questionId", "" + kaotiId);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        hashMap.put("collectionType", "1");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llShoucang.setEnabled(true);
                                if (isCollection == 0) {
                                    Toast.makeText(ShouCangKaoTiLianXiActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ShouCangKaoTiLianXiActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                }
                                // On success the total drops by one and the position is realigned
                                // before the page is refetched. Example: page 2, position 3, total
                                // 14 becomes 13. Since (2 - 1) * 10 + 3 equals 13, the removed
                                // item was the last one, so the position moves back to 2.
                                mCount = mCount - 1;//总数减1
                                if (mCount == 0) {//删除后总数为0
                                    listKaoti.clear();
                                    adapterKaoTi.setDataList(listKaoti, tixingId, id, pagerNum);
                                    adapterKaoTi.notifyDataSetChanged();
                                } else if (((pagerNum - 1) * 10 + adapterNowPos) == mCount) {//删除在当前页下数最后一个
                                    // Example: page 2, position 0, total 11 becomes 10. Since 10 +
                                    // 0 equals 10 and 10 is greater than 9, the view moves to
                                    // position 9 of page 1, the new last question.
                                    if (adapterNowPos == 0 && mCount > 9) {//最后一页的第一个
                                        adapterNowPos = 9;
                                        pagerNum--;
                                    } else {
                                        adapterNowPos--;
                                    }
                                } else if ((adapterNowPos == 0) && (((pagerNum - 1) * 10 > mCount))) {//删除在某一页下的第一个或是只有一页且有两条以上数据并删除第一个数据
                                    adapterNowPos = 9;
                                }
                                // Refetches the current page and lands on adapterNowPos, which
                                // also refreshes kaotiId and the counter text.
                                getZhangjie(id, adapterNowPos, Integer.parseInt(type));
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llShoucang.setEnabled(true);
                                Toast.makeText(ShouCangKaoTiLianXiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llShoucang.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llShoucang.setEnabled(true);
                        Toast.makeText(ShouCangKaoTiLianXiActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    //移除错题
    private void removeCuoti() {
        // Posts the question id and user id to the wrong-question removal endpoint. A 200 state
        // shows the server message and applies the same count and position realignment as the save
        // flow, then refetches. The button is not disabled here, and network failures are silent.
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("questionId", "" + kaotiId);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.removeItembankQuestionWrongs, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("收藏讲义数据", "" + res);
                    JSONObject json =new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShouCangKaoTiLianXiActivity.this, "" +mess, Toast.LENGTH_SHORT).show();
                                mCount = mCount - 1;//总数减1
                                if (mCount == 0) {//删除后总数为0
                                    listKaoti.clear();
                                    adapterKaoTi.setDataList(listKaoti, tixingId, id, pagerNum);
                                    adapterKaoTi.notifyDataSetChanged();
                                } else if (((pagerNum - 1) * 10 + adapterNowPos) == mCount) {//删除在当前页下数最后一个
                                    if (adapterNowPos == 0 && mCount > 9) {//最后一页的第一个
                                        adapterNowPos = 9;
                                        pagerNum--;
                                    } else {
                                        adapterNowPos--;
                                    }
                                } else if ((adapterNowPos == 0) && (((pagerNum - 1) * 10 > mCount))) {//删除在某一页下的第一个或是只有一页且有两条以上数据并删除第一个数据
                                    adapterNowPos = 9;
                                }
                                getZhangjie(id, adapterNowPos, Integer.parseInt(type));
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShouCangKaoTiLianXiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

    //取消收藏
    private void removeHandout() {
        // Sends the question id under the key "id". A 200 state resets the label, icon and
        // isCollection to "not saved" without changing mCount or refetching.
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", "" + kaotiId);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.removeCollectionTiKu, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("取消讲义数据", "" + res);
                    JSONObject json =new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvShouCang.setText("收藏");
                                ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                isCollection = 0;
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShouCangKaoTiLianXiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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


    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        // sizeNum and pagerNum arrive as strings and must be numeric.
        sizeNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        pagerNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));
        Log.e("题型练习纸判断", sizeNum + "****" + pagerNum);
        // Picks the type label. Values outside 1 to 5 leave the label unchanged.
        tixingId = Integer.parseInt(type);
        if (tixingId == 1) {//单选题
            tvKaoTiType.setText("单选题");
        } else if (tixingId == 2) {//多选题
            tvKaoTiType.setText("多选题");
        } else if (tixingId == 3) {//填空题
            tvKaoTiType.setText("填空题");
        } else if (tixingId == 4) {//解答题
            tvKaoTiType.setText("解答题");
        } else if (tixingId == 5) {//判断题
            tvKaoTiType.setText("判断题");
        }
        // Registers this screen for UserNameBean events, which are delivered to eventB on the main
        // thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("收藏题库");
        // The list is still empty here, so this shows "/0" until the first fetch returns the real
        // total.
        tvMoNiYiZongShu.setText("/" + listKaoti.size());
        // Gives items full width with wrapped height and blocks vertical scrolling, so the list
        // moves only sideways.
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
        // Runs on every scroll. It reads the first visible index, takes that question's id and
        // saved flag, and updates the counter, label and icon. The mCount check skips all of this
        // when the type has no saved questions. Example: page 2 at index 4 shows 15.
        recyKaoTi.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterNowPos = l.findFirstVisibleItemPosition();
                l.getItemCount();
                if (mCount != 0) {
                    Log.e("自考习题数量", "id" + adapterNowPos);
                    kaotiId = listKaoti.get(adapterNowPos).getId();
                    isCollection = listKaoti.get(adapterNowPos).getIsCollection();
                    tvMoNiYiDa.setText("" + ((pagerNum - 1) * 10 + (adapterNowPos + 1)));
                    Log.e("打印数据", ((pagerNum - 1) * 10 + (adapterNowPos + 1)) + "***");
                    if (isCollection == 0) {
                        tvShouCang.setText("收藏");
                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                    } else {
                        tvShouCang.setText("已收藏");
                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                    }
                }
            }
        });
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyKaoTi.setLayoutManager(llCengci);
        // Keeps only one off-screen item view cached.
        recyKaoTi.setItemViewCacheSize(1);
        adapterKaoTi = new ShouCangKaoItemAdapter(this, listKaoti, String.valueOf(tixingId), id, pagerNum);
        recyKaoTi.setAdapter(adapterKaoTi);
        // Snaps each fling to exactly one item, which is what makes the first visible position
        // equal the question on screen.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyKaoTi);
        adapterKaoTi.notifyDataSetChanged();
        if (type != null && type.equals("1")) {
            Log.e("打印数据", "*****走了没");
            recyKaoTi.scrollToPosition((getIntent().getFlags()));
        }
        // First fetch. It lands on sizeNum within the page given by the bundle.
        getZhangjie(id, sizeNum, Integer.parseInt(type));
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager  设置RecyclerView对应的manager
     * @param mRecyclerView  当前的RecyclerView
     * @param n  要跳转的位置
     */

    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView
            mRecyclerView, int n) {
        // For an index before or at the first visible item, or after the last, it jumps with
        // scrollToPosition. For an index inside the visible range it scrolls by that child's top
        // offset. Example: first 2, last 5, n 4 uses child 2.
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

    //获取考题
    private void getZhangjie(String id, int Posion, int tixingId) {
        // Requests ten saved questions of the given type for the stored user (default 1 here).
        // Posion -1 means land on the last item of the page; any other value is the index to land
        // on and must be below the returned page size. The id argument is only kept in chushiid.
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("limit", "10");
        hashMap.put("itembankquestiontypeId", "" + tixingId);
        chushiid = id;
        if (pagerNum == 0) {
            hashMap.put("page", "1");
        } else {
            hashMap.put("page", "" + pagerNum);
        }
        Log.e("讲义数据chapterId", tixingId + "****");
        NetUtils.getInstance().postDataAsynToNet(Urls.getCollectionByType, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("考题练习大数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    // mCount and pagerNum are written from the response on the network thread,
                    // before the UI runnable reads them.
                    if (json.getInt("state") == 200) {
                        TiXingKaoTibean jiangyiBean = GsonUtil.GsonToBean(res, TiXingKaoTibean.class);
                        mCount = jiangyiBean.getData().getCount();
                        pagerNum = jiangyiBean.getData().getPage();
                        List<TiXingKaoTibean.DataBeanX.DataBean> listJ = jiangyiBean.getData().getData();
                        Log.e("自考习题数量", "" + mCount);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The whole update is skipped when the bound label is null.
                                if (tvKaoTiType != null) {
                                    if (tixingId == 1) {//单选题
                                        tvKaoTiType.setText("单选题");
                                        singleCount = mCount;
                                    } else if (tixingId == 2) {//多选题
                                        tvKaoTiType.setText("多选题");
                                        multipleCount = mCount;
                                    } else if (tixingId == 3) {//填空题
                                        tvKaoTiType.setText("填空题");
                                        completionCount = mCount;
                                    } else if (tixingId == 4) {//解答题
                                        tvKaoTiType.setText("解答题");
                                        answerCount = mCount;
                                    } else if (tixingId == 5) {//判断题
                                        tvKaoTiType.setText("判断题");
                                        judgementCount = mCount;
                                    }
                                    tvMoNiYiZongShu.setText("/" + mCount);
                                    // A non-empty page replaces the list contents and rebinds the
                                    // adapter with the server's page number.
                                    if (listJ.size() > 0) {
                                        listKaoti.clear();
                                        listKaoti.addAll(listJ);
                                        adapterKaoTi.setDataList(listKaoti, tixingId, id, pagerNum);
                                        // Used when paging backward. Example: a page of 7
                                        // questions lands on index 6 and takes that question's id.
                                        if (Posion == -1) {
                                            recyKaoTi.scrollToPosition(listKaoti.size() - 1);
                                            Log.e("翻页设置", "***往前翻页");
                                            kaotiId = listKaoti.get(listKaoti.size() - 1).getId();
                                            adapterKaoTi.notifyDataSetChanged();
                                        } else {
                                            // Used for forward paging and refetches. It lands on
                                            // the requested index and takes that question's id.
                                            recyKaoTi.scrollToPosition(Posion);
                                            kaotiId = listKaoti.get(Posion).getId();
                                            Log.e("翻页设置", "***往后翻页");
                                        }
                                        adapterKaoTi.notifyDataSetChanged();
                                    } else {
                                        // An empty page asks for the previous page with the same
                                        // direction marker, unless nothing is left or it is the
                                        // first page (it would ask forever). pagerNum holds the
                                        // page number the server reported in this response.
                                        if (mCount == 0 || pagerNum <= 1) {
                                        } else if (Posion == -1) {
                                            pagerNum--;
                                            getZhangjie("" + id, -1, tixingId);
                                        } else {
                                            pagerNum--;
                                            getZhangjie("" + id, 0, tixingId);
                                            Log.e("翻页设置", "***往后翻页");
                                        }
                                        // After an empty page the adapter is rebound to the
                                        // unchanged list, and the counter shows 0 when nothing is
                                        // left.
                                        adapterKaoTi.setDataList(listKaoti, tixingId, id, pagerNum);
                                        adapterKaoTi.notifyDataSetChanged();
                                        if (listKaoti.size() < 1) {
                                            tvMoNiYiDa.setText("0");
                                        }
                                    }
                                }


                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShouCangKaoTiLianXiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

    //关于移动翻页
    private float mCurPosY;
    /**
     * Coordinates of the press and of the latest move point, compared on release to measure a
     * horizontal swipe.
     */
    private float mCurPosX;
    private float mPosX;
    private float mPosY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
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
                Log.e("滑动距离mPosX", "2****1");
                // On the last item of a multi-item page, only a left swipe counts, and it loads
                // the next page landing on index 0.
                if ((adapterNowPos == listKaoti.size() - 1) && listKaoti.size() > 1) {
                    if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) {//向右滑动
                    } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 300)) {//向左滑动
                        // Example: page 2 with total 25 gives 20 < 25, so page 3 is requested.
                        // With total 20 no request is made.
                        if (pagerNum * 10 < mCount) {
                            pagerNum++;
                            getZhangjie("" + chushiid, 0, tixingId);
                        }
                    }
                } else if (adapterNowPos == 0 && (listKaoti.size() == 1)) {
                    if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) {//向右滑动
                        if (pagerNum != 1) {
                            pagerNum--;
                            getZhangjie("" + chushiid, -1, tixingId);
                        }
                    } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 300)) {//向左滑动
                        // This uses <=, so on page 2 with total 20 it still asks for page 3. If
                        // the server returns no rows, getZhangjie's empty-page branch steps back.
                        if (pagerNum * 10 <= mCount) {
                            pagerNum++;
                            getZhangjie("" + chushiid, 0, tixingId);
                        }
                    }
                } else if (adapterNowPos == 0 && (listKaoti.size() > 1)) {
                    if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) {//向右滑动
                        if (pagerNum != 1) {
                            pagerNum--;
                            getZhangjie("" + chushiid, -1, tixingId);
                        }
                    }
                }
                break;
        }
        // Always passes the event on, so the swipe detection never consumes touches.
        return super.dispatchTouchEvent(event);
    }


}
