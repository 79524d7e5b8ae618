/*
 * Lists each SKU attribute as a row of value tags and keeps the chosen value per row in
 * selectedValues, keyed by the row's adapter position. Every tap goes through select, which
 * updates that map, redraws all rows, searches goodsSkuBeans for the SKU that matches every choice
 * and reports either a complete choice with label, stock, price and image, or an incomplete one.
 * setGoodsSkuBeans must be called before any tap can match anything, and setDatas clears the
 * choices whenever the attribute rows change. The price comes from priceOf, using the type, the
 * minimum-order tiers and the current quantity.
 */
package com.valrovex.topten.ui.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonwidget.flowlayout.FlowLayout;
import com.valrovex.common.commonwidget.flowlayout.TagAdapter;
import com.valrovex.common.commonwidget.flowlayout.TagFlowLayout;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.Sku;
import com.valrovex.topten.bean.SkuValue;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SKU picker of the specification popup: one row per attribute (colour, size, ...) with its
 * values as tags. A tap selects a value (a second tap clears it). Once every attribute has a
 * value, the goods SKU with exactly those values is looked up and reported with its stock, price
 * and image; otherwise the listener hears that the choice is incomplete.
 */
public class SkuAdapter extends CommonAdapter<Sku> {
    /**
     * Type 3 always sells at the SKU's plain price (see priceOf).
     */
    private int type;
    private List<GoodsCommodityBean.GoodsSpecialZonePriceBean> specialZonePrices;
    /**
     * Above 0, the tiered zone prices apply; at 0 or below they are ignored.
     */
    private int proposalNumber;
    private boolean useDiscountPrice;
    private List<GoodsCommodityBean.GoodsSkuBean> goodsSkuBeans = new ArrayList<>();
    /**
     * Image URLs keyed by a value of the first attribute row; they override the SKU's own image.
     */
    private Map<String, String> skuImages = new HashMap<>();
    /**
     * Row position maps to the chosen value; a row with no entry has nothing chosen yet.
     */
    private Map<Integer, String> selectedValues = new HashMap<>();
    private GoodsCommodityBean.GoodsSkuBean selectedSku;
    /**
     * Starts at 1 and is copied into the chosen SKU's number whenever a SKU is found or the
     * quantity changes.
     */
    private int quantity = 1;
    private OnSkuSelectedListener onSkuSelectedListener;

    public SkuAdapter(Context context, int layoutId, List<Sku> datas, int type,
                      List<GoodsCommodityBean.GoodsSpecialZonePriceBean> specialZonePrices, int proposalNumber, boolean useDiscountPrice) {
        super(context, layoutId, datas);
        this.type = type;
        this.specialZonePrices = specialZonePrices;
        this.proposalNumber = proposalNumber;
        this.useDiscountPrice = useDiscountPrice;
    }

    @Override
    protected void convert(ViewHolder holder, final Sku sku, final int position) {
        holder.setText(R.id.tv_title, sku.getSkuKey());
        TagFlowLayout values = holder.getView(R.id.tfl_sku);
        // A row without values gets an empty tag list instead of a null adapter source.
        List<SkuValue> skuValues = sku.getSkuValue() != null ? sku.getSkuValue() : new ArrayList<SkuValue>();
        values.setAdapter(new TagAdapter<SkuValue>(skuValues) {
            @Override
            public View getView(FlowLayout parent, int index, final SkuValue value) {
                View tag = LayoutInflater.from(mContext).inflate(R.layout.brand_commodity_search_layout, parent, false);
                TextView title = (TextView) tag.findViewById(R.id.tv_title);
                title.setText(value.getValue());
                // The highlight comes from the map alone, so the rebind in select redraws all tags
                // with the current choice.
                title.setSelected(value.getValue() != null && value.getValue().equals(selectedValues.get(position)));
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the attribute row, so a tap replaces any earlier choice in
                        // that same row.
                        select(position, value.getValue());
                    }
                });
                return tag;
            }
        });
    }

    private void select(int position, String value) {
        // A null value or a second tap on the chosen value clears the row; any other value
        // replaces it.
        if (value == null || value.equals(selectedValues.get(position))) {
            selectedValues.remove(position);
        } else {
            selectedValues.put(position, value);
        }
        // Every row is rebound, so the tag that lost its choice is drawn unselected.
        notifyDataSetChanged();
        selectedSku = findSelectedSku();
        if (selectedSku != null) {
            selectedSku.setNumber(quantity);
        }
        // selectedSku is updated even with no listener, so getSelectedSku stays current.
        if (onSkuSelectedListener == null) {
            return;
        }
        if (selectedSku == null) {
            onSkuSelectedListener.onSkuIncomplete();
            return;
        }
        // Values are joined with single spaces in row order; rows chosen as "red" and "L" give
        // "red L".
        StringBuilder label = new StringBuilder();
        for (int i = 0; i < mDatas.size(); i++) {
            label.append(i > 0 ? " " : "").append(selectedValues.get(i));
        }
        // The image is looked up by the first row's value, and the SKU's own image is used when
        // the map has none.
        String image = skuImages.get(selectedValues.get(0));
        onSkuSelectedListener.onSkuComplete(label.toString(), selectedSku.getStock(), priceOf(selectedSku),
                AppStateUtils.getFullImageUrl(image != null ? image : selectedSku.getImage()), selectedSku);
    }

    /** The goods SKU whose attributes equal the chosen values, or null while one is missing. */
    private GoodsCommodityBean.GoodsSkuBean findSelectedSku() {
        // A choice is complete only when every row has a value; with no rows there is never a
        // match.
        if (mDatas.isEmpty() || selectedValues.size() < mDatas.size()) {
            return null;
        }
        // Each SKU's attributes are stored as a JSON list and parsed again on every search; the
        // first SKU that matches wins.
        Gson gson = new Gson();
        for (GoodsCommodityBean.GoodsSkuBean bean : goodsSkuBeans) {
            List<GoodsSku> attributes = gson.fromJson(bean.getSku(), new TypeToken<List<GoodsSku>>() {
            }.getType());
            if (attributes != null && matches(attributes)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Every attribute row needs some entry with the same key and the chosen value; extra entries
     * in the SKU's list are not checked.
     */
    private boolean matches(List<GoodsSku> attributes) {
        for (int i = 0; i < mDatas.size(); i++) {
            boolean found = false;
            for (GoodsSku attribute : attributes) {
                // A row whose key is null never matches, so the SKU cannot be found while such a
                // row exists.
                if (mDatas.get(i).getSkuKey() != null && mDatas.get(i).getSkuKey().equals(attribute.getSkuKey())
                        && selectedValues.get(i).equals(attribute.getSkuValue())) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Type 3 sells at the plain price; a minimum order uses the zone's tier price (below the first tier the goods' price); else the discount price when set. */
    private double priceOf(GoodsCommodityBean.GoodsSkuBean sku) {
        if (type == 3) {
            return sku.getPrice();
        }
        // With tiers (10 → 8.0) and (50 → 6.0) and a quantity of 30, only the 10 tier qualifies,
        // giving 8.0; with a quantity of 5 none does, so the base price stays.
        if (proposalNumber > 0) {
            double price = useDiscountPrice ? sku.getDiscount_price() : sku.getPrice();
            int best = -1;
            if (specialZonePrices != null) {
                for (GoodsCommodityBean.GoodsSpecialZonePriceBean tier : specialZonePrices) {
                    // The largest qualifying tier number wins whatever the list order; with equal
                    // numbers, the earlier tier is kept.
                    if (quantity >= tier.getNumber() && tier.getNumber() > best) {
                        best = tier.getNumber();
                        price = tier.getPrice();
                    }
                }
            }
            return price;
        }
        return useDiscountPrice ? sku.getDiscount_price() : sku.getPrice();
    }

    public GoodsCommodityBean.GoodsSkuBean getSelectedSku() {
        return selectedSku;
    }

    /**
     * The listener is not told, so a price that depends on the quantity is recomputed only on the
     * next select.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        if (selectedSku != null) {
            selectedSku.setNumber(quantity);
        }
    }

    /**
     * This and the three setters below only change prices worked out by later calls to select.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setSpecialZonePrices(List<GoodsCommodityBean.GoodsSpecialZonePriceBean> specialZonePrices) {
        this.specialZonePrices = specialZonePrices;
    }

    public void setProposalNumber(int proposalNumber) {
        this.proposalNumber = proposalNumber;
    }

    public void setUseDiscountPrice(boolean useDiscountPrice) {
        this.useDiscountPrice = useDiscountPrice;
    }

    /** New attributes clear the chosen values. */
    public void setDatas(List<Sku> skus) {
        // Choices and the found SKU are cleared before the rows change, because row positions are
        // the map's keys.
        selectedValues.clear();
        selectedSku = null;
        replaceAll(skus);
    }

    public void setGoodsSkuBeans(List<GoodsCommodityBean.GoodsSkuBean> goodsSkuBeans) {
        // Null is stored as an empty list, so findSelectedSku can loop over it safely.
        this.goodsSkuBeans = goodsSkuBeans != null ? goodsSkuBeans : new ArrayList<GoodsCommodityBean.GoodsSkuBean>();
    }

    public void setSkuImages(Map<String, String> skuImages) {
        this.skuImages = skuImages;
    }

    public void setOnSkuSelectedListener(OnSkuSelectedListener onSkuSelectedListener) {
        this.onSkuSelectedListener = onSkuSelectedListener;
    }

    public interface OnSkuSelectedListener {
        /**
         * skuValue is the space-joined label, price is the result of priceOf, and image is already
         * a full URL.
         */
        void onSkuComplete(String skuValue, int stock, double price, String image, GoodsCommodityBean.GoodsSkuBean item);

        void onSkuIncomplete();
    }
}
