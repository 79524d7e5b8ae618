package com.valrovex.topten.ui.shoppingcart.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.eventbus.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CartListBean;
import com.valrovex.topten.ui.shoppingcart.contract.ShoppingCartContract;

import java.util.List;

import rx.b_2;

/**
 * The service is looked up again through Environment2.getPrimaryType() on every call.
 */
public class ShoppingCartModel implements ShoppingCartContract.Model {
    @Override
    public b_2<BaseRespose<List<CartListBean>>> getCartList(String member_id) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getCartList(member_id).a(RxSchedulers.<BaseRespose<List<CartListBean>>>ioToMain());
    }

    /**
     * member_id is an int here but a String in the other two calls, so callers convert it
     * themselves.
     */
    @Override
    public b_2<BaseRespose> updateCartCount(String cartId, int count, int member_id) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateCartCount(cartId,count,member_id).a(RxSchedulers.<BaseRespose>ioToMain());
    }

    /**
     * cartIds is one String sent unchanged; any joining of several ids happens before this call.
     */
    @Override
    public b_2<BaseRespose> deleteCartItems(String cartIds, String member_id) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteCartItems(cartIds,member_id).a(RxSchedulers.<BaseRespose>ioToMain());
    }

}
