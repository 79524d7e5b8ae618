/*
 * Lists a product's quantity-price offers, one line per GoodsSpecialZonePriceBean, giving the
 * quantity and its price.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;

import java.util.List;

/**
 * 商品详情 满减优惠 显示
 */

public class DiscountsTimeAdapter extends CommonAdapter<GoodsCommodityBean.GoodsSpecialZonePriceBean> {


    public DiscountsTimeAdapter(Context context, int layoutId, List<GoodsCommodityBean.GoodsSpecialZonePriceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsCommodityBean.GoodsSpecialZonePriceBean bean, final int position) {
        // The values are joined without formatting. A number of 2 gives 购买2件商品 ¥, then the price's
        // string form, then 元.
        holder.setText(R.id.tvContent, "购买" + bean.getNumber() + "件商品 ¥" + bean.getPrice() + "元");
    }
}
