package com.zendabex.android.tuohui_android.act.home;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;

/**
 * Banner detail (home banner type 2). RecyclerAdapter passes the banner's HTML content as the
 * Intent type.
 */
public class BannerActivity extends BaseActivity {

    private WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("详情");
        webview = (WebView) findViewById(R.id.webview_banner);
        setWebView(getIntent().getType());
    }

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
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        String head = "<head><style>* {font-size:15px}{color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        String resultStr = "<html>" + head + "<body>" + content + "</body></html>";
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
    }
}
