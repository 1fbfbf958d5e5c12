/*
 * Runs a home-screen RecyclerView that always has eight rows: a picture carousel, a grid of
 * shortcut entries, five recommendation sections that each hold their own nested list, and a news
 * section. getItemCount fixes the row count, getItemViewType maps each position to one view type,
 * and onCreateViewHolder inflates the layout and creates the matching holder class.
 * onBindViewHolder then picks the data list by holder class and wires the click handlers. A click
 * either starts an Activity with its extras packed in a Bundle, posts EventBus events, or writes
 * course values through spHelper before starting an Activity. The list fields are shared between
 * binding and the click handlers, and the setters can swap them; a row only shows a new list after
 * it is bound again.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventDaohangBean;
import com.zendabex.android.tuohui_android.EventBean.HiddenFagment;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;
import com.zendabex.android.tuohui_android.act.Ebook.TaoCanZuHeActivity;
import com.zendabex.android.tuohui_android.act.home.BannerActivity;
import com.zendabex.android.tuohui_android.act.home.StudentWenActivity;
import com.zendabex.android.tuohui_android.act.home.ZiXunXiangqingActivity;
import com.zendabex.android.tuohui_android.act.home.ZixunInfoActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiKuJieShaoActivity;
import com.zendabex.android.tuohui_android.bean.BannerBean;
import com.zendabex.android.tuohui_android.bean.BannerTu;
import com.zendabex.android.tuohui_android.bean.KaotiBean;
import com.zendabex.android.tuohui_android.bean.ZiXunBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.MrecyView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * onBindViewHolder picks the data for a row by testing the holder's class with instanceof, not by
 * position. That is why each view type has its own holder class, even where five of them inflate
 * the same layout.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Used to inflate rows, build the nested adapters, create spHelper and call startActivity.
     * startActivity is called without FLAG_ACTIVITY_NEW_TASK, which Android accepts from an
     * Activity context.
     */
    private Context context;
    /**
     * Images handed to the carousel by setBanner. An empty list skips carousel setup, and a null
     * list throws at the size() check in onBindViewHolder.
     */
    private List<String> picList;
    /**
     * Carousel entries read by page index when a page is clicked. Entry i must describe the same
     * page as picList entry i; a shorter list makes the click throw IndexOutOfBoundsException.
     */
    List<BannerTu.DataBean> mList;
    /**
     * Passed unchanged to GridDaoHangAdapter for the shortcut grid in row 1.
     */
    private List<BannerBean> bannerList;
    /**
     * Backs the nested list in row 2 and is read again by that row's click handler.
     */
    private List<KaotiBean.DataBean> zhuantiList;
    /**
     * Backs the nested list in row 4. Its size also decides whether that row's tv_line is shown.
     */
    private List<KaotiBean.DataBean> shujiList;
    /**
     * Backs the news list in row 7. Each entry supplies the extras for ZiXunXiangqingActivity.
     */
    private List<ZiXunBean.DataBeanX.DataBean> zixunList;
    /**
     * Backs the nested list in row 3, which EngTuijianAdapter renders.
     */
    private List<KaotiBean.DataBean> engzhuantiList;
    /**
     * Backs the nested list in row 5, which EngTuijianAdapter renders.
     */
    private List<KaotiBean.DataBean> EngshujiList;
    /**
     * Created once in the constructor over "appSeeting". The topic-row click handlers write the
     * course id and course name through it.
     */
    private final SPHelper spHelper;
    /**
     * Backs the nested list in row 6. Its size also decides whether that row's tv_line is shown.
     */
    List<KaotiBean.DataBean> listKaoDian;

    /**
     * View type codes 0 to 7. Each fixed position gets one code from getItemViewType. The numeric
     * order does not follow the row order: code 5 is row 3 and code 3 is row 4.
     */
    private final int BANNER_VIEW_TYPE = 0;
    private final int CHANNEL_VIEW_TYPE = 1;
    private final int ZHUANTI_VIEW_TYPE = 2;
    private final int SHUJI_VIEW_TYPE = 3;
    private final int ZIXUN_VIEW_TYPE = 4;

    private final int ZHUANTI_ENG_VIEW_TYPE = 5;
    private final int SHUJI_ENG_VIEW_TYPE = 6;
    private final int kaodian_VIEW_TYPE = 7;

    /**
     * Stores the caller's list references without copying them. Later changes the caller makes to
     * those lists are seen by click handlers at click time, but not by nested adapters until the
     * row is bound again.
     */
    public RecyclerAdapter(Context context,List<BannerTu.DataBean> mList, List<String> picList,List<BannerBean> bannerList,
                           List<KaotiBean.DataBean> zhuantiList,List<KaotiBean.DataBean> engzhuantiList
            ,List<KaotiBean.DataBean> shujiList,List<KaotiBean.DataBean> Engshujilist, List<KaotiBean.DataBean> listKaoDian, List<ZiXunBean.DataBeanX.DataBean> zixunList) {
        this.context = context;
        this.picList = picList;
        this.mList = mList;
        this.bannerList = bannerList;
        this.zhuantiList = zhuantiList;
        this.shujiList = shujiList;
        this.zixunList = zixunList;
        this.engzhuantiList=engzhuantiList;
        this.EngshujiList=Engshujilist;
        this.listKaoDian=listKaoDian;
        // One helper over the "appSeeting" store serves every click handler, so course values from
        // successive clicks overwrite each other.
        spHelper = new SPHelper(context, "appSeeting");
        // zhuantiList must be non-null here; a null list throws NullPointerException during
        // construction.
        Log.e("轮播图",""+zhuantiList.size());
    }

    /**
     * The setters below only replace the field. Nothing is notified, so the caller must trigger a
     * rebind of the matching row before the new list appears. The nested adapter built at the last
     * bind still holds the old list until then.
     */
    public void setmList(List<BannerTu.DataBean> mpicList){
        this.mList=mpicList;
    }

    public void setPicList(List<String> mpicList){
        this.picList=mpicList;
    }

    public void setbannerList(List<BannerBean> bannerList){
        this.bannerList=bannerList;
    }

    public void setzhuantiList(List<KaotiBean.DataBean> zhuantiList){
        this.zhuantiList=zhuantiList;
    }
    public void setengzhuantiList(List<KaotiBean.DataBean> engzhuantiList){
        this.engzhuantiList=engzhuantiList;
    }
    public void setEngshujiList(List<KaotiBean.DataBean> EngshujiList){
        this.EngshujiList=EngshujiList;
    }
    public void setshujiList(List<KaotiBean.DataBean> shujiList){
        this.shujiList=shujiList;
    }

    public void setlistKaoDian(List<KaotiBean.DataBean> listKaoDian){
        this.listKaoDian=listKaoDian;
    }

    public void setzixunList(List<ZiXunBean.DataBeanX.DataBean> zixunList){
        this.zixunList=zixunList;
    }

    /**
     * Gives each of the eight fixed positions its own type. For example, position 3 yields
     * ZHUANTI_ENG_VIEW_TYPE (5), so the second topic row sits between the first topic row and the
     * book row. Any position not listed keeps the initial ZIXUN_VIEW_TYPE.
     */
    @Override
    public int getItemViewType(int position) {

        int viewType = ZIXUN_VIEW_TYPE;
        switch (position) {
            case 0:
                viewType =  BANNER_VIEW_TYPE;
                break;
            case 1:
                viewType =  CHANNEL_VIEW_TYPE;
                break;
            case 2:
                viewType =  ZHUANTI_VIEW_TYPE;
                break;
            case 3:
                viewType =  ZHUANTI_ENG_VIEW_TYPE;
                break;
            case 4:
                viewType =  SHUJI_VIEW_TYPE;
                break;
            case 5:
                viewType =  SHUJI_ENG_VIEW_TYPE;
                break;
            case 6:
                viewType =  kaodian_VIEW_TYPE;
                break;
            case 7:
                viewType =  ZIXUN_VIEW_TYPE;
                break;

        }
        return viewType;

    }

    /**
     * Builds a holder for a type code. Rows 0 and 1 have their own layouts. The other six types
     * all inflate item_zhuanti and differ only in holder class, which onBindViewHolder uses to
     * choose the data and click behaviour.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Log.e("输出type", viewType + "");

        if (viewType == BANNER_VIEW_TYPE) {
            View view = getView(R.layout.item_banner, parent);
            holder = new BannerHolder(view);
        } else if (viewType == CHANNEL_VIEW_TYPE) {
            View view = getView(R.layout.item_channel, parent);
            holder = new ChannelHolder(view);
        } else if (viewType == ZHUANTI_VIEW_TYPE) {
            View view = getView(R.layout.item_zhuanti, parent);
            holder = new ZhuanTiHolder(view);
        }else if (viewType == ZHUANTI_ENG_VIEW_TYPE) {
            View view = getView(R.layout.item_zhuanti, parent);
            holder = new ZhuanTiENGHolder(view);
        } else if (viewType == SHUJI_VIEW_TYPE) {
            View view = getView(R.layout.item_zhuanti, parent);
            holder = new ShuJiHolder(view);
        }else if (viewType == SHUJI_ENG_VIEW_TYPE) {
            View view = getView(R.layout.item_zhuanti, parent);
            holder = new EngShuJiHolder(view);
        } else if (viewType == kaodian_VIEW_TYPE) {
            View view = getView(R.layout.item_zhuanti, parent);
            holder = new kaodianHolder(view);
        }else if (viewType == ZIXUN_VIEW_TYPE) {
            View view = getView(R.layout.item_zhuanti, parent);
            holder = new ZiXunHolder(view);
        }
        else {
            View view = getView(R.layout.item_zhuanti, parent);
            holder = new ZhuanTiHolder(view);
        }
        return holder;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself. Passing
     * the parent still lets the layout's own layout params take effect.
     */
    private View getView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }


    /**
     * Every bind creates a fresh LinearLayoutManager and nested adapter for the row. Rebinding a
     * row therefore rebuilds its nested list from whichever list field is current at that moment.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BannerHolder) {
            final BannerHolder bannerHolder = ((BannerHolder) holder);
            // A new listener replaces the previous one on each bind. It reads mList at click time,
            // so the list swapped in by setmList is used even before a rebind.
            bannerHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                     // The page's getType() chooses the action: 1 switches screens through events,
                     // 2 opens BannerActivity, 3 and 5 open a product page chosen by
                     // getPruductType(), and 4 and 6 open TaoCanZuHeActivity. Any other type does
                     // nothing.
                     if(mList.get(position).getType()==1){
                        // This event is a plain post, delivered only to subscribers registered at
                        // this moment.
                        EventBus.getDefault().post(new HiddenFagment(3, 1));
                        // postSticky makes EventBus keep the event, so a subscriber that registers
                        // afterwards still receives it. The event it sits beside above is not
                        // kept.
                        EventBus.getDefault().postSticky(new EventDaohangBean("3"));
                    }else if(mList.get(position).getType()==2){
                        Intent intent = new Intent(context, BannerActivity.class);
                        // The page content travels in the Intent's MIME-type slot rather than as
                        // an extra. Intent.setType also clears any data URI set on the intent.
                        intent.setType(mList.get(position).getContent());
                        context.startActivity(intent);
                    }
                    else if(mList.get(position).getType()==3){

                         // For type 3, pruductType 1 and 2 both open BookJieShaoActivity and
                         // differ only in titleType ("0" or "1"). pruductType 3 opens
                         // TiKuJieShaoActivity. Any other value does nothing.
                         if(mList.get(position).getPruductType()==1) {
                             Intent intent = new Intent(context, BookJieShaoActivity.class);
                             Bundle bundle = new Bundle();
                             bundle.putString("kaotiType", "1");
                             bundle.putString("titleType", "0");
                             // Appending "" turns the numeric id into the String form every
                             // receiving bundle here uses.
                             bundle.putString("id", mList.get(position).getProductId()+"");
                             // isCollection is "" on all carousel paths, while the section rows
                             // below send "0".
                             bundle.putString("isCollection", "");
                             intent.putExtra("ebookBundle", bundle);
                             context.startActivity(intent);
                         }else if(mList.get(position).getPruductType()==2) {
                             Intent intent = new Intent(context, BookJieShaoActivity.class);
                             Bundle bundle = new Bundle();
                             bundle.putString("kaotiType", "1");
                             bundle.putString("titleType", "1");
                             bundle.putString("id", mList.get(position).getProductId()+"");
                             bundle.putString("isCollection", "");
                             intent.putExtra("ebookBundle", bundle);
                             context.startActivity(intent);
                         }else if(mList.get(position).getPruductType()==3){
                             // Only this carousel path adds educationalnaturesId and sets the
                             // intent type "1". The type-5 test path below sends neither.
                             Intent intent = new Intent(context, TiKuJieShaoActivity.class);
                             Bundle bundle = new Bundle();
                             bundle.putString("kaotiType", "2");
                             bundle.putString("titleType", "");
                             Log.e("sssssssid",""+ mList.get(position).getProductId());
                             bundle.putString("id", mList.get(position).getProductId()+"");
                             bundle.putString("lianxiType", "1");
                             bundle.putString("educationalnaturesId", mList.get(position).getEducationalnaturesId()+"");
                             bundle.putString("isCollection", "");
                             intent.setType("1");
                             intent.putExtra("ebookBundle", bundle);
                             context.startActivity(intent);
                         }
                    }else if(mList.get(position).getType()==4){
                         // Types 4 and 6 build the same bundle under the key "bundle" (not
                         // "ebookBundle") and differ only in "type" ("6" or "8"). Only id carries
                         // data; the display fields are empty strings.
                         Intent intent = new Intent(context, TaoCanZuHeActivity.class);
                         Bundle bundle = new Bundle();
                         bundle.putString("name", "");
                         bundle.putString("id", mList.get(position).getProductId()+"");
                         bundle.putString("pic", "");
                         bundle.putString("introduce", "");
                         bundle.putString("originalPrice", "");
                         bundle.putString("price", "");
                         bundle.putString("favorablePrice", "");
                         bundle.putString("type", "6");
                         intent.putExtra("bundle", bundle);
                         context.startActivity(intent);
                     }
                    else if(mList.get(position).getType()==5){
                         // For type 5, pruductType 4 opens the book page with titleType "2", the
                         // same value row 5 uses. Every other pruductType opens
                         // TiKuJieShaoActivity with kaotiType "1".
                         if(mList.get(position).getPruductType()==4){
                             Intent intent = new Intent(context, BookJieShaoActivity.class);
                             Bundle bundle = new Bundle();
                             bundle.putString("kaotiType", "1");
                             bundle.putString("titleType", "2");
                             bundle.putString("id", mList.get(position).getProductId()+"");
                             bundle.putString("isCollection", "");
                             intent.putExtra("ebookBundle", bundle);
                             context.startActivity(intent);
                         }else {
                             Intent intent = new Intent(context, TiKuJieShaoActivity.class);
                             Bundle bundle = new Bundle();
                             bundle.putString("kaotiType", "1");
                             bundle.putString("titleType", "");
                             bundle.putString("lianxiType", "1");
                             bundle.putString("id", mList.get(position).getProductId()+"");
                             bundle.putString("isCollection", "");
                             intent.putExtra("ebookBundle", bundle);
                             context.startActivity(intent);
                         }

                     }else if (mList.get(position).getType()==6){
                         Intent intent = new Intent(context, TaoCanZuHeActivity.class);
                         Bundle bundle = new Bundle();
                         bundle.putString("name", "");
                         bundle.putString("id", mList.get(position).getProductId()+"");
                         bundle.putString("pic", "");
                         bundle.putString("introduce", "");
                         bundle.putString("originalPrice", "");
                         bundle.putString("price", "");
                         bundle.putString("favorablePrice", "");
                         bundle.putString("type", "8");
                         intent.putExtra("bundle", bundle);
                         context.startActivity(intent);
                     }
                }
            });
            // The click listener above is attached even when picList is empty. Only the image
            // setup and start are skipped, so an empty list leaves the carousel unstarted.
            if (picList.size() > 0) {
                setBanner(bannerHolder, position);
            }

        } else if (holder instanceof ChannelHolder) {
            //栏目的GridView
            ChannelHolder channelHolder = ((ChannelHolder) holder);
            // The grid gets a new adapter on every bind, built from the current bannerList.
            GridDaoHangAdapter mAdapter = new GridDaoHangAdapter(context,bannerList);
            channelHolder.gridView.setAdapter(mAdapter);
            channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid positions map as follows. Position 0 posts HiddenFagment(2, 4) and then
                    // EventDaohangBean("0"). Positions 1 to 4 post EventDaohangBean first and the
                    // HiddenFagment second; for example, tapping 3 posts EventDaohangBean("3") and
                    // then HiddenFagment(3, 1), the same pair as carousel type 1 but with neither
                    // event sticky. Position 5 opens StudentWenActivity, and higher positions do
                    // nothing.
                    if(position==0){
                        EventBus.getDefault().post(new HiddenFagment(2, 4));
                        EventBus.getDefault().post(new EventDaohangBean("0"));
                    }else if(position==1){
                        EventBus.getDefault().post(new EventDaohangBean("1"));
                        EventBus.getDefault().post(new HiddenFagment(2, 1));
                    }else if(position==2){
                        EventBus.getDefault().post(new EventDaohangBean("2"));
                        EventBus.getDefault().post(new HiddenFagment(2, 1));
                    }else if(position==3){
                        EventBus.getDefault().post(new EventDaohangBean("3"));
                        EventBus.getDefault().post(new HiddenFagment(3, 1));
                    }else if(position==4){
                        EventBus.getDefault().post(new EventDaohangBean("4"));
                        EventBus.getDefault().post(new HiddenFagment(4, 1));
                    }else if(position==5){
                        Intent intent = new Intent(context, StudentWenActivity.class);
                        intent.setType("");
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof ZhuanTiHolder) {
            //专题推荐的RecyclerView
            ZhuanTiHolder channelHolder = ((ZhuanTiHolder) holder);
            // A new layout manager is set on every bind, which replaces the one from the previous
            // bind.
            channelHolder.zhuantiRecy.setLayoutManager(new LinearLayoutManager(context));
            // Mode 1 is passed here. The book and key-point rows pass 2 to the same adapter class.
            ZhuantiTuijianAdapter zhuantiTuijianAdapter = new ZhuantiTuijianAdapter(context,zhuantiList,1);
            channelHolder.zhuantiRecy.setAdapter(zhuantiTuijianAdapter);
           // Called right after setAdapter so the freshly built nested adapter lays out its items.
           zhuantiTuijianAdapter.notifyDataSetChanged();
            channelHolder.tvHongMu.setText("考题推荐");
            // This row keeps its divider and "more" link hidden on every bind.
            channelHolder.tvLine.setVisibility(View.GONE);
            channelHolder.tv_more.setVisibility(View.GONE);
            zhuantiTuijianAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Both isPurchase branches open TiKuJieShaoActivity with identical extras,
                    // kaotiType "2" and the item name as titleType. The course id and course name
                    // are written through spHelper before startActivity is called.
                    if(zhuantiList.get(position).getIsPurchase()==0){
                        Intent intent = new Intent(context, TiKuJieShaoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "2");
                        bundle.putString("titleType", zhuantiList.get(position).getName());
                        bundle.putString("lianxiType", "1");
                        bundle.putString("id", zhuantiList.get(position).getId()+"");
                        bundle.putString("isCollection", "0");
                        intent.putExtra("ebookBundle", bundle);
                        intent.setType("2");
                        spHelper.put(Key.kechengId, zhuantiList.get(position).getCourseId());
                        spHelper.put(Key.kechengName, zhuantiList.get(position).getCourseName());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, TiKuJieShaoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "2");
                        bundle.putString("titleType", zhuantiList.get(position).getName());
                        bundle.putString("lianxiType", "1");
                        bundle.putString("id", zhuantiList.get(position).getId()+"");
                        bundle.putString("isCollection", "0");
                        intent.putExtra("ebookBundle", bundle);
                        intent.setType("2");
                        spHelper.put(Key.kechengId, zhuantiList.get(position).getCourseId());
                        spHelper.put(Key.kechengName, zhuantiList.get(position).getCourseName());
                        context.startActivity(intent);

                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

        }

        else if (holder instanceof ZhuanTiENGHolder) {
        //专题推荐的RecyclerView
        ZhuanTiENGHolder channelHolder = ((ZhuanTiENGHolder) holder);
        channelHolder.zhuantiRecy.setLayoutManager(new LinearLayoutManager(context));
        // Same setup as row 2 but rendered by EngTuijianAdapter over engzhuantiList, with an empty
        // section title.
        EngTuijianAdapter zhuantiTuijianAdapter = new EngTuijianAdapter(context,engzhuantiList,1);
        channelHolder.zhuantiRecy.setAdapter(zhuantiTuijianAdapter);
           zhuantiTuijianAdapter.notifyDataSetChanged();
        channelHolder.tvHongMu.setText("");
        channelHolder.tvLine.setVisibility(View.GONE);
        channelHolder.tv_more.setVisibility(View.GONE);
        zhuantiTuijianAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both branches match the row 2 handler except that kaotiType is "1" instead of
                // "2". The course id and name are stored the same way before the Activity starts.
                if(engzhuantiList.get(position).getIsPurchase()==0){
                    Intent intent = new Intent(context, TiKuJieShaoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("kaotiType", "1");
                    bundle.putString("titleType", engzhuantiList.get(position).getName());
                    bundle.putString("lianxiType", "1");
                    bundle.putString("id", engzhuantiList.get(position).getId()+"");
                    bundle.putString("isCollection", "0");
                    intent.putExtra("ebookBundle", bundle);
                    intent.setType("2");
                    spHelper.put(Key.kechengId, engzhuantiList.get(position).getCourseId());
                    spHelper.put(Key.kechengName, engzhuantiList.get(position).getCourseName());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, TiKuJieShaoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("kaotiType", "1");
                    bundle.putString("titleType", engzhuantiList.get(position).getName());
                    bundle.putString("lianxiType", "1");
                    bundle.putString("id", engzhuantiList.get(position).getId()+"");
                    bundle.putString("isCollection", "0");
                    intent.putExtra("ebookBundle", bundle);
                    intent.setType("2");
                    spHelper.put(Key.kechengId, engzhuantiList.get(position).getCourseId());
                    spHelper.put(Key.kechengName, engzhuantiList.get(position).getCourseName());
                    context.startActivity(intent);

                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

        else if (holder instanceof ShuJiHolder) {
            //书籍推荐的RecyclerView
            ShuJiHolder channelHolder = ((ShuJiHolder) holder);
            channelHolder.shujiRecy.setLayoutManager(new LinearLayoutManager(context));
            // Mode 2 makes this row share the adapter class of row 2 while passing a different
            // mode value.
            ZhuantiTuijianAdapter shujiTuijianAdapter = new ZhuantiTuijianAdapter(context,shujiList,2);
            channelHolder.shujiRecy.setAdapter(shujiTuijianAdapter);

            shujiTuijianAdapter.notifyDataSetChanged();
            channelHolder.tvHongMu.setText("推荐书籍");
            // The divider follows the list size: an empty shujiList hides it, and one or more
            // entries show it.
            if(shujiList.size()>0){
                channelHolder.tvLine.setVisibility(View.VISIBLE);
            }else{
                channelHolder.tvLine.setVisibility(View.GONE);
            }
            channelHolder.tv_more.setVisibility(View.GONE);
            shujiTuijianAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Both branches open BookJieShaoActivity with titleType "0" and the item id.
                    // No course values are written for books.
                    if(shujiList.get(position).getIsPurchase()==0){
                        Intent intent = new Intent(context, BookJieShaoActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "1");
                        bundle.putString("titleType", "0");
                        bundle.putString("id", shujiList.get(position).getId()+"");
                        bundle.putString("isCollection", "0");
                        intent.putExtra("ebookBundle", bundle);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, BookJieShaoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "1");
                        bundle.putString("titleType", "0");
                        bundle.putString("id", shujiList.get(position).getId()+"");
                        bundle.putString("isCollection", "0");
                        intent.putExtra("ebookBundle", bundle);
                        context.startActivity(intent);

                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

        }
        else if (holder instanceof EngShuJiHolder) {
        //书籍推荐的RecyclerView
        EngShuJiHolder channelHolder = ((EngShuJiHolder) holder);
        channelHolder.shujiRecy.setLayoutManager(new LinearLayoutManager(context));
        // EngTuijianAdapter is used here with mode 2 over EngshujiList.
        EngTuijianAdapter shujiTuijianAdapter = new EngTuijianAdapter(context,EngshujiList,2);
        channelHolder.shujiRecy.setAdapter(shujiTuijianAdapter);

            shujiTuijianAdapter.notifyDataSetChanged();
        channelHolder.tvHongMu.setText("");
        // Both branches hide the divider, and the holder constructor has already hidden it, so row
        // 5 never shows it.
        if(EngshujiList.size()>0){
            channelHolder.tvLine.setVisibility(View.GONE);
        }else{
            channelHolder.tvLine.setVisibility(View.GONE);
        }
        channelHolder.tv_more.setVisibility(View.GONE);
        shujiTuijianAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens BookJieShaoActivity with titleType "2" whatever isPurchase is.
                if(EngshujiList.get(position).getIsPurchase()==0){
                    Intent intent = new Intent(context, BookJieShaoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("kaotiType", "1");
                    bundle.putString("titleType", "2");
                    bundle.putString("id", EngshujiList.get(position).getId()+"");
                    bundle.putString("isCollection", "0");
                    intent.putExtra("ebookBundle", bundle);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, BookJieShaoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("kaotiType", "1");
                    bundle.putString("titleType", "2");
                    bundle.putString("id", EngshujiList.get(position).getId()+"");
                    bundle.putString("isCollection", "0");
                    intent.putExtra("ebookBundle", bundle);
                    context.startActivity(intent);

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }
        else if (holder instanceof kaodianHolder) {
            //考点推荐的RecyclerView
            kaodianHolder channelHolder = ((kaodianHolder) holder);
            channelHolder.shujiRecy.setLayoutManager(new LinearLayoutManager(context));
            // Row 6 reuses ZhuantiTuijianAdapter in mode 2, like the book row, but with
            // listKaoDian.
            ZhuantiTuijianAdapter shujiTuijianAdapter = new ZhuantiTuijianAdapter(context, listKaoDian, 2);
            channelHolder.shujiRecy.setAdapter(shujiTuijianAdapter);

            shujiTuijianAdapter.notifyDataSetChanged();
            channelHolder.tvHongMu.setText("推荐考点");
            // The divider is shown only when listKaoDian has at least one entry.
            if (listKaoDian.size()>0) {
                channelHolder.tvLine.setVisibility(View.VISIBLE);
            } else {
                channelHolder.tvLine.setVisibility(View.GONE);
            }
            channelHolder.tv_more.setVisibility(View.GONE);
            shujiTuijianAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                                                          @Override
                                                          public void onItemClick(View view, int position) {
                                                              // Both branches open BookJieShaoActivity with
                                                              // titleType "1", the same value carousel pruductType
                                                              // 2 uses.
                                                              if (listKaoDian.get(position).getIsPurchase() == 0) {
                                                                  Intent intent = new Intent(context, BookJieShaoActivity.class);
                                                                  Bundle bundle = new Bundle();
                                                                  bundle.putString("kaotiType", "1");
                                                                  bundle.putString("titleType", "1");
                                                                  bundle.putString("id", listKaoDian.get(position).getId() + "");
                                                                  bundle.putString("isCollection", "0");
                                                                  intent.putExtra("ebookBundle", bundle);
                                                                  context.startActivity(intent);
                                                              } else {
                                                                  Intent intent = new Intent(context, BookJieShaoActivity.class);
                                                                  Bundle bundle = new Bundle();
                                                                  bundle.putString("kaotiType", "1");
                                                                  bundle.putString("titleType", "1");
                                                                  bundle.putString("id", listKaoDian.get(position).getId() + "");
                                                                  bundle.putString("isCollection", "0");
                                                                  intent.putExtra("ebookBundle", bundle);
                                                                  context.startActivity(intent);

                                                              }
                                                          }

                                                          @Override
                                                          public void onItemLongClick(View view, int position) {

                                                          }
                                                      });
        }

        else if (holder instanceof ZiXunHolder) {
         //资讯的RecyclerView
         ZiXunHolder channelHolder  = ((ZiXunHolder) holder);
            channelHolder.zhuantiRecy.setLayoutManager(new LinearLayoutManager(context));
            // The news row uses ZhuanTiAdapter, which takes no mode argument.
            ZhuanTiAdapter zhuantiAdapter = new ZhuanTiAdapter(context, zixunList);
            channelHolder.zhuantiRecy.setAdapter(zhuantiAdapter);
            zhuantiAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, ZiXunXiangqingActivity.class);
                    // The article detail travels in the intent's MIME-type slot. The title, audio
                    // fields, date and id go in "zixunBundle".
                    intent.setType(zixunList.get(position).getDetail());
                    Bundle bundle = new Bundle();
                    bundle.putString("audioTitle", zixunList.get(position).getAudioTitle());
                    bundle.putString("audioTime", zixunList.get(position).getAudioTime());
                    bundle.putString("date", zixunList.get(position).getDate());
                    bundle.putString("audioUrl", zixunList.get(position).getAudioUrl());
                    bundle.putString("zixunTitle", zixunList.get(position).getTitle());
                    bundle.putString("id", zixunList.get(position).getId()+"");
                    intent.putExtra("zixunBundle", bundle);
                   context.startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
         // Here notifyDataSetChanged comes after the listener is attached; in the other rows it
         // comes before.
         zhuantiAdapter.notifyDataSetChanged();
            channelHolder.tvHongMu.setText("资讯信息");
            if(zixunList.size()>0){
                channelHolder.tvLine.setVisibility(View.VISIBLE);
            }else{
                channelHolder.tvLine.setVisibility(View.GONE);
            }
            // This is the only row that shows the "more" link. It opens ZixunInfoActivity with an
            // empty type.
            channelHolder.tv_more.setVisibility(View.VISIBLE);
            channelHolder. tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ZixunInfoActivity.class);
                    intent.setType("");
                    context. startActivity(intent);
                }
            });

        }

    }




    /**
     * Runs on every bind of row 0 when picList is non-empty, so each rebind reconfigures and
     * restarts the carousel. The pos argument is not read.
     */
    private void setBanner(BannerHolder bannerHolder, int pos) {
        // banner is null when item_banner has no view with id banner. In that case setup is
        // skipped, while the click listener was already set by the caller.
        if (bannerHolder.banner != null) {
            //设置banner样式
            bannerHolder.banner.setBannerStyle(1);
            //设置指示器位置（当banner模式中有指示器时）
            bannerHolder.banner.setIndicatorGravity(BannerConfig.CENTER);

            //设置图片加载器
            bannerHolder.banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            bannerHolder.banner.setImages(picList);
            // 3000 is passed as the delay between automatic page changes.
            bannerHolder.banner.setDelayTime(3000);
            //banner设置方法全部调用完毕时最后调用
            bannerHolder.banner.start();
        }
    }

    /**
     * Glide加载图片
     */
    public class GlideImageLoader extends ImageLoader {
        /**
         * Uses the context the Banner passes in, not the adapter's field of the same name. The
         * path goes to Glide unchanged, so picList entries must be values Glide's load accepts.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).crossFade().into(imageView);
        }
    }

    /**
     * The count is fixed and independent of the list sizes. Empty lists still produce their rows,
     * with empty nested lists.
     */
    @Override
    public int getItemCount() {
        return 8;
    }

    /**
     * Holds the carousel view for row 0. The field is package-visible so setBanner can check it
     * and drive it.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
         Banner banner;

        public BannerHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the id is absent. setBanner guards against that case.
            banner = (Banner) itemView.findViewById(R.id.banner);
        }

    }

    /**
     * Holds the shortcut grid for row 1.
     */
    public static class ChannelHolder extends RecyclerView.ViewHolder {
        private final GridView gridView;

        public ChannelHolder(View itemView) {
            super(itemView);
            // The ll_channel view in item_channel must be a GridView, or this cast throws
            // ClassCastException.
            gridView = (GridView) itemView.findViewById(R.id.ll_channel);
        }

    }

    /**
     * Holds the nested list and the three text views of item_zhuanti for row 2. The same lookups
     * repeat in the other section holders.
     */
    public static class ZhuanTiHolder extends RecyclerView.ViewHolder {
        private  final MrecyView zhuantiRecy;
        private final TextView tvHongMu,tvLine,tv_more;

        public ZhuanTiHolder(View itemView) {
            super(itemView);

            zhuantiRecy = (MrecyView) itemView.findViewById(R.id.recyview_zhuanti);
            tvHongMu = (TextView) itemView.findViewById(R.id.tv_title);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
        }

    }


    /**
     * Like ZhuanTiHolder, but also hides rl_guess_more and tv_line once, when the holder is
     * created. item_zhuanti must therefore contain rl_guess_more as a LinearLayout, or this
     * constructor throws.
     */
    public static class ZhuanTiENGHolder extends RecyclerView.ViewHolder {
        private  final MrecyView zhuantiRecy;
        private final TextView tvHongMu,tvLine,tv_more;
        private final LinearLayout llGuessMore;

        public ZhuanTiENGHolder(View itemView) {
            super(itemView);

            zhuantiRecy = (MrecyView) itemView.findViewById(R.id.recyview_zhuanti);
            tvHongMu = (TextView) itemView.findViewById(R.id.tv_title);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            llGuessMore = (LinearLayout) itemView.findViewById(R.id.rl_guess_more);
            llGuessMore.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        }

    }


    /**
     * Holder for row 4. Its divider visibility is set on each bind rather than here.
     */
    public static class ShuJiHolder extends RecyclerView.ViewHolder {
        private  final MrecyView shujiRecy;
        private final TextView tvHongMu,tvLine,tv_more;

        public ShuJiHolder(View itemView) {
            super(itemView);

            shujiRecy = (MrecyView) itemView.findViewById(R.id.recyview_zhuanti);
            tvHongMu = (TextView) itemView.findViewById(R.id.tv_title);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
        }

    }

    /**
     * Holder for row 5. Like ZhuanTiENGHolder, it hides rl_guess_more and tv_line at creation.
     */
    public static class EngShuJiHolder extends RecyclerView.ViewHolder {
        private  final MrecyView shujiRecy;
        private final TextView tvHongMu,tvLine,tv_more;
        private final LinearLayout llGuessMore;

        public EngShuJiHolder(View itemView) {
            super(itemView);

            shujiRecy = (MrecyView) itemView.findViewById(R.id.recyview_zhuanti);
            tvHongMu = (TextView) itemView.findViewById(R.id.tv_title);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            llGuessMore = (LinearLayout) itemView.findViewById(R.id.rl_guess_more);
            llGuessMore.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        }

    }

    /**
     * Holder for row 6. It has the same lookups as ShuJiHolder but a separate class, so
     * onBindViewHolder can route it to listKaoDian.
     */
    public static class kaodianHolder extends RecyclerView.ViewHolder {
        private  final MrecyView shujiRecy;
        private final TextView tvHongMu,tvLine,tv_more;

        public kaodianHolder(View itemView) {
            super(itemView);

            shujiRecy = (MrecyView) itemView.findViewById(R.id.recyview_zhuanti);
            tvHongMu = (TextView) itemView.findViewById(R.id.tv_title);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
        }

    }




    /**
     * Holder for row 7. Its tv_more is the one made visible and clickable during binding.
     */
    public static class ZiXunHolder extends RecyclerView.ViewHolder {
        private  final MrecyView zhuantiRecy;
        private final TextView tvHongMu,tvLine,tv_more;

        public ZiXunHolder(View itemView) {
            super(itemView);

            zhuantiRecy = (MrecyView) itemView.findViewById(R.id.recyview_zhuanti);
            tvHongMu = (TextView) itemView.findViewById(R.id.tv_title);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
        }

    }


}
