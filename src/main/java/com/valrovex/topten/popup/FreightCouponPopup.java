/*
 * Bottom popup listing freight options for an order. Tapping an option sends its price, id,
 * logistics name and toggled selection flag to a FreightSelectListener, then flips that flag,
 * refreshes the list and closes the popup. The host calls setData after the popup is created,
 * because the title view and adapter are built in onCreate.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.popup.adapter.FreightCoponAdapter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class FreightCouponPopup extends BottomPopupView implements View.OnClickListener {

    private TextView titleText;
    private RecyclerView recyclerView;

    private FreightCoponAdapter freightAdapter;
    /**
     * Empty list handed to the adapter at creation; setData swaps the contents through replaceAll.
     */
    private List<FreightGetfreightBean.FreightBean> freightList = new ArrayList<>();

    private FreightSelectListener listener;

    public FreightCouponPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setupListeners();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.disableItemAnimations(recyclerView);
        freightAdapter = new FreightCoponAdapter(getContext(), R.layout.adapter_freight_coupon, freightList);
        recyclerView.setAdapter(freightAdapter);
    }

    private void setupListeners() {
        freightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Without a listener, a tap changes nothing and the popup stays open.
                if (null != listener) {
                    // The listener gets the flag as it will be after the flip, so tapping an
                    // unselected option reports true.
                    listener.onFreightSelected(freightAdapter.getData().get(position).getPrice(), freightAdapter.getData().get(position).getId(), freightAdapter.getData().get(position).getLogistics_name(), !freightAdapter.getData().get(position).isSelection());
                    freightAdapter.getData().get(position).setSelection(!freightAdapter.getData().get(position).isSelection());
                    // The whole list is redrawn before the popup closes.
                    freightAdapter.notifyDataSetChanged();
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setData(List<FreightGetfreightBean.FreightBean> data, String orderCode) {
        // The title shows orderCode, and null or empty data clears the list.
        titleText.setText(orderCode);
        if (null != data && data.size() > 0) {
            freightAdapter.replaceAll(data);
        } else {
            freightAdapter.replaceAll(new ArrayList<>());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.settlement_coupon_popup;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void setListener(FreightSelectListener listener) {
        this.listener = listener;
    }

    public interface FreightSelectListener {
        /**
         * The flag tells whether the tapped option is now selected.
         */
        void onFreightSelected(double price, int logistics_id, String name_one, boolean dSelection);
    }
}
