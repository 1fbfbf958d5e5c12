/*
 * Fills the answer card: each entry of dataList is a question-type label that becomes one row
 * showing the label, how many questions of that type there are, and a grid of cells built by
 * DaTiKaAdapter from the matching list. onBindViewHolder picks one of five per-type lists by exact
 * label text. A tap on a grid cell starts KaoTiLianXiActivity when type is "1", or
 * TiXingKaoTiActivity otherwise, and hands over an "ebookBundle" Bundle with a type code, the
 * tapped entry's getJieId and the question's page and slot, then posts FinishPager. setDataList
 * swaps in new lists and redraws every row.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.EventBean.FinishPager;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.home.KaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiXingKaoTiActivity;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.ScrollWithGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡的recyclerview 适配器，按题型分组显示题号
 */

public class DaTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to build each row's DaTiKaAdapter and to start the question activities
     * on a tap.
     */
    private Context context;
    /**
     * Row labels in display order; its size is the row count, so it must not be null, and only
     * labels equal to one of the five case strings in onBindViewHolder get a grid.
     */
    private List<String> dataList;

    /**
     * Decides where a tap leads: "1" opens KaoTiLianXiActivity with fromType fixed to "1", and any
     * other value opens TiXingKaoTiActivity; it is read with type.equals at tap time, so a null
     * value throws then.
     */
    private String type;
    /**
     * Forwarded as fromType only on the TiXingKaoTiActivity path; it is set once by the
     * constructor, and setDataList leaves it as it is.
     */
    private String fromtype;
    /**
     * Per-type question lists, kept as the references passed in rather than copies; a list's size
     * is shown as its row's count, and a tapped cell's index picks the entry whose getJieId is
     * sent as "id".
     */
    ArrayList<EventKaotiList> singleList;
    ArrayList<EventKaotiList> mulList;
    ArrayList<EventKaotiList> jiedaList;
    ArrayList<EventKaotiList> tianList;
    ArrayList<EventKaotiList> panduanList;


    /**
     * Holds the three views of a row, looked up once when the row is inflated so binding does not
     * search the layout again.
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitleNum;
        private final TextView tvTitleMess;
        private final ScrollWithGridView gridView;

        //在这里进行findviewByid
        public ChannelHolder(View itemView) {
            super(itemView);

            tvTitleNum = ((TextView) itemView.findViewById(R.id.tv_ti_num));
            tvTitleMess = ((TextView) itemView.findViewById(R.id.tv_tihao_title));
            gridView = ((ScrollWithGridView) itemView.findViewById(R.id.gridView_baogao));
        }
    }

    /**
     * 条目点击事件的监听器
     */
    private OnItemClickLitener mOnItemClickLitener;


    private int posion;


    /***
     * 构造方法1
     * @param context
     * @param dataList
     */
    public DaTiAdapter(Context context,String fromtype, String type, List<String> dataList, ArrayList<EventKaotiList> singleList, ArrayList<EventKaotiList> mulList, ArrayList<EventKaotiList> tianList, ArrayList<EventKaotiList> jiedaList, ArrayList<EventKaotiList> panduanList) {
        this.context = context;
        this.dataList = dataList;
        this.singleList = singleList;
        this.mulList = mulList;
        this.jiedaList = jiedaList;
        this.tianList = tianList; 
        this.panduanList = panduanList;

        this.type = type;
        this.fromtype = fromtype;
        spHelper = new SPHelper(context, "appSeeting");

        Log.e("信息输出dddd", dataList.size() + "");
    }

    /**
     * Takes the lists in the same order as the constructor and replaces them along with type,
     * keeping context and fromtype; notifyDataSetChanged then rebinds every row, which builds a
     * fresh DaTiKaAdapter for each one.
     */
    public void setDataList(String type, List<String> dataList, ArrayList<EventKaotiList> singleList, ArrayList<EventKaotiList> mulList, ArrayList<EventKaotiList> tianList, ArrayList<EventKaotiList> jiedaList, ArrayList<EventKaotiList> panduanList) {
        Log.e("信息输出ssss", "单选题singleList");
        this.singleList = singleList;
        this.mulList = mulList;
        this.jiedaList = jiedaList;
        this.tianList = tianList;
        this.panduanList = panduanList;
        this.dataList = dataList;

        this.type = type;
        notifyDataSetChanged();

    }

    /**
     * Holds the "appSeeting" preferences.
     */
    private final SPHelper spHelper;

    public void setPosion(int posion) {
        this.posion = posion;
    }



    /**
     * Must be called before rows are bound, because onBindViewHolder checks for the listener only
     * while binding.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Returning the position gives every row its own view type; RecyclerView only hands a recycled
     * holder to a row of the same type, so each holder stays tied to one position, while
     * onCreateViewHolder only logs the value.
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
        Log.e("信息输出dddd", viewType + "");
        // Every row uses the same layout, whatever the view type.
        View view = getView(R.layout.dati_baogao_item);
        return new ChannelHolder(view);
    }

    /**
     * layout转view
     *
     * @param layoutRes
     * @return
     */
    private View getView(int layoutRes) {
        // Inflated without a parent, so the view is not attached here; RecyclerView adds it to the
        // list itself.
        return View.inflate(context, layoutRes, null);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Log.e("信息输出ssss", dataList.get(position) + "");
        // The cast holds because onCreateViewHolder only ever returns a ChannelHolder.
        final ChannelHolder channelHolder = (ChannelHolder) holder;
        channelHolder.tvTitleMess.setText(dataList.get(position));
        // Count, grid adapter and grid listener are cleared before the switch because a holder can
        // be bound again; a label that matches no case, or a null or empty list, then leaves the
        // row with its label and nothing else.
        channelHolder.tvTitleNum.setText("");
        channelHolder.gridView.setAdapter(null);
        channelHolder.gridView.setOnItemClickListener(null);
        // A switch on a String compares with equals, so the label must match the case text
        // exactly, with no extra spaces.
        switch (dataList.get(position)) {
            case "单选题":
                Log.e("信息输出ssss", "单选题走了吗");
                if (singleList != null && singleList.size() > 0) {
                    // The count is the list size, so 23 entries in singleList show "23"; a new
                    // grid adapter is created on every bind.
                    channelHolder.tvTitleNum.setText(singleList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, singleList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (type.equals("1")) {
                                if (type.equals("1")) {
                                    Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bookname", "");
                                    bundle.putString("fromType", "1");
                                    bundle.putString("type", "1");
                                    // Concatenating with "" turns the getJieId value into a String
                                    // for the bundle.
                                    bundle.putString("id", singleList.get(position).getJieId() + "");
                                    // All three branches give pagerNum = position / 10 + 1 and
                                    // sizeNum = position % 10, ten cells to a page: 0 gives page 1
                                    // slot 0, 9 gives page 1 slot 9, 10 gives page 2 slot 0, and
                                    // 15 falls to the last branch with (16 / 10) + 1 = 2 and slot
                                    // 5. For remainders 1 to 8, adding one never reaches the next
                                    // multiple of ten, and for 0 the sum 1 / 10 is 0, so the last
                                    // branch matches the simple form.
                                    if (position > 0 && position % 10 == 0) {
                                        bundle.putString("pagerNum", "" + (position / 10 + 1));
                                        bundle.putString("sizeNum", "" + (position % 10));
                                    } else if (position > 0 && position % 10 == 9) {
                                        bundle.putString("pagerNum", "" + (position / 10 + 1));
                                        bundle.putString("sizeNum", "" + (position % 10));
                                    } else {
                                        bundle.putString("sizeNum", "" + (position % 10));
                                        bundle.putString("pagerNum", "" + (((position + 1) / 10) + 1));
                                    }
                                    // Everything travels in one Bundle under the "ebookBundle"
                                    // extra rather than as separate extras.
                                    intent.putExtra("ebookBundle", bundle);
                                    context.startActivity(intent);
                                    // FinishPager goes to the default EventBus only after
                                    // startActivity has been called.
                                    EventBus.getDefault().post(new FinishPager());
                                }
                            } else if (!type.equals("1")) {
                                // Same bundle keys and page arithmetic as above, but aimed at
                                // TiXingKaoTiActivity.
                                Intent intent = new Intent(context, TiXingKaoTiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("fromType", fromtype);
                                bundle.putString("type", "1");
                                // When type is not "1", id is the course or book id the practice
                                // was loaded with (getJieId). fromType is the constructor's
                                // fromtype, not "1".
                                bundle.putString("id", singleList.get(position).getJieId() + "");
                                // Position 29 hits the second branch: 29 / 10 + 1 = 3, and the
                                // slot is 9.
                                if (position > 0 && position % 10 == 0) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else if (position > 0 && position % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else {
                                    bundle.putString("sizeNum", "" + (position % 10));
                                    bundle.putString("pagerNum", "" + (((position + 1) / 10) + 1));
                                }
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinishPager());
                            }
                        }
                    });
                }
                break;
            case "多选题":
                Log.e("信息输出ssss", "多选题走了吗");
                // This row follows the 单选题 pattern with mulList and type code "2"; the codes "1"
                // to "5" follow the order of the five cases.
                if (mulList != null && mulList.size() > 0) {
                    channelHolder.tvTitleNum.setText(mulList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, mulList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            if (type.equals("1")) {
                                Log.e("多选题bug", "11111");
                                // Unlike every other path in this switch, FinishPager is posted
                                // here before startActivity, so its subscribers are notified
                                // before the activity is started.
                                EventBus.getDefault().post(new FinishPager());
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "2");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", mulList.get(position).getJieId() + "");
                                // sizeNum is set before the branch and only ever rewritten with
                                // the same value, while every branch computes pagerNum as position
                                // / 10 + 1; for 12 that is page 2, slot 2.
                                bundle.putString("sizeNum", "" + (position % 10));
                                if (position > 0 && position % 10 == 0) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));

                                } else if (position > 0 && position % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                }
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);

                            } else {
                                Intent intent = new Intent(context, TiXingKaoTiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("fromType", fromtype);
                                bundle.putString("type", "2");
                                bundle.putString("id", mulList.get(position).getJieId() + "");
                                // Position 0 fails position > 0 and falls to the last branch: slot
                                // 0, page (1 / 10) + 1 = 1.
                                if (position > 0 && position % 10 == 0) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else if (position > 0 && position % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else {
                                    bundle.putString("sizeNum", "" + (position % 10));
                                    bundle.putString("pagerNum", "" + (((position + 1) / 10) + 1));
                                }
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinishPager());
                            }

                        }
                    });
                }
                break;
            case "填空题":
                // Rows for tianList use type code "3" and the same count and grid set-up.
                if (tianList != null && tianList.size() > 0) {
                    channelHolder.tvTitleNum.setText(tianList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, tianList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            if(type.equals("1")){
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "3");
                                bundle.putString("fromType", "1");
                                // Prefixing an extra "" yields the same string as the other
                                // branches.
                                bundle.putString("id", "" + tianList.get(position).getJieId() + "");
                                // % binds tighter than +, so the remainder is computed first and
                                // position 13 gives "3".
                                bundle.putString("sizeNum", "" + position % 10);
                                if (position > 0 && position % 10 == 0) {

                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                } else if (position > 0 && position % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                }
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinishPager());

                            }else{

                                Intent intent = new Intent(context, TiXingKaoTiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("fromType", fromtype);
                                bundle.putString("type", "3");
                                bundle.putString("id", tianList.get(position).getJieId() + "");
                                // Same paging as the other TiXingKaoTiActivity paths: position 8
                                // goes to the last branch, giving (9 / 10) + 1 = 1 and slot 8.
                                if (position > 0 && position % 10 == 0) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else if (position > 0 && position % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else {
                                    bundle.putString("sizeNum", "" + (position % 10));
                                    bundle.putString("pagerNum", "" + (((position + 1) / 10) + 1));
                                }
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinishPager());
                            }

                        }
                    });

                }
                break;
            case "解答题":
                // Rows for jiedaList use type code "4".
                if (jiedaList != null && jiedaList.size() > 0) {
                    channelHolder.tvTitleNum.setText(jiedaList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, jiedaList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "4");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", jiedaList.get(position).getJieId() + "");
                                // Position 20 takes the first branch, page 20 / 10 + 1 = 3, and
                                // keeps the slot 0 set just above.
                                bundle.putString("sizeNum", "" + (position % 10));
                                if (position > 0 && position % 10 == 0) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                } else if (position > 0 && position % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                }
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinishPager());

                            } else {
                                Intent intent = new Intent(context, TiXingKaoTiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("fromType", fromtype);
                                bundle.putString("type", "4");
                                bundle.putString("id", jiedaList.get(position).getJieId() + "");
                                // Position 19 takes the second branch: page 2, slot 9.
                                if (position > 0 && position % 10 == 0) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else if (position > 0 && position % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (position / 10 + 1));
                                    bundle.putString("sizeNum", "" + (position % 10));
                                } else {
                                    bundle.putString("sizeNum", "" + (position % 10));
                                    bundle.putString("pagerNum", "" + (((position + 1) / 10) + 1));
                                }
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinishPager());
                            }

                        }
                    });

                }
                break;
            case "判断题":
                // Rows for panduanList use type code "5"; the click parameter is named posi but is
                // again the cell index inside this grid.
                if (panduanList != null && panduanList.size() > 0) {
                    channelHolder.tvTitleNum.setText(panduanList.size() + "");
                    DaTiKaAdapter adapter = new DaTiKaAdapter(context, panduanList);
                    channelHolder.gridView.setAdapter(adapter);
                    channelHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int posi, long id) {


                            if (type.equals("1")) {
                                Intent intent = new Intent(context, KaoTiLianXiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("type", "5");
                                bundle.putString("fromType", "1");
                                bundle.putString("id", panduanList.get(posi).getJieId() + "");
                                // Slot is computed up front as in the other KaoTiLianXiActivity
                                // paths; posi 7 gives slot 7 and, from the last branch, page 1.
                                bundle.putString("sizeNum", "" + (posi % 10));

                                if (posi > 0 && posi % 10 == 0) {
                                    bundle.putString("pagerNum", "" + (posi / 10 + 1));
                                } else if (posi > 0 && posi % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (posi / 10 + 1));
                                    bundle.putString("sizeNum", "" + (posi % 10));
                                } else {
                                    bundle.putString("pagerNum", "" + (posi / 10 + 1));
                                }


                                intent.putExtra("ebookBundle", bundle);

                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinishPager());
                            }else{

                                Intent intent = new Intent(context, TiXingKaoTiActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bookname", "");
                                bundle.putString("fromType", fromtype);
                                bundle.putString("type", "5");
                                bundle.putString("id", panduanList.get(posi).getJieId() + "");
                                // posi 39 takes the second branch: page 39 / 10 + 1 = 4, slot 9.
                                if (posi > 0 && posi % 10 == 0) {
                                    bundle.putString("pagerNum", "" + (posi / 10 + 1));
                                    bundle.putString("sizeNum", "" + (posi % 10));
                                } else if (posi > 0 && posi % 10 == 9) {
                                    bundle.putString("pagerNum", "" + (posi / 10 + 1));
                                    bundle.putString("sizeNum", "" + (posi % 10));
                                } else {
                                    bundle.putString("sizeNum", "" + (posi % 10));
                                    bundle.putString("pagerNum", "" + (((posi + 1) / 10) + 1));
                                }
                                intent.putExtra("ebookBundle", bundle);
                                context.startActivity(intent);
                                EventBus.getDefault().post(new FinishPager());
                            }

                        }
                    });

                }
                break;
        }

        //点击事件的监听器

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
