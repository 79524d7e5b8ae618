/*
 * Binds Coupon items into exchange-list rows, filling in the shop image and name, a tag image, a
 * scope line, a name and amount built from the use type, the exchange price, the validity range
 * and an expandable rule text. Three switches run in order, on type, then discount type, then use
 * type. Later steps overwrite the visibility and text that earlier ones set, so their order
 * decides what the row shows. Tapping tvRule toggles the rule text, and tapping iv1 opens the
 * exchange detail screen for the coupon id.
 */
package com.valrovex.topten.ui.personalinformation.adapter;

import android.app.Activity;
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
import com.valrovex.topten.ui.personalinformation.activity.ExchangeCouponDetailActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

public class ExchangeCouponAdapter extends CommonAdapter<Coupon> {
    private static final String TAG = "ExchangeCouponAdapter";
    private ExchangeCouponListener listener;
    private ExchangeCouponCallback callback;

    public ExchangeCouponAdapter(Context context, int layoutId, List<Coupon> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final Coupon coupon, final int position) {
        // Holder views are reused between items, so each of these must be set on every path below
        // or it keeps the value from the item shown before.
        RCImageView ivShop = holder.getView(R.id.ivShop);
        final TextView tvShopName = holder.getView(R.id.tvShopName);
        LinearLayout llShop = holder.getView(R.id.llShop);
        TextView tvPriceOrDiscount = holder.getView(R.id.tvPriceOrDiscount);
        TextView tvUseMethod = holder.getView(R.id.tvUseMethod);
        final TextView tvRuleContent = holder.getView(R.id.tvRuleContent);
        TextView tvOperation = holder.getView(R.id.tvOperation);
        TextView tvCouponName = holder.getView(R.id.tvCouponName);
        ImageView ivCouponTag = holder.getView(R.id.ivCouponTag);

        // The image is loaded when the URL is non-empty; otherwise the placeholder is shown.
        if (!StringUtils.isEmpty(coupon.getImage())) {
            Glide.with(mContext).load(coupon.getImage()).placeholder(R.mipmap.zwp02).into(ivShop);
        } else {
            Glide.with(mContext).load(R.mipmap.zwp02).into(ivShop);
        }
        // The shop name gets a ' >>' suffix. The row visibility set here can still be overridden
        // by the discount-type switch and by the goods class name below.
        if (!StringUtils.isEmpty(coupon.getShopName())) {
            tvShopName.setText(coupon.getShopName() + " >>");
            llShop.setVisibility(View.VISIBLE);
        } else {
            llShop.setVisibility(View.GONE);
        }
        // The type switch chooses the tag image. For type 1, only discount types 2 and 3 set a
        // tag; other values leave ivCouponTag empty.
        Glide.with(mContext).load((Integer) null).into(ivCouponTag);
        // The null load just before this switch is what clears a tag left in a reused row. Without
        // it, the cases that set no tag would keep the previous item's image.
        switch (coupon.getType()) {
            case 0:
                tvUseMethod.setVisibility(View.VISIBLE);
                // Type 0 blanks the scope text. The discount-type switch and use type 5 below may
                // still replace it.
                tvUseMethod.setText("");
                Glide.with(mContext).load(R.mipmap.top10).into(ivCouponTag);
                break;
            case 1:
                if (coupon.getDiscount_type() == 2) {
                    //所有商家可用
                    Glide.with(mContext).load(R.mipmap.all_shop_use).into(ivCouponTag);
                    tvUseMethod.setText("平台通用优惠");
                    tvUseMethod.setVisibility(View.VISIBLE);
                } else if (coupon.getDiscount_type() == 3) {
                    Glide.with(mContext).load(R.mipmap.good_coupon).into(ivCouponTag);
                    tvUseMethod.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // This switch runs after the type switch and can undo it. For example, with type 1 and
        // discount type 2, the platform text is first set and shown, then this case hides
        // tvUseMethod and shows the shop row.
        switch (coupon.getDiscount_type()) {
            case 1:
                //平台通用
                tvUseMethod.setText("平台通用优惠");
                llShop.setVisibility(View.GONE);
                tvUseMethod.setVisibility(View.VISIBLE);
                break;
            case 2:
                //通用之特定商家
                llShop.setVisibility(View.VISIBLE);
                tvUseMethod.setVisibility(View.GONE);
                break;
            case 3:
                //特定商品可用
                llShop.setVisibility(View.GONE);
                tvUseMethod.setVisibility(View.VISIBLE);
                // The goods name replaces whatever scope text the earlier steps set.
                tvUseMethod.setText("" + coupon.getGoodsName());
                break;
            case 4:
                //本商家可用
                llShop.setVisibility(View.VISIBLE);
                tvUseMethod.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // A non-empty goods class name wins over every discount type: it hides the shop row and
        // shows the class name as the scope text.
        if (!StringUtils.isEmpty(coupon.getGoods_class_name())) {
            llShop.setVisibility(View.GONE);
            tvUseMethod.setVisibility(View.VISIBLE);
            tvUseMethod.setText("" + coupon.getGoods_class_name());
        }

        Log.e(TAG, "coupon.getUse_type()" + coupon.getUse_type());
        Log.e(TAG, "coupon.getDiscount_type()" + coupon.getDiscount_type());
        // Use types 1 and 2 show a money amount with the ¥ unit, 3 and 4 show a discount with the
        // 折 unit, and 5 shows a no-threshold amount. Types 1 and 3 build the threshold from an
        // item count, while types 2 and 4 build it from the limit price.
        switch (coupon.getUse_type()) {
            case 1:
                tvCouponName.setText("满" + coupon.getCase_num() + "件减" +
                        AppStateUtils.formatOneDecimal(coupon.getPrice()) + "元");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            case 2:
                tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元减" + AppStateUtils.formatOneDecimal(coupon.getPrice()) + "元");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            case 3:
                // The int cast drops the fraction, and the equality test decides whether decimals
                // are shown. For example, 8.0 casts to 8, matches, and shows '8', while 8.5 casts
                // to 8, fails the test, and goes through formatOneDecimal.
                int num = (int) coupon.getDiscount();
                if (num == coupon.getDiscount()) {
                    tvCouponName.setText("满" + coupon.getCase_num() + "件打" + num + "折");
                    tvPriceOrDiscount.setText("" + num);
                } else {
                    tvCouponName.setText("满" + coupon.getCase_num() + "件打" + AppStateUtils.formatOneDecimal(coupon.getDiscount()) + "折");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getDiscount()));
                }
                holder.setText(R.id.tvUnit, "折");
                break;
            case 4:
                // This is the same whole-number test as use type 3, but the threshold here is the
                // limit price in money rather than an item count.
                int num2 = (int) coupon.getDiscount();
                if (num2 == coupon.getDiscount()) {
                    tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元打" + num2 + "折");
                    tvPriceOrDiscount.setText("" + num2);
                } else {
                    tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元打" + AppStateUtils.formatOneDecimal(coupon.getDiscount()) + "折");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getDiscount()));
                }
                holder.setText(R.id.tvUnit, "折");
                break;
            case 5:
                // Use type 5 also overwrites the scope text set above, choosing between two labels
                // by type 0 versus any other type.
                if (coupon.getType() == 0) {
                    tvUseMethod.setText("平台通用优惠");
                } else {
                    tvUseMethod.setText("无门槛使用优惠券");
                }

                tvCouponName.setText("无门槛优惠券");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            default:
                break;
        }

        // The exchange price is formatted to one decimal and followed by the exchange label.
        tvOperation.setText(AppStateUtils.formatOneDecimal(coupon.getExchangeLimit()) + "元兑换");

        // Dates show only when both ends are at least ten characters long. The first ten are kept
        // and dashes become dots, so yyyy-MM-dd becomes yyyy.MM.dd.
        if (!StringUtils.isEmpty(coupon.getGet_start_time()) && coupon.getGet_start_time().length() >= 10
                && !StringUtils.isEmpty(coupon.getGet_end_time()) && coupon.getGet_end_time().length() >= 10) {
            holder.setText(R.id.tvValidityTime, "有效期：" +
                    coupon.getGet_start_time().substring(0, 10).replace("-", ".") + " - "
                    + coupon.getGet_end_time().substring(0, 10).replace("-", "."));
        } else {
            holder.setText(R.id.tvValidityTime, "");
        }

        // The share icon is hidden for every row in this list.
        holder.setVisible(R.id.ivShareRightNow, false);
        // The rule text is collapsed on each bind, so a reused row never starts expanded.
        tvRuleContent.setVisibility(View.GONE);
        holder.setOnClickListener(R.id.tvRule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility serves as the toggle state. The rule text is filled only
                // when expanding, using the coupon captured at bind time.
                if (tvRuleContent.getVisibility() == View.GONE) {
                    tvRuleContent.setText(coupon.getUse_rule());
                    tvRuleContent.setVisibility(View.VISIBLE);
                } else {
                    tvRuleContent.setVisibility(View.GONE);
                }
            }
        });

        holder.setOnClickListener(R.id.iv1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context or this tap throws ClassCastException.
                ExchangeCouponDetailActivity.start((Activity) mContext, coupon.getId());
            }
        });

        // Setting an empty listener on each bind replaces any listener the reused view held, so a
        // tap here does nothing.
        tvUseMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void setClickListener(ExchangeCouponListener listener) {
        this.listener = listener;
    }

    public void setCallback(ExchangeCouponCallback callback) {
        this.callback = callback;
    }

    /**
     * Callers receive the adapter position together with either a detail type or the Coupon
     * itself.
     */
    public interface ExchangeCouponCallback {
        void onAction(int position, int detailType);

        void onCouponSelected(int position, Coupon coupon);
    }

    public interface ExchangeCouponListener {
        void onExchangeClick(int couponId);
    }
}
