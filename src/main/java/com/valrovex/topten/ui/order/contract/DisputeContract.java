/*
 * Declares the roles for a dispute on a refund: the model creates a dispute, lists the existing
 * disputes for a refund id and uploads a file. Each model call takes a token first and returns an
 * rx Observable. The presenter takes the same inputs without the token and reports through the
 * view, which has separate methods for showing the list, showing an upload result and hiding
 * loading.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.DisputeBean;

import java.util.List;

import rx.Observable;

public interface DisputeContract {
    interface Model extends BaseModel {
        /**
         * 申请争议
         */
        Observable<BaseRespose> createDispute(String token, int refundId, String content,
                                       String imageJson,
                                       int userId);


        Observable<BaseRespose<List<DisputeBean>>> fetchDisputeList(String token, int refundId);

        /**
         * Yields the stored path as a String.
         */
        Observable<BaseRespose<String>> uploadImage(String token, String path, boolean hasPrefix);
    }

    interface DisputeView extends BaseView {
        void hideLoading();

        void showDisputes(List<DisputeBean> disputeBeans);

        /**
         * route is the uploaded path, and result tells success or failure.
         */
        void showUploadResult(String route, boolean result, boolean deactive);
    }

    abstract class DisputePresenter extends BasePresenter<DisputeView, Model> {

        /**
         * Takes an isVideo flag, while the model's upload takes hasPrefix.
         */
        public abstract void uploadImage(String path, boolean isVideo);

        public abstract void submitDispute(int refundId, String content, String imageJson, int userId);

        public abstract void loadDisputeList(int refundId);
    }
}
