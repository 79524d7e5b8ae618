/*
 * Lists items waiting for evaluation as one card per String in the data list. Each card has an
 * embedded product list and a single evaluate button. A tap on the button reports the card's
 * position through ItemListener.onBottomClick, and a tap on the embedded product reports
 * onItemClick. The String items themselves are not read while binding.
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
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderPageUserBean;

import java.util.Arrays;
import java.util.List;

/**
 * 功能：待评价的商品列表
 */
public class EvaluationCommoditiesListAdapter extends CommonAdapter<String> {
    private ItemListener listener;
    private OrderCommodityItemAdapter commodityAdapter;

    public EvaluationCommoditiesListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        final LinearLayout bottomBtnLayout = holder.getView(R.id.ll_bottom_btn);
        // Rows are recycled, so the previous bind's button is removed before a new one is added;
        // without this, buttons would pile up in reused cards.
        bottomBtnLayout.removeAllViews();

        MyRecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // The embedded list always holds one new, empty OrderProductBean, so every card shows one
        // product row whatever its item is. The field is replaced on each bind and refers to the
        // card bound last.
        commodityAdapter = new OrderCommodityItemAdapter(mContext, R.layout.adapter_order_commodity_item, Arrays.asList(new OrderPageUserBean.ListBean.OrderProductBean()));
        recyclerView.setAdapter(commodityAdapter);

        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.order_item_to_invite_bttom, null, false);
        ((TextView) bottomView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.to_evaluate));
        bottomBtnLayout.addView(bottomView);
        // Captured as a final copy so the click handler reports the position of this card.
        final int bottomPosition = position;
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may be called after rows are
                // bound.
                if (listener != null) {
                    listener.onBottomClick(bottomPosition);
                }
            }
        });

        commodityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null) {
                    // Always reports 0, not the tapped product or card.
                    listener.onItemClick(0);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    public interface ItemListener {
        void onItemClick(int orderId);

        void onBottomClick(int position);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
}
