/*
 * Connects the shop header to its data. The presenter loads shop info and toggles the collected
 * state, the model runs both requests, and the view shows the name, fan count and collected flag
 * or reacts after a toggle.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.ShopViewBean;

import rx.Observable;

public interface ShopContract {


    interface ShopView extends BaseView {
        void showShopInfo(String name, String fansCount, boolean isCollected);

        void onCollectToggled();

    }

    abstract class ShopPresenter extends BasePresenter<ShopView, Model> {

        public abstract void loadShopInfo();
        public abstract void toggleCollect();

    }

    interface Model extends BaseModel {

        //店铺
        Observable<BaseRespose> requestToggleCollect( String sessionId,int shopId);
        /**
         * Both ids are strings here, while the toggle request takes an int shop id.
         */
        Observable<BaseRespose<ShopViewBean>> requestShopView(String shopId,String userId);

    }
}
