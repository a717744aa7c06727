/*
 * Vertical layout that wraps its single child between a header hint text and a footer hint text.
 * It intercepts a drag down when the content is at its top, or a drag up when it is at its bottom.
 * Half the finger travel moves the content and sets the hint. Releasing past 60dp calls onRefresh
 * or onLoadMore and sets isLoading, which blocks new pulls until the caller reports refreshFinish
 * or loadmoreFinish.
 */
package com.obviren.transportation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obviren.transportation.interfaces.Pullable;

/**
 * 下拉刷新、上拉加载更多的布局，内容为布局中唯一的子控件
 */
public class PullToRefreshLayout extends LinearLayout {
    private OnRefreshListener mListener;
    private TextView headTv;
    private TextView footTv;
    /**
     * The single child declared in XML; onFinishInflate requires it to exist and to use
     * LinearLayout params.
     */
    private View contentView;
    /**
     * downY is where the gesture began, and lastY is the last point applied to pullDistance.
     * pullDistance holds the content's current offset in pixels, positive for a pull down and
     * negative for a pull up.
     */
    private float downY;
    private float lastY;
    private float pullDistance;
    private boolean isLoading;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        LayoutParams contentParams = (LayoutParams) contentView.getLayoutParams();
        // Zero height with weight 1 makes the content fill whatever space the two hint views
        // leave.
        contentParams.height = 0;
        contentParams.weight = 1;
        headTv = hintView();
        footTv = hintView();
        // The header goes before the content at index 0 and the footer after it, so the content
        // sits between them.
        addView(headTv, 0);
        addView(footTv);
    }

    private TextView hintView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(GONE);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    private int threshold() {
        // 60dp in pixels: on a density-3 screen that is 180 pixels of offset, reached after 360
        // pixels of finger travel because onTouchEvent halves the movement.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private boolean canPullDown() {
        // Content that implements Pullable decides for itself. Otherwise the platform scroll check
        // is used, so a pull down is allowed only when the content cannot scroll further up.
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullDown();
        }
        return !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullUp();
        }
        return !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Intercepts only in a direction the content can no longer scroll, and never while
                // a refresh or load is running.
                if (!isLoading && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                    // Resetting lastY to the start point makes the next move in onTouchEvent count
                    // all travel since the finger went down.
                    lastY = downY;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the rest of the
                // gesture coming here.
                downY = lastY = ev.getY();
                pullDistance = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Halved: a 100-pixel drag moves the content 50 pixels.
                pullDistance += (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (pullDistance > 0) {
                    // The hint switches to its release text once the offset reaches threshold(),
                    // and moving back under it restores the pull text.
                    showHint(headTv, pullDistance >= threshold() ? "释放立即刷新" : "下拉刷新");
                } else if (pullDistance < 0) {
                    showHint(footTv, -pullDistance >= threshold() ? "释放立即加载" : "上拉加载更多");
                }
                // Translation only moves the drawing, not the content's layout position; up or
                // cancel sets it back to 0.
                contentView.setTranslationY(pullDistance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                contentView.setTranslationY(0);
                // A pull down past threshold refreshes and a pull up past it loads more. A
                // listener must be set; without one, both hints are hidden and nothing is
                // triggered.
                if (pullDistance >= threshold() && mListener != null) {
                    isLoading = true;
                    showHint(headTv, "正在刷新...");
                    mListener.onRefresh(this);
                } else if (-pullDistance >= threshold() && mListener != null) {
                    isLoading = true;
                    showHint(footTv, "正在加载...");
                    mListener.onLoadMore(this);
                } else {
                    // A short pull just hides both hints.
                    headTv.setVisibility(GONE);
                    footTv.setVisibility(GONE);
                }
                pullDistance = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void showHint(TextView textView, String hint) {
        textView.setText(hint);
        textView.setVisibility(VISIBLE);
    }

    /**
     * 刷新完成
     *
     * @param refreshResult 0 成功，1 失败
     */
    public void refreshFinish(int refreshResult) {
        // Must be called by the listener once its work ends; until then isLoading stays set and
        // new pulls are not intercepted.
        isLoading = false;
        headTv.setVisibility(GONE);
    }

    /**
     * 加载完成
     *
     * @param refreshResult 0 成功，1 失败
     */
    public void loadmoreFinish(int refreshResult) {
        // The load-more counterpart: clears isLoading and hides the footer.
        isLoading = false;
        footTv.setVisibility(GONE);
    }

    /**
     * Implemented by the page that owns the list; each callback receives this layout so it can
     * call the matching finish method.
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
