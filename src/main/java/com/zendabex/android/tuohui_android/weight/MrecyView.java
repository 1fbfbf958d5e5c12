/*
 * A RecyclerView that measures to the full height of its content and shares touch control with its
 * grandparent, keeping it from intercepting a down but letting it intercept moves.
 */
package com.zendabex.android.tuohui_android.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MrecyView extends RecyclerView {
    public MrecyView(Context context) {
        super(context);
    }

    public MrecyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MrecyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 让列表按内容撑开全部高度，便于嵌套在滚动容器中
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits; AT_MOST lets the content set the height up to it.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    public  float newX,newY,oldX,oldY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Needs at least two ancestors; each move turns interception back on below.
        getParent().getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                newX = ev.getX();
                newY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                oldX=newX;
                oldY=newY;
                newX = ev.getX();
                newY = ev.getY();
                Math.abs(oldX - newX);
                Math.abs(oldY - newY);
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onTouchEvent(ev);
    }
}
