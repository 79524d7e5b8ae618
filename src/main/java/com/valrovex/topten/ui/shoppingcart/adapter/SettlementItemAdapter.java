/*
 * Binds one goods line in a settlement card: its image, title, specification text, unit price and
 * quantity. The unit price is chosen from commodityType and buyType in the same way
 * SettlementAdapter computes its subtotal. getTierPrice gives the tier price for the line's own
 * quantity, so the line price and the card subtotal agree.
 */
package com.valrovex.topten.ui.shoppingcart.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 结算-列表适配器
 */

public class SettlementItemAdapter extends CommonAdapter<ShoppingCartItemBean> {
    private static final String logTag = "SettlementItemAdapter";

    /**
     * Same pricing mode as the parent card: 0 uses the plain price, 2 the tiered price, and any
     * other value leaves the choice to buyType.
     */
    private int commodityType;
    private int buyType;

    public SettlementItemAdapter(Context context, int layoutId, List<ShoppingCartItemBean> datas, int commodityType, int buyType) {
        super(context, layoutId, datas);
        this.commodityType = commodityType;
        this.buyType = buyType;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ShoppingCartItemBean bean, int position) {
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(bean.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into((ImageView) viewHolder.getView(R.id.iv_image));
        viewHolder.setText(R.id.tv_title, !StringUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");

        try {
            // 商品规格名称
            String skuNames = "";
            // specifications holds a JSON array of key/value pairs, shown as key：value followed by
            // a space for each pair in order. If parsing fails, the catch shows the raw string
            // instead.
            if (!StringUtils.isEmpty(bean.getSpecifications())) {
                List<GoodsSku> data = new Gson().fromJson(bean.getSpecifications(),
                        new TypeToken<List<GoodsSku>>() {
                        }.getType());
                for (GoodsSku goodSku : data) {
                    skuNames = skuNames + goodSku.getSkuKey() + "：" + goodSku.getSkuValue() + " ";
                }
            }
            viewHolder.setText(R.id.tv_specifications, skuNames);
        } catch (Exception e) {
            viewHolder.setText(R.id.tv_specifications, bean.getSpecifications());
        }

        Log.e(logTag,"commodityType"+commodityType);
        if (commodityType == 0){
            viewHolder.setText(R.id.tv_price, AppStateUtils.formatPrice(bean.getPrice()));
        }else  if (commodityType == 2){
            // The tier is chosen from this line's own quantity, not from the card's total.
            viewHolder.setText(R.id.tv_price, AppStateUtils.formatPrice(getTierPrice(bean.getNumber(), bean.getGoodsSpecialZonePrice())));
        }else{
            // A buyType of 3 shows the plain price; any other value shows the discount price.
            if (buyType == 3){
                viewHolder.setText(R.id.tv_price, AppStateUtils.formatPrice(bean.getPrice()));
            }else {
                viewHolder.setText(R.id.tv_price, AppStateUtils.formatPrice(bean.getDiscount_price()));
            }
        }

        // The quantity is shown as x followed by the count, for example x2.
        viewHolder.setText(R.id.tv_number, "x" + bean.getNumber());
    }
    /*
     * 计算商品的阶梯价格
     * */
    private  double getTierPrice(int number, List<GoodsCommodityBean.GoodsSpecialZonePriceBean> tierPriceList) {
        // Sorts the passed list by threshold, largest first, then takes the price of the first
        // threshold the quantity reaches. A null or empty list, a quantity of 0, or no tier
        // reached gives 0. Example: tiers 1 → 10.0 and 5 → 8.0 with quantity 3 give 10.0.
        double money = 0;
        List<GoodsCommodityBean.GoodsSpecialZonePriceBean> goodsTierPriceList = tierPriceList;
        if (goodsTierPriceList != null && goodsTierPriceList.size() > 0) {
            if (number != 0) {
                // 按照从大到小排序
                Collections.sort(goodsTierPriceList, new Comparator<GoodsCommodityBean.GoodsSpecialZonePriceBean>() {
                    @Override
                    public int compare(GoodsCommodityBean.GoodsSpecialZonePriceBean studentBean,
                                       GoodsCommodityBean.GoodsSpecialZonePriceBean studentBean1) {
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
