/*
 * Compound view that inflates a coupon layout and fills its price, coupon name, name, condition,
 * time and type labels from setData. Null or empty strings become blank text. The name label is
 * also hidden (GONE) when its value is empty, so the layout closes up around it.
 */
package com.valrovex.topten.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.NoEmptyTextView;
import com.valrovex.topten.R;

public class CommodityCouponView extends FrameLayout {
    private NoEmptyTextView priceView;
    private TextView couponNameView;
    private TextView nameView;
    private TextView conditionView;
    private TextView timeView;
    private TextView typeView;

    public CommodityCouponView(@NonNull Context context) {
        this(context, null);
    }

    public CommodityCouponView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here with null attrs and style 0. The views must be
     * inflated before loadAttributes runs.
     */
    public CommodityCouponView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        loadAttributes(attrs);
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.commodity_coupon_view_layout, this);
        priceView = (NoEmptyTextView) view.findViewById(R.id.tv_price);
        couponNameView = (TextView) view.findViewById(R.id.tv_coupon_name);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        conditionView = (TextView) view.findViewById(R.id.tv_condition);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        typeView = (TextView) view.findViewById(R.id.tv_type);
    }

    public void setData(String price, String couponName, String name, String condition, String time, String type) {
        // The price goes to NoEmptyTextView's setEmptyText unchanged, without the empty check the
        // other labels get.
        priceView.setEmptyText(price);
        couponNameView.setText(StringUtils.isEmpty(couponName) ? "" : couponName);

        // Example: a name of "" hides the label and clears it; a name of "Gift" shows the label
        // with that text.
        if (!StringUtils.isEmpty(name)){
            nameView.setVisibility(VISIBLE);
            nameView.setText(name);
        }else {
            nameView.setVisibility(GONE);
            nameView.setText("");
        }
        nameView.setText(StringUtils.isEmpty(name) ? "" : name);
        conditionView.setText(StringUtils.isEmpty(condition) ? "" : condition);
        timeView.setText(StringUtils.isEmpty(time) ? "" : time);
        typeView.setText(StringUtils.isEmpty(type) ? "" : type);
    }

    private void loadAttributes(AttributeSet attrs) {

    }
}
