/*
 * Feeds the free-practice answer card grid, one cell per question. Each cell shows a 1-based
 * number and a background that shows whether the question was answered, read from the answered
 * flag of its first option. Cells are reused through convertView, and every bind sets the
 * background again.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KaoShiBean;

import java.util.ArrayList;

/**
 * 免费练习答题卡的9宫格，显示题号，已作答的题目换背景
 */
public class MianDaTiKaAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<KaoShiBean> list;

    public MianDaTiKaAdapter(Context context, ArrayList<KaoShiBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.dati_content, null);
        }
        TextView datikaXuangxiang = (TextView) convertView.findViewById(R.id.datika_xuangxiang);
        // The expression is evaluated left to right, so position 0 gives 0 + 1 = 1, then "1".
        // Numbering starts at 1.
        datikaXuangxiang.setText(position + 1 + "");
        // 作答标记在第一个选项上
        if (list.get(position).getListTi() != null && list.get(position).getListTi().size() > 0
                && list.get(position).getListTi().get(0).isZuodaTemp()) {
            // Answered questions get the selected background. Both branches set a background, so a
            // recycled cell never keeps the wrong one.
            datikaXuangxiang.setBackgroundResource(R.mipmap.xuanxiang);
        } else {
            // A null or empty option list counts as unanswered and shows grey.
            datikaXuangxiang.setBackgroundResource(R.mipmap.hui);
        }
        return convertView;
    }
}
