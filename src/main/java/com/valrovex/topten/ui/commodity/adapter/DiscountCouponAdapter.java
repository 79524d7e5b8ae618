/*
 * Builds one coupon card per DiscountAvailableBean: a shop row, a tag image, a title, an amount or
 * discount with its unit, a status icon, a validity period, and a rule text that can be expanded.
 * The visibility and text of llShop and tvUseMethod are decided in passes that run in order: the
 * type switch, then the discount_type switch, then the goods-class-name check, then the use_type 5
 * case. A later pass overwrites an earlier one. A click on the operation icon passes the coupon id
 * to the listener set with setOperationListener. The use-method link and the shop-name link each
 * start a screen picked from the class id, goods id or shop id, and fall back to MainActivity.
 */
package com.valrovex.topten.ui.commodity.adapter;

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
import com.valrovex.topten.R;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * 优惠卷可以使用
 */

public class DiscountCouponAdapter extends CommonAdapter<DiscountAvailableBean> {

    private static final String TAG = "DiscountCouponAdapter";
    /**
     * Stays null until setOperationListener is called; until then, clicks on the operation icon do
     * nothing.
     */
    private OnOperationClickListener operationListener;


    public DiscountCouponAdapter(Context context, int layoutId, List<DiscountAvailableBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Every click handler casts mContext to Activity, so this adapter must be built with an
     * Activity context.
     */
    @Override
    protected void convert(ViewHolder holder, final DiscountAvailableBean discountAvailableBean, final int position) {

        // These two share views are hidden on every bind, so no card in this list shows them.
        holder.getView(R.id.viewShare).setVisibility(View.GONE);
        holder.getView(R.id.ivShareRightNow).setVisibility(View.GONE);
        ImageView ivShop = holder.getView(R.id.ivShop);
        LinearLayout llShop = holder.getView(R.id.llShop);
        TextView tvShopName = holder.getView(R.id.tvShopName);
        TextView tvPriceOrDiscount = holder.getView(R.id.tvPriceOrDiscount);
        TextView tvUseMethod = holder.getView(R.id.tvUseMethod);
        ImageView ivOperation = holder.getView(R.id.ivOperation);

        Log.e(TAG, "discountAvailableBean.getShop_title()" + discountAvailableBean.getShop_title());

        //店铺图片
        if (!StringUtils.isEmpty(discountAvailableBean.getShopName())) {
            // The shop row appears only for a non-empty shop name. Its picture is loaded straight
            // from getImage, without a placeholder. Later passes may still hide or show llShop.
            tvShopName.setText(discountAvailableBean.getShopName() + " >>");
            llShop.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(discountAvailableBean.getImage())
                    .into(ivShop);
        }else{
            llShop.setVisibility(View.GONE);
        }

        TextView tvCouponName = holder.getView(R.id.tvCouponName);
        ImageView ivCouponTag = holder.getView(R.id.ivCouponTag); //平台通用优惠券?平台专享优惠券

        //平台专享优惠券     店铺通用优惠券
        switch (discountAvailableBean.getType()) {

            //平台专享优惠券
            case 0:
                // For a platform coupon (type 0), the use-method text is cleared and shown. The
                // discount_type 1 case, the class-name check or the use_type 5 case may fill it
                // later; otherwise it stays blank.
                Glide.with(mContext).load(R.mipmap.top10).into(ivCouponTag);
                tvUseMethod.setVisibility(View.VISIBLE);
                tvUseMethod.setText("");
                break;

            //店铺通用优惠券
            case 1:
                // For type 1, only discount_type 2 and 3 change the tag image here. Any type other
                // than 0 or 1 skips this switch entirely.
                if (discountAvailableBean.getDiscount_type() == 2) {
                    Glide.with(mContext).load(R.mipmap.all_shop_use).into(ivCouponTag); //全店通用优惠券
                    // The discount_type switch below runs next, and its case 2 sets tvUseMethod to
                    // GONE. So the final state comes from that case or from the later class-name
                    // and use_type 5 passes.
                    tvUseMethod.setText("平台通用优惠券 >>");
                    tvUseMethod.setVisibility(View.VISIBLE);
                } else if (discountAvailableBean.getDiscount_type() == 3) {
                    // This GONE does not last: the discount_type case 3 below makes tvUseMethod
                    // visible again with the goods name.
                    Glide.with(mContext).load(R.mipmap.good_coupon).into(ivCouponTag); //限定商品优惠券
                    tvUseMethod.setVisibility(View.GONE);
                }
                break;
        }

        //店铺全店优惠券      平台专享优惠券   店铺限定商品优惠券  分类优惠券
        switch (discountAvailableBean.getDiscount_type()) {
            //平台全店优惠券
            case 1:
                // discount_type 1 always hides the shop row, whatever the shop name, and shows the
                // platform-wide text.
                tvUseMethod.setText("平台通用优惠券 >>");
                llShop.setVisibility(View.GONE);
                tvUseMethod.setVisibility(View.VISIBLE);
                break;

            //店铺限定商品优惠券
            case 3:
                llShop.setVisibility(View.GONE);
                tvUseMethod.setVisibility(View.VISIBLE);
                // The goods name is joined with " >>" to form the link text that opens this
                // coupon's goods.
                tvUseMethod.setText(discountAvailableBean.getGoodsName() + " >>");
                break;

            //商品分类优惠券
            case 4:
            // Types 4 and 2 share one branch. It shows the shop row even when the shop name was
            // empty earlier in this bind. Any other discount_type leaves both views as the earlier
            // passes set them.
            case 2:
                llShop.setVisibility(View.VISIBLE);
                tvUseMethod.setVisibility(View.GONE);
                break;
        }

        //显示分类优惠券
        if (!StringUtils.isEmpty(discountAvailableBean.getGoods_class_name())) {

            // A non-empty class name wins over both switches: the shop row is hidden and the class
            // name becomes the link text. Only the use_type 5 case can still change that text.
            llShop.setVisibility(View.GONE);
            tvUseMethod.setVisibility(View.VISIBLE);
            tvUseMethod.setText(discountAvailableBean.getGoods_class_name() + " >>");
        }





        // use_type 1, 2 and 5 show an amount with "¥". use_type 3 and 4 show "折". Thresholds are
        // case_num pieces for 1 and 3, and limit_price yuan for 2 and 4.
        switch (discountAvailableBean.getUse_type()) {
            // With case_num 3, the title reads 满3件减, then the price formatted by
            // AppStateUtils.formatOneDecimal, then 元券. The large figure uses the same formatted
            // price.
            case 1: //减优惠价直接抵价
                tvCouponName.setText("满" + discountAvailableBean.getCase_num() + "件减" + AppStateUtils.formatOneDecimal(discountAvailableBean.getPrice()) + "元券");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(discountAvailableBean.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;

            // limit_price is joined in as it is, without formatting; only the price goes through
            // formatOneDecimal.
            case 2: //按折扣率抵扣
                tvCouponName.setText("满" + discountAvailableBean.getLimit_price() + "元减" + AppStateUtils.formatOneDecimal(discountAvailableBean.getPrice()) + "元券");
                tvPriceOrDiscount.setText("" + (int) discountAvailableBean.getPrice());
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(discountAvailableBean.getPrice()));
                holder.setText(R.id.tvUnit, "¥");
                break;

            case 3: //折扣
                // The cast drops any fraction. A discount of 8.0 gives 8, which equals the
                // original, so the title reads 满…件打8折券 and the figure reads 8. A discount of 8.5
                // gives 8, which does not match, so the formatted value is used instead.
                int intDiscount = (int) discountAvailableBean.getDiscount();
                if(intDiscount==discountAvailableBean.getDiscount()){

                    tvCouponName.setText("满" + discountAvailableBean.getCase_num() + "件打" + intDiscount + "折券");
                    tvPriceOrDiscount.setText("" + intDiscount);
                }else{
                    tvCouponName.setText("满" + discountAvailableBean.getCase_num() + "件打" + AppStateUtils.formatOneDecimal(discountAvailableBean.getDiscount()) + "折券");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(discountAvailableBean.getDiscount()));
                }
                holder.setText(R.id.tvUnit, "折");

                break;
            case 4: //限制金额
                 // This is the same whole-number check as use_type 3, but the threshold in the
                 // title is limit_price in yuan.
                 int intDiscount4 = (int) discountAvailableBean.getDiscount();
                if(intDiscount4==discountAvailableBean.getDiscount()){
                    tvCouponName.setText("满" + discountAvailableBean.getLimit_price()+ "元打" + intDiscount4 + "折券");
                    tvPriceOrDiscount.setText("" + intDiscount4);
                }else{
                    tvCouponName.setText("满" + discountAvailableBean.getLimit_price() + "元打" + AppStateUtils.formatOneDecimal(discountAvailableBean.getDiscount()) + "折券");
                    tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(discountAvailableBean.getDiscount()));
                }
                holder.setText(R.id.tvUnit, "折");

                break;
            //无门槛使用优惠券
            case 5:
                // For no-threshold coupons, the link text is set here, after all the earlier
                // passes. tvUseMethod's visibility is left as those passes set it. A type 0 coupon
                // gets the platform text; any other type gets the no-threshold text.
                if(discountAvailableBean.getType()==0){
                    tvUseMethod.setText("平台通用优惠券 >>");
                }else{
                    tvUseMethod.setText("无门槛使用优惠券");
                }

                // The title carries no threshold, and the figure is the formatted price. A
                // use_type outside 1 to 5 sets no title, figure or unit on this bind.
                tvCouponName.setText("无门槛优惠券");
                holder.setText(R.id.tvUnit, "¥");
                tvPriceOrDiscount.setText(AppStateUtils.formatOneDecimal(discountAvailableBean.getPrice()));
                break;
        }


        //优惠券状态
        Log.e(TAG, "discountAvailableBean.getStatus()" + discountAvailableBean.getStatus());
        // Status 1 shows the claim icon and status 2 shows the claimed icon. Any other status
        // leaves ivOperation unchanged on this bind.
        switch (discountAvailableBean.getStatus()) {
            //可领取
            case 1:
                Glide.with(mContext).load(R.mipmap.receive).into(ivOperation);
                break;

                //已领取
            case 2: Glide.with(mContext).load(R.mipmap.has_received).into(ivOperation);
            break;
        }


        //有效期
        if(!StringUtils.isEmpty(discountAvailableBean.getGet_start_time()) && !StringUtils.isEmpty(discountAvailableBean.getGet_end_time())
                && discountAvailableBean.getGet_start_time().length() >= 10 && discountAvailableBean.getGet_end_time().length() >= 10){
            // Both times are cut to their first ten characters, a yyyy-MM-dd prefix, with '-'
            // turned into '.'.
            String startTime = discountAvailableBean.getGet_start_time().substring(0,10).replace("-",".");
            String endTime = discountAvailableBean.getGet_end_time().substring(0,10).replace("-",".");
            holder.setText(R.id.tvValidityTime, "有效期：" + startTime  + " - " + endTime);
        }else{
            // Both times must be non-empty and at least ten characters long, so the substring
            // calls above never run on short input. Otherwise the period is cleared.
            holder.setText(R.id.tvValidityTime, "");
        }


        //点击跳转到不同商品详情
        tvUseMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "discountAvailableBean.getGoods_class_id()" + discountAvailableBean.getGoods_class_id());
                // Targets are checked in a fixed order. A no-threshold coupon always goes to the
                // main screen. Otherwise a non-zero goods_class_id opens the goods list for that
                // class, then a non-zero goods_id opens that product, and if neither is set the
                // main screen opens.
                if(discountAvailableBean.getUse_type() != 5){
                    //分类优惠券
                    if(discountAvailableBean.getGoods_class_id() != 0){
                        GoodsListActivity.start((Activity) mContext,discountAvailableBean.getGoods_class_id(),"", 3,0);
                    }
                    //商品优惠券
                    else if(discountAvailableBean.getGoods_id() != 0){
                        CommodityDetailsActivity.start((Activity) mContext,discountAvailableBean.getGoods_id());
                    }else{
                        // The view-switch event with 0 is posted before MainActivity starts, on
                        // both fallback paths.
                        AppStateUtils.postSwitchViewEvent(0);
                        MainActivity.start((Activity) mContext);
                    }
                }else{
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start((Activity) mContext);
                }

            }
        });
        //优惠券领取/立即使用点击
        holder.setOnClickListener(R.id.ivOperation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    // Only the coupon id is passed on. The adapter does not change status itself,
                    // so the caller must update the data and refresh the list.
                    operationListener.onOperationClick(discountAvailableBean.getId());
                }
            }
        });

        //点击进入商铺
        tvShopName.setOnClickListener(new View.OnClickListener() {
            // The goods_id check comes before create_shop_id, so a coupon with a product opens
            // that product instead of the shop. With neither set, or for use_type 5, the main
            // screen opens after the same view-switch event.
            @Override
            public void onClick(View v) {
                //非无门槛优惠券
                if(discountAvailableBean.getUse_type() != 5) {
                    //进入商品详情
                    if(discountAvailableBean.getGoods_id() != 0){
                        CommodityDetailsActivity.start((Activity) mContext, discountAvailableBean.getGoods_id());
                    }
                    else if(discountAvailableBean.getCreate_shop_id() != 0){
                        ShopActivity.start((Activity) mContext, discountAvailableBean.getCreate_shop_id());
                    }else{
                        AppStateUtils.postSwitchViewEvent(0);
                        MainActivity.start((Activity) mContext);
                    }
                }else{
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start((Activity) mContext);
                }
            }
        });

        //优惠券规则说明
        final TextView tvRuleContent  = holder.getView(R.id.tvRuleContent);
        // The rule text is collapsed on every bind, so a reused card never opens already expanded.
        // The text is filled in only when the card is first expanded.
        tvRuleContent.setVisibility(View.GONE);
        holder.setOnClickListener(R.id.tvRule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click toggles the rule text: a hidden text is filled from getUse_rule and
                // shown, and a shown text is hidden.
                if(tvRuleContent.getVisibility() == View.GONE){
                    tvRuleContent.setText(discountAvailableBean.getUse_rule());
                    tvRuleContent.setVisibility(View.VISIBLE);
                }else{
                    tvRuleContent.setVisibility(View.GONE);
                }
            }
        });


    }


    /**
     * 领取、立即使用 点击监听
     */
    public interface OnOperationClickListener {
        /**
         * Receives the id of the coupon whose operation icon was clicked.
         */
        void onOperationClick(int coupon_id);
    }

    /**
     * 判断是领取/立即使用 点击监听
     */
    public void setOperationListener(OnOperationClickListener listener) {
        // Passing null is allowed and turns the operation click into a no-op.
        this.operationListener = listener;
    }

}
