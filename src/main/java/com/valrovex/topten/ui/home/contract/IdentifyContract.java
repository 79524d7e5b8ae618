/*
 * Defines the identity step, where one presenter call, submitIdentity, can drive the three model
 * requests. These requests fetch the identity info, create a WeChat pay order and look up QR-code
 * free times. The view's paired showLoading and hideLoading wrap that work.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.home.bean.IdentifyBean;
import com.valrovex.topten.ui.home.bean.QRCodeFreeTimesBean;

/**
 * 身份认证
 */
public interface IdentifyContract {

    interface Model extends BaseModel {

        rx.Observable<BaseRespose<IdentifyBean>> getIdentifyInfo(String token, String appType);

        /**
         * The productId is an int here, while submitIdentity receives it as a String, so the
         * presenter must parse it. The token, pay type, app type and device id are not passed in
         * by the view.
         */
        rx.Observable<BaseRespose<WxOrderPayBean>> createWxPayOrder(String token,  int payType, String appType, int productId, String deviceId);

        rx.Observable<BaseRespose<QRCodeFreeTimesBean>> getQRCodeFreeTimes(String token, String qrCodeUrl);
    }

    interface IdentifyView extends BaseView {
        /**
         * Takes the whole BaseRespose rather than an unwrapped bean, so the view reads the
         * envelope itself.
         */
        void showIdentifyResult(BaseRespose bean);

        void showPayOrder(WxOrderPayBean bean);

        void showFreeTimes(QRCodeFreeTimesBean bean);

        void showLoading();

        void hideLoading();
    }

    abstract class IdentifyPresenter extends BasePresenter<IdentifyView, Model> {
        public abstract void submitIdentity(String productId);
    }
}
