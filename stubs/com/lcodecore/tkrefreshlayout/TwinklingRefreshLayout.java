// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which Maven Central does not
// serve. Written from the app's callers on Android's RelativeLayout: a layout around one scrolling
// content view that asks its listener to refresh (pull down, or startRefresh()) and to load more
// (pull up, or scrolling to the end).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class TwinklingRefreshLayout extends RelativeLayout {

    private View content;
    private IHeaderView headerView;
    private ProgressBar footer;
    private RefreshListenerAdapter listener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean overScrollRefreshShow = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final int pullThreshold;
    private float downY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int pullDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = DensityUtil.dp2px(context, 60);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && content == null) {
            setContent(getChildAt(0));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && (headerView == null || child != headerView.getView()) && child != footer) {
            setContent(child);
        }
    }

    private void setContent(View view) {
        content = view;
        RecyclerView recyclerView = findRecyclerView(view);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        reachedEnd();
                    }
                }
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        reachedEnd();
                    }
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void reachedEnd() {
        // Reaching the end starts a load whenever load-more is enabled; in TwinklingRefreshLayout
        // this happens only with its auto-load-more setting on, which is off by default.
        if (enableLoadmore) {
            startLoadMore();
        }
    }

    public void setHeaderView(IHeaderView header) {
        if (header == null) {
            return;
        }
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, lp);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Whether the header shows when the content is flung past its top. */
    public void setOverScrollRefreshShow(boolean show) {
        // Nothing in this stub reads the flag, so a fling past the top never shows the header;
        // TwinklingRefreshLayout does show it on such an overscroll when the flag is set.
        this.overScrollRefreshShow = show;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.listener = refreshListener;
    }

    /** Shows the header and asks the listener to refresh, unless a refresh or load is running. */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        if (headerView == null) {
            setHeaderView(new ProgressLayout(getContext()));
        }
        headerView.getView().setVisibility(VISIBLE);
        headerView.startAnim();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Shows the footer and asks the listener for the next page, unless a refresh or load is running. */
    public void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        if (footer == null) {
            footer = new ProgressBar(getContext());
            int size = DensityUtil.dp2px(getContext(), 32);
            LayoutParams lp = new LayoutParams(size, size);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            addView(footer, lp);
        }
        footer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.reset();
            // The header is hidden at once, where TwinklingRefreshLayout animates it closed.
            headerView.getView().setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    pullDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
                    pullDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullDirection == 0 || content == null) {
            return super.onTouchEvent(event);
        }
        // the content follows the finger at half speed
        float offset = (event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the content moves while pulling, and the header stays hidden until a far
                // enough release starts a refresh; TwinklingRefreshLayout grows the header with
                // the pull.
                content.setTranslationY(pullDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                boolean far = Math.abs(offset) >= pullThreshold && event.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = pullDirection;
                pullDirection = 0;
                if (far && direction > 0) {
                    startRefresh();
                } else if (far && direction < 0) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
