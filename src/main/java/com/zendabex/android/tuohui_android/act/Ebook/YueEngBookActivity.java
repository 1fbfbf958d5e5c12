/*
 * Runs a horizontally paging reader for one of three English content kinds, chosen by the type
 * string in the launch bundle: "2", "3" and "4" each fetch from their own endpoint, fill their own
 * list and call their own adapter setter. Pages of ten items come from the server by id and page
 * number. The server's count and page fields set count and pagerNum, which the touch handler
 * compares to decide whether a long left or right swipe at the list's last or first item loads the
 * next or previous page. The scroll listener keeps adapterNowPos on the item being shown. That
 * index picks the item for the error-report screen and for the learning record posted in onPause,
 * and a failed page fetch puts pagerNum back to loadedPager.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.EventBean.ZhangJieShuaXin;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.ReadWordAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.DanCiBean;
import com.zendabex.android.tuohui_android.bean.DuanyBean;
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.bean.WenZhangBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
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
 * dispatchTouchEvent, clickview and onPause all call type.equals, so they rely on initData having
 * read type from the launch bundle first.
 */
public class YueEngBookActivity extends BaseActivity {
    @BindView(R.id.recy_yuedu)
    HorizonSlideRecycleView recyYueDu;
    @BindView(R.id.iv_kefu_fab)
    ImageView iv_kefu_fab;
    private String type;   //0-学习记录，1-收藏，2-英语单词，3-英语短语，4-英语文章
    private String id;
    private SPHelper spHelper;
    private String bookname;   //书籍名称
    private String chushiid;   //当前加载的id
    private ReadWordAdapter adapterReadBook;
    private ReadTishiDialog tishiDialog;
    /**
     * X where the current touch went down; the swipe distance is mCurPosX minus this, negative for
     * a leftward swipe.
     */
    private float mPosX;
    /**
     * Last X seen during ACTION_MOVE, reset to mPosX on ACTION_DOWN so a tap without movement
     * measures a distance of zero.
     */
    private float mCurPosX;
    /**
     * Last Y seen during ACTION_MOVE; it is only logged and plays no part in the swipe decision.
     */
    private float mCurPosY;
    private LoadingDialog loadingdialog;
    /**
     * One list per content kind; a successful, non-empty page fetch clears its list and refills it
     * in place, so each list holds one page of results.
     */
    ArrayList<DanCiBean.DataBeanX.DataBean> listData = new ArrayList<>();
    ArrayList<DuanyBean.DataBeanX.DataBean> listDuanDta = new ArrayList<>();
    ArrayList<WenZhangBean.DataBeanX.DataBean> listWenZhang = new ArrayList<>();
    /**
     * Total reported by the last successful fetch. While it is zero, the error-report button shows
     * the empty-content toast, and pagerNum * 10 >= count holds for any non-negative pagerNum.
     */
    private int count = 0;
    /**
     * Adapter position of the first visible item, updated on every scroll; it indexes the current
     * list in clickview and in the add methods.
     */
    private int adapterNowPos;
    private int page = 1;
    /**
     * Page to request; starts from the launch bundle, is moved by one before a swipe-triggered
     * fetch, and is overwritten by the page the server returns. A value of 0 is sent as page 1.
     */
    private int pagerNum = 0;
    /**
     * Last page the server actually returned (the launch page at first), copied back into pagerNum
     * when a fetch fails.
     */
    private int loadedPager;
    /**
     * Item position from the launch bundle that the first fetch scrolls to once its page arrives.
     */
    private int sizeNum = 0;
    /**
     * Size of the current content list, recomputed on each ACTION_UP before the edge checks.
     */
    private int listTemp = 0;
    /**
     * Menu entries, replaced as a whole by getMuLu on a successful response.
     */
    private List<JieListBean.DataBeanX.MenusBean> list = new ArrayList<>();


    @BindView(R.id.ll_dibu_sel)
    LinearLayout llDibuSel;
    @BindView(R.id.tv_xuexi_jilu)
    TextView tvXueXi;
    @BindView(R.id.iv_xuexi_jilu)
    ImageView ivXueXiIcon;
    private PopupWindow window;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yue_du_book;
    }

    /**
     * Reads the launch values, sets up the title bar and bottom label, builds the snapping
     * horizontal list, shows the first-time tip once, and starts the first fetch for types "2",
     * "3" and "4".
     */
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        //接收eventbus发送来的消息
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvright("目录");

        // getBundleExtra is called again for each key; the bundle and these keys must be present,
        // since type is dereferenced below and parseInt throws on a null or non-numeric string.
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        id = getIntent().getBundleExtra("ebookBundle").getString("id");
        bookname = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        sizeNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("sizeNum"));
        pagerNum = Integer.parseInt(getIntent().getBundleExtra("ebookBundle").getString("pagerNum"));
        // Starting loadedPager at the launch page means a failed first fetch leaves pagerNum where
        // it started.
        loadedPager = pagerNum;
        // Types "0" and "2" get the same icon and text, and "1" gets the other. Any other type
        // keeps the layout's own icon and text.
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
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });

        // Overriding generateDefaultLayoutParams makes each item span the full width, so one item
        // fills the screen and the snap helper settles on whole items.
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyYueDu.setLayoutManager(llCengci);
        // Keeps one detached item view cached for reuse without rebinding.
        recyYueDu.setItemViewCacheSize(1);
        // The adapter receives all three lists plus type; the fetch methods later hand the
        // refilled list to it again through the matching setter.
        adapterReadBook = new ReadWordAdapter(this, listData, listDuanDta, listWenZhang, type);
        recyYueDu.setAdapter(adapterReadBook);

        // Snaps every drag or fling to a whole item, so a settled list shows exactly one item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyYueDu);
        adapterReadBook.notifyDataSetChanged();

        // The preference defaults to false, so the tip dialog shows on the first open under this
        // preferences file, and the stored true suppresses it afterwards.
        Boolean firstRead = (Boolean) spHelper.getSharedPreference(Key.firstRead, false);

        if (firstRead == false) {
            tishiDialog = new ReadTishiDialog(this, R.style.MyDialogStyle);
            tishiDialog.show();
            spHelper.put(Key.firstRead, true);
        }

        // sizeNum is passed as the scroll target, so the first page opens at that item; types "0"
        // and "1" start no fetch here.
        if (type.equals("2")) {
            getChapter(id, sizeNum);
            setTvTitle("英语单词");
        } else if (type.equals("3")) {
            setTvTitle("英语短语");
            getEngDuanYu(id, sizeNum);
        } else if (type.equals("4")) {
            setTvTitle("英语文章");
            getEngWenZhang(id, sizeNum);
        }

        // The loading dialog is created after the first fetch has started; the callbacks dismiss
        // it only when it exists and is showing.
        loadingDialog();
        // setOnScrollListener sets the single scroll listener rather than adding one to a list.
        recyYueDu.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Updated on every scroll step, including partial moves before snapping, so it
                // names the first item with any part still on screen.
                adapterNowPos = layoutManager.findFirstVisibleItemPosition();

                layoutManager.getItemCount();//取得RecyclerView中的item条目数
            }
        });

        adapterReadBook.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The translation button's listener is attached only after its item has been
                // clicked. A tap on it then stores that position in the adapter and redraws all
                // items.
                TextView btnFanyi = (TextView) view.findViewById(R.id.tv_xianshifanyi);
                if (null != btnFanyi) {
                    btnFanyi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapterReadBook.setPosion(position);
                            adapterReadBook.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    /**
     * Watches horizontal swipes at the activity level, before child views see the event, and turns
     * a swipe longer than 400 pixels at an edge of the page into a fetch of the neighbouring page.
     * Example: down at x=900 and last move at x=300 give 300-900 = -600, a leftward swipe of 600 >
     * 400, which on the last item asks for the next page. The event is always passed on to super,
     * so the list still scrolls and snaps.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = ev.getX();
                mCurPosX = mPosX;
                break;
            case MotionEvent.ACTION_UP:
                Log.e("滑动距离ACTION_UP", mCurPosX + "****" + mCurPosY);
                Log.e("pagerNum", pagerNum + "****" + count);

                // Three checks per type: the last item of a multi-item list takes a left swipe to
                // the next page; a single-item list takes either direction; the first item of a
                // multi-item list takes a right swipe to the previous page. The single-item case
                // stands alone because the first check needs listTemp > 1.
                if (type.equals("2")) {
                    listTemp = listData.size();
                    if (adapterNowPos == listTemp - 1 && listTemp > 1) {
                        if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            // The end is reached when pages times ten covers the total. Example:
                            // count 25 and pagerNum 3 give 30 >= 25, so the toast shows; with
                            // pagerNum 2, 20 < 25, so pagerNum becomes 3 and page 3 is requested
                            // with scroll target 0.
                            if (pagerNum * 10 >= count) {
                                Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum++;
                                getChapter(chushiid + "", 0);
                            }
                        }
                    }
                    if (adapterNowPos == 0 && listTemp == 1) {
                        if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            // Page 1 has no page before it; otherwise the earlier page is
                            // requested with -1, so the list opens on that page's last item.
                            if (pagerNum == 1) {
                                Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum--;
                                getChapter(chushiid + "", -1);
                            }
                        } else if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum * 10 >= count) {
                                Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum++;
                                getChapter(chushiid + "", 0);
                            }
                        }
                    }

                    if (adapterNowPos == 0 && listTemp > 1) {
                        if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum == 1) {
                                Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum--;
                                getChapter(chushiid + "", -1);
                            }
                        }
                    }
                } else if (type.equals("3")) {
                    // Same three edge checks as for type "2", applied to the phrase list and its
                    // fetch method.
                    listTemp = listDuanDta.size();
                    if (adapterNowPos == listTemp - 1 && listTemp > 1) {
                        if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum * 10 >= count) {
                                Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum++;
                                getEngDuanYu(chushiid + "", 0);
                            }
                        }
                    }

                    if (adapterNowPos == 0 && listTemp == 1) {
                        if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum == 1) {
                                Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum--;
                                getEngDuanYu(chushiid + "", -1);
                            }
                        } else if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum * 10 >= count) {
                                Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum++;
                                getEngDuanYu(chushiid + "", 0);
                            }
                        }
                    }

                    if (adapterNowPos == 0 && listTemp > 1) {
                        if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum == 1) {
                                Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum--;
                                getEngDuanYu(chushiid + "", -1);
                            }
                        }
                    }
                } else if (type.equals("4")) {
                    // Same three edge checks again, applied to the article list and its fetch
                    // method.
                    listTemp = listWenZhang.size();
                    if (adapterNowPos == listTemp - 1 && listTemp > 1) {
                        if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum * 10 >= count) {
                                Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum++;
                                getEngWenZhang(chushiid + "", 0);
                            }
                        }
                    }

                    if (adapterNowPos == 0 && listTemp == 1) {
                        if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum == 1) {
                                Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum--;
                                getEngWenZhang(chushiid + "", -1);
                            }
                        } else if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum * 10 >= count) {
                                Toast.makeText(this, "已阅读至最后一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum++;
                                getEngWenZhang(chushiid + "", 0);
                            }
                        }
                    }

                    if (adapterNowPos == 0 && listTemp > 1) {
                        if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 400) {
                            if (pagerNum == 1) {
                                Toast.makeText(this, "当前已是第一章", Toast.LENGTH_SHORT).show();
                            } else {
                                pagerNum--;
                                getEngWenZhang(chushiid + "", -1);
                            }
                        }
                    }
                }

                break;
            // Only the latest X and Y are kept, so the distance uses the last move position, not
            // the lift-off point.
            case MotionEvent.ACTION_MOVE:
                mCurPosX = ev.getX();
                mCurPosY = ev.getY();
                Log.e("滑动距离ACTION_MOVE", mCurPosX + "****" + mCurPosY);
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * ll_jiucuo_jilu opens the error-report screen for the item on screen, and ll_xuexi_jilu opens
     * the learning-record screen.
     */
    @OnClick({R.id.ll_jiucuo_jilu, R.id.ll_xuexi_jilu, R.id.ll_shoucang})
    public void clickview(View v) {
        switch (v.getId()) {
            case R.id.ll_jiucuo_jilu:
                // count > 0 means a fetch succeeded with a non-zero total; the current list is
                // then indexed by adapterNowPos.
                if (count > 0) {
                    if (type.equals("2")) {
                        //当前传列表中的id
                        Intent intentJiu = new Intent(this, JiuCuoActivity.class);
                        // The item id travels as the Intent's type string and the content kind as
                        // titleType in the Bundle under "bundle", so the receiving screen must
                        // read them from there.
                        intentJiu.setType(listData.get(adapterNowPos).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "2");
                        intentJiu.putExtra("bundle", bundle);
                        startActivity(intentJiu);
                    } else if (type.equals("3")) {
                        Intent intentJiu = new Intent(this, JiuCuoActivity.class);
                        intentJiu.setType(listDuanDta.get(adapterNowPos).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "3");
                        intentJiu.putExtra("bundle", bundle);
                        startActivity(intentJiu);
                    } else if (type.equals("4")) {
                        Intent intentJiu = new Intent(this, JiuCuoActivity.class);
                        intentJiu.setType(listWenZhang.get(adapterNowPos).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("titleType", "4");
                        intentJiu.putExtra("bundle", bundle);
                        startActivity(intentJiu);
                    }
                } else {
                    Toast.makeText(this, "暂无内容", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_xuexi_jilu:
                Intent intent = new Intent(this, XueXijiluActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean bus) {

    }

    //获取单词分页数据
    private void getChapter(String zhangid, int pos) {
        // Requests one page of ten word items for zhangid and replaces listData with it. pos
        // chooses where the list lands: -1 scrolls to the last item, and any other value is the
        // index to show (0 when paging forward, sizeNum on the first load). pagerNum must already
        // hold the page wanted.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + zhangid);
        map.put("limit", "10");
        // chushiid keeps the id so swipe-triggered fetches ask for the same id with another page.
        chushiid = zhangid;
        if (pagerNum == 0) {
            map.put("page", "1");
        } else {
            map.put("page", "" + pagerNum);
        }
        NetUtils.getInstance().postDataAsynToNet(Urls.getWord, map, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read once; a JSON error after this is only printed, leaving the
                // lists, count and pagerNum as they were.
                final String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    // Any state other than 200 shows the server's message in a toast and leaves
                    // the lists untouched.
                    if (json.getInt("state") == 200) {
                        DanCiBean jiangyiBean = GsonUtil.GsonToBean(res, DanCiBean.class);
                        // The server's count is what dispatchTouchEvent compares against pagerNum
                        // * 10.
                        count = jiangyiBean.getData().getCount();
                        final List<DanCiBean.DataBeanX.DataBean> list = jiangyiBean.getData().getData();
                        // The server's page number replaces the local one, so the local increment
                        // or decrement before the call only picks which page to request. A failed
                        // request puts back loadedPager, the last page the server returned.
                        pagerNum = jiangyiBean.getData().getPage();
                        loadedPager = pagerNum;
                        // List, adapter and scroll changes run inside runOnUiThread because views
                        // may only be changed on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty page keeps the previous items and only redraws; the
                                // loading dialog is still dismissed below.
                                if (list.size() > 0) {
                                    listData.clear();
                                    listData.addAll(list);
                                    adapterReadBook.setDataList(listData);
                                    // Example: paging back from page 3 to a full page 2 scrolls to
                                    // index 9, the item just before the first item of page 3.
                                    if (pos == -1) {
                                        //前一张网络数据返回结束再设置
                                        recyYueDu.scrollToPosition(listData.size() - 1);
                                        Log.e("翻页设置", "***往前翻页");
                                        adapterReadBook.notifyDataSetChanged();
                                    } else {
                                        // Forward paging passes 0, so the new page opens on its
                                        // first item; the first load passes sizeNum.
                                        recyYueDu.scrollToPosition(pos);
                                        //后一张网络数据返回结束再设置
                                        Log.e("翻页设置", "***往后翻页");
                                    }
                                    adapterReadBook.notifyDataSetChanged();
                                } else {
                                    if (pos != -1) {
                                        Log.e("翻页设置", "***往后翻页");
                                    }
                                    adapterReadBook.notifyDataSetChanged();
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                adapterReadBook.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueEngBookActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A network failure restores the last page the server returned and shows a toast.
                loadFailed();
            }
        });
    }

    /**
     * Same paging flow as getChapter, against the phrase endpoint, with listDuanDta and
     * setDuanYuDataList.
     */
    private void getEngDuanYu(String zhangid, int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + zhangid);
        map.put("limit", "10");
        chushiid = zhangid;
        if (pagerNum == 0) {
            map.put("page", "1");
        } else {
            map.put("page", "" + pagerNum);
        }
        Log.e("短语讲义数据", "" + pagerNum);
        NetUtils.getInstance().postDataAsynToNet(Urls.getPhrase, map, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("短语讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        DuanyBean jiangyiBean = GsonUtil.GsonToBean(res, DuanyBean.class);
                        count = jiangyiBean.getData().getCount();
                        final List<DuanyBean.DataBeanX.DataBean> list = jiangyiBean.getData().getData();
                        pagerNum = jiangyiBean.getData().getPage();
                        loadedPager = pagerNum;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (list.size() > 0) {
                                    listDuanDta.clear();
                                    listDuanDta.addAll(list);
                                    adapterReadBook.setDuanYuDataList(listDuanDta);
                                    if (pos == -1) {
                                        //前一张网络数据返回结束再设置
                                        recyYueDu.scrollToPosition(listDuanDta.size() - 1);
                                        Log.e("翻页设置", "***往前翻页");
                                        adapterReadBook.notifyDataSetChanged();
                                    } else {
                                        recyYueDu.scrollToPosition(pos);
                                        //后一张网络数据返回结束再设置
                                        Log.e("翻页设置", "***往后翻页");
                                    }
                                    adapterReadBook.notifyDataSetChanged();
                                } else {
                                    adapterReadBook.notifyDataSetChanged();
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                adapterReadBook.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueEngBookActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                loadFailed();
            }
        });
    }

    /**
     * Same paging flow for articles, with listWenZhang and setWenzhangList.
     */
    private void getEngWenZhang(String zhangid, int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + zhangid);
        map.put("limit", "10");
        chushiid = zhangid;
        Log.e("短语讲义数据", chushiid + "*****" + pagerNum);

        if (pagerNum == 0) {
            map.put("page", "1");
        } else {
            map.put("page", "" + pagerNum);
        }
        NetUtils.getInstance().postDataAsynToNet(Urls.getArticle, map, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("短语讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        WenZhangBean jiangyiBean = GsonUtil.GsonToBean(res, WenZhangBean.class);
                        count = jiangyiBean.getData().getCount();
                        final List<WenZhangBean.DataBeanX.DataBean> lists = jiangyiBean.getData().getData();
                        pagerNum = jiangyiBean.getData().getPage();
                        loadedPager = pagerNum;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (lists.size() > 0) {
                                    listWenZhang.clear();
                                    listWenZhang.addAll(lists);
                                    adapterReadBook.setWenzhangList(listWenZhang);
                                    if (pos == -1) {
                                        //前一张网络数据返回结束再设置
                                        recyYueDu.scrollToPosition(listWenZhang.size() - 1);
                                        Log.e("翻页设置", "***往前翻页");
                                        adapterReadBook.notifyDataSetChanged();
                                    } else {
                                        recyYueDu.scrollToPosition(pos);
                                        //后一张网络数据返回结束再设置
                                        Log.e("翻页设置", "***往后翻页");
                                    }
                                    adapterReadBook.notifyDataSetChanged();
                                } else {
                                    adapterReadBook.notifyDataSetChanged();
                                }
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                adapterReadBook.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(YueEngBookActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                loadFailed();
            }
        });
    }

    //网络请求提示框
    private void loadingDialog() {
        // Any exception from the LoadingDialog constructor is swallowed and leaves loadingdialog
        // null, which the fetch callbacks check before dismissing.
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception exception) {

        }
    }

    //获取该书目录
    private void getMuLu(String zhangid, int pos) {
        // Fetches up to 30 menu entries from page 1 for the chapter id and stores them in list on
        // success. A failed request or a non-200 state changes nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("chapterId", "" + zhangid);
        // Sends the stored user id, or 1 when none is stored.
        map.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        map.put("limit", "30");
        map.put("page", "1");
        NetUtils.getInstance().postDataAsynToNet(Urls.getZhangContent, map, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("ssss讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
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

    /**
     * A failed page load puts back loadedPager, the last page the server returned, and says so.
     */
    private void loadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: on page 3, a left swipe sets pagerNum to 4; if that request fails,
                // pagerNum returns to 3, so the next swipe asks for page 4 again.
                pagerNum = loadedPager;
                Toast.makeText(YueEngBookActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //添加学习记录单词
    private void addDanCi() {
        // Records the word on screen as learned by sending its id, the user id (1 if none is
        // stored), pagerNum and its index within the page. Callers must make sure listData is not
        // empty, as onPause does. A success posts ZhangJieShuaXin so subscribers can refresh;
        // failures are ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", listData.get(adapterNowPos).getId() + "");
        map.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        map.put("pageNumber", "" + pagerNum);
        // The index within a page of ten is adapterNowPos % 10; for example, position 7 sends 7.
        map.put("sizeNumber", "" + (adapterNowPos % 10));
        NetUtils.getInstance().postDataAsynToNet(Urls.wordLearning, map, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("保存学习记录", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        EventBus.getDefault().post(new ZhangJieShuaXin());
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

    //添加学习记录短语
    private void addDuanYu() {
        // Same record flow for the phrase on screen, against the phrase-learning endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", listDuanDta.get(adapterNowPos).getId() + "");
        map.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        map.put("pageNumber", "" + pagerNum);
        map.put("sizeNumber", "" + (adapterNowPos % 10));
        NetUtils.getInstance().postDataAsynToNet(Urls.phraseLearning, map, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("保存学习记录", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        EventBus.getDefault().post(new ZhangJieShuaXin());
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

    //添加学习记录文章
    private void addWenZhang() {
        // Same record flow for the article on screen, against the article-learning endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", listWenZhang.get(adapterNowPos).getId() + "");
        map.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        map.put("pageNumber", "" + pagerNum);
        map.put("sizeNumber", "" + (adapterNowPos % 10));
        Log.e("保存学习mmmm", "" + adapterNowPos);
        NetUtils.getInstance().postDataAsynToNet(Urls.articleLearning, map, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("保存学习记录", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        EventBus.getDefault().post(new ZhangJieShuaXin());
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
     * Before pausing, posts a learning record for the item on screen, only for types "2" to "4"
     * and only when that list has items, because the add methods index it with adapterNowPos. The
     * post is asynchronous, so pausing does not wait for it.
     */
    @Override
    protected void onPause() {
        //保存学习记录请求
        if (type.equals("2")) {
            if (listData.size() > 0) {
                addDanCi();
            }
        } else if (type.equals("3")) {
            if (listDuanDta.size() > 0) {
                addDuanYu();
            }
        } else if (type.equals("4")) {
            if (listWenZhang.size() > 0) {
                addWenZhang();
            }
        }
        super.onPause();
    }
}
