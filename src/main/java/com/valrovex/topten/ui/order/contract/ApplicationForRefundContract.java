/*
 * Declares the model, view and presenter roles for applying for a refund. The model submits the
 * application, fetches the refundable amount and uploads an image, each returning an rx Observable
 * of BaseRespose and each taking a token first. The presenter is tied to this view and model
 * through BasePresenter, and its methods take no arguments.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

/**
 * 申请退款
 */
public interface ApplicationForRefundContract {
    interface Model extends BaseModel {
        /**
         * The refund type is passed as a String here, together with the quantity to refund.
         */
        Observable<BaseRespose> submitRefundApply(String token, int orderId, int goodsId,
                                           String content, String type, int number);

        /**
         * All identifiers are passed as Strings, unlike the int ids in submitRefundApply.
         */
        Observable<BaseRespose<String>> fetchRefundAmount(String token, String orderProductId, String type, String orderId);

        Observable<BaseRespose<String>> uploadImage(String token, String path);
    }

    interface ApplicationForRefundView extends BaseView {
        void showRefundAmount(String amount);

        void showSubmitSuccess();

        /**
         * The view exposes the entered reason as a getter the presenter can read, since submit
         * takes no parameters.
         */
        String getRefundReason();

        void openImagePicker(int selectLimit);
    }

    abstract class ApplicationForRefundPresenter extends BasePresenter<ApplicationForRefundView, Model> {

        public abstract void uploadImage(String path);

        public abstract void submit();

        public abstract void loadRefundAmount();

        public abstract void submitRefund();
    }
}
