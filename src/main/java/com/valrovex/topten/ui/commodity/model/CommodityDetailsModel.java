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

/**
 * Each method builds its service from Environment2.getPrimaryType() at call time, so a change to
 * that setting reaches the next request. Arguments go to the service unchanged and in the same
 * order, with no checks for null or empty values.
 */
public class CommodityDetailsModel implements CommodityDetailsContract.Model {

    @Override
    public Observable<BaseRespose<GoodsCommodityBean>> requestGoodsCommodity(String goodsId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getGoodsDetail(goodsId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<String>> requestPayUrl(String orderId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCartNumber(orderId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<AddressPageBean.ListBean>> requestAddress(String userId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getAddress(userId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * count travels as a String, so nothing here checks that it is numeric or positive; "2" and
     * "02" are both sent as typed.
     */
    @Override
    public Observable<BaseRespose<Object>> requestOrderCreate(String userId, String goodsSkuId, String count, String note) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getSharePassword(userId, goodsSkuId, count, note)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<DiscountAvailableBean>>> requestDiscountList(String goodsId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getAvailableDiscount(goodsId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * shopId is a String here while other shop calls take an int, and useId is the int user key.
     * weight and regionId are sent as given, with no unit conversion.
     */
    @Override
    public Observable<BaseRespose<FreightGetfreightBean>> requestFreight(String shopId,int useId,String productId,String weight,String regionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getFreight(shopId, useId, productId, weight, regionId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The coupon id goes to addDiscount as its second argument, the slot
     * ShopHomePageModel.requestFollow also fills with a coupon id.
     */
    @Override
    public Observable<BaseRespose> requestGroupJoin(String userId, int groupId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addDiscount(userId, groupId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> requestCollect(String userId, String goodsId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .isCollectGoods(userId, goodsId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> requestSettlement(String userId, int sour, String goodsId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addCart(userId, sour, goodsId)
                .compose(RxSchedulers.applySchedulers());
    }
}
