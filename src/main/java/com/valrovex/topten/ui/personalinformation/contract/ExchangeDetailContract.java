/*
 * Declares a single-coupon screen: the presenter fetches a Coupon by id and passes it to
 * showCouponDetail, and it can exchange a coupon by id. onRequestFinished is the view's completion
 * signal.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.Coupon;

public interface ExchangeDetailContract {
    interface ExchangeDetailView extends BaseView{
        void showCouponDetail(Coupon coupon);
        void onRequestFinished();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose> exchangeCouponById(String token, int couponId);
        rx.Observable<BaseRespose<Coupon>> fetchCouponDetail(String token, int couponId);
    }

    abstract class ExchangeDetailPresenter extends BasePresenter<ExchangeDetailView, Model>{
        public abstract void loadDetail(int couponId);

        /**
         * The parameter is named usercouponId, while exchangeCouponById calls the same int
         * argument couponId.
         */
        public abstract void exchangeCoupon(int usercouponId);
    }
}
