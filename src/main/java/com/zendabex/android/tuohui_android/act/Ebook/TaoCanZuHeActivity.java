/*
 * Shows a bundle offer screen. initData reads the offer fields from the "bundle" extra of the
 * launching intent. onResume then either paints those values onto the views or, when no name came
 * in, posts the id to one of two endpoints chosen by type and paints the parsed reply. Both
 * network callbacks write the shared String fields on a background thread and touch views only
 * inside runOnUiThread. The commit button sends users flagged by youkeTemp to LoginActivity and
 * everyone else to PayOrderActivity, and any EventFinishBack posted on the EventBus closes the
 * screen.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventFinishBack;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.TaoCanZuHeBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are filled by TaoCanZuHeActivity_ViewBinding and set back to null by its
 * unbind.
 */
public class TaoCanZuHeActivity extends BaseActivity{
    @BindView(R.id.iv_taocan_zuhe)
    ImageView ivTaocan;
    @BindView(R.id.tv_taocanzuhe_mingcheng)
    TextView tvTaocanName;
    @BindView(R.id.tv_taocan_zuhe_price)
    TextView tvTaocanPrice;
    @BindView(R.id.tv_taocanzuhe_jieshao)
    TextView tvTaocanJieShao;
    @BindView(R.id.tv_taocan_mprice)
    TextView tvTaocanPice;
    @BindView(R.id.tv_taocans_name)
    TextView tvTitle;
    @BindView(R.id.tv_taocan_yuan_price)
    TextView tvTaoCanYuanJia;
    @BindView(R.id.tv_taocan_xian_price)
    TextView tvTaoCanXianJia;
    @BindView(R.id.tv_jiesheng)
    TextView tvTaoCanJieSheng;
    @BindView(R.id.ll_select_xieyi)
    LinearLayout llSelectXieYi;
    @BindView(R.id.tv_commit_login)
    TextView tvCommit;
    /**
     * Keeps the launch bundle only as a field; the click listener builds its own separate Bundle
     * for the payment screen.
     */
    private Bundle bundle;
    /**
     * Offer values start as the intent's strings and are overwritten by a successful network
     * reply. Prices stay Strings and are shown exactly as received, but bookid and type must parse
     * as integers when the buy button is pressed.
     */
    private String pic,name,introduce,originalPrice,price,type,bookid,favorablePrice;
    /**
     * Created in initData before any read. It supplies the youkeTemp flag for the click handler
     * and the user id sent with both requests.
     */
    private SPHelper spHelper;
    @Override
    public int getLayoutId() {
        return R.layout.activity_tao_can_zu_he;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this,"appSeeting");
        // Registration is what lets eventB receive EventFinishBack posts.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true,true,false,false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("套餐组合");
        // The launching intent must carry a "bundle" extra. Each string below is null when its key
        // is absent, and a null name later makes onResume fetch details instead.
        bundle = getIntent().getBundleExtra("bundle");
        name = bundle.getString("name");
        bookid = bundle.getString("id");
        pic = bundle.getString("pic");
        introduce = bundle.getString("introduce");
        originalPrice = bundle.getString("originalPrice");
        price = bundle.getString("price");
        type = bundle.getString("type");
        favorablePrice = bundle.getString("favorablePrice");
        // The llSelectXieYi row is hidden on this screen, and the shared commit button is
        // relabelled for buying the bundle.
        llSelectXieYi.setVisibility(View.GONE);
        tvCommit.setText("购买套餐");
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag defaults to false when unset, so only a stored true sends the user to
                // LoginActivity instead of paying.
                if ((boolean) spHelper.getSharedPreference(Key.youkeTemp,false)){
                    Intent intent =  new Intent(TaoCanZuHeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(TaoCanZuHeActivity.this, PayOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // This string goes on the intent itself and is separate from the integer
                    // "type" packed into the bundle below.
                    intent.setType("1");
                    bundle.putString("bookprice", price);
                    bundle.putString("bookpic", pic);//书籍图片
                    bundle.putString("bookname", name);//书籍名称
                    // bookid and type must be decimal strings, so "12" becomes 12. A null or empty
                    // value makes parseInt throw NumberFormatException here.
                    bundle.putInt("bookId",Integer.parseInt(bookid));
                    bundle.putInt("type",Integer.parseInt(type));
                    // All purchase details travel in this one nested bundle under the "bookBundle"
                    // key.
                    intent.putExtra("bookBundle", bundle);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. An empty or null name means only an id arrived, so details
        // are fetched. Once a fetch stores a non-empty name, later resumes take the else branch
        // and repaint from the fields without another request.
        if (name == null || name.equals("")){
            // type must be non-null here. "8" selects getEnglishDetail, and any other type uses
            // getChapter, but only when an id is present.
            if (type.equals("8")) {
                getEnglishDetail(bookid);
            }else if (bookid != null){
                getChapter(bookid);
            }

        }else {
            Glide.with(this).load(pic).into(ivTaocan);
            tvTaocanJieShao.setText(""+introduce);
            tvTaoCanJieSheng.setText("节省 ¥ "+favorablePrice);
            tvTaocanName.setText(name);
            tvTaocanPice.setText("¥ "+price);
            tvTaocanPrice.setText("¥ "+price);
            tvTitle.setText(name);
            tvTaoCanYuanJia.setText("¥ "+originalPrice);
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags and strikes
            // through the original price.
            tvTaoCanYuanJia.setPaintFlags(tvTaoCanYuanJia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvTaoCanXianJia.setText("套餐现价：¥ "+price);
        }

    }

    /**
     * Delivered on the main thread. Any EventFinishBack closes this screen, and the event's
     * contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishBack userNameBean){
        finish();
    }


    /**
     * Posts the id and the stored user id to combinationpackagesApi. The user id defaults to 0,
     * sent as "0". The reply is parsed twice: as a JSONObject to read state and message, then by
     * GsonUtil into a TaoCanZuHeBean.
     */
    private void getChapter(String id){
        HashMap<String,String> hashMap = new HashMap<String, String>();
        hashMap.put("id",id);
        hashMap.put("userId",spHelper.getSharedPreference(Key.userid,0)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.combinationpackagesApi, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read once into res because an OkHttp response body can be consumed
                // only once; both parses reuse this string.
                String res = response.body().string();
                JSONObject json = null;
                try {
                    Log.e("messss","***"+res);
                    json = new JSONObject(res);
                    final String mess = json.getString("message");
                    // State 200 means success, and any other state shows the server's message as a
                    // toast. A missing "message" or "state" key throws JSONException, which is
                    // only printed, and nothing changes on screen.
                    if (json.getInt("state") == 200) {
                        TaoCanZuHeBean problemBean = GsonUtil.GsonToBean(res, TaoCanZuHeBean.class);
                        name = problemBean.getData().getName();
                        price = problemBean.getData().getPrice();
                        originalPrice = problemBean.getData().getOriginalPrice();
                        price = problemBean.getData().getPrice();
                        introduce = problemBean.getData().getIntroduce();
                        favorablePrice = problemBean.getData().getFavorablePrice();
                        // Held in a final local so the UI runnable can read it. 0 keeps the buy
                        // button visible, and any other value hides it.
                        final int isPurchase = problemBean.getData().getIsPurchase();
                        pic = problemBean.getData().getPic();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After unbind the view fields are null, so this check skips
                                // painting when the screen was closed before the reply arrived.
                                if (tvCommit != null) {
                                    Glide.with(TaoCanZuHeActivity.this).load(pic).into(ivTaocan);
                                    tvTaocanJieShao.setText(introduce);
                                    tvTaoCanJieSheng.setText("节省 ¥ " + favorablePrice);
                                    tvTaocanName.setText(name);
                                    tvTaocanPice.setText("¥ " + price);
                                    tvTaocanPrice.setText("¥ " + price);
                                    tvTitle.setText(name);
                                    tvTaoCanYuanJia.setText("¥ " + originalPrice);
                                    tvTaoCanYuanJia.setPaintFlags(tvTaoCanYuanJia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvTaoCanXianJia.setText("套餐现价：¥ " + price);
                                    if (isPurchase == 0) {
                                        tvCommit.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCommit.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }else {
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

            // Network failures show a message, and the screen keeps whatever it showed before.
            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络请求失败");
                    }
                });
            }
        });
    }

    /**
     * Same flow as getChapter, but it posts to getEnglishDetail. The reply is read into the same
     * TaoCanZuHeBean and painted onto the same views.
     */
    private void getEnglishDetail(String id){
        HashMap<String,String> hashMap = new HashMap<String, String>();
        hashMap.put("id",id);
        hashMap.put("userId",spHelper.getSharedPreference(Key.userid,0)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(res);
                    Log.e("messss","***"+res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        TaoCanZuHeBean problemBean = GsonUtil.GsonToBean(res, TaoCanZuHeBean.class);
                        name = problemBean.getData().getName();
                        price = problemBean.getData().getPrice();
                        originalPrice = problemBean.getData().getOriginalPrice();
                        price = problemBean.getData().getPrice();
                        introduce = problemBean.getData().getIntroduce();
                        final int isPurchase = problemBean.getData().getIsPurchase();
                        favorablePrice = problemBean.getData().getFavorablePrice();
                        pic = problemBean.getData().getPic();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This guards on tvTaoCanJieSheng rather than tvCommit. unbind
                                // nulls both fields together, so the check skips painting in the
                                // same cases.
                                if (tvTaoCanJieSheng != null) {
                                    Glide.with(TaoCanZuHeActivity.this).load(pic).into(ivTaocan);
                                    tvTaocanJieShao.setText(introduce);
                                    tvTaoCanJieSheng.setText("节省 ¥ " + favorablePrice);
                                    tvTaocanName.setText(name);
                                    tvTaocanPice.setText("¥ " + price);
                                    tvTaocanPrice.setText("¥ " + price);
                                    tvTitle.setText(name);
                                    tvTaoCanYuanJia.setText("¥ " + originalPrice);
                                    tvTaoCanYuanJia.setPaintFlags(tvTaoCanYuanJia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvTaoCanXianJia.setText("套餐现价：¥ " + price);
                                    if (isPurchase == 0) {
                                        tvCommit.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCommit.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }else {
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

            // As in getChapter, a network failure only shows a toast, and the fields and views
            // keep their previous values.
            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络请求失败");
                    }
                });
            }
        });
    }
}
