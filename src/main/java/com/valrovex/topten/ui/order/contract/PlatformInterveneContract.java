/*
 * Declares the roles for asking the platform to step in on a refund. The model uploads evidence
 * and submits the request with its content, a JSON image list and a user id, taking a token first
 * each time. The presenter mirrors both calls without the token, and the view shows each upload
 * result.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

public interface PlatformInterveneContract {
    interface Model extends BaseModel {
        /**
         * Returns the stored path as a String; hasPrefix is passed through unchanged from the
         * presenter's uploadEvidence.
         */
        Observable<BaseRespose<String>> uploadImage(String token, String path, boolean hasPrefix);

        /**
         * The arguments are the same as DisputeContract.createDispute.
         */
        Observable<BaseRespose> submitInterveneRequest(String token, int refundId, String content,
                                                String imageJson,
                                                int userId);
    }

    interface PlatformInterveneView extends BaseView {
        void showUploadResult(String route, boolean result, boolean deactive);

        void showLoading();
    }

    abstract class PlatformIntervenePresenter extends BasePresenter<PlatformInterveneView, Model> {

        public abstract void uploadEvidence(String path, boolean hasPrefix);

        public abstract void submitIntervene(int refundId, String content, String imageJson, int userId);
    }
}
