/*
 * Shows the subjects of one major, fetched from the server, and when a subject is tapped opens
 * either a payment screen or an exam screen for its question bank. initData reads the major id
 * from the launching intent, wires the header and the list, then calls getKemu; an EventZhuanYe
 * event swaps in another major and fetches again. A tap stores the chosen subject in the
 * "appSeeting" preferences. In mode "1" it then starts getEngDetails (subject id 0) or
 * getTiKuInfo, whose responses combine the stored kemuTimuNum flag with the purchase state before
 * the screen finishes. The network callbacks make their view and list changes through
 * runOnUiThread.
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

public class SelectKechengTwoActivity extends BaseActivity {
    @BindView(R.id.tv_kecheng_name)
    TextView tvKechengName;
    @BindView(R.id.ll_tiku_zhuanye)
    RelativeLayout llTiKu;
    @BindView(R.id.recy_select_kecheng)
    RecyclerView recySelectKecheng;
    /**
     * Major id sent as professionalsId by getKemu; it starts from the intent bundle and is
     * overwritten by each EventZhuanYe event.
     */
    private int zhuanyeId;
    /**
     * type holds the launching intent's type string, used as a mode flag: "1" makes a tap open the
     * question bank, and any other value only closes the screen.
     */
    private   String zhuanyeName,type;
    private SPHelper spHelper;
    /**
     * The launching intent's "zhuanyeBundle" extra, kept after initData reads zhuanyeId and
     * zhuanyeName from it.
     */
    private Bundle bundle;
    private TiKuAdapter adapter;
    ArrayList<String> zhuantiList = new ArrayList<>();
    /**
     * Subjects behind the list; the click handler indexes it by adapter position, so it must be
     * the same list the adapter was last given.
     */
    private List<KeMuBean.DataBean> listKeMu = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_kecheng;
    }
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this,"appSeeting");
        // Registering here lets the @Subscribe methods below receive events while the screen
        // exists.
        EventBus.getDefault().register(this);

        setTiltleBarVisibility(true,true,false,false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("选择课程名称");
        // The intent type carries a mode string rather than a MIME type, and the item click
        // handler compares it with "1".
        type = getIntent().getType();
         // The caller must supply a "zhuanyeBundle" extra; its zhuanyeId is the major the first
         // getKemu call asks for.
         bundle = getIntent().getBundleExtra("zhuanyeBundle");
         zhuanyeId = bundle.getInt("zhuanyeId");
         zhuanyeName = bundle.getString("zhuanyeName");
        recySelectKecheng.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the same empty listKeMu instance, so the list is blank until
        // getKemu replaces both.
        adapter = new TiKuAdapter(this,listKeMu);
        recySelectKecheng.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Header click opens MajorInfoActivity with the stored shengxueleixingId (default 0) as
        // the intent type and fromType "2" in a "bundle" extra.
        llTiKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectKechengTwoActivity.this, MajorInfoActivity.class);
                intent.setType(spHelper.getSharedPreference(Key.shengxueleixingId,0) + "");
                Bundle bundle = new Bundle();
                bundle.putString("fromType","2");
                intent.putExtra("bundle",bundle);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The subject name is saved under both kechengName and kemuName, so a screen that
                // reads either key sees the same subject.
                spHelper.put(Key.kechengId,listKeMu.get(position).getId());
                spHelper.put(Key.kechengName,listKeMu.get(position).getName());
                spHelper.put(Key.kemuName,listKeMu.get(position).getName());
                // Store whether the chosen subject has any questions (0 = none, 3 = available)
                if (listKeMu.get(position).getCounts() > 0) {
                    // Id 0 is the entry routed to getEngDetails below, and it counts as having
                    // questions whenever counts > 0, without the per-type checks; example: counts
                    // 5 and id 0 stores 3.
                    if (listKeMu.get(position).getId() != 0){
                        // The flag is 0 only when all five per-type counts are below 1; example:
                        // counts 5, id 12 and every type count 0 stores 0, while the same subject
                        // with singleCounts 1 stores 3.
                        if (listKeMu.get(position).getFillInCounts() < 1 &&
                                listKeMu.get(position).getAnswerCounts() < 1 &&
                                listKeMu.get(position).getJudgeCounts() < 1 &&
                                listKeMu.get(position).getManyCounts() < 1 &&
                                listKeMu.get(position).getSingleCounts() < 1) {
                            spHelper.put(Key.kemuTimuNum, 0);
                        } else {
                            spHelper.put(Key.kemuTimuNum, 3);
                        }
                    }else {
                        spHelper.put(Key.kemuTimuNum, 3);
                    }
                } else {
                    spHelper.put(Key.kemuTimuNum, 0);
                }
                // In mode "1" the tap opens the selected bank; in any other mode the screen
                // closes, leaving only the stored selection behind.
                if (type.equals("1")){
                    if (listKeMu.get(position).getId() == 0){
                        getEngDetails();
                    }else{
                        getTiKuInfo(listKeMu.get(position).getId());
                    }

                }else {
                    finish();
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Shows the stored major name, or the "choose a course" prompt when no name is stored; the
        // cast expects a String under that key.
        tvKechengName.setText((String) spHelper.getSharedPreference(Key.xuanzezhuanyeName,"请选择课程"));
        // First fetch, for the major taken from the intent.
        getKemu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    /**
     * Runs on the main thread: the header and zhuanyeId are updated first so that getKemu then
     * fetches subjects for the same major the header shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventZhuanYe  zhuanYeBean) {
        tvKechengName.setText(zhuanYeBean.getName());
        zhuanyeId = zhuanYeBean.getId();
        getKemu();
    }

    /**
     * Posts the user id and shengxueleixingId to getEnglishItembankAndTestpaper and, on state 200,
     * hands the item bank id from the response to getEngTiKuInfo. A non-200 state or a network
     * failure shows nothing, and a parse error is only printed.
     */
    private void getEngDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        hashMap.put("educationalnaturesId", "" + spHelper.getSharedPreference(Key.shengxueleixingId, 0));

        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishItembankAndTestpaper, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The response body is read into a string once; OkHttp's body can be consumed only
                // one time.
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    // getString and getInt throw JSONException when message or state is absent,
                    // which sends control to the catch block.
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        EngShiJuanBean jiangyiBean = GsonUtil.GsonToBean(res, EngShiJuanBean.class);
                        int engTiKuid =jiangyiBean.getData().getEnglishitembank().getId();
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
     * Fetches details of the English item bank by id. On state 200 it extracts price, picture,
     * name and id for the payment screen, then on the UI thread chooses between payment and the
     * exam screen by the purchase state.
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
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回", "" + res);
                    if (state == 200) {
                        EngJieShaoBean tikuBean = GsonUtil.GsonToBean(res, EngJieShaoBean.class);
                        EngJieShaoBean.DataBean.EnglishitembanksBean itembanksBean = tikuBean.getData().getEnglishitembanks();
                        itembanksBean.getIsCollection();
                        String bookPrice = tikuBean.getData().getEnglishitembanks().getPrice();
                        String bookPic = tikuBean.getData().getEnglishitembanks().getPic();
                        String bookName = tikuBean.getData().getEnglishitembanks().getName();
                        int bookId = tikuBean.getData().getEnglishitembanks().getId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int goumaiTemp = itembanksBean.getIsPurchase();
                            itembanksBean.getIsCollection();
                            // A nonzero isPurchase takes the exam path and zero opens payment;
                            // example: isPurchase 1 with kemuTimuNum 0 shows the "no exam
                            // questions" toast.
                            if (goumaiTemp != 0) {
                                // kemuTimuNum was written by the item click handler before this
                                // request started, so it describes the subject that was tapped.
                                if ((int) spHelper.getSharedPreference(Key.kemuTimuNum,0) < 1) {
                                    Toast.makeText(SelectKechengTwoActivity.this,"暂无考试题目",Toast.LENGTH_SHORT).show();
                                }else {
                                    // startExam and commitTemp are reset to false before a new
                                    // exam screen opens.
                                    spHelper.put(Key.startExam,false);
                                    spHelper.put(Key.commitTemp,false);
                                    Intent intent = new Intent(SelectKechengTwoActivity.this, EngMokaoZhangActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type","");
                                    bundle.putString("bookname","");
                                    // EngMokaoZhangActivity receives titleType "6" and
                                    // isCollection "0", with empty type and bookname, in the
                                    // "ebookBundle" extra.
                                    bundle.putString("titleType","6");
                                    bundle.putString("isCollection","0");
                                    intent.putExtra("ebookBundle",bundle);
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(SelectKechengTwoActivity.this, PayOrderActivity.class);
                                Bundle bundle = new Bundle();
                                // The payment screen gets intent type "2" and bundle type 7;
                                // getTiKuInfo sends 5 in the same extra for regular subjects.
                                intent.setType("2");
                                bundle.putString("bookprice", bookPrice);
                                bundle.putString("bookpic", bookPic);
                                bundle.putString("bookname", bookName);
                                bundle.putInt("bookId", bookId);
                                bundle.putInt("type", 7);
                                intent.putExtra("bookBundle", bundle);
                                startActivity(intent);
                            }
                            // finish runs after every branch, the toast included, so the screen
                            // closes on any state-200 answer.
                            SelectKechengTwoActivity.this.finish();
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
     * Posts the subject id, user id and shengxueleixingId to getDetail for a regular subject. On
     * state 200 it routes by purchase state and the stored kemuTimuNum flag; otherwise it shows
     * the server's message.
     */
    private void getTiKuInfo(int Id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + Id);
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        Log.e("题库id返回", "" + Id);
        hashMap.put("educationalnaturesId", "" + spHelper.getSharedPreference(Key.shengxueleixingId, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回", "" + res);
                    if (state == 200) {
                        TiKuShuJu tikuBean = GsonUtil.GsonToBean(res, TiKuShuJu.class);
                        TiKuShuJu.DataBean.HandoutsBean itembanksBean = tikuBean.getData().getHandouts();
                        int moKaoId = tikuBean.getData().getHandouts().getId();
                        String bookPrice = itembanksBean.getPrice();
                        String bookPic = itembanksBean.getPic();
                        String bookName = itembanksBean.getName();
                        int bookId = itembanksBean.getId();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int goumaiTemp = itembanksBean.getIsPurchase();
                                itembanksBean.getIsCollection();

                                // The purchase check comes first here: isPurchase 0 opens payment
                                // even when the subject has no questions, the reverse of the order
                                // in getEngTiKuInfo.
                                if (goumaiTemp == 0) {
                                    Intent intent = new Intent(SelectKechengTwoActivity.this, PayOrderActivity.class);
                                    Bundle bundle = new Bundle();
                                    intent.setType("2");
                                    bundle.putString("bookprice", bookPrice);
                                    bundle.putString("bookpic", bookPic);
                                    bundle.putString("bookname", bookName);
                                    bundle.putInt("bookId", bookId);
                                    bundle.putInt("type", 5);
                                    intent.putExtra("bookBundle", bundle);
                                    startActivity(intent);
                                } else if ((int) spHelper.getSharedPreference(Key.kemuTimuNum,0) < 1){
                                    Toast.makeText(SelectKechengTwoActivity.this,"暂无考试题目",Toast.LENGTH_SHORT).show();
                                } else {
                                    spHelper.put(Key.startExam,false);
                                    spHelper.put(Key.commitTemp,false);
                                    Intent intent = new Intent(SelectKechengTwoActivity.this, ZhentiMoKaoActivity.class);
                                    Bundle bundle = new Bundle();
                                    // ZhentiMoKaoActivity is opened with type "1" and sizeNum "0"
                                    // in the "ebookBundle" extra.
                                    bundle.putString("type","1");
                                    bundle.putString("sizeNum","0");
                                    intent.putExtra("ebookBundle", bundle);
                                    startActivity(intent);
                                }
                                // The screen closes after all three outcomes: payment, toast or
                                // exam.
                                SelectKechengTwoActivity.this.finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SelectKechengTwoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * Posts zhuanyeId and shengxueleixingId to getKeMu; on state 200 the subject list is replaced,
     * and on another state the server's message is shown.
     */
    private void getKemu() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("professionalsId", zhuanyeId + "");
        hashMap.put("educationalnaturesId", spHelper.getSharedPreference(Key.shengxueleixingId, 0) + "");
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
                        // The field is replaced on the UI thread together with the adapter so that
                        // the click handler reads the list the adapter shows.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listKeMu = zhuanYeData.getData();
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

            // A failed request is ignored, so the list keeps whatever it showed before.
            @Override
            public void failed(Call call, IOException e) {

            }
        });

    }
}
