/*
 * Binds one comment per row for a product's evaluation list: the commenter's avatar, nickname and
 * comment text, each taken from a GoodsCommodityBean.CommentBean.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 商品详情 评价
 */

public class CommodityEvaluateAdapter extends CommonAdapter<GoodsCommodityBean.CommentBean> {



    public CommodityEvaluateAdapter(Context context, int layoutId, List<GoodsCommodityBean.CommentBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Runs for every row the list shows. The head value goes through AppStateUtils.getFullImageUrl
     * before Glide loads it, and the zwt02 placeholder shows until that load finishes. When
     * StringUtils.isEmpty reports true for the nickname or the content, that text view gets an
     * empty string instead.
     */
    @Override
    protected void convert(ViewHolder holder, final GoodsCommodityBean.CommentBean bean, final int position) {

        //显示头像
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(bean.getHead()))
                .placeholder(R.mipmap.zwt02)
                .into((RCImageView) holder.getView(R.id.iv_image));

        //显示昵称
        holder.setText(R.id.tv_name, !StringUtils.isEmpty(bean.getNick())?bean.getNick():"");

        //评论内容
        holder.setText(R.id.tv_title, !StringUtils.isEmpty(bean.getContent())?bean.getContent():"");
    }
}
