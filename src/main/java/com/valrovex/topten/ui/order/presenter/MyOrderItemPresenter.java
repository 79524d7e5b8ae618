/*
 * Drives one paged order-list tab for a given order status. bindAdapter builds the list adapter
 * over the orders list and wires row clicks, then setRefreshing and loadOrders fetch pages of
 * orders and feed them into that adapter. A refresh restarts at page 1 and replaces the rows,
 * while a load-more moves to the next page, appends, and steps back one page if the fetch fails.
 * Row buttons are dispatched by action code to confirm popups, payment, sharing, logistics, or a
 * new settlement built from the order's products. bindAdapter must run first, since the paging and
 * click code dereference the adapter.
 */
package com.valrovex.topten.ui.order.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.CollectionUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.bean.SettlementAllBean;
import com.valrovex.topten.bean.SettlementBean;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.popup.SharePopup;
import com.valrovex.topten.popup.TextHintPopup;
import com.valrovex.topten.ui.order.activity.LogisticsDetailsActivity;
import com.valrovex.topten.ui.order.activity.OrderDetailsActivity;
import com.valrovex.topten.ui.order.adapter.MyOrderItemAdapter;
import com.valrovex.topten.ui.order.contract.MyOrderItemContract;
import com.valrovex.topten.ui.shoppingcart.activity.PaymentActivity;
import com.valrovex.topten.ui.shoppingcart.activity.SettlementActivity;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderItemPresenter extends MyOrderItemContract.MyOrderItemPresenter {

    /**
     * Mode of the fetch in flight: true for a refresh from page 1, false for appending the next
     * page. loadOrders' callbacks read it when the response arrives, not when the request is sent.
     */
    private boolean refreshing = false;
    /**
     * Set from each successful response. While it is true, a load-more ends without a request.
     */
    private boolean lastPage = false;

    /**
     * The 1-based page that loadOrders requests next. setRefreshing moves it forward, and a failed
     * load-more moves it back.
     */
    private int page = 1;
    private int pageSize = 10;

    private MyOrderItemAdapter adapter;
    private List<OrderPageUserBean.ListBean> orders = new ArrayList<>();
    /**
     * Copied from the latest action click. The confirm popups read these fields only when the user
     * confirms, so they act on whichever row was clicked most recently.
     */
    private int selectedOrderId = -1, selectedPosition = -1, selectedGoodsId = -1, selectedAssembleId = -1;

    /**
     * The status filter sent with every fetch and also handed to the adapter.
     */
    private int orderStatus;

    public void bindAdapter(RecyclerView recyclerView, int orderStatus) {
        this.orderStatus = orderStatus;
        // The adapter takes the orders list as its starting data and the order-item layout for
        // each row.
        this.adapter = new MyOrderItemAdapter(context, R.layout.adapter_my_order_item, orders);
        this.adapter.setState(orderStatus);
        recyclerView.setAdapter(adapter);
        setItemListener();
    }

    private void setItemListener() {

        adapter.setListener(new MyOrderItemAdapter.OrderListener() {
            @Override
            public void onOrderClick(int position, int orderId) {
                // Opens the details page with the row's bean, looked up by its adapter position.
                OrderDetailsActivity.start((Activity) context, adapter.getData().get(position));
            }

            @Override
            public void onActionClick(int orderId, int goodsId, int assembleId, int action, int position) {
                selectedOrderId = orderId;
                selectedGoodsId = goodsId;
                selectedAssembleId = assembleId;
                selectedPosition = position;
                OrderPageUserBean.ListBean orderModel = adapter.getData().get(position);
                // Action codes: 3 cancel, 12 delete and 6 confirm receipt each ask for
                // confirmation first. 0 opens the share picker, 4 opens payment, 7 starts a new
                // settlement and 5 shows logistics. Any other code does nothing.
                switch (action) {
                    case 3:
                        new XPopup.Builder(context)
                                .asCustom(new TextHintPopup(context, "确认取消该订单？", new TextHintPopup.OnHintConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        cancelOrder(selectedOrderId);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
                        break;
                    case 12:
                        new XPopup.Builder(context)
                                .asCustom(new TextHintPopup(context, "确认删除该订单？", new TextHintPopup.OnHintConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        deleteOrder(selectedOrderId);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
                        break;

                    case 0:
                        new XPopup.Builder(context)
                                .asCustom(new SharePopup(context, new SharePopup.OnShareSelectListener() {
                                    @Override
                                    public void onShareSelected(int index) {
                                        String groupUrl = AppStateUtils.getGroupUrl();
                                        // For example, goodsId 12 and orderId 34 give "<group
                                        // url>?goodsId=12&orderId=34".
                                        groupUrl += "?goodsId=" + selectedGoodsId + "&orderId=" + selectedAssembleId;
                                        // The share text is the first product's title, or the
                                        // fallback text when the order has no products; in that
                                        // case the image is null. Index 0 shares to WeChat and any
                                        // other index to QQ.
                                        String title = "邀请拼团";
                                        String content = "邀请拼团";
                                        if (!CollectionUtils.isNullOrEmpty(orderModel.getOrderProduct())) {
                                            content = orderModel.getOrderProduct().get(0).getTitle();
                                        }
                                        if (index == 0) {
                                            ShareUtils.share((Activity) context, groupUrl, title, content, CollectionUtils.isNullOrEmpty(orderModel.getOrderProduct()) ? null : orderModel.getOrderProduct().get(0).getImage(), R.mipmap.logo_new2, SHARE_MEDIA.WEIXIN);
                                        } else {
                                            ShareUtils.share((Activity) context, groupUrl, title, content, CollectionUtils.isNullOrEmpty(orderModel.getOrderProduct()) ? null : orderModel.getOrderProduct().get(0).getImage(), R.mipmap.logo_new2, SHARE_MEDIA.QQ);
                                        }
                                    }
                                })).show();
                        break;
                    case 4://支付
                        // The payment page receives the row's total price after AppStateUtils
                        // formats it.
                        PaymentActivity.start((Activity) context, orderId, AppStateUtils.formatPrice(adapter.getData().get(position).getTotal_price()));
                        break;
                    case 6://确认收货
                        new XPopup.Builder(context)
                                .asCustom(new TextHintPopup(context, "确认收货？", new TextHintPopup.OnHintConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        confirmReceipt(selectedOrderId);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
                        break;

                    case 7://用订单商品重新结算
                        int integralExchange = 0;
                        double integralPrice = 0;
                        // If the exchange count fails to parse, both values stay 0. If only the
                        // price fails, the catch also resets the already parsed count to 0.
                        try {
                            integralExchange = Integer.parseInt(AppStateUtils.getIntegralExchange());
                            integralPrice = Double.parseDouble(AppStateUtils.getIntegralPriceText());
                        } catch (Exception e) {
                            integralExchange = 0;
                        }
                        // Each order line becomes a cart item with the same goods id, SKU,
                        // quantity, price, image, title and remark. The settlement screen
                        // therefore starts from the earlier order's contents.
                        List<ShoppingCartItemBean> orderProduct = new ArrayList<>();
                        for (int pcs = 0; pcs < orderModel.getOrderProduct().size(); pcs++) {
                            com.valrovex.topten.bean.OrderPageUserBean.ListBean.OrderProductBean item = orderModel.getOrderProduct().get(pcs);
                            orderProduct.add(new ShoppingCartItemBean(item.getGoods_id(), false, 0, item.getNumber(),
                                    item.getPrice(), item.getImage(), item.getTitle(), item.getBuy_remark(),
                                    item.getGoods_sku_id(), item.getPrice()));
                        }
                        SettlementAllBean allBean = new SettlementAllBean();
                        List<SettlementBean> settlementBeans = new ArrayList<>();
                        // One settlement group is built for the order's shop. Its deduction is
                        // min(getIntegral(), integralExchange) * integralPrice; for example, 300,
                        // 100 and 0.01 give 100 * 0.01 = 1.0.
                        settlementBeans.add(new SettlementBean(orderModel.getShop_id(), "", "", 0, "", orderModel.getShop_name(), 0.0, 0, Math.min(AppStateUtils.getIntegral(), integralExchange) * integralPrice, false, false, 0, orderProduct));
                        allBean.setList(settlementBeans);
                        SettlementActivity.start((Activity) context, 5, 0, "", allBean, 6, "", orderId, 0);
                        break;
                    case 5://查看物流
                        // The status text for the logistics page comes from the order's state
                        // through AppStateUtils.
                        LogisticsDetailsActivity.start((Activity) context, orderId, orderModel.getShop_image(), AppStateUtils.getOrderStatusText(orderModel.getState()));
                        break;
                }
            }
        });
    }

    public boolean isEmpty() {
        // Counts adapter rows rather than the orders field, so bindAdapter must have run.
        return adapter.getItemCount() <= 0;
    }

    @Override
    public void setRefreshing(boolean refresh) {
        this.refreshing = refresh;
        // If the last page is already loaded, a load-more only tells the view to stop its
        // indicator. Otherwise, from page 3, refresh false requests page 4, and refresh true
        // clears the rows and requests page 1.
        if (lastPage && !this.refreshing) {
            view.showRefreshing(this.refreshing);
            return;
        }
        page = refreshing ? 1 : page + 1;
        if (refreshing) {
            adapter.clear();
        }
        loadOrders();
    }

    /**
     * 加载订单列表
     */
    @Override
    public void loadOrders() {
        rxManager.add(model.fetchOrders(AppStateUtils.getSessionId(), pageSize, page, orderStatus, false)
                .subscribe(new ResultCallback<OrderPageUserBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<OrderPageUserBean> t) {
                        super.onSuccess(t);
                        if (t.success()) {
                            // A refresh replaces all rows and a load-more appends them. Both take
                            // lastPage from the response, and every outcome ends by passing the
                            // current mode to view.showRefreshing.
                            if (refreshing) {
                                adapter.replaceAll(t.data.getList());
                            } else {
                                adapter.addAll(t.data.getList());
                            }
                            lastPage = t.data.isLastPage();
                        } else {
                            // Undoing the increment from setRefreshing makes the next load-more
                            // ask for the same page again. A refresh stays on page 1.
                            if (!refreshing) page--;
                            view.showMessage(t.desc);
                        }
                        view.showRefreshing(refreshing);
                    }

                    @Override
                    protected void onError(String code) {
                        super.onError(code);
                        // A network error rolls the page back the same way as a failed response,
                        // but shows no message here.
                        if (!refreshing) page--;
                        view.showRefreshing(refreshing);
                    }
                }));
    }



    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(int order) {
        rxManager.add(model.cancelOrderRequest(AppStateUtils.getSessionId(), order)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose t) {
                        super.onSuccess(t);
                        // The server message is shown whatever the outcome. Success posts the
                        // order-item event through AppStateUtils, and the rows here are left
                        // unchanged.
                        view.showMessage(t.desc);
                        if (t.success()) {
                            AppStateUtils.postOrderItemEvent();
                        }
                    }
                }));
    }

    /**
     * 删除订单
     */
    @Override
    public void deleteOrder(int order) {
        rxManager.add(model.deleteOrderRequest(AppStateUtils.getSessionId(), order)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose t) {
                        super.onSuccess(t);
                        // Handled the same way as cancelOrder: the message is always shown, and
                        // the event is posted only on success.
                        view.showMessage(t.desc);
                        if (t.success()) {
                            AppStateUtils.postOrderItemEvent();
                        }
                    }
                }));
    }

    @Override
    public void cancelRefund(int refundId) {
    }

    //确认收货
    @Override
    public void confirmReceipt(int order) {
        rxManager.add(model.confirmReceiptRequest(AppStateUtils.getSessionId(), order)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose t) {
                        super.onSuccess(t);
                        // Handled the same way as cancelOrder: the message is always shown, and
                        // the event is posted only on success.
                        view.showMessage(t.desc);
                        if (t.success()) {
                            AppStateUtils.postOrderItemEvent();
                        }
                    }
                }));
    }

}
