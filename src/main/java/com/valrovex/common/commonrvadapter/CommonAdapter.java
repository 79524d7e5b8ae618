/*
 * Adapter for lists whose rows all inflate the same layout, so subclasses only fill each row in
 * convert.
 */
package com.valrovex.common.commonrvadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valrovex.common.commonrvadapter.base.ViewHolder;

import java.util.List;

/**
 * An adapter whose rows all use one layout.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    /**
     * Ignores viewType and inflates mLayoutId for every row, giving each row a fresh ViewHolder.
     */
    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }
}
