package com.valrovex.topten.ui.classification.adapter;

import android.content.Context;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsClasifyBean;

import java.util.List;

/**
 * Adapter for the left list: a title per row, highlighted through the view's selected state.
 */
public class ClassificationOneAdapter extends CommonAdapter<GoodsClasifyBean> {

    public ClassificationOneAdapter(Context context, int layoutId, List<GoodsClasifyBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsClasifyBean item, int position) {
        holder.setText(R.id.tv_title, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        // Set on every bind, true or false, so a recycled row does not keep another item's
        // highlight.
        holder.getView(R.id.tv_title).setSelected(item.isSelect());
    }
}
