/*
 * Binds Coupon items into rows of the user's own coupon list. Three switches run in order, on
 * type, then discount type, then use type, and each can overwrite the scope text and shop-row
 * visibility set before it. A final state switch picks the operation image. Clicks go three ways:
 * viewShare reports the coupon id to the ShareListener, iv1 reports the position and coupon to the
 * CouponCallback, and tvUseMethod navigates to the main screen, a goods class list or a goods
 * detail page depending on the coupon's fields. Both listener fields are null-checked when the
 * click happens, so either may be set after binding.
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
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

public class MyCouponAdapter extends CommonAdapter<Coupon> {
    private static final String TAG = "MyCouponAdapter";
    private ShareListener shareListener;
    private CouponCallback callback;

    public MyCouponAdapter(Context context, int layoutId, List<Coupon> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final Coupon coupon, final int position) {
        // Holder views are reused between items, so each must be set on every path below or it
        // keeps the content of the item shown before.
        RCImageView ivShop = holder.getView(R.id.ivShop);
        TextView tvShopName = holder.getView(R.id.tvShopName);
        LinearLayout llShop = holder.getView(R.id.llShop);
        TextView tvPriceOrDiscount = holder.getView(R.id.tvPriceOrDiscount);
        TextView tvUseMethod = holder.getView(R.id.tvUseMethod);
        final TextView tvRuleContent = holder.getView(R.id.tvRuleContent);
        ImageView ivOperation = holder.getView(R.id.ivOperation);
        TextView tvCouponName = holder.getView(R.id.tvCouponName);
        final ImageView ivCouponTag = holder.getView(R.id.ivCouponTag);

        // The image is loaded when the URL is non-empty; otherwise the placeholder is shown.
        if (!StringUtils.isEmpty(coupon.getImage())) {
            Glide.with(mContext).load(coupon.getImage()).placeholder(R.mipmap.zwp02).into(ivShop);
        } else {
            Glide.with(mContext).load(R.mipmap.zwp02).into(ivShop);
        }
        // The discount-type switch and the goods class name check below may hide this shop row
        // again after it is shown here.
        if (!StringUtils.isEmpty(coupon.getShopName())) {
            tvShopName.setText(coupon.getShopName() + " >>");
            llShop.setVisibility(View.VISIBLE);
        } else {
            llShop.setVisibility(View.GONE);
        }
        // The type switch chooses the tag image. For type 1, only discount types 2 and 3 set a
        // tag; any other type or discount type leaves ivCouponTag empty.
        Glide.with(mContext).load((String) null).into(ivCouponTag);
        // Type 0 shows the scope line with blank text. The discount-type switch or use type 5 may
        // fill it in later.
        switch (coupon.getType()) {
            case 0:
                tvUseMethod.setVisibility(View.VISIBLE);
                tvUseMethod.setText("");
                Glide.with(mContext).load(R.mipmap.top10).into(ivCouponTag);
                break;
            case 1:
                if (coupon.getDiscount_type() == 2) {
                    //所有商家可用
                    Glide.with(mContext).load(R.mipmap.all_shop_use).into(ivCouponTag);
                    tvUseMethod.setText("平台通用优惠券 >>");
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
        // discount type 2, the platform text is first shown, then this case hides tvUseMethod and
        // shows the shop row.
        switch (coupon.getDiscount_type()) {
            case 1:
                //平台通用
                tvUseMethod.setText("平台通用优惠券 >>");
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
                // Scope texts end in ' >>' because a tap on tvUseMethod navigates, as handled by
                // its listener at the end of convert.
                tvUseMethod.setText(coupon.getGoodsName() + " >>");
                break;
            case 4:
                //本商家可用
                llShop.setVisibility(View.VISIBLE);
                tvUseMethod.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // A non-empty goods class name overrides every discount type, hiding the shop row and
        // showing the class name as the scope text.
        if (!StringUtils.isEmpty(coupon.getGoods_class_name())) {
            llShop.setVisibility(View.GONE);
            tvUseMethod.setVisibility(View.VISIBLE);
            tvUseMethod.setText(coupon.getGoods_class_name() + " >>");
        }
        Log.e(TAG, "coupon.getUse_type()" + coupon.getUse_type());
        Log.e(TAG, "coupon.getDiscount_type()" + coupon.getDiscount_type());

        // Use types 1 and 2 show a money amount with the ¥ unit, 3 and 4 show a discount with the
        // 折 unit, and 5 shows a no-threshold amount. Here the coupon names end in 券.
        switch (coupon.getUse_type()) {
            case 1:
                tvCouponName.setText("满" + coupon.getCase_num() + "件减" +
                        AppStateUtils.formatOneDecimal(coupon.getPrice()) + "元券");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            case 2:
                tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元减" + AppStateUtils.formatOneDecimal(coupon.getPrice()) + "元券");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            case 3:
                // Whole discounts are printed without decimals. For example, 7.0 casts to 7,
                // matches, and shows '7', while 7.5 casts to 7, fails the check, and goes through
                // formatOneDecimal.
                int num = (int) coupon.getDiscount();
                if (num == coupon.getDiscount()) {
                    tvCouponName.setText("满" + coupon.getCase_num() + "件打" + num + "折券");
                    tvPriceOrDiscount.setText("" + num);
                } else {
                    tvCouponName.setText("满" + coupon.getCase_num() + "件打" + AppStateUtils.formatOneDecimal(coupon.getDiscount()) + "折券");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getDiscount()));
                }
                holder.setText(R.id.tvUnit, "折");
                break;
            case 4:
                // This is the same whole-number test as use type 3, but the threshold is the limit
                // price in money rather than an item count.
                int num2 = (int) coupon.getDiscount();
                if (num2 == coupon.getDiscount()) {
                    tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元打" + num2 + "折券");
                    tvPriceOrDiscount.setText("" + num2);
                } else {
                    tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元打" + AppStateUtils.formatOneDecimal(coupon.getDiscount()) + "折券");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getDiscount()));
                }
                holder.setText(R.id.tvUnit, "折");
                break;
            case 5:
                // Use type 5 overwrites the scope text once more, choosing by coupon type 0 versus
                // any other type.
                if (coupon.getType() == 0) {
                    tvUseMethod.setText("平台通用优惠券 >>");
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

        // States 0, 1 and 2 each load their own operation image into ivOperation.
        switch (coupon.getState()) {
            case 0:
                Glide.with(mContext).load(R.mipmap.use_right_now).into(ivOperation);
                break;
            case 1:
                Glide.with(mContext).load(R.mipmap.used).into(ivOperation);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.expired).into(ivOperation);
                break;
            default:
                break;
        }

        // Dates show only when both ends are at least ten characters long. The first ten are kept
        // with dashes turned into dots.
        if (!StringUtils.isEmpty(coupon.getGet_start_time()) && coupon.getGet_start_time().length() >= 10
                && !StringUtils.isEmpty(coupon.getGet_end_time()) && coupon.getGet_end_time().length() >= 10) {
            holder.setText(R.id.tvValidityTime, "有效期：" +
                    coupon.getGet_start_time().substring(0, 10).replace("-", ".") + " - "
                    + coupon.getGet_end_time().substring(0, 10).replace("-", "."));
        } else {
            holder.setText(R.id.tvValidityTime, "");
        }

        // The share tap sends only the coupon id, and does nothing while no ShareListener is set.
        holder.setOnClickListener(R.id.viewShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShareClick(coupon.getId());
                }
            }
        });

        // The rule text is collapsed on every bind so reused rows start closed. The tvRule
        // listener toggles by the current visibility and fills in the text only when opening.
        tvRuleContent.setVisibility(View.GONE);
        holder.setOnClickListener(R.id.tvRule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvRuleContent.getVisibility() == View.GONE) {
                    tvRuleContent.setText(coupon.getUse_rule());
                    tvRuleContent.setVisibility(View.VISIBLE);
                } else {
                    tvRuleContent.setVisibility(View.GONE);
                }
            }
        });
        // The callback gets the position captured at this bind and the bound Coupon.
        holder.setOnClickListener(R.id.iv1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCouponSelected(position, coupon);
                }

            }
        });

        // The checks run in this order: use type 5 posts a view-switch event with 0 and starts
        // MainActivity. Otherwise a non-zero goods class id opens the goods list for that class, a
        // non-zero goods id opens the goods detail, and anything else falls back like use type 5.
        // Each path casts the context to Activity, so the context must be one.
        tvUseMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupon.getUse_type() == 5) {//无门槛优惠券
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start((Activity) mContext);
                } else {
                    if (coupon.getGoods_class_id() != 0) {
                        //跳转分类页
                        GoodsListActivity.start((Activity) mContext, coupon.getGoods_class_id(), "", 3, 0);
                    } else if (coupon.getGoods_id() != 0) {
                        CommodityDetailsActivity.start((Activity) mContext, coupon.getGoods_id());
                    } else {
                        AppStateUtils.postSwitchViewEvent(0);
                        MainActivity.start((Activity) mContext);
                    }
                }
            }
        });

    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setCallback(CouponCallback callback) {
        this.callback = callback;
    }

    public interface ShareListener {
        void onShareClick(int couponId);
    }

    /**
     * onCouponSelected is the method called from the iv1 tap.
     */
    public interface CouponCallback {
        void onAction(int position, int detailType);
        void onCouponSelected(int position, Coupon coupon);
    }
}
