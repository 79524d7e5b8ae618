/*
 * Lists orders for the user to pick one, with at most one selected through taps. A parallel list,
 * selectedFlags, holds 0 or 1 per position. bindHolder draws each check image from it and, on a
 * tap, flips the tapped flag and clears all others before redrawing. getSelectedItem scans the
 * flags and returns the chosen order, or null when none is set. setData and replaceData reset
 * every flag to 0, which drops any selection.
 */
package com.valrovex.topten.ui.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.me.holder.ChooseProductRecycleViewHolder;
import com.valrovex.topten.utils.ClipboardUtils;

import java.util.ArrayList;

public class ChooseProductRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemSelectListener listener;
    private ArrayList<OrderPageUserBean.ListBean> list = new ArrayList<>();
    /**
     * Index i matches list index i. A value of 1 marks the selected row and 0 marks the rest.
     */
    private ArrayList<Integer> selectedFlags = new ArrayList<>();

    public ChooseProductRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored, so an earlier listener stays in place.
     */
    public void setListener(OnItemSelectListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }


    /**
     * Keeps the caller's list itself, not a copy, and resets every flag to 0.
     */
    public void setData(ArrayList<OrderPageUserBean.ListBean> list) {
        this.list = list;
        selectedFlags.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedFlags.add(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the current entries and flags, then adds the given entries with a 0 flag each. A null
     * argument leaves the adapter empty.
     */
    public void replaceData(ArrayList<OrderPageUserBean.ListBean> list) {
        this.list.clear();
        this.selectedFlags.clear();
        if (list != null) {
            this.list.addAll(list);
            for (int i = 0; i < this.list.size(); i++) {
                selectedFlags.add(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument changes nothing and triggers no redraw.
     */
    public void appendData(ArrayList<OrderPageUserBean.ListBean> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        for (int i = 0; i < this.list.size(); i++) {
            selectedFlags.add(0);
        }
        notifyDataSetChanged();
    }

    /**
     * If several flags were 1, the last would win. Taps keep at most one set, so this returns the
     * tapped order or null.
     */
    public OrderPageUserBean.ListBean getSelectedItem() {
        OrderPageUserBean.ListBean selectListBean = null;
        for (int i = 0; i < selectedFlags.size(); i++) {
            if (selectedFlags.get(i) == 1) {
                selectListBean = list.get(i);
            }
        }
        return selectListBean;
    }

    public void clear() {
        list.clear();
        selectedFlags.clear();
        notifyDataSetChanged();
    }


    public ChooseProductRecycleViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ChooseProductRecycleViewHolder(LayoutInflater.from(context).inflate(R.layout.choose_product_item, parent, false));
    }


    public void bindHolder(@NonNull ChooseProductRecycleViewHolder holder, final int position) {
        // An empty list binds nothing.
        if (list != null && list.size() > 0) {
            final OrderPageUserBean.ListBean orderListBean = list.get(position);
            holder.getShopName().setText(orderListBean.getShop_name());
            holder.getTime().setText(orderListBean.getCreate_time());
            // Only the first product of each order supplies the title and image, so every order
            // needs at least one product, since index 0 is read without a size check.
            holder.getProductContent().setText(orderListBean.getOrderProduct().get(0).getTitle());
            holder.getOrderNumber().setText("订单号:" + orderListBean.getOrder_number());
            holder.getPrice().setText("¥" + orderListBean.getTotal_price());
            ClipboardUtils.loadImage(context, orderListBean.getOrderProduct().get(0).getImage(), R.mipmap.zwp02, false, 0, holder.getProductImage());
            // Flag 0 shows com_gx_n and flag 1 shows com_gx_s.
            if (selectedFlags.get(position) == 0) {
                holder.getSelectImage().setImageResource(R.mipmap.com_gx_n);
            } else {
                holder.getSelectImage().setImageResource(R.mipmap.com_gx_s);
            }

            holder.getSelectImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told before the flags change. Example with flags 0,1,0:
                    // tapping row 2 gives 0,0,1, and tapping row 2 again gives 0,0,0.
                    listener.onSelected(position);
                    for (int i = 0; i < list.size(); i++) {
                        //点击了其中一个，其它的就应该设置为未选
                        if (i == position) {
                            //同时更新当前选中状态
                            selectedFlags.set(position, selectedFlags.get(position) == 0 ? 1 : 0);
                        } else {//其它所有的都不选中
                            selectedFlags.set(i, 0);
                        }
                    }
                    // Every row is redrawn because the previously selected row changes too.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChooseProductRecycleViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows.
        return list == null || list.size() == 0 ? 0 : list.size();
    }


    public interface OnItemSelectListener {
        void onSelected(int position);
    }
}
