/*
 * Adapts a list of MianFeiJiangYi entries to a RecyclerView, inflating one layout chosen by the
 * mtype string for every row and rendering each entry's HTML content into the row's WebView
 * through setWebView. ChannelHolder looks up only the views of the chosen layout, and binding
 * assumes mtype is "0" or "1", since only those branches assign webView. An optional item-click
 * listener receives the row view and its current adapter position.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.MianFeiJiangYi;
import com.zendabex.android.tuohui_android.weight.RecyclerViewFitWebView;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ReadMianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Must be non-null and fixed for the adapter's life; holder creation and view lookup both
     * branch on it, and a value outside "0" to "4" yields no layout.
     */
    private String mtype;
    private List<MianFeiJiangYi.DataBean> dataList;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;

    /**
     * dataList must be non-null, because its size is logged at once.
     */
    public ReadMianAdapter(Context context, List<MianFeiJiangYi.DataBean> dataList, String mtype) {
        this.context = context;
        this.dataList = dataList;
        this.mtype = mtype;
        Log.e("信息输出", dataList.size() + "");
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the reference and calls notifyDataSetChanged, so every visible row is rebound from
     * the new list.
     */
    public void setDataList(List<MianFeiJiangYi.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * Each position is its own view type, so a recycled holder only returns to the row it was made
     * for; the type value is not used when inflating.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = null;
        if (mtype.equals("0")) {
            view = getView(R.layout.read_item);
        } else if (mtype.equals("1")) {
            view = getView(R.layout.read_kaodian_item);
        } else if (mtype.equals("2")) {
            view = getView(R.layout.read_english_word);
        } else if (mtype.equals("3")) {
            view = getView(R.layout.read_english_duanyu);
        } else if (mtype.equals("4")) {
            view = getView(R.layout.read_english_wenzhang);
        }
        return new ChannelHolder(view);
    }


    /**
     * No parent is passed, so the layout parameters on the XML root element are dropped.
     */
    private View getView(int layoutId) {
        return View.inflate(context, layoutId, null);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", "" + dataList.get(position).getContent());
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Requires mtype "0" or "1": only those ChannelHolder branches assign webView, and it
            // is passed here for every row.
            setWebView(dataList.get(position).getContent(), channelHolder.webView);

            // The whole-row handler is attached only if a listener was set before this bind, and
            // it reports getAdapterPosition at tap time, which can be RecyclerView.NO_POSITION
            // (-1) during updates.
            if (mOnItemClickLitener != null) {
                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Fields unrelated to the chosen layout stay null; binding reads only webView.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        /**
         * Declared as RecyclerViewFitWebView and handed to setWebView as a WebView, so that type
         * must extend WebView.
         */
        private RecyclerViewFitWebView webView;

        private RatingBar ratingBar;
        private TextView tvWeiZhangWo;
        private TextView tvYiZhangWo;
        private TextView tvZhongDianJiyi;
        private RecyclerView recyYingYuWord;
        private TextView tvWord;
        private TextView tvWordYing;
        private TextView tvWordMei;
        private TextView tvZhuShi;
        private TextView tvFanyi;
        private TextView btnFanyi;


        public ChannelHolder(View itemView) {
            super(itemView);
            if (mtype.equals("0")) {
                webView = (RecyclerViewFitWebView) itemView.findViewById(R.id.webview_read);
            } else if (mtype.equals("1")) {

                ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
                tvWeiZhangWo = (TextView) itemView.findViewById(R.id.tv_wei_zhangwo);
                tvYiZhangWo = (TextView) itemView.findViewById(R.id.tv_yi_zhangwo);
                tvZhongDianJiyi = (TextView) itemView.findViewById(R.id.tv_kaodian_jiyi_neirong);

                webView = (RecyclerViewFitWebView) itemView.findViewById(R.id.webview_read);
            } else if (mtype.equals("2")) {
                recyYingYuWord = (RecyclerView) itemView.findViewById(R.id.recy_yingyu_word);
                tvWord = (TextView) itemView.findViewById(R.id.tv_word);
                tvWordYing = (TextView) itemView.findViewById(R.id.tv_word_ying);
                tvWordMei = (TextView) itemView.findViewById(R.id.tv_word_mei);
                tvZhuShi = (TextView) itemView.findViewById(R.id.tv_word_zhushi);
            } else if (mtype.equals("3")) {
                recyYingYuWord = (RecyclerView) itemView.findViewById(R.id.recy_yingyu_word);
                tvWord = (TextView) itemView.findViewById(R.id.tv_word);
                tvZhuShi = (TextView) itemView.findViewById(R.id.tv_word_zhushi);
            } else if (mtype.equals("4")) {
                tvWord = (TextView) itemView.findViewById(R.id.tv_word);
                tvFanyi = (TextView) itemView.findViewById(R.id.tv_fanyi);
                btnFanyi = (TextView) itemView.findViewById(R.id.tv_xianshifanyi);
            }

        }
    }


    /**
     * Applies the same settings on every bind: JavaScript on, gesture zoom with no on-screen
     * controls, single-column layout, network images allowed, and on API 21 and later mixed
     * content always allowed. It then wraps content in a page with 15px #212121 text and images
     * capped at 100% width, inside an anchor whose onselectstart returns false.
     */
    private void setWebView(String content, WebView webview) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webview.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        webview.setWebChromeClient(new WebChromeClient());

        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上

        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        String html = "<a onselectstart = \"return false\">";
        html += "<html>";
        html += head;
        // A null content becomes the literal text null through string concatenation.
        html += "<body>" + content + "</body></html></a>";

        // With no base URL, relative image and link paths in content cannot resolve, so only
        // absolute URLs load.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;//屏蔽了长按事件
            }
        });
    }


    /**
     * Parses with Jsoup and gives each img with a non-empty class width="100%" and height="auto",
     * leaving images without a class untouched. The result is a full document, so <p>hi</p> comes
     * back wrapped in html, head and body tags.
     */
    private String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {

            if (element.className() != null && element.className().length() > 0) {
                element.attr("width", "100%").attr("height", "auto");
            }
        }

        return doc.toString();
    }

}
