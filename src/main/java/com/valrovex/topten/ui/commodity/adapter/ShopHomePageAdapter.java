/*
 * Binds each shop activity's title and image into one row of a CommonAdapter list; no click
 * handling is set here.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * The shop home page's activities row: each activity's image and title. A tap opens the
 * activity's goods (set up by ShopHomePagePresenter).
 */
public class ShopHomePageAdapter extends CommonAdapter<ShopViewBean.ShopActivitiesBean> {

    public ShopHomePageAdapter(Context context, int layoutId, List<ShopViewBean.ShopActivitiesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopViewBean.ShopActivitiesBean bean, int position) {
        // A null title is shown as empty text, so nothing from a recycled row stays visible.
        holder.setText(R.id.tv_title, bean.getTitle() != null ? bean.getTitle() : "");
        ImageView image = holder.getView(R.id.iv_image);
        // The image path is expanded to a full URL first, and zwp02 is shown while it loads or
        // when it fails.
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(bean.getImage())).placeholder(R.mipmap.zwp02).into(image);
    }
}
