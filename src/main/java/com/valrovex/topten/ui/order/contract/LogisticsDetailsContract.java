/*
 * Declares the roles for showing logistics for one order item. The model queries tracking data by
 * orderGoodsId with a token, and the presenter's loadLogistics takes no arguments.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.KuaidiQueryBean;

import rx.Observable;

public interface LogisticsDetailsContract {
    interface Model extends BaseModel {
        Observable<BaseRespose<KuaidiQueryBean>> fetchLogistics(String token, int orderGoodsId);
    }

    interface LogisticsDetailsView extends BaseView {
        /**
         * Takes no data, so the view reads the logistics result some other way.
         */
        void showLogistics();

        void showRefreshing(boolean refreshing);

        void showLoading();
    }

    abstract class LogisticsDetailsPresenter extends BasePresenter<LogisticsDetailsView, Model> {

        public abstract void loadLogistics();

        public abstract void setRefreshing(boolean refreshing);
    }
}
