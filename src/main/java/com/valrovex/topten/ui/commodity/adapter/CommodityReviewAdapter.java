/*
 * Binds each product review row from a GoodsGoodsCommentPageBean.ListBean: avatar, nickname, a
 * time-and-SKU line, comment text, an optional three-column grid of attached photos and an
 * optional merchant reply. The photo grid hands its image list to a CommodityReviewItemAdapter,
 * which draws each picture. Every bind resets the visibility of the grid and the reply block, so a
 * reused row never keeps another review's state.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.TimeUtils;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsGoodsCommentPageBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 商品详情 评论/评价 列表 主适配器
 */

public class CommodityReviewAdapter extends CommonAdapter<GoodsGoodsCommentPageBean.ListBean> {

    /**
     * Holds only the image adapter created by the most recent bind; each row's grid keeps its own
     * instance through setAdapter.
     */
    private CommodityReviewItemAdapter itemAdapter; //图片适配器


    public CommodityReviewAdapter(Context context, int layoutId, List<GoodsGoodsCommentPageBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The time view shows the relative time from TimeUtils.getFriendlyTimeSpanByNow, a run of
     * spaces, then the SKU, or nothing after the spaces when the SKU is empty.
     */
    @Override
    protected void convert(ViewHolder holder, final GoodsGoodsCommentPageBean.ListBean bean, final int position) {

        //显示头像
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(bean.getHead()))
                .placeholder(R.mipmap.zwt02)
                .into((RCImageView) holder.getView(R.id.iv_image));

        //显示昵称
        holder.setText(R.id.tv_name, !StringUtils.isEmpty(bean.getNick())?bean.getNick():"");
        //时间  商品名称
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time()) +"            "+(!StringUtils.isEmpty(bean.getSku())?bean.getSku():""));

        //评论内容
        holder.setText(R.id.tv_title, !StringUtils.isEmpty(bean.getContent())?bean.getContent():"");

        //评论的图片
        MyRecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A fresh three-column layout manager is set on every bind, so the grid always lays out
        // three pictures per row.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A null or empty image list hides the grid, and no adapter is set for that row on this
        // bind.
        if(bean.getImage() != null && bean.getImage().size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            itemAdapter = new CommodityReviewItemAdapter(mContext, R.layout.adapter_commodity_review_item, bean.getImage());
            recyclerView.setAdapter(itemAdapter);
        }else{
            recyclerView.setVisibility(View.GONE);
        }

        //商家回复内容
        LinearLayout llBusiness = holder.getView(R.id.ll_business);
        // The reply block is shown only when a merchant reply object exists; an empty reply
        // content still shows the block with blank text.
        if(bean.getGoodsCommentBusiness() != null){
            llBusiness.setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_merchant_reply,
                    !StringUtils.isEmpty(bean.getGoodsCommentBusiness().getContent())?bean.getGoodsCommentBusiness().getContent():"");

        }else{
            llBusiness.setVisibility(View.GONE);
        }
    }
}
