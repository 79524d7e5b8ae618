/*
 * Declares a paged list of distribution records with a summary. showDistribution gives the view an
 * int total, a double pending amount and a token.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.DistributionRecordPageBean;

public interface MyDistributionContract {
    interface MyDistributionView extends BaseView{
        void showDistribution(int total, double pending, String token);
        void setRefreshing(boolean refreshing);
        void onRequestFinished();

    }

    interface Model extends BaseModel{
        /**
         * Pages by page number and page size given on every call, so the presenter has to track
         * the current page for loadMore.
         */
        rx.Observable<BaseRespose<DistributionRecordPageBean>> fetchDistributionRecords(String token, int currentPage,int pageSize);
    }

    abstract class MyDistributionPresenter extends BasePresenter<MyDistributionView, Model>{
        public abstract void loadRecords(boolean more);

        public abstract void loadMore();
    }
}
