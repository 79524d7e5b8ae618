/*
 * Binds one settlement card per shop. Each card shows the shop name, the shop and platform coupon
 * labels, the delivery choice, the points deduction, the invoice toggle, the buyer message and a
 * nested SettlementItemAdapter listing that shop's goods. convert also works out the card's item
 * count and subtotal, choosing each item's unit price from commodityType and buyType and using
 * getTierPrice for tiered goods. Taps on the coupon, delivery, deduction and invoice rows go
 * through OnCouponActionListener with the card's position and the shop id. The buyer message is
 * written back into the bean as it is typed.
 */
package com.valrovex.topten.ui.shoppingcart.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.SettlementBean;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 结算-适配器
 */

public class SettlementAdapter extends CommonAdapter<SettlementBean> {
    private static final String logTag = "SettlementAdapter";

    /**
     * Pricing mode passed on to every nested item adapter: 0 uses the plain price, 2 uses tiered
     * prices, and any other value lets buyType choose between the plain and the discount price.
     */
    private int commodityType;
    /**
     * Read only when commodityType is neither 0 nor 2; 3 selects the plain price and any other
     * value the discount price.
     */
    private int buyType;
    public SettlementAdapter(Context context, int layoutId, List<SettlementBean> datas, int commodityType, int buyType) {
        super(context, layoutId, datas);
        this.commodityType = commodityType;
        this.buyType = buyType;
    }

    /**
     * May be null; the taps then do nothing, apart from the local invoice toggle.
     */
    private OnCouponActionListener listener;
    /**
     * Replaced on every bind with an adapter for the card being bound, so it refers to the most
     * recently bound card.
     */
    private SettlementItemAdapter itemAdapter;

    @Override
    protected void convert(ViewHolder viewHolder, final SettlementBean bean, final int position) {
        viewHolder.setText(R.id.tv_title, !StringUtils.isEmpty(bean.getShopName()) ? bean.getShopName() : "");
        // The shop coupon label shows the chosen coupon's name, or a prompt to pick one when
        // coupons exist but none is named, or a none-available label when there are none.
        if (bean.isHasCoupon()) {
            viewHolder.setText(R.id.tv_coupon, !StringUtils.isEmpty(bean.getCouponName()) ? bean.getCouponName() : "选择优惠券");
        } else {
            viewHolder.setText(R.id.tv_coupon, "暂无可用优惠券");
        }
        Log.e(logTag,"bean"+bean.getPlatformCouponName());
        if (bean.isHasPlatformCoupon()) {
            viewHolder.setText(R.id.tvPlatformCoupon, !StringUtils.isEmpty(bean.getPlatformCouponName()) ? bean.getPlatformCouponName() : "选择优惠券");
        } else {
            viewHolder.setText(R.id.tvPlatformCoupon, "暂无可用优惠券");
        }

        // The fee is shown only once a delivery method has a name; until then the label reads as
        // not chosen.
        viewHolder.setText(R.id.tv_distribution_fee, !StringUtils.isEmpty(bean.getDistributionName()) ? "¥" + bean.getDistributionFee() : "未选择");
        viewHolder.setText(R.id.tv_distribution_name, !StringUtils.isEmpty(bean.getDistributionName()) ? bean.getDistributionName() : "");
        // The platform coupon row is shown only on the last card, so it appears once per list.
        if (position == getItemCount() - 1) {
            viewHolder.setVisible(R.id.llPlatformCoupon, true);
        } else {
            viewHolder.setVisible(R.id.llPlatformCoupon, false);
        }


        // A fresh one-column layout manager and item adapter are set on each bind, so a recycled
        // card never keeps the previous shop's goods.
        MyRecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        itemAdapter = new SettlementItemAdapter(mContext, R.layout.adapter_order_commodity_item, bean.getList(),commodityType,buyType);
        recyclerView.setAdapter(itemAdapter);

        // Sums the quantities and the quantity × unit price of the shop's items, using the same
        // unit-price choice the nested adapter displays. Example with commodityType 0: items 2 ×
        // 5.0 and 1 × 3.0 give 3 items and a subtotal of 13.0.
        int totalNumber = 0;
        double totalPrice = 0;
        for (int i = 0; i < bean.getList().size(); i++) {
            totalNumber = totalNumber + bean.getList().get(i).getNumber();
            Log.e(logTag,"buyType"+buyType);
            if (commodityType == 0){
                totalPrice = totalPrice + bean.getList().get(i).getNumber() * bean.getList().get(i).getPrice();
            }else if (commodityType == 2){
                // Tiered goods use the price of the tier that the item's own quantity reaches; a
                // quantity below every threshold prices the item at 0.
                totalPrice = totalPrice + bean.getList().get(i).getNumber() * getTierPrice(bean.getList().get(i).getNumber(),bean.getList().get(i).getGoodsSpecialZonePrice());
            }else{
                if (buyType == 3){
                    totalPrice = totalPrice + bean.getList().get(i).getNumber() * bean.getList().get(i).getPrice();
                }else {
                    totalPrice = totalPrice + bean.getList().get(i).getNumber() * bean.getList().get(i).getDiscount_price();
                }
            }

        }
        // A sum that is not positive is shown as 0.
        viewHolder.setText(R.id.tv_number, "共 " + (totalNumber > 0 ? totalNumber : 0) + " 件商品");
        viewHolder.setText(R.id.tv_small_plan, "¥ " + AppStateUtils.formatPrice(totalPrice));


        TextView tvDeduction = viewHolder.getView(R.id.tv_deduction);
        // The row carries the points' worth (points used × their price, 0.01 a point here), so
        // 100 points give 1.
        tvDeduction.setText(Html.fromHtml("可用<font color='#FC1406'>" + Math.round(bean.getDeductionPrice() / 0.01) + "</font>积分，抵用<font color='#FC1406'>" + AppStateUtils.formatPrice(bean.getDeductionPrice()) + "</font>元"));
        // The icon only mirrors the bean; switching the deduction on or off is left to the
        // listener's onDeductionClick.
        viewHolder.getView(R.id.iv_deduction).setSelected(bean.isDeduction());

        final ImageView ivInvoice = viewHolder.getView(R.id.iv_invoice);
        ivInvoice.setSelected(bean.isInvoice());

        // Views are recycled, so the watcher attached for an earlier card is kept in the view's
        // tag and removed before setText. Otherwise setText would fire it and copy this card's
        // message into the earlier card's bean.
        EditText editText = viewHolder.getView(R.id.et_buyer_message);
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(!StringUtils.isEmpty(bean.getMessage()) ? bean.getMessage() : "");
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-blank text is stored, and it is trimmed; clearing the box leaves the
                // bean's previous message in place.
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    String content = s.toString().trim();
                    bean.setMessage(content);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

        // Each click handler captures the position and bean from this bind, so it reports the card
        // as it was when last bound.
        viewHolder.setOnClickListener(R.id.ll_coupon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponClick(position, bean.getId());
                }
            }
        });
        viewHolder.setOnClickListener(R.id.llPlatformCoupon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlatformCouponClick(position);
                }
            }
        });
        viewHolder.setOnClickListener(R.id.ll_distribution_fee, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDistributionFeeClick(position, bean.getId(), bean.getDistributionId());
                }
            }
        });
        viewHolder.setOnClickListener(R.id.ll_deduction, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeductionClick(position, bean.getId());
                }
            }
        });
        // If the bean already has invoice data, a tap flips the icon and the bean's flag and
        // records 1 or 0 on the list entry at this position. Otherwise the tap asks the listener
        // to collect the invoice details.
        viewHolder.setOnClickListener(R.id.iv_invoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isInvoiceData()) {
                    ivInvoice.setSelected(!ivInvoice.isSelected());
                    bean.setInvoice(!bean.isInvoice());
                    if (ivInvoice.isSelected())
                        getData().get(position).setInvoice(1);
                    else
                        getData().get(position).setInvoice(0);
                    Log.e(logTag, " getDatas().get(position)" + getData().get(position).getInvoice());
                } else {
                    if (listener != null) {
                        listener.onInvoiceClick(position, bean.getId());
                    }
                }
            }
        });
        // A tap on the surrounding row always goes to the listener, even when invoice data already
        // exists.
        viewHolder.setOnClickListener(R.id.ll_invoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInvoiceClick(position, bean.getId());
                }
            }
        });
    }

    /**
     * Handlers read this field when tapped, so a listener set after binding still receives taps.
     */
    public void setListener(OnCouponActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the card rows; shopId is the id of the card's shop bean.
     */
    public interface OnCouponActionListener {
        void onCouponClick(int position, int shopId);

        void onPlatformCouponClick(int position);

        void onDistributionFeeClick(int position, int shopId, int distributionId);

        void onDeductionClick(int position, int shopId);

        void onInvoiceClick(int position, int shopId);
    }

    /*
     * 计算商品的阶梯价格
     * */
    private  double getTierPrice(int number, List<GoodsCommodityBean.GoodsSpecialZonePriceBean> tierPriceList) {
        // Returns the price of the largest tier threshold the quantity reaches. Example: tiers 1 →
        // 10.0, 5 → 8.0 and 10 → 6.0 with quantity 7 sort to thresholds 10, 5, 1; 7 fails 10 and
        // meets 5, so the result is 8.0. A null or empty list, a quantity of 0, or a quantity
        // below every threshold gives 0.
        double money = 0;
        List<GoodsCommodityBean.GoodsSpecialZonePriceBean> goodsTierPriceList = tierPriceList;
        if (goodsTierPriceList != null && goodsTierPriceList.size() > 0) {
            if (number != 0) {
                // 按照从大到小排序
                Collections.sort(goodsTierPriceList, new Comparator<GoodsCommodityBean.GoodsSpecialZonePriceBean>() {
                    @Override
                    public int compare(GoodsCommodityBean.GoodsSpecialZonePriceBean studentBean,
                                       GoodsCommodityBean.GoodsSpecialZonePriceBean studentBean1) {
                        // Sorts by threshold, largest first, so the first match in the loop below
                        // is the largest tier reached; the sort reorders the passed list itself.
                        int sortInt = studentBean1.getNumber() - studentBean.getNumber();
                        if (sortInt == 0) {
                            return studentBean1.getNumber() - studentBean.getNumber();
                        }
                        return sortInt;
                    }
                });

                for (GoodsCommodityBean.GoodsSpecialZonePriceBean tierPrice : goodsTierPriceList) {
                    // 拿到数量与梯度价格进行比较，判断某个价格梯度区间
                    if (number >= tierPrice.getNumber()) {
                        // 拿到该区间的梯度价格
                        money = tierPrice.getPrice();
                        break;
                    }
                }
                return money;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
