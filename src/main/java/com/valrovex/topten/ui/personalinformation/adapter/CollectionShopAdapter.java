/*
 * Renders collected shops as rows with an image, a title and a content string, and forwards taps
 * to an optional OnShopActionListener. A tap on the row and a tap on its cancel control each pass
 * the bind-time position and the shop id.
 */
package com.valrovex.topten.ui.personalinformation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ShopPageCollectBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * Items are ShopPageCollectBean.ListBean entries. CommonAdapter calls convert() once per bound
 * row.
 */
public class CollectionShopAdapter extends CommonAdapter<ShopPageCollectBean.ListBean> {
    private OnShopActionListener listener;

    public interface OnShopActionListener {
        void onShopClick(int pos, int shopId);

        void onCancelClick(int pos, int shopId);
    }

    public CollectionShopAdapter(Context context, int layoutId, List<ShopPageCollectBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Empty title or content becomes an empty string, so a recycled row does not keep the previous
     * shop's text.
     */
    @Override
    protected void convert(ViewHolder holder, final ShopPageCollectBean.ListBean item, final int position) {
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(item.getImage())).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, !StringUtils.isEmpty(item.getTitle())? item.getTitle(): "");
        // The shop's content string is what fills the tv_number view.
        holder.setText(R.id.tv_number,!StringUtils.isEmpty(item.getContent())?item.getContent(): "");

        // Both handlers skip the call when no listener has been set.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShopClick(position,item.getShop_id());
                }
            }
        });

        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(position,item.getShop_id());
                }
            }
        });
    }

    /**
     * Clicks read this field at tap time, so it may be set after rows are bound.
     */
    public void setOnShopActionListener(OnShopActionListener listener) {
        this.listener = listener;
    }
}
