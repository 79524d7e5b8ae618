// Stand-in for GroupedRecyclerViewAdapter 1.3 (com.donkingliang.groupedadapter), which Maven Central
// does not serve. Written from the app's callers on RecyclerView.Adapter: a list of groups, each an
// optional header, its children and an optional footer, laid out one after another.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0x7E000001;
    private static final int TYPE_FOOTER = 0x7E000002;
    private static final int TYPE_CHILD = 0x7E000003;

    private static final int KIND_HEADER = 1;
    private static final int KIND_FOOTER = 2;
    private static final int KIND_CHILD = 3;

    protected Context mContext;
    /** For each view type handed out, whether it is a header, footer or child type. */
    private final SparseIntArray kindOfType = new SparseIntArray();

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /** Rebuilds the whole list from the groups. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += groupSize(g);
        }
        return count;
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** {group, kind, child index} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int size = groupSize(g);
            if (position < start + size) {
                int offset = position - start;
                if (hasHeader(g)) {
                    if (offset == 0) {
                        return new int[]{g, KIND_HEADER, -1};
                    }
                    offset--;
                }
                if (offset < getChildrenCount(g)) {
                    return new int[]{g, KIND_CHILD, offset};
                }
                return new int[]{g, KIND_FOOTER, -1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        int type;
        if (at[1] == KIND_HEADER) {
            type = TYPE_HEADER;
        } else if (at[1] == KIND_FOOTER) {
            type = TYPE_FOOTER;
        } else {
            type = getChildViewType(at[0], at[2]);
        }
        kindOfType.put(type, at[1]);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = kindOfType.get(viewType, KIND_CHILD);
        int layout = kind == KIND_HEADER ? getHeaderLayout(viewType)
                : kind == KIND_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        if (at[1] == KIND_HEADER) {
            onBindHeaderViewHolder(baseHolder, at[0]);
        } else if (at[1] == KIND_FOOTER) {
            onBindFooterViewHolder(baseHolder, at[0]);
        } else {
            onBindChildViewHolder(baseHolder, at[0], at[2]);
        }
    }
}
