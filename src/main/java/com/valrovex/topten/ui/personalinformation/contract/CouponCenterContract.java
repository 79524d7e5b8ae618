/*
 * Declares a coupon center list: the model fetches coupons by token, type, page and page size, and
 * claims a single coupon by id.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.Coupon;

import java.util.List;

public interface CouponCenterContract {
    interface CouponCenterView extends BaseView{
        void setRefreshing(boolean refreshing);
        void onLoadComplete();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose> claimCoupon(String token,int couponId);
        /**
         * The payload is a plain List of Coupon rather than a page bean.
         */
        rx.Observable<BaseRespose<List<Coupon>>> fetchCoupons(String token, int type, int page, int pageSize);
    }

    abstract class CouponCenterPresenter extends BasePresenter<CouponCenterView, Model>{
        public abstract void loadCouponPage(int type);

        /**
         * Also takes a row position, which claimCoupon does not accept, so the position can only
         * serve the view side.
         */
        public abstract void receiveCoupon(int couponId,int position);

        public abstract void loadCoupons(boolean more);
    }
}
