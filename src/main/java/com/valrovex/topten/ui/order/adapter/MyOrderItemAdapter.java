/*
 * Binds each order into a card: shop name, status text, order number, total, a nested
 * OrderCommodityItemAdapter for its products, and a row of action buttons chosen from the order
 * state and group-buy flags. convert picks numeric action codes. addActionButton turns each code
 * into an inflated button whose tap calls OrderListener.onActionClick with the order id, the first
 * product's goods id, the group-buy id, the code and the card position. A tap on the card or on
 * any product calls onOrderClick, except for unpaid orders holding an off-shelf product, which
 * only show a toast. The listener is read at tap time, so it can be set after binding.
 */
package com.valrovex.topten.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 功能：我的订单item
 */
public class MyOrderItemAdapter extends CommonAdapter<OrderPageUserBean.ListBean> {
    /**
     * Receives card and action taps; while it is null, taps do nothing except show the
     * expired-order toast.
     */
    private OrderListener listener;
    /**
     * Replaced on every bind; it refers to the nested adapter of the card bound last.
     */
    private OrderCommodityItemAdapter commodityAdapter;
    /**
     * Set by setState. convert works from the order's own state through a local variable of the
     * same name, not from this field.
     */
    private int state = 0;

    public MyOrderItemAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder,final OrderPageUserBean.ListBean item, final int position) {
        final int id = item.getId();
        // Stays 0 when the order has no products; otherwise it is the first product's goods id,
        // and it is passed to every action button.
        int goods_id = 0;
        int assemble_id=item.getAssemble_id();
        boolean isNoGo = false;//所有商品中是否有下架的商品
        if (item.getOrderProduct() != null && item.getOrderProduct().size() > 0) {
            goods_id = item.getOrderProduct().get(0).getGoods_id();
            // The scan stops at the first product whose getGoodsPutaway() is 0. A null or empty
            // product list leaves isNoGo false.
            for (OrderPageUserBean.ListBean.OrderProductBean orderProductBean: item.getOrderProduct()) {
                if(orderProductBean.getGoodsPutaway()==0){
                    isNoGo = true;
                    break;
                }
            }
        }

        LinearLayout bottomBtnLayout = holder.getView(R.id.ll_bottom_btn);
        // Hidden and emptied first because cards are recycled. addActionButton makes the layout
        // visible again, so states that add no buttons (for example 0 or 6) leave it hidden.
        bottomBtnLayout.setVisibility(View.GONE);
        bottomBtnLayout.removeAllViews();

        // 初始化商店名
        holder.setText(R.id.tv_name, !StringUtils.isEmpty(item.getShop_name()) ? item.getShop_name() : "");
        int orderType = item.getState();
        // An unpaid order (state 1) with an off-shelf product shows 已过期 instead of the status text
        // from AppStateUtils.
        if(orderType == 1&&isNoGo){
            holder.setText(R.id.tv_type, "已过期");
        }else{
            holder.setText(R.id.tv_type, AppStateUtils.getOrderStatusText(orderType));
        }



        MyRecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // A new nested adapter is built on each bind from this order's product list, and it is
        // given the order state.
        commodityAdapter = new OrderCommodityItemAdapter(mContext, R.layout.adapter_order_commodity_item, item.getOrderProduct());
        commodityAdapter.setOrderType(orderType);
        recyclerView.setAdapter(commodityAdapter);

        /** 订单编号 */
        holder.setText(R.id.tv_number, "订单编号：" + item.getOrder_number());

        /**合计*/
        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(item.getTotal_price()));
        // Reset on every bind so that a recycled card which showed 需支付： goes back to 合计：, unless
        // state 1 sets it again below.
        holder.setText(R.id.tv_price_title, "合计：");

        // These are final copies for the anonymous click handlers below. The local state is the
        // order's state and hides the field of the same name.
        final boolean allOffShelfCopy = isNoGo;
        final int state = orderType;
        // A group-buy that is still forming (is_assemble 1, assemble_type 1) gets the status 待成团,
        // overriding the text set above, and only the invite button (code 0). Every other order,
        // group-buy or not, goes through the same state switch.
        if(item.getIs_assemble()==1){
            //拼团
            if(item.getAssemble_type()==1){
                //正在拼团
                holder.setText(R.id.tv_type, "待成团");
                addActionButton(bottomBtnLayout, 0, id,goods_id, assemble_id, position);

            }else{
                // State maps to buttons as follows. State 1 gives delete (12) if any product is
                // off-shelf, else cancel (3) and pay (4) with the title 需支付：. State 2 gives
                // cancel, state 3 gives logistics (5) then confirm receipt (6), state 4 gives
                // reorder (7) and state 5 gives delete. Any other state adds no buttons.
                switch (state) {
                    case 1:

                        if(allOffShelfCopy){
                            addActionButton(bottomBtnLayout, 12, id, goods_id,assemble_id, position);
                        }else{
                            addActionButton(bottomBtnLayout, 3, id, goods_id,assemble_id, position);
                            addActionButton(bottomBtnLayout, 4, id, goods_id,assemble_id, position);
                            holder.setText(R.id.tv_price_title, "需支付：");
                        }
                        break;
                    case 2:

                        addActionButton(bottomBtnLayout, 3, id,goods_id, assemble_id, position);

                        break;
                    case 3:
                        addActionButton(bottomBtnLayout, 5, id,goods_id, assemble_id, position);
                        addActionButton(bottomBtnLayout, 6, id, goods_id,assemble_id, position);

                        break;
                    case 4:

                        addActionButton(bottomBtnLayout, 7, id, goods_id,assemble_id, position);


                        break;
                    case 5:
                        addActionButton(bottomBtnLayout, 12, id,goods_id, assemble_id, position);
                        break;
                }
            }
        }else{
            // This is the same mapping as the group-buy branch. For example, state 3 adds the
            // logistics button and then the confirm-receipt button, in that order, to the layout.
            switch (state) {
                case 1:


                    if(allOffShelfCopy){
                        addActionButton(bottomBtnLayout, 12, id, goods_id,assemble_id, position);
                    }else{
                        addActionButton(bottomBtnLayout, 3, id, goods_id,assemble_id, position);
                        addActionButton(bottomBtnLayout, 4, id, goods_id,assemble_id, position);
                        holder.setText(R.id.tv_price_title, "需支付：");
                    }
                    break;
                case 2:

                    addActionButton(bottomBtnLayout, 3, id,goods_id, assemble_id, position);

                    break;
                case 3:

                    addActionButton(bottomBtnLayout, 5, id,goods_id, assemble_id, position);
                    addActionButton(bottomBtnLayout, 6, id, goods_id,assemble_id, position);

                    break;
                case 4:

                    addActionButton(bottomBtnLayout, 7, id, goods_id,assemble_id, position);


                    break;
                case 5:

                    addActionButton(bottomBtnLayout, 12, id,goods_id, assemble_id, position);
                    break;
            }
        }

        // A tap on the card of an expired unpaid order shows a toast instead of opening it;
        // otherwise the card's position and order id go to the listener.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(state==1&&allOffShelfCopy){
                    ToastUtils.showShort("该订单已过期");
                }else{
                    if (listener != null) {
                        listener.onOrderClick(position, id);
                    }
                }
            }
        });
        // Product taps behave like card taps and report the card's position, not the product's
        // itemPosition.
        commodityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                if(state==1&&allOffShelfCopy){
                    ToastUtils.showShort("该订单已过期");
                }else{
                    if (listener != null) {
                        listener.onOrderClick(position, id);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                return false;
            }
        });
    }

    /**
     * 添加按钮
     */
    private void addActionButton(LinearLayout bottomBtnLayout, int actionType, final int id, final int goods_id,final int assemble_id, int position) {
        // The button row becomes visible as soon as any button is added.
        bottomBtnLayout.setVisibility(View.VISIBLE);
        final int type = actionType;
        final int pos = position;
        View bottomView = null;
        // Codes run from 0 to 12, and each picks one of two button layouts and a label string. Any
        // other code leaves bottomView null, and the listener call below then throws a
        // NullPointerException.
        switch (actionType) {
            case 0:
                // 邀请
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.to_invite));
                break;

            case 1:
                // 查看
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.view_comments));
                break;

            case 2:
                //申请退款
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.apply_for_refund));
                break;

            case 3:
                // 取消
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.cancellation_of_order));
                break;

            case 4:
                //支付
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.to_payment));
                break;

            case 5:
                //查看物流
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.view_logistics));
                break;

            case 6:
                // 确认收货
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.confirm_receipt));
                break;

            case 7:
                //重新下单
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.re_order));
                break;

            case 8:
                //查看退款
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.refund_details));
                break;

            case 9:
                //待评价
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.to_evaluate));
                break;

            case 10:
                // 取消退款
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.cancellation_of_refund));
                break;

            case 11:
                // 再次退款
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.refund_again));
                break;

            case 12:
                // 删除
                bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
                ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.delete_order));
                break;
        }
        // type and pos are final copies, so the handler reports the code and card position from
        // this bind.
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(id, goods_id, assemble_id, type, pos);
                }
            }
        });
        bottomBtnLayout.addView(bottomView);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    /**
     * onActionClick receives the action code chosen in convert, so handlers must switch on the
     * same codes, 0 to 12, that addActionButton understands.
     */
    public interface OrderListener {
        void onOrderClick(int position, int orderId);

        void onActionClick(int orderId, int goodsId, int assembleId,int action, int pos);
    }
}
