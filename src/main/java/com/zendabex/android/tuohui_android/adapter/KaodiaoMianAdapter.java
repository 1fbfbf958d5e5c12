/*
 * Shows a list of exam-point records in a RecyclerView, with the row layout picked once by the
 * mtype string given to the constructor ("0" to "4"). onCreateViewHolder inflates the layout for
 * that mtype, and ChannelHolder looks up only the views that layout carries. onBindViewHolder then
 * cleans each record's HTML content with Jsoup and loads it into a WebView, and through the same
 * holder sets the key-memory text, the rating and the two mastery buttons. Tapping a mastery
 * button posts the record id and the stored user id to the server, and the reply becomes a
 * KaoDianZhangwo event on the default EventBus.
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

import com.zendabex.android.tuohui_android.EventBean.KaoDianZhangwo;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KaoMianBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class KaodiaoMianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Opened on the "appSeeting" preferences; used only to read the stored user id when a mastery
     * request is built.
     */
    private final SPHelper spHelper;
    /**
     * Backing rows; must be non-null, since the constructor and getItemCount call size() on it.
     */
    private List<KaoMianBean.DataBean> dataList;
    private Context context;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Set only in the constructor and compared with equals against "0" to "4", so one adapter
     * always uses a single row layout.
     */
    private String mtype;

    public KaodiaoMianAdapter(Context context, List<KaoMianBean.DataBean> dataList, String mtype) {
        this.context = context;
        this.dataList = dataList;
        this.mtype = mtype;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("信息输出",""+dataList.size());
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Replaces the rows and calls notifyDataSetChanged, so every visible row is rebound from the
     * new list.
     */
    public void setDataList(List<KaoMianBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only hands a
     * recycled holder back to the row at the same position, and one row's WebView or button state
     * is not carried into another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The layout depends on mtype alone and viewType is not consulted; for example mtype "1"
     * inflates read_kaodian_item, which ChannelHolder then searches for the rating bar, both
     * mastery buttons, the key-memory text and the WebView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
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

    /*initView item*/
    private View getView(int layout) {
        // Inflating with a null root drops the layout_width and layout_height of the XML root, so
        // RecyclerView falls back to its layout manager's default row params.
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //要获取的数据

        Log.e("信息输出",""+dataList.get(position).getContent());
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // The content is cleaned and reloaded into the WebView on every bind, not cached per
            // row.
            setWebView(dataList.get(position).getContent(), channelHolder.webView);

            channelHolder.tvZhongDianJiyi.setText(dataList.get(position).getKeyMemory());
            channelHolder.ratingBar.setRating(dataList.get(position).getExaminationRank());

            // isMaster 0 highlights the not-mastered button with btn_exit and greys the mastered
            // one, 1 does the reverse, and any other value greys both.
            if (dataList.get(position).getIsMaster() == 0) {
                channelHolder.tvWeiZhangWo.setBackgroundResource(R.drawable.btn_exit);
                channelHolder.tvYiZhangWo.setBackgroundResource(R.drawable.btn_exit_hui);
            } else if (dataList.get(position).getIsMaster() == 1) {
                channelHolder.tvWeiZhangWo.setBackgroundResource(R.drawable.btn_exit_hui);
                channelHolder.tvYiZhangWo.setBackgroundResource(R.drawable.btn_exit);
            } else {
                channelHolder.tvWeiZhangWo.setBackgroundResource(R.drawable.btn_exit_hui);
                channelHolder.tvYiZhangWo.setBackgroundResource(R.drawable.btn_exit_hui);
            }
            // The id is read from dataList at click time using the position captured at bind time,
            // then sent to the mastered endpoint; the not-mastered button below works the same
            // way.
            channelHolder.tvYiZhangWo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setYiZhangWo(dataList.get(position).getId());
                }
            });
            channelHolder.tvWeiZhangWo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setWeiZhangWo(dataList.get(position).getId());
                }
            });
            // The row listener is attached only if one was set before this bind; it reports
            // getAdapterPosition(), so it follows the row's current place in the list.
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
     * Posts id and userId to the not-mastered endpoint, with userId read from the preferences
     * under Key.userid. The reply must be JSON with a message and an integer state: state 200
     * posts KaoDianZhangwo("1") and any other state posts KaoDianZhangwo("2").
     */
    private void setWeiZhangWo(int id) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("id", String.valueOf(id));
        hashmap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        NetUtils.getInstance().postDataAsynToNet(Urls.examinationnotMastered, hashmap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // body().string() reads the whole reply at once; OkHttp allows a response body to
                // be consumed only once.
                String res = response.body().string();
                try {
                    Log.e("考点", "" + res);
                    JSONObject json = new JSONObject(res);
                    // The value is not used, but getString throws JSONException when message is
                    // absent, which skips both events.
                    json.getString("message");
                    if (json.getInt("state") == 200) {

                        EventBus.getDefault().post(new KaoDianZhangwo("1"));
                    } else {
                        EventBus.getDefault().post(new KaoDianZhangwo("2"));
                    }

                } catch (JSONException e) {
                    // Malformed JSON only prints a stack trace, and no event is posted.
                    e.printStackTrace();
                }
            }

            // Network failures post no event, so subscribers hear nothing for them.
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Same request and reply handling as setWeiZhangWo, sent to the mastered endpoint; the event
     * carries only success ("1") or failure ("2"), not which button was pressed.
     */
    private void setYiZhangWo(int id) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("id", String.valueOf(id));
        hashmap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        NetUtils.getInstance().postDataAsynToNet(Urls.examinationMastered, hashmap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("考点", "" + res);
                    JSONObject json = new JSONObject(res);
                    json.getString("message");

                    if (json.getInt("state") == 200) {
                        EventBus.getDefault().post(new KaoDianZhangwo("1"));
                    } else {
                        EventBus.getDefault().post(new KaoDianZhangwo("2"));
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
     * Configures the row's WebView and loads the cleaned content; it runs on every bind, so the
     * settings are reapplied each time. JavaScript is enabled, pinch zoom works without on-screen
     * zoom buttons, and on Lollipop and later mixed HTTP content is allowed in pages.
     */
    private void setWebView(String content, WebView webview) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        // SINGLE_COLUMN lays the page out to the width of the view, so text does not run off the
        // side of the row.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Every element is forced to 15px dark grey text, and images shrink to at most the view
        // width while keeping their aspect ratio.
        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        // The document is wrapped in an anchor whose onselectstart returns false to block text
        // selection; a null content string is concatenated as the text "null".
        String resultStr = "<a onselectstart = \"return false\"><html>" + head
                + "<body>" + filterContent(content) + "</body></html></a>";
        // With a null base URL, relative links and image paths in the content have no page address
        // to resolve against.
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
        //禁止 长按事件
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView never starts text
                // selection or shows its own context menu.
                return true;
            }
        });
    }

    /**
     * Runs the HTML through Jsoup's relaxed whitelist with a style attribute allowed on every tag,
     * so tags outside that list, such as scripts, are stripped while inline styling survives; null
     * is returned as is.
     */
    private String filterContent(String content) {
        if (content == null) {
            return null;
        }
        return Jsoup.clean(content, Whitelist.relaxed().addAttributes(":all", "style"));
    }

    /**
     * Parses the HTML and, for each img that has a non-empty class, sets width 100% and height
     * auto; images without a class keep their attributes. The result is the whole document,
     * including the html, head and body wrapper Jsoup.parse adds.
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
     * Holds one row's views; only the fields matching mtype are looked up, and the rest stay null.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private  WebView webView;
        private  TextView tvWordYing;
        private TextView tvFanyi;
        private TextView tvWord;
        private TextView tvWordMei;
        private TextView btnFanyi;
        private  RatingBar ratingBar;
        private  RecyclerView recyYingYuWord;
        private  TextView tvYiZhangWo;
        private  TextView tvWeiZhangWo;
        private  TextView tvZhuShi;
        private  TextView tvZhongDianJiyi;

        public ChannelHolder(View itemView) {
            super(itemView);
            if (mtype.equals("0")) {
                webView = (WebView) itemView.findViewById(R.id.webview_read);
            } else if (mtype.equals("1")) {
                ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
                tvYiZhangWo=(TextView)itemView.findViewById(R.id.tv_yi_zhangwo);
                tvWeiZhangWo=(TextView)itemView.findViewById(R.id.tv_wei_zhangwo);
                tvZhongDianJiyi = (TextView) itemView.findViewById(R.id.tv_kaodian_jiyi_neirong);
                webView = (WebView) itemView.findViewById(R.id.webview_read);
            } else if (mtype.equals("2")) {
                recyYingYuWord = (RecyclerView)itemView.findViewById(R.id.recy_yingyu_word);
                tvWord = (TextView)itemView.findViewById(R.id.tv_word);
                tvWordYing = (TextView)itemView.findViewById(R.id.tv_word_ying);
                tvWordMei = (TextView)itemView.findViewById(R.id.tv_word_mei);
                tvZhuShi = (TextView)itemView.findViewById(R.id.tv_word_zhushi);
            } else if (mtype.equals("3")) {
                recyYingYuWord = (RecyclerView)itemView.findViewById(R.id.recy_yingyu_word);
                tvWord = (TextView)itemView.findViewById(R.id.tv_word);
                tvZhuShi = (TextView)itemView.findViewById(R.id.tv_word_zhushi);
            } else if (mtype.equals("4")) {
                tvWord = (TextView)itemView.findViewById(R.id.tv_word);
                tvFanyi = (TextView)itemView.findViewById(R.id.tv_fanyi);
                btnFanyi = (TextView)itemView.findViewById(R.id.tv_xianshifanyi);
            }
        }
    }
}
