/*
 * Holds the views of one product row in a RecyclerView list: a selection image, product image,
 * shop name, price, order number, time, product text and a LinearLayout. The constructor looks
 * each view up once from the row view, and the getters hand back those same references, so binding
 * code can fill a row without searching its layout again.
 */
package com.valrovex.topten.ui.me.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovex.topten.R;

public class ChooseProductRecycleViewHolder extends RecyclerView.ViewHolder {
    private ImageView selectImage;
    private ImageView productImage;
    private TextView shopName;
    private TextView price;
    private TextView orderNumber;
    private TextView time;
    private TextView productContent;
    private LinearLayout line;

    /**
     * Each id must name a view of the cast type in the inflated row layout. findViewById returns
     * null for an id it cannot find, and a view of another type makes the cast throw
     * ClassCastException.
     */
    public ChooseProductRecycleViewHolder(View itemView) {
        super(itemView);
        selectImage = (ImageView) itemView.findViewById(R.id.select_img_btn);
        productImage = (ImageView) itemView.findViewById(R.id.priduct_img);
        shopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        productContent = (TextView) itemView.findViewById(R.id.tv_product_content);
        orderNumber = (TextView) itemView.findViewById(R.id.tv_product_order_number);
        price = (TextView) itemView.findViewById(R.id.tv_product_price);
        line = (LinearLayout) itemView.findViewById(R.id.line_ll);
    }

    public ImageView getSelectImage() {
        return selectImage;
    }

    public ImageView getProductImage() {
        return productImage;
    }

    public TextView getShopName() {
        return shopName;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getOrderNumber() {
        return orderNumber;
    }

    public TextView getProductContent() {
        return productContent;
    }

    public TextView getTime() {
        return time;
    }

    public LinearLayout getLine() {
        return line;
    }
}
