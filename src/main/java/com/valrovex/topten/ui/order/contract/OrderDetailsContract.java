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
         * fetchOrderDetails takes only the token, with no order id, while loadOrderDetails takes
         * one.
         */
        Observable<BaseRespose<List<OrderDetailsBean>>> fetchOrderDetails(String token);

        Observable<BaseRespose> remindShipmentRequest(String token, int orderId);

        Observable<BaseRespose<ShopViewBean>> fetchShopInfo(String token, String shopId);

        Observable<BaseRespose> cancelOrderRequest(String token, int orderId);
    }

    /**
     * The view exposes order id, state, goods id and order number so they can be read back from
     * it.
     */
    interface OrderDetailsView extends BaseView {
        int getOrderId();

        int getState();

        int getGoodsId();

        String getOrderNumber();

        void showOrderDetails();
    }

    abstract class OrderDetailsPresenter extends BasePresenter<OrderDetailsView, Model> {

        public abstract void loadOrderDetails(int orderId);

        public abstract void loadShopInfo(String shopId);

        public abstract void remindShipment(int orderId);

        public abstract void cancelOrder(int orderId);
    }
}
