/*
 * Lists products for a refund request and lets the user pick among them. When an order is passed
 * to the constructor, every row shows that order's image, title, price, count and spec, and the
 * selector is hidden. Otherwise each row shows its own product and can be toggled. Picked products
 * are kept in a map keyed by goods_sku_id, and every toggle hands that whole map to the
 * SelectionListener. A product whose status is set shows a refund-state label and the disable
 * image, and a tap on it shows a toast instead of selecting.
 */
package com.valrovex.topten.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefundCommodityAdapter extends CommonAdapter<OrderPageUserBean.ListBean.OrderProductBean> {
    /**
     * Keyed by goods_sku_id, so rows sharing a sku id share one entry. The listener receives this
     * same map instance, not a copy.
     */
    private HashMap<Integer, OrderPageUserBean.ListBean.OrderProductBean> selectedProducts = new HashMap<>();
    private SelectionListener listener;

    /**
     * When non-null, each row takes its display fields from this order rather than from the
     * product. The product is still used for status, sku id and taps.
     */
    private OrderPageUserBean.ListBean order;


    public RefundCommodityAdapter(Context context, int layoutId, OrderPageUserBean.ListBean orderBean, List<OrderPageUserBean.ListBean.OrderProductBean> datas) {
        super(context, layoutId, datas);
        order = orderBean;
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageUserBean.ListBean.OrderProductBean product, int position) {
        // Sets fixed visibility on the shared row layout: the refund-price title is hidden and the
        // application-count fields are shown.
        holder.setVisible(R.id.tv_refund_price_title, false);
        holder.setVisible(R.id.tv_number_applications_title, true);
        holder.setVisible(R.id.tv_number_applications, true);
        if (order != null) {
            Glide.with(mContext).load(AppStateUtils.getFullImageUrl(order.getImage())).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));
            holder.setText(R.id.tv_title, StringUtils.isEmpty(order.getTitle()) ? "" : order.getTitle());
            holder.setText(R.id.tv_price, AppStateUtils.formatPrice(order.getPrice()));
            holder.setText(R.id.tv_number_applications, order.getNumber() + "");
            //规格
            String skuNames = "";
            try {
                if (!StringUtils.isEmpty(order.getBuy_remark())) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<GoodsSku>>() {
                    }.getType();
                    List<GoodsSku> skuList = new ArrayList<>();
                    skuList = gson.fromJson(order.getBuy_remark(), type);
                    for (GoodsSku sku : skuList) {
                        skuNames += (sku.getSkuKey() + "：" + sku.getSkuValue() + " ");
                    }
                    holder.setText(R.id.tv_specifications, "" + skuNames);
                }
            } catch (Exception e) {
                holder.setText(R.id.tv_specifications, "" + order.getBuy_remark());
            }
        } else {
            Glide.with(mContext).load(AppStateUtils.getFullImageUrl(product.getImage())).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));
            holder.setText(R.id.tv_title, StringUtils.isEmpty(product.getTitle()) ? "" : product.getTitle());
            holder.setText(R.id.tv_price, AppStateUtils.formatPrice(product.getPrice()));
            holder.setText(R.id.tv_number_applications, product.getNumber() + "");
            //规格
            String skuNames = "";
            try {
                // Cleared inside the try, so an empty remark shows no spec text.
                holder.setText(R.id.tv_specifications, "");
                if (!StringUtils.isEmpty(product.getBuy_remark())) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<GoodsSku>>() {
                    }.getType();
                    List<GoodsSku> skuList = new ArrayList<>();
                    skuList = gson.fromJson(product.getBuy_remark(), type);
                    for (GoodsSku sku : skuList) {
                        skuNames += (sku.getSkuKey() + "：" + sku.getSkuValue() + " ");
                    }
                    holder.setText(R.id.tv_specifications, "" + skuNames);
                }
            } catch (Exception e) {
                holder.setText(R.id.tv_specifications, "" + product.getBuy_remark());
            }
        }


        LinearLayout llRoot = holder.getView(R.id.ll_root);
        //显示退款状态
        TextView tvRefundState = holder.getView(R.id.tvRefundState);
        ImageView ivSelect = holder.getView(R.id.ivSelect);
        // The layout's original background is saved once in the view's tag and restored on every
        // bind. The statuses below replace it with the disable image, which a reused view would
        // otherwise keep. Wrapping it in an array keeps the tag non-null even if the original
        // background was null.
        if (ivSelect.getTag(R.id.ivSelect) == null) {
            ivSelect.setTag(R.id.ivSelect, new Drawable[]{ivSelect.getBackground()});
        }
        ivSelect.setBackground(((Drawable[]) ivSelect.getTag(R.id.ivSelect))[0]);
        String str = "";
        // Each listed status from 1 to 8 sets the disable image and a text. A non-null status
        // outside that range still shows the label, but empty, over the restored background.
        if (product.getStatus() != null) {
            switch (product.getStatus()) {
                case 1:
                    ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.disable));
                    str = "等待审核";
                    break;
                case 2:
                    ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.disable));
                    str = "待退款";
                    break;
                case 3:
                    ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.disable));
                    str = "退款成功";
                    break;
                case 4:
                    ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.disable));
                    str = "退款失败";
                    break;
                case 5:
                    ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.disable));
                    str = "待买家发货";
                    break;
                case 6:
                    ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.disable));
                    str = "待卖家确认收货";
                    break;
                case 7:
                    ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.disable));
                    str = "取消退款";
                    break;
                case 8:
                    ivSelect.setBackground(mContext.getResources().getDrawable(R.mipmap.disable));
                    str = "换货成功";
                    break;
            }
            tvRefundState.setVisibility(View.VISIBLE);
            tvRefundState.setText(str);
        } else {
            tvRefundState.setVisibility(View.GONE);
        }
        // The selector is shown only when rows display their own product.
        if (order != null) {
            ivSelect.setVisibility(View.GONE);
        } else {
            ivSelect.setVisibility(View.VISIBLE);
        }
        // Selection state is taken from the map rather than the view, so it survives view reuse.
        ivSelect.setSelected(selectedProducts.containsKey(product.getGoods_sku_id()));
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断订单是否准许退款
                //该商品有做过退款就不允许再次退款 商品状态
                if (product.getStatus() != null) {
                    // Any non-null status blocks selection, which matches the disable image set
                    // above.
                    ToastUtils.showShort("该商品已申请退款");
                } else {
                    // The view state is flipped first and the map follows it. Selected adds the
                    // product unless its sku id is already present, and unselected removes it. For
                    // example, tapping the row with sku 12 twice leaves the map empty and calls
                    // the listener twice.
                    ivSelect.setSelected(!ivSelect.isSelected());
                    if (ivSelect.isSelected()) {
                        if (selectedProducts.get(product.getGoods_sku_id()) == null) {
                            selectedProducts.put(product.getGoods_sku_id(), product);
                        }
                    } else {
                        //移除
                        selectedProducts.remove(product.getGoods_sku_id());
                    }
                    if (listener != null) {
                        listener.onSelectionChanged(selectedProducts);
                    }
                }
            }
        });
    }

    public void setListener(SelectionListener listener) {
        // May stay null, in which case toggles update the map without telling anyone.
        this.listener = listener;
    }

    /**
     * Receives the same live map after every toggle, including a removal that leaves it empty.
     */
    public interface SelectionListener {
        void onSelectionChanged(HashMap<Integer, OrderPageUserBean.ListBean.OrderProductBean> selectedProducts);
    }
}
