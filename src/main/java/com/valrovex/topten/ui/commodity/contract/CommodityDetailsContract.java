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

/**
 * MVP contract for the commodity details screen: the view renders results, the presenter handles
 * user actions, and the model returns Rx Observables wrapped in BaseRespose.
 */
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

        void toSettlement(String skuJson, int orderType, SettlementAllBean bean);

        void showParameterAndService(String parameter, String service);
    }

    /**
     * Typed on this contract's own view and Model, so an implementation can only attach a
     * CommodityDetailsView together with this Model.
     */
    abstract class CommodityDetailsPresenter extends BasePresenter<CommodityDetailsView, Model> {

        public abstract void selectTab(int tab);

        public abstract void loadShopInfo(String shopId);

        public abstract void submitOrder(String num, String sku);

        public abstract void queryFreight(String num, String sku);

        public abstract void loadDiscounts();

        public abstract void joinGroup(String num, String groupId);

        public abstract void collectGoods();

        public abstract void refreshDetails();

        public abstract void showShare();

        public abstract void loadGroupBuy();
    }

    interface Model extends BaseModel {
        //商品信息
        Observable<BaseRespose<GoodsCommodityBean>> requestGoodsCommodity(String id, int type);

        Observable<BaseRespose> requestSettlement( String id, int type, String shopId);

        //获取运费信息
        Observable<BaseRespose< FreightGetfreightBean >> requestFreight(String id, int type, String shopId, String pid, String reciverId);

        Observable<BaseRespose> requestCollect(String userId, String goodsId);

        Observable<BaseRespose<Object>> requestOrderCreate( String goodsId, String number, String skuId, String reciverId);

        Observable<BaseRespose<AddressPageBean.ListBean>> requestAddress(String userId);

        Observable<BaseRespose<String>> requestPayUrl(String orderId);

        Observable<BaseRespose<List<DiscountAvailableBean>>> requestDiscountList(String userId, int type);

        /**
         * groupId is an int here, but the presenter's joinGroup takes a String, so that value has
         * to be converted before it reaches this call.
         */
        Observable<BaseRespose> requestGroupJoin(String id, int groupId);
    }

}
