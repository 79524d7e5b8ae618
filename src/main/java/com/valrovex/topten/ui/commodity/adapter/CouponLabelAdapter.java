/*
 * Shows a list of coupon label strings in which exactly one row is highlighted at a time. A click
 * records the row as selected, tells the listener set through setSelectedListener, and rebinds
 * every row so that only the new choice stays highlighted.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;
import android.view.View;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;

import java.util.List;

/**
 * 获取优惠券标签
 */

public class CouponLabelAdapter extends CommonAdapter<String> {


    /**
     * Starts at 0, so the first label is highlighted before any click. Only convert reads this
     * value, and only the click handler changes it.
     */
    private int selectedPosition = 0;// 默认选中第一个
    private OnLabelSelectedListener selectedListener;

    public CouponLabelAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The highlight is set to true or false on every bind, because reused row views would
     * otherwise keep their old selected state.
     */
    @Override
    protected void convert(ViewHolder holder, String data, final int position) {
        //选中高亮显示
        if (selectedPosition == position) {
            holder.getConvertView().setSelected(true);
        } else {
            holder.getConvertView().setSelected(false);
        }

        holder.setText(R.id.tvLabel, data);

        //点击事件
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is marked at once; the rebind from notifyDataSetChanged then
                // confirms it and clears the previously selected row.
                v.setSelected(true);
                // The position was captured when the row was bound, and the full rebind below
                // captures fresh positions for the next click.
                selectedPosition = position;
                if (selectedListener != null) {
                    selectedListener.onLabelSelected(position);
                }
                // This runs after the listener, so the listener sees the new choice before the
                // rows are redrawn.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 优惠券标签选择
     */
    public interface OnLabelSelectedListener{
        /**
         * Receives the adapter position of the clicked label.
         */
        void onLabelSelected(int position);
    }

    /**
     * 选中监听
     */
    public void setSelectedListener(OnLabelSelectedListener listener) {
        // A null listener is allowed; clicks then only move the highlight.
        this.selectedListener = listener;
    }
}
