package com.valrovex.topten.ui.shoppingcart.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.WxOrderPayBean;

import rx.Observable;

/**
 * Payment contract. Every model call is keyed by the same session id, order id and pay type.
 */
public interface PaymentContract {
    interface PaymentView extends BaseView {
        void onPaymentDone();
    }

    interface Model extends BaseModel {
        /**
         * The order comes back as a WxOrderPayBean; createAlipayOrder gets the Alipay one as a string.
         */
        Observable<BaseRespose<WxOrderPayBean>> createWxOrder(String sessionId, int orderId, int payType);

        Observable<BaseRespose<String>> createAlipayOrder(String sessionId, int orderId, int payType);

        Observable<BaseRespose> payWithBalance(String sessionId, int orderId, int payType);
    }

    abstract class PaymentPresenter extends BasePresenter<PaymentView, Model> {
        public abstract void requestPayment();
    }
}
