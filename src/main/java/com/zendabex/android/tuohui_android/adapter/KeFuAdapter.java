/*
 * Renders a customer-service chat as a RecyclerView of bubbles: a KeFuBean of type "1" appears on
 * the right with its text and an avatar, and any other type appears on the left. The left bubble
 * at position 1 shows a nested KeFuXiangAdapter list of questions, taken from the item's own
 * answer list or from the kefuList passed in. Other left bubbles show either such a nested list or
 * HTML content in a WebView. Tapping a question in a nested list posts an EventKeFuWenTi carrying
 * its problem and answer on the default EventBus.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventKeFuWenTi;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KeFuBean;
import com.zendabex.android.tuohui_android.bean.KeFuListBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class KeFuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<KeFuBean> dataList;
    private Context context;
    private int posion;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Fallback questions for the left bubble at position 1 when that item has no answer list of
     * its own.
     */
    private List<KeFuListBean.DataBean> kefuList=new ArrayList<>();

    public KeFuAdapter(Context context, List<KeFuBean> dataList,List<KeFuListBean.DataBean> kefuList) {
        this.context = context;
        this.dataList = dataList;
        this.kefuList=kefuList;
        Log.e("信息输出dddd",""+dataList.size());
    }


    /**
     * Does not call notifyDataSetChanged, so the chat on screen changes only after the caller
     * notifies the adapter.
     */
    public void setDataList(List<KeFuBean> dataList)
    {
        this.dataList=dataList;
    }


    /**
     * Affects only bubbles bound afterwards; nested adapters built earlier still hold the list
     * they were given.
     */
    public void setKefuList(List<KeFuListBean.DataBean> kefuList) {
        this.kefuList = kefuList;
    }

    public void setPosion(int posion) {
        this.posion = posion;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * One view type per position, so a recycled holder only returns to its own position and the
     * visibility and padding set for one bubble never show up on another.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        Log.e("信息输出dddd", "" + viewType);
        // Every bubble uses kefu_adapter_item; inflating against parent without attaching keeps
        // the XML layout params.
        View view = getView(R.layout.kefu_adapter_item, parent);
        return new ChannelHolder(view);

    }

    /*initView item*/
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        //要获取的数据
        if (dataList.get(position).getType().equals("1")) {
            channelHolder.llYou.setVisibility(View.VISIBLE);
            channelHolder.llZuo.setVisibility(View.GONE);
            channelHolder.tvTiMuYou.setText(dataList.get(position).getContent());
            // Glide loads the avatar only for an icon that is non-null, non-empty and not the
            // placeholder text; it shows a thumbnail at 10% size first and crops the image to a
            // circle. Otherwise the built-in kefu_mm image is set as the background.
            if (dataList.get(position).getIcon() != null&&!dataList.get(position).getIcon().equals("")&&!dataList.get(position).getIcon().equals("待完善")){
                Glide.with(context).load(dataList.get(position).getIcon()).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(context)).into(channelHolder.ivHead);
            }else {
                channelHolder.ivHead.setBackgroundResource(R.mipmap.kefu_mm);
            }

        } else {
            channelHolder.llYou.setVisibility(View.GONE);
            channelHolder.llZuo.setVisibility(View.VISIBLE);
            String content=dataList.get(position).getContent();
            // content must be non-null here; an empty string leaves the text view as it was.
            if (!content.equals("")) {
                channelHolder.tvTiMuZuo.setText(
                        content);//问
                Log.e("ddddddddddd",""+dataList.get(position).getContent());
            }
            //判断是不是答案
            if (position==1){
                channelHolder.recyChat.setVisibility(View.VISIBLE);
                channelHolder.recyChat.setLayoutManager(new LinearLayoutManager(context));//列表布局管理
                KeFuXiangAdapter adapter;
                if (dataList.get(position).getListanswer()==null){
                    adapter = new KeFuXiangAdapter(context, kefuList);
                }else {
                    adapter=new KeFuXiangAdapter(context, dataList.get(position).getListanswer());
                }

                    channelHolder.recyChat.setAdapter(adapter);
                    channelHolder.llZu.setBackgroundResource(R.drawable.baiqipao);
                    // setPadding takes pixels, so this spacing does not scale with screen density.
                    channelHolder.tvTiMuZuo.setPadding(12, 0, 12, 15);
                    // Set after setAdapter but before the nested rows are laid out and bound, so
                    // every question row gets the click handler.
                    adapter.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {
                            // Same list the adapter above was built from
                            List<KeFuListBean.DataBean> answers = dataList.get(position).getListanswer() != null ? dataList.get(position).getListanswer() : kefuList;
                            // posit indexes the nested list, not dataList; tapping the third
                            // question posts answers.get(2)'s problem and answer.
                            EventBus.getDefault().post(new EventKeFuWenTi(answers.get(posit).getProblem(),answers.get(posit).getAnswer()));
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }

                    });

            } else {//内容
                // Without an answer list the content is shown as HTML; the text view is first made
                // visible and padded, then set GONE, so its net state is hidden and only the
                // WebView shows the content.
                if(dataList.get(position).getListanswer()==null){
                    channelHolder.tvTiMuZuo.setVisibility(View.VISIBLE);
                    channelHolder.tvTiMuZuo.setPadding(12, 0, 12, 15);
                    channelHolder.recyChat.setVisibility(View.GONE);
                    channelHolder.llZu.setBackgroundResource(R.drawable.baiqipao);
                    channelHolder.tvTiMuZuo.setVisibility(View.GONE);
                    setWebView(channelHolder.webTiMuZuo, dataList.get(position).getContent());

                }else{
                    // With an answer list the nested list replaces the text view, and each
                    // question tap posts that question's problem and answer.
                    channelHolder.tvTiMuZuo.setVisibility(View.GONE);
                    channelHolder.recyChat.setVisibility(View.VISIBLE);
                    channelHolder.recyChat.setLayoutManager(new LinearLayoutManager(context));//列表布局管理
                    Log.e("哈哈大笑","1111***"+dataList.get(position).getListanswer().size());
                    KeFuXiangAdapter adapter = new KeFuXiangAdapter(context, dataList.get(position).getListanswer());//添加适配器
                    channelHolder.recyChat.setAdapter(adapter);
                    channelHolder.llZu.setBackgroundResource(R.drawable.baiqipao);
                    channelHolder.tvTiMuZuo.setPadding(12, 0, 12, 15);
                    adapter.setOnItemClickLitener(new OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int posit) {
                            EventBus.getDefault().post(new EventKeFuWenTi(dataList.get(position).getListanswer().get(posit).getProblem(),dataList.get(position).getListanswer().get(posit).getAnswer()));
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }

                    });
                }

            }

        }
        // The row listener is read at bind time and reports getAdapterPosition(), the row's
        // current index.
        if (mOnItemClickLitener != null) {
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(channelHolder.itemView, channelHolder.getAdapterPosition());
                }
            });
        }

    }

    /**
     * Looks up every view of the bubble once; onBindViewHolder chooses which of them are visible.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {


        private final TextView tvTiMuZuo;
        private final TextView tvTiMuYou;
        private final LinearLayout llZuo;
        private final RelativeLayout llYou;
        private final RecyclerView recyChat;
        private final ImageView ivHead;
        private final WebView webTiMuZuo;
         private final RelativeLayout llZu;

        public ChannelHolder(View itemView) {
            super(itemView);
            tvTiMuYou = (TextView)itemView.findViewById(R.id.tv_content_you);
            tvTiMuZuo = (TextView)itemView.findViewById(R.id.tv_content_zuo);
            llZuo = (LinearLayout)itemView.findViewById(R.id.ll_chat_zuo);
            llYou = (RelativeLayout)itemView.findViewById(R.id.ll_chat_you);
            recyChat=(RecyclerView)itemView.findViewById(R.id.recy_chat_item);
            ivHead=(ImageView)itemView.findViewById(R.id.iv_content_you);
            llZu=(RelativeLayout)itemView.findViewById(R.id.ll_zuo);
            webTiMuZuo=(WebView)itemView.findViewById(R.id.webview_content_zuo) ;
        }
    }

    /**
     * Loads the content as 15px dark grey text in the 宋体 font with images capped at the view
     * width; unlike KaodiaoMianAdapter's version it neither wraps the page to block selection nor
     * consumes long presses.
     */
    private void setWebView(WebView webview,String content){
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        String head="<head><style>* {font-family:宋体;font-size:15px;color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head>";
        String resultStr="<html>"+head+"<body>"+filterContent(content)+"</body></html>";
        // A null base URL leaves relative links and image paths in the content without a page
        // address to resolve against.
        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
    }

    /**
     * Same cleaning as KaodiaoMianAdapter: Jsoup's relaxed whitelist plus style on every tag, with
     * null returned as is.
     */
    private String filterContent(String content) {
        if (content == null) {
            return null;
        }
        return Jsoup.clean(content, Whitelist.relaxed().addAttributes(":all", "style"));
    }
}
