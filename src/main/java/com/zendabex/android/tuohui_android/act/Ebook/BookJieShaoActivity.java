/*
 * Shows the introduction page for one book of three kinds, chosen by the titleType extra ("0", "1"
 * or "2"), and lets the user collect it, read it or buy it. initData reads the "ebookBundle"
 * extras, registers with EventBus and binds the package list. onResume then sends the
 * kind-specific POST requests through NetUtils. Their callbacks parse the JSON, store results in
 * shared fields such as isPurchase, isCollection, bookName, the counts and the package lists, and
 * update views inside runOnUiThread. The three bottom buttons read those fields at tap time, so
 * they act on whatever the last finished response stored, and an EventFinishOrder event resends
 * the detail requests.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zendabex.android.tuohui_android.EventBean.LoginFinish;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.home.KaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.EngTaoCanListAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.TaoCanListAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ChapterListBean;
import com.zendabex.android.tuohui_android.bean.EngWenZhang;
import com.zendabex.android.tuohui_android.bean.EnglishDetail;
import com.zendabex.android.tuohui_android.bean.JiangYiDetail;
import com.zendabex.android.tuohui_android.bean.KaoDianDetail;
import com.zendabex.android.tuohui_android.bean.KaoDianJie;
import com.zendabex.android.tuohui_android.bean.KaoMianBean;
import com.zendabex.android.tuohui_android.bean.MianFeiJiangYi;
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

/**
 * 电子书介绍页
 */

public class BookJieShaoActivity extends BaseActivity {
    /**
     * ButterKnife fills these views from the layout. Several response callbacks below check btnOne
     * or other views for null before touching them, and skip the whole view update when btnOne is
     * null.
     */
    @BindView(R.id.tv_ebook_jianjie_name)
    TextView tvKechengName;
    @BindView(R.id.iv_kechengjianjie)
    ImageView ivKecheng;
    @BindView(R.id.iv_ebook_jianjie_bg)
    ImageView ivKechengBg;
    @BindView(R.id.tv_kecheng_title)
    TextView tvTitleJieshao;
    @BindView(R.id.tv_ebook_jianjie_info)
    TextView tvKechengJieShao;
    @BindView(R.id.iv_ebook_jianjie_fenxiang)
    ImageView ivFenXiangIcon;
    @BindView(R.id.tv_ebook_jianjie_fenxiang)
    TextView tvFengXiangShuMu;
    @BindView(R.id.btn_one)
    TextView btnOne;
    @BindView(R.id.btn_two)
    TextView btnTwo;
    @BindView(R.id.btn_three)
    TextView btnThree;
    @BindView(R.id.recy_taoncan)
    RecyclerView recyTaoCan;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaoCan;
    @BindView(R.id.ll_tuijiantancan)
    LinearLayout llTuiJianTaoCan;
    @BindView(R.id.webview_ebook)
    WebView webview;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKefuTab;
    private String type;
    /**
     * Book id taken from the "id" extra. It is sent as "id" or "bookId" in every request and
     * passed through Integer.parseInt when btn_three opens PayOrderActivity, so a non-numeric id
     * throws NumberFormatException there.
     */
    private String Id;
    private String pic;
    /**
     * bookPic, bookName and bookPrice stay null until a detail response fills them. The reading
     * and payment screens receive whatever value they hold at the moment of the tap.
     */
    private String bookPic;
    private String bookName;
    private String bookPrice;
    /**
     * Assigned only in getJiangYi from handouts.getId(), so for the other two kinds it keeps its
     * default 0 when passed as the "bookId" extra to the free-reading screens.
     */
    private int bookId;
    /**
     * Filled by getEngDetails from getType() of the English book and shown in tvKechengJieShao.
     */
    private String introduce;
    /**
     * Built in initData over listJiangyi and used for kinds "0" and "1"; kind "1" packages are
     * converted into the same bean type so this adapter can show them.
     */
    private TaoCanListAdapter adapter;
    /**
     * Created anew on every onResume for kind "2" only, replacing adapter on recyTaoCan;
     * getEngDetails refreshes it when its response arrives.
     */
    private EngTaoCanListAdapter engadapter;
    //收藏关注状态值
    private String isCollection;
    private int shoucangTemp;
    /**
     * Compared with "1" and "2": "1" makes btn_two open a reading screen, any other value makes it
     * open KaoTiLianXiActivity.
     */
    private String kaotiType;
    /**
     * Selects the book kind for every branch in this class; all checks use equals, so a missing
     * extra throws NullPointerException at the first comparison.
     */
    private String titleType;
    /**
     * Preferences file "appSeeting", read for Key.userid and Key.youkeTemp and written with
     * Key.fenxiang, Key.wxTemp and Key.fenxiangZhuanYe.
     */
    private SPHelper spHelper;

    // 根据kaotiType判断 1为免费阅读，2为体验题库
    private int jiangyicount;
    /**
     * Chapter count for kind "1", filled by getKaoDianChapter and checked the same way for
     * purchased books.
     */
    private int kaodiancount;


    ArrayList<String> zhuantiList = new ArrayList<String>();
    /**
     * Packages shown by adapter. getJiangYi replaces the reference and then hands it to
     * adapter.setDataList, while getKaoDian refills it in place.
     */
    private List<JiangYiDetail.DataBean.CombinationpackagesBean> listJiangyi = new ArrayList<>();
    /**
     * 0 means not bought. The detail responses set it, and it decides the free or full reading
     * path and whether btn_three stays enabled.
     */
    private int isPurchase = 0;
    /**
     * Free chapters for kind "0" from getZhangjie. btn_two tests it for null as well as empty,
     * because the response's data may be absent.
     */
    private List<MianFeiJiangYi.DataBean> listMianFei = new ArrayList<>();
    /**
     * Free chapters for kind "1" from getKaoDianMian, tested by btn_two the same way.
     */
    private List<KaoMianBean.DataBean> listKaoDian = new ArrayList<>();
    /**
     * Free English chapters from getEngWenzhang.
     */
    private List<EngWenZhang.DataBean> listYingYu = new ArrayList<>();
    /**
     * Starts at 1 and is replaced by the "data" integer from getEngYueDu. For kind "2" with
     * kaotiType "1", 0 opens EngMianBookActivity and any other value opens EngZhangActivity.
     */
    private int engBuyTemp = 1;
    /**
     * Raw kind "1" packages from getKaoDian. The item click for titleType "1" indexes this list,
     * which lines up with listJiangyi because the conversion keeps the same order.
     */
    private List<KaoDianDetail.DataBean.CombinationpackagesBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {

        return R.layout.activity_book_jie_shao;
    }

    /**
     * Setup order matters: the extras must be read before the kaotiType and isCollection checks,
     * and the adapter is bound here to the still-empty listJiangyi so that later responses only
     * need to refresh it.
     */
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Subscribes this activity to clickPage, clickFinish and both eventB handlers.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        // Every extra comes from the "ebookBundle" bundle; if the caller sends no such bundle,
        // getBundleExtra returns null and these lines throw.
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        kaotiType = getIntent().getBundleExtra("ebookBundle").getString("kaotiType");
        Id = getIntent().getBundleExtra("ebookBundle").getString("id");
        isCollection = getIntent().getBundleExtra("ebookBundle").getString("isCollection");
        titleType = getIntent().getBundleExtra("ebookBundle").getString("titleType");
        // The drawable is sized to its minimum bounds, but the next line clears all compound
        // drawables on tvTitle, so no arrow is shown beside the title.
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.xiala_bai);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, null, null);
        // The floating icon opens KeFuActivity with no login check.
        ivKefuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });


        // Any kaotiType other than "1" or "2" leaves btnTwo with its layout text.
        if (kaotiType.equals("1")) {
            btnTwo.setText("免费阅读");
            ivFenXiangIcon.setVisibility(View.VISIBLE);
        } else if (kaotiType.equals("2")) {
            btnTwo.setText("体验题库");
            ivFenXiangIcon.setVisibility(View.GONE);
        }

        // Initial collection label from the extra. It is redrawn once the detail response reports
        // the server's value.
        if (isCollection.equals("0")) {
            btnOne.setText("加入收藏");
            btnOne.setTextColor(getResources().getColor(R.color.luise));
        } else {
            btnOne.setText("已收藏");
            btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
        }

        // These run after the kaotiType branch, so ivFenXiangIcon ends up hidden whichever
        // kaotiType was passed.
        ivKecheng.setVisibility(View.GONE);
        ivFenXiangIcon.setVisibility(View.GONE);
        tvFengXiangShuMu.setTextColor(getResources().getColor(R.color.huang_color));


        // The adapter wraps listJiangyi, which is empty at this point; getJiangYi or getKaoDian
        // later calls setDataList and notifyDataSetChanged.
        recyTaoCan.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaoCanListAdapter(this, listJiangyi);
        recyTaoCan.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // When the stored Key.youkeTemp flag is true, any tap opens LoginActivity. Otherwise
        // titleType picks the backing list, and only a package with isPurchase 0 opens
        // TaoCanZuHeActivity; a bought package ignores the tap.
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int positi) {
                boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    startAct(LoginActivity.class);
                } else {

                    if (titleType.equals("0")) {
                        //套餐只有未购买的才能点击
                        if (listJiangyi.get(positi).getIsPurchase() == 0) {
                            Intent intent = new Intent(BookJieShaoActivity.this, TaoCanZuHeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", listJiangyi.get(positi).getName());
                            // Numeric package fields are turned into strings by appending "",
                            // because the receiving bundle carries only strings here.
                            bundle.putString("id", listJiangyi.get(positi).getId() + "");
                            bundle.putString("pic", listJiangyi.get(positi).getPic());
                            bundle.putString("introduce", listJiangyi.get(positi).getIntroduce());
                            bundle.putString("originalPrice", listJiangyi.get(positi).getOriginalPrice() + "");
                            bundle.putString("price", listJiangyi.get(positi).getPrice() + "");
                            bundle.putString("favorablePrice", listJiangyi.get(positi).getFavorablePrice() + "");
                            bundle.putString("type", "6");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    } else if (titleType.equals("1")) {
                        //套餐只有未购买的才能点击
                        if (list.get(positi).getIsPurchase() == 0) {
                            Intent intent = new Intent(BookJieShaoActivity.this, TaoCanZuHeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", list.get(positi).getName());
                            bundle.putString("id", list.get(positi).getId() + "");
                            bundle.putString("pic", list.get(positi).getPic());
                            bundle.putString("introduce", list.get(positi).getIntroduce());
                            bundle.putString("originalPrice", list.get(positi).getOriginalPrice() + "");
                            bundle.putString("price", list.get(positi).getPrice() + "");
                            bundle.putString("favorablePrice", list.get(positi).getFavorablePrice() + "");
                            bundle.putString("type", "6");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    } else if (titleType.equals("2")) {
                        //套餐只有未购买的才能点击
                        if (listEng.get(positi).getIsPurchase() == 0) {
                            Intent intent = new Intent(BookJieShaoActivity.this, TaoCanZuHeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", listEng.get(positi).getName());
                            bundle.putString("id", listEng.get(positi).getId() + "");
                            bundle.putString("pic", listEng.get(positi).getPic());
                            bundle.putString("introduce", listEng.get(positi).getIntroduce());
                            bundle.putString("originalPrice", listEng.get(positi).getOriginalPrice() + "");
                            bundle.putString("price", listEng.get(positi).getPrice() + "");
                            bundle.putString("favorablePrice", listEng.get(positi).getFavorablePrice() + "");
                            bundle.putString("type", "8");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }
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
        if (titleType.equals("0")) {
            getJiangYi();
            getZhangjie();
            // Only page 1 with limit 30 is requested; the chapter count is taken from the
            // response's chapter object, not from the number of rows returned.
            getChapter(1);
            tvTitleJieshao.setText("讲义介绍");
        } else if (titleType.equals("1")) {
            getKaoDian();
            getKaoDianMian();
            tvTitleJieshao.setText("考点介绍");
            // Fills kaodiancount, which btn_two checks for a purchased kind "1" book.
            getKaoDianChapter(1);

        } else if (titleType.equals("2")) {
            getEngDetails();
            getEngWenzhang();
            getEngYueDu();
            tvTitleJieshao.setText("讲义介绍");
            // A fresh adapter is built over the current listEng on every resume; getEngDetails
            // later replaces its data with setDataList.
            engadapter = new EngTaoCanListAdapter(this, listEng);
            recyTaoCan.setAdapter(engadapter);
            engadapter.notifyDataSetChanged();
            // Same login gate as the initData listener: only unpurchased English packages open
            // TaoCanZuHeActivity, with "type" "8".
            engadapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                    if (youkeTemp) {
                        startAct(LoginActivity.class);
                    } else {

                        if (listEng.get(position).getIsPurchase() == 0) {
                            Intent intent = new Intent(BookJieShaoActivity.this, TaoCanZuHeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", listEng.get(position).getName());
                            bundle.putString("id", listEng.get(position).getId() + "");
                            bundle.putString("pic", listEng.get(position).getPic());
                            bundle.putString("introduce", listEng.get(position).getIntroduce());
                            bundle.putString("originalPrice", listEng.get(position).getOriginalPrice() + "");
                            bundle.putString("price", listEng.get(position).getPrice() + "");
                            bundle.putString("favorablePrice", listEng.get(position).getFavorablePrice() + "");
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

        }

    }

    /**
     * On EventFinishBack, posts a sticky EventDaohangBean("3"), which EventBus delivers to
     * subscribers that register later as well, and then closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickPage(EventFinishBack bean) {
        EventBus.getDefault().postSticky(new EventDaohangBean("3"));
        finish();
    }

    /**
     * Closes this page whenever a LoginFinish event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickFinish(LoginFinish bean) {
        finish();
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                // Users flagged by Key.youkeTemp are sent to LoginActivity, and the return skips
                // the collection call.
                boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    startAct(LoginActivity.class);
                    return;
                }

                // Kinds "0" and "1" pick the add or remove endpoint from isCollection. Every other
                // titleType goes to addEngCollect, which uses one endpoint and flips the label
                // only after success.
                if (titleType.equals("0")) {
                    //加入收藏
                    if (isCollection.equals("0")) {
                        addHandout();
                    } else {
                        //取消收藏
                        removeHandout();
                    }
                } else if (titleType.equals("1")) {
                    if (isCollection.equals("0")) {
                        addKaoHandout();
                    } else {
                        //取消收藏
                        removeKaoHandout();
                    }


                } else {
                    //加入收藏
                    addEngCollect();
                }
                break;
            case R.id.btn_two:
                // Both share flags are reset to false before any navigation. Unlike the other two
                // buttons, this one does not check Key.youkeTemp.
                spHelper.put(Key.fenxiang, false);
                spHelper.put(Key.wxTemp, false);
                //开始阅读
                //kaotiType: 1为免费阅读，2为体验题库
                if (kaotiType.equals("1")) {
                    if (titleType.equals("1")) {
                        //考点进入
                        if (isPurchase == 0) {
                            // True when the free list is null or empty, for example before
                            // getKaoDianMian has answered.
                            boolean big = listKaoDian == null || listKaoDian.size() < 1;
                            //免费进入考点免费模块
                            if (big) {
                                showToast("暂无免费章节");
                            } else {

                                // The free-reading screen gets book name, kind, purchase state,
                                // id, price, picture and bookId under "ebookBundle".
                                Intent intent = new Intent(BookJieShaoActivity.this, KaoDianMianActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", bookName);
                                bundle.putString("type", titleType);
                                bundle.putString("isPurchase", "" + isPurchase);
                                bundle.putString("id", "" + Id);
                                bundle.putString("bookprice", bookPrice);
                                bundle.putString("bookpic", bookPic);
                                bundle.putInt("bookId", bookId);
                                intent.putExtra("ebookBundle", bundle);
                                startActivity(intent);
                            }

                        } else {
                            if (kaodiancount > 0) {
                                // The full chapter screen receives the book id under the key
                                // "type", along with the name, kind and collection state.
                                Intent intent = new Intent(BookJieShaoActivity.this, EbookZhangActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", Id);
                                bundle.putString("bookname", bookName);
                                bundle.putString("titleType", titleType);
                                bundle.putString("isCollection", isCollection);
                                intent.putExtra("ebookBundle", bundle);
                                startActivity(intent);
                            } else {
                                Toast.makeText(BookJieShaoActivity.this, "暂无考点", Toast.LENGTH_SHORT).show();
                                return;
                            }

                        }

                    } else if (titleType.equals("2")) {
                        //英语进入
                        if (engBuyTemp == 0) {
                            Intent intent = new Intent(BookJieShaoActivity.this, EngMianBookActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bookname", bookName);
                            bundle.putString("type", titleType);
                            bundle.putString("isPurchase", "" + isPurchase);
                            bundle.putString("id", "" + Id);
                            bundle.putString("bookprice", bookPrice);
                            bundle.putString("bookpic", bookPic);
                            bundle.putInt("bookId", bookId);
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(BookJieShaoActivity.this, EngZhangActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", Id);
                            bundle.putString("bookname", bookName);
                            bundle.putString("titleType", titleType);
                            bundle.putString("isCollection", isCollection);
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        }
                    } else if (titleType.equals("0")) {
                        //讲义进入
                        if (isPurchase == 0) {
                            boolean big = listMianFei == null || listMianFei.size() < 1;
                            if (big) {
                                showToast("暂无免费章节");
                            } else {
                                Intent intent = new Intent(BookJieShaoActivity.this, YueMianBookActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", bookName);
                                bundle.putString("type", titleType);
                                bundle.putString("isPurchase", "" + isPurchase);
                                bundle.putString("id", "" + Id);
                                bundle.putString("bookprice", bookPrice);
                                bundle.putString("bookpic", bookPic);
                                bundle.putInt("bookId", bookId);
                                intent.putExtra("ebookBundle", bundle);
                                startActivity(intent);
                            }

                        } else {
                            if (jiangyicount > 0) {
                                Intent intent = new Intent(BookJieShaoActivity.this, EbookZhangActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", Id);
                                bundle.putString("bookname", bookName);
                                bundle.putString("titleType", titleType);
                                bundle.putString("isCollection", isCollection);
                                intent.putExtra("ebookBundle", bundle);
                                startActivity(intent);
                            } else {
                                Toast.makeText(BookJieShaoActivity.this, "暂无讲义", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                } else {
                    // Any kaotiType other than "1" opens the practice screen without passing any
                    // book data.
                    startAct(KaoTiLianXiActivity.class);
                }
                break;
            case R.id.btn_three:
                // After the login check, each kind opens PayOrderActivity with an int "type" of 1,
                // 2 or 3 for kinds "0", "1" and "2". A titleType outside these does nothing.
                boolean youkeTemps = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemps) {
                    startAct(LoginActivity.class);
                } else {

                    if (titleType.equals("0")) {
                        Intent intent = new Intent(BookJieShaoActivity.this, PayOrderActivity.class);
                        // Intent.setType stores "1" as the intent's MIME type string; the book
                        // data itself travels in the "bookBundle" extra.
                        intent.setType("1");
                        Bundle bundle = new Bundle();
                        bundle.putString("bookprice", bookPrice);
                        bundle.putString("bookpic", bookPic);
                        bundle.putString("bookname", bookName);
                        // The bookId extra is parsed from the Id string, not taken from the bookId
                        // field.
                        bundle.putInt("bookId", Integer.parseInt(Id));
                        bundle.putInt("type", 1);
                        intent.putExtra("bookBundle", bundle);
                        startActivity(intent);
                    } else if (titleType.equals("1")) {
                        Intent intent = new Intent(BookJieShaoActivity.this, PayOrderActivity.class);
                        intent.setType("1");
                        Bundle bundle = new Bundle();
                        bundle.putString("bookprice", bookPrice);
                        bundle.putString("bookpic", bookPic);
                        bundle.putString("bookname", bookName);
                        Log.e("******", bookName + "");
                        bundle.putInt("bookId", Integer.parseInt(Id));
                        bundle.putInt("type", 2);
                        intent.putExtra("bookBundle", bundle);
                        startActivity(intent);
                    } else if (titleType.equals("2")) {
                        Intent intent = new Intent(BookJieShaoActivity.this, PayOrderActivity.class);
                        Bundle bundle = new Bundle();
                        intent.setType("1");
                        bundle.putString("bookprice", bookPrice);
                        bundle.putString("bookpic", bookPic);
                        bundle.putString("bookname", bookName);
                        bundle.putInt("bookId", Integer.parseInt(Id));
                        bundle.putInt("type", 3);
                        intent.putExtra("bookBundle", bundle);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    //讲义加入收藏
    private void addHandout() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id);
        // The user id defaults to 0 when none is stored and is turned into a string by appending
        // "".
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.addCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // OkHttp's body().string() reads the whole body and can be called once per
                // response.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // A response without "message" makes getString throw JSONException, which is
                    // caught below, so neither branch runs and no toast appears.
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnOne.setText("已收藏");
                                btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                // Setting isCollection to "1" makes the next tap on btn_one call
                                // removeHandout.
                                isCollection = "1";
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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


    //讲义取消收藏
    private void removeHandout() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.removeCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isCollection = "0";
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
                                btnOne.setText("加入收藏");
                                btnOne.setTextColor(getResources().getColor(R.color.luise));
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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
     * Loads the introduction HTML into the WebView with JavaScript, zoom without on-screen
     * controls, single-column layout and, from API 21 on, mixed content allowed.
     */
    private void setWebView(String content) {
        webview.getSettings().setJavaScriptEnabled(true);  //打开javaScript支持
        webview.getSettings().setBuiltInZoomControls(true); //启用缩放
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);//解决图片不显示
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setMixedContentMode exists only from Lollipop, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
        // The style sets 15px text and caps image width at 100% so images shrink to fit the
        // screen. Example: content "<p>x</p>" becomes
        // "<html><head>…</head><body><p>x</p></body></html>"; a null content is concatenated as
        // the text "null".
        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        String resultStr = "<html>" + head + "<body>" + content + "</body></html>";
        //加载HTML
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
    }

    /**
     * Receives UserNameBean events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {


    }

    //讲义章节数量判断
    private void getChapter(final int mpage) {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("page", mpage + "");
        hashMap.put("limit", "30");
        NetUtils.getInstance().postDataAsynToNet(Urls.getChapter, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {

                        // GsonToBean parses the same raw text again into the typed bean, after the
                        // JSONObject check has passed.
                        ChapterListBean problemBean = GsonUtil.GsonToBean(res, ChapterListBean.class);
                        problemBean.getData().getHandouts();

                        // Getting the chapter object assumes data and chapter are both present in
                        // a state 200 response.
                        ChapterListBean.DataBeanX.ChapterBean chapterBean = problemBean.getData().getChapter();
                        jiangyicount = chapterBean.getCount();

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


    //考点章节接口
    private void getKaoDianChapter(final int mpage) {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        hashMap.put("page", mpage + "");
        hashMap.put("limit", "30");
        NetUtils.getInstance().postDataAsynToNet(Urls.getexaminationpointsChapter, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {

                        KaoDianJie problemBean = GsonUtil.GsonToBean(res, KaoDianJie.class);
                        KaoDianJie.DataBeanX.ChapterBean chapterBean = problemBean.getData().getChapter();
                        kaodiancount = chapterBean.getCount();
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


    //讲义免费章节接口
    private void getZhangjie() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("bookId", Id);
        NetUtils.getInstance().postDataAsynToNet(Urls.getWhetherFree, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        MianFeiJiangYi jiangyiBean = GsonUtil.GsonToBean(res, MianFeiJiangYi.class);

                        // The reference is replaced outright, so btn_two sees the new list on its
                        // next tap; the runOnUiThread call after it posts an empty task.
                        listMianFei = jiangyiBean.getData();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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

    //考点免费章节接口
    private void getKaoDianMian() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("bookId", Id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getexaminationWhetherFree, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        KaoMianBean jiangyiBean = GsonUtil.GsonToBean(res, KaoMianBean.class);

                        listKaoDian = jiangyiBean.getData();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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

    //英语免费章节接口
    private void getEngWenzhang() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("bookId", Id);
        NetUtils.getInstance().postDataAsynToNet(Urls.getEngWhetherFree, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        EngWenZhang jiangyiBean = GsonUtil.GsonToBean(res, EngWenZhang.class);

                        listYingYu = jiangyiBean.getData();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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

    //英语书籍购买状态接口
    public void getEngYueDu() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");

        NetUtils.getInstance().postDataAsynToNet(Urls.getEngisPurchase, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        engBuyTemp = json.getInt("data");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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
     * Loads the kind "0" detail. It sets bookName, isPurchase, isCollection and listJiangyi on the
     * callback's thread, saves "province-professional" under Key.fenxiangZhuanYe, and then redraws
     * the page on the UI thread.
     */
    private void getJiangYi() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.gethandoutsDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {

                        JiangYiDetail jiangyiBean = GsonUtil.GsonToBean(res, JiangYiDetail.class);
                        JiangYiDetail.DataBean.HandoutsBean handouts = jiangyiBean.getData().getHandouts();

                        // The field now points to the response's list, so the adapter still holds
                        // the old one until setDataList is called at the end of the UI task.
                        listJiangyi = jiangyiBean.getData().getCombinationpackages();
                        bookName = handouts.getName();
                        isPurchase = jiangyiBean.getData().getHandouts().getIsPurchase();
                        isCollection = String.valueOf(jiangyiBean.getData().getHandouts().getIsCollection());
                        // Example: province "A" and professional "B" store "A-B", the same text
                        // shown in tvKechengJieShao below.
                        spHelper.put(Key.fenxiangZhuanYe, jiangyiBean.getData().getHandouts().getProvinceName() + "-" + jiangyiBean.getData().getHandouts().getProfessionalName());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // When btnOne is null the whole redraw, including bookPic,
                                // bookPrice and bookId, is skipped.
                                if (btnOne != null) {
                                    if (isCollection.equals("0")) {
                                        btnOne.setText("加入收藏");
                                        btnOne.setTextColor(getResources().getColor(R.color.luise));
                                    } else {
                                        btnOne.setText("已收藏");
                                        btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                    }

                                    // The package section is only ever hidden here; nothing in
                                    // this class makes it visible again.
                                    if (listJiangyi.size() < 1) {
                                        llTaoCan.setVisibility(View.GONE);
                                    }

                                    if (handouts.getName() != null && tvKechengName != null) {
                                        tvKechengName.setText(bookName);
                                    }

                                    if (handouts.getIntroduce() != null && tvKechengJieShao != null) {
                                        // The short intro line shows province and professional;
                                        // the full introduce HTML goes to the WebView at the end
                                        // of this task.
                                        tvKechengJieShao.setText(handouts.getProvinceName() + "-" + handouts.getProfessionalName());
                                    }

                                    // isPurchase 0 shows the free-reading label and an enabled buy
                                    // button; any other value shows the start-reading label and
                                    // disables btn_three so no second order starts.
                                    if (isPurchase == 0) {
                                        if (btnTwo != null) {
                                            btnTwo.setText("免费阅读");
                                            btnThree.setText("立即购买");
                                            btnThree.setEnabled(true);
                                            btnThree.setTextColor(getResources().getColor(R.color.huang_color));
                                        }
                                    } else {
                                        if (btnTwo != null) {
                                            btnTwo.setText("开始阅读");
                                            btnThree.setText("已购买");
                                            btnThree.setEnabled(false);
                                            btnThree.setTextColor(getResources().getColor(R.color.texthint_color));
                                        }
                                    }

                                    tvTitle.setText(handouts.getName());

                                    // These fields are assigned on the UI thread, so the buttons
                                    // that pass them on see them only after this task has run.
                                    bookPic = handouts.getPic();
                                    bookPrice = handouts.getPrice();
                                    bookId = handouts.getId();
                                    if (tvFengXiangShuMu != null) {
                                        // The price text is the response's price string with a "¥"
                                        // prefix, e.g. "29.9" shows as "¥29.9".
                                        tvFengXiangShuMu.setText("¥" + bookPrice);
                                    }
                                    if (ivKechengBg != null) {
                                        Glide.with(BookJieShaoActivity.this).load(bookPic).into(ivKechengBg);
                                    }
                                    setWebView(handouts.getIntroduce());
                                    adapter.setDataList(listJiangyi);
                                    adapter.notifyDataSetChanged();

                                }

                            }


                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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
     * Loads the kind "1" detail. It keeps the raw packages in list, copies them into listJiangyi
     * beans for the shared adapter, and then redraws the page like getJiangYi.
     */
    private void getKaoDian() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getKaoDianDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        // The packages are collected here, and listJiangyi is cleared and refilled
                        // in place on the main thread below rather than replaced. The adapter
                        // therefore keeps pointing at the same list, and repeated refreshes from
                        // onResume or EventFinishOrder do not append the same packages twice.
                        List<JiangYiDetail.DataBean.CombinationpackagesBean> packages = new ArrayList<>();
                        KaoDianDetail jiangyiBean = GsonUtil.GsonToBean(res, KaoDianDetail.class);
                        KaoDianDetail.DataBean.Examinationpoints handouts = jiangyiBean.getData().getHandouts();

                        // Replaced on the callback's thread; the titleType "1" item click reads
                        // purchase state and extras from this raw list.
                        list = jiangyiBean.getData().getCombinationpackages();

                        bookName = handouts.getName();
                        isPurchase = handouts.getIsPurchase();
                        isCollection = String.valueOf(jiangyiBean.getData().getHandouts().getIsCollection());
                        spHelper.put(Key.fenxiangZhuanYe, jiangyiBean.getData().getHandouts().getProvinceName() + "-" + jiangyiBean.getData().getHandouts().getProfessionalName());

                        // 考点套餐转换为讲义套餐结构以复用适配器
                        for (int i = 0; i < list.size(); i++) {
                            // Each package is copied field by field; any field not set here keeps
                            // the bean's default.
                            JiangYiDetail.DataBean.CombinationpackagesBean bean = new JiangYiDetail.DataBean.CombinationpackagesBean();
                            bean.setDate(list.get(i).getDate());
                            bean.setFavorablePrice(list.get(i).getFavorablePrice());
                            bean.setId(list.get(i).getId());
                            bean.setIntroduce(list.get(i).getIntroduce());
                            bean.setIsPurchase(list.get(i).getIsPurchase());
                            bean.setName(list.get(i).getName());
                            bean.setOriginalPrice(list.get(i).getOriginalPrice());
                            bean.setPic(list.get(i).getPic());
                            bean.setPrice(list.get(i).getPrice());
                            packages.add(bean);
                        }


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                listJiangyi.clear();
                                listJiangyi.addAll(packages);
                                if (btnOne != null) {

                                    if (isCollection.equals("0")) {
                                        btnOne.setText("加入收藏");
                                        btnOne.setTextColor(getResources().getColor(R.color.luise));
                                    } else {
                                        btnOne.setText("已收藏");
                                        btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                    }

                                    // Unlike getJiangYi, these views are not null-checked
                                    // individually; only btnOne is checked above.
                                    if (handouts.getName() != null) {
                                        tvKechengName.setText(bookName);
                                    }

                                    if (handouts.getIntroduce() != null) {
                                        tvKechengJieShao.setText(handouts.getProvinceName() + "-" + handouts.getProfessionalName());
                                    }

                                    if (listJiangyi.size() < 1) {
                                        llTaoCan.setVisibility(View.GONE);
                                    }

                                    // The title bar shows the book name from the response, which
                                    // may differ from the bundle's initial title.
                                    tvTitle.setText(handouts.getName());

                                    if (isPurchase == 0) {
                                        btnTwo.setText("免费阅读");
                                        btnThree.setText("立即购买");
                                        btnThree.setEnabled(true);
                                        btnThree.setTextColor(getResources().getColor(R.color.huang_color));
                                    } else {
                                        btnTwo.setText("开始阅读");
                                        btnThree.setText("已购买");
                                        btnThree.setEnabled(false);
                                        btnThree.setTextColor(getResources().getColor(R.color.texthint_color));
                                    }

                                    bookPic = handouts.getPic();
                                    bookPrice = handouts.getPrice();
                                    tvFengXiangShuMu.setText("¥" + bookPrice);
                                    Glide.with(BookJieShaoActivity.this).load(bookPic).into(ivKechengBg);
                                    // The introduction HTML is loaded last, after the buttons and
                                    // price are set.
                                    setWebView(handouts.getIntroduce());
                                    adapter.setDataList(listJiangyi);
                                    adapter.notifyDataSetChanged();
                                }

                            }


                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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
     * English packages for kind "2", read by engadapter and both item listeners. getEngDetails
     * replaces the reference, and engadapter is refreshed with setDataList.
     */
    private List<EnglishDetail.DataBean.EnglishcombinationpackagesBean> listEng = new ArrayList<>();

    /**
     * Loads the kind "2" detail. It sets bookPic, bookName, introduce, listEng, isCollection and
     * isPurchase, stores a fixed label under Key.fenxiangZhuanYe, and then redraws the page on the
     * UI thread.
     */
    private void getEngDetails() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getenglishDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        EnglishDetail jiangyiBean = GsonUtil.GsonToBean(res, EnglishDetail.class);

                        bookPic = jiangyiBean.getData().getEnglishebooks().getPic();
                        bookName = jiangyiBean.getData().getEnglishebooks().getName();
                        // introduce is taken from getType(), not getIntroduce(); the real
                        // introduction goes to the WebView below.
                        introduce = jiangyiBean.getData().getEnglishebooks().getType();
                        listEng = jiangyiBean.getData().getEnglishcombinationpackages();
                        isCollection = String.valueOf(jiangyiBean.getData().getEnglishebooks().getIsCollection());
                        isPurchase = jiangyiBean.getData().getEnglishebooks().getIsPurchase();

                        // English books share one fixed label in Key.fenxiangZhuanYe instead of
                        // the province and professional pair.
                        spHelper.put(Key.fenxiangZhuanYe, "通用英语");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (btnOne != null) {
                                    if (bookName != null) {
                                        tvKechengName.setText(bookName);
                                    }
                                    if (introduce != null) {
                                        tvKechengJieShao.setText(introduce);
                                    }
                                    // Hides the package section when the English package list is
                                    // empty; it stays hidden for the rest of this page's life.
                                    if (listEng.size() < 1) {
                                        llTaoCan.setVisibility(View.GONE);
                                    }


                                    if (isCollection.equals("0")) {
                                        btnOne.setText("加入收藏");
                                        btnOne.setTextColor(getResources().getColor(R.color.luise));
                                    } else {
                                        btnOne.setText("已收藏");
                                        btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                    }

                                    if (isPurchase == 0) {
                                        btnTwo.setText("免费阅读");
                                        btnThree.setText("立即购买");
                                        btnThree.setEnabled(true);
                                        btnThree.setTextColor(getResources().getColor(R.color.huang_color));
                                    } else {
                                        btnTwo.setText("开始阅读");
                                        btnThree.setText("已购买");
                                        btnThree.setEnabled(false);
                                        btnThree.setTextColor(getResources().getColor(R.color.texthint_color));
                                    }


                                    tvTitle.setText(bookName);

                                    // bookPrice is set inside the UI task, unlike bookPic and
                                    // bookName, which are set on the callback's thread.
                                    bookPrice = jiangyiBean.getData().getEnglishebooks().getPrice();
                                    tvFengXiangShuMu.setText("¥" + bookPrice);

                                    Glide.with(BookJieShaoActivity.this).load(bookPic).into(ivKechengBg);
                                    setWebView(jiangyiBean.getData().getEnglishebooks().getIntroduce());
                                    // This relies on engadapter, which onResume creates for kind
                                    // "2".
                                    engadapter.setDataList(listEng);
                                    engadapter.notifyDataSetChanged();
                                }

                            }


                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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


    //考点加入收藏
    private void addKaoHandout() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.addkaodianCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnOne.setText("已收藏");
                                btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                isCollection = "1";
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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

    //英语收藏状态切换
    private void addEngCollect() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.addEngCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (isCollection.equals("0")) {
                                    btnOne.setText("已收藏");
                                    btnOne.setTextColor(getResources().getColor(R.color.texthint_color));
                                    isCollection = "1";
                                    Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
                                    isCollection = "0";
                                    btnOne.setText("加入收藏");
                                    btnOne.setTextColor(getResources().getColor(R.color.luise));
                                }


                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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

    //考点取消收藏
    private void removeKaoHandout() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("id", Id + "");
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.removekaodianCollection, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
                                isCollection = "0";
                                btnOne.setText("加入收藏");
                                btnOne.setTextColor(getResources().getColor(R.color.luise));
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BookJieShaoActivity.this, mess + "", Toast.LENGTH_SHORT).show();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
        if (titleType.equals("0")) {
            getJiangYi();
            getZhangjie();
        } else if (titleType.equals("1")) {
            getKaoDian();
            getKaoDianMian();
        } else if (titleType.equals("2")) {
            getEngDetails();
            getEngWenzhang();
            getEngYueDu();
        }
    }

}
