/*
 * Supports the order details screen: one adapter lists the order's products and another lists the
 * members of a group purchase. Product buttons open refund, refund-detail, review or product
 * pages, or confirm a refund cancellation. On success, that cancellation updates the clicked
 * product in place using selectedProductId. updateProducts, markCommented and updateStatus change
 * rows in the product adapter, so bindAdapter must run first. loadCustomerService stores the
 * shop's chat identifiers for the customer service button, and loadGroupMembers fills the group
 * list.
 */
package com.valrovex.topten.ui.order.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.lxj.xpopup.XPopup;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.chat.ChatSdk;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.adapter.WaitingForGroupAdapter;
import com.valrovex.topten.ui.order.activity.ApplicationForRefundActivity;
import com.valrovex.topten.ui.order.activity.EvaluationCommoditiesActivity;
import com.valrovex.topten.ui.order.activity.RefundDetailsActivity;
import com.valrovex.topten.ui.order.adapter.OrderDetailsAdapter;
import com.valrovex.topten.ui.order.contract.OrderDetailsContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailsPresenter extends OrderDetailsContract.OrderDetailsPresenter {

    private OrderDetailsAdapter adapter;
    private WaitingForGroupAdapter groupAdapter;

    /**
     * The product adapter's starting data; later updates go through the adapter.
     */
    private List<OrderPageUserBean.ListBean.OrderProductBean> products = new ArrayList<>();
    private List<OrderDetailsBean> groupItems = new ArrayList<>();

    /**
     * Set on each button click. cancelRefund's success handler compares row ids against it.
     */
    private int selectedProductId;
    private String customerUsername, settingId;

    public void bindAdapter(MyRecyclerView recyclerView) {
        adapter = new OrderDetailsAdapter(context, R.layout.adapter_order_commodity_item, products);
        recyclerView.setAdapter(adapter);
        setItemListener();
    }

    public void bindGroupAdapter(RecyclerView recyclerView) {
        // With no list view, this returns without creating groupAdapter, and loadGroupMembers'
        // success path uses that adapter.
        if (recyclerView == null) {
            return;
        }
        groupAdapter = new WaitingForGroupAdapter(context, R.layout.adapter_waiting_for_group, groupItems);
        recyclerView.setAdapter(groupAdapter);
    }

    private void setItemListener() {
        adapter.setListener(new OrderDetailsAdapter.OrderActionListener() {
            @Override
            public void onRootClick(int goodsId, int position) {
                CommodityDetailsActivity.start((Activity) context, goodsId);
            }

            @Override
            public void onButtonClick(int orderProductId, int buttonType, int position) {
                selectedProductId = orderProductId;
                switch (buttonType) {
                    // Codes: 2 apply for a refund, 8 refund details, 10 confirm cancelling the
                    // refund, 9 write a review. Other states do nothing.
                    case 2:
                        // Besides the clicked row, the refund form gets the order id, the shop
                        // name and the status text, all from the view.
                        ApplicationForRefundActivity.start((Activity) context, view.getOrderId(), orderProductId, adapter.getData().get(position),
                                view.getShopName(), AppStateUtils.getOrderStatusText(view.getState()));
                        break;
                    case 8:
                        // Refund details are opened by the row's refund id, not by the product id.
                        RefundDetailsActivity.start((Activity) context, adapter.getData().get(position).getRefund_id());
                        break;
                    case 10:
                        new XPopup.Builder(context)
                                .asCustom(new TextHintPopup(context, "确认取消该退款？", new TextHintPopup.OnHintConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Cancels the row's refund; the success handler marks the
                                        // rows whose id is the clicked product's.
                                        cancelRefund(adapter.getData().get(position).getRefund_id());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();

                        break;
                    case 9:
                        // The review page is opened with the order product id passed to the click.
                        EvaluationCommoditiesActivity.start((Activity) context, orderProductId);
                        break;
                }
            }

            @Override
            public void onCustomerServiceClick(int orderProductId, int position) {
                // settingId and customerUsername stay null until loadCustomerService's fetch succeeds.
                ChatSdk.startChat(context, settingId, customerUsername, new ChatParamsBody());
            }
        });
    }

    public void updateProducts(List<OrderPageUserBean.ListBean.OrderProductBean> products, int orderStatus) {
        adapter.setOrderType(orderStatus);
        adapter.replaceAll(products);
    }

    public void markCommented(int id) {
        // Every row with a matching id is marked, including duplicates, and the list is redrawn
        // once after the loop.
        for (int c = 0; c < adapter.getItemCount(); c++) {
            if (adapter.getData().get(c).getId() == id) {
                adapter.getData().get(c).setComment_type(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void updateStatus(HashMap<Integer, OrderPageUserBean.ListBean.OrderProductBean> hotellist) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The map is keyed by goods_sku_id. A row gets status 1 when its SKU id maps to a
            // non-null entry; rows not in the map keep their status.
            if (hotellist.get(adapter.getData().get(i).getGoods_sku_id()) != null) {
                adapter.getData().get(i).setStatus(new Integer(1));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadGroupMembers(String assembleId) {
        rxManager.add(model.fetchGroupMembers(assembleId).subscribe(new ResultCallback<List<OrderDetailsBean>>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<List<OrderDetailsBean>> t) {
                super.onSuccess(t);
                // An empty or failed result leaves the group list as it was.
                if (t.success() && t.data != null && t.data.size() > 0) {
                    if (view.getAssembleNeeded() > 0) {
                        // Pads with empty beans up to getAssembleNeeded() rows. For example, 5 and 2
                        // results give 3 empty beans, 5 rows in all.
                        int offset = view.getAssembleNeeded() - t.data.size();
                        // When the results already reach or exceed the needed count, the offset is
                        // zero or negative and nothing is added.
                        if (offset > 0) {
                            for (int i = 0; i < offset; i++) {
                                t.data.add(new OrderDetailsBean());
                            }
                        }
                    }
                    groupAdapter.replaceAll(t.data);
                }



            }

        }));

    }

    @Override
    public void cancelRefund(int refundId) {
        // The message is always shown. On success, rows whose id equals selectedProductId get
        // refund 3 and is_refund 1.
        rxManager.add(model.cancelRefundRequest(AppStateUtils.getSessionId(), refundId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose t) {
                        super.onSuccess(t);
                        view.showMessage(t.desc);
                        if (t.success()) {
                            AppStateUtils.postOrderItemEvent();
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                if (adapter.getData().get(i).getId() == selectedProductId) {
                                    adapter.getData().get(i).setRefund(3);
                                    adapter.getData().get(i).setIs_refund(1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void loadCustomerService(int shopId) {
        // A shop id of zero or less makes no request, so the chat identifiers keep their previous
        // values.
        if (shopId <= 0) {
            return;
        }
        rxManager.add(model.fetchShopInfo(AppStateUtils.getSessionId(), shopId + "").subscribe(new ResultCallback<ShopViewBean>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<ShopViewBean> t) {
                super.onSuccess(t);
                if (t.success()) {
                    if (t.data != null) {
                        // An empty customer username is stored as an empty string, while settingId
                        // is stored exactly as returned.
                        customerUsername = !StringUtils.isEmpty(t.data.getCustomer_username()) ? t.data.getCustomer_username() : "";
                        settingId = t.data.getSettingid();
                    }
                }
            }
        }));
    }

    @Override
    public void cancelOrder(int orderId) {
        rxManager.add(model.cancelOrderRequest(AppStateUtils.getSessionId(), orderId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose t) {
                        super.onSuccess(t);
                        // Only the server message is shown; no order-item event is posted and no
                        // rows change here.
                        view.showMessage(t.desc);
                    }
                }));
    }

}
