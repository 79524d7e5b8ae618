/*
 * Declares the view, model and presenter for a paged list of browse records. The model fetches one
 * page at a time by token, page number and page size. The view receives refresh state and a
 * completion signal.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.GoodsBrowseBean;

public interface BrowseRecordContract {
    interface BrowseRecordView extends BaseView {
        void setRefreshing(boolean refreshing);
        void onRequestFinished();
    }

    interface Model extends BaseModel {
        /**
         * The interface holds no paging state, so the caller must pass the page number and the
         * page size on every call.
         */
        rx.Observable<BaseRespose<GoodsBrowseBean>> fetchBrowseRecords(String token, int currentPage, int pageSize);
    }

    abstract class BrowseRecordPresenter extends BasePresenter<BrowseRecordView, Model> {
        public abstract void loadRecords(boolean more);

        public abstract void loadMore();
    }
}
