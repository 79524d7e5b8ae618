/*
 * Binds each ordered product of an order-details list. For orderType 4 it also picks the status
 * label and the action buttons shown in a bottom bar. convert fills the image, title, spec text
 * parsed from buy_remark, price and quantity. It then combines refund, is_refund and comment_type
 * to set tv_order_type and to call addButton with a numeric button code. addButton inflates a view
 * for that code and routes its tap, with the product id, code and row position, to the
 * OrderActionListener given to setListener; row and customer-service taps go to the same listener.
 * A refund-detail link, shown when refund_id is positive, opens RefundDetailsActivity directly.
 */
package com.valrovex.topten.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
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
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.order.activity.RefundDetailsActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends CommonAdapter<OrderPageUserBean.ListBean.OrderProductBean> {

    /**
     * Only the value 4 turns on the label and button logic in convert. Like the listener, it is
     * read when a row is bound.
     */
    private int orderType = 0;
    /**
     * May be null. Every click handler checks it at tap time, so taps do nothing until setListener
     * is called.
     */
    private OrderActionListener listener;
    /**
     * Kept so the refund-detail tap can cast it to Activity for RefundDetailsActivity.start. The
     * constructor therefore needs an Activity context for that tap to work.
     */
    private Context context;

    public OrderDetailsAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean.OrderProductBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, OrderPageUserBean.ListBean.OrderProductBean orderProductBean, int position) {
        // The bar is emptied and hidden first because a reused row still holds the buttons of its
        // previous item. addButton makes the bar visible again whenever it runs, so a row that
        // gets no buttons keeps it hidden.
        LinearLayout llBottomBtn = holder.getView(R.id.ll_bottom_btn);
        llBottomBtn.removeAllViews();
        llBottomBtn.setVisibility(View.GONE);
        holder.setVisible(R.id.iv_customer_service, true);
        if (orderType == 4) {
            holder.setVisible(R.id.tv_order_type, true);
        } else {
            holder.setVisible(R.id.tv_order_type, false);
        }
        // Read into locals so the anonymous click listeners below can capture this row's ids; they
        // must be effectively final for that.
        int goods_id = orderProductBean.getGoods_id();
        int order_product_id = orderProductBean.getId();
        Glide.with(mContext).load(AppStateUtils.getFullImageUrl(orderProductBean.getImage())).placeholder(R.mipmap.zwp02).into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, StringUtils.isEmpty(orderProductBean.getTitle()) ? "" : orderProductBean.getTitle());
        //规格
        holder.setText(R.id.tv_specifications, "");
        try {
            // buy_remark is read as a JSON list of GoodsSku and joined as key：value pairs, each
            // followed by a space. Any exception during parsing or joining shows the raw remark
            // instead.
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
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_specifications, "" + orderProductBean.getBuy_remark());
        }
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(orderProductBean.getPrice()));
        holder.setText(R.id.tv_number, "x" + orderProductBean.getNumber());
        if (orderType == 4) {
            // Fixed text, written only in this orderType branch.
            holder.setText(R.id.tv_refund_time, "七天退换货");
            // A first pass sets a default label from refund and comment_type. The is_refund
            // branches below usually overwrite it and are the only place buttons are added.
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
            // With is_refund 0 and refund not 3, refund 0 adds button 9 only while comment_type is
            // 0. Refund 1 adds 8 then 10, and refund 2 adds 8. Buttons appear in call order, so
            // for refund 1 the refund-details button comes before the cancel-refund button.
            // Is_refund 0 with refund 3, or any is_refund other than 0 and 1, keeps the first-pass
            // label and adds no buttons.
            if (orderProductBean.getIs_refund() == 0 && orderProductBean.getRefund() != 3) {
                if (orderProductBean.getRefund() == 0) {
                    //未退款
                    if (orderProductBean.getComment_type() == 0) {
                        holder.setText(R.id.tv_order_type, "未评论");
                        addButton(llBottomBtn, 9, order_product_id, position);
                    } else {
                        holder.setText(R.id.tv_order_type, "已评论");
                    }
                } else if (orderProductBean.getRefund() == 1) {
                    //待退款
                    holder.setText(R.id.tv_order_type, "待退款");
                    addButton(llBottomBtn, 8, order_product_id, position);
                    addButton(llBottomBtn, 10, order_product_id, position);
                } else if (orderProductBean.getRefund() == 2) {
                    //已退款
                    holder.setText(R.id.tv_order_type, "已退款");
                    addButton(llBottomBtn, 8, order_product_id, position);
                }
            } else if (orderProductBean.getIs_refund() == 1) {
                if (orderProductBean.getRefund() == 1 || orderProductBean.getRefund() == 2 || orderProductBean.getRefund() == 3) {
                    addButton(llBottomBtn, 8, order_product_id, position);
                    holder.setText(R.id.tv_order_type, "");
                }
                if (orderProductBean.getComment_type() == 0) {
                    holder.setText(R.id.tv_order_type, "未评论");
                    addButton(llBottomBtn, 9, order_product_id, position);
                } else {
                    holder.setText(R.id.tv_order_type, "已评论");
                }
                if (orderProductBean.getRefund() == 3) {
                    holder.setText(R.id.tv_order_type, "退款失败");
                }
            }
        }
        //显示退款状态
        TextView tvRefundState = holder.getView(R.id.tvRefundState);
        // Shown only when status is non-null and is_refund_ok is exactly 1. Because the null test
        // comes first, the switch never unboxes a null. Each status from 1 to 7 sets one fixed
        // text.
        if (orderProductBean.getStatus() == null || orderProductBean.getIs_refund_ok() != 1) {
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
        // A root tap reports goods_id, while a customer-service tap reports the order-product id.
        // Both pass the position that convert received for this row.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRootClick(goods_id, position);
                }
            }
        });
        //点击联系卖家
        holder.setOnClickListener(R.id.iv_customer_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCustomerServiceClick(order_product_id, position);
                }
            }
        });
        // 退款详情
        TextView tvRefundDetail = holder.getView(R.id.tvRefundDetail);
        // The click listener is attached only when the link is shown. A refund_id of 0 or less
        // hides it.
        if (orderProductBean.getRefund_id() > 0) {
            tvRefundDetail.setVisibility(View.VISIBLE);
            tvRefundDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the constructor's context, so this tap needs that context to be an
                    // Activity.
                    RefundDetailsActivity.start((Activity) context, orderProductBean.getRefund_id());
                }
            });
        } else {
            tvRefundDetail.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the bar, then inflates one button for the code in orderStatus and appends it. Every
     * button reports the same id, code and position to onButtonClick, so the listener tells
     * buttons apart only by code. convert uses codes 8, 9 and 10. An unlisted code still makes the
     * bar visible but adds nothing to it.
     */
    private void addButton(LinearLayout llBottomBtn, int orderStatus, int id, int position) {
        //设置是否显示底部按钮栏
        llBottomBtn.setVisibility(View.VISIBLE);
        // Two layouts are used. order_item_to_invite_bttom serves codes 12, 0, 3, 5, 1, 9 and 8,
        // and order_item_apply_for_refund_bttom serves 4, 6, 7, 2, 10 and 11. Both must contain a
        // TextView with id tv_title, which receives the button text.
        switch (orderStatus) {
            case 12://删除订单
                // Inflated with no parent, so the layout params of the XML root are not applied;
                // addView gives the view the LinearLayout's default params instead.
                View deleteOrderView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                TextView tvDeleteOrder = deleteOrderView.findViewById(R.id.tv_title);
                tvDeleteOrder.setText(mContext.getString(R.string.delete_order));
                deleteOrderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(deleteOrderView);
                break;
            case 0://待邀请
                View toInviteView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                TextView tvToInvite = toInviteView.findViewById(R.id.tv_title);
                tvToInvite.setText(mContext.getString(R.string.to_invite));
                toInviteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(toInviteView);
                break;
            case 3://取消订单
                View cancellationOfOrderView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                TextView tvCancellationOfOrder = cancellationOfOrderView.findViewById(R.id.tv_title);
                tvCancellationOfOrder.setText(mContext.getString(R.string.cancellation_of_order));
                cancellationOfOrderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(cancellationOfOrderView);
                break;
            case 4://去付款
                View reOrderView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                TextView tvReOrder = reOrderView.findViewById(R.id.tv_title);
                tvReOrder.setText(mContext.getString(R.string.to_payment));
                reOrderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(reOrderView);
                break;
            case 5://查看物流
                View viewLogisticsView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                TextView tvViewLogistics = viewLogisticsView.findViewById(R.id.tv_title);
                tvViewLogistics.setText(mContext.getString(R.string.view_logistics));
                viewLogisticsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(viewLogisticsView);
                break;
            case 6://确认收货
                View confirmReceiptView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                TextView tvConfirmReceipt = confirmReceiptView.findViewById(R.id.tv_title);
                tvConfirmReceipt.setText(mContext.getString(R.string.confirm_receipt));
                confirmReceiptView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(confirmReceiptView);
                break;
            case 7://再次购买
                View reOrderView2 = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                TextView tvReOrder2 = reOrderView2.findViewById(R.id.tv_title);
                tvReOrder2.setText(mContext.getString(R.string.re_order));
                reOrderView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(reOrderView2);
                break;
            // Codes 9 and 1 share one view and differ only in the string, which is chosen by
            // orderStatus == 9.
            case 9://去评价
            case 1://查看评论
                View viewCommentsView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                TextView tvViewComments = viewCommentsView.findViewById(R.id.tv_title);
                tvViewComments.setText(mContext.getString(orderStatus == 9 ? R.string.to_evaluate : R.string.view_comments));
                viewCommentsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(viewCommentsView);
                break;
            case 2://申请退款
                View applyForRefundView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                TextView tvApplyForRefund = applyForRefundView.findViewById(R.id.tv_title);
                tvApplyForRefund.setText(mContext.getString(R.string.apply_for_refund));
                applyForRefundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(applyForRefundView);
                break;
            case 10://取消退款
                View cancellationOfRefundView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                TextView tvCancellationOfRefund = cancellationOfRefundView.findViewById(R.id.tv_title);
                tvCancellationOfRefund.setText(mContext.getString(R.string.cancellation_of_refund));
                cancellationOfRefundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(cancellationOfRefundView);
                break;
            case 11://再次退款
                View refundAgainView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                TextView tvRefundAgain = refundAgainView.findViewById(R.id.tv_title);
                tvRefundAgain.setText(mContext.getString(R.string.refund_again));
                refundAgainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(refundAgainView);
                break;
            case 8://退款详情
                View refundDetailsView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                TextView tvRefundDetails = refundDetailsView.findViewById(R.id.tv_title);
                tvRefundDetails.setText(mContext.getString(R.string.refund_details));
                refundDetailsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onButtonClick(id, orderStatus, position);
                        }
                    }
                });
                llBottomBtn.addView(refundDetailsView);
                break;
        }
    }

    /**
     * Only stores the value. Rows already bound keep their labels and buttons until they are bound
     * again.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }


    /**
     * 按钮点击监听
     */
    public void setListener(OrderActionListener listener) {
        // Replaces any earlier listener. Handlers read this field when tapped, so rows that are
        // already bound use the new listener.
        this.listener = listener;
    }

    /**
     * Click callbacks for this adapter. goodsId comes from getGoods_id, and orderProductId from
     * getId.
     */
    public interface OrderActionListener {
        /**
         * Called with goods_id when ll_root is tapped.
         */
        void onRootClick(int goodsId, int position);

        /**
         * Called with the order-product id when iv_customer_service is tapped.
         */
        void onCustomerServiceClick(int orderProductId, int position);

        /**
         * 按钮接口
         *
         * @param orderProductId 订单商品id
         * @param buttonType  按钮标识 0：待邀请 1：查看评论 2：申请退款 3：取消订单
         *                    4：去付款 5：查看物流 6：确认收货 7：再次购买 8：退款详情
         *                    9：去评价 10：取消退款 11：再次退款 12：删除订单
         */
        void onButtonClick(int orderProductId, int buttonType, int position);
    }
}
