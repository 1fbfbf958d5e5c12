/*
 * Shows a list of exam points in a RecyclerView, with one of five row layouts chosen by the type
 * string passed to the constructor. The same type string decides three things that must agree:
 * which layout onCreateViewHolder inflates, which views ChannelHolder looks up, and what
 * onBindViewHolder fills. Only types "0" and "1" get content when bound. Type "0" and "1" rows
 * render their HTML content in a WebView through setWebView. Type "1" rows also send the row id to
 * the server through setYiZhangWo or setWeiZhangWo, which report the outcome as a KaoDianZhangwo
 * event on the default EventBus.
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
import com.zendabex.android.tuohui_android.bean.WeiZhangWeoBean;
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
import org.jsoup.select.Elements;

public class WeiKaoDiandapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows shown, read by index on every bind and by the type "1" click handlers when tapped.
     */
    private List<WeiZhangWeoBean.DataBeanX.DataBean> dataList;
    private Context context;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Built once here and read by both server calls to get the user id sent with each request.
     */
    private final SPHelper spHelper;
    /**
     * Layout selector fixed at construction; expected to be one of "0" to "4" and must not be
     * null, since every branch calls equals on it.
     */
    private String mtype;
    String ceshi = "<div>\u300a\u9ad8\u7b49\u6570\u5b66\u8bc1\u660e\u9898500\u4f8b\u89e3\u6790\u300b\u662f\u4e3a\u4e86\u6709\u6548\u5730\u63d0\u9ad8\u5b66\u751f\u6c42\u89e3\u9ad8\u7b49\u6570\u5b66\u8bc1\u660e\u9898\u7684\u6548\u7387\uff0c\u57f9\u517b\u8bad\u7ec3\u6570\u5b66\u601d\u60f3\u65b9\u6cd5\u4e0e\u638c\u63e1\u6570\u5b66\u7b97\u7406\uff0c\u5f15\u5bfc\u5b66\u751f\u63a2\u7d22\u8bc1\u660e\u9898\u7684\u57fa\u672c\u6c42\u89e3\u601d\u8def\u3002\u600e\u6837\u5bfb\u627e\u6709\u6548\u9014\u5f84\u53ef\u4ee5\u8fbe\u5230\u8bc1\u660e\u76ee\u7684\uff1f\u5982\u679c\u9898\u76ee\u7684\u5df2\u77e5\u6761\u4ef6\u4e0d\u53d8\u5316\uff0c\u800c\u8bc1\u660e\u7684\u7ed3\u8bba\u53d1\u751f\u53d8\u5316\uff0c\u8bc1\u660e\u7684\u601d\u8def\u5c06\u53d1\u751f\u4ec0\u4e48\u53d8\u5316\uff1f\u5982\u679c\u5df2\u77e5\u6761\u4ef6\u53d8\u5316\uff0c\u800c\u8bc1\u660e\u7684\u7ed3\u8bba\u4e0d\u53d8\uff0c\u8bc1\u660e\u7684\u601d\u8def\u5c06\u53d1\u751f\u4ec0\u4e48\u53d8\u5316\uff1f\u5916\u89c2\u5f62\u5f0f\u76f8\u4eff\u7684\u9898\u76ee\uff0c\u8bc1\u660e\u7684\u601d\u8def\u662f\u5426\u76f8\u540c\uff1f\u5916\u89c2\u5f62\u5f0f\u4e0d\u540c\u7684\u8bc1\u660e\u9898\uff0c\u5b83\u4eec\u7684\u8bc1\u660e\u601d\u8def\u662f\u5426\u4e5f\u4e0d\u540c\uff1f\u5e0c\u671b\u80fd\u901a\u8fc7\u8fd9\u79cd\u8bad\u7ec3\uff0c\u6709\u6548\u5730\u63d0\u9ad8\u8bc1\u660e\u9898\u7684\u6c42\u89e3\u80fd\u529b\u3002</div> ";


    /**
     * dataList must be non-null because its size is logged straight away.
     */
    public WeiKaoDiandapter(Context context, List<WeiZhangWeoBean.DataBeanX.DataBean> dataList,String type) {
        this.context = context;
        this.dataList = dataList;
        this.mtype=type;
        Log.e("信息输出", dataList.size() + "");
        spHelper = new SPHelper(context, "appSeeting");
    }



    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    /**
     * Only swaps the reference; the RecyclerView is not told, so the caller must call a notify
     * method such as notifyDataSetChanged for rows to change.
     */
    public void setDataList(List<WeiZhangWeoBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only hands a
     * recycled holder back to the same position; the value plays no part in choosing the layout.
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
     * The layout comes from mtype, not viewType, so every row shares one layout; for example type
     * "2" inflates read_english_word for all rows. A type outside "0" to "4" leaves view null,
     * which the ViewHolder constructor rejects with an IllegalArgumentException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (mtype.equals("0")){
            view=getView(R.layout.read_item);
        }else if (mtype.equals("1")){
            view=getView(R.layout.read_kaodian_item);
        }else if (mtype.equals("2")){
            view=getView(R.layout.read_english_word);
        }else if (mtype.equals("3")){
            view=getView(R.layout.read_english_duanyu);
        }else if (mtype.equals("4")){
            view=getView(R.layout.read_english_wenzhang);
        }
        return new ChannelHolder(view);

    }

    /**
     * Inflating with a null root attaches to nothing, so the layout_* attributes on the item's
     * root element are not applied and RecyclerView gives the row its default layout params.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }


    /**
     * Reads mtype again to know which holder fields were looked up. Types "2", "3" and "4" bind
     * nothing but the row click.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", String.valueOf(dataList.get(position)));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            if (mtype.equals("0")){
            setWebView(dataList.get(position).getContent(),channelHolder.tvZhuanyeName);
            }else  if (mtype.equals("1")){
                setWebView(dataList.get(position).getContent(),channelHolder.tvZhuanyeName);
                channelHolder.tvZhongDianJiyi.setText(dataList.get(position).getKeyMemory());
                // Both button backgrounds are reset on every bind, so a reused holder starts from
                // the same look.
                channelHolder.tvWeiZhangWo.setBackgroundResource(R.drawable.btn_exit);
                channelHolder.tvYiZhangWo.setBackgroundResource(R.drawable.btn_exit_hui);
                // Each handler captures the position of this bind and reads the row id from
                // dataList only when tapped.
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

                channelHolder.ratingBar.setRating(dataList.get(position).getExaminationRank());
            }else  if (mtype.equals("2")){
            }else  if (mtype.equals("3")){

            }else  if (mtype.equals("4")){

            }

            // Attached only if a listener was registered before this bind. It asks
            // getAdapterPosition at click time, so the reported index follows later inserts or
            // removals rather than the bind-time position.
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
     * Looks up only the views of the layout that mtype selected and leaves the other types' fields
     * null. Each id must exist in that layout; otherwise findViewById returns null and binding
     * would throw.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        private RatingBar ratingBar;
        private TextView tvWeiZhangWo;
        private TextView tvYiZhangWo;
        private TextView tvZhongDianJiyi;
        private WebView tvZhuanyeName;
        private RecyclerView recyYingYuWord;
        private TextView tvWord;
        private TextView tvWordYing;
        private TextView tvWordMei;
        private TextView tvZhuShi;
        private TextView tvFanyi;
        private TextView btnFanyi;


        public ChannelHolder(View itemView) {
            super(itemView);
            if (mtype.equals("0")){
                tvZhuanyeName =(WebView) itemView.findViewById(R.id.webview_read);
            }else if (mtype.equals("1")){
                ratingBar = (RatingBar)itemView.findViewById(R.id.ratingbar);
                tvWeiZhangWo = (TextView)itemView.findViewById(R.id.tv_wei_zhangwo);
                tvYiZhangWo = (TextView)itemView.findViewById(R.id.tv_yi_zhangwo);
                tvZhongDianJiyi =(TextView) itemView.findViewById(R.id.tv_kaodian_jiyi_neirong);
                tvZhuanyeName = (WebView)itemView.findViewById(R.id.webview_read);
            } else if (mtype.equals("2")){
                recyYingYuWord =(RecyclerView) itemView.findViewById(R.id.recy_yingyu_word);
                tvWord = (TextView)itemView.findViewById(R.id.tv_word);
                tvWordYing =(TextView) itemView.findViewById(R.id.tv_word_ying);
                tvWordMei = (TextView)itemView.findViewById(R.id.tv_word_mei);
                tvZhuShi = (TextView)itemView.findViewById(R.id.tv_word_zhushi);
            }else if (mtype.equals("3")){
                recyYingYuWord =(RecyclerView) itemView.findViewById(R.id.recy_yingyu_word);
                tvWord = (TextView)itemView.findViewById(R.id.tv_word);
                tvZhuShi = (TextView)itemView.findViewById(R.id.tv_word_zhushi);
            }else if (mtype.equals("4")){
                tvWord = (TextView)itemView.findViewById(R.id.tv_word);
                tvFanyi =(TextView) itemView.findViewById(R.id.tv_fanyi);
                btnFanyi =(TextView) itemView.findViewById(R.id.tv_xianshifanyi);
            }
        }
    }

    /**
     * Sends the row id and user id to Urls.examinationnotMastered. A reply with state 200 posts
     * KaoDianZhangwo("1"); any other state, or a failed call, posts "2". The user id is whatever
     * SPHelper returns for Key.userid when called with 1, turned into text by string
     * concatenation.
     */
    private void setWeiZhangWo(int id) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("id",String.valueOf(id));
        hashmap.put("userId",spHelper.getSharedPreference(Key.userid,1)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.examinationnotMastered, hashmap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // Reads the whole reply body as text; an OkHttp body can be read this way only
                // once per response.
                final String res = response.body().string();
                try {
                    Log.e("考点", res + "");

                    JSONObject json = new JSONObject(res);
                    // getString throws JSONException when the reply has no message key, which
                    // skips the state check, so no event is posted at all. A non-JSON body ends
                    // the same way.
                    String message =json.getString("message");
                    if (json.getInt("state")==200){
                        EventBus.getDefault().post(new KaoDianZhangwo("1"));
                    }else {
                        EventBus.getDefault().post(new KaoDianZhangwo("2"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                EventBus.getDefault().post(new KaoDianZhangwo("2"));
            }
        });
    }
    /**
     * Mirrors setWeiZhangWo but posts to Urls.examinationMastered. The events are identical, so a
     * subscriber cannot tell from the event which of the two calls produced it.
     */
    private void setYiZhangWo(int id) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("id",String.valueOf(id));
        hashmap.put("userId",spHelper.getSharedPreference(Key.userid,1)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.examinationMastered, hashmap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    Log.e("考点", res + "");

                    JSONObject json = new JSONObject(res);
                    String message =json.getString("message");
                    if (json.getInt("state")==200){
                        EventBus.getDefault().post(new KaoDianZhangwo("1"));
                    }else {
                        EventBus.getDefault().post(new KaoDianZhangwo("2"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                EventBus.getDefault().post(new KaoDianZhangwo("2"));
            }
        });
    }

    /**
     * Wraps an HTML fragment in a full page and loads it into the given WebView, applying the
     * settings again on every call. JavaScript is on, and text is laid out in a single column.
     */
    private void setWebView(String body, WebView content) {
        content.getSettings().setJavaScriptEnabled(true);
        //其他细节操作
        content.getSettings().setBuiltInZoomControls(true); //support zoom 缩放
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        content.getSettings().setDisplayZoomControls(false);
        content.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link loads inside this WebView instead of handing them to a
        // browser app.
        content.setWebViewClient(new WebViewClient());
        content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        content.getSettings().setDefaultTextEncodingName("UTF-8");
        content.getSettings().setBlockNetworkImage(false);
        content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置webview混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW exists only from API 21, hence the version check around
            // it.
            content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Sets every element to 15px dark text and caps images at the view width, so a wide image
        // in the body shrinks to fit instead of overflowing sideways.
        String head = "<head>" +
                "<style>*" +
                " {font-size:15px;color:#212121;}" +
                "img{max-width: 100%; width:auto; height: auto;}" +
                "</style>" +
                "</head>";
        // Example: body "<p>a</p>" becomes "<html><head>…</head><body><p>a</p></body></html>".
        String resultStr = "<html>" + head + "<body>" + body + "</body></html>";

        // With a null base URL, relative links and image paths in the body have nothing to resolve
        // against, so only absolute URLs load.
        content.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
    }
    /**
     * Parses the HTML with Jsoup and, for each img with a non-empty class attribute, sets
     * width="100%" and height="auto"; images without a class keep their size. The result is the
     * whole document Jsoup builds, so a fragment comes back wrapped in html, head and body tags.
     */
    private String getNewContent(String htmltext){

        Document doc= Jsoup.parse(htmltext);

        Elements elements=doc.getElementsByTag("img");

        for (Element element : elements) {

            if (element.className() != null && element.className().length()>0){

                element.attr("width","100%").attr("height","auto");

            }

        }

        return doc.toString();

    }
}
