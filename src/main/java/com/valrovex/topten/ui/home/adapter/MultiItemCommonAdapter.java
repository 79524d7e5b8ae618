/*
 * Lets one CommonAdapter hold rows with several layouts by asking a MultiItemTypeSupport for each
 * position's view type and for each type's layout id. The base gets -1 as its single layout id,
 * because view holders are created here from the resolver's layout instead.
 */
package com.valrovex.topten.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;

import java.util.List;

public abstract class MultiItemCommonAdapter<T> extends CommonAdapter {
    protected MultiItemTypeSupport<T> typeResolver;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes creation through createItemViewHolder, so the resolver's layout replaces the
        // base's fixed one.
        return createItemViewHolder(parent, viewType);
    }

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> typeResolver) {
        super(context, -1, datas);
        this.typeResolver = typeResolver;
    }

    @Override
    public int getItemViewType(int position) {
        // The cast to T is unchecked; the resolver receives both the position and the item at that
        // position.
        return typeResolver.getItemType(position, (T) mDatas.get(position));
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layoutId = typeResolver.getLayoutId(viewType);
        return ViewHolder.createViewHolder(mContext, parent, layoutId);
    }
}
