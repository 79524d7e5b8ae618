/*
 * Shows a bottom sheet of platform coupons through PlatformCouponAdapter, reusing the settlement
 * coupon layout with its title, list, empty message and complete button. The adapter's selection
 * callback is passed on as a label and a coupon to the OnPlatformCouponSelectedListener, and the
 * complete button only closes the sheet. setData and updateData replace the coupons after onCreate
 * has built the views. Neither of them calls any selection-clearing method on the adapter.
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
import com.valrovex.topten.ui.shoppingcart.adapter.PlatformCouponAdapter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：结算平台红包弹窗
 */

public class SettlementPlatformCouponPopup extends BottomPopupView implements View.OnClickListener{

    private final String tag = "SelttlementCouponPopup";
    private RecyclerView recyclerView;
    private PlatformCouponAdapter couponAdapter;
    /**
     * Only the initial list given to the adapter; later content arrives through replaceAll.
     */
    private List<Coupon> couponList = new ArrayList<>();
    private TextView noCouponText, completeText, titleText;
    private OnPlatformCouponConfirmListener listener;
    private OnPlatformCouponSelectedListener selectedListener;

    public SettlementPlatformCouponPopup(@NonNull Context context) {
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noCouponText = (TextView)findViewById(R.id.tvNoCoupon);
        completeText = (TextView) findViewById(R.id.tvComplete);
        AppStateUtils.disableItemAnimations(recyclerView);
        couponAdapter = new PlatformCouponAdapter(getContext(), R.layout.coupon_layout, couponList);
        couponAdapter.setOnCouponSelectListener(new PlatformCouponAdapter.OnPlatformCouponSelectListener() {
            // couponLabel and coupon pass through unchanged; without a selection listener, the
            // change is lost.
            @Override
            public void onCouponSelected(String couponLabel, Coupon coupon) {
                if(selectedListener != null){
                    selectedListener.onCouponSelected(couponLabel, coupon);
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
     * A null or empty list shows the empty-state text and hides the list; otherwise the coupons
     * replace the adapter's data and the list shows.
     */
    public void setData(List<Coupon> couponList, String couponText){
        titleText.setText(couponText);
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
     * Leaves visibility as the last setData set it, so coupons passed here stay hidden while the
     * empty message is showing.
     */
    public void updateData(List<Coupon> couponList, String couponText){
        titleText.setText(couponText);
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

    public void setSelectedCouponListener(OnPlatformCouponSelectedListener listener){
        this.selectedListener = listener;
    }

    public void setListener(OnPlatformCouponConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // Same layout as SettlementCouponPopup, so the view ids looked up in initViews must exist
        // in it.
        return R.layout.settlement_coupon_popup;
    }

    public interface OnPlatformCouponSelectedListener{
        void onCouponSelected(String couponLabel, Coupon coupon);
    }

    public interface OnPlatformCouponConfirmListener{
        void onConfirm(double money, String couponLabel, int code);
    }
}
