/*
 * Binds a plain string list into one of five row layouts chosen by the mtype string, which drives
 * getItemCount, onCreateViewHolder, the lookups in ChannelHolder and onBindViewHolder. Only two
 * kinds bind anything: "0" loads an empty styled page into a WebView and "1" sets a fixed rating
 * of 2, while "2" to "4" inflate their layouts and find views but leave them as the layouts
 * define. The strings only set the row count and are logged during binding. Row taps are forwarded
 * to the registered OnItemClickLitener with the row's current position.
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

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ReadbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int posion;
    /**
     * Compared with equals in every callback, so it must not be null; no setter exists, so the
     * layout kind is fixed after construction.
     */
    private String mtype;
    private Context context;
    private List<String> dataList;
    private OnItemClickLitener mOnItemClickLitener;


    /**
     * Logs dataList.size(), so a null list throws here.
     */
    public ReadbookAdapter(Context context, List<String> dataList, String mtype) {
        this.context = context;
        this.dataList = dataList;
        this.mtype = mtype;
        Log.e("信息输出", "" + dataList.size());
    }

    /**
     * The listener is attached during binding, so rows already bound get it only after they are
     * rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public void setPosion(int posios) {
        this.posion = posios;
    }

    /**
     * Swaps the list without notifying RecyclerView; call notifyDataSetChanged afterwards for the
     * row count to update.
     */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    /**
     * Each position becomes its own view type, so a holder is only ever rebound to the position it
     * was created for.
     */
    @Override
    public int getItemViewType(int position) {
        //判断item的类型
        return position;
    }

    @Override
    public int getItemCount() {


        // Every type counts dataList, so even "0" and "1", which never read the strings, show one
        // row per entry.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局，
        View view = null;
        // Only "0" to "4" have a layout; any other mtype leaves view null and passes null to
        // ChannelHolder.
        if (mtype.equals("0")) {
            view = getView(R.layout.read_item);
        } else if (mtype.equals("1")) {
            view = getView(R.layout.read_kaodian_item);
        } else if (mtype.equals("2")) {
            //单词
            view = getView(R.layout.read_english_word);
        } else if (mtype.equals("3")) {

            view = getView(R.layout.read_english_duanyu);
        } else if (mtype.equals("4")) {
            view = getView(R.layout.read_english_wenzhang);
        }
        return new ChannelHolder(view);
    }

    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * The log at the top reads dataList.get(position) before any type check, so the list must
     * still hold the position being bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //对holder进行判断，然后进行数据绑定
        Log.e("信息输出", "" + dataList.get(position));
        if (holder instanceof ChannelHolder) {

            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Branches "2", "3" and "4" are empty, so those rows keep the text their layouts
            // define.
            if (mtype.equals("0")) {

                setWebView("", channelHolder.tvZhuanyeName);
            } else if (mtype.equals("1")) {


                channelHolder.ratingBar.setRating(2);
            } else if (mtype.equals("2")) {


            } else if (mtype.equals("3")) {


            } else if (mtype.equals("4")) {

            }
            // getAdapterPosition is read when the tap happens, so the callback gets the row's
            // current index rather than the one captured at bind time.
            if (mOnItemClickLitener != null) {


                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());


                    }
                });

            }

        }
    }

    /**
     * Turns on JavaScript and pinch zoom with on-screen zoom buttons hidden, keeps navigation
     * inside the view with a plain WebViewClient, allows network images, lays HTML out in one
     * column and, on API 21 and above, allows mixed HTTP and HTTPS content.
     */
    private void setWebView(String content, WebView webview) {

        //设置WebView属性，能够执行Javascript脚本
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //其他细节操作
        webview.getSettings().setDefaultTextEncodingName("UTF-8"); //设置编码格式
        webview.getSettings().setBlockNetworkImage(false);      //禁止或允许WebView从网络上去加载图片。true不加载，false还保持原来的视图
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);     //设置webview推荐使用的窗口，使html界面自适应屏幕

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        /*
        内容自适应大小
       * */
        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";

        // The content is wrapped in a page whose style gives 15px #212121 text and keeps images
        // within the view width; text selection and long presses keep the WebView's default
        // handling.
        String resultStr = "<html>" + head + "<body>" + content + "</body></html>";
        // With a null base URL the page has no origin, so relative links and resource paths in
        // content cannot resolve.
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);

    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on each img with a
     * non-empty class attribute; the result is the full reserialized document, including the html,
     * head and body wrapper Jsoup adds.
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

    /**
     * Finds only the views present in mtype's layout; the fields for other kinds stay null.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private TextView tvWeiZhangWo;
        private TextView tvYiZhangWo;
        private WebView tvZhuanyeName;
        private RatingBar ratingBar;
        private RecyclerView recyYingYuWord;
        private TextView tvWord;
        private TextView tvWordYing;
        private TextView tvWordMei;
        private TextView tvZhuShi;
        private TextView tvZhongDianJiyi;
        private TextView tvFanyi;

        private TextView btnFanyi;

        public ChannelHolder(View itemView) {
            super(itemView);
            if (mtype.equals("0")) {

                tvZhuanyeName = (WebView) itemView.findViewById(R.id.webview_read);

            } else if (mtype.equals("1")) {

                tvZhongDianJiyi = (TextView) itemView.findViewById(R.id.tv_kaodian_jiyi_neirong);
                /*张握*/
                tvWeiZhangWo = (TextView) itemView.findViewById(R.id.tv_wei_zhangwo);
                tvYiZhangWo = (TextView) itemView.findViewById(R.id.tv_yi_zhangwo);
                ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);

                tvZhuanyeName = (WebView) itemView.findViewById(R.id.webview_read);

            } else if (mtype.equals("2")) {


                recyYingYuWord = (RecyclerView) itemView.findViewById(R.id.recy_yingyu_word);
                tvWordYing = (TextView) itemView.findViewById(R.id.tv_word_ying);
                tvWordMei = (TextView) itemView.findViewById(R.id.tv_word_mei);
                tvWord = (TextView) itemView.findViewById(R.id.tv_word);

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
}
