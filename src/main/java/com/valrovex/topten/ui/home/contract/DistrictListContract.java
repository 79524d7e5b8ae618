/*
 * Defines the paged list of goods for one special-zone id. The presenter's loadData and loadMore
 * drive paging, and the model answers each page request with an RxJava observable. The view
 * receives refresh state, messages and a count.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.GoodsSpecialZoneBean;

/**
 * 特区列表
 */
public interface DistrictListContract {

    interface Model extends BaseModel {
        /**
         * The offset and limit pick the page window. The result is typed as one wrapped
         * GoodsSpecialZoneBean rather than a list.
         */
        rx.Observable<BaseRespose<GoodsSpecialZoneBean>> getDistrictGoods(String specialZoneId,
                                                                   int offset, int limit,
                                                                   String token, String client);
    }

    interface DistrictListView extends BaseView {
        void startRefresh();

        void showMessage(String msg);

        void setRefreshing(boolean refresh);

        void showCount(int count);
    }

    abstract class DistrictListPresenter extends BasePresenter<DistrictListView, Model> {
        public abstract void loadData(boolean refresh);

        public abstract void loadMore();
    }
}
