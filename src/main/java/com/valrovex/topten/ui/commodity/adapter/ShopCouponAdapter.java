/*
 * Binds one coupon per row from a ShopCoupon list. The share, shop and use-method parts of the
 * shared row layout are hidden. Each row's title, amount and unit are chosen by the coupon's
 * use_type, and the row also gets the claim image and the validity range. The rule text opens and
 * closes in place. A tap on the claim image reaches the listener only while the coupon is
 * unclaimed, and the host must update and rebind the row afterwards.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ShopCoupon;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * The shop's claimable coupons on its home page, one coupon_layout row each. The claim button
 * hands the row's position and the coupon id to the listener.
 */
public class ShopCouponAdapter extends CommonAdapter<ShopCoupon> {
    private OnOperationClickListener operationListener;

    public ShopCouponAdapter(Context context, int layoutId, List<ShopCoupon> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ShopCoupon coupon, final int position) {
        // Rows are recycled, so these views are hidden again on every bind, not only on the first.
        holder.getView(R.id.viewShare).setVisibility(View.GONE);
        holder.getView(R.id.ivShareRightNow).setVisibility(View.GONE);
        holder.getView(R.id.llShop).setVisibility(View.GONE);
        holder.getView(R.id.tvUseMethod).setVisibility(View.GONE);
        // Both values are formatted up front, though each case shows only one of them as the big
        // amount.
        String price = AppStateUtils.formatOneDecimal(coupon.getPrice());
        String discount = AppStateUtils.formatOneDecimal(coupon.getDiscount());
        // use_type: 1 n pieces less an amount, 2 n yuan less an amount, 3 n pieces at a discount,
        // 4 n yuan at a discount, 5 no threshold (the label row filters by the same numbers).
        switch (coupon.getUse_type()) {
            case 1:
                setCoupon(holder, "满" + coupon.getCase_num() + "件减" + price + "元券", price, "¥");
                break;
            case 2:
                setCoupon(holder, "满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元减" + price + "元券", price, "¥");
                break;
            // Discount coupons show the discount as the amount with the unit 折, while amount-off
            // coupons show the price with ¥.
            case 3:
                setCoupon(holder, "满" + coupon.getCase_num() + "件打" + discount + "折券", discount, "折");
                break;
            case 4:
                setCoupon(holder, "满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元打" + discount + "折券", discount, "折");
                break;
            // Type 5 and any value not listed above fall back to the no-threshold label.
            default:
                setCoupon(holder, "无门槛优惠券", price, "¥");
                break;
        }
        ImageView operation = holder.getView(R.id.ivOperation);
        // The image shows whether this coupon was already claimed.
        operation.setImageResource(coupon.isReceive() ? R.mipmap.has_received : R.mipmap.receive);
        // Both times must be present and at least ten characters long before substring(0, 10) is
        // called; otherwise the range is blanked rather than left over from a recycled row.
        if (!StringUtils.isEmpty(coupon.getGet_start_time()) && !StringUtils.isEmpty(coupon.getGet_end_time())
                && coupon.getGet_start_time().length() >= 10 && coupon.getGet_end_time().length() >= 10) {
            // The first ten characters of each time are kept, and their dashes are changed to
            // dots.
            holder.setText(R.id.tvValidityTime, "有效期：" + coupon.getGet_start_time().substring(0, 10).replace("-", ".")
                    + " - " + coupon.getGet_end_time().substring(0, 10).replace("-", "."));
        } else {
            holder.setText(R.id.tvValidityTime, "");
        }
        holder.setOnClickListener(R.id.ivOperation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claimed coupons ignore taps, and a missing listener makes the tap a no-op.
                if (operationListener != null && !coupon.isReceive()) {
                    operationListener.onReceiveClick(position, coupon.getId());
                }
            }
        });
        final TextView ruleContent = holder.getView(R.id.tvRuleContent);
        // Each bind starts with the rule collapsed, so a recycled row never shows another coupon's
        // rule.
        ruleContent.setVisibility(View.GONE);
        holder.setOnClickListener(R.id.tvRule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is set on every tap, and visibility flips between GONE and VISIBLE.
                ruleContent.setText(coupon.getUse_rule());
                ruleContent.setVisibility(ruleContent.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Fills the three text views every case needs, so that each switch branch sets the same set of
     * views.
     */
    private void setCoupon(ViewHolder holder, String name, String amount, String unit) {
        holder.setText(R.id.tvCouponName, name);
        holder.setText(R.id.tvPriceOrDiscount, amount);
        holder.setText(R.id.tvUnit, unit);
    }

    public void setOnOperationClickListener(OnOperationClickListener listener) {
        this.operationListener = listener;
    }

    public interface OnOperationClickListener {
        /**
         * Gets the adapter position, so the host can refresh just that row once the claim
         * succeeds.
         */
        void onReceiveClick(int position, int couponId);
    }
}
