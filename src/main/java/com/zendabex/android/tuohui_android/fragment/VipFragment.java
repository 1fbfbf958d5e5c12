/*
 * Shows a VIP screen with a banner carousel of images from one endpoint and a list of VIP items
 * for one of three levels from another, switched by two duplicated rows of level tabs.
 * onCreateView binds the views, and init wires the adapter and starts both requests. Tab clicks,
 * pull-to-refresh and a finished-order event each call getVipData again for the current typeId.
 * Network callbacks run off the main thread and return through runOnUiThread before touching
 * views, while message 257 sent to the handler stops the refresh spinner. The fragment registers
 * with EventBus in init and unregisters in onDestroy.
 */
package com.zendabex.android.tuohui_android.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.vip.VipJieShaoActivity;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.VipRecyAdapter;
import com.zendabex.android.tuohui_android.bean.VipBannerBean;
import com.zendabex.android.tuohui_android.bean.VipBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.LoadingDialog;
import com.zendabex.android.tuohui_android.weight.MrecyView;
import com.zendabex.android.tuohui_android.weight.SlowScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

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
 * VIP界面
 * <p>
 * Use the {@link VipFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VipFragment extends Fragment {
    @BindView(R.id.banner_vip)
    Banner banner;
    @BindView(R.id.recy_vip)
    MrecyView recyVip;

    /**
     * Second tab row. Ids ending in _two mirror the first row and have their own indicators and
     * labels, which clickview updates separately.
     */
    @BindView(R.id.ll_gaoqizhuan_two)
    LinearLayout llGaoQiZhuanTwo;
    @BindView(R.id.ll_zhuanshengben_two)
    LinearLayout llZhuanShengBenTwo;


    /**
     * Image paths for the carousel, filled by getHuoQuBanner and handed to the Banner in
     * setBanner. It is only appended to, never cleared.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private Unbinder butterKnife;
    /**
     * Level id of the selected tab (1, 2 or 3), sent as levelId. It starts at 1 to match the first
     * tab, whose indicator onCreateView shows.
     */
    private int typeId = 1;

    /**
     * Backing list shared with the adapter by reference. getVipData clears and refills it on the
     * UI thread.
     */
    private List<VipBean.DataBeanX.DataBean> listData = new ArrayList<>();
    private VipRecyAdapter adapter;
    @BindView(R.id.near_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    private int count;
    private SPHelper spHelper;
    private LoadingDialog loadingdialog;
    /**
     * Banner entries from the last successful banner response. Each response replaces the whole
     * list instead of merging into it.
     */
    private List<VipBannerBean.DataBean> mList = new ArrayList<>();
    @BindView(R.id.scrollview_mes)
    SlowScrollView srcoll;
    @BindView(R.id.ll_sping)
    LinearLayout LLsPing;

    @BindView(R.id.ll_gaoqizhuan)
    LinearLayout llGaoQiZhuan;
    @BindView(R.id.ll_zhuanshengben)
    LinearLayout llZhuanShengBen;
    @BindView(R.id.ll_zhuanben_liandu)
    LinearLayout llZhuanBenLianDu;

    @BindView(R.id.view_gaoqizhuan)
    View viewGaoQiZhuan;
    @BindView(R.id.view_gaoqizhuan_two)
    View viewGaoQiZhuanTwo;
    @BindView(R.id.view_zhuanshengben)
    View viewZhuanShengBen;
    @BindView(R.id.view_zhuanshengben_two)
    View viewZhuanShengBenTwo;
    @BindView(R.id.view_zhuanben_liandu)
    View viewZhuanBenLianDu;
    @BindView(R.id.view_zhuanben_liandu_two)
    View viewZhuanBenLianDuTwo;

    @BindView(R.id.tv_gaoqizhuan)
    TextView tvGaoQiZhuan;
    @BindView(R.id.tv_gaoqizhuan_two)
    TextView tvGaoQiZhuanTwo;
    @BindView(R.id.tv_zhuanshengben)
    TextView tvZhuanShengBen;
    @BindView(R.id.tv_zhuanshengben_two)
    TextView tvZhuanShengBenTwo;
    @BindView(R.id.tv_zhuanben_liandu)
    TextView tvZhuanBenLianDu;
    @BindView(R.id.tv_zhuanben_liandu_two)
    TextView tvZhuanBenLianDuTwo;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public VipFragment() {
        // Required empty public constructor

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VipFragment.
     */
    public static VipFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle so they survive fragment recreation, which constructor
        // arguments would not.
        VipFragment fragment = new VipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the public constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * View.OnScrollChangeListener, used below, exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vipFragment = inflater.inflate(R.layout.fragment_vip, container, false);
        // Binding must happen before init and the visibility calls, since both use the injected
        // views. The Unbinder is kept in butterKnife.
        butterKnife = ButterKnife.bind(this, vipFragment);
        init();
        // Start with the first level's indicator shown in the first row, matching typeId 1.
        viewGaoQiZhuan.setVisibility(View.VISIBLE);
        viewZhuanShengBen.setVisibility(View.GONE);
        viewZhuanBenLianDu.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page so that getVipData replaces the list instead of
                // appending to it.
                page = 1;
                getVipData();
            }
        });

        srcoll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Point p = new Point();
                // The rect starts as the full screen size, but getLocalVisibleRect overwrites it
                // and returns true while any part of the banner is still visible.
                getActivity().getWindowManager().getDefaultDisplay().getSize(p);
                int screenWidth = p.x;
                int screenHeight = p.y;
                Rect rect = new Rect(0, 0, screenWidth, screenHeight);

                int[] location = new int[2];
                banner.getLocationInWindow(location);
                // When it returns false, the banner has left the visible area, and
                // smoothScrollToSlow is called with the banner's width, height and 0 on every such
                // scroll change.
                if (banner.getLocalVisibleRect(rect)) {
                    //完全进入到可视区域
                    Log.e("画出屏幕", "2222222");
                } else {
                    //条目没有完全进入可视区域
                    srcoll.smoothScrollToSlow(banner.getWidth(), banner.getHeight(), 0);
                    Log.e("画出屏幕", "11111111111111111");
                }
            }
        });
        if (srcoll != null) {
            // Pull-to-refresh is enabled only while the scroll view is at its top (scrollY 0), so
            // a downward swipe inside scrolled content scrolls back instead of starting a reload.
            srcoll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setEnabled(srcoll.getScrollY() == 0);
                }
            });

        }

        return vipFragment;
    }

    @OnClick({R.id.ll_gaoqizhuan, R.id.ll_gaoqizhuan_two, R.id.ll_zhuanshengben_two, R.id.ll_zhuanshengben, R.id.ll_zhuanben_liandu_two, R.id.ll_zhuanben_liandu})
    public void clickview(View view) {
        // Each tab id sets typeId and then reloads. Plain ids recolour the first row and _two ids
        // the second, so only the tapped row's indicators and label colours change. The selected
        // label gets text_333 and the others vip_tuhuang. Example: tapping ll_zhuanshengben_two
        // sets typeId 2, shows viewZhuanShengBenTwo, hides its two siblings and requests levelId
        // 2.
        switch (view.getId()) {
            case R.id.ll_gaoqizhuan:
                typeId = 1;
                viewGaoQiZhuan.setVisibility(View.VISIBLE);
                viewZhuanShengBen.setVisibility(View.GONE);
                viewZhuanBenLianDu.setVisibility(View.GONE);
                tvGaoQiZhuan.setTextColor(getResources().getColor(R.color.text_333));
                tvZhuanShengBen.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                tvZhuanBenLianDu.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                getVipData();
                break;
            case R.id.ll_gaoqizhuan_two:
                typeId = 1;
                viewGaoQiZhuanTwo.setVisibility(View.VISIBLE);
                viewZhuanShengBenTwo.setVisibility(View.GONE);
                viewZhuanBenLianDuTwo.setVisibility(View.GONE);
                tvGaoQiZhuanTwo.setTextColor(getResources().getColor(R.color.text_333));
                tvZhuanShengBenTwo.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                tvZhuanBenLianDuTwo.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                getVipData();
                break;
            case R.id.ll_zhuanshengben:
                typeId = 2;
                viewGaoQiZhuan.setVisibility(View.GONE);
                viewZhuanShengBen.setVisibility(View.VISIBLE);
                viewZhuanBenLianDu.setVisibility(View.GONE);
                tvGaoQiZhuan.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                tvZhuanShengBen.setTextColor(getResources().getColor(R.color.text_333));
                tvZhuanBenLianDu.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                getVipData();
                break;
            case R.id.ll_zhuanshengben_two:
                typeId = 2;
                viewGaoQiZhuanTwo.setVisibility(View.GONE);
                viewZhuanShengBenTwo.setVisibility(View.VISIBLE);
                viewZhuanBenLianDuTwo.setVisibility(View.GONE);
                tvGaoQiZhuanTwo.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                tvZhuanShengBenTwo.setTextColor(getResources().getColor(R.color.text_333));
                tvZhuanBenLianDuTwo.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                getVipData();
                break;
            case R.id.ll_zhuanben_liandu:
                typeId = 3;
                viewGaoQiZhuan.setVisibility(View.GONE);
                viewZhuanShengBen.setVisibility(View.GONE);
                viewZhuanBenLianDu.setVisibility(View.VISIBLE);
                tvGaoQiZhuan.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                tvZhuanShengBen.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                tvZhuanBenLianDu.setTextColor(getResources().getColor(R.color.text_333));
                getVipData();
                break;
            case R.id.ll_zhuanben_liandu_two:
                typeId = 3;
                viewGaoQiZhuanTwo.setVisibility(View.GONE);
                viewZhuanShengBenTwo.setVisibility(View.GONE);
                viewZhuanBenLianDuTwo.setVisibility(View.VISIBLE);
                tvGaoQiZhuanTwo.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                tvZhuanShengBenTwo.setTextColor(getResources().getColor(R.color.vip_tuhuang));
                tvZhuanBenLianDuTwo.setTextColor(getResources().getColor(R.color.text_333));
                getVipData();
                break;
        }
    }

    private void init() {
        // The guard avoids a second register when the view is rebuilt while the fragment instance
        // is still registered. EventBus throws on double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        // Preferences file holding the logged-in user id, which both requests read.
        spHelper = new SPHelper(getActivity(), "appSeeting");
        recyVip.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives listData itself, so in-place changes to that list are what it
        // displays.
        adapter = new VipRecyAdapter(getActivity(), listData);
        recyVip.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VipJieShaoActivity.class);
                // The clicked item's id goes to VipJieShaoActivity as the Intent type string
                // rather than as an extra; for example, id 42 becomes "42".
                intent.setType(listData.get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Both requests start here together, and their callbacks may return in either order.
        getVipData();
        getHuoQuBanner();
    }

    //设置轮播图
    private void setBanner(Banner banner) {
        // When the bound banner view is null, nothing is configured.
        if (banner != null) {
            //设置Banner风格
            banner.setBannerStyle(0);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            // The Banner receives picList itself as its image source, and each entry is passed to
            // GlideImageLoader as path.
            banner.setImages(picList);
            //设置轮播时间
            banner.setDelayTime(3000);
            //开始
            banner.start();
        }
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads each banner path into its ImageView with Glide and a cross-fade, using the
            // Context the Banner passes in.
            Glide.with(context)
                    .load(path)
                    .crossFade()
                    .into(imageView);
        }
    }

    public void onButtonPressed(Uri uri) {
        // Forwards the uri only when a listener has been set. Otherwise the call does nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init so that the destroyed fragment receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * EventBus接收消息的方法,参数即为传递的消息,函数名称可自定义
     * ThreadMode 表示执行Subscribe所在的线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }  /**
     * 点击完成后通知来刷新的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
        // Reloads the list for the level currently in typeId. It runs on the main thread, as the
        // subscription mode sets.
        getVipData();
    }

    /**
     * Page number. A value of 1 means the next response replaces listData, and any other value
     * appends to it.
     */
    private int page = 1;

    /**
     * 获取vip类型信息
     */
    private void getVipData() {
        // Posts levelId and userId. requestType takes a snapshot of typeId now, so the callback
        // can tell whether the user switched tabs before the response arrived. Example: a request
        // goes out with typeId 2, the user taps level 3, and the response for level 2 is discarded
        // on the UI thread.
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("levelId", "" + typeId);
        final int requestType = typeId;
        // A missing stored user id is sent as 0.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.vipsApiData, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // Runs on the network thread. The body is read once here, and all UI work below is
                // posted with runOnUiThread.
                final String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    final JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    final int state = json.getInt("state");
                    // Only state 200 is treated as success. Any other state shows the server's
                    // message as a toast, stops the spinner and leaves the current list untouched.
                    if (state == 200) {
                        final VipBean jiangyiBean = GsonUtil.GsonToBean(res, VipBean.class);
                        // The server's total is saved as count before the code checks that the
                        // fragment is still attached.
                        count = jiangyiBean.getData().getCount();
                        // If the fragment is detached, getActivity is null, and the parsed data is
                        // dropped without updating the list or the spinner.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A response for a level that is no longer selected is dropped.
                                    if (requestType != typeId) {
                                        return;
                                    }
                                    // Page 1 clears listData before adding, so a reload replaces
                                    // the items instead of duplicating them. Other pages append to
                                    // what is shown.
                                    if (page == 1) {
                                        listData.clear();
                                        List<VipBean.DataBeanX.DataBean> mLi = jiangyiBean.getData().getData();
                                        listData.addAll(mLi);
                                        adapter.setDataList(listData);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        List<VipBean.DataBeanX.DataBean> mLi = jiangyiBean.getData().getData();
                                        listData.addAll(mLi);
                                        adapter.setDataList(listData);
                                        adapter.notifyDataSetChanged();
                                    }

                                    if (loadingdialog != null && loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }
                                    // Message 257 tells the handler below to stop the
                                    // pull-to-refresh spinner. On success it is sent after the list
                                    // has been replaced, so the spinner stays up until the new data
                                    // is shown.
                                    handler.sendEmptyMessage(257);
                                }
                            });
                        }

                    } else {
                        // Sent from the network thread. The handler still processes it on the
                        // looper it was bound to when the fragment was constructed.
                        handler.sendEmptyMessage(257);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), mess + "", Toast.LENGTH_SHORT).show();

                                }
                            });
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing message or state field lands here, and then only
                    // the spinner is stopped.
                    e.printStackTrace();
                    handler.sendEmptyMessage(257);
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A network failure leaves the list as it is and only closes the dialog and the
                // spinner, provided the fragment is still attached.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            handler.sendEmptyMessage(257);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取banner图的数据
     */
    private void getHuoQuBanner() {
        final HashMap<String, String> hashMap = new HashMap();
        hashMap.put("id", spHelper.getSharedPreference(Key.userid, 1) + "");
        // The banner request posts no parameters. On state 200, each entry's pic is appended to
        // picList on the network thread, and the carousel is started on the UI thread only if
        // picList is not empty.
        NetUtils.getInstance().postDataAsynToNet(Urls.vipbanners, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    final JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("返回结果", "" + res);
                    if (state == 200) {
                        final VipBannerBean gerenshenfen = GsonUtil.GsonToBean(res, VipBannerBean.class);
                        mList = gerenshenfen.getData();
                        // Appending without clearing means that a repeated call adds the same
                        // pictures again after the earlier ones.
                        for (int i = 0; i < mList.size(); i++) {
                            picList.add(mList.get(i).getPic());
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (picList.size() > 0) {
                                        //轮播的图片
                                        setBanner(banner);
                                    }
                                }
                            });
                        }
                    } else if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), mess + "", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A failure is only logged, and the carousel stays unset.
                Log.e("返回结果", "" + e.toString());
            }
        });
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment, normally the main thread, so messages sent from network callbacks are handled
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 257 is the only code handled, and other what values are ignored. The
                // isRefreshing check makes repeated 257 messages harmless.
                case 257://加载完成
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

}
