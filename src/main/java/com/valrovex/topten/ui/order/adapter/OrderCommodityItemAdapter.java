/*
 * Binds one ordered product per list row. Each row gets the product image with a placeholder, the
 * title, a spec line built from the JSON in buy_remark, the price and the quantity, plus a
 * refund-state label when status is set. The orderType field, set through setOrderType, decides
 * whether the extra tv_order_type label is shown and filled from the refund and comment_type
 * values. orderType is read only while a row is bound.
 */
package com.valrovex.topten.ui.order.adapter;

import android.content.Context;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderCommodityItemAdapter extends CommonAdapter<OrderPageUserBean.ListBean.OrderProductBean> {


    /**
     * Compared only against 4 in convert. Any other value, including the default 0, hides
     * tv_order_type. Because it is read at bind time, a change reaches only rows that are bound
     * afterwards.
     */
    private int orderType = 0;

    public OrderCommodityItemAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean.OrderProductBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageUserBean.ListBean.OrderProductBean orderProductBean, int position) {
        // Visibility is set in both branches because row views are reused and would otherwise keep
        // the state left by an earlier item.
        if (orderType == 4) {
            holder.setVisible(R.id.tv_order_type, true);
        } else {
            holder.setVisible(R.id.tv_order_type, false);
        }
        // Glide shows zwp02 until the image at the address returned by
        // AppStateUtils.getFullImageUrl has loaded.
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(orderProductBean.getImage())).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, StringUtils.isEmpty(orderProductBean.getTitle()) ? "" : orderProductBean.getTitle());
        //规格
        try {
            // buy_remark holds a JSON list of GoodsSku. Each pair becomes "key：value " with a
            // trailing space, e.g. [{color, red}, {size, L}] gives "color：red size：L ". If parsing
            // throws, the raw remark text is shown instead. An empty remark clears the text.
            if (!StringUtils.isEmpty(orderProductBean.getBuy_remark())) {
                String skuNames = "";
                Gson gson = new Gson();
                Type type = new TypeToken<List<GoodsSku>>() {
                }.getType();
                List<GoodsSku> skuList = new ArrayList<>();
                skuList = gson.fromJson(orderProductBean.getBuy_remark(), type);
                for (GoodsSku sku : skuList) {
                    skuNames += (sku.getSkuKey() + "：" + sku.getSkuValue() + " ");
                }
                holder.setText(R.id.tv_specifications, "" + skuNames);
            } else {
                holder.setText(R.id.tv_specifications, "");
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_specifications, "" + orderProductBean.getBuy_remark());
        }
        // getStatus is a boxed Integer, so the null check must come first: switching on a null
        // Integer would throw. Null hides the label, and values 1 to 7 each pick one fixed text.
        TextView tvRefundState = holder.getView(R.id.tvRefundState);
        if (orderProductBean.getStatus() == null) {
            tvRefundState.setVisibility(View.GONE);
        } else {
            tvRefundState.setVisibility(View.VISIBLE);
            switch (orderProductBean.getStatus()) {
                case 1:
                    tvRefundState.setText("等待审核");
                    break;
                case 2:
                    tvRefundState.setText("待退款");
                    break;
                case 3:
                    tvRefundState.setText("已退款");
                    break;
                case 4:
                    tvRefundState.setText("退款失败");
                    break;
                case 5:
                    tvRefundState.setText("待买家发货");
                    break;
                case 6:
                    tvRefundState.setText("待卖家确认收货");
                    break;
                case 7:
                    tvRefundState.setText("取消退款");
                    break;
            }
        }
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(orderProductBean.getPrice()));
        // The quantity is prefixed with x, so a number of 3 shows as x3.
        holder.setText(R.id.tv_number, "x" + orderProductBean.getNumber());
        // Refund is checked first. A refund of 0 shows 未评论 only when comment_type is 0 and leaves
        // the label empty otherwise. A refund of 1 shows 待退款, and any other value shows 已退款. For
        // example, refund 0 with comment_type 2 gives an empty label.
        if (orderType == 4) {
            String ddd = "";
            if (orderProductBean.getRefund() == 0) {
                //未退款
                if (orderProductBean.getComment_type() == 0) {
                    ddd = "未评论";
                } else {
                    ddd = "";
                }
            } else if (orderProductBean.getRefund() == 1) {
                //待退款
                ddd = "待退款";
            } else {
                //已退款
                ddd = "已退款";

            }
            holder.setText(R.id.tv_order_type, ddd);
        }
    }

    /**
     * Only stores the value and does not refresh the list. Rows already on screen keep their old
     * label visibility until they are bound again.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
