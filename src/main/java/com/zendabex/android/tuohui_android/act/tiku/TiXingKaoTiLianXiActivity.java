/*
 * Shows practice questions of one question type, one at a time, in a horizontal snapping list. It
 * loads them ten per page from the server and extends the list forward or backward when the user
 * swipes past either end. initData reads the book or course id, type, start page and start
 * position from the launching intent and requests the first page through getZhangjie. The scroll
 * listener then tracks the visible index in adapterNowPos and derives the question id, favourite
 * state and shown number from it. dispatchTouchEvent sets pagerNum and calls getZhangjie for a
 * neighbouring page, and the reply is prepended or appended to listKaoti. The answer-card button
 * hands numbered lists to the report screen as a sticky event, and each pause posts a learning
 * record.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.DatiKaListBean;
import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.TiXingKaoTiLianXiAdapter;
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

public class TiXingKaoTiLianXiActivity extends BaseActivity {

    private String id;
    private String type;
    private String bookName;
    private SPHelper spHelper;
    /**
     * Answer-card lists, one per question type, filled in clicview; each is cleared before it is
     * rebuilt, so a second tap does not duplicate entries.
     */
    ArrayList<EventKaotiList> panduanList=new ArrayList<>();
    ArrayList<EventKaotiList> jiedaList=new ArrayList<>();
    ArrayList<EventKaotiList> mulList=new ArrayList<>();
    ArrayList<EventKaotiList> singleList=new ArrayList<>();
    ArrayList<EventKaotiList> tianList=new ArrayList<>();

    @BindView(R.id.tv_shoucang)
    TextView tvShouCang;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;
    @BindView(R.id.recy_kaoti)
    HorizonSlideRecycleView recyKaoTi;
    private TiXingKaoTiLianXiAdapter adapterKaoTi;
    /**
     * Id of the question at adapterNowPos, refreshed by the scroll listener and sent by the
     * favourite and learning-record requests.
     */
    private int kaotiId;
    /**
     * Index in listKaoti of the first visible item; with PagerSnapHelper showing one question at a
     * time, this is the current question.
     */
    private int adapterNowPos;
    /**
     * Favourite flag of the current question: 0 shows as not favourite, any other value as
     * favourite.
     */
    private int isCollection;
    @BindView(R.id.tv_kaoti_yida)
    TextView tvMoNiYiDa;
    @BindView(R.id.tv_kaoti_zongshu)
    TextView tvMoNiYiZongShu;
    /**
     * Total number of questions of this type from the last successful page reply; it bounds
     * forward paging in dispatchTouchEvent.
     */
    private int mCount;
    /**
     * Page number for the next request, where 0 is sent as page 1. The touch handler sets it
     * before each request, and a failed request rolls it back.
     */
    private int pagerNum=0;
    // Page number of the first question in listKaoti.
    private int firstPage=1;
    @BindView(R.id.tv_kaoti_type)
    TextView tvKaoTiType;
    /**
     * Start index, passed as the scroll position of the first load.
     */
    private int sizeNum;
    /**
     * Book or course id of the last request; it is reused for later pages and parsed as the jieId
     * of answer-card entries.
     */
    private String chushiid;
    private String fromType;
    /**
     * Per-type question totals. getZhangjie fills only the one matching tixingId, and clicview
     * builds answer-card lists only for totals above 0.
     */
    private int singleCount;
    private int multipleCount;
    private int completionCount;
    private int answerCount;
    private int judgementCount;


    /**
     * Questions loaded so far, as consecutive pages of up to 10 starting at page firstPage; the
     * adapter shows this same list.
     */
    private ArrayList<TiXingKaoTibean.DataBeanX.DataBean> listKaoti = new ArrayList<>();
    /**
     * Question type code 1 to 5 (single, multiple, completion, answer, judgement), parsed from the
     * intent's type.
     */
    private int tixingId=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kao_ti_lian_xi;
    }

    @OnClick({R.id.ll_datika,R.id.ll_shoucang})
    public void clicview(View view) {
        switch (view.getId()) {
            case R.id.ll_datika:
                Intent intent = new Intent(TiXingKaoTiLianXiActivity.this, DaTiBaoGaoActivity.class);
             intent.setType("2");
             // DaTiBaoGaoActivity reads "fromtype" from "bundle" for type "2".
             Bundle fromBundle = new Bundle();
             fromBundle.putString("fromtype", fromType);
             intent.putExtra("bundle", fromBundle);
             // Entries are numbered 1 to the count, with tixing set to the type code; for
             // singleCount 3 the list holds tihao 1, 2, 3, each with tixing 1.
             // Integer.parseInt(chushiid) throws NumberFormatException if the id is not numeric.
             if(singleCount>0){
                 singleList.clear();
                 for(int i=0;i<singleCount;i++){
                     EventKaotiList listbean=new EventKaotiList();
                     listbean.setTihao(i+1);
                     listbean.setTixing(1);
                     listbean.setJieId(Integer.parseInt(chushiid));
                     singleList.add(listbean);
                 }
             }
             if(multipleCount>0){
                 mulList.clear();
                 for(int i=0;i<multipleCount;i++){
                     EventKaotiList listbean=new EventKaotiList();
                     listbean.setTihao(i+1);
                     listbean.setTixing(2);
                     listbean.setJieId(Integer.parseInt(chushiid));
                     mulList.add(listbean);
                 }
             }
             if(completionCount>0){
                 tianList.clear();
                 for(int i=0;i<completionCount;i++){
                     EventKaotiList listbean=new EventKaotiList();
                     listbean.setTihao(i+1);
                     listbean.setTixing(3);
                     listbean.setJieId(Integer.parseInt(chushiid));
                     tianList.add(listbean);
                 }
            }
             if(answerCount>0){
                 jiedaList.clear();
                 for(int i=0;i<answerCount;i++){
                     EventKaotiList listbean=new EventKaotiList();
                     listbean.setTihao(i+1);
                     listbean.setTixing(4);
                     listbean.setJieId(Integer.parseInt(chushiid));
                     jiedaList.add(listbean);
                 }
             }
             if(judgementCount>0){
                 panduanList.clear();
                 for(int i=0;i<judgementCount;i++){
                     EventKaotiList listbean=new EventKaotiList();
                     listbean.setTihao(i+1);
                     listbean.setTixing(5);
                     listbean.setJieId(Integer.parseInt(chushiid));
                     panduanList.add(listbean);
                 }
             }
                Log.e("答题卡数量",singleCount+"****"+singleList.size());
                // Posted sticky before startActivity, so the report screen still receives it when
                // it registers after the post. Lists of types with a total of 0 are passed as they
                // stand.
                EventBus.getDefault().postSticky(new DatiKaListBean(singleList,mulList,tianList,jiedaList,panduanList));
                startActivity(intent);
            break;
            case R.id.ll_shoucang:
                addTiMuHandout();
                break;
        }
    }

    /**
     * Toggles the favourite mark for the current question (collectionType 1). On state 200 the
     * local mark and the question's own are flipped from their previous value, without reading the
     * server's result. Any other state shows the server message.
     */
    private void addTiMuHandout() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("questionId", ""+kaotiId);
        // Falls back to user id 0 when none is stored.
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0)+"");
        hashMap.put("collectionType","1");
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
                                 if(isCollection==0){
                                     isCollection=1;
                                     tvShouCang.setText("已收藏");
                                     ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                                }else{
                                     isCollection=0;
                                     tvShouCang.setText("收藏");
                                     ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                }
                                // Writes the new flag back into the question, so the scroll
                                // listener, which reads isCollection from the item, shows the
                                // right state when the user comes back to it.
                                listKaoti.get(adapterNowPos).setIsCollection(isCollection);

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiXingKaoTiLianXiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
    protected void onPause() {
        super.onPause();
        // Every pause sends the current question id, its page and its place on that page, so
        // progress is saved each time the screen leaves the foreground.
        addXueXiJiLu();
    }

    /**
     * Posts a learning record for the current question; the reply is only logged and a failure is
     * ignored.
     */
    private void addXueXiJiLu() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", ""+kaotiId);
        // Falls back to user id 1 when none is stored, as getZhangjie does.
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1)+"");
        // adapterNowPos counts across every page loaded from firstPage; the record holds the page
        // and the place within it.
        hashMap.put("pageNumber",""+(firstPage+adapterNowPos/10));
        // Example: firstPage 2 with adapterNowPos 23 gives pageNumber 4 and sizeNumber 3.
        hashMap.put("sizeNumber",""+(adapterNowPos%10));
        NetUtils.getInstance().postDataAsynToNet(Urls.addTiXingLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("提醒记录保存成功", res + "");
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Marks the current question as favourite through addCollectionTiKu. On state 200 it sets
     * isCollection to 1 outright rather than toggling it, and unlike addTiMuHandout it does not
     * write the flag into listKaoti; any other state shows the server message.
     */
    private void addHandout() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", ""+kaotiId);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollectionTiKu, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("收藏讲义数据", res + "");
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isCollection=1;
                                tvShouCang.setText("已收藏");
                                ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiXingKaoTiLianXiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

    /**
     * Counterpart of addHandout through removeCollectionTiKu: on state 200 it sets isCollection to
     * 0 and shows the unfavourite label and icon; any other state shows the server message.
     */
    private void removeHandout() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", ""+kaotiId);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.removeCollectionTiKu, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("取消讲义数据", res + "");
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvShouCang.setText("收藏");
                                ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                isCollection=0;
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiXingKaoTiLianXiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
        spHelper = new SPHelper(TiXingKaoTiLianXiActivity.this, "appSeeting");
        // All launch values come as strings from the "ebookBundle" extra; sizeNum, pagerNum and
        // type go through Integer.parseInt, which throws on a missing or non-numeric value.
        id = this.getIntent().getBundleExtra("ebookBundle").getString("id");
        type =this.getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName =this.getIntent().getBundleExtra("ebookBundle").getString("bookname");
        sizeNum=Integer.parseInt(this.getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        pagerNum=Integer.parseInt(this.getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));
        fromType=this.getIntent().getBundleExtra("ebookBundle").getString("fromType");
        Log.e("题型练习纸判断",sizeNum+"****"+pagerNum);
         tixingId=Integer.parseInt(type);

        // Type codes outside 1 to 5 leave the label as laid out.
        if(tixingId==1){
            tvKaoTiType.setText("单选题");
        }else if(tixingId==2){
            tvKaoTiType.setText("多选题");
        }else if(tixingId==3){
            tvKaoTiType.setText("填空题");
        }else if(tixingId==4){
            tvKaoTiType.setText("解答题");
        }else if(tixingId==5){
            tvKaoTiType.setText("判断题");
        }
        // Registration relies on eventB being a @Subscribe method of this class.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("题型练习");
        // Shows /0 until the first page arrives and sets the real total.
        tvMoNiYiZongShu.setText("/"+listKaoti.size());


        // Items fill the width and the manager refuses vertical scrolling, so only horizontal
        // swipes move between questions.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Runs on every scroll step, so the current question's id, favourite flag, shown number
        // and favourite label all follow adapterNowPos as soon as it changes.
        recyKaoTi.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterNowPos = l.findFirstVisibleItemPosition(); //获取可视的第一个view
                l.getItemCount();
                Log.e("自考习题数量", "id" + adapterNowPos);
                kaotiId=listKaoti.get(adapterNowPos).getId();
                isCollection=listKaoti.get(adapterNowPos).getIsCollection();
                // Shown number is the position within all questions of this type: (firstPage-1)*10
                // + adapterNowPos + 1, where firstPage is the page of the first item in listKaoti.
                // For example, first page 3 at list index 14 gives 20 + 14 + 1 = 35.
                tvMoNiYiDa.setText("" + ((firstPage-1)*10+adapterNowPos+1));
                Log.e("打印数据",((pagerNum-1)*10+(adapterNowPos+1)+"***"));
                if(isCollection==0){
                    tvShouCang.setText("收藏");
                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                }else{
                    tvShouCang.setText("已收藏");
                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                }
            }
        });
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyKaoTi.setLayoutManager(llCengci);
        // Keeps only one off-screen question view cached.
        recyKaoTi.setItemViewCacheSize(1);
        adapterKaoTi= new TiXingKaoTiLianXiAdapter(TiXingKaoTiLianXiActivity.this, listKaoti,""+tixingId);
        recyKaoTi.setAdapter(adapterKaoTi);
        // Snaps each swipe to a whole item, so one question is shown at a time and
        // findFirstVisibleItemPosition gives the current one.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyKaoTi);
        adapterKaoTi.notifyDataSetChanged();
        if(type!=null && type.equals("1")) {
            Log.e("打印数据","*****走了没");
            // For type "1" the intent's flags value is used as the index to scroll to.
            recyKaoTi.scrollToPosition(getIntent().getFlags());

        }
        // sizeNum is the position to scroll to once the first page is in the list.
        getZhangjie(id,sizeNum,Integer.parseInt(type));
    }

    /**
     * @param manager 布局
     * @param mRecyclerView
     * @param n 第n项
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // Brings item n into view. If n is at or before the first visible item, or past the last
        // visible one, it jumps with scrollToPosition. If n is already visible, it scrolls
        // vertically by that child's top, using n - firstItem as the child index: with firstItem 3
        // and n 5 it measures child 2.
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


    /**
     * 按题型分页请求考题数据
     * @param position 加载后定位的位置，-1 表示往前翻页
     */
    private void getZhangjie( String id,int position,int tixingId) {

        HashMap<String, String> hashMap = new HashMap<String, String>();
        // fromType "1" sends the id as courseId; any other value sends it as bookId.
        if(fromType.equals("1")){
            hashMap.put("courseId", "" + id);
        }else{
            hashMap.put("bookId", ""+id);
        }
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        // Pages hold 10 questions, the size that the firstPage arithmetic and the paging checks
        // assume.
        hashMap.put("limit","10");
        hashMap.put("itembankquestiontypeId", tixingId+"");
        // Stored for the touch handler's later page requests and for the answer card.
        chushiid=id;
        if(pagerNum==0){
            hashMap.put("page", "1");
        }else{
            hashMap.put("page", ""+pagerNum);
        }
        // Captured now, so the reply records the page that was actually requested even if pagerNum
        // changes before it arrives.
        final int page=pagerNum==0?1:pagerNum;
        Log.e("讲义数据chapterId", id + "****");
        NetUtils.getInstance().postDataAsynToNet(Urls.getContentByType, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    Log.e("考题练习大数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");

                    if (json.getInt("state") == 200) {
                        TiXingKaoTibean jiangyiBean = GsonUtil.GsonToBean(res, TiXingKaoTibean.class);
                            // count is the total for this type, not the size of this page.
                            mCount = jiangyiBean.getData().getCount();
                        List<TiXingKaoTibean.DataBeanX.DataBean> listJ = jiangyiBean.getData().getData();

                        Log.e("自考习题数量",mCount+"");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                      // Only the total for the requested type is updated.
                                      if(tixingId==1){
                                          tvKaoTiType.setText("单选题");
                                          singleCount=mCount;
                                      }else if(tixingId==2){
                                          tvKaoTiType.setText("多选题");
                                          multipleCount=mCount;
                                      }else if(tixingId==3){
                                          tvKaoTiType.setText("填空题");
                                          completionCount=mCount;
                                      }else if(tixingId==4){
                                          tvKaoTiType.setText("解答题");
                                          answerCount=mCount;
                                      }else if(tixingId==5){
                                          tvKaoTiType.setText("判断题");
                                          judgementCount=mCount;
                                      }
                                      // Updates the total even when this page came back empty.
                                      tvMoNiYiZongShu.setText("/"+mCount);
                                    // An empty page changes neither listKaoti nor firstPage and
                                    // does not scroll.
                                    if (listJ.size()>0) {
                                            // firstPage follows the first page loaded and each
                                            // prepended page; appended pages keep it. Example:
                                            // with pages 3 and 4 loaded, prepending page 2 sets
                                            // firstPage to 2 and moves the old first question from
                                            // index 0 to index 10.
                                            if(listKaoti.isEmpty() || position==-1){
                                                firstPage=page;
                                            }
                                            // A previous page is inserted before the current
                                            // questions. Other pages are appended at the end.
                                            if(position==-1){
                                                listKaoti.addAll(0, listJ);
                                            }else{
                                                listKaoti . addAll (listJ);
                                            }
                                            adapterKaoTi.setDataList(listKaoti,tixingId);
                                        if(position==-1){
                                            // With a full previous page of 10, index 9 is its last
                                            // question, just before the one the user swiped back
                                            // from.
                                            recyKaoTi.scrollToPosition(9);
                                            Log.e("翻页设置","***往前翻页");
                                            adapterKaoTi.notifyDataSetChanged();
                                        }else{
                                            // For a forward page, position is the first new index;
                                            // for the first load it is sizeNum.
                                            recyKaoTi.scrollToPosition(position);
                                            Log.e("翻页设置","***往后翻页");
                                        }
                                        adapterKaoTi.notifyDataSetChanged();
                                       }

                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiXingKaoTiLianXiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                // Undoes the pagerNum change the touch handler made before the request. A backward
                // request set it to firstPage - 1, so ++ restores firstPage; a forward request
                // raised it by one, so -- lowers it again. A failed first load, with an empty
                // list, leaves it alone.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(position==-1){
                            pagerNum++;
                        }else if(!listKaoti.isEmpty()){
                            pagerNum--;
                        }
                    }
                });
            }
        });
    }


    /**
     * Touch-down point and latest point of the current gesture, used on release to measure a
     * swipe's horizontal travel.
     */
    private float mCurPosX,mCurPosY;
    private float mPosX, mPosY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                // Starting the current point at the down point makes a tap with no move give zero
                // travel, so a tap never pages.
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                Log.e("滑动距离mPosX", mPosX + "****"+ mPosY);
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                Log.e("滑动距离ACTION_MOVE", mCurPosX + "****"+ mCurPosY);
                break;
            case MotionEvent.ACTION_UP:

                Log.e("滑动距离ACTION_UP", mCurPosX + "****"+ mCurPosY);
                float dmCurPosX = 0;


                Log.e("滑动距离mPosX", 2 + "****" + 1);

                // 达到数据底部，可以开启下一页获取数据的逻辑：
                if(adapterNowPos==listKaoti.size()-1 && listKaoti.size()>1) {
                    // Positive travel is a rightward swipe toward earlier questions; negative
                    // travel is a leftward swipe toward later ones.
                    dmCurPosX = mCurPosX - mPosX;

                    if (((dmCurPosX) > 0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                        // 手指向右滑动
                            return  super.dispatchTouchEvent(event) ;
                    } else if (((dmCurPosX) < 0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                        // 手指向左滑动
                        // The list holds whole pages of 10 from firstPage on, so its last item is
                        // on page firstPage + (size - 1) / 10.
                        int lastPage=firstPage+(listKaoti.size()-1)/10;
                        // Requests the next page only if questions remain after lastPage. Example:
                        // firstPage 2 with 20 items gives lastPage 3; with mCount 45, 30 < 45, so
                        // page 4 is requested and the view moves to index 20, the first new
                        // question.
                        if(lastPage*10<mCount) {
                            pagerNum=lastPage+1;
                            getZhangjie(""+chushiid,adapterNowPos+1,tixingId);
                            return super.dispatchTouchEvent(event);
                        }
                    }
                }
                // A one-question list is both its first and last item, so both directions are
                // checked here.
                if(adapterNowPos==0 && listKaoti.size()==1){
                    dmCurPosX = mCurPosX - mPosX;
                    if ((dmCurPosX>0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                        // On page 1 there is nothing earlier to load.
                        if(firstPage==1){
                            if(firstPage==1){

                            }
                        }else{
                            // Asks for the page before firstPage; getZhangjie prepends it and
                            // moves firstPage back.
                            pagerNum=firstPage-1;
                            getZhangjie(""+chushiid,-1,tixingId);
                        }
                    } else if ( (dmCurPosX<0)&& Math.abs(mCurPosX - mPosX) > 300) {
                        // 手指向左滑动
                        if(firstPage*10<=mCount) {
                            pagerNum=firstPage+1;
                            int msize=listKaoti.size();
                            getZhangjie(""+chushiid,msize,tixingId);
                        }
                    }
                }


                // At the first of several questions, a rightward swipe loads the previous page
                // unless firstPage is already 1.
                if(adapterNowPos==0 && listKaoti.size()>1){
                    dmCurPosX = mCurPosX - mPosX;
                    if ((dmCurPosX>0) && (Math.abs(mCurPosX - mPosX) > 300) ){
                        if(firstPage==1){

                        }else{
                            pagerNum=firstPage-1;
                            getZhangjie(""+chushiid,-1,tixingId);
                        }
                }
                }

                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
