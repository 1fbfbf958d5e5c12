/*
 * Shows the courses for the current major in a list fetched from the server, using the major id
 * and a stored education-type id, and lets the user pick one. A tap on a course with a positive
 * count stores its id, its name and an exam-availability flag in SPHelper. When the intent type is
 * "1", it then requests either the English item bank (id 0) or the course's handout details; for
 * any other type it just closes. A successful detail response sends unpurchased items to
 * PayOrderActivity and purchased ones to an exam screen, gated by the stored flag. An EventZhuanYe
 * event swaps the major and reloads the list.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.EventZhuanYe;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.PayOrderActivity;
import com.zendabex.android.tuohui_android.act.login.MajorInfoActivity;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.TiKuAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.EngJieShaoBean;
import com.zendabex.android.tuohui_android.bean.EngShiJuanBean;
import com.zendabex.android.tuohui_android.bean.KeMuBean;
import com.zendabex.android.tuohui_android.bean.TiKuShuJu;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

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

public class SelectKechengActivity extends BaseActivity {


    @BindView(R.id.tv_kecheng_name)
    TextView tvKechengName;
    @BindView(R.id.ll_tiku_zhuanye)
    RelativeLayout llTiKu;
    @BindView(R.id.recy_select_kecheng)
    RecyclerView recySelectKecheng;

    private SPHelper spHelper;
    ArrayList<String> zhuantiList = new ArrayList<>();

    private TiKuAdapter adapter;
    /**
     * Backing list for the adapter and for the click handler's lookups. It starts empty and is
     * replaced with each successful getKemu response.
     */
    private List<KeMuBean.DataBean> listKeMu = new ArrayList<>();
    private Bundle bundle;
    /**
     * Intent type supplied by the launcher. Each item click compares it with "1" to choose between
     * opening the question bank and simply finishing.
     */
    private String type;
    /**
     * Major id sent as professionalsId by getKemu. It is first read from the "zhuanyeBundle" extra
     * and later replaced by EventZhuanYe events.
     */
    private int zhuanyeId;
    private String zhuanyeName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_kecheng;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this,"appSeeting");
        // Registering here lets both eventB methods receive posts, so a major change posted while
        // this screen is alive reloads the course list.
        EventBus.getDefault().register(SelectKechengActivity.this);
        setTiltleBarVisibility(true, true, false, false);

        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("选择课程名称");
        // Precondition: the launching intent carries a type string and a "zhuanyeBundle" extra
        // holding zhuanyeId and zhuanyeName.
        type = getIntent().getType();
        bundle = getIntent().getBundleExtra("zhuanyeBundle");
        zhuanyeId = bundle.getInt("zhuanyeId");
        zhuanyeName = bundle.getString("zhuanyeName");

        recySelectKecheng.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the still-empty list; the real data arrives later through
        // setDataList in getKemu.
        adapter = new TiKuAdapter(this, listKeMu);
        recySelectKecheng.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        /**
         * 修改专业
         */
        llTiKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectKechengActivity.this, MajorInfoActivity.class);
                // Passes the stored education-type id (default 0) as the intent type and fromType
                // "2" inside the "bundle" extra. On this screen, only eventB(EventZhuanYe) updates
                // the header and list after a major change.
                intent.setType(""+spHelper.getSharedPreference(Key.shengxueleixingId, 0));
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "2");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
        // 跳转到 试卷  教材和 模考
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A count of 0 or less means there is no question bank, so nothing is stored and
                // only the toast at the end is shown.
                if (listKeMu.get(position).getCounts() > 0) {
                    spHelper.put(Key.kechengId, listKeMu.get(position).getId());
                    spHelper.put(Key.kechengName, listKeMu.get(position).getName());
                    //当前的科目
                    spHelper.put(Key.kemuName, listKeMu.get(position).getName());

                    // 各类题目数量都小于 1 时，当前课程不支持模考
                    if (listKeMu.get(position).getId() != 0) {
                        // kemuTimuNum acts as an exam flag that getTiKuInfo and getEngTiKuInfo
                        // read later; a value below 1 blocks the exam with a toast. For example,
                        // singleCounts 5 with all other counts 0 stores 3, and all counts 0 stores
                        // 0. Id 0 always gets 3 without any count check.
                        if (listKeMu.get(position).getFillInCounts() < 1
                                && listKeMu.get(position).getAnswerCounts() < 1
                                && listKeMu.get(position).getJudgeCounts() < 1
                                && listKeMu.get(position).getManyCounts() < 1
                                && listKeMu.get(position).getSingleCounts() < 1) {
                            spHelper.put(Key.kemuTimuNum, 0);
                        } else {
                            spHelper.put(Key.kemuTimuNum, 3);
                        }
                    } else {
                        spHelper.put(Key.kemuTimuNum, 3);
                    }

                    // Only type "1" goes on to the network lookups. Any other type closes the
                    // screen with the selection already written to SPHelper.
                    if (type.equals("1")) {
                        if (listKeMu.get(position).getId() == 0) {
                            // Id 0 marks the English entry, which needs two chained requests:
                            // getEngDetails finds the English item-bank id, then getEngTiKuInfo
                            // loads that bank.
                            getEngDetails();
                        } else {
                            getTiKuInfo(listKeMu.get(position).getId());
                        }
                    } else {

                        finish();
                    }
                } else {
                    Toast.makeText(SelectKechengActivity.this, "暂无题库", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Shows the stored major name in the header, or the prompt text when nothing is stored.
        tvKechengName.setText((String) spHelper.getSharedPreference(Key.xuanzezhuanyeName,"请选择课程"));
        getKemu();
    }

    /**
     * Receives UserNameBean posts on the main thread but takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }
    /**
     * Runs on the main thread when a major is chosen. It updates the header and zhuanyeId, then
     * refetches so the list matches the new major.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventZhuanYe zhuanYeBean) {
        tvKechengName.setText(zhuanYeBean.getName());
        zhuanyeId = zhuanYeBean.getId();
        getKemu();
    }
    /**
     * Posts the user id and education-type id. On state 200 it takes the English item-bank id from
     * the payload and chains into getEngTiKuInfo. Other states, JSON errors and network failures
     * produce no visible feedback.
     */
    private void getEngDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0)+"");
        hashMap.put("educationalnaturesId", spHelper.getSharedPreference(Key.shengxueleixingId, 0)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishItembankAndTestpaper
                , hashMap
                , new NetUtils.MyNetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {
                        String res = response.body().string();

                        try {
                            Log.e("讲义数据", ""+res);
                            JSONObject json = new JSONObject(res);
                            // The returned value is ignored, but a missing "message" key throws
                            // JSONException, which skips the rest of the handler.
                            json.getString("message");

                            int state = json.getInt("state");
                            if (state == 200) {
                                EngShiJuanBean jiangyiBean = GsonUtil.GsonToBean(res, EngShiJuanBean.class);
                                // 讲义数据中英语题库的 id
                                int engTiKuid = jiangyiBean.getData().getEnglishitembank().getId();
                                getEngTiKuInfo(engTiKuid);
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
     * Loads one English item bank by id and routes the user on the UI thread. isPurchase 0 opens
     * PayOrderActivity with type 7; otherwise the kemuTimuNum flag decides between a toast and
     * EngMokaoZhangActivity. JSON errors and network failures show a toast.
     */
    private void getEngTiKuInfo(int Id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + Id);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        Log.e("题库id返回", "" + Id);
        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishItembankDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    json.getString("message");

                    int state = json.getInt("state");
                    Log.e("题库返回", res);
                    if (state == 200) {
                        EngJieShaoBean tikuBean = GsonUtil.GsonToBean(res, EngJieShaoBean.class);
                        EngJieShaoBean.DataBean.EnglishitembanksBean itembanksBean = tikuBean.getData().getEnglishitembanks();
                        itembanksBean.getIsCollection();
                        // These values are copied into locals before runOnUiThread so the Runnable
                        // can capture them.
                        String bookPrice = tikuBean.getData().getEnglishitembanks().getPrice();
                        String bookPic = tikuBean.getData().getEnglishitembanks().getPic();
                        String bookName = tikuBean.getData().getEnglishitembanks().getName();
                        int bookId = tikuBean.getData().getEnglishitembanks().getId();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int goumaiTemp = itembanksBean.getIsPurchase();
                                itembanksBean.getIsCollection();
                                // An isPurchase of 0 means the bank is not bought, so the user
                                // goes to payment with the price, picture, name and id in
                                // "bookBundle".
                                if (goumaiTemp == 0) {
                                    Intent intent = new Intent(SelectKechengActivity.this, PayOrderActivity.class);
                                    Bundle bundle = new Bundle();
                                    intent.setType("2");
                                    bundle.putString("bookprice", bookPrice);
                                    bundle.putString("bookpic", bookPic);
                                    bundle.putString("bookname", bookName);
                                    bundle.putInt("bookId", bookId);
                                    bundle.putInt("type", 7);
                                    intent.putExtra("bookBundle", bundle);
                                    startActivity(intent);
                                } else {// 当前试题没有考题不能进行模拟考试
                                    if ((int) spHelper.getSharedPreference(Key.kemuTimuNum, 0) < 1) {
                                        Toast.makeText(SelectKechengActivity.this, "暂无考试题目", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Both exam flags are reset to false before each exam
                                        // launch.
                                        spHelper.put(Key.startExam, false);
                                        spHelper.put(Key.commitTemp, false);
                                        Intent intent = new Intent(SelectKechengActivity.this, EngMokaoZhangActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "");
                                        bundle.putString("bookname", "");
                                        bundle.putString("titleType", "6");
                                        bundle.putString("isCollection", "0");
                                        intent.putExtra("ebookBundle", bundle);
                                        startActivity(intent);
                                    }
                                }
                                // finish runs on every branch, including the no-questions toast,
                                // so this screen closes once the details have loaded.
                                finish();
                            }
                        });
                    }
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("数据异常");
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接失败");
                    }
                });
            }
        });
    }

    /**
     * 传入教材的 id 获取教材的信息
     */
    private void getTiKuInfo(int Id) {
        // Follows the same flow as getEngTiKuInfo, with these differences: it calls Urls.getDetail
        // and adds the education-type id, reads the handouts node, uses pay type 5 and opens
        // ZhentiMoKaoActivity. A non-200 state shows the server's message instead of doing
        // nothing.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + Id);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        Log.e("题库id返回", "" + Id);
        hashMap.put("educationalnaturesId", spHelper.getSharedPreference(Key.shengxueleixingId, 0)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.getDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // Kept in a local so the non-200 branch can show it in a toast.
                    String mess = json.getString("message");

                    int state = json.getInt("state");
                    Log.e("题库返回", res);
                    if (state == 200) {
                        TiKuShuJu tikuBean = GsonUtil.GsonToBean(res, TiKuShuJu.class);
                        TiKuShuJu.DataBean.HandoutsBean itembanksBean = tikuBean.getData().getHandouts();
                        tikuBean.getData().getHandouts().getId();
                        String bookPrice = itembanksBean.getPrice();
                        String bookPic = itembanksBean.getPic();
                        String bookName = itembanksBean.getName();
                        int bookId = itembanksBean.getId();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int goumaiTemp = itembanksBean.getIsPurchase();
                                itembanksBean.getIsCollection();
                                // Unpurchased handouts go to payment. Purchased ones go to the
                                // exam only when kemuTimuNum is 1 or more, which the item click
                                // has set to 3 for any course with at least one question type.
                                if (goumaiTemp == 0) {
                                    Intent intent = new Intent(SelectKechengActivity.this, PayOrderActivity.class);
                                    Bundle bundle = new Bundle();
                                    intent.setType("2");
                                    bundle.putString("bookprice", bookPrice);
                                    bundle.putString("bookpic", bookPic);
                                    bundle.putString("bookname", bookName);
                                    bundle.putInt("bookId", bookId);
                                    bundle.putInt("type", 5);
                                    intent.putExtra("bookBundle", bundle);
                                    startActivity(intent);
                                } else {
                                    //判断是否可以进行模拟考试
                                    // 当前试题没有考题不能进行模拟考试
                                    if ((int) spHelper.getSharedPreference(Key.kemuTimuNum, 0) < 1) {
                                        Toast.makeText(SelectKechengActivity.this, "暂无考试题目", Toast.LENGTH_SHORT).show();
                                    } else {
                                        spHelper.put(Key.startExam, false);
                                        spHelper.put(Key.commitTemp, false);
                                        // The exam screen's title reads Key.tikuname.
                                        spHelper.put(Key.tikuname, bookName);
                                        Intent intent = new Intent(SelectKechengActivity.this, ZhentiMoKaoActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The exam screen receives type "1" and sizeNum "0" as
                                        // strings inside the "ebookBundle" extra.
                                        bundle.putString("type", "1");
                                        bundle.putString("sizeNum", "0");
                                        intent.putExtra("ebookBundle", bundle);
                                        startActivity(intent);
                                    }
                                }
                                finish();
                            }
                        });

                    } else {
                        // A non-200 state leaves the screen open and shows the server's message
                        // text.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SelectKechengActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("数据异常");
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接失败");
                    }
                });
            }
        });
    }

    /**
     * 一级科目
     */
    private void getKemu() {
        // Fetches the courses for zhuanyeId and the stored education-type id. On state 200 the
        // parsed list replaces listKeMu on the UI thread; otherwise the server message is shown.
        // JSON errors are only printed and network failures are ignored, so the previously shown
        // list stays.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("professionalsId", "" + zhuanyeId);
        hashMap.put("educationalnaturesId", spHelper.getSharedPreference(Key.shengxueleixingId, 0)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.getKeMu, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("课程信息", "" + res);
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");

                    int state = json.getInt("state");
                    if (state == 200) {
                        KeMuBean zhuanYeData = GsonUtil.GsonToBean(res, KeMuBean.class);
                        final List<KeMuBean.DataBean> data = zhuanYeData.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The field and the adapter both get the new list, so click
                                // positions are looked up in the same list the adapter was just
                                // given.
                                listKeMu = data;
                                adapter.setDataList(listKeMu);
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
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });

    }

}
