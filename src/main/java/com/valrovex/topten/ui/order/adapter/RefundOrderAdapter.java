/*
 * Binds each row of a refund list: shop name, order status text, order number, price, a nested
 * one-row product list, a label combining refund type and refund progress, and a bar of action
 * buttons. convert first empties and hides the button bar. addActionButton then appends buttons in
 * call order, and each call makes the bar visible again; which buttons appear depends on the row's
 * status and issue_status. Every tap, whether on the row, on the nested product or on a button,
 * goes to the one ItemClickListener set through setListener, and is dropped while none is set.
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
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.Arrays;
import java.util.List;

public class RefundOrderAdapter extends CommonAdapter<OrderPageUserBean.ListBean> {

    /**
     * Reassigned on every convert call, so it holds the product adapter of whichever row was bound
     * most recently.
     */
    private RefundOrderCommodityAdapter commAdapter;

    private int state = 0;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * May stay null; every click handler checks it at tap time, so setListener can be called after
     * rows are bound.
     */
    private ItemClickListener listener;

    public RefundOrderAdapter(Context context, int layoutId, List<OrderPageUserBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final OrderPageUserBean.ListBean item, final int position) {
        // Copied into final locals because the anonymous click listeners below capture them.
        final int id = item.getOrder().getId();
        final int assemble_id = item.getAssemble_id();
        // goodsId starts at 0 and keeps that value when getOrder() returns null.
        int tempGoodsId = 0;

        if (item.getOrder() != null) {
            tempGoodsId = item.getOrder().getGoods_id();
        }

        final int goodsId = tempGoodsId;

        // Row holders are recycled, so the bar is hidden and emptied before this row's buttons are
        // added; otherwise buttons from an earlier row would stay.
        LinearLayout ll_bottom_btn = holder.getView(R.id.ll_bottom_btn);
        ll_bottom_btn.setVisibility(View.GONE);
        ll_bottom_btn.removeAllViews();

        // Shows an empty string instead of a missing shop name.
        holder.setText(R.id.tv_name, !StringUtils.isEmpty(item.getOrder().getShop_name()) ? item.getOrder().getShop_name() : "");

        // getState() drives the status text and the nested adapter, while getStatus() below drives
        // the refund progress label and most buttons.
        int orderStatus = item.getState();

        holder.setText(R.id.tv_type, AppStateUtils.getOrderStatusText(orderStatus));
        MyRecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new grid layout manager with span count 1 is set on each bind, so products are stacked
        // in a single column.
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // The nested list holds exactly one element, the row's order object. The whole row is also
        // passed so the product adapter can read the refund status and price from it.
        commAdapter = new RefundOrderCommodityAdapter(mContext, R.layout.adapter_order_commodity_item, item,
                Arrays.asList(item.getOrder()));
        // Set before setAdapter so the product adapter's first bind already sees the row state; it
        // shows its comment or refund tag only when this value is 4.
        commAdapter.setState(orderStatus);
        recyclerView.setAdapter(commAdapter);

        // The label means "order number:" and is followed by the order's number.
        holder.setText(R.id.tv_number, "订单编号：" + item.getOrder().getOrder_number());

        holder.setText(R.id.tv_price, AppStateUtils.formatPrice(item.getPrice()));

        // Code 1 (the view_the_details title) is added for every row and always comes first, so
        // the bar ends up visible on every row.
        addActionButton(ll_bottom_btn, 1, id, goodsId, assemble_id, position);

        TextView refundStateView = holder.getView(R.id.tvRefundState);

        String str1 = "";

        String str2 = "";
        // Refund type 1 means return and refund, 2 means refund only, and 3 means exchange. Any
        // other value leaves str1 empty.
        switch (item.getRefund_types()) {
            case 1:
                str1 = "退货退款";
                break;
            case 2:
                str1 = "仅退款";
                break;
            case 3:
                str1 = "换货";
                break;
        }

        // Maps refund progress to a label and appends buttons after code 1. For example, status 1
        // yields buttons 1, 2 and 7 and the label "awaiting review"; status 3 ("refund succeeded")
        // and status 6 ("awaiting seller to confirm receipt") add no extra buttons. A status
        // outside 1 to 7 leaves str2 empty.
        switch (item.getStatus()) {
            case 1:
                str2 = "等待审核";
                addActionButton(ll_bottom_btn, 2, id, goodsId, assemble_id, position);
                // Code 7 (cancel_refund) receives the row's own id from item.getId(), not the
                // order id, so onActionClick's id means a different record for this code.
                addActionButton(ll_bottom_btn, 7, item.getId(), goodsId, assemble_id, position);
                break;
            case 2:
                str2 = "待退款";
                addActionButton(ll_bottom_btn, 2, id, goodsId, assemble_id, position);
                break;
            case 3:
                str2 = "退款成功";
                break;
            case 4:
                // When issue_status is 1, code 3 (platform_intervene) is placed before code 6
                // (again_apply). With status 4 the buttons are therefore 1, 3, 6, or 1, 6 when
                // issue_status is not 1.
                if (item.getIssue_status() == 1) {
                    addActionButton(ll_bottom_btn, 3, id, goodsId, assemble_id, position);
                }
                str2 = "退款失败";
                addActionButton(ll_bottom_btn, 6, id, goodsId, assemble_id, position);
                break;
            case 5:
                // Status 5 awaits the buyer's shipment and adds code 5 (fill_express).
                addActionButton(ll_bottom_btn, 5, id, goodsId, assemble_id, position);
                str2 = "待买家发货";
                break;
            case 6:
                str2 = "待卖家确认收货";
                break;
            case 7:
                str2 = "取消退款";
                // A cancelled refund, like a failed one, gets code 6 (again_apply).
                addActionButton(ll_bottom_btn, 6, id, goodsId, assemble_id, position);
                break;
        }

        // Checked after the status switch, so code 4 (dispute) is appended last whenever
        // issue_status is 2, whatever the status is.
        if (item.getIssue_status() == 2) {
            addActionButton(ll_bottom_btn, 4, id, goodsId, assemble_id, position);

        }
        // The two parts are joined by two spaces. For example, refund type 2 with status 3 shows
        // "仅退款  退款成功"; an unknown type leaves leading spaces before the progress text.
        refundStateView.setText(str1 + "  " + str2);
        // The label means "total:" and sits beside the formatted price.
        holder.setText(R.id.tv_price_title, "合计：");
        // Reports the adapter position captured at bind time together with the order id.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOrderClick(position, id);
                }
            }
        });
        // A tap on the nested product is forwarded as a tap on the whole row, with the outer
        // position and the order id rather than the inner item position.
        commAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                if (listener != null) {
                    listener.onOrderClick(position, id);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Inflates one button for the action code, titles it from a string resource, and appends it to
     * the bar, so the order of calls sets the on-screen order. Codes 1, 2, 6 and 7 share one
     * layout; codes 3, 4 and 5 each use their own.
     */
    private void addActionButton(LinearLayout layout, final int type, final int id, final int goodsId, final int assemble_id, final int position) {
        layout.setVisibility(View.VISIBLE);
        View view = null;
        switch (type) {
            case 6:
                view = LayoutInflater.from(mContext).inflate(R.layout.order_item_look_express, null, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.again_apply));
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.order_item_look_express, null, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.view_the_details));
                break;
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.order_item_dispute, null, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.dispute));
                break;
            case 7:
                view = LayoutInflater.from(mContext).inflate(R.layout.order_item_look_express, null, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.cancel_refund));
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.order_item_look_express, null, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.view_logistics));
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.order_item_apply_for_refund_bttom, null, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.platform_intervene));
                break;
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.order_item_fill_express, null, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.fill_express));
                break;
        }
        // The click handler passes back the values captured for this button, including the action
        // code, so one listener can tell the buttons apart.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(id, goodsId, assemble_id, type, position);
                }
            }
        });
        layout.addView(view);
    }

    /**
     * Replaces any earlier listener. Rows bound before the call use the new one, because the
     * handlers read the field at tap time.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row taps and action buttons. In onActionClick, type is the action code given
     * to addActionButton.
     */
    public interface ItemClickListener {
        /**
         * orderId is the order's id, taken from item.getOrder().getId().
         */
        void onOrderClick(int position, int orderId);

        /**
         * id is the order id for every code except 7, where it is the row's own id. goodsId is 0
         * when the row has no order.
         */
        void onActionClick(int id, int goodsId, int assembleId, int type, int position);
    }
}
