package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.TransferLogBean;
import com.valrovex.topten.bean.TransferPage;
import com.valrovex.topten.bean.TransferVip;

import java.util.List;

public interface TransferListContract {
    interface TransferListView extends BaseView{
        void showTransfers(List<TransferVip> transferBeanList);

        void showTransferLog(TransferLogBean transferLogs);

        void setRefreshing(boolean refreshing);

        void setLoadingMore(boolean loadingMore);

        void onRequestFinished();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose<TransferLogBean>> fetchTransferLog(String token);
        rx.Observable<BaseRespose> cancelTransfer(String token, int transfer_id);
        /**
         * type is a String here while loadRecords and loadTransfers take an int, so it must be
         * converted before this call. Only this fetch is paged, and it takes no page size.
         */
        rx.Observable<BaseRespose<TransferPage>> fetchTransferPage(String token, String type, int currentPage);
        rx.Observable<BaseRespose<InformationBean>> fetchInformation(String token);
    }

    abstract class TransferListPresenter extends BasePresenter<TransferListView, Model>{
        public abstract void loadRecords(int type);

        public abstract void loadTransfers(String token,int type);

        /**
         * loadMore takes no type or token, so both must be kept from an earlier load.
         */
        public abstract void loadMore();

        /**
         * Protected, unlike the other actions, so only subclasses and this package can call it.
         */
        protected abstract void loadInformation();
    }
}
