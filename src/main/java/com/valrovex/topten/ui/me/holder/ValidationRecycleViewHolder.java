/*
 * Caches the views of one validation order row in a RecyclerView: three buttons and text views for
 * name, order status, creation time and paid price. The constructor finds them once from the row
 * view, and the getters return those references for binding code to fill and to attach click
 * handlers to.
 */
package com.valrovex.topten.ui.me.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrovex.topten.R;

public class ValidationRecycleViewHolder extends RecyclerView.ViewHolder {
    private Button checkCourierButton, twoButton, threeButton;
    private TextView name, orderStatus, createTime, payPrice;

    /**
     * Each id must name a view of the cast type in the row layout, or the field is left null or
     * the cast throws.
     */
    public ValidationRecycleViewHolder(View itemView) {
        super(itemView);
        checkCourierButton = (Button) itemView.findViewById(R.id.check_courier_number);
        threeButton = (Button) itemView.findViewById(R.id.three_btn);
        twoButton = (Button) itemView.findViewById(R.id.two_btn);
        name = (TextView) itemView.findViewById(R.id.name_tv);
        orderStatus = (TextView) itemView.findViewById(R.id.order_status_tv);
        createTime = (TextView) itemView.findViewById(R.id.create_time_tv);
        payPrice = (TextView) itemView.findViewById(R.id.pay_price_tv);
    }

    public Button getCheckCourierButton() {
        return checkCourierButton;
    }

    public Button getTwoButton() {
        return twoButton;
    }

    public Button getThreeButton() {
        return threeButton;
    }

    public TextView getName() {
        return name;
    }

    public TextView getOrderStatus() {
        return orderStatus;
    }

    public TextView getPayPrice() {
        return payPrice;
    }

    public TextView getCreateTime() {
        return createTime;
    }
}
