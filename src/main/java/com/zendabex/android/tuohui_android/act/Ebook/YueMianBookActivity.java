/*
 * Shows the free handout pages of one ebook in a horizontal list that moves one page at a time.
 * initData reads the book fields from the "ebookBundle" extra, sets up the adapter, snap helper
 * and scroll tracking, and then calls getZhangjie. getZhangjie posts the bookId and keeps the
 * whole returned list in listMia, but puts only its first entry into listMianFei, the list the
 * adapter shows. A SharedMess event, or a stored wxTemp flag seen in onResume, replaces the shown
 * list with all of listMia. dispatchTouchEvent measures each horizontal swipe against
 * adapterNowPos and, at the end of the list, answers a long swipe with a toast and an EbookDialog.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.zendabex.android.tuohui_android.adapter.ReadMianAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ContentMulu;
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.bean.MianFeiJiangYi;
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

public class YueMianBookActivity extends BaseActivity {
    @BindView(R.id.recy_yuedu)
    HorizonSlideRecycleView recyYueDu;
    @BindView(R.id.ll_dibu_sel)
    LinearLayout llDibuSel;
    private List<ContentMulu.DataBean.MenusBean> beanlist = new ArrayList<>();
    /**
     * Backing list handed to ReadMianAdapter: it starts empty, holds at most one entry after the
     * first load, and is refilled with every entry of listMia after a share.
     */
    private List<MianFeiJiangYi.DataBean> listMianFei = new ArrayList<>();
    String ceshi = "<div>《高等数学证明题500例解析》是为了有效地提高学生求解高等数学证明题的效率，培养训练数学思想方法与掌握数学算理，引导学生探索证明题的基本求解思路。怎样寻找有效途径可以达到证明目的？如果题目的已知条件不变化，而证明的结论发生变化，证明的思路将发生什么变化？如果已知条件变化，而证明的结论不变，证明的思路将发生什么变化？外观形式相仿的题目，证明的思路是否相同？外观形式不同的证明题，它们的证明思路是否也不同？希望能通过这种训练，有效地提高证明题的求解能力。</div> ";
    @BindView(R.id.iv_kefu_fab)
    ImageView iv_kefu_fab;
    @BindView(R.id.iv_xuexi_jilu)
    ImageView ivXueXiIcon;
    @BindView(R.id.tv_xuexi_jilu)
    TextView tvXueXi;
    private List<JieListBean.DataBeanX.MenusBean> list = new ArrayList<>();
    private ReadMianAdapter adapterReadBook;
    /**
     * Index of the first visible page; only onScrolled updates it, so it stays 0 until the list
     * has scrolled at least once.
     */
    private int adapterNowPos;
    private String id;
    private SPHelper spHelper;
    /**
     * mPosX/mPosY hold the ACTION_DOWN point and mCurPosX/mCurPosY the latest ACTION_MOVE point;
     * ACTION_UP compares the two X values.
     */
    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;
    private PopupWindow window;
    private String bookpic;
    private ReadTishiDialog tishiDialog;
    private String bookName;
    private String bookprice;
    private int bookId;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yue_du_book;
    }

    /**
     * Whole response list from getZhangjie; the callback replaces the reference rather than adding
     * to it, so it stays empty until the request succeeds.
     */
    private List<MianFeiJiangYi.DataBean> listMia = new ArrayList<>();//进行免费后即拿到数据，显示

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, true);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvright("");
        // The intent must carry an "ebookBundle" bundle with a non-null "type", or these reads and
        // the equals checks below throw.
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        bookprice = getIntent().getBundleExtra("ebookBundle").getString("bookprice");
        bookpic = getIntent().getBundleExtra("ebookBundle").getString("bookpic");
        bookId = getIntent().getBundleExtra("ebookBundle").getInt("bookId");
        setTvTitle(bookName);
        // Types "0" and "2" show the learning-record icon and label and "1" shows the favourite
        // one; any other value keeps the layout's defaults. The same type string is passed on to
        // the adapter.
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
        // Items are made full width so each one fills the screen as a page, and vertical scrolling
        // is turned off so only horizontal swipes move the list.
        LinearLayoutManager llCengci = new LinearLayoutManager(YueMianBookActivity.this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        iv_kefu_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyYueDu.setLayoutManager(llCengci);
        recyYueDu.setItemViewCacheSize(1);
        adapterReadBook = new ReadMianAdapter(YueMianBookActivity.this, listMianFei, type);
        recyYueDu.setAdapter(adapterReadBook);
        // PagerSnapHelper settles each fling on a single item, which together with the full-width
        // items gives page-by-page reading.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyYueDu);//让RecyclerView的item 居中
        adapterReadBook.notifyDataSetChanged();
        // The reading tip is shown only while the stored flag is false, and the flag is saved
        // right after showing, so later openings skip it.
        Boolean firstRead = (Boolean) spHelper.getSharedPreference(Key.firstRead, false);//点过浏览,不再提示阅读功能
        if (!firstRead) {
            tishiDialog = new ReadTishiDialog(YueMianBookActivity.this, R.style.MyDialogStyle);
            tishiDialog.show();
            spHelper.put(Key.firstRead, true);
        }

        // Keeps adapterNowPos in step with the page on screen. Touch handling and the error-record
        // button both read this value.
        recyYueDu.setOnScrollListener(new RecyclerView.OnScrollListener() {
                                          @Override
                                          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                              super.onScrolled(recyclerView, dx, dy);

                                              LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();

                                              adapterNowPos = l.findFirstVisibleItemPosition(); // 获取第一个可见view的位置
                                              int allItems = l.getItemCount();
                                              Log.e("滑动距离", dx + "****" + dy);
                                              if (adapterNowPos == allItems - 1) {//遍历到最后一本
                                              }
                                          }
                                      }
        );
        // Called last because its callback writes to adapterReadBook, which must already exist.
        getZhangjie();


    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://计算偏移起始量
                mPosX = ev.getX();
                mPosY = ev.getY();
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                Log.e("滑动距离mPosX", mPosX + "****" + mPosY);
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = ev.getX();
                mCurPosY = ev.getY();//计算滑动结束时偏移变化量
                Log.e("滑动距离ACTION_MOVE", mCurPosX + "****" + mCurPosY);
                break;
            case MotionEvent.ACTION_UP:
                Log.e("滑动距离结果计算", mCurPosX + "****" + mPosX);
                // On the last page a long leftward swipe (negative travel) shows the end-of-book
                // toast and the dialog. A long rightward swipe shows the first-page toast only if
                // that page is also index 0. With an empty list, size minus one is -1, so this
                // branch is skipped.
                if (adapterNowPos == listMianFei.size() - 1) {
                    Log.e("滑动距离结果计算", mCurPosX + "****" + mPosX);
                    if (adapterNowPos == 0 && mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 400)) {
                        Log.e("滑动距离结果计算", "111111111");
                        Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                    } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 400)) {
                        Log.e("滑动距离结果计算", "****");
                        Toast.makeText(this, "已阅读至最后一页", Toast.LENGTH_SHORT).show();
                        // Integer.parseInt requires id to be a decimal integer string; any other
                        // value throws NumberFormatException here.
                        EbookDialog ebookDialog = new EbookDialog(this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 1, Integer.parseInt(id), "2");
                        ebookDialog.show();
                    }
                } else {
                    Log.e("滑动距离结果计算", "222222222");
                    // Reached when adapterNowPos is not the last index; each sub-branch applies
                    // the same 400 px direction test as above.
                    if (adapterNowPos == 0 && listMianFei.size() == 1) {
                        if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 400)) {
                            Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                        } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 400)) {
                            Toast.makeText(this, "已阅读至最后一页", Toast.LENGTH_SHORT).show();
                            EbookDialog ebookDialog = new EbookDialog(this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 1, Integer.parseInt(id), "2");
                            ebookDialog.show();
                        }
                    } else if (adapterNowPos == 0 && listMianFei.size() == 1) {
                        if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 400)) {
                            Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                        } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 400)) {
                            Toast.makeText(this, "已阅读至最后一页", Toast.LENGTH_SHORT).show();
                            EbookDialog ebookDialog = new EbookDialog(this, R.style.MyDialogStyle, bookName, bookprice, bookpic, 1, Integer.parseInt(id), "2");
                            ebookDialog.show();
                        }

                    }


                }

                break;
        }
        return super.dispatchTouchEvent(ev);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPage(EventFinishBack bean) {
        finish();

    }


    @OnClick({R.id.tvRight, R.id.ll_jiucuo_jilu, R.id.ll_xuexi_jilu})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.ll_jiucuo_jilu://纠错记录
                boolean youkeTemps = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemps) {
                    startAct(LoginActivity.class);
                } else if (adapterNowPos >= 0 && adapterNowPos < listMianFei.size()) {
                    Intent intent1 = new Intent(YueMianBookActivity.this, JiuCuoActivity.class);
                    // The current item's id travels in the intent's type field, not in an extra.
                    // It is opened only while adapterNowPos points at an item in listMianFei.
                    intent1.setType("" + listMianFei.get(adapterNowPos).getId());
                    Bundle bundle = new Bundle();
                    // "0" in titleType tells JiuCuoActivity the page was opened from the free
                    // reading path.
                    bundle.putString("titleType", "0");// 0 免费进入
                    intent1.putExtra("bundle", bundle);
                    startActivity(intent1);
                }

                break;
            case R.id.ll_xuexi_jilu://学习记录
                boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    startAct(LoginActivity.class);
                } else {
                    Intent intent2 = new Intent(YueMianBookActivity.this, XueXijiluActivity.class);
                    startActivity(intent2);
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(SharedMess userNameBean) {
        Log.e("qq分享之后", "lllllllll" + listMia.size());
        spHelper.put(Key.fenxiang, true);
        listMianFei.clear();
        listMianFei.addAll(listMia);
        adapterReadBook.setDataList(listMianFei);
        adapterReadBook.notifyDataSetChanged();


    }

    /**
     * True only between onRestart and the next onResume; onStop writes wxTemp only if it falls
     * inside that window.
     */
    private boolean FenXiangTemp = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        FenXiangTemp = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        FenXiangTemp = false;
        // Once wxTemp is stored as true, every resume rebuilds the shown list from listMia, in the
        // same way as the share event.
        boolean wxTemp = (boolean) spHelper.getSharedPreference(Key.wxTemp, false);
        if (wxTemp) {
            spHelper.put(Key.fenxiang, true);
            listMianFei.clear();
            listMianFei.addAll(listMia);
            adapterReadBook.setDataList(listMianFei);
            adapterReadBook.notifyDataSetChanged();
            Log.e("清明时间", "111111111");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (FenXiangTemp) {
            spHelper.put(Key.wxTemp, true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventWxFinsh userNameBean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
        finish();
    }


    /**
     * Posts bookId to getWhetherFree. The success callback parses on the network thread and sends
     * each UI change through runOnUiThread. A non-200 state shows the server message, a JSON error
     * is only printed, and a transport failure shows a network toast.
     */
    private void getZhangjie() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookId", id);
        //通过网络获取章节
        NetUtils.getInstance().postDataAsynToNet(Urls.getWhetherFree, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据", id + "****" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        MianFeiJiangYi jiangyiBean = GsonUtil.GsonToBean(res, MianFeiJiangYi.class);
                        // Assigned on the callback thread. The Runnable below reads listMia later
                        // on the UI thread, so it sees this new list.
                        listMia = jiangyiBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first handout is shown at first, so a response of three
                                // items adds one item; the others wait in listMia until a share.
                                if (listMia.size() > 0) {
                                    listMianFei.add(listMia.get(0));
                                }

                                adapterReadBook.setDataList(listMianFei);
                                adapterReadBook.notifyDataSetChanged();
                                if (listMia.size() < 1) {
                                    Toast.makeText(YueMianBookActivity.this, "暂无免费讲义", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueMianBookActivity.this, mess + "", Toast.LENGTH_SHORT).show();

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
                        Toast.makeText(YueMianBookActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }


    private void add() {
        // Posts this book's id, the stored user id and fixed paging values of "1" to
        // addLearningRecords. On success it does nothing, on a non-200 state it shows the server
        // message, and a transport failure is ignored.
        HashMap hashMap = new HashMap<>();
        hashMap.put("id", "" + id);
        // Falls back to 1 when no user id is stored.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("pageNumber", "1");
        hashMap.put("sizeNumber", "1");

        //添加学习记录
        NetUtils.getInstance().postDataAsynToNet(Urls.addLearningRecords, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueMianBookActivity.this, mess + "", Toast.LENGTH_SHORT).show();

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
