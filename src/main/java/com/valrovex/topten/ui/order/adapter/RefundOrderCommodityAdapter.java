/*
 * Binds one product line inside a refund card. It loads the image with Glide, sets the title and
 * the quantity, and builds the specification text from the JSON in buy_remark. The refund status
 * text and the price come from the parent row passed to the constructor, not from the product
 * itself. The comment or refund tag is shown only when the state set through setState is 4, so the
 * state has to be set before the rows are bound.
 */
package com.valrovex.topten.ui.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class RefundOrderCommodityAdapter extends CommonAdapter<OrderPageUserBean.ListBean.OrderProductBean> {

    /**
     * The parent refund row; its status chooses the refund label and its price is displayed, even
     * though the visibility check reads the product's own status.
     */
    private OrderPageUserBean.ListBean listBean;

    /**
     * Defaults to 0, which hides the tag until setState supplies 4.
     */
    private int state = 0;

    public void setState(int state) {
        this.state = state;
    }

    public RefundOrderCommodityAdapter(Context context, int layoutId, OrderPageUserBean.ListBean listBean, List<OrderPageUserBean.ListBean.OrderProductBean> datas) {
        super(context, layoutId, datas);
        this.listBean = listBean;
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageUserBean.ListBean.OrderProductBean item, int position) {

        // 状态为 4 时显示评论/退款标签
        if (state == 4) {
            // Visibility is set in both branches because recycled holders may keep the previous
            // row's setting.
            holder.setVisible(R.id.tv_order_type, true);
        } else {
            holder.setVisible(R.id.tv_order_type, false);
        }
        // 设置订单图片
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(item.getImage())).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));

        // A missing title is shown as an empty string.
        holder.setText(R.id.tv_title, !StringUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");

        // Accumulates one "key：value " segment per specification.
        String skuNames = "";
        try {
            // When buy_remark is empty, tv_specifications is not written on this bind.
            if (!StringUtils.isEmpty(item.getBuy_remark())) {
                List<GoodsSku> list = new ArrayList<>();
                Log.e("TAG", item.getBuy_remark());
                Gson gson = new Gson();
                // Gson reads buy_remark as a JSON array of GoodsSku, using a TypeToken to keep the
                // generic list type. If parsing or the loop throws, the catch below leaves the
                // specifications text unset.
                list = gson.fromJson(item.getBuy_remark(), new TypeToken<List<GoodsSku>>() {
                }.getType());

                for (GoodsSku sku : list) {
                    // Each entry adds key, full-width colon, value and a space. For example,
                    // entries Color/Red and Size/L give "Color：Red Size：L " with a trailing space.
                    skuNames += sku.getSkuKey() + "：" + sku.getSkuValue() + " ";
                }

                holder.setText(R.id.tv_specifications, "" + skuNames);
            }

        } catch (Exception e) {

        }

        TextView refundStateView = holder.getView(R.id.tvRefundState);
        // A null status on the product hides the label. Otherwise the parent row's status, from 1
        // to 7, picks the text, and any other value keeps whatever text the view already had.
        if (item.getStatus() == null) {
            refundStateView.setVisibility(View.GONE);
        } else {
            refundStateView.setVisibility(View.VISIBLE);
            switch (listBean.getStatus()) {
                case 1:
                    refundStateView.setText("等待审核");
                    break;
                case 2:
                    refundStateView.setText("待退款");
                    break;
                case 3:
                    // Status 3 reads "refunded" here, while the parent card says "refund
                    // succeeded" for the same value.
                    refundStateView.setText("已退款");
                    break;
                case 4:
                    refundStateView.setText("退款失败");
                    break;
                case 5:
                    refundStateView.setText("待买家发货");
                    break;
                case 6:
                    refundStateView.setText("待卖家确认收货");
                    break;
                case 7:
                    refundStateView.setText("取消退款");
                    break;
            }
        }


        // 设置价格和数量
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(listBean.getPrice()));
        // The quantity is prefixed with "x"; a number of 2 shows "x2".
        holder.setText(R.id.tv_number, "x" + item.getNumber());
        // With state 4, refund 0 shows "not commented" only when comment_type is 0 and an empty
        // tag otherwise; refund 1 shows "pending refund"; any other refund value shows "refunded".
        if (state == 4) {
            String comment_str = "";

            if (item.getRefund() == 0) {
                if (item.getComment_type() == 0) {
                    comment_str = "未评论";
                } else {
                    comment_str = "";
                }
            } else if (item.getRefund() == 1) {
                comment_str = "待退款";
            } else {
                comment_str = "已退款";
            }

            holder.setText(R.id.tv_order_type, comment_str);
        }
    }
}
