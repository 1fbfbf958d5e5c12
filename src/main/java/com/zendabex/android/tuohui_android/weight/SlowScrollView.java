/*
 * A ScrollView with a Scroller-driven slow scroll whose duration the caller sets, fling speed cut
 * to 1/400, and a drag that can't go above an upper border. smoothScrollToSlow turns a target into
 * a distance for smoothScrollBySlow, which starts the Scroller. computeScroll then moves the view
 * each frame until the Scroller finishes. Touch tracking uses raw screen Y, with the last position
 * taken on down in onInterceptTouchEvent and updated on each move.
 */
package com.zendabex.android.tuohui_android.weight;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;
import android.widget.Scroller;

public class SlowScrollView  extends ScrollView {

    private Scroller mScroller; // 用于实现滚动效果

    private float mYDown; // 记录手指按下时候的坐标
    private float mYLastMove; // 记录手指移动时的上次坐标
    private float mYMove; // 记录手指移动时候的坐标
    private int mTouchSlop; // 判定为拖动的滑动距离
    private int upBorder; // 上边界

    /**
     * 构造函数中对滚动器、滑动距离进行初始化
     */
    public SlowScrollView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数中对滚动器、滑动距离进行初始化
     */
    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        // The upper border defaults to the top (0) until setUpBorder changes it.
        setUpBorder(0); // 设置滚动的上部边界
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    /**
     * 构造函数中对滚动器和滑动距离进行初始化
     */
    public SlowScrollView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * 供外部调用的接口，用来控制慢速向y轴移动到某一位置
     */
    public void smoothScrollToSlow(int fx, int fy,int duration) {
        // E.g. a target of 500 from scrollY 200 gives dy = 300.
        int dx = fx - getScrollX();
        int dy = fy - getScrollY();
        smoothScrollBySlow(dx, dy,duration);
    }

    /**
     * 供外部调用的接口，用来控制慢速向y轴移动一定的距离
     * @param dx 水平方向移动距离
     * @param dy 竖直方向移动距离
     */
    public void smoothScrollBySlow(int dx, int dy,int duration) {
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy,duration);
        // Invalidating starts the draw cycle in which computeScroll runs.
        invalidate();
    }

    /**
     * 滚动器动画进行时，逐帧更新滚动位置
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Each animated frame requests another draw, so the loop ends only when
            // computeScrollOffset returns false.
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 减小fling滑动速度
     */
    @Override
    public void fling(int velocityY) {
        // Integer division, so 4000 px/s becomes 10 and any speed under 400 becomes 0.
        super.fling(velocityY/400); //调整来调整fling滑动惯性，即用户取消触摸后的惯性
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Sees every finger down, also one that a child takes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw Y is screen-relative, so it doesn't shift as the view scrolls.
            mYLastMove = event.getRawY();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                Log.d("SlowScrollView", "执行Move");
                mYMove = event.getRawY();
                // Positive when the finger moves up, e.g. last 500 and now 470 gives 30.
                int scrolledY = (int) (mYLastMove - mYMove);
                // A drag that would end above upBorder pins the view there and consumes the event
                // without calling ScrollView's own handling.
                if (getScrollY()+scrolledY<upBorder){ //超过上边界，结束滑动
                    scrollTo(0,upBorder);
                    mYLastMove=mYMove;
                    return true;
                }
                scrollBy(scrolledY, 0);
                // Updating the last position makes each move measure only its own step.
                mYLastMove=mYMove;
                break;
            case MotionEvent.ACTION_UP:
                Log.d("SlowScrollView", "执行Up");
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 设置滚动的上部边界
     */
    public void setUpBorder(int upBorder){
        this.upBorder=upBorder;
    }
}
