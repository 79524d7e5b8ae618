/*
 * Declares a saved-items screen with two kinds of item, goods and shops, and a separate fetch and
 * delete call on the model for each kind. Both fetches are paged by token, page number and page
 * size, and the view hears only refresh state and completion. Goods are deleted by a String id and
 * shops by an int id, so one id value cannot serve both delete paths.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.GoodsPageCollectListBean;
import com.valrovex.topten.bean.ShopPageCollectBean;

public interface CollectionItemContract {
    interface CollectionItemView extends BaseView{
        void setRefreshing(boolean refreshing);
        void onLoadComplete();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose> deleteGoodsCollect(String token, String id);
        rx.Observable<BaseRespose<GoodsPageCollectListBean>> fetchGoodsCollect(String token,int currentPage,int pageSize);

        rx.Observable<BaseRespose> deleteShopCollect(String token, int id);
        rx.Observable<BaseRespose<ShopPageCollectBean>> fetchShopCollect(String token,int currentPage,int pageSize);
    }

    abstract class CollectionItemPresenter extends BasePresenter<CollectionItemView, Model>{
        /**
         * Takes only a more flag, separately from the load method for each kind of item.
         */
        public abstract void loadItems(boolean more);

        public abstract void loadGoodsCollect();

        /**
         * loadShopCollect, cancelGoodsCollect and cancelShopCollect take no arguments, so whatever they act on must
         * already be held outside these calls.
         */
        public abstract void loadShopCollect();

        public abstract void cancelGoodsCollect();

        public abstract void cancelShopCollect();
    }
}
