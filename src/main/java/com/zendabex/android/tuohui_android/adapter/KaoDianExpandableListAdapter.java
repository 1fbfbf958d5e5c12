/*
 * Fits the generic chapter and section expandable adapter to exam-point data. Chapters are the
 * groups, and each chapter's exam points are its children. Three overrides give the sections of a
 * chapter and the names to display.
 */
package com.zendabex.android.tuohui_android.adapter;

import com.zendabex.android.tuohui_android.bean.KaoDianJie;

import java.util.List;

/**
 * 考点的章节列表：章为组，考点为子条目
 */
public class KaoDianExpandableListAdapter extends ZhangJieExpandableListAdapter<KaoDianJie.DataBeanX.ChapterBean.DataBean,
        KaoDianJie.DataBeanX.ChapterBean.DataBean.ExaminationpointsectionsBean> {

    /**
     * groupData is the list of chapters, handed to the base class as is.
     */
    public KaoDianExpandableListAdapter(List<KaoDianJie.DataBeanX.ChapterBean.DataBean> groupData) {
        super(groupData);
    }

    @Override
    protected List<KaoDianJie.DataBeanX.ChapterBean.DataBean.ExaminationpointsectionsBean> sections(KaoDianJie.DataBeanX.ChapterBean.DataBean group) {
        // Returns the chapter's own list, so an empty or null list there decides how many children
        // the group shows.
        return group.getExaminationpointsections();
    }

    @Override
    protected String groupName(KaoDianJie.DataBeanX.ChapterBean.DataBean group) {
        return group.getName();
    }

    @Override
    protected String sectionName(KaoDianJie.DataBeanX.ChapterBean.DataBean.ExaminationpointsectionsBean section) {
        return section.getName();
    }
}
