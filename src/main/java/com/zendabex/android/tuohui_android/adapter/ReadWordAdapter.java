/*
 * Binds one of five row kinds to a RecyclerView, chosen by the mtype string passed to the
 * constructor: "0" a blank styled HTML page in a WebView, "1" a rating row, "2" words with two
 * phonetic spellings and three example sentences, "3" phrases with three example sentences, and
 * "4" passages whose translation can be shown or hidden. The same mtype picks the branch in
 * getItemCount, onCreateViewHolder, the view lookups in ChannelHolder and onBindViewHolder, so
 * binding only reads holder fields that were found for that kind. Example sentences go to a nested
 * EngFanYiAdapter. setPosion with the posion/posiontwo pair decides which passage shows its
 * translation, and row taps go to the registered OnItemClickLitener.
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
import com.zendabex.android.tuohui_android.bean.LiJuBean;
import com.zendabex.android.tuohui_android.bean.WenZhangBean;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ReadWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position last passed to setPosion; -1 matches no adapter position, so before the first call
     * every passage row starts with its translation hidden.
     */
    private int posion = -1;
    /**
     * Becomes 1 when setPosion gets the same position twice in a row, switches between 1 and 0 on
     * each further repeat, and goes back to 0 when a different position is set.
     */
    private int posiontwo ;
    /**
     * Compared with equals in every callback, so it must not be null; no setter exists, so the row
     * kind is fixed for the adapter's lifetime.
     */
    private String mtype;
    private Context context;
    /**
     * dataList backs type "2" and also sets the row count for "0", "1" and any unlisted type;
     * dataDuanYuList backs "3" and wenzhangList backs "4".
     */
    private List<DanCiBean.DataBeanX.DataBean> dataList;
    private List<DuanyBean.DataBeanX.DataBean> dataDuanYuList;
    private OnItemClickLitener mOnItemClickLitener;
    List<WenZhangBean.DataBeanX.DataBean> wenzhangList;


    /**
     * The size log dereferences dataDuanYuList, so it must be non-null for every mtype, not only
     * "3".
     */
    public ReadWordAdapter(Context context,  List<DanCiBean.DataBeanX.DataBean> dataList, List<DuanyBean.DataBeanX.DataBean>dataDuanYuList,List<WenZhangBean.DataBeanX.DataBean> wenzhangList,String mtype) {
        this.context = context;
        this.dataList = dataList;
        this.mtype = mtype;
        this.dataDuanYuList=dataDuanYuList;
        this.wenzhangList=wenzhangList;
        Log.e("信息输出", "" + dataDuanYuList.size());
    }

    /**
     * The listener is attached while binding, so rows bound before this call only get it once they
     * are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Example from a fresh adapter: setPosion(3) gives posion 3 and posiontwo 0 (hidden);
     * setPosion(3) again gives posiontwo 1 (shown); a third setPosion(3) hides it; setPosion(5)
     * then moves to row 5 with posiontwo 0.
     */
    public void setPosion(int posios){

        if (posion == posios ){
            posiontwo = posiontwo == 1 ? 0 : 1;
        } else {
            posiontwo = 0;
        }
        this.posion = posios;


        // All rows are rebound, because the previously selected row must be redrawn hidden as well
        // as the new one redrawn.
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying RecyclerView; the caller must refresh, for example through
     * setPosion or notifyDataSetChanged, before rows change.
     */
    public void setDataList(List<DanCiBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }
    /**
     * Logs the new size before refreshing, so a null list throws a NullPointerException here.
     */
    public void setDuanYuDataList(List<DuanyBean.DataBeanX.DataBean> mdataList) {
        this.dataDuanYuList = mdataList;
        Log.e("信息输出", "" + dataDuanYuList.size());
        notifyDataSetChanged();
    }
    public void setWenzhangList(ArrayList<WenZhangBean.DataBeanX.DataBean> mdataList) {

        this.wenzhangList = mdataList;
        Log.e("信息输出", "" + wenzhangList.size());
        notifyDataSetChanged();
    }
    /**
     * Returning the position makes each row its own view type, so RecyclerView recycles a holder
     * only back into the same position and creates a new holder the first time each position is
     * shown.
     */
    @Override
    public int getItemViewType(int position) {
        //判断item的类型
        return position;
    }
    @Override
    public int getItemCount() {

        // Types "0", "1" and any value not listed fall through to dataList, so those rows follow
        // the word list's length.
        if (mtype.equals("2")) {
            return dataList.size();
        } else if (mtype.equals("3")) {
            return dataDuanYuList.size();
        }
        else if (mtype.equals("4")){

            return wenzhangList.size();
        }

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
        }
        else if (mtype.equals( "4")){

            view = getView(R.layout.read_english_wenzhang);
        }
        return new ChannelHolder(view);
    }

    /**
     * With a null parent the layout root's layout_* attributes have nothing to resolve against, so
     * the RecyclerView's layout manager supplies default layout params.
     */
    private View getView(int layout) {
        return View.inflate(context, layout, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //对holder进行判断，然后进行数据绑定
        if (holder instanceof ChannelHolder) {

            final ChannelHolder channelHolder = (ChannelHolder) holder;
            // Each branch reads only holder fields that ChannelHolder looked up for the same
            // mtype; the remaining fields are null.
            if (mtype.equals("0")) {

                // Passes an empty body, so the row shows only the styled blank page.
                setWebView("",channelHolder.tvZhuanyeName);
            } else if (mtype.equals("1")) {


                // The rating is fixed at 2 for every row and no data list is read.
                channelHolder.ratingBar.setRating(2);
            } else if (mtype.equals("2")) {


                channelHolder.tvWord.setText(dataList.get(position).getWord());
                //音标
                channelHolder.tvWordYing.setText(dataList.get(position).getPhoneticSymbol1());
                channelHolder.tvWordMei.setText(dataList.get(position).getPhoneticSymbol2());
                //翻译
                channelHolder.tvZhuShi.setText(dataList.get(position).getNature());





                //例句
                List<LiJuBean> lijuBean = new ArrayList<>();
                // The three example slots are always copied as three LiJuBean pairs, even when a
                // slot is empty, so the nested list always has three rows.
                LiJuBean liJuBean1 = new LiJuBean();
                liJuBean1.setEnglish(dataList.get(position).getExample1());
                liJuBean1.setChinese(dataList.get(position).getChineseExample1());
                lijuBean.add(liJuBean1);

                LiJuBean liJuBean2 = new LiJuBean();
                liJuBean2.setEnglish(dataList.get(position).getExample2());
                liJuBean2.setChinese(dataList.get(position).getChineseExample2());
                lijuBean.add(liJuBean2);

                LiJuBean liJuBean3 = new LiJuBean();
                liJuBean3.setEnglish(dataList.get(position).getExample3());
                liJuBean3.setChinese(dataList.get(position).getChineseExample3());
                lijuBean.add(liJuBean3);
                // A new layout manager and EngFanYiAdapter are created on every bind, replacing
                // what the nested RecyclerView held from this holder's earlier bind.
                channelHolder.recyYingYuWord.setLayoutManager(new LinearLayoutManager(context));
                EngFanYiAdapter adapter = new EngFanYiAdapter(context, lijuBean);
                channelHolder.recyYingYuWord.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else if (mtype.equals("3")) {

                // Phrases carry no phonetic fields; tvWordYing and tvWordMei stay null for this
                // type and are not touched.
                channelHolder.tvWord.setText(dataDuanYuList.get(position).getWord());
                //翻译
                channelHolder.tvZhuShi.setText(dataDuanYuList.get(position).getChinese());
                Log.e("ss信息输出", "" + dataDuanYuList.get(position).getChinese());
                //例句
                List<LiJuBean> lijuBean = new ArrayList<>();
                LiJuBean liJuBean1 = new LiJuBean();
                liJuBean1.setEnglish(dataDuanYuList.get(position).getExample1());
                liJuBean1.setChinese(dataDuanYuList.get(position).getChineseExample1());
                lijuBean.add(liJuBean1);

                LiJuBean liJuBean2 = new LiJuBean();
                liJuBean2.setEnglish(dataDuanYuList.get(position).getExample2());
                liJuBean2.setChinese(dataDuanYuList.get(position).getChineseExample2());
                lijuBean.add(liJuBean2);

                LiJuBean liJuBean3 = new LiJuBean();
                liJuBean3.setEnglish(dataDuanYuList.get(position).getExample3());
                liJuBean3.setChinese(dataDuanYuList.get(position).getChineseExample3());
                lijuBean.add(liJuBean3);
                channelHolder.recyYingYuWord.setLayoutManager(new LinearLayoutManager(context));
                EngFanYiAdapter adapter = new EngFanYiAdapter(context, lijuBean);
                channelHolder.recyYingYuWord.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }   else if (mtype.equals("4")) {

                // Both texts are set on every bind; only tvFanyi's visibility decides whether the
                // translation is seen.
                channelHolder.tvWord.setText(wenzhangList.get(position).getWord());
               //翻译
                channelHolder.tvFanyi.setText(wenzhangList.get(position).getChinese());


                // Translation shows only at posion and only while posiontwo is 1; with posion 3
                // and posiontwo 1, row 3 shows it and every other row hides it and resets the
                // button label.
                if (posion == position ){

                    if (posiontwo ==1){
                        channelHolder.tvFanyi.setVisibility(View.VISIBLE);

                    }else {
                        channelHolder.tvFanyi.setVisibility(View.GONE);
                        channelHolder.btnFanyi.setText("显示翻译");

                    }
                }else {

                        // Non-selected rows are reset on every bind because this holder may still
                        // show a translation from its previous bind.
                        channelHolder.tvFanyi.setVisibility(View.GONE);
                        channelHolder.btnFanyi.setText("显示翻译");

                }




                }
            // getAdapterPosition is read at click time rather than the captured position, so the
            // callback gets the row's current index; it is RecyclerView.NO_POSITION if the row is
            // being removed.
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
     * Turns on JavaScript and pinch zoom with the on-screen zoom buttons hidden, keeps navigation
     * inside the view through a plain WebViewClient, allows network images, lays HTML out in a
     * single column and, on API 21 and above, allows mixed HTTP and HTTPS content.
     */
    private void setWebView(String content, WebView  webview){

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

        // Wraps the page in an anchor whose onselectstart handler returns false to cancel text
        // selection; the head style gives 15px #212121 text and keeps images within the view's
        // width.
        String resultStr = "<a onselectstart = \"return false\"><html>" + head + "<body>" + content + "</body></html></a>";
         // A null base URL gives the page no origin, so relative links and resource paths in
         // content cannot resolve.
         webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
        //html内容中text禁止复制
         webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own selection and
                // context menu never start.
                return true;
            }
        });

    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on each img whose class
     * attribute is non-empty, leaving class-less images alone; the returned string is the whole
     * reserialized document, with the html, head and body wrapper Jsoup adds around a fragment.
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
     * Looks up only the views that mtype's layout contains, so each holder leaves the fields of
     * other kinds null.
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
        private  TextView tvFanyi;

        private  TextView btnFanyi;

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
                // tv_xianshifanyi is a TextView serving as the show-translation button; binding
                // resets its label whenever the translation is hidden.
                btnFanyi = (TextView) itemView.findViewById(R.id.tv_xianshifanyi);

            }



        }
    }
}
