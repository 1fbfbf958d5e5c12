/*
 * Shows the user's not-yet-mastered exam points as a horizontal list, one point per screen, loaded
 * from the server ten at a time. initData builds the snapping list and requests the first page.
 * getKaodian fetches a page and either replaces or extends listKaoDian on the UI thread.
 * dispatchTouchEvent watches horizontal swipes at the ends of the list and requests the next or
 * previous page. The scroll listener keeps adapterNowPos and jieId on the visible point, and the
 * record, collection and error-report actions send those values. pagerNum, loadedPager and mCount
 * are shared by the touch handler and the network callbacks.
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

import com.zendabex.android.tuohui_android.EventBean.KaoDianZhangwo;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.adapter.WeiKaoDiandapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ContentMulu;
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.bean.WeiZhangWeoBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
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

public class WeiZHangWoKaoDianActivity extends BaseActivity {

    @BindView(R.id.recy_yuedu)
    HorizonSlideRecycleView recyYueDu;
    @BindView(R.id.ll_dibu_sel)
    LinearLayout llDibuSel;

    /**
     * Built over listKaoDian itself; every load changes that list and passes it back through
     * setDataList before notifying.
     */
    private WeiKaoDiandapter adapterReadBook;
    ArrayList<String> listData = new ArrayList<String>();
    private String id;
    private String bookName;
    private int isMaster;
    private int jieId;

    private List<ContentMulu.DataBean.MenusBean> beanlist = new ArrayList<>();
    private PopupWindow window;
    /**
     * Touch-down and latest-move coordinates of the current gesture, compared on ACTION_UP; the
     * scroll listener sets all four back to zero.
     */
    private float mPosX = 0;
    private float mPosY = 0;
    private float mCurPosX = 0;
    private float mCurPosY = 0;
    private ReadTishiDialog tishiDialog;
    private int sizeNum;
    /**
     * Page of ten points last requested. The swipe handler changes it before a request, a
     * successful reply overwrites it with the server's page, and a network failure restores it
     * from loadedPager.
     */
    private int pagerNum = 1;
    private List<WeiZhangWeoBean.DataBeanX.DataBean> listKaoDian = new ArrayList<>();
    private SPHelper spHelper;
    /**
     * Last id handed to getKaodian, reused by every later reload; getKaodian stores it but does
     * not put it in the request.
     */
    private String chushiid;
    /**
     * Index in listKaoDian of the first visible item, counted across every page appended so far.
     */
    private int adapterNowPos;
    /**
     * Total number of points reported by the server; pagerNum * 10 >= mCount means no further page
     * exists.
     */
    private int mCount;
    /**
     * Page of the last successful load, used to undo a swipe's change to pagerNum when the request
     * fails.
     */
    private int loadedPager = 1;
    @BindView(R.id.iv_xuexi_jilu)
    ImageView ivXueXiIcon;
    @BindView(R.id.tv_xuexi_jilu)
    TextView tvXueXi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yue_du_book;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");

         /*给标题栏赋值其他属性*/
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("未掌握考点");

        ivXueXiIcon.setBackgroundResource(R.mipmap.xuexijilu_icon);
        tvXueXi.setText("学习记录");

        // MATCH_PARENT width makes each item fill the screen, so one point is one page; vertical
        // scrolling is refused so only horizontal movement scrolls the list.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView
                        .LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyYueDu.setLayoutManager(llCengci);
        recyYueDu.setItemViewCacheSize(1);
        adapterReadBook = new WeiKaoDiandapter(this, listKaoDian, "1");
        recyYueDu.setAdapter(adapterReadBook);
        // Snaps to a single item after each fling, so the first visible position is the point on
        // screen.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyYueDu);

        adapterReadBook.notifyDataSetChanged();
        // The hint dialog appears only while the stored flag is false, and the flag is written
        // straight away so later visits skip it.
        Boolean firstRead = (Boolean) spHelper.getSharedPreference(Key.firstRead, false);
        if (firstRead == false) {
            tishiDialog = new ReadTishiDialog(WeiZHangWoKaoDianActivity.this, R.style.MyDialogStyle);
            tishiDialog.show();
            spHelper.put(Key.firstRead, true);
        }
        recyYueDu.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The size check keeps get(adapterNowPos) from running on an empty list; an empty
                // list shows the toast on each scroll callback instead.
                if (listKaoDian.size() > 0) {
                    LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                    adapterNowPos = l.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition1 = l.getItemCount();
                    Log.e("jieId", jieId + "****" + jieId);
                    mPosX = 0;
                    mPosY = 0;
                    mCurPosX = 0;
                    mCurPosY = 0;
                    // jieId follows the visible point and is the id sent by add, addHandout and
                    // removeHandout.
                    jieId = listKaoDian.get(adapterNowPos).getId();
                } else {
                    Toast.makeText(WeiZHangWoKaoDianActivity.this, "已全部掌握", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recyYueDu.requestFocus();
        // pagerNum is still 1 here, so the reply replaces the list.
        getKaodian(id, sizeNum);
    }

    @OnClick({R.id.tvRight, R.id.ll_jiucuo_jilu, R.id.ll_xuexi_jilu})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.ll_jiucuo_jilu:
                // The guard avoids indexing an empty list. The visible point's id travels as the
                // Intent type string, and titleType "1" travels in a Bundle under the extra
                // "bundle".
                if (listKaoDian.size() > 0) {
                    Intent intent1 = new Intent(this, JiuCuoActivity.class);
                    intent1.setType(listKaoDian.get(adapterNowPos).getId() + "");
                    Bundle bundle = new Bundle();
                    bundle.putString("titleType", "1");
                    intent1.putExtra("bundle", bundle);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_xuexi_jilu:
                Intent intent2 = new Intent(this, XueXijiluActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Posts a chapter id with a limit of 30 on page 1. On state 200 it replaces the list field
     * with the reply's menus, assigning it inside the callback without switching to the UI thread.
     * The posion argument is ignored.
     */
    private void getMuLu(String zhangid, int posion) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("chapterId", zhangid + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("limit", "30");
        hashMap.put("page", "1");
        NetUtils.getInstance().postDataAsynToNet(Urls.getZhangContent, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {

                    Log.e("ssss讲义数据", res + "");
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int statu = json.getInt("state");
                    // Only state 200 is parsed; other states, malformed JSON and network failures
                    // are dropped silently.
                    if (statu == 200) {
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

    private List<JieListBean.DataBeanX.MenusBean> list = new ArrayList<>();

    /**
     * 加入收藏
     */

    private void addHandout() {
        // Sends the visible point's id with the stored user id, which defaults to 0 here, while
        // the loaders default to 1.
        HashMap<String, String> hashMap = new HashMap<String, String>();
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
                    int statu = json.getInt("state");
                    // On success the current page is reloaded with pagerNum unchanged, so the
                    // reply replaces the list only when that page is 1 and is appended otherwise.
                    if (statu == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WeiZHangWoKaoDianActivity.this, "" + mess, Toast
                                        .LENGTH_SHORT).show();
                                getKaodian(chushiid, adapterNowPos);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WeiZHangWoKaoDianActivity.this, "" + mess, Toast
                                        .LENGTH_SHORT).show();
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
     * 取消收藏
     */
    private void removeHandout() {
        // Mirrors addHandout against the removal URL, with the same reload on state 200 and the
        // same toast of the server message otherwise.
        HashMap<String, String> hashMap = new HashMap<String, String>();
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
                    int statu = json.getInt("state");
                    if (statu == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WeiZHangWoKaoDianActivity.this, "" + mess, Toast
                                        .LENGTH_SHORT).show();
                                getKaodian(chushiid, adapterNowPos);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WeiZHangWoKaoDianActivity.this, "" + mess, Toast
                                        .LENGTH_SHORT).show();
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
        // The record request is only queued before super.onPause, so pausing does not wait for the
        // server.
        add();
        super.onPause();
    }

    /**
     * 加入记录
     */

    private void add() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", jieId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        // pagerNum is the page last requested, which may differ from the page that last loaded if
        // a request is still in flight.
        hashMap.put("pageNumber", pagerNum + "");
        // adapterNowPos already counts across every loaded page, so it is sent as the running
        // index.
        hashMap.put("sizeNumber", adapterNowPos + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.addKaoDianLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("保存学习记录", res + "");
                    JSONObject json = new JSONObject(res);
                    // The reply is parsed, but its state and message are not acted on.
                    json.getString("message");
                    json.getInt("state");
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
     * Runs at activity level, so a swipe is seen even when the list consumes it. Every path still
     * hands the event to super, so the list scrolls as usual. A swipe counts only when its
     * horizontal travel exceeds 25 px: down at x=300 and last move at x=260 gives -40, a left
     * swipe.
     */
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
                // At the last point of a multi-point list, a left swipe asks for the next page.
                // With mCount 23 and pagerNum 2, 20 < 23 loads page 3; at page 3, 30 >= 23 shows
                // the end toast instead.
                if (adapterNowPos == listKaoDian.size() - 1 && listKaoDian.size() > 1) {
                    // 在最后一项向左滑动时加载下一页
                    if ((mCurPosX - mPosX < 0) && (Math.abs(mCurPosX - mPosX) > 25)) {
                        if (pagerNum * 10 >= mCount) {
                            Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            return super.dispatchTouchEvent(event);
                        }
                        // pagerNum is raised before the request; failed() rolls it back to
                        // loadedPager.
                        pagerNum += 1;
                        getKaodian(chushiid + "", 0);
                    }
                } else if (adapterNowPos == 0 && listKaoDian.size() == 1) {
                    if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 25) {
                        if (pagerNum == 1) {
                            Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                        } else {
                            pagerNum -= 1;
                            // The reply replaces the list only if it reports page 1; otherwise the
                            // earlier page is appended after the current points.
                            getKaodian(chushiid + "", -1);
                        }
                    } else if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 25) {
                        if (pagerNum * 10 >= mCount) {
                            Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            return super.dispatchTouchEvent(event);
                        }
                        pagerNum += 1;
                        getKaodian(chushiid + "", 0);
                    }
                } else if (adapterNowPos == 0 && listKaoDian.size() > 1) {
                    if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 25) {
                        if (pagerNum != 1) {
                            // Every page loaded so far, from the first, is in the list, so its
                            // first point has no page before it and nothing is loaded again.
                            Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Opens the directory popup at full screen width and half screen height below the bottom bar,
     * hides that bar, and dims the window to half opacity until the close icon undoes all three.
     */
    private void initPop() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        int width = dm.widthPixels;

        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        int widthDip = (int) (width / density);
        int heightDip = (int) (height / density);

        View contentView = LayoutInflater.from(this).inflate(R.layout.mulu_dialog, null, false);
        // The constructor's focusable true is overridden to false before showing, so the popup
        // does not take focus.
        window = new PopupWindow(contentView, screenWidth, screenHeight / 2, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setFocusable(false);
        llDibuSel.setVisibility(View.GONE);
        window.showAsDropDown(llDibuSel,
                0, 0);
        //1.弹出PopWindow时背景变暗
        backgroundAlpha(0.5f);
        initGridView(contentView);
    }

    /**
     * lp.alpha applies to the whole activity window and takes effect only once the changed
     * attributes are written back with setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Builds a centered directory dialog whose close icon dismisses it; nothing here shows it.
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
        TextView view = dialog.findViewById(R.id.tv_zhangjie_num);
        RecyclerView view1 = dialog.findViewById(R.id.recy_mulu);


        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Wires the popup's close icon to reverse initPop: the bottom bar comes back, the window
     * returns to full opacity, and the popup is dismissed.
     */
    private void initGridView(View contentView) {
        TextView view = contentView.findViewById(R.id.tv_zhangjie_num);
        RecyclerView view1 = contentView.findViewById(R.id.recy_mulu);

        ImageView llShared = contentView.findViewById(R.id.iv_close);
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
     * Delivered on the main thread. The recyYueDu check skips the reload once the views have been
     * unbound. The reload keeps the last chapter id and starts again from page 1, which replaces
     * the list (reloading a later page would append it a second time) and drops a point that is
     * now mastered wherever it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(KaoDianZhangwo userNameBean) {
        if (recyYueDu != null) {
            //重新刷新listView
            pagerNum = 1;
            getKaodian(chushiid, adapterNowPos);
        }
    }

    /**
     * Loads one page of ten not-mastered points for the stored user (default id 1) at pagerNum. It
     * saves zhangid into chushiid for later reloads and ignores posion.
     */
    private void getKaodian(String zhangid, int posion) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("limit", "10");
        chushiid = zhangid;
        hashMap.put("page", pagerNum + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getNotMastered, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int statu = json.getInt("state");
                    if (statu == 200) {
                        WeiZhangWeoBean jiangyiBean = GsonUtil.GsonToBean(res, WeiZhangWeoBean
                                .class);
                        // The server's page and total replace the local values, and loadedPager
                        // remembers this page for rollback. For example, from page 2 a swipe sets
                        // 3, a failure restores 2, and the next swipe asks for 3 again.
                        pagerNum = jiangyiBean.getData().getPage();
                        loadedPager = pagerNum;
                        mCount = jiangyiBean.getData().getCount();
                        final List<WeiZhangWeoBean.DataBeanX.DataBean> listJ = jiangyiBean
                                .getData().getData();
                        // The list changes on the UI thread because the adapter reads the same
                        // list while drawing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 replaces everything, which is how reloads drop points
                                // that are now mastered; later pages are added after the points
                                // already shown.
                                if (pagerNum == 1) {
                                    listKaoDian.clear();
                                    listKaoDian.addAll(listJ);
                                    adapterReadBook.setDataList(listKaoDian);
                                    adapterReadBook.notifyDataSetChanged();
                                } else {
                                    listKaoDian.addAll(listJ);
                                    adapterReadBook.setDataList(listKaoDian);
                                    adapterReadBook.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        // A non-200 state shows the server's message and leaves pagerNum at the
                        // requested value, unlike the network failure path.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WeiZHangWoKaoDianActivity.this, "" + mess, Toast
                                        .LENGTH_SHORT).show();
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
                        // Undoes any page change a swipe made for this request, so the next swipe
                        // retries the same page.
                        pagerNum = loadedPager;
                        Toast.makeText(WeiZHangWoKaoDianActivity.this, "网络请求失败", Toast
                                .LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
