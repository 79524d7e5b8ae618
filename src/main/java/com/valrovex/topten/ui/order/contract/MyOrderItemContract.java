/*
 * Declares the roles for one page of an order list, which can also show refunds. The model returns
 * paged orders and performs the cancel, delete, confirm-receipt and cancel-refund requests, each
 * taking a token first and returning an rx Observable. The presenter mirrors those actions without
 * the token and controls refreshing; the view reports loading more, hiding loading and the refresh
 * state.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.OrderPageUserBean;

import rx.Observable;

public interface MyOrderItemContract {
    interface Model extends BaseModel {
        /**
         * Paged: each call fetches pageSize rows of the given page. state filters the orders, and
         * isRefund picks the refund list instead.
         */
        Observable<BaseRespose<OrderPageUserBean>> fetchOrders(String token, int pageSize, int page,
                                                        int state, boolean isRefund);

        Observable<BaseRespose> cancelOrderRequest(String token, int orderId);

        Observable<BaseRespose> deleteOrderRequest(String token, int orderId);

        /**
         * Takes a refund record id, whereas the other actions take an order id.
         */
        Observable<BaseRespose> cancelRefundRequest(String token, int refundId);

        Observable<BaseRespose> confirmReceiptRequest(String token, int orderId);
    }

    interface MyOrderItemView extends BaseView {
        /**
         * A callback for the next page; each call to fetchOrders returns one page.
         */
        void onLoadMore();

        void hideLoading();

        void showRefreshing(boolean refreshing);
    }

    abstract class MyOrderItemPresenter extends BasePresenter<MyOrderItemView, Model> {

        /**
         * Takes no paging arguments, so the page and the filter are held outside the call.
         */
        public abstract void loadOrders();

        public abstract void setRefreshing(boolean refreshing);

        public abstract void cancelRefund(int refundId);

        public abstract void cancelOrder(int orderId);

        public abstract void confirmReceipt(int orderId);

        public abstract void deleteOrder(int orderId);
    }
}
