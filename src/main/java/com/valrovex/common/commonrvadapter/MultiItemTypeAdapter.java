package com.valrovex.common.commonrvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valrovex.common.commonrvadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list it keeps by reference. Subclasses make the row for a view
 * type and fill it in {@link #convert}. The data methods notify the RecyclerView themselves.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    public abstract ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /** Sets the row's click listeners, then lets {@link #convert} fill (and override) it. */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemClickListener != null
                            && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
                }
            });
        }
        convert((ViewHolder) holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** The live list: changes to it show after a notify call. */
    public List<T> getData() {
        return mDatas;
    }

    /** Replaces the rows with {@code datas} (null for none). */
    public void replaceAll(List<T> datas) {
        if (datas != mDatas) {
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    /** Appends {@code datas} (null for none). */
    public void addAll(List<T> datas) {
        if (datas != null && !datas.isEmpty()) {
            int start = mDatas.size();
            mDatas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void remove(T item) {
        int index = mDatas.indexOf(item);
        if (index >= 0) {
            mDatas.remove(index);
            notifyItemRemoved(index);
            // The rows below are bound again, so their bound positions stay current.
            notifyItemRangeChanged(index, mDatas.size() - index);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
