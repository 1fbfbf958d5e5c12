/*
 * Shows a VIP package's page: its HTML description in a WebView, its price, and buttons to share,
 * buy or open customer service. initData sets a transparent light status bar, wires the click
 * handlers and requests the purchase notice. onResume fetches the package details each time the
 * screen returns, so the price, description and purchase bar stay current. Both requests answer
 * off the UI thread, store their results in fields and switch to the UI thread to touch views. The
 * buy button reads those fields, so for a non-guest user it does nothing until details have
 * arrived; login-finished and order-finished events close the screen.
 */
package com.zendabex.android.tuohui_android.act.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.LoginFinish;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.order.PayMoneyActivity;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.VipInfoBean;
import com.zendabex.android.tuohui_android.bean.XieYiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.BuyXieYiiDialog;
import com.zendabex.android.tuohui_android.dialog.SharedDialog;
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

public class VipJieShaoActivity extends BaseActivity {

    @BindView(R.id.webview_vip_jieshao)
    WebView webview;
    @BindView(R.id.image_title)
    ImageView ivTitle;
    /**
     * HTML of the package description, set from the details response and rendered by setWebView.
     */
    private String vipJieShao;
    @BindView(R.id.tv_lijigoumai)
    LinearLayout llLiJiGouMai;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenXiang;
    /**
     * Package id sent with the details request and passed to the share dialog.
     */
    private String typeId;

    private SPHelper spHelper;
    private String BannerContent;
    /**
     * Purchase-flow flag from preferences: 1, which is also the default, opens the agreement
     * dialog first; any other value opens payment directly.
     */
    private int buyTemp;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuTab;
    /**
     * Purchase notice text from getBuyXieYi; it stays null until that request succeeds and is
     * passed to the dialog as it is at click time.
     */
    private String buyXieyi;
    /**
     * Last successful details response; it is null until getVip succeeds, and the buy button
     * returns early while it or its data is null.
     */
    private VipInfoBean zhuanYeData;
    private String PIC;
    private String brief;
    private String title;
    private XieYiBean.DataBean xieyiBean;
    /**
     * Purchase status from the details response: 0 shows the purchase bar llVip, and any other
     * value hides it.
     */
    private int isGoumai;
    @BindView(R.id.tv_vip_kecheng_price)
    TextView tvVipBuy;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_jie_shao;
    }

    /**
     * The window calls below need API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        BannerContent = getIntent().getType();
        // Registering here lets clickFinish and eventB close this screen when a login or an order
        // finishes.
        EventBus.getDefault().register(this);
        Window window = getWindow();
        // The translucent flag is cleared and bar-background drawing is enabled so the transparent
        // colour set next takes effect; the layout extends under the status bar, and its icons
        // turn dark for the light page.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.bg_white_tou));
        setTvTitle("");
        setTvright("分享");
        setTvrightColor(R.color.black);
        setTvTitleColor(R.color.black);
        setIvLeft(R.mipmap.fanhui_hei);
        // The package id is read from the launching Intent's type string.
        typeId = getIntent().getType();
        spHelper = new SPHelper(VipJieShaoActivity.this, "appSeeting");
        // Read here and again on every buy click, so a value changed in preferences meanwhile is
        // honoured.
        buyTemp = (int) spHelper.getSharedPreference(Key.buyTemp, 1);
        ivTitle.setVisibility(View.VISIBLE);
        llFenXiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title, PIC and brief are whatever getVip last stored, so they are null before
                // the first details response.
                SharedDialog regDialog = new SharedDialog(VipJieShaoActivity.this, typeId + "",
                        R.style.MyDialogStyle,"6",title,PIC,brief );
                regDialog.show();
            }
        });
        llLiJiGouMai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users flagged as guests in preferences are sent to login instead of buying.
                boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    startAct(LoginActivity.class);
                }else {
                    buyTemp = (int) spHelper.getSharedPreference(Key.buyTemp, 1);
                    // With no loaded details there is nothing to buy, so the click is ignored.
                    if (zhuanYeData == null || zhuanYeData.getData() == null) {
                        return;
                    }
                    if (buyTemp != 1) {
                        Intent intent = new Intent(VipJieShaoActivity.this, PayMoneyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", zhuanYeData.getData().getTitle());
                        bundle.putString("price", zhuanYeData.getData().getPrice());
                        bundle.putInt("bookId", zhuanYeData.getData().getId());
                        // Payment receives everything in one "bundle" extra: the title, price and
                        // id from the details, type 4, orderid "0", and empty contact and remark
                        // fields.
                        bundle.putInt("type", 4);
                        bundle.putString("orderid", "0");
                        bundle.putString("username", "");
                        bundle.putString("userphone", "");
                        bundle.putString("useraddress", "");
                        bundle.putString("remark", "");
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        // The dialog receives the purchase notice and the full package data.
                        BuyXieYiiDialog dialogBuy = new BuyXieYiiDialog(VipJieShaoActivity.this, R.style.MyDialogStyle, buyXieyi, zhuanYeData);
                        dialogBuy.show();
                    }
                }
            }
        });
        // Fetched once per creation, unlike the details, which onResume refreshes.
        getBuyXieYi();
        ivKeFuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData, so returning from payment
        // reloads the purchase status and price.
        getVip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickFinish(LoginFinish bean) {
        finish();
    }
    /**
     * Configures the WebView and loads the content wrapped in a minimal page; it is called on each
     * details response, so the settings are reapplied each time.
     */
    private void setWebView(String content) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings. MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The style sets text to 15px dark grey and caps images at the page width, so wide
        // pictures scale down instead of scrolling sideways.
        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        String resultStr = "<html>" + head + "<body>" + content + "</body></html>";
        // With a null base URL, relative links in the content have nothing to resolve against; the
        // string is loaded as UTF-8 HTML.
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);


    }

    private void getVip() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", typeId);
        // The user id defaults to 1 when none is stored and is sent as text, so 1 becomes "1".
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getVipDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read on the callback thread; a reply that is not JSON, or that lacks
                // message or state, ends in the catch block and shows nothing.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    // Only state 200 counts as success; any other state shows the server's message
                    // as a toast.
                    if (state == 200) {
                        // The fields are written here, off the UI thread, before the Runnable
                        // reads them on the UI thread.
                        zhuanYeData = GsonUtil.GsonToBean(res, VipInfoBean.class);
                        title = zhuanYeData.getData().getTitle();
                        brief = zhuanYeData.getData().getBrief();
                        PIC = zhuanYeData.getData().getPic();
                        vipJieShao = zhuanYeData.getData().getDetailed();
                        isGoumai = zhuanYeData.getData().getIsPurchase();
                        VipJieShaoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (webview != null) {
                                    setWebView(vipJieShao);

                                }
                                if (isGoumai == 0) {
                                    llVip.setVisibility(View.VISIBLE);
                                } else {
                                    llVip.setVisibility(View.GONE);
                                }
                                // The price is shown as returned, converted to text.
                                tvVipBuy.setText(""+zhuanYeData.getData().getPrice());
                            }
                        });
                    } else {
                        VipJieShaoActivity.this.runOnUiThread(new Runnable() {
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
                // Any transport failure shows one generic network-error toast.
                VipJieShaoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络异常，请稍后重试");
                    }
                });
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
        finish();
    }

    private void getBuyXieYi() {
        final HashMap<String, String> hashMap = new HashMap<>();
        // Posts with no parameters.
        NetUtils.getInstance().postDataAsynToNet(Urls.getDocuments, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        XieYiBean zhuanYeData = GsonUtil.GsonToBean(res, XieYiBean.class);
                        // Kept in a field so the UI-thread Runnable can read the purchase notice
                        // from it.
                        xieyiBean = zhuanYeData.getData();
                        VipJieShaoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Assigned on the UI thread, the same thread on which the buy
                                // click reads it.
                                buyXieyi = xieyiBean.getPurchaseNotice();

                            }
                        });
                    } else {
                        VipJieShaoActivity.this.runOnUiThread(new Runnable() {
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
