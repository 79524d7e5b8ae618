package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.ShopDiscount;
import com.valrovex.topten.bean.ShopViewBean;

import rx.Observable;

/**
 * Contract for the shop home tab: discounts, follow and unfollow, and refresh.
 */
public interface ShopHomePageContract {


    interface ShopHomePageView extends BaseView {
        void showDiscountItem(ShopViewBean.DiscountBean bean);

        void showDiscount(ShopDiscount bean);

        void setFollowState(boolean isFollow);

        void showDiscountEmptyState();

        void showUnfollowed();

        void showDiscountEmpty();

        void finishRefresh();
    }

    abstract class ShopHomePagePresenter extends BasePresenter<ShopHomePageView, Model> {
        public abstract void loadDiscounts(int id);

        public abstract void loadShopDiscount(int index, String id);

        public abstract void followShop(String id, int type);

        public abstract void setRefreshing(boolean isRefresh);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<ShopDiscount>> requestDiscounts(int index, String shopId);

        /**
         * Follow and cancel take identical arguments. userId is an int here, unlike the String
         * userId used in the other shop contracts.
         */
        Observable<BaseRespose> requestFollow(String shopId, int userId);

        Observable<BaseRespose> requestCancelFollow(String shopId, int userId);

    }

}
