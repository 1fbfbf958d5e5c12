/*
 * Shows a list of agreement documents fetched from the server and opens the chosen one in
 * XieYiInfoActivity. initData wires a RecyclerView to an adapter over zhuantiList, then calls
 * getBuyXieYi, which requests Urls.getDocuments. On success it appends four name/content entries
 * to that list on the main thread and refreshes the adapter. An item click passes that entry's
 * name and content on in a bundle, and the floating image opens KeFuActivity.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.XieYiShuoMingAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.XieYiBean;
import com.zendabex.android.tuohui_android.bean.XieYiList;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class XieyiShuoMingActivity extends BaseActivity {
    /**
     * Backs both the adapter and the item-click handler, so a clicked position indexes the same
     * entry that is shown.
     */
    ArrayList<XieYiList> zhuantiList = new ArrayList<>();
    private XieYiShuoMingAdapter adapter;
    @BindView(R.id.recyview_xieyi)
    RecyclerView recyView;
    private SPHelper spHelper;
    /**
     * Data part of the parsed response, written on the callback thread and read inside the posted
     * runnable.
     */
    private XieYiBean.DataBean xieyiBean;
    private String buyXieyi, userXuZhi, mianzeshengming, vipHuoDong;
    @BindView(R.id.xieyi_info_fab)
    ImageView xieyiInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xieyi_shuo_ming;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registration is unconditional, so initData must run only once per instance, since
        // EventBus throws on a second registration.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);

        setTvTitle("协议说明");
        recyView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XieYiShuoMingAdapter(this, zhuantiList);
        recyView.setAdapter(adapter);
        // The list is still empty here, so nothing shows until the request fills it.
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(XieyiShuoMingActivity.this, XieYiInfoActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes zhuantiList directly; e.g. tapping the third row, position
                // 2, sends "免责声明" (disclaimer) with the disclaimer text.
                bundle.putString("name", zhuantiList.get(position).getName());
                bundle.putString("content", zhuantiList.get(position).getContent());
                // Name and content travel inside one Bundle stored under the key "bundleXieyi",
                // not as separate extras.
                intent.putExtra("bundleXieyi", bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        getBuyXieYi();

        xieyiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });
    }

    @OnClick({R.id.viewRight})
    public void clickView(View v) {
        switch (v.getId()) {
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }
    private void getBuyXieYi() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The request is sent with null parameters.
        NetUtils.getInstance().postDataAsynToNet(Urls.getDocuments, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    // A state of 200 marks success; any other state shows the server's message
                    // instead.
                    if (json.getInt("state") == 200) {
                        Log.e("专业数据", res);

                        // Gson parsing runs on the callback thread, before the switch to the main
                        // thread.
                        XieYiBean zhuanYeData = GsonUtil.GsonToBean(res, XieYiBean.class);
                        xieyiBean = zhuanYeData.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                buyXieyi = xieyiBean.getPurchaseNotice();
                                userXuZhi = xieyiBean.getUserInstructions();
                                mianzeshengming = xieyiBean.getDisclaimer();
                                vipHuoDong = xieyiBean.getVipAgreement();
                                // Entries are built in a fixed order: purchase agreement, user
                                // notice, disclaimer, VIP agreement, each with a Chinese label and
                                // the matching text from the response.
                                XieYiList xieyiList = new XieYiList();
                                xieyiList.setName("购买协议");
                                xieyiList.setContent(buyXieyi);
                                zhuantiList.add(xieyiList);

                                XieYiList xieyiList2 = new XieYiList();
                                xieyiList2.setName("用户须知");
                                xieyiList2.setContent(userXuZhi);
                                zhuantiList.add(xieyiList2);

                                XieYiList xieyiList3 = new XieYiList();
                                xieyiList3.setName("免责声明");
                                xieyiList3.setContent(mianzeshengming);
                                zhuantiList.add(xieyiList3);

                                XieYiList xieyiList4 = new XieYiList();
                                xieyiList4.setName("VIP协议");
                                xieyiList4.setContent(vipHuoDong);
                                zhuantiList.add(xieyiList4);

                                // The same list instance is handed back to the adapter before
                                // notifying, so the four new rows appear.
                                adapter.setDataList(zhuantiList);
                                adapter.notifyDataSetChanged();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });

                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, leaving the list unchanged with no message
                    // to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On network failure the user sees a retry-later message and the list
                        // stays as it was.
                        showToast("网络请求失败，请稍后重试");
                    }
                });
            }
        });
    }
}
