/*
 * Shows a purchase agreement passed in as an HTML fragment inside a full-screen WebView, and lets
 * the user refuse or agree. Both buttons store 1 under Key.buyTemp in the "appSeeting"
 * preferences. Agreeing also starts PayMoneyActivity with a Bundle built from the VipInfoBean
 * given to the constructor, then closes the dialog. The WebView is looked up in initView before
 * setWebView runs, and setWebView depends on that order.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.VideoView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.order.PayMoneyActivity;
import com.zendabex.android.tuohui_android.bean.VipInfoBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

public class BuyXieYiiDialog extends Dialog {
    private TextView tvCancel, tvOk;
    private String url;
    private String type, youhuiid;
    String xieyi;
    VipInfoBean zhuanYeData;

    private WebView webview;
    private int errorTime =1;

    private VideoView videoView;
    private Context context;
    private SPHelper spHelper;
    /**
     * xieyi is the HTML body shown in the WebView. zhuanYeData is read only when the user agrees,
     * to supply the title, price and id of the item being bought.
     */
    public BuyXieYiiDialog(Context context, int threm, String xieyi, VipInfoBean zhuanYeData) {
        super(context, threm);
        this.context = context;
        this.xieyi = xieyi;
        this.zhuanYeData = zhuanYeData;
        spHelper = new SPHelper(context, "appSeeting");
    }

    protected BuyXieYiiDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.buy_xieyi_item, null, false);
        setContentView(view);
        // Not cancelable: back and outside taps are ignored, so the user must press one of the two
        // buttons.
        setCancelable(false);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的宽度
        params.height = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的高度
        window.setAttributes(params);
        TextView tvJujue = (TextView) view.findViewById(R.id.tv_jujue);
        TextView tvTongYi = (TextView) view.findViewById(R.id.tv_tongyi);
        webview = (WebView) view.findViewById(R.id.webview_dialog);

        // This must follow the findViewById above, because setWebView uses the webview field
        // without checking it.
        setWebView(xieyi);
        tvJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing stores the same buyTemp value as agreeing, so the stored flag shows
                // only that the dialog was answered, not which answer was given.
                spHelper.put(Key.buyTemp, 1);
                    dismiss();

            }

        });
        tvTongYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spHelper.put(Key.buyTemp, 1);
                Intent intent;
                intent = new Intent(context, PayMoneyActivity.class);
                Bundle bundle = new Bundle();
                // getData() is called once per field. The agree button therefore needs zhuanYeData
                // and its data to be non-null by the time it is clicked.
                bundle.putString("name", zhuanYeData.getData().getTitle());
                bundle.putString("price",  zhuanYeData.getData().getPrice());
                bundle.putInt("bookId", zhuanYeData.getData().getId());
                // The purchase type is fixed at 4 for every purchase started from this dialog.
                bundle.putInt("type", 4);
                // No order or buyer details are passed from here. orderid is always "0", and the
                // four contact fields are fixed constants.
                bundle.putString("orderid", "0");
                bundle.putString("username", "");
                bundle.putString("userphone", "");
                bundle.putString("useraddress", "");
                bundle.putString("remark", "");
                // The receiving activity has to read the whole Bundle back from the single extra
                // named "bundle".
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
                dismiss();

            }
        });
    }
    /**
     * 加载富文本
     */
    private void setWebView(String mess) {
        webview.getSettings().setJavaScriptEnabled(true);//表示支持js
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());//如果不设置WebChromeClient，则页面的alert()调不出来
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条在WebView内侧
        webview.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        webview.getSettings().setBlockNetworkImage(false);
        // SINGLE_COLUMN asks the WebView to lay content out in one column no wider than the view.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode only exists from API 21 (LOLLIPOP), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        String text = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        String resultStr = "<html>" + text + "<body>" + mess + "</body></html>";
        // The null base URL means the page has no origin of its own. The encoding is given again
        // here, alongside the default encoding set above.
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);

    }
}
