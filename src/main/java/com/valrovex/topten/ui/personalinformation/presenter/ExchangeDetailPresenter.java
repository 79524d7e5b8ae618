/*
 * Loads one coupon's detail and exchanges a coupon by id, both keyed by the stored session id.
 * Each request is tracked in rxManager. Both the success and error callbacks dismiss the shared
 * LoadingDialog before the view is updated.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.ui.personalinformation.contract.ExchangeDetailContract;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * Both requests need a non-empty session id. Without one, nothing is sent and no callback
 * runs, so LoadingDialog.dismiss is not reached from here.
 */
public class ExchangeDetailPresenter extends ExchangeDetailContract.ExchangeDetailPresenter {

    @Override
    public void loadDetail(int id) {
        if (!StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            rxManager.add(model.fetchCouponDetail(AppStateUtils.getSessionId(), id)
                    .subscribe(new ResultCallback<Coupon>(context) {
                        @Override
                        protected void onSuccess(BaseRespose<Coupon> s) {
                            // The base handling runs first, then the dialog is dismissed whatever
                            // the outcome. The success flag decides between showing the detail and
                            // showing the desc text.
                            super.onSuccess(s);
                            LoadingDialog.dismiss();
                            if (s.success()) {
                                view.showCouponDetail(s.data);
                            } else {
                                view.showMessage(s.desc);
                            }
                        }

                        @Override
                        protected void onError(String error) {
                            super.onError(error);
                            // On a request error only the base handling and the dismissal run. The
                            // view gets no detail or message from this method.
                            LoadingDialog.dismiss();
                        }
                    }));
        }
    }

    @Override
    public void exchangeCoupon(int id) {
        if (!StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            rxManager.add(model.exchangeCouponById(AppStateUtils.getSessionId(), id)
                    .subscribe(new ResultCallback(context) {
                        @Override
                        protected void onSuccess(BaseRespose s) {
                            super.onSuccess(s);
                            LoadingDialog.dismiss();
                            // The server's desc text is shown whether or not the exchange worked.
                            // onRequestFinished runs only on success.
                            view.showMessage(s.desc);
                            if (s.success()) {
                                view.onRequestFinished();
                            }
                        }

                        @Override
                        protected void onError(String error) {
                            super.onError(error);
                            // A failed request never reaches onRequestFinished, so only the base
                            // error handling and the dismissal happen.
                            LoadingDialog.dismiss();
                        }
                    }));
        }
    }
}
