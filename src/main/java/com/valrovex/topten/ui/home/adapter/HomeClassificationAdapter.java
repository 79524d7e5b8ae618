/*
 * Lays out home category entries as fixed-width cells, each a quarter of the screen wide, with an
 * icon and a title. Null entries in the list become invisible cells that still take up their slot.
 */
package com.valrovex.topten.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ScreenUtils;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.MainGoodsType;

import java.util.List;

public class HomeClassificationAdapter extends CommonAdapter<MainGoodsType> {
    public HomeClassificationAdapter(Context context, int layoutId, List<MainGoodsType> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MainGoodsType item, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
        // Example: on a 1080 px wide screen each cell gets 270 px, so four fit across one row.
        layoutParams.width = ScreenUtils.getScreenWidth(holder.getConvertView().getContext()) / 4;
        holder.getConvertView().setLayoutParams(layoutParams);
        // INVISIBLE, unlike GONE, keeps the cell's space, so a null entry acts as padding; real
        // items set VISIBLE again because a recycled holder can still carry the invisible state.
        if (item == null) {
            holder.getConvertView().setVisibility(View.INVISIBLE);
        } else {
            holder.getConvertView().setVisibility(View.VISIBLE);
            // The image address is passed to Glide as given, without the full-URL conversion or
            // the placeholder the goods adapters use.
            Glide.with(mContext)
                    .load(item.getImage())
                    .into((ImageView) holder.getView(R.id.iv_image));
            // Falls back to "标题" when the title is null or empty.
            holder.setText(R.id.tv_title, !StringUtils.isEmpty(item.getTitle()) ? item.getTitle() : "标题");
        }
    }
}
