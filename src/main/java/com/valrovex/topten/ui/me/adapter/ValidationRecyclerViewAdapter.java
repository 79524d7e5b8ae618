/*
 * Shows a list of order items as rows inflated from validation_item. For each row it sets a status
 * text and labels or hides three buttons according to the order's state code. Taps on those
 * buttons are forwarded, with the row's order, to one OrderActionListener. The framework callbacks
 * pass straight through: onCreateViewHolder calls createHolder, and onBindViewHolder casts the
 * holder and calls bindItem. The list is the caller's own ArrayList reference, and setOrders swaps
 * it and redraws. The click handlers call the listener without a null check, so setListener needs
 * a non-null listener before any button is tapped.
 */
package com.valrovex.topten.ui.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.bean.PagedList;
import com.valrovex.topten.ui.me.holder.ValidationRecycleViewHolder;

import java.util.ArrayList;

public class ValidationRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the caller's list reference as given; both the constructor and setOrders store the
     * argument itself.
     */
    private ArrayList<PagedList.OrderItem> orders;
    /**
     * Stays null until setListener receives a non-null value.
     */
    private OrderActionListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders built by createHolder.
        bindItem((ValidationRecycleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createHolder(parent, viewType);
    }

    public void setListener(OrderActionListener listener) {
        // A null argument is ignored, so a listener that is already set cannot be cleared through
        // this method.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void setOrders(ArrayList<PagedList.OrderItem> orders) {
        this.orders = orders;
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public ValidationRecyclerViewAdapter(Context context,ArrayList<PagedList.OrderItem> orders) {
        this.context = context;
        this.orders = orders;
    }

    public ValidationRecycleViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params come from the XML.
        return new ValidationRecycleViewHolder(LayoutInflater.from(context).inflate(R.layout.validation_item, parent, false));

    }

    public void bindItem(@NonNull ValidationRecycleViewHolder holder, int position) {

        // Keeps get(position) from running against a null or empty list; getItemCount already
        // returns 0 in those cases.
        if(orders != null && orders.size() > 0) {
            // Final so the click listeners below capture this row's order and not the position.
            final PagedList.OrderItem order = orders.get(position);
            //复用的条目先恢复按钮显示
            holder.getCheckCourierButton().setVisibility(View.VISIBLE);
            holder.getTwoButton().setVisibility(View.VISIBLE);
            holder.getName().setText(order.getManufacturer_name());
            holder.getCreateTime().setText("时间:"+order.getCreate_time());
            holder.getPayPrice().setText("支付金额 ¥" + order.getTotal_price());
            // State codes map as follows: 0 unpaid, 1 no courier number, 2 in transit, 3 received,
            // 6 validation complete. Any other value, for example 4 or 5, gets the same display as
            // 1.
            if(order.getOrder_state() == 0) {
                holder.getCheckCourierButton().setVisibility(View.GONE);
                holder.getOrderStatus().setText("未付款");
                holder.getTwoButton().setText("付款");
                holder.getThreeButton().setText("查看详情");

            } else if(order.getOrder_state() == 1) {
                //未发货
                holder.getOrderStatus().setText("未填写快递单号");
                holder.getCheckCourierButton().setVisibility(View.GONE);
                holder.getTwoButton().setText("快递单号");
                holder.getThreeButton().setText("查看详情");

            } else if(order.getOrder_state() == 2) {
                //已发货
                holder.getOrderStatus().setText("运输中");
                holder.getCheckCourierButton().setVisibility(View.GONE);
                holder.getTwoButton().setText("查看物流");
                holder.getThreeButton().setText("查看详情");
            } else if(order.getOrder_state() == 3) {
                //已接收
                holder.getOrderStatus().setText(order.getRec_type() == 0 ? "商家已收货" : "平台已收货");
                holder.getCheckCourierButton().setVisibility(View.GONE);
                holder.getTwoButton().setVisibility(View.GONE);
                holder.getThreeButton().setText("查看详情");
            } else if(order.getOrder_state() == 6) {

                // Only state 6 leaves CheckCourierButton visible, so only these rows can fire
                // onPrimaryAction. The labels also shift: TwoButton shows details and ThreeButton
                // confirms receipt.
                holder.getOrderStatus().setText("验证完成");
                holder.getCheckCourierButton().setText("查看物流");
                holder.getTwoButton().setText("查看详情");
                holder.getThreeButton().setText("确认收货");
                //验证完成
            }else {
                //   未填写快递源
                holder.getOrderStatus().setText("未填写快递单号");
                holder.getCheckCourierButton().setVisibility(View.GONE);
                holder.getTwoButton().setText("快递单号");
                holder.getThreeButton().setText("查看详情");
            }

            // Handlers are set on every bind, even for hidden buttons, which replaces those left
            // from a recycled row. CheckCourierButton fires primary, ThreeButton fires secondary
            // and TwoButton fires tertiary.
            holder.getCheckCourierButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPrimaryAction(order);
                }
            });

            holder.getThreeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSecondaryAction(order);
                }
            });

            holder.getTwoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTertiaryAction(order);
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        if(orders == null || orders.size() == 0) {
            return 0;
        }

        return orders.size();
    }

    /**
     * The meaning of each callback depends on the order state shown in bindItem. For example,
     * onTertiaryAction comes from the pay button for state 0 but from the details button for state
     * 6.
     */
    public interface OrderActionListener {
        public void onPrimaryAction(PagedList.OrderItem order);

        public void onSecondaryAction(PagedList.OrderItem order);

        public void onTertiaryAction(PagedList.OrderItem order);
    }
}
