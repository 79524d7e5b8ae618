/*
 * Turns each home-tab request into an Observable by calling one ApiService method and composing it
 * with RxSchedulers.applySchedulers; the presenter subscribes and feeds the results to the view.
 * Each method forwards its parameters to the service unchanged and in the same order, so the
 * argument order at each call site is what reaches the service. No state is kept between calls.
 */
package com.valrovex.topten.ui.home.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.ApiService;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.AdvertisingPageBean;
import com.valrovex.topten.bean.GoodsFixedClassifyBean;
import com.valrovex.topten.bean.GoodsMainBean;
import com.valrovex.topten.bean.GoodsSpecialZoneBean;
import com.valrovex.topten.bean.MainGoodsType;
import com.valrovex.topten.bean.RecevieCoupon;
import com.valrovex.topten.bean.StartImgBean;
import com.valrovex.topten.ui.home.contract.HomeContract;

import java.util.List;

import rx.Observable;

/**
 * Requests of the home tab: banner ads, goods-type columns, special zones and circles, the paged
 * recommended goods, the launch image and guidance pages, the new-user coupon notice, receiving a
 * coupon, the unread notice count and the push device token.
 */
public class HomeModel implements HomeContract.Model {

    /**
     * Looks the service up on every call, so each request uses whatever
     * Environment2.getPrimaryType reports at that moment.
     */
    private static ApiService api() {
        return ApiClient.getApiService(Environment2.getPrimaryType());
    }

    @Override
    public Observable<BaseRespose<GoodsMainBean>> getMainGoods() {
        return api().getGoodsMain()
                .compose(RxSchedulers.<BaseRespose<GoodsMainBean>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<AdvAdvListBean>>> getAdvList(int position) {
        return api().getAdvAdvList(position)
                .compose(RxSchedulers.<BaseRespose<List<AdvAdvListBean>>>applySchedulers());
    }

    /**
     * Five values pass straight through in order: token, select type, count, pca and client.
     */
    @Override
    public Observable<BaseRespose<GoodsSpecialZoneBean>> getSpecialZoneGoods(String token, int selectType, int count,
                                                                          String pca, String client) {
        return api().getSpecialZoneGoods(token, selectType, count, pca, client)
                .compose(RxSchedulers.<BaseRespose<GoodsSpecialZoneBean>>applySchedulers());
    }

    /**
     * Returns a raw BaseRespose, so callers get no typed payload.
     */
    @Override
    public Observable<BaseRespose> updateCollect(String goodsId, int type) {
        return api().addDiscount(goodsId, type)
                .compose(RxSchedulers.<BaseRespose>applySchedulers());
    }

    /**
     * Sends the location with longitude and latitude as strings to uploadDeviceTokens; no
     * formatting or checks happen here.
     */
    @Override
    public Observable<BaseRespose> saveSetting(String location, String Lon, String Lat) {
        return api().uploadDeviceTokens(location, Lon, Lat)
                .compose(RxSchedulers.<BaseRespose>applySchedulers());
    }

    /**
     * Passes the url and type to getNoticeOne; its RecevieCoupon payload is the type showCoupon
     * takes.
     */
    @Override
    public Observable<BaseRespose<RecevieCoupon>> receiveCoupon(String url, int type) {
        return api().getNoticeOne(url, type)
                .compose(RxSchedulers.<BaseRespose<RecevieCoupon>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<Integer>> getPointCount(String Token) {
        return api().getNoticeCount(Token)
                .compose(RxSchedulers.<BaseRespose<Integer>>applySchedulers());
    }

    /**
     * The launch images and the guidance pages are separate list requests without parameters.
     */
    @Override
    public Observable<BaseRespose<List<StartImgBean>>> getStartImages() {
        return api().getStartImgList()
                .compose(RxSchedulers.<BaseRespose<List<StartImgBean>>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<GoodsFixedClassifyBean>>> getFixedClassifies() {
        return api().getFixedClassify()
                .compose(RxSchedulers.<BaseRespose<List<GoodsFixedClassifyBean>>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<AdvertisingPageBean>>> getAdvertisingPages() {
        return api().getGuidanceList()
                .compose(RxSchedulers.<BaseRespose<List<AdvertisingPageBean>>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<MainGoodsType>>> getGoodsTypes() {
        // An empty type asks for every column.
        return api().getColumnsList("")
                .compose(RxSchedulers.<BaseRespose<List<MainGoodsType>>>applySchedulers());
    }
}
