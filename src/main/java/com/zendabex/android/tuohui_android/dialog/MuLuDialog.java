/*
 * Shows a book's table of contents as a bottom sheet and opens a reader at the section the user
 * picks. The type string chooses the data. "0" uses listMuLu and YueJiangyiBookActivity, and "1"
 * uses listKaoDian and YueKaoDianActivity. The header count and the JiuCuo link treat any value
 * other than "0" the same as "1". The posion index is handed to the adapter and also picks the
 * section for the JiuCuo link. Opening a section posts a FinshJiangyi event before the reader is
 * started.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zendabex.android.tuohui_android.EventBean.FinshJiangyi;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.JiuCuoActivity;
import com.zendabex.android.tuohui_android.act.Ebook.YueJiangyiBookActivity;
import com.zendabex.android.tuohui_android.act.Ebook.YueKaoDianActivity;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.ReadMuLuAdapter;
import com.zendabex.android.tuohui_android.bean.ContentMulu;
import com.zendabex.android.tuohui_android.bean.JieListBean;
import com.zendabex.android.tuohui_android.bean.KaoDianList;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MuLuDialog extends Dialog {

    private String bookIdText;
    private String url;
    private int errorTime = 1;
    private TextView tvOk, tvCancel;
    private VideoView videoView;
    private Context context;
    private String type;
    private SPHelper spHelper;
    private ReadMuLuAdapter adapterMulu;
    private RecyclerView recyView;
    private int beforId;
    private int afterId;
    private int mCount;
    private List<ContentMulu.DataBean.MenusBean> listData = new ArrayList<>();
    private List<JieListBean.DataBeanX.MenusBean> listMuLu = new ArrayList<>();
    private List<KaoDianList.DataBeanX.MenusBean> listKaoDian = new ArrayList<>();
    private int posion;
    private String bookname;

    /**
     * bookProcess becomes posion, an index into whichever list type selects, so it must be within
     * that list's bounds when the JiuCuo link is tapped. muList and kaodianlist replace the empty
     * default lists by reference, so later changes the caller makes to them show up here.
     */
    public MuLuDialog(Context context, String bookId, int bookProcess, int threm, String type, List<JieListBean.DataBeanX.MenusBean> muList, List<KaoDianList.DataBeanX.MenusBean> kaodianlist, String bookname) {
        super(context, threm);
        this.context = context;
        // bookIdText is later parsed with Integer.parseInt, so the book id must be a decimal
        // integer string.
        bookIdText = bookId;
        this.type = type;
        posion = bookProcess;
        listMuLu = muList;
        listKaoDian = kaodianlist;
        this.bookname = bookname;
        spHelper = new SPHelper(context, "appSeeting");
    }

    /**
     * Stores only the context; type, the lists and bookIdText keep their defaults.
     */
    protected MuLuDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.mulu_dialog, null, false);
        setContentView(view);
        setCancelable(false);
        Window window = getWindow();
        //设置在底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度为全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A transparent window background means only the inflated layout is drawn behind the
        // sheet's content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setLayout sizes the window to full width and wrapped height, and the setAttributes call
        // after it applies lp, which holds the same width and height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView zhangjieNum = (TextView) view.findViewById(R.id.tv_zhangjie_num);
        recyView = (RecyclerView) view.findViewById(R.id.recy_mulu);
        LinearLayout llJiuCuo = (LinearLayout) view.findViewById(R.id.ll_jiucuo_jilu_dialog);
        llJiuCuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the section id at posion from the list that type selects and passes it as
                // the intent's type string. titleType "0" or "1" in the bundle records which list
                // it came from. If posion is outside that list, get throws
                // IndexOutOfBoundsException.
                if (type.equals("0")) {
                    Intent jiuCuoIntent = new Intent(context, JiuCuoActivity.class);
                    jiuCuoIntent.setType(listMuLu.get(posion).getSectionId() + "");
                    Bundle bundle = new Bundle();
                    bundle.putString("titleType", "0");
                    jiuCuoIntent.putExtra("bundle", bundle);
                    context.startActivity(jiuCuoIntent);
                } else {
                    Intent jiuCuoIntent = new Intent(context, JiuCuoActivity.class);
                    jiuCuoIntent.setType(listKaoDian.get(posion).getSectionId() + "");
                    Bundle bundle = new Bundle();
                    bundle.putString("titleType", "1");
                    jiuCuoIntent.putExtra("bundle", bundle);
                    context.startActivity(jiuCuoIntent);
                }
            }
        });
        LinearLayout llXueXi = (LinearLayout) view.findViewById(R.id.ll_xuexi_jilu_dialog);
        llXueXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens XueXijiluActivity with no extras and leaves this dialog open.
                Intent xuexijiluIntent = new Intent(context, XueXijiluActivity.class);
                context.startActivity(xuexijiluIntent);
            }
        });
        // Overriding the default layout params makes each row span the full RecyclerView width
        // while its height wraps its content.
        LinearLayoutManager llCengci = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // 默认返回带有 MATCH_PARENT 参数的layoutParams
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        // The header counts the list that type selects, so a list of 12 entries reads as 12
        // sections.
        if (type.equals("0")) {
            zhangjieNum.setText("共" + listMuLu.size() + "章节");
        } else {
            zhangjieNum.setText("共" + listKaoDian.size() + "章节");
        }
        llCengci.setOrientation(LinearLayoutManager.VERTICAL);
        recyView.setLayoutManager(llCengci);
        // Keeps only one offscreen row in the view cache, fewer than RecyclerView's default of
        // two.
        recyView.setItemViewCacheSize(1);
        // The parse happens here, during onCreate, so a bad book id fails when the dialog is first
        // shown and not when it is constructed.
        adapterMulu = new ReadMuLuAdapter(context, listMuLu, type, listKaoDian, Integer.parseInt(bookIdText), posion);
        recyView.setAdapter(adapterMulu);
        adapterMulu.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A type other than "0" or "1" makes a tap do nothing. Each branch posts
                // FinshJiangyi on the default EventBus before startActivity is called, and the
                // dialog itself is not dismissed.
                if (type.equals("0")) {
                    EventBus.getDefault().post(new FinshJiangyi());
                    Intent intent_mulu = new Intent(context, YueJiangyiBookActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bookname", bookname);
                    bundle.putString("type", type);
                    // The chapter id is passed as a string under "id".
                    bundle.putString("id", listMuLu.get(position).getChapterId() + "");
                    // sizeNum is the zero-based index within the page of ten the reader loads.
                    // pagerNum groups sections ten per page, counting from 1: sectionNo 1–10 gives
                    // page 1, 11 gives 2, and 25 gives (24 / 10) + 1 = 3 with sizeNum 4. A
                    // non-numeric sectionNo throws NumberFormatException.
                    bundle.putString("sizeNum", (Integer.parseInt(listMuLu.get(position).getSectionNo()) - 1) % 10 + "");
                    bundle.putString("pagerNum", ((Integer.parseInt(listMuLu.get(position).getSectionNo()) - 1) / 10 + 1) + "");
                    intent_mulu.putExtra("ebookBundle", bundle);
                    context.startActivity(intent_mulu);
                } else if (type.equals("1")) {
                    EventBus.getDefault().post(new FinshJiangyi());
                    Intent intent_kaodian_mulu = new Intent(context, YueKaoDianActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bookname", bookname);
                    bundle.putString("type", type);
                    // This is the same ten-per-page split as in the other branch, computed from
                    // the sectionNo of the listKaoDian entry.
                    bundle.putString("sizeNum", (Integer.parseInt(listKaoDian.get(position).getSectionNo()) - 1) % 10 + "");
                    bundle.putString("pagerNum", ((Integer.parseInt(listKaoDian.get(position).getSectionNo()) - 1) / 10 + 1) + "");
                    bundle.putString("id", listKaoDian.get(position).getChapterId() + "");
                    intent_kaodian_mulu.putExtra("ebookBundle", bundle);
                    context.startActivity(intent_kaodian_mulu);
                }
            }

            // Long presses are ignored; the method exists only because OnItemClickLitener declares
            // it.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
}
