/*
 * Defines the home screen's model, view and presenter. Each presenter loader maps to one or more
 * model observables, and results are pushed back through the view's callbacks. Examples are the
 * start images through onStartLoaded, the main goods through onMainLoaded and failures through
 * onErrorResult. Refresh and loading flags are separate view calls, so a presenter must reset both
 * itself once its requests finish.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.AdvertisingPageBean;
import com.valrovex.topten.bean.GoodsFixedClassifyBean;
import com.valrovex.topten.bean.GoodsMainBean;
import com.valrovex.topten.bean.GoodsSpecialZoneBean;
import com.valrovex.topten.bean.MainGoodsType;
import com.valrovex.topten.bean.RecevieCoupon;
import com.valrovex.topten.bean.StartImgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public interface HomeContract {

    interface Model extends BaseModel {
        rx.Observable<BaseRespose<GoodsMainBean>> getMainGoods();

        /**
         * The position argument passes straight through from the presenter's loadAdvList(int
         * position).
         */
        rx.Observable<BaseRespose<List<AdvAdvListBean>>> getAdvList(int position);

        /**
         * Takes the token, a select type, a count, a pca string and a client string. The
         * presenter's loadSpecialZone takes none of these, so it must gather all of them before
         * calling.
         */
        rx.Observable<BaseRespose<GoodsSpecialZoneBean>> getSpecialZoneGoods(String token, int selectType, int count, String pca, String client);

        /**
         * Returns a raw BaseRespose with no payload type, so callers can only read the envelope.
         */
        rx.Observable<BaseRespose> updateCollect(String goodsId, int type);

        /**
         * Location, longitude and latitude all travel as strings.
         */
        rx.Observable<BaseRespose> saveSetting(String location, String Lon, String Lat);

        /**
         * The type is an int here, while the presenter's receiveCoupon takes a String. The
         * presenter must therefore convert it and also provide the url.
         */
        rx.Observable<BaseRespose<RecevieCoupon>> receiveCoupon(String url, int type);

        rx.Observable<BaseRespose<Integer>> getPointCount(String Token);

        rx.Observable<BaseRespose<List<StartImgBean>>> getStartImages();

        rx.Observable<BaseRespose<List<GoodsFixedClassifyBean>>> getFixedClassifies();

        rx.Observable<BaseRespose<List<AdvertisingPageBean>>> getAdvertisingPages();

        rx.Observable<BaseRespose<List<MainGoodsType>>> getGoodsTypes();
    }

    interface HomeView extends BaseView {
        void showAdvCount(int count);

        void showRefresh(boolean refresh);

        void showLoading(boolean loading);

        /**
         * getGoodsTypes yields a flat list. That list has to be grouped into this map from integer
         * keys to lists before the view receives it.
         */
        void showGoodsTypes(HashMap<Integer, ArrayList<MainGoodsType>> goodsTypes);

        void showCoupon(RecevieCoupon bean);

        void onMainLoaded();

        void onStartLoaded();

        void onErrorResult();

        /**
         * Whether the recommend list holds any goods after a page arrived.
         */
        void setHasData(boolean hasData);
    }

    abstract class HomePresenter extends BasePresenter<HomeView, Model> {
        public abstract void loadStartImages();

        public abstract void refresh(boolean refresh);

        public abstract void loadAdvList(int position);

        public abstract void loadMainGoods();

        public abstract void loadFixedClassify();

        public abstract void loadClassifies();

        public abstract void loadShopList();

        public abstract void loadSpecialZone();

        public abstract void selectGoodsType(MainGoodsType parent);

        public abstract void loadCouponState();

        /**
         * The type string has to become the int that the model's receiveCoupon expects.
         */
        public abstract void receiveCoupon(String type);

        public abstract void loadAdvertisingPages();

        public abstract void loadGoodsTypes();
    }

}
