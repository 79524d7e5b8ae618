/*
 * Sends a refund arbitration request and uploads its evidence files for the platform intervention
 * screen. submitIntervene posts the refund id, reason, image JSON and user id. It closes the
 * shared LoadingDialog in both its success and error callbacks, then either calls view.showLoading
 * or shows the server message. uploadEvidence reports each upload to the view as a URL, a success
 * flag and the video flag it was given.
 */
package com.valrovex.topten.ui.order.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.order.contract.PlatformInterveneContract;
import com.valrovex.topten.utils.AppStateUtils;

public class PlatformIntervenePresenter extends PlatformInterveneContract.PlatformIntervenePresenter {

    /**
     * 提交仲裁
     * @param refundId 退款id
     * @param content 退款原因
     * @param imageJson 退款图片
     * @param userId 用户id
     */

    @Override
    public void submitIntervene(int refundId, String content, String imageJson, int userId) {
        // Without a session id, no request is made and nothing is shown.
        if (!StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            rxManager.add(model.submitInterveneRequest(AppStateUtils.getSessionId(), refundId, content, imageJson, userId)
                    .subscribe(new ResultCallback(context) {
                        @Override
                        protected void onSuccess(BaseRespose t) {
                            super.onSuccess(t);
                            // The dialog is closed before branching, so it closes on both server
                            // outcomes.
                            LoadingDialog.dismiss();
                            if (t.success()) {
                                // A successful submit goes to view.showLoading; a failed one shows
                                // the server's description.
                                view.showLoading();
                            } else {
                                view.showMessage(t.desc);
                            }
                        }

                        @Override
                        protected void onError(String code) {
                            super.onError(code);
                            // A network error also closes the dialog but shows no message from
                            // this presenter.
                            LoadingDialog.dismiss();
                        }
                    }));
        }
    }

    @Override
    public void uploadEvidence(String path, boolean isVideo) {
        // isVideo is passed back to the view unchanged with the upload result.
        rxManager.add(model.uploadImage(AppStateUtils.getSessionId(), path, isVideo).subscribe(new ResultCallback<String>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<String> t) {
                super.onSuccess(t);
                if (t.success()) {
                    // A success that returns an empty URL is reported as a failure.
                    if (!StringUtils.isEmpty(t.data)) {
                        view.showUploadResult(t.data, true, isVideo);
                    } else {
                        view.showUploadResult("", false, isVideo);
                    }
                } else {
                    // A failed response reports an empty URL and false, the same as the empty-URL
                    // success case.
                    view.showUploadResult("", false, isVideo);
                }
            }

            @Override
            protected void onError(String code) {
                super.onError(code);
                // A network error reports an empty URL and false, so the view sees the same result
                // on every failure path.
                view.showUploadResult("", false, isVideo);
            }
        }));
    }
}
