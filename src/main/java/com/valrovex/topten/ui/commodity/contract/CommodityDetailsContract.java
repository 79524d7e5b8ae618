/*
 * Splits the product detail screen into three roles: the view takes rendered results, the
 * presenter exposes user actions and loads, and the model returns RxJava Observables that wrap
 * each server reply in BaseRespose. BasePresenter's generic parameters tie a presenter
 * implementation to CommodityDetailsView and this Model only.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.DiscountAvailableBean;
import com.valrovex.topten.bean.FreightGetfreightBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.SettlementAllBean;

import java.util.List;

import rx.Observable;

public interface CommodityDetailsContract {
    interface CommodityDetailsView extends BaseView {
        void goBack();

        void showSpecification(String text);

        void showKoulingPopup(String kouling);

        void showAssembleFreight(double freight);

        void showCartCount(int count);

        void setGroupCount(int count);

        void onDetailsLoaded();

        void onCollected();

        void showAddress(String addr);

        void showFreight(double price);

        /**
         * Hands the selected SKU as JSON, the order type and the settlement result to the view so
         * it can open checkout.
         */
        void toSettlement(String skuJson, int orderType, SettlementAllBean bean);

        void showParameterAndService(String parameter, String service);
    }

    abstract class CommodityDetailsPresenter extends BasePresenter<CommodityDetailsView, Model> {

        public abstract void receiveCoupon(int couponId);

        public abstract void addToCart(String skuJson);

        /**
         * Takes only province and city, while requestFreight also needs a session, a shop id and a
         * JSON string, so the implementing presenter has to supply those from its own state.
         */
        public abstract void queryFreight(String province, String city);

        public abstract void loadSharePassword(String pageType, String goodsId);

        public abstract void loadDetails();

        public abstract void showParameterAndService(String parameter, String service);

        public abstract void loadCartCount();

        public abstract void loadAddress();

        public abstract void loadDiscounts();

        public abstract void collectGoods();
    }

    interface Model extends BaseModel {
        //商品信息
        Observable<BaseRespose<GoodsCommodityBean>> requestGoodsCommodity(String sessionId, int id);

        /**
         * A raw BaseRespose reply like this one carries no typed payload, so callers get no data
         * back beyond the reply itself.
         */
        Observable<BaseRespose> requestAddCart( String sessionId, int goodsId, String json);

        //获取运费信息
        Observable<BaseRespose< FreightGetfreightBean >> requestFreight(String sessionId, int shopId, String provinceName, String cityName, String json);

        /**
         * Keyed by a user id rather than the session id that most other requests here take.
         */
        Observable<BaseRespose> requestCollect(String userId, String goodsId);

        Observable<BaseRespose<Object>> requestSharePassword( String sessionId, String pageType, String goodsId, String otherParam);

        Observable<BaseRespose<AddressPageBean.ListBean>> requestAddress(String userId);

        Observable<BaseRespose<String>> requestCartNumber(String sessionId);

        Observable<BaseRespose<List<DiscountAvailableBean>>> requestDiscountList(String sessionId, int shopId);

        Observable<BaseRespose> requestAddDiscount(String sessionId, int couponId);
    }

}
