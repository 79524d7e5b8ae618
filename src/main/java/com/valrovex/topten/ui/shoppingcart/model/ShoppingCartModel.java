/*
 * Loads, updates and deletes shopping-cart entries by forwarding arguments unchanged to the API
 * service selected by Environment2.getPrimaryType() at call time. Each Observable is composed with
 * RxSchedulers.applySchedulers().
 */
package com.valrovex.topten.ui.shoppingcart.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CartListBean;
import com.valrovex.topten.ui.shoppingcart.contract.ShoppingCartContract;

import java.util.List;

import rx.Observable;

public class ShoppingCartModel implements ShoppingCartContract.Model {
    @Override
    public Observable<BaseRespose<List<CartListBean>>> getCartList(String member_id) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getCartList(member_id).compose(RxSchedulers.<BaseRespose<List<CartListBean>>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose> updateCartCount(String cartId, int count, int member_id) {
        // Here member_id is an int, while getCartList and deleteCartItems take it as a String, so
        // callers must supply it in a different form for each call.
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateCartAdd(cartId,count,member_id).compose(RxSchedulers.<BaseRespose>applySchedulers());
    }

    @Override
    public Observable<BaseRespose> deleteCartItems(String cartIds, String member_id) {
        // cartIds is passed as one String; if several ids are to be deleted, the caller must join
        // them.
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteCart(cartIds,member_id).compose(RxSchedulers.<BaseRespose>applySchedulers());
    }

}
