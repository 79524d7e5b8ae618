/*
 * Shows a bottom sheet listing coupons through OrderCouponAdapter, with an empty-state message
 * when there are none. The adapter's selection callback is passed on unchanged to the
 * OnSelectedCouponListener set by setSelectedCouponListener, and the complete button only closes
 * the sheet. Callers fill the sheet with setData, which resets selections and switches between the
 * list and the empty message. They can also use updateData, which swaps the coupons but keeps the
 * adapter's selections and the current visibility. Both methods use views created in initViews, so
 * they must be called after onCreate.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.ui.shoppingcart.adapter.OrderCouponAdapter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：结算红包弹窗
 */

public class SettlementCouponPopup extends BottomPopupView implements View.OnClickListener{

    private final String tag = "SelttlementCouponPopup";
    private RecyclerView recyclerView;
    private OrderCouponAdapter couponAdapter;
    /**
     * The list the adapter is constructed with; later content goes through the adapter's
     * replaceAll, not through this field.
     */
    private List<Coupon> couponList = new ArrayList<>();
    private TextView noCouponText, completeText, titleText;
    private OnCouponConfirmListener listener;
    private OnSelectedCouponListener selectedListener;

    public SettlementCouponPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        initListeners();
    }

    private void initViews(){
        titleText = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        noCouponText = (TextView)findViewById(R.id.tvNoCoupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        completeText = (TextView) findViewById(R.id.tvComplete);
        AppStateUtils.disableItemAnimations(recyclerView);
        couponAdapter = new OrderCouponAdapter(getContext(), R.layout.coupon_layout, couponList);
        couponAdapter.setOnCouponSelectListener(new OrderCouponAdapter.OnOrderCouponSelectListener() {
            // Forwards couponType, the selected labels and the selected coupons exactly as the
            // adapter reports them; with no listener set, the change is dropped.
            @Override
            public void onCouponSelected(int couponType, List<String> couponTypes, List<Coupon> coupons) {
                if(selectedListener != null){
                    selectedListener.onCouponSelected(couponType, couponTypes, coupons);
                }
            }
        });
        recyclerView.setAdapter(couponAdapter);
    }

    private void initListeners() {
        completeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * couponType reaches the adapter first, then the selected coupons and labels are cleared, so
     * each setData call starts with nothing picked.
     */
    public void setData(int couponType, List<Coupon> couponList, String couponText){
        titleText.setText(couponText);
        couponAdapter.setCouponType(couponType);
        couponAdapter.clearSelectedCoupons();
        couponAdapter.clearSelectedLabels();
        // A null list counts as empty: the adapter gets an empty list, the empty-state text shows
        // and the list hides.
        if(couponList != null && couponList.size() > 0){
            couponAdapter.getData().clear();
            couponAdapter.replaceAll(couponList);
            noCouponText.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }else{
            couponAdapter.replaceAll(new ArrayList<Coupon>());
            noCouponText.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        }
    }

    /**
     * Unlike setData, this keeps the selected coupons and labels and never changes visibility. If
     * the last setData showed the empty message, new coupons stay hidden until setData runs again.
     */
    public void updateData(int couponType, List<Coupon> couponList, String couponText){
        titleText.setText(couponText);
        couponAdapter.setCouponType(couponType);
        if(couponList != null && couponList.size() > 0){
            couponAdapter.getData().clear();
            couponAdapter.replaceAll(couponList);
        }else{
            couponAdapter.replaceAll(new ArrayList<Coupon>());
        }
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    public void setSelectedCouponListener(OnSelectedCouponListener listener){
        this.selectedListener = listener;
    }

    public void setListener(OnCouponConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.settlement_coupon_popup;
    }

    public interface OnSelectedCouponListener{
        void onCouponSelected(int couponType, List<String> selectedLabels, List<Coupon> selectedCoupons);
    }

    public interface OnCouponConfirmListener{
        void onConfirm(double money, String couponLabel, int code);
    }
}
