/*
 * Binds question-bank chapters to an ExpandableListView through ZhangJieExpandableListAdapter:
 * each chapter's getItembanksections() list gives its child rows, and both levels show getName().
 * It also overrides bindSection to show or hide the tv_jie_jilu marker on each section row.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.view.View;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.TikuZhangBean;

import java.util.List;

/**
 * 题库的章节列表：章为组，节为子条目，上次学到的节有标记
 */
public class TiKuExpandableListAdapter extends ZhangJieExpandableListAdapter<TikuZhangBean.DataBeanX.ChapterBean.DataBean,
        TikuZhangBean.DataBeanX.ChapterBean.DataBean.ItembanksectionsBean> {

    public TiKuExpandableListAdapter(List<TikuZhangBean.DataBeanX.ChapterBean.DataBean> groupData) {
        super(groupData);
    }

    @Override
    protected List<TikuZhangBean.DataBeanX.ChapterBean.DataBean.ItembanksectionsBean> sections(TikuZhangBean.DataBeanX.ChapterBean.DataBean group) {
        return group.getItembanksections();
    }

    @Override
    protected String groupName(TikuZhangBean.DataBeanX.ChapterBean.DataBean group) {
        return group.getName();
    }

    @Override
    protected String sectionName(TikuZhangBean.DataBeanX.ChapterBean.DataBean.ItembanksectionsBean section) {
        return section.getName();
    }

    /**
     * Runs on every bind, including recycled views, so the marker is set to GONE explicitly; any
     * value other than 1, such as 0 or 2, hides it.
     */
    @Override
    protected void bindSection(TikuZhangBean.DataBeanX.ChapterBean.DataBean.ItembanksectionsBean section, View convertView) {
        // 上次学习到的节
        convertView.findViewById(R.id.tv_jie_jilu).setVisibility(section.getIsLastReading() == 1 ? View.VISIBLE : View.GONE);
    }
}
