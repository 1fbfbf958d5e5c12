/*
 * Shows a titled HTML document in a WebView. initData reads the "bundleXieyi" extras and passes
 * the name and content to show. Subclasses such as BannerActivity override initData and call show
 * directly with their own title and HTML. show sets up a transparent status bar and a coloured
 * title bar, configures the WebView, wraps the content in an html page with a style header, and
 * loads it as a string.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;

/**
 * One agreement document. XieyiShuoMingActivity and PayOrderActivity pass "bundleXieyi" with the
 * document's name (title) and content (HTML).
 */
public class XieYiInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_xieyi_info;
    }

    @Override
    protected void initData() {
        // Precondition: the Intent must carry this bundle. If it is missing, getBundleExtra
        // returns null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundleXieyi");
        show(bundle.getString("name"), bundle.getString("content"));
    }

    /** The title in the title bar and the HTML content below it. */
    protected void show(String title, String content) {
        setStatusBarFullTransparent();
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle(title);
        WebView webview = (WebView) findViewById(R.id.webview_xieyi);
        // With a plain WebViewClient set below, links clicked in the content load inside this
        // WebView instead of going to another app.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        // SINGLE_COLUMN fits the text to the view width, and the img max-width rule below scales
        // wide images down, so pages need no sideways scrolling.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The style gives every element a 15px dark font and shrinks images to the page width
        // while keeping their aspect ratio.
        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        String resultStr = "<html>" + head + "<body>" + content + "</body></html>";
        // With a null base URL the page resolves against about:blank, so relative links and image
        // paths in the content cannot resolve. Images need absolute URLs.
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
    }
}
