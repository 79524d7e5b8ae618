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
    private List<FreightGetfreightBean.FreightBean> freightList = new ArrayList<>();

    private FreightSelectListener listener;

    public FreightCouponPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void g() {
        super.g();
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
                if (null != listener) {
                    listener.onFreightSelected(freightAdapter.getDatas().get(position).getPrice(), freightAdapter.getDatas().get(position).getId(), freightAdapter.getDatas().get(position).getLogistics_name(), !freightAdapter.getDatas().get(position).isSelection());
                    freightAdapter.getDatas().get(position).setSelection(!freightAdapter.getDatas().get(position).isSelection());
                    freightAdapter.notifyDataSetChanged();
                    j();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setData(List<FreightGetfreightBean.FreightBean> data, String orderCode) {
        titleText.setText(orderCode);
        if (null != data && data.size() > 0) {
            freightAdapter.setDatas(data);
        } else {
            freightAdapter.setDatas(new ArrayList<>());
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
        void onFreightSelected(double price, int logistics_id, String name_one, boolean dSelection);
    }
}
