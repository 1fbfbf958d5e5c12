/*
 * Shows a book's free exam-point pages as a horizontal pager, one page per swipe, and offers the
 * purchase dialog when the reader swipes past the last page. initData reads the book fields from
 * the "ebookBundle" extra and wires the pager. getKaoDianMian then fetches the pages into listKao
 * and copies at most ten into listKaoDian, the list the adapter shows, unless the fenxiang
 * preference is already set. A share unlock copies all of listKao into listKaoDian; it arrives
 * either as a SharedMess event or as the wxTemp preference read in onResume. The scroll listener
 * keeps adapterNowPos, jieId and isMaster on the page in view, and the swipe check, the
 * error-report click and the collection requests read those fields.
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

import com.zendabex.android.tuohui_android.EventBean.EventFinishBack;
import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.EventWxFinsh;
import com.zendabex.android.tuohui_android.EventBean.KaoDianZhangwo;
import com.zendabex.android.tuohui_android.EventBean.SharedMess;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.adapter.KaodiaoMianAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ContentMulu;
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.bean.KaoMianBean;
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

public class KaoDianMianActivity extends BaseActivity {
    @BindView(R.id.recy_yuedu)
    HorizonSlideRecycleView recyYueDu;
    ArrayList<String> listData = new ArrayList<>();
    private KaodiaoMianAdapter adapterReadBook;
    @BindView(R.id.ll_dibu_sel)
    LinearLayout llDibuSel;
    @BindView(R.id.iv_xuexi_jilu)
    ImageView ivXueXiIcon;
    @BindView(R.id.tv_xuexi_jilu)
    TextView tvXueXi;
    private PopupWindow window;
    private List<ContentMulu.DataBean.MenusBean> beanlist = new ArrayList<>();
    String ceshi = "<div>《高等数学证明题500例解析》是为了有效地提高学生求解高等数学证明题的效率，培养训练数学思想方法与掌握数学算理，引导学生探索证明题的基本求解思路。怎样寻找有效途径可以达到证明目的？如果题目的已知条件不变化，而证明的结论发生变化，证明的思路将发生什么变化？如果已知条件变化，而证明的结论不变，证明的思路将发生什么变化？外观形式相仿的题目，证明的思路是否相同？外观形式不同的证明题，它们的证明思路是否也不同？希望能通过这种训练，有效地提高证明题的求解能力。</div> ";
    /**
     * Gesture coordinates: mPosX/mPosY hold the ACTION_DOWN point and mCurPosX/mCurPosY the latest
     * ACTION_MOVE point. dispatchTouchEvent compares the X pair on ACTION_UP.
     */
    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;
    /**
     * Index of the first visible page, written by the scroll listener. It starts at 0 and can be
     * -1 when nothing is laid out, so each reader bounds-checks it against listKaoDian.
     */
    private int adapterNowPos;
    @BindView(R.id.iv_kefu_fab)
    ImageView iv_kefu_fab;
    /**
     * Pages the adapter shows. The adapter receives this same object, so every update clears and
     * refills it in place rather than assigning a new list.
     */
    private List<KaoMianBean.DataBean> listKaoDian = new ArrayList<>();
    private String bookpic;
    private String bookprice;
    private String bookName;
    private int bookId;
    /**
     * isMaster and jieId mirror the page in view, copied by the scroll listener. The collection
     * requests send jieId, and removeHandout resets isMaster to 0 on success.
     */
    private int isMaster;
    private int jieId;
    private List<JieListBean.DataBeanX.MenusBean> list = new ArrayList<>();

    private ReadTishiDialog tishiDialog;
    /**
     * Full server result from the last successful fetch, replaced as a whole by getKaoDianMian. It
     * is copied in full into listKaoDian once sharing is recorded.
     */
    private List<KaoMianBean.DataBean> listKao = new ArrayList<>();
    /**
     * Book id as a string from the extras. It is sent as bookId and parsed with Integer.parseInt
     * for the purchase dialog, so it must hold a decimal integer by then.
     */
    private String id;
    private String type;
    /**
     * True only between onRestart and the next onResume, and read by onStop.
     */
    private boolean FenXiangTemp = false;//分享微信标志
    private SPHelper spHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yue_du_book;
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, true);
        setTitleBgColor(getResources().getColor(R.color.luise));//设置title背景颜色
        setIvRight(R.mipmap.tiwen);//右侧按钮按钮icon显示
        setTvright("");//标题右侧显示
        // Every extra is read from the "ebookBundle" Bundle. If that bundle is missing, or type is
        // null, this line or the equals checks below throw.
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        bookprice = getIntent().getBundleExtra("ebookBundle").getString("bookprice");
        bookpic = getIntent().getBundleExtra("ebookBundle").getString("bookpic");
        bookId = getIntent().getBundleExtra("ebookBundle").getInt("bookId");
        setTvTitle(bookName);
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
        // Forces each page to match the RecyclerView's width. With the PagerSnapHelper below, one
        // page then fills the pager and a swipe moves exactly one page.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                //重写RecyclerView的item宽高
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        //客服按钮
        iv_kefu_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        recyYueDu.setLayoutManager(llCengci);
        recyYueDu.setItemViewCacheSize(1);
        // The adapter gets listKaoDian itself, which stays empty until getKaoDianMian fills it.
        // type is passed through unchanged.
        adapterReadBook = new KaodiaoMianAdapter(this, listKaoDian, type);
        recyYueDu.setAdapter(adapterReadBook);
        // Snaps each fling to a single page boundary, so the first visible position is also the
        // page being read.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyYueDu);
        adapterReadBook.notifyDataSetChanged();

        //判断首次进入显示蒙层提示
        Boolean firstRead = (Boolean) spHelper.getSharedPreference(Key.firstRead, false);
        if (!firstRead) {
            tishiDialog = new ReadTishiDialog(this, R.style.MyDialogStyle);
            tishiDialog.show();
            spHelper.put(Key.firstRead, true);//标志位存起来
        }
        // Runs on every scroll step. The position bookkeeping lives here, so the page fields
        // update as soon as a new page becomes the first visible one.
        recyYueDu.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                /*
                 * 获取RecyclerView 显示的第一个item
                 * */
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterNowPos = layoutManager.findFirstVisibleItemPosition();
                int allItems = layoutManager.getItemCount();
                Log.e("滑动距离", dx + "****" + dy);
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item
                // is visible. The range check stops listKaoDian.get from throwing in that case,
                // and leaves jieId and isMaster as they were.
                if (adapterNowPos >= 0 && adapterNowPos < listKaoDian.size()) {
                    jieId = listKaoDian.get(adapterNowPos).getId();
                    isMaster = listKaoDian.get(adapterNowPos).getIsMaster();
                }
                if (adapterNowPos == allItems - 1) {
                }

            }
        });
        // The fetch starts only after the adapter exists, because its callback calls setDataList
        // and notifyDataSetChanged on it.
        getKaoDianMian();//获取免费考点

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Marks a return from the stopped state, and onResume clears the mark. onStop therefore
        // sees true only when the activity stops after a restart without being resumed in between.
        FenXiangTemp = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        FenXiangTemp = false;
        // The wxTemp preference, written by onStop, triggers the unlock. Storing fenxiang as true
        // here means later fetches also skip the ten-page cap.
        boolean wxTemp = (boolean) spHelper.getSharedPreference(Key.wxTemp, false);
        if (wxTemp) {
            spHelper.put(Key.fenxiang, true);
            listKaoDian.clear();
            listKaoDian.addAll(listKao);
            adapterReadBook.setDataList(listKaoDian);
            adapterReadBook.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (FenXiangTemp) {
            spHelper.put(Key.wxTemp, true);
        }
    }

    /**
     * Share event, with the same unlock as the wxTemp branch in onResume. If the fetch has not
     * returned yet, listKao is still empty and the pager empties. The later fetch then fills it
     * uncapped, because fenxiang is already stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(SharedMess sharedMess) {
        spHelper.put(Key.fenxiang, true);
        listKaoDian.clear();
        listKaoDian.addAll(listKao);
        adapterReadBook.setDataList(listKaoDian);
        adapterReadBook.notifyDataSetChanged();

    }


    /**
     * EventWxFinsh, EventFinishBack and EventFinishOrder are each delivered on the main thread,
     * and each handler only calls finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventWxFinsh wxFinish) {
        finish();
    }
    /*
     *
     * 获取手指滑动坐标
     * */

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Records where a gesture starts and where its last move lands before any child sees the
        // event, then always passes the event on through super so the pager still scrolls. On
        // ACTION_UP the horizontal delta is last move X minus down X, and it must exceed 25 px to
        // count. For example, down at 300 with the last move at 200 gives -100, a leftward swipe.
        // A gesture with no ACTION_MOVE starts its move X at the down X, so its delta is 0.
        switch (event.getAction()) {
            // A new gesture resets the move point to the down point. A plain tap therefore gives a
            // delta of 0 and never passes the 25-pixel threshold.
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                Log.e("滑动距离mPosX", mPosX + "****" + mPosY);
                break;
            case MotionEvent.ACTION_UP:
                Log.e("滑动距离ACTION_UP", mCurPosX + "****" + mCurPosY);
                /*
                 * 判定左右滑动方向, 最后一页时弹出购买提示
                 * */
                if (adapterNowPos == listKaoDian.size() - 1) {

                    if (adapterNowPos == 0 && mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                        Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                        //由右向左滑动
                    } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                        // EbookDialog receives the book's name, price and picture plus the fixed
                        // arguments 2 and "3". Integer.parseInt throws NumberFormatException if id
                        // is not numeric.
                        new EbookDialog(KaoDianMianActivity.this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 2, Integer.parseInt(id), "3").show();
                    }
                } else if (adapterNowPos == 0 && listKaoDian.size() == 1) {//用于处理只返回一章节的情况
                    if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                        Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                        //由右向左滑动
                    } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                        Toast.makeText(this, "已阅读只最后一页", Toast.LENGTH_SHORT).show();
                        new EbookDialog(KaoDianMianActivity.this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 2, Integer.parseInt(id), "3").show();
                    }

                } else if (adapterNowPos == 0 && listKaoDian.size() == 1) {
                    if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                        Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                        //由右向左滑动
                    } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                        Toast.makeText(this, "已阅读只最后一页", Toast.LENGTH_SHORT).show();
                        new EbookDialog(KaoDianMianActivity.this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 2, Integer.parseInt(id), "3").show();
                    }
                }
                break;
            // Only the latest move point is kept. ACTION_UP compares it with the down point and
            // does not use the coordinates of the up event itself.
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                Log.e("滑动距离ACTION_MOVE", mCurPosX + "****" + mCurPosY);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPage(EventFinishBack bean) {
        finish();
    }

    /**
     * Bottom-bar clicks. The error-report entry sends guest users to login before it looks up any
     * page.
     */
    @OnClick({R.id.ll_xuexi_jilu, R.id.ll_yuedu_xiuxin, R.id.ll_jiucuo_jilu})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.ll_xuexi_jilu:
                startAct(XueXijiluActivity.class);//学习记录
                break;
            case R.id.ll_yuedu_xiuxin:
                break;
            case R.id.ll_jiucuo_jilu:
                // Key.youkeTemp marks a guest session. Guests go to LoginActivity, and the page
                // check below is not reached.
                boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    startAct(LoginActivity.class);
                    return;
                }
                if (adapterNowPos < 0 || adapterNowPos >= listKaoDian.size()) {
                    return;
                }
                Intent intent = new Intent(this, JiuCuoActivity.class);
                // The current page's id travels in the Intent's type field, not in an extra. It
                // is opened only while adapterNowPos points at a page in listKaoDian.
                intent.setType(listKaoDian.get(adapterNowPos).getId() + "");
                Bundle bundle = new Bundle();
                bundle.putString("titleType", "1");//"1" 表示考点纠错跳转
                intent.putExtra("bundle", bundle);
                startActivity(intent);//纠错记录
                break;
        }
    }

    /*
     *
     * 获取目录
     * */
    private void getMuLu(String zhangid, final int posion) {
        // Asks for the first 30 entries of chapter zhangid. The user id defaults to 1 when
        // Key.userid is not stored.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chapterId", "" + zhangid);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("limit", "30");
        hashMap.put("page", "1");
        NetUtils.getInstance().postDataAsynToNet(Urls.getZhangContent, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so the same text feeds both the JSONObject state
                // check and the Gson parse.
                String res = response.body().string();
                try {

                    Log.e("ssss讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int code = json.getInt("state");
                    // On state 200 the parsed menus replace the list field. Any other state, or a
                    // JSON error, leaves list unchanged.
                    if (code == 200) {
                        JieListBean jiangyiBean = GsonUtil.GsonToBean(res, JieListBean.class);
                        list = jiangyiBean.getData().getMenus();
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


    /*
     *
     * 目录弹窗
     * */
    private void initPop() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        //屏幕宽度（像素）
        wm.getDefaultDisplay().getMetrics(dm);
        // The popup size comes from the default display: full width and half the height. For
        // example, a 1080x1920 display gives a 1080x960 popup.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        int widthDensityDp = (int) (width * 1.0f / density);
        int heightDensityDp = (int) (height * 1.0f / density);
        View contentView = LayoutInflater.from(this).inflate(R.layout.mulu_dialog, null, false);
        window = new PopupWindow(contentView, screenWidth, screenHeight / 2, true);//宽为屏幕宽度, 高为屏幕一半
        //点击外部屏幕消失
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setFocusable(false);
        // While the popup is open, the bottom bar is hidden and the window is dimmed to half
        // alpha. The close button wired in initGridView restores both.
        llDibuSel.setVisibility(View.GONE);
        window.showAsDropDown(llDibuSel, 0, 0);//window在llDibuSel下方显示
        backgroundAlpha(0.5f);
        initGridView(contentView);

    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's own window attributes, so the whole screen fades.
        // 0.5 dims it and 1 restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /*
     *
     * 收藏考点
     * */
    private void addHandout() {


        // Collects the page in view, using whatever jieId the scroll listener last stored, and the
        // user id, which defaults to 0.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", jieId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.addkaodianCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("收藏讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int code = json.getInt("state");
                    // Both outcomes show the server's message on the UI thread. The isMaster field
                    // and the bottom-bar label are left as they are here.
                    if (code == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KaoDianMianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KaoDianMianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

    /*
     *
     * 取消收藏
     * */
    private void removeHandout() {
        // Removes the page in view from the collection, keyed by the same jieId and user id as
        // addHandout.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", jieId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.removekaodianCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("取消讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int code = json.getInt("state");
                    // Only a success switches the bottom bar to the uncollected state: isMaster
                    // becomes 0, the label becomes 收藏 and the uncollected icon is set.
                    if (code == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KaoDianMianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                                isMaster = 0;
                                tvXueXi.setText("收藏");
                                ivXueXiIcon.setBackgroundResource(R.mipmap.shoucang_wei);
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KaoDianMianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

    /*
     *
     * Dialog弹窗
     * */
    private void initDialog() {
        // Builds a centered dialog from the same mulu_dialog layout the popup uses, and wires its
        // close button to dismiss it. Nothing here shows the dialog, so show() has to be called
        // separately.
        dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.mulu_dialog);
        ImageView llShared = (ImageView) dialog.findViewById(R.id.iv_close);
        llShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView view1 = (TextView) dialog.findViewById(R.id.tv_zhangjie_num);
        RecyclerView view2 = (RecyclerView) dialog.findViewById(R.id.recy_mulu);

        Window dialogWindow = dialog.getWindow();
        // Reads the window's current attributes and writes them back after setting the gravity, so
        // size and the other attributes stay as they were.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Only the close button of the popup content gets behaviour. It restores the bottom bar and
     * full opacity, then dismisses the popup held in window.
     */
    private void initGridView(View contentView) {
        TextView view1 = (TextView) contentView.findViewById(R.id.tv_zhangjie_num);
        RecyclerView view2 = (RecyclerView) contentView.findViewById(R.id.recy_mulu);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    /*
     *
     * 获取考点免费数据
     * */
    private void getKaoDianMian() {
        // Posts the book id and the user id, which defaults to 0, to fetch the free pages.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookId", id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getexaminationWhetherFree, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("免费讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int code = json.getInt("state");
                    if (code == 200) {
                        // listKao is replaced on the callback before the UI Runnable is posted, so
                        // the Runnable copies from the newly parsed list.
                        KaoMianBean jiangyiBean = GsonUtil.GsonToBean(res, KaoMianBean.class);
                        listKao = jiangyiBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listKaoDian.clear();
                                // Caps the free preview at ten pages. If the server returns 25
                                // items, 10 are shown, and the other 15 only appear after the
                                // share unlock copies all of listKao. A reload after the share
                                // (a mastery change) keeps them all.
                                if (listKao.size()>10 && !(boolean) spHelper.getSharedPreference(Key.fenxiang, false)){
                                    for (int i = 0; i <10; i++) {
                                        listKaoDian.add(listKao.get(i));
                                    }

                                }else {
                                    for (int i = 0; i <listKao.size(); i++) {
                                        listKaoDian.add(listKao.get(i));
                                    }
                                }
                                adapterReadBook.setDataList(listKaoDian);
                                adapterReadBook.notifyDataSetChanged();
                                // The no-free-pages toast checks listKao, the server list, not the
                                // capped listKaoDian.
                                if (listKao.size()<1){
                                    Toast.makeText(KaoDianMianActivity.this,"暂无免费考点",Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    } else {
                        // A non-200 state leaves both lists as they were and only shows the
                        // server's message.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KaoDianMianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * A KaoDianZhangwo event refetches the pages. The null check skips the refetch until initData
     * has created the adapter, which the fetch callback writes into.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(KaoDianZhangwo kaoDianZhangwo) {
        if (adapterReadBook != null) {
            getKaoDianMian();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder finishOrder) {
        finish();

    }

    /*
     *
     * 点击进入考点记录
     * */
    private void add() {

        // Posts the book id with page and size both set to 1 to the learning-record endpoint, with
        // the user id defaulting to 1. A success changes nothing on screen, and any other state
        // shows the server's message.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("pageNumber", "1");
        hashMap.put("sizeNumber", "1");
        NetUtils.getInstance().postDataAsynToNet(Urls.addKaoDianLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int code = json.getInt("state");
                    if (code == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KaoDianMianActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
    public void onDestroy() {
        super.onDestroy();
    }
}
