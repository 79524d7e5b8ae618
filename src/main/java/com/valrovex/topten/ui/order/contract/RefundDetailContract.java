/*
 * Declares the roles for showing one refund's detail: the model fetches a RefundDetailBean by id
 * with a token, and the view displays it.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.RefundDetailBean;

import rx.Observable;

public interface RefundDetailContract {
    interface Model extends BaseModel {
        /**
         * orderGroodId is the identifier the presenter's loadRefundDetail receives as id.
         */
        Observable<BaseRespose<RefundDetailBean>> fetchRefundDetail(String token, int orderGroodId);
    }

    interface RefundDetailView extends BaseView {
        void showRefundDetail(RefundDetailBean bean);
    }

    abstract class RefundDetailPresenter extends BasePresenter<RefundDetailView, Model> {
        public abstract void loadRefundDetail(int id);
    }
}
