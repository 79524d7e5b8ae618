/*
 * Defines the shop goods list. The view marks the active sort tab and ends refresh or load-more
 * animations, the presenter loads the first or the next page, and the model fetches a page of
 * goods either by sort order or by filter criteria.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.ShopGoodsBean;

import rx.Observable;

public interface ShopAllMerchandiseContract {
    interface ShopAllMerchandiseView extends BaseView {

        void updateSortTab(int sortType);
        //设置刷新状态
        void setRefreshing(boolean isRefresh);

        void finishLoadMore();

    }

    abstract class ShopAllMerchandisePresenter extends BasePresenter<ShopAllMerchandiseView, Model> {
        public abstract void loadNextPage();
        //加载数据
        public abstract void loadGoods(boolean isManual);

    }

    interface Model extends BaseModel {
        //商品列表
        Observable<BaseRespose<ShopGoodsBean>> requestGoods(int index, int shopId, int sourceId, String loadType, String type, String sort, String twoCatId, String reusrsiveCatId);

        /**
         * In the filter variant, prices, free shipping and the other flags travel as strings, not
         * as numbers.
         */
        Observable<BaseRespose<ShopGoodsBean>> requestGoodsFiltered(int index, int shopId, int sourceId, String type, String id, String start_price, String end_price, String freeShip, String seve);

    }
}
