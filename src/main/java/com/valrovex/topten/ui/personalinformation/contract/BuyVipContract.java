/*
 * Declares a VIP purchase screen: the presenter fetches a TransferVip by id for the view to show,
 * then pays for that id with a pay type. The model offers three payment calls that all take a
 * session id, a transfer id and a pay type. payOrder also takes a PayHelper.PayCallback, so
 * payment results can reach that callback as well as onPayFinished.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.TransferVip;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.utils.PayHelper;

public interface BuyVipContract {
    interface BuyVipView extends BaseView {
        void showTransferVip(TransferVip transferVip);
        void onPayFinished();
    }

    /**
     * createAlipayOrder returns a plain String and createWxOrder returns a WxOrderPayBean, so the two
     * order paths cannot share result handling.
     */
    interface Model extends BaseModel {
        rx.Observable<BaseRespose<TransferVip>> fetchTransferVip(String sessionId, int transferId);
        rx.Observable<BaseRespose<String>> createAlipayOrder(String sessionId, int transferId, int payType);
        rx.Observable<BaseRespose<WxOrderPayBean>> createWxOrder(String sessionId, int transferId, int payType);
        /**
         * Returns a BaseRespose with no type argument, so this call carries no typed payload,
         * unlike the two order calls.
         */
        rx.Observable<BaseRespose> payWithBalance(String sessionId, int transferId, int payType);
    }

    abstract class BuyVipPresenter extends BasePresenter<BuyVipView, Model> {

        public abstract void loadVipPlans(int transferId);
        public abstract void payOrder(int transferId, int payType, PayHelper.PayCallback callback);
    }
}
