/*
 * Declares a paged integral record list, fetched by token, page number, page size and a String
 * type.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.IntegralRecordPageBean;

public interface IntegralItemContract {
    interface IntegralItemView extends BaseView{
        void setRefreshing(boolean refreshing);
        void onLoadComplete();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose<IntegralRecordPageBean>> fetchIntegralRecords(String token,int currentPage,int pageSize,String type);
    }

    abstract class IntegralItemPresenter extends BasePresenter<IntegralItemView, Model>{

        /**
         * Neither of the two load methods takes the type, so the presenter must hold the type
         * before it loads.
         */
        public abstract void loadRecords(boolean more);

        public abstract void loadMore();
    }
}
