/*
 * Binds one of five reading-screen row layouts into a RecyclerView, chosen by the mtype string
 * given to the constructor: "0" shows a WebView row, "1" a rating row, "2" a word with phonetics,
 * "3" a phrase, and "4" a sentence with a hideable translation. mtype drives three places that
 * must agree: getItemCount picks the backing list, onCreateViewHolder picks the layout, and
 * ChannelHolder looks up only that layout's view ids. Word and phrase rows build three example
 * pairs each and hand them to a nested EngFanYiAdapter. setPosion, through the posion and
 * posiontwo fields, decides which type "4" row shows its translation.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zendabex.android.tuohui_android.bean.DanCiBean;
import com.zendabex.android.tuohui_android.bean.DuanyBean;
import com.zendabex.android.tuohui_android.bean.EngWenZhang;
import com.zendabex.android.tuohui_android.bean.LiJuBean;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ReadWenZhangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Word rows for type "2"; getItemCount also counts this list for "0", "1" and any unrecognised
     * mtype.
     */
    private List<DanCiBean.DataBeanX.DataBean> dataList;
    /**
     * Phrase rows for type "3".
     */
    private List<DuanyBean.DataBeanX.DataBean> dataDuanYuList;
    /**
     * Sentence rows for type "4".
     */
    List<EngWenZhang.DataBean> wenzhangList;
    /**
     * No setter changes mtype, so it is fixed for the adapter's life; it is compared with equals,
     * so it must be non-null.
     */
    private String mtype;

    public ReadWenZhangAdapter(Context context, List<DanCiBean.DataBeanX.DataBean> dataList,
                               List<DuanyBean.DataBeanX.DataBean> dataDuanYuList, List<EngWenZhang.DataBean> list,
                               String mtype) {
        this.context = context;
        this.dataList = dataList;
        this.mtype = mtype;
        this.dataDuanYuList = dataDuanYuList;
        this.wenzhangList = list;
        // Calling size() here means dataDuanYuList must be non-null even when mtype is not "3";
        // setDuanYuDataList has the same requirement.
        Log.e("信息输出",""+dataDuanYuList.size());
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Row whose translation was last toggled; -1 matches no row, so every translation starts
     * hidden.
     */
    private int posion = -1;
    /**
     * 1 while row posion shows its translation, 0 while it is hidden; starts at 0.
     */
    private int posiontwo;

    /**
     * Passing the current position again toggles posiontwo between 0 and 1, and a new position
     * sets it to 0. For example, setPosion(2) twice shows row 2's translation in type "4".
     */
    public void setPosion(int posios) {
        if (this.posion == posios) {
            posiontwo = posiontwo == 1 ? 0 : 1;
        } else {
            posiontwo = 0;
        }
        this.posion = posios;
        notifyDataSetChanged();
    }

    public void setDataList(List<DanCiBean.DataBeanX.DataBean> dataList) {
        // Unlike the other two list setters, no notifyDataSetChanged follows, so the caller must
        // refresh the list itself.
        this.dataList = dataList;
    }

    public void setDuanYuDataList(List<DuanyBean.DataBeanX.DataBean> mdataList) {
        this.dataDuanYuList = mdataList;
        Log.e("信息输出",""+dataDuanYuList.size());
        notifyDataSetChanged();
    }

    public void setWenzhangList(ArrayList<EngWenZhang.DataBean> mdataList) {
        this.wenzhangList = mdataList;
        Log.e("信息输出",""+wenzhangList.size());
        notifyDataSetChanged();
    }



    private OnItemClickLitener mOnItemClickLitener;

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position; onCreateViewHolder ignores this value and chooses only by mtype.
        return position;
    }

    @Override
    public int getItemCount() {
        // For example, mtype "3" counts dataDuanYuList, while "0", "1" or any other value falls
        // through to dataList.
        return mtype.equals("2") ? dataList.size() :
                mtype.equals("3") ? dataDuanYuList.size() :
                        mtype.equals("4") ? wenzhangList.size() : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view stays null for an mtype outside "0" to "4", and that null goes to ChannelHolder.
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

    private View getView(int layoutId) {
        // Inflating with a null parent means the RecyclerView is not used to resolve the layout
        // root's layout params.
        return View.inflate(context, layoutId, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelHolder) {
            final ChannelHolder channelHolder = (ChannelHolder) holder;
            if (mtype.equals("0")) {
                // Every type "0" row loads the same wrapper page through setWebView; no list item
                // is read.
                setWebView("", channelHolder.tvZhuanyeName);
            } else if (mtype.equals("1")) {
                // Type "1" rows get a fixed rating of 2.0 whatever their position.
                channelHolder.ratingBar.setRating(2.0f);
            } else if (mtype.equals("2")) {
                channelHolder.tvWord.setText(dataList.get(position).getWord());
                channelHolder.tvWordYing.setText(dataList.get(position).getPhoneticSymbol1());
                channelHolder.tvWordMei.setText(dataList.get(position).getPhoneticSymbol2());
                channelHolder.tvZhuShi.setText(dataList.get(position).getNature());
                // Three pairs are built on every bind from the three example fields and their
                // Chinese counterparts, so the nested list always gets three entries.
                List<LiJuBean> lijuBean = new ArrayList<>();
                LiJuBean bean = new LiJuBean();
                bean.setEnglish(dataList.get(position).getExample1());
                bean.setChinese(dataList.get(position).getChineseExample1());
                lijuBean.add(bean);
                LiJuBean bean1 = new LiJuBean();
                bean1.setEnglish(dataList.get(position).getExample2());
                bean1.setChinese(dataList.get(position).getChineseExample2());
                lijuBean.add(bean1);
                LiJuBean bean2 = new LiJuBean();
                bean2.setEnglish(dataList.get(position).getExample3());
                bean2.setChinese(dataList.get(position).getChineseExample3());
                lijuBean.add(bean2);
                // A new layout manager and adapter are set on every bind, replacing any nested
                // list the holder showed before.
                channelHolder.recyYingYuWord.setLayoutManager(new LinearLayoutManager(context));
                EngFanYiAdapter adapter = new EngFanYiAdapter(context, lijuBean);
                channelHolder.recyYingYuWord.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else if (mtype.equals("3")) {
                // Phrase rows repeat the word pattern but have no phonetic fields; the Chinese
                // meaning goes into tvZhuShi.
                channelHolder.tvWord.setText(dataDuanYuList.get(position).getWord());
                channelHolder.tvZhuShi.setText(dataDuanYuList.get(position).getChinese());
                Log.e("ss信息输出",""+dataDuanYuList.get(position).getChinese());
                List<LiJuBean> lijuBean = new ArrayList<>();
                LiJuBean bean = new LiJuBean();
                bean.setEnglish(dataDuanYuList.get(position).getExample1());
                bean.setChinese(dataDuanYuList.get(position).getChineseExample1());
                lijuBean.add(bean);
                LiJuBean bean1 = new LiJuBean();
                bean1.setEnglish(dataDuanYuList.get(position).getExample2());
                bean1.setChinese(dataDuanYuList.get(position).getChineseExample2());
                lijuBean.add(bean1);
                LiJuBean bean2 = new LiJuBean();
                bean2.setEnglish(dataDuanYuList.get(position).getExample3());
                bean2.setChinese(dataDuanYuList.get(position).getChineseExample3());
                lijuBean.add(bean2);
                channelHolder.recyYingYuWord.setLayoutManager(new LinearLayoutManager(context));
                EngFanYiAdapter adapter = new EngFanYiAdapter(context, lijuBean);
                channelHolder.recyYingYuWord.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else if (mtype.equals("4")) {
                channelHolder.tvWord.setText(wenzhangList.get(position).getWord());
                channelHolder.tvFanyi.setText(wenzhangList.get(position).getChinese());
                // Only the row equal to posion can show its translation, and only while posiontwo
                // is 1; in that visible branch btnFanyi's text is left as it was, while every
                // hidden branch resets it.
                if (posion == position) {
                    if (posiontwo == 1) {
                        channelHolder.tvFanyi.setVisibility(View.VISIBLE);
                    } else {
                        channelHolder.tvFanyi.setVisibility(View.GONE);
                        channelHolder.btnFanyi.setText("显示翻译");
                    }
                } else {
                    channelHolder.tvFanyi.setVisibility(View.GONE);
                    channelHolder.btnFanyi.setText("显示翻译");
                }
            }

            // The listener is attached only if it was set before this row binds;
            // getAdapterPosition is read at click time, so the reported index follows later list
            // changes.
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
     * Configures the WebView for JavaScript, pinch zoom without on-screen controls, UTF-8 text,
     * network images and single-column layout, then loads content wrapped in a fixed page.
     */
    private void setWebView(String content, WebView webview) {
        // 支持javascript
        webview.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webview.getSettings().setBuiltInZoomControls(true);
        //隐藏缩放工具
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        //设置字符编码
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        //允许加载网络图片
        webview.getSettings().setBlockNetworkImage(false);

        // 单列布局
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load http resources; the setting exists only from API 21, hence the
            // version check.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The style makes every element 15px dark text and limits images to the view width while
        // keeping their aspect ratio.
        String head = "<head>" + "<style>" +
                //字体大小、颜色以及图片宽度样式
                "* {font-size:15px;color:#212121;}" +
                "img{max-width: 100%; width:auto; height: auto;}" +
                "</style>" + "</head>";
        // The whole page is wrapped in an anchor whose onselectstart handler returns false, to
        // stop text selection inside the page.
        String resultStr = "<a onselectstart = \"return false\">" + "<html>" + head + "<body>" + content + "</body></html></a>";

        // With a null base URL and null history URL the string is loaded directly as HTML in
        // UTF-8.
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
        // Returning true consumes every long click, so the WebView's own long-press handling, such
        // as its selection menu, does not start.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Parses htmltext with Jsoup and sets width 100% and height auto on each img whose class
     * attribute is non-empty; images without a class keep their size. Returns the whole
     * re-serialised document, which Jsoup wraps in html, head and body tags.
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
     * Holds only the views of the current mtype layout; fields of the other types stay null, so
     * onBindViewHolder must touch only the fields for that same mtype.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private WebView tvZhuanyeName;
        private RatingBar ratingBar;
        private TextView tvWeiZhangWo, tvYiZhangWo, tvZhongDianJiyi;

        //单词的id
        private TextView tvWord, tvWordYing, tvWordMei, tvZhuShi, tvFanyi;
        private TextView btnFanyi;

        private RecyclerView recyYingYuWord;

        public ChannelHolder(View itemView) {
            super(itemView);

            if (mtype.equals("0")) {
                tvZhuanyeName = (WebView) itemView.findViewById(R.id.webview_read);
            } else if (mtype.equals("1")) {
                ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
                tvWeiZhangWo = (TextView) itemView.findViewById(R.id.tv_wei_zhangwo);
                tvYiZhangWo = (TextView) itemView.findViewById(R.id.tv_yi_zhangwo);
                tvZhongDianJiyi = (TextView) itemView.findViewById(R.id.tv_kaodian_jiyi_neirong);
                // Type "1" also looks up webview_read, though onBindViewHolder sets only the
                // rating for this type.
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
                // btnFanyi is a TextView that serves as the show-translation label; no click
                // listener is set on it in this class.
                btnFanyi = (TextView) itemView.findViewById(R.id.tv_xianshifanyi);
            }
        }
    }

}
