package com.valrovex.topten.ui.classification.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.GoodsPageSearchBean;
import com.valrovex.topten.bean.RegionListBean;
import com.valrovex.topten.bean.ShopGoodsBean;

import java.util.List;

/**
 * MVP contract for the goods list screen, including region lookup and paged goods queries.
 */
public interface GoodsListContract {

    interface GoodsListView extends BaseView {
        void showLoading(boolean showContent);

        /**
         * The region is chosen by its position in the list, not by id.
         */
        void selectRegion(int position);

        void showNoData();
    }

    abstract class GoodsListPresenter extends BasePresenter<GoodsListView, Model> {
        public abstract void search(String keywords);

        public abstract void loadGoods(boolean showContent);

        public abstract void searchGoods();

        public abstract void loadShopGoods();

        public abstract void loadRegions();
    }

    interface Model extends BaseModel {

        /**
         * The overloads of a are told apart only by their parameter lists. This one takes one
         * String, and the other two take a page and a size as ints first.
         */
        rx.Observable<BaseRespose<List<RegionListBean>>> a(String parentId);

        rx.Observable<BaseRespose<ShopGoodsBean>> a(int shopCategoryId, int page, int size, String shopId, String cityId, String startPrice, String endPrice, String keywords,
                                             String sortField);

        /**
         * Prices, ids and sort options are all Strings, so callers pass them already formatted.
         */
        rx.Observable<BaseRespose<GoodsPageSearchBean>> a(int page, int size, String cityId, String categoryId, String skuCode, String keywords, String startPrice,
                                                   String endPrice, String sortField, String sortOrder, String limit, String inventoryStatus, String shopId,
                                                   String regionId);

    }
}
