/*
 * Shows one question's detail page: it loads the question body into a WebView, shows its date,
 * lists a first page of comments, and lets the user post a new comment. The question id comes from
 * the launching intent's type field and keys all three server calls. initData wires the views and
 * fires the detail and comment requests together. Each request's callback runs on a background
 * thread and returns to the UI thread before touching views. Clicks reach clickview through the
 * generated binding.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.WenTiPingLunAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.PingLunBean;
import com.zendabex.android.tuohui_android.bean.PingLunXiangQing;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题详情
 */
public class WenTiInfoActivity extends BaseActivity {

    @BindView(R.id.webview_info)
    WebView webview;
    @BindView(R.id.tv_wenti_info)
    TextView tvTime;
    @BindView(R.id.tv_pinglu_num)
    TextView tvPingLunNum;

    @BindView(R.id.iv_head_view)
    ImageView ivHeadView;

    @BindView(R.id.recy_pinglun)
    RecyclerView recyPingLun;
    @BindView(R.id.ll_dibu)
    RelativeLayout ll_dibu;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuFab;
    @BindView(R.id.et_shuru)
    EditText etShuRu;
    @BindView(R.id.tv_fasong)
    TextView tvFaSong;
    @BindView(R.id.tv_pinglun_info)
    TextView tvPingLun;


    /**
     * Built over pingLunList at first; each later comment load hands it a new list through
     * setDataList.
     */
    private WenTiPingLunAdapter adapter;
    ArrayList<String> zhuantiList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wen_ti_info;
    }

    int page = 1;
    /**
     * Replaced, not appended to, on each successful comment load, so it only ever holds the latest
     * page.
     */
    private List<PingLunBean.DataBeanX.DataBean> pingLunList = new ArrayList<>();
    private SPHelper spHelper;
    /**
     * Sent as oftenaskId or id in every request and passed on to JIngXuanPingLunActivity through
     * the intent type.
     */
    private String typeId;

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // EventBus register throws for a class with no @Subscribe method; eventB is this class's
        // one.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("问题详情");

        // Reads the id from the MIME type slot, so callers must put it there with setType.
        typeId = getIntent().getType();

        recyPingLun.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WenTiPingLunAdapter(this, pingLunList);
        recyPingLun.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        ivKeFuFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
        // The keyboard padding listener is added only when the stored quanmianping flag is false
        // or unset, since it defaults to false.
        if (!(boolean) spHelper.getSharedPreference(Key.quanmianping, false)) {
            final View decorView = getWindow().getDecorView();
            final View contentView = findViewById(android.R.id.content);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        }

        // Both requests run at once and may finish in either order; each one updates only its own
        // views, so the order does not matter.
        getListPingJia();
        getJingXuan(1);


        // Only a non-empty stored avatar URL is loaded. A 10% thumbnail shows first, and the image
        // is cropped to a circle.
        if (spHelper.getSharedPreference(Key.userhead, "") != null && !spHelper.getSharedPreference(Key.userhead, "").equals("")) {
            Glide.with(this).load(spHelper.getSharedPreference(Key.userhead, "")).thumbnail(0.1f)
                    .bitmapTransform(new CropCircleTransformation(this)).into(ivHeadView);
        }


        // Only the send button's background changes between grey and green; clicks stay enabled,
        // so clickview checks again for empty text.
        etShuRu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etShuRu.getText().toString().equals("")) {
                    tvFaSong.setBackgroundResource(R.drawable.btn_fasong_hui);
                } else {
                    tvFaSong.setBackgroundResource(R.drawable.btn_fasong_luse);
                }
            }
        });

    }

    /**
     * Both views are captured once, and the listener runs after every global layout of the decor
     * view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            // Pads the content bottom by the height covered by the soft keyboard
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // r.bottom is the lowest pixel not covered by the soft keyboard or system bars.
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                // For example, with a 1920 px screen and a visible bottom of 1200, diff is 720 and
                // the content gets 720 px of bottom padding; with the keyboard closed, diff falls
                // back to 0.
                int diff = height - r.bottom;
                if (diff != 0) {
                    // setPadding causes another layout and so another onGlobalLayout call;
                    // skipping an unchanged value stops that from repeating.
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }


    /**
     * Bound by WenTiInfoActivity_ViewBinding; two of the ids open the same screen.
     */
    @OnClick({R.id.rl_guess_more, R.id.tv_fasong, R.id.tv_gong_tiao, R.id.tv_pinglun_info})
    public void clickview(View view) {
        switch (view.getId()) {

            case R.id.rl_guess_more:
                Intent intent = new Intent(this, JIngXuanPingLunActivity.class);
                intent.setType(typeId);
                startActivity(intent);

                break;
            case R.id.tv_fasong:
                // Guest users are sent to login before the text is checked or sent.
                boolean youkeTemps = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemps) {
                    startAct(LoginActivity.class);
                    return;
                }

                if (etShuRu.getText().toString().equals("")) {
                    showToast("请输入评论内容");
                    return;
                }

                CommentOn();

                break;
            case R.id.tv_gong_tiao:
                Intent intent1 = new Intent(this, JIngXuanPingLunActivity.class);
                intent1.setType(typeId);
                startActivity(intent1);

                break;
            case R.id.tv_pinglun_info:
                // Makes the input focusable and focuses it before asking for the keyboard, because
                // showSoftInput acts on the focused view.
                etShuRu.setFocusable(true);
                etShuRu.setFocusableInTouchMode(true);
                etShuRu.requestFocus();
                etShuRu.requestLayout();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etShuRu, 0);
                break;
        }
    }



    /**
     * Called for each successful detail load, so the settings are reapplied on every call.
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
        // SINGLE_COLUMN, together with the img rule below, keeps images within the screen width.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Every element gets 15px dark text, and images are scaled to 100% width with height kept
        // in proportion.
        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:100%; height: auto;}</style></head>";
        // The server detail is treated as a body fragment and wrapped into a full page with the
        // style head.
        String resultStr = "<html>" + head + "<body>" + content + "</body></html>";
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
    }


    /**
     * Posts the input text for this question. Only a success clears the input; the comment list is
     * not reloaded here.
     */
    private void CommentOn() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("oftenaskId", typeId);
        hashMap.put("content", etShuRu.getText().toString());
        // Falls back to user id 1 when none is stored.
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.faqiPinglun, hashMap, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                // OkHttp calls this off the main thread, so each view update below goes through
                // runOnUiThread.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    // A state of 200 means success. The server message is shown in both cases, and
                    // only success clears the text.
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                etShuRu.setText("");
                                showToast(mess);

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
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络异常，请稍后重试");
                    }
                });
            }
        });
    }


    /**
     * Fetches the question detail by id and fills the WebView and the date view.
     */
    private void getListPingJia() {

        HashMap hashMap = new HashMap();
        hashMap.put("id", typeId);

        NetUtils.getInstance().postDataAsynToNet(Urls.getProblemXiangqing, hashMap, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("xiaoxizhongxin", res);
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        // The same body is parsed again into PingLunXiangQing, on the background
                        // thread, before moving to the UI thread.
                        final PingLunXiangQing gerenshenfen = GsonUtil.GsonToBean(res, PingLunXiangQing.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // unbind sets the view fields to null, so a reply that arrives
                                // after unbinding stops here.
                                if (webview == null) {
                                    return;
                                }
                                setWebView(gerenshenfen.getData().getDetail());
                                tvTime.setText(gerenshenfen.getData().getDate());

                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WenTiInfoActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络异常，请稍后重试");
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    /**
     * Requests one page of four comments for this question; initData asks only for page 1.
     */
    private void getJingXuan(int mpage) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("limit", "4");
        hashMap.put("page", mpage + "");
        hashMap.put("oftenaskId", typeId + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getPingLun, hashMap, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        final PingLunBean pingLunBean = GsonUtil.GsonToBean(res, PingLunBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // count is the server's total, not the list size: with a count of
                                // 37, both labels show 37 while the list holds at most 4 items.
                                pingLunList = pingLunBean.getData().getData();
                                Log.e("sssss评论", pingLunBean.getData()+"***"+res);
                                tvPingLunNum.setText("共" + pingLunBean.getData().getCount() + "条评论");
                                tvPingLunZong.setText("查看全部" + pingLunBean.getData().getCount() + "条评论");
                                adapter.setDataList(pingLunList);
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

    /**
     * Bound like the others and also clickable; it opens the full comment screen in clickview.
     */
    @BindView(R.id.tv_gong_tiao)
    TextView tvPingLunZong;

}
