/*
 * A bottom popup that lists the coupons available for a commodity and lets the user claim one.
 * onCreate builds the RecyclerView and its DiscountCouponAdapter, and registers this popup as the
 * adapter's operation listener. A row's operation click travels from onOperationClick to
 * OnCouponReceiveListener.onReceive with the row position. The owner later calls onCouponReceived
 * to confirm the claim and redraw the rows. showCoupons and onCouponReceived use views created in
 * onCreate, so they must run after the popup has been created.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.ui.commodity.adapter.DiscountCouponAdapter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityCouponPopup extends BottomPopupView implements View.OnClickListener, DiscountCouponAdapter.OnOperationClickListener {

    private RecyclerView recyclerView;
    private TextView noCouponView;
    /**
     * The initial backing list handed to the adapter; the rows that are shown later come from
     * replaceAll in showCoupons.
     */
    private List<DiscountAvailableBean> coupons = new ArrayList<>();
    private DiscountCouponAdapter adapter;
    private OnCouponReceiveListener listener;

    public CommodityCouponPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        noCouponView = (TextView) findViewById(R.id.tvNoCoupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.disableItemAnimations(recyclerView);
        adapter = new DiscountCouponAdapter(getContext(), R.layout.coupon_layout, coupons);
        adapter.setOperationListener(this);
        recyclerView.setAdapter(adapter);
    }
    
    private void bindListeners() {
        findViewById(R.id.tv_complete).setOnClickListener(this);
    }
    
    public void showCoupons(List<DiscountAvailableBean> list){
        // A null or empty list only swaps the visible view; the adapter keeps its previous rows,
        // hidden behind the no-coupon text.
        if(list == null || list.size()<=0){
            noCouponView.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        }
        else{
            noCouponView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
            adapter.replaceAll(list);
        }
    }
    
    /**
     * Shows a short success toast, then redraws every row with notifyDataSetChanged so that
     * changes made to the adapter's items become visible.
     */
    public void onCouponReceived(int position){
        ToastUtils.showShort("领取成功");
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_complete:
                // The complete button only closes the popup; it sends nothing to the listener.
                dismiss();
                break;
                
                default:
                    break;
        }
    }

    public void setListener(OnCouponReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOperationClick(int position) {
        if(listener!=null){
            listener.onReceive(position);
        }
    }

    public interface OnCouponReceiveListener{
        void onReceive(int position);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.commodity_coupon_popup;
    }
}
