/*
 * Declares the roles for one page of wallet records. The presenter loads or refreshes records
 * through a paged model request, then tells the view through onRecordsLoaded and setRefreshing.
 */
package com.valrovex.topten.ui.personalinformation.wallet.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.IntegralRecordPageBean;

import rx.Observable;

public interface BillItemContract {

    interface Model extends BaseModel {

        /**
         * recordType selects which records are returned, while pageNo and pageSize page through
         * them.
         */
        Observable<BaseRespose<IntegralRecordPageBean>> requestRecords(String userId, int recordType, int pageNo, int pageSize);
    }

    interface View2 extends BaseView {


        //刷新加载更多列表
        void setRefreshing(boolean isRefresh);

        /**
         * 加载记录
         */
        void onRecordsLoaded();
    }

    abstract class Presenter extends BasePresenter<View2, Model> {

        /**
         * 加载记录
         */
        public abstract void loadRecords(boolean isRefresh);

        /**
         * 刷新积分记录
         */
        public abstract void refreshRecords();
    }

}
