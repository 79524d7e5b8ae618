/*
 * Wraps each commodity-details request for the presenter: every method gets the API service for
 * Environment2.getPrimaryType() from ApiClient, calls one endpoint with its arguments unchanged,
 * and composes RxSchedulers.applySchedulers() onto the returned Observable. The class holds no
 * state, so the calls are independent and can be made in any order. Some methods take a session id
 * and others a user id, as each endpoint's signature requires.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.ui.commodity.contract.CommodityDetailsContract;

import java.util.List;

import rx.Observable;

public class CommodityDetailsModel implements CommodityDetailsContract.Model {

    @Override
    public Observable<BaseRespose<GoodsCommodityBean>> requestGoodsCommodity(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getGoodsDetail(sessionId, id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<String>> requestCartNumber(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCartNumber(sessionId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<AddressPageBean.ListBean>> requestAddress(String userId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getAddress(userId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * goodsId travels as a String, so nothing here checks that it is numeric or positive; "2" and
     * "02" are both sent as typed.
     */
    @Override
    public Observable<BaseRespose<Object>> requestSharePassword(String sessionId, String pageType, String goodsId, String otherParam) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getSharePassword(sessionId, pageType, goodsId, otherParam)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<DiscountAvailableBean>>> requestDiscountList(String sessionId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getAvailableDiscount(sessionId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<FreightGetfreightBean>> requestFreight(String sessionId,int shopId,String provinceName,String cityName,String json) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getFreight(sessionId, shopId, provinceName, cityName, json)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The coupon id goes to addDiscount as its second argument, the slot
     * ShopHomePageModel.requestFollow also fills with a coupon id.
     */
    @Override
    public Observable<BaseRespose> requestAddDiscount(String sessionId, int couponId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addDiscount(sessionId, couponId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> requestCollect(String userId, String goodsId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .isCollectGoods(userId, goodsId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> requestAddCart(String sessionId, int goodsId, String json) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addCart(sessionId, goodsId, json)
                .compose(RxSchedulers.applySchedulers());
    }
}
