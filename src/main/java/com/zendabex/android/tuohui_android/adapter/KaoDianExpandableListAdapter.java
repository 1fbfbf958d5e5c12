package com.zendabex.android.tuohui_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.KaoDianJie;

import java.util.List;

/**
 * 考点的章节列表：章为组，考点为子条目
 */
public class KaoDianExpandableListAdapter extends BaseExpandableListAdapter {
    private List<KaoDianJie.DataBeanX.ChapterBean.DataBean> groupData;
    private OnGroupExpandedListener mOnGroupExpandedListener;

    public KaoDianExpandableListAdapter(List<KaoDianJie.DataBeanX.ChapterBean.DataBean> groupData) {
        this.groupData = groupData;
    }

    public void setGroupData(List<KaoDianJie.DataBeanX.ChapterBean.DataBean> groupData) {
        this.groupData = groupData;
        notifyDataSetChanged();
    }

    public void setOnGroupExpandedListener(OnGroupExpandedListener onGroupExpandedListener) {
        mOnGroupExpandedListener = onGroupExpandedListener;
    }

    /**
     * 刷新一章：展开着的章重新伸缩一次，子条目才会更新；收起的章保持收起
     */
    public void refresh(ExpandableListView expandableListView, int groupPosition) {
        if (groupPosition < getGroupCount() && expandableListView.isGroupExpanded(groupPosition)) {
            expandableListView.collapseGroup(groupPosition);
            expandableListView.expandGroup(groupPosition);
        }
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // KaoDianZhangActivity expands group 0 before its chapters have arrived
        return groupPosition < groupData.size() ? groupData.get(groupPosition).getExaminationpointsections().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupData.get(groupPosition).getExaminationpointsections().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.zhangjie_group_item, null);
        }
        TextView tvZhang = (TextView) convertView.findViewById(R.id.tv_zhangjie_title);
        tvZhang.setText(groupData.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.zhangjie_child_item, null);
        }
        TextView tvJie = (TextView) convertView.findViewById(R.id.tv_jie_title);
        KaoDianJie.DataBeanX.ChapterBean.DataBean.ExaminationpointsectionsBean jie = groupData.get(groupPosition).getExaminationpointsections().get(childPosition);
        tvJie.setText(jie.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }
}
