/*
 * Draws one attached review photo per grid cell. It is used by CommodityReviewAdapter, which
 * passes a review's ImageBean list into this adapter.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsGoodsCommentPageBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 商品详情 评论/评价 列表图片
 */

public class CommodityReviewItemAdapter extends CommonAdapter<GoodsGoodsCommentPageBean.ListBean.ImageBean> {


    public CommodityReviewItemAdapter(Context context, int layoutId, List<GoodsGoodsCommentPageBean.ListBean.ImageBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The image path goes through AppStateUtils.getFullImageUrl before Glide loads it, and the
     * zwp02 placeholder shows while it loads.
     */
    @Override
    protected void convert(ViewHolder holder, final GoodsGoodsCommentPageBean.ListBean.ImageBean bean, final int position) {
        //显示图片
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(bean.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into((ImageView) holder.getView(R.id.iv_image));
    }
}
