/*
 * Declares the roles for sending return shipping info: the model submits the company and the
 * tracking number for a refund id and gets back a String.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

public interface RefundDetailsContract {
    interface Model extends BaseModel {
        /**
         * to_express names the courier and express_number is the tracking number; the id is a
         * String here.
         */
        Observable<BaseRespose<String>> submitRefundInfo(String token, String id, String to_express,
                                                  String express_number);
    }

    interface RefundDetailsView extends BaseView {
        void showRefundInfo(String info);
    }

    abstract class RefundDetailsPresenter extends BasePresenter<RefundDetailsView, Model> {

        /**
         * Takes no arguments, so the id and the shipping fields have to come from outside the
         * call.
         */
        public abstract void loadRefundInfo();
    }
}
