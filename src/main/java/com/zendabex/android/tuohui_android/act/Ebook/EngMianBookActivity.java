/*
 * Shows a book's articles as horizontally paged cards, one per screen, and reacts to swipes at the
 * ends and to share results. initData reads the book's fields from the "ebookBundle" extra, builds
 * the snapping RecyclerView and its adapter, then calls getEngWenzhang. That request keeps every
 * returned article in listWen but puts only the first into listWenZhang, the list the adapter
 * shows. A SharedMess event, or the wxTemp preference being set at resume, copies all of listWen
 * into listWenZhang. dispatchTouchEvent compares the down point with the last move point on
 * release and, using the page index kept by the scroll listener, shows a first-page toast or opens
 * EbookDialog.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.annotation.SuppressLint;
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
import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.EventWxFinsh;
import com.zendabex.android.tuohui_android.EventBean.SharedMess;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.ReadWenZhangAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ContentMulu;
import com.zendabex.android.tuohui_android.bean.DanCiBean;
import com.zendabex.android.tuohui_android.bean.DuanyBean;
import com.zendabex.android.tuohui_android.bean.EngWenZhang;
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.bean.MianFeiJiangYi;
import com.zendabex.android.tuohui_android.bean.SharedBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.EbookDialog;
import com.zendabex.android.tuohui_android.dialog.ReadTishiDialog;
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

public class EngMianBookActivity extends BaseActivity {
    private List<ContentMulu.DataBean.MenusBean> beanlist = new ArrayList<>();
    private List<MianFeiJiangYi.DataBean> listMianFei = new ArrayList<>();
    /**
     * Read from the bundle. initData picks the label from it and rewrites "2" to "4" afterwards.
     */
    private String type;
    private String id;
    private ReadWenZhangAdapter adapterReadBook;
    private String bookName,bookpic,bookprice;
    private ReadTishiDialog tishiDialog;
    /**
     * These three lists go to the adapter by reference. listWenZhang is cleared and refilled in
     * place and passed again through setWenzhangList.
     */
    ArrayList<DanCiBean.DataBeanX.DataBean> listData = new ArrayList<>();
    ArrayList<DuanyBean.DataBeanX.DataBean> listDuanDta = new ArrayList<>();
    private ArrayList<EngWenZhang.DataBean> listWenZhang = new ArrayList<>();
    private int bookId;
    private SPHelper spHelper;
    /**
     * Holds the menus from the latest successful getMuLu and is assigned on the network callback
     * thread.
     */
    private List<JieListBean.DataBeanX.MenusBean> list=new ArrayList<>();
    /**
     * Created by initPop and dismissed by its close button.
     */
    private PopupWindow window;
    @BindView(R.id.ll_dibu_sel)
    LinearLayout llDibuSel;
    @BindView(R.id.recy_yuedu)
    HorizonSlideRecycleView recyYueDu;
    @BindView(R.id.iv_xuexi_jilu)
    ImageView ivXueXiIcon;
    @BindView(R.id.tv_xuexi_jilu)
    TextView tvXueXi;
    private SharedBean sharedbean;
    @BindView(R.id.iv_kefu_fab)
    ImageView iv_kefu_fab;
    @Override
    public int getLayoutId() {
        return R.layout.activity_yue_du_book;
    }
    /**
     * Every article from the last successful getEngWenzhang. Only its first entry is shown until
     * the full list is copied over.
     */
    private ArrayList<EngWenZhang.DataBean> listWen=new ArrayList<>();

    /**
     * Index of the first visible page, set by the scroll listener. It stays 0 until the first
     * scroll callback and is read on touch release and by the error-report button.
     */
    private int adapterNowPos;
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // One preference file backs all flags used here: firstRead, wxTemp, fenxiang, youkeTemp,
        // userid and the share summary keys.
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, true);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvright("");
        // A missing bundle throws NullPointerException here. A missing type throws at the equals
        // checks below.
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        bookprice = getIntent().getBundleExtra("ebookBundle").getString("bookprice");
        bookpic=getIntent().getBundleExtra("ebookBundle").getString("bookpic");
        // getInt returns 0 when the key is absent.
        bookId=getIntent().getBundleExtra("ebookBundle").getInt("bookId");
        setTvTitle(bookName);


        iv_kefu_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });

        //初始化分享对象
        sharedbean = new SharedBean();
        // The share summary is "<cityName>-<zhuanyeName>", read from preferences.
        sharedbean.setJianjie(spHelper.getSharedPreference(Key.cityName, "") + "-" + spHelper.getSharedPreference(Key.zhuanyeName, ""));
        sharedbean.setPic(bookpic);
        sharedbean.setTitle(bookName);
        // Only "0", "1" and "2" set the icon and label. Any other value leaves the layout's
        // defaults.
        if (type.equals("0")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.xuexijilu_icon);
            tvXueXi.setText("学习记录");
        } else if (type.equals("1")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.shoucang_wei);
            tvXueXi.setText("收藏");
        } else if (type.equals("2")) {
            ivXueXiIcon.setBackgroundResource(R.mipmap.xuexijilu_icon);
            tvXueXi.setText("学习记录");
            type = "4";
        }
        //横向滑动recyclerview控件
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyYueDu.setLayoutManager(llCengci);
        recyYueDu.setItemViewCacheSize(1);

        // The adapter always gets "4" here, whatever type was read.
        adapterReadBook = new ReadWenZhangAdapter(this, listData, listDuanDta, listWenZhang,"4");
        recyYueDu.setAdapter(adapterReadBook);
        //使recycleview水平滑动时按页对齐
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Each fling settles on a single card, so the first visible position read by the scroll
        // listener is the card on screen.
        snapHelper.attachToRecyclerView(recyYueDu);
        adapterReadBook.notifyDataSetChanged();
        // The flag is written right after the first showing, so the reading tip appears only on
        // the first open.
        Boolean firstRead=(Boolean) spHelper.getSharedPreference(Key.firstRead,false);
        if (!firstRead){
            tishiDialog = new ReadTishiDialog(this, R.style.MyDialogStyle);
            tishiDialog.show();
            spHelper.put(Key.firstRead,true);
        }

        recyYueDu.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item
                // is laid out.
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();

                //当前停留的item的position
                adapterNowPos = l.findFirstVisibleItemPosition();
            }
        });


        //条目中按钮点击
        adapterReadBook.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener on tv_xianshifanyi is attached only when the adapter reports a
                // click on the item, so the button reacts after that. setPosion then marks this
                // position, and the full refresh redraws it.
                TextView btnFanyi = view.findViewById(R.id.tv_xianshifanyi);
                btnFanyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapterReadBook.setPosion(position);
                        adapterReadBook.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onItemLongClick(View view, final int position) {
            }
        });
        //网络返回内容
        getEngWenzhang();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onStart and onResume, and onResume clears the flag again. So
        // onStop writes wxTemp only if a stop comes after a restart and before the next resume.
        FenXiangTemp=true;
    }

    private boolean FenXiangTemp=false;

    @Override
    protected void onResume() {
        super.onResume();
        FenXiangTemp=false;
        // When wxTemp is set, fenxiang is recorded and all of listWen replaces the single-article
        // view. It is copied into listWenZhang itself, so the adapter and the swipe checks keep
        // the same list object.
        if ((boolean)spHelper.getSharedPreference(Key.wxTemp,false)){
            spHelper.put(Key.fenxiang, true);

            listWenZhang.clear();
            listWenZhang.addAll(listWen);
            adapterReadBook.setWenzhangList(listWenZhang);
            adapterReadBook.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (FenXiangTemp){
            spHelper.put(Key.wxTemp, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Any EventWxFinsh posted while registered closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventWxFinsh userNameBean) {
    finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(SharedMess userNameBean) {
                // Same copy as in onResume, but driven by the event instead of the preference.
                spHelper.put(Key.fenxiang, true);
                listWenZhang.clear();
                listWenZhang.addAll(listWen);
                adapterReadBook.setWenzhangList(listWenZhang);
                adapterReadBook.notifyDataSetChanged();
    }

    /**
     * mCurPosX and mCurPosY hold the last ACTION_MOVE point. A gesture with no move keeps the
     * ACTION_DOWN point.
     */
    private float mPosX, mPosY, mCurPosX, mCurPosY;
        /**
         * Watches each gesture without consuming it. super always runs, so the RecyclerView still
         * pages normally, and only the release step adds actions.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The current point is reset to the down point, so a tap without moves gives a
                    // distance of 0 and passes no 300 px check.
                    mPosX = event.getX();
                    mPosY = event.getY();
                    mCurPosX = mPosX;
                    mCurPosY = mPosY;
                    Log.e("滑动距离mPosX", mPosX + "****" + mPosY);
                    break;
                case MotionEvent.ACTION_UP:
                    Log.e("滑动距离ACTION_UP", mCurPosX + "****" + mCurPosY);
                    //判断是否滑在最后一个position
                    if (adapterNowPos == listWenZhang.size() - 1) {
                        if (adapterNowPos == 0 && mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) { //右滑
                            Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                        }else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 300)) {
                            // id must parse as an int. A non-numeric id throws
                            // NumberFormatException on this swipe.
                            new EbookDialog(this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 3, Integer.parseInt(id), "4").show();
                        }

                    }else if (adapterNowPos == 0 && listWenZhang.size() == 1) {
                        if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) { //右滑
                            Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                        }else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 300)) {
                            new EbookDialog(this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 3, Integer.parseInt(id), "4").show();
                        }

                    }else if (adapterNowPos == 0 && listWenZhang.size() == 1) {
                        if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 300)) { //右滑
                            Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                        }else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 300)) {
                            new EbookDialog(this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 3, Integer.parseInt(id), "4").show();
                        }
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Overwritten on every move, so release compares against the final point, not
                    // the farthest one.
                    mCurPosX = event.getX();
                    mCurPosY = event.getY();
                    Log.e("滑动距离ACTION_MOVE", mCurPosX + "****" + mCurPosY);
                    break;

                default:
                    break;
            }
            return super.dispatchTouchEvent(event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
        // Any EventFinishOrder posted while registered closes this screen.
        finish();
    }


    /**
     * A tvRight click matches no case in the switch and triggers no action.
     */
    @OnClick({R.id.tvRight, R.id.ll_jiucuo_jilu, R.id.ll_xuexi_jilu})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.ll_xuexi_jilu:
                Intent intent2 = new Intent(this, XueXijiluActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_jiucuo_jilu:
                boolean youkeTemp=(boolean) spHelper.getSharedPreference(Key.youkeTemp,false);
                // When youkeTemp is set, the login screen opens instead of the report. The bounds
                // check also blocks the report while adapterNowPos is -1 or the list is shorter
                // than it.
                if (youkeTemp){
                    startAct(LoginActivity.class);
                }else if (adapterNowPos >= 0 && adapterNowPos < listWenZhang.size()) {
                    Intent intent1 = new Intent(this, JiuCuoActivity.class);
                    // The article id travels in the intent's type field. This runs only when an
                    // article is loaded at adapterNowPos.
                    intent1.setType("" + listWenZhang.get(adapterNowPos).getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("titleType", "4");
                    intent1.putExtra("bundle", bundle);
                    startActivity(intent1);
                }
                break;
        }
    }


    //拿目录
    private void getMuLu(String zhangid, final int posion) {
        HashMap hashMap = new HashMap();
        hashMap.put("chapterId", "" + zhangid);
        // Asks for the first page of up to 30 entries for chapter zhangid. userId falls back to 1
        // when none is stored.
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
                    // Only state 200 replaces list. Other states, malformed JSON and network
                    // failures leave it unchanged.
                    if (json.getInt("state") == 200) {
                        JieListBean jiangyiBean = GsonUtil.GsonToBean(res, JieListBean.class);
                       list=jiangyiBean.getData().getMenus();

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

    //底部弹出popWindow
    private void initPop() {
        // Builds a popup of full screen width and half the screen height, anchored under
        // llDibuSel. Of the metrics read here, only screenWidth and screenHeight set its size.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        int width = dm.widthPixels;//宽(像素为单位)
        int height = dm.heightPixels;//高(像素为单位)
        float density = dm.density; //屏幕像素密度
        int densityDpi = dm.densityDpi;//屏幕像素密度
        int dpWidth = (int) (width / density);
        int dpHeight = (int) (height / density);
        View contentView = LayoutInflater.from(EngMianBookActivity.this).inflate(R.layout.mulu_dialog, null, false);
        window = new PopupWindow(contentView, screenWidth, screenHeight / 2, true);

        //在外按下取消掉
        window.setOutsideTouchable(true);
        //设置输入状态
        window.setTouchable(true);
        // This overrides the focusable true passed to the constructor.
        window.setFocusable(false);
        // Hiding the bottom bar and dimming to 0.5 are undone together by the close button wired
        // in initGridView.
        llDibuSel.setVisibility(View.GONE);
        window.showAsDropDown(llDibuSel, 0, 0);
        backgroundAlpha(0.5f);
        initGridView(contentView);
    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window, for example 0.5f while the popup is
        // open and 1.0f after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds a centered dialog from the same layout as the popup, whose close button dismisses it.
     * The dialog is stored in dialog but not shown here.
     */
    private void initDialog() {
        dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.mulu_dialog);
        ImageView llShared = dialog.findViewById(R.id.iv_close);
        llShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView view1 = dialog.findViewById(R.id.tv_zhangjie_num);
        RecyclerView view2 = dialog.findViewById(R.id.recy_mulu);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }


    private void initGridView(View contentView) {
        // Of the views looked up here, only the close button gets a listener. It restores the bar
        // and full opacity, then dismisses the popup.
        TextView view1 = contentView.findViewById(R.id.tv_zhangjie_num);
        RecyclerView view2 = contentView.findViewById(R.id.recy_mulu);
        ImageView llShared = contentView.findViewById(R.id.iv_close);
        llShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDibuSel.setVisibility(View.VISIBLE);
                backgroundAlpha(1.0f);
                window.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPage(EventFinishBack bean) {
        // Any EventFinishBack posted while registered closes this screen.
        finish();
    }

    //获取所属文章

    private void getEngWenzhang() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the book id from the bundle is sent.
        hashMap.put("bookId", id);
        NetUtils.getInstance().postDataAsynToNet(Urls.getEngWhetherFree, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        EngWenZhang jiangyiBean = GsonUtil.GsonToBean(res, EngWenZhang.class);
                        // listWen is replaced on the network thread and then read by the Runnable
                        // posted next.
                        listWen =(ArrayList<EngWenZhang.DataBean>) jiangyiBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first article goes into the shown list. The rest wait
                                // in listWen until onResume or SharedMess copies them in.
                                if (listWen.size()>0) {
                                    listWenZhang.add(listWen.get(0));
                                }
                                adapterReadBook.setWenzhangList(listWenZhang);
                                adapterReadBook.notifyDataSetChanged();
                                // An empty result still refreshes the adapter, then shows a toast.
                                if (listWen.size()<1) {
                                    Toast.makeText(EngMianBookActivity.this, "暂无免费文章", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // For a state other than 200, the server's message is shown and
                                // the lists stay as they were.
                                Toast.makeText(EngMianBookActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the pager stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }


    //添加英语文章学习记录
    private void add() {
        // Posts the book id with pageNumber and sizeNumber fixed at 1, with userId defaulting to
        // 1.
        HashMap hashMap = new HashMap();
        hashMap.put("id", ""+id);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("pageNumber",  1 + "");
        hashMap.put("sizeNumber",  1 + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.articleLearning, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(final Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("英语文章学习记录", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    // Both branches show the server message, so success and refusal differ only in
                    // its text. Failures and malformed JSON show nothing.
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngMianBookActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngMianBookActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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


}
