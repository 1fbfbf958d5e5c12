/*
 * Decides for each touch gesture whether the parent may take it over. On down it blocks the parent
 * from intercepting. On each move it keeps blocking only while the vertical distance from the down
 * point is at least the horizontal one. On up or cancel it lets go. downX and downY carry the down
 * point from one event to the next.
 */
package com.zendabex.android.tuohui_android.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView for a page of a horizontal RecyclerView: a mostly vertical drag scrolls the page
 * content, a mostly horizontal drag is left to the RecyclerView (page turn).
 */
public class RecyclerViewFitWebView extends WebView {
    private float downX;
    private float downY;

    public RecyclerViewFitWebView(Context context) {
        super(context);
    }

    public RecyclerViewFitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFitWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                // Ties go to the page content: a move of dx 10, dy 10 keeps the parent out, while
                // dx 12, dy 5 lets it intercept.
                getParent().requestDisallowInterceptTouchEvent(dy >= dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }
}
