/*
 * Fills each coupon row from a Coupon: shop header, coupon tag, usage text, title, amount and
 * unit, status icon, validity dates and a collapsible rule text. Display fields are decided in
 * passes over type, discount_type, goods class name and use_type, and a later pass may overwrite
 * what an earlier one set. Taps on the usage text and the shop name open a screen chosen from the
 * coupon's ids. Taps on the status icon and on the rule control are passed to the two listener
 * interfaces.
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
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCenterAdapter extends CommonAdapter<Coupon> {
    /**
     * Tag for the Log.e calls that print use_type and discount_type on every bind.
     */
    private static final String TAG = "CouponCenterAdapter";


    /**
     * Called without a null check when the status icon is tapped, so it must be set before the
     * list is shown.
     */
    private OnCouponActionListener actionListener;
    private OnRuleExpandListener ruleExpandListener;

    /**
     * Notified only when the rule of the last item in the data list is expanded.
     */
    public interface OnRuleExpandListener {
        void onRuleExpanded();
    }

    public void setOnCouponActionListener(OnCouponActionListener l) {
        actionListener = l;
    }

    /**
     * onCouponUse is called for coupons with status 2. onCouponOperate gets only the coupon id,
     * for every other status.
     */
    public interface OnCouponActionListener {
        void onCouponOperate(int pos, int couponId);

        void onCouponUse(int pos, Coupon coupon);
    }

    private Map<Integer, Integer> positionCache;

    /**
     * The cache map is created empty here.
     */
    public CouponCenterAdapter(Context context, int layoutId, List<Coupon> datas) {
        super(context, layoutId, datas);
        positionCache = new HashMap<>();
    }

    public void setOnRuleExpandListener(OnRuleExpandListener listener) {
        ruleExpandListener = listener;
    }

    /**
     * Rows are recycled, so views whose state varies by coupon are reset in this method; see the
     * share icon, the tag image and the rule text.
     */
    @Override
    protected void convert(final ViewHolder holder, final Coupon coupon, final int position) {
        ImageView ivShareRightNow = holder.getView(R.id.ivShareRightNow);
        // The share icon is hidden on every row.
        ivShareRightNow.setVisibility(View.GONE);

        RCImageView ivShop = holder.getView(R.id.ivShop);
        LinearLayout llShop = holder.getView(R.id.llShop);
        TextView tvShopName = holder.getView(R.id.tvShopName);
        TextView tvPriceOrDiscount = holder.getView(R.id.tvPriceOrDiscount);
        final TextView tvRuleContent = holder.getView(R.id.tvRuleContent);
        final TextView tvUseMethod = holder.getView(R.id.tvUseMethod);
        final ImageView ivOperation = holder.getView(R.id.ivOperation);

        // The shop header is shown only when a shop name exists. An empty image falls back to
        // loading the placeholder resource itself.
        if (!StringUtils.isEmpty(coupon.getShopName())) {
            tvShopName.setText(coupon.getShopName() + " >>");
            llShop.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(coupon.getImage()))
                Glide.with(mContext).load(coupon.getImage()).placeholder(R.mipmap.zwp02).into(ivShop);
            else
                Glide.with(mContext).load(R.mipmap.zwp02).into(ivShop);
        } else {
            llShop.setVisibility(View.GONE);
        }


        TextView tvCouponName = holder.getView(R.id.tvCouponName);
        ImageView ivCouponTag = holder.getView(R.id.ivCouponTag);
        // Clearing first cancels any tag load still pending from the coupon this holder showed
        // before. Types other than 0 and 1, and type 1 with a discount_type other than 2 or 3,
        // leave the tag empty.
        Glide.with(mContext).clear(ivCouponTag);
        switch (coupon.getType()) {
            case 0:
                tvUseMethod.setVisibility(View.VISIBLE);
                tvUseMethod.setText("");
                Glide.with(mContext).load(R.mipmap.top10).into(ivCouponTag);
                break;
            case 1:
                if (coupon.getDiscount_type() == 2) {
                    Glide.with(mContext).load(R.mipmap.all_shop_use).into(ivCouponTag);
                    tvUseMethod.setText("平台通用优惠券 >>");
                    tvUseMethod.setVisibility(View.VISIBLE);
                } else if (coupon.getDiscount_type() == 3) {
                    Glide.with(mContext).load(R.mipmap.good_coupon).into(ivCouponTag);
                    tvUseMethod.setVisibility(View.GONE);
                }
                break;
        }

        // This pass overrides visibility set above. For example, type 1 with discount_type 2 first
        // shows the platform text, then case 2 hides tvUseMethod and shows the shop header.
        switch (coupon.getDiscount_type()) {
            case 1:
                tvUseMethod.setText("平台通用优惠券 >>");
                llShop.setVisibility(View.GONE);
                tvUseMethod.setVisibility(View.VISIBLE);

                break;
            case 2:
                llShop.setVisibility(View.VISIBLE);
                tvUseMethod.setVisibility(View.GONE);

                break;
            case 3:
                llShop.setVisibility(View.GONE);
                tvUseMethod.setVisibility(View.VISIBLE);
                tvUseMethod.setText(coupon.getGoodsName() + " >>");
                break;
            case 4:
                llShop.setVisibility(View.VISIBLE);
                tvUseMethod.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // 有分类名时优先显示分类名
        if (!StringUtils.isEmpty(coupon.getGoods_class_name())){
            llShop.setVisibility(View.GONE);
            tvUseMethod.setVisibility(View.VISIBLE);
            tvUseMethod.setText(coupon.getGoods_class_name()+" >>");

        }

        Log.e(TAG, "coupon.getUse_type()" + coupon.getUse_type());
        Log.e(TAG, "coupon.getDiscount_type()" + coupon.getDiscount_type());

        // Sets the coupon title, the large amount and its unit. Cases 1, 2 and 5 show a price with
        // ¥; cases 3 and 4 show a discount with 折.
        switch (coupon.getUse_type()) {
            case 1://满*件减*
                tvCouponName.setText("满" + coupon.getCase_num() + "件减" + AppStateUtils.formatOneDecimal(coupon.getPrice()) + "元券");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            case 2://满**减**
                tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元减" + AppStateUtils.formatOneDecimal(coupon.getPrice()) + "元券");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
            case 3://满*打*折
                // A whole discount is printed without decimals. For 8.0, i is 8 and equals the
                // value, so "8" is shown; 8.5 truncates to 8, fails the check and goes through
                // formatOneDecimal.
                int i = (int) coupon.getDiscount();
                if (i == coupon.getDiscount()) {
                    tvCouponName.setText("满" + coupon.getCase_num() + "件" + "打" + i + "折券");
                    tvPriceOrDiscount.setText(i + "");
                } else {
                    tvCouponName.setText("满" + coupon.getCase_num() + "件" + "打" + AppStateUtils.formatOneDecimal(coupon.getDiscount()) + "折券");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getDiscount()));
                }

                holder.setText(R.id.tvUnit, "折");
                break;
            case 4:///满**打*折

                int ii = (int) coupon.getDiscount();
                if (ii == coupon.getDiscount()) {
                    tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元" + "打" + ii + "折券");
                    tvPriceOrDiscount.setText(ii + "");

                } else {
                    tvCouponName.setText("满" + AppStateUtils.formatOneDecimal(coupon.getLimit_price()) + "元" + "打" + AppStateUtils.formatOneDecimal(coupon.getDiscount()) + "折券");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getDiscount()));
                }

                holder.setText(R.id.tvUnit, "折");
                break;
            case 5:///无门槛优惠券
                // For no-threshold coupons, the usage text is rewritten here after the earlier
                // passes, but its visibility is left as those passes set it.
                if (coupon.getType() == 0) {
                    tvUseMethod.setText("平台通用优惠券 >>");
                } else {
                    tvUseMethod.setText("无门槛使用优惠券");
                }
                tvCouponName.setText("无门槛优惠券");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
        }

        // The status icon is loaded only when a session id exists. Status 1 shows receive; status
        // 2 picks by state: 0 shows use-now, 1 shows received, and anything else shows expired.
        if (!StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            switch (coupon.getStatus()) {
                case 1:
                    Glide.with(mContext).load(R.mipmap.receive).into(ivOperation);
                    break;
                case 2:
                    if (coupon.getState() == 0) {
                        Glide.with(mContext).load(R.mipmap.use_right_now).into(ivOperation);
                    } else if (coupon.getState() == 1) {
                        Glide.with(mContext).load(R.mipmap.has_received).into(ivOperation);
                    } else {
                        Glide.with(mContext).load(R.mipmap.expired).into(ivOperation);

                    }
                    break;
            }
        }
        // Both times must be non-empty and at least 10 characters long to be shown, otherwise the
        // text is cleared. For example, "yyyy-MM-dd hh:mm" becomes "yyyy.MM.dd".
        if (!StringUtils.isEmpty(coupon.getGet_start_time()) && coupon.getGet_start_time().length() >= 10
                && !StringUtils.isEmpty(coupon.getGet_end_time()) && coupon.getGet_end_time().length() >= 10)
            holder.setText(R.id.tvValidityTime, "有效期：" + coupon.getGet_start_time().substring(0, 10).replace("-", ".") + " - " + coupon.getGet_end_time().substring(0, 10).replace("-", "."));
        else
            holder.setText(R.id.tvValidityTime, "");


        // Route order: use_type 5 always goes to the main screen. Otherwise a goods class id opens
        // the goods list, then a goods id opens the goods details, and the main screen is the
        // fallback. The casts require the adapter's context to be an Activity.
        holder.setOnClickListener(R.id.tvUseMethod, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupon.getUse_type() != 5) {
                    if (coupon.getGoods_class_id() != 0) {
                        GoodsListActivity.start((Activity) mContext, coupon.getGoods_class_id(), "", 3, 0);
                    } else {
                        if (coupon.getGoods_id() != 0) {
                            CommodityDetailsActivity.start((Activity) mContext, coupon.getGoods_id());
                        } else {
                            // The switch-view event with 0 is posted before MainActivity starts.
                            AppStateUtils.postSwitchViewEvent(0);
                            MainActivity.start((Activity) mContext);
                        }
                    }
                } else {
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start((Activity) mContext);
                }
            }
        });


        // Each bind starts with the rule collapsed, since a recycled holder may have been left
        // expanded.
        tvRuleContent.setVisibility(View.GONE);
        holder.setOnClickListener(R.id.tvRule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule text is reloaded on every expand. onRuleExpanded fires only when the
                // last row in getData() expands, and it is called without a null check, so that
                // listener must be set.
                if (tvRuleContent.getVisibility() == View.GONE) {
                    tvRuleContent.setText(coupon.getUse_rule());
                    tvRuleContent.setVisibility(View.VISIBLE);
                    if (holder.getAdapterPosition() == getData().size() - 1)
                        ruleExpandListener.onRuleExpanded();
                } else {
                    tvRuleContent.setVisibility(View.GONE);
                }
            }
        });
        // The shop-name route checks the goods id before the creating shop's id and does not look
        // at the goods class id, unlike the usage-text route above.
        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupon.getUse_type() != 5) {
                    if (coupon.getGoods_id() != 0) {
                        CommodityDetailsActivity.start((Activity) mContext, coupon.getGoods_id());
                    } else {
                        if (coupon.getCreate_shop_id() != 0) {
                            ShopActivity.start((Activity) mContext, coupon.getCreate_shop_id());
                        } else {
                            AppStateUtils.postSwitchViewEvent(0);
                            MainActivity.start((Activity) mContext);
                        }

                    }
                } else {
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start((Activity) mContext);
                }
            }
        });
        // Dispatched whether or not a session id exists, even though the icon is only loaded for
        // logged-in users.
        holder.setOnClickListener(R.id.ivOperation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 means use. Any other value, including 1 (receive), goes to
                // onCouponOperate with only the id.
                if (coupon.getStatus() == 2) {
                    actionListener.onCouponUse(position, coupon);
                } else {
                    actionListener.onCouponOperate(position, coupon.getId());
                }
            }
        });
    }

}
