/*
 * The header bar, the first inflated child and the footer bar are stacked vertically. A move past
 * the touch slop fixes the pull direction, and only then are the child's events intercepted.
 * Lifting the finger shows the loading text and calls the matching listener. After that, further
 * pulls are ignored until either refresh-complete method clears the refreshing flag.
 */
package com.jalberia.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the jalberia PullToRefreshView widget, which no registry serves: wraps one
 * scrollable child; a drag down while the child is at its top calls the header listener, a drag up
 * while it is at its bottom calls the footer listener. Taps and item clicks reach the child.
 */
public class PullToRefreshView extends LinearLayout {
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private View content;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private boolean footerEnabled = true;
    private boolean refreshing;
    private float downY;
    /** 1 while pulling the header down, -1 while pulling the footer up, 0 otherwise. */
    private int pull;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar();
        footer = bar();
    }

    private TextView bar() {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(0, padding, 0, padding);
        bar.setVisibility(GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content != null) {
            // The child takes the room the header and footer leave.
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
        footer.setVisibility(GONE);
    }

    /** GONE turns the pull-up footer off, VISIBLE turns it on. */
    public void setVisibleFooter(int visibility) {
        footerEnabled = visibility == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pull = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            startPull(event.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    startPull(event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                release();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    header.setVisibility(GONE);
                    footer.setVisibility(GONE);
                }
                pull = 0;
                break;
        }
        return true;
    }

    private void startPull(float dy) {
        if (refreshing || Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && headerListener != null && (content == null || !content.canScrollVertically(-1))) {
            pull = 1;
            header.setText("下拉刷新");
            header.setVisibility(VISIBLE);
        } else if (dy < 0 && footerListener != null && footerEnabled
                && (content == null || !content.canScrollVertically(1))) {
            pull = -1;
            footer.setText("上拉加载更多");
            footer.setVisibility(VISIBLE);
        }
    }

    private void release() {
        if (pull == 1) {
            refreshing = true;
            header.setText("正在刷新...");
            headerListener.onHeaderRefresh(this);
        } else if (pull == -1) {
            refreshing = true;
            footer.setText("正在加载...");
            footerListener.onFooterRefresh(this);
        }
        pull = 0;
    }
}
