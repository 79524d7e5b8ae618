/*
 * Defines the cart screen's MVP contract: the view offers callbacks that redraw refresh state,
 * edit mode, select-all, price and empty state; the model wraps cart listing, count update and
 * deletion as RxJava Observables; the abstract presenter binds the two through BasePresenter.
 */
package com.valrovex.topten.ui.shoppingcart.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.CartListBean;

import java.util.List;

import rx.Observable;

public interface ShoppingCartContract {
    interface ShoppingCartView extends BaseView {
        void setRefreshing(boolean refreshing);

        void finishRefresh();

        void updateEditMode();

        void updateSelectAll();

        void updatePrice();

        void updateEmptyState();
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<List<CartListBean>>> getCartList(String page);

        /**
         * Takes both an ids string and a single int id alongside the new count.
         */
        Observable<BaseRespose> updateCartCount(String ids, int id, int count);

        Observable<BaseRespose> deleteCartItems(String ids, String id);
    }

    abstract class ShoppingCartPresenter extends BasePresenter<ShoppingCartView, Model> {
        public abstract void loadCartList(boolean refresh);

        public abstract void updateGoodsCount(int cartId, int goodsCount);

        public abstract void deleteGoods(String ids);

        public abstract void requestCartData();
    }
}
