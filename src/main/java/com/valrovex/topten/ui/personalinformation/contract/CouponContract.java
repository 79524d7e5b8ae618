/*
 * Declares a coupon screen that shows a banner fetched by type, and also declares a call that
 * sends a step count for a user id.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.BannerBean;

public interface CouponContract {
    interface CouponView extends BaseView{
        void showBanner(BannerBean banner);
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose<BannerBean>> fetchBanner(int type);
        rx.Observable<BaseRespose> uploadSteps(int userId, int steps);
    }

    abstract class CouponPresenter extends BasePresenter<CouponView, Model>{
        public abstract void loadBanner(int type);

        /**
         * Has an empty body, unlike loadBanner, so subclasses need not override it, and calling it
         * on a presenter that does not override it does nothing.
         */
        public void uploadSteps(int userId, int steps){}
    }
}
