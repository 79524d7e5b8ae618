/*
 * Lets the shop category screen ask its presenter for categories, which the model fetches as a
 * list; the view declares no callbacks of its own.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.GoodsClasifyBean;

import java.util.List;

import rx.Observable;

public interface ShopClassificationContract {
    interface ShopClassificationView extends BaseView {

    }

    abstract class ShopClassificationPresenter extends BasePresenter<ShopClassificationView, Model> {
        public abstract void loadCategories();

    }

    interface Model extends BaseModel {
        //网络请求
        Observable<BaseRespose<List<GoodsClasifyBean>>> requestCategories(String sourceId, int categoryId);
    }
}
