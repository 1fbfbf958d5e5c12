/*
 * Adapts a list of KaoDianList entries to a RecyclerView, and the mtype string picks one layout
 * for every row: onCreateViewHolder inflates it, and ChannelHolder looks up only the views that
 * layout holds. onBindViewHolder renders each entry's HTML content into a WebView through
 * setWebView for mtype "0" and "1". For "1" it also shows the memory text, a rating and two
 * buttons whose backgrounds follow getIsMaster. Those buttons call setYiZhangWo or setWeiZhangWo,
 * which post the entry id and the stored user id through NetUtils and report the reply on the
 * default EventBus as a KaoDianZhangwo event. mtype must keep the same value from holder creation
 * to binding, since both steps branch on it.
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
import com.zendabex.android.tuohui_android.bean.KaoDianList;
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

public class ReadKaoDiandapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    String ceshi = "<div>《高等数学证明题500例解析》是为了有效地提高学生求解高等数学证明题的效率，培养训练数学思想方法与掌握数学算理，引导学生探索证明题的基本求解思路。怎样寻找有效途径可以达到证明目的？如果题目的已知条件不变化，而证明的结论发生变化，证明的思路将发生什么变化？如果已知条件变化，而证明的结论不变，证明的思路将发生什么变化？外观形式相仿的题目，证明的思路是否相同？外观形式不同的证明题，它们的证明思路是否也不同？希望能通过这种训练，有效地提高证明题的求解能力。</div> ";
    /**
     * Compared with equals in every branch, so it must be non-null; only "0" to "4" select a
     * layout, and any other value leaves onCreateViewHolder with a null view, which the
     * RecyclerView.ViewHolder constructor rejects.
     */
    private String mtype;
    /**
     * Held by reference; getItemCount and every bind read it directly, and the button listeners
     * read it again at tap time.
     */
    private List<KaoDianList.DataBeanX.SectionsBean.DataBean> dataList;
    private Context context;
    /**
     * Optional; a row gets the whole-item click handler only if this is set before that row is
     * bound.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;
    /**
     * Opened on the "appSeeting" preferences file in the constructor; both network methods read
     * the user id from it.
     */
    private final SPHelper spHelper;

    /**
     * dataList must be non-null, because its size is logged here before anything else.
     */
    public ReadKaoDiandapter(Context context, List<KaoDianList.DataBeanX.SectionsBean.DataBean> dataList, String mtype) {
        this.context = context;
        this.dataList = dataList;
        this.mtype = mtype;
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
     * Swaps the reference only; nothing here calls a notify method, so rows already on screen keep
     * their old content until the RecyclerView is told of the change.
     */
    public void setDataList(List<KaoDianList.DataBeanX.SectionsBean.DataBean> dataList) {
        this.dataList = dataList;
    }


    /**
     * Returning the position makes each row its own view type, so RecyclerView recycles a holder
     * only into the same position; onCreateViewHolder ignores the value and branches on mtype
     * instead.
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
     * Inflates with no parent, so the layout parameters written on the layout's root element are
     * dropped and the RecyclerView supplies default ones.
     */
    private View getView(int layoutId) {
        return View.inflate(context, layoutId, null);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出", "" + dataList.get(position));
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Only types "0" and "1" are filled; holders for "2" to "4" have their views looked
            // up, but nothing is written into them here.
            if (mtype.equals("0")) {

                setWebView(dataList.get(position).getContent(), channelHolder.tvZhuanyeName);

            } else if (mtype.equals("1")) {

                setWebView(dataList.get(position).getContent(), channelHolder.tvZhuanyeName);


                channelHolder.tvZhongDianJiyi.setText(dataList.get(position).getKeyMemory());
                // getIsMaster picks which button gets the btn_exit background: 0 highlights
                // tvWeiZhangWo, 1 highlights tvYiZhangWo, and any other value, such as -1, gives
                // both btn_exit_hui.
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

                // The listener captures the bind-time position and looks up the id only when
                // tapped, so it sends whatever entry sits at that index in dataList at that
                // moment; the backgrounds are not changed here and only change on a later bind.
                channelHolder.tvYiZhangWo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setYiZhangWo(dataList.get(position).getId());
                    }
                });

                channelHolder.tvWeiZhangWo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setWeiZhangWo(dataList.get(position).getId());
                    }
                });

                channelHolder.ratingBar.setRating(dataList.get(position).getExaminationRank());


            } else if (mtype.equals("2")) {

            } else if (mtype.equals("3")) {

            } else if (mtype.equals("4")) {

            }

            // The whole-row handler reads getAdapterPosition at tap time instead of the captured
            // position, so it can pass RecyclerView.NO_POSITION (-1) while the adapter is being
            // updated.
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
     * Posts the entry id and the user id as a form map to Urls.examinationnotMastered; the user id
     * is read with Key.userid and the value 1, then made a string by concatenation, so a stored 42
     * is sent as "42".
     */
    private void setWeiZhangWo(int id) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("id", String.valueOf(id));
        hashmap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");
        Log.e("考点userId", "考点未掌握userid" + spHelper.getSharedPreference(Key.userid, 1) + "***考点id" + String.valueOf(id));

        NetUtils.getInstance().postDataAsynToNet(Urls.examinationnotMastered, hashmap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // string() reads the whole body at once, and the body cannot be read a second
                // time.
                String res = response.body().string();
                try {
                    Log.e("考点", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    // The value is discarded, but getString throws JSONException when the reply
                    // has no message key, which skips the event entirely.
                    jsonObject.getString("message");

                    int state = jsonObject.getInt("state");
                    // State 200 posts KaoDianZhangwo("1"); any other state, for example 500, posts
                    // KaoDianZhangwo("2"), so subscribers only learn success or failure.
                    if (state == 200) {
                        EventBus.getDefault().post(new KaoDianZhangwo("1"));
                    } else {
                        EventBus.getDefault().post(new KaoDianZhangwo("2"));
                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed; no event is posted, so subscribers hear
                    // nothing.
                    e.printStackTrace();
                }
            }

            // Network failures are dropped as well: no event and no log.
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Mirrors setWeiZhangWo but targets Urls.examinationMastered; it sends the same id and userId
     * fields, posts the same two events, and logs only the reply, not the request.
     */
    private void setYiZhangWo(int id) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("id", String.valueOf(id));
        hashmap.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");

        NetUtils.getInstance().postDataAsynToNet(Urls.examinationMastered, hashmap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("考点", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    jsonObject.getString("message");
                    int state = jsonObject.getInt("state");
                    if (state == 200) {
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
     * Looks up only the child views present in the layout that mtype selected; every other field
     * stays null, so code touching a field must check mtype first. For "0" and "1", tvZhuanyeName
     * is the WebView with id webview_read.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private WebView tvZhuanyeName;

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
                tvZhuanyeName = (WebView) itemView.findViewById(R.id.webview_read);
            } else if (mtype.equals("1")) {

                ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
                tvWeiZhangWo = (TextView) itemView.findViewById(R.id.tv_wei_zhangwo);
                tvYiZhangWo = (TextView) itemView.findViewById(R.id.tv_yi_zhangwo);
                tvZhongDianJiyi = (TextView) itemView.findViewById(R.id.tv_kaodian_jiyi_neirong);

                tvZhuanyeName = (WebView) itemView.findViewById(R.id.webview_read);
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
     * Reconfigures the WebView on every bind, then loads content wrapped in a fixed page: a style
     * block forcing 15px #212121 text and capping images at the view width, all inside an anchor
     * whose onselectstart returns false.
     */
    private void setWebView(String content, WebView webview) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webview.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        webview.setWebChromeClient(new WebChromeClient());

        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上

        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images are allowed, and on API 21 (LOLLIPOP) and later mixed secure and insecure
        // content is always allowed; earlier versions keep their default.
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        String head = "<head><style>* {font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        // The anchor wraps even the html element; this selection block and the long-click handler
        // below together keep text from being selected.
        String html = "<a onselectstart = \"return false\">";
        html += "<html>";
        html += head;
        // content is concatenated as is, so a null content shows the word null in the page.
        html += "<body>" + content + "</body></html></a>";

        // With a null base URL, relative links and image paths in content have nothing to resolve
        // against, so only absolute URLs load.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;//屏蔽了长按事件
            }
        });
    }


    /**
     * Parses htmltext with Jsoup and sets width 100% and height auto on each img that has a
     * non-empty class, leaving images without a class unchanged. It returns the whole document, so
     * <img class="a" src="x.png"> comes back wrapped in html, head and body elements with
     * width="100%" height="auto" added.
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
