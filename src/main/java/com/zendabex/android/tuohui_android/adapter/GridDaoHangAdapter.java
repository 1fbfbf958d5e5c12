/*
 * Feeds the home navigation GridView. Each cell shows a BannerBean's name and, when one is given,
 * an icon from a drawable resource. Cells are reused through convertView, and the list is read by
 * position with no copy.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.BannerBean;

import java.util.List;

/**
 * 首页导航栏目的GridView，图标加名字
 */
public class GridDaoHangAdapter extends BaseAdapter {
    private Context context;
    private List<BannerBean> list;

    public GridDaoHangAdapter(Context context, List<BannerBean> list) {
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
        // Position is the item id, which changes if items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_daohang_item, null);
        }
        ImageView ivDaoHang = (ImageView) convertView.findViewById(R.id.iv_daohang);
        TextView tvDaoHang = (TextView) convertView.findViewById(R.id.tv_daohang_name);
        BannerBean bean = list.get(position);
        tvDaoHang.setText(bean.getName());
        // getPicUrl is a resource id that can be null. When it is null the icon is left alone, so
        // a recycled cell keeps the previous item's icon.
        if (bean.getPicUrl() != null) {
            // setImageResource takes a resource id, not a URL, so this value must name a packaged
            // drawable.
            ivDaoHang.setImageResource(bean.getPicUrl());
        }
        return convertView;
    }
}
