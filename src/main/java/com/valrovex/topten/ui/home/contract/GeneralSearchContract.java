/*
 * Links two argument-free presenter loaders to two model calls. One call fetches HotGetBean
 * entries and the other fetches ShopRecommendShopBean entries, each delivered as a list wrapped in
 * BaseRespose inside an RxJava observable. The view takes a keyword string through showKeyword.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.HotGetBean;
import com.valrovex.topten.bean.ShopRecommendShopBean;

import java.util.List;

public interface GeneralSearchContract {

    interface Model extends BaseModel {
        rx.Observable<BaseRespose<List<HotGetBean>>> getHotSearchList();

        rx.Observable<BaseRespose<List<ShopRecommendShopBean>>> getRecommendShopList();
    }

    interface GeneralSearchView extends BaseView {
        void showKeyword(String keyword);
    }

    abstract class GeneralSearchPresenter extends BasePresenter<GeneralSearchView, Model> {
        public abstract void loadHotSearch();

        public abstract void loadRecommendShops();
    }

}
