/*
 * Shows one correction record fetched by id, with its title, its content and a picture, plus a
 * large image overlay that opens on tap. initData sets up a horizontal picture row, calls
 * getJiuCuo, and switches the large image ivShow between visible and gone through showTemp. The
 * network callback parses the reply and then moves to the UI thread. There it fills the two text
 * views, loads the picture into ivShow and replaces the row's data with that single picture.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.AddPicAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.JiuCuoDetail;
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

public class JiuCuoXingQingActivity extends BaseActivity {
    @BindView(R.id.tv_jiucuo_laiyuan)
    TextView tvJiuCuoLaiYuan;
    @BindView(R.id.tv_jiucuo_neirong)
    TextView tvJiuCuoNeiRong;
    @BindView(R.id.recy_jiucuo_xiangqing)
    RecyclerView recyclerView;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Picture URLs for the horizontal row. It holds three placeholder entries until the record
     * arrives, and then only the record's picture.
     */
    ArrayList<String> listData = new ArrayList<>();
    private AddPicAdapter adapterAdd;
    /**
     * Record id read from the intent's type and sent as id in the detail request.
     */
    private String typeId;
    private SPHelper spHelper;
    /**
     * true while the overlay is hidden; the two click handlers below keep it in step with ivShow's
     * visibility.
     */
    private boolean showTemp = true;  //大图当前是否隐藏，默认隐藏
    @Override
    public int getLayoutId() {
        return R.layout.activity_jiu_cuo_xing_qing;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("纠错详情");
        typeId = getIntent().getType();
        //集合的条目适配RecycleView
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        // Three placeholder entries fill the row until getJiuCuo replaces them.
        listData.add("");
        listData.add("");
        listData.add("");
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llCengci);
        recyclerView.setItemViewCacheSize(1);
        adapterAdd = new AddPicAdapter(this, listData);
        recyclerView.setAdapter(adapterAdd);
        adapterAdd.notifyDataSetChanged();
        adapterAdd.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row click shows the overlay only if it is hidden. Which item was tapped makes
                // no difference, because ivShow holds the record's only picture.
                if (showTemp){
                    ivShow.setVisibility(View.VISIBLE);
                    showTemp = false;
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        getJiuCuo();
        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay hides it and lets the next row click show it again.
                showTemp = true;
                ivShow.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

    //获取纠错详情数据
    private void getJiuCuo() {
        // Sends only the id. The reply's state and message are read first, and only on state 200
        // is the whole body parsed into JiuCuoDetail.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", typeId);
        NetUtils.getInstance().postDataAsynToNet(Urls.getErrorDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        final JiuCuoDetail jiucuoBean = GsonUtil.GsonToBean(res, JiuCuoDetail.class);
                        final JiuCuoDetail.DataBean resBean = jiucuoBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the views have already been unbound, which nulls these
                                // fields, the update is dropped.
                                if (tvJiuCuoLaiYuan == null) {
                                    return;
                                }
                                Glide.with(JiuCuoXingQingActivity.this).load(resBean.getPic()).into(ivShow);
                                //设置来源
                                tvJiuCuoLaiYuan.setText(resBean.getTitle());
                                tvJiuCuoNeiRong.setText(resBean.getContent());
                                // Replaces the placeholders with the record's single picture URL,
                                // so the row then has one item.
                                listData.clear();
                                listData.add(resBean.getPic());
                                adapterAdd.setDataList(listData);
                                adapterAdd.notifyDataSetChanged();

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(JiuCuoXingQingActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                } catch (JSONException e) {
                    // A malformed body is only logged: no toast appears and the placeholders stay
                    // in place.
                    e.printStackTrace();
                }


            }

            @Override
            public void failed(Call call, IOException e) {
                // On a network failure only a toast appears; the text views and the row stay as
                // they were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(JiuCuoXingQingActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });

    }

}
