/*
 * Declares the roles for filing a refund on one order item. The model fetches the existing refund
 * detail, uploads an image and submits the request, each taking a token first and returning an rx
 * Observable. The presenter takes the same inputs without the token and reports through
 * showRefundDetail, showUploadResult and showLoading.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.RefundDetailBean;

import rx.Observable;

public interface RefundContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<RefundDetailBean>> fetchRefundDetail(String token, int orderId);

        Observable<BaseRespose<String>> uploadImageRequest(String token, String path, boolean hasPrefix);

        /**
         * type and isGoods are ints, imageUrl carries the uploaded image paths as a single String,
         * and userName and phone are sent along with the request.
         */
        Observable<BaseRespose> submitRefundRequest(String token, int orderId, int goodsId,
                                             String content, int type, int isGoods,
                                             String imageUrl, String userName,
                                             String phone);
    }

    interface RefundView extends BaseView {
        void showRefundDetail(RefundDetailBean refundDetailBean);

        /**
         * route is the uploaded path, result tells success, and deactive is a third flag passed
         * through to the view.
         */
        void showUploadResult(String route, boolean result, boolean deactive);

        void showLoading();
    }

    abstract class RefundPresenter extends BasePresenter<RefundView, Model> {

        public abstract void uploadImage(String path, boolean hasPrefix);

        public abstract void submitRefund(int orderId, int goodsId,
                                          String content,
                                          int type, int isGoods, String imageUrl,
                                          String userName,
                                          String phone
        );

        /**
         * Looks up by order id, while RefundDetailContract uses orderGroodId.
         */
        public abstract void loadRefundDetail(int orderId);
    }
}
