/*
 * Defines a paged shop search. The presenter's first-page, next-page and pullDown-driven loaders
 * all map onto searchShops with different page indexes. The view handles the refresh indicator
 * through autoRefresh and setRefreshing.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.ShopSearchShopBean;

/**
 * 商店列表
 */
public interface ShopListContract {

    interface Model extends BaseModel{
        /**
         * The pageCount sets the page size and pageIndex selects the page. The filter and key
         * strings narrow the search.
         */
        rx.Observable<BaseRespose<ShopSearchShopBean>> searchShops(String filter, String key, int pageCount, int pageIndex);

        rx.Observable<BaseRespose> followShop(String token, int shopId);

    }

    interface ShopListView extends BaseView {

        void autoRefresh();

        void setRefreshing(boolean refresh);
    }

    abstract class ShopListPresenter extends BasePresenter<ShopListView, Model> {
        /**
         * The pullDown flag tells a reload from the top apart from fetching the next page.
         */
        public abstract void loadShops(boolean pullDown);

        public abstract void loadFirstPage();

        public abstract void loadNextPage();
    }

}
