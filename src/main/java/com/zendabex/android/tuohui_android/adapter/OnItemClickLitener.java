/*
 * Callbacks for a tap or a long press on a row, each given the row view and its position.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.view.View;

/**
 * 条目点击事件的监听器
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
