/*
 * The presenter loads a shop's discount list through the model and claims coupons or discounts on
 * request. The view then adds or shows discounts, clears them, reports a claimed coupon and
 * controls the refresh spinner.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.ShopDiscount;
import com.valrovex.topten.bean.ShopViewBean;

import rx.Observable;

/**
 * Contract for the shop home tab: discounts, coupon claims, and refresh.
 */
public interface ShopHomePageContract {


    interface ShopHomePageView extends BaseView {
        void addDiscount(ShopViewBean.DiscountBean bean);

        void showDiscount(ShopDiscount bean);

        void stopLoading(boolean isRefresh);

        void startRefresh();

        void onCouponReceived();

        void clearDiscounts();

        void onShopBound();
    }

    abstract class ShopHomePagePresenter extends BasePresenter<ShopHomePageView, Model> {
        public abstract void receiveDiscount(int id);

        /**
         * Takes the shop id and session explicitly, unlike receiveDiscount, which takes only the
         * discount id.
         */
        public abstract void loadShopDiscount(int shopId, String sessionId);

        public abstract void receiveCoupon(String sessionId, int couponId);

        public abstract void setRefreshing(boolean isRefresh);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<ShopDiscount>> requestDiscounts(int shopId, String sessionId);

        /**
         * Both claim a discount through the same addDiscount call.
         */
        Observable<BaseRespose> requestReceiveCoupon(String sessionId, int id);

        /**
         * Same parameter shape as requestReceiveCoupon: a session and one id.
         */
        Observable<BaseRespose> requestReceiveDiscount(String sessionId, int id);

    }

}
