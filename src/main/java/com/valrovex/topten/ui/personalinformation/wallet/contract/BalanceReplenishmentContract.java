/*
 * Declares the balance top-up roles. The presenter turns a price and remark into a WeChat or
 * Alipay order request, the model returns each request as an RxJava Observable, and the view is
 * told through onRechargeSuccess.
 */
package com.valrovex.topten.ui.personalinformation.wallet.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.WxOrderPayBean;

import rx.Observable;

public interface BalanceReplenishmentContract {

    interface Model extends BaseModel {

        //余额充值
        Observable<BaseRespose<WxOrderPayBean>> requestWxOrder(String userID, String price, String remark);

        /**
         * Unlike the WeChat call, the Alipay order response carries a plain String as its data
         * rather than a bean.
         */
        Observable<BaseRespose<String>> requestAlipayOrder(String userID, String price, String remark);
    }

    interface View2 extends BaseView {
        /**
         * 充值成功
         */
        void onRechargeSuccess();
    }

    abstract class Presenter extends BasePresenter<View2,Model> {
        // 微信支付
        public abstract void createWxOrder(String price, String remark);

        //支付宝支付
        public abstract void createAlipayOrder(String price, String remark);
    }
}
