/*
 * Shows one question type's questions ten per page in a horizontal, one-item-per-screen
 * RecyclerView, and lets the user collect a question or remove it from the list. initData reads
 * the bundle extras, builds the list and adapter, and calls getZhangjie. getZhangjie fetches a
 * page, replaces listKaoti and scrolls to a given position. The scroll listener keeps
 * adapterNowPos, kaotiId and isCollection in step with the visible item, and the collect and
 * remove requests read those fields. dispatchTouchEvent turns long horizontal swipes at a page
 * edge into a pagerNum change and a new fetch; a successful removal adjusts the page and position
 * and then fetches again.
 */
package com.zendabex.android.tuohui_android.act.tiku;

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
 * Paging state is shared by the touch handler, the scroll listener and the network callbacks:
 * pagerNum is the 1-based page, adapterNowPos the index inside it, and mCount the server's total.
 * The displayed question number is derived from these three fields.
 */
public class CuoTiKaoTiLianXiActivity extends BaseActivity {
    @BindView(R.id.recy_kaoti)
    HorizonSlideRecycleView recyKaoTi;
    @BindView(R.id.tv_kaoti_type)
    TextView tvKaoTiType;
    @BindView(R.id.tv_kaoti_zongshu)
    TextView tvMoNiYiZongShu;
    @BindView(R.id.tv_shoucang)
    TextView tvShouCang;
    @BindView(R.id.tv_kaoti_yida)
    TextView tvMoNiYiDa;
    private  String  type;

    @BindView(R.id.ll_datika)
    LinearLayout llYichu;
    @BindView(R.id.iv_shoucang)
    ImageView ivShouCang;//显示图片
    /**
     * Id of the question now on screen. The scroll listener and getZhangjie set it, and it is sent
     * as questionId by the collect and remove requests.
     */
    private int kaotiId;
    /**
     * 0 means not collected and 1 means collected. It is read from the visible item and flipped
     * locally when a collect request succeeds.
     */
    private  int isCollection;
    private SPHelper spHelper;
    /**
     * Index of the first visible item within the current page, usually 0 to 9 since pages hold at
     * most ten items.
     */
    private int  adapterNowPos=0;
    /**
     * Total number of questions of this type as reported by the server. removeCuoti lowers it by
     * one before it refetches.
     */
    private int  mCount;
    private String cuotilianx;
    /**
     * These five counters receive mCount under the field for the current tixingId after each
     * successful fetch.
     */
    private int singleCount;
    private int multipleCount;
    private int completionCount;
    private int answerCount;
    private int judgementCount;

    /**
     * A value of 0 from the intent is sent as page 1; the server's page value then replaces it.
     * For example, page 3 with adapterNowPos 4 gives (3-1)*10+4+1 = 25 as the shown number.
     */
    private int pagerNum = 0;
    ArrayList<EventKaotiList>  panduanList=new ArrayList<>();
    ArrayList<EventKaotiList>  jiedaList=new ArrayList<>();
    ArrayList<EventKaotiList>  mulList=new ArrayList<>();
    ArrayList<EventKaotiList>  singleList=new ArrayList<>();
    ArrayList<EventKaotiList>  tianList=new ArrayList<>();
    //题库从后台获取的question..list的数据
    private ArrayList<TiXingKaoTibean.DataBeanX.DataBean> listKaoti = new ArrayList<>();

    private ShouCangKaoItemAdapter adapterKaoTi;

    /**
     * Question type from 1 to 5. It picks the label and is sent as itembankquestiontypeId.
     */
    private int tixingId=1;
    /**
     * Passed to the adapter and copied to chushiid by getZhangjie; the page request itself does
     * not send it.
     */
    private String id;
    private float mPosX, mPosY, mCurPosX, mCurPosY;
    /**
     * Position inside the first page to scroll to after the first fetch.
     */
    private int sizeNum;

    private String bookName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cuo_ti_lian_xi;
    }

    /**
     * 处理移除错题、收藏和返回的点击
     */
    @OnClick({R.id.ll_datika, R.id.ll_shoucang, R.id.viewLeft} )
    public void clicview(View view){
        switch (view.getId()) {
            case R.id.ll_datika:
                if (listKaoti.size()>0){
                    // The button stays disabled until the removal request answers, so repeated
                    // taps do not send duplicate removals. The success, non-200, JSON-error and
                    // network-failure paths re-enable it.
                    llYichu.setEnabled(false);
                    removeCuoti();
                }else {
                    Toast.makeText(this,"暂无错题",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_shoucang:  //判断是否已经收藏了
                if (listKaoti.size()>0){
                    // The same request is sent whether or not the question is already collected; a
                    // 200 reply flips the local state either way.
                    addTiMuHandout();
                }else {
                    Toast.makeText(this,"暂无错题",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.viewLeft:
                finish();
                break;
        }
    }

    //点击收藏后显示已收藏
    private void addTiMuHandout() {
        // Posts the visible question id with collectionType 1. A JSON error is only logged, and a
        // network failure changes nothing.
        HashMap<String, String> stringHashMap =new HashMap<String,String>();
        stringHashMap.put("questionId", ""+ kaotiId);
        stringHashMap.put("userId", ""+ spHelper.getSharedPreference(Key.userid,0));
        stringHashMap.put("collectionType", "1");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections, stringHashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in res for the JSON parse.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess=json.getString("message");
                    int  state=json.getInt("state");
                    if (state==200){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //isCollection 0是没有收藏1是收藏了
                                if (isCollection==0){
                                    isCollection=1;//本来为没有收藏，等于1才代表收藏了
                                    tvShouCang.setText("已收藏");
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                                    Toast.makeText(CuoTiKaoTiLianXiActivity.this,"收藏成功",Toast.LENGTH_SHORT).show();
                                }else {
                                    isCollection=0;
                                    tvShouCang.setText("收藏");
                                    ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                    Toast.makeText(CuoTiKaoTiLianXiActivity.this,"取消收藏成功",Toast.LENGTH_SHORT).show();
                                }
                                // The new flag is written back into the list item because the
                                // scroll listener takes isCollection from the list. Without this,
                                // scrolling away and back would show the old icon.
                                listKaoti.get(adapterNowPos).setIsCollection(isCollection);
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CuoTiKaoTiLianXiActivity.this,""+mess,Toast.LENGTH_SHORT).show();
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
     * 异步请求网络，移除当前错题
     */
    private  void removeCuoti(){
        // Asks the server to remove the visible question. On success it moves to a valid position
        // and refetches the current page, so the list always comes from the server rather than
        // from a local delete.
        HashMap<String, String> stringHashMap = new HashMap<String,String>();
        stringHashMap.put("questionId", ""+ kaotiId);
        stringHashMap.put("userId", ""+ spHelper.getSharedPreference(Key.userid,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.removeItembankQuestionWrongs, stringHashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("收藏讲义数据",""+res);
                    JSONObject json = new JSONObject(res);
                    String mess=json.getString("message");
                    int  state=json.getInt("state");
                    if (state==200){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llYichu.setEnabled(true);
                                Toast.makeText(CuoTiKaoTiLianXiActivity.this,""+mess,Toast.LENGTH_SHORT).show();
                                // Worked case: mCount was 25 and the user is on page 3 at position
                                // 4, global index 24. After the decrement 24 equals the new total,
                                // so the last question was removed and the position steps back to
                                // 3.
                                mCount -= 1;//将总题数量递减
                                if (mCount==0){//代表没有数据了，清空adapter
                                    listKaoti.clear();
                                    adapterKaoTi.setDataList(listKaoti,tixingId,id,pagerNum);
                                    adapterKaoTi.notifyDataSetChanged();
                                }else{
                                    // The global index of the removed item is compared with the
                                    // new total. If mCount was 21 on page 3 at position 0, index
                                    // 20 equals 20 and that page is now empty, so the view moves
                                    // to page 2, position 9.
                                    if (((pagerNum- 1) * 10 + adapterNowPos) == mCount) {//等于mCount，代表是最后一页末尾删除数据了
                                        if (adapterNowPos==0&& mCount>9){
                                            adapterNowPos=9;
                                            pagerNum--;
                                        }else {
                                            adapterNowPos -= 1;
                                        }
                                    }else {
                                        // Jumps to position 9 when the page start already lies
                                        // past the new total.
                                        if (adapterNowPos==0&& ((pagerNum-1) * 10)>mCount){
                                            adapterNowPos=9;
                                        }
                                    }
                                }
                                Log.e("结果是什么呢","****"+adapterNowPos);
                                // The current page is refetched and adapterNowPos becomes the
                                // target position. Any value left outside the returned page would
                                // fail in listKaoti.get.
                                getZhangjie(id,adapterNowPos,Integer.parseInt(type));//重新获取数据，Id题型
                            }
                        });

                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llYichu.setEnabled(true);
                                Toast.makeText(CuoTiKaoTiLianXiActivity.this,""+mess,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llYichu.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llYichu.setEnabled(true);
                    }
                });
            }
        });
    }


    /**
     * 取消已收藏的题目
     */
    private void removeHandout() {
        // Sends the question id under the key id, not questionId. On success it only resets the
        // local icon, text and flag to not collected.
        HashMap<String, String> stringHashMap =new HashMap<String,String>();
        stringHashMap.put("id", ""+ kaotiId);
        stringHashMap.put("userId", ""+ spHelper.getSharedPreference(Key.userid,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.removeCollectionTiKu, stringHashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("取消讲义数据",""+res);
                    JSONObject json = new JSONObject(res);
                    String mess=json.getString("message");
                    int  state=json.getInt("state");
                    if (state==200){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //isCollection 0未收藏
                                tvShouCang.setText("收藏");
                                ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                                isCollection=0;
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CuoTiKaoTiLianXiActivity.this,""+mess,Toast.LENGTH_SHORT).show();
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
        setStatusBarFullTransparent();//系统状态栏透明化
        spHelper = new SPHelper(CuoTiKaoTiLianXiActivity.this, "appSeeting");
        // All values come from the bundle ebookBundle. sizeNum, pagerNum and type must be numeric
        // strings or parseInt throws, and cuotilianxi must be non-null because equals is called on
        // it.
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        sizeNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        //页码
        pagerNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));
        cuotilianx = getIntent().getBundleExtra("ebookBundle").getString("cuotilianxi");//是不是=1错题练习
        Log.e("题型练习纸判断",sizeNum+"****"+pagerNum);
        // Types 1 to 5 map to single choice, multiple choice, fill-in, answer and true/false
        // labels; any other value leaves the label unchanged.
        tixingId= Integer.parseInt(type);
        if (tixingId == 1) {
            tvKaoTiType.setText("单选题");
        }
        else if (tixingId == 2) {
            tvKaoTiType.setText("多选题");
        }
        else if (tixingId == 3) {
            tvKaoTiType.setText("填空题");
        }
        else if (tixingId == 4) {
            tvKaoTiType.setText("解答题");
        }
        else if (tixingId == 5) {
            tvKaoTiType.setText("判断题");
        }
        // An object registered with EventBus needs at least one @Subscribe method, and eventB
        // below provides one.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);//右一
        setTvTitle("收藏题库");
        // A value of "1" switches the title from 收藏题库 to 错题练习.
        if (cuotilianx.equals("1")){
            setTvTitle("错题练习");
        }

        // The list is still empty here, so the total reads "/0" until the first fetch answers.
        tvMoNiYiZongShu.setText("/"+listKaoti.size());

        // Each item spans the full width and vertical scrolling is off. Together with the
        // PagerSnapHelper below, exactly one question fills the screen.
        LinearLayoutManager llCengci = new LinearLayoutManager(CuoTiKaoTiLianXiActivity.this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
            }
            @Override
            public boolean canScrollVertically() {
                return false;//竖直方向不可滚动
            }
        };
        // 监听事件
        recyKaoTi.setOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterNowPos = layoutManager.findFirstVisibleItemPosition();//第一个可见位置
                layoutManager.getItemCount();
                // The list lookups are skipped when the server total is 0, which avoids indexing
                // an empty list after the last removal clears it.
                if (mCount==0){
                }else {
                    kaotiId = listKaoti.get(adapterNowPos).getId();//是题库的id告诉我是哪个题
                    isCollection = listKaoti.get(adapterNowPos).getIsCollection();//告诉我 是否收藏了
                    tvMoNiYiDa.setText(""+((pagerNum-1)*10+(adapterNowPos+1)));
                    Log.e("打印数据",(pagerNum-1)*10+(adapterNowPos+1)+"***");

                    if(isCollection==0){//未收藏
                        tvShouCang.setText("收藏");
                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_wei);
                    }else {
                        tvShouCang.setText("已收藏");
                        ivShouCang.setBackgroundResource(R.mipmap.shoucang_yi);
                    }
                }
            }

        });

        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyKaoTi.setLayoutManager(llCengci);//rv 使用线性布局
        // Only one off-screen item view is cached.
        recyKaoTi.setItemViewCacheSize(1);

        adapterKaoTi = new ShouCangKaoItemAdapter(this, listKaoti,String.valueOf(tixingId),id, pagerNum);
        recyKaoTi.setAdapter(adapterKaoTi);
        // Snaps the horizontal list so each fling settles on a single question.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyKaoTi);
        adapterKaoTi.notifyDataSetChanged();
        if (type != null && type.equals("1")) {
            recyKaoTi.scrollToPosition(getIntent().getFlags());
        }
        // sizeNum is the item to show after the first page arrives.
        getZhangjie(id, sizeNum,Integer.parseInt(type));//sizeNum为初始位置,type题型
    }

    /**
     * Scrolls n into view: before the first or after the last visible item it jumps with
     * scrollToPosition. A visible n is scrolled by its child's top offset; for example first 3 and
     * n 5 use child 2.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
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
     * id from the most recent getZhangjie call, which the swipe handler reuses when it asks for
     * another page.
     */
    private String chushiid;
    /**
     * 获取题目数据并刷新adapter
     */
    private void getZhangjie(String id, int posion,int tixingId) { //postion一开始是 sizeNum初始题
        HashMap<String, String> stringHashMap =new HashMap<String,String>();
        // The user id defaults to 1 here, unlike the 0 used by the collect and remove requests.
        stringHashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,1));
        stringHashMap.put("limit","10");
        stringHashMap.put("itembankquestiontypeId",""+tixingId);
        chushiid=id;
        if (pagerNum==0){
            stringHashMap.put("page","1");
        }else {
            stringHashMap.put("page",""+pagerNum);
        }
        Log.e("讲义数据chapterId", tixingId+"****");
        NetUtils.getInstance().postDataAsynToNet(Urls.getTiXingWrongByType , stringHashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess=json.getString("message");
                    int  state=json.getInt("state");
                    if (state==200){
                        final TiXingKaoTibean jiangyiBean = GsonUtil.GsonToBean(res, TiXingKaoTibean.class);
                        // mCount and pagerNum are replaced with the server's values before the UI
                        // update is posted, so a page number guessed by the swipe handler is
                        // corrected here.
                        mCount = jiangyiBean.getData().getCount();//总题数
                        pagerNum = jiangyiBean.getData().getPage();
                        Log.e("考题练习大数据num",""+pagerNum);
                        List<TiXingKaoTibean.DataBeanX.DataBean> listJ = jiangyiBean.getData().getData();
                        Log.e("自考习题数量",""+ mCount);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tvKaoTiType != null) {
                                    if (tixingId== 1) {
                                        tvKaoTiType.setText("单选题");
                                        singleCount=mCount;
                                    }
                                    else if (tixingId == 2) {
                                        tvKaoTiType.setText("多选题");
                                        multipleCount=mCount;
                                    }
                                    else if (tixingId == 3) {
                                        tvKaoTiType.setText("填空题");
                                        completionCount=mCount;
                                    }
                                    else if (tixingId == 4) {
                                        tvKaoTiType.setText("解答题");
                                        answerCount=mCount;
                                    }
                                    else if (tixingId == 5) {
                                        tvKaoTiType.setText("判断题");
                                        judgementCount=mCount;
                                    }
                                    tvMoNiYiZongShu.setText("/"+mCount);
                                    // For a non-empty page the old items are replaced and the view
                                    // jumps to posion. posion must be below the page size or
                                    // listKaoti.get throws.
                                    if (listJ.size()>0 ){
                                        listKaoti.clear();//设置新的数据之前先清空旧数据
                                        listKaoti.addAll(listJ);
                                        //adapter中整体刷新
                                        adapterKaoTi.setDataList(listKaoti,tixingId,id,pagerNum);
                                        // posion==-1代表向前翻页，显示该页最后一题
                                        if (posion==-1){
                                            recyKaoTi.scrollToPosition(listKaoti.size()-1);//停在该页最后一题
                                            Log.e("翻页设置","***往前翻页");
                                            kaotiId = listKaoti.get(listKaoti.size()-1).getId();
                                            adapterKaoTi.notifyDataSetChanged();
                                        }else {
                                            recyKaoTi.scrollToPosition(posion);
                                            kaotiId = listKaoti.get(posion).getId();
                                            Log.e("翻页设置","***往后翻页");
                                        }
                                        adapterKaoTi.notifyDataSetChanged();
                                    }else {//该页没有数据时重新请求
                                        if (pagerNum>1){
                                            pagerNum--;
                                            if (posion==-1){
                                                getZhangjie(""+id,-1,tixingId);//向前翻页
                                            }else {
                                                getZhangjie(""+id,0,tixingId);//向后翻页
                                                Log.e("翻页设置","***往后翻页");
                                            }
                                        }
                                        adapterKaoTi.setDataList(listKaoti,tixingId,id,pagerNum);
                                        adapterKaoTi.notifyDataSetChanged();
                                        // With nothing left to show, the question number reads 0.
                                        if (listKaoti.size()<1){//没有数据时题号显示0
                                            tvMoNiYiDa.setText("0");
                                        }
                                    }
                                }
                            }
                        });

                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CuoTiKaoTiLianXiActivity.this,""+mess,Toast.LENGTH_SHORT).show();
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
     * Records the finger's start on DOWN and its latest X on MOVE, then on UP checks for a
     * horizontal swipe longer than 300 px. A positive difference means a move to the right
     * (previous page) and a negative one a move to the left (next page). Every event still goes to
     * super, so the RecyclerView keeps handling swipes inside a page.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                // Resetting the current position makes a plain tap give a difference of 0, so it
                // never changes page.
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                Log.e("滑动距离mPosX", mPosX + "****" + mPosY);
                break;
            case MotionEvent.ACTION_UP:
                Log.e("滑动距离ACTION_UP", mCurPosX + "****" + mCurPosY);
                Log.e("滑动距离mPosX", "2****" + "1");
                //是否是该页最后一题
                if (adapterNowPos == listKaoti.size()-1 && listKaoti.size()>1){//当是显示的最后一个位置时,且不只剩1个数据.
                    if ((mCurPosX - mPosX > 0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                    } else if ((mCurPosX - mPosX < 0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                        if (pagerNum*10<mCount){
                            pagerNum++;//页数++方便计算题号
                            getZhangjie(""+chushiid,0,tixingId);//向后翻页
                        }
                    }
                }else  if ((adapterNowPos==0)&&(listKaoti.size()==1)){  //当前页只存在1个数据,右滑向前翻页,左滑向后翻页
                    if ((mCurPosX - mPosX > 0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                        if (pagerNum==1){
                            pagerNum=1;
                        }else {
                            pagerNum--;
                            getZhangjie(""+chushiid,-1,tixingId);//向前翻页
                        }

                    } else if ((mCurPosX - mPosX < 0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                        if (pagerNum*10<=mCount){
                            pagerNum++;//页数++方便计算题号
                            getZhangjie(""+chushiid,0,tixingId);//向后翻页
                        }
                    }
                }else  if ((adapterNowPos==0)&&(listKaoti.size()>1)){  //当前在页第一个且不只1个数据,左向右滑动向前翻页
                    if ((mCurPosX - mPosX > 0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                        if (pagerNum==1){
                            pagerNum=1;
                        }else {
                            pagerNum--;
                            getZhangjie(""+chushiid,-1,tixingId);//向前翻页
                        }
                    } else if ((mCurPosX - mPosX < 0) && (Math.abs(mCurPosX - mPosX) > 300)) {
                    }
                }
                break;
            // Only the latest X and Y are kept, and the UP branch compares them with the DOWN
            // point.
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                Log.e("滑动距离ACTION_MOVE", mCurPosX + "****" + mCurPosY);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

}
