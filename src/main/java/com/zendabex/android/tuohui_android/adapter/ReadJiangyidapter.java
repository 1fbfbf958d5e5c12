/*
 * Shows a list of section items in a RecyclerView. A type string fixed at construction picks the
 * item layout and the widgets bound to it. "0" renders each item's HTML content in a web view, "1"
 * sets a rating bar, and "2" to "4" inflate English word, phrase or article layouts whose widgets
 * are looked up but not filled here. The same string drives onCreateViewHolder, the ChannelHolder
 * constructor and onBindViewHolder, so the three branches must stay in step. An optional listener
 * receives the row view and its current adapter position.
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
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.weight.RecyclerViewFitWebView;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ReadJiangyidapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JieListBean.DataBeanX.SectionsBean.DataBean> dataList;
    /**
     * Compared with equals in every branch, so it must not be null.
     */
    private String mtype;
    private OnItemClickLitener mOnItemClickLitener;
    private int posion;
    String ceshi="<div>《高等数学证明题500例解析》是为了有效地提高学生求解高等数学证明题的效率，培养训练数学思想方法与掌握数学算理，引导学生探索证明题的基本求解思路。怎样寻找有效途径可以达到证明目的？如果题目的已知条件不变化，而证明的结论发生变化，证明的思路将发生什么变化？如果已知条件变化，而证明的结论不变，证明的思路将发生什么变化？外观形式相仿的题目，证明的思路是否相同？外观形式不同的证明题，它们的证明思路是否也不同？希望能通过这种训练，有效地提高证明题的求解能力。</div> " ;

    /**
     * The list must be non-null, because its size is logged at once.
     */
    public ReadJiangyidapter(Context context, List<JieListBean.DataBeanX.SectionsBean.DataBean> dataList,String type) {
        this.context = context;
        this.dataList = dataList;
        this.mtype=type;
        Log.e("信息输出",dataList.size()+"");
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setPosion(int position) {
        this.posion = position;
    }

    /**
     * Only the reference is swapped and no notify method is called, so the rows change only once
     * the caller notifies the adapter.
     */
    public void setDataList(List<JieListBean.DataBeanX.SectionsBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so the RecyclerView never
        // reuses a holder made for one position at another. The value is not used to pick the
        // layout; onCreateViewHolder goes by mtype alone.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when mtype matches none of "0" to "4", and that null is then passed to the
        // holder.
        View view=null;
        if (mtype.equals("0")){
            //朗读
            view=getView(R.layout.read_item);
        }else if (mtype.equals("1")){
            //考点
            view=getView(R.layout.read_kaodian_item);

        }else if (mtype.equals("2")){
            //英语单词
            view=getView(R.layout.read_english_word);

        }else if (mtype.equals("3")){
            //英语短语
            view=getView(R.layout.read_english_duanyu);

        }else if (mtype.equals("4")){
            //英语文章
            view=getView(R.layout.read_english_wenzhang);
        }

        return new ReadJiangyidapter.ChannelHolder(view);
    }
    private View getView(int layout){
        // Inflating without a parent means the root's layout_ attributes are not used to size the
        // row.
        return View.inflate(context, layout,null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.e("信息输出",String.valueOf(dataList.get(position)));
        if (holder instanceof ReadJiangyidapter.ChannelHolder) {
            final ReadJiangyidapter.ChannelHolder channelHolder = (ReadJiangyidapter.ChannelHolder) holder;

            // Only types "0" and "1" bind data here; the other branches leave their widgets as the
            // layout defines them.
            if (mtype.equals("0")){
                //朗读
                setWebView(dataList.get(position).getContent(),channelHolder.tvZhuanyeName);
            }else if (mtype.equals("1")){
                //考点
                channelHolder.ratingBar.setRating(2);
            }else if (mtype.equals("2")){
                //英语单词

            }else if (mtype.equals("3")){
                //英语短语

            }else if (mtype.equals("4")) {
                //英语文章

            }

            // The listener is attached only if it was set before this row was bound. Reading
            // getAdapterPosition at click time gives the row's current position, even if items
            // moved after binding.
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




    public class ChannelHolder extends RecyclerView.ViewHolder {
        /**
         *朗读webview
         */
        private RecyclerViewFitWebView tvZhuanyeName;
        /**
         * 考点
         */
        private RatingBar ratingBar;
        private  TextView tvWeiZhangWo;
        private  TextView tvYiZhangWo;
        private  TextView tvZhongDianJiyi;

        /**
         *  英语
         */
        private RecyclerView recyYingYuWord;
        private TextView tvWord;
        private TextView tvWordYing;
        private TextView tvWordMei;
        private TextView tvZhuShi;

        private TextView tvFanyi;
        private TextView btnFanyi;


        public ChannelHolder(View itemView) {
            super(itemView);
            // Fields outside the chosen branch stay null, so binding code must read only the
            // fields that belong to the current type.
            if (mtype.equals("0")) {
                //阅读
                tvZhuanyeName = (RecyclerViewFitWebView) itemView.findViewById(R.id.webview_read);
            }else if (mtype.equals("1")) {
                //考点
                ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
                tvWeiZhangWo= (TextView) itemView.findViewById(R.id.tv_wei_zhangwo);
                tvYiZhangWo= (TextView) itemView.findViewById(R.id.tv_yi_zhangwo);
                tvZhongDianJiyi= (TextView) itemView.findViewById(R.id.tv_kaodian_jiyi_neirong);
                // The type "1" layout is also looked up for webview_read, though onBindViewHolder
                // loads no content into it.
                tvZhuanyeName = (RecyclerViewFitWebView) itemView.findViewById(R.id.webview_read);

            }else if (mtype.equals("2")) {
                //英语单词
                recyYingYuWord = (RecyclerView) itemView.findViewById(R.id.recy_yingyu_word);
                tvWord = (TextView) itemView.findViewById(R.id.tv_word);
                tvWordYing = (TextView) itemView.findViewById(R.id.tv_word_ying);
                tvWordMei = (TextView) itemView.findViewById(R.id.tv_word_mei);
                tvZhuShi = (TextView) itemView.findViewById(R.id.tv_word_zhushi);


            }else if (mtype.equals("3")) {
                //英语短语
                recyYingYuWord = (RecyclerView) itemView.findViewById(R.id.recy_yingyu_word);
                tvWord = (TextView) itemView.findViewById(R.id.tv_word);
                tvZhuShi = (TextView) itemView.findViewById(R.id.tv_word_zhushi);
            }else if (mtype.equals("4")) {
                //英语文章
                tvWord = (TextView) itemView.findViewById(R.id.tv_word);
                tvFanyi = (TextView) itemView.findViewById(R.id.tv_fanyi);
                btnFanyi = (TextView) itemView.findViewById(R.id.tv_xianshifanyi);

            }

        }
    }
    //webview展示html代码
    private void setWebView(String content,WebView webview) {
        // Sets up the given view on every bind, then loads the content wrapped in a small page. A
        // style block in that page makes all text 15px #212121 and scales images down to the view
        // width.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setSupportZoom(true); //支持缩放
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21, hence the guard; older versions keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加css样式
        String head = "<head>" +
                "<style>* {font-size:15px;color:#212121;}" + "img{max-width: 100%; width:auto; height: auto;}" +
                "</style>" +
                "</head>";
        // The whole page sits inside an anchor whose onselectstart returns false, which cancels
        // text selection where that event is fired. The final string is <a
        // ...><html><head>...</head><body>content</body></html></a>.
        String resultStr = "<a onselectstart = \"return false\">";
        resultStr += "<html>" + head + "<body>" + content + "</body></html></a>";
        // A null base URL gives relative links and image paths no base to resolve against; the
        // data is declared as UTF-8 HTML.
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);

        // 禁止显示长按选项框
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the web view opens no selection
                // handles or menu.
                return true;
            }
        });
    }
    //处理图片
    private String getNewContent(String htmltext) {
        // Parses with jsoup and forces full width and auto height on each img that has a class.
        // For example, <img class="x" src="a.png"> gains width="100%" height="auto". The result is
        // jsoup's whole document string, including the html, head and body wrappers it adds around
        // a fragment.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            //没有class的图片跳过
            if (element.className() == null || element.className().length() <= 0)
                continue;
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
