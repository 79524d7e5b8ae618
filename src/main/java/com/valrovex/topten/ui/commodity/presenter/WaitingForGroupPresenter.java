/*
 * Shows the members of a group purchase in a RecyclerView and pads the list with blank rows up to
 * the group size. It also runs a specification popup, and confirming that popup builds a
 * settlement for the view. bind must run first: it stores the group and activity ids, creates the
 * adapter and popup, and then wires the listener. The setters for skus, attributes, price,
 * commodity id and remark feed pushSpecification and the confirm handler, so they should be set
 * before showPopup.
 */
package com.valrovex.topten.ui.commodity.presenter;

import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.SettlementAllBean;
import com.valrovex.topten.bean.SettlementBean;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.bean.Sku;
import com.valrovex.topten.popup.CommoditySpecificationPopup;
import com.valrovex.topten.ui.commodity.adapter.WaitingForGroupAdapter;
import com.valrovex.topten.ui.commodity.contract.WaitingForGroupContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitingForGroupPresenter extends WaitingForGroupContract.WaitingForGroupPresenter
{
    private List<OrderDetailsBean> orders = new ArrayList<>();

    private WaitingForGroupAdapter adapter;

    /**
     * Stays null until bind creates it, so showPopup does nothing if it is called earlier.
     */
    private BasePopupView popupView = null;

    private int commodityId;
    private String remark;

    private CommoditySpecificationPopup specPopup;

    /**
     * Along with the attribute strings, price and skuAttrs, it is read inside a posted runnable,
     * so the value used is the one the field holds when the runnable runs, not when showPopup was
     * called.
     */
    private List<GoodsCommodityBean.GoodsSkuBean> skus = new ArrayList<>();

    private String firstAttr = "";
    private String secondAttr = "";
    private String thirdAttr = "";
    private String fourthAttr = "";

    private List<Sku> skuAttrs = new ArrayList<>();

    private double price = 0;

    private String groupId;
    private String activityId;

    public void bind(RecyclerView recyclerView, String groupId, String activityId) {

        this.activityId = activityId;
        this.groupId = groupId;

        this.adapter = new WaitingForGroupAdapter(context,
                R.layout.adapter_waiting_for_group, orders);

        recyclerView.setAdapter(this.adapter);

        createPopup();
        setupListener();
    }

    /**
     * Needs specPopup, which is why bind calls createPopup first.
     */
    private void setupListener() {
        this.specPopup.setListener(new CommoditySpecificationPopup
                .SpecificationConfirmListener()
        {
            @Override
            public void onConfirm(String skuJson, int skuType, List<ShoppingCartItemBean> itemBeans) {

                // Both values come from app state strings. If either parse fails, both stay 0. For
                // example, "12" and "abc" give integralExchange 0 and integralPrice 0.
                int integralExchange = 0;
                double integralPrice = 0;

                try {
                    integralExchange = Integer.parseInt(AppStateUtils.getIntegralExchange());
                    integralPrice = Double.parseDouble(AppStateUtils.getIntegralPriceText());
                } catch (Exception e) {
                    integralExchange = 0;
                }

                SettlementAllBean all = new SettlementAllBean();

                List<SettlementBean> list = new ArrayList<>();

                // The one settlement entry carries the points discount, min(user integral,
                // integralExchange) * integralPrice. For example, integral 300, exchange 100 and
                // price 0.01 give 100 * 0.01 = 1.0.
                list.add(new SettlementBean(commodityId, "", "",
                        0, "", remark, 0.00, 0,
                        Math.min(AppStateUtils.getIntegral(), integralExchange) * integralPrice,false, false, 0, itemBeans));

                all.setList(list);

                view.onGroupSettled(skuJson, skuType, all);
            }
        });
    }



    private void createPopup() {
        specPopup = new CommoditySpecificationPopup(context);
        popupView = new XPopup.Builder(context).asCustom(specPopup);
    }

    @Override
    public void loadGroupMembers(String groupId) {

        rxManager.add(model.requestGroupMembers(groupId)
                .subscribe(new ResultCallback<List<OrderDetailsBean>>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<List<OrderDetailsBean>> response) {
                super.onSuccess(response);

                // A failed, null or empty reply leaves the adapter's current rows in place.
                if (response.success() && response.data != null &&
                        response.data.size() > 0)
                {

                    // Pad the list with empty entries up to the expected member count
                    if (view.getGroupSize() > 0) {
                        // Example: with a group size of 5 and 2 members returned, 3 blank beans
                        // are appended, giving 5 rows. The response list is changed in place.
                        int count = view.getGroupSize() - response.data.size();

                        if (count > 0) {
                            for (int i = 0; i < count; i++) {
                                response.data.add(new OrderDetailsBean());
                            }
                        }
                    }

                    // Swaps the adapter's contents for the padded list.
                    adapter.replaceAll(response.data);
                }
            }
        }));

    }

    public void showPopup() {
        if (popupView == null) {
            return;
        }

        // Queued on the popup's view, so the data is applied on the UI thread after show has been
        // requested.
        pushSpecification();

        popupView.show();
    }

    private void pushSpecification() {
        specPopup.post(new Runnable() {
            @Override
            public void run() {

                // With an empty list, the popup keeps whatever attributes it already had.
                if (!skuAttrs.isEmpty()) {
                    specPopup.setSkuAttr(skuAttrs);
                }

                specPopup.setPrice(price);

                specPopup.setData(skus, firstAttr, secondAttr, thirdAttr, fourthAttr,
                        0, 1, true, null,
                        WaitingForGroupPresenter.this.groupId,
                        WaitingForGroupPresenter.this.activityId);
            }
        });
    }

    /**
     * Stored by reference, so later changes to the caller's list appear the next time the popup
     * opens.
     */
    public void setSkus(List<GoodsCommodityBean.GoodsSkuBean> skus) {
        this.skus = skus;
    }

    public void setFirstAttr(String firstAttr) {
        this.firstAttr = firstAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    public void setThirdAttr(String thirdAttr) {
        this.thirdAttr = thirdAttr;
    }

    public void setFourthAttr(String fourthAttr) {
        this.fourthAttr = fourthAttr;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public WaitingForGroupAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WaitingForGroupAdapter adapter) {
        this.adapter = adapter;
    }

    public List<Sku> getSkuAttrs() {
        return skuAttrs;
    }

    public void setSkuAttrs(List<Sku> skuAttrs) {
        this.skuAttrs = skuAttrs;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
