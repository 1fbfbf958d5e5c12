/*
 * Feeds a GridView with one cell per list entry, showing that entry's tihao. Cells are reused
 * through convertView, and each one gets the same grey background.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.EventBean.EventKaotiList;
import com.zendabex.android.tuohui_android.R;

import java.util.ArrayList;

/**
 * 练习答题卡的9宫格，显示题号
 */
public class DaTiKaAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is kept by reference, so changes made to it by the caller show up after the grid is
     * notified.
     */
    private ArrayList<EventKaotiList> list;

    public DaTiKaAdapter(Context context, ArrayList<EventKaotiList> list) {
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
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.dati_content, null);
        }
        TextView datikaXuangxiang = (TextView) convertView.findViewById(R.id.datika_xuangxiang);
        // Concatenating with "" gives a String whatever getTihao returns, so setText never treats
        // the value as a string resource id.
        datikaXuangxiang.setText(list.get(position).getTihao() + "");
        // Setting the background on every bind also resets any background left on a recycled cell.
        datikaXuangxiang.setBackgroundResource(R.mipmap.hui);
        return convertView;
    }
}
