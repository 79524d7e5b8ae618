/*
 * Binds coupon rows in a list where several coupons can be picked for an order, and reports the
 * picks to a listener. convert fills each row from a Coupon through a chain of switches on type,
 * discount_type, use_type and state, where later steps can overwrite views set by earlier ones,
 * and then wires the pick toggle. The picked coupons and their display titles are held side by
 * side in two adapter lists. Binding adds any coupon already flagged tempUse. A tap adds or
 * removes a coupon, and then the listener is called with couponType and both lists.
 * clearSelectedCoupons and clearSelectedLabels swap in fresh lists.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderCouponAdapter extends CommonAdapter<Coupon> {

    private final String tag = "OrderCouponAdapter";

    private int mSelected = -1;
    /**
     * Coupons currently picked, in pick order. This same list object is handed to the listener, so
     * later edits show through any reference it kept, until clearSelectedCoupons assigns a new
     * list.
     */
    private List<Coupon> mSelectedCoupons = new ArrayList<>();
    /**
     * Display titles for the picked coupons, one per entry of mSelectedCoupons. A use_type 5
     * coupon gets a price-based title instead of the row's coupon name.
     */
    private List<String> mSelectedTitles = new ArrayList<>();
    private OnOrderCouponSelectListener mOnCouponSelectListener;
    /**
     * Passed unchanged as the first argument of every onCouponSelected call; it is -1 until
     * setCouponType is called.
     */
    private int couponType = -1;

    /**
     * Called after each tap on a row's pick toggle, with both lists as they stand after that tap.
     */
    public interface OnOrderCouponSelectListener{
        void onCouponSelected(int type, List<String> couponTitles,List<Coupon> selectedCoupons);
    }

    public void setOnCouponSelectListener(OnOrderCouponSelectListener onCouponSelectListener){
        this.mOnCouponSelectListener = onCouponSelectListener;
    }

    public OrderCouponAdapter(Context context, int layoutId, List<Coupon> datas) {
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
        // Same view id as selectedIcon: one ImageView serves as both the pick indicator and the
        // tap target.
        final ImageView iconButton = holder.getView(R.id.iv1);
        // The shop block shows only when there is a shop name; the discount_type switch below may
        // still override this visibility.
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
        // discount_type 2 sets and shows the text above, and then case 2 here hides it.
        switch (coupon.getDiscount_type()) {
            case 1: //平台通用优惠券判断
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
            case 3: // 折扣券
                // 判断折扣是否为整数
                int realDiscount = (int) coupon.getDiscount();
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
                // 判断折扣是否为整数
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
                    // Writes through the holder to tvUseMethod, the same view as
                    // useMethodTextView, without changing its visibility.
                    holder.setText(R.id.tvUseMethod, "平台通用优惠券");
                } else {
                    holder.setText(R.id.tvUseMethod, "无门槛使用优惠券");
                }
                couponName.setText("无门槛使用优惠券");
                priceOrDiscountText.setText(AppStateUtils.formatOneDecimal(coupon.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;
        }
        /**
         * 判断以下状态使用哪个图标
         * 0未使用，1已使用，2已过期
         */
        switch (coupon.getState()) {
            case 0: // 未使用
                // Only an unused coupon with is_use 2 enables the pick toggle. A disabled view
                // does not deliver clicks, so the toggle listener below never runs in the other
                // states.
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
        // Re-registers coupons that the data already flags as picked, so picks survive rebinds.
        // The contains check keeps a listed coupon from being added again when
        // notifyDataSetChanged rebinds its row.
        if (!mSelectedCoupons.contains(coupon) && coupon.isTempUse()) {
            mSelectedCoupons.add(coupon);
            if (coupon.getUse_type() == 5)
            {
                // The cast truncates toward zero: a price of 20.5 gives "20元优惠券".
                mSelectedTitles.add(String.valueOf((int) coupon.getPrice()) + "元优惠券");
            }else
            {
                mSelectedTitles.add(couponName.getText().toString());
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
                // whether this tap removes or adds the coupon.
                if (selectedIcon.isSelected()) {
                    coupon.setTempUse(false);
                    Iterator<Coupon> iterator = mSelectedCoupons.iterator();
                    // 清空已选的优惠券文字
                    mSelectedTitles.clear();
                    while (iterator.hasNext())
                    {
                        Coupon innerCoupon = iterator.next();
                        // Matches on user_discount_id rather than object identity, so every entry
                        // with that id is dropped. Titles for the remaining coupons are rebuilt
                        // from coupon data through getCouponName, since other rows' TextViews are
                        // not available here.
                        if (innerCoupon.getUser_discount_id() == coupon.getUser_discount_id())
                        {
                            iterator.remove();
                        }else {
                            if (innerCoupon.getUse_type() == 5)
                            {
                                mSelectedTitles.add(String.valueOf((int) innerCoupon.getPrice()) + "元优惠券");
                            }else
                            {
                                mSelectedTitles.add(getCouponName(innerCoupon));
                            }
                        }
                    }
                } else {
                    mSelected = position;
                    coupon.setTempUse(true);
                    // The toggle showed unselected, which means tempUse was false at the last
                    // bind, so the bind step did not add this coupon then.
                    mSelectedCoupons.add(coupon);
                    if (coupon.getUse_type() == 5)
                    {
                        mSelectedTitles.add(String.valueOf((int) coupon.getPrice()) + "元优惠券");
                    }else
                    {
                        // Uses the title this row just rendered, which matches what getCouponName
                        // builds for the same coupon.
                        mSelectedTitles.add(couponName.getText().toString());
                    }
                }
                if (mOnCouponSelectListener != null) {
                    // The listener receives the adapter's own lists, not copies.
                    mOnCouponSelectListener.onCouponSelected(couponType, mSelectedTitles, mSelectedCoupons);
                    Log.e(tag, mSelectedCoupons.toString());
                }
                // Rebinds every row, so each indicator reflects the new tempUse flags and the bind
                // step re-checks the picked list.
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

    public void setCouponType(int couponType)
    {
        this.couponType = couponType;
    }

    /**
     * Rebuilds the name that convert writes into tvCouponName, using coupon data alone. For
     * example, use_type 3 with case_num 2 and discount 8 gives "满2件打8折券". An unknown use_type
     * returns an empty string.
     */
    private String getCouponName(Coupon c)
    {
        int d = (int) c.getDiscount();
        CharSequence discount = d == c.getDiscount() ? "" + d : AppStateUtils.formatOneDecimal(c.getDiscount());
        switch (c.getUse_type()) {
            case 1:
                return "满" + c.getCase_num() + "件减" + AppStateUtils.formatOneDecimal(c.getPrice()) + "元券";
            case 2:
                return "满" + AppStateUtils.formatOneDecimal(c.getLimit_price()) + "元减" + AppStateUtils.formatOneDecimal(c.getPrice()) + "元券";
            case 3:
                return "满" + c.getCase_num() + "件打" + discount + "折券";
            case 4:
                return "满" + AppStateUtils.formatOneDecimal(c.getLimit_price()) + "元打" + discount + "折券";
            case 5:
                return "无门槛使用优惠券";
            default:
                return "";
        }
    }

    /**
     * Assigns a new empty list instead of clearing the old one, so a list the listener already
     * holds keeps its contents. Pair it with clearSelectedLabels to keep the two lists aligned.
     * The coupons' tempUse flags are untouched, so the next bind re-adds any coupon still flagged.
     */
    public void clearSelectedCoupons()
    {
        if (mSelectedCoupons != null)
        {
            mSelectedCoupons = new ArrayList<>();
        }
    }

    public void clearSelectedLabels()
    {
        if (mSelectedTitles != null)
        {
            mSelectedTitles = new ArrayList<>();
        }
    }
}
