/*
 * Shows a book's exam points one per screen in a horizontally snapping list, fetching them from
 * the server ten at a time per chapter page and moving across pages and chapters when the user
 * swipes past either end of the loaded page. dispatchTouchEvent measures each swipe and calls
 * getKaodian with the chapter and page to load. getKaodian's response then rewrites the shared
 * paging state (chushiid, pagerNum, mCount, afterId, beforId, pagerNumAfter) that the next swipe
 * decides from. getMuLu queries the same endpoint for the chapter's menu and opens the contents
 * dialog when the title bar's right text was tapped. onPause reports the current point and page as
 * a learning record, and EventBus events reload or close the screen.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.EventFinishBack;
import com.zendabex.android.tuohui_android.EventBean.FinshJiangyi;
import com.zendabex.android.tuohui_android.EventBean.KaoDianShua;
import com.zendabex.android.tuohui_android.EventBean.KaoDianZhangwo;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.adapter.ReadKaoDiandapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ContentMulu;
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.bean.KaoDianList;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.MuLuDialog;
import com.zendabex.android.tuohui_android.dialog.ReadTishiDialog;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.HorizonSlideRecycleView;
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

/**
 * Reader for exam points. The touch handler, the scroll listener and the network callbacks all
 * share the fields below, and getKaodian applies its responses to them on the main thread through
 * runOnUiThread.
 */
public class YueKaoDianActivity extends BaseActivity {
    @BindView(R.id.recy_yuedu)
    HorizonSlideRecycleView recyYueDu;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuTab;
    @BindView(R.id.iv_xuexi_jilu)
    ImageView ivXueXiIcon;
    @BindView(R.id.tv_xuexi_jilu)
    TextView tvXueXi;
    @BindView(R.id.ll_dibu_sel)
    LinearLayout llDibuSel;
    private PopupWindow window;
    ArrayList<String> listData = new ArrayList<>();
    private List<ContentMulu.DataBean.MenusBean> beanlist = new ArrayList<>();
    /**
     * Where the current gesture's finger went down; ACTION_UP compares its horizontal distance
     * against mCurPosX.
     */
    private float mPosX = 0;
    private float mPosY = 0;
    /**
     * Latest finger position seen by ACTION_MOVE, or the down position when the finger has not
     * moved.
     */
    private float mCurPosX = 0;
    private float mCurPosY = 0;
    private List<KaoDianList.DataBeanX.SectionsBean.DataBean> listKaoDian = new ArrayList<>();
    private ReadKaoDiandapter adapterReadBook;
    /**
     * Index of the first visible item in the loaded page, kept current by the scroll listener; it
     * is also the position a reload returns to.
     */
    private int adapterNowPos;
    private ReadTishiDialog tishiDialog;
    private String type;
    private SPHelper spHelper;
    /**
     * Chapter id of the most recent getKaodian request, set before its response arrives; a failed
     * request puts it back to shownId.
     */
    private String chushiid;
    private String bookName;
    private int sizeNum;
    /**
     * Id of the next chapter from the last response; 0 is treated as having no next chapter.
     */
    private int afterId;
    /**
     * Id of the previous chapter from the last response; 0 is treated as having no previous
     * chapter.
     */
    private int beforId;
    private LoadingDialog loadingdialog;
    /**
     * Page within the current chapter at ten items per page; a value of 0 is sent as page 1.
     */
    private int pagerNum;
    /**
     * Total number of items in the current chapter; together with pagerNum it tells whether the
     * page shown is the chapter's last.
     */
    private int mCount;
    /**
     * Set by tapping the contents text so that the next getMuLu response opens the dialog; each
     * successful response clears it.
     */
    private boolean temp = false;
    /**
     * Menu entries from the latest getMuLu response, handed to MuLuDialog.
     */
    private List<KaoDianList.DataBeanX.MenusBean> list = new ArrayList<>();
    private List<JieListBean.DataBeanX.MenusBean> listMuLu = new ArrayList<>();
    private String id;
    /**
     * Index in list of the entry whose sectionId matches the point on screen; it keeps its old
     * value when nothing matches.
     */
    private int muluPosion;
    /**
     * pageNumber from the last getKaodian response, used as the page to request when stepping back
     * into the previous chapter.
     */
    private int pagerNumAfter;
    /**
     * Chapter id and page of the list currently on screen, taken from the last loaded non-empty
     * page. A failed load puts chushiid and pagerNum back to these.
     */
    private String shownId;
    private int shownPagerNum;
    /**
     * Id of the point on screen, copied from the item at adapterNowPos on every scroll and sent
     * with the learning record and the menu lookup; it is 0 until the list first scrolls.
     */
    private int jieId;
    private int isMaster;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yue_du_book;
    }

    /**
     * Needs an "ebookBundle" extra with string entries type, id, bookname, sizeNum and pagerNum;
     * sizeNum and pagerNum must parse as ints, otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, true);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvright("目录");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        sizeNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        pagerNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));

        setTvTitle(bookName);
        // Types "0", "1" and "2" each get the same icon and label.
        if (type.equals("0")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.xuexijilu_icon);
            tvXueXi.setText("学习记录");
        } else if (type.equals("1")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.xuexijilu_icon);
            tvXueXi.setText("学习记录");
        } else if (type.equals("2")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.xuexijilu_icon);
            tvXueXi.setText("学习记录");
        }
        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        // Each item is laid out at full width and vertical scrolling is refused, so with the
        // horizontal orientation below one point fills the screen at a time.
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
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyYueDu.setLayoutManager(llCengci);
        // Keeps a single off-screen item view cached.
        recyYueDu.setItemViewCacheSize(1);
        adapterReadBook = new ReadKaoDiandapter(this, listKaoDian, type);
        recyYueDu.setAdapter(adapterReadBook);
        // PagerSnapHelper settles the list on exactly one item after each fling, which makes the
        // first visible position the item being read.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyYueDu);
        adapterReadBook.notifyDataSetChanged();
//       判断用户是否为第一次阅读
        Boolean firstRead = (Boolean) spHelper.getSharedPreference(Key.firstRead, false);
        // The tip dialog appears only while the stored flag is missing or false, and the flag is
        // written true as soon as it is shown.
        if (!firstRead) {
            tishiDialog = new ReadTishiDialog(this, R.style.MyDialogStyle);
            tishiDialog.show();
            spHelper.put(Key.firstRead, true);
        }
        // loadingDialog() leaves the field null when construction throws, which is why later uses
        // check for null.
        if (loadingdialog == null) {
            loadingDialog();
            loadingdialog.show();
        }
//        循环监听Recyclerview的滑动事件
        recyYueDu.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
//                获取目前屏幕上第一个recyclerview的position位置
                adapterNowPos = manager.findFirstVisibleItemPosition();
//                获取目前recyclerview 加载item的个数
                int itemCount = manager.getItemCount();
                Log.e("jieId", jieId + "****" + jieId);
                // Every scroll frame clears the gesture coordinates recorded by
                // dispatchTouchEvent. Later ACTION_MOVE events refill only mCurPosX and mCurPosY,
                // so mPosX and mPosY stay 0 until the next ACTION_DOWN.
                mPosX = 0;
                mPosY = 0;
                mCurPosX = 0;
                mCurPosY = 0;
                // Keeps jieId and isMaster pointing at the item now on screen, for the learning
                // record in add() and the menu lookup in getMuLu.
                jieId = listKaoDian.get(adapterNowPos).getId();
                isMaster = listKaoDian.get(adapterNowPos).getIsMaster();
            }
        });
        recyYueDu.requestFocus();
        // Only type "1" loads content here. It requests page pagerNum of chapter id and scrolls to
        // index sizeNum, so pagerNum "3" with sizeNum "4" loads the third page of ten and shows
        // its fifth item.
        if (type.equals("0")) {

        }
        else if (type.equals("1")) {
            getKaodian(id,sizeNum);
        }
        // For type "1", getKaodian has already set chushiid to id by this point, so this menu
        // response also refreshes afterId, beforId and mCount. jieId is still 0 here.
        getMuLu(id, jieId);
    }

    /**
     * Any exception from the LoadingDialog constructor is swallowed, leaving loadingdialog null.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {

        }
    }

    /**
     * Closes the screen whenever an EventFinishBack is posted; this depends on the register call
     * in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPage(EventFinishBack bean) {
        finish();
    }


    /**
     * Handles the three bottom and title-bar actions: error report for the point on screen,
     * learning records, and the contents dialog.
     */
    @OnClick({R.id.ll_jiucuo_jilu, R.id.tvRight, R.id.ll_xuexi_jilu})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.ll_jiucuo_jilu:
                // Skips the report when the position is outside the list, for example -1 from
                // findFirstVisibleItemPosition or an empty list.
                if (adapterNowPos < 0 || adapterNowPos >= listKaoDian.size()) {
                    break;
                }
                Intent intent1 = new Intent(this, JiuCuoActivity.class);
                // The point's id is passed to JiuCuoActivity as the intent's type string, together
                // with a bundle carrying titleType "1".
                intent1.setType(listKaoDian.get(adapterNowPos).getId() + "");
                Bundle bundle = new Bundle();
                bundle.putString("titleType", "1");
                intent1.putExtra("bundle", bundle);
                startActivity(intent1);
                break;
            case R.id.ll_xuexi_jilu:
                Intent intent2 = new Intent(this, XueXijiluActivity.class);
                startActivity(intent2);
                break;
            case R.id.tvRight:
                // The dialog opens only after the menu request returns, so the flag carries the
                // intent across to the callback.
                temp = true;
                getMuLu(id, jieId);
                break;
        }
    }

    /**
     * Posts the chapter and user to the content endpoint with limit 30 and page 1, then finds the
     * menu entry for posion. On the main thread it refreshes the neighbouring chapter ids and the
     * count, but only while zhangid is still the chapter being read, and shows MuLuDialog if temp
     * is set. Non-200 states, JSON errors and network failures change nothing.
     */
    private void getMuLu(String zhangid, int posion) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chapterId", zhangid + "");
        // Falls back to user id 1 when none is stored.
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("limit", "30" + "");
        hashMap.put("page", "1" + "");

        NetUtils.getInstance().postDataAsynToNet(Urls.getKaoDianContent, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read on the network callback thread; only the dialog and field
                // updates inside runOnUiThread touch the UI.
                String res = response.body().string();
                try {
                    Log.e("ssss讲义数据", res + "");
                    JSONObject json = new JSONObject(res);
                    json.getString("message");
                    if (json.getInt("state") == 200) {
                        final KaoDianList jiangyiBean = GsonUtil.GsonToBean(res, KaoDianList.class);
                        list = jiangyiBean.getData().getMenus();
                        // The loop keeps the last match. With menu sectionIds [11, 12, 13] and
                        // posion 12, muluPosion becomes 1.
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getSectionId() == posion) {
                                    muluPosion = i;
                                }
                            }
                        }
                        YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // chushiid may have moved to another chapter since this request
                                // was sent, and then this response's ids and count no longer
                                // apply.
                                if (zhangid.equals(chushiid)) {
                                    afterId = jiangyiBean.getData().getAfterId();
                                    beforId = jiangyiBean.getData().getBeforId();
                                    Log.e("讲义章的id", afterId + "***" + beforId);
                                    mCount = jiangyiBean.getData().getSections().getCount();
                                }
                                if (temp) {
                                    MuLuDialog muluDialog = new MuLuDialog(YueKaoDianActivity.this, id, muluPosion, R.style.MyDialogStyle, type, listMuLu, list, bookName);
                                    muluDialog.show();
                                }
                                temp = false;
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
     * Adds the point on screen (jieId) to the user's collection. On state 200 it shows the server
     * message and reloads the current chapter page at adapterNowPos so the reader stays on the
     * same item; otherwise it only shows the message.
     */
    private void addHandout() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", jieId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.addkaodianCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("收藏讲义数据", res + "");
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueKaoDianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                                getKaodian(chushiid, adapterNowPos);
                            }
                        });
                    } else {
                        YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueKaoDianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * Removes the point on screen from the collection, with the same message handling and reload
     * at adapterNowPos as addHandout.
     */
    private void removeHandout() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", jieId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");

        NetUtils.getInstance().postDataAsynToNet(Urls.removekaodianCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("取消讲义数据", res + "");
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueKaoDianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                                getKaodian(chushiid, adapterNowPos);

                            }
                        });
                    } else {
                        YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueKaoDianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * Running the record before super means it is sent every time the screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        //        记录学习进度
        add();
        super.onPause();
    }

    /**
     * Posts the learning record: jieId, the current page and the position within that page.
     */
    private void add() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", jieId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("pageNumber", pagerNum + "");
        // A page holds at most ten items (limit 10), so the remainder keeps the position in 0–9;
        // adapterNowPos 7 is sent as "7".
        hashMap.put("sizeNumber", adapterNowPos % 10 + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.addKaoDianLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("保存学习记录", res + "");
                    JSONObject json = new JSONObject(res);
                    json.getString("message");
                    if (json.getInt("state") == 200) {
                        // On success, KaoDianShua tells other subscribers that the records
                        // changed.
                        EventBus.getDefault().post(new KaoDianShua());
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
     * An activity-level override sees every touch before the list does. It records the swipe, and
     * on finger-up it decides whether to load a neighbouring page or chapter, then always passes
     * the event on so the list still scrolls and snaps.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                // Starting the current point at the down point gives a tap with no movement a
                // distance of zero.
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
                // On the last item of a multi-item page, only a leftward swipe of more than 300 px
                // asks for more content.
                if (adapterNowPos == (listKaoDian.size() - 1) && listKaoDian.size() > 1) {
                    if (((mCurPosX - mPosX) < 0 && (Math.abs(mCurPosX - mPosX) > 300))) {
                        // pagerNum * 10 >= mCount means this is the chapter's last page. With
                        // mCount 25, page 3 gives 30 >= 25 and moves to the next chapter, while
                        // page 2 gives 20 < 25 and loads page 3.
                        if ((pagerNum * 10) >= mCount) {
                            if (afterId == 0) {
                                Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                // A new chapter is opened at its first page, and position 0 shows
                                // its first item.
                                pagerNum = 1;
                                if (loadingdialog != null) {
                                    if (!loadingdialog.isShowing()) {
                                        loadingdialog.show();
                                    }
                                }
                                getKaodian(afterId + "", 0);
                            }
                        } else {
                            pagerNum++;
                            if (loadingdialog != null) {
                                if (!loadingdialog.isShowing()) {
                                    loadingdialog.show();
                                }
                            }
                            // Next page of the same chapter, opened at its first item.
                            getKaodian("" + chushiid, 0);
                        }
                    }
                } else if (adapterNowPos == 0 && listKaoDian.size() == 1) {
                    if (((mCurPosX - mPosX) > 0 && (Math.abs(mCurPosX - mPosX) > 300))) {
                        if (pagerNum == 1) {
                            if (beforId == 0) {
                                Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                // Stepping back into the previous chapter requests page
                                // pagerNumAfter from the last response, and -1 makes getKaodian
                                // land on that page's last item.
                                if (pagerNum == 1) {
                                    pagerNum = pagerNumAfter;
                                }
                                if (loadingdialog != null) {
                                    if (!loadingdialog.isShowing()) {
                                        loadingdialog.show();
                                    }
                                }
                                getKaodian(beforId + "", -1);
                            }
                        } else {
                            // An earlier page of the same chapter, opened at its last item.
                            pagerNum--;
                            getKaodian("" + chushiid, -1);
                        }
                    } else if (((mCurPosX - mPosX) < 0 && (Math.abs(mCurPosX - mPosX) > 300))) {
                        if ((pagerNum * 10) >= mCount) {
                            if (afterId == 0) {
                                Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum = 1;
                                if (loadingdialog != null) {
                                    if (!loadingdialog.isShowing()) {
                                        loadingdialog.show();
                                    }
                                }
                                getKaodian(afterId + "", 0);
                            }
                        } else {
                            pagerNum++;
                            if (loadingdialog != null) {
                                if (!loadingdialog.isShowing()) {
                                    loadingdialog.show();
                                }
                            }
                            getKaodian("" + chushiid, 0);
                        }
                    }

                } else if (adapterNowPos == 0 && listKaoDian.size() > 1) {
                    if (((mCurPosX - mPosX) > 0 && (Math.abs(mCurPosX - mPosX) > 300))) {
                        if (pagerNum == 1) {
                            if (beforId == 0) {
                                Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                if (pagerNum == 1) {
                                    pagerNum = pagerNumAfter;
                                }
                                if (loadingdialog != null) {
                                    if (!loadingdialog.isShowing()) {
                                        loadingdialog.show();
                                    }
                                }
                                getKaodian(beforId + "", -1);
                            }
                        } else {
                            pagerNum--;
                            if (loadingdialog != null) {
                                if (!loadingdialog.isShowing()) {
                                    loadingdialog.show();
                                }
                            }
                            getKaodian("" + chushiid, -1);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Shows the contents layout in a popup the full screen width and half its height below the
     * bottom bar. It hides that bar and dims the window to 0.5, and the close button wired in
     * initGridView undoes all three.
     */
    private void initPop() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
//        屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
//            宽高获取
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        int widthDensityDp = (int) (width / density);
        int heightDensityDp = (int) (height / density);
        View contentView = LayoutInflater.from(this).inflate(R.layout.mulu_dialog, null, false);
        //  窗口的宽度和高度
        window = new PopupWindow(contentView, screenWidth, screenHeight / 2, true);
//     设置点击外部的区域关闭窗口
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setFocusable(false);
        llDibuSel.setVisibility(View.GONE);
        window.showAsDropDown(llDibuSel, 0, 0);
        backgroundAlpha(0.5f);//0.0-1.0
        initGridView(contentView);
    }

    //    设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds a centred dialog from the contents layout, with its close icon wired to dismiss it.
     */
    private void initDialog() {
        dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.mulu_dialog);
        ImageView llShared = (ImageView) dialog.findViewById(R.id.iv_close);
        llShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvZhangjieNum = (TextView) dialog.findViewById(R.id.tv_zhangjie_num);
        RecyclerView recyMulu = (RecyclerView) dialog.findViewById(R.id.recy_mulu);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

    }

    /**
     * Wires the popup's close icon to show the bottom bar again, restore the window alpha and
     * dismiss the popup.
     */
    private void initGridView(View contentView) {
        TextView tvZhangjieNum = (TextView) contentView.findViewById(R.id.tv_zhangjie_num);
        RecyclerView recyMulu = (RecyclerView) contentView.findViewById(R.id.recy_mulu);
        ImageView llShared = (ImageView) contentView.findViewById(R.id.iv_close);
        llShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDibuSel.setVisibility(View.VISIBLE);
                backgroundAlpha(1f);
                window.dismiss();
            }
        });
    }

    /**
     * Reloads the current chapter page at the same position when a KaoDianZhangwo event arrives;
     * the null check skips the reload when the views are not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(KaoDianZhangwo userNameBean) {
        if (recyYueDu != null) {
            getKaodian(chushiid, adapterNowPos);
        }
    }

    /**
     * Closes the screen when a FinshJiangyi event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(FinshJiangyi userNameBean) {
        finish();
    }


    /**
     * Loads one page of up to ten points for chapter zhangid, replaces the list and scrolls to
     * posion, where -1 means the last item. If the page comes back empty, it keeps following
     * beforId or afterId in the same direction until a chapter returns items or the neighbour id
     * is 0.
     */
    private void getKaodian(String zhangid, int posion) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chapterId", zhangid + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("limit", "10" + "");
        // Set before sending, so swipes and getMuLu responses that arrive during the request
        // compare against the chapter being loaded.
        chushiid = zhangid;
        if (pagerNum == 0) {
            hashMap.put("page", "1" + "");
        } else {
            hashMap.put("page", pagerNum + "");
        }
        Log.e("讲义数据chapterId", posion + "****");
        NetUtils.getInstance().postDataAsynToNet(Urls.getKaoDianContent, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据ssss", res + "");
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        final KaoDianList jiangyiBean = GsonUtil.GsonToBean(res, KaoDianList.class);
                        // Parsed on the network thread and applied inside runOnUiThread.
                        final List<KaoDianList.DataBeanX.SectionsBean.DataBean> listJ = jiangyiBean.getData().getSections().getData();
                        YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                afterId = jiangyiBean.getData().getAfterId();
                                beforId = jiangyiBean.getData().getBeforId();
                                // The page number and count come from the server, so pagerNum
                                // follows the response even if a different page was requested.
                                pagerNum = jiangyiBean.getData().getSections().getPage();
                                mCount = jiangyiBean.getData().getSections().getCount();
                                pagerNumAfter = jiangyiBean.getData().getPageNumber();
                                if (loadingdialog != null) {
                                    if (loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }
                                }
                                Log.e("讲义章的id", afterId + "***" + beforId);
                                // Only a non-empty page replaces the list and becomes the restore
                                // point for failed loads.
                                if (listJ.size() > 0) {
                                    shownId = zhangid;
                                    shownPagerNum = pagerNum;
                                    listKaoDian.clear();
                                    listKaoDian.addAll(listJ);
                                    adapterReadBook.setDataList(listKaoDian);
                                    adapterReadBook.notifyDataSetChanged();
                                    // -1 means the user paged backwards, so the last item is
                                    // shown; any other value is the index to show.
                                    if (posion == -1) {
                                        recyYueDu.scrollToPosition(listKaoDian.size() - 1);
                                        Log.e("翻页设置", "***往前翻页");
                                        adapterReadBook.notifyDataSetChanged();
                                    } else {
                                        recyYueDu.scrollToPosition(posion);
                                        Log.e("翻页设置", "***往后翻页");
                                    }
                                } else {
                                    // An empty page leaves the current list in place and continues
                                    // in the direction of travel. runOnUiThread runs its action
                                    // immediately here because this code is already on the main
                                    // thread.
                                    if (posion == -1) {
                                        if (beforId == 0) {
                                            YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(YueKaoDianActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            getKaodian(beforId + "", -1);
                                        }
                                    } else {
                                        if (afterId == 0) {
                                            YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(YueKaoDianActivity.this, "当前已是最后一页", Toast.LENGTH_SHORT).show();

                                                }
                                            });
                                        } else {
                                            getKaodian(afterId + "", 0);
                                        }
                                        Log.e("翻页设置", "***往后翻页");
                                    }
                                    adapterReadBook.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueKaoDianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, final IOException e) {
                YueKaoDianActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (shownId != null) {
                            chushiid = shownId;
                            pagerNum = shownPagerNum;
                        }
                        Toast.makeText(YueKaoDianActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}
