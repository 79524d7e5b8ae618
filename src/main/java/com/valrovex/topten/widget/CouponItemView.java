/*
 * Compound coupon card filled by setData or setDataWithListener: a background resource, a numeric
 * status that picks one of four action icons, and the price, condition, title and time labels. The
 * stored couponId is what both clickable icons report through OnCouponClickListener. A styleable
 * attribute can preset the background at inflation, and a later setData with a non-zero resource
 * replaces it. Construction inflates first, then reads attributes, then binds clicks, because both
 * later steps use the views found during inflation.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;

public class CouponItemView extends FrameLayout implements View.OnClickListener {
    private View llRoot;
    private TextView priceView;
    private TextView conditionView;
    private TextView titleView;
    private TextView collectView;
    private ImageView useView;
    private ImageView usedView;
    private ImageView expiredView;
    private TextView timeView;
    private int backgroundRes;
    private int styleType;

    /**
     * Id passed to the listener on click. Both data setters set it, and it stays 0 until one of
     * them runs.
     */
    private int couponId;
    public CouponItemView(Context context) {
        this(context, null);
    }

    public CouponItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        loadAttributes(attrs);
        bindClicks();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.coupon_item_view_layout, this);
        llRoot = view.findViewById(R.id.ll_root);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        conditionView = (TextView) view.findViewById(R.id.tv_condition);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        collectView = (TextView) view.findViewById(R.id.iv_collect_immediately);
        useView = (ImageView) view.findViewById(R.id.iv_immediate_use);
        usedView = (ImageView) view.findViewById(R.id.iv_already_used);
        expiredView = (ImageView) view.findViewById(R.id.iv_expired);
        timeView = (TextView) view.findViewById(R.id.tv_time);
    }

    /**
     * A resource id of 0 leaves the current background in place; null or empty strings show as
     * blank.
     */
    public void setData(int resId, int status, String price, String condition, String title, String time,int couponId) {
        this.couponId=couponId;
        setLlRoot(resId);
        updateStatus(status);
        priceView.setText(StringUtils.isEmpty(price) ? "" : price);
        conditionView.setText(StringUtils.isEmpty(condition) ? "" : condition);
        titleView.setText(StringUtils.isEmpty(title) ? "" : title);
        this.timeView.setText(StringUtils.isEmpty(time) ? "" : time);
    }

    /**
     * Same as setData, but also installs the listener when it is non-null. A null argument keeps
     * whatever listener was set before.
     */
    public void setDataWithListener(int resId, int status, String price, String condition, String title, String time,int couponId, OnCouponClickListener listener) {
        this.couponId=couponId;
        setLlRoot(resId);
        updateStatus(status);
        priceView.setText(StringUtils.isEmpty(price) ? "" : price);
        conditionView.setText(StringUtils.isEmpty(condition) ? "" : condition);
        titleView.setText(StringUtils.isEmpty(title) ? "" : title);
        this.timeView.setText(StringUtils.isEmpty(time) ? "" : time);
        if (listener!=null){
            setListener(listener);
        }
    }

    private void bindClicks() {
        collectView.setOnClickListener(this);
        useView.setOnClickListener(this);
    }

    private OnCouponClickListener listener;

    private void loadAttributes(AttributeSet attrs) {
        // Index 0 of the CouponItemView styleable is read as a background resource, defaulting to
        // 0 when absent. Index 1 is read as the integer styleType, defaulting to 0. The array is
        // recycled once both are read.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CouponItemView);
        backgroundRes = array.getResourceId(0, 0);
        styleType=array.getInteger(1,0);
        setLlRoot(backgroundRes);
        array.recycle();


    }

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The collect and use icons both report the same couponId, so the listener cannot tell
        // which of the two was tapped. Taps are ignored while no listener is set.
        switch (v.getId()) {
            case R.id.iv_collect_immediately:
                if (listener!=null){
                    listener.onCouponClick(couponId);
                }
                break;
            case R.id.iv_immediate_use:
                if (listener!=null){
                    listener.onCouponClick(couponId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * All four icons are hidden first so that only the one chosen by status shows. Example: status
     * 2 shows only expiredView, and any value outside 0 to 3 leaves all four hidden.
     */
    private void updateStatus(int status){

        collectView.setVisibility(GONE);
        useView.setVisibility(GONE);
        usedView.setVisibility(GONE);
        expiredView.setVisibility(GONE);
        switch (status){
            case 0:
                useView.setVisibility(VISIBLE);
                break;
            case 1:
                usedView.setVisibility(VISIBLE);
                break;
            case 2:
                expiredView.setVisibility(VISIBLE);
                break;
            case 3:
                collectView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 0 means no resource, so the existing background is kept.
     */
    private void setLlRoot(int resId) {
        if (resId == 0){
            return;
        }
        llRoot.setBackgroundResource(resId);
    }



    public interface OnCouponClickListener {
        void onCouponClick(int couponId);
    }
}
