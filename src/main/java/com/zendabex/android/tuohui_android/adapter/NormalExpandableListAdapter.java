/*
 * Binds handout chapters to an ExpandableListView: each ChapterListBean chapter is a group titled
 * by getName(), and its getHandoutsections() list supplies the child rows, each titled by the
 * section's getName(). Inflation, ids and the expand callback come from
 * ZhangJieExpandableListAdapter.
 */
package com.zendabex.android.tuohui_android.adapter;

import com.zendabex.android.tuohui_android.bean.ChapterListBean;

import java.util.List;

/**
 * 讲义的章节列表：章为组，节为子条目
 */
public class NormalExpandableListAdapter extends ZhangJieExpandableListAdapter<ChapterListBean.DataBeanX.ChapterBean.DataBean,
        ChapterListBean.DataBeanX.ChapterBean.DataBean.HandoutsectionsBean> {

    public NormalExpandableListAdapter(List<ChapterListBean.DataBeanX.ChapterBean.DataBean> groupData) {
        super(groupData);
    }

    @Override
    protected List<ChapterListBean.DataBeanX.ChapterBean.DataBean.HandoutsectionsBean> sections(ChapterListBean.DataBeanX.ChapterBean.DataBean group) {
        // Must be non-null for every chapter, because the base adapter calls size() and get() on
        // this list.
        return group.getHandoutsections();
    }

    @Override
    protected String groupName(ChapterListBean.DataBeanX.ChapterBean.DataBean group) {
        return group.getName();
    }

    @Override
    protected String sectionName(ChapterListBean.DataBeanX.ChapterBean.DataBean.HandoutsectionsBean section) {
        return section.getName();
    }
}
