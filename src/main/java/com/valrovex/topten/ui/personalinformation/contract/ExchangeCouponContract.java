/*
 * Declares a paged list of exchangeable coupons, fetched by token, type, page and page size.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.Coupon;

import java.util.List;

public interface ExchangeCouponContract {
    interface ExchangeCouponView extends BaseView{
        void setRefreshing(boolean refreshing);
        void onLoadComplete();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose<List<Coupon>>> fetchExchangeCoupons(String token, int type, int page, int pageSize);
    }

    abstract class ExchangeCouponPresenter extends BasePresenter<ExchangeCouponView, Model>{

        public abstract void loadCoupons(int type);

        /**
         * Takes only a more flag, while the fetch needs a type, so the type given to loadCoupons
         * has to be kept for later page loads.
         */
        public abstract void loadPage(boolean more);
    }
}
