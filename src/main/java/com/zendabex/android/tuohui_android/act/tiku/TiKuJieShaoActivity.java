/*
 * Shows the detail page of one question bank and its purchase, collection and practice actions,
 * with two variants chosen by the "kaotiType" extra: "1" uses the English detail endpoint and
 * EngTiKuTaoCanAdapter, "2" uses the general detail endpoint and TiKuTaoCanAdapter. initData reads
 * the "ebookBundle" extras, registers with EventBus and builds the adapter, and onResume then
 * fetches the detail by the numeric "id" extra. Each fetch callback stores ids, price, purchase
 * and collection flags in fields and posts view updates with runOnUiThread. The general fetch then
 * chains getTiKuContent, which sets the free-item count. The button handlers read those fields to
 * pick the next screen or the collect/uncollect request, so their result depends on the last fetch
 * reply having arrived.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventDaohangBean;
import com.zendabex.android.tuohui_android.EventBean.EventFinishBack;
import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.PayOrderActivity;
import com.zendabex.android.tuohui_android.act.Ebook.TaoCanZuHeActivity;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.EngTiKuTaoCanAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.TiKuTaoCanAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.EngJieShaoBean;
import com.zendabex.android.tuohui_android.bean.EngWenZhang;
import com.zendabex.android.tuohui_android.bean.JiangYiDetail;
import com.zendabex.android.tuohui_android.bean.KaoMianBean;
import com.zendabex.android.tuohui_android.bean.MianFeiJiangYi;
import com.zendabex.android.tuohui_android.bean.TiKuShuJu;
import com.zendabex.android.tuohui_android.bean.TikuLianXiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.MrecyView;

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

/*
题库介绍
 */
public class TiKuJieShaoActivity extends BaseActivity {

    @BindView(R.id.tv_kecheng_title)
    TextView tvTitleJieshao;
    @BindView(R.id.iv_kechengjianjie)
    ImageView ivKecheng;
    @BindView(R.id.tv_ebook_jianjie_name)
    TextView tvKechengName;
    @BindView(R.id.tv_ebook_jianjie_info)
    TextView tvKechengJieShao;
    @BindView(R.id.iv_ebook_jianjie_bg)
    ImageView ivKechengBg;
    @BindView(R.id.webview_ebook)
    WebView webview;
    @BindView(R.id.ll_tuijiantancan)
    LinearLayout llTuiJianTaoCan;
    @BindView(R.id.recy_taoncan)
    MrecyView recyTaoCan;

    @BindView(R.id.iv_ebook_jianjie_fenxiang)
    ImageView ivFenXiangIcon;
    @BindView(R.id.tv_ebook_jianjie_fenxiang)
    TextView tvFengXiangShuMu;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaoCan;

    @BindView(R.id.btn_one)
    TextView btnOne;
    @BindView(R.id.btn_two)
    TextView btnTwo;
    @BindView(R.id.btn_three)
    TextView btnThree;
    /**
     * Of these three, only bookName is assigned (by both fetch replies), and it is forwarded to
     * the practice and payment screens.
     */
    private String pic,introduce,bookName;
    ArrayList<String> zhuantiList = new ArrayList<>();
    /**
     * kaotiType, Id, isCollection, titleType and lianxiType are overwritten from the "ebookBundle"
     * extras in initData, so their initial values are never read. laiyuanType comes from the
     * Intent's type field and decides whether the detail request sends "bookId" or "id".
     */
    private String kaotiType = "0", Id = "0", type, isCollection = "0", lianxiType,titleType,laiyuanType;
    /**
     * bookId, tikuId, count, goumaiTemp and shoucangTemp are filled from the detail reply.
     * miancount is filled by getTiKuContent. While no reply has arrived, all of them stay 0, so
     * the click handlers treat the item as not purchased, not collected and with no free items.
     */
    private int bookId, shoucangTemp = 0, isPurchase = 0, tikuId,miancount,iscollectionEng,count;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKefuTab;
    /**
     * Only one of the two adapters is created in initData: adapterEng when kaotiType is "1",
     * adapter when it is "2". Each fetch callback uses the adapter that matches its branch.
     */
    private TiKuTaoCanAdapter adapter;
    private EngTiKuTaoCanAdapter adapterEng;

    private List<JiangYiDetail.DataBean.CombinationpackagesBean> listJiangyi = new ArrayList<>();

    private String bookPrice, bookPic;

    /**
     * Set from getIsPurchase() in each fetch reply. The click handlers treat 0 as not purchased
     * and any other value as purchased.
     */
    private int goumaiTemp;

    private List<MianFeiJiangYi.DataBean> listMianFei = new ArrayList<>();
    private List<KaoMianBean.DataBean> listKaoDian = new ArrayList<>();
    private List<EngWenZhang.DataBean> listYingYu = new ArrayList<>();

    private SPHelper spHelper;
    private int engBuyTemp = 1;
    /**
     * The two package lists start empty, and the adapters are built on these instances. Each fetch
     * reply replaces the field with a new list and hands it over through setDataList. The item
     * click listeners read the field at click time, so they index into the same list the adapter
     * shows.
     */
    private List<TiKuShuJu.DataBean.CombinationpackagesBean> listZuHeBao = new ArrayList<>();
    private List<EngJieShaoBean.DataBean.EnglishcombinationpackagesBean> listZuHeTiKu = new ArrayList<>();

    /**
     * Read from the extras only when lianxiType is "7", and used only in a log line. The detail
     * request sends the shengxueleixingId preference instead.
     */
    private String educationalnaturesId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_jie_shao;
    }

    /**
     * Sets up the title bar, the buttons and the list for the chosen kaotiType. It does no network
     * work, because the detail fetch is left to onResume.
     */
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registration enables the @Subscribe methods below: clickPage, which finishes the page,
        // and the EventFinishOrder handler, which refetches the detail.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        // The Intent's type string is used as a source flag rather than a MIME type. The fetch
        // methods treat "1" (and "2" in the general one) as a request for the "bookId" parameter.
        laiyuanType = getIntent().getType();
        // The "ebookBundle" extra must be present, and so must kaotiType and lianxiType, because
        // they are dereferenced with equals() below and in onResume and clickView.
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        kaotiType = getIntent().getBundleExtra("ebookBundle").getString("kaotiType");
        Id = getIntent().getBundleExtra("ebookBundle").getString("id");
        isCollection = getIntent().getBundleExtra("ebookBundle").getString("isCollection");
        titleType = getIntent().getBundleExtra("ebookBundle").getString("titleType");
        lianxiType = getIntent().getBundleExtra("ebookBundle").getString("lianxiType");

        tvTitleJieshao.setText("题库介绍");
        if (lianxiType.equals("7")){
            educationalnaturesId = getIntent().getBundleExtra("ebookBundle").getString("educationalnaturesId");
        }
        ivKefuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        // shoucangTemp still holds its initial 0 here, so the button always starts as "加入收藏". The
        // fetch reply later sets the real state.
        if (shoucangTemp == 0) {
            btnOne.setText("加入收藏");
            btnOne.setTextColor(getResources().getColor(R.color.luise));
        } else {
            btnOne.setText("已收藏");
            btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
        }
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.xiala_bai);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        // Clears every compound drawable on the title text. The xiala_bai drawable prepared above
        // is not attached to any view.
        tvTitle.setCompoundDrawables(null, null, null, null);

        ivKecheng.setVisibility(View.GONE);
        ivFenXiangIcon.setVisibility(View.GONE);
        tvFengXiangShuMu.setTextColor(getResources().getColor(R.color.huang_color));

        recyTaoCan.setLayoutManager(new LinearLayoutManager(this));
        Log.e("考题介绍", "111::" + kaotiType);
        // kaotiType "1" hides btnOne and btnTwo, so only btnThree acts on this variant. Any value
        // other than "1" or "2" creates no adapter at all.
        if (kaotiType.equals("1")) { //英语试题
            btnTwo.setText("开始模考");
            ivFenXiangIcon.setVisibility(View.GONE);
            btnOne.setVisibility(View.GONE);
            btnTwo.setVisibility(View.GONE);

            adapterEng = new EngTiKuTaoCanAdapter(this, listZuHeTiKu);
            recyTaoCan.setAdapter(adapterEng);
            adapterEng.notifyDataSetChanged();

            adapterEng.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapping a package the user already bought (isPurchase 1) does nothing.
                    // Otherwise guests are sent to login, and other users go to the package screen
                    // with "type" "8".
                    if (listZuHeTiKu.get(position).getIsPurchase() != 1) {
                        boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                        if (youkeTemp) {
                            Intent intent = new Intent(TiKuJieShaoActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(TiKuJieShaoActivity.this, TaoCanZuHeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", listZuHeTiKu.get(position).getName());
                            bundle.putString("id", listZuHeTiKu.get(position).getId() + "");
                            bundle.putString("pic", listZuHeTiKu.get(position).getPic());
                            bundle.putString("introduce", listZuHeTiKu.get(position).getIntroduce());
                            bundle.putString("originalPrice", listZuHeTiKu.get(position).getOriginalPrice() + "");
                            bundle.putString("price", listZuHeTiKu.get(position).getPrice() + "");
                            bundle.putString("favorablePrice", listZuHeTiKu.get(position).getFavorablePrice() + "");
                            bundle.putString("type", "8");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }

                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });


        } else if (kaotiType.equals("2")) {
            btnTwo.setText("体验题库");
            ivFenXiangIcon.setVisibility(View.GONE);
            adapter = new TiKuTaoCanAdapter(this, listZuHeBao);
            recyTaoCan.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Mirrors the English listener, but reads listZuHeBao and tags the package
                    // screen with "type" "6".
                    if (listZuHeBao.get(position).getIsPurchase() != 1) {

                        boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                        if (youkeTemp) {
                            Intent intent = new Intent(TiKuJieShaoActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(TiKuJieShaoActivity.this, TaoCanZuHeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", listZuHeBao.get(position).getName());
                            bundle.putString("id", listZuHeBao.get(position).getId() + "");
                            bundle.putString("pic", listZuHeBao.get(position).getPic());
                            bundle.putString("introduce", listZuHeBao.get(position).getIntroduce());
                            bundle.putString("originalPrice", listZuHeBao.get(position).getOriginalPrice() + "");
                            bundle.putString("price", listZuHeBao.get(position).getPrice() + "");
                            bundle.putString("favorablePrice", listZuHeBao.get(position).getFavorablePrice() + "");
                            bundle.putString("type", "6");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {


                }
            });
        }


    }


    /**
     * Refetches on every resume, so coming back from payment or login refreshes the purchase and
     * collection state. Id must be a numeric string, or Integer.parseInt throws
     * NumberFormatException.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (kaotiType.equals("1")) {
            getEngTiKuInfo(Integer.parseInt(Id));
        } else {
            getTiKuInfo(Integer.parseInt(Id));

            // bookId is still 0 on the first resume, so this is skipped, and getTiKuInfo's reply
            // calls getTiKuContent itself. On later resumes this call uses the bookId from the
            // previous reply, before the new reply arrives.
            if (bookId != 0) {
                getTiKuContent();
            }

        }
    }

    /**
     * The parameter Id shadows the field. The request carries it as "bookId" when laiyuanType is
     * "1", or as "id" otherwise, plus the stored user id (default 1). A reply with a state other
     * than 200 is ignored without a message.
     */
    private void getEngTiKuInfo(int Id) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (laiyuanType != null && laiyuanType.equals("1")) {
            hashMap.put("bookId", "" + Id);
        } else {
            hashMap.put("id", "" + Id);
        }

        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        Log.e("题库id返回eng", "" + Id);
        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishItembankDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // OkHttp's body().string() consumes the response body, so it is read once into res
                // and parsed twice: by JSONObject for state and message, then by Gson for the
                // bean.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回", res);
                    if (state == 200) {
                        final EngJieShaoBean tikuBean = GsonUtil.GsonToBean(res, EngJieShaoBean.class);
                        final EngJieShaoBean.DataBean.EnglishitembanksBean itembanksBean = tikuBean.getData().getEnglishitembanks();

                        iscollectionEng = itembanksBean.getIsCollection();

                        // Fields are assigned on the callback before the UI runnable is posted, so
                        // the click handlers see the new bookId, price and name even before the
                        // views are redrawn.
                        listZuHeTiKu = tikuBean.getData().getEnglishcombinationpackages();

                        bookPrice = tikuBean.getData().getEnglishitembanks().getPrice();
                        bookPic = tikuBean.getData().getEnglishitembanks().getPic();
                        bookName = tikuBean.getData().getEnglishitembanks().getName();
                        bookId = tikuBean.getData().getEnglishitembanks().getId();
                        count = tikuBean.getData().getEnglishitembanks().getChaptersCount();
                        // The English variant always stores the fixed label "通用英语" under
                        // fenxiangZhuanYe. The general variant stores "province-professional".
                        spHelper.put(Key.fenxiangZhuanYe, "通用英语");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() { //设置套餐组合是否显示
                                // The reply can arrive after the activity is gone. Returning here
                                // skips the view updates on a destroyed activity.
                                if (isDestroyed()) {
                                    return;
                                }
                                if (llTaoCan != null) {
                                    if (listZuHeTiKu.size() < 1) {
                                        llTaoCan.setVisibility(View.GONE);
                                    } else {
                                        llTaoCan.setVisibility(View.VISIBLE);
                                    }


                                }
                                //获取 是否购买 显示

                                goumaiTemp = itembanksBean.getIsPurchase();//0 未购买  1购买了
                                //当前题库是否收藏   0未收藏  1收藏了
                                shoucangTemp = itembanksBean.getIsCollection();
                                if (shoucangTemp == 0) {
                                    btnOne.setText("加入收藏");
                                    btnOne.setTextColor(getResources().getColor(R.color.luise));
                                } else {
                                    btnOne.setText("已收藏");
                                    btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                }
                                // btnTwo is hidden for this variant in initData, so in practice
                                // only btnThree's text changes: "开始模考" when purchased and "立即购买"
                                // when not, and it stays enabled either way.
                                if (goumaiTemp != 0) {
                                    btnTwo.setText("开始模考");
                                    btnTwo.setTextColor(getResources().getColor(R.color.white));
                                    btnTwo.setBackgroundColor(getResources().getColor(R.color.luise));
                                    btnTwo.setEnabled(true);
                                    btnThree.setText("开始模考");
                                    btnThree.setEnabled(true);
                                    btnThree.setTextColor(getResources().getColor(R.color.texthint_color));
                                } else {
                                    btnTwo.setText("开始模考");
                                    btnTwo.setTextColor(getResources().getColor(R.color.texthint_color));
                                    btnTwo.setBackgroundColor(getResources().getColor(R.color.line_bg_color));
                                    btnTwo.setEnabled(false);
                                    btnThree.setText("立即购买");
                                    btnThree.setEnabled(true);
                                    btnThree.setTextColor(getResources().getColor(R.color.huang_color));
                                }

                                tvTitle.setText(itembanksBean.getName());
                                tvKechengName.setText(itembanksBean.getName());
                                tvKechengJieShao.setText("通用英语");
                                tvFengXiangShuMu.setText("¥" + itembanksBean.getPrice());
                                // The English detail uses getIntroduce() as the web content, while
                                // the general detail uses getDetailed().
                                setWebView(itembanksBean.getIntroduce());
                                Glide.with(TiKuJieShaoActivity.this).load(itembanksBean.getPic()).into(ivKechengBg);
                                adapterEng.setDataList(listZuHeTiKu);
                                adapterEng.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TiKuJieShaoActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TiKuJieShaoActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends the educationalnaturesId preference (default 0) and the stored user id (default 1),
     * with Id keyed as "bookId" when laiyuanType is "1" or "2" and as "id" otherwise. A non-200
     * reply shows the server message as a toast.
     */
    private void getTiKuInfo(int Id) {
        Log.e("sssssssid", "" + Id);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("educationalnaturesId", "" + spHelper.getSharedPreference(Key.shengxueleixingId,0));
        if (laiyuanType != null && laiyuanType.equals("1")) {
            hashMap.put("bookId", "" + Id);
        } else if (laiyuanType != null && laiyuanType.equals("2")) {
            hashMap.put("bookId", "" + Id);
        } else {
            hashMap.put("id", "" + Id);
        }

        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        Log.e("题库idddd返回", "" + Id+"***"+educationalnaturesId);
        NetUtils.getInstance().postDataAsynToNet(Urls.getDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回", res);
                    if (state == 200) {
                        final TiKuShuJu tikuBean = GsonUtil.GsonToBean(res, TiKuShuJu.class);
                        // The handouts object supplies both tikuId and bookId from the same
                        // getId(). tikuId feeds the collect requests and the free-practice intent,
                        // and bookId feeds getTiKuContent and the payment screen.
                        final TiKuShuJu.DataBean.HandoutsBean itembanksBean = tikuBean.getData().getHandouts();

                        listZuHeBao = tikuBean.getData().getCombinationpackages();
                        tikuId = tikuBean.getData().getHandouts().getId();
                        bookPrice = itembanksBean.getPrice();
                        bookPic = itembanksBean.getPic();
                        bookName = itembanksBean.getName();
                        bookId = itembanksBean.getId();
                        count = itembanksBean.getChaptersCount();
                        spHelper.put(Key.fenxiangZhuanYe, itembanksBean.getProvinceName() + "-" + itembanksBean.getProfessionalName());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The null check on the bound button guards the view updates.
                                // Unlike the English path, there is no isDestroyed() check here.
                                if (btnOne != null) {
                                    if (listZuHeBao.size() < 1) {
                                        llTaoCan.setVisibility(View.GONE);
                                    } else {
                                        llTaoCan.setVisibility(View.VISIBLE);
                                    }
                                    //获取 是否购买 显示

                                    goumaiTemp = itembanksBean.getIsPurchase();

                                    shoucangTemp = itembanksBean.getIsCollection();

                                    if (shoucangTemp == 0) {
                                        btnOne.setText("加入收藏");
                                        btnOne.setTextColor(getResources().getColor(R.color.luise));
                                    } else {
                                        btnOne.setText("已收藏");
                                        btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                    }

                                    // When purchased, btnThree shows "已购买" and is disabled, so
                                    // btnThree's click branch for a purchased non-English item is
                                    // not reached from this state.
                                    if (goumaiTemp == 0) {
                                        btnThree.setText("立即购买");
                                        btnThree.setTextColor(getResources().getColor(R.color.huang_color));
                                        btnTwo.setText("体验题库");
                                        btnThree.setEnabled(true);
                                    } else {
                                        btnThree.setText("已购买");
                                        btnThree.setTextColor(getResources().getColor(R.color.texthint_color));
                                        btnTwo.setText("开始做题");
                                        btnThree.setEnabled(false);
                                    }

                                    tvTitle.setText(itembanksBean.getName());
                                    tvKechengName.setText(itembanksBean.getName());
                                    tvKechengJieShao.setText(itembanksBean.getProvinceName() + "-" + itembanksBean.getProfessionalName());
                                    tvFengXiangShuMu.setText("¥" + itembanksBean.getPrice());
                                    setWebView(itembanksBean.getDetailed());
                                    Glide.with(TiKuJieShaoActivity.this).load(itembanksBean.getPic()).into(ivKechengBg);
                                    adapter.setDataList(listZuHeBao);
                                    adapter.notifyDataSetChanged();

                                    // Runs only after bookId was set from this reply, so miancount
                                    // is requested for the item just loaded.
                                    getTiKuContent();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiKuJieShaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TiKuJieShaoActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TiKuJieShaoActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * Posts the navigation event as sticky, so a subscriber that registers after this page
     * finishes still receives "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPage(EventFinishBack bean) {
        EventBus.getDefault().postSticky(new EventDaohangBean("3"));
        finish();
    }


    /**
     * Every branch reads fields filled by the last fetch reply. Before the first reply arrives,
     * goumaiTemp and shoucangTemp are 0, so taps act as if the item is neither purchased nor
     * collected.
     */
    @OnClick({R.id.btn_two, R.id.btn_three,R.id.btn_one})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_one://收藏
                //判断是否为游客
                boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    startActivity(new Intent(TiKuJieShaoActivity.this, LoginActivity.class));
                } else {
                    // Picks the request from the cached flag, which the request's success callback
                    // flips on the UI thread. A second tap before the reply sends the same request
                    // again.
                    if (shoucangTemp == 0) {
                        addHandout();
                    } else {
                        removeHandout();
                    }

                }

                break;
            case R.id.btn_two:
                // Resets the fenxiang preference to false before any practice screen opens.
                spHelper.put(Key.fenxiang, false);

                // For lianxiType "1", an unpurchased item opens free practice only when
                // getTiKuContent reported at least one free entry (miancount > 0). A purchased
                // item needs a chapter count above 0. Example: if getTiKuContent has not replied
                // yet, miancount is 0 and the "暂无免费题库" toast shows.
                if (lianxiType.equals("1")) {
                    if (goumaiTemp == 0) {
                        if (miancount > 0) {
                            Intent intent = new Intent(TiKuJieShaoActivity.this, MianFeiLianXiActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bookname", bookName);
                            bundle.putString("type", "1");
                            bundle.putString("id", tikuId + "");
                            bundle.putString("sizeNum", "0");
                            bundle.putString("pagerNum", "1");
                            bundle.putString("bookprice", bookPrice);
                            bundle.putString("bookpic", bookPic);
                            bundle.putInt("bookType", 5);

                            bundle.putInt("bookId", bookId);
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        } else {
                            Toast.makeText(TiKuJieShaoActivity.this, "暂无免费题库", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (count > 0) {
                            Intent intent = new Intent(TiKuJieShaoActivity.this, TiKuZhangActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("kaotiType", "2");
                            bundle.putString("titleType", "5");
                            bundle.putString("type", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        } else {
                            Toast.makeText(TiKuJieShaoActivity.this, "暂无题库", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // For any other lianxiType, an unpurchased item opens free practice without
                    // checking miancount. A purchased item opens TiXingLianXiActivity, with the
                    // kechengId preference passed through the Intent's type field.
                    if (goumaiTemp == 0) {
                        Intent intent = new Intent(TiKuJieShaoActivity.this, MianFeiLianXiActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bookname", bookName);
                        bundle.putString("type", "1");
                        bundle.putString("id", tikuId + "");
                        bundle.putString("sizeNum", "0");
                        bundle.putString("pagerNum", "1");
                        bundle.putString("bookprice", bookPrice);
                        bundle.putString("bookpic", bookPic);
                        bundle.putInt("bookType", 5);
                        bundle.putInt("bookId", bookId);
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TiKuJieShaoActivity.this, TiXingLianXiActivity.class);
                        intent.setType("" + spHelper.getSharedPreference(Key.kechengId, 1));
                        startActivity(intent);

                    }
                }


                break;
            case R.id.btn_three:
                //判断是否为游客
                boolean youke = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youke) {
                    startActivity(new Intent(TiKuJieShaoActivity.this, LoginActivity.class));
                } else {
                    if (kaotiType.equals("1")) {//英语逻辑
                        // For the English variant, purchased opens the mock-exam chapters screen
                        // and unpurchased opens PayOrderActivity with type 7. The Intent type "2"
                        // and the "bookBundle" extra are how the payment screen receives the item.
                        if (goumaiTemp != 0) {
                            Intent intent = new Intent(TiKuJieShaoActivity.this, EngMokaoZhangActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "");
                            bundle.putString("bookname", "");
                            bundle.putString("titleType", "6");
                            bundle.putString("isCollection", "0");
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(TiKuJieShaoActivity.this, PayOrderActivity.class);
                            Bundle bundle = new Bundle();
                            intent.setType("2");
                            bundle.putString("bookprice", bookPrice);
                            bundle.putString("bookpic", bookPic);
                            bundle.putString("bookname", bookName);
                            bundle.putInt("bookId", bookId);
                            bundle.putInt("type", 7);
                            intent.putExtra("bookBundle", bundle);
                            startActivity(intent);
                        }

                    } else {
                        // For the non-English variant, the payment type is 5 when kaotiType is "2"
                        // and 7 for any other value. The price, picture, name and bookId all come
                        // from the last detail reply.
                        if (goumaiTemp == 0) {
                            if (kaotiType.equals("2")) {
                                Intent intent = new Intent(TiKuJieShaoActivity.this, PayOrderActivity.class);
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
                                Intent intent = new Intent(TiKuJieShaoActivity.this, PayOrderActivity.class);
                                Bundle bundle = new Bundle();
                                intent.setType("2");
                                bundle.putString("bookprice", bookPrice);
                                bundle.putString("bookpic", bookPic);
                                bundle.putString("bookname", bookName);
                                bundle.putInt("bookId", bookId);
                                bundle.putInt("type", 7);
                                intent.putExtra("bookBundle", bundle);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(TiKuJieShaoActivity.this, "已购买", Toast.LENGTH_SHORT).show();
                        }
                    }

                }


                break;

        }

    }

    /**
     * Posts tikuId and the stored user id (default 0, unlike the default 1 in the fetches). On
     * state 200 it marks the button collected and sets shoucangTemp to 1. Otherwise it only shows
     * the server message, and a network failure changes nothing and shows nothing.
     */
    private void addHandout() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("id", tikuId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");

        NetUtils.getInstance().postDataAsynToNet(Urls.addTiKuCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("收藏讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnOne.setText("已收藏");
                                btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                // The flag is set here on the UI thread, after the server
                                // confirmed, so clickView sends the removal on the next tap.
                                shoucangTemp = 1;
                                Toast.makeText(TiKuJieShaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiKuJieShaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * Mirror of addHandout against the removal endpoint. On state 200 it resets shoucangTemp to 0
     * and restores the "加入收藏" button. A JSON parse error is only printed.
     */
    private void removeHandout() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("id", tikuId + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");

        NetUtils.getInstance().postDataAsynToNet(Urls.removeTiKuCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("取消讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shoucangTemp = 0;
                                Toast.makeText(TiKuJieShaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                                btnOne.setText("加入收藏");
                                btnOne.setTextColor(getResources().getColor(R.color.luise));
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TiKuJieShaoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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
     * Wraps the HTML fragment in a page whose style fixes text at 15px and caps image width at the
     * view. It loads that page with a null base URL, and it reapplies the settings and clients on
     * every call. Example: "<p>a</p>" becomes
     * "<html><head><style>…</style></head><body><p>a</p></body></html>", and a null content
     * becomes the text "null" through string concatenation.
     */
    private void setWebView(String content) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false); //隐藏webview缩放按钮

        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        String resultStr = "<html>" + head + "<body>" + content + "</body></html>";
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

    /**
     * Fires after an order completes, and refetches the detail so the purchase button state
     * updates. On the general path, getTiKuInfo's reply also re-runs getTiKuContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
        if (kaotiType.equals("1")) {
            getEngTiKuInfo(Integer.parseInt(Id));
        } else {
            getTiKuInfo(Integer.parseInt(Id));
        }


    }

    /**
     * Asks the free-items endpoint for bookId, and on state 200 stores the size of the returned
     * data list in miancount. Example: three entries give miancount 3, which lets btnTwo open free
     * practice for lianxiType "1". Other states and failures leave miancount unchanged.
     */
    private void getTiKuContent() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookId", bookId + "");

        Log.e("题库返回sss", bookId + "***");
        NetUtils.getInstance().postDataAsynToNet(Urls.getTiKuiWhetherFree, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回sss", res);
                    if (state == 200) {
                        final TikuLianXiBean tikuBean = GsonUtil.GsonToBean(res, TikuLianXiBean.class);
                        // Assigned directly in the network callback with no runOnUiThread, and
                        // read later by clickView on a tap.
                        miancount = tikuBean.getData().size();
                    }
                } catch (JSONException e) {
                    Log.e("异常得很", e.toString());
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }
}
