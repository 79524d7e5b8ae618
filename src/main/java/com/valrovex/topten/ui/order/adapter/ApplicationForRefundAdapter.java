/*
 * Binds one ordered product per row on the refund-application screen. The refund-price and
 * application-count views are hidden, and the row shows the product image, title, formatted unit
 * price and a spec line parsed from the product's buy remark.
 */
package com.valrovex.topten.ui.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：申请退款
 */
public class ApplicationForRefundAdapter extends CommonAdapter<OrderPageUserBean.ListBean.OrderProductBean> {
    public ApplicationForRefundAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean.OrderProductBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageUserBean.ListBean.OrderProductBean item, int position) {
        // These three views are hidden on every bind, so none of them ever shows in this list,
        // recycled rows included.
        holder.setVisible(R.id.tv_refund_price_title, false);
        holder.setVisible(R.id.tv_number_applications_title, false);
        holder.setVisible(R.id.tv_number_applications, false);

        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(item.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into((ImageView) holder.getView(R.id.iv_image));

        holder.setText(R.id.tv_title, !StringUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");

        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(item.getPrice()));


        // buy_remark holds a JSON array of GoodsSku, and each entry becomes "key：value " in order.
        // For example, entries (color, red) and (size, L) give "color：red size：L ". If parsing or
        // the loop throws, the exception is swallowed and the text built so far is shown, which is
        // usually empty.
        String buyRemark = "";
        try {
            if (!StringUtils.isEmpty(item.getBuy_remark())) {
                List<GoodsSku> skus = new ArrayList<>();
                Gson gson = new Gson();
                skus = gson.fromJson(item.getBuy_remark(), new TypeToken<List<GoodsSku>>() {
                }.getType());
                for (GoodsSku sku : skus) {
                    buyRemark = buyRemark + sku.getSkuKey() + "：" + sku.getSkuValue() + " ";
                }
            }
        } catch (Exception e) {
        }
        holder.setText(R.id.tv_specifications, "" + buyRemark);
    }
}
