/*
 * Holds a list of chapter objects and shows them as the groups of an ExpandableListView, with each
 * chapter's sections as its children. Subclasses supply only the section list and the two display
 * names; getGroupView and getChildView inflate zhangjie_group_item and zhangjie_child_item, set
 * the title, then let bindSection add extra content. Positions serve as ids, so ids shift whenever
 * the list changes. Expanding a group is forwarded to an optional OnGroupExpandedListener.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;

import java.util.List;

/**
 * 章节列表：章为组，节为子条目。G 为章，S 为节；子类给出章的节和名称
 */
public abstract class ZhangJieExpandableListAdapter<G, S> extends BaseExpandableListAdapter {
    /**
     * Replaced as a whole by setGroupData; must be non-null, since every count calls size() on it.
     */
    private List<G> groupData;
    private OnGroupExpandedListener mOnGroupExpandedListener;

    public ZhangJieExpandableListAdapter(List<G> groupData) {
        this.groupData = groupData;
    }

    /** 章的节 */
    protected abstract List<S> sections(G group);

    protected abstract String groupName(G group);

    protected abstract String sectionName(S section);

    /** 节条目的其他内容 */
    protected void bindSection(S section, View convertView) {
    }

    /**
     * Swaps in a new chapter list and calls notifyDataSetChanged so the groups are redrawn from
     * it.
     */
    public void setGroupData(List<G> groupData) {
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
        // The bound check skips positions beyond the current data, for example position 3 after
        // the list has shrunk to 2 chapters.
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
        return groupPosition < groupData.size() ? sections(groupData.get(groupPosition)).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sections(groupData.get(groupPosition)).get(childPosition);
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
        // A recycled row is reused when given, so every field set here has to be set again on each
        // call.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.zhangjie_group_item, null);
        }
        TextView tvZhang = (TextView) convertView.findViewById(R.id.tv_zhangjie_title);
        tvZhang.setText(groupName(groupData.get(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.zhangjie_child_item, null);
        }
        TextView tvJie = (TextView) convertView.findViewById(R.id.tv_jie_title);
        // The section is looked up again from groupData on each bind, so changes to a chapter's
        // section list show once the row is redrawn.
        S jie = sections(groupData.get(groupPosition)).get(childPosition);
        tvJie.setText(sectionName(jie));
        // Runs after the title is set, so a subclass can change anything on the row, the title
        // included.
        bindSection(jie, convertView);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base call runs first; then the listener, if one is set, receives the same position.
        super.onGroupExpanded(groupPosition);
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }
}
