/*
 * Shows one item bank's header (cover, name, type text and reading count) and a vertical list of
 * its exam papers, loaded from the server when the screen starts. initData reads the launch bundle
 * and sets up the list on the empty shared listEng, then calls getEngDetails, whose callback
 * replaces listEng and refreshes the adapter on the UI thread. Tapping a paper whose count is
 * positive resets two preference flags and opens EngMoKaoActivity with that paper's id, and
 * onResume sets one of those flags back to true. A ZhangJieShuaXin event reloads the details and
 * the page and size numbers.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.FinshBaoGao;
import com.zendabex.android.tuohui_android.EventBean.ZhangJieShuaXin;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.EngMoKaoAdapter;
import com.zendabex.android.tuohui_android.adapter.NormalExpandableListAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.EngShiJuanBean;
import com.zendabex.android.tuohui_android.bean.EngYueJiLuBean;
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

public class EngMokaoZhangActivity extends BaseActivity {
    @BindView(R.id.ll_exit_ebook)
    LinearLayout llExitBook;
    @BindView(R.id.iv_ebook_zhang)
    ImageView ivBookZhang;
    @BindView(R.id.tv_ebook_zhang_name)
    TextView tvBookZhangName;
    @BindView(R.id.tv_ebook_zhang_info)
    TextView tvBookZhangInfo;
    @BindView(R.id.tv_ebook_zhang_fenxiang)
    TextView tvEbookFenXiangShu;
    @BindView(R.id.zixun_info_fab)
    ImageView ivKefuTab;
@BindView(R.id.recy_eng_kao)RecyclerView recyEngKao;
    private NormalExpandableListAdapter adapter;
    private EngMoKaoAdapter adapterEng;
    private String isCollection;
    private SPHelper spHelper;
    private String type;
    private String bookName;
    private String titleType;
    /**
     * Set from the bank object in getEngDetails' response.
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eng_mokao_zhang;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // The preference file is opened by name; the user id and education type id are read from
        // it, and the exam flags are written to it.
        spHelper = new SPHelper(this, "appSeeting");
        // Registering lets the two @Subscribe methods below receive events on the main thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        // The intent must carry a bundle under ebookBundle, or these calls throw
        // NullPointerException; a key missing from the bundle yields null.
        isCollection = getIntent().getBundleExtra("ebookBundle").getString("isCollection");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        titleType = getIntent().getBundleExtra("ebookBundle").getString("titleType");
        // The title starts as the intent's bookname, and the server's bank name replaces it once
        // getEngDetails succeeds.
        setTvTitle(bookName);

        llExitBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        LinearLayoutManager llCengci = new LinearLayoutManager(this);
        llCengci.setOrientation(LinearLayoutManager.VERTICAL);
        recyEngKao.setLayoutManager(llCengci);
        // Field initialisers run before initData, so the adapter starts on the empty list declared
        // further down, never on null.
        adapterEng = new EngMoKaoAdapter(this, listEng);
        recyEngKao.setAdapter(adapterEng);
        adapterEng.notifyDataSetChanged();
        // The request is asynchronous, so the list stays empty until its response arrives.
        getEngDetails();
        ivKefuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        adapterEng.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both flags are cleared before the count check, so they are reset even when only
                // the toast is shown.
                spHelper.put(Key.commitTemp, false);
                spHelper.put(Key.startExam, false);
                // Example: a paper with counts 0 opens nothing and shows a short toast, while
                // counts 5 launches the exam screen.
                if (listEng.get(position).getCounts() > 0) {
                    Intent intent = new Intent(EngMokaoZhangActivity.this, EngMoKaoActivity.class);
                    Bundle bundle = new Bundle();
                    // The id travels as a string, and type "1" and sizeNum "0" are fixed for every
                    // paper opened from here.
                    bundle.putString("id", listEng.get(position).getId() + "");
                    spHelper.put(Key.tikuname,listEng.get(position).getName());
                    bundle.putString("type", "1");
                    bundle.putString("sizeNum", "0");
                    intent.putExtra("ebookBundle", bundle);
                    startActivity(intent);
                }else {
                    Toast.makeText(EngMokaoZhangActivity.this, "暂无考试题目", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from EngMoKaoActivity after a tap has set
        // commitTemp to false.
        spHelper.put(Key.commitTemp, true);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinsh(FinshBaoGao finshPager) {
    }

    private int count = 0;

    /**
     * Posts the user id and education type id, each sent as text such as "0" when nothing is
     * stored. On state 200 it parses the body into EngShiJuanBean and takes the cover, name, type
     * text and id from the bank object. View updates go through runOnUiThread so they happen on
     * the main thread, whichever thread calls success.
     */
    private void getEngDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("educationalnaturesId", spHelper.getSharedPreference(Key.shengxueleixingId, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishItembankAndTestpaper, hashMap, new NetUtils.MyNetCall() {
            String bookTitle, bookPic, introduce;

            @Override
            public void success(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is kept in res for both the JSON
                // state check and the Gson parse.
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    // getString throws JSONException when message is absent, so such a response
                    // falls to the catch and changes nothing.
                    json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        EngShiJuanBean jiangyiBean = GsonUtil.GsonToBean(res, EngShiJuanBean.class);
                        bookPic = jiangyiBean.getData().getEnglishitembank().getPic();
                        bookTitle = jiangyiBean.getData().getEnglishitembank().getName();
                        introduce = jiangyiBean.getData().getEnglishitembank().getType();
                        id = jiangyiBean.getData().getEnglishitembank().getId();
                         // The field now points at the response's list, which the adapter receives
                         // below.
                         listEng = jiangyiBean.getData().getZhentiexaminations();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips every view update when the activity was destroyed while
                                // the request was pending.
                                if (isDestroyed()) {
                                    return;
                                }
                                if (bookTitle != null) {
                                    tvBookZhangName.setText(bookTitle);
                                }
                                if (introduce != null) {
                                    tvBookZhangInfo.setText(introduce);
                                }
                                setTvTitle(bookTitle);
                                tvEbookFenXiangShu.setText(jiangyiBean.getData().getEnglishitembank().getReadingTimes() + "");
                                // Glide loads the cover into ivBookZhang asynchronously, tied to
                                // this activity's lifecycle.
                                Glide.with(EngMokaoZhangActivity.this).load(bookPic).into(ivBookZhang);
                                // The adapter needs the new list before notifyDataSetChanged, or
                                // it would redraw the old one.
                                adapterEng.setDataList(listEng);

                                adapterEng.notifyDataSetChanged();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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

    private List<EngYueJiLuBean.DataBean> yueList = new ArrayList<>();

    /**
     * Each page starts at 1 and each size at 0 until a record with the matching id arrives.
     */
    private int danciPage = 1, danciNum = 0, duanYuPage = 1, duanYuNum = 0, wenZhangPage = 1, wenZhangNum = 0;

    /**
     * Posts the launch bundle's type as bookId together with the user id. On state 200 it walks
     * the returned records, where ids 1, 2 and 3 each set their own page and size pair and any
     * other id is ignored. Example: records with ids 2 and 7 change only duanYuPage and duanYuNum.
     */
    private void getEngDetailsNum() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookId", type);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getLastRecordings, hashMap, new NetUtils.MyNetCall() {
            String bookTitle, bookPic, introduce;

            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    // Kept in a local so the Runnable on the non-200 path can show the server's
                    // message.
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        EngYueJiLuBean yueJiLuBean = GsonUtil.GsonToBean(res, EngYueJiLuBean.class);
                        yueList = yueJiLuBean.getData();
                        for (int i = 0; i < yueList.size(); i++) {
                            int zhangId = yueList.get(i).getId();
                            if (zhangId == 1) {
                                danciPage = yueList.get(i).getPageNumber();
                                danciNum = yueList.get(i).getSizeNumber();
                            } else if (zhangId == 2) {
                                duanYuPage = yueList.get(i).getPageNumber();
                                duanYuNum = yueList.get(i).getSizeNumber();
                            } else if (zhangId == 3) {
                                wenZhangPage = yueList.get(i).getPageNumber();
                                wenZhangNum = yueList.get(i).getSizeNumber();
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngMokaoZhangActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * The field is initialised before any method runs, so initData can hand it to the adapter.
     */
    private List<EngShiJuanBean.DataBean.ZhentiexaminationsBean> listEng=new ArrayList<>();
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventShuaXin(ZhangJieShuaXin bean) {
        // After the view binding's unbind, tvBookZhangInfo is null, and this check then starts no
        // requests.
        if (tvBookZhangInfo != null) {
            getEngDetails();
            getEngDetailsNum();

        }
    }
}
