/*
 * Declares a coupon list tab. The model has two paged fetches taking token, page, page size and
 * type, one returning DiscountPageUserBean and the other CouponPage, plus a call that redeems a
 * code for a type. CouponItemView2 hears only refresh state and completion.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.CouponPage;
import com.valrovex.topten.bean.DiscountPageUserBean;

public interface CouponItemContract {
    interface CouponItemView2 extends BaseView{
        void setRefreshing(boolean refreshing);
        void onLoadComplete();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose<DiscountPageUserBean>> fetchDiscountCoupons(String token, int currentPage, int pageSize, int type);
        rx.Observable<BaseRespose> exchangeCouponCode(String token, String code, int type);
        rx.Observable<BaseRespose<CouponPage>> fetchCouponPage(String token, int currentPage, int pageSize, int type);
    }

    abstract class CouponItemPresenter extends BasePresenter<CouponItemView2, Model>{
        /**
         * Takes the token as an argument, while the other presenter methods do not, even though
         * their model calls need one.
         */
        public abstract void exchangeCoupon(String token,String code,int type);
        /**
         * loadCoupons takes no type, so the type it uses must come from an earlier call such as
         * setup.
         */
        public abstract void loadCoupons(boolean more);

        public abstract void loadCouponPage(int type);

        /**
         * Takes no arguments, so any page or type it uses must already be held by the presenter.
         */
        public abstract void loadMore();
    }
}
