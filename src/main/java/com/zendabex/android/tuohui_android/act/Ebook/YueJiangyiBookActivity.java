/*
 * Shows a book's handout as sideways-snapping pages, one section per page, loaded ten sections at
 * a time from one chapter through the getZhangContent endpoint. initData reads the ebookBundle
 * extras, builds the paging RecyclerView and, for type "0", makes the first request through
 * getZhangjie. Each response fills the shared paging state (chushiid, pagerNum, afterId, beforId,
 * mCount), which dispatchTouchEvent reads when a long horizontal swipe ends on the first or last
 * section of a page. That swipe either moves to another page of the same chapter or jumps to a
 * neighbouring chapter. getMuLu fetches the chapter menu for the 目录 dialog, onPause posts the
 * section on screen as a learning record, and a FinshJiangyi event closes the screen.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.app.Dialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.FinshJiangyi;
import com.zendabex.android.tuohui_android.EventBean.JiangYiBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.adapter.ReadJiangyidapter;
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
 * Paging is 1-based with ten sections per page. adapterNowPos and jieId always describe the
 * section on screen, so the swipe logic, the 纠错 button, the 目录 button and onPause all act on what
 * the user is reading.
 */
public class YueJiangyiBookActivity extends BaseActivity {

    @BindView(R.id.recy_yuedu)
    HorizonSlideRecycleView recyYueDu;
    ArrayList<String> listData = new ArrayList<>();

    private ReadJiangyidapter adapterReadBook;
    private List<ContentMulu.DataBean.MenusBean> beanlist = new ArrayList<>();
    /**
     * Sections of the page on screen. getZhangjie replaces this reference with each non-empty
     * page, and the adapter, the scroll listener, the swipe logic and the 纠错 button all index into
     * it by adapterNowPos.
     */
    private List<JieListBean.DataBeanX.SectionsBean.DataBean> listJiangyi = new ArrayList<>();
    /**
     * type sets the bottom button's icon and text, and only "0" starts a load. chushiid is the
     * chapter id of the latest getZhangjie request and is set before its response arrives.
     */
    private String type, id, chushiid, bookName;
    @BindView(R.id.tv_xuexi_jilu)
    TextView tvXueXi;
    @BindView(R.id.iv_xuexi_jilu)
    ImageView ivXueXiIcon;
    private SPHelper spHelper;
    /**
     * Read from the extras and passed as posion of the first load, so it picks which section of
     * page pagerNum is shown first.
     */
    private int sizeNum;
    /**
     * Start point and latest point of the current gesture. The scroll listener sets all four to
     * zero, and after that ACTION_UP measures from 0 instead of from the DOWN point, until the
     * next ACTION_DOWN.
     */
    private float mPosX = 0;
    private float mPosY = 0;
    private float mCurPosX = 0;
    private float mCurPosY = 0;
    /**
     * Index into listJiangyi of the section on screen. It comes from findFirstVisibleItemPosition
     * while scrolling, or from getZhangjie after a new page is loaded.
     */
    private int adapterNowPos;
    /**
     * Id of the section on screen. It is sent as id to addLearningRecords, and getMuLu uses it to
     * find that section's entry in the menu.
     */
    private int jieId;
    private ReadTishiDialog tishiDialog;
    private LoadingDialog loadingdialog;
    /**
     * Page within chapter chushiid. Each successful load overwrites it with the page the server
     * reports, and a value of 0 is requested as page 1.
     */
    private int pagerNum = 1;
    private List<JieListBean.DataBeanX.MenusBean> list = new ArrayList<>();
    /**
     * afterId and beforId are the next and previous chapter ids, where 0 means there is none.
     * mCount is the chapter's total number of sections. A page counts as the chapter's last when
     * pagerNum * 10 >= mCount: with mCount 25, page 3 is last (30 >= 25) but page 2 is not (20 <
     * 25).
     */
    private int afterId;
    private int beforId, mCount;
    /**
     * True only after a tap on 目录. The getMuLu callbacks show the dialog or the failure toast only
     * while it is set, then clear it.
     */
    private boolean temp = false;
    private List<KaoDianList.DataBeanX.MenusBean> listMuLu = new ArrayList<>();
    /**
     * Index in list of the menu entry whose sectionId equals the section on screen. If no entry
     * matches, it keeps the value from the previous call.
     */
    private int muluPosion;
    /**
     * The server's pageNumber from the last load. A back swipe from page 1 requests this page of
     * the previous chapter.
     */
    private int pagerNumAfter;
    /**
     * Chapter id and page of the list currently on screen, taken from the last loaded non-empty
     * page. A failed load puts chushiid and pagerNum back to these.
     */
    private String shownId;
    private int shownPagerNum;
    @BindView(R.id.ll_dibu_sel)
    LinearLayout llDibuSel;
    private PopupWindow window;
    @BindView(R.id.iv_kefu_fab)
    ImageView iv_kefu_fab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yue_du_book;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, true);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvright("目录");
        // The ebookBundle extra must hold type, id, bookname, sizeNum and pagerNum. If the bundle
        // or type is missing, the calls below throw. sizeNum and pagerNum must be integer strings,
        // or parseInt throws NumberFormatException.
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        sizeNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        pagerNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));
        setTvTitle(bookName);
        // Types "0" and "2" get the 学习记录 button and "1" gets 收藏. Any other value keeps the
        // layout's default icon and text.
        if (type.equals("0")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.xuexijilu_icon);
            tvXueXi.setText("学习记录");
        } else if (type.equals("1")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.shoucang_wei);
            tvXueXi.setText("收藏");
        } else if (type.equals("2")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.xuexijilu_icon);
            tvXueXi.setText("学习记录");
        }
        iv_kefu_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });

        // Refusing vertical scrolling leaves a purely sideways reader once the orientation is set
        // to HORIZONTAL. Items that have no layout params fill the width and wrap their height.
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
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        Log.e("讲义名称", bookName + "****");
        recyYueDu.setLayoutManager(llCengci);
        recyYueDu.setItemViewCacheSize(1);
        adapterReadBook = new ReadJiangyidapter(this, listJiangyi, type);
        recyYueDu.setAdapter(adapterReadBook);
        // The snap helper settles every fling on a single item, so the first visible position read
        // in onScrolled is the section the user ends on.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyYueDu);
        adapterReadBook.notifyDataSetChanged();
        // The reading tip appears only on the first run, because Key.firstRead is stored as true
        // right after the dialog is shown.
        Boolean firstRead = (Boolean) spHelper.getSharedPreference(Key.firstRead, false);
        if (!firstRead) {
            tishiDialog = new ReadTishiDialog(this, R.style.MyDialogStyle);
            tishiDialog.show();
            spHelper.put(Key.firstRead, true);
        }
        // On every scroll this records the visible position and its section id, and zeroes the
        // gesture coordinates.
        recyYueDu.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterNowPos = l.findFirstVisibleItemPosition();
                l.getItemCount();
                Log.e("jieId", jieId + "****" + jieId);
                mPosX = 0;
                mPosY = 0;
                mCurPosX = 0;
                mCurPosY = 0;
                // Keeping jieId in step with the visible section makes onPause and the 目录 menu
                // refer to the page being read.
                jieId = listJiangyi.get(adapterNowPos).getId();
            }
        });
        recyYueDu.requestFocus();
        // Only type "0" loads content here. sizeNum is passed as posion, so page pagerNum opens at
        // that section, and getZhangjie clamps the index into the page.
        if (type.equals("0")) {
            loadingDialog();
            loadingdialog.show();
            getZhangjie(id, sizeNum);
        } else if (type.equals("1")) {
        }
    }

    @OnClick({R.id.ll_jiucuo_jilu, R.id.ll_xuexi_jilu, R.id.tvRight})
    public void clickview(View view) {
        // 纠错 passes the section id as the Intent's type and titleType "0" in the bundle. The
        // bounds check skips it when no section is shown. 目录 sets temp before getMuLu so that the
        // dialog opens when the menu arrives.
        switch (view.getId()) {
            case R.id.ll_jiucuo_jilu:
                if (adapterNowPos < 0 || adapterNowPos >= listJiangyi.size()) {
                    break;
                }
                Intent intent1 = new Intent(this, JiuCuoActivity.class);
                intent1.setType(listJiangyi.get(adapterNowPos).getId() + "");
                Bundle bundle = new Bundle();
                bundle.putString("titleType", "0");
                intent1.putExtra("bundle", bundle);
                startActivity(intent1);
                break;
            case R.id.ll_xuexi_jilu:
                Intent intent2 = new Intent(this, XueXijiluActivity.class);
                startActivity(intent2);
                break;
            case R.id.tvRight:
                temp = true;
                getMuLu(id, jieId);
                break;
        }
    }

    /**
     * Fetches up to 30 menu entries of chapter zhangid into list, which the dialog reads. It also
     * sets afterId, beforId and mCount, which the swipe logic reads, but only while zhangid is the
     * chapter on screen (chushiid).
     */
    private void getMuLu(String zhangid, int posi) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chapterId", "" + zhangid);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("limit", "30");
        hashMap.put("page", "1");
        NetUtils.getInstance().postDataAsynToNet(Urls.getZhangContent, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("ssss讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        final JieListBean jiangyiBean = GsonUtil.GsonToBean(res, JieListBean.class);
                        list = jiangyiBean.getData().getMenus();

                        // The loop keeps the last matching index, so if two entries share a
                        // sectionId, the later one wins.
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getSectionId() == posi) {
                                    muluPosion = i;
                                }
                            }

                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a menu for the chapter on screen may overwrite the paging
                                // fields. A menu for any other chapter would otherwise change
                                // where the next swipe goes.
                                if (zhangid.equals(chushiid)) {
                                    afterId = jiangyiBean.getData().getAfterId();
                                    beforId = jiangyiBean.getData().getBeforId();
                                    Log.e("讲义章的id", afterId + "***" + beforId);
                                    mCount = jiangyiBean.getData().getSections().getCount();
                                }
                                if (temp == true) {
                                    MuLuDialog muluDialog = new MuLuDialog(YueJiangyiBookActivity.this, id, muluPosion, R.style.MyDialogStyle, type, list, listMuLu,bookName);
                                    muluDialog.show();
                                }
                                // temp is cleared whether or not a dialog was shown, so a later
                                // background response cannot open one.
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast appears only for a user-requested menu. Either way the request
                        // flag is reset.
                        if (temp) {
                            Toast.makeText(YueJiangyiBookActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                        temp = false;
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        // The learning record is sent every time the screen pauses, before the superclass handles
        // the pause.
        add();
        super.onPause();

    }

    /**
     * Posts id = jieId, pageNumber = pagerNum and sizeNumber = adapterNowPos % 10. For example,
     * position 3 on page 2 sends sizeNumber 3, and mm = (2 - 1) * 10 + 3 = 13 is the index across
     * the chapter, which is only logged. A state of 200 posts JiangYiBean on EventBus for its
     * subscribers, and a failed request is ignored.
     */
    private void add() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + jieId);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("pageNumber", "" + pagerNum);
        hashMap.put("sizeNumber", "" + adapterNowPos % 10);
        int mm = (pagerNum - 1) * 10 + adapterNowPos;
        Log.e("保存学习记录", pagerNum + "****" + mm);
        NetUtils.getInstance().postDataAsynToNet(Urls.addLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("保存学习记录", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        EventBus.getDefault().post(new JiangYiBean());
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
     * Sees every touch before the views do, measures the horizontal swipe, and then passes the
     * event on unchanged through super. The RecyclerView still scrolls normally within the page.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The current point starts at the DOWN point, so a tap with no MOVE measures a
                // distance of zero.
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
                // On the last section of a page that has several, only a left swipe loads more. A
                // right swipe is left to the RecyclerView, which scrolls back within the page.
                if (adapterNowPos == listJiangyi.size() - 1 && listJiangyi.size() > 1) {
                    // The 300 threshold is in raw pixels from getX, so the same swipe in dp must
                    // be shorter on denser screens.
                    if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) {
                        //向右滑动 上一章
                    } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 300)) {
                        //向左滑动  下一章
                        if (pagerNum * 10 >= mCount) {
                            Log.e("滑动距离ACTION_UP", "qqqqqqqqqqqq" + pagerNum);
                            if (afterId == 0) {
                                Toast.makeText(YueJiangyiBookActivity.this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum = 1;
                                if (loadingdialog != null) {
                                    loadingdialog.show();
                                }
                                getZhangjie(afterId + "", 0);
                            }
                        } else {
                            pagerNum = pagerNum + 1;
                            Log.e("滑动距离ACTION_UP", "wwwwwwwwww" + pagerNum);
                            if (loadingdialog != null) {
                                loadingdialog.show();
                            }
                            getZhangjie("" + chushiid, 0);

                        }
                    }
                } else if (adapterNowPos == 0 && listJiangyi.size() == 1) {
                    if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) {
                        //向右滑动 上一章
                        if (pagerNum == 1) {
                            if (beforId == 0) {
                                Toast.makeText(YueJiangyiBookActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                if (loadingdialog != null) {
                                    loadingdialog.show();
                                }
                                if (pagerNum == 1) {
                                    pagerNum = pagerNumAfter;
                                }
                                getZhangjie(beforId + "", -1);
                            }
                        } else {
                            pagerNum = pagerNum - 1;
                            if (loadingdialog != null) {
                                loadingdialog.show();
                            }
                            getZhangjie("" + chushiid, -1);
                        }
                    } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 300)) {
                        //向左滑动  下一章
                        if (pagerNum * 10 >= mCount) {
                            if (afterId == 0) {
                                Toast.makeText(YueJiangyiBookActivity.this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum = 1;
                                if (loadingdialog != null) {
                                    loadingdialog.show();
                                }
                                getZhangjie(afterId + "", 0);
                            }
                        } else {
                            pagerNum = pagerNum + 1;
                            if (loadingdialog != null) {
                                loadingdialog.show();
                            }
                            getZhangjie("" + chushiid, 0);

                        }
                    }
                } else if (adapterNowPos == 0 && listJiangyi.size() > 1) {
                    if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) {
                        //向右滑动 上一章
                        if (pagerNum == 1) {
                            if (beforId == 0) {
                                Toast.makeText(YueJiangyiBookActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                if (loadingdialog != null) {
                                    loadingdialog.show();
                                }
                                if (pagerNum == 1) {
                                    pagerNum = pagerNumAfter;
                                }
                                getZhangjie(beforId + "", -1);
                            }
                        } else {
                            pagerNum = pagerNum - 1;
                            if (loadingdialog != null) {
                                loadingdialog.show();
                            }
                            getZhangjie("" + chushiid, -1);
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Shows mulu_dialog as a focusable popup, full width and half the screen tall, dropped below
     * the bottom bar. It hides that bar and dims the window to 0.5. The close icon wired in
     * initGridView restores both.
     */
    private void initPop() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        int dpWidth = (int) (width / density);
        int dpHeight = (int) (height / density);
        View contentView = LayoutInflater.from(this).inflate(R.layout.mulu_dialog, null, false);
        window = new PopupWindow(contentView, screenWidth, screenHeight / 2, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setFocusable(false);
        llDibuSel.setVisibility(View.GONE);
        window.showAsDropDown(llDibuSel, 0, 0);
        backgroundAlpha(0.5f);
        initGridView(contentView);
    }

    /**
     * Changes the alpha of the whole activity window. It dims the window behind the popup, and 1f
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * If LoadingDialog construction throws, the exception is swallowed and loadingdialog stays
     * null. Call sites that check for null then skip showing and dismissing it.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {

        }

    }

    /**
     * Builds a centred dialog from mulu_dialog, stores it in the dialog field, and makes its close
     * icon dismiss it.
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

        dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        dialogWindow.setAttributes(lp);

    }

    /**
     * Only the popup's close icon is wired here. It brings back the bottom bar, restores full
     * window alpha and dismisses the popup.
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
     * Closes this screen when any FinshJiangyi event is posted. ThreadMode.MAIN delivers it on the
     * main thread, and the subscription is registered in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(FinshJiangyi userNameBean) {
        finish();
    }

    /**
     * Requests page pagerNum, ten sections per page, of chapter zhangid and shows it. posion picks
     * the section to show: -1 means the page's last section, and any other value is clamped into
     * the page.
     */
    private void getZhangjie(String zhangid, int posion) {
        Log.e("讲义数据ddddd", "3333333333333****" + zhangid);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chapterId", "" + zhangid);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("limit", "10");
        // chushiid is set before the request, so a swipe during loading already targets the new
        // chapter. The failure callback puts it back.
        chushiid = zhangid;
        if (pagerNum == 0) {
            hashMap.put("page", "1");
        } else {
            hashMap.put("page", "" + pagerNum);
        }
        NetUtils.getInstance().postDataAsynToNet(Urls.getZhangContent, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {

                    Log.e("讲义数据ddddd", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        final JieListBean jiangyiBean = GsonUtil.GsonToBean(res, JieListBean.class);
                        final List<JieListBean.DataBeanX.SectionsBean.DataBean> listJ = jiangyiBean.getData().getSections().getData();
                        // The network callback does not run on the main thread. Every view,
                        // adapter and dialog call, and every paging field write, therefore goes
                        // through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The paging fields are taken from every state-200 response, even
                                // one with an empty page. That is why the fallback requests below
                                // use this response's beforId and afterId.
                                afterId = jiangyiBean.getData().getAfterId();
                                beforId = jiangyiBean.getData().getBeforId();
                                // The server's page replaces the local counter, so the next swipe
                                // starts from the page actually returned.
                                pagerNum = jiangyiBean.getData().getSections().getPage();
                                pagerNumAfter = jiangyiBean.getData().getPageNumber();
                                mCount = jiangyiBean.getData().getSections().getCount();
                                Log.e("讲义章的idss", mCount + "***" + pagerNum);
                                if (loadingdialog != null) {
                                    loadingdialog.dismiss();
                                }
                                // Only a non-empty page becomes the remembered shownId and
                                // shownPagerNum that a failed load falls back to.
                                if (listJ.size() > 0) {
                                    shownId = zhangid;
                                    shownPagerNum = pagerNum;
                                    listJiangyi = listJ;
                                    // onScrolled runs only when the shown position changes, so a
                                    // new list shown at the same position (after a one-section
                                    // page) takes its section here.
                                    adapterNowPos = posion == -1 ? listJiangyi.size() - 1 : Math.max(0, Math.min(posion, listJiangyi.size() - 1));
                                    jieId = listJiangyi.get(adapterNowPos).getId();
                                    adapterReadBook.setDataList(listJiangyi);
                                    // Scrolling to the last section means a back swipe lands the
                                    // reader at the end of the previous page.
                                    if (posion == -1) {
                                        recyYueDu.scrollToPosition(listJiangyi.size() - 1);
                                        Log.e("翻页设置", "***往前翻页");
                                        adapterReadBook.notifyDataSetChanged();
                                    } else {
                                        recyYueDu.scrollToPosition(posion);
                                        Log.e("翻页设置", "***往后翻页");
                                    }
                                    adapterReadBook.notifyDataSetChanged();
                                } else {
                                    // An empty page is skipped by moving to the neighbouring
                                    // chapter in the same direction: posion -1 goes to beforId and
                                    // any other posion goes to afterId at position 0. This repeats
                                    // until a page with sections arrives or a chapter id of 0 ends
                                    // it with a toast.
                                    if (posion == -1) {
                                        if (beforId == 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(YueJiangyiBookActivity.this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                        } else {
                                            if (loadingdialog != null) {
                                                loadingdialog.show();
                                            }
                                            getZhangjie(beforId + "", -1);
                                        }
                                    } else {
                                        if (afterId == 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(YueJiangyiBookActivity.this, "当前已是最后一页", Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                        } else {
                                            if (loadingdialog != null) {
                                                loadingdialog.show();
                                            }
                                            getZhangjie(afterId + "", 0);
                                        }
                                        Log.e("翻页设置", "***往后翻页");
                                    }
                                    adapterReadBook.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        // A state other than 200 hides the loader and shows the server's message,
                        // and listJiangyi keeps the previous page.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null) {
                                    loadingdialog.dismiss();
                                }
                                Toast.makeText(YueJiangyiBookActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                Log.e("讲义数据顶顶顶顶", "" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingdialog != null) {
                            loadingdialog.dismiss();
                        }
                        // shownId is null until some page has loaded, and then there is no earlier
                        // position to fall back to.
                        if (shownId != null) {
                            chushiid = shownId;
                            pagerNum = shownPagerNum;
                        }
                        Toast.makeText(YueJiangyiBookActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}
