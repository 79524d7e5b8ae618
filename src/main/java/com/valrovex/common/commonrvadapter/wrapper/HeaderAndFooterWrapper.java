/*
 * Adapter that puts fixed header views before another adapter's rows. Each header gets its own
 * view type counting up from 100000, which lets getItemViewType, onCreateViewHolder and
 * onBindViewHolder tell header positions from inner ones. Inner positions are shifted down by the
 * header count before each call to the inner adapter. The grid span lookup and the attach callback
 * use the same split. addHeaderView does not notify the RecyclerView.
 */
package com.valrovex.common.commonrvadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.valrovex.common.commonrvadapter.base.ViewHolder;

/**
 * Shows header views above the rows of another adapter: with n headers, the wrapper's position
 * p &gt;= n is the inner adapter's position p - n. The RecyclerView observes the wrapper, so
 * notify the wrapper after changing the inner data.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types start here so they stay apart from the inner adapter's types, which have
     * to stay below this value.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final SparseArray<View> headerViews = new SparseArray<>();
    private final RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        // Keys are 100000, 100001 and so on in the order headers are added, so keyAt(i) is the
        // type of header i; the second header gets 100001.
        headerViews.put(headerViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    private int getHeadersCount() {
        return headerViews.size();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        }
        // With 2 headers, wrapper position 5 asks the inner adapter for the type at its position
        // 3.
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type found in headerViews means a header; the stored view itself becomes the row, so
        // each header is one fixed view.
        View header = headerViews.get(viewType);
        if (header != null) {
            return new ViewHolder(header);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // Headers are fixed views with nothing to bind.
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + innerAdapter.getItemCount();
    }

    /** In a grid a header spans the whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // Keeps the grid's previous lookup so inner rows keep their own spans, asked for at
            // inner positions.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderPosition(position)) {
                        // A header fills every column of the grid.
                        return grid.getSpanCount();
                    }
                    return inner != null ? inner.getSpanSize(position - getHeadersCount()) : 1;
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Header holders were not made by the inner adapter, so only inner rows are passed on to
        // it.
        if (!isHeaderPosition(holder.getLayoutPosition())) {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }
}
