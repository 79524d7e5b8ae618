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
        void finishLoading(boolean isRefresh);

        void selectSort(int sortType);

        void startRefresh();
    }

    abstract class GoodsListPresenter extends BasePresenter<GoodsListView, Model> {
        public abstract void loadCities(String provinceId);

        public abstract void loadGoods(boolean showContent);

        public abstract void searchGoods();

        public abstract void loadShopGoods();

        public abstract void loadRegions();
    }

    interface Model extends BaseModel {

        rx.Observable<BaseRespose<List<RegionListBean>>> requestRegionList(String parentId);

        rx.Observable<BaseRespose<ShopGoodsBean>> requestShopGoods(int shopId, int pageNumber, int pageSize, String sales, String price, String time, String title, String oneLabelId,
                                             String twoLabelId);

        /**
         * Prices, ids and sort options are all Strings, so callers pass them already formatted.
         */
        rx.Observable<BaseRespose<GoodsPageSearchBean>> requestGoodsPageSearch(int pageNumber, int pageSize, String search, String sales, String price, String time, String oneLabelId,
                                                   String twoLabelId, String threeLabelId, String brandId, String province, String city, String specialZoneType,
                                                   String isArea);

    }
}
