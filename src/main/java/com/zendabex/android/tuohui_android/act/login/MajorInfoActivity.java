/*
 * Lets the user pick a province and then a major offered there, from two server lists, and reports
 * the pick through EventBus before the screen closes. initData sets up both lists and calls
 * getShengfen to load the provinces. That call's success handler selects the first province and
 * calls getkecheng to load its majors for education id "1". Tapping a province or one of the two
 * education tabs resets page to 1 and reloads, and scrolling to the end of the major list requests
 * the next page of 30. The fields page, mcounts, cityId, cityIName and xueliTemp hold the current
 * query, which the click handlers, the scroll listener and the network callbacks share. All list
 * and dialog changes made from the callbacks are posted to the UI thread.
 */
package com.zendabex.android.tuohui_android.act.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.EventZhuanYe;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.CityAdapter;
import com.zendabex.android.tuohui_android.adapter.CollectAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.CityAndTel;
import com.zendabex.android.tuohui_android.bean.ZhuanYeData;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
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

public class MajorInfoActivity extends BaseActivity {
    @BindView(R.id.tv_benke)
    TextView tvBenKe;
    @BindView(R.id.line_benke)
    View lineBenKe;
    @BindView(R.id.line_zhuanke)
    View lineZhuanKe;
    @BindView(R.id.tv_zhuanke)
    TextView tvZhuanKe;
    @BindView(R.id.zhuanke)
    LinearLayout llZhuanKe;
    @BindView(R.id.benke)
    LinearLayout llBenKe;
    @BindView(R.id.recy_city)
    RecyclerView recyCity;
    @BindView(R.id.recy_zhuanye)
    RecyclerView recyZhuanYe;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFu;
    @BindView(R.id.viewLeft)
    View viewleft;

    ArrayList<String> listData = new ArrayList<>();
    private CityAdapter adapterCity;
    private CollectAdapter adapter;
    /**
     * getShengfen replaces this reference with the server's list, so the city adapter has to be
     * handed the new list at that point.
     */
    private List<CityAndTel.DataBean> listCity = new ArrayList<>();
    /**
     * The 1-based page of majors last requested. It is reset to 1 on every province or tab change,
     * raised by the scroll listener, and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * The total number of majors the server reports for the current query. With 30 per page, page
     * * 30 >= mcounts means the last page is already loaded.
     */
    private int mcounts = 0;
    /**
     * The list behind CollectAdapter. A page 1 response clears it, and later pages are appended to
     * it.
     */
    private List<ZhuanYeData.DataBeanX.DataBean> listZhuanYe = new ArrayList<>();
    /**
     * When this is "1", an item click does not save the chosen label and id to preferences.
     */
    private String fromType;
    private String zhuanyeName;
    private SPHelper spHelper;
    private int cityId;
    private String cityName;
    private LoadingDialog loadingdialog;
    /**
     * The education id sent as educationsId and passed on in EventZhuanYe. clickView sets it to
     * "1" or "2" according to the tab.
     */
    private String xueliTemp = "1";
    /**
     * The last vertical scroll delta seen by onScrolled. A positive value means the list moved
     * toward its end.
     */
    private int mdy = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_info;
    }

    /**
     * The name of the selected province. getShengfen sets it to the first entry, and each province
     * tap updates it. It prefixes the major name saved on selection.
     */
    private String cityIName;

    @Override
    protected void initData() {
        setTiltleBarVisibility(true, true, false, false);
        // EventBus throws on a second registration of the same subscriber, so the check keeps a
        // repeated initData from failing; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        setTvTitle("选择省/专业");

        // The intent's type string replaces the field's default "1" and is sent as
        // educationalnaturesId with every major request.
        xueliXingzhiId = getIntent().getType();

        //跳转来源判断
        fromType = getIntent().getBundleExtra("bundle").getString("fromType");

        setTitleBgColor(getResources().getColor(R.color.luise));
        try {
            // The dialog opened here stays up until the province request succeeds or fails.
            loadingdialog = new LoadingDialog(this);
            if (loadingdialog != null && !loadingdialog.isShowing()) {
                loadingdialog.show();
            }


        } catch (Exception e) {

        }

        /**
         * 专业
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            // The default row params make each major row fill the list's width and wrap its own
            // height.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyZhuanYe.setLayoutManager(layoutManager);

        zhuanyeName = (String) spHelper.getSharedPreference(Key.zhuanyeName, "");
        // The adapter gets the same list instance that getkecheng later clears and fills.
        adapter = new CollectAdapter(this, listZhuanYe);
        recyZhuanYe.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // For any source other than "1", the saved label joins province and major with a
                // dash; province "A" and major "B" give "A-B".
                if (!fromType.equals("1")) {
                    spHelper.put(Key.xuanzezhuanyeName, cityIName + "-" + listZhuanYe.get(position).getName());
                    spHelper.put(Key.xuanzezhuanyeid, listZhuanYe.get(position).getId());
                }
                Log.e("城市列表", "cityIName" + fromType);

                // The chosen course belongs to the major: it is cleared only when another major
                // than the stored one is picked.
                if (!zhuanyeName.equals(listZhuanYe.get(position).getName())) {
                    spHelper.put(Key.kechengName, "请选择课程");
                }

                // The event carries the major's name and id, the province's name and id, and the
                // current education id. The screen then closes, so only one major can be picked
                // per visit.
                EventBus.getDefault().post(new EventZhuanYe(listZhuanYe.get(position).getName(), listZhuanYe.get(position).getId(), cityIName, cityId, xueliTemp));
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        viewleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /**
         * 城市
         */
        recyCity.setLayoutManager(new LinearLayoutManager(this));
        adapterCity = new CityAdapter(this, listCity);
        recyCity.setAdapter(adapterCity);
        adapterCity.notifyDataSetChanged();
        adapterCity.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row is marked as selected. Then the province fields are updated and
                // page is reset to 1, so the request below replaces the major list instead of
                // appending to it.
                adapterCity.setPosion(position);
                adapterCity.notifyDataSetChanged();

                adapter.setDataList(listZhuanYe);
                adapter.notifyDataSetChanged();

                cityId = listCity.get(position).getId();
                cityIName = listCity.get(position).getName();
                page = 1;
                // The province id is sent as a decimal string together with the tab's education
                // id.
                getkecheng(cityId + "", xueliTemp);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The provinces are requested only once per screen. The first major request is made from
        // this call's success handler.
        getShengfen();


        ivKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });

        /**
         * 专业上拉加载
         */
        recyZhuanYe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Loading the next page needs three things: scrolling has stopped, the last row is
            // visible, and the last movement was downward by more than 2 pixels. For example, with
            // mcounts 75, at page 2 the check 60 >= 75 is false, so page 3 is requested; at page 3
            // the check 90 >= 75 is true, so only the no-more-data toast shows.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //得到当前界面，最后一个子项的position
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功", lastVisiblePosition + "***" + layoutmanager.getItemCount());
                    //通过LayoutManager找到当前显示的最后的item的position
                    //判断lastVisiblePosition是不是最后一个item的position
                    if (lastVisiblePosition >= layoutmanager.getItemCount() - 1) {
                        // Requiring a downward delta keeps an idle event that follows an upward
                        // scroll from asking for another page.
                        if (mdy > 2) {
                            if (page * 30 >= mcounts) {
                                Toast.makeText(MajorInfoActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                            } else {
                                page++;
                                if (loadingdialog != null && !loadingdialog.isShowing()) {
                                    loadingdialog.show();
                                }
                                Toast.makeText(MajorInfoActivity.this, "数据加载中", Toast.LENGTH_SHORT).show();
                                getkecheng(cityId + "", xueliTemp);
                            }
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the latest delta is kept, so onScrollStateChanged sees the final movement
                // before the list came to rest.
                mdy = dy;
            }
        });
    }

    /**
     * 获取省份
     */
    private void getShengfen() {
        // The province request sends no parameters. Changes to the adapter and the dialog are
        // posted to the UI thread.
        NetUtils.getInstance().postDataAsynToNet(Urls.getCityAndTel,null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        CityAndTel cityBean = GsonUtil.GsonToBean(res, CityAndTel.class);
                        // The field now points at the parsed list, not at the list the city
                        // adapter was built with.
                        listCity = cityBean.getData();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog!=null&&loadingdialog.isShowing()){
                                    loadingdialog.dismiss();
                                }

                                // The new list is handed to the adapter because the adapter still
                                // holds the earlier, empty list.
                                adapterCity.setDataList(listCity);
                                adapterCity.notifyDataSetChanged();
                                // The first province becomes the selection, so the response must
                                // hold at least one entry. Its majors are loaded for education id
                                // "1", which matches the default of xueliTemp.
                                cityId = listCity.get(0).getId();
                                cityIName = listCity.get(0).getName();

                                getkecheng(listCity.get(0).getId() + "", "1");
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When the state is anything but 200, the server's message is
                                // shown and no list is loaded.
                                showToast(mess);
                                if (loadingdialog!=null&&loadingdialog.isShowing()){
                                    loadingdialog.dismiss();
                                }
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON is only logged and the dialog is closed;
                    // dismissLoading posts to the UI thread itself, so it can be called here.
                    dismissLoading();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络异常，请稍后重试");
                        dismissLoading();
                    }
                });
            }
        });
    }


    /**
     * 获取当前省份的课程
     *
     * @param id
     */
    private void getkecheng(String id, String xueliId) {
        // The form holds the province id, education id, page size 30 and current page, plus the
        // educationalnaturesId taken from the intent.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("provincesId", id);
        hashMap.put("educationsId", xueliId);
        hashMap.put("limit", "30");
        hashMap.put("page", page + "");
        // Keeps the page number this request was sent for, so a failure steps back only the page
        // that this request raised.
        final int reqPage = page;
        Log.e("省份专业", "" + id + "***" + xueliId);

        hashMap.put("educationalnaturesId", xueliXingzhiId + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getZhuanYeData, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        Log.e("专业数据", res);
                        ZhuanYeData zhuanYeData = GsonUtil.GsonToBean(res, ZhuanYeData.class);
                        // The total is stored before the list is updated and is used by the scroll
                        // listener's end-of-data check.
                        mcounts = zhuanYeData.getData().getCount();
                        // Page 1 replaces the list (new province, tab or first load); later pages
                        // append.
                        // The list is changed and the adapter notified on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (page == 1) {
                                    listZhuanYe.clear();
                                    List<ZhuanYeData.DataBeanX.DataBean> listData = zhuanYeData.getData().getData();
                                    listZhuanYe.addAll(listData);
                                } else {
                                    List<ZhuanYeData.DataBeanX.DataBean> listData = zhuanYeData.getData().getData();
                                    listZhuanYe.addAll(listData);
                                }
                                //课程list
                                adapter.setDataList(listZhuanYe);
                                adapter.notifyDataSetChanged();
                                dismissLoading();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                dismissLoading();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissLoading();
                }

            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Page is rolled back only while it still equals the failed page and is
                        // above 1, so the next scroll retries that page. For example, a failed
                        // page 3 sets page back to 2, while a failed page 1 leaves it at 1.
                        if (page == reqPage && reqPage > 1) {
                            page--;
                        }
                        showToast("网络异常，请稍后重试");
                        dismissLoading();
                    }
                });
            }
        });
    }

    /**
     * Dismissal is posted to the UI thread, so this can be called from any thread. It does nothing
     * when the dialog is absent or already hidden.
     */
    private void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }


    /**
     * 结束当前页面
     *
     * @param userNameBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
        // Any UserNameBean posted on EventBus closes this screen, delivered on the main thread.
        finish();
    }

    /**
     * Defaults to "1", but initData overwrites it with the intent's type before any request is
     * sent.
     */
    private String xueliXingzhiId = "1";

    /**
     * Each tab resets paging, moves the underline and the highlight color to itself, and reloads
     * the current province with education id "1" or "2". Before the province list arrives, cityId
     * is still 0.
     */
    @OnClick({R.id.benke, R.id.zhuanke})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.benke:
                page = 1;
                lineBenKe.setVisibility(View.VISIBLE);
                lineZhuanKe.setVisibility(View.GONE);
                tvBenKe.setTextColor(getResources().getColor(R.color.luise));
                tvZhuanKe.setTextColor(getResources().getColor(R.color.text_666));
                xueliTemp = "1";
                getkecheng(cityId + "", xueliTemp);
                break;
            case R.id.zhuanke:
                page = 1;
                lineBenKe.setVisibility(View.GONE);
                lineZhuanKe.setVisibility(View.VISIBLE);
                tvBenKe.setTextColor(getResources().getColor(R.color.text_666));
                tvZhuanKe.setTextColor(getResources().getColor(R.color.luise));
                xueliTemp = "2";
                getkecheng(cityId + "", xueliTemp);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded registration in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
