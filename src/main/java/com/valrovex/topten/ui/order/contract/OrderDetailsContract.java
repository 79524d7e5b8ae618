/*
 * Declares the roles for the order details screen. The model fetches group members by assemble id
 * without a token, fetches shop info, and cancels an order or a refund. The view exposes the
 * values the presenter reads back and has a single method to show the details.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.ShopViewBean;

import java.util.List;

import rx.Observable;

public interface OrderDetailsContract {
    interface Model extends BaseModel {
        /**
         * This is the only model call here that takes no token.
         */
        Observable<BaseRespose<List<OrderDetailsBean>>> fetchGroupMembers(String assembleId);

        Observable<BaseRespose> cancelRefundRequest(String token, int refundId);

        /**
         * The shop id is a String here, while loadCustomerService takes an int.
         */
        Observable<BaseRespose<ShopViewBean>> fetchShopInfo(String token, String shopId);

        Observable<BaseRespose> cancelOrderRequest(String token, int orderId);
    }

    /**
     * The view exposes group size, order id, state and shop name so they can be read back from
     * it.
     */
    interface OrderDetailsView extends BaseView {
        int getAssembleNeeded();

        int getOrderId();

        int getState();

        String getShopName();

        void showOrderDetails();
    }

    abstract class OrderDetailsPresenter extends BasePresenter<OrderDetailsView, Model> {

        /**
         * Takes a refund record id, not the order id.
         */
        public abstract void cancelRefund(int refundId);

        public abstract void loadGroupMembers(String assembleId);

        public abstract void cancelOrder(int orderId);

        public abstract void loadCustomerService(int shopId);
    }
}
