/*
 * Binds coupon rows for a list where one coupon is picked at a time, and reports the pick to a
 * listener. convert fills each row through the same chain of switches as the multi-pick coupon
 * list, then records any tempUse coupon as selectedCoupon along with its label. Tapping an
 * unpicked row's toggle marks every coupon with that user_discount_id as tempUse and clears all
 * other rows. Tapping a picked row clears it and reports an empty label. Either way the listener
 * is called and all rows rebind.
 */
package com.valrovex.topten.ui.shoppingcart.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

public class PlatformCouponAdapter extends CommonAdapter<Coupon> {

    private final String tag = "OrderCouponAdapter";

    private int selectedPosition = -1;
    /**
     * The last coupon recorded by a bind or a tap. After a deselect tap it still points at that
     * coupon, whose tempUse is now false.
     */
    private Coupon selectedCoupon;
    /**
     * The label sent along with selectedCoupon; it is empty after a deselect tap.
     */
    private String selectedLabel;
    private OnPlatformCouponSelectListener listener;
    private int couponType = -1;

    public interface OnPlatformCouponSelectListener
    {
        /**
         * Called only from the toggle tap, after selectedCoupon has been set, with couponLabel
         * empty when the tap cleared the pick.
         */
        void onCouponSelected(String couponLabel, Coupon selectedCoupon);
    }

    public void setOnCouponSelectListener(OnPlatformCouponSelectListener listener)
    {
        this.listener = listener;
    }

    public PlatformCouponAdapter(Context context, int layoutId, List<Coupon> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final Coupon coupon, final int position) {
        final RCImageView shopImate = holder.getView(R.id.ivShop);
        final ImageView selectedIcon = holder.getView(R.id.iv1);
        final LinearLayout shopLayout = holder.getView(R.id.llShop);
        final TextView ruleContent = holder.getView(R.id.tvRuleContent);
        // The rule text starts collapsed on every bind, so a recycled row never keeps an earlier
        // row's expanded rule.
        ruleContent.setVisibility(View.GONE);
        final TextView shopNameText = holder.getView(R.id.tvShopName);
        final TextView useMethodTextView = holder.getView(R.id.tvUseMethod);
        final TextView priceOrDiscountText = holder.getView(R.id.tvPriceOrDiscount);
        final ImageView ivOperation = holder.getView(R.id.ivOperation);
        // Same view id as selectedIcon: one ImageView is both the pick indicator and the tap
        // target.
        final ImageView iconButton = holder.getView(R.id.iv1);
        // The shop block shows only when there is a shop name; the discount_type switch below may
        // still override this.
        if (!StringUtils.isEmpty(coupon.getShopName())) {
            shopNameText.setText("" + coupon.getShopName());
            shopLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(coupon.getImage())) {
                Glide.with(mContext).load(coupon.getImage()).placeholder(R.mipmap.zwp02).into(shopImate);
            }
        } else {
            shopLayout.setVisibility(View.GONE);
        }
        final TextView couponName = holder.getView(R.id.tvCouponName);
        final ImageView couponTag = holder.getView(R.id.ivCouponTag);
        // 优惠卷类型
        switch (coupon.getType()) {
            case 0: // 平台自营优惠卷
                useMethodTextView.setVisibility(View.VISIBLE);
                useMethodTextView.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.top10).into(couponTag); // "平台自营优惠券"优惠tag
                break;
            case 1: // 商家入驻优惠卷
                if (coupon.getDiscount_type() == 2) {
                    // 所有店铺可用
                    Glide.with(mContext).load(R.mipmap.all_shop_use).into(couponTag);
                    useMethodTextView.setText("平台通用优惠券");
                    useMethodTextView.setVisibility(View.VISIBLE);
                } else if (coupon.getDiscount_type() == 3) {
                    Glide.with(mContext).load(R.mipmap.good_coupon).into(couponTag); // "商品优惠券"优惠tag
                    useMethodTextView.setVisibility(View.GONE);
                }
                break;
        }
        // Runs after the type switch, so its visibility choices win. For example, type 1 with
        // discount_type 2 shows the text above, and then case 2 here hides it.
        switch (coupon.getDiscount_type()) {
            case 1: // 平台通用优惠券
                useMethodTextView.setText("平台通用优惠券");
                shopLayout.setVisibility(View.GONE);
                useMethodTextView.setVisibility(View.VISIBLE);
                break;
            case 2: // 全场优惠券
                shopLayout.setVisibility(View.VISIBLE);
                useMethodTextView.setVisibility(View.GONE);
                break;
            case 3: // 商品优惠券
                shopLayout.setVisibility(View.GONE);
                useMethodTextView.setVisibility(View.VISIBLE);
                useMethodTextView.setText(coupon.getGoodsName() + " >>");
                break;
            case 4: // 按商品类别可用
                shopLayout.setVisibility(View.VISIBLE);
                useMethodTextView.setVisibility(View.GONE);
                break;
        }
        // 使用类型
        switch (coupon.getUse_type()) {
            case 1: // 满件减
                couponName.setText("满" + coupon.getCase_num() + "件减" + AppStateUtils.formatOneDecimal(coupon.getPrice()) + "元券");
                priceOrDiscountText.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            case 2: // 满减
                couponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元减" + AppStateUtils.formatOneDecimal(coupon.getPrice()) + "元券");
                priceOrDiscountText.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            case 3: // 折扣
                int realDiscount = (int) coupon.getDiscount();
                // Whole-number discounts print without decimals. A discount of 7.0 casts to 7 and
                // compares equal, giving "满3件打7折券" for case_num 3. A discount of 7.5 differs from
                // 7 and goes through formatOneDecimal.
                if (realDiscount == coupon.getDiscount()) {
                    couponName.setText("满" + coupon.getCase_num() + "件打" + realDiscount + "折券");
                    priceOrDiscountText.setText("" + realDiscount);
                } else {
                    couponName.setText("满" + coupon.getCase_num() + "件打" + AppStateUtils.formatOneDecimal(coupon.getDiscount()) + "折券");
                    priceOrDiscountText.setText(AppStateUtils.formatOneDecimal(coupon.getDiscount()));
                }
                holder.setText(R.id.tvUnit, "折");
                break;
            case 4: // 满金额打折
                // Same whole-number test, with limit_price as the threshold instead of case_num.
                int realDiscount1 = (int) coupon.getDiscount();
                if (realDiscount1 == coupon.getDiscount()) {
                    couponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元打" + realDiscount1 + "折券");
                    priceOrDiscountText.setText("" + realDiscount1);
                } else {
                    couponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元打" + AppStateUtils.formatOneDecimal(coupon.getDiscount()) + "折券");
                    priceOrDiscountText.setText(AppStateUtils.formatOneDecimal(coupon.getDiscount()));
                }
                holder.setText(R.id.tvUnit, "折");
                break;
            case 5: // 无门槛券
                if (coupon.getType() == 0) {
                    // Type 0 gets the platform wording with a trailing " >>"; any other type gets
                    // the no-threshold wording.
                    useMethodTextView.setText("平台通用优惠券 >>");
                } else {
                    useMethodTextView.setText("无门槛使用优惠券");
                }
                couponName.setText("无门槛使用优惠券");
                holder.setText(R.id.tvUnit, "¥");
                priceOrDiscountText.setText("" + AppStateUtils.formatOneDecimal(coupon.getPrice()));
                break;
        }
        /**
         * 判断以下状态使用哪个图标
         * 0未使用，1已使用，2已过期
         */
        switch (coupon.getState()) {
            case 0: // 未使用
                // Only an unused coupon with is_use 2 enables the toggle. A disabled view does not
                // deliver clicks, so the tap listener below never runs in the other states.
                if (coupon.getIs_use() == 2) {
                    iconButton.setEnabled(true);
                    Glide.with(mContext).load(R.mipmap.use_right_now).into(ivOperation);
                } else {
                    iconButton.setEnabled(false);
                    Glide.with(mContext).load(R.mipmap.unused).into(ivOperation);
                }
                break;
            case 1: // 已使用
                iconButton.setEnabled(false);
                Glide.with(mContext).load(R.mipmap.used).into(ivOperation);
                break;
            case 2: // 已过期
                iconButton.setEnabled(false);
                Glide.with(mContext).load(R.mipmap.expired).into(ivOperation);
                break;
        }
        Log.e(tag, coupon.toString());
        // Both times are shown only when at least ten characters long; dashes in that date part
        // become dots.
        if (!StringUtils.isEmpty(coupon.getGet_start_time()) && !StringUtils.isEmpty(coupon.getGet_end_time())
                && coupon.getGet_start_time().length() >= 10 && coupon.getGet_end_time().length() >= 10) {
            // The length checks above keep substring(0, 10) from throwing on shorter strings.
            holder.setText(R.id.tvValidityTime,
                    "有效期：" + coupon.getGet_start_time().substring(0, 10).replace("-", ".") + " - "
                            + coupon.getGet_end_time().substring(0, 10).replace("-", "."));
        } else {
            holder.setText(R.id.tvValidityTime, "");
        }
        // Picks up a selection already present in the data. Rows that are not tempUse leave
        // selectedCoupon and selectedLabel unchanged.
        if (coupon.isTempUse()) {
            selectedCoupon = coupon;
            if (coupon.getUse_type() == 5) {
                // The cast truncates toward zero: a price of 15.9 gives "15元优惠券".
                selectedLabel = String.valueOf((int) coupon.getPrice()) + "元优惠券";
            } else {
                selectedLabel = couponName.getText().toString();
            }
        }
        selectedIcon.setSelected(coupon.isTempUse());
        // Toggles the rule text, which is only loaded when expanding.
        holder.setOnClickListener(R.id.tvRule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ruleContent.getVisibility() == View.GONE) {
                    ruleContent.setText(coupon.getUse_rule());
                    ruleContent.setVisibility(View.VISIBLE);
                } else {
                    ruleContent.setVisibility(View.GONE);
                }
            }
        });
        iconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The indicator's selected flag, set from tempUse at the last bind, decides
                // between clearing and picking. On a clear, the listener then receives this coupon
                // with tempUse false and an empty label.
                if (selectedIcon.isSelected()) {
                    coupon.setTempUse(false);
                    selectedCoupon = coupon;
                    selectedLabel = "";
                } else {
                    selectedPosition = position;
                    // Single choice by user_discount_id: every row with the tapped coupon's id is
                    // set and all others are cleared, before the rebind redraws the indicators.
                    for (int i = 0; i < getData().size(); i++)
                    {
                        if (getData().get(i).getUser_discount_id() == coupon.getUser_discount_id())
                        {
                            getData().get(i).setTempUse(true);
                        }else
                        {
                            getData().get(i).setTempUse(false);
                        }
                    }
                    coupon.setTempUse(true);
                    selectedCoupon = coupon;
                    if (coupon.getUse_type() == 5) {
                        selectedLabel = String.valueOf((int) coupon.getPrice()) + "元优惠券";
                    } else {
                        // Uses the name this row just rendered into tvCouponName.
                        selectedLabel = couponName.getText().toString();
                    }
                }
                if (listener != null) {
                    // Gets the adapter's current pair after this tap.
                    listener.onCouponSelected(selectedLabel, selectedCoupon);
                    Log.e(tag, selectedLabel);
                }
                // Rebinds every row so the indicators match the new flags; each picked row's bind
                // also rewrites selectedCoupon and selectedLabel.
                notifyDataSetChanged();
            }
        });

        // 平台通用优惠券/商品优惠券的拓展信息
        if (!StringUtils.isEmpty(coupon.getGoods_class_name())) {
            // This is the last write to the use-method text. It replaces the goods name or
            // use_type 5 text set above, and leaves visibility as the earlier switches set it.
            useMethodTextView.setText(coupon.getGoods_class_name() + " >>");
        }
        useMethodTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
