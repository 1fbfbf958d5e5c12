/*
 * Callback run after a chapter group expands, given that group's position.
 */
package com.zendabex.android.tuohui_android.adapter;

/**
 * 章节展开的监听器
 */
public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPosition);
}
