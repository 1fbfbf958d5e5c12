/*
 * A horizontal RecyclerView that, with snapping on, moves the child nearest its middle into the
 * center. A scroll listener flags drags that come from the user, and when scrolling turns idle
 * after one, it smooth-scrolls the center child into place. dispatchTouchEvent reads the same
 * flags: a release on a non-center child outside a user scroll moves that child to the center
 * instead of delivering the tap. Flings always run at 30% of their velocity.
 */
package com.zendabex.android.tuohui_android.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizonSlideRecycleView extends RecyclerView {

    private boolean mSnapEnabled = false;
    /**
     * Set by a drag that starts while not settling, or by drag events under 20 ms apart; cleared
     * at idle, where it decides whether to snap.
     */
    private boolean mUserScrolling = false;
    /**
     * True from settling until idle; a drag that begins in that time isn't flagged by the
     * listener.
     */
    private boolean mScrolling = false;
    private long lastScrollTime = 0;
    private static final int MINIMUM_SCROLL_EVENT_OFFSET_MS = 20;

    private int mScrollState;
    private OnScrollListener mSnapListener;

    public HorizonSlideRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizonSlideRecycleView(Context context) {
        this(context, null);
    }

    public void setSnapEnabled(boolean enabled) {
        mSnapEnabled = enabled;

        // The listener of an earlier call is removed first, so at most one is attached.
        if (enabled) {
            removeOnScrollListener(mSnapListener);
            mSnapListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == SCROLL_STATE_DRAGGING && !mScrolling) {
                        mUserScrolling = true;
                    } else if (newState == SCROLL_STATE_SETTLING) {
                        mScrolling = true;
                    } else if (newState == SCROLL_STATE_IDLE) {
                        if (mUserScrolling) {
                            scrollToView(getCenterView());
                        }
                        mUserScrolling = false;
                        mScrolling = false;
                    }

                    mScrollState = newState;
                }
            };
            addOnScrollListener(mSnapListener);

        } else {
            removeOnScrollListener(mSnapListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!mSnapEnabled) {
            return super.dispatchTouchEvent(event);
        } else {
            long currentTIme = System.currentTimeMillis();
            // Catches drags the listener skipped: during such a drag, events at 100 and 115 ms
            // mark a user scroll, while events at 100 and 125 ms don't.
            if (mScrolling && mScrollState == SCROLL_STATE_DRAGGING && currentTIme - lastScrollTime < MINIMUM_SCROLL_EVENT_OFFSET_MS) {
                mUserScrolling = true;
            }

            lastScrollTime = currentTIme;

            boolean result;
            View v = getChildClosestToPosition((int) event.getX());
            // Only a release on a non-center child outside a user scroll is kept from normal
            // dispatch.
            if (mUserScrolling || event.getAction() != MotionEvent.ACTION_UP || v == getCenterView()) {
                result = super.dispatchTouchEvent(event);
            } else {
                //点击了非中心的子项，将其滚动到位
                scrollToView(v);

                return true;
            }

            return result;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        boolean result;
        if (!mSnapEnabled) {
            result = super.onInterceptTouchEvent(e);
        } else {
            View v = getChildClosestToPosition((int) e.getX());
            if (v != getCenterView()) {
                // Intercepting events over a non-center child keeps them from reaching it.
                result = true;
            } else {
                result = super.onInterceptTouchEvent(e);
            }
        }

        return result;
    }

    /**
     * Returns the child whose center is nearest x, or null with no children. Every center uses the
     * first child's measured width: e.g. width 200 at x 0 and 200 with x = 250 gives centers 100
     * and 300 and distances 150 and 50, so the second wins.
     */
    private View getChildClosestToPosition(int x) {
        // A child more than 9999 px away is never picked.
        int minDiff = 9999;
        View child = null;
        if (getChildCount() > 0) {
            int mChildWidth = getChildAt(0).getMeasuredWidth();
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                int childCenterX = ((int) c.getX()) + mChildWidth / 2;
                int diff = childCenterX - x;


                if (Math.abs(diff) < Math.abs(minDiff)) {
                    minDiff = diff;
                    child = c;
                }
            }
        }

        return child;
    }

    private View getCenterView() {
        return getChildClosestToPosition(getMeasuredWidth() / 2);
    }

    private void scrollToView(View c) {
        if (c != null) {
            // Stopping first keeps an ongoing fling from running against the snap.
            stopScroll();
            int distance = getScrollDistance(c);

            if (distance != 0) {
                smoothScrollBy(distance, 0);
            }
        }
    }

    /**
     * Distance from the list's center to the child's center, less the child's own scrollX; e.g. a
     * 200 px child at x = 300 in a 600 px list gives 300 + 100 - 300 = 100.
     */
    private int getScrollDistance(View c) {

        int left = (int) c.getX();
        int scrollX = c.getScrollX();
        return left + c.getWidth() / 2 - getWidth() / 2 - scrollX;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Compound assignment casts back to int, e.g. 1000 becomes 300.
        velocityX *= 0.3;
        return super.fling(velocityX, velocityY);
    }
}
