/*
 * Shows a horizontally paged set of free practice questions for one book and lets the user
 * favourite a question or open an answer card. initData reads the "ebookBundle" extras, wires the
 * RecyclerView with a paging snap helper and a scroll listener, then calls getTiKuContent, whose
 * callback turns each server item into a KaoShiBean and swaps the shown list on the UI thread. The
 * scroll listener keeps adapterNowPos, questionId and isShoucang matched to the question on
 * screen, and addHandout and dispatchTouchEvent both read that shared state. EventBus events close
 * the screen or switch it from the first ten questions to the full set.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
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

import com.zendabex.android.tuohui_android.EventBean.EventFinishBack;
import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.EventWxFinsh;
import com.zendabex.android.tuohui_android.EventBean.FinishMianFei;
import com.zendabex.android.tuohui_android.EventBean.MianDatiKaListBean;
import com.zendabex.android.tuohui_android.EventBean.SharedMess;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.adapter.KaoTiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;
import com.zendabex.android.tuohui_android.bean.TikuLianXiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.ZuoTIDialog;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题库列表练习
 */

public class MianFeiLianXiActivity extends BaseActivity {

    /**
     * Label and icon of the favourite toggle; addHandout and the scroll listener always restyle
     * both together and set isShoucang to match, so the three never drift apart.
     */
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    /**
     * Total shown as "/n" and the 1-based current position; the total is rewritten every time
     * listData is replaced.
     */
    @BindView(R.id.tv_kaoti_zongshu)
    TextView tvMoNiYiZongShu;
    @BindView(R.id.tv_kaoti_yida)
    TextView tvMoNiYiDa;
    /**
     * Horizontal question pager; each item is one question, and paging comes from the
     * PagerSnapHelper attached in initData.
     */
    @BindView(R.id.recy_kaoti)
    HorizonSlideRecycleView recyKaoTi;
    @BindView(R.id.tv_kaoti_type)
    TextView tvKaoTiType;
    /**
     * Built over listData in initData and later pointed at whichever list replaces it through
     * setDataList.
     */
    private KaoTiAdapter adapterKaoTi;

    /**
     * The list the adapter shows. It is replaced by reassignment, not refilled, so after a load it
     * is the same object as listDataBefor or listDataAfter.
     */
    ArrayList<KaoShiBean> listData=new ArrayList<>();
    /**
     * listDataBefor receives only the first ten parsed questions and listDataAfter receives all of
     * them; both hold the same KaoShiBean objects, so a favourite flag set through one is seen
     * through the other.
     */
    ArrayList<KaoShiBean> listDataBefor=new ArrayList<>();
    ArrayList<KaoShiBean> listDataAfter=new ArrayList<>();
    /**
     * The bundle's "id"; sent as bookId when loading questions and set as the intent type of the
     * answer card.
     */
    private String typeId;
    /**
     * Id of the question on screen, taken from its first option because every option carries the
     * question id; it is what addHandout sends.
     */
    private int questionId;
    /**
     * Index of the first visible item, updated on every scroll; with one question per page this is
     * the question being viewed.
     */
    private int adapterNowPos;
    /**
     * 1 when the question on screen is favourited, 0 when not; addHandout uses it to decide which
     * way to flip the display.
     */
    private int isShoucang;
    /**
     * Bundle "type": "1" labels the page single choice and "2" multiple choice; it is also handed
     * to the adapter and checked in dispatchTouchEvent.
     */
    private String type;
    private SPHelper spHelper;
    /**
     * Last pointer position seen during ACTION_MOVE, compared with mPosX at ACTION_UP to measure a
     * swipe.
     */
    private float mCurPosX;
    private float mCurPosY;
    /**
     * Raw answers string of the item being parsed, expected to be a JSON array.
     */
    private  String daAn;
    /**
     * Items from the last successful load, as returned by the server; the UI callback checks its
     * size to tell the user when nothing came back.
     */
    private List<TikuLianXiBean.DataBean> tikuList =new ArrayList<>();
    /**
     * Purchase prompt opened by an outward swipe at the end of the list; kept so onResume can
     * close it.
     */
    private ZuoTIDialog zuotiDialog;
    private ArrayList<EventKaotiList> kaotiList;
    ArrayList<EventKaotiList> panduanList=new ArrayList<>();
    ArrayList<EventKaotiList> jiedaList=new ArrayList<>();
    ArrayList<EventKaotiList> mulList=new ArrayList<>();
    ArrayList<EventKaotiList> tianList=new ArrayList<>();
    /**
     * Book details passed unchanged to ZuoTIDialog when the swipe prompt opens.
     */
    private int bookType;
    private int bookId;
    private String bookName;
    private String bookpic;
    private String bookprice;
    /**
     * pagerNum and sizeNum set where the list first lands after loading: sizeNum + (pagerNum - 1)
     * * 10, so pagerNum 2 with sizeNum 3 opens at index 13.
     */
    private int pagerNum;
    private int sizeNum;


    @Override
    public int getLayoutId() {
        return R.layout.activity_kao_ti_lian_xi;
    }


    /**
     * Guests (youkeTemp true) are sent to login instead of favouriting; both buttons do nothing
     * but show a toast until a load has filled listData.
     */
    @OnClick({R.id.ll_shoucang, R.id.ll_datika})
    public void clicview(View view) {
        switch (view.getId()) {
            case R.id.ll_shoucang:
                // The stored guest flag defaults to false, so a missing entry is treated as a
                // signed-in user.
                Boolean youkeTemp = (Boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (listData.size()>0)
                    {
                        addHandout();
                    }else {
                        Toast.makeText(this, "暂无免费题库", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_datika:
                if (listData.size()>0)
                {
                    Intent intent=new Intent(this, MianDaTiBaoGaoActivity.class);
                    // The book id travels as the intent type; the lists themselves go through the
                    // sticky event below.
                    intent.setType(typeId);
                    // The card restarts this screen at a question with these values (MianDaTiAdapter).
                    intent.putExtra("ebookBundle", getIntent().getBundleExtra("ebookBundle"));
                    // Posted sticky before startActivity so the answer card still gets the lists
                    // when it registers after it is created; the event holds references to these
                    // lists, not copies.
                    EventBus.getDefault().postSticky(new MianDatiKaListBean(listData,mulList,tianList,jiedaList,panduanList));
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "暂无免费题库", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    /**
     * 收藏添加
     */
    private void addHandout() {
        // The same addCollections request is sent whether or not the question is already
        // favourited; the current question id, the stored user id (0 when unset) and
        // collectionType "1" are the form fields.
        HashMap<String ,String >hashMap=new HashMap<>();
        hashMap.put("questionId",""+questionId);
        hashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,0));
        hashMap.put("collectionType","1");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollections,hashMap,new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // Runs on the network callback thread, so every view change below is posted with
                // runOnUiThread.
                String res=response.body().string();
                try {
                    Log.e("收藏讲义数据",""+questionId);
                    JSONObject json=new JSONObject(res);
                    final String mess=json.getString("message");
                    int state=json.getInt("state");
                    // Only state 200 flips the local favourite state; any other state just shows
                    // the server message and leaves the display as it was.
                    if (state==200)
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MianFeiLianXiActivity.this, ""+mess, Toast.LENGTH_SHORT).show();
                                if (isShoucang==0)
                                {
                                    isShoucang=1;
                                    tvShoucang.setText("已收藏");
                                    tvShoucang.setTextColor(getResources().getColor(R.color.texthint_color));
                                    ivShoucang.setBackgroundResource(R.mipmap.shoucang_yi);
                                    // The flag is also written to the bean at adapterNowPos so
                                    // that scrolling away and back, which reads getShitiShoucang,
                                    // shows the same state.
                                    listData.get(adapterNowPos).setShitiShoucang(1);
                                }else {
                                    isShoucang=0;
                                    tvShoucang.setText("收藏");
                                    tvShoucang.setTextColor(getResources().getColor(R.color.luise));
                                    ivShoucang.setBackgroundResource(R.mipmap.shoucang_wei);
                                    listData.get(adapterNowPos).setShitiShoucang(0);
                                }
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MianFeiLianXiActivity.this, ""+mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure here changes nothing and shows no message.
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }


    /**
     * Any purchase prompt still open when the user comes back to this screen is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (zuotiDialog != null) {
            if (zuotiDialog.isShowing()) {
                zuotiDialog.dismiss();
            }
        }
    }

    /**
     * FinishMianFei, EventFinishOrder and EventWxFinsh each just close this screen, delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventc(FinishMianFei userNameBean) {
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventWxFinsh userNameBean){
        finish();
    }

    /**
     * Order matters here: spHelper must exist before the scroll listener or a load reads it, and
     * the adapter and pager must be set up before getTiKuContent, whose callback updates both.
     */
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        type="1";
        // Every extra comes from "ebookBundle", so that bundle has to be present; sizeNum and
        // pagerNum are parsed with Integer.parseInt and must be numeric strings or a
        // NumberFormatException is thrown.
        typeId = getIntent().getBundleExtra("ebookBundle").getString("id");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        sizeNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        pagerNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));
        bookprice = getIntent().getBundleExtra("ebookBundle").getString("bookprice");
        bookpic = getIntent().getBundleExtra("ebookBundle").getString("bookpic");
        // bookId and bookType are read as int extras, unlike the other values, which are strings.
        bookId = getIntent().getBundleExtra("ebookBundle").getInt("bookId");
        bookType = getIntent().getBundleExtra("ebookBundle").getInt("bookType");
        // Only types "1" and "2" set the label; any other type keeps whatever text the layout
        // gives it.
        if (type.equals("1"))
        {
            tvKaoTiType.setText("单选题");
        }else if (type.equals("2")){
            tvKaoTiType.setText("多选题");
        }
        // Registered before the load starts so a SharedMess or finish event posted while the
        // request runs still reaches this screen.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("考题练习");
        // Shows "/0" at first because listData is empty until the load callback replaces it.
        tvMoNiYiZongShu.setText("/"+listData.size());
        // Child layout params are forced to MATCH_PARENT width so each question fills the pager's
        // width, giving one question per snap page.
        LinearLayoutManager llCengci = new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        // All per-question state is derived from the first visible item whenever the pager moves,
        // so the favourite button always acts on the question being viewed.
        recyKaoTi.setOnScrollListener(new RecyclerView.OnScrollListener() {
            //当recyclerview被滑动的时候触发
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterNowPos = l.findFirstVisibleItemPosition();
                l.getItemCount();
                // Position is shown 1-based: index 0 displays "1".
                tvMoNiYiDa.setText(""+(adapterNowPos+1));
                if (listData.get(adapterNowPos).getShitiShoucang()==0)
                {
                    isShoucang=0;
                    tvShoucang.setText("收藏");
                    tvShoucang.setTextColor(getResources().getColor(R.color.luise));
                    ivShoucang.setBackgroundResource(R.mipmap.shoucang_wei);
                }else {
                    tvShoucang.setText("已收藏");
                    tvShoucang.setTextColor(getResources().getColor(R.color.texthint_color));
                    ivShoucang.setBackgroundResource(R.mipmap.shoucang_yi);
                    isShoucang=1;
                }
                // The question id is read from the first option, since each option is built with
                // the question's id.
                questionId=listData.get(adapterNowPos).getListTi().get(0).getShitiid();
            }
        });
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyKaoTi.setLayoutManager(llCengci);
        // Keeps one off-screen item view cached so swiping back to the neighbouring question can
        // reuse its view.
        recyKaoTi.setItemViewCacheSize(1);
        adapterKaoTi = new KaoTiAdapter(this, listData,type);
        recyKaoTi.setAdapter(adapterKaoTi);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // 绑定到RecyclerView
        snapHelper.attachToRecyclerView(recyKaoTi);
        adapterKaoTi.notifyDataSetChanged();
        // For type "1" the intent's flags value is used as the start index; the list is still
        // empty at this point, and the load callback scrolls again to the position computed from
        // sizeNum and pagerNum.
        if (type!=null)
        {
            if (type.equals("1"))
            {
                Log.e("打印数据","*****走了没");
                recyKaoTi.scrollToPosition(getIntent().getFlags());
            }
        }



        // Loading is started last, after the adapter, layout manager and listener are in place.
        getTiKuContent();
    }
    /**
     * Size of listData at the moment a finger lifts, used to tell the last question and
     * single-question cases apart.
     */
    private int listTemp=0;
    /**
     * X position where the current gesture started.
     */
    private float mPosX;


    /**
     * 左滑跳转购买总结
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gestures are inspected here before the RecyclerView handles them, and every event is
        // still passed to super so normal paging keeps working. At ACTION_UP the horizontal travel
        // is mCurPosX - mPosX; for example, down at 900 and last move at 300 gives -600, which is
        // leftward and beyond 400.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is stored here, and mCurPosX starts from it so a tap has no
                // travel. mCurPosX and mCurPosY hold the last move position, and ACTION_UP compares
                // against them.
                mPosX = event.getX();
                mCurPosX = mPosX;
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                Log.e("滑动距离ACTION_MOVE",mCurPosX+"****"+mCurPosY);
                break;
            // ACTION_UP reads type with equals, so type must not be null when the user lifts a
            // finger.
            case MotionEvent.ACTION_UP:
                Log.e("滑动距离ACTION_UP",mCurPosX+"****"+mCurPosY);
                // Every branch, and the line after them, assigns listData.size(), so listTemp ends
                // the same whatever the type.
                if (type.equals("2")) {
                    listTemp=listData.size();
                } else if (type.equals("3")) {
                    listTemp=listData.size();
                } else if (type.equals("4")) {
                    listTemp=listData.size();
                }
                listTemp=listData.size();
                // On the last of several questions only a leftward swipe longer than 400 acts,
                // opening the purchase prompt; a rightward swipe there does nothing.
                if (adapterNowPos==listTemp-1&&listTemp>1) {
                    if ((mCurPosX - mPosX > 0) && (Math.abs(mCurPosX - mPosX) > 400))
                    {
                    }else if (((mCurPosX - mPosX) < 0) && (Math.abs(mCurPosX - mPosX) > 400)){
                        // A new dialog is built each time, and zuotiDialog keeps only the latest
                        // one for onResume to dismiss.
                        zuotiDialog = new ZuoTIDialog(MianFeiLianXiActivity.this, R.style.MyDialogStyle, bookName, bookprice, bookpic, bookType, bookId, "5");
                        zuotiDialog.show();
                    }
                } else if (adapterNowPos == 0&&listTemp==1) {
                    // With a single question, a rightward swipe says there is nothing before it
                    // and a leftward swipe opens the purchase prompt, as on the last page.
                    if ((mCurPosX - mPosX) > 0 && (Math.abs(mCurPosX - mPosX) > 400)) {
                        Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                    } else if (((mCurPosX - mPosX) < 0) && (Math.abs(mCurPosX - mPosX) > 400)) {
                        zuotiDialog = new ZuoTIDialog(MianFeiLianXiActivity.this, R.style.MyDialogStyle, bookName, bookprice, bookpic, bookType, bookId, "5");
                        zuotiDialog.show();
                    }
                }else if (adapterNowPos == 0&&listTemp>1) {
                    // On the first of several questions a long rightward swipe is matched but
                    // nothing is done.
                    if ((mCurPosX - mPosX) > 0 && (Math.abs(mCurPosX - mPosX) > 400)) {

                    }
                }

                break;
        }
        // The result of super is returned so touch handling by the views is unchanged.
        return super.dispatchTouchEvent(event);
    }


    /**
     * 关闭此页面
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPage(EventFinishBack bean) {
        // An EventFinishBack event closes the screen, delivered on the main thread.
        finish();
    }

    /**
     * 获取题库内容
     */
    private void getTiKuContent() {
        // Requests the questions for the book id taken from the bundle; userId is sent too, with 0
        // when none is stored.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookId", typeId);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0)+"");
        Log.e("题库返回qqq",typeId);
        NetUtils.getInstance().postDataAsynToNet(Urls.getTiKuiWhetherFree, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回qqq",res);
                    // On state 200 the response is parsed again with Gson into TikuLianXiBean, and
                    // the three question lists are cleared before being rebuilt.
                    if (state == 200) {
                            final TikuLianXiBean tikuBean = GsonUtil.GsonToBean(res, TikuLianXiBean.class);
                            tikuList = tikuBean.getData();
                            listData.clear();
                            listDataBefor.clear();
                            listDataAfter.clear();
                        for (int i = 0; i < tikuList.size(); i++) {
                            KaoShiBean ksoshi1 = new KaoShiBean();
                            ksoshi1.setShiTiname(tikuList.get(i).getQuestion());
                            ksoshi1.setShiTiPic(tikuList.get(i).getPic());
                            ksoshi1.setShitiState(tikuList.get(i).getAnalysis());
                            ksoshi1.setShitiShoucang(tikuList.get(i).getIsCollection());
                            // The answers JSON array is joined with no separator, so ["A","C"]
                            // becomes "AC"; if the string is not a JSON array the error is printed
                            // and the joined answer stays empty.
                            daAn=tikuBean.getData().get(i).getAnswers();
                            StringBuffer sbDuo = new StringBuffer();
                            try {
                                JSONArray mAnswersList = new JSONArray(daAn);
                                for (int J = 0; J < mAnswersList.length(); J++) {
                                    sbDuo.append(mAnswersList.get(J));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Options 1 to 14 are checked in order and only non-null, non-empty
                            // ones are added, so positions in list1 can differ from option
                            // numbers: with option 2 blank, option 3 lands at index 1. Each option
                            // also carries the joined correct answer, the analysis text, the
                            // question id and an unanswered flag.
                            ArrayList<KaoShiBean.ShiTiDaAn> list1 = new ArrayList<>();
                            if (tikuList.get(i).getOption1()!=null&&!tikuList.get(i).getOption1().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption1());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic1());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setAnalysisPic(tikuList.get(i).getAnalysisPic());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption2()!=null&&!tikuList.get(i).getOption2().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption2());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic2());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                daanBean1.setAnalysisPic(tikuList.get(i).getAnalysisPic());
                                list1.add(daanBean1);
                            }

                            if (tikuList.get(i).getOption3()!=null&&!tikuList.get(i).getOption3().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean3 = new KaoShiBean.ShiTiDaAn();
                                daanBean3.setXuanXiang(tikuList.get(i).getOption3());
                                daanBean3.setXuanXiangPic(tikuList.get(i).getPic3());
                                daanBean3.setDaan(sbDuo.toString());
                                daanBean3.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean3.setShitiid(tikuList.get(i).getId());
                                daanBean3.setZuodaTemp(false);
                                daanBean3.setAnalysisPic(tikuList.get(i).getAnalysisPic());
                                list1.add(daanBean3);
                            }
                            if (tikuList.get(i).getOption4()!=null&&!tikuList.get(i).getOption4().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption4());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic4());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }

                            if (tikuList.get(i).getOption5()!=null&&!tikuList.get(i).getOption5().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption5());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic5());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption6()!=null&&!tikuList.get(i).getOption6().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption6());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic6());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption7()!=null&&!tikuList.get(i).getOption7().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption7());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic7());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption8()!=null&&!tikuList.get(i).getOption8().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption8());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic8());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption9()!=null&&!tikuList.get(i).getOption9().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption9());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic9());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption10()!=null&&!tikuList.get(i).getOption10().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption10());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic10());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption11()!=null&&!tikuList.get(i).getOption11().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption11());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic11());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption12()!=null&&!tikuList.get(i).getOption12().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption12());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic12());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption13()!=null&&!tikuList.get(i).getOption13().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption13());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic13());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            if (tikuList.get(i).getOption14()!=null&&!tikuList.get(i).getOption14().equals(""))
                            {
                                KaoShiBean.ShiTiDaAn daanBean1 = new KaoShiBean.ShiTiDaAn();
                                daanBean1.setXuanXiang(tikuList.get(i).getOption14());
                                daanBean1.setXuanXiangPic(tikuList.get(i).getPic14());
                                daanBean1.setDaan(sbDuo.toString());
                                daanBean1.setJiexi(tikuList.get(i).getAnalysis());
                                daanBean1.setShitiid(tikuList.get(i).getId());
                                daanBean1.setZuodaTemp(false);
                                list1.add(daanBean1);
                            }
                            ksoshi1.setListTi(list1);//添加选项
                            // The first ten questions (i from 0 to 9) go into listDataBefor; every
                            // question goes into listDataAfter.
                            if (i < 10) {
                                listDataBefor.add(ksoshi1);
                            }
                            listDataAfter.add(ksoshi1);
                        }
                            // The shown list is swapped on the UI thread because the adapter and
                            // views may only be touched there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The stored "fenxiang" flag, set by the SharedMess handler,
                                    // chooses the full list; without it only the first ten
                                    // questions are shown.
                                    if ((boolean) spHelper.getSharedPreference(Key.fenxiang, false)) {
                                        listData = listDataAfter;
                                    } else {
                                        listData = listDataBefor;
                                    }
                                    adapterKaoTi.setDataList(listData);
                                    // Jumps to sizeNum + (pagerNum - 1) * 10; pagerNum 1 with
                                    // sizeNum 0 lands on the first question.
                                    recyKaoTi.scrollToPosition(sizeNum+((pagerNum-1)*10));
                                    adapterKaoTi.notifyDataSetChanged();
                                    tvMoNiYiZongShu.setText("/"+listData.size());
                                    // An empty server list still replaces the shown list, and the
                                    // user is told there are no free questions.
                                    if (tikuList.size()<1)
                                    {
                                        Toast.makeText(MianFeiLianXiActivity.this, "暂无免费题目", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                    } else {
                        // Any state other than 200 shows the server's message and leaves the
                        // current list in place.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MianFeiLianXiActivity.this, ""+mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or lacks "message" or "state", is only
                    // logged; the user sees nothing.
                    Log.e("异常得很",e.toString());
                }
            }

            // A network failure leaves the page as it is and tells the user the request failed.
            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MianFeiLianXiActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(SharedMess userNameBean) {
        // The flag is stored so later loads keep showing the full list, and the switch to the full
        // list also takes effect at once.
        spHelper.put(Key.fenxiang, true);
        listData = listDataAfter;
        adapterKaoTi.setDataList(listData);
        adapterKaoTi.notifyDataSetChanged();
        tvMoNiYiZongShu.setText("/"+listData.size());
    }

    /**
     * Handled on the main thread but does nothing with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }
    /**
     * json转bean的通用方法
     */
    public static  <T> List<T> jsonToList(String jsonString,Class<T> clazz)
    {
        // Parses a JSON array string into a list of the given class with fastjson.
        return com.alibaba.fastjson.JSONArray.parseArray(jsonString,clazz);
    }
    /**
     * @param manager  RecyclerView的layoutManager
     * @param mRecyclerView RecyclerView
     * @param n  要定位到的位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n)
    {
        // 先从RecyclerView的LayoutManager中获取当前第一项和最后一项的Position
        int firstItem = manager.findFirstVisibleItemPosition();
        // With items 5 to 8 visible, n = 7 takes the middle branch and measures child 7 - 5 = 2; n
        // = 3 or n = 12 go straight to scrollToPosition.
        int lastItem = manager.findLastVisibleItemPosition();
// 然后区分情况
        if (n <= firstItem) {
            // 当要跳转的项在当前屏幕的第一项之前
            // 利用 RecyclerView的scrollToPosition方法滚动到指定位置
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // 当要跳转的项已经在当前屏幕中，那么只需滚动一段相对距离来显示指定项
            // 获取要跳转位置项距当前屏幕顶部的距离
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
// 最后利用RecyclerView的scrollBy方法，滚动指定位置
            mRecyclerView.scrollBy(0, top);
        } else {
// 当要跳转的位置在最后一项之后，则先用scrollToPosition方法将指定项滚至可见
            mRecyclerView.scrollToPosition(n);
        }
    }
}
