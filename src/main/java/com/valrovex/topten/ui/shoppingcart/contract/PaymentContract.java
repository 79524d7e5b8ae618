package com.valrovex.topten.ui.shoppingcart.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.WxOrderPayBean;

import rx.Observable;

/**
 * Payment contract. Every model call is keyed by the same type, order id and pay type.
 */
public interface PaymentContract {
    interface PaymentView extends BaseView {
        void onPaymentDone();
    }

    interface Model extends BaseModel {
        /**
         * The order comes back as a WxOrderPayBean. Its status is fetched separately as a string.
         */
        Observable<BaseRespose<WxOrderPayBean>> createWxOrder(String type, int orderId, int payType);

        Observable<BaseRespose<String>> getPayStatus(String type, int orderId, int payType);

        Observable<BaseRespose> cancelOrder(String type, int orderId, int payType);
    }

    abstract class PaymentPresenter extends BasePresenter<PaymentView, Model> {
        public abstract void requestPayment();
    }
}
